package com.cydario.fd.ui.dialogs;

import com.cydario.fd.functions.FindDuplicatesLogger;
import com.cydario.fd.functions.GeneralUseFunctions;
import com.cydario.fd.objects.search.FindDuplicatesProcessObject;
import com.cydario.fd.ui.primitives.FindDuplicatesJDialog;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUIStopButton;
import com.cydario.fd.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.fd.ui.primitives.progressbars.FindDuplicatesMemoryLineJProgressBar;
import com.cydario.fd.ui.primitives.progressbars.FindDuplicatesProcessOrSearchJProgressBar;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * ProcessInProgressDialog is used to display a modal dialog box to state to a user that a potentially long-running process
 * is being executed. The dialog box visually displays a label, a progress-bar, current information, etc. So the user knows that
 * something is taking place in the system. The dialog box can also be stopped by the user.
 */
public final class ProcessInProgressDialog extends FindDuplicatesJDialog {

    /**
     * go() sets this as the first phase text before the worker starts. The timer then replaces it
     * with whatever phase the process reports. The trailing spaces are part of the value and are
     * shown as-is.
     */
    private static final String INITIALISING = "Initialising ...                              ";
    private static final String MEMORY_USED = "Memory Used";
    private static final String PLEASE_WAIT = "Please wait"; // "Please wait ..."
    private static final String PROCESSING = "Processing"; // "Processing ..."

    FindDuplicatesJLabel searchPhaseLabel;
    FindDuplicatesJLabel duplicatesFoundLabel;
    FindDuplicatesJLabel searchModeLabel;
    /**
     * The worker thread sets this true when it starts. The timer refreshes the display only while
     * it is true, and every close path sets it back to false.
     */
    boolean isSearchInProgress = false;

    /**
     * Stays null until animateDialog() runs, so each stop and cleanup path checks for null before
     * stopping it.
     */
    private Timer swingTimerInstance = null;

    /**
     * cancelQuery() sets this to null on its first run, so a later call takes the branch that only
     * stops the timer and disposes.
     */
    FindDuplicatesProcessObject findDuplicatesProcessObject;
    final FindDuplicatesProcessOrSearchJProgressBar searchProgressBar = new FindDuplicatesProcessOrSearchJProgressBar();
    final FindDuplicatesMemoryLineJProgressBar memoryUsageProgressBar = new FindDuplicatesMemoryLineJProgressBar();

    private final FindDuplicatesUI findDuplicateRecordsUI;
    private FindDuplicatesUIStopButton stopButton;

    public static final boolean CAN_STOP_SEARCH = true;
    /**
     * Controls whether the stop button is enabled and whether the last three rows of the centre
     * panel are added.
     */
    private boolean isCanStopSearch = CAN_STOP_SEARCH;

    /**
     * Class StopActionListener is an action listener instance which will 'listen' for
     * "Stop" button hits and other Dialog-stoppage actions.
     */
    private final class StopActionListener implements ActionListener {

        StopActionListener() {
        }

        /**
         * The stop button and the Escape key both route here, so they behave the same.
         */
        public void actionPerformed(ActionEvent actionEvent) {
            stopAction();
        }
    } // StopActionListener

    /**
     * Class CancelSearchButtonMouseMotionListener is a mouse-motion listener instance which will 'listen' for mouse movement actions
     * over the "Stop" button.
     */
    private static final class CancelSearchButtonMouseMotionListener extends MouseMotionAdapter {

        final ProcessInProgressDialog dialog;

        private CancelSearchButtonMouseMotionListener(ProcessInProgressDialog dialog) {
            this.dialog = dialog;
        }

        public void mouseMoved(MouseEvent mouseEvent) {
            // Only while the button is usable, the cursor over it is set back to default, even
            // though the dialog and parent were given the wait cursor.
            if (dialog.stopButton.isVisible() && dialog.stopButton.isEnabled()) {
                if (dialog.findDuplicateRecordsUI != null) dialog.findDuplicateRecordsUI.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                dialog.stopButton.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        }
    } // CancelSearchButtonMouseMotionListener

    /**
     * Class WindowClosingWindowAdapter is a window-adapter instance which will 'listen' for
     * dialog-stoppage actions.
     */
    private static final class WindowClosingWindowAdapter extends WindowAdapter {

        final ProcessInProgressDialog dialog;

        private WindowClosingWindowAdapter(ProcessInProgressDialog dialog) {
            this.dialog = dialog;
        }

        /**
         * This is one of two windowClosing listeners that call stopAction(), so one close runs it
         * twice. The second call finds the process object already null.
         */
        public void windowClosing(WindowEvent windowEvent) {
            dialog.stopAction();
        }
    } // WindowClosingWindowAdapter

    /**
     * Construct a ProcessInProgressDialog to display a modal window with relevant components.
     *
     * @param findDuplicateRecordsUI    The parent window.
     * @param findDuplicatesProcessObject  The process object which will run.
     * @param isCanStopSearch  If true, can stop search.
     */
    private ProcessInProgressDialog(final FindDuplicatesUI findDuplicateRecordsUI,
                             final FindDuplicatesProcessObject findDuplicatesProcessObject,
                             final boolean isCanStopSearch) {

        // The dialog is modal, which is why setVisible(true) in go() blocks until dispose().
        super(findDuplicateRecordsUI, "Processing ...  ", true);
        this.findDuplicateRecordsUI = findDuplicateRecordsUI;
        // The wait cursor stays on the parent and the dialog until a stop or cleanup path restores
        // the default.
        if (findDuplicateRecordsUI != null) findDuplicateRecordsUI.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        this.isCanStopSearch = isCanStopSearch;
        init(findDuplicatesProcessObject);
        // Must follow init(), which creates stopButton. Pressing Enter then fires the stop button.
        getRootPane().setDefaultButton(stopButton);
    }

    /**
     * Get an instance of a ProcessInProgressDialog in which the cancellation status is reset.
     *
     * @param findDuplicateRecordsUI The parent window.
     * @param process The process object to be executed.
     * @param isCanStopSearch If true, the process can be stopped before it has ended.
     * @return a ProcessInProgressDialog instance.
     */
    public static ProcessInProgressDialog createInstance(FindDuplicatesUI findDuplicateRecordsUI,
                                                         FindDuplicatesProcessObject process,
                                                         boolean isCanStopSearch) {

        // The shared cancel flag is cleared before construction. Otherwise a cancel left over from
        // an earlier run would make the new timer's first tick close this dialog.
        FindDuplicatesUI.setProcessCancelledByUser(false);
        return new ProcessInProgressDialog(findDuplicateRecordsUI, process, isCanStopSearch);
    }

    /**
     * Initialise the dialog : create modal UI, add relevant components, get and set the execution object, and position the dialog.
     *
     * @param findDuplicatesProcessObject The process object to be executed.
     */
    private void init(FindDuplicatesProcessObject findDuplicatesProcessObject) {

        this.findDuplicatesProcessObject = findDuplicatesProcessObject;
        setTitle(ProcessInProgressDialog.PROCESSING + " ...");

        searchPhaseLabel = new FindDuplicatesJLabel(ProcessInProgressDialog.PLEASE_WAIT + " ...                                                      ");
        FindDuplicatesJLabel memoryLabel = new FindDuplicatesJLabel(ProcessInProgressDialog.MEMORY_USED);
        // Eight fixed rows: phase, progress bar, memory label, memory bar, spacer, and, when
        // stopping is allowed, found/errors, spacer and mode. With only five components the
        // remaining rows stay empty, but each row still gets one eighth of the height.
        JPanel centerPanel = new JPanel(new GridLayout(8,1));
        centerPanel.setBorder(BorderFactory.createTitledBorder(""));
        centerPanel.add(searchPhaseLabel); // find duplicate records in progress ...
        centerPanel.add(searchProgressBar);
        searchProgressBar.setStringPainted(true);
        centerPanel.add(memoryLabel); // memory
        centerPanel.add(memoryUsageProgressBar);
        memoryUsageProgressBar.setStringPainted(true);
        centerPanel.add(new FindDuplicatesJLabel(" "));
        // Created even when not added, so go() and the timer can set their text without null
        // checks.
        duplicatesFoundLabel = new FindDuplicatesJLabel(" ");
        searchModeLabel = new FindDuplicatesJLabel(" ");
        if (isCanStopSearch) {
            centerPanel.add(duplicatesFoundLabel); // matching records found and errors
            centerPanel.add(new FindDuplicatesJLabel(" "));
            centerPanel.add(searchModeLabel); // mode
        }
        getContentPane().add(centerPanel, BorderLayout.CENTER);

        this.stopButton = new FindDuplicatesUIStopButton();
        ClassLoader cl = this.getClass().getClassLoader();
        this.stopButton.setIcon(GeneralUseFunctions.getIcon(cl, "com/cydario/fd/ui/icons/CancelSearch16.gif"));
        this.stopButton.addActionListener(new StopActionListener());
        this.stopButton.addMouseMotionListener(new CancelSearchButtonMouseMotionListener(this));
          
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        buttonPanel.setBorder(BorderFactory.createTitledBorder(""));
        buttonPanel.add(this.stopButton);

        this.stopButton.setMnemonic(KeyEvent.VK_S);
        // Only the button is disabled. Escape and window closing still reach stopAction().
        this.stopButton.setEnabled(isCanStopSearch);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);

        this.addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent windowEvent) {
                stopAction();
            }
        });
          
        final ActionListener listenerForEscapeKey = new StopActionListener(); // action listener for stop button ...
        this.getRootPane().registerKeyboardAction(listenerForEscapeKey, "command", KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW); // listen for 'ESCAPE' (stop) key
        // Closing the window never hides it directly. It only triggers the listeners, which call
        // stopAction().
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowClosingWindowAdapter(this));
        // Needs a non-null parent. For example, a 1200x900 parent gives a 600x300 dialog.
        setSize(findDuplicateRecordsUI.getWidth() / 2, findDuplicateRecordsUI.getHeight() / 3);
        setLocationRelativeTo(findDuplicateRecordsUI);
    }

    /**
     * Attempt to stop the execution of a query.
     */
    private void cancelQuery() {

        // if the search process object is not null -> the search is being run by a separate thread and is in progress ...
        if (this.findDuplicatesProcessObject != null) {
            // Nothing here interrupts the worker thread. Stopping it is left to whatever reads the
            // shared cancel flag.
            FindDuplicatesUI.setProcessCancelledByUser(true);
            this.findDuplicatesProcessObject = null;
            cleanUp();
        } else {
            if (swingTimerInstance != null) swingTimerInstance.stop(); // stop the timer, which updates the dialog-box ...
            isSearchInProgress = false;
            if (findDuplicateRecordsUI != null) findDuplicateRecordsUI.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            dispose();
        }
    }

    /**
     * Start executing the UI display, process, etc.
     */
    public void go() {

        // The shared status is seeded before the worker starts, so the first paint shows the
        // initialising text and 0/0.
        FindDuplicatesUI.setCurrentProcessPhase(ProcessInProgressDialog.INITIALISING);
        FindDuplicatesUI.setCurrentProcessNumber(0);
        FindDuplicatesUI.setCurrentProcessTotal(0);
        if (FindDuplicatesUI.getCurrentProcessPhase().equals("")) FindDuplicatesUI.setCurrentProcessPhase(ProcessInProgressDialog.PROCESSING + " ...");
        searchPhaseLabel.setText(FindDuplicatesUI.getCurrentProcessPhase());
        searchProgressBar.setMinimum(0);
        searchProgressBar.setMaximum(FindDuplicatesUI.getCurrentProcessTotal());
        searchProgressBar.setString(new StringBuffer(Integer.toString(FindDuplicatesUI.getCurrentProcessNumber())).append("/").append(Integer.toString(FindDuplicatesUI.getCurrentProcessTotal())).toString());
        searchProgressBar.setToolTipText(searchProgressBar.getString());
        memoryUsageProgressBar.setMinimum(0);
        // Used memory in KB is total minus free. For example, 262144 - 102400 = 159744. The
        // maximum is first set on the first timer tick.
        memoryUsageProgressBar.setValue((int) (Runtime.getRuntime().totalMemory() / 1024L) - (int) (Runtime.getRuntime().freeMemory() / 1024L));
        // MB values are truncated separately, and the percentage is 100 minus the free share. With
        // 256 MB total and 100 MB free this gives "156/256 M (61%)".
        memoryUsageProgressBar.setString(new StringBuffer().append(Runtime.getRuntime().totalMemory() / 1024 / 1024 - Runtime.getRuntime().freeMemory() / 1024 / 1024).append("/").append(Runtime.getRuntime().totalMemory() / 1024 / 1024).append(" ").append("M (").append(100 - (int)((Runtime.getRuntime().freeMemory() / (double)Runtime.getRuntime().totalMemory()) * 100D)).append("%").append(")").toString());
        memoryUsageProgressBar.setToolTipText(memoryUsageProgressBar.getString());
        duplicatesFoundLabel.setText(new StringBuffer("Matching Records Found So Far : ").append(FindDuplicatesUI.getMatchingRecords()).
                                         append("    Errors : ").append(FindDuplicatesUI.getRecordsWithErrors()).toString());
        searchModeLabel.setText(FindDuplicatesUI.getSearchMode());

        // The worker and timer start before the blocking setVisible(true). Code after it runs only
        // once the dialog is disposed.
        runProcess();
        animateDialog();

        // show the modal dialog-box; this blocks until the dialog-box is disposed ...
        setVisible(true);

        // the rest of this code will only be executed after the dialog-box closes ...
        if (swingTimerInstance != null) swingTimerInstance.stop(); // stop the timer, which updates the dialog-box ...
        // Repeats the cleanup after the dialog closes. Repeating it after cleanUp() or
        // stopAction() only redoes the same steps.
        isSearchInProgress = false;
        if (findDuplicateRecordsUI != null) findDuplicateRecordsUI.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        dispose(); // just in case
    }

    /**
     * Display and animate the dialog.
     */
    private void animateDialog() {

        final Action processInProgressAction = new AbstractAction() {

            public void actionPerformed(ActionEvent ae) {

                // The shared flag is checked on every tick. Once it is set anywhere, the next tick
                // closes the dialog.
                if (FindDuplicatesUI.isProcessCancelledByUser()) {
                    stopAction();
                    isSearchInProgress = false;
                }
                // Ticks before the worker thread sets the flag change nothing.
                if (isSearchInProgress) {
                    searchPhaseLabel.setText(FindDuplicatesUI.getCurrentProcessPhase());
                    searchProgressBar.setMaximum(FindDuplicatesUI.getCurrentProcessTotal());
                    searchProgressBar.setValue(FindDuplicatesUI.getCurrentProcessNumber());
                    // Shows count, total and truncated percentage. For example, 250 of 1000 gives
                    // "250/1000 (25%)".
                    searchProgressBar.setString(new StringBuffer().append(FindDuplicatesUI.getCurrentProcessNumber()).append("/").append(FindDuplicatesUI.getCurrentProcessTotal()).append(" (").append((int)(((double)FindDuplicatesUI.getCurrentProcessNumber() / (double)FindDuplicatesUI.getCurrentProcessTotal()) * 100.0)).append("%").append(")").toString());
                    searchProgressBar.setToolTipText(searchProgressBar.getString());

                    // The maximum is reset on every tick because the total heap can grow during
                    // the run.
                    memoryUsageProgressBar.setMaximum((int) (Runtime.getRuntime().totalMemory() / 1024L));
                    memoryUsageProgressBar.setValue((int) (Runtime.getRuntime().totalMemory() / 1024L) - (int) (Runtime.getRuntime().freeMemory() / 1024L));
                    memoryUsageProgressBar.setString(new StringBuffer().append(Runtime.getRuntime().totalMemory() / 1024 / 1024 - Runtime.getRuntime().freeMemory() / 1024 / 1024).append("/").append(Runtime.getRuntime().totalMemory() / 1024 / 1024).append(" ").append("M (").append(100 - (int)((Runtime.getRuntime().freeMemory() / (double)Runtime.getRuntime().totalMemory()) * 100D)).append("%").append(")").toString());
                    memoryUsageProgressBar.setToolTipText(memoryUsageProgressBar.getString());

                    duplicatesFoundLabel.setText(new StringBuffer("Matching Records Found So Far : ").append(FindDuplicatesUI.getMatchingRecords()).
                                                                     append("    Errors : ").append(FindDuplicatesUI.getRecordsWithErrors()).toString());
                    searchModeLabel.setText(FindDuplicatesUI.getSearchMode());
                    if (!isShowing()) toFront();
                    repaint();
                }

            } // end actionPerformed
        }; // end AbstractAction

        // Fires every 1000 ms on the event dispatch thread, so all of these Swing updates run
        // there.
        swingTimerInstance = new Timer(1000, processInProgressAction);
        swingTimerInstance.start();
    }

    /**
     * Execute the thread which runs concurrently with the UI display thread.
     */
    private void runProcess() {

        Thread findDuplicatesRunnerThread = new Thread() {

            // This runs off the event dispatch thread. Anything here that touches Swing is posted
            // back with invokeLater.
            public synchronized void run() {

                // threaded runnable to do a super-search for duplicates
                isSearchInProgress = true;
                try {
                    findDuplicatesProcessObject.runProcess();
                    // cleanUp() is posted to the event dispatch thread. Its dispose() is what
                    // unblocks setVisible(true) in go().
                    SwingUtilities.invokeLater(
                        new Runnable() {
                            public void run() {
                                cleanUp();
                            }
                        }
                    );
                } catch (RuntimeException re) {
                    // help me to capture why the errors are being thrown ...
                    re.printStackTrace();

                    SwingUtilities.invokeLater(
                        new Runnable() {
                            public void run() {
                                // Closes the dialog and sets the cancel flag before showing the
                                // error, with the main window as the message parent.
                                stopAction();
                                FindDuplicatesLogger.showMessage(findDuplicateRecordsUI,
                                        "A process run-time error has occurred :  [System error : Contact author] ...", "Process error", JOptionPane.ERROR_MESSAGE);
                            }
                        }
                    );
                };
            }
        };
        findDuplicatesRunnerThread.start();
    }

    /**
     * Dispose of the Swing timer, dialog and cursors.
     */
    final void cleanUp() {
        // Used on normal completion and on the first cancel. Repeated calls only repeat the same
        // stop, reset and dispose.
        if (swingTimerInstance != null) swingTimerInstance.stop(); // stop the timer, which updates the dialog-box ...
        isSearchInProgress = false;
        if (findDuplicateRecordsUI != null) findDuplicateRecordsUI.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        dispose(); // just in case
    }

    /**
     * Processing for when the user presses the STOP option  for any currently running search, and dispose of the dialog.
     */
    final void stopAction() {
        // stop search and dispose of dialog ...
        FindDuplicatesUI.setProcessCancelledByUser(true);
        // The flag is set first, so the timer and the process see the cancel even when
        // cancelQuery() takes its dispose-only branch.
        cancelQuery();
        if (swingTimerInstance != null) swingTimerInstance.stop(); // stop the timer, which updates the dialog-box ...
        isSearchInProgress = false;
        if (findDuplicateRecordsUI != null) findDuplicateRecordsUI.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        dispose(); // just in case ...
    }
}
