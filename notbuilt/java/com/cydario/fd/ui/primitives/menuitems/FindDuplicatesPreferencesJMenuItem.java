/*
 * Builds the "Preferences" menu item with the base class's preference-driven font and an icon
 * loaded through this class's loader; it sets no accelerator.
 */
package com.cydario.fd.ui.primitives.menuitems;

import com.cydario.fd.functions.GeneralUseFunctions;

/**
 * 
 * Find Duplicates Preferences JMenuItem
 */
public final class FindDuplicatesPreferencesJMenuItem extends FindDuplicatesJMenuItem
{
  /**
   * Constructor
   */
  public FindDuplicatesPreferencesJMenuItem()
  {
    super("Preferences");

    setIcon(GeneralUseFunctions.getIcon
      (getClass().getClassLoader(),
       "com/cydario/fd/ui/icons/Preferences16.gif"));
  }
}
