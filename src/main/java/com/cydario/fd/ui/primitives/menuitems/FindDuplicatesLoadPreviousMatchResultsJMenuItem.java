/*
 * Menu item titled Load Previous Match Results, with an icon fetched through this class's class
 * loader.
 */
package com.cydario.fd.ui.primitives.menuitems;

import com.cydario.fd.functions.GeneralUseFunctions;

/**
 * 
 * JMenu Item.
 * 
 */
public final class FindDuplicatesLoadPreviousMatchResultsJMenuItem extends FindDuplicatesJMenuItem
{
    
    public FindDuplicatesLoadPreviousMatchResultsJMenuItem()
    {
        // The title doubles as the tooltip, shown as "Load Previous Match Results.".
        super("Load Previous Match Results");
        setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(), 
            "com/cydario/fd/ui/icons/LoadPreviousMatchResults16.gif"));
    }
}
