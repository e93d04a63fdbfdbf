package com.cydario.fd.ui.primitives.buttons;

/*
	Purpose:
		Setup the presentation of a Stop button for reuse anywhere in the software.
*/
public class FindDuplicatesUIStopButton extends FindDuplicatesUIUtilityButtons {
	/**
	 * Constructor
	 */
	public FindDuplicatesUIStopButton() {
		// This replaces the tooltip the base constructor built from the label.
		super("Stop", "com/cydario/fd/ui/icons/Stop16.gif");

		// Setup ToolTip to help user
		super.setToolTipText("Stop/Cancel operation.");
	}


}
