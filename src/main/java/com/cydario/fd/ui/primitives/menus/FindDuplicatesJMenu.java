package com.cydario.fd.ui.primitives.menus;

import com.cydario.fd.functions.ToolTipFunctions;
import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.awt.Font;

import javax.swing.JMenu;

/**
 * 
 * Find Duplicates JMenu
 */
public class FindDuplicatesJMenu extends JMenu
{
  /**
   * 
   * Constructor
   * @param text the menu item text
   */
  FindDuplicatesJMenu(final String text)
  {
    // Package-private, so only the menus in this package can be built from it.
    super(text);
    
    setFont(new Font(super.getFont().getFamily(),
                     SystemPreferences.isLabelFontBold() ? Font.BOLD : Font.PLAIN,
                     SystemPreferences.getLabelFontSize()));
  }

  /**
   * 
   * Update the UI with new preferences
   */
  public void updateUIWithNewPreferences()
  {
    // This uses the same font rule as the constructor, so keep both in step.
    setFont(new Font(super.getFont().getFamily(),
                     SystemPreferences.isLabelFontBold() ? Font.BOLD : Font.PLAIN,
                     SystemPreferences.getLabelFontSize()));

    updateUI();
  }


  /**
   * 
   * Set the tool tip text and make it HTML format.
   * @param toolTipText the text to be set for the tool tip
   */
  @Override
  public void setToolTipText(String toolTipText)
  {
    // Null, blank, or the literal word "null" after trimming clears the tooltip; any other text is
    // wrapped as HTML.
    if ((toolTipText != null) && !toolTipText.trim().equals("null") && !toolTipText.trim().equals(""))
    {
      super.setToolTipText(ToolTipFunctions.formatToolTipToHTML(toolTipText));
    }
    else
    {
      super.setToolTipText(null);
    }
  }
}
