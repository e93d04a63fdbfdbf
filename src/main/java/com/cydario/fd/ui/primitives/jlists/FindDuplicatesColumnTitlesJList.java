package com.cydario.fd.ui.primitives.jlists;

import com.cydario.fd.constants.system.SystemColours;
import com.cydario.fd.ui.dialogs.FindDuplicatesUI;
import com.cydario.fd.ui.primitives.labels.FindDuplicatesJLabel;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**

JList used for listing the column titles in the find duplicate records
matching criteria dialog/window.

*/

public class FindDuplicatesColumnTitlesJList extends FindDuplicatesJList {

	/**

	FindDuplicatesColumnTitlesJList constructor.

	*/

	public FindDuplicatesColumnTitlesJList() {
		super();

		// There is no tooltip flag here: column titles always get a tooltip.
		setCellRenderer(new MyCellRenderer());
	}

	/**
	 * Inner, private, final, class for the cell rendering of the items in the jlist.
	 * <p/>
	 * This list box shows the column names.
	 */
	private static final class MyCellRenderer
	extends FindDuplicatesJLabel
	implements ListCellRenderer {

		private final static String DOUBLE_CLICK_TO_TRANSFER_INTO_COLUMN_CONVERSION_AND_MATCHING_CRITERIA_WINDOW_AT_ITS_CURRENT_CURSOR_POSITION =
				"<FONT COLOR=\"#009966\">(Double click to transfer into the 'Column Conversion And Matching Criteria' area).<FONT COLOR=\"#000000\">";

		/**
		 *
		 * MyCellRenderer constructor.
		 *
		 */
		public MyCellRenderer() {

			super("");

			return;
		}

		/**
		 *
		 * MyCellRenderer getListCellRendererComponent method.
		 * @param aJList The reference to the JList.
		 * @param aValue The value to render.
		 * @param anIndex The index of the value.
		 * @param anIsSelected true if selected.
		 * @param anCellHasFocus true if has focus.
		 * @return This JLabel.
		 */
		public Component getListCellRendererComponent(JList aJList,
													  Object aValue, int anIndex,
													  boolean anIsSelected, boolean anCellHasFocus) {

			// The value must be non-null; its text is shown as the row and in the tooltip.
			String columnTitle = aValue.toString();

			setText(columnTitle);
			setIcon(null);

			// The title is shown plain, not bold as in the function lists, followed by the
			// double-click hint.
			setToolTipText("<HTML>" +
						   columnTitle + "<BR><BR>" +
						   DOUBLE_CLICK_TO_TRANSFER_INTO_COLUMN_CONVERSION_AND_MATCHING_CRITERIA_WINDOW_AT_ITS_CURRENT_CURSOR_POSITION + "</HTML>");

			setForeground(Color.black);

			// Black-and-white mode shows selected rows as white on black.
			if (FindDuplicatesUI.isDoNotUseColoursJustBlackAndWhite()) {

				if (anIsSelected == false) {

					setBackground(Color.WHITE);
					setForeground(Color.BLACK);

				} else {

					setBackground(Color.BLACK);
					setForeground(Color.WHITE);

				}

			} else {

				if (anIsSelected == false) {

					setBackground(SystemColours.COLUMN_NAME_LABEL_BACKGROUND_COLOR);
					setForeground(SystemColours.COLUMN_NAME_LABEL_FOREGROUND_COLOR);

				} else {

					// Selected rows swap the column-name label colours instead of using the list's
					// selection colours.
					setBackground(SystemColours.COLUMN_NAME_LABEL_FOREGROUND_COLOR);
					setForeground(SystemColours.COLUMN_NAME_LABEL_BACKGROUND_COLOR);

				}

			}

			setEnabled(aJList.isEnabled());
			setFont(aJList.getFont());
			// JLabel is transparent by default, so without this the background colours set above
			// would not paint.
			setOpaque(true);

			return this;
		}

	}

}
