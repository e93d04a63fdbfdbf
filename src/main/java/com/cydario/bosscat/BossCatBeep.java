/*
 * Sounds the platform beep through the default AWT toolkit.
 */
package com.cydario.bosscat;

public class BossCatBeep {
    public static void beep() {
        java.awt.Toolkit.getDefaultToolkit().beep();
    }
}
