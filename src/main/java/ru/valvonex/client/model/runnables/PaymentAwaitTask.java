/*
 * Polls the billing server for the credit status of a purchase through a RequestRetrier until the
 * status settles. A static set of awaited purchases makes a task for a purchase that is already
 * being awaited do nothing. The two-argument constructor builds an asynchronous task with request
 * delay 15000, which also posts tick message 1157 once a second for up to 60 ticks. The other
 * constructor builds a blocking task that stores the final status in mResultStatus and calls its
 * listener. Setting mIsProcessInterrupted from another thread stops both the polling and the
 * ticks.
 */
package ru.valvonex.client.model.runnables;

import android.os.Handler;

import java.util.Collection;
import java.util.HashSet;

import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.billing.BillingRequester;
import ru.valvonex.models.billing.BillingObjectStatus;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.BillingStatus;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.retrier.Retrier;

public final class PaymentAwaitTask implements Runnable {

    public final BillingPurchase mBillingPurchase;
    public final int mPaymentToken;

    public final int mPaymentAwaitType;

    private final long mRequestDelay;

    private final int mAppVersion;
    /**
     * Number of ticks posted so far, incremented by the tick runnable.
     */
    public int mTickTime = 0;

    /**
     * Volatile because it is set from outside and read both inside the retrier and in the tick
     * loop.
     */
    public volatile boolean mIsProcessInterrupted;
    private final boolean mIsAsync;
    public volatile BillingStatus mResultStatus;

    public interface OnAwaitFinishedListener {
        void onAwaitFinished(final PaymentAwaitTask paymentAwaitTask);
    }

    public Thread mThread;

    private final OnAwaitFinishedListener mOnAwaitFinishedListener;

    /**
     * Shared by all tasks. An entry is removed on an async result or error, or at the end of a
     * blocking run.
     */
    private final static Collection<BillingPurchase> AWAITING_PURCHASES = new HashSet<>();

    public PaymentAwaitTask(final int appVersion, final int paymentAwaitType, final BillingPurchase billingPurchase,
                            int paymentToken, final long requestDelay, final OnAwaitFinishedListener onAwaitFinishedListener) {
        mAppVersion = appVersion;
        mPaymentAwaitType = paymentAwaitType;
        mBillingPurchase = billingPurchase;
        mPaymentToken = paymentToken;
        mRequestDelay = requestDelay;
        mOnAwaitFinishedListener = onAwaitFinishedListener;
        // Blocking mode: run() waits for the retrier and then notifies.
        mIsAsync = false;
    }

    public PaymentAwaitTask(final int appVersion, final BillingPurchase billingPurchase) {
        mAppVersion = appVersion;
        mBillingPurchase = billingPurchase;

        mPaymentAwaitType = 0;
        mPaymentToken = -1;
        mRequestDelay = 15000;
        mOnAwaitFinishedListener = null;

        // Asynchronous mode, with no listener, a token of -1 and a type of 0.
        mIsAsync = true;
    }

    @Override
    public final void run() {
        // A purchase that is already in the set is ignored, and run() returns without posting
        // anything.
        if (!AWAITING_PURCHASES.contains(mBillingPurchase)) {
            AWAITING_PURCHASES.add(mBillingPurchase);

            EventBus.getInst().sendViewMessage(1149, this);

            final RequestRetrier<BillingStatus> requestRetrier = new RequestRetrier<BillingStatus>(40, mRequestDelay, 15000) {
                @Override
                protected BillingStatus doTrying(Retrier.ErrorContainer container) throws Exception {
                    // Checked before each request, so an interrupt stops the retrier without
                    // making another server call.
                    if (mIsProcessInterrupted) {
                        mIsStopped = true;
                        return null;
                    }
                    // The credit id is narrowed to int for the request.
                    BillingStatus purchase = BillingRequester.getCreditStatus(mAppVersion, (int) mBillingPurchase.credit_id).blockingFirst().get();
                    if (purchase != null) {
                        // CANCEL, FAIL and REPEAT set mIsStopped, NEW sets mIsContinue, and OK
                        // leaves both flags alone; the status is returned in every case.
                        switch (purchase.status) {
                            case CANCEL:
                            case FAIL:
                            case REPEAT:
                                mIsStopped = true;
                                break;
                            case NEW:
                                mIsContinue = true;
                                break;
                            case OK:
                            default:
                                break;
                        }
                    }
                    return purchase;
                }
            };

            if (mIsAsync) {
                requestRetrier.startAsync(new Retrier.OnPostExecuteListener<BillingStatus>() {
                    @Override
                    public void onError(final RequestRetrier.MapiErrorContainer mapiErrorContainer) {
                        notifyAwaitError();
                    }

                    @Override
                    public void onResult(final BillingStatus result) {
                        AWAITING_PURCHASES.remove(mBillingPurchase);
                        // Any status other than OK is reported the same way as an error, with
                        // 1139.
                        if (result.status == BillingObjectStatus.OK) {
                            EventBus.getInst().sendViewMessage(1138, PaymentAwaitTask.this);
                        } else {
                            new RequestRetrier.MapiErrorContainer();
                            notifyAwaitError();
                        }
                    }

                    private void notifyAwaitError() {
                        AWAITING_PURCHASES.remove(mBillingPurchase);
                        EventBus.getInst().sendViewMessage(1139, PaymentAwaitTask.this);
                    }
                });
                // The handler is bound to the looper of the thread calling run(), so the ticks run
                // on that thread.
                final Handler tickHandler = new Handler();
                tickHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getInst().sendViewMessage(1157, PaymentAwaitTask.this);
                        mTickTime++;
                        // Stops after 60 ticks or once the task is interrupted. For example, the
                        // 60th run posts 1157, sets mTickTime to 60 and schedules nothing more.
                        if (mTickTime < 60 && !mIsProcessInterrupted) {
                            tickHandler.postDelayed(this, 1000);//1 sec delay
                        }
                    }
                });
            } else {
                // Blocks until the retrier finishes; the result can be null, for example after an
                // interrupt.
                mResultStatus = requestRetrier.start();
                if (mOnAwaitFinishedListener != null) {
                    mOnAwaitFinishedListener.onAwaitFinished(this);
                }
                // An interrupted await skips 6111, but the listener above has still been called.
                if (!mIsProcessInterrupted) {
                    EventBus.getInst().sendViewMessage(6111, this);
                }
                AWAITING_PURCHASES.remove(mBillingPurchase);
            }
        }
    }
}
