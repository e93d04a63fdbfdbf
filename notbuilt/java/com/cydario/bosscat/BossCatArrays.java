package com.cydario.bosscat;

/**
 * Static helpers for arrays of Strings and Objects. No instances are created.
 */
public final class BossCatArrays {
    /**
     * Checks if an array of Strings contains any of an array of strings
     *
     * @param stringArray     - the array to check
     * @param valuesArray     - items to look for in the array
     * @param isCaseSensitive - whether the comparison is case sensitive
     * @return true if stringArray contains any of valuesArray, false otherwise
     */
    private static boolean containsAny(String[] stringArray, String[] valuesArray, boolean isCaseSensitive) {
        // Every element is compared with every value, so the cost is the product of the two
        // lengths. A null in both arrays counts as a match, and that check runs before any equals
        // call.
        for (int i = 0; i < stringArray.length; i++) {
            for (int j = 0; j < valuesArray.length; j++) {
                if (valuesArray[j] == null && stringArray[i] == null) return true;
                if (valuesArray[j] == null || stringArray[i] == null) continue;
                if (isCaseSensitive && stringArray[i].equals(valuesArray[j])) return true;
                // The case-insensitive test upper-cases both sides, so "abc" matches "ABC".
                if (!isCaseSensitive && stringArray[i].toUpperCase().equals(valuesArray[j].toUpperCase())) return true;
            }
        }
        return false;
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

    /**
     * The single value is wrapped in a one-element array so the pairwise search in containsAny is
     * reused.
     */
    public static boolean contains(String[] stringArray, String stringValue, boolean isCaseSensitive) {
        String[] valuesArray = new String[]{stringValue};
        return containsAny(stringArray, valuesArray, isCaseSensitive);
    }

    /**
     * Returns an array of String elements in the collection
     *
     * @return String [] an array of String elements in the collection
     */
    public static String[] toStringArray(java.util.Collection collection) {
        // Each element's toString is stored in iteration order. An empty collection gives a
        // zero-length array.
        if (collection.isEmpty()) return new String[]{};
        String[] returnStringArray = new String[collection.size()];
        java.util.Iterator iterator = collection.iterator();
        for (int i = 0; iterator.hasNext(); i++) {
            returnStringArray[i] = iterator.next().toString();
        }
        return returnStringArray;
    }

    /**
     * Inserting at the current length puts every new value after the existing ones.
     */
    public static Object[] append(Object[] objectArray, Object[] objectValuesArray) {
        int arrayLength = objectArray.length;
        return insert(objectArray, arrayLength, objectValuesArray);
    }

    private static java.lang.Object[] insert(java.lang.Object[] objectArray, int beforePosition, java.lang.Object[] valuesToInsertArray) {

        // If either array is null, the other is returned as it is and no copy is made.
        if (objectArray == null) return valuesToInsertArray;
        if (valuesToInsertArray == null) return objectArray;


        // A negative position is treated as the start of the array.
        if (beforePosition < 0) {
            beforePosition = 0;
        }
        java.util.List arrayList = new java.util.ArrayList(valuesToInsertArray.length + objectArray.length);
        arrayList.addAll(java.util.Arrays.asList(objectArray));
        int position = beforePosition;
        for (int i = 0; i < valuesToInsertArray.length; i++) {
            // Values go in one after another from the insert point. For example, {a,b,c} with
            // {x,y} inserted before 1 gives {a,x,y,b,c}. A position past the last index appends
            // them at the end.
            if (position > objectArray.length - 1) {
                arrayList.add(valuesToInsertArray[i]);
            } else {
                arrayList.add(beforePosition, valuesToInsertArray[i]);
                beforePosition++;
            }
        }
        // The result keeps the component type of objectArray, so a String[] input comes back as a
        // String[]. Inserted values must fit that type, or storing them throws
        // ArrayStoreException.
        java.lang.Object[] tmpObjectArray =
                (java.lang.Object[]) java.lang.reflect.Array.newInstance(objectArray.getClass().getComponentType(),
                        arrayList.size());
        for (int i = 0; i < tmpObjectArray.length; i++) {
            tmpObjectArray[i] = arrayList.get(i);
        }
        return tmpObjectArray;
    }
}
