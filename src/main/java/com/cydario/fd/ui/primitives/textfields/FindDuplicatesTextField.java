/*
 * Text field drawn black on white with a light grey selection and a Courier font whose size and
 * weight come from the field font preferences, which updateUIWithNewPreferences reapplies.
 * Tooltips are normalised: null, blank or the literal text "null" clears the tooltip, and any
 * other text is formatted to HTML.
 */
package com.cydario.fd.ui.primitives.textfields;

import com.cydario.fd.functions.ToolTipFunctions;
import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JTextField;

public class FindDuplicatesTextField extends JTextField {

    public FindDuplicatesTextField(String defaultText, int span) {

        super(defaultText, span);

        init();
    }



    private void init() {

        setForeground(Color.BLACK);
        setBackground(Color.WHITE);

        setFont(new Font("Courier", SystemPreferences.isFieldFontBold()? Font.BOLD: Font.PLAIN, SystemPreferences.getFieldFontSize()));

        setSelectionColor(Color.LIGHT_GRAY);
    }




    public void updateUIWithNewPreferences() {
        setFont(new Font("Courier", SystemPreferences.isFieldFontBold()? Font.BOLD: Font.PLAIN, SystemPreferences.getFieldFontSize()));

        updateUI();
    }



    public void setToolTipText(String toolTipText) {
        // Trimming first means "  null " and whitespace-only text also clear the tooltip rather
        // than showing it.
        if (toolTipText == null || toolTipText.trim().equals("null") || toolTipText.trim().equals("")) {
            super.setToolTipText(null);
        } else {
            super.setToolTipText(ToolTipFunctions.formatToolTipToHTML(toolTipText));
        }
    }
}
