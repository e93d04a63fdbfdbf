/*
 * Reproduces, through the main window as a user meets it, faults found when its jobs were run:
 * column titles in lower case, right-click menus on a press, a conserve-memory search, deleted
 * criteria lines, reloading results, function help, editor popups, disabling on New, cancelled
 * preferences, inserting record-matching functions and choosing a delimiter. One window is started
 * for the class, and backToNew resets it after each test. Most tests open a small CSV through open
 * and then compare the preview's duplicate count, the check boxes or the criteria text with the
 * expected result.
 */
package com.cydario.fd.ui.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.time.Duration;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.cydario.fd.Gui;

/**
 * The main window's faults seen when its jobs were run, each through the window as a user meets it.
 */
class MainWindowFaultsTest {

    /**
     * Shared by all tests; the field set by reflection in the conserve-memory test is reset in its
     * finally block so the other tests keep the normal search.
     */
    private static FindDuplicatesUI window;

    /**
     * Rows 1 and 2 are the same apart from ID, so once the ID match is switched off the preview
     * should show 2 duplicate records.
     */
    private static final File PEOPLE = Gui.file("people.csv", "ID,NAME,CITY", "1,John Smith,London", "2,John Smith,London", "3,Mary Jones,Oxford");

    @BeforeAll
    static void start() {
        Gui.clearSavedState();
        window = Gui.start();
    }

    /**
     * New runs after every test so each one starts from an empty window, whatever file or mode the
     * previous test left behind.
     */
    @AfterEach
    void backToNew() {
        Gui.newFile(window);
    }

    /** Opens the file, with titles on its first line, in easy mode. */
    private static void open(File file) {
        Gui.open(window, file, true);
        // An Easy Mode button that is showing means the window opened in advanced mode, so it is
        // switched back; the possible confirmation is answered yes.
        if (Gui.find(window, javax.swing.JButton.class, b -> b.isShowing() && "Easy Mode".equals(b.getText()), false) != null) {
            Gui.click(window, "Easy Mode");
            Gui.answerIfAsked("?", JOptionPane.YES_OPTION);
        }
    }

    private static String criteria() {
        // The criteria text is read on the event thread because the test thread must not touch
        // Swing components directly.
        return Gui.onEdt(() -> window.getColumnConversionAndMatchingCriteriaTextArea().getText());
    }

    private static void setCriteria(String text) {
        Gui.onEdt(() -> {
            window.getColumnConversionAndMatchingCriteriaTextArea().setText(text);
            return null;
        });
    }

    @Test
    void columnTitlesWithLowercaseLettersAreFoundInThePreviewAndTheCriteria() {
        open(Gui.file("a.csv", "ID,NAME,city", "1,John Smith,London", "2,John Smith,London", "3,Mary Jones,Oxford"));
        Gui.toggle(Gui.checkBoxes(window, "Match With").get(0));
        // With ID off, matching on NAME and city pairs rows 1 and 2, giving 2; a title in lower
        // case must still be found as a column.
        assertEquals(2, Gui.previewDuplicates(window), Gui.bottomTabText(window, 0));
        Gui.newFile(window);
        // Opening a file whose titles are all in lower case is bounded to 30 seconds, so a hang
        // fails the test instead of stalling the run.
        assertTimeoutPreemptively(Duration.ofSeconds(30), () -> {
            open(Gui.file("b.csv", "id,name,city", "1,John Smith,London", "2,John Smith,London"));
            Gui.toggle(Gui.checkBoxes(window, "Match With").get(0));
        });
        assertEquals(2, Gui.previewDuplicates(window));
    }

    @Test
    void rightClickMenusOpenOnThePressAsX11ReportsTheTrigger() {
        open(PEOPLE);
        JTextArea preview = Gui.titledArea(window, "File Preview");
        Gui.onEdt(() -> {
            // The caret is put inside a NAME value so the popup is built for that column.
            preview.setCaretPosition(preview.getText().indexOf("John"));
            return null;
        });
        // The menu is opened with a press, not a release, because the test expects the press to
        // show the popup.
        Gui.rightPress(preview, 20, 20);
        assertTrue(Gui.popupItems(window).contains("Switch Off 'Match' On This Column"), Gui.popupItems(window).toString());
        Gui.onEdt(() -> {
            // Clearing the selected path closes the open popup, so the next check reads only the
            // menu that the next press opens.
            javax.swing.MenuSelectionManager.defaultManager().clearSelectedPath();
            return null;
        });
        Gui.click(window, "Advanced Mode");
        JTextArea criteria = window.getColumnConversionAndMatchingCriteriaTextArea();
        Gui.onEdt(() -> {
            // The index of the newline before NAME plus 2 lands on the A of NAME, inside that
            // criteria line.
            criteria.setCaretPosition(criteria.getText().indexOf("\nNAME") + 2);
            return null;
        });
        Gui.rightPress(criteria, 20, 20);
        assertFalse(Gui.popupItems(window).isEmpty());
        Gui.onEdt(() -> {
            javax.swing.MenuSelectionManager.defaultManager().clearSelectedPath();
            return null;
        });
        Gui.newFile(window);
        open(Gui.file("tabs.txt", "ID\tNAME\tCITY", "1\tJohn Smith\tLondon", "2\tJohn Smith\tLondon"));
        Gui.toggle(Gui.checkBoxes(window, "Match With").get(0));
        // The same item must also be offered for a tab-delimited file, here at a London value.
        java.util.List<String> items = Gui.rightClickMenuAt(window, Gui.titledArea(window, "File Preview"), "London");
        assertTrue(items.contains("Switch Off 'Match' On This Column"), items.toString());
    }

    /** With a heap under 500 MB the program searches in conserve-memory mode; the test sets that mode as such a heap does. */
    @Test
    void aConserveMemorySearchTakesAnUnhashedCriterionAfterAHashedOne() throws Exception {
        // The flag is set by reflection on the shared window, so the search behaves as it would on
        // a heap small enough to use conserve-memory mode.
        java.lang.reflect.Field conserveMemory = FindDuplicatesUI.class.getDeclaredField("isConserveMemoryMode");
        conserveMemory.setAccessible(true);
        conserveMemory.set(window, true);
        try {
            open(Gui.file("mixed.csv", "ID,NAME,CITY", "1,John Smith,London", "2,Jon Smith,Leeds", "3,Mary Jones,Oxford",
                    "4,Mary Jones,Oxford", "5,Anne Brown,Bath"));
            Gui.click(window, "Advanced Mode");
            Gui.onEdt(() -> null);
            JTextArea area = window.getColumnConversionAndMatchingCriteriaTextArea();
            // invokeLater is used here rather than a blocking call, so that an error dialog raised
            // by the preview cannot hold up the test thread, which goes on to answer it.
            javax.swing.SwingUtilities.invokeLater(() -> {
                area.setText("NAME  SOUNDEX()\nCITY  =()\nALL(CITY)\nALL(NAME)");
                // Setting the text alone fires no key event; a key release on the area is what the
                // window listens to before it re-runs the preview.
                area.dispatchEvent(new java.awt.event.KeyEvent(area, java.awt.event.KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0,
                        java.awt.event.KeyEvent.VK_END, java.awt.event.KeyEvent.CHAR_UNDEFINED));
            });
            assertEquals("", Gui.answerIfAsked("Exception", JOptionPane.OK_OPTION));
            // ALL(CITY) pairs rows 3 and 4 in Oxford, and ALL(NAME) adds rows 1 and 2, whose
            // SOUNDEX codes the test expects to match across two cities, giving 4.
            assertEquals(4, Gui.previewDuplicates(window), Gui.bottomTabText(window, 0));
            assertTrue(Gui.bottomTabText(window, 0).contains("Jon Smith"), Gui.bottomTabText(window, 0));
        } finally {
            conserveMemory.set(window, false);
        }
    }

    @Test
    void aColumnWhoseCriteriaLineWasDeletedIsNotMatchedBackInEasyMode() {
        open(PEOPLE);
        Gui.click(window, "Advanced Mode");
        Gui.onEdt(() -> null);
        // The multiline pattern blanks the whole line that starts with ID, and leaves the NAME and
        // CITY lines as they were.
        setCriteria(criteria().replaceAll("(?m)^ID .*$", ""));
        Gui.click(window, "Easy Mode");
        Gui.onEdt(() -> null);
        // Easy mode has to be rebuilt from the edited criteria, so ID is unticked and NAME stays
        // ticked, which still gives the 2 matching records.
        assertFalse(Gui.checkBoxes(window, "Match With").get(0).isSelected());
        assertTrue(Gui.checkBoxes(window, "Match With").get(1).isSelected());
        assertEquals(2, Gui.previewDuplicates(window));
    }

    @Test
    void theResultsOfAFullSearchLoadAfterNew() {
        open(PEOPLE);
        Gui.toggle(Gui.checkBoxes(window, "Match With").get(0));
        Gui.click(window, "FindDuplicateRecords!");
        Gui.click(Gui.window("Match Results"), "Close");
        Gui.closed("Match Results");
        Gui.newFile(window);
        Gui.menu(window, "Load Previous Match Results");
        // The full search on people.csv is expected to have written people.csv.MatchResults under
        // MatchResults, and that file is loaded after New.
        Gui.choose("Open", new File(Gui.RUN, "MatchResults/people.csv.MatchResults"));
        Window previous = Gui.window("Match Results");
        assertTrue(Gui.area(previous).text.contains("John Smith"));
        Gui.click(previous, "Close");
        Gui.closed("Match Results");
    }

    @Test
    void functionsHelpShowsTheEntryOfAFunctionWhoseArgumentsTheHelpWritesOtherwise() {
        Gui.menu(window, "Functions Help");
        Window help = Gui.window("Functions Help");
        // The conversion list is the list whose first entry is APPEND(S).
        JList<?> conversions = Gui.find(help, JList.class, l -> l.getModel().getSize() > 0 && "APPEND(S)".equals(l.getModel().getElementAt(0)), true);
        Gui.onEdt(() -> {
            conversions.setSelectedValue("REPL_CHRS_AFTER(S)", true);
            return null;
        });
        // Whitespace is collapsed because the help text may wrap a sentence across lines.
        assertTrue(Gui.area(help).text.replaceAll("\\s+", " ").contains("Replaces all characters after"), Gui.area(help).text);
        Gui.click(help, "Close");
        Gui.closed("Functions Help");
    }

    @Test
    void theEquivalentsAndExtractedDataEditorsOpenTheirRightClickMenusOnThePress() throws Exception {
        open(PEOPLE);
        Gui.click(window, "Advanced Mode");
        Gui.menu(window, "Equivalents File");
        Gui.choose("Open", Gui.file("Towns.txt", "LONDON, LUNDUN"));
        File extracted = new File(Gui.RUN, "ExtractDataResults/MainWindowFaultsTest.txt");
        java.nio.file.Files.write(extracted.toPath(), java.util.List.of("anne@mail.example"));
        // Both editors share one popup check; only the extracted-data editor needs its file opened
        // here, because the equivalents editor was opened above.
        for (String editor : new String[] {"Edit Equivalents File", "Edit Extracted Data File"}) {
            if (editor.endsWith("Data File")) {
                Gui.menu(window, "Load Previously Extracted Data");
                Gui.choose("Open", extracted);
            }
            Window dialog = Gui.window(editor);
            Gui.rightPress(Gui.area(dialog).area, 10, 10);
            assertTrue(Gui.popupItems(dialog).contains("Convert All To Upper Case"), editor);
            Gui.onEdt(() -> {
                javax.swing.MenuSelectionManager.defaultManager().clearSelectedPath();
                return null;
            });
            Gui.click(dialog, "Close");
            Gui.closed(editor);
        }
        extracted.delete();
    }

    @Test
    void newDisablesTheAliasesAndEquivalentsEditors() {
        open(PEOPLE);
        Gui.click(window, "Advanced Mode");
        Gui.newFile(window);
        for (String item : new String[] {"Aliases", "Equivalents File"}) {
            // Each item is looked up anywhere in the menu bar by its text and must be disabled
            // after New.
            assertFalse(Gui.find(window.getJMenuBar(), javax.swing.JMenuItem.class, i -> item.equals(i.getText()), true).isEnabled(), item);
        }
    }

    @Test
    void cancellingThePreferencesKeepsTheEasyModeRows() {
        open(PEOPLE);
        JCheckBox idMatch = Gui.checkBoxes(window, "Match With").get(0);
        Gui.toggle(idMatch);
        // Index 1 is the NAME row's case box; it and the ID match box are changed so that a cancel
        // which rebuilt the rows would be seen.
        JCheckBox nameCase = Gui.checkBoxes(window, "Case").get(1);
        Gui.toggle(nameCase);
        Gui.menu(window, "Preferences");
        Gui.click(Gui.window("Preferences"), "Cancel");
        // Waits until no Preferences dialog shows before the rows are checked.
        Gui.waitFor(() -> Gui.showing("Preferences") ? null : Boolean.TRUE, "Preferences to close");
        Gui.onEdt(() -> null);
        assertFalse(Gui.checkBoxes(window, "Match With").get(0).isSelected());
        assertTrue(Gui.checkBoxes(window, "Case").get(1).isSelected());
    }

    @Test
    void recordMatchingFunctionsAreInsertedWithTheColumnNamesOrNone() {
        open(PEOPLE);
        Gui.click(window, "Advanced Mode");
        Gui.onEdt(() -> null);
        // The record-matching list is the one with exactly two entries, the first being ALL().
        JList<?> recordMatchingList = Gui.find(window, JList.class, l -> l.getModel().getSize() == 2 && "ALL()".equals(l.getModel().getElementAt(0)), true);
        setCriteria(criteria().replaceAll("(?m)^ALL\\(\\)$", ""));
        // indexOf finds the blank line before the record-matching comment, and adding 1 puts the
        // caret at the start of that comment line.
        Gui.caretThenLeave(window.getColumnConversionAndMatchingCriteriaTextArea(), criteria().indexOf("\n\n# Record") + 1);
        // The column form is expected to expand to every column title in file order, which gives
        // ALL(ID, NAME, CITY).
        Gui.doubleClick(recordMatchingList, "ALL(COLUMN_1,...)");
        assertTrue(criteria().contains("ALL(ID, NAME, CITY)"), criteria());
        setCriteria("");
        // With the criteria empty and no column line, the same list inserts the plain ALL().
        Gui.caretThenLeave(window.getColumnConversionAndMatchingCriteriaTextArea(), 0);
        Gui.doubleClick(recordMatchingList, "ALL()");
        assertTrue(criteria().contains("ALL()"), criteria());
        // A comment line holds no column names, so the result is empty.
        assertEquals("", window.getUniqueColumnNamesFromText("# no column line"));
        // "ID =()" takes positions 0 to 5 and the newline is at 6, so position 8 falls inside the
        // line of spaces, which counts as blank.
        assertTrue(window.isCaretPositionOnABlankLine("ID =()\n    \nALL()", 8));
    }

    @Test
    void anotherDelimiterChosenInTheFieldDialogGivesItsOwnFieldCount() {
        File semicolons = Gui.file("s.txt", "1;Smith, John;London", "2;Smith, John;London", "3;Jones, Mary;Oxford");
        Gui.click(window, "Browse");
        Gui.choose("Open", semicolons);
        java.awt.Window fields = Gui.window("Choose Text File Type");
        // The delimiter box is the only editable combo box in the field dialog.
        javax.swing.JComboBox<?> delimiter = Gui.find((java.awt.Container) fields, javax.swing.JComboBox.class, c -> c.isEditable(), true);
        // The default is a comma, and each line here splits into 2 fields on it, on the comma
        // inside the name.
        assertEquals(",", Gui.onEdt(() -> delimiter.getEditor().getItem().toString()));
        Gui.onEdt(() -> {
            delimiter.setSelectedItem(";");
            return null;
        });
        javax.swing.JTextField count = Gui.find((java.awt.Container) fields, javax.swing.JTextField.class,
                f -> f.getText().matches("[0-9]+") && f.getColumns() < 5, true);
        // On semicolons, "1;Smith, John;London" splits into 3 fields, and the count must follow
        // the newly chosen delimiter.
        assertEquals("3", Gui.onEdt(count::getText));
        Gui.click(fields, "OK");
        Gui.closed("Choose Text File Type");
        assertEquals(3, Gui.checkBoxes(window, "Match With").size());
    }
}
