/*
 * Menu item titled Repaint Screen, with an icon fetched through the class loader and its own
 * tooltip.
 */
package com.cydario.fd.ui.primitives.menuitems;

import com.cydario.fd.functions.GeneralUseFunctions;

/**
 *
 * Menu Item.
 *
 */
public final class FindDuplicatesRepaintScreenJMenuItem extends FindDuplicatesJMenuItem
{
    public FindDuplicatesRepaintScreenJMenuItem()
    {
        super("Repaint Screen");
        // Ends in a period already, so no further period is appended.
        setToolTipText("Repaint the screen.");

        setIcon(GeneralUseFunctions.getIcon(
            this.getClass().getClassLoader(), "com/cydario/fd/ui/icons/RepaintScreen16.gif"));
    }
}
