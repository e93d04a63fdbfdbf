/*
 * Shows a modal editor for one text file, a rule file by default or another kind such as a list
 * file, loaded whole into a text area. The constructor builds the layout and loads the file
 * through openFindDuplicatesRuleFileAction. Only if that succeeds does it add the Save, Save As
 * and Close buttons and show itself, blocking until the dialog is disposed. originalRuleText holds
 * the last loaded or saved text, and disposeRoutine compares against it before closing. A popup
 * trigger on selected text that names a readable file offers to open that file in a further
 * list-file editor.
 */
package com.cydario.fd.ui.dialogs;

import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.bosscat.BossCatWriteFile;
import com.cydario.fd.constants.filesanddirectories.FileDirectoriesConstants;
import com.cydario.fd.functions.ExtractDataLogger;
import com.cydario.fd.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.fd.ui.primitives.FindDuplicatesTextArea;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUICloseButton;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUISaveAsButton;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUISaveButton;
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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JViewport;
import javax.swing.border.TitledBorder;


class EditRuleFileDialog extends JDialog
{
	
	
	/*
	 * 
   * Default Constants
   * 
   */
	
	
	private static final String ERROR_WRITING_TO_FILE = "Error Writing To File";
	
	private static final String THERE_WAS_A_PROBLEM_WRITING_TO_FILE = "There was a problem writing to file";
	
	private static final String ARE_YOU_SURE_YOU_WISH_TO_OVERWRITE_AN_EXISTING_FILE = "Are you sure you wish to overwrite an existing file?";
	
	private static final String OVERWRITE_EXISTING_FILE = "Overwrite Existing File?";
	
	
	
	
	
	/**
	 * Static, so it reaches the dialog only through its field; windowClosing fires on the
	 * title-bar close button, which does nothing by itself because of DO_NOTHING_ON_CLOSE.
	 */
	private static final class WindowClosingWindowAdapter extends WindowAdapter
	{
		
		final EditRuleFileDialog dialog;
		
		private WindowClosingWindowAdapter (final EditRuleFileDialog d)
		{
			this.dialog = d;
		}
		
		public void windowClosing (WindowEvent e)
		{
			dialog.disposeRoutine ();
		}
		
	}
	
	
	/**
	 * This and the next two listeners are inner classes, so they call the dialog's private
	 * routines directly; each forwards one button press to one routine.
	 */
	private final class CloseActionListener implements ActionListener
	{
		
		public void actionPerformed (final ActionEvent event)
		{
			disposeRoutine ();
		}
		
	}
	
	
	private final class SaveActionListener implements ActionListener
	{
		
		public void actionPerformed (final ActionEvent event)
		{
			saveAction ();
		}
		
	}
	
	
	private final class SaveAsActionListener implements ActionListener
	{
		
		public void actionPerformed (final ActionEvent event)
		{
			saveAsAction ();
		}
		
	}
	
	
	/**
	 * Carries the path the popup resolved, either the selection as typed or the selection joined
	 * to the list-file directory.
	 */
	private final class FindDuplicatesEditListFilePopupMenuItemListener implements ActionListener
	{
		
		private final String potentialListFileName;
		
		public FindDuplicatesEditListFilePopupMenuItemListener (final String thePotentialListFileName)
		{
			this.potentialListFileName = thePotentialListFileName;
		}
		
		public void actionPerformed (@SuppressWarnings("unused") final ActionEvent event)
		{
			// The owner is the calling FindDuplicatesUI, not this dialog.
			new EditListFileDialog (extractDataUI, potentialListFileName);
		}
		
	}
	
	
	/**
	 * Turns a selection in the text area into a popup offering to edit the file it names.
	 */
	private static final class EditRuleTextFileAreaMouseListener extends MouseAdapter
	{
		
		final EditRuleFileDialog dialog;
		
		private EditRuleTextFileAreaMouseListener (final EditRuleFileDialog d)
		{
			this.dialog = d;
		}
		
    public void mousePressed (final MouseEvent event)
    {
			// X11 reports the popup trigger on the press, Windows on the release.
			mouseReleased (event);
		}
		
    /**
     * Builds a popup with at most one entry, so countOfEntries ends at 0 or 1, and with 0 no popup
     * is shown.
     */
    public void mouseReleased (final MouseEvent event)
    {
			// Acts only when the press or release is the platform's popup trigger.
			if (event.isPopupTrigger ())
			{
				//	Maybe they are wanting to view / edit a list file (if the user has highlighted some text in the textarea)
				if (dialog.editRuleFileTextArea.getSelectedText () == null || dialog.editRuleFileTextArea.getSelectedText ().equals (""))
				{
					// A popup trigger with nothing selected does nothing, so a plain right-click
					// shows no menu.
					return;
				}
				// The whole selection is used as the path, exactly as selected.
				final String potentialListFileName = dialog.editRuleFileTextArea.getSelectedText ();
				//	check if list file exists : if so, can offer to edit it for user
				final File potentialListFile = new File (potentialListFileName);
				JPopupMenu popupMenu = new JPopupMenu ();
				int countOfEntries = 0;
				
				// Tried as given first, so an absolute path or one relative to the process working
				// directory is found here and the directory lookup below is skipped.
				if (potentialListFile.exists () && potentialListFile.canRead ())
				{
					FindDuplicatesJMenuItem findDuplicatesEditRuleFilePopupMenuItem = new FindDuplicatesJMenuItem (new StringBuffer ().append ("Edit : '").append (potentialListFileName).append ("'").toString ());
					popupMenu.add (findDuplicatesEditRuleFilePopupMenuItem);
					findDuplicatesEditRuleFilePopupMenuItem.addActionListener (dialog.new FindDuplicatesEditListFilePopupMenuItemListener (potentialListFileName));
					countOfEntries++;
				}
				//	otherwise look for the list file in the standard list file directory
				else if (new File (new StringBuffer (String.valueOf (FileDirectoriesConstants.EXTRACT_DATA_LIST_FILES_DIRECTORY)).append (potentialListFileName).toString ()).exists () && new File (new StringBuffer (String.valueOf (FileDirectoriesConstants.EXTRACT_DATA_LIST_FILES_DIRECTORY)).append (potentialListFileName).toString ()).canRead ())
				{
					// Reached only when the selection alone is missing or unreadable; the path is
					// the list-file directory constant with the selection appended and no
					// separator added, e.g. a selection of names.txt becomes that directory string
					// followed by names.txt.
					FindDuplicatesJMenuItem findDuplicatesEditRuleFilePopupMenuItem = new FindDuplicatesJMenuItem (new StringBuffer ().append ("Edit : '").append (FileDirectoriesConstants.EXTRACT_DATA_LIST_FILES_DIRECTORY).append (potentialListFileName).append ("'").toString ());
					popupMenu.add (findDuplicatesEditRuleFilePopupMenuItem);
					// The listener gets the same prefixed path shown in the menu label, not the
					// bare selection.
					findDuplicatesEditRuleFilePopupMenuItem.addActionListener (dialog.new FindDuplicatesEditListFilePopupMenuItemListener (new StringBuffer (String.valueOf (FileDirectoriesConstants.EXTRACT_DATA_LIST_FILES_DIRECTORY)).append (potentialListFileName).toString ()));
					countOfEntries++;
				}
				
				if (countOfEntries == 0)
				{
					return;
				}
				
				// The popup is anchored at the click point on the component that raised the event.
				JComponent component = (JComponent) event.getSource ();
				popupMenu.show (component, event.getX (), event.getY ());
				
			}
		}
		
	}
	
	
	//	Implementation Attributes
	
	//	text area for editing rule files
	private FindDuplicatesTextArea editRuleFileTextArea = null;
	
	//	the rule file file name
	private final String ruleFileName;
	
	//	"Rule" or "List": the kind of file in titles and messages
	private final String fileKind;
	
	//	where Save As starts
	private final String saveAsDirectory;
	
	//	original file content
	private String originalRuleText;
	
	//	handle to calling class
	private final FindDuplicatesUI extractDataUI;
	
	
	//	Constructors
	
	public EditRuleFileDialog (final FindDuplicatesUI theExtractDataUI, final String ruleFileName)
	{
		// Rule files use the rule-files directory for Save As, and the title and messages say
		// Rule.
		this (theExtractDataUI, ruleFileName, "Rule", FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY);
	}
	
	/**
	 * The same editor for another kind of text file, such as a list file.
	 */
	EditRuleFileDialog (final FindDuplicatesUI theExtractDataUI, final String ruleFileName, final String fileKind, final String saveAsDirectory)
	{
		// Modal, so setVisible(true) at the end blocks the caller until the dialog is disposed;
		// the constructor returns only after the user closes it, or at once if loading fails.
		super (theExtractDataUI, "ExtractData - Edit " + fileKind + " File", true);
		extractDataUI = theExtractDataUI;
		this.ruleFileName = ruleFileName;
		this.fileKind = fileKind;
		this.saveAsDirectory = saveAsDirectory;
		
		getContentPane ().setLayout (new BorderLayout ());
		
		// This label is never added to the window; it only supplies the font and colour for the
		// scroll pane's border title.
		final FindDuplicatesJLabel labelForBorderTitleFont = new FindDuplicatesJLabel ("dummy");
		
		final JPanel centerPanel = new JPanel (new GridLayout (1, 1));
		
		editRuleFileTextArea = new FindDuplicatesTextArea ("", 15, 15);
		editRuleFileTextArea.setToolTipText ("ExtractData Edit " + fileKind + " File");
		final FindDuplicatesJScrollPane matchResultsScrollPane = new FindDuplicatesJScrollPane (editRuleFileTextArea);
		// Colours are applied only when the black-and-white preference is off; otherwise the text
		// area keeps its defaults.
		if (!FindDuplicatesUI.isDoNotUseColoursJustBlackAndWhite ())
		{
			editRuleFileTextArea.setForeground (Color.BLUE);
			editRuleFileTextArea.setBackground (new Color (255, 255, 204));
		}
		// The title shows only the part after the last '/', e.g. rules/dup.txt gives 'Rule File :-
		// dup.txt'. For a name with no '/', lastIndexOf gives -1, so substring(0) keeps the whole
		// name.
		matchResultsScrollPane.setBorder (BorderFactory.createTitledBorder (new TitledBorder (""),
			new StringBuffer ().append (fileKind).append (" File :- ").append (ruleFileName.substring (ruleFileName.lastIndexOf ("/") + 1)).toString (), TitledBorder.LEFT, TitledBorder.CENTER, labelForBorderTitleFont.getFont (), labelForBorderTitleFont.getForeground ()));
		editRuleFileTextArea.setEditable (true);
		final JViewport viewport = matchResultsScrollPane.getViewport ();
		viewport.add (editRuleFileTextArea);
		editRuleFileTextArea.setCaretPosition (0);
		// Passing this lets the static listener read the text area and create inner listeners
		// through dialog.new.
		editRuleFileTextArea.addMouseListener (new EditRuleTextFileAreaMouseListener (this));
		
		centerPanel.add (matchResultsScrollPane);
		
		//	load up the rule file
		
		setCursor (new Cursor (Cursor.WAIT_CURSOR));
		// On any load failure the constructor stops here, before the buttons, window listener,
		// size and setVisible. The dialog is therefore never shown, and the wait cursor set just
		// above stays set.
		if (!openFindDuplicatesRuleFileAction (ruleFileName))
		{
			return;
		}
		setCursor (new Cursor (Cursor.DEFAULT_CURSOR));
		
		final JPanel southPanel = new JPanel (new FlowLayout (FlowLayout.CENTER));
		southPanel.setBorder (BorderFactory.createTitledBorder (""));
		final FindDuplicatesUISaveButton saveButton = new FindDuplicatesUISaveButton ();
		saveButton.setMnemonic ('S');
		saveButton.addActionListener (new SaveActionListener ());
		southPanel.add (saveButton);
		final FindDuplicatesUISaveAsButton saveAsButton = new FindDuplicatesUISaveAsButton ();
		saveAsButton.setMnemonic ('A');
		saveAsButton.addActionListener (new SaveAsActionListener ());
		southPanel.add (saveAsButton);
		final FindDuplicatesUICloseButton closeButton = new FindDuplicatesUICloseButton ();
		closeButton.setMnemonic ('C');
		closeButton.addActionListener (new CloseActionListener ());
		southPanel.add (closeButton);
		
		getContentPane ().add (BorderLayout.CENTER, centerPanel);
		getContentPane ().add (BorderLayout.SOUTH, southPanel);
		
		// The close box does nothing by itself; the adapter added next routes it through
		// disposeRoutine, so the unsaved-changes prompt applies there as well.
		setDefaultCloseOperation (JDialog.DO_NOTHING_ON_CLOSE);
		addWindowListener (new WindowClosingWindowAdapter (this));
			
		// Sizing takes 40 and then 20 more off each screen dimension, e.g. a 1920 by 1080 screen
		// gives a dialog of 1860 by 1020.
		final int frameWidth = (int) Toolkit.getDefaultToolkit ().getScreenSize ().getWidth () - 40;
		final int frameHeight = (int) Toolkit.getDefaultToolkit ().getScreenSize ().getHeight () - 40;
		
		setSize (frameWidth - 20, frameHeight - 20);
		// Centred over the calling window.
		setLocationRelativeTo (theExtractDataUI);
		
		setVisible (true);
		
	}
	
	
	//	Implementation Routines
	
	private void saveAction ()
	{
		
		// Checks run in order: writable, readable, then delete. The first failure shows an error
		// and returns, leaving the text area and originalRuleText unchanged. For a path that does
		// not exist, all three are skipped and the code goes straight to the write.
		if (new File (ruleFileName).exists () && !new File (ruleFileName).canWrite ())
		{
			ExtractDataLogger.showMessage (this, new StringBuffer ().append (THERE_WAS_A_PROBLEM_WRITING_TO_FILE).append ("\n").append ("\n").append ("'").append (ruleFileName).append ("'").append (".").append ("\n").append ("\n").append ("The file is not writable.").toString (),
				ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		if (new File (ruleFileName).exists () && !new File (ruleFileName).canRead ())
		{
			ExtractDataLogger.showMessage (this, new StringBuffer ().append (THERE_WAS_A_PROBLEM_WRITING_TO_FILE).append ("\n").append ("\n").append ("'").append (ruleFileName).append ("'").append (".").append ("\n").append ("\n").append ("The file is not readable.").toString (),
				ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		// The existing file is deleted before appendTextToFile runs, so the write starts with no
		// file at that path.
		if (new File (ruleFileName).exists () && !new File (ruleFileName).delete ())
		{
			ExtractDataLogger.showMessage (this, new StringBuffer ().append (THERE_WAS_A_PROBLEM_WRITING_TO_FILE).append ("\n").append ("\n").append ("'").append (ruleFileName).append ("'").append (".").append ("\n").append ("\n").append ("The existing file cannot be overwritten.").toString (),
				ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		if (!BossCatWriteFile.appendTextToFile (ruleFileName, editRuleFileTextArea.getText ()))
		{
			ExtractDataLogger.showMessage (this, new StringBuffer ().append (THERE_WAS_A_PROBLEM_WRITING_TO_FILE).append ("\n").append ("\n").append ("'").append (ruleFileName).append ("'").append (".").toString (),
				ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		ExtractDataLogger.showMessage (this, fileKind + " file saved OK.", "File Saved Ok", JOptionPane.INFORMATION_MESSAGE);
		
		// The baseline is reset only after a successful write, so closing afterwards asks nothing
		// unless the text changes again.
		originalRuleText = editRuleFileTextArea.getText ();
		
	}
	
	
	/**
	 * Called from the Close button and from the window close box. An exact string comparison with
	 * originalRuleText decides whether to ask, so an edit that is typed and then reverted closes
	 * without asking.
	 */
	private void disposeRoutine ()
	{
		
		if (!editRuleFileTextArea.getText ().equals (originalRuleText))
		{
			//	continue ?
			int optionChosen = ExtractDataLogger.logAndShowJOptionPaneConfirmDialog (this, "Discard changes ?", "Discard Changes ?", JOptionPane.YES_NO_OPTION);
			// Only an explicit No keeps the dialog open; Yes or any other result from the confirm
			// call disposes it.
			if (optionChosen == JOptionPane.NO_OPTION)
			{
				return;
			}
		}
		
		dispose ();
		
	}
	
	
	/**
	 * Validates in order that the file exists, is readable and is not a directory. Each failure
	 * shows a message and returns false, so the constructor abandons the dialog. A size over
	 * 128,000,000 only warns, and loading continues.
	 */
	private boolean openFindDuplicatesRuleFileAction (final String ruleFileName)
	{
		final File ruleFile = new File (ruleFileName);
		if (!ruleFile.exists ())
		{
			ExtractDataLogger.showMessage (this, new StringBuffer ().append ("File :-").append ("\n").append ("\n").append (ruleFileName).append ("\n").append ("\n").append (" does not exist.").toString (),
				BossCatStrings.toTitleCase ("File Does Not Exist", SystemPreferences.getDefinedWordBoundaryCharacters ()), JOptionPane.INFORMATION_MESSAGE);
			return false;
		}
		
		if (!ruleFile.canRead ())
		{
			ExtractDataLogger.showMessage (this, new StringBuffer ().append ("File :-").append ("\n").append ("\n").append (ruleFileName).append ("\n").append ("\n").append ("exists but cannot be read.").toString (),
				"File Cannot Be Read", JOptionPane.INFORMATION_MESSAGE);
			return false;
		}
		
		if (ruleFile.isDirectory ())
		{
			ExtractDataLogger.showMessage (this, new StringBuffer ().append ("File :-").append ("\n").append ("\n").append (ruleFileName).append ("\n").append ("\n").append ("Is a directory, not a file.").toString (),
				"Directory Not File", JOptionPane.INFORMATION_MESSAGE);
			return false;
		}
		
		// This compares the length in bytes reported by the file system, while the truncation
		// below counts characters of the loaded string.
		if (ruleFile.length () > 128000000)
		{
			ExtractDataLogger.showMessage (this, new StringBuffer ().append ("File :-").append ("\n").append ("\n").append (ruleFileName).append ("\n").append ("\n").append (" might be too big to load.").append ("\n").append ("\n")
				.append ("You might wish to view / edit the file with another program, such as a file viewer,").append ("\n").append ("editor or word processor.").append ("\n").append ("\n").append ("However, ").append ("ExtractData").append (" will try to load the file.").append ("\n").append ("\n").toString (),
				"Large Rule File", JOptionPane.INFORMATION_MESSAGE);
		}
		
		//	otherwise, we might as well go ahead and load it
		originalRuleText = BossCatReadFile.readWholeFileIntoString (ruleFileName);
		
		//	truncate very large content
		if (originalRuleText.length () > 128000000)
		{
			// Keeps the first 128,000,000 characters and appends a note, e.g. 130,000,000
			// characters become 128,000,000 followed by two newlines and the message.
			// originalRuleText holds this truncated text, so it is also the baseline and what Save
			// would write.
			originalRuleText = new StringBuffer ().append (originalRuleText.substring (0, 128000000)).append ("\n").append ("\n").append ("Further rules exist, but cannot be loaded.").append ("\n").toString ();
		}
		// The text area and originalRuleText start out identical, so closing right after loading
		// asks nothing.
		editRuleFileTextArea.setText (originalRuleText);
		
		//	re-set the caret position for the text area to the start of the file
		editRuleFileTextArea.setCaretPosition (0);
		editRuleFileTextArea.requestFocus ();
		
		return true;
		
	}
	
	
	/**
	 * Writes the text to a file chosen by the user, starting in saveAsDirectory.
	 * ruleFileName does not change, so a later Save still writes to the file the dialog was opened
	 * with.
	 */
	private void saveAsAction ()
	{
		
		// The chooser opens in saveAsDirectory; only APPROVE_OPTION proceeds, so a cancel or
		// chooser error skips everything.
		final JFileChooser chooser = new JFileChooser (saveAsDirectory);
		final int returnVal = chooser.showSaveDialog (this);
		
		if (returnVal == JFileChooser.APPROVE_OPTION)
		{
			
			if (new File (chooser.getSelectedFile ().getAbsolutePath ()).exists ())
			{
				// Overwriting needs an explicit Yes; No or any other result returns without
				// writing.
				int optionChosen = ExtractDataLogger.logAndShowJOptionPaneConfirmDialog (this, ARE_YOU_SURE_YOU_WISH_TO_OVERWRITE_AN_EXISTING_FILE, OVERWRITE_EXISTING_FILE, JOptionPane.YES_NO_OPTION);
				if (optionChosen != JOptionPane.YES_OPTION)
				{
					return;
				}
			}
			
			// The same writable, readable and delete checks as in saveAction follow, applied to
			// the chosen path and with the same messages.
			if (new File (chooser.getSelectedFile ().getAbsolutePath ()).exists () && !new File (chooser.getSelectedFile ().getAbsolutePath ()).canWrite ())
			{
				ExtractDataLogger.showMessage (this, new StringBuffer ().append (THERE_WAS_A_PROBLEM_WRITING_TO_FILE).append ("\n").append ("\n").append ("'").append (chooser.getSelectedFile ().getAbsolutePath ()).append ("'").append (".").append ("\n").append ("\n").append ("The file is not writable.").toString (),
					ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
				return;
			}
			
			if (new File (chooser.getSelectedFile ().getAbsolutePath ()).exists () && !new File (chooser.getSelectedFile ().getAbsolutePath ()).canRead ())
			{
				ExtractDataLogger.showMessage (this, new StringBuffer ().append (THERE_WAS_A_PROBLEM_WRITING_TO_FILE).append ("\n").append ("\n").append ("'").append (chooser.getSelectedFile ().getAbsolutePath ()).append ("'").append (".").append ("\n").append ("\n").append ("The file is not readable.").toString (),
					ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
				return;
			}
			
			if (new File (chooser.getSelectedFile ().getAbsolutePath ()).exists () && !new File (chooser.getSelectedFile ().getAbsolutePath ()).delete ())
			{
				ExtractDataLogger.showMessage (this, new StringBuffer ().append (THERE_WAS_A_PROBLEM_WRITING_TO_FILE).append ("\n").append ("\n").append ("'").append (chooser.getSelectedFile ().getAbsolutePath ()).append ("'").append (".").append ("\n").append ("\n").append ("The existing file cannot be overwritten.").toString (),
					ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
				return;
			}
			
			if (!BossCatWriteFile.appendTextToFile (chooser.getSelectedFile ().getAbsolutePath (), editRuleFileTextArea.getText ()))
			{
				ExtractDataLogger.showMessage (this, new StringBuffer ().append (THERE_WAS_A_PROBLEM_WRITING_TO_FILE).append ("\n").append ("\n").append ("'").append (chooser.getSelectedFile ().getAbsolutePath ()).append ("'").append (".").toString (),
					ERROR_WRITING_TO_FILE, JOptionPane.ERROR_MESSAGE);
				return;
			}
			
			ExtractDataLogger.showMessage (this, fileKind + " file saved OK.", "File Saved Ok", JOptionPane.INFORMATION_MESSAGE);

			// The baseline becomes the text written to the chosen file, so closing afterwards asks
			// nothing even though the file at ruleFileName was left as it was.
			originalRuleText = editRuleFileTextArea.getText ();
			
		}
		
	}
	
	
}
