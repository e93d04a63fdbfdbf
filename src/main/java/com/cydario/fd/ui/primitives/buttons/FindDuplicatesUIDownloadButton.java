package com.cydario.fd.ui.primitives.buttons;

/*
	Purpose:
		To extend the FDUIUtilityButtons class to contain a 'Download' button on a UI
*/
public class FindDuplicatesUIDownloadButton extends FindDuplicatesUIUtilityButtons {
	/**
	 * Constructor
	 * <br><br>This constructor sets up this 'Download' Button with an Icon and adjusts its appearance.
	 * @param linkToDownload
	 */
	public FindDuplicatesUIDownloadButton(String linkToDownload) {
		// The link is also the button label, and the tooltip gets a period unless the link ends in
		// '.' or '!'.
		super(linkToDownload, "com/cydario/fd/ui/icons/WWW16.gif");

		// Setup ToolTip to help user
		super.setToolTipText("Browse to : "+linkToDownload);
	}


} // End of Class FindDuplicatesUIDownloadButton
