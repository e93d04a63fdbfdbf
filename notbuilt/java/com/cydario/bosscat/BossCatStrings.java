/*
 * Static string helpers: checks for integer-like text, lookups of a value among the entries of a
 * text file either as exact entries or as regular expressions, word capitalising, splitting on
 * boundary characters with backslash escapes, and literal substring replacement. Both file lookups
 * read a file through BossCatReadFile only on a cache miss and keep the resulting TreeSet in the
 * static CachedTextFileValuesInFileStaticResourcesHashMap under a key built from the file name and
 * a method suffix, so later calls reuse that set until the cache is cleared. Title and sentence
 * casing share one tokenizer routine that calls replace for a final fix-up, and getAllWords builds
 * on getAllFields.
 */
package com.cydario.bosscat;

import com.cydario.fd.caches.CachedTextFileValuesInFileStaticResourcesHashMap;
import com.cydario.fd.constants.basic.BasicConstants;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.TreeSet;

public final class BossCatStrings
{
  /**
   * Joins the file name and the method suffix in cache keys, as in
   * names.txt_doesPatternExistInTextFile.
   */
  private static final String SINGLE_UNDERSCORE_CHARACTER = "_";

  /**
   * Values containing this character are rejected by both file lookups before any file is read.
   */
  private static final String SINGLE_COMMA_CHARACTER = ",";

  /**
   * Cache key suffixes that keep the two lookups' sets apart for the same file; the value lookup
   * also appends _true or _false.
   */
  private static final String DOES_VALUE_EXIST_IN_TEXT_FILE = "doesValueExistInTextFile";
  private static final String DOES_PATTERN_EXIST_IN_TEXT_FILE = "doesPatternExistInTextFile";

  /**
   * Character.isLetter accepts any Unicode letter, not only A to Z; null or empty returns false.
   */
  private static boolean endsWithALetterAToZ(String originalString)
  {
    if (originalString == null || originalString.length() == 0)
      return false;

    return Character.isLetter(originalString.charAt(originalString.length() - 1));
 }

  /**
   * Character.isDigit also accepts digits of other Unicode scripts; null or empty returns false.
   */
  private static boolean startsWithANumber0To9(String originalString)
  {
    if (originalString == null || originalString.length() == 0)
      return false;

    return Character.isDigit(originalString.charAt(0));
  }

  /**
   * True for 2 to 5 characters forming an integer followed by exactly one letter, as in 12a or
   * 3057B. Each test rejects a case: 1ab has two letters, a1b does not start with a digit, and 1-a
   * passes the letter tests but its prefix 1- fails Integer.parseInt. A null argument throws at
   * the first length check.
   */
  public static boolean parsesToIntegerPlusLetter(String originalString)
  {
    if (originalString.length() < 2)
      return false;
    if (originalString.length() > 5)
      return false;

    if (!endsWithALetterAToZ(originalString))
      return false;
    if (!startsWithANumber0To9(originalString))
      return false;

    if(countAlphaCharacters(originalString) > 1)
      return false;

    try
    {
      // Only the text before the final letter is parsed, and its value is discarded; just whether
      // it parses matters.
      Integer.parseInt(originalString.substring(0, originalString.length() - 1));
      return true;
    }
    catch (NumberFormatException numberFormatException)
    {
      return false;
    }
  }

  private static int countAlphaCharacters(String originalString)
  {
    int numberOfAlphaCharacters = 0;

    for (int i = 0; i < originalString.length(); i ++)
    {
      if(Character.isLetter(originalString.charAt(i)))
        numberOfAlphaCharacters ++;
    }

    return numberOfAlphaCharacters;
  }

  public static boolean doesPatternExistInTextFile(String value,
                                                   String fileName,
                                                   boolean isCaseSensitive)
  {
    // Blank values and any value containing a comma return false without touching the cache or the
    // file.
    if (value == null || value.trim().equals(BasicConstants.EMPTY_STRING) || value.trim().indexOf(SINGLE_COMMA_CHARACTER) >= 0)
      return false;

    if (!CachedTextFileValuesInFileStaticResourcesHashMap.containsKey(fileName + SINGLE_UNDERSCORE_CHARACTER + DOES_PATTERN_EXIST_IN_TEXT_FILE))
    {
      TreeSet valuesInFileTreeSet;

      if (isCaseSensitive == false)
      {
        valuesInFileTreeSet = BossCatReadFile.readWholeFileIntoStringTreeSet(fileName);
        TreeSet tempTreeSet = new TreeSet();

        // Upper-cased entries are collected in a new set first, since a TreeSet cannot be changed
        // while it is iterated; entries that become equal collapse into one.
        for (Iterator iterator = valuesInFileTreeSet.iterator(); iterator.hasNext();)
        {
          tempTreeSet.add(BossCatPatternMatchingUtilities.convertRegularExpressionPatternToUpperCase(iterator.next().toString()));
        }

        // The read set is emptied and refilled in place, so that same TreeSet object is what gets
        // cached.
        valuesInFileTreeSet.clear();
        valuesInFileTreeSet.addAll(tempTreeSet);
      }
      else
      {
        valuesInFileTreeSet = BossCatReadFile.readWholeFileIntoStringTreeSet(fileName);
      }

      CachedTextFileValuesInFileStaticResourcesHashMap.add(fileName + SINGLE_UNDERSCORE_CHARACTER + DOES_PATTERN_EXIST_IN_TEXT_FILE, valuesInFileTreeSet);
    }

    // get returns a new empty set for a missing key, in which case the loop finds nothing and the
    // result is false.
    TreeSet valuesInFileTreeSet = CachedTextFileValuesInFileStaticResourcesHashMap.get(fileName + SINGLE_UNDERSCORE_CHARACTER + DOES_PATTERN_EXIST_IN_TEXT_FILE);

    // Entries are tried in sorted order and the first match returns true; String.matches needs the
    // pattern to cover the whole value, so pattern ab does not match abc, and an invalid pattern
    // throws PatternSyntaxException.
    for (Iterator iterator = valuesInFileTreeSet.iterator(); iterator.hasNext();)
    {
      String localValue = value;
      String treeSetEntry = (String) iterator.next();

      if (isCaseSensitive == false)
      {
        // The value is upper-cased and the (?iu) embedded flags make the pattern ignore case with
        // Unicode case folding, so Abc matches ABC.
        localValue = value.toUpperCase();
        treeSetEntry = "(?iu)" + treeSetEntry;
      }

      if (localValue.matches(treeSetEntry))
        return true;
    }

    return false;
  }

  public static boolean doesValueExistInTextFile(String value,
                                                 String fileName,
                                                 boolean isCaseSensitive)
 {
   // The trimmed value is checked here, but the lookup below uses it untrimmed, so a value with
   // outer spaces only matches an entry stored with them.
   if (value == null || value.trim().equals(BasicConstants.EMPTY_STRING) || value.trim().indexOf(SINGLE_COMMA_CHARACTER) >= 0)
     return false;
   
   // The key ends in _true or _false, so each file can hold one cached set per case mode.
   if(!CachedTextFileValuesInFileStaticResourcesHashMap.containsKey(fileName + SINGLE_UNDERSCORE_CHARACTER + DOES_VALUE_EXIST_IN_TEXT_FILE + SINGLE_UNDERSCORE_CHARACTER + isCaseSensitive))
   {
     TreeSet valuesInFileTreeSet;

     // Case-insensitive mode looks up value.toUpperCase(), so a match relies on the ignore-case
     // set holding upper-case entries.
     if (isCaseSensitive == true)
         valuesInFileTreeSet = BossCatReadFile.readWholeFileIntoStringTreeSet(fileName);
     else
       valuesInFileTreeSet = BossCatReadFile.readWholeFileIgnoreCaseIntoStringTreeSet(fileName);
     
     CachedTextFileValuesInFileStaticResourcesHashMap.add(fileName + SINGLE_UNDERSCORE_CHARACTER + DOES_VALUE_EXIST_IN_TEXT_FILE + SINGLE_UNDERSCORE_CHARACTER + isCaseSensitive, valuesInFileTreeSet);

   }
   
   TreeSet valuesInFileTreeSet = CachedTextFileValuesInFileStaticResourcesHashMap.get(fileName + SINGLE_UNDERSCORE_CHARACTER + DOES_VALUE_EXIST_IN_TEXT_FILE + SINGLE_UNDERSCORE_CHARACTER + isCaseSensitive);

   // Lookup is exact TreeSet membership, not pattern matching.
   if (isCaseSensitive == true)
   {
     return valuesInFileTreeSet.contains(value);
   }
   else
   {
     return valuesInFileTreeSet.contains(value.toUpperCase());
   }
 }

  /**
   * Works exactly as toTitleCase; the results differ only through the boundary characters the
   * caller passes.
   */
  public static String toSentenceCase(String originalString, String sentenceBoundaryCharacters)
  {
    return capitaliseFirstLetterOfEachWord(originalString, sentenceBoundaryCharacters);
  }

  public static String toTitleCase(String originalString, String wordBoundaryCharacters)
  {
    return capitaliseFirstLetterOfEachWord(originalString, wordBoundaryCharacters);
  }

  /**
   * StringTokenizer returns the boundary characters as tokens too, so they are copied back in
   * place. Each token is lowercased, characters before its first letter are kept, that letter is
   * upper-cased and the rest appended as is. With boundary space, hELLO  wORLD gives Hello  World,
   * and 3rd item gives 3Rd Item since the first letter follows the digit.
   */
  private static String capitaliseFirstLetterOfEachWord(String originalString, String wordBoundaryCharacters)
  {
    StringBuffer returnStringBuffer = new StringBuffer(BasicConstants.EMPTY_STRING);
    StringTokenizer stringTokenizer = new StringTokenizer(originalString, wordBoundaryCharacters, true);

    while (stringTokenizer.hasMoreTokens())
    {
      String token = stringTokenizer.nextToken().toLowerCase();
      boolean isCapitalisedFirstLetter = false;

      for (int i = 0; i < token.length(); i++)
      {
        if (Character.isLetter(token.charAt(i)) && !isCapitalisedFirstLetter)
        {
          returnStringBuffer.append(Character.toString(token.charAt(i)).toUpperCase());
          isCapitalisedFirstLetter = true;
        }
        else
        {
          if (isCapitalisedFirstLetter)
          {
            returnStringBuffer.append(token.substring(i));
            break;
          }
          else
          {
            returnStringBuffer.append(token.charAt(i));
          }
        }
      }
    }

    // With space and apostrophe as boundaries, JOHN'S CAT becomes John'S Cat here and John's Cat
    // after replace; only an 'S followed by a space is changed, so one at the very end stays upper
    // case.
    if (returnStringBuffer.toString().indexOf("'S ") > 0)
    {
      return replace(returnStringBuffer.toString(), "'S ", "'s ");
    }
    else
    {
      return returnStringBuffer.toString();
    }
  }

  /**
   * Splits on each boundary character not directly preceded by a backslash; escaped boundaries
   * keep their backslash in the field, and empty fields are kept. With a comma, a,b\,c,,d gives a,
   * b\,c, an empty field and d. An empty boundary set returns the whole string as one field.
   */
  public static String[] getAllFields(String originalString, String fieldBoundaryCharacters)
  {
    if (fieldBoundaryCharacters.length() == 0)
    {
      return new String[]{originalString};
    }

    ArrayList arrayList = new ArrayList(BasicConstants.ARRAYLIST_INITIAL_CAPACITY);
    StringBuffer sb = new StringBuffer(BasicConstants.EMPTY_STRING);

    for (int i = 0; i < originalString.length(); i++)
    {
      char c = originalString.charAt(i);

      // Only the one preceding character is checked; at index 0 a boundary always splits.
      if((fieldBoundaryCharacters.indexOf(c) >= 0) && ((i > 0 && originalString.charAt(i - 1) != '\\') || (i == 0)))
      {
        arrayList.add(sb.toString());
        sb = new StringBuffer(BasicConstants.EMPTY_STRING);
      }
      else
      {
          sb.append(c);
      }
    }

    // The last field is added after the loop, so a trailing boundary yields a final empty field
    // and an empty string yields one empty field.
    arrayList.add(sb.toString());

    return BossCatArrays.toStringArray(arrayList);
  }

  /**
   * Keeps only fields with non-space content, untrimmed: a,, b with a comma gives a and b with its
   * leading space.
   */
  public static String[] getAllWords(String originalString, String fieldBoundaryCharacters)
  {
    String[] fields = getAllFields(originalString, fieldBoundaryCharacters);
    ArrayList tempArrayList = new ArrayList();

    for (int i = 0; i < fields.length; i ++)
    {
      if (!fields[i].trim().equals(BasicConstants.EMPTY_STRING))
      {
        tempArrayList.add(fields[i]);
      }
    }

    return BossCatArrays.toStringArray(tempArrayList);
  }

  /**
   * Integer.parseInt throws NumberFormatException for null too, so null, empty, decimal or
   * out-of-int-range text returns false, while -7 returns true.
   */
  public static boolean parsesToInteger(String originalString)
  {
    try
    {
      Integer.parseInt(originalString);
      return true;
    }
    catch (NumberFormatException numberFormatException)
    {
      return false;
    }
  }

  /**
   * The public form is always case-sensitive.
   */
  public static String replace(String originalString, String fromString, String toString)
  {
    return replace(originalString, fromString, toString, true);
  }

  /**
   * An empty fromString returns the input unchanged, which also stops indexOf from matching an
   * empty string at every position forever; equal from and to strings in case-sensitive mode
   * return at once since nothing would change.
   */
  private static String replace(String originalString, String fromString, String toString, boolean isCaseSensitive)
  {
    if (fromString.equals(BasicConstants.EMPTY_STRING))
    {
      return originalString;
    }
    else if (isCaseSensitive && fromString.equals(toString))
    {
      return originalString;
    }
    else
    {
      String originalStringLocal = originalString;
      StringBuffer tmpString = new StringBuffer(BasicConstants.EMPTY_STRING);
      int characterPosition;
      int pos = 0;
  
      // Each pass rebuilds the whole string around one match and resumes after the inserted text,
      // so replacement text is not scanned again: replace(aaa, a, ba) goes aaa, baaa, babaa,
      // bababa.
      while (true)
      {
        if (isCaseSensitive)
        {
          characterPosition = originalStringLocal.indexOf(fromString, pos);
        }
        else
        {
          // Both strings are upper-cased only to find the position; the text around the match
          // keeps its original case.
          characterPosition = originalStringLocal.toUpperCase().indexOf(fromString.toUpperCase(), pos);
        }
  
        if (characterPosition < 0)
        {
          break;
        }
        else
        {
          tmpString.append(originalStringLocal.substring(0, characterPosition));
          tmpString.append(toString);
          pos =characterPosition + toString.length();
          tmpString.append(originalStringLocal.substring(characterPosition + fromString.length()));
          originalStringLocal = tmpString.toString();
          tmpString = new StringBuffer(BasicConstants.EMPTY_STRING);
        }
      }
  
      tmpString = new StringBuffer(originalStringLocal);
  
      return tmpString.toString();
     }
  }

  /**
   * Private so the class is used only through its static methods.
   */
  private BossCatStrings(){}
}
