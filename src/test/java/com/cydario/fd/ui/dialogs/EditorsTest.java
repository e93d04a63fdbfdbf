/*
 * Drives each editor and help window that the main window's menus open, as a user would, against
 * one window that is shared by every test in the class. Each test writes its input files through
 * Gui, opens a dialog by menu, chooser or key, checks the text shown, and then saves or closes the
 * dialog. Every test closes what it opened and waits for it to be gone, so the next test finds no
 * stray dialog with the same title.
 */
package com.cydario.fd.ui.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JOptionPane;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.cydario.fd.Gui;

/**
 * The editors and help that the menus open: list files, rule files, extracted data, the main help
 * and the extraction tutorial.
 */
class EditorsTest {

    /**
     * Created once in start and reused by every test, so a dialog left open by one test would be
     * seen by the next.
     */
    private static FindDuplicatesUI window;

    @BeforeAll
    static void start() {
        Gui.clearSavedState();
        window = Gui.start();
    }

    /**
     * Decodes the bytes with the platform default charset.
     */
    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()));
    }

    @Test
    void editListFileSavesAnEditToTheFile() throws Exception {
        File list = Gui.file("Towns.txt", "LONDON", "LEEDS");
        Gui.menu(window, "List File");
        Gui.choose("Open", list);
        Window editor = Gui.window("Edit List File");
        // Each line of the file is shown followed by a newline, so the two lines read back as
        // "LONDON\nLEEDS\n".
        assertEquals("LONDON\nLEEDS\n", Gui.area(editor).text);
        assertTrue(Gui.saveAndClose(editor, "LONDON\nLEEDS\nYORK").contains("saved OK"));
        // The saved text has no final newline, yet it reads back as three lines, LONDON, LEEDS and
        // YORK, which confirms the edit reached the disk.
        assertEquals(List.of("LONDON", "LEEDS", "YORK"), Files.readAllLines(list.toPath()));
    }

    @Test
    void aMissingListFileGivesAMessageAndNoEditor() {
        Gui.menu(window, "List File");
        // The chooser is handed a path that is never written, so the menu must take its
        // missing-file branch.
        Gui.choose("Open", new File(Gui.RUN, "ListFiles/NoSuchList.txt"));
        assertTrue(Gui.answer("File Does Not Exist", JOptionPane.OK_OPTION).contains("does not exist"));
        // Runs an empty task on the event thread so that anything queued after the message was
        // answered has run before the check that no editor opened.
        Gui.onEdt(() -> null);
        assertFalse(Gui.showing("Edit List File"));
    }

    @Test
    void theRuleFileEditorOpensTheListFileNamedByTheSelectedText() throws Exception {
        File list = Gui.file("Towns.txt", "BATH");
        // The rule names the list file by its absolute path, and the path is later selected and
        // offered as the target of the right-click menu.
        File rules = Gui.file("RuleFileDefines_Towns.txt", "LEGAL_VALUE_FILE=\"" + list.getAbsolutePath() + "\"");
        Gui.menu(window, "Rule File");
        Gui.choose("Open", rules);
        Window ruleEditor = Gui.window("Edit Rule File");
        Gui.JTextAreaText area = Gui.area(ruleEditor);
        Gui.onEdt(() -> {
            // Selects exactly the path, from its first character to its last, because the
            // right-click item is labelled with the selected text.
            area.area.select(area.text.indexOf(list.getAbsolutePath()), area.text.indexOf(list.getAbsolutePath()) + list.getAbsolutePath().length());
            return null;
        });
        Gui.rightPress(area.area, 10, 10);
        // The item's label quotes the selected path, in the form Edit : 'path'.
        Gui.menu(ruleEditor, "Edit : '" + list.getAbsolutePath() + "'");
        Window listEditor = Gui.window("Edit List File");
        assertEquals("BATH\n", Gui.area(listEditor).text);
        Gui.click(listEditor, "Close");
        // The list editor must be gone before the rule editor is saved, so the window lookup by
        // title does not pick the wrong dialog.
        Gui.closed("Edit List File");
        // The whole rule text is replaced, so the file is left with this single line.
        assertTrue(Gui.saveAndClose(ruleEditor, "LEGAL_VALUE=\"BATH\"").contains("saved OK"));
        assertEquals(List.of("LEGAL_VALUE=\"BATH\""), Files.readAllLines(rules.toPath()));
    }

    @Test
    void loadPreviouslyExtractedDataOpensAResultsFile() throws Exception {
        // Written into the run folder that the extracted-data chooser reads from, and deleted at
        // the end so later runs start without it.
        File results = new File(Gui.RUN, "ExtractDataResults/EditorsTest.txt");
        Files.write(results.toPath(), List.of("anne@mail.example", "bob@mail.example"));
        Gui.menu(window, "Load Previously Extracted Data");
        Gui.choose("Open", results);
        Window editor = Gui.window("Edit Extracted Data File");
        assertTrue(Gui.area(editor).text.contains("bob@mail.example"));
        Gui.click(editor, "Close");
        Gui.closed("Edit Extracted Data File");
        results.delete();
    }

    @Test
    void helpAndF1OpenTheMainHelpThatNamesTheLicence() throws Exception {
        Gui.menu(window, "Help");
        Window help = Gui.window("FindDuplicateRecords - Help");
        assertTrue(Gui.area(help).text.contains("GNU General Public Licence V3"));
        Gui.click(help, "Close");
        Gui.closed("FindDuplicateRecords - Help");
        // The robot sends real input events, because the F1 binding is only reached through the
        // window that has the focus.
        java.awt.Robot robot = new java.awt.Robot();
        // With no window manager the pointer gives the focus: a click on the source file field.
        java.awt.Point field = Gui.onEdt(() -> window.fileNameTextField.getLocationOnScreen());
        robot.mouseMove(field.x + 5, field.y + 5);
        robot.mousePress(java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
        // F1 is pressed only once the main window has the focus; if it were pressed earlier, the
        // key could go to no window and the help would never open.
        Gui.waitFor(() -> window.isFocused(), "the main window to have the focus");
        robot.keyPress(KeyEvent.VK_F1);
        robot.keyRelease(KeyEvent.VK_F1);
        help = Gui.window("FindDuplicateRecords - Help");
        Gui.click(help, "Close");
        Gui.closed("FindDuplicateRecords - Help");
    }

    @Test
    void theQuickTutorialTellsHowToExtractData() {
        Gui.menu(window, "Quick Tutorial");
        Window tutorial = Gui.window("ExtractData - Easy Mode Quick Tutorial");
        assertTrue(Gui.area(tutorial).text.contains("RuleFileDefines_EmailAddresses.txt"));
        Gui.click(tutorial, "Close");
        // The close is awaited by a shorter title than the one the tutorial was opened under.
        Gui.closed("Quick Tutorial");
    }
}
