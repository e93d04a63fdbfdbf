package com.cydario.fd.ui.primitives.jlists;

import com.cydario.bosscat.BossCatStrings;
import com.cydario.fd.constants.system.SystemColours;
import com.cydario.fd.functions.RecordMatchingFunctionsHelpText;
import com.cydario.fd.ui.dialogs.FindDuplicatesUI;
import com.cydario.fd.ui.primitives.labels.FindDuplicatesJLabel;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**

JList used for listing the available record matching functions in the
find duplicate records matching criteria dialog/window.

*/

public class FindDuplicatesRecordMatchingFunctionsJList extends FindDuplicatesJList {

    /**
     * The help text entries used within the supplied tool tips.
     */
    private final static String[] helpTextEntries =
            BossCatStrings.getAllFields(RecordMatchingFunctionsHelpText.getHelpText(), "\n");

    /**
     * To determine whether tool texts are to be shown.
     */
    private final boolean isDoShowToolTips;

    /**
     * FindDuplicatesRecordMatchingFunctionsJList constructor.
     *
     * @param isShowToolTipText True if to show tool tip text, false if not.
     */
    public FindDuplicatesRecordMatchingFunctionsJList(boolean isShowToolTipText) {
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
     * This list box shows the record matching functions.
     */
    private static final class MyCellRenderer
            extends FindDuplicatesJLabel
            implements ListCellRenderer {

        /**
         * Appended at the end of every tooltip this list shows.
         */
        private final static String DOUBLE_CLICK_TO_TRANSFER_INTO_COLUMN_CONVERSION_AND_MATCHING_CRITERIA_WINDOW_AT_ITS_CURRENT_CURSOR_POSITION =
                "<FONT COLOR=\"#009966\">(Double click to transfer into the 'Column Conversion And Matching Criteria' area).<FONT COLOR=\"#000000\">";

        final FindDuplicatesRecordMatchingFunctionsJList owner;

        /**
         * MyCellRenderer constructor.
         *
         * @param aFindDuplicatesRecordMatchingFunctionsJList The instance that
         *                                                    we will be an inner class for.
         */
        public MyCellRenderer(FindDuplicatesRecordMatchingFunctionsJList
                                      aFindDuplicatesRecordMatchingFunctionsJList) {

            super("");

            owner = aFindDuplicatesRecordMatchingFunctionsJList;

            return;
        }

        /**
         * MyCellRenderer getListCellRendererComponent method.
         *
         * @param aJList         The reference to the JList.
         * @param aValue         The value to render.
         * @param anIndex        The index of the value.
         * @param anIsSelected   true if selected.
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
                        FindDuplicatesRecordMatchingFunctionsJList.getHelpTextForRecordMatchingFunction(functionName) +
                        "<BR><BR>" +
                        DOUBLE_CLICK_TO_TRANSFER_INTO_COLUMN_CONVERSION_AND_MATCHING_CRITERIA_WINDOW_AT_ITS_CURRENT_CURSOR_POSITION +
                        "</HTML>");

            } else {

                setToolTipText(null);

            }

            setForeground(Color.black);

            // Black-and-white mode shows selected rows as white on black.
            if (FindDuplicatesUI.isDoNotUseColoursJustBlackAndWhite()) {

                if (!anIsSelected) {

                    setBackground(Color.WHITE);
                    setForeground(Color.BLACK);

                } else {

                    setBackground(Color.BLACK);
                    setForeground(Color.WHITE);

                }

            } else {

                if (!anIsSelected) {

                    setBackground(SystemColours.DATA_RECORD_MATCHING_FUNCTION_BACKGROUND_COLOUR);
                    setForeground(SystemColours.DATA_RECORD_MATCHING_FUNCTION_FOREGROUND_COLOUR);

                } else {

                    // Selected rows swap the two function colours instead of using the list's
                    // selection colours.
                    setBackground(SystemColours.DATA_RECORD_MATCHING_FUNCTION_FOREGROUND_COLOUR);
                    setForeground(SystemColours.DATA_RECORD_MATCHING_FUNCTION_BACKGROUND_COLOUR);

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
     * Determines the help text for the record matching function name
     * passed in.
     *
     * @param aFunctionName The function name for the help text.
     * @return The help text for the function name passed in.
     */
    public static String getHelpTextForRecordMatchingFunction(String aFunctionName) {

        // Empty names and names starting with "#" get no help text.
        if ((aFunctionName.equals("")) || (aFunctionName.startsWith("#"))) {
            return ("");
        }

        for (int i = 0; i < helpTextEntries.length; i++) {

            // Prefix match: the first entry starting with the name wins, so a shorter name can
            // match a longer function listed earlier.
            if (!helpTextEntries[i].startsWith(aFunctionName)) {
                continue;
            }

            // Only the matching line is used, with no continuation lines; e.g. "MATCH - Compares
            // rows" gives "Compares rows" in the help colour, and a line without "-" is kept
            // whole.
            return (new StringBuffer("<FONT COLOR=\"#3737FF\">").append(helpTextEntries[i].substring(helpTextEntries[i].indexOf("-") + 1).trim()).append("<FONT COLOR=\"#000000\">").toString());
        }

        // Unknown names give an empty string, not null, so the tooltip still builds.
        return ("");
    }

}
