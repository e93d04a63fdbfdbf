/*
 * Read-only table for marking fixed-length field boundaries, where whole columns are selected as
 * one contiguous range. The calling screen pushes per-column flags through setSelectedColumnArray,
 * and getCellRenderer reads them for each cell: flagged columns draw white on black to show a
 * field start, and the others draw black on white. Data sits in a non-editable plain model that
 * replaces the one the super constructor builds. The font is Courier, with size and weight from
 * the table cell preferences.
 */
package com.cydario.fd.ui.primitives.tablesandmodels;

import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableCellRenderer;

public class FindDuplicatesDefineFixedLengthFieldsJTable extends JTable {

    /**
     * One flag per view column, true meaning the column starts a field; its length must cover
     * every column index passed to getCellRenderer.
     */
    private boolean[] isColumnSelectedArray;

    /**
     * A single shared renderer instance serves every flagged cell, and the next field does the
     * same for unflagged cells.
     */
    private final ColumnStartsAFieldOnFixedFieldsDefinitionScreenTableCellRenderer columnStartsAFieldRenderer = new ColumnStartsAFieldOnFixedFieldsDefinitionScreenTableCellRenderer();

    private final ColumnNotStartsAFieldOnFixedFieldsDefinitionScreenTableCellRenderer columnNotStartsAFieldRenderer = new ColumnNotStartsAFieldOnFixedFieldsDefinitionScreenTableCellRenderer();

    private final FindDuplicatesPlainJTableModel findDuplicatesFixedFieldsJTableModel;



    public FindDuplicatesDefineFixedLengthFieldsJTable(Object[][] tableDataObjectArray, String[] findDuplicatesFixedFieldsJTableColumnTitlesStringArray) {

        super(tableDataObjectArray, findDuplicatesFixedFieldsJTableColumnTitlesStringArray);

        // Installing this model makes every cell non-editable.
        this.findDuplicatesFixedFieldsJTableModel = new FindDuplicatesPlainJTableModel(tableDataObjectArray, findDuplicatesFixedFieldsJTableColumnTitlesStringArray);

        setModel(findDuplicatesFixedFieldsJTableModel);

        // Together these settings allow selection of whole columns only, as one contiguous range.
        setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        setCellSelectionEnabled(false);
        setColumnSelectionAllowed(true);
        setRowSelectionAllowed(false);

        // Reordering is disabled so view column indexes stay aligned with the flag array.
        getTableHeader().setReorderingAllowed(false);
        setShowGrid(false);
        // Zero spacing lets adjacent cells touch, with no gaps between column colours.
        setIntercellSpacing(new Dimension(0, 0));

        // start with all columns unselected
        isColumnSelectedArray = new boolean[getColumnCount()];

        // Uses a fixed-width Courier face, which is also the family that later preference updates
        // keep.
        setFont(new Font("Courier", SystemPreferences.isTableCellFontBold()? Font.BOLD: Font.PLAIN, SystemPreferences.getTableCellFontSize()));
    }



    public void updateUIWithNewPreferences() {

        this.setFont(new Font(
            super.getFont().getFamily(),
            SystemPreferences.isTableCellFontBold() ? Font.BOLD: Font.PLAIN,
            SystemPreferences.getTableCellFontSize()));

        updateUI();
    }



    /**
     * Updates the table header with the given column names.
     *
     * @param columnNamesStringArray An array of names for the columns.
     */
    public final void setColumnNames(String[] columnNamesStringArray) {

        if (findDuplicatesFixedFieldsJTableModel != null) {

            // Fires a data-changed event so views refresh before the header values are replaced.
            findDuplicatesFixedFieldsJTableModel.setColumnNames();

            // The array must not be longer than the column count, or getColumn throws.
            for (int i = 0; i < columnNamesStringArray.length; i++) {
                getColumnModel().getColumn(i).setHeaderValue(columnNamesStringArray[i]);
            }
        }

        // Refresh the table header.
        getTableHeader().resizeAndRepaint();
    }



    /**
     * Allows the calling screen to change the selected status of the columns.
     *
     * @param columnsArray The boolean array of states for all columns in the table.
     */
    public final void setSelectedColumnArray(boolean[] columnsArray) {

        // Reallocates only when the length differs, then copies, so later changes to the caller's
        // array do not affect the table.
        if (isColumnSelectedArray.length != columnsArray.length) {
            isColumnSelectedArray = new boolean[columnsArray.length];
        }

        System.arraycopy(columnsArray, 0, isColumnSelectedArray, 0, columnsArray.length);
    }



    public final TableCellRenderer getCellRenderer(int row, int columnNumber) {
        TableCellRenderer tableCellRenderer = getTableCellRenderer(columnNumber);

        // Fall back to the table's default renderer if none was chosen.
        if (tableCellRenderer == null) {
            return super.getCellRenderer(row, columnNumber);
        } else {
            return tableCellRenderer;
        }
    }



    private TableCellRenderer getTableCellRenderer(int columnNumber) {

        // For example, flags {false, true, false} draw column 1 white on black and columns 0 and 2
        // black on white.
        if (isColumnSelectedArray[columnNumber]) {
            return columnStartsAFieldRenderer;
        } else {
            return columnNotStartsAFieldRenderer;
        }
    }

}
