package com.cydario.fd.ui.primitives.menus;

import java.awt.event.KeyEvent;

/**
 * 
 * This is for the Find Duplicates Edit Menu.
 */
public final class FindDuplicatesEditJMenu extends FindDuplicatesJMenu
{
  /**
   * Constructor
   */
  public FindDuplicatesEditJMenu()
  {
    super("Edit");
    
    // Mnemonic E, shown underlined in the "Edit" label.
    setMnemonic(KeyEvent.VK_E);
  }
}
