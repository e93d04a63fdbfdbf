/*
 * Shows a modal message dialog with the application's 16-pixel icon, beeping first when the
 * message type is an error.
 */
package com.cydario.fd.logging;

import com.cydario.bosscat.BossCatBeep;
import com.cydario.fd.functions.GeneralUseFunctions;
import com.cydario.fd.ui.primitives.labels.FindDuplicatesJLabel;

import java.awt.Component;

import javax.swing.JOptionPane;

public class LoggingFunctions
{
    public static void showMessage(Component component, Object text, String title, int MESSAGE_TYPE)
    {
        if (MESSAGE_TYPE == JOptionPane.ERROR_MESSAGE) BossCatBeep.beep();

        // Created only for its class loader, which getIcon uses to load the icon resource.
        FindDuplicatesJLabel encapsulatingClassObject = new FindDuplicatesJLabel(" ");

        JOptionPane.showMessageDialog(component, text, title, MESSAGE_TYPE, GeneralUseFunctions.getIcon(encapsulatingClassObject.getClass().getClassLoader(),
                        "com/cydario/fd/ui/icons/FindDuplicateRecordsSystemIcon16.gif"));
    }
}
