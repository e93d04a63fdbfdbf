/*
 * Starts the main window from a cleared saved state and checks that its top-level menu titles
 * appear in the expected order and that no read-error dialog follows startup.
 */
package com.cydario.fd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JMenu;

import org.junit.jupiter.api.Test;

import com.cydario.fd.ui.dialogs.FindDuplicatesUI;

class StartTest {

    @Test
    void startsWithItsMainWindowAndMenusAndNoErrorMessage() throws Exception {
        Gui.clearSavedState();
        FindDuplicatesUI window = Gui.start();
        // The filter keeps only menus whose parent is the bar itself, so submenus nested inside
        // these menus are left out of the list.
        List<String> menus = Gui.findAll(window.getJMenuBar(), JMenu.class, m -> m.getParent() == window.getJMenuBar())
                .stream().map(JMenu::getText).collect(Collectors.toList());
        assertEquals(List.of("File", "Edit", "View", "Test", "Help"), menus);
        // The pause gives any error dialog that startup raises later time to appear before the
        // check runs.
        Thread.sleep(1000);
        assertFalse(Gui.showing("Error Reading File"), "no error message at start");
    }
}
