package com.cydario.fd.ui.dialogs;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.fd.constants.filesanddirectories.FileDirectoriesConstants;
import com.cydario.fd.constants.system.SystemColours;
import com.cydario.fd.filefilters.LenientFileFilter;
import com.cydario.fd.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.fd.ui.primitives.FindDuplicatesComboBox;
import com.cydario.fd.ui.primitives.FindDuplicatesJCheckBoxMenuItem;
import com.cydario.fd.ui.primitives.FindDuplicatesJFrame;
import com.cydario.fd.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.fd.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.fd.ui.primitives.FindDuplicatesTextArea;
import com.cydario.fd.ui.primitives.labels.FindDuplicatesBoldJLabel;
import com.cydario.fd.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesAliasesJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesDefaultsJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesEquivalentsJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesSwitchModesJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesTidyDisplayJMenuItem;
import com.cydario.fd.ui.primitives.textfields.FindDuplicatesTextField;
import java.util.TreeMap;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Highlighter;

public class FindDuplicatesUI extends FindDuplicatesJFrame {
	/**
	 * This is the upper bound for the column numbers returned by the caret lookups.
	 */
	private int columnCount = 0;
	private FindDuplicatesTextArea columnConversionAndMatchingCriteriaTextArea;
	private final String[] columnConversionFunctionsStringArray = getColumnConversionFunctions();
	private String[] columnMatchingFunctionsStringArray;
	private String[] columnNameAliasesStringArray;
	private FindDuplicatesTextArea filePreviewTextArea = null;
	/**
	 * This flag is static, so it is shared by every instance. When it is true, the advanced mode
	 * display keeps no highlights.
	 */
	private static boolean isDoNotUseColoursJustBlackAndWhite = false;
	private final FindDuplicatesJLabel fieldEnclosingCharactersJLabel;
	private boolean isThereAnyConversionsAtAll;
	private boolean[] isConvertColumnBooleanArray;
	private boolean[] isMustMatchColumnBooleanArray;
	private int[][] matchesForIndexIntArrays;
	private String calculatedDelimiter;
	private TreeMap[] convertedFieldTreeMapArrays;
	private boolean isThereAnyMustAbsoluteMatchesAtAll;
	private boolean[] isMustAbsoluteMatchColumnBooleanArray;
	/**
	 * This has fixed room for 256 entries of two strings each.
	 */
	private final String[][] aliasesArray = new String[256][2];
	private int columnConversionTextAreaSelectionStart;
	private int columnConversionTextAreaSelectionEnd;
	private static int matchingRecords;
	private static String searchMode = "";
	private int membersInCurrentMatchingGroup;
	private int minMembersInAnyMatchingGroup;
	private int maxMembersInAnyMatchingGroup;
	private final FindDuplicatesTidyDisplayJMenuItem tidyDisplayMenuItem;
	private final FindDuplicatesSwitchModesJMenuItem switchModesMenuItem;
	private final FindDuplicatesJCheckBoxMenuItem viewHelpWindowJCheckBoxMenuItem;
	private final FindDuplicatesJCheckBoxMenuItem viewDuplicateRecordsTabJCheckBoxMenuItem;
	private final FindDuplicatesJCheckBoxMenuItem viewConvertedRecordsTabJCheckBoxMenuItem;
	private final FindDuplicatesJCheckBoxMenuItem viewSearchInformationTabJCheckBoxMenuItem;
	private boolean isSearchErrorOccurred;
	private boolean isEasyMode = true;
	private StringBuffer runNotes;
	private String[] recordArray;
	private final FindDuplicatesJScrollPane filePreviewScrollPane;
	private final JPanel centerConversionTextAndButtonsPanel;
	private final FindDuplicatesJScrollPane conversionCriteriaTextAreaScrollPane;
	private final FindDuplicatesJScrollPane easyModeScrollPane;
	private final JPanel easyModePanel;
	private FindDuplicatesBoldJLabel[] easyModeColumnMatchJLabelLeftArrays;
	private FindDuplicatesBoldJLabel[] easyModeColumnMatchJLabelRightArrays;
	private FindDuplicatesTextField[] easyModeColumnAliasTitleTextFieldArrays;
	private FindDuplicatesCheckBox[] easyModeColumnMatchCheckBoxArrays;
	private FindDuplicatesCheckBox[] easyModeIgnoreCaseCheckBoxArrays;
	private FindDuplicatesCheckBox[] easyModeIgnoreWhiteSpaceCheckBoxArrays;
	private FindDuplicatesCheckBox[] easyModeIgnoreNonAlphaNumericsCheckBoxArrays;
	private FindDuplicatesCheckBox[] easyModeIgnoreNonAlphasCheckBoxArrays;
	private FindDuplicatesCheckBox[] easyModeIgnoreNonNumericsCheckBoxArrays;
	private FindDuplicatesCheckBox[] easyModeIgnoreVowelsCheckBoxArrays;
	private FindDuplicatesCheckBox[] easyModeIgnoreConsonantsCheckBoxArrays;
	private FindDuplicatesComboBox[] easyModeMatchingFunctionComboBoxArrays;
	private final FindDuplicatesJTabbedPane eastTabbedPane;
	private final JPanel screenAndPreviewScreenPanel;
	private final FindDuplicatesTextArea duplicateRecordsPreviewTextArea;
	private final FindDuplicatesDefaultsJMenuItem defaultMenuItem;
	private boolean isEasyModeCheckBoxListenerFiring = true;
	private final FindDuplicatesJTabbedPane bottomPanelTabbedPane;
	private final FindDuplicatesTextArea convertedRecordsPreviewTextArea;
	private final FindDuplicatesTextArea searchInformationRecordsPreviewTextArea;
	private final FindDuplicatesAliasesJMenuItem editAliasesMenuItem;
	private final FindDuplicatesEquivalentsJMenuItem editEquivalentsMenuItem;
	private final FindDuplicatesJCheckBoxMenuItem[] setLookAndFeelCheckBoxMenuItems;
	public int[] fixedFieldStartPositionsIntArray;
	public int[] fixedFieldColumnLengthsIntArray;
	public int[] fixedFieldStartPositionsInPreviewPanelIntArray;
	public boolean isFirstLineOfFileContainsColumnTitles;
	private final FindDuplicatesJScrollPane duplicateRecordsPreviewScrollPane;
	private final FindDuplicatesJScrollPane convertedRecordsPreviewScrollPane;
	private final FindDuplicatesJScrollPane searchInformationRecordsPreviewScrollPane;
	private final FindDuplicatesJScrollPane columnNamesJListScrollPane;
	private final FindDuplicatesJScrollPane columnMatchingFunctionsJListScrollPane;
	private final FindDuplicatesJScrollPane conversionFunctionsJListScrollPane;
	private final FindDuplicatesJScrollPane rowMatchingFunctionsJListScrollPane;

	public static void main(final String[] arguments) {
		new SplashScreen();
		new FindDuplicatesUI();
	}

	void functionsHelpAction() {
		new FunctionsHelpDialog(this);
	}

	// returns the number of the column whose alias starts the criteria line at the caret,
	// or -1 if the line does not start with a known column alias
	int getColumnNumberAtCursorPosition() {
		int caretPosition = getColumnConversionAndMatchingCriteriaTextArea().getCaretPosition();
		if (caretPosition >= 0 && caretPosition < getColumnConversionAndMatchingCriteriaTextArea().getText().length()) {
			if (getColumnConversionAndMatchingCriteriaTextArea().getText().charAt(caretPosition) == '\n') {
				caretPosition--;
			}
			while (caretPosition > 0 && getColumnConversionAndMatchingCriteriaTextArea().getText().charAt(caretPosition) != '\n') {
				caretPosition--;
			}
			// A caret at index 0 that sits on a '\n' is moved to -1 above, and the backward loop
			// does not run. This clamp puts it back to 0 before the charAt below.
			if (caretPosition < 0) {
				caretPosition = 0;
			}
			if (getColumnConversionAndMatchingCriteriaTextArea().getText().charAt(caretPosition) == '\n') {
				caretPosition++;
			}
			final StringBuffer sb = new StringBuffer("");
			while (caretPosition < getColumnConversionAndMatchingCriteriaTextArea().getText().length()
					&& getColumnConversionAndMatchingCriteriaTextArea().getText().charAt(caretPosition) != '\n') {
				sb.append(getColumnConversionAndMatchingCriteriaTextArea().getText().charAt(caretPosition));
				caretPosition++;
				if (caretPosition < getColumnConversionAndMatchingCriteriaTextArea().getText().length()
						&& Character.isWhitespace(getColumnConversionAndMatchingCriteriaTextArea().getText().charAt(caretPosition))) {
					// Stops early once the characters read so far form an alias and the next
					// character is whitespace, so a line "NAME TRIM()" yields "NAME" and not the
					// whole line.
					if (isLineAColumnAliasName(sb.toString().toUpperCase())) {
						break;
					}
				}
			}
			int columnNumber = -1;
			for (int i = 0; i < columnNameAliasesStringArray.length; i++) {
				if (sb.toString().toUpperCase().equals(columnNameAliasesStringArray[i])) {
					columnNumber = i + 1;
					break;
				}
			}
			// A -1 from a failed lookup also passes this test and is returned unchanged. An alias
			// whose 1-based number is above columnCount gives -1.
			if (columnNumber <= columnCount) {
				return columnNumber;
			}
			return -1;
		}
		return -1;
	}

	void highlightEasyModeRow(final int columnNo) {
		if (!isEasyMode) {
			return;
		}
		// All rows are blanked first so that only one row carries the arrow markers. columnNo is
		// an index into these arrays and must be within their length.
		for (int i = 0; i < easyModeColumnMatchJLabelLeftArrays.length; i++) {
			easyModeColumnMatchJLabelLeftArrays[i].setText("       ");
			easyModeColumnMatchJLabelRightArrays[i].setText("       ");
		}
		easyModeColumnMatchJLabelLeftArrays[columnNo].setText(">>>>>> ");
		easyModeColumnMatchJLabelRightArrays[columnNo].setText("<<<<<< ");
	}

	// highlights, in the file preview, the column whose alias starts the criteria line at the caret
	private void highlightFilePreviewArea() {
		int caretPosition = getColumnConversionAndMatchingCriteriaTextArea().getCaretPosition();
		if (caretPosition >= 0 && caretPosition < getColumnConversionAndMatchingCriteriaTextArea().getText().length()) {
			if (getColumnConversionAndMatchingCriteriaTextArea().getText().charAt(caretPosition) == '\n') {
				caretPosition--;
			}
			while (caretPosition > 0 && getColumnConversionAndMatchingCriteriaTextArea().getText().charAt(caretPosition) != '\n') {
				caretPosition--;
			}
			if (caretPosition < 0) {
				caretPosition = 0;
			}
			// After the clamp the caret is never past the original one, so this length check
			// always holds here.
			if (getColumnConversionAndMatchingCriteriaTextArea().getText().length() > caretPosition) {
				if (getColumnConversionAndMatchingCriteriaTextArea().getText().charAt(caretPosition) == '\n') {
					caretPosition++;
				}
			}
			final StringBuffer sb = new StringBuffer("");
			while (caretPosition < getColumnConversionAndMatchingCriteriaTextArea().getText().length()
					&& getColumnConversionAndMatchingCriteriaTextArea().getText().charAt(caretPosition) != '\n') {
				sb.append(getColumnConversionAndMatchingCriteriaTextArea().getText().charAt(caretPosition));
				caretPosition++;
				if (caretPosition < getColumnConversionAndMatchingCriteriaTextArea().getText().length()
						&& Character.isWhitespace(getColumnConversionAndMatchingCriteriaTextArea().getText().charAt(caretPosition))) {
					if (isLineAColumnAliasName(sb.toString().toUpperCase())) {
						break;
					}
				}
			}
			int columnNumber = -1;
			for (int i = 0; i < columnNameAliasesStringArray.length; i++) {
				if (sb.toString().toUpperCase().equals(columnNameAliasesStringArray[i])) {
					columnNumber = i + 1;
					break;
				}
			}
			if (columnNumber <= columnCount) {
				// The preview caret is saved before highlighting and put back afterwards, clamped
				// to the preview text, so the preview keeps its position.
				int caretPositionInFilePreviewTextArea = filePreviewTextArea.getCaretPosition();
				highlightFilePreviewArea(columnNumber);
				if (caretPositionInFilePreviewTextArea < 0) {
					caretPositionInFilePreviewTextArea = 0;
				}
				if (caretPositionInFilePreviewTextArea >= filePreviewTextArea.getText().length()) {
					caretPositionInFilePreviewTextArea = filePreviewTextArea.getText().length() - 1;
				}
				filePreviewTextArea.setCaretPosition(caretPositionInFilePreviewTextArea);
			}
		}
	}

	private void advancedModeQuickTutorialAction() {
		new AdvancedModeQuickTutorialDialog(this);
	}

	private void easyModeQuickTutorialAction() {
		new EasyModeQuickTutorialDialog(this);
	}

	private void updateAdvancedModeDisplay() {
		if (isEasyMode) {
			return;
		}
		// update the highlighting of the column alias names
		Highlighter columnNameHighlighter = columnConversionAndMatchingCriteriaTextArea.getHighlighter();
		// All four groups below use the same highlighter, so this clears every earlier highlight.
		// In black-and-white mode the text is left with none.
		columnNameHighlighter.removeAllHighlights();
		if (isDoNotUseColoursJustBlackAndWhite) {
			return;
		}
		// The text is upper-cased, but the function names taken from the arrays are searched for
		// as they are. Only upper-case entries can therefore match.
		String text = columnConversionAndMatchingCriteriaTextArea.getText().toUpperCase();
		// This reads the column count from the field count text field rather than the columnCount
		// field. Non-numeric text throws NumberFormatException.
		final int columnCount = Integer.parseInt(getFieldCountTextField().getText().trim());
		for (int i = 1; i <= columnCount; i++) {
			int pos = 0;
			while (pos >= 0) {
				// Aliases are only found after a newline and before a space, so an alias on the
				// very first line is never highlighted. For example, with text "X\nNAME A" and
				// alias "NAME", pos is 1 and the highlight covers offsets 2 to 6, which is exactly
				// "NAME".
				pos = text.indexOf(new StringBuffer("\n").append(getAliasForColumnNName(new StringBuffer("COLUMN_").append(i).toString())).append(" ").toString(), pos);
				if (pos < 0) {
					break;
				}
				int indexOfTextToHighlightFrom = pos + 1;
				int indexOfTextToHighlightTo = pos + getAliasForColumnNName(new StringBuffer("COLUMN_").append(i).toString()).length() + 1;
				if (indexOfTextToHighlightTo < 0) {
					indexOfTextToHighlightTo = text.length();
				}
				if (indexOfTextToHighlightFrom < 0) {
					break;
				}
				// highlight the column alias name
				pos = indexOfTextToHighlightTo + 1;
				try {
					columnNameHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(SystemColours.COLUMN_NAME_LABEL_BACKGROUND_COLOR));
					if (pos < 0 || pos >= text.length()) {
						break;
					}
				} catch (final BadLocationException badLocationException) {
					badLocationException.printStackTrace();
				}
			}
		}
		// update the highlighting of all the row matching functions
		Highlighter recordMatchingFunctionsHighlighter = columnConversionAndMatchingCriteriaTextArea.getHighlighter();
		// The leading newline means ALL( is only matched at the start of a line other than the
		// first. Offset pos + 1 skips that newline.
		final String[] recordMatchingFuncsArray = { "\nALL(" };
		for (int i = 0; i < recordMatchingFuncsArray.length; i++) {
			int pos = 0;
			while (pos >= 0) {
				pos = text.indexOf(recordMatchingFuncsArray[i], pos);
				if (pos < 0) {
					break;
				}
				int indexOfTextToHighlightFrom = pos + 1;
				int indexOfTextToHighlightTo = text.indexOf(")", pos);
				if (indexOfTextToHighlightTo < 0) {
					indexOfTextToHighlightTo = text.length();
				}
				if (indexOfTextToHighlightFrom < 0) {
					break;
				}
				// extend the end of the highlight up to the next closing bracket or the end of the line
				indexOfTextToHighlightTo = indexOfTextToHighlightTo + 1;
				// Scanning from just past the first ')', the highlight end moves on to the next
				// ')' on the same line or to the end of the line.
				while (indexOfTextToHighlightTo < text.length() && text.charAt(indexOfTextToHighlightTo) != '\n') {
					indexOfTextToHighlightTo = indexOfTextToHighlightTo + 1;
					if (indexOfTextToHighlightTo < text.length() && text.charAt(indexOfTextToHighlightTo) == ')') {
						break;
					}
				}
				// if the end of the line or text was reached then leave trailing whitespace out of the highlight
				if (indexOfTextToHighlightTo >= text.length() || text.charAt(indexOfTextToHighlightTo) == '\n') {
					// Steps back over trailing spaces and tabs so the highlight ends on the last
					// visible character. If no ')' was found, the end starts at text.length() + 1
					// and the first pass only brings it back to text.length(). The loop always
					// stops, at the latest on the '(' of "ALL(", because none of those characters
					// is whitespace.
					do {
						if (indexOfTextToHighlightTo > text.length()) {
							indexOfTextToHighlightTo = indexOfTextToHighlightTo - 1;
						} else {
							indexOfTextToHighlightTo = indexOfTextToHighlightTo - 1;
							if (!Character.isWhitespace(text.charAt(indexOfTextToHighlightTo))) {
								indexOfTextToHighlightTo = indexOfTextToHighlightTo + 1;
								break;
							}
						}
					} while (true);
				}
				// highlight the entire record matching function
				pos = indexOfTextToHighlightTo;
				try {
					recordMatchingFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(SystemColours.DATA_RECORD_MATCHING_FUNCTION_BACKGROUND_COLOUR));
					if (pos < 0 || pos >= text.length()) {
						break;
					}
				} catch (final BadLocationException badLocationException) {
					badLocationException.printStackTrace();
				}
			}
		}
		// update the highlighting of all the column conversion functions
		String funcToFind;
		Highlighter columnConversionFunctionsHighlighter = columnConversionAndMatchingCriteriaTextArea.getHighlighter();
		for (int i = 0; i < columnConversionFunctionsStringArray.length; i++) {
			// Takes the function name up to and including "()" or "(". For example, "TRIM()" is
			// searched as "TRIM()" and "LEFT(n)" as "LEFT(". A match can occur anywhere in the
			// text, not just at line starts.
			if (columnConversionFunctionsStringArray[i].indexOf("()") >= 0) {
				funcToFind = columnConversionFunctionsStringArray[i].substring(0, columnConversionFunctionsStringArray[i].indexOf("()") + 2);
			} else {
				funcToFind = columnConversionFunctionsStringArray[i].substring(0, columnConversionFunctionsStringArray[i].indexOf("(") + 1);
			}
			int pos = 0;
			while (pos >= 0) {
				pos = text.indexOf(funcToFind, pos);
				if (pos < 0) {
					break;
				}
				int indexOfTextToHighlightFrom = pos;
				int indexOfTextToHighlightTo = text.indexOf(")", pos);
				if (indexOfTextToHighlightTo < 0) {
					indexOfTextToHighlightTo = text.length();
				}
				if (indexOfTextToHighlightFrom < 0) {
					break;
				}
				// highlight the column conversion function
				indexOfTextToHighlightTo = indexOfTextToHighlightTo + 1;
				pos = indexOfTextToHighlightTo + 1;
				try {
					columnConversionFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(SystemColours.DATA_CONVERSION_FUNCTION_BACKGROUND_COLOUR));
					if (pos < 0 || pos >= text.length()) {
						break;
					}
				} catch (final BadLocationException badLocationException) {
					badLocationException.printStackTrace();
				}
			}
		}
		// update the highlighting of all the column matching functions
		Highlighter columnMatchingFunctionsHighlighter = columnConversionAndMatchingCriteriaTextArea.getHighlighter();
		for (int i = 0; i < columnMatchingFunctionsStringArray.length; i++) {
			if (columnMatchingFunctionsStringArray[i].indexOf("()") >= 0) {
				funcToFind = columnMatchingFunctionsStringArray[i].substring(0, columnMatchingFunctionsStringArray[i].indexOf("()") + 2);
			} else {
				funcToFind = columnMatchingFunctionsStringArray[i].substring(0, columnMatchingFunctionsStringArray[i].indexOf("(") + 1);
			}
			int pos = 0;
			while (pos >= 0) {
				pos = text.indexOf(funcToFind, pos);
				if (pos < 0) {
					break;
				}
				int indexOfTextToHighlightFrom = pos;
				int indexOfTextToHighlightTo = text.indexOf(")", pos);
				if (indexOfTextToHighlightTo < 0) {
					indexOfTextToHighlightTo = text.length();
				}
				if (indexOfTextToHighlightFrom < 0) {
					break;
				}
				// highlight the column matching function
				indexOfTextToHighlightTo = indexOfTextToHighlightTo + 1;
				pos = indexOfTextToHighlightTo + 1;
				try {
					columnMatchingFunctionsHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(SystemColours.DATA_COLUMN_MATCHING_FUNCTION_BACKGROUND_COLOUR));
					if (pos < 0 || pos >= text.length()) {
						break;
					}
				} catch (final BadLocationException badLocationException) {
					badLocationException.printStackTrace();
				}
			}
		}
	}

	String getBrowseForFileNames() {
		final JFileChooser chooser = new JFileChooser(FileDirectoriesConstants.FIND_DUPLICATES_EQUIVALENTS_FILES_DIRECTORY);
		final LenientFileFilter lenientFileFilter = new LenientFileFilter();
		chooser.setFileFilter(lenientFileFilter);
		final int returnVal = chooser.showOpenDialog(this);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			// Backslashes become '/' before the base directory prefix is replaced with "('". A
			// file under that directory then comes back as, for example, ('sub/file.txt').
			// Cancelling returns "".
			String fileName = BossCatStrings.replace(chooser.getSelectedFile().getAbsolutePath(), "\\", "/");
			fileName = BossCatStrings.replace(fileName, FileDirectoriesConstants.FIND_DUPLICATES_BASE_DIRECTORY, "('");
			return new StringBuffer(String.valueOf(fileName)).append("')").toString();
		}
		return "";
	}

	/**
	 * returns a String containing the unique ('aliased') names of all the columns contained in the text parameter
	 */
	String getUniqueColumnNamesFromText(final String text) {
		String returnString = "";
		final int columnCount = Integer.parseInt(getFieldCountTextField().getText().trim());
		// Counting down while prepending leaves the names in ascending column order. For example,
		// if the aliases of columns 1 and 3 occur, the result is "A1, A3".
		for (int i = columnCount; i >= 1; i--) {
			// This is a plain substring test, so an alias that sits inside a longer word also
			// counts.
			if (text.toUpperCase().indexOf(getAliasForColumnNName(new StringBuffer("COLUMN_").append(i).toString())) >= 0) {
				returnString = new StringBuffer(String.valueOf(getAliasForColumnNName(new StringBuffer("COLUMN_").append(Integer.toString(i)).toString()))).append(", ").append(returnString).toString();
			}
		}
		// At least one alias must occur in the text. With none, returnString is empty and
		// substring(0, -2) throws.
		return returnString.substring(0, returnString.length() - 2);
	}

	/**
	 * Returns false only when the character before the caret is whitespace or ')', which is the
	 * only place a new function may start. A caret at 0 or past the end counts as inside another
	 * function. For example, "TRIM(A) |" gives false and "AB|" gives true.
	 */
	boolean isCaretPositionInAnotherFunction(final String text, final int caretPosition) {
		if (caretPosition > text.length() || caretPosition == 0) {
			return true;
		}
		if (caretPosition > 0 && !Character.isWhitespace(text.charAt(caretPosition - 1)) && text.charAt(caretPosition - 1) != ')') {
			return true;
		}
		return false;
	}

	/**
	 * Returns true when the caret is at the end of the text or sits on a newline. The caret must
	 * be between 0 and text.length(), otherwise charAt throws.
	 */
	boolean isCaretPositionOnABlankLine(final String text, final int caretPosition) {
		if (caretPosition == text.length()) {
			return true;
		}
		if (text.charAt(caretPosition) == '\n') {
			return true;
		}
		int localCaretPosition = caretPosition;
		while ((localCaretPosition < text.length() - 1 && text.charAt(localCaretPosition) != '\n' && Character.isWhitespace(text.charAt(localCaretPosition)))) {
			localCaretPosition = localCaretPosition + 1;
		}
		if (text.charAt(caretPosition) == '\n' || localCaretPosition == text.length()) {
			return true;
		}
		return false;
	}
}
