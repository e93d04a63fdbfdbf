/*
 * Thin static wrappers around JOptionPane: a confirm dialog whose chosen option is returned
 * unchanged, and a message dialog that beeps first for error messages and shows the application's
 * own icon.
 */
package com.cydario.fd.functions;

import com.cydario.fd.ui.primitives.labels.FindDuplicatesJLabel;

public class FindDuplicatesLogger {

  public static int logAndShowJOptionPaneConfirmDialog(java.awt.Component parentComponent, Object text, String windowTitle, int CONFIRM_TYPE) {
    return (javax.swing.JOptionPane.showConfirmDialog(parentComponent, text, windowTitle,  CONFIRM_TYPE));
  }

  public static void showMessage(java.awt.Component parentComponent, Object text, String windowTitle, int MESSAGE_TYPE) {
    // Only ERROR_MESSAGE gets the audible beep; every other message type is shown silently.
    if (MESSAGE_TYPE == javax.swing.JOptionPane.ERROR_MESSAGE) {
      com.cydario.bosscat.BossCatBeep.beep();
    }
    FindDuplicatesJLabel findDuplicateRecordsJLabel =  new FindDuplicatesJLabel(" ");
    // When the icon resource is not found getIcon returns null, and JOptionPane then uses its
    // default icon for the message type.
    javax.swing.JOptionPane.showMessageDialog(parentComponent, text, windowTitle,  MESSAGE_TYPE, GeneralUseFunctions.getIcon(findDuplicateRecordsJLabel.getClass().getClassLoader(), "com/cydario/fd/ui/icons/FindDuplicateRecordsSystemIcon16.gif"));
    // the dummy FindDuplicatesJLabel only supplies the class loader used to find the icon resource.
  }

}
