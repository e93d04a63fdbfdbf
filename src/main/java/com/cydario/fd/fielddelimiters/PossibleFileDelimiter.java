package com.cydario.fd.fielddelimiters;

public final class PossibleFileDelimiter {

// INSTANCE CONSTANTS

  private static final int frequencyListLength = 10;

// INSTANCE ATTRIBUTES

  private final char  possibleFileDelimiter;
  /**
   * A slot whose count is 0 is free. A used slot always holds a count above zero and at least one
   * record.
   */
  private final int[][] frequencyOfOccurrenceInRecordsIntArray = new int [frequencyListLength][2];


// CONSTRUCTORS

  public PossibleFileDelimiter(char delimiter) {
    possibleFileDelimiter = delimiter;
    for (int i=0; i<frequencyListLength; i++) {
      frequencyOfOccurrenceInRecordsIntArray[i][0] = 0;
      frequencyOfOccurrenceInRecordsIntArray[i][1] = 0;
    }
  }

// INSTANCE METHODS

  // A record will typically be in the form 'One|two|three|four'
  // In this example countOfInstancesOfDelimiterInRecord = 3
  // when the constructor 'PossibleFileDelimiter(char)' was passed '|'.
  //
  // The list frequencyOfOccurrenceInRecordsIntArray stores up to ten
  // distinct per-record counts of the delimiter specified in 'possibleFileDelimiter'.
  // Sort of like a dictionary (key would be
  // 'count per record of delimiter' and the value would be the 'number of records
  //  that had that count').
  //
  // Note that frequencyOfOccurrenceInRecordsIntArray[i][0] stores the count per record and
  // frequencyOfOccurrenceInRecordsIntArray[i][1] stores the number of records that had it.
  // Counts of zero or less are ignored, as are new counts once all ten slots are used.
  //

  public final void setInstanceCount(int countOfInstancesOfDelimiterInRecord) {
    // Zero marks a free slot, so a zero count could not be stored without looking like an empty
    // slot.
    if (countOfInstancesOfDelimiterInRecord <= 0) {
      return;
    }
    for (int i=0; i<frequencyListLength; i++) {
      // Slots fill in order, so reaching a free slot means the count is new. For example, counts
      // 3, 3, 2 give {3,2}, {2,1}.
      if (frequencyOfOccurrenceInRecordsIntArray[i][0] == 0) {
        frequencyOfOccurrenceInRecordsIntArray[i][0] = countOfInstancesOfDelimiterInRecord;
        frequencyOfOccurrenceInRecordsIntArray[i][1]++;
        break;
      }
      else if (frequencyOfOccurrenceInRecordsIntArray[i][0] == countOfInstancesOfDelimiterInRecord) {
        frequencyOfOccurrenceInRecordsIntArray[i][1]++;
        break;
      }
    }
  }

  // Returns the highest number of records that shared any one delimiter count.
  public final int getCommonestInstanceCount() {
    // Returns 0 when nothing has been recorded.
    int commonestInstanceCount = 0;
    for (int i=0; i<frequencyListLength; i++) {
      if (frequencyOfOccurrenceInRecordsIntArray[i][1] > commonestInstanceCount) {
        commonestInstanceCount = frequencyOfOccurrenceInRecordsIntArray[i][1];
      }
    }
    return commonestInstanceCount;
  }

  public final char getPossibleFileDelimiter() {return possibleFileDelimiter;}


  // Returns the first per-record delimiter count that was seen in exactly
  // 'instances' records, or -1 if no count was seen that many times.
  public int getCommonestDelimiterCount(int instances) {
    // Slots are scanned in insertion order, so on a tie the first slot with that record count
    // wins. Passing 0 matches a free slot and returns 0.
    for (int i=0; i<frequencyListLength; i++) {
      if (frequencyOfOccurrenceInRecordsIntArray[i][1] == instances) {
        return frequencyOfOccurrenceInRecordsIntArray[i][0];
      }
    }
    return -1;
  }

}
