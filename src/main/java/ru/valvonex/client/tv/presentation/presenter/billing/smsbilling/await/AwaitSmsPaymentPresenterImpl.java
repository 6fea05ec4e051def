/*
 * Follows one SMS payment from the request to start waiting until the payment is confirmed, fails,
 * or the content purchase completes, all driven by model messages arriving in handleMessage. start
 * asks the model to begin waiting, but only for content or subscription purchases; if a wait task
 * is already held, it replays that task's current tick instead. Task messages count only when the
 * task's purchase is the same object as mPurchase, so waits for other purchases are ignored. A
 * confirmation tracks the event and then sends one further message or navigates away; the later
 * reply to that message opens the success screen. destroy stops the held task's thread.
 */
package ru.valvonex.client.tv.presentation.presenter.billing.smsbilling.await;

import android.os.Message;
import android.util.Pair;

import ru.valvonex.auth.UserControllerImpl;
import ru.valvonex.client.tv.presentation.groot.BillingGroot;
import ru.valvonex.client.tv.presentation.presenter.base.BaseFragmentPresenter;
import ru.valvonex.constants.GrootConstants;
import ru.valvonex.client.model.runnables.PaymentAwaitTask;
import ru.valvonex.models.IviContext;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.ContentData;
import ru.valvonex.models.content.IContent;
import ru.valvonex.client.view.widget.PhoneNumberTextWatcher;

@Deprecated
public final class AwaitSmsPaymentPresenterImpl
        extends BaseFragmentPresenter implements AwaitSmsPaymentPresenter {
    public final PurchaseOption mPurchaseOption;
    public final String mPhoneNumber;
    public AwaitStatusListener mAwaitStatusListener;

    private PaymentAwaitTask mPaymentAwaitTask;

    public IContent mContent;
    private BillingPurchase mPurchase;
    public boolean mIsForContent;
    private final BillingGroot mBillingGroot;

    public AwaitSmsPaymentPresenterImpl(final PurchaseOption purchaseOption,
                                        final IContent content,
                                        final CharSequence internalPhoneNumber,
                                        final BillingPurchase purchase) {
        mPurchaseOption = purchaseOption;
        mContent = content;
        mPhoneNumber = PhoneNumberTextWatcher.formatPhoneNumber(internalPhoneNumber,
                PhoneNumberTextWatcher.FIRST_INSERTION_STRING_COUNTRY_CODE_RUS_NO_SPACE,
                PhoneNumberTextWatcher.PHONE_FORMAT_INSERTIONS_WITH_SPACES_AND_MINUSES);
        mPurchase = purchase;
        // True exactly when content was supplied, so a subscription purchase without content
        // leaves it false.
        mIsForContent = (content != null);

        mBillingGroot = new BillingGroot(mRunner);
    }

    @Override
    public void start() {
        super.start();

        // Same guard as the failure case below: with no content and a non-subscription option,
        // start does nothing beyond the base behaviour.
        if (mContent != null || mPurchaseOption.isSubscription()) {
            // A null task means the wait was never started here; otherwise the view is re-shown
            // and only needs the current tick replayed.
            if (mPaymentAwaitTask == null) {
                //включаем ожидание оплаты
                sendModelMessage(1137, mPurchase);
            } else {
                fireOnPaymentAwaitTick(mPaymentAwaitTask);
            }
        }
    }

    @Override
    public boolean handleMessage(final Message message) {
        switch (message.what) {
            // payment awaiting task started
            case 1149:
                final PaymentAwaitTask paymentAwaitTask = (PaymentAwaitTask) message.obj;
                // Identity comparison, not equals: only the task created for this exact
                // BillingPurchase instance is adopted.
                if (paymentAwaitTask.mBillingPurchase == mPurchase) {
                    mPaymentAwaitTask = paymentAwaitTask;
                }
                break;

            // payment awaiting tick
            case 1157:
                // Ticks are forwarded only for the adopted task; before message 1149 arrives, the
                // field is null and no tick matches.
                if ((PaymentAwaitTask) message.obj == mPaymentAwaitTask) {
                    fireOnPaymentAwaitTick(mPaymentAwaitTask);
                }
                break;

            // payment confirmed
            case 1138:
                final PaymentAwaitTask paymentAwaitTask1 = (PaymentAwaitTask) message.obj;
                if (paymentAwaitTask1.mBillingPurchase == mPurchase) {
                    // The event is tracked with the "sms" label and the CONTENT source for every
                    // confirmed option, including subscriptions.
                    mBillingGroot.trackPaymentConfirmed(mContent, mPurchaseOption, "sms", mPurchase, GrootConstants.From.CONTENT);

                    // The subscription check wins, so a subscription bought from a content page
                    // takes this branch and ignores mContent.
                    if (mPurchaseOption.isSubscription()) {
                        mRunner.withVersion((instanceType, versionInfo) -> {
                            sendModelMessage(1172,
                                    new IviContext<>(instanceType, versionInfo, null));
                        });
                    } else if (mContent != null) {
                        if (mPurchaseOption.isSeason()) {
                            mNavigator.popupTo();
                        } else {
                            ContentData contentData = new ContentData(mContent, null);
                            sendModelMessage(2154, new Pair<>(contentData, mPurchaseOption.isSubscription()));
                        }

                        // The task reference is dropped only in the content branch; after a
                        // subscription confirmation it stays held until destroy.
                        mPaymentAwaitTask = null;
                    }
                }
                break;

            // payment awaiting failed
            case 1139:
                final PaymentAwaitTask paymentAwaitTask2 = (PaymentAwaitTask) message.obj;
                // A failure is acted on only under the same content-or-subscription guard used by
                // start, and it opens the SMS error screen for this option.
                if (paymentAwaitTask2.mBillingPurchase == mPurchase && (mContent != null || mPurchaseOption.isSubscription())) {
                    final PurchaseOption purchaseOption = mPurchaseOption;
                    mNavigator.showPaymentBySmsErrorFragment(purchaseOption);

                    mPaymentAwaitTask = null;
                }
                break;

            // content bought
            case 2155: {
                final ContentData contentData = (ContentData) message.obj;
                // Content must be equal to the presenter's own content, but for a subscription any
                // bought content matches.
                if ((mContent != null && contentData.Content.equals(mContent))
                        || mPurchaseOption.isSubscription()) {
                    final ProductOptions productOptions = contentData.Content.getProductOptions();
                    final IviPurchase purchase = productOptions == null ? null : productOptions.getPurchase();
                    // The success screen appears only when the content's product options carry a
                    // purchase; either missing piece skips it silently.
                    if (purchase != null) {
                        showPaymentBySmsSuccessFragment(contentData.Content, purchase);
                    }

                    // the purchase is handled only once
                    mContent = null;
                    // After both are cleared, later content messages match only through the
                    // subscription branch, and task messages compare against null.
                    mPurchase = null;
                }
            }
            break;

            // subscription purchase completed
            case 1173: {
                // The subscription shown comes from the user controller singleton, not from the
                // message; mContent may already be null here.
                final UserControllerImpl userController = UserControllerImpl.getInstance();
                final IviPurchase iviSubscription = userController.getActiveSubscription();
                showPaymentBySmsSuccessFragment(mContent, iviSubscription);
            }
            break;
        }

        // Every message, handled or not, also goes to the base presenter, whose result is
        // returned.
        return super.handleMessage(message);
    }

    /**
     * With no listener attached, the tick is dropped rather than queued.
     */
    private void fireOnPaymentAwaitTick(final PaymentAwaitTask paymentAwaitTask) {
        if (mAwaitStatusListener != null) {
            mAwaitStatusListener.onTickTime(paymentAwaitTask.mTickTime);
        }
    }

    /**
     * Counts down from 60 by the task's tick: tick 15 gives "45"; with no task it gives "0".
     */
    public CharSequence getTimeText() {
        return String.valueOf(mPaymentAwaitTask == null
                ? 0
                : (60 - mPaymentAwaitTask.mTickTime));
    }


    @Override
    public void destroy() {
        //ожидание оплаты
        if (mPaymentAwaitTask != null) {
            final PaymentAwaitTask paymentAwaitTask = mPaymentAwaitTask;
            // The flag is set before the interrupt, and the thread reference is cleared so the
            // task keeps no handle to it.
            paymentAwaitTask.mIsProcessInterrupted = true;
            if (paymentAwaitTask.mThread != null) {
                paymentAwaitTask.mThread.interrupt();
                paymentAwaitTask.mThread = null;
            }
            mPaymentAwaitTask = null;
        }

        super.destroy();
    }
}
