/*
 * Menu item titled New, with an icon fetched through this class's class loader.
 */
package com.cydario.fd.ui.primitives.menuitems;

import com.cydario.fd.functions.GeneralUseFunctions;

/**
 * 
 * JMenu Item.
 * 
 */
public final class FindDuplicatesNewJMenuItem extends FindDuplicatesJMenuItem
{
    public FindDuplicatesNewJMenuItem()
    {
        super("New");

        setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(), 
            "com/cydario/fd/ui/icons/New16.gif"));
            
        // The base class shows this as "New.".
        setToolTipText("New");
    }        
}
