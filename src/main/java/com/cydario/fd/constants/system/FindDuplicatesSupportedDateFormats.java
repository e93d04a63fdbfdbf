/*
 * Keeps one fixed table of date and date-time patterns and exposes it three ways: a copy of the
 * table, the shortest pattern length and the longest pattern length. The patterns vary day, month
 * and year order, the separator (hyphen, slash, dot or none), month as digits, short name or full
 * name, and how much time of day follows. All three methods only read the same private array and
 * never change it, so they can be called in any order. Both lengths are worked out by scanning the
 * whole array on every call.
 */
package com.cydario.fd.constants.system;

public class FindDuplicatesSupportedDateFormats{
  /**
   * Patterns use Java date-pattern letters: y year, M month (MM digits, MMM short name, MMMM full
   * name), d day, H hour, m minute, s second, S fraction of a second. The first four blocks run
   * hyphen, no separator, slash and dot, and are mostly date only; the same four-block order then
   * repeats with HH:mm, then HH:mm:ss, then HH:mm:ss.SSSSSS appended. Some entries occur more than
   * once, such as "yyyy-MM-dd HH:mm".
   */
  private static final String[] supportedDateFormatAttemptsStringArray =
  {
    // date, with delimiters...
    "yyyy-MM-dd H:m:s",
    "dd-MM-yy",
    "dd-MM-yyyy",
    "dd-MMM-yy",
    "dd-MMM-yyyy",
    "dd-MMMM-yy",
    "dd-MMMM-yyyy",
    "yy-dd-MM",
    "yyyy-MM-dd",
    "MM-dd-yy",
    "MM-dd-yyyy",
    "MMM-dd-yy",
    "MMM-dd-yyyy",
    "MMMM-dd-yy",
    "MMMM-dd-yyyy",
    "yy-MM-dd",
    "yy-dd-MMM",
    "yy-dd-MMMM",
    "yy-MMM-dd",
    "yy-MMMM-dd",
    "yyyy-dd-MM",
    "yyyy-dd-MMM",
    "yyyy-dd-MMMM",
    "yyyy-MMM-dd",
    "yyyy-MMMM-dd",
    
    // date, without delimiters...
    "ddMMyy",
    "ddMMyyyy",
    "MMddyy",
    "MMddyyyy",
    "yyddMM",
    "yyyyddMM",
    "yyMMdd",
    "yyyyMMdd",
    
    // date, with delimiters...  
    "yyyy/MM/dd H:m:s",   
    "dd/MM/yy",
    "dd/MM/yyyy",
    "dd/MMM/yy",
    "dd/MMM/yyyy",
    "dd/MMMM/yy",
    "dd/MMMM/yyyy",
    "yy/dd/MM",
    "yyyy/MM/dd",
    "MM/dd/yy",
    "MM/dd/yyyy",
    "MMM/dd/yy",
    "MMM/dd/yyyy",
    "MMMM/dd/yyyy",
    "yy/MM/dd",
    "yy/dd/MMM",
    "yy/dd/MMMM",
    "yy/MMM/dd",
    "yy/MMMM/dd",
    "yyyy/dd/MM",
    "yyyy/dd/MMM",
    "yyyy/dd/MMMM",
    "yyyy/MMM/dd",
    "yyyy/MMMM/dd",
    
    // date, with delimiters...
    "yyyy.MM.dd H:m:s",
    "dd.MM.yy",
    "dd.MM.yyyy",
    "dd.MMM.yy",
    "dd.MMM.yyyy",
    "dd.MMMM.yy",
    "dd.MMMM.yyyy",
    "yy.dd.MM",
    "yyyy.MM.dd",
    "MM.dd.yy",
    "MM.dd.yyyy",
    "MMM.dd.yy",
    "MMM.dd.yyyy",
    "MMMM.dd.yy",
    "MMMM.dd.yyyy",
    "yy.MM.dd",
    "yy.dd.MMM",
    "yy.dd.MMMM",
    "yy.MMM.dd",
    "yy.MMMM.dd",
    "yyyy.dd.MM",
    "yyyy.dd.MMM",
    "yyyy.dd.MMMM",
    "yyyy.MMM.dd",
    "yyyy.MMMM.dd",
    
    // partial DateTime, with delimiters...
    "yyyy-MM-dd HH:mm",
    "dd-MM-yy HH:mm",
    "dd-MM-yyyy HH:mm",
    "dd-MMM-yy HH:mm",
    "dd-MMM-yyyy HH:mm",
    "dd-MMMM-yy HH:mm",
    "dd-MMMM-yyyy HH:mm",
    "yy-dd-MM HH:mm",
    "yyyy-MM-dd HH:mm",
    "MM-dd-yy HH:mm",
    "MM-dd-yyyy HH:mm",
    "MMM-dd-yy HH:mm",
    "MMM-dd-yyyy HH:mm",
    "MMMM-dd-yy HH:mm",
    "MMMM-dd-yyyy HH:mm",
    "yy-MM-dd HH:mm",
    "yy-dd-MMM HH:mm",
    "yy-dd-MMMM HH:mm",
    "yy-MMM-dd HH:mm",
    "yy-MMMM-dd HH:mm",
    "yyyy-dd-MM HH:mm",
    "yyyy-dd-MMM HH:mm",
    "yyyy-dd-MMMM HH:mm",
    "yyyy-MMM-dd HH:mm",
    "yyyy-MMMM-dd HH:mm",    
    
    // partial DateTime, without delimiters...
    "ddMMyy HH:mm",
    "ddMMyyyy HH:mm",
    "MMddyy HH:mm",
    "MMddyyyy HH:mm",
    "yyddMM HH:mm",
    "yyyyddMM HH:mm",
    "yyMMdd HH:mm",
    "yyyyMMdd HH:mm",

    // partial DateTime, with delimiters...
    "yyyy/MM/dd HH:mm",    
    "dd/MM/yy HH:mm",
    "dd/MM/yyyy HH:mm",
    "dd/MMM/yy HH:mm",
    "dd/MMM/yyyy HH:mm",
    "dd/MMMM/yy HH:mm",
    "dd/MMMM/yyyy HH:mm",
    "yy/dd/MM HH:mm",
    "yyyy/MM/dd HH:mm",
    "MM/dd/yy HH:mm",
    "MM/dd/yyyy HH:mm",
    "MMM/dd/yy HH:mm",
    "MMM/dd/yyyy HH:mm",
    "MMMM/dd/yy HH:mm",
    "MMMM/dd/yyyy HH:mm",
    "yy/MM/dd HH:mm",
    "yy/dd/MMM HH:mm",
    "yy/dd/MMMM HH:mm",
    "yy/MMM/dd HH:mm",
    "yy/MMMM/dd HH:mm",
    "yyyy/dd/MM HH:mm",
    "yyyy/dd/MMM HH:mm",
    "yyyy/dd/MMMM HH:mm",
    "yyyy/MMM/dd HH:mm",
    "yyyy/MMMM/dd HH:mm",    
    
    // partial DateTime, with delimiters...
    "yyyy.MM.dd HH:mm",      
    "dd.MM.yy HH:mm", 
    "dd.MM.yyyy HH:mm",
    "dd.MMM.yy HH:mm",
    "dd.MMM.yyyy HH:mm",
    "dd.MMMM.yy HH:mm",
    "dd.MMMM.yyyy HH:mm",
    "yy.dd.MM HH:mm",    
    "yyyy.MM.dd HH:mm",    
    "MM.dd.yy HH:mm",
    "MM.dd.yyyy HH:mm",
    "MMM.dd.yy HH:mm",
    "MMM.dd.yyyy HH:mm",
    "MMMM.dd.yy HH:mm",
    "MMMM.dd.yyyy HH:mm",
    "yy.MM.dd HH:mm",
    "yy.dd.MMM HH:mm",
    "yy.dd.MMMM HH:mm",
    "yy.MMM.dd HH:mm",
    "yy.MMMM.dd HH:mm",
    "yyyy.dd.MM HH:mm",
    "yyyy.dd.MMM HH:mm",
    "yyyy.dd.MMMM HH:mm",
    "yyyy.MMM.dd HH:mm",
    "yyyy.MMMM.dd HH:mm",    
    
    // full DateTime, with delimiters...
    "yyyy-MM-dd HH:mm:ss",
    "dd-MM-yy HH:mm:ss",
    "dd-MM-yyyy HH:mm:ss",
    "dd-MMM-yy HH:mm:ss",
    "dd-MMM-yyyy HH:mm:ss",
    "dd-MMMM-yy HH:mm:ss",
    "dd-MMMM-yyyy HH:mm:ss",
    "yy-dd-MM HH:mm:ss",
    "yyyy-MM-dd HH:mm:ss",
    "MM-dd-yy HH:mm:ss",
    "MM-dd-yyyy HH:mm:ss",
    "MMM-dd-yy HH:mm:ss",
    "MMM-dd-yyyy HH:mm:ss",
    "MMMM-dd-yy HH:mm:ss",
    "MMMM-dd-yyyy HH:mm:ss",
    "yy-MM-dd HH:mm:ss",
    "yy-dd-MMM HH:mm:ss",
    "yy-dd-MMMM HH:mm:ss",
    "yy-MMM-dd HH:mm:ss",
    "yy-MMMM-dd HH:mm:ss",
    "yyyy-dd-MM HH:mm:ss",
    "yyyy-dd-MMM HH:mm:ss",
    "yyyy-dd-MMMM HH:mm:ss",
    "yyyy-MMM-dd HH:mm:ss",
    "yyyy-MMMM-dd HH:mm:ss",    
    
    // full DateTime, without delimiters...
    "ddMMyy HH:mm:ss",
    "ddMMyyyy HH:mm:ss",
    "MMddyy HH:mm:ss",
    "MMddyyyy HH:mm:ss",
    "yyddMM HH:mm:ss",
    "yyyyddMM HH:mm:ss",
    "yyMMdd HH:mm:ss",
    "yyyyMMdd HH:mm:ss",
    
    // full DateTime, with delimiters...  
    "yyyy/MM/dd HH:mm:ss",   
    "dd/MM/yy HH:mm:ss",
    "dd/MM/yyyy HH:mm:ss",
    "dd/MMM/yy HH:mm:ss",
    "dd/MMM/yyyy HH:mm:ss",
    "dd/MMMM/yy HH:mm:ss",
    "dd/MMMM/yyyy HH:mm:ss",
    "yy/dd/MM HH:mm:ss",
    "yyyy/MM/dd HH:mm:ss",
    "MM/dd/yy HH:mm:ss",
    "MM/dd/yyyy HH:mm:ss",
    "MMM/dd/yy HH:mm:ss",
    "MMM/dd/yyyy HH:mm:ss",
    "MMMM/dd/yy HH:mm:ss",
    "MMMM/dd/yyyy HH:mm:ss",
    "yy/MM/dd HH:mm:ss",
    "yy/dd/MMM HH:mm:ss",
    "yy/dd/MMMM HH:mm:ss",
    "yy/MMM/dd HH:mm:ss",
    "yy/MMMM/dd HH:mm:ss",
    "yyyy/dd/MM HH:mm:ss",
    "yyyy/dd/MMM HH:mm:ss",
    "yyyy/dd/MMMM HH:mm:ss",
    "yyyy/MMM/dd HH:mm:ss",
    "yyyy/MMMM/dd HH:mm:ss",
    
    // full DateTime, with delimiters...
    "yyyy.MM.dd HH:mm:ss",
    "dd.MM.yy HH:mm:ss",
    "dd.MM.yyyy HH:mm:ss",
    "dd.MMM.yy HH:mm:ss",
    "dd.MMM.yyyy HH:mm:ss",
    "dd.MMMM.yy HH:mm:ss",
    "dd.MMMM.yyyy HH:mm:ss",
    "yy.dd.MM HH:mm:ss",
    "yyyy.MM.dd HH:mm:ss",
    "MM.dd.yy HH:mm:ss",
    "MM.dd.yyyy HH:mm:ss",
    "MMM.dd.yy HH:mm:ss",
    "MMM.dd.yyyy HH:mm:ss",
    "MMMM.dd.yy HH:mm:ss",
    "MMMM.dd.yyyy HH:mm:ss",
    "yy.MM.dd HH:mm:ss",
    "yy.dd.MMM HH:mm:ss",
    "yy.dd.MMMM HH:mm:ss",
    "yy.MMM.dd HH:mm:ss",
    "yy.MMMM.dd HH:mm:ss",
    "yyyy.dd.MM HH:mm:ss",
    "yyyy.dd.MMM HH:mm:ss",
    "yyyy.dd.MMMM HH:mm:ss",
    "yyyy.MMM.dd HH:mm:ss",
    "yyyy.MMMM.dd HH:mm:ss",   
    
    // full DateTime, with delimiters...
    "yyyy-MM-dd HH:mm:ss.SSSSSS",
    "dd-MM-yy HH:mm:ss.SSSSSS",
    "dd-MM-yyyy HH:mm:ss.SSSSSS",
    "dd-MMM-yy HH:mm:ss.SSSSSS",
    "dd-MMM-yyyy HH:mm:ss.SSSSSS",
    "dd-MMMM-yy HH:mm:ss.SSSSSS",
    "dd-MMMM-yyyy HH:mm:ss.SSSSSS",
    "yy-dd-MM HH:mm:ss.SSSSSS",
    "MM-dd-yy HH:mm:ss.SSSSSS",
    "MM-dd-yyyy HH:mm:ss.SSSSSS",
    "MMM-dd-yy HH:mm:ss.SSSSSS",
    "MMM-dd-yyyy HH:mm:ss.SSSSSS",
    "MMMM-dd-yy HH:mm:ss.SSSSSS",
    "MMMM-dd-yyyy HH:mm:ss.SSSSSS",
    "yy-MM-dd HH:mm:ss.SSSSSS",
    "yy-dd-MMM HH:mm:ss.SSSSSS",
    "yy-dd-MMMM HH:mm:ss.SSSSSS",
    "yy-MMM-dd HH:mm:ss.SSSSSS",
    "yy-MMMM-dd HH:mm:ss.SSSSSS",
    "yyyy-dd-MM HH:mm:ss.SSSSSS",
    "yyyy-dd-MMM HH:mm:ss.SSSSSS",
    "yyyy-dd-MMMM HH:mm:ss.SSSSSS",
    "yyyy-MMM-dd HH:mm:ss.SSSSSS",
    "yyyy-MMMM-dd HH:mm:ss.SSSSSS",    
    
    // full DateTime, without delimiters...
    "ddMMyy HH:mm:ss.SSSSSS",
    "ddMMyyyy HH:mm:ss.SSSSSS",
    "MMddyy HH:mm:ss.SSSSSS",
    "MMddyyyy HH:mm:ss.SSSSSS",
    "yyddMM HH:mm:ss.SSSSSS",
    "yyyyddMM HH:mm:ss.SSSSSS",
    "yyMMdd HH:mm:ss.SSSSSS",
    "yyyyMMdd HH:mm:ss.SSSSSS",
    
    // full DateTime, with delimiters...  
    "yyyy/MM/dd HH:mm:ss.SSSSSS",   
    "dd/MM/yy HH:mm:ss.SSSSSS",
    "dd/MM/yyyy HH:mm:ss.SSSSSS",
    "dd/MMM/yy HH:mm:ss.SSSSSS",
    "dd/MMM/yyyy HH:mm:ss.SSSSSS",
    "dd/MMMM/yy HH:mm:ss.SSSSSS",
    "dd/MMMM/yyyy HH:mm:ss.SSSSSS",
    "yy/dd/MM HH:mm:ss.SSSSSS",
    "yyyy/MM/dd HH:mm:ss.SSSSSS",
    "MM/dd/yy HH:mm:ss.SSSSSS",
    "MM/dd/yyyy HH:mm:ss.SSSSSS",
    "MMM/dd/yy HH:mm:ss.SSSSSS",
    "MMM/dd/yyyy HH:mm:ss.SSSSSS",
    "MMMM/dd/yy HH:mm:ss.SSSSSS",
    "MMMM/dd/yyyy HH:mm:ss.SSSSSS",
    "yy/MM/dd HH:mm:ss.SSSSSS",
    "yy/dd/MMM HH:mm:ss.SSSSSS",
    "yy/dd/MMMM HH:mm:ss.SSSSSS",
    "yy/MMM/dd HH:mm:ss.SSSSSS",
    "yy/MMMM/dd HH:mm:ss.SSSSSS",
    "yyyy/dd/MM HH:mm:ss.SSSSSS",
    "yyyy/dd/MMM HH:mm:ss.SSSSSS",
    "yyyy/dd/MMMM HH:mm:ss.SSSSSS",
    "yyyy/MMM/dd HH:mm:ss.SSSSSS",
    "yyyy/MMMM/dd HH:mm:ss.SSSSSS",
    
    // full DateTime, with delimiters...
    "yyyy.MM.dd HH:mm:ss.SSSSSS",
    "dd.MM.yyyy HH:mm:ss.SSSSSS",
    "dd.MM.yy HH:mm:ss.SSSSSS",  
    "dd.MMM.yy HH:mm:ss.SSSSSS",
    "dd.MMM.yyyy HH:mm:ss.SSSSSS",
    "dd.MMMM.yy HH:mm:ss.SSSSSS",
    "dd.MMMM.yyyy HH:mm:ss.SSSSSS",    
    "yy.dd.MM HH:mm:ss.SSSSSS",
    "yyyy.MM.dd HH:mm:ss.SSSSSS",    
    "MM.dd.yy HH:mm:ss.SSSSSS",    
    "MM.dd.yyyy HH:mm:ss.SSSSSS",    
    "MMM.dd.yy HH:mm:ss.SSSSSS",    
    "MMM.dd.yyyy HH:mm:ss.SSSSSS",     
    "MMMM.dd.yyyy HH:mm:ss.SSSSSS",     
    "yy.MM.dd HH:mm:ss.SSSSSS",    
    "yy.dd.MMM HH:mm:ss.SSSSSS",    
    "yy.dd.MMMM HH:mm:ss.SSSSSS",
    "yy.MMM.dd HH:mm:ss.SSSSSS",  
    "yy.MMMM.dd HH:mm:ss.SSSSSS",    
    "yyyy.dd.MM HH:mm:ss.SSSSSS",    
    "yyyy.dd.MMM HH:mm:ss.SSSSSS",    
    "yyyy.dd.MMMM HH:mm:ss.SSSSSS",  
    "yyyy.MMM.dd HH:mm:ss.SSSSSS",  
    "yyyy.MMMM.dd HH:mm:ss.SSSSSS",    
  };

  /**
   * 
   * @return an array of date formats for us to try to extract a date from a column (containing a date).
   */
  public static String[] getSupportedDateFormatAttemptsArray(){
    // clone gives a new array holding the same String references; strings are immutable, so a
    // caller may sort or overwrite its copy without affecting later calls or the two length
    // methods, which read the private array directly.
    return supportedDateFormatAttemptsStringArray.clone();
  } // end of getSupportedDateFormatAttemptsArray method.

  /**
   * 
   * @return the minimum recognized date format length.
   */
  public static int getMinLengthOfDateFormat(){
    // This is a local, not a field, so it is -1 at the start of every call; the guard below is
    // therefore always taken and the minimum is recomputed each time rather than cached.
    int minLengthOfDateFormat = -1;

    if(minLengthOfDateFormat < 0){    
      // Starting at Integer.MAX_VALUE lets the first Math.min take the first length seen; with an
      // empty table the method would return Integer.MAX_VALUE.
      int minLength = Integer.MAX_VALUE;
      
      // Scans from the last entry back to the first; order does not affect a minimum, and
      // duplicate patterns change nothing.
      for(int i = supportedDateFormatAttemptsStringArray.length - 1; i >= 0; i--){
        // Measures the pattern text, not a formatted value: "MMMM" counts 4 though a full month
        // name can be longer. The shortest entries, such as "ddMMyy", give 6.
        minLength = Math.min(minLength, supportedDateFormatAttemptsStringArray[i].length());
      }
      
      minLengthOfDateFormat = minLength;
    }

    // The result depends only on the table, so adding a shorter or longer pattern changes it with
    // no other edit.
    return minLengthOfDateFormat;
  } // end of getMinLengthOfDateFormat method.

  /**
   * 
   * @return the maximum recognized date format length.
   */
  public static int getMaxLengthOfDateFormat(){
    // Same per-call local as in the minimum method, so the maximum is also recomputed on every
    // call.
    int maxLengthOfDateFormat = -1;

    if(maxLengthOfDateFormat < 0){    
      // Starting at Integer.MIN_VALUE means any real length wins the first comparison; an empty
      // table would yield Integer.MIN_VALUE.
      int maxLength = Integer.MIN_VALUE;
      
      for(int i = supportedDateFormatAttemptsStringArray.length - 1; i >= 0; i--){
        // The longest entries pair a four-letter month with a four-digit year and six fraction
        // digits, e.g. "yyyy-MMMM-dd HH:mm:ss.SSSSSS": 12 date characters, a space, 8 for HH:mm:ss
        // and 7 for .SSSSSS, giving 28.
        maxLength = Math.max(maxLength, supportedDateFormatAttemptsStringArray[i].length());
      }
      
      maxLengthOfDateFormat = maxLength;
    }

    return maxLengthOfDateFormat;
  } // end of getMaxLengthOfDateFormat method.
  
} // end of FindDuplicatesSupportedDateFormats class.
