package com.cydario.fd.ui.primitives;

import com.cydario.fd.functions.GeneralUseFunctions;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Contains the implementation of a JDialog to override some common
 * behaviour of a JDialog.
 *
 */
public class FindDuplicatesJDialog extends JDialog {

  /**
   * Default constructor.
   * @param parentFrame Parent frame.
   * @param dialogTitle Title of dialog frame.
   * @param isDialogModal If dialog is modal.
   */
  protected FindDuplicatesJDialog(
      final JFrame parentFrame, final String dialogTitle,
      final boolean isDialogModal) {
    // The icon is looked up through the class loader of the runtime subclass.
    super(parentFrame, dialogTitle, isDialogModal);
    // Get the icon image and set as the image icon for the frame
    // if present.
    final ClassLoader classLoader = getClass().getClassLoader();
    // ClassLoader resource paths take no leading slash.
    final ImageIcon frameIconImage = GeneralUseFunctions.getIcon(
      classLoader, "com/cydario/fd/ui/icons/FindDuplicateRecordsSystemIcon16.gif");
    // When no icon is found, the dialog keeps the default icon.
    if (frameIconImage != null) {
      setIconImage(frameIconImage.getImage());
    }
  }
}
