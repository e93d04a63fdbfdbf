package com.cydario.fd.ui.dialogs;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.fd.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.fd.ui.primitives.FindDuplicatesJFrame;
import com.cydario.fd.ui.primitives.FindDuplicatesTextArea;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesJMenuItem;
import com.cydario.fd.ui.primitives.textfields.FindDuplicatesTextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;

/**
 * Frame whose file preview offers a right-click menu of matching settings for the column under the
 * caret.
 */
public class FindDuplicatesUI extends FindDuplicatesJFrame
{
    /**
     * Shared by all instances. The popup handler compares it with two exact strings; any other
     * value leaves the clicked column as 1.
     */
    static String dataSourceType = "";

    /**
     * Only the first character of this field is used as the delimiter when a click is mapped to a
     * column.
     */
    final FindDuplicatesTextField fieldDelimiterTextField = new FindDuplicatesTextField ("", 2);

    private FindDuplicatesTextArea filePreviewTextArea = null;

    /**
     * Field widths in column order. In fixed-length mode their running totals decide which column
     * a click falls in.
     */
    private int [] maxWidthsIntArrays;

    /**
     * Chooses the popup: checkbox toggles when true, column definition edits from the criteria
     * text when false.
     */
    private boolean isEasyMode = true;

    /**
     * Each of these arrays is indexed by 0-based column number and must cover every column a click
     * can resolve to.
     */
    private FindDuplicatesCheckBox [] easyModeColumnMatchCheckBoxArrays;
    private FindDuplicatesCheckBox [] easyModeIgnoreCaseCheckBoxArrays;
    private FindDuplicatesCheckBox [] easyModeIgnoreWhiteSpaceCheckBoxArrays;
    private FindDuplicatesCheckBox [] easyModeIgnoreNonAlphaNumericsCheckBoxArrays;
    private FindDuplicatesCheckBox [] easyModeIgnoreNonAlphasCheckBoxArrays;
    private FindDuplicatesCheckBox [] easyModeIgnoreNonNumericsCheckBoxArrays;
    private FindDuplicatesCheckBox [] easyModeIgnoreVowelsCheckBoxArrays;
    private FindDuplicatesCheckBox [] easyModeIgnoreConsonantsCheckBoxArrays;

    /**
     * Toggles one column's Match checkbox. The column index is fixed when the menu is built.
     */
    private class FindDuplicatesSwitchOnOffMatchPopupMenuItemListener implements ActionListener
    {
        private final int columnNo;

        public FindDuplicatesSwitchOnOffMatchPopupMenuItemListener (int columnNo) {this.columnNo = columnNo;}
        /**
         * Inverts the checkbox as it is when the item is chosen, not as it was when the label was
         * picked. The two agree unless the box changes while the menu is open.
         */
        public void actionPerformed (ActionEvent actionEvent){easyModeColumnMatchCheckBoxArrays[this.columnNo].setSelected (easyModeColumnMatchCheckBoxArrays[this.columnNo].isSelected()? false: true);}
    }

    /**
     * Same toggle as the Match listener, applied to the column's ignore-case checkbox.
     */
    private class FindDuplicatesSwitchOnOffIgnoreCasePopupMenuItemListener implements ActionListener
    {
        private final int columnNo;

        public FindDuplicatesSwitchOnOffIgnoreCasePopupMenuItemListener (int columnNo) {this.columnNo = columnNo;}
        public void actionPerformed (ActionEvent actionEvent){easyModeIgnoreCaseCheckBoxArrays[this.columnNo].setSelected (easyModeIgnoreCaseCheckBoxArrays[this.columnNo].isSelected()? false: true);}
    }

    /**
     * Same toggle as the Match listener, applied to the column's ignore-white-space checkbox.
     */
    private class FindDuplicatesSwitchOnOffIgnoreWhiteSpacePopupMenuItemListener implements ActionListener
    {
        private final int columnNo;

        public FindDuplicatesSwitchOnOffIgnoreWhiteSpacePopupMenuItemListener (int columnNo) {this.columnNo = columnNo;}
        public void actionPerformed (ActionEvent actionEvent){easyModeIgnoreWhiteSpaceCheckBoxArrays[this.columnNo].setSelected (easyModeIgnoreWhiteSpaceCheckBoxArrays[this.columnNo].isSelected()? false: true);}
    }

    /**
     * Same toggle as the Match listener, applied to the column's ignore-non-alphanumerics
     * checkbox.
     */
    private class FindDuplicatesSwitchOnOffIgnoreNonAlphaNumericCharactersPopupMenuItemListener implements ActionListener
    {
        private final int columnNo;

        public FindDuplicatesSwitchOnOffIgnoreNonAlphaNumericCharactersPopupMenuItemListener (int columnNo) {this.columnNo = columnNo;}
        public void actionPerformed (ActionEvent actionEvent){easyModeIgnoreNonAlphaNumericsCheckBoxArrays[this.columnNo].setSelected (easyModeIgnoreNonAlphaNumericsCheckBoxArrays[this.columnNo].isSelected()? false: true);}
    }

    /**
     * Same toggle as the Match listener, applied to the column's ignore-non-alphas checkbox.
     */
    private class FindDuplicatesSwitchOnOffIgnoreNonAlphaCharactersPopupMenuItemListener implements ActionListener
    {
        private final int columnNo;

        public FindDuplicatesSwitchOnOffIgnoreNonAlphaCharactersPopupMenuItemListener (int columnNo) {this.columnNo = columnNo;}
        public void actionPerformed (ActionEvent actionEvent){easyModeIgnoreNonAlphasCheckBoxArrays[this.columnNo].setSelected (easyModeIgnoreNonAlphasCheckBoxArrays[this.columnNo].isSelected()? false: true);}
    }

    /**
     * Turns a popup click in the file preview into a column number, then shows a menu of settings
     * for that column.
     */
    private static final class FilePreviewTextAreaMouseAdapter extends MouseAdapter
    {
        /**
         * Must be set before the adapter receives events. The class is static and has no other
         * link to the frame, and every step of the handler reads through this field.
         */
        FindDuplicatesUI findDuplicatesUI;

        public void mouseReleased (java.awt.event.MouseEvent mouseEvent)
        {
            // Only a release that the platform reports as a popup trigger opens the menu; other
            // releases do nothing.
            if (mouseEvent.isPopupTrigger() == true) {
                String text = findDuplicatesUI.filePreviewTextArea.getText();
                // The column is taken from the caret, not from the mouse coordinates, so it
                // reflects where the caret sits when the button is released.
                int caretPosition =  findDuplicatesUI.filePreviewTextArea.getCaretPosition();
                // Kept because caretPosition is walked backwards below, and the caret is restored
                // to this value after the scroll.
                int originalCaretPosition = caretPosition;
                // Column numbers are 1-based until the decrement below. A data source type
                // matching neither string leaves column 1.
                int columnNo = 1;
                if (dataSourceType.equals ("Text File With Delimited Fields") == true) {
                    // count delimiters between the caret and the start of its line
                    while (caretPosition >= 0 && text.length() > caretPosition && text.charAt (caretPosition) != '\n') {
                        // Only the first character of the delimiter field is compared, so the
                        // field must hold at least one character or charAt throws. The scan starts
                        // at the character right of the caret, so a caret placed just before a
                        // delimiter counts that delimiter too.
                        if (text.charAt (caretPosition) == findDuplicatesUI.fieldDelimiterTextField.getText().charAt (0)) {columnNo++;}
                        caretPosition--;
                    }
                }
                else if (dataSourceType.equals ("Text File With Fixed Length Fields") == true) {
                    // Walks back to the newline that ends the previous line. On the first line it
                    // walks to -1 instead.
                    while (caretPosition >= 0 && text.length() > caretPosition && text.charAt (caretPosition) != '\n') {caretPosition--;}
                    // Clamps the -1 left by a first-line walk, so the offset is measured from the
                    // start of the text.
                    if (caretPosition < 0 ) {caretPosition = 0;}
                    // Steps past the newline so the offset counts from the line's first character,
                    // not from the newline before it.
                    if (caretPosition < text.length() && text.charAt (caretPosition) == '\n') {caretPosition++;}
                    // singleColumnsTravelled is the caret's offset within its line. Each running
                    // width total the offset reaches adds one column. With widths {3, 5, 4},
                    // offset 6 passes the total 3 but not 8, giving column 2; offset 8 gives
                    // column 3.
                    int singleColumnsTravelled = originalCaretPosition - caretPosition;
                    columnNo = 1;
                    int totalWidthsSoFar = 0;
                    // Widths are summed in column order, so maxWidthsIntArrays must hold one width
                    // per column, first column first. An offset at or past the sum of all widths
                    // counts as one column beyond the last.
                    for (int i = 0; i < findDuplicatesUI.maxWidthsIntArrays.length; i++) {
                        totalWidthsSoFar += findDuplicatesUI.maxWidthsIntArrays[i];
                        if (singleColumnsTravelled >= totalWidthsSoFar) {columnNo++;}
                    }
                }

                // The scroll takes the 1-based number, so it runs before the decrement. The caret
                // is then set back to the clicked position.
                scrollColumnDefinitionsToFirstInstanceOfColumnN (columnNo);
                findDuplicatesUI.filePreviewTextArea.setCaretPosition (originalCaretPosition);
                // From here columnNo is 0-based for indexing the easy-mode arrays. The COLUMN_
                // names below add 1 back, so index 2 builds the name COLUMN_3.
                columnNo--;

                // A new menu is built on every popup click, so each label matches the settings at
                // that moment.
                JPopupMenu popupMenu = new JPopupMenu();
                if (findDuplicatesUI.isEasyMode == false) {
                    // Advanced mode builds the menu from the criteria text, split into lines.
                    String criteria = findDuplicatesUI.getColumnConversionAndMatchingCriteriaTextArea().getText();
                    String [] linesArray = BossCatStrings.getAllFields (criteria, "\n\r");
                    boolean isColumnDefinitionPresent = false;
                    for (int i = 0; i < linesArray.length; i++) {
                        // A definition line must begin with the column's alias followed by a
                        // space. The space keeps an alias such as COLUMN_1 from matching a line
                        // for COLUMN_12.
                        if (linesArray[i].startsWith (String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat (" ")) == true) {
                            isColumnDefinitionPresent = true;
                            // Offered unless the line already contains both " NC()" and " =()";
                            // either one alone still offers it.
                            if (linesArray[i].indexOf (" NC()") < 0 || linesArray[i].indexOf (" =()") < 0) {
                                // Separators go only between items, never before the first, so
                                // each conditional item checks for earlier items first.
                                if (popupMenu.getComponentCount() > 0) {popupMenu.addSeparator();}
                                FindDuplicatesJMenuItem findDuplicatesSetToNCEqualsPopupMenuItem = new FindDuplicatesJMenuItem ("Set Column Definition To :    ".concat (String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    =()")));
                                popupMenu.add (findDuplicatesSetToNCEqualsPopupMenuItem);
                                findDuplicatesSetToNCEqualsPopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSetColumnDefinitionToSettingPopupMenuItemListener (linesArray[i], String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    =()")));
                            }
                            if (linesArray[i].indexOf (" CASE_UPPER()") < 0) {
                                if (popupMenu.getComponentCount() > 0) {popupMenu.addSeparator();}
                                FindDuplicatesJMenuItem findDuplicatesSetToNCEqualsPopupMenuItem = new FindDuplicatesJMenuItem ("Set Column Definition To :    ".concat (String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    CASE_UPPER()  =()")));
                                popupMenu.add (findDuplicatesSetToNCEqualsPopupMenuItem);
                                findDuplicatesSetToNCEqualsPopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSetColumnDefinitionToSettingPopupMenuItemListener (linesArray[i], String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    CASE_UPPER()  =()")));
                            }
                            if (linesArray[i].indexOf (" RM_WSPACE()") < 0) {
                                if (popupMenu.getComponentCount() > 0) {popupMenu.addSeparator();}
                                FindDuplicatesJMenuItem findDuplicatesSetToNCEqualsPopupMenuItem = new FindDuplicatesJMenuItem ("Set Column Definition To :    ".concat (String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    RM_WSPACE()  =()")));
                                popupMenu.add (findDuplicatesSetToNCEqualsPopupMenuItem);
                                findDuplicatesSetToNCEqualsPopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSetColumnDefinitionToSettingPopupMenuItemListener (linesArray[i], String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    RM_WSPACE()  =()")));
                            }
                            if (linesArray[i].indexOf (" RM_PUNCT()") < 0) {
                                if (popupMenu.getComponentCount() > 0) {popupMenu.addSeparator();}
                                FindDuplicatesJMenuItem findDuplicatesSetToNCEqualsPopupMenuItem = new FindDuplicatesJMenuItem ("Set Column Definition To :    ".concat (String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    RM_PUNCT()  =()")));
                                popupMenu.add (findDuplicatesSetToNCEqualsPopupMenuItem);
                                findDuplicatesSetToNCEqualsPopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSetColumnDefinitionToSettingPopupMenuItemListener (linesArray[i], String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    RM_PUNCT()  =()")));
                            }
                            // Same rule as the =() item: hidden only when the line has both "
                            // NC()" and " DAMERAU(1)".
                            if (linesArray[i].indexOf (" NC()") < 0 || linesArray[i].indexOf (" DAMERAU(1)") < 0) {
                                if (popupMenu.getComponentCount() > 0) {popupMenu.addSeparator();}
                                FindDuplicatesJMenuItem findDuplicatesSetToNCEqualsPopupMenuItem = new FindDuplicatesJMenuItem ("Set Column Definition To :    ".concat (String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    DAMERAU(1)")));
                                popupMenu.add (findDuplicatesSetToNCEqualsPopupMenuItem);
                                findDuplicatesSetToNCEqualsPopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSetColumnDefinitionToSettingPopupMenuItemListener (linesArray[i], String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    DAMERAU(1)")));
                            }
                            // The three combined settings and the removal item are always offered
                            // for an existing definition, so the menu is never empty here.
                            if (popupMenu.getComponentCount() > 0) {popupMenu.addSeparator();}
                            FindDuplicatesJMenuItem findDuplicatesSetToNewSetting1PopupMenuItem = new FindDuplicatesJMenuItem ("Set Column Definition To :    ".concat (String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    CASE_UPPER()  RM_WSPACE()  =()")));
                            popupMenu.add (findDuplicatesSetToNewSetting1PopupMenuItem);
                            findDuplicatesSetToNewSetting1PopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSetColumnDefinitionToSettingPopupMenuItemListener (linesArray[i], String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    CASE_UPPER()  RM_WSPACE()  =()")));
                            popupMenu.addSeparator();
                            FindDuplicatesJMenuItem findDuplicatesSetToNewSetting2PopupMenuItem = new FindDuplicatesJMenuItem ("Set Column Definition To :    ".concat (String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    CASE_UPPER()  RM_WSPACE()  RM_PUNCT()  =()")));
                            popupMenu.add (findDuplicatesSetToNewSetting2PopupMenuItem);
                            findDuplicatesSetToNewSetting2PopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSetColumnDefinitionToSettingPopupMenuItemListener (linesArray[i], String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    CASE_UPPER()  RM_WSPACE()  RM_PUNCT()  =()")));
                            popupMenu.addSeparator();
                            FindDuplicatesJMenuItem findDuplicatesSetToNewSetting3PopupMenuItem = new FindDuplicatesJMenuItem ("Set Column Definition To :    ".concat (String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    CASE_UPPER()  RM_WSPACE()  RM_PUNCT()  DAMERAU(1)")));
                            popupMenu.add (findDuplicatesSetToNewSetting3PopupMenuItem);
                            findDuplicatesSetToNewSetting3PopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSetColumnDefinitionToSettingPopupMenuItemListener (linesArray[i], String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    CASE_UPPER()  RM_WSPACE()  RM_PUNCT()  DAMERAU(1)")));
                            popupMenu.addSeparator();
                            FindDuplicatesJMenuItem findDuplicatesSetToNewSetting4PopupMenuItem = new FindDuplicatesJMenuItem ("Remove This Column Definition");
                            popupMenu.add (findDuplicatesSetToNewSetting4PopupMenuItem);
                            // The removal item passes an empty replacement for the matched line.
                            findDuplicatesSetToNewSetting4PopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSetColumnDefinitionToSettingPopupMenuItemListener (linesArray[i], ""));
                            // Only the first line defining this column gets a menu; later lines
                            // for the same column are ignored.
                            break;
                        }
                    }
                    // With no definition for the column, only Add items are offered. Their
                    // listener takes the 1-based column number rather than a line to replace.
                    if (isColumnDefinitionPresent == false) {
                        FindDuplicatesJMenuItem findDuplicatesSetToNewSetting1PopupMenuItem = new FindDuplicatesJMenuItem ("Add Column Definition :    ".concat (String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    =()")));
                        popupMenu.add (findDuplicatesSetToNewSetting1PopupMenuItem);
                        findDuplicatesSetToNewSetting1PopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesAddColumnDefinitionToSettingPopupMenuItemListener (columnNo + 1, String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    =()")));
                        popupMenu.addSeparator();
                        FindDuplicatesJMenuItem findDuplicatesSetToNewSetting2PopupMenuItem = new FindDuplicatesJMenuItem ("Add Column Definition :    ".concat (String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    CASE_UPPER()  =()")));
                        popupMenu.add (findDuplicatesSetToNewSetting2PopupMenuItem);
                        findDuplicatesSetToNewSetting2PopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesAddColumnDefinitionToSettingPopupMenuItemListener (columnNo + 1, String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    CASE_UPPER()  =()")));
                        popupMenu.addSeparator();
                        FindDuplicatesJMenuItem findDuplicatesSetToNewSetting3PopupMenuItem = new FindDuplicatesJMenuItem ("Add Column Definition :    ".concat (String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    RM_WSPACE()  =()")));
                        popupMenu.add (findDuplicatesSetToNewSetting3PopupMenuItem);
                        findDuplicatesSetToNewSetting3PopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesAddColumnDefinitionToSettingPopupMenuItemListener (columnNo + 1, String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    RM_WSPACE()  =()")));
                        popupMenu.addSeparator();
                        FindDuplicatesJMenuItem findDuplicatesSetToNewSetting4PopupMenuItem = new FindDuplicatesJMenuItem ("Add Column Definition :    ".concat (String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    RM_PUNCT()  =()")));
                        popupMenu.add (findDuplicatesSetToNewSetting4PopupMenuItem);
                        findDuplicatesSetToNewSetting4PopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesAddColumnDefinitionToSettingPopupMenuItemListener (columnNo + 1, String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    RM_PUNCT()  =()")));
                        popupMenu.addSeparator();
                        FindDuplicatesJMenuItem findDuplicatesSetToNewSetting5PopupMenuItem = new FindDuplicatesJMenuItem ("Add Column Definition :    ".concat (String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    DAMERAU(1)")));
                        popupMenu.add (findDuplicatesSetToNewSetting5PopupMenuItem);
                        findDuplicatesSetToNewSetting5PopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesAddColumnDefinitionToSettingPopupMenuItemListener (columnNo + 1, String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    DAMERAU(1)")));
                        popupMenu.addSeparator();
                        FindDuplicatesJMenuItem findDuplicatesSetToNewSetting6PopupMenuItem = new FindDuplicatesJMenuItem ("Add Column Definition :    ".concat (String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    CASE_UPPER()  RM_WSPACE()  =()")));
                        popupMenu.add (findDuplicatesSetToNewSetting6PopupMenuItem);
                        findDuplicatesSetToNewSetting6PopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesAddColumnDefinitionToSettingPopupMenuItemListener (columnNo + 1, String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    CASE_UPPER()  RM_WSPACE()  =()")));
                        popupMenu.addSeparator();
                        FindDuplicatesJMenuItem findDuplicatesSetToNewSetting7PopupMenuItem = new FindDuplicatesJMenuItem ("Add Column Definition :    ".concat (String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    CASE_UPPER()  RM_WSPACE()  RM_PUNCT()  =()")));
                        popupMenu.add (findDuplicatesSetToNewSetting7PopupMenuItem);
                        findDuplicatesSetToNewSetting7PopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesAddColumnDefinitionToSettingPopupMenuItemListener (columnNo + 1, String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    CASE_UPPER()  RM_WSPACE()  RM_PUNCT()  =()")));
                        popupMenu.addSeparator();
                        FindDuplicatesJMenuItem findDuplicatesSetToNewSetting8PopupMenuItem = new FindDuplicatesJMenuItem ("Add Column Definition :    ".concat (String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    CASE_UPPER()  RM_WSPACE()  RM_PUNCT()  DAMERAU(1)")));
                        popupMenu.add (findDuplicatesSetToNewSetting8PopupMenuItem);
                        findDuplicatesSetToNewSetting8PopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesAddColumnDefinitionToSettingPopupMenuItemListener (columnNo + 1, String.valueOf (findDuplicatesUI.getAliasForColumnNName ("COLUMN_".concat (Integer.toString (columnNo + 1)))).concat ("    CASE_UPPER()  RM_WSPACE()  RM_PUNCT()  DAMERAU(1)")));
                    }
                }
                else {
                    // Easy mode. Each section shows a Switch Off or a Switch On item, depending on
                    // the checkbox state when the menu is built.
                    if (findDuplicatesUI.easyModeColumnMatchCheckBoxArrays[columnNo].isSelected() == true) {
                        FindDuplicatesJMenuItem findDuplicatesSwitchOffMatchPopupMenuItem = new FindDuplicatesJMenuItem ("Switch Off 'Match' On This Column");
                        popupMenu.add (findDuplicatesSwitchOffMatchPopupMenuItem);
                        findDuplicatesSwitchOffMatchPopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSwitchOnOffMatchPopupMenuItemListener (columnNo));
                    }
                    else {
                        FindDuplicatesJMenuItem findDuplicatesSwitchOnMatchPopupMenuItem = new FindDuplicatesJMenuItem ("Switch On 'Match' On This Column");
                        popupMenu.add (findDuplicatesSwitchOnMatchPopupMenuItem);
                        findDuplicatesSwitchOnMatchPopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSwitchOnOffMatchPopupMenuItemListener (columnNo));
                    }
                    popupMenu.addSeparator();
                    if (findDuplicatesUI.easyModeIgnoreCaseCheckBoxArrays[columnNo].isSelected() == true) {
                        FindDuplicatesJMenuItem findDuplicatesSwitchOffIgnoreCasePopupMenuItem = new FindDuplicatesJMenuItem ("Switch Off Ignore Case Setting On This Column");
                        popupMenu.add (findDuplicatesSwitchOffIgnoreCasePopupMenuItem);
                        findDuplicatesSwitchOffIgnoreCasePopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSwitchOnOffIgnoreCasePopupMenuItemListener (columnNo));
                    }
                    else {
                        FindDuplicatesJMenuItem findDuplicatesSwitchOnIgnoreCasePopupMenuItem = new FindDuplicatesJMenuItem ("Ignore Case When Matching On This Column");
                        popupMenu.add (findDuplicatesSwitchOnIgnoreCasePopupMenuItem);
                        findDuplicatesSwitchOnIgnoreCasePopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSwitchOnOffIgnoreCasePopupMenuItemListener (columnNo));
                    }
                    popupMenu.addSeparator();
                    if (findDuplicatesUI.easyModeIgnoreWhiteSpaceCheckBoxArrays[columnNo].isSelected() == true) {
                        FindDuplicatesJMenuItem findDuplicatesSwitchOffIgnoreWhiteSpacePopupMenuItem = new FindDuplicatesJMenuItem ("Switch Off Ignore White Space Setting On This Column");
                        popupMenu.add (findDuplicatesSwitchOffIgnoreWhiteSpacePopupMenuItem);
                        findDuplicatesSwitchOffIgnoreWhiteSpacePopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSwitchOnOffIgnoreWhiteSpacePopupMenuItemListener (columnNo));
                    }
                    else {
                        FindDuplicatesJMenuItem findDuplicatesSwitchOnIgnoreWhiteSpacePopupMenuItem = new FindDuplicatesJMenuItem ("Ignore White Space When Matching On This Column");
                        popupMenu.add (findDuplicatesSwitchOnIgnoreWhiteSpacePopupMenuItem);
                        findDuplicatesSwitchOnIgnoreWhiteSpacePopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSwitchOnOffIgnoreWhiteSpacePopupMenuItemListener (columnNo));
                    }
                    popupMenu.addSeparator();
                    if (findDuplicatesUI.easyModeIgnoreNonAlphaNumericsCheckBoxArrays[columnNo].isSelected() == true) {
                        FindDuplicatesJMenuItem findDuplicatesSwitchOffIgnoreNonAlphaNumericCharactersPopupMenuItem = new FindDuplicatesJMenuItem ("Switch Off Ignore Non Alpha Numeric Characters Setting On This Column");
                        popupMenu.add (findDuplicatesSwitchOffIgnoreNonAlphaNumericCharactersPopupMenuItem);
                        findDuplicatesSwitchOffIgnoreNonAlphaNumericCharactersPopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSwitchOnOffIgnoreNonAlphaNumericCharactersPopupMenuItemListener (columnNo));
                    }
                    else {
                        FindDuplicatesJMenuItem findDuplicatesSwitchOnIgnoreNonAlphaNumericCharactersPopupMenuItem = new FindDuplicatesJMenuItem ("Ignore Non Alpha Numeric Characters When Matching On This Column");
                        popupMenu.add (findDuplicatesSwitchOnIgnoreNonAlphaNumericCharactersPopupMenuItem);
                        findDuplicatesSwitchOnIgnoreNonAlphaNumericCharactersPopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSwitchOnOffIgnoreNonAlphaNumericCharactersPopupMenuItemListener (columnNo));
                    }
                    popupMenu.addSeparator();
                    if (findDuplicatesUI.easyModeIgnoreNonAlphasCheckBoxArrays[columnNo].isSelected() == true) {
                        FindDuplicatesJMenuItem findDuplicatesSwitchOffIgnoreNonAlphaCharactersPopupMenuItem = new FindDuplicatesJMenuItem ("Switch Off Ignore Non Alpha Characters Setting On This Column");
                        popupMenu.add (findDuplicatesSwitchOffIgnoreNonAlphaCharactersPopupMenuItem);
                        findDuplicatesSwitchOffIgnoreNonAlphaCharactersPopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSwitchOnOffIgnoreNonAlphaCharactersPopupMenuItemListener (columnNo));
                    }
                    else {
                        FindDuplicatesJMenuItem findDuplicatesSwitchOnIgnoreNonAlphaCharactersPopupMenuItem = new FindDuplicatesJMenuItem ("Ignore Non Alpha Characters When Matching On This Column");
                        popupMenu.add (findDuplicatesSwitchOnIgnoreNonAlphaCharactersPopupMenuItem);
                        findDuplicatesSwitchOnIgnoreNonAlphaCharactersPopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSwitchOnOffIgnoreNonAlphaCharactersPopupMenuItemListener (columnNo));
                    }
                    popupMenu.addSeparator();
                    if (findDuplicatesUI.easyModeIgnoreNonNumericsCheckBoxArrays[columnNo].isSelected() == true) {
                        FindDuplicatesJMenuItem findDuplicatesSwitchOffIgnoreNonNumericCharactersPopupMenuItem = new FindDuplicatesJMenuItem ("Switch Off Ignore Non Numeric Characters Setting On This Column");
                        popupMenu.add (findDuplicatesSwitchOffIgnoreNonNumericCharactersPopupMenuItem);
                        findDuplicatesSwitchOffIgnoreNonNumericCharactersPopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSwitchOnOffIgnoreNonNumericCharactersPopupMenuItemListener (columnNo));
                    }
                    else {
                        FindDuplicatesJMenuItem findDuplicatesSwitchOnIgnoreNonNumericCharactersPopupMenuItem = new FindDuplicatesJMenuItem ("Ignore Non Numeric Characters When Matching On This Column");
                        popupMenu.add (findDuplicatesSwitchOnIgnoreNonNumericCharactersPopupMenuItem);
                        findDuplicatesSwitchOnIgnoreNonNumericCharactersPopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSwitchOnOffIgnoreNonNumericCharactersPopupMenuItemListener (columnNo));
                    }
                    popupMenu.addSeparator();
                    if (findDuplicatesUI.easyModeIgnoreVowelsCheckBoxArrays[columnNo].isSelected() == true) {
                        FindDuplicatesJMenuItem findDuplicatesSwitchOffIgnoreVowelCharactersPopupMenuItem = new FindDuplicatesJMenuItem ("Switch Off Ignore Vowels Setting On This Column");
                        popupMenu.add (findDuplicatesSwitchOffIgnoreVowelCharactersPopupMenuItem);
                        findDuplicatesSwitchOffIgnoreVowelCharactersPopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSwitchOnOffIgnoreVowelCharactersPopupMenuItemListener (columnNo));
                    }
                    else {
                        FindDuplicatesJMenuItem findDuplicatesSwitchOnIgnoreVowelCharactersPopupMenuItem = new FindDuplicatesJMenuItem ("Ignore Vowels When Matching On This Column");
                        popupMenu.add (findDuplicatesSwitchOnIgnoreVowelCharactersPopupMenuItem);
                        findDuplicatesSwitchOnIgnoreVowelCharactersPopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSwitchOnOffIgnoreVowelCharactersPopupMenuItemListener (columnNo));
                    }
                    popupMenu.addSeparator();
                    if (findDuplicatesUI.easyModeIgnoreConsonantsCheckBoxArrays[columnNo].isSelected() == true) {
                        FindDuplicatesJMenuItem findDuplicatesSwitchOffIgnoreConsonantCharactersPopupMenuItem = new FindDuplicatesJMenuItem ("Switch Off Ignore Consonants Setting On This Column");
                        popupMenu.add (findDuplicatesSwitchOffIgnoreConsonantCharactersPopupMenuItem);
                        findDuplicatesSwitchOffIgnoreConsonantCharactersPopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSwitchOnOffIgnoreConsonantCharactersPopupMenuItemListener (columnNo));
                    }
                    else {
                        FindDuplicatesJMenuItem findDuplicatesSwitchOnIgnoreConsonantCharactersPopupMenuItem = new FindDuplicatesJMenuItem ("Ignore Consonants When Matching On This Column");
                        popupMenu.add (findDuplicatesSwitchOnIgnoreConsonantCharactersPopupMenuItem);
                        findDuplicatesSwitchOnIgnoreConsonantCharactersPopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSwitchOnOffIgnoreConsonantCharactersPopupMenuItemListener (columnNo));
                    }
                    // Switch On All Settings is offered when any checkbox in this list is off.
                    if (findDuplicatesUI.easyModeColumnMatchCheckBoxArrays[columnNo].isSelected() == false
                        || findDuplicatesUI.easyModeIgnoreCaseCheckBoxArrays[columnNo].isSelected() == false
                        || findDuplicatesUI.easyModeIgnoreWhiteSpaceCheckBoxArrays[columnNo].isSelected() == false
                        || findDuplicatesUI.easyModeIgnoreNonAlphaNumericsCheckBoxArrays[columnNo].isSelected() == false
                        || findDuplicatesUI.easyModeIgnoreNonAlphasCheckBoxArrays[columnNo].isSelected() == false
                        || findDuplicatesUI.easyModeIgnoreVowelsCheckBoxArrays[columnNo].isSelected() == false
                        || findDuplicatesUI.easyModeIgnoreConsonantsCheckBoxArrays[columnNo].isSelected() == false) {
                        popupMenu.addSeparator();
                        FindDuplicatesJMenuItem findDuplicatesSwitchOnAllColumnSettingsPopupMenuItem = new FindDuplicatesJMenuItem ("Switch On All Settings On This Column");
                        popupMenu.add (findDuplicatesSwitchOnAllColumnSettingsPopupMenuItem);
                        findDuplicatesSwitchOnAllColumnSettingsPopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSwitchOnAllSettingsForColumnPopupMenuItemListener (columnNo));
                    }
                    // Switch Off All Settings is offered when any checkbox is on, so a partly set
                    // column shows both items.
                    if (findDuplicatesUI.easyModeColumnMatchCheckBoxArrays[columnNo].isSelected() == true
                        || findDuplicatesUI.easyModeIgnoreCaseCheckBoxArrays[columnNo].isSelected() == true
                        || findDuplicatesUI.easyModeIgnoreWhiteSpaceCheckBoxArrays[columnNo].isSelected() == true
                        || findDuplicatesUI.easyModeIgnoreNonAlphaNumericsCheckBoxArrays[columnNo].isSelected() == true
                        || findDuplicatesUI.easyModeIgnoreNonAlphasCheckBoxArrays[columnNo].isSelected() == true
                        || findDuplicatesUI.easyModeIgnoreNonNumericsCheckBoxArrays[columnNo].isSelected() == true
                        || findDuplicatesUI.easyModeIgnoreVowelsCheckBoxArrays[columnNo].isSelected() == true
                        || findDuplicatesUI.easyModeIgnoreConsonantsCheckBoxArrays[columnNo].isSelected() == true) {
                        popupMenu.addSeparator();
                        FindDuplicatesJMenuItem findDuplicatesSwitchOffAllColumnSettingsPopupMenuItem = new FindDuplicatesJMenuItem ("Switch Off All Settings On This Column");
                        popupMenu.add (findDuplicatesSwitchOffAllColumnSettingsPopupMenuItem);
                        findDuplicatesSwitchOffAllColumnSettingsPopupMenuItem.addActionListener (findDuplicatesUI.new FindDuplicatesSwitchOffAllSettingsForColumnPopupMenuItemListener (columnNo));
                    }

                }
                // Nothing is shown when no item was added.
                if (popupMenu.getComponentCount() < 1) {return;}
                // The adapter must be attached to a JComponent, or this cast throws.
                JComponent component = (JComponent) mouseEvent.getSource();
                popupMenu.show (component, mouseEvent.getX(), mouseEvent.getY());
            }
        }
    }

}
