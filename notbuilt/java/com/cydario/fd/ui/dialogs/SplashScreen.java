/*
 * Builds and shows an undecorated, white, centred startup window, then blocks inside its own
 * constructor until BossCatSleep.sleep(4000L) returns and disposes the window. The constructor
 * first switches the Swing look-and-feel, reporting a failure through ExtractDataLogger but
 * carrying on. It then stacks twelve single-label panels into one GridBagLayout column, and the
 * order of the add calls sets the row order on screen. Closing the window or pressing Escape while
 * it is shown ends the whole JVM through System.exit(0) in the two nested handlers.
 */
package com.cydario.fd.ui.dialogs;

import com.cydario.bosscat.BossCatSleep;
import com.cydario.fd.constants.system.SystemConstants;
import com.cydario.fd.functions.ExtractDataLogger;
import com.cydario.fd.functions.GeneralUseFunctions;
import com.cydario.fd.objects.InsetsStaticObjects;
import com.cydario.fd.ui.primitives.FindDuplicatesJFrame;
import com.cydario.fd.ui.primitives.labels.FindDuplicatesJLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

class SplashScreen extends FindDuplicatesJFrame {
	/**
	 * Prefix joined to the version number for the version row, giving "Version 1.00".
	 */
	private static final String VERSION = "Version ";

	/**
	 * Class name passed to UIManager.setLookAndFeel; it is also echoed in the error message if
	 * that class cannot be loaded or applied.
	 */
	private static final String COM_SUN_JAVA_SWING_PLAF_WINDOWS_WINDOWS_LOOK_AND_FEEL = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";

	private static final String CANNOT_SET_LOOK_AND_FEEL = "Cannot set look and feel";

	public SplashScreen() {
		super("ExtractData 1.00");

		// Any exception from the look-and-feel switch is caught and reported, so the splash still
		// appears with whatever look-and-feel was active before.
		try {
			// set look-and-feel
			UIManager.setLookAndFeel(SplashScreen.COM_SUN_JAVA_SWING_PLAF_WINDOWS_WINDOWS_LOOK_AND_FEEL);
		} catch (Exception exception) {
			// The message is shown while this frame is still being built and not yet visible, and
			// the frame is passed as its parent component.
			ExtractDataLogger.showMessage(
					SplashScreen.this, 
					SplashScreen.CANNOT_SET_LOOK_AND_FEEL + " : '" + SplashScreen.COM_SUN_JAVA_SWING_PLAF_WINDOWS_WINDOWS_LOOK_AND_FEEL + "'", 
					"Error", JOptionPane.INFORMATION_MESSAGE);
		}

		// setLookAndFeel only affects UI delegates created afterwards, so the root pane and other
		// parts this frame already made are refreshed here to match.
		SwingUtilities.updateComponentTreeUI(this);

		// This must run before pack or setVisible makes the frame displayable, because Swing
		// throws IllegalComponentStateException if decoration changes after that. Without
		// decoration the window has no title bar or close button.
		setUndecorated(true);

		setLayout(new BorderLayout());
		setBackground(Color.white);

		final JPanel centerPanel = new JPanel(new GridBagLayout());
		centerPanel.setBackground(Color.white);
		// One constraints object is reused for every row and only gridy changes, from 0 for the
		// first panel added up to 11 for the last, so each add call reads the current gridy.
		final GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.CENTER;
		gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;

		centerPanel.setBorder(BorderFactory.createTitledBorder(""));

		// Rows holding a single space label act as vertical spacers between the icon and text
		// rows.
		final JPanel panel0 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		panel0.add(new FindDuplicatesJLabel(" "));

		final JPanel panel02 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		panel02.add(new JLabel("", GeneralUseFunctions.getIcon(getClass().getClassLoader(), "com/cydario/fd/ui/icons/ExtractDataSystemIcon16.gif"), SwingConstants.CENTER));

		final JPanel panel01 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		panel01.add(new FindDuplicatesJLabel(" "));

		final JPanel panel1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		// The name label is the only row in 28-point bold; the other text rows use 18-point bold
		// in the same green (RGB 0, 153, 0).
		final FindDuplicatesJLabel systemNameJLabel = new FindDuplicatesJLabel("ExtractData");
		systemNameJLabel.setFont(new Font("ARIAL", Font.BOLD, 28));
		systemNameJLabel.setForeground(new Color(0, 153, 0));
		panel1.add(systemNameJLabel);

		final JPanel panel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		final FindDuplicatesJLabel systemWWWJLabel = new FindDuplicatesJLabel(SystemConstants.EXTRACT_DATA_SYSTEM_WWW);
		panel2.add(systemWWWJLabel);
		systemWWWJLabel.setFont(new Font("ARIAL", Font.BOLD, 18));
		systemWWWJLabel.setForeground(new Color(0, 153, 0));

		final JPanel panel21 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		final FindDuplicatesJLabel systemEmailAddressJLabel = new FindDuplicatesJLabel("contact@mail.example");
		systemEmailAddressJLabel.setFont(new Font("ARIAL", Font.BOLD, 18));
		systemEmailAddressJLabel.setForeground(new Color(0, 153, 0));
		panel21.add(systemEmailAddressJLabel);

		final JPanel panel3 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		panel3.add(new JLabel("", GeneralUseFunctions.getIcon(getClass().getClassLoader(), "com/cydario/fd/ui/icons/ExtractDataSystemIcon16.gif"), SwingConstants.CENTER));

		final JPanel panel4 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		final FindDuplicatesJLabel systemVersionJLabel = new FindDuplicatesJLabel(VERSION + "1.00");
		systemVersionJLabel.setFont(new Font("ARIAL", Font.BOLD, 18));
		systemVersionJLabel.setForeground(new Color(0, 153, 0));
		panel4.add(systemVersionJLabel);

		final JPanel panel9 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		panel9.add(new FindDuplicatesJLabel(" "));

		final JPanel panel8 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		panel8.add(new FindDuplicatesJLabel(" "));

		final JPanel panel10 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		panel10.add(new FindDuplicatesJLabel(" "));

		final JPanel panel101 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		panel101.add(new FindDuplicatesJLabel(" "));

		final JPanel panel103 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		panel103.add(new JLabel("", GeneralUseFunctions.getIcon(getClass().getClassLoader(), "com/cydario/fd/ui/icons/ExtractDataSystemIcon16.gif"), SwingConstants.CENTER));

		// Panels are added in a different order from their declaration, so the rows run: spacer,
		// icon, spacer, name, version, spacer, icon, spacer, EXTRACT_DATA_SYSTEM_WWW text, contact
		// text, spacer, spacer. Each panel is set to white after adding so it matches the white
		// centre panel instead of keeping its look-and-feel background.
		centerPanel.add(panel0, gridBagConstraints);
		panel0.setBackground(Color.white);

		gridBagConstraints.gridy++;
		centerPanel.add(panel02, gridBagConstraints);
		panel02.setBackground(Color.white);

		gridBagConstraints.gridy++;
		centerPanel.add(panel01, gridBagConstraints);
		panel01.setBackground(Color.white);

		gridBagConstraints.gridy++;
		centerPanel.add(panel1, gridBagConstraints);
		panel1.setBackground(Color.white);

		gridBagConstraints.gridy++;
		centerPanel.add(panel4, gridBagConstraints);
		panel4.setBackground(Color.white);

		gridBagConstraints.gridy++;
		centerPanel.add(panel10, gridBagConstraints);
		panel10.setBackground(Color.white);

		gridBagConstraints.gridy++;
		centerPanel.add(panel3, gridBagConstraints);
		panel3.setBackground(Color.white);

		gridBagConstraints.gridy++;
		centerPanel.add(panel8, gridBagConstraints);
		panel8.setBackground(Color.white);
		
		gridBagConstraints.gridy++;
		centerPanel.add(panel2, gridBagConstraints);
		panel2.setBackground(Color.white);

		gridBagConstraints.gridy++;
		centerPanel.add(panel21, gridBagConstraints);
		panel21.setBackground(Color.white);

		gridBagConstraints.gridy++;
		centerPanel.add(panel9, gridBagConstraints);
		panel9.setBackground(Color.white);

		gridBagConstraints.gridy++;
		centerPanel.add(panel101, gridBagConstraints);
		panel101.setBackground(Color.white);

		gridBagConstraints.gridy++;

		add(BorderLayout.CENTER, centerPanel);
		// Closing is left to WindowClosingWindowAdapter, which exits the JVM rather than only
		// hiding or disposing the frame.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

		addWindowListener(new WindowClosingWindowAdapter());

		final ActionListener listenerForEscapeKey = new EscapeKeyListener();

		// WHEN_IN_FOCUSED_WINDOW makes Escape work whichever child has focus, as long as this
		// window is focused.
		getRootPane().registerKeyboardAction(listenerForEscapeKey, "command", KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

		// pack must come first so the frame has its final size before setLocationRelativeTo(null)
		// centres it on the screen.
		pack();
		setLocationRelativeTo(null);
		setVisible(true);

		// The constructor does not return until this call returns, so the caller waits while the
		// splash is shown. dispose then releases the window without ending the program.
		BossCatSleep.sleep(4000L);
		dispose();
	}

	/**
	 * Static nested handler that holds no reference to the splash and ends the whole JVM with
	 * status 0.
	 */
	private static final class WindowClosingWindowAdapter extends WindowAdapter {
		public void windowClosing(WindowEvent windowEvent) {
			System.exit(0);
		}
	}

	/**
	 * Bound to Escape above; like the closing handler, it ends the JVM with status 0 instead of
	 * just closing the splash.
	 */
	private static final class EscapeKeyListener implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			System.exit(0);
		}
	}
}
