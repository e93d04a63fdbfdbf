package com.cydario.fd.ui.primitives.buttons;

/*
	Purpose:
		Setup the presentation of a Save As button for reuse anywhere in the software.
*/
public class FindDuplicatesUISaveAsButton extends FindDuplicatesUIUtilityButtons {
	/**
	 * Constructor.
	 */
	public FindDuplicatesUISaveAsButton() {
		// The text already ends in '.', so the override adds no further period.
		super("Save As", "com/cydario/fd/ui/icons/SaveAs16.gif");

		// Setup ToolTip to help user
		super.setToolTipText("Save data as ...");
	}


}
