/*
 * Builds the menu item labeled "Load Previously Extracted Data" with the base class's
 * preference-driven font and an icon loaded through this class's loader; it sets no accelerator.
 */
package com.cydario.fd.ui.primitives.menuitems;

import com.cydario.fd.functions.GeneralUseFunctions;

/**
 * 
 * Find Duplicates Load Previous Conversion Results JMenu Item.
 */
public final class FindDuplicatesLoadPreviousConversionResultsJMenuItem extends FindDuplicatesJMenuItem
{
  /**
   * Constructor
   */
  public FindDuplicatesLoadPreviousConversionResultsJMenuItem()
  {
    super("Load Previously Extracted Data");

    setIcon(GeneralUseFunctions.getIcon
      (getClass().getClassLoader(),
       "com/cydario/fd/ui/icons/LoadPreviouslyExtractedData16.gif"));
  }
}
