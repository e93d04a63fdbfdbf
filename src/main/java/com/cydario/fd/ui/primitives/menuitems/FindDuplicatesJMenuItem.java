package com.cydario.fd.ui.primitives.menuitems;

import com.cydario.fd.functions.ToolTipFunctions;
import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.awt.Font;

import javax.swing.JMenuItem;

/**
 * Default menu item configuration for FindDuplicates Application.
 */
public class FindDuplicatesJMenuItem extends JMenuItem
{

    /**
     * Keeps the look-and-feel font family but takes style and size from preferences; the title is
     * the default tooltip.
     */
    public FindDuplicatesJMenuItem(String menuTitle)
    {
        super(menuTitle);
        setFont(
            new java.awt.Font(super.getFont().getFamily(),
                SystemPreferences.isLabelFontBold()? Font.BOLD: Font.PLAIN,
                SystemPreferences.getLabelFontSize()));

        setToolTipText(menuTitle);
    }

    
    public void updateUIWithNewPreferences()
    {
        setFont(
            new java.awt.Font(super.getFont().getFamily(),
                SystemPreferences.isLabelFontBold()? 
                    Font.BOLD: Font.PLAIN,
                SystemPreferences.getLabelFontSize()));

        // The font is not a UIResource, so updateUI keeps it.
        updateUI();
    }

    
    /**
     * @param text Tool tip text to set.
     */    
    public void setToolTipText( String text )
    {
        if( ( text == null ) ||
            ( text.trim().equals("null") ) ||
            ( text.trim().equals("") ) )
        {   // remove tool tip.
            super.setToolTipText( null );
        }
        else
        {   // set formatted tool tip.
            String trimText = text.trim();
            
            // Plain text without a trailing full stop gets one, e.g. "Aliases" becomes "Aliases.";
            // text containing "<" is left as is.
            if( ( trimText.indexOf("<") < 0 ) &&    // no html marker and 
                ( !trimText.endsWith(".") ) )          // not sentence.
            {   // append a period to make it an English sentence.
                trimText = trimText + ".";
            }
            super.setToolTipText( ToolTipFunctions.formatToolTipToHTML( trimText ));
        }
    }
    
}
