package com.cydario.fd.ui.dialogs;
import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.bosscat.BossCatWriteFile;
import com.cydario.fd.constants.filesanddirectories.FileDirectoriesConstants;
import com.cydario.fd.functions.FindDuplicatesLogger;
import com.cydario.fd.ui.primitives.FindDuplicatesJFrame;
import com.cydario.fd.ui.primitives.FindDuplicatesTextArea;
import com.cydario.fd.ui.primitives.textfields.FindDuplicatesTextField;
import com.cydario.fd.ui.systempreferences.SystemPreferences;
import java.awt.Cursor;
import java.io.File;
import java.util.ArrayList;
import java.util.StringTokenizer;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * This frame holds the source file, delimiter and field count settings, builds the column preview
 * and saves and loads match criteria. Its static fields hold the cancel and progress state that
 * process threads read and write.
 */
public class FindDuplicatesUI

    extends FindDuplicatesJFrame
{

    /**
     * These statics are shared by every instance and by the process threads. They are set through
     * the static setters below and read back through the matching getters.
     */
    private                 static boolean          isProcessCancelledByUser                = false ;
    private                 static String           currentProcessPhase                     = "" ;
    private                 static int              currentProcessTotal                     = 0 ;
    private                 static int              currentProcessNumber                    = 0 ;
    private                 boolean                 isConserveMemoryMode                    = false ;
    private                 String                  defaultMatchResultsFileName             = "" ;
    private                 int                     columnCount                             = 0 ;
    private                 FindDuplicatesTextArea  columnConversionAndMatchingCriteriaTextArea ;
    final                   FindDuplicatesTextField fileNameTextField                       = new FindDuplicatesTextField("",60) ;
    final                   FindDuplicatesTextField fieldDelimiterTextField                 = new FindDuplicatesTextField("",2) ;
    /**
     * The field count starts as "0", which gives zero-length width arrays until a real count is
     * entered.
     */
    final                   FindDuplicatesTextField fieldCountTextField                     = new FindDuplicatesTextField("0",4) ;
    private                 FindDuplicatesTextArea  filePreviewTextArea                     = null;
    /**
     * These are display widths per column, counted from zero. Each preview method rebuilds them,
     * and they set columnCount.
     */
    private                 int[]                   maxWidthsIntArrays ;
    /**
     * The default of 99999 means match groups are not limited in practice until a smaller value is
     * set.
     */
    private                 int                     limitMatchGroupToNMembers               = 99999 ;
    private                 static boolean          isDoNotUseColoursJustBlackAndWhite      = false ;

    private                 boolean                 isEasyMode = true ;
    public int[] fixedFieldStartPositionsIntArray;
    public int[] fixedFieldColumnLengthsIntArray;
    /**
     * Element 0 is the first column's offset in the preview. The fixed length preview fills in the
     * later elements, so the array needs at least field-count entries.
     */
    public int[] fixedFieldStartPositionsInPreviewPanelIntArray;
    /**
     * When set, both preview methods skip the first non-blank line of the file.
     */
    public boolean isFirstLineOfFileContainsColumnTitles;

    
    /**
     * If the file has fixed length columns with start positions etc. specified
     * then we can use them to parse the columns correctly. Each column is
     * padded out to its display width in the preview.
     */
    private void expandPreviewTextByFixedLengthFields(){

        String                  results ;

        /* load the first 500 lines of the file into the preview */
        results = BossCatReadFile.readFirstNLinesIntoString( fileNameTextField.getText().trim(),500);
        filePreviewTextArea.setText( results );
        filePreviewTextArea.setCaretPosition( 0 );

        int[]  columnWidthsArray;
        // The field count text must be a whole number or parsing throws. A fresh zeroed array is
        // built on every call, so widths from an earlier preview never carry over.
        maxWidthsIntArrays = new int[ Integer.valueOf(getFieldCountTextField().getText()).intValue()] ; // zero based array
     
        columnWidthsArray = new int [ Integer.parseInt( fieldCountTextField.getText()) ];
        // The copy needs fixedFieldColumnLengthsIntArray to hold at least field-count entries;
        // otherwise arraycopy throws.
        System.arraycopy( fixedFieldColumnLengthsIntArray,  0,  columnWidthsArray,  0,  columnWidthsArray.length);
        
        for ( int i = 0 ; i < maxWidthsIntArrays.length ; i ++ ) {
            // Fixed length columns have no delimiter between them, so one is added to the longest
            // alias length to keep a space after each title. For example, a longest alias of 8 and
            // a column length of 5 give a width of 9, and a column length of 12 gives 12.
            maxWidthsIntArrays[i] = Math.max( maxWidthsIntArrays[i] , Math.max( getLengthOfLongestAliasName()+1, columnWidthsArray[i] ) );
        }
        
        // start position of each column in the preview panel
        for ( int i = 0 ; i < maxWidthsIntArrays.length-1 ; i ++ ) // zero based
        {
            // Start positions in the preview are running sums of the display widths, and element 0
            // is kept as already set. For example, widths 9, 12 and 4 from a start of 0 give 0, 9
            // and 21. The array must hold at least as many entries as the field count.
            fixedFieldStartPositionsInPreviewPanelIntArray[i+1] = fixedFieldStartPositionsInPreviewPanelIntArray[i] + maxWidthsIntArrays[i];
        }
        
        
        /* the main buffer for storing the results as we build them to be viewed in the left hand preview panel */
        ArrayList arrayList = new ArrayList(10) ;
        
        /* 
         * insert first row 
         */
        final StringBuffer titleRecord = new StringBuffer("") ;
        
        for ( int i = 0 ; i < maxWidthsIntArrays.length ; i ++ )
        {
            // place the column name in
            StringBuffer columnTitleBuffer  = 
                new StringBuffer(
                    getAliasForColumnNName( 
                        new StringBuffer("COLUMN_").append(i+1).toString()
                    )
                ); 
            
            // pad out to the column width
            while ( columnTitleBuffer.length() < maxWidthsIntArrays[i]  )
            {
                columnTitleBuffer.append(" ") ;
            }
            
            titleRecord.append(columnTitleBuffer);
        }
        arrayList.add( titleRecord ) ;
      
        // add "ghost line" 
        arrayList.add( "" );
        
        /* insert rest of rows */
        String                  token ;
        boolean                 isSkippedColumnTitlesLine = false;
        StringTokenizer         stringTokenizer;        
        // The tokenizer treats "\n" and "\r" as one set of separators and returns no empty tokens,
        // so CRLF endings and blank lines never reach the loop. The trim checks below still drop
        // lines that hold only whitespace.
        stringTokenizer = new StringTokenizer( filePreviewTextArea.getText(),"\n\r",false) ;
        
        while ( stringTokenizer.hasMoreTokens() )
        {
            token = stringTokenizer.nextToken() ;
            
            // When the file has column titles, the first non-blank line is skipped exactly once.
            // Blank lines before it do not use up the skip.
            if ( isFirstLineOfFileContainsColumnTitles == true
                        && isSkippedColumnTitlesLine == false 
                        && token.trim().equals("") == false ) {
                
                 isSkippedColumnTitlesLine = true ;
                 continue ;
            }
            
            
            if ( token.trim().equals("") == true) {
                continue ;
            }

            
            StringBuffer            buffer          ;
            
			String[] columnWidthsArray2;
			
			// With a field count of "1" the whole line is one column and is not split.
			if (getFieldCountTextField().getText().equals("1")){
				columnWidthsArray2 = new String[1];
				columnWidthsArray2[0] = token;
			}
			else{
				columnWidthsArray2 = BossCatStrings.getAllFixedLengthFieldsFromString(token, this.fixedFieldStartPositionsIntArray);
			}

            
            final StringBuffer record = new StringBuffer("") ;
            
            
            for ( int i = 0 ; i < maxWidthsIntArrays.length ; i ++ )
            {
                // A missing or null field becomes an empty, padded column, so every record keeps
                // the same total width.
                if ( i >= 0 && i <= columnWidthsArray2.length-1 && columnWidthsArray2[i] != null)
                buffer = new StringBuffer(columnWidthsArray2[i]);
                else 
                buffer = new StringBuffer("");
                
                while ( buffer.length() < maxWidthsIntArrays[i]  )
                {
                    buffer.append(" ") ;
                }
                
                record.append(buffer);
            }
            arrayList.add( record ) ;
        }
        
        
        /***********************************************************************
         * Calculate width of delimeter record area
         **********************************************************************/
        int                 recordWidth;
        // The 12 matches the "RECORD_NO   " prefix (9 letters and 3 spaces) and the 12-character
        // row numbers, so the ghost line spans the whole record. For example, widths 9, 12 and 4
        // give 37.
        recordWidth = 12 ;
        for ( int i = 0 ; i < maxWidthsIntArrays.length ; i ++ ) {
            recordWidth += maxWidthsIntArrays[i];
        } 
        
        
        /* build strings into lines */
        final StringBuffer stringBuffer = new StringBuffer("") ;
        for ( int i=0 ; i < arrayList.size() ; i ++ )
        {
            if ( i == 0 ) {
                stringBuffer.append("RECORD_NO   ").append(arrayList.get(i).toString()).append( "\n" ) ;
            }else 
            if ( i == 1 ) {
                
                /* set the field delimiter row empty to avoid being too long */
                stringBuffer.append(
                    BossCatStrings.setLength(
                        "            "
                        , recordWidth 
                        , ' '
                    )
                ).append(arrayList.get(i).toString()).append( "\n" ) ;
                
            }else{
                // Data lines are numbered i-1 because list entries 0 and 1 are the title and ghost
                // lines, so the first data row is numbered 1.
                stringBuffer.append(
                    BossCatStrings.setLength(
                        Integer.toString( i-1 ) 
                        , 12 
                        , ' '
                    )
                ).append(arrayList.get(i).toString()).append( "\n" ) ;
            }
        }
        
        
        /* place results in text area */
        filePreviewTextArea.setText( stringBuffer.toString() ) ;
        columnCount = maxWidthsIntArrays.length ;
        
        
        /* highlight first column */
        highlightFilePreviewArea( 1 ) ;
        filePreviewTextArea.setCaretPosition( 0 ) ;
    }
    
    
    /**
     * If the file is delimited, then we can use its delimiter to parse
     * columns correctly. Each column is titled with the alias of column_n 
     */
    private void expandPreviewTextByDelimiter(){

        String                  results ;

        /* load the first 500 lines of the file into the preview */
        results = BossCatReadFile.readFirstNLinesIntoString( fileNameTextField.getText().trim(),500);
        filePreviewTextArea.setText( results );
        filePreviewTextArea.setCaretPosition( 0 ) ;


        /** array to keep track of maximum width of each column, initialised to
         *  zero. The array is zero based.
         */
        maxWidthsIntArrays = new int[ Integer.valueOf(getFieldCountTextField().getText()).intValue()] ; // zero based array

        
        StringTokenizer         stringTokenizer = new StringTokenizer(filePreviewTextArea.getText(),"\n\r",false) ;
        String                  token ;
        boolean                 isSkippedColumnTitlesLine = false;
        
        
        /*** Loop through each row to calculate width of columns for display***/ 
        while ( stringTokenizer.hasMoreTokens() )
        {
            token = stringTokenizer.nextToken() ;
            
            if ( isFirstLineOfFileContainsColumnTitles == true
                        && isSkippedColumnTitlesLine == false 
                        && token.trim().equals("") == false ) {
                
                 isSkippedColumnTitlesLine = true ;
                 continue ;
            }
            
            /* skip empty lines, e.g. empty last lines */
            if ( token.trim().equals("") == true) {
                continue ;
            }
            
            int[]  columnWidthsArray;

            
            if (getFieldCountTextField().getText().equals("1")){
                columnWidthsArray = new int[1];
                columnWidthsArray[0] = token.length();
            }
            else
                if ( getFieldDelimiterTextField().getText().equals("\\t") )
                {
                    columnWidthsArray = BossCatStrings.getColumnWidthsIgnoreWhereDelimiterIsWithinSingleQuotes( token, '\t') ;
                } else {
                    columnWidthsArray = BossCatStrings.getColumnWidthsIgnoreWhereDelimiterIsWithinSingleQuotes( 
                        token, 
                        getFieldDelimiterTextField().getText().charAt(0)
                    ) ;
                }
            
            /* only use records with the expected number of columns */
            if ( columnWidthsArray.length == maxWidthsIntArrays.length )
            {
                for ( int i = 0 ; i < maxWidthsIntArrays.length ; i ++ )
                {
                    if ( getFieldDelimiterTextField().getText().equals("\\t") )
                    {
                        /* add 8 on for tab spacing */
                        maxWidthsIntArrays[i] = Math.max( maxWidthsIntArrays[i] , Math.max( getLengthOfLongestAliasName(), columnWidthsArray[i]+8 ) ) ;
                    }else{
                        maxWidthsIntArrays[i] = Math.max( maxWidthsIntArrays[i] , Math.max( getLengthOfLongestAliasName(), columnWidthsArray[i]) ) ;
                    }
                }
            }
        }
        
        
        /***********************************************************************
         * Write out columns for displaying on GUI
         **********************************************************************/
        if ( ! getFieldDelimiterTextField().getText().equals(" ") )
        {

            /* the main buffer for storing the results as we build them to be viewed in the left hand preview panel */
            ArrayList arrayList = new ArrayList(10) ;

            
            /**
             * First line contains alias to column names. Either alias supplied
             * by user or default. Loop through the alias columns that we want 
             * to find
             */
            final StringBuffer titleRecord = new StringBuffer("") ;
            
            for ( int i = 0 ; i < maxWidthsIntArrays.length ; i ++ )
            {
                // place the column name in
                StringBuffer columnTitleBuffer  = 
                    new StringBuffer(
                        getAliasForColumnNName( 
                            new StringBuffer("COLUMN_").append(i+1).toString()
                        )
                    ); 

                // pad out to the column width
                while ( columnTitleBuffer.length() < maxWidthsIntArrays[i]  )
                {
                    columnTitleBuffer.append(" ") ;
                }

                    titleRecord.append(columnTitleBuffer);
                    
                    // One space goes between titles, but not after the last one. This matches the
                    // one-character delimiter (or º) placed between data columns, so titles line
                    // up over their columns.
                    if (i<maxWidthsIntArrays.length-1)
                titleRecord.append(" ");
            }
            
            arrayList.add( titleRecord ) ;
        
            /* append empty "ghost line" as second row */
            arrayList.add( "" );

            /**
            * Insert the rest of the rows, all columns are separated by the field delimiter :-
            * E.g.  Value of column_1       Value of column_2                 .....Value of column_N
            *       Value of column_1       Value of column_2                 .....Value of column_N
            *       Value of column_1       Value of column_2                 .....Value of column_N
            */
            String                  token2;
            
            // The second pass reads the preview text again, so the title line must be skipped
            // again.
            isSkippedColumnTitlesLine = false;
            
            stringTokenizer = new StringTokenizer( filePreviewTextArea.getText(),"\n\r",false) ;
            
            while ( stringTokenizer.hasMoreTokens() )
            {
                token2 = stringTokenizer.nextToken() ;
                
                if ( this.isFirstLineOfFileContainsColumnTitles == true
                            && isSkippedColumnTitlesLine == false 
                            && token2.trim().equals("") == false ) {
                    
                     isSkippedColumnTitlesLine = true ;
                     continue ;
                }

                // A row that begins with the alias of COLUMN_1 followed by a space is taken to be
                // a repeated title line and is left out. The test is made on the raw line.
                if ( token2.trim().equals("") == true   // ignore empty rows
                || token2.startsWith(
                    new StringBuffer(String.valueOf(getAliasForColumnNName("COLUMN_1"))).append(" ").toString()
                ) == true )                             // ignore rows if row contains title of first column, i.e column names have been specified again
                {
                    continue ;
                }
                
                // fields of this row
                String[]                columnWidthsArray;

                
                /* is this a plain text file field delimiter? */
                if ( getFieldCountTextField().getText().equals("1") )
                {
                    columnWidthsArray = new String[1];
                    columnWidthsArray[0] = token2;
                }
                else 
                    if ( getFieldDelimiterTextField().getText().equals("\\t") )
                {                    
                    columnWidthsArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes( token2, '\t') ;
                } else {
                    columnWidthsArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes( 
                        token2
                        , getFieldDelimiterTextField().getText().charAt(0)
                    ) ;

                }
                
                final StringBuffer record = new StringBuffer("") ;
                
                String 				buffer;
                
                for ( int i = 0 ; i < maxWidthsIntArrays.length ; i ++ )
                { 
                      if ( i < columnWidthsArray.length && columnWidthsArray[i] != null){
                      buffer = columnWidthsArray[i] ;
                      }else{
                      buffer = "";
                      }
                      while ( buffer.length() < maxWidthsIntArrays[i]  )
                          buffer += " ";
                      
                      record.append(buffer);
                      
                      // a tab delimiter is shown as º in the preview
                      if ( i < maxWidthsIntArrays.length-1 )
                      if ( getFieldDelimiterTextField().getText().equals("\\t") )
                          record.append("\u00ba") ; 
                      else
                          record.append( getFieldDelimiterTextField().getText() );
                  }  

                arrayList.add( record ) ;
            }
            
            
            /***********************************************************************
             * Calculate width of delimiter record area
             **********************************************************************/
            int                 recordWidth;
            recordWidth = 12 ;
            
            for ( int i = 0 ; i < maxWidthsIntArrays.length ; i ++ ) {
                            		recordWidth += maxWidthsIntArrays[i]+1 ;
            } 

            // takeaway last delimiter
            recordWidth -- ;
            
            
            /* build strings into lines */
            final StringBuffer stringBuffer = new StringBuffer("") ;
            
            for ( int i=0 ; i < arrayList.size() ; i ++ )
            {
            	//first line - column title row
                if ( i == 0 ) {
                    stringBuffer.append("RECORD_NO   ").append(arrayList.get(i).toString()).append( "\n" ) ;
                }else 
                //second line - empty ghost line
                if ( i == 1 ) {
                	
                    /* set the field delimiter row empty to avoid being too long */
                    stringBuffer.append(
                        BossCatStrings.setLength(
                            "            "
                            , recordWidth 
                            , ' '
                        )
                    ).append(arrayList.get(i).toString()).append( "\n" ) ;

                }else{
                    
                    stringBuffer.append(
                        BossCatStrings.setLength(
                            Integer.toString( i-1 ) 
                            , 12 
                            , ' '
                        )
                    ).append(arrayList.get(i).toString()).append( "\n" ) ;
                    
                }
            }
            
            
            /* place results in text area */
            filePreviewTextArea.setText( stringBuffer.toString() ) ;
            columnCount = maxWidthsIntArrays.length ;
            
            
            /* highlight first column */
            highlightFilePreviewArea( 1 ) ;
            
        }
        
        
        filePreviewTextArea.setCaretPosition( 0 ) ;
    }
    
    
    /**
     * Lets the user choose a saved match results file and shows it in a
     * match results dialog.
     */
    private void loadPreviousMatchResultsAction ()
    {

        JFileChooser chooser = new JFileChooser( FileDirectoriesConstants.FIND_DUPLICATES_MATCH_RESULTS_FILES_DIRECTORY );

        int                 returnVal = chooser.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) 
        {
            /* use forward slashes in the path */
            String filePath = BossCatStrings.replace(chooser.getSelectedFile().getAbsolutePath(),"\\","/") ; 
            
            // The wait cursor covers the building of the results dialog and is reset after the
            // constructor returns.
            this.setCursor( new Cursor( Cursor.WAIT_CURSOR )) ;

            new MatchResultsDialog( this, filePath );

            this.setCursor( new Cursor( Cursor.DEFAULT_CURSOR )) ;
        }
    }
    

    /**
     * Calls up JFileChooser to determine name of file to write the match
     * criteria to, then writes the criteria text into that file
     */
    private void saveMatchCriteriaAction ()
    {

        JFileChooser chooser = new JFileChooser( FileDirectoriesConstants.FIND_DUPLICATES_MATCH_CRITERIA_FILES_DIRECTORY );

        int                 returnVal = chooser.showSaveDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) 
        {

            /* don't over write existing file */
            if ( new File( chooser.getSelectedFile().getAbsolutePath() ).exists() )
            {

                int optionChosen = FindDuplicatesLogger.logAndShowJOptionPaneConfirmDialog(
                    this
                    , "Are you sure you wish to overwrite an existing file?"
                    , "Overwrite Existing File?"
                    , JOptionPane.YES_NO_OPTION
                ) ;

                // Only OK_OPTION continues. In JOptionPane it has the same value as YES_OPTION, so
                // Yes proceeds, while No or closing the dialog returns without saving.
                if ( optionChosen != JOptionPane.OK_OPTION ) {
                    return ;
                }

            }


            /* Before we continue, check that we can write to the file OK */
            if ( new File( chooser.getSelectedFile().getAbsolutePath() ).exists()
            && ! new File( chooser.getSelectedFile().getAbsolutePath() ).canWrite() )
            {
                FindDuplicatesLogger.showMessage( this, new StringBuffer("There was a problem writing to file\n\n'").append(chooser.getSelectedFile().getAbsolutePath()).append("'").append(".").append("\n\n").append("The file is not writable.").toString() ,"Error Writing To File", JOptionPane.ERROR_MESSAGE ) ;
                return ;
            }

            if ( new File( chooser.getSelectedFile().getAbsolutePath() ).exists()
            && ! new File( chooser.getSelectedFile().getAbsolutePath() ).canRead() )
            {
                FindDuplicatesLogger.showMessage( this, new StringBuffer("There was a problem writing to file\n\n'").append(chooser.getSelectedFile().getAbsolutePath()).append("'").append(".").append("\n\n").append("The file is not readable.").toString() ,"Error Writing To File", JOptionPane.ERROR_MESSAGE ) ;
                return ;
            }


            /* remove the existing file before writing */
            if ( new File( chooser.getSelectedFile().getAbsolutePath() ).exists()
            && ! new File( chooser.getSelectedFile().getAbsolutePath() ).delete() )
            {
                FindDuplicatesLogger.showMessage( this, new StringBuffer("There was a problem writing to file\n\n'").append(chooser.getSelectedFile().getAbsolutePath()).append("'").append(".").append("\n\n").append("The existing file cannot be overwritten.").toString() ,"Error Writing To File", JOptionPane.ERROR_MESSAGE ) ;
                return ;
            }

            if (    ! BossCatWriteFile.appendTextToFile(
                        chooser.getSelectedFile().getAbsolutePath()                         // file name
                        , columnConversionAndMatchingCriteriaTextArea.getText()            // text to write out
                    )
            ) {
                FindDuplicatesLogger.showMessage( this, new StringBuffer("There was a problem writing to file\n\n'").append(chooser.getSelectedFile().getAbsolutePath()).append("'").append(".").toString() ,"Error Writing To File", JOptionPane.ERROR_MESSAGE ) ;
            }else{
                columnConversionAndMatchingCriteriaTextArea.setCaretPosition( 0 ) ;
                FindDuplicatesLogger.showMessage( 
                    this
                    , "Match Criteria File Saved OK."
                    , "File Saved Ok" 
                    , JOptionPane.INFORMATION_MESSAGE 
                ) ;
            }

        }
    }
    
    
    private void autoSaveCurrentMatchCriteriaAction ()
    {
        
        /** transcribe easy mode settings into the criteria text first */
        if ( isEasyMode == true ) {
            // Easy mode settings are copied into the criteria text first, so the auto save file
            // matches what the user sees.
            transcribeEasyModeSettingsIntoTextualFunctions() ;
        }
        
        
        // This path must stay the same as the one read in autoLoadCurrentMatchCriteriaAction. The
        // file is overwritten on every auto save without asking.
        File autoSaveFile = new File(
            new StringBuffer(String.valueOf(FileDirectoriesConstants.FIND_DUPLICATES_MATCH_CRITERIA_FILES_DIRECTORY)).append("/lastUsed.txt").toString()
        ) ;
        
        /* remove the previous auto save file */
        if ( autoSaveFile.exists()
        && ! autoSaveFile.delete() )
            {
                // If the old auto save file cannot be removed, nothing is written and the message
                // explains why.
                FindDuplicatesLogger.showMessage( 
                    this
                    , new StringBuffer("Could not remove the file :-").append("\n\n").append(autoSaveFile.getAbsolutePath()).append("\n\n").append("This prevents the current source files settings being saved.").toString() 
                    ,"Error Removing File"
                    , JOptionPane.ERROR_MESSAGE 
                ) ;
                return ;
            }

            if (    ! BossCatWriteFile.appendTextToFile(
                        autoSaveFile.getAbsolutePath()                               // file name
                        , columnConversionAndMatchingCriteriaTextArea.getText()     // text to write out
                    )
            ) {
                FindDuplicatesLogger.showMessage( 
                    this
                    , new StringBuffer("There was a problem writing to file\n\n'").append(autoSaveFile.getAbsolutePath()).append("'").append(".").toString() 
                    ,"Error Writing To File"
                    , JOptionPane.ERROR_MESSAGE 
                ) ;
            }else{
                columnConversionAndMatchingCriteriaTextArea.setCaretPosition( 0 ) ;
                
            }
    
    }    
    
    /**
     * Calls JFileChooser to get the name of the file that contains the definitions
     * of the column names and conversions for these columns. 
     */
    private void loadMatchCriteriaAction ()
    {

        if ( getColumnConversionAndMatchingCriteriaTextArea().getText().trim().equals("") == false )
        {
            int optionChosen = FindDuplicatesLogger.logAndShowJOptionPaneConfirmDialog(
                this
                , "Overwrite current conversion and matching criteria ?"
                , "Overwrite Current Settings ?"
                , JOptionPane.YES_NO_OPTION
            ) ;

            // Only an explicit No stops here. Closing the confirm dialog goes on to the file
            // chooser. The question is asked only when the current criteria text is not blank.
            if ( optionChosen == JOptionPane.NO_OPTION ) {
                return ;
            }

        }


        JFileChooser chooser = new JFileChooser( FileDirectoriesConstants.FIND_DUPLICATES_MATCH_CRITERIA_FILES_DIRECTORY );

        int                 returnVal = chooser.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) 
        {
            String                  matchCriteria ;
            String matchCriteriaFileNameForward = BossCatStrings.replace( chooser.getSelectedFile().getAbsolutePath(),"\\","/") ;

            File matchCriteriaFile= new File(matchCriteriaFileNameForward);

            if ( matchCriteriaFile.exists() == false )
            {
                FindDuplicatesLogger.showMessage(
                    this
                    , new StringBuffer("File :-").append("\n\n").append(matchCriteriaFileNameForward).append("\n\n").append(" does not exist.").toString()
                    , BossCatStrings.toTitleCase("File Does Not Exist",SystemPreferences.getDefinedWordBoundaryCharacters())
                    , JOptionPane.INFORMATION_MESSAGE
                ) ;

                return ;
            }

            if ( matchCriteriaFile.canRead() == false )
            {
                FindDuplicatesLogger.showMessage(
                    this
                    , new StringBuffer("File :-").append("\n\n").append(matchCriteriaFileNameForward).append("\n\n").append("exists but cannot be read.").toString()
                    , "File Cannot Be Read"
                    , JOptionPane.INFORMATION_MESSAGE
                ) ;

                return ;
            }

            // Files over 128,000,000 bytes only trigger a warning. Loading still goes ahead.
            if ( matchCriteriaFile.length() > 128000000 )
            {
                FindDuplicatesLogger.showMessage(
                    this
                    , new StringBuffer("File :-").append("\n\n").append(matchCriteriaFileNameForward).append("\n\n").append(" might be too big to load.\n\n").append("You might wish to view / edit the file with another program, such as a file viewer,\n").append("editor or word processor.\n\n").append("However, ").append("FindDuplicateRecords").append(" will try to load the file.\n\n").toString()
                    , "Large Match Criteria File"
                    , JOptionPane.INFORMATION_MESSAGE
                ) ; 
            }

            matchCriteria = BossCatReadFile.readWholeFileIntoString( matchCriteriaFileNameForward );

            /* if we didn't get any results back, try reading once more */
            if ( matchCriteria.equals("") == true)
            {
                matchCriteria = BossCatReadFile.readWholeFileIntoString( matchCriteriaFileNameForward) ;
                if ( matchCriteria.equals("") == true) {
                    return ;
                }
            }


            columnConversionAndMatchingCriteriaTextArea.setText( matchCriteria );
            // The advanced mode display is refreshed from the new text before the caret is moved
            // to the top.
            updateAdvancedModeDisplay() ;
            columnConversionAndMatchingCriteriaTextArea.setCaretPosition(0) ;

            this.repaint() ;
        }

    }

    
    private void autoLoadCurrentMatchCriteriaAction ()
    {

        File autoSaveFile = new File(
            new StringBuffer(String.valueOf(FileDirectoriesConstants.FIND_DUPLICATES_MATCH_CRITERIA_FILES_DIRECTORY)).append("/lastUsed.txt").toString()
        ) ;
        
        // A missing auto save file is not an error. Nothing is loaded and no message is shown.
        if ( autoSaveFile.exists() == false)
            return ;
        
        /* skip the file if it cannot be read or written */
        if ( autoSaveFile.exists()
        && (( ! autoSaveFile.canRead()) || ( ! autoSaveFile.canWrite() )) )
        {
            return ;
        }
            
        
            // Unlike loadMatchCriteriaAction, there is no retry or empty check, and whatever is
            // read replaces the current criteria text.
            String matchCriteria = BossCatReadFile.readWholeFileIntoString( autoSaveFile.getAbsolutePath() );
            columnConversionAndMatchingCriteriaTextArea.setText( 
                matchCriteria );
            updateAdvancedModeDisplay() ;
            columnConversionAndMatchingCriteriaTextArea.setCaretPosition( 0 ) ;
            
            
            /** update easy mode from the loaded settings */
            if ( isEasyMode == true ) {
                // This is the reverse of the auto save step: easy mode is rebuilt from the loaded
                // criteria text.
                transcribeAdvancedModeSettingsIntoEasyMode() ;
            }
            
            this.repaint() ;

    }
    
    
    /******************************************************* 
     *                GETTERS / SETTERS                    *
     *****************************************************/
    void setColumnConversionAndMatchingCriteriaTextArea(FindDuplicatesTextArea columnConversionAndMatchingCriteriaTextArea) {
        this.columnConversionAndMatchingCriteriaTextArea = columnConversionAndMatchingCriteriaTextArea;
    }

    FindDuplicatesTextArea getColumnConversionAndMatchingCriteriaTextArea() {
        return columnConversionAndMatchingCriteriaTextArea;
    }

   public void setConserveMemoryMode(boolean isConserveMemoryMode)
    {
        this.isConserveMemoryMode = isConserveMemoryMode;
    }

    /**
     * This reports the same flag that setConserveMemoryMode sets.
     */
    public boolean isUseFileMethod()
    {
        return isConserveMemoryMode;
    }

    
    /**
     * If the process is set to be cancelled then this lets the process threads
     * know they should stop doing their thing
     */
    public static void setProcessCancelledByUser( boolean isProcessCancelledByUser ) 
    {
        FindDuplicatesUI.isProcessCancelledByUser = isProcessCancelledByUser ;
    }
    /**
     * Process threads poll this to decide whether to stop. It stays true until it is set back to
     * false.
     */
    public static boolean isProcessCancelledByUser() { return isProcessCancelledByUser ; }
    
    
    /**
     * Each stage in the process defines its phase, the user is informed what
     * phase we are on.
     */
    public static void setCurrentProcessPhase( String currentProcessPhase )
    {
        FindDuplicatesUI.currentProcessPhase = currentProcessPhase ;
    }
    public static String getCurrentProcessPhase()
    {
        return FindDuplicatesUI.currentProcessPhase ;
    }
    
    
    /**
     * During each process a number appears to show what stage of the process
     * we are on. E.g. Column 3 of 10
     */
    public static void setCurrentProcessNumber( int currentProcessNumber )
    {
        // The number and total together form progress text such as column 3 of 10.
        FindDuplicatesUI.currentProcessNumber = currentProcessNumber ;
    }
    public static int getCurrentProcessNumber()
    {
        return FindDuplicatesUI.currentProcessNumber ;
    }
    
    
    /**
     * During each process a total may appear to show what stage of the process
     * we are on. E.g. Column 3 of 10
     */
    public static void setCurrentProcessTotal( int currentProcessTotal )
    {
        FindDuplicatesUI.currentProcessTotal = currentProcessTotal ;
    }
    public static int getCurrentProcessTotal()
    {
        return FindDuplicatesUI.currentProcessTotal ;
    }
    
    
    /**
     * Default file name for match results.
     */    
    public void setDefaultMatchResultsFileName( String defaultMatchResultsFileName )
    {
        this.defaultMatchResultsFileName = defaultMatchResultsFileName ;
    }
    public String getDefaultMatchResultsFileName() { return this.defaultMatchResultsFileName ; }    
    

    /**
     * Enable a match to be limited to being of size X or less for which it
     * is displayed in the results
     */
    public void setLimitMatchGroupToNMembers ( int limitMatchGroupToNMembers )
    {
        this.limitMatchGroupToNMembers = limitMatchGroupToNMembers ;
    }
    

    public static void setDoNotUseColoursJustBlackAndWhite ( boolean isDoNotUseColoursJustBlackAndWhite )
    {
        FindDuplicatesUI.isDoNotUseColoursJustBlackAndWhite = isDoNotUseColoursJustBlackAndWhite ;
    }
    public static boolean isDoNotUseColoursJustBlackAndWhite () { return FindDuplicatesUI.isDoNotUseColoursJustBlackAndWhite ; }
    
    
    FindDuplicatesTextField getFieldDelimiterTextField()
    {
        return fieldDelimiterTextField;
    }

}
