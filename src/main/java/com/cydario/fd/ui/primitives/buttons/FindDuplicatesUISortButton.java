package com.cydario.fd.ui.primitives.buttons;

/*
	Purpose:
		Setup the presentation of a Sort button for reuse anywhere in the software.
*/
public class FindDuplicatesUISortButton extends FindDuplicatesUIUtilityButtons {
	/**
	 * Constructor
	 */
	public FindDuplicatesUISortButton() {
		// This replaces the tooltip the base constructor built from the label.
		super("Sort", "com/cydario/fd/ui/icons/Sort16.gif");

		// Setup ToolTip to help user
		super.setToolTipText("Sort entries in the list.");
	}


}
