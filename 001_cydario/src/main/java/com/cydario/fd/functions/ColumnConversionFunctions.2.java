package com.cydario.fd.functions;

import com.cydario.bosscat.BossCatDatesAndTimes;
import com.cydario.bosscat.BossCatNumbers;
import com.cydario.bosscat.BossCatRemoveCharactersFromString;
import com.cydario.bosscat.BossCatReplaceWordsInString;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.fd.constants.system.FindDuplicatesSupportedDateFormats;
import com.cydario.fd.ui.dialogs.FindDuplicatesUI;
import com.cydario.fd.ui.systempreferences.SystemPreferences;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Applies one named conversion function to one field value. The function is given as text, such as
 * "LEFT(3)", and the value comes back as a new string. Names are checked in a single else-if
 * chain. A name that matches no branch returns the value unchanged.
 */
public class ColumnConversionFunctions
{
  /**
   * Maps a lookup file name to its slot in equivalentsArray. The map is static, so each file is
   * read once and kept for as long as the class is loaded. CV_LOOKUP, EQUIVS_FILE_*,
   * NEAREST_IN_FILE* and NEAREST_PERSON_* all share this one name space.
   */
  private static final HashMap equivalentsHashMap = new HashMap();
  
  /**
   * Allocated on first use with 500 slots. Slots are handed out in order, so at most 500 distinct
   * file names can ever be cached.
   */
  private static String[][] equivalentsArray = null;

  
  /**
   * Only unConvertedField and conversionFunction are read in this body. Numeric branches leave the
   * value as it is when it does not parse as a number. Arguments are parsed with Integer.parseInt,
   * Long.parseLong or Double.parseDouble, so a non-numeric argument throws NumberFormatException
   * instead of being ignored.
   */
  public static String convertField (FindDuplicatesUI findDuplicateRecordsUI, String unConvertedField, String conversionFunction, int recordNumberOneOrTwo, int fieldNumber)
  {
    String localConvertedField = unConvertedField;
    
    // Each prefix test includes the opening parenthesis, so names that share a stem, such as
    // "APPEND(" and "APPEND_IF_NOT_PRESENT(", can't match each other's branch. Names without
    // arguments are tested with equals, so they must arrive with "()" and nothing else.
    if (conversionFunction.startsWith("APPEND(") == true)
    {
      // The argument is not trimmed here, so any spaces in it are appended as they are.
      localConvertedField = localConvertedField + getArgument(conversionFunction, 0);
    }
    else
    if (conversionFunction.startsWith("APPEND_IF_NOT_PRESENT(") == true)
    {
      // The test and the append use the same untrimmed argument, so applying this twice appends
      // only once.
      if (localConvertedField.endsWith(getArgument(conversionFunction, 0)) == false)
      {
        localConvertedField = localConvertedField + getArgument(conversionFunction, 0);
      }
    }
    else
    if (conversionFunction.startsWith("APPEND_IF_NOT_PRESENT_IC(") == true)
    {
      // The match ignores case, but the argument is appended as written.
      if (localConvertedField.toUpperCase().endsWith(getArgument(conversionFunction, 0).toUpperCase()) == false)
      {
        localConvertedField = localConvertedField + getArgument(conversionFunction, 0);
      }
    }
    else
    if (conversionFunction.startsWith("APPEND_RANDOM_CHAR_IN_RANGE(") == true)
    {
      // Each bound is the first character of its argument. The result differs from call to call,
      // so equal fields can convert differently.
      char randomChar = BossCatStrings.getRandomCharacterInRange(getArgument(conversionFunction, 0).charAt(0), getArgument(conversionFunction, 1).charAt(0));  
      
      localConvertedField = localConvertedField + Character.toString(randomChar);
    }
    else
    if (conversionFunction.startsWith("BASE_X_TO_BASE_Y(") == true)
    {
      int fromBase = Integer.parseInt(getArgument(conversionFunction, 0).trim());
      int toBase   = Integer.parseInt(getArgument(conversionFunction, 1).trim());
      
      localConvertedField = BossCatNumbers.convertNumberBase(localConvertedField.trim(), fromBase, toBase);
    }
    else
    if (conversionFunction.startsWith("BIT_AND(") == true)
    {
      if (BossCatStrings.parsesToLong(localConvertedField.trim()) == true)
      {
        // Example: 12 with BIT_AND(6) gives "4".
        long l = Long.parseLong(getArgument(conversionFunction, 0).trim());
        
        localConvertedField = Long.toString(Long.parseLong(localConvertedField.trim()) & l);
      }
    }
    else
    if (conversionFunction.equals("BIT_NOT()") == true)
    {
      if (BossCatStrings.parsesToLong(localConvertedField.trim()) == true)
      {
        localConvertedField = BossCatNumbers.convertNumberBase(localConvertedField, 10, 2);


        StringBuffer sb = new StringBuffer("");

        for (int i = 0; i < localConvertedField.length() - 1; i ++)
        {
          if (localConvertedField.charAt(i) == '0')
          {
            sb.append("1");
          }
          else
          {
            sb.append("0");
          }
        }

        localConvertedField = BossCatNumbers.convertNumberBase(sb.toString(), 2, 10);
      }
    }
    else
    if (conversionFunction.startsWith("BIT_OR(") == true)
    {
      if (BossCatStrings.parsesToLong(localConvertedField.trim()) == true)
      {
        // Example: 12 with BIT_OR(3) gives "15".
        long l = Long.parseLong(getArgument(conversionFunction, 0).trim());
        
        localConvertedField = Long.toString(Long.parseLong(localConvertedField.trim()) | l);
      }
    }
    else
    if (conversionFunction.startsWith("BIT_SET(") == true)
    {
      if (BossCatStrings.parsesToLong(localConvertedField.trim()) == true)
      {
        long l = Long.parseLong(getArgument(conversionFunction, 0).trim());
        
        // Bit positions count from 1, so the mask is 2 to the power (argument - 1). Example: 9
        // with BIT_SET(3) uses mask 4 and gives "13". An argument of 1 or less uses mask 1.
        int x = 1;
        
        for (int y = 1; y < l; y ++)
        {
          x = x * 2;
        }
        
        localConvertedField = Long.toString(Long.parseLong(localConvertedField.trim()) | x);
      }
    }
    else
    if (conversionFunction.startsWith("BIT_UNSET(") == true)
    {
      if (BossCatStrings.parsesToLong(localConvertedField.trim()) == true)
      {
        long l = Long.parseLong(getArgument(conversionFunction, 0).trim());
        
        // Same mask rule as BIT_SET. Example: 13 with BIT_UNSET(3) gives "9".
        int x = 1;
        
        for (int y = 1; y < l; y ++)
        {
          x = x * 2;
        }
        
        localConvertedField = Long.toString(Long.parseLong(localConvertedField.trim()) & ~x);
      }
    }
    else
    if (conversionFunction.startsWith("BIT_XOR(") == true)
    {
      if (BossCatStrings.parsesToLong(localConvertedField.trim()) == true)
      {
        // Example: 12 with BIT_XOR(10) gives "6".
        long l = Long.parseLong(getArgument(conversionFunction, 0).trim());
        
        localConvertedField = Long.toString(Long.parseLong(localConvertedField.trim()) ^ l);
      }
    }
    else
    if (conversionFunction.equals("BRACKET_NEGATIVE_NUMBERS()") == true)
    {
      // The minus sign stays inside the brackets. Example: "-5" gives "(-5)". Non-negative values
      // are left unchanged.
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        if (Double.parseDouble(localConvertedField.trim()) < 0)
        {
          localConvertedField = (new StringBuffer("(")).append(localConvertedField.trim()).append(")").toString();
        }
      }
    }
    else
    if (conversionFunction.equals("CASE_LOWER()") == true)
    {
      localConvertedField = localConvertedField.toLowerCase();
    }
    else
    if (conversionFunction.equals("CASE_SENTENCE()") == true)
    {
      localConvertedField = BossCatStrings.toSentenceCase(localConvertedField, SystemPreferences.getDefinedSentenceBoundaryCharacters());
    }
    else
    if (conversionFunction.equals("CASE_TITLE()") == true)
    {
      localConvertedField = BossCatStrings.toTitleCase(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters());
    }
    else
    if (conversionFunction.equals("CASE_UPPER()") == true)
    {
      localConvertedField = localConvertedField.toUpperCase();
    }
    else
    if (conversionFunction.startsWith("CHARS_AT(") == true)
    {
      // Positions are 1-based. Example: "abcd" with CHARS_AT(1,3) gives "ac". Positions past the
      // end are skipped. The output follows argument order, so CHARS_AT(3,1) gives "ca".
      int argumentCount = ColumnConversionFunctions.getArgumentCount(conversionFunction);
      
      String originalLocalConvertedField = localConvertedField;
      
      int charPosn = 0;
      
      StringBuffer sb = new StringBuffer("");
      
      for (int i = 0; i < argumentCount; i ++)
      {
        charPosn = Integer.parseInt(getArgument(conversionFunction, i).trim());
        
        if (originalLocalConvertedField.length() >= charPosn)
        {
          sb.append(originalLocalConvertedField.charAt(charPosn - 1));
        }
      }
      
      localConvertedField = sb.toString();
    }
    else
    if (conversionFunction.startsWith("CHARS_NOT_AT(") == true)
    {
      // Example: "abcd" with CHARS_NOT_AT(2) gives "acd". Positions past the end have no effect.
      int argumentCount = ColumnConversionFunctions.getArgumentCount(conversionFunction);
      
      String originalLocalConvertedField = localConvertedField;
      
      int charPosn = 0;
      
      StringBuffer sb = new StringBuffer("");
      
      for (int j = 0; j < originalLocalConvertedField.length(); j ++)
      {
        boolean isMatch = false;
      
        for (int i = 0; i < argumentCount; i ++)
        {
          charPosn = Integer.parseInt(getArgument(conversionFunction, i).trim());
          
          if (charPosn - 1 == j)
          {
            isMatch = true;
            
            break;
          }
        }
        
        if (isMatch == false)
        {
          sb.append(originalLocalConvertedField.charAt(j));
        }
      }
      
      localConvertedField = sb.toString();
    }
    else
    if (conversionFunction.startsWith("CV_LOOKUP") == true)
    {
      String cvLookupFileName = getArgument(conversionFunction, 0).trim();
      
      // The next free slot is the current map size. A file whose load gives null is not put in the
      // map, so its slot is handed out again on the next first-time load.
      int arrayIndexToUse = equivalentsHashMap.size();
    
      
      if (equivalentsHashMap.containsKey(cvLookupFileName) == true)
      {
        arrayIndexToUse = ((Integer)equivalentsHashMap.get(cvLookupFileName)).intValue();
      }
      else
      {
        if (equivalentsArray == null)
        {
          equivalentsArray = new String [500][];
        }

        equivalentsArray[arrayIndexToUse] = readEquivalentsFile(cvLookupFileName);
        
        if (equivalentsArray[arrayIndexToUse] != null)
        {
          equivalentsHashMap.put(cvLookupFileName, Integer.valueOf(arrayIndexToUse));
        }
      }

          
      
      for (int i = 0; i < equivalentsArray[arrayIndexToUse].length; i ++)
      {
        // Each file line is one group. The first field is the value to substitute. The remaining
        // fields are the alternatives that map to it. Commas are split on unless they sit between
        // single quotes.
        String [] lineEquivalentsStringArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(equivalentsArray[arrayIndexToUse][i], ',');
        
        // Starts at 1 so the substitute value in field 0 is never matched against itself.
        for (int j = 1; j < lineEquivalentsStringArray.length; j ++)
        {
          if (lineEquivalentsStringArray[j].trim().equals(localConvertedField.trim()) == true)
          {
            localConvertedField = lineEquivalentsStringArray[0].trim();
            
            // The break only leaves this line's fields. Later lines are then compared against the
            // value that was just substituted, so one line's output can be rewritten again by a
            // later line.
            break;
          }
        }
      }
    }
    else
    if (conversionFunction.startsWith("DATE_FORMAT_CHANGE(") == true)
    {
      String existingFormat = getArgument(conversionFunction, 0).trim();
      String newFormat      = getArgument(conversionFunction, 1).trim();
      
      // Values that do not parse in the stated existing format are left untouched.
      if (BossCatDatesAndTimes.parsesToDate(localConvertedField, existingFormat, false) == true)
      {
        localConvertedField = BossCatDatesAndTimes.getDateInSpecifiedFormat(localConvertedField, newFormat, existingFormat);
      }
    }
    else
    if (conversionFunction.startsWith("DATE_PART_ISOLATE(") == true)
    {
      String datePartName = getArgument(conversionFunction, 0).trim();
      String dateFormat   = getArgument(conversionFunction, 1).trim();
      
      if (BossCatDatesAndTimes.parsesToDate(localConvertedField, dateFormat, false) == true)
      {
        // The date is first normalised to a fixed pattern with microsecond digits, then parsed
        // back. That lets one Calendar path serve every input format.
        String ddMMyyyyHHmmssSSSS = BossCatDatesAndTimes.getDateInSpecifiedFormat(localConvertedField, "dd-MM-yyyy HH:mm:ss.SSSSSS", dateFormat);
        
        // Calendar.getInstance uses the default time zone and locale, so fields are read in local
        // time.
        Calendar cal = Calendar.getInstance();

        cal.setTime(BossCatDatesAndTimes.toDate(ddMMyyyyHHmmssSSSS, "dd-MM-yyyy HH:mm:ss.SSSSSS"));

        if (datePartName.equals("YEAR") == true)
        {
          localConvertedField = Integer.toString(cal.get(Calendar.YEAR));
        }
        else
        if (datePartName.equals("MONTH") == true)
        {
          // Calendar.MONTH is zero-based, so January gives "0" and December "11".
          localConvertedField = Integer.toString(cal.get(Calendar.MONTH));
        }
        else
        if (datePartName.equals("DAY") == true)
        {
          localConvertedField = Integer.toString(cal.get(Calendar.DAY_OF_MONTH));
        }
        else
        if (datePartName.equals("HOUR") == true)
        {
          // HOUR_OF_DAY runs 0 to 23. A name not listed here leaves the value as it was.
          localConvertedField = Integer.toString(cal.get(Calendar.HOUR_OF_DAY));
        }
        else
        if (datePartName.equals("MINUTE") == true)
        {
          localConvertedField = Integer.toString(cal.get(Calendar.MINUTE));
        }
        else
        if (datePartName.equals("SECOND") == true)
        {
          localConvertedField = Integer.toString(cal.get(Calendar.SECOND));
        }
        else
        if (datePartName.equals("MILLISECOND") == true)
        {
          localConvertedField = Integer.toString(cal.get(Calendar.MILLISECOND));
        }
      }
    }
    else
    if (conversionFunction.startsWith("DATE_PART_SET(") == true)
    {
      String datePartName = getArgument(conversionFunction, 0).trim();
      String dateFormat   = getArgument(conversionFunction, 1).trim();
      
      int dateSetAmount   = Integer.parseInt(getArgument(conversionFunction, 2).trim());
      
      if (BossCatDatesAndTimes.parsesToDate(localConvertedField, dateFormat, false) == true)
      {
        String ddMMyyyyHHmmssSSSS = BossCatDatesAndTimes.getDateInSpecifiedFormat(localConvertedField, "dd-MM-yyyy HH:mm:ss.SSSSSS", dateFormat);
        
        Calendar cal = Calendar.getInstance();

        cal.setTime(BossCatDatesAndTimes.toDate(ddMMyyyyHHmmssSSSS, "dd-MM-yyyy HH:mm:ss.SSSSSS"));

        // The Calendar is lenient by default, so an out-of-range amount rolls into the next field.
        // DAY 32 in January gives 1 February. MONTH is zero-based here too, so MONTH 1 sets
        // February and MONTH 12 sets January of the next year.
        if (datePartName.equals("YEAR") == true)
        {
          cal.set(Calendar.YEAR, dateSetAmount);
        }
        else
        if (datePartName.equals("MONTH") == true)
        {
          cal.set(Calendar.MONTH, dateSetAmount);
        }
        else
        if (datePartName.equals("DAY") == true)
        {
          cal.set(Calendar.DAY_OF_MONTH, dateSetAmount);
        }
        else
        if (datePartName.equals("HOUR") == true)
        {
          cal.set(Calendar.HOUR_OF_DAY, dateSetAmount);
        }
        else
        if (datePartName.equals("MINUTE") == true)
        {
          cal.set(Calendar.MINUTE, dateSetAmount);
        }
        else
        if (datePartName.equals("SECOND") == true)
        {
          cal.set(Calendar.SECOND, dateSetAmount);
        }
        else
        if (datePartName.equals("MILLISECOND") == true)
        {
          cal.set(Calendar.MILLISECOND, dateSetAmount);
        }
        
        // The result is written back in the input's own format. An unknown part name still sends
        // the value through this round trip, so it may come back re-rendered.
        localConvertedField = BossCatDatesAndTimes.getDateInSpecifiedFormat(cal.getTime(), dateFormat);
      }
    }
    else
    if (conversionFunction.startsWith("DATE_ROUND_FRM_DOWN_TO_CENTURY(") == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_DOWN_TO_DAY(")     == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_DOWN_TO_DECADE(")  == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_DOWN_TO_HALF_YEAR(") == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_DOWN_TO_HOUR(")      == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_DOWN_TO_MILLENIUM(") == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_DOWN_TO_MINUTE(")    == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_DOWN_TO_MONTH(")     == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_DOWN_TO_QUARTER(")   == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_DOWN_TO_SECOND(")    == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_DOWN_TO_WEEK(")      == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_DOWN_TO_YEAR(")      == true)
    {
      String dateFormat   = getArgument(conversionFunction, 0).trim();
      
      if (BossCatDatesAndTimes.parsesToDate(localConvertedField, dateFormat, false) == true)
      {
        // The whole function text is passed uppercased. The unit is therefore taken from the name,
        // and the format comes from the argument.
        localConvertedField = DateRoundingFunctions.roundFormattedDateValues(localConvertedField, conversionFunction.toUpperCase(), dateFormat, "DOWN");
      }
    }
    else
    if (conversionFunction.startsWith("DATE_ROUND_FRM_TO_CENTURY(") == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_TO_DAY(")     == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_TO_DECADE(")  == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_TO_HALF_YEAR(") == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_TO_HOUR(")      == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_TO_MILLENIUM(") == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_TO_MINUTE(")    == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_TO_MONTH(")     == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_TO_QUARTER(")   == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_TO_SECOND(")    == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_TO_WEEK(")      == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_TO_YEAR(")      == true)
    {
      String dateFormat   = getArgument(conversionFunction, 0).trim();
      
      if (BossCatDatesAndTimes.parsesToDate(localConvertedField, dateFormat, false) == true)
      {
        localConvertedField = DateRoundingFunctions.roundFormattedDateValues(localConvertedField, conversionFunction.toUpperCase(), dateFormat, "TO");
      }
    }
    else
    if (conversionFunction.startsWith("DATE_ROUND_FRM_UP_TO_CENTURY(") == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_UP_TO_DAY(")     == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_UP_TO_DECADE(")  == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_UP_TO_HALF_YEAR(") == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_UP_TO_HOUR(")      == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_UP_TO_MILLENIUM(") == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_UP_TO_MINUTE(")    == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_UP_TO_MONTH(")     == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_UP_TO_QUARTER(")   == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_UP_TO_SECOND(")    == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_UP_TO_WEEK(")      == true ||
        conversionFunction.startsWith("DATE_ROUND_FRM_UP_TO_YEAR(")      == true)
    {
      String dateFormat   = getArgument(conversionFunction, 0).trim();
      
      if (BossCatDatesAndTimes.parsesToDate(localConvertedField, dateFormat, false) == true)
      {
        localConvertedField = DateRoundingFunctions.roundFormattedDateValues(localConvertedField, conversionFunction.toUpperCase(), dateFormat, "UP");
      }
    }
    
    
    else
    if (conversionFunction.startsWith("DATE_ROUND_DOWN_TO_CENTURY()")  == true ||
        conversionFunction.startsWith("DATE_ROUND_DOWN_TO_DAY()")     == true ||
        conversionFunction.startsWith("DATE_ROUND_DOWN_TO_DECADE()")  == true ||
        conversionFunction.startsWith("DATE_ROUND_DOWN_TO_HALF_YEAR()") == true ||
        conversionFunction.startsWith("DATE_ROUND_DOWN_TO_HOUR()")      == true ||
        conversionFunction.startsWith("DATE_ROUND_DOWN_TO_MILLENIUM()") == true ||
        conversionFunction.startsWith("DATE_ROUND_DOWN_TO_MINUTE()")    == true ||
        conversionFunction.startsWith("DATE_ROUND_DOWN_TO_MONTH()")     == true ||
        conversionFunction.startsWith("DATE_ROUND_DOWN_TO_QUARTER()")   == true ||
        conversionFunction.startsWith("DATE_ROUND_DOWN_TO_SECOND()")    == true ||
        conversionFunction.startsWith("DATE_ROUND_DOWN_TO_WEEK()")      == true ||
        conversionFunction.startsWith("DATE_ROUND_DOWN_TO_YEAR()")      == true)
    {
      // No format is given, so the supported formats are tried from last to first. The first one
      // that parses decides how the value is read and rewritten, so reordering that list changes
      // results.
      for (int j = FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray().length - 1; j >= 0; j --)
      {
        if (BossCatDatesAndTimes.parsesToDate(localConvertedField, FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray()[j], false) == true)
        {
          String dateFormat = FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray()[j];
        
          localConvertedField = DateRoundingFunctions.roundFormattedDateValues(localConvertedField, conversionFunction.toUpperCase(), dateFormat, "DOWN");
          
          // Stops at the first format that parses, so no value is rounded twice.
          break;
        }
      } 
    }
    else
    if (conversionFunction.startsWith("DATE_ROUND_TO_CENTURY()") == true ||
        conversionFunction.startsWith("DATE_ROUND_TO_DAY()")     == true ||
        conversionFunction.startsWith("DATE_ROUND_TO_DECADE()")  == true ||
        conversionFunction.startsWith("DATE_ROUND_TO_HALF_YEAR()") == true ||
        conversionFunction.startsWith("DATE_ROUND_TO_HOUR()")      == true ||
        conversionFunction.startsWith("DATE_ROUND_TO_MILLENIUM()") == true ||
        conversionFunction.startsWith("DATE_ROUND_TO_MINUTE()")    == true ||
        conversionFunction.startsWith("DATE_ROUND_TO_MONTH()")     == true ||
        conversionFunction.startsWith("DATE_ROUND_TO_QUARTER()")   == true ||
        conversionFunction.startsWith("DATE_ROUND_TO_SECOND()")    == true ||
        conversionFunction.startsWith("DATE_ROUND_TO_WEEK()")      == true ||
        conversionFunction.startsWith("DATE_ROUND_TO_YEAR()")      == true)
    {
      for (int j = FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray().length - 1; j >= 0; j --)
      {
        if (BossCatDatesAndTimes.parsesToDate(localConvertedField, FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray()[j], false) == true)
        {
          String dateFormat = FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray()[j];
        
          localConvertedField = DateRoundingFunctions.roundFormattedDateValues(localConvertedField, conversionFunction.toUpperCase(), dateFormat, "TO");
          
          break;
        }
      } 
    }
    else
    if (conversionFunction.startsWith("DATE_ROUND_UP_TO_CENTURY()") == true ||
        conversionFunction.startsWith("DATE_ROUND_UP_TO_DAY()")     == true ||
        conversionFunction.startsWith("DATE_ROUND_UP_TO_DECADE()")  == true ||
        conversionFunction.startsWith("DATE_ROUND_UP_TO_HALF_YEAR()") == true ||
        conversionFunction.startsWith("DATE_ROUND_UP_TO_HOUR()")      == true ||
        conversionFunction.startsWith("DATE_ROUND_UP_TO_MILLENIUM()") == true ||
        conversionFunction.startsWith("DATE_ROUND_UP_TO_MINUTE()")    == true ||
        conversionFunction.startsWith("DATE_ROUND_UP_TO_MONTH()")     == true ||
        conversionFunction.startsWith("DATE_ROUND_UP_TO_QUARTER()")   == true ||
        conversionFunction.startsWith("DATE_ROUND_UP_TO_SECOND()")    == true ||
        conversionFunction.startsWith("DATE_ROUND_UP_TO_WEEK()")      == true ||
        conversionFunction.startsWith("DATE_ROUND_UP_TO_YEAR()")      == true)
    {
      for (int j = FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray().length - 1; j >= 0; j --)
      {
        if (BossCatDatesAndTimes.parsesToDate(localConvertedField, FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray()[j], false) == true)
        {
          String dateFormat = FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray()[j];
        
          localConvertedField = DateRoundingFunctions.roundFormattedDateValues(localConvertedField, conversionFunction.toUpperCase(), dateFormat, "UP");
          
          break;
        }
      } 
    }
    else
    if (conversionFunction.startsWith("DELETE_AT(") == true)
    {
      // Position is 1-based. Example: "abcdef" with DELETE_AT(2,3) gives "aef".
      int pos           = Integer.parseInt(getArgument(conversionFunction, 0).trim());
      int charsToDelete = Integer.parseInt(getArgument(conversionFunction, 1).trim());
      
      if (localConvertedField.length() >= pos + charsToDelete)
      {
        localConvertedField = (new StringBuffer(localConvertedField.substring(0, pos - 1))).append(localConvertedField.substring(pos - 1 + charsToDelete)).toString();
      }
      else
      if (localConvertedField.length() >= pos)
      {
        localConvertedField = localConvertedField.substring(0, pos - 1);
      }
    }
    else
    if (conversionFunction.equals("ENCLOSE_WITHIN_SINGLE_QUOTES()") == true)
    {
      // Each side is checked on its own, so "'abc" only gains the closing quote.
      if (localConvertedField.startsWith("'") == false)
      {
        localConvertedField = (new StringBuffer("'")).append(localConvertedField).toString();
      }
      
      if (localConvertedField.endsWith("'") == false)
      {
        localConvertedField = localConvertedField + "'";
      }
    }
    else
    if (conversionFunction.equals("ENCLOSE_WITHIN_DOUBLE_QUOTES()") == true)
    {
      if (localConvertedField.startsWith("\"") == false)
      {
        localConvertedField = (new StringBuffer("\"")).append(localConvertedField).toString();
      }
      
      if (localConvertedField.endsWith("\"") == false)
      {
        localConvertedField = localConvertedField + "\"";
      }
    }
    else
    if (conversionFunction.startsWith("ENCLOSE_WITHIN_CHARS(") == true)
    {
      // Each side is checked on its own, so "[abc" with "[" and "]" only gains the closing "]".
      String openChar  = getArgument(conversionFunction, 0);
      String closeChar = getArgument(conversionFunction, 1);
      
      if (localConvertedField.startsWith(openChar) == false)
      {
        localConvertedField = (new StringBuffer(openChar)).append(localConvertedField).toString();
      }
      
      if (localConvertedField.endsWith(closeChar) == false)
      {
        localConvertedField = localConvertedField + closeChar;
      }
    }
    else
    if (conversionFunction.startsWith("EQUIVS_FILE_WSE(") == true ||
        conversionFunction.startsWith("EQUIVS_FILE_PSE(") == true ||
        conversionFunction.startsWith("EQUIVS_FILE_WE(")  == true)
    {
      // This uses the same file cache and line layout as CV_LOOKUP: field 0 is the substitute, and
      // the later fields are alternatives.
      String equivalentsFileName = getArgument(conversionFunction, 0).trim();
      
      int arrayIndexToUse = equivalentsHashMap.size();
    
      
      if (equivalentsHashMap.containsKey(equivalentsFileName) == true)
      {
        arrayIndexToUse = ((Integer)equivalentsHashMap.get(equivalentsFileName)).intValue();
      }
      else
      {
        if (equivalentsArray == null)
        {
          equivalentsArray = new String [500][];
        }

        equivalentsArray[arrayIndexToUse] = readEquivalentsFile(equivalentsFileName);
        
        if (equivalentsArray[arrayIndexToUse] != null)
        {
          equivalentsHashMap.put(equivalentsFileName, Integer.valueOf(arrayIndexToUse));
        }
      }

          
      
      for (int i = 0; i < equivalentsArray[arrayIndexToUse].length; i ++)
      {
        String [] lineEquivalentsStringArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(equivalentsArray[arrayIndexToUse][i], ',');
        
        for (int j = 1; j < lineEquivalentsStringArray.length; j ++)
        {
          // The whole trimmed value must equal an alternative. The break ends that line, and later
          // lines see the new value.
          if (conversionFunction.startsWith("EQUIVS_FILE_WSE(") == true)
          {
            if (lineEquivalentsStringArray[j].trim().equals(localConvertedField.trim()) == true)
            {
              localConvertedField = lineEquivalentsStringArray[0].trim();
              
              break;
            }
          }
          else
          if (conversionFunction.startsWith("EQUIVS_FILE_PSE(") == true)
          {
            // Any alternative found inside the value is replaced by the substitute through
            // BossCatStrings.replace. Only the first matching alternative on each line is used.
            if (localConvertedField.indexOf(lineEquivalentsStringArray[j].trim()) >= 0)
            {
              localConvertedField = BossCatStrings.replace(localConvertedField, lineEquivalentsStringArray[j].trim(), lineEquivalentsStringArray[0].trim());
              
              break;
            }
          }
          else
          if (conversionFunction.startsWith("EQUIVS_FILE_WE(") == true)
          {
            // The words are split again for every alternative, so a word changed by one
            // alternative can be matched by a later one.
            String [] wordsArray = BossCatStrings.getAllWords(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters());
            
            for (int k = 0; k < wordsArray.length; k ++)
            {
              if (wordsArray[k].trim().equals(lineEquivalentsStringArray[j].trim()) == true)
              {
                localConvertedField = BossCatReplaceWordsInString.replaceWord(localConvertedField, wordsArray[k], lineEquivalentsStringArray[0].trim(), SystemPreferences.getDefinedWordBoundaryCharacters(), true);
              }
            }
          }
        }
      }
    }
    else
    if (conversionFunction.equals("EXPAND_NUMBERS_WITH_SCIENTIFIC_NOTATION()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        // NumberFormat.getInstance follows the default locale, so grouping and the decimal sign
        // depend on it. In an English locale, "1.5E3" gives "1,500".
        NumberFormat nf = NumberFormat.getInstance();
        
        // 500 digits on each side is far more than a double can carry, so no digits are cut.
        nf.setMaximumIntegerDigits(500);
        nf.setMaximumFractionDigits(500);
        
        localConvertedField = nf.format(Double.parseDouble(localConvertedField.trim()));
      }
    }
    else
    if (conversionFunction.equals("FLIP_NEGATIVE()") == true)
    {
      // Whole numbers are tried as long first so that they keep their integer form. Example: "5"
      // gives "-5". Zero and negative values are left unchanged.
      if (BossCatStrings.parsesToLong(localConvertedField.trim()) == true)
      {
        if (Long.parseLong(localConvertedField.trim()) > 0)
        {
          localConvertedField = Long.toString(0 - Long.parseLong(localConvertedField.trim()));
        }
      }
      else
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        if (Double.parseDouble(localConvertedField.trim()) > 0)
        {
          // Double.toString may reformat the number. Example: "2.50" gives "-2.5".
          localConvertedField = Double.toString(0 - Double.parseDouble(localConvertedField.trim()));
        }
      }
    }
    else
    if (conversionFunction.equals("FLIP_POSITIVE()") == true)
    {
      if (BossCatStrings.parsesToLong(localConvertedField.trim()) == true)
      {
        if (Long.parseLong(localConvertedField.trim()) < 0)
        {
          // Negative values become positive. Zero and positive values are left unchanged.
          localConvertedField = Long.toString(Math.abs(Long.parseLong(localConvertedField.trim())));
        }
      }
      else
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        if (Double.parseDouble(localConvertedField.trim()) < 0)
        {
          localConvertedField = Double.toString(Math.abs(Double.parseDouble(localConvertedField.trim())));
        }
      }
    }
    else
    if (conversionFunction.equals("FORMAT_NUMBERS()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        localConvertedField = BossCatStrings.formatNumbers(localConvertedField);
      }
    }
    else
    if (conversionFunction.equals("HH_MM_SS_TO_MM_SS()") == true)
    {
      if (BossCatStrings.count(localConvertedField, ':') == 2)
      {
        String [] hms = BossCatStrings.getAllFields(localConvertedField, ":");
        
        if (BossCatStrings.parsesToInteger(hms[0].trim()) == true &&
            BossCatStrings.parsesToInteger(hms[1].trim()) == true &&
            BossCatStrings.parsesToInteger(hms[2].trim()) == true)
        {
          // Hours fold into minutes. Example: "01:30:05" gives "90:05". The seconds part is copied
          // as written, once trimmed.
          int minutes = Integer.parseInt(hms[0].trim()) * 60;
          
          minutes += Integer.parseInt(hms[1].trim());
          
          // Only minutes under 10 get a leading zero, so "00:05:07" gives "05:07".
          localConvertedField = (new StringBuffer((minutes < 10) ? "0" : "")).append(Integer.toString(minutes)).append(":").append(hms[2].trim()).toString();
        }
      }
    }
    else
    if (conversionFunction.equals("INT_ABS()") == true)
    {
      if (BossCatStrings.parsesToLong(localConvertedField.trim()) == true)
      {
        localConvertedField = Long.toString(Math.abs(Long.parseLong(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.startsWith("INT_ADD(") == true)
    {
      if (BossCatStrings.parsesToLong(localConvertedField.trim()) == true)
      {
        // Long addition wraps silently on overflow, with no error.
        localConvertedField = Long.toString(Long.parseLong(localConvertedField.trim()) + Long.parseLong(getArgument(conversionFunction, 0).trim()));
      }
    }
    else
    if (conversionFunction.startsWith("INT_DIV(") == true)
    {
      if (BossCatStrings.parsesToLong(localConvertedField.trim()) == true)
      {
        // Long division truncates toward zero, so -7 / 2 gives "-3". An argument of 0 throws
        // ArithmeticException.
        localConvertedField = Long.toString(Long.parseLong(localConvertedField.trim()) / Long.parseLong(getArgument(conversionFunction, 0).trim()));
      }
    }
    else
    if (conversionFunction.startsWith("INT_MAX(") == true)
    {
      if (BossCatStrings.parsesToLong(localConvertedField.trim()) == true)
      {
        // Raises the value to at least the argument. Example: "3" with INT_MAX(10) gives "10". The
        // argument text is used as written once trimmed.
        if (Long.parseLong(localConvertedField.trim()) < Long.parseLong(getArgument(conversionFunction, 0).trim()))
        {
          localConvertedField = getArgument(conversionFunction, 0).trim();
        }
      }
    }
    else
    if (conversionFunction.startsWith("INT_MIN(") == true)
    {
      if (BossCatStrings.parsesToLong(localConvertedField.trim()) == true)
      {
        // Lowers the value to at most the argument. Example: "30" with INT_MIN(10) gives "10".
        if (Long.parseLong(localConvertedField.trim()) > Long.parseLong(getArgument(conversionFunction, 0).trim()))
        {
          localConvertedField = getArgument(conversionFunction, 0).trim();
        }
      }
    }
    else
    if (conversionFunction.startsWith("INT_MOD(") == true)
    {
      if (BossCatStrings.parsesToLong(localConvertedField.trim()) == true)
      {
        // The result takes the sign of the value, so -7 % 3 gives "-1". An argument of 0 throws
        // ArithmeticException.
        localConvertedField = Long.toString(Long.parseLong(localConvertedField.trim()) % Long.parseLong(getArgument(conversionFunction, 0).trim()));
      }
    }
    else
    if (conversionFunction.startsWith("INT_MULT(") == true)
    {
      if (BossCatStrings.parsesToLong(localConvertedField.trim()) == true)
      {
        // Long multiplication wraps silently on overflow.
        localConvertedField = Long.toString(Long.parseLong(localConvertedField.trim()) * Long.parseLong(getArgument(conversionFunction, 0).trim()));
      }
    }
    else
    if (conversionFunction.startsWith("INT_RND_DN_DIV(") == true)
    {
      if (BossCatStrings.parsesToLong(localConvertedField.trim()) == true)
      {
        localConvertedField = Long.toString(BossCatNumbers.roundDownToNearestMultipleOfN(Long.parseLong(localConvertedField.trim()), Long.parseLong(getArgument(conversionFunction, 0).trim())));
      }
    }
    else
    if (conversionFunction.startsWith("INT_RND_UP_DIV(") == true)
    {
      if (BossCatStrings.parsesToLong(localConvertedField.trim()) == true)
      {
        localConvertedField = Long.toString(BossCatNumbers.roundUpToNearestMultipleOfN(Long.parseLong(localConvertedField.trim()), Long.parseLong(getArgument(conversionFunction, 0).trim())));
      }
    }
    else
    if (conversionFunction.startsWith("INT_SUB(") == true)
    {
      if (BossCatStrings.parsesToLong(localConvertedField.trim()) == true)
      {
        localConvertedField = Long.toString(Long.parseLong(localConvertedField.trim()) - Long.parseLong(getArgument(conversionFunction, 0).trim()));
      }
    }
    else
    if (conversionFunction.startsWith("ISOLATE_CHRS(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        // The first character is copied as is and never tested, so a listed character at the start
        // gets no space inserted.
        StringBuffer sb = new StringBuffer((new StringBuffer()).append(localConvertedField.charAt(0)).toString());
      
        char c1 = 0;
        char c2 = 0;
        
        boolean isMatch = false;

        String charactersToIsolate = getArgument(conversionFunction, 0);

        for (int i = 1; i < localConvertedField.length(); i ++)
        {
          c1 = localConvertedField.charAt(i);
          
          isMatch = false;

          for (int j = 0; j < charactersToIsolate.length(); j ++)
          {
            c2 = charactersToIsolate.charAt(j);
        
            // Whitespace in the argument list is ignored, so the list may be written with spaces.
            if (Character.isWhitespace(c2) == false)
            {
              if (c1 == c2)
              {
                // Adds a space before a matched character unless one is already there. Example:
                // "a-b" with "-" gives "a - b".
                if (i > 0 && sb.toString().equals("") == false && Character.isWhitespace(sb.charAt(sb.length() - 1)) == false)
                {
                  sb.append(" ");
                }
                
                sb.append(c1);
                
                // No space is added after a matched character at the end of the trimmed value or
                // before existing whitespace.
                if (i < localConvertedField.trim().length() - 1 && Character.isWhitespace(localConvertedField.charAt(i + 1)) == false)
                {
                  sb.append(" ");
                }
                
                isMatch = true;
                
                break;
              }
            }
          }
          
          if (isMatch == false)
          {
            sb.append(c1);
          }
        }
        
        localConvertedField = sb.toString();
      }
    }
    else
    if (conversionFunction.startsWith("JOIN_CHRS(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        // For each listed non-whitespace character, a single space or tab directly before it and
        // then directly after it is replaced away. Example: "a - b" with "-" gives "a-b".
        String charactersToJoin = getArgument(conversionFunction, 0);

        char c = 0;
        
        for (int i = 0; i < charactersToJoin.length(); i ++)
        {
          c = charactersToJoin.charAt(i);
          
          if (Character.isWhitespace(c) == false)
          {
            localConvertedField = BossCatStrings.replace(localConvertedField, (new StringBuffer(" ")).append(c).toString(), (new StringBuffer()).append(c).toString());
            localConvertedField = BossCatStrings.replace(localConvertedField, (new StringBuffer("\t")).append(c).toString(), (new StringBuffer()).append(c).toString());
            
            localConvertedField = BossCatStrings.replace(localConvertedField, (new StringBuffer()).append(c).append(" ").toString(), (new StringBuffer()).append(c).toString());
            localConvertedField = BossCatStrings.replace(localConvertedField, (new StringBuffer()).append(c).append("\t").toString(), (new StringBuffer()).append(c).toString());
          }
        }
      }
    }
    else
    if (conversionFunction.startsWith("LEFT(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        // A value shorter than the requested length is left unchanged.
        if (localConvertedField.length() >= Integer.parseInt(getArgument(conversionFunction, 0).trim()))
        {
          localConvertedField = localConvertedField.substring(0, Integer.parseInt(getArgument(conversionFunction, 0).trim()));
        }
      }
    }
    else
    if (conversionFunction.startsWith("LPAD_TO(") == true)
    {
      int padToLength = Integer.parseInt(getArgument(conversionFunction, 0).trim());
      
      // Only the first character of the second argument is used, and it is not trimmed, so a space
      // argument pads with spaces.
      String padWithChar = Character.toString(getArgument(conversionFunction, 1).charAt(0));
      
      localConvertedField = BossCatStrings.lPad(localConvertedField, padToLength, padWithChar);
    }
    else
    if (conversionFunction.equals("LTRIM()") == true)
    {
      localConvertedField = BossCatRemoveCharactersFromString.removeLeadingWhiteSpace(localConvertedField);
    }
    else
    if (conversionFunction.equals("LTRIM_ZEROS()") == true)
    {
      localConvertedField = BossCatRemoveCharactersFromString.removeLeadingZeros(localConvertedField);
    }
    else
    if (conversionFunction.startsWith("MAX(") == true)
    {
      // This is string comparison by character code, not by number, so "9" ranks above "10". It
      // acts as a lower bound: a smaller value is raised to the argument.
      if (localConvertedField.compareTo(getArgument(conversionFunction, 0).trim()) < 0)
      {
        localConvertedField = getArgument(conversionFunction, 0).trim();
      }
    }
    else
    if (conversionFunction.startsWith("MID(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        // Positions are 1-based and inclusive. The value must be at least as long as the larger
        // one, or it is left unchanged.
        if (localConvertedField.length() >= Math.max(Integer.parseInt(getArgument(conversionFunction, 0).trim()), Integer.parseInt(getArgument(conversionFunction, 1).trim())))
        {
          int i = Integer.parseInt(getArgument(conversionFunction, 0).trim());
          int j = Integer.parseInt(getArgument(conversionFunction, 1).trim());
          
          // Reversed positions are swapped, so MID(4,2) means the same as MID(2,4).
          if (i > j)
          {
            int x = i;
            i = j;
            j = x;
          }
          
          // Example: "abcdef" with MID(2,4) gives "bcd".
          localConvertedField = localConvertedField.substring(i - 1, j);
        }
      }
    }
    else
    if (conversionFunction.startsWith("MINUTES_TO_HOURS_AND_MINUTES(") == true)
    {
      if (BossCatStrings.parsesToInteger(localConvertedField.trim()) == true)
      {
        // Example: 135 gives "02:15". Hours of 100 or more are written out in full.
        int minutes = Integer.parseInt(localConvertedField.trim());
        
        int hours = minutes / 60;
        
        minutes -= hours * 60;
        
        localConvertedField = (new StringBuffer((hours < 10) ? "0" : "")).append(Integer.toString(hours)).append(":").append((minutes < 10) ? "0" : "").append(Integer.toString(minutes)).toString();
      }
    }
    else
    if (conversionFunction.equals("MM_SS_TO_HH_MM_SS()") == true)
    {
      if (BossCatStrings.count(localConvertedField, ':') == 1)
      {
        String [] hms = BossCatStrings.getAllFields(localConvertedField, ":");
        
        if (BossCatStrings.parsesToInteger(hms[0].trim()) == true &&
            BossCatStrings.parsesToInteger(hms[1].trim()) == true)
        {
          // Example: "135:07" gives "02:15:07". The seconds part is copied as written.
          int minutes = Integer.parseInt(hms[0].trim());
          
          int hours = minutes / 60;
          
          minutes -= hours * 60;
          
          localConvertedField = (new StringBuffer((hours < 10) ? "0" : "")).append(Integer.toString(hours)).append(":").append((minutes < 10) ? "0" : "").append(Integer.toString(minutes)).append(":").append(hms[1].trim()).toString();
        }
      }
    }
    else
    if (conversionFunction.startsWith("MIN(") == true)
    {
      // Also string comparison by character code. It acts as an upper bound: a larger value is
      // lowered to the argument.
      if (localConvertedField.compareTo(getArgument(conversionFunction, 0).trim()) > 0)
      {
        localConvertedField = getArgument(conversionFunction, 0).trim();
      }
    }
    else
    if (conversionFunction.equals("NC()") == true)
    {
      // Do Nothing
    }
    else
    if (conversionFunction.startsWith("NEAREST_IN_FILE(") == true ||
        conversionFunction.startsWith("NEAREST_IN_FILE_IC(") == true)
    {
      String nearestInFileName = getArgument(conversionFunction, 0).trim();
      
      int arrayIndexToUse = equivalentsHashMap.size();
    
      
      if (equivalentsHashMap.containsKey(nearestInFileName) == true)
      {
        arrayIndexToUse = ((Integer)equivalentsHashMap.get(nearestInFileName)).intValue();
      }
      else
      {
        if (equivalentsArray == null)
        {
          equivalentsArray = new String [500][];
        }

        equivalentsArray[arrayIndexToUse] = readEquivalentsFile(nearestInFileName);
        
        if (equivalentsArray[arrayIndexToUse] != null)
        {
          equivalentsHashMap.put(nearestInFileName, Integer.valueOf(arrayIndexToUse));
        }
      }

          
      int damerauDistance = 0;
      
      int x = 0;
      
      // Passes run for distance 0, then 1, then 2. An exact entry therefore wins over any near
      // one. Within one distance, the first entry in file order wins. With nothing within distance
      // 2, the value is left unchanged.
      for (damerauDistance = 0; damerauDistance <= 2; damerauDistance ++)
      {
        for (int i = 0; i < equivalentsArray[arrayIndexToUse].length; i ++)
        {
          String [] lineEquivalentsStringArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(equivalentsArray[arrayIndexToUse][i], ',');
          
          // Starts at 0. Unlike the equivalents lookups, every field on a line, including the
          // first, is a candidate.
          for (x = 0; x < lineEquivalentsStringArray.length; x ++)
          {
            String potentialReplacementString = lineEquivalentsStringArray[x].trim();
          
            // NEAREST_IN_FILE compares case-sensitively. NEAREST_IN_FILE_IC compares both sides
            // uppercased. Both compare against the trimmed value.
            if ((conversionFunction.startsWith("NEAREST_IN_FILE(") == true && BossCatStrings.getDamerauDistance(potentialReplacementString, localConvertedField.trim()) == damerauDistance) ||
                (conversionFunction.startsWith("NEAREST_IN_FILE_IC(") == true && BossCatStrings.getDamerauDistance(potentialReplacementString.toUpperCase(), localConvertedField.trim().toUpperCase()) == damerauDistance))
            {
              // The result takes the case pattern of the input. All upper gives an upper result,
              // all lower gives lower, title case gives title, and anything else keeps the entry
              // as written. A value with no letters equals its own uppercase form, so it takes the
              // first rule.
              if (localConvertedField.equals(localConvertedField.toUpperCase()))
              {
                localConvertedField = potentialReplacementString.toUpperCase();
                
                return(localConvertedField);
              }
              else
              if (localConvertedField.equals(localConvertedField.toLowerCase()))
              {
                localConvertedField = potentialReplacementString.toLowerCase();
                
                return(localConvertedField);
              }
              else
              if (localConvertedField.equals(BossCatStrings.toTitleCase(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters())))
              {
                localConvertedField = BossCatStrings.toTitleCase(potentialReplacementString, SystemPreferences.getDefinedWordBoundaryCharacters());
                
                return(localConvertedField);
              }
              else
              {
                localConvertedField = potentialReplacementString;
                
                return(localConvertedField);
              }
            }
          }
        }
      }
    }
    else
    if (conversionFunction.equals("NEAREST_PERSON_SURNAME()")             == true ||
        conversionFunction.equals("NEAREST_PERSON_FORENAME()")            == true ||
        conversionFunction.equals("NEAREST_PERSON_FORENAME_FEMALE()")     == true ||
        conversionFunction.equals("NEAREST_PERSON_FORENAME_MALE()")       == true)
    {
      // The surname list is the default. The forename variants replace it below. The path is also
      // the cache key.
      String nearestInFileName = "ListFiles/PersonSurnamesEnglish.txt";
      
      if (conversionFunction.equals("NEAREST_PERSON_FORENAME()") == true)
      {
        nearestInFileName = "ListFiles/PersonForenamesEnglish.txt";
      }
      else
      if (conversionFunction.equals("NEAREST_PERSON_FORENAME_FEMALE()") == true)
      {
        nearestInFileName = "ListFiles/PersonForenamesFemaleEnglish.txt";
      }
      else
      if (conversionFunction.equals("NEAREST_PERSON_FORENAME_MALE()") == true)
      {
        nearestInFileName = "ListFiles/PersonForenamesMaleEnglish.txt";
      }
      
      int arrayIndexToUse = equivalentsHashMap.size();
    
      
      if (equivalentsHashMap.containsKey(nearestInFileName) == true)
      {
        arrayIndexToUse = ((Integer)equivalentsHashMap.get(nearestInFileName)).intValue();
      }
      else
      {
        if (equivalentsArray == null)
        {
          equivalentsArray = new String [500][];
        }

        // Read with readListFile rather than readEquivalentsFile. The result is cached under the
        // path, in the same map as user-named files.
        equivalentsArray[arrayIndexToUse] = readListFile(nearestInFileName);
        
        if (equivalentsArray[arrayIndexToUse] != null)
        {
          equivalentsHashMap.put(nearestInFileName, Integer.valueOf(arrayIndexToUse));
        }
      }

          
      int damerauDistance = 0;
      
      int x = 0;
      
      for (damerauDistance = 0; damerauDistance <= 2; damerauDistance ++)
      {
        for (int i = 0; i < equivalentsArray[arrayIndexToUse].length; i ++)
        {
          String [] lineEquivalentsStringArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(equivalentsArray[arrayIndexToUse][i], ',');
          
          for (x = 0; x < lineEquivalentsStringArray.length; x ++)
          {
            String potentialReplacementString = lineEquivalentsStringArray[x].trim();
          
            // Always compared case-insensitively, whatever the variant.
            if (BossCatStrings.getDamerauDistance(potentialReplacementString.toUpperCase(), localConvertedField.trim().toUpperCase()) == damerauDistance)
            {
              if (localConvertedField.equals(localConvertedField.toUpperCase()))
              {
                localConvertedField = potentialReplacementString.toUpperCase();
                
                return(localConvertedField);
              }
              else
              if (localConvertedField.equals(localConvertedField.toLowerCase()))
              {
                localConvertedField = potentialReplacementString.toLowerCase();
                
                return(localConvertedField);
              }
              else
              if (localConvertedField.equals(BossCatStrings.toTitleCase(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters())))
              {
                localConvertedField = BossCatStrings.toTitleCase(potentialReplacementString, SystemPreferences.getDefinedWordBoundaryCharacters());
                
                return(localConvertedField);
              }
              else
              {
                localConvertedField = potentialReplacementString;
                
                return(localConvertedField);
              }
            }
          }
        }
      }
    }
    else
    if (conversionFunction.equals("NO_CONV()")        == true ||
        conversionFunction.equals("NO_CONVERSION()")  == true)
    {
      // Do nothing
    }
    else
    if (conversionFunction.startsWith("PREPEND(") == true)
    {
      localConvertedField = (new StringBuffer((getArgument(conversionFunction, 0)))).append(localConvertedField).toString();
    }
    else
    if (conversionFunction.startsWith("PREPEND_IF_NOT_PRESENT(") == true)
    {
      if (localConvertedField.startsWith(getArgument(conversionFunction, 0)) == false)
      {
        localConvertedField = (new StringBuffer((getArgument(conversionFunction, 0)))).append(localConvertedField).toString();
      }
    }
    else
    if (conversionFunction.startsWith("PREPEND_IF_NOT_PRESENT_IC(") == true)
    {
      if (localConvertedField.toUpperCase().startsWith(getArgument(conversionFunction, 0).toUpperCase()) == false)
      {
        localConvertedField = (new StringBuffer((getArgument(conversionFunction, 0)))).append(localConvertedField).toString();
      }
    }
    else
    if (conversionFunction.equals("REAL_ABS()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        // Double.toString gives forms like "3.0" for whole numbers. It switches to E notation
        // below 10^-3 and from 10^7 upward, which holds for every REAL_ branch.
        localConvertedField = Double.toString(Math.abs(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.equals("REAL_ACOS()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        // Inputs outside -1 to 1 give "NaN". Trigonometric branches work in radians.
        localConvertedField = Double.toString(Math.acos(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.startsWith("REAL_ADD(") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        localConvertedField = Double.toString(Double.parseDouble(localConvertedField.trim()) + Double.parseDouble(getArgument(conversionFunction, 0).trim()));
      }
    }
    else
    if (conversionFunction.equals("REAL_ASIN()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        localConvertedField = Double.toString(Math.asin(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.equals("REAL_ATAN()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        localConvertedField = Double.toString(Math.atan(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.equals("REAL_CBRT()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        localConvertedField = Double.toString(Math.cbrt(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.equals("REAL_CEIL()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        localConvertedField = Double.toString(Math.ceil(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.equals("REAL_COS()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        localConvertedField = Double.toString(Math.cos(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.startsWith("REAL_DIV(") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        // Division by 0 gives "Infinity", "-Infinity" or "NaN" rather than an exception.
        localConvertedField = Double.toString(Double.parseDouble(localConvertedField.trim()) / Double.parseDouble(getArgument(conversionFunction, 0).trim()));
      }
    }
    else
    if (conversionFunction.equals("REAL_EXP()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        localConvertedField = Double.toString(Math.exp(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.equals("REAL_FLOOR()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        localConvertedField = Double.toString(Math.floor(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.equals("REAL_HCOS()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        localConvertedField = Double.toString(Math.cosh(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.equals("REAL_HSIN()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        localConvertedField = Double.toString(Math.sinh(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.equals("REAL_HTAN()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        localConvertedField = Double.toString(Math.tanh(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.equals("REAL_LOG()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        // 0 gives "-Infinity" and negatives give "NaN".
        localConvertedField = Double.toString(Math.log(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.equals("REAL_LOG10()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        localConvertedField = Double.toString(Math.log10(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.equals("REAL_LOG1P()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        localConvertedField = Double.toString(Math.log1p(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.startsWith("REAL_MAX(") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        // Same bound rule as INT_MAX, but compared as doubles. The replacement is the argument
        // text, not a reformatted double.
        if (Double.parseDouble(localConvertedField.trim()) < Double.parseDouble(getArgument(conversionFunction, 0).trim()))
        {
          localConvertedField = getArgument(conversionFunction, 0).trim();
        }
      }
    }
    else
    if (conversionFunction.startsWith("REAL_MIN(") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        if (Double.parseDouble(localConvertedField.trim()) > Double.parseDouble(getArgument(conversionFunction, 0).trim()))
        {
          localConvertedField = getArgument(conversionFunction, 0).trim();
        }
      }
    }
    else
    if (conversionFunction.startsWith("REAL_MOD(") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        // The result takes the sign of the value. Example: -7.5 % 2 gives "-1.5".
        localConvertedField = Double.toString(Double.parseDouble(localConvertedField.trim()) % Double.parseDouble(getArgument(conversionFunction, 0).trim()));
      }
    }
    else
    if (conversionFunction.startsWith("REAL_MULT(") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        localConvertedField = Double.toString(Double.parseDouble(localConvertedField.trim()) * Double.parseDouble(getArgument(conversionFunction, 0).trim()));
      }
    }
    else
    if (conversionFunction.startsWith("REAL_PAD_DP(") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        localConvertedField = BossCatNumbers.padToNDecimalPlaces(localConvertedField.trim(), Integer.parseInt(getArgument(conversionFunction, 0).trim()));
      }
    }
    else
    if (conversionFunction.startsWith("REAL_POW(") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        localConvertedField = Double.toString(Math.pow(Double.parseDouble(localConvertedField.trim()), Double.parseDouble(getArgument(conversionFunction, 0).trim())));
      }
    }
    else
    if (conversionFunction.equals("REAL_RND()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        // Math.round rounds half up and returns a long, which is widened back to a double. So 2.5
        // gives "3.0" and -2.5 gives "-2.0".
        localConvertedField = Double.toString(Math.round(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.startsWith("REAL_RND_DP(") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        localConvertedField = BossCatNumbers.roundToNDecimalPlaces(Double.parseDouble(localConvertedField.trim()), Integer.parseInt(getArgument(conversionFunction, 0).trim()));
      }
    }
    else
    if (conversionFunction.equals("REAL_SIN()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        localConvertedField = Double.toString(Math.sin(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.equals("REAL_SQRT()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        // Negative inputs give "NaN".
        localConvertedField = Double.toString(Math.sqrt(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.startsWith("REAL_SUB(") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        localConvertedField = Double.toString(Double.parseDouble(localConvertedField.trim()) - Double.parseDouble(getArgument(conversionFunction, 0).trim()));
      }
    }
    else
    if (conversionFunction.equals("REAL_TAN()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        localConvertedField = Double.toString(Math.tan(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.equals("REAL_TO_DEG()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        localConvertedField = Double.toString(Math.toDegrees(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.equals("REAL_TO_INT()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        // The cast truncates toward zero, so -2.7 gives "-2". NaN gives "0", and values beyond the
        // long range clamp to its limits.
        localConvertedField = Long.toString((long) Double.parseDouble(localConvertedField.trim()));
      }
    }
    else
    if (conversionFunction.equals("REAL_TO_RAD()") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        localConvertedField = Double.toString(Math.toRadians(Double.parseDouble(localConvertedField.trim())));
      }
    }
    else
    if (conversionFunction.equals("REMOVE_HTML_XML_TAGS()") == true)
    {
      localConvertedField = BossCatStrings.removeHTML_XML_Tags(localConvertedField);
    }
    else
    if (conversionFunction.startsWith("REPL(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatStrings.replace(localConvertedField, getArgument(conversionFunction, 0), getArgument(conversionFunction, 1));
      }
    }
    else
    if (conversionFunction.startsWith("REPL_CHRS_AFTER(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String toWord    = getArgument(conversionFunction, 1);
      
      if (localConvertedField.indexOf(argument1) >= 0)
      {
        // Keeps everything up to and including the first marker, then adds the replacement.
        // Example: "a-b-c" with marker "-" and replacement "X" gives "a-X".
        localConvertedField = (new StringBuffer(localConvertedField.substring(0, localConvertedField.indexOf(argument1) + argument1.length()))).append(toWord).toString();
      }
    }
    else
    if (conversionFunction.startsWith("REPL_CHRS_AFTER_IC(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String toWord    = getArgument(conversionFunction, 1);
      
      if (localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) >= 0)
      {
        // The match position comes from the uppercased copy but is applied to the original string.
        // The two line up only while toUpperCase keeps the length. The marker length is taken from
        // the argument as written. The same holds for every _IC branch that cuts by position.
        localConvertedField = (new StringBuffer(localConvertedField.substring(0, localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) + argument1.length()))).append(toWord).toString();
      }
    }
    else
    if (conversionFunction.startsWith("REPL_CHRS_AFTER_INCL(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String toWord    = getArgument(conversionFunction, 1);
      
      if (localConvertedField.indexOf(argument1) >= 0)
      {
        // The marker itself is replaced as well. Example: "a-b-c" with "-" and "X" gives "aX".
        localConvertedField = (new StringBuffer(localConvertedField.substring(0, localConvertedField.indexOf(argument1)))).append(toWord).toString();
      }
    }
    else
    if (conversionFunction.startsWith("REPL_CHRS_AFTER_INCL_IC(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String toWord    = getArgument(conversionFunction, 1);
      
      if (localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) >= 0)
      {
        localConvertedField = (new StringBuffer(localConvertedField.substring(0, localConvertedField.toUpperCase().indexOf(argument1.toUpperCase())))).append(toWord).toString();
      }
    }
    else
    if (conversionFunction.startsWith("REPL_CHRS_AFTER_LAST(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String toWord    = getArgument(conversionFunction, 1);
      
      if (localConvertedField.indexOf(argument1) >= 0)
      {
        // Cuts at the last marker instead. Example: "a-b-c" gives "a-b-X".
        localConvertedField = (new StringBuffer(localConvertedField.substring(0, localConvertedField.lastIndexOf(argument1) + argument1.length()))).append(toWord).toString();
      }
    }
    else
    if (conversionFunction.startsWith("REPL_CHRS_AFTER_LAST_IC(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String toWord    = getArgument(conversionFunction, 1);
      
      if (localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) >= 0)
      {
        localConvertedField = (new StringBuffer(localConvertedField.substring(0, localConvertedField.toUpperCase().lastIndexOf(argument1.toUpperCase()) + argument1.length()))).append(toWord).toString();
      }
    }
    else
    if (conversionFunction.startsWith("REPL_CHRS_AFTER_LAST_INCL(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String toWord    = getArgument(conversionFunction, 1);
      
      if (localConvertedField.indexOf(argument1) >= 0)
      {
        // Example: "a-b-c" with "-" and "X" gives "a-bX".
        localConvertedField = (new StringBuffer(localConvertedField.substring(0, localConvertedField.lastIndexOf(argument1)))).append(toWord).toString();
      }
    }
    else
    if (conversionFunction.startsWith("REPL_CHRS_AFTER_LAST_INCL_IC(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String toWord    = getArgument(conversionFunction, 1);
      
      if (localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) >= 0)
      {
        localConvertedField = (new StringBuffer(localConvertedField.substring(0, localConvertedField.toUpperCase().lastIndexOf(argument1.toUpperCase())))).append(toWord).toString();
      }
    }
    else
    if (conversionFunction.startsWith("REPL_CHRS_BEFORE(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String toWord    = getArgument(conversionFunction, 1);
      
      if (localConvertedField.indexOf(argument1) >= 0)
      {
        // Replaces everything before the first marker and keeps the marker. Example: "a-b-c" gives
        // "X-b-c".
        localConvertedField = (new StringBuffer(toWord)).append(localConvertedField.substring(localConvertedField.indexOf(argument1))).toString();
      }
    }
    else
    if (conversionFunction.startsWith("REPL_CHRS_BEFORE_IC(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String toWord    = getArgument(conversionFunction, 1);
      
      if (localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) >= 0)
      {
        localConvertedField = (new StringBuffer(toWord)).append(localConvertedField.substring(localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()))).toString();
      }
    }
    else
    if (conversionFunction.startsWith("REPL_CHRS_BEFORE_INCL(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String toWord    = getArgument(conversionFunction, 1);
      
      if (localConvertedField.indexOf(argument1) >= 0)
      {
        // Replaces the marker too. Example: "a-b-c" gives "Xb-c".
        localConvertedField = (new StringBuffer(toWord)).append(localConvertedField.substring(localConvertedField.indexOf(argument1) + argument1.length())).toString();
      }
    }
    else
    if (conversionFunction.startsWith("REPL_CHRS_BEFORE_INCL_IC(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String toWord    = getArgument(conversionFunction, 1);
      
      if (localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) >= 0)
      {
        localConvertedField = (new StringBuffer(toWord)).append(localConvertedField.substring(localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) + argument1.length())).toString();
      }
    }
    else
    if (conversionFunction.startsWith("REPL_CHRS_BEFORE_LAST(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String toWord    = getArgument(conversionFunction, 1);
      
      if (localConvertedField.indexOf(argument1) >= 0)
      {
        // Example: "a-b-c" gives "X-c".
        localConvertedField = (new StringBuffer(toWord)).append(localConvertedField.substring(localConvertedField.lastIndexOf(argument1))).toString();
      }
    }
    else
    if (conversionFunction.startsWith("REPL_CHRS_BEFORE_LAST_IC(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String toWord    = getArgument(conversionFunction, 1);
      
      if (localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) >= 0)
      {
        localConvertedField = (new StringBuffer(toWord)).append(localConvertedField.substring(localConvertedField.toUpperCase().lastIndexOf(argument1.toUpperCase()))).toString();
      }
    }
    else
    if (conversionFunction.startsWith("REPL_CHRS_BEFORE_LAST_INCL(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String toWord    = getArgument(conversionFunction, 1);
      
      if (localConvertedField.indexOf(argument1) >= 0)
      {
        // Example: "a-b-c" gives "Xc".
        localConvertedField = (new StringBuffer(toWord)).append(localConvertedField.substring(localConvertedField.lastIndexOf(argument1) + argument1.length())).toString();
      }
    }
    else
    if (conversionFunction.startsWith("REPL_CHRS_BEFORE_LAST_INCL_IC(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String toWord    = getArgument(conversionFunction, 1);
      
      if (localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) >= 0)
      {
        localConvertedField = (new StringBuffer(toWord)).append(localConvertedField.substring(localConvertedField.toUpperCase().lastIndexOf(argument1.toUpperCase()) + argument1.length())).toString();
      }
    }
    else
    if (conversionFunction.startsWith("REPL_IC(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatStrings.replace(localConvertedField, getArgument(conversionFunction, 0), getArgument(conversionFunction, 1), false);
      }
    }
    else
    if (conversionFunction.startsWith("REPL_LAST_WORD(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatStrings.replaceLastWord(localConvertedField, getArgument(conversionFunction, 0), SystemPreferences.getDefinedWordBoundaryCharacters());
      }
    }
    else
    if (conversionFunction.startsWith("REPL_LAST_WORD_RETAIN_CASE(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatStrings.replaceLastWordRetainCase(localConvertedField, getArgument(conversionFunction, 0), SystemPreferences.getDefinedWordBoundaryCharacters());
      }
    }
    else
    if (conversionFunction.startsWith("REPL_NTH_WORD(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        // Argument 0 is the word number and argument 1 the new word, which is the reverse of the
        // order passed on.
        localConvertedField = BossCatStrings.replaceNthWord(localConvertedField, getArgument(conversionFunction, 1), Integer.parseInt(getArgument(conversionFunction, 0).trim()), SystemPreferences.getDefinedWordBoundaryCharacters());
      }
    }
    else
    if (conversionFunction.startsWith("REPL_NTH_WORD_RETAIN_CASE(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatStrings.replaceNthWordRetainCase(localConvertedField, getArgument(conversionFunction, 1), Integer.parseInt(getArgument(conversionFunction, 0).trim()), SystemPreferences.getDefinedWordBoundaryCharacters());
      }
    }
    else
    if (conversionFunction.startsWith("REPL_ONCE(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatStrings.replaceOnceOnly(localConvertedField, getArgument(conversionFunction, 0), getArgument(conversionFunction, 1), true);
      }
    }
    else
    if (conversionFunction.startsWith("REPL_ONCE_IC(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatStrings.replaceOnceOnly(localConvertedField, getArgument(conversionFunction, 0), getArgument(conversionFunction, 1), false);
      }
    }
    else
    if (conversionFunction.startsWith("REPL_ONCE_RETAIN_CASE(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatStrings.replaceOnceOnlyRetainCase(localConvertedField, getArgument(conversionFunction, 0), getArgument(conversionFunction, 1));
      }
    }
    else
    if (conversionFunction.startsWith("REPL_REGEXP(") == true)
    {
      // Unlike the plain REPL branches, there is no empty-value check here. The flag is true here
      // and false in the _IC variant.
      localConvertedField = BossCatStrings.replaceRegExp(localConvertedField, getArgument(conversionFunction, 0), getArgument(conversionFunction, 1), true);
    }
    else
    if (conversionFunction.startsWith("REPL_REGEXP_IC(") == true)
    {
      localConvertedField = BossCatStrings.replaceRegExp(localConvertedField, getArgument(conversionFunction, 0), getArgument(conversionFunction, 1), false);
    }
    else
    if (conversionFunction.startsWith("REPL_REGEXP_ONCE(") == true)
    {
      localConvertedField = BossCatStrings.replaceRegExpOnceOnly(localConvertedField, getArgument(conversionFunction, 0), getArgument(conversionFunction, 1), true);
    }
    else
    if (conversionFunction.startsWith("REPL_REGEXP_ONCE_IC(") == true)
    {
      localConvertedField = BossCatStrings.replaceRegExpOnceOnly(localConvertedField, getArgument(conversionFunction, 0), getArgument(conversionFunction, 1), false);
    }
    else
    if (conversionFunction.startsWith("REPL_RETAIN_CASE(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatStrings.replaceRetainCase(localConvertedField, getArgument(conversionFunction, 0), getArgument(conversionFunction, 1));
      }
    }
    else
    if (conversionFunction.startsWith("REPL_RETAIN_CASE_ONCE(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatStrings.replaceOnceOnlyRetainCase(localConvertedField, getArgument(conversionFunction, 0), getArgument(conversionFunction, 1));
      }
    }
    else
    if (conversionFunction.startsWith("REPL_WORD(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatStrings.replaceWord(localConvertedField, getArgument(conversionFunction, 0), getArgument(conversionFunction, 1), SystemPreferences.getDefinedWordBoundaryCharacters(), true);
      }
    }
    else
    if (conversionFunction.startsWith("REPL_WORD_IC(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatStrings.replaceWord(localConvertedField, getArgument(conversionFunction, 0), getArgument(conversionFunction, 1), SystemPreferences.getDefinedWordBoundaryCharacters(), false);
      }
    }
    else
    if (conversionFunction.startsWith("REPL_WORD_ONCE(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatStrings.replaceWordOnceOnly(localConvertedField, getArgument(conversionFunction, 0), getArgument(conversionFunction, 1), SystemPreferences.getDefinedWordBoundaryCharacters(), true);
      }
    }
    else
    if (conversionFunction.startsWith("REPL_WORD_ONCE_IC(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatStrings.replaceWordOnceOnly(localConvertedField, getArgument(conversionFunction, 0), getArgument(conversionFunction, 1), SystemPreferences.getDefinedWordBoundaryCharacters(), false);
      }
    }
    else
    if (conversionFunction.startsWith("REPL_WORD_ONCE_RETAIN_CASE(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatStrings.replaceWordOnceRetainCase(localConvertedField, getArgument(conversionFunction, 0), getArgument(conversionFunction, 1), SystemPreferences.getDefinedWordBoundaryCharacters());
      }
    }
    else
    if (conversionFunction.startsWith("REPL_WORD_RETAIN_CASE(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatStrings.replaceWordRetainCase(localConvertedField, getArgument(conversionFunction, 0), getArgument(conversionFunction, 1), SystemPreferences.getDefinedWordBoundaryCharacters());
      }
    }
    else
    if (conversionFunction.startsWith("RIGHT(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        // A value shorter than the requested length is left unchanged.
        if (localConvertedField.length() >= Integer.parseInt(getArgument(conversionFunction, 0).trim()))
        {
          localConvertedField = localConvertedField.substring(localConvertedField.length() - Integer.parseInt(getArgument(conversionFunction, 0).trim()));
        }
      }
    }
    else
    if (conversionFunction.equals("RM_ACCENTS_FROM_LETTERS()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatStrings.removeAccentsFromLetters(localConvertedField);
      }
    }
    else
    if (conversionFunction.equals("RM_ARP_CHRS_ALL()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatStrings.removeAdditionalRepeatingCharacters(localConvertedField);
      }
    }
    else
    if (conversionFunction.startsWith("RM_ARP_CHRS(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatStrings.removeAdditionalRepeatingCharacters(localConvertedField, getArgument(conversionFunction, 0));
      }
    }
    else
    if (conversionFunction.equals("RM_ARP_WRDS()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatStrings.removeAdditionalRepeatingWords(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters());
      }
    }
    else
    if (conversionFunction.equals("RM_ADD_WSPACE()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeAdditionalWhiteSpace(localConvertedField);
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeCharactersSpecified(localConvertedField, getArgument(conversionFunction, 0));
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_AR(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        StringBuffer sb = new StringBuffer("");
        
        // Bounds are numeric character codes, inclusive, and swapped when given high first.
        // Characters inside the range are removed.
        int charLowerRange = Integer.parseInt(getArgument(conversionFunction, 0).trim());
        int charUpperRange = Integer.parseInt(getArgument(conversionFunction, 1).trim());
      
        if (charLowerRange > charUpperRange)
        {
          int c = charLowerRange;
          charLowerRange = charUpperRange;
          charUpperRange = c;
        }
        
        char c = 0;
      
        for (int i = 0; i < localConvertedField.length(); i ++)
        {
          c = localConvertedField.charAt(i);
          
          if (c < charLowerRange || c > charUpperRange)
          {
            sb.append(c);
          }
        }
        
        localConvertedField = sb.toString();
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_AFTER(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      
      int startPosn = 0;
      
      if (localConvertedField.indexOf(argument1) >= 0)
      {
        // Keeps the text up to and including the first marker. Example: "a-b-c" with "-" gives
        // "a-". Without the marker, the value is unchanged.
        localConvertedField = localConvertedField.substring(startPosn, localConvertedField.indexOf(argument1) + argument1.length());
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_AFTER_IC(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      
      int startPosn = 0;
      
      if (localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) >= 0)
      {
        localConvertedField = localConvertedField.substring(startPosn, localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) + argument1.length());
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_AFTER_INCL(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      
      int startPosn = 0;
      
      if (localConvertedField.indexOf(argument1) >= 0)
      {
        // The marker is dropped too. Example: "a-b-c" gives "a".
        localConvertedField = localConvertedField.substring(startPosn, localConvertedField.indexOf(argument1));
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_AFTER_INCL_IC(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      
      int startPosn = 0;
      
      if (localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) >= 0)
      {
        localConvertedField = localConvertedField.substring(startPosn, localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()));
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_AFTER_LAST(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      
      int startPosn = 0;
      
      if (localConvertedField.indexOf(argument1) >= 0)
      {
        // Example: "a-b-c" gives "a-b-".
        localConvertedField = localConvertedField.substring(startPosn, localConvertedField.lastIndexOf(argument1) + argument1.length());
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_AFTER_LAST_IC(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      
      int startPosn = 0;
      
      if (localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) >= 0)
      {
        localConvertedField = localConvertedField.substring(startPosn, localConvertedField.toUpperCase().lastIndexOf(argument1.toUpperCase()) + argument1.length());
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_AFTER_LAST_INCL(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      
      int startPosn = 0;
      
      if (localConvertedField.indexOf(argument1) >= 0)
      {
        // Example: "a-b-c" gives "a-b".
        localConvertedField = localConvertedField.substring(startPosn, localConvertedField.lastIndexOf(argument1));
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_AFTER_LAST_INCL_IC(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      
      int startPosn = 0;
      
      if (localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) >= 0)
      {
        localConvertedField = localConvertedField.substring(startPosn, localConvertedField.toUpperCase().lastIndexOf(argument1.toUpperCase()));
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_BEFORE(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      
      if (localConvertedField.indexOf(argument1) >= 0)
      {
        // Keeps from the first marker on. Example: "a-b-c" with "-" gives "-b-c".
        localConvertedField = localConvertedField.substring(localConvertedField.indexOf(argument1));
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_BEFORE_IC(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      
      if (localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) >= 0)
      {
        localConvertedField = localConvertedField.substring(localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()));
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_BEFORE_INCL(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      
      if (localConvertedField.indexOf(argument1) >= 0)
      {
        // Example: "a-b-c" gives "b-c".
        localConvertedField = localConvertedField.substring(localConvertedField.indexOf(argument1) + argument1.length());
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_BEFORE_INCL_IC(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      
      if (localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) >= 0)
      {
        localConvertedField = localConvertedField.substring(localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) + argument1.length());
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_BEFORE_LAST(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      
      if (localConvertedField.indexOf(argument1) >= 0)
      {
        // Example: "a-b-c" gives "-c".
        localConvertedField = localConvertedField.substring(localConvertedField.lastIndexOf(argument1));
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_BEFORE_LAST_IC(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      
      if (localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) >= 0)
      {
        localConvertedField = localConvertedField.substring(localConvertedField.toUpperCase().lastIndexOf(argument1.toUpperCase()));
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_BEFORE_LAST_INCL(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      
      if (localConvertedField.indexOf(argument1) >= 0)
      {
        // Example: "a-b-c" gives "c".
        localConvertedField = localConvertedField.substring(localConvertedField.lastIndexOf(argument1) + argument1.length());
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_BEFORE_LAST_INCL_IC(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      
      if (localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) >= 0)
      {
        localConvertedField = localConvertedField.substring(localConvertedField.toUpperCase().lastIndexOf(argument1.toUpperCase()) + argument1.length());
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_BETWEEN(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String argument2 = getArgument(conversionFunction, 1);
      
      // Repeats while the first closing marker lies after the first opening marker with at least
      // one character between them. Each pass removes both markers and what lies between, so the
      // string shrinks and the loop ends. Example: "x[1]y[2]z" with "[" and "]" gives "xyz".
      // Adjacent markers such as "[]" stop the loop.
      while (localConvertedField.indexOf(argument1) >= 0 && localConvertedField.indexOf(argument2) > localConvertedField.indexOf(argument1) + argument1.length())
      {
        localConvertedField = (new StringBuffer(localConvertedField.substring(0, localConvertedField.indexOf(argument1)))).append(localConvertedField.substring(localConvertedField.indexOf(argument2) + argument2.length())).toString();
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_BETWEEN_IC(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String argument2 = getArgument(conversionFunction, 1);
      
      while (localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) >= 0 && localConvertedField.toUpperCase().indexOf(argument2.toUpperCase()) > localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) + argument1.length())
      {
        localConvertedField = (new StringBuffer(localConvertedField.substring(0, localConvertedField.toUpperCase().indexOf(argument1.toUpperCase())))).append(localConvertedField.substring(localConvertedField.toUpperCase().indexOf(argument2.toUpperCase()) + argument2.length())).toString();
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_BETWEEN_EXCL(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String argument2 = getArgument(conversionFunction, 1);

      StringBuffer sb = new StringBuffer("");
      
      for (int i = 0; i < localConvertedField.length(); i ++)
      {
        // Keeps both markers and drops only what lies between them. Example: "x[1]y" with "[" and
        // "]" gives "x[]y". The closing marker must start after position 0 of the remaining text.
        if ((localConvertedField.substring(i).startsWith(argument1) == true) && (localConvertedField.substring(i).indexOf(argument2) > 0))
        {
          sb.append((new StringBuffer(argument1)).append(argument2).toString());
          
          i += (localConvertedField.substring(i, i + localConvertedField.substring(i).indexOf(argument2))).length();
          i += argument2.length();
          
          // Step back one so that the loop increment lands just after the second argument.
          
          i --;
        }
        else
        {
          sb.append(localConvertedField.charAt(i));
        }
      }
      
      localConvertedField = sb.toString();
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_BETWEEN_EXCL_IC(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String argument2 = getArgument(conversionFunction, 1);

      int indexOfSecondArgument = 0;
      
      StringBuffer sb = new StringBuffer("");
      
      for (int i = 0; i < localConvertedField.length(); i ++)
      {
        if ((localConvertedField.toUpperCase().substring(i).startsWith(argument1.toUpperCase()) == true) && (localConvertedField.toUpperCase().substring(i).indexOf(argument2.toUpperCase()) > 0))
        {
          // Both markers are copied from the original text, so their case is kept even though the
          // match ignored case.
          sb.append(localConvertedField.substring(i).substring(0, argument1.length()));
          
          indexOfSecondArgument = localConvertedField.substring(i).toUpperCase().indexOf(argument2.toUpperCase());
          
          sb.append(localConvertedField.substring(i).substring(indexOfSecondArgument, indexOfSecondArgument + argument2.length()));
          
          i += (localConvertedField.substring(i, i + localConvertedField.substring(i).toUpperCase().indexOf(argument2.toUpperCase()))).length();
          i += argument2.length();
          
          // Step back one so that the loop increment lands just after the second argument.
          
          i --;
        }
        else
        {
          sb.append(localConvertedField.charAt(i));
        }
      }
      
      localConvertedField = sb.toString();
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_OUTSIDE(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String argument2 = getArgument(conversionFunction, 1);
      
      // Keeps only the first opening marker through the first closing marker, markers included.
      // Example: "x[1]y" gives "[1]". At least one character must sit between the markers.
      if (localConvertedField.indexOf(argument1) >= 0 && localConvertedField.indexOf(argument2) > localConvertedField.indexOf(argument1) + argument1.length())
      {
        localConvertedField = localConvertedField.substring(localConvertedField.indexOf(argument1), localConvertedField.indexOf(argument2) + argument2.length());
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_OUTSIDE_IC(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String argument2 = getArgument(conversionFunction, 1);
      
      if (localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) >= 0 && localConvertedField.toUpperCase().indexOf(argument2.toUpperCase()) > localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) + argument1.length())
      {
        localConvertedField = localConvertedField.substring(localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()), localConvertedField.toUpperCase().indexOf(argument2.toUpperCase()) + argument2.length());
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_OUTSIDE_INCL(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String argument2 = getArgument(conversionFunction, 1);
      
      if (localConvertedField.indexOf(argument1) >= 0 && localConvertedField.indexOf(argument2) > localConvertedField.indexOf(argument1) + argument1.length())
      {
        // Keeps only the text between the markers. Example: "x[1]y" gives "1".
        localConvertedField = localConvertedField.substring(localConvertedField.indexOf(argument1) + argument1.length(), localConvertedField.indexOf(argument2));
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_OUTSIDE_INCL_IC(") == true)
    {
      String argument1 = getArgument(conversionFunction, 0);
      String argument2 = getArgument(conversionFunction, 1);
      
      if (localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) >= 0 && localConvertedField.toUpperCase().indexOf(argument2.toUpperCase()) > localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) + argument1.length())
      {
        localConvertedField = localConvertedField.substring(localConvertedField.toUpperCase().indexOf(argument1.toUpperCase()) + argument1.length(), localConvertedField.toUpperCase().indexOf(argument2.toUpperCase()));
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_GT(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        StringBuffer sb = new StringBuffer("");
        
        // Only the first character of the argument counts. Characters whose code is above it are
        // removed, and the bound itself is kept.
        char charToRemoveAbove = getArgument(conversionFunction, 0).charAt(0);
      
        char c = 0;
      
        for (int i = 0; i < localConvertedField.length(); i ++)
        {
          c = localConvertedField.charAt(i);
          
          if (c <= charToRemoveAbove)
          {
            sb.append(c);
          }
        }
        
        localConvertedField = sb.toString();
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_GT_ASC(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        StringBuffer sb = new StringBuffer("");
        
        // The same as RM_CHRS_GT, but the bound is given as a number.
        int charToRemoveAbove = Integer.parseInt(getArgument(conversionFunction, 0).trim());
      
        char c = 0;
      
        for (int i = 0; i < localConvertedField.length(); i ++)
        {
          c = localConvertedField.charAt(i);
          
          if (c <= charToRemoveAbove)
          {
            sb.append(c);
          }
        }
        
        localConvertedField = sb.toString();
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_LT(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        StringBuffer sb = new StringBuffer("");
        
        // Characters whose code is below the first argument character are removed, and the bound
        // itself is kept.
        char charToRemoveBelow = getArgument(conversionFunction, 0).charAt(0);
      
        char c = 0;
      
        for (int i = 0; i < localConvertedField.length(); i ++)
        {
          c = localConvertedField.charAt(i);
          
          if (c >= charToRemoveBelow)
          {
            sb.append(c);
          }
        }
        
        localConvertedField = sb.toString();
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_LT_ASC(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        StringBuffer sb = new StringBuffer("");
        
        int charToRemoveBelow = Integer.parseInt(getArgument(conversionFunction, 0).trim());
      
        char c = 0;
      
        for (int i = 0; i < localConvertedField.length(); i ++)
        {
          c = localConvertedField.charAt(i);
          
          if (c >= charToRemoveBelow)
          {
            sb.append(c);
          }
        }
        
        localConvertedField = sb.toString();
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_OS_AR(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        StringBuffer sb = new StringBuffer("");
        
        // The opposite of RM_CHRS_AR: only characters inside the inclusive code range are kept.
        int charLowerRange = Integer.parseInt(getArgument(conversionFunction, 0).trim());
        int charUpperRange = Integer.parseInt(getArgument(conversionFunction, 1).trim());
      
        if (charLowerRange > charUpperRange)
        {
          int c = charLowerRange;
          charLowerRange = charUpperRange;
          charUpperRange = c;
        }
        
        char c = 0;
      
        for (int i = 0; i < localConvertedField.length(); i ++)
        {
          c = localConvertedField.charAt(i);
          
          if (c >= charLowerRange && c <= charUpperRange)
          {
            sb.append(c);
          }
        }
        
        localConvertedField = sb.toString();
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_OS_R(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        StringBuffer sb = new StringBuffer("");
        
        // Bounds are the first character of each argument. Only characters inside the range are
        // kept. Example: "abcd" with "b" and "c" gives "bc".
        char charLowerRange = getArgument(conversionFunction, 0).charAt(0);
        char charUpperRange = getArgument(conversionFunction, 1).charAt(0);
      
        if (charLowerRange > charUpperRange)
        {
          char c = charLowerRange;
          charLowerRange = charUpperRange;
          charUpperRange = c;
        }
        
        char c = 0;
      
        for (int i = 0; i < localConvertedField.length(); i ++)
        {
          c = localConvertedField.charAt(i);
          
          if (c >= charLowerRange && c <= charUpperRange)
          {
            sb.append(c);
          }
        }
        
        localConvertedField = sb.toString();
      }
    }
    else
    if (conversionFunction.startsWith("RM_CHRS_R(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        StringBuffer sb = new StringBuffer("");
        
        // Characters inside the range are removed. Example: "abcd" with "a" and "c" gives "d".
        char charLowerRange = getArgument(conversionFunction, 0).charAt(0);
        char charUpperRange = getArgument(conversionFunction, 1).charAt(0);
      
        if (charLowerRange > charUpperRange)
        {
          char c = charLowerRange;
          charLowerRange = charUpperRange;
          charUpperRange = c;
        }
        
        char c = 0;
      
        for (int i = 0; i < localConvertedField.length(); i ++)
        {
          c = localConvertedField.charAt(i);
          
          if (c < charLowerRange || c > charUpperRange)
          {
            sb.append(c);
          }
        }
        
        localConvertedField = sb.toString();
      }
    }
    else
    if (conversionFunction.equals("RM_CONSONANTS()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeConsonantCharacters(localConvertedField);
      }
    }
    else
    if (conversionFunction.equals("RM_ENCLOSING_BRACKETS()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeEnclosingBracketCharacters(localConvertedField);
      }
    }
    else
    if (conversionFunction.equals("RM_ENCLOSING_BRACKETS_RPT()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeEnclosingBracketCharactersRpt(localConvertedField);
      }
    }
    else
    if (conversionFunction.startsWith("RM_ENCLOSING_CHARS(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeEnclosingingCharacters(localConvertedField, getArgument(conversionFunction, 0), true);
      }
    }
    else
    if (conversionFunction.startsWith("RM_ENCLOSING_CHARS_IC(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeEnclosingingCharacters(localConvertedField, getArgument(conversionFunction, 0), false);
      }
    }
    else
    if (conversionFunction.startsWith("RM_ENCLOSING_CHARS_RPT(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeEnclosingingCharactersRepeatedly(localConvertedField, getArgument(conversionFunction, 0), true);
      }
    }
    else
    if (conversionFunction.startsWith("RM_ENCLOSING_CHARS_RPT_IC(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeEnclosingingCharactersRepeatedly(localConvertedField, getArgument(conversionFunction, 0), false);
      }
    }
    else
    if (conversionFunction.equals("RM_ENCLOSING_QUOTES()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeEnclosingQuoteCharacters(localConvertedField);
      }
    }
    else
    if (conversionFunction.equals("RM_ENCLOSING_QUOTES_RPT()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeEnclosingQuoteCharactersRpt(localConvertedField);
      }
    }
    else
    if (conversionFunction.startsWith("RM_LEADING_CHARS(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeLeadingCharacters(localConvertedField, getArgument(conversionFunction, 0), true);
      }
    }
    else
    if (conversionFunction.startsWith("RM_LEADING_CHARS_IC(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeLeadingCharacters(localConvertedField, getArgument(conversionFunction, 0), false);
      }
    }
    else
    if (conversionFunction.startsWith("RM_LEADING_CHARS_RPT(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeLeadingCharactersRepeatedly(localConvertedField, getArgument(conversionFunction, 0), true);
      }
    }
    else
    if (conversionFunction.startsWith("RM_LEADING_CHARS_RPT_IC(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeLeadingCharactersRepeatedly(localConvertedField, getArgument(conversionFunction, 0), false);
      }
    }
    else
    if (conversionFunction.equals("RM_LEADING_PLUS_SIGN()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeLeadingCharacters(localConvertedField, "+", true);
      }
    }
    else
    if (conversionFunction.equals("RM_LEADING_ZEROS()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeLeadingCharacters(localConvertedField, "0", true);
      }
    }
    else
    if (conversionFunction.equals("RM_LTRS()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeAllAlphaCharacters(localConvertedField);
      }
    }
    else
    if (conversionFunction.equals("RM_LTRS_LOWER_CASE()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeAllLowerCaseAlphaCharacters(localConvertedField);
      }
    }
    else
    if (conversionFunction.equals("RM_LTRS_UPPER_CASE()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeAllUpperCaseAlphaCharacters(localConvertedField);
      }
    }
    else
    if (conversionFunction.equals("RM_NON_ALPHA_NUM()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        StringBuffer sb = new StringBuffer("");
        
        char c = 0;
      
        for (int i = 0; i < localConvertedField.length(); i ++)
        {
          c = localConvertedField.charAt(i);
          
          // Character.isLetterOrDigit accepts Unicode letters and digits, not only ASCII ones.
          if (Character.isLetterOrDigit(c) == true)
          {
            sb.append(c);
          }
        }
        
        localConvertedField = sb.toString();
      }
    }
    else
    if (conversionFunction.equals("RM_NON_LTRS()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        StringBuffer sb = new StringBuffer("");
        
        char c = 0;
      
        for (int i = 0; i < localConvertedField.length(); i ++)
        {
          c = localConvertedField.charAt(i);
          
          if (Character.isLetter(c) == true)
          {
            sb.append(c);
          }
        }
        
        localConvertedField = sb.toString();
      }
    }
    else
    if (conversionFunction.equals("RM_NON_NUMS()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        StringBuffer sb = new StringBuffer("");
        
        char c = 0;
      
        for (int i = 0; i < localConvertedField.length(); i ++)
        {
          c = localConvertedField.charAt(i);
          
          if (Character.isDigit(c) == true)
          {
            sb.append(c);
          }
        }
        
        localConvertedField = sb.toString();
      }
    }
    else
    if (conversionFunction.equals("RM_NUMS()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeAllNumericCharacters(localConvertedField);
      }
    }
    else
    if (conversionFunction.equals("RM_PUNCT()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        StringBuffer sb = new StringBuffer("");
        
        char c1 = 0;
        char c2 = 0;
        
        boolean isMatch = false;

        for (int i = 0; i < localConvertedField.length(); i ++)
        {
          c1 = localConvertedField.charAt(i);
          
          isMatch = false;

          // The punctuation set comes from the system preferences and is read again for each
          // character.
          for (int j = 0; j < SystemPreferences.getDefinedPunctuationCharacters().length(); j ++)
          {
            c2 = SystemPreferences.getDefinedPunctuationCharacters().charAt(j);
        
            if (c1 == c2)
            {
              isMatch = true;
              
              break;
            }
          }
          
          if (isMatch == false)
          {
            sb.append(c1);
          }
        }
        
        localConvertedField = sb.toString();
      }
    }
    else
    if (conversionFunction.startsWith("RM_REGEXP(") == true)
    {
      localConvertedField = BossCatStrings.replaceRegExp(localConvertedField, getArgument(conversionFunction, 0), "", true);
    }
    else
    if (conversionFunction.startsWith("RM_REGEXP_IC(") == true)
    {
      localConvertedField = BossCatStrings.replaceRegExp(localConvertedField, getArgument(conversionFunction, 0), "", false);
    }
    else
    if (conversionFunction.startsWith("RM_REGEXP_ONCE(") == true)
    {
      localConvertedField = BossCatStrings.replaceRegExpOnceOnly(localConvertedField, getArgument(conversionFunction, 0), "", true);
    }
    else
    if (conversionFunction.startsWith("RM_REGEXP_ONCE_IC(") == true)
    {
      localConvertedField = BossCatStrings.replaceRegExpOnceOnly(localConvertedField, getArgument(conversionFunction, 0), "", false);
    }
    else
    if (conversionFunction.startsWith("RM_SENTS_NUMBERS(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        int [] wordNumbersArray = new int [ColumnConversionFunctions.getArgumentCount(conversionFunction)];
    
        for (int i = 0; i < wordNumbersArray.length; i ++)
        {
          wordNumbersArray[i] = Integer.parseInt(getArgument(conversionFunction, i).trim());
        }
        
        localConvertedField = BossCatStrings.removeSentencesAtIndexes(localConvertedField, wordNumbersArray);
      }
    }
    else
    if (conversionFunction.startsWith("RM_SENTS_NUMBERS_RANGE(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        int argument1 = 0;
        int argument2 = 0;
       
        int x = 0;
       
        argument1 = Integer.parseInt(getArgument(conversionFunction, 0).trim());
        argument2 = Integer.parseInt(getArgument(conversionFunction, 1).trim());
        
        // Reversed bounds are swapped so the range is always passed low first.
        if (argument1 > argument2)
        {
          x = argument2;
          argument2 = argument1;
          argument1 = x;
        }
    
        localConvertedField = BossCatStrings.removeSentencesAtIndexesInRange(localConvertedField, argument1, argument2);
      }
    }
    else
    if (conversionFunction.startsWith("RM_STRS(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        int argumentCount = ColumnConversionFunctions.getArgumentCount(conversionFunction);
        
        // Removals run in argument order, each on the result of the one before. Removing one
        // string can therefore join up text that a later argument then matches.
        for (int i = 0; i < argumentCount; i ++)
        {
          localConvertedField = BossCatStrings.replace(localConvertedField, getArgument(conversionFunction, i), "");
        }
      }
    }
    else
    if (conversionFunction.startsWith("RM_STRS_IC(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        int argumentCount = ColumnConversionFunctions.getArgumentCount(conversionFunction);
        
        for (int i = 0; i < argumentCount; i ++)
        {
          localConvertedField = BossCatStrings.replace(localConvertedField, getArgument(conversionFunction, i), "", false);
        }
      }
    }
    else
    if (conversionFunction.startsWith("RM_TRAILING_CHARS(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeTrailingCharacters(localConvertedField, getArgument(conversionFunction, 0), true);
      }
    }
    else
    if (conversionFunction.startsWith("RM_TRAILING_CHARS_IC(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeTrailingCharacters(localConvertedField, getArgument(conversionFunction, 0), false);
      }
    }
    else
    if (conversionFunction.startsWith("RM_TRAILING_CHARS_RPT(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeTrailingCharactersRepeatedly(localConvertedField, getArgument(conversionFunction, 0), true);
      }
    }
    else
    if (conversionFunction.startsWith("RM_TRAILING_CHARS_RPT_IC(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeTrailingCharactersRepeatedly(localConvertedField, getArgument(conversionFunction, 0), false);
      }
    }
    else
    if (conversionFunction.equals("RM_VOWELS()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeVowelCharacters(localConvertedField);
      }
    }
    else
    if (conversionFunction.startsWith("RM_WRDS(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        int argumentCount = ColumnConversionFunctions.getArgumentCount(conversionFunction);
        
        for (int i = 0; i < argumentCount; i ++)
        {
          localConvertedField = BossCatReplaceWordsInString.replaceWord(localConvertedField, getArgument(conversionFunction, i), "", SystemPreferences.getDefinedWordBoundaryCharacters(), true);
        }
      }
    }
    else
    if (conversionFunction.equals("RM_WRDS_LOWER_CASE()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatReplaceWordsInString.removeLowerCaseWords(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters());
      }
    }
    else
    if (conversionFunction.startsWith("RM_WRDS_IC(") == true)
    {
      if (localConvertedField.length() > 0)
      {
        int argumentCount = ColumnConversionFunctions.getArgumentCount(conversionFunction);
        
        for (int i = 0; i < argumentCount; i ++)
        {
          localConvertedField = BossCatReplaceWordsInString.replaceWord(localConvertedField, getArgument(conversionFunction, i), "", SystemPreferences.getDefinedWordBoundaryCharacters(), false);
        }
      }
    }
    else
    if (conversionFunction.equals("RM_WRDS_TITLE_CASE()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatReplaceWordsInString.removeTitleCaseWords(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters());
      }
    }
    else
    if (conversionFunction.equals("RM_WRDS_UPPER_CASE()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatReplaceWordsInString.removeUpperCaseWords(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters());
      }
    }
    else
    if (conversionFunction.equals("RM_WSPACE()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatRemoveCharactersFromString.removeAllWhiteSpace(localConvertedField);
      }
    }
    else
    if (conversionFunction.equals("ROTATE_STRING()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        // This is the same rotation as ROTATE_STRING_RIGHT: the last character moves to the front.
        // "abc" gives "cab".
        localConvertedField = (new StringBuffer(localConvertedField.substring(localConvertedField.length() - 1))).append(localConvertedField.substring(0, localConvertedField.length() - 1)).toString();
      }
    }
    else
    if (conversionFunction.equals("ROTATE_STRING_LEFT()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        // The first character moves to the end. "abc" gives "bca".
        localConvertedField = (new StringBuffer(localConvertedField.substring(1))).append(localConvertedField.substring(0, 1)).toString();
      }
    }
    else
    if (conversionFunction.equals("ROTATE_STRING_RIGHT()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = (new StringBuffer(localConvertedField.substring(localConvertedField.length() - 1))).append(localConvertedField.substring(0, localConvertedField.length() - 1)).toString();
      }
    }
    else
    if (conversionFunction.startsWith("RPAD_TO(") == true)
    {
      int padToLength = Integer.parseInt(getArgument(conversionFunction, 0).trim());
      
      String padWithChar = Character.toString(getArgument(conversionFunction, 1).charAt(0));
      
      localConvertedField = BossCatStrings.rPad(localConvertedField, padToLength, padWithChar);
    }
    else
    if (conversionFunction.equals("RTRIM()") == true)
    {
      localConvertedField = BossCatRemoveCharactersFromString.removeTrailingWhiteSpace(localConvertedField);
    }
    else
    if (conversionFunction.equals("RTRIM_ZEROS()") == true)
    {
      localConvertedField = BossCatRemoveCharactersFromString.removeTrailingZeros(localConvertedField);
    }
    else
    if (conversionFunction.equals("SECONDS_TO_HOURS_MINUTES_AND_SECONDS()") == true)
    {
      if (BossCatStrings.parsesToInteger(localConvertedField.trim()) == true)
      {
        // Example: 3725 gives "01:02:05".
        int seconds = Integer.parseInt(localConvertedField.trim());
        
        int hours = seconds / (60 * 60);
        
        seconds -= hours * (60 * 60);
        
        int minutes = seconds / 60;
        
        seconds -= minutes * 60;
        
        localConvertedField = (new StringBuffer((hours < 10) ? "0" : "")).append(Integer.toString(hours)).append(":").append((minutes < 10) ? "0" : "").append(Integer.toString(minutes)).append(":").append((seconds < 10) ? "0" : "").append(Integer.toString(seconds)).toString();
      }
    }
    else
    if (conversionFunction.equals("SECONDS_TO_MINUTES_AND_SECONDS()") == true)
    {
      if (BossCatStrings.parsesToInteger(localConvertedField.trim()) == true)
      {
        // Minutes are not capped at 59. Example: 3725 gives "62:05".
        int seconds = Integer.parseInt(localConvertedField.trim());
        
        int minutes = seconds / 60;
        
        seconds -= minutes * 60;
        
        localConvertedField = (new StringBuffer((minutes < 10) ? "0" : "")).append(Integer.toString(minutes)).append(":").append((seconds < 10) ? "0" : "").append(Integer.toString(seconds)).toString();
      }
    }
    else
    if (conversionFunction.startsWith("SET_LENGTH(") == true)
    {
      int padOrTruncateToLength = Integer.parseInt(getArgument(conversionFunction, 0).trim());
      
      String padWithChar = Character.toString(getArgument(conversionFunction, 1).charAt(0));
      
      // Pads first, then cuts anything over the length. This covers both shorter and longer
      // values. Example: "abcdef" with SET_LENGTH(4,x) gives "abcd".
      localConvertedField = BossCatStrings.rPad(localConvertedField, padOrTruncateToLength, padWithChar);
      
      if (localConvertedField.length() > padOrTruncateToLength)
      {
        localConvertedField = localConvertedField.substring(0, padOrTruncateToLength);
      }
    }
    else
    if (conversionFunction.startsWith("SHIFT_LEFT(") == true)
    {
      if (BossCatStrings.parsesToLong(localConvertedField.trim()) == true)
      {
        // Long shifts use only the low six bits of the count, so a shift of 64 acts like 0.
        // Example: 5 shifted left 2 gives "20".
        int n = Integer.parseInt(getArgument(conversionFunction, 0).trim());

        localConvertedField = Long.toString(Long.parseLong(localConvertedField.trim()) << n);
      }
    }
    else
    if (conversionFunction.startsWith("SHIFT_RIGHT(") == true)
    {
      if (BossCatStrings.parsesToLong(localConvertedField.trim()) == true)
      {
        int n = Integer.parseInt(getArgument(conversionFunction, 0).trim());

        // This is an arithmetic shift that keeps the sign. Example: -8 shifted right 1 gives "-4".
        localConvertedField = Long.toString(Long.parseLong(localConvertedField.trim()) >> n);
      }
    }
    else
    if (conversionFunction.startsWith("SIGN(") == true)
    {
      if (BossCatStrings.parsesToDouble(localConvertedField.trim()) == true)
      {
        String argument1 = getArgument(conversionFunction, 0);
        String argument2 = getArgument(conversionFunction, 1);
        
        // Negative values become argument 0, and zero or positive values become argument 1. Both
        // are used untrimmed.
        localConvertedField = ((Double.parseDouble(localConvertedField.trim()) < 0) ? argument1 : argument2);
      }
    }
    else
    if (conversionFunction.equals("SQUEEZE()") == true)
    {
      // This calls the same routine as RM_ADD_WSPACE but skips the empty-value check.
      localConvertedField = BossCatRemoveCharactersFromString.removeAdditionalWhiteSpace(localConvertedField);
    }
    else
    if (conversionFunction.equals("TO_CHR_REV()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatStrings.toChrRev(localConvertedField);
      }
    }
    else
    if (conversionFunction.equals("TO_CONSONANTS()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatStrings.toConsonants(localConvertedField);
      }
    }
    else
    if (conversionFunction.equals("TO_DMETAPHONE()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        // Each word is encoded separately, and the codes are joined with single spaces. Word
        // breaks come from the system preferences.
        String [] words = BossCatStrings.getAllWords(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters());
        
        StringBuffer s = new StringBuffer("");
        
        for (int i = 0; i < words.length; i ++)
        {
          s.append(BossCatStrings.doubleMetaphone(words[i])).append(" ");
        }
        
        localConvertedField = s.toString().trim();
      }
    }
    else
    if (conversionFunction.equals("TO_LENGTH()") == true)
    {
      // Counts UTF-16 code units of the untrimmed value, so an empty value gives "0".
      localConvertedField = Integer.toString(localConvertedField.length());
    }
    else
    if (conversionFunction.equals("TO_METAPHONE()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        String [] words = BossCatStrings.getAllWords(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters());
        
        StringBuffer s = new StringBuffer("");
        
        for (int i = 0; i < words.length; i ++)
        {
          s.append(BossCatStrings.metaphone(words[i])).append(" ");
        }
        
        localConvertedField = s.toString().trim();
      }
    }
    else
    if (conversionFunction.equals("TO_NUMS()") == true)
    {
      localConvertedField = BossCatStrings.toNums(localConvertedField);
    }
    else
    if (conversionFunction.equals("TO_RSOUNDEX()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        String [] words = BossCatStrings.getAllWords(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters());

        StringBuffer s = new StringBuffer("");
        
        for (int i = 0; i < words.length; i ++)
        {
          s.append(BossCatStrings.reverseSoundex(words[i])).append(" ");
        }
        
        localConvertedField = s.toString().trim();
      }
    }
    else
    if (conversionFunction.equals("TO_SOUNDEX()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        String [] words = BossCatStrings.getAllWords(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters());

        StringBuffer s = new StringBuffer("");
        
        for (int i = 0; i < words.length; i ++)
        {
          s.append(BossCatStrings.soundex(words[i])).append(" ");
        }
        
        localConvertedField = s.toString().trim();
      }
    }
    else
    if (conversionFunction.equals("TO_VOWELS()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        localConvertedField = BossCatStrings.toVowels(localConvertedField);
      }
    }
    else
    if (conversionFunction.equals("TO_WRD_CNT()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        // An empty value stays empty rather than becoming "0".
        localConvertedField = Integer.toString(BossCatStrings.getAllWords(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters()).length);
      }
    }
    else
    if (conversionFunction.equals("TO_WRD_REV()") == true)
    {
      if (localConvertedField.length() > 0)
      {
        // Words come back separated by single spaces, whatever separated them before.
        String [] words = BossCatStrings.getAllWords(localConvertedField, SystemPreferences.getDefinedWordBoundaryCharacters());

        StringBuffer s = new StringBuffer("");
        
        for (int i = words.length - 1; i >= 0; i --)
        {
          s.append(words[i]).append(" ");
        }
        
        localConvertedField = s.toString().trim();
      }
    }
    else
    if (conversionFunction.startsWith("TR(") == true)
    {
      String charsToReplace     = getArgument(conversionFunction, 0);
      String charToReplaceWith  = getArgument(conversionFunction, 1);
      
      // Each listed character is replaced in turn by the whole second argument. Text inserted for
      // one character is then open to the later characters in the list.
      for (int i = 0; i < charsToReplace.length(); i ++)
      {
        localConvertedField = BossCatStrings.replace(localConvertedField, Character.toString(charsToReplace.charAt(i)), charToReplaceWith, true);
      }
    }
    else
    if (conversionFunction.startsWith("TR_IC(") == true)
    {
      String charsToReplace     = getArgument(conversionFunction, 0);
      String charToReplaceWith  = getArgument(conversionFunction, 1);
      
      for (int i = 0; i < charsToReplace.length(); i ++)
      {
        localConvertedField = BossCatStrings.replace(localConvertedField, Character.toString(charsToReplace.charAt(i)), charToReplaceWith, false);
      }
    }
    else
    if (conversionFunction.equals("TRIM()") == true)
    {
      localConvertedField = BossCatRemoveCharactersFromString.removeLeadingWhiteSpace(localConvertedField);
      localConvertedField = BossCatRemoveCharactersFromString.removeTrailingWhiteSpace(localConvertedField);
    }
    else
    if (conversionFunction.equals("TRIM_ZEROS()") == true)
    {
      localConvertedField = BossCatRemoveCharactersFromString.removeLeadingZeros(localConvertedField);
      localConvertedField = BossCatRemoveCharactersFromString.removeTrailingZeros(localConvertedField);
    }
    else
    if (conversionFunction.startsWith("TRUNCATE_TO(") == true)
    {
      int truncateToLength = Integer.parseInt(getArgument(conversionFunction, 0).trim());
      
      if (localConvertedField.length() > truncateToLength)
      {
        localConvertedField = localConvertedField.substring(0, truncateToLength);
      }
    }
    else
    if (conversionFunction.equals("UNBRACKET_NEGATIVE_NUMBERS()") == true)
    {
      // Strips one matching pair of (), <>, {} or [] only when the inside is a negative number.
      // "(-5)" gives "-5", and "(5)" is left unchanged.
      if (((localConvertedField.trim().startsWith("(") == true && localConvertedField.trim().endsWith(")") == true) ||
           (localConvertedField.trim().startsWith("<") == true && localConvertedField.trim().endsWith(">") == true) ||
           (localConvertedField.trim().startsWith("{") == true && localConvertedField.trim().endsWith("}") == true) ||
           (localConvertedField.trim().startsWith("[") == true && localConvertedField.trim().endsWith("]") == true)) &&
          (BossCatStrings.parsesToDouble(localConvertedField.trim().substring(1, localConvertedField.trim().length() - 1).trim()) == true && Double.parseDouble(localConvertedField.trim().substring(1, localConvertedField.trim().length() - 1).trim()) < 0))
      {
        localConvertedField = localConvertedField.trim().substring(1, localConvertedField.trim().length() - 1).trim();
      }
    }
    else
    if (conversionFunction.equals("UNBRACKET_NUMBERS()") == true)
    {
      // Strips the brackets from any number without changing its sign. "(5)" gives "5", not "-5".
      if (((localConvertedField.trim().startsWith("(") == true && localConvertedField.trim().endsWith(")") == true) ||
           (localConvertedField.trim().startsWith("<") == true && localConvertedField.trim().endsWith(">") == true) ||
           (localConvertedField.trim().startsWith("{") == true && localConvertedField.trim().endsWith("}") == true) ||
           (localConvertedField.trim().startsWith("[") == true && localConvertedField.trim().endsWith("]") == true)) &&
          (BossCatStrings.parsesToDouble(localConvertedField.trim().substring(1, localConvertedField.trim().length() - 1).trim()) == true))
      {
        localConvertedField = localConvertedField.trim().substring(1, localConvertedField.trim().length() - 1).trim();
      }
    }
    else
    if (conversionFunction.equals("UNFORMAT_NUMBERS()") == true)
    {
      // Only commas are removed, and only when the result then parses as a number. Example:
      // "1,234.5" gives "1234.5".
      if (BossCatStrings.parsesToDouble(BossCatStrings.replace(localConvertedField.trim(), ",", "")) == true)
      {
        localConvertedField = BossCatStrings.replace(localConvertedField.trim(), ",", "");
      }
    }
    
    // Branches that make no change return the value exactly as given, spaces included. The trimmed
    // copies used in numeric tests are used for parsing only.
    return(localConvertedField);
  }

}
