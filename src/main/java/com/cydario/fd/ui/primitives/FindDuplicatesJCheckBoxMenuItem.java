/*
 * Check box menu item with label-preference fonts and HTML-formatted tooltips. Unlike the check
 * box, setToolTipText adds no YES/NO marker of its own, so state changes only alter a tooltip
 * whose text already carries the coloured marker.
 */
package com.cydario.fd.ui.primitives;

import com.cydario.bosscat.BossCatStrings;
import com.cydario.fd.functions.ToolTipFunctions;
import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBoxMenuItem;

/**
 * Custom CheckBox menu item.
 */
public class FindDuplicatesJCheckBoxMenuItem extends JCheckBoxMenuItem {
	/**
	 * Constructor.
	 */
	public FindDuplicatesJCheckBoxMenuItem(final String label, final boolean isSelected) {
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

		// The listener is added after the first tooltip is set, so it reacts only to later
		// selection changes.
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

		// The font set above is not a UIResource, so updateUI keeps it while reinstalling the
		// delegate.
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
			super.setToolTipText(ToolTipFunctions.formatToolTipToHTML(mytooltip));
		}
	}
	void refreshToolTip() {
		String toolTip = getToolTipText();

		// A null tooltip, or text without ": ", skips the swap but still passes through
		// setToolTipText, which clears null and re-formats anything else.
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
