/*
 * Pushes the current font preferences onto a whole Swing component tree after they change. A
 * single static method walks the tree depth first from the given root. Each project-specific
 * widget it recognises runs its own updateUIWithNewPreferences, and spinners also get their inner
 * text field restyled from SystemPreferences. Every component is then revalidated and repainted.
 * Preference setters must run before the call, since the refresh reads whatever values
 * SystemPreferences holds at that moment.
 */
package com.cydario.fd.ui.screenfunctions;

import com.cydario.fd.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.fd.ui.primitives.FindDuplicatesComboBox;
import com.cydario.fd.ui.primitives.FindDuplicatesEditableComboBox;
import com.cydario.fd.ui.primitives.FindDuplicatesJCheckBoxMenuItem;
import com.cydario.fd.ui.primitives.FindDuplicatesJSpinner;
import com.cydario.fd.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.fd.ui.primitives.FindDuplicatesTextArea;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUIButton;
import com.cydario.fd.ui.primitives.jlists.FindDuplicatesJList;
import com.cydario.fd.ui.primitives.labels.FindDuplicatesBlueJLabel;
import com.cydario.fd.ui.primitives.labels.FindDuplicatesBoldJLabel;
import com.cydario.fd.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesJMenuItem;
import com.cydario.fd.ui.primitives.menus.FindDuplicatesJMenu;
import com.cydario.fd.ui.primitives.progressbars.FindDuplicatesMemoryLineJProgressBar;
import com.cydario.fd.ui.primitives.progressbars.FindDuplicatesProcessOrSearchJProgressBar;
import com.cydario.fd.ui.primitives.tablesandmodels.FindDuplicatesDefaultTableCellRenderer;
import com.cydario.fd.ui.primitives.tablesandmodels.FindDuplicatesDefineFixedLengthFieldsJTable;
import com.cydario.fd.ui.primitives.textfields.FindDuplicatesTextField;
import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.JTextField;

public class ScreenUIFunctions {
	
	/**
	 * Recursive: it handles comp, then every child, then lays out and repaints comp itself, so a
	 * container relays out only after all its descendants have taken their new fonts. A null root,
	 * or a null reached during recursion, returns at once.
	 */
	public static void reDrawAllComponentsOnScreenWithNewPreferencesInfo(Component comp) {
		
		if (comp == null)
			return;
		
		if (comp instanceof JComponent) {

			// The else-if chain calls at most one update per component, so if a component matched
			// several of these types only the first listed branch would run, and the order matters
			// when adding types. Components of none of these types get no update but still have
			// their tooltip re-set and their children visited.
			if (comp instanceof FindDuplicatesJLabel)
				((FindDuplicatesJLabel)comp).updateUIWithNewPreferences(); 
			else if (comp instanceof FindDuplicatesBoldJLabel)
				((FindDuplicatesBoldJLabel)comp).updateUIWithNewPreferences();
			else if (comp instanceof FindDuplicatesBlueJLabel)
				((FindDuplicatesBlueJLabel)comp).updateUIWithNewPreferences();
			else if (comp instanceof FindDuplicatesJCheckBoxMenuItem)
				((FindDuplicatesJCheckBoxMenuItem)comp).updateUIWithNewPreferences();
			else if (comp instanceof FindDuplicatesJMenu)
				((FindDuplicatesJMenu)comp).updateUIWithNewPreferences();
			else if (comp instanceof FindDuplicatesJMenuItem)
				((FindDuplicatesJMenuItem)comp).updateUIWithNewPreferences();
			else if (comp instanceof FindDuplicatesTextField)
				((FindDuplicatesTextField)comp).updateUIWithNewPreferences();
			else if (comp instanceof FindDuplicatesUIButton)
				((FindDuplicatesUIButton)comp).updateUIWithNewPreferences();
			else if (comp instanceof FindDuplicatesCheckBox)
				((FindDuplicatesCheckBox)comp).updateUIWithNewPreferences();
			else if (comp instanceof FindDuplicatesComboBox)
				((FindDuplicatesComboBox)comp).updateUIWithNewPreferences();
			else if (comp instanceof FindDuplicatesEditableComboBox)
				((FindDuplicatesEditableComboBox)comp).updateUIWithNewPreferences();					
			else if (comp instanceof FindDuplicatesDefineFixedLengthFieldsJTable) 
				((FindDuplicatesDefineFixedLengthFieldsJTable)comp).updateUIWithNewPreferences(); 
			else if (comp instanceof FindDuplicatesJList) 
				((FindDuplicatesJList)comp).updateUIWithNewPreferences();
			else if (comp instanceof FindDuplicatesJSpinner) {
				((FindDuplicatesJSpinner)comp).updateUIWithNewPreferences();
				
				// Since JSpinner has a child JTextField within the JPanel, we cannot derive this class.  We'll have to do this the long way.
				JSpinner.DefaultEditor editorSpinner = (JSpinner.DefaultEditor)(((FindDuplicatesJSpinner)comp).getEditor());
				// The cast requires the spinner's editor to be a JSpinner.DefaultEditor, which the
				// standard number, date and list editors are; any other editor would throw
				// ClassCastException here.
				JTextField textFieldEditorSpinner = editorSpinner.getTextField();
				// Keeps the current font family and takes only style and size from the field
				// preferences. For example, bold with size 14 gives Font(family, BOLD, 14).
				textFieldEditorSpinner.setFont(new Font(textFieldEditorSpinner.getFont().getFamily(), SystemPreferences.isFieldFontBold() ? Font.BOLD : Font.PLAIN, SystemPreferences.getFieldFontSize()));
			}  
			else if (comp instanceof FindDuplicatesTextArea) 
				((FindDuplicatesTextArea)comp).updateUIWithNewPreferences();
			else if (comp instanceof FindDuplicatesMemoryLineJProgressBar) 
				((FindDuplicatesMemoryLineJProgressBar)comp).updateUIWithNewPreferences();
			else if (comp instanceof FindDuplicatesProcessOrSearchJProgressBar) 
				((FindDuplicatesProcessOrSearchJProgressBar)comp).updateUIWithNewPreferences();
			else if (comp instanceof FindDuplicatesJTabbedPane) 
				((FindDuplicatesJTabbedPane)comp).updateUIWithNewPreferences(); 
			else if (comp instanceof FindDuplicatesDefaultTableCellRenderer)
				((FindDuplicatesDefaultTableCellRenderer)comp).updateUIWithNewPreferences();

			((JComponent) comp).setToolTipText(((JComponent) comp).getToolTipText()); /* refresh */
			
		}
		
		/* Call this function for all children */
		Component[] childrenArray = null;
		
		/* If it's a menu; get its children */
		if (comp instanceof javax.swing.JMenu) {
			// A JMenu keeps its items in its popup menu rather than as its own container children,
			// so getMenuComponents is what reaches them. This test must come before the Container
			// test because a JMenu is also a Container.
			childrenArray = ((javax.swing.JMenu)comp).getMenuComponents();
			((javax.swing.JMenu) comp).setToolTipText(((javax.swing.JMenu) comp).getToolTipText()); /* refresh */
		}
		/* Else check if contains other components */
		else if (comp instanceof java.awt.Container) {
			// Covers panels, frames and other AWT containers alike, including ones that are not
			// JComponents, so their descendants are still visited.
			childrenArray = ((java.awt.Container)comp).getComponents();
		}

		// Components that are not containers leave the array null and skip recursion.
		if (childrenArray != null)
	    	for (int i = 0; i < childrenArray.length; i++)
	    		reDrawAllComponentsOnScreenWithNewPreferencesInfo(childrenArray[i]);
		
		// invalidate marks the layout stale so that validate actually recomputes sizes from the
		// new fonts, since validate on an already valid component does nothing; repaint then
		// schedules the redraw.
		comp.invalidate();
		comp.validate();
		comp.repaint();
	}

}
