package com.cydario.fd.ui.primitives.menus;

/**
 * 
 * This is for the Find Duplicates Set Look And Feel Menu.
 */
public final class FindDuplicatesSetLookAndFeelJMenu extends FindDuplicatesJMenu
{
  /**
   * Constructor
   */
  public FindDuplicatesSetLookAndFeelJMenu()
  {
    // No mnemonic is set for this menu, unlike File, Edit, Help and View.
    super("Set Look And Feel");
  }
}
