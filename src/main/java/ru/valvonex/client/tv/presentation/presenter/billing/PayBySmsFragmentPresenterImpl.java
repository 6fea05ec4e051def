/*
 * Backs the screen where a phone number is entered to pay for an option by SMS. Callers set the
 * public mPhoneNumber. payBySms copies it into mRequestedPhoneNumber and sends the purchase
 * request. handleMessage restores that copy when code 1135 or 1136 arrives and reports the outcome
 * to the listener. On 1135 it also opens the await-payment screen with the BillingPurchase carried
 * by the message.
 */
package ru.valvonex.client.tv.presentation.presenter.billing;

import android.content.res.Resources;
import android.os.Message;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.presentation.presenter.base.BaseFragmentPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.billing.viewmodel.utils.BillingViewModelUtils;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;

@Deprecated
public final class PayBySmsFragmentPresenterImpl extends BaseFragmentPresenter implements PayBySmsFragmentPresenter {
    public final PurchaseOption mPurchaseOption;
    private final IContent mContent;
    private final CollectionInfo mCollectionInfo;
    /**
     * The number as it was when the last request was sent. It is copied back into mPhoneNumber on
     * the response, so edits made while waiting are replaced.
     */
    public String mRequestedPhoneNumber;
    public String mPhoneNumber;
    public PayBySmsFragmentPresenter.SmsPaymentListener mPaymentListener;

    public PayBySmsFragmentPresenterImpl(PurchaseOption option, IContent content, CollectionInfo collection) {
        mPurchaseOption = option;
        mContent = content;
        mCollectionInfo = collection;
    }

    /**
     * Uses the same choice as the await screen: a subscription description when neither content
     * nor a collection is set.
     */
    public final String getTitleText() {
        return mContent == null && mCollectionInfo == null ?
                BillingViewModelUtils.getSubscriptionDescription(mPurchaseOption, mStringResourceWrapper, false)
                : BillingViewModelUtils.getContentDescription(mPurchaseOption, mStringResourceWrapper);
    }

    /**
     * Asks for the payment of the option by SMS to the entered number, with the option's SMS
     * payment; the answer comes back as 1135 (paid) or 1136 (failed).
     */
    public final void payBySms() {
        mRequestedPhoneNumber = mPhoneNumber;
        // getPaymentOption(PsMethod.SMS) must return non-null, because onPayBySmsPurchase reads
        // its purchase params.
        onPayBySmsPurchase(mPurchaseOption, mPhoneNumber, mPurchaseOption.getPaymentOption(PsMethod.SMS));
    }

    public static String getPayButtonText(Resources res) {
            return res.getString(R.string.button_pay);
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 1135:
                mPhoneNumber = mRequestedPhoneNumber;
                if (mPaymentListener != null) {
                    mPaymentListener.onPaymentResult(true);
                }
                // message.obj must be this payment's BillingPurchase. It is passed on so the await
                // screen can match the tasks that belong to it.
                mNavigator.showAwaitSmsPaymentFragment(mContent, mCollectionInfo, mPhoneNumber,
                        mPurchaseOption, (BillingPurchase) message.obj);
                break;
            case 1136:
                mPhoneNumber = mRequestedPhoneNumber;
                if (mPaymentListener != null) {
                    mPaymentListener.onPaymentResult(false);
                }
                break;
        }
        return super.handleMessage(message);
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
