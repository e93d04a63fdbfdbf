/*
 * Radio button with label-preference fonts and a tooltip that ends in a coloured YES or NO for its
 * selection state. setToolTipText builds that marker from plain text. refreshToolTip runs once at
 * the end of construction and again on each item event, swapping NO and YES in the stored text to
 * follow isSelected.
 */
package com.cydario.fd.ui.primitives;

import com.cydario.bosscat.BossCatStrings;
import com.cydario.fd.functions.ToolTipFunctions;
import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JRadioButton;

/**
 * Custom RadioButton.
 */
public final class FindDuplicatesJRadioButton extends JRadioButton {
	public FindDuplicatesJRadioButton(final String label, final boolean isSelected) {
		super(label, isSelected);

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

		// 2. set Tooltip on the component
		setToolTipText(label);

		// Item events arrive for deselection as well as selection, for example when another button
		// in the same ButtonGroup is chosen, so the marker follows either change.
		addItemListener(new ThisItemListener());

		// toolTip up to date
		refreshToolTip();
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

		if(
				(mytooltip == null) || 
				mytooltip.trim().equals("null") || 
				mytooltip.trim().equals("")
		) {
			super.setToolTipText(null);
		} else {
			mytooltip = mytooltip.trim();

			// As long as the stored tooltip still contains '<', re-applying it through
			// refreshToolTip appends no second marker.
			if(mytooltip.indexOf("<") < 0) {
				if(!mytooltip.endsWith(".")) {
					mytooltip += ".";
				}

				if(
						!mytooltip.endsWith("YES.") && 
						!mytooltip.endsWith("NO.")
				) {
					// The trailing dot is removed so that the marker, for example " : <FONT
					// ...>YES<FONT ...>" when selected, sits before one final dot.
					mytooltip = mytooltip.substring( 0, mytooltip.length() - 1 );
					mytooltip += " : <FONT COLOR=\"#3737FF\">";
					mytooltip += ( isSelected() ? "YES" : "NO" ) + "<FONT COLOR=\"#000000\">";
					mytooltip += ".";
				}
			}

			super.setToolTipText(ToolTipFunctions.formatToolTipToHTMLForCheckBoxes(mytooltip));
		}
	}
	void refreshToolTip() {
		String toolTip = getToolTipText();

		// Null, or text lacking ": ", is re-applied unchanged.
		if(
				(toolTip != null) && 
				(toolTip.indexOf(": ") >= 0)
		) {
			if(isSelected()) {
				toolTip = BossCatStrings.replace(toolTip, ": <FONT COLOR=\"#3737FF\">NO", ": <FONT COLOR=\"#3737FF\">YES");
			} else {
				toolTip = BossCatStrings.replace(toolTip, ": <FONT COLOR=\"#3737FF\">YES", ": <FONT COLOR=\"#3737FF\">NO");
			}
		}

		setToolTipText(toolTip);
	}
}
