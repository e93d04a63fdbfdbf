/*
 * Decides whether an extracted string satisfies the conditions listed in a text rule file, and
 * keeps parsed rule lines and resolved file paths in static caches between calls.
 * isLegalValueAccordingToRulesFile resolves the rule file path and reads its lines once into
 * ruleFileRulesHashMap. It then strips single quotes from the value and walks the lines, sorting
 * each rule line by its prefix into one of the per-line lists and testing that single entry with
 * String.matches, a text-file lookup or RuleFileFunctions. Lines under :MANDATORY_SECTION must all
 * pass, while an :OPTIONAL_SECTION needs only as many passes as the number after its last colon.
 * Every field is static and shared by all calls, and cached files are not re-read until
 * clearAllHashMaps empties the caches.
 */
package com.cydario.bosscat;

import com.cydario.fd.constants.filesanddirectories.FileDirectoriesConstants;
import com.cydario.fd.functions.ExtractDataLogger;
import com.cydario.fd.functions.RuleFileFunctions;
import com.cydario.fd.ui.dialogs.FindDuplicatesUI;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JOptionPane;

public class BossCatStringsLegalRuleFileMethods 
{
	private final static String THE_RULE_FILE = "The rule file";
	private final static String RULE_IS = "Rule is";

	/**
	 * Message fragments joined into the error dialogs shown when a rule file or a file it names
	 * exists but cannot be read, or when a rule line is not recognised.
	 */
	private final static String THE_FILE = "The file";
	private final static String BOSS_CAT_STRINGS_LEGAL_RULE_FILE_METHODS_UNKNOWN_RULE_IN_RULE_FILE = "BossCatStringsLegalRuleFileMethods : Unknown rule in rule file";
	private final static String UNKNOWN_RULE = "Unknown Rule";
	private final static String REFERRED_TO_IN_RULE_FILE = "referred to in rule file";
	private final static String NON_READABLE_FILE_REFERENCED_IN_RULE_FILE = "Non Readable File Referenced in Rule File";
	private final static String RULE_FILE_CANNOT_BE_READ = "Rule File Cannot Be Read";
	
	/**
	 * Lines of the rule file being evaluated by the current call, taken either from a fresh read
	 * or from the cache entry for the resolved path.
	 */
	private static String[] ruleFileRulesStringArray;

	/**
	 * Maps each resolved rule file path to a copy of its lines; an entry is added the first time a
	 * readable path is used and removed only by clearAllHashMaps.
	 */
	private final static HashMap ruleFileRulesHashMap = new HashMap();
	/**
	 * Maps a value file name exactly as written in a rule line to the path where it was found, so
	 * the directory search runs once per name.
	 */
	private final static HashMap legalValueFileHashMap = new HashMap();
	/**
	 * Holds at most the one resolved path of the current line; it is cleared before each rule line
	 * is classified, and the same holds for every per-line list below.
	 */
	private final static ArrayList legalValueFileArrayList = new ArrayList(2);
	private final static HashMap legalValueFileIgnoreCaseHashMap = new HashMap();
	private final static ArrayList legalValueFileIgnoreCaseArrayList = new ArrayList(2);

	/**
	 * Literal values taken from the current LEGAL_VALUE or LEGAL_VALUE_IGNORE_CASE line.
	 */
	private final static ArrayList legalValueArrayList = new ArrayList(10);
	private final static ArrayList legalValueIgnoreCaseArrayList = new ArrayList(10);
	
	/**
	 * Regular expressions taken from the current LEGAL_PATTERN or LEGAL_PATTERN_IGNORE_CASE line.
	 */
	private final static ArrayList legalPatternArrayList = new ArrayList(10);
	private final static ArrayList legalPatternIgnoreCaseArrayList = new ArrayList(10);

	/**
	 * Name-to-path caches and per-line lists for pattern files, filled in the same way as the
	 * value file ones.
	 */
	private final static HashMap legalPatternFileHashMap = new HashMap();
	private final static ArrayList legalPatternFileArrayList = new ArrayList(2);
	private final static HashMap legalPatternFileIgnoreCaseHashMap = new HashMap();
	private final static ArrayList legalPatternFileIgnoreCaseArrayList = new ArrayList(2);
	
	/**
	 * Trimmed text of the current line when it is read as a function call such as NAME(args).
	 */
	private final static ArrayList functionArrayList = new ArrayList(2);

	/**
	 * Clears all cached rule file data
	 *
	 */
	public static void clearAllHashMaps()
	{
		// Dropping the rule and path caches makes the next check re-read each rule file and search
		// the directories again for each referenced file. The per-line lists are emptied too,
		// although each check also clears them itself before use.
		ruleFileRulesStringArray = null;
		ruleFileRulesHashMap.clear();
		legalValueFileHashMap.clear();
		legalValueFileArrayList.clear();
		legalValueFileIgnoreCaseHashMap.clear();
		legalValueFileIgnoreCaseArrayList.clear();
		legalValueArrayList.clear();
		legalValueIgnoreCaseArrayList.clear();
		legalPatternArrayList.clear();
		legalPatternIgnoreCaseArrayList.clear();
		legalPatternFileHashMap.clear();
		legalPatternFileArrayList.clear();
		legalPatternFileIgnoreCaseHashMap.clear();
		legalPatternFileIgnoreCaseArrayList.clear();
		functionArrayList.clear();
	}
	
	/**
	 * Tests an extracted value against the rules in a rule file
	 *
	 * @param originalString - the extracted value
	 * @param ruleFileName - the rule file in which to search
	 * @param definedMinimumLengthOfExtract - minimum length of extracted data
	 * @param definedMaximumLengthOfExtract - maximum length of extracted data
	 * @return true if the value passes the rules in the rule file
	 */
	public static boolean isLegalValueAccordingToRulesFile(String originalString, String ruleFileName, int definedMinimumLengthOfExtract, int definedMaximumLengthOfExtract)
	{
		// A null or empty value fails before any file is touched, so nothing is cached by such a
		// call.
		if (originalString == null || originalString.length() == 0)
		{
			return false;
		}

		// Cancellation is checked here and again for every line in both loops over the rule file,
		// so a long rule file stops promptly; a cancelled check reports false rather than an
		// error.
		if (FindDuplicatesUI.isProcessCancelledByUser())
		{
			return false;
		}
		
		String localRuleFileName = ruleFileName;
		
		// A name with no '/' and no ${RULE_DIR} is taken as relative to the rule files directory,
		// and .txt is added if it is absent; "dates" becomes the rule directory followed by "dates.txt".
		// ruleFileName must not be null.
		if (localRuleFileName.indexOf("/") < 0 && localRuleFileName.indexOf("${RULE_DIR}") < 0)
		{
			localRuleFileName = FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY + localRuleFileName;
		}
		
		// Any ${RULE_DIR} placeholder left in the name is swapped for the rule files directory
		// through BossCatStrings.replace before the extension is checked.
		localRuleFileName = BossCatStrings.replace(localRuleFileName, "${RULE_DIR}", FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY); 

		// The test is case-sensitive, so "dates.TXT" becomes "dates.TXT.txt". Adding the extension
		// after the placeholder swap makes the final path the cache key, so "dates" and
		// "${RULE_DIR}dates.txt" share one cache entry.
		if (!localRuleFileName.endsWith(".txt"))
		{
			localRuleFileName = new StringBuffer(localRuleFileName).append(".txt").toString();
		}
		
		// The existence and readability checks run only on a cache miss; a file deleted after it
		// was cached is still evaluated from the cached lines.
		if (!ruleFileRulesHashMap.containsKey(localRuleFileName))
		{
			File file = new File(localRuleFileName);
			
			// A missing rule file fails silently with no dialog, and since nothing is cached the
			// disk is checked again on the next call.
			if (!file.exists())
			{
				return false;
			}
			else
			{
				if (!file.canRead())
				{
					// An unreadable rule file shows an error dialog and fails the value; it is not
					// cached, so the dialog can appear again for each value tested against it.
					ExtractDataLogger.showMessage(null, new StringBuffer(THE_RULE_FILE).append("  : '").append(localRuleFileName).append("'").append(" ").append("exists but cannot be read").append(".").toString(), RULE_FILE_CANNOT_BE_READ, JOptionPane.ERROR_MESSAGE);
					
					return false;
				}
			}
			
			// The lines are read with "#" passed to the reader; the loops below still skip any
			// line whose trimmed text starts with '#'.
			ruleFileRulesStringArray = BossCatReadFile.readRuleFileIntoStringArray(localRuleFileName, "#");
			
			// The cache stores a copy while ruleFileRulesStringArray keeps the array just read;
			// later cache hits hand out the stored copy itself, which the loops only read.
			String[] rulesStringArray = new String[ruleFileRulesStringArray.length];
			 
			System.arraycopy(ruleFileRulesStringArray, 0, rulesStringArray, 0, ruleFileRulesStringArray.length);

			ruleFileRulesHashMap.put(localRuleFileName, rulesStringArray);
		}
		else
		{
			// On a cache hit the rule file is not read again, so edits to it on disk are ignored
			// until clearAllHashMaps runs.
			ruleFileRulesStringArray = (String[]) ruleFileRulesHashMap.get(localRuleFileName);
		}
		
		// Every test below uses this de-quoted value, so 'abc' is tested as abc, while the null
		// and empty check above applied to the original string.
		String deQuotedValue = BossCatRemoveCharactersFromString.removeLeadingAndTrailingSingleQuotes(originalString);
		
		// Section state for the main loop. isMandatorySection starts true, so conditions before
		// any header are mandatory. optionalTargetReachedSoFar starts equal to optionalTarget
		// (both 1), so the target check at the first :OPTIONAL_SECTION header always passes.
		boolean isMandatorySection = true;
		boolean isOptionalSection = false;
		int optionalTarget = 1;
		int optionalTargetReachedSoFar = 1;
		// Number of condition lines in the current optional section, counted by a look-ahead, and
		// how many of them have been handled so far; with the target these decide when the section
		// can no longer succeed.
		int optionalConditionsInCurrentOptionalSection = 0;
		int optionalConditionsProccessedSoFarInCurrentOptionalSection = 0;
		// Set once the current optional section has reached its target, so its remaining lines are
		// skipped without testing.
		boolean isSkipFurtherOptionalConditionsInCurrentOptionalSection = false;
		int ruleFileLineNumber;
		boolean isFileIsOnlyEntryInRuleFile = false;
		
		for (ruleFileLineNumber = 0; ruleFileLineNumber < ruleFileRulesStringArray.length; ruleFileLineNumber++)
		{
			if (FindDuplicatesUI.isProcessCancelledByUser())
			{
				return false;
			}

			if (!ruleFileRulesStringArray[ruleFileLineNumber].trim().equals("") && !ruleFileRulesStringArray[ruleFileLineNumber].trim().startsWith("#"))
			{
				if (ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase().startsWith(":MANDATORY_SECTION"))
				{
					continue;
				}
				
				if (ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase().startsWith(":OPTIONAL_SECTION"))
				{
					break;
				}
				
				if (ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase().startsWith("LEGAL_VALUE_FILE="))
				{
					if (isFileIsOnlyEntryInRuleFile)
					{
						break;
					}
					
					isFileIsOnlyEntryInRuleFile = true;
				}
				else if (ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase().startsWith("LEGAL_VALUE_FILE_IGNORE_CASE="))
				{
					if (isFileIsOnlyEntryInRuleFile)
					{
						break;
					}
					
					isFileIsOnlyEntryInRuleFile = true;
				}
				else
				{
					isFileIsOnlyEntryInRuleFile = false;
				}
			}
		}

		// Main pass: each non-blank, non-comment line is either a section header, which updates
		// the state above, or a single condition that is tested at once.
		for (ruleFileLineNumber = 0; ruleFileLineNumber < ruleFileRulesStringArray.length; ruleFileLineNumber++)
		{
			if (FindDuplicatesUI.isProcessCancelledByUser())
			{
				return false;
			}

			if (ruleFileRulesStringArray[ruleFileLineNumber].trim().equals(""))
			{
				continue;
			}

			if (ruleFileRulesStringArray[ruleFileLineNumber].trim().startsWith("#"))
			{
				continue;
			}
			
			// Headers are upper-cased before comparing, so ":mandatory_section" also works. This
			// header resets the target to 1 and the optional counters but leaves
			// optionalTargetReachedSoFar unchanged.
			if (ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase().startsWith(":MANDATORY_SECTION"))
			{
				isMandatorySection = true;
				isOptionalSection = false;
				isSkipFurtherOptionalConditionsInCurrentOptionalSection = false;
				optionalTarget = 1;
				optionalConditionsInCurrentOptionalSection = 0;
				optionalConditionsProccessedSoFarInCurrentOptionalSection = 0;

				
				continue;
			}
			else
			{
				if (ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase().startsWith(":OPTIONAL_SECTION"))
				{
					// Before a new optional section starts, the count reached so far is compared
					// with the current target; for example, an earlier section with target 2 that
					// saw only one pass gives 1 < 2 and the value fails.
					if (optionalTargetReachedSoFar < optionalTarget)
					{
						// Failed to reach optional section target, so fails test
						
						return false;
					}
					
					optionalConditionsInCurrentOptionalSection = 0;
					
					// The look-ahead counts every non-blank, non-comment line up to the next
					// header or the end of the file. For example, three rule lines and one comment
					// before the next header give 3.
					for (int lookAheadLineNumber = (ruleFileLineNumber + 1); lookAheadLineNumber < ruleFileRulesStringArray.length; lookAheadLineNumber++)
					{
						if (ruleFileRulesStringArray[lookAheadLineNumber].trim().equals(""))
						{
							continue;
						}
						
						if (ruleFileRulesStringArray[lookAheadLineNumber].trim().startsWith("#"))
						{
							continue;
						}
						
						if (ruleFileRulesStringArray[lookAheadLineNumber].trim().toUpperCase().startsWith(":MANDATORY_SECTION"))
						{
							break;
						}
						
						if (ruleFileRulesStringArray[lookAheadLineNumber].trim().toUpperCase().startsWith(":OPTIONAL_SECTION"))
						{
							break;
						}
						
						optionalConditionsInCurrentOptionalSection++;
					}

					isOptionalSection = true;
					isSkipFurtherOptionalConditionsInCurrentOptionalSection = false;
					isMandatorySection = false;
					// The new section starts with no passes; the target for it is read from the
					// header below.
					optionalTargetReachedSoFar = 0;
					optionalConditionsProccessedSoFarInCurrentOptionalSection = 0;

					String optionalSectionLine = ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase();
					
					// The target is the text after the last colon, so ":OPTIONAL_SECTION:2" gives
					// 2. For a bare ":OPTIONAL_SECTION" that text is "OPTIONAL_SECTION", which
					// does not parse, so optionalTarget keeps its value: 1 at the start or after a
					// mandatory header, otherwise the previous optional section's target.
					if (BossCatStrings.parsesToInteger(optionalSectionLine.substring(optionalSectionLine.lastIndexOf(":") + 1).trim()))
					{
						optionalTarget = Integer.parseInt(optionalSectionLine.substring(optionalSectionLine.lastIndexOf(":") + 1).trim());
					}
					
					continue;
				}
				
				// Once the target is met, each remaining line of the section is counted as
				// processed but not tested, so a later failure in the same section cannot reject
				// the value.
				if (isSkipFurtherOptionalConditionsInCurrentOptionalSection)
				{
					optionalConditionsProccessedSoFarInCurrentOptionalSection++;

					continue;
				}
			}
			
			// Clearing every list makes sure the checks below see only the entry parsed from the
			// current line, never one left from an earlier line or an earlier call.
			legalPatternArrayList.clear();
			legalPatternIgnoreCaseArrayList.clear();
			legalValueArrayList.clear();
			legalValueIgnoreCaseArrayList.clear();
			legalValueFileArrayList.clear();
			legalValueFileIgnoreCaseArrayList.clear();
			legalPatternFileArrayList.clear();
			legalPatternFileIgnoreCaseArrayList.clear();
			functionArrayList.clear();
		
			// The prefixes include '=', so LEGAL_PATTERN= does not also catch
			// LEGAL_PATTERN_IGNORE_CASE=. All prefix tests come before the parenthesis test below,
			// so a pattern line containing brackets is never read as a function call.
			if (ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase().startsWith("LEGAL_PATTERN="))
			{
				// The rule value is the text between the first and the last double quote, so
				// LEGAL_PATTERN="[0-9]+" gives [0-9]+ and any quotes inside are kept; the line
				// must contain an opening and a closing quote for substring to succeed.
				String legalPattern = ruleFileRulesStringArray[ruleFileLineNumber].trim().substring(ruleFileRulesStringArray[ruleFileLineNumber].trim().indexOf('"') + 1, ruleFileRulesStringArray[ruleFileLineNumber].trim().lastIndexOf('"'));							
				legalPatternArrayList.add(legalPattern);
			}
			else if (ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase().startsWith("LEGAL_PATTERN_IGNORE_CASE="))
			{
				String legalPatternIgnoreCase = ruleFileRulesStringArray[ruleFileLineNumber].trim().substring(ruleFileRulesStringArray[ruleFileLineNumber].trim().indexOf('"') + 1, ruleFileRulesStringArray[ruleFileLineNumber].trim().lastIndexOf('"'));
				legalPatternIgnoreCaseArrayList.add(legalPatternIgnoreCase);
			}
			else if (ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase().startsWith("LEGAL_VALUE="))
			{
				String legalValue = ruleFileRulesStringArray[ruleFileLineNumber].trim().substring(ruleFileRulesStringArray[ruleFileLineNumber].trim().indexOf('"') + 1, ruleFileRulesStringArray[ruleFileLineNumber].trim().lastIndexOf('"'));
				legalValueArrayList.add(legalValue);
			}
			else if (ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase().startsWith("LEGAL_VALUE_IGNORE_CASE="))
			{
				String legalValue = ruleFileRulesStringArray[ruleFileLineNumber].trim().substring(ruleFileRulesStringArray[ruleFileLineNumber].trim().indexOf('"') + 1, ruleFileRulesStringArray[ruleFileLineNumber].trim().lastIndexOf('"'));
				legalValueIgnoreCaseArrayList.add(legalValue);
			}
			else if (ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase().startsWith("LEGAL_VALUE_FILE="))
			{
				String legalValueFile = ruleFileRulesStringArray[ruleFileLineNumber].trim().substring(ruleFileRulesStringArray[ruleFileLineNumber].trim().indexOf('"') + 1, ruleFileRulesStringArray[ruleFileLineNumber].trim().lastIndexOf('"'));

				// On a cache hit the stored resolved path is used without touching the disk.
				if (legalValueFileHashMap.containsKey(legalValueFile))
				{
					legalValueFileArrayList.add(legalValueFileHashMap.get(legalValueFile));
				}
				else
				{
					// Lookup order is the name as written, then the list files directory, then the
					// rule files directory; the first readable match is used and cached under the
					// name as written.
					File file = new File(legalValueFile);
					boolean canReadLegalValueFile = false;
					
					if (file.exists())
					{
						if (file.canRead())
						{
							canReadLegalValueFile = true;
						}
						else
						{
							// A file that exists under the name as written but cannot be read ends
							// the whole check with a dialog and false, without trying the other
							// directories.
							ExtractDataLogger.showMessage(null, new StringBuffer(THE_FILE).append(" \n\n").append(legalValueFile).append("\n").append("\n").append("\n").append("\n").append(REFERRED_TO_IN_RULE_FILE).append(" ").append("\n").append("\n").append(localRuleFileName).append("\n").append("\n").append("exists but cannot be read").append(".").toString(), new StringBuffer(NON_READABLE_FILE_REFERENCED_IN_RULE_FILE).append(".").toString(), JOptionPane.ERROR_MESSAGE);
							return false;
						}
					}

					if (canReadLegalValueFile)
					{
						legalValueFileArrayList.add(legalValueFile);
						legalValueFileHashMap.put(legalValueFile, legalValueFile);
					}
					else
					{
						// In the list files directory an existing but unreadable file is passed
						// over without a dialog, and the search falls through to the rule files
						// directory.
						file = new File(new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_LIST_FILES_DIRECTORY).append(legalValueFile).toString());
						
						if (file.exists() && file.canRead())
						{
							legalValueFileArrayList.add(new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_LIST_FILES_DIRECTORY).append(legalValueFile).toString());
							legalValueFileHashMap.put(legalValueFile, new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_LIST_FILES_DIRECTORY).append(legalValueFile).toString());
						}
						else
						{
							// If the name is found in none of the three places, nothing is added
							// or cached: the line then tests nothing, and the search is repeated
							// on the next call.
							file = new File(new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY).append(legalValueFile).toString());
							
							if (file.exists())
							{
								if (file.canRead())
								{
									legalValueFileArrayList.add(new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY).append(legalValueFile).toString());
									legalValueFileHashMap.put(legalValueFile, new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY).append(legalValueFile).toString());
								}
								else
								{
									ExtractDataLogger.showMessage(null, new StringBuffer(THE_FILE).append(" \n\n").append(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY).append(legalValueFile).append("\n").append("\n").append("\n").append("\n").append(REFERRED_TO_IN_RULE_FILE).append(" ").append("\n").append("\n").append(localRuleFileName).append("\n").append("\n").append("exists but cannot be read").append(".").toString(), new StringBuffer(NON_READABLE_FILE_REFERENCED_IN_RULE_FILE).append(".").toString(), JOptionPane.ERROR_MESSAGE);
									return false;
								}
							}
						}
					}
				}
			}
			else if (ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase().startsWith("LEGAL_VALUE_FILE_IGNORE_CASE="))
			{
				// Same three-place lookup, dialogs and caching as LEGAL_VALUE_FILE, using the
				// ignore-case map and list.
				String legalValueFileIgnoreCase = ruleFileRulesStringArray[ruleFileLineNumber].trim().substring(ruleFileRulesStringArray[ruleFileLineNumber].trim().indexOf('"') + 1, ruleFileRulesStringArray[ruleFileLineNumber].trim().lastIndexOf('"'));

				if (legalValueFileIgnoreCaseHashMap.containsKey(legalValueFileIgnoreCase))
				{
					legalValueFileIgnoreCaseArrayList.add(legalValueFileIgnoreCaseHashMap.get(legalValueFileIgnoreCase));
				}
				else
				{
					File file = new File(legalValueFileIgnoreCase);
					boolean canReadLegalValueFileIgnoreCase = false;

					if (file.exists())
					{
						if (file.canRead())
						{
							canReadLegalValueFileIgnoreCase = true;
						}
						else
						{
							ExtractDataLogger.showMessage(null, new StringBuffer(THE_FILE).append(" \n\n").append(legalValueFileIgnoreCase).append("\n").append("\n").append("\n").append("\n").append(REFERRED_TO_IN_RULE_FILE).append(" ").append("\n").append("\n").append(localRuleFileName).append("\n").append("\n").append("exists but cannot be read").append(".").toString(), new StringBuffer(NON_READABLE_FILE_REFERENCED_IN_RULE_FILE).append(".").toString(), JOptionPane.ERROR_MESSAGE);
							return false;
						}
					}

					if (canReadLegalValueFileIgnoreCase)
					{
						legalValueFileIgnoreCaseArrayList.add(legalValueFileIgnoreCase);
						legalValueFileIgnoreCaseHashMap.put(legalValueFileIgnoreCase, legalValueFileIgnoreCase);
					}
					else
					{
						file = new File(new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_LIST_FILES_DIRECTORY).append(legalValueFileIgnoreCase).toString());
						
						if (file.exists() && file.canRead())
						{
							legalValueFileIgnoreCaseArrayList.add(new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_LIST_FILES_DIRECTORY).append(legalValueFileIgnoreCase).toString());
							legalValueFileIgnoreCaseHashMap.put(legalValueFileIgnoreCase, new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_LIST_FILES_DIRECTORY).append(legalValueFileIgnoreCase).toString());
						}
						else
						{
							file = new File(new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY).append(legalValueFileIgnoreCase).toString());
							
							if (file.exists())
							{
								if (file.canRead())
								{
									legalValueFileIgnoreCaseArrayList.add(new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY).append(legalValueFileIgnoreCase).toString());
									legalValueFileIgnoreCaseHashMap.put(legalValueFileIgnoreCase, new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY).append(legalValueFileIgnoreCase).toString());
								}
								else
								{
									ExtractDataLogger.showMessage(null, new StringBuffer(THE_FILE).append(" \n\n").append(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY).append(legalValueFileIgnoreCase).append("\n").append("\n").append("\n").append("\n").append(REFERRED_TO_IN_RULE_FILE).append(" ").append("\n").append("\n").append(localRuleFileName).append("\n").append("\n").append("exists but cannot be read").append(".").toString(), new StringBuffer(NON_READABLE_FILE_REFERENCED_IN_RULE_FILE).append(".").toString(), JOptionPane.ERROR_MESSAGE);
									return false;
								}
							}
						}
					}
				}
			}
			else if (ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase().startsWith("LEGAL_PATTERN_FILE="))
			{
				// Same three-place lookup and caching as for value files, applied to pattern
				// files.
				String legalPatternFile = ruleFileRulesStringArray[ruleFileLineNumber].trim().substring(ruleFileRulesStringArray[ruleFileLineNumber].trim().indexOf('"') + 1, ruleFileRulesStringArray[ruleFileLineNumber].trim().lastIndexOf('"'));

				if (legalPatternFileHashMap.containsKey(legalPatternFile))
				{
					legalPatternFileArrayList.add(legalPatternFileHashMap.get(legalPatternFile));
				}
				else
				{
					File file = new File(legalPatternFile);
					boolean canReadLegalPatternFile = false;

					if (file.exists())
					{
						if (file.canRead())
						{
							canReadLegalPatternFile = true;
						}
						else
						{
							ExtractDataLogger.showMessage(null, new StringBuffer(THE_FILE).append(" \n\n").append(legalPatternFile).append("\n").append("\n").append("\n").append("\n").append(REFERRED_TO_IN_RULE_FILE).append(" ").append("\n").append("\n").append(localRuleFileName).append("\n").append("\n").append("exists but cannot be read").append(".").toString(), new StringBuffer(NON_READABLE_FILE_REFERENCED_IN_RULE_FILE).append(".").toString(), JOptionPane.ERROR_MESSAGE);
							return false;
						}
					}

					if (canReadLegalPatternFile)
					{
						legalPatternFileArrayList.add(legalPatternFile);
						legalPatternFileHashMap.put(legalPatternFile, legalPatternFile);
					}
					else
					{
						file = new File(new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_LIST_FILES_DIRECTORY).append(legalPatternFile).toString());
						
						if (file.exists() && file.canRead())
						{
							legalPatternFileArrayList.add(new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_LIST_FILES_DIRECTORY).append(legalPatternFile).toString());
							legalPatternFileHashMap.put(legalPatternFile, new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_LIST_FILES_DIRECTORY).append(legalPatternFile).toString());
						}
						else
						{
							file = new File(new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY).append(legalPatternFile).toString());
							
							if (file.exists())
							{
								if (file.canRead())
								{
									legalPatternFileArrayList.add(new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY).append(legalPatternFile).toString());
									legalPatternFileHashMap.put(legalPatternFile, new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY).append(legalPatternFile).toString());
								}
								else
								{
									ExtractDataLogger.showMessage(null, new StringBuffer(THE_FILE).append(" \n\n").append(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY).append(legalPatternFile).append("\n").append("\n").append("\n").append("\n").append(REFERRED_TO_IN_RULE_FILE).append(" ").append("\n").append("\n").append(localRuleFileName).append("\n").append("\n").append("exists but cannot be read").append(".").toString(), new StringBuffer(NON_READABLE_FILE_REFERENCED_IN_RULE_FILE).append(".").toString(), JOptionPane.ERROR_MESSAGE);
									return false;
								}
							}
						}
					}
				}
			}
			else if (ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase().startsWith("LEGAL_PATTERN_FILE_IGNORE_CASE="))
			{
				// Same three-place lookup and caching again, using the ignore-case pattern file
				// map and list.
				String legalPatternFileIgnoreCase = ruleFileRulesStringArray[ruleFileLineNumber].trim().substring(ruleFileRulesStringArray[ruleFileLineNumber].trim().indexOf('"') + 1, ruleFileRulesStringArray[ruleFileLineNumber].trim().lastIndexOf('"'));

				if (legalPatternFileIgnoreCaseHashMap.containsKey(legalPatternFileIgnoreCase))
				{
					legalPatternFileIgnoreCaseArrayList.add(legalPatternFileIgnoreCaseHashMap.get(legalPatternFileIgnoreCase));
				}
				else
				{
					File file = new File(legalPatternFileIgnoreCase);
					boolean canReadLegalPatternFileIgnoreCase = false;

					if (file.exists())
					{
						if (file.canRead())
						{
							canReadLegalPatternFileIgnoreCase = true;
						}
						else
						{
							ExtractDataLogger.showMessage(null, new StringBuffer(THE_FILE).append(" \n\n").append(legalPatternFileIgnoreCase).append("\n").append("\n").append("\n").append("\n").append(REFERRED_TO_IN_RULE_FILE).append(" ").append("\n").append("\n").append(localRuleFileName).append("\n").append("\n").append("exists but cannot be read").append(".").toString(), new StringBuffer(NON_READABLE_FILE_REFERENCED_IN_RULE_FILE).append(".").toString(), JOptionPane.ERROR_MESSAGE);
							return false;
						}
					}

					if (canReadLegalPatternFileIgnoreCase)
					{
						legalPatternFileIgnoreCaseArrayList.add(legalPatternFileIgnoreCase);
						legalPatternFileIgnoreCaseHashMap.put(legalPatternFileIgnoreCase, legalPatternFileIgnoreCase);
					}
					else
					{
						file = new File(new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_LIST_FILES_DIRECTORY).append(legalPatternFileIgnoreCase).toString());
						
						if (file.exists() && file.canRead())
						{
							legalPatternFileIgnoreCaseArrayList.add(new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_LIST_FILES_DIRECTORY).append(legalPatternFileIgnoreCase).toString());
							legalPatternFileIgnoreCaseHashMap.put(legalPatternFileIgnoreCase, new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_LIST_FILES_DIRECTORY).append(legalPatternFileIgnoreCase).toString());
						}
						else
						{
							file = new File(new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY).append(legalPatternFileIgnoreCase).toString());
							
							if (file.exists())
							{
								if (file.canRead())
								{
									legalPatternFileIgnoreCaseArrayList.add(new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY).append(legalPatternFileIgnoreCase).toString());
									legalPatternFileIgnoreCaseHashMap.put(legalPatternFileIgnoreCase, new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY).append(legalPatternFileIgnoreCase).toString());
								}
								else
								{
									ExtractDataLogger.showMessage(null, new StringBuffer(THE_FILE).append(" \n\n").append(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY).append(legalPatternFileIgnoreCase).append("\n").append("\n").append("\n").append("\n").append(REFERRED_TO_IN_RULE_FILE).append(" ").append("\n").append("\n").append(localRuleFileName).append("\n").append("\n").append("exists but cannot be read").append(".").toString(), new StringBuffer(NON_READABLE_FILE_REFERENCED_IN_RULE_FILE).append(".").toString(), JOptionPane.ERROR_MESSAGE);
									return false;
								}
							}
						}
					}
				}
			}
			else if (ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase().indexOf("(") >= 0 && ruleFileRulesStringArray[ruleFileLineNumber].trim().toUpperCase().indexOf(")") >= 0)
			{
				// Any line that matches no prefix but contains both '(' and ')' is treated as a
				// function call; the whole trimmed text is kept and split below.
				functionArrayList.add(ruleFileRulesStringArray[ruleFileLineNumber].trim());
			}
			else
			{
				// An unknown rule shows a dialog but does not stop the check; all lists stay
				// empty, so the line neither passes nor fails and the loop goes on.
				ExtractDataLogger.showMessage(null, new StringBuffer(BOSS_CAT_STRINGS_LEGAL_RULE_FILE_METHODS_UNKNOWN_RULE_IN_RULE_FILE).append("\n").append("\n").append("'").append(localRuleFileName).append("'").append(".").append("\n").append("\n").append(RULE_IS).append(" ").append("'").append(ruleFileRulesStringArray[ruleFileLineNumber].trim()).append("'").toString(), UNKNOWN_RULE, JOptionPane.ERROR_MESSAGE);
			}
			
			String pattern;
			
			// Only one list can hold an entry for a given line, so at most one of the checks below
			// runs. Each check follows the same scheme: a pass in an optional section adds to both
			// counters and may meet the target; a failure there adds to the processed count and
			// tests whether the target is still reachable; any other failure returns false.
			if (!legalPatternArrayList.isEmpty())
			{
				pattern = (String) legalPatternArrayList.get(0);

				// String.matches needs the whole value to match, so "[0-9]+" accepts "123" but
				// rejects "12a".
				if (deQuotedValue.matches(pattern))
				{
					if (isOptionalSection)
					{
						optionalTargetReachedSoFar++;
						optionalConditionsProccessedSoFarInCurrentOptionalSection++;
						
						// Meeting the target sets the skip flag, and continue moves straight to
						// the next rule line.
						if (optionalTargetReachedSoFar >= optionalTarget)
						{
							isSkipFurtherOptionalConditionsInCurrentOptionalSection = true;
							continue;
						}
					}
				}
				else
				{
					if (isOptionalSection)
					{
						optionalConditionsProccessedSoFarInCurrentOptionalSection++;

						// Fails once the passes still needed exceed the untested lines left. For
						// example, with target 2, four conditions and no passes, the second
						// failure gives 2 > 2, which is false, but the third gives 2 > 1, so the
						// value fails.
						if (((optionalTarget - optionalTargetReachedSoFar) > (optionalConditionsInCurrentOptionalSection - optionalConditionsProccessedSoFarInCurrentOptionalSection)))
						{
							// Couldn't reach target in remaining (unprocessed) optional conditions.  So fail
							return false;
						}
					}
					else
					{
						// Outside an optional section any failed condition rejects the value at
						// once; a pass there changes no state.
						if (isMandatorySection)
						{
							return false;
						}
					}
				}
			}

			if (!legalPatternIgnoreCaseArrayList.isEmpty())
			{
				pattern = (String) legalPatternIgnoreCaseArrayList.get(0);

				// Both sides are upper-cased, the pattern through BossCatPatternMatchingUtilities
				// rather than plain toUpperCase, and the whole value must still match.
				if (deQuotedValue.toUpperCase().matches(BossCatPatternMatchingUtilities.convertRegularExpressionPatternToUpperCase(pattern)))
				{
					if (isOptionalSection)
					{
						optionalTargetReachedSoFar++;
						optionalConditionsProccessedSoFarInCurrentOptionalSection++;
						
						if (optionalTargetReachedSoFar >= optionalTarget)
						{
							isSkipFurtherOptionalConditionsInCurrentOptionalSection = true;
							continue;
						}
					}
				}
				else
				{
					if (isOptionalSection)
					{
						optionalConditionsProccessedSoFarInCurrentOptionalSection++;

						if (((optionalTarget - optionalTargetReachedSoFar) > (optionalConditionsInCurrentOptionalSection - optionalConditionsProccessedSoFarInCurrentOptionalSection)))
						{
							// Couldn't reach target in remaining (unprocessed) optional conditions.  So fail
							return false;
						}
					}
					else
					{
						if (isMandatorySection)
						{
							return false;
						}
					}
				}
			}

			if (!functionArrayList.isEmpty())
			{
				String functionNameAndParameters = (String) functionArrayList.get(0);
				// The name is the upper-cased text before the first '(' and the arguments run to
				// the last ')'. For example, "name(a,(b))" gives "NAME" and "a,(b)".
				String functionName = functionNameAndParameters.substring(0, functionNameAndParameters.indexOf("(")).toUpperCase();
				functionNameAndParameters = functionNameAndParameters.substring(functionNameAndParameters.indexOf("(") + 1);
				functionNameAndParameters = functionNameAndParameters.substring(0, functionNameAndParameters.lastIndexOf(")"));
				// RecordFilterHelper knows each function by its name and (FILE) argument.
				if (RuleFileFunctions.passesTest(functionName + "(FILE)", functionNameAndParameters, deQuotedValue, definedMinimumLengthOfExtract, definedMaximumLengthOfExtract))
				{
					if (isOptionalSection)
					{
						optionalTargetReachedSoFar++;
						optionalConditionsProccessedSoFarInCurrentOptionalSection++;
						
						if (optionalTargetReachedSoFar >= optionalTarget)
						{
							isSkipFurtherOptionalConditionsInCurrentOptionalSection = true;
							continue;
						}
					}
				}
				else
				{
					if (isOptionalSection)
					{
						optionalConditionsProccessedSoFarInCurrentOptionalSection++;

						if (((optionalTarget - optionalTargetReachedSoFar) > (optionalConditionsInCurrentOptionalSection - optionalConditionsProccessedSoFarInCurrentOptionalSection)))
						{
							// Couldn't reach target in remaining (unprocessed) optional conditions.  So fail
							return false;
						}
					}
					else
					{
						if (isMandatorySection)
						{
							return false;
						}
					}
				}
			}
			
			String value;
			
			if (legalValueArrayList.size() == 1)
			{
				value = (String) legalValueArrayList.get(0);

				// Exact, case-sensitive equality with the quoted value from the rule line.
				if (deQuotedValue.equals(value))
				{
					if (isOptionalSection)
					{
						optionalTargetReachedSoFar++;
						optionalConditionsProccessedSoFarInCurrentOptionalSection++;
						
						if (optionalTargetReachedSoFar >= optionalTarget)
						{
							isSkipFurtherOptionalConditionsInCurrentOptionalSection = true;
							continue;
						}
					}
				}
				else
				{
					if (isOptionalSection)
					{
						optionalConditionsProccessedSoFarInCurrentOptionalSection++;

						if (((optionalTarget - optionalTargetReachedSoFar) > (optionalConditionsInCurrentOptionalSection - optionalConditionsProccessedSoFarInCurrentOptionalSection)))
						{
							// Couldn't reach target in remaining (unprocessed) optional conditions.  So fail
							return false;
						}
					}
					else
					{
						if (isMandatorySection)
						{
							return false;
						}
					}
				}
			}
			
			if (legalValueIgnoreCaseArrayList.size() == 1)
			{
				value = (String) legalValueIgnoreCaseArrayList.get(0);

				// Case is ignored by upper-casing both the value and the rule text before
				// comparing.
				if (deQuotedValue.toUpperCase().equals(value.toUpperCase()))
				{
					if (isOptionalSection)
					{
						optionalTargetReachedSoFar++;
						optionalConditionsProccessedSoFarInCurrentOptionalSection++;
						
						if (optionalTargetReachedSoFar >= optionalTarget)
						{
							isSkipFurtherOptionalConditionsInCurrentOptionalSection = true;
							continue;
						}
					}
				}
				else
				{
					if (isOptionalSection)
					{
						optionalConditionsProccessedSoFarInCurrentOptionalSection++;

						if (((optionalTarget - optionalTargetReachedSoFar) > (optionalConditionsInCurrentOptionalSection - optionalConditionsProccessedSoFarInCurrentOptionalSection)))
						{
							// Couldn't reach target in remaining (unprocessed) optional conditions.  So fail
							return false;
						}
					}
					else
					{
						if (isMandatorySection)
						{
							return false;
						}
					}
				}
			}

			String valueFile;

			if (!legalValueFileArrayList.isEmpty())
			{
				valueFile = (String) legalValueFileArrayList.get(0);

				// The plain file check passes true and the IGNORE_CASE variant below passes false
				// as the third argument; the file path is the one resolved and cached above.
				if (BossCatStrings.doesValueExistInTextFile(deQuotedValue, valueFile, true))
				{
					if (isOptionalSection)
					{
						optionalTargetReachedSoFar++;
						optionalConditionsProccessedSoFarInCurrentOptionalSection++;
						
						if (optionalTargetReachedSoFar >= optionalTarget)
						{
							isSkipFurtherOptionalConditionsInCurrentOptionalSection = true;
							continue;
						}
					}
				}
				else
				{
					if (isOptionalSection)
					{
						optionalConditionsProccessedSoFarInCurrentOptionalSection++;

						if (((optionalTarget - optionalTargetReachedSoFar) > (optionalConditionsInCurrentOptionalSection - optionalConditionsProccessedSoFarInCurrentOptionalSection)))
						{
							// Couldn't reach target in remaining (unprocessed) optional conditions.  So fail
							return false;
						}
					}
					else
					{
						if (isMandatorySection)
						{
							return false;
						}
					}
				}
			}
			
			if (!legalValueFileIgnoreCaseArrayList.isEmpty())
			{
				valueFile = (String) legalValueFileIgnoreCaseArrayList.get(0);

				if (BossCatStrings.doesValueExistInTextFile(deQuotedValue, valueFile, false))
				{
					if (isOptionalSection)
					{
						optionalTargetReachedSoFar++;
						optionalConditionsProccessedSoFarInCurrentOptionalSection++;
						
						if (optionalTargetReachedSoFar >= optionalTarget)
						{
							isSkipFurtherOptionalConditionsInCurrentOptionalSection = true;
							continue;
						}
					}
				}
				else
				{
					if (isOptionalSection)
					{
						optionalConditionsProccessedSoFarInCurrentOptionalSection++;

						if (((optionalTarget - optionalTargetReachedSoFar) > (optionalConditionsInCurrentOptionalSection - optionalConditionsProccessedSoFarInCurrentOptionalSection)))
						{
							// Couldn't reach target in remaining (unprocessed) optional conditions.  So fail
							return false;
						}
					}
					else
					{
						if (isMandatorySection)
						{
							return false;
						}
					}
				}
			}
			
			if (!legalPatternFileArrayList.isEmpty())
			{
				valueFile = (String) legalPatternFileArrayList.get(0);

				// Pattern files use doesPatternExistInTextFile with the same true/false convention
				// as the value file checks.
				if (BossCatStrings.doesPatternExistInTextFile(deQuotedValue, valueFile, true))
				{
					if (isOptionalSection)
					{
						optionalTargetReachedSoFar++;
						optionalConditionsProccessedSoFarInCurrentOptionalSection++;
						
						if (optionalTargetReachedSoFar >= optionalTarget)
						{
							isSkipFurtherOptionalConditionsInCurrentOptionalSection = true;
							continue;
						}
					}
				}
				else
				{
					if (isOptionalSection)
					{
						optionalConditionsProccessedSoFarInCurrentOptionalSection++;

						if (((optionalTarget - optionalTargetReachedSoFar) > (optionalConditionsInCurrentOptionalSection - optionalConditionsProccessedSoFarInCurrentOptionalSection)))
						{
							// Couldn't reach target in remaining (unprocessed) optional conditions.  So fail
							return false;
						}
					}
					else
					{
						if (isMandatorySection)
						{
							return false;
						}
					}
				}
			}
			
			if (!legalPatternFileIgnoreCaseArrayList.isEmpty())
			{
				valueFile = (String) legalPatternFileIgnoreCaseArrayList.get(0);

				if (BossCatStrings.doesPatternExistInTextFile(deQuotedValue, valueFile, false))
				{
					if (isOptionalSection)
					{
						optionalTargetReachedSoFar++;
						optionalConditionsProccessedSoFarInCurrentOptionalSection++;
						
						if (optionalTargetReachedSoFar >= optionalTarget)
						{
							// This is the last check in the loop body, so once the skip flag is
							// set the next line is reached without an explicit continue.
							isSkipFurtherOptionalConditionsInCurrentOptionalSection = true;
						}
					}
				}
				else
				{
					if (isOptionalSection)
					{
						optionalConditionsProccessedSoFarInCurrentOptionalSection++;

						if (((optionalTarget - optionalTargetReachedSoFar) > (optionalConditionsInCurrentOptionalSection - optionalConditionsProccessedSoFarInCurrentOptionalSection)))
						{
							// Couldn't reach target in remaining (unprocessed) optional conditions.  So fail
							return false;
						}
					}
					else
					{
						if (isMandatorySection)
						{
							return false;
						}
					}
				}
			}
		}
		
		// Reaching here means no mandatory condition failed and no optional section was found
		// unable to reach its target.
		return true;
	}
}
