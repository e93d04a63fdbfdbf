package com.cydario.fd.ui.primitives;

import com.cydario.fd.functions.ToolTipFunctions;
import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JTextArea;

/**
 * Contains the implementation of extending a JTextArea for use in the application.
 *
 */
public final class FindDuplicatesTextArea extends JTextArea {

  /**
   * Constructor.
   * @param rows Number of rows to show for the text area.
   * @param columns Number of columns for text area.
   */
  public FindDuplicatesTextArea(final int rows, final int columns) {
    // Call parent constructor.
    super(rows, columns);
    // Both constructors share init, so they start with the same read-only, unwrapped, Courier
    // setup.
    init();
  }

  /**
   * Constructor.
   * @param text Text to show.
   * @param rows Number of rows to show for the text area.
   * @param columns Number of columns for text area.
   */
  public FindDuplicatesTextArea(final String text, final int rows, final int columns) {
    // Call parent constructor.
    super(text, rows, columns);
    // init runs after super has set the text, so nothing it does changes the content.
    init();
  }

  /**
   * Perform initialisation of the text area.
   */
  private void init() {
    // By default the TextArea control is not editable.
    setEditable(false);
    // Set the word wrap style to false.
    setWrapStyleWord(false);
    // Set the line wrap to false.
    setLineWrap(false);
    // Set the font to be Courier with the
    // preferred field font style and size.
    setFont(
        new Font("Courier",
            SystemPreferences.isFieldFontBold() ? Font.BOLD : Font.PLAIN,
            SystemPreferences.getFieldFontSize()));
    // Set the tool tip text.
    setToolTipText(TEXT_AREA + ".");
    // Set the colour of selected text.
    setSelectionColor(Color.LIGHT_GRAY);
  }

  /**
   * Update the text area to use any newly set user preferences.
   */
  public void updateUIWithNewPreferences() {
    // Set the appropriate font.
    setFont(
        new Font("Courier",
            SystemPreferences.isFieldFontBold() ? Font.BOLD : Font.PLAIN,
            SystemPreferences.getFieldFontSize()));

    // Update the User Interface so the new changes take effect.
    updateUI();
  }

  /**
   * Method over-ridden to set the tool tip text for the text area.
   * @param toolTipText Tool tip text for the text area.
   */
  public void setToolTipText(final String toolTipText) {
    // Text that is null, blank or "null" after trimming removes the tool tip. init's "Text area."
    // passes through here too, so it is HTML-formatted like any later value.
    if (toolTipText != null &&
        !toolTipText.trim().equals("null") &&
        !toolTipText.trim().equals("")) {
      // Only non-blank text reaches ToolTipFunctions, so it is never given null.
      super.setToolTipText(
          ToolTipFunctions.formatToolTipToHTML(toolTipText));
    } else {
      super.setToolTipText(null);
    }
  }

  /**
   * Text used for the tool tip text of the text area.
   */
  private static final String TEXT_AREA = "Text area";
}
