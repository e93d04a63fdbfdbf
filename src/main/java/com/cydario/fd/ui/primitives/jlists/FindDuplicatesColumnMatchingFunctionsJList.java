package com.cydario.fd.ui.primitives.jlists;

import com.cydario.bosscat.BossCatStrings;
import com.cydario.fd.constants.system.SystemColours;
import com.cydario.fd.functions.ColumnMatchingFunctionsHelpText;
import com.cydario.fd.ui.dialogs.FindDuplicatesUI;
import com.cydario.fd.ui.primitives.labels.FindDuplicatesJLabel;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**

JList used for listing the available column matching functions in the
find duplicate records matching criteria dialog/window.

*/

public class FindDuplicatesColumnMatchingFunctionsJList extends FindDuplicatesJList {

    /**
     * The 'parent' reference of the panel that houses this component.
     */
    private static FindDuplicatesUI findDuplicateRecordsUI;

    /**
     * The help text entries used within the supplied tool tips.
     */
    private final static String[] helpTextEntries =
            BossCatStrings.getAllFields(ColumnMatchingFunctionsHelpText.getHelpText(), "\n");

    /**
     * To determine whether tool texts are to be shown.
     */
    private final boolean isDoShowToolTips;

    /**
     * FindDuplicatesColumnMatchingFunctionsJList constructor.
     *
     * @param aFindDuplicateRecordsUI The parent reference.
     * @param isShowToolTipText       True if to show tool tip text, false if not.
     */
    public FindDuplicatesColumnMatchingFunctionsJList(FindDuplicatesUI aFindDuplicateRecordsUI, boolean isShowToolTipText) {
        super();
        // The UI reference is static, so the most recently constructed list sets it for every
        // instance and for the static alias lookup.
        setParentReference(aFindDuplicateRecordsUI);
        isDoShowToolTips = isShowToolTipText;
        // The renderer is static, so it reaches this list's flag only through the reference passed
        // here.
        setCellRenderer(new MyCellRenderer(this));
    }

    /**
     * Convenience private method to set the parent reference.
     *
     * @param aFindDuplicateRecordsUI The reference that is our parent.
     */
    private static void setParentReference(FindDuplicatesUI aFindDuplicateRecordsUI) {
        // Must run before any alias lookup, because getFullDefinitionFromAlias reads this field.
        FindDuplicatesColumnMatchingFunctionsJList.findDuplicateRecordsUI = aFindDuplicateRecordsUI;
    }

    /**
     * Inner, private, final, class for the cell rendering of the items in the jlist.
     * <p/>
     * This list box shows the individual column matching functions.
     */
    private static final class MyCellRenderer
            extends FindDuplicatesJLabel
            implements ListCellRenderer {

        /**
         * Appended at the end of every tooltip this list shows.
         */
        private final static String DOUBLE_CLICK_TO_TRANSFER_INTO_COLUMN_CONVERSION_AND_MATCHING_CRITERIA_WINDOW_AT_ITS_CURRENT_CURSOR_POSITION =
                "<FONT COLOR=\"#009966\">(Double click to transfer into the 'Column Conversion And Matching Criteria' area).<FONT COLOR=\"#000000\">";

        final FindDuplicatesColumnMatchingFunctionsJList owner;

        /**
         * MyCellRenderer constructor.
         *
         * @param aFindDuplicatesColumnMatchingFunctionsJList The instance that
         *                                                    we will be an inner class for.
         */
        public MyCellRenderer(FindDuplicatesColumnMatchingFunctionsJList
                                      aFindDuplicatesColumnMatchingFunctionsJList) {

            super("");

            owner = aFindDuplicatesColumnMatchingFunctionsJList;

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

            // Get the help text to possibly set as a tool tip and to set the colour of the function name.
            String helpTextForColumnMatchingFunction =
                    FindDuplicatesColumnMatchingFunctionsJList.getHelpTextForColumnMatchingFunction(functionName);

            // The help text is fetched even without tooltips, because the colour choice below
            // depends on it.
            if (owner.isDoShowToolTips) {

                setToolTipText("<HTML>" +
                        "<B>" + functionName + "</B>" +
                        "<BR><BR>" +
                        helpTextForColumnMatchingFunction +
                        "<BR><BR>" +
                        DOUBLE_CLICK_TO_TRANSFER_INTO_COLUMN_CONVERSION_AND_MATCHING_CRITERIA_WINDOW_AT_ITS_CURRENT_CURSOR_POSITION +
                        "</HTML>");

            } else {

                setToolTipText(null);

            }

            setForeground(Color.black);

            if (FindDuplicatesUI.isDoNotUseColoursJustBlackAndWhite()) {

                // Black-and-white mode shows selected rows as white on black.
                if (!anIsSelected) {

                    setBackground(Color.WHITE);
                    setForeground(Color.BLACK);

                } else {

                    setBackground(Color.BLACK);
                    setForeground(Color.WHITE);

                }

            } else {

                if (!anIsSelected) {

                    setBackground(SystemColours.DATA_COLUMN_MATCHING_FUNCTION_BACKGROUND_COLOUR);
                    // Help text for any name not found carries this marker, so its presence
                    // selects the alias colour; it must match the text built in
                    // getHelpTextForColumnMatchingFunction exactly.
                    if (helpTextForColumnMatchingFunction.indexOf("This is an ALIAS function. See Edit -> Aliases.") >= 0) {
                        setForeground(SystemColours.ALIAS_FUNCTION_FOREGROUND_COLOUR);
                    } else {
                        setForeground(SystemColours.DATA_COLUMN_MATCHING_FUNCTION_FOREGROUND_COLOUR);
                    }

                } else {

                    if (helpTextForColumnMatchingFunction.indexOf("This is an ALIAS function. See Edit -> Aliases.") >= 0) {
                        // Selected alias rows use the alias colour as background, keeping the same
                        // swap as ordinary rows.
                        setBackground(SystemColours.ALIAS_FUNCTION_FOREGROUND_COLOUR);
                    } else {
                        setBackground(SystemColours.DATA_COLUMN_MATCHING_FUNCTION_FOREGROUND_COLOUR);
                    }
                    setForeground(SystemColours.DATA_COLUMN_MATCHING_FUNCTION_BACKGROUND_COLOUR);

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
     * Determines the help text for the column matching function name
     * passed in.
     * <p/>
     * Note that if the function name is not found in the help text, then it is
     * assumed that this is an ALIAS to a function so the proper expression is
     * looked for in the aliases.
     *
     * @param aFunctionName The function name for the help text.
     * @return The help text for the function name passed in.
     */
    public static String getHelpTextForColumnMatchingFunction(String aFunctionName) {

        // Whole-name match: the first entry starting with the name, followed by a non-name
        // character or the end of the line, wins.
        for (int i = 0; i < helpTextEntries.length; i++) {
            if (!helpTextEntries[i].startsWith(aFunctionName) ||
                    (helpTextEntries[i].length() > aFunctionName.length() &&
                            Character.isJavaIdentifierPart(helpTextEntries[i].charAt(aFunctionName.length())))) {
                continue;
            }
            StringBuffer returnValue;
            // Text after the first "-" is the description; with no "-", the whole line is kept.
            returnValue = new StringBuffer(helpTextEntries[i].substring(
                    helpTextEntries[i].indexOf("-") + 1).trim());
            // Indented or blank lines after the match continue the entry; the first unindented
            // non-blank line ends it.
            for (int j = i + 1; j < helpTextEntries.length; j++) {
                if ((!helpTextEntries[j].startsWith(" ")) &&
                        (!helpTextEntries[j].trim().equals(""))) {
                    break;
                }
                returnValue.append("<BR>").append(helpTextEntries[j].trim());
            }
            return ("<FONT COLOR=\"#3737FF\">" + returnValue.toString() + "<FONT COLOR=\"#000000\">");
        }

        // If we have got to here then we assume that this might be an alias, as it was not found above in the list.
        return (new StringBuffer("<FONT COLOR=\"#3737FF\">This is an ALIAS function. See Edit -> Aliases.<BR><BR><FONT COLOR=\"#000000\"><FONT COLOR=\"#FF0000\">").append(getFullDefinitionFromAlias(aFunctionName)).append("<FONT COLOR=\"#000000\">").toString());
    }

    /**
     * See if we can find the passed in alias and if so return its actual
     * definition text.
     *
     * @param anAliasName The name of the alias to search for.
     * @return If found the alias definition else an empty string.
     */
    private static String getFullDefinitionFromAlias(String anAliasName) {
        // Stops at the array end or at the first row with an empty name, so rows after that are
        // never searched; a list must have been constructed first to set findDuplicateRecordsUI.
        for (int i = 0; i < findDuplicateRecordsUI.getAliasesArray().length && !findDuplicateRecordsUI.getAliasesArray()[i][0].equals(""); i++) {
            // Only the searched name is upper-cased, so stored alias names must already be upper
            // case to match.
            if (anAliasName.toUpperCase().equals(findDuplicateRecordsUI.getAliasesArray()[i][0])) {
                // Column 0 holds the alias name and column 1 its full definition.
                return (findDuplicateRecordsUI.getAliasesArray()[i][1]);
            }
        }
        // An empty string, not null, so the caller can append it directly.
        return "";
    }

}
