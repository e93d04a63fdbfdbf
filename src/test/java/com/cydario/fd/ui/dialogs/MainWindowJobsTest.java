/*
 * Runs each of the main window's jobs through its components, menus and dialogs: opening delimited
 * and fixed-length files, easy and advanced matching, full searches and saving, matching and
 * conversion functions, saving and loading criteria, the alias and equivalents editors, Tidy and
 * Default, look and feel, self-test and help. One window is started for the class, and
 * backToNewInEasyMode returns it to easy mode and New after each test. Criteria are entered
 * through typeCriteria, which triggers the preview, and each result is read back as a duplicate
 * count from the preview or as the text of a bottom tab.
 */
package com.cydario.fd.ui.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.cydario.fd.Gui;

/**
 * The main window's jobs, each driven through its components, menus and dialogs as a user does.
 */
class MainWindowJobsTest {

    /**
     * Created once and shared; the per-test reset depends on it being back in easy mode with no
     * file open.
     */
    private static FindDuplicatesUI window;

    /**
     * Rows 3 and 4 are equal apart from ID, and rows 1 and 2 differ only in John and Jon, so an
     * exact NAME match pairs only 3 and 4.
     */
    private static final File PEOPLE = Gui.file("people.csv", "ID,NAME,CITY", "1,John Smith,London", "2,Jon Smith,London",
            "3,Mary Jones,Oxford", "4,Mary Jones,Oxford");

    @BeforeAll
    static void start() {
        Gui.clearSavedState();
        window = Gui.start();
    }

    @AfterEach
    void backToNewInEasyMode() {
        // The Easy Mode button shows only in advanced mode; switching back asks for confirmation,
        // which is answered yes, before New clears the file.
        if (Gui.find(window, javax.swing.JButton.class, b -> b.isShowing() && "Easy Mode".equals(b.getText()), false) != null) {
            Gui.click(window, "Easy Mode");
            Gui.answerIfAsked("?", JOptionPane.YES_OPTION);
        }
        Gui.newFile(window);
    }

    private static String criteria() {
        return Gui.onEdt(() -> window.getColumnConversionAndMatchingCriteriaTextArea().getText());
    }

    /** Puts the text in the criteria area as typed: the last key's release re-runs the preview. */
    private static void typeCriteria(String text) {
        javax.swing.JTextArea area = window.getColumnConversionAndMatchingCriteriaTextArea();
        Gui.onEdt(() -> {
            area.setText(text);
            // setText fires no key event, so a release of the End key is sent by hand to run the
            // preview as typing would.
            area.dispatchEvent(new java.awt.event.KeyEvent(area, java.awt.event.KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0,
                    java.awt.event.KeyEvent.VK_END, java.awt.event.KeyEvent.CHAR_UNDEFINED));
            return null;
        });
        // The caret is then placed at 0 and the focus moves away from the area, for any handling
        // the window does when the area loses focus.
        Gui.caretThenLeave(window.getColumnConversionAndMatchingCriteriaTextArea(), 0);
    }

    private static void openPeopleInAdvancedMode() {
        Gui.open(window, PEOPLE, true);
        Gui.click(window, "Advanced Mode");
        // The empty event-thread task lets the switch to advanced mode finish before criteria are
        // typed.
        Gui.onEdt(() -> null);
    }

    @Test
    void aDelimitedFileOpensAndTheEasyModePreviewFindsItsDuplicates() {
        Gui.open(window, PEOPLE, true);
        assertTrue(Gui.titledArea(window, "File Preview").getText().contains("Mary Jones"));
        assertEquals(3, Gui.checkBoxes(window, "Match With").size());
        Gui.toggle(Gui.checkBoxes(window, "Match With").get(0));
        // With ID off, NAME and CITY must be equal, and only the two Mary Jones rows meet that,
        // giving 2.
        assertEquals(2, Gui.previewDuplicates(window));
        assertTrue(Gui.bottomTabText(window, 0).contains("Mary Jones"));
    }

    @Test
    void aFixedLengthFileOpensWithTheFieldStartsClicked() {
        File fixed = Gui.file("fixed.txt", "0001John SmithLondon", "0002John SmithLondon", "0003Mary JonesOxford");
        Gui.click(window, "Browse");
        Gui.choose("Open", fixed);
        Window fields = Gui.window("Choose Text File Type");
        javax.swing.JTable table = Gui.find((java.awt.Container) fields, javax.swing.JTable.class, t -> true, true);
        // Clicks at character columns 4 and 14 split "0001John SmithLondon" into the 4-character
        // ID, the 10-character name and the city, giving 3 fields.
        for (int column : new int[] {4, 14}) {
            Gui.onEdt(() -> {
                java.awt.Rectangle cell = table.getCellRect(0, column, true);
                // The click goes to the table header 2 pixels inside the cell for that column.
                table.getTableHeader().dispatchEvent(new java.awt.event.MouseEvent(table.getTableHeader(), java.awt.event.MouseEvent.MOUSE_CLICKED,
                        System.currentTimeMillis(), 0, cell.x + 2, 2, 1, false, java.awt.event.MouseEvent.BUTTON1));
                return null;
            });
        }
        Gui.click(fields, "OK");
        Gui.closed("Choose Text File Type");
        assertEquals(3, Gui.checkBoxes(window, "Match With").size());
        Gui.toggle(Gui.checkBoxes(window, "Match With").get(0));
        assertEquals(2, Gui.previewDuplicates(window));
        List<String> items = Gui.rightClickMenuAt(window, Gui.titledArea(window, "File Preview"), "Oxford");
        assertTrue(items.contains("Switch Off 'Match' On This Column"), items.toString());
    }

    @Test
    void advancedModeTakesATypedLineWithAnAliasAndItemsDoubleClickedFromTheFunctionLists() {
        openPeopleInAdvancedMode();
        // The indented comment line must not count as criteria, so only exact NAME matching
        // applies and Mary Jones pairs, giving 2.
        typeCriteria("NAME  =()\n   # names that are spelt alike\nALL()");
        assertEquals(2, Gui.previewDuplicates(window), Gui.bottomTabText(window, 0));
        typeCriteria("NAME  SURNAME()\nCITY  =()\nALL()");
        Gui.click(window, "FindDuplicateRecords!");
        Gui.click(Gui.window("Match Results"), "Close");
        Gui.closed("Match Results");
        // SURNAME() pairs the two Smiths in London and CITY pairs the two Oxford rows, so all 4
        // records count after the full search.
        assertEquals(4, Gui.previewDuplicates(window), Gui.bottomTabText(window, 0));
        JList<?> conversions = Gui.find(window, JList.class, l -> l.getModel().getSize() > 0 && "APPEND(S)".equals(l.getModel().getElementAt(0)), true);
        // The first =() is now on the CITY line, because the NAME line uses SURNAME(), so the
        // double-click puts CASE_UPPER() there.
        Gui.caretThenLeave(window.getColumnConversionAndMatchingCriteriaTextArea(), criteria().indexOf("=()"));
        Gui.doubleClick(conversions, "CASE_UPPER()");
        assertTrue(criteria().contains("CITY  CASE_UPPER()"), criteria());
        // The matching list is found as the list that holds SOUNDEX() among its entries, wherever
        // it stands.
        JList<?> matching = Gui.find(window, JList.class, l -> l.getModel().getSize() > 0 && ((java.util.function.Predicate<JList<?>>) x -> {
            for (int i = 0; i < x.getModel().getSize(); i++) {
                if ("SOUNDEX()".equals(x.getModel().getElementAt(i))) {
                    return true;
                }
            }
            return false;
        }).test(l), true);
        // The caret is placed at the end of the CITY line, just before the ALL() line, so
        // SOUNDEX() is inserted into the criteria there.
        Gui.caretThenLeave(window.getColumnConversionAndMatchingCriteriaTextArea(), criteria().indexOf("\nALL()"));
        Gui.doubleClick(matching, "SOUNDEX()");
        assertTrue(criteria().contains("SOUNDEX()"), criteria());
    }

    @Test
    void aFullSearchShowsItsGroupsAndSaveAsWritesACopy() throws Exception {
        Gui.open(window, PEOPLE, true);
        Gui.toggle(Gui.checkBoxes(window, "Match With").get(0));
        Gui.click(window, "FindDuplicateRecords!");
        Window results = Gui.window("Match Results");
        assertTrue(Gui.area(results).text.contains("Mary Jones"));
        // The copy goes to a new temporary folder so it cannot overwrite a results file in the run
        // folder.
        File copy = new File(Files.createTempDirectory("fd").toFile(), "copy.MatchResults");
        Gui.click(results, "Save As");
        Gui.choose("Save", copy);
        Gui.answerIfAsked("Saved", JOptionPane.OK_OPTION);
        Gui.click(results, "Close");
        Gui.closed("Match Results");
        assertTrue(new String(Files.readAllBytes(copy.toPath())).contains("Mary Jones"));
    }

    @Test
    void aSimMetricsFunctionFindsANearPairAndLeavesAnUnlikeRecordOut() {
        Gui.open(window, Gui.file("near.csv", "ID,NAME", "1,John Smith", "2,Jon Smith", "3,Mary Jones"), true);
        Gui.click(window, "Advanced Mode");
        Gui.onEdt(() -> null);
        typeCriteria("NAME  SIMMETRICS_LEVENSHTEIN(0.8)\nALL()");
        // John Smith and Jon Smith are one edit apart and pass the 0.8 threshold, while Mary Jones
        // passes with neither.
        assertEquals(2, Gui.previewDuplicates(window), Gui.bottomTabText(window, 0));
        assertFalse(Gui.bottomTabText(window, 0).contains("Mary Jones"));
    }

    @Test
    void matchingFunctionsSkipShortValuesAndCompareTheLastCharacter() {
        Gui.open(window, Gui.file("names.csv", "ID,NAME", "1,Jo", "2,Johnson", "3,Johnston", "4,Smith", "5,Smitx", "6,Jones", "7,Jonse"), true);
        Gui.click(window, "Advanced Mode");
        Gui.onEdt(() -> null);
        typeCriteria("NAME  FIRST_N_CHRS(3)\nALL()");
        // With the first 3 characters, "Jo" is too short and is skipped, and Joh, Smi and Jon each
        // pair, giving 6.
        assertEquals(6, Gui.previewDuplicates(window), Gui.bottomTabText(window, 0));
        typeCriteria("NAME  LAST_N_CHRS(4)\nALL()");
        // On the last 4 characters every value differs (nson, ston, mith, mitx, ones, onse), so
        // the count is 0.
        assertEquals(0, Gui.previewDuplicates(window), Gui.bottomTabText(window, 0));
        typeCriteria("NAME  TRANSPOSITIONS_1()\nALL()");
        // Only Jones and Jonse differ by one swap of adjacent letters; Smith and Smitx differ by a
        // substitution, so Smith must not appear.
        assertEquals(2, Gui.previewDuplicates(window), Gui.bottomTabText(window, 0));
        assertFalse(Gui.bottomTabText(window, 0).contains("Smith"));
    }

    @Test
    void conversionsGiveTheValuesTheirHelpDescribes() {
        Gui.open(window, Gui.file("values.csv", "ID,BORN,FLAGS,CODE,SEEN", "1,30-06-1906,5,(cat],01-02-2020 10:20:30",
                "2,30-06-1906,5,(cat],01-02-2020 10:20:30"), true);
        Gui.click(window, "Advanced Mode");
        Gui.onEdt(() -> null);
        // Four chained conversions are bounded to 30 seconds so a slow or hung preview fails the
        // test instead of stalling the run.
        assertTimeoutPreemptively(Duration.ofSeconds(30), () -> typeCriteria("BORN  DATE_PART_SET(MONTH,'dd-MM-yyyy',12)  =()\n"
                + "FLAGS  BIT_NOT()  =()\nCODE  RM_ENCLOSING_CHARS_RPT('(]')  REPL_REGEXP_IC('cat','CAT')  =()\n"
                + "SEEN  DATE_ROUND_FRM_UP_TO_HOUR('dd-MM-yyyy HH:mm:ss')  =()\nALL()"));
        String converted = Gui.bottomTabText(window, 1);
        // Tab 1 shows converted values: the month is set to 12, 5 becomes 2, cat becomes CAT
        // inside the brackets, and 10:20:30 rounds up to 11:00:00.
        assertTrue(converted.contains(",30-12-1906,2 ") && converted.contains(",(CAT]") && converted.contains(",01-02-2020 11:00:00"), converted);
    }

    @Test
    void matchCriteriaAreSavedAndLoadedBack() throws Exception {
        openPeopleInAdvancedMode();
        typeCriteria("NAME  =()\nALL()");
        File saved = new File(Files.createTempDirectory("fd").toFile(), "criteria.txt");
        Gui.menu(window, "Save Match Criteria");
        Gui.choose("Save", saved);
        Gui.answerIfAsked("Saved", JOptionPane.OK_OPTION);
        assertTrue(new String(Files.readAllBytes(saved.toPath())).contains("NAME  =()"));
        typeCriteria("CITY  =()\nALL()");
        // Exact CITY matching pairs London and Oxford, giving 4, which differs from the 2 that the
        // saved NAME criteria give.
        assertEquals(4, Gui.previewDuplicates(window));
        Gui.menu(window, "Load Match Criteria");
        // Loading over the existing criteria asks for confirmation before the chooser, so yes is
        // answered first.
        Gui.answerIfAsked("Overwrite", JOptionPane.YES_OPTION);
        Gui.choose("Open", saved);
        Gui.onEdt(() -> null);
        assertTrue(criteria().startsWith("NAME  =()"), criteria());
        assertEquals(2, Gui.previewDuplicates(window), Gui.bottomTabText(window, 0));
    }

    @Test
    void theAliasesAndEquivalentsEditorsSave() throws Exception {
        File aliases = new File(Gui.RUN, "Aliases/Aliases.txt");
        // The shipped aliases file is read first and written back in the finally block, because
        // the editor saves to the run folder used by other tests and runs.
        byte[] shipped = Files.readAllBytes(aliases.toPath());
        try {
            openPeopleInAdvancedMode();
            Gui.menu(window, "Aliases");
            Window editor = Gui.window("Alias Definitions");
            Gui.saveAndClose(editor, Gui.area(editor).text + "\nTOWN()          CASE_UPPER() =()");
            assertTrue(new String(Files.readAllBytes(aliases.toPath())).contains("TOWN()"));
        } finally {
            Files.write(aliases.toPath(), shipped);
        }
        File equivalents = Gui.file("Towns.txt", "LONDON, LUNDUN");
        Gui.menu(window, "Equivalents File");
        Gui.choose("Open", equivalents);
        Window editor = Gui.window("Edit Equivalents File");
        Gui.saveAndClose(editor, "LONDON, LUNDUN, LONDRES");
        assertTrue(new String(Files.readAllBytes(equivalents.toPath())).contains("LONDRES"));
    }

    @Test
    void defaultTidyAndSwitchModesRewriteTheCriteria() {
        openPeopleInAdvancedMode();
        typeCriteria("NAME    =()\nALL()");
        Gui.menu(window, "Tidy");
        Gui.onEdt(() -> null);
        assertFalse(criteria().contains("NAME    =()"), criteria());
        Gui.menu(window, "Default");
        Gui.answerIfAsked("?", JOptionPane.YES_OPTION);
        assertTrue(criteria().contains("ID") && criteria().contains("CITY"), criteria());
        Gui.menu(window, "Easy Mode");
        Gui.onEdt(() -> null);
        // Default brings back a line for every column, so easy mode shows all 3 match boxes.
        assertEquals(3, Gui.checkBoxes(window, "Match With").stream().filter(b -> b.isShowing()).count());
    }

    @Test
    void theLookAndFeelAndTheViewTabsChange() {
        Gui.open(window, PEOPLE, true);
        Gui.menu(window, "Metal");
        Gui.onEdt(() -> null);
        assertEquals("Metal", UIManager.getLookAndFeel().getName());
        JTabbedPane tabs = Gui.bottomTabs(window);
        // The view item is toggled twice, off and then on again, so the shared window keeps the
        // converted tab that other tests read as tab 1.
        Gui.toggle(Gui.find(window.getJMenuBar(), javax.swing.JCheckBoxMenuItem.class, i -> i.getText().equals("Show Converted Records Tab"), true));
        assertEquals(-1, (int) Gui.onEdt(() -> tabs.indexOfTab("First 50 Converted Records In Preview")));
        Gui.toggle(Gui.find(window.getJMenuBar(), javax.swing.JCheckBoxMenuItem.class, i -> i.getText().equals("Show Converted Records Tab"), true));
        assertTrue(Gui.onEdt(() -> tabs.indexOfTab("First 50 Converted Records In Preview")) >= 0);
    }

    @Test
    void theTestMenusSelfTestShowsNoFailure() {
        Gui.menu(window, "Test Conversion/Matching Functions ...");
        Window results = Gui.window("Internal Test Results");
        String summary = Gui.area(results).text;
        assertTrue(summary.contains("Column Conversion Functions"), summary);
        // The pattern fails on any failure count that starts with a digit from 1 to 9, while a
        // count of 0 passes.
        assertFalse(summary.matches("(?s).*Fail : [1-9].*"), summary);
        Gui.click(results, "Close");
        Gui.closed("Internal Test Results");
    }

    @Test
    void theHelpsTutorialsAndAboutOpen() {
        // Each pair holds the menu item's text and the title of the window it opens.
        for (String[] item : new String[][] {{"Functions Help", "Functions Help"}, {"Easy Mode - Quick Tutorial", "Easy Mode Quick Tutorial"},
                {"Advanced Mode - Quick Tutorial", "Advanced Mode Quick Tutorial"}}) {
            Gui.menu(window, item[0]);
            Window dialog = Gui.window(item[1]);
            assertFalse(Gui.area(dialog).text.isEmpty());
            Gui.click(dialog, "Close");
            Gui.closed(item[1]);
        }
        Gui.menu(window, "About FindDuplicateRecords");
        Gui.answer("About FindDuplicateRecords", JOptionPane.OK_OPTION);
    }
}
