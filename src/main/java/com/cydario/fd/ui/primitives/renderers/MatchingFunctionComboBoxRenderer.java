/*
 * Renders each combo box entry as an opaque label with an HTML tooltip, coloured by whether its
 * text names a column matching function or an alias. Tooltips come from help text split into
 * lines: a line starting with the entry name begins its help, and any following lines that start
 * with a space or are blank continue it. When no help line matches, the entry is treated as an
 * alias and its definition is read from the alias table of the UI passed to the most recent
 * constructor. Both kinds fall back to black on white when the UI is set to black and white only.
 */
package com.cydario.fd.ui.primitives.renderers;

import com.cydario.bosscat.BossCatStrings;
import com.cydario.fd.constants.system.SystemColours;
import com.cydario.fd.functions.ColumnMatchingFunctions;
import com.cydario.fd.functions.ColumnMatchingFunctionsHelpText;
import com.cydario.fd.ui.dialogs.FindDuplicatesUI;
import com.cydario.fd.ui.primitives.labels.FindDuplicatesJLabel;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

public final class MatchingFunctionComboBoxRenderer extends FindDuplicatesJLabel implements ListCellRenderer {

    /**
     * Split on newlines once, at class load, and shared by every lookup.
     */
    private static final String[] helpTextEntries = BossCatStrings.getAllFields(ColumnMatchingFunctionsHelpText.getHelpText(), "\n");

    /**
     * Static, so the UI passed to the latest constructor serves every instance and the static help
     * method; a renderer must be built before any alias lookup dereferences it.
     */
    private static FindDuplicatesUI findDuplicateRecordsUI;



    public MatchingFunctionComboBoxRenderer(FindDuplicatesUI findDuplicateRecordsUI) {
        super("");
        setParentReference(findDuplicateRecordsUI);
    }



    private void setParentReference(FindDuplicatesUI findDuplicateRecordsUI) {
        MatchingFunctionComboBoxRenderer.findDuplicateRecordsUI = findDuplicateRecordsUI;
    }



    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {

        // A null value would throw here, so the list must hold only non-null entries.
        final String s = value.toString();

        setText(s);
        setIcon(null);

        if (ColumnMatchingFunctions.isMatchingFunction(s)) {

            setToolTipText(getHelpTextForColumnMatchingFunction(s));

            if (!FindDuplicatesUI.isDoNotUseColoursJustBlackAndWhite()) {
                setForeground(SystemColours.DATA_COLUMN_MATCHING_FUNCTION_FOREGROUND_COLOUR);
                setBackground(SystemColours.DATA_COLUMN_MATCHING_FUNCTION_BACKGROUND_COLOUR);
            } else {
                setForeground(Color.black);
                setBackground(Color.white);
            }
        } else {

            // Alias entries use the same lookup and usually fall through to the alias description;
            // they get the alias foreground on the matching-function background.
            setToolTipText(getHelpTextForColumnMatchingFunction(s));

            if (!FindDuplicatesUI.isDoNotUseColoursJustBlackAndWhite()) {
                setForeground(SystemColours.ALIAS_FUNCTION_FOREGROUND_COLOUR);
                setBackground(SystemColours.DATA_COLUMN_MATCHING_FUNCTION_BACKGROUND_COLOUR);
            } else {
                setForeground(Color.black);
                setBackground(Color.white);
            }
        }

        setEnabled(list.isEnabled());
        setFont(list.getFont());
        // Without opacity the label would not paint the background colours set above.
        setOpaque(true);

        return this;
    }



    /**
     * Gets the help text for a matching function from the help text entries. This method is also used to get the definition
     * of any Aliases.
     *
     * @param matchingFunction The matching function whose help text is sought.
     *
     * @return The HTML help text, or the HTML alias description with its definition if no help entry matches.
     */
    public static String getHelpTextForColumnMatchingFunction(String matchingFunction) {

        // Prefix match where the first hit wins; for example, the line "ABC - Compares x" matches
        // the entry "ABC" and yields "Compares x".
        for (int i = 0; i < helpTextEntries.length; i++) {
            if (helpTextEntries[i].startsWith(matchingFunction)) {
                // The text after the first hyphen is kept; with no hyphen, indexOf gives -1, the
                // start becomes 0 and the whole line is kept.
                StringBuffer returnString = new StringBuffer(helpTextEntries[i].substring(helpTextEntries[i].indexOf("-") + 1).trim());
                i++;

                // Joins indented or blank continuation lines with <BR> until the next unindented
                // line or the end of the entries.
                while (i < helpTextEntries.length && (helpTextEntries[i].startsWith(" ") || helpTextEntries[i].trim().equals(""))) {
                    returnString.append("<BR>").append(helpTextEntries[i++].trim());
                }
                return new StringBuffer("<HTML><B>"). append(matchingFunction).append("</B><BR><BR>").append("<FONT COLOR=\"#3737FF\">").
                        append(returnString.toString()).
                        append("<FONT COLOR=\"#000000\">").
                        append("</HTML>").toString();
            }
            
        }

        return new StringBuffer("<HTML><FONT COLOR=\"#3737FF\">This is an ALIAS function. See Edit -> Aliases.<BR><BR><FONT COLOR=\"#000000\"><FONT COLOR=\"#FF0000\">").append(getFullDefinitionFromAlias(matchingFunction)).append("<FONT COLOR=\"#000000\">").append("</HTML>").toString();

    }



    private static String getFullDefinitionFromAlias(String matchingFunction) {
        int i = 0;
        // Scans alias rows until the end or the first row with an empty name; the upper-cased
        // entry is compared with column 0, column 1 holds the definition, and an empty string is
        // returned when none matches.
        while (i < findDuplicateRecordsUI.getAliasesArray().length && !findDuplicateRecordsUI.getAliasesArray()[i][0].equals("")) {
            if (matchingFunction.toUpperCase().equals(findDuplicateRecordsUI.getAliasesArray()[i][0])) {
                return findDuplicateRecordsUI.getAliasesArray()[i][1];
            }
            i++;
        }
        return "";
}

}
