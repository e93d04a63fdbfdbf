package com.cydario.fd.ui.primitives.buttons;

import com.cydario.fd.objects.InsetsStaticObjects;

/*
	Purpose:
		To extend the FDUIUtilityButtons class to contain a 'Browse File System' button on a UI
*/
public class FindDuplicatesUIBrowseFileSystemButton extends FindDuplicatesUIUtilityButtons {
	/**
	 * Constructor #1
	 * <br><br>This constructor sets up this 'Browse File System' Button with an Icon and adjusts its appearance.
	 */
	public FindDuplicatesUIBrowseFileSystemButton() {
		// The label needs no trailing period, because the override in
		// FindDuplicatesUIUtilityButtons adds one to the tooltip text below.
		super("Browse", "com/cydario/fd/ui/icons/Browse16.gif");

		// Setup ToolTip to help user
		super.setToolTipText("Browse file system.");

		// Set margin correctly to ensure icon and text fit correctly
		super.setMargin(InsetsStaticObjects.twoTwoTwoTwoInsets);
	}


} // End of Class FindDuplicatesUIBrowseFileSystemButton
