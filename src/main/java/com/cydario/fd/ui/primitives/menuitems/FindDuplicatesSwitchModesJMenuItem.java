/*
 * Menu item titled Advanced Mode, with an icon fetched through the class loader and a fixed
 * tooltip.
 */
package com.cydario.fd.ui.primitives.menuitems;

import com.cydario.fd.functions.GeneralUseFunctions;

/**
 * 
 * Menu Item.
 * 
 */
public final class FindDuplicatesSwitchModesJMenuItem extends FindDuplicatesJMenuItem
{    
    
    public FindDuplicatesSwitchModesJMenuItem() 
    {
        super("Advanced Mode");

        // Ends in a quote, not a period, so the base class appends one.
        setToolTipText("Set to advanced mode. Currently you are in 'Easy Mode'");
        setIcon(GeneralUseFunctions.getIcon(
            this.getClass().getClassLoader(), "com/cydario/fd/ui/icons/AdvancedMode16.gif"));
    }
}
