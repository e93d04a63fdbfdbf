package com.cydario.fd.ui.primitives.labels;

import com.cydario.fd.functions.ToolTipFunctions;
import com.cydario.fd.ui.dialogs.FindDuplicatesUI;
import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;

/**
 *
 * Label drawn in blue, unless colours are switched off.
 *
 *
 */
public class FindDuplicatesBlueJLabel extends JLabel
{

    /**
     * The super constructor already calls the overridden setText and setToolTipText, so those
     * overrides must not depend on fields of this class.
     */
    public FindDuplicatesBlueJLabel(String labelDescription)
    {
        super(labelDescription);
        setFont(new java.awt.Font(super.getFont().getFamily(),
                SystemPreferences.isLabelFontBold()? Font.BOLD: Font.PLAIN,
                SystemPreferences.getLabelFontSize()));
        // Colour is chosen only here; later preference updates change the font but never the
        // foreground.
        if (!FindDuplicatesUI.isDoNotUseColoursJustBlackAndWhite())
        {
            setForeground(Color.BLUE);
        }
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
                super.getFont().getFamily(),
                SystemPreferences.isLabelFontBold()? Font.BOLD: Font.PLAIN,
                SystemPreferences.getLabelFontSize()));

        updateUI();
    }




    /**
     * @param text Tool tip text to set.
     */
    public void setToolTipText(String text)
    {
        // Blank text or the literal "null", e.g. "  null ", removes the tooltip instead of showing
        // it.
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
