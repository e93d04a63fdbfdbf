package com.cydario.fd.ui.dialogs;

import com.cydario.bosscat.BossCatStrings;
import com.cydario.fd.functions.FindDuplicatesLogger;
import com.cydario.fd.ui.primitives.FindDuplicatesJFrame;
import com.cydario.fd.ui.primitives.FindDuplicatesTextArea;
import com.cydario.fd.ui.primitives.jlists.FindDuplicatesColumnConversionFunctionsJList;
import com.cydario.fd.ui.primitives.jlists.FindDuplicatesColumnMatchingFunctionsJList;
import com.cydario.fd.ui.primitives.jlists.FindDuplicatesColumnTitlesJList;
import com.cydario.fd.ui.primitives.jlists.FindDuplicatesRecordMatchingFunctionsJList;
import com.cydario.fd.ui.primitives.textfields.FindDuplicatesTextField;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JOptionPane;

/**
 * Find Duplicates frame. Double-clicks on the four lists insert text at the stored caret of the
 * Column Conversion And Matching Criteria area, and clicks in the file preview pick a column's
 * definitions.
 */
public class FindDuplicatesUI extends FindDuplicatesJFrame {

   //dataSourceType holds the kind of source data, e.g. 'Text File With Delimited Fields' or 'Text File With Fixed Length Fields'
   static String dataSourceType = "";

   //caret position within the column conversion and matching criteria text area
   private int columnConversionTextAreaCaretPosition = 0;

   //JList controls of Column Names, Column Matching Functions, Record Matching Functions and Column Conversion Functions
   private final FindDuplicatesColumnTitlesJList columnNamesJList;
   private final FindDuplicatesColumnMatchingFunctionsJList    columnMatchingFunctionsJList;
   private final FindDuplicatesRecordMatchingFunctionsJList recordMatchingFunctionsJList;
   private final FindDuplicatesColumnConversionFunctionsJList columnConversionFunctionsJList;

   //field delimiter of a delimited text file; the text "\t" stands for a tab
   final FindDuplicatesTextField fieldDelimiterTextField = new FindDuplicatesTextField("", 2);

   //preview of the source text file
   private FindDuplicatesTextArea filePreviewTextArea = null;

   //maximum width of each field, used to map a click in a fixed length file preview to a column
   private int[] maxWidthsIntArrays;

   //columnConversionTextAreaSelectionStart and columnConversionTextAreaSelectionEnd mark the highlighted text that is removed before a double-clicked item is inserted
   private int columnConversionTextAreaSelectionStart, columnConversionTextAreaSelectionEnd;

   /**
    * The static nested adapters hold an explicit owner so they can reach the frame's private
    * fields and its stored caret and selection.
    */
   private static final class ColumnNamesJListMouseAdapter extends MouseAdapter {
      final FindDuplicatesUI owner;
      private ColumnNamesJListMouseAdapter(FindDuplicatesUI dialog) { owner = dialog; }
      
      /**
       * Acts only on a double click. The checks run in order: start of line, then not a comment
       * line, then a blank line. The first check that fails shows its message and returns focus to
       * the criteria area, and the text is left unchanged.
       */
      public void mouseClicked(MouseEvent mouseEvent) {
         //inserting a Column Name is only possible when the caret position is at the beginning of a blank line
         if (mouseEvent.getClickCount() == 2) {
            //only proceed if isCaretPositionAtBeginningOfLine method confirms that the caret is in the expected position...
            if (!owner.isCaretPositionAtBeginningOfLine(owner.getColumnConversionAndMatchingCriteriaTextArea().getText(), owner.columnConversionTextAreaCaretPosition)) {
               FindDuplicatesLogger.showMessage(owner, "This operation can only be performed when the cursor within the\n'Column Conversion And Matching Criteria' area is at the beginning\nof a line.", "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
               owner.getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
            } else if (owner.isCaretPositionOnACommentLine(owner.getColumnConversionAndMatchingCriteriaTextArea().getText(), owner.columnConversionTextAreaCaretPosition)) {
               FindDuplicatesLogger.showMessage(owner, "This operation cannot be performed when the cursor is on a comment line.", "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
               owner.getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
            } else if (!owner.isCaretPositionOnABlankLine(owner.getColumnConversionAndMatchingCriteriaTextArea().getText(), owner.columnConversionTextAreaCaretPosition)) {
               FindDuplicatesLogger.showMessage(owner, "This operation can only be performed when the cursor is on a blank line.", "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
               owner.getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
            } else {
               //if text is highlighted initiate a 'delete' before inserting the double-clicked columnName
               String columnConversionAndMatchingCriteriaString = owner.getColumnConversionAndMatchingCriteriaTextArea().getText();
               String columnNamesDoubleClickSelection = owner.columnNamesJList.getSelectedValue().toString().trim();
               // A non-empty highlight is deleted before inserting. The position checks above ran
               // against the stored caret and the text as it was before this deletion.
               if (owner.columnConversionTextAreaSelectionStart < owner.columnConversionTextAreaSelectionEnd) {
                  //ensure that the right hand part of the split string starts on the "non-selected text" character
                  if (columnConversionAndMatchingCriteriaString.charAt(owner.columnConversionTextAreaSelectionEnd) == '\n') {
                     --owner.columnConversionTextAreaSelectionEnd;
                  }
                  // substring(selectionEnd + 1) also drops the character at selectionEnd. When
                  // that character is a line break, selectionEnd was stepped back one above, so
                  // the break is kept and the next line is not joined on. Example: "ab\ncd" with
                  // start 0 and end 2 becomes "\ncd".
                  columnConversionAndMatchingCriteriaString = columnConversionAndMatchingCriteriaString.substring(0, owner.columnConversionTextAreaSelectionStart) + columnConversionAndMatchingCriteriaString.substring(owner.columnConversionTextAreaSelectionEnd+1);
                  // The caret moves left by selectionEnd minus selectionStart, taken after any
                  // step-back above. Example: caret 8 with start 2 and end 5 becomes 5.
                  owner.columnConversionTextAreaCaretPosition = owner.columnConversionTextAreaCaretPosition - (owner.columnConversionTextAreaSelectionEnd - owner.columnConversionTextAreaSelectionStart);
                  if ((columnConversionAndMatchingCriteriaString.charAt(owner.columnConversionTextAreaCaretPosition-1)) == '\n') {
                     owner.columnConversionTextAreaCaretPosition--;
                  }
               }
               //pad with 4 trailing spaces so that what is inserted next stays separated from the columnName
               columnNamesDoubleClickSelection = BossCatStrings.setLength(columnNamesDoubleClickSelection, columnNamesDoubleClickSelection.length() + 4, ' ');
               columnConversionAndMatchingCriteriaString = columnConversionAndMatchingCriteriaString.substring(0,owner.columnConversionTextAreaCaretPosition) + columnNamesDoubleClickSelection + columnConversionAndMatchingCriteriaString.substring(owner.columnConversionTextAreaCaretPosition);
               owner.getColumnConversionAndMatchingCriteriaTextArea().setText(columnConversionAndMatchingCriteriaString);
               // The caret goes just past the inserted name and its padding. Example: with the
               // caret at 10 and the name "NAME", "NAME    " (8 characters) is spliced in at 10
               // and the caret ends at 18.
               owner.getColumnConversionAndMatchingCriteriaTextArea().setCaretPosition(owner.columnConversionTextAreaCaretPosition + columnNamesDoubleClickSelection.length());
               // After every insertion the duplicate search is run again, then the advanced mode
               // display is refreshed, then focus returns to the criteria area.
               owner.findDuplicateRecordsAction(true);
               owner.updateAdvancedModeDisplay();
               owner.getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
            }
         }
      }
   }

   private static final class ColumnConversionFunctionsJListMouseAdapter extends MouseAdapter {
      final FindDuplicatesUI owner;
      private ColumnConversionFunctionsJListMouseAdapter(FindDuplicatesUI dialog) { owner = dialog; }
      
      public void mouseClicked(MouseEvent mouseEvent) {
         //inserting a Conversion Function is only possible when the caret position is not at the beginning of a line
         if (mouseEvent.getClickCount() == 2) {
            //only proceed if the caret is in the expected position...
            if (owner.isCaretPositionAtBeginningOfLine(owner.getColumnConversionAndMatchingCriteriaTextArea().getText(), owner.columnConversionTextAreaCaretPosition)) {
               FindDuplicatesLogger.showMessage(owner, "This operation cannot be performed when the cursor within the\n'Column Conversion And Matching Criteria' area is at the beginning\nof a line.", "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
               owner.getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
            } else if (owner.isCaretPositionOnACommentLine(owner.getColumnConversionAndMatchingCriteriaTextArea().getText(), owner.columnConversionTextAreaCaretPosition)) {
               FindDuplicatesLogger.showMessage(owner, "This operation cannot be performed when the cursor is on a comment line.", "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
               owner.getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
            } else if (owner.isCaretPositionInAnotherFunction(owner.getColumnConversionAndMatchingCriteriaTextArea().getText(), owner.columnConversionTextAreaCaretPosition)) {
               FindDuplicatesLogger.showMessage(owner, "This operation cannot be performed at the current cursor position.", "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
               owner.getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
            } else {
               //if text is highlighted initiate a 'delete' before inserting the double-clicked function
               String columnConversionAndMatchingCriteriaString = owner.getColumnConversionAndMatchingCriteriaTextArea().getText();
               // The highlight is deleted and the caret adjusted the same way as for column names.
               if (owner.columnConversionTextAreaSelectionStart < owner.columnConversionTextAreaSelectionEnd) {
                  //ensure that the right hand part of the split string starts on the "non-selected text" character
                  if (columnConversionAndMatchingCriteriaString.charAt(owner.columnConversionTextAreaSelectionEnd) == '\n') {
                     --owner.columnConversionTextAreaSelectionEnd;
                  }
                  columnConversionAndMatchingCriteriaString = columnConversionAndMatchingCriteriaString.substring(0, owner.columnConversionTextAreaSelectionStart) + columnConversionAndMatchingCriteriaString.substring(owner.columnConversionTextAreaSelectionEnd+1);
                  owner.columnConversionTextAreaCaretPosition = owner.columnConversionTextAreaCaretPosition - (owner.columnConversionTextAreaSelectionEnd - owner.columnConversionTextAreaSelectionStart);
                  if ((columnConversionAndMatchingCriteriaString.charAt(owner.columnConversionTextAreaCaretPosition-1)) == '\n') {
                     owner.columnConversionTextAreaCaretPosition--;
                  }
               }
               //replace the argument placeholders with sample literals or a chosen file name
               String conversionFunctionsDoubleClickSelection = owner.columnConversionFunctionsJList.getSelectedValue().toString().trim();
               // Each pattern includes its parentheses. So "(S)" cannot match inside "(S1,S2)",
               // and "(S1,S2)" cannot match inside "(S1,S2,...)". Example: an entry ending
               // "(N1,N2)" is inserted ending "(1, 1)".
               conversionFunctionsDoubleClickSelection = BossCatStrings.replace(conversionFunctionsDoubleClickSelection, "(C1,C2)", "('a', 'b')");
               conversionFunctionsDoubleClickSelection = BossCatStrings.replace(conversionFunctionsDoubleClickSelection, "(N1,N2)", "(1, 1)");
               conversionFunctionsDoubleClickSelection = BossCatStrings.replace(conversionFunctionsDoubleClickSelection, "(D1,D2)", "(1.0, 1.0)");
               conversionFunctionsDoubleClickSelection = BossCatStrings.replace(conversionFunctionsDoubleClickSelection, "(S1,S2)", "('aa', 'bb')");
               conversionFunctionsDoubleClickSelection = BossCatStrings.replace(conversionFunctionsDoubleClickSelection, "(S1,...)", "('aa', 'bb')");
               conversionFunctionsDoubleClickSelection = BossCatStrings.replace(conversionFunctionsDoubleClickSelection, "(S1,S2,...)", "('aa', 'bb')");
               conversionFunctionsDoubleClickSelection = BossCatStrings.replace(conversionFunctionsDoubleClickSelection, "(C)", "('a')");
               conversionFunctionsDoubleClickSelection = BossCatStrings.replace(conversionFunctionsDoubleClickSelection, "(N)", "(1)");
               conversionFunctionsDoubleClickSelection = BossCatStrings.replace(conversionFunctionsDoubleClickSelection, "(D)", "(1.0)");
               conversionFunctionsDoubleClickSelection = BossCatStrings.replace(conversionFunctionsDoubleClickSelection, "(S)", "('aa')");
               // If the file browse returns an empty name, the "(F)" placeholder stays in the
               // inserted text.
               if (conversionFunctionsDoubleClickSelection.indexOf("(F)") >= 0) {
                  String equivsFileName = owner.getBrowseForFileNames();
                  if (!equivsFileName.equals("")) {
                     conversionFunctionsDoubleClickSelection = BossCatStrings.replace(conversionFunctionsDoubleClickSelection, "(F)", equivsFileName);
                  }
               }
               //pad with 2 trailing spaces to separate the function from what follows
               conversionFunctionsDoubleClickSelection = BossCatStrings.setLength(conversionFunctionsDoubleClickSelection, conversionFunctionsDoubleClickSelection.length() + 2, ' ');
               columnConversionAndMatchingCriteriaString = columnConversionAndMatchingCriteriaString.substring(0,owner.columnConversionTextAreaCaretPosition) + conversionFunctionsDoubleClickSelection + columnConversionAndMatchingCriteriaString.substring(owner.columnConversionTextAreaCaretPosition);
               owner.getColumnConversionAndMatchingCriteriaTextArea().setText(columnConversionAndMatchingCriteriaString);
               owner.getColumnConversionAndMatchingCriteriaTextArea().setCaretPosition(owner.columnConversionTextAreaCaretPosition + conversionFunctionsDoubleClickSelection.length());
               owner.findDuplicateRecordsAction(true);
               owner.updateAdvancedModeDisplay();
               owner.getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
            }
         }
      }
   }

   private static final class ColumnMatchingFunctionsJListMouseAdapter extends MouseAdapter {
      final FindDuplicatesUI owner;
      private ColumnMatchingFunctionsJListMouseAdapter(FindDuplicatesUI dialog) { owner = dialog; }
      
      public void mouseClicked(MouseEvent mouseEvent) {
         //inserting a Column Matching Function is only possible when the caret position is not at the beginning of a line
         if (mouseEvent.getClickCount() == 2) {
            //only proceed if the caret is in the expected position...
            if (owner.isCaretPositionAtBeginningOfLine(owner.getColumnConversionAndMatchingCriteriaTextArea().getText(), owner.columnConversionTextAreaCaretPosition)) {
               FindDuplicatesLogger.showMessage(owner, "This operation cannot be performed when the cursor within the\n'Column Conversion And Matching Criteria' area is at the beginning\nof a line.", "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
               owner.getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
            } else if (owner.isCaretPositionOnACommentLine(owner.getColumnConversionAndMatchingCriteriaTextArea().getText(), owner.columnConversionTextAreaCaretPosition)) {
               FindDuplicatesLogger.showMessage(owner, "This operation cannot be performed when the cursor is on a comment line.", "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
               owner.getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
            } else if (owner.isCaretPositionInAnotherFunction(owner.getColumnConversionAndMatchingCriteriaTextArea().getText(), owner.columnConversionTextAreaCaretPosition)) {
               FindDuplicatesLogger.showMessage(owner, "This operation cannot be performed at the current cursor position.", "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
               owner.getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
            } else {
               //if text is highlighted initiate a 'delete' before inserting the double-clicked function
               String columnConversionAndMatchingCriteriaString = owner.getColumnConversionAndMatchingCriteriaTextArea().getText();
               // The highlight is deleted and the caret adjusted the same way as for column names.
               if (owner.columnConversionTextAreaSelectionStart < owner.columnConversionTextAreaSelectionEnd) {
                  //ensure that the right hand part of the split string starts on the "non-selected text" character
                  if (columnConversionAndMatchingCriteriaString.charAt(owner.columnConversionTextAreaSelectionEnd) == '\n') {
                     --owner.columnConversionTextAreaSelectionEnd;
                  }
                  columnConversionAndMatchingCriteriaString = columnConversionAndMatchingCriteriaString.substring(0, owner.columnConversionTextAreaSelectionStart) + columnConversionAndMatchingCriteriaString.substring(owner.columnConversionTextAreaSelectionEnd+1);
                  owner.columnConversionTextAreaCaretPosition = owner.columnConversionTextAreaCaretPosition - (owner.columnConversionTextAreaSelectionEnd - owner.columnConversionTextAreaSelectionStart);
                  if ((columnConversionAndMatchingCriteriaString.charAt(owner.columnConversionTextAreaCaretPosition-1)) == '\n') {
                     owner.columnConversionTextAreaCaretPosition--;
                  }
               }
               //replace the argument placeholders with sample literals or a chosen file name
               String doubleClickSelectionToInsert = owner.columnMatchingFunctionsJList.getSelectedValue().toString().trim();
               // Same placeholder substitution as for conversion functions. Each pattern includes
               // its parentheses, so the single-letter forms never match inside the paired ones.
               doubleClickSelectionToInsert = BossCatStrings.replace(doubleClickSelectionToInsert, "(C1,C2)", "('a', 'b')");
               doubleClickSelectionToInsert = BossCatStrings.replace(doubleClickSelectionToInsert, "(N1,N2)", "(1, 1)");
               doubleClickSelectionToInsert = BossCatStrings.replace(doubleClickSelectionToInsert, "(D1,D2)", "(1.0, 1.0)");
               doubleClickSelectionToInsert = BossCatStrings.replace(doubleClickSelectionToInsert, "(S1,S2)", "('aa', 'bb')");
               doubleClickSelectionToInsert = BossCatStrings.replace(doubleClickSelectionToInsert, "(S1,...)", "('aa', 'bb')");
               doubleClickSelectionToInsert = BossCatStrings.replace(doubleClickSelectionToInsert, "(S1,S2,...)", "('aa', 'bb')");
               doubleClickSelectionToInsert = BossCatStrings.replace(doubleClickSelectionToInsert, "(C)", "('a')");
               doubleClickSelectionToInsert = BossCatStrings.replace(doubleClickSelectionToInsert, "(N)", "(1)");
               doubleClickSelectionToInsert = BossCatStrings.replace(doubleClickSelectionToInsert, "(D)", "(1.0)");
               doubleClickSelectionToInsert = BossCatStrings.replace(doubleClickSelectionToInsert, "(S)", "('aa')");
               if (doubleClickSelectionToInsert.indexOf("(F)") >= 0) {
                  String equivsFileName = owner.getBrowseForFileNames();
                  if (!equivsFileName.equals("")) {
                     doubleClickSelectionToInsert = BossCatStrings.replace(doubleClickSelectionToInsert, "(F)", equivsFileName);
                  }
               }
               //pad with 2 trailing spaces to separate the function from what follows
               doubleClickSelectionToInsert = BossCatStrings.setLength(doubleClickSelectionToInsert, doubleClickSelectionToInsert.length() + 2, ' ');
               columnConversionAndMatchingCriteriaString = columnConversionAndMatchingCriteriaString.substring(0,owner.columnConversionTextAreaCaretPosition) + doubleClickSelectionToInsert + columnConversionAndMatchingCriteriaString.substring(owner.columnConversionTextAreaCaretPosition);
               owner.getColumnConversionAndMatchingCriteriaTextArea().setText(columnConversionAndMatchingCriteriaString);
               owner.getColumnConversionAndMatchingCriteriaTextArea().setCaretPosition(owner.columnConversionTextAreaCaretPosition + doubleClickSelectionToInsert.length());
               owner.findDuplicateRecordsAction(true);
               owner.updateAdvancedModeDisplay();
               owner.getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
            }
         }
      }
   }

   private static final class RecordMatchingFunctionsJListMouseAdapter extends MouseAdapter {
      final FindDuplicatesUI owner;
      private RecordMatchingFunctionsJListMouseAdapter(FindDuplicatesUI dialog) { owner = dialog; }
      
      public void mouseClicked(MouseEvent mouseEvent) {
         //inserting a Record Matching Function is only possible when the caret position is at the beginning of a blank line
         if (mouseEvent.getClickCount() == 2) {
            //only proceed if the caret is in the expected position...
            if (!owner.isCaretPositionAtBeginningOfLine(owner.getColumnConversionAndMatchingCriteriaTextArea().getText(), owner.columnConversionTextAreaCaretPosition)) {
               FindDuplicatesLogger.showMessage(owner, "This operation can only be performed when the cursor within the\n'Column Conversion And Matching Criteria' area is at the beginning\nof a line.", "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
               owner.getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
            } else if (owner.isCaretPositionOnACommentLine(owner.getColumnConversionAndMatchingCriteriaTextArea().getText(), owner.columnConversionTextAreaCaretPosition)) {
               FindDuplicatesLogger.showMessage(owner, "This operation cannot be performed when the cursor is on a comment line.", "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
               owner.getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
            } else if (!owner.isCaretPositionOnABlankLine(owner.getColumnConversionAndMatchingCriteriaTextArea().getText(), owner.columnConversionTextAreaCaretPosition)) {
               FindDuplicatesLogger.showMessage(owner, "This operation can only be performed when the cursor is on a blank line.", "Operation Not Possible At Current Cursor Position", JOptionPane.INFORMATION_MESSAGE);
               owner.getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
            } else {
               //if text is highlighted initiate a 'delete' before inserting the double-clicked function
               String columnConversionAndMatchingCriteriaString = owner.getColumnConversionAndMatchingCriteriaTextArea().getText();
               // The highlight is deleted and the caret adjusted the same way as for column names.
               if (owner.columnConversionTextAreaSelectionStart < owner.columnConversionTextAreaSelectionEnd) {
                  //ensure that the right hand part of the split string starts on the "non-selected text" character
                  if (columnConversionAndMatchingCriteriaString.charAt(owner.columnConversionTextAreaSelectionEnd) == '\n') {
                     --owner.columnConversionTextAreaSelectionEnd;
                  }
                  columnConversionAndMatchingCriteriaString = columnConversionAndMatchingCriteriaString.substring(0, owner.columnConversionTextAreaSelectionStart) + columnConversionAndMatchingCriteriaString.substring(owner.columnConversionTextAreaSelectionEnd+1);
                  owner.columnConversionTextAreaCaretPosition = owner.columnConversionTextAreaCaretPosition - (owner.columnConversionTextAreaSelectionEnd - owner.columnConversionTextAreaSelectionStart);
                  if ((columnConversionAndMatchingCriteriaString.charAt(owner.columnConversionTextAreaCaretPosition-1)) == '\n') {
                     owner.columnConversionTextAreaCaretPosition--;
                  }
               }
               //replace COLUMN_1, COLUMN_2 text from recordMatchingFunctionsList with the unique column names used in the criteria text
               String recordMatchingFunctionSelectionToInsert = owner.recordMatchingFunctionsJList.getSelectedValue().toString().trim();
               // The column names come from the text area's current text, which still contains any
               // highlighted text removed just above.
               recordMatchingFunctionSelectionToInsert = BossCatStrings.replace(recordMatchingFunctionSelectionToInsert, "COLUMN_1, COLUMN_2", owner.getUniqueColumnNamesFromText(owner.getColumnConversionAndMatchingCriteriaTextArea().getText()));
               //no padding is added; the function is followed by a new line instead
               recordMatchingFunctionSelectionToInsert = BossCatStrings.setLength(recordMatchingFunctionSelectionToInsert, recordMatchingFunctionSelectionToInsert.length(), ' ');
               columnConversionAndMatchingCriteriaString = columnConversionAndMatchingCriteriaString.substring(0,owner.columnConversionTextAreaCaretPosition) + recordMatchingFunctionSelectionToInsert + "\n" + columnConversionAndMatchingCriteriaString.substring(owner.columnConversionTextAreaCaretPosition);
               owner.getColumnConversionAndMatchingCriteriaTextArea().setText(columnConversionAndMatchingCriteriaString);
               // The caret lands just after the inserted function, before the line break added
               // with it.
               owner.getColumnConversionAndMatchingCriteriaTextArea().setCaretPosition(owner.columnConversionTextAreaCaretPosition + recordMatchingFunctionSelectionToInsert.length());
               owner.findDuplicateRecordsAction(true);
               owner.updateAdvancedModeDisplay();
               owner.getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
            }
         }
      }
   }

   /**
    * Maps a click in the file preview to a one-based column number, counted by delimiters or by
    * fixed field widths according to dataSourceType.
    */
   private static final class FilePreviewTextAreaMouseAdapter extends MouseAdapter {
      final FindDuplicatesUI owner;
      private FilePreviewTextAreaMouseAdapter(FindDuplicatesUI dialog) { owner = dialog; }
      
      public void mouseClicked(MouseEvent mouseEvent) {
         //work out which column was clicked in the file preview and show that column's definitions
         int filePreviewTextAreaCaretPosition = owner.filePreviewTextArea.getCaretPosition();
         // The starting caret offset is kept because the scan below moves the working position. It
         // is needed for the in-line offset and to put the preview caret back.
         int sourceDataJFrameCaretPosition = filePreviewTextAreaCaretPosition;
         String filePreviewTextAreaString = owner.filePreviewTextArea.getText();
         int columnNo = 1;
         // columnNo starts at 1 and grows by one for each delimiter found from the caret back to
         // the line start, including the character under the caret. Example: in the line "a,b,c"
         // with the caret on 'c', the commas at offsets 3 and 1 give column 3. A caret on a line
         // break or at the very end of the text stops the scan at once and gives column 1. Any
         // other dataSourceType skips both scans and also gives column 1.
         if (dataSourceType.equals("Text File With Delimited Fields")) {
            //look back from the caret position to the beginning of the line counting the number of field delimiters
            while (filePreviewTextAreaCaretPosition >= 0 && filePreviewTextAreaString.length() > filePreviewTextAreaCaretPosition && filePreviewTextAreaString.charAt(filePreviewTextAreaCaretPosition) != '\n') {
               if (owner.fieldDelimiterTextField.getText().equals("\\t")) {
                  if (filePreviewTextAreaString.charAt(filePreviewTextAreaCaretPosition) == '\u00BA') {
                     columnNo++;
                  }
               } else {
                  // Any other delimiter is matched on the first character of the delimiter text
                  // only, so a longer delimiter counts by its first character.
                  if (filePreviewTextAreaString.charAt(filePreviewTextAreaCaretPosition) == owner.fieldDelimiterTextField.getText().charAt(0)) {
                     columnNo++;
                  }
               }
               filePreviewTextAreaCaretPosition--;
            }
         } else if (dataSourceType.equals("Text File With Fixed Length Fields")) {
            //look back from the caret position to the beginning of the line
            while (filePreviewTextAreaCaretPosition >= 0 && filePreviewTextAreaString.length() > filePreviewTextAreaCaretPosition && filePreviewTextAreaString.charAt(filePreviewTextAreaCaretPosition) != '\n') {
               filePreviewTextAreaCaretPosition--;
            }
            // The backward scan stops at -1 or on a line break. Stepping forward one puts the
            // position on the first character of the line, so the distance below is the caret's
            // offset within its line. Example: "ab\ncdef" with the caret at 5 stops at 2, the line
            // starts at 3, and the distance is 2.
            if (filePreviewTextAreaCaretPosition < 0 || (filePreviewTextAreaCaretPosition < filePreviewTextAreaString.length() && filePreviewTextAreaString.charAt(filePreviewTextAreaCaretPosition) == '\n')) {
               filePreviewTextAreaCaretPosition++;
            }
            //travelledDistanceSinceLastFieldEndPosition stores the number of characters from the beginning of the line to the caret
            int travelledDistanceSinceLastFieldEndPosition = (sourceDataJFrameCaretPosition - filePreviewTextAreaCaretPosition);
            columnNo = 1;
            //fixed offset of 12 characters before the first field of each preview line
            int firstColumnLeftMarginAndColumnNumberWidth = 12;
            //cumulativeFieldWidths stores the cumulative number of characters up to the end of the current field
            int cumulativeFieldWidths = firstColumnLeftMarginAndColumnNumberWidth;
            // Each field end that the offset reaches or passes adds one column. The loop never
            // breaks early, so it counts field ends passed. Example: with 12 leading characters
            // and widths {5, 3}, the ends are at 17 and 20. Offset 14 is column 1, 17 to 19 is
            // column 2, and 20 or more is column 3. maxWidthsIntArrays must hold one width per
            // field before a click in this mode.
            for (int i = 0 ; i < owner.maxWidthsIntArrays.length ; i++) {
               //check to see if the number of characters travelled is greater than or equal to the cumulative field widths so far
               cumulativeFieldWidths = cumulativeFieldWidths + owner.maxWidthsIntArrays[i];
               if (travelledDistanceSinceLastFieldEndPosition >= cumulativeFieldWidths) {
                  columnNo++;
               } 
            }
         }
         // columnNo is one-based, while highlightEasyModeRow is given the zero-based row index.
         owner.scrollColumnDefinitionsToFirstInstanceOfColumnN(columnNo);
         owner.highlightEasyModeRow(columnNo-1);
         // Puts the preview caret back at the position read when the click was handled.
         owner.filePreviewTextArea.setCaretPosition(sourceDataJFrameCaretPosition);
         owner.getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
      }
   }

}
