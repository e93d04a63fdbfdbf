/*
 * Base frame that passes its title to JFrame and sets the GIF icon as the window icon when it
 * loads through this class's loader; otherwise the default icon stays.
 */
package com.cydario.fd.ui.primitives;

import com.cydario.fd.functions.GeneralUseFunctions;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class FindDuplicatesJFrame extends JFrame {
	protected FindDuplicatesJFrame(final String frameTitle) {
		super(frameTitle);

		final ClassLoader classLoader = getClass().getClassLoader();
		final ImageIcon frameIconImage = GeneralUseFunctions.getIcon(classLoader, "com/cydario/fd/ui/icons/ExtractDataSystemIcon16.gif");

		if(frameIconImage != null) {
			setIconImage(frameIconImage.getImage());
		}
	}
}
