package com.cydario.fd.ui.dialogs;
import com.cydario.fd.constants.system.SystemColours;
import com.cydario.fd.functions.FindDuplicatesLogger;
import com.cydario.fd.functions.GeneralUseFunctions;
import com.cydario.fd.objects.InsetsStaticObjects;
import com.cydario.fd.ui.primitives.FindDuplicatesJCheckBoxMenuItem;
import com.cydario.fd.ui.primitives.FindDuplicatesJFrame;
import com.cydario.fd.ui.primitives.FindDuplicatesJScrollPane;
import com.cydario.fd.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.fd.ui.primitives.FindDuplicatesTextArea;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUIBrowseFileSystemButton;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUIEasyModeButton;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUIFindDuplicatesButton;
import com.cydario.fd.ui.primitives.jlists.FindDuplicatesColumnConversionFunctionsJList;
import com.cydario.fd.ui.primitives.jlists.FindDuplicatesColumnMatchingFunctionsJList;
import com.cydario.fd.ui.primitives.jlists.FindDuplicatesColumnTitlesJList;
import com.cydario.fd.ui.primitives.jlists.FindDuplicatesRecordMatchingFunctionsJList;
import com.cydario.fd.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesAdvancedModeQuickTutorialJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesAliasesJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesDefaultsJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesEasyModeQuickTutorialJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesEditListFileJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesEquivalentsJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesFunctionsHelpJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesHelpAboutJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesHelpAboutMyOtherFreeProgramsJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesHelpJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesLoadMatchCriteriaJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesLoadPreviousMatchResultsJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesNewJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesPreferencesJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesRepaintScreenJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesSaveMatchCriteriaJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesSwitchModesJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesTestJMenuItem;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesTidyDisplayJMenuItem;
import com.cydario.fd.ui.primitives.menus.FindDuplicatesEditJMenu;
import com.cydario.fd.ui.primitives.menus.FindDuplicatesFileJMenu;
import com.cydario.fd.ui.primitives.menus.FindDuplicatesHelpJMenu;
import com.cydario.fd.ui.primitives.menus.FindDuplicatesSetLookAndFeelJMenu;
import com.cydario.fd.ui.primitives.menus.FindDuplicatesTestJMenu;
import com.cydario.fd.ui.primitives.menus.FindDuplicatesViewJMenu;
import com.cydario.fd.ui.primitives.textfields.FindDuplicatesTextField;
import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

public class FindDuplicatesUI extends FindDuplicatesJFrame {

	/**
	 * Forwards the window-closing event to the owning frame's disposeRoutine. It is needed because
	 * the frame's default close operation is set to do nothing.
	 */
	private static final class WindowClosingWindowAdapter extends WindowAdapter {
		final FindDuplicatesUI owner;

		private WindowClosingWindowAdapter(FindDuplicatesUI ui) {
			super();
			
			this.owner = ui;
		}

		public void windowClosing(WindowEvent windowEvent) {
			this.owner.disposeRoutine();
		}
	}

	/**
	 * This repaints the whole frame. It is reached from View -> Repaint Screen, or Ctrl+R.
	 */
	private final class RepaintScreenActionListener implements ActionListener {
		
		public void actionPerformed(ActionEvent actionEvent) {
			FindDuplicatesUI.this.repaint();
		}



	}
    private boolean isConserveMemoryMode = false;
    /**
     * Field initializers run after the super call and before the rest of the constructor body. So
     * these arrays are filled before any list below uses them.
     */
    private final String[] columnConversionFunctionsStringArray = getColumnConversionFunctions();
    private String[] columnMatchingFunctionsStringArray;
    private final String[] recordMatchingFunctionsStringArray = getRecordMatchingFunctions();
    private final FindDuplicatesColumnTitlesJList columnNamesJList;
    private final FindDuplicatesColumnMatchingFunctionsJList columnMatchingFunctionsJList;
    private final FindDuplicatesRecordMatchingFunctionsJList recordMatchingFunctionsJList;
    private final FindDuplicatesColumnConversionFunctionsJList columnConversionFunctionsJList;
    final FindDuplicatesTextField fileNameTextField = new FindDuplicatesTextField("", 60);
    final FindDuplicatesTextField fixedFieldsTextField = new FindDuplicatesTextField("", 2);
    private final FindDuplicatesUIBrowseFileSystemButton browseFileSystemButton = new FindDuplicatesUIBrowseFileSystemButton();
    private FindDuplicatesTextArea filePreviewTextArea = null;
    private final FindDuplicatesJLabel fieldDelimiterJLabel;
    private final FindDuplicatesJLabel fieldCountJLabel;
    private final JPanel centerPanel;
    private final FindDuplicatesUIFindDuplicatesButton findDuplicatesButton;
    private final FindDuplicatesNewJMenuItem newMenuItem;
    private final FindDuplicatesPreferencesJMenuItem preferencesMenuItem;
    private final FindDuplicatesSaveMatchCriteriaJMenuItem saveMatchCriteriaMenuItem;
    private final FindDuplicatesLoadMatchCriteriaJMenuItem loadMatchCriteriaMenuItem;
    private final FindDuplicatesUIEasyModeButton easyModeButton;
    private static boolean isDoNotUseColoursJustBlackAndWhite = false;
    private final FindDuplicatesJLabel fieldEnclosingCharactersJLabel;
    private final FindDuplicatesTidyDisplayJMenuItem tidyDisplayMenuItem;
    private final FindDuplicatesSwitchModesJMenuItem switchModesMenuItem;
    private final FindDuplicatesJCheckBoxMenuItem viewHelpWindowJCheckBoxMenuItem;
    private final FindDuplicatesJCheckBoxMenuItem viewDuplicateRecordsTabJCheckBoxMenuItem;
    private final FindDuplicatesJCheckBoxMenuItem viewConvertedRecordsTabJCheckBoxMenuItem;
    private final FindDuplicatesJCheckBoxMenuItem viewSearchInformationTabJCheckBoxMenuItem;
    private boolean isEasyMode = true;
    private final FindDuplicatesJScrollPane filePreviewScrollPane;
    private final JPanel centerConversionTextAndButtonsPanel;
    private final FindDuplicatesJScrollPane conversionCriteriaTextAreaScrollPane;
    private final FindDuplicatesJScrollPane easyModeScrollPane;
    private final JPanel easyModePanel;
    private final FindDuplicatesJTabbedPane eastTabbedPane;
    private final JPanel screenAndPreviewScreenPanel;
    private final FindDuplicatesTextArea duplicateRecordsPreviewTextArea;
    private final FindDuplicatesDefaultsJMenuItem defaultMenuItem;
    private final FindDuplicatesJTabbedPane bottomPanelTabbedPane;
    private final FindDuplicatesTextArea convertedRecordsPreviewTextArea;
    private final FindDuplicatesTextArea searchInformationRecordsPreviewTextArea;
    private final FindDuplicatesAliasesJMenuItem editAliasesMenuItem;
    private final FindDuplicatesEquivalentsJMenuItem editEquivalentsMenuItem;
    private final FindDuplicatesJCheckBoxMenuItem[] setLookAndFeelCheckBoxMenuItems;
    private final FindDuplicatesJScrollPane duplicateRecordsPreviewScrollPane;
    private final FindDuplicatesJScrollPane convertedRecordsPreviewScrollPane;
    private final FindDuplicatesJScrollPane searchInformationRecordsPreviewScrollPane;
    private final FindDuplicatesJScrollPane columnNamesJListScrollPane;
    private final FindDuplicatesJScrollPane columnMatchingFunctionsJListScrollPane;
    private final FindDuplicatesJScrollPane conversionFunctionsJListScrollPane;
    private final FindDuplicatesJScrollPane rowMatchingFunctionsJListScrollPane;

    private FindDuplicatesUI() {
        super("FindDuplicateRecords 1.40");
 
        // The new instance is not kept. Only the side effects of its constructor count here.
        new SystemPreferences();
        setLayout(new BorderLayout());
        // Every row of the aliases array is filled with empty strings before updateAliases runs,
        // so no row holds a null entry.
        for (int i = 0; i < getAliasesArray().length; i++)
            Arrays.fill(getAliasesArray()[i], "");
        updateAliases();
        final FindDuplicatesFileJMenu fileMenu = new FindDuplicatesFileJMenu();
        final FindDuplicatesEditJMenu editMenu = new FindDuplicatesEditJMenu();
        final FindDuplicatesViewJMenu viewMenu = new FindDuplicatesViewJMenu();
        final FindDuplicatesTestJMenu testMenu = new FindDuplicatesTestJMenu();
        final FindDuplicatesHelpJMenu helpMenu = new FindDuplicatesHelpJMenu();
        final JMenuBar menuBar = new JMenuBar();
        // Each final menu field is assigned inside its add call, so it is assigned exactly once.
        fileMenu.add(newMenuItem = new FindDuplicatesNewJMenuItem());
        newMenuItem.addActionListener(new NewActionListener());
        newMenuItem.setAccelerator(KeyStroke.getKeyStroke('N', InputEvent.CTRL_MASK));
        fileMenu.addSeparator();
        loadMatchCriteriaMenuItem = new FindDuplicatesLoadMatchCriteriaJMenuItem();
        fileMenu.add(loadMatchCriteriaMenuItem);
        loadMatchCriteriaMenuItem.addActionListener(new LoadMatchCriteriaActionListener());
        loadMatchCriteriaMenuItem.setAccelerator(KeyStroke.getKeyStroke('M', InputEvent.CTRL_MASK));
        loadMatchCriteriaMenuItem.setEnabled(false);
        saveMatchCriteriaMenuItem = new FindDuplicatesSaveMatchCriteriaJMenuItem();
        fileMenu.add(saveMatchCriteriaMenuItem);
        saveMatchCriteriaMenuItem.addActionListener(new SaveMatchCriteriaActionListener());
        saveMatchCriteriaMenuItem.setAccelerator(KeyStroke.getKeyStroke('V', InputEvent.CTRL_MASK));
        saveMatchCriteriaMenuItem.setEnabled(false);
        fileMenu.addSeparator();
        final FindDuplicatesLoadPreviousMatchResultsJMenuItem loadMatchPreviousMatchResultsMenuItem = new FindDuplicatesLoadPreviousMatchResultsJMenuItem();
        fileMenu.add(loadMatchPreviousMatchResultsMenuItem);
        loadMatchPreviousMatchResultsMenuItem.addActionListener(new LoadPreviousMatchResultsActionListener());
        loadMatchPreviousMatchResultsMenuItem.setAccelerator(KeyStroke.getKeyStroke('L', InputEvent.CTRL_MASK));
        fileMenu.addSeparator();
        final FindDuplicatesJMenuItem exitMenuItem;
        fileMenu.add(exitMenuItem = new FindDuplicatesJMenuItem("Exit"));
        exitMenuItem.addActionListener(new ExitActionListener());
        final ClassLoader classLoader = getClass().getClassLoader();
        exitMenuItem.setIcon(GeneralUseFunctions.getIcon(classLoader, "com/cydario/fd/ui/icons/ExitApplication16.gif"));
        exitMenuItem.setAccelerator(KeyStroke.getKeyStroke('X', InputEvent.CTRL_MASK));
        editMenu.add(preferencesMenuItem = new FindDuplicatesPreferencesJMenuItem());
        preferencesMenuItem.addActionListener(new PreferencesActionListener());
        preferencesMenuItem.setAccelerator(KeyStroke.getKeyStroke('P', InputEvent.CTRL_MASK));
        editMenu.addSeparator();
        final FindDuplicatesSetLookAndFeelJMenu setLookAndFeelMenu = new FindDuplicatesSetLookAndFeelJMenu();
        editMenu.add(setLookAndFeelMenu);
        // There is one check box for each look and feel installed when the menu is built. Only the
        // one whose name matches the current look and feel starts out checked.
        setLookAndFeelCheckBoxMenuItems = new FindDuplicatesJCheckBoxMenuItem[UIManager.getInstalledLookAndFeels().length];
        for (int i = 0; i < UIManager.getInstalledLookAndFeels().length; i++) {
        	setLookAndFeelCheckBoxMenuItems[i] = new FindDuplicatesJCheckBoxMenuItem(UIManager.getInstalledLookAndFeels()[i].getName(),
                    UIManager.getInstalledLookAndFeels()[i].getName().equals(UIManager.getLookAndFeel().getName()));
            setLookAndFeelMenu.add(setLookAndFeelCheckBoxMenuItems[i]);
            // Separators go between the entries but not after the last one.
            if (i < UIManager.getInstalledLookAndFeels().length - 1)
                setLookAndFeelMenu.addSeparator();
            // Each listener gets its menu index and the look-and-feel class name, so the index
            // must match this array's order.
            setLookAndFeelCheckBoxMenuItems[i]
                    .addActionListener(new SetLookAndFeelActionListener(i, UIManager.getInstalledLookAndFeels()[i]
                            .getClassName()));
        }
        editMenu.addSeparator();
        editMenu.add(editAliasesMenuItem = new FindDuplicatesAliasesJMenuItem());
        editAliasesMenuItem.addActionListener(new AliasesActionListener());
        editAliasesMenuItem.setAccelerator(KeyStroke.getKeyStroke('A', InputEvent.CTRL_MASK));
        editAliasesMenuItem.setEnabled(false);
        editMenu.addSeparator();
        editMenu.add(editEquivalentsMenuItem = new FindDuplicatesEquivalentsJMenuItem());
        editEquivalentsMenuItem.addActionListener(new EquivalentsActionListener());
        editEquivalentsMenuItem.setAccelerator(KeyStroke.getKeyStroke('E', InputEvent.CTRL_MASK));
        editEquivalentsMenuItem.setEnabled(false);
        editMenu.addSeparator();
        FindDuplicatesEditListFileJMenuItem editListFileMenuItem;
        editMenu.add(editListFileMenuItem = new FindDuplicatesEditListFileJMenuItem());
        editListFileMenuItem.addActionListener(new EditListFileActionListener());
        editMenu.addSeparator();
        editMenu.add(defaultMenuItem = new FindDuplicatesDefaultsJMenuItem());
        defaultMenuItem.addActionListener(new DefaultButtonActionListener());
        defaultMenuItem.setAccelerator(KeyStroke.getKeyStroke('D', InputEvent.CTRL_MASK));
        defaultMenuItem.setEnabled(false);
        editMenu.addSeparator();
        editMenu.add(tidyDisplayMenuItem = new FindDuplicatesTidyDisplayJMenuItem());
        tidyDisplayMenuItem.addActionListener(new TidyButtonActionListener());
        tidyDisplayMenuItem.setAccelerator(KeyStroke.getKeyStroke('I', InputEvent.CTRL_MASK));
        // The tidy item is enabled only outside easy mode. It reads isEasyMode as it stands at
        // this point in construction.
        tidyDisplayMenuItem.setEnabled(!isEasyMode);
        editMenu.addSeparator();
        editMenu.add(switchModesMenuItem = new FindDuplicatesSwitchModesJMenuItem());
        switchModesMenuItem.addActionListener(new EasyModeButtonActionListener());
        switchModesMenuItem.setAccelerator(KeyStroke.getKeyStroke('O', InputEvent.CTRL_MASK));
        switchModesMenuItem.setEnabled(false);
        final FindDuplicatesRepaintScreenJMenuItem viewRepaintScreenMenuItem = new FindDuplicatesRepaintScreenJMenuItem();
        viewMenu.add(viewRepaintScreenMenuItem);
        viewRepaintScreenMenuItem.addActionListener(new RepaintScreenActionListener());
        viewRepaintScreenMenuItem.setAccelerator(KeyStroke.getKeyStroke('R', InputEvent.CTRL_MASK));
        viewMenu.addSeparator();
        // All three View check boxes and this one start selected. The tab-building code below
        // depends on that starting state.
        viewHelpWindowJCheckBoxMenuItem = new FindDuplicatesJCheckBoxMenuItem("Show Help Window", true);
        viewHelpWindowJCheckBoxMenuItem.setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(),
                "com/cydario/fd/ui/icons/ShowHelpWindow16.gif"));
        viewHelpWindowJCheckBoxMenuItem
                .setToolTipText("Select to show (or de-select to hide) the help window on the right hand side of the screen.");
        viewHelpWindowJCheckBoxMenuItem.addItemListener(new ViewHelpWindowItemListener());
        viewMenu.add(viewHelpWindowJCheckBoxMenuItem);
        viewHelpWindowJCheckBoxMenuItem.setEnabled(false);
        viewMenu.addSeparator();
        viewDuplicateRecordsTabJCheckBoxMenuItem = new FindDuplicatesJCheckBoxMenuItem("Show Duplicate Records Tab",
                true);
        viewDuplicateRecordsTabJCheckBoxMenuItem.setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(),
                "com/cydario/fd/ui/icons/ShowDuplicateRecordsTab16.gif"));
        viewDuplicateRecordsTabJCheckBoxMenuItem
                .setToolTipText("Select to show (or de-select to hide) the duplicate records tab at the bottom of the screen.");
        // Each of the three tab check boxes gets its own instance of the same listener class.
        viewDuplicateRecordsTabJCheckBoxMenuItem.addItemListener(new ViewDuplicateBottomPanelTabsItemListener());
        viewMenu.add(viewDuplicateRecordsTabJCheckBoxMenuItem);
        viewDuplicateRecordsTabJCheckBoxMenuItem.setEnabled(false);
        viewMenu.addSeparator();
        viewConvertedRecordsTabJCheckBoxMenuItem = new FindDuplicatesJCheckBoxMenuItem("Show Converted Records Tab",
                true);
        viewConvertedRecordsTabJCheckBoxMenuItem.setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(),
                "com/cydario/fd/ui/icons/ShowConvertedRecordsTab16.gif"));
        viewConvertedRecordsTabJCheckBoxMenuItem
                .setToolTipText("Select to show (or de-select to hide) the converted records tab at the bottom of the screen.");
        viewConvertedRecordsTabJCheckBoxMenuItem.addItemListener(new ViewDuplicateBottomPanelTabsItemListener());
        viewMenu.add(viewConvertedRecordsTabJCheckBoxMenuItem);
        viewConvertedRecordsTabJCheckBoxMenuItem.setEnabled(false);
        viewMenu.addSeparator();
        viewSearchInformationTabJCheckBoxMenuItem = new FindDuplicatesJCheckBoxMenuItem(
                "Show Search Information Window", true);
        viewSearchInformationTabJCheckBoxMenuItem.setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(),
                "com/cydario/fd/ui/icons/ShowSearchInformationTab16.gif"));
        viewSearchInformationTabJCheckBoxMenuItem
                .setToolTipText("Select to show (or de-select to hide) the search information tab at the bottom of the screen.");
        viewSearchInformationTabJCheckBoxMenuItem.addItemListener(new ViewDuplicateBottomPanelTabsItemListener());
        viewMenu.add(viewSearchInformationTabJCheckBoxMenuItem);
        viewSearchInformationTabJCheckBoxMenuItem.setEnabled(false);
        FindDuplicatesTestJMenuItem testMenuItem;
        testMenu.add(testMenuItem = new FindDuplicatesTestJMenuItem());
        testMenuItem.addActionListener(new TestActionListener());
        testMenuItem.setAccelerator(KeyStroke.getKeyStroke('T', InputEvent.CTRL_MASK));
        final FindDuplicatesHelpJMenuItem helpMenuItem = new FindDuplicatesHelpJMenuItem();
        helpMenuItem.addActionListener(new HelpActionListener());
        helpMenu.add(helpMenuItem);
        helpMenu.addSeparator();
        final FindDuplicatesFunctionsHelpJMenuItem functionsHelpMenuItem = new FindDuplicatesFunctionsHelpJMenuItem();
        functionsHelpMenuItem.addActionListener(new FunctionsHelpButtonActionListener());
        helpMenu.add(functionsHelpMenuItem);
        functionsHelpMenuItem.setAccelerator(KeyStroke.getKeyStroke('H', InputEvent.CTRL_MASK));
        helpMenu.addSeparator();
        final FindDuplicatesEasyModeQuickTutorialJMenuItem easyModeQuickTutorialMenuItem = new FindDuplicatesEasyModeQuickTutorialJMenuItem();
        easyModeQuickTutorialMenuItem.addActionListener(new EasyModeQuickTutorialActionListener());
        helpMenu.add(easyModeQuickTutorialMenuItem);
        easyModeQuickTutorialMenuItem.setAccelerator(KeyStroke.getKeyStroke('Y', InputEvent.CTRL_MASK));
        helpMenu.addSeparator();
        final FindDuplicatesAdvancedModeQuickTutorialJMenuItem advancedModeQuickTutorialMenuItem = new FindDuplicatesAdvancedModeQuickTutorialJMenuItem();
        advancedModeQuickTutorialMenuItem.addActionListener(new AdvancedModeQuickTutorialActionListener());
        helpMenu.add(advancedModeQuickTutorialMenuItem);
        advancedModeQuickTutorialMenuItem.setAccelerator(KeyStroke.getKeyStroke('Q', InputEvent.CTRL_MASK));
        helpMenu.addSeparator();
        final FindDuplicatesHelpAboutJMenuItem helpAboutMenuItem = new FindDuplicatesHelpAboutJMenuItem();
        helpAboutMenuItem.addActionListener(new HelpAboutActionListener(false));
        helpMenu.add(helpAboutMenuItem);
        helpMenu.addSeparator();
        final FindDuplicatesHelpAboutMyOtherFreeProgramsJMenuItem helpAboutMyOtherFreeProgramsMenuItem = new FindDuplicatesHelpAboutMyOtherFreeProgramsJMenuItem();
        helpAboutMyOtherFreeProgramsMenuItem.addActionListener(new HelpAboutActionListener(true));
        helpMenu.add(helpAboutMyOtherFreeProgramsMenuItem);
        menuBar.add(fileMenu);
        menuBar.add(editMenu);
        menuBar.add(viewMenu);
        menuBar.add(testMenu);
        menuBar.add(helpMenu);
        setJMenuBar(menuBar);
        final JPanel northPanel = new JPanel(new BorderLayout());
        final JPanel northPanel1_1 = new JPanel(new GridBagLayout());
        // The whole control row sits inside a scroll pane, so it can scroll when it is wider than
        // the frame.
        final FindDuplicatesJScrollPane northPanel1_1ScrollPane = new FindDuplicatesJScrollPane(northPanel1_1);
        northPanel.add("North", northPanel1_1ScrollPane);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // 17 is GridBagConstraints.WEST, so every cell in the north row is left-aligned. This
        // object is shared by every add call below, so later changes to it also affect the button
        // panel.
        gridBagConstraints.anchor = 17;
        gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;
        // This label is never added to the screen. It only supplies the font and foreground colour
        // for every titled border, so the border titles match the look of the labels.
        final FindDuplicatesJLabel labelForBorderTitleFont = new FindDuplicatesJLabel("dummy");
        final FindDuplicatesJLabel fileNameLabel = new FindDuplicatesJLabel("Source File");
        northPanel1_1.add(fileNameLabel, gridBagConstraints);
        ++gridBagConstraints.gridx;
        northPanel1_1.add(fileNameTextField, gridBagConstraints);
        ++gridBagConstraints.gridx;
        fileNameTextField.setEditable(false);
        fileNameTextField.setPreferredSize(new Dimension(400, 25));
        fileNameTextField
                .setToolTipText("This is the name of the delimited source file. If blank, click the browse button to select a source file.");
        northPanel1_1.add(fileNameTextField, gridBagConstraints);
        ++gridBagConstraints.gridx;
        northPanel1_1.add(browseFileSystemButton, gridBagConstraints);
        ++gridBagConstraints.gridx;
        browseFileSystemButton
                .setToolTipText("Browse the file system and select the source file to load.");
        browseFileSystemButton.setMnemonic('B');
        browseFileSystemButton.addActionListener(new BrowseFileSystemActionListener());
        fieldDelimiterJLabel = new FindDuplicatesJLabel(" Delimiter ");
        northPanel1_1.add(fieldDelimiterJLabel, gridBagConstraints);
        ++gridBagConstraints.gridx;
        northPanel1_1.add(getFieldDelimiterTextField(), gridBagConstraints);
        ++gridBagConstraints.gridx;
        getFieldDelimiterTextField().setEnabled(false);
        getFieldDelimiterTextField()
                .setToolTipText(
                        "This is what FindDuplicateRecords thinks might be the field delimiter. If it isn't, you can use the Preferences screen (via Edit -> Preferences) to override it. If this field is set to '\\t', this denotes that the field delimiter is a tab character.");
        getFieldDelimiterTextField().setPreferredSize(new Dimension(20, 25));
        northPanel1_1.add(fixedFieldsTextField, gridBagConstraints);
        ++gridBagConstraints.gridx;
        fixedFieldsTextField.setEnabled(false);
        fixedFieldsTextField
                .setToolTipText("These are the start columns for the fixed length fields.");
        fixedFieldsTextField.setPreferredSize(new Dimension(100, 25));
        fieldCountJLabel = new FindDuplicatesJLabel(" Field Count ");
        northPanel1_1.add(fieldCountJLabel, gridBagConstraints);
        ++gridBagConstraints.gridx;
        northPanel1_1.add(getFieldCountTextField(), gridBagConstraints);
        ++gridBagConstraints.gridx;
        getFieldCountTextField().setEnabled(false);
        getFieldCountTextField().setPreferredSize(new Dimension(20, 25));
        getFieldCountTextField()
                .setToolTipText(
                        "Based on the current field delimiter, this is the standard number of fields in a record. However, you can manually override this using the Preferences screen (via Edit -> Preferences).");
        fieldEnclosingCharactersJLabel = new FindDuplicatesJLabel("Field Enclosing Chars ");
        // The default enclosing characters are a double quote and a single quote. The three-column
        // width matches the limit of three given in the tooltip.
        setFieldEnclosingCharactersTextField(new FindDuplicatesTextField("\"'", 3));
        getFieldEnclosingCharactersTextField().setEnabled(false);
        getFieldEnclosingCharactersTextField()
                .setToolTipText(
                        "The current field enclosing characters. You can manually select up to three field enclosing characters by using the Preferences screen (via Edit -> Preferences).");
        // This is stored in a non-final field, unlike most components here. It is the only
        // component created after its own field declaration with a null value.
        filePreviewTextArea = new FindDuplicatesTextArea("", 11, 15);
        filePreviewTextArea
                .setToolTipText("File preview text area. Left click to select a column or right click for menu options.");
        filePreviewScrollPane = new FindDuplicatesJScrollPane(filePreviewTextArea);
        filePreviewScrollPane.setBorder(BorderFactory
                .createTitledBorder(
                        new TitledBorder(""),
                        "File Preview - (Upto First 500 Records) - Left Click To Select Column. Right Click For Menu Options.",
                        TitledBorder.LEFT, TitledBorder.TOP, labelForBorderTitleFont.getFont(),
                        labelForBorderTitleFont.getForeground()));
        filePreviewTextArea.setEditable(false);
        filePreviewTextArea.addMouseListener(new FilePreviewTextAreaMouseAdapter(this));
        final JViewport viewport = filePreviewScrollPane.getViewport();
        viewport.add(filePreviewTextArea);
        filePreviewTextArea.setCaretPosition(0);
        // Colours are applied only when black-and-white mode is off. Otherwise the text area keeps
        // its default look-and-feel colours.
        if (!isDoNotUseColoursJustBlackAndWhite) {
            filePreviewTextArea.setForeground(Color.BLUE);
            filePreviewTextArea.setBackground(SystemColours.NORMAL_PANEL_BACKGROUND_COLOUR);
        }
        northPanel.add("South", filePreviewScrollPane);
        centerPanel = new JPanel(new BorderLayout());
        
        	centerConversionTextAndButtonsPanel = new JPanel(new BorderLayout());
        
        setColumnConversionAndMatchingCriteriaTextArea(new FindDuplicatesTextArea(10, 40));
        getColumnConversionAndMatchingCriteriaTextArea().setEditable(true);
        getColumnConversionAndMatchingCriteriaTextArea().setLineWrap(false);
        getColumnConversionAndMatchingCriteriaTextArea()
                .setToolTipText(
                        "Column conversion and matching criteria text area. Left click to select a column or right click for menu options.");
        getColumnConversionAndMatchingCriteriaTextArea().setSelectedTextColor(Color.BLUE);
        getColumnConversionAndMatchingCriteriaTextArea().addFocusListener(
                new ColumnConversionFocusListener());
        getColumnConversionAndMatchingCriteriaTextArea().addMouseListener(
                new ColumnConversionMouseListener());
        getColumnConversionAndMatchingCriteriaTextArea().addKeyListener(
                new ColumnConversionKeyListener());
        conversionCriteriaTextAreaScrollPane = new FindDuplicatesJScrollPane(
                getColumnConversionAndMatchingCriteriaTextArea());
        conversionCriteriaTextAreaScrollPane
                .setBorder(BorderFactory
                        .createTitledBorder(
                                new TitledBorder(""),
                                "Column Conversion And Matching Criteria. Left click to select a column or right click for menu options.",
                                TitledBorder.LEFT, TitledBorder.TOP, labelForBorderTitleFont
                                        .getFont(), labelForBorderTitleFont.getForeground()));
        easyModePanel = new JPanel(new GridBagLayout());
        // The two rows have equal height. The top row holds either the criteria editor or the
        // easy-mode panel. The bottom row always holds the preview tabs.
        screenAndPreviewScreenPanel = new JPanel(new GridLayout(2, 1));
        duplicateRecordsPreviewTextArea = new FindDuplicatesTextArea("", 10, 30);
        duplicateRecordsPreviewTextArea.setEditable(false);
        duplicateRecordsPreviewTextArea
                .setToolTipText("Any duplicate records (according to the current settings) found in the previewed data will be shown here.");
        duplicateRecordsPreviewTextArea.setText("No duplicate records found in the previewed data.");
        if (!isDoNotUseColoursJustBlackAndWhite) {
            duplicateRecordsPreviewTextArea.setForeground(SystemColours.DATA_COLUMN_MATCHING_FUNCTION_FOREGROUND_COLOUR);
            duplicateRecordsPreviewTextArea.setBackground(SystemColours.DATA_COLUMN_MATCHING_FUNCTION_BACKGROUND_COLOUR);
        }
        duplicateRecordsPreviewScrollPane = new FindDuplicatesJScrollPane(
                duplicateRecordsPreviewTextArea);
        duplicateRecordsPreviewScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(
                ""), "Duplicate Records Found In Preview (Current Settings Applied)",
                TitledBorder.LEFT, TitledBorder.TOP, labelForBorderTitleFont.getFont(),
                labelForBorderTitleFont.getForeground()));
        convertedRecordsPreviewTextArea = new FindDuplicatesTextArea("", 10, 30);
        convertedRecordsPreviewTextArea.setEditable(false);
        convertedRecordsPreviewTextArea
                .setToolTipText("This panel shows how the first 50 previewed records look after all conversion functions above have been applied.");
        convertedRecordsPreviewTextArea.setText("No converted records yet.");
        if (!isDoNotUseColoursJustBlackAndWhite) {
            convertedRecordsPreviewTextArea.setForeground(SystemColours.DATA_CONVERSION_FUNCTION_FOREGROUND_COLOUR);
            convertedRecordsPreviewTextArea.setBackground(SystemColours.DATA_CONVERSION_FUNCTION_BACKGROUND_COLOUR);
        }
        convertedRecordsPreviewScrollPane = new FindDuplicatesJScrollPane(
                convertedRecordsPreviewTextArea);
        convertedRecordsPreviewScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(
                ""), "First 50 Converted Records In Preview (Current Settings Applied)",
                TitledBorder.LEFT, TitledBorder.TOP, labelForBorderTitleFont.getFont(),
                labelForBorderTitleFont.getForeground()));
        searchInformationRecordsPreviewTextArea = new FindDuplicatesTextArea("", 10, 30);
        searchInformationRecordsPreviewTextArea.setEditable(false);
        searchInformationRecordsPreviewTextArea
                .setToolTipText("This panel shows information about the search for duplicate records.");
        searchInformationRecordsPreviewTextArea.setText("No search information yet.");
        if (!isDoNotUseColoursJustBlackAndWhite) {
            searchInformationRecordsPreviewTextArea.setForeground(Color.BLACK);
            searchInformationRecordsPreviewTextArea.setBackground(SystemColours.NORMAL_PANEL_BACKGROUND_COLOUR);
        }
        searchInformationRecordsPreviewScrollPane = new FindDuplicatesJScrollPane(
                searchInformationRecordsPreviewTextArea);
        searchInformationRecordsPreviewScrollPane.setBorder(BorderFactory.createTitledBorder(
                new TitledBorder(""), "Search Information", TitledBorder.LEFT,
                TitledBorder.TOP, labelForBorderTitleFont.getFont(),
                labelForBorderTitleFont.getForeground()));
        bottomPanelTabbedPane = new FindDuplicatesJTabbedPane();
        // These checks read the View menu check boxes, so those boxes must be created before this
        // point. Each box starts selected, so at start all three tabs are added in this order:
        // duplicates, converted, search information.
        if (viewDuplicateRecordsTabJCheckBoxMenuItem.isSelected()) {
            bottomPanelTabbedPane.addTab("Duplicate Records In Preview",
                    duplicateRecordsPreviewScrollPane);
            // The tooltip is set at getTabCount() - 1, which is the tab just added, and it copies
            // that tab's title.
            bottomPanelTabbedPane.setToolTipTextAt(
                	bottomPanelTabbedPane.getTabCount() - 1, bottomPanelTabbedPane
                            .getTitleAt(bottomPanelTabbedPane.getTabCount() - 1));
        }
        if (viewConvertedRecordsTabJCheckBoxMenuItem.isSelected()) {
            bottomPanelTabbedPane.addTab("First 50 Converted Records In Preview",
                    convertedRecordsPreviewScrollPane);
            bottomPanelTabbedPane.setToolTipTextAt(
                	bottomPanelTabbedPane.getTabCount() - 1, bottomPanelTabbedPane
                            .getTitleAt(bottomPanelTabbedPane.getTabCount() - 1));
        }
        if (viewSearchInformationTabJCheckBoxMenuItem.isSelected()) {
            bottomPanelTabbedPane.addTab("Search Information", searchInformationRecordsPreviewScrollPane);
            bottomPanelTabbedPane.setToolTipTextAt(bottomPanelTabbedPane.getTabCount() - 1,
                    bottomPanelTabbedPane.getTitleAt(bottomPanelTabbedPane.getTabCount() - 1));
        }
        easyModeScrollPane = new FindDuplicatesJScrollPane(easyModePanel);
        easyModeScrollPane.setBorder(BorderFactory
                .createTitledBorder(new TitledBorder(""),
                        "Easy Mode - Select The Columns To Match And How To Match Them",
                        TitledBorder.LEFT, TitledBorder.TOP, labelForBorderTitleFont.getFont(),
                        labelForBorderTitleFont.getForeground()));
        getColumnConversionAndMatchingCriteriaTextArea().setCaretPosition(0);
        final JPanel centerConversionButtonsPanel = new JPanel(new GridBagLayout());
        // The constraints object is reused from the north row, where gridx had been advanced.
        // Resetting it puts the mode button at (0,0). The increment below then leaves gridx at 1,
        // so the find-duplicates button added much later lands to the right of it. The anchor and
        // insets carry over from the north row.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        centerConversionButtonsPanel.setBorder(BorderFactory.createTitledBorder(""));
        easyModeButton = new FindDuplicatesUIEasyModeButton();
        easyModeButton.setMnemonic('D');
        easyModeButton.addActionListener(new EasyModeButtonActionListener());
        easyModeButton.setToolTipText("Change to Advanced Mode.");
        centerConversionButtonsPanel.add(easyModeButton, gridBagConstraints);
        ++gridBagConstraints.gridx;
        // Only the top half differs between the modes. Both branches add bottomPanelTabbedPane
        // second and place the panel in the centre.
        if (!isEasyMode) {
            screenAndPreviewScreenPanel.add(conversionCriteriaTextAreaScrollPane);
            screenAndPreviewScreenPanel.add(bottomPanelTabbedPane);
            centerConversionTextAndButtonsPanel.add("Center", screenAndPreviewScreenPanel);
        }
        else {
            screenAndPreviewScreenPanel.add(easyModeScrollPane);
            screenAndPreviewScreenPanel.add(bottomPanelTabbedPane);
            centerConversionTextAndButtonsPanel.add("Center", screenAndPreviewScreenPanel);
        }
        centerConversionTextAndButtonsPanel.add("South", centerConversionButtonsPanel);
        
        eastTabbedPane = new FindDuplicatesJTabbedPane();
            final JPanel eastConversionsPanel = new JPanel(new BorderLayout());
            final JPanel eastMatchesPanel = new JPanel(new BorderLayout());
            eastTabbedPane.addTab("Conversion Functions", eastConversionsPanel);
            eastTabbedPane.setToolTipTextAt(eastTabbedPane.getTabCount() - 1,
            		eastTabbedPane.getTitleAt(eastTabbedPane.getTabCount() - 1));
            if (!isDoNotUseColoursJustBlackAndWhite()) {
                // The tab indices 0 and 1 are hard-coded to match the add order. If the tabs are
                // reordered, these calls must change too. Each tab's text uses the background
                // colour of its function area.
                eastTabbedPane.setForegroundAt(0, SystemColours.DATA_CONVERSION_FUNCTION_BACKGROUND_COLOUR);
            }
            eastTabbedPane.addTab("Matching Functions", eastMatchesPanel);
            eastTabbedPane.setToolTipTextAt(eastTabbedPane.getTabCount() - 1,
        	eastTabbedPane.getTitleAt(eastTabbedPane.getTabCount() - 1));
            if (!isDoNotUseColoursJustBlackAndWhite()) {
                eastTabbedPane.setForegroundAt(1, SystemColours.DATA_RECORD_MATCHING_FUNCTION_BACKGROUND_COLOUR);
            }
            // The east function tabs are attached only outside easy mode. The function lists below
            // are still built whatever the mode.
            if (!isEasyMode) {
                centerPanel.add("Center", centerConversionTextAndButtonsPanel);
                centerPanel.add("East", eastTabbedPane);
            }
            else
                centerPanel.add("Center",centerConversionTextAndButtonsPanel);
            columnNamesJList = new FindDuplicatesColumnTitlesJList();
            columnNamesJList.addMouseListener(new ColumnNamesJListMouseAdapter(this));
            columnNamesJListScrollPane = new FindDuplicatesJScrollPane(columnNamesJList);
            columnNamesJListScrollPane
                    .setBorder(BorderFactory.createTitledBorder(new TitledBorder(""), "Column Names",
                            TitledBorder.LEFT, TitledBorder.TOP, labelForBorderTitleFont.getFont(),
                            labelForBorderTitleFont.getForeground()));
            // The preferred size is set on the list itself, not on its scroll pane.
            columnNamesJList.setPreferredSize(new Dimension(220, 30));
            eastConversionsPanel.add("South", columnNamesJListScrollPane);
            columnMatchingFunctionsJList = new FindDuplicatesColumnMatchingFunctionsJList(this,
                    true);
            columnMatchingFunctionsJList.setListData(columnMatchingFunctionsStringArray);
            columnMatchingFunctionsJList
                    .addMouseListener(new ColumnMatchingFunctionsJListMouseAdapter(this));
            columnMatchingFunctionsJListScrollPane = new FindDuplicatesJScrollPane(
                    columnMatchingFunctionsJList);
            columnMatchingFunctionsJListScrollPane.setBorder(BorderFactory.createTitledBorder(
                    new TitledBorder(""), "Column Matching Functions", TitledBorder.LEFT,
                    TitledBorder.TOP, labelForBorderTitleFont.getFont(),
                    labelForBorderTitleFont.getForeground()));
            eastMatchesPanel.add("Center", columnMatchingFunctionsJListScrollPane);
            columnConversionFunctionsJList = new FindDuplicatesColumnConversionFunctionsJList(true);
            columnConversionFunctionsJList.setListData(columnConversionFunctionsStringArray);
            columnConversionFunctionsJList.addMouseListener(new ColumnConversionFunctionsJListMouseAdapter(
                    this));
            conversionFunctionsJListScrollPane = new FindDuplicatesJScrollPane(
                    columnConversionFunctionsJList);
            conversionFunctionsJListScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(
                    ""), "Column Conversion Functions", TitledBorder.LEFT, TitledBorder.TOP,
                    labelForBorderTitleFont.getFont(), labelForBorderTitleFont.getForeground()));
            eastConversionsPanel.add("Center", conversionFunctionsJListScrollPane);
            recordMatchingFunctionsJList = new FindDuplicatesRecordMatchingFunctionsJList(true);
            recordMatchingFunctionsJList.setListData(recordMatchingFunctionsStringArray);
            recordMatchingFunctionsJList
                    .addMouseListener(new RecordMatchingFunctionsJListMouseAdapter(this));
            rowMatchingFunctionsJListScrollPane = new FindDuplicatesJScrollPane(recordMatchingFunctionsJList);
            rowMatchingFunctionsJListScrollPane.setBorder(BorderFactory.createTitledBorder(new TitledBorder(
                    ""), "Record Matching Functions", TitledBorder.LEFT, TitledBorder.TOP,
                    labelForBorderTitleFont.getFont(), labelForBorderTitleFont.getForeground()));
            eastMatchesPanel.add("South", rowMatchingFunctionsJListScrollPane);
        // This is the starting screen state. Only the source-file label, name field and browse
        // button are shown. The delimiter, field-count, enclosing, preview and centre areas stay
        // hidden until other code makes them visible.
        newMenuItem.setEnabled(false);
        preferencesMenuItem.setEnabled(false);
        findDuplicatesButton = new FindDuplicatesUIFindDuplicatesButton();
        findDuplicatesButton.setMnemonic('R');
        findDuplicatesButton.addActionListener(new FindDuplicatesActionListener());
        centerConversionButtonsPanel.add(findDuplicatesButton, gridBagConstraints);
        findDuplicatesButton.setEnabled(false);
        browseFileSystemButton.setVisible(true);
        fieldDelimiterJLabel.setVisible(false);
        getFieldDelimiterTextField().setVisible(false);
        fixedFieldsTextField.setVisible(false);
        fieldCountJLabel.setVisible(false);
        fieldEnclosingCharactersJLabel.setVisible(false);
        getFieldCountTextField().setVisible(false);
        getFieldEnclosingCharactersTextField().setVisible(false);
        filePreviewScrollPane.setVisible(false);
        centerPanel.setVisible(false);
        // These use the string-keyed form of BorderLayout placement. The constraints are "North"
        // and "Center".
        add("North", northPanel);
        add("Center", centerPanel);
        final ActionListener listenerForF1Key = new F1KeyListener();
        // The F1 key is bound on the root pane with WHEN_IN_FOCUSED_WINDOW, so it fires whichever
        // child component has focus. The action command passed to the listener is "command".
        getRootPane().registerKeyboardAction(listenerForF1Key, "command",
                KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Zero is WindowConstants.DO_NOTHING_ON_CLOSE, so the close box does nothing by itself.
        // Closing the window goes only through WindowClosingWindowAdapter, which calls
        // disposeRoutine.
        setDefaultCloseOperation(0);
        addWindowListener(new WindowClosingWindowAdapter(this));
        // The frame nearly fills the screen. It is 20 pixels narrower and 30 pixels shorter than
        // the screen, and it is placed at x = 10. For example, a 1920x1080 screen gives a
        // 1900x1050 frame with a 10-pixel margin on each side.
        final int frameWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth() - 20;
        final int frameHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 30;
        setSize(frameWidth, frameHeight);
        setLocation(10, 0);
        
        // Exit when the maximum heap is far too small, warn when it is merely low
        if (Runtime.getRuntime().maxMemory() / 1024 / 1024 < 64) {
            // The heap size is worked out in whole megabytes with integer division, so the value
            // is rounded down. For example, a maxMemory of 67,000,000 bytes gives 63 MB and takes
            // this exit branch. The message recommends 128 MB, but the checks only compare against
            // 64 and 96.
            FindDuplicatesLogger
                    .showMessage(
                            this,
                            "FindDuplicateRecords recommends a minimum of " + 128
                                    + " Mb of free heap memory.\nAt present only "
                                    + (Runtime.getRuntime().maxMemory() / 1024 / 1024) + " Mb"
                                    + " has been allocated." + "\n" + "\n" + "This is too low to for "
                                    + "FindDuplicateRecords" + " to be able to continue." + "\n" + "\n"
                                    + "Try altering the  '-Xmx[nnn]M'  setting in the file :-" + "\n" + "\n"
                                    + "RunFindDuplicateRecords.bat" + "\n" + "\n" + "to  '-Xmx"
                                    + 128
                                    + "M'  instead and restarting " + "FindDuplicateRecords"
                                    + ".\n\nAlternatively, use one of the other batch files provided to invoke "
                                    + "FindDuplicateRecords" + ".", "Insufficient Heap Memory",
                            JOptionPane.ERROR_MESSAGE);
            // The program ends here with status 1, after the user has closed the error dialog and
            // before the frame is ever made visible.
            System.exit(1);
        }
        else if (Runtime.getRuntime().maxMemory() / 1024 / 1024 < 96) {
            // This runs when the heap is from 64 to 95 MB inclusive. The program keeps going after
            // the information dialog is closed.
            FindDuplicatesLogger
                    .showMessage(
                            this,
                            "FindDuplicateRecords recommends a minimum of " + 128
                                    + " Mb of free heap memory.\nAt present only "
                                    + (Runtime.getRuntime().maxMemory() / 1024 / 1024) + " Mb"
                                    + " has been allocated." + "\n" + "\n" + "FindDuplicateRecords"
                                    + " will continue for now, but you may experience memory shortages." + "\n"
                                    + "\n" + "Altering the  '-Xmx[nnn]M'  setting in the file :-" + "\n" + "\n"
                                    + "RunFindDuplicateRecords.bat" + "\n" + "\n" + "to  '-Xmx"
                                    + 128
                                    + "M'  would remedy this."
									+ "\n\nAlternatively, use one of the other batch files provided to invoke "
									+ "FindDuplicateRecords" + ".",
							"Insufficient Heap Memory", JOptionPane.INFORMATION_MESSAGE);
        }

        final boolean readLastUsedFile = readSystemPreferencesFile();
        // When isEasyMode is false after the preferences are read, it is flipped back to true
        // before easyModeAction can run. If no last-used file was read, the flag stays true and
        // easyModeAction is not called. Either way, the screen was built with the layout chosen at
        // construction time.
        if (!isEasyMode) {
            isEasyMode = !isEasyMode;
            if (readLastUsedFile) {
                easyModeAction();
            }
        }
        // The saved match criteria are loaded automatically only when readSystemPreferencesFile
        // reported a last-used file. This happens after any mode switch above.
        if (readLastUsedFile) {
            autoLoadCurrentMatchCriteriaAction();
        }
        // This uses the same whole-megabyte rounding as the checks above. Any heap under 500 MB
        // turns on conserve-memory mode. For example, an 80 MB heap shows the warning dialog and
        // also sets this flag. Nothing in this constructor sets it back to false.
        if (Runtime.getRuntime().maxMemory() / 1024 / 1024 < 500)
            isConserveMemoryMode = true;
        if (!filePreviewTextArea.getText().equals(""))
            highlightFilePreviewArea(1);
        // The frame is shown only after the layout, preferences and criteria loading are done. Any
        // heap-memory dialog therefore appears before the frame does.
        this.setVisible(true);
        fileNameTextField.setText(fileNameTextField.getText());
        // For example, with the name "C:\a.csv" (length 8), the caret goes to position 7, just
        // before the last character. Math.max keeps the position at 0 or above.
        if (!fileNameTextField.getText().equals(""))
		fileNameTextField.setCaretPosition(Math.max(fileNameTextField.getText().length() - 1, 0)); // Puts caret near the end of the file name

    }
}
