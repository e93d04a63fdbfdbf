/*
 * Sends one line of result text either to an on-screen preview text area or to the end of a file.
 * appendTextToFileOrScreenDisplay chooses the target from isPreviewOnly and can put a record
 * number, passed through BossCatStrings.setLength with 12 and a space, in front of the text. File
 * writes go through appendTextToFile, which opens the file anew in append mode on each call and
 * reports failure with an error dialog and a false return.
 */
package com.cydario.bosscat;

import com.cydario.fd.functions.FindDuplicatesLogger;
import com.cydario.fd.functions.GeneralUseFunctions;
import com.cydario.fd.ui.dialogs.FindDuplicatesUI;
import com.cydario.fd.ui.primitives.FindDuplicatesTextArea;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.JOptionPane;
import javax.swing.text.Highlighter;

public class BossCatWriteFile {
	
	/**
	 * Title of the error dialog; also used as the message of the IOException raised when
	 * checkError reports a failure.
	 */
	private  static final String  ERROR_WRITING_TO_FILE = "Error Writing To File";
	private static final String THERE_WAS_AN_ERROR_WRITING_TO_FILE = "There was an error writing to file ";
	
	/**
	 * Returns true after any preview append; otherwise returns appendTextToFile's result. An empty
	 * recordNumberAsString means no number in front in either mode.
	 */
	public static boolean appendTextToFileOrScreenDisplay (String fileName, FindDuplicatesTextArea duplicateRecordsPreviewTextArea, boolean isPreviewOnly, String textToWrite, String recordNumberAsString, FindDuplicatesUI findDuplicateRecordsUI){
		
		if (isPreviewOnly) {
			if (recordNumberAsString.equals("")) {
				
				// Add everything that would be written to the file to the screen
				duplicateRecordsPreviewTextArea.setText(duplicateRecordsPreviewTextArea.getText() 
					+ textToWrite + "\n");
			}
			else { // line numbers ...
				
				// The delimiter is compared with the two-character text backslash-t; in that case
				// each real tab in the preview line is shown as U+00BA, while the file path below
				// writes tabs unchanged.
				if (findDuplicateRecordsUI.getCalculatedDelimiter().equals("\\t")) {
				    
				     String s = BossCatStrings.replace(textToWrite, "\t", "\u00ba");
				    
					 duplicateRecordsPreviewTextArea.setText(duplicateRecordsPreviewTextArea.getText() 
										+ BossCatStrings.setLength(recordNumberAsString,12,' ') + s + "\n" );
				}
				else {
					// Add everything that would be written to the file to the screen
					duplicateRecordsPreviewTextArea.setText(duplicateRecordsPreviewTextArea.getText() 
										+ BossCatStrings.setLength(recordNumberAsString,12,' ') + textToWrite + "\n" );
				}
			}			
			return true; // Preview only, nothing is written to the file
		}

		// Each file write replaces the whole preview text with a status message naming the file
		// and clears all highlights.
		duplicateRecordsPreviewTextArea.setText("Writing results to file ...\n\n  " + fileName + ".\n\n");
		
		Highlighter columnNameHighlighter = duplicateRecordsPreviewTextArea.getHighlighter();
		columnNameHighlighter.removeAllHighlights(); 
		
		if (recordNumberAsString.equals(""))
			return appendTextToFile(fileName, textToWrite);
		else
			return appendTextToFile(fileName, BossCatStrings.setLength(recordNumberAsString,12,' ') + textToWrite);
	}
	

	public    static boolean appendTextToFile (String fileName, String textToWrite) {

		FileOutputStream fileOutputStream = null;
		
		PrintWriter printWriter = null;
			
		try {	
			// The true argument opens in append mode, so repeated calls add lines instead of
			// truncating the file.
			fileOutputStream = new FileOutputStream (fileName, true);
			printWriter = new PrintWriter(fileOutputStream);
			
			printWriter.println(textToWrite);
			
			// Release resources
			printWriter.close();
			// PrintWriter swallows I/O errors, so checkError after close is how a failed write or
			// flush shows up; turning it into an IOException sends it to the same catch as a
			// failed open.
			if (printWriter.checkError())
				throw new IOException(ERROR_WRITING_TO_FILE);
			printWriter = null;
			fileOutputStream.close();
			fileOutputStream = null;
		}
		catch (IOException iOException) {
			iOException.printStackTrace();			
			
			// Any IOException, including failure to open the file, prints a stack trace and shows
			// the file name plus the message passed through GeneralUseFunctions.splitUpMessage
			// with 80 and a newline; whatever is still open is then closed and false is returned.
			FindDuplicatesLogger.showMessage(null, THERE_WAS_AN_ERROR_WRITING_TO_FILE + "\n\n" + fileName + "\n" 
				+ "\n" + GeneralUseFunctions.splitUpMessage(iOException.getMessage(), 80, "\n"), ERROR_WRITING_TO_FILE,  JOptionPane.ERROR_MESSAGE);
			if (printWriter != null) {
				printWriter.close();
				printWriter = null;
			}
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				}
				catch (IOException iOException2) {
					iOException2.printStackTrace();
				}
				fileOutputStream = null;
			}
			return false;
		}			
		
		return true;
	}
}
