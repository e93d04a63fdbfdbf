package com.cydario.fd.ui.primitives;

import com.cydario.fd.functions.ToolTipFunctions;
import com.cydario.fd.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;

/**
 * Custom ComboBox.
 */
public class FindDuplicatesComboBox extends JComboBox {
	/**
	 * Constructor.
	 */
	public FindDuplicatesComboBox(final Object[] entriesObjectArray) {
		super(entriesObjectArray);

		// 1. Set Colours on the component
		setForeground(Color.BLACK);
		// Font uses the label preferences; the previous style is replaced by the bold preference.
		setBackground(Color.WHITE);

		// 2. Set Font on the component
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

		// Set the selection colour of the editor
		((JTextField)getEditor().getEditorComponent()).setSelectionColor(Color.LIGHT_GRAY);

		// Special renderer that prevents icons from being rendered
		setRenderer(new MyCellRenderer(""));
	}

	public void setToolTipText(final String aToolTip) {
		String toolTip = aToolTip;

		// null, the text "null" and blank text clear the tooltip. Unlike the check box, no YES/NO
		// marker is added.
		if((toolTip == null) || toolTip.trim().equals("null") || toolTip.trim().equals(""))
			super.setToolTipText(null);
		else {
			toolTip = ToolTipFunctions.formatToolTipToHTML(toolTip);

			super.setToolTipText(toolTip);
		}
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

		// The explicitly set Font is not a UIResource, so updateUI() keeps it.
		updateUI();
	}

	/**
	 * ListCellRenderer that prevents Icons from being rendered.
	 */
	private static final class MyCellRenderer extends FindDuplicatesJLabel implements ListCellRenderer {
		public MyCellRenderer(final String label) {
			super(label);
		}

		public Component getListCellRendererComponent(
				JList list,
				Object value,
				int index,
				boolean isSelected,
				boolean cellHasFocus
		) {
			/*
			 * Reconfigure this label for the given value and
			 * selection state and return a reference to it.
			 */
			if(value != null) {
				final String text = value.toString();
				setText(text);
				// Each cell shows its full text as a tooltip, for entries too wide for the list.
				super.setToolTipText(text);
			} else {
				setText("");
				super.setToolTipText(null);
			}

			// Remove icon in order to paint text only
			setIcon(null);

			if(isSelected) {
				setBackground(Color.LIGHT_GRAY);
				setForeground(Color.black);
			} else {
				setBackground(Color.white);
				setForeground(Color.black);
			}

			// The list's font replaces the label-preference font on every call.
			setEnabled(list.isEnabled());
			setFont(list.getFont());
			// JLabel is non-opaque by default. Without this, the selection background would not be
			// painted.
			setOpaque(true);

			return this;
		}
	}
}
