package com.cydario.fd.ui.primitives.menus;

import java.awt.event.KeyEvent;

/**
 * 
 * This is for the Find Duplicates Help Menu.
 */
public final class FindDuplicatesHelpJMenu extends FindDuplicatesJMenu
{
  /**
   * Constructor
   */
  public FindDuplicatesHelpJMenu()
  {
    super("Help");
    
    // Mnemonic H, distinct from the E, F and V of the other menus.
    setMnemonic(KeyEvent.VK_H);
  }
}
