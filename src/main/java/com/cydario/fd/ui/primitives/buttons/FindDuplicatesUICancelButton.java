package com.cydario.fd.ui.primitives.buttons;

/*
	Purpose:
		Setup the presentation of a Cancel button for reuse anywhere in the software.
*/
public class FindDuplicatesUICancelButton extends FindDuplicatesUIUtilityButtons {
	/**
	 * Constructor
	 */
	public FindDuplicatesUICancelButton() {
		// This replaces the tooltip the base constructor built from the label.
		super("Cancel", "com/cydario/fd/ui/icons/Cancel16.gif");

		// Setup ToolTip to help user
		super.setToolTipText("Cancel operation.");
	}


}
