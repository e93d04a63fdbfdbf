/*
 * Shows a borderless white splash window with the program title, version, icons and contact lines,
 * stacked in one centred column, then closes it. All of the work happens in the constructor: it
 * tries to set the Windows look and feel, builds the rows, packs and centres the frame, shows it,
 * waits on BossCatSleep.sleep(4000) and then disposes it. While the splash is up, pressing Escape
 * or asking to close the window calls System.exit(0), which ends the whole program rather than
 * only the splash.
 */
package com.cydario.fd.ui.dialogs;

import com.cydario.bosscat.BossCatSleep;
import com.cydario.fd.constants.system.SystemColours;
import com.cydario.fd.constants.system.SystemConstants;
import com.cydario.fd.functions.FindDuplicatesLogger;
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
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

class SplashScreen extends FindDuplicatesJFrame {

    private static final String VERSION = "Version ";

    /**
     * UIManager.setLookAndFeel throws when this class cannot be loaded or is not supported on the
     * running platform; the catch only reports the failure, so the current look and feel stays in
     * place.
     */
    private static final String COM_SUN_JAVA_SWING_PLAF_WINDOWS_WINDOWS_LOOK_AND_FEEL = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";
    private static final String CANNOT_SET_LOOK_AND_FEEL = "Cannot set look and feel";

    public SplashScreen() {

        super("FindDuplicateRecords 1.40");
        try {
            // set look and feel to windows ...
            UIManager.setLookAndFeel(COM_SUN_JAVA_SWING_PLAF_WINDOWS_WINDOWS_LOOK_AND_FEEL);
        } catch (Exception e) {
            // No parent: a parent would become displayable, and setUndecorated below would then throw.
            FindDuplicatesLogger.showMessage(null, CANNOT_SET_LOOK_AND_FEEL + " : '" + COM_SUN_JAVA_SWING_PLAF_WINDOWS_WINDOWS_LOOK_AND_FEEL + "'", "Error", JOptionPane.INFORMATION_MESSAGE);
        }

        // Applies whichever look and feel is now active to this frame. setUndecorated is only
        // allowed while the frame is not yet displayable, which is why it comes before pack and
        // setVisible.
        SwingUtilities.updateComponentTreeUI(this);
        setUndecorated(true);
        setLayout(new BorderLayout());

        this.setBackground(Color.white);
        final JPanel centerPanel = new JPanel(new GridBagLayout());
        centerPanel.setBackground(Color.white);
        // One GridBagConstraints is shared by every row: gridx stays 0 and gridy goes up by one
        // after each add. For example, jpFind0 lands in row 0, jpFind02 in row 1 and jpFind1 in
        // row 3, so twelve rows stack from top to bottom.
        final GridBagConstraints gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.CENTER;
        gc.insets = InsetsStaticObjects.oneOneOneOneInsets;
        gc.gridx = 0;
        gc.gridy = 0;
        centerPanel.setBorder(BorderFactory.createTitledBorder(""));
        // Each row is its own centred FlowLayout panel holding a single label. The rows whose
        // label is a single space act as vertical spacers between the visible lines.
        final JPanel jpFind0 = new JPanel(new FlowLayout(FlowLayout.CENTER));
        JLabel l0 = new FindDuplicatesJLabel(" ");
        jpFind0.add(l0);
        final JPanel jpFind02 = new JPanel(new FlowLayout(FlowLayout.CENTER));
        ClassLoader cl = this.getClass().getClassLoader();
        l0 = new JLabel("", GeneralUseFunctions.getIcon(cl, "com/cydario/fd/ui/icons/FindDuplicateRecordsSystemIcon16.gif"), JLabel.CENTER);  //$NON-NLS-1$
        jpFind02.add(l0);
        final JPanel jpFind01 = new JPanel(new FlowLayout(FlowLayout.CENTER));
        l0 = new FindDuplicatesJLabel(" ");
        jpFind01.add(l0);
        final JPanel jpFind1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
        l0 = new FindDuplicatesJLabel("FindDuplicateRecords");
        l0.setFont(new Font("ARIAL", Font.BOLD, 28)); //$NON-NLS-1$
        l0.setForeground(SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR);
        jpFind1.add(l0);
        final JPanel jpFind2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
        l0 = new FindDuplicatesJLabel(SystemConstants.FIND_DUPLICATE_RECORDS_SYSTEM_WWW);
        jpFind2.add(l0);
        l0.setFont(new Font("ARIAL", Font.BOLD, 18)); //$NON-NLS-1$
        l0.setForeground(SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR);
        final JPanel jpFindEmail = new JPanel(new FlowLayout(FlowLayout.CENTER));
        l0 = new FindDuplicatesJLabel("contact@app.example");
        l0.setFont(new Font("ARIAL", Font.BOLD, 18)); //$NON-NLS-1$
        l0.setForeground(SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR);
        jpFindEmail.add(l0);
        final JPanel jpFind3 = new JPanel(new FlowLayout(FlowLayout.CENTER));
        cl = this.getClass().getClassLoader();
        l0 = new JLabel("", GeneralUseFunctions.getIcon(cl, "com/cydario/fd/ui/icons/FindDuplicateRecordsSystemIcon16.gif"), JLabel.CENTER);  //$NON-NLS-1$
        jpFind3.add(l0);
        final JPanel jpFind4 = new JPanel(new FlowLayout(FlowLayout.CENTER));
        l0 = new FindDuplicatesJLabel(VERSION + "1.40"); //$NON-NLS-1$
        l0.setFont(new Font("ARIAL", Font.BOLD, 18)); //$NON-NLS-1$
        l0.setForeground(SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR);
        jpFind4.add(l0);
        final JPanel jpFind9 = new JPanel(new FlowLayout(FlowLayout.CENTER));
        l0 = new FindDuplicatesJLabel(" ");
        jpFind9.add(l0);
        final JPanel jpFind8 = new JPanel(new FlowLayout(FlowLayout.CENTER));
        l0 = new FindDuplicatesJLabel(" ");
        jpFind8.add(l0);
        final JPanel jpFind10 = new JPanel(new FlowLayout(FlowLayout.CENTER));
        l0 = new FindDuplicatesJLabel(" ");
        jpFind10.add(l0);
        final JPanel jpFind101 = new JPanel(new FlowLayout(FlowLayout.CENTER));
        l0 = new FindDuplicatesJLabel(" ");
        jpFind101.add(l0);
        final JPanel jpFind103 = new JPanel(new FlowLayout(FlowLayout.CENTER));
        cl = this.getClass().getClassLoader();
        l0 = new JLabel("", GeneralUseFunctions.getIcon(cl, "com/cydario/fd/ui/icons/FindDuplicateRecordsSystemIcon16.gif"), JLabel.CENTER);  //$NON-NLS-1$
        jpFind103.add(l0);
        // The order of these add calls sets the order of the rows, not the panel names: after the
        // title comes jpFind4 (the version), then a spacer and the icon, then jpFind2 and the
        // contact line. Each panel is painted white so it blends into centerPanel.
        centerPanel.add(jpFind0, gc);
        jpFind0.setBackground(Color.white);
        gc.gridy++;
        centerPanel.add(jpFind02, gc);
        jpFind02.setBackground(Color.white);
        gc.gridy++;
        centerPanel.add(jpFind01, gc);
        jpFind01.setBackground(Color.white);
        gc.gridy++;
        centerPanel.add(jpFind1, gc);
        jpFind1.setBackground(Color.white);
        gc.gridy++;
        centerPanel.add(jpFind4, gc);
        jpFind4.setBackground(Color.white);
        gc.gridy++;
        centerPanel.add(jpFind10, gc);
        jpFind10.setBackground(Color.white);
        gc.gridy++;
        centerPanel.add(jpFind3, gc);
        jpFind3.setBackground(Color.white);
        gc.gridy++;
        centerPanel.add(jpFind8, gc);
        jpFind8.setBackground(Color.white);
        gc.gridy++;
        centerPanel.add(jpFind2, gc);
        jpFind2.setBackground(Color.white);
        gc.gridy++;
        centerPanel.add(jpFindEmail, gc);
        jpFindEmail.setBackground(Color.white);
        gc.gridy++;
        centerPanel.add(jpFind9, gc);
        jpFind9.setBackground(Color.white);
        gc.gridy++;
        centerPanel.add(jpFind101, gc);
        jpFind101.setBackground(Color.white);
        gc.gridy++;

        // The string "Center" is the same constraint as BorderLayout.CENTER.
        add("Center", centerPanel);  //$NON-NLS-1$
        // With DO_NOTHING_ON_CLOSE, Swing neither hides nor disposes the frame on a close request.
        // The adapter added next decides what happens instead.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowClosingWindowAdapter());
        final ActionListener listenerForEscapeKey = new EscapeKeyListener(); // action listener which exits the system ...
        // WHEN_IN_FOCUSED_WINDOW lets Escape fire even when no child component has focus. The
        // "command" string is only the action command passed to the listener, and the listener
        // never reads it.
        getRootPane().registerKeyboardAction(listenerForEscapeKey, "command", KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW); // listen for 'ESCAPE' key
        // pack sizes the frame to the preferred sizes of the rows, and passing null to
        // setLocationRelativeTo centres the frame on the screen.
        pack();
        setLocationRelativeTo(null);
        this.setVisible(true);
        // The constructor returns only after this call returns, so creating a SplashScreen blocks
        // its caller. dispose then closes the splash without any action from the user.
        BossCatSleep.sleep(4000);
        this.dispose();
    }

    /**
     * Escape exits the program with status 0 instead of just dismissing the splash.
     */
    private static final class EscapeKeyListener implements ActionListener {

        private EscapeKeyListener() {
        }

        public void actionPerformed(ActionEvent actionEvent) {
            System.exit(0);
        }
    }

    /**
     * A close request also exits the program with status 0, because the frame's own close handling
     * was switched off above.
     */
    private static final class WindowClosingWindowAdapter extends WindowAdapter {

        private WindowClosingWindowAdapter() {
        }

        public void windowClosing(WindowEvent windowEvent) {
            System.exit(0);
        }
    }
}
