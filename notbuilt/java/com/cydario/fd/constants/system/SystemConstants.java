package com.cydario.fd.constants.system;

public final class SystemConstants
{
    //External system details.
    public static final String FIND_DATABUGS_SYSTEM_NAME                    = "FindDataBugs";
    /**
     * The version is free text shown as it stands; nothing here parses it as a number.
     */
    public static final String FIND_DATABUGS_SYSTEM_VERSION_NUMBER          = "0.30 Dev 3 (Not For Production Use)";
    public static final String FIND_DATABUGS_SYSTEM_WWW                     = new StringBuffer("www.sourceforge.net/projects/").append(FIND_DATABUGS_SYSTEM_NAME.toLowerCase()).toString();

    public static final String GENERATE_DATA_SYSTEM_NAME                    = "GenerateData";
    public static final String GENERATE_DATA_SYSTEM_VERSION_NUMBER          = "1.30";
    public static final String GENERATE_DATA_SYSTEM_WWW                     = new StringBuffer("www.sourceforge.net/projects/").append(GENERATE_DATA_SYSTEM_NAME.toLowerCase()).toString();

    public static final String CONVERT_DATA_SYSTEM_NAME                     = "ConvertData";
    public static final String CONVERT_DATA_SYSTEM_VERSION_NUMBER           = "1.20";
    public static final String CONVERT_DATA_SYSTEM_WWW                      = new StringBuffer("www.sourceforge.net/projects/").append(CONVERT_DATA_SYSTEM_NAME.toLowerCase()).toString();

    public static final String MASK_DATA_SYSTEM_NAME                        = "MaskData";
    public static final String MASK_DATA_SYSTEM_VERSION_NUMBER              = "1.20";
    public static final String MASK_DATA_SYSTEM_WWW                         = new StringBuffer("www.sourceforge.net/projects/").append(MASK_DATA_SYSTEM_NAME.toLowerCase()).toString();

    public static final String FIND_DUPLICATE_RECORDS_SYSTEM_NAME           = "FindDuplicateRecords";
    public static final String FIND_DUPLICATE_RECORDS_SYSTEM_VERSION_NUMBER = "1.40";
    public static final String FIND_DUPLICATE_RECORDS_SYSTEM_WWW            = new StringBuffer("www.sourceforge.net/projects/").append(FIND_DUPLICATE_RECORDS_SYSTEM_NAME.substring(0, 15).toLowerCase()).toString();

    //ExtractData system details.
    public static final String EXTRACT_DATA_SYSTEM_NAME                     = "ExtractData";
    public static final String EXTRACT_DATA_SYSTEM_VERSION_NUMBER           = "1.00";
    public static final String EXTRACT_DATA_SYSTEM_WWW                      = new StringBuffer("www.sourceforge.net/projects/").append(EXTRACT_DATA_SYSTEM_NAME.toLowerCase()).toString();
    public static final String EXTRACT_DATA_SYSTEM_EMAIL_ADDRESS            = "developer" + "@" +  "mail.example";
}
