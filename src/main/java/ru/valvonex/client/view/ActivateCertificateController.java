/*
 * Runs a dialog where the user enters a certificate key and activates it, with extra handling when
 * activation needs a linked bank card. A valid key is sent as model message 1131. handleMessage
 * reacts to message 1133, which carries an error container and the key under "promo_code", and to
 * message 1132, which carries the activated certificate. When the error says a bank card is
 * required, the code fetches a card-linking URL, follows its redirect, loads it into a web view,
 * and polls the user's payment accounts. When polling reports, activation is retried with the same
 * key. State the callbacks share is read and written through fields on this controller, and the
 * polling retrier is guarded by mGetCardStatusProcessLock.
 */
package ru.valvonex.client.view;

import ru.valvonex.client.R;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Message;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import ru.valvonex.client.model.runnables.LoaderProductOptionsCollection;
import ru.valvonex.client.model.runnables.LoaderProductOptionsForPlayer;
import ru.valvonex.client.model.runnables.LoaderUserSubscriptionOptions;
import ru.valvonex.client.utils.DialogUtils;
import ru.valvonex.client.view.dialog.Dialogs;
import ru.valvonex.db.PersistCache;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.IviContext;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.PaymentSystemAccount;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PsKey;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.billing.certificate.IviCertificate;
import ru.valvonex.models.content.CollectionExtraInfo;
import ru.valvonex.models.content.ContentData;
import ru.valvonex.models.groot.GrootPageViewData;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.retrier.Retrier;
import ru.valvonex.utils.AppsFlyerUtils;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.framework.utils.NetworkUtils;
import ru.valvonex.utils.StringUtils;
import ru.valvonex.utils.ViewUtils;

/**
 * Dialog controller that is also the key field's TextWatcher and the listener for the card
 * template bridge in the web view. Instances are made only through Builder, because the
 * constructor is private.
 */
public final class ActivateCertificateController extends BaseDialogController implements TextWatcher, CardTemplateJavascriptBridge.OnRequestListener {
    /**
     * Maps a MapiError ordinal to a string resource id, so an error enum can be looked up without
     * boxing. Lookups pass a fallback resource to get(key, fallback) for codes that have no entry.
     * CERTIFICATE_IS_EXPIRED and ALREADY_DENIED share one resource.
     */
    static final SparseIntArray ACTIVATE_CERTIFICATE_ERROR_MESSAGE_RES_IDS = new SparseIntArray() {
        {
            put(RequestRetrier.MapiError.CERTIFICATE_IS_ALREADY_USED.ordinal(), 2131820607);
            put(RequestRetrier.MapiError.CERTIFICATE_IS_EXPIRED.ordinal(), 2131820610);
            put(RequestRetrier.MapiError.ALREADY_DENIED.ordinal(), 2131820610);
            put(RequestRetrier.MapiError.OBJECT_FOR_ID_NOT_FOUND.ordinal(), 2131820611);
            put(RequestRetrier.MapiError.UNABLE_TO_ACTIVATE_CERTIFICATE.ordinal(), 2131820612);
            put(RequestRetrier.MapiError.USER_ALREADY_OWNS.ordinal(), 2131820613);
            put(RequestRetrier.MapiError.USER_ALREADY_OWNS_DISCOUNT.ordinal(), 2131820614);
            put(RequestRetrier.MapiError.DISCOUNT_NOT_STATED_YET.ordinal(), 2131820609);
            put(RequestRetrier.MapiError.NO_ERROR.ordinal(), 2131821510);
        }
    };
    /**
     * The only key check in this class: a key passes when StringUtils.isBlank rejects it as blank.
     * Enabling the button, the auto-activation decision and the assertions before each activation
     * all use this one validator.
     */
    static final CertificateKeyValidator DEFAULT_CERTIFICATE_KEY_VALIDATOR = new CertificateKeyValidator() {
        @Override
        public boolean validate(final String certificateKey) {
            return !StringUtils.isBlank(certificateKey);
        }
    };
    /**
     * Host activity; used for strings, dialogs, the web view, runOnUiThread and the isFinishing()
     * checks before a dialog is built.
     */
    final Activity mActivity;
    final int mAppVersion;
    final ContentData mContentData;
    /**
     * When true, a successful activation fetches subscription options and stores them on the
     * current user, whatever the certificate itself reports.
     */
    final boolean mIsSubscription;
    /**
     * Keys for which card linking has already finished and activation was retried. A key that gets
     * the bank-card error again while it is in this set goes straight to the error UI instead of
     * starting another card flow, so the retry loop runs at most once per key.
     */
    final Collection<String> mCertificatesWithCards = new HashSet<>();
    /**
     * Key passed in through the Builder. It pre-fills the input, can trigger auto-activation, and
     * is compared with the failing key to pick the campaign wording in the link-card details.
     */
    final String mCampaignCertificateKey;
    /**
     * Guards mGetCardStatusProcess. The web view load callback replaces the process under this
     * lock, and onDismiss stops it under the same lock.
     */
    final Object mGetCardStatusProcessLock = new Object();
    private final VersionInfo mVersionInfo;
    private final CharSequence mTitle;
    private final boolean mAutoActivate;
    private final ViewUtils.OnLinkClickListener mOnLinkClickListener;
    /**
     * Default listener that just dismisses the dialog on success or failure. The constructor
     * replaces it only when the Builder supplies a non-null listener.
     */
    OnActivationListener mOnActivationListener = new OnActivationListener() {
        @Override
        public void onActivationSuccess(final IviCertificate certificate, final ProductOptions productOptions) {
            dismiss();
        }

        @Override
        public void onActivationFailed() {
            dismiss();
        }
    };
    /**
     * Created lazily the first time a card URL arrives and then reused, along with
     * mJavascriptBridge, by every later card flow in this dialog.
     */
    WebViewWrapper mCardEditWebViewWrapper;
    Object mJavascriptBridge;
    ViewGroup mWebViewHolder;
    /**
     * Current polling job for the user's payment accounts. Before a new one is assigned, the old
     * one gets mIsStopped set, so at most one job is left running.
     */
    RequestRetrier<Boolean> mGetCardStatusProcess;

    private View mProgressBar;
    private View mWaitingText;
    private EditText mKeyEdit;
    private TextView mErrorDetailsText;
    private View mInputFragment;
    private View mErrorFragment;
    private View mActivateButton;
    private View mCardHolder;
    private TextView mDetailsText;
    private TextView mAgreementText;
    private ObjectType mObjectType;

    private ActivateCertificateController(final Activity activity, final int appVersion,
                                          final VersionInfo versionInfo,
                                          final ContentData contentData, final boolean isSubscription,
                                          final CharSequence title,
                                          final String certificateKey, final boolean autoActivate,
                                          final OnActivationListener onActivationListener,
                                          final ViewUtils.OnLinkClickListener onLinkClickListener,
                                          final OnDismissListener onDismissListener,
                                          final ObjectType objectType) {
        // The first two flags go to BaseDialogController unchanged. The dismiss listener passed
        // here is the one from the Builder and may be null.
        super(true, true, onDismissListener);
        mActivity = activity;
        mAppVersion = appVersion;
        mVersionInfo = versionInfo;
        mContentData = contentData;
        mIsSubscription = isSubscription;
        mTitle = title;
        mCampaignCertificateKey = certificateKey;
        mAutoActivate = autoActivate;
        // A null listener keeps the dismissing default above, so callbacks such as
        // showErrorDialog's cancel handler always have a listener to call.
        if (onActivationListener != null) {
            mOnActivationListener = onActivationListener;
        }
        mOnLinkClickListener = onLinkClickListener;
        mObjectType = objectType;
    }

    @Override
    protected int getLayoutId() {
        return 2131558427;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void bindLayout(final View layout, final Context context, final LayoutInflater inflater) {
        // Uses the supplied title when it is non-empty; otherwise a fixed resource title is shown.
        final Toolbar toolbar = layout.findViewById(R.id.toolbar);
        if (!TextUtils.isEmpty(mTitle)) {
            toolbar.setTitle(mTitle);
        } else {
            toolbar.setTitle(2131820598);
        }
        toolbar.setNavigationIcon(2131231139);
        ViewUtils.applyToolbarStyle(toolbar, ResourcesCompat.getFont(mActivity, 2131296263));

        // The navigation icon hides the keyboard before dismissing, so the IME does not stay up
        // after the dialog closes.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                ViewUtils.hideSoftKeyboard(mKeyEdit);
                dismiss();
            }
        });

        // Input controls are hidden only when both hold: the campaign key passes the validator and
        // autoActivate is set. For example, key "ABC" with autoActivate true gives GONE and
        // activation is posted below. The same key with autoActivate false leaves the controls
        // VISIBLE and pre-filled.
        final int certificateControlsVisibility = DEFAULT_CERTIFICATE_KEY_VALIDATOR.validate(mCampaignCertificateKey) && mAutoActivate ? View.GONE : View.VISIBLE;
        mInputFragment = layout.findViewById(R.id.input_fragment);
        mInputFragment.setVisibility(certificateControlsVisibility);
        mKeyEdit = layout.findViewById(R.id.key);
        // setText runs before this controller is added as TextWatcher, so afterTextChanged does
        // not fire for the pre-fill. The button's enabled state is set explicitly below instead.
        mKeyEdit.setText(mCampaignCertificateKey);
        mKeyEdit.addTextChangedListener(this);

        // The keyboard is opened after a short delay, and only when BaseUtils.isLand() returns
        // false.
        if (!BaseUtils.isLand()) {
            mKeyEdit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewUtils.showSoftKeyboard(mKeyEdit, true);
                }
            }, 110);
        }

        mActivateButton = layout.findViewById(R.id.activate);
        // Starts the button in the state the validator gives for the pre-filled text;
        // afterTextChanged keeps it in step from then on.
        mActivateButton.setEnabled(DEFAULT_CERTIFICATE_KEY_VALIDATOR.validate(mKeyEdit.getText().toString()));
        mActivateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Re-checks the current text on click, so a blank key is never sent even if the
                // button's enabled state is out of step.
                final String certificateKey = mKeyEdit.getText().toString();
                if (DEFAULT_CERTIFICATE_KEY_VALIDATOR.validate(certificateKey)) {
                    Assert.assertNotNull("certificateKey == null : 4028818A559275C601559279E1670006", certificateKey);
                    activateCertificateKey(certificateKey);
                }
            }
        });
        mActivateButton.setVisibility(certificateControlsVisibility);

        mProgressBar = layout.findViewById(R.id.progress_bar);
        mWaitingText = layout.findViewById(R.id.waiting_text);

        mCardHolder = layout.findViewById(R.id.card_holder);
        mWebViewHolder = layout.findViewById(R.id.webview_holder);
        mDetailsText = layout.findViewById(R.id.card_status_details);
        mAgreementText = layout.findViewById(R.id.agreement_text);
        // The agreement wording depends on mVersionInfo.paywall. The text is rendered as HTML, and
        // link clicks go to mOnLinkClickListener.
        ViewUtils.setTextViewHtml(mAgreementText, mActivity.getString(mVersionInfo.paywall ? 2131820638 : 2131820637), true, mOnLinkClickListener);
        mErrorFragment = layout.findViewById(R.id.error_fragment);
        mErrorDetailsText = layout.findViewById(R.id.error_details);

        // Same condition that hid the input controls above. Activation is posted rather than
        // called, so it runs after bindLayout returns and all view fields above are assigned.
        if (DEFAULT_CERTIFICATE_KEY_VALIDATOR.validate(mCampaignCertificateKey) && mAutoActivate) {
            mActivateButton.post(new Runnable() {
                @Override
                public void run() {
                    activateCertificateKey(mCampaignCertificateKey);
                }
            });
        }
    }

    /**
     * Starts one activation attempt: clears the error, hides the input, shows the waiting UI, then
     * sends message 1131 with an IviContext carrying the key. The outcome comes back through
     * handleMessage. The bank-card flow also calls this again after a card is linked. Callers must
     * pass a key that passes the validator, which the assertion checks.
     */
    final void activateCertificateKey(final String certificateKey) {
        Assert.assertTrue("DEFAULT_CERTIFICATE_KEY_VALIDATOR.validate(certificateKey) == false : 4028818A559275C601559279BD220005", DEFAULT_CERTIFICATE_KEY_VALIDATOR.validate(certificateKey));
        applyErrorFragmentUi(false);
        setActivationUiVisible(false);
        setWaitingUiVisible(true);
        EventBus.getInst().sendModelMessage(1131, new IviContext(mActivity, mAppVersion, mVersionInfo, certificateKey));
        ViewUtils.hideSoftKeyboard(mKeyEdit);
    }

    /**
     * Shows or hides the key input and the activate button together. Error paths use it to let the
     * user try again.
     */
    final void setActivationUiVisible(final boolean visible) {
        final int visibility = visible ? View.VISIBLE : View.GONE;
        mInputFragment.setVisibility(visibility);
        mActivateButton.setVisibility(visibility);
    }

    final void setWaitingUiVisible(final boolean visible) {
        final int visibility = visible ? View.VISIBLE : View.GONE;
        mProgressBar.setVisibility(visibility);
        mWaitingText.setVisibility(visibility);
    }

    /**
     * Shows or hides the card web view holder, the details text and the agreement text together.
     * When shown, the details string is one of four resources: campaign or not, crossed with
     * paywall or not. For example, fromCampaign true and paywall false gives 2131820603. An empty
     * string is passed as the format argument.
     */
    final void setLinkCardUiVisible(final boolean visible, final boolean fromCampaign, final PurchaseOption purchaseOption) {
        Assert.assertTrue("visible == true && purchaseOption == null : 4028818A559275C60155927A82940007", !visible || purchaseOption != null);
        final int visibility = visible ? View.VISIBLE : View.GONE;
        mCardHolder.setVisibility(visibility);
        mDetailsText.setVisibility(visibility);
        mAgreementText.setVisibility(visibility);
        if (visible) {
            String details = mActivity.getString(fromCampaign ?
                    mVersionInfo.paywall ? 2131820604 : 2131820603
                    : mVersionInfo.paywall ? 2131820606 : 2131820605, "");
            mDetailsText.setText(details);
        }
    }

    /**
     * Shows the error fragment with a fixed resource message, or hides it.
     */
    private void applyErrorFragmentUi(final boolean visible) {
        final int visibility;
        if (visible) {
            visibility = View.VISIBLE;
            final String errorMessage = null;
            if (!TextUtils.isEmpty(errorMessage)) {
                mErrorDetailsText.setText(errorMessage);
            } else {
                mErrorDetailsText.setText(2131820600);
            }
        } else {
            visibility = View.GONE;
        }
        mErrorFragment.setVisibility(visibility);
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }

    /**
     * Re-validates the whole text after every edit. For example, deleting the last character of a
     * key leaves a blank string and disables the button.
     */
    @Override
    public void afterTextChanged(final Editable s) {
        mActivateButton.setEnabled(DEFAULT_CERTIFICATE_KEY_VALIDATOR.validate(s.toString()));
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean handleMessage(final Message msg) {
        // Only 1133 and 1132 are handled here. Every message, handled or not, is then passed to
        // super.handleMessage, whose result is returned.
        switch (msg.what) {
            case 1133:
                // Error replies that arrive after the dialog stops showing are dropped, so no
                // views or dialogs are touched.
                if (mIsShowing.get()) {
                    final RequestRetrier.MapiErrorContainer errorContainer = (RequestRetrier.MapiErrorContainer) msg.obj;
                    final String certificateKey = msg.getData().getString("promo_code");
                    Assert.assertNotNull("errorContainer == null : 4028818A559275C60155927B08B4000B", errorContainer);
                    Assert.assertTrue("DEFAULT_CERTIFICATE_KEY_VALIDATOR.validate(certificateKey) == false : 4028818A559275C60155927B3C4E000C", DEFAULT_CERTIFICATE_KEY_VALIDATOR.validate(certificateKey));
                    final RequestRetrier.MapiError errorCode = errorContainer.getErrorCode();
                    // Only OPERATION_REQUIRES_BANK_CARD starts the card flow. Every other error
                    // code goes to the message selection in the else branch.
                    if (errorCode == RequestRetrier.MapiError.OPERATION_REQUIRES_BANK_CARD) {
                        // remove both tests and clears the key. After one completed card flow, a
                        // second bank-card error for the same key ends in the error UI. A later
                        // manual retry with that key can start the card flow again.
                        if (mCertificatesWithCards.remove(certificateKey)) {
                            applyAddBankCardErrorUi();
                        } else {
                            // Decides the wording of the link-card details: the campaign texts are
                            // used only when the failing key is the one given to the Builder.
                            final boolean fromCampaign = certificateKey.equals(mCampaignCertificateKey);
                            // Before offering to link a card, the user's subscription options are
                            // loaded. If the product is already purchased, the user gets the
                            // already-owns message instead of a card prompt.
                            LoaderUserSubscriptionOptions.loadSubscriptionOptions(mAppVersion, mVersionInfo, new LoaderUserSubscriptionOptions.OnPurchaseOptionLoadListener() {
                                @Override
                                public void onPurchaseOptionLoaded(final int appVersion, final VersionInfo versionInfo, final ProductOptions productOptions, final PurchaseOption purchaseOption) {
                                    if (mIsShowing.get()) {
                                        if (productOptions.isPurchased()) {
                                            // Looks up USER_ALREADY_OWNS in the map. 2131820608 is
                                            // the fallback used if the map had no entry.
                                            showErrorDialog(mActivity.getString(ACTIVATE_CERTIFICATE_ERROR_MESSAGE_RES_IDS.get(RequestRetrier.MapiError.USER_ALREADY_OWNS.ordinal(), 2131820608)), errorContainer);
                                        } else {
                                            // здесь проверить, можем ли вообще отображать диалог
                                            if (!mActivity.isFinishing()) {
                                                // Confirmation dialog showing the server's message.
                                                // Cancelling, or the negative button through
                                                // di.cancel(), restores the input UI and reports
                                                // failure. The positive button starts card linking.
                                                Dialogs.newDialogBuilder(mActivity)
                                                        .setMessage(errorContainer.getMessage())
                                                        .setOnCancelListener((DialogInterface.OnCancelListener) di -> {
                                                            setActivationUiVisible(true);
                                                            setWaitingUiVisible(false);
                                                            if (mOnActivationListener != null) {
                                                                mOnActivationListener.onActivationFailed();
                                                            }
                                                        })
                                                        .setPositiveButton(2131820910, (di, i) -> {
                                                            // The positive button shows the waiting UI again and
                                                            // requests a card-linking URL for the CARDS payment
                                                            // system token in the background.
                                                            setWaitingUiVisible(true);
                                                            new RequestRetrier<String>() {
                                                                @SuppressWarnings("ConstantConditions")
                                                                @Override
                                                                protected String doTrying(final RequestRetrier.MapiErrorContainer errorContainer) throws Exception {
                                                                    return Requester.addUserPsSystem(mAppVersion, PsKey.CARDS.getToken(), errorContainer);
                                                                }
                                                            }.startAsync(new Retrier.OnPostExecuteListener<String>() {
                                                                @Override
                                                                public void onError(final RequestRetrier.MapiErrorContainer errorContainer) {
                                                                    // An error hands on no URL, which leads to the error UI.
                                                                    onResult(null);
                                                                }

                                                                @Override
                                                                public void onResult(final String result) {
                                                                        final String linkCardUrl = (String) result;
                                                                        if (mIsShowing.get()) {
                                                                            if (!TextUtils.isEmpty(linkCardUrl)) {
                                                                                Assert.assertFalse("TextUtils.isEmpty(linkCardUrl) : 4028818A559275C60155927B6A6D000D", TextUtils.isEmpty(linkCardUrl));
                                                                                Assert.assertTrue("DEFAULT_CERTIFICATE_KEY_VALIDATOR.validate(certificateKey) == false : 4028818A559275C60155927B9549000E", DEFAULT_CERTIFICATE_KEY_VALIDATOR.validate(certificateKey));
                                                                                // The web view and bridge are built once per
                                                                                // controller. Later flows reuse them, including the
                                                                                // currency captured the first time. A null
                                                                                // purchaseOption falls back to "RUB".
                                                                                if (mCardEditWebViewWrapper == null) {
                                                                                    mCardEditWebViewWrapper = BaseWebViewWrapper.createWebViewWrapper(mActivity);
                                                                                    mWebViewHolder.addView(mCardEditWebViewWrapper.getView());
                                                                                    final String currency = purchaseOption == null ? "RUB" : purchaseOption.currency;
                                                                                    //noinspection ConstantConditions
                                                                                    mJavascriptBridge = new CardTemplateJavascriptBridge(mActivity, ActivateCertificateController.this, CardTemplateJavascriptBridge.TemplateType.LINK, "0", currency, true, false);
                                                                                }
                                                                                // Load callbacks for the card page. Only a finished
                                                                                // load moves on to showing the card UI and polling;
                                                                                // a load error shows the add-card error UI.
                                                                                final WebViewOnLoadListener listener = new WebViewOnLoadListener() {

                                                                                    @Override
                                                                                    public void onLoadStarted() {
                                                                                    }

                                                                                    @Override
                                                                                    public void onLoadFinished() {
                                                                                        if (mIsShowing.get()) {
                                                                                            setWaitingUiVisible(false);
                                                                                            setLinkCardUiVisible(true, fromCampaign, purchaseOption);
                                                                                            Assert.assertNotNull("certificateKey == null : 4028818A559275C60155927BB7C2000F", certificateKey);
                                                                                            // Holding the lock while stopping the old poller and
                                                                                            // assigning the new one keeps onDismiss from missing
                                                                                            // a poller that is being replaced.
                                                                                            synchronized (mGetCardStatusProcessLock) {
                                                                                                if (mGetCardStatusProcess != null) {
                                                                                                    mGetCardStatusProcess.mIsStopped = true;
                                                                                                }
                                                                                                //noinspection ConstantConditions
                                                                                                mGetCardStatusProcess = new RequestRetrier<Boolean>(120, 30000, 15000) {
                                                                                                    @Override
                                                                                                    protected Boolean doTrying(final ErrorContainer errorContainer) throws Exception {
                                                                                                        boolean cardInUse = false;
                                                                                                        final PaymentSystemAccount[] accounts = Requester.getUserPsAccounts(mAppVersion);
                                                                                                        if (!ArrayUtils.isEmpty(accounts)) {
                                                                                                            for (final PaymentSystemAccount account : accounts) {
                                                                                                                if (account.ps_key == PsKey.CARDS) {
                                                                                                                    cardInUse = true;
                                                                                                                    break;
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                        if (cardInUse) {
                                                                                                            return true;
                                                                                                        }
                                                                                                        return false;
                                                                                                    }
                                                                                                };
                                                                                                // The error callback shows the add-card error UI.
                                                                                                // The result callback hides the card UI, records the
                                                                                                // key in mCertificatesWithCards and runs activation
                                                                                                // again with the same key.
                                                                                                mGetCardStatusProcess.startAsync(new Retrier.OnPostExecuteListener<Boolean>() {
                                                                                                    @Override
                                                                                                    public void onError(final RequestRetrier.MapiErrorContainer errorContainer) {
                                                                                                        if (mIsShowing.get()) {
                                                                                                            applyAddBankCardErrorUi();
                                                                                                        }
                                                                                                    }

                                                                                                    @Override
                                                                                                    public void onResult(final Boolean result) {
                                                                                                        if (mIsShowing.get()) {
                                                                                                            setLinkCardUiVisible(false, false, null);
                                                                                                            // The key is added before activation restarts, so if
                                                                                                            // the server still asks for a card, the check in the
                                                                                                            // 1133 handler sees it and stops.
                                                                                                            mCertificatesWithCards.add(certificateKey);
                                                                                                            activateCertificateKey(certificateKey);
                                                                                                        }
                                                                                                    }
                                                                                                });
                                                                                            }
                                                                                        }
                                                                                    }

                                                                                    @Override
                                                                                    public void onLoadError() {
                                                                                        if (mIsShowing.get()) {
                                                                                            applyAddBankCardErrorUi();
                                                                                        }
                                                                                    }
                                                                                };
                                                                                // The card URL is resolved to its redirect target on
                                                                                // a background thread, because
                                                                                // NetworkUtils.getRedirectedUrl does network I/O and
                                                                                // may throw IOException. Any IOException leaves the
                                                                                // result null.
                                                                                new AsyncTask<Void, Void, String>() {
                                                                                    @Override
                                                                                    protected String doInBackground(final Void... params) {
                                                                                        String redirectedUrl = null;
                                                                                        try {
                                                                                            redirectedUrl = NetworkUtils.getRedirectedUrl(linkCardUrl);
                                                                                        } catch (final IOException ignored) {
                                                                                        }
                                                                                        return redirectedUrl;
                                                                                    }

                                                                                    @Override
                                                                                    protected void onPostExecute(final String redirectedUrl) {
                                                                                        if (mIsShowing.get()) {
                                                                                            // An empty or null redirect target is treated like a
                                                                                            // page load error, so the user sees the add-card
                                                                                            // error UI and the input again.
                                                                                            if (!TextUtils.isEmpty(redirectedUrl)) {
                                                                                                // The bridge is passed with the name "Java", the
                                                                                                // name the loaded card page uses for the Java
                                                                                                // object.
                                                                                                mCardEditWebViewWrapper.start(redirectedUrl, listener, mJavascriptBridge, "Java");
                                                                                            } else {
                                                                                                listener.onLoadError();
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }.execute();
                                                                            } else {
                                                                                // An empty card URL, including the null passed on
                                                                                // from onError above, ends here.
                                                                                applyAddBankCardErrorUi();
                                                                            }
                                                                        }
                                                                }
                                                            });
                                                        })
                                                        .setNegativeButton(2131820845, (di, i) -> di.cancel())
                                                        .create().show();
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onPurchaseOptionLoadFailed(final VersionInfo versionInfo, final RequestRetrier.MapiErrorContainer errorContainer) {
                                    if (mIsShowing.get()) {
                                        // If loading subscription options fails while the network
                                        // is up, the same card-linking prompt is offered with no
                                        // purchase option. When the network is down, a plain error
                                        // dialog is shown.
                                        if(NetworkUtils.isNetworkAvailable(mActivity)){
                                            // здесь проверить, можем ли вообще отображать диалог
                                            if (!mActivity.isFinishing()) {
                                                Dialogs.newDialogBuilder(mActivity)
                                                        .setMessage(errorContainer.getMessage())
                                                        .setOnCancelListener((DialogInterface.OnCancelListener) di -> {
                                                            setActivationUiVisible(true);
                                                            setWaitingUiVisible(false);
                                                            if (mOnActivationListener != null) {
                                                                mOnActivationListener.onActivationFailed();
                                                            }
                                                        })
                                                        .setPositiveButton(2131820910, (di, i) -> {
                                                            setWaitingUiVisible(true);
                                                            new RequestRetrier<String>() {
                                                                @SuppressWarnings("ConstantConditions")
                                                                @Override
                                                                protected String doTrying(final RequestRetrier.MapiErrorContainer errorContainer) throws Exception {
                                                                    return Requester.addUserPsSystem(mAppVersion, PsKey.CARDS.getToken(), errorContainer);
                                                                }
                                                            }.startAsync(new Retrier.OnPostExecuteListener<String>() {
                                                                @Override
                                                                public void onError(final RequestRetrier.MapiErrorContainer errorContainer) {
                                                                    // An error hands on no URL, which leads to the error UI.
                                                                    onResult(null);
                                                                }

                                                                @Override
                                                                public void onResult(final String result) {
                                                                        final String linkCardUrl = (String) result;
                                                                        if (mIsShowing.get()) {
                                                                            if (!TextUtils.isEmpty(linkCardUrl)) {
                                                                                Assert.assertFalse("TextUtils.isEmpty(linkCardUrl) : 4028818A559275C60155927B6A6D000D", TextUtils.isEmpty(linkCardUrl));
                                                                                Assert.assertTrue("DEFAULT_CERTIFICATE_KEY_VALIDATOR.validate(certificateKey) == false : 4028818A559275C60155927B9549000E", DEFAULT_CERTIFICATE_KEY_VALIDATOR.validate(certificateKey));
                                                                                if (mCardEditWebViewWrapper == null) {
                                                                                    mCardEditWebViewWrapper = BaseWebViewWrapper.createWebViewWrapper(mActivity);
                                                                                    mWebViewHolder.addView(mCardEditWebViewWrapper.getView());
                                                                                    // No purchase option exists on this path, so the
                                                                                    // bridge currency is fixed at "RUB". It only takes
                                                                                    // effect if no earlier flow has already created the
                                                                                    // bridge.
                                                                                    final String currency = "RUB";
                                                                                    //noinspection ConstantConditions
                                                                                    mJavascriptBridge = new CardTemplateJavascriptBridge(mActivity, ActivateCertificateController.this, CardTemplateJavascriptBridge.TemplateType.LINK, "0", currency, true, false);
                                                                                }
                                                                                final WebViewOnLoadListener listener = new WebViewOnLoadListener() {

                                                                                    @Override
                                                                                    public void onLoadStarted() {
                                                                                    }

                                                                                    @Override
                                                                                    public void onLoadFinished() {
                                                                                        if (mIsShowing.get()) {
                                                                                            setWaitingUiVisible(false);
                                                                                            setLinkCardUiVisible(true, fromCampaign, null);
                                                                                            Assert.assertNotNull("certificateKey == null : 4028818A559275C60155927BB7C2000F", certificateKey);
                                                                                            synchronized (mGetCardStatusProcessLock) {
                                                                                                if (mGetCardStatusProcess != null) {
                                                                                                    mGetCardStatusProcess.mIsStopped = true;
                                                                                                }
                                                                                                //noinspection ConstantConditions
                                                                                                mGetCardStatusProcess = new RequestRetrier<Boolean>(120, 30000, 15000) {
                                                                                                    @Override
                                                                                                    protected Boolean doTrying(final ErrorContainer errorContainer) throws Exception {
                                                                                                        boolean cardInUse = false;
                                                                                                        final PaymentSystemAccount[] accounts = Requester.getUserPsAccounts(mAppVersion);
                                                                                                        if (!ArrayUtils.isEmpty(accounts)) {
                                                                                                            for (final PaymentSystemAccount account : accounts) {
                                                                                                                if (account.ps_key == PsKey.CARDS) {
                                                                                                                    cardInUse = true;
                                                                                                                    break;
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                        if (cardInUse) {
                                                                                                            return true;
                                                                                                        }
                                                                                                        return false;
                                                                                                    }
                                                                                                };
                                                                                                mGetCardStatusProcess.startAsync(new Retrier.OnPostExecuteListener<Boolean>() {
                                                                                                    @Override
                                                                                                    public void onError(final RequestRetrier.MapiErrorContainer errorContainer) {
                                                                                                        if (mIsShowing.get()) {
                                                                                                            applyAddBankCardErrorUi();
                                                                                                        }
                                                                                                    }

                                                                                                    @Override
                                                                                                    public void onResult(final Boolean result) {
                                                                                                        if (mIsShowing.get()) {
                                                                                                            setLinkCardUiVisible(false, false, null);
                                                                                                            mCertificatesWithCards.add(certificateKey);
                                                                                                            activateCertificateKey(certificateKey);
                                                                                                        }
                                                                                                    }
                                                                                                });
                                                                                            }
                                                                                        }
                                                                                    }

                                                                                    @Override
                                                                                    public void onLoadError() {
                                                                                        if (mIsShowing.get()) {
                                                                                            applyAddBankCardErrorUi();
                                                                                        }
                                                                                    }
                                                                                };
                                                                                new AsyncTask<Void, Void, String>() {
                                                                                    @Override
                                                                                    protected String doInBackground(final Void... params) {
                                                                                        String redirectedUrl = null;
                                                                                        try {
                                                                                            redirectedUrl = NetworkUtils.getRedirectedUrl(linkCardUrl);
                                                                                        } catch (final IOException ignored) {
                                                                                        }
                                                                                        return redirectedUrl;
                                                                                    }

                                                                                    @Override
                                                                                    protected void onPostExecute(final String redirectedUrl) {
                                                                                        if (mIsShowing.get()) {
                                                                                            if (!TextUtils.isEmpty(redirectedUrl)) {
                                                                                                mCardEditWebViewWrapper.start(redirectedUrl, listener, mJavascriptBridge, "Java");
                                                                                            } else {
                                                                                                listener.onLoadError();
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }.execute();
                                                                            } else {
                                                                                applyAddBankCardErrorUi();
                                                                            }
                                                                        }
                                                                }
                                                            });
                                                        })
                                                        .setNegativeButton(2131820845, (di, i) -> di.cancel())
                                                        .create().show();
                                            }
                                        }else{
                                            // Looks up NO_ERROR's resource in the map, falling
                                            // back to 2131820608 if it had no entry.
                                            showErrorDialog(mActivity.getString(ACTIVATE_CERTIFICATE_ERROR_MESSAGE_RES_IDS.get(RequestRetrier.MapiError.NO_ERROR.ordinal(), 2131820608)), errorContainer);
                                        }

                                    }
                                }
                            });
                        }
                    } else {
                        // Picks the dialog text. NO_ERROR, SERVER_RESPONSE_ERROR or an empty
                        // server message gives resource 2131821510. Next, && binds before ||:
                        // resource 2131820602 is used when the code lies between PROFIT_ERROR_1200
                        // and PROFIT_ERROR_1300 by ErrorCode but is neither
                        // OBJECT_FOR_ID_NOT_FOUND nor UNABLE_TO_ACTIVATE_CERTIFICATE, or when it
                        // is SESSION_ERROR or ARG_IS_INVALID. Anything else shows the server's own
                        // message. For example, SESSION_ERROR with a non-empty message gives
                        // 2131820602.
                        showErrorDialog(errorCode != RequestRetrier.MapiError.NO_ERROR && errorCode != RequestRetrier.MapiError.SERVER_RESPONSE_ERROR && !TextUtils.isEmpty(errorContainer.getMessage()) ? errorCode.ErrorCode >= RequestRetrier.MapiError.PROFIT_ERROR_1200.ErrorCode && errorCode.ErrorCode <= RequestRetrier.MapiError.PROFIT_ERROR_1300.ErrorCode && errorCode != RequestRetrier.MapiError.OBJECT_FOR_ID_NOT_FOUND && errorCode != RequestRetrier.MapiError.UNABLE_TO_ACTIVATE_CERTIFICATE || errorCode == RequestRetrier.MapiError.SESSION_ERROR || errorCode == RequestRetrier.MapiError.ARG_IS_INVALID ? mActivity.getString(2131820602) : errorContainer.getMessage() : mActivity.getString(2131821510), errorContainer);
                    }
                }
                break;
            case 1132:
                if (mIsShowing.get()) {
                    // The success message carries the activated certificate as msg.obj.
                    final IviCertificate iviCertificate = (IviCertificate) msg.obj;
                    Assert.assertNotNull("iviCertificate == null : 4028818A559275C60155927AA4960008", iviCertificate);
                    final User currentUser = UserController.getInstance().getCurrentUser();
                    // Product options are refreshed only for a logged-in user. The analytics event
                    // below is sent either way.
                    if (currentUser != null) {
                        // The collection type loads options for the collection by its id. Every
                        // other object type goes through the subscription or player path below.
                        if (mObjectType != ObjectType.COLLECTION) {
                            new AsyncTask<Void, Void, ProductOptions>() {
                                @Override
                                protected ProductOptions doInBackground(final Void... params) {
                                    // Subscription options are fetched when either this dialog was
                                    // opened for a subscription or the certificate reports one.
                                    // Otherwise the content's own product options are reloaded.
                                    if (mIsSubscription || iviCertificate.isSubscription()) {
                                        return new RequestRetrier<ProductOptions>() {
                                            @Override
                                            protected ProductOptions doTrying(final MapiErrorContainer errorContainer) throws Exception {
                                                PersistCache.getInstance();
                                                // start() is called here rather than startAsync, so
                                                // the request blocks inside doInBackground, which is
                                                // already off the UI thread.
                                                return Requester.getSubscriptionOptionsWithChangeCard(mAppVersion, errorContainer);
                                            }
                                        }.start();
                                    } else {
                                        // Runs the loader synchronously on this background thread,
                                        // then reads the options it refreshed from mContentData.
                                        // The video-for-play options are preferred over the
                                        // content's, and null content data gives null.
                                        new LoaderProductOptionsForPlayer(mAppVersion, mContentData).run();
                                        return mContentData == null ? null :
                                                mContentData.getVideoForPlay() != null ? mContentData.getVideoForPlay().productOptions :
                                                        mContentData.getContent() != null ? mContentData.getContent().getProductOptions() : null;
                                    }
                                }

                                @Override
                                protected void onPostExecute(final ProductOptions productOptions) {
                                    // A null result skips the listener, so neither success nor
                                    // failure is reported and the dialog stays open.
                                    if (mIsShowing.get() && productOptions != null) {
                                        // Only mIsSubscription decides whether the user's
                                        // subscription options are replaced and broadcast, even
                                        // when the fetch was chosen because the certificate was a
                                        // subscription.
                                        if (mIsSubscription) {
                                            currentUser.mSubscriptionOptions = productOptions;
                                            AppsFlyerUtils.sendUserSubscriptionStatus(EventBus.getInst().mContext, currentUser.hasActiveSubscription());
                                            // View message 1128 carries the updated user, after
                                            // AppsFlyerUtils has been told the new subscription
                                            // status.
                                            EventBus.getInst().sendViewMessage(1128, currentUser);
                                        }
                                        if (mOnActivationListener != null) {
                                            mOnActivationListener.onActivationSuccess(iviCertificate, productOptions);
                                        }
                                    }
                                }
                            }.execute();
                        } else {
                            final CollectionExtraInfo info = new CollectionExtraInfo();
                            // The collection path reads mContentData.getContent() directly, so it needs
                            // both to be non-null.
                            info.id = mContentData.getContent().getId();
                            new AsyncTask<Void, Void, ProductOptions>() {
                                @Override
                                protected ProductOptions doInBackground(final Void... params) {
                                        // The loader runs synchronously on the background thread
                                        // and fills info.productOptions, which is then handed to
                                        // onPostExecute.
                                        new LoaderProductOptionsCollection(mAppVersion, info).run();
                                        return info != null ? info.productOptions : null;

                                }

                                @Override
                                protected void onPostExecute(final ProductOptions productOptions) {
                                    // As on the other path, the listener is told about success
                                    // only when options were loaded and the dialog is still
                                    // showing.
                                    if (mIsShowing.get() && productOptions != null && mOnActivationListener != null) {
                                        mOnActivationListener.onActivationSuccess(iviCertificate, productOptions);
                                    }
                                }
                            }.execute();
                        }
                    }

                    // Logs "activation_promo" to AppsFlyer with the current user id under "ivi_id"
                    // for every successful activation received while the dialog is showing.
                    final Context context = EventBus.getInst().mContext;
                    final long currentUserId = UserController.getInstance().getCurrentUserId();
                    Map<String, Object> eventValue = new HashMap<>();
                    eventValue.put("ivi_id", currentUserId);
                    AppsFlyerLib.getInstance().logEvent(context, "activation_promo", eventValue);
                }
                break;
            default:
                break;
        }
        // The base class sees every message too, so its own handling of these codes, if any, still
        // runs.
        return super.handleMessage(msg);
    }

    @Override
    public void onCancel() {
        super.onCancel();
        // The keyboard is hidden after the base cancel handling, so it does not outlive a
        // cancelled dialog.
        ViewUtils.hideSoftKeyboard(mKeyEdit);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the keyboard when the dialog stops, for the same reason as onCancel.
        ViewUtils.hideSoftKeyboard(mKeyEdit);
    }

    /**
     * Static helper that shows a fixed title with the certificate's message and action controls,
     * routing clicks and dismissal to the given listeners. It does not depend on any controller
     * instance.
     */
    public static void showCertificateActivateSuccess(final Activity activity, final IviCertificate iviCertificate, final DialogInterface.OnClickListener onActionClick, final DialogInterface.OnDismissListener onDismissListener) {
        Assert.assertNotNull(activity);
        Assert.assertNotNull(iviCertificate);
        if (iviCertificate != null) {
            DialogUtils.showDialogWithActions(activity.getString(2131820616), iviCertificate.message, iviCertificate.controls, onActionClick, onDismissListener, activity);
        }
    }

    /**
     * Shared error dialog for activation failures. Its only button cancels the dialog, so every
     * way of closing it ends in the cancel listener.
     */
    final void showErrorDialog(final CharSequence message, final RequestRetrier.MapiErrorContainer errorContainer) {
        // здесь проверить, можем ли вообще отображать диалог
        if (!mActivity.isFinishing()) {
            // An empty message falls back to resource 2131820608.
            Dialogs.newDialogBuilder(mActivity)
                    .setMessage(TextUtils.isEmpty(message) ? mActivity.getString(2131820608) : message)
                    .setOnCancelListener(dialogInterface -> {
                        // On cancel the input comes back, the spinner goes away and the listener
                        // hears of the failure. The default listener then dismisses the whole
                        // controller.
                        setActivationUiVisible(true);
                        setWaitingUiVisible(false);
                        if (mOnActivationListener != null) {
                            mOnActivationListener.onActivationFailed();
                        }
                    })
                    .setPositiveButton(2131821556, (dialogInterface, i) -> dialogInterface.cancel())
                    .create().show();
        }
    }

    @Override
    public void onRequestSuccess() {
        // Bridge callbacks post their UI work with runOnUiThread, so the views are changed on the
        // activity's UI thread.
        if (mIsShowing.get()) {
            //noinspection ConstantConditions
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A successful card request from the page hides the error and the card UI and
                    // shows the waiting UI while the poller picks up the new account.
                    applyErrorFragmentUi(false);
                    setLinkCardUiVisible(false, false, null);
                    setWaitingUiVisible(true);
                }
            });
        }
    }

    @Override
    public void onRequestError(final String errorMessage) {
        if (mIsShowing.get()) {
            //noinspection ConstantConditions
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A card error from the page shows the error fragment. The card web view stays
                    // visible, so the user can try again there.
                    applyErrorFragmentUi(true);
                }
            });
        }
    }

    @Override
    public void onRepeatPurchase() {
        if (mIsShowing.get()) {
            //noinspection ConstantConditions
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A repeated purchase reported by the page is shown with the same error
                    // fragment as a request error.
                    applyErrorFragmentUi(true);
                }
            });
        }
    }

    /**
     * Common end state for every card-linking failure: spinner hidden, error shown, and the key
     * input back so the user can retry.
     */
    final void applyAddBankCardErrorUi() {
        setWaitingUiVisible(false);
        applyErrorFragmentUi(true);
        setActivationUiVisible(true);
    }

    @Override
    public void onDismiss() {
        // After the base dismissal, any running account poller is flagged stopped, under the same
        // lock the load callback uses to replace it.
        super.onDismiss();
        synchronized (mGetCardStatusProcessLock) {
            if (mGetCardStatusProcess != null) {
                mGetCardStatusProcess.mIsStopped = true;
            }
        }
    }

    @Override
    public <T extends BaseDialogController> T showDialogFragment(final FragmentManager manager) {
        // Sets the current page name and sends a page view with the subsite id before the base
        // class shows the fragment.
        GrootHelper.setCurrentPage("certifiacte_page");
        GrootHelper.trackGroot(new GrootPageViewData(mAppVersion, mVersionInfo.subsite_id, GrootHelper.getCurrentPage()));
        return super.showDialogFragment(manager);
    }

    /**
     * Strategy for deciding whether a key may be sent; DEFAULT_CERTIFICATE_KEY_VALIDATOR is the
     * implementation this class uses.
     */
    public interface CertificateKeyValidator {
        boolean validate(final String certificateKey);
    }

    /**
     * Receives the outcome of an activation. Success passes the certificate with freshly loaded
     * product options, and failure is reported when an error dialog is cancelled.
     */
    public interface OnActivationListener {
        void onActivationSuccess(final IviCertificate certificate, final ProductOptions productOptions);

        void onActivationFailed();
    }

    /**
     * Collects the controller's settings. Required values come through the constructor and
     * optional ones through chained setters. Fields left unset reach the constructor as null or
     * false, which gives the default title, no pre-filled key, no auto-activation and the
     * dismissing default listener.
     */
    public static final class Builder {
        private final Activity mActivity;
        private final int mAppVersion;
        private final VersionInfo mVersionInfo;
        private final ContentData mContentData;
        private final boolean mIsSubscription;
        private boolean mAutoActivate;

        public CharSequence mTitle;
        private String mCertificateKey;
        private ObjectType mObjectType;

        public OnActivationListener mOnActivationListener;
        public ViewUtils.OnLinkClickListener mOnLinkClickListener;
        public BaseDialogController.OnDismissListener mOnDismissListener;

        /**
         * Context, app version, version info, content, subscription flag and object type are fixed
         * here. The collection path later reads contentData.getContent().
         */
        public Builder(final Activity activity, final int appVersion,
                       final VersionInfo versionInfo,
                       final ContentData contentData, final boolean isSubscription, ObjectType objectType) {
            mActivity = activity;
            mAppVersion = appVersion;
            mVersionInfo = versionInfo;
            mContentData = contentData;
            mIsSubscription = isSubscription;
            mObjectType = objectType;
        }

        /**
         * The key and the auto-activate flag are set together. Auto-activation happens only if
         * this key also passes the validator when the layout is bound.
         */
        public Builder setCertificateKey(final String certificateKey, final boolean autoActivate) {
            mCertificateKey = certificateKey;
            mAutoActivate = autoActivate;
            return this;
        }

        public Builder setTitle(final CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setOnActivationListener(final OnActivationListener onActivationListener) {
            mOnActivationListener = onActivationListener;
            return this;
        }

        public Builder setOnDismissListener(final BaseDialogController.OnDismissListener onDismissListener) {
            mOnDismissListener = onDismissListener;
            return this;
        }

        public Builder setOnLinkClickListener(final ViewUtils.OnLinkClickListener onLinkClickListener) {
            mOnLinkClickListener = onLinkClickListener;
            return this;
        }

        /**
         * Each call builds a new controller from the Builder's current values. A null activation
         * listener keeps the controller's dismissing default.
         */
        public ActivateCertificateController build() {
            return new ActivateCertificateController(mActivity, mAppVersion, mVersionInfo,
                    mContentData, mIsSubscription,
                    mTitle, mCertificateKey, mAutoActivate, mOnActivationListener, mOnLinkClickListener,
                    mOnDismissListener, mObjectType);
        }
    }
}
