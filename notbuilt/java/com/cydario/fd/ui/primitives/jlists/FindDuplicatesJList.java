package com.cydario.fd.ui.primitives.jlists;

import com.cydario.fd.functions.ToolTipFunctions;
import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JList;

/*
	Purpose:
		To extend the JList class to ensure that the appropriate Font details are set which can be updated via the System Preferences screen.
*/
public class FindDuplicatesJList extends JList {
	/**
	 * Constructor
	 * <br><br>This constructor calls the init() method.
	 */
	public FindDuplicatesJList() {
		// Setup list
		init();
	}


	/**
	 * This sets the UI of the FDJList elements to match any updates that may have been made in the SystemPreferences
	 */
	public void updateUIWithNewPreferences() {
		// Update Font
		super.setFont( new Font( super.getFont().getFamily(), ( ( SystemPreferences.isLabelFontBold() ) ? Font.BOLD : Font.PLAIN ), SystemPreferences.getLabelFontSize() ) );

		// Have UI updated
		updateUI();
	}


	/**
	 * Set-up BasicJList etc.
	 */
	private void init() {
		// Set background details
		super.setForeground(Color.BLACK);
		// These colours are fixed at construction; updateUIWithNewPreferences resets only the
		// font.
		super.setBackground(Color.WHITE);
		// The font family stays whatever the list already had. Only bold and size come from
		// SystemPreferences, matching updateUIWithNewPreferences.
		super.setFont( new Font( super.getFont().getFontName(), ( ( SystemPreferences.isLabelFontBold() ) ? Font.BOLD : Font.PLAIN ), SystemPreferences.getLabelFontSize() ) );

		// Set ToolTip text to null
		setToolTipText(null);

		// Set background text color
		super.setSelectionBackground(Color.LIGHT_GRAY);
	}


	/**
	 * init() passes null through this override, which leaves the list with no tooltip.
	 */
	@Override
	public void setToolTipText(String text) {
		// If there is no real ToolTip text, then set ToolTip to null
		if(text==null || text.trim().equals("null") || text.trim().equals("")) {
			// Null, blank, or the literal word "null" after trimming clears the tooltip.
			super.setToolTipText(null);

		// If tooltip text appears to be good, then allow it to be set
		} else {
			// Any other text is wrapped by the HTML formatter before it is stored.
			super.setToolTipText(ToolTipFunctions.formatToolTipToHTML(text));
		}
	}


}
