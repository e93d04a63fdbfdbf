package com.cydario.fd.ui.dialogs;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.fd.functions.FindDuplicatesLogger;
import com.cydario.fd.functions.GeneralUseFunctions;
import com.cydario.fd.ui.primitives.FindDuplicatesJCheckBoxMenuItem;
import com.cydario.fd.ui.primitives.FindDuplicatesJFrame;
import com.cydario.fd.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.fd.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUIEasyModeButton;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesAliasesJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesDefaultsJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesEquivalentsJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesLoadMatchCriteriaJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesSaveMatchCriteriaJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesSwitchModesJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesTidyDisplayJMenuItem;
import com.cydario.fd.ui.screenfunctions.ScreenUIFunctions;
import javax.swing.JPanel;

public class FindDuplicatesUI extends FindDuplicatesJFrame {

    /**
     * Filled when the field initializers run, before the constructor body. Every entry must
     * contain '(' for the function-name upper-casing in tidyButtonAction.
     */
    private final String columnConversionFunctionsStringArray[] = getColumnConversionFunctions();
    private String[] columnMatchingFunctionsStringArray;
    private String[] columnNameAliasesStringArray;

    private final JPanel centerPanel;
    private final FindDuplicatesSaveMatchCriteriaJMenuItem saveMatchCriteriaMenuItem;
    private final FindDuplicatesLoadMatchCriteriaJMenuItem loadMatchCriteriaMenuItem;
    private final FindDuplicatesUIEasyModeButton easyModeButton;
    private final FindDuplicatesTidyDisplayJMenuItem tidyDisplayMenuItem;
    private final FindDuplicatesSwitchModesJMenuItem switchModesMenuItem;
    private final FindDuplicatesJCheckBoxMenuItem viewHelpWindowJCheckBoxMenuItem;
    private boolean isEasyMode = true;

    private final JPanel centerConversionTextAndButtonsPanel;
    private final FindDuplicatesJScrollPane conversionCriteriaTextAreaScrollPane;
    private final FindDuplicatesJScrollPane easyModeScrollPane;

    private final FindDuplicatesJTabbedPane eastTabbedPane;
    private final JPanel screenAndPreviewScreenPanel;
    private final FindDuplicatesDefaultsJMenuItem defaultMenuItem;
    private final FindDuplicatesJTabbedPane bottomPanelTabbedPane;

    private final FindDuplicatesAliasesJMenuItem editAliasesMenuItem;
    private final FindDuplicatesEquivalentsJMenuItem editEquivalentsMenuItem;

    /**
     * Scans back to a line start, then forward over whitespace, and returns true only if it stops
     * on '#'. The backward scan stops at index 0 or at a '\n', and does not move when the caret is
     * on or past the last character. The forward scan never crosses a '\n'. Empty text gives
     * false.
     */
    boolean isCaretPositionOnACommentLine(final String text, int caretPosition) {
        // First, move to the beginning of the line.
        while (caretPosition > 0 && caretPosition < text.length() - 1 && text.charAt(caretPosition) != '\n') {
            caretPosition--;
        }

        // Second, check if the first non-whitepsace character on the line is a
        // '#'
        while ((caretPosition < text.length() - 1 && Character.isWhitespace(text.charAt(caretPosition))) && text.charAt(caretPosition) != '\n' && text.charAt(caretPosition) != '#') {
            caretPosition++;
        }

        // The bound check keeps charAt in range when the caret starts at the text length.
        if (caretPosition < text.length() && text.charAt(caretPosition) == '#') {
            return true;
        }

        return false;

    }

    /**
     * The caret must be between 0 and the text length. Position 0 always counts as a line start.
     */
    boolean isCaretPositionAtBeginningOfLine(final String text, final int caretPosition) {

        // The previous character has to be a '\n'
        if (caretPosition == 0) {
            return true;
        }

        if (text.charAt(caretPosition - 1) == '\n') {
            return true;
        }

        return false;

    }

    private void tidyButtonAction() {
        try {
            String unformattedText = getColumnConversionAndMatchingCriteriaTextArea().getText().trim();
            String unformattedTextArray[] = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(unformattedText, '\n');
            // Index 0 holds the alias column width and index k+1 the widest k-th function over all
            // alias lines. A line with more than 499 functions throws, which the catch below
            // reports as a syntax error.
            int lengthOfFunctions[] = new int[500]; // initialized as zeros
            // The extra character keeps at least one space between the alias and its first
            // function; a longest alias of 6 gives a column 7 wide.
            lengthOfFunctions[0] = getLengthOfLongestAliasName() + 1;

            // First, we remove NC() and measure the width of each function column
            for (int i = 0; i < unformattedTextArray.length; i++) {
                if (unformattedTextArray[i].trim().equals("") || unformattedTextArray[i].trim().startsWith("#")) {
                } // a blank line or comment line
                else {

                    // Alias lines are tested before ALL lines, so an alias line that starts with
                    // ALL is formatted as an alias line.
                    if (isLineStartsWithAColumnAliasName(unformattedTextArray[i].trim().toUpperCase())) {
                        // The no-conversion calls are removed entirely, so they take no column
                        // width.
                        unformattedTextArray[i] = BossCatStrings.replace(unformattedTextArray[i], "NC()", "", false);
                        unformattedTextArray[i] = BossCatStrings.replace(unformattedTextArray[i], "NO_CONV()", "", false);
                        unformattedTextArray[i] = BossCatStrings.replace(unformattedTextArray[i], "NO_CONVERSION()", "", false);

                        unformattedTextArray[i] = translateAliasToUpperCase(unformattedTextArray[i]);
                        while (unformattedTextArray[i].indexOf("\t") > 0) {
                            unformattedTextArray[i] = BossCatStrings.replace(unformattedTextArray[i], "\t", " ");
                        }

                        // Find the text after the first space.
                        String temp = unformattedTextArray[i].substring(unformattedTextArray[i].indexOf(" "));

                        // Separate the fields
                        String restOfFieldsArray[] = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(temp, ')');
                        for (int k = 0; k < restOfFieldsArray.length; k++) {
                            if (!restOfFieldsArray[k].trim().equals("")) {
                                restOfFieldsArray[k] += ")";
                                restOfFieldsArray[k] = restOfFieldsArray[k].trim();
                                StringBuffer removeWhitespaceStringBuffer = new StringBuffer("");
                                boolean isAtOpeningBracket = false;
                                boolean isWithinSingleQuotes = false;
                                // Whitespace is dropped only before the first '('. From there on
                                // every character is kept, quoted or not, so "F ( )" becomes "F(
                                // )".
                                for (int l = 0; l < restOfFieldsArray[k].length(); l++) {
                                    char c = restOfFieldsArray[k].charAt(l);
                                    // We remove whitespace before the first
                                    // opening bracket
                                    if (!isAtOpeningBracket && c == '(') {
                                        isAtOpeningBracket = true;
                                        removeWhitespaceStringBuffer.append(c);
                                    } else if (!isAtOpeningBracket && Character.isWhitespace(c)) {
                                        // Do nothing
                                    } else if (!isAtOpeningBracket) {
                                        removeWhitespaceStringBuffer.append(c);
                                    } else if (isAtOpeningBracket) {
                                        if (c == '\'') {
                                            isWithinSingleQuotes = !isWithinSingleQuotes;
                                            removeWhitespaceStringBuffer.append(c);
                                        } else if (isWithinSingleQuotes) {
                                            removeWhitespaceStringBuffer.append(c);
                                        } else {
                                            removeWhitespaceStringBuffer.append(c);
                                        }
                                    }
                                }
                                restOfFieldsArray[k] = removeWhitespaceStringBuffer.toString();
                                // Widths are measured after the no-conversion calls are removed
                                // and whitespace is stripped, because the second pass pads with
                                // these widths and every column must line up.
                                lengthOfFunctions[k + 1] = Math.max(restOfFieldsArray[k].length(), lengthOfFunctions[k + 1]);
                            }
                        }

                    } else if (unformattedTextArray[i].trim().toUpperCase().startsWith("ALL")) {
                        // The whole ALL line is upper-cased, quoted text included, and the spacing
                        // around brackets and commas is then removed.
                        unformattedTextArray[i] = unformattedTextArray[i].trim().toUpperCase();
                        while (unformattedTextArray[i].indexOf("\t") > 0) {
                            unformattedTextArray[i] = BossCatStrings.replace(unformattedTextArray[i], "\t", " ");
                        }
                        while (unformattedTextArray[i].indexOf(" (") > 0) {
                            unformattedTextArray[i] = BossCatStrings.replace(unformattedTextArray[i], " (", "(");
                        }
                        while (unformattedTextArray[i].indexOf("( ") > 0) {
                            unformattedTextArray[i] = BossCatStrings.replace(unformattedTextArray[i], "( ", "(");
                        }
                        while (unformattedTextArray[i].indexOf(") ") > 0) {
                            unformattedTextArray[i] = BossCatStrings.replace(unformattedTextArray[i], ") ", ")");
                        }
                        while (unformattedTextArray[i].indexOf(" )") > 0) {
                            unformattedTextArray[i] = BossCatStrings.replace(unformattedTextArray[i], " )", ")");
                        }
                        while (unformattedTextArray[i].indexOf(" ,") > 0) {
                            unformattedTextArray[i] = BossCatStrings.replace(unformattedTextArray[i], " ,", ",");
                        }
                        while (unformattedTextArray[i].indexOf(", ") > 0) {
                            unformattedTextArray[i] = BossCatStrings.replace(unformattedTextArray[i], ", ", ",");
                        }
                        // Put back a space
                        unformattedTextArray[i] = BossCatStrings.replace(unformattedTextArray[i], ",", ", ");
                    }
                }
            }

            // The second pass rebuilds each alias line as fixed-width columns, using the widths
            // from the first pass. Other lines pass through unchanged.
            for (int i = 0; i < unformattedTextArray.length; i++) {
                if (unformattedTextArray[i].trim().equals("") || unformattedTextArray[i].trim().startsWith("#")) {
                } // a blank, or comment line
                else {
                    if (isLineStartsWithAColumnAliasName(unformattedTextArray[i].trim().toUpperCase())) {
                        String columnName = getColumnAliasNameFromLine(unformattedTextArray[i].trim().toUpperCase());
                        columnName = columnName.trim();
                        String restOfLine = getRestOfLineAfterColumnNameFromLine(unformattedTextArray[i].trim());

                        // Separate the fields
                        String restOfFieldsArray[] = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(restOfLine, ')');
                        // Translate the rest of the line
                        StringBuffer formattedRecordStringBuffer = new StringBuffer(BossCatStrings.setLength(columnName, lengthOfFunctions[0], ' '));

                        for (int k = 0; k < restOfFieldsArray.length; k++) {
                            if (!restOfFieldsArray[k].trim().equals("")) {
                                restOfFieldsArray[k] += ")";
                                restOfFieldsArray[k] = restOfFieldsArray[k].trim();
                                StringBuffer removeWhitespaceStringBuffer = new StringBuffer("");
                                boolean isAtOpeningBracket = false;
                                boolean isWithinSingleQuotes = false;
                                for (int l = 0; l < restOfFieldsArray[k].length(); l++) {
                                    char c = restOfFieldsArray[k].charAt(l);
                                    // We remove whitespace before the first
                                    // opening bracket
                                    if (!isAtOpeningBracket && c == '(') {
                                        isAtOpeningBracket = true;
                                        removeWhitespaceStringBuffer.append(c);
                                    } else if (!isAtOpeningBracket && Character.isWhitespace(c)) {
                                        // Do nothing
                                    } else if (!isAtOpeningBracket) {
                                        removeWhitespaceStringBuffer.append(c);
                                    } else if (isAtOpeningBracket) {
                                        if (c == '\'') {
                                            isWithinSingleQuotes = !isWithinSingleQuotes;
                                            removeWhitespaceStringBuffer.append(c);
                                        } else if (isWithinSingleQuotes) {
                                            removeWhitespaceStringBuffer.append(c);
                                        } else {
                                            removeWhitespaceStringBuffer.append(c);
                                        }
                                    }
                                }
                                restOfFieldsArray[k] = removeWhitespaceStringBuffer.toString();

                                // We pad the function to a specific width
                                restOfFieldsArray[k] = BossCatStrings.setLength(restOfFieldsArray[k], lengthOfFunctions[k + 1] + 2, ' ');

                                // We add the padded function to the formatted Record string buffer
                                formattedRecordStringBuffer.append(restOfFieldsArray[k]);
                            }
                        }

                        unformattedTextArray[i] = formattedRecordStringBuffer.toString();
                    }
                }
            }
            for (int i = 0; i < unformattedTextArray.length; i++) {
                if (isLineStartsWithAColumnAliasName(unformattedTextArray[i].trim().toUpperCase())) {
                    for (int j = 0; j < columnConversionFunctionsStringArray.length; j++) {
                        // Keeps the name up to and including its '(' so that only the call name is
                        // matched, not its arguments. Each entry must contain '(', or the prefix
                        // is empty.
                        String function = columnConversionFunctionsStringArray[j].substring(0, columnConversionFunctionsStringArray[j].indexOf("(") + 1);
                        int k = 0;
                        // Upper-case the conversion function names, at most 5 times per function
                        while (k < 5 && !unformattedTextArray[i].trim().equals(unformattedTextArray[i].trim().toUpperCase()) && unformattedTextArray[i].trim().toUpperCase().indexOf(function) >= 0) {
                            k++;

                            unformattedTextArray[i] = unformattedTextArray[i].trim().substring(0, unformattedTextArray[i].trim().toUpperCase().indexOf(function)) + function + unformattedTextArray[i].trim().substring(unformattedTextArray[i].toUpperCase().indexOf(function) + function.length());
                        }
                    }
                    for (int j = 0; j < columnMatchingFunctionsStringArray.length; j++) {
                        String function = columnMatchingFunctionsStringArray[j].substring(0, columnMatchingFunctionsStringArray[j].indexOf("(") + 1);
                        int k = 0;
                        // Upper-case the matching function names, at most 5 times per function
                        while (k < 5 && !unformattedTextArray[i].trim().equals(unformattedTextArray[i].trim().toUpperCase()) && unformattedTextArray[i].trim().toUpperCase().indexOf(function) >= 0) {
                            k++;
                            unformattedTextArray[i] = unformattedTextArray[i].trim().substring(0, unformattedTextArray[i].trim().toUpperCase().indexOf(function)) + function + unformattedTextArray[i].trim().substring(unformattedTextArray[i].toUpperCase().indexOf(function) + function.length());
                        }
                    }
                }
            }

            StringBuffer formattedText = new StringBuffer("");
            boolean isLastRecordBlank = false;
            // In the final pass leading blank lines are dropped, runs of blank lines collapse to
            // one, and a newline is added where a comment block starts or ends.
            for (int i = 0; i < unformattedTextArray.length; i++) {
                // Blank records before any text are skipped.
                if ((formattedText.toString().trim().equals("") && unformattedTextArray[i].trim().equals(""))) {
                } // A leading blank record, so we ignore it.
                else {
                    if (i > 0 && unformattedTextArray[i - 1].trim().startsWith("#") && !unformattedTextArray[i].trim().startsWith("#")) {
                        // That means, the last line was the last line of a comment block.
                        formattedText.append("\n").append(unformattedTextArray[i].trim()).append("\n");
                    } else if (i > 0 && !unformattedTextArray[i - 1].trim().startsWith("#") && unformattedTextArray[i].trim().startsWith("#")) {
                        // That means, the last line was not a comment, and this line was
                        formattedText.append("\n").append(unformattedTextArray[i].trim()).append("\n");
                    } else if ((isLastRecordBlank && unformattedTextArray[i].trim().equals(""))) {
                    } // That means the last line was blank, so we ignore it.
                    else
                    if (unformattedTextArray[i].trim().equals("")) {
                        isLastRecordBlank = true;
                        formattedText.append(unformattedTextArray[i].trim()).append("\n");
                    } else {
                        isLastRecordBlank = false;
                        formattedText.append(unformattedTextArray[i].trim()).append("\n");
                    }
                }
            }
            // The text area is replaced only after every pass has succeeded, so on an exception it
            // keeps the user's text.
            getColumnConversionAndMatchingCriteriaTextArea().setText(formattedText.toString());
            updateAdvancedModeDisplay();
            getColumnConversionAndMatchingCriteriaTextArea().setCaretPosition(0);
        } catch (Exception e) {
            FindDuplicatesLogger.showMessage(FindDuplicatesUI.this, "The format command failed. Check the syntax for correctness.", "File Cannot Be Read", 1);
        }
        // This runs on both outcomes, so the caret and focus return to the top of the text area.
        getColumnConversionAndMatchingCriteriaTextArea().setCaretPosition(0);
        getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
    }

    private String getRestOfLineAfterColumnNameFromLine(String line) {
        for (int i = 0; i < columnNameAliasesStringArray.length; i++) {
            // Aliases are compared in upper case and must be followed by a space, so an alias that
            // is a prefix of a longer one does not match it. The returned rest keeps that leading
            // space, and with no match the whole line is returned.
            if (line.toUpperCase().startsWith(new StringBuffer(String.valueOf(columnNameAliasesStringArray[i])).append(" ").toString())) {
                return line.substring(columnNameAliasesStringArray[i].length());
            }
        }
        return line;
    }

    /**
     * Matches case-sensitively, so callers pass an upper-cased line. Returns an empty string when
     * no alias matches.
     */
    private String getColumnAliasNameFromLine(String line) {
        for (int i = 0; i < columnNameAliasesStringArray.length; i++) {
            if (line.startsWith(new StringBuffer(String.valueOf(columnNameAliasesStringArray[i])).append(" ").toString())) {
                return columnNameAliasesStringArray[i];
            }
        }
        return "";
    }

    /**
     * Upper-cases only the alias prefix and leaves arguments and quoted text as typed. A line with
     * no matching alias is returned unchanged.
     */
    private String translateAliasToUpperCase(String line) {
        for (int i = 0; i < columnNameAliasesStringArray.length; i++) {
            if (line.startsWith(new StringBuffer(String.valueOf(columnNameAliasesStringArray[i])).append(" ").toString())) {
                return new StringBuffer(String.valueOf(line.substring(0, columnNameAliasesStringArray[i].length()).toUpperCase())).append(line.substring(columnNameAliasesStringArray[i].length())).toString();
            }
        }
        return line;
    }

    /**
     * A line holding only an alias, with nothing after it, is not an alias line, because the match
     * needs the trailing space and callers trim.
     */
    private boolean isLineStartsWithAColumnAliasName(String line) {
        for (int i = 0; i < columnNameAliasesStringArray.length; i++) {
            if (line.startsWith(new StringBuffer(String.valueOf(columnNameAliasesStringArray[i])).append(" ").toString())) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unused")
    private boolean isLineAColumnAliasName(String line) {
        for (int i = 0; i < columnNameAliasesStringArray.length; i++) {
            if (line.equals(columnNameAliasesStringArray[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each call toggles between the modes. isEasyMode starts true, so the first call switches to
     * Advanced Mode.
     */
    private void easyModeAction() {
        isEasyMode = !isEasyMode;
        // Tidy, load, save, alias and equivalence editing and the help window are enabled only in
        // Advanced Mode.
        tidyDisplayMenuItem.setEnabled(!isEasyMode);
        loadMatchCriteriaMenuItem.setEnabled(!isEasyMode);
        saveMatchCriteriaMenuItem.setEnabled(!isEasyMode);

        editAliasesMenuItem.setEnabled(!isEasyMode);
        editEquivalentsMenuItem.setEnabled(!isEasyMode);
        viewHelpWindowJCheckBoxMenuItem.setEnabled(!isEasyMode);

        centerPanel.removeAll();
        if (isEasyMode) {
            // Settings are carried over before the panels are swapped, so the new mode starts from
            // the current criteria.
            transcribeAdvancedModeSettingsIntoEasyMode();

            easyModeButton.setText("Advanced Mode");
            easyModeButton.setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(), "com/cydario/fd/ui/icons/AdvancedMode16.gif"));
            easyModeButton.setToolTipText("Change to Advanced Mode.");
            switchModesMenuItem.setText("Advanced Mode");
            switchModesMenuItem.setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(), "com/cydario/fd/ui/icons/AdvancedMode16.gif"));
            switchModesMenuItem.setToolTipText("Change to Advanced Mode.");
            defaultMenuItem.setToolTipText("Set the Easy Mode check box fields to their default values.");

            // Cleared before re-adding so that the scroll pane and the bottom tabbed pane are
            // never added twice. The add order sets their order in the panel.
            screenAndPreviewScreenPanel.removeAll();
            screenAndPreviewScreenPanel.add(easyModeScrollPane);
            screenAndPreviewScreenPanel.add(bottomPanelTabbedPane);

            centerPanel.add("Center", centerConversionTextAndButtonsPanel);

        } else {
            transcribeEasyModeSettingsIntoTextualFunctions();

            easyModeButton.setText("Easy Mode");
            easyModeButton.setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(), "com/cydario/fd/ui/icons/EasyMode16.gif"));
            easyModeButton.setToolTipText("Change to Easy Mode.");
            defaultMenuItem.setToolTipText("Set the 'Column Conversion And Matching Criteria' text area to its default value for the current source file.");
            switchModesMenuItem.setText("Easy Mode");
            switchModesMenuItem.setIcon(GeneralUseFunctions.getIcon(this.getClass().getClassLoader(), "com/cydario/fd/ui/icons/EasyMode16.gif"));
            switchModesMenuItem.setToolTipText("Change to Easy Mode.");

            screenAndPreviewScreenPanel.removeAll();
            screenAndPreviewScreenPanel.add(conversionCriteriaTextAreaScrollPane);
            screenAndPreviewScreenPanel.add(bottomPanelTabbedPane);

            centerPanel.add("Center", centerConversionTextAndButtonsPanel);
            // The east tabbed pane is shown only in Advanced Mode.
            centerPanel.add("East", eastTabbedPane);

        }

        // Results are recomputed and highlighted after the switch, so the previews match the
        // criteria of the new mode.
        findDuplicateRecordsAction(true);
        ScreenUIFunctions.reDrawAllComponentsOnScreenWithNewPreferencesInfo(getContentPane());
        ScreenUIFunctions.reDrawAllComponentsOnScreenWithNewPreferencesInfo(getJMenuBar());
        highlightDuplicateRecordsPreviewTextArea();
        highlightConvertedRecordsPreviewTextArea();
        updateFontsOfAllBorders();
        updateAdvancedModeDisplay();
        getColumnConversionAndMatchingCriteriaTextArea().setCaretPosition(0);
        // The components changed while the frame was visible, so it must be validated and
        // repainted for the new panels to show.
        this.validate();
        this.repaint();
    }
}
