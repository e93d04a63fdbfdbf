package com.cydario.fd.ui.primitives.buttons;

/**

FindDuplicatesUI helper class to create 'OK' buttons.

*/

public class FindDuplicatesUIOKButton extends FindDuplicatesUIUtilityButtons {

	/** FindDuplicatesUIOKButton constructor.
	 */
	public FindDuplicatesUIOKButton() {
		super("OK","com/cydario/fd/ui/icons/Ok16.gif");
		// Already ends with ".", so the setter adds no second full stop.
		super.setToolTipText("OK.");
	}

}
