/*
 * Menu item titled Aliases, with an icon fetched through this class's class loader.
 */
package com.cydario.fd.ui.primitives.menuitems;

import com.cydario.fd.functions.GeneralUseFunctions;

/**
 * 
 * JMenu Item.
 * 
 */
public final class FindDuplicatesAliasesJMenuItem extends FindDuplicatesJMenuItem
{
    public FindDuplicatesAliasesJMenuItem()
    {
        super("Aliases");

        setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(), 
            "com/cydario/fd/ui/icons/Aliases16.gif"));
            
        // The base class turns this into the tooltip "Aliases.".
        setToolTipText("Aliases");
    }
}
