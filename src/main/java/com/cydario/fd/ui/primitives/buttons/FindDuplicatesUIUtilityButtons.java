package com.cydario.fd.ui.primitives.buttons;

import com.cydario.fd.functions.GeneralUseFunctions;
import com.cydario.fd.functions.ToolTipFunctions;

/**

FindDuplicatesUI helper class for creating buttons used throughout the find
duplicate records window/frame.

*/

public class FindDuplicatesUIUtilityButtons extends FindDuplicatesUIButton {

    /**
     * FindDuplicatesUIUtilityButtons constructor.
     * A label may be provided and added to the button. An icon path and file
     * name may be provided and added to the button. If we are passed an null
     * icon path and file name then no icon is added to the button.
     *
     * @param buttonLabel         the label for the button.
     * @param iconPathAndFileName path and file name of the icon to add to the
     *                            button, can be null.
     */
    FindDuplicatesUIUtilityButtons(String buttonLabel, String iconPathAndFileName) {
        // The label is set first; an icon is added afterwards only for a non-empty path.
        super(buttonLabel);
        // A null or empty path leaves the button with its label only.
        if (iconPathAndFileName != null && !iconPathAndFileName.equals("")) {
            // The path is resolved by the loader of the runtime class, which may be a subclass.
            ClassLoader classLoader = this.getClass().getClassLoader();
            super.setIcon(GeneralUseFunctions.getIcon(classLoader, iconPathAndFileName));
        }
    }

    /**
     * FindDuplicatesUIUtilityButtons constructor.
     * A label may be provided and added to the button, no icon is added.
     *
     * @param buttonLabel the label for the button.
     */
    FindDuplicatesUIUtilityButtons(String buttonLabel) {
        super(buttonLabel);
    }

    /**
     * Convenience method to allow the word wrapped text to be set on the button
     * tool tip.
     */
    @Override
    public void setToolTipText(String toolTipText) {
        // Reset the tool tip if we are passed null.
        if (toolTipText == null ||
            toolTipText.trim().equals("null") ||
            toolTipText.trim().equals("")) {
            // Null, blank or the literal text "null" all clear the tooltip.
            super.setToolTipText(null);
            return;
        }
        // Trimmed first so trailing spaces do not hide an existing full stop.
        toolTipText = toolTipText.trim();
        // If the data does not contain any HTML tags, then add a terminating
        // "." unless there already is one (or a "!").
        if (toolTipText.indexOf("<") < 0 && !toolTipText.endsWith(".") && !toolTipText.endsWith("!")) {
            // Example: "Clear" becomes "Clear."; "OK." and "Go!" are kept; text containing "<" is
            // taken as HTML and left alone.
            toolTipText = new StringBuffer(toolTipText).append(".").toString();
        }
        super.setToolTipText(ToolTipFunctions.formatToolTipToHTML(toolTipText));
    }

}
