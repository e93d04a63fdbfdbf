/*
 * Reads a text file by name into an array, a set or a single string, with each reader filtering
 * lines its own way: skipping blank lines, cutting text after "//", upper-casing, dropping lines
 * with a given prefix, or stopping after N lines. Each method first rejects a missing or
 * unreadable file by throwing an IOException into its own catch. It then reads line by line
 * through a BufferedReader over a FileReader and closes both. On failure it prints the stack
 * trace, passes a message to ExtractDataLogger.showMessage, closes both readers separately and
 * returns a fallback value instead of throwing.
 */
package com.cydario.bosscat;

import java.io.File;

public class BossCatReadFile {
    /**
     * Title passed with the error message in every IOException handler below.
     */
    private static final String ERROR_READING_FILE = "Error Reading File";
    private static final String THERE_WAS_AN_ERROR_READING_FILE = "There was an error reading file ";
    /**
     * Message pieces joined around the file name: for "data.txt", a missing file gives "File
     * 'data.txt' does not exist." and an unreadable one gives "File 'data.txt' exists but cannot
     * be read."
     */
    private static final String DOES_NOT_EXIST = "' does not exist.";
    private static final String EXISTS_BUT_CANNOT_BE_READ = "' exists but cannot be read.";
    private static final String FILE = "File '";

    /**
     * Returns each non-blank line of the file in file order, without trimming it. A null or blank
     * name gives an empty array, and so does a file holding only blank lines, through
     * toStringArray. A read error or lack of memory gives a one-element array holding a string of
     * spaces.
     */
    public static String[] readWholeFileIntoStringArray(String fileName) {
        if (fileName == null || fileName.trim().equals("")) return new String[]{};
        java.util.List arrayList = new java.util.ArrayList(100);
        java.io.BufferedReader bufferedReader = null;
        java.io.FileReader fileReader = null;

        try {
            File file = new File(fileName);
            // Existence and readability are checked up front and raised as IOExceptions, so they
            // share the catch below with real read errors while still giving a specific message.
            if (!file.exists()) {
                throw new java.io.IOException(FILE + fileName + DOES_NOT_EXIST);
            }
            if (!file.canRead()) {
                throw new java.io.IOException(FILE + fileName + EXISTS_BUT_CANNOT_BE_READ);
            }

            //Open source file
            fileReader = new java.io.FileReader(fileName);
            // FileReader decodes the file with the platform default charset.
            bufferedReader = new java.io.BufferedReader(fileReader);

            int currentLineNumber = 0;

            String line;
            // readLine strips the line terminator and returns null at end of file, which ends the
            // loop.
            while ((line = bufferedReader.readLine()) != null) {
                // Whitespace-only lines are skipped, but kept lines retain their leading and
                // trailing spaces.
                if (line.trim().equals("")) continue;
                arrayList.add(line);
                currentLineNumber++;
            }
            // The readers are closed here only on the success path; each catch block does its own
            // closing because there is no finally.
            fileReader.close();
            bufferedReader.close();
        } catch (java.io.IOException ioException) {
            // The failure is printed to standard error and also handed to
            // ExtractDataLogger.showMessage. The message carries the file name and the exception
            // text, which is run through splitUpMessage with 80 and a newline, and an
            // ERROR_MESSAGE type.
            ioException.printStackTrace();
            com.cydario.fd.functions.ExtractDataLogger.showMessage(null,
                                                               THERE_WAS_AN_ERROR_READING_FILE + "\n\n" + fileName + '\'' + '\'' + '.' + '\n' + '\n' + com.cydario.fd.functions.GeneralUseFunctions.splitUpMessage(ioException.getMessage(), 80, "\n"),
                                                               ERROR_READING_FILE,
                                                               javax.swing.JOptionPane.ERROR_MESSAGE);
            // Each reader is closed in its own try, so a failure closing one still lets the other
            // close. The null checks cover failures before the readers were opened, such as the
            // exists and canRead checks.
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (java.io.IOException ioException2) {
                ioException2.printStackTrace();
            }
            try {
                if (fileReader != null) {
                    fileReader.close();
                }
            } catch (java.io.IOException ioException2) {
                ioException2.printStackTrace();
            }
            // This one-element array of spaces differs from the empty array returned for a blank
            // name or an all-blank file.
            return new String[]{"                                      "};
        } catch (OutOfMemoryError out) {
            out.printStackTrace();
            com.cydario.fd.functions.ExtractDataLogger.showMessage(null,
                                                               "There is not enough free memory to be able to read the file :-" + '\n' + '\n' + fileName + '\n' + '\n' + "Either :-" + '\n' + '\n' +
                    "Increase the -Xmx setting in the file RunExtractData.bat. OR" + '\n' +
                    "Reduce the size of the file." + '\n' ,
                                                               "Insufficient Free Memory", javax.swing.JOptionPane.INFORMATION_MESSAGE);
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (java.io.IOException ioException2) {
                ioException2.printStackTrace();
            }
            try {
                if (fileReader != null) {
                    fileReader.close();
                }
            } catch (java.io.IOException ioException2) {
                ioException2.printStackTrace();
            }
            return new String[]{"                                      "};
        }
        // Reached only after a full read; the list becomes a String array in file order.
        return BossCatArrays.toStringArray(arrayList);
    }

    /**
     * Builds a sorted set of upper-cased lines, each cut at its first "//". Example: "  Abc //
     * note" becomes "ABC", and a later line "abc" collapses into the same entry. A null or blank
     * name gives an empty set.
     */
    public static java.util.TreeSet readWholeFileIgnoreCaseIntoStringTreeSet(String fileName) {
        java.util.TreeSet treeSet = new java.util.TreeSet();
        if (fileName == null || fileName.trim().equals("")) return treeSet;
        java.io.BufferedReader bufferedReader = null;
        java.io.FileReader fileReader = null;

        try {
            File file = new File(fileName);
            if (!file.exists()) {
                throw new java.io.IOException(FILE + fileName + DOES_NOT_EXIST);
            }
            if (!file.canRead()) {
                throw new java.io.IOException(FILE + fileName + EXISTS_BUT_CANNOT_BE_READ);
            }

            //Open file
            fileReader = new java.io.FileReader(fileName);
            bufferedReader = new java.io.BufferedReader(fileReader);

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Trimming first means a line made of spaces followed by "//" reduces to empty
                // once the comment is cut.
                line = line.trim();

                // Everything from the first "//" onward is removed and the rest trimmed again, so
                // "// whole line" becomes "" and is skipped below.
                if (line.indexOf("//") >= 0) {
                    line = line.substring(0, line.indexOf("//")).trim();
                }
                if (line.trim().equals("")) continue;
                // Upper-casing before insertion makes duplicates that differ only in case collapse
                // into one entry; TreeSet keeps the entries in natural String order.
                treeSet.add(line.toUpperCase());
            }
            fileReader.close();
            bufferedReader.close();
        } catch (java.io.IOException ioException) {
            ioException.printStackTrace();
            com.cydario.fd.functions.ExtractDataLogger.showMessage(null,
                                                               THERE_WAS_AN_ERROR_READING_FILE + "\n\n" +
                    "'" + fileName + "'" + '.' + '\n' + '\n' +
                    com.cydario.fd.functions.GeneralUseFunctions.splitUpMessage(ioException.getMessage(), 80, "\n"),
                                                               ERROR_READING_FILE,
                                                               javax.swing.JOptionPane.ERROR_MESSAGE);
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (java.io.IOException ioException2) {
                ioException2.printStackTrace();
            }
            try {
                if (fileReader != null) {
                    fileReader.close();
                }
            } catch (java.io.IOException ioException2) {
                ioException2.printStackTrace();
            }
        }
        // Returned on success and after an IOException alike. After a failure it holds whatever
        // lines were added before it, and it is empty when the file was missing or unreadable.
        return treeSet;

    }

    /**
     * Collects trimmed non-blank lines into an unordered set. Case is left unchanged and "//" gets
     * no special treatment, so "abc" and "ABC" stay separate entries and only exact repeats
     * collapse.
     */
    public static java.util.HashSet readWholeFileIgnoreCaseIntoStringHashSet(String fileName) {
        java.util.HashSet hashSet = new java.util.HashSet();
        if (fileName == null || fileName.trim().equals("")) return hashSet;
        java.io.BufferedReader bufferedReader = null;
        java.io.FileReader fileReader = null;

        try {
            File file = new File(fileName);
            if (!file.exists()) {
                throw new java.io.IOException(FILE + fileName + DOES_NOT_EXIST);
            }
            if (!file.canRead()) {
                throw new java.io.IOException(FILE + fileName + EXISTS_BUT_CANNOT_BE_READ);
            }

            //Open file
            fileReader = new java.io.FileReader(fileName);
            bufferedReader = new java.io.BufferedReader(fileReader);

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                line = line.trim();
                if (line.trim().equals("")) continue;
                hashSet.add(line);
            }
            fileReader.close();
            bufferedReader.close();
        } catch (java.io.IOException ioException) {
            ioException.printStackTrace();
            com.cydario.fd.functions.ExtractDataLogger.showMessage(null,
                                                               THERE_WAS_AN_ERROR_READING_FILE + "\n\n" +
                    "'" + fileName + "'" + '.' + '\n' + '\n' +
                    com.cydario.fd.functions.GeneralUseFunctions.splitUpMessage(ioException.getMessage(), 80, "\n"),
                                                               ERROR_READING_FILE,
                                                               javax.swing.JOptionPane.ERROR_MESSAGE);
            // Same separate, null-checked closing as in the other readers.
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (java.io.IOException ioException2) {
                ioException2.printStackTrace();
            }
            try {
                if (fileReader != null) {
                    fileReader.close();
                }
            } catch (java.io.IOException ioException2) {
                ioException2.printStackTrace();
            }
        }
        // As with the TreeSet readers, an IOException leaves the partly filled or empty set to be
        // returned.
        return hashSet;

    }

    /**
     * Applies the same filtering as the case-ignoring TreeSet reader (trim, cut at the first "//",
     * skip empties) but keeps case. So "abc" and "ABC" are both stored, with "ABC" first under
     * natural String order.
     */
    public static java.util.TreeSet readWholeFileIntoStringTreeSet(String fileName) {
        java.util.TreeSet treeSet = new java.util.TreeSet();
        if (fileName == null || fileName.trim().equals("")) return treeSet;
        java.io.BufferedReader bufferedReader = null;
        java.io.FileReader fileReader = null;

        try {
            File file = new File(fileName);
            if (!file.exists()) {
                throw new java.io.IOException(FILE + fileName + DOES_NOT_EXIST);
            }
            if (!file.canRead()) {
                throw new java.io.IOException(FILE + fileName + EXISTS_BUT_CANNOT_BE_READ);
            }

            //Open file
            fileReader = new java.io.FileReader(fileName);
            bufferedReader = new java.io.BufferedReader(fileReader);

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                line = line.trim();

                // A line such as "key // comment" is stored as "key".
                if (line.indexOf("//") >= 0) {
                    line = line.substring(0, line.indexOf("//")).trim();
                }
                if (line.equals("")) continue;
                treeSet.add(line);
            }
            fileReader.close();
            bufferedReader.close();
        } catch (java.io.IOException ioException) {
            ioException.printStackTrace();
            com.cydario.fd.functions.ExtractDataLogger.showMessage(null,
                                                               THERE_WAS_AN_ERROR_READING_FILE + "\n\n" +
                    "'" + fileName + "'" + '.' + '\n' + '\n' +
                    com.cydario.fd.functions.GeneralUseFunctions.splitUpMessage(ioException.getMessage(), 80, "\n"),
                                                               ERROR_READING_FILE,
                                                               javax.swing.JOptionPane.ERROR_MESSAGE);
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (java.io.IOException ioException2) {
                ioException2.printStackTrace();
            }
            try {
                if (fileReader != null) {
                    fileReader.close();
                }
            } catch (java.io.IOException ioException2) {
                ioException2.printStackTrace();
            }
        }
        return treeSet;
    }

    /**
     * Attempts to read a rules file into and array of String .
     * Each line is an element.
     *
     * @param fileName             the rules file
     * @param removeLinesBeginning if not "" then don't copy lines that start with this from the file into the array
     * @return String [] the array of String, an empty array if no file name is given,
     * or an array holding a single blank String if there was a problem reading the file
     */
    public static String[] readRuleFileIntoStringArray(String fileName, String removeLinesBeginning) {
        if (fileName == null || fileName.trim().equals("")) return new String[]{};
        java.util.List arrayList = new java.util.ArrayList(100);
        java.io.BufferedReader bufferedReader = null;
        java.io.FileReader fileReader = null;
        try {
            File file = new File(fileName);
            if (!file.exists()) {
                throw new java.io.IOException(FILE + fileName + DOES_NOT_EXIST);
            }
            if (!file.canRead()) {
                throw new java.io.IOException(FILE + fileName + EXISTS_BUT_CANNOT_BE_READ);
            }

            //Open source file
            fileReader = new java.io.FileReader(fileName);
            bufferedReader = new java.io.BufferedReader(fileReader);

            int currentLineNumber = 0;

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // A line is dropped if it is whitespace-only or, when removeLinesBeginning is not
                // empty, if its trimmed form starts with that prefix. Kept lines are stored
                // untrimmed. Example with prefix "#": "   # note" is dropped and "a # b" is kept.
                // removeLinesBeginning must not be null, because equals is called on it for each
                // non-blank line.
                if (line.trim().equals("") ||
                        (!removeLinesBeginning.equals("") && line.trim().startsWith(removeLinesBeginning))) continue;
                arrayList.add(line);
                currentLineNumber++;
            }
            fileReader.close();
            bufferedReader.close();
        } catch (java.io.IOException ioException) {
            ioException.printStackTrace();
            // The failure handling matches readWholeFileIntoStringArray: a printed stack trace,
            // the showMessage call, separate closes and the one-element array of spaces.
            com.cydario.fd.functions.ExtractDataLogger.showMessage(null,
                                                               THERE_WAS_AN_ERROR_READING_FILE + "\n\n" + fileName + '\'' + '\'' + '.' + '\n' + '\n' + com.cydario.fd.functions.GeneralUseFunctions.splitUpMessage(ioException.getMessage(), 80, "\n"),
                                                               ERROR_READING_FILE,
                                                               javax.swing.JOptionPane.ERROR_MESSAGE);
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (java.io.IOException ioException2) {
                ioException2.printStackTrace();
            }
            try {
                if (fileReader != null) {
                    fileReader.close();
                }
            } catch (java.io.IOException ioException2) {
                ioException2.printStackTrace();
            }
            return new String[]{"                                      "};

        } catch (OutOfMemoryError out) {
            out.printStackTrace();
            com.cydario.fd.functions.ExtractDataLogger.showMessage(null,
                                                               "There is not enough free memory to be able to read the source file :-" + '\n' + '\n' +
                    fileName + '\n' + '\n' + "Either :-" + '\n' + '\n' +
                    "Select the 'Conserve Memory' option via 'Preferences'. OR" + '\n' +
                    "Increase the -Xmx setting in the file RunFindDuplicateRecords.bat. OR" + '\n' +
                    "Reduce the size of the source file." + '\n',
                                                               "Insufficient Free Memory", javax.swing.JOptionPane.INFORMATION_MESSAGE);
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (java.io.IOException ioException2) {
                ioException2.printStackTrace();
            }
            try {
                if (fileReader != null) {
                    fileReader.close();
                }
            } catch (java.io.IOException ioException2) {
                ioException2.printStackTrace();
            }
            return new String[]{"                                      "};
        }

        // Only a complete read reaches this conversion.
        return BossCatArrays.toStringArray(arrayList);
    }

    /**
     * Attempts to read a file into a String buffer
     * @param fileName the file
     * @return String   the file or "" if there was a problem
     */
    public static String readWholeFileIntoString(String fileName) {
        StringBuffer returnStringBuffer = new StringBuffer("");

        java.io.BufferedReader bufferedReader = null;
        java.io.FileReader fileReader = null;
        // This method has no blank-name guard. An empty name goes to the exists check and fails
        // there, while a null name makes the File constructor throw a NullPointerException that no
        // catch here handles.
        try {
            File file = new File(fileName);
            if (!file.exists()) {
                throw new java.io.IOException(FILE + fileName + DOES_NOT_EXIST);
            }
            if (!file.canRead()) {
                throw new java.io.IOException(FILE + fileName + EXISTS_BUT_CANNOT_BE_READ);
            }
            //Open source file
            fileReader = new java.io.FileReader(fileName);
            bufferedReader = new java.io.BufferedReader(fileReader);

            String line;
            // Every line, blank ones included, is appended with "\n". The result therefore uses
            // "\n" whatever the file's terminators were and ends in a newline when the file is
            // non-empty: lines "a" and "b" give "a\nb\n".
            while ((line = bufferedReader.readLine()) != null) {
                returnStringBuffer.append(line).append("\n");
            }
            fileReader.close();
            bufferedReader.close();
        } catch (java.io.IOException ioException) {
            ioException.printStackTrace();
            com.cydario.fd.functions.ExtractDataLogger.showMessage(null,
                                                               THERE_WAS_AN_ERROR_READING_FILE + "\n\n" +
                    "'" + fileName + "'" + '.' + '\n' + '\n' +
                    com.cydario.fd.functions.GeneralUseFunctions.splitUpMessage(ioException.getMessage(), 80, "\n"),
                                                               ERROR_READING_FILE,
                                                               javax.swing.JOptionPane.ERROR_MESSAGE);
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (java.io.IOException ioException2) {
                ioException2.printStackTrace();
            }
            try {
                if (fileReader != null) {
                    fileReader.close();
                }
            } catch (java.io.IOException ioException2) {
                ioException2.printStackTrace();
            }
            // Any read failure returns the empty string, the same value an empty file yields.
            return BossCat.EMPTY_STRING;

        } catch (OutOfMemoryError out) {
            out.printStackTrace();
            com.cydario.fd.functions.ExtractDataLogger.showMessage(null,
                                                               "There is not enough free memory to be able to read the file :-" + '\n' + '\n' +
                    fileName + '\n' + '\n' + "Either :-" + '\n' + '\n' +
                    "Increase the -Xmx setting in the file RunFindDuplicateRecords.bat. OR" + '\n' +
                    "Reduce the size of the file. OR" + '\n' +
                    "If you are reading a results file, try opening it with another program.",

                    "Insufficient Free Memory", javax.swing.JOptionPane.INFORMATION_MESSAGE);
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (java.io.IOException ioException2) {
                ioException2.printStackTrace();
            }
            try {
                if (fileReader != null) {
                    fileReader.close();
                }
            } catch (java.io.IOException ioException2) {
                ioException2.printStackTrace();
            }
            return BossCat.EMPTY_STRING;
        }
        return returnStringBuffer.toString();
    }

    /**
     * Attempts to read a number of lines from the start of a file into a String buffer
     * @param fileName the file
     * @param recordLimit   only read the first 'recordLimit' records from the file
     * @return String   the file or "" if there was a problem
     */
    public static String readFirstNLinesIntoString(String fileName, int recordLimit) {
        StringBuffer returnStringBuffer = new StringBuffer("");

        java.io.BufferedReader bufferedReader = null;
        java.io.FileReader fileReader = null;
        try {
            // Counts lines appended so far; only the loop below uses it.
            int linesReadSoFar = 0;
            File file = new File(fileName);
            if (!file.exists()) {
                throw new java.io.IOException(FILE + fileName + DOES_NOT_EXIST);
            }
            if (!file.canRead()) {
                throw new java.io.IOException(FILE + fileName + EXISTS_BUT_CANNOT_BE_READ);
            }
            //Open source file
            fileReader = new java.io.FileReader(fileName);
            bufferedReader = new java.io.BufferedReader(fileReader);

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                returnStringBuffer.append(line).append("\n");
                linesReadSoFar++;
                // The limit is tested after appending, so at least one line is read from a
                // non-empty file even when recordLimit is 0 or negative. Example: recordLimit 3 on
                // a ten-line file returns the first three lines, each ending in "\n", and
                // recordLimit 0 returns just the first line.
                if (linesReadSoFar >= recordLimit) break;
            }
            // Breaking out of the loop early still reaches these closes.
            fileReader.close();
            bufferedReader.close();
        } catch (java.io.IOException ioException) {
            ioException.printStackTrace();
            com.cydario.fd.functions.ExtractDataLogger.showMessage(null,
                                                               THERE_WAS_AN_ERROR_READING_FILE + "\n\n" +
                    "'" + fileName + "'" + '.' + '\n' + '\n' +
                    com.cydario.fd.functions.GeneralUseFunctions.splitUpMessage(ioException.getMessage(), 80, "\n"),
                                                               ERROR_READING_FILE,
                                                               javax.swing.JOptionPane.ERROR_MESSAGE);
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (java.io.IOException ioException2) {
                ioException2.printStackTrace();
            }
            try {
                if (fileReader != null) {
                    fileReader.close();
                }
            } catch (java.io.IOException ioException2) {
                ioException2.printStackTrace();
            }
            // Failures return the empty string, as readWholeFileIntoString does.
            return BossCat.EMPTY_STRING;
        } catch (OutOfMemoryError out) {
            out.printStackTrace();
            com.cydario.fd.functions.ExtractDataLogger.showMessage(null,
                                                               "There is not enough free memory to be able to read the source file :-" + '\n' + '\n' +
                    fileName + '\n' + '\n' + "Either :-" + '\n' + '\n' +
                    "Select the 'Conserve Memory' option via 'Preferences'. OR" + '\n' +
                    "Increase the -Xmx setting in the file RunFindDuplicateRecords.bat. OR" + '\n' +
                    "Reduce the size of the source file." + '\n',
                    "Insufficient Free Memory", javax.swing.JOptionPane.INFORMATION_MESSAGE);
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (java.io.IOException ioException2) {
                ioException2.printStackTrace();
            }
            try {
                if (fileReader != null) {
                    fileReader.close();
                }
            } catch (java.io.IOException ioException2) {
                ioException2.printStackTrace();
            }
            return BossCat.EMPTY_STRING;
        }

        return returnStringBuffer.toString();
    }
}
