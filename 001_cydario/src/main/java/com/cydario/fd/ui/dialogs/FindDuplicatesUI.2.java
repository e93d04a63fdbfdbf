package com.cydario.fd.ui.dialogs;
import com.cydario.bosscat.BossCatStrings;
import com.cydario.fd.ui.primitives.FindDuplicatesCheckBox;
import com.cydario.fd.ui.primitives.FindDuplicatesComboBox;
import com.cydario.fd.ui.primitives.FindDuplicatesJFrame;
import com.cydario.fd.ui.primitives.FindDuplicatesTextArea;
import com.cydario.fd.ui.primitives.menuitems.FindDuplicatesJMenuItem;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;

	public class FindDuplicatesUI extends FindDuplicatesJFrame {

		/**
		 * Caret of the criteria text area as of its last focus loss; 0 until the first one.
		 */
		private int columnConversionTextAreaCaretPosition = 0;

		/**
		 * Must be assigned before any listener here fires, because each one dereferences it
		 * without a null check.
		 */
		private FindDuplicatesTextArea filePreviewTextArea = null;

		private final class ColumnConversionMouseListener implements MouseListener {

			/*
			 * (non-Javadoc)
			 * 
			 * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
			 */
			public void mouseClicked(MouseEvent e) {
				// The caret is read before highlighting and put back afterward, clamped to
				// 0..length-1. This way the restored position is the one from before the highlight
				// call.
				int caretPositionInFilePreviewTextArea = filePreviewTextArea.getCaretPosition();
				highlightFilePreviewArea();
				if (caretPositionInFilePreviewTextArea < 0) {
					caretPositionInFilePreviewTextArea = 0;
				}
				if (caretPositionInFilePreviewTextArea >= filePreviewTextArea.getText().length()) {
					caretPositionInFilePreviewTextArea = filePreviewTextArea.getText().length() - 1;
				}
				filePreviewTextArea.setCaretPosition(caretPositionInFilePreviewTextArea);
				selectAndScrollToListValueIfCaretInFunction();

			}

			public void mouseEntered(MouseEvent e) {

			}

			public void mouseExited(MouseEvent e) {

			}

			public void mousePressed(MouseEvent e) {

			}

			public void mouseReleased(MouseEvent e) {
				int caretPositionInFilePreviewTextArea = filePreviewTextArea.getCaretPosition();
				highlightFilePreviewArea();
				if (caretPositionInFilePreviewTextArea < 0) {
					caretPositionInFilePreviewTextArea = 0;
				}
				if (caretPositionInFilePreviewTextArea >= filePreviewTextArea.getText().length()) {
					caretPositionInFilePreviewTextArea = filePreviewTextArea.getText().length() - 1;
				}
				filePreviewTextArea.setCaretPosition(caretPositionInFilePreviewTextArea);

				// In easy mode the caret is still restored, but the column popup is never offered.
				if (isEasyMode) return;

				// The menu opens only when this release is the platform's popup trigger.
				if (e.isPopupTrigger()) {

					// getColumnNumberAtCursorPosition is 1-based here, so subtracting 1 gives a
					// 0-based index. For example, 3 becomes 2, which maps back to "COLUMN_3"
					// below. A negative result means no column is under the cursor, and no menu is
					// built.
					int columnNo = getColumnNumberAtCursorPosition() - 1; // 0..(n-1)
					if (columnNo < 0) return;

					// Add Popup Menu with options for column.
					JPopupMenu popupMenu = new JPopupMenu();

					String st = getColumnConversionAndMatchingCriteriaTextArea().getText();
					String[] linesArray = BossCatStrings.getAllFields(st, "\n\r");

					for (int i = 0; i < linesArray.length; i++) {
						// Only a line that starts with the column's alias followed by a space
						// counts as this column's definition. The break below means only the first
						// such line gets a menu.
						if (linesArray[i].startsWith(getAliasForColumnNName("COLUMN_" + Integer.toString(columnNo + 1)) + " ")) {
							// The "=()" item is offered unless the line already holds both " NC()"
							// and " =()". Having only one of the two is not enough to hide it.
							if (linesArray[i].indexOf(" NC()") < 0 || linesArray[i].indexOf(" =()") < 0) {
								// A separator goes in only after an existing item, so the menu
								// never starts with one.
								if (popupMenu.getComponentCount() > 0) {
									popupMenu.addSeparator();
								}
								
								FindDuplicatesJMenuItem findDuplicatesSetToNCEqualsPopupMenuItem = new FindDuplicatesJMenuItem("Set Column Definition To :    " + getAliasForColumnNName("COLUMN_" + (columnNo + 1)) + "    =()");
								popupMenu.add(findDuplicatesSetToNCEqualsPopupMenuItem);
								findDuplicatesSetToNCEqualsPopupMenuItem.addActionListener(new FindDuplicatesSetColumnDefinitionToSettingPopupMenuItemListener(linesArray[i], getAliasForColumnNName("COLUMN_" + Integer.toString(columnNo + 1)) + "    =()"));
							}
							// This item and the next two are each offered only when the line lacks
							// that exact token, including its leading space.
							if (linesArray[i].indexOf(" CASE_UPPER()") < 0) {
								if (popupMenu.getComponentCount() > 0) {
									popupMenu.addSeparator();
								}
								
								FindDuplicatesJMenuItem findDuplicatesSetToNCEqualsPopupMenuItem = new FindDuplicatesJMenuItem("Set Column Definition To :    " + getAliasForColumnNName("COLUMN_" + (columnNo + 1)) + "    CASE_UPPER()  =()");
								popupMenu.add(findDuplicatesSetToNCEqualsPopupMenuItem);
								findDuplicatesSetToNCEqualsPopupMenuItem.addActionListener(new FindDuplicatesSetColumnDefinitionToSettingPopupMenuItemListener(linesArray[i], getAliasForColumnNName("COLUMN_" + Integer.toString(columnNo + 1)) + "    CASE_UPPER()  =()"));
							}
							if (linesArray[i].indexOf(" RM_WSPACE()") < 0) {
								if (popupMenu.getComponentCount() > 0) {
									popupMenu.addSeparator();
								}
								
								FindDuplicatesJMenuItem findDuplicatesSetToNCEqualsPopupMenuItem = new FindDuplicatesJMenuItem("Set Column Definition To :    " + getAliasForColumnNName("COLUMN_" + (columnNo + 1)) + "    RM_WSPACE()  =()");
								popupMenu.add(findDuplicatesSetToNCEqualsPopupMenuItem);
								findDuplicatesSetToNCEqualsPopupMenuItem.addActionListener(new FindDuplicatesSetColumnDefinitionToSettingPopupMenuItemListener(linesArray[i], getAliasForColumnNName("COLUMN_" + Integer.toString(columnNo + 1)) + "    RM_WSPACE()  =()"));
							}
							if (linesArray[i].indexOf(" RM_PUNCT()") < 0) {
								if (popupMenu.getComponentCount() > 0) {
									popupMenu.addSeparator();
								}
								
								FindDuplicatesJMenuItem findDuplicatesSetToNCEqualsPopupMenuItem = new FindDuplicatesJMenuItem("Set Column Definition To :    " + getAliasForColumnNName("COLUMN_" + (columnNo + 1)) + "    RM_PUNCT()  =()");
								popupMenu.add(findDuplicatesSetToNCEqualsPopupMenuItem);
								findDuplicatesSetToNCEqualsPopupMenuItem.addActionListener(new FindDuplicatesSetColumnDefinitionToSettingPopupMenuItemListener(linesArray[i], getAliasForColumnNName("COLUMN_" + Integer.toString(columnNo + 1)) + "    RM_PUNCT()  =()"));
							}
							// Like the "=()" item, DAMERAU(1) is hidden only when the line holds
							// both " NC()" and " DAMERAU(1)".
							if (linesArray[i].indexOf(" NC()") < 0 || linesArray[i].indexOf(" DAMERAU(1)") < 0) {
								if (popupMenu.getComponentCount() > 0) {
									popupMenu.addSeparator();
								}
								
								FindDuplicatesJMenuItem findDuplicatesSetToNCEqualsPopupMenuItem = new FindDuplicatesJMenuItem("Set Column Definition To :    " + getAliasForColumnNName("COLUMN_" + (columnNo + 1)) + "    DAMERAU(1)");
								popupMenu.add(findDuplicatesSetToNCEqualsPopupMenuItem);
								findDuplicatesSetToNCEqualsPopupMenuItem.addActionListener(new FindDuplicatesSetColumnDefinitionToSettingPopupMenuItemListener(linesArray[i], getAliasForColumnNName("COLUMN_" + Integer.toString(columnNo + 1)) + "    DAMERAU(1)"));
							}
							if (popupMenu.getComponentCount() > 0) {
								popupMenu.addSeparator();
							}
							FindDuplicatesJMenuItem findDuplicatesSetToNewSetting1PopupMenuItem = new FindDuplicatesJMenuItem("Set Column Definition To :    " + getAliasForColumnNName("COLUMN_" + (columnNo + 1)) + "    CASE_UPPER()  RM_WSPACE()  =()");
							popupMenu.add(findDuplicatesSetToNewSetting1PopupMenuItem);
							findDuplicatesSetToNewSetting1PopupMenuItem.addActionListener(new FindDuplicatesSetColumnDefinitionToSettingPopupMenuItemListener(linesArray[i], getAliasForColumnNName("COLUMN_" + Integer.toString(columnNo + 1)) + "    CASE_UPPER()  RM_WSPACE()  =()"));

							// No count check is needed here, because the item just above was
							// always added.
							popupMenu.addSeparator();
							FindDuplicatesJMenuItem findDuplicatesSetToNewSetting2PopupMenuItem = new FindDuplicatesJMenuItem("Set Column Definition To :    " + getAliasForColumnNName("COLUMN_" + (columnNo + 1)) + "    CASE_UPPER()  RM_WSPACE()  RM_PUNCT()  =()");
							popupMenu.add(findDuplicatesSetToNewSetting2PopupMenuItem);
							findDuplicatesSetToNewSetting2PopupMenuItem.addActionListener(new FindDuplicatesSetColumnDefinitionToSettingPopupMenuItemListener(linesArray[i], getAliasForColumnNName("COLUMN_" + Integer.toString(columnNo + 1)) + "    CASE_UPPER()  RM_WSPACE()  RM_PUNCT()  =()"));

							popupMenu.addSeparator();
							FindDuplicatesJMenuItem findDuplicatesSetToNewSetting3PopupMenuItem = new FindDuplicatesJMenuItem("Set Column Definition To :    " + getAliasForColumnNName("COLUMN_" + (columnNo + 1)) + "    CASE_UPPER()  RM_WSPACE()  RM_PUNCT()  DAMERAU(1)");
							popupMenu.add(findDuplicatesSetToNewSetting3PopupMenuItem);
							findDuplicatesSetToNewSetting3PopupMenuItem.addActionListener(new FindDuplicatesSetColumnDefinitionToSettingPopupMenuItemListener(linesArray[i], getAliasForColumnNName("COLUMN_" + Integer.toString(columnNo + 1)) + "    CASE_UPPER()  RM_WSPACE()  RM_PUNCT()  DAMERAU(1)"));

							popupMenu.addSeparator();
							FindDuplicatesJMenuItem findDuplicatesSetToNewSetting4PopupMenuItem = new FindDuplicatesJMenuItem("Remove This Column Definition");
							popupMenu.add(findDuplicatesSetToNewSetting4PopupMenuItem);
							// An empty replacement string turns this item into removal of the
							// whole definition line.
							findDuplicatesSetToNewSetting4PopupMenuItem.addActionListener(new FindDuplicatesSetColumnDefinitionToSettingPopupMenuItemListener(linesArray[i], ""));
							
							break;
						}
					}

					// If no line matched this column, nothing was added and no menu is shown.
					if (popupMenu.getComponentCount() < 1) return;

					// The event source is assumed to be a JComponent; any other source throws
					// ClassCastException.
					JComponent popupComponent = (JComponent) e.getSource();

					popupMenu.show(popupComponent, e.getX(), e.getY());

				}
			}

		}

		private final class ColumnConversionKeyListener implements KeyListener {

			/*
			 * (non-Javadoc)
			 * 
			 * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
			 */
			public void keyTyped(KeyEvent e) {

			}

			/*
			 * (non-Javadoc)
			 * 
			 * @see java.awt.event.KeyListener#keyPressed(java.awt.event.KeyEvent)
			 */
			public void keyPressed(KeyEvent e) {

			}

			/*
			 * (non-Javadoc)
			 * 
			 * @see java.awt.event.KeyListener#keyReleased(java.awt.event.KeyEvent)
			 */
			public void keyReleased(KeyEvent e) {
				int caretPositionInFilePreviewTextArea = filePreviewTextArea.getCaretPosition();
				highlightFilePreviewArea();
				if (caretPositionInFilePreviewTextArea < 0) {
					caretPositionInFilePreviewTextArea = 0;
				}
				if (caretPositionInFilePreviewTextArea >= filePreviewTextArea.getText().length()) {
					caretPositionInFilePreviewTextArea = filePreviewTextArea.getText().length() - 1;
				}
				filePreviewTextArea.setCaretPosition(caretPositionInFilePreviewTextArea);

				// Every key release re-runs the duplicate search and refreshes the advanced
				// display, after the caret is restored.
				findDuplicateRecordsAction(true);
				updateAdvancedModeDisplay();
				selectAndScrollToListValueIfCaretInFunction();
				
			}

		}

		private final class ColumnConversionFocusListener implements FocusListener {

			/*
			 * (non-Javadoc)
			 * 
			 * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
			 */
			public void focusGained(FocusEvent e) {
				

			}

			/*
			 * (non-Javadoc)
			 * 
			 * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
			 */
			public void focusLost(FocusEvent e) {

				// Selection and caret are saved when focus leaves, so they are still known after
				// another component takes focus.
				columnConversionTextAreaSelectionStart = getColumnConversionAndMatchingCriteriaTextArea().getSelectionStart();
				columnConversionTextAreaSelectionEnd = getColumnConversionAndMatchingCriteriaTextArea().getSelectionEnd();
				columnConversionTextAreaCaretPosition = getColumnConversionAndMatchingCriteriaTextArea().getCaretPosition();
			}

		}

		private int columnConversionTextAreaSelectionStart;
		private int columnConversionTextAreaSelectionEnd;

		/**
		 * Starts true, so the column popup stays off until easy mode is left.
		 */
		private boolean isEasyMode = true;

		private FindDuplicatesCheckBox[] easyModeColumnMatchCheckBoxArrays;
		private FindDuplicatesCheckBox[] easyModeIgnoreCaseCheckBoxArrays;
		private FindDuplicatesCheckBox[] easyModeIgnoreWhiteSpaceCheckBoxArrays;
		private FindDuplicatesCheckBox[] easyModeIgnoreNonAlphaNumericsCheckBoxArrays;
		private FindDuplicatesCheckBox[] easyModeIgnoreNonAlphasCheckBoxArrays;
		private FindDuplicatesCheckBox[] easyModeIgnoreNonNumericsCheckBoxArrays;
		private FindDuplicatesCheckBox[] easyModeIgnoreVowelsCheckBoxArrays;
		private FindDuplicatesCheckBox[] easyModeIgnoreConsonantsCheckBoxArrays;
		private FindDuplicatesComboBox[] easyModeMatchingFunctionComboBoxArrays;

		/**
		 * When false, check box changes still update enabled states and highlights, but do not
		 * re-run the search.
		 */
		private boolean isEasyModeCheckBoxListenerFiring = true;

		/**
		 * Keeps one easy-mode row's enabled states and highlights in step with its check boxes.
		 * The row is chosen by a 1-based column number.
		 */
		private final class EasyModeCheckBoxItemListener implements ItemListener {

			private final int columnNumber;
			private final boolean isMatchCheckBox;

			/**
			 * Constructor for this listener class.
			 * 
			 * @param columnNumber
			 *            the number of the column whose advanced settings display as affected. Assumed to be in the range 1 to number of columns.
			 */
			public EasyModeCheckBoxItemListener(int columnNumber, boolean isMatchCheckBox) {
				// Expected range is 1..number of columns. Every array access uses columnNumber -
				// 1, so column 1 reads index 0.
				this.columnNumber = columnNumber;
				this.isMatchCheckBox = isMatchCheckBox;
			}

			/*
			 * (non-Javadoc)
			 * 
			 * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
			 */
			public void itemStateChanged(ItemEvent e) {
				// Only the match box drives enabling. The row's combo box and every ignore box
				// follow its selected state.
				if (isMatchCheckBox) {
					easyModeMatchingFunctionComboBoxArrays[columnNumber - 1].setEnabled(easyModeColumnMatchCheckBoxArrays[columnNumber - 1].isSelected());
					easyModeIgnoreCaseCheckBoxArrays[columnNumber - 1].setEnabled(easyModeColumnMatchCheckBoxArrays[columnNumber - 1].isSelected());
					easyModeIgnoreWhiteSpaceCheckBoxArrays[columnNumber - 1].setEnabled(easyModeColumnMatchCheckBoxArrays[columnNumber - 1].isSelected());
					easyModeIgnoreNonAlphaNumericsCheckBoxArrays[columnNumber - 1].setEnabled(easyModeColumnMatchCheckBoxArrays[columnNumber - 1].isSelected());
					easyModeIgnoreNonAlphasCheckBoxArrays[columnNumber - 1].setEnabled(easyModeColumnMatchCheckBoxArrays[columnNumber - 1].isSelected());
					easyModeIgnoreNonNumericsCheckBoxArrays[columnNumber - 1].setEnabled(easyModeColumnMatchCheckBoxArrays[columnNumber - 1].isSelected());
					easyModeIgnoreVowelsCheckBoxArrays[columnNumber - 1].setEnabled(easyModeColumnMatchCheckBoxArrays[columnNumber - 1].isSelected());
					easyModeIgnoreConsonantsCheckBoxArrays[columnNumber - 1].setEnabled(easyModeColumnMatchCheckBoxArrays[columnNumber - 1].isSelected());
				}

				if (isEasyModeCheckBoxListenerFiring) {
					findDuplicateRecordsAction(true);
				}
				// As in the other listeners, the preview caret is captured before highlighting and
				// restored afterward, clamped to 0..length-1.
				int caretPositionInFilePreviewTextArea = filePreviewTextArea.getCaretPosition();
				// The row highlight takes the 0-based index, while the preview highlight takes the
				// 1-based column number.
				highlightEasyModeRow(columnNumber - 1);
				highlightFilePreviewArea(columnNumber);
				if (caretPositionInFilePreviewTextArea < 0) {
					caretPositionInFilePreviewTextArea = 0;
				}
				if (caretPositionInFilePreviewTextArea >= filePreviewTextArea.getText().length()) {
					caretPositionInFilePreviewTextArea = filePreviewTextArea.getText().length() - 1;
				}
				filePreviewTextArea.setCaretPosition(caretPositionInFilePreviewTextArea);
			}
		}

	}
