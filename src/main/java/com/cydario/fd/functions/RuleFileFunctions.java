package com.cydario.fd.functions;

import com.cydario.fd.database.recordfilter.RecordFilterHelper;

/**
 * Thin adapter that reorders arguments for RecordFilterHelper.
 */
public class RuleFileFunctions {
  
  
  /**
   * Call RecordFilterHelper to test if test passes
   * 
   * @param functionName            the rule file function to apply
   * @param parameters              RHS of criteria field
   * @param fieldValue1             LHS of criteria field
   * @param minimumLengthOfExtract  minimum length of extract
   * @param maximumLengthOfExtract  maximum length of extract
   * @return boolean              true if test passes
   */
  
  public static boolean passesTest(String functionName, String parameters, String fieldValue1, int minimumLengthOfExtract, int maximumLengthOfExtract){
    
    // The argument order differs from this method's own order. RecordFilterHelper takes the field
    // value, then the parameters, then the function name.
    return(RecordFilterHelper.passesTest(fieldValue1, parameters, functionName, minimumLengthOfExtract, maximumLengthOfExtract));
  }

}
