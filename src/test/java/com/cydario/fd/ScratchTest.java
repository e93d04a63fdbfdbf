package com.cydario.fd;

import java.io.File;
import org.junit.jupiter.api.Test;
import com.cydario.fd.ui.dialogs.FindDuplicatesUI;

class ScratchTest {
    static void shot(String name) throws Exception {
        new ProcessBuilder("import", "-window", "root", "/tmp/" + name + ".png").inheritIO().start().waitFor();
    }
    @Test
    void explore() throws Exception {
        Gui.clearSavedState();
        FindDuplicatesUI w = Gui.start();
        Gui.click(w, "Browse");
        Gui.choose("Open", new File(Gui.RUN, "SourceFiles/Customers.csv"));
        java.awt.Window d = Gui.window("Choose Text File Type");
        Thread.sleep(1500);
        shot("s1");
        Gui.click(d, "OK");
        Thread.sleep(4000);
        shot("s2");
        for (java.awt.Window x : java.awt.Window.getWindows()) if (x.isShowing()) System.out.println("WINDOW " + x);
    }
}
