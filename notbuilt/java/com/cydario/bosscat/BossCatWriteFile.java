/*
 * Appends one line of text to a file, creating the file if needed, and reports success as a
 * boolean. Any IOException, including the one raised when the PrintWriter has recorded a write
 * error, is printed, shown through ExtractDataLogger.showMessage with its message split at width
 * 80, and turned into false after the writer and stream are closed.
 */
package com.cydario.bosscat;

import com.cydario.fd.constants.basic.BasicConstants;
import com.cydario.fd.functions.ExtractDataLogger;
import com.cydario.fd.functions.GeneralUseFunctions;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

public class BossCatWriteFile
{
  private static final String ERROR_WRITING_TO_FILE = "Error Writing To File";
  private static final String THERE_WAS_AN_ERROR_WRITING_TO_FILE = "There was an error writing to file ";

  public static boolean appendTextToFile(String fileName, String textToWrite)
  {
    boolean isAppendToFile = true;
    FileOutputStream fileOutputStream = null;
    PrintWriter printWriter = null;
    
    try
    {
      // The true flag opens in append mode, keeping existing content; a FileNotFoundException from
      // this constructor is an IOException and reaches the catch.
      fileOutputStream = new FileOutputStream(fileName, true);
      printWriter = new PrintWriter(fileOutputStream);
      // PrintWriter never throws on write. It records errors for checkError, which flushes and is
      // checked here.
      printWriter.println(textToWrite);
      if (printWriter.checkError())
      {
        throw new IOException(ERROR_WRITING_TO_FILE);
      }
      printWriter.close();
      fileOutputStream.close();
      
      return true;
    }
    catch (IOException e)
    {
      e.printStackTrace();
      ExtractDataLogger.showMessage(null, THERE_WAS_AN_ERROR_WRITING_TO_FILE + "\n\n" + fileName + BasicConstants.NEWLINE_STRING + "\n" + GeneralUseFunctions.splitUpMessage(e.getMessage(), 80, "\n"), ERROR_WRITING_TO_FILE, 0);
      
      // Either may still be null if opening the file failed, hence the checks.
      if (printWriter != null)
      {
        printWriter.close();
      }
      
        try
        {
          if (fileOutputStream != null)
          {
            fileOutputStream.close();
          }
        }
        catch (IOException e1)
        {
          e1.printStackTrace();
        }
    }
      
    return false;
  }
}
