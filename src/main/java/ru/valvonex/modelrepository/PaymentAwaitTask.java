/*
 * Polls the server for the credit status of one BillingPurchase until it resolves, and reports
 * progress to the view layer. A static set keeps two tasks from polling the same purchase at once.
 * The only constructor makes the task asynchronous. In that case the retrier runs through
 * startAsync, and a main-thread ticker posts message 1157 about once a second. In the synchronous
 * branch the final status is stored in mResultStatus and message 6111 is posted.
 */
package ru.valvonex.modelrepository;

import android.os.Handler;

import java.util.Collection;
import java.util.HashSet;

import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.RequestRetrier.MapiErrorContainer;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.billing.BillingObjectStatus;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.BillingStatus;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.retrier.Retrier;
import ru.valvonex.utils.ThreadUtils;

public final class PaymentAwaitTask implements Runnable {

    /**
     * Shared by all instances. Membership depends on BillingPurchase equals and hashCode. Each
     * purchase is added in run() and removed when the await ends.
     */
    private static final Collection<BillingPurchase> AWAITING_PURCHASES = new HashSet<>();

    public final int mPaymentToken;
    private final int mPaymentAwaitType;
    private final OnAwaitFinishedListener mOnAwaitFinishedListener;
    private final long mRequestDelay;
    private final boolean mIsAsync;
    private final BillingPurchase mBillingPurchase;
    private int mTickTime = 0;
    private final int mAppVersion;
    private volatile BillingStatus mResultStatus;
    private volatile boolean mIsProcessInterrupted;

    public PaymentAwaitTask(int appVersion, BillingPurchase purchase) {
        mAppVersion = appVersion;
        mBillingPurchase = purchase;
        mPaymentAwaitType = 0;
        mPaymentToken = -1;
        // The same 15000 ms value is passed twice to the RequestRetrier constructor.
        mRequestDelay = 15 * 1000;
        mOnAwaitFinishedListener = null;
        mIsAsync = true;
    }

    @Override
    public final void run() {
        // A second task for a purchase already being awaited returns at once and sends no
        // messages.
        if (AWAITING_PURCHASES.contains(mBillingPurchase)) {
            return;
        }
        AWAITING_PURCHASES.add(mBillingPurchase);
        // Message 1149 marks the start of the await and carries this task.
        EventBus.getInst().sendViewMessage(1149, this);
        final RequestRetrier<BillingStatus> retriever = new RequestRetrier<BillingStatus>(9,
                mRequestDelay, mRequestDelay) {
            @Override
            public BillingStatus doTrying(ErrorContainer errorContainer) throws Exception {
                //если отменили проверку платежей в сервисе, не дожидаясь окончания исполнения очередной просрочки
                if (mIsProcessInterrupted) {
                    mIsStopped = true;
                    return null;
                }
                final BillingStatus billingStatus = Requester.getCreditStatus(mAppVersion, String.valueOf(mBillingPurchase.credit_id));
                if (billingStatus != null) {
                    // REPEAT, CANCEL and FAIL end polling. NEW sets mIsContinue. Any other status,
                    // such as OK, sets neither flag and is returned as is.
                    switch (billingStatus.status) {
                        case REPEAT:
                        case CANCEL:
                        case FAIL:
                            mIsStopped = true;
                            break;
                        case NEW:
                            mIsContinue = true;
                            break;
                    }
                }
                return billingStatus;
            }
        };

        if (mIsAsync) {
            retriever.startAsync(new Retrier.OnPostExecuteListener<BillingStatus>() {
                @Override
                public void onResult(BillingStatus result) {
                    AWAITING_PURCHASES.remove(mBillingPurchase);
                    // Only OK counts as paid. Every other status goes through onError, so the
                    // purchase is released and message 1139 is sent.
                    if (result.status == BillingObjectStatus.OK) {
                        EventBus.getInst().sendViewMessage(1138, PaymentAwaitTask.this);
                    } else {
                        onError(new MapiErrorContainer());
                    }
                }

                @Override
                public void onError(MapiErrorContainer mapiErrorContainer) {
                    notifyAwaitFailed();
                }

                private void notifyAwaitFailed() {
                    // Removing twice is harmless, because removing an absent element from a
                    // HashSet does nothing.
                    AWAITING_PURCHASES.remove(mBillingPurchase);
                    EventBus.getInst().sendViewMessage(1139, PaymentAwaitTask.this);
                }
            });
            final Handler tickHandler = ThreadUtils.MAIN_THREAD_HANDLER;
            // The first tick runs straight away and raises mTickTime to 1. A tick reposts itself
            // while the count stays at or below 60, so at most 61 ticks run, about 60 seconds
            // apart in total. The ticker does not wait for the retrier and stops early once
            // mIsProcessInterrupted is set.
            Runnable tickRunnable = new Runnable() {
                @Override
                public void run() {
                    EventBus.getInst().sendViewMessage(1157, PaymentAwaitTask.this);
                    mTickTime++;
                    if (mTickTime <= 60 && !mIsProcessInterrupted) {
                        tickHandler.postDelayed(this, 1000);
                    }
                }
            };
            tickHandler.post(tickRunnable);
        } else {
            // Here start() blocks and returns the final status. Message 6111 is skipped if the
            // process was interrupted, but the purchase is released either way.
            mResultStatus = retriever.start();
            if (!mIsProcessInterrupted) {
                EventBus.getInst().sendViewMessage(6111, this);
            }
            AWAITING_PURCHASES.remove(mBillingPurchase);
        }
    }

    public interface OnAwaitFinishedListener {
        void onAwaitFinished(PaymentAwaitTask task);
    }

}
