/*
 * Holds two static helpers: one loads a Swing icon as a class-loader resource or from a file under
 * the base directory, returning null when it cannot be found or read; the other wraps long dialog
 * text into trimmed fixed-size chunks.
 */
package com.cydario.fd.functions;

import com.cydario.fd.constants.filesanddirectories.FileDirectoriesConstants;

public final class GeneralUseFunctions {

  // with a class loader the icon is loaded as a resource, otherwise from the
  // file system relative to the base directory.

  public static javax.swing.ImageIcon getIcon(ClassLoader resourceJarToLoadFrom, String internalPathToIconFileName) {
    if (resourceJarToLoadFrom != null) {
      java.net.URL urlFormOfIconResourceFileName = resourceJarToLoadFrom.getResource(internalPathToIconFileName);
      if (urlFormOfIconResourceFileName == null) {
        return null;
      }
      return new javax.swing.ImageIcon(urlFormOfIconResourceFileName);
    }
    else {
      // Both existence and readability are checked, and failing either gives null instead of an
      // ImageIcon with no image.
      if ((! (new java.io.File(FileDirectoriesConstants.FIND_DUPLICATES_BASE_DIRECTORY + internalPathToIconFileName).exists())) ||
          (! (new java.io.File(FileDirectoriesConstants.FIND_DUPLICATES_BASE_DIRECTORY + internalPathToIconFileName)).canRead())) {
        return null;
      }
      return new javax.swing.ImageIcon(FileDirectoriesConstants.FIND_DUPLICATES_BASE_DIRECTORY + internalPathToIconFileName);
    }
  }

  /**
   * With n=3 and separator '|', 'abcdefgh' gives 'abc|def|gh'. The loop runs only while a full
   * chunk leaves characters after it, so 'abcdef' gives 'abc|def' with no trailing separator. Each
   * chunk is trimmed, and null or empty input is returned as it is.
   */
  public static String splitUpMessage(String message, int splitupEveryNCharacters, String delimitWithString) {
    if ((message == null) || (message.equals(""))) {return message;}
    StringBuffer splitupMessage = new StringBuffer("");
    int i = 0;
    while (i+splitupEveryNCharacters < message.length()) {
      splitupMessage.append(message.substring(i, i+splitupEveryNCharacters).trim()).append(delimitWithString);
      i += splitupEveryNCharacters;
    }
    splitupMessage.append(message.substring(i).trim());
    return splitupMessage.toString();
  }
}
