/*
 * Table cell renderer that paints cells as the Swing default does, and can reapply the user's
 * table cell font preferences on demand.
 */
package com.cydario.fd.ui.primitives.tablesandmodels;

import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

public class FindDuplicatesDefaultTableCellRenderer extends DefaultTableCellRenderer implements TableCellRenderer {



    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int visibleColumnNumber) {

        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, visibleColumnNumber);

        return this;
    }



    public void updateUIWithNewPreferences() {

        // Keeps the current font family and takes bold or plain style and point size from the
        // table cell preferences; updateUI then refreshes the renderer's look.
        setFont(new Font(
            super.getFont().getFamily(),
            SystemPreferences.isTableCellFontBold()? Font.BOLD: Font.PLAIN,
            SystemPreferences.getTableCellFontSize()));

        updateUI();
    }
}
