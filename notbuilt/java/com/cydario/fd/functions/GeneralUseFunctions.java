package com.cydario.fd.functions;

import com.cydario.fd.constants.filesanddirectories.FileDirectoriesConstants;

import java.io.File;
import java.net.URL;

import javax.swing.ImageIcon;

public final class GeneralUseFunctions {
    
    /*
     *          GET ICON
     * 
     *                  Get an icon using the given class loader, or from disk if there is none
     */
    public static ImageIcon getIcon(ClassLoader classLoader,String fileName){
        
    /*  If the classLoader is non null then look for the file's existence as a resource
     *  If classLoader is null then look for the file's existence on the disk as defined in constants
     */
        if (classLoader != null){
            // The resource name is resolved from the class loader root, so it carries no leading
            // slash.
            URL url = classLoader.getResource(fileName);
            // A missing resource gives null rather than an exception, and callers must allow for
            // that.
            if(url == null)return(null);
            return(new ImageIcon(url));
        }else if( !(new File(FileDirectoriesConstants.EXTRACT_DATA_BASE_DIRECTORY + fileName )).exists() || !(new File(FileDirectoriesConstants.EXTRACT_DATA_BASE_DIRECTORY + fileName)).canRead()){
            return(null);
        }else return(new ImageIcon(FileDirectoriesConstants.EXTRACT_DATA_BASE_DIRECTORY + fileName));

    }
    /**
     * Method splitUpMessage
     *
     * @param    message             a  String
     * @param    splitupEveryNCharacters a  int
     * @param    delimitWithString   a  String
     *
     * @return   a String
     *
     */
    public static String splitUpMessage(String message, int splitupEveryNCharacters, String delimitWithString) {
    
        // Null or empty input is returned unchanged, with no delimiter added.
        if (message == null || message.equals("")) return(message);
            StringBuffer result = new StringBuffer("");
    
        int n = 0;
    
        // splitupEveryNCharacters must be positive, because zero never advances n. Example:
        // "abcdefghij", 4, "|" gives "abcd|efgh|ij". Each chunk is trimmed, and no delimiter
        // follows the last chunk.
        for (n = 0; n + splitupEveryNCharacters < message.length();n += splitupEveryNCharacters)
            result.append(message.substring(n, n + splitupEveryNCharacters).trim()).append(delimitWithString);
            result.append(message.substring(n).trim());
    
            return (result.toString());
        }
}
