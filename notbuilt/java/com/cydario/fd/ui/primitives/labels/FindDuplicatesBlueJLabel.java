package com.cydario.fd.ui.primitives.labels;

import com.cydario.fd.functions.ToolTipFunctions;
import com.cydario.fd.ui.dialogs.ExtractDataUI;
import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;

/*
	Purpose:
		A customised JLabel that uses BLUE text instead of the 'black' normally used text.
*/
public class FindDuplicatesBlueJLabel extends JLabel {
	/**
	 * Constructor #1
	 * <br><br>This constructor sets up this FDJLabel with the appropriate font details as found within the System Preferences.
	 * @param label
	 */
	public FindDuplicatesBlueJLabel(String label) {
		// Set label
		super(label);

		// Set font details
		super.setFont( new Font( super.getFont().getFontName(), ( ( SystemPreferences.isLabelFontBold() ) ? Font.BOLD : Font.PLAIN ), SystemPreferences.getLabelFontSize() ) );

		// Setup foreground - if USE OF COLOURS HAS BEEN SWITCHED OFF then NO COLOUR set
		if(!ExtractDataUI.isDoNotUseColoursJustBlackAndWhite()) {
			// The colour setting is read only here, so switching colours on or off later leaves
			// existing labels as they are. With colours off, the default foreground stays.
			super.setForeground(Color.BLUE);
		}

		// As ToolTip text so that if text is too big to fit in JLabel entirely, can set label text over multiple the display area
		setToolTipText(label);
	}


	/**
	 * This method over-rides the normal JLabel setText(String text) )method so that one may capture the ToolTip text that needs to come with the JLabel text.
	 * @param text
	 */
	public void setText(String text) {
		// Set Text
		super.setText(text);

		// Setup ToolTip as being the same as the label text
		setToolTipText(text);
	}


	/**
	 * This sets the UI of the FDJLabel elements to match any updates that may have been made in the SystemPreferences
	 */
	public void updateUIWithNewPreferences() {
		// Update Font
		super.setFont( new Font( super.getFont().getFamily(), ( ( SystemPreferences.isLabelFontBold() ) ? Font.BOLD : Font.PLAIN ), SystemPreferences.getLabelFontSize() ) );

		// Have UI updated
		updateUI();
	}


	/**
	 * This method over-rides the normal way of setting up ToolTip text so that all such text can be formatted appropriately with HTML code
	 */
	@Override
	public void setToolTipText(String text) {
		// If there is no real ToolTip text, then set ToolTip to null
		if(text==null || text.trim().equals("null") || text.trim().equals("")) {
			// The constructor and setText both route the label text here, so the tooltip mirrors
			// the label. An empty label, or the label text "null", therefore has no tooltip.
			super.setToolTipText(null);

		// If tooltip text appears to be good, then allow it to be set
		} else {
			// The label text is HTML-formatted for the tooltip, so a long label that is cut off on
			// screen can still be read in full.
			super.setToolTipText(ToolTipFunctions.formatToolTipToHTML(text));
		}
	}


} // End of Class FDBlueLabel
