/*
 * A modal dialog lets the user say how a text file's records split into fields, either by one
 * delimiter character or by fixed start positions, and copies that choice into public fields of
 * the parent FindDuplicatesUI. init builds the panels. previewSourceFile then reads the file's
 * first lines, guesses the commonest supported delimiter and picks a tab, and updateInstance
 * builds a one-character-per-cell table for the Fixed Length tab. Delimiter changes rerun
 * expandTextByDelimiter to realign the preview, and table clicks toggle start positions in a
 * comma-terminated text such as "1,10,14,", mirrored by isSelectedColumnsArray. OK copies the
 * visible tab's settings and disposes; Cancel or closing the window empties the parent's file
 * name.
 */
package com.cydario.fd.ui.dialogs;

import com.cydario.bosscat.BossCatBeep;
import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.fd.constants.supported.SupportedColumnDelimiterConstants;
import com.cydario.fd.fielddelimiters.PossibleFileDelimiter;
import com.cydario.fd.functions.FindDuplicatesLogger;
import com.cydario.fd.objects.InsetsStaticObjects;
import com.cydario.fd.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.fd.ui.primitives.FindDuplicatesEditableComboBox;
import com.cydario.fd.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.fd.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.fd.ui.primitives.FindDuplicatesTextArea;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUICancelButton;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUIClearFieldButton;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUIOKButton;
import com.cydario.fd.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.fd.ui.primitives.tablesandmodels.FindDuplicatesDefineFixedLengthFieldsJTable;
import com.cydario.fd.ui.primitives.textfields.FindDuplicatesTextField;
import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumnModel;

 class SelectDelimitedOrFixedLengthFieldsDialog extends JDialog
 {
private static final String FILE_NAME = "File Name";
private static final String SELECTED_FILE_NAME = "Selected File Name";
private static final String COLUMN_COUNT = "Column Count";
private static final String CLICK_IN_THE_FILE_PREVIEW_AREA_TO_SELECT_DE_SELECT_FIELD_START_COLUMNS = 
    "Click in the file preview area to select / de-select field start columns.";

private static final String COLUMNS_START_AT_POSITIONS = "Columns start at (positions)";
private static final String CLICK_ON_THE_TEXT_TO_SET_AND_UNSET_FIELD_START_POSITIONS = 
    "Click on the text to set and unset field start positions.";

/**
 * Header text for each fixed-length table column, one entry per character column.
 * initialiseColumnNames fills every entry with a single space, so the headers show blank and have
 * a name length of 1.
 */
private String   columnNamesStringArray[];
/**
 * One flag per character column of the fixed-length table, true where a field starts. Element 0 is
 * set true by every routine that resets the array. The array is handed to the table so it can draw
 * the chosen columns, and it is kept in step with columnsStartAtNonEditableTextField.
 */
private boolean  isSelectedColumnsArray[];


private final FindDuplicatesJScrollPane        centerPanelFFScrollPane = new FindDuplicatesJScrollPane();
/**
 * Shows the number of fixed-length fields, which is the count of commas in the start-positions
 * text: "1,10,14," gives 3. OK copies this value into the parent's field count.
 */
private final FindDuplicatesJLabel             columnCountLabelValue = new FindDuplicatesJLabel("1");
/**
 * Holds 1-based field start positions, each followed by a comma and sorted ascending, for example
 * "1,10,14,". It is made non-editable in init, so only updateTableAction, clearAction and
 * updateInstance change it.
 */
private final FindDuplicatesTextField          columnsStartAtNonEditableTextField = new FindDuplicatesTextField("", 30);
/**
 * Created in updateInstance and null before then, which is why the tab change listener checks it
 * before requesting focus.
 */
private FindDuplicatesDefineFixedLengthFieldsJTable findDuplicatesDefineFixedLengthFieldsJTable;
/**
 * Read-only copy of the chosen file name, set in populateSchemaTableOrFileNamePanel. Every later
 * read of the file takes its path from this field, so it must be filled before previewSourceFile
 * and updateInstance run.
 */
private final FindDuplicatesTextField fileNameTextField = new FindDuplicatesTextField("", 60);
/**
 * Starts with the double and single quote characters and is capped at three characters by
 * FieldEnclosingCharactersKeyListener, so all three allowed quote characters fit.
 */
private final FindDuplicatesTextField fieldEnclosingCharactersTextField = new FindDuplicatesTextField("\"\'", 3);
/**
 * Never added to a panel; its font and foreground colour are borrowed for the titled border of the
 * file name panel.
 */
private final FindDuplicatesJLabel dummyLabel = new FindDuplicatesJLabel("dummy");
/**
 * The north BorderLayout panel holds the file name row at NORTH, the checkbox row at CENTER, and
 * at SOUTH whichever of northPanel2DF or northPanel2FF matches the selected tab.
 */
private JPanel      northPanel;
private JPanel      northPanel1;
private final String            fileName;

private final FindDuplicatesUI  findDuplicateRecordsUI;

private int                     classColumnCount = 1;

/**
 * Row for the Fixed Length tab, holding the start-positions field, the clear button and the column
 * count.
 */
private JPanel                  northPanel2FF;
/**
 * Row for the Delimited tab, holding the delimiter combo box, the field count and the enclosing
 * characters.
 */
private JPanel                  northPanel2DF;

/**
 * Preview for the Delimited tab. previewSourceFile and expandTextByDelimiter also re-tokenise its
 * text into lines, so it doubles as the working copy of the file's first lines.
 */
private FindDuplicatesTextArea centerPanelDFTextArea;
/**
 * Tab index 0 is Delimited and index 1 is Fixed Length. OKActionListener and the change listener
 * branch on this index.
 */
private FindDuplicatesJTabbedPane delimitedOrFixedLengthTabbedPanel;
private FindDuplicatesEditableComboBox fieldDelimiterEditableComboBox;
/**
 * Its text is parsed as an int in expandTextByDelimiter to size the column-width array, so it has
 * to hold a whole number.
 */
private final FindDuplicatesTextField fieldCountTextField = new FindDuplicatesTextField("1", 4);
private FindDuplicatesCheckBox isFirstLineOfFileContainsColumnNamesCheckBox;

/**
 * Closes the SelectDelimitedOrFixedLengthFieldsDialog if the close button 
 * on the top right menu bar is clicked
 *
 */
private static final class WindowClosingWindowAdapter extends WindowAdapter
    {
    /**
     * Dialog whose parent field and dispose are used on close; the adapter is static, so it needs
     * this reference.
     */
    final SelectDelimitedOrFixedLengthFieldsDialog dialog;
    
    private WindowClosingWindowAdapter(SelectDelimitedOrFixedLengthFieldsDialog dialog)
        {
        super();
        this.dialog = dialog;
        }

    /**
     * Has the same effect as Cancel. Because init sets DO_NOTHING_ON_CLOSE, the window closes only
     * through this dispose call, after the parent's file name field has been emptied.
     */
    public void windowClosing(WindowEvent arg0)
        {
        dialog.findDuplicateRecordsUI.fileNameTextField.setText("");
        dialog.dispose();
        }
    }

 /**
  * Listens to modifications to the Field Enclosing Characters field to help ensure they are valid
  */
 private final class FieldEnclosingCharactersKeyListener implements KeyListener
	{

	/**
	 * The same three checks run in keyPressed, keyReleased and keyTyped. Consuming the KEY_TYPED
	 * event is what keeps a character out of the Swing text field.
	 */
	public void keyPressed(KeyEvent evt)
		{
	    // First check: any character other than the three quotes, delete (0x7F) or backspace beeps
	    // and is consumed. There is no return here, so the later checks still run for it.
	    if (evt.getKeyChar() != '\'' && 
            evt.getKeyChar() != '\"' && 
            evt.getKeyChar() != '`' && 
            evt.getKeyChar() != 0x7F && 
            evt.getKeyChar() != '\b')
            {
            BossCatBeep.beep();
            evt.consume();
            }
        // Second check: once three characters are present, a further quote character is refused.
        // Delete and backspace still pass, so the user can shorten the text.
        if (fieldEnclosingCharactersTextField.getText().length() >= 3)
            {
            if (evt.getKeyChar() == '\'' || 
                evt.getKeyChar() == '\"' || 
                evt.getKeyChar() == '`')
                {
                BossCatBeep.beep();
                evt.consume();
                return;
                }
            }    
        // Third check: a character already in the text is refused, so each quote appears at most
        // once. With "\"'" present, typing ` is accepted but typing " beeps.
        if (fieldEnclosingCharactersTextField.getText().indexOf(evt.getKeyChar()) >= 0)
            {
            BossCatBeep.beep();
            evt.consume();
            return;
            }
		}

	/**
	 * Repeats the checks of keyPressed for the key release event.
	 */
	public void keyReleased(KeyEvent evt)
		{
	    if (evt.getKeyChar() != '\'' && 
            evt.getKeyChar() != '\"' && 
            evt.getKeyChar() != '`' && 
            evt.getKeyChar() != 0x7F && 
            evt.getKeyChar() != '\b')
            {
            BossCatBeep.beep();
            evt.consume();
            }
        if (fieldEnclosingCharactersTextField.getText().length() >= 3)
            {
            if (evt.getKeyChar() == '\'' || 
                evt.getKeyChar() == '\"' || 
                evt.getKeyChar() == '`')
                {
                BossCatBeep.beep();
                evt.consume();
                return;
                }
            }    
        if (fieldEnclosingCharactersTextField.getText().indexOf(evt.getKeyChar()) >= 0)
            {
            BossCatBeep.beep();
            evt.consume();
            return;
            }
		}

	/**
	 * For typed characters these checks decide what reaches the text. For example, with "\"'`"
	 * present every quote is refused by the length check.
	 */
	public void keyTyped(KeyEvent evt)
		{
	    if (evt.getKeyChar() != '\'' && 
            evt.getKeyChar() != '\"' && 
            evt.getKeyChar() != '`' && 
            evt.getKeyChar() != 0x7F && 
            evt.getKeyChar() != '\b')
            {
            BossCatBeep.beep();
            evt.consume();
            }
        if (fieldEnclosingCharactersTextField.getText().length() >= 3)
            {
            if (evt.getKeyChar() == '\'' || 
                evt.getKeyChar() == '\"' || 
                evt.getKeyChar() == '`')
                {
                BossCatBeep.beep();
                evt.consume();
                return;
                }
            }    
        if (fieldEnclosingCharactersTextField.getText().indexOf(evt.getKeyChar()) >= 0)
            {
            BossCatBeep.beep();
            evt.consume();
            return;
            }
		}

	}

/**
 * Static adapter, attached to the table header in updateInstance, that turns header clicks into
 * start-position toggles.
 */
private static final class TableMouseAdapter extends MouseAdapter
    {
    final SelectDelimitedOrFixedLengthFieldsDialog dialog;
    
    private TableMouseAdapter(SelectDelimitedOrFixedLengthFieldsDialog dialog)
        {
        super();
        this.dialog = dialog;
        }

    @Override
    public void mouseClicked(MouseEvent mouseEvent)
                    {
                    TableColumnModel columnModel = dialog.findDuplicatesDefineFixedLengthFieldsJTable.getColumnModel();
                    // The click's x coordinate picks the view column, and
                    // convertColumnIndexToModel maps it to the model index that updateTableAction
                    // expects. A click to the right of the last column gives -1 and is ignored
                    // below.
                    int viewColumn = columnModel.getColumnIndexAtX(mouseEvent.getX());
                    int columnNumber = dialog.findDuplicatesDefineFixedLengthFieldsJTable.convertColumnIndexToModel(viewColumn);
                    // Only single clicks toggle, so the two clicks of a double click toggle and
                    // then toggle back rather than acting a third time.
                    if (mouseEvent.getClickCount() == 1 && columnNumber != -1) 
                        {
                        dialog.updateTableAction(columnNumber);
                        // Clearing the selection after the toggle means the table's own selection
                        // highlight does not linger. The chosen starts are drawn from
                        // isSelectedColumnsArray instead.
                        dialog.findDuplicatesDefineFixedLengthFieldsJTable.clearSelection();
                        dialog.findDuplicatesDefineFixedLengthFieldsJTable.repaint();
                        }
                    }

    }

private final class DelimitedOrFixedLengthTabbedPanelChangeListener implements ChangeListener
	{

	/**
	 * Swaps the tab-specific row at the bottom of northPanel so the controls shown match the
	 * selected tab. It also fires when previewSourceFile calls setSelectedIndex(1).
	 */
	public void stateChanged(ChangeEvent evt)
		{
		if (delimitedOrFixedLengthTabbedPanel.getSelectedIndex() == 0)
	        {
	        // Container.remove does nothing when the component is not a child, so removing the
	        // panel that is not shown is harmless.
	        northPanel.remove(northPanel2FF);
	        northPanel.add(BorderLayout.SOUTH, northPanel2DF);
	        northPanel.repaint();
	        fieldDelimiterEditableComboBox.requestFocus();
	        }
	    else
	        {
	        northPanel.remove(northPanel2DF);
            northPanel.add(BorderLayout.SOUTH, northPanel2FF);
            northPanel.repaint();
            // Guards the case where the tab changes before updateInstance has created the table;
            // previewSourceFile runs before updateInstance in init.
            if (findDuplicatesDefineFixedLengthFieldsJTable != null)
                {    
                findDuplicatesDefineFixedLengthFieldsJTable.requestFocus();
                }    
	        }
		}

	}

private final class CancelActionListener implements ActionListener
    {
    public void actionPerformed(ActionEvent ev)
        {
        // Emptying the parent's file name field is the only result Cancel leaves; none of the
        // dialog's other settings reach the parent.
        findDuplicateRecordsUI.fileNameTextField.setText("");
        dispose();
        }
    }

private final class OKActionListener implements ActionListener
    {
    public void actionPerformed(ActionEvent ev)
        {
        // Delimited tab: each failing check shows a message and returns before dispose, so the
        // dialog stays open for the user to correct the input.
        if (delimitedOrFixedLengthTabbedPanel.getSelectedIndex() == 0)
            {
            // Accepts either exactly one character or the two-character text "\\t" that stands for
            // a tab; an empty combo box text is refused here.
            if (fieldDelimiterEditableComboBox.getEditor().getItem().
                toString().length() != 1 && !fieldDelimiterEditableComboBox.getEditor().getItem().
                toString().equals("\\t"))
                {
                FindDuplicatesLogger.showMessage(findDuplicateRecordsUI, 
                               "The field delimiter must either be a single character file or '\\t'.",
                               "Invalid Field Delimiter",
                               JOptionPane.INFORMATION_MESSAGE);
                return;
                }

            // Escaped newline or carriage return text is refused, and focus goes back to the combo
            // box.
            if (fieldDelimiterEditableComboBox.getEditor().getItem().
                    toString().equals("\\n") 
                      || fieldDelimiterEditableComboBox.getEditor().getItem().
                      toString().equals("\\r"))
                      {
                      FindDuplicatesLogger.showMessage(SelectDelimitedOrFixedLengthFieldsDialog.this,
                          "The field delimiter cannot be a newline or carriage return character.\n",
                          "Illegal Field Delimiter",
                          JOptionPane.INFORMATION_MESSAGE);
                      fieldDelimiterEditableComboBox.requestFocus();
                      return;
                      }

                        // Apart from "\\t", the trimmed text may be at most one character long.
                        if (!fieldDelimiterEditableComboBox.getEditor().getItem().
                                toString().equals("\\t"))
                            {
                            if (fieldDelimiterEditableComboBox.getEditor().getItem().
                                toString().trim().length() > 1)
                                {
                                FindDuplicatesLogger.showMessage(SelectDelimitedOrFixedLengthFieldsDialog.this,
                                    "The field delimiter must be a single character.\n\n(For a TAB use '\\t' ).",
                                    "Illegal Field Delimiter",
                                    JOptionPane.INFORMATION_MESSAGE);
                                fieldDelimiterEditableComboBox.requestFocus();
                                return;
                                }
                            }
                        
                        // A space delimiter needs confirmation. A result of 1, the value of
                        // JOptionPane.NO_OPTION, sends the user back to the combo box without
                        // saving.
                        if (fieldDelimiterEditableComboBox.getEditor().getItem().
                            toString().equals(" "))
                            {
                            int optionChosen = FindDuplicatesLogger.logAndShowJOptionPaneConfirmDialog(SelectDelimitedOrFixedLengthFieldsDialog.this,
                                    "Using a space character as the field delimiter is discouraged, as for many source files\n" +
                                    "it can lead to unexpected results.\n\n" +
                                    "Are you sure you wish to use a space ?",
                                    "Field Delimiter Value Discouraged",
                                    JOptionPane.YES_NO_OPTION);
                            if (optionChosen == 1)
                                {
                                fieldDelimiterEditableComboBox.requestFocus();
                                return;
                                }
                            }
                        
                        // Enclosing characters are optional; an empty field skips both loops
                        // below.
                        if (fieldEnclosingCharactersTextField.getText().length() > 0)
                            {
                            String s = fieldEnclosingCharactersTextField.getText();
                            for (int i = 0; i < s.length(); i++)
                                {
                                // Re-checks each character, since the key listener's beeps do not
                                // cover text entered in other ways, such as by pasting.
                                if (s.charAt(i) != '"' && s.charAt(i) != '\'' &&
                                   s.charAt(i) != '`')
                                    {
                                    FindDuplicatesLogger.showMessage(SelectDelimitedOrFixedLengthFieldsDialog.this,
                                                   "The 'Field Enclosing Characters' field contains an invalid character. Only " +
                                                   "the quotation characters \" , ' and ` are allowed.",
                                                   "Illegal Field Enclosing Character",
                                                   JOptionPane.INFORMATION_MESSAGE);
                                    fieldEnclosingCharactersTextField.requestFocus();
                                    return; 
                                    }
                                }
                            // No enclosing character may equal the delimiter's first character.
                            // For example, delimiter ' with enclosing text "\"'" fails on '.
                            for (int i = 0; i < s.length(); i++)
                                {
                                if (!fieldDelimiterEditableComboBox.getEditor().getItem().
                                toString().equals("") 
                                &&
                                s.charAt(i) == 
                                    fieldDelimiterEditableComboBox.getEditor().getItem().
                                    toString().charAt(0))
                                    {
                                    FindDuplicatesLogger.showMessage(SelectDelimitedOrFixedLengthFieldsDialog.this,
                                            new StringBuilder().append(
                                            "The 'Field Delimiter Character' field cannot contain a 'Field Enclosing Character'.\n\n" +
                                                            "In this case the character :-\n\n").append(
                                             s.charAt(i)).append("\n\n").append(
                                             "cannot be present in both fields. Please change either field.")
                                               .toString(),
                                               "Field Delimiter / Enclosing Character Conflict",
                                               JOptionPane.INFORMATION_MESSAGE);
                                    fieldEnclosingCharactersTextField.requestFocus();
                                    return; 
                                    }
                                }    
                            }
                
                // Only reached when every check above passed. The delimiter is copied exactly as
                // shown, so a tab reaches the parent as the text "\\t", and the fixed-field text
                // is cleared so no fixed-length starts remain in the parent.
                FindDuplicatesUI.dataSourceType = "Text File With Delimited Fields";
                findDuplicateRecordsUI.fieldCountTextField.setText(fieldCountTextField.getText());
                findDuplicateRecordsUI.fieldDelimiterTextField.setText(
                        fieldDelimiterEditableComboBox.getEditor().getItem().
                        toString());
                findDuplicateRecordsUI.fixedFieldsTextField.setText("");
                findDuplicateRecordsUI.getFieldEnclosingCharactersTextField().setText(
                        fieldEnclosingCharactersTextField.getText());
                // Both tabs copy the checkbox, so the title-line setting applies to either file
                // type.
                findDuplicateRecordsUI.isFirstLineOfFileContainsColumnTitles = 
                    isFirstLineOfFileContainsColumnNamesCheckBox.isSelected();
                }
        else if (delimitedOrFixedLengthTabbedPanel.getSelectedIndex() == 1)
            {
            // Fixed Length tab: the field count is taken from the label and the delimiter is
            // cleared.
            FindDuplicatesUI.dataSourceType = "Text File With Fixed Length Fields";
            findDuplicateRecordsUI.fieldCountTextField.setText(columnCountLabelValue.getText());
            findDuplicateRecordsUI.fieldDelimiterTextField.setText("");
            // Trim off any trailing comma in the columns start at text field
            if (columnsStartAtNonEditableTextField.getText().endsWith(","))
                {
                columnsStartAtNonEditableTextField.setText(
                    columnsStartAtNonEditableTextField.getText().substring(0, 
                    columnsStartAtNonEditableTextField.getText().length() - 1));
                }
            findDuplicateRecordsUI.fixedFieldsTextField.setText(columnsStartAtNonEditableTextField.getText());
            // Start positions in the form "1,10,14,21,29"
            String fixedFieldStartPositionsStringArray[] = 
                BossCatStrings.getAllFields(columnsStartAtNonEditableTextField.getText(), ",");
            // fixedFieldStartPositionsIntArray[] is the zero based position in the record where each field begins
            findDuplicateRecordsUI.fixedFieldStartPositionsIntArray = new int[fixedFieldStartPositionsStringArray.length];
            findDuplicateRecordsUI.fixedFieldColumnLengthsIntArray = new int[fixedFieldStartPositionsStringArray.length];
            findDuplicateRecordsUI.fixedFieldStartPositionsInPreviewPanelIntArray = 
                new int[fixedFieldStartPositionsStringArray.length];
            for (int i = 0; i < fixedFieldStartPositionsStringArray.length; i++)
                {
                // Converts each 1-based position to a 0-based offset: "1,10,14" gives {0, 9, 13}.
                // A start such as 1 never becomes negative, because position 1 cannot be removed
                // from the text.
                findDuplicateRecordsUI.fixedFieldStartPositionsIntArray[i] = Integer.valueOf(fixedFieldStartPositionsStringArray[i].
                        trim()).intValue() - 1;
                }
            
            // Each field's length is the gap to the next start: {0, 9, 13} gives lengths 9 and 4
            // for the first two fields.
            for (int i = 0; i < fixedFieldStartPositionsStringArray.length - 1; i++)
                {
                findDuplicateRecordsUI.fixedFieldColumnLengthsIntArray[i] =
                        findDuplicateRecordsUI.fixedFieldStartPositionsIntArray[i + 1] -
                        findDuplicateRecordsUI.fixedFieldStartPositionsIntArray[i];
                }
        
            // The last field runs to the table's width, which is the longest line read, so 30
            // columns and a last start of 13 give 17.
            findDuplicateRecordsUI.fixedFieldColumnLengthsIntArray[fixedFieldStartPositionsStringArray.length - 1] = 
                findDuplicatesDefineFixedLengthFieldsJTable.getColumnCount() - 
                findDuplicateRecordsUI.fixedFieldStartPositionsIntArray[fixedFieldStartPositionsStringArray.length - 1];

            findDuplicateRecordsUI.getFieldEnclosingCharactersTextField().setText("");
            findDuplicateRecordsUI.isFirstLineOfFileContainsColumnTitles = 
                isFirstLineOfFileContainsColumnNamesCheckBox.isSelected();
            }
        // Both branches end here; early returns in the Delimited checks skip this and keep the
        // dialog open.
        dispose();
        }
    }

private final class ClearActionListener implements ActionListener
    {
    public void actionPerformed(ActionEvent ev)
        {
        clearAction();
        }
    }

 private final class FieldDelimiterEditableComboBoxItemListener implements ItemListener
     {

     /**
      * A JComboBox fires both a DESELECTED and a SELECTED item event per change. Each one rereads
      * getSelectedItem, so the preview ends up built with the new choice.
      */
     public void itemStateChanged(ItemEvent evt)
         {
         expandTextByDelimiter(fieldDelimiterEditableComboBox.getSelectedItem().toString());
         }

     }

 private final class FieldDelimiterEditableComboBoxKeyListener implements KeyListener
     {

     /**
      * Acts after the key has changed the editor text. A single character or "\\t" rebuilds the
      * preview, while longer text leaves the preview as it was.
      */
     public void keyReleased(KeyEvent arg0)
         {
         if (fieldDelimiterEditableComboBox.getEditor().getItem().toString().equals("\\t") || 
                     fieldDelimiterEditableComboBox.getEditor().getItem().
                     toString().length() == 1)
             {
             expandTextByDelimiter(fieldDelimiterEditableComboBox.getEditor().getItem().
                 toString());
             }
         else
             {
             if (fieldDelimiterEditableComboBox.getEditor().getItem().
                     toString().length() > 1)
                 {
                 arg0.consume();
                 }
             }
         }

     public void keyPressed(KeyEvent arg0)
         {
         }

     /**
      * Runs before the typed character is inserted, so the text seen is the previous one. Typing
      * is allowed only into an empty editor or after a lone backslash, so ';' can be typed alone
      * and a tab is entered as backslash then t. Any further character is consumed.
      */
     public void keyTyped(KeyEvent arg0)
         {
         if (fieldDelimiterEditableComboBox.getEditor().getItem().
             toString().equals("\\") || 
                 fieldDelimiterEditableComboBox.getEditor().getItem().
                 toString().length() < 1)
             {
             return;
             }
         else
             {
             arg0.consume();
             }
         }

     }

 /**
   * Dialog to select the field positions. 
   * 
   * @param findDuplicateRecordsUI The parent
   * @param fileName The selected file to match
   */
  SelectDelimitedOrFixedLengthFieldsDialog(FindDuplicatesUI findDuplicateRecordsUI, String fileName)
     {
     // The true flag makes the dialog modal.
     super(findDuplicateRecordsUI, "Choose Text File Type - Delimited Or Fixed Length Fields", true);
     this.findDuplicateRecordsUI = findDuplicateRecordsUI;
     this.fileName = fileName;
     // init ends with setVisible(true), which blocks for a modal dialog, so the constructor
     // returns only after OK, Cancel or close has disposed it.
     init(findDuplicateRecordsUI);
     }

  /**
   * Reformats the file preview text area so all columns are lined up when the records
   * are separated by the delimiter <br>
   * @param delimiter The delimiter to use to reformat the text.
   */
  void expandTextByDelimiter(String delimiter)
        {
        // Rereads up to 500 lines from the file each time, so earlier realignment of the preview
        // is discarded before it is redone with the new delimiter.
        String results = BossCatReadFile.readFirstNLinesIntoString(fileNameTextField.getText().trim(), 
            500);
        centerPanelDFTextArea.setText(results);
        centerPanelDFTextArea.setCaretPosition(0);

        // The field count follows the delimiter chosen: the commonest count of it in a line, plus
        // one, as when the file was first read.
        if (delimiter.length() > 0)
            {
            // The text "\\t" is turned into a real tab character; any other delimiter uses its
            // first character.
            PossibleFileDelimiter possibleFileDelimiter = new PossibleFileDelimiter(delimiter.equals("\\t") ? '\t' : delimiter.charAt(0));
            StringTokenizer linesTokenizer = new StringTokenizer(results, "\n\r", false);
            while (linesTokenizer.hasMoreTokens())
                {
                // Each line's count of the delimiter is recorded. For lines with 3, 3 and 2
                // commas, the commonest count is 3 and the field count becomes 4.
                possibleFileDelimiter.setInstanceCount(BossCatStrings.count(linesTokenizer.nextToken(), possibleFileDelimiter.getPossibleFileDelimiter()));
                }
            fieldCountTextField.setText(Integer.toString(possibleFileDelimiter.getCommonestDelimiterCount(possibleFileDelimiter.getCommonestInstanceCount()) + 1));
            }

        // One width slot per expected field, taken from the field count just computed, or from the
        // value already there when the delimiter is empty.
        int maxWidthsIntArrays[] = new int[Integer.parseInt(fieldCountTextField.getText())];
        StringTokenizer stringTokenizer = new StringTokenizer(centerPanelDFTextArea.getText(), "\n\r", false);
        StringBuffer st;
        while (stringTokenizer.hasMoreTokens())
            {
            String token = stringTokenizer.nextToken();
            if (token.trim().equals(""))
                {
                continue;
                }
            int columnWidthsArray[];
            if (delimiter.equals("\\t"))
                {
                columnWidthsArray = 
                    BossCatStrings.getColumnWidthsIgnoreWhereDelimiterIsWithinSingleQuotes(
                        token, '\t');   
                }
            else
                {
                columnWidthsArray = 
                    BossCatStrings.getColumnWidthsIgnoreWhereDelimiterIsWithinSingleQuotes(
                        token, delimiter.charAt(0));
                }

            // Only lines with exactly the expected number of fields set the widths, so a short or
            // damaged line cannot shrink or skew the columns.
            if (columnWidthsArray.length == maxWidthsIntArrays.length)
                {
                for (int i = 0; i < maxWidthsIntArrays.length; i++)
                    {
                    if (delimiter.equals("\\t"))
                        {
                        // Every column is at least 11 characters, the length of "COLUMN_9999".
                        // Tab-separated columns get 8 more, so widths {3, 15} become {11, 23} for
                        // a tab and {11, 15} otherwise.
                        maxWidthsIntArrays[i] = Math.max(maxWidthsIntArrays[i],  
                            Math.max("COLUMN_9999".length(), columnWidthsArray[i] + 8));
                        }
                    else
                        {
                        maxWidthsIntArrays[i] = Math.max(maxWidthsIntArrays[i],  
                            Math.max("COLUMN_9999".length(), columnWidthsArray[i])); 
                        }    
                    }
                }
            }
        // A space delimiter leaves the preview text as it was read.
            if (!delimiter.equals(" "))
                {
                ArrayList<StringBuffer> arrayList = new ArrayList<StringBuffer>(10);
                stringTokenizer = new StringTokenizer(centerPanelDFTextArea.getText(), "\n\r", false);
                while (stringTokenizer.hasMoreTokens())
                    {
                    String token = stringTokenizer.nextToken();
                    // Blank lines and lines starting "COLUMN_1 " are dropped from the realigned
                    // preview.
                    if (token.trim().equals("") || token.startsWith("COLUMN_1 "))
                        {
                        continue;
                        }

                    String columnsFromRecordArray[];
                    if (delimiter.equals("\\t"))
                        {
                        columnsFromRecordArray =
                            BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(
                                token, '\t');   
                        }
                    else
                        {
                        columnsFromRecordArray =
                            BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(
                                token, delimiter.charAt(0));
                        }
                    StringBuffer record = new StringBuffer("");
                    for (int i = 0; i < maxWidthsIntArrays.length; i++)
                        {
                        // A line with fewer fields than expected gets blank padded fields, and
                        // fields beyond the expected count are not shown.
                        if (i < columnsFromRecordArray.length && columnsFromRecordArray[i] != null)
                            {
                            st = new StringBuffer(columnsFromRecordArray[i]);
                            }
                        else
                            {
                            st = new StringBuffer("");
                            }
                        // Pads each field with spaces to its column width. With widths {11, 11},
                        // "ab,c" becomes "ab" plus 9 spaces, a comma, then "c" plus 10 spaces.
                        while (st.length() < maxWidthsIntArrays[i])
                            {
                            st.append(" ");
                            }
                        record.append(st);
                        // The delimiter is placed between fields but not after the last; a tab is
                        // shown as one space so the padded columns line up.
                        if (i < maxWidthsIntArrays.length - 1)
                            {
                            if (delimiter.equals("\\t"))
                                {
                                record.append(" ");
                                }
                            else
                                {
                                record.append(delimiter);
                                }
                            }
                        }
                    arrayList.add(record);
                    }
                // Joins the realigned lines with "\n" and replaces the preview text.
                st = new StringBuffer("");
                for (int i = 0; i < arrayList.size(); i++)
                    {
                    st.append(arrayList.get(i)).append("\n");
                    }
                centerPanelDFTextArea.setText(st.toString());
                }
        centerPanelDFTextArea.setCaretPosition(0);
        }
    

    private void init(FindDuplicatesUI findDuplicateRecordsUI)
        {
        // Order matters below: the file name is set before the file is read, and the preview text
        // area and tabbed pane exist before previewSourceFile writes to them.
        setLayout(new BorderLayout());
        /* North Panel ************************/
            northPanel = new JPanel(new BorderLayout());
            northPanel1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
            JPanel northPanel1_1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
            isFirstLineOfFileContainsColumnNamesCheckBox = new FindDuplicatesCheckBox("First Line Of File Contains Field Titles", 
                false);
            // Not focusable, so keyboard focus stays on the delimiter or table controls.
            isFirstLineOfFileContainsColumnNamesCheckBox.setFocusable(false);
            isFirstLineOfFileContainsColumnNamesCheckBox.setToolTipText("Select if the first line of the file contains field titles.");
            northPanel1_1.add(isFirstLineOfFileContainsColumnNamesCheckBox);
            isFirstLineOfFileContainsColumnNamesCheckBox.setBackground(northPanel1_1.getBackground());
            northPanel2FF = new JPanel(new BorderLayout());
            JPanel northPanel21FF = new JPanel(new FlowLayout(FlowLayout.CENTER));
            JPanel northPanel22FF = new JPanel(new FlowLayout(FlowLayout.CENTER));
            northPanel2FF.add(BorderLayout.NORTH, northPanel21FF);
            northPanel2FF.add(BorderLayout.SOUTH, northPanel22FF);
            northPanel2DF = new JPanel(new FlowLayout(FlowLayout.CENTER));
                northPanel2DF.add(new FindDuplicatesJLabel("Choose Field Delimiter "));
                // The combo box lists the supported delimiters as strings, and it is editable so
                // any single character can be typed.
                fieldDelimiterEditableComboBox = new FindDuplicatesEditableComboBox(SupportedColumnDelimiterConstants.getSUPPORTED_COLUMN_DELIMITERS_AS_STRING());
                northPanel2DF.add(fieldDelimiterEditableComboBox);
                fieldDelimiterEditableComboBox.addItemListener(new FieldDelimiterEditableComboBoxItemListener());
                // The key listener goes on the editor component, because typed keys reach that
                // component rather than the combo box itself.
                fieldDelimiterEditableComboBox.getEditor().getEditorComponent().addKeyListener(new FieldDelimiterEditableComboBoxKeyListener());
                northPanel2DF.add(new FindDuplicatesJLabel("Field Count "));
                northPanel2DF.add(fieldCountTextField);
                northPanel2DF.add(new FindDuplicatesJLabel(" Field Enclosing Characters "));
                northPanel2DF.add(fieldEnclosingCharactersTextField);
                this.fieldEnclosingCharactersTextField.setToolTipText("Enter any quotation characters used to surround or enclose fields in the source file. " +
                                "Where present, these will be ignored when processing source file field values. " +
                                "Values allowed are \" , ' and ` .");
                this.fieldEnclosingCharactersTextField.setPreferredSize(new Dimension(20, 25));
                this.fieldEnclosingCharactersTextField.addKeyListener(new FieldEnclosingCharactersKeyListener());
            // Sets fileNameTextField, which previewSourceFile and updateInstance read the file
            // from.
            populateSchemaTableOrFileNamePanel();
            northPanel.add(BorderLayout.NORTH, northPanel1);
            northPanel.add(BorderLayout.CENTER, northPanel1_1);
            northPanel.add(BorderLayout.SOUTH, northPanel2DF);
        /* Center Panel ************************/
        JPanel centerPanelFF = new JPanel(new BorderLayout());
        centerPanelFF.add(BorderLayout.NORTH, new FindDuplicatesJLabel(CLICK_ON_THE_TEXT_TO_SET_AND_UNSET_FIELD_START_POSITIONS));
        // Start positions begin as "1," because the first column always starts a field;
        // updateInstance sets this again after building the table.
        columnsStartAtNonEditableTextField.setText("1,");
            centerPanelFF.add(BorderLayout.CENTER, centerPanelFFScrollPane);
            centerPanelDFTextArea = new FindDuplicatesTextArea("",10, 80);
            centerPanelDFTextArea.setToolTipText(null);
            FindDuplicatesJScrollPane centerPanelDFTextAreaScrollPane = new FindDuplicatesJScrollPane(centerPanelDFTextArea);
        FindDuplicatesJLabel columnsStartAtLabel = new FindDuplicatesJLabel(COLUMNS_START_AT_POSITIONS);
        northPanel21FF.add(columnsStartAtLabel);
        columnsStartAtNonEditableTextField.setEditable(false);
        columnsStartAtNonEditableTextField.setToolTipText(CLICK_IN_THE_FILE_PREVIEW_AREA_TO_SELECT_DE_SELECT_FIELD_START_COLUMNS);
        columnsStartAtNonEditableTextField.setCaretPosition(0);
        northPanel21FF.add(columnsStartAtNonEditableTextField);
        FindDuplicatesUIClearFieldButton clearFieldButton = new FindDuplicatesUIClearFieldButton();
        northPanel21FF.add(clearFieldButton);
        clearFieldButton.setMnemonic('C');
        clearFieldButton.addActionListener(new ClearActionListener());
        FindDuplicatesJLabel fieldCountLabel = new FindDuplicatesJLabel(COLUMN_COUNT);
        northPanel21FF.add(fieldCountLabel);
        northPanel21FF.add(columnCountLabelValue);
        JPanel southPanel = new JPanel(new FlowLayout());
            FindDuplicatesUIOKButton okButton = new FindDuplicatesUIOKButton();
            okButton.setMnemonic('O');
            okButton.addActionListener(new OKActionListener());
            southPanel.add(okButton);
            FindDuplicatesUICancelButton cancelButton = new FindDuplicatesUICancelButton();
            cancelButton.addActionListener(new CancelActionListener());
            southPanel.add(cancelButton);
            cancelButton.setMnemonic('C');
            southPanel.setBorder(BorderFactory.createTitledBorder(""));
            delimitedOrFixedLengthTabbedPanel = new FindDuplicatesJTabbedPane();
        delimitedOrFixedLengthTabbedPanel.addTab("Delimited", centerPanelDFTextAreaScrollPane);
        delimitedOrFixedLengthTabbedPanel.addTab("Fixed Length", centerPanelFF);
        // Added before previewSourceFile, so that method's setSelectedIndex(1) also swaps the
        // north row to the fixed-length controls.
        delimitedOrFixedLengthTabbedPanel.addChangeListener(new DelimitedOrFixedLengthTabbedPanelChangeListener());
        add(BorderLayout.NORTH, northPanel);
        // Runs before the tabbed pane is added to the dialog but after both tabs exist. If the
        // file is empty or too short, it returns after its message and the dialog still opens.
        previewSourceFile();
        add(BorderLayout.CENTER, delimitedOrFixedLengthTabbedPanel);
        add(BorderLayout.SOUTH, southPanel);
        // Builds the fixed-length table after the preview, whatever tab previewSourceFile chose.
        updateInstance();
        // Closing is left to WindowClosingWindowAdapter so that it can clear the parent's file
        // name first.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        getRootPane().setDefaultButton(okButton);
        addWindowListener(new  WindowClosingWindowAdapter(this));
        // Two thirds of the parent's size, dividing first: a 1200 by 900 parent gives 800 by 600.
        setSize((findDuplicateRecordsUI.getWidth() /3) * 2 , (findDuplicateRecordsUI.getHeight() /3) * 2);
        // Centre the dialog on the 'parent'.
        setLocationRelativeTo(findDuplicateRecordsUI);
        setVisible(true);
        }

    /**
     * Static method to order the numbers in the text field <br>
     * in ascending order, comma separated.
     * @param string The text field to reorder
     * @return The reordered text, each number followed by a comma.
     */
    private static String reorderTextField(String string)
        {
        // Rebuilds the text with every number followed by a comma, so "1,14,10," becomes
        // "1,10,14,". An empty input gives "", and duplicates are kept.
        StringBuffer returnString = new StringBuffer("");
        ArrayList intArrayList = readStringIntoOrderedArrayList(string);
        for (int i = 0; i < intArrayList.size(); i++)
            {
            returnString.append(intArrayList.get(i).toString()).append(",");
            }
        return returnString.toString();        
        }

    /**
     * Method to order the numbers in the text field in ascending order,
     * and return the results in an ordered array list.
     *
     * @param string The comma separated string to read.
     * @return The numbers read from the string, in ascending order.
     */
    private static ArrayList readStringIntoOrderedArrayList(String string)
        {
        // StringTokenizer skips empty tokens, so ",,1,," yields only 1. A token that is not a
        // whole number makes Integer.parseInt throw NumberFormatException.
        StringTokenizer stringTokenizer =
            new StringTokenizer(string.trim(), ",", false);
        ArrayList arrayList = new ArrayList(stringTokenizer.countTokens());
        while (stringTokenizer.hasMoreTokens()) 
            { 
            String token = stringTokenizer.nextToken();
            arrayList.add(new Integer(Integer.parseInt(token)));
            }    
        // Sorting Integer objects is numeric, so 10 follows 9 rather than 1.
        Collections.sort(arrayList);
        return arrayList;
        }

    /**
      * Builds the fixed length fields table from the start of the selected file
      * and shows it in the fixed length preview.
      */
    private void updateInstance()
        {
        // Must run first: it reads the file and reallocates columnNamesStringArray and
        // isSelectedColumnsArray, both of which the new table uses.
        String[][] stringToTableDataStringArray = stringToTableDataArray();
        findDuplicatesDefineFixedLengthFieldsJTable = 
            new FindDuplicatesDefineFixedLengthFieldsJTable(stringToTableDataStringArray, 
                columnNamesStringArray);
        findDuplicatesDefineFixedLengthFieldsJTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        findDuplicatesDefineFixedLengthFieldsJTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        findDuplicatesDefineFixedLengthFieldsJTable.setSelectedColumnArray(isSelectedColumnsArray);
        ListSelectionModel listSelectionModel = findDuplicatesDefineFixedLengthFieldsJTable.getSelectionModel();
        // Cell clicks arrive through row selection changes, while header clicks arrive through
        // TableMouseAdapter; both lead to updateTableAction.
        listSelectionModel.addListSelectionListener
            (new ListSelectionListener()
                {
                public void valueChanged(ListSelectionEvent ev)
                    {
                    addListSelectionListenerAction(ev);
                    }
                }
            );
        MouseAdapter headerMouseAdapter = new TableMouseAdapter(this);
        findDuplicatesDefineFixedLengthFieldsJTable.getTableHeader().addMouseListener(headerMouseAdapter);

        SelectDelimitedOrFixedLengthFieldsDialog.setTableColumnPreferredWidthsForFixedLengthFieldsTable(
            findDuplicatesDefineFixedLengthFieldsJTable);
        // Replaces whatever table the scroll pane showed before with the new one.
        centerPanelFFScrollPane.setViewportView(findDuplicatesDefineFixedLengthFieldsJTable);
        // Resets the starts to the first column only, then marks the flags and label from that
        // text.
        columnsStartAtNonEditableTextField.setText("1,");
        updateSelectedColumnArrayFromColumnsStartAtTextField();
        findDuplicatesDefineFixedLengthFieldsJTable.repaint();
        }
    
    /**
     * Set the preferred column widths for the fixed length fields table,
     * based on the first rows of the table and the column names.
     */
    private static void setTableColumnPreferredWidthsForFixedLengthFieldsTable(JTable table)
        {
        // A null table is ignored. Each column's width comes from up to 200 rows, and the result
        // is multiplied by 9 to give pixels.
        if (table == null)
            {
            return;
            }
        final int MAX_ROWS_TO_SCAN = 200;
        for (int visibleColumnNumber = 0; visibleColumnNumber < table.getColumnCount(); visibleColumnNumber++)
            {
            int totalColumnWidth = 0;
            int maximumWidth = 0;
            for (int row = 0; row < table.getRowCount() && row < MAX_ROWS_TO_SCAN; row++)
                {
                // Null cells are replaced by a space so that toString below cannot fail; the model
                // is changed as a side effect.
                if (table.getValueAt(row, visibleColumnNumber) == null)
                    {
                    table.setValueAt(" ", row, visibleColumnNumber);
                    }
                String s = table.getValueAt(row, visibleColumnNumber).toString();
                if (s != null && s.length() > 0)
                    {
                    // A cell's length is taken as the larger of 1 and the column name's length,
                    // not the cell text's. With the single-space names set by
                    // initialiseColumnNames, every non-empty cell counts as 1.
                    int lengthOfCurrentCell = 1; 
                    lengthOfCurrentCell = Math.max(lengthOfCurrentCell, table.getColumnName(visibleColumnNumber).length());
                    maximumWidth =  Math.max(maximumWidth, lengthOfCurrentCell);
                    totalColumnWidth += lengthOfCurrentCell;
                    }
                else
                    {    
                    // Empty cells count as the widest length seen so far in the column, or the
                    // name length before any cell has been seen.
                    totalColumnWidth += maximumWidth == 0 ? 
                                        table.getColumnName(visibleColumnNumber).length() :
                                        maximumWidth;    
                    }    
                }
            // Divides by the rows scanned, at most 200, and by 1 when the table has no rows, which
            // avoids division by zero.
            int averageWidth = totalColumnWidth / 
                            Math.min(MAX_ROWS_TO_SCAN, table.getRowCount() ==0 ? 1 : table.getRowCount());
            // Pad the column with a 1/3 of the maximum column width where:-
            // 1. The average field width is less than the maximum field width.
            // 2. The field is not the last column in the table.
            // 3. The maximum field width is over 25.
            if (averageWidth < maximumWidth)
                {
                // Example: average 10 and maximum 30 in a column that is not last gives 10 + 10 =
                // 20, which is kept because 20 is within 30 and 30 is over 25. The result is then
                // a width of 180 pixels.
                averageWidth += maximumWidth / 3;
                if (averageWidth > maximumWidth ||
                    visibleColumnNumber == table.getColumnCount() - 1 ||
                        maximumWidth <= 25) // too small to pad
                    {                
                    averageWidth = maximumWidth; // Fall back to the maximum width
                    }
                }
            averageWidth = Math.max(
                averageWidth, 
                table.getColumnModel().getColumn(visibleColumnNumber).getHeaderValue().
                toString().length());
            // The width is at least the header text length and is scaled by 9 pixels per
            // character.
            table.getColumnModel().getColumn(visibleColumnNumber).setPreferredWidth(averageWidth * 9);
            }
        return;
        }
    /** 
     * The method which detects which column has been selected. <br>
     * @param evt
     */
    private void addListSelectionListenerAction(ListSelectionEvent evt)
        {
        // Only events flagged as still adjusting act. When clearSelection below fires its own
        // event the model is empty and the method returns, so the toggle is not undone.
        if (evt.getValueIsAdjusting())
            {
            ListSelectionModel lsm =
                (ListSelectionModel)evt.getSource();
            if (lsm.isSelectionEmpty()) 
                {
                // Nothing selected.
                return;
                } 
            else
                {
                // The column comes from the table's column selection, which is the cell the user
                // clicked.
                int selectedColumn = findDuplicatesDefineFixedLengthFieldsJTable.getSelectedColumn();
                updateTableAction(selectedColumn);
                findDuplicatesDefineFixedLengthFieldsJTable.clearSelection();
                findDuplicatesDefineFixedLengthFieldsJTable.repaint();
                } // end else
            } //end if
        } //end add SelectionListenerAction

    private void updateTableAction(int selectedColumn)
        {
        // Callers pass 0-based model indexes, while the text field holds 1-based positions.
        selectedColumn = selectedColumn + 1;
        if (selectedColumn == 1)
            {
                    // The first column always starts a field, so beep and ignore it.
                    BossCatBeep.beep();
                    return;
            }
        // Checking for ",N," and a leading "N," matches whole numbers only, so 4 is not found
        // inside "1,14,".
        if (columnsStartAtNonEditableTextField.getText().indexOf("," + selectedColumn + ",") < 0 &&
            !columnsStartAtNonEditableTextField.getText().startsWith(selectedColumn + ","))
            {
            String string = columnsStartAtNonEditableTextField.getText().trim();
            // Makes sure the text ends with a comma before "N," is appended, so numbers never run
            // together.
            if (string.equals("") || string.endsWith(","))
                ;
            else
                {
                string += ",";
                }
            columnsStartAtNonEditableTextField.setText(string + selectedColumn + ",");
                // Adding a start: "1,10," with index 13 gives N = 14 and "1,10,14,", and flag 13
                // is set.
                isSelectedColumnsArray[selectedColumn - 1] = true;
            }
        else
            {
                String string = columnsStartAtNonEditableTextField.getText();
                // Removing a start: "1,10,14," with N = 10 becomes "1,14,", and its flag is
                // cleared.
                if (string.indexOf("," + selectedColumn + ",") >= 0)
                            {
                            string = BossCatStrings.replace(string, "," + selectedColumn + ",", ",");
                            }
                        else
                            {
                            if (string.startsWith(selectedColumn + ","))
                                {
                                // Drops the first number and its comma when N is at the front.
                                string = string.substring(string.indexOf(",") + 1);
                                }
                            }
                        columnsStartAtNonEditableTextField.setText(string);
                isSelectedColumnsArray[selectedColumn - 1] = false;
            }
        // Now reorder the text
        columnsStartAtNonEditableTextField.setText(reorderTextField(columnsStartAtNonEditableTextField.getText()));
        // Each start position ends in a comma, so the comma count after reordering equals the
        // field count.
        int count = BossCatStrings.count(columnsStartAtNonEditableTextField.getText(), ',');
        findDuplicatesDefineFixedLengthFieldsJTable.setSelectedColumnArray(isSelectedColumnsArray);
        columnCountLabelValue.setText("" + count);
        }

  /**
    * Get the table modelled string contents of the selected file. 
    * 
    * Split each line of the file into one character per column. <br />
    * Determine the column count and populate the column headings. <br />
    *
    * @return the cell strings of table
    */
  private String[][] stringToTableDataArray()
        {
        // At least one column is kept, so a file with no characters still gets a table.
        int maxFields = 1;
        // Reads up to 500 lines. The table gets one row per line and one column per character of
        // the longest line.
        String[] linesStringArray = BossCatReadFile.readNLinesOfFileIntoStringArray(
            fileNameTextField.getText(), 
            500);
        for (int i = 0; i < linesStringArray.length; i++)
            {    
            // maxFields starts at 1, so a file with no lines or only empty lines still gives a
            // one-column table and arrays with an element 0.
            maxFields = Math.max(maxFields, linesStringArray[i].length());
            }
        String[][] tableDataStringArray = new String[linesStringArray.length][maxFields];
        for (int i = 0; i < linesStringArray.length; i++)
            {
            for (int j = 0; j < maxFields; j++)
                {
                // Each cell holds one character; lines shorter than maxFields are padded with "".
                // Lines "abc" and "de" give rows a|b|c and d|e|"".
                if (j < maxFields - 1)
                    {
                    if (linesStringArray[i].length() > j + 1)
                        {
                        tableDataStringArray[i][j] = linesStringArray[i].substring(j, j+1);
                        }    
                    else if (linesStringArray[i].length() > j)
                        {
                        tableDataStringArray[i][j] = linesStringArray[i].substring(j);
                        }
                    else
                        {
                        tableDataStringArray[i][j] = "";
                        }    
                    }
                else
                    {
                    if (linesStringArray[i].length() > j)
                        {
                        tableDataStringArray[i][j] = linesStringArray[i].substring(j);
                        }    
                    else
                        {
                        tableDataStringArray[i][j] = "";
                        }    
                    }    
                }
            }
        // For every array built above this test holds, so column names and start flags are reset
        // to maxFields columns before the table is made from them.
        if (tableDataStringArray.length == 0 || tableDataStringArray[0] != null)
            {
            initialiseColumnNames(maxFields);
            initialiseSelectedColumns(maxFields);
            }                
        return tableDataStringArray;
        }

    /**
     * Initialise the boolean array used to determine which columns
     * are layed out for the user to select.
     */
    private void initialiseSelectedColumns( int maxColumns)
           {
           // Like all array instances variables it is automatically initialised to false.
           isSelectedColumnsArray = new boolean[maxColumns];
           Arrays.fill(isSelectedColumnsArray, false);
           // The first column is always a field start, and element 0 exists because maxFields is
           // at least 1.
           isSelectedColumnsArray[0] = true;
           classColumnCount = 1;
           columnCountLabelValue.setText("1");
           }

    private void initialiseAllSelectedColumns()
          {
          // Clears the flags in place, keeping the array and its length, and leaves only the first
          // column marked.
          Arrays.fill(isSelectedColumnsArray, false);
          isSelectedColumnsArray[0] = true;
          }

  private void initialiseColumnNames(int maxColumns)
        {
        // The null test comes first, which matters on the first call when columnNamesStringArray
        // is also null. The comparison uses the flags array from before initialiseSelectedColumns
        // replaces it.
        if (isSelectedColumnsArray == null ||
                isSelectedColumnsArray.length != columnNamesStringArray.length)
            {
            columnNamesStringArray = new String[maxColumns];
            for (int i = 0; i < columnNamesStringArray.length; i++)
                {
                columnNamesStringArray[i] = " ";
                }
            // Pushes the new names to an existing table; on the first build the table is still
            // null and takes the names through its constructor.
            if (findDuplicatesDefineFixedLengthFieldsJTable != null)
                {    
                findDuplicatesDefineFixedLengthFieldsJTable.setColumnNames(
                    columnNamesStringArray);
                }
            }
        }

    /**
     * Clear all the column start entries, leaving only the first column selected.
     */
    private void clearAction()
        {
        // Resets the text and label directly. updateTableAction(0) then targets column 1, which it
        // refuses with a beep, so the reset comes from these lines and the flag reset below.
        columnsStartAtNonEditableTextField.setText("1,");
        columnCountLabelValue.setText("1");
        updateTableAction(0);
        initialiseAllSelectedColumns();
        // The table keeps its own reference to the flags, so it is given the array again and
        // repainted to show the cleared starts.
        findDuplicatesDefineFixedLengthFieldsJTable.setSelectedColumnArray(isSelectedColumnsArray);
        findDuplicatesDefineFixedLengthFieldsJTable.repaint();
        }

    /**
     * Update the Selected column array from the text field. <br>
     */
    private void updateSelectedColumnArrayFromColumnsStartAtTextField()
        {
        // Marks the flag for each 1-based number in the text. "1,10," sets flags 0 and 9, and the
        // comma count of 2 goes to the label.
        isSelectedColumnsArray[0] = true;
        StringTokenizer stringTokeniser = new StringTokenizer(columnsStartAtNonEditableTextField.getText(), ",", false);
        while (stringTokeniser.hasMoreTokens()) 
            { 
            String token = stringTokeniser.nextToken();
            if (!token.equals(""))
                {
                isSelectedColumnsArray[Integer.parseInt(token) - 1] = true;
                classColumnCount = BossCatStrings.count(columnsStartAtNonEditableTextField.getText(), ',');
                columnCountLabelValue.setText("" + classColumnCount);
                }
            }
        }

  /**
  * Populate the north panel with the selected file name. <br>
  */
 private void populateSchemaTableOrFileNamePanel()
     {
     // northPanel1 uses FlowLayout, which ignores these GridBag constraints, so the label and
     // field are simply laid out left to right and centred.
     GridBagConstraints gridBagConstraints = new GridBagConstraints();
     gridBagConstraints.anchor = GridBagConstraints.WEST;
     gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;
     gridBagConstraints.gridx = 0;
     gridBagConstraints.gridy = 0;
     northPanel1.setBorder(BorderFactory.createTitledBorder(
         new TitledBorder(""),
         SELECTED_FILE_NAME,
         TitledBorder.LEFT,
         TitledBorder.TOP,
         dummyLabel.getFont(),
         dummyLabel.getForeground()));
     northPanel1.add(new FindDuplicatesJLabel(FILE_NAME), gridBagConstraints);
     gridBagConstraints.gridx++;
     northPanel1.add(fileNameTextField, gridBagConstraints);
     // The file name is set here once and made read-only; all later file reads take it from this
     // field.
     fileNameTextField.setText(fileName);
     fileNameTextField.setEditable(false);
     gridBagConstraints.gridy++;
     }

 private void previewSourceFile()
   {
   // Fills the Delimited preview with up to 500 lines, then collects its non-blank lines into an
   // array sized by the system's preview record setting.
   String results = BossCatReadFile.readFirstNLinesIntoString(fileNameTextField.getText().trim(), 
       500);
   centerPanelDFTextArea.setText(results);
   centerPanelDFTextArea.setCaretPosition(0);
   final String[] linesReadStringArray = 
       new String[SystemPreferences.getNumberOfRecordsToPreview()];
   int linesReadSoFar = 0;
   // Using both "\n" and "\r" as delimiters, with adjacent delimiters merged, means CRLF files
   // give no empty lines between records.
   StringTokenizer stringTokenizer = new StringTokenizer(centerPanelDFTextArea.getText(), "\n\r", false);
   while (stringTokenizer.hasMoreTokens())
   {
   String s = stringTokenizer.nextToken();
   if (s.trim().equals("") || 
       s.startsWith("COLUMN_1 "))
   {
   continue; // skip blank lines and column title lines
   }
   linesReadStringArray[linesReadSoFar++] = s;
   }
 // No usable line was found, so the empty-file message is shown and no delimiter is guessed; the
 // dialog still opens with its defaults.
 if (linesReadStringArray[0] == null)
   {
   FindDuplicatesLogger.showMessage(SelectDelimitedOrFixedLengthFieldsDialog.this,
                  "The file\n\n" + this.fileNameTextField.getText() + "\n" +
                  "\n" + 
                  "is empty.", 
                  "File Is Empty",
                  JOptionPane.INFORMATION_MESSAGE);
   return;
   }
 int filePreviewLength = 0;
 int numberOfBlankLines = 0;
 int numberOfGoodLines = 0;
 for (int i = 0; i < linesReadSoFar; i++)
   {
   if (linesReadStringArray[i] == null || linesReadStringArray[i].length() == 0)
   {
   numberOfBlankLines++;
   }
   else
   {
   filePreviewLength += linesReadStringArray[i].length() + 2; // allow for 2 cr/lf
   numberOfGoodLines++;
   }
   }
 // At least two non-empty lines are needed, since matching compares records with each other.
 if (numberOfGoodLines < 2)
{
FindDuplicatesLogger.showMessage(SelectDelimitedOrFixedLengthFieldsDialog.this,
          "The file\n\n" + this.fileNameTextField.getText() + "\n" +
          "\n" +
          "does not contain enough entries to perform any matching.", 
          "File Content Is Insufficient For Matching",
          JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
                filePreviewLength -= 2; // Reverse carriage return and line feed allowances for last line
                // determine the 'commonest' file delimiters
                PossibleFileDelimiter[] possibleFileDelimitersArray = new PossibleFileDelimiter[SupportedColumnDelimiterConstants.getSUPPORTED_COLUMN_DELIMITERS().length];
                // One counter per supported delimiter; each non-empty line adds its count of that
                // delimiter to its counter.
                for (int i = 0; i < SupportedColumnDelimiterConstants.getSUPPORTED_COLUMN_DELIMITERS().length; i++) 
                    {
                    possibleFileDelimitersArray[i] = new PossibleFileDelimiter(SupportedColumnDelimiterConstants.getSUPPORTED_COLUMN_DELIMITERS()[i]);
                    }
                for (int i = 0; i < linesReadSoFar; i++)
                    {
                    if (linesReadStringArray[i] != null && linesReadStringArray[i].length() != 0)
                        {
                        for (int j = 0; j < possibleFileDelimitersArray.length; j++)
                            {
                            possibleFileDelimitersArray[j].setInstanceCount(BossCatStrings.count(linesReadStringArray[i], possibleFileDelimitersArray[j].getPossibleFileDelimiter()));
                            }    
                        }
                    }
                char commonestDelimiter = 0;
                int instancesOfCommonDelimiter = 0;
                int delimiterCount = -1;
                // Keeps the delimiter whose commonest per-line count occurs most often. The
                // comparison is strictly greater, so on a tie the one earlier in the supported
                // list wins.
                for (int j = 0; j < possibleFileDelimitersArray.length; j++)
                    {
                    int instances = possibleFileDelimitersArray[j].getCommonestInstanceCount();
                    if (instances > instancesOfCommonDelimiter)
                        {
                        instancesOfCommonDelimiter = instances;
                        commonestDelimiter = possibleFileDelimitersArray[j].getPossibleFileDelimiter(); 
                        delimiterCount = possibleFileDelimitersArray[j].getCommonestDelimiterCount(instances);
                        }    
                    }
                // If no delimiter scored above zero, the file is treated as fixed length: the
                // delimiter is blanked, the field count set to 1, and the Fixed Length tab
                // selected.
                if (commonestDelimiter == 0)
                    {
                    fieldDelimiterEditableComboBox.getEditor().setItem("");
                    fieldCountTextField.setText("1");
                    delimitedOrFixedLengthTabbedPanel.setSelectedIndex(1);
                    }    
                else 
                    {
                    if (commonestDelimiter == '\t')
                        {    
                        // A tab is stored as the two-character text "\\t", the form that
                        // OKActionListener and expandTextByDelimiter expect.
                        fieldDelimiterEditableComboBox.getEditor().setItem("\\t");
                        }    
                    else 
                        {    
                        fieldDelimiterEditableComboBox.getEditor().setItem("" + commonestDelimiter);
                        }    
                    // The number of delimiters per line plus one is the field count: three commas
                    // per line give 4 fields.
                    fieldCountTextField.setText(Integer.toString(delimiterCount + 1));
                    // Realigns the preview with the guessed delimiter and recounts the fields from
                    // the same lines.
                    expandTextByDelimiter(fieldDelimiterEditableComboBox.getEditor().getItem().
                        toString());
                    // Selects the Delimited tab; if that tab is already selected, no change event
                    // fires and the north row stays on the delimiter controls.
                    delimitedOrFixedLengthTabbedPanel.setSelectedIndex(0);
                    }
                }

// END OF CLASS
}
