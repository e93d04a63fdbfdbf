package com.cydario.fd.ui.dialogs;

import com.cydario.bosscat.BossCatArrays;
import com.cydario.bosscat.BossCatReadFile;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.bosscat.BossCatWriteFile;
import com.cydario.fd.functions.ColumnConversionFunctions;
import com.cydario.fd.functions.ColumnMatchingFunctions;
import com.cydario.fd.functions.FindDuplicatesLogger;
import com.cydario.fd.functions.GeneralUseFunctions;
import com.cydario.fd.functions.RecordMatchingFunctions;
import com.cydario.fd.logging.LoggingFunctions;
import com.cydario.fd.ui.primitives.FindDuplicatesJFrame;
import com.cydario.fd.ui.primitives.FindDuplicatesTextArea;
import com.cydario.fd.ui.primitives.textfields.FindDuplicatesTextField;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import javax.swing.JOptionPane;

/**
 * Frame that finds duplicate records in a delimited or fixed-length text file, either with every
 * line held in memory or by rereading the file.
 */
public class FindDuplicatesUI extends FindDuplicatesJFrame
{

	/**
	 * Compared by exact string. Only the two text-file values produce split fields in the loops
	 * below.
	 */
	static String dataSourceType              = "";
	
	/**
	 * Chooses between the in-memory branch and the file-rereading branch.
	 */
	private boolean isConserveMemoryMode      = false;

	/**
	 * Keys of records already placed during a conserve-memory run. Cleared at the start of each
	 * such run.
	 */
	private final TreeSet recordsAlreadyProcessedTreeSet=new TreeSet();

	final FindDuplicatesTextField fileNameTextField=new FindDuplicatesTextField("",60);

	private static boolean isProcessCancelledByUser = false;

	private String[] recordMatchingCriteriaStringArray;

	private String[][] columnMatchingCriteriaStringArray;

	private int[]maxWidthsIntArrays;

	/**
	 * Set from the array length, and later from the hash count, by the in-memory branch. The
	 * conserve-memory branch reads it to size its sample and progress total.
	 */
	private int approxNumberOfRecordsForDiskBasedMethod=0;

    /**
     * 99999 is the "no limit" value.
     */
    private int stopProcessingAfterNRecordsFound=99999;

    private FindDuplicatesTextField fieldEnclosingCharactersTextField;

    private boolean isThereAnyConversionsAtAll;
	private boolean[] isConvertColumnBooleanArray;

	/**
	 * One slot per column, but only chosen hash columns get a map. Keys are converted field
	 * values. Values are long arrays of record indexes in memory mode, or seek positions in
	 * conserve-memory mode.
	 */
	private TreeMap[] convertedFieldTreeMapArrays;

	private boolean isThereAnyMustAbsoluteMatchesAtAll;
	private boolean[] isMustAbsoluteMatchColumnBooleanArray;

    private int membersInCurrentMatchingGroup=0;

	private int minMembersInAnyMatchingGroup=0;
    private int  maxMembersInAnyMatchingGroup=0;

	private boolean isSearchErrorOccurred;

	public int[] fixedFieldStartPositionsIntArray;

	/**
	 * When true, the first non-blank line of each pass is skipped as the column-title line.
	 */
	public boolean isFirstLineOfFileContainsColumnTitles;

	private String[] recordArray;

	private final FindDuplicatesTextArea duplicateRecordsPreviewTextArea;
	private final FindDuplicatesTextArea convertedRecordsPreviewTextArea;

	/**
	 * Searches for duplicates under each record-matching criterion in turn and writes the groups
	 * found. A preview reads at most 500 lines and writes to the preview area. Cancellation, a
	 * write failure or the match limit returns early, and write failures and exceptions set
	 * isSearchErrorOccurred.
	 */
	private void doMatchingProcess(boolean isPreviewOnly)

	{
		try
		{
			int matchingGroups=0;
			int recordsNotScanned=0;
			int recordsNotHashed=0;
			// Sized from the field-count text. A non-integer value throws NumberFormatException
			// here, outside the inner try blocks.
			boolean[] isFieldsMatchedArray=new boolean[(Integer.valueOf(getFieldCountTextField().getText().trim()).intValue())];


			if (dataSourceType.equals("Text File With Delimited Fields"))
			{
				// The delimiter is stored exactly as typed. A typed backslash-t remains two
				// characters and becomes a tab only in preview output.
				setCalculatedDelimiter( getFieldDelimiterTextField().getText().length()>0? getFieldDelimiterTextField().getText():"");
			}

			else if (dataSourceType.equals("Text File With Fixed Length Fields"))
			{
				setCalculatedDelimiter("");
			}

			else if (dataSourceType.equals("MySQL Database"))
			{
				setCalculatedDelimiter("");
			}

			else if (dataSourceType.equals("Oracle Database"))
			{
				setCalculatedDelimiter("");
			}

			else if (dataSourceType.equals("SQL Server Database"))
			{
				setCalculatedDelimiter("");
			}

			int fieldCountAsInteger=Integer.valueOf(getFieldCountTextField().getText().trim()).intValue();

			optimiseColumnMatch();

			if (!isConserveMemoryMode)
			{ try
			{

				if (!isPreviewOnly)
				{
					// The whole file is held in memory, one array element per line, and the array
					// index identifies each record from here on.
					recordArray=BossCatReadFile.readWholeFileIntoStringArray(fileNameTextField.getText());
				}
				else
				{
					// A preview reads only the first 500 lines.
					recordArray=BossCatReadFile.readNLinesOfFileIntoStringArray(fileNameTextField.getText(),500);
				}
	
				// Sample size is 5% of the records, at least 5000 (500 in preview), never more
				// than the record count. 200,000 records give 10,000. 100,000 give 5000. 3,000
				// give 3,000. A 500-line preview gives 500.
				int scanToRecordNumber=Math.min(Math.max(isPreviewOnly?500:5000,recordArray.length/20),recordArray.length);
	
				setSearchMode("Scanning Data For Knowledge (In Memory) ...");
				setCurrentProcessPhase (getSearchMode());
				setCurrentProcessTotal(scanToRecordNumber);
	
				// init scan variables
	
				approxNumberOfRecordsForDiskBasedMethod=recordArray.length;
				TreeMap[] treeMapArray=new TreeMap[fieldCountAsInteger];
				convertedFieldTreeMapArrays=new TreeMap[fieldCountAsInteger];
	
				for (int k=0;k<fieldCountAsInteger;k++)
				{
					// Only must-match columns whose criteria contain an exclusive-and-exact
					// function get a counting map. Every other column stays null and can never
					// become a hash column.
					if ((getIsMustMatchColumnBooleanArray()[k]) && ( ColumnMatchingFunctions.isExclusiveAndExactFunctionPresentForColumn( columnMatchingCriteriaStringArray[k]))) treeMapArray[k]=new TreeMap();
				}
	
				boolean isSkippedFirstLine=false;
				scanLoop:
				for (int i=0;i<scanToRecordNumber;i++)
				{
					if (isProcessCancelledByUser()) return;
	
					// Blank and null lines are counted as not scanned before the title check, so
					// the first non-blank line is the one taken as titles.
					if ((recordArray[i]==null) || (recordArray[i].trim().equals("")))  { recordsNotScanned++; continue; }
	
					if ((isFirstLineOfFileContainsColumnTitles) && (!isSkippedFirstLine))
					{
						recordsNotScanned++;
						isSkippedFirstLine=true;
						continue;
					}
	
					setCurrentProcessNumber(i+1);
	
					String[] recordFields=(String[])null;
					if (dataSourceType.equals("Text File With Delimited Fields"))         
					{
						recordFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(recordArray[i], getCalculatedDelimiter(),fieldEnclosingCharactersTextField.getText());
					}
					else if (dataSourceType.equals("Text File With Fixed Length Fields")) 
					{
						recordFields=BossCatStrings.getAllFixedLengthFieldsFromString(recordArray[i], fixedFieldStartPositionsIntArray);
					}
	
					// Rows whose field count differs from the configured count are counted as not
					// scanned and are used for nothing else.
					if ((recordFields.length==fieldCountAsInteger))
					{
						// perform conversions
	
						if (isThereAnyConversionsAtAll)
						{
							for (int k=0;k<recordFields.length;k++)
							{
								// The third argument is 1 for the record being scanned or used as
								// an anchor, and 2 for the record it is compared with. Every
								// conversion in this method follows that pattern.
								if (isConvertColumnBooleanArray[k])  recordFields[k]=convert( recordFields[k],k, 1);
							}
						}

						for (int k=0;k<recordFields.length;k++)
						{
							// Widths are measured after conversion. They pad the fixed-length
							// preview, and maxWidthsIntArrays must have at least one slot per
							// field.
							maxWidthsIntArrays[k]=Math.max(maxWidthsIntArrays[k],recordFields[k].length());
						}
	
						// preview first 50 lines of screen
						if (i<50)
						{
							// i is a 0-based array index. Without titles, the first record has i=0
							// and is labelled 1. With titles, the first data record has i=1 and is
							// also labelled 1.
							int adjuster=1;
							if (isFirstLineOfFileContainsColumnTitles) adjuster=0;
							
							StringBuffer convertedRecordStringBuffer=new StringBuffer(		  ( BossCatStrings.setLength(Integer.toString(i+adjuster), 12,' ') ));
	
							// A typed backslash-t is output as a real tab. deleteCharAt drops only
							// the final character, which is the whole trailing delimiter only when
							// the delimiter is one character long.
							if (dataSourceType.equals("Text File With Delimited Fields")) { for (int k=0;k<recordFields.length;k++) convertedRecordStringBuffer.append(recordFields[k]).
							append(getCalculatedDelimiter().equals("\\t")? "\t":getCalculatedDelimiter()); convertedRecordStringBuffer.deleteCharAt(convertedRecordStringBuffer.length()-1);}
							else if  (dataSourceType.equals("Text File With Fixed Length Fields")) { for (int k=0;k<recordFields.length;k++) convertedRecordStringBuffer.append(BossCatStrings.setLength(recordFields[k],maxWidthsIntArrays[k],' ')); }
	
							if (dataSourceType.equals("Text File With Delimited Fields"))
							{
								// The 12-character label is cut off so that only the record body
								// goes through formatResultsRecord. The label is then added back
								// in front.
								addToConvertedRecordsTextArea(new StringBuffer(BossCatStrings.setLength(Integer.toString(i+adjuster), 12,' ')).append(formatResultsRecord(convertedRecordStringBuffer.toString().substring(12))).toString());
							}
							
							else addToConvertedRecordsTextArea(convertedRecordStringBuffer.toString());

						}
	
						if (isThereAnyMustAbsoluteMatchesAtAll)
						{
							for (int k=0;k<recordFields.length;k++)
							{
								// Width tracking and the preview run before this test, so rejected
								// rows still affect column widths and still show in the preview.
								if ((isMustAbsoluteMatchColumnBooleanArray[k]) && (!isPassAbsoluteMatch(recordFields[k], k))) continue scanLoop;
							}
						}
	
						// count the distinct values of each hashable column
						for (int k=0;k<recordFields.length;k++)
						{
							if  (  (getIsMustMatchColumnBooleanArray()[k]) &&   (treeMapArray[k]!=null)         )
							{
								// Only the number of distinct keys is used later, as the hash
								// score. The counts themselves are never read.
								int count=1;
								if  (treeMapArray[k].containsKey(recordFields[k]))
								{
									count=((Integer)(treeMapArray[k].get(recordFields[k]))).intValue()+1;
									treeMapArray[k].remove(recordFields[k]);
								}
								treeMapArray[k].put(recordFields[k],count);
							}
						}
					}
					else recordsNotScanned++;
				}
				// scanning complete

				convertedRecordsPreviewTextArea.setCaretPosition(0);
	
				updateRunNotesAndPrintToConsole("\n\n");
				updateRunNotesAndPrintToConsole ( "Knowledge Derived Before Main Run");
				updateRunNotesAndPrintToConsole ( "---------------------------------\n");
				updateRunNotesAndPrintToConsole ( "Scanned Record Count      :  "+scanToRecordNumber);
				updateRunNotesAndPrintToConsole ( "Records Not Scanned Count :  "+recordsNotScanned+"\n\n");
				
				updateRunNotesAndPrintToConsole("Column Widths ...\n");
	
				for (int k=0;k<maxWidthsIntArrays.length;k++)
				{ updateRunNotesAndPrintToConsole ( "    Column Width For "+getAliasForColumnNName("COLUMN_"+(k+1))+" = "+maxWidthsIntArrays[k]); }
				
				updateRunNotesAndPrintToConsole ("\n\nHashing Information ...\n");

				// table - RMF Number :- Chosen Column To Hash On
				int[] bestColumnToUseToHashOnArray=new int[recordMatchingCriteriaStringArray.length];
	
				Arrays.fill(bestColumnToUseToHashOnArray,-1);
				// An empty criterion marks the end of the criteria, and nothing after it is
				// considered.
				for (int i=0;i<recordMatchingCriteriaStringArray.length && !recordMatchingCriteriaStringArray[i].equals("");i++)
				{
					int bestColumnToUseToHashOn=-1;
					for (int k=0;k<treeMapArray.length;k++)
					{
						// A column cannot be hashed when it is not must-match, has no counting
						// map, or is not referenced by this criterion.
						if ((!getIsMustMatchColumnBooleanArray()[k]) || (treeMapArray[k]==null) || (!RecordMatchingFunctions.isColumnReferencedInCurrentRecordMatchingCriteria("COLUMN_"+(k+1), recordMatchingCriteriaStringArray[i]))) updateRunNotesAndPrintToConsole("    "+getAliasForColumnNName("COLUMN_"+(k+1)) +" cannot be hashed on.");
						else
						{
							updateRunNotesAndPrintToConsole("    "+getAliasForColumnNName("COLUMN_"+(k+1))+" has hash score of : "+treeMapArray[k].size());
							// A column needs at least 3 distinct sampled values to be chosen.
							// Among those, the one with the most distinct values wins, and ties go
							// to the lowest column because the comparison is strict. Scores of 2,
							// 40 and 40 select the second column.
							if (treeMapArray[k].size()<3) continue;
							if (bestColumnToUseToHashOn<0) bestColumnToUseToHashOn=k;
							else if (treeMapArray[k].size()>treeMapArray[bestColumnToUseToHashOn].size()) bestColumnToUseToHashOn=k;
						}
					}
					// A fresh map is created for the chosen column. Criteria that choose the same
					// column share one map.
					if (bestColumnToUseToHashOn>=0)
					{ updateRunNotesAndPrintToConsole ("\n    "+recordMatchingCriteriaStringArray[i]+"  - Hash column selected : "+getAliasForColumnNName("COLUMN_"+(bestColumnToUseToHashOn+1))+"\n"); bestColumnToUseToHashOnArray[i]=bestColumnToUseToHashOn; convertedFieldTreeMapArrays[bestColumnToUseToHashOnArray[i]]= new TreeMap(); }
					else { updateRunNotesAndPrintToConsole ("\n    "+recordMatchingCriteriaStringArray[i]+"  - Hash column selected : None.\n" ); }
				}
	
				// clear all maps so they can be used again for hashing
				for (int k=0;k<treeMapArray.length;k++) if (treeMapArray[k]!=null) { treeMapArray[k].clear();treeMapArray[k]=null;}
	
				boolean isHashRequiredForAnyRecordMatchingCriteria=false;
				for (int i=0;i<recordMatchingCriteriaStringArray.length && !recordMatchingCriteriaStringArray[i].equals("");i++) if (bestColumnToUseToHashOnArray[i]>=0) { isHashRequiredForAnyRecordMatchingCriteria=true;break;}
	
				// this is where we fill up the treemaps after the scan has been performed.
	
				if (isHashRequiredForAnyRecordMatchingCriteria)
				{
					// The title line must be skipped again on this second pass over the array.
					isSkippedFirstLine=false;
					setSearchMode("Filling Maps (In Memory) ...");
					setCurrentProcessTotal(recordArray.length);
					setCurrentProcessPhase (getSearchMode());
					int[] bestColumnToUseToHashOnArraySize=new int[bestColumnToUseToHashOnArray.length];
					fillTreeLoop:
					for (int i=0;i<recordArray.length;i++)
					{
						if (isProcessCancelledByUser()) return;
	
						// In the fill pass, blank lines also count as record errors.
						if ((recordArray[i]==null) || (recordArray[i].trim().equals("")))   { setRecordsWithErrors(getRecordsWithErrors()+1);recordsNotHashed++; continue; }
						if ( ( (isFirstLineOfFileContainsColumnTitles) ) && ( (!isSkippedFirstLine) ) ) {recordsNotHashed++;isSkippedFirstLine=true; continue;}
	
						setCurrentProcessNumber(i+1);
	
						String[] recordFields=(String[])null;
	
						if (dataSourceType.equals("Text File With Delimited Fields"))         
						{
							recordFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(recordArray[i], getCalculatedDelimiter(),fieldEnclosingCharactersTextField.getText());
						}
						else if (dataSourceType.equals("Text File With Fixed Length Fields")) 
						{
							recordFields=BossCatStrings.getAllFixedLengthFieldsFromString(recordArray[i], fixedFieldStartPositionsIntArray);
						}

						if ((recordFields.length==fieldCountAsInteger))
						{
							// perform conversions

							if (isThereAnyConversionsAtAll)
							{
								for (int k=0;k<recordFields.length;k++)
								{
									if (isConvertColumnBooleanArray[k]) recordFields[k]=convert( recordFields[k], k,1);
								}
							}
	
							if (isThereAnyMustAbsoluteMatchesAtAll)
							{
								for (int k=0;k<recordFields.length;k++)
								{
									if ((isMustAbsoluteMatchColumnBooleanArray[k]) && (!isPassAbsoluteMatch(recordFields[k], k))) continue fillTreeLoop;
								}
							}
	
							// fill up tree map
	
							for (int r=0;r<bestColumnToUseToHashOnArray.length;r++)
							{
								// Several criteria can choose the same column. Without this check,
								// a record's index would be appended more than once to that
								// column's map. For example, if criteria 0 and 2 both hash on
								// column 3, the pass for r=2 finds x=0 and skips.
								boolean isHashAlreadyFull=false;
								// will duplicate check - way of getting round problem of a hash being built more than once
								if (r>0)
								{
									for (int x=0;x<r;x++)
									{
										if (bestColumnToUseToHashOnArray[x]==bestColumnToUseToHashOnArray[r])
										{
											isHashAlreadyFull=true;
											break;
										}
									}
								}
								// Criteria that have no hash column hold -1 and match each other
								// in the check above, but are excluded here.
								if ((!isHashAlreadyFull) && (bestColumnToUseToHashOnArray[r]>=0))
								{
									int columnToHash=bestColumnToUseToHashOnArray[r];

									// Indexes are appended as i increases, so every array of
									// record indexes is in ascending order. The nested loops
									// depend on this to compare each pair once, with j after i.
									if (convertedFieldTreeMapArrays[columnToHash].containsKey(recordFields[columnToHash]))
									{
										long[] hashedRecordIndexes=(long[]) convertedFieldTreeMapArrays[columnToHash].get(recordFields[columnToHash]);
										hashedRecordIndexes=BossCatArrays.append(hashedRecordIndexes, (long)i);
										convertedFieldTreeMapArrays[columnToHash].remove(recordFields[columnToHash]);
										convertedFieldTreeMapArrays[columnToHash].put(recordFields[columnToHash],hashedRecordIndexes);
									}
									else
									{
										convertedFieldTreeMapArrays[columnToHash].put(recordFields[columnToHash], new long[]{(long)i});
									}
	
									bestColumnToUseToHashOnArraySize[columnToHash]++;
	
								}
							}
	
						}
						else
						{
							setRecordsWithErrors(getRecordsWithErrors()+1);recordsNotHashed++;
						}
					}
	
					updateRunNotesAndPrintToConsole("    Records Not Hashed : "+recordsNotHashed+"\n");
	
					for (int r=0;r<bestColumnToUseToHashOnArraySize.length;r++)
					{
						int columnToHash=bestColumnToUseToHashOnArray[r];
						if (bestColumnToUseToHashOnArray[r]>=0)
						{
							updateRunNotesAndPrintToConsole("    RMF : "+recordMatchingCriteriaStringArray[r]);
							updateRunNotesAndPrintToConsole("    Hash Size  (Diff Values)     For "+getAliasForColumnNName("COLUMN_"+(bestColumnToUseToHashOnArray[r]+1))+" = "+((TreeMap)(convertedFieldTreeMapArrays[columnToHash])).size());
							updateRunNotesAndPrintToConsole("    Hash Count (Total Instances) For "+getAliasForColumnNName("COLUMN_"+(bestColumnToUseToHashOnArray[r]+1))+" = "+bestColumnToUseToHashOnArraySize[columnToHash]);
							// Ends up holding the hash count of the last criterion that has a hash
							// column.
							approxNumberOfRecordsForDiskBasedMethod=bestColumnToUseToHashOnArraySize[columnToHash];
						}
					}
	
					updateRunNotesAndPrintToConsole("");
					for (int r=0;r<recordMatchingCriteriaStringArray.length;r++)
					{
						if (!recordMatchingCriteriaStringArray[r].equals(""))
						{
							// remove any keys that are a single value as they won't be needed. This speeds up the process
							if (bestColumnToUseToHashOnArray[r]>=0)
							{
								int columnToHash=bestColumnToUseToHashOnArray[r];
								removeSingletonsFromTreeMap((TreeMap)convertedFieldTreeMapArrays[columnToHash]);
							}
						}
					}
	
					for (int r=0;r<bestColumnToUseToHashOnArraySize.length;r++)
					{
						int columnToHash=bestColumnToUseToHashOnArray[r];
						if (bestColumnToUseToHashOnArray[r]>=0)
						{
							updateRunNotesAndPrintToConsole("    RMF : "+recordMatchingCriteriaStringArray[r]);
							updateRunNotesAndPrintToConsole("    PSR Hash Size  (Diff Values)     For "+getAliasForColumnNName("COLUMN_"+(bestColumnToUseToHashOnArray[r]+1))+" = "+((TreeMap)(convertedFieldTreeMapArrays[columnToHash])).size());
							updateRunNotesAndPrintToConsole("    PSR Hash Count (Total Instances) For "+getAliasForColumnNName("COLUMN_"+(bestColumnToUseToHashOnArray[r]+1))+" = "+bestColumnToUseToHashOnArraySize[columnToHash]);
						}
					}
					updateRunNotesAndPrintToConsole("");
				}
	
			for (int r=0;r<recordMatchingCriteriaStringArray.length;r++)
			{
				setCurrentProcessPhase(new StringBuffer("Searching For Duplicates (In Memory) '").append(recordMatchingCriteriaStringArray[r]).append("' ...").toString());
	
				// Checked after the phase text is set, so an empty criterion ends the search loop.
				if (recordMatchingCriteriaStringArray[r].equals("")) break;
	
				updateRunNotesAndPrintToConsole("\nTesting Record Matching Function : " +recordMatchingCriteriaStringArray[r]+"\n");
	
				// Only records that share the same converted value in the hash column are ever
				// compared for this criterion. Keys left with a single record were removed after
				// filling, so those records are never compared here.
				if (bestColumnToUseToHashOnArray[r]>=0) // hash available
				{
					updateRunNotesAndPrintToConsole("    In Memory Mode - Hashed On "+getAliasForColumnNName("COLUMN_"+(bestColumnToUseToHashOnArray[r]+1)) );
					setSearchMode ("Searching For Duplicates (In Memory - Hashed) '"+recordMatchingCriteriaStringArray[r]+"' ...");
					setCurrentProcessPhase(getSearchMode());
					int[] recordsProcessedInHashCount=new int[bestColumnToUseToHashOnArray.length];
					int columnToHash=bestColumnToUseToHashOnArray[r];

					// Entries are removed as they are processed, so this loop empties the column's
					// map. A later criterion that chose the same column finds it empty.
					Iterator iterator = convertedFieldTreeMapArrays[columnToHash].entrySet().iterator(); // create a collection view (ie iterator) to allow deletion of entries once processed
					setCurrentProcessTotal(convertedFieldTreeMapArrays[columnToHash].size());

					int hashIndex=0;

					while (iterator.hasNext())
					{
						if (isProcessCancelledByUser()) return;
	
						hashIndex++;
						setCurrentProcessNumber(hashIndex);
						Map.Entry mapEntry=(Map.Entry) iterator.next();
						long[] treeMapEntryValuesArray=(long[])mapEntry.getValue();

						recordsProcessedInHashCount[columnToHash]+=treeMapEntryValuesArray.length;

						for (int i=0;i<treeMapEntryValuesArray.length;i++)
						{
							// Every record in these arrays was non-blank when hashed. A null means
							// an earlier group or criterion has already used it.
							if (recordArray[(int)treeMapEntryValuesArray[i]]!=null)
							{
								String[] recordFields=(String[])null;
								if (dataSourceType.equals("Text File With Delimited Fields"))         
								{
									recordFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(recordArray[(int)treeMapEntryValuesArray[i]], getCalculatedDelimiter(),fieldEnclosingCharactersTextField.getText());
								}
								else if (dataSourceType.equals("Text File With Fixed Length Fields")) 
								{
									recordFields=BossCatStrings.getAllFixedLengthFieldsFromString(recordArray[(int)treeMapEntryValuesArray[i]], fixedFieldStartPositionsIntArray);
								}
	
								if (isThereAnyConversionsAtAll)
								{
									for (int k=0;k<recordFields.length;k++)
									{
										if (isConvertColumnBooleanArray[k]) recordFields[k]=convert( recordFields[k],k, 1);
									}
								}
	
								// The first match opens a group. A blank separator is written
								// before every group except the first, then the anchor, then each
								// partner.
								boolean isFirstMatchInner=true;
								for (int j=i+1;j<treeMapEntryValuesArray.length;j++)
								{
									if (recordArray[(int)treeMapEntryValuesArray[j]]!=null)
									{
										if (isProcessCancelledByUser()) return;
	
										String[] recordFields2=(String[])null;
										if (dataSourceType.equals("Text File With Delimited Fields"))         
										{
											recordFields2=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(recordArray[(int)treeMapEntryValuesArray[j]], getCalculatedDelimiter(),fieldEnclosingCharactersTextField.getText());
										}
										else if (dataSourceType.equals("Text File With Fixed Length Fields")) 
										{
											recordFields2=BossCatStrings.getAllFixedLengthFieldsFromString(recordArray[(int)treeMapEntryValuesArray[j]], fixedFieldStartPositionsIntArray);
										}
	
										if (isThereAnyConversionsAtAll)
										{
											for (int k=0;k<recordFields2.length;k++)
											{
												if (isConvertColumnBooleanArray[k])  recordFields2[k]=convert( recordFields2[k],k, 2);
											}
										}
	
										// Columns that are not must-match stay true, so
										// isRecordMatch for criterion r judges only the must-match
										// columns.
										Arrays.fill(isFieldsMatchedArray, true);
	
										for (int k=0;k<recordFields.length;k++)
										{
											if (getIsMustMatchColumnBooleanArray()[k])
												isFieldsMatchedArray[k]=isColumnMatch(recordFields[k], recordFields2[k], k);
										}
	
										if (isRecordMatch( r, isFieldsMatchedArray))
										{
											//MATCHES
											setMatchingRecords(getMatchingRecords()+1);
	
											if   (isFirstMatchInner)
											{
												isFirstMatchInner=false;
												matchingGroups++;
	
												membersInCurrentMatchingGroup=0;
	
												// blank line between groups
												if (!(matchingGroups<=1))
												{
													if (!BossCatWriteFile.appendTextToFileOrScreenDisplay(getDefaultMatchResultsFileName(),duplicateRecordsPreviewTextArea,isPreviewOnly, "","",this))
													{
														isSearchErrorOccurred=true;
														return;
													}
												}
												// Together with the increment above, the first match
												// of a group adds 2, for the anchor and its partner,
												// and each later match adds 1. A group of three
												// records adds 3.
												setMatchingRecords(getMatchingRecords()+1);
												// The printed number is the array index plus 1,
												// which is the 1-based line number in the file,
												// counting blank and title lines.
												if (!BossCatWriteFile.appendTextToFileOrScreenDisplay(getDefaultMatchResultsFileName(),duplicateRecordsPreviewTextArea,isPreviewOnly,formatResultsRecord(recordArray[(int)treeMapEntryValuesArray[i]]),Long.toString(treeMapEntryValuesArray[i]+1),this))
												{
													isSearchErrorOccurred=true;
													return;
												}
												membersInCurrentMatchingGroup++;
											}
	
											if (!BossCatWriteFile.appendTextToFileOrScreenDisplay(getDefaultMatchResultsFileName(),duplicateRecordsPreviewTextArea,isPreviewOnly, formatResultsRecord(recordArray[(int)treeMapEntryValuesArray[j]]),Long.toString(treeMapEntryValuesArray[j]+1),this))
											{
												isSearchErrorOccurred=true;
												return;
											}
	
											// A matched record is set to null so it can never be
											// an anchor or a partner again, in this criterion or
											// any later one.
											recordArray[(int)treeMapEntryValuesArray[j]]=null;
	
											membersInCurrentMatchingGroup++;
	
											// 99999 means no limit. Reaching the limit returns
											// from the whole method, so later criteria are not
											// searched.
											if ((stopProcessingAfterNRecordsFound!=99999)&&(getMatchingRecords()>=stopProcessingAfterNRecordsFound)) {maxMembersInAnyMatchingGroup=Math.max(membersInCurrentMatchingGroup,maxMembersInAnyMatchingGroup); minMembersInAnyMatchingGroup=Math.min(membersInCurrentMatchingGroup,minMembersInAnyMatchingGroup); return;}
	
											// Reaching the group-size limit stops the search for
											// more partners of this anchor. 99999 means unlimited
											// here as well.
											if ((membersInCurrentMatchingGroup>=getLimitMatchGroupToNMembers())&&(getLimitMatchGroupToNMembers()!=99999))
											{maxMembersInAnyMatchingGroup=Math.max(membersInCurrentMatchingGroup,maxMembersInAnyMatchingGroup); minMembersInAnyMatchingGroup=Math.min(membersInCurrentMatchingGroup,minMembersInAnyMatchingGroup); break;}
										}
									}
								}
								// The anchor is set to null even when nothing matched it, so each
								// record is used as an anchor at most once.
								recordArray[(int)treeMapEntryValuesArray[i]]=null;
								// membersInCurrentMatchingGroup is reset only when a new group
								// opens. After an anchor with no match, this records the previous
								// group's size again.
								maxMembersInAnyMatchingGroup=Math.max(membersInCurrentMatchingGroup,maxMembersInAnyMatchingGroup); minMembersInAnyMatchingGroup=Math.min(membersInCurrentMatchingGroup,minMembersInAnyMatchingGroup);

							}
						}
	
						// remove tuple of interest
	
						iterator.remove();
					}
					for (int x=0;x<recordsProcessedInHashCount.length;x++) { if (!(recordMatchingCriteriaStringArray[x].equals(""))) updateRunNotesAndPrintToConsole("    Records Processed In Hash "+x+" : "+recordsProcessedInHashCount[x]); }
	
				}
	
				else // no hash possible
				{
					// Every remaining record is compared with every later one, about n*(n-1)/2
					// comparisons. For 10,000 records that is about 50 million.
					updateRunNotesAndPrintToConsole("    In Memory Mode - Unhashed");
					setSearchMode ("Searching For Duplicates (In Memory - Unhashed) '"+recordMatchingCriteriaStringArray[r]+"' ...");
					setCurrentProcessPhase(getSearchMode());
					TreeSet recordsNotYetProcessedTreeSet=new TreeSet();

					isSkippedFirstLine=false;
					unhashedScanLoop:
					for (int i=0;i<recordArray.length;i++)
					{
						// A null entry was already placed in a group and is skipped silently. A
						// blank line is counted as an error.
						if ((recordArray[i]==null) || (recordArray[i].trim().equals(""))) { if ((recordArray[i]!=null) && (recordArray[i].trim().equals(""))) { setRecordsWithErrors(getRecordsWithErrors()+1); continue;} continue;}
						if ( ( (isFirstLineOfFileContainsColumnTitles) ) && ( (!isSkippedFirstLine) ) ) {isSkippedFirstLine=true; continue;}
	
						String[] recordFields=(String[])null;
						if (dataSourceType.equals("Text File With Delimited Fields"))         
						{
							recordFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(recordArray[i], getCalculatedDelimiter(),fieldEnclosingCharactersTextField.getText());
						}
						else if (dataSourceType.equals("Text File With Fixed Length Fields")) 
						{
							recordFields=BossCatStrings.getAllFixedLengthFieldsFromString(recordArray[i], fixedFieldStartPositionsIntArray);
						}
	
						if (recordFields.length!=fieldCountAsInteger)
						{
							setRecordsWithErrors(getRecordsWithErrors()+1);
						}
						else
						{
							// The conversions here only feed the absolute-match test. Only the
							// index is stored, and the record is split and converted again when it
							// is compared.
							if (isThereAnyMustAbsoluteMatchesAtAll)
							{
								if (isThereAnyConversionsAtAll)
								{
									for (int k=0;k<fieldCountAsInteger;k++)
									{
										if (isConvertColumnBooleanArray[k])     recordFields[k]=convert( recordFields[k],k, 1);
									}
								}
								for (int k=0;k<fieldCountAsInteger;k++)
								{
									if ((isMustAbsoluteMatchColumnBooleanArray[k] ) && (!isPassAbsoluteMatch(recordFields[k], k))) continue unhashedScanLoop;
								}
							}
							// The set is sorted and autoboxes i, so passes visit records in file
							// order.
							recordsNotYetProcessedTreeSet.add(i);
						}
					}
	
					setCurrentProcessTotal(recordArray.length);
					int iterationCount=0;
					// Each pass takes the first remaining record as the anchor and compares it
					// with all the others using the same iterator. This exhausts the iterator, so
					// the next pass starts again from the lowest remaining index.
					matchPassLoop:
					while (recordsNotYetProcessedTreeSet.size()>0)
					{
						iterationCount++;
	
						Iterator iterator=recordsNotYetProcessedTreeSet.iterator();
						setCurrentProcessTotal(recordsNotYetProcessedTreeSet.size());
	
						while (iterator.hasNext())
						{
							int i=((Integer)iterator.next()).intValue();
							iterator.remove();
							if (isProcessCancelledByUser()) return;
	
							// Progress shows the pass number, not the record index.
							setCurrentProcessNumber(iterationCount);
	
							String[] recordFields=(String[])null;
							if (dataSourceType.equals("Text File With Delimited Fields"))         
							{
								recordFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(recordArray[i], getCalculatedDelimiter(),fieldEnclosingCharactersTextField.getText());
							}
							else if (dataSourceType.equals("Text File With Fixed Length Fields")) 
							{
								recordFields=BossCatStrings.getAllFixedLengthFieldsFromString(recordArray[i], fixedFieldStartPositionsIntArray);
							}
	
							if (isThereAnyConversionsAtAll)
							{
								for (int k=0;k<recordFields.length;k++)
								{
									if (isConvertColumnBooleanArray[k])   recordFields[k]=convert( recordFields[k],k, 1);
								}
							}
	
							boolean isFirstMatch=true;
	
							// When the anchor is the last remaining record there is nothing to
							// compare it with. The set is now empty, so the passes end.
							if (!iterator.hasNext()) break;
							while (iterator.hasNext())
							{
								int j=((Integer)iterator.next()).intValue();
								if (isProcessCancelledByUser()) return;
	
								String[] recordFields2=(String[])null;
								if (dataSourceType.equals("Text File With Delimited Fields"))         
								{
									recordFields2=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(recordArray[j], getCalculatedDelimiter(),fieldEnclosingCharactersTextField.getText());
								}
								else if (dataSourceType.equals("Text File With Fixed Length Fields")) 
								{
									recordFields2=BossCatStrings.getAllFixedLengthFieldsFromString(recordArray[j], fixedFieldStartPositionsIntArray);
								}
	
								if (isThereAnyConversionsAtAll)
								{
									for (int k=0;k<recordFields2.length;k++)
									{
										if (isConvertColumnBooleanArray[k]) recordFields2[k]=convert( recordFields2[k],k, 2);
									}
								}
	
								Arrays.fill(isFieldsMatchedArray, true);
	
								for (int k=0;k<recordFields2.length;k++)
								{          
									if  (getIsMustMatchColumnBooleanArray()[k])
									{
										isFieldsMatchedArray[k]=isColumnMatch(recordFields[k], recordFields2[k], k);
									}
								}
	
								if (isRecordMatch( r, isFieldsMatchedArray))
								{
									//MATCHES
									setMatchingRecords(getMatchingRecords()+1);
									if (isFirstMatch)
									{
										matchingGroups++;
										membersInCurrentMatchingGroup=0;
	
										if (!(matchingGroups<=1))
										{
											if (!BossCatWriteFile.appendTextToFileOrScreenDisplay(getDefaultMatchResultsFileName(),duplicateRecordsPreviewTextArea,isPreviewOnly,"","",this))
											{
												isSearchErrorOccurred=true;
												return;
											}
										}
										setMatchingRecords(getMatchingRecords()+1);
	
										if (!BossCatWriteFile.appendTextToFileOrScreenDisplay(getDefaultMatchResultsFileName(),duplicateRecordsPreviewTextArea,isPreviewOnly, formatResultsRecord(recordArray[i]),Integer.toString(i+1),this))
										{
											isSearchErrorOccurred=true;
											return;
										}
	
										membersInCurrentMatchingGroup++;
									}
									isFirstMatch=false;
	
									if (!BossCatWriteFile.appendTextToFileOrScreenDisplay(getDefaultMatchResultsFileName(),duplicateRecordsPreviewTextArea,isPreviewOnly, formatResultsRecord(recordArray[j]),Integer.toString(j+1),this))
									{
										isSearchErrorOccurred=true;
										return;
									}
	
									// the matched record is done with
									recordArray[j]=null;
									iterator.remove();
	
									membersInCurrentMatchingGroup++;
	
									if ((stopProcessingAfterNRecordsFound!=99999)&&(getMatchingRecords()>=stopProcessingAfterNRecordsFound)) {maxMembersInAnyMatchingGroup=Math.max(membersInCurrentMatchingGroup,maxMembersInAnyMatchingGroup); minMembersInAnyMatchingGroup=Math.min(membersInCurrentMatchingGroup,minMembersInAnyMatchingGroup); return;}
	
									if ((membersInCurrentMatchingGroup>=getLimitMatchGroupToNMembers())&&(getLimitMatchGroupToNMembers()!=99999))
									{
										maxMembersInAnyMatchingGroup=Math.max(membersInCurrentMatchingGroup,maxMembersInAnyMatchingGroup); minMembersInAnyMatchingGroup=Math.min(membersInCurrentMatchingGroup,minMembersInAnyMatchingGroup);
										recordArray[i]=null;
										// When the group-size limit is reached, the anchor is
										// dropped and a new pass begins. Records not yet compared
										// with this anchor stay in the set for later anchors.
										continue matchPassLoop;
									}
								}
							}
	
							maxMembersInAnyMatchingGroup=Math.max(membersInCurrentMatchingGroup,maxMembersInAnyMatchingGroup); minMembersInAnyMatchingGroup=Math.min(membersInCurrentMatchingGroup,minMembersInAnyMatchingGroup);
							recordArray[i]=null;
						}
					}
				}
			}
				} catch (Exception e) { e.printStackTrace();LoggingFunctions.showMessage( this,"An exception has occurred.\n\n"+GeneralUseFunctions.splitUpMessage(e.getMessage(),80,"\n")+"\n"+"\n"+"Processing will be aborted.","An Exception Has Occurred",JOptionPane.ERROR_MESSAGE);isSearchErrorOccurred=true;return;}
		}
	
		else // conserve memory: records are read from the file on demand
		{
			// Starts each conserve-memory run with no records marked.
			recordsAlreadyProcessedTreeSet.clear();
	
			setSearchMode("Scanning Data For Knowledge (Conserve Memory) ...");
			setCurrentProcessPhase (getSearchMode());
	
			try
			{
				RandomAccessFile randomAccessFile= new RandomAccessFile(fileNameTextField.getText().trim(), "r");
	
				// Same sampling formula, based on approxNumberOfRecordsForDiskBasedMethod. A value
				// of 0 gives a sample of 0.
				int scanToRecordNumber=  Math.min(Math.max((isPreviewOnly?500:5000),approxNumberOfRecordsForDiskBasedMethod/20),approxNumberOfRecordsForDiskBasedMethod);
	
				setCurrentProcessTotal(scanToRecordNumber);
	
				int recordsProcessed=approxNumberOfRecordsForDiskBasedMethod;
	
				TreeMap[] treeMapArray=new TreeMap[fieldCountAsInteger];
	
				convertedFieldTreeMapArrays=new TreeMap[fieldCountAsInteger];
	
				for (int k=0;k<fieldCountAsInteger;k++)
				{
					if ((getIsMustMatchColumnBooleanArray()[k]) && ( ColumnMatchingFunctions.isExclusiveAndExactFunctionPresentForColumn( columnMatchingCriteriaStringArray[k]))) treeMapArray[k]=new TreeMap();
				}
	
				long currentSeekPosition=0;
				int i=0;
	
				int[] bestColumnToUseToHashOnArraySize=new int[recordMatchingCriteriaStringArray.length];
	
				boolean isSkippedFirstLine=false;
				conserveScanLoop:
				while (currentSeekPosition<randomAccessFile.length())
				{
					if (isProcessCancelledByUser()) return;
	
					i++;
					if (isPreviewOnly && i>500) break;
	
					setCurrentProcessNumber(i);
	
					// This is checked before reading, so at most scanToRecordNumber-1 lines are
					// sampled. With a sample of 0 or 1, no line is read.
					if (i>=scanToRecordNumber) break;
	
					// RandomAccessFile.readLine turns each byte into one char and does not decode
					// multi-byte characters.
					String recordText=randomAccessFile.readLine();	
	
					if (recordText==null) break;
	
					// After readLine the file pointer is the start of the next line, so the loop
					// ends when it reaches the file length.
					currentSeekPosition=randomAccessFile.getFilePointer();
	
					if (recordText.trim().equals("")) {recordsNotScanned++;continue;}
					// Unlike the in-memory scan, the title line is not added to recordsNotScanned
					// here.
					if ((isFirstLineOfFileContainsColumnTitles) && (!isSkippedFirstLine))
					{
						isSkippedFirstLine=true;
						continue;
					}
	
					String[] recordFields=(String[])null;
					if (dataSourceType.equals("Text File With Delimited Fields"))         
					{
						recordFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(recordText, getCalculatedDelimiter(),fieldEnclosingCharactersTextField.getText());
					}
					else if (dataSourceType.equals("Text File With Fixed Length Fields")) 
					{
						recordFields=BossCatStrings.getAllFixedLengthFieldsFromString(recordText, fixedFieldStartPositionsIntArray);
					}

					if (recordFields.length!=fieldCountAsInteger) { recordsNotScanned++; continue; }
	
					if (isThereAnyConversionsAtAll)
					{
						for (int k=0;k<recordFields.length;k++)
						{
							if (isConvertColumnBooleanArray[k])  recordFields[k]=convert( recordFields[k],k, 1);
						}
					}
	
					for (int k=0;k<recordFields.length;k++)
					{
						maxWidthsIntArrays[k]=Math.max(maxWidthsIntArrays[k],recordFields[k].length());
					}
	
					if (isThereAnyMustAbsoluteMatchesAtAll)
					{
						for (int k=0;k<recordFields.length;k++)
						{
							if ((isMustAbsoluteMatchColumnBooleanArray[k]) && (!isPassAbsoluteMatch(recordFields[k], k))) continue conserveScanLoop;
						}
					}
	
					for (int k=0;k<recordFields.length;k++)
					{
						if  ((getIsMustMatchColumnBooleanArray()[k]) && (treeMapArray[k]!=null)   )
						{
							int count=1;
							if  (treeMapArray[k].containsKey(recordFields[k]))
							{
								count=((Integer)(treeMapArray[k].get(recordFields[k]))).intValue()+1;
								treeMapArray[k].remove(recordFields[k]);
							}
							treeMapArray[k].put(recordFields[k],count);
						}
					}
				}
				// scanning complete
	
				updateRunNotesAndPrintToConsole("\n\n");
				updateRunNotesAndPrintToConsole ( "Knowledge Derived Before Main Run");
				updateRunNotesAndPrintToConsole ( "---------------------------------\n");
				updateRunNotesAndPrintToConsole ( "Scanned Record Count      :  "+scanToRecordNumber);
				updateRunNotesAndPrintToConsole ( "Records Not Scanned Count :  "+recordsNotScanned+"\n\n");
	
				updateRunNotesAndPrintToConsole("Column Widths ...\n");
	
				for (int k=0;k<maxWidthsIntArrays.length;k++)
				{ updateRunNotesAndPrintToConsole ( "    Column Width For "+getAliasForColumnNName("COLUMN_"+(k+1))+" = "+maxWidthsIntArrays[k]); }
	
				updateRunNotesAndPrintToConsole ("\n\nHashing Information ...\n");
	
				// table - RMF Number :- Chosen Column To Hash On
				int[] bestColumnToUseToHashOnArray=new int[recordMatchingCriteriaStringArray.length];
	
				Arrays.fill(bestColumnToUseToHashOnArray,-1);
	
				for (int x=0;x<recordMatchingCriteriaStringArray.length && !recordMatchingCriteriaStringArray[x].equals("");x++)
				{
					int bestColumnToUseToHashOn=-1;
					for (int k=0;k<treeMapArray.length;k++)
					{
						if ((!getIsMustMatchColumnBooleanArray()[k]) || (treeMapArray[k]==null) || (!RecordMatchingFunctions.isColumnReferencedInCurrentRecordMatchingCriteria(getAliasForColumnNName("COLUMN_"+(k+1)), recordMatchingCriteriaStringArray[x]))) updateRunNotesAndPrintToConsole("    "+getAliasForColumnNName("COLUMN_"+(k+1)) +" cannot be hashed on.");
						else
						{
							updateRunNotesAndPrintToConsole("    "+getAliasForColumnNName("COLUMN_"+(k+1))+" has hash score of : "+treeMapArray[k].size());
							if (treeMapArray[k].size()<3) continue;
							if (bestColumnToUseToHashOn<0) bestColumnToUseToHashOn=k;
							else if (treeMapArray[k].size()>treeMapArray[bestColumnToUseToHashOn].size()) bestColumnToUseToHashOn=k;
						}
					}
					if (bestColumnToUseToHashOn>=0)
					{ updateRunNotesAndPrintToConsole ("\n    "+recordMatchingCriteriaStringArray[x]+"  - Hash column selected : "+getAliasForColumnNName("COLUMN_"+(bestColumnToUseToHashOn+1))+"\n"); bestColumnToUseToHashOnArray[x]=bestColumnToUseToHashOn; convertedFieldTreeMapArrays[bestColumnToUseToHashOnArray[x]]= new TreeMap(); }
					else { updateRunNotesAndPrintToConsole ("\n    "+recordMatchingCriteriaStringArray[x]+"  - Hash column selected : None.\n" ); }
				}
	
				// clear all maps so they can be used again for hashing
				for (int k=0;k<treeMapArray.length;k++) if (treeMapArray[k]!=null) { treeMapArray[k].clear();treeMapArray[k]=null;}
	
				boolean isHashRequiredForAnyRecordMatchingCriteria=false;
				for (int x=0;x<recordMatchingCriteriaStringArray.length && !recordMatchingCriteriaStringArray[x].equals("");x++) if (bestColumnToUseToHashOnArray[x]>=0) { isHashRequiredForAnyRecordMatchingCriteria=true;break;}
	
				if (isHashRequiredForAnyRecordMatchingCriteria)
				{
					setSearchMode("Filling Maps (Conserve Memory) ...");
					setCurrentProcessTotal(approxNumberOfRecordsForDiskBasedMethod);
					setCurrentProcessPhase (getSearchMode());

					currentSeekPosition=0;
					randomAccessFile.seek(currentSeekPosition);
	
					i=0;// lines read
	
					isSkippedFirstLine=false;
					conserveFillLoop:
					while (currentSeekPosition<randomAccessFile.length())
					{
						if (isProcessCancelledByUser()) return;
	
						i++;
	
						if (isPreviewOnly && i>500) break;
	
						setCurrentProcessNumber(i);
						String recordText=randomAccessFile.readLine();
						if (recordText==null) break;
	
						// the map stores the seek position of the start of each record
						long lastSeekPosition=currentSeekPosition;
						currentSeekPosition=randomAccessFile.getFilePointer();
	
						if (recordText.trim().equals("")) { setRecordsWithErrors(getRecordsWithErrors()+1);recordsNotHashed++; continue; }
						if ( ( (isFirstLineOfFileContainsColumnTitles) ) && ( (!isSkippedFirstLine) ) ) {recordsNotHashed++;isSkippedFirstLine=true; continue;}
	
						String[] recordFields=(String[])null;
						if (dataSourceType.equals("Text File With Delimited Fields"))         { recordFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(recordText, getCalculatedDelimiter(),fieldEnclosingCharactersTextField.getText()); }
						else if (dataSourceType.equals("Text File With Fixed Length Fields")) {   recordFields=BossCatStrings.getAllFixedLengthFieldsFromString(recordText, fixedFieldStartPositionsIntArray);  }

						if (recordFields.length!=fieldCountAsInteger)
						{
							setRecordsWithErrors(getRecordsWithErrors()+1);
							recordsNotHashed++;
							continue;
						}
	
						// perform conversions
	
						if (isThereAnyConversionsAtAll)
						{
							for (int k=0;k<recordFields.length;k++)
							{
								if (isConvertColumnBooleanArray[k])  recordFields[k]=convert( recordFields[k],k, 1);
							}
						}
	
						// preview first 50 lines of screen
						if (i<50)
						{
							// Here i is the 1-based count of lines read, so 1 is subtracted when a
							// title line exists. With titles, the first data line has i=2 and is
							// labelled 1. Only lines with i below 50 are previewed.
							int adjuster=0;
							
							if (isFirstLineOfFileContainsColumnTitles) adjuster=1;
							StringBuffer convertedRecordStringBuffer=new StringBuffer(		  ( BossCatStrings.setLength(Integer.toString(i-adjuster), 12,' ') ));
	
							if (dataSourceType.equals("Text File With Delimited Fields"))              { for (int k=0;k<recordFields.length;k++) convertedRecordStringBuffer.append(recordFields[k]).append(getCalculatedDelimiter().equals("\\t")? "\t":getCalculatedDelimiter()); convertedRecordStringBuffer.deleteCharAt(convertedRecordStringBuffer.length()-1);}
	
							else if (dataSourceType.equals("Text File With Fixed Length Fields")) { for (int k=0;k<recordFields.length;k++) convertedRecordStringBuffer.append(BossCatStrings.setLength(recordFields[k],maxWidthsIntArrays[k],' ')); }
	
							if (dataSourceType.equals("Text File With Delimited Fields"))
							{
								addToConvertedRecordsTextArea(new StringBuffer(BossCatStrings.setLength(Integer.toString(i-adjuster), 12,' ')).append(formatResultsRecord(convertedRecordStringBuffer.toString().substring(12))).toString());
							}
							else addToConvertedRecordsTextArea(convertedRecordStringBuffer.toString());
	
						}
	
						if (isThereAnyMustAbsoluteMatchesAtAll)
						{
							for (int k=0;k<recordFields.length;k++)
							{
								if ((isMustAbsoluteMatchColumnBooleanArray[k]) && (!isPassAbsoluteMatch(recordFields[k], k))) continue conserveFillLoop;
							}
						}
	
						for (int r=0;r<bestColumnToUseToHashOnArray.length;r++)
						{
							boolean isHashAlreadyFull=false;
	
							// will duplicate check - way of getting round problem of a hash being built more than once
							if (r>0)
							{
								for (int x=0;x<r;x++)
								{
									if (bestColumnToUseToHashOnArray[x]==bestColumnToUseToHashOnArray[r])
									{
										isHashAlreadyFull=true;
										break;
									}
								}
							}
							if ((!isHashAlreadyFull) && (bestColumnToUseToHashOnArray[r]>=0))
							{
								int columnToHash=bestColumnToUseToHashOnArray[r];
								if (convertedFieldTreeMapArrays[columnToHash].containsKey(recordFields[columnToHash]))
								{
									long[] hashedRecordIndexes=(long[]) convertedFieldTreeMapArrays[columnToHash].get(recordFields[columnToHash]);
									hashedRecordIndexes=BossCatArrays.append(hashedRecordIndexes, lastSeekPosition);
									convertedFieldTreeMapArrays[columnToHash].remove(recordFields[columnToHash]);
									convertedFieldTreeMapArrays[columnToHash].put(recordFields[columnToHash],hashedRecordIndexes);
								}
								else
								{
									convertedFieldTreeMapArrays[columnToHash].put(recordFields[columnToHash], new long[]{lastSeekPosition});
								}
								bestColumnToUseToHashOnArraySize[columnToHash]++;
							}
						}
					} 
	
					// preview
					convertedRecordsPreviewTextArea.setCaretPosition(0);
	
					updateRunNotesAndPrintToConsole("    Records Not Hashed : "+recordsNotHashed+"\n");
	
					for (int r=0;r<bestColumnToUseToHashOnArraySize.length;r++)
					{
						int columnToHash=bestColumnToUseToHashOnArray[r];
	
						if (bestColumnToUseToHashOnArray[r]>=0)
						{
							updateRunNotesAndPrintToConsole("    RMF : "+recordMatchingCriteriaStringArray[r]);
							updateRunNotesAndPrintToConsole("    Hash Size  (Diff Values)     For "+getAliasForColumnNName("COLUMN_"+(bestColumnToUseToHashOnArray[r]+1))+" = "+((TreeMap)(convertedFieldTreeMapArrays[columnToHash])).size());
							updateRunNotesAndPrintToConsole("    Hash Count (Total Instances) For "+getAliasForColumnNName("COLUMN_"+(bestColumnToUseToHashOnArray[r]+1))+" = "+bestColumnToUseToHashOnArraySize[columnToHash]);
							approxNumberOfRecordsForDiskBasedMethod=bestColumnToUseToHashOnArraySize[columnToHash];
							// Also takes the hash count of the last criterion that has a hash
							// column.
							recordsProcessed=bestColumnToUseToHashOnArraySize[columnToHash];
						}
					}
					updateRunNotesAndPrintToConsole("");
	
					for (int r=0;r<recordMatchingCriteriaStringArray.length;r++)
					{
						if (!recordMatchingCriteriaStringArray[r].equals(""))
						{
							// remove any keys that are a single value as they won't be needed. This speeds up the process
							if (bestColumnToUseToHashOnArray[r]>=0)
							{
								int columnToHash=bestColumnToUseToHashOnArray[r];
								removeSingletonsFromTreeMap((TreeMap)convertedFieldTreeMapArrays[columnToHash]);
							}
						}
					}
	
				}
	
					for (int r=0;r<bestColumnToUseToHashOnArraySize.length;r++)
					{
						int columnToHash=bestColumnToUseToHashOnArray[r];
	
						if (bestColumnToUseToHashOnArray[r]>=0)
						{
							updateRunNotesAndPrintToConsole("    RMF : "+recordMatchingCriteriaStringArray[r]);
							updateRunNotesAndPrintToConsole("    Hash Size  (Diff Values)     For "+getAliasForColumnNName("COLUMN_"+(bestColumnToUseToHashOnArray[r]+1))+" = "+((TreeMap)(convertedFieldTreeMapArrays[columnToHash])).size());
							updateRunNotesAndPrintToConsole("    Hash Count (Total Instances) For "+getAliasForColumnNName("COLUMN_"+(bestColumnToUseToHashOnArray[r]+1))+" = "+bestColumnToUseToHashOnArraySize[columnToHash]);
						}
					}
					updateRunNotesAndPrintToConsole("");

				// MAIN PROCESSING LOOP STARTS HERE
				
				for (int r=0;r<recordMatchingCriteriaStringArray.length;r++)
				{
                    setSearchMode("Searching For Duplicates (Conserve Memory) '"+recordMatchingCriteriaStringArray[r]+"' ...");
                    setCurrentProcessPhase(getSearchMode());
                    
					if (recordMatchingCriteriaStringArray[r].equals("")) break;
	
					updateRunNotesAndPrintToConsole("\nTesting Record Matching Function : " +recordMatchingCriteriaStringArray[r]+"\n");
	
					// As in memory mode, only records sharing the hash column's value are
					// compared, and entries are not removed from the map here.
					if (bestColumnToUseToHashOnArray[r]>=0) // hash determined
					{
						updateRunNotesAndPrintToConsole("    Conserve Memory Mode - Hashed On "+getAliasForColumnNName("COLUMN_"+(bestColumnToUseToHashOnArray[r]+1)) );
						setSearchMode ("Searching For Duplicates (Conserve Memory - Hashed) '"+recordMatchingCriteriaStringArray[r]+"' ...");
						setCurrentProcessPhase(getSearchMode());
	
						int columnToHash=bestColumnToUseToHashOnArray[r];
	
						Iterator iterator = convertedFieldTreeMapArrays[columnToHash].entrySet().iterator(); 
	
						setCurrentProcessTotal(convertedFieldTreeMapArrays[columnToHash].size());
	
						int hashIndex=0;
	
						while (iterator.hasNext())
						{
							if (isProcessCancelledByUser()) return;
	
							hashIndex++;
	
							setCurrentProcessNumber(hashIndex);
	
							Map.Entry mapEntry=(Map.Entry) iterator.next();
							long[] treeMapEntryValuesArray=(long[])mapEntry.getValue();
	
							// each value is the seek position of a record
							for (int b=0;b<treeMapEntryValuesArray.length;b++)
							{
								// In conserve-memory hashed mode the set holds seek positions. It
								// persists across criteria, so records grouped under one criterion
								// are skipped in later ones.
								if (!(recordsAlreadyProcessedTreeSet.contains(treeMapEntryValuesArray[b])))
								{
									// Each stored value is the offset where a record starts, so
									// seeking there and reading one line gives that record.
									randomAccessFile.seek(treeMapEntryValuesArray[b]);
	
									// The anchor is marked before its partners are compared, so
									// later entries in the same array cannot use it as an anchor
									// again.
									recordsAlreadyProcessedTreeSet.add(treeMapEntryValuesArray[b]);
	
									String recordText=randomAccessFile.readLine();
	
									String[] recordFields=(String[])null;
									if (dataSourceType.equals("Text File With Delimited Fields"))         
									{
										recordFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(recordText, getCalculatedDelimiter(),fieldEnclosingCharactersTextField.getText());
									}
									else if (dataSourceType.equals("Text File With Fixed Length Fields")) 
									{
										recordFields=BossCatStrings.getAllFixedLengthFieldsFromString(recordText, fixedFieldStartPositionsIntArray);
									}

									if (isThereAnyConversionsAtAll)
									{
										for (int k=0;k<recordFields.length;k++)
										{
											if (isConvertColumnBooleanArray[k])  recordFields[k]=convert( recordFields[k],k, 1);
										}
									}
	
									boolean isFirstMatchInner=true;
	
									for (int j=b+1;j<treeMapEntryValuesArray.length;j++)
									{
										if (!(recordsAlreadyProcessedTreeSet.contains(treeMapEntryValuesArray[j])))
										{
											if (isProcessCancelledByUser()) return;
	
											// Each partner needs its own seek. The anchor's text
											// is kept in recordText, so the anchor is not read
											// again.
											randomAccessFile.seek(treeMapEntryValuesArray[j]);
	
											String recordText2=randomAccessFile.readLine();
	
											String[] recordFields2=(String[])null;
											if (dataSourceType.equals("Text File With Delimited Fields"))         
											{
												recordFields2=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(recordText2, getCalculatedDelimiter(),fieldEnclosingCharactersTextField.getText());
											}
											else if (dataSourceType.equals("Text File With Fixed Length Fields")) 
											{
												recordFields2=BossCatStrings.getAllFixedLengthFieldsFromString(recordText2, fixedFieldStartPositionsIntArray);
											}
	
											if (isThereAnyConversionsAtAll)
											{
												for (int k=0;k<recordFields2.length;k++)
												{
													if (isConvertColumnBooleanArray[k]) recordFields2[k]= convert( recordFields2[k],k, 2);
												}
											}
	
											Arrays.fill(isFieldsMatchedArray, true);
	
											for (int k=0;k<recordFields.length;k++)
											{          
												if (getIsMustMatchColumnBooleanArray()[k]) isFieldsMatchedArray[k]=isColumnMatch(recordFields[k], recordFields2[k], k);
											}
	
											if (isRecordMatch( r, isFieldsMatchedArray))
											{
												//MATCHES
												setMatchingRecords(getMatchingRecords()+1);
	
												// The anchor is already in the set, so adding it
												// again has no effect.
												recordsAlreadyProcessedTreeSet.add(treeMapEntryValuesArray[b]);
												recordsAlreadyProcessedTreeSet.add(treeMapEntryValuesArray[j]);
	
												if   (isFirstMatchInner)
												{
													isFirstMatchInner=false;
													matchingGroups++;
													membersInCurrentMatchingGroup=0;
	
													if (!(matchingGroups<=1))
													{
														if (!BossCatWriteFile.appendTextToFileOrScreenDisplay(getDefaultMatchResultsFileName(),duplicateRecordsPreviewTextArea,isPreviewOnly,"","",this))
														{
															isSearchErrorOccurred=true;
															return;
														}
													}
													setMatchingRecords(getMatchingRecords()+1);
	
													// The number printed in conserve-memory hashed mode
													// is the record's byte offset in the file, not its
													// line number.
													if (!BossCatWriteFile.appendTextToFileOrScreenDisplay(getDefaultMatchResultsFileName(),duplicateRecordsPreviewTextArea,isPreviewOnly, formatResultsRecord(recordText),Long.toString(treeMapEntryValuesArray[b]),this))
													{
														isSearchErrorOccurred=true;
														return;
													}
													membersInCurrentMatchingGroup++;
												}
	
												if (!BossCatWriteFile.appendTextToFileOrScreenDisplay(getDefaultMatchResultsFileName(),duplicateRecordsPreviewTextArea,isPreviewOnly, formatResultsRecord(recordText2),Long.toString(treeMapEntryValuesArray[j]),this))
												{
													isSearchErrorOccurred=true;
													return;
												}
	
												membersInCurrentMatchingGroup++;
	
												// The file is closed before returning on the stop
												// limit.
												if ((stopProcessingAfterNRecordsFound!=99999)&&(getMatchingRecords()>=stopProcessingAfterNRecordsFound)) {maxMembersInAnyMatchingGroup=Math.max(membersInCurrentMatchingGroup,maxMembersInAnyMatchingGroup); minMembersInAnyMatchingGroup=Math.min(membersInCurrentMatchingGroup,minMembersInAnyMatchingGroup); randomAccessFile.close(); return;}
	
												if ((membersInCurrentMatchingGroup>=getLimitMatchGroupToNMembers())&&(getLimitMatchGroupToNMembers()!=99999))
												{
													maxMembersInAnyMatchingGroup=Math.max(membersInCurrentMatchingGroup,maxMembersInAnyMatchingGroup); minMembersInAnyMatchingGroup=Math.min(membersInCurrentMatchingGroup,minMembersInAnyMatchingGroup);
	
													// This ends the partner loop for the current anchor.
													// Partners not yet compared stay available to later
													// anchors in the array.
													break;
												}
											}
										}
									}
	
									maxMembersInAnyMatchingGroup=Math.max(membersInCurrentMatchingGroup,maxMembersInAnyMatchingGroup); minMembersInAnyMatchingGroup=Math.min(membersInCurrentMatchingGroup,minMembersInAnyMatchingGroup);
								}
							}
						}
	
					} // end of if hash available
	
					else
					{
						// recordsProcessed counts lines only during the pass for the first
						// criterion, so each line is counted once.
						if (r==0) recordsProcessed=0;
	
						// Each anchor rereads every line after it, so the number of lines read
						// grows with the square of the file length.
						updateRunNotesAndPrintToConsole("    Conserve Memory Mode - Unhashed");
						setSearchMode ("Searching For Duplicates (Conserve Memory - Unhashed) '"+recordMatchingCriteriaStringArray[r]+"' ...");
						setCurrentProcessPhase(getSearchMode());
						
						setCurrentProcessTotal(approxNumberOfRecordsForDiskBasedMethod);
	
						currentSeekPosition=0;
	
						// Each unhashed criterion reads the file again from the beginning.
						randomAccessFile= new RandomAccessFile(fileNameTextField.getText().trim(), "r");
						randomAccessFile.seek(currentSeekPosition);
	
						i=0;
						isSkippedFirstLine=false;
						conserveUnhashedLoop:
						while (currentSeekPosition<randomAccessFile.length())
						{
							if (isProcessCancelledByUser()) return;
	
							i++;
	
							if (isPreviewOnly && i>500) break;
	
							// periodically drop the processed record numbers that are behind the current record
							if (i%1000==0)
							{
								Iterator iterator=recordsAlreadyProcessedTreeSet.iterator();
								while (iterator.hasNext())
								{
									if (isProcessCancelledByUser()) return;

									int candidateToRemove=((Integer)(iterator.next())).intValue();
	
									if (candidateToRemove<i) iterator.remove();
	
									else break;
								}
							}
	
							setCurrentProcessNumber(i);
	
							String recordText=randomAccessFile.readLine();
	
							// A null from readLine means end of file.
							if (recordText==null) break;
	
							if (r==0)  recordsProcessed++;
	
							currentSeekPosition=randomAccessFile.getFilePointer();
							if (recordText.trim().equals("")) { setRecordsWithErrors(getRecordsWithErrors()+1);  continue; }
							if ( ( (isFirstLineOfFileContainsColumnTitles) ) && ( (!isSkippedFirstLine) ) ) {isSkippedFirstLine=true; continue;}
	
							// if already processed skip to the next record
							if (recordsAlreadyProcessedTreeSet.contains(i)) continue;
	
							String[] recordFields=(String[])null;
	
							if (dataSourceType.equals("Text File With Delimited Fields"))         
							{
								recordFields=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(recordText, getCalculatedDelimiter(),fieldEnclosingCharactersTextField.getText());
							}
							else if (dataSourceType.equals("Text File With Fixed Length Fields")) 
							{
								recordFields=BossCatStrings.getAllFixedLengthFieldsFromString(recordText, fixedFieldStartPositionsIntArray);
							}
	
							if (recordFields.length!=fieldCountAsInteger)
							{
								setRecordsWithErrors(getRecordsWithErrors()+1);  continue;
							}
	
							// The partner scan starts from the line after the anchor. The file
							// position is restored to currentSeekPosition once the scan ends.
							long nextSeekPosition=currentSeekPosition;
							if (isThereAnyConversionsAtAll)
							{
								for (int k=0;k<recordFields.length;k++)
								{
									if (isConvertColumnBooleanArray[k])  recordFields[k]=convert( recordFields[k],k, 1);
								}
							}
	
							if (isThereAnyMustAbsoluteMatchesAtAll)
							{
								for (int k=0;k<recordFields.length;k++)
								{
									if ((isMustAbsoluteMatchColumnBooleanArray[k]) && (!isPassAbsoluteMatch(recordFields[k], k))) continue conserveUnhashedLoop;
								}
							}
	
							boolean isFirstMatch=true;
	
							// j continues the same line numbering as i, so partner numbers and
							// entries in recordsAlreadyProcessedTreeSet line up with anchor
							// numbers.
							int j=i;
	
							// compare with every following record in the file
							innerCompareLoop:
							while (nextSeekPosition<randomAccessFile.length())
							{
								if (isProcessCancelledByUser()) return;
	
								j++;
	
								String recordText2=randomAccessFile.readLine();

								if (recordText2==null) break;
	
								nextSeekPosition=randomAccessFile.getFilePointer();
	
								// A blank partner line still advances j, which keeps the numbering
								// aligned with the file.
								if (recordText2.trim().equals("")) continue;
	
								if (recordsAlreadyProcessedTreeSet.contains(j)) continue;
	
								String[] recordFields2=(String[])null;
								if (dataSourceType.equals("Text File With Delimited Fields"))         
								{
									recordFields2=BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenFieldEnclosingCharacters(recordText2, getCalculatedDelimiter(),fieldEnclosingCharactersTextField.getText());
								}
								else if (dataSourceType.equals("Text File With Fixed Length Fields")) 
								{
									recordFields2=BossCatStrings.getAllFixedLengthFieldsFromString(recordText2, fixedFieldStartPositionsIntArray);
								}
	
								// A wrongly sized partner is skipped without counting an error. It
								// is counted when it comes up as an anchor.
								if (recordFields2.length!=fieldCountAsInteger) continue;
								if (isThereAnyConversionsAtAll)
								{
									for (int k=0;k<recordFields.length;k++)
									{
										if (isConvertColumnBooleanArray[k])  recordFields2[k]=convert( recordFields2[k],k, 2);
									}
								}
	
								// Partners here come straight from the file rather than from a
								// pre-filtered map or set, so they must pass the absolute-match
								// test themselves.
								if (isThereAnyMustAbsoluteMatchesAtAll)
								{
									for (int k=0;k<fieldCountAsInteger;k++)
									{
										if ((isMustAbsoluteMatchColumnBooleanArray[k]) && (!isPassAbsoluteMatch(recordFields2[k], k))) {continue innerCompareLoop;}
									}
								}
	
								Arrays.fill(isFieldsMatchedArray, true);
	
								for (int k=0;k<recordFields.length;k++)
								{                         
									if (getIsMustMatchColumnBooleanArray()[k])
									{
										isFieldsMatchedArray[k]=isColumnMatch(recordFields[k], recordFields2[k], k);
									}
								}
	
								if (isRecordMatch( r, isFieldsMatchedArray))
								{
									//MATCHES
									setMatchingRecords(getMatchingRecords()+1);
	
									if   (isFirstMatch)
									{
										matchingGroups++;
	
										membersInCurrentMatchingGroup=0;
	
										if (!(matchingGroups<=1))
										{
											if (!BossCatWriteFile.appendTextToFileOrScreenDisplay(getDefaultMatchResultsFileName(),duplicateRecordsPreviewTextArea,isPreviewOnly,"","",this))
											{
												isSearchErrorOccurred=true;
												return;
											}
										}
										setMatchingRecords(getMatchingRecords()+1);
	
										// i counts every line read from 1, so this is the 1-based
										// line number, including blank and title lines.
										if (!BossCatWriteFile.appendTextToFileOrScreenDisplay(getDefaultMatchResultsFileName(),duplicateRecordsPreviewTextArea,isPreviewOnly, formatResultsRecord(recordText),Integer.toString(i),this))
										{
											isSearchErrorOccurred=true;
											return;
										}
	
										membersInCurrentMatchingGroup++;
									}
	
									isFirstMatch=false;
	
									if (!BossCatWriteFile.appendTextToFileOrScreenDisplay(getDefaultMatchResultsFileName(),duplicateRecordsPreviewTextArea,isPreviewOnly, formatResultsRecord(recordText2),Integer.toString(j),this))
									{
										isSearchErrorOccurred=true;
										return;
									}
	
									// Both line numbers are recorded so neither the anchor nor the
									// partner is compared again. An anchor with no match needs no
									// entry because i only moves forward.
									recordsAlreadyProcessedTreeSet.add(i);
									recordsAlreadyProcessedTreeSet.add(j);
	
									membersInCurrentMatchingGroup++;
	
									if ((stopProcessingAfterNRecordsFound!=99999)&&(getMatchingRecords()>=stopProcessingAfterNRecordsFound))
									{maxMembersInAnyMatchingGroup=Math.max(membersInCurrentMatchingGroup,maxMembersInAnyMatchingGroup); minMembersInAnyMatchingGroup=Math.min(membersInCurrentMatchingGroup,minMembersInAnyMatchingGroup); randomAccessFile.close(); return;}
	
									if ((membersInCurrentMatchingGroup>=getLimitMatchGroupToNMembers())&&(getLimitMatchGroupToNMembers()!=99999))
									{
										maxMembersInAnyMatchingGroup=Math.max(membersInCurrentMatchingGroup,maxMembersInAnyMatchingGroup); minMembersInAnyMatchingGroup=Math.min(membersInCurrentMatchingGroup,minMembersInAnyMatchingGroup);
	
									break;
									}
								}
							}
	
							maxMembersInAnyMatchingGroup=Math.max(membersInCurrentMatchingGroup,maxMembersInAnyMatchingGroup); minMembersInAnyMatchingGroup=Math.min(membersInCurrentMatchingGroup,minMembersInAnyMatchingGroup);
							// go back to the record after the current one
							randomAccessFile.seek(currentSeekPosition);
						}
					} // end of neither hash available
				}
				// Closes the file after all criteria have been searched.
				randomAccessFile.close();
	
			} catch (Exception e) { e.printStackTrace();LoggingFunctions.showMessage( this,"An exception has occurred.\n\n"+GeneralUseFunctions.splitUpMessage(e.getMessage(),80,"\n")+"\n"+"\n"+"Processing will be aborted.","An Exception Has Occurred",JOptionPane.ERROR_MESSAGE);isSearchErrorOccurred=true;return;}
	
		}
	
		} catch (OutOfMemoryError error)
		{
			error.printStackTrace();
			FindDuplicatesLogger.showMessage(null, "There is not enough free memory to be able to process the source file :-\n\n"+fileNameTextField.getText().trim()+"\n\nEither :-\n\nSelect the 'Conserve Memory' option via 'Preferences'. OR\nIncrease the -Xmx setting in the file RunFindDuplicateRecords.bat. OR\nReduce the size of the source file.\n" , "Insufficient Free Memory",JOptionPane.INFORMATION_MESSAGE);
	
			// Clears the processed set and the conversion and converted-map state held by this
			// run, releasing memory and starting a retry from empty.
			recordsAlreadyProcessedTreeSet.clear();
	
			ColumnConversionFunctions.initialiseEquivalents();
	
			this.initialiseConvertedTreeMapArrays();
	
			return;
	
		}
	}

}
