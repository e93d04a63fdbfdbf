/*
 * Runs a fixed table of record matching function strings through
 * RecordMatchingFunctions.isArgumentsCountAndTypeCorrect and writes a pass or fail report for each
 * into a shared static StringBuffer. Progress goes to the static FindDuplicatesUI counters at each
 * step, and a user cancel stops the run at once. The report is read back through
 * getTestResultsInfoStringBuffer, and the inTest flag is switched on when a run starts.
 */
package com.cydario.fd.functions;

import com.cydario.fd.ui.dialogs.FindDuplicatesUI;

import java.util.TreeSet;

public class RecordMatchingFunctionsTest
{
    /**
     * Each run replaces any earlier report with a fresh header, so results of a previous run are
     * lost unless read first.
     */
    public static void test(FindDuplicatesUI findDuplicateRecordsUI)
    {
        setTestResultsInfoStringBuffer(new StringBuffer("\n\nTest Of Internal Record Matching Functions\n------------------------------------------\n\n"));

        setInTest(true);

        // The TreeSet keeps names sorted and unique; the loop adds COLUMN_1 to COLUMN_10 and two
        // are then removed, leaving eight names that every test string is checked against.
        TreeSet<String> columnsReferredToTreeSet = new TreeSet<String>();

        for (int i = 1; i <= 10; i++)
        {
            columnsReferredToTreeSet.add(new StringBuffer("COLUMN_").append(i).toString());
        }

        // Remove element as is only really 8 columns.
        columnsReferredToTreeSet.remove("COLUMN_5");

        columnsReferredToTreeSet.remove("COLUMN_7");

        // True only when the alias reported for COLUMN_1 is the string COLUMN_1 itself; rows that
        // list column names use this as their expected result instead of a fixed TRUE.
        boolean isColumn1Aliased = findDuplicateRecordsUI.getAliasForColumnNName("COLUMN_1").equals("COLUMN_1");

        // Each row is a function string and the Boolean the check should return. Rows naming
        // COLUMN_7 expect FALSE because COLUMN_7 was removed from the set above, as do rows
        // repeating a column, such as COLUMN_10 appearing twice.
        Object[][] testInternalRecordMatchingFunctions = new Object[][] { { "ALL()", Boolean.TRUE }, // Legal.

        { "ALL() ", Boolean.TRUE }, // Legal.

        { " ALL() ", Boolean.TRUE }, // Legal.

        { "ALL().", Boolean.FALSE }, // Illegal.

        { "ALL(COLUMN_1, COLUMN_2,COLUMN_3, COLUMN_4, COLUMN_6, COLUMN_8, COLUMN_9, COLUMN_10)", isColumn1Aliased }, // "ALL()" used alone.

        { "ALL(COLUMN_1, COLUMN_2)", isColumn1Aliased }, // Does not contain all columns. Legal.

        { "ALL(COLUMN_1,COLUMN_2)", isColumn1Aliased }, // Does not contain all columns. Legal.

        { "ALL(COLUMN_1,COLUMN_2,)", Boolean.FALSE }, // Illegal.

        { "ALL(COLUMN_1)", isColumn1Aliased },
        // Does not contain all columns. Legal.

        { "ALL(COLUMN_1, COLUMN_2,COLUMN_3, COLUMN_4)", isColumn1Aliased },

        { "ALL(COLUMN_1, COLUMN_2,COLUMN_3, COLUMN_4, COLUMN_6, COLUMN_7, COLUMN_9, COLUMN_10)", Boolean.FALSE }, // Illegal.

        { "ALL(COLUMN_1, COLUMN_1,COLUMN_3, COLUMN_4)", Boolean.FALSE }, // Illegal.

        { "ALL(COLUMN_1, COLUMN_2,COLUMN_3, COLUMN_4, COLUMN_6, COLUMN_10, COLUMN_9, COLUMN_10)", Boolean.FALSE }, // Illegal.

        { "ALL(COLUMN_1, CO LUMN_2,COLUMN_3, COLUMN_4, COLUMN_6, COLUMN_7, COLUMN_9, COLUMN_10)", Boolean.FALSE }, // Illegal.

        { "ALL(COLUMN_1, CO LUMN_2,COLUMN_3, COLUMN_4, COLUMN_6, COLUMN_6,, COLUMN_9, COLUMN_10)", Boolean.FALSE }, // Illegal.

        { "ALL(COLUMN_1, CO LUMN_2,COLUMN_3, COLUMN_4, COLUMN_6, COLUMN_6, COLUMN_9,) COLUMN_10)", Boolean.FALSE }, // Illegal.

        { "ALL(COLUMN_1, CO LUMN_2,COLUMN_3, COLUMN_4, COLUMN_6, COLUMN_6,() COLUMN_9, COLUMN_10)", Boolean.FALSE }, // Illegal.

        { "ALL().", Boolean.FALSE } // Illegal.
        };

        FindDuplicatesUI.setCurrentProcessPhase("Test Of Internal Column Matching Functions ...");

        FindDuplicatesUI.setCurrentProcessTotal(testInternalRecordMatchingFunctions.length);

        int failCount = 0;

        int passCount = 0;

        for (int i = 0; i < testInternalRecordMatchingFunctions.length; i++)
        {
            // A cancel returns before the totals line is written, leaving a partial report in the
            // buffer.
            if (FindDuplicatesUI.isProcessCancelledByUser()) return;

            // Progress is 1-based, so the last row reports the same number as the total set above.
            FindDuplicatesUI.setCurrentProcessNumber(i + 1);

            String functionToTest = testInternalRecordMatchingFunctions[i][0].toString();

            // The cast needs the second entry of every row to be a Boolean; isColumn1Aliased is
            // autoboxed to one when the table is built.
            boolean expectedOutput = ((Boolean) testInternalRecordMatchingFunctions[i][1]).booleanValue();

            getTestResultsInfoStringBuffer().append(functionToTest).append(" : ");

            getTestResultsInfoStringBuffer().append("\nExpected Output : \"").append(expectedOutput).append("\"");

            // Only the boolean result is compared; the number 10 and the eight-name set are passed
            // unchanged for every row.
            boolean isParameterTypesAndCountCorrect = RecordMatchingFunctions.isArgumentsCountAndTypeCorrect(findDuplicateRecordsUI, functionToTest, 10,
                            columnsReferredToTreeSet);

            getTestResultsInfoStringBuffer().append("\nActual   Output : \"").append(isParameterTypesAndCountCorrect).append("\"");

            // A row passes when actual equals expected, so an illegal string that returns false
            // counts as a pass.
            if (isParameterTypesAndCountCorrect == expectedOutput)
            {
                getTestResultsInfoStringBuffer().append("\nResult Of Test   : Pass.\n\n");

                passCount++;
            }
            else
            {
                getTestResultsInfoStringBuffer().append("\nResult Of Test   : Fail.\n\n");

                failCount++;
            }
        }

        // With the 18 rows above and 2 mismatches, this line reads Total Tests : 18 Pass : 16 Fail
        // : 2.
        getTestResultsInfoStringBuffer().append("\n\nTotal Tests  : ").append(testInternalRecordMatchingFunctions.length).append("   Pass : ").append(passCount)
                        .append(" Fail : ").append(failCount).append(".\n\n\n");
    }

    /**
     * Swaps in a new empty buffer; any reference obtained earlier keeps the old contents.
     */
    public static void initialiseTestResultsInfoStringBuffer()
    {
        setTestResultsInfoStringBuffer(new StringBuffer(""));
    }

    public static void setInTest(boolean inTest)
    {
        RecordMatchingFunctionsTest.inTest = inTest;
    }

    static void setTestResultsInfoStringBuffer(StringBuffer testResultsInfoStringBuffer)
    {
        RecordMatchingFunctionsTest.testResultsInfoStringBuffer = testResultsInfoStringBuffer;
    }

    /**
     * Returns the live shared buffer, not a copy, so text a caller appends becomes part of the
     * report.
     */
    public static StringBuffer getTestResultsInfoStringBuffer()
    {
        return testResultsInfoStringBuffer;
    }

    static StringBuffer testResultsInfoStringBuffer = new StringBuffer("");

    static boolean inTest = false;
}
