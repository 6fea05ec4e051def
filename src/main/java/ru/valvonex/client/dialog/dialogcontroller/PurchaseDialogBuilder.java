/*
 * Collects the inputs for a PlayerPurchaseDialog in public mutable fields and copies them all into
 * a new dialog in build. Each setter stores one value and returns the builder, so calls can be
 * chained in any order; only the values present when build runs count. Each build creates a new
 * dialog, but listeners, maps and option objects are passed by reference, so builds share them.
 * mObjectType, mAlreadyChoosePurchaseOption and mAutoPurchaseIviAccount have no setter and can
 * only be changed through the fields.
 */
package ru.valvonex.client.dialog.dialogcontroller;

import android.content.Context;
import android.view.View;

import java.util.Map;

import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.billing.BillingHelper;
import ru.valvonex.billing.OnPurchasedListener;
import ru.valvonex.client.billing.IPurchaseStatistics;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.GrootContentContext;

/**
 * Builds the player purchase dialog. Only the context and version info are fixed at construction;
 * every other value is set through the chained setters (or the public fields) and defaults to
 * null, false or 0.
 */
public final class PurchaseDialogBuilder {

    /**
     * Both final values go straight to the dialog constructor.
     */
    public final Context mContext;
    public final VersionInfo mVersionInfo;
    public boolean mIsUserAuthorized;
    /**
     * Starts as true, unlike the other fields, and is copied unchanged in build.
     */
    public boolean mAutoPurchaseIviAccount = true;
    public ProductOptions mProductsOptions;
    public GrootContentContext mGrootContentContext;
    public Map<String, Object> mGrootTrackParams;
    public CharSequence mContentTitle;
    public CharSequence mContentSummary;
    public CharSequence mContentRestrict;
    public String mContentThumb;
    /**
     * A raw int copied to the dialog unchanged; no range is checked here.
     */
    public int mContentType;
    /**
     * Stored as given and inverted in build.
     */
    public boolean mTvodEstPreferred;
    public View.OnClickListener mOnActivateCertificateListener;
    /**
     * No setter; assign the field directly.
     */
    public PurchaseOption mAlreadyChoosePurchaseOption;
    public CharSequence mDescriptionTitle;
    public CharSequence mDescriptionSubtitle;
    public CharSequence mPurchaseTitle;
    /**
     * Copied by reference into the dialog.
     */
    public ConnectionController mConnectionController;
    public BillingHelper mBillingHelper;
    /**
     * No setter; it stays null unless the field is assigned.
     */
    public ObjectType mObjectType;
    public BasePurchaseDialog.OnCloseListener mOnCloseListener;
    public OnPurchasedListener mOnPurchasedListener;
    public BasePurchaseDialog.OnProductListener mOnProductListener;
    public BasePurchaseDialog.OnAuthNeededListener mOnAuthNeededListener;
    public IPurchaseStatistics mPurchaseStatistics;


    public PurchaseDialogBuilder(final Context context, final VersionInfo versionInfo) {
        mContext = context;
        mVersionInfo = versionInfo;
    }

    public PurchaseDialogBuilder setConnectionController(final ConnectionController connectionController) {
        mConnectionController = connectionController;
        return this;
    }

    public PurchaseDialogBuilder setPurchaseTitle(final CharSequence purchaseTitle) {
        mPurchaseTitle = purchaseTitle;
        return this;
    }

    public PurchaseDialogBuilder setContentTitle(final CharSequence contentTitle) {
        mContentTitle = contentTitle;
        return this;
    }

    /**
     * Stored in mContentSummary, which becomes the dialog's summary text.
     */
    public PurchaseDialogBuilder setContentSubtitle(final CharSequence contentSubtitle) {
        mContentSummary = contentSubtitle;
        return this;
    }

    public PurchaseDialogBuilder setContentRestrict(final CharSequence contentRestrict) {
        mContentRestrict = contentRestrict;
        return this;
    }

    /**
     * The string is handed to ImageFetcher when the dialog binds its layout.
     */
    public PurchaseDialogBuilder setContentThumb(final String contentThumb) {
        mContentThumb = contentThumb;
        return this;
    }

    public PurchaseDialogBuilder setDescriptionTitle(final CharSequence descriptionTitle) {
        mDescriptionTitle = descriptionTitle;
        return this;
    }

    public PurchaseDialogBuilder setDescriptionSubtitle(final CharSequence descriptionSubtitle) {
        mDescriptionSubtitle = descriptionSubtitle;
        return this;
    }

    public PurchaseDialogBuilder setProductsOptions(final ProductOptions productsOptions) {
        mProductsOptions = productsOptions;
        return this;
    }

    public PurchaseDialogBuilder setOnActivateCertificateListener(final View.OnClickListener onActivateCertificateListener) {
        mOnActivateCertificateListener = onActivateCertificateListener;
        return this;
    }

    /**
     * Becomes the dialog's mProductListener.
     */
    public PurchaseDialogBuilder setOnProductListener(final BasePurchaseDialog.OnProductListener onProductListener) {
        mOnProductListener = onProductListener;
        return this;
    }

    /**
     * Unlike the other listeners, this one is passed on through the dialog's setOnCloseListener in
     * build rather than by field assignment.
     */
    public PurchaseDialogBuilder setOnCloseListener(final BasePurchaseDialog.OnCloseListener onCloseListener) {
        mOnCloseListener = onCloseListener;
        return this;
    }

    public PurchaseDialogBuilder setBillingHelper(final BillingHelper billingHelper) {
        mBillingHelper = billingHelper;
        return this;
    }

    public PurchaseDialogBuilder setOnPurchasedListener(final OnPurchasedListener onPurchasedListener) {
        mOnPurchasedListener = onPurchasedListener;
        return this;
    }

    public PurchaseDialogBuilder setGrootContentContext(final GrootContentContext grootContentContext) {
        mGrootContentContext = grootContentContext;
        return this;
    }

    public PurchaseDialogBuilder setGrootTrackParams(final Map<String, Object> grootTrackParams) {
        mGrootTrackParams = grootTrackParams;
        return this;
    }

    /**
     * Stored as given; build hands the dialog the inverted value.
     */
    public PurchaseDialogBuilder setTvodEstPreferred(final boolean tvodEstPreferred) {
        mTvodEstPreferred = tvodEstPreferred;
        return this;
    }

    public PurchaseDialogBuilder setPurchaseStatistics(final IPurchaseStatistics purchaseStatistics) {
        mPurchaseStatistics = purchaseStatistics;
        return this;
    }

    public PurchaseDialogBuilder setContentType(final int contentType) {
        mContentType = contentType;
        return this;
    }

    /**
     * Stored in mIsUserAuthorized.
     */
    public PurchaseDialogBuilder setIsAuthorized(final boolean isAuthorized) {
        mIsUserAuthorized = isAuthorized;
        return this;
    }

    public PurchaseDialogBuilder setOnAuthNeededListener(final BasePurchaseDialog.OnAuthNeededListener onAuthNeededListener) {
        mOnAuthNeededListener = onAuthNeededListener;
        return this;
    }

    /**
     * The player purchase dialog with the content header, options, listeners and purchase data
     * held here. The certificate listener is kept here only: the player dialog has no certificate
     * button. A preferred tvod/est hides the svod section.
     */
    public PlayerPurchaseDialog build() {
        // Only the context, the version info and the statistics go through the constructor.
        // Everything else is assigned afterwards, and the dialog reads it when it binds its
        // layout.
        final PlayerPurchaseDialog dialog = new PlayerPurchaseDialog(mContext, mVersionInfo, mPurchaseStatistics);
        dialog.mContentThumb = mContentThumb;
        dialog.mTitleText = mContentTitle;
        dialog.mSummaryText = mContentSummary;
        dialog.mRestrictText = mContentRestrict;
        dialog.mDescriptionTitleText = mDescriptionTitle;
        dialog.mDescriptionSubtitleText = mDescriptionSubtitle;
        dialog.mProductOptions = mProductsOptions;
        dialog.mObjectType = mObjectType;
        dialog.mPurchaseTitle = mPurchaseTitle;
        dialog.mContentContext = mGrootContentContext;
        dialog.mGrootTrackParams = mGrootTrackParams;
        dialog.mContentType = mContentType;
        // Example: setTvodEstPreferred(true) gives the dialog mNotTvodEstPreferred = false; the
        // default false gives true.
        dialog.mNotTvodEstPreferred = !mTvodEstPreferred;
        dialog.mIsUserAuthorized = mIsUserAuthorized;
        dialog.mAutoPurchaseIviAccount = mAutoPurchaseIviAccount;
        dialog.mAlreadyChoosePurchaseOption = mAlreadyChoosePurchaseOption;
        dialog.mConnectionController = mConnectionController;
        dialog.mBillingHelper = mBillingHelper;
        dialog.mOnPurchasedListener = mOnPurchasedListener;
        dialog.mProductListener = mOnProductListener;
        dialog.mOnAuthNeededListener = mOnAuthNeededListener;
        // Passed through the setter rather than assigned, so the dialog handles it on its own
        // terms.
        dialog.setOnCloseListener(mOnCloseListener);
        return dialog;
    }
}
