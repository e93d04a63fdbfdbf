package com.cydario.fd.ui.primitives.buttons;

/*
	Purpose:
		Setup the presentation of a 'Save' button for reuse anywhere in the software.
*/
public class FindDuplicatesUISaveButton extends FindDuplicatesUIUtilityButtons {
	/**
	 * Constructor
	 */
	public FindDuplicatesUISaveButton() {
		// This replaces the tooltip the base constructor built from the label.
		super("Save", "com/cydario/fd/ui/icons/Save16.gif");

		// Setup ToolTip to help user
		super.setToolTipText("Save data.");
	}


}
