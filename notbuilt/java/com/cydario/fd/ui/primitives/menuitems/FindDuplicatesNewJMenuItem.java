/*
 * Builds the "New" menu item with the base class's preference-driven font and an icon loaded
 * through this class's loader; it sets no accelerator.
 */
package com.cydario.fd.ui.primitives.menuitems;

import com.cydario.fd.functions.GeneralUseFunctions;

/**
 * 
 * Find Duplicates New JMenuItem
 */
public final class FindDuplicatesNewJMenuItem extends FindDuplicatesJMenuItem
{
  /**
   * Constructor
   */
  public FindDuplicatesNewJMenuItem()
  {
    super("New");

    setIcon(GeneralUseFunctions.getIcon
      (getClass().getClassLoader(),
       "com/cydario/fd/ui/icons/New16.gif"));
  }
}
