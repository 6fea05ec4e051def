/*
 * Runs one background thread that takes reports from a shared blocking queue, fills each against
 * the Context and, when the report asks for it, attaches an application log before passing it to
 * the Presenter as a model message. start and stop guard the thread with an atomic flag, so
 * repeated calls do nothing and stop waits for the loop to end. buildAppLog builds the log from
 * logcat output, the Database app log, or both. Each part is wrapped in header and footer banners,
 * and addLog trims it to a byte budget.
 */
package ru.valvonex.client.model.runnables;

import android.content.Context;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.valvonex.client.model.Database;
import ru.valvonex.framework.model.Presenter;
import ru.valvonex.framework.model.value.BaseReport;
import ru.valvonex.framework.model.value.LogMode;
import ru.valvonex.framework.model.value.VersionInfo;
import ru.valvonex.framework.utils.ShellUtils;

public class FillerReport implements Runnable {
    private static final String LOG_ADB_HEADER = "\r\n" + "------------------------------------------------------------------------" + "\r\n" + "adblog >>>" + "\r\n" + "------------------------------------------------------------------------" + "\r\n";
    private static final String LOG_ADB_FOOTER = "\r\n" + "------------------------------------------------------------------------" + "\r\n" + "<<< adblog" + "\r\n" + "------------------------------------------------------------------------" + "\r\n";
    private static final String LOG_APP_HEADER = "\r\n" + "------------------------------------------------------------------------" + "\r\n" + "applog >>>" + "\r\n" + "------------------------------------------------------------------------" + "\r\n";
    private static final String LOG_APP_FOOTER = "\r\n" + "------------------------------------------------------------------------" + "\r\n" + "<<< applog" + "\r\n" + "------------------------------------------------------------------------" + "\r\n";
    private static final String LOG_DELIMITER_LINE = "\r\n" + "------------------------------------------------------------------------" + "\r\n";
    private static final String LOG_PARTS_SEPARATOR = "\r\n" + "\r\n" + "\r\n" + "\r\n";
    private static final String LOG_STRINGS_SEPARATOR = "\r\n";
    /**
     * Sizes are byte lengths in the platform default charset, the same counting addLog uses for
     * each line.
     */
    private static final int LOG_ADB_HEADER_AND_FOOTER_SIZE = LOG_ADB_HEADER.getBytes().length + LOG_ADB_FOOTER.getBytes().length;
    private static final int LOG_APP_HEADER_AND_FOOTER_SIZE = LOG_APP_HEADER.getBytes().length + LOG_APP_FOOTER.getBytes().length;
    private static final int LOG_PARTS_SEPARATOR_SIZE = LOG_PARTS_SEPARATOR.getBytes().length;
    
    private static final String LOGCAT_SHELL_COMMAND = "logcat -d -v threadtime";
    
    /**
     * Total log budget, 512000 bytes (500 * 1024), split between parts when both are built.
     */
    private static final int MAX_LOG_SIZE = 500 * 1024;
    
    private final BlockingQueue<BaseReport> mPrepareQueue;
    private final Thread mThread;
    private final Context mContext;
    private final AtomicBoolean mIsStarted = new AtomicBoolean(false);
    
    public FillerReport(final Context context, final BlockingQueue<BaseReport> prepareQueue) {
        mContext = context;
        mPrepareQueue = prepareQueue;
        mThread = new Thread(this, FillerReport.class.getName());
    }
    
    public void start() {
        // compareAndSet lets only the first caller start the thread; later calls return with no
        // effect while the flag is set.
        if (mIsStarted.compareAndSet(false, true)) {
            mThread.start();
        }
    }
    
    public void stop() throws InterruptedException {
        // The flag is cleared before the interrupt so the loop exits. The interrupt wakes a
        // blocked take, the InterruptedException is swallowed, and the while check then sees
        // false. join blocks the caller until run returns.
        if (mIsStarted.compareAndSet(true, false)) {
            mThread.interrupt();
            mThread.join();
        }
    }
    
    @Override
    public void run() {
        while (mIsStarted.get()) {
            try {
                final BaseReport report = mPrepareQueue.take();
                // Cancelled reports, and reports whose fill returns false, are dropped and no
                // message is sent for them.
                if (!report.isCancelled && report.fill(mContext)) {
                    if (report.needToBuildAppLog()) {
                        final LogMode logMode;
                        // Device settings decide the mode when present. Otherwise extended logging
                        // selects MAPI and its absence selects ALL. Because
                        // DEFAULT_EXTENDED_LOGGING is ORed in, every report without device
                        // settings gets MAPI when that constant is true.
                        if (report.versionInfo != null && report.versionInfo.DeviceSettings != null) {
                            logMode = report.versionInfo.DeviceSettings.logMode;
                        } else {
                            logMode = (report.versionInfo != null && report.versionInfo.extended_logging
                                    || VersionInfo.DEFAULT_EXTENDED_LOGGING) ? LogMode.MAPI
                                    : LogMode.ALL;
                        }
                        report.appLog = buildAppLog(MAX_LOG_SIZE, logMode);
                    }
                    Presenter.getInst().sendModelMessage(1004, report);
                }
            } catch (InterruptedException ignored) {
            }
        }
    }
    
    /**
     * With ALL, logcat and the app log get half of maxLogSize each, e.g. 256000 bytes apiece from
     * 512000. LOGCAT or MAPI alone gets the whole budget. Any other mode, including null, matches
     * neither branch and yields an empty string.
     */
    public static String buildAppLog(final int maxLogSize, final LogMode logMode) {
        final StringBuilder logBuilder = new StringBuilder();
        if (logMode == LogMode.ALL || logMode == LogMode.LOGCAT) {
            // Logcat lines are walked from the last index down, so when the cap is hit it is the
            // entries at the highest indices that are kept.
            addLog(ShellUtils.getShellExecOutput(LOGCAT_SHELL_COMMAND), true, logBuilder, logMode == LogMode.LOGCAT ? maxLogSize : maxLogSize / 2, LOG_ADB_HEADER, LOG_ADB_FOOTER, LOG_ADB_HEADER_AND_FOOTER_SIZE);
        }
        if (logMode == LogMode.ALL || logMode == LogMode.MAPI) {
            addLog(Database.getInstance().getAppLog(), false, logBuilder, logMode == LogMode.MAPI ? maxLogSize : maxLogSize / 2, LOG_APP_HEADER, LOG_APP_FOOTER, LOG_APP_HEADER_AND_FOOTER_SIZE);
        }
        return logBuilder.toString();
    }
    
    /**
     * Appends one banner-wrapped section and returns the bytes counted for it. The header and
     * footer are always written and their size is charged first, so lines only fill what remains.
     * An empty array produces just the header and footer.
     */
    private static <T> int addLog(final T[] log, boolean reversOrder, final StringBuilder logBuilder, final int maxLogSize, final String logHeader, final String logFooter, int logHeaderAndFooterSize) {
        int logSize = 0;
        // A parts separator goes in only when the builder already holds text, as for the app log
        // section in ALL mode. Its bytes count against this section's own budget.
        if (logBuilder.length() > 0) {
            logSize += LOG_PARTS_SEPARATOR_SIZE;
            logBuilder.append(LOG_PARTS_SEPARATOR);
        }
        logSize += logHeaderAndFooterSize;
        logBuilder.append(logHeader);
        
        if (reversOrder) {
            for (int i = log.length - 1; i >= 0; i--) {
                final String logString = (i > 0 ? LOG_STRINGS_SEPARATOR : "") + log[i].toString();
                final int newLogSize = logSize + logString.getBytes().length;
                // Stops at the first line that would pass the cap, and no later, shorter line is
                // tried. Example: with 100 bytes left and a 120-byte line, the loop ends and the
                // footer follows the lines added so far.
                if (newLogSize > maxLogSize) {
                    break;
                }
                logSize = newLogSize;
                logBuilder.append(logString);
            }
        } else {
            for (int i = 0; i < log.length; i++) {
                // Every line after index 0 carries a CRLF prefix, and those two bytes count toward
                // the cap as well.
                final String logString = (i > 0 ? LOG_STRINGS_SEPARATOR : "") + log[i].toString();
                final int newLogSize = logSize + logString.getBytes().length;
                if (newLogSize > maxLogSize) {
                    break;
                }
                logSize = newLogSize;
                logBuilder.append(logString);
            }
        }
        logBuilder.append(logFooter);
        return logSize;
    }
}
