package com.cydario.fd.ui.primitives.labels;

import com.cydario.fd.functions.ToolTipFunctions;
import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.awt.Font;

import javax.swing.JLabel;

/**
 *
 * FindDuplicatesBoldJLabel .. emphasize a label.
 *
 *
 */
public class FindDuplicatesBoldJLabel extends JLabel
{

    /** Creates a new bold instance of FindDuplicatesBoldJLabel */
    public FindDuplicatesBoldJLabel(String labelDescription)
    {
        super(labelDescription);
        // Always bold whatever the bold preference says; only the size follows preferences, and
        // the font name is kept from the current font.
        setFont(new java.awt.Font(
                super.getFont().getFontName(),
                Font.BOLD,
                SystemPreferences.getLabelFontSize()));
        setToolTipText(labelDescription);
    }

    /**
     *  Set the label's text. Also have to set the tooltip text as it is
     * meant to mirror the text of the component.
     * @param newText new text for label.
     */
    public void setText(String newText)
    {
        super.setText(newText);
        setToolTipText(newText);
    }


    public void updateUIWithNewPreferences()
    {
        setFont(new java.awt.Font(
                super.getFont().getFontName(),
                Font.BOLD,
                SystemPreferences.getLabelFontSize()));

        // The font set above is not a UIResource, so updateUI keeps it instead of restoring the
        // look-and-feel font.
        updateUI();
    }

    /**
     * @param text Tool tip text to set.
     */
    public void setToolTipText(String text)
    {
        // Blank or literal "null" text clears the tooltip.
        if ((text == null) ||
            (text.trim().equals("null")) ||
            (text.trim().equals("")))
        {   // remove tool tip.
            super.setToolTipText(null);
        }
        else
        {   // set formatted tool tip.
            super.setToolTipText(ToolTipFunctions.formatToolTipToHTML(text));
        }
    }

}
