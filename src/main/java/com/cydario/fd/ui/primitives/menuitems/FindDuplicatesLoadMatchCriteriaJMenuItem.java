/*
 * Menu item titled Load Match Criteria with an icon fetched through this class's class loader.
 */
package com.cydario.fd.ui.primitives.menuitems;

import com.cydario.fd.functions.GeneralUseFunctions;

/**
 * 
 * JMenu Item.
 * 
 */
public final class FindDuplicatesLoadMatchCriteriaJMenuItem extends FindDuplicatesJMenuItem
{
    public FindDuplicatesLoadMatchCriteriaJMenuItem()
    {
        // With no tooltip set here, the base constructor's one stays: "Load Match Criteria.".
        super("Load Match Criteria");
        setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(), 
            "com/cydario/fd/ui/icons/LoadMatchCriteria16.gif"));
    }
}
