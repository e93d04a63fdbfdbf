package com.cydario.fd.ui.dialogs;

import com.cydario.fd.constants.system.SystemColours;
import com.cydario.fd.functions.ColumnConversionFunctionsTest;
import com.cydario.fd.functions.ColumnMatchingFunctionsTest;
import com.cydario.fd.functions.RecordMatchingFunctionsTest;
import com.cydario.fd.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.fd.ui.primitives.FindDuplicatesTextArea;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUICloseButton;
import com.cydario.fd.ui.primitives.labels.FindDuplicatesJLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JViewport;
import javax.swing.border.TitledBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Highlighter;

/**
 * Contains the implementation of a JDialog used to
 * display internal test results information.
 *
 */
class TestResultsDialog extends JDialog {

  /**
   * Instance variable used to reference the text
   * area containing the test results.
   */
  private FindDuplicatesTextArea testResultsTextArea = null;

  /**
   * Constructor.
   * @param findDuplicateRecordsUI FindDuplicatesUI object
   * related to the test results.
   * @param testResults Test results String.
   */
  public TestResultsDialog(final FindDuplicatesUI findDuplicateRecordsUI, final String testResults) {
    // Passing true makes the dialog modal, so the setVisible(true) call at the end of this
    // constructor does not return until the dialog has been closed.
    super(findDuplicateRecordsUI, "FindDuplicateRecords - Internal Test Results", true);

    // Set the layout manager of the dialog instance.
    setLayout(new BorderLayout());

    // Create a JPanel object to contain the TextArea object
    // that will display the information.
    final JPanel centerPanel = new JPanel(new GridLayout(1, 1));

    // Set the border of the panel with an appropriate title for viewing the
    // internal test results information.
    // Use this label to extract out the title font and colour of its border.
    final FindDuplicatesJLabel labelForBorderTitleFont = new FindDuplicatesJLabel("dummy");
    // Create the empty border.
    final TitledBorder titledBorder = new TitledBorder("");
    // Set the titled border
    centerPanel.setBorder(BorderFactory.createTitledBorder(
                titledBorder,
                "FindDuplicateRecords Internal Test Results",
                TitledBorder.LEFT, TitledBorder.TOP,
                labelForBorderTitleFont.getFont(),
                labelForBorderTitleFont.getForeground()));

    // Create a TextArea control to show the test results.
    testResultsTextArea = new FindDuplicatesTextArea(testResults, 15, 15);
    // This replaces the tool tip set by the text area's own init. It goes through the overridden
    // setToolTipText, which formats non-blank text to HTML.
    testResultsTextArea.setToolTipText("FindDuplicateRecords Internal Test Results");

    // Wrap the TextArea control in a JScrollPane.
    final FindDuplicatesJScrollPane matchResultsScrollPane =
        new FindDuplicatesJScrollPane(testResultsTextArea);

    // If preferences not set to use black and white only.
    if (!FindDuplicatesUI.isDoNotUseColoursJustBlackAndWhite()) {
      // Set the text area colours
      testResultsTextArea.setForeground(Color.BLUE);
      // Colours and highlights are applied only when the black-and-white preference is off.
      // Otherwise the text area keeps its default colours and shows no highlights.
      testResultsTextArea.setBackground(SystemColours.NORMAL_PANEL_BACKGROUND_COLOUR);
      // Highlight any failures in red and passes in green.
      highlightFailures();
    }

    // Make the text area read only as we do not want the user entering
    // any annotations here.
    testResultsTextArea.setEditable(false);
    // Get the JScrollPane view point.
    final JViewport viewport = matchResultsScrollPane.getViewport();
    // Add the text area to the scroll pane.
    viewport.add(testResultsTextArea);
    // Set the initial position to be the top, i.e. 0 (zero).
    testResultsTextArea.setCaretPosition(0);

    // Add the scroll pane to the center panel
    centerPanel.add(matchResultsScrollPane);

    // Initialise the String buffer to contain the test results text.
    RecordMatchingFunctionsTest.initialiseTestResultsInfoStringBuffer();
    // These run after testResults has already been handed to the text area, so they do not change
    // the text shown.
    ColumnConversionFunctionsTest.initialiseTestResultsInfoStringBuffer();
    ColumnMatchingFunctionsTest.initialiseTestResultsInfoStringBuffer();
    RecordMatchingFunctionsTest.initialiseTestResultsInfoStringBuffer();

    // Create a JPanel for the buttons and center them.
    final JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    // Create an empty border.
    southPanel.setBorder(BorderFactory.createTitledBorder(""));

    // Create the close button.
    final FindDuplicatesUICloseButton closeButton  = new FindDuplicatesUICloseButton();
    // Set its mnemonic
    closeButton.setMnemonic('C');
    // Add an action listener
    closeButton.addActionListener(new CloseActionListener());
    // Add the button to the panel.
    southPanel.add(closeButton);

    // Add the components to the dialog.
    // Add the center panel for viewing the test results information.
    add("Center", centerPanel);
    // Add the southPanel to the dialog.
    add("South", southPanel);
    // Set the default close operation.
    setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    // Add a window closing listener to do required processing
    // when the dialog is closed.
    addWindowListener(new WindowClosingWindowAdapter(this));
    // Set the appropriate size and location on the screen of the
    // dialog when it is displayed.
    int frameWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth() - 40;
    // Example: a 1920x1080 screen gives a 1880x1040 dialog. Placed at x=15, y=0, it leaves 25
    // pixels on the right and 40 below.
    int frameHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 40;
    setSize(frameWidth, frameHeight);
    setLocation(15, 0);
    // Make the dialog visible.
    setVisible(true);
  }

  /**
   * Method used to highlight any Fail text in the test results information in red.
   * and any Pass text in green. No failes is a good sign !
   */
  private void highlightFailures() {
    // Highlight any failures in red.
    final Highlighter failuresHighlighter =
        testResultsTextArea.getHighlighter();
    // Both loops use this one highlighter. Clearing it here drops any earlier highlights, and the
    // Pass loop adds to the set rather than replacing it.
    failuresHighlighter.removeAllHighlights();
    // Get the text to look review and highlight "Fail" entries in.
    String text = testResultsTextArea.getText();
    int pos = 0;
    // Loop highlighting "Fail" entries in "Red" until all have been done.
    while (pos >= 0) {
      // Find the next "pattern" occurrence and return the index.
      pos = text.indexOf("Fail", pos);
      // indexOf returns -1 once no further match exists, which ends the search. Empty text ends it
      // at once.
      if (pos < 0) {
        // No more occurrences of "pattern"
        break;
      }
      // Calculate the Start and End positions to use.
      final int indexOfTextToHighlightFrom = pos;
      // The end offset is exclusive, so "Fail" found at offset 10 highlights 10 to 14. Matching is
      // case-sensitive, and the first four letters of a longer word such as "Failed" are
      // highlighted too.
      int indexOfTextToHighlightTo = pos + "Fail".length();
      if (indexOfTextToHighlightTo < 0) {
        indexOfTextToHighlightTo = text.length();
      }
      // Check to be on the safe side, start, should never be invalid
      if (indexOfTextToHighlightFrom < 0) {
        break;
      }
      // Update pos, just in case the API goes wild and returns
      // an invalid index position !
      pos = indexOfTextToHighlightTo;
      // Highlight the Occurence.
      try {
        // Each match gets its own red painter.
        failuresHighlighter.addHighlight(
                indexOfTextToHighlightFrom,
                indexOfTextToHighlightTo,
                new DefaultHighlighter.DefaultHighlightPainter(Color.RED));
        // The search resumes just after the match, so matches never overlap. A match ending at the
        // last character stops the loop, since nothing can follow it.
        if (pos >= 0 && pos < text.length()) {
          continue;
        } else {
          // Look no more as this position is wrong !
          break;
        }
      } catch (BadLocationException badLocationException) {
        // The error is only printed. pos has already moved past this match, so the loop goes on
        // without retrying the same offset.
        badLocationException.printStackTrace();
      }
    }

    // Highlight any passes in green.
    final Highlighter passesHighlighter =
        testResultsTextArea.getHighlighter();
    // Start searching from the beginning of the text again.
    pos = 0;
    // Loop highlighting "Pass" entries in "Green" until all have been done.
    while (pos >= 0) {
      // Find the next "pattern" occurrence and return the index.
      pos = text.indexOf("Pass", pos);
      // The same rules as the Fail loop apply, reusing the text read above.
      if (pos < 0) {
        // No more occurrences of "pattern"
        break;
      }
      // Calculate the Start and End positions to use.
      final int indexOfTextToHighlightFrom = pos;
      // Example: "Pass" at offset 0 highlights offsets 0 to 4.
      int indexOfTextToHighlightTo = pos + "Pass".length();
      if (indexOfTextToHighlightTo < 0) {
        indexOfTextToHighlightTo = text.length();
      }
      // Check to be on the safe side, start, should never be invalid
      if (indexOfTextToHighlightFrom < 0) {
        break;
      }

      // Update pos, just in case the API goes wild and returns
      // an invalid index position !
      pos = indexOfTextToHighlightTo;

      // Highlight the Occurrence.
      try {
        // Green highlights join the red ones already held by the shared highlighter.
        passesHighlighter.addHighlight(
                indexOfTextToHighlightFrom,
                indexOfTextToHighlightTo,
                new DefaultHighlighter.DefaultHighlightPainter(Color.GREEN));
        // As above, a match that ends the text stops the search.
        if (pos >= 0 && pos < text.length()) {
          continue;
        } else {
          // Look no more as this position is wrong !
          break;
        }
      } catch (BadLocationException badLocationException) {
        // pos is already past this match, so the loop cannot spin on it.
        badLocationException.printStackTrace();
      }
    }
  }

  /**
   * Dispose routine.
   */
  private void disposeRoutine() {
    //Dispose of the dialog window.
    dispose();
  }

  /**
   * The constructor sets DO_NOTHING_ON_CLOSE, so the window's own close control disposes the
   * dialog only through this adapter.
   */
  private static final class WindowClosingWindowAdapter extends WindowAdapter {
    // Instance variables
    final TestResultsDialog testResultsDialog;

    private WindowClosingWindowAdapter(final TestResultsDialog dialog) {
      testResultsDialog = dialog;
    }

    /**
     * Dispose of the dialog when its window is closed.
     * @param windowEvent WindowEvent object
     */
    public void windowClosing(final WindowEvent windowEvent) {

       // Without this call, closing the window would leave the dialog open.
       testResultsDialog.disposeRoutine();
    }
  }

  /**
   * This is an inner class, so it can call disposeRoutine on the enclosing dialog directly.
   */
  private final class CloseActionListener implements ActionListener {
    /**
     * Handle close button click.
     * @param actionEvent ActionEvent Object.
     */
    public void actionPerformed(final ActionEvent actionEvent) {
      // The close button and the window close control both end in disposeRoutine.
      disposeRoutine();
    }
  }
}
