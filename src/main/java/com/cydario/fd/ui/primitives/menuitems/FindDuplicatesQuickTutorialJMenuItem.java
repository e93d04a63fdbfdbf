/*
 * Builds the "Quick Tutorial" Help menu item with the base class's preference-driven font, an icon
 * loaded through this class's loader, and a tooltip that repeats its label.
 */
package com.cydario.fd.ui.primitives.menuitems;

import com.cydario.fd.functions.GeneralUseFunctions;

/**
 * 
 * This is for the Find Duplicates Help - Quick Tutorial.
 */
public final class FindDuplicatesQuickTutorialJMenuItem extends FindDuplicatesJMenuItem
{
  /**
   * Constructor
   */
  public FindDuplicatesQuickTutorialJMenuItem()
  {
    super("Quick Tutorial");
    
    setIcon(GeneralUseFunctions.getIcon
      (getClass().getClassLoader(),
       "com/cydario/fd/ui/icons/QuickTutorial16.gif"));
    
    // Must come after super, which clears the tooltip.
    setToolTipText("Quick Tutorial");
  }
}
