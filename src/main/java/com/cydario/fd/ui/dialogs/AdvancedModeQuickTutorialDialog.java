/*
 * Shows a modal, read-only help window whose body is a fixed Advanced Mode tutorial built line by
 * line in getTutorialText. The constructor lays out a scrolling text area and a Close button,
 * sizes the dialog from its owner window, and makes it visible as its last step. For a modal
 * dialog that last call blocks until the dialog is disposed. The Close button and the window's own
 * close control both lead to disposeRoutine, the single place the dialog is torn down. The class
 * keeps no fields of its own, so each construction builds and shows a fresh dialog.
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

class AdvancedModeQuickTutorialDialog extends JDialog
{
	/**
	 * Static nested adapter, so it holds the dialog in an explicit field rather than through an
	 * enclosing instance. It turns the window-manager close request into the same disposeRoutine
	 * call that the Close button makes.
	 */
	private final static class WindowClosingWindowAdapter extends WindowAdapter
	{
		final AdvancedModeQuickTutorialDialog dialog;
		
		private WindowClosingWindowAdapter(AdvancedModeQuickTutorialDialog dialog)
		{
			this.dialog = dialog;
		}
		
		public void windowClosing(WindowEvent windowEvent)
		{
			// As this is a modal dialog, capture any Closing event and process as a close button event.
			dialog.disposeRoutine();
		}
	}
	
	/**
	 * Inner, non-static listener, so it can call the enclosing dialog's disposeRoutine directly;
	 * the Close button and the window close control therefore share one shutdown path.
	 */
	private final class CloseActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent actionEvent)
		{
			disposeRoutine();
		}
	}
	
	
	
	/**
	 * Builds the dialog and shows it straight away. Because the dialog is modal and setVisible is
	 * the last step, the constructor does not return to its caller until the user closes the
	 * tutorial. The owner is used both as the modal parent and as the source of the dialog's
	 * dimensions.
	 */
	public AdvancedModeQuickTutorialDialog(FindDuplicatesUI findDuplicateRecordsUI)
	{
		// The true argument makes the dialog modal, blocking input to the owner window while the
		// tutorial is open.
		super(findDuplicateRecordsUI, "FindDuplicateRecords - Advanced Mode Quick Tutorial", true);
		
		setLayout(new BorderLayout());
		
		// A one-by-one grid makes the single scroll pane stretch to fill the whole centre region.
		JPanel centerPanel = new JPanel(new GridLayout(1, 1));
		
		// Used for Border title fonts.
		FindDuplicatesJLabel labelForBorderTitleFont = new FindDuplicatesJLabel("dummy");
		// This empty-titled border serves only as the base border; the visible title, its
		// alignment, font and colour are applied by createTitledBorder on the next line.
		TitledBorder	titledBorder = new TitledBorder("");

		// The title font and colour are read from a throwaway label, so the border title follows
		// whatever styling FindDuplicatesJLabel gives labels.
		centerPanel.setBorder(BorderFactory.createTitledBorder(titledBorder, "FindDuplicateRecords Advanced Mode Quick Tutorial", TitledBorder.LEFT, TitledBorder.TOP, labelForBorderTitleFont.getFont(), labelForBorderTitleFont.getForeground()));
		
		// The full tutorial string is generated once here and handed to the text area; nothing
		// updates the content afterwards.
		FindDuplicatesTextArea advancedModeQuickTutorialTextArea = new FindDuplicatesTextArea(getTutorialText(), 15, 15);
		
		advancedModeQuickTutorialTextArea.setToolTipText("FindDuplicateRecords Advanced Mode Quick Tutorial");
		FindDuplicatesJScrollPane matchResultsScrollPane = new FindDuplicatesJScrollPane(advancedModeQuickTutorialTextArea);
		
		// Made read-only so the user can scroll and select the help text but not alter it.
		advancedModeQuickTutorialTextArea.setEditable(false);
		
		// Adding a component to a JViewport replaces its single child and makes that component the
		// view, so the text area is what the scroll pane scrolls.
		JViewport viewport = matchResultsScrollPane.getViewport();
		viewport.add(advancedModeQuickTutorialTextArea);
		
		// Moving the caret to the first character makes the dialog open showing the top of the
		// tutorial.
		advancedModeQuickTutorialTextArea.setCaretPosition(0);
		
		centerPanel.add(matchResultsScrollPane);
		
		JPanel 	southPanel 	= new JPanel(new FlowLayout(FlowLayout.CENTER));
		
		southPanel.setBorder(BorderFactory.createTitledBorder(""));
		
		FindDuplicatesUICloseButton closeButton = new FindDuplicatesUICloseButton();
		
		// Alt+C activates the Close button from the keyboard.
		closeButton.setMnemonic('C');
		
		closeButton.addActionListener(new CloseActionListener());
		
		southPanel.add(closeButton);
		
		add("Center", centerPanel);
		add("South", southPanel);
		
		// Default close handling is switched off so that the window listener added next is the
		// only thing acting on a close request, sending it through disposeRoutine.
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowClosingWindowAdapter(this));
		
		// The size is half the owner's width by the owner's height less 100 pixels; for example,
		// an owner of 1200 by 800 gives a 600 by 700 dialog.
		setSize(findDuplicateRecordsUI.getWidth() / 2, findDuplicateRecordsUI.getHeight() - 100);
		
		// Centres the dialog over the owner window.
		setLocationRelativeTo(findDuplicateRecordsUI);
		
		// For a modal dialog this call blocks until dispose is called, so listeners, layout and
		// size must all be set beforehand; any code placed after it would run only once the user
		// has closed the tutorial.
		setVisible(true); // Don't do this to early in constructing dialog.
	}
	
	
	
	/**
	 * Builds the tutorial as one string in which every appended line ends with a newline, so the
	 * text area shows the lines exactly as laid out here. Appending an empty string plus a newline
	 * and appending a bare newline both produce one blank line.
	 */
	private String getTutorialText()
	{
		StringBuffer tutorialText = new StringBuffer();
		
		// A title block framed by dash rules, followed by short paragraphs separated by pairs of
		// blank lines.
		tutorialText.append("-----------------------------").append("\n");
		tutorialText.append("Advanced Mode Quick Tutorial").append("\n");
		tutorialText.append("-----------------------------").append("\n");
		tutorialText.append("\n");
		tutorialText.append("FindDuplicateRecords helps you search for duplicate (or similar) records.").append("\n");
		tutorialText.append("\n");
		tutorialText.append("\n");
		tutorialText.append("FindDuplicateRecords works in two different modes - Easy Mode and Advanced Mode.").append("\n");
		tutorialText.append("\n");
		tutorialText.append("\n");
		tutorialText.append("Easy Mode (the default) will help you find duplicate records quickly and").append("\n");
		tutorialText.append("conveniently.").append("\n");
		tutorialText.append("\n");
		tutorialText.append("\n");
		tutorialText.append("Advanced Mode is much more powerful and flexible, finding more obsure").append("\n");
		tutorialText.append("duplicate records and providing advanced controls for how duplicate records").append("\n");
		tutorialText.append("are converted, matched and precisely identified. In return, Advanced Mode").append("\n");
		tutorialText.append("requires more setup effort and is generally more complex to use.").append("\n");
		tutorialText.append("\n");
		tutorialText.append("\n");
		// Describes the source-file format as the tutorial states it: newline-separated records
		// with the same column count, split either by one delimiter character or by fixed column
		// widths.
		tutorialText.append("FindDuplicateRecords works on text files (called 'source' files) which consist").append("\n");
		tutorialText.append("of delimited records and columns held in text (not binary) form.").append("\n");
		tutorialText.append("\n");
		tutorialText.append("\n");
		tutorialText.append("Individual source file records must be separated by the <newline> or").append("\n");
		tutorialText.append("<return> character.").append("\n");
		tutorialText.append("\n");
		tutorialText.append("\n");
		tutorialText.append("Each source file record must contain the same number of columns, each").append("\n");
		tutorialText.append("either separated by a common, single character column delimiter or, of fixed length").append("\n");
		tutorialText.append("with no delimiter.").append("\n");
		tutorialText.append("Typical column delimiters are :- , (comma) | (vertical bar) and Tab.").append("\n");
		tutorialText.append("\n");
		// The sample uses vertical-bar delimiters and makes the first and third records identical,
		// so the reader can see what a duplicate pair looks like.
		tutorialText.append("An example source file format is shown below :-").append("\n");
		tutorialText.append("\n");
		tutorialText.append("------------------------------------------------").append("\n");
		tutorialText.append("1 |SMITH       |STEVEN       |12-05-1953 |MALE").append("\n");
		tutorialText.append("2 |JONES       |PAULINE      |22-12-1978 |FEMALE").append("\n");
		tutorialText.append("3 |SMITH       |STEVEN       |12-05-1953 |MALE").append("\n");
		tutorialText.append("------------------------------------------------").append("\n");
		tutorialText.append("\n");
		tutorialText.append("where the column delimiter is | (vertical bar).").append("\n");
		tutorialText.append("\n");
		// The same three records are repeated without padding, showing that column widths need not
		// line up when a delimiter is used.
		tutorialText.append("Source file columns do not have to be the same length or space padded.").append("\n");
		tutorialText.append("The same source file could also look like this :-").append("\n");
		tutorialText.append("\n");
		tutorialText.append("------------------------------------------------").append("\n");
		tutorialText.append("1|SMITH|STEVEN|12-05-1953|MALE").append("\n");
		tutorialText.append("2|JONES|PAULINE|22-12-1978|FEMALE").append("\n");
		tutorialText.append("3|SMITH|STEVEN|12-05-1953|MALE").append("\n");
		tutorialText.append("------------------------------------------------").append("\n");
		tutorialText.append("\n");
		tutorialText.append("Here is an example of how you might use FindDuplicateRecords to search for").append("\n");
		tutorialText.append("duplicate records in Advanced Mode.").append("\n");
		tutorialText.append("\n");
		tutorialText.append("\n");
		// Step 1 introduces the matching entry. It is a COLUMN_N name, then optional conversion
		// functions, then at least one matching function, all separated by white space on one
		// line.
		tutorialText.append("1. Click the 'Browse' button and load your delimited source file.").append("\n");
		tutorialText.append("   Default column conversion and matching functions are generated and displayed").append("\n");
		tutorialText.append("   for each column in your source file. (Lines begin 'COLUMN_1', 'COLUMN_2' etc).").append("\n");
		tutorialText.append("\n");
		tutorialText.append("   These entries dictate how you wish to search for duplicate records.").append("\n");
		tutorialText.append("\n");
		tutorialText.append("   A typical column matching entry comprises :-").append("\n");
		tutorialText.append("\n");
		tutorialText.append("      * A COLUMN_N value. This is the column to match on. Eg. COLUMN_1.").append("\n");
		tutorialText.append("      * Optionally, one or more column conversion functions. Eg. NC().").append("\n");
		tutorialText.append("      * At least one column matching function. Eg. =().").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("        (white space separates each element or function on the same line).").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("   Lastly, a default record matching function - ALL() is generated.").append("\n");
		tutorialText.append("").append("\n");
		// A sample of the generated criteria area for the five-column example. Comment lines start
		// with '#', each column gets one COLUMN_N line using NC() and =(), and the record matching
		// function ALL() sits in its own section.
		tutorialText.append("For the example text file above, the following will be generated and").append("\n");
		tutorialText.append("displayed in the 'Column Conversion And Matching Criteria' text area :-").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("---------------------------------------------------------------------").append("\n");
		tutorialText.append("# Column Conversion And Matching Criteria.").append("\n");
		tutorialText.append("#").append("\n");
		tutorialText.append("# Format").append("\n");
		tutorialText.append("# COLUMN_N  <Conversion Functions(s)>  Matching Function(s)").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("COLUMN_1  NC()  =()").append("\n");
		tutorialText.append("COLUMN_2  NC()  =()").append("\n");
		tutorialText.append("COLUMN_3  NC()  =()").append("\n");
		tutorialText.append("COLUMN_4  NC()  =()").append("\n");
		tutorialText.append("COLUMN_5  NC()  =()").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("# Record Matching Criteria.").append("\n");
		tutorialText.append("#").append("\n");
		tutorialText.append("# Format").append("\n");
		tutorialText.append("# Record Matching Function").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("ALL()").append("\n");
		tutorialText.append("---------------------------------------------------------------------").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("").append("\n");
		// Step 2 repeats the generated block with the COLUMN_1 line deleted. This shows that a
		// column is excluded from matching by removing its line and leaving the other lines
		// unchanged.
		tutorialText.append("2. By default, column matching entries are generated for all columns,").append("\n");
		tutorialText.append("   though often you won't want to match all columns when searching for").append("\n");
		tutorialText.append("   duplicate records. So, remove entries for any column(s) you do not").append("\n");
		tutorialText.append("   wish to match records on.").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("   For example, if you do not wish to match records on COLUMN_1, then remove").append("\n");
		tutorialText.append("   the line which begins with 'COLUMN_1'.").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("   Your display might now look something this :-").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("---------------------------------------------------------------------").append("\n");
		tutorialText.append("# Column Conversion And Matching Criteria.").append("\n");
		tutorialText.append("#").append("\n");
		tutorialText.append("# Format").append("\n");
		tutorialText.append("# COLUMN_N  <Conversion Functions(s)>  Matching Function(s)").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("COLUMN_2  NC()  =()").append("\n");
		tutorialText.append("COLUMN_3  NC()  =()").append("\n");
		tutorialText.append("COLUMN_4  NC()  =()").append("\n");
		tutorialText.append("COLUMN_5  NC()  =()").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("# Record Matching Criteria.").append("\n");
		tutorialText.append("#").append("\n");
		tutorialText.append("# Format").append("\n");
		tutorialText.append("# Record Matching Function").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("ALL()").append("\n");
		tutorialText.append("---------------------------------------------------------------------").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("").append("\n");
		// The conversion section uses CASE_UPPER() turning 'steve' into 'STEVE' to show that
		// conversion happens before matching, and presents NC() as the no-conversion default.
		tutorialText.append("---------------------------").append("\n");
		tutorialText.append("Column Conversion Functions").append("\n");
		tutorialText.append("---------------------------").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("Column conversion functions are optional, but can assist the matching process.").append("\n");
		tutorialText.append("Conversion functions change or convert data in a column, BEFORE it gets matched.").append("\n");
		tutorialText.append("For example, you might wish to compare all values in a column, in the same case.").append("\n");
		tutorialText.append("If so, using the conversion function CASE_UPPER() will ensure this happens.").append("\n");
		tutorialText.append("Values such as 'steve' will be converted to 'STEVE', before they are matched.").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("The built in conversion function  'NC()'  means 'no conversion is required on").append("\n");
		tutorialText.append("this column'.").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("FindDuplicateRecords has many in built data conversion functions.").append("\n");
		tutorialText.append("There is a list of them to the right of the main screen.").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("").append("\n");
		// Matching functions are described as giving true or false for a pair of already-converted
		// values, with =() requiring the values to be identical.
		tutorialText.append("-------------------------").append("\n");
		tutorialText.append("Column Matching Functions").append("\n");
		tutorialText.append("-------------------------").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("Column matching functions match values in the same column, within different").append("\n");
		tutorialText.append("records in the source file.").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("Column matching functions determine whether two values (AFTER any conversion)").append("\n");
		tutorialText.append("match each other in some way. Column matching functions always return either").append("\n");
		tutorialText.append("TRUE or FALSE - meaning the two values being compared either do match (according").append("\n");
		tutorialText.append("to the specific matching function being used), or they do not match.").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("The built in column matching function  '=()'  means 'values in this column must").append("\n");
		tutorialText.append("be identical in two or more records to match at the column level'.").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("FindDuplicateRecords has many in built data matching functions.").append("\n");
		tutorialText.append("There is a list of them to the right of the main screen.").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("").append("\n");
		// The alias section explains that a short name stands for a series of conversion and
		// matching functions.
		tutorialText.append("---------------").append("\n");
		tutorialText.append("Alias Functions").append("\n");
		tutorialText.append("---------------").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("Alias functions or 'aliases' are shortened representations of one or more").append("\n");
		tutorialText.append("or a series of column conversion or matching functions.").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("Aliases simply serve to save keystrokes and add clarity. For example,").append("\n");
		tutorialText.append("in the alias definition :-").append("\n");
		tutorialText.append("").append("\n");
		// The example definition puts the alias name, ending in '()', first and then white space
		// and the expansion. That is the line shape AliasesDialog.saveAction checks: '()' well
		// before character 30 and no white space in front of it.
		tutorialText.append("SURNAME()       CASE_UPPER() RM_NON_LTRS() DAMERAU(1)").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("the alias is :-").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("SURNAME()").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("and when used in the matching process, say against a surname column, this").append("\n");
		tutorialText.append("translates to :- ").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("CASE_UPPER() RM_NON_LTRS() DAMERAU(1)").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("... which is a reasonable way to match data values in a surname column, without").append("\n");
		tutorialText.append("having to type all of that in.").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("A default set of aliases is provided. These can be viewed or changed via the").append("\n");
		tutorialText.append("Edit -> Aliases menu option.").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("When set, aliases appear at the top of the list of column matching functions").append("\n");
		tutorialText.append("on the main screen.").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("").append("\n");
		// Record-level matching is described separately from column-level matching, with ALL()
		// requiring every listed column to match before two records count as duplicates.
		tutorialText.append("-------------------------").append("\n");
		tutorialText.append("Record Matching Functions").append("\n");
		tutorialText.append("-------------------------").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("Lastly, the built in record matching function  'ALL()'  means 'all columns").append("\n");
		tutorialText.append("identified above must match in two or more records before those records").append("\n");
		tutorialText.append("can be considered duplicated'.").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("FindDuplicateRecords has just two record matching functions :- ").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("ALL() ").append("\n");
		tutorialText.append("ALL(COLUMN_1,...).").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("Record matching functions match at the record level, not at the column level.").append("\n");
		tutorialText.append("They provide options for how you might wish to discern whether one record is the").append("\n");
		tutorialText.append("duplicate of another record 'overall'.").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("").append("\n");
		// Steps 3 to 5 close the walkthrough: start the search, read the results screen, then
		// build richer matching schemes.
		tutorialText.append("3. Click the 'FindDuplicateRecords!' button to start the search.").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("4. View any duplicate records found on the match results screen.").append("\n");
		tutorialText.append("").append("\n");
		tutorialText.append("5. Later, you can create more powerful matching schemes by using other").append("\n");
		tutorialText.append("   in built conversion and matching functions.").append("\n");
		tutorialText.append("").append("\n");

		// Converts the accumulated buffer into the single String handed to the text area.
		return (tutorialText.toString());
	}
	
	
	
	/**
	 * The single teardown path for both the Close button and the window close control. Since
	 * nothing is editable it disposes at once, which releases the window and lets the blocked
	 * setVisible call in the constructor return.
	 */
	private void disposeRoutine()
	{
		// No need to prompt here as no changes are allowed to this dialog.
		this.dispose();
	}
}
