/*
 * Shows the program's main help by passing a window title, a heading and one fixed block of help
 * text to the EasyModeQuickTutorialDialog constructor, which does all of the display work. The
 * text covers the main window, the menus, the working folders and the licence. It is built by a
 * static method, so it can be passed in the super call.
 */
package com.cydario.fd.ui.dialogs;

/**
 * This is a modal dialog that shows the main help: the parts and menus of the main window, the
 * working folders and the licence. It is the quick tutorial's text dialog with the help text.
 */
class HelpDialog extends EasyModeQuickTutorialDialog {

  /**
   * The main window is handed straight to the superclass; this class keeps no reference of its
   * own.
   */
  public HelpDialog(FindDuplicatesUI findDuplicateRecordsUI) {
    // getHelpText has to be static, because Java allows no call to an instance method in the
    // arguments to super.
    super(findDuplicateRecordsUI, "FindDuplicateRecords - Help", "FindDuplicateRecords Help", getHelpText());
  }

  /**
   * The layout is set entirely by the text itself. Section headings are followed by blank lines,
   * and the item names are padded with spaces so that the dashes and the wrapped lines start in
   * the same column. This alignment holds only when the text is shown in a fixed-width font.
   */
  private static String getHelpText() {
    // Each append returns the same buffer, so the chain builds one string. Every line ends with a
    // newline written into the text, so lines break exactly where they appear here.
    return new StringBuffer()
        .append("--------------------------\n")
        .append("Help\n")
        .append("--------------------------\n\n")
        .append("FindDuplicateRecords finds duplicate (or similar) records in delimited or fixed length\n")
        .append("text files, and extracts data items (person names, postal addresses and items defined\n")
        .append("by rule files) from text files.\n\n\n")
        .append("The Main Window\n\n")
        .append("Browse             - load the source file; the file preview shows its first records.\n")
        .append("Easy Mode          - tick the columns to match on and how to compare them.\n")
        .append("Advanced Mode      - write the column conversion, column matching and record matching\n")
        .append("                     criteria, double-clicking functions from the lists to insert them.\n")
        .append("FindDuplicateRecords! - search the whole file; the match results are shown and saved.\n")
        .append("Bottom tabs        - a preview of the duplicate records, the converted records and the\n")
        .append("                     search information.\n")
        .append("Extract Data tab   - choose a data class and click ExtractData! to extract its items\n")
        .append("                     from the source file.\n\n\n")
        .append("The Menus\n\n")
        .append("File - New, Load / Save Match Criteria, Load Previous Match Results, Load Previously\n")
        .append("       Extracted Data, Exit.\n")
        .append("Edit - Preferences, Look And Feel, Aliases, Equivalents, List File, Rule File, Default,\n")
        .append("       Tidy Display, Switch Modes.\n")
        .append("View - Repaint Screen and the windows and tabs to show.\n")
        .append("Test - run the built-in self-test of the functions.\n")
        .append("Help - this help, Functions Help, the quick tutorials and About.\n\n\n")
        .append("The Working Folders (in the folder the program is started from)\n\n")
        .append("Aliases            - Aliases.txt, the column aliases.\n")
        .append("ListFiles          - list files, one entry a line.\n")
        .append("EquivalentsFiles   - equivalents files, a substitute and its alternatives a line.\n")
        .append("MatchCriteria      - saved match criteria, and lastUsed.txt.\n")
        .append("MatchResults       - the results of each search.\n")
        .append("RuleFiles          - the rule files that define data classes for extraction.\n")
        .append("ExtractDataResults - the data items extracted from each source file.\n")
        .append("SystemPreferences  - SystemPreferences.txt, the saved preferences.\n")
        .append("SourceFiles        - where the file choosers start for source files.\n\n\n")
        .append("Licence\n\n")
        .append("FindDuplicateRecords is free software: you can redistribute it and/or modify it under\n")
        .append("the terms of the GNU General Public Licence V3 as published by the Free Software\n")
        .append("Foundation. It is distributed in the hope that it will be useful, but WITHOUT ANY\n")
        .append("WARRANTY; without even the implied warranty of MERCHANTABILITY or FITNESS FOR A\n")
        .append("PARTICULAR PURPOSE. See the GNU General Public Licence V3 for more details.\n")
        .toString();
  }

}
