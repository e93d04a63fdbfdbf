/*
 * Scroll pane that takes its font weight and size from the label preferences in SystemPreferences,
 * both at construction and whenever updateUIWithNewPreferences is called after those preferences
 * change.
 */
package com.cydario.fd.ui.primitives;

import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JScrollPane;

/**
 * Custom ScrollPane.
 */
public final class FindDuplicatesJScrollPane extends JScrollPane {
	/**
	 * Constructor
	 */
	public FindDuplicatesJScrollPane(final Component view) {
		super(view);

		// 1. Set Font on the component
		setFont(
				new Font(
						super.getFont().getFontName(), 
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
						super.getFont().getFontName(), 
						(
								SystemPreferences.isLabelFontBold() ? 
										Font.BOLD : 
										Font.PLAIN
						), 
						SystemPreferences.getLabelFontSize()
				)
		);

		// The font set above is not a UIResource, so reinstalling the look-and-feel delegate keeps
		// it rather than restoring the default font.
		updateUI();
	}
}
