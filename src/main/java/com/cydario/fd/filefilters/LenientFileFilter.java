package com.cydario.fd.filefilters;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File filter which accepts all files, so the user can freely traverse the directory structure
 * 
 */

public class LenientFileFilter extends FileFilter{
  
  /**
   * This text is shown in the file chooser's list of filters.
   */
  private static final String description = "Files";
  
  /**
   * Return true to say we accept it
   * 
   * @param file  the file being tested against the filter
   * @return boolean  true to say we accept the file
   */
  
  public boolean accept(File file){
    
    // Every file and directory is accepted, so directory navigation is never blocked.
    return true;
  }
  
  public String getDescription(){
    
    return description;
  }

}
