package com.cydario.fd.ui.dialogs;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.fd.functions.ColumnMatchingFunctions;
import com.cydario.fd.functions.FindDuplicatesLogger;
import com.cydario.fd.objects.InsetsStaticObjects;
import com.cydario.fd.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.fd.ui.primitives.FindDuplicatesComboBox;
import com.cydario.fd.ui.primitives.FindDuplicatesJFrame;
import com.cydario.fd.ui.primitives.labels.FindDuplicatesBoldJLabel;
import com.cydario.fd.ui.primitives.labels.FindDuplicatesRedJLabel;
import com.cydario.fd.ui.primitives.renderers.MatchingFunctionComboBoxRenderer;
import com.cydario.fd.ui.primitives.textfields.FindDuplicatesTextField;
import java.awt.Color;
import java.awt.GridBagConstraints;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * A frame with two ways to set per-column conversion and matching: easy mode, with one row of
 * controls per column, and advanced mode, a criteria text area.
 */
public class FindDuplicatesUI extends FindDuplicatesJFrame
{
	private boolean												isEasyMode = true;
	private final JPanel										easyModePanel;
	/**
	 * Static, so the value is shared by every instance of this frame.
	 */
	static 	String												dataSourceType = "";
	private FindDuplicatesBoldJLabel[]							easyModeColumnMatchJLabelLeftArrays;
	private FindDuplicatesBoldJLabel[]							easyModeColumnMatchJLabelRightArrays;
	private FindDuplicatesTextField[]							easyModeColumnAliasTitleTextFieldArrays;
	private FindDuplicatesCheckBox[]							easyModeColumnMatchCheckBoxArrays;
	private FindDuplicatesCheckBox[] 							easyModeIgnoreCaseCheckBoxArrays;
	private FindDuplicatesCheckBox[] 							easyModeIgnoreWhiteSpaceCheckBoxArrays;
	private FindDuplicatesCheckBox[] 							easyModeIgnoreNonAlphaNumericsCheckBoxArrays;
	private FindDuplicatesCheckBox[] 							easyModeIgnoreNonAlphasCheckBoxArrays;
	private FindDuplicatesCheckBox[] 							easyModeIgnoreNonNumericsCheckBoxArrays;
	private FindDuplicatesCheckBox[] 							easyModeIgnoreVowelsCheckBoxArrays;
	private FindDuplicatesCheckBox[] 							easyModeIgnoreConsonantsCheckBoxArrays;
	private FindDuplicatesComboBox[]							easyModeMatchingFunctionComboBoxArrays;
	private boolean												isEasyModeCheckBoxListenerFiring = true;
	/**
	 * Static, so the choice applies to every instance of this frame.
	 */
	private static boolean										isDoNotUseColoursJustBlackAndWhite = false;
	
	// Transcribes the contents of the advanced mode text area
	// into easy mode column selections.
	private void transcribeAdvancedModeSettingsIntoEasyMode()
	{
		String textAreaText = getColumnConversionAndMatchingCriteriaTextArea().getText();
		String[] linesArray = BossCatStrings.getAllFields(textAreaText, "\n\r");
		// Held false for the whole transcription and set back to true only after the last line is
		// handled.
		isEasyModeCheckBoxListenerFiring = false;
		for(int i=0; i < linesArray.length; i++)
		{
			// Blank lines and lines whose first non-blank character is # are skipped, so comments
			// in the advanced text never touch a column.
			if ( !linesArray[i].trim().equals("") && !linesArray[i].trim().startsWith("#") )
			{
				// From here on the line is upper case, so function names match however they were
				// typed.
				linesArray[i] = linesArray[i].toUpperCase().trim();
				for (int j=0; j < easyModeColumnMatchCheckBoxArrays.length; j++)
				{
					// Line starts with this column's alias followed by a space
					if ( linesArray[i].startsWith(getAliasForColumnNName("COLUMN_" + (j + 1)) + " ") )
					{
						// Every ignore box is cleared first so only the functions on this line
						// decide the result. If several lines name the same column, the last one
						// wins.
						easyModeColumnMatchCheckBoxArrays[j].setSelected(true);
						easyModeIgnoreCaseCheckBoxArrays[j].setSelected(false);
						easyModeIgnoreWhiteSpaceCheckBoxArrays[j].setSelected(false);
						easyModeIgnoreNonAlphaNumericsCheckBoxArrays[j].setSelected(false);
						easyModeIgnoreNonAlphasCheckBoxArrays[j].setSelected(false);
						easyModeIgnoreNonNumericsCheckBoxArrays[j].setSelected(false);
						easyModeIgnoreVowelsCheckBoxArrays[j].setSelected(false);
						easyModeIgnoreConsonantsCheckBoxArrays[j].setSelected(false);
						// NC() takes precedence: with it every ignore box stays cleared, even if
						// the same line also names conversion functions.
						if ( linesArray[i].indexOf(" NC()") > 0 )
						{
							easyModeIgnoreCaseCheckBoxArrays[j].setSelected(false);
							easyModeIgnoreWhiteSpaceCheckBoxArrays[j].setSelected(false);
							easyModeIgnoreNonAlphaNumericsCheckBoxArrays[j].setSelected(false);
							easyModeIgnoreNonAlphasCheckBoxArrays[j].setSelected(false);
							easyModeIgnoreNonNumericsCheckBoxArrays[j].setSelected(false);
							easyModeIgnoreVowelsCheckBoxArrays[j].setSelected(false);
							easyModeIgnoreConsonantsCheckBoxArrays[j].setSelected(false);
						}
						else
						{
							// Select Ignore Case checkbox if any case conversion function is used
							if (    linesArray[i].indexOf(" CASE_UPPER()") > 0 
								|| linesArray[i].indexOf(" CASE_LOWER()") > 0
								|| linesArray[i].indexOf(" CASE_TITLE()") > 0
								|| linesArray[i].indexOf(" CASE_SENTENCE()") > 0)
							{
								easyModeIgnoreCaseCheckBoxArrays[j].setSelected(true);
							}
							if (linesArray[i].indexOf(" RM_WSPACE()") > 0)
							{
								easyModeIgnoreWhiteSpaceCheckBoxArrays[j].setSelected(true);
							}
							if (linesArray[i].indexOf(" RM_NON_ALPHA_NUM()") > 0)
							{
								easyModeIgnoreNonAlphaNumericsCheckBoxArrays[j].setSelected(true);
							}
							if (linesArray[i].indexOf(" RM_NON_LTRS()") > 0)
							{
								easyModeIgnoreNonAlphasCheckBoxArrays[j].setSelected(true);
							}
							if (linesArray[i].indexOf(" RM_NON_NUMS()") > 0)
							{
								easyModeIgnoreNonNumericsCheckBoxArrays[j].setSelected(true);
							}
							if (linesArray[i].indexOf(" RM_VOWELS()") > 0)
							{
								easyModeIgnoreVowelsCheckBoxArrays[j].setSelected(true);
							}
							if (linesArray[i].indexOf(" RM_CONSONANTS()") > 0)
							{
								easyModeIgnoreConsonantsCheckBoxArrays[j].setSelected(true);
							}
						}
						// A line without a trailing "()" token keeps the same "=()" default that
						// easy mode starts with.
						String matchingFunction = "=()";
						// The matching function is the last field on the line
						if ( linesArray[i].trim().endsWith("()") )
						{
							// The line always contains the space after the alias, so the index is
							// at least the alias length and the substring is never out of range.
							// For "NAME RM_WSPACE() =()" this yields "=()".
							int lastFieldLastIndex = linesArray[i].lastIndexOf(" ");
							matchingFunction = linesArray[i].substring(lastFieldLastIndex).trim();
						}
						easyModeMatchingFunctionComboBoxArrays[j].setSelectedItem(matchingFunction);
						// Only the first column whose alias prefixes the line is updated.
						break;
					}
				}
				
			} // end if line is a valid line
		}
		isEasyModeCheckBoxListenerFiring = true;
	}
	private void defaultAction()
	{
		// If advanced mode and there is text in the advanced text area, then
		// show JOptionPane confirm dialog.
		if(!isEasyMode)
		{
			// In advanced mode an empty text area is reset without asking, since nothing would be
			// lost.
			if(!getColumnConversionAndMatchingCriteriaTextArea().getText().trim().equals(""))
			{
				int optionChosen = 
					FindDuplicatesLogger.logAndShowJOptionPaneConfirmDialog(
							FindDuplicatesUI.this, 
							"Discard current settings ?", 
							"Discard ?", 
							JOptionPane.YES_NO_OPTION);
				// Only an explicit No cancels; any other returned value goes on to the reset.
				if(optionChosen == JOptionPane.NO_OPTION)
				{
					return;
				}
			}
			setDefaultValueForColumnConversionCriteriaTextArea();
			getColumnConversionAndMatchingCriteriaTextArea().setCaretPosition(0);
			getColumnConversionAndMatchingCriteriaTextArea().requestFocus();
		}
		else
		{
			// Easy mode always asks first, because its rows always hold settings.
			int optionChosen = 
				FindDuplicatesLogger.logAndShowJOptionPaneConfirmDialog(
						FindDuplicatesUI.this, 
						"Discard current settings ?", 
						"Discard ?", 
						JOptionPane.YES_NO_OPTION);
			if(optionChosen == JOptionPane.NO_OPTION)
			{
				return;
			}
			setDefaultsForEasyMode();
		}
		// Runs in both modes once the settings have been reset.
		findDuplicateRecordsAction(true);
	}
	private void setDefaultsForEasyMode()
	{
		// The field count text is parsed once per array and must not change in between, or the
		// arrays get different lengths. Text that is not a number throws NumberFormatException, a
		// negative count throws NegativeArraySizeException, and zero leaves the panel empty.
		easyModeColumnMatchJLabelLeftArrays = new FindDuplicatesBoldJLabel[Integer.valueOf(getFieldCountTextField().getText()).intValue()];
		easyModeColumnMatchJLabelRightArrays = new FindDuplicatesBoldJLabel[Integer.valueOf(getFieldCountTextField().getText()).intValue()];
		easyModeColumnAliasTitleTextFieldArrays = new FindDuplicatesTextField[Integer.valueOf(getFieldCountTextField().getText()).intValue()];
		easyModeColumnMatchCheckBoxArrays = new FindDuplicatesCheckBox[Integer.valueOf(getFieldCountTextField().getText()).intValue()];
		easyModeMatchingFunctionComboBoxArrays = new FindDuplicatesComboBox[Integer.valueOf(getFieldCountTextField().getText()).intValue()];
		easyModeIgnoreCaseCheckBoxArrays = new FindDuplicatesCheckBox[Integer.valueOf(getFieldCountTextField().getText()).intValue()];
		easyModeIgnoreWhiteSpaceCheckBoxArrays = new FindDuplicatesCheckBox[Integer.valueOf(getFieldCountTextField().getText()).intValue()];
		easyModeIgnoreNonAlphaNumericsCheckBoxArrays = new FindDuplicatesCheckBox[Integer.valueOf(getFieldCountTextField().getText()).intValue()];
		easyModeIgnoreNonAlphasCheckBoxArrays = new FindDuplicatesCheckBox[Integer.valueOf(getFieldCountTextField().getText()).intValue()];
		easyModeIgnoreNonNumericsCheckBoxArrays = new FindDuplicatesCheckBox[Integer.valueOf(getFieldCountTextField().getText()).intValue()];
		easyModeIgnoreVowelsCheckBoxArrays = new FindDuplicatesCheckBox[Integer.valueOf(getFieldCountTextField().getText()).intValue()];
		easyModeIgnoreConsonantsCheckBoxArrays = new FindDuplicatesCheckBox[Integer.valueOf(getFieldCountTextField().getText()).intValue()];
		// Every component is rebuilt from scratch, so settings made on the old rows are dropped.
		easyModePanel.removeAll();
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		
		// One grid row per column. gridx moves right after each component and is reset to 0 at the
		// end of the row.
		for(int i=0; i < easyModeColumnMatchCheckBoxArrays.length; i++)
		{
			easyModeColumnMatchJLabelLeftArrays[i] = new FindDuplicatesBoldJLabel("       ");
			easyModePanel.add(easyModeColumnMatchJLabelLeftArrays[i], gridBagConstraints);
			gridBagConstraints.gridx = gridBagConstraints.gridx + 1;
			// Row i shows column i + 1, the same 1-based numbering the listeners and the "COLUMN_"
			// names use.
			easyModeColumnAliasTitleTextFieldArrays[i] = new FindDuplicatesTextField(getAliasForColumnNName("COLUMN_" + (i + 1)), 15);
			easyModeColumnAliasTitleTextFieldArrays[i].setToolTipText("Enter the column title.");
			// Alias fields are blue unless black and white only is chosen.
			if(!isDoNotUseColoursJustBlackAndWhite())
			{
				easyModeColumnAliasTitleTextFieldArrays[i].setForeground(Color.BLUE);
			}
			else
			{
				easyModeColumnAliasTitleTextFieldArrays[i].setForeground(Color.BLACK);
			}
			easyModePanel.add(easyModeColumnAliasTitleTextFieldArrays[i], gridBagConstraints);
			// Titles taken from the file's first line or from a database cannot be edited here.
			// The data source names are compared as exact strings.
			if(isFirstLineOfFileContainsColumnTitles || (dataSourceType.equals("MySQL Database")) || (dataSourceType.equals("Oracle Database")) || (dataSourceType.equals("SQL Server Database")))
			{
				easyModeColumnAliasTitleTextFieldArrays[i].setEditable(false);
			}
			easyModeColumnAliasTitleTextFieldArrays[i].addFocusListener(new EasyModeColumnAliasTitleTextFieldFocusListener(i + 1));
			easyModeColumnAliasTitleTextFieldArrays[i].addKeyListener(new EasyModeColumnAliasTitleTextFieldKeyListener(i + 1));
			gridBagConstraints.gridx = gridBagConstraints.gridx + 1;
			easyModeColumnMatchCheckBoxArrays[i] = new FindDuplicatesCheckBox("Match With ", true);
			easyModeColumnMatchCheckBoxArrays[i].setBackground(easyModePanel.getBackground());
			easyModeColumnMatchCheckBoxArrays[i].setToolTipText("De-select if you do not wish to match on this column.");
			easyModePanel.add(easyModeColumnMatchCheckBoxArrays[i], gridBagConstraints);
			easyModeColumnMatchCheckBoxArrays[i].addItemListener(new EasyModeCheckBoxItemListener(i + 1, true));
			gridBagConstraints.gridx = gridBagConstraints.gridx + 1;
			easyModeMatchingFunctionComboBoxArrays[i] = new FindDuplicatesComboBox(ColumnMatchingFunctions.getVoidColumnMatchingFunctions(FindDuplicatesUI.this));
			easyModeMatchingFunctionComboBoxArrays[i].setToolTipText(MatchingFunctionComboBoxRenderer.getHelpTextForColumnMatchingFunction("=()"));
			// "=()" is also the fallback used when advanced mode text gives no matching function,
			// so both modes start from the same choice.
			easyModeMatchingFunctionComboBoxArrays[i].setSelectedItem("=()");
			easyModeMatchingFunctionComboBoxArrays[i].addItemListener(new EasyModeMatchingFunctionComboBoxItemListener(i + 1, false));
			easyModeMatchingFunctionComboBoxArrays[i].addFocusListener(new EasyModeMatchingFunctionComboBoxFocusListener(i + 1));
			easyModeMatchingFunctionComboBoxArrays[i].setRenderer(new MatchingFunctionComboBoxRenderer(FindDuplicatesUI.this));
			easyModePanel.add(easyModeMatchingFunctionComboBoxArrays[i], gridBagConstraints);
			gridBagConstraints.gridx = gridBagConstraints.gridx + 1;
			easyModePanel.add(new FindDuplicatesRedJLabel(" Ignore : "), gridBagConstraints);
			gridBagConstraints.gridx = gridBagConstraints.gridx + 1;
			easyModeIgnoreCaseCheckBoxArrays[i] = new FindDuplicatesCheckBox("Case", false);
			easyModeIgnoreCaseCheckBoxArrays[i].setBackground(easyModePanel.getBackground());
			easyModeIgnoreCaseCheckBoxArrays[i].setToolTipText("Select if you wish to ignore case when matching on this column. If set, then differences in the case of values being compared will be disregarded.");
			easyModePanel.add(easyModeIgnoreCaseCheckBoxArrays[i], gridBagConstraints);
			easyModeIgnoreCaseCheckBoxArrays[i].addItemListener(new EasyModeCheckBoxItemListener(i + 1, false));
			gridBagConstraints.gridx = gridBagConstraints.gridx + 1;
			easyModeIgnoreWhiteSpaceCheckBoxArrays[i] = new FindDuplicatesCheckBox("Space", false);
			easyModeIgnoreWhiteSpaceCheckBoxArrays[i].setBackground(easyModePanel.getBackground());
			easyModeIgnoreWhiteSpaceCheckBoxArrays[i].setToolTipText("Select if you wish to ignore white space when matching on this column. If set, column values will be stripped of all white space characters before they are compared.");
			easyModePanel.add(easyModeIgnoreWhiteSpaceCheckBoxArrays[i], gridBagConstraints);
			easyModeIgnoreWhiteSpaceCheckBoxArrays[i].addItemListener(new EasyModeCheckBoxItemListener(i + 1, false));
			gridBagConstraints.gridx = gridBagConstraints.gridx + 1;
			easyModeIgnoreNonAlphaNumericsCheckBoxArrays[i] = new FindDuplicatesCheckBox("Non AlphaNums", false);
			easyModeIgnoreNonAlphaNumericsCheckBoxArrays[i].setBackground(easyModePanel.getBackground());
			easyModeIgnoreNonAlphaNumericsCheckBoxArrays[i].setToolTipText("Select if you wish to ignore non alpha numeric characters when matching on this column. If set, column values will be stripped of all non alpha numeric characters before they are compared.");
			easyModePanel.add(easyModeIgnoreNonAlphaNumericsCheckBoxArrays[i], gridBagConstraints);
			easyModeIgnoreNonAlphaNumericsCheckBoxArrays[i].addItemListener(new EasyModeCheckBoxItemListener(i + 1, false));
			gridBagConstraints.gridx = gridBagConstraints.gridx + 1;
			easyModeIgnoreNonAlphasCheckBoxArrays[i] = new FindDuplicatesCheckBox("Non Alphas", false);
			easyModeIgnoreNonAlphasCheckBoxArrays[i].setBackground(easyModePanel.getBackground());
			easyModeIgnoreNonAlphasCheckBoxArrays[i].setToolTipText("Select if you wish to ignore non alpha characters when matching on this column. If set, column values will be stripped of all non alpha characters before they are compared.");
			easyModePanel.add(easyModeIgnoreNonAlphasCheckBoxArrays[i], gridBagConstraints);
			easyModeIgnoreNonAlphasCheckBoxArrays[i].addItemListener(new EasyModeCheckBoxItemListener(i + 1, false));
			gridBagConstraints.gridx = gridBagConstraints.gridx + 1;
			easyModeIgnoreNonNumericsCheckBoxArrays[i] = new FindDuplicatesCheckBox("Non Nums", false);
			easyModeIgnoreNonNumericsCheckBoxArrays[i].setBackground(easyModePanel.getBackground());
			easyModeIgnoreNonNumericsCheckBoxArrays[i].setToolTipText("Select if you wish to ignore non numeric characters when matching on this column. If set, column values will be stripped of all non numeric characters before they are compared.");
			easyModePanel.add(easyModeIgnoreNonNumericsCheckBoxArrays[i], gridBagConstraints);
			easyModeIgnoreNonNumericsCheckBoxArrays[i].addItemListener(new EasyModeCheckBoxItemListener(i + 1, false));
			gridBagConstraints.gridx = gridBagConstraints.gridx + 1;
			gridBagConstraints.gridx = gridBagConstraints.gridx + 1;
			easyModeIgnoreVowelsCheckBoxArrays[i] = new FindDuplicatesCheckBox("Vowels", false);
			easyModeIgnoreVowelsCheckBoxArrays[i].setBackground(easyModePanel.getBackground());
			easyModeIgnoreVowelsCheckBoxArrays[i].setToolTipText("Select if you wish to ignore vowels when matching on this column. If set, column values will be stripped of all vowel characters before they are compared.");
			easyModePanel.add(easyModeIgnoreVowelsCheckBoxArrays[i], gridBagConstraints);
			easyModeIgnoreVowelsCheckBoxArrays[i].addItemListener(new EasyModeCheckBoxItemListener(i + 1, false));
			gridBagConstraints.gridx = gridBagConstraints.gridx + 1;
			easyModeIgnoreConsonantsCheckBoxArrays[i] = new FindDuplicatesCheckBox("Consonants", false);
			easyModeIgnoreConsonantsCheckBoxArrays[i].setBackground(easyModePanel.getBackground());
			easyModeIgnoreConsonantsCheckBoxArrays[i].setToolTipText("Select if you wish to ignore consonants when matching on this column. If set, column values will be stripped of all consonant characters before they are compared.");
			easyModePanel.add(easyModeIgnoreConsonantsCheckBoxArrays[i], gridBagConstraints);
			easyModeIgnoreConsonantsCheckBoxArrays[i].addItemListener(new EasyModeCheckBoxItemListener(i + 1, false));
			easyModeColumnMatchJLabelRightArrays[i] = new FindDuplicatesBoldJLabel("       ");
			easyModePanel.add(easyModeColumnMatchJLabelRightArrays[i], gridBagConstraints);
			gridBagConstraints.gridy = gridBagConstraints.gridy + 1;
			gridBagConstraints.gridx = 0;
		}
		easyModePanel.validate();
		easyModePanel.repaint();
	}
	private void helpAboutAction(boolean isSelectMyOtherFreeProgramsTab)
	{
		new HelpAboutDialog(isSelectMyOtherFreeProgramsTab);
	}
	public boolean isFirstLineOfFileContainsColumnTitles = false;
}
