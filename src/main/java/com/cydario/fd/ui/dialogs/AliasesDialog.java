/*
 * Lets the user view, edit and save the alias definitions file in a modal dialog. The constructor
 * loads the file into an editable text area through openFindDuplicatesAliasesFileAction, which
 * also stores the loaded text in originalAliasesText. Buttons are built and the dialog is shown
 * only if that load succeeds. Save runs saveAction, which checks each line's alias name and
 * rejects repeats before replacing the file through a backup copy, then resets
 * originalAliasesText. Close, from the button or the window control, goes through disposeRoutine,
 * which asks before discarding text that differs from that baseline.
 */
package com.cydario.fd.ui.dialogs;

import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.bosscat.BossCatWriteFile;
import com.cydario.fd.constants.filesanddirectories.FileDirectoriesConstants;
import com.cydario.fd.constants.system.SystemColours;
import com.cydario.fd.functions.FindDuplicatesLogger;
import com.cydario.fd.functions.GeneralUseFunctions;
import com.cydario.fd.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.fd.ui.primitives.FindDuplicatesTextArea;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUICloseButton;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUISaveButton;
import com.cydario.fd.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.HashSet;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JViewport;
import javax.swing.border.TitledBorder;

class AliasesDialog extends JDialog
{
	/**
	 * Routes the window-manager close request to disposeRoutine, so the discard prompt there can
	 * stop the window from closing.
	 */
	private final static class WindowClosingWindowAdapter extends WindowAdapter
	{
		final AliasesDialog dialog;
		
		private WindowClosingWindowAdapter(AliasesDialog dialog)
		{
			this.dialog = dialog;
		}
		
		public void windowClosing(WindowEvent windowEvent)
		{
			// As this is a modal dialog, capture any Closing event and process as a close button event.
			dialog.disposeRoutine();
		}
	}
	
	private final class CloseActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent actionEvent)
		{
			disposeRoutine();
		}
	}
	
	private final class SaveActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent actionEvent)
		{
			saveAction();
		}
	}
	
	
	
	/**
	 * Shared title and message prefix for the file-problem messages in saveAction; the title is
	 * also used for the line-validation error.
	 */
	private static final String	ERROR_WRITING_TO_FILE	= "Error Writing To File";
	private static final String	THERE_WAS_A_PROBLEM_WRITING_TO_FILE	= "There was a problem writing to file";
	
	
	
	private FindDuplicatesTextArea	aliasesTextArea	= null;
	/**
	 * The baseline for change detection. It is set to the text read from the file, then to the
	 * text area contents after each successful save, and it stays null if the file could not be
	 * loaded.
	 */
	private String originalAliasesText;
	
	
	
	public AliasesDialog(FindDuplicatesUI findDuplicateRecordsUI)
	{
		super(findDuplicateRecordsUI, "FindDuplicateRecords - Alias Definitions", true);
		
		setLayout(new BorderLayout());
		
		JPanel centerPanel = new JPanel(new GridLayout(1, 1));
		
		// Used for Border title fonts.
		FindDuplicatesJLabel labelForBorderTitleFont = new FindDuplicatesJLabel("dummy");
		
		aliasesTextArea = new FindDuplicatesTextArea("", 15, 15);
		
		aliasesTextArea.setToolTipText("FindDuplicateRecords Alias Definitions");
		FindDuplicatesJScrollPane matchResultsScrollPane = new FindDuplicatesJScrollPane(aliasesTextArea);
		
		// Colours are applied only when the black-and-white option is off; otherwise the text area
		// keeps its default colours.
		if (FindDuplicatesUI.isDoNotUseColoursJustBlackAndWhite() == false)
		{
			aliasesTextArea.setForeground(Color.BLUE);
			aliasesTextArea.setBackground(SystemColours.NORMAL_PANEL_BACKGROUND_COLOUR);
		}
		
		matchResultsScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "FindDuplicateRecords Alias Definitions", TitledBorder.LEFT, TitledBorder.TOP, labelForBorderTitleFont.getFont(), labelForBorderTitleFont.getForeground()));
		
		aliasesTextArea.setEditable(true);
		
		JViewport viewport = matchResultsScrollPane.getViewport();
		viewport.add(aliasesTextArea);
		
		aliasesTextArea.setCaretPosition(0);
		
		centerPanel.add(matchResultsScrollPane);
		
		////////////////////////////////////////////////////////////////
		//	Open aliases file here.
		////////////////////////////////////////////////////////////////
		this.setCursor(new Cursor(Cursor.WAIT_CURSOR)); // This may take some time - show wait cursor.
			
		// If loading fails the constructor returns here, before the buttons, listeners, size and
		// setVisible are set up, so the dialog is never shown. openFindDuplicatesAliasesFileAction
		// has already told the user why.
		if (openFindDuplicatesAliasesFileAction(FileDirectoriesConstants.FIND_DUPLICATES_ALIAS_FILE) == false)
		{
			return; // No point displaying form if the aliases file could not be opened.
		}
		
		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR)); // Reset cursor.
			
		JPanel 	southPanel 	= new JPanel(new FlowLayout(FlowLayout.CENTER));
		
		southPanel.setBorder(BorderFactory.createTitledBorder(""));
		
		FindDuplicatesUISaveButton saveButton = new FindDuplicatesUISaveButton();
		
		saveButton.setMnemonic('S');
		
		saveButton.addActionListener(new SaveActionListener());
		
		southPanel.add(saveButton);
		
		FindDuplicatesUICloseButton closeButton = new FindDuplicatesUICloseButton();
		
		closeButton.setMnemonic('C');
		
		closeButton.addActionListener(new CloseActionListener());
		
		southPanel.add(closeButton);
		
		add("Center", centerPanel);
		add("South", southPanel);
		
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowClosingWindowAdapter(this));
		
		// The screen size less 40, then less another 20 in setSize, leaves the dialog 60 pixels
		// short of the screen in each direction; a 1920 by 1080 screen gives 1860 by 1020.
		int frameWidth  = ((int) Toolkit.getDefaultToolkit().getScreenSize().getWidth()) - 40;
		int frameHeight = ((int) Toolkit.getDefaultToolkit().getScreenSize().getHeight()) - 40;
		
		setSize(frameWidth - 20, frameHeight - 20);
		
		setLocationRelativeTo(findDuplicateRecordsUI);
		
		// The dialog is modal, so this call blocks until disposeRoutine disposes it.
		setVisible(true); // Don't do this to early in constructing dialog.
	}
	
	
	
 	// Create aliases file contents from aliases text area display.
 	// If there are problems, report them to the user and return.
 	// Also remember duplicate alias names for checking.
	// Lines whose first "()" is at or beyond character 30, or is preceded by white space, are rejected.
	void saveAction()
	{
		// Validation works on the text area content split at newlines. Nothing is written until
		// every line has passed.
		String[] lines = BossCatStrings.getAllFields(aliasesTextArea.getText(), "\n"); // Process each line one at a time.
		
 		HashSet<String> aliasNamesHashSet = new HashSet(); // Remember all alias names are they are defined.
 		
 		for (int i = 0; i < lines.length; i++)
 		{
 			String trimmedLine = lines[i].trim();
 			
 			// Ignore blank lines.
 			if (trimmedLine.equals("") == true)
 			{
 				continue;
 			}
 			
 			// Ignore comment lines.
 			if (trimmedLine.startsWith("#") == true)
 			{
 				continue;
 			}
 			
 			// The alias name must end before character 30 and must not contain white space.
 			if (((lines[i].indexOf("()") >= 30)) ||
 				((trimmedLine.indexOf(" ") >= 0) && (trimmedLine.indexOf(" ") < trimmedLine.indexOf("()"))) ||
 				((trimmedLine.indexOf("\t") >= 0) && (trimmedLine.indexOf("\t") < trimmedLine.indexOf("()"))))
 			{
 				FindDuplicatesLogger.showMessage(this, "There is an error in the alias definitions in the line :-" + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(trimmedLine, 80, " ") + "\n" + "\n" + "Please correct before saving.", ERROR_WRITING_TO_FILE, JOptionPane.INFORMATION_MESSAGE);
 				return;
 			}
 			
 			// The name is the text before the first space, or before the first tab when the line
 			// has no space, and it includes its '()'. A line with neither stays unnamed and skips
 			// the duplicate check.
 			String aliasName = "";
 			
 			if (trimmedLine.indexOf(" ") >= 0)
 			{
 				aliasName = trimmedLine.substring(0, trimmedLine.indexOf(" "));
 			}
 			else
 			if (trimmedLine.indexOf("\t") >= 0)
 			{
 				aliasName = trimmedLine.substring(0, trimmedLine.indexOf("\t"));
 			}
 			
 			// Upper-casing makes 'surname()' and 'SURNAME()' the same key, so defining both is
 			// reported as a duplicate.
 			aliasName = aliasName.toUpperCase(); // Aliases are case insensitive, so force all to UPPER now.
 			
 			if (aliasName.equals("") == false)
 			{
				// The first repeated name stops the whole save, so none of the lines are written.
				if (aliasNamesHashSet.contains(aliasName) == true)
 				{
 	 				FindDuplicatesLogger.showMessage(this, "Alias '" + aliasName + "' occurs more than once in the alias file." + "\n" + "\n" + "Aliases can only be defined once. Please correct before saving.", "Alias Name Duplicated", JOptionPane.INFORMATION_MESSAGE);
 	 				return;
 				}
 				
 				aliasNamesHashSet.add(aliasName); // Save so we can check for duplicated alias names on this or further lines.
 			}
 		}
 		 		
		// The writable and readable checks apply only to an existing file; when none exists, the
		// save goes on to create it.
		if ((new File(FileDirectoriesConstants.FIND_DUPLICATES_ALIAS_FILE)).exists() == true)
		{
			if ((new File(FileDirectoriesConstants.FIND_DUPLICATES_ALIAS_FILE)).canWrite() == false)
			{
				FindDuplicatesLogger.showMessage(this, THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n" + "\n" + "'" + FileDirectoriesConstants.FIND_DUPLICATES_ALIAS_FILE + "'." + "\n" + "\n" + "The file is not writable.", ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
				return;
			}
		}
		
		if ((new File(FileDirectoriesConstants.FIND_DUPLICATES_ALIAS_FILE)).exists() == true)
		{
			if ((new File(FileDirectoriesConstants.FIND_DUPLICATES_ALIAS_FILE)).canRead() == false)
			{
				FindDuplicatesLogger.showMessage(this, THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n" + "\n" + "'" + FileDirectoriesConstants.FIND_DUPLICATES_ALIAS_FILE + "'." + "\n" + "\n" + "The file is not readable.", ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
				return;
			}
		}
		
		// The old file is moved aside before writing, so the append below produces a file holding
		// exactly the text area contents. It is restored if the write fails.
		File backupFile = new File(FileDirectoriesConstants.FIND_DUPLICATES_ALIAS_FILE + ".bak");
		boolean movedAside = false;
		
		if ((new File(FileDirectoriesConstants.FIND_DUPLICATES_ALIAS_FILE)).exists() == true)
		{
			// Any leftover backup is removed first, because File.renameTo can fail on some
			// platforms when the target already exists.
			backupFile.delete();
			
			if ((new File(FileDirectoriesConstants.FIND_DUPLICATES_ALIAS_FILE)).renameTo(backupFile) == false)
			{
				FindDuplicatesLogger.showMessage(this, THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n" + "\n" + "'" + FileDirectoriesConstants.FIND_DUPLICATES_ALIAS_FILE + "'." + "\n" + "\n" + "The existing file cannot be overwritten.", ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
				return;
			}
			
			movedAside = true;
		}
		
		if (BossCatWriteFile.appendTextToFile(FileDirectoriesConstants.FIND_DUPLICATES_ALIAS_FILE, aliasesTextArea.getText()) == false)
		{
			// If the append fails, whatever was partly written is deleted and the backup is
			// renamed back, keeping the previous file content.
			if (movedAside == true)
			{
				(new File(FileDirectoriesConstants.FIND_DUPLICATES_ALIAS_FILE)).delete();
				backupFile.renameTo(new File(FileDirectoriesConstants.FIND_DUPLICATES_ALIAS_FILE));
			}
			
			FindDuplicatesLogger.showMessage(this, THERE_WAS_A_PROBLEM_WRITING_TO_FILE + "\n" + "\n" + "'" + FileDirectoriesConstants.FIND_DUPLICATES_ALIAS_FILE + "'.", ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		// The backup is removed only after the new file has been written.
		if (movedAside == true)
		{
			backupFile.delete();
		}
		
		FindDuplicatesLogger.showMessage(this, "Aiases file saved OK.", "File Saved Ok", JOptionPane.INFORMATION_MESSAGE);
		
		// Resetting the baseline means that closing straight after a successful save does not
		// raise the discard prompt.
		originalAliasesText = aliasesTextArea.getText();
	}
	
	
	
	private void disposeRoutine()
	{
		// The comparison is trimmed, so adding only leading or trailing blank lines does not count
		// as a change.
		if (aliasesTextArea.getText().trim().equals(originalAliasesText.trim()) == false)
		{
			int optionChosen = FindDuplicatesLogger.logAndShowJOptionPaneConfirmDialog(this, "Discard settings ?", "Discard Settings ?", JOptionPane.YES_NO_OPTION);
			
			// Only an explicit No keeps the dialog open; Yes, or any other result from the
			// confirmation, falls through to dispose.
			if (optionChosen == JOptionPane.NO_OPTION)
			{
				return;
			}
		}
		
		this.dispose();
	}



	/**
	 * Loads the alias file into the text area and records its text as the baseline. It returns
	 * false, after telling the user why, when the file is missing, unreadable or a directory; that
	 * order of checks decides which message appears.
	 */
	private boolean openFindDuplicatesAliasesFileAction(String aliasesFileName)
 	{
 		File aliasesFile = new File(aliasesFileName);
 		
 		if (aliasesFile.exists() == false)
 		{
 			FindDuplicatesLogger.showMessage(this, "File :-" + "\n" + "\n" + aliasesFileName + "\n" + "\n" + " does not exist.", BossCatStrings.toTitleCase("File Does Not Exist", SystemPreferences.getDefinedWordBoundaryCharacters()), JOptionPane.INFORMATION_MESSAGE);
 			return (false);
 		}
 		
 		if (aliasesFile.canRead() == false)
 		{
 			FindDuplicatesLogger.showMessage(this, "File :-" + "\n" + "\n" + aliasesFileName + "\n" + "\n" + "exists but cannot be read.", "File Cannot Be Read", JOptionPane.INFORMATION_MESSAGE);
 			return (false);
 		}
 		
 		if (aliasesFile.isDirectory() == true)
 		{
 			FindDuplicatesLogger.showMessage(this, "File :-" + "\n" + "\n" + aliasesFileName + "\n" + "\n" + "Is a directory, not a file.", "Directory Not File", JOptionPane.INFORMATION_MESSAGE);
 			return (false);
 		}
 		
 		// Files over 128,000,000 bytes only trigger a warning; loading still goes ahead.
 		if (aliasesFile.length() > 128000000L)
 		{
 			FindDuplicatesLogger.showMessage(this, "File :-" + "\n" + "\n" + aliasesFileName + "\n" + "\n" + "might be too big to load." + "\n" + "\n" + "You might wish to view the file with another program, such as a file viewer," + "\n" + "editor or word processor." + "\n" + "\n" + "However, " + "FindDuplicateRecords" + " will try to load the file." + "\n" + "\n", "Large Aliases File", JOptionPane.INFORMATION_MESSAGE);
 		}
 		
		originalAliasesText = BossCatReadFile.readWholeFileIntoString(aliasesFileName);
 		
 		// Text longer than 128,000,000 characters is cut at that point and a notice is appended.
 		// The notice becomes part of the baseline, so on its own it does not count as an unsaved
 		// change.
 		if (originalAliasesText.length() > 128000000)
 		{
 			originalAliasesText = originalAliasesText.substring(0, 128000000) +
			"\n" + "\n" + "Further aliases exist, but cannot be loaded." + "\n";
 		}
 		
		// After the text area is filled, the caret goes back to the start and focus is requested,
		// so editing begins at the top.
		aliasesTextArea.setText(originalAliasesText);
		aliasesTextArea.setCaretPosition(0);
		aliasesTextArea.requestFocus();
		
 		return (true);
 	}
}
