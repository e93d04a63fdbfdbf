/*
 * Shows a modal help browser for the column conversion, column matching and record matching
 * functions. Three lists sit on two tabs on the left, and an HTML pane in the centre shows help
 * for the selected entry. A selection in any list runs a helper that rebuilds the HTML and scrolls
 * it to the top. The two lists on the matching tab clear each other's selection, so only one of
 * them is selected at a time. When the user switches tabs, the pane is refreshed from whichever
 * list on that tab still has a selection.
 */
package com.cydario.fd.ui.dialogs;

import com.cydario.fd.constants.system.SystemColours;
import com.cydario.fd.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.fd.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUICloseButton;
import com.cydario.fd.ui.primitives.jlists.FindDuplicatesColumnConversionFunctionsJList;
import com.cydario.fd.ui.primitives.jlists.FindDuplicatesColumnMatchingFunctionsJList;
import com.cydario.fd.ui.primitives.jlists.FindDuplicatesRecordMatchingFunctionsJList;
import com.cydario.fd.ui.primitives.labels.FindDuplicatesJLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This is a modal dialog that contains help documentation for column
 * conversion and matching functions and/or record matching functions.
 */
class FunctionsHelpDialog extends JDialog {

  private static final String TEXT_HTML = "text/html";
  /**
   * These list fields are read by the selection helpers and the tab listener, so they must be
   * assigned before any listener that touches them can fire.
   */
  private final FindDuplicatesColumnConversionFunctionsJList findDuplicatesColumnConversionFunctionsJList;
  private final FindDuplicatesColumnMatchingFunctionsJList findDuplicatesColumnMatchingFunctionsJList;
  private final FindDuplicatesRecordMatchingFunctionsJList findDuplicatesRecordMatchingFunctionsJList;
  /**
   * The single help display shared by all three lists; each helper replaces its whole content.
   */
  private final JEditorPane centerEditorPane;
  private final FindDuplicatesJScrollPane centerScrollPane;
  private final FindDuplicatesJTabbedPane westTabbedPane;

  private static final class WindowClosingWindowAdapter extends WindowAdapter {

    final FunctionsHelpDialog dialog;

    private WindowClosingWindowAdapter(FunctionsHelpDialog dialog) {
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

  public FunctionsHelpDialog(FindDuplicatesUI findDuplicateRecordsUI) {

    super(findDuplicateRecordsUI, "Functions Help", true);

    setLayout(new BorderLayout());

    FindDuplicatesJLabel labelForBorderTitleFont = new FindDuplicatesJLabel("dummy");
    centerEditorPane = new JEditorPane();
    // Disabled, so the user can read the help but cannot edit or select in it.
    centerEditorPane.setEnabled(false);
    centerEditorPane.setContentType(TEXT_HTML);
    centerScrollPane = new FindDuplicatesJScrollPane(centerEditorPane);
    centerScrollPane.getVerticalScrollBar().setValue(0);
    centerEditorPane.setCaretPosition(0);

    westTabbedPane = new FindDuplicatesJTabbedPane();
    JPanel masterConversionsHelpFunctionsWestPanel = new JPanel(new BorderLayout());
    JPanel masterMatchingHelpFunctionsWestPanel = new JPanel(new BorderLayout());

    findDuplicatesColumnConversionFunctionsJList = new FindDuplicatesColumnConversionFunctionsJList(false);
    findDuplicatesColumnConversionFunctionsJList.setListData(findDuplicateRecordsUI.getColumnConversionFunctions());
    FindDuplicatesJScrollPane columnConversionHelpFunctionsJListScrollPane = new FindDuplicatesJScrollPane(findDuplicatesColumnConversionFunctionsJList);
    columnConversionHelpFunctionsJListScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "Column Conversion Functions", TitledBorder.LEFT, TitledBorder.TOP, labelForBorderTitleFont.getFont(), labelForBorderTitleFont.getForeground()));
    masterConversionsHelpFunctionsWestPanel.add("Center", columnConversionHelpFunctionsJListScrollPane);
    // Shows the first conversion function's help before any listener exists; getElementAt(0)
    // requires the list to hold at least one entry. The listener fired by setSelectedIndex(0) then
    // replaces this with the HTML-wrapped version.
    centerEditorPane.setText(FindDuplicatesColumnConversionFunctionsJList.getHelpTextForColumnConversionFunction(findDuplicatesColumnConversionFunctionsJList.getModel().getElementAt(0).toString()));
    centerEditorPane.setToolTipText(null);
    ListSelectionModel columnConversionFunctionsListSelectionModel = findDuplicatesColumnConversionFunctionsJList.getSelectionModel();
    columnConversionFunctionsListSelectionModel.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent listSelectionEvent) {
        addColumnConversionFunctionsListSelectionListenerAction(listSelectionEvent);
      }
    });
    // Selecting index 0 fires the listener just added, so the conversion list starts with a
    // selection and formatted help.
    findDuplicatesColumnConversionFunctionsJList.setSelectedIndex(0);

    findDuplicatesColumnMatchingFunctionsJList = new FindDuplicatesColumnMatchingFunctionsJList(findDuplicateRecordsUI, false);
    findDuplicatesColumnMatchingFunctionsJList.setListData(findDuplicateRecordsUI.getColumnMatchingFunctions());
    FindDuplicatesJScrollPane columnMatchingHelpFunctionsJListScrollPane = new FindDuplicatesJScrollPane(findDuplicatesColumnMatchingFunctionsJList);
    columnMatchingHelpFunctionsJListScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "Column Matching Functions", TitledBorder.LEFT, TitledBorder.TOP, labelForBorderTitleFont.getFont(), labelForBorderTitleFont.getForeground()));
    masterMatchingHelpFunctionsWestPanel.add("Center", columnMatchingHelpFunctionsJListScrollPane);
    ListSelectionModel columnMatchingFunctionsListSelectionModel = findDuplicatesColumnMatchingFunctionsJList.getSelectionModel();
    columnMatchingFunctionsListSelectionModel.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent listSelectionEvent) {
        addColumnMatchingFunctionsListSelectionListenerAction(listSelectionEvent);
      }
    });
    // This fires the column matching helper while the record matching list field is still null,
    // which is why that helper tests it for null before clearing it.
    findDuplicatesColumnMatchingFunctionsJList.setSelectedIndex(0);

    findDuplicatesRecordMatchingFunctionsJList = new FindDuplicatesRecordMatchingFunctionsJList(false);
    findDuplicatesRecordMatchingFunctionsJList.setListData(findDuplicateRecordsUI.getRecordMatchingFunctions());
    FindDuplicatesJScrollPane fileLevelDataConditionalHelpFunctionsJListScrollPane = new FindDuplicatesJScrollPane(findDuplicatesRecordMatchingFunctionsJList);
    fileLevelDataConditionalHelpFunctionsJListScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "Record Matching Functions", TitledBorder.LEFT, TitledBorder.TOP, labelForBorderTitleFont.getFont(), labelForBorderTitleFont.getForeground()));
    // The small preferred height keeps the record matching list as a short strip under the column
    // matching list at the matching tab's south edge.
    fileLevelDataConditionalHelpFunctionsJListScrollPane.setPreferredSize(new Dimension(300, 30));
    masterMatchingHelpFunctionsWestPanel.add("South", fileLevelDataConditionalHelpFunctionsJListScrollPane);
    ListSelectionModel recordMatchingFunctionsListSelectionModel = findDuplicatesRecordMatchingFunctionsJList.getSelectionModel();
    recordMatchingFunctionsListSelectionModel.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent listSelectionEvent) {
        addRecordMatchingFunctionsListSelectionListenerAction(listSelectionEvent);
      }
    });
    // Selecting the record list fires its helper, which clears the column matching selection and
    // shows record matching help.
    findDuplicatesRecordMatchingFunctionsJList.setSelectedIndex(0);

    // Restores the column matching selection that was just cleared. Its helper then clears the
    // record list again, so the matching tab opens on column matching. The help pane still ends up
    // showing matching help, even though the conversion tab is the one showing.
    findDuplicatesColumnMatchingFunctionsJList.setSelectedIndex(0);

    westTabbedPane.addTab("Conversion Functions", masterConversionsHelpFunctionsWestPanel);
    westTabbedPane.setToolTipTextAt(0, "<HTML>This is a list of data conversion functions.</HTML>");
    westTabbedPane.addTab("Matching Functions", masterMatchingHelpFunctionsWestPanel);
    westTabbedPane.setToolTipTextAt(1, "<HTML>This is a list of data matching functions.</HTML>");
    westTabbedPane.addChangeListener(new WestTabbedPaneChangeListener());
    // Colours the tab titles unless the application is set to black and white, in which case both
    // titles are black.
    if (!FindDuplicatesUI.isDoNotUseColoursJustBlackAndWhite()) {
      westTabbedPane.setForegroundAt(0, SystemColours.DATA_CONVERSION_FUNCTION_BACKGROUND_COLOUR);
      westTabbedPane.setForegroundAt(1, SystemColours.DATA_RECORD_MATCHING_FUNCTION_BACKGROUND_COLOUR);
    } else {
      westTabbedPane.setForegroundAt(0, Color.black);
      westTabbedPane.setForegroundAt(1, Color.black);
    }

    JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    southPanel.setBorder(BorderFactory.createTitledBorder(""));
    FindDuplicatesUICloseButton closeButton = new FindDuplicatesUICloseButton();
    closeButton.setMnemonic(KeyEvent.VK_C);
    closeButton.addActionListener(new CloseActionListener());
    southPanel.add(closeButton);

    add("West", westTabbedPane);
    add("Center", centerScrollPane);
    add("South", southPanel);

    // Together with the window adapter, this routes the close box through disposeRoutine.
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    // Pressing Enter anywhere in the dialog activates the Close button.
    getRootPane().setDefaultButton(closeButton);
    addWindowListener(new WindowClosingWindowAdapter(this));

    // Integer division happens first, so a 1000-pixel-wide parent gives (1000 / 3) * 2 = 666
    // pixels. The height is the parent's height less 100.
    setSize((findDuplicateRecordsUI.getWidth() / 3) * 2, findDuplicateRecordsUI.getHeight() - 100);
    setLocationRelativeTo(findDuplicateRecordsUI);

    // Asks for focus on the conversion list before the modal dialog is shown.
    findDuplicatesColumnConversionFunctionsJList.requestFocus();

    // Blocks here until the dialog is disposed, because the dialog is modal.
    setVisible(true);

  }

  /**
   * Acts only when something is selected. Clearing a selection also fires this event, and then
   * getSelectedValue in the helper would have no value to read.
   */
  private void addColumnConversionFunctionsListSelectionListenerAction(ListSelectionEvent listSelectionEvent) {

    ListSelectionModel lsm = (ListSelectionModel) listSelectionEvent.getSource();

    if (!lsm.isSelectionEmpty()) {
      addColumnConversionListSelectionListenerActionHelper();
    }

  }

  private void addColumnMatchingFunctionsListSelectionListenerAction(ListSelectionEvent listSelectionEvent) {

    ListSelectionModel lsm = (ListSelectionModel) listSelectionEvent.getSource();

    if (!lsm.isSelectionEmpty()) {
      addColumnMatchingListSelectionListenerActionHelper();
    }

  }

  /**
   * Runs when record matching's selection changes, including the empty event sent when the column
   * matching helper clears it; the empty case is skipped.
   */
  private void addRecordMatchingFunctionsListSelectionListenerAction(ListSelectionEvent listSelectionEvent) {

    ListSelectionModel lsm = (ListSelectionModel) listSelectionEvent.getSource();

    if (!lsm.isSelectionEmpty()) {
      addRecordMatchingListSelectionListenerActionHelper();
    }

  }

  /**
   * Ignores an entry whose text is empty. Otherwise it wraps the function name in bold and adds
   * its help text inside HTML tags. Both the scroll bar and the caret are reset so each new entry
   * is read from the top.
   */
  private void addColumnConversionListSelectionListenerActionHelper() {

    if (!(findDuplicatesColumnConversionFunctionsJList.getSelectedValue().toString().equals(""))) {

      String selectedListValue = findDuplicatesColumnConversionFunctionsJList.getSelectedValue().toString();

      String functionHelpText = new StringBuffer("<HTML><B>").append(selectedListValue).append("</B>").append("<BR><BR>").append(FindDuplicatesColumnConversionFunctionsJList.getHelpTextForColumnConversionFunction(selectedListValue)).append("<BR><BR>").append("</HTML>").toString();
      centerEditorPane.setText(functionHelpText);
      centerScrollPane.getVerticalScrollBar().setValue(0);
      centerEditorPane.setCaretPosition(0);

    }

  }

  /**
   * The null test covers the constructor, where this runs from the initial column matching
   * selection before the record matching list is created. Clearing the record selection fires that
   * list's listener with an empty selection, which does nothing.
   */
  private void addColumnMatchingListSelectionListenerActionHelper() {

    if (!(findDuplicatesColumnMatchingFunctionsJList.getSelectedValue().toString().equals(""))) {

      if (findDuplicatesRecordMatchingFunctionsJList != null) {
        findDuplicatesRecordMatchingFunctionsJList.clearSelection();
      }

      String selectedListValue = findDuplicatesColumnMatchingFunctionsJList.getSelectedValue().toString();

      String functionHelpText = new StringBuffer("<HTML><B>").append(selectedListValue).append("</B>").append("<BR><BR>").append(FindDuplicatesColumnMatchingFunctionsJList.getHelpTextForColumnMatchingFunction(selectedListValue)).append("<BR><BR>").append("</HTML>").toString();
      centerEditorPane.setText(functionHelpText);
      centerScrollPane.getVerticalScrollBar().setValue(0);
      centerEditorPane.setCaretPosition(0);

    }

  }

  /**
   * Clears the column matching selection so that only the record entry stays selected on the
   * matching tab, then shows that entry's help.
   */
  private void addRecordMatchingListSelectionListenerActionHelper() {

    if (!(findDuplicatesRecordMatchingFunctionsJList.getSelectedValue().toString().equals(""))) {

      findDuplicatesColumnMatchingFunctionsJList.clearSelection();

      String selectedListValue = findDuplicatesRecordMatchingFunctionsJList.getSelectedValue().toString();

      String functionHelpText = new StringBuffer("<HTML><B>").append(selectedListValue).append("</B>").append("<BR><BR>").append(FindDuplicatesRecordMatchingFunctionsJList.getHelpTextForRecordMatchingFunction(selectedListValue)).append("<BR><BR>").append("</HTML>").toString();
      centerEditorPane.setText(functionHelpText);
      centerScrollPane.getVerticalScrollBar().setValue(0);
      centerEditorPane.setCaretPosition(0);

    }

  }

  /**
   * Clean up and dismiss the dialog.
   */
  void disposeRoutine() {

    dispose();

  }

  /**
   * Refreshes the help pane after a tab switch. Tab 0 redisplays the conversion selection. Tab 1
   * prefers the column matching selection and otherwise uses the record matching one; if no list
   * on the chosen tab has a selection, the pane is left unchanged.
   */
  private final class WestTabbedPaneChangeListener implements ChangeListener {

    public void stateChanged(ChangeEvent changeEvent) {

      if (westTabbedPane.getSelectedIndex() == 0) {
        if (findDuplicatesColumnConversionFunctionsJList.getSelectedIndex() >= 0) {
          addColumnConversionListSelectionListenerActionHelper();
        }
      } else
      if (westTabbedPane.getSelectedIndex() == 1) {
        if (findDuplicatesColumnMatchingFunctionsJList.getSelectedIndex() >= 0) {
          addColumnMatchingListSelectionListenerActionHelper();
        } else
        if (findDuplicatesRecordMatchingFunctionsJList.getSelectedIndex() >= 0) {
          addRecordMatchingListSelectionListenerActionHelper();
        }
      }

    }

  }

}
