package com.cydario.fd.ui.primitives.progressbars;

import com.cydario.fd.functions.ToolTipFunctions;
import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JProgressBar;

/**
 * 
 * This is the JProgressBar that is used for the memory line.
 */
public class FindDuplicatesMemoryLineJProgressBar extends JProgressBar
{
  /**
   * Constructor
   */
  public FindDuplicatesMemoryLineJProgressBar()
  {
    super();
    
    // The font family comes from the look and feel; only bold and size follow the preferences.
    setFont(new Font(super.getFont().getFamily(),
                     SystemPreferences.isLabelFontBold() ? Font.BOLD : Font.PLAIN,
                     SystemPreferences.getLabelFontSize()));

    // Color.gray is not a UIResource, so the updateUI call in updateUIWithNewPreferences keeps it.
    this.setForeground(Color.gray);
  }

  
  /**
   * 
   * Update the UI with new preferences
   */
  public void updateUIWithNewPreferences()
  {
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
    // Blank text or the word "null" clears the tooltip instead of showing it as HTML.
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
