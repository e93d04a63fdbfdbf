/*
 * Menu item for the easy mode quick tutorial, with an icon fetched through this class's class
 * loader.
 */
package com.cydario.fd.ui.primitives.menuitems;

import com.cydario.fd.functions.GeneralUseFunctions;

/**
 * 
 * JMenu Item.
 * 
 */
public final class FindDuplicatesEasyModeQuickTutorialJMenuItem extends FindDuplicatesJMenuItem
{
    public FindDuplicatesEasyModeQuickTutorialJMenuItem()
    {
        super("Easy Mode - Quick Tutorial");

        setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(), 
            "com/cydario/fd/ui/icons/EasyModeQuickTutorial16.gif"));
            
        // Displayed with a trailing period added by the base class.
        setToolTipText("Easy Mode - Quick Tutorial");
    }
}
