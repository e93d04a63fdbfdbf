package com.cydario.fd;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import com.cydario.fd.ui.dialogs.FindDuplicatesUI;

/**
 * Drives the running program as a user does: starts it the way main does, finds its windows and
 * components, clicks, chooses files and answers its messages. Tests run with run/ as the working
 * directory, one JVM a test class.
 */
public final class Gui {

    public static final File RUN = new File(System.getProperty("user.dir"));

    private Gui() {
    }

    /** Starts the program as main does, answers the start-up look-and-feel message, and returns the main window. */
    public static FindDuplicatesUI start() {
        new Thread(() -> FindDuplicatesUI.main(new String[0]), "main").start();
        String message = answer("Error", JOptionPane.OK_OPTION);
        if (!message.startsWith("Cannot set look and feel")) {
            throw new AssertionError("unexpected start-up message: " + message);
        }
        return (FindDuplicatesUI) window("FindDuplicateRecords 1.40", w -> w instanceof FindDuplicatesUI);
    }

    /** Opens the source file through Browse and the field dialog, with or without field titles on its first line. */
    public static void open(FindDuplicatesUI window, File file, boolean titles) {
        click(window, "Browse");
        choose("Open", file);
        Window fields = window("Choose Text File Type");
        if (titles) {
            JCheckBox box = find((Container) fields, JCheckBox.class, b -> b.getText().startsWith("First Line Of File Contains"), true);
            onEdt(() -> {
                box.setSelected(true);
                return null;
            });
        }
        click(fields, "OK");
        waitFor(() -> fields.isShowing() ? null : Boolean.TRUE, "the field dialog to close");
        onEdt(() -> null);
    }

    /** The check boxes with this text, in the order they stand in the window: the easy-mode rows' boxes one a column. */
    public static List<JCheckBox> checkBoxes(Container in, String text) {
        return findAll(in, JCheckBox.class, b -> text.equals(b.getText().trim()));
    }

    /** Clicks a check box as a user does, and waits until what it set off is done. */
    public static void toggle(AbstractButton box) {
        onEdt(() -> {
            box.doClick();
            return null;
        });
        onEdt(() -> null);
    }

    /** The text area in the scroll pane whose titled border starts with the title ("File Preview", "Column Conversion And Matching Criteria"). */
    public static javax.swing.JTextArea titledArea(Container in, String title) {
        javax.swing.JScrollPane pane = find(in, javax.swing.JScrollPane.class, p -> p.isShowing() && titleOf(p.getBorder()).startsWith(title), true);
        return (javax.swing.JTextArea) pane.getViewport().getView();
    }

    private static String titleOf(javax.swing.border.Border border) {
        if (border instanceof javax.swing.border.TitledBorder) {
            return ((javax.swing.border.TitledBorder) border).getTitle();
        }
        return border instanceof javax.swing.border.CompoundBorder ? titleOf(((javax.swing.border.CompoundBorder) border).getOutsideBorder()) : "";
    }

    /** File, New: back to the empty window, answering its question when there are criteria to discard. */
    public static void newFile(FindDuplicatesUI window) {
        menu(window, "New");
        answerIfAsked("Discard ?", JOptionPane.YES_OPTION);
    }

    /** Presses the right mouse button on the component at (x, y), as X11 reports it: the popup trigger on the press. */
    public static void rightPress(Component on, int x, int y) {
        onEdt(() -> {
            on.dispatchEvent(new java.awt.event.MouseEvent(on, java.awt.event.MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                    java.awt.event.InputEvent.BUTTON3_DOWN_MASK, x, y, 1, true, java.awt.event.MouseEvent.BUTTON3));
            return null;
        });
    }

    /** Puts the caret in the text area at the position and moves the focus away, as a user clicking there and then elsewhere does. */
    public static void caretThenLeave(javax.swing.JTextArea area, int position) {
        onEdt(() -> {
            area.setCaretPosition(position);
            for (java.awt.event.FocusListener listener : area.getFocusListeners()) {
                listener.focusLost(new java.awt.event.FocusEvent(area, java.awt.event.FocusEvent.FOCUS_LOST));
            }
            return null;
        });
    }

    /** Double-clicks the list's item, as a user does; a dialog it opens does not block. */
    public static void doubleClick(javax.swing.JList<?> list, Object item) {
        onEdt(() -> {
            list.setSelectedValue(item, true);
            return null;
        });
        SwingUtilities.invokeLater(() -> {
            java.awt.Rectangle cell = list.getCellBounds(list.getSelectedIndex(), list.getSelectedIndex());
            for (int id : new int[] {java.awt.event.MouseEvent.MOUSE_PRESSED, java.awt.event.MouseEvent.MOUSE_RELEASED, java.awt.event.MouseEvent.MOUSE_CLICKED}) {
                list.dispatchEvent(new java.awt.event.MouseEvent(list, id, System.currentTimeMillis(), 0, cell.x + 2, cell.y + 2, 2, false, java.awt.event.MouseEvent.BUTTON1));
            }
        });
        onEdt(() -> null);
    }

    /** The texts of the items of the popup menu showing now, or an empty list. */
    public static List<String> popupItems(Window window) {
        return onEdt(() -> {
            List<String> items = new ArrayList<>();
            for (javax.swing.JPopupMenu popup : findAll((Container) window, javax.swing.JPopupMenu.class, p -> p.isShowing())) {
                for (JMenuItem item : findAll(popup, JMenuItem.class, i -> true)) {
                    items.add(item.getText());
                }
            }
            return items;
        });
    }

    /** Puts the caret just inside the first instance of the text in the area, presses the right button, and returns the popup's items, closing it. */
    public static List<String> rightClickMenuAt(Window window, javax.swing.JTextArea area, String text) {
        onEdt(() -> {
            area.setCaretPosition(area.getText().indexOf(text) + 2);
            return null;
        });
        rightPress(area, 20, 20);
        List<String> items = popupItems(window);
        onEdt(() -> {
            javax.swing.MenuSelectionManager.defaultManager().clearSelectedPath();
            return null;
        });
        return items;
    }

    /** The text area of the dialog, and the text it shows. */
    public static JTextAreaText area(Window dialog) {
        javax.swing.text.JTextComponent area = find((Container) dialog, javax.swing.text.JTextComponent.class, a -> a.isShowing() && a.getHeight() > 50, true);
        return new JTextAreaText(area, onEdt(area::getText));
    }

    /** A text area and its text when it was read. */
    public static final class JTextAreaText {
        public final javax.swing.text.JTextComponent area;
        public final String text;

        JTextAreaText(javax.swing.text.JTextComponent area, String text) {
            this.area = area;
            this.text = text;
        }

        public void setText(String newText) {
            onEdt(() -> {
                area.setText(newText);
                return null;
            });
        }
    }

    /** Types the new text into the editor, saves it with Save and closes it with Close; returns the message that Save showed. */
    public static String saveAndClose(Window editor, String newText) {
        area(editor).setText(newText);
        click(editor, "Save");
        String message = answerIfAsked("", JOptionPane.OK_OPTION);
        click(editor, "Close");
        answerIfAsked("?", JOptionPane.YES_OPTION);
        waitFor(() -> editor.isShowing() ? null : Boolean.TRUE, "the editor to close");
        return message;
    }

    /** Waits until no window with the title shows. */
    public static void closed(String title) {
        waitFor(() -> showing(title) ? null : Boolean.TRUE, "'" + title + "' to close");
        onEdt(() -> null);
    }

    /** Writes a file of these lines in a new temporary folder. */
    public static File file(String name, String... lines) {
        try {
            File dir = java.nio.file.Files.createTempDirectory("fd").toFile();
            File file = new File(dir, name);
            java.nio.file.Files.write(file.toPath(), java.util.Arrays.asList(lines));
            return file;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The tab titles of the main window's bottom tabs, the first being "Duplicate Records In Preview (N)". */
    public static javax.swing.JTabbedPane bottomTabs(FindDuplicatesUI window) {
        return find(window, javax.swing.JTabbedPane.class, t -> t.getTabCount() > 0 && t.getTitleAt(0).startsWith("Duplicate Records In Preview"), true);
    }

    /** The number of duplicate records the preview found, from its tab's title. */
    public static int previewDuplicates(FindDuplicatesUI window) {
        return onEdt(() -> {
            String title = bottomTabs(window).getTitleAt(0);
            return Integer.parseInt(title.substring(title.indexOf('(') + 1, title.indexOf(')')));
        });
    }

    /** The text of the bottom tab with that index: 0 duplicates, 1 converted records, 2 search information. */
    public static String bottomTabText(FindDuplicatesUI window, int index) {
        return onEdt(() -> ((javax.swing.JTextArea) ((javax.swing.JScrollPane) bottomTabs(window).getComponentAt(index)).getViewport().getView()).getText());
    }

    /** Removes what earlier runs wrote, so that a start begins with no saved preferences or criteria. */
    public static void clearSavedState() {
        new File(RUN, "SystemPreferences/SystemPreferences.txt").delete();
        new File(RUN, "MatchCriteria/lastUsed.txt").delete();
    }

    /** Waits for a showing window whose title contains the text. */
    public static Window window(String title) {
        return window(title, w -> true);
    }

    static Window window(String title, Predicate<Window> also) {
        return waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && title(w).contains(title) && also.test(w)) {
                    return w;
                }
            }
            return null;
        }, "window '" + title + "'");
    }

    /** True while a window whose title contains the text shows. */
    public static boolean showing(String title) {
        for (Window w : Window.getWindows()) {
            if (w.isShowing() && title(w).contains(title)) {
                return true;
            }
        }
        return false;
    }

    private static String title(Window w) {
        String t = w instanceof Dialog ? ((Dialog) w).getTitle() : w instanceof Frame ? ((Frame) w).getTitle() : null;
        return t == null ? "" : t;
    }

    /** Waits for a message or question whose window title contains the text, answers it with the option and returns its message. */
    public static String answer(String title, int option) {
        Window dialog = window(title, w -> find((Container) w, JOptionPane.class, p -> true, false) != null);
        JOptionPane pane = find((Container) dialog, JOptionPane.class, p -> true, true);
        String message = String.valueOf(pane.getMessage());
        SwingUtilities.invokeLater(() -> {
            pane.setValue(option);
            dialog.dispose();
        });
        waitFor(() -> dialog.isShowing() ? null : Boolean.TRUE, "closing '" + title + "'");
        return message;
    }

    /** Answers the message or question whose title contains the text if it comes within two seconds; returns its message, or "". */
    public static String answerIfAsked(String title, int option) {
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end && !asking(title)) {
            onEdt(() -> null);
        }
        String message = asking(title) ? answer(title, option) : "";
        onEdt(() -> null);
        return message;
    }

    private static boolean asking(String title) {
        for (Window w : Window.getWindows()) {
            if (w.isShowing() && title(w).contains(title) && find((Container) w, JOptionPane.class, p -> true, false) != null) {
                return true;
            }
        }
        return false;
    }

    /** Waits for a file chooser in a window titled with the text and approves the file. */
    public static void choose(String title, File file) {
        Window dialog = window(title, w -> find((Container) w, JFileChooser.class, c -> true, false) != null);
        JFileChooser chooser = find((Container) dialog, JFileChooser.class, c -> true, true);
        SwingUtilities.invokeLater(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
        waitFor(() -> dialog.isShowing() ? null : Boolean.TRUE, "closing the chooser");
    }

    /** Clicks the button or menu item with that text in the window, as a user does; a dialog it opens does not block. */
    public static void click(Container in, String text) {
        AbstractButton button = find(in, AbstractButton.class, b -> text.equals(b.getText()), true);
        SwingUtilities.invokeLater(button::doClick);
    }

    /** Clicks a menu item of the window's menu bar by its text. */
    public static void menu(Container in, String text) {
        JMenuItem item = find(in, JMenuItem.class, b -> text.equals(b.getText()) && !(b instanceof javax.swing.JMenu), true);
        SwingUtilities.invokeLater(item::doClick);
    }

    /** Finds a component of the class that passes the test; fails or returns null when there is none. */
    public static <T> T find(Container in, Class<T> type, Predicate<T> test, boolean required) {
        List<T> all = findAll(in, type, test);
        if (all.isEmpty() && required) {
            throw new AssertionError("no " + type.getSimpleName() + " found");
        }
        return all.isEmpty() ? null : all.get(0);
    }

    public static <T> List<T> findAll(Container in, Class<T> type, Predicate<T> test) {
        List<T> found = new ArrayList<>();
        collect(in, type, test, found);
        return found;
    }

    private static <T> void collect(Component c, Class<T> type, Predicate<T> test, List<T> found) {
        if (type.isInstance(c) && test.test(type.cast(c))) {
            found.add(type.cast(c));
        }
        Component[] children = c instanceof javax.swing.JMenu ? ((javax.swing.JMenu) c).getMenuComponents()
                : c instanceof Container ? ((Container) c).getComponents() : new Component[0];
        for (Component child : children) {
            collect(child, type, test, found);
        }
    }

    /** Runs the code on the event thread and returns its result. */
    public static <T> T onEdt(Callable<T> code) {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        try {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    result.set(code.call());
                } catch (Exception e) {
                    failure.set(e);
                }
            });
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        if (failure.get() != null) {
            throw new AssertionError(failure.get());
        }
        return result.get();
    }

    /** Polls until the supplier gives a value, for at most 60 seconds. */
    public static <T> T waitFor(Callable<T> supplier, String what) {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            try {
                T value = supplier.call();
                if (value != null && !Boolean.FALSE.equals(value)) {
                    return value;
                }
                Thread.sleep(100);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }
}
