/*
 * Shows a modal progress dialog while a duplicate-finding process runs on a background thread, and
 * lets the user stop it. Callers obtain it through createInstance and then call go, which seeds
 * the labels and bars, starts the worker thread and a one-second Swing timer, and then blocks in
 * setVisible until the dialog is disposed. The worker, the timer and the views all read shared
 * static progress state on ExtractDataUI, including the cancel flag. Cancellation can come from
 * the Stop button, Escape, closing the window or the flag being set elsewhere; every path funnels
 * into stopAction or cleanUp, which stop the timer, restore cursors and dispose.
 */
package com.cydario.fd.ui.dialogs;

import com.cydario.fd.functions.GeneralUseFunctions;
import com.cydario.fd.objects.search.FindDuplicatesProcessObject;
import com.cydario.fd.ui.primitives.FindDuplicatesJDialog;
import com.cydario.fd.ui.primitives.buttons.FindDuplicatesUIStopButton;
import com.cydario.fd.ui.primitives.labels.FindDuplicatesJLabel;
import com.cydario.fd.ui.primitives.progressbars.FindDuplicatesMemoryLineJProgressBar;
import com.cydario.fd.ui.primitives.progressbars.FindDuplicatesProcessOrSearchJProgressBar;
import com.cydario.fd.ui.systempreferences.SystemPreferences;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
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
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Modal dialog owned by an ExtractDataUI; the owner's size and position are used to size and place
 * it.
 */
public final class ProcessInProgressDialog extends FindDuplicatesJDialog {

    private static final String INITIALISING = "Initialising ...                              ";
    private static final String MEMORY_USED = "Memory Used";
    private static final String PLEASE_WAIT = "Please wait";
    private static final String PROCESSING = "Processing";

    FindDuplicatesJLabel searchPhaseLabel;
    FindDuplicatesJLabel dataItemsExtractedSoFarLabel;
    FindDuplicatesJLabel lastDataItemExtractedLabel;
    FindDuplicatesJLabel searchModeLabel;

    /**
     * Written by the worker thread and read by the timer on the event thread; the timer refreshes
     * the views only while this is true.
     */
    boolean isProcessInProgress = false;

    /**
     * Remains null until animateDialog runs, so each stop path checks it before stopping.
     */
    private Timer swingTimerInstance = null;
    /**
     * Set to null once the process finishes, fails or is cancelled; cancelQuery and the exception
     * handler use null to mean there is nothing left to cancel or report to.
     */
    FindDuplicatesProcessObject findDuplicatesProcessObject;

    // JProgressBar objects
    final FindDuplicatesProcessOrSearchJProgressBar searchProgressBar = new FindDuplicatesProcessOrSearchJProgressBar();
    final FindDuplicatesMemoryLineJProgressBar memoryUsageProgressBar = new FindDuplicatesMemoryLineJProgressBar();

    private final ExtractDataUI extractDataUI;

    private FindDuplicatesUIStopButton stopButton;

    public static final boolean CAN_STOP_SEARCH = true;
    /**
     * When false, the three detail labels are not added to the panel and the Stop button is
     * disabled.
     */
    private boolean isCanStopSearch = CAN_STOP_SEARCH;

    /**
     * Private so that every instance comes through createInstance, which clears the shared cancel
     * flag first. Both the owner and the dialog get a wait cursor here, and later stop paths
     * restore the default cursor on both.
     */
    private ProcessInProgressDialog(ExtractDataUI processingFindDataBugsUI, FindDuplicatesProcessObject process, boolean canStopSearch) {
        super(processingFindDataBugsUI, "Processing ...  ", true);
        extractDataUI = processingFindDataBugsUI;
        if (extractDataUI != null)
            extractDataUI.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        isCanStopSearch = canStopSearch;
        init(process);
        // This must follow init because the Stop button only exists once init has run.
        getRootPane().setDefaultButton(stopButton);
    }

    public static ProcessInProgressDialog createInstance(ExtractDataUI processingFindDataBugsUI, FindDuplicatesProcessObject process, boolean canStopSearch) {
        // Clears any cancel flag left over from an earlier run; otherwise the first timer tick
        // would see it and stop the new process at once.
        ExtractDataUI.setProcessCancelledByUser(false);
        return new ProcessInProgressDialog(processingFindDataBugsUI, process, canStopSearch);
    }

    private void init(FindDuplicatesProcessObject process) {

        findDuplicatesProcessObject = process;

        setTitle("Processing ...");

        searchPhaseLabel = new FindDuplicatesJLabel(PLEASE_WAIT + " ..." + "                                                      ");
        FindDuplicatesJLabel memoryUsedLabel = new FindDuplicatesJLabel(MEMORY_USED);

        // Create a JPanel to hold the labels and progress bars
        JPanel centerPanel = new JPanel(new GridLayout(8, 1));
        centerPanel.setBorder(BorderFactory.createTitledBorder(""));

        // Add the search phase label
        centerPanel.add(searchPhaseLabel);

        centerPanel.add(searchProgressBar);
        // Set progress bar to be string painted
        searchProgressBar.setStringPainted(true);

        centerPanel.add(memoryUsedLabel);
        centerPanel.add(memoryUsageProgressBar);

        // Set progress bar to be string painted
        memoryUsageProgressBar.setStringPainted(true);

        centerPanel.add(new FindDuplicatesJLabel(" "));

        dataItemsExtractedSoFarLabel = new FindDuplicatesJLabel(" ");

        // Courier font, with weight and size taken from the label font preferences
        dataItemsExtractedSoFarLabel.setFont(new Font("Courier", SystemPreferences.isLabelFontBold() ? Font.BOLD : Font.PLAIN, SystemPreferences.getLabelFontSize()));

        lastDataItemExtractedLabel = new FindDuplicatesJLabel(" ");

        // Courier font, with weight and size taken from the label font preferences
        lastDataItemExtractedLabel.setFont(new Font("Courier", SystemPreferences.isLabelFontBold() ? Font.BOLD : Font.PLAIN, SystemPreferences.getLabelFontSize()));

        searchModeLabel = new FindDuplicatesJLabel(" ");

        if (isCanStopSearch) {
            centerPanel.add(dataItemsExtractedSoFarLabel);
            centerPanel.add(lastDataItemExtractedLabel);
            centerPanel.add(searchModeLabel);
        }

        getContentPane().add(centerPanel, BorderLayout.CENTER);

        // Create the stop button
        stopButton = new FindDuplicatesUIStopButton();
        stopButton.setIcon(GeneralUseFunctions.getIcon(getClass().getClassLoader(), "com/cydario/fd/ui/icons/CancelSearch16.gif"));
        stopButton.addActionListener(new StopActionListener());
        // The dialog and its owner show a wait cursor, so this listener switches to the default
        // cursor while the pointer is over an enabled Stop button.
        stopButton.addMouseMotionListener(new CancelSearchButtonMouseMotionListener(this));

        // Create a JPanel to hold the buttons
        JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        southPanel.setBorder(BorderFactory.createTitledBorder(""));

        southPanel.add(stopButton);
        stopButton.setMnemonic(KeyEvent.VK_S);
        stopButton.setEnabled(isCanStopSearch);

        getContentPane().add(southPanel, BorderLayout.SOUTH);

        // Together with the WindowClosingWindowAdapter added below, a single close request calls
        // stopAction twice; the second call finds the process object already null and takes
        // cancelQuery's else branch.
        addWindowListener(
                new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        // Close the dialog
                        stopAction();
                    }
                }
        );

        ActionListener actionListener = new StopActionListener();

        // Escape triggers the same stop path as the button wherever focus is inside the window,
        // and this happens even when the Stop button is disabled.
        getRootPane().registerKeyboardAction(actionListener, "command",
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Closing is left to the window listeners, so the close box always goes through stopAction
        // rather than only hiding the dialog.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

        addWindowListener(new WindowClosingWindowAdapter(this));

        // Set the size
        setSize(extractDataUI.getWidth() / 2, extractDataUI.getHeight() / 3);

        // Place at location
        setLocationRelativeTo(extractDataUI);
    }

    /**
     * Static nested listener that holds an explicit reference to the dialog and routes a close
     * request to stopAction.
     */
    private final static class WindowClosingWindowAdapter extends WindowAdapter {

        final ProcessInProgressDialog dialog;

        private WindowClosingWindowAdapter(ProcessInProgressDialog dialog) {
            this.dialog = dialog;
        }

        public void windowClosing(WindowEvent e) {
            // Close the dialog
            dialog.stopAction();
        }
    }

    /**
     * Shared by the Stop button and the Escape key binding.
     */
    private final class StopActionListener implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            ProcessInProgressDialog.this.stopAction();
        }
    }

    // Handle stopping of process
    private void cancelQuery() {
        if (findDuplicatesProcessObject != null) {
            ExtractDataUI.setProcessCancelledByUser(true);
            findDuplicatesProcessObject = null;
            cleanUp();
        } else {
            if (swingTimerInstance != null)
                swingTimerInstance.stop();
            isProcessInProgress = false;
            // Change the cursor to the default cursor on the extractDataUI
            if (extractDataUI != null)
                extractDataUI.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            // Change the cursor to the default cursor on this dialog
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            // Close the dialog
            dispose();
        }
    }

    /**
     * Must run on the event thread. Because the dialog is modal, setVisible blocks until some path
     * disposes it, so the worker thread and the timer are started before that call, and the
     * teardown after it runs once the dialog is gone.
     */
    public void go() {

        // Resets the shared progress state so that the first frame shows zero of zero instead of
        // figures left from a previous run.
        ExtractDataUI.setCurrentProcessPhase(INITIALISING);
        ExtractDataUI.setCurrentProcessNumber(0);
        ExtractDataUI.setCurrentProcessTotal(0);

        if (ExtractDataUI.getCurrentProcessPhase().equals(""))
            ExtractDataUI.setCurrentProcessPhase(PROCESSING + " ...");
        searchPhaseLabel.setText(ExtractDataUI.getCurrentProcessPhase());

        searchProgressBar.setMinimum(0);
        searchProgressBar.setMaximum(ExtractDataUI.getCurrentProcessTotal());
        searchProgressBar.setString(
                new StringBuffer().
                append(Integer.toString(ExtractDataUI.getCurrentProcessNumber())).append("/").
                append(Integer.toString(ExtractDataUI.getCurrentProcessTotal())).toString());
        searchProgressBar.setToolTipText(searchProgressBar.getString());

        memoryUsageProgressBar.setMinimum(0);
        // Used memory is measured in kilobytes here, but the label string below uses megabytes;
        // each term is truncated on its own before subtracting.
        memoryUsageProgressBar.setValue((int) (Runtime.getRuntime().totalMemory() / 1024) - (int) (Runtime.getRuntime().freeMemory() / 1024));
        // The percentage is 100 minus the truncated free share; for example, 64 MB free of 256 MB
        // gives 25, which shows as 75%.
        memoryUsageProgressBar.setString(
                new StringBuffer().
                append((Runtime.getRuntime().totalMemory() / 1024 / 1024) - (Runtime.getRuntime().freeMemory() / 1024 / 1024)).append("/").
                append(Runtime.getRuntime().totalMemory() / 1024 / 1024).append(" ").
                append("M").append(" (").append(100 - ((int) (((double) Runtime.getRuntime().freeMemory() / (double) Runtime.getRuntime().totalMemory()) * 100.0))).append("%").
                append(")").toString());
        // Set the tooltip on the memoryUsageProgressBar
        memoryUsageProgressBar.setToolTipText(memoryUsageProgressBar.getString());
        dataItemsExtractedSoFarLabel.setText(new StringBuffer().
                append("Data Items Extracted So Far : ").
                append(ExtractDataUI.getCountOfDataItemsExtracted()).toString());
        lastDataItemExtractedLabel.setText(new StringBuffer().
                append("Last Data Item Extracted    : ").
                append(ExtractDataUI.getLastDataItemExtracted()).toString());
        searchModeLabel.setText(ExtractDataUI.getSearchMode());

        // Start the process in its own thread
        runProcess();

        animateDialog();

        setVisible(true);

        // Runs after the modal dialog has been disposed by a stop path or by cleanUp; it repeats
        // their teardown so that cursors and the timer are reset whichever path closed it.
        if (swingTimerInstance != null)
            swingTimerInstance.stop();
        isProcessInProgress = false;
        // Change the cursor to the default cursor on the extractDataUI
        if (extractDataUI != null)
            extractDataUI.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        // Change the cursor to the default cursor on this dialog
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        dispose();
    }

    /**
     * This method starts the timer that refreshes the dialog once a second
     */
    private void animateDialog() {
        // Swing Timer actions run on the event thread, so the views can be updated directly here.
        Action action = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                // Check if the process has been cancelled via the UI
                if (ExtractDataUI.isProcessCancelledByUser()) {
                    stopAction();
                    isProcessInProgress = false;
                }

                if (isProcessInProgress) {
                    searchPhaseLabel.setText(ExtractDataUI.getCurrentProcessPhase());
                    searchProgressBar.setMaximum(ExtractDataUI.getCurrentProcessTotal());
                    searchProgressBar.setValue(ExtractDataUI.getCurrentProcessNumber());

                    searchProgressBar.setString(
                            new StringBuffer().
                            append(ExtractDataUI.getCurrentProcessNumber()).append("/").
                            append(ExtractDataUI.getCurrentProcessTotal()).append(" ").append("(").
                            append((int) (((double) ExtractDataUI.getCurrentProcessNumber() / (double) ExtractDataUI.getCurrentProcessTotal()) * 100.0)).append("%").
                            append(")").toString());

                    // Set the tooltip on the progressBar
                    searchProgressBar.setToolTipText(searchProgressBar.getString());

                    // Unlike go, each tick resets the memory bar maximum to the current heap total
                    // in kilobytes, because that total can grow while the process runs.
                    memoryUsageProgressBar.setMaximum((int) (Runtime.getRuntime().totalMemory() / 1024));
                    memoryUsageProgressBar.setValue((int) (Runtime.getRuntime().totalMemory() / 1024) - (int) (Runtime.getRuntime().freeMemory() / 1024));
                    memoryUsageProgressBar.setString(
                            new StringBuffer().
                            append((Runtime.getRuntime().totalMemory() / 1024 / 1024) - (Runtime.getRuntime().freeMemory() / 1024 / 1024)).append("/").
                            append(Runtime.getRuntime().totalMemory() / 1024 / 1024).append(" ").
                            append("M").append(" (").append(100 - ((int) (((double) Runtime.getRuntime().freeMemory() / (double) Runtime.getRuntime().totalMemory()) * 100.0))).append("%").
                            append(")").toString());

                    // Set the tooltip on the memoryUsageProgressBar
                    memoryUsageProgressBar.setToolTipText(memoryUsageProgressBar.getString());

                    dataItemsExtractedSoFarLabel.setText(new StringBuffer().
                            append("Data Items Extracted So Far : ").
                            append(ExtractDataUI.getCountOfDataItemsExtracted()).toString());
                    lastDataItemExtractedLabel.setText(new StringBuffer().
                            append("Last Data Item Extracted    : ").
                            append(ExtractDataUI.getLastDataItemExtracted()).toString());
                    searchModeLabel.setText(ExtractDataUI.getSearchMode());

                    // See if we need to bring the dialog to the front
                    if (!isShowing())
                        toFront();

                    repaint();
                }
            }
        };

        // A 1000 ms period, so the views refresh once a second until a stop path stops the timer.
        swingTimerInstance = new Timer(1000 * 1, action);
        swingTimerInstance.start();
    }

    /**
     * Runs the process object's work on a new thread so that the event thread stays free to show
     * the modal dialog and run the timer.
     */
    private void runProcess() {

        Thread searchThread = new Thread() {

            public synchronized void run() {
                // Set isProcessInProgress to true so that the animation will work
                isProcessInProgress = true;
                try {
                    // Blocks this worker thread until the process returns or throws.
                    findDuplicatesProcessObject.runProcess();
                    // Teardown is posted to the event thread because cleanUp disposes Swing
                    // components, and disposing the modal dialog is what releases go from
                    // setVisible.
                    SwingUtilities.invokeLater(new Runnable() {

                        public void run() {
                            cleanUp();
                            findDuplicatesProcessObject = null;
                        }
                    });
                } catch (RuntimeException runtimeException) {

                    // Only RuntimeException is caught here; the stack trace is printed before the
                    // failure is reported.
                    runtimeException.printStackTrace();

                    SwingUtilities.invokeLater(new Runnable() {

                        public synchronized void run() {
                            // The null check skips reporting when the user has already cancelled,
                            // because cancelQuery nulls the process object first.
                            if (findDuplicatesProcessObject != null)
                                findDuplicatesProcessObject.handleProcessException(runtimeException);
                            cleanUp();
                            findDuplicatesProcessObject = null;
                        }
                    });
                }
            }
        };
        searchThread.start();
    }

    /**
     * Common teardown: stops the refresh timer, marks the process as finished, restores the
     * default cursor on the owner and the dialog, and disposes, which ends the modal wait in go.
     */
    final void cleanUp() {
        if (swingTimerInstance != null)
            swingTimerInstance.stop();
        isProcessInProgress = false;
        // Change the cursor to the default cursor on the extractDataUI
        if (extractDataUI != null)
            extractDataUI.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        // Change the cursor to the default cursor on this dialog
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        dispose();
    }

    /**
     * Entry point for every user stop. It raises the shared cancel flag before cancelQuery so that
     * the running process can see it, then repeats the teardown so that it also completes when
     * cancelQuery takes its cleanUp branch.
     */
    final void stopAction() {
        ExtractDataUI.setProcessCancelledByUser(true);
        cancelQuery();
        if (swingTimerInstance != null)
            swingTimerInstance.stop();
        isProcessInProgress = false;
        // Change the cursor to the default cursor on the extractDataUI
        if (extractDataUI != null)
            extractDataUI.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        // Change the cursor to the default cursor on this dialog
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        dispose();
    }

    private final static class CancelSearchButtonMouseMotionListener extends MouseMotionAdapter {

        final ProcessInProgressDialog dialog;

        private CancelSearchButtonMouseMotionListener(ProcessInProgressDialog dialog) {
            this.dialog = dialog;
        }

        /**
         * Restores the default cursor only when the Stop button is both visible and enabled; while
         * the button is disabled, the wait cursor remains.
         */
        public void mouseMoved(MouseEvent e) {
            // Show the default cursor while over an active cancel button
            if (dialog.stopButton.isVisible() && dialog.stopButton.isEnabled()) {
                // Change the cursor to the default cursor on the extractDataUI
                if (dialog.extractDataUI != null)
                    dialog.extractDataUI.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                // Change the cursor to the default cursor on the cancel button
                dialog.stopButton.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        }
    }
}
