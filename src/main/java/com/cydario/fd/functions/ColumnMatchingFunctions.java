/*
 * Parses, validates and evaluates a small function language that says when two values in a column
 * count as a match, such as LEVEN(2) or DATE_MAX_DIFF(3,DAYS). isArgumentsCountAndTypeCorrect
 * checks a function text first. isColumnMatch and isPassAbsoluteMatch parse their arguments with
 * Integer.parseInt, Long.parseLong and similar calls, often without guards, so they rely on that
 * check having passed. isColumnMatch judges a pair of field values, and isPassAbsoluteMatch judges
 * one value alone for the absolute functions. Every method dispatches on the upper-case name
 * through its '(' using equals or startsWith, and reads arguments through getArgument and
 * getArgumentCount. The only state is a set of static final tables, exposed through getters that
 * return clones; the remaining methods support editor features such as efficiency hints and caret
 * completion.
 */
package com.cydario.fd.functions;

import com.cydario.bosscat.BossCatArrays;
import com.cydario.bosscat.BossCatBeep;
import com.cydario.bosscat.BossCatDatesAndTimes;
import com.cydario.bosscat.BossCatRemoveCharactersFromString;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.fd.constants.system.FindDuplicatesSupportedDateFormats;
import com.cydario.fd.ui.dialogs.FindDuplicatesUI;
import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import uk.ac.shef.wit.simmetrics.similaritymetrics.AbstractStringMetric;
import uk.ac.shef.wit.simmetrics.similaritymetrics.BlockDistance;
import uk.ac.shef.wit.simmetrics.similaritymetrics.ChapmanLengthDeviation;
import uk.ac.shef.wit.simmetrics.similaritymetrics.ChapmanMatchingSoundex;
import uk.ac.shef.wit.simmetrics.similaritymetrics.ChapmanOrderedNameCompoundSimilarity;
import uk.ac.shef.wit.simmetrics.similaritymetrics.CosineSimilarity;
import uk.ac.shef.wit.simmetrics.similaritymetrics.DiceSimilarity;
import uk.ac.shef.wit.simmetrics.similaritymetrics.EuclideanDistance;
import uk.ac.shef.wit.simmetrics.similaritymetrics.JaccardSimilarity;
import uk.ac.shef.wit.simmetrics.similaritymetrics.Jaro;
import uk.ac.shef.wit.simmetrics.similaritymetrics.JaroWinkler;
import uk.ac.shef.wit.simmetrics.similaritymetrics.Levenshtein;
import uk.ac.shef.wit.simmetrics.similaritymetrics.MatchingCoefficient;
import uk.ac.shef.wit.simmetrics.similaritymetrics.MongeElkan;
import uk.ac.shef.wit.simmetrics.similaritymetrics.NeedlemanWunch;
import uk.ac.shef.wit.simmetrics.similaritymetrics.OverlapCoefficient;
import uk.ac.shef.wit.simmetrics.similaritymetrics.QGramsDistance;
import uk.ac.shef.wit.simmetrics.similaritymetrics.SmithWaterman;
import uk.ac.shef.wit.simmetrics.similaritymetrics.SmithWatermanGotoh;
import uk.ac.shef.wit.simmetrics.similaritymetrics.SmithWatermanGotohWindowedAffine;
import uk.ac.shef.wit.simmetrics.similaritymetrics.Soundex;
import uk.ac.shef.wit.simmetrics.similaritymetrics.TagLinkToken;

/**
 * Class containing static methods for processing column matching functions
 */
public class ColumnMatchingFunctions {

    /**
     * Catalogue of every function the language knows, written as a name plus placeholder
     * parameters. The validator reads N as an integer, D as a real and S as text.
     * isMatchingFunction compares only the part before '('. isArgumentsCountAndTypeCorrect accepts
     * an entry verbatim, which is how argument-free forms such as SOUNDEX() pass.
     * getVoidColumnMatchingFunctions picks the entries ending in '()'. Caret completion returns
     * the first entry that starts with the typed text, so the order of entries decides which
     * completion wins. MINOR_DIFFERENCES is listed twice, once with no arguments and once with
     * five.
     */
    private static final String[] columnMatchingFunctions = {
        "=()",
        "!=()",
        "ALWAYS()",
        "BOOLEAN()",
        "CHR_REV()",
        "CONSONANTS()",
        "CM_SUBS_MIN_LEN(N)",
        "CTNS_ANY_STR(S1,...)",
        "CTNS_ANY_WRD(S1,...)",
        "CTNS_STRS(S1,...)",
        "CTNS_WRDS(S1,...)",
        "DAMERAU(N)",
        "DAMERAU_KB(N)",
        "DAMERAU_WBL(N)",
        "DATE()",
        "DATE_FORMAT(S)",
        "DATE_MAX_DIFF(N,S)",
        "DATE_FORMAT_MAX_DIFF(N,S1,S2)",
        "DMETAPHONE()",
        "EITHER_EMPTY()",
        "EQUALS()",
        "EQUALS_IC()",
        "EXACT()",
        "EXACT_IC()",
        "FIRST_N_CHRS(N)",
        "FLD_CNTD()",
        "IF_DIFF()",
        "IGNORE(S1,S2,...)",
        "IGNORE_ACCENTS()",
        "INT_EQ(N)",
        "INT_DIV_MATCH(N)",
        "INT_GT(N)",
        "INT_GTE(N)",
        "INT_IN_R(N1,N2)",
        "INT_LT(N)",
        "INT_LTE(N)",
        "INT_MAX_DIFF(N)",
        "INT_MOD_EQ(N1,N2)",
        "LAST_N_CHRS(N)",
        "LEN_MAX_DIFF(N)",
        "LETTERS()",
        "LEVEN(N)",
        "LEVEN_KB(N)",
        "LEVEN_WBL(N)",
        "METAPHONE()",
        "MIN_CHRS_POSN(N)",
        "MIN_CM_WC(N)",
        "MIN_CM_WC_P(N)",
        "MINOR_DIFFERENCES()",
        "MINOR_DIFFERENCES(N1,D,N2,S,N3)",
        "MIRROR()",
        "MW_CONSONANTS(N)",
        "MW_CONSONANTS_P(N)",
        "MW_DAMERAU(N1,N2)",
        "MW_DAMERAU_P(N1,N2)",
        "MW_DMETAPHONE(N)",
        "MW_DMETAPHONE_P(N)",
        "MW_INIT_LTR(N)",
        "MW_INIT_LTR_P(N)",
        "MW_LEVEN(N1,N2)",
        "MW_LEVEN_P(N1,N2)",
        "MW_METAPHONE(N)",
        "MW_METAPHONE_P(N)",
        "MW_RSOUNDEX(N)",
        "MW_RSOUNDEX_P(N)",
        "MW_SOUNDEX(N)",
        "MW_SOUNDEX_P(N)",
        "MW_VOWELS(N)",
        "MW_VOWELS_P(N)",
        "NOT_BOTH_EMPTY()",
        "NOT_EQUALS()",
        "NUMERICALLY()",
        "PARSES_BOOLEAN()",
        "PARSES_HEX()",
        "PARSES_INT()",
        "PARSES_INT_LTR()",
        "PARSES_REAL()",
        "REAL_DIV_MATCH(D)",
        "REAL_EQ(D)",
        "REAL_GT(D)",
        "REAL_GTE(D)",
        "REAL_IN_R(D1,D2)",
        "REAL_LT(D)",
        "REAL_LTE(D)",
        "REAL_MAX_DIFF(D)",
        "REGEXP(S)",
        "RGN(N1,N2)",
        "RGN_IC(N1,N2)",
        "RSOUNDEX()",
        "SAME_CHRS()",
        "SAME_LEN()",
        "SAME_NUMS()",
        "SAME_UNIQ_CHR()",
        "SAME_WC()",
        "SAME_WRDS()",
        "SIMMETRICS_BLOCK_DISTANCE(D)",
        "SIMMETRICS_CHAPMAN_LENGTH_DEVIATION(D)",
        "SIMMETRICS_CHAPMAN_MATCHING_SOUNDEX(D)",
        "SIMMETRICS_CHAPMAN_ORDERED_NAME_COMPOUND(D)",
        "SIMMETRICS_COSINE_SIMILARITY(D)",
        "SIMMETRICS_DICE_SIMILARITY(D)",
        "SIMMETRICS_EUCLIDEAN_DISTANCE(D)",
        "SIMMETRICS_JACCARD_SIMILARITY(D)",
        "SIMMETRICS_JARO(D)",
        "SIMMETRICS_JARO_WINKLER(D)",
        "SIMMETRICS_LEVENSHTEIN(D)",
        "SIMMETRICS_MATCHING_COEFFICIENT(D)",
        "SIMMETRICS_MONGE_ELKAN(D)",
        "SIMMETRICS_NEEDLEMAN_WUNCH(D)",
        "SIMMETRICS_OVERLAP_COEFFICIENT(D)",
        "SIMMETRICS_QGRAMS_DISTANCE(D)",
        "SIMMETRICS_SMITH_WATERMAN_GOTOH(D)",
        "SIMMETRICS_SMITH_WATERMAN_GOTOH_WA(D)",
        "SIMMETRICS_SMITH_WATERMAN(D)",
        "SIMMETRICS_SOUNDEX(D)",
        "SIMMETRICS_TAG_LINK_TOKEN(D)",
        "SOUNDEX()",
        "STR_EQ(S)",
        "STR_GT(S)",
        "STR_GTE(S)",
        "STR_IN_R(S1,S2)",
        "STR_LT(S)",
        "STR_LTE(S)",
        "TIME()",
        "TRANSPOSITIONS_1()",
        "TRANSPOSITIONS_1_IC()",
        "TRANSPOSITIONS_2()",
        "TRANSPOSITIONS_2_IC()",
        "TRANSPOSITIONS_3()",
        "TRANSPOSITIONS_3_IC()",
        "VOWELS()",
        "WHOLE_NUMBERS()",
        "WHOLLY_CONTAINED()",
        "WHOLLY_CONTAINED_IC()",
        "WRDS_INIT_LTR()",
        "WRDS_INIT_LTRS(N)",
        "WRDS_INIT_LTRS_2()",
        "WRDS_INIT_LTRS_3()",
        "WRDS_INIT_LTRS_4()",
        "WRDS_INIT_LTRS_5()",
        "WRD_REV()"
    };
    
    /**
     * Each row pairs a function with a suggested replacement.
     * getMatchingFunctionsThatCouldBeMadeMoreEfficient matches rows by name prefix.
     */
    private static final String[][] matchingFunctionsCandidatesForImprovement = {
       
        // function, recommended improved equivalent
        {"CHR_REV()","TO_CHR_REV()  =()"},
        {"CONSONANTS()","TO_CONSONANTS()  =()"},
        {"DMETAPHONE()","TO_DMETAPHONE()  =()"},
        {"METAPHONE()","TO_METAPHONE()  =()"},
        {"RSOUNDEX()","TO_RSOUNDEX()  =()"},
        {"SAME_LEN()","TO_LENGTH()  =()"},
        {"SAME_NUMS()","TO_NUMS()  =()"},
        {"SAME_WC()","TO_WRD_CNT()  =()"},
        {"SOUNDEX()","TO_SOUNDEX()  =()"},
        {"VOWELS()","TO_VOWELS()  =()"},
        {"WRD_REV()","TO_WRD_REV()  =()"}
    };
    
    // functions that absolutely require the criteria to be met on the specified field.
    private static final String[] absoluteMatchingFunctions = {
        "CTNS_ANY_STR(S1,...)",
        "CTNS_ANY_WRD(S1,...)",
        "CTNS_STRS(S1,...)",
        "CTNS_WRDS(S1,...)",
        "INT_EQ(N)",
        "INT_DIV_MATCH(N)",
        "INT_GT(N)",
        "INT_GTE(N)",
        "INT_IN_R(N1,N2)",
        "INT_LT(N)",
        "INT_LTE(N)",
        "INT_MOD_EQ(N1,N2)",
        "MIRROR()",
        "NOT_BOTH_EMPTY()",
        "PARSES_BOOLEAN()",
        "PARSES_HEX()",
        "PARSES_INT()",
        "PARSES_INT_LTR()",
        "PARSES_REAL()",
        "REAL_DIV_MATCH(D)",
        "REAL_EQ(D)",
        "REAL_GT(D)",
        "REAL_GTE(D)",
        "REAL_IN_R(D1,D2)",
        "REAL_LT(D)",
        "REAL_LTE(D)",
        "REGEXP(S)",
        "STR_EQ(S)",
        "STR_GT(S)",
        "STR_GTE(S)",
        "STR_IN_R(S1,S2)",
        "STR_LT(S)",
        "STR_LTE(S)",
    };
    
    /**
     * Functions treated as exclusive. This list is read only through
     * getExclusiveMatchingfunctions, which hands out a copy. It holds ALWAYS() as well as the
     * three entries of exclusiveAndExactMatchingFunctions.
     */
    private static final String[] exclusiveMatchingFunctions = {
        "=()",
        "ALWAYS()",
        "EQUALS()",
        "EXACT()",
    };
    
    /**
     * Exact-equality functions searched by isExclusiveAndExactFunctionPresentForColumn with
     * String.equals, so a column parameter is found only if it is written exactly like an entry,
     * in upper case with no spaces. ALWAYS() is not in this list, so a column using it does not
     * count as having an exact function.
     */
    private static final String[] exclusiveAndExactMatchingFunctions = {
        "=()",
        "EQUALS()",
        "EXACT()",
    };

    /**
     * @return the columnMatchingFunctions
     */
    public static String[] getColumnMatchingFunctions() {
        // Returns a copy, so a caller that writes into the returned array cannot change the
        // catalogue the other methods read. The String elements are shared, being immutable.
        return columnMatchingFunctions.clone();
    }
    
    /**
     * Returns true if function matches any function in columnMatchingFunctions array
     * @param function
     * @return boolean
     */
    public static boolean isMatchingFunction(String function){
        // Normalises the text so that 'leven(2)' and '  LEVEN(2) ' are treated alike. A null
        // argument throws NullPointerException at this point.
        String locakFunction = function.toUpperCase().trim();
        // Text without '(' is never a function, even if it equals a catalogue name written without
        // parentheses, such as SOUNDEX.
        if (locakFunction.indexOf("(") < 0){
            return false;
        }
        // Keeps only the name before the first '(', so 'LEVEN(abc)' reduces to 'LEVEN'. Arguments
        // are not examined here; isArgumentsCountAndTypeCorrect is the method that checks them.
        locakFunction = locakFunction.substring(0,locakFunction.indexOf("("));
        
        // Compares the name with the name part of each catalogue entry, so any known name returns
        // true whatever its argument count or types. MINOR_DIFFERENCES, which has two entries, is
        // satisfied by either one. Each getColumnMatchingFunctions call returns a fresh copy
        // holding the same entries.
        for (int i=0;i<getColumnMatchingFunctions().length;i++){
            if(locakFunction.equals(
                getColumnMatchingFunctions()[i]
                    .substring(0,getColumnMatchingFunctions()[i].indexOf("(")))){
                return true;
            }
        }
        
        // Reached for a name with no catalogue entry, for example 'FOO' taken from 'foo(1)'.
        return false;
        
    }

    /**
     * Returns true if field1 matches the column matching function criteria on a field by field basis
     * @param field1
     * @param columnMatchingFunction
     * @return 
     */
    public static boolean isPassAbsoluteMatch(String field1, String columnMatchingFunction){
        
        // Branch tests use case-sensitive equals or startsWith on the text as given, so the
        // function must already be in upper case. 'int_eq(3)' matches no branch and falls to the
        // final else, which passes every value. The '(' in each prefix keeps similar names apart;
        // for example 'INT_GTE(5)' does not start with 'INT_GT(' because E follows GT, not '('.
        if (columnMatchingFunction.startsWith("CTNS_ANY_STR(")){
            
            // CTNS_ANY_STR passes when field1 contains at least one argument as a plain
            // case-sensitive substring. With arguments AB and CD, 'XCDX' passes on the second
            // argument. If the count is zero, the loop does not run and the value fails.
            int n = getArgumentCount(columnMatchingFunction);
            for(int i = 0; i < n; i++){
                String argument = getArgument(columnMatchingFunction, i);
                // indexOf finds a substring anywhere, not only a whole word, so 'CAT' is found
                // inside 'CONCATENATE'. The CTNS_ANY_WRD branch below uses containsWord with the
                // configured word boundaries instead.
                if (field1.indexOf(argument) >= 0){
                    return true;
                }
            }
            // None of the arguments occurs in field1.
            return false;
        }else if (columnMatchingFunction.startsWith("CTNS_ANY_WRD(")){
            
            // Same any-of rule as CTNS_ANY_STR, except that each argument is tested with
            // containsWord against the word boundary characters from SystemPreferences. The first
            // argument found returns true.
            int n = getArgumentCount(columnMatchingFunction);
            for(int i = 0; i < n; i++){
                String argument = getArgument(columnMatchingFunction, i);
                if (BossCatStrings.containsWord(field1, argument, SystemPreferences.getDefinedWordBoundaryCharacters(), true)){
                    return true;
                }
            }
            // No argument satisfied containsWord on field1.
            return false;
        }else if (columnMatchingFunction.startsWith("CTNS_STRS(")){
            
            // CTNS_STRS needs every argument to occur in field1. The first missing argument fails
            // the value, and with zero arguments nothing can fail, so the value passes. With
            // arguments AB and CD, 'ABCD' passes and 'ABXX' fails on CD.
            int n = getArgumentCount(columnMatchingFunction);
            for(int i = 0; i < n; i++){
                String argument = getArgument(columnMatchingFunction, i);
                if (field1.indexOf(argument) < 0){
                    return false;
                }
            }
            // Every argument was found somewhere in field1.
            return true;
        }else if (columnMatchingFunction.startsWith("CTNS_WRDS(")){
            
            // All-of counterpart of CTNS_ANY_WRD: every argument must satisfy containsWord on
            // field1. The value fails at the first argument that does not.
            int n = getArgumentCount(columnMatchingFunction);
            for(int i = 0; i < n; i++){
                String argument = getArgument(columnMatchingFunction, i);
                if (!BossCatStrings.containsWord(field1, argument, SystemPreferences.getDefinedWordBoundaryCharacters(), true)){
                    return false;
                }
            }
            // All arguments were found as words.
            return true;
        }else if (columnMatchingFunction.startsWith("INT_EQ(")){
            // return true if INT_EQ(VALUE) passes mathcing criteria
            if (BossCatStrings.parsesToLong(getArgument(columnMatchingFunction,0).trim())){
                // The argument has passed parsesToLong, so this parse is guarded. A non-numeric
                // argument takes the else path and fails the value. The argument is trimmed but
                // field1 is not, and the test is exact: INT_EQ(5) passes '5' and fails '6'.
                long l1 = Long.parseLong(getArgument(columnMatchingFunction,0).trim());
                // The && order means Long.parseLong runs on field1 only after parsesToLong has
                // accepted it, so a field that parsesToLong rejects fails without an exception.
                if( BossCatStrings.parsesToLong(field1) && Long.parseLong(field1) == l1){
                    return true;
                }
                return false;
            }else{
                
                // Reached when the argument itself is not a long, as in INT_EQ(abc); the value
                // then fails whatever it holds.
                return false;
            }
        }else if (columnMatchingFunction.startsWith("INT_DIV_MATCH(")){
            // return true if INT_DIV_MATCH(N) passes mathcing criteria
            if (BossCatStrings.parsesToLong(getArgument(columnMatchingFunction,0).trim())){
                // INT_DIV_MATCH passes exact multiples of the argument. With 3, '12' passes (12 %
                // 3 == 0), '-9' passes (-9 % 3 == 0) and '10' fails. A divisor of 0 would make the
                // long % throw ArithmeticException; isArgumentsCountAndTypeCorrect accepts only a
                // divisor above 0.
                long l1 = Long.parseLong(getArgument(columnMatchingFunction,0).trim());
                if( BossCatStrings.parsesToLong(field1) && Long.parseLong(field1)%l1 == 0){
                    return true;
                }
                return false;
            }else{
                
                return false;
            }
        }else if (columnMatchingFunction.startsWith("INT_GT(")){
            // return true if INT_GT(VALUE) passes mathcing criteria
            if (BossCatStrings.parsesToLong(getArgument(columnMatchingFunction,0).trim())){
                // INT_GT is strict: INT_GT(10) passes '11' and fails '10'. INT_GTE, INT_LT and
                // INT_LTE below repeat the same guarded pattern and change only the operator.
                long l1 = Long.parseLong(getArgument(columnMatchingFunction,0).trim());
                if(BossCatStrings.parsesToLong(field1) && Long.parseLong(field1) > l1){
                    return true;
                }
                return false;
            }else{
                
                return false;
            }
        }else if (columnMatchingFunction.startsWith("INT_GTE(")){
            // return true if INT_GTE(VALUE) passes mathcing criteria
            if (BossCatStrings.parsesToLong(getArgument(columnMatchingFunction,0).trim())){
                // Inclusive form: INT_GTE(10) passes '10' as well as anything larger.
                long l1 = Long.parseLong(getArgument(columnMatchingFunction,0).trim());
                if(BossCatStrings.parsesToLong(field1) && Long.parseLong(field1) >= l1){
                    return true;
                }
                return false;
            }else{
                
                return false;
            }
        }else if (columnMatchingFunction.startsWith("INT_IN_R(")){
            // return true if INT_IN_R(VALUE) passes mathcing criteria
            if (BossCatStrings.parsesToLong(getArgument(columnMatchingFunction,0).trim())  &&
                    BossCatStrings.parsesToLong(getArgument(columnMatchingFunction,1).trim())){
                // Both bounds must be longs, or the value fails before any comparison is made.
                long l1 = Long.parseLong(getArgument(columnMatchingFunction,0).trim());
                long l2 = Long.parseLong(getArgument(columnMatchingFunction,1).trim());
                
                // After the swap, l1 <= l2 always holds, so INT_IN_R(10,1) behaves exactly like
                // INT_IN_R(1,10).
                if(l1 > l2){// if arguments entered in wrong order then swap them
                    long l = l2;
                    l2 = l1;
                    l1 = l;
                }
                // The range is inclusive at both ends. With bounds 1 and 10, '1' and '10' pass,
                // while '0' and '11' fail.
                if(BossCatStrings.parsesToLong(field1) && Long.parseLong(field1) >= l1 && Long.parseLong(field1) <= l2){
                    return true;
                }
                return false;
            }else{
                
                return false;
            }
        }else if (columnMatchingFunction.startsWith("INT_LT(")){
            // return true if INT_LT(VALUE) passes mathcing criteria
            if (BossCatStrings.parsesToLong(getArgument(columnMatchingFunction,0).trim())){
                // Strict less-than: INT_LT(0) passes '-1' and fails '0'.
                long l1 = Long.parseLong(getArgument(columnMatchingFunction,0).trim());
                if(BossCatStrings.parsesToLong(field1) && Long.parseLong(field1) < l1){
                    return true;
                }
                return false;
            }else{
                
                return false;
            }
        }else if (columnMatchingFunction.startsWith("INT_LTE(")){
            // return true if INT_LTE(VALUE) passes mathcing criteria
            if (BossCatStrings.parsesToLong(getArgument(columnMatchingFunction,0).trim())){
                // Inclusive form: INT_LTE(0) passes '0' and every negative long.
                long l1 = Long.parseLong(getArgument(columnMatchingFunction,0).trim());
                if(BossCatStrings.parsesToLong(field1) && Long.parseLong(field1) <= l1){
                    return true;
                }
                return false;
            }else{
                
                return false;
            }
        }else if (columnMatchingFunction.startsWith("INT_MOD_EQ(")){
            // return true if INT_MOD_EQ(N,N) passes mathcing criteria
            if (BossCatStrings.parsesToLong(getArgument(columnMatchingFunction,0).trim())  &&
                    BossCatStrings.parsesToLong(getArgument(columnMatchingFunction,1).trim())){
                // INT_MOD_EQ(N1,N2) passes values whose remainder on division by N1 equals N2.
                // INT_MOD_EQ(3,1) passes '7', since 7 % 3 == 1. Java's % keeps the sign of the
                // dividend, so '-2' gives -2 % 3 == -2 and fails against 1.
                long l1 = Long.parseLong(getArgument(columnMatchingFunction,0).trim());
                long l2 = Long.parseLong(getArgument(columnMatchingFunction,1).trim());
                
                // l1 must not be zero, or the % throws ArithmeticException. The validator requires
                // N1 > 0 and N2 >= 0.
                if(BossCatStrings.parsesToLong(field1) && Long.parseLong(field1)%l1 == l2){
                    return true;
                }
                return false;
            }else{
                
                return false;
            }
            
        }else if (columnMatchingFunction.equals("MIRROR()")){
            // The value is tested on its own; stringIsMirror alone decides whether it passes.
            return BossCatStrings.stringIsMirror(field1);
            
        }else if (columnMatchingFunction.equals("NOT_BOTH_EMPTY()")){
            // With only one field available, NOT_BOTH_EMPTY reduces to this value being non-empty.
            // The text is not trimmed, so a single space counts as content and passes.
            return !field1.equals("");
            
        }else if (columnMatchingFunction.equals("PARSES_BOOLEAN()")){
            // The PARSES_ branches pass or fail a value only on whether the named parsesTo helper
            // accepts it. No argument is read, so the function text must be exactly the
            // argument-free form.
            return BossCatStrings.parsesToBoolean(field1);
            
        }else if (columnMatchingFunction.equals("PARSES_HEX()")){
            return BossCatStrings.parsesToHexNumber(field1);
            
        }else if (columnMatchingFunction.equals("PARSES_INT()")){
            return BossCatStrings.parsesToLong(field1);
            
        }else if (columnMatchingFunction.equals("PARSES_INT_LTR()")){
            return BossCatStrings.parsesToLongPlusLetter(field1);
            
        }else if (columnMatchingFunction.equals("PARSES_REAL()")){
            return BossCatStrings.parsesToDouble(field1);
            
        }else if (columnMatchingFunction.startsWith("REAL_DIV_MATCH(")){
            // return true if REAL_DIV_MATCH(D) passes mathcing criteria
            if (BossCatStrings.parsesToDouble(getArgument(columnMatchingFunction,0).trim())){
                // REAL_DIV_MATCH uses double %, so 7.5 with argument 2.5 passes (7.5 % 2.5 ==
                // 0.0). Decimal values that binary floating point cannot hold exactly can leave a
                // tiny remainder: 0.3 % 0.1 is about 0.09999999999999998, so that value fails. An
                // argument of 0 gives NaN, which never equals 0, so the value fails without an
                // exception.
                double d1 = Double.parseDouble(getArgument(columnMatchingFunction,0).trim());
                if( BossCatStrings.parsesToDouble(field1) && Double.parseDouble(field1)%d1 == 0){
                    return true;
                }
                return false;
            }else{
                
                return false;
            }
        }else if (columnMatchingFunction.startsWith("REAL_EQ(")){
            // return true if REAL_EQ(VALUE) passes mathcing criteria
            if (BossCatStrings.parsesToDouble(getArgument(columnMatchingFunction,0).trim())){
                // Exact double equality after parsing, so '1', '1.0' and '1e0' all pass
                // REAL_EQ(1), while values that differ only after binary rounding do not.
                double d1 = Double.parseDouble(getArgument(columnMatchingFunction,0).trim());
                if( BossCatStrings.parsesToDouble(field1) && Double.parseDouble(field1) == d1){
                    return true;
                }
                return false;
            }else{
                
                return false;
            }
        }else if (columnMatchingFunction.startsWith("REAL_GT(")){
            // return true if REAL_GT(VALUE) passes mathcing criteria
            if (BossCatStrings.parsesToDouble(getArgument(columnMatchingFunction,0).trim())){
                // Strict greater-than on doubles. REAL_GTE, REAL_LT and REAL_LTE below follow the
                // same guarded shape with only the operator changed.
                double d1 = Double.parseDouble(getArgument(columnMatchingFunction,0).trim());
                if(BossCatStrings.parsesToDouble(field1) && Double.parseDouble(field1) > d1){
                    return true;
                }
                return false;
            }else{
                
                return false;
            }
        }else if (columnMatchingFunction.startsWith("REAL_GTE(")){
            // return true if REAL_GTE(VALUE) passes mathcing criteria
            if (BossCatStrings.parsesToDouble(getArgument(columnMatchingFunction,0).trim())){
                double d1 = Double.parseDouble(getArgument(columnMatchingFunction,0).trim());
                if(BossCatStrings.parsesToDouble(field1) && Double.parseDouble(field1) >= d1){
                    return true;
                }
                return false;
            }else{
                
                return false;
            }
        }else if (columnMatchingFunction.startsWith("REAL_IN_R(")){
            // return true if REAL_IN_R(VALUE) passes mathcing criteria
            if (BossCatStrings.parsesToDouble(getArgument(columnMatchingFunction,0).trim())  &&
                    BossCatStrings.parsesToDouble(getArgument(columnMatchingFunction,1).trim())){
                // Both bounds must parse as doubles, otherwise the value fails.
                double d1 = Double.parseDouble(getArgument(columnMatchingFunction,0).trim());
                double d2 = Double.parseDouble(getArgument(columnMatchingFunction,1).trim());
                
                // The swap keeps d1 <= d2, so the bounds may be given in either order. The check
                // below is inclusive at both ends: REAL_IN_R(2.5,1) passes '1' and '2.5' and fails
                // '2.6'.
                if(d1 > d2){// if arguments entered in wrong order then swap them
                    double d = d2;
                    d2 = d1;
                    d1 = d;
                }
                if(BossCatStrings.parsesToDouble(field1) && Double.parseDouble(field1) >= d1 && Double.parseDouble(field1) <= d2){
                    return true;
                }
                return false;
            }else{
                
                return false;
            }
        }else if (columnMatchingFunction.startsWith("REAL_LT(")){
            // return true if REAL_LT(VALUE) passes mathcing criteria
            if (BossCatStrings.parsesToDouble(getArgument(columnMatchingFunction,0).trim())){
                // Strict: REAL_LT(0) fails '0' and passes '-0.1'.
                double d1 = Double.parseDouble(getArgument(columnMatchingFunction,0).trim());
                if(BossCatStrings.parsesToDouble(field1) && Double.parseDouble(field1) < d1){
                    return true;
                }
                return false;
            }else{
                
                return false;
            }
        }else if (columnMatchingFunction.startsWith("REAL_LTE(")){
            // return true if REAL_LTE(VALUE) passes mathcing criteria
            if (BossCatStrings.parsesToDouble(getArgument(columnMatchingFunction,0).trim())){
                double d1 = Double.parseDouble(getArgument(columnMatchingFunction,0).trim());
                if(BossCatStrings.parsesToDouble(field1) && Double.parseDouble(field1) <= d1){
                    return true;
                }
                return false;
            }else{
                
                return false;
            }
        }else if (columnMatchingFunction.startsWith("REGEXP(")){
            // return true if REGEXP(S) passes mathcing criteria
            String regularExpression = getArgument(columnMatchingFunction,0).trim();
            // The argument is trimmed, so leading or trailing spaces in a pattern are lost.
            // doFieldMatchRegularExpression decides how field1 is matched against the pattern.
            return BossCatStrings.doFieldMatchRegularExpression(regularExpression, field1);
            
        }else if (columnMatchingFunction.startsWith("STR_EQ(")){
            // return true if STR_EQ(VALUE) passes mathcing criteria
            String s1 = getArgument(columnMatchingFunction,0).trim();
            // The STR_ comparisons use String.compareTo, which orders by UTF-16 code unit and is
            // case-sensitive. Upper-case letters sort before lower-case ones, so 'Zebra' is less
            // than 'apple'. The argument is trimmed but field1 is not, so a leading space in the
            // field sorts before letters.
            if(field1.compareTo(s1) == 0 ){
                return true;
            }
            return false;
        }else if (columnMatchingFunction.startsWith("STR_GT(")){
            // return true if STR_GT(VALUE) passes mathcing criteria
            String s1 = getArgument(columnMatchingFunction,0).trim();
            // STR_GT(M) passes 'N' and 'MA', because a longer string with the same prefix sorts
            // after it. It fails 'M' and 'L'.
            if(field1.compareTo(s1) > 0 ){
                return true;
            }
            return false;
        }else if (columnMatchingFunction.startsWith("STR_GTE(")){
            // return true if STR_GTE(VALUE) passes mathcing criteria
            String s1 = getArgument(columnMatchingFunction,0).trim();
            if(field1.compareTo(s1) >= 0 ){
                return true;
            }
            return false;
        }else if (columnMatchingFunction.startsWith("STR_IN_R(")){
            // return true if STR_IN_R(VALUE) passes mathcing criteria
            
            String s1 = getArgument(columnMatchingFunction,0).trim();
            // Second bound of the range. Both bounds are trimmed before use.
            String s2 = getArgument(columnMatchingFunction,1).trim();
            
            // Swaps bounds given in descending order, so STR_IN_R(M,C) works like STR_IN_R(C,M).
            if(s1.compareTo(s2) > 0){
                String s = s2;
                s2 = s1;
                s1 = s;
            }
            // Inclusive test between the ordered bounds. With C and M, 'DOG', 'C' and 'M' pass,
            // but 'MANGO' fails because it sorts after 'M'.
            if(field1.compareTo(s1) >= 0  && field1.compareTo(s2) <= 0){
                return true;
            }
            return false;
        }else if (columnMatchingFunction.startsWith("STR_LT(")){
            // return true if STR_LT(VALUE) passes mathcing criteria
            String s1 = getArgument(columnMatchingFunction,0).trim();
            // STR_LT(B) passes 'A' and 'AZZ' but fails 'B' and 'Ba'.
            if(field1.compareTo(s1) < 0 ){
                return true;
            }
            return false;
        }else if (columnMatchingFunction.startsWith("STR_LTE(")){
            // return true if STR_LTE(VALUE) passes mathcing criteria
            String s1 = getArgument(columnMatchingFunction,0).trim();
            if(field1.compareTo(s1) <= 0 ){
                return true;
            }
            return false;
        }else{
            // A function not handled above sets no condition on a single value, so the value
            // passes. This covers every non-absolute function and any function text given in lower
            // case.
            return true;
        }   
    }
    
    /**
     * Returns true if field1 and field2 match
     * using the specified column matching function
     * @param field1
     * @param field2
     * @param columnMatchingFunction
     * @return 
     * 
     */
    public static boolean isColumnMatch(String field1,String field2,String columnMatchingFunction){
        
        // Branches are tried top to bottom, and the first whose test fits decides. Argument-free
        // functions are compared with case-sensitive equals, and functions with arguments with
        // startsWith on 'NAME('. The '(' stops 'LEVEN(' from catching 'LEVEN_KB(' and
        // 'DATE_FORMAT(' from catching 'DATE_FORMAT_MAX_DIFF('. =() is plain String.equals, so
        // 'abc' and 'ABC' do not match.
        if (columnMatchingFunction.equals("=()")){
            return field1.equals(field2);
        }else if (columnMatchingFunction.equals("ALWAYS()")){
            // ALWAYS() treats every pair as a match, whatever the two values hold, empty ones
            // included.
            return true;
            
        }else if (columnMatchingFunction.equals("BOOLEAN()")){
            // The decision is left entirely to isBooleanMatch; there is no equality shortcut.
            return BossCatStrings.isBooleanMatch(field1, field2);
            
        }else if (columnMatchingFunction.equals("CHR_REV()")){
            // isExactCharacterReverseOfOther decides on its own; identical fields are not
            // short-cut to true.
            return BossCatStrings.isExactCharacterReverseOfOther(field1, field2);
            
        }else if (columnMatchingFunction.equals("CONSONANTS()")){
            // Case-insensitive equality is tried first, so 'Smith' and 'SMITH' match without any
            // consonant comparison. Otherwise doFieldsConsonantsMatch decides.
            if (field1.toUpperCase().equals(field2.toUpperCase()) ||
                BossCatStrings.doFieldsConsonantsMatch(field1,field2)){
                return true;
            }
            return false;
        }else if (columnMatchingFunction.startsWith("CM_SUBS_MIN_LEN(")){
            // return true if match contains a substring of length N
            int minSubStringLength = Integer.parseInt(getArgument(columnMatchingFunction,0).trim());
            // The argument is parsed without a guard, so a non-integer throws
            // NumberFormatException; the validator requires an integer above 0. Fields that are
            // equal apart from case match here only if they are at least N long. With N = 3, 'abc'
            // and 'ABC' match at once, while 'ab' and 'AB' skip this shortcut and go to the
            // mutual-substring test.
            if (field1.toUpperCase().equals(field2.toUpperCase()) && field1.length() >= minSubStringLength){
                return true;
            }
            // Otherwise the pair matches when doFieldsContainMutualSubstringsOfAMinimumLength
            // reports a shared substring of at least the given length.
            if (BossCatStrings.doFieldsContainMutualSubstringsOfAMinimumLength(field1, field2, minSubStringLength)){
                return true;
            }
            return false;
        }else if (columnMatchingFunction.startsWith("CTNS_ANY_STR(")){
            
            // Both-field form of CTNS_ANY_STR: a single argument must occur as a substring in
            // field1 and in field2. An argument found in only one field does not count. With AB
            // and CD, 'ABX' and 'YAB' match on AB, but 'ABX' and 'CDY' do not.
            int n = getArgumentCount(columnMatchingFunction);
            for(int i = 0; i < n; i++){
                String argument = getArgument(columnMatchingFunction, i);
                if (field1.indexOf(argument) >= 0 && field2.indexOf(argument) >= 0){
                    return true;
                }
            }
            return false;
        } else if (columnMatchingFunction.startsWith("CTNS_ANY_WRD(")){
            
            // Same any-of rule with whole words: one argument must satisfy containsWord in both
            // fields, using the configured word boundaries.
            int n = getArgumentCount(columnMatchingFunction);
            for(int i = 0; i < n; i++){
                String argument = getArgument(columnMatchingFunction, i);
                if (BossCatStrings.containsWord(field1, argument, SystemPreferences.getDefinedWordBoundaryCharacters(), true)
                        && BossCatStrings.containsWord(field2, argument, SystemPreferences.getDefinedWordBoundaryCharacters(), true)){
                    return true;
                }
            }
            return false;
        }else if (columnMatchingFunction.startsWith("CTNS_STRS(")){
            
            // Every argument must occur in both fields. The first argument missing from either
            // field returns false, and an empty argument list matches.
            int n = getArgumentCount(columnMatchingFunction);
            for(int i = 0; i < n; i++){
                String argument = getArgument(columnMatchingFunction, i);
                if (field1.indexOf(argument) < 0 || field2.indexOf(argument) < 0){
                    return false;
                }
            }
            return true;
        }else if (columnMatchingFunction.startsWith("CTNS_WRDS(")){
            
            // Whole-word form of CTNS_STRS: each argument must pass containsWord on both fields.
            int n = getArgumentCount(columnMatchingFunction);
            for(int i = 0; i < n; i++){
                String argument = getArgument(columnMatchingFunction, i);
                if (!BossCatStrings.containsWord(field1, argument, SystemPreferences.getDefinedWordBoundaryCharacters(), true)
                    || !BossCatStrings.containsWord(field2, argument, SystemPreferences.getDefinedWordBoundaryCharacters(), true)){
                    return false;
                }
            }
            return true;
            
        }else if (columnMatchingFunction.startsWith("DAMERAU(")){
            // return true if match is not greater than int.valueOf(...)
            if (field1.equals(field2)){
                return true;
            }
            
            // Identical fields have already returned true, so from here on the fields differ. The
            // limit is parsed without a guard; the validator allows only integers of at least 0.
            int maxDamerauLimit = Integer.parseInt(getArgument(columnMatchingFunction,0).trim());
            
            // more efficient to test length first
            if (Math.abs(field1.length() - field2.length()) > maxDamerauLimit){
                // The pair is rejected before getDamerauDistance runs when the length difference
                // alone exceeds the limit. For an edit distance, where each insertion or deletion
                // changes the length by one, that difference is a lower bound. With limit 2,
                // 'SMITH' and 'SMITHSON' differ in length by 3 and fail at this point.
                return false;
            }
            
            // A distance equal to the limit still matches: with DAMERAU(1), a distance of 1 passes
            // and a distance of 2 fails.
            if (BossCatStrings.getDamerauDistance(field1,field2) <= maxDamerauLimit){
                return true;
            }
            return false;
        }else if (columnMatchingFunction.startsWith("DAMERAU_KB(")){
            // return true if match is not greater than int.valueOf(...)
            if (field1.equals(field2)){
                return true;
            }
            // The keyboard-weighted variant has no length pre-check. The weighted distance is
            // always computed and compared with the limit, inclusively.
            int maxDamerauKBLimit = Integer.parseInt(getArgument(columnMatchingFunction,0).trim());
            if (BossCatStrings.getDamerauDistanceWeightByKeyBoardKeyProximity(field1,field2) <= maxDamerauKBLimit){
                return true;
            }
            return false;
        }else if (columnMatchingFunction.startsWith("DAMERAU_WBL(")){
            // return true if match is not greater than int.valueOf(...)
            if (field1.equals(field2)){
                return true;
            }
            // The shortest-length-weighted variant likewise has no pre-check and uses an inclusive
            // limit.
            int maxDamerauWBLLimit = Integer.parseInt(getArgument(columnMatchingFunction,0).trim());
            
            if (BossCatStrings.getDamerauDistanceWeightByLenthOfShortestString(field1,field2) <= maxDamerauWBLLimit){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.equals("DATE()")){
            
            // DATE() tries every supported format, starting with the last entry of
            // getSupportedDateFormatAttemptsArray and working backwards. A pair matches as soon as
            // both trimmed fields parse under one format to equal dates, or field1 under format i
            // and field2 under format j give equal dates.
            for(int i = FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray().length - 1;i >= 0;i--){
                if( BossCatDatesAndTimes.parsesToDate(field1.trim(),
                        FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray()[i]) &&
                    BossCatDatesAndTimes.parsesToDate(field2.trim(),
                        FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray()[i]) &&
                    BossCatDatesAndTimes.toDate(field1.trim(),
                        FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray()[i]).compareTo(
                            BossCatDatesAndTimes.toDate(field2.trim(),
                                FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray()[i]))== 0){
                    // Same-format success: both fields parsed with format i and compared equal.
                    return true;
                }   
                // compare across different formats for leniency : ie 01-JUL-2015 matches 01/07/2015 if both are supported date formats
                for(int j = FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray().length - 1;j >= 0;j--){
                    // Cross-format pass. With n formats it can make about n × n parse attempts per
                    // pair, each call parsing the strings again. That is the work needed to let
                    // two different layouts of the same date match.
                    if( BossCatDatesAndTimes.parsesToDate(field1.trim(),
                            FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray()[i]) &&
                        BossCatDatesAndTimes.parsesToDate(field2.trim(),
                            FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray()[j]) &&
                        BossCatDatesAndTimes.toDate(field1.trim(),
                            FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray()[i]).compareTo(
                                BossCatDatesAndTimes.toDate(field2.trim(),
                                    FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray()[j]))== 0){
                        return true;
                    }   
                }
            }
            // When no format yields equal dates, identical raw strings still match. Two equal
            // unparseable values, or two empty fields, therefore count as the same date.
            return field1.equals(field2);
            
            
        }else if (columnMatchingFunction.startsWith("DATE_FORMAT(")){
            // return true if both fields parse to the same date using the specified format
            String dateFormat = getArgument(columnMatchingFunction,0).trim();
            
            // Both trimmed fields are parsed with the single pattern given as the argument.
            // getArgument does not change case, so the pattern keeps letters such as MM and mm,
            // which SimpleDateFormat reads differently.
            if(BossCatDatesAndTimes.parsesToDate(field1.trim(),dateFormat) &&
               BossCatDatesAndTimes.parsesToDate(field2.trim(),dateFormat) &&
               BossCatDatesAndTimes.toDate(field1.trim(),dateFormat).compareTo(
                    BossCatDatesAndTimes.toDate(field2.trim(),dateFormat))== 0){
                return true;
            }            
            // Same fallback as DATE(): identical raw strings match even when they do not parse
            // with the pattern.
            return field1.equals(field2);
            
        }else if (columnMatchingFunction.startsWith("DATE_MAX_DIFF(")){
            // return true if dates differ by no more than the specified interval
            int dateInterval = Integer.parseInt(getArgument(columnMatchingFunction,0).trim());
            // The second argument is the unit passed to BossCatDatesAndTimes.interval. The
            // validator accepts MILLISECONDS, SECONDS, MINUTES, HOURS, DAYS, WEEKS, MONTHS and
            // YEARS.
            String intervalUnits = getArgument(columnMatchingFunction,1).trim();
            
            // The first format, counting from the end of the list, that parses both trimmed fields
            // decides the result outright; later formats are not tried even when the interval
            // check fails. If no format parses both fields, the pair fails, with no raw-string
            // fallback as DATE() has.
            for(int i = FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray().length - 1;i >= 0;i--){
                if( BossCatDatesAndTimes.parsesToDate(field1.trim(),
                        FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray()[i]) &&
                    BossCatDatesAndTimes.parsesToDate(field2.trim(),
                        FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray()[i])){
                    // last wins
                    if(Math.abs(BossCatDatesAndTimes.interval(field1.trim(),
                            FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray()[i],
                                field2.trim(),FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray()[i],
                                    intervalUnits)) <= dateInterval){
                        // Math.abs makes the test independent of field order. With
                        // DATE_MAX_DIFF(2,DAYS), dates 2 days apart match and dates 3 days apart
                        // do not.
                        return true;
                    }
                    return false;
                }
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("DATE_FORMAT_MAX_DIFF(")){
            // return true if dates in the specified format differ by no more than the specified interval
            int dateInterval = Integer.parseInt(getArgument(columnMatchingFunction,0).trim());
            // The arguments are ordered interval, unit, pattern, so the pattern is read from index
            // 2.
            String intervalUnits = getArgument(columnMatchingFunction,1).trim();
            String dateFormat = getArgument(columnMatchingFunction,2).trim();
            
            // Both fields must parse with the caller's pattern; otherwise the pair fails, with no
            // raw-string fallback.
            if(BossCatDatesAndTimes.parsesToDate(field1.trim(),dateFormat) &&
               BossCatDatesAndTimes.parsesToDate(field2.trim(),dateFormat)){
                // Inclusive interval check that ignores field order, as in DATE_MAX_DIFF, but it
                // uses the given pattern instead of the supported list.
                if(Math.abs(BossCatDatesAndTimes.interval(field1.trim(),dateFormat,field2.trim(),dateFormat,
                        intervalUnits)) <= dateInterval){
                    return true;
                }
                return false;
            }
            return false;
            
        }else if (columnMatchingFunction.equals("DMETAPHONE()")){
            // return true if doubleMetaPhone of field1 matches doubleMetaPhone of field2
            
            if (field1.toUpperCase().equals(field2.toUpperCase())){
                return true;
            }
            // Case-insensitive equality has already matched. Otherwise the two doubleMetaphone
            // results must be equal strings.
            return BossCatStrings.doubleMetaphone(field1).equals(BossCatStrings.doubleMetaphone(field2));
            
        }else if (columnMatchingFunction.equals("EITHER_EMPTY()")){
            // return true if either field is empty or both fields are equal
            if (!field1.equals("") && !field2.equals("") && (field1.equals("") || field2.equals("") || !field1.equals(field2))){
                // With both fields non-empty, the inner test reduces to !field1.equals(field2), so
                // the pair fails only when both fields are non-empty and different. '' with 'X'
                // and 'X' with 'X' match; 'X' with 'Y' does not.
                return false;
            }
            return true;
            
        }else if (columnMatchingFunction.equals("=()")){
            // return true if both strings case sensitively equal
            return field1.equals(field2);
        }else if (columnMatchingFunction.equals("EQUALS()")){
            // return true if field1 equals field2
            return field1.equals(field2);
        }else if (columnMatchingFunction.equals("EQUALS_IC()")){
            // return true if field1 case insensitively equals field2
            return field1.equalsIgnoreCase(field2);
        }else if (columnMatchingFunction.equals("EXACT()")){
            // return true if both strings case sensitively equal
            return field1.equals(field2);
        }else if (columnMatchingFunction.equals("EXACT_IC()")){
            // return true if both strings case insensitively equal
            return field1.equalsIgnoreCase(field2);
            
        }else if (columnMatchingFunction.startsWith("FIRST_N_CHRS(")){
            // return true if the first n characters of both fields are identical
            int n = Integer.parseInt(getArgument(columnMatchingFunction,0).trim());
            // A field shorter than n characters never matches. With n = 3, "ABCDE" and "ABCXY"
            // match on "ABC".
            if (field1.length() < n || field2.length() < n){
                return false;
            }
            // substring(0,n) stays in bounds because both lengths are at least n. n must not be
            // negative; the validator accepts only n above 0.
            return field1.substring(0,n).equals(field2.substring(0,n));
            
        }else if (columnMatchingFunction.equals("FLD_CNTD()")){
            // return true if one field contains the other
            if(field1.indexOf(field2)>=0 || field2.indexOf(field1)>=0){
                // indexOf of an empty string returns 0, so when either field is empty the pair
                // always matches. Otherwise one field must appear whole inside the other,
                // case-sensitively, as 'SMITH' does inside 'SMITHSON'.
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.equals("IF_DIFF()")){
            // return true if fields are not equal
            return !field1.equals(field2);
            
        }else if (columnMatchingFunction.startsWith("IGNORE(")){
            // return true if fields are equal once the specified characters are ignored
            int argumentCount = getArgumentCount(columnMatchingFunction);
            // IGNORE works on copies, so each step sees the output of the previous step, and both
            // copies receive the same transforms in the same order.
            String localField1 = field1;
            String localField2 = field2;
            
            for(int i = 0; i < argumentCount; i++){
                // Each argument is upper-cased and compared with the keywords CASE, SPACE,
                // PUNCTUATION, ALPHAS, NUMERICS, NON_ALPHA_NUMERICS, NON_ALPHAS and NON_NUMERICS;
                // anything else is treated as characters to remove. IGNORE(CASE,SPACE) turns 'Mc
                // Donald' and 'MCDONALD' into 'MCDONALD' and 'MCDONALD', which then match.
                // getArgument parses the argument list again on each of these tests.
                if(getArgument(columnMatchingFunction, i).toUpperCase().equals("CASE")){
                    // CASE upper-cases both copies, so the final comparison behaves
                    // case-insensitively for every later step as well.
                    localField1 = localField1.toUpperCase();
                    localField2 = localField2.toUpperCase();
                }else if(getArgument(columnMatchingFunction, i).toUpperCase().equals("SPACE")){
                    localField1 = BossCatRemoveCharactersFromString.removeAllWhiteSpace(localField1);
                    localField2 = BossCatRemoveCharactersFromString.removeAllWhiteSpace(localField2);
                }else if(getArgument(columnMatchingFunction, i).toUpperCase().equals("PUNCTUATION")){
                    // PUNCTUATION removes the characters configured in SystemPreferences rather
                    // than a fixed built-in set.
                    localField1 = BossCatRemoveCharactersFromString.removeCharactersSpecified(localField1,SystemPreferences.getDefinedPunctuationCharacters());
                    localField2 = BossCatRemoveCharactersFromString.removeCharactersSpecified(localField2,SystemPreferences.getDefinedPunctuationCharacters());
                }else if(getArgument(columnMatchingFunction, i).toUpperCase().equals("ALPHAS")){
                    localField1 = BossCatRemoveCharactersFromString.removeAllAlphaCharacters(localField1);
                    localField2 = BossCatRemoveCharactersFromString.removeAllAlphaCharacters(localField2);
                }else if(getArgument(columnMatchingFunction, i).toUpperCase().equals("NUMERICS")){
                    localField1 = BossCatRemoveCharactersFromString.removeAllNumericCharacters(localField1);
                    localField2 = BossCatRemoveCharactersFromString.removeAllNumericCharacters(localField2);
                }else if(getArgument(columnMatchingFunction, i).toUpperCase().equals("NON_ALPHA_NUMERICS")){
                    localField1 = BossCatRemoveCharactersFromString.removeAllNonAlphaNumericCharacters(localField1);
                    localField2 = BossCatRemoveCharactersFromString.removeAllNonAlphaNumericCharacters(localField2);
                }else if(getArgument(columnMatchingFunction, i).toUpperCase().equals("NON_ALPHAS")){
                    localField1 = BossCatRemoveCharactersFromString.removeAllNonAlphaCharacters(localField1);
                    localField2 = BossCatRemoveCharactersFromString.removeAllNonAlphaCharacters(localField2);
                }else if(getArgument(columnMatchingFunction, i).toUpperCase().equals("NON_NUMERICS")){
                    localField1 = BossCatRemoveCharactersFromString.removeAllNonNumericCharacters(localField1);
                    localField2 = BossCatRemoveCharactersFromString.removeAllNonNumericCharacters(localField2);
                }else{
                    // A non-keyword argument is handed to removeCharactersSpecified unchanged,
                    // keeping its own case. With IGNORE(-), the hyphen argument is what gets
                    // removed from both fields before they are compared.
                    localField1 = BossCatRemoveCharactersFromString.removeCharactersSpecified(localField1,getArgument(columnMatchingFunction, i));
                    localField2 = BossCatRemoveCharactersFromString.removeCharactersSpecified(localField2,getArgument(columnMatchingFunction, i));
                }
            }
            // The final comparison is case-sensitive unless CASE appeared among the arguments.
            return localField1.equals(localField2);
            
        }else if (columnMatchingFunction.equals("IGNORE_ACCENTS()")){
            // return true if accents are ignored
            return   BossCatStrings.removeAccentsFromLetters(field1).
                        equals(BossCatStrings.removeAccentsFromLetters(field2));
            
        }else if (columnMatchingFunction.startsWith("INT_EQ(")){
            // return true if INT_EQ(VALUE) passes mathcing criteria for both integers
            long l1 = Long.parseLong(getArgument(columnMatchingFunction,0).trim());
            
            // Both fields must parse, and each must equal the argument, so the pair matches only
            // when both values are the number N. '5' and '5' match INT_EQ(5); '5' and '6' do not.
            // The argument is parsed without a guard, so an argument that is not a long throws
            // NumberFormatException.
            if(BossCatStrings.parsesToLong(field1) && Long.parseLong(field1) == l1 &&
               BossCatStrings.parsesToLong(field2) && Long.parseLong(field2) == l1){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("INT_DIV_MATCH(")){
            // return true if INT_DIV_MATCH(N) passes mathcing criteria for both integers
            long l1 = Long.parseLong(getArgument(columnMatchingFunction,0).trim());
            // Both values must be multiples of the argument; they need not be equal to each other.
            // INT_DIV_MATCH(5) matches '10' with '25'. A zero argument would make % throw
            // ArithmeticException.
            if( BossCatStrings.parsesToLong(field1) && BossCatStrings.parsesToLong(field2) &&
                Long.parseLong(field1)%l1 == 0 && Long.parseLong(field2)%l1 == 0){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("INT_GT(")){
            // return true if INT_GT(VALUE) passes mathcing criteria for both integers
            long l1 = Long.parseLong(getArgument(columnMatchingFunction,0).trim());
            // Both values must exceed the argument. INT_GTE, INT_LT and INT_LTE below follow the
            // same pattern with only the operator changed.
            if(BossCatStrings.parsesToLong(field1) && BossCatStrings.parsesToLong(field2) &&
                Long.parseLong(field1) > l1 && Long.parseLong(field2) > l1){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("INT_GTE(")){
            // return true if INT_GTE(VALUE) passes mathcing criteria for both integers
            long l1 = Long.parseLong(getArgument(columnMatchingFunction,0).trim());
            if(BossCatStrings.parsesToLong(field1) && BossCatStrings.parsesToLong(field2) &&
                Long.parseLong(field1) >= l1 && Long.parseLong(field2) >= l1){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("INT_IN_R(")){
            // return true if INT_IN_R(VALUE) passes mathcing criteria for both integers
            long l1 = Long.parseLong(getArgument(columnMatchingFunction,0).trim());
            // Both bounds are parsed without a guard and then ordered by the swap below.
            long l2 = Long.parseLong(getArgument(columnMatchingFunction,1).trim());
            
            if(l1 > l2){// if arguments entered in wrong order then swap them
                long l = l2;
                l2 = l1;
                l1 = l;
            }
            // Each field must parse and lie in the inclusive range. With bounds 1 and 10, '3' and
            // '10' match, while '3' and '11' do not.
            if(BossCatStrings.parsesToLong(field1) && BossCatStrings.parsesToLong(field2) &&
                Long.parseLong(field1) >= l1 && Long.parseLong(field1) <= l2 &&
                Long.parseLong(field2) >= l1 && Long.parseLong(field2) <= l2){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("INT_LT(")){
            // return true if INT_LT(VALUE) passes mathcing criteria for both integers
            long l1 = Long.parseLong(getArgument(columnMatchingFunction,0).trim());
            if(BossCatStrings.parsesToLong(field1) && BossCatStrings.parsesToLong(field2) &&
                    Long.parseLong(field1) < l1 && Long.parseLong(field2) < l1){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("INT_LTE(")){
            // return true if INT_LTE(VALUE) passes mathcing criteria for both integers
            long l1 = Long.parseLong(getArgument(columnMatchingFunction,0).trim());
            if(BossCatStrings.parsesToLong(field1) && BossCatStrings.parsesToLong(field2) &&
               Long.parseLong(field1) <= l1 && Long.parseLong(field2) <= l1){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("INT_MAX_DIFF(")){
            // return true if INT_MAX_DIFF(VALUE) passes mathcing criteria for both integers
            long l1 = Long.parseLong(getArgument(columnMatchingFunction,0).trim());
            // The absolute difference must not exceed the argument. With INT_MAX_DIFF(5), '100'
            // and '105' match and '100' and '106' do not. Both fields must parse as longs first.
            if(BossCatStrings.parsesToLong(field1) && BossCatStrings.parsesToLong(field2) &&
                    Math.abs(Long.parseLong(field1)-Long.parseLong(field2)) <= l1){// accept difference LTE l1
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("INT_MOD_EQ(")){
            // return true if INT_MOD_EQ(N,N) passes mathcing criteria for both integers
            long l1 = Long.parseLong(getArgument(columnMatchingFunction,0).trim());
            long l2 = Long.parseLong(getArgument(columnMatchingFunction,1).trim());
            
            // Both remainders must equal N2. INT_MOD_EQ(2,0) matches any two even values, such as
            // '4' and '10'.
            if(BossCatStrings.parsesToLong(field1) && BossCatStrings.parsesToLong(field2) &&
                Long.parseLong(field1)%l1 == l2 && 
                    Long.parseLong(field2)%l1 == l2){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("LAST_N_CHRS(")){
            // return true if the last n characters of both fields are identical
            int n = Integer.parseInt(getArgument(columnMatchingFunction,0).trim());
            // A field shorter than n characters never matches. With n = 2, "ABCDE" gives "DE".
            if (field1.length() < n || field2.length() < n){
                return false;
            }
            // Each suffix is taken relative to its own field's length, so fields of different
            // lengths can still match. With n = 2, 'ABCDE' and 'XDE' both end in 'DE'.
            return field1.substring(field1.length()-n).equals(field2.substring(field2.length()-n));
            
        }else if (columnMatchingFunction.startsWith("LEN_MAX_DIFF(")){
            // return true if lenghts of field 1 and field 2 differ by maximum of n
            int n = Integer.parseInt(getArgument(columnMatchingFunction,0).trim());
            // Only lengths are compared, not content. With LEN_MAX_DIFF(2), 'ABC' and 'WXYZE'
            // match (lengths 3 and 5).
            if (Math.abs(field1.length() - field2.length()) <= n){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.equals("LETTERS()")){
            // return true if LETTERS match
            if (field1.equals(field2)){
                return true;
            }
            // doFieldsLettersMatch decides once exact, case-sensitive equality has failed.
            return BossCatStrings.doFieldsLettersMatch(field1, field2);
            
        }else if (columnMatchingFunction.startsWith("LEVEN(")){
            // return true if match is not greater than int.valueOf(...)
            if (field1.equals(field2)){
                return true;
            }
            // LEVEN follows the same steps as DAMERAU: equality shortcut, length pre-check, then
            // an inclusive comparison of getLevenshteinDistance with the limit.
            int maxLevenshteinLimit = Integer.parseInt(getArgument(columnMatchingFunction,0).trim());
            // more efficient to test length first
            if (Math.abs(field1.length() - field2.length()) > maxLevenshteinLimit){
                // With LEVEN(1), 'ABCD' and 'ABCDEF' differ in length by 2 and are rejected before
                // any distance is computed.
                return false;
            }
            if (BossCatStrings.getLevenshteinDistance(field1,field2) <= maxLevenshteinLimit){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("LEVEN_KB(")){
            // return true if match is not greater than int.valueOf(...)
            if (field1.equals(field2)){
                return true;
            }
            // The keyboard-weighted variant has no length pre-check. The weighted distance is
            // compared with the limit, inclusively.
            int maxLevenshteinKBLimit = Integer.parseInt(getArgument(columnMatchingFunction,0).trim());
            if (BossCatStrings.getLevenshteinDistanceWeightByKeyBoardKeyProximity(field1,field2) <= maxLevenshteinKBLimit){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("LEVEN_WBL(")){
            // return true if match is not greater than int.valueOf(...)
            if (field1.equals(field2)){
                return true;
            }
            // The shortest-length-weighted variant uses the same inclusive limit and no pre-check.
            int maxLevenshteinWBLLimit = Integer.parseInt(getArgument(columnMatchingFunction,0).trim());
            if (BossCatStrings.getLevenshteinDistanceWeightByLenthOfShortestString(field1,field2) <= maxLevenshteinWBLLimit){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.equals("METAPHONE()")){
            // return true if metaPhone matches
            if (field1.toUpperCase().equals(field2.toUpperCase())){
                return true;
            }
            // Case-insensitive equality has already matched. Otherwise the two metaphone results
            // must be equal strings.
            return BossCatStrings.metaphone(field1).equals(BossCatStrings.metaphone(field2));
            
        }else if (columnMatchingFunction.startsWith("MIN_CHRS_POSN(")){
            // return true if at least n characters are identical at the same position
            int minCharsAtSamePosition = Integer.parseInt(getArgument(columnMatchingFunction,0).trim());
            // The whole decision is delegated. The argument is parsed without a guard; the
            // validator accepts integers of at least 0.
            return BossCatStrings.doFieldsContainAMinumumOfNCharactersAtTheSamePosition(field1, field2, minCharsAtSamePosition);
            
        }else if (columnMatchingFunction.startsWith("MIN_CM_WC(")){
            // return true if n words occur in both strings
            //
            // fields might be like :
            // "MADE UP OF SIX WORDS" and
            // "has six words made up of"
            //
            int minRequiredMatchingWordCount = Integer.parseInt(getArgument(columnMatchingFunction,0).trim());
            // Counts the words of field1 that occur at least once in field2.
            int actualMatchingWordCount = 0;
            // all words matching regardless of position in field
            String[] words1 =  BossCatStrings.getAllWords(field1, SystemPreferences.getDefinedWordBoundaryCharacters());
            // Both fields are split with the same word boundary characters from SystemPreferences,
            // so the two word lists are comparable.
            String[] words2 =  BossCatStrings.getAllWords(field2, SystemPreferences.getDefinedWordBoundaryCharacters());
            
            for(int i = 0;i < words1.length;i++){
                for(int j = 0;j < words2.length;j++){
                    // Words are compared with case-sensitive equals on whatever getAllWords
                    // returns.
                    if(words1[i].equals(words2[j])){
                        actualMatchingWordCount++;
                        // break stops at the first hit, so each field1 word adds at most 1. A word
                        // repeated in field1 adds once per repeat, so 'THE THE' against 'THE'
                        // counts 2.
                        break;
                    }
                }
            }
            // A required count of 0 always matches, even for two empty fields.
            if(actualMatchingWordCount >= minRequiredMatchingWordCount){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("MIN_CM_WC_P(")){
            // return true if n words occur in both strings at the same position
            int minRequiredMatchingWordCount = Integer.parseInt(getArgument(columnMatchingFunction,0).trim());
            // Counts positions i at which both word lists hold equal words.
            int actualMatchingWordCount = 0;
            // if words match at the same position
            String[] words1 =  BossCatStrings.getAllWords(field1, SystemPreferences.getDefinedWordBoundaryCharacters());
            String[] words2 =  BossCatStrings.getAllWords(field2, SystemPreferences.getDefinedWordBoundaryCharacters());
            
            // Words are compared pairwise up to the shorter list, and extra words in the longer
            // field are ignored. 'A B C' against 'A X C' counts 2, at positions 0 and 2.
            for(int i = 0;i < words1.length && i < words2.length;i++){
                if(words1[i].equals(words2[i])){
                    actualMatchingWordCount++;
                }
            }
            if(actualMatchingWordCount >= minRequiredMatchingWordCount){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.equals("MINOR_DIFFERENCES()")){
            // return true if both strings number with difference of 1
            // or if both strings date with difference of 1 day
            // or if both string have a damerau distance of 1 (eg vthe != the)
            
            // try as long first
            if(BossCatStrings.parsesToLong(field1.trim()) && BossCatStrings.parsesToLong(field2.trim())){
                // Both trimmed values parse as longs, so they match when they differ by at most 1,
                // as '41' and '42' do. This branch returns either way, so such pairs never reach
                // the later tests.
                if (Math.abs(Long.parseLong(field1.trim()) - Long.parseLong(field2.trim())) <= 1){
                    return true;
                }
                // Whole-number pairs stop here, so '100' and '1000' fail even though one inserted
                // character separates them.
                return false;
            // then as double
            }else if(BossCatStrings.parsesToDouble(field1.trim()) && BossCatStrings.parsesToDouble(field2.trim())){
                // Reached when the values are not both longs but both parse as doubles. The
                // tolerance is 0.1, so '1.05' and '1.1' match, while '10' and '10.5' do not.
                if (Math.abs(Double.parseDouble(field1.trim()) - Double.parseDouble(field2.trim())) <= .1){
                    return true;
                }
                // Real-number pairs also stop here, so '1.5' and '1.8' fail and never reach the
                // edit-distance test.
                return false;
            }else if(field1.trim().length() >= FindDuplicatesSupportedDateFormats.getMinLengthOfDateFormat() &&
                     field2.trim().length() >= FindDuplicatesSupportedDateFormats.getMinLengthOfDateFormat() &&
                     field1.trim().length() <= FindDuplicatesSupportedDateFormats.getMaxLengthOfDateFormat() &&
                     field2.trim().length() <= FindDuplicatesSupportedDateFormats.getMaxLengthOfDateFormat()){
                // then as date
                // single digit days/months could breach this inside function
                for(int i = FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray().length - 1;i >= 0;i--){
                    // The date stage runs only when both trimmed lengths lie between the shortest
                    // and longest supported format. The first format, counting from the end, that
                    // parses both fields decides outright, with an interval of at most 1 in DAYS.
                    // If no format parses both, control drops through to the edit-distance test.
                    if( BossCatDatesAndTimes.parsesToDate(field1.trim(),
                            FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray()[i]) &&
                        BossCatDatesAndTimes.parsesToDate(field2.trim(),
                            FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray()[i])){
                        // last wins
                        if(BossCatDatesAndTimes.interval(field1.trim(),
                                FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray()[i],
                                    field2.trim(),FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray()[i],"DAYS") <= 1){
                            return true;
                        }
                        // A date pair outside the one-day tolerance fails here without reaching
                        // the edit-distance test.
                        return false;
                    }
                }
            }

            // last chance
            // could be 'the' or 'vthe'
            if(BossCatStrings.getDamerauDistance(field1,field2)<= 1){
                // Last test, for values that were neither numbers nor parsed as dates: a Damerau
                // distance of at most 1 still counts as a minor difference.
                return true;
            }
            
            return false;
            
        }else if (columnMatchingFunction.startsWith("MINOR_DIFFERENCES(")){
            // 
            // arguments could be  MINOR_DIFFERENCES(1,0.1,1,DAYS,1)
            // check in order of arguments
            int intDiff = Integer.parseInt(getArgument(columnMatchingFunction,0).trim());
            // MINOR_DIFFERENCES(N1,D,N2,S,N3) reads its five arguments without guards: integer
            // tolerance, real tolerance, date tolerance, date unit (upper-cased) and edit-distance
            // limit. This branch must stay below the argument-free MINOR_DIFFERENCES() test,
            // because startsWith also accepts 'MINOR_DIFFERENCES()', which has no arguments for it
            // to read.
            double realDiff = Double.parseDouble(getArgument(columnMatchingFunction,1).trim());
            int dateDiff = Integer.parseInt(getArgument(columnMatchingFunction,2).trim());
            String dateUnits = getArgument(columnMatchingFunction,3).trim().toUpperCase();
            int damerauDiff = Integer.parseInt(getArgument(columnMatchingFunction,4).trim());

            // try as long first
            if(intDiff > 0 && BossCatStrings.parsesToLong(field1.trim()) && BossCatStrings.parsesToLong(field2.trim())){
                // Each stage requires its tolerance to be above 0, so a tolerance of 0 switches
                // that stage off. With MINOR_DIFFERENCES(0,0,0,DAYS,1), only the final
                // edit-distance test applies. With an integer tolerance of 2, '40' and '42' match.
                if (Math.abs(Long.parseLong(field1.trim()) - Long.parseLong(field2.trim())) <= intDiff){
                    return true;
                }
                // As in the argument-free form, a whole-number pair stops here whatever the later
                // tolerances are.
                return false;
            // then as double
            }else if(realDiff > 0 && BossCatStrings.parsesToDouble(field1.trim()) && BossCatStrings.parsesToDouble(field2.trim())){
                // Real stage: with a real tolerance of 0.5, '1.2' and '1.6' match, since their
                // difference is about 0.4.
                if (Math.abs(Double.parseDouble(field1.trim()) - Double.parseDouble(field2.trim())) <= realDiff){
                    return true;
                }
                return false;
            }else if(dateDiff > 0 && field1.trim().length() >= FindDuplicatesSupportedDateFormats.getMinLengthOfDateFormat() &&
                     field2.trim().length() >= FindDuplicatesSupportedDateFormats.getMinLengthOfDateFormat() &&
                     field1.trim().length() <= FindDuplicatesSupportedDateFormats.getMaxLengthOfDateFormat() &&
                     field2.trim().length() <= FindDuplicatesSupportedDateFormats.getMaxLengthOfDateFormat()){
                // then as date
                // single digit days/months could breach this inside function
                for(int i = FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray().length - 1;i >= 0;i--){
                    // Uses the same rule as the argument-free form, where the first format that
                    // parses both fields decides, but with the caller's unit and tolerance.
                    if( BossCatDatesAndTimes.parsesToDate(field1.trim(),
                            FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray()[i]) &&
                        BossCatDatesAndTimes.parsesToDate(field2.trim(),
                            FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray()[i])){
                        if(BossCatDatesAndTimes.interval(field1.trim(),
                                FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray()[i],
                                    field2.trim(),FindDuplicatesSupportedDateFormats.getSupportedDateFormatAttemptsArray()[i],dateUnits) <= dateDiff){
                            return true;
                        }
                        return false;
                    }
                }
            }
            
            // last chance
            if(BossCatStrings.getDamerauDistance(field1,field2) <= damerauDiff){
                // Final stage, reached when no earlier stage returned: the pair matches if the
                // Damerau distance is within the fifth argument. A limit of 0 accepts only pairs
                // at distance 0.
                return true;
            }
            
            return false;
            
        }else if (columnMatchingFunction.equals("MIRROR()")){
            // return true if both string are mirrors of themself
            if (BossCatStrings.stringIsMirror(field1) && BossCatStrings.stringIsMirror(field2)){
                // Each field must be a mirror on its own; the two fields need not be related.
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("MW_CONSONANTS(")){
            // return true if n words consonants match in both strings
            int minRequiredMatchingWordCount = Integer.parseInt(getArgument(columnMatchingFunction,0).trim());
            // The MW_ functions share one counting shape. The plain forms count field1 words that
            // have at least one partner in field2 under the named test, stopping at the first
            // partner. The _P forms compare words at equal positions up to the shorter list.
            // Either way, the pair matches when the count reaches the argument.
            int actualMatchingWordCount = 0;
            // all words matching regardless of position in field
            String[] words1 =  BossCatStrings.getAllWords(field1, SystemPreferences.getDefinedWordBoundaryCharacters());
            String[] words2 =  BossCatStrings.getAllWords(field2, SystemPreferences.getDefinedWordBoundaryCharacters());
            
            for(int i = 0;i < words1.length;i++){
                for(int j = 0;j < words2.length;j++){
                    // Consonants are compared word against word by doFieldsConsonantsMatch, not
                    // across whole fields.
                    if(BossCatStrings.doFieldsConsonantsMatch(words1[i],words2[j])){
                        actualMatchingWordCount++;
                        break;
                    }
                }
            }
            if(actualMatchingWordCount >= minRequiredMatchingWordCount){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("MW_CONSONANTS_P(")){
            // return true if n words consonants match at same position in both strings
            int minRequiredMatchingWordCount = Integer.parseInt(getArgument(columnMatchingFunction,0).trim());
            // Positional form: only the i-th words of the two fields are compared.
            int actualMatchingWordCount = 0;
            // words matching at the same position
            String[] words1 =  BossCatStrings.getAllWords(field1, SystemPreferences.getDefinedWordBoundaryCharacters());
            String[] words2 =  BossCatStrings.getAllWords(field2, SystemPreferences.getDefinedWordBoundaryCharacters());
            
            // Stops at the shorter word list, so a field with fewer words limits how high the
            // count can go.
            for(int i = 0;i < words1.length && i < words2.length;i++){
                if(BossCatStrings.doFieldsConsonantsMatch(words1[i],words2[i])){
                    actualMatchingWordCount++;
                }
            }
            if(actualMatchingWordCount >= minRequiredMatchingWordCount){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("MW_DAMERAU(")){
            // return true if n words are within specified damerau distance of each other

            int minRequiredMatchingWordCount = Integer.parseInt(getArgument(columnMatchingFunction,0).trim());
            // The second argument is the per-word distance limit; a word pair within it,
            // inclusively, counts. MW_DAMERAU(2,1) needs two field1 words that are each within
            // distance 1 of some field2 word.
            int maxDistance = Integer.parseInt(getArgument(columnMatchingFunction,1).trim());
            int actualMatchingWordCount = 0;
            // all words matching regardless of position in field
            String[] words1 =  BossCatStrings.getAllWords(field1, SystemPreferences.getDefinedWordBoundaryCharacters());
            String[] words2 =  BossCatStrings.getAllWords(field2, SystemPreferences.getDefinedWordBoundaryCharacters());
            
            for(int i = 0;i < words1.length;i++){
                for(int j = 0;j < words2.length;j++){
                    if(BossCatStrings.getDamerauDistance(words1[i],words2[j]) <= maxDistance){
                        actualMatchingWordCount++;
                        break;
                    }
                }
            }
            if(actualMatchingWordCount >= minRequiredMatchingWordCount){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("MW_DAMERAU_P(")){
        
            int minRequiredMatchingWordCount = Integer.parseInt(getArgument(columnMatchingFunction,0).trim());
            // Positional Damerau form: word i of field1 is compared only with word i of field2,
            // using the same inclusive per-word limit.
            int maxDistance = Integer.parseInt(getArgument(columnMatchingFunction,1).trim());
            int actualMatchingWordCount = 0;
            // if words are within the defined distance of each other at the same position
            String[] words1 =  BossCatStrings.getAllWords(field1, SystemPreferences.getDefinedWordBoundaryCharacters());
            String[] words2 =  BossCatStrings.getAllWords(field2, SystemPreferences.getDefinedWordBoundaryCharacters());
            
            // Position by position up to the shorter list; a pair counts when its distance is
            // within maxDistance.
            for(int i = 0;i < words1.length && i < words2.length;i++){
                if(BossCatStrings.getDamerauDistance(words1[i],words2[i]) <= maxDistance){
                    actualMatchingWordCount++;
                }
            }
            if(actualMatchingWordCount >= minRequiredMatchingWordCount){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("MW_DMETAPHONE(")){
        
            // return true if doubleMetaPhones match, regardless of postion, for n words
            int minRequiredMatchingWordCount = Integer.parseInt(getArgument(columnMatchingFunction,0).trim());
            // Counts field1 words whose doubleMetaphone equals that of any field2 word.
            int actualMatchingWordCount = 0;

            // all words matching regardless of position in field
            String[] words1 =  BossCatStrings.getAllWords(field1, SystemPreferences.getDefinedWordBoundaryCharacters());
            String[] words2 =  BossCatStrings.getAllWords(field2, SystemPreferences.getDefinedWordBoundaryCharacters());
            
            for(int i = 0;i < words1.length;i++){
                for(int j = 0;j < words2.length;j++){
                    // Both codes are computed inside the inner loop, so each field2 word is
                    // encoded again for every field1 word.
                    if(BossCatStrings.doubleMetaphone(words1[i]).equals(BossCatStrings.doubleMetaphone(words2[j]))){
                        actualMatchingWordCount++;
                        break;
                    }
                }
            }
            if(actualMatchingWordCount >= minRequiredMatchingWordCount){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("MW_DMETAPHONE_P(")){
        
            // return true if doubleMetaPhones match, at same postion, for n words
            int minRequiredMatchingWordCount = Integer.parseInt(getArgument(columnMatchingFunction,0).trim());
            // Positional double-metaphone form, counting equal codes at equal word indexes.
            int actualMatchingWordCount = 0;

            // if words match at the same position
            String[] words1 =  BossCatStrings.getAllWords(field1, SystemPreferences.getDefinedWordBoundaryCharacters());
            String[] words2 =  BossCatStrings.getAllWords(field2, SystemPreferences.getDefinedWordBoundaryCharacters());
            
            for(int i = 0;i < words1.length && i < words2.length;i++){
                // Only words at the same index are encoded and compared.
                if(BossCatStrings.doubleMetaphone(words1[i]).equals(BossCatStrings.doubleMetaphone(words2[i]))){
                    actualMatchingWordCount++;
                }
            }
            if(actualMatchingWordCount >= minRequiredMatchingWordCount){
                return true;
            }
            return false;
            
        
        }else if (columnMatchingFunction.startsWith("MW_INIT_LTR(")){
        
            // return true if n words begin with the same letter in both fields
            int minRequiredMatchingWordCount = Integer.parseInt(getArgument(columnMatchingFunction,0).trim());
            // Counts field1 words that share an initial letter, as judged by
            // doFieldsInitialLetterMatch, with some word of field2.
            int actualMatchingWordCount = 0;

            // all words matching regardless of position in field
            String[] words1 =  BossCatStrings.getAllWords(field1, SystemPreferences.getDefinedWordBoundaryCharacters());
            String[] words2 =  BossCatStrings.getAllWords(field2, SystemPreferences.getDefinedWordBoundaryCharacters());
            
            for(int i = 0;i < words1.length;i++){
                for(int j = 0;j < words2.length;j++){
                    // A field1 word counts once, however many field2 words share its initial.
                    if(BossCatStrings.doFieldsInitialLetterMatch(words1[i],words2[j])){
                        actualMatchingWordCount++;
                        break;
                    }
                }
            }
            if(actualMatchingWordCount >= minRequiredMatchingWordCount){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("MW_INIT_LTR_P(")){
        
            // return true if n words begin with the same letter at the same position in both fields
            int minRequiredMatchingWordCount = Integer.parseInt(getArgument(columnMatchingFunction,0).trim());
            // Positional initial-letter form: word i of each field is compared.
            int actualMatchingWordCount = 0;

            // if words match at the same position
            String[] words1 =  BossCatStrings.getAllWords(field1, SystemPreferences.getDefinedWordBoundaryCharacters());
            String[] words2 =  BossCatStrings.getAllWords(field2, SystemPreferences.getDefinedWordBoundaryCharacters());
            
            for(int i = 0;i < words1.length && i < words2.length;i++){
                // Index-by-index comparison up to the shorter list.
                if(BossCatStrings.doFieldsInitialLetterMatch(words1[i],words2[i])){
                    actualMatchingWordCount++;
                }
            }
            if(actualMatchingWordCount >= minRequiredMatchingWordCount){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("MW_LEVEN(")){
            // return true if at least minRequiredMatchingWordCount words are
            // within the specified levenshtein distance
            int minRequiredMatchingWordCount = Integer.parseInt(getArgument(columnMatchingFunction,0).trim());
            // The second argument is the per-word Levenshtein limit.
            int maxDistance = Integer.parseInt(getArgument(columnMatchingFunction,1).trim());
            
            int actualMatchingWordCount = 0;
            // all words matching regardless of position in field
            String[] words1 =  BossCatStrings.getAllWords(field1, SystemPreferences.getDefinedWordBoundaryCharacters());
            String[] words2 =  BossCatStrings.getAllWords(field2, SystemPreferences.getDefinedWordBoundaryCharacters());
            
            for(int i = 0;i < words1.length;i++){
                for(int j = 0;j < words2.length;j++){
                    // Inclusive per-word limit; unlike LEVEN on whole fields, there is no length
                    // pre-check at word level.
                    if(BossCatStrings.getLevenshteinDistance(words1[i],words2[j]) <= maxDistance){
                        actualMatchingWordCount++;
                        break;
                    }
                }
            }
            if(actualMatchingWordCount >= minRequiredMatchingWordCount){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("MW_LEVEN_P(")){
            
            // return true if at least minRequiredMatchingWordCount words at the same position
            // are within the specified levenshtein distance
            int minRequiredMatchingWordCount = Integer.parseInt(getArgument(columnMatchingFunction,0).trim());
            // Positional Levenshtein form using the same two arguments as MW_LEVEN.
            int maxDistance = Integer.parseInt(getArgument(columnMatchingFunction,1).trim());
            
            int actualMatchingWordCount = 0;
            // words matching at the same position
            String[] words1 =  BossCatStrings.getAllWords(field1, SystemPreferences.getDefinedWordBoundaryCharacters());
            String[] words2 =  BossCatStrings.getAllWords(field2, SystemPreferences.getDefinedWordBoundaryCharacters());
            
            for(int i = 0;i < words1.length && i < words2.length;i++){
                // Only words at the same index are measured.
                if(BossCatStrings.getLevenshteinDistance(words1[i],words2[i]) <= maxDistance){
                    actualMatchingWordCount++;
                }
            }
            if(actualMatchingWordCount >= minRequiredMatchingWordCount){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("MW_METAPHONE(")){
            // return true if number of words have identical metaPhone within fields
            int minRequiredMatchingWordCount = Integer.parseInt(getArgument(columnMatchingFunction,0).trim());
            
            // Counts field1 words whose metaphone equals that of some field2 word.
            int actualMatchingWordCount = 0;
            // all words matching regardless of position in field
            String[] words1 =  BossCatStrings.getAllWords(field1, SystemPreferences.getDefinedWordBoundaryCharacters());
            String[] words2 =  BossCatStrings.getAllWords(field2, SystemPreferences.getDefinedWordBoundaryCharacters());
            
            for(int i = 0;i < words1.length;i++){
                for(int j = 0;j < words2.length;j++){
                    // Both codes are recomputed on every inner iteration.
                    if(BossCatStrings.metaphone(words1[i]).equals(BossCatStrings.metaphone(words2[j]))){
                        actualMatchingWordCount++;
                        break;
                    }
                }
            }
            if(actualMatchingWordCount >= minRequiredMatchingWordCount){
                return true;
            }
            return false;
        }else if (columnMatchingFunction.startsWith("MW_METAPHONE_P(")){
            // return true if number of words have identical metaPhone at same postion within fields
            int minRequiredMatchingWordCount = Integer.parseInt(getArgument(columnMatchingFunction,0).trim());
            
            // Positional metaphone form.
            int actualMatchingWordCount = 0;
            // words matching at the same position
            String[] words1 =  BossCatStrings.getAllWords(field1, SystemPreferences.getDefinedWordBoundaryCharacters());
            String[] words2 =  BossCatStrings.getAllWords(field2, SystemPreferences.getDefinedWordBoundaryCharacters());
            
            for(int i = 0;i < words1.length && i < words2.length;i++){
                if(BossCatStrings.metaphone(words1[i]).equals(BossCatStrings.metaphone(words2[i]))){
                    actualMatchingWordCount++;
                }
            }
            if(actualMatchingWordCount >= minRequiredMatchingWordCount){
                return true;
            }
            return false;
        }else if (columnMatchingFunction.startsWith("MW_RSOUNDEX(")){
            // return true if number of words have identical reverse soundex within fields
            int minRequiredMatchingWordCount = Integer.parseInt(getArgument(columnMatchingFunction,0).trim());
            
            // Counts field1 words whose reverseSoundex equals that of some field2 word.
            int actualMatchingWordCount = 0;
            // all words matching regardless of position in field
            String[] words1 =  BossCatStrings.getAllWords(field1, SystemPreferences.getDefinedWordBoundaryCharacters());
            String[] words2 =  BossCatStrings.getAllWords(field2, SystemPreferences.getDefinedWordBoundaryCharacters());
            
            for(int i = 0;i < words1.length;i++){
                for(int j = 0;j < words2.length;j++){
                    // reverseSoundex is applied to single words here, not whole fields.
                    if(BossCatStrings.reverseSoundex(words1[i]).equals(BossCatStrings.reverseSoundex(words2[j]))){
                        actualMatchingWordCount++;
                        break;
                    }
                }
            }
            if(actualMatchingWordCount >= minRequiredMatchingWordCount){
                return true;
            }
            return false;
        }else if (columnMatchingFunction.startsWith("MW_RSOUNDEX_P(")){
            // return true if number of words  at same position have identical reverse soundex within fields
            int minRequiredMatchingWordCount = Integer.parseInt(getArgument(columnMatchingFunction,0).trim());
            
            // Positional reverse-soundex form.
            int actualMatchingWordCount = 0;
            // words matching at the same position
            String[] words1 =  BossCatStrings.getAllWords(field1, SystemPreferences.getDefinedWordBoundaryCharacters());
            String[] words2 =  BossCatStrings.getAllWords(field2, SystemPreferences.getDefinedWordBoundaryCharacters());
            
            for(int i = 0;i < words1.length && i < words2.length;i++){
                if(BossCatStrings.reverseSoundex(words1[i]).equals(BossCatStrings.reverseSoundex(words2[i]))){
                    actualMatchingWordCount++;
                }
            }
            if(actualMatchingWordCount >= minRequiredMatchingWordCount){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("MW_SOUNDEX(")){
            // return true if number of words have identical soundex within fields
            int minRequiredMatchingWordCount = Integer.parseInt(getArgument(columnMatchingFunction,0).trim());
            
            // Counts field1 words whose soundex equals that of some field2 word.
            int actualMatchingWordCount = 0;
            // all words matching regardless of position in field
            String[] words1 =  BossCatStrings.getAllWords(field1, SystemPreferences.getDefinedWordBoundaryCharacters());
            String[] words2 =  BossCatStrings.getAllWords(field2, SystemPreferences.getDefinedWordBoundaryCharacters());
            
            for(int i = 0;i < words1.length;i++){
                for(int j = 0;j < words2.length;j++){
                    // soundex is applied per word, so word order in the fields does not matter for
                    // this form.
                    if(BossCatStrings.soundex(words1[i]).equals(BossCatStrings.soundex(words2[j]))){
                        actualMatchingWordCount++;
                        break;
                    }
                }
            }
            if(actualMatchingWordCount >= minRequiredMatchingWordCount){
                return true;
            }
            return false;
        }else if (columnMatchingFunction.startsWith("MW_SOUNDEX_P(")){
            // return true if number of words  at same position have identical soundex within fields
            int minRequiredMatchingWordCount = Integer.parseInt(getArgument(columnMatchingFunction,0).trim());
            
            // Positional soundex form.
            int actualMatchingWordCount = 0;
            // words matching at the same position
            String[] words1 =  BossCatStrings.getAllWords(field1, SystemPreferences.getDefinedWordBoundaryCharacters());
            String[] words2 =  BossCatStrings.getAllWords(field2, SystemPreferences.getDefinedWordBoundaryCharacters());
            
            for(int i = 0;i < words1.length && i < words2.length;i++){
                if(BossCatStrings.soundex(words1[i]).equals(BossCatStrings.soundex(words2[i]))){
                    actualMatchingWordCount++;
                }
            }
            if(actualMatchingWordCount >= minRequiredMatchingWordCount){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("MW_VOWELS(")){
            // return true if at least minRequiredMatchingWordCount words have matching vowels
            int minRequiredMatchingWordCount = Integer.parseInt(getArgument(columnMatchingFunction,0).trim());
            
            // Counts field1 words whose vowels match some field2 word, as judged by
            // doFieldsVowelsMatch.
            int actualMatchingWordCount = 0;
            // all words matching regardless of position in field
            String[] words1 =  BossCatStrings.getAllWords(field1, SystemPreferences.getDefinedWordBoundaryCharacters());
            String[] words2 =  BossCatStrings.getAllWords(field2, SystemPreferences.getDefinedWordBoundaryCharacters());
            
            for(int i = 0;i < words1.length;i++){
                for(int j = 0;j < words2.length;j++){
                    // Vowels are compared per word pair.
                    if(BossCatStrings.doFieldsVowelsMatch(words1[i],words2[j])){
                        actualMatchingWordCount++;
                        break;
                    }
                }
            }
            if(actualMatchingWordCount >= minRequiredMatchingWordCount){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("MW_VOWELS_P(")){
            // return true if at least minRequiredMatchingWordCount words at the same position have matching vowels
            int minRequiredMatchingWordCount = Integer.parseInt(getArgument(columnMatchingFunction,0).trim());
            
            // Positional vowel form.
            int actualMatchingWordCount = 0;
            // words matching at the same position
            String[] words1 =  BossCatStrings.getAllWords(field1, SystemPreferences.getDefinedWordBoundaryCharacters());
            String[] words2 =  BossCatStrings.getAllWords(field2, SystemPreferences.getDefinedWordBoundaryCharacters());
            
            for(int i = 0;i < words1.length && i < words2.length;i++){
                if(BossCatStrings.doFieldsVowelsMatch(words1[i],words2[i])){
                    actualMatchingWordCount++;
                }
            }
            if(actualMatchingWordCount >= minRequiredMatchingWordCount){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.equals("NOT_BOTH_EMPTY()")){
            // return true if both strings are not empty
            return !(field1.equals("") && field2.equals(""));
            
        }else if (columnMatchingFunction.equals("!=()")){
            // return true if both strings are not equal case sensitively
            return !field1.equals(field2);
            
        }else if (columnMatchingFunction.equals("NOT_EQUALS()")){
            // return true if both strings are not equal
            return !field1.equals(field2);
            
        }else if (columnMatchingFunction.equals("NUMERICALLY()")){
            // return true if field1 numerics & field2 Numerics
            if ((BossCatStrings.parsesToDouble(field1.trim()) &&
                 BossCatStrings.parsesToDouble(field2.trim()) &&
                 Double.parseDouble(field1.trim()) ==
                 Double.parseDouble(field2.trim())) || field1.equals(field2)){
                // Matches when both trimmed fields parse as doubles with equal values, so '1.50'
                // and '1.5', or ' 2' and '2.0', match. Identical raw strings also match, which
                // covers equal non-numeric text.
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.equals("PARSES_BOOLEAN()")){
            // return true if both strings parse to boolean
            if (BossCatStrings.parsesToBoolean(field1) && BossCatStrings.parsesToBoolean(field2)){
                // Both fields must parse, but their values are not compared, so any two values
                // accepted by parsesToBoolean match each other.
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.equals("PARSES_HEX()")){
            // return true if both strings are hex numbers
            if (BossCatStrings.parsesToHexNumber(field1) && BossCatStrings.parsesToHexNumber(field2)){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.equals("PARSES_INT()")){
            // return true if string is int
            if (BossCatStrings.parsesToLong(field1) && BossCatStrings.parsesToLong(field2)){
                // Only parseability is checked, so '1' and '999' match.
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.equals("PARSES_INT_LTR()")){
            // return true if both strings are an integer followed by a letter
            if (BossCatStrings.parsesToLongPlusLetter(field1) && BossCatStrings.parsesToLongPlusLetter(field2)){
                // Both fields must be accepted by parsesToLongPlusLetter; the values are not
                // compared.
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.equals("PARSES_REAL()")){
            // return true if string is real number
            if (BossCatStrings.parsesToDouble(field1) && BossCatStrings.parsesToDouble(field2)){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("REAL_DIV_MATCH(")){
            // return true if REAL_DIV_MATCH(D) passes mathcing criteria for both real numbers
            double d1 = Double.parseDouble(getArgument(columnMatchingFunction,0).trim());
            // Both values must leave a double remainder of exactly 0. An argument of 0 gives NaN
            // remainders, so the pair fails.
            if( BossCatStrings.parsesToDouble(field1) && BossCatStrings.parsesToDouble(field2) &&
                Double.parseDouble(field1)%d1 == 0 && Double.parseDouble(field2)%d1 == 0){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("REAL_EQ(")){
            // return true if REAL_EQ(VALUE) passes mathcing criteria for both real numbers
            double d1 = Double.parseDouble(getArgument(columnMatchingFunction,0).trim());
            // Both values must equal the argument exactly as doubles, which also makes them equal
            // to each other.
            if( BossCatStrings.parsesToDouble(field1) && BossCatStrings.parsesToDouble(field2) &&
                Double.parseDouble(field1) == d1 && Double.parseDouble(field2) == d1){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("REAL_GT(")){
            // return true if REAL_GT(VALUE) passes mathcing criteria for both real numbers
            double d1 = Double.parseDouble(getArgument(columnMatchingFunction,0).trim());
            if( BossCatStrings.parsesToDouble(field1) && BossCatStrings.parsesToDouble(field2) &&
                Double.parseDouble(field1) > d1 && Double.parseDouble(field2) > d1){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("REAL_GTE(")){
            // return true if REAL_GTE(VALUE) passes mathcing criteria for both real numbers
            double d1 = Double.parseDouble(getArgument(columnMatchingFunction,0).trim());
            if( BossCatStrings.parsesToDouble(field1) && BossCatStrings.parsesToDouble(field2) &&
                Double.parseDouble(field1) >= d1 && Double.parseDouble(field2) >= d1){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("REAL_IN_R(")){
            // return true if REAL_IN_R(VALUE) passes mathcing criteria for both real numbers
            double d1 = Double.parseDouble(getArgument(columnMatchingFunction,0).trim());
            double d2 = Double.parseDouble(getArgument(columnMatchingFunction,1).trim());
            
            if(d1 > d2){// if arguments entered in wrong order then swap them
                double d = d2;
                d2 = d1;
                d1 = d;
            }
            // Both values must fall within the inclusive, ordered range; they need not equal each
            // other.
            if( BossCatStrings.parsesToDouble(field1) && BossCatStrings.parsesToDouble(field2) &&
                Double.parseDouble(field1) >= d1 && Double.parseDouble(field1) <= d2 &&
                Double.parseDouble(field2) >= d1 && Double.parseDouble(field2) <= d2){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("REAL_LT(")){
            // return true if REAL_LT(VALUE) passes mathcing criteria for both real numbers
            double d1 = Double.parseDouble(getArgument(columnMatchingFunction,0).trim());
            if( BossCatStrings.parsesToDouble(field1) && BossCatStrings.parsesToDouble(field2) &&
                Double.parseDouble(field1) < d1 && Double.parseDouble(field2) < d1){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("REAL_LTE(")){
            // return true if REAL_LTE(VALUE) passes mathcing criteria for both real numbers
            double d1 = Double.parseDouble(getArgument(columnMatchingFunction,0).trim());
            if( BossCatStrings.parsesToDouble(field1) && BossCatStrings.parsesToDouble(field2) &&
                Double.parseDouble(field1) <= d1 && Double.parseDouble(field2) <= d1){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("REAL_MAX_DIFF(")){
            // return true if REAL_MAX_DIFF(VALUE) passes mathcing criteria for both real numbers
            double d1 = Double.parseDouble(getArgument(columnMatchingFunction,0).trim());
            // Inclusive tolerance on the absolute double difference. With REAL_MAX_DIFF(0.5),
            // '2.0' and '2.5' match.
            if( BossCatStrings.parsesToDouble(field1) && BossCatStrings.parsesToDouble(field2) &&
                    Math.abs(Double.parseDouble(field1)-Double.parseDouble(field2)) <= d1){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("REGEXP(")){
            // return true if REGEXP(S) passes mathcing criteria for both strings
            String regularExpression = getArgument(columnMatchingFunction,0).trim();
            // Both fields must satisfy the trimmed pattern, as judged by
            // doBothFieldsMatchRegularExpression.
            return BossCatStrings.doBothFieldsMatchRegularExpression(regularExpression, field1, field2);
            
        }else if (columnMatchingFunction.startsWith("RGN(")){
            // return true if fields substrings are same case sensitively
            int n1 = Integer.parseInt(getArgument(columnMatchingFunction,0).trim());
            int n2 = Integer.parseInt(getArgument(columnMatchingFunction,1).trim());
            
            if(n1 > n2){// if arguments entered in wrong order then swap them
                int n = n2;
                n2 = n1;
                n1 = n;
            }
            // RGN compares the half-open region [n1, n2) of both fields with String.substring, so
            // RGN(0,3) matches 'ABCdef' with 'ABCxyz' on 'ABC'. Both fields must be at least n2
            // characters long, or substring throws StringIndexOutOfBoundsException. The validator
            // already requires 0 <= n1 < n2, so the swap changes nothing for validated text.
            return field1.substring(n1,n2).equals(field2.substring(n1,n2));
            
        }else if (columnMatchingFunction.startsWith("RGN_IC(")){
            // return true if fields Substrings are same case insensitively
            int n1 = Integer.parseInt(getArgument(columnMatchingFunction,0).trim());
            int n2 = Integer.parseInt(getArgument(columnMatchingFunction,1).trim());
            
            if(n1 > n2){// if arguments entered in wrong order then swap them
                int n = n2;
                n2 = n1;
                n1 = n;
            }
            
            // Same region as RGN, compared with equalsIgnoreCase.
            return field1.substring(n1,n2).equalsIgnoreCase(field2.substring(n1,n2));
            
        }else if (columnMatchingFunction.equals("RSOUNDEX()")){
            // return true if reverseSoundex matches
            if (field1.toUpperCase().equals(field2.toUpperCase())){
                return true;
            }
            // The reverseSoundex codes decide once case-insensitive equality has failed.
            return BossCatStrings.reverseSoundex(field1).equals(BossCatStrings.reverseSoundex(field2));
            
        }else if (columnMatchingFunction.equals("SAME_CHRS()")){
            // return true if both fields contain the same characters
            if (field1.equals(field2)){
                return true;
            }
            // Once exact equality fails, doFieldsContainTheSameCharacters decides.
            return BossCatStrings.doFieldsContainTheSameCharacters(field1, field2);
            
        }else if (columnMatchingFunction.equals("SAME_LEN()")){
            // return true if same length
            if (field1.length() == field2.length()){
                // Only lengths are compared, so 'ABC' and 'XYZ' match.
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.equals("SAME_NUMS()")){
            // return true if the numeric characters of both fields match
            if( field1.equals(field2)){
                return true;
            }
            // Compares the strings toNums returns for each field.
            return BossCatStrings.toNums(field1).equals(BossCatStrings.toNums(field2));
            
        }else if (columnMatchingFunction.equals("SAME_UNIQ_CHR()")){
            // return true if each field consists of a single repeated character
            if (BossCatStrings.stringIsSameCharacter(field1) && BossCatStrings.stringIsSameCharacter(field2)){
                // Each field is tested on its own by stringIsSameCharacter; the two fields need
                // not use the same character.
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.equals("SAME_WRDS()")){
            // return true if different only because of word order.
            if (field1.equals(field2)){
                return true;
            }
            // doFieldsContainTheSameWords decides, using the configured word boundaries.
            return BossCatStrings.doFieldsContainTheSameWords(field1, field2,
                    SystemPreferences.getDefinedWordBoundaryCharacters());
            
        }else if (columnMatchingFunction.equals("SAME_WC()")){
            
            // Fields equal apart from case match before any word counting.
            if(field1.toUpperCase().equals(field2.toUpperCase())){
                return true;
            }
            // Any two fields with the same word count match, whatever the words. 'RED CAR' and
            // 'BLUE VAN' match when the boundaries split each into two words.
            if (BossCatStrings.getWordCount(field1,SystemPreferences.getDefinedWordBoundaryCharacters()) ==
                    BossCatStrings.getWordCount(field2,SystemPreferences.getDefinedWordBoundaryCharacters())){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("SIMMETRICS_BLOCK_DISTANCE(")){
            
            // Each SIMMETRICS_ branch creates a new metric object per call, gets a float
            // similarity for the pair, and matches when it is at least the argument parsed as a
            // float. The validator keeps that argument between 0 and 1 inclusive.
            AbstractStringMetric metric = new BlockDistance();
            float result = metric.getSimilarity(field1,field2);
            if(result >= Float.parseFloat(getArgument(columnMatchingFunction,0).trim())){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("SIMMETRICS_CHAPMAN_LENGTH_DEVIATION(")){
            
            AbstractStringMetric metric = new ChapmanLengthDeviation();
            float result = metric.getSimilarity(field1,field2);
            if(result >= Float.parseFloat(getArgument(columnMatchingFunction,0).trim())){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("SIMMETRICS_CHAPMAN_MATCHING_SOUNDEX(")){
            
            AbstractStringMetric metric = new ChapmanMatchingSoundex();
            float result = metric.getSimilarity(field1,field2);
            if(result >= Float.parseFloat(getArgument(columnMatchingFunction,0).trim())){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("SIMMETRICS_CHAPMAN_ORDERED_NAME_COMPOUND(")){
            
            AbstractStringMetric metric = new ChapmanOrderedNameCompoundSimilarity();
            float result = metric.getSimilarity(field1,field2);
            if(result >= Float.parseFloat(getArgument(columnMatchingFunction,0).trim())){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("SIMMETRICS_COSINE_SIMILARITY(")){
            
            AbstractStringMetric metric = new CosineSimilarity();
            float result = metric.getSimilarity(field1,field2);
            if(result >= Float.parseFloat(getArgument(columnMatchingFunction,0).trim())){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("SIMMETRICS_DICE_SIMILARITY(")){
            
            AbstractStringMetric metric = new DiceSimilarity();
            float result = metric.getSimilarity(field1,field2);
            if(result >= Float.parseFloat(getArgument(columnMatchingFunction,0).trim())){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("SIMMETRICS_EUCLIDEAN_DISTANCE(")){
            
            AbstractStringMetric metric = new EuclideanDistance();
            float result = metric.getSimilarity(field1,field2);
            if(result >= Float.parseFloat(getArgument(columnMatchingFunction,0).trim())){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("SIMMETRICS_JACCARD_SIMILARITY(")){
            
            AbstractStringMetric metric = new JaccardSimilarity();
            float result = metric.getSimilarity(field1,field2);
            if(result >= Float.parseFloat(getArgument(columnMatchingFunction,0).trim())){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("SIMMETRICS_JARO(")){
            
            // The '(' after JARO keeps this branch from catching SIMMETRICS_JARO_WINKLER(, which
            // has its own branch below.
            AbstractStringMetric metric = new Jaro();
            float result = metric.getSimilarity(field1,field2);
            if(result >= Float.parseFloat(getArgument(columnMatchingFunction,0).trim())){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("SIMMETRICS_JARO_WINKLER(")){
            
            AbstractStringMetric metric = new JaroWinkler();
            float result = metric.getSimilarity(field1,field2);
            if(result >= Float.parseFloat(getArgument(columnMatchingFunction,0).trim())){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("SIMMETRICS_LEVENSHTEIN(")){
            
            AbstractStringMetric metric = new Levenshtein();
            float result = metric.getSimilarity(field1,field2);
            if(result >= Float.parseFloat(getArgument(columnMatchingFunction,0).trim())){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("SIMMETRICS_MATCHING_COEFFICIENT(")){
            
            AbstractStringMetric metric = new MatchingCoefficient();
            float result = metric.getSimilarity(field1,field2);
            if(result >= Float.parseFloat(getArgument(columnMatchingFunction,0).trim())){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("SIMMETRICS_MONGE_ELKAN(")){
            
            AbstractStringMetric metric = new MongeElkan();
            float result = metric.getSimilarity(field1,field2);
            if(result >= Float.parseFloat(getArgument(columnMatchingFunction,0).trim())){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("SIMMETRICS_NEEDLEMAN_WUNCH(")){
            
            AbstractStringMetric metric = new NeedlemanWunch();
            float result = metric.getSimilarity(field1,field2);
            if(result >= Float.parseFloat(getArgument(columnMatchingFunction,0).trim())){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("SIMMETRICS_OVERLAP_COEFFICIENT(")){
            
            AbstractStringMetric metric = new OverlapCoefficient();
            float result = metric.getSimilarity(field1,field2);
            if(result >= Float.parseFloat(getArgument(columnMatchingFunction,0).trim())){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("SIMMETRICS_QGRAMS_DISTANCE(")){
            
            AbstractStringMetric metric = new QGramsDistance();
            float result = metric.getSimilarity(field1,field2);
            if(result >= Float.parseFloat(getArgument(columnMatchingFunction,0).trim())){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("SIMMETRICS_SMITH_WATERMAN_GOTOH(")){
            
            // The '(' in each prefix keeps SIMMETRICS_SMITH_WATERMAN_GOTOH( from catching the _WA
            // form, and SIMMETRICS_SMITH_WATERMAN( from catching either GOTOH form, so the order
            // of these three branches does not matter.
            AbstractStringMetric metric = new SmithWatermanGotoh();
            float result = metric.getSimilarity(field1,field2);
            if(result >= Float.parseFloat(getArgument(columnMatchingFunction,0).trim())){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("SIMMETRICS_SMITH_WATERMAN_GOTOH_WA(")){
            
            AbstractStringMetric metric = new SmithWatermanGotohWindowedAffine();
            float result = metric.getSimilarity(field1,field2);
            if(result >= Float.parseFloat(getArgument(columnMatchingFunction,0).trim())){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("SIMMETRICS_SMITH_WATERMAN(")){
            
            AbstractStringMetric metric = new SmithWaterman();
            float result = metric.getSimilarity(field1,field2);
            if(result >= Float.parseFloat(getArgument(columnMatchingFunction,0).trim())){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("SIMMETRICS_SOUNDEX(")){
            
            AbstractStringMetric metric = new Soundex();
            float result = metric.getSimilarity(field1,field2);
            if(result >= Float.parseFloat(getArgument(columnMatchingFunction,0).trim())){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("SIMMETRICS_TAG_LINK_TOKEN(")){
            
            AbstractStringMetric metric = new TagLinkToken();
            float result = metric.getSimilarity(field1,field2);
            if(result >= Float.parseFloat(getArgument(columnMatchingFunction,0).trim())){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.equals("SOUNDEX()")){
            // return true if soundex matches
            if (field1.toUpperCase().equals(field2.toUpperCase())){
                return true;
            }
            // The soundex codes decide once case-insensitive equality has failed.
            return BossCatStrings.soundex(field1).equals(BossCatStrings.soundex(field2));

        }else if (columnMatchingFunction.startsWith("STR_EQ(")){
            // return true if STR_EQ(VALUE) passes mathcing criteria for both strings
            String s1 = getArgument(columnMatchingFunction,0).trim();
            // Both fields must equal the trimmed argument exactly (compareTo == 0), so they also
            // equal each other.
            if(field1.compareTo(s1) == 0 && field2.compareTo(s1) == 0){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("STR_GT(")){
            // return true if STR_GT(VALUE) passes mathcing criteria for both strings
            String s1 = getArgument(columnMatchingFunction,0).trim();
            // Each field is compared with the bound independently; the two fields need not be
            // equal.
            if(field1.compareTo(s1) > 0 && field2.compareTo(s1) > 0){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("STR_GTE(")){
            // return true if STR_GTE(VALUE) passes mathcing criteria for both strings
            String s1 = getArgument(columnMatchingFunction,0).trim();
            if(field1.compareTo(s1) >= 0 && field2.compareTo(s1) >= 0){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("STR_IN_R(")){
            // return true if STR_IN_R(VALUE) passes mathcing criteria for both strings
            
            String s1 = getArgument(columnMatchingFunction,0).trim();
            String s2 = getArgument(columnMatchingFunction,1).trim();
            
            if(s1.compareTo(s2) > 0){
                String s = s2;
                s2 = s1;
                s1 = s;
            }
            // Both fields must lie in the inclusive range once the bounds are ordered.
            if(field1.compareTo(s1) >= 0  && field1.compareTo(s2) <= 0 &&
               field2.compareTo(s1) >= 0  && field2.compareTo(s2) <= 0){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("STR_LT(")){
            // return true if STR_LT(VALUE) passes mathcing criteria for both strings
            String s1 = getArgument(columnMatchingFunction,0).trim();
            if(field1.compareTo(s1) < 0 && field2.compareTo(s1) < 0){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.startsWith("STR_LTE(")){
            // return true if STR_LTE(VALUE) passes mathcing criteria for both strings
            String s1 = getArgument(columnMatchingFunction,0).trim();
            if(field1.compareTo(s1) <= 0 && field2.compareTo(s1) <= 0){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.equals("TIME()")){
            // return true if both fields match as accumulated times
            if (field1.equals(field2)){
                return true;
            }

            // Once exact equality fails, the trimmed fields are handed to
            // isDoesMatchAsAccumulatedTimes; the shortcut compares the untrimmed text.
            return BossCatStrings.isDoesMatchAsAccumulatedTimes(field1.trim(),field2.trim());
            
        }else if (columnMatchingFunction.equals("TRANSPOSITIONS_1()")){
            //return true if there is only 1 'character difference' case sensitive
            
            if (field1.equals(field2)){ // case sensitive
                return true;
            }
            // Fields of different lengths are rejected before counting, so the TRANSPOSITIONS
            // family never matches an insertion or a deletion.
            if(field1.length() != field2.length()){
                return false;
            }
            
            // true asks getNumberOfTranspositions for a case-sensitive count, and a count of at
            // most 1 passes.
            if(BossCatStrings.getNumberOfTranspositions(field1, field2,true) <= 1){
                return true;
            }
            return false;
        }else if (columnMatchingFunction.equals("TRANSPOSITIONS_1_IC()")){
            //return true if there is only 1 'character difference' case insensitive
            if (field1.equals(field2)){
                // The equality shortcut is case-sensitive even in the _IC forms. 'Abc' and 'aBC'
                // therefore go on to getNumberOfTranspositions with false.
                return true;
            }
            if(field1.length() != field2.length()){
                return false;
            }
            if(BossCatStrings.getNumberOfTranspositions(field1, field2,false) <= 1){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.equals("TRANSPOSITIONS_2()")){
            //return true if there are up to 2 'character difference' case sensitive
            if (field1.equals(field2)){
                return true;
            }
            if(field1.length() != field2.length()){
                return false;
            }
            // Same steps as TRANSPOSITIONS_1, with a ceiling of 2.
            if(BossCatStrings.getNumberOfTranspositions(field1, field2,true) <= 2){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.equals("TRANSPOSITIONS_2_IC()")){
            //return true if there are up to 2 'character difference' case insensitive
            if (field1.equals(field2)){
                return true;
            }
            if(field1.length() != field2.length()){
                return false;
            }
            if(BossCatStrings.getNumberOfTranspositions(field1, field2,false) <= 2){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.equals("TRANSPOSITIONS_3()")){
            //return true if there are up to 3 'character difference' case sensitive
            if (field1.equals(field2)){
                return true;
            }
            if(field1.length() != field2.length()){
                return false;
            }
            // Same steps again, with a ceiling of 3.
            if(BossCatStrings.getNumberOfTranspositions(field1, field2,true) <= 3){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.equals("TRANSPOSITIONS_3_IC()")){
            //return true if there are up to 3 'character difference' case insensitive
        
            if (field1.equals(field2)){
                return true;
            }
            if(field1.length() != field2.length()){
                return false;
            }
            if(BossCatStrings.getNumberOfTranspositions(field1, field2,false) <= 3){
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.equals("VOWELS()")){
            // return true if vowels match
            if (field1.toUpperCase().equals(field2.toUpperCase())){
                return true;
            }
            // doFieldsVowelsMatch decides once case-insensitive equality has failed.
            return BossCatStrings.doFieldsVowelsMatch(field1, field2);
            
        }else if (columnMatchingFunction.equals("WHOLE_NUMBERS()")){
            if (field1.equals(field2)){ // case sensitive
                return true;
            }
            // 12 matches 12.
            if(BossCatStrings.parsesToDouble(field1.trim()) && BossCatStrings.parsesToDouble(field2.trim()) &&
                    (long)Double.parseDouble(field1.trim()) == (long)Double.parseDouble(field2.trim())){
                // Both values are cast to long, which truncates toward zero. '12.9' and '12'
                // match, and so do '-0.5' and '0.4', since both become 0.
                return true;
            }
            return false;
            
        }else if (columnMatchingFunction.equals("WHOLLY_CONTAINED()")){
            // return true if one field contains the other
            if (field1.equals(field2)){
                return true;
            }
            // indexOf of an empty string is 0, so an empty field is contained in any other, and
            // the pair matches.
            if(field1.indexOf(field2)<0 && field2.indexOf(field1)<0){
                return false;
            }
            return true;
            
        }else if (columnMatchingFunction.equals("WHOLLY_CONTAINED_IC()")){
            // return true if one field contains the other IC
            if (field1.toUpperCase().equals(field2.toUpperCase())){
                return true;
            }
            // Both sides are upper-cased before the containment test, so 'smith' is found in
            // 'SMITHSON'.
            if(field1.toUpperCase().indexOf(field2.toUpperCase()) < 0 &&
                    field2.toUpperCase().indexOf(field1.toUpperCase()) < 0){
                return false;
            }
            return true;
            
        }else if (columnMatchingFunction.equals("WRDS_INIT_LTR()")){
            // return true if fields contain words beginning with the same letter
            // in both fields regardless of position
            if (field1.equals(field2)){
                return true;
            }           
            // doFieldsContainWordsBeginningWithSameLetter decides, using the configured word
            // boundaries.
            return BossCatStrings.doFieldsContainWordsBeginningWithSameLetter(field1, field2,
                    SystemPreferences.getDefinedWordBoundaryCharacters());
            
        }else if (columnMatchingFunction.startsWith("WRDS_INIT_LTRS(")){
            // return true if fields contain words beginning  with the same n letters
            // in both fields regardless of position
            if (field1.equals(field2)){
                return true;
            }
            // The letter count is parsed only after the equality shortcut, so identical fields
            // match even when the argument is not a number.
            int lettersToMatch = Integer.parseInt(getArgument(columnMatchingFunction,0).trim());

            return BossCatStrings.doFieldsContainWordsBeginningWithSameNLetters(
                    field1, field2,SystemPreferences.getDefinedWordBoundaryCharacters(),lettersToMatch);
            
        }else if (columnMatchingFunction.equals("WRDS_INIT_LTRS_2()")){
            // return true if fields contain words beginning with the same 2 letters
            // in both fields regardless of position
            if (field1.equals(field2)){
                return true;
            }

            // WRDS_INIT_LTRS_2() through WRDS_INIT_LTRS_5() are fixed-count forms that pass 2 to 5
            // as a literal count.
            return BossCatStrings.doFieldsContainWordsBeginningWithSameNLetters(
                    field1, field2,SystemPreferences.getDefinedWordBoundaryCharacters(),2);
            
        }else if (columnMatchingFunction.equals("WRDS_INIT_LTRS_3()")){
            // return true if fields contain words beginning with the same 3 letters
            // in both fields regardless of position
            if (field1.equals(field2)){
                return true;
            }

            return BossCatStrings.doFieldsContainWordsBeginningWithSameNLetters(
                    field1, field2,SystemPreferences.getDefinedWordBoundaryCharacters(),3);
            
        }else if (columnMatchingFunction.equals("WRDS_INIT_LTRS_4()")){
            // return true if fields contain words beginning with the same 4 letters
            // in both fields regardless of position
            if (field1.equals(field2)){
                return true;
            }

            return BossCatStrings.doFieldsContainWordsBeginningWithSameNLetters(
                    field1, field2,SystemPreferences.getDefinedWordBoundaryCharacters(),4);
            
        }else if (columnMatchingFunction.equals("WRDS_INIT_LTRS_5()")){
            // return true if fields contain words beginning with the same 5 letters
            // in both fields regardless of position
            if (field1.equals(field2)){
                return true;
            }

            return BossCatStrings.doFieldsContainWordsBeginningWithSameNLetters(
                    field1, field2,SystemPreferences.getDefinedWordBoundaryCharacters(),5);
            
        }else if (columnMatchingFunction.equals("WRD_REV()")){
            // There is no equality shortcut; isFieldExactWordReverseOfOther alone gives the
            // result.
            return BossCatStrings.isFieldExactWordReverseOfOther(field1, field2,SystemPreferences.getDefinedWordBoundaryCharacters());
            
        }else{
            
            // Unrecognised or lower-case function text never matches here, the opposite of
            // isPassAbsoluteMatch, whose default passes.
            return false;
        }
    }
    
    /**
     * Returns the nth argument from a string containing
     * columnMatching  function.
     * @param localColumnMatchingFunction
     * @param argumentNumber
     * @return 
     */
    private static String getArgument(String localColumnMatchingFunction,int argumentNumber){
        
        // Takes the text between the first '(' and the last ')', so a ')' inside an argument, as
        // in REGEXP((A|B)), stays part of it. Only the whole argument list is trimmed, which is
        // why callers trim each argument they read.
        String s = localColumnMatchingFunction.substring(localColumnMatchingFunction.indexOf("(")+1,localColumnMatchingFunction.lastIndexOf(")")).trim();
        // Splits the list on commas with getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes.
        // The list is parsed again on every call, so reading five arguments parses it five times.
        String[] argumentsArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(s, ',');
        // An index at or past the argument count throws ArrayIndexOutOfBoundsException.
        return argumentsArray[argumentNumber];
    }
    /**
     * Returns the number of arguments in localColumnMatchingFunction
     * @param localColumnMatchingFunction
     * @return 
     */
    private static int getArgumentCount(String localColumnMatchingFunction){
        String s = localColumnMatchingFunction.substring(localColumnMatchingFunction.indexOf("(")+1,localColumnMatchingFunction.lastIndexOf(")")).trim();
        String[] argumentsArray = BossCatStrings.getAllFieldsIgnoreWhereDelimiterIsBetweenSingleQuotes(s, ',');
        // Uses the same extraction and split as getArgument, so a count from here always matches
        // the indexes getArgument accepts.
        return argumentsArray.length;
    }
    
    /**
     * Returns true if the number of arguments for the 'column matching function' specified
     * is the correct number AND the type is correct
     * @param matchingFunction
     * @return boolean
     */
    public static boolean isArgumentsCountAndTypeCorrect(String matchingFunction){
        
        // Upper-cases and trims only the name up to and including '(' and trims the rest, leaving
        // the arguments in their own case. '  leven( 2)' becomes 'LEVEN(2)', and
        // 'date_format(dd-MM-yyyy)' keeps its pattern letters. Without '(', indexOf returns -1,
        // the name part is empty and the whole text is kept.
        String localColumnMatchingFunction = matchingFunction.substring(0,matchingFunction.indexOf("(") + 1).toUpperCase().trim()
          + matchingFunction.substring(matchingFunction.indexOf("(") + 1).trim();
        
        for(int i = 0;i < columnMatchingFunctions.length;i++){
            
            // Text equal to a catalogue entry passes at once. This is how argument-free functions
            // such as SOUNDEX() or ALWAYS() are accepted, since none of them has a branch below.
            if( localColumnMatchingFunction.equals(columnMatchingFunctions[i])){
                
                return true;
                
            }

        }
        
        if( localColumnMatchingFunction.startsWith("CM_SUBS_MIN_LEN(")){
                
            // CM_SUBS_MIN_LEN needs exactly one integer above 0.
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToInteger(getArgument(localColumnMatchingFunction,0)) &&
               Integer.parseInt(getArgument(localColumnMatchingFunction,0).trim()) > 0){
                return true;
            }
            return false;
        }else if(localColumnMatchingFunction.startsWith("CTNS_ANY_STR(")){
                
            int argumentCount = getArgumentCount(localColumnMatchingFunction);
            
            // An empty argument list is refused.
            if(argumentCount == 0){// at least one argument required
                return false;
            }
            
            for(int i = 0;i < argumentCount;i++){
                // An empty argument is refused; an empty string would be found by indexOf in every
                // value, so the function would always succeed.
                if(getArgument(localColumnMatchingFunction,i).equals("")){// string argument cannot be ""
                    return false;
                }
            }

            return true;
            
        }else if(localColumnMatchingFunction.startsWith("CTNS_ANY_WRD(")){
                
            int argumentCount = getArgumentCount(localColumnMatchingFunction);
                
            if(argumentCount == 0){// at least one argument required
                return false;
            }
            
            for(int i = 0;i < argumentCount;i++){
                if(getArgument(localColumnMatchingFunction,i).equals("")){// string argument cannot be ""
                    return false;
                }
            }

            return true;
                
        }else if(localColumnMatchingFunction.startsWith("CTNS_STRS(")){
                
            // CTNS_STRS and CTNS_WRDS apply the same two rules: at least one argument, and none
            // empty.
            int argumentCount = getArgumentCount(localColumnMatchingFunction);
                
            if(argumentCount == 0){
                return false;
            }
            
            for(int i = 0;i < argumentCount;i++){
                if(getArgument(localColumnMatchingFunction,i).equals("")){
                    return false;
                }
            }
            return true;
                    
        }else if(localColumnMatchingFunction.startsWith("CTNS_WRDS(")){
                
            int argumentCount = getArgumentCount(localColumnMatchingFunction);
            
            if(argumentCount == 0){
                return false;
            }
            
            for(int i = 0;i < argumentCount;i++){
                if(getArgument(localColumnMatchingFunction,i).equals("")){
                    return false;
                }
            }

            return true;
        }else if( localColumnMatchingFunction.startsWith("DAMERAU(") ||
                  localColumnMatchingFunction.startsWith("DAMERAU_KB(") ||
                  localColumnMatchingFunction.startsWith("DAMERAU_WBL(")){

            // The edit-distance limit must be a single integer of at least 0; a limit of 0 accepts
            // only distance 0 in isColumnMatch.
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToInteger(getArgument(localColumnMatchingFunction,0)) &&
               Integer.parseInt(getArgument(localColumnMatchingFunction,0).trim()) >= 0){
                return true;
            }
            return false;
        }else if( localColumnMatchingFunction.startsWith("DATE_FORMAT(")){
            // Because the test includes '(', DATE_FORMAT_MAX_DIFF texts never reach this branch.
            // Exactly one argument is required.
            if(getArgumentCount(localColumnMatchingFunction) != 1){
                return false;
            }            
            String dateFormat1 = getArgument(localColumnMatchingFunction,0).trim();
            
            try{
                // SimpleDateFormat throws IllegalArgumentException for a pattern containing an
                // unquoted letter it does not recognise, and the catch turns that into false. The
                // object exists only for this check and is discarded.
                new SimpleDateFormat(dateFormat1) ;
            }
            catch (Exception e){
                return false;
            }
            
            return true;
            
        }else if( localColumnMatchingFunction.startsWith("DATE_MAX_DIFF(")){
            // The interval must be an integer above 0, and the unit one of the eight listed names,
            // compared after upper-casing, so 'days' is accepted.
            if(getArgumentCount(localColumnMatchingFunction) == 2 &&
               BossCatStrings.parsesToInteger(getArgument(localColumnMatchingFunction,0)) &&
               Integer.parseInt(getArgument(localColumnMatchingFunction,0).trim()) > 0 &&
               BossCatArrays.contains(new String[]{"MILLISECONDS","SECONDS","MINUTES","HOURS","DAYS",
                    "WEEKS","MONTHS","YEARS"},getArgument(localColumnMatchingFunction,1).trim().toUpperCase(),true) ){
                
                    return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("DATE_FORMAT_MAX_DIFF(")){
            if(getArgumentCount(localColumnMatchingFunction) != 3){
                return false;
            }
            // The pattern is the third argument and is checked first. Interval and unit are then
            // checked as in DATE_MAX_DIFF, after the count has been required to be exactly 3.
            String dateFormat1 = getArgument(localColumnMatchingFunction,2).trim();
            
            try{new SimpleDateFormat(dateFormat1) ;}
            catch (Exception e){
                return false;
            }
            
            if(BossCatStrings.parsesToInteger(getArgument(localColumnMatchingFunction,0)) &&
               Integer.parseInt(getArgument(localColumnMatchingFunction,0).trim()) > 0 &&
               BossCatArrays.contains(new String[]{"MILLISECONDS","SECONDS","MINUTES","HOURS","DAYS",
                    "WEEKS","MONTHS","YEARS"},getArgument(localColumnMatchingFunction,1).trim().toUpperCase(),true)){
                
                    return true;
            }
            return false;
        }else if( localColumnMatchingFunction.startsWith("FIRST_N_CHRS(")){
            // FIRST_N_CHRS and LAST_N_CHRS need a count above 0.
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToInteger(getArgument(localColumnMatchingFunction,0)) &&
               Integer.parseInt(getArgument(localColumnMatchingFunction,0).trim()) > 0){
                return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("IGNORE(")){
                
            // IGNORE accepts any non-empty list; an unknown word is not an error, since
            // isColumnMatch treats it as characters to remove.
            if(getArgumentCount(localColumnMatchingFunction) >= 1){
                return true;
            }
            return false;
        }else if( localColumnMatchingFunction.startsWith("INT_EQ(")){
            // INT_EQ, INT_GT, INT_GTE, INT_LT and INT_LTE need one argument that parsesToLong
            // accepts, negative values included.
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToLong(getArgument(localColumnMatchingFunction,0).trim())){
                return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("INT_DIV_MATCH(")){
            // The divisor must be above 0, which keeps the % in the matching methods from dividing
            // by zero.
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToLong(getArgument(localColumnMatchingFunction,0).trim()) &&
               Long.parseLong(getArgument(localColumnMatchingFunction,0).trim()) > 0){
                return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("INT_GT(")){
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToLong(getArgument(localColumnMatchingFunction,0).trim())){
                return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("INT_GTE(")){
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToLong(getArgument(localColumnMatchingFunction,0).trim())){
                return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("INT_IN_R(")){
            // The bounds may be given in either order, because the matching methods swap them.
            if(getArgumentCount(localColumnMatchingFunction) == 2 &&
               BossCatStrings.parsesToLong(getArgument(localColumnMatchingFunction,0).trim()) &&
               BossCatStrings.parsesToLong(getArgument(localColumnMatchingFunction,1).trim())){
                return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("INT_LT(")){
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToLong(getArgument(localColumnMatchingFunction,0).trim())){
                return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("INT_LTE(")){
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToLong(getArgument(localColumnMatchingFunction,0).trim())){
                return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("INT_MAX_DIFF(")){
            // The tolerance must be at least 0; an absolute difference can never be below a
            // negative tolerance.
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToLong(getArgument(localColumnMatchingFunction,0)) &&
               Long.parseLong(getArgument(localColumnMatchingFunction,0).trim()) >= 0){
                return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("INT_MOD_EQ(")){
            // The divisor must be above 0 and the remainder at least 0.
            if(getArgumentCount(localColumnMatchingFunction) == 2 &&
               BossCatStrings.parsesToLong(getArgument(localColumnMatchingFunction,0).trim()) &&
               Long.parseLong(getArgument(localColumnMatchingFunction,0).trim()) > 0 &&
            BossCatStrings.parsesToLong(getArgument(localColumnMatchingFunction,1).trim()) &&
               Long.parseLong(getArgument(localColumnMatchingFunction,1).trim()) >= 0 ){
               return true;
            }
            return false;
         }else if( localColumnMatchingFunction.startsWith("LAST_N_CHRS(")){
                 
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToInteger(getArgument(localColumnMatchingFunction,0)) &&
               Integer.parseInt(getArgument(localColumnMatchingFunction,0).trim()) > 0){
                return true;
            }
            return false;
                 
         }else if( localColumnMatchingFunction.startsWith("LEN_MAX_DIFF(")){
                 
            // The length tolerance must be an integer of at least 0.
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToInteger(getArgument(localColumnMatchingFunction,0)) &&
               Integer.parseInt(getArgument(localColumnMatchingFunction,0).trim()) >= 0){
                return true;
            }
            return false;
                 
         }else if( localColumnMatchingFunction.startsWith("LEVEN(") ||
                  localColumnMatchingFunction.startsWith("LEVEN_KB(") ||
                  localColumnMatchingFunction.startsWith("LEVEN_WBL(")){

            // The LEVEN family follows the same rule as the DAMERAU family: one integer of at
            // least 0.
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToInteger(getArgument(localColumnMatchingFunction,0)) &&
               Integer.parseInt(getArgument(localColumnMatchingFunction,0).trim()) >= 0){
                return true;
            }
            return false;
        }else if(localColumnMatchingFunction.startsWith("MIN_CHRS_POSN(")){
                
            // MIN_CHRS_POSN takes one integer of at least 0.
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToInteger(getArgument(localColumnMatchingFunction,0))&&
               Integer.parseInt(getArgument(localColumnMatchingFunction,0).trim()) >= 0){
                return true;
            }
            return false;
            
        }else if(localColumnMatchingFunction.startsWith("MIN_CM_WC(")){
                
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToInteger(getArgument(localColumnMatchingFunction,0).trim())&&
               Integer.parseInt(getArgument(localColumnMatchingFunction,0).trim()) >= 0){
                return true;
            }
            return false;
        }else if(localColumnMatchingFunction.startsWith("MIN_CM_WC_P(")){
                
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToInteger(getArgument(localColumnMatchingFunction,0).trim()) &&
               Integer.parseInt(getArgument(localColumnMatchingFunction,0).trim()) >= 0){
                return true;
            }
            return false;
        }else if(localColumnMatchingFunction.startsWith("MINOR_DIFFERENCES(")){
                
            // All five MINOR_DIFFERENCES arguments are checked in order: integer, real and integer
            // tolerances of at least 0, a unit from the eight names, and an edit-distance limit of
            // at least 0. Zero is allowed because isColumnMatch treats a zero tolerance as
            // switching that stage off.
            if(getArgumentCount(localColumnMatchingFunction) == 5 &&
               BossCatStrings.parsesToInteger(getArgument(localColumnMatchingFunction,0).trim()) &&
               Integer.parseInt(getArgument(localColumnMatchingFunction,0).trim()) >= 0
               &&
               BossCatStrings.parsesToDouble(getArgument(localColumnMatchingFunction,1).trim()) &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,1).trim()) >= 0 
               &&
               BossCatStrings.parsesToInteger(getArgument(localColumnMatchingFunction,2).trim()) &&
               Integer.parseInt(getArgument(localColumnMatchingFunction,2).trim()) >= 0
               &&
               BossCatArrays.contains(new String[] {"MILLISECONDS","SECONDS","MINUTES","HOURS","DAYS",
                    "WEEKS","MONTHS","YEARS"},getArgument(localColumnMatchingFunction,3).trim().toUpperCase(),true)
               &&
               BossCatStrings.parsesToInteger(getArgument(localColumnMatchingFunction,4).trim()) &&
               Integer.parseInt(getArgument(localColumnMatchingFunction,4).trim()) >= 0
               )
                    {
                return true;
            }
            return false;
        }else if(localColumnMatchingFunction.startsWith("MW_CONSONANTS(")){
                
            // The single-count MW_ forms take one word count of at least 0.
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToInteger(getArgument(localColumnMatchingFunction,0).trim())&&
               Integer.parseInt(getArgument(localColumnMatchingFunction,0).trim()) >= 0){
                return true;
            }
            return false;
            
        }else if(localColumnMatchingFunction.startsWith("MW_CONSONANTS_P(")){
                
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToInteger(getArgument(localColumnMatchingFunction,0).trim()) &&
               Integer.parseInt(getArgument(localColumnMatchingFunction,0).trim()) >= 0){
                return true;
            }
            return false;
            
                
        }else if(localColumnMatchingFunction.startsWith("MW_DAMERAU(")){
                
            // The MW_DAMERAU forms take a word count and a per-word distance, both integers of at
            // least 0.
            if(getArgumentCount(localColumnMatchingFunction) == 2 &&
               BossCatStrings.parsesToInteger(getArgument(localColumnMatchingFunction,0).trim()) &&
               Integer.parseInt(getArgument(localColumnMatchingFunction,0).trim()) >= 0 
               &&
               BossCatStrings.parsesToInteger(getArgument(localColumnMatchingFunction,1).trim()) &&
               Integer.parseInt(getArgument(localColumnMatchingFunction,1).trim()) >= 0 ){
                return true;
            }
            return false;
            
        }else if(localColumnMatchingFunction.startsWith("MW_DAMERAU_P(")){
                
            if(getArgumentCount(localColumnMatchingFunction) == 2 &&
               BossCatStrings.parsesToInteger(getArgument(localColumnMatchingFunction,0).trim()) &&
               Integer.parseInt(getArgument(localColumnMatchingFunction,0).trim()) >= 0 
               &&
               BossCatStrings.parsesToInteger(getArgument(localColumnMatchingFunction,1).trim()) &&
               Integer.parseInt(getArgument(localColumnMatchingFunction,1).trim()) >= 0 ){
                return true;
            }
            return false;
        }else if(localColumnMatchingFunction.startsWith("MW_DMETAPHONE(")){
                
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToInteger(getArgument(localColumnMatchingFunction,0).trim()) &&
               Integer.parseInt(getArgument(localColumnMatchingFunction,0).trim()) >= 0){
                return true;
            }
            return false;
            
        }else if(localColumnMatchingFunction.startsWith("MW_DMETAPHONE_P(")){
                
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToInteger(getArgument(localColumnMatchingFunction,0).trim()) &&
               Integer.parseInt(getArgument(localColumnMatchingFunction,0).trim()) >= 0){
                return true;
            }
            return false;
            
        }else if(localColumnMatchingFunction.startsWith("MW_INIT_LTR(")){
                
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToInteger(getArgument(localColumnMatchingFunction,0).trim()) &&
               Integer.parseInt(getArgument(localColumnMatchingFunction,0).trim()) >= 0){
                return true;
            }
            return false;
            
        }else if(localColumnMatchingFunction.startsWith("MW_INIT_LTR_P(")){
                
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToInteger(getArgument(localColumnMatchingFunction,0).trim()) &&
               Integer.parseInt(getArgument(localColumnMatchingFunction,0).trim()) >= 0){
                return true;
            }
            return false;
        }else if(localColumnMatchingFunction.startsWith("MW_LEVEN(")){
                
            // The MW_LEVEN forms take a word count and a per-word distance, both at least 0.
            if(getArgumentCount(localColumnMatchingFunction) == 2 &&
               BossCatStrings.parsesToLong(getArgument(localColumnMatchingFunction,0).trim()) &&
               Integer.parseInt(getArgument(localColumnMatchingFunction,0).trim()) >= 0 &&
                BossCatStrings.parsesToInteger(getArgument(localColumnMatchingFunction,1).trim()) &&
               Integer.parseInt(getArgument(localColumnMatchingFunction,1).trim()) >= 0){
                return true;
            }
            return false;
        }else if(localColumnMatchingFunction.startsWith("MW_LEVEN_P(")){
                
            if(getArgumentCount(localColumnMatchingFunction) == 2 &&
               BossCatStrings.parsesToLong(getArgument(localColumnMatchingFunction,0).trim()) &&
               Integer.parseInt(getArgument(localColumnMatchingFunction,0).trim()) >= 0 &&
                BossCatStrings.parsesToInteger(getArgument(localColumnMatchingFunction,1).trim()) &&
               Integer.parseInt(getArgument(localColumnMatchingFunction,1).trim()) >= 0){
                return true;
            }
            return false;
            
        }else if(localColumnMatchingFunction.startsWith("MW_METAPHONE(")){
                
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToInteger(getArgument(localColumnMatchingFunction,0).trim()) &&
               Integer.parseInt(getArgument(localColumnMatchingFunction,0).trim()) >= 0){
                return true;
            }
            return false;
            
        }else if(localColumnMatchingFunction.startsWith("MW_METAPHONE_P(")){
                
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToInteger(getArgument(localColumnMatchingFunction,0).trim()) &&
               Integer.parseInt(getArgument(localColumnMatchingFunction,0).trim()) >= 0){
                return true;
            }
            return false;
            
        }else if(localColumnMatchingFunction.startsWith("MW_RSOUNDEX(")){
                
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToInteger(getArgument(localColumnMatchingFunction,0).trim()) &&
               Integer.parseInt(getArgument(localColumnMatchingFunction,0).trim()) >= 0){
                return true;
            }
            return false;
            
        }else if(localColumnMatchingFunction.startsWith("MW_RSOUNDEX_P(")){
                
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToInteger(getArgument(localColumnMatchingFunction,0).trim()) &&
               Integer.parseInt(getArgument(localColumnMatchingFunction,0).trim()) >= 0){
                return true;
            }
            return false;
        }else if(localColumnMatchingFunction.startsWith("MW_SOUNDEX(")){
                
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToInteger(getArgument(localColumnMatchingFunction,0).trim()) &&
               Integer.parseInt(getArgument(localColumnMatchingFunction,0).trim()) >= 0){
                return true;
            }
            return false;
        }else if(localColumnMatchingFunction.startsWith("MW_SOUNDEX_P(")){
                
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToInteger(getArgument(localColumnMatchingFunction,0).trim()) &&
               Integer.parseInt(getArgument(localColumnMatchingFunction,0).trim()) >= 0){
                return true;
            }
            return false;
                
        }else if(localColumnMatchingFunction.startsWith("MW_VOWELS(")){
                
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToInteger(getArgument(localColumnMatchingFunction,0).trim())&&
               Integer.parseInt(getArgument(localColumnMatchingFunction,0).trim()) >= 0){
                return true;
            }
            return false;
            
        }else if(localColumnMatchingFunction.startsWith("MW_VOWELS_P(")){
                
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToInteger(getArgument(localColumnMatchingFunction,0).trim()) &&
               Integer.parseInt(getArgument(localColumnMatchingFunction,0).trim()) >= 0){
                return true;
            }
            return false;
        }else if( localColumnMatchingFunction.startsWith("REAL_DIV_MATCH(")){
            // REAL_DIV_MATCH requires a divisor above 0.
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToDouble(getArgument(localColumnMatchingFunction,0).trim()) &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) > 0){
                return true;
            }
            return false;
        
        }else if( localColumnMatchingFunction.startsWith("REAL_EQ(")){
            // REAL_EQ, REAL_GT, REAL_GTE, REAL_LT and REAL_LTE take one value that parsesToDouble
            // accepts.
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToDouble(getArgument(localColumnMatchingFunction,0).trim())){
                return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("REAL_GT(")){
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToDouble(getArgument(localColumnMatchingFunction,0).trim())){
                return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("REAL_GTE(")){
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToDouble(getArgument(localColumnMatchingFunction,0).trim())){
                return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("REAL_IN_R(")){
            if(getArgumentCount(localColumnMatchingFunction) == 2 &&
               BossCatStrings.parsesToDouble(getArgument(localColumnMatchingFunction,0).trim()) &&
               BossCatStrings.parsesToDouble(getArgument(localColumnMatchingFunction,1).trim())){
                return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("REAL_LT(")){
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToDouble(getArgument(localColumnMatchingFunction,0).trim())){
                return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("REAL_LTE(")){
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToDouble(getArgument(localColumnMatchingFunction,0).trim())){
                return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("REAL_MAX_DIFF(")){
            // The tolerance for REAL_MAX_DIFF must be at least 0.
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToDouble(getArgument(localColumnMatchingFunction,0).trim()) &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) >= 0){
                return true;
            }

            return false;
            
        }else if( localColumnMatchingFunction.startsWith("REGEXP(")){
            // An empty pattern is refused; the pattern itself is not compiled here.
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
              !getArgument(localColumnMatchingFunction,0).equals("")){
                return true;
            }

            return false;
            
        }else if( localColumnMatchingFunction.startsWith("RGN(")){
                
            // Region bounds must satisfy 0 <= n1 < n2 for both RGN forms.
            if(getArgumentCount(localColumnMatchingFunction) == 2 &&
               BossCatStrings.parsesToInteger(getArgument(localColumnMatchingFunction,0).trim()) &&
               BossCatStrings.parsesToInteger(getArgument(localColumnMatchingFunction,1).trim()) &&
               Integer.parseInt(getArgument(localColumnMatchingFunction,0).trim()) >= 0 &&
               Integer.parseInt(getArgument(localColumnMatchingFunction,1).trim()) >
                    Integer.parseInt(getArgument(localColumnMatchingFunction,0).trim())){
                return true;
            }
            return false;
        }else if( localColumnMatchingFunction.startsWith("RGN_IC(")){
                
            if(getArgumentCount(localColumnMatchingFunction) == 2 &&
               BossCatStrings.parsesToInteger(getArgument(localColumnMatchingFunction,0).trim()) &&
               BossCatStrings.parsesToInteger(getArgument(localColumnMatchingFunction,1).trim()) &&
               Integer.parseInt(getArgument(localColumnMatchingFunction,0).trim()) >= 0 &&
               Integer.parseInt(getArgument(localColumnMatchingFunction,1).trim()) >
                    Integer.parseInt(getArgument(localColumnMatchingFunction,0).trim())){
                return true;
            }
            return false;
        }else if( localColumnMatchingFunction.startsWith("SIMMETRICS_BLOCK_DISTANCE(")){
                
            // The similarity threshold for every SIMMETRICS_ function must parse as a double
            // between 0 and 1 inclusive; isColumnMatch later parses the same text as a float.
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToDouble(getArgument(localColumnMatchingFunction,0).trim()) &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) >= 0 &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) <= 1){
                
                return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("SIMMETRICS_CHAPMAN_LENGTH_DEVIATION(")){
                
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToDouble(getArgument(localColumnMatchingFunction,0).trim()) &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) >= 0 &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) <= 1){
                
                return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("SIMMETRICS_CHAPMAN_MATCHING_SOUNDEX(")){
                
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToDouble(getArgument(localColumnMatchingFunction,0).trim()) &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) >= 0 &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) <= 1){
                
                return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("SIMMETRICS_CHAPMAN_ORDERED_NAME_COMPOUND(")){
                
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToDouble(getArgument(localColumnMatchingFunction,0).trim()) &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) >= 0 &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) <= 1){
                
                return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("SIMMETRICS_COSINE_SIMILARITY(")){
                
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToDouble(getArgument(localColumnMatchingFunction,0).trim()) &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) >= 0 &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) <= 1){
                return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("SIMMETRICS_DICE_SIMILARITY(")){
                
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToDouble(getArgument(localColumnMatchingFunction,0).trim()) &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) >= 0 &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) <= 1){
                return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("SIMMETRICS_EUCLIDEAN_DISTANCE(")){
                
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToDouble(getArgument(localColumnMatchingFunction,0).trim()) &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) >= 0 &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) <= 1){
                return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("SIMMETRICS_JACCARD_SIMILARITY(")){
                
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToDouble(getArgument(localColumnMatchingFunction,0).trim()) &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) >= 0 &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) <= 1){
                return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("SIMMETRICS_JARO(")){
                
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToDouble(getArgument(localColumnMatchingFunction,0).trim()) &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) >= 0 &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) <= 1){
                return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("SIMMETRICS_JARO_WINKLER(")){
                
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToDouble(getArgument(localColumnMatchingFunction,0).trim()) &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) >= 0 &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) <= 1){
                return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("SIMMETRICS_LEVENSHTEIN(")){
                
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToDouble(getArgument(localColumnMatchingFunction,0).trim()) &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) >= 0 &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) <= 1){
                return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("SIMMETRICS_MATCHING_COEFFICIENT(")){
                
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToDouble(getArgument(localColumnMatchingFunction,0).trim()) &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) >= 0 &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) <= 1){
                return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("SIMMETRICS_MONGE_ELKAN(")){
                
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToDouble(getArgument(localColumnMatchingFunction,0).trim()) &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) >= 0 &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) <= 1){
                return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("SIMMETRICS_NEEDLEMAN_WUNCH(")){
                
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToDouble(getArgument(localColumnMatchingFunction,0).trim()) &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) >= 0 &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) <= 1){
                return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("SIMMETRICS_OVERLAP_COEFFICIENT(")){
                
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToDouble(getArgument(localColumnMatchingFunction,0).trim()) &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) >= 0 &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) <= 1){
                return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("SIMMETRICS_QGRAMS_DISTANCE(")){
                
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToDouble(getArgument(localColumnMatchingFunction,0).trim()) &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) >= 0 &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) <= 1){
                return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("SIMMETRICS_SMITH_WATERMAN_GOTOH(")){
                
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToDouble(getArgument(localColumnMatchingFunction,0).trim()) &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) >= 0 &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) <= 1){
                return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("SIMMETRICS_SMITH_WATERMAN_GOTOH_WA(")){
                
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToDouble(getArgument(localColumnMatchingFunction,0).trim()) &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) >= 0 &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) <= 1){
                return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("SIMMETRICS_SMITH_WATERMAN(")){
                
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToDouble(getArgument(localColumnMatchingFunction,0).trim()) &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) >= 0 &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) <= 1){
                return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("SIMMETRICS_SOUNDEX(")){
                
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToDouble(getArgument(localColumnMatchingFunction,0).trim()) &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) >= 0 &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) <= 1){
                return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("SIMMETRICS_TAG_LINK_TOKEN(")){
                
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToDouble(getArgument(localColumnMatchingFunction,0).trim()) &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) >= 0 &&
               Double.parseDouble(getArgument(localColumnMatchingFunction,0).trim()) <= 1){
                return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("STR_EQ(")){
            // STR_EQ, STR_LTE, STR_GT and STR_GTE need only one argument, which may be empty.
            if(getArgumentCount(localColumnMatchingFunction) == 1){
                return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("STR_IN_R(")){
            // The bounds must already be in ascending order here, compared without per-argument
            // trimming.
            if(getArgumentCount(localColumnMatchingFunction) == 2 &&
               getArgument(localColumnMatchingFunction,0).compareTo(getArgument(localColumnMatchingFunction,1)) <= 0){
                return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("STR_LT(")){
            // An empty bound is refused for STR_LT, because no string sorts below the empty
            // string, so such a function could never succeed.
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
              !getArgument(localColumnMatchingFunction,0).equals("")){
                return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("STR_LTE(")){
            if(getArgumentCount(localColumnMatchingFunction) == 1){
                return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("STR_GT(")){
            if(getArgumentCount(localColumnMatchingFunction) == 1){
                return true;
            }
            return false;
            
        }else if( localColumnMatchingFunction.startsWith("STR_GTE(")){
            if(getArgumentCount(localColumnMatchingFunction) == 1){
                return true;
            }
            return false;
        }else if(localColumnMatchingFunction.startsWith("WRDS_INIT_LTRS(")){
                
            // The letter count must be an integer; its sign is not checked here.
            if(getArgumentCount(localColumnMatchingFunction) == 1 &&
               BossCatStrings.parsesToInteger(getArgument(localColumnMatchingFunction,0).trim())){
                return true;
            }
            return false;
        }else{
            // An unknown name is reported with a beep and a message dialog, unless
            // ColumnMatchingFunctionsTest.inTest is set, in which case the method only returns
            // false.
            if (!ColumnMatchingFunctionsTest.inTest){
                BossCatBeep.beep();
                FindDuplicatesLogger.showMessage(null,
                    "Unknown function (or bug) encountered processing line containing : "
                    + "\n\n "
                    + "'"
                    + localColumnMatchingFunction
                    + "'"
                    + "."
                    + "\n\n"
                    ,"Unknown Function Error",1);
            }
        }
        
        // Reached only from the unknown-function branch; every recognised branch returns its own
        // result.
        return false;
    }
    
    /**
     * @return the exclusiveFunctions
     */
    public static String[] getExclusiveMatchingfunctions() {
        // Returns a copy, so callers cannot alter the exclusive list.
        return exclusiveMatchingFunctions.clone();
    }
    
            
    /**
     * Returns true if any item in localColumnTopParameters contains an exclusive 
     * search criteria
     * @param localColumnTopParameters
     * @return 
     */
    public static boolean isExclusiveAndExactFunctionPresentForColumn(String[] localColumnTopParameters){
        
        // Each parameter is compared by exact equals with =(), EQUALS() and EXACT(), so 'equals()'
        // or '= ()' is not found. An empty array returns false.
        for ( int i= 0; i<localColumnTopParameters.length; i++){
            for( int j=0;j<exclusiveAndExactMatchingFunctions.length;j++){
                if( localColumnTopParameters[i].equals(exclusiveAndExactMatchingFunctions[j]) ){
                    return true;
                }
            }
        }
        return false;
    }
    
            
    /**
     * Returns a string containing functions that could be made more efficient
     * @param findDuplicateRecordsUI
     * @param columnMatchingCriteriaStringArray
     * @param textAreaText
     * @return
     */
    public static String getMatchingFunctionsThatCouldBeMadeMoreEfficient(FindDuplicatesUI findDuplicateRecordsUI, String[][] columnMatchingCriteriaStringArray,String textAreaText){
        
        // For each qualifying column, collects the column's original text line followed by the
        // same line with the function replaced by its suggested form.
        StringBuffer returnStringBuffer = new StringBuffer("");
        
        for(int i = 0;i < columnMatchingCriteriaStringArray.length;i++){
            // Only rows with a function in slot 0 and an empty slot 1 qualify.
            if(!columnMatchingCriteriaStringArray[i][0].equals("") &&
                    columnMatchingCriteriaStringArray[i][1].equals("")){
                // Takes the name through '(' and upper-cases it, so 'soundex()' gives 'SOUNDEX('.
                String matchingFunctionName = columnMatchingCriteriaStringArray[i][0].substring(0,columnMatchingCriteriaStringArray[i][0].indexOf("(")+1).toUpperCase();
                
                for(int j = 0;j < matchingFunctionsCandidatesForImprovement.length;j++){
                    // startsWith on 'NAME(' keeps similar names apart: 'SOUNDEX(' matches only
                    // SOUNDEX(), not RSOUNDEX().
                    if( matchingFunctionsCandidatesForImprovement[j][0].startsWith(matchingFunctionName)){
                        String recommendedReplacementFunctions =  matchingFunctionsCandidatesForImprovement[j][1];
                        // Columns are numbered from 1 in the text, hence i + 1 for row i.
                        String textEntryForColumnN = getTextEntryForColumnN(findDuplicateRecordsUI,textAreaText,i + 1);
                        returnStringBuffer.append(textEntryForColumnN).append("\n");
                        // replace the function ie SOUNDEX() with its recommended equivalent
                        String modifiedTextEntryForColumnN = BossCatStrings
                                .replace(textEntryForColumnN, matchingFunctionName + ")", recommendedReplacementFunctions, false);
                        // The search text is the name with ')' restored, such as 'SOUNDEX()', and
                        // it is replaced by the recommended text, such as 'TO_SOUNDEX()  =()'. If
                        // the column's line is not found, getTextEntryForColumnN returns an empty
                        // string, and two empty entries are appended.
                        returnStringBuffer.append(modifiedTextEntryForColumnN).append("\n\n");
                    }
                }
            }
        }
        
        // Empty when no column qualifies.
        return returnStringBuffer.toString();
    }
    
    /**
     * Returns the entry for columnN specified in the options Field
     * 
     * @param findDuplicateRecordsUI
     * @param textAreaText
     * @param requiredColumnNEntry
     * @return string
     */
    private static String getTextEntryForColumnN(FindDuplicatesUI findDuplicateRecordsUI,String textAreaText,int requiredColumnNEntry){

        // split the text into lines to search in
        String[] entries = BossCatStrings.getAllFields(textAreaText,"\n");
        
        // Returns the first line whose trimmed, upper-cased form begins with the column's alias
        // followed by a space or a tab, and returns that line unchanged. The separator keeps alias
        // COLUMN_1 from matching a line for COLUMN_10. Only the line is upper-cased, so an alias
        // containing lower-case letters never matches.
        for (int i = 0; i < entries.length; i++){
            if (entries[i].toUpperCase().trim().startsWith(findDuplicateRecordsUI.getAliasForColumnNName("COLUMN_" + requiredColumnNEntry) + " ")){
                return entries[i];
            }else if (entries[i].toUpperCase().trim().startsWith (findDuplicateRecordsUI.getAliasForColumnNName("COLUMN_" + requiredColumnNEntry) + "\t" )){
                return entries[i];
            }
        }
        
        // No line names this column.
        return ""; 
    }
    
    /**
     * Tells whether a function text is in absoluteMatchingFunctions by checking whether an entry
     * starts with the text's name through '('. 'INT_EQ(5)' gives 'INT_EQ(' and matches INT_EQ(N),
     * while 'INT_MAX_DIFF(3)' finds no entry. The test is case-sensitive, so the name must already
     * be in upper case.
     */
    public static boolean isMustAbsoluteMatchFunction(String candidateAbsoluteMatchFunction){
        for(int i = 0;i < absoluteMatchingFunctions.length;i++){
            
            if(absoluteMatchingFunctions[i].startsWith(candidateAbsoluteMatchFunction.substring(0,
                    candidateAbsoluteMatchFunction.indexOf("(") + 1))){
                
                return true;
            }
        }
        return false;
    }
    
    /**
     * Finds the completion for the text at the caret. A trailing '(' is dropped, aliases are
     * searched before the catalogue, and the first entry in array order that starts with the text
     * wins, with '' when none does. 'LEV(' becomes 'LEV' and returns LEVEN(N) ahead of
     * LEVEN_KB(N). Empty text returns the first alias or, when there are no aliases, '=()'.
     * Matching is case-sensitive.
     */
    public static String getFirstColumnMatchingFunctionOrAliasFunctionStartingWith(FindDuplicatesUI findDuplicateRecordsUI,String functionCaretIsIn){
        String localFunctionCaretIsIn = functionCaretIsIn;
        if(localFunctionCaretIsIn.endsWith("(")){
            localFunctionCaretIsIn = localFunctionCaretIsIn.substring(0,localFunctionCaretIsIn.length()-1);
        }
        
        // Aliases take precedence, so an alias starting with the same text hides a catalogue
        // function.
        for(int i = 0;i <findDuplicateRecordsUI.getAliasesArray().length;i++){
            
            if(findDuplicateRecordsUI.getAliasesArray()[i][0].startsWith(localFunctionCaretIsIn)){
                return findDuplicateRecordsUI.getAliasesArray()[i][0];
            }
        }
        // Catalogue entries come back with their placeholder parameters, such as LEVEN(N).
        for(int i = 0;i < getColumnMatchingFunctions().length;i++){
            
            if(getColumnMatchingFunctions()[i].startsWith(localFunctionCaretIsIn)){
                return getColumnMatchingFunctions()[i];
            }
        }
        // Nothing starts with the text.
        return "";
    }
    
    /**
     * Builds a list of every alias name (column 0 of getAliasesArray), followed by each catalogue
     * entry ending in '()'. Aliases are added without any test.
     */
    public static String[] getVoidColumnMatchingFunctions(FindDuplicatesUI findDuplicateRecordsUI){
        ArrayList arrayList = new ArrayList();
        for(int i = 0;i < findDuplicateRecordsUI.getAliasesArray().length;i++){
            arrayList.add(findDuplicateRecordsUI.getAliasesArray()[i][0]);
        }
        for(int i = 0;i < getColumnMatchingFunctions().length;i++){
            // endsWith('()') selects entries without parameters, such as SOUNDEX() and
            // MINOR_DIFFERENCES(), and leaves out ones such as LEVEN(N).
            if( getColumnMatchingFunctions()[i].endsWith("()")){
                arrayList.add( getColumnMatchingFunctions()[i]);
            }
        }
        // Aliases come first in the returned array, then the argument-free functions in catalogue
        // order.
        return BossCatArrays.toStringArray(arrayList);
    }
}
