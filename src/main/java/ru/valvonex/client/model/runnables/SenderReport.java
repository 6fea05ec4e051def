/*
 * Runs a worker thread that takes reports from a shared blocking queue, builds each one, and sends
 * it. Sending first posts the app log, then, if the report asks for it, posts the problem report
 * itself. The outcome decides what happens to the report: success calls removeFromDatabase and
 * failure calls writeToDatabase. start and stop switch one atomic flag, which the loop in run
 * checks after each report.
 */
package ru.valvonex.client.model.runnables;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;

import ru.valvonex.framework.model.Presenter;
import ru.valvonex.framework.model.api.BaseRequester;
import ru.valvonex.framework.model.value.BaseReport;
import ru.valvonex.framework.utils.BaseConstants;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.utils.VerimatrixUtils;

public class SenderReport implements Runnable
{
    private static final int TIMEOUT = 30 * 1000;

    private final BlockingQueue<BaseReport> mSendQueue;
    /**
     * compareAndSet means only the first start launches the thread, and only a stop that follows a
     * start interrupts it. Repeated calls do nothing.
     */
    private final AtomicBoolean mIsStarted = new AtomicBoolean(false);
    private final Thread mThread;

    public SenderReport(final BlockingQueue<BaseReport> sendQueue)
    {
        mSendQueue = sendQueue;
        mThread = new Thread(this, SenderReport.class.getName());
    }

    public void start()
    {
        if (mIsStarted.compareAndSet(false, true))
        {
            mThread.start();
        }
    }

    public void stop() throws InterruptedException
    {
        if (mIsStarted.compareAndSet(true, false))
        {
            // The interrupt wakes the worker if it is blocked in take. The flag is already false,
            // so the loop ends. join then blocks the caller until run returns.
            mThread.interrupt();
            mThread.join();
        }
    }

    @Override
    public void run()
    {
        // A caught interrupt just falls through to this check, so the loop stops only once the
        // flag is false.
        while (mIsStarted.get())
        {
            try
            {
                BaseReport report = mSendQueue.take();

                // A cancelled report, or one whose build fails, is dropped here: it is neither
                // sent, stored nor removed.
                if (!report.isCancelled && report.build())
                {
                    // Each subclass decides what these calls do. DatabaseReport deletes its row,
                    // and PlainReport stores itself only when its writeToDatabase flag is set.
                    if (sendReport(report))
                    {
                        report.removeFromDatabase();
                    }
                    else
                    {
                        report.writeToDatabase();
                    }
                }
            }
            catch (InterruptedException e)
            {
            }
        }
    }

    /**
     * Returns true when the app log was posted and, if needToSend, the problem report was
     * accepted. Returns false otherwise or on an IOException or JSONException. Each outcome sends
     * view message 1205 or 1306, except a rejected problem report, which sends neither.
     */
    private static boolean sendReport(final BaseReport report)
    {
        try
        {
            final boolean isSend = postAppLog(report);
            if (isSend)
            {
                if (report.needToSend())
                {
                    final boolean result = BaseRequester.sendReportAProblem(report.appVersion, report.name, report.email, report.subject, report.body, report.uid, new BaseRequester.ErrorListener()
                    {
                        @Override
                        public void onError(final BaseRequester.MapiError confOrMediaError, final String errorMessage)
                        {
                            //todo try to fix the body and then write to the Database?
                            if (confOrMediaError == BaseRequester.MapiError.ARG_IS_INVALID)
                            {
                                // Clearing the flag makes a later PlainReport.writeToDatabase
                                // store nothing.
                                report.writeToDatabase = false;
                                Presenter.getInst().sendViewMessage(1206);
                            }
                        }
                    });

                    if (result)
                    {
                        Presenter.getInst().sendViewMessage(1205);
                    }
                    return result;
                }
                else
                {
                    Presenter.getInst().sendViewMessage(1205);
                    return true;
                }
            }
            else
            {
                Presenter.getInst().sendViewMessage(1306);
                return false;
            }
        }
        catch (IOException | JSONException e)
        {
            Presenter.getInst().sendViewMessage(1306);
            L.e(e);
            return false;
        }
    }

    /**
     * IOException is logged and turned into false here, so sendReport's own catch never sees
     * failures from this call.
     */
    private static boolean postAppLog(final BaseReport BaseReport) {
        boolean result;
        final String uid = VerimatrixUtils.getDeviceId(Presenter.getInst().getApplicationContext(), BaseConstants.sBaseAppVersion);
        try {
            BaseRequester.postAppLog(BaseReport.appVersion, uid, BaseReport.appLog, TIMEOUT, true);
            result = true;
        } catch (IOException e) {
            L.e(e);
            result = false;
        }
        return result;
    }
}
