/*
 * Builds the "List File" menu item with the base class's preference-driven font, an icon loaded
 * through this class's loader, and an F4 shortcut.
 */
package com.cydario.fd.ui.primitives.menuitems;

import com.cydario.fd.functions.GeneralUseFunctions;

import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * 
 * Find Duplicates Edit List File Menu Item.
 */
public final class FindDuplicatesEditListFileJMenuItem extends FindDuplicatesJMenuItem
{
  /**
   * Constructor
   */
  public FindDuplicatesEditListFileJMenuItem()
  {
    super("List File");

    setIcon(GeneralUseFunctions.getIcon
      (getClass().getClassLoader(),
       "com/cydario/fd/ui/icons/EditListFile16.gif"));
    
    // Plain F4 with no modifier; the Rule File item uses Shift+F4.
    setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, 0));
  }
}
