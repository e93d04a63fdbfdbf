/*
 * Holds display and text-parsing settings as static state shared by every caller. The font sizes
 * and bold flags for table cells, labels and fields can be changed. The preview record count and
 * the character sets used as word, sentence and punctuation boundaries are fixed constants.
 */
package com.cydario.fd.ui.systempreferences;

public final class SystemPreferences {

	/**
	 * Defaults are 12 points, not bold, for all three groups until a setter runs; values set at
	 * runtime last only as long as the loaded class.
	 */
	private static int tableCellFontSize = 12; 
	private static boolean isTableCellFontBold = false;
	private static int labelFontSize = 12; 
	private static boolean isLabelFontBold = false;
	private static int fieldFontSize = 12; 
	private static boolean isFieldFontBold = false;
	private static final int numberOfRecordsToPreview = 500;
	/**
	 * Word boundaries are whitespace (space, tab, CR, LF, non-breaking space), sentence and clause
	 * punctuation, quotes, hyphen, equals, slash, angle brackets and all three bracket pairs; the
	 * sentence and punctuation sets below are both subsets of this one.
	 */
	private static final String definedWordBoundaryCharacters = " .,?!'\":;" + "\t" /* tab */ + "\r" /* carriage return */ + "\n" /* new line */ + (char)160 /* non-breaking space */ + "-=({[)}]/<>";
	private static final String definedSentenceBoundaryCharacters = ".!?" + "\r" /* carriage return */ + "\n" /* new line */ + (char)160 /* non-breaking space */;
	private static final String definedPunctuationCharacters = ".!?,:;";

	public static int getTableCellFontSize() {
		return tableCellFontSize;
	}

	public static boolean isTableCellFontBold() {
		return isTableCellFontBold;
	}

	public static int getLabelFontSize() {
		return labelFontSize; 
	}

	public static boolean isLabelFontBold() {
		return isLabelFontBold;
	}

	public static int getFieldFontSize() {
		return fieldFontSize; 
	}
	
	public static int getNumberOfRecordsToPreview() {
		return numberOfRecordsToPreview;
	}

	public static String getDefinedSentenceBoundaryCharacters() {
		return definedSentenceBoundaryCharacters;
	}

	public static String getDefinedWordBoundaryCharacters() {
		return definedWordBoundaryCharacters;
	}
	
	public static String getDefinedPunctuationCharacters() {
		return definedPunctuationCharacters;
	}

	public static boolean isFieldFontBold() {
		return isFieldFontBold;
	}

	public static void setIsLabelFontBold(boolean labelFont) {
		isLabelFontBold = labelFont;
	}

	public static void setLabelFontSize(int labelFont) {
		labelFontSize = labelFont;
	}

	public static void setIsFieldFontBold(boolean fieldFont) {
		isFieldFontBold = fieldFont;
	}

	/**
	 * Setters store the value as given with no range check, so a size of zero or below reaches the
	 * Font constructors that read it.
	 */
	public static void setFieldFontSize(int fieldFont) {
		fieldFontSize = fieldFont;
	}

	public static void setIsTableCellFontBold(boolean tableFont) {
		isTableCellFontBold = tableFont;
	}

	public static void setTableCellFontSize(int tableFont) {
		tableCellFontSize = tableFont;
	}
	
}
