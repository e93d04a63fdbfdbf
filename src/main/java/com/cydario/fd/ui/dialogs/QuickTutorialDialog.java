/*
 * Shows a modal window holding a fixed, read-only easy-mode tutorial text in a scrolling area,
 * with a single Close button. All setup, sizing and display happen in the constructor, and because
 * the dialog is modal, setVisible blocks there until the user closes it. The Close button and the
 * window close box both end in disposeRoutine, which disposes the dialog.
 */
package com.cydario.fd.ui.dialogs;

import com.cydario.fd.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.fd.ui.primitives.FindDuplicatesTextArea;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUICloseButton;
import com.cydario.fd.ui.primitives.labels.FindDuplicatesJLabel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JViewport;
import javax.swing.border.TitledBorder;

/**
 * Package-private; constructing an instance is enough to show it, and the constructor returns only
 * after the dialog has been disposed.
 */
class QuickTutorialDialog extends JDialog {

    public QuickTutorialDialog(FindDuplicatesUI extractDataUI) {

        super(extractDataUI, "ExtractData - Easy Mode Quick Tutorial", true);

        setLayout(new BorderLayout());

        // Create a JPanel to hold the tutorial text
        JPanel centerPanel = new JPanel(new GridLayout(1, 1));
        // This label is never added to the layout; it exists only to supply the font and colour
        // used for the border title.
        FindDuplicatesJLabel labelForBorderTitleFont = new FindDuplicatesJLabel("dummy");
        centerPanel.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "ExtractData Easy Mode Quick Tutorial", TitledBorder.LEFT,
                TitledBorder.TOP, labelForBorderTitleFont.getFont(), labelForBorderTitleFont.getForeground()));

        // A text area created with 15 rows and 15 columns; the scroll pane and the window size
        // decide how much of the text is actually visible.
        FindDuplicatesTextArea easyModeQuickTutorialTextArea = new FindDuplicatesTextArea(getTutorialText(), 15, 15);
        easyModeQuickTutorialTextArea.setToolTipText("ExtractData Easy Mode Quick Tutorial");

        FindDuplicatesJScrollPane easyModeTutorialScrollPane = new FindDuplicatesJScrollPane(easyModeQuickTutorialTextArea);
        // Make the text area non-editable
        easyModeQuickTutorialTextArea.setEditable(false);
        JViewport viewport = easyModeTutorialScrollPane.getViewport();
        // The text area is placed in the scroll pane's viewport, so long text scrolls instead of
        // stretching the dialog.
        viewport.add(easyModeQuickTutorialTextArea);
        // Set the caret position to zero
        easyModeQuickTutorialTextArea.setCaretPosition(0);

        // The grid has one row and one column, so the scroll pane fills the whole centre of the
        // dialog.
        centerPanel.add(easyModeTutorialScrollPane);

        // Create a JPanel to hold the buttons
        JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        southPanel.setBorder(BorderFactory.createTitledBorder(""));

        // Create the close button
        FindDuplicatesUICloseButton closeButton = new FindDuplicatesUICloseButton();
        closeButton.setMnemonic('C');
        closeButton.addActionListener(new CloseActionListener());

        southPanel.add(closeButton);

        add(BorderLayout.CENTER, centerPanel);
        add(BorderLayout.SOUTH, southPanel);

        // Closing is handled by the window listener below, so the close box and the Close button
        // share one path.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

        addWindowListener(new WindowClosingWindowAdapter(this));

        // Size relative to the parent and center on it
        setSize(extractDataUI.getWidth() / 2, extractDataUI.getHeight() - 100);
        setLocationRelativeTo(extractDataUI);
        // This is the last step because, for a modal dialog, it blocks until disposeRoutine runs.
        setVisible(true);
    }

    /**
     * Returns the fixed tutorial text; the newlines and blank lines give the layout shown in the
     * text area.
     */
    private String getTutorialText() {
        return
                "--------------------------" + "\n" +
                "Easy Mode Quick Tutorial" + "\n" +
        "--------------------------" + "\n" +
                "\n" +
                "ExtractData helps you extract specific types of data from text files." + "\n" +
                "\n" +
                "\n" +
                "Here is an example of how you might use ExtractData to extract a set of" + "\n" +
                "email addresses from a set of files that you suspect might contain them." + "\n" +
                "\n" +
                "\n" +
                "1. Click the 'Browse' button, select and load your input source files." + "\n" +
                "\n" +
                "\n" +
                "2. Select the data class to extract." + "\n" +
                "\n" +
                "   (Select the RuleFileDefines_EmailAddresses.txt entry)." + "\n" +
                "\n" +
                "\n" +
                "3. Click the 'ExtractData!' button to start extracting email addresses." + "\n" +
                "\n" +
                "\n" +
                "4. View and optionally edit any email addresses found on the results screen." + "\n" +
                "\n" +
                "\n";
    }

    /**
     * Static nested listener that holds an explicit dialog reference and routes the window close
     * box to disposeRoutine.
     */
    private static final class WindowClosingWindowAdapter extends WindowAdapter {

        final QuickTutorialDialog dialog;

        private WindowClosingWindowAdapter(QuickTutorialDialog dialog) {
            this.dialog = dialog;
        }

        public void windowClosing(WindowEvent e) {
            // Close the dialog
            dialog.disposeRoutine();
        }
    }

    /**
     * Inner listener for the Close button; it reaches the enclosing dialog through
     * QuickTutorialDialog.this.
     */
    private final class CloseActionListener implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            QuickTutorialDialog.this.disposeRoutine();
        }
    }

    /**
     * The single close path for both the button and the window, so any added close behaviour
     * belongs here.
     */
    private void disposeRoutine() {
        dispose();
    }
}
