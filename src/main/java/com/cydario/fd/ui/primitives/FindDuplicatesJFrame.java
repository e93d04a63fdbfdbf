package com.cydario.fd.ui.primitives;

import com.cydario.fd.functions.GeneralUseFunctions;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Class extends a JFrame for use within the system.
 *
 */
public class FindDuplicatesJFrame extends JFrame {

  /**
   * Default constructor.
   * @param frameTitle Title of frame.
   */
  protected FindDuplicatesJFrame(final String frameTitle) {
    super(frameTitle);
    // Get the icon image and set as the image icon for the frame
    // if present.
    final ClassLoader classLoader = getClass().getClassLoader();
    // The icon is loaded the same way as in FindDuplicatesJDialog, through the runtime class's
    // loader.
    final ImageIcon frameIconImage = GeneralUseFunctions.getIcon(
      classLoader, "com/cydario/fd/ui/icons/FindDuplicateRecordsSystemIcon16.gif");
    // When no icon is found, the frame keeps the default icon.
    if (frameIconImage != null) {
      setIconImage(frameIconImage.getImage());
    }
  }
}
