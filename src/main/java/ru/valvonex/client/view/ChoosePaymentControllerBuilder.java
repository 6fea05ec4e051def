/*
 * Gathers the arguments for a ChoosePaymentController, rejecting invalid required ones as soon as
 * the builder is constructed, then lets a caller set optional values and call build(). Each
 * build() call makes a new controller from the builder's current fields, so every controller built
 * from one builder shares the same Activity, helper and listener references.
 */
package ru.valvonex.client.view;

import android.app.Activity;
import android.view.View;

import java.util.Map;

import ru.valvonex.client.billing.BillingHelper;
import ru.valvonex.client.billing.OnPurchasedListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ViewUtils;

/**
 * Collects what ChoosePaymentController needs. Required values come through the constructor and
 * are final. The title and listeners have chained setters for callers to use before build(); any
 * left unset are passed as null.
 */
public final class ChoosePaymentControllerBuilder {
    private final Map<String, Object> mGrootTrackParams;
    private final Activity mActivity;
    private final BillingHelper mBillingHelper;
    private final int mAppVersion;
    private final VersionInfo mVersionInfo;
    private final IContent mContent;
    private final GrootContentContext mContentContext;
    private final PurchaseOption mPurchaseOption;
    private final int mPaymentToken;
    /**
     * No setter writes this, so every built controller gets true for action bar visibility.
     */
    private boolean mActionBarVisibility = true;
    /**
     * These optional fields are public, so callers can also assign them directly; the setters only
     * add chaining.
     */
    public CharSequence mVideoTitle;
    public ViewUtils.OnLinkClickListener mOnLinkClickListener;
    public View.OnClickListener mPayByGooglePlayListener;
    public BaseDialogController.OnDismissListener mOnDismissListener;
    public OnPurchasedListener mOnPurchasedListener;

    /**
     * Only activity and purchaseOption must be non-null, and content may be null only when the
     * option is a subscription. For example, a null content with a non-subscription option fails
     * the third assertion. The remaining arguments, including billingHelper, versionInfo and
     * grootTrackParams, are stored without checks.
     */
    public ChoosePaymentControllerBuilder(final Activity activity, int appVersion, VersionInfo versionInfo,
                                   final BillingHelper billingHelper,
                                   final IContent content, int paymentToken,
                                   GrootContentContext contentContext,
                                   final PurchaseOption purchaseOption,
                                   Map<String, Object> grootTrackParams) {
        Assert.assertNotNull(activity);
        Assert.assertNotNull(purchaseOption);
        Assert.assertTrue(content != null || purchaseOption.isSubscription());

        mActivity = activity;
        mAppVersion = appVersion;
        mVersionInfo = versionInfo;
        mBillingHelper = billingHelper;
        mContent = content;
        mPaymentToken = paymentToken;
        mContentContext = contentContext;
        mPurchaseOption = purchaseOption;
        mGrootTrackParams = grootTrackParams;
    }

    public ChoosePaymentControllerBuilder setVideoTitle(final CharSequence videoTitle) {
        mVideoTitle = videoTitle;
        return this;
    }

    public ChoosePaymentControllerBuilder setPayByGooglePlayListener(final View.OnClickListener payByGooglePlayListener) {
        mPayByGooglePlayListener = payByGooglePlayListener;
        return this;
    }

    public ChoosePaymentControllerBuilder setOnPurchasedListener(final OnPurchasedListener onPurchasedListener) {
        mOnPurchasedListener = onPurchasedListener;
        return this;
    }

    public ChoosePaymentControllerBuilder setOnDismissListener(final BaseDialogController.OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
        return this;
    }

    public ChoosePaymentControllerBuilder setOnLinkClickListener(final ViewUtils.OnLinkClickListener onLinkClickListener) {
        mOnLinkClickListener = onLinkClickListener;
        return this;
    }

    /**
     * Arguments are positional and come in a different order from this builder's constructor
     * (content follows the payment token here), so any change must match ChoosePaymentController's
     * constructor. The last two flags are fixed literals, false then true, for every controller
     * built here.
     */
    public ChoosePaymentController build() {
        return new ChoosePaymentController(
                mActivity,
                mAppVersion,
                mVersionInfo,
                mBillingHelper,
                mContentContext,
                mPurchaseOption,
                mVideoTitle,
                mActionBarVisibility,
                mPaymentToken,
                mContent,
                mOnDismissListener,
                mOnPurchasedListener,
                mOnLinkClickListener,
                mPayByGooglePlayListener,
                mGrootTrackParams,
                false,
                true
        );
    }

}
