package com.cydario.fd.ui.primitives.buttons;

import com.cydario.fd.functions.ToolTipFunctions;
import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JButton;

/*
	Purpose:
		To extend the JButton class to ensure that the appropriate Font details are set which can be updated via the System Preferences screen.
*/
public class FindDuplicatesUIButton extends JButton {
	/**
	 * Constructor.
	 * <br><br>This constructor sets up this button with the appropriate font details as found within the System Preferences.
	 * <br>It also sets the ToolTip from the label, adding a period '.' to it.
	 * @param label
	 */
	FindDuplicatesUIButton(String label) {
		// Set label
		super(label);

		// Set font details
		super.setFont( new Font( super.getFont().getFamily(), ( ( SystemPreferences.isLabelFontBold() ) ? Font.BOLD : Font.PLAIN ), SystemPreferences.getLabelFontSize() ) );

		// Setup background
		super.setBackground(Color.LIGHT_GRAY);

		// Setup ToolTip to help user
		setToolTipText("<HTML>"+label+".");
	}


	/**
	 * This sets the UI of the FDUIButton elements to match any updates that may have been made in the SystemPreferences
	 */
	public void updateUIWithNewPreferences() {
		// Update Font
		super.setFont( new Font( super.getFont().getFamily(), ( ( SystemPreferences.isLabelFontBold() ) ? Font.BOLD : Font.PLAIN ), SystemPreferences.getLabelFontSize() ) );

		// Have UI updated
		updateUI();
	}


	/**
	 * This method over-rides that normal way of setting up ToolTip text so that all such text can be formatted appropriately with HTML code
	 */
	public void setToolTipText(String text) {
		// If there is no real ToolTip text, then set ToolTip to null
		if(text==null || text.trim().equals("null") || text.trim().equals("")) {
			// Null, blank, or the literal word "null" after trimming clears the tooltip rather
			// than showing an empty or "null" tip.
			super.setToolTipText(null);

		// If tooltip text appears to be good, then allow it to be set
		} else {
			// The constructor calls this overridable method, so a subclass override already runs
			// during construction. Its "<HTML>" prefix contains '<', so
			// FindDuplicatesUIUtilityButtons adds no second period.
			super.setToolTipText(ToolTipFunctions.formatToolTipToHTML(text));
		}
	}


} // End of Class FindDuplicatesUIButton
