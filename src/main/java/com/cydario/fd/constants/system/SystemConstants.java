/*
 * Holds name, version and web-address strings for six related tools, one block per tool, with an
 * extra contact constant for the duplicate-record tool. Each address is built when the class
 * initialises by appending the lower-cased tool name to a shared project-site prefix.
 */
package com.cydario.fd.constants.system;

public final class SystemConstants{
  /**
   * NAME and VERSION strings are compile-time constants, so other classes get them inlined and
   * must be recompiled to see a changed value.
   */
  public static final String GENERATE_DATA_SYSTEM_NAME = "GenerateData";
  public static final String GENERATE_DATA_SYSTEM_VERSION_NUMBER = "1.30";
  /**
   * Built with method calls, so this is not a compile-time constant: it is computed once at class
   * initialisation and follows any change to the name, here giving the suffix "generatedata".
   */
  public static final String GENERATE_DATA_SYSTEM_WWW = new StringBuffer("www.sourceforge.net/projects/").append(GENERATE_DATA_SYSTEM_NAME.toLowerCase()).toString();

  //////////////////////////////////////////////////////////////////////////////////////////////////
  public static final String CONVERT_DATA_SYSTEM_NAME = "ConvertData";
  public static final String CONVERT_DATA_SYSTEM_VERSION_NUMBER = "1.20";
  public static final String CONVERT_DATA_SYSTEM_WWW = new StringBuffer("www.sourceforge.net/projects/").append(CONVERT_DATA_SYSTEM_NAME.toLowerCase()).toString();

  //////////////////////////////////////////////////////////////////////////////////////////////////
  public static final String MASK_DATA_SYSTEM_NAME = "MaskData";
  public static final String MASK_DATA_SYSTEM_VERSION_NUMBER = "1.20";
  public static final String MASK_DATA_SYSTEM_WWW = new StringBuffer("www.sourceforge.net/projects/").append(MASK_DATA_SYSTEM_NAME.toLowerCase()).toString();

  //////////////////////////////////////////////////////////////////////////////////////////////////
  public static final String FIND_DATABUGS_SYSTEM_NAME = "FindDataBugs";
  /**
   * Version fields are free text, not numbers; this one carries a status note after the number.
   */
  public static final String FIND_DATABUGS_SYSTEM_VERSION_NUMBER = "0.30 Dev 3 (Not For Production Use)";
  public static final String FIND_DATABUGS_SYSTEM_WWW = new StringBuffer("www.sourceforge.net/projects/").append(FIND_DATABUGS_SYSTEM_NAME.toLowerCase()).toString();

  //////////////////////////////////////////////////////////////////////////////////////////////////
  public static final String FIND_DUPLICATE_RECORDS_SYSTEM_NAME = "FindDuplicateRecords";
  public static final String FIND_DUPLICATE_RECORDS_SYSTEM_VERSION_NUMBER = "1.40";
  public static final String FIND_DUPLICATE_RECORDS_SYSTEM_EMAIL_ADDRESS = "contact@mail.example";
  /**
   * Only the first 15 characters of the name are used, so the suffix is "findduplicatere";
   * substring would throw during class initialisation if the name were cut below 15 characters.
   */
  public static final String FIND_DUPLICATE_RECORDS_SYSTEM_WWW = new StringBuffer("www.sourceforge.net/projects/").append(FIND_DUPLICATE_RECORDS_SYSTEM_NAME.substring(0, 15).toLowerCase()).toString();
  
  //////////////////////////////////////////////////////////////////////////////////////////////////
  public static final String EXTRACT_DATA_SYSTEM_NAME = "ExtractData";
  public static final String EXTRACT_DATA_SYSTEM_VERSION_NUMBER = "1.00";
  public static final String EXTRACT_DATA_SYSTEM_WWW = new StringBuffer("www.sourceforge.net/projects/").append(EXTRACT_DATA_SYSTEM_NAME.toLowerCase()).toString();

} // end of SystemConstants class.
