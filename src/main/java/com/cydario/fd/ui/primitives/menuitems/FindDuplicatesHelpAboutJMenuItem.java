/*
 * Menu item titled About FindDuplicateRecords, with an icon fetched through the class loader and
 * Shift+F1 as its shortcut.
 */
package com.cydario.fd.ui.primitives.menuitems;

import com.cydario.fd.functions.GeneralUseFunctions;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * 
 * Help menu - about menu item.
 * 
 */
public final class FindDuplicatesHelpAboutJMenuItem extends FindDuplicatesJMenuItem 
{
    public FindDuplicatesHelpAboutJMenuItem()
    {
        super("About FindDuplicateRecords");

        setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(), 
            "com/cydario/fd/ui/icons/About16.gif"));
            
        setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, InputEvent.SHIFT_MASK));
        // Replaces the title-based tooltip set by the base constructor; it is shown as "Help
        // About.".
        setToolTipText("Help About");
    }
}
