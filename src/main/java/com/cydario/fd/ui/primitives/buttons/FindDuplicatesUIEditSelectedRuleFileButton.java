package com.cydario.fd.ui.primitives.buttons;

/*
	Purpose:
		Setup the presentation of an Edit button for reuse anywhere in the software.
*/
public class FindDuplicatesUIEditSelectedRuleFileButton extends FindDuplicatesUIUtilityButtons {
	/**
	 * Constructor.
	 */
	public FindDuplicatesUIEditSelectedRuleFileButton() {
		// No tooltip is set here, so the one the base constructor built from the label stays in
		// use.
		super("Edit Rule File", "com/cydario/fd/ui/icons/EditRuleFile16.gif");
	}


}
