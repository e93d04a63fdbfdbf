package com.cydario.fd.ui.primitives.menus;

import java.awt.event.KeyEvent;

/**
 * 
 * This is for the Find Duplicates File Menu.
 */
public final class FindDuplicatesFileJMenu extends FindDuplicatesJMenu
{
  /**
   * Constructor
   */
  public FindDuplicatesFileJMenu()
  {
    super("File");
    
    // Mnemonic F, the first letter of "File", shown underlined.
    setMnemonic(KeyEvent.VK_F);
  }
}
