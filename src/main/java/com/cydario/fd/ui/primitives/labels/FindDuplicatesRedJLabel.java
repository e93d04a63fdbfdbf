/*
 * Red Swing label whose font style and size come from system preferences; the red foreground is
 * skipped in black-and-white mode. Setting text also sets the tooltip, which is HTML-formatted or
 * cleared when blank.
 */
package com.cydario.fd.ui.primitives.labels;

import com.cydario.fd.functions.ToolTipFunctions;
import com.cydario.fd.ui.dialogs.FindDuplicatesUI;
import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;

/**
 * 
 * Label drawn in red, unless colours are switched off.
 * 
 * 
 */
public class FindDuplicatesRedJLabel extends JLabel
{

    public FindDuplicatesRedJLabel(String labelDescription)
    {
        super(labelDescription);
        setFont(new java.awt.Font(super.getFont().getFamily(),
                SystemPreferences.isLabelFontBold()? Font.BOLD: Font.PLAIN,
                SystemPreferences.getLabelFontSize()));
        // Checked only at construction, so a later change to the colour setting leaves this label
        // as it is.
        if (!FindDuplicatesUI.isDoNotUseColoursJustBlackAndWhite())
        {
            setForeground(Color.RED);
        }
        setToolTipText(labelDescription);
    }

    public void setText(String newText)
    {
        super.setText(newText);
        setToolTipText(newText);
    }


    /**
     * @param text Tool tip text to set.
     */    
    public void setToolTipText( String text )
    {
        // Null, blank or the literal text null all remove the tooltip rather than show an empty
        // popup.
        if( ( text == null ) ||
            ( text.trim().equals("null") ) ||
            ( text.trim().equals("") ) )
        {   // remove tool tip.
            super.setToolTipText( null );
        }
        else
        {   // set formatted tool tip.
            super.setToolTipText( ToolTipFunctions.formatToolTipToHTML( text ));
        }
    }

}
