/*
 * Builds the easy-mode button, labelled to switch to advanced mode, with a tooltip and an icon
 * loaded through this class's class loader.
 */
package com.cydario.fd.ui.primitives.buttons;

import com.cydario.fd.functions.GeneralUseFunctions;

/**

FindDuplicatesUI helper class to create 'EasyMode' button.

*/

public class FindDuplicatesUIEasyModeButton extends FindDuplicatesUIUtilityButtons {

	/** FindDuplicatesUIEasyModeButton constructor.
	 */
	public FindDuplicatesUIEasyModeButton() {
		super("Advanced Mode");
		// The overridden setToolTipText appends a full stop here, since the text ends with a quote
		// rather than '.' or '!'.
		super.setToolTipText("Set to advanced mode. Currently you are in 'Easy Mode'");
		super.setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(),
							  "com/cydario/fd/ui/icons/AdvancedMode16.gif"));
	}

}
