/*
 * Menu item titled Tidy, with an icon fetched through the class loader and its own tooltip.
 */
package com.cydario.fd.ui.primitives.menuitems;

import com.cydario.fd.functions.GeneralUseFunctions;

/**
 * 
 * JMenu Item.
 * 
 */
public final class FindDuplicatesTidyDisplayJMenuItem extends FindDuplicatesJMenuItem
{
    public FindDuplicatesTidyDisplayJMenuItem()
    {
        super("Tidy");
        // Already a sentence ending in a period, so the base class leaves it as is.
        setToolTipText("Tidy up text display.");

        setIcon(GeneralUseFunctions.getIcon(
            this.getClass().getClassLoader(), "com/cydario/fd/ui/icons/TidyDisplay16.gif"));
    }

}
