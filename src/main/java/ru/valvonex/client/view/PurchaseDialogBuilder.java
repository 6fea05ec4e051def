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
 * Fields are public and set directly by callers; setGrootData is the only chained setter. The six
 * listeners and options asserted in setCommonData must be set before build.
 */
public final class PurchaseDialogBuilder {
    public final int mAppVersion;
    public final Context mContext;
    public final VersionInfo mVersionInfo;

    public boolean mAutoPurchaseIviAccount = true;
    public BillingHelper mBillingHelper;
    public OnPurchasedListener mOnPurchasedListener;
    public ProductOptions mProductsOptions;
    public CharSequence mPurchaseTitle;
    public IPurchaseStatistics mPurchaseStatistics;
    public CharSequence mContentTitle;
    public View.OnClickListener mSkipButtonListener;
    public boolean mHasNext;
    public BasePurchaseDialog.OnProductListener mOnProductListener;
    public PurchaseOption mAlreadyChoosePurchaseOption;
    public boolean mTvodEstPreferred;
    public View.OnClickListener mOnPromoButtonListener;
    public BasePurchaseDialog.OnProductListener mOnIviPlusPromoListener;
    public BasePurchaseDialog.OnCloseListener mOnCloseListener;
    public ObjectType mObjectType;
    private GrootContentContext mGrootContentContext;
    private Map<String, Object> mGrootTrackParams;

    public PurchaseDialogBuilder(Context context, int appVersion, VersionInfo versionInfo) {
        mContext = context;
        mAppVersion = appVersion;
        mVersionInfo = versionInfo;
    }

    /**
     * Both values are stored as given; either may be null.
     */
    public final PurchaseDialogBuilder setGrootData(GrootContentContext grootContentContext, Map<String, Object> trackParams) {
        mGrootContentContext = grootContentContext;
        mGrootTrackParams = trackParams;
        return this;
    }

    /**
     * Creates the dialog with the statistics sink, then applies the shared wiring.
     */
    public final PurchaseDialog build() {
        final PurchaseDialog dialog = new PurchaseDialog(mContext, mAppVersion, mVersionInfo, mPurchaseStatistics);
        setCommonData(dialog);
        return dialog;
    }

    /**
     * Accepts any BasePurchaseDialog, so other subclasses get the same wiring. Object type,
     * purchase title, Ivi Plus promo listener and the preselected option may stay null.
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
        dialog.setGrootData(mGrootContentContext, mGrootTrackParams);
        dialog.setPurchaseData(mBillingHelper, mProductsOptions, mOnPurchasedListener, mAutoPurchaseIviAccount, mAlreadyChoosePurchaseOption, mTvodEstPreferred);
        // The promo listener is asserted non-null above, so the certificate button always gets a
        // click handler here.
        dialog.mActivateCertificateButton.setOnClickListener(mOnPromoButtonListener);
        dialog.mIviPlusPromoListener = mOnIviPlusPromoListener;

        // Init BillingHelper with the groot content context
        if (mGrootContentContext != null) {
            mBillingHelper.setGrootContentContext(mGrootContentContext);
        }
    }
}
