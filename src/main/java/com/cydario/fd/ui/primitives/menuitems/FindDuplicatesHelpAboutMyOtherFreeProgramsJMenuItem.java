/*
 * Builds the "About My Other Free Programs" Help item with the base class's preference-driven
 * font, an icon loaded through this class's loader, and a Shift+Alt+F1 shortcut.
 */
package com.cydario.fd.ui.primitives.menuitems;

import com.cydario.fd.functions.GeneralUseFunctions;

import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * 
 * This is for the Find Duplicates Help - About Free Programs Help menu item.
 */
public final class FindDuplicatesHelpAboutMyOtherFreeProgramsJMenuItem extends FindDuplicatesJMenuItem
{
  /**
   * Constructor
   */
  public FindDuplicatesHelpAboutMyOtherFreeProgramsJMenuItem()
  {
    super("About My Other Free Programs");
    
    setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(),
                                        "com/cydario/fd/ui/icons/AboutMyOtherFreePrograms16.gif"));
    
    // The two masks are joined with bitwise OR; plain F1 and Shift+F1 go to the Help and About
    // items.
    setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, KeyEvent.SHIFT_MASK | KeyEvent.ALT_MASK));
  }
}
