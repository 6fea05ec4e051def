/*
 * Event-bus model layer that moves report objects between a preparing queue, a sending queue and a
 * waiting set, and init starts the filler and sender that get the queues. One code adds a report
 * to the preparing queue. Another code sends the report to the sending queue, or puts it in the
 * set while it waits for approval. An approval message moves a waiting report on, and a cancel
 * marks the report and removes it from all three.
 */
package ru.valvonex.modellayer;

import android.os.Message;

import java.util.Collection;
import java.util.HashSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import ru.valvonex.framework.model.IviContext;
import ru.valvonex.modelrepository.FillerReport;
import ru.valvonex.modelrepository.SenderReport;
import ru.valvonex.models.report.BaseReport;
import ru.valvonex.tools.EventBus;

public final class ReportLayer implements EventBus.ModelLayerInterface {

    private final BlockingQueue<BaseReport> mPreparingQueue;
    private final BlockingQueue<BaseReport> mSendingQueue;
    /**
     * Holds reports that await approval; as a HashSet it finds reports through their equals and
     * hashCode.
     */
    private final Collection<BaseReport> mWaitingSet;

    public ReportLayer() {
        mPreparingQueue = new LinkedBlockingQueue<>();
        mSendingQueue = new LinkedBlockingQueue<>();
        mWaitingSet = new HashSet<>();
    }

    @Override
    public final void init() {
        // Each worker receives one queue by reference; the waiting set stays private to this
        // layer.
        new FillerReport(mPreparingQueue).start();
        new SenderReport(mSendingQueue).start();
    }

    @Override
    public final boolean handleMessage(Message msg) {
        BaseReport report;
        switch (msg.what) {
            case 1004:
                // The report may arrive bare or wrapped in an IviContext whose Data field holds
                // it.
                report = msg.obj instanceof IviContext ? (BaseReport) ((IviContext) msg.obj).Data : (BaseReport) msg.obj;
                if (report.waitForApprove) {
                    mWaitingSet.add(report);
                } else {
                    mSendingQueue.add(report);
                }
                break;
            case 1008:
                report = msg.obj instanceof IviContext ? (BaseReport) ((IviContext) msg.obj).Data : (BaseReport) msg.obj;
                report.waitForApprove = false;
                // Only a report that was waiting gets queued; approving one that is not in the set
                // only clears its flag.
                if (mWaitingSet.remove(report)) {
                    mSendingQueue.add(report);
                }
                break;
            case 1009:
                report = msg.obj instanceof IviContext ? (BaseReport) ((IviContext) msg.obj).Data : (BaseReport) msg.obj;
                report.isCancelled = true;
                mPreparingQueue.remove(report);
                mSendingQueue.remove(report);
                mWaitingSet.remove(report);
                break;
            case 1007:
                report = msg.obj instanceof IviContext ? (BaseReport) ((IviContext) msg.obj).Data : (BaseReport) msg.obj;
                mPreparingQueue.add(report);
                break;
            default:
                return false;
        }
        return false;
    }
}
