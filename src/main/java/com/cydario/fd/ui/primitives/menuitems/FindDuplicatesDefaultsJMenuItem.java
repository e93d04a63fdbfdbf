/*
 * Menu item titled Default, with an icon fetched through the class loader and a descriptive
 * tooltip.
 */
package com.cydario.fd.ui.primitives.menuitems;

import com.cydario.fd.functions.GeneralUseFunctions;

/**
 * 
 * JMenu Item.
 * 
 */
public final class FindDuplicatesDefaultsJMenuItem extends FindDuplicatesJMenuItem 
{
    public FindDuplicatesDefaultsJMenuItem()
    {
        super("Default");
        // Already ends in a period, so the base class formats it unchanged.
        setToolTipText("Set the Easy Mode check box fields to their default values.");
        setIcon(GeneralUseFunctions.getIcon(
            this.getClass().getClassLoader(), "com/cydario/fd/ui/icons/Default16.gif"));
    }

}
