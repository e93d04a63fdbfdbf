/*
 * Holds numeric defaults: a preview record count, a recommended heap size in megabytes, and a file
 * size limit.
 */
package com.cydario.fd.constants.system;

public class SystemDefaultValueConstants
{
    //Default values.
    public static final int DEFAULT_NO_OF_RECORDS_TO_PREVIEW  = 50;
    /**
     * The unit is megabytes, so a heap size in bytes has to be converted before it is compared
     * with this value.
     */
    public static final int MINIMUM_RECOMMENDED_MB_OF_HEAP_MEMORY  = 128;
    
    //Default file size limit.
    public static final int MAX_FILE_SIZE  = 128000000;
}
