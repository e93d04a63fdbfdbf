/*
 * Rounds a date-time string up, down or to the nearest boundary of a chosen unit, from seconds up
 * to millennia, and returns it in the caller's own format. roundFormattedDateValues first checks
 * that the string parses. It then takes the direction from its last argument and the unit from a
 * token found in the function name, and calls the matching static method. Second, minute, hour and
 * week rounding do arithmetic on the long value from BossCatDatesAndTimes.toLong and convert back.
 * Day and coarser units read calendar parts, build a day, month, year and 00:00:00 string with the
 * format's separator, and reformat it into dateFormat. The nearest-unit methods only choose
 * between the up and down methods, and no state is held between calls.
 */
package com.cydario.fd.functions;

import com.cydario.bosscat.BossCatDatesAndTimes;

public class DateRoundingFunctions  
{
	
	
	
	/**
	 * Pattern pieces and two-digit text values used to assemble the intermediate day, month, year
	 * and time string that every calendar-based rounding builds before reformatting it into the
	 * caller's pattern.
	 */
	private static final String YYYY_HH_MM_SS = "yyyy HH:mm:ss";
	private static final String _00 = "00";
	private static final String _31 = "31";
	private static final String _30 = "30";
	private static final String _01 = "01";
	private static final String _12 = "12";
	private static final String _07 = "07";
	private static final String _06 = "06";
	private static final String DD = "dd";
	private static final String MM = "MM";
	
	
	
	/**
	 * Returns the rounded value, or fieldValue exactly as passed (untrimmed) when the trimmed text
	 * does not parse with dateFormat. A null fieldValue or roundDateUpDown throws
	 * NullPointerException from trim or equals before any rounding happens.
	 */
	public static String roundFormattedDateValues(String fieldValue,String functionName,String dateFormat,String roundDateUpDown)
	{
		// Only the trimmed copy is parsed and rounded; the unparseable branch below hands back the
		// original argument instead.
		String stringField = fieldValue.trim();
	
		if ( !BossCatDatesAndTimes.parsesToDate(stringField, dateFormat))
		{
			// BAD - not a date 
			return fieldValue;
		}
	
		// The match is exact and case-sensitive; any value other than "UP" or "DOWN", including
		// "up", falls to the round-to-nearest chain at the end.
		if (roundDateUpDown.equals("UP"))
		{
			// Each test needs the token at index 1 or later, so a name that starts with the token
			// does not match it and falls through. The tests run in order and the first match
			// wins, which is why HALF_YEAR is tested before YEAR in all three chains.
			if (functionName.indexOf("MILLENIUM(")>0)
			{
				stringField = roundUpToNearestMillenium(stringField,dateFormat);
			}
			else if (functionName.indexOf("CENTURY(")>0)
			{
				stringField = roundUpToNearestCentury(stringField,dateFormat);
			}
			else if (functionName.indexOf("DECADE(")>0)
			{
				stringField = roundUpToNearestDecade(stringField,dateFormat);
			}
			
			else if (functionName.indexOf("HALF_YEAR(")>0)
			{
				stringField = roundUpToNearestHalfYear(stringField,dateFormat);
			}
			else if (functionName.indexOf("YEAR(")>0) // after half-year as has year 
			{
				stringField = roundUpToNearestYear(stringField,dateFormat);
			}
			
			else if (functionName.indexOf("QUARTER(")>0)
			{
				stringField = roundUpToNearestQuarter(stringField,dateFormat);
			}
			
			else if (functionName.indexOf("MONTH(")>0)
			{
				stringField = roundUpToNearestMonth(stringField,dateFormat);
			}
			
			
			else if (functionName.indexOf("WEEK(")>0)
			{
				stringField = roundUpToNearestWeek(stringField,dateFormat);
			}
			
			
			else if (functionName.indexOf("DAY(")>0)
			{
				stringField = roundUpToNearestDay(stringField,dateFormat);
			}
			
			else if (functionName.indexOf("HOUR(")>0)
			{
				stringField = roundUpToNearestHour(stringField,dateFormat);
			}
			
			else if (functionName.indexOf("MINUTE(")>0)
			{
				stringField = roundUpToNearestMinute(stringField,dateFormat);
			}
			
			else 
			{
				// A function name with no recognised token, including an empty one, rounds to the
				// second.
				stringField = roundUpToNearestSecond(stringField,dateFormat);
			}
	
		}
		else if (roundDateUpDown.equals("DOWN"))
		{
			// Same token order as the UP chain, routed to the round-down methods.
			if (functionName.indexOf("MILLENIUM(")>0)
			{
				stringField = roundDownToNearestMillenium(stringField,dateFormat);
			}
			else if (functionName.indexOf("CENTURY(")>0)
			{
				stringField = roundDownToNearestCentury(stringField,dateFormat);
			}
			else if (functionName.indexOf("DECADE(")>0)
			{
				stringField = roundDownToNearestDecade(stringField,dateFormat);
			}
			
			else if (functionName.indexOf("HALF_YEAR(")>0)
			{
				stringField = roundDownToNearestHalfYear(stringField,dateFormat);
			}
			else if (functionName.indexOf("YEAR(")>0) // after half-year as has year 
			{
				stringField = roundDownToNearestYear(stringField,dateFormat);
			}
			
			else if (functionName.indexOf("QUARTER(")>0)
			{
				stringField = roundDownToNearestQuarter(stringField,dateFormat);
			}
			
			else if (functionName.indexOf("MONTH(")>0)
			{
				stringField = roundDownToNearestMonth(stringField,dateFormat);
			}
			
			
			else if (functionName.indexOf("WEEK(")>0)
			{
				stringField = roundDownToNearestWeek(stringField,dateFormat);
			}
			
			
			else if (functionName.indexOf("DAY(")>0)
			{
				stringField = roundDownToNearestDay(stringField,dateFormat);
			}
			
			else if (functionName.indexOf("HOUR(")>0)
			{
				stringField = roundDownToNearestHour(stringField,dateFormat);
			}
			
			else if (functionName.indexOf("MINUTE(")>0)
			{
				stringField = roundDownToNearestMinute(stringField,dateFormat);
			}
			
			else 
			{
				stringField = roundDownToNearestSecond(stringField,dateFormat);
			}
		}
			
			else
			{
				// Same token order again, routed to the nearest-unit methods, which only decide
				// whether to call the up or the down variant.
				if (functionName.indexOf("MILLENIUM(")>0)
				{
					stringField = roundToNearestMillenium(stringField,dateFormat);
				}
				else if (functionName.indexOf("CENTURY(")>0)
				{
					stringField = roundToNearestCentury(stringField,dateFormat);
				}
				else if (functionName.indexOf("DECADE(")>0)
				{
					stringField = roundToNearestDecade(stringField,dateFormat);
				}
				
				else if (functionName.indexOf("HALF_YEAR(")>0)
				{
					stringField = roundToNearestHalfYear(stringField,dateFormat);
				}
				else if (functionName.indexOf("YEAR(")>0) // after half-year as has year 
				{
					stringField = roundToNearestYear(stringField,dateFormat);
				}
				
				else if (functionName.indexOf("QUARTER(")>0)
				{
					stringField = roundToNearestQuarter(stringField,dateFormat);
				}
				
				else if (functionName.indexOf("MONTH(")>0)
				{
					stringField = roundToNearestMonth(stringField,dateFormat);
				}
				
				
				else if (functionName.indexOf("WEEK(")>0)
				{
					stringField = roundToNearestWeek(stringField,dateFormat);
				}
				
				
				else if (functionName.indexOf("DAY(")>0)
				{
					stringField = roundToNearestDay(stringField,dateFormat);
				}
				
				else if (functionName.indexOf("HOUR(")>0)
				{
					stringField = roundToNearestHour(stringField,dateFormat);
				}
				
				else if (functionName.indexOf("MINUTE(")>0)
				{
					stringField = roundToNearestMinute(stringField,dateFormat);
				}
				
				else 
				{
					stringField = roundToNearestSecond(stringField,dateFormat);
				}
		}
	
		return (stringField);
	
	}
	/**
	 * Works on the long value from toLong, not on calendar fields. Formats shorter than 20
	 * characters come back unchanged, and the pattern's length is the only check made on it.
	 */
	public static String roundUpToNearestSecond(String dateString,String dateFormat)
	{
		if (dateFormat.length()<20)
		{
			// do nothing we only want seconds to milliseconds
			return dateString;
		}
		
		
		long dateMillis = BossCatDatesAndTimes.toLong(dateString, dateFormat);
		long secondMillis = 1000;
		// Adding one unit and then removing the remainder gives the next multiple: 1234 becomes
		// 2234, less 234, which is 2000. An exact multiple skips this and returns the input string
		// as given, without reformatting it.
		if ((dateMillis%secondMillis)!=0l)
		{
			
			dateMillis +=  secondMillis ;    	
			dateMillis -= dateMillis%secondMillis;
			return  BossCatDatesAndTimes.longToDateString(dateMillis, dateFormat);
		}
		else
		{
			return dateString;
		}
	}
	
	public static String roundUpToNearestMinute(String dateString,String dateFormat)
	{
		// 00:00:00:001 to 00:00:59:999 becomes 00:01:00:000
		if (dateFormat.indexOf("ss")<0)
		{
			// do nothing there are no seconds to round
			return dateString;
		}
		
		
		long dateMillis = BossCatDatesAndTimes.toLong(dateString, dateFormat);
		// 60 * 1000 is an int product, which fits. A value of 90,000 becomes 150,000, less 30,000,
		// which is 120,000.
		long minuteMillis = 60 * 1000;
		if ((dateMillis%minuteMillis)!=0l)
		{
			
			dateMillis +=  minuteMillis ;    	
			dateMillis -= dateMillis%minuteMillis;
			return  BossCatDatesAndTimes.longToDateString(dateMillis, dateFormat);
		}
		else
		{
			return dateString;
		}
	}
	
	
	public static String roundUpToNearestHour(String dateString,String dateFormat)
	{
		// 00:00:00:001 to 00:59:59:999 becomes 01:00:00:000
		if (dateFormat.indexOf("mm")<0)
		{
			// do nothing there are no minutes to round
			return dateString;
		}
		
		
		long dateMillis = BossCatDatesAndTimes.toLong(dateString, dateFormat);
		// 3,600,000 also fits in int. A value of 5,400,000 becomes 9,000,000, less 1,800,000,
		// which is 7,200,000.
		long hourMillis = 60 * 60 *1000;
		if ((dateMillis%hourMillis)!=0l)
		{
			
			dateMillis +=  hourMillis ;    	
			dateMillis -= dateMillis%hourMillis;
			return  BossCatDatesAndTimes.longToDateString(dateMillis, dateFormat);
		}
		else
		{
			return dateString;
		}
	}
	
	/**
	 * Uses calendar fields: any time other than 00:00:00 moves to midnight at the start of the
	 * next day. Midnight is judged by hour, minute and second only, so fractional seconds do not
	 * count.
	 */
	public static String roundUpToNearestDay(String dateString,String dateFormat)
	{
		// 00:00:00:001 to 23:59:59:999 becomes 00:00:00:000 on the next day
		
		
		int hours = BossCatDatesAndTimes.getHour(dateString,dateFormat);
		int mins = BossCatDatesAndTimes.getMinute(dateString,dateFormat);
		int secs = BossCatDatesAndTimes.getSecond(dateString,dateFormat);
		
		if (hours==0 && mins==0 && secs==0)
		{
			return dateString;
		}
		
		// add 1 to the day and account for leap years and 30-day months
		int dayInt = BossCatDatesAndTimes.getDay(dateString,dateFormat) ;
		int monthInt = BossCatDatesAndTimes.getMonth(dateString,dateFormat) ;
		int yearInt = BossCatDatesAndTimes.getYear(dateString,dateFormat) ;
		
		
		
		// Day overflow is handled by hand rather than through a calendar API, branch by branch
		// below.
		dayInt++;
		// A 31st in any month reaches 32 here; for example, 31 December rolls to 1 January of the
		// next year.
		if (dayInt==32)
		{
			// past 31 -> to first of next month (wraps year if needed)
			dayInt=1;
			monthInt++;
			if (monthInt>12)
			{
				monthInt=1;
				yearInt++;
			}
		}
		else if (dayInt==31 || dayInt==30)
		{
			// February and 30-day months move on to the next month (wraps year if needed)
			if ((dayInt==30 && monthInt==2) || (dayInt==31 && (monthInt==4 || monthInt==6 || monthInt==9 || monthInt==11))) 
			{
				dayInt=1;
				monthInt++;
				if (monthInt>12)
				{
					monthInt=1;
					yearInt++;
				}
			}	
		}
		else if (dayInt==29 && monthInt==2 )
		{
			// not a leap year?
			if ((yearInt%4)!=0)
			{
				// Leap years are judged only by divisibility by 4. For 28/02/2023, day 29 and
				// 2023%4 = 3 give 01/03/2023; for 28/02/2024 the result stays 29/02/2024.
				dayInt=1;
				monthInt++;
				if (monthInt>12)
				{
					monthInt=1;
					yearInt++;
				}
			}
		}
		
		// assemble 00:00:00 in date-only format and return
			String sep = BossCatDatesAndTimes.getDateSeparator(dateFormat);
			// The string is assembled day, separator, zero-padded month, separator, padded year
			// and 00:00:00, matching the pattern passed as the third argument below.
			String dateStr  = "0"+dayInt+sep;
			
			if (monthInt<10) 
				{
					dateStr+="0"+Integer.toString(monthInt);
				}
			else
				{
					dateStr+=Integer.toString(monthInt);
				}
		
				dateStr+=sep+BossCatDatesAndTimes.getYearAsPaddedString(yearInt) +" "+_00+":"+_00+":"+_00;
					
			// The third argument describes the string just built, and getDateInSpecifiedFormat
			// converts it into the caller's dateFormat.
			return BossCatDatesAndTimes.getDateInSpecifiedFormat(dateStr,dateFormat,DD + sep+MM+sep+YYYY_HH_MM_SS);
		
	}
	
	
	/**
	 * Rounds the long value up to the next multiple of one week. It then turns that instant back
	 * into a date and rebuilds it at 00:00:00 from its day, month and year.
	 */
	public static String roundUpToNearestWeek(String dateString,String dateFormat)
	{
		
		long dateMillis = BossCatDatesAndTimes.toLong(dateString, dateFormat);
		
		// 7*24*60*60*1000 is 604,800,000, which is still within int range, so this int product
		// does not overflow before it is widened to long.
		long weekMillis = 7 *24 * 60 * 60 * 1000;
		if ((dateMillis%weekMillis)!=0l)
		{
			
			// Adding a week and then removing the positive remainder gives the next multiple. For
			// example, 1.5 weeks becomes 2.5 weeks, less half a week, which is 2 weeks.
			dateMillis +=  weekMillis ;    	
			if ((dateMillis%weekMillis)!=0l)
			{	
			
				if ((dateMillis%weekMillis)> 0)
				{
					dateMillis -=  dateMillis % weekMillis ;    	
				}
				else
				{
					// Java's % keeps the sign of the dividend, so a value below zero reaches this
					// branch and has the magnitude of its remainder subtracted.
					long plusWeeks= (Math.abs(dateMillis % weekMillis));
					dateMillis -= plusWeeks;    	
				}
			}
			
		
			// The instant is formatted in dateFormat only so that its calendar parts can be read
			// back; the time of day is then forced to midnight.
			String localDateString= BossCatDatesAndTimes.getDateInSpecifiedFormat(BossCatDatesAndTimes.longToDate(dateMillis), dateFormat);
			int yearTest = BossCatDatesAndTimes.getYear(localDateString, dateFormat);
			int monthTest = BossCatDatesAndTimes.getMonth(localDateString, dateFormat);
			int dayTest = BossCatDatesAndTimes.getDay(localDateString, dateFormat);
			
			// rebuild the date at midnight
			
			String sep = BossCatDatesAndTimes.getDateSeparator(dateFormat);
			String dateStr  = "0"+dayTest+sep;
			
			if (monthTest<10) 
				{
					dateStr+="0"+Integer.toString(monthTest);
				}
			else
				{
					dateStr+=Integer.toString(monthTest);
				}
		
				dateStr+=sep+BossCatDatesAndTimes.getYearAsPaddedString(yearTest) +" "+_00+":"+_00+":"+_00;
					
			return BossCatDatesAndTimes.getDateInSpecifiedFormat(dateStr,dateFormat,DD + sep+MM+sep+YYYY_HH_MM_SS);
		}
		else
		{
			// A value that is already an exact multiple of a week is returned as given, with its
			// time unchanged.
			return dateString;
		}
	}
	

/**
 * Always moves to the 1st of the following month at 00:00:00, even when the input is already the
 * 1st at midnight. For example, 15/12/2023 gives month 13, which wraps to 01/01/2024.
 */
public static String roundUpToNearestMonth(String dateString,String dateFormat)
{
	String sep = BossCatDatesAndTimes.getDateSeparator(dateFormat);
	
	
	int yearTest = BossCatDatesAndTimes.getYear(dateString, dateFormat);
	int monthTest = BossCatDatesAndTimes.getMonth(dateString, dateFormat);
	
	
	monthTest++;
	if (monthTest==13)
	{
		monthTest=1;
		yearTest++;
	}
	
	String dateStr  = _01+sep;
	
	if (monthTest<10) 
			{
				dateStr+="0"+Integer.toString(monthTest);
			}
	else
			{
				dateStr+=Integer.toString(monthTest);
			}
		
	dateStr+=sep+BossCatDatesAndTimes.getYearAsPaddedString(yearTest) +" "+_00+":"+_00+":"+_00;
					
	return BossCatDatesAndTimes.getDateInSpecifiedFormat(dateStr,dateFormat,DD + sep+MM+sep+YYYY_HH_MM_SS);
		
	
	
}

/**
 * Steps one month forward and then on to the next month in 1, 4, 7 or 10. The result is therefore
 * always the start of the following quarter, even for an input on 1 January.
 */
public static String roundUpToNearestQuarter(String dateString,String dateFormat)
{
	String sep = BossCatDatesAndTimes.getDateSeparator(dateFormat);
	
	
	int yearTest = BossCatDatesAndTimes.getYear(dateString, dateFormat);
	int monthTest = BossCatDatesAndTimes.getMonth(dateString, dateFormat);
	
	
	monthTest++;
	if (monthTest==13)
	{
		monthTest=1;
		yearTest++;
	}
	
	// up to nearest quarter
	if ((monthTest%3)!=1)
	{
		// In January the step gives 2: (4-2)%3 = 2, so April. In February it gives 3: (4-0)%3 = 1,
		// so April. In March it gives 4, which is already a quarter start.
		monthTest+=(4-monthTest%3)%3;
	}
	// November steps to 12 and then +1 gives 13, so this second wrap is needed to land on 1
	// January of the next year.
	if (monthTest>12)
	{
		monthTest=1;
		yearTest++;
	}
	
	String dateStr  = _01+sep;
	
	if (monthTest<10) 
				{
					dateStr+="0"+Integer.toString(monthTest);
				}
	else
			{
				dateStr+=Integer.toString(monthTest);
			}
		
	dateStr+=sep+BossCatDatesAndTimes.getYearAsPaddedString(yearTest) +" "+_00+":"+_00+":"+_00;
					
	return BossCatDatesAndTimes.getDateInSpecifiedFormat(dateStr,dateFormat,DD + sep+MM+sep+YYYY_HH_MM_SS);
		
	
	
}

/**
 * Months 1–6 go to 1 July of the same year and months 7–12 to 1 January of the next year; a date
 * of 1 January still moves on to 1 July.
 */
public static String roundUpToNearestHalfYear(String dateString,String dateFormat)
{
	String sep = BossCatDatesAndTimes.getDateSeparator(dateFormat);
	
	
	int yearTest = BossCatDatesAndTimes.getYear(dateString, dateFormat);
	int monthTest = BossCatDatesAndTimes.getMonth(dateString, dateFormat);
	if (monthTest<=6)
	{
		 monthTest=7; // 1st July of the same year
	}
	else
	{
		monthTest=1;
		yearTest++;
		
	}
	
	String dateStr  = _01+sep;
	
	if (monthTest<10) 
				{
					dateStr+="0"+Integer.toString(monthTest);
				}
	else
			{
				dateStr+=Integer.toString(monthTest);
			}
		
	dateStr+=sep+BossCatDatesAndTimes.getYearAsPaddedString(yearTest) +" "+_00+":"+_00+":"+_00;
					
	return BossCatDatesAndTimes.getDateInSpecifiedFormat(dateStr,dateFormat,DD + sep+MM+sep+YYYY_HH_MM_SS);
		
}

/**
 * Always returns 1 January of the following year at 00:00:00, whatever the month and day.
 */
public static String roundUpToNearestYear(String dateString,String dateFormat)
{
	String sep = BossCatDatesAndTimes.getDateSeparator(dateFormat);
	
	
	int yearTest = BossCatDatesAndTimes.getYear(dateString, dateFormat);
	yearTest++;
	
	// up to nearest year
	
	String dateStr  = _01+sep;
	dateStr+=_01+sep;
	
	dateStr+=BossCatDatesAndTimes.getYearAsPaddedString(yearTest) +" "+_00+":"+_00+":"+_00;
					
	return BossCatDatesAndTimes.getDateInSpecifiedFormat(dateStr,dateFormat,DD + sep+MM+sep+YYYY_HH_MM_SS);
		
}

public static String roundUpToNearestDecade(String dateString,String dateFormat)
{
	String sep = BossCatDatesAndTimes.getDateSeparator(dateFormat);
	
	
	int yearTest = BossCatDatesAndTimes.getYear(dateString, dateFormat);
	// A year not divisible by 10 moves to the next multiple: 2023 + 10 = 2033, less 3, which is
	// 2030. A year already divisible by 10 is kept, so the result is 1 January of that same year.
	if (yearTest%10 != 0)
	{
		yearTest += 10;
		yearTest -= yearTest % 10;
	}
	
	String dateStr  = _01+sep;
	dateStr+=_01+sep;
	
	dateStr+=BossCatDatesAndTimes.getYearAsPaddedString(yearTest) +" "+_00+":"+_00+":"+_00;
					
	return BossCatDatesAndTimes.getDateInSpecifiedFormat(dateStr,dateFormat,DD + sep+MM+sep+YYYY_HH_MM_SS);
		
}


public static String roundUpToNearestCentury(String dateString,String dateFormat)
{
	String sep = BossCatDatesAndTimes.getDateSeparator(dateFormat);
	
	
	int yearTest = BossCatDatesAndTimes.getYear(dateString, dateFormat);
	// Same scheme with 100: 1950 + 100 = 2050, less 50, which is 2000. A year such as 1900 is kept
	// and gives 01/01/1900.
	if (yearTest%100 != 0)
	{
		yearTest += 100;
		yearTest -= yearTest % 100;
	}
	
	String dateStr  = _01+sep;
	dateStr+=_01+sep;
	
	dateStr+=BossCatDatesAndTimes.getYearAsPaddedString(yearTest) +" "+_00+":"+_00+":"+_00;
					
	return BossCatDatesAndTimes.getDateInSpecifiedFormat(dateStr,dateFormat,DD + sep+MM+sep+YYYY_HH_MM_SS);
		
}

public static String roundUpToNearestMillenium(String dateString,String dateFormat)
{
	String sep = BossCatDatesAndTimes.getDateSeparator(dateFormat);
	int yearTest = BossCatDatesAndTimes.getYear(dateString, dateFormat);
	
	// The comparisons are strict, so 1999 becomes 2000 while 2000 itself becomes 3000. A year of
	// 9000 or more is left as it is.
	if ( yearTest<1000)
	{
		yearTest = 1000;
	}
	else if (yearTest<2000)
	{
		yearTest = 2000;
	}
	else if (yearTest<3000)
	{
		yearTest = 3000;
	}
	else if (yearTest<4000)
	{
		yearTest = 4000;
	}
	else if (yearTest<5000)
	{
		yearTest = 5000;
	}
	else if (yearTest<6000)
	{
		yearTest = 6000;
	}
	else if (yearTest<7000)
	{
		yearTest = 7000;
	}
	else if (yearTest<8000)
	{
		yearTest = 8000;
	}
	else if (yearTest<9000)
	{
		yearTest = 9000;
	}
	
	
	
	String dateStr  = _01+sep;
	dateStr+=_01+sep;
	
	dateStr+=BossCatDatesAndTimes.getYearAsPaddedString(yearTest) +" "+_00+":"+_00+":"+_00;
					
	return BossCatDatesAndTimes.getDateInSpecifiedFormat(dateStr,dateFormat,DD + sep+MM+sep+YYYY_HH_MM_SS);
				
}
/**
 * Mirrors the up variant with the same 20-character gate: the remainder is removed, so 1234
 * becomes 1000, and an exact multiple returns the input string unchanged.
 */
public static String roundDownToNearestSecond(String dateString,String dateFormat)
{
	if (dateFormat.length()<20)
	{
		// do nothing we only want seconds to milliseconds
		return dateString;
	}
	
	
	long dateMillis = BossCatDatesAndTimes.toLong(dateString, dateFormat);
	long secondMillis = 1000;
	if ((dateMillis%secondMillis)!=0l)
	{
		
		dateMillis -=  (dateMillis % secondMillis) ;    	
		
		return  BossCatDatesAndTimes.longToDateString(dateMillis, dateFormat);
	}
	else
	{
		return dateString;
	}
}

public static String roundDownToNearestMinute(String dateString,String dateFormat)
{
	
	if (dateFormat.indexOf("ss")<0)
	{
		// do nothing there are no seconds to round
		return dateString;
	}
	
	// For example, 90,000 less its remainder of 30,000 gives 60,000.
	long dateMillis = BossCatDatesAndTimes.toLong(dateString, dateFormat);
	long minuteMillis = 60L * 1000L;
	
	if ((dateMillis%minuteMillis)!=0l)
	{
		
		dateMillis -=  (dateMillis % minuteMillis);    	
		return  BossCatDatesAndTimes.longToDateString(dateMillis, dateFormat);
	}
	else
	{
		return dateString;
	}
}


public static String roundDownToNearestHour(String dateString,String dateFormat)
{
	if (dateFormat.indexOf("mm")<0)
	{
		// do nothing there are no minutes to round
		return dateString;
	}
	
	
	// The long literals keep this arithmetic in long; for example, 5,400,000 less 1,800,000 gives
	// 3,600,000.
	long dateMillis = BossCatDatesAndTimes.toLong(dateString, dateFormat);
	long hourMillis = 60L * 60L *1000L;
	if ((dateMillis%hourMillis)!=0l)
	{
		
		dateMillis -=  (dateMillis % hourMillis) ;    	
		
		return  BossCatDatesAndTimes.longToDateString(dateMillis, dateFormat);
	}
	else
	{
		return dateString;
	}
}


/**
 * Keeps the same calendar day and replaces any non-midnight time with 00:00:00. A time of 00:00:00
 * is returned as given.
 */
public static String roundDownToNearestDay(String dateString,String dateFormat)
{
	int hours = BossCatDatesAndTimes.getHour(dateString,dateFormat);
	int mins = BossCatDatesAndTimes.getMinute(dateString,dateFormat);
	int secs = BossCatDatesAndTimes.getSecond(dateString,dateFormat);

	if (hours==0 && mins==0 && secs==0)
	{
		return dateString;
	}
	
	// keep the same day and drop the time
	int dayInt = BossCatDatesAndTimes.getDay(dateString,dateFormat) ;
	int monthInt = BossCatDatesAndTimes.getMonth(dateString,dateFormat) ;
	int yearInt = BossCatDatesAndTimes.getYear(dateString,dateFormat) ;
	
	// assemble 00:00:00 in date-only format and return
		String sep = BossCatDatesAndTimes.getDateSeparator(dateFormat);
		// The string is built the same way as in the up variant, but without any day, month or
		// year carry.
		String dateStr  = "0"+dayInt+sep;
		
		if (monthInt<10) 
			{
				dateStr+="0"+Integer.toString(monthInt);
			}
		else
			{
				dateStr+=Integer.toString(monthInt);
			}
	
			dateStr+=sep+BossCatDatesAndTimes.getYearAsPaddedString(yearInt) +" "+_00+":"+_00+":"+_00;
				
		return BossCatDatesAndTimes.getDateInSpecifiedFormat(dateStr,dateFormat,DD + sep+MM+sep+YYYY_HH_MM_SS);
	
}
/**
 * Rounds the long value down to the previous multiple of a week, then rebuilds that date at
 * 00:00:00. An exact multiple is returned as given.
 */
public static String roundDownToNearestWeek(String dateString,String dateFormat)
{
	
	long dateMillis = BossCatDatesAndTimes.toLong(dateString, dateFormat);
	
	long weekMillis = 7l *24l * 60l * 60l * 1000l;
	if ((dateMillis%weekMillis)!=0l)
	{
		
		// Subtracting a week and then adding back the gap to the next multiple lands on the lower
		// multiple. For example, 1.5 weeks becomes 0.5 weeks, plus 0.5 weeks, which is 1 week.
		dateMillis -=  weekMillis ;    	
		if ((dateMillis%weekMillis)!=0l)
		{	
		
			if ((dateMillis%weekMillis)> 0)
			{
				dateMillis +=  weekMillis - (dateMillis % weekMillis) ;    	
			}
			else
			{
				// For a negative remainder, adding its magnitude moves the value up to the
				// multiple of a week above it.
				long plusWeeks= (Math.abs(dateMillis % weekMillis));
				dateMillis += plusWeeks;    	
			}
		}
		
	
		String localDateString= BossCatDatesAndTimes.getDateInSpecifiedFormat(BossCatDatesAndTimes.longToDate(dateMillis), dateFormat);
		int yearTest = BossCatDatesAndTimes.getYear(localDateString, dateFormat);
		int monthTest = BossCatDatesAndTimes.getMonth(localDateString, dateFormat);
		int dayTest = BossCatDatesAndTimes.getDay(localDateString, dateFormat);
		
		// rebuild the date at midnight
		
		String sep = BossCatDatesAndTimes.getDateSeparator(dateFormat);
		String dateStr  = "0"+dayTest+sep;
		
		if (monthTest<10) 
			{
				dateStr+="0"+Integer.toString(monthTest);
			}
		else
			{
				dateStr+=Integer.toString(monthTest);
			}
	
			dateStr+=sep+BossCatDatesAndTimes.getYearAsPaddedString(yearTest) +" "+_00+":"+_00+":"+_00;
				
		return BossCatDatesAndTimes.getDateInSpecifiedFormat(dateStr,dateFormat,DD + sep+MM+sep+YYYY_HH_MM_SS);
	}
	else
	{
		return dateString;
	}
}

/**
 * Returns the 1st of the same month at 00:00:00; an input already on the 1st is still rebuilt at
 * midnight.
 */
public static String roundDownToNearestMonth(String dateString,String dateFormat)
{
	String sep = BossCatDatesAndTimes.getDateSeparator(dateFormat);
	
	
	int yearTest = BossCatDatesAndTimes.getYear(dateString, dateFormat);
	int monthTest = BossCatDatesAndTimes.getMonth(dateString, dateFormat);
	
	String dateStr  = _01+sep;
	
	if (monthTest<10) 
				{
					dateStr+="0"+Integer.toString(monthTest);
				}
	else
			{
				dateStr+=Integer.toString(monthTest);
			}
		
	dateStr+=sep+BossCatDatesAndTimes.getYearAsPaddedString(yearTest) +" "+_00+":"+_00+":"+_00;
					
	return BossCatDatesAndTimes.getDateInSpecifiedFormat(dateStr,dateFormat,DD + sep+MM+sep+YYYY_HH_MM_SS);
		
	
	
}

public static String roundDownToNearestQuarter(String dateString,String dateFormat)
{
	String sep = BossCatDatesAndTimes.getDateSeparator(dateFormat);
	
	
	int yearTest = BossCatDatesAndTimes.getYear(dateString, dateFormat);
	int monthTest = BossCatDatesAndTimes.getMonth(dateString, dateFormat);
	

	// Maps months 1–3, 4–6, 7–9 and 10–12 to 1, 4, 7 and 10, in the same year.
	if (monthTest<=3)
	{
		monthTest=1;
	}
	
	else if (monthTest<=6)
	{
		monthTest=4;
	}
	
	else if (monthTest<=9)
	{
		monthTest=7;
	}
	else // <=12
	{
		monthTest=10;
	}		
	
	String dateStr  = _01+sep;
	
	if (monthTest<10) 
				{
					dateStr+="0"+Integer.toString(monthTest);
				}
	else
			{
				dateStr+=Integer.toString(monthTest);
			}
		
	dateStr+=sep+BossCatDatesAndTimes.getYearAsPaddedString(yearTest) +" "+_00+":"+_00+":"+_00;
					
	return BossCatDatesAndTimes.getDateInSpecifiedFormat(dateStr,dateFormat,DD + sep+MM+sep+YYYY_HH_MM_SS);
		
	
	
}

/**
 * Returns the last day of the quarter before the one containing the date, at 00:00:00, even when
 * the date is itself a quarter end.
 */
public static String roundDownToNearestLastDayOfQuarter(String dateString,String dateFormat)
{
	String sep = BossCatDatesAndTimes.getDateSeparator(dateFormat);
	
	
	int yearTest = BossCatDatesAndTimes.getYear(dateString, dateFormat);
	int monthTest = BossCatDatesAndTimes.getMonth(dateString, dateFormat);
	

	// For month 5, (4%3)+1 = 2 gives 3. For month 12, (11%3)+1 = 3 gives 9. For month 1, the
	// result 0 wraps to December of the previous year.
	monthTest-=((monthTest-1)%3)+1;
	if (monthTest==0)
	{
		monthTest=12;
		yearTest--;
	}
	
	
	
	String dayStr=_31;
	// The months reached here are 3, 6, 9 and 12 only, so June and September take 30 and March and
	// December keep 31.
	if (monthTest==6 || monthTest==9)
	{
		dayStr=_30;
	}	
	
	String dateStr  = dayStr+sep;
	
	if (monthTest<10) 
				{
					dateStr+="0"+Integer.toString(monthTest);
				}
	else
			{
				dateStr+=Integer.toString(monthTest);
			}
		
	dateStr+=sep+BossCatDatesAndTimes.getYearAsPaddedString(yearTest) +" "+_00+":"+_00+":"+_00;
					
	return BossCatDatesAndTimes.getDateInSpecifiedFormat(dateStr,dateFormat,DD + sep+MM+sep+YYYY_HH_MM_SS);
		
	
	
}



/**
 * Months 1–6 go to 1 January and months 7–12 to 1 July of the same year, with the time set to
 * 00:00:00.
 */
public static String roundDownToNearestHalfYear(String dateString,String dateFormat)
{
	String sep = BossCatDatesAndTimes.getDateSeparator(dateFormat);
	
	
	int yearTest = BossCatDatesAndTimes.getYear(dateString, dateFormat);
	int monthTest = BossCatDatesAndTimes.getMonth(dateString, dateFormat);
	int dayTest = BossCatDatesAndTimes.getDay(dateString, dateFormat);
	
	// Both early returns build the same string that the general path below would build for these
	// dates.
	if (monthTest==1 && dayTest==1) 
	{
		// nothing needed - on day already
		String dateStr  = _01+sep;
		dateStr+=_01+sep;
			
		dateStr+=BossCatDatesAndTimes.getYearAsPaddedString(yearTest) +" "+_00+":"+_00+":"+_00;
						
		return BossCatDatesAndTimes.getDateInSpecifiedFormat(dateStr,dateFormat,DD + sep+MM+sep+YYYY_HH_MM_SS);
		
	}
	if (monthTest==7 && dayTest==1) 
	{
		// nothing needed - on day already
		String dateStr  = _01+sep;
		dateStr+=_07+sep;
			
		dateStr+=BossCatDatesAndTimes.getYearAsPaddedString(yearTest) +" "+_00+":"+_00+":"+_00;
						
		return BossCatDatesAndTimes.getDateInSpecifiedFormat(dateStr,dateFormat,DD + sep+MM+sep+YYYY_HH_MM_SS);
		
	}
	
	// down to the start of the half year
	if (monthTest<=6)
	{
		monthTest=1;
	}
	else // >6 ==>Set to 7
	{
		monthTest=7;
	}
	
	String dateStr  = _01+sep;
	
	if (monthTest<10) 
			{
				dateStr+="0"+Integer.toString(monthTest);
			}
	else
		{
			dateStr+=Integer.toString(monthTest);
		}
	
	dateStr+=sep+BossCatDatesAndTimes.getYearAsPaddedString(yearTest) +" "+_00+":"+_00+":"+_00;
					
	return BossCatDatesAndTimes.getDateInSpecifiedFormat(dateStr,dateFormat,DD + sep+MM+sep+YYYY_HH_MM_SS);
		
}


/**
 * A date of 30 June or 31 December keeps that day at midnight. Any other date goes back to the end
 * of the previous half year.
 */
public static String roundDownToNearestLastDayOfHalfYear(String dateString,String dateFormat)
{
	String sep = BossCatDatesAndTimes.getDateSeparator(dateFormat);
	
	
	int yearTest = BossCatDatesAndTimes.getYear(dateString, dateFormat);
	int monthTest = BossCatDatesAndTimes.getMonth(dateString, dateFormat);
	int dayTest = BossCatDatesAndTimes.getDay(dateString, dateFormat);
	
	
	if (monthTest==6 && dayTest==30) 
	{
		// nothing needed - on day already
		String dateStr  = _30+sep;
		dateStr+=_06+sep;
			
		dateStr+=BossCatDatesAndTimes.getYearAsPaddedString(yearTest) +" "+_00+":"+_00+":"+_00;
						
		return BossCatDatesAndTimes.getDateInSpecifiedFormat(dateStr,dateFormat,DD + sep+MM+sep+YYYY_HH_MM_SS);
		
	}
	
	if (monthTest==12 && dayTest==31) 
	{
		// nothing needed - on day already
		String dateStr  = _31+sep;
		dateStr+=_12+sep;
			
		dateStr+=BossCatDatesAndTimes.getYearAsPaddedString(yearTest) +" "+_00+":"+_00+":"+_00;
						
		return BossCatDatesAndTimes.getDateInSpecifiedFormat(dateStr,dateFormat,DD + sep+MM+sep+YYYY_HH_MM_SS);
		
	}
	
	// down to the end of the previous half year
	if (monthTest<=6)
	{
		// Months 1–6 fall back to 31/12 of the prior year, so 15/03/2024 gives 31/12/2023. Months
		// 7–12 go to 30/06 of the same year.
		monthTest=12;
		yearTest--;
	
	}
	
	else 
	{
		monthTest=6;
	}
	
	
	
	String dayStr=_31;
	if (monthTest==6 )
	{
		dayStr=_30;
	}	
	
	String dateStr  = dayStr+sep;
	
	if (monthTest<10) 
				{
					dateStr+="0"+Integer.toString(monthTest);
				}
	else
			{
				dateStr+=Integer.toString(monthTest);
			}
		
	dateStr+=sep+BossCatDatesAndTimes.getYearAsPaddedString(yearTest) +" "+_00+":"+_00+":"+_00;
					
	return BossCatDatesAndTimes.getDateInSpecifiedFormat(dateStr,dateFormat,DD + sep+MM+sep+YYYY_HH_MM_SS);
		
	
	
}

/**
 * Returns 1 January of the same year at 00:00:00.
 */
public static String roundDownToNearestYear(String dateString,String dateFormat)
{
	String sep = BossCatDatesAndTimes.getDateSeparator(dateFormat);
	
	
	int yearTest = BossCatDatesAndTimes.getYear(dateString, dateFormat);
	
	
	String dateStr  = _01+sep;
	
		dateStr+=_01+sep;
		
	dateStr+=BossCatDatesAndTimes.getYearAsPaddedString(yearTest) +" "+_00+":"+_00+":"+_00;
					
	return BossCatDatesAndTimes.getDateInSpecifiedFormat(dateStr,dateFormat,DD + sep+MM+sep+YYYY_HH_MM_SS);
		
	
	
}


/**
 * A date of 31 December keeps that day at midnight. Any other date gives 31 December of the
 * previous year, so 05/07/2024 gives 31/12/2023.
 */
public static String roundDownToNearestLastDayOfYear(String dateString,String dateFormat)
{
	String sep = BossCatDatesAndTimes.getDateSeparator(dateFormat);
	
	
	int yearTest = BossCatDatesAndTimes.getYear(dateString, dateFormat);
	int monthTest = BossCatDatesAndTimes.getMonth(dateString, dateFormat);
	int dayTest = BossCatDatesAndTimes.getDay(dateString, dateFormat);
	
	
	if (monthTest==12 && dayTest==31) 
	{
		// nothing needed - on day already
		String dateStr  = _31+sep;
		dateStr+=_12+sep;
			
		dateStr+=BossCatDatesAndTimes.getYearAsPaddedString(yearTest) +" "+_00+":"+_00+":"+_00;
						
		return BossCatDatesAndTimes.getDateInSpecifiedFormat(dateStr,dateFormat,DD + sep+MM+sep+YYYY_HH_MM_SS);
		
	}
	
	yearTest--;
	
	String dateStr  = _31+sep;
	
	dateStr+=_12+sep;
		
	dateStr+=BossCatDatesAndTimes.getYearAsPaddedString(yearTest) +" "+_00+":"+_00+":"+_00;
					
	return BossCatDatesAndTimes.getDateInSpecifiedFormat(dateStr,dateFormat,DD + sep+MM+sep+YYYY_HH_MM_SS);
		
	
	
}


public static String roundDownToNearestDecade(String dateString,String dateFormat)
{
	String sep = BossCatDatesAndTimes.getDateSeparator(dateFormat);
	
	
	int yearTest = BossCatDatesAndTimes.getYear(dateString, dateFormat);
	// For example, 2027 less 7 gives 2020.
	if (yearTest%10 != 0)
	{
		yearTest -= yearTest % 10;
	}
	
	String dateStr  = _01+sep;
	dateStr+=_01+sep;
	
	dateStr+=BossCatDatesAndTimes.getYearAsPaddedString(yearTest) +" "+_00+":"+_00+":"+_00;
					
	return BossCatDatesAndTimes.getDateInSpecifiedFormat(dateStr,dateFormat,DD + sep+MM+sep+YYYY_HH_MM_SS);
		
}


public static String roundDownToNearestCentury(String dateString,String dateFormat)
{
	String sep = BossCatDatesAndTimes.getDateSeparator(dateFormat);
	
	
	int yearTest = BossCatDatesAndTimes.getYear(dateString, dateFormat);
	// For example, 1987 less 87 gives 1900.
	if (yearTest%100 != 0)
	{
		yearTest -= yearTest % 100;
	}
	
	String dateStr  = _01+sep;
	dateStr+=_01+sep;
	
	dateStr+=BossCatDatesAndTimes.getYearAsPaddedString(yearTest) +" "+_00+":"+_00+":"+_00;
					
	return BossCatDatesAndTimes.getDateInSpecifiedFormat(dateStr,dateFormat,DD + sep+MM+sep+YYYY_HH_MM_SS);
		
}

public static String roundDownToNearestMillenium(String dateString,String dateFormat)
{
	
	String sep = BossCatDatesAndTimes.getDateSeparator(dateFormat);
	
	
	int yearTest = BossCatDatesAndTimes.getYear(dateString, dateFormat);
	
	// Years of 9000 or more all map to 9000, and years 1–999 map to 0. A year of 0 or below
	// matches no branch and is kept.
	if (yearTest>=9000)
	{
		yearTest = 9000;
	}
	else if (yearTest>=8000)
	{
		yearTest = 8000;
	}
	else if (yearTest>=7000)
	{
		yearTest = 7000;
	}
	else if (yearTest>=6000)
	{
		yearTest = 6000;
	}
	else if (yearTest>=5000)
	{
		yearTest = 5000;
	}
	else if (yearTest>=4000)
	{
		yearTest = 4000;
	}
	else if (yearTest>=3000)
	{
		yearTest = 3000;
	}
	else if (yearTest>=2000)		
	{
		yearTest = 2000;
	}
	else if (yearTest>=1000)
	{
		yearTest = 1000;
	}
	else if (yearTest>0) // down to year zero
	{
		yearTest = 0;
	}		
	
	String dateStr  = _01+sep;
	dateStr+=_01+sep;
	
	dateStr+=BossCatDatesAndTimes.getYearAsPaddedString(yearTest) +" "+_00+":"+_00+":"+_00;
					
	return BossCatDatesAndTimes.getDateInSpecifiedFormat(dateStr,dateFormat,DD + sep+MM+sep+YYYY_HH_MM_SS);
			
}
	
	
	public static String roundToNearestSecond(String dateString,String dateFormat)
	{
		if (dateFormat.length()<20)
		{
			// do nothing we only want seconds to milliseconds
			return dateString;
		}
		
		// round up if exactly half way btw.
		
		long dateMillis = BossCatDatesAndTimes.toLong(dateString, dateFormat);
		long secondMillis = 1000;
		// A remainder of 500 or more rounds up, so an exact half goes up. Both branches pass the
		// original string, and the chosen method re-reads it and repeats the length check.
		if ((dateMillis%secondMillis)>=secondMillis/2)
		{
			return roundUpToNearestSecond(dateString, dateFormat) ;    	
			
		}
		else
		{
			return roundDownToNearestSecond(dateString, dateFormat);
		}
	}
	
	public static String roundToNearestMinute(String dateString,String dateFormat)
	{
		if (dateFormat.indexOf("ss")<0)
		{
			// do nothing there are no seconds to round
			return dateString;
		}
		
		// round up for minutes if exactly half way btw.
		
		long dateMillis = BossCatDatesAndTimes.toLong(dateString, dateFormat);
		long minuteMillis = 60000l;
		// The half-way point is 30,000: a value 30 seconds past the minute goes up, and 29.999
		// seconds past goes down.
		if ((dateMillis%minuteMillis)>=minuteMillis/2)
		{
			return roundUpToNearestMinute(dateString, dateFormat) ;    	
			
		}
		else
		{
			return roundDownToNearestMinute(dateString, dateFormat);
		}
		
		
	}
	
	
	
	public static String roundToNearestHour(String dateString,String dateFormat)
	{
		
		if (dateFormat.indexOf("mm")<0)
			{
				// do nothing there are no minutes to round
				return dateString;
			}
		
		// round up for hours if exactly half way btw.	
				
		long dateMillis = BossCatDatesAndTimes.toLong(dateString, dateFormat);
		long hoursMillis = 60l * 60l * 1000l;
		// The half-way point is 1,800,000, so exactly half past the hour rounds up.
		if ((dateMillis%hoursMillis)>=hoursMillis/2)
		{
			return roundUpToNearestHour(dateString, dateFormat) ;    	
			
		}
		else
		{
			return roundDownToNearestHour(dateString, dateFormat);
		}
		
	}	
	
	
	/**
	 * Only the hour decides: 11:59:59 goes down to that day's midnight and 12:00:00 goes up to the
	 * next midnight.
	 */
	public static String roundToNearestDay(String dateString,String dateFormat)
	{
		
		int hour = BossCatDatesAndTimes.getHour(dateString,dateFormat);
		// local time
		// 		
		//00 .. 11 DOWN TO PREVIOUS MIDNIGHT
		//12 .. 23 UP TO NEXT MIDNIGHT
		
		if (hour >= 12 )
		{
			return roundUpToNearestDay(dateString, dateFormat) ;    	
			
		}
		else
		{
			return roundDownToNearestDay(dateString, dateFormat);
		}
		
		
	}
	
	public static String roundToNearestWeek(String dateString,String dateFormat)
	{
		// Computes both candidates and compares the values differenceInSecondsBetween returns for
		// each against the input. It takes the down candidate only when its value is strictly
		// smaller, so equal values choose up; the chosen candidate is then computed a second time
		// for the return.
		long upTo = BossCatDatesAndTimes.differenceInSecondsBetween(roundUpToNearestWeek(dateString, dateFormat),dateFormat,dateString,dateFormat) ;    	
		long downTo = BossCatDatesAndTimes.differenceInSecondsBetween(roundDownToNearestWeek(dateString, dateFormat),dateFormat,dateString,dateFormat) ;    	
		
		if (downTo < upTo)		
		{
			return roundDownToNearestWeek(dateString, dateFormat);    	
		}
		else
		{
			return roundUpToNearestWeek(dateString, dateFormat);
		}
	}
	
	public static String roundToNearestMonth(String dateString,String dateFormat)
	{
		int day = BossCatDatesAndTimes.getDay(dateString, dateFormat);
		
		// The cutoff is the same in every month: the 14th rounds down to the 1st and the 15th
		// rounds up to the 1st of the next month.
		if (day >= 15 )
		{
			return roundUpToNearestMonth(dateString, dateFormat) ;    	 
			
		}
		else
		{
			return roundDownToNearestMonth(dateString, dateFormat);
		}	
	}
	
	
	public static String roundToNearestQuarter(String dateString,String dateFormat)
	{
		int day = BossCatDatesAndTimes.getDay(dateString, dateFormat);
		int month = BossCatDatesAndTimes.getMonth(dateString, dateFormat);
		
		// Months 1, 4, 7 and 10 always go down and months 3, 6, 9 and 12 always go up. The middle
		// month follows the day-15 rule: 20 May goes to 1 July and 10 May to 1 April.
		if (month%3 ==1  )
		{
			// first month in quarter - always down
			return roundDownToNearestQuarter(dateString, dateFormat);
		}	
		
		
		
		
		else if (month%3 ==2  )
		{
			// 2nd month in quarter - as per month
			if (day >= 15)
			{
				return roundUpToNearestQuarter(dateString, dateFormat) ;    	 
				
			}
			else
			{
				return roundDownToNearestQuarter(dateString, dateFormat);
			}	 		
		}
		
		else
		{
			// third month - round up
			
			return roundUpToNearestQuarter(dateString, dateFormat) ;    	 
		}
			
	}
	
public static String roundToNearestHalfYear(String dateString,String dateFormat)
	{
		
		
		int month = BossCatDatesAndTimes.getMonth(dateString, dateFormat);
		
		// January–March goes down to 1 January and April–June up to 1 July. July–September goes
		// down to 1 July and October–December up to 1 January of the next year. The day is not
		// considered.
		if (month <= 3 )
		{
			return roundDownToNearestHalfYear(dateString, dateFormat) ;    	 
			
		}
		else if (month <= 6 )
		{
			return roundUpToNearestHalfYear(dateString, dateFormat) ;    	 
		}
		else if (month <= 9 )
		{
			return roundDownToNearestHalfYear(dateString, dateFormat);		
		}
		else
		{
			return roundUpToNearestHalfYear(dateString, dateFormat);
		}
			
		
		
	}

	public static String roundToNearestYear(String dateString,String dateFormat)
	{
		int month = BossCatDatesAndTimes.getMonth(dateString, dateFormat);
		
		// July onward goes to 1 January of the next year, so 30 June goes back to 1 January of the
		// same year.
		if (month >= 7)
		{
			return roundUpToNearestYear(dateString, dateFormat);
		}	
		else
		{
			return roundDownToNearestYear(dateString, dateFormat);
		}
	}
	
	public static String roundToNearestDecade(String dateString,String dateFormat)
	{
		int year = BossCatDatesAndTimes.getYear(dateString, dateFormat);
		
		// For 2025, 5 is not below 5, so the result is 2030. For 2024 it is 2020.
		if ((year%10) < 5)
		{
			return roundDownToNearestDecade(dateString, dateFormat);
		}			
		else
		{
			return roundUpToNearestDecade(dateString, dateFormat);
		}			

		
		
	}
	
	public static String roundToNearestCentury(String dateString,String dateFormat)
	{
		int year = BossCatDatesAndTimes.getYear(dateString, dateFormat);
		
		// For 1950, the remainder 50 rounds up to 2000. For 1949 it rounds down to 1900.
		int yearMod =  year % 100 ;
		
		if (yearMod  < 50)
		{
			return roundDownToNearestCentury(dateString, dateFormat);
		}			
		else
		{
			return roundUpToNearestCentury(dateString, dateFormat);
		}			
	}
	
	public static String roundToNearestMillenium(String dateString,String dateFormat)
	{
		int year = BossCatDatesAndTimes.getYear(dateString, dateFormat);
		
		// For 2500, the remainder 500 rounds up to 3000. For 2499 it rounds down to 2000.
		int yearMod =  year % 1000 ;
		
		if (yearMod  < 500)
		{
			return roundDownToNearestMillenium(dateString, dateFormat);
		}			
		else
		{
			return roundUpToNearestMillenium(dateString, dateFormat);
		}	
		
	}
}
