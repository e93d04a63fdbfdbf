package com.cydario.fd.functions;
import com.cydario.bosscat.BossCatStrings;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.regex.PatternSyntaxException;

/**
 * Validates the text of a column conversion function, a name followed by a parenthesised argument
 * list, against the known names and the argument rules of each.
 */
public class ColumnConversionFunctions {

	/**
	 * Returns <code>true</code> if the supplied function has the correct
	 * number and type of arguments.
	 *
	 * @param columnConversionFunction the name of the proposed function
	 * @return a boolean indicating validity
	 */
	public static boolean isArgumentsCountAndTypeCorrect(String columnConversionFunction){
		
		// The name, up to and including the first "(", is upper-cased and trimmed, while the
		// argument text keeps its case and only loses outer whitespace, so " append(Abc) " becomes
		// "APPEND(Abc)". Without a "(", indexOf gives -1, the first part is empty and the whole
		// trimmed text is kept unchanged. A null input throws NullPointerException here.
		String function = columnConversionFunction.substring(0,columnConversionFunction.indexOf("(")+1).toUpperCase().trim() +
	                 	 columnConversionFunction.substring(columnConversionFunction.indexOf("(")+1).trim();
		
		/* Ensure the proposed function is a known column conversion function */
		for(int i=0;i<getColumnConversionFunctions().length;i++)
	 		if(function.equals(getColumnConversionFunctions()[i]))
	 			return true;
		
		/* If the proposed function is not a known column conversion function */
		/* then check to see if the proposed function is known but used with  */
		/* incorrect arguments.                                               */
		
	 	if(function.startsWith("APPEND(")){
	 		// Every prefix tested in this chain ends with "(", so a shorter name never captures a
	 		// longer one: "APPEND_IF_NOT_PRESENT(x)" does not start with "APPEND(". A new prefix
	 		// must keep its "(" for the order of the branches not to matter.
	 		if(getArgumentCount(function) == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("APPEND_IF_NOT_PRESENT(")){
	 		if(getArgumentCount(function) == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("APPEND_IF_NOT_PRESENT_IC(")){
	 		if(getArgumentCount(function) == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("APPEND_RANDOM_CHAR_IN_RANGE(") ||
	 			function.startsWith("PREPEND_RANDOM_CHAR_IN_RANGE(")){
	 		// Both range ends must be exactly one character long, as returned by getArgument with
	 		// no trim.
	 		if(getArgumentCount(function) == 2 &&
	 		  getArgument(function,0).length() == 1 &&
	 		  getArgument(function,1).length() == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("BASE_X_TO_BASE_Y(")){
	 		// Each parsesToInteger test must stay ahead of the Integer.parseInt calls that follow
	 		// it. Because && short-circuits, parseInt never sees text that would throw
	 		// NumberFormatException. Both bases must be one of 2, 8, 10 or 16, so
	 		// BASE_X_TO_BASE_Y(16,2) passes and BASE_X_TO_BASE_Y(16,3) fails. The same
	 		// guard-before-parse order is used in every numeric branch below.
	 		if(getArgumentCount(function) == 2 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,0).trim()) &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,1).trim()) &&
	 		  (Integer.parseInt(getArgument(function,0).trim()) == 2 ||
	 		   Integer.parseInt(getArgument(function,0).trim()) == 8 ||
	 		   Integer.parseInt(getArgument(function,0).trim()) == 10 ||
	 		   Integer.parseInt(getArgument(function,0).trim()) == 16) &&
	 		  (Integer.parseInt(getArgument(function,1).trim()) == 2 ||
	 		   Integer.parseInt(getArgument(function,1).trim()) == 8 ||
	 		   Integer.parseInt(getArgument(function,1).trim()) == 10 ||
	 		   Integer.parseInt(getArgument(function,1).trim()) == 16))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("BIT_AND(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToLong(getArgument(function,0).trim()))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("BIT_OR(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToLong(getArgument(function,0).trim()))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("BIT_SET(")){
	 		// Bit positions run from 1 to 64 inclusive, so 0 and 65 are both rejected. BIT_UNSET
	 		// keeps the same range.
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,0).trim()) &&
	 		   Integer.parseInt(getArgument(function,0).trim()) >= 1 &&
	 		   Integer.parseInt(getArgument(function,0).trim()) <= 64)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("BIT_UNSET(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,0).trim()) &&
	 		   Integer.parseInt(getArgument(function,0).trim()) >= 1 &&
	 		   Integer.parseInt(getArgument(function,0).trim()) <= 64)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("BIT_XOR(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToLong(getArgument(function,0).trim()))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("CHARS_AT(")){
	 		// At least one argument is required, each an integer. Any count, order or sign is
	 		// accepted. CHARS_NOT_AT uses the same rule.
	 		if(getArgumentCount(function) == 0)
	 			return false;
	 		for(int i=0;i<getArgumentCount(function);i++)
	 			if(!BossCatStrings.parsesToInteger(getArgument(function,i).trim()))
	 				return false;
	 		return true;
	 	}
	 	else if(function.startsWith("CHARS_NOT_AT(")){
	 		if(getArgumentCount(function) == 0)
	 			return false;
	 		for(int i=0;i<getArgumentCount(function);i++)
	 			if(!BossCatStrings.parsesToInteger(getArgument(function,i).trim()))
	 				return false;
	 		return true;
	 	}
	 	else if(function.startsWith("CV_LOOKUP(")){
	 		// Only the first argument is read, and the argument count is not checked. Acceptance
	 		// depends on the file system at the moment of the call: the path must exist, be
	 		// readable and not be a directory. A relative path resolves against the working
	 		// directory.
	 		String path = getArgument(function,0);
	 		if (path == null || path.length() == 0) {
				return false;
			}
	 		File fileDoesExist = new File(path);
			if (!fileDoesExist.exists() ||
			    (fileDoesExist.exists() && !fileDoesExist.canRead()) ||
			    fileDoesExist.isDirectory()) {
				return false;
			}
			return true;
	 	}
	 	else if(function.startsWith("DATE_FORMAT_CHANGE(")){
	 		// A bad pattern makes the SimpleDateFormat constructor throw, which is caught here.
	 		// Both patterns must build, the second reusing the same variable.
	 		if(getArgumentCount(function) != 2)
	 			return false;
	 		String dateFormatStringOne = getArgument(function,0).trim();
	 		String dateFormatStringTwo = getArgument(function,1).trim();
	 		SimpleDateFormat sdf = null;
	 		try{
	 			sdf = new SimpleDateFormat(dateFormatStringOne);
	 			sdf = new SimpleDateFormat(dateFormatStringTwo);
	 		}catch(Exception e){
	 			return false;
	 		}
	 		return true;
	 	}
	 	else if(function.startsWith("DATE_PART_ISOLATE(")){
	 		if(getArgumentCount(function) != 2)
	 			return false;
	 		// Unit names are compared after upper-casing, so "month" and "Month" both pass.
	 		// Seconds are spelled SECONDS, plural.
	 		String year_month_day_hour_minute_seconds = getArgument(function,0).trim().toUpperCase();
	 		String dateFormatStringOne = getArgument(function,1).trim();
	 		if(!(year_month_day_hour_minute_seconds.equals("YEAR") ||
	 		   year_month_day_hour_minute_seconds.equals("MONTH") ||
	 		   year_month_day_hour_minute_seconds.equals("DAY") ||
	 		   year_month_day_hour_minute_seconds.equals("HOUR") ||
	 		   year_month_day_hour_minute_seconds.equals("MINUTE") ||
	 		   year_month_day_hour_minute_seconds.equals("SECONDS") ||
	 		   year_month_day_hour_minute_seconds.equals("MILLISECONDS")))
	 				return false;
	 		SimpleDateFormat sdf = null;
	 		try{
	 			sdf = new SimpleDateFormat(dateFormatStringOne);
	 		}catch(Exception e){
	 			return false;
	 		}
	 		return true;
	 	}
	 	else if(function.startsWith("DATE_PART_SET(")){
	 		if(getArgumentCount(function) != 3)
	 			return false;
	 		String year_month_day_hour_minute_seconds = getArgument(function,0).trim().toUpperCase();
	 		String dateFormatStringOne = getArgument(function,1).trim();
	 		String dateSetAmount = getArgument(function,2).trim();
	 		if(!(year_month_day_hour_minute_seconds.equals("YEAR") ||
	 		   year_month_day_hour_minute_seconds.equals("MONTH") ||
	 		   year_month_day_hour_minute_seconds.equals("DAY") ||
	 		   year_month_day_hour_minute_seconds.equals("HOUR") ||
	 		   year_month_day_hour_minute_seconds.equals("MINUTE") ||
	 		   year_month_day_hour_minute_seconds.equals("SECONDS") ||
	 		   year_month_day_hour_minute_seconds.equals("MILLISECONDS")))
	 				return false;
	 		SimpleDateFormat sdf = null;
	 		try{
	 			sdf = new SimpleDateFormat(dateFormatStringOne);
	 		}catch(Exception e){
	 			return false;
	 		}
	 		// The amount must be a non-negative integer. The per-unit limits follow, and YEAR has
	 		// no upper limit of its own.
	 		if(!BossCatStrings.parsesToInteger(dateSetAmount) ||
	 			Integer.parseInt(dateSetAmount) < 0)
	 				return false;
	 			
	 		// Ranges as coded: MONTH 1 to 12, DAY 1 to 31 whatever the month, HOUR 0 to 23, MINUTE
	 		// and SECONDS 0 to 59, MILLISECONDS 0 to 1000 inclusive.
	 		int dt = Integer.parseInt(dateSetAmount);
			// Check any upper  limits i.e. can't set month to 13
	 		if(year_month_day_hour_minute_seconds.equals("MONTH") &&
	 		  (dt < 1 || dt > 12)) return false;
	 		if(year_month_day_hour_minute_seconds.equals("DAY") &&
	 		  (dt < 1 || dt > 31)) return false;
	 		if(year_month_day_hour_minute_seconds.equals("HOUR") &&
	 		  dt > 23) return false;
	 		if(year_month_day_hour_minute_seconds.equals("MINUTE") &&
	 		  dt > 59) return false;
	 		if(year_month_day_hour_minute_seconds.equals("SECONDS") &&
	 		  dt > 59) return false;
	 		if(year_month_day_hour_minute_seconds.equals("MILLISECONDS") &&
	 		  dt > 1000) return false;
	 		
	 		return true;
	 	}
	 	else if(function.startsWith("DATE_ROUND_FRM_DOWN_TO_CENTURY(") ||
	 			function.startsWith("DATE_ROUND_FRM_DOWN_TO_DAY(") ||
	 			function.startsWith("DATE_ROUND_FRM_DOWN_TO_DECADE(") ||
	 			function.startsWith("DATE_ROUND_FRM_DOWN_TO_HALF_YEAR(") ||
	 			function.startsWith("DATE_ROUND_FRM_DOWN_TO_HOUR(") ||
	 			function.startsWith("DATE_ROUND_FRM_DOWN_TO_MILLENIUM(") ||
	 			function.startsWith("DATE_ROUND_FRM_DOWN_TO_MINUTE(") ||
	 			function.startsWith("DATE_ROUND_FRM_DOWN_TO_MONTH(") ||
	 			function.startsWith("DATE_ROUND_FRM_DOWN_TO_QUARTER(") ||
	 			function.startsWith("DATE_ROUND_FRM_DOWN_TO_SECOND(") ||
	 			function.startsWith("DATE_ROUND_FRM_DOWN_TO_WEEK(") ||
	 			function.startsWith("DATE_ROUND_FRM_DOWN_TO_YEAR(") ||
	 			function.startsWith("DATE_ROUND_FRM_TO_CENTURY(") ||
	 			function.startsWith("DATE_ROUND_FRM_TO_DAY(") ||
	 			function.startsWith("DATE_ROUND_FRM_TO_DECADE(") ||
	 			function.startsWith("DATE_ROUND_FRM_TO_HALF_YEAR(") ||
	 			function.startsWith("DATE_ROUND_FRM_TO_HOUR(") ||
	 			function.startsWith("DATE_ROUND_FRM_TO_MILLENIUM(") ||
	 			function.startsWith("DATE_ROUND_FRM_TO_MINUTE(") ||
	 			function.startsWith("DATE_ROUND_FRM_TO_MONTH(") ||
	 			function.startsWith("DATE_ROUND_FRM_TO_QUARTER(") ||
	 			function.startsWith("DATE_ROUND_FRM_TO_SECOND(") ||
	 			function.startsWith("DATE_ROUND_FRM_TO_WEEK(") ||
	 			function.startsWith("DATE_ROUND_FRM_TO_YEAR(") ||
	 			function.startsWith("DATE_ROUND_FRM_UP_TO_CENTURY(") ||
	 			function.startsWith("DATE_ROUND_FRM_UP_TO_DAY(") ||
	 			function.startsWith("DATE_ROUND_FRM_UP_TO_DECADE(") ||
	 			function.startsWith("DATE_ROUND_FRM_UP_TO_HALF_YEAR(") ||
	 			function.startsWith("DATE_ROUND_FRM_UP_TO_HOUR(") ||
	 			function.startsWith("DATE_ROUND_FRM_UP_TO_MILLENIUM(") ||
	 			function.startsWith("DATE_ROUND_FRM_UP_TO_MINUTE(") ||
	 			function.startsWith("DATE_ROUND_FRM_UP_TO_MONTH(") ||
	 			function.startsWith("DATE_ROUND_FRM_UP_TO_QUARTER(") ||
	 			function.startsWith("DATE_ROUND_FRM_UP_TO_SECOND(") ||
	 			function.startsWith("DATE_ROUND_FRM_UP_TO_WEEK(") ||
	 			function.startsWith("DATE_ROUND_FRM_UP_TO_YEAR(")){
	 		// The rounding functions accept any single argument, and its content is not checked.
	 		if(getArgumentCount(function) == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("DELETE_AT(")){
	 		// Both positions count from 1, so zero or a negative position is rejected.
	 		if(getArgumentCount(function) == 2 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,0).trim()) &&
	 		   Integer.parseInt(getArgument(function,0).trim()) >= 1 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,1).trim()) &&
	 		   Integer.parseInt(getArgument(function,1).trim()) >= 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("ENCLOSE_WITHIN_CHARS(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   getArgument(function,0).length() == 1 &&
	 		   getArgument(function,1).length() == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("EQUIVS_FILE_WSE(") ||
	 			function.startsWith("EQUIVS_FILE_PSE(") ||
	 			function.startsWith("EQUIVS_FILE_WE(")){
	 		// Same file rule as CV_LOOKUP: the first argument must name an existing, readable file
	 		// that is not a directory. The argument count is not checked.
	 		String path = getArgument(function,0);
	 		if (path == null || path.length() == 0) {
				return false;
			}
	 		File fileDoesExist = new File(path);
			if (!fileDoesExist.exists() ||
			    (fileDoesExist.exists() && !fileDoesExist.canRead()) ||
			    fileDoesExist.isDirectory()) {
				return false;
			}
			return true;
	 	}
	 	else if(function.startsWith("INT_ADD(")){
	 		// Unlike the BIT_ and SHIFT_ checks, the INT_ and REAL_ arguments are passed on
	 		// without trim. Surrounding spaces are left to the parse check.
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToLong(getArgument(function,0)))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("INT_DIV(")){
	 		// The divisor must be strictly positive, which rules out zero as well as negative
	 		// values. INT_MOD and the two rounding divisions below keep the same rule.
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToLong(getArgument(function,0)) &&
	 		   Long.parseLong(getArgument(function,0)) > 0)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("INT_MAX(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToLong(getArgument(function,0)))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("INT_MIN(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToLong(getArgument(function,0)))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("INT_MOD(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToLong(getArgument(function,0)) &&
	 		   Long.parseLong(getArgument(function,0)) > 0)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("INT_MULT(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToLong(getArgument(function,0)))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("INT_RND_DN_DIV(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToLong(getArgument(function,0)) &&
	 		   Long.parseLong(getArgument(function,0)) > 0)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("INT_RND_UP_DIV(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToLong(getArgument(function,0)) &&
	 		   Long.parseLong(getArgument(function,0)) > 0)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("INT_SUB(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToLong(getArgument(function,0)))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("ISOLATE_CHRS(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("JOIN_CHRS(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("LEFT(")){
	 		// The length counts from 1, so LEFT(0) is rejected, as is RIGHT(0).
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,0).trim()) &&
	 		   Integer.parseInt(getArgument(function,0).trim()) >= 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("LPAD_TO(")){
	 		// The target length must be positive and the pad must be exactly one character.
	 		// RPAD_TO and SET_LENGTH use the same rule.
	 		if(getArgumentCount(function) == 2 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,0).trim()) &&
	 		   Integer.parseInt(getArgument(function,0).trim()) > 0 &&
	 		   getArgument(function,1).length() == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("MAX(")){
	 		// MAX rejects an argument that is blank after trim. MIN below accepts any single
	 		// argument.
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).trim().equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("MID(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,0).trim()) &&
	 		   Integer.parseInt(getArgument(function,0).trim()) > 0 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,1).trim()) &&
	 		   Integer.parseInt(getArgument(function,1).trim()) > 0)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("MIN(")){
	 		if(getArgumentCount(function) == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("NEAREST_IN_FILE(") || 
	 			function.startsWith("NEAREST_IN_FILE_IC(")) {
	 		// Same file rule as CV_LOOKUP, for both the plain and the IC variant.
	 		String path = getArgument(function,0);
	 		if (path == null || path.length() == 0) {
				return false;
			}
	 		File fileDoesExist = new File(path);
			if (!fileDoesExist.exists() ||
			    (fileDoesExist.exists() && !fileDoesExist.canRead()) ||
			    fileDoesExist.isDirectory()) {
				return false;
			}
			return true;
		}
	 	else if(function.startsWith("PREPEND(")){
	 		if(getArgumentCount(function) == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("PREPEND_IF_NOT_PRESENT(")){
	 		if(getArgumentCount(function) == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("PREPEND_IF_NOT_PRESENT_IC(")){
	 		if(getArgumentCount(function) == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REAL_ADD(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToDouble(getArgument(function,0)))
	 			return true;
	 		return false;
	 	}
	 	else if(function.equals("REAL_COS()")){
	 		return true;
	 	}
	 	else if(function.startsWith("REAL_DIV(")){
	 		// As with the integer divisions, a zero or negative divisor is rejected. REAL_MOD
	 		// keeps the same rule.
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToDouble(getArgument(function,0)) &&
	 		   Double.parseDouble(getArgument(function,0)) > 0)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REAL_MAX(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToDouble(getArgument(function,0)))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REAL_MIN(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToDouble(getArgument(function,0)))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REAL_MOD(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToDouble(getArgument(function,0)) &&
	 		   Double.parseDouble(getArgument(function,0)) > 0)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REAL_MULT(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToDouble(getArgument(function,0)))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REAL_PAD_DP(")){
	 		// Decimal places from 1 to 19 are allowed, so 0 and 20 are rejected. REAL_RND_DP keeps
	 		// the same range.
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,0)) &&
	 		   Integer.parseInt(getArgument(function,0)) > 0 &&
	 		   Integer.parseInt(getArgument(function,0)) < 20)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REAL_POW(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToDouble(getArgument(function,0)))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REAL_RND_DP(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,0)) &&
	 		   Integer.parseInt(getArgument(function,0)) > 0 &&
	 		   Integer.parseInt(getArgument(function,0)) < 20)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REAL_SUB(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToDouble(getArgument(function,0)))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL(")){
	 		// The search text must be non-empty, but the replacement may be empty. Most REPL_
	 		// variants below share this rule.
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_CHRS_AFTER(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_CHRS_AFTER_IC(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_CHRS_AFTER_INCL(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_CHRS_AFTER_INCL_IC(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_CHRS_AFTER_LAST(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_CHRS_AFTER_LAST_IC(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_CHRS_AFTER_LAST_INCL(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_CHRS_AFTER_LAST_INCL_IC(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_CHRS_BEFORE(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_CHRS_BEFORE_IC(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_CHRS_BEFORE_INCL(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_CHRS_BEFORE_INCL_IC(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_CHRS_BEFORE_LAST(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_CHRS_BEFORE_LAST_IC(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_CHRS_BEFORE_LAST_INCL(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_CHRS_BEFORE_LAST_INCL_IC(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_IC(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_LAST_WORD(")){
	 		if(getArgumentCount(function) == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_LAST_WORD_RETAIN_CASE(")){
	 		if(getArgumentCount(function) == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_NTH_WORD(")){
	 		// The word number must be 2 or more; 1 is rejected here. The RETAIN_CASE variant keeps
	 		// the same limit.
	 		if(getArgumentCount(function) == 2 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,0).trim()) &&
	 		   Integer.parseInt(getArgument(function,0).trim()) > 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_NTH_WORD_RETAIN_CASE(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,0).trim()) &&
	 		   Integer.parseInt(getArgument(function,0).trim()) > 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_ONCE(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_ONCE_IC(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_ONCE_RETAIN_CASE(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_REGEXP(")){
	 		if(getArgumentCount(function) != 2)
	 			return false;
	 		// The pattern is validated by compiling it through String.matches against a fixed
	 		// sample. The match result is ignored and only PatternSyntaxException counts as
	 		// invalid. The second argument, the replacement, is not checked. The other REPL_REGEXP
	 		// variants use the same test.
	 		String regExp = getArgument(function,0);
	 		try{
	 			"AAA".matches(regExp);
	 		}catch(PatternSyntaxException pse){
	 			return false;
	 		}
	 		return true;
	 	}
	 	else if(function.startsWith("REPL_REGEXP_IC(")){
	 		if(getArgumentCount(function) != 2)
	 			return false;
	 		String regExp = getArgument(function,0);
	 		try{
	 			"AAA".matches(regExp);
	 		}catch(PatternSyntaxException pse){
	 			return false;
	 		}
	 		return true;
	 	}
	 	else if(function.startsWith("REPL_REGEXP_ONCE(")){
	 		if(getArgumentCount(function) != 2)
	 			return false;
	 		String regExp = getArgument(function,0);
	 		try{
	 			"AAA".matches(regExp);
	 		}catch(PatternSyntaxException pse){
	 			return false;
	 		}
	 		return true;
	 	}
	 	else if(function.startsWith("REPL_REGEXP_ONCE_IC(")){
	 		if(getArgumentCount(function) != 2)
	 			return false;
	 		String regExp = getArgument(function,0);
	 		try{
	 			"AAA".matches(regExp);
	 		}catch(PatternSyntaxException pse){
	 			return false;
	 		}
	 		return true;
	 	}
	 	else if(function.startsWith("REPL_RETAIN_CASE(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_RETAIN_CASE_ONCE(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_WORD(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_WORD_IC(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_WORD_ONCE(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_WORD_ONCE_IC(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_WORD_ONCE_RETAIN_CASE(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("REPL_WORD_RETAIN_CASE(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RIGHT(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,0).trim()) &&
	 		   Integer.parseInt(getArgument(function,0).trim()) >= 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_ARP_CHRS(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_AR(")){
	 		// Both codes must lie in 0 to 255 inclusive. Their order is not checked, and
	 		// RM_CHRS_OS_AR uses the same rule.
	 		if(getArgumentCount(function) == 2 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,0).trim()) &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,1).trim()) &&
	 		   Integer.parseInt(getArgument(function,0).trim()) >= 0 &&
	 		   Integer.parseInt(getArgument(function,0).trim()) < 256 &&
	 		   Integer.parseInt(getArgument(function,1).trim()) >= 0 &&
	 		   Integer.parseInt(getArgument(function,1).trim()) < 256)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_AFTER(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_AFTER_IC(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_AFTER_INCL(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_AFTER_INCL_IC(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_AFTER_LAST(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_AFTER_LAST_IC(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_AFTER_LAST_INCL(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_AFTER_LAST_INCL_IC(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_BEFORE(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_BEFORE_IC(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_BEFORE_INCL(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_BEFORE_INCL_IC(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_BEFORE_LAST(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_BEFORE_LAST_IC(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_BEFORE_LAST_INCL(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_BEFORE_LAST_INCL_IC(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   !getArgument(function,0).equals(""))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_BETWEEN(")){
	 		// The two delimiters must both be non-empty and differ from each other.
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals("") &&
	 		   !getArgument(function,1).equals("") &&
	 		   !getArgument(function,0).equals(getArgument(function,1)))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_BETWEEN_IC(")){
	 		// The IC variants compare the delimiters upper-cased, so "a" and "A" count as equal
	 		// and are rejected.
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals("") &&
	 		   !getArgument(function,1).equals("") &&
	 		   !getArgument(function,0).toUpperCase().equals(
	 				   getArgument(function,1).toUpperCase()))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_BETWEEN_EXCL(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals("") &&
	 		   !getArgument(function,1).equals("") &&
	 		   !getArgument(function,0).equals(getArgument(function,1)))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_BETWEEN_EXCL_IC(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals("") &&
	 		   !getArgument(function,1).equals("") &&
	 		   !getArgument(function,0).toUpperCase().equals(
	 				   getArgument(function,1).toUpperCase()))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_OUTSIDE(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals("") &&
	 		   !getArgument(function,1).equals("") &&
	 		   !getArgument(function,0).equals(getArgument(function,1)))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_OUTSIDE_IC(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals("") &&
	 		   !getArgument(function,1).equals("") &&
	 		   !getArgument(function,0).toUpperCase().equals(
	 				   getArgument(function,1).toUpperCase()))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_OUTSIDE_INCL(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals("") &&
	 		   !getArgument(function,1).equals("") &&
	 		   !getArgument(function,0).equals(getArgument(function,1)))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_OUTSIDE_INCL_IC(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   !getArgument(function,0).equals("") &&
	 		   !getArgument(function,1).equals("") &&
	 		   !getArgument(function,0).toUpperCase().equals(
	 				   getArgument(function,1).toUpperCase()))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_GT(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   getArgument(function,0).length() == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_GT_ASC(")){
	 		// The code must lie in 0 to 255 inclusive, as in RM_CHRS_LT_ASC.
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,0).trim()) &&
	 		   Integer.parseInt(getArgument(function,0).trim()) >= 0 &&
	 		   Integer.parseInt(getArgument(function,0).trim()) < 256)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_LT(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   getArgument(function,0).length() == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_LT_ASC(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,0).trim()) &&
	 		   Integer.parseInt(getArgument(function,0).trim()) >= 0 &&
	 		   Integer.parseInt(getArgument(function,0).trim()) < 256)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_OS_AR(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,0).trim()) &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,1).trim()) &&
	 		   Integer.parseInt(getArgument(function,0).trim()) >= 0 &&
	 		   Integer.parseInt(getArgument(function,0).trim()) < 256 &&
	 		   Integer.parseInt(getArgument(function,1).trim()) >= 0 &&
	 		   Integer.parseInt(getArgument(function,1).trim()) < 256)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_OS_R(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   getArgument(function,0).length() == 1 &&
	 		   getArgument(function,1).length() == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_CHRS_R(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   getArgument(function,0).length() == 1 &&
	 		   getArgument(function,1).length() == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_ENCLOSING_CHARS(") ||
	 			function.startsWith("RM_ENCLOSING_CHARS_RPT(") || 
	 			function.startsWith("RM_ENCLOSING_CHARS_IC(") ||
	 			function.startsWith("RM_ENCLOSING_CHARS_RPT_IC(") ){
	 		// One non-empty argument is required. The RPT and IC variants share the rule, as do
	 		// the leading and trailing forms.
	 		if(getArgumentCount(function) == 1 &&
	 		   getArgument(function,0).length() > 0)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_LEADING_CHARS(") ||
	 			function.startsWith("RM_LEADING_CHARS_RPT(") || 
	 			function.startsWith("RM_LEADING_CHARS_IC(") ||
	 			function.startsWith("RM_LEADING_CHARS_RPT_IC(") ){
	 		if(getArgumentCount(function) == 1 &&
	 		   getArgument(function,0).length() > 0)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_REGEXP(")){
	 		// Takes exactly one argument, validated by the same compile-only test as REPL_REGEXP.
	 		// The IC and ONCE variants below share the rule.
	 		if(getArgumentCount(function) != 1)
	 			return false;
	 		String regExp = getArgument(function,0);
	 		try{
	 			"AAA".matches(regExp);
	 		}catch(PatternSyntaxException pse){
	 			return false;
	 		}
	 		return true;
	 	}
	 	else if(function.startsWith("RM_REGEXP_IC(")){
	 		if(getArgumentCount(function) != 1)
	 			return false;
	 		String regExp = getArgument(function,0);
	 		try{
	 			"AAA".matches(regExp);
	 		}catch(PatternSyntaxException pse){
	 			return false;
	 		}
	 		return true;
	 	}
	 	else if(function.startsWith("RM_REGEXP_ONCE(")){
	 		if(getArgumentCount(function) != 1)
	 			return false;
	 		String regExp = getArgument(function,0);
	 		try{
	 			"AAA".matches(regExp);
	 		}catch(PatternSyntaxException pse){
	 			return false;
	 		}
	 		return true;
	 	}
	 	else if(function.startsWith("RM_REGEXP_ONCE_IC(")){
	 		if(getArgumentCount(function) != 1)
	 			return false;
	 		String regExp = getArgument(function,0);
	 		try{
	 			"AAA".matches(regExp);
	 		}catch(PatternSyntaxException pse){
	 			return false;
	 		}
	 		return true;
	 	}
	 	else if(function.startsWith("RM_SENTS_NUMBERS(")){
	 		if(getArgumentCount(function) == 0)
	 			return false;
	 		// Every number must be a positive integer, and one zero or negative value rejects the
	 		// whole proposal.
	 		for(int i=0;i<getArgumentCount(function);i++)
	 			if(!(BossCatStrings.parsesToInteger(getArgument(function,i).trim())) || 
	 				  !(Integer.parseInt(getArgument(function,i).trim()) > 0))
	 					return false;
	 		return true;
	 	}
	 	else if(function.startsWith("RM_SENTS_NUMBERS_RANGE(")){
	 		if(getArgumentCount(function) != 2)
	 			return false;
	 		// Exactly two positive integers are required. Their order is not checked, so (5,2)
	 		// passes as well as (2,5).
	 		for(int i=0;i<getArgumentCount(function);i++)
	 			if(!(BossCatStrings.parsesToInteger(getArgument(function,i).trim())) || 
	 				  !(Integer.parseInt(getArgument(function,i).trim()) > 0))
	 					return false;
	 		return true;
	 	}
	 	else if(function.startsWith("RM_STRS(")){
	 		// At least one string is required and none may be empty. RM_STRS_IC, RM_WRDS and
	 		// RM_WRDS_IC use the same rule.
	 		int count = getArgumentCount(function);
	 		if(count == 0)
	 			return false;
	 		for(int c=0;c<count;c++)
	 			if(getArgument(function,c).equals(""))
	 				return false;
	 		return true;
	 	}
	 	else if(function.startsWith("RM_STRS_IC(")){
	 		int count = getArgumentCount(function);
	 		if(count == 0)
	 			return false;
	 		for(int c=0;c<count;c++)
	 			if(getArgument(function,c).equals(""))
	 				return false;
	 		return true;
	 	}
	 	else if(function.startsWith("RM_TRAILING_CHARS(") ||
	 			function.startsWith("RM_TRAILING_CHARS_RPT(") || 
	 			function.startsWith("RM_TRAILING_CHARS_IC(") ||
	 			function.startsWith("RM_TRAILING_CHARS_RPT_IC(") ){
	 		if(getArgumentCount(function) == 1 &&
	 		   getArgument(function,0).length() > 0)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("RM_WRDS(")){
	 		int count = getArgumentCount(function);
	 		if(count == 0)
	 			return false;
	 		for(int c=0;c<count;c++)
	 			if(getArgument(function,c).equals(""))
	 				return false;
	 		return true;
	 	}
	 	else if(function.startsWith("RM_WRDS_IC(")){
	 		int count = getArgumentCount(function);
	 		if(count == 0)
	 			return false;
	 		for(int c=0;c<count;c++)
	 			if(getArgument(function,c).equals(""))
	 				return false;
	 		return true;
	 	}
	 	else if(function.startsWith("RPAD_TO(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,0).trim()) &&
	 		   Integer.parseInt(getArgument(function,0).trim()) > 0 &&
	 		   getArgument(function,1).length() == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("SET_LENGTH(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,0).trim()) &&
	 		   Integer.parseInt(getArgument(function,0).trim()) > 0 &&
	 		   getArgument(function,1).length() == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("SHIFT_LEFT(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToLong(getArgument(function,0).trim()))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("SHIFT_RIGHT(")){
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToLong(getArgument(function,0).trim()))
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("SIGN(")){
	 		// SIGN needs exactly two arguments of any content.
	 		if(getArgumentCount(function) == 2)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("TR(")){
	 		// Only the second argument is limited, to one character. The first may be any text.
	 		if(getArgumentCount(function) == 2 &&
	 		   getArgument(function,1).length() == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("TR_IC(")){
	 		if(getArgumentCount(function) == 2 &&
	 		   getArgument(function,1).length() == 1)
	 			return true;
	 		return false;
	 	}
	 	else if(function.startsWith("TRUNCATE_TO(")){
	 		// Unlike LEFT and RIGHT, a length of 0 is accepted.
	 		if(getArgumentCount(function) == 1 &&
	 		   BossCatStrings.parsesToInteger(getArgument(function,0).trim()) &&
	 		Integer.parseInt(getArgument(function,0).trim()) >= 0)
	 			return true;
	 		return false;
	 	}
	 	
	 	// Only text whose name matches no branch above reaches this point, because every branch
	 	// returns its own result. A known name with bad arguments returns false without any
	 	// message. REAL_COS with anything between its parentheses also ends up here, since it is
	 	// tested with equals. The message is skipped while ColumnConversionFunctionsTest.inTest is
	 	// set.
	 	if(!(ColumnConversionFunctionsTest.inTest)){
	 		FindDuplicatesLogger.showMessage(null,
	 			"Unknown or invalid function " +
	 			"encountered processing the entry containing : \n\n '" +
	 			function + "'.\n\n",
	 			"Unknown Or Invalid Function Error",1);
	 	}
	 	return false;
	}
}
