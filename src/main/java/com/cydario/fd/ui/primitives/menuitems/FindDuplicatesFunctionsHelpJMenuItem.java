/*
 * Menu item titled Functions Help, with an icon fetched through this class's class loader.
 */
package com.cydario.fd.ui.primitives.menuitems;

import com.cydario.fd.functions.GeneralUseFunctions;

/**
 * 
 * JMenu Item.
 * 
 */
public final class FindDuplicatesFunctionsHelpJMenuItem extends FindDuplicatesJMenuItem 
{
    public FindDuplicatesFunctionsHelpJMenuItem()
    {
        super("Functions Help");

        setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(), 
            "com/cydario/fd/ui/icons/FunctionsHelp16.gif"));
            
        // Shown as "Functions Help." since the text has no HTML and no period.
        setToolTipText("Functions Help");
    }
}
