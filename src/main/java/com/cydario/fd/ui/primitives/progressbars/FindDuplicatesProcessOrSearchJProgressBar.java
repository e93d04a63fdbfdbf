package com.cydario.fd.ui.primitives.progressbars;

import com.cydario.fd.functions.ToolTipFunctions;
import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JProgressBar;

/**
 * 
 * This is the JProgressBar that is used for showing the progress of the process or search.
 */
public class FindDuplicatesProcessOrSearchJProgressBar extends JProgressBar
{
  /**
   * Constructor
   */
  public FindDuplicatesProcessOrSearchJProgressBar()
  {
    super();
    
    // Uses the look-and-feel font family with the preferred style and size.
    setFont(new Font(super.getFont().getFamily(),
                     SystemPreferences.isLabelFontBold() ? Font.BOLD : Font.PLAIN,
                     SystemPreferences.getLabelFontSize()));

    // Gray is a plain Color, not a UIResource, so later updateUI calls leave it in place.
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

    // Refreshes the UI delegate after the font change; the plain Font set above is kept.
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
    // Trimmed empty text and the literal "null" both remove the tooltip; only other text gets HTML
    // formatting.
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
