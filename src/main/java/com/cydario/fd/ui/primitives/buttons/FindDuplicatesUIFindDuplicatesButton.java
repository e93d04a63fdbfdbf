/*
 * Builds the button labelled to find duplicate records, with an icon, a tooltip and its text drawn
 * in a system colour constant.
 */
package com.cydario.fd.ui.primitives.buttons;

import com.cydario.fd.constants.system.SystemColours;

/**

FindDuplicatesUI helper class to create 'FindDuplicatesButton' buttons.

*/

public class FindDuplicatesUIFindDuplicatesButton extends FindDuplicatesUIUtilityButtons {

	/** FindDuplicatesUIFindDuplicatesButton constructor.
	 */
	public FindDuplicatesUIFindDuplicatesButton() {
		super("FindDuplicateRecords!",
				"com/cydario/fd/ui/icons/FindDuplicateRecordsSystemIcon16.gif");
		// The text ends in '!', so the overridden setToolTipText adds no full stop.
		super.setToolTipText("FindDuplicateRecords!");
		super.setForeground(SystemColours.DATA_MEDIC_FAMILY_GREEN_COLOUR);
	}

}
