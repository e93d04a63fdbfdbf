package com.cydario.fd.functions;

import com.cydario.bosscat.BossCatStrings;

/**
 * A class to perform various functions on tool tips
 * 
 */

public class ToolTipFunctions {
  
  /**
   * This is the line width used by both the splitting formatters.
   */
  private static final int SPLIT_UP_EVERY_N_CHARACTERS = 50;
  
  /**
   * Turn the buffer into a proper HTML line break compatible tool tip for a JComponent
   * 
   * Split up every 50 characters and put in line breaks whereever they are required
   * 
   * Do not apply the change if the tool tip already starts with "<HTML>"
   * 
   * 
   * @param  toolTipText   string to break up and reformat as HTML Compatible tool tip text
   */
  
  public static String formatToolTipToHTML(String toolTipText){
    
    if(toolTipText == null || toolTipText.equals("")) return(toolTipText);
    
    //Already built
    final String  HTML_SYMBOL = "<HTML>";
    
    // The check is case-insensitive and made after trimming, but text already in HTML is returned
    // untrimmed.
    if(toolTipText.toUpperCase().trim().startsWith(HTML_SYMBOL)) return(toolTipText);
    
    // Existing breaks become spaces so that line breaks are recomputed from scratch.
    toolTipText = BossCatStrings.replace(toolTipText.trim(), "<BR>", " ");
    
    int splitUpEveryNCharacters = SPLIT_UP_EVERY_N_CHARACTERS;
    
    StringBuffer stringBuffer = new StringBuffer("");
    
    //The starting point
    
    int n = 0;
    
    //Start splitting it up...
    
    while(n + splitUpEveryNCharacters < toolTipText.length()){
      
      // After a 50-character slice, the line is extended to the end of the current word, so lines
      // can exceed 50 characters. The whitespace that ends the word starts the next line.
      stringBuffer.append( toolTipText.substring(n, n + splitUpEveryNCharacters) );
      
      n += splitUpEveryNCharacters;
      
      // This stops at whitespace or at the end of the text. Reaching the end leaves an empty
      // remainder and a trailing break.
      for( ; n < toolTipText.length() && (!Character.isWhitespace(toolTipText.charAt(n) ) ); n++){
        
        stringBuffer.append( toolTipText.charAt(n) );
        
      }
      
      stringBuffer.append("<BR>");
      
    }
    
    stringBuffer.append( toolTipText.substring(n).trim() );
    
    // This drops the trailing break left when the last word ran to the end of the text.
    if(stringBuffer.toString().endsWith("<BR>")) stringBuffer.delete( stringBuffer.length()- "<BR>".length(), stringBuffer.length() );
    
    //Insert the <HTML> symbOL to denote tool tip requiring processing
    
    stringBuffer.insert(0, "<HTML>");
    
    //Insert </HTML> symbOL to denote tool tip requiring processing
    
    stringBuffer.append("</HTML>");
    
    return( stringBuffer.toString() );
   
  }
  
  /**
   * Turn the buffer into an HTML tool tip, replacing each newline with an HTML line break
   * 
   * e.g for a help text area
   * 
   * @param  toolTipText   string to reformat as HTML Compatible tool tip text
   */
  
  public static String formatToolTipToHTMLForHelpTextArea(String toolTipText){
    
    if(toolTipText == null || toolTipText.equals("")) return(toolTipText);
    
    //Already built
    final String  HTML_SYMBOL = "<HTML>";
    
    if(toolTipText.toUpperCase().trim().startsWith(HTML_SYMBOL)) return(toolTipText);
    
    // Only newlines become breaks here. No splitting by width is done.
    return("<HTML>" + BossCatStrings.replace(toolTipText.trim(), "\n", "<BR>") + "</HTML>");
    
  }
  
  /**
   * Turn the buffer into a proper HTML line break compatible tool tip for a JComponent which can not handle multiline tool tips...
   * 
   * for use with JCheckBox but can also be used for other componets...
   * 
   * this will not split up a word or an HTML tag - but leave the line break just before a word rather than in the middle - looks much neater
   * 
   * @param  toolTipText   string to break up and reformat as HTML Compatible tool tip text
   */
  
  public static String formatToolTipToHTMLForCheckBoxes(String toolTipText){
    
    if(toolTipText == null || toolTipText.equals("")) return(toolTipText);
    
    //Already built
    final String  HTML_SYMBOL = "<HTML>";
    
    if(toolTipText.toUpperCase().trim().startsWith(HTML_SYMBOL)) return(toolTipText);
    
    toolTipText = BossCatStrings.replace(toolTipText.trim(), "<BR>", " ");
    
    int charsAppendedSinceLastLineBreak = 0;
    
    StringBuffer stringBuffer = new StringBuffer("");
    
    //The starting point
    
    int n = 0;
    
    boolean insideHTMLTag = false;
    
    //Start splitting it up...
    
    for(n = 0; n < toolTipText.length() ; n++){
      
      char charAtN = toolTipText.charAt(n);
      
      // Tags are tracked so that a break is never inserted inside one. Tag characters still count
      // toward the line length.
      if(charAtN == '<'){
        
        insideHTMLTag = true;
        
      }else if(charAtN == '>'){
        
        insideHTMLTag = false;
      }
      
      stringBuffer.append( charAtN );
      
      charsAppendedSinceLastLineBreak++;
      
      if(insideHTMLTag == false){
        // A break goes in only after a whitespace character once at least 50 characters have been
        // appended. A line therefore ends at the first space after that point, with the space
        // kept.
        if(charsAppendedSinceLastLineBreak < SPLIT_UP_EVERY_N_CHARACTERS || !Character.isWhitespace(charAtN) ) continue;
        charsAppendedSinceLastLineBreak = 0;
        stringBuffer.append("<BR>");
      }
      
    }
    
    // This removes a break that would otherwise sit just before the closing tag.
    if(stringBuffer.toString().endsWith("<BR>")) stringBuffer.delete( stringBuffer.length()- "<BR>".length(), stringBuffer.length() );
    
    //Insert the <HTML> symbOL to denote tool tip requiring processing
    
    stringBuffer.insert(0, "<HTML>");
    
    //Insert </HTML> symbOL to denote tool tip requiring processing
    
    stringBuffer.append("</HTML>");
    
    return( stringBuffer.toString() );
   
  }
  
  
}
