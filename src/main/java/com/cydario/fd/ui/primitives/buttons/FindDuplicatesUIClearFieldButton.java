package com.cydario.fd.ui.primitives.buttons;

/**

FindDuplicatesUI helper class to create 'ClearField' buttons.

*/

public class FindDuplicatesUIClearFieldButton extends FindDuplicatesUIUtilityButtons {

	/** FindDuplicatesUIClearFieldButton constructor.
	 */
	public FindDuplicatesUIClearFieldButton() {
		// The icon is loaded from the classpath through the base constructor's non-empty path
		// check.
		super("Clear","com/cydario/fd/ui/icons/ClearField16.gif");
		// Goes through the overriding setter, which keeps the existing full stop and formats as
		// HTML.
		super.setToolTipText("Clear.");
	}

}
