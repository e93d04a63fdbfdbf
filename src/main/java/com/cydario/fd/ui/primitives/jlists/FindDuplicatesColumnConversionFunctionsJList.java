package com.cydario.fd.ui.primitives.jlists;

import com.cydario.bosscat.BossCatStrings;
import com.cydario.fd.constants.system.SystemColours;
import com.cydario.fd.functions.ColumnConversionFunctionsHelpText;
import com.cydario.fd.ui.dialogs.FindDuplicatesUI;
import com.cydario.fd.ui.primitives.labels.FindDuplicatesJLabel;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**

JList used for listing the available column conversion functions in the
find duplicate records matching criteria dialog/window.

*/

public class FindDuplicatesColumnConversionFunctionsJList extends FindDuplicatesJList {

	/** The help text entries used within the supplied tool tips. */
	private final static String[] helpTextEntries =
			BossCatStrings.getAllFields(ColumnConversionFunctionsHelpText.getHelpText(),"\n");

	/** To determine whether tool texts are to be shown. */
	private final boolean isDoShowToolTips;

	/**

	FindDuplicatesColumnConversionFunctionsJList constructor.

	@param isShowToolTipText True if to show tool tip text, false if not.

	*/

	public FindDuplicatesColumnConversionFunctionsJList(boolean isShowToolTipText) {
		super();

		// Stored before the renderer is created, because the renderer reads it through owner on
		// every render.
		isDoShowToolTips = isShowToolTipText;

		// The renderer is static, so it reaches this list's flag only through the reference passed
		// here.
		setCellRenderer(new MyCellRenderer(this));
	}

	/**
	 * Inner, private, final, class for the cell rendering of the items in the jlist.
	 * <p/>
	 * This list box shows the column conversion functions.
	 */
	private static final class MyCellRenderer
	extends FindDuplicatesJLabel
	implements ListCellRenderer {

		/**
		 * Appended at the end of every tooltip this list shows.
		 */
		private final static String DOUBLE_CLICK_TO_TRANSFER_INTO_COLUMN_CONVERSION_AND_MATCHING_CRITERIA_WINDOW_AT_ITS_CURRENT_CURSOR_POSITION =
				"<FONT COLOR=\"#009966\">(Double click to transfer into the 'Column Conversion And Matching Criteria' area).<FONT COLOR=\"#000000\">";

		final FindDuplicatesColumnConversionFunctionsJList owner;

		/**
		 *
		 * MyCellRenderer constructor.
		 *
		 * @param aFindDuplicatesColumnConversionFunctionsJList The instance that
		 * we will be an inner class for.
		 */
		public MyCellRenderer(FindDuplicatesColumnConversionFunctionsJList
									  aFindDuplicatesColumnConversionFunctionsJList) {

			super("");

			owner = aFindDuplicatesColumnConversionFunctionsJList;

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

			// The value must be non-null; its text is both displayed and used as the help lookup
			// key.
			String functionName = aValue.toString();

			setText(functionName);
			setIcon(null);

			if (owner.isDoShowToolTips) {

				// Built on every render call, so the help text is searched once for each painted
				// row.
				setToolTipText("<HTML>" +
						"<B>" + functionName + "</B>" +
						"<BR><BR>" +
						FindDuplicatesColumnConversionFunctionsJList.getHelpTextForColumnConversionFunction(functionName) +
						"<BR><BR>" +
						DOUBLE_CLICK_TO_TRANSFER_INTO_COLUMN_CONVERSION_AND_MATCHING_CRITERIA_WINDOW_AT_ITS_CURRENT_CURSOR_POSITION +
						"</HTML>");

			} else {

				setToolTipText(null);

			}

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

					setBackground(SystemColours.DATA_CONVERSION_FUNCTION_BACKGROUND_COLOUR);
					setForeground(SystemColours.DATA_CONVERSION_FUNCTION_FOREGROUND_COLOUR);

				} else {

					// Selected rows swap the two function colours instead of using the list's
					// selection colours.
					setBackground(SystemColours.DATA_CONVERSION_FUNCTION_FOREGROUND_COLOUR);
					setForeground(SystemColours.DATA_CONVERSION_FUNCTION_BACKGROUND_COLOUR);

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

	/**

	Determines the help text for the column conversion function name
		passed in.

	@param aFunctionName The function name for the help text.
	@return The help text for the function name passed in.

	*/

	public static String getHelpTextForColumnConversionFunction (String aFunctionName) {
		// Empty names and names starting with "#" get no help text.
		if( (aFunctionName.equals("")) || (aFunctionName.startsWith("#")) ) {
			return ("");
		}

		// The list and the help text write the arguments differently, e.g. "REPL_CHRS_AFTER(S)" and
		// "REPL_CHRS_AFTER(S1,S2)", so an entry is found by the name and its opening bracket.
		final String nameAndOpeningBracket = (aFunctionName.indexOf("(") < 0) ? aFunctionName :
				aFunctionName.substring(0, aFunctionName.indexOf("(") + 1);

		for(int i=0;i<helpTextEntries.length;i++) {
			// The first entry starting with the name and its opening bracket wins, so "ABC(" does not
			// match an entry for "ABCD(".
			if(!helpTextEntries[i].startsWith(nameAndOpeningBracket)) {
				continue;
			}
			StringBuffer returnValue;
			// Text after the first "-" is the description, e.g. "TRIM - Removes spaces" gives
			// "Removes spaces"; with no "-", indexOf is -1 and the whole line is kept.
			returnValue = new StringBuffer(helpTextEntries[i].substring(
														helpTextEntries[i].indexOf("-")+1).trim());

			// Following lines that start with a space, or are blank, continue this entry; the
			// first unindented non-blank line ends it.
			for(int j=i+1;j<helpTextEntries.length;j++) {
				if( (!helpTextEntries[j].startsWith(" ")) &&
						(!helpTextEntries[j].trim().equals("")) ) {
					break;
				}
				// Each continuation line adds an HTML break and its trimmed text; a blank line
				// adds a bare break.
				returnValue.append("<BR>").append(helpTextEntries[j].trim());
			}
			return ("<FONT COLOR=\"#3737FF\">" + returnValue.toString() + "<FONT COLOR=\"#000000\">");
		}
		// Unknown names give an empty string, not null.
		return ("");
	}

}
