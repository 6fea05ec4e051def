/*
 * Keeps one shared registry of background payment-wait tasks, keyed by an int payment token, so
 * that at most one task runs per token. getInstance builds the single instance lazily with
 * double-checked locking and gives it an empty SparseArray. Callers start, look up, query or stop
 * tasks by token, each under mLock. Each started task runs on its own thread and reports back
 * through onAwaitFinished, which drops its entry so the token can be awaited again.
 */
package ru.valvonex.client.model;

import android.util.SparseArray;

import ru.valvonex.client.model.runnables.PaymentAwaitTask;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.content.IContent;

public final class PaymentAwaiter implements PaymentAwaitTask.OnAwaitFinishedListener {
    private static final Object LOCK = new Object();
    private static volatile PaymentAwaiter sInstance = null;

    public static PaymentAwaiter getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new PaymentAwaiter();
                    sInstance.mPaymentAwaitTasks = new SparseArray<>();
                }
            }
        }
        return sInstance;
    }

    /**
     * Subscriptions always give -1; otherwise the result is the content id, or -1 when content is
     * null. Example: content with id 42 gives 42, but -1 if isSubscription is true.
     */
    public static int getPaymentToken(IContent mModelContent, boolean isSubscription) {
        int paymentToken = mModelContent != null ? mModelContent.getId() : -1;
        paymentToken = isSubscription ? -1 : paymentToken;
        return paymentToken;
    }

    /**
     * Same rule for a bare id: 7 stays 7 unless isSubscription, which gives -1.
     */
    public static int getPaymentToken(int mModelContentId, boolean isSubscription) {
        int paymentToken = isSubscription ? -1 : mModelContentId;
        return paymentToken;
    }

    /**
     * Guards every read and write of mPaymentAwaitTasks, since SparseArray does no locking of its
     * own.
     */
    private final Object mLock = new Object();

    private SparseArray<PaymentAwaitTask> mPaymentAwaitTasks = null;

    /**
     * Returns false when a task is already registered for data, so a repeat call for one token
     * starts nothing. The task is put in the map before its thread starts, and both happen under
     * mLock.
     */
    public final boolean startPaymentAwaitTask(int data, int mAppVersion, BillingPurchase virtualPayment, long start, int payActionCode) {
        if (mPaymentAwaitTasks != null) {
            synchronized (mLock) {
                final PaymentAwaitTask alreadyDone = mPaymentAwaitTasks.get(data);
                if (alreadyDone == null) {
                    final PaymentAwaitTask task = new PaymentAwaitTask(mAppVersion, payActionCode, virtualPayment, data, start, this);
                    mPaymentAwaitTasks.put(data, task);
                    task.mThread = new Thread(task, task.getClass().getSimpleName());
                    task.mThread.start();
                    return true;
                }
            }
        }
        return false;
    }

    public final PaymentAwaitTask getPaymentAwaitTask(int data) {
        if (mPaymentAwaitTasks != null) {
            synchronized (mLock) {
                return mPaymentAwaitTasks.get(data);
            }
        }
        return null;
    }

    /**
     * Removes the entry, flags the task as interrupted, interrupts its thread and drops the thread
     * reference; returns false when no task is registered for data.
     */
    public final boolean stopPaymentAwaitTask(int data) {
        if (mPaymentAwaitTasks != null) {
            synchronized (mLock) {
                final PaymentAwaitTask task = mPaymentAwaitTasks.get(data);
                if (task != null) {
                    mPaymentAwaitTasks.delete(data);
                    task.mIsProcessInterrupted = true;
                    if (task.mThread != null) {
                        task.mThread.interrupt();
                        task.mThread = null;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean isContentAwaitPayment(int data) {
        if (mPaymentAwaitTasks != null) {
            synchronized (mLock) {
                return mPaymentAwaitTasks.get(data) != null;
            }
        }
        return false;
    }

    @Override
    public final void onAwaitFinished(PaymentAwaitTask task) {
        if (mPaymentAwaitTasks != null) {
            synchronized (mLock) {
                mPaymentAwaitTasks.remove(task.mPaymentToken);
            }
        }
    }
}
