/*
 * Collects fixed integer limits and defaults plus five source-type label strings; all are
 * compile-time constants, so code using them gets the values inlined and must be recompiled after
 * a change.
 */
package com.cydario.fd.constants.system;

public class SystemDefaultValueConstants{
  public static final int DEFAULT_NO_OF_RECORDS_TO_PREVIEW = 500;
  public static final int MAX_NO_OF_SOURCE_FILE_FIELDS = 500;
  public static final int MAX_NO_OF_CONVERSION_AND_MATCHING_FUNCTIONS = 500;
  public static final int MINIMUM_RECOMMENDED_MB_OF_HEAP_MEMORY = 128;
  public static final int MAX_DIFFERENT_ALIASES = 256;
  public static final int MAX_RECORDS_IN_SOURCE_FILE_BEFORE_SLOW_SEARCH_WARNING = 1000;
  public static final int MIN_DISTINCT_COLUMN_VALUES_TO_JUSTIFY_USING_A_HASH_INDEX = 3;
  public static final int DEFAULT_NUMBER_OF_RECORDS_TO_HASH_SCAN = 5000;
  public static final String TEXT_FILE_WITH_DELIMITED_FIELDS = "Text File With Delimited Fields";
  public static final String TEXT_FILE_WITH_FIXED_LENGTH_FIELDS = "Text File With Fixed Length Fields";
  public static final String ORACLE_DATABASE = "Oracle Database"; 
  public static final String MYSQL_DATABASE = "MySQL Database";
  public static final String SQL_SERVER_DATABASE = "SQL Server Database";
  public static final int DEFAULT_LENGTH_OF_RECORD_NUMBER_LABEL = 12;
  /**
   * 128000000 is a decimal figure, not 128 × 2^20 = 134217728, so it is a little under 128 binary
   * megabytes.
   */
  public static final int MAX_FILE_SIZE = 128000000;
  
} // end of SystemDefaultValueConstants class.
