package com.cydario.fd.ui.primitives.jlists;

import com.cydario.fd.functions.ToolTipFunctions;
import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JList;

/**

When we instantiate JList's we give them a standard look and feel.

*/

public class FindDuplicatesJList extends JList {

    /**
     * FindDuplicatesJList constructor.
     */
    FindDuplicatesJList() {
        super();
        init();
    }

    /**
     * Initialises us.
     */
    private void init() {
        this.setForeground(Color.BLACK);
        this.setBackground(Color.WHITE);
        // Keeps the current font family and applies the bold flag and size from the label
        // preferences.
        this.setFont(new Font(super.getFont().getFamily(),
                SystemPreferences.isLabelFontBold() ? Font.BOLD : Font.PLAIN,
                SystemPreferences.getLabelFontSize()));
        // Renderers that paint their own background on selection cover this colour.
        this.setSelectionBackground(Color.LIGHT_GRAY);
    }

    /**
     * Updates the UI with the new preferences parameters that we are using.
     */
    public void updateUIWithNewPreferences() {
        // The constructor reads the preferences only once, so this must be called after they
        // change.
        super.setFont(new Font(super.getFont().getFamily(),
                SystemPreferences.isLabelFontBold() ? Font.BOLD : Font.PLAIN,
                SystemPreferences.getLabelFontSize()));
        // Reinstalls the look-and-feel delegate so the list is laid out and repainted with the new
        // font.
        this.updateUI();
    }

    /**
     * Convenience method to allow the word wrapped text to be set on the list
     * tool tip.
     */
    @Override
    public void setToolTipText(String toolTipText) {
        // Reset the tool tip if we are passed null/empty text.
        if (toolTipText == null ||
            toolTipText.trim().equals("null") ||
            toolTipText.trim().equals("")) {
            // Null, blank or the literal "null" clear the tooltip; unlike the buttons, no full
            // stop is added.
            super.setToolTipText(null);
            return;
        }
        super.setToolTipText(ToolTipFunctions.formatToolTipToHTML(toolTipText));
    }

}
