package com.cydario.fd.filefilters;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Class override of FilenameFilter
 * 
 */

public final class RuleFilesFilter implements FilenameFilter {
  
  /**
   * This method will only accept rule files, i.e. names starting with "RuleFileDefines_" and ending with ".txt"
   * 
   * @param f             the directory in which the file was found
   * @param name          the name being tested against the file filter algorithm
   * @return boolean      true if the name is that of a rule file
   */
  
  public final boolean accept(File f, String name){
    
    // Both the prefix and the suffix are case-sensitive. The directory argument is ignored.
    if( name.startsWith("RuleFileDefines_") && name.endsWith(".txt")){ 
      
      return true ;
    
    }else return false;
    
  }
  
}
