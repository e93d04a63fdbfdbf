package com.cydario.fd.ui.primitives.tablesandmodels;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;

/**
 * A TableCellRenderer that sets the "not starts a field" cell with a white (not a field) background.
 */
public final class ColumnNotStartsAFieldOnFixedFieldsDefinitionScreenTableCellRenderer extends FindDuplicatesDefaultTableCellRenderer {



    /**
     * Default constructor for a TableCellRenderer.
     */
    public ColumnNotStartsAFieldOnFixedFieldsDefinitionScreenTableCellRenderer() {
        // Opaque, so the white background is actually painted.
        setOpaque(true);
    }



    /**
     * Returns the default table cell renderer in white background.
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

        // Set after super, which applies the selection colours, so these cells stay black on white
        // whether selected or not.
        setBackground(Color.white);
        setForeground(Color.black);

        return this;
    }

}
