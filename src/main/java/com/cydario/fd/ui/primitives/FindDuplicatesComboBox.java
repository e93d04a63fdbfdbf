package com.cydario.fd.ui.primitives;

import com.cydario.fd.constants.system.SystemColours;
import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.awt.Font;

import javax.swing.JComboBox;

/**
 * Contains the implementation of an extension to a JComboBox for use
 * within the system.
 *
 */
public class FindDuplicatesComboBox extends JComboBox {

  /**
   * Constructor.
   * @param entriesObjectArray Object [] for entries.
   */
  public FindDuplicatesComboBox(final Object[] entriesObjectArray) {
    // This uses the data column matching function colours. The font follows the label preferences,
    // not the field ones.
    super(entriesObjectArray);
    // Set the foreground and background colours
    setForeground(SystemColours.DATA_COLUMN_MATCHING_FUNCTION_FOREGROUND_COLOUR);
    setBackground(SystemColours.DATA_COLUMN_MATCHING_FUNCTION_BACKGROUND_COLOUR);
    // Set the appropriate font.
    setFont(new Font(
        super.getFont().getFamily(),
        SystemPreferences.isLabelFontBold() ? Font.BOLD : Font.PLAIN,
        SystemPreferences.getLabelFontSize()));
  }

  /**
   * Update the combo box to use any newly set user preferences.
   */
  public void updateUIWithNewPreferences() {
    // Set the appropriate font.
    setFont(new Font(
        super.getFont().getFamily(),
        SystemPreferences.isLabelFontBold() ? Font.BOLD : Font.PLAIN,
        SystemPreferences.getLabelFontSize()));

    // Update the User Interface so the new changes take effect.
    updateUI();
  }

  /**
   * Over-ridden setToolTipText method to set or unset the tool tip text for the
   * combo box accordingly.
   * @param toolTipText Tool-tip text.
   */
  public void setToolTipText(final String toolTipText) {
    // Text that is null, blank or "null" after trimming (for example "  null ") removes the tool
    // tip. Other text is set as given, without the HTML formatting the text area and editable
    // combo box apply.
    if (toolTipText != null &&
        !toolTipText.trim().equals("null") &&
        !toolTipText.trim().equals("")) {
      super.setToolTipText(toolTipText);
    } else {
      super.setToolTipText(null);
    }
  }
}
