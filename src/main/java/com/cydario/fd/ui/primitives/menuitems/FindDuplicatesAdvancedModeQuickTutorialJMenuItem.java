/*
 * Menu item for the advanced mode quick tutorial, with an icon fetched through this class's class
 * loader.
 */
package com.cydario.fd.ui.primitives.menuitems;

import com.cydario.fd.functions.GeneralUseFunctions;

/**
 * 
 * JMenu Item.
 * 
 */
public final class FindDuplicatesAdvancedModeQuickTutorialJMenuItem extends FindDuplicatesJMenuItem
{
    public FindDuplicatesAdvancedModeQuickTutorialJMenuItem()
    {
        super("Advanced Mode - Quick Tutorial");

        setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(), 
            "com/cydario/fd/ui/icons/AdvancedModeQuickTutorial16.gif"));
            
        // Shown as "Advanced Mode - Quick Tutorial." because the base class adds a period.
        setToolTipText("Advanced Mode - Quick Tutorial");
    }
}
