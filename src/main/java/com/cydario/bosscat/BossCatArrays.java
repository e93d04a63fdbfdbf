package com.cydario.bosscat;

import java.util.ArrayList;

/**
 * Static helpers. Primitive arrays are boxed into object arrays so one generic routine handles
 * both search and insert.
 */
public final class BossCatArrays {

	/** Returns true if the specified integer is found in the integer array */
	public static boolean contains(int[] fullIntegerArray, int findInThisIntegerArray) {
		// The single value is wrapped in a one-element array so the any-match search covers both
		// cases.
		return containsAny(fullIntegerArray, new int[] {findInThisIntegerArray});
	}

	private static boolean containsAny(int[] fullIntegerArray, int[] findInThisIntegerArray) {
		return containsAny(toObjectArray(fullIntegerArray), toObjectArray(findInThisIntegerArray));
	}

	/** Returns true if the array contains the value specified */
	public static boolean contains(String[] findInThisStringArray, String findThisStringInArray, boolean casesensitive) {
		return containsAny(findInThisStringArray, new String[] {findThisStringInArray}, casesensitive);
	}

	private static Object[] toObjectArray(int[] strings) {
		Integer[] returnArray = new Integer[strings.length];
		for (int i=0; i < strings.length; i++) {
			returnArray[i] = new Integer(strings[i]);
		}
		return returnArray;
	}

	/**
	 * Returns true on the first matching pair, and a null in both arrays counts as a match. If
	 * either array is empty the result is false.
	 */
	private static boolean containsAny(Object[] findInThisObjectArray, Object[] findTheseObjectsInArray) {
		for (int i=0; i < findInThisObjectArray.length; i++) {
			for (int j=0; j < findTheseObjectsInArray.length; j++) {
				if (findTheseObjectsInArray[j] == null && findInThisObjectArray[i] == null) {
					// Actually, this is found
					return true;
				}
				if (findInThisObjectArray[i] != null && findTheseObjectsInArray[j] != null && findInThisObjectArray[i].equals(findTheseObjectsInArray[j])) {
					return true;
				}
			}
		}
		return false;
	}

	private static boolean containsAny(String[] findInThisStringArray, String[] findThisStringInArray, boolean casesensitive) {
		for (int i=0; i < findInThisStringArray.length; i++) {
			for (int j=0; j < findThisStringInArray.length; j++) {
				if (findThisStringInArray[j] == null && findInThisStringArray[i] == null) {
					// Actually, this is found
					return true;
				}
				if (casesensitive == true && findInThisStringArray[i] != null && findInThisStringArray[i].equals(findThisStringInArray[j])) {
					return true;
				}
				// The case-insensitive test compares upper-cased copies, so "abc" matches "ABC".
				if (casesensitive == false && findInThisStringArray[i] != null && findThisStringInArray[j] != null && findInThisStringArray[i].toUpperCase().equals(findThisStringInArray[j].toUpperCase())) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Each element becomes its toString(), in the collection's iteration order. An empty
	 * collection gives an empty array.
	 */
	public static String[] toStringArray(java.util.Collection supportedLanguagesCollection) {
		if (supportedLanguagesCollection.isEmpty()) {
			return new String[] {};
		}
		String[] returnStringArray = new String[supportedLanguagesCollection.size()];
		int arrayIndex = 0;
		java.util.Iterator it = supportedLanguagesCollection.iterator();
		while (it.hasNext()) {
			returnStringArray[arrayIndex] = it.next().toString();
			arrayIndex++;
		}
		return returnStringArray;
	}

	public static long[] append(long[] appendThis, long appendLong) {
		return append(appendThis, new long[] {appendLong});
	}

	private static long[] append(long[] appendThis, long[] longsToAppend) {
		return toLongArray(append(toObjectArray(appendThis), toObjectArray(longsToAppend)));
	}

	private static long[] toLongArray(Object[] objectArray) {
		long[] returnLongArray = new long[objectArray.length];
		for (int i=0; i < objectArray.length; i++) {
			// Each element is cast to Long. insert builds its result with the base array's
			// component type, so Long[] in gives Long[] out.
			returnLongArray[i] = ((Long)objectArray[i]).longValue();
		}
		return returnLongArray;
	}

	private static Object[] toObjectArray(long[] appendThis) {
		Long[] returnArray = new Long[appendThis.length];
		for (int i=0; i < appendThis.length; i++) {
			returnArray[i] = appendThis[i];
		}
		return returnArray;
	}

	/**
	 * Inserting at baseArray.length places every new value after the existing ones.
	 */
	private static Object[] append(Object[] baseArray, Object[] appendThis) {
		int arrayLength = baseArray.length;
		return insert(baseArray, arrayLength, appendThis);
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	private static Object[] insert(Object[] baseArray, int position, Object[] valuesToInsert) {
		if (baseArray == null) {
			return valuesToInsert;
		}
		if (valuesToInsert == null) {
			return baseArray;
		}
		if (position < 0) {
			position = 0;
		}
		ArrayList arrayList = new ArrayList(valuesToInsert.length + baseArray.length);
		arrayList.addAll(java.util.Arrays.asList(baseArray));
		// Positions past the end of baseArray append to the end
		int startPosition = position;
		for (int i=0; i < valuesToInsert.length; i++) {
			// startPosition never changes, so once it is past the end every value is appended in
			// order. Otherwise position advances so the inserted values keep their order. Example:
			// base [1,2] with [9,8] inserted at 1 gives [1,9,8,2].
			if (startPosition > baseArray.length - 1) {
		          arrayList.add(valuesToInsert[i]);
			} else {
				arrayList.add(position, valuesToInsert[i]);
		        position++;
			}
	    }
		// Convert arrayList back to Array
		Object[] tmpObjectArray = (Object[])java.lang.reflect.Array.newInstance(baseArray.getClass().getComponentType(), arrayList.size());
		for (int i=0; i < tmpObjectArray.length; i++) {
			tmpObjectArray[i] = arrayList.get(i);
		}
		return tmpObjectArray;
	}

    /**
     * Returns an array of Objects in a string where values are separated by 'delimiterString'
     * The object are the result of executing toString on each elementin the array
     *
     * @param objectArray     the objects to join together
     * @param delimiterString put between each value extracted from 'objectArray'
     * @return String an array ogf the objects in the array each converted to string and joined together in a String
     * separated by 'delimieterString'
     */
    public static String toDelimitedString(Object[] objectArray, String delimiterString) {
        StringBuffer returnString = new StringBuffer(BossCat.EMPTY_STRING);
        // The delimiter goes only between elements. {"a","b","c"} with "," gives "a,b,c", and an
        // empty array gives "".
        for (int i = 0; i < objectArray.length; i++) {
            returnString.append(objectArray[i]);
            if (i < objectArray.length - 1) returnString.append(delimiterString);
        }
        return returnString.toString();
    }
}
