/*
 * Menu item titled Save Match Criteria, with an icon fetched through this class's class loader.
 */
package com.cydario.fd.ui.primitives.menuitems;

import com.cydario.fd.functions.GeneralUseFunctions;

/**
 * 
 * JMenu Item.
 * 
 */
public final class FindDuplicatesSaveMatchCriteriaJMenuItem extends FindDuplicatesJMenuItem
{
    public FindDuplicatesSaveMatchCriteriaJMenuItem()
    {
        // Its tooltip stays the title, shown as "Save Match Criteria.".
        super("Save Match Criteria");

        setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(), 
            "com/cydario/fd/ui/icons/SaveMatchCriteria16.gif"));
    }

    
}
