/*
 * Collects purchase-dialog settings through chained setters and then copies them onto a dialog in
 * one pass. build creates a PurchaseDialog from the constructor values and the purchase
 * statistics, then hands it to setCommonData. setCommonData can also be called on any other
 * BasePurchaseDialog subclass. It runs the null assertions, writes fields and calls setters on the
 * dialog, and finally passes the groot content context to the same BillingHelper instance the
 * dialog received. Setters only store values, and nothing is checked until setCommonData runs.
 */
package ru.valvonex.client.view;

import android.content.Context;
import android.view.View;

import java.util.Map;

import ru.valvonex.client.billing.BillingHelper;
import ru.valvonex.client.billing.IPurchaseStatistics;
import ru.valvonex.client.billing.OnPurchasedListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.utils.Assert;

/**
 * Each field has a chained setter. The six listeners and options asserted in setCommonData must be
 * set before build.
 */
public final class PurchaseDialogBuilder {
    public final int mAppVersion;
    public final Context mContext;
    public final VersionInfo mVersionInfo;

    /**
     * Starts as true and reaches setPurchaseData unchanged unless setAutoPurchaseIviAccount(false)
     * is called first.
     */
    public boolean mAutoPurchaseIviAccount = true;
    /**
     * The builder and the dialog share this instance, and setCommonData may also change it by
     * setting the groot context.
     */
    public BillingHelper mBillingHelper;
    public OnPurchasedListener mOnPurchasedListener;
    public ProductOptions mProductsOptions;
    public CharSequence mPurchaseTitle;
    public IPurchaseStatistics mPurchaseStatistics;
    public CharSequence mContentTitle;
    public View.OnClickListener mSkipButtonListener;
    public boolean mHasNext;
    public BasePurchaseDialog.OnProductListener mOnProductListener;
    /**
     * This value is not asserted, so it may stay null and be passed to setPurchaseData as null.
     */
    public PurchaseOption mAlreadyChoosePurchaseOption;
    public boolean mTvodEstPreferred;
    public View.OnClickListener mOnPromoButtonListener;
    /**
     * This listener is not asserted, so the dialog receives null if it was never set.
     */
    public BasePurchaseDialog.OnProductListener mOnIviPlusPromoListener;
    public BasePurchaseDialog.OnCloseListener mOnCloseListener;
    /**
     * Copied straight into the dialog field without a check, so null is passed through.
     */
    public ObjectType mObjectType;
    /**
     * Only setGrootData writes this field, and always together with mGrootTrackParams.
     */
    private GrootContentContext mGrootContentContext;
    private Map<String, Object> mGrootTrackParams;

    public PurchaseDialogBuilder(Context context, int appVersion, VersionInfo versionInfo) {
        mContext = context;
        mAppVersion = appVersion;
        mVersionInfo = versionInfo;
    }

    public final PurchaseDialogBuilder setPurchaseTitle(final CharSequence purchaseTitle) {
        mPurchaseTitle = purchaseTitle;
        return this;
    }

    public final PurchaseDialogBuilder setContentTitle(final CharSequence contentTitle) {
        mContentTitle = contentTitle;
        return this;
    }

    public final PurchaseDialogBuilder setProductsOptions(final ProductOptions productsOptions) {
        mProductsOptions = productsOptions;
        return this;
    }

    public final PurchaseDialogBuilder setOnPromoButtonListener(final View.OnClickListener onPromoButtonListener) {
        mOnPromoButtonListener = onPromoButtonListener;
        return this;
    }

    public final PurchaseDialogBuilder setOnProductListener(final BasePurchaseDialog.OnProductListener onProductListener) {
        mOnProductListener = onProductListener;
        return this;
    }

    public final PurchaseDialogBuilder setOnCloseListener(final BasePurchaseDialog.OnCloseListener onCloseListener) {
        mOnCloseListener = onCloseListener;
        return this;
    }

    public final PurchaseDialogBuilder setOnIviPlusPromoListener(final BasePurchaseDialog.OnProductListener onIviPlusPromoListener) {
        mOnIviPlusPromoListener = onIviPlusPromoListener;
        return this;
    }

    public final PurchaseDialogBuilder setSkipButtonListener(final View.OnClickListener skipButtonListener) {
        mSkipButtonListener = skipButtonListener;
        return this;
    }

    public final PurchaseDialogBuilder setHasNext(final boolean hasNext) {
        mHasNext = hasNext;
        return this;
    }

    public final PurchaseDialogBuilder setBillingHelper(final BillingHelper billingHelper) {
        mBillingHelper = billingHelper;
        return this;
    }

    public final PurchaseDialogBuilder setOnPurchasedListener(final OnPurchasedListener onPurchasedListener) {
        mOnPurchasedListener = onPurchasedListener;
        return this;
    }

    public final PurchaseDialogBuilder setAutoPurchaseIviAccount(final boolean autoPurchaseIviAccount) {
        mAutoPurchaseIviAccount = autoPurchaseIviAccount;
        return this;
    }

    public final PurchaseDialogBuilder setAlreadyChoosePurchaseOption(final PurchaseOption alreadyChoosePurchaseOption) {
        mAlreadyChoosePurchaseOption = alreadyChoosePurchaseOption;
        return this;
    }

    public final PurchaseDialogBuilder setTvodEstPreferred(final boolean tvodEstPreferred) {
        mTvodEstPreferred = tvodEstPreferred;
        return this;
    }

    public final PurchaseDialogBuilder setPurchaseStatistics(final IPurchaseStatistics purchaseStatistics) {
        mPurchaseStatistics = purchaseStatistics;
        return this;
    }

    public final PurchaseDialogBuilder setObjectType(final ObjectType objectType) {
        mObjectType = objectType;
        return this;
    }

    /**
     * Replaces both values at once; with a null context, setCommonData still forwards the track
     * params to the dialog but leaves the billing helper's context unchanged.
     */
    public final PurchaseDialogBuilder setGrootData(GrootContentContext grootContentContext, Map<String, Object> trackParams) {
        mGrootContentContext = grootContentContext;
        mGrootTrackParams = trackParams;
        return this;
    }

    /**
     * Statistics are consumed by the constructor here, so setPurchaseStatistics has to be called
     * before build. Every other value is applied afterwards by setCommonData.
     */
    public final PurchaseDialog build() {
        final PurchaseDialog dialog = new PurchaseDialog(mContext, mAppVersion, mVersionInfo, mPurchaseStatistics);
        setCommonData(dialog);
        return dialog;
    }

    /**
     * Takes the base type so that other dialog variants, such as PurchaseDialogForPlayer, can be
     * filled from the same builder. All assertions run before anything is written to the dialog.
     */
    public final void setCommonData(BasePurchaseDialog dialog) {
        Assert.assertNotNull(mOnCloseListener);
        Assert.assertNotNull(mProductsOptions);
        Assert.assertNotNull(mOnProductListener);
        Assert.assertNotNull(mOnPromoButtonListener);
        Assert.assertNotNull(mOnPurchasedListener);
        Assert.assertNotNull(mBillingHelper);

        dialog.mObjectType = mObjectType;
        dialog.setOnCloseListener(mOnCloseListener);
        dialog.mProductListener = mOnProductListener;
        dialog.mPurchaseTitle = mPurchaseTitle;
        // Both groot values are forwarded as they are, even when the context is null.
        dialog.setGrootData(mGrootContentContext, mGrootTrackParams);
        // Argument order is billing helper, product options, purchased listener, auto-purchase
        // flag, preselected option, then the TVOD/EST flag.
        dialog.setPurchaseData(mBillingHelper, mProductsOptions, mOnPurchasedListener, mAutoPurchaseIviAccount, mAlreadyChoosePurchaseOption, mTvodEstPreferred);
        // The promo listener is not stored on the dialog; it is attached directly to the dialog's
        // certificate button view.
        dialog.mActivateCertificateButton.setOnClickListener(mOnPromoButtonListener);
        dialog.mIviPlusPromoListener = mOnIviPlusPromoListener;

        // Init BillingHelper with the groot content context
        if (mGrootContentContext != null) {
            // When no groot context was set, this step is skipped and the helper keeps whatever
            // context it already held.
            mBillingHelper.setGrootContentContext(mGrootContentContext);
        }
    }
}
