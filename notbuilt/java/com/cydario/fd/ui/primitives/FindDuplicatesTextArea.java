package com.cydario.fd.ui.primitives;

import com.cydario.fd.functions.ToolTipFunctions;
import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JTextArea;

/*
	Purpose:
		This class is designed to be just like a normal JTextArea with the following exceptions:
			- It is designed NOT to be editable (but can be enabled if need be)
			- It has the ability to have its UI UPDATED with adjustments made to the font of a uicomponent
			  via the SystemPreferences screen and to see the changes made take effect on the UIComponent
			  that is affected by these changes.
*/
public final class FindDuplicatesTextArea extends JTextArea {

	/**
	 * Constructor #1
	 * <br><br>This constructor creates a FindDuplicatesTextArea with the specified text, rows and columns.
	 * <br>It also configures the JTextArea (in the init method).
	 * @param text
	 * @param rows
	 * @param columns
	 */
	public FindDuplicatesTextArea(String text, int rows, int columns) {
		// The text, rows and columns go to JTextArea unchanged; init() then replaces its font,
		// editability and wrapping.
		super(text, rows, columns);
		init();
	}


	/**
	 * This method initialises the object
	 */
	private void init() {
		// The area starts read-only; a caller can still turn editing back on with
		// setEditable(true).
		super.setEditable(false);
		super.setWrapStyleWord(false);
		// With line wrap off, long lines stay on one row and scroll sideways, so the word-wrap
		// style set above has no visible effect.
		super.setLineWrap(false);

		// Set font according to SystemPreferences
		super.setFont( new Font( "Courier", ( ( SystemPreferences.isFieldFontBold() ) ? Font.BOLD : Font.PLAIN ), SystemPreferences.getFieldFontSize() ) );

		// Set ToolTip text to null
		super.setToolTipText(null);

		// Set background text color
		super.setSelectionColor(Color.LIGHT_GRAY);
	}


	/**
	 * This sets the UI of the FDTextArea elements to match any updates that may have been made in the SystemPreferences
	 */
	public void updateUIWithNewPreferences() {
		// Update Font
		super.setFont( new Font( "Courier", ( ( SystemPreferences.isFieldFontBold() ) ? Font.BOLD : Font.PLAIN ), SystemPreferences.getFieldFontSize() ) );

		// Have UI updated
		updateUI();
	}


	/**
	 * The constructor's init() calls super.setToolTipText(null) directly and does not come through
	 * here.
	 */
	@Override
	public void setToolTipText(String text) {
		// If there is no real ToolTip text, then set ToolTip to null
		if(text==null || text.trim().equals("null") || text.trim().equals("")) {
			super.setToolTipText(null);

		// If tooltip text appears to be good, then allow it to be set
		} else {
			// Text areas use the help-text-area formatter, not the formatToolTipToHTML used by the
			// other components.
			super.setToolTipText(ToolTipFunctions.formatToolTipToHTMLForHelpTextArea(text));
		}
	}


}
