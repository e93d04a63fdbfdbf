package com.cydario.fd.ui.dialogs;

import com.cydario.bosscat.BossCatStrings;
import com.cydario.fd.constants.system.SystemColours;
import com.cydario.fd.ui.primitives.FindDuplicatesJFrame;
import com.cydario.fd.ui.primitives.FindDuplicatesTextArea;
import com.cydario.fd.ui.primitives.textfields.FindDuplicatesTextField;
import java.awt.Color;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Highlighter;

/**
 * A frame that previews duplicate and converted records and colours their columns. Each preview
 * line starts with a 12-character record or group number column, and the highlight offsets below
 * add that 12 to reach the fields.
 */
public class FindDuplicatesUI extends FindDuplicatesJFrame {

    /**
     * This is static, so every instance shares it. It is compared with exact strings, and any
     * other value gets only the record number column highlighted.
     */
    static String dataSourceType = "";
    /**
     * This starts at "0", and the highlighters parse it as the column count. With 0 columns only
     * the record number column is coloured.
     */
    final FindDuplicatesTextField fieldCountTextField = new FindDuplicatesTextField("0", 4);
    private static boolean isProcessCancelledByUser;
    private static boolean isDoNotUseColoursJustBlackAndWhite = false;
    private FindDuplicatesTextField fieldEnclosingCharactersTextField;
    private boolean[] isConvertColumnBooleanArray;
    private final FindDuplicatesTextArea duplicateRecordsPreviewTextArea;
    private final FindDuplicatesTextArea convertedRecordsPreviewTextArea;
    public int[] fixedFieldColumnLengthsIntArray;
    public int[] fixedFieldStartPositionsInPreviewPanelIntArray;

    private void highlightConvertedRecordsPreviewTextArea() {

        //Get prepared...
        Highlighter columnNameHighlighter = convertedRecordsPreviewTextArea.getHighlighter();
        // Old highlights are cleared before the black-and-white check, so turning colours off also
        // removes the existing ones.
        columnNameHighlighter.removeAllHighlights();

        //Make sure that we really do want some pretty colours...
        if (isDoNotUseColoursJustBlackAndWhite) return;

        //Now highlight the converted records preview text area...
        String[] textArray = BossCatStrings.getAllFields(convertedRecordsPreviewTextArea.getText(), "\n");
        // Integer.parseInt throws NumberFormatException if the field count text is not a whole
        // number.
        int columnCount = Integer.parseInt(getFieldCountTextField().getText().trim());

        int indexOfTextToHighlightFrom = 0;
        int indexOfTextToHighlightTo = 0;
        // This is the document offset where the current line starts. Splitting on "\n" drops the
        // newlines, so each step adds line length + 1.
        int pos = 0;

        for (int j = 0; j < textArray.length; j++) {
            
            //Make sure that we don't try to do anything with blank lines...
            if (!textArray[j].trim().equals("")) {
                int indexOfTextToHighlightFromInTextArray = 0;
                int indexOfTextToHighlightToInTextArray = 0;

                //Highlight the record number / group number...
                try {
                    columnNameHighlighter.addHighlight(pos, pos + 12, new DefaultHighlighter.DefaultHighlightPainter(SystemColours.RECORD_NUMBER_BACKGROUND_COLOUR));
                } catch (BadLocationException badLocationException) {
                    badLocationException.printStackTrace();
                }

                for (int i = 1; i <= columnCount; i++) {
                    if (i < columnCount) {
                        if (dataSourceType.equals("Text File With Delimited Fields")) {
                            // When the calculated delimiter is the two-character text "\t", the
                            // preview is searched for "º" instead. A missing delimiter makes
                            // indexOf return -1, which gives an end of pos - 1.
                            indexOfTextToHighlightTo = textArray[j].indexOf(getCalculatedDelimiter().equals("\\t") ? "º" : getCalculatedDelimiter(), indexOfTextToHighlightFromInTextArray) + pos;

                            indexOfTextToHighlightToInTextArray = textArray[j].indexOf(getCalculatedDelimiter().equals("\\t") ? "º" : getCalculatedDelimiter(), indexOfTextToHighlightFromInTextArray);
                        } else if (dataSourceType.equals("Text File With Fixed Length Fields")) {
                            // Entry i is the start of the field after field i, so field i ends one
                            // character before it, shifted by the record column. For example, an
                            // entry of 6 gives line offset 6 - 1 + 12 = 17.
                            indexOfTextToHighlightTo = fixedFieldStartPositionsInPreviewPanelIntArray[i] - 1 + pos + 12;

                            indexOfTextToHighlightToInTextArray = (fixedFieldStartPositionsInPreviewPanelIntArray[i] - 1) + 12;
                        } else if (dataSourceType.equals("MySQL Database") || dataSourceType.equals("Oracle Database")) {
                        } else if (dataSourceType.equals("SQL Server Database")) {
                        }
                    } else {
                        // The last column runs to the end of the line, because no delimiter
                        // follows it.
                        indexOfTextToHighlightTo = textArray[j].length() + pos;
                        indexOfTextToHighlightToInTextArray = textArray[j].length();
                    }

                    // There is one flag per column, so the array must hold at least columnCount
                    // entries.
                    if (isConvertColumnBooleanArray[i - 1]) {
                        try {
                            columnNameHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(new Color(204, 153, 0)));
                        } catch (BadLocationException badLocationException) {
                            badLocationException.printStackTrace();
                        }
                    }

                    // Highlighter end offsets are exclusive, so the next field starts one past the
                    // end, skipping the delimiter.
                    indexOfTextToHighlightFrom = indexOfTextToHighlightTo + 1;
                    indexOfTextToHighlightFromInTextArray = indexOfTextToHighlightToInTextArray + 1;
                }
                pos = pos + textArray[j].length() + 1;
            } else {
                pos = pos + textArray[j].length() + 1;
            }
        }
    }

    /**
     * Blank lines separate the groups of duplicates. The first record of each group is the
     * reference. Must-match columns that equal the reference are coloured green, and those that
     * differ are coloured pink.
     */
    private void highlightDuplicateRecordsPreviewTextArea() {

        //Get prepared...
        Highlighter columnNameHighlighter = duplicateRecordsPreviewTextArea.getHighlighter();
        columnNameHighlighter.removeAllHighlights();

        //Make sure that we really do want some pretty colours...
        if (isDoNotUseColoursJustBlackAndWhite) return;

        //Make sure that there are some duplicates to highlight...
        if (duplicateRecordsPreviewTextArea.getText().trim().equals("")) return;

        //Now highlight the duplicate records preview text area...
        String[] textArray = BossCatStrings.getAllFields(duplicateRecordsPreviewTextArea.getText(), "\n");
        int columnCount = Integer.parseInt(getFieldCountTextField().getText().trim());

        // This points just past the record number column of the first line.
        int indexOfTextToHighlightFrom = 12; //We need to add the 12 spaces (the width of the Record column) from the start...
        int indexOfTextToHighlightTo = 0;
        int pos = 0;

        String[] allFieldsForFirstRecordInGroup = null;
        String[] allFieldsForThisRecordInGroup = null;

        //Tracks whether the next record starts a new group of duplicates...
        boolean isFirstInGroup = true;

        for (int j = 0; j < textArray.length; j++) {

            // The progress number counts lines from 1.
            setCurrentProcessNumber(j + 1);

            if (isFirstInGroup) { //Get the fields for this first record in the group of duplicates...
                if (dataSourceType.equals("Text File With Delimited Fields")) {
                    if (textArray[j].length() > 12) {  //Make sure that it's a proper record...
                        allFieldsForFirstRecordInGroup = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(textArray[j].substring(12), getCalculatedDelimiter().equals("\\t") ? "º" : getCalculatedDelimiter(), fieldEnclosingCharactersTextField.getText());

                        // A delimited reference record with the wrong number of fields is skipped,
                        // and the next line is treated as a new group.
                        if (allFieldsForFirstRecordInGroup.length != Integer.parseInt(fieldCountTextField.getText())) { //Not an expected record
                            pos = pos + textArray[j].length() + 1;
                            indexOfTextToHighlightFrom = pos + 12;
                            isFirstInGroup = true;
                            continue;
                        }
                    }
                } else if (dataSourceType.equals("Text File With Fixed Length Fields")) {
                    if (textArray[j].length() > 12) { //Make sure that it's a proper record...
                        allFieldsForFirstRecordInGroup = BossCatStrings.getAllFixedLengthFieldsFromString(textArray[j].substring(12), fixedFieldStartPositionsInPreviewPanelIntArray);
                    }
                } else if (dataSourceType.equals("MySQL Database") || dataSourceType.equals("Oracle Database")) {
                } else if (dataSourceType.equals("SQL Server Database")) {
                }
                isFirstInGroup = false;
            }

            //Make sure that we don't try to do anything with blank lines...
            if (!textArray[j].trim().equals("")) {

                if (dataSourceType.equals("Text File With Delimited Fields")) {
                    if (textArray[j].length() > 12) { //Make sure that it's a proper record...
                        allFieldsForThisRecordInGroup = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(textArray[j].substring(12), getCalculatedDelimiter().equals("\\t") ? "º" : getCalculatedDelimiter(), fieldEnclosingCharactersTextField.getText());
                    }
                } else if (dataSourceType.equals("Text File With Fixed Length Fields")) {
                    if (textArray[j].length() > 12) {   //Make sure that it's a proper record...
                        allFieldsForThisRecordInGroup = BossCatStrings.getAllFixedLengthFieldsFromString(textArray[j].substring(12), fixedFieldStartPositionsInPreviewPanelIntArray);
                    }
                } else if (dataSourceType.equals("MySQL Database") || dataSourceType.equals("Oracle Database")) {
                } else if (dataSourceType.equals("SQL Server Database")) {
                }

                if (dataSourceType.equals("Text File With Delimited Fields")) {
                    // A delimited record whose field count differs from the column count is
                    // skipped. The group restarts at the next line.
                    if (allFieldsForThisRecordInGroup.length != (columnCount)) { //Not an expected record
                        pos = pos + textArray[j].length() + 1;
                        indexOfTextToHighlightFrom = pos + 12;
                        isFirstInGroup = true;
                        continue;
                    }
                } else if (dataSourceType.equals("Text File With Fixed Length Fields")) {
                    // A fixed-length record counts only if its length equals the last field's
                    // start plus its length, plus the 12-character record column.
                    if (textArray[j].length() != (fixedFieldStartPositionsInPreviewPanelIntArray[fixedFieldStartPositionsInPreviewPanelIntArray.length - 1] + fixedFieldColumnLengthsIntArray[fixedFieldColumnLengthsIntArray.length - 1]) + 12) { //Not an expected record
                        pos = pos + textArray[j].length() + 1;
                        indexOfTextToHighlightFrom = pos + 12;
                        isFirstInGroup = true;
                        continue;
                    }
                }

                //Highlight the record number / group number...
                try {
                    // This colours the record number column of the current line, which is the 12
                    // characters before the first field.
                    columnNameHighlighter.addHighlight(indexOfTextToHighlightFrom - 12, indexOfTextToHighlightFrom, new DefaultHighlighter.DefaultHighlightPainter(SystemColours.RECORD_NUMBER_BACKGROUND_COLOUR));
                } catch (BadLocationException badLocationException) {
                    badLocationException.printStackTrace();
                }

                int indexOfTextToHighlightFromInTextArray = 12;
                int indexOfTextToHighlightToInTextArray = 0;
                for (int i = 1; i <= columnCount; i++) {
                    if (i < columnCount) {
                        if (dataSourceType.equals("Text File With Delimited Fields")) {
                            indexOfTextToHighlightTo = textArray[j].indexOf(getCalculatedDelimiter().equals("\\t") ? "º" : getCalculatedDelimiter(), indexOfTextToHighlightFromInTextArray) + pos;

                            indexOfTextToHighlightToInTextArray = textArray[j].indexOf(getCalculatedDelimiter().equals("\\t") ? "º" : getCalculatedDelimiter(), indexOfTextToHighlightFromInTextArray);
                        } else if (dataSourceType.equals("Text File With Fixed Length Fields")) {
                            indexOfTextToHighlightTo = fixedFieldStartPositionsInPreviewPanelIntArray[i] - 1 + pos + 12;

                            indexOfTextToHighlightToInTextArray = (fixedFieldStartPositionsInPreviewPanelIntArray[i]) + 12 - 1;
                        } else if (dataSourceType.equals("MySQL Database") || dataSourceType.equals("Oracle Database")) {
                        } else if (dataSourceType.equals("SQL Server Database")) {
                        }
                    } else {
                        if (dataSourceType.equals("Text File With Delimited Fields")) {
                            indexOfTextToHighlightTo = textArray[j].length() + pos;
                            indexOfTextToHighlightToInTextArray = textArray[j].length();
                        } else if (dataSourceType.equals("Text File With Fixed Length Fields")) {
                            indexOfTextToHighlightTo = (textArray[j].length() + pos) - 1;
                            indexOfTextToHighlightToInTextArray = textArray[j].length() - 1;
                        } else if (dataSourceType.equals("MySQL Database") || dataSourceType.equals("Oracle Database")) {
                        } else if (dataSourceType.equals("SQL Server Database")) {
                        }
                    }

                    // Only must-match columns are compared with the reference record. The other
                    // columns are left uncoloured.
                    if (getIsMustMatchColumnBooleanArray()[i - 1]) {
                        try {
                            //First check that this field is equal to the first field in the group, and highlight it as appropriate...
                            if (allFieldsForThisRecordInGroup[i - 1].equals(allFieldsForFirstRecordInGroup[i - 1])) {
                                columnNameHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(new Color(153, 204, 0)));
                            } else {
                                columnNameHighlighter.addHighlight(indexOfTextToHighlightFrom, indexOfTextToHighlightTo, new DefaultHighlighter.DefaultHighlightPainter(new Color(255, 204, 204)));
                            }
                        } catch (BadLocationException badLocationException) {
                            badLocationException.printStackTrace();
                        }
                    }
                    indexOfTextToHighlightFrom = indexOfTextToHighlightTo + 1;
                    indexOfTextToHighlightFromInTextArray = indexOfTextToHighlightToInTextArray + 1;
                }

                pos = pos + textArray[j].length() + 1;
                // This moves to the start of the next line's first field, past its record number
                // column.
                indexOfTextToHighlightFrom = pos + 12;
            } else {
                pos = pos + textArray[j].length() + 1;
                indexOfTextToHighlightFrom = pos + 12;

                // A blank line ends the current group, so the next record becomes the new
                // reference.
                isFirstInGroup = true; //We've had a line break and so we need to start looking for a new group...
            }
        }
    }

    /**
     * Each value must be a long[]. Any other value type throws ClassCastException.
     */
    private void removeSingletonsFromTreeMap(TreeMap treeMap) { //Removes the entries from the TreeMap that contain only 1 item...

        Iterator iterator = treeMap.entrySet().iterator();
        while (iterator.hasNext()) {

            // Cancelling stops removal partway, and the entries not yet visited are kept.
            if (isProcessCancelledByUser()) {
                break;
            }

            Map.Entry entry = (Map.Entry) iterator.next();

            //Get the value...
            long[] treeMapEntryValuesArray = (long[]) entry.getValue();
            if (treeMapEntryValuesArray.length == 1) {
                // Removing through the iterator avoids the ConcurrentModificationException that
                // removing through the map during iteration would cause.
                iterator.remove();
            }
        }
    }
}
