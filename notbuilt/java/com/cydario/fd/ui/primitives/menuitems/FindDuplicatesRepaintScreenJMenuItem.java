/*
 * Builds the "Repaint Screen" menu item: the base class's preference-driven font, a tooltip, an
 * icon loaded through this class's loader, and a Ctrl+R shortcut.
 */
package com.cydario.fd.ui.primitives.menuitems;

import com.cydario.fd.functions.GeneralUseFunctions;

import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * 
 * Find Duplicates Repaint Screen JMenuItem
 */
public final class FindDuplicatesRepaintScreenJMenuItem extends FindDuplicatesJMenuItem
{
  /**
   * Constructor
   */
  public FindDuplicatesRepaintScreenJMenuItem()
  {
    super("Repaint Screen");
  
    // Set after super, whose constructor clears the tooltip, so this text is kept.
    setToolTipText("Repaint the screen.");
    
    setIcon(GeneralUseFunctions.getIcon
      (getClass().getClassLoader(),
       "com/cydario/fd/ui/icons/RepaintScreen16.gif"));
    
    setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, KeyEvent.CTRL_MASK));
  }
}
