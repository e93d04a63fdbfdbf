/*
 * Base dialog that passes owner frame, title and modality straight to JDialog. It then loads a GIF
 * icon through this class's own class loader and uses it as the dialog icon.
 */
package com.cydario.fd.ui.primitives;

import com.cydario.fd.functions.GeneralUseFunctions;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;

public class FindDuplicatesJDialog extends JDialog {
	protected FindDuplicatesJDialog(final JFrame parentFrame, final String dialogTitle, final boolean isDialogModal) {
		super(parentFrame, dialogTitle, isDialogModal);

		final ClassLoader classLoader = getClass().getClassLoader();
		final ImageIcon frameIconImage = GeneralUseFunctions.getIcon(classLoader, "com/cydario/fd/ui/icons/ExtractDataSystemIcon16.gif");

		// If GeneralUseFunctions.getIcon returns null, the dialog keeps its default icon instead
		// of failing.
		if(frameIconImage != null) {
			setIconImage(frameIconImage.getImage());
		}
	}
}
