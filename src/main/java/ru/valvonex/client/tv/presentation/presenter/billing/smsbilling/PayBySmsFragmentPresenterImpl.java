/*
 * Deprecated SMS-payment presenter. It records a payment-form open event on construction and a
 * matching close event on destroy, both through BillingGroot with the "sms" label and CONTENT
 * origin. In between, handleMessage reacts to two message codes: it stores the requested phone
 * number as the confirmed one and reports true or false to an optional listener. On the code that
 * reports true, it also navigates to the await-SMS screen with the BillingPurchase carried in the
 * message.
 */
package ru.valvonex.client.tv.presentation.presenter.billing.smsbilling;

import android.os.Message;

import ru.valvonex.client.tv.presentation.groot.BillingGroot;
import ru.valvonex.client.tv.presentation.presenter.base.BaseFragmentPresenter;
import ru.valvonex.constants.GrootConstants;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.IContent;

/**
 * Presenter for SMS payment
 */

@Deprecated
public final class PayBySmsFragmentPresenterImpl extends BaseFragmentPresenter implements PayBySmsFragmentPresenter {

    public final IContent mContent;

    public final boolean mIsForContent;

    public final BillingGroot mBillingGroot;

    /**
     * mRequestedPhoneNumber is copied into mPhoneNumber only when a result message arrives, so
     * mPhoneNumber holds the number from the last answered request.
     */
    public String mRequestedPhoneNumber;
    public String mPhoneNumber;

    public final PurchaseOption mPurchaseOption;

    /**
     * Optional; each callback site checks it for null first.
     */
    public SmsPaymentListener mPaymentListener;

    public PayBySmsFragmentPresenterImpl(final PurchaseOption purchaseOption, final IContent contentForPurchase) {
        mPurchaseOption = purchaseOption;
        // True only when content was passed. A null content still produces a presenter, and the
        // tracking calls receive that null.
        mIsForContent = contentForPurchase != null;
        mContent = contentForPurchase;
        // mRunner is inherited, so BillingGroot gets whatever value it holds once the superclass
        // constructor has run.
        mBillingGroot = new BillingGroot(mRunner);
        mBillingGroot.trackPaymentFormOpen(mContent, mPurchaseOption, "sms", GrootConstants.From.CONTENT);
    }

    @Override
    public boolean handleMessage(final Message msg) {
        switch (msg.what) {
            // The listener gets true, then the navigator opens the await screen. msg.obj is cast
            // to BillingPurchase, so an object of another type throws ClassCastException, while
            // null passes through.
            case 1135:
                mPhoneNumber = mRequestedPhoneNumber;
                if (mPaymentListener != null) {
                    mPaymentListener.onPaymentResult(true);
                }
                mNavigator.showAwaitSmsPaymentFragment(mContent, mPhoneNumber, mPurchaseOption, (BillingPurchase) msg.obj);
                break;
            // The listener gets false and no navigation happens.
            case 1136:
                mPhoneNumber = mRequestedPhoneNumber;
                if (mPaymentListener != null) {
                    mPaymentListener.onPaymentResult(false);
                }
                break;
        }
        // Every message, whether handled above or not, is also passed to the superclass, and its
        // result is returned.
        return super.handleMessage(msg);
    }

    @Override
    public void destroy() {
        // Superclass cleanup runs first, then the close event mirrors the open event sent from the
        // constructor with the same arguments.
        super.destroy();
        mBillingGroot.trackPaymentFormClose(mContent, mPurchaseOption, "sms", GrootConstants.From.CONTENT);
    }
}
