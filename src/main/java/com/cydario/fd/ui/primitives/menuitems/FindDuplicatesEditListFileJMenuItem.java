/*
 * Menu item titled List File with an icon fetched through the class loader and a Ctrl+S keyboard
 * shortcut.
 */
package com.cydario.fd.ui.primitives.menuitems;

import com.cydario.fd.functions.GeneralUseFunctions;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * List File
 *
 */
public final class FindDuplicatesEditListFileJMenuItem extends FindDuplicatesJMenuItem
{
    public FindDuplicatesEditListFileJMenuItem()
    {
        // The title also becomes the tooltip, shown as "List File." since nothing here replaces
        // it.
        super("List File");

        setIcon(GeneralUseFunctions.getIcon(
            this.getClass().getClassLoader(), "com/cydario/fd/ui/icons/EditListFile16.gif"));        
            
        setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK));
    }
}
