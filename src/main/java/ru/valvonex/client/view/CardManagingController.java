/*
 * Shows a dialog in which a web page, loaded in a WebView with a JavaScript bridge, either adds a
 * new payment card or changes the card behind an existing purchase. The two static factories pick
 * the title and agreement text and decide whether a BillingPurchase is passed. bindLayout then
 * builds the toolbar, the WebView and the bridge. The page reports back through the
 * OnRequestListener methods: a plain card add finishes at once with onSuccess. A card change
 * starts a payment await task, swaps the WebView for a progress view, and waits for message 6111
 * in handleMessage before dismissing and reporting success.
 */
package ru.valvonex.client.view;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.model.PaymentAwaitType;
import ru.valvonex.client.model.PaymentAwaiter;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.utils.ViewUtils;

public final class CardManagingController extends BaseDialogController implements CardTemplateJavascriptBridge.OnRequestListener {
    private final String mTitle;
    private final String mURL;

    private final int mAppVersion;
    private final VersionInfo mVersionInfo;
    private final BillingPurchase mBillingPurchase;

    /**
     * ************************************************************************************************************
     * Listener
     * ***********************************************************************************************************
     */
    final OnCardManagingListener mListener;
    final Activity mActivity;

    private final ViewUtils.OnLinkClickListener mLinkClickListener;
    private final String mAgreementText;

    private CardManagingController(Activity activity, int appVersion, VersionInfo versionInfo, String wvUrl,
                                   BillingPurchase billingPurchase, OnCardManagingListener listener, String title, String agreementText, ViewUtils.OnLinkClickListener onLinkClickListener) {
        super(true, true, null);

        mURL = wvUrl;
        mAppVersion = appVersion;
        mVersionInfo = versionInfo;
        mBillingPurchase = billingPurchase;
        /**
         * Listener
         */
        mListener = listener;
        mActivity = activity;
        mTitle = title;
        mLinkClickListener = onLinkClickListener;
        mAgreementText = agreementText;
    }

    /**
     * Both are assigned in bindLayout, and onRequestSuccess toggles their visibility, so the
     * layout must be bound before the page can report success.
     */
    View mWebviewHolder;
    View mChangeCardProgressFragment;

    @Override
    public final void onRequestSuccess() {
        if (mListener != null) {
            // A purchase is present only when the dialog was built by confirmChangeCard. In that
            // case success starts the shared PaymentAwaiter task for that purchase instead of
            // finishing. The dialog stays open until handleMessage receives message 6111.
            if (mBillingPurchase != null) {
                PaymentAwaiter.getInstance().startPaymentAwaitTask(mBillingPurchase.purchase_id, mAppVersion, mBillingPurchase, 3000L, PaymentAwaitType.CARD_PAY);

                // Bridge callbacks arrive on the WebView's JavaScript thread rather than the UI
                // thread, so the swap from the WebView container to the progress view is posted.
                BaseUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mWebviewHolder.setVisibility(View.INVISIBLE);
                        mChangeCardProgressFragment.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                dismiss();
                mListener.onSuccess(); // привязка карты только
            }
        }
    }

    @Override
    public final void onRepeatPurchase() {
    }

    @Override
    public final void onRequestError(String message) {
        // With no listener, the error is ignored and the dialog stays open. Otherwise the dialog
        // is dismissed and onError is posted to the UI thread, because this runs on the bridge's
        // thread.
        if (mListener != null) {
            dismiss();
            mActivity.runOnUiThread(mListener::onError);
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.dialog_purchase_manage;
    }

    @Override
    protected final void bindLayout(View root, Context context, LayoutInflater inflater) {
        final Toolbar toolbar = (Toolbar) root.findViewById(R.id.toolbar);
        toolbar.setTitle(mTitle);
        toolbar.setNavigationIcon(R.drawable.ui_ic_arrow_back);
        ViewUtils.applyToolbarStyle(toolbar, ResourcesCompat.getFont(mActivity, R.font.avenirnext_demibold));

        toolbar.setNavigationOnClickListener(v -> {
            ViewUtils.hideSoftKeyboard(mActivity);
            if (mListener != null) {
                mListener.onCancel();
            }
            dismiss();
        });

        final ViewGroup wvContainer = (ViewGroup) root.findViewById(R.id.wv_container);
        final WebViewWrapper webViewWrapper = BaseWebViewWrapper.createWebViewWrapper(mActivity);
        View wv = webViewWrapper.getView();
        wvContainer.addView(wv);
        // The bridge gets price "0", no currency, trial false, and isChangeCard set by whether a
        // purchase exists. For confirmAddCard, which has no purchase, the bridge's isAddCard is
        // true. For confirmChangeCard with a purchase, it is false. PAYMENT makes getType return
        // 0.
        CardTemplateJavascriptBridge javascriptBridge = new CardTemplateJavascriptBridge(mActivity, this, CardTemplateJavascriptBridge.TemplateType.PAYMENT, "0", null, false, mBillingPurchase != null);
        webViewWrapper.start(mURL, null, javascriptBridge, "Java");
        ViewUtils.setTextViewHtml((TextView) root.findViewById(R.id.text_description), mAgreementText, true, mLinkClickListener);

        mChangeCardProgressFragment = root.findViewById(R.id.fragment_change_card_progress);
        // This is the same container that holds the WebView, and it is the view hidden once a card
        // change succeeds.
        mWebviewHolder = root.findViewById(R.id.wv_container);
    }


    /**
     * ********************************************************************************************************************************************
     * Controllers
     * ********************************************************************************************************************************************
     */

    public static CardManagingController confirmChangeCard(Activity activity, int version, VersionInfo versionInfo, String webviewUrl,
                                                           BillingPurchase billingPurchase,
                                                           OnCardManagingListener listener,
                                                           ViewUtils.OnLinkClickListener onLinkClickListener) {
        final String agreementText = activity.getString(R.string.change_card_rules);
        return new CardManagingController(activity, version, versionInfo, webviewUrl, billingPurchase, listener, activity.getString(R.string.material_card_change_title), agreementText, onLinkClickListener);
    }

    /**
     * No purchase is passed, so a success from the page closes the dialog at once.
     */
    public static CardManagingController confirmAddCard(Activity activity, int version, VersionInfo versionInfo, String webviewUrl, OnCardManagingListener listener, ViewUtils.OnLinkClickListener onLinkClickListener) {
        final String agreementText = activity.getString(R.string.add_card_rules);
        return new CardManagingController(activity, version, versionInfo, webviewUrl, null, listener, activity.getString(R.string.card_add_title), agreementText, onLinkClickListener);
    }

    /**
     * The listener hears the cancel before the base class handles it.
     */
    @Override
    public final void onCancel() {
        if (mListener != null) {
            mListener.onCancel();
        }
        super.onCancel();
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            // This is reached while a card change awaits payment; it dismisses and posts onSuccess
            // to the UI thread. Every message, this one included, still goes on to the base
            // handler.
            case 6111:
                dismiss();
                if (mActivity != null && mListener != null) {
                    mActivity.runOnUiThread(mListener::onSuccess);
                }
                break;
        }
        return super.handleMessage(msg);
    }

    public interface OnCardManagingListener {
        void onSuccess();

        void onError();

        void onCancel();
    }

}
