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
 * Plain holder of dialog parameters. Only the context and version info are fixed at construction.
 * Every other field is public and mutable, and defaults to null, false or 0.
 */
public final class PurchaseDialogBuilder {

    public final Context mContext;
    public final VersionInfo mVersionInfo;
    public boolean mIsUserAuthorized;
    /**
     * Unlike the other flags, this one defaults to true.
     */
    public boolean mAutoPurchaseIviAccount = true;
    public ProductOptions mProductsOptions;
    public GrootContentContext mGrootContentContext;
    public Map<String, Object> mGrootTrackParams;
    public CharSequence mContentTitle;
    public CharSequence mContentSummary;
    public CharSequence mContentRestrict;
    public String mContentThumb;
    public int mContentType;
    public boolean mTvodEstPreferred;
    public View.OnClickListener mOnActivateCertificateListener;
    public PurchaseOption mAlreadyChoosePurchaseOption;
    public CharSequence mDescriptionTitle;
    public CharSequence mDescriptionSubtitle;
    public CharSequence mPurchaseTitle;
    public ConnectionController mConnectionController;
    public BillingHelper mBillingHelper;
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
}
