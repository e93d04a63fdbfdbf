package com.cydario.fd.ui.primitives.tablesandmodels;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;

/**
 * A TableCellRenderer that sets the "starts a field" cell to a black background.
 */
public final class ColumnStartsAFieldOnFixedFieldsDefinitionScreenTableCellRenderer extends FindDuplicatesDefaultTableCellRenderer {



    /**
     * Default constructor for a TableCellRenderer.
     */
    public ColumnStartsAFieldOnFixedFieldsDefinitionScreenTableCellRenderer() {
        // Opaque, so the black background is actually painted.
        setOpaque(true);
    }



    /**
     * Returns the default table cell renderer with a black background.
     *
     * @param table          The table that made the request.
     * @param value          The value of the passed cell.
     * @param isSelected     True if the cell is a selected.
     * @param hasFocus       True if the cell has focus.
     * @param row            The row to render.
     * @param visibleColumnNumber The column number of the cell to render.
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int visibleColumnNumber) {

        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, visibleColumnNumber);

        // Overrides the selection colours that super just applied, so a column that starts a field
        // always shows white text on black.
        setBackground(Color.black);
        setForeground(Color.white);

        return this;
    }
}
