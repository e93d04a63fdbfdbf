package com.cydario.fd.ui.dialogs;

import com.cydario.bosscat.BossCatArrays;
import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.fd.constants.filesanddirectories.FileDirectoriesConstants;
import com.cydario.fd.functions.ColumnConversionFunctions;
import com.cydario.fd.functions.ColumnMatchingFunctions;
import com.cydario.fd.functions.FindDuplicatesLogger;
import com.cydario.fd.functions.RecordMatchingFunctions;
import com.cydario.fd.ui.primitives.FindDuplicatesJCheckBoxMenuItem;
import com.cydario.fd.ui.primitives.FindDuplicatesJFrame;
import com.cydario.fd.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.fd.ui.primitives.textfields.FindDuplicatesTextField;
import com.cydario.fd.ui.systempreferences.SystemPreferences;
import java.io.File;
import java.util.ArrayList;
import java.util.TreeSet;
import javax.swing.JOptionPane;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;

@SuppressWarnings("serial")
public class FindDuplicatesUI extends FindDuplicatesJFrame {
	
	/**
	 * Static, so the data source type is shared by all instances of this class.
	 */
	static String dataSourceType = "" ;
	private boolean isConserveMemoryMode = false;
	private String defaultMatchResultsFileName = "" ;
    private final String[] columnConversionFunctionsStringArray = getColumnConversionFunctions();
    private String[] columnMatchingFunctionsStringArray;
    private final String[] recordMatchingFunctionsStringArray = getRecordMatchingFunctions();
    private String[] columnNameAliasesStringArray;
	final FindDuplicatesTextField fileNameTextField = new FindDuplicatesTextField("",60);
	final FindDuplicatesTextField fieldDelimiterTextField = new FindDuplicatesTextField("",2);
	final FindDuplicatesTextField fixedFieldsTextField = new FindDuplicatesTextField("",2);
    final FindDuplicatesTextField fieldCountTextField = new FindDuplicatesTextField("0",4);
    private String[][] columnConversionCriteriaStringArray ;
    private final TreeSet columnNamesReferredToTreeSet = new TreeSet();
	/**
	 * The default limits of 99999 are replaced by the ResultsNoLimit and LimitMG preference
	 * entries.
	 */
	private int stopProcessingAfterNRecordsFound = 99999 ;
	private int limitMatchGroupToNMembers = 99999 ;
	private static boolean isDoNotUseColoursJustBlackAndWhite = false;
	private static boolean isToolTipsTurnedOff = false;
	private final FindDuplicatesJCheckBoxMenuItem viewHelpWindowJCheckBoxMenuItem;
	private final FindDuplicatesJCheckBoxMenuItem viewDuplicateRecordsTabJCheckBoxMenuItem;
	private final FindDuplicatesJCheckBoxMenuItem viewConvertedRecordsTabJCheckBoxMenuItem;
	private final FindDuplicatesJCheckBoxMenuItem viewSearchInformationTabJCheckBoxMenuItem;
	private boolean isEasyMode = true;
	private final FindDuplicatesJTabbedPane eastTabbedPane;
	private final FindDuplicatesJCheckBoxMenuItem[] setLookAndFeelCheckBoxMenuItems ;
	public int[] fixedFieldStartPositionsIntArray;
	public int[] fixedFieldColumnLengthsIntArray;
	public int[] fixedFieldStartPositionsInPreviewPanelIntArray;
	public boolean isFirstLineOfFileContainsColumnTitles;
	
	private String convert(final String field,  final int fieldIndex, final int recordNumberOneOrTwo ) { 
		String convertedField = field ;
		// Conversions run in order, each taking the previous result. Blank criteria are skipped,
		// and a field with none is returned unchanged.
		for ( int i = 0; i < columnConversionCriteriaStringArray[fieldIndex].length; i++ ) {
			if ( !columnConversionCriteriaStringArray[fieldIndex][i].equals( "" ) ) {
				convertedField = ColumnConversionFunctions.convertField( this , convertedField, columnConversionCriteriaStringArray[fieldIndex][i], recordNumberOneOrTwo, fieldIndex );
			}
	    }
		return convertedField ;
	}	
	
	private void processException( Exception exception ) {
		exception.printStackTrace() ;
	}
			
	private boolean isArgumentsCountAndTypeCorrect( String conversionOrMatchingFunction ) {
		// Every slot starts blank because the check loop below stops at the first blank entry.
		String[] functionsOnLineStringArray = new String[500] ;
		for ( int i = 0; i< functionsOnLineStringArray.length; i++ ) {
			functionsOnLineStringArray[i] = "" ;
		}
		if ( !conversionOrMatchingFunction.trim().toUpperCase().startsWith( "ALL(" ) ) {
			int numberOfBrakets = 0 ;
			String function = "" ;
			int index = 0 ;
			for ( int i = 0; i < conversionOrMatchingFunction.length(); i++ ) {
			  char c = conversionOrMatchingFunction.charAt( i ) ;
			  function += c ;
			  if ( c == '(' ) {
                // Only the ')' that brings the depth back to zero ends a function, so "TRIM(A)
                // UPPER(LEFT(A,2))" yields "TRIM(A)" and "UPPER(LEFT(A,2))". Quotes are not
                // tracked here.
                numberOfBrakets +=  1 ;
			  } else if ( c == ')' ) {
                numberOfBrakets -= 1 ;
                if ( numberOfBrakets == 0 ){
                  functionsOnLineStringArray[index++] = function.trim() ;
                  function = "" ;
                }
			  }
			}
		}else {
			functionsOnLineStringArray[0] = conversionOrMatchingFunction.trim().toUpperCase() ;
		}
        for ( int i = 0; i < functionsOnLineStringArray.length ; i++ ) {
			if ( functionsOnLineStringArray[i].equals( "" ) ) {break;} 
			if ( ColumnConversionFunctions.isConversionFunction( functionsOnLineStringArray[i]) ) {
				if ( !ColumnConversionFunctions.isArgumentsCountAndTypeCorrect( functionsOnLineStringArray[i]) ) {
					return false ;
				}
			} else if ( ColumnMatchingFunctions.isMatchingFunction( functionsOnLineStringArray[i]) ) {
				if ( !ColumnMatchingFunctions.isArgumentsCountAndTypeCorrect( functionsOnLineStringArray[i]) ) {
					return false ;
				}
			} else if ( RecordMatchingFunctions.isARecordMatchingFunction( functionsOnLineStringArray[i] ) ) {
			    // The field count box must hold an integer here, or parseInt throws
			    // NumberFormatException.
			    if ( !RecordMatchingFunctions.isArgumentsCountAndTypeCorrect( this, functionsOnLineStringArray[i], Integer.parseInt( getFieldCountTextField().getText().trim() ), columnNamesReferredToTreeSet )  ) {
					return false ;
				}
			}
		}
		// A function recognised by none of the three kinds passes this check.
		return true ;
	}
	
	private boolean validateColumnConversionsOrMatchingFunction( final String conversionOrMatchingFunction ) {
		
	    for (int i = 0; i < columnConversionFunctionsStringArray.length; i++) {
	      // Only the name before the first '(' is compared, ignoring case and surrounding spaces.
	      // The input must contain '(' or substring throws.
	      if ( conversionOrMatchingFunction.substring( 0, conversionOrMatchingFunction.indexOf("(") ).toUpperCase().trim().equals( columnConversionFunctionsStringArray[i].substring( 0, columnConversionFunctionsStringArray[i].indexOf("(") ).toUpperCase().trim() ) ) {
	    	return true ;
	      }
	    }
	    for (int i = 0; i < columnMatchingFunctionsStringArray.length; i++) {
	      if ( conversionOrMatchingFunction.substring( 0, conversionOrMatchingFunction.indexOf("(") ).toUpperCase().trim().equals( columnMatchingFunctionsStringArray[i].substring( 0, columnMatchingFunctionsStringArray[i].indexOf("(") ).toUpperCase().trim() ) ) {
	    	return true ;
	      }
	    }
	    for (int i = 0; i < recordMatchingFunctionsStringArray.length; i++) {
	      if ( conversionOrMatchingFunction.substring( 0, conversionOrMatchingFunction.indexOf("(") ).toUpperCase().trim().equals( recordMatchingFunctionsStringArray[i].substring( 0, recordMatchingFunctionsStringArray[i].indexOf("(") ).toUpperCase().trim() ) ) {
	    	return true ;
	      }
	    }
		return false ;
	}

	private String[] getColumnConversionAndMatchingFunctionsFromToken( 
		final String allColumnConversionAndMatchingFunctionsFromToken ) {
		
		ArrayList arrayList = new ArrayList() ;
		StringBuffer sb = new StringBuffer( "" ) ;
		final String localAllColumnConversionAndMatchingFunctionsFromToken =  allColumnConversionAndMatchingFunctionsFromToken.trim();
		// An ALL(...) token is returned whole and never split.
		if ( localAllColumnConversionAndMatchingFunctionsFromToken.toUpperCase().startsWith("ALL(") ){
			return new String[]{ localAllColumnConversionAndMatchingFunctionsFromToken } ;
		}

		boolean isWithinSingleQuotes = false ;

		for ( int i = 0; i < localAllColumnConversionAndMatchingFunctionsFromToken.length(); i++ ) {
                // Quotes toggle a flag so that a ')' inside a quoted argument, as in
                // REPLACE(')','-'), does not end the function.
                if (localAllColumnConversionAndMatchingFunctionsFromToken.charAt(i) == '\'') {
                	isWithinSingleQuotes = !isWithinSingleQuotes ;
                }
                sb.append(localAllColumnConversionAndMatchingFunctionsFromToken.charAt(i) );
                // Any text after the last unquoted ')' is dropped.
                if ( localAllColumnConversionAndMatchingFunctionsFromToken.charAt(i) == ')' && !isWithinSingleQuotes ) {
					arrayList.add( sb.toString() ) ;
					sb = new StringBuffer( "" ) ;
                }
		}
		if ( arrayList.size() > 0 ) {  
		  return BossCatArrays.toStringArray( arrayList );
		}else {
		  // Returns null, not an empty array, when the token has no closing parenthesis outside
		  // quotes, so callers must check for it.
		  return null ;	
		}
    }
    
    private void disposeRoutine() {
		if ( !getColumnConversionAndMatchingCriteriaTextArea().getText().trim().equals("") ) {
	        final int optionChosen = FindDuplicatesLogger.logAndShowJOptionPaneConfirmDialog( this,"Exit FindDuplicateRecords ?", "Exit FindDuplicateRecords ?", JOptionPane.YES_NO_OPTION);
	        // Only an explicit No cancels; closing the dialog still exits.
	        if ( optionChosen == JOptionPane.NO_OPTION  )  {
	            return ;
	        } 
		}	
		// Preferences and criteria are saved only when a data file name is set.
		if ( !fileNameTextField.getText().trim().equals("") ) {
			writeSystemPreferencesFile() ; 
		    autoSaveCurrentMatchCriteriaAction() ;
		}
        dispose() ;
    }
    
    private boolean readSystemPreferencesFile() {
    	
    	final File systemPreferencesFile = new File(FileDirectoriesConstants.SYSTEM_PREFERENCES_FILE );
		boolean returnValue = true ;
    	if ( systemPreferencesFile.exists() && systemPreferencesFile.canRead() ) {
    	    String[] systemPreferencesEntriesArray = BossCatReadFile.readWholeFileIntoStringArray( FileDirectoriesConstants.SYSTEM_PREFERENCES_FILE ) ;
    	    int columnAliasIndex = 0;
    	    for ( int i = 0; i < systemPreferencesEntriesArray.length ;i++  ) {
    	    	
    	    	// The value is everything after the first colon, trimmed. Keys below are matched
    	    	// with their exact padding, so a key written with different spacing is ignored.
    	    	final String lineMainEntry = systemPreferencesEntriesArray[i].substring( systemPreferencesEntriesArray[i].indexOf(":") + 1 ).trim();  
    	    	if ( systemPreferencesEntriesArray[i].startsWith( "Program        : " ) ) {
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "Version        : " ) ) {
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "LookAndFeel    : " ) ) {
     	  	        final String lookAndFeelMenuName = systemPreferencesEntriesArray[i].substring( systemPreferencesEntriesArray[i].indexOf(":") + 1 ).trim();  
     			    for (int j = 0; j < setLookAndFeelCheckBoxMenuItems.length; j++) {
     			      if ( lookAndFeelMenuName.equals( setLookAndFeelCheckBoxMenuItems[j].getText() ) ) {
     			    	  setLookAndFeelCheckBoxMenuItems[j].setSelected(true);
     	  	                // The menu index is also used to index the installed look-and-feels,
     	  	                // so the menu items must be in the same order as
     	  	                // UIManager.getInstalledLookAndFeels().
     	  	                selectCorrectLookAndFeel( j, UIManager.getInstalledLookAndFeels()[j].getClassName() );
     			      }else {
     			    	  setLookAndFeelCheckBoxMenuItems[j].setSelected(false);
     			      }
   			    }
   			    
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "UseBlackWhite  : " ) ) {
    	    		// Only "YES", in any case, turns a flag on; any other value turns it off.
    	    		isDoNotUseColoursJustBlackAndWhite = lineMainEntry.toUpperCase().equals( "YES" ) ;
    	    		setColours() ;
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "ToolTipsOff    : " ) ) {
    	    		isToolTipsTurnedOff = lineMainEntry.toUpperCase().equals( "YES" );
    	    		ToolTipManager.sharedInstance().setEnabled( !isToolTipsTurnedOff );
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "FileOrDataBase : " ) ) {
    	    		dataSourceType = lineMainEntry ;
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "FileName       : " ) ) {
    	    		final File file = new File(lineMainEntry);
					// A data file that is missing, unreadable or read-only leaves the field
					// unchanged and makes the whole load return false.
					if ( file.exists() && file.canRead() && file.canWrite() ) {
    	    		  fileNameTextField.setText( lineMainEntry );
					} else {
					  returnValue = false;
					}
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "Delimiter      : " ) ) {
    	    		fieldDelimiterTextField.setText( lineMainEntry );
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "FieldCount     : " ) ) {
    	    		fieldCountTextField.setText( lineMainEntry );
         	        columnNameAliasesStringArray = new String[Integer.parseInt( fieldCountTextField.getText() ) ] ;
         	        columnAliasIndex = 0;
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "FieldStarts    : " ) ) {
    	    		fixedFieldsTextField.setText( lineMainEntry );
    	    		final String[] fields = BossCatStrings.getAllFields( fixedFieldsTextField.getText(), "," );
    	    		fixedFieldStartPositionsIntArray = new int[fields.length];
    	    		fixedFieldColumnLengthsIntArray = new int[fields.length];
    	    		fixedFieldStartPositionsInPreviewPanelIntArray = new int[fields.length];
    	    		for ( int j = 0; j < fields.length; j++ ) {
    	    		   // FieldStarts holds 1-based column positions, and they are stored 0-based,
    	    		   // so "1,11,25" becomes 0,10,24.
    	    		   fixedFieldStartPositionsIntArray[j] = Integer.parseInt( fields[j].trim() ) - 1;
    	    		}
    	    		for ( int j = 0; j < fields.length - 1; j++ ) {
    	    		   // Each column runs up to the next start, so "1,11,25" gives lengths 10 and
    	    		   // 14.
    	    		   fixedFieldColumnLengthsIntArray[j] = fixedFieldStartPositionsIntArray[j+1] - fixedFieldStartPositionsIntArray[j] ;
    	    		}
    	    		// The last column has no following start, so it gets a fixed length of 100.
    	    		fixedFieldColumnLengthsIntArray[fields.length - 1] = 100 ;
         	        // The field count is replaced by the number of starts, and the alias array is
         	        // recreated with its index reset, so any titles read before this entry are
         	        // discarded.
         	        fieldCountTextField.setText( Integer.toString( fixedFieldColumnLengthsIntArray.length ) );
         	        columnNameAliasesStringArray = new String[fixedFieldColumnLengthsIntArray.length] ;
         	        columnAliasIndex = 0;
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "ConserveMem    : " ) ) {
    	    		isConserveMemoryMode = lineMainEntry.toUpperCase().equals( "YES" ) ;
				}else if ( systemPreferencesEntriesArray[i].startsWith( "ResultsFile    : " ) ) {
					// Backslashes become slashes only for the existence and directory checks; the
					// stored name keeps the text as written.
					final String fileName = BossCatStrings.replace( lineMainEntry, "\\", "/");
					final File file = new File( fileName ) ;
					if ( file.exists() && file.canRead() && file.canWrite() ) {
						defaultMatchResultsFileName = lineMainEntry.trim() ;
					}else if ( file.exists() && (!file.canRead() || !file.canWrite()) ) {
						// These fallbacks are built from the data file name, so FileName must come
						// before ResultsFile in the preferences file. With no data file, the
						// literal name "fileName" is used.
						if ( fileNameTextField.getText().trim().equals("") ) {
						  setDefaultMatchResultsFileName(  new StringBuffer( FileDirectoriesConstants.FIND_DUPLICATES_MATCH_RESULTS_FILES_DIRECTORY ).append( "fileName" ).append( ".MatchResults" ).toString() );
						}else {
						  // The name is taken from the data file's last '/' onward, slash
						  // included, and ".MatchResults" is appended. For example,
						  // "/data/cust.csv" gives the results directory followed by
						  // "/cust.csv.MatchResults".
						  setDefaultMatchResultsFileName( new StringBuffer( BossCatStrings.replace( fileNameTextField.getText().trim(), fileNameTextField.getText().trim(), new StringBuffer( FileDirectoriesConstants.FIND_DUPLICATES_MATCH_RESULTS_FILES_DIRECTORY ).append( fileNameTextField.getText().trim().substring( fileNameTextField.getText().trim().lastIndexOf("/")) ).toString())  ).append( ".MatchResults" ).toString() );
						}
					}else if ( fileName.indexOf( "/") >= 0 ){  
						final String directoryName = fileName.substring( 0, fileName.lastIndexOf("/") );
						final File directory = new File( directoryName ) ;
						if ( directory.exists() && directory.isDirectory() ) {
						  defaultMatchResultsFileName = lineMainEntry.trim() ;
						} else if ( fileNameTextField.getText().trim().equals("") ) {
  						  setDefaultMatchResultsFileName( new StringBuffer( FileDirectoriesConstants.FIND_DUPLICATES_MATCH_RESULTS_FILES_DIRECTORY ).append( "fileName" ).append( ".MatchResults" ).toString() );
  				    }else {
						    setDefaultMatchResultsFileName( new StringBuffer( BossCatStrings.replace( fileNameTextField.getText().trim(), fileNameTextField.getText().trim(), new StringBuffer( FileDirectoriesConstants.FIND_DUPLICATES_MATCH_RESULTS_FILES_DIRECTORY ).append( fileNameTextField.getText().trim().substring( fileNameTextField.getText().trim().lastIndexOf("/")) ).toString())  ).append( ".MatchResults" ).toString() );
				    }
				    }else if ( fileNameTextField.getText().trim().equals("") ) {
  				    	  setDefaultMatchResultsFileName( new StringBuffer( FileDirectoriesConstants.FIND_DUPLICATES_MATCH_RESULTS_FILES_DIRECTORY ).append( "fileName" ).append( ".MatchResults" ).toString() );
				    }else {
					    setDefaultMatchResultsFileName( new StringBuffer( BossCatStrings.replace( fileNameTextField.getText().trim(), fileNameTextField.getText().trim(),  new StringBuffer( FileDirectoriesConstants.FIND_DUPLICATES_MATCH_RESULTS_FILES_DIRECTORY ).append( fileNameTextField.getText().trim().substring( fileNameTextField.getText().trim().lastIndexOf("/") ) ).toString())  ).append( ".MatchResults" ).toString() );
				    }
				}else if ( systemPreferencesEntriesArray[i].startsWith( "ResultsNoLimit : " ) ) {
    	    		stopProcessingAfterNRecordsFound = Integer.parseInt( lineMainEntry.trim() ) ;
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "LimitMG        : " ) ) {
    	    		limitMatchGroupToNMembers = Integer.parseInt( lineMainEntry.trim() ) ;
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "TitleIn1stLine : " ) ) {
                    isFirstLineOfFileContainsColumnTitles = lineMainEntry.toUpperCase().equals( "YES" );
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "ColumnTitle    : " ) ) {
                    // Titles fill the alias array in file order. ColumnTitle entries must
                    // therefore come after the FieldCount or FieldStarts entry that sizes the
                    // array, and there can be no more of them than the field count.
                    columnNameAliasesStringArray[columnAliasIndex++] = lineMainEntry ;
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "LabelFontBold  : " ) ) {
    	    		SystemPreferences.setIsLabelFontBold( lineMainEntry.toUpperCase().equals( "YES" ) );
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "LabelFontSize  : " ) ) {
    	    		SystemPreferences.setLabelFontSize( Integer.parseInt( lineMainEntry.trim() ) );
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "FieldFontBold  : " ) ) {
    	    		SystemPreferences.setIsFieldFontBold( lineMainEntry.toUpperCase().equals( "YES" ) );
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "FieldFontSize  : " ) ) {
    	    		SystemPreferences.setFieldFontSize( Integer.parseInt( lineMainEntry.trim() ) );
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "TableFontBold  : " ) ) {
    	    		SystemPreferences.setIsTableCellFontBold( lineMainEntry.toUpperCase().equals( "YES" ) );
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "TableFontSize  : " ) ) {
    	    		SystemPreferences.setTableCellFontSize( Integer.parseInt( lineMainEntry.trim() ) );
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "EasyMode       : " ) ) {
                    isEasyMode = lineMainEntry.toUpperCase().equals( "YES" ) ;
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "ViewHelpWindow : " ) ) {
                    viewHelpWindowJCheckBoxMenuItem.setSelected( lineMainEntry.toUpperCase().equals( "YES" ) );
                    // The tabbed pane can be null here, so its visibility is set only when it
                    // exists.
                    if ( eastTabbedPane != null ) {
                        eastTabbedPane.setVisible( viewHelpWindowJCheckBoxMenuItem.isSelected() );                	
                    }
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "ViewDupsTab    : " ) ) {
    	    		viewDuplicateRecordsTabJCheckBoxMenuItem.setSelected( lineMainEntry.toUpperCase().equals( "YES" ) );
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "ViewConsTab    : " ) ) {
    	    		viewConvertedRecordsTabJCheckBoxMenuItem.setSelected( lineMainEntry.toUpperCase().equals( "YES" ) );
    	    	}else if ( systemPreferencesEntriesArray[i].startsWith( "ViewSITab      : " ) ) {
    	    		viewSearchInformationTabJCheckBoxMenuItem.setSelected( lineMainEntry.toUpperCase().equals( "YES" ) );
    	    	}
    	    }
		    // On failure, easy mode is forced and the data file is neither opened nor highlighted,
		    // but fonts and layout below are still refreshed.
		    if ( !returnValue ) {
		    	isEasyMode = true ;
		    }
		    if ( returnValue ) {
		       // Only the two text-file source types are opened here; any other source type is
		       // not.
		       if ( !fileNameTextField.getText().trim().equals("") && dataSourceType.equals( "Text File With Delimited Fields" ) ) {
			   	  openFileAction( false ) ;
		       } else if ( !fileNameTextField.getText().trim().equals("") && dataSourceType.equals( "Text File With Fixed Length Fields" ) ) {
				  openFileAction( false ) ;
		       }
		    }
  		    if ( returnValue ) {
  		    	highlightDuplicateRecordsPreviewTextArea();
  		    	highlightConvertedRecordsPreviewTextArea();
  		    }
   	    	updateFontsOfAllBorders() ;
   	        updateAdvancedModeDisplay() ;
  		    getColumnConversionAndMatchingCriteriaTextArea().setCaretPosition( 0 );
  		  
   	    	validate();
   	    	repaint();
    	    return returnValue ;
    	} 
    	// When there is no readable preferences file, nothing is applied and the display is not
    	// refreshed.
    	isEasyMode = true ;
    	return false ;
    }

}
