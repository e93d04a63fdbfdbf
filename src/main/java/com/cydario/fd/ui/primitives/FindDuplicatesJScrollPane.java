package com.cydario.fd.ui.primitives;

import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JScrollPane;

/**
 * Contains the implementation extending a JScrollPane for use in the application.
 *
 */
public final class FindDuplicatesJScrollPane extends JScrollPane {

  /**
   * Constructor to extend a JScrollPane.
   * @param view Component to be 'scrolled'.
   */
  public FindDuplicatesJScrollPane(final Component view) {
    // The font follows the label preferences. The no-argument constructor below skips this and
    // keeps the default font.
    super(view);
    // Set the appropriate font.
    setFont(
        new Font(
            super.getFont().getFamily(),
            SystemPreferences.isLabelFontBold() ? Font.BOLD : Font.PLAIN,
            SystemPreferences.getLabelFontSize()));
  }

  /**
   * Default constructor.
   */
  public FindDuplicatesJScrollPane() {

  }
}
