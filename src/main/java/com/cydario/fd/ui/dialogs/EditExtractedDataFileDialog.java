/*
 * Shows a modal dialog for editing a text file of extracted entries, one entry per line. The
 * constructor loads the file into a text area, keeps a copy of the loaded text as the baseline for
 * unsaved-change checks, and builds buttons for Save, Save As, Sort and Close. A right-click popup
 * menu offers those same actions plus whole-text case changes and line clean-ups. Each action ends
 * by calling updateCountInBorder, so the border title and both count labels always show the
 * current number of non-blank lines. Closing, by button, menu or window frame, goes through
 * disposeRoutine, which asks before discarding text that differs from the baseline.
 */
package com.cydario.fd.ui.dialogs;

import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatRemoveCharactersFromString;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.bosscat.BossCatWriteFile;
import com.cydario.fd.constants.filesanddirectories.FileDirectoriesConstants;
import com.cydario.fd.functions.ExtractDataLogger;
import com.cydario.fd.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.fd.ui.primitives.FindDuplicatesTextArea;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUICloseButton;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUISaveAsButton;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUISaveButton;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUISortButton;
import com.cydario.fd.ui.primitives.labels.FindDuplicatesBlueJLabel;
import com.cydario.fd.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesJMenuItem;
import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JViewport;
import javax.swing.border.TitledBorder;

/**
 * Package-private, so only code in this package can open the dialog. Each instance edits the
 * single file named at construction.
 */
class EditExtractedDataFileDialog extends JDialog {
  
  /**
   * Message texts shared by the save and save-as error and overwrite prompts.
   */
  private static final String ERROR_WRITING_TO_FILE = "Error Writing To File";
  private static final String THERE_WAS_A_PROBLEM_WRITING_TO_FILE = "There was a problem writing to file";
  private static final String ARE_YOU_SURE_YOU_WISH_TO_OVERWRITE_AN_EXISTING_FILE = "Are you sure you wish to overwrite an existing file?";
  private static final String OVERWRITE_EXISTING_FILE = "Overwrite Existing File?";

  //
  // Overrides windows closing and disposal.
  //
  private final static class WindowClosingWindowAdapter extends WindowAdapter {
    
    /**
     * Dialog whose disposeRoutine is run when the window frame's close control is used.
     */
    final EditExtractedDataFileDialog editExtractedDataFileDialog;

    //
    // Constructor.
    //
    private WindowClosingWindowAdapter(final EditExtractedDataFileDialog editExtractedDataFileDialog) {
      this.editExtractedDataFileDialog = editExtractedDataFileDialog;
    }
    
    /**
     * Sends frame closes through the same unsaved-changes check as the Close button. This works
     * because the constructor sets DO_NOTHING_ON_CLOSE, so Swing itself does not dispose the
     * window.
     */
    public final void windowClosing(final WindowEvent windowEvent) {
      editExtractedDataFileDialog.disposeRoutine();
    }
  }
  
  /**
   * Upper-cases the whole text in one call, using the default locale of String.toUpperCase, then
   * refreshes the counts. The caret position is not kept.
   */
  private final class ConvertAllToUpperCaseActionListener implements ActionListener {
    public final void actionPerformed(final ActionEvent actionEvent) {
      editExtractedDataFileTextArea.setText(editExtractedDataFileTextArea.getText().toUpperCase());
      updateCountInBorder();
    }
  }
  
  /**
   * Lower-cases the whole text with the default locale, then refreshes the counts.
   */
  private final class ConvertAllToLowerCaseActionListener implements ActionListener {
    public final void actionPerformed(final ActionEvent actionEvent) {
      editExtractedDataFileTextArea.setText(editExtractedDataFileTextArea.getText().toLowerCase());
      updateCountInBorder();
    }
  }
  
  /**
   * Title-cases each line on its own, using the word boundary characters set in system
   * preferences, then joins the lines with "\n" and puts the result back into the text area.
   */
  private final class ConvertAllToTitleCaseActionListener implements ActionListener {
    public final void actionPerformed(final ActionEvent actionEvent) {
      // The text is split with both newline and carriage return as delimiters, so CRLF line
      // endings come back as plain "\n" after the rejoin.
      String[] linesArray = BossCatStrings.getAllFields(editExtractedDataFileTextArea.getText(), "\n\r");
      StringBuffer sb = new StringBuffer("");
      for (int i = 0; i < linesArray.length; i++) {
        sb.append(BossCatStrings.toTitleCase(linesArray[i], SystemPreferences.getDefinedWordBoundaryCharacters()));
        if(i < linesArray.length - 1) sb.append("\n");
      }
      // Removes any "\n" left at the end of the rebuilt text. The same loop appears in every
      // per-line transform below, so results never end in a newline.
      while(sb.toString().endsWith("\n")) {
                  sb = new StringBuffer(sb.toString().substring(0, sb.toString().length() - 1));
                }
      editExtractedDataFileTextArea.setText(sb.toString());
      updateCountInBorder();
    }
  }
  
  /**
   * Like the title-case action, but passes the sentence boundary characters to toTitleCase.
   * Capitals are then placed by sentence breaks rather than word breaks.
   */
  private final class ConvertAllToSentenceCaseActionListener implements ActionListener {
    public final void actionPerformed(final ActionEvent actionEvent) {
      String[] linesArray = BossCatStrings.getAllFields(editExtractedDataFileTextArea.getText(), "\n\r");
      StringBuffer sb = new StringBuffer("");
      for (int i = 0; i < linesArray.length; i++) {
        // The method is named toTitleCase, but the boundary set passed in is what makes this
        // sentence case.
        sb.append(BossCatStrings.toTitleCase(linesArray[i], SystemPreferences.getDefinedSentenceBoundaryCharacters()));
        if(i < linesArray.length - 1) sb.append("\n");
      }
      while(sb.toString().endsWith("\n")) {
                  sb = new StringBuffer(sb.toString().substring(0, sb.toString().length() - 1));
                }
      editExtractedDataFileTextArea.setText(sb.toString());
      updateCountInBorder();
    }
  }
  
  /**
   * Runs removeAdditionalWhiteSpace over each line separately and rejoins the lines with "\n".
   * Line breaks therefore survive even if that call would collapse them.
   */
  private final class RemoveAllAdditionalWhiteSpaceActionListener implements ActionListener {
    public final void actionPerformed(final ActionEvent actionEvent) {
      String[] linesArray = BossCatStrings.getAllFields(editExtractedDataFileTextArea.getText(), "\n\r");
      StringBuffer sb = new StringBuffer("");
      for (int i = 0; i < linesArray.length; i++) {
        // Blank lines are kept here. Only the whitespace inside and around each line is reduced.
        sb.append(BossCatRemoveCharactersFromString.removeAdditionalWhiteSpace(linesArray[i]));
        if(i < linesArray.length - 1) sb.append("\n");
      }
      while(sb.toString().endsWith("\n")) {
                  sb = new StringBuffer(sb.toString().substring(0, sb.toString().length() - 1));
                }
      editExtractedDataFileTextArea.setText(sb.toString());
      updateCountInBorder();
    }
  }
  
  /**
   * Keeps only the first occurrence of each line, in its original order, and applies whitespace
   * reduction to the lines it keeps.
   */
  private final class RemoveDuplicatedEntriesActionListener implements ActionListener {
    public final void actionPerformed(final ActionEvent actionEvent) {
      String[] linesArray = BossCatStrings.getAllFields(editExtractedDataFileTextArea.getText(), "\n\r");
      HashSet hashSet = new HashSet();
      StringBuffer sb = new StringBuffer("");
      for (int i = 0; i < linesArray.length; i++) {
        // Duplicates are detected on the raw line, before whitespace reduction, so "a b" and "a
        // b" are not treated as the same entry. Matching is exact and case-sensitive.
        if(hashSet.add(linesArray[i])) {
          sb.append(BossCatRemoveCharactersFromString.removeAdditionalWhiteSpace(linesArray[i]));
          if(i < linesArray.length - 1) sb.append("\n");
        }
      }
      // The newline after an entry is added whenever that entry is not last in the input, even if
      // every later line is skipped. For "a", "b", "a" the buffer holds "a\nb\n", and this loop
      // trims it to "a\nb".
      while(sb.toString().endsWith("\n")) {
                  sb = new StringBuffer(sb.toString().substring(0, sb.toString().length() - 1));
                }
      editExtractedDataFileTextArea.setText(sb.toString());
      updateCountInBorder();
    }
  }
  
  /**
   * Drops lines that are empty after whitespace reduction and writes the reduced form of the lines
   * it keeps.
   */
  private final class RemoveBlankEntriesActionListener implements ActionListener {
    public final void actionPerformed(final ActionEvent actionEvent) {
      String[] linesArray = BossCatStrings.getAllFields(editExtractedDataFileTextArea.getText(), "\n\r");
      StringBuffer sb = new StringBuffer("");
      for (int i = 0; i < linesArray.length; i++) {
        // Reduction runs twice per kept line, once for this test and once for the append. For a
        // line of only spaces, reduction leaves "", so the line is dropped.
        if(!BossCatRemoveCharactersFromString.removeAdditionalWhiteSpace(linesArray[i]).equals("")) {
          sb.append(BossCatRemoveCharactersFromString.removeAdditionalWhiteSpace(linesArray[i]));
          if(i < linesArray.length - 1) sb.append("\n");
        }
      }
      while(sb.toString().endsWith("\n")) {
                  sb = new StringBuffer(sb.toString().substring(0, sb.toString().length() - 1));
                }
      editExtractedDataFileTextArea.setText(sb.toString());
      updateCountInBorder();
    }
  }
  
  /**
   * Keeps the counts current while the user types. keyReleased is used because the text area
   * already holds the new character when the key is released.
   */
  private final class EditExtractedDataFileTextAreaKeyListener implements KeyListener {
    public final void keyPressed(final KeyEvent keyEvent) {
    }
    /**
     * Recounts the whole text on every key release, so the cost grows with the size of the file.
     */
    public final void keyReleased(final KeyEvent keyEvent) {
      updateCountInBorder();
    }
    public final void keyTyped(final KeyEvent keyEvent) {
    }
  }
  
  private final class EditExtractedDataFileTextAreaMouseListener implements MouseListener {
    public final void mouseClicked(final MouseEvent mouseEvent) {
    }
    public final void mouseEntered(final MouseEvent mouseEvent) {
    }
    public final void mouseExited(final MouseEvent mouseEvent) {
    }
    public final void mousePressed(final MouseEvent mouseEvent) {
      // X11 reports the popup trigger on the press, Windows on the release.
      mouseReleased(mouseEvent);
    }
    /**
     * Builds a new popup menu on every trigger, each item with its own listener instance. Nothing
     * from an earlier popup is reused, so the menu holds no stale state.
     */
    public final void mouseReleased(final MouseEvent mouseEvent) {
      if(mouseEvent.isPopupTrigger()) {
        // Item order is: the four case changes, the three line clean-ups, Sort, Save, Save As and
        // Close. A separator follows every item except Close.
        JPopupMenu editExtractedDataFileTextAreaPopupMenu = new JPopupMenu();
        
        FindDuplicatesJMenuItem allToCaseUpperMenuItem = new FindDuplicatesJMenuItem("Convert All To Upper Case");
        allToCaseUpperMenuItem.addActionListener(new ConvertAllToUpperCaseActionListener());
        editExtractedDataFileTextAreaPopupMenu.add(allToCaseUpperMenuItem);
        editExtractedDataFileTextAreaPopupMenu.addSeparator();
        
        FindDuplicatesJMenuItem allToCaseLowerMenuItem = new FindDuplicatesJMenuItem("Convert All To Lower Case");
        allToCaseLowerMenuItem.addActionListener(new ConvertAllToLowerCaseActionListener());
        editExtractedDataFileTextAreaPopupMenu.add(allToCaseLowerMenuItem);
        editExtractedDataFileTextAreaPopupMenu.addSeparator();
        
        FindDuplicatesJMenuItem allToCaseTitleMenuItem = new FindDuplicatesJMenuItem("Convert All To Title Case");
        allToCaseTitleMenuItem.addActionListener(new ConvertAllToTitleCaseActionListener());
        editExtractedDataFileTextAreaPopupMenu.add(allToCaseTitleMenuItem);
        editExtractedDataFileTextAreaPopupMenu.addSeparator();
        
        FindDuplicatesJMenuItem allToCaseSentenceMenuItem = new FindDuplicatesJMenuItem("Convert All To Sentence Case");
        allToCaseSentenceMenuItem.addActionListener(new ConvertAllToSentenceCaseActionListener());
        editExtractedDataFileTextAreaPopupMenu.add(allToCaseSentenceMenuItem);
        editExtractedDataFileTextAreaPopupMenu.addSeparator();
        
        FindDuplicatesJMenuItem allRemoveAdditionalSpaceMenuItem = new FindDuplicatesJMenuItem("Remove All Additional White Space");
        allRemoveAdditionalSpaceMenuItem.addActionListener(new RemoveAllAdditionalWhiteSpaceActionListener());
        editExtractedDataFileTextAreaPopupMenu.add(allRemoveAdditionalSpaceMenuItem);
        editExtractedDataFileTextAreaPopupMenu.addSeparator();
        
        FindDuplicatesJMenuItem allRemoveDuplicatedEntriesMenuItem = new FindDuplicatesJMenuItem("Remove Duplicated Entries");
        allRemoveDuplicatedEntriesMenuItem.addActionListener(new RemoveDuplicatedEntriesActionListener());
        editExtractedDataFileTextAreaPopupMenu.add(allRemoveDuplicatedEntriesMenuItem);
        editExtractedDataFileTextAreaPopupMenu.addSeparator();
        
        FindDuplicatesJMenuItem allRemoveBlankEntriesMenuItem = new FindDuplicatesJMenuItem("Remove Blank Entries");
        allRemoveBlankEntriesMenuItem.addActionListener(new RemoveBlankEntriesActionListener());
        editExtractedDataFileTextAreaPopupMenu.add(allRemoveBlankEntriesMenuItem);
        editExtractedDataFileTextAreaPopupMenu.addSeparator();
        
        FindDuplicatesJMenuItem sortEntriesMenuItem = new FindDuplicatesJMenuItem("Sort Entries");
        sortEntriesMenuItem.addActionListener(new SortActionListener());
        editExtractedDataFileTextAreaPopupMenu.add(sortEntriesMenuItem);
        editExtractedDataFileTextAreaPopupMenu.addSeparator();
        
        FindDuplicatesJMenuItem saveMenuItem = new FindDuplicatesJMenuItem("Save");
        saveMenuItem.addActionListener(new SaveActionListener());
        editExtractedDataFileTextAreaPopupMenu.add(saveMenuItem);
        editExtractedDataFileTextAreaPopupMenu.addSeparator();
        
        FindDuplicatesJMenuItem saveAsMenuItem = new FindDuplicatesJMenuItem("Save As ...");
        saveAsMenuItem.addActionListener(new SaveAsActionListener());
        editExtractedDataFileTextAreaPopupMenu.add(saveAsMenuItem);
        editExtractedDataFileTextAreaPopupMenu.addSeparator();
        
        FindDuplicatesJMenuItem closeMenuItem = new FindDuplicatesJMenuItem("Close");
        closeMenuItem.addActionListener(new CloseActionListener());
        editExtractedDataFileTextAreaPopupMenu.add(closeMenuItem);
        
        if(editExtractedDataFileTextAreaPopupMenu.getComponentCount() < 1) return;
        // The cast holds because this listener is registered only on the text area, which is a
        // JComponent. The menu is shown at the click point relative to it.
        JComponent component = (JComponent)mouseEvent.getSource();
        editExtractedDataFileTextAreaPopupMenu.show(component, mouseEvent.getX(), mouseEvent.getY());
      }
    }
  }
  
  /**
   * Close goes through disposeRoutine, not dispose, so unsaved edits are still confirmed.
   */
  private final class CloseActionListener implements ActionListener {
    public final void actionPerformed(final ActionEvent actionEvent) {
      disposeRoutine();
    }
  }
  
  /**
   * Shared by the Save button and the Save popup item.
   */
  private final class SaveActionListener implements ActionListener {
    public final void actionPerformed(final ActionEvent actionEvent) {
      saveAction();
    }
  }
  
  private final class SaveAsActionListener implements ActionListener {
    public final void actionPerformed(final ActionEvent actionEvent) {
      saveAsAction();
    }
  }
  
  private final class SortActionListener implements ActionListener {
    public final void actionPerformed(final ActionEvent actionEvent) {
      sortAction();
    }
  }
  
  /**
   * The editable text. Every action reads from and writes back to it as one string.
   */
  private FindDuplicatesTextArea editExtractedDataFileTextArea = null;
  /**
   * Target path for Save and the name shown in the border title. Save As never changes it, so
   * after Save As a later Save still writes to this file.
   */
  private final String extractedDataFileName;
  /**
   * Baseline text used to detect unsaved edits. It is set when the file is loaded and again after
   * each successful Save or Save As, and it stays unchanged when a write fails.
   */
  private String originalExtractedDataText;
  /**
   * Left and right count labels in the button row, both set to the same text by
   * updateCountInBorder.
   */
  private FindDuplicatesBlueJLabel countLeftLabel;
  private FindDuplicatesBlueJLabel countRightLabel;
  /**
   * Never added to the layout. It only supplies the default label font and colour for the titled
   * border text.
   */
  private final FindDuplicatesJLabel labelForBorderTitleFont;
  private final FindDuplicatesJScrollPane extractedDataFileTextAreaScrollPane;
    

  //
  // Constructor
  //
public EditExtractedDataFileDialog(final FindDuplicatesUI extractDataUI, final String editExtractedDataFileName) {
  // Passing true makes the dialog modal, so the setVisible(true) call at the end blocks the caller
  // until the dialog is disposed.
  super(extractDataUI, "ExtractData - Edit Extracted Data File", true);
  extractedDataFileName = editExtractedDataFileName;
  setLayout(new BorderLayout());
  JPanel centerPanel = new JPanel(new GridLayout(1,1));
  //
  // We need a JLabel for the default border title font.
  //
  labelForBorderTitleFont = new FindDuplicatesJLabel("dummy");
  editExtractedDataFileTextArea = new FindDuplicatesTextArea("", 15, 15);
  editExtractedDataFileTextArea.setToolTipText("ExtractData Edit Extracted Data File");
  editExtractedDataFileTextArea.addMouseListener(new EditExtractedDataFileTextAreaMouseListener());
  editExtractedDataFileTextArea.addKeyListener(new EditExtractedDataFileTextAreaKeyListener());
  extractedDataFileTextAreaScrollPane = new FindDuplicatesJScrollPane(editExtractedDataFileTextArea);
  // Unless the black-and-white preference is on, the text is blue on a pale yellow background (RGB
  // 255, 255, 204).
  if(!FindDuplicatesUI.isDoNotUseColoursJustBlackAndWhite()) {
    editExtractedDataFileTextArea.setForeground(Color.BLUE);
    editExtractedDataFileTextArea.setBackground(new Color(255, 255, 204));
  }
  // The first border title has no count. updateCountInBorder replaces it with a titled border that
  // includes one, just before the dialog is shown.
  extractedDataFileTextAreaScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), new StringBuffer("Extract File ").append(editExtractedDataFileName).toString(), TitledBorder.LEFT, TitledBorder.TOP, labelForBorderTitleFont.getFont(), labelForBorderTitleFont.getForeground()));
  editExtractedDataFileTextArea.setEditable(true);

  JViewport viewport = extractedDataFileTextAreaScrollPane.getViewport();
  viewport.add(editExtractedDataFileTextArea);
  editExtractedDataFileTextArea.setCaretPosition(0);
  
  centerPanel.add(extractedDataFileTextAreaScrollPane);
  
  // Wait cursor while the file loads. It goes back to the default cursor only after a successful
  // load.
  this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
  // If the file is missing or unreadable, the constructor returns here, before the button row is
  // built or setVisible is called. The dialog is then never shown.
  if(!openFindDuplicatesExtractedDataFileAction(editExtractedDataFileName)) {
    return;
  }
  this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  
  JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
  southPanel.setBorder(BorderFactory.createTitledBorder(""));

  countLeftLabel = new FindDuplicatesBlueJLabel("Count : 0");
  southPanel.add(countLeftLabel);
  
  FindDuplicatesUISaveButton saveButton = new FindDuplicatesUISaveButton();
  saveButton.setMnemonic('S');
  saveButton.addActionListener(new SaveActionListener());
  southPanel.add(saveButton);
  
  FindDuplicatesUISaveAsButton saveAsButton = new FindDuplicatesUISaveAsButton();
  saveAsButton.setMnemonic('A');
  saveAsButton.addActionListener(new SaveAsActionListener());
  southPanel.add(saveAsButton);
  
  FindDuplicatesUISortButton sortButton = new FindDuplicatesUISortButton();
  sortButton.setMnemonic('O');
  sortButton.addActionListener(new SortActionListener());
  southPanel.add(sortButton);
  
  FindDuplicatesUICloseButton closeButton = new FindDuplicatesUICloseButton();
  closeButton.setMnemonic('C');
  closeButton.addActionListener(new CloseActionListener());
  southPanel.add(closeButton);

  countRightLabel = new FindDuplicatesBlueJLabel("Count : 0");
  southPanel.add(countRightLabel);
  
  add("Center", centerPanel);
  add("South", southPanel);
  
  // Frame closes are handled by WindowClosingWindowAdapter instead, so they can be cancelled when
  // there are unsaved edits.
  setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
  addWindowListener(new WindowClosingWindowAdapter(this));
  
  // Size is the screen minus 40 pixels, then minus a further 20, so 60 in total on each axis. For
  // example, a 1920x1080 screen gives a 1860x1020 dialog.
  int frameWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth() - 40;
  int frameHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 40;
  setSize(frameWidth - 20, frameHeight - 20);
  setLocationRelativeTo(extractDataUI);
  // Must come after both count labels exist, because updateCountInBorder writes to them.
  updateCountInBorder();
  setVisible(true);
  }
  
  //
  // Updates the count of non-blank entries in the border title and count labels.
  //
  private void updateCountInBorder() {
  
    // Counts lines that are not blank after trim. For "a\n  \nb" the count is 2, so
    // whitespace-only lines are not counted.
    String[] s = BossCatStrings.getAllFields(editExtractedDataFileTextArea.getText(), "\n\r");
    int count = 0;
  
    for(int i = 0; i < s.length; i++) {
      if(!s[i].trim().equals(""))
      count++;
    }
    // A new titled border is built on every call, because the title text includes the live count.
    // Font and colour come from the hidden label.
    extractedDataFileTextAreaScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), new StringBuffer("Extract File ").append(extractedDataFileName).append(" Count : ").append(count).toString(), TitledBorder.LEFT, TitledBorder.TOP, labelForBorderTitleFont.getFont(), labelForBorderTitleFont.getForeground()));
    countLeftLabel.setText(new StringBuffer("Count : ").append(count).toString());
    countRightLabel.setText(new StringBuffer("Count : ").append(count).toString());
  return;
  }
  
  /**
   * Writes the text back to the file it was opened from. The order is: check the file can be
   * written, check it can be read, delete it, then write. Each failure shows an error and returns
   * before the next step, and the baseline is updated only after a successful write.
   */
  private void saveAction() {
    
       
   // All existence checks are skipped when the file is absent, for example if it was removed after
   // loading. The write then goes ahead against a new file.
   if(new File(extractedDataFileName).exists()) {
     if(!new File(extractedDataFileName).canWrite()) {
       ExtractDataLogger.showMessage(this, new StringBuffer(THERE_WAS_A_PROBLEM_WRITING_TO_FILE).append("\n\n'").append(extractedDataFileName).append("'").append(".").append("\n\n").append("The file is not writable.").toString(), ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
       return;
        }
    }
    
    if(new File(extractedDataFileName).exists()) {
      if(!new File(extractedDataFileName).canRead()) {
        ExtractDataLogger.showMessage(this, new StringBuffer(THERE_WAS_A_PROBLEM_WRITING_TO_FILE).append("\n\n'").append(extractedDataFileName).append("'").append(".").append("\n\n").append("The file is not readable.").toString(), ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
        return;
      }
    }
    
    // Removing the old file before the write means a failed delete stops the save before any write
    // is tried.
    if(new File(extractedDataFileName).exists()) {
      if(!new File(extractedDataFileName).delete()) {
        ExtractDataLogger.showMessage(this, new StringBuffer(THERE_WAS_A_PROBLEM_WRITING_TO_FILE).append("\n\n'").append(extractedDataFileName).append("'").append(".").append("\n\n").append("The existing file cannot be overwritten.").toString(), ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
        return;
  } 
  }
    
    // On failure the baseline is left as it was, so Close still asks about discarding changes.
    if(!BossCatWriteFile.appendTextToFile(extractedDataFileName, editExtractedDataFileTextArea.getText())) {
      ExtractDataLogger.showMessage(this, new StringBuffer("There was a problem writing to file\n\n'").append(extractedDataFileName).append("'").append(".").toString(), "Error Writing To File", JOptionPane.ERROR_MESSAGE);
      return;
    }
    ExtractDataLogger.showMessage(this, "Extract file saved OK.", "File Saved Ok", JOptionPane.INFORMATION_MESSAGE);
    // Marks the current text as saved, so a later Close with no further edits does not prompt.
    originalExtractedDataText = editExtractedDataFileTextArea.getText();
   return;
  }

  /**
   * Disposes straight away when the text matches the baseline. Otherwise it asks first.
   */
  private void disposeRoutine() {

    // The comparison is exact. An edit that is undone by hand, or a transform that changes
    // nothing, counts as no change.
    if(!editExtractedDataFileTextArea.getText().equals(originalExtractedDataText)) {
   int optionChosen = ExtractDataLogger.logAndShowJOptionPaneConfirmDialog(this, "Discard changes ?",
   "Discard Changes ?", JOptionPane.YES_NO_OPTION);
   // Only an explicit NO keeps the dialog open. Any other value returned by the confirm call goes
   // on to dispose.
   if(optionChosen == JOptionPane.NO_OPTION) { return; }
    }
    
    dispose();
  return;
  }
  
  /**
   * Loads the file into the text area and sets the baseline. It returns false only when the file
   * is missing or unreadable. For a large file it warns and then loads anyway.
   */
  private boolean openFindDuplicatesExtractedDataFileAction(final String extractedDataFileName) {
    
    File extractedDataFile = new File(extractedDataFileName);
    
    // Each failure shows a message and returns false, which makes the constructor return without
    // showing the dialog.
    if(!extractedDataFile.exists()) {
      ExtractDataLogger.showMessage(this, new StringBuffer("File :-\n\n").append(extractedDataFileName).append("\n\n").append(" does not exist.").toString(), BossCatStrings.toTitleCase("File Does Not Exist", SystemPreferences.getDefinedWordBoundaryCharacters()), JOptionPane.INFORMATION_MESSAGE);
      return false;
    }
    
    if(!extractedDataFile.canRead()) {
      ExtractDataLogger.showMessage(this, new StringBuffer("File :-\n\n").append(extractedDataFileName).append("\n\n").append("exists but cannot be read.").toString(), "File Cannot Be Read", JOptionPane.INFORMATION_MESSAGE);
      return false;
    }
    
    // Warns when the file is over 128,000,000 bytes but does not stop the load. Size is tested in
    // bytes here and in characters after reading.
    if(extractedDataFile.length() > 128000000L) {
      ExtractDataLogger.showMessage(this, new StringBuffer("File :-\n\n").append(extractedDataFileName).append("\n\n").append(" might be too big to load.\n\nYou might wish to view / edit the file with another program, such as a file viewer,\neditor or word processor.\n\nHowever, ").append("ExtractData").append(" will try to load the file.\n\n").toString(), "Large Extract File", JOptionPane.INFORMATION_MESSAGE);
    }
    
      // The whole file is read into one string before any truncation happens.
      originalExtractedDataText = BossCatReadFile.readWholeFileIntoString(extractedDataFileName);
      
      // Text longer than 128,000,000 characters is cut to that length, and a notice is appended.
      // The notice becomes part of the baseline, so it is not seen as an edit.
      if(originalExtractedDataText.length() > 128000000) {
        originalExtractedDataText = new StringBuffer(originalExtractedDataText.substring(0, 128000000)).append("\n\n").append("Further extracted entries exist, but cannot be loaded.\n").toString();
      }
      
      editExtractedDataFileTextArea.setText(originalExtractedDataText);
      editExtractedDataFileTextArea.setCaretPosition(0);
      editExtractedDataFileTextArea.requestFocus();
      return(true);
  }
  
  /**
   * Asks for a target file and writes the text there, using the same checks, delete and write
   * sequence as saveAction. Cancelling the chooser does nothing.
   */
  private void saveAsAction() {
   // The chooser opens in the extracted-data results directory.
   JFileChooser chooser = new JFileChooser(FileDirectoriesConstants.EXTRACT_DATA_RESULTS_FILES_DIRECTORY);
   int returnVal = chooser.showSaveDialog(this);
   if (returnVal == JFileChooser.APPROVE_OPTION) {
    // Overwriting an existing file needs a YES answer. Any other answer returns without writing.
    if(new File(chooser.getSelectedFile().getAbsolutePath()).exists()) {
   int optionChosen = ExtractDataLogger.logAndShowJOptionPaneConfirmDialog(this, ARE_YOU_SURE_YOU_WISH_TO_OVERWRITE_AN_EXISTING_FILE,
   OVERWRITE_EXISTING_FILE, JOptionPane.YES_NO_OPTION);
  if(optionChosen != JOptionPane.YES_OPTION) {
    return;
  }
    }
    
    // The chosen path is rebuilt through getAbsolutePath at each step. Every check therefore sees
    // the same selected file.
    if(new File(chooser.getSelectedFile().getAbsolutePath()).exists()) {
      if(!new File(chooser.getSelectedFile().getAbsolutePath()).canWrite()) {
        ExtractDataLogger.showMessage(this, new StringBuffer(THERE_WAS_A_PROBLEM_WRITING_TO_FILE).append("\n\n'").append(chooser.getSelectedFile().getAbsolutePath()).append("'").append(".").append("\n\n").append("The file is not writable.").toString(), ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
        return;
      }
    }
    
    if(new File(chooser.getSelectedFile().getAbsolutePath()).exists()) {
      if(!new File(chooser.getSelectedFile().getAbsolutePath()).canRead()) {
        ExtractDataLogger.showMessage(this, new StringBuffer(THERE_WAS_A_PROBLEM_WRITING_TO_FILE).append("\n\n'").append(chooser.getSelectedFile().getAbsolutePath()).append("'").append(".").append("\n\n").append("The file is not readable.").toString(), ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
        return;
      }
    }
    
    if(new File(chooser.getSelectedFile().getAbsolutePath()).exists()) {
      if(!new File(chooser.getSelectedFile().getAbsolutePath()).delete()) {
        ExtractDataLogger.showMessage(this, new StringBuffer(THERE_WAS_A_PROBLEM_WRITING_TO_FILE).append("\n\n'").append(chooser.getSelectedFile().getAbsolutePath()).append("'").append(".").append("\n\n").append("The existing file cannot be overwritten.").toString(), ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
        return;
  } 
  }
    
    // On success the chosen file holds the text, but extractedDataFileName and the border title
    // still name the original file.
    if(!BossCatWriteFile.appendTextToFile(chooser.getSelectedFile().getAbsolutePath(), editExtractedDataFileTextArea.getText())) {
      ExtractDataLogger.showMessage(this, new StringBuffer("There was a problem writing to file\n\n'").append(chooser.getSelectedFile().getAbsolutePath()).append("'").append(".").toString(), "Error Writing To File", JOptionPane.ERROR_MESSAGE);
      return;
    }
    ExtractDataLogger.showMessage(this, "Extracted Data file saved OK.", "File Saved Ok", JOptionPane.INFORMATION_MESSAGE);
    // The baseline is updated even though the original file was not written. Closing afterwards
    // therefore does not prompt about its unsaved state.
    originalExtractedDataText = editExtractedDataFileTextArea.getText();
   }
   return;
  }
  
  /**
   * Replaces the text with its non-blank lines, each trimmed, sorted in String natural order. The
   * caret is kept where possible, and the counts are refreshed.
   */
  private void sortAction() {
    // Captured before setText resets the caret, so the caret can be put back afterwards.
    int caretPosition = editExtractedDataFileTextArea.getCaretPosition();
    // Splits on "\n" only, unlike the popup transforms. Any trailing carriage return is then
    // removed by trim.
    String[] s = BossCatStrings.getAllFields(editExtractedDataFileTextArea.getText(), "\n");
    ArrayList arrayList = new ArrayList();
    for(int i = 0; i < s.length; i++) {
      // Blank lines are dropped and kept lines are trimmed. Duplicates are kept.
      if(!s[i].trim().equals(""))
      arrayList.add(s[i].trim());
    }
    s = new String[arrayList.size()];
    for (int i = 0; i < arrayList.size(); i++) {
      s[i] = arrayList.get(i).toString();
    }
    // Natural String order compares UTF-16 code units, so it is case-sensitive. For "b", "a", "B"
    // the result is "B", "a", "b".
    Arrays.sort(s);
    StringBuffer sb = new StringBuffer("");
    for (int i = 0; i < s.length; i++) {
      // A newline follows every entry, including the last, so sorted text always ends in "\n",
      // unlike the popup transforms.
      sb.append(s[i]).append("\n");
    }
    editExtractedDataFileTextArea.setText(sb.toString());
    // The old caret offset is reused only if it still falls inside the new, possibly shorter,
    // text. Otherwise the caret stays where setText left it.
    if(caretPosition >= 0 && caretPosition <= editExtractedDataFileTextArea.getText().length())
    editExtractedDataFileTextArea.setCaretPosition(caretPosition);
    updateCountInBorder();
  }
}
