/*
 * Holds the table-cell, label and field font sizes and bold flags as mutable statics, plus two
 * fixed strings of boundary characters. Every size starts at 12 and every bold flag starts false
 * until a setter replaces it. Readers such as FindDuplicatesTextField take the values only when
 * they build a font, so existing components change only when the recursive redraw runs after the
 * setters.
 */
package com.cydario.fd.ui.systempreferences;

/**
 * Keeps the System Preferences Loaded at Startup
 * 
 *
 */
public final class SystemPreferences {
	
	/**
	 * Field sizes are passed straight to the Font constructor in the shown code, so each size is a
	 * point size. The setters store any int as given, zero or negative included.
	 */
	private static int tableCellFontSize = 12;
	private static boolean isTableCellFontBold = false;
	private static int labelFontSize = 12;
	private static boolean isLabelFontBold = false;
	private static int fieldFontSize = 12;
	private static boolean isFieldFontBold = false;
	/**
	 * Word boundaries are space, common punctuation, quotes, brackets, slash, angle brackets, tab,
	 * carriage return, line feed and the non-breaking space U+00A0.
	 */
	private static final String definedWordBoundaryCharacters = " .,?!'\":;-=({[)}]/<>\t\r\n\u00a0";
	/**
	 * Sentence boundaries are period, exclamation mark, question mark, carriage return, line feed
	 * and U+00A0, a subset of the word boundaries.
	 */
	private static final String definedSentenceBoundaryCharacters = ".!?\r\n\u00a0";
	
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

	/**
	 * Read by both the text field and the spinner editor branch of the redraw, so one value sizes
	 * both.
	 */
	public static int getFieldFontSize() {
		return fieldFontSize;
	}
	
	public static String getDefinedSentenceBoundaryCharacters() {
		return definedSentenceBoundaryCharacters;
	}

	public static String getDefinedWordBoundaryCharacters() {
		return definedWordBoundaryCharacters;
	}
	
	public static boolean isFieldFontBold() {
		return isFieldFontBold;
	}
	
	/**
	 * @param isLabelFontBold the isLabelFontBold to set
	 */
	public static void setIsLabelFontBold(boolean isLabelFontBold) {
		SystemPreferences.isLabelFontBold = isLabelFontBold;
	}

	/**
	 * @param labelFontSize the labelFontSize to set
	 */
	public static void setLabelFontSize(int labelFontSize) {
		SystemPreferences.labelFontSize = labelFontSize;
	}

	/**
	 * @param isFieldFontBold the isFieldFontBold to set
	 */
	public static void setIsFieldFontBold(boolean isFieldFontBold) {
		SystemPreferences.isFieldFontBold = isFieldFontBold;
	}

	/**
	 * @param fieldFontSize the fieldFontSize to set
	 */
	public static void setFieldFontSize(int fieldFontSize) {
		// Components already on screen keep their old font until the redraw is run over them.
		SystemPreferences.fieldFontSize = fieldFontSize;
	}
	
	public static void setIsTableCellFontBold(boolean isTableCellFontBold) {
		SystemPreferences.isTableCellFontBold = isTableCellFontBold;
	}
	
	public static void setTableCellFontSize(int tableCellFontSize) {
		SystemPreferences.tableCellFontSize = tableCellFontSize;
	}
	
}
