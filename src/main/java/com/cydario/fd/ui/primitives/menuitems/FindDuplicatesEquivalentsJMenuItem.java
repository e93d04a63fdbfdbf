/*
 * Menu item titled Equivalents File, with an icon fetched through this class's class loader.
 */
package com.cydario.fd.ui.primitives.menuitems;

import com.cydario.fd.functions.GeneralUseFunctions;

/**
 * 
 * JMenu Item.
 * 
 */
public final class FindDuplicatesEquivalentsJMenuItem extends FindDuplicatesJMenuItem
{
    public FindDuplicatesEquivalentsJMenuItem()
    {
        super("Equivalents File");

        setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(), 
            "com/cydario/fd/ui/icons/EditEquivalentsFile16.gif"));
            
        // Rendered as "Equivalents File." after the base class appends its period.
        setToolTipText("Equivalents File");
    }
}
