/*
 * A Courier text field whose weight and size come from the shared field-font preferences, drawn
 * black on white with a light gray selection, whose non-blank tooltips are reformatted as HTML.
 */
package com.cydario.fd.ui.primitives.textfields;

import com.cydario.fd.functions.ToolTipFunctions;
import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JTextField;

/**
 * Custom Text Field Used Globally
 * 
 *
 */
public class FindDuplicatesTextField extends JTextField {
	
	public FindDuplicatesTextField(String text, int columns) {
		super(text, columns);
		init();
	}
	
	/**
	 * Builds a fresh font from the current preferences, because the constructor's font is not
	 * updated by later preference changes; the recursive redraw calls this for each field.
	 */
	public void updateUIWithNewPreferences() {
		setFont(new Font("Courier", SystemPreferences.isFieldFontBold() ? Font.BOLD : Font.PLAIN, SystemPreferences.getFieldFontSize()));
		this.updateUI();
	}
	
	private void init() {		
		this.setForeground(Color.BLACK);
		this.setBackground(Color.WHITE);
		setFont(new Font("Courier", SystemPreferences.isFieldFontBold() ? Font.BOLD : Font.PLAIN, SystemPreferences.getFieldFontSize()));
		
		this.setSelectionColor(Color.LIGHT_GRAY);
	}
	
	@Override
	public void setToolTipText(String toolTipText) {
		// Trimmed text that is empty or the literal word "null" clears the tooltip. For example, "
		// null " becomes no tooltip rather than HTML.
		if(toolTipText!=null && !(toolTipText.trim()).equals("null") && !(toolTipText.trim()).equals("")) {
			super.setToolTipText(ToolTipFunctions.formatToolTipToHTML(toolTipText));
		} else {
			super.setToolTipText(null);
		}
	}
	
}
