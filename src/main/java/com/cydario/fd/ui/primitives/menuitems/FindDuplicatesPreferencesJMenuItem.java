/*
 * Menu item titled Preferences, with an icon fetched through this class's class loader.
 */
package com.cydario.fd.ui.primitives.menuitems;

import com.cydario.fd.functions.GeneralUseFunctions;

/**
 * 
 * JMenu Item.
 * 
 */
public final class FindDuplicatesPreferencesJMenuItem extends FindDuplicatesJMenuItem 
{
    public FindDuplicatesPreferencesJMenuItem()
    {
        super("Preferences");
        setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(), 
            "com/cydario/fd/ui/icons/Preferences16.gif"));
        // Displayed as "Preferences." after the base class adds a period.
        setToolTipText("Preferences");
    }
}
