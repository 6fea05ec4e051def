/*
 * Runs one background thread that takes prepared reports from a queue, uploads each one and
 * decides whether it is kept in the SQLite report store. Sending has two steps: the application
 * log is posted first, and only then, if the report needs it, a report-a-problem request goes out.
 * Outcomes are announced with view messages on the event bus. A stored report that is sent is
 * deleted, and a failed one is saved for a later retry unless writeToDatabase was cleared.
 */
package ru.valvonex.modelrepository;

import android.util.Base64;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.valvonex.logging.L;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.verimatrix.VerimatrixUtils;
import ru.valvonex.models.report.BaseReport;
import ru.valvonex.models.report.BinaryReport;
import ru.valvonex.models.report.DatabaseReport;
import ru.valvonex.models.response.ErrorObject;
import ru.valvonex.storage.db.DatabaseStorageSqliteImpl;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.NamedThreadFactory;

/**
 * Объект класса потребляет сообщения BaseReport от производителей.
 * Обрабатывает сообщение следующим образом:
 * 1) В случае успешной отправки - удаляет сообщение DatabaseReport
 * из бд {@link DatabaseStorageSqliteImpl}
 * 2) В случае безуспешной отправки - добавляет сообщение BaseReport в бд только при условии
 * (BaseReport.writeToDatabase = true)
 */

public class SenderReport implements Runnable {
    private final BlockingQueue<BaseReport> mSendQueue;
    private final Thread mThread;
    private final AtomicBoolean mIsStarted = new AtomicBoolean(false);

    public SenderReport(final BlockingQueue<BaseReport> queue) {
        mSendQueue = queue;
        mThread = new NamedThreadFactory(SenderReport.class.getName()).slow().newThread(this);
    }

    public void start() {
        if (mIsStarted.compareAndSet(false, true)) {
            mThread.start();
        }
    }

    public void stop() throws InterruptedException {
        if (mIsStarted.compareAndSet(true, false)) {
            mThread.interrupt();
            mThread.join();
        }
    }

    @Override
    public void run() {
        while (mIsStarted.get()) {
            try {
                final BaseReport report = mSendQueue.take();
                if (report.isCancelled) {
                    continue;
                }
                if (report instanceof BinaryReport) {
                    boolean canSend = true;
                    final BinaryReport binaryReport = (BinaryReport) report;
                    binaryReport.appLog = null;
                    if (binaryReport.data != null) {
                        // The binary payload travels as the app log: URL-safe Base64 without
                        // padding or line breaks, prefixed with the text Base64. A report without
                        // data is skipped.
                        binaryReport.appLog = "Base64" + Base64.encodeToString(binaryReport.data, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
                    } else {
                        canSend = false;
                    }
                    if (!canSend) {
                        continue;
                    }
                }

                // writeToDatabase is checked only after sendReport because the error listener may
                // clear it during the call.
                if (sendReport(report)) {
                    if (report instanceof DatabaseReport) {
                        DatabaseStorageSqliteImpl.getInstance().deleteReport((DatabaseReport) report);
                    }
                    continue;
                }
                // Only failed reports reach this point; storing them lets SenderReports queue them
                // again later.
                if (report.writeToDatabase) {
                    DatabaseStorageSqliteImpl.getInstance().addReport(report);
                }
            } catch (InterruptedException e) {
                // After an interrupt the loop re-checks the flag, so stop ends it once the flag is
                // false.
                e.printStackTrace();
            }
        }
    }

    private static boolean sendReport(final BaseReport report) {
        try {
            // If posting the log fails, nothing else is sent, view message 1306 follows and the
            // method returns false.
            if (postAppLog(report)) {
                if (report.needToSend()) {
                    boolean sent = Requester.sendReportAProblem(report.appVersion, report.name,
                            report.email, report.subject,
                            report.body, report.uid, new RequestRetrier.ErrorListener() {
                                @Override
                                public boolean needDropUserOnSessionError() {
                                    // A session error while sending a report never drops the user.
                                    return false;
                                }

                                @Override
                                public void onError(RequestRetrier.MapiError errorCode, ErrorObject errorObject) {
                                    // An invalid-argument error marks the report as not to be
                                    // stored, so it is not retried, and sends view message 1206.
                                    if (errorCode == RequestRetrier.MapiError.ARG_IS_INVALID) {
                                        report.writeToDatabase = false;
                                        EventBus.getInst().sendViewMessage(1206);
                                    }
                                }
                            });
                    if (sent) {
                        EventBus.getInst().sendViewMessage(1205);
                    }
                    return sent;
                } else {
                    // When no request is needed, a posted log alone counts as success.
                    EventBus.getInst().sendViewMessage(1205);
                    return true;
                }
            } else {
                EventBus.getInst().sendViewMessage(1306);
            }
        } catch (IOException e) {
            // An IOException from the report request is handled like a failed post: message 1306
            // and a false result.
            EventBus.getInst().sendViewMessage(1306);
            L.e(e);
        }
        return false;
    }

    private static boolean postAppLog(final BaseReport report) {
        final String deviceId = VerimatrixUtils.getDeviceId();
        try {
            // Any IOException is logged and turned into false, so it never reaches the catch in
            // sendReport.
            Requester.postAppLog(report.appVersion, deviceId, report.appLog);
            return true;
        } catch (IOException e) {
            L.e(e);
            return false;
        }
    }
}
