package com.cydario.bosscat;

import com.cydario.fd.functions.FindDuplicatesLogger;
import com.cydario.fd.functions.GeneralUseFunctions;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JOptionPane;

/**
  *
  * BossCatReadFile contains general-purpose methods
  *  to do with file reading functions.
  * The public methods contained in this class are as follows
  *    1. public static String[] readWholeFileIntoStringArray(String filePathAndName)
  *    2. public static String readWholeFileIntoString(String filePathAndName)
  *    3. public static String readFirstNLinesIntoString(String filePathAndName, int numberOfLines)
  *    4. public static String[] readNLinesOfFileIntoStringArray(String filePathAndName, int numberOfLines)
  *    5. public static String readFirstLineOfFileWithContentInAllNFields(String filePathAndName, int requiredNumberOfFields, String dataSourceType, String delimiter, String fieldEnclosingChars, int[] fixedLengthFieldStartPositions)
  *
  */
public class BossCatReadFile   {


	/**
	 *
	 * private constants
	 *
	 */
   private static final String ERROR_READING_FILE = "Error Reading File";
   private static final String THERE_WAS_AN_ERROR_READING_FILE = "There was an error reading file ";
   /**
    * The message starts with the closing quote that matches the opening quote in FILE, giving
    * "File 'x' does not exist."
    */
   private static final String DOES_NOT_EXIST = "' does not exist.";
	private static final String EXISTS_BUT_CANNOT_BE_READ = "' exists but cannot be read.";
	private static final String FILE = "File '";

	
   /**
     *
     * readWholeFileIntoStringArray reads the entire content of the specified file
     * and returns it as a String array with one line per array element.
     * It uses an array list to store this to allow dynamic adding to the array with no pre-set limit.
     * This method is the same as readNLinesOfFileIntoStringArray except that this method uses the End Of File marker;
     * and the other one uses a passed max number of lines parameter.
     * Any empty lines are not included in the string array.
     *
     *
     * @param filePathAndName the name & path of the file to read.
     * @return String[] containing file content, a zero-length string array if no file name is given,
     *  or a single-element array holding a blank string in case of error.
     */
   public static String[] readWholeFileIntoStringArray(String filePathAndName)    {

		// A null or blank name returns an empty array before any File is built, and no error
		// message is shown.
		if(filePathAndName==null||filePathAndName.trim().equals(""))  {

			return new String[0];

		}
		// 100 is only the starting capacity; the list grows as more lines are added.
		ArrayList returnArrayList = new ArrayList(100);
		String lineOfOutput = null;
		BufferedReader dataBufferedReader = null;
		FileReader fileReader = null;
		try    {

         File dataFile = new File(filePathAndName);

         // The existence and readability checks throw before any reader is created. This gives the
         // message a specific reason, and the catch blocks then find both readers still null.
         if(dataFile.exists()==false)  {

				throw new IOException(FILE + filePathAndName + DOES_NOT_EXIST);

			}
			if(dataFile.canRead()==false)  {

				throw new IOException(FILE + filePathAndName + EXISTS_BUT_CANNOT_BE_READ);

			}
			fileReader = new FileReader(filePathAndName);
			dataBufferedReader = new BufferedReader(fileReader);
			int currentLineNumber = 0;
			while((lineOfOutput = dataBufferedReader.readLine())!=null)   {

				// Lines that are empty after trimming are dropped. Lines with content are kept
				// with their own leading and trailing spaces.
				if(lineOfOutput.trim().equals(""))   {


				} else   {

					returnArrayList.add(lineOfOutput);
					currentLineNumber++;

				}

			}
			fileReader.close();
			dataBufferedReader.close();

		}	catch(IOException iOException)   {

		   iOException.printStackTrace();
		   FindDuplicatesLogger.showMessage(null, THERE_WAS_AN_ERROR_READING_FILE + "\n\n" + "'" + filePathAndName + "'" + "." + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(iOException.getMessage(), 80, "\n"), ERROR_READING_FILE, JOptionPane.ERROR_MESSAGE);
		   // Each close is tried separately, so a failure closing the buffered reader still lets
		   // the file reader be closed.
		   try {

		      if(dataBufferedReader!=null)  {

					dataBufferedReader.close();

		      }

		   } catch(IOException iOException2)  {

		      iOException2.printStackTrace();

		   }
		   try {

		      if(fileReader!=null)  {

					fileReader.close();

		      }

		   } catch(IOException iOException2)  {

		      iOException2.printStackTrace();

		   }
			// This single-element array of spaces is the error result. It differs from the
			// zero-length array for a missing name, so callers can tell the two cases apart by
			// length.
			return new String[]{"                                      "};

		}	catch(OutOfMemoryError outOfMemoryError)   {

		   outOfMemoryError.printStackTrace();
		   FindDuplicatesLogger.showMessage(null, "There is not enough free memory to be able to read the source file :-\n\n" + filePathAndName + "\n\n" + "Either :-\n\n" + "Select the 'Conserve Memory' option via 'Preferences'. OR\n" + "Increase the -Xmx setting in the file RunFindDuplicateRecords.bat. OR\n" + "Reduce the size of the source file.\n", "Insufficient Free Memory", JOptionPane.INFORMATION_MESSAGE);
		   try {

		      if(dataBufferedReader!=null)  {

					dataBufferedReader.close();

		      }

		   } catch(IOException iOException)  {

		      iOException.printStackTrace();

		   }
		   try {

		      if(fileReader!=null)  {

					fileReader.close();

		      }

		   } catch(IOException iOException)  {

		      iOException.printStackTrace();

		   }
			return new String[]{"                                      "};

		}
		// The list holds only non-blank lines, so an existing file with no content gives a
		// zero-length array, not the error marker.
		return BossCatArrays.toStringArray(returnArrayList);

	}


   /**
     *
     * readWholeFileIntoString reads the entire content of the specified file into a StringBuffer
     * and returns it as a String with embedded newline characters.
     *
     * @param filePathAndName the name & path of the file to read.
     * @return String containing file content or zero-length string in case of error.
     */
   public static String readWholeFileIntoString(String filePathAndName)    {

		StringBuffer returnStringBuffer = new StringBuffer("");
		BufferedReader dataBufferedReader = null;
		FileReader fileReader = null;
		try    {

         String lineOfOutput = null;
         File dataFile = new File(filePathAndName);

         if(dataFile.exists()==false)  {

				throw new IOException(FILE + filePathAndName + DOES_NOT_EXIST);

			}
			if(dataFile.canRead()==false)  {

				throw new IOException(FILE + filePathAndName + EXISTS_BUT_CANNOT_BE_READ);

			}
			fileReader = new FileReader(filePathAndName);
			dataBufferedReader = new BufferedReader(fileReader);
			while((lineOfOutput = dataBufferedReader.readLine())!=null)   {

				// Every line, including the last, gets a trailing "\n", so "a" and "b" come back
				// as "a\nb\n". Blank lines are kept, unlike in the array readers.
				returnStringBuffer.append(lineOfOutput).append("\n");

			}
			fileReader.close();
			dataBufferedReader.close();

		}	catch(IOException iOException)   {

		   iOException.printStackTrace();
		   FindDuplicatesLogger.showMessage(null, THERE_WAS_AN_ERROR_READING_FILE + "\n\n'" + filePathAndName + "'" + "." + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(iOException.getMessage(), 80, "\n"), ERROR_READING_FILE, JOptionPane.ERROR_MESSAGE);
		   try {

		      if(dataBufferedReader!=null)  {

					dataBufferedReader.close();

		      }

		   } catch(IOException iOException2)  {

		      iOException2.printStackTrace();

		   }
		   try {

		      if(fileReader!=null)  {

					fileReader.close();

		      }

		   } catch(IOException iOException2)  {

		      iOException2.printStackTrace();

		   }
			// An error returns "", the same value as a readable empty file, so the two cannot be
			// told apart from the result alone.
			return "";

		}	catch(OutOfMemoryError outOfMemoryError)   {

		   outOfMemoryError.printStackTrace();
		   FindDuplicatesLogger.showMessage(null, "There is not enough free memory to be able to read the file :-\n\n" + filePathAndName + "\n\n" + "Either :-\n\n" + "Increase the -Xmx setting in the file RunFindDuplicateRecords.bat. OR\n" + "Reduce the size of the file. OR\n" + "If you are reading a results file, try opening it with another program.", "Insufficient Free Memory", JOptionPane.INFORMATION_MESSAGE);
		   try {

		      if(dataBufferedReader!=null)  {

					dataBufferedReader.close();

		      }

		   } catch(IOException iOException)  {

		      iOException.printStackTrace();

		   }
		   try {

		      if(fileReader!=null)    {

					fileReader.close();

		      }

		   } catch(IOException iOException)  {

		      iOException.printStackTrace();

		   }
			return "";

		}
		return returnStringBuffer.toString();

	}


   /**
     *
     * readFirstNLinesIntoString reads up to recordLimit lines of the specified file into a StringBuffer
     * and returns it as a String with embedded newline characters.
     *
     * @param filePathAndName the name & path of the file to read.
     * @param recordLimit the maximum number of lines to read from the file.
     * @return String containing file content or zero-length string in case of error.
     */
   public static String readFirstNLinesIntoString(String filePathAndName, int recordLimit)    {

		StringBuffer returnStringBuffer = new StringBuffer("");
      int linesReadSoFar = 0;
		BufferedReader dataBufferedReader = null;
		FileReader fileReader = null;
		try    {

         String lineOfOutput = null;
         File dataFile = new File(filePathAndName);

         if(dataFile.exists()==false)  {

				throw new IOException(FILE + filePathAndName + DOES_NOT_EXIST);

			}
			if(dataFile.canRead()==false)  {

				throw new IOException(FILE + filePathAndName + EXISTS_BUT_CANNOT_BE_READ);

			}
			fileReader = new FileReader(filePathAndName);
			dataBufferedReader = new BufferedReader(fileReader);
			while((lineOfOutput = dataBufferedReader.readLine())!=null)   {

				returnStringBuffer.append(lineOfOutput).append("\n");
				linesReadSoFar++;

				// The limit is tested only after a line has been appended, so at least one line is
				// returned even when recordLimit is zero or negative. Blank lines are kept and
				// count towards the limit here, unlike readNLinesOfFileIntoStringArray.
				if(linesReadSoFar >= recordLimit)   {

				   break;

				}

			}
			fileReader.close();
			dataBufferedReader.close();

		}	catch(IOException iOException)   {

		   iOException.printStackTrace();
		   FindDuplicatesLogger.showMessage(null, THERE_WAS_AN_ERROR_READING_FILE + "\n\n'" + filePathAndName + "'" + "." + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(iOException.getMessage(), 80, "\n"), ERROR_READING_FILE, JOptionPane.ERROR_MESSAGE);
		   try {

		      if(dataBufferedReader!=null)  {

					dataBufferedReader.close();

		      }

		   } catch(IOException iOException2)  {

		      iOException2.printStackTrace();

		   }
		   try {

		      if(fileReader!=null)  {

					fileReader.close();

		      }

		   } catch(IOException iOException2)  {

		      iOException2.printStackTrace();

		   }
			return "";

		}	catch(OutOfMemoryError outOfMemoryError)   {

		   outOfMemoryError.printStackTrace();
		   FindDuplicatesLogger.showMessage(null, "There is not enough free memory to be able to read the source file :-\n\n" + filePathAndName + "\n\n" + "Either :-\n\n" + "Select the 'Conserve Memory' option via 'Preferences'. OR\n" + "Increase the -Xmx setting in the file RunFindDuplicateRecords.bat. OR\n" + "Reduce the size of the source file.\n", "Insufficient Free Memory", JOptionPane.INFORMATION_MESSAGE);
		   try {

		      if(dataBufferedReader!=null)  {

					dataBufferedReader.close();

		      }

		   } catch(IOException iOException)  {

		      iOException.printStackTrace();

		   }
		   try {

		      if(fileReader!=null)    {

					fileReader.close();

		      }

		   } catch(IOException iOException)  {

		      iOException.printStackTrace();

		   }
			return "";

		}
		return returnStringBuffer.toString();

	}


   /**
     *
     * readNLinesOfFileIntoStringArray reads up to scanToRecordNumber non-empty lines of the specified file
     * and returns them as a String array with one line per array element,
     * so that a large file need not be read in full. Unlike readFirstNLinesIntoString,
     * this method returns a String array.
     * It uses an array list to store this to allow dynamic adding to the array with no pre-set limit.
     *
     * Any empty lines are not included in the string array.
     *
     *
     * @param filePathAndName the name & path of the file to read.
     * @param scanToRecordNumber indicates how many records to read from the file.
     * @return String[] containing file content, a zero-length string array if no file name is given,
     *  or a single-element array holding a blank string in case of error.
     */
   public static String[] readNLinesOfFileIntoStringArray(String filePathAndName, int scanToRecordNumber)    {

		if(filePathAndName==null||filePathAndName.trim().equals(""))  {

			return new String[0];

		}
		ArrayList returnArrayList = new ArrayList(100);
		String lineOfOutput = null;
		BufferedReader dataBufferedReader = null;
		FileReader fileReader = null;
		try    {

         File dataFile = new File(filePathAndName);

         if(dataFile.exists()==false)  {

				throw new IOException(FILE + filePathAndName + DOES_NOT_EXIST);

			}
			if(dataFile.canRead()==false)  {

				throw new IOException(FILE + filePathAndName + EXISTS_BUT_CANNOT_BE_READ);

			}
			fileReader = new FileReader(filePathAndName);
			dataBufferedReader = new BufferedReader(fileReader);
			int currentLineNumber = 0;
			while((lineOfOutput = dataBufferedReader.readLine())!=null)   {

				if(lineOfOutput.trim().equals(""))  {

					continue;

            }
            returnArrayList.add(lineOfOutput);
            currentLineNumber++;
            // The limit is tested after adding, so a scanToRecordNumber of zero or less still
            // returns one line. Only non-blank lines count, e.g. lines "a", "", "b", "c" with a
            // limit of 2 give {"a", "b"}.
            if(currentLineNumber >= scanToRecordNumber)  {

               break;

            }

			}
			fileReader.close();
			dataBufferedReader.close();

		}	catch(IOException iOException)  {

		   iOException.printStackTrace();
		   FindDuplicatesLogger.showMessage(null, THERE_WAS_AN_ERROR_READING_FILE + "\n\n" + "'" + filePathAndName + "'" + "." + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(iOException.getMessage(), 80, "\n"), ERROR_READING_FILE, JOptionPane.ERROR_MESSAGE);
		   try {

		      if(dataBufferedReader!=null)    {

					dataBufferedReader.close();

		      }

		   } catch(IOException iOException2)    {

		      iOException2.printStackTrace();

		   }
		   try {

		      if(fileReader!=null)    {

					fileReader.close();

		      }

		   } catch(IOException iOException2)    {

		      iOException2.printStackTrace();

		   }
			return new String[]{"                                      "};

		}	catch(OutOfMemoryError outOfMemoryError)  {

		   outOfMemoryError.printStackTrace();
		   FindDuplicatesLogger.showMessage(null, "There is not enough free memory to be able to read the source file :-\n\n" + filePathAndName + "\n\n" + "Either :-\n\n" + "Select the 'Conserve Memory' option via 'Preferences'. OR\n" + "Increase the -Xmx setting in the file RunFindDuplicateRecords.bat. OR\n" + "Reduce the size of the source file.\n", "Insufficient Free Memory", JOptionPane.INFORMATION_MESSAGE);
		   try {

		      if(dataBufferedReader!=null)  {

					dataBufferedReader.close();

		      }

		   } catch(IOException iOException)    {

		      iOException.printStackTrace();

		   }
		   try {

		      if(fileReader!=null)  {

		         fileReader.close();

		      }

		   } catch(IOException iOException)  {

		      iOException.printStackTrace();

		   }
			return new String[]{"                                      "};

		}
		return BossCatArrays.toStringArray(returnArrayList);

	}


   /**
     *
     * A delimited or fixed-length record file might not necessarily always have some content in all the fields
     *  in the file. This method searches the file to find the first non-empty line that has the required
     *  number of fields, all with some content. If none is found a blank string is returned.
     *
     *
     * @param filePathAndName the name & path of the file to read.
     * @return String containing the matching line or zero-length string if none is found or in case of error.
     */
   public static String readFirstLineOfFileWithContentInAllNFields(String filePathAndName, int requiredNumberOfFields,
                                                                   String dataSourceType, String delimiter,
                                                                   String fieldEnclosingCharacters, int[] fixedLengthFieldStartPositions)    {


		// A null or blank name returns "" before dataSourceType is examined.
		if(filePathAndName==null||filePathAndName.trim().equals(""))  {

			return "";

		}
	   // Only these two exact type strings are handled. Any other value returns "" without opening
	   // the file, the same result as finding no matching line.
	   if(dataSourceType.equals("Text File With Delimited Fields")==false
	   	&&dataSourceType.equals("Text File With Fixed Length Fields")==false)  {

			return "";

	   }
		BufferedReader dataBufferedReader = null;
		FileReader fileReader = null;
		try    {

         String lineOfOutput = null;
         File dataFile = new File(filePathAndName);

         if(dataFile.exists()==false)  {

				throw new IOException(FILE + filePathAndName + DOES_NOT_EXIST);

			}
			if(dataFile.canRead()==false)  {

				throw new IOException(FILE + filePathAndName + EXISTS_BUT_CANNOT_BE_READ);

			}
			fileReader = new FileReader(filePathAndName);
			dataBufferedReader = new BufferedReader(fileReader);
			while((lineOfOutput = dataBufferedReader.readLine())!=null)   {

				if(lineOfOutput.trim().equals(""))  {

					continue;

            }
            String[] lineAsStringArray = (String[])null;
            // Only the arguments for the chosen type are used: delimiter and enclosing characters
            // for delimited files, start positions for fixed-length files.
            if(dataSourceType.equals("Text File With Delimited Fields"))   {

					lineAsStringArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(lineOfOutput, delimiter, fieldEnclosingCharacters);

				} else   {

					lineAsStringArray = BossCatStrings.getAllFixedLengthFieldsFromString(lineOfOutput, fixedLengthFieldStartPositions);

				}
				// The field count must match exactly. A line with more or fewer fields than
				// requiredNumberOfFields is skipped, not trimmed or padded.
				if(lineAsStringArray.length!=requiredNumberOfFields)  {

					continue;

				}
				boolean isABlankField = false;
				for(int i=0;i<lineAsStringArray.length;i++)  {

					// A field of only whitespace counts as empty, e.g. with delimiter "," the line
					// "a, ,c" fails for 3 fields and the search moves on to the next line.
					if(lineAsStringArray[i].trim().equals(""))  {

						isABlankField = true;
						break;

					}

				}
				if(isABlankField==false) {

					fileReader.close();
					dataBufferedReader.close();

               // The untrimmed raw line is returned, not the split fields. Both readers are closed
               // first because this return leaves the try block before the normal close.
               return lineOfOutput;

				}

			}
			fileReader.close();
			dataBufferedReader.close();

		}	catch(IOException iOException)  {

		   iOException.printStackTrace();
		   FindDuplicatesLogger.showMessage(null, THERE_WAS_AN_ERROR_READING_FILE + "\n\n" + "'" + filePathAndName + "'" + "." + "\n" + "\n" + GeneralUseFunctions.splitUpMessage(iOException.getMessage(), 80, "\n"), ERROR_READING_FILE, JOptionPane.ERROR_MESSAGE);
		   try {

		      if(dataBufferedReader!=null)    {

					dataBufferedReader.close();

		      }

		   } catch(IOException iOException2)    {

		      iOException2.printStackTrace();

		   }
		   try {

		      if(fileReader!=null)    {

					fileReader.close();

		      }

		   } catch(IOException iOException2)    {

		      iOException2.printStackTrace();

		   }
			return "";

		}	catch(OutOfMemoryError outOfMemoryError)  {

		   outOfMemoryError.printStackTrace();
		   FindDuplicatesLogger.showMessage(null, "There is not enough free memory to be able to read the source file :-\n\n" + filePathAndName + "\n\n" + "Either :-\n\n" + "Select the 'Conserve Memory' option via 'Preferences'. OR\n" + "Increase the -Xmx setting in the file RunFindDuplicateRecords.bat. OR\n" + "Reduce the size of the source file.\n", "Insufficient Free Memory", JOptionPane.INFORMATION_MESSAGE);
		   try {

		      if(dataBufferedReader!=null)  {

					dataBufferedReader.close();

		      }

		   } catch(IOException iOException)    {

		      iOException.printStackTrace();

		   }
		   try {

		      if(fileReader!=null)  {

		         fileReader.close();

		      }

		   } catch(IOException iOException)  {

		      iOException.printStackTrace();

		   }
			return "";

		}
		// Reached when the end of the file comes without any line passing both the field-count and
		// non-blank checks.
		return "";

	}

    /**
     * Attempts to read a rules file into and array of String .
     * Each line is an element.
     *
     * @param fileName             the rules file
     * @param removeLinesBeginning if not "" then don't copy lines that start with this from the file into the array
     * @return String [] the array of String, an empty array if no file name is given,
     * or an array holding a single blank String if there was a problem reading the file
     */
    public static String[] readRuleFileIntoStringArray(String fileName, String removeLinesBeginning) {
        if (fileName == null || fileName.trim().equals("")) return new String[]{};
        java.util.List arrayList = new java.util.ArrayList(100);
        java.io.BufferedReader bufferedReader = null;
        java.io.FileReader fileReader = null;
        try {
            File file = new File(fileName);
            if (!file.exists()) {
                throw new java.io.IOException(FILE + fileName + DOES_NOT_EXIST);
            }
            if (!file.canRead()) {
                throw new java.io.IOException(FILE + fileName + EXISTS_BUT_CANNOT_BE_READ);
            }

            //Open source file
            fileReader = new java.io.FileReader(fileName);
            bufferedReader = new java.io.BufferedReader(fileReader);

            int currentLineNumber = 0;

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // A line is dropped if it is blank or its trimmed text starts with
                // removeLinesBeginning. Passing "" turns the prefix filter off, and it must not be
                // null. Kept lines are stored untrimmed.
                if (line.trim().equals("") ||
                        (!removeLinesBeginning.equals("") && line.trim().startsWith(removeLinesBeginning))) continue;
                arrayList.add(line);
                currentLineNumber++;
            }
            fileReader.close();
            bufferedReader.close();
        } catch (java.io.IOException ioException) {
            ioException.printStackTrace();
            com.cydario.fd.functions.ExtractDataLogger.showMessage(null,
                                                               THERE_WAS_AN_ERROR_READING_FILE + "\n\n" + '\'' + fileName + '\'' + '.' + '\n' + '\n' + com.cydario.fd.functions.GeneralUseFunctions.splitUpMessage(ioException.getMessage(), 80, "\n"),
                                                               ERROR_READING_FILE,
                                                               javax.swing.JOptionPane.ERROR_MESSAGE);
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (java.io.IOException ioException2) {
                ioException2.printStackTrace();
            }
            try {
                if (fileReader != null) {
                    fileReader.close();
                }
            } catch (java.io.IOException ioException2) {
                ioException2.printStackTrace();
            }
            // This is the same one-element blank array used by readWholeFileIntoStringArray to
            // signal a failed read.
            return new String[]{"                                      "};

        } catch (OutOfMemoryError out) {
            out.printStackTrace();
            com.cydario.fd.functions.ExtractDataLogger.showMessage(null,
                                                               "There is not enough free memory to be able to read the source file :-" + '\n' + '\n' +
                    fileName + '\n' + '\n' + "Either :-" + '\n' + '\n' +
                    "Select the 'Conserve Memory' option via 'Preferences'. OR" + '\n' +
                    "Increase the -Xmx setting in the file RunFindDuplicateRecords.bat. OR" + '\n' +
                    "Reduce the size of the source file." + '\n',
                                                               "Insufficient Free Memory", javax.swing.JOptionPane.INFORMATION_MESSAGE);
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (java.io.IOException ioException2) {
                ioException2.printStackTrace();
            }
            try {
                if (fileReader != null) {
                    fileReader.close();
                }
            } catch (java.io.IOException ioException2) {
                ioException2.printStackTrace();
            }
            return new String[]{"                                      "};
        }

        return BossCatArrays.toStringArray(arrayList);
    }

    /**
     * Same as the ignore-case version but keeps case, so "abc" and "ABC" are separate entries.
     * Lines are trimmed, text after "//" is removed, and the set is sorted by natural String
     * order.
     */
    public static java.util.TreeSet readWholeFileIntoStringTreeSet(String fileName) {
        java.util.TreeSet treeSet = new java.util.TreeSet();
        if (fileName == null || fileName.trim().equals("")) return treeSet;
        java.io.BufferedReader bufferedReader = null;
        java.io.FileReader fileReader = null;

        try {
            File file = new File(fileName);
            if (!file.exists()) {
                throw new java.io.IOException(FILE + fileName + DOES_NOT_EXIST);
            }
            if (!file.canRead()) {
                throw new java.io.IOException(FILE + fileName + EXISTS_BUT_CANNOT_BE_READ);
            }

            //Open file
            fileReader = new java.io.FileReader(fileName);
            bufferedReader = new java.io.BufferedReader(fileReader);

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                line = line.trim();

                if (line.indexOf("//") >= 0) {
                    line = line.substring(0, line.indexOf("//")).trim();
                }
                // The line is already trimmed after the comment is cut, so comparing with "" is
                // enough to skip blanks.
                if (line.equals("")) continue;
                treeSet.add(line);
            }
            fileReader.close();
            bufferedReader.close();
        } catch (java.io.IOException ioException) {
            ioException.printStackTrace();
            com.cydario.fd.functions.ExtractDataLogger.showMessage(null,
                                                               THERE_WAS_AN_ERROR_READING_FILE + "\n\n" +
                    "'" + fileName + "'" + '.' + '\n' + '\n' +
                    com.cydario.fd.functions.GeneralUseFunctions.splitUpMessage(ioException.getMessage(), 80, "\n"),
                                                               ERROR_READING_FILE,
                                                               javax.swing.JOptionPane.ERROR_MESSAGE);
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (java.io.IOException ioException2) {
                ioException2.printStackTrace();
            }
            try {
                if (fileReader != null) {
                    fileReader.close();
                }
            } catch (java.io.IOException ioException2) {
                ioException2.printStackTrace();
            }
        }
        return treeSet;
    }

    /**
     * Builds a sorted set of upper-cased lines. Each line is trimmed, text from the first "//"
     * onward is removed, and blank results are skipped. Duplicates that differ only in case
     * collapse, so " abc // note" and "ABC" give one entry "ABC". On a read error the entries
     * collected so far are returned. A null or blank name gives an empty set.
     */
    public static java.util.TreeSet readWholeFileIgnoreCaseIntoStringTreeSet(String fileName) {
        java.util.TreeSet treeSet = new java.util.TreeSet();
        if (fileName == null || fileName.trim().equals("")) return treeSet;
        java.io.BufferedReader bufferedReader = null;
        java.io.FileReader fileReader = null;

        try {
            File file = new File(fileName);
            if (!file.exists()) {
                throw new java.io.IOException(FILE + fileName + DOES_NOT_EXIST);
            }
            if (!file.canRead()) {
                throw new java.io.IOException(FILE + fileName + EXISTS_BUT_CANNOT_BE_READ);
            }

            //Open file
            fileReader = new java.io.FileReader(fileName);
            bufferedReader = new java.io.BufferedReader(fileReader);

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                line = line.trim();

                // "//" anywhere in the line starts a comment, so any value containing "//" is cut
                // at that point.
                if (line.indexOf("//") >= 0) {
                    line = line.substring(0, line.indexOf("//")).trim();
                }
                if (line.trim().equals("")) continue;
                // Entries are stored upper-case, so lookups must upper-case their keys to match.
                treeSet.add(line.toUpperCase());
            }
            fileReader.close();
            bufferedReader.close();
        } catch (java.io.IOException ioException) {
            ioException.printStackTrace();
            com.cydario.fd.functions.ExtractDataLogger.showMessage(null,
                                                               THERE_WAS_AN_ERROR_READING_FILE + "\n\n" +
                    "'" + fileName + "'" + '.' + '\n' + '\n' +
                    com.cydario.fd.functions.GeneralUseFunctions.splitUpMessage(ioException.getMessage(), 80, "\n"),
                                                               ERROR_READING_FILE,
                                                               javax.swing.JOptionPane.ERROR_MESSAGE);
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (java.io.IOException ioException2) {
                ioException2.printStackTrace();
            }
            try {
                if (fileReader != null) {
                    fileReader.close();
                }
            } catch (java.io.IOException ioException2) {
                ioException2.printStackTrace();
            }
        }
        return treeSet;

    }
}
