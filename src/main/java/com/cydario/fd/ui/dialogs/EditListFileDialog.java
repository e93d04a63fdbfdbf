package com.cydario.fd.ui.dialogs;

import com.cydario.fd.constants.filesanddirectories.FileDirectoriesConstants;

/**
 * Modal editor for one list file, one entry a line: the rule-file editor on a list file, with Save
 * As starting in the list files directory.
 */
class EditListFileDialog extends EditRuleFileDialog
{
	
	public EditListFileDialog (final FindDuplicatesUI theExtractDataUI, final String listFileName)
	{
		super (theExtractDataUI, listFileName, "List", FileDirectoriesConstants.EXTRACT_DATA_LIST_FILES_DIRECTORY);
	}
	
}
