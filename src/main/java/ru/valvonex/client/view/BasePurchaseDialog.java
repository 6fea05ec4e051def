/*
 * Shows a purchase dialog whose layout comes from the subclass and whose buttons, once bound to
 * purchase options, send the user's choice either to an automatic account purchase through the
 * billing helper or to a product listener. The constructor inflates the layout and looks up the
 * views for each section. Subclasses and same-package classes fill the package-private fields
 * (listeners, helper, flags) before a choice is made. A choice clears the close listener, hides
 * the option layout and ends in a dismiss, so close callbacks report only a user backing out. A
 * preselected option makes show() go straight to that choice.
 */
package ru.valvonex.client.view;

import ru.valvonex.client.R;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Map;

import ru.valvonex.client.billing.BillingHelper;
import ru.valvonex.client.billing.BillingUtils;
import ru.valvonex.client.billing.IPurchaseStatistics;
import ru.valvonex.client.billing.IviPurchaser;
import ru.valvonex.client.billing.OnPurchasedListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ViewUtils;

public abstract class BasePurchaseDialog extends Dialog {

    private final View mPurchaseLayout;

    private final View mPurchaseProgress;

    final View mBuySvodLayout;
    private final TextView mBuySvodTextView;
    final Button mBuySvodButton;
    final TextView mBuySvodPromoButton;
    final TextView mBuySvodHint;

    final View mSvodEstDivider;
    final View mBuyEstLayout;
    final Button mBuyEstHdButton;
    final Button mBuyEstButton;
    final TextView mBuyEstTitle;
    final TextView mBuyEstHint;

    final View mEstTvodDivider;
    final View mBuyTvodLayout;
    final Button mBuyTvodHdButton;
    final Button mBuyTvodButton;
    final TextView mBuyTvodHint;

    final TextView mActivateCertificateButton;

    /**
     * Read at click time by PromoProductClickListener; it may stay null, and then promo clicks do
     * nothing.
     */
    OnProductListener mIviPlusPromoListener;
    OnProductListener mProductListener;

    ObjectType mObjectType;

    BillingHelper mBillingHelper;

    CharSequence mPurchaseTitle;

    GrootContentContext mContentContext;
    Map<String, Object> mGrootTrackParams;

    OnPurchasedListener mOnPurchasedListener;
    private final int mAppVersion;
    private final VersionInfo mVersionInfo;

    private IPurchaseStatistics mPurchaseStatistics;
    /**
     * When non-null, show() picks this option at once instead of waiting for a button press.
     */
    PurchaseOption mAlreadyChoosePurchaseOption;

    /**
     * Chooses the branch in choosePurchaseOption: true buys through mBillingHelper behind a
     * progress view, false hands the option to mProductListener.
     */
    boolean mAutoPurchaseIviAccount;

    protected BasePurchaseDialog(Context context, int appVersion, VersionInfo versionInfo, IPurchaseStatistics purchaseStatistics) {
        super(context, R.style.style_7f120121);
        mAppVersion = appVersion;
        mVersionInfo = versionInfo;

        // getContentViewId runs during the base constructor, so subclasses must return the id
        // without relying on their own fields, which are not yet assigned.
        setContentView(getContentViewId());
        mPurchaseLayout = findViewById(R.id.purchase_layout);
        mPurchaseProgress = findViewById(R.id.purchase_progress);

        mBuySvodLayout = findViewById(R.id.buy_svod_layout);
        mBuySvodTextView = findViewById(R.id.buy_svod_text_view);
        // The null check covers layouts that lack this view; the text is chosen by
        // versionInfo.paywall, and the promo button below follows the same rule.
        if (mBuySvodTextView != null) {
            mBuySvodTextView.setText(context.getString(versionInfo.paywall ? R.string.string_7f11009b : R.string.string_7f11009a));
        }
        mBuySvodButton = findViewById(R.id.buy_svod_button);
        mBuySvodPromoButton = findViewById(R.id.svod_promo_button);
        if (mBuySvodPromoButton != null) {
            mBuySvodPromoButton.setText(context.getString(versionInfo.paywall ? R.string.string_7f110372 : R.string.string_7f110371));
        }
        mBuySvodHint = findViewById(R.id.buy_svod_hint);
        // The SVOD section starts hidden, and nothing in this class shows it again.
        ViewUtils.setViewVisible(mBuySvodLayout, false, View.GONE);
        mSvodEstDivider = findViewById(R.id.svod_est_divider);
        mBuyEstLayout = findViewById(R.id.buy_est_layout);
        mBuyEstHdButton = findViewById(R.id.buy_est_hd_button);
        mBuyEstButton = findViewById(R.id.buy_est_button);
        mBuyEstTitle = findViewById(R.id.buy_est_title);
        mBuyEstHint = findViewById(R.id.buy_est_hint);

        mEstTvodDivider = findViewById(R.id.est_tvod_divider);
        mBuyTvodLayout = findViewById(R.id.buy_tvod_layout);
        mBuyTvodHdButton = findViewById(R.id.buy_tvod_hd_button);
        mBuyTvodButton = findViewById(R.id.buy_tvod_button);
        mBuyTvodHint = findViewById(R.id.buy_tvod_hint);

        mActivateCertificateButton = findViewById(R.id.buy_certificate_button);
        mPurchaseStatistics = purchaseStatistics;
    }

    /**
     * Null clears both hooks. Otherwise both cancel and dismiss report a close, and because
     * Dialog.cancel() also dismisses, one cancel can call onClose twice.
     */
    public final void setOnCloseListener(final OnCloseListener listener) {
        if (listener == null) {
            setOnCancelListener(null);
            setOnDismissListener(null);
        } else {
            setOnCancelListener(di -> listener.onClose());
            setOnDismissListener(di -> listener.onClose());
        }
    }

    protected abstract int getContentViewId();

    /**
     * Both arguments must be non-null; a click on the button chooses the given option, and the
     * button text shows its price.
     */
    final void bindProductButton(Button button, PurchaseOption purchaseOption) {
        Assert.assertNotNull(button);
        Assert.assertNotNull(purchaseOption);
        button.setOnClickListener(v -> choosePurchaseOption(purchaseOption));
        BillingUtils.setPriceText(button, purchaseOption);
    }

    final void choosePurchaseOption(final PurchaseOption purchaseOption) {
        // The close listener is dropped first so that the dismiss at the end of every branch is
        // not reported as a user close.
        setOnCloseListener(null);
        ViewUtils.setViewVisible(mPurchaseLayout, false, View.GONE);

        // Statistics are optional; without them no basket event is sent.
        if (mPurchaseStatistics != null) {
            mPurchaseStatistics.sendViewBasket(EventBus.getInst().mContext, purchaseOption);
        }

        // None of these fields is checked for null. mBillingHelper and mOnPurchasedListener must
        // be set on this path, and mProductListener on both paths, because the failure callback
        // uses it too.
        if (mAutoPurchaseIviAccount) {
            ViewUtils.setViewVisible(mPurchaseProgress, true, View.GONE);
            mBillingHelper.purchaseFromIviAccount(purchaseOption, mOnPurchasedListener, mContentContext, new IviPurchaser.OnIviPurchasedListener() {
                @Override
                public void onPurchased(int appVersion, VersionInfo newVersionInfo, BillingPurchase purchase) {
                    // The purchase result is delivered even if the dialog has already closed; only
                    // the view update and the dismiss depend on isShowing().
                    mOnPurchasedListener.onPurchased(appVersion, newVersionInfo, purchaseOption, true, purchase);
                    if (isShowing()) {
                        ViewUtils.setViewVisible(mPurchaseProgress, false, View.GONE);
                        dismiss();
                    }
                }

                @Override
                public void onPurchaseFailed(int appVersion, VersionInfo versionInfo) {
                    if (isShowing()) {
                        // A failed account purchase falls back to the ordinary product flow with
                        // the same option, but only while the dialog is still showing; otherwise
                        // the failure is dropped.
                        mProductListener.onProductSelected(purchaseOption);
                        ViewUtils.setViewVisible(mPurchaseProgress, false, View.GONE);
                        dismiss();
                    }
                }

                @Override
                public void onNetworkError() {
                    if (isShowing()) {
                        ViewUtils.setViewVisible(mPurchaseProgress, false, View.GONE);
                        // Posts view message 1092 through the event bus before closing; no product
                        // listener is called on this path.
                        EventBus.getInst().sendViewMessage(1092);
                        dismiss();
                    }
                }
            }, mGrootTrackParams);
        } else {
            // Without auto purchase the dialog only hands over the choice and closes.
            mProductListener.onProductSelected(purchaseOption);
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        // This runs after super.show() so the dialog is on screen when choosePurchaseOption checks
        // isShowing() and dismisses; with a preselected option the user never gets to pick from
        // the options.
        if (mAlreadyChoosePurchaseOption != null) {
            choosePurchaseOption(mAlreadyChoosePurchaseOption);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnDialogResultListener {
        public void onDialogResult(ProductOptions productOptions);
    }

    /**
     * Called from both the cancel hook and the dismiss hook that setOnCloseListener installs.
     */
    public interface OnCloseListener {
        void onClose();
    }

    /**
     * Receives the chosen item; choosePurchaseOption passes PurchaseOption values here as
     * IPurchaseItem.
     */
    public interface OnProductListener {
        void onProductSelected(IPurchaseItem purchaseItem);
    }
}
