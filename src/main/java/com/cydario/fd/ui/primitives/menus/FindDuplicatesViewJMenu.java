package com.cydario.fd.ui.primitives.menus;

import java.awt.event.KeyEvent;

/**
 * 
 * This is for the Find Duplicates View Menu.
 */
public final class FindDuplicatesViewJMenu extends FindDuplicatesJMenu
{
  /**
   * Constructor
   */
  public FindDuplicatesViewJMenu()
  {
    super("View");
    
    // Mnemonic V, the first letter of "View", shown underlined.
    setMnemonic(KeyEvent.VK_V);
  }
}
