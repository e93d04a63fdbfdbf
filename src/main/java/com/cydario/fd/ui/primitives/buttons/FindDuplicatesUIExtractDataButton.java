package com.cydario.fd.ui.primitives.buttons;

import java.awt.Color;

/*
	Purpose:
		To extend the FDUIUtilityButtons class to contain an 'Extract Data' button on a UI
*/
public class FindDuplicatesUIExtractDataButton extends FindDuplicatesUIUtilityButtons {
	/**
	 * Constructor
	 */
	public FindDuplicatesUIExtractDataButton() {
		// No tooltip is set here, so the base constructor's tooltip built from this label is kept.
		// Only the text colour changes.
		super("ExtractData!", "com/cydario/fd/ui/icons/ExtractDataSystemIcon16.gif");

		// Set foreground colour
		super.setForeground(new Color(0, 153, 0));
	}


} // End of Class FindDuplicatesUIExtractDataButton
