package com.cydario.fd.ui.primitives.buttons;

/*
	Purpose:
		Setup the presentation of a Close button for reuse anywhere in the software.
*/
public class FindDuplicatesUICloseButton extends FindDuplicatesUIUtilityButtons {
	/**
	 * Constructor.
	 */
	public FindDuplicatesUICloseButton() {
		// Create button
		super("Close", "com/cydario/fd/ui/icons/Close16.gif");

		// Setup ToolTip to help user
		super.setToolTipText("Close screen.");
	}


}
