/*
 * Runs extraction from the Extract Data tab on a two-line letter and reads back the results file
 * for each data class, then checks the legal-value rules directly through
 * FindDuplicatesUI.isDataItemsAccordingToRuleFile. The letter is opened once, without a title
 * line, and the tab is selected in startAndOpenALetter. Each extraction goes through extract,
 * which clears its results file, runs ExtractData!, closes the editor that shows the results and
 * returns the file's lines. The rule checks go through passes, which writes a fresh rule file for
 * each case.
 */
package com.cydario.fd.ui.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTabbedPane;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.cydario.bosscat.BossCatStringsLegalRuleFileMethods;
import com.cydario.fd.Gui;

/**
 * ExtractData! on the Extract Data tab, for a rule file, person full names and postal addresses;
 * then the rule-file rules that extraction rests on.
 */
class ExtractDataTest {

    /**
     * Shared by all tests; the letter and the selected tab set up in startAndOpenALetter stay in
     * place for each extraction.
     */
    private static FindDuplicatesUI window;

    @BeforeAll
    static void startAndOpenALetter() {
        Gui.clearSavedState();
        window = Gui.start();
        // The false argument opens the file without a title line, so both sentences of the letter
        // count as data.
        Gui.open(window, Gui.file("letter.txt",
                "Please write to Mary Jones at mary.jones@post.example today.",
                "Our office is at 12 Mill Lane London, and John Smith reads john.smith@mail.example daily."), false);
        JTabbedPane tabs = Gui.bottomTabs(window);
        Gui.onEdt(() -> {
            tabs.setSelectedIndex(tabs.indexOfTab("Extract Data"));
            return null;
        });
    }

    /** Chooses the data class, clicks ExtractData! and returns the lines of the results file it shows. */
    private static List<String> extract(String dataClass, String resultsName) throws Exception {
        // The data-class box is told apart from the other combo boxes by its first item, which
        // starts with RuleFileDefines_.
        JComboBox<?> dataClasses = Gui.find(window, JComboBox.class, c -> c.getItemCount() > 0 && c.getItemAt(0).toString().startsWith("RuleFileDefines_"), true);
        Gui.onEdt(() -> {
            dataClasses.setSelectedItem(dataClass);
            return null;
        });
        // The results name is the source file name, then the data-class suffix, then .txt; for the
        // email class it is letter.txt.EmailAddresses.txt.
        File results = new File(Gui.RUN, "ExtractDataResults/letter.txt." + resultsName + ".txt");
        // Deleted first so that the lines read below can only come from this run.
        results.delete();
        Gui.click(window, "ExtractData!");
        Window editor = Gui.window("Edit Extracted Data File");
        Gui.click(editor, "Close");
        Gui.closed("Edit Extracted Data File");
        List<String> lines = Files.readAllLines(results.toPath());
        // Deleted again so the next extraction with the same class cannot pass on a stale file.
        results.delete();
        return lines;
    }

    @Test
    void emailAddressesAreExtractedWithTheirRuleFile() throws Exception {
        // The addresses are expected in the order they appear in the letter, first Mary's and then
        // John's.
        assertEquals(List.of("mary.jones@post.example", "john.smith@mail.example"), extract("RuleFileDefines_EmailAddresses.txt", "EmailAddresses"));
    }

    @Test
    void personFullNamesAreExtracted() throws Exception {
        // Only containment is checked, so other name-like words the extractor picks up do not fail
        // the test.
        List<String> names = extract("Person Full Names", "PersonFullNames");
        assertTrue(names.containsAll(List.of("Mary Jones", "John Smith")), names.toString());
    }

    @Test
    void postalAddressesAreExtracted() throws Exception {
        List<String> addresses = extract("Postal Addresses", "PostalAddresses");
        assertTrue(addresses.contains("12 Mill Lane London"), addresses.toString());
    }

    private static boolean passes(String value, String... ruleLines) {
        // Every call rewrites the same file name, so clearing the hash maps before the check stops
        // rules from an earlier call from being reused.
        File rules = Gui.file("RuleFileDefines_Test.txt", ruleLines);
        BossCatStringsLegalRuleFileMethods.clearAllHashMaps();
        return FindDuplicatesUI.isDataItemsAccordingToRuleFile(value, rules.getAbsolutePath(), 1, 60);
    }

    @Test
    void ruleFileRules() {
        // The list holds RED in upper case and Green in mixed case, so the exact and ignore-case
        // file rules can each be told apart.
        String list = Gui.file("Colours.txt", "RED", "Green").getAbsolutePath();
        assertTrue(passes("Green", "LEGAL_VALUE=\"Green\""));
        assertFalse(passes("green", "LEGAL_VALUE=\"Green\""));
        assertTrue(passes("green", "LEGAL_VALUE_IGNORE_CASE=\"Green\""));
        assertTrue(passes("A12", "LEGAL_PATTERN=\"[A-Z][0-9]+\""));
        assertFalse(passes("a12", "LEGAL_PATTERN=\"[A-Z][0-9]+\""));
        assertTrue(passes("a12", "LEGAL_PATTERN_IGNORE_CASE=\"[A-Z][0-9]+\""));
        assertTrue(passes("RED", "LEGAL_VALUE_FILE=\"" + list + "\""));
        assertFalse(passes("red", "LEGAL_VALUE_FILE=\"" + list + "\""));
        assertTrue(passes("red", "LEGAL_VALUE_FILE_IGNORE_CASE=\"" + list + "\""));
        // Mandatory lines must all pass; an optional section needs its target of passing lines.
        assertFalse(passes("RED", ":MANDATORY_SECTION", "LEGAL_VALUE=\"RED\"", "LEGAL_PATTERN=\"[0-9]+\""));
        assertTrue(passes("RED", ":OPTIONAL_SECTION:1", "LEGAL_VALUE=\"BLUE\"", "LEGAL_VALUE=\"RED\""));
        // Of the three optional lines only RED passes, and one passing line is below the target of
        // 2, so the value fails.
        assertFalse(passes("RED", ":OPTIONAL_SECTION:2", "LEGAL_VALUE=\"BLUE\"", "LEGAL_VALUE=\"RED\"", "LEGAL_VALUE=\"PINK\""));
        // RED passes the mandatory upper-case pattern, and one of the two optional lines meets the
        // target of 1, so both sections are satisfied.
        assertTrue(passes("RED", ":MANDATORY_SECTION", "LEGAL_PATTERN=\"[A-Z]+\"", ":OPTIONAL_SECTION:1", "LEGAL_VALUE=\"BLUE\"", "LEGAL_VALUE=\"RED\""));
        // A function line hands the value to another rule file.
        String colours = Gui.file("RuleFileDefines_Colours.txt", "LEGAL_VALUE_FILE=\"" + list + "\"").getAbsolutePath();
        // The second rule file checks against the colour list, so RED is in it and passes while
        // BLUE is not and fails.
        assertTrue(passes("RED", "IS_LEGAL_ACCORDING_TO_RULES_FILE('" + colours + "')"));
        assertFalse(passes("BLUE", "IS_LEGAL_ACCORDING_TO_RULES_FILE('" + colours + "')"));
    }
}
