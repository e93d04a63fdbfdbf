/*
 * Builds the "Rule File" menu item with the base class's preference-driven font, an icon loaded
 * through this class's loader, and a Shift+F4 shortcut.
 */
package com.cydario.fd.ui.primitives.menuitems;

import com.cydario.fd.functions.GeneralUseFunctions;

import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * 
 * Find Duplicates Edit Rule File Menu Item.
 */
public final class FindDuplicatesEditRuleFileJMenuItem extends FindDuplicatesJMenuItem
{
  /**
   * Constructor
   */
  public FindDuplicatesEditRuleFileJMenuItem()
  {
    super("Rule File");

    setIcon(GeneralUseFunctions.getIcon
      (getClass().getClassLoader(),
       "com/cydario/fd/ui/icons/EditRuleFile16.gif"));
    
    // Shift keeps this apart from the List File item's plain F4.
    setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, KeyEvent.SHIFT_MASK));
  }
}
