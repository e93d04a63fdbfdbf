/*
 * Drives the application end to end in its run folder: a search over Customers.csv writes a
 * results file whose path was set in Preferences, Exit leaves the preferences and last-criteria
 * files, and a second start must read the file name, criteria and results path back. Each check
 * depends on files the earlier steps wrote, so the order matters. A second test calls the
 * NEAREST_PERSON_SURNAME conversion directly.
 */
package com.cydario.fd.ui.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import com.cydario.fd.Gui;
import com.cydario.fd.functions.ColumnConversionFunctions;

/**
 * The shipped working folder run/: a full search writes its results file, Exit keeps the
 * preferences and the last criteria and the next start reads them back, and the list files serve
 * the NEAREST_PERSON_* functions.
 */
class WorkingFolderTest {

    /**
     * Finds the results-path field by its content, the text ending in .MatchResults, rather than
     * by a component name.
     */
    private static JTextField resultsFileField(Window preferences) {
        return Gui.find((java.awt.Container) preferences, JTextField.class, f -> f.getText().endsWith(".MatchResults"), true);
    }

    @Test
    void aSearchWritesItsResultsAndExitKeepsWhatTheNextStartReadsBack() throws Exception {
        Gui.clearSavedState();
        FindDuplicatesUI window = Gui.start();
        Gui.open(window, new File(Gui.RUN, "SourceFiles/Customers.csv"), true);
        File results = new File(Gui.RUN, "MatchResults/WorkingFolderTest.MatchResults");
        // Deleting first means the later read passes only on output from this run.
        results.delete();
        Gui.menu(window, "Preferences");
        Window preferences = Gui.window("Preferences");
        Gui.onEdt(() -> {
            resultsFileField(preferences).setText(results.getAbsolutePath());
            return null;
        });
        Gui.click(preferences, "Save");
        Gui.closed("Preferences");
        // Ticks the first and fourth Match With boxes; the criteria saved at Exit are later
        // expected to contain NAME.
        Gui.toggle(Gui.checkBoxes(window, "Match With").get(0));
        Gui.toggle(Gui.checkBoxes(window, "Match With").get(3));
        Gui.click(window, "FindDuplicateRecords!");
        Gui.click(Gui.window("Match Results"), "Close");
        Gui.closed("Match Results");
        assertTrue(new String(java.nio.file.Files.readAllBytes(results.toPath())).contains("Mary Jones"));

        Gui.menu(window, "Exit");
        Gui.answer("Exit FindDuplicateRecords ?", JOptionPane.YES_OPTION);
        // Polls until the window stops being displayable: null keeps waiting, TRUE ends the wait.
        Gui.waitFor(() -> window.isDisplayable() ? null : Boolean.TRUE, "the window to close");
        assertTrue(new File(Gui.RUN, "SystemPreferences/SystemPreferences.txt").exists());
        assertTrue(new File(Gui.RUN, "MatchCriteria/lastUsed.txt").exists());

        FindDuplicatesUI again = Gui.start();
        assertTrue(Gui.onEdt(() -> again.fileNameTextField.getText()).endsWith("SourceFiles/Customers.csv"));
        assertTrue(Gui.onEdt(() -> again.getColumnConversionAndMatchingCriteriaTextArea().getText()).contains("NAME"));
        Gui.menu(again, "Preferences");
        Window preferencesAgain = Gui.window("Preferences");
        assertEquals(results.getAbsolutePath(), Gui.onEdt(() -> resultsFileField(preferencesAgain).getText()));
        Gui.click(preferencesAgain, "Cancel");
        Gui.closed("Preferences");
        results.delete();
        Gui.clearSavedState();
    }

    @Test
    void nearestPersonSurnameFindsASurnameInItsListFile() {
        // Expects the surname list to turn the near miss SMYTH into SMITH.
        assertEquals("SMITH", ColumnConversionFunctions.convertField(null, "SMYTH", "NEAREST_PERSON_SURNAME()", 1, 1));
    }
}
