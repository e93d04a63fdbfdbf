package com.cydario.fd.functions;

import com.cydario.bosscat.BossCatArrays;
import com.cydario.bosscat.BossCatRemoveCharactersFromString;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.fd.constants.filesanddirectories.FileDirectoriesConstants;
import com.cydario.fd.ui.dialogs.FindDuplicatesUI;
import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

/**
 * Static helpers that pull person full names and postal addresses out of free text. Every word
 * test is a lookup in a rule file under EXTRACT_DATA_RULE_FILES_DIRECTORY, and the scanning
 * settings are read from FindDuplicatesUI and SystemPreferences at call time.
 */
public class SpecialCaseExtracts
{
    /**
     * Extract person full names from a string. Each word is tested against the person surnames and person forenames RULE FILES,
     * and a set of words containing both a surname and a forename is taken as a full name.
     * Only full names that are at least [MinimumLengthOfExtractedData] characters in length, and no more than
     * [MaximumLengthOfExtractedData] in length are added.
     *
     * @param originalString                    The string that is to be tested.
     * @param minimumLengthOfExtractdDataItem   The minimum acceptable length for names to be tested.
     * @param maximumLengthOfExtractdDataItem   The maximum acceptable length for names to be tested.
     * @param gender                            The gender of the person whose names are to be extracted (MALE or FEMALE, anything else for either).
     *
     * @return                                  The collection of names found that match.
     */

    public static String[] extractPersonFullNames
    (
        final String originalString,
        final int minimumLengthOfExtractdDataItem,
        final int maximumLengthOfExtractdDataItem,
        final String gender
    )
    {
        String potentialObjectNameString;
        String[] potentialPersonSurnameOrForenamesStringArray,
                 allWordsStringArray;
        String deQuotedValue;
        String fullNameText;
        String forenameRuleFile;
        int nameIndex,
            minimumLengthAllowedForPotentialNameString,
            maximumLengthAllowedForPotentialNameString,
            lastPositionInOriginalString;
        boolean isGotSurname,
                isGotForename,
                isAllFornames;

        /** If argument is null or empty, then do not do anything. */

        if (originalString == null ||
            (originalString.length() == 0))
        {
            return new String[0];
        }

        // Being a HashSet, it keeps each full-name text once, and the returned array does not
        // follow the order the names appear in the text.
        final HashSet personFullNamesHashSet = new HashSet(5);
        // At most six names make up one set. Filling with empty strings keeps the unused slots
        // non-null for the contains test and for joining. Filled slots always come before the
        // empty ones.
        String[] namesArray = new String[6];
        Arrays.fill(namesArray, "");

        forenameRuleFile = "RuleFileDefines_PersonForenames.txt";

        // The comparison is exact and case-sensitive. Any other value, such as lower-case
        // "female", falls back to the combined forename file. gender must not be null once
        // originalString is non-empty.
        if (gender.equals("FEMALE"))
            forenameRuleFile = "RuleFileDefines_PersonForenamesFemale.txt";
        else if (gender.equals("MALE"))
            forenameRuleFile = "RuleFileDefines_PersonForenamesMale.txt";

        /** Find each person name success/failure by word-boundary scanning, or by individual character scanning. */

        if (!FindDuplicatesUI.getSearchWholeWordsOnlyCheckBox().isSelected())
        {
            /** SEARCH IN EACH POSITION THROUGH THE ORIGINAL STRING. */

            for (int forwardsScannerIterator = 0; forwardsScannerIterator < originalString.length(); forwardsScannerIterator++)
            {
                // The longest candidate is limited by the characters left after the start
                // position. For example, a 20-character string at position 15 with maximum 30
                // gives 5.
                maximumLengthAllowedForPotentialNameString = Math.min(maximumLengthOfExtractdDataItem, originalString.substring(forwardsScannerIterator).length());

                // Despite its name, this value counts down together with the end position in the
                // lengthScan loop, so it always equals the length of the current substring. The
                // loop stops once that length falls below the minimum. For example, with maximum
                // 10 and minimum 4, substrings of lengths 10, 9, ... 4 are tried from this start.
                minimumLengthAllowedForPotentialNameString = maximumLengthAllowedForPotentialNameString;


                    /**
                     * Extract every possible section of the string, starting from the current location
                     * in the String, and gradually reducing the string length from the maximum length
                     * down to the minimum length.
                     */

                lengthScan:
                for (lastPositionInOriginalString = forwardsScannerIterator + maximumLengthAllowedForPotentialNameString;
                     minimumLengthAllowedForPotentialNameString >= minimumLengthOfExtractdDataItem &&
                     lastPositionInOriginalString > forwardsScannerIterator;
                     lastPositionInOriginalString--,
                     minimumLengthAllowedForPotentialNameString--)
                {
                    // The substring runs from the start position up to, but not including, the end
                    // position, so its length is the counting-down value set at line 82.
                    potentialObjectNameString = originalString.substring(forwardsScannerIterator, lastPositionInOriginalString);

                    // Each candidate substring starts a fresh set of names and flags, so nothing
                    // carries over from a longer substring at the same start.
                    Arrays.fill(namesArray, "");
                    nameIndex = 0;
                    isGotSurname = false;
                    isGotForename = false;

                    // Words are split using the boundary characters currently in the UI text
                    // field. A substring that cuts a word in two yields a partial word, which is
                    // looked up like any other.
                    potentialPersonSurnameOrForenamesStringArray = BossCatStrings.getAllWords(potentialObjectNameString, FindDuplicatesUI.getWordBoundaryCharactersTextField().getText());

                    // A substring with fewer than two words cannot hold a full name. The break
                    // leaves the length scan and moves to the next start position.
                    if (potentialPersonSurnameOrForenamesStringArray.length < 2)
                    {
                        Arrays.fill(namesArray, "");

                        break;
                    }

                        /** TEST IF CURRENT WORD IS A SURNAME OR A FORENAME. */

                    for (int wordIterator = 0; wordIterator < potentialPersonSurnameOrForenamesStringArray.length; wordIterator++)
                    {
                        // Single quotes around a word are removed before lookup. The stored name,
                        // and so the returned full name, is the unquoted form.
                        deQuotedValue = BossCatRemoveCharactersFromString.removeLeadingAndTrailingSingleQuotes(potentialPersonSurnameOrForenamesStringArray[wordIterator]);

                        /**
                         * A word that is neither a surname nor a forename ends the current set of names,
                         * if there are at least two names in it.
                         **/

                        if (!FindDuplicatesUI.isDataItemsAccordingToRuleFile(deQuotedValue, new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append("RuleFileDefines_PersonSurnames.txt").toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem)
                        &&  !FindDuplicatesUI.isDataItemsAccordingToRuleFile(deQuotedValue, new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append(forenameRuleFile).toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem))
                        {
                            // If a word that is neither a surname nor a forename comes while fewer
                            // than two names are held, it is skipped without clearing them. So
                            // names on both sides of it can join one set. For example, forename,
                            // unknown word, surname gives the set of the forename and the surname.
                            if (nameIndex >= 2)
                            {
                                if (isGotSurname &&
                                    isGotForename)
                                    {
                                        // orderNamesSurnameLast returns a new array. The
                                        // reassignment is what makes the reordered names the ones
                                        // that are checked, joined and passed on.
                                        namesArray = orderNamesSurnameLast(namesArray, nameIndex, minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem);

                                        isAllFornames = true;

                                        // Only the first nameIndex - 1 entries must be forenames,
                                        // because after reordering the last entry is taken as the
                                        // surname. With two names, only the first entry is
                                        // checked.
                                        for (int forenamesIterator = 0; forenamesIterator < nameIndex - 1; forenamesIterator++)
                                        {
                                            if (!FindDuplicatesUI.isDataItemsAccordingToRuleFile(namesArray[forenamesIterator], new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append(forenameRuleFile).toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem))
                                            {
                                                isAllFornames = false;

                                                break;
                                            }
                                        }

                                        // Slots past nameIndex hold empty strings, so anything
                                        // they add at the end of the joined text is removed by
                                        // trim.
                                        fullNameText = BossCatArrays.toDelimitedString(namesArray, " ").trim();

                                        /** The full name is added only if all names before the last are forenames, and it is within the specified length range. */

                                        if (fullNameText.length() >= minimumLengthOfExtractdDataItem &&
                                            fullNameText.length() <= maximumLengthOfExtractdDataItem)
                                        {
                                            if (isAllFornames &&
                                                !personFullNamesHashSet.contains(fullNameText))
                                            {
                                                personFullNamesHashSet.add(fullNameText);

                                                // This skips the start position past the accepted
                                                // substring, and the loop's own increment adds one
                                                // more. For example, a 12-character match at
                                                // position 3 makes the next start 16, so index 15,
                                                // just after the match, is never used as a start.
                                                forwardsScannerIterator += potentialObjectNameString.length();
                                            }

                                            /** Also add the names with the first two names swapped. */

                                            reverseNames(namesArray, personFullNamesHashSet, nameIndex, gender, minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem, forenameRuleFile);
                                        }
                                    }

                                Arrays.fill(namesArray, "");

                                break lengthScan;
                            }

                            continue;
                        }

                        /** FIRSTLY TEST IF THE DATA ITEM IS A SURNAME, otherwise test if it is a forename. */

                        if (!isGotSurname)
                        {
                            // A surname is tested first, so a word listed in both rule files
                            // counts as the surname while no surname is held yet. A forename is
                            // tested only if the word is not a surname and no forename is held.
                            isGotSurname = FindDuplicatesUI.isDataItemsAccordingToRuleFile(deQuotedValue, new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append("RuleFileDefines_PersonSurnames.txt").toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem);

                            if (!isGotSurname &&
                                !isGotForename)
                            {
                                isGotForename = FindDuplicatesUI.isDataItemsAccordingToRuleFile(deQuotedValue, new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append(forenameRuleFile).toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem);
                            }
                        }

                        /** Once a surname has been found, test for a forename. */

                        else if (!isGotForename)
                        {
                            // After a surname is held, each further word can only set the forename
                            // flag. Extra surnames are still stored in namesArray; the ordering
                            // and forename checks deal with them later.
                            isGotForename = FindDuplicatesUI.isDataItemsAccordingToRuleFile(deQuotedValue, new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append(forenameRuleFile).toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem);
                        }

                        // A word already in the set is not stored again, so nameIndex counts
                        // distinct stored words. The flags above have still been updated from it.
                        if (!BossCatArrays.contains(namesArray, deQuotedValue, false))
                        {
                            namesArray[nameIndex++] = deQuotedValue;
                        }

                        /** If the namesArray is full, go no further with the current set of names. */

                        if (nameIndex >= namesArray.length)
                        {
                            if (isGotSurname &&
                                isGotForename)
                            {
                                namesArray = orderNamesSurnameLast(namesArray, nameIndex, minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem);

                                isAllFornames = true;

                                for (int forenamesIterator = 0; forenamesIterator < nameIndex - 1; forenamesIterator++)
                                {
                                    if (!FindDuplicatesUI.isDataItemsAccordingToRuleFile(namesArray[forenamesIterator], new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append(forenameRuleFile).toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem))

                                    {
                                        isAllFornames = false;

                                        break;
                                    }
                                }

                                fullNameText = BossCatArrays.toDelimitedString(namesArray, " ").trim();

                                // Here the presence check comes first and gates reverseNames too.
                                // A full name that is already held therefore adds no swapped form
                                // on this path.
                                if (!personFullNamesHashSet.contains(fullNameText))
                                {
                                    /** The full name is added only if all names before the last are forenames, and it is within the specified length range. */

                                    if (isAllFornames &&
                                        (fullNameText.length() >= minimumLengthOfExtractdDataItem) &&
                                        (fullNameText.length() <= maximumLengthOfExtractdDataItem))
                                    {
                                        personFullNamesHashSet.add(fullNameText);

                                        forwardsScannerIterator += potentialObjectNameString.length();
                                    }

                                    /** Also add the names with the first two names swapped. */

                                    reverseNames(namesArray, personFullNamesHashSet, nameIndex, gender, minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem, forenameRuleFile);
                                }
                            }

                            Arrays.fill(namesArray, "");

                            break lengthScan;
                        }
                    }

                    /** PROCESS THE FINAL SET OF NAMES. */

                    if (nameIndex >= 2)
                    {
                        if (isGotSurname &&
                            isGotForename)
                        {
                            namesArray = orderNamesSurnameLast(namesArray, nameIndex, minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem);

                            isAllFornames = true;

                            for (int forenamesIterator = 0; forenamesIterator < nameIndex - 1; forenamesIterator++)
                            {
                                if (!FindDuplicatesUI.isDataItemsAccordingToRuleFile(namesArray[forenamesIterator], new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append(forenameRuleFile).toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem))
                                {
                                    isAllFornames = false;

                                    break;
                                }
                            }

                            fullNameText = BossCatArrays.toDelimitedString(namesArray, " ").trim();

                            if (!personFullNamesHashSet.contains(fullNameText))
                            {
                                /** The full name is added only if all names before the last are forenames, and it is within the specified length range. */

                                if (isAllFornames &&
                                    (fullNameText.length() >= minimumLengthOfExtractdDataItem) &&
                                    (fullNameText.length() <= maximumLengthOfExtractdDataItem))
                                {
                                    personFullNamesHashSet.add(fullNameText);

                                    forwardsScannerIterator += potentialObjectNameString.length();
                                }

                                /** Also add the names with the first two names swapped. */

                                reverseNames(namesArray, personFullNamesHashSet, nameIndex, gender, minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem, forenameRuleFile);
                            }
                        }

                        Arrays.fill(namesArray, "");

                        // This plain break leaves lengthScan, because the word loop has already
                        // finished. It runs whether or not a name was added. So only the longest
                        // substring from this start that holds two or more names is judged, and
                        // shorter ones are tried only while fewer than two names are found.
                        break;
                    }
                }
            }

        }

        else
        {
            // Whole-word mode makes one pass over all the words of the string with no substring
            // scanning, so several separate sets, and so several full names, can be found.
            Arrays.fill(namesArray, "");

            nameIndex = 0;
            isGotSurname = false;
            isGotForename = false;

            allWordsStringArray = BossCatStrings.getAllWords(originalString, FindDuplicatesUI.getWordBoundaryCharactersTextField().getText());

            // Fewer than two words cannot hold a full name.
            if (allWordsStringArray.length < 2)
                return new String[0];

            /** TEST IF CURRENT WORD IS A SURNAME OR A FORENAME. */

            for (int wordIterator = 0; wordIterator < allWordsStringArray.length; wordIterator++)
            {
                deQuotedValue = BossCatRemoveCharactersFromString.removeLeadingAndTrailingSingleQuotes(allWordsStringArray[wordIterator]);

                /** A word that is neither a surname nor a forename ends the current set of names, if there are at least two names in it. */

                if (!FindDuplicatesUI.isDataItemsAccordingToRuleFile(deQuotedValue, new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append("RuleFileDefines_PersonSurnames.txt").toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem)
                &&  !FindDuplicatesUI.isDataItemsAccordingToRuleFile(deQuotedValue, new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append(forenameRuleFile).toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem))
                {
                    // After a set is judged, the count and both flags are reset here; namesArray is
                    // cleared just below.
                    if (nameIndex >= 2)
                    {
                        if (isGotSurname &&
                            isGotForename)
                            {
                                namesArray = orderNamesSurnameLast(namesArray, nameIndex, minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem);

                                isAllFornames = true;

                                for (int forenamesIterator = 0; forenamesIterator < nameIndex - 1; forenamesIterator++)
                                {
                                    if (!FindDuplicatesUI.isDataItemsAccordingToRuleFile(namesArray[forenamesIterator], new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append(forenameRuleFile).toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem))
                                    {
                                        isAllFornames = false;

                                        break;
                                    }
                                }

                                fullNameText = BossCatArrays.toDelimitedString(namesArray, " ").trim();

                                /** The full name is added only if all names before the last are forenames, and it is within the specified length range. */

                                if (fullNameText.length() >= minimumLengthOfExtractdDataItem &&
                                    fullNameText.length() <= maximumLengthOfExtractdDataItem)
                                {
                                    if (isAllFornames &&
                                        !personFullNamesHashSet.contains(fullNameText))
                                    {
                                        // No position skipping is needed here, because the loop
                                        // moves word by word rather than by character.
                                        personFullNamesHashSet.add(fullNameText);
                                    }

                                    /** Also add the names with the first two names swapped. */

                                    reverseNames(namesArray, personFullNamesHashSet, nameIndex, gender, minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem, forenameRuleFile);
                                }
                            }

                        Arrays.fill(namesArray, "");

                        nameIndex = 0;
                        isGotSurname = false;
                        isGotForename = false;
                    }

                    continue;
                }

                /** FIRSTLY TEST IF THE DATA ITEM IS A SURNAME, otherwise test if it is a forename. */

                if (!isGotSurname)
                {
                    isGotSurname = FindDuplicatesUI.isDataItemsAccordingToRuleFile(deQuotedValue, new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append("RuleFileDefines_PersonSurnames.txt").toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem);

                    if (!isGotSurname &&
                        !isGotForename)
                    {
                        isGotForename = FindDuplicatesUI.isDataItemsAccordingToRuleFile(deQuotedValue, new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append(forenameRuleFile).toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem);
                    }
                }

                /** Once a surname has been found, test for a forename. */

                else if (!isGotForename)
                {
                    isGotForename = FindDuplicatesUI.isDataItemsAccordingToRuleFile(deQuotedValue, new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append(forenameRuleFile).toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem);
                }

                if (!BossCatArrays.contains(namesArray, deQuotedValue, false))
                {
                    namesArray[nameIndex++] = deQuotedValue;
                }

                /** If the namesArray is full, go no further with the current set of names. */

                if (nameIndex >= namesArray.length)
                {
                    // This judges a full set of six names in whole-word mode, using the same rules
                    // as the scanning mode but without moving a scan position.
                    if (isGotSurname &&
                        isGotForename)
                    {
                        namesArray = orderNamesSurnameLast(namesArray, nameIndex, minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem);

                        isAllFornames = true;

                        for (int forenamesIterator = 0; forenamesIterator < nameIndex - 1; forenamesIterator++)
                        {
                            if (!FindDuplicatesUI.isDataItemsAccordingToRuleFile(namesArray[forenamesIterator], new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append(forenameRuleFile).toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem))

                            {
                                isAllFornames = false;

                                break;
                            }
                        }

                        fullNameText = BossCatArrays.toDelimitedString(namesArray, " ").trim();

                        if (!personFullNamesHashSet.contains(fullNameText))
                        {
                            /** The full name is added only if all names before the last are forenames, and it is within the specified length range. */

                            if (isAllFornames &&
                                (fullNameText.length() >= minimumLengthOfExtractdDataItem) &&
                                (fullNameText.length() <= maximumLengthOfExtractdDataItem))
                            {
                                personFullNamesHashSet.add(fullNameText);
                            }

                            /** Also add the names with the first two names swapped. */

                            reverseNames(namesArray, personFullNamesHashSet, nameIndex, gender, minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem, forenameRuleFile);
                        }
                    }

                    Arrays.fill(namesArray, "");

                    nameIndex = 0;
                }
            }

            /** PROCESS THE FINAL SET OF NAMES. */

            if (nameIndex >= 2)
            {
                // A set still open at the end of the words is judged here, so a name at the very
                // end of the text is not lost.
                if (isGotSurname &&
                    isGotForename)
                {
                    namesArray = orderNamesSurnameLast(namesArray, nameIndex, minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem);

                    isAllFornames = true;

                    for (int forenamesIterator = 0; forenamesIterator < nameIndex - 1; forenamesIterator++)
                    {
                        if (!FindDuplicatesUI.isDataItemsAccordingToRuleFile(namesArray[forenamesIterator], new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append(forenameRuleFile).toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem))
                        {
                            isAllFornames = false;

                            break;
                        }
                    }

                    fullNameText = BossCatArrays.toDelimitedString(namesArray, " ").trim();

                    if (!personFullNamesHashSet.contains(fullNameText))
                    {
                        /** The full name is added only if all names before the last are forenames, and it is within the specified length range. */

                        if (isAllFornames &&
                            (fullNameText.length() >= minimumLengthOfExtractdDataItem) &&
                            (fullNameText.length() <= maximumLengthOfExtractdDataItem))
                        {
                            personFullNamesHashSet.add(fullNameText);
                        }

                        /** Also add the names with the first two names swapped. */

                        reverseNames(namesArray, personFullNamesHashSet, nameIndex, gender, minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem, forenameRuleFile);
                    }
                }

                Arrays.fill(namesArray, "");
            }
        }

        // The set becomes the returned array. An empty set gives an empty array.
        return BossCatArrays.toStringArray(personFullNamesHashSet);
    }

    /**
     * Add the names with the first two names swapped to the collection of full person names HashSet. With two names, the swapped
     * names are only added if the first is then a forename and the second a surname.
     *
     * @param namesArray                        The names of the current set.
     * @param personFullNamesHashSet            The collection of full person names.
     * @param nameIndex                         The number of names in the current set.
     * @param gender                            The gender of the person.
     * @param minimumLengthOfExtractdDataItem   The minimum acceptable length for names to be tested.
     * @param maximumLengthOfExtractdDataItem   The maximum acceptable length for names to be tested.
     * @param forenameRuleFile                  The forenames rule-file to test against.
     */

    private static void reverseNames
    (
        final String[] namesArray,
        final HashSet personFullNamesHashSet,
        final int nameIndex,
        final String gender,
        final int minimumLengthOfExtractdDataItem,
        final int maximumLengthOfExtractdDataItem,
        final String forenameRuleFile
    )
    {
        String fullNameText = "";
        String[] localNamesArray;

        // The copy is sized to the stored names only, so no empty slots reach the joined text and
        // the caller's array is left unchanged.
        localNamesArray = new String[nameIndex];

        for (int i = 0; i < localNamesArray.length; i++)
            localNamesArray[i] = namesArray[i];

        // With two names the swap is kept only if the new first word is in the forename file and
        // the new second word is in the surname file. A pair where both words appear in both files
        // can therefore be added in both orders.
        if (nameIndex == 2)
        {
            final String saveFirstElement = localNamesArray[0];
            localNamesArray[0] = localNamesArray[1];
            localNamesArray[1] = saveFirstElement;

            if (FindDuplicatesUI.isDataItemsAccordingToRuleFile(localNamesArray[0], new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append(forenameRuleFile).toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem) &&
                FindDuplicatesUI.isDataItemsAccordingToRuleFile(localNamesArray[1], new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append("RuleFileDefines_PersonSurnames.txt").toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem))
            {
                fullNameText = BossCatArrays.toDelimitedString(localNamesArray, " ").trim();

                if (!personFullNamesHashSet.contains(fullNameText))
                    personFullNamesHashSet.add(fullNameText);
            }
        }

        else if (nameIndex >= 3)
        {
            // With three or more names the first two are always swapped, without any rule-file
            // check. For example, forename1 forename2 surname also adds forename2 forename1
            // surname.
            final String saveFirstElement = localNamesArray[0];
            localNamesArray[0] = localNamesArray[1];
            localNamesArray[1] = saveFirstElement;

            fullNameText = BossCatArrays.toDelimitedString(localNamesArray, " ").trim();

            if (!personFullNamesHashSet.contains(fullNameText))
                personFullNamesHashSet.add(fullNameText);
        }
    }

    /**
     * Order a set of names so that the surname is last.
     *
     * @param namesArray                        The names of the current set.
     * @param namesIndex                        The number of names in the current set.
     * @param minimumLengthOfExtractdDataItem   The minimum acceptable length for names to be tested.
     * @param maximumLengthOfExtractdDataItem   The maximum acceptable length for names to be tested.
     *
     * @return                                  A copy of the original namesArray, with the Surname moved to be the last name in the set of names.
     */

    private static String[] orderNamesSurnameLast
    (
        final String[] namesArray,
        final int namesIndex,
        final int minimumLengthOfExtractdDataItem,
        final int maximumLengthOfExtractdDataItem
    )
    {
        String s;
        String[] localNamesArray;

        // This copies all slots, empty ones included, so the caller's array is never reordered in
        // place.
        localNamesArray = new String[namesArray.length];

        System.arraycopy(namesArray, 0, localNamesArray, 0, namesArray.length);

        // Only sets of two to five names are reordered. A full set of six is returned in its given
        // order.
        if (namesIndex == 2)
        {
            /** TEST IF FIRST OF THE TWO NAMES IS A SURNAME AND THE SECOND NAME IS NOT, AND IF SO, SWAP THE NAMES BECAUSE FORENAMES OCCUR BEFORE SURNAMES IN FULL NAMES. */

            if (FindDuplicatesUI.isDataItemsAccordingToRuleFile(localNamesArray[0], new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append("RuleFileDefines_PersonSurnames.txt").toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem) &&
                !FindDuplicatesUI.isDataItemsAccordingToRuleFile(localNamesArray[1], new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append("RuleFileDefines_PersonSurnames.txt").toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem))
            {
                s = localNamesArray[0];
                localNamesArray[0] = localNamesArray[1];
                localNamesArray[1] = s;
            }
        }

        else if (namesIndex == 3)
        {
            /**
             * TEST IF THE FIRST OF THE THREE NAMES IS A SURNAME AND THE OTHER NAMES ARE NOT; IF SO, MOVE THE SURNAME TO THE END BECAUSE FORENAMES
             * OCCUR BEFORE SURNAMES IN FULL NAMES.
             */

            if (FindDuplicatesUI.isDataItemsAccordingToRuleFile(localNamesArray[0], new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append("RuleFileDefines_PersonSurnames.txt").toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem) &&
                !FindDuplicatesUI.isDataItemsAccordingToRuleFile(localNamesArray[1], new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append("RuleFileDefines_PersonSurnames.txt").toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem) &&
                !FindDuplicatesUI.isDataItemsAccordingToRuleFile(localNamesArray[2], new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append("RuleFileDefines_PersonSurnames.txt").toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem))
            {
                // This rotates the first name to the end and moves the others forward one place.
                // For example, surname, forename1, forename2 becomes forename1, forename2,
                // surname. It happens only when the first name is the only surname in the set.
                s = localNamesArray[0];
                localNamesArray[0] = localNamesArray[1];
                localNamesArray[1] = localNamesArray[2];
                localNamesArray[2] = s;
            }
        }

        else if (namesIndex == 4)
        {
            /**
             * TEST IF THE FIRST OF THE FOUR NAMES IS A SURNAME AND THE OTHER NAMES ARE NOT; IF SO, MOVE THE SURNAME TO THE END BECAUSE FORENAMES
             * OCCUR BEFORE SURNAMES IN FULL NAMES.
             */

            if (FindDuplicatesUI.isDataItemsAccordingToRuleFile(localNamesArray[0], new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append("RuleFileDefines_PersonSurnames.txt").toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem) &&
                !FindDuplicatesUI.isDataItemsAccordingToRuleFile(localNamesArray[1], new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append("RuleFileDefines_PersonSurnames.txt").toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem) &&
                !FindDuplicatesUI.isDataItemsAccordingToRuleFile(localNamesArray[2], new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append("RuleFileDefines_PersonSurnames.txt").toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem) &&
                !FindDuplicatesUI.isDataItemsAccordingToRuleFile(localNamesArray[3], new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append("RuleFileDefines_PersonSurnames.txt").toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem))
            {
                s = localNamesArray[0];
                localNamesArray[0] = localNamesArray[1];
                localNamesArray[1] = localNamesArray[2];
                localNamesArray[2] = localNamesArray[3];
                localNamesArray[3] = s;
            }
        }

        else if (namesIndex == 5)
        {
            /**
             * TEST IF THE FIRST OF THE FIVE NAMES IS A SURNAME AND THE OTHER NAMES ARE NOT; IF SO, MOVE THE SURNAME TO THE END BECAUSE FORENAMES
             * OCCUR BEFORE SURNAMES IN FULL NAMES.
             */

            if (FindDuplicatesUI.isDataItemsAccordingToRuleFile(localNamesArray[0], new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append("RuleFileDefines_PersonSurnames.txt").toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem) &&
                !FindDuplicatesUI.isDataItemsAccordingToRuleFile(localNamesArray[1], new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append("RuleFileDefines_PersonSurnames.txt").toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem) &&
                !FindDuplicatesUI.isDataItemsAccordingToRuleFile(localNamesArray[2], new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append("RuleFileDefines_PersonSurnames.txt").toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem) &&
                !FindDuplicatesUI.isDataItemsAccordingToRuleFile(localNamesArray[3], new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append("RuleFileDefines_PersonSurnames.txt").toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem) &&
                !FindDuplicatesUI.isDataItemsAccordingToRuleFile(localNamesArray[4], new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append("RuleFileDefines_PersonSurnames.txt").toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem))
            {
                s = localNamesArray[0];
                localNamesArray[0] = localNamesArray[1];
                localNamesArray[1] = localNamesArray[2];
                localNamesArray[2] = localNamesArray[3];
                localNamesArray[3] = localNamesArray[4];
                localNamesArray[4] = s;
            }
        }

        // If no case matches, the copy is returned with the names in their given order.
        return localNamesArray;
    }

    /**
     * Extract addresses from a string. If the whole string is an address, it is the only address returned.
     * Otherwise every run of 4 to 15 adjacent words is tested for being an address.
     *
     * @param originalString                    The string that is to be tested.
     * @param minimumLengthOfExtractdDataItem   The minimum acceptable length for addresses to be tested.
     * @param maximumLengthOfExtractdDataItem   The maximum acceptable length for addresses to be tested.
     *
     * @return                                  The addresses found that match.
     */

    public static String[] extractAddresses
    (
        final String originalString,
        final int minimumLengthOfExtractdDataItem,
        final int maximumLengthOfExtractdDataItem
    )
    {
        final int minimumStringLengthOfAddress = 4;
        StringBuffer potentialAddress;
        String[] allAddressWordsStringArray;

        /** If argument is null or empty, then do not do anything. */

        if (originalString == null ||
            (originalString.length() == 0))
        {
            return new String[0];
        }

        final ArrayList arrayList = new ArrayList(5);   // The initial size of the collection.

        // If the whole string passes as an address, it is the only result and no word windows are
        // tried. No length-range check is applied on this path.
        if (isAddress(originalString, minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem))
        {
            arrayList.add(originalString.trim());
        }

        else
        {
            // Address words are split with the boundary characters from SystemPreferences, not
            // from the UI text field used for names.
            allAddressWordsStringArray = BossCatStrings.getAllWords(originalString, SystemPreferences.getDefinedWordBoundaryCharacters());

            // This matches the minimum word count in isAddress, so shorter strings would never
            // pass.
            if (allAddressWordsStringArray.length >= minimumStringLengthOfAddress)
            {
                // Each word is tried as a window start. Starts among the last three words build no
                // window, because the loop that adds the fourth word never runs.
                for (int addressPartsExtractorIterator = 0; addressPartsExtractorIterator < allAddressWordsStringArray.length; addressPartsExtractorIterator++)
                {
                    potentialAddress = new StringBuffer("");

                    /** Get the first 3 address parts and build a string for adding to. */

                    for (int startWordIterator = addressPartsExtractorIterator; startWordIterator < addressPartsExtractorIterator + 3 && startWordIterator < allAddressWordsStringArray.length; startWordIterator++)
                    {
                        potentialAddress.append(allAddressWordsStringArray[startWordIterator]);
                        potentialAddress.append(" ");
                    }

                    /** Get address parts one at a time, and try each part with the address. */

                    for (int startWordIterator = addressPartsExtractorIterator + 3; startWordIterator < addressPartsExtractorIterator + 15 && startWordIterator < allAddressWordsStringArray.length; startWordIterator++)
                    {
                        // Windows grow one word at a time from 4 to 15 words, matching the
                        // word-count limits in isAddress. For example, with 20 words a start at 0
                        // tries words 0 to 3, 0 to 4, up to 0 to 14.
                        potentialAddress.append(allAddressWordsStringArray[startWordIterator]).append(" ");

                        /** Keep the potential address if it is an address within the specified length range. */

                        if (isAddress(potentialAddress.toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem) &&
                            potentialAddress.length() >= minimumLengthOfExtractdDataItem &&
                            potentialAddress.length() <= maximumLengthOfExtractdDataItem)
                        {
                            // Results are an ArrayList, so overlapping windows from different
                            // starts can each be returned. The trailing space is removed from each
                            // result.
                            arrayList.add(potentialAddress.toString().trim());
                        }
                    }
                }
            }
        }

        return BossCatArrays.toStringArray(arrayList);
    }

    /**
     * Determine whether a string is a potential address.
     *
     * @param originalString                    The string that is to be tested.
     * @param minimumLengthOfExtractdDataItem   The minimum acceptable length for address parts to be tested.
     * @param maximumLengthOfExtractdDataItem   The maximum acceptable length for address parts to be tested.
     *
     * @return                                  True if the string is a potential address.
     */

    private static boolean isAddress
    (
        final String originalString,
        final int minimumLengthOfExtractdDataItem,
        final int maximumLengthOfExtractdDataItem)
    {
        final int minimumStringLengthOfAddress = 4,
                  maximumStringLengthOfAddress = 15;
        int numberOfMatchingAddressParts;                          // DURING THE START-OF-ADDRESS PARTS TEST, THE VALUE IS USED JUST AS A TRUE/FALSE FLAG.
        String[] allAddressWordsStringArray;

        /** If argument is null or empty, then do not do anything. */

        if (originalString == null ||
            (originalString.length() == 0))
        {
            return false;
        }

        allAddressWordsStringArray = BossCatStrings.getAllWords(originalString, SystemPreferences.getDefinedWordBoundaryCharacters());

        // Only strings of 4 to 15 words are considered. minimumLength and maximumLength are passed
        // to each rule-file lookup and are not applied to the whole string here.
        if (allAddressWordsStringArray.length < minimumStringLengthOfAddress ||
            allAddressWordsStringArray.length > maximumStringLengthOfAddress)
        {
            return false;
        }

            /**
             * THE START OF THE ADDRESS MUST CONTAIN A NUMBER OR A HOUSE/COTTAGE PART.
             */

            numberOfMatchingAddressParts = 0;

            /** Firstly count the first four words that are numbers, or numbers followed by a letter. */

            for (int startWordIterator = 0; startWordIterator < 4 && startWordIterator < allAddressWordsStringArray.length; startWordIterator++)
            {
                /** Either a range of digits or an integer + a single character. */

                if (BossCatStrings.parsesToInteger(allAddressWordsStringArray[startWordIterator]) ||
                BossCatStrings.parsesToIntegerPlusLetter(allAddressWordsStringArray[startWordIterator]))
                {
                    // Each matching word adds one, and these start-of-address hits also count
                    // toward the total of three checked further down.
                    numberOfMatchingAddressParts++;
                }
            }

            /** Secondly count the second to fourth words that match the house/cottage part rule-file. */

            for (int startWordIterator = 1; startWordIterator <= 3 && startWordIterator < allAddressWordsStringArray.length; startWordIterator++)
            {
                // Only words at indices 1 to 3 are checked against the house/cottage file, so a
                // first word that names a house is not counted here.
                if (FindDuplicatesUI.isDataItemsAccordingToRuleFile(allAddressWordsStringArray[startWordIterator], new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append("RuleFileDefines_PostalAddressHouseCottagePart.txt").toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem))
                {
                    numberOfMatchingAddressParts++;
                }
            }

            /** Go no further if no start-of-address part was found. */

            if (numberOfMatchingAddressParts == 0)  // THIS VALUE IS USED JUST AS A TRUE/FALSE FLAG.
            {
                return false;
            }

            /** Test for components for the road or street name. */

            for (int startWordIterator = 2; startWordIterator <= 11 && startWordIterator < allAddressWordsStringArray.length; startWordIterator++)
            {
                // Road or street parts are counted only from index 2 up to index 11, and city
                // names use the same range below. A street word at index 1 is therefore not
                // counted.
                if (FindDuplicatesUI.isDataItemsAccordingToRuleFile(allAddressWordsStringArray[startWordIterator], new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append("RuleFileDefines_PostalAddressRoadStreetPart.txt").toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem))
                {
                    numberOfMatchingAddressParts++;
                }
            }

            /** Test for city names. */

            for (int startWordIterator = 2; startWordIterator <= 11 && startWordIterator < allAddressWordsStringArray.length; startWordIterator++)
            {
                if (FindDuplicatesUI.isDataItemsAccordingToRuleFile(allAddressWordsStringArray[startWordIterator], new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append("RuleFileDefines_CityNames.txt").toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem))
                {
                    numberOfMatchingAddressParts++;
                }
            }

            // Postcode, zip code and prefix parts are counted from index 3 up to index 13. County
            // and country names are counted from index 4 up to index 14.
            for (int startWordIterator = 3; startWordIterator <= 13 && startWordIterator < allAddressWordsStringArray.length; startWordIterator++)
            {
                if (FindDuplicatesUI.isDataItemsAccordingToRuleFile(allAddressWordsStringArray[startWordIterator], new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append("RuleFileDefines_PostCodes.txt").toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem))
                {
                    numberOfMatchingAddressParts++;
                }
            }

            for (int startWordIterator = 3; startWordIterator <= 13 && startWordIterator < allAddressWordsStringArray.length; startWordIterator++)
            {
                if (FindDuplicatesUI.isDataItemsAccordingToRuleFile(allAddressWordsStringArray[startWordIterator], new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append("RuleFileDefines_.vCODNCPostCodePrefixes.txt").toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem))
                {
                    numberOfMatchingAddressParts++;
                }
            }

            for (int startWordIterator = 3; startWordIterator <= 13 && startWordIterator < allAddressWordsStringArray.length; startWordIterator++)
            {
                if (FindDuplicatesUI.isDataItemsAccordingToRuleFile(allAddressWordsStringArray[startWordIterator], new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append("RuleFileDefines_.vCODNCZipCodes.txt").toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem))
                {
                    numberOfMatchingAddressParts++;
                }
            }

            for (int startWordIterator = 3; startWordIterator <= 13 && startWordIterator < allAddressWordsStringArray.length; startWordIterator++)
            {
                if (FindDuplicatesUI.isDataItemsAccordingToRuleFile(allAddressWordsStringArray[startWordIterator], new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append("RuleFileDefines_ZipCodePrefixes.txt").toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem))
                {
                    numberOfMatchingAddressParts++;
                }
            }

            for (int startWordIterator = 4; startWordIterator <= 14 && startWordIterator < allAddressWordsStringArray.length; startWordIterator++)
            {
                if (FindDuplicatesUI.isDataItemsAccordingToRuleFile(allAddressWordsStringArray[startWordIterator], new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append("RuleFileDefines_CountyNames.txt").toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem))
                {
                    numberOfMatchingAddressParts++;
                }
            }

            for (int startWordIterator = 4; startWordIterator <= 14 && startWordIterator < allAddressWordsStringArray.length; startWordIterator++)
            {
                if (FindDuplicatesUI.isDataItemsAccordingToRuleFile(allAddressWordsStringArray[startWordIterator], new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append("RuleFileDefines_CountryNames.txt").toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem))
                {
                    numberOfMatchingAddressParts++;
                }
            }

            // At least three parts must match in total. For example, a number at index 0, a
            // road/street part at index 2 and a city name at index 3 give 1 + 1 + 1 = 3, which
            // passes.
            if (numberOfMatchingAddressParts < 3)
            {
                return false;
            }

        /**
         * THE LAST WORD OF THE ADDRESS MUST BE A CITY NAME, POST CODE, POST CODE PREFIX, ZIP CODE, ZIP CODE PREFIX,
         * COUNTY NAME OR COUNTRY NAME.
         */

        final String lastWordOfAddress = allAddressWordsStringArray[allAddressWordsStringArray.length - 1];

        // The last word is also checked separately, and the result depends on this alone once the
        // count of three is reached. It must appear in one of these seven rule files.
        return (FindDuplicatesUI.isDataItemsAccordingToRuleFile(lastWordOfAddress, new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append("RuleFileDefines_CityNames.txt").toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem)
               || FindDuplicatesUI.isDataItemsAccordingToRuleFile(lastWordOfAddress, new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append("RuleFileDefines_PostCodes.txt").toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem)
               || FindDuplicatesUI.isDataItemsAccordingToRuleFile(lastWordOfAddress, new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append("RuleFileDefines_PostCodePrefixes.txt").toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem)
               || FindDuplicatesUI.isDataItemsAccordingToRuleFile(lastWordOfAddress, new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append("RuleFileDefines_ZipCodes.txt").toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem)
               || FindDuplicatesUI.isDataItemsAccordingToRuleFile(lastWordOfAddress, new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append("RuleFileDefines_ZipCodePrefixes.txt").toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem)
               || FindDuplicatesUI.isDataItemsAccordingToRuleFile(lastWordOfAddress, new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append("RuleFileDefines_CountyNames.txt").toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem)
               || FindDuplicatesUI.isDataItemsAccordingToRuleFile(lastWordOfAddress, new StringBuffer(FileDirectoriesConstants.EXTRACT_DATA_RULE_FILES_DIRECTORY ).append("RuleFileDefines_CountryNames.txt").toString(), minimumLengthOfExtractdDataItem, maximumLengthOfExtractdDataItem));
    }
}
