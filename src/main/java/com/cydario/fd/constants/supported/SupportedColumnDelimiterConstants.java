/*
 * Holds a fixed set of ten single-character column delimiters and hands out fresh copies, either
 * as chars or as one-character strings, so callers never alter the shared array.
 */
package com.cydario.fd.constants.supported;

public class SupportedColumnDelimiterConstants{ 
   private static final char[] SUPPORTED_COLUMN_DELIMITERS = {',', '|', ':', ';', '\t', '$', '~', '!', '^', '#'};
   
   public static char[] getSUPPORTED_COLUMN_DELIMITERS(){
     return SUPPORTED_COLUMN_DELIMITERS.clone();
   } // end of getSUPPORTED_COLUMN_DELIMITERS method.

/**
 * 
 * @return an array of the supported column delimiters.
 */
  public static String[] getSUPPORTED_COLUMN_DELIMITERS_AS_STRING(){
    String[] s = new String[SUPPORTED_COLUMN_DELIMITERS.length];
    
    for(int i = 0; i < SUPPORTED_COLUMN_DELIMITERS.length; i++){
      // Each char becomes a one-character string in the same position, so index i names the same
      // delimiter in both getters.
      s[i] = Character.toString(SUPPORTED_COLUMN_DELIMITERS[i]);
    }
    
    return s;
  }
   
}
