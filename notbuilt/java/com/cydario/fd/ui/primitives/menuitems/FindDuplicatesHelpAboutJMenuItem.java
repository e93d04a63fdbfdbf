/*
 * Builds the "About ExtractData" Help menu item with the base class's preference-driven font, an
 * icon loaded through this class's loader, and a Shift+F1 shortcut.
 */
package com.cydario.fd.ui.primitives.menuitems;

import com.cydario.fd.functions.GeneralUseFunctions;

import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * 
 * This is for the Find Duplicates Help - About Help menu item.
 */
public final class FindDuplicatesHelpAboutJMenuItem extends FindDuplicatesJMenuItem
{
  public FindDuplicatesHelpAboutJMenuItem()
  {
    super("About ExtractData");
    
    setIcon(GeneralUseFunctions.getIcon
      (getClass().getClassLoader(),
       "com/cydario/fd/ui/icons/About16.gif"));
    
    // Plain F1 and Shift+Alt+F1 belong to the other Help items.
    setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, KeyEvent.SHIFT_MASK));
  }
}
