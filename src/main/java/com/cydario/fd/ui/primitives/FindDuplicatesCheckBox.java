/*
 * Check box whose font follows the label preferences and whose tooltip can end with a coloured YES
 * or NO showing its current state. setToolTipText appends that marker to plain text. An item
 * listener calls refreshToolTip on every state change, which swaps the marker in the stored
 * tooltip and sends the result back through setToolTipText.
 */
package com.cydario.fd.ui.primitives;

import com.cydario.bosscat.BossCatStrings;
import com.cydario.fd.functions.ToolTipFunctions;
import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

/**
 * Custom CheckBox.
 */
public class FindDuplicatesCheckBox extends JCheckBox {
	/**
	 * Constructor.
	 */
	public FindDuplicatesCheckBox(final String label, final boolean isSelected) {
		super(label, isSelected);

		// 1. Set Colours on the component
		setForeground(Color.BLACK);
		// Font is rebuilt from the current font family. Weight and size come only from the label
		// preferences, so any other style on the font is dropped.
		setBackground(Color.WHITE);

		// 2. Set Font on the component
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

		// 3. set Tooltip on the component
		setToolTipText(label);

		// The listener is added after the first tooltip is set, so that tooltip already reflects
		// the initial isSelected value.
		addItemListener(new ThisItemListener());
	}

	private final class ThisItemListener implements ItemListener {
		public void itemStateChanged(final ItemEvent itemEvent) {
			refreshToolTip();
		}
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

		updateUI();
	}

	/**
	 * Set the tooltip for the component.
	 */
	public void setToolTipText(final String tooltip) {
		String mytooltip = tooltip;

		// Null, blank or the literal text "null" clears the tooltip.
		if(
				(mytooltip == null) || 
				mytooltip.trim().equals("null") || 
				mytooltip.trim().equals("")
		) {
			super.setToolTipText(null);
		} else {
			mytooltip = mytooltip.trim();

			// Text containing any '<' is taken as already marked up and gets no marker. Plain
			// "Scan", unselected, becomes "Scan." and then "Scan : <FONT COLOR=...>NO<FONT
			// COLOR=...>." before formatting.
			if(mytooltip.indexOf("<") < 0) {
				if(!mytooltip.endsWith(".")) {
					mytooltip += ".";
				}

				if(
						!mytooltip.endsWith("YES.") && 
						!mytooltip.endsWith("NO.")
				) {
					// Drops the trailing dot, either the original one or the one just added, so
					// the marker sits before one final dot. The trimmed text is non-empty, so the
					// substring cannot go negative.
					mytooltip = mytooltip.substring( 0, mytooltip.length() - 1 );
					mytooltip += " : <FONT COLOR=\"#3737FF\">";
					mytooltip += ( isSelected() ? "YES" : "NO" ) + "<FONT COLOR=\"#000000\">";
					mytooltip += ".";
				}
			}

			super.setToolTipText(ToolTipFunctions.formatToolTipToHTMLForCheckBoxes(mytooltip));
		}
	}
	/**
	 * The swap changes text only when the stored tooltip still holds the exact marker written
	 * above; otherwise the tooltip is re-applied as it is, and a cleared tooltip stays cleared.
	 */
	void refreshToolTip() {
		String toolTip = getToolTipText();

		if(toolTip == null)
			return;

		if(isSelected()) {
			toolTip = BossCatStrings.replace(toolTip, ": <FONT COLOR=\"#3737FF\">NO", ": <FONT COLOR=\"#3737FF\">YES");
		} else {
			toolTip = BossCatStrings.replace(toolTip, ": <FONT COLOR=\"#3737FF\">YES", ": <FONT COLOR=\"#3737FF\">NO");
		}

		setToolTipText(toolTip);
	}
}
