package com.cydario.fd.functions;

import com.cydario.bosscat.BossCatBeep;
import com.cydario.fd.ui.primitives.labels.FindDuplicatesJLabel;

import java.awt.Component;

import javax.swing.JOptionPane;

public class ExtractDataLogger {
    
    
    /**
     * Shows a confirm dialog and returns the option chosen
     * 
     * @param parentComponent     The parent Component for the dialog pane
     * @param message             The message to show
     * @param title               The title of the message
     * @param dialogButtonOptions The option type passed to JOptionPane.showConfirmDialog
     * @return int                The option selected by the user
     */
    
    public static int logAndShowJOptionPaneConfirmDialog(Component parentComponent, Object message, String title, int dialogButtonOptions){
      
      // The JOptionPane result is returned as is, including JOptionPane.CLOSED_OPTION when the
      // dialog is closed without a choice.
      return(JOptionPane.showConfirmDialog( parentComponent, message, title, dialogButtonOptions ));
      
    }
    /**
     * Message Dialog with embedded icon loaded through the application class loader
     * 
     * @param parentComponent - The parent component for the dialog
     * @param message - message which appears alongside the embedded image
     * @param title - title of dialog
     * @param messageType  - type of message dialog, INFORMATION, ERROR or CONFIRM
     */
    
    public static void showMessage(Component parentComponent, Object message, String title, int messageType){
      
      //Beep if it is an error
      if(messageType == JOptionPane.ERROR_MESSAGE) BossCatBeep.beep();
      
      // The label is created only to reach a class loader from the application's classes. This
      // lets the icon be loaded as a classpath resource.
      FindDuplicatesJLabel  bossCatLabel          = new FindDuplicatesJLabel( " " );
      
      // If the icon resource is missing, getIcon returns null and the dialog uses the default icon
      // for messageType.
      JOptionPane.showMessageDialog(
          parentComponent,
          message,
          title,
          messageType,
          GeneralUseFunctions.getIcon(
              bossCatLabel.getClass().getClassLoader(),
              "com/cydario/fd/ui/icons/ExtractDataSystemIcon16.gif")
      );
    }

}
