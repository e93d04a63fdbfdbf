package com.cydario.fd.ui.primitives.buttons;

import com.cydario.fd.functions.GeneralUseFunctions;
import com.cydario.fd.functions.ToolTipFunctions;

/*
	Purpose:
		To extend the FDUIButton class to contain the functionality that all utility buttons such as 'Cancel',
		'Close' and similar buttons be they with or without Icons, can share.
*/
public class FindDuplicatesUIUtilityButtons extends FindDuplicatesUIButton {
	/**
	 * Constructor.
	 * <br></br>This constructor sets up the possibility of Utility Buttons having an Icon as well as a Label
	 * @param buttonLabel
	 * @param iconPathAndFileName
	 */
	FindDuplicatesUIUtilityButtons(String buttonLabel, String iconPathAndFileName) {
		// Set label
		super(buttonLabel);

		// Check if an Icon is to be attached to this Utility Button
		if((iconPathAndFileName!=null) && (!iconPathAndFileName.equals(""))) {

			// Get ClassLoader of this class (or any subclass that eventually uses this class)
			ClassLoader classLoader = getClass().getClassLoader();

			// Set Icon for this Utility Button
			super.setIcon(GeneralUseFunctions.getIcon(classLoader, iconPathAndFileName));
		}
	}


	/**
	 * This method over-rides the setToolTipText(String text) method that is inherited from FDUIButton so that the
	 * user does not have to add in a [.] to the end of the label text each and every time on each concrete subclass.
	 * <br>
	 * <br>On each concrete subclass, therefore, one can simply add such a line as:
	 * <br>super.setToolTipText("Close screen.");
	 */
	@Override
	public void setToolTipText(String toolTip) {
		// If there is no real ToolTip text, then set ToolTip to null
		if(toolTip==null || toolTip.trim().equals("null") || toolTip.trim().equals("")) {
			// Null, blank, or the literal word "null" after trimming clears the tooltip.
			super.setToolTipText(null);

		// If tooltip text appears to be good, then allow it to be set appropriately
		} else {
			// Trimming comes before the checks, so trailing spaces cannot hide a final '.' or '!'.
			String label = toolTip.trim();

			// Add an ending period if no HTML code is present and the text does not already end with '.' or '!'
			if(
					(label.indexOf("<") < 0)
						&&
					(!label.endsWith("."))
						&&
					(!label.endsWith("!"))
			) {
				// For example, "Close screen" becomes "Close screen.". Text that already ends in
				// '.' or '!', or contains '<' like the "<HTML>Close." built by the base
				// constructor, is passed on unchanged.
				label = label+".";
			}

			// Set ToolTip value
			super.setToolTipText(ToolTipFunctions.formatToolTipToHTML(label));
		}
	}


} // End of Class FindDuplicatesUIUtilityButtons
