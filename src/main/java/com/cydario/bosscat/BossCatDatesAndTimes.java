package com.cydario.bosscat;

import java.util.Calendar;

/**
 * The parse helpers share these rules: null input or a failed parse returns -1. Parsing is strict,
 * so "31/02/2020" with dd/MM/yyyy is rejected instead of rolled over into March.
 */
public final class BossCatDatesAndTimes {

	/** Returns the hour from a dateString using a specified dateFormat. */
	public static int getHour(String dateString, String dateFormat) {
		if (dateString == null || dateFormat == null) {
			return -1;
		}
		java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat(dateFormat);
		simpleDateFormat.setLenient(false);
		java.util.Date d = null;
		try {
			d = simpleDateFormat.parse(dateString);
		} catch (java.text.ParseException pe) {
			pe.printStackTrace();
			return -1;
		}
		// Calendar.getInstance uses the default time zone, the same one SimpleDateFormat parsed
		// in, so the fields read back match the text.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(d);
		return calendar.get(Calendar.HOUR_OF_DAY);
	}

	/**
	 * Left-pads to four digits: 7 gives "0007", 45 gives "0045", 999 gives "0999". Four or more
	 * digits are unchanged.
	 */
	public static String getYearAsPaddedString(int year) {
		String yearString = Integer.toString(year);
		if (year < 1000) {
			yearString = new StringBuffer("0").append(yearString).toString();
		}
		if (year < 100) {
			yearString = new StringBuffer("0").append(yearString).toString();
		}
		if (year < 10) {
			yearString = new StringBuffer("0").append(yearString).toString();
		}
		return yearString;
	}

	/** Returns the second portion from a dateString using a specified dateFormat. */
	public static int getSecond(String dateString, String dateFormat) {
		if (dateString == null || dateFormat == null) {
			return -1;
		}
		java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat(dateFormat);
		simpleDateFormat.setLenient(false);
		java.util.Date d = null;
		try {
			d = simpleDateFormat.parse(dateString);
		} catch (java.text.ParseException pe) {
			pe.printStackTrace();
			return -1;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(d);
		return calendar.get(Calendar.SECOND);
	}

	/** Returns the minute from a dateString using a specified dateFormat. */
	public static int getMinute(String dateString, String dateFormat) {
		if (dateString == null || dateFormat == null) {
			return -1;
		}
		java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat(dateFormat);
		simpleDateFormat.setLenient(false);
		java.util.Date d = null;
		try {
			d = simpleDateFormat.parse(dateString);
		} catch (java.text.ParseException pe) {
			pe.printStackTrace();
			return -1;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(d);
		return calendar.get(Calendar.MINUTE);
	}

	/**
	 * Returns the first of "-", "/" or "." for which BossCatStrings.count reports 2, checked in
	 * that order, else "". Example: "dd/MM/yyyy" gives "/".
	 */
	public static String getDateSeparator(String dateFormat) {
		if (BossCatStrings.count(dateFormat, "-") == 2) {
			return "-";
		}
		if (BossCatStrings.count(dateFormat, "/") == 2) {
			return "/";
		}
		if (BossCatStrings.count(dateFormat, ".") == 2) {
			return ".";
		}
		return "";
	}

	/** Returns the year from a dateString using a specified dateFormat. */
	public static int getYear(String dateString, String dateFormat) {
		if (dateString == null || dateFormat == null) {
			return -1;
		}
		java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat(dateFormat);
		simpleDateFormat.setLenient(false);
		java.util.Date d = null;
		try {
			d = simpleDateFormat.parse(dateString);
		} catch (java.text.ParseException pe) {
			pe.printStackTrace();
			return -1;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(d);
		return calendar.get(Calendar.YEAR);
	}

	/** Returns the month from a dateString using a specified dateFormat. Jan is value 1, Dec is value 12. */
	public static int getMonth(String dateString, String dateFormat) {
		if (dateString == null || dateFormat == null) {
			return -1;
		}
		java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat(dateFormat);
		simpleDateFormat.setLenient(false);
		java.util.Date d = null;
		try {
			d = simpleDateFormat.parse(dateString);
		} catch (java.text.ParseException pe) {
			pe.printStackTrace();
			return -1;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(d);
		// Calendar.MONTH is zero-based, so adding 1 gives 1 to 12.
		return calendar.get(Calendar.MONTH) + 1;
	}

	/** Returns the day of the month from a dateString using a specified dateFormat. */
	public static int getDay(String dateString, String dateFormat) {
		if (dateString == null || dateFormat == null) {
			return -1;
		}
		java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat(dateFormat);
		simpleDateFormat.setLenient(false);
		java.util.Date d = null;
		try {
			d = simpleDateFormat.parse(dateString);
		} catch (java.text.ParseException pe) {
			pe.printStackTrace();
			return -1;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(d);
		return calendar.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * dateAsLong is epoch milliseconds, formatted in the default time zone.
	 */
	public static String longToDateString(long dateAsLong, String dateFormat) {
		java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat(dateFormat);
		return simpleDateFormat.format(new java.util.Date(dateAsLong));
	}

	/**
	 * Argument order doesn't matter because the difference is absolute. It is truncated to whole
	 * seconds: 2500 ms gives 2.
	 */
	public static long differenceInSecondsBetween(String dateString1, String dateFormat1, String dateString2, String dateFormat2) {
		long milliseconds1 = toLong(dateString1, dateFormat1);
		long milliseconds2 = toLong(dateString2, dateFormat2);
		if (milliseconds1 == -1 || milliseconds2 == -1) {
			return -1;
		}
		long difference = Math.abs(milliseconds1 - milliseconds2);
		return difference / 1000;
	}

	/** Returns difference in units specified between date1 and date2.
	 * Units of time specified, can be "MILLIS", "SECONDS", "MINUTES", "HOURS", "DAYS"
	 * "WEEKS", "MONTHS" or "YEARS" */
	public static long interval(String date1, String date1Format, String date2, String date2Format, String timeUnits) {
		long date1AsLong = toLong(date1, date1Format);
		long date2AsLong = toLong(date2, date2Format);
		if (date1AsLong == -1 || date2AsLong == -1) {
			return -1;
		}
		return interval(date1AsLong, date2AsLong, timeUnits);
	}

	private static long interval(long date1AsLong, long date2AsLong, String timeUnits) {
		return interval(longToDate(date1AsLong), longToDate(date2AsLong), timeUnits);
	}

	/** Returns date in format specified. */
	public static String getDateInSpecifiedFormat(java.util.Date date, String formatOfDate) {
		if (date == null) {
			return "";
		}
		java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat(formatOfDate);
		return simpleDateFormat.format(date);
	}

	/** Returns date in <b>formatOfDateUpdated</b> based on <b>dateToUpdate</b> in <b>formatOfOriginalDate</b> */
	public static String getDateInSpecifiedFormat(String dateToUpdate, String formatOfDateUpdated, String formatOfOriginalDate) {
		java.util.Date originalDate = toDate(dateToUpdate, formatOfOriginalDate);
		String updatedDate = getDateInSpecifiedFormat(originalDate, formatOfDateUpdated);
		return updatedDate;
	}

	public static java.util.Date longToDate(long longDate) {
		java.util.Date date = new java.util.Date(longDate);
		return date;
	}

	/**
	 * Returns null when parsing fails. getDateInSpecifiedFormat turns that null into "".
	 */
	public static java.util.Date toDate(String dateString, String dateFormat) {
		java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat(dateFormat);
		simpleDateFormat.setLenient(false);
		java.util.Date d = null;
		try {
			d = simpleDateFormat.parse(dateString);
		} catch (java.text.ParseException pe) {
			pe.printStackTrace();
		}
		return d;
	}

	/**
	 * Null dates or units return -1. Units are trimmed and upper-cased, so " days" works, and
	 * MILLISECONDS, SEC and MINS are also accepted.
	 */
	private static long interval(java.util.Date date1, java.util.Date date2, String timeUnits) {
		if (date1 == null) {
			return -1;
		}
		if (date2 == null) {
			return -1;
		}
		if (timeUnits == null) {
			return -1;
		}
		timeUnits = timeUnits.toUpperCase().trim();
		long timeInMilliseconds = Math.abs(date1.getTime() - date2.getTime());
		if (timeUnits.equals("MILLIS") || timeUnits.equals("MILLISECONDS")) {
			return timeInMilliseconds;
		}
		if (timeUnits.equals("SEC") || timeUnits.equals("SECONDS")) {
			return timeInMilliseconds/1000;
		}
		if (timeUnits.equals("MINS") || timeUnits.equals("MINUTES")) {
			return timeInMilliseconds/60000;
		}
		if (timeUnits.equals("HOURS")) {
			return timeInMilliseconds/3600000;
		}
		if (timeUnits.equals("DAYS")) {
			return timeInMilliseconds/86400000;
		}
		if (timeUnits.equals("WEEKS")) {
			return timeInMilliseconds/604800000;
		}
		if (timeUnits.equals("MONTHS")) {
			// A month is counted as a fixed block of 30 days, so 61 days gives 2.
			return timeInMilliseconds/86400000/30;
		}
		if (timeUnits.equals("YEARS")) {
			// A year is counted as 365 days, so 366 days gives 1 and 364 gives 0.
			return timeInMilliseconds/31536000000l;
		}
		// An unknown unit builds an exception, catches it and prints it here. Nothing propagates,
		// and the caller gets -1.
		try {
			throw new Exception(new StringBuffer("Unexpected condition in code. ")
					.append("unitsOfTime='").append(timeUnits).append("'").toString());
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	/** dateFormat parameter is used to specify the format that the string in dateAsString is checked against. For example: """
	 * Date can be specified in formats such as
	 * dd/MM/yyyy
	 * MM-dd-yyyy
	 * EEEE MMMM dd, yyyy HH:mm"""
	 * */
	public static boolean parsesToDate(String dateAsString, String dateFormat, boolean lenient) {
		// Null or empty text returns false without parsing. With lenient true, out-of-range fields
		// such as month 13 roll over instead of failing.
		if (dateAsString == null || dateAsString.equals("")) {
			return false;
		}
		java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat(dateFormat);
		simpleDateFormat.setLenient(lenient);
		try{
			simpleDateFormat.parse(dateAsString);
		} catch (java.text.ParseException pe) {
			return false;
		}
		return true;
	}

	public static boolean parsesToDate(String dateAsString, String dateFormat) {
		return parsesToDate(dateAsString, dateFormat, false);
	}

	/** dateFormat parameter is used to specify the format of the string in dateAsString that should be converted into a numeric value. For example: """
	 * Date can be specified in formats such as
	 * dd/MM/yyyy
	 * MM-dd-yyyy
	 * EEEE MMMM dd, yyyy HH:mm"""
	 * */
	public static long toLong(String dateAsString, String dateFormat) {
		return getMilliseconds(dateAsString, dateFormat);
	}

	/** dateFormat parameter is used to specify the format of the string in dateAsString that should be converted into milliseconds. For example: """
	 * Date can be specified in formats such as
	 * dd/MM/yyyy
	 * MM-dd-yyyy
	 * EEEE MMMM dd, yyyy HH:mm"""
	 * */
	private static long getMilliseconds(String dateAsString, String dateFormat) {
		if (dateAsString == null || dateFormat == null) {
			return -1;
		}
		java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat(dateFormat);
		simpleDateFormat.setLenient(false);
		java.util.Date d = null;
		try{
			d = simpleDateFormat.parse(dateAsString);
		} catch (java.text.ParseException pe) {
			pe.printStackTrace();
			return -1;
		}
		if (d == null) {
			return -1;
		}
		return d.getTime();
	}

}
