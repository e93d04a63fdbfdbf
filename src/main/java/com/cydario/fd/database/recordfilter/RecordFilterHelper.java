/*
 * Decides whether a field value meets a rule-file criterion named by the operand string, passing
 * candidate text to the rules-file legality check with the extract length bounds. The two
 * "contains" criteria search inside the value, either by raw substrings or by whole words and runs
 * of words. Which search runs depends on the whole-words check box and the word boundary field in
 * the find duplicates UI, read afresh on every call, so the same inputs can give different results
 * as those settings change.
 */
package com.cydario.fd.database.recordfilter;

import com.cydario.bosscat.BossCatRemoveCharactersFromString;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.bosscat.BossCatStringsLegalRuleFileMethods;
import com.cydario.fd.functions.ExtractDataLogger;
import com.cydario.fd.ui.dialogs.FindDuplicatesUI;

public class RecordFilterHelper {
    
/**
 * Convenience method for testing if tests pass
 * 
 * @param fieldValue1   LHS of criteria field
 * @param fieldValue2   RHS of criteria field - may be supplied single quoted - will be de-quoted
 * @param operand       the rule file function to apply
 * @param definedMinimumLengthOfExtract  minimum length of extract
 * @param definedMaximumLengthOfExtract  maximum length of extract
 * @return boolean      true if test passes
 */
    
    public static boolean passesTest(String fieldValue1, String fieldValue2, String operand, int definedMinimumLengthOfExtract, int definedMaximumLengthOfExtract){
        
    // Operands are matched by exact, case-sensitive comparison; anything else falls to the final
    // branch.
    if(operand.equals("IS_LEGAL_ACCORDING_TO_RULES_FILE(FILE)")){
      
      // fieldValue2 carries the rule file name, possibly wrapped in single quotes, which are
      // stripped before use.
      String deQuotedRuleFileNameValue = BossCatRemoveCharactersFromString.removeLeadingAndTrailingSingleQuotes(fieldValue2);
      return (BossCatStringsLegalRuleFileMethods.isLegalValueAccordingToRulesFile(fieldValue1, deQuotedRuleFileNameValue, definedMinimumLengthOfExtract, definedMaximumLengthOfExtract));
      
    }else if(operand.equals("CONTAINS_DATA_OF_CLASS_ACCORDING_TO_RULES_FILE(FILE)")){
      
      String deQuotedRuleFileNameValue = BossCatRemoveCharactersFromString.removeLeadingAndTrailingSingleQuotes(fieldValue2);
      
        
       // The whole value is tested first, so a value that is entirely of the class returns true
       // without any scan.
       if(BossCatStringsLegalRuleFileMethods.isLegalValueAccordingToRulesFile(fieldValue1, deQuotedRuleFileNameValue, definedMinimumLengthOfExtract, definedMaximumLengthOfExtract)) return true;
       
       // Unchecked whole-words mode scans every substring, regardless of word boundaries.
       if(!FindDuplicatesUI.getSearchWholeWordsOnlyCheckBox().isSelected()){
         
         for(int i = 0 ; i < fieldValue1.length() ; i++){
           
           // Candidates starting at i are capped at 1024 characters, so a 3000-character value
           // tests at most 1024 lengths per start position.
           int maximumLengthOfStringToTest = Math.min(1024,fieldValue1.substring(i).length());
           
           int lengthOfStringToTest = maximumLengthOfStringToTest;
         
           // Longest candidate first, shrinking by one. For "ab1", i=0 tests "ab1", "ab", "a",
           // then i=1 tests "b1", "b", so the number of checks grows roughly with the square of
           // the length.
           for(int j = i + maximumLengthOfStringToTest;lengthOfStringToTest > 0 && j> i; j--, lengthOfStringToTest--){
            
             String potentialObjectNameString = fieldValue1.substring(i,j);
             
             if(BossCatStringsLegalRuleFileMethods.isLegalValueAccordingToRulesFile(potentialObjectNameString, deQuotedRuleFileNameValue, definedMinimumLengthOfExtract, definedMaximumLengthOfExtract)) return true;
           }
           
         }
         
         // No substring at any start position was legal for the rule file.
         return false;
         
       }else{
         
         // Words are split on the boundary characters typed into the UI field.
         String[] wordsArray = BossCatStrings.getAllWords(fieldValue1, FindDuplicatesUI.getWordBoundaryCharactersTextField().getText());
        
         int i = 0;
        
         for(i = 0;i < wordsArray.length; i++){
          
           // A run may only start at a word whose own length is within the bounds. With min 3, max
           // 10 and words "AB", "CDE", "FG", "AB" is skipped, "CDE" is tested, then "CDE FG"
           // (length 6).
           if(wordsArray[i].length() >= definedMinimumLengthOfExtract && wordsArray[i].length() <= definedMaximumLengthOfExtract){
            
             String potentialObjectNameString = wordsArray[i];
                
             if(BossCatStringsLegalRuleFileMethods.isLegalValueAccordingToRulesFile(potentialObjectNameString, deQuotedRuleFileNameValue, definedMinimumLengthOfExtract,  definedMaximumLengthOfExtract)) return true;
            
             // The running length counts this word plus the single space that will join the next
             // word.
             int length =  wordsArray[i].length() + 1;
             
             StringBuffer stringToTest = new StringBuffer(wordsArray[i]);
             
             for(int j = i + 1; j < wordsArray.length; j++){
              
               length += wordsArray[j].length();
               
               // Extension stops at the first combination outside the bounds, including one still
               // shorter than the minimum.
               if(length < definedMinimumLengthOfExtract || length > definedMaximumLengthOfExtract) break;
            
               stringToTest.append(" ").append(wordsArray[j]);
                
               if(BossCatStringsLegalRuleFileMethods.isLegalValueAccordingToRulesFile(stringToTest.toString(), deQuotedRuleFileNameValue, definedMinimumLengthOfExtract, definedMaximumLengthOfExtract)) return true;
               
               // Accounts for the space in front of the following word.
               length ++;
             }
             
           }
          
         }
        
         return false;
         
       }
        
    }else if(operand.equals("NOT_CONTAINS_DATA_OF_CLASS_ACCORDING_TO_RULES_FILE(FILE)")){
      
      String deQuotedRuleFileNameValue = BossCatRemoveCharactersFromString.removeLeadingAndTrailingSingleQuotes(fieldValue2);
      
       // Same search as the contains branch with the results inverted: any legal match means the
       // value does contain the class.
       if(BossCatStringsLegalRuleFileMethods.isLegalValueAccordingToRulesFile(fieldValue1, deQuotedRuleFileNameValue, definedMinimumLengthOfExtract, definedMaximumLengthOfExtract)) return false;
       
       if(!FindDuplicatesUI.getSearchWholeWordsOnlyCheckBox().isSelected()){
         
         for(int i = 0 ; i < fieldValue1.length() ; i++){
           
           int maximumLengthOfStringToTest = Math.min(1024,fieldValue1.substring(i).length());
           
           int lengthOfStringToTest = maximumLengthOfStringToTest;
         
           for(int j = i + maximumLengthOfStringToTest; lengthOfStringToTest > 0 && j > i; j--, lengthOfStringToTest--){
            
             String potentialObjectNameString = fieldValue1.substring(i,j);
             
             // A legal substring anywhere is enough to fail the test.
             if(BossCatStringsLegalRuleFileMethods.isLegalValueAccordingToRulesFile(potentialObjectNameString, deQuotedRuleFileNameValue, definedMinimumLengthOfExtract, definedMaximumLengthOfExtract)) return false;
           }
           
         }
         
         // Passes only when no substring at any position matched.
         return true;
         
       }else{
         
         String[] wordsArray = BossCatStrings.getAllWords(fieldValue1, FindDuplicatesUI.getWordBoundaryCharactersTextField().getText());
        
         int i = 0;
        
         for(i = 0;i < wordsArray.length; i++){
          
           if(wordsArray[i].length() >= definedMinimumLengthOfExtract && wordsArray[i].length() <= definedMaximumLengthOfExtract){
            
             String potentialObjectNameString = wordsArray[i];
             // A single in-range word that is legal fails the test before any multi-word runs are
             // tried.
             if(BossCatStringsLegalRuleFileMethods.isLegalValueAccordingToRulesFile(potentialObjectNameString, deQuotedRuleFileNameValue, definedMinimumLengthOfExtract, definedMaximumLengthOfExtract)) return false;
            
             int length = wordsArray[i].length() + 1;
             
             StringBuffer stringToTest = new StringBuffer(wordsArray[i]);
             
             for(int j = i + 1; j < wordsArray.length; j++){
              
               length += wordsArray[j].length();
               
               if(length < definedMinimumLengthOfExtract || length > definedMaximumLengthOfExtract) break;
            
               stringToTest.append(" ").append(wordsArray[j]);
               
               if(BossCatStringsLegalRuleFileMethods.isLegalValueAccordingToRulesFile(stringToTest.toString(), deQuotedRuleFileNameValue, definedMinimumLengthOfExtract, definedMaximumLengthOfExtract)) return false;
              
               length ++;
              
             }
             
           }
          
         }
        
         // Reached only when no in-range word or run of words was legal.
         return true;
         
       }
        
    }else{

      // Unrecognised operands show a dialog naming the operand and never pass.
      ExtractDataLogger.showMessage(null, new StringBuffer("Function not recognised :-\n\n").append(operand).toString(), "Function Not Recognised", 1);
      return false;
    }  

   
  }
}
