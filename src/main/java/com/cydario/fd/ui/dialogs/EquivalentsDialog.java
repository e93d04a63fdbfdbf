/*
 * Shows a modal editor for one equivalents text file: the constructor loads the file into a text
 * area, builds the Save, Save As, Sort and Close buttons and a right-click menu, and then blocks
 * in setVisible until the dialog is disposed. The field originalEquivalentsText holds the last
 * loaded or saved text, and disposeRoutine compares the editor against it to decide whether to ask
 * before closing. Each edit action rewrites the whole text area and then calls
 * updateCountInBorder, so the border title shows how many non-blank lines there are. Both save
 * paths move an existing target aside, append the text to a fresh file, and restore the old file
 * if the write fails.
 */
package com.cydario.fd.ui.dialogs;

import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatRemoveCharactersFromString;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.bosscat.BossCatWriteFile;
import com.cydario.fd.constants.filesanddirectories.FileDirectoriesConstants;
import com.cydario.fd.constants.system.SystemColours;
import com.cydario.fd.functions.FindDuplicatesLogger;
import com.cydario.fd.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.fd.ui.primitives.FindDuplicatesTextArea;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUICloseButton;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUISaveAsButton;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUISaveButton;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUISortButton;
import com.cydario.fd.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesJMenuItem;
import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.HashSet;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JViewport;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

/**
 * This dialog is used to edit the equivalents file. It is spawned by the
 * FindDuplicatesUI class.
 */
class EquivalentsDialog extends JDialog {

	/**
	 * Message texts shared by the error dialogs in saveAction and saveAsAction.
	 */
	private static final String ERROR_WRITING_TO_FILE = "Error Writing To File";
	private static final String THERE_WAS_A_PROBLEM_WRITING_TO_FILE = "There was a problem writing to file";
	private static final String ARE_YOU_SURE_YOU_WISH_TO_OVERWRITE_AN_EXISTING_FILE = "Are you sure you wish to overwrite an existing file?";
	private static final String OVERWRITE_EXISTING_FILE = "Overwrite Existing File?";

	/**
	 * Routes the window's close button through disposeRoutine; it takes effect because the
	 * constructor sets DO_NOTHING_ON_CLOSE, so Swing does not hide the dialog on its own.
	 */
	private static final class WindowClosingWindowAdapter extends WindowAdapter {
		final EquivalentsDialog equivalentsDialog;

		private WindowClosingWindowAdapter(final EquivalentsDialog dialog) {
			this.equivalentsDialog = dialog;
		}

		/**
		 * Runs the same unsaved-changes prompt that the Close button and the Close menu item use.
		 */
		public void windowClosing(final WindowEvent windowEvent) {
			this.equivalentsDialog.disposeRoutine();
		}
	}

	/**
	 * The only editing surface; every action reads its whole text and writes it back with setText.
	 */
	private FindDuplicatesTextArea editEquivalentsFileTextArea = null;
	/**
	 * The path given to the constructor; Save always writes here, while Save As writes to the
	 * chosen file without changing this path.
	 */
	private final String equivalentsFileName;
	/**
	 * Set when the file loads and again after each successful save; disposeRoutine compares it
	 * with the trimmed editor text.
	 */
	private String originalEquivalentsText; // Used to see if the equivs have
											// changed.
	private final FindDuplicatesJScrollPane editEquivalentsFileTextAreaScrollPane;
	/**
	 * This label is never added to the layout; its font and foreground only style the border
	 * titles.
	 */
	private final FindDuplicatesJLabel labelForBorderTitleFont;

	/**
	 * Modal dialog owned by the main window. If loading fails, this returns before the buttons are
	 * added and before setVisible, so the dialog is never shown. Otherwise setVisible(true) blocks
	 * here until the dialog is disposed.
	 */
	public EquivalentsDialog(final FindDuplicatesUI findDuplicateRecordsUI, final String fileName) {
		super(findDuplicateRecordsUI, new StringBuffer("FindDuplicateRecords").append(" - ").append("Edit Equivalents File").toString(), true);
		this.equivalentsFileName = fileName;
		this.setLayout(new BorderLayout());
		final JPanel centerPanel = new JPanel(new GridLayout(1, 1));

		// The label exists only so getFont and getForeground return the look-and-feel defaults for
		// a label.
		this.labelForBorderTitleFont = new FindDuplicatesJLabel("dummy");

		this.editEquivalentsFileTextArea = new FindDuplicatesTextArea("", 15, 15);
		this.editEquivalentsFileTextArea.setToolTipText("FindDuplicateRecords Edit Equivalents File");
		this.editEquivalentsFileTextAreaScrollPane = new FindDuplicatesJScrollPane(this.editEquivalentsFileTextArea);
		// In black-and-white mode the text area keeps its default colours.
		if (FindDuplicatesUI.isDoNotUseColoursJustBlackAndWhite() == false) {
			this.editEquivalentsFileTextArea.setForeground(java.awt.Color.BLUE);
			this.editEquivalentsFileTextArea.setBackground(SystemColours.NORMAL_PANEL_BACKGROUND_COLOUR);
		}

		// This first title has no count yet; updateCountInBorder replaces the whole border once
		// the file is loaded.
		this.editEquivalentsFileTextAreaScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), new StringBuffer("Equivalents File ").append(fileName).toString(), TitledBorder.LEFT, TitledBorder.CENTER, this.labelForBorderTitleFont.getFont(),
																																																					   this.labelForBorderTitleFont.getForeground()));
		this.editEquivalentsFileTextArea.setEditable(true);
		this.editEquivalentsFileTextArea.addMouseListener(new EditEquivalentsFileTextAreaMouseListener());
		this.editEquivalentsFileTextArea.addKeyListener(new EditEquivalentsFileTextAreaKeyListener());
		final JViewport viewport = this.editEquivalentsFileTextAreaScrollPane.getViewport();
		viewport.add(this.editEquivalentsFileTextArea);
		this.editEquivalentsFileTextArea.setCaretPosition(0);
		centerPanel.add(this.editEquivalentsFileTextAreaScrollPane);

		// The wait cursor covers the file read. When the read fails, the early return leaves the
		// cursor unchanged.
		this.setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
		// Loading happens before the buttons are built, so a missing, unreadable or directory path
		// ends construction here.
		if (this.openFindDuplicatesEquivalentsFileAction(fileName) == false) {
			return;
		}
		this.setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));

		// Create the buttons.
		final JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		southPanel.setBorder(BorderFactory.createTitledBorder(""));

		final FindDuplicatesUISaveButton saveButton = new FindDuplicatesUISaveButton();
		saveButton.setMnemonic('S');
		saveButton.addActionListener(new SaveActionListener());
		southPanel.add(saveButton);

		final FindDuplicatesUISaveAsButton saveAsButton = new FindDuplicatesUISaveAsButton();
		saveAsButton.setMnemonic('A');
		saveAsButton.addActionListener(new SaveAsActionListener());
		southPanel.add(saveAsButton);

		final FindDuplicatesUISortButton sortButton = new FindDuplicatesUISortButton();
		sortButton.setMnemonic('O');
		sortButton.addActionListener(new SortActionListener());
		southPanel.add(sortButton);

		final FindDuplicatesUICloseButton closeButton = new FindDuplicatesUICloseButton();
		closeButton.setMnemonic('C');
		closeButton.addActionListener(new CloseActionListener());
		southPanel.add(closeButton);

		this.add(BorderLayout.CENTER, centerPanel);
		this.add(BorderLayout.SOUTH, southPanel);

		// Paired with the WindowClosingWindowAdapter below, so closing the window can be
		// cancelled.
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		this.addWindowListener(new EquivalentsDialog.WindowClosingWindowAdapter(this));
		// Width and height each end up 60 pixels below the screen size. For a 1920x1080 screen
		// this gives 1860 wide by 1020 high.
		final int frameWidth = (int) java.awt.Toolkit.getDefaultToolkit().getScreenSize().getWidth() - 40;
		final int frameHeight = (int) java.awt.Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 40;
		this.setSize(frameWidth - 20, frameHeight - 20);
		this.setLocationRelativeTo(findDuplicateRecordsUI);

		// Replaces the count-less border set above, now that the loaded text is in the area.
		this.updateCountInBorder();
		// The dialog is modal, so the constructor does not return until dispose is called.
		this.setVisible(true);
	}

	/**
	 * Rebuilds the scroll pane's titled border with the file name and the number of non-blank
	 * lines. For example, the text "a\n\n  \nb" counts 2.
	 */
	private void updateCountInBorder() {
		// Both carriage return and newline are passed as delimiters, so Windows and Unix line
		// endings split alike.
		final String[] lines = BossCatStrings.getAllFields(this.editEquivalentsFileTextArea.getText(), "\n\r");
		int count = 0;
		for (int i = 0; i < lines.length; i++) {
			// Lines holding only spaces or tabs count as blank and are not counted.
			if (lines[i].trim().equals("")) {
				continue;
			}
			count++;
		}
		// A new border object is built on every call instead of changing the title of the existing
		// one.
		this.editEquivalentsFileTextAreaScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), new StringBuffer("Equivalents File ").append(this.equivalentsFileName).append(" Count : ").append(count).toString(),
																																																					   TitledBorder.LEFT, TitledBorder.CENTER, this.labelForBorderTitleFont.getFont(), this.labelForBorderTitleFont.getForeground()));
	}

// ----------------------
	/**
	 * The user want to save the file.
	 */
	private void saveAction() {
		// Both permission checks run only when the file exists; a missing file skips them and is
		// created by the append below.
		if (new File(this.equivalentsFileName).exists() == true && new File(this.equivalentsFileName).canWrite() == false) {
			FindDuplicatesLogger.showMessage(this, new StringBuffer(EquivalentsDialog.THERE_WAS_A_PROBLEM_WRITING_TO_FILE).append("\n\n").append("'").append(this.equivalentsFileName).append("'").append(".").append("\n\n").append("The file is not writable.").toString(),
											 ERROR_WRITING_TO_FILE,
											 JOptionPane.ERROR_MESSAGE);
			return;
		}

		// The readable check runs only after the writable check has passed; either failure stops
		// the save before anything on disk changes.
		if (new File(this.equivalentsFileName).exists() == true && new File(this.equivalentsFileName).canRead() == false) {
			FindDuplicatesLogger.showMessage(this, new StringBuffer(EquivalentsDialog.THERE_WAS_A_PROBLEM_WRITING_TO_FILE).append("\n\n").append("'").append(this.equivalentsFileName).append("'").append(".").append("\n\n").append("The file is not readable.").toString(),
											 ERROR_WRITING_TO_FILE,
											 JOptionPane.ERROR_MESSAGE);
			return;
		}

		// Moving the existing file aside is the last check; it runs only after the file has
		// been found writable and readable.
		final boolean fileExists = new File(this.equivalentsFileName).exists();
		// backupFile is null either when there was nothing to move or when the move failed;
		// fileExists tells these two cases apart on the next line.
		final File backupFile = fileExists == true ? EquivalentsDialog.moveAside(new File(this.equivalentsFileName)) : null;
		if (fileExists == true && backupFile == null) {
			FindDuplicatesLogger.showMessage(this, new StringBuffer(EquivalentsDialog.THERE_WAS_A_PROBLEM_WRITING_TO_FILE).append("\n\n").append("'").append(this.equivalentsFileName).append("'").append(".").append("\n\n").append("The existing file cannot be overwritten.").toString(),
											 ERROR_WRITING_TO_FILE,
											 JOptionPane.ERROR_MESSAGE);
			return;
		}

		// The existing file was moved aside just above because this call appends; without that,
		// the edited text would be added after the old contents instead of replacing them.
		if (BossCatWriteFile.appendTextToFile(this.equivalentsFileName, this.editEquivalentsFileTextArea.getText()) == false) {
			// After a failed append, the partly written file is deleted and the moved-aside
			// original is renamed back. If no file existed before, whatever the append left behind
			// is not removed.
			if (backupFile != null) {
				new File(this.equivalentsFileName).delete();
				backupFile.renameTo(new File(this.equivalentsFileName));
			}
			FindDuplicatesLogger.showMessage(this, new StringBuffer(EquivalentsDialog.THERE_WAS_A_PROBLEM_WRITING_TO_FILE).append("\n\n").append("'").append(this.equivalentsFileName).append("'").append(".").toString(),
											 ERROR_WRITING_TO_FILE,
											 JOptionPane.ERROR_MESSAGE);
			return;
		}

		// Reached only after a successful write, so the moved-aside copy is no longer needed.
		if (backupFile != null) {
			backupFile.delete();
		}

		// After this message, originalEquivalentsText is reset to the saved text, so closing
		// without further edits does not prompt.
		FindDuplicatesLogger.showMessage(this, "Equivalents file saved OK.", "File Saved Ok",
										 JOptionPane.INFORMATION_MESSAGE);
		// Set the new equivalents text.
		this.originalEquivalentsText = this.editEquivalentsFileTextArea.getText();
	}

	/**
	 * Renames the given file to a new unique name in the same directory. Returns the renamed
	 * file, or null if it could not be moved.
	 */
	private static File moveAside(final File file) {
		try {
			// createTempFile picks a unique name such as equivs, then some digits, then .bak, in
			// the file's own directory, so the rename below stays within one directory. It also
			// creates an empty file with that name.
			final File backup = File.createTempFile("equivs", ".bak", file.getAbsoluteFile().getParentFile());
			// The empty placeholder is deleted first so that renameTo has a free target name. If
			// either step fails, null is returned, and a placeholder that was deleted is not
			// recreated.
			if (backup.delete() == true && file.renameTo(backup) == true) {
				return backup;
			}
		} catch (final java.io.IOException ioException) {
			// Treated as not moved.
		}
		// Callers read null as the existing file could not be moved out of the way.
		return null;
	}

	/**
	 * The user wishes to dispose this dialog.
	 */
	private void disposeRoutine() {
		// Ask before discarding unsaved changes.
		if (this.editEquivalentsFileTextArea.getText().trim().equals(this.originalEquivalentsText.trim()) == false) {
			// Both sides are trimmed, so edits that only add or remove leading or trailing
			// whitespace count as no change and close without asking.
			final int optionChosen = FindDuplicatesLogger.logAndShowJOptionPaneConfirmDialog(this, "Discard settings ?", "Discard Settings ?", javax.swing.JOptionPane.YES_NO_OPTION);
			// Only an explicit No keeps the dialog open; any other result from the confirm call
			// goes on to dispose.
			if (optionChosen == javax.swing.JOptionPane.NO_OPTION) {
				// Don't exit until yes is chosen.
				return;
			}
		}

		// Disposing ends the modal loop, so the constructor's setVisible call returns.
		this.dispose();
	}

	/**
	 * Open a file.
	 *
	 * @param equivsFileName
	 *            The file to open. Returns true if the file is opened OK.
	 */
	private boolean openFindDuplicatesEquivalentsFileAction(final String equivsFileName) {
		// Determine whether the file exists.
		final File equivsFile = new File(equivsFileName);
		// The checks run in a fixed order (exists, readable, not a directory), and each shows its
		// own message and returns false so the constructor stops.
		if (equivsFile.exists() == false) {
			FindDuplicatesLogger.showMessage(this,
											 new StringBuffer("File :-").append("\n\n").append(equivsFileName).append("\n\n").append(" does not exist.").toString(),
											 BossCatStrings.toTitleCase("File Does Not Exist", SystemPreferences.getDefinedWordBoundaryCharacters()),
											 JOptionPane.INFORMATION_MESSAGE);
			return (false);
		}

		// Determine whether we can read the file.
		if (equivsFile.canRead() == false) {
			// Reached only for an existing path.
			FindDuplicatesLogger.showMessage(this,
											 "File :-" + "\n\n" + equivsFileName + "\n\n" + "exists but cannot be read.",
											 "File Cannot Be Read", JOptionPane.INFORMATION_MESSAGE);
			return (false);
		}

		// Determine whether it's a dir ...
		if (equivsFile.isDirectory() == true) {
			// A directory can pass the exists and readable checks, so it is caught here
			// separately.
			FindDuplicatesLogger.showMessage(this, "File :-" + "\n\n" + equivsFileName + "\n\n" + "Is a directory, not a file.", "Directory Not File",
											 JOptionPane.INFORMATION_MESSAGE);
			return (false);
		}

		// Over 128,000,000 bytes the user is warned, but loading still goes ahead.
		if (equivsFile.length() > 128000000) {
			FindDuplicatesLogger.showMessage(this, "File :-" + "\n\n" + equivsFileName + "\n\n" + " might be too big to load." + "\n\n" + "You might wish to view / edit the file with another program, such as a file viewer," + "\n" + "editor or word processor." + "\n\n" + "However, " + "FindDuplicateRecords" + " will try to load the file." + "\n\n", "Large Equivalents File",
											 JOptionPane.INFORMATION_MESSAGE);
		}

		// Read the whole file, truncating it if it is too large.
		this.originalEquivalentsText = BossCatReadFile.readWholeFileIntoString(equivsFileName);
		// The limit here counts characters of the decoded string, not bytes. Text past 128,000,000
		// characters is cut off, and a notice line is appended.
		if (this.originalEquivalentsText.length() > 128000000) {
			// The notice becomes part of originalEquivalentsText and of the editor text, so a
			// later Save writes it into the file.
			this.originalEquivalentsText = new StringBuffer(this.originalEquivalentsText.substring(0, 128000000)).append("\n\n").append("Further equivalents exist, but cannot be loaded.").append("\n").toString();
		}
		// Editor and baseline start out identical, so closing straight away does not prompt.
		this.editEquivalentsFileTextArea.setText(this.originalEquivalentsText);

		this.editEquivalentsFileTextArea.setCaretPosition(0);
		this.editEquivalentsFileTextArea.requestFocus();
		return true;
	}

	/**
	 * You can set up a file to save using the flexible JFileChooser mechanisms.
	 */
	private void saveAsAction() {
		// The chooser opens in the equivalents files directory. Cancelling the chooser does
		// nothing.
		final javax.swing.JFileChooser chooser = new javax.swing.JFileChooser(FileDirectoriesConstants.FIND_DUPLICATES_EQUIVALENTS_FILES_DIRECTORY);
		final int returnVal = chooser.showSaveDialog(this);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			// An existing target needs a Yes before anything else happens; a No or any other
			// answer returns.
			if (new File(chooser.getSelectedFile().getAbsolutePath()).exists() == true) {
				// Overwrite existing file?
				final int optionChosen = FindDuplicatesLogger.logAndShowJOptionPaneConfirmDialog(this, ARE_YOU_SURE_YOU_WISH_TO_OVERWRITE_AN_EXISTING_FILE, OVERWRITE_EXISTING_FILE, JOptionPane.YES_NO_OPTION);
				if (optionChosen != javax.swing.JOptionPane.YES_OPTION) {
					return;
				}
			}

			// From here the steps are the same as saveAction, applied to the chosen path: the
			// permission checks, moving the old file aside, appending, restoring on failure, and
			// deleting the backup on success.
			if (new File(chooser.getSelectedFile().getAbsolutePath()).exists() == true && new File(chooser.getSelectedFile().getAbsolutePath()).canWrite() == false) {
				FindDuplicatesLogger.showMessage(this, new StringBuffer(EquivalentsDialog.THERE_WAS_A_PROBLEM_WRITING_TO_FILE).append("\n\n").append("'").append(chooser.getSelectedFile().getAbsolutePath()).append("'").append(".").append("\n\n").append("The file is not writable.").toString(),
												 ERROR_WRITING_TO_FILE,
												 JOptionPane.ERROR_MESSAGE);
				return;
			}

			if (new File(chooser.getSelectedFile().getAbsolutePath()).exists() == true && new File(chooser.getSelectedFile().getAbsolutePath()).canRead() == false) {
				FindDuplicatesLogger.showMessage(this, new StringBuffer(EquivalentsDialog.THERE_WAS_A_PROBLEM_WRITING_TO_FILE).append("\n\n").append("'").append(chooser.getSelectedFile().getAbsolutePath()).append("'").append(".").append("\n\n").append("The file is not readable.").toString(),
												 ERROR_WRITING_TO_FILE,
												 JOptionPane.ERROR_MESSAGE);
				return;
			}

			// As in saveAction, fileExists tells whether a null backup means there was nothing to
			// move or that the move failed.
			final boolean fileExists = new File(chooser.getSelectedFile().getAbsolutePath()).exists();
			final File backupFile = fileExists == true ? EquivalentsDialog.moveAside(new File(chooser.getSelectedFile().getAbsolutePath())) : null;
			if (fileExists == true && backupFile == null) {
				FindDuplicatesLogger.showMessage(this, new StringBuffer(EquivalentsDialog.THERE_WAS_A_PROBLEM_WRITING_TO_FILE).append("\n\n").append("'").append(chooser.getSelectedFile().getAbsolutePath()).append("'").append(".").append("\n\n").append("The existing file cannot be overwritten.").toString(),
												 ERROR_WRITING_TO_FILE,
												 JOptionPane.ERROR_MESSAGE);
				return;
			}

			// The chosen file was moved aside just above because this call appends; without
			// that, the text would be added after the old contents.
			if (BossCatWriteFile.appendTextToFile(chooser.getSelectedFile().getAbsolutePath(), this.editEquivalentsFileTextArea.getText()) == false) {
				// Restores the chosen file's previous contents when the append fails.
				if (backupFile != null) {
					new File(chooser.getSelectedFile().getAbsolutePath()).delete();
					backupFile.renameTo(new File(chooser.getSelectedFile().getAbsolutePath()));
				}
				FindDuplicatesLogger.showMessage(this, new StringBuffer(EquivalentsDialog.THERE_WAS_A_PROBLEM_WRITING_TO_FILE).append("\n\n").append("'").append(chooser.getSelectedFile().getAbsolutePath()).append("'").append(".").toString(),
												 ERROR_WRITING_TO_FILE,
												 JOptionPane.ERROR_MESSAGE);
				return;
			}

			// The chosen file now holds the editor text, so the moved-aside copy is deleted.
			if (backupFile != null) {
				backupFile.delete();
			}

			// The baseline is reset even though equivalentsFileName still names the original file,
			// so a later close does not prompt about text that was only saved elsewhere.
			FindDuplicatesLogger.showMessage(this, "Equivalents file saved OK.", "File Saved Ok",
											 JOptionPane.INFORMATION_MESSAGE);
			// Set the new equivalents text.
			this.originalEquivalentsText = this.editEquivalentsFileTextArea.getText();
		}
	}

	/**
	 * Sort all the lines.
	 */
	@SuppressWarnings("unchecked")
	private void sortAction() {
		// The caret's character offset is kept so it can be restored after the text is rebuilt, if
		// it still fits.
		final int caretPosition = this.editEquivalentsFileTextArea.getCaretPosition(); // Save and then reset position if possible.
		// Only newline is a delimiter here. Any carriage return is removed by trim below, unlike
		// the other actions, which split on both characters.
		String[] lines = BossCatStrings.getAllFields(this.editEquivalentsFileTextArea.getText(), "\n");
		final java.util.ArrayList arrayList = new java.util.ArrayList();
		for (int i = 0; i < lines.length; i++) {
			// Blank lines are dropped, and the kept lines are trimmed, so sorting also removes
			// empty entries and outer spaces.
			if (lines[i].trim().equals("")) {
				continue;
			}
			arrayList.add(lines[i].trim());
		}
		lines = new String[arrayList.size()];
		for (int i = 0; i < arrayList.size(); i++) {
			lines[i] = arrayList.get(i).toString();
		}

		// Natural String order is case-sensitive, with capitals before lower case. For example, b,
		// A, a sorts to A, a, b.
		java.util.Arrays.sort(lines);
		final StringBuffer sb = new StringBuffer("");
		// Every line, including the last, ends with a newline, so the text ends with one trailing
		// newline.
		for (int i = 0; i < lines.length; i++) {
			sb.append(lines[i]).append("\n");
		}
		this.editEquivalentsFileTextArea.setText(sb.toString());

		// When the old offset is beyond the new, shorter text, the caret stays where setText left
		// it.
		if (caretPosition >= 0 && caretPosition <= this.editEquivalentsFileTextArea.getText().length()) {
			this.editEquivalentsFileTextArea.setCaretPosition(caretPosition);
		}

		// Blank lines were removed, so the count now equals the number of lines.
		this.updateCountInBorder();
	}

// ----------------------
	private final class SaveActionListener implements ActionListener {
		public void actionPerformed(final ActionEvent actionEvent) {
			EquivalentsDialog.this.saveAction();
		}
	}

	private final class EditEquivalentsFileTextAreaMouseListener implements MouseListener {
		public void mouseClicked(final MouseEvent mouseEvent) {
		}

		public void mouseEntered(final MouseEvent mouseEvent) {
		}

		public void mouseExited(final MouseEvent mouseEvent) {
		}

		/**
		 * Forwarding the press lets one check in mouseReleased serve both the press and the
		 * release.
		 */
		public void mousePressed(final MouseEvent mouseEvent) {
			// X11 reports the popup trigger on the press, Windows on the release.
			mouseReleased(mouseEvent);
		}

		/**
		 * A new menu is built on each popup trigger, and each item gets a new listener that runs
		 * the same action as the matching button.
		 */
		public void mouseReleased(final MouseEvent mouseEvent) {
			// Show a popup menu.
			if (mouseEvent.isPopupTrigger() == false) {
				return;
			}
			// Menu order: the four case conversions, the two whitespace and duplicate cleanups,
			// blank removal, sort, save, save as, close, with a separator after each item but the
			// last.
			final JPopupMenu popupMenu = new JPopupMenu();

			final FindDuplicatesJMenuItem allToCaseUpperMenuItem = new FindDuplicatesJMenuItem("Convert All To Upper Case");
			allToCaseUpperMenuItem.addActionListener(new ConvertAllToUpperCaseActionListener());
			popupMenu.add(allToCaseUpperMenuItem);
			popupMenu.addSeparator();

			final FindDuplicatesJMenuItem allToCaseLowerMenuItem = new FindDuplicatesJMenuItem("Convert All To Lower Case");
			allToCaseLowerMenuItem.addActionListener(new ConvertAllToLowerCaseActionListener());
			popupMenu.add(allToCaseLowerMenuItem);
			popupMenu.addSeparator();

			final FindDuplicatesJMenuItem allToCaseTitleMenuItem = new FindDuplicatesJMenuItem("Convert All To Title Case");
			allToCaseTitleMenuItem.addActionListener(new ConvertAllToTitleCaseActionListener());
			popupMenu.add(allToCaseTitleMenuItem);
			popupMenu.addSeparator();

			final FindDuplicatesJMenuItem allToCaseSentenceMenuItem = new FindDuplicatesJMenuItem("Convert All To Sentence Case");
			allToCaseSentenceMenuItem.addActionListener(new ConvertAllToSentenceCaseActionListener());
			popupMenu.add(allToCaseSentenceMenuItem);
			popupMenu.addSeparator();

			final FindDuplicatesJMenuItem allRemoveAdditionalSpaceMenuItem = new FindDuplicatesJMenuItem("Remove All Additional White Space");
			allRemoveAdditionalSpaceMenuItem.addActionListener(new RemoveAllAdditionalWhiteSpaceActionListener());
			popupMenu.add(allRemoveAdditionalSpaceMenuItem);
			popupMenu.addSeparator();

			final FindDuplicatesJMenuItem allRemoveDuplicatedEntriesMenuItem = new FindDuplicatesJMenuItem("Remove Duplicated Entries");
			allRemoveDuplicatedEntriesMenuItem.addActionListener(new RemoveDuplicatedEntriesActionListener());
			popupMenu.add(allRemoveDuplicatedEntriesMenuItem);
			popupMenu.addSeparator();

			final FindDuplicatesJMenuItem allRemoveBlankEntriesMenuItem = new FindDuplicatesJMenuItem("Remove Blank Entries");
			allRemoveBlankEntriesMenuItem.addActionListener(new RemoveBlankEntriesActionListener());
			popupMenu.add(allRemoveBlankEntriesMenuItem);
			popupMenu.addSeparator();

			final FindDuplicatesJMenuItem sortEntriesMenuItem = new FindDuplicatesJMenuItem("Sort Entries");
			sortEntriesMenuItem.addActionListener(new SortActionListener());
			popupMenu.add(sortEntriesMenuItem);
			popupMenu.addSeparator();

			final FindDuplicatesJMenuItem saveMenuItem = new FindDuplicatesJMenuItem("Save");
			saveMenuItem.addActionListener(new SaveActionListener());
			popupMenu.add(saveMenuItem);
			popupMenu.addSeparator();

			final FindDuplicatesJMenuItem saveAsMenuItem = new FindDuplicatesJMenuItem("Save As" + " ...");
			saveAsMenuItem.addActionListener(new SaveAsActionListener());
			popupMenu.add(saveAsMenuItem);
			popupMenu.addSeparator();

			final FindDuplicatesJMenuItem closeMenuItem = new FindDuplicatesJMenuItem("Close");
			closeMenuItem.addActionListener(new CloseActionListener());
			popupMenu.add(closeMenuItem);

			if (popupMenu.getComponentCount() < 1) {
				return;
			}
			// Show the popup.
			final JComponent component = (JComponent) mouseEvent.getSource();
			// The source is the text area, because this listener is only added to it. The menu
			// opens at the click point.
			popupMenu.show(component, mouseEvent.getX(), mouseEvent.getY());
		}
	}

	/**
	 * Only key releases are handled, because by then the typed character is already in the text
	 * area and the count includes it.
	 */
	private final class EditEquivalentsFileTextAreaKeyListener implements KeyListener {
		public void keyPressed(final KeyEvent keyEvent) {
		}

		/**
		 * Recounts after every key release, including arrow keys that change nothing.
		 */
		public void keyReleased(final KeyEvent keyEvent) {
			EquivalentsDialog.this.updateCountInBorder();
		}

		public void keyTyped(final KeyEvent keyEvent) {
		}
	}

	private final class SaveAsActionListener implements ActionListener {
		public void actionPerformed(final ActionEvent actionEvent) {
			EquivalentsDialog.this.saveAsAction();
		}
	}

	private final class CloseActionListener implements ActionListener {
		public void actionPerformed(final ActionEvent actionEvent) {
			EquivalentsDialog.this.disposeRoutine();
		}
	}

	/**
	 * Title-cases each line separately, with word breaks taken from the preferences, and joins the
	 * lines with newlines.
	 */
	private final class ConvertAllToTitleCaseActionListener implements ActionListener {
		public void actionPerformed(final ActionEvent actionEvent) {
			// Splitting on both line-ending characters means a saved Windows file comes back with
			// newline-only endings.
			final String[] linesArray = BossCatStrings.getAllFields(EquivalentsDialog.this.editEquivalentsFileTextArea.getText(), "\n\r");
			StringBuffer sb = new StringBuffer("");
			for (int i = 0; i < linesArray.length; i++) {
				sb.append(BossCatStrings.toTitleCase(linesArray[i], SystemPreferences.getDefinedWordBoundaryCharacters()));
				if (i < linesArray.length - 1)
					sb.append("\n");
			}
			// Removes every trailing newline, so the text never ends with a line break after this
			// action.
			while (sb.toString().endsWith("\n") == true)
				sb = new StringBuffer(sb.toString().substring(0, sb.toString().length() - 1));
			EquivalentsDialog.this.editEquivalentsFileTextArea.setText(sb.toString());
			EquivalentsDialog.this.updateCountInBorder();
		}
	}

	/**
	 * The same as the title-case action, except that it passes the sentence boundary characters to
	 * the same routine.
	 */
	private final class ConvertAllToSentenceCaseActionListener implements ActionListener {
		public void actionPerformed(final ActionEvent actionEvent) {
			final String[] linesArray = BossCatStrings.getAllFields(EquivalentsDialog.this.editEquivalentsFileTextArea.getText(), "\n\r");
			StringBuffer sb = new StringBuffer("");
			for (int i = 0; i < linesArray.length; i++) {
				// Only the boundary set passed in differs from the title-case action.
				sb.append(BossCatStrings.toTitleCase(linesArray[i], SystemPreferences.getDefinedSentenceBoundaryCharacters()));
				if (i < linesArray.length - 1)
					sb.append("\n");
			}
			while (sb.toString().endsWith("\n") == true)
				sb = new StringBuffer(sb.toString().substring(0, sb.toString().length() - 1));
			EquivalentsDialog.this.editEquivalentsFileTextArea.setText(sb.toString());
			EquivalentsDialog.this.updateCountInBorder();
		}
	}

	private final class ConvertAllToLowerCaseActionListener implements ActionListener {
		public void actionPerformed(final ActionEvent actionEvent) {
			// Converts the whole text at once, so line structure, blank lines and trailing
			// newlines stay as they are.
			EquivalentsDialog.this.editEquivalentsFileTextArea.setText(EquivalentsDialog.this.editEquivalentsFileTextArea.getText().toLowerCase());
			EquivalentsDialog.this.updateCountInBorder();
		}
	}

	private final class ConvertAllToUpperCaseActionListener implements ActionListener {
		public void actionPerformed(final ActionEvent actionEvent) {
			// Converts the whole text at once, like the lower-case action, with the same effect on
			// lines.
			EquivalentsDialog.this.editEquivalentsFileTextArea.setText(EquivalentsDialog.this.editEquivalentsFileTextArea.getText().toUpperCase());
			EquivalentsDialog.this.updateCountInBorder();
		}
	}

	/**
	 * Applies the whitespace routine to every line, blank ones included, then trims trailing
	 * newlines as the case actions do.
	 */
	private final class RemoveAllAdditionalWhiteSpaceActionListener implements ActionListener {
		public void actionPerformed(final ActionEvent actionEvent) {
			final String[] linesArray = BossCatStrings.getAllFields(EquivalentsDialog.this.editEquivalentsFileTextArea.getText(), "\n\r");
			StringBuffer sb = new StringBuffer("");
			for (int i = 0; i < linesArray.length; i++) {
				sb.append(BossCatRemoveCharactersFromString.removeAdditionalWhiteSpace(linesArray[i]));
				if (i < linesArray.length - 1)
					sb.append("\n");
			}
			while (sb.toString().endsWith("\n") == true)
				sb = new StringBuffer(sb.toString().substring(0, sb.toString().length() - 1));
			EquivalentsDialog.this.editEquivalentsFileTextArea.setText(sb.toString());
			EquivalentsDialog.this.updateCountInBorder();
		}
	}

	/**
	 * The set holds the raw lines. A line is kept only the first time its exact text is seen, and
	 * the kept copy then has its whitespace cleaned.
	 */
	private final class RemoveDuplicatedEntriesActionListener implements ActionListener {
		@SuppressWarnings("unchecked")
		public void actionPerformed(final ActionEvent actionEvent) {
			final String[] linesArray = BossCatStrings.getAllFields(EquivalentsDialog.this.editEquivalentsFileTextArea.getText(), "\n\r");
			final HashSet hashSet = new HashSet();
			StringBuffer sb = new StringBuffer("");
			for (int i = 0; i < linesArray.length; i++) {
				// Duplicates are matched before whitespace is cleaned, so "a b" and "a  b" are
				// both kept and both become "a b".
				if (hashSet.add(linesArray[i]) == true) {
					sb.append(BossCatRemoveCharactersFromString.removeAdditionalWhiteSpace(linesArray[i]));
					if (i < linesArray.length - 1)
						sb.append("\n");
				}
			}
			while (sb.toString().endsWith("\n") == true)
				sb = new StringBuffer(sb.toString().substring(0, sb.toString().length() - 1));
			EquivalentsDialog.this.editEquivalentsFileTextArea.setText(sb.toString());
			EquivalentsDialog.this.updateCountInBorder();
		}
	}

	private final class RemoveBlankEntriesActionListener implements ActionListener {
		public void actionPerformed(final ActionEvent actionEvent) {
			// A line is kept when cleaning its whitespace leaves something, so lines of only
			// spaces are removed too.
			final String[] linesArray = BossCatStrings.getAllFields(EquivalentsDialog.this.editEquivalentsFileTextArea.getText(), "\n\r");
			StringBuffer sb = new StringBuffer("");
			for (int i = 0; i < linesArray.length; i++) {
				// Cleaning runs twice per line, once to test and once to append, so the kept line
				// is the cleaned form.
				if (BossCatRemoveCharactersFromString.removeAdditionalWhiteSpace(linesArray[i]).equals("") == false) {
					sb.append(BossCatRemoveCharactersFromString.removeAdditionalWhiteSpace(linesArray[i]));
					if (i < linesArray.length - 1)
						sb.append("\n");
				}
			}
			while (sb.toString().endsWith("\n") == true)
				sb = new StringBuffer(sb.toString().substring(0, sb.toString().length() - 1));
			EquivalentsDialog.this.editEquivalentsFileTextArea.setText(sb.toString());
			EquivalentsDialog.this.updateCountInBorder();
		}
	}

	/**
	 * Used by both the Sort button and the popup menu's Sort Entries item.
	 */
	private final class SortActionListener implements ActionListener {
		public void actionPerformed(final ActionEvent actionEvent) {
			EquivalentsDialog.this.sortAction();
		}
	}
}
