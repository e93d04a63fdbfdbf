/*
 * Base for the menu items here: the constructor builds a font from the current family, with bold
 * and size taken from SystemPreferences. updateUIWithNewPreferences repeats this after preferences
 * change, then refreshes the look-and-feel delegate.
 */
package com.cydario.fd.ui.primitives.menuitems;

import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.awt.Font;

import javax.swing.JMenuItem;

/**
 * 
 * Find Duplicates JMenuItem
 */
public class FindDuplicatesJMenuItem extends JMenuItem
{
  /**
   * 
   * Constructor
   * @param text the menu item text
   */
  public FindDuplicatesJMenuItem(final String text)
  {
    super(text);
    
    setFont(new Font(super.getFont().getFamily(),
                     SystemPreferences.isLabelFontBold() ? Font.BOLD : Font.PLAIN,
                     SystemPreferences.getLabelFontSize()));
    
    // Subclasses that want a tooltip must set it after calling super, or this line clears it.
    setToolTipText(null);
  }

  
  /**
   * 
   * Update the UI with new preferences
   */
  public void updateUIWithNewPreferences()
  {
    // The family is read from the current font, so the family set at construction carries over,
    // and only style and size follow the preferences.
    setFont(new Font(super.getFont().getFamily(),
                     SystemPreferences.isLabelFontBold() ? Font.BOLD : Font.PLAIN,
                     SystemPreferences.getLabelFontSize()));

    updateUI();
  }
}
