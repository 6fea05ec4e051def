/*
 * Singleton that keeps pending PaymentAwaitTask objects in a sparse array keyed by their int
 * payment token. As their finish listener, it drops each task's entry once that task reports it
 * has finished.
 */
package ru.valvonex.modelrepository;

import android.util.SparseArray;

public final class PaymentAwaiter implements PaymentAwaitTask.OnAwaitFinishedListener {

    private static final Object LOCK = new Object();
    private static volatile PaymentAwaiter sInstance = null;

    private final Object mLock = new Object();
    private SparseArray<PaymentAwaitTask> mPaymentAwaitTasks = null;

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

    @Override
    public final void onAwaitFinished(final PaymentAwaitTask task) {
        if (mPaymentAwaitTasks != null) {
            synchronized (mLock) {
                // Guarded by mLock because SparseArray is not thread-safe; removing a token that
                // is absent leaves the array unchanged.
                mPaymentAwaitTasks.remove(task.mPaymentToken);
            }
        }
    }
}
