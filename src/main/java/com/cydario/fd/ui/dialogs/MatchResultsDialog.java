/*
 * Shows a match results text file in a modal dialog where the text can be edited, saved to a new
 * file and coloured by comparing each record's fields with the first record of its group. The
 * constructor does all the setup: it builds the text area, loads the file through
 * openFindDuplicatesResultsFileAction and only then adds the buttons and shows the dialog. The
 * Colour Results check box drives highlightDuplicateRecordsPreviewTextArea, which reads field
 * layout settings from the owning FindDuplicatesUI. Any key event in the text area sets
 * isResultsPossiblyChanged, and disposeRoutine checks that flag so that closing asks the user to
 * confirm.
 */
package com.cydario.fd.ui.dialogs;

import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.bosscat.BossCatWriteFile;
import com.cydario.fd.constants.filesanddirectories.FileDirectoriesConstants;
import com.cydario.fd.constants.system.SystemColours;
import com.cydario.fd.functions.ColumnConversionFunctions;
import com.cydario.fd.functions.FindDuplicatesLogger;
import com.cydario.fd.objects.search.FindDuplicatesProcessObject;
import com.cydario.fd.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.fd.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.fd.ui.primitives.FindDuplicatesTextArea;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUICloseButton;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUISaveAsButton;
import com.cydario.fd.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JViewport;
import javax.swing.border.TitledBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Highlighter;

/**
 * Modal results window owned by a FindDuplicatesUI. It reads that owner's field count, delimiter,
 * enclosing characters, fixed field start positions and must-match flags when it colours the
 * results.
 */
class MatchResultsDialog extends JDialog {

	/**
	 * Holds the whole results text. Highlight offsets are computed as character positions in this
	 * text, so they depend on its exact line layout.
	 */
	private FindDuplicatesTextArea matchedDuplicatesTextArea = null;

	private static final String ARE_YOU_SURE_YOU_WISH_TO_OVERWRITE_AN_EXISTING_FILE =
	                                                                          "Are you sure you wish to overwrite an existing file?";
	private static final String OVERWRITE_EXISTING_FILE                               = "Overwrite Existing File?";

	/**
	 * Used as the title of every save error box and as the first line of each save error message.
	 */
	private static final String ERROR_WRITING_TO_FILE              = "Error Writing To File";
	private static final String THERE_WAS_A_PROBLEM_WRITING_TO_FILE = "There was a problem writing to file";

    /**
     * Set to true by any key press, release or typed key in the text area, including keys that
     * change nothing, and never reset to false, not even after a successful save. disposeRoutine
     * asks for confirmation only when it is true.
     */
    private boolean isResultsPossiblyChanged = false;

	/**
	 * Owner frame for the modal dialog and for the colouring progress dialog, and the source of
	 * the field settings used when colouring.
	 */
	private final FindDuplicatesUI findDuplicateRecordsUI;

	/**
	 * Created only when colours are enabled; in black-and-white mode it stays null and has no
	 * listener attached.
	 */
	private FindDuplicatesCheckBox colourResultsCheckBox;

	/**
	 * Needed because the dialog uses DO_NOTHING_ON_CLOSE, so the window's own close button goes
	 * through the same confirmation as the Close button.
	 */
	private static final class WindowClosingWindowAdapter extends WindowAdapter {

        final MatchResultsDialog matchResultsDialog;

		private WindowClosingWindowAdapter(final MatchResultsDialog dialog) {
			matchResultsDialog = dialog;
		}

		public void windowClosing(final WindowEvent windowEvent) {
			matchResultsDialog.disposeRoutine();
		}
	}

	/**
	 * The chooser opens in the match results directory, and Cancel or any other non-approve result
	 * does nothing. For an existing target the user must confirm, and the file must be writable,
	 * readable and deletable. Each failed check shows an error and returns before anything is
	 * written. The whole text area, including unsaved edits, is then written out.
	 */
	private void saveAsAction() {

        final JFileChooser chooser = new JFileChooser(FileDirectoriesConstants.FIND_DUPLICATES_MATCH_RESULTS_FILES_DIRECTORY);
		final int returnVal = chooser.showSaveDialog(this);

		if (returnVal == JFileChooser.APPROVE_OPTION) {

			// Any answer other than Yes, including closing the confirmation box, cancels the save.
			if (new File(chooser.getSelectedFile().getAbsolutePath()).exists()) {

				final int optionChosen = FindDuplicatesLogger.logAndShowJOptionPaneConfirmDialog(this,
				    ARE_YOU_SURE_YOU_WISH_TO_OVERWRITE_AN_EXISTING_FILE,
				    OVERWRITE_EXISTING_FILE,
				    JOptionPane.YES_NO_OPTION);

				if (optionChosen != JOptionPane.YES_OPTION)
					return;
			}

			if (new File(chooser.getSelectedFile().getAbsolutePath()).exists() &&
			        !new File(chooser.getSelectedFile().getAbsolutePath()).canWrite()) {

				FindDuplicatesLogger.showMessage(this,
				    THERE_WAS_A_PROBLEM_WRITING_TO_FILE +
				        "\n\n'" + chooser.getSelectedFile().getAbsolutePath() + "'" + "." + "\n\n" +
				        "The file is not writable.",
				    ERROR_WRITING_TO_FILE,
				    JOptionPane.ERROR_MESSAGE);

				return;
			}

			if (new File(chooser.getSelectedFile().getAbsolutePath()).exists() &&
			        !new File(chooser.getSelectedFile().getAbsolutePath()).canRead()) {

				FindDuplicatesLogger.showMessage(this,
				    THERE_WAS_A_PROBLEM_WRITING_TO_FILE +
				        "\n\n'" + chooser.getSelectedFile().getAbsolutePath() + "'" + "." + "\n\n" +
				        "The file is not readable.",
				    ERROR_WRITING_TO_FILE,
				    JOptionPane.ERROR_MESSAGE);

				return;
			}

			// The existing file is deleted before the write call. If the delete fails, the method
			// returns and the old file stays as it was.
			if (new File(chooser.getSelectedFile().getAbsolutePath()).exists() &&
			        !new File(chooser.getSelectedFile().getAbsolutePath()).delete()) {

				FindDuplicatesLogger.showMessage(this,
				    THERE_WAS_A_PROBLEM_WRITING_TO_FILE +
				        "\n\n'" + chooser.getSelectedFile().getAbsolutePath() + "'" + "." + "\n\n" +
				        "The existing file cannot be overwritten.",
				    ERROR_WRITING_TO_FILE,
				    JOptionPane.ERROR_MESSAGE);

				return;
			}

			// A false result from the write call shows a generic error. The success message below
			// appears only when every earlier step has passed.
			if (!BossCatWriteFile.appendTextToFile(chooser.getSelectedFile().getAbsolutePath(),
			        matchedDuplicatesTextArea.getText())) {

				FindDuplicatesLogger.showMessage(this,
				    THERE_WAS_A_PROBLEM_WRITING_TO_FILE +
				    "\n\n'" + chooser.getSelectedFile().getAbsolutePath() + "'" + ".",
				    ERROR_WRITING_TO_FILE,
				    JOptionPane.ERROR_MESSAGE);

				return;
			}

			FindDuplicatesLogger.showMessage(this,
			    "Match results file saved OK.",
			    "File Saved Ok",
			    JOptionPane.INFORMATION_MESSAGE);
		}
	}

	private final class SaveAsActionListener implements ActionListener {

		public void actionPerformed(final ActionEvent actionEvent) {
			saveAsAction();
		}
	}

	/**
	 * Fires on both select and deselect. Deselecting only clears highlights, so it runs at once.
	 * Text shorter than 65535 characters is coloured at once, and longer text is coloured inside a
	 * ProcessInProgressDialog.
	 */
	private final class ColourResultsItemListener implements ItemListener {

		public void itemStateChanged(final ItemEvent itemEvent) {

            if (!colourResultsCheckBox.isSelected())
			    highlightDuplicateRecordsPreviewTextArea(colourResultsCheckBox.isSelected());

            else if (matchedDuplicatesTextArea.getText().length() < 65535)
                highlightDuplicateRecordsPreviewTextArea(colourResultsCheckBox.isSelected());

            else {

                // Large results are coloured behind a progress dialog
                final FindDuplicatesProcessObject findDuplicatesProcessObject =
                new FindDuplicatesProcessObject() {

                    // Reads the check box state again when the process runs, rather than using the
                    // state at the time of the event.
                    public void runProcess() {

        			    highlightDuplicateRecordsPreviewTextArea(colourResultsCheckBox.isSelected());
                    }

                    // Exceptions reported by the progress process are only printed, so a colouring
                    // failure leaves whatever highlights were already added.
                    public void handleProcessException(final Exception exception) {
                        processException(exception);
                    }

                };

                final ProcessInProgressDialog processInProgressDialog =
                    ProcessInProgressDialog.createInstance(findDuplicateRecordsUI, findDuplicatesProcessObject, false);

                processInProgressDialog.go();
            }

            // Repaints after either path so that added or removed highlights appear.
            repaint();
		}

        private void processException(final Exception exception) {

            exception.printStackTrace();
        }
	}

	/**
	 * With no recorded key activity the dialog closes at once. Otherwise only an explicit No keeps
	 * it open, and any other result from the confirmation, such as Yes or closing the box,
	 * disposes it.
	 */
	private void disposeRoutine() {

        if (isResultsPossiblyChanged) {

            final int optionChosen = FindDuplicatesLogger.logAndShowJOptionPaneConfirmDialog(this,
                "Exit results ?", "Exit Results ?", JOptionPane.YES_NO_OPTION);

            if (optionChosen == JOptionPane.NO_OPTION)
                return;
        }

        dispose();
	}

	private final class CloseActionListener implements ActionListener {

		public void actionPerformed(final ActionEvent actionEvent) {
			disposeRoutine();
		}
	}

	/**
	 * All three handlers set the same flag, so navigation or copy keys also count as a possible
	 * change.
	 */
	private final class MatchedDuplicatesTextAreaKeyListener implements KeyListener {

		public void keyPressed(final KeyEvent keyEvent) {

            isResultsPossiblyChanged = true;
		}

		public void keyReleased(final KeyEvent keyEvent) {

            isResultsPossiblyChanged = true;
		}

        public void keyTyped(final KeyEvent keyEvent) {

            isResultsPossiblyChanged = true;
        }
	}

	/**
	 * Returns true only when the file's text has been placed in the text area. A missing or
	 * unreadable file, very short content or an OutOfMemoryError returns false. The constructor
	 * then stops before adding buttons or showing the dialog.
	 */
	private boolean openFindDuplicatesResultsFileAction(final String matchResultsFileName) {

		final File resultsFile = new File(matchResultsFileName);

		if (!resultsFile.exists()) {

			FindDuplicatesLogger.showMessage(this,
				"File :-" + "\n\n" +
			    matchResultsFileName + "\n\n" +
				" does not exist.",
				BossCatStrings.toTitleCase("File Does Not Exist",
				    SystemPreferences.getDefinedWordBoundaryCharacters()),
			    JOptionPane.INFORMATION_MESSAGE);

			return false;
		}

		if (!resultsFile.canRead()) {

			FindDuplicatesLogger.showMessage(this,
				"File :-\n\n" +
			    matchResultsFileName + "\n\n" +
				"exists but cannot be read.",
				"File Cannot Be Read",
			    JOptionPane.INFORMATION_MESSAGE);

			return false;
		}


		// A file over 128,000,000 bytes only triggers a warning, and loading still goes ahead.
		if (resultsFile.length() > 128000000) {

			FindDuplicatesLogger.showMessage(this,
				"File :-" + "\n\n" +
				matchResultsFileName + "\n\n" +
				"might be too big to load." + "\n\n" +
				"You might wish to view the file with another program, such as a file viewer," +
				    "\n" + "editor or word processor." + "\n\n" +
				"However, " + "FindDuplicateRecords" +
				    " will try to load the file." + "\n\n",
				"Large Results File",
			    JOptionPane.INFORMATION_MESSAGE);
		}

		try {
			String matchResultsString = BossCatReadFile.readWholeFileIntoString(matchResultsFileName);

			// Content under 10 characters is rejected. For example, a file holding only "abc"
			// returns false with the empty-or-too-big message.
			if (matchResultsString.length() < 10) {

				FindDuplicatesLogger.showMessage(this,
					"File :-" + "\n\n" +
				    matchResultsFileName + "\n\n" +
					"is either empty or too big to read." + "\n",
					"File Empty Or Too Big To Read",
				    JOptionPane.INFORMATION_MESSAGE);

				return false;
			}

			// Keeps the first 128,000,000 characters and adds a note, so a 130,000,000-character
			// result becomes 128,000,000 characters plus the note text.
			if (matchResultsString.length() > 128000000) {

				matchResultsString = matchResultsString.substring(0, 128000000) +
					"\n\n" +
					"Further results exist, but cannot be loaded." + "\n";
			}

			matchedDuplicatesTextArea.setText(matchResultsString);
			// Moves the view back to the top of the newly loaded text before focusing it.
			matchedDuplicatesTextArea.setCaretPosition(0);
			matchedDuplicatesTextArea.requestFocus();

			return true;
		}

		catch (java.lang.OutOfMemoryError outOfMemory) {

			outOfMemory.printStackTrace();

			// The message box is given a null parent instead of this dialog.
			FindDuplicatesLogger.showMessage(null,
			    "There is not enough free memory to be able to open the results file :-" +
			        "\n\n" + matchResultsFileName + "\n\n" +
			    "Either :-" + "\n\n" +
			    "Increase the -Xmx setting in the file " +
			        "RunFindDuplicateRecords.bat" + " OR" + "\n" +
			    "Open the results file with another program." + "\n\n",
			    "Insufficient Free Memory",
			    JOptionPane.INFORMATION_MESSAGE);

            // Runs before returning false after the memory error.
            ColumnConversionFunctions.initialiseEquivalents();

			return false;
		}
	}

    /**
     * Splits the text into lines. Each non-blank line is a record: a 12-character record number
     * followed by the record's fields. Blank lines separate groups, and the first line of each
     * group is the reference record. Each record number is shaded, and each must-match column is
     * green when it equals the reference record's field and pink when it does not.
     */
    private void highlightDuplicateRecordsPreviewTextArea(final boolean isSelected) {

        try {

            final Highlighter columnNameHighlighter = matchedDuplicatesTextArea.getHighlighter();

            // Clearing first means deselecting leaves plain text and selecting again does not
            // stack a second set of highlights.
            columnNameHighlighter.removeAllHighlights();

            // When unselected or in black-and-white mode, the method ends here with no highlights.
            if (isSelected && !FindDuplicatesUI.isDoNotUseColoursJustBlackAndWhite()) {

                // Offsets below assume each line was followed by exactly one "\n" in the text
                // area, which is why pos advances by length plus one.
                final String [] textArray =
            	BossCatStrings.getAllFields(matchedDuplicatesTextArea.getText(), "\n");

                // A field count that is not an integer throws NumberFormatException, which the
                // OutOfMemoryError catch below does not handle.
                final int columnCount = Integer.parseInt(findDuplicateRecordsUI.getFieldCountTextField().getText().trim());

                // Each result line starts with a 12-character record number prefix
                int indexOfTextToHighlightFrom = 12;

                // Document offset where the current column's highlight ends, exclusive.
                int indexOfTextToHighlightTo = 0;

                // Document offset of the start of the current line. After lines of 30 and 0
                // characters, for example, pos is 31 + 1 = 32.
                int pos = 0;

                String [] allFieldsForFirstRecordInGroup = (String []) null;
                String [] allFieldsForThisRecordInGroup = (String []) null;

                // True at the start and again after every blank line, so the next line is parsed
                // as the group's reference record.
                boolean isFirstInGroup = true;

                // Reports progress through FindDuplicatesUI's static state: the phase label, the
                // total as the line count, and the current line index for each line.
                FindDuplicatesUI.setSearchMode("Colouring results ...");

                FindDuplicatesUI.setCurrentProcessPhase(FindDuplicatesUI.getSearchMode());

                FindDuplicatesUI.setCurrentProcessTotal(textArray.length);

                for (int j = 0; j < textArray.length; j++) {

            	    FindDuplicatesUI.setCurrentProcessNumber(j);

                    // The reference line is also parsed again as the current record below, so it
                    // is compared with itself and all its must-match columns come out green.
                    if(isFirstInGroup) {

                        if (FindDuplicatesUI.dataSourceType.equals("Text File With Delimited Fields")) {

                            // A line of 12 characters or fewer leaves the reference fields as they
                            // were.
                            if (textArray[j].length() > 12) {

                                allFieldsForFirstRecordInGroup =
                                    BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters
                                        (textArray[j].substring(12),
                                        findDuplicateRecordsUI.getCalculatedDelimiter().equals("\\t") ? "\u00BA" :
                                            findDuplicateRecordsUI.getCalculatedDelimiter(),
                                        findDuplicateRecordsUI.getFieldEnclosingCharactersTextField().getText());
                            }
                        }

                        else if (FindDuplicatesUI.dataSourceType.equals("Text File With Fixed Length Fields")) {

                            // Fixed-length lines are cut at the preview panel's field start
                            // positions, after removing the prefix.
                            if (textArray[j].length() > 12)
                        	    allFieldsForFirstRecordInGroup = BossCatStrings.getAllFixedLengthFieldsFromString(
                                    textArray[j].substring(12), findDuplicateRecordsUI.fixedFieldStartPositionsInPreviewPanelIntArray);
                        }

                        else if (FindDuplicatesUI.dataSourceType.equals("MySQL Database")) {
                            // The database source types parse nothing here or below, so both field
                            // arrays keep whatever values they already held.
                            ;
                        }

                        else if (FindDuplicatesUI.dataSourceType.equals("Oracle Database")) {
                            ;
                        }

                        else if (FindDuplicatesUI.dataSourceType.equals("SQL Server Database")) {
                            ;
                        }

                        // Cleared even when the group's first line is blank; the blank-line branch
                        // then sets it back to true.
                        isFirstInGroup = false;
                    }

                    // Lines that are blank or hold only whitespace are not coloured and act as
                    // group separators.
                    if(!textArray[j].trim().equals("")) {

                        if (FindDuplicatesUI.dataSourceType.equals("Text File With Delimited Fields")) {

                            if (textArray[j].length() > 12) {

                                allFieldsForThisRecordInGroup =
                                    BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters
                                        (textArray[j].substring(12),
                                        findDuplicateRecordsUI.getCalculatedDelimiter().equals("\\t") ? "\u00BA" :
                                            findDuplicateRecordsUI.getCalculatedDelimiter(),
                                        findDuplicateRecordsUI.getFieldEnclosingCharactersTextField().getText());
                            }
                        }

                        else if (FindDuplicatesUI.dataSourceType.equals("Text File With Fixed Length Fields")) {

                            if (textArray[j].length() > 12) {

                                allFieldsForThisRecordInGroup = BossCatStrings.getAllFixedLengthFieldsFromString(
                                    textArray[j].substring(12), findDuplicateRecordsUI.fixedFieldStartPositionsInPreviewPanelIntArray);
                            }
                        }

                        else if (FindDuplicatesUI.dataSourceType.equals("MySQL Database")) {
                            ;
                        }

                        else if (FindDuplicatesUI.dataSourceType.equals("Oracle Database")) {
                            ;
                        }

                        else if (FindDuplicatesUI.dataSourceType.equals("SQL Server Database")) {
                            ;
                        }

                        try {
                            // Since indexOfTextToHighlightFrom is always pos + 12 at this point,
                            // this shades the 12-character record number. For a line starting at
                            // 32, that is offsets 32 to 44.
                            columnNameHighlighter.addHighlight(indexOfTextToHighlightFrom - 12,
                                indexOfTextToHighlightFrom,
                                new DefaultHighlighter.DefaultHighlightPainter(SystemColours.RECORD_NUMBER_BACKGROUND_COLOUR));
                        }
                        catch (BadLocationException badLocationException) {

                            badLocationException.printStackTrace();
                        }

                        // Column positions within the line start just after the record number
                        // prefix.
                        int indexOfTextToHighlightFromInTextArray = 12;

                        int indexOfTextToHighlightToInTextArray = 0;

                        // Columns are numbered from 1. Every column but the last ends at a
                        // computed boundary, and the last ends at the end of the line.
                        for (int i = 1; i <= columnCount; i++) {

                            if(i < columnCount) {

                                if (FindDuplicatesUI.dataSourceType.equals("Text File With Delimited Fields")) {

                                    // The end is the next delimiter after the column start, so the
                                    // delimiter itself is not shaded. For "000000000001a,b,c" at
                                    // pos 0, column 1 ends at 13 and covers "a"; column 2 starts
                                    // at 14 and ends at 15.
                                    indexOfTextToHighlightTo = textArray[j].indexOf(findDuplicateRecordsUI.getCalculatedDelimiter().equals("\\t") ? "\u00BA" :
                                            findDuplicateRecordsUI.getCalculatedDelimiter(),
                                        indexOfTextToHighlightFromInTextArray) + pos;

                                    indexOfTextToHighlightToInTextArray =
                                        textArray[j].indexOf(findDuplicateRecordsUI.getCalculatedDelimiter().equals("\\t") ? "\u00BA" :
                                                findDuplicateRecordsUI.getCalculatedDelimiter(),
                                        indexOfTextToHighlightFromInTextArray);
                                }

                                else if (FindDuplicatesUI.dataSourceType.equals("Text File With Fixed Length Fields")) {
                                    // The end comes from the start position stored at index i,
                                    // which is the next column's entry in the zero-based array,
                                    // shifted by the 12-character prefix and, for the document
                                    // offset, by pos.
                                    indexOfTextToHighlightTo =
                                        findDuplicateRecordsUI.fixedFieldStartPositionsInPreviewPanelIntArray[i] - 1 + pos + 12;

                                    indexOfTextToHighlightToInTextArray =
                                        findDuplicateRecordsUI.fixedFieldStartPositionsInPreviewPanelIntArray[i] + 12 - 1;
                                }

                                else if (FindDuplicatesUI.dataSourceType.equals("MySQL Database")) {
                                    ;
                                }

                                else if (FindDuplicatesUI.dataSourceType.equals("Oracle Database")) {
                                    ;
                                }

                                else if (FindDuplicatesUI.dataSourceType.equals("SQL Server Database")) {
                                    ;
                                }
                            }

                            else {

                                // For delimited text, the last column runs to the end of the line.
                                // In the example above, "c" covers offsets 16 to 17.
                                if (FindDuplicatesUI.dataSourceType.equals("Text File With Delimited Fields")) {
                                    indexOfTextToHighlightTo = textArray[j].length() + pos;
                                    indexOfTextToHighlightToInTextArray = textArray[j].length();
                                }

                                else if (FindDuplicatesUI.dataSourceType.equals("Text File With Fixed Length Fields")) {
                                    // For fixed-length text, the last column ends one character
                                    // before the end of the line.
                                    indexOfTextToHighlightTo = textArray[j].length() + pos - 1;
                                    indexOfTextToHighlightToInTextArray = textArray[j].length() - 1;
                                }

                                else if (FindDuplicatesUI.dataSourceType.equals("MySQL Database")) {
                                    ;
                                }

                                else if (FindDuplicatesUI.dataSourceType.equals("Oracle Database")) {
                                    ;
                                }

                                else if (FindDuplicatesUI.dataSourceType.equals("SQL Server Database")) {
                                    ;
                                }
                            }

                            // Only columns flagged as must-match are coloured, and the flag array
                            // is zero-based, hence i - 1.
                            if(findDuplicateRecordsUI.getIsMustMatchColumnBooleanArray()[i - 1]) {

                                try {
                                    // Compares this record's field with the same column of the
                                    // group's reference record, using exact string equality.
                                    if (allFieldsForThisRecordInGroup[i-1].
                                        equals(allFieldsForFirstRecordInGroup[i-1])) {

                                        columnNameHighlighter.addHighlight(indexOfTextToHighlightFrom,
                                            indexOfTextToHighlightTo,
                                            new DefaultHighlighter.DefaultHighlightPainter(new Color(153, 204, 0)));
                                    }

                                    else {

                                        columnNameHighlighter.addHighlight(indexOfTextToHighlightFrom,
                                            indexOfTextToHighlightTo,
                                            new DefaultHighlighter.DefaultHighlightPainter(new Color(255, 204, 204)));
                                    }
                                }
                                catch (BadLocationException badLocationException) {

                                    badLocationException.printStackTrace();
                                }
                            }

                            // The next column starts one past this end, which skips the delimiter
                            // in delimited text.
                            indexOfTextToHighlightFrom = indexOfTextToHighlightTo + 1;

                            indexOfTextToHighlightFromInTextArray = indexOfTextToHighlightToInTextArray + 1;
                        }

                        // Keeps pos equal to the document offset of the next line. A 17-character
                        // line at pos 0 moves pos to 18 and the next highlight start to 30.
                        pos = pos + textArray[j].length() + 1; // ADDING 1 FOR CARRIAGE RETURN LINE BREAK!

                        indexOfTextToHighlightFrom = pos + 12;
                    }

                    else {

                        // Blank lines still move pos forward so later offsets stay aligned with
                        // the document, and they start a new group.
                        pos = pos + textArray[j].length() + 1; // ADDING 1 FOR CARRIAGE RETURN LINE BREAK!

                        indexOfTextToHighlightFrom = pos + 12;

                        isFirstInGroup = true;
                    }
                }
            }
        }

        catch (java.lang.OutOfMemoryError outOfMemory) {

    		// Removes any highlights added before memory ran out, so no half-coloured result
    		// remains.
    		outOfMemory.printStackTrace();

            final Highlighter columnNameHighlighter = matchedDuplicatesTextArea.getHighlighter();

            columnNameHighlighter.removeAllHighlights();
        }
    }

	/**
	 * The dialog is modal to the owning UI. If the results file fails to load, the constructor
	 * returns early with the wait cursor still set and never calls setVisible.
	 */
	public MatchResultsDialog(final FindDuplicatesUI findDuplicateRecordsUI, final String matchResultsFileName) {

		super(findDuplicateRecordsUI, "FindDuplicateRecords" + " - Match Results", true);

		this.findDuplicateRecordsUI = findDuplicateRecordsUI;

		setLayout(new BorderLayout());

		final JPanel centerPanel = new JPanel(new GridLayout(1, 1));

		// This label is never shown; it only supplies the default label font and colour for the
		// scroll pane's titled border.
		final FindDuplicatesJLabel labelForBorderTitleFont = new FindDuplicatesJLabel("dummy");

		matchedDuplicatesTextArea = new FindDuplicatesTextArea("", 15, 15);

		matchedDuplicatesTextArea.setToolTipText("FindDuplicateRecords" + " Match Results");

		final FindDuplicatesJScrollPane matchResultsScrollPane =
		    new FindDuplicatesJScrollPane(matchedDuplicatesTextArea);

        if(!FindDuplicatesUI.isDoNotUseColoursJustBlackAndWhite()) {

            matchedDuplicatesTextArea.setForeground(
                SystemColours.DATA_COLUMN_MATCHING_FUNCTION_FOREGROUND_COLOUR);

            matchedDuplicatesTextArea.setBackground(
                SystemColours.DATA_COLUMN_MATCHING_FUNCTION_BACKGROUND_COLOUR);
        }

		// The border title shows the matching record count read from FindDuplicatesUI when the
		// dialog is built.
		matchResultsScrollPane.setBorder(BorderFactory.createTitledBorder(
		    new TitledBorder(""),
		    "FindDuplicateRecords" + " Match Results :   " +
		    FindDuplicatesUI.getMatchingRecords() +  "   Matching Records Found",
		    TitledBorder.LEFT,
		    TitledBorder.TOP,
		    labelForBorderTitleFont.getFont(),
		    labelForBorderTitleFont.getForeground()));

		// The text area stays editable, so saved output can differ from the loaded file and key
		// events mark the results as possibly changed.
		matchedDuplicatesTextArea.setEditable(true);

		final JViewport viewport = matchResultsScrollPane.getViewport();

		viewport.add(matchedDuplicatesTextArea);

		matchedDuplicatesTextArea.setCaretPosition(0);

		matchedDuplicatesTextArea.addKeyListener(new MatchedDuplicatesTextAreaKeyListener());

		centerPanel.add(matchResultsScrollPane);

		// Shows a wait cursor during the file load, and it is reset only when the load succeeds.
		setCursor(new Cursor(Cursor.WAIT_CURSOR));

		// On a failed load, no buttons are added and the dialog is never shown.
		if (!openFindDuplicatesResultsFileAction(matchResultsFileName))
			return;

		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

		final JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

		southPanel.setBorder(BorderFactory.createTitledBorder(""));

		final FindDuplicatesUISaveAsButton saveAsButton = new FindDuplicatesUISaveAsButton();

		saveAsButton.setMnemonic('A');

		saveAsButton.addActionListener(new SaveAsActionListener());

		southPanel.add(saveAsButton);

        if (!FindDuplicatesUI.isDoNotUseColoursJustBlackAndWhite()) {

            colourResultsCheckBox = new FindDuplicatesCheckBox("Colour Results", false);

            colourResultsCheckBox.setBackground(southPanel.getBackground());

            // The listener is attached before setSelected below, so preselecting the box triggers
            // colouring straight away.
            colourResultsCheckBox.addItemListener(new ColourResultsItemListener());

            colourResultsCheckBox.setToolTipText(
                "Select to colour the results in the same way the preview panel is coloured. " +
                    "Note that this option may not work properly if the results set is very large and free memory is short.");

            // Preselected only for text under 65535 characters, the same limit below which
            // colouring runs without a progress dialog.
            colourResultsCheckBox.setSelected(matchedDuplicatesTextArea.getText().length() < 65535);

            southPanel.add(colourResultsCheckBox);
        }

		final FindDuplicatesUICloseButton closeButton = new FindDuplicatesUICloseButton();

		closeButton.setMnemonic('C');

		closeButton.addActionListener(new CloseActionListener());

		southPanel.add(closeButton);

		add("Center", centerPanel);

		add("South", southPanel);

		// The window close button is left to the adapter added next, so it goes through
		// disposeRoutine's confirmation.
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

		this.addWindowListener(new WindowClosingWindowAdapter(this));

		// The dialog fills the screen less 40 pixels in each direction and is placed at x 15, y 0.
		final int frameWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth() - 40;

		final int frameHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 40;

		setSize(frameWidth, frameHeight);

		setLocation(15, 0);

		// Because the dialog is modal, this call blocks until the dialog is disposed, so the
		// constructor returns only after the user closes it.
		setVisible(true);
	}
}
