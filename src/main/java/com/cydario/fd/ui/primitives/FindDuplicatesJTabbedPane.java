/*
 * Tabbed pane whose font follows the label preferences in SystemPreferences, set once through init
 * at construction and again by updateUIWithNewPreferences. Tooltips are HTML-formatted, and null,
 * blank or "null" text clears them.
 */
package com.cydario.fd.ui.primitives;

import com.cydario.fd.functions.ToolTipFunctions;
import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.awt.Font;

import javax.swing.JTabbedPane;

/**
 * Custom TabbedPane.
 */
public final class FindDuplicatesJTabbedPane extends JTabbedPane {
	/**
	 * Constructor
	 */
	public FindDuplicatesJTabbedPane() {
		init();
	}

	private void init() {
		// 1. Set Font on the component
		setFont(
				new Font(
						super.getFont().getFamily(), 
						(
								SystemPreferences.isLabelFontBold() ? 
										Font.BOLD : 
										Font.PLAIN
						), 
						SystemPreferences.getLabelFontSize()
				)
		);
	}

	public void updateUIWithNewPreferences() {
		setFont(
				new Font(
						super.getFont().getFamily(), 
						(
								SystemPreferences.isLabelFontBold() ? 
										Font.BOLD : 
										Font.PLAIN
						), 
						SystemPreferences.getLabelFontSize()
				)
		);

		// updateUI reinstalls the delegate but keeps the non-UIResource font set just above.
		updateUI();
	}

	/**
	 * The text is trimmed only for the empty checks; the original, untrimmed text is what gets
	 * formatted.
	 */
	public void setToolTipText(final String aToolTip) {
		String toolTip = aToolTip;

		if(
				(toolTip == null) || 
				toolTip.trim().equals("null") || 
				toolTip.trim().equals("")
		) {
			super.setToolTipText(null);
		} else {
			toolTip = ToolTipFunctions.formatToolTipToHTML(toolTip);

			super.setToolTipText(toolTip);
		}
	}
}
