/*
 * Menu item titled Test Conversion/Matching Functions ..., with an icon fetched through this
 * class's class loader.
 */
package com.cydario.fd.ui.primitives.menuitems;

import com.cydario.fd.functions.GeneralUseFunctions;

/**
 * 
 * JMenu Item.
 * 
 */
public final class FindDuplicatesTestJMenuItem extends FindDuplicatesJMenuItem
{
    public FindDuplicatesTestJMenuItem()
    {
        super("Test Conversion/Matching Functions ...");
        setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(), 
            "com/cydario/fd/ui/icons/Test16.gif"));
        // The trailing dots count as a period, so no extra one is appended.
        setToolTipText("Test Conversion/Matching Functions ...");
    }
    

}
