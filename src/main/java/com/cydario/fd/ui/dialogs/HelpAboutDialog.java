/*
 * Builds and shows an About window with two tabs: the first shows this program's version, contact
 * details, Java and operating system properties, user directories, and JVM processor and memory
 * figures; the second lists related programs, each with a button that opens its web address in the
 * system browser. All the work happens in the constructor, so creating an instance shows the
 * window. It fills two GridBagLayout panels row by row with one shared constraints object. It then
 * passes the tabbed pane to FindDuplicatesLogger.showMessage, using a title picked by the
 * constructor's flag. The nested listener keeps one address per button and launches the browser
 * when that button is clicked.
 */
package com.cydario.fd.ui.dialogs;

import com.cydario.bosscat.BossCatStrings;
import com.cydario.fd.constants.filesanddirectories.FileDirectoriesConstants;
import com.cydario.fd.constants.system.SystemColours;
import com.cydario.fd.constants.system.SystemConstants;
import com.cydario.fd.functions.FindDuplicatesLogger;
import com.cydario.fd.objects.InsetsStaticObjects;
import com.cydario.fd.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUIDownloadButton;
import com.cydario.fd.ui.primitives.labels.FindDuplicatesJLabel;

import java.awt.Desktop;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URI;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Has no fields or other methods; the constructor builds the panels, shows them and returns, so
 * the object serves no purpose after the window is shown.
 */
class HelpAboutDialog
{
	/**
	 * Purpose texts for the second column of each program's Purpose row; the first one is also
	 * used on the first tab.
	 */
	private final static String TO_FIND_IDENTICAL_AND_SIMILAR_RECORDS_IN_YOUR_DATA = "To Find Identical And Similar Records In Your Data";
	private final static String TO_CONVERT_STRUCTURED_DATA_FROM_ONE_FORM_TO_ANOTHER = "A Program To Convert Structured Data From One Form To Another";
	private final static String TO_FIND_AND_FIX_BUGS_IN_DATA_HELD_WITHIN_IN_A_DELIMITED_TEXT_FILE = "To Help Find And Fix Bugs In Data Held Within A Delimited Text File";
	private final static String TO_MASK_DATA_HELD_WITHIN_IN_A_DELIMITED_TEXT_FILE = "To Help Mask Data Held Within A Delimited Text File";
	private final static String TO_EXTRACT_SPECIFIC_DATA_TYPES_FROM_GENERAL_TEXT_FILES_AND_INPUT_STREAMS = "To Extract Specific Data Types From General Text Files Or Input Streams";
	private final static String TO_GENERATE_STRUCTURED_RANDOM_FICTIONAL_TEST_DATA = "A Program To Generate Structured, Random And Fictional Test Data";
	
	/**
	 * Row heading placed in column 0 beside each purpose text.
	 */
	private static final String PURPOSE = "Purpose";
	/**
	 * Text for a blank spacer row between groups; other spacer rows use a single space, and either
	 * one only adds a row's height.
	 */
	private static final String TWO_SPACES = "  ";
	
	/**
	 * Keys passed to System.getProperty; the values read from them are shown in the value column
	 * next to the matching headings below.
	 */
	private static final String USER_DOT_DIR = "user.dir";
	private static final String USER_DOT_HOME = "user.home";
	private static final String USER_DOT_NAME = "user.name";
	private static final String OS_DOT_VERSION = "os.version";
	private static final String OS_DOT_NAME = "os.name";
	private static final String JAVA_DOT_VERSION = "java.version";
	
	/**
	 * Headings for rows whose values come from Runtime when the window is built, so they show the
	 * state at the moment it opens.
	 */
	private static final String FREE_JVM_MEMORY_MB = "Free JVM Memory (Mb)";
	private static final String MAX_JVM_MEMORY_MB = "Max JVM Memory (Mb)";
	private static final String TOTAL_JVM_MEMORY_MB = "Total JVM Memory (Mb)";
	private static final String TOTAL_JVM_CPUS = "Total JVM CPUs";
	
	/**
	 * Unlike the other headings, this one keeps two trailing spaces, which widens column 0 by that
	 * much.
	 */
	private static final String APPLICATION_HOME_DIRECTORY="Application Home Directory  ";
	private static final String CURRENT_DIRECTORY="Current Directory";
	private static final String HOME_DIRECTORY = "Home Directory";
	
	private static final String OS_VERSION = "OS Version";
	private static final String USER_NAME = "User Name";
	private static final String OS_NAME = "OS Name";
	private static final String JAVA_VERSION = "Java Version";
	
	/**
	 * Opens one fixed web address in the default browser when its button fires; each download
	 * button gets its own instance holding that button's address.
	 */
	private static final class WWWActionListener implements ActionListener
	{
		private final String url;
		
		/**
		 * Stores the address unchanged; nothing is checked until a click builds the URI from it.
		 */
		public WWWActionListener( final String url )
		{
			this.url = url;
		}
		/**
		 * Builds the URI on every click rather than once, so a failure shows up only when the
		 * button is pressed.
		 */
		@Override
		public void actionPerformed( final ActionEvent actionEvent )
		{
			try
			{
				Desktop.getDesktop().browse( URI.create( new StringBuffer( "http://" ).append( url ).toString() ) );
			}
			catch ( final IOException e )
			{
				// A failed browser launch is printed to standard error and reported to the user.
				e.printStackTrace();
				JOptionPane.showMessageDialog( null, new StringBuffer( "Unable to open a web browser for " ).append( url ).toString(), "Web Address", JOptionPane.ERROR_MESSAGE );
			}
			
			// Returns whether or not the browser opened; the dialog stays as it was.
			return;
		}
	}


	/**
	 * If isSelectMyOtherProgramsTab is true, the first tab is removed before the window is shown
	 * and the title changes, so the user sees only the list of other programs.
	 */
	@SuppressWarnings( "all" )
	public HelpAboutDialog( final boolean isSelectMyOtherProgramsTab )
	{
		// Tab order matters: the program tab is added first at index 0 and the other-programs tab
		// second at index 1, and the tooltip calls and removeTabAt rely on those indexes.
		final FindDuplicatesJTabbedPane tabbedPane = new FindDuplicatesJTabbedPane();

		//	FindDuplicateRecords Details...
		final JPanel findDuplicateRecordsPanel = new JPanel( new GridBagLayout() );
		// An empty title makes this a plain line border around the grid.
		findDuplicateRecordsPanel.setBorder( BorderFactory.createTitledBorder( "" ) );

		// This one constraints object serves every cell on both panels. GridBagLayout keeps its
		// own copy of the constraints on each add, so changing gridx and gridy afterwards does not
		// move cells that were already added.
		final GridBagConstraints gridBagConstraints = new GridBagConstraints();
		// WEST puts each cell's contents against the left edge, so both columns stay left-aligned
		// even when cells in the same column differ in width.
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Shared insets put a small gap around every cell on both panels.
		gridBagConstraints.insets = InsetsStaticObjects.oneOneOneOneInsets;

		// Column 0 holds headings and column 1 holds values; each later row sets gridx back to 0
		// and increments gridy.
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;

		// Name and version go in separate cells of row 0, so the version lines up with the value
		// column below.
		final FindDuplicatesJLabel systemAndVersionJLabel = new FindDuplicatesJLabel( "FindDuplicateRecords " );
		systemAndVersionJLabel.setForeground( SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR );
		systemAndVersionJLabel.setFont( new Font( "ARIAL", Font.BOLD, 24 ) );
		findDuplicateRecordsPanel.add( systemAndVersionJLabel, gridBagConstraints );


		// gridy is left at 0 here, so the version sits on the same row as the name.
		gridBagConstraints.gridx = 1;
		final FindDuplicatesJLabel systemVersionJLabel = new FindDuplicatesJLabel( "1.40" );
		systemVersionJLabel.setForeground( SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR );
		systemVersionJLabel.setFont( new Font( "ARIAL", Font.BOLD, 24 ) );
		findDuplicateRecordsPanel.add( systemVersionJLabel, gridBagConstraints );

		// Each spacer row is a label in column 0 that only adds height between groups.
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++;
		findDuplicateRecordsPanel.add( new FindDuplicatesJLabel( " " ), gridBagConstraints );

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++;
		findDuplicateRecordsPanel.add( new FindDuplicatesJLabel( "Web Address" ), gridBagConstraints );

		gridBagConstraints.gridx = 1;
		// On this tab the address appears as a plain label with no listener; only the second tab
		// has clickable buttons.
		final FindDuplicatesJLabel systemWWWJLabel = new FindDuplicatesJLabel( SystemConstants.FIND_DUPLICATE_RECORDS_SYSTEM_WWW );
		systemWWWJLabel.setForeground( SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR );
		systemWWWJLabel.setFont( new Font( "ARIAL", Font.BOLD, 14 ) );
		findDuplicateRecordsPanel.add( systemWWWJLabel, gridBagConstraints );

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++;
		findDuplicateRecordsPanel.add( new FindDuplicatesJLabel( "Email Address" ), gridBagConstraints );

		gridBagConstraints.gridx = 1;
		final FindDuplicatesJLabel systemEmailAddressJLabel = new FindDuplicatesJLabel( "author@mail.example" );
		systemEmailAddressJLabel.setForeground( SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR );
		systemEmailAddressJLabel.setFont( new Font( "ARIAL", Font.BOLD, 14 ) );
		findDuplicateRecordsPanel.add( systemEmailAddressJLabel, gridBagConstraints );

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++;
		// A two-space label acts as another spacer row.
		findDuplicateRecordsPanel.add( new FindDuplicatesJLabel( TWO_SPACES ), gridBagConstraints );

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++;
		findDuplicateRecordsPanel.add( new FindDuplicatesJLabel( PURPOSE ), gridBagConstraints );
		gridBagConstraints.gridx = 1;
		findDuplicateRecordsPanel.add( new FindDuplicatesJLabel( TO_FIND_IDENTICAL_AND_SIMILAR_RECORDS_IN_YOUR_DATA ), gridBagConstraints );

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++;
		findDuplicateRecordsPanel.add( new FindDuplicatesJLabel( TWO_SPACES ), gridBagConstraints );

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++;
		findDuplicateRecordsPanel.add( new FindDuplicatesJLabel( JAVA_VERSION ), gridBagConstraints );
		gridBagConstraints.gridx = 1;
		// Each value is read from system properties when the window is built, so it shows the JVM
		// that is running now.
		findDuplicateRecordsPanel.add( new FindDuplicatesJLabel( System.getProperty( JAVA_DOT_VERSION ) ), gridBagConstraints );

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++;
		findDuplicateRecordsPanel.add( new FindDuplicatesJLabel( OS_NAME ), gridBagConstraints );
		gridBagConstraints.gridx = 1;
		findDuplicateRecordsPanel.add( new FindDuplicatesJLabel( System.getProperty( OS_DOT_NAME ) ), gridBagConstraints );

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++;
		findDuplicateRecordsPanel.add( new FindDuplicatesJLabel( OS_VERSION ), gridBagConstraints );
		gridBagConstraints.gridx = 1;
		findDuplicateRecordsPanel.add( new FindDuplicatesJLabel( System.getProperty( OS_DOT_VERSION ) ), gridBagConstraints );

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++;
		findDuplicateRecordsPanel.add( new FindDuplicatesJLabel( TWO_SPACES ), gridBagConstraints );

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++;
		findDuplicateRecordsPanel.add( new FindDuplicatesJLabel( USER_NAME ), gridBagConstraints );
		gridBagConstraints.gridx = 1;
		findDuplicateRecordsPanel.add( new FindDuplicatesJLabel( BossCatStrings.replace( System.getProperty( USER_DOT_NAME ), "\\", "/" ) ), gridBagConstraints );

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++;
		findDuplicateRecordsPanel.add( new FindDuplicatesJLabel( HOME_DIRECTORY ), gridBagConstraints );
		gridBagConstraints.gridx = 1;
		findDuplicateRecordsPanel.add( new FindDuplicatesJLabel( BossCatStrings.replace( System.getProperty( USER_DOT_HOME ), "\\", "/" ) ), gridBagConstraints );

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++;
		findDuplicateRecordsPanel.add( new FindDuplicatesJLabel( CURRENT_DIRECTORY ), gridBagConstraints );
		gridBagConstraints.gridx = 1;
		findDuplicateRecordsPanel.add( new FindDuplicatesJLabel( BossCatStrings.replace( System.getProperty( USER_DOT_DIR ), "\\", "/" ) ), gridBagConstraints );

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++;
		findDuplicateRecordsPanel.add( new FindDuplicatesJLabel( APPLICATION_HOME_DIRECTORY ), gridBagConstraints );
		gridBagConstraints.gridx = 1;
		// Drops the last character of the base directory and then swaps backslashes for slashes.
		// For example, "C:\fd\" becomes "C:\fd" and then "C:/fd". The constant must not be empty,
		// or substring is called with end -1 and throws.
		findDuplicateRecordsPanel.add( new FindDuplicatesJLabel( BossCatStrings.replace( FileDirectoriesConstants.FIND_DUPLICATES_BASE_DIRECTORY.substring( 0, FileDirectoriesConstants.FIND_DUPLICATES_BASE_DIRECTORY.length() - 1 ), "\\", "/" ) ), gridBagConstraints );

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++;
		findDuplicateRecordsPanel.add( new FindDuplicatesJLabel( TWO_SPACES ), gridBagConstraints );

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++;
		findDuplicateRecordsPanel.add( new FindDuplicatesJLabel( TOTAL_JVM_CPUS ), gridBagConstraints );
		gridBagConstraints.gridx = 1;
		// availableProcessors returns an int, which is widened to long for Long.toString; it
		// reports the processors the JVM can use, which may be fewer than the machine has.
		findDuplicateRecordsPanel.add( new FindDuplicatesJLabel( Long.toString( Runtime.getRuntime().availableProcessors() ) ), gridBagConstraints );

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++;
		findDuplicateRecordsPanel.add( new FindDuplicatesJLabel( TOTAL_JVM_MEMORY_MB ), gridBagConstraints );
		gridBagConstraints.gridx = 1;
		// Bytes are divided by 1024 twice with integer division, so the result is rounded down to
		// whole megabytes: 268435456 bytes gives 262144, then 256; 1572864 bytes (1.5 MB) gives 1.
		findDuplicateRecordsPanel.add( new FindDuplicatesJLabel( Long.toString( ( Runtime.getRuntime().totalMemory() / 1024 ) / 1024 ) ), gridBagConstraints );

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++;
		findDuplicateRecordsPanel.add( new FindDuplicatesJLabel( MAX_JVM_MEMORY_MB ), gridBagConstraints );
		gridBagConstraints.gridx = 1;
		// maxMemory is the most heap the JVM will try to use, shown in whole megabytes the same
		// way; the three memory rows are read at slightly different moments.
		findDuplicateRecordsPanel.add( new FindDuplicatesJLabel( Long.toString( ( Runtime.getRuntime().maxMemory() / 1024 ) / 1024 ) ), gridBagConstraints );

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++;
		findDuplicateRecordsPanel.add( new FindDuplicatesJLabel( FREE_JVM_MEMORY_MB ), gridBagConstraints );
		gridBagConstraints.gridx = 1;
		// freeMemory is the unused part of totalMemory, so this value is never above the Total row
		// taken a moment earlier, unless the heap changes size in between.
		findDuplicateRecordsPanel.add( new FindDuplicatesJLabel( Long.toString( ( Runtime.getRuntime().freeMemory() / 1024 ) / 1024 ) ), gridBagConstraints );

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++;
		findDuplicateRecordsPanel.add( new FindDuplicatesJLabel( " " ), gridBagConstraints );

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++;
		findDuplicateRecordsPanel.add( new FindDuplicatesJLabel( "Licence" ), gridBagConstraints );
		gridBagConstraints.gridx = 1;
		findDuplicateRecordsPanel.add( new FindDuplicatesJLabel( "GNU General Public Licence V3 - See Main Help" ), gridBagConstraints );

		// Added first, so it takes index 0, which the tooltip call and the later removeTabAt both
		// rely on.
		tabbedPane.addTab( "FindDuplicateRecords 1.40", findDuplicateRecordsPanel );
		tabbedPane.setToolTipTextAt( 0, "FindDuplicateRecords 1.40" );


		//	Other Programs Details...
		final JPanel otherProgramsPanel = new JPanel( new GridBagLayout() );
		// The second panel gets the same plain border as the first and uses its own GridBagLayout.
		otherProgramsPanel.setBorder( BorderFactory.createTitledBorder( "" ) );
		// Added while the panel is still empty; Swing lays it out when it is shown, so adding the
		// rows after this point is fine.
		tabbedPane.addTab( "My Other Free Programs", otherProgramsPanel );
		// Index 1 is correct only because exactly one tab was added before this one.
		tabbedPane.setToolTipTextAt( 1, "My Other Free Programs" );

		// The shared constraints are reset to the top-left, because the first panel left gridy at
		// its last row.
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;

		final FindDuplicatesJLabel findDuplicateRecordsSystemAndVersionJLabel = new FindDuplicatesJLabel( "FindDuplicateRecords " );
		findDuplicateRecordsSystemAndVersionJLabel.setForeground( SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR );
		findDuplicateRecordsSystemAndVersionJLabel.setFont( new Font( "ARIAL", Font.BOLD, 16 ) );
		otherProgramsPanel.add( findDuplicateRecordsSystemAndVersionJLabel, gridBagConstraints );

		gridBagConstraints.gridx = 1;
		final FindDuplicatesJLabel findDuplicateRecordsSystemVersionJLabel = new FindDuplicatesJLabel( "1.40" );
		findDuplicateRecordsSystemVersionJLabel.setForeground( SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR );
		findDuplicateRecordsSystemVersionJLabel.setFont( new Font( "ARIAL", Font.BOLD, 16 ) );
		otherProgramsPanel.add( findDuplicateRecordsSystemVersionJLabel, gridBagConstraints );

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++;
		otherProgramsPanel.add( new FindDuplicatesJLabel( "Web Address" ), gridBagConstraints );

		gridBagConstraints.gridx = 1;
		// On this tab the address is a button rather than a label, and it gets the address text
		// from the same constant that its listener opens.
		final FindDuplicatesUIDownloadButton downloadFindDuplicateRecordsButton = new FindDuplicatesUIDownloadButton( SystemConstants.FIND_DUPLICATE_RECORDS_SYSTEM_WWW );
		downloadFindDuplicateRecordsButton.setForeground( SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR );
		downloadFindDuplicateRecordsButton.setFont( new Font( "ARIAL", Font.BOLD, 14 ) );
		// Each button gets its own listener holding the same address constant it displays, so the
		// shown text and the opened address always match.
		downloadFindDuplicateRecordsButton.addActionListener( new WWWActionListener( SystemConstants.FIND_DUPLICATE_RECORDS_SYSTEM_WWW ) );
		otherProgramsPanel.add( downloadFindDuplicateRecordsButton, gridBagConstraints );


		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++;
		otherProgramsPanel.add( new FindDuplicatesJLabel( PURPOSE ), gridBagConstraints );

		gridBagConstraints.gridx = 1;
		otherProgramsPanel.add( new FindDuplicatesJLabel( TO_FIND_IDENTICAL_AND_SIMILAR_RECORDS_IN_YOUR_DATA ), gridBagConstraints );

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++;
		otherProgramsPanel.add( new FindDuplicatesJLabel( " " ), gridBagConstraints );
		// These two statements advance to the next row. The gridx assignment below repeats the one
		// just made and does nothing.
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++;

		gridBagConstraints.gridx = 0;
		final FindDuplicatesJLabel findDataBugsSystemAndVersionJLabel = new FindDuplicatesJLabel( "FindDataBugs " );
		findDataBugsSystemAndVersionJLabel.setForeground( SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR );
		findDataBugsSystemAndVersionJLabel.setFont( new Font( "ARIAL", Font.BOLD, 16 ) );
		otherProgramsPanel.add( findDataBugsSystemAndVersionJLabel, gridBagConstraints );

		gridBagConstraints.gridx = 1;

		final FindDuplicatesJLabel findDataBugsSystemVersionJLabel = new FindDuplicatesJLabel( "0.30 Dev 3 (Not For Production Use)" );
		findDataBugsSystemVersionJLabel.setForeground( SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR );
		findDataBugsSystemVersionJLabel.setFont( new Font( "ARIAL", Font.BOLD, 16 ) );
		otherProgramsPanel.add( findDataBugsSystemVersionJLabel, gridBagConstraints );

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++;
		otherProgramsPanel.add( new FindDuplicatesJLabel( "Web Address" ), gridBagConstraints );

		gridBagConstraints.gridx = 1;
		final FindDuplicatesUIDownloadButton downloadFindDataBugsButton = new FindDuplicatesUIDownloadButton( SystemConstants.FIND_DATABUGS_SYSTEM_WWW );
		downloadFindDataBugsButton.setForeground( SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR );
		downloadFindDataBugsButton.setFont( new Font( "ARIAL", Font.BOLD, 14 ) );
		downloadFindDataBugsButton.addActionListener( new WWWActionListener( SystemConstants.FIND_DATABUGS_SYSTEM_WWW ) );
		otherProgramsPanel.add( downloadFindDataBugsButton, gridBagConstraints );


		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++;
		otherProgramsPanel.add( new FindDuplicatesJLabel( PURPOSE ), gridBagConstraints );

		gridBagConstraints.gridx = 1;
		otherProgramsPanel.add( new FindDuplicatesJLabel( TO_FIND_AND_FIX_BUGS_IN_DATA_HELD_WITHIN_IN_A_DELIMITED_TEXT_FILE ), gridBagConstraints );


		// gridx is still 1 from the Purpose row, so this spacer goes in the value column; a spacer
		// of either width still adds an empty row.
		gridBagConstraints.gridy++;
		otherProgramsPanel.add( new FindDuplicatesJLabel( " " ), gridBagConstraints );

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++;
		final FindDuplicatesJLabel convertDataSystemAndVersionJLabel = new FindDuplicatesJLabel( "ConvertData " );
		convertDataSystemAndVersionJLabel.setForeground( SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR );
		convertDataSystemAndVersionJLabel.setFont( new Font( "ARIAL", Font.BOLD, 16 ) );
		otherProgramsPanel.add( convertDataSystemAndVersionJLabel, gridBagConstraints );

		gridBagConstraints.gridx = 1;
		final FindDuplicatesJLabel convertDataSystemVersionJLabel = new FindDuplicatesJLabel( "1.20" );
		convertDataSystemVersionJLabel.setForeground( SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR );
		convertDataSystemVersionJLabel.setFont( new Font( "ARIAL", Font.BOLD, 16 ) );
		otherProgramsPanel.add( convertDataSystemVersionJLabel, gridBagConstraints );

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++;
		otherProgramsPanel.add( new FindDuplicatesJLabel( "Web Address" ), gridBagConstraints );
		gridBagConstraints.gridx = 1;
		final FindDuplicatesUIDownloadButton downloadConvertDataButton = new FindDuplicatesUIDownloadButton( SystemConstants.CONVERT_DATA_SYSTEM_WWW );
		downloadConvertDataButton.setForeground( SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR );
		downloadConvertDataButton.setFont( new Font( "ARIAL", Font.BOLD, 14 ) );
		downloadConvertDataButton.addActionListener( new WWWActionListener( SystemConstants.CONVERT_DATA_SYSTEM_WWW ) );
		otherProgramsPanel.add( downloadConvertDataButton, gridBagConstraints );


		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++;
		otherProgramsPanel.add( new FindDuplicatesJLabel( PURPOSE ), gridBagConstraints );

		gridBagConstraints.gridx = 1;
		otherProgramsPanel.add( new FindDuplicatesJLabel( TO_CONVERT_STRUCTURED_DATA_FROM_ONE_FORM_TO_ANOTHER ), gridBagConstraints );

		gridBagConstraints.gridy++;
		otherProgramsPanel.add( new FindDuplicatesJLabel( " " ), gridBagConstraints );
		// This second increment moves to a new row for the next program's name, after the spacer
		// row above.
		gridBagConstraints.gridy++;


		gridBagConstraints.gridx = 0;
		final FindDuplicatesJLabel GenerateDataSystemAndVersionJLabel = new FindDuplicatesJLabel( "GenerateData " );
		GenerateDataSystemAndVersionJLabel.setForeground( SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR );
		GenerateDataSystemAndVersionJLabel.setFont( new Font( "ARIAL", Font.BOLD, 16 ) );
		otherProgramsPanel.add( GenerateDataSystemAndVersionJLabel, gridBagConstraints );

		gridBagConstraints.gridx = 1;
		final FindDuplicatesJLabel GenerateDataSystemVersionJLabel = new FindDuplicatesJLabel( "1.30" );
		GenerateDataSystemVersionJLabel.setForeground( SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR );
		GenerateDataSystemVersionJLabel.setFont( new Font( "ARIAL", Font.BOLD, 16 ) );
		otherProgramsPanel.add( GenerateDataSystemVersionJLabel, gridBagConstraints );

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++;
		otherProgramsPanel.add( new FindDuplicatesJLabel( "Web Address" ), gridBagConstraints );

		gridBagConstraints.gridx = 1;
		final FindDuplicatesUIDownloadButton downloadGenerateDataButton = new FindDuplicatesUIDownloadButton( SystemConstants.GENERATE_DATA_SYSTEM_WWW );
		downloadGenerateDataButton.setForeground( SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR );
		downloadGenerateDataButton.setFont( new Font( "ARIAL", Font.BOLD, 14 ) );
		downloadGenerateDataButton.addActionListener( new WWWActionListener( SystemConstants.GENERATE_DATA_SYSTEM_WWW ) );
		otherProgramsPanel.add( downloadGenerateDataButton, gridBagConstraints );


		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++;
		otherProgramsPanel.add( new FindDuplicatesJLabel( PURPOSE ), gridBagConstraints );

		gridBagConstraints.gridx = 1;
		otherProgramsPanel.add( new FindDuplicatesJLabel( TO_GENERATE_STRUCTURED_RANDOM_FICTIONAL_TEST_DATA ), gridBagConstraints );

		// Every program block follows the same pattern: name and version, then web address button,
		// then purpose, then a spacer row and a move to a fresh row.
		gridBagConstraints.gridy++;
		otherProgramsPanel.add( new FindDuplicatesJLabel( " " ), gridBagConstraints );
		gridBagConstraints.gridy++;



		gridBagConstraints.gridx = 0;
		final FindDuplicatesJLabel maskDataSystemAndVersionJLabel = new FindDuplicatesJLabel( "MaskData " );
		maskDataSystemAndVersionJLabel.setForeground( SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR );
		maskDataSystemAndVersionJLabel.setFont( new Font( "ARIAL", Font.BOLD, 16 ) );
		otherProgramsPanel.add( maskDataSystemAndVersionJLabel, gridBagConstraints );

		gridBagConstraints.gridx = 1;
		final FindDuplicatesJLabel maskDataSystemVersionJLabel = new FindDuplicatesJLabel( "1.20" );
		maskDataSystemVersionJLabel.setForeground( SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR );
		maskDataSystemVersionJLabel.setFont( new Font( "ARIAL", Font.BOLD, 16 ) );
		otherProgramsPanel.add( maskDataSystemVersionJLabel, gridBagConstraints );

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++;
		otherProgramsPanel.add( new FindDuplicatesJLabel( "Web Address" ), gridBagConstraints );

		gridBagConstraints.gridx = 1;
		final FindDuplicatesUIDownloadButton downloadMaskDataButton = new FindDuplicatesUIDownloadButton( SystemConstants.MASK_DATA_SYSTEM_WWW );
		downloadMaskDataButton.setForeground( SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR );
		downloadMaskDataButton.setFont( new Font( "ARIAL", Font.BOLD, 14 ) );
		downloadMaskDataButton.addActionListener( new WWWActionListener( SystemConstants.MASK_DATA_SYSTEM_WWW ) );
		otherProgramsPanel.add( downloadMaskDataButton, gridBagConstraints );

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++;
		otherProgramsPanel.add( new FindDuplicatesJLabel( PURPOSE ), gridBagConstraints );

		gridBagConstraints.gridx = 1;
		otherProgramsPanel.add( new FindDuplicatesJLabel( TO_MASK_DATA_HELD_WITHIN_IN_A_DELIMITED_TEXT_FILE ), gridBagConstraints );

		// The same spacer-and-advance step ends the block before the last program group.
		gridBagConstraints.gridy++;
		otherProgramsPanel.add( new FindDuplicatesJLabel( " " ), gridBagConstraints );
		gridBagConstraints.gridy++;


		gridBagConstraints.gridx = 0;
		final FindDuplicatesJLabel extractDataSystemAndVersionJLabel = new FindDuplicatesJLabel( "ExtractData " );
		extractDataSystemAndVersionJLabel.setForeground( SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR );
		extractDataSystemAndVersionJLabel.setFont( new Font( "ARIAL", Font.BOLD, 16 ) );
		otherProgramsPanel.add( extractDataSystemAndVersionJLabel, gridBagConstraints );

		gridBagConstraints.gridx = 1;
		final FindDuplicatesJLabel extractDataSystemVersionJLabel = new FindDuplicatesJLabel( "1.00" );
		extractDataSystemVersionJLabel.setForeground( SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR );
		extractDataSystemVersionJLabel.setFont( new Font( "ARIAL", Font.BOLD, 16 ) );
		otherProgramsPanel.add( extractDataSystemVersionJLabel, gridBagConstraints );

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++;
		otherProgramsPanel.add( new FindDuplicatesJLabel( "Web Address" ), gridBagConstraints );

		gridBagConstraints.gridx = 1;
		final FindDuplicatesUIDownloadButton downloadExtractDataButton = new FindDuplicatesUIDownloadButton( SystemConstants.EXTRACT_DATA_SYSTEM_WWW );
		downloadExtractDataButton.setForeground( SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR );
		downloadExtractDataButton.setFont( new Font( "ARIAL", Font.BOLD, 14 ) );
		downloadExtractDataButton.addActionListener( new WWWActionListener( SystemConstants.EXTRACT_DATA_SYSTEM_WWW ) );
		otherProgramsPanel.add( downloadExtractDataButton, gridBagConstraints );

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++;
		otherProgramsPanel.add( new FindDuplicatesJLabel( PURPOSE ), gridBagConstraints );

		gridBagConstraints.gridx = 1;
		otherProgramsPanel.add( new FindDuplicatesJLabel( TO_EXTRACT_SPECIFIC_DATA_TYPES_FROM_GENERAL_TEXT_FILES_AND_INPUT_STREAMS ), gridBagConstraints );

		// The spacer and an extra increment leave a blank row before the licence line at the foot
		// of the panel.
		gridBagConstraints.gridy++;
		otherProgramsPanel.add(new FindDuplicatesJLabel(" "), gridBagConstraints);
		gridBagConstraints.gridy++;


		gridBagConstraints.gridx = 0;
		// The licence heading and its value are the last row on this panel; rows added after them
		// would appear below them.
		otherProgramsPanel.add(new FindDuplicatesJLabel("All Licenced Under"), gridBagConstraints);
		gridBagConstraints.gridx = 1;
		otherProgramsPanel.add(new FindDuplicatesJLabel("GNU General Public Licence V3"), gridBagConstraints);

		// The first tab is removed rather than just deselected, so only the other-programs tab is
		// left to show.
		if ( isSelectMyOtherProgramsTab )
		{
			// Removing index 0 moves the other-programs tab to index 0; its tooltip, set at index
			// 1, moves with it.
			tabbedPane.removeTabAt( 0 );
		}

		// The tabbed pane is passed as the message content, and the title follows the same flag
		// that chose whether the first tab was removed, so the title matches the tabs shown.
		FindDuplicatesLogger.showMessage( null, tabbedPane, isSelectMyOtherProgramsTab ? "About My Other Free Programs" : "About FindDuplicateRecords", JOptionPane.INFORMATION_MESSAGE );

		// Construction ends once showMessage returns; no reference to any component is kept.
		return;
	}
}
