package com.cydario.fd.ui.primitives;

import com.cydario.fd.functions.ToolTipFunctions;
import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Contains the implementation of an editable combo box for use in the system.
 *
 */
public class FindDuplicatesEditableComboBox extends JComboBox {

  /**
   * Constructor.
   * @param entriesStringArray Entries to show in the combo box list.
   */
  public FindDuplicatesEditableComboBox(final String[] entriesStringArray) {
    // The font follows the field preferences, unlike FindDuplicatesComboBox, which uses the label
    // ones. The constructor's setToolTipText call goes through the override below, so that text is
    // HTML-formatted.
    super(entriesStringArray);
    // Set the foreground and background colours
    setForeground(Color.BLACK);
    // These fixed black-on-white colours are not touched by updateUIWithNewPreferences.
    setBackground(Color.WHITE);
    // Set the appropriate font.
    setFont(new Font(
        super.getFont().getFamily(),
        SystemPreferences.isFieldFontBold() ? Font.BOLD : Font.PLAIN,
        SystemPreferences.getFieldFontSize()));

    // Set the tool tip text.
    setToolTipText("Enter a value or select an entry from the list.");

    // Set the combo box to be editable, i.e. values can be typed in !
    setEditable(true);
    // Set the colour of selected text in the editor.
    ((JTextField) getEditor().getEditorComponent()).setSelectionColor(Color.LIGHT_GRAY);
  }

  /**
   * Update the combo box to use any newly set user preferences.
   */
  public void updateUIWithNewPreferences() {
    // Set the appropriate font.
    setFont(new Font(
        super.getFont().getFamily(),
        SystemPreferences.isFieldFontBold() ? Font.BOLD : Font.PLAIN,
        SystemPreferences.getFieldFontSize()));

    // Update the User Interface so the new changes take effect.
    updateUI();
  }

  /**
   * Update the tool tip text for the editable combo box.
   * @param toolTipText Tool tip text for the combo box.
   */
  @Override
  public void setToolTipText(final String toolTipText) {
    // Text that is null, blank or "null" after trimming removes the tool tip.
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
   * Text used for tool-tip text for the combo box.
   */
  private static final String ENTER_A_VALUE_OR_SELECT_AN_ENTRY_FROM_THE_LIST =
      "Enter a value or select an entry from the list";
}
