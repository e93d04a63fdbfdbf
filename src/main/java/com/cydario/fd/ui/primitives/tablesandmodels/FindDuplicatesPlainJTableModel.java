package com.cydario.fd.ui.primitives.tablesandmodels;

import javax.swing.table.DefaultTableModel;

/**
 * A JTable model that has been inherited from a DefaultTableModel.
 */
class FindDuplicatesPlainJTableModel extends DefaultTableModel {



    FindDuplicatesPlainJTableModel(Object[][] tableDataObjectArray, String[] columnNamesStringArray) {
        super(tableDataObjectArray, columnNamesStringArray);
    }



    public final void setColumnNames() {

        // Only tells listeners that the data changed; the header text itself is set on the table's
        // columns by the caller.
        fireTableDataChanged();
    }



    /**
     * Identifies whether a table cell is editable or not.
     *
     * @param row The row of the table to check.
     * @param visibleColumnNumber The column of the table to check.
     * @return always false, no cell is editable.
     */
    public boolean isCellEditable(int row, int visibleColumnNumber) {
        return false;
    }
}
