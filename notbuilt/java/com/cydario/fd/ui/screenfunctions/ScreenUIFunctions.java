/*
 * Walks a component tree depth first from a given root, reapplying the current font preferences to
 * every custom component it meets. Each custom type is matched by the first instanceof branch that
 * fits and gets its own updateUIWithNewPreferences, while other JComponents only have their
 * tooltip text passed back through the setter. Menus are descended through their menu components
 * rather than their container children. Each node is invalidated, validated and repainted only
 * after all its children are done, so a parent lays out again using the new sizes of its children.
 */
package com.cydario.fd.ui.screenfunctions;

import com.cydario.fd.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.fd.ui.primitives.FindDuplicatesComboBox;
import com.cydario.fd.ui.primitives.FindDuplicatesJCheckBoxMenuItem;
import com.cydario.fd.ui.primitives.FindDuplicatesJRadioButton;
import com.cydario.fd.ui.primitives.FindDuplicatesJSpinner;
import com.cydario.fd.ui.primitives.FindDuplicatesJTabbedPane;
import com.cydario.fd.ui.primitives.FindDuplicatesTextArea;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUIButton;
import com.cydario.fd.ui.primitives.jlists.FindDuplicatesJList;
import com.cydario.fd.ui.primitives.labels.FindDuplicatesBlueJLabel;
import com.cydario.fd.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesJMenuItem;
import com.cydario.fd.ui.primitives.menus.FindDuplicatesJMenu;
import com.cydario.fd.ui.primitives.progressbars.FindDuplicatesMemoryLineJProgressBar;
import com.cydario.fd.ui.primitives.progressbars.FindDuplicatesProcessOrSearchJProgressBar;
import com.cydario.fd.ui.primitives.textfields.FindDuplicatesTextField;
import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JSpinner;
import javax.swing.JTextField;

/**
 * This class has functions to perform operations on the UI
 * 
 *
 */
public class ScreenUIFunctions {

	/**
	 * This function cascades through all the child UI components and redraws them with appropriate adjustments for the 
	 * latest UI preferences (Like font bold, font size)
	 * 
	 * @param component the root of the component hierarchy to redraw
	 */
	public static void reDrawAllComponentsOnScreenWithNewPreferencesInfo(Component component) {
		// A null root, or a null entry in a children array, ends that branch without work.
		if(component==null) {
			return;
		}
		
		if(component instanceof JComponent) {
			// Only the first matching branch runs, so a class that extends more than one listed
			// type gets only that branch's update. The tabbed-pane check on the memory progress
			// bar branch keeps such a component from taking that branch.
			if(component instanceof FindDuplicatesTextField) {
				((FindDuplicatesTextField)component).updateUIWithNewPreferences();
			} else if(component instanceof FindDuplicatesJLabel) {
				((FindDuplicatesJLabel)component).updateUIWithNewPreferences();
			} else if(component instanceof FindDuplicatesBlueJLabel) {
				((FindDuplicatesBlueJLabel)component).updateUIWithNewPreferences();
			} else if(component instanceof FindDuplicatesUIButton) {
				((FindDuplicatesUIButton)component).updateUIWithNewPreferences();
			} else if(component instanceof FindDuplicatesCheckBox) {
				((FindDuplicatesCheckBox)component).updateUIWithNewPreferences();
			} else if(component instanceof FindDuplicatesComboBox) {
				((FindDuplicatesComboBox)component).updateUIWithNewPreferences();
			} else if(component instanceof FindDuplicatesJCheckBoxMenuItem) {
				((FindDuplicatesJCheckBoxMenuItem)component).updateUIWithNewPreferences();
			} else if(component instanceof FindDuplicatesJMenu) {
				((FindDuplicatesJMenu)component).updateUIWithNewPreferences();
			} else if(component instanceof FindDuplicatesJMenuItem) {
				((FindDuplicatesJMenuItem)component).updateUIWithNewPreferences();
			} else if(component instanceof FindDuplicatesJList) {
				((FindDuplicatesJList)component).updateUIWithNewPreferences();
			} else if(component instanceof FindDuplicatesJRadioButton) {
				((FindDuplicatesJRadioButton)component).updateUIWithNewPreferences();
			} else if(component instanceof FindDuplicatesJSpinner) {
				((FindDuplicatesJSpinner)component).updateUIWithNewPreferences();
				// The spinner's inner text field has a font of its own that the spinner's update
				// does not reach. The cast requires a JSpinner.DefaultEditor, and any other editor
				// class throws ClassCastException here.
				JSpinner.DefaultEditor editorSpinner = (JSpinner.DefaultEditor)((FindDuplicatesJSpinner)component).getEditor();
				JTextField textFieldEditorSpinner = editorSpinner.getTextField();
				// Keeps the editor's current font family and takes only weight and size from the
				// field preferences.
				textFieldEditorSpinner.setFont(new Font(textFieldEditorSpinner.getFont().getFontName(), SystemPreferences.isFieldFontBold() ? Font.BOLD : Font.PLAIN, SystemPreferences.getFieldFontSize()));
			} else if(component instanceof FindDuplicatesTextArea) {
				((FindDuplicatesTextArea)component).updateUIWithNewPreferences();
			} else if(component instanceof FindDuplicatesJTabbedPane == false && component instanceof FindDuplicatesMemoryLineJProgressBar) {
				((FindDuplicatesMemoryLineJProgressBar)component).updateUIWithNewPreferences();
			} else if(component instanceof FindDuplicatesProcessOrSearchJProgressBar) {
				((FindDuplicatesProcessOrSearchJProgressBar)component).updateUIWithNewPreferences();
			} else if(component instanceof FindDuplicatesJTabbedPane) {
				((FindDuplicatesJTabbedPane)component).updateUIWithNewPreferences();
			}
			
			// Invoke the setToolTipText to updateToolTipWithHTML at setter of all components
			((JComponent)component).setToolTipText(((JComponent)component).getToolTipText());
		}
		
		// Stays null for AWT components that are not Containers, which are leaves and have no
		// children to visit.
		Component[] childrenArray = null;
		// A JMenu's items are read with getMenuComponents rather than getComponents. For example,
		// a FindDuplicatesJMenu holding two FindDuplicatesJMenuItem entries is updated first, then
		// each item is updated and revalidated, then the menu itself.
		if(component instanceof JMenu) {
			childrenArray = ((JMenu)component).getMenuComponents();
			// Invoke the setToolTipText to updateToolTipWithHTML at setter of all components 
			((JMenu)component).setToolTipText(((JMenu)component).getToolTipText());
		}
		else if(component instanceof Container) {
			// Every JComponent is a Container, so each Swing node that is not a JMenu has its
			// children read here.
			childrenArray = ((Container)component).getComponents();
		}
			
		if(childrenArray!=null) {
			
			// The recursion goes as deep as the tree, one stack frame per level.
			for(int i=0; i<childrenArray.length; i++) {
				reDrawAllComponentsOnScreenWithNewPreferencesInfo(childrenArray[i]);
			}
			
		}
		
		// Marking the layout stale before validate forces a new layout with the new font metrics,
		// and repaint then schedules the redraw.
		component.invalidate();
		component.validate();
		component.repaint();
	}
	
}
