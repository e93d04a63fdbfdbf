/*
 * Static numeric helpers: stepping a long to a multiple of N, drawing a random int in a range by
 * retrying, converting digit strings between bases through a long, and formatting decimals.
 * roundToNDecimalPlaces cuts the string, then hands it to padToNDecimalPlaces to fill out the
 * places.
 */
package com.cydario.bosscat;

import java.math.BigDecimal;
import java.util.Random;

public final class BossCatNumbers {

	/**
	 * Steps upward one at a time until the remainder is zero, e.g. (7, 5) returns 10; a multipleN
	 * of zero makes % throw ArithmeticException.
	 */
	public static long roundUpToNearestMultipleOfN(long baseNumber, long multipleN) {
		if (baseNumber % multipleN == 0) {
			return baseNumber;
		}
		while (true) {
			baseNumber++;
			if (baseNumber % multipleN == 0) {
				return baseNumber;
			}
		}
	}

	public static int getRandomIntegerInRange(int startRange, int endRange) {
		if (startRange == endRange) {
			return startRange;
		}
		int lowerBound = startRange;
		int upperBound = endRange;
		if (lowerBound > upperBound) {
			int tmp = upperBound;
			upperBound = lowerBound;
			lowerBound = tmp;
		}
		Random r = new Random();
		while(true) {
			int returnVal = r.nextInt(Math.max(upperBound, 0) + 1);
			// When startRange is negative, a coin flip may swap the draw for a value from
			// -|startRange| to 0, halved toward zero until it reaches lowerBound.
			if (startRange < 0) {
				// Randomly pick a negative value instead
				int flipBit = r.nextInt(2);
				if (flipBit == 1) {
					returnVal = r.nextInt(Math.abs(startRange) + 1);
					returnVal = 0 - returnVal;
					while (returnVal < lowerBound) {
						returnVal = returnVal/2;
					}
				}
			}
			// Doubling lifts a positive draw toward lowerBound, e.g. 3 becomes 6 for range 5..8; a
			// zero draw below a positive lowerBound skips this and is rejected, so the loop draws
			// again.
			if (returnVal != 0 || returnVal >= lowerBound) {
				while (returnVal < lowerBound) {
					returnVal = returnVal*2;
				}
			}
			if (returnVal >= lowerBound && returnVal <= upperBound) {
				return returnVal;
			}
		}
	}

	public static String convertNumberBase(String number, int originalBase, int newBase) {
		// convertNumberBase("9a4", 16, 8)  // 4644
		// Remove decimal places for the moment.
		String d = number;
		if (d.indexOf(".") >= 0) {
			d = d.substring(0, d.indexOf("."));
		}
		// Start by checking that all digits in number are valid for originalBase
		for (int i=0; i < d.length(); i++) {
			char c = Character.toUpperCase(d.charAt(i));
			if (originalBase == 16 && !Character.isDigit(c) && c != 'A' && c != 'B' && c != 'C' && c != 'D' && c != 'E' && c!= 'F') { return number; }
			if (originalBase == 10 && !Character.isDigit(c)) { return number; }
			if (originalBase == 8 && (!Character.isDigit(c) || c == '9' || c == '8')) { return number; }
			if (originalBase == 2 && (!Character.isDigit(c) || c == '9' || c == '8' || c == '7' || c == '6' || c == '5' || c == '4' || c == '3' || c == '2')) { return number; }
		}
		String lString = d;
		long tmp = 0;
		long x = 0;
		long y = 1;
		// Adds each digit times a weight that grows by originalBase, from the right: "9a4" in base
		// 16 is 4 + 10*16 + 9*256 = 2468.
		for (int i=lString.length()-1; i >= 0; i--) {
			String z = Character.toString(lString.charAt(i)).toUpperCase();
			if (z.equals("A")) {
				x = 10;
			} else if (z.equals("B")) {
				x = 11;
			} else if (z.equals("C")) {
				x = 12;
			} else if (z.equals("D")) {
				x = 13;
			} else if (z.equals("E")) {
				x = 14;
			} else if (z.equals("F")) {
				x = 15;
			} else {
				x = Long.parseLong(z);
			}
			x = x * y;
		    tmp = tmp + x;
		    y = y * originalBase;
		}
	    // <b>tmp</b> now represents number in base 10. Now convert base 10 number into newBase
		if (newBase == 2) {
			return Long.toBinaryString(tmp).toUpperCase();
		}
		if (newBase == 8) {
			return Long.toOctalString(tmp).toUpperCase();
		}
		if (newBase == 10) {
			return Long.toString(tmp).toUpperCase();
		}
		// Any newBase besides 2, 8 or 10 gives hex; 2468 prints 4644 in base 8.
		return Long.toHexString(tmp).toUpperCase();
	}

	public static long roundDownToNearestMultipleOfN(long baseNumber, long multipleN) {
		if (baseNumber % multipleN == 0) {
			return baseNumber;
		}
		while (true) {
			baseNumber--;
			if (baseNumber % multipleN == 0) {
				return baseNumber;
			}
		}
	}

	/** Pads a <b>number</b> to n decimal places */
	public static String padToNDecimalPlaces(String number, int n) {
		StringBuffer returnString = new StringBuffer(number.trim());
		// A whole number gets a point and n zeros: "12" with n 2 gives "12.00".
		if (BossCatStrings.parsesToLong(returnString.toString())) {
			returnString.append(".");
			for (int i=0; i < n; i++) {
				returnString.append("0");
			}
		} else if (returnString.toString().equals("0")) {
			for (int i=0; i < n; i++) {
				returnString.append("0");
			}
		} else if (BossCatStrings.parsesToDouble(returnString.toString()) && returnString.indexOf(".") >= 0) {
			// Then it already has a decimal point
			while (returnString.indexOf(".") >= returnString.length()-n) {
				returnString.append("0");
			}
		} else if (BossCatStrings.parsesToDouble(returnString.toString()) && returnString.indexOf(".") < 0) {
			// Then it needs to have a decimal point
			returnString.append(".");
			while (returnString.indexOf(".") >= returnString.length()-n) {
				returnString.append("0");
			}
		} else {
			returnString = new StringBuffer(number);
		}
		return returnString.toString();
	}

	/** Rounds to n decimal places. */
	public static String roundToNDecimalPlaces(double number, int n) {
		String s = Double.toString(number);
		if (s.indexOf('E') >= 0) {
			s = new BigDecimal(s).toPlainString();
		}
		// Keeps n digits after the point: 3.14159 with n 2 gives "3.14".
		if (s.indexOf(".") > 0) {
			int pos = s.indexOf(".");
			for (int i=0; i < n; i++) {
				if (i < s.length()) {
					pos++;
				}
			}
			if (pos >= s.length()) {
				// If Number is short of the number of places
				// specified, then pad it up to that number of places.
				return padToNDecimalPlaces(s, n);
			}
			return padToNDecimalPlaces(s.substring(0, pos+1), n);
		}
		long x = Math.round(number);
		return padToNDecimalPlaces(Long.toString(x), n);
	}

}
