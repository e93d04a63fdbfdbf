/*
 * Spinner with black-on-white colours, fonts taken from the field preferences rather than the
 * label ones, a fixed hint tooltip, and a light grey selection colour in its text editor.
 */
package com.cydario.fd.ui.primitives;

import com.cydario.fd.functions.ToolTipFunctions;
import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;

public class FindDuplicatesJSpinner extends JSpinner {
	/**
	 * Hint text; the constructor adds the final dot before passing it to setToolTipText, which
	 * formats it as HTML.
	 */
	private static final String ENTER_A_VALUE_OR_USE_THE_ARROWS_TO_INCREASE_OR_DECREASE_VALUES = "Enter a value or use the arrows to increase or decrease values";

	public FindDuplicatesJSpinner(final SpinnerModel spinnerModel) {
		super(spinnerModel);

		// 1. Set Colours on the component
		setForeground(Color.BLACK);
		setBackground(Color.WHITE);

		// 2. Set Font on the component
		setFont(
				new Font(
						super.getFont().getFamily(), 
						(
								SystemPreferences.isFieldFontBold() ? 
										Font.BOLD : 
										Font.PLAIN
						), 
						SystemPreferences.getFieldFontSize()
				)
		);

		// 3. set Tooltip on the component
		setToolTipText(ENTER_A_VALUE_OR_USE_THE_ARROWS_TO_INCREASE_OR_DECREASE_VALUES + ".");

		// 4. Change Selection colour
		final DefaultEditor editor = (DefaultEditor)getEditor();
		// JSpinner's own createEditor returns a DefaultEditor or one of its subclasses for each
		// model type, so this cast holds unless createEditor is overridden.
		final JTextField textFieldEditor = editor.getTextField();
		textFieldEditor.setSelectionColor(Color.LIGHT_GRAY);
	}

	/**
	 * The same field-preference font as the constructor is reapplied, then updateUI keeps it
	 * because it is not a UIResource.
	 */
	public void updateUIWithNewPreferences() {
		setFont(
				new Font(
						super.getFont().getFamily(), 
						(
								SystemPreferences.isFieldFontBold() ? 
										Font.BOLD : 
										Font.PLAIN
						), 
						SystemPreferences.getFieldFontSize()
				)
		);

		updateUI();
	}

	/**
	 * Null, blank or "null" clears the tooltip; anything else is HTML-formatted with no state
	 * marker.
	 */
	public void setToolTipText(final String aToolTip) {
		if(
				(aToolTip == null) || 
				aToolTip.trim().equals("null") || 
				aToolTip.trim().equals("")
		) {
			super.setToolTipText(null);
		} else {
			super.setToolTipText(ToolTipFunctions.formatToolTipToHTML(aToolTip));
		}
	}
}
