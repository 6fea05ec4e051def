/*
 * Routes report messages between three holding places: a preparing queue handed to a FillerReport,
 * a sending queue handed to a SenderReport, and a set of reports held back for approval. init must
 * run before messages arrive so that both workers are started on these same queue instances.
 * handleMessage unwraps the report carried by each message and, depending on the message code,
 * queues it, parks it, releases it to sending, or cancels it. A cancel marks the report and pulls
 * it out of all three places.
 */
package ru.valvonex.client.model;

import android.content.Context;
import android.os.Message;

import java.util.Collection;
import java.util.HashSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import ru.valvonex.modelrepository.FillerReport;
import ru.valvonex.modelrepository.SenderReport;
import ru.valvonex.models.IviContext;
import ru.valvonex.models.report.BaseReport;
import ru.valvonex.tools.EventBus;

public class ReportLayer implements EventBus.ModelLayerInterface {
    /**
     * Both queues are created once here and given to the workers in init, so the workers and this
     * class operate on the same queue objects.
     */
    private final BlockingQueue<BaseReport> mPreparingQueue = new LinkedBlockingQueue<>();
    private final BlockingQueue<BaseReport> mSendingQueue = new LinkedBlockingQueue<>();
    /**
     * Holds reports until code 1008 releases them; lookup and removal depend on BaseReport
     * equality.
     */
    private final Collection<BaseReport> mWaitingSet = new HashSet<>();

    @Override
    public void init(final Context context) {
        new FillerReport(mPreparingQueue).start();
        new SenderReport(mSendingQueue).start();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1007:
                // A report may arrive bare or wrapped in an IviContext whose Data holds it; any
                // other object makes the cast throw ClassCastException.
                final BaseReport reportForPrepare = ((msg.obj instanceof IviContext)) ?
                        (BaseReport) ((IviContext) msg.obj).Data : (BaseReport) msg.obj;
                mPreparingQueue.add(reportForPrepare);
                break;
            case 1004:
                final BaseReport reportForSend = ((msg.obj instanceof IviContext)) ?
                        (BaseReport) ((IviContext) msg.obj).Data : (BaseReport) msg.obj;
                if (reportForSend.waitForApprove) {
                    mWaitingSet.add(reportForSend);
                } else {
                    mSendingQueue.add(reportForSend);
                }
                break;
            case 1008:
                final BaseReport reportForRelease = ((msg.obj instanceof IviContext)) ?
                        (BaseReport) ((IviContext) msg.obj).Data : (BaseReport) msg.obj;
                // The flag is cleared even if the report is not parked yet, so a later 1004 for
                // the same report goes straight to the sending queue.
                reportForRelease.waitForApprove = false;
                if (mWaitingSet.remove(reportForRelease)) {
                    mSendingQueue.add(reportForRelease);
                }
                break;
            case 1009:
                final BaseReport reportForCancel = ((msg.obj instanceof IviContext)) ?
                        (BaseReport) ((IviContext) msg.obj).Data : (BaseReport) msg.obj;
                // The mark is set before the removals, so a worker that already took the report
                // can still see that it was cancelled.
                reportForCancel.isCancelled = true;
                mPreparingQueue.remove(reportForCancel);
                mSendingQueue.remove(reportForCancel);
                mWaitingSet.remove(reportForCancel);
                break;
        }
        // Always false, for every code including unknown ones that fall through the switch.
        return false;
    }
}
