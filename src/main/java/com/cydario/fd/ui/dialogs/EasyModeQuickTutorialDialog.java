/*
 * Builds and shows a modal, read-only text dialog with a titled text area above a centred Close
 * button. The dialog is sized from its parent frame and centred on it. The public constructor
 * supplies the Easy Mode tutorial text and titles; the package-level constructor accepts any
 * window title, border title and text. Both the window's close box and the Close button end in
 * disposeRoutine, so either way of leaving runs the same teardown.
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
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JViewport;
import javax.swing.border.TitledBorder;

/**
 * This is a modal dialog that shows the Easy Mode quick tutorial.
 */
class EasyModeQuickTutorialDialog extends JDialog {

  /**
   * Needed because the constructor sets DO_NOTHING_ON_CLOSE, so the close box does nothing unless
   * this adapter forwards it to disposeRoutine.
   */
  private static final class WindowClosingWindowAdapter extends WindowAdapter {

    final EasyModeQuickTutorialDialog dialog;

    private WindowClosingWindowAdapter(EasyModeQuickTutorialDialog dialog) {
      this.dialog = dialog;
    }

    public void windowClosing(WindowEvent windowEvent) {
      dialog.disposeRoutine();
    }

  }

  private final class CloseActionListener implements ActionListener {

    public void actionPerformed(ActionEvent actionEvent) {
      disposeRoutine();
    }

  }

  /**
   * Create a new <code>EasyModeQuickTutorialDialog</code> modal dialog with
   * the specified <code>FindDuplicatesUI</code> parent, sized relative to and
   * centered on the parent.
   *
   * @param findDuplicateRecordsUI
   *            the parent frame that owns this dialog.
   */
  public EasyModeQuickTutorialDialog(
    FindDuplicatesUI findDuplicateRecordsUI) {
    // Uses fixed window and border titles with the tutorial text from getTutorialText, and hands
    // the rest of the work to the general constructor.
    this(findDuplicateRecordsUI, "FindDuplicateRecords - Easy Mode Quick Tutorial", "FindDuplicateRecords Easy Mode Quick Tutorial", getTutorialText());
  }

  /**
   * The same read-only text dialog with another title and text, such as the main help.
   */
  EasyModeQuickTutorialDialog(FindDuplicatesUI findDuplicateRecordsUI, String windowTitle, String textTitle, String text) {

    // The third argument makes the dialog modal, so the parent frame gets no input until this
    // dialog is disposed.
    super(findDuplicateRecordsUI, windowTitle, true);

    setLayout(new BorderLayout());

    // A 1x1 grid stretches its single child, so the scroll pane fills the whole titled area.
    JPanel centerPanel = new JPanel(new GridLayout(1, 1));
    // This label is never added to the dialog; it only lends its font and foreground colour to the
    // border title.
    FindDuplicatesJLabel labelForBorderTitleFont = new FindDuplicatesJLabel("dummy");
    centerPanel.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), textTitle, TitledBorder.LEFT, TitledBorder.TOP, labelForBorderTitleFont.getFont(), labelForBorderTitleFont.getForeground()));

    FindDuplicatesTextArea easyModeQuickTutorialTextArea = new FindDuplicatesTextArea(text, 15, 15);
    easyModeQuickTutorialTextArea.setToolTipText(textTitle);
    FindDuplicatesJScrollPane easyModeTutorialScrollPane = new FindDuplicatesJScrollPane(easyModeQuickTutorialTextArea);
    easyModeQuickTutorialTextArea.setEditable(false);
    JViewport viewport = easyModeTutorialScrollPane.getViewport();
    viewport.add(easyModeQuickTutorialTextArea);
    // Moving the caret to the start keeps the scroll view at the first line of the text rather
    // than wherever the caret would otherwise sit.
    easyModeQuickTutorialTextArea.setCaretPosition(0);
    centerPanel.add(easyModeTutorialScrollPane);

    JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    southPanel.setBorder(BorderFactory.createTitledBorder(""));
    FindDuplicatesUICloseButton closeButton = new FindDuplicatesUICloseButton();
    closeButton.setMnemonic(KeyEvent.VK_C);
    closeButton.addActionListener(new CloseActionListener());
    southPanel.add(closeButton);

    add("Center", centerPanel);
    add("South", southPanel);

    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    addWindowListener(new WindowClosingWindowAdapter(this));

    // Half the parent's width and 100 pixels less than its height, so a 1200x800 parent gives a
    // 600x700 dialog.
    setSize(findDuplicateRecordsUI.getWidth() / 2, findDuplicateRecordsUI.getHeight() - 100);
    setLocationRelativeTo(findDuplicateRecordsUI);

    // For a modal dialog this call blocks until the dialog is hidden or disposed, so the
    // constructor returns only after the user closes it.
    setVisible(true);

  }

  /**
   * Get the tutorial text.
   *
   * @return the tutorial text.
   */
  private static String getTutorialText() {

    // Builds one string in which a blank line separates each paragraph and each numbered step.
    String text =
        new StringBuffer()
        .append("--------------------------")
        .append("\n")
        .append("Easy Mode Quick Tutorial")
        .append("\n")
        .append("--------------------------")
        .append("\n\n")
        .append("FindDuplicateRecords helps you search for duplicate (or similar) records\n")
        .append("in delimited text files.\n")
        .append("\n\n")
        .append("FindDuplicateRecords works in two different modes - Easy Mode and Advanced Mode.\n")
        .append("\n\n")
        .append("Easy Mode (the default) will help you find duplicate records quickly and\n")
        .append("conveniently.\n")
        .append("\n\n")
        .append("Advanced Mode is much more powerful and flexible, finding more obsure\n")
        .append("duplicate records and providing advanced controls for how duplicate records\n")
        .append("are converted, matched and precisely identified. In return, Advanced Mode\n")
        .append("requires more setup effort and is generally more complex to use.\n")
        .append("\n\n")
        .append("Here is an example of how you might use FindDuplicateRecords to search for\n")
        .append("duplicate records in Easy Mode.\n")
        .append("\n\n")
        .append("1. Click the 'Browse' button and load your delimited source file.\n")
        .append("\n\n")
        .append("2. Select which columns to match on (this need not be all of them)\n")
        .append("   and how you want to match them. Just tick the boxes you require.\n")
        .append("\n\n")
        .append("3. Click the 'FindDuplicateRecords!' button to start the search.\n")
        .append("\n\n")
        .append("4. View any duplicate records found on the match results screen.\n")
        .append("\n\n")
        .append("5. Later, you can explore Advanced Mode if you need to.\n")
        .append("\n\n")
        .toString();

    return text;

  }

  /**
   * Clean up and dismiss the dialog.
   */
  private void disposeRoutine() {
    dispose();
  }


}
