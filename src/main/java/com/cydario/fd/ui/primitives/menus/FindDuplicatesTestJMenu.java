/*
 * Builds the Test menu, with T as its keyboard mnemonic.
 */
package com.cydario.fd.ui.primitives.menus;

import java.awt.event.KeyEvent;

public final class FindDuplicatesTestJMenu extends FindDuplicatesJMenu {


    public FindDuplicatesTestJMenu() {
        super("Test");
        setMnemonic(KeyEvent.VK_T);
    }
}
