/*
 * Builds the "Help" menu item with the base class's preference-driven font, an icon loaded through
 * this class's loader, and F1 as its shortcut.
 */
package com.cydario.fd.ui.primitives.menuitems;

import com.cydario.fd.functions.GeneralUseFunctions;

import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * 
 * This is for the Find Duplicates Help - Help
 */
public final class FindDuplicatesHelpJMenuItem extends FindDuplicatesJMenuItem
{
  public FindDuplicatesHelpJMenuItem()
  {
    super("Help");
    
    setIcon(GeneralUseFunctions.getIcon
      (getClass().getClassLoader(),
       "com/cydario/fd/ui/icons/Help16.gif"));
    
    // Modifier 0 means F1 alone; the Shift variants belong to the About items.
    setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
  }
}
