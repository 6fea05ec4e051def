/*
 * A dialog controller that lets the user type or receive a certificate key and activate it,
 * linking a bank card in an embedded web view when the server demands one. bindLayout wires the
 * views and may start activation at once. activateCertificateKey switches to the waiting views and
 * sends event-bus message 1131, while handleMessage reacts to 1132, which carries a certificate
 * and leads to loading product options, and to 1133, which carries an error. On a card-required
 * error, continueLinkCard fetches a card URL, loads its redirect target, then polls payment
 * accounts and re-runs activation. The card poller is shared state guarded by
 * mGetCardStatusProcessLock and stopped on dismiss.
 */
package ru.valvonex.client.dialog.dialogcontroller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Message;
import androidx.fragment.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import com.appsflyer.AppsFlyerLib;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.auth.UserControllerImpl;
import ru.valvonex.billing.BaseWebViewWrapper;
import ru.valvonex.billing.CardTemplateJavascriptBridge;
import ru.valvonex.billing.WebViewOnLoadListener;
import ru.valvonex.billing.WebViewWrapper;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appivi.R;
import ru.valvonex.framework.utils.Dialogs;
import ru.valvonex.client.utils.BaseUtils;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.utils.AppsFlyerUtils;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.modelrepository.LoaderProductOptionsCollection;
import ru.valvonex.modelrepository.LoaderProductOptionsForPlayer;
import ru.valvonex.modelrepository.LoaderUserSubscriptionOptions;
import ru.valvonex.models.IviContext;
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
import ru.valvonex.uikit.dialog.BaseDialogController;
import ru.valvonex.uikit.toolbar.UiKitToolbar;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.NetworkUtils;
import ru.valvonex.utils.StringUtils;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.ViewUtils;

/**
 * Implements TextWatcher to track the key box and the bridge's OnRequestListener to receive
 * callbacks from the card web page.
 */
public final class ActivateCertificateController extends BaseDialogController implements TextWatcher,
        CardTemplateJavascriptBridge.OnRequestListener {

    /**
     * Maps each MapiError ordinal to a string resource for the user-facing text. SparseIntArray
     * keys are ints, so lookups pass the ordinal and a fallback, as in
     * get(USER_ALREADY_OWNS.ordinal(), activate_certificate_error_default). NO_ERROR maps to the
     * no-connection text, which the card-linking path uses when the network is down.
     */
    static final SparseIntArray ACTIVATE_CERTIFICATE_ERROR_MESSAGE_RES_IDS = new SparseIntArray() {{
        put(RequestRetrier.MapiError.CERTIFICATE_IS_ALREADY_USED.ordinal(), R.string.activate_certificate_error_already_used);
        put(RequestRetrier.MapiError.CERTIFICATE_IS_EXPIRED.ordinal(), R.string.activate_certificate_error_expired);
        put(RequestRetrier.MapiError.ALREADY_DENIED.ordinal(), R.string.activate_certificate_error_expired);
        put(RequestRetrier.MapiError.OBJECT_FOR_ID_NOT_FOUND.ordinal(), R.string.activate_certificate_error_object_not_found);
        put(RequestRetrier.MapiError.UNABLE_TO_ACTIVATE_CERTIFICATE.ordinal(), R.string.activate_certificate_error_unable_activate);
        put(RequestRetrier.MapiError.USER_ALREADY_OWNS.ordinal(), R.string.activate_certificate_error_user_already_owns);
        put(RequestRetrier.MapiError.USER_ALREADY_OWNS_DISCOUNT.ordinal(), R.string.activate_certificate_error_user_already_owns_discount);
        put(RequestRetrier.MapiError.DISCOUNT_NOT_STATED_YET.ordinal(), R.string.activate_certificate_error_discount_not_started);
        put(RequestRetrier.MapiError.NO_ERROR.ordinal(), R.string.no_connection_text);
    }};

    /**
     * The only key check used in this class: a key passes when StringUtils.isBlank reports it is
     * not blank. It gates the button's enabled state, the click, auto-activation and the
     * assertions on keys that come back in messages.
     */
    private static final CertificateKeyValidator DEFAULT_CERTIFICATE_KEY_VALIDATOR = new CertificateKeyValidator() {
        @Override
        public boolean validate(final String certificateKey) {
            return !StringUtils.isBlank(certificateKey);
        }
    };

    /**
     * Asked through checkIsActionAvailable before every activation request; when it says no,
     * activateCertificateKey leaves the views as they are apart from hiding the keyboard.
     */
    private final ConnectionController mConnectionController;

    /**
     * Keys for which this dialog has already linked a card and re-run activation. If the server
     * again answers OPERATION_REQUIRES_BANK_CARD for such a key, the key is removed and the
     * add-card error UI is shown instead of offering linking a second time; because of the
     * removal, a later failure for the same key offers linking again.
     */
    final Collection<String> mCertificatesWithCards = new HashSet<>();

    final DialogsController mDialogsController;
    final Activity mActivity;
    private final VersionInfo mVersionInfo;
    /**
     * Key passed in from outside; it is prefilled into the edit box, used for auto-activation, and
     * compared in continueLinkCard to choose the campaign wording of the card details text.
     */
    private final String mCampaignCertificateKey;
    final ContentData mContentData;
    private final CharSequence mTitle;
    final int mAppVersion;
    /**
     * Only together with a non-blank campaign key does this hide the input and start activation
     * right after binding; either condition alone keeps the input visible.
     */
    private final boolean mAutoActivate;
    /**
     * Only when true does a successful activation store the loaded options as the user's
     * subscription options; the Builder always passes false.
     */
    final boolean mIsSubscription;
    /**
     * COLLECTION routes the success path to collection options; any other value, null included,
     * takes the subscription-or-content path.
     */
    private ObjectType mObjectType;

    private View mInputFragment;
    private EditText mKeyEdit;
    private View mActivateButton;

    private View mWaitingText;
    private View mProgressBar;

    private View mErrorFragment;
    private TextView mErrorDetailsText;

    private View mCardHolder;
    private TextView mDetailsText;
    private TextView mAgreementText;
    /**
     * Receives the card web view, which is added once, when the wrapper is first created.
     */
    private ViewGroup mWebViewHolder;
    /**
     * Bridge object handed to the web view wrapper under the name "Java"; it is created together
     * with the wrapper and reports back through this controller's OnRequestListener methods.
     */
    Object mJavascriptBridge;
    /**
     * Created lazily on the first card link and then reused, so repeated links load new URLs into
     * the same view.
     */
    WebViewWrapper mCardEditWebViewWrapper;

    /**
     * Current card-status poller; it is replaced each time a card page finishes loading and is
     * read or written only under mGetCardStatusProcessLock.
     */
    RequestRetrier<Boolean> mGetCardStatusProcess;
    /**
     * Shared by the page-load callback and onDismiss, so stopping the old poller and publishing
     * the new one happen as one step with respect to dismissal.
     */
    final Object mGetCardStatusProcessLock = new Object();
    private final ViewUtils.OnLinkClickListener mOnLinkClickListener;
    /**
     * Default outcome handling dismisses the dialog on both success and failure; the constructor
     * keeps it when the caller passes null.
     */
    OnActivationListener mOnActivationListener = new OnActivationListener() {
        @Override
        public void onActivationSuccess(final IviCertificate iviCertificate, final ProductOptions loadedProductOptions) {
            dismiss();
        }

        @Override
        public void onActivationFailed() {
            dismiss();
        }
    };

    /**
     * Public entry used by the Builder. The trailing byte is ignored; it only gives this overload
     * a parameter list distinct from the private constructor, which otherwise has the identical
     * signature.
     */
    public ActivateCertificateController(final Activity activity,
                                         final DialogsController dialogsController,
                                         final ConnectionController connectionController,
                                         final int appVersion,
                                         final VersionInfo versionInfo,
                                         final ContentData contentData,
                                         final boolean isSubscription,
                                         final CharSequence title,
                                         final String certificateKey,
                                         final boolean autoActivate,
                                         final OnActivationListener onActivationListener,
                                         final ViewUtils.OnLinkClickListener onLinkClickListener,
                                         final BaseDialogController.OnDismissListener onDismissListener,
                                         final ObjectType objectType,
                                         final byte unused) {
        this(activity, dialogsController, connectionController, appVersion, versionInfo, contentData, isSubscription,
                title, certificateKey, autoActivate, onActivationListener, onLinkClickListener, onDismissListener,
                objectType);
    }

    private ActivateCertificateController(final Activity activity,
                                          final DialogsController dialogsController,
                                          final ConnectionController connectionController,
                                          final int appVersion,
                                          final VersionInfo versionInfo,
                                          final ContentData contentData,
                                          final boolean isSubscription,
                                          final CharSequence title,
                                          final String certificateKey,
                                          final boolean autoActivate,
                                          final OnActivationListener onActivationListener,
                                          final ViewUtils.OnLinkClickListener onLinkClickListener,
                                          final BaseDialogController.OnDismissListener onDismissListener,
                                          final ObjectType objectType) {
        super(true, true, null, onDismissListener);
        // Only these three arguments are asserted non-null; the connection controller, content
        // data, title, key and listeners are stored as given.
        Assert.assertNotNull(dialogsController);
        Assert.assertNotNull(activity);
        Assert.assertNotNull(versionInfo);

        mActivity = activity;
        mDialogsController = dialogsController;
        mConnectionController = connectionController;
        mAppVersion = appVersion;
        mVersionInfo = versionInfo;
        mContentData = contentData;
        mIsSubscription = isSubscription;
        mTitle = title;
        mCampaignCertificateKey = certificateKey;
        mAutoActivate = autoActivate;
        // A null listener keeps the default that dismisses the dialog, so callers may omit it.
        if (onActivationListener != null) {
            mOnActivationListener = onActivationListener;
        }
        mOnLinkClickListener = onLinkClickListener;
        mObjectType = objectType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activate_certificate_layout;
    }

    @Override
    public void bindLayout(final View root, final Context context) {
        final UiKitToolbar toolBar = root.findViewById(R.id.tool_bar);
        // The title falls back to the string resource when mTitle is null or empty.
        if (!TextUtils.isEmpty(mTitle)) {
            toolBar.setTitle(mTitle);
        } else {
            toolBar.setTitle(context.getString(R.string.activate_certificate_action_bar_title));
        }
        // The back button hides the keyboard before dismissing so it does not stay open over the
        // screen behind.
        toolBar.setOnLeftBtnClickListener(v -> {
            ViewUtils.hideSoftKeyboard(mKeyEdit);
            dismiss();
        });

        // Input stays visible unless there is a non-blank campaign key and auto-activation is on;
        // for key "ABC" with mAutoActivate true this is false, and for a blank key or
        // mAutoActivate false it is true.
        final boolean showInputFragment =
                !DEFAULT_CERTIFICATE_KEY_VALIDATOR.validate(mCampaignCertificateKey)
                        || !mAutoActivate;
        //noinspection ConstantConditions
        mInputFragment = root.findViewById(R.id.activate_certificate_input_fragment);
        mInputFragment.setVisibility(
                showInputFragment
                        ? View.VISIBLE
                        : View.GONE);
        mKeyEdit = root.findViewById(R.id.activate_certificate_key_edit);
        //noinspection ConstantConditions
        mKeyEdit.setText(mCampaignCertificateKey);
        // The cursor goes after the prefilled key. The listener is added after setText so filling
        // the box does not trigger afterTextChanged; the button state is set explicitly below
        // instead.
        mKeyEdit.setSelection(mKeyEdit.getText().length());
        mKeyEdit.addTextChangedListener(this);

        // The keyboard is requested with a 110 ms delay, and only when BaseUtils.isLand() returns
        // false.
        if (!BaseUtils.isLand()) {
            mKeyEdit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewUtils.showSoftKeyboard(mKeyEdit, true);
                }
            }, 110);
        }

        mActivateButton = root.findViewById(R.id.activate_certificate_activate_button);
        // The initial enabled state matches the prefilled text, since afterTextChanged has not run
        // for it.
        mActivateButton.setEnabled(DEFAULT_CERTIFICATE_KEY_VALIDATOR.validate(mKeyEdit.getText().toString()));
        // The key is checked again on click because the text can change after the button was
        // enabled; a blank key is ignored.
        mActivateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final String certificateKey =  mKeyEdit.getText().toString();
                if (DEFAULT_CERTIFICATE_KEY_VALIDATOR.validate(certificateKey)) {
                    Assert.assertNotNull("certificateKey == null : 4028818A559275C601559279E1670006", certificateKey);

                    activateCertificateKey(certificateKey);
                }
            }
        });
        // Hidden together with the input when auto-activation takes over.
        mActivateButton.setVisibility(
                showInputFragment
                        ? View.VISIBLE
                        : View.GONE);

        mProgressBar = root.findViewById(R.id.activate_certificate_progress_bar);
        mWaitingText = root.findViewById(R.id.activate_certificate_waiting_text);

        mCardHolder = root.findViewById(R.id.activate_certificate_card_holder);
        mWebViewHolder = root.findViewById(R.id.activate_certificate_webview_holder);
        mDetailsText = root.findViewById(R.id.activate_certificate_details_text);
        mAgreementText = root.findViewById(R.id.activate_certificate_agreement_text);
        // The agreement text uses the international variant when mVersionInfo.paywall is set; link
        // clicks forward to mOnLinkClickListener without the URL, and with no listener null is
        // passed as the click handler.
        ru.valvonex.client.utils.ViewUtils.setTextViewHtml(mAgreementText, mActivity.getString(
                        mVersionInfo.paywall
                                ? R.string.agreement_text_link_card_international
                                : R.string.agreement_text_link_card),
                mOnLinkClickListener == null ? null : url -> mOnLinkClickListener.onLinkClick());

        mErrorFragment = root.findViewById(R.id.activate_certificate_error_fragment);
        mErrorDetailsText = root.findViewById(R.id.activate_certificate_error_details_text);

        // Auto-activation is posted to the button's queue, so it runs only after bindLayout has
        // returned and every view it touches, such as mErrorFragment and mProgressBar, has been
        // looked up.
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
     * Starts an activation: asserts the key is non-blank, then, only if the connection controller
     * allows the action, hides the error and input views, shows the waiting views and sends model
     * message 1131 with an IviContext holding app version, version info and key. The keyboard is
     * hidden either way.
     */
    final void activateCertificateKey(final String certificateKey) {
        Assert.assertTrue("DEFAULT_CERTIFICATE_KEY_VALIDATOR.validate(certificateKey) == false : 4028818A559275C601559279BD220005", DEFAULT_CERTIFICATE_KEY_VALIDATOR.validate(certificateKey));

        if (mConnectionController.checkIsActionAvailable()) {
            applyErrorFragmentUi(false);
            setActivationUiVisible(false);
            setWaitingUiVisible(true);
            EventBus.getInst().sendModelMessage(1131, new IviContext(mAppVersion, mVersionInfo, certificateKey));
        }
        ViewUtils.hideSoftKeyboard(mKeyEdit);
    }

    /**
     * Input box and activate button are shown or hidden as a pair; GONE rather than INVISIBLE, so
     * hidden views take no space.
     */
    private void setActivationUiVisible(final boolean isVisible) {
        final int visibility = isVisible
                ? View.VISIBLE
                : View.GONE;
        mInputFragment.setVisibility(visibility);
        mActivateButton.setVisibility(visibility);
    }

    /**
     * Progress bar and waiting text always move together.
     */
    final void setWaitingUiVisible(final boolean isVisible) {
        final int visibility = isVisible
                ? View.VISIBLE
                : View.GONE;
        mProgressBar.setVisibility(visibility);
        mWaitingText.setVisibility(visibility);
    }

    /**
     * Card holder, details and agreement text are shown or hidden together. When shown, the
     * details text uses the campaign wording if isCampaign is true, else the subscription wording,
     * formatted with an empty string as its argument.
     */
    final void setLinkCardUiVisible(final boolean isVisible, final boolean isCampaign) {
        final int visibility = isVisible
                ? View.VISIBLE
                : View.GONE;
        mCardHolder.setVisibility(visibility);
        mDetailsText.setVisibility(visibility);
        mAgreementText.setVisibility(visibility);
        if (isVisible) {
            final String detailsString =
                    mActivity.getString(
                            (isCampaign)
                                    ? R.string.activate_certificate_dialog_link_card_campaign
                                    : R.string.activate_certificate_dialog_link_card_subscription,
                            ""
                    );
            mDetailsText.setText(detailsString);
        }
    }

    /**
     * With show true, the details text is set to the card-load-error string before the error
     * fragment is made visible; with false only the fragment is hidden.
     */
    private void applyErrorFragmentUi(final boolean show) {
        String description = null;
        if (show) {
            if (!TextUtils.isEmpty(description)) {
                mErrorDetailsText.setText(description);
            } else {
                mErrorDetailsText.setText(R.string.activate_certificate_card_load_error_details);
            }
        }
        final int visibility = show
                ? View.VISIBLE
                : View.GONE;
        mErrorFragment.setVisibility(visibility);
    }
    /**
     * Nothing to release here; the poller is stopped in onDismiss.
     */
    @Override
    public void unbindLayout() {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Keeps the activate button enabled only while the typed key passes the validator; deleting
     * the key down to nothing disables it.
     */
    @Override
    public void afterTextChanged(Editable s) {
        mActivateButton.setEnabled(DEFAULT_CERTIFICATE_KEY_VALIDATOR.validate(s.toString()));
    }

    /**
     * Handles message 1132, which carries an IviCertificate, and 1133, which carries a
     * MapiErrorContainer plus the key under "promo_code". Both are ignored while the dialog is not
     * showing, and every message still reaches super.handleMessage afterwards.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1132: {
                if (mIsShowing.get()) {
                    final IviCertificate iviCertificate = (IviCertificate) msg.obj;
                    Assert.assertNotNull("iviCertificate == null : 4028818A559275C60155927AA4960008", iviCertificate);

                    // With no current user no options are loaded and the listener is not called,
                    // though the AppsFlyer event below is still logged.
                    final UserController instance = UserControllerImpl.getInstance();
                    final User currentUser = instance.getCurrentUser();
                    if(currentUser != null) {
                        // For non-collection objects, product options are loaded on a background
                        // thread and applied on the UI thread in onPostExecute.
                        if(mObjectType != ObjectType.COLLECTION) {
                            new AsyncTask() {
                                @Override
                                protected Object doInBackground(final Object[] params) {
                                    ProductOptions options = null;
                                    // Subscription options are fetched when either the dialog was
                                    // opened for a subscription or the certificate itself is one;
                                    // the retrier casts its container to MapiErrorContainer for
                                    // Requester.
                                    if (mIsSubscription || iviCertificate.isSubscription()) {
                                        final RequestRetrier<ProductOptions> retrier = new RequestRetrier<ProductOptions>() {
                                            @Override
                                            public ProductOptions doTrying(Retrier.ErrorContainer errorContainer) throws Exception {
                                                final RequestRetrier.MapiErrorContainer mapiErrorContainer = (RequestRetrier.MapiErrorContainer) errorContainer;
                                                return Requester.getSubscriptionOptionsWithChangeCard(mAppVersion, mapiErrorContainer);
                                            }
                                        };
                                        options = retrier.start();
                                    } else {
                                        // run() is called directly, so the loader works on this
                                        // background thread; options are then read from the video
                                        // to play if present, else from the content, and stay null
                                        // when mContentData is null.
                                        final LoaderProductOptionsForPlayer loaderProductOptionsForPlayer = new LoaderProductOptionsForPlayer(mAppVersion, mContentData);
                                        loaderProductOptionsForPlayer.run();
                                        if (mContentData != null) {
                                            if (mContentData.getVideoForPlay() != null) {
                                                options = mContentData.getVideoForPlay().productOptions;
                                            } else if (mContentData.getContent() != null) {
                                                options = mContentData.getContent().getProductOptions();
                                            }
                                        }
                                    }
                                    return options;
                                }

                                @Override
                                protected void onPostExecute(final Object o) {
                                    final ProductOptions options = (ProductOptions) o;
                                    // Null options or a dialog that is no longer showing skip
                                    // every update and the listener.
                                    if (mIsShowing.get() && options != null) {
                                        // Only mIsSubscription, not
                                        // iviCertificate.isSubscription(), decides whether the
                                        // options are stored on the user controller and on the
                                        // user captured before the task started.
                                        if (mIsSubscription) {
                                            instance.setSubscriptionOptions(options);

                                            currentUser.mSubscriptionOptions = options;

                                            // Reports currentUser.hasActiveSubscription() to
                                            // AppsFlyer after the new options are stored on that
                                            // user.
                                            AppsFlyerUtils.sendUserSubscriptionStatus(EventBus.getInst().mContext, currentUser.hasActiveSubscription());

                                            // View message 1128 goes out only if the user captured
                                            // before the background work is still the current one,
                                            // so a user switch during the load does not broadcast
                                            // the old user.
                                            if (instance.getCurrentUser() == currentUser)  {
                                                Assert.assertNotNull(instance.getSubscriptionOptions());

                                                EventBus.getInst().sendViewMessage(1128, currentUser);
                                            }
                                        }
                                        if (mOnActivationListener != null) {
                                            mOnActivationListener.onActivationSuccess(iviCertificate, options);
                                        }
                                    }
                                }
                            }.execute();
                        }
                        else {
                            // Collection path: an info object carrying only the content id is
                            // filled by LoaderProductOptionsCollection on the background thread,
                            // and its productOptions become the result.
                            final CollectionExtraInfo info = new CollectionExtraInfo();
                            info.id = mContentData.getContent().getId();
                            new AsyncTask() {
                                @Override
                                protected Object doInBackground(final Object[] params) {
                                    final LoaderProductOptionsCollection loaderProductOptionsForBundle = new LoaderProductOptionsCollection(mAppVersion, info);
                                    loaderProductOptionsForBundle.run();
                                    ProductOptions options = null;
                                    if (info != null) {
                                        options = info.productOptions;
                                    }
                                    return options;
                                }

                                @Override
                                protected void onPostExecute(final Object o) {
                                    final ProductOptions options = (ProductOptions) o;
                                    // Same guard as the other path, but nothing is stored on the
                                    // user; only the listener receives the options.
                                    if (mIsShowing.get() && options != null) {
                                        if (mOnActivationListener != null) {
                                            mOnActivationListener.onActivationSuccess(iviCertificate, options);
                                        }
                                    }
                                }
                            }.execute();
                        }
                    }

                    // Logged for every certificate message that arrives while the dialog is
                    // showing, whether or not options load.
                    final Map<String, Object> eventValue = new HashMap<>();
                    eventValue.put("ivi_id", UserControllerImpl.getInstance().getCurrentUserId());
                    AppsFlyerLib.getInstance().logEvent(EventBus.getInst().mContext, "activation_promo", eventValue);

                }
                break;
            }

            case 1133: {
                if (mIsShowing.get()) {
                    // The key comes from the message data, so it does not depend on what the edit
                    // box holds now.
                    final RequestRetrier.MapiErrorContainer errorContainer = (RequestRetrier.MapiErrorContainer) msg.obj;
                    final String certificateKey = msg.getData().getString("promo_code");
                    Assert.assertNotNull("errorContainer == null : 4028818A559275C60155927B08B4000B", errorContainer);
                    Assert.assertTrue("DEFAULT_CERTIFICATE_KEY_VALIDATOR.validate(certificateKey) == false : 4028818A559275C60155927B3C4E000C", DEFAULT_CERTIFICATE_KEY_VALIDATOR.validate(certificateKey));

                    final RequestRetrier.MapiError errorCode = errorContainer.getErrorCode();

                    // Card-required errors branch into card linking; every other error becomes a
                    // single error dialog.
                    if (errorCode == RequestRetrier.MapiError.OPERATION_REQUIRES_BANK_CARD) {
                        // A key already in the set has had a card linked and been re-activated, so
                        // a second card demand shows the add-card error UI; remove also clears the
                        // mark.
                        if (mCertificatesWithCards.remove(certificateKey)) {
                            applyAddBankCardErrorUi();
                        } else {
                            final int appVersion = mAppVersion;
                            final VersionInfo versionInfo = mVersionInfo;
                            // Decides between refusing and offering card linking once the user's
                            // subscription options are known; both callbacks post their work with
                            // ThreadUtils.runOnUiThread and recheck mIsShowing there.
                            final LoaderUserSubscriptionOptions.OnPurchaseOptionLoadListener subscriptionOptionsLoadListener = new LoaderUserSubscriptionOptions.OnPurchaseOptionLoadListener() {
                                @Override
                                public void onPurchaseOptionLoaded(final ProductOptions options) {
                                    ThreadUtils.runOnUiThread(() -> {
                                        if (mIsShowing.get()) {
                                            // A purchase by card that has not expired leads to the
                                            // already-owns text, looked up with the generic
                                            // default as fallback, instead of an offer to link a
                                            // card.
                                            if (options.haveNotExpiredPurchaseByCard()) {
                                                showErrorDialog(mActivity.getString(ACTIVATE_CERTIFICATE_ERROR_MESSAGE_RES_IDS.get(RequestRetrier.MapiError.USER_ALREADY_OWNS.ordinal(),
                                                        R.string.activate_certificate_error_default)), errorContainer);
                                            } else {
                                                // Offers to link a card using the server's message:
                                                // Continue goes to continueLinkCard, Close cancels,
                                                // and any cancel restores the input, hides the
                                                // waiting views and reports failure.
                                                final CharSequence message = errorContainer.getMessage();
                                                final int positiveButtonText = R.string.continue_button;
                                                final DialogInterface.OnClickListener positiveButtonListener =
                                                        (dialog, which) -> continueLinkCard(certificateKey, dialog, which);
                                                final int negativeButtonText = R.string.close_button;
                                                final DialogInterface.OnClickListener negativeButtonListener = (dialog, which) -> dialog.cancel();

                                                // No dialog is shown on a finishing activity, so the
                                                // views stay as they are.
                                                if (!mActivity.isFinishing()) {
                                                    final AlertDialog dialog = Dialogs.newDialogBuilder(mActivity, R.style.IviMaterialDialog)
                                                            .setMessage(message)
                                                            .setOnCancelListener(dialog1 -> {
                                                                setActivationUiVisible(true);
                                                                setWaitingUiVisible(false);
                                                                if (mOnActivationListener != null) {
                                                                    mOnActivationListener.onActivationFailed();
                                                                }
                                                            })
                                                            .setPositiveButton(positiveButtonText, positiveButtonListener)
                                                            .setNegativeButton(negativeButtonText, negativeButtonListener)
                                                            .create();
                                                    dialog.show();
                                                    // Registered under "certificate_error" with the
                                                    // dialogs controller, as each error dialog in this
                                                    // class is.
                                                    mDialogsController.registerOpened(dialog, "certificate_error");
                                                }
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onPurchaseOptionLoadFailed(final RequestRetrier.MapiErrorContainer mapiErrorContainer) {
                                    ThreadUtils.runOnUiThread(() -> {
                                        if (mIsShowing.get()) {
                                            // If loading the options fails while the network is
                                            // up, linking is still offered with the failure's
                                            // message; without network the no-connection text is
                                            // shown through the NO_ERROR entry of the table.
                                            if (NetworkUtils.isNetworkAvailable(mActivity)) {
                                                final String message = (String) mapiErrorContainer.getMessage();
                                                final int positiveButtonText = R.string.continue_button;
                                                final DialogInterface.OnClickListener positiveButtonListener =
                                                        (dialog, which) -> continueLinkCard(certificateKey, dialog, which);
                                                final int negativeButtonText = R.string.close_button;
                                                final DialogInterface.OnClickListener negativeButtonListener = (dialog, which) -> dialog.cancel();

                                                if (!mActivity.isFinishing()) {
                                                    final AlertDialog dialog = Dialogs.newDialogBuilder(mActivity, R.style.IviMaterialDialog)
                                                            .setMessage(message)
                                                            .setOnCancelListener(dialog1 -> {
                                                                setActivationUiVisible(true);
                                                                setWaitingUiVisible(false);
                                                                if (mOnActivationListener != null) {
                                                                    mOnActivationListener.onActivationFailed();
                                                                }
                                                            })
                                                            .setPositiveButton(positiveButtonText, positiveButtonListener)
                                                            .setNegativeButton(negativeButtonText, negativeButtonListener)
                                                            .create();
                                                    dialog.show();
                                                    mDialogsController.registerOpened(dialog, "certificate_error");
                                                }
                                            } else {
                                                showErrorDialog(mActivity.getString(ACTIVATE_CERTIFICATE_ERROR_MESSAGE_RES_IDS.get(RequestRetrier.MapiError.NO_ERROR.ordinal(),
                                                        R.string.activate_certificate_error_default)), mapiErrorContainer);
                                            }
                                        }
                                    });
                                }
                            };

                            // Uses the cached options when the user has both a minimum
                            // subscription option and an active subscription, asserting they
                            // exist; otherwise forces a reload that reports through the same
                            // listener.
                            final User currentUser = UserControllerImpl.getInstance().getCurrentUser();
                            //noinspection ConstantConditions
                            if (currentUser != null) {
                                final ProductOptions subscriptionOptions = currentUser.getSubscriptionOptions();
                                if (currentUser.getMinSubscriptionOption() != null && currentUser.getActiveSubscription() != null) {
                                    Assert.assertNotNull(subscriptionOptions);
                                    subscriptionOptionsLoadListener.onPurchaseOptionLoaded(subscriptionOptions);
                                } else {
                                    LoaderUserSubscriptionOptions.loadSubscriptionOptionsForce(true, appVersion, versionInfo, subscriptionOptionsLoadListener);
                                }
                            }
                        }
                    } else {
                        // Picks the dialog text: NO_ERROR, SERVER_RESPONSE_ERROR or an empty
                        // server message give the no-connection text; codes whose ErrorCode lies
                        // in the inclusive PROFIT_ERROR_1200 to PROFIT_ERROR_1300 range, except
                        // OBJECT_FOR_ID_NOT_FOUND and UNABLE_TO_ACTIVATE_CERTIFICATE, plus the
                        // session errors and ARG_IS_INVALID, give the generic default; anything
                        // else shows the server's own message. UNABLE_TO_ACTIVATE_CERTIFICATE with
                        // text, for instance, shows that text.
                        final CharSequence errorMessage = (errorCode == RequestRetrier.MapiError.NO_ERROR
                                || errorCode == RequestRetrier.MapiError.SERVER_RESPONSE_ERROR
                                || TextUtils.isEmpty(errorContainer.getMessage()))
                                ? mActivity.getString(R.string.no_connection_text)
                                : ((errorCode.ErrorCode >= RequestRetrier.MapiError.PROFIT_ERROR_1200.ErrorCode && errorCode.ErrorCode <= RequestRetrier.MapiError.PROFIT_ERROR_1300.ErrorCode
                                && errorCode != RequestRetrier.MapiError.OBJECT_FOR_ID_NOT_FOUND
                                && errorCode != RequestRetrier.MapiError.UNABLE_TO_ACTIVATE_CERTIFICATE)
                                || errorCode == RequestRetrier.MapiError.SESSION_ERROR
                                || errorCode == RequestRetrier.MapiError.SESSION_PARAMETER_ERROR_1331
                                || errorCode == RequestRetrier.MapiError.ARG_IS_INVALID)
                                ? mActivity.getString(R.string.activate_certificate_default_error)
                                : errorContainer.getMessage();
                        showErrorDialog(errorMessage, errorContainer);
                    }
                }
                break;
            }
        }

        return super.handleMessage(msg);
    }

    @Override
    public void onCancel() {
        // The keyboard is hidden after the base cancel handling so it does not outlive the dialog.
        super.onCancel();

        ViewUtils.hideSoftKeyboard(mKeyEdit);
    }

    @Override
    public void onStop() {
        // Same keyboard cleanup when the host stops.
        super.onStop();

        ViewUtils.hideSoftKeyboard(mKeyEdit);
    }

    /**
     * Links a bank card: asks the server for a card-link URL, resolves its redirect off the UI
     * thread, loads the result in the embedded web view, and once the page has loaded starts a
     * poller on the user's payment accounts whose result triggers a new activation.
     */
    private void continueLinkCard(final String certificateKey,
                                  final DialogInterface dialog,
                                  final int which) {
        // isCampaign selects the campaign wording for the details text when the key equals the one
        // given at construction.
        final boolean isCampaign = certificateKey.equals(mCampaignCertificateKey);
        final PurchaseOption option = UserControllerImpl.getInstance().getSubscriptionPurchaseOption();
        // Currency of the subscription purchase option, "RUB" when there is none; it reaches the
        // JavaScript bridge only when the bridge is first created, so later links keep the first
        // value.
        final String currency = option == null ? "RUB" : option.currency;
        final String currencyWebName = currency;
        setWaitingUiVisible(true);

        // Requests a payment-system entry for the CARDS token; the returned string is the URL to
        // open.
        final RequestRetrier<String> retrier = new RequestRetrier<String>() {
            @Override
            public String doTrying(RequestRetrier.MapiErrorContainer errorContainer) throws Exception {
                return Requester.addUserPsSystem(mAppVersion, PsKey.CARDS.getToken(), errorContainer);
            }
        };
        // An error hands on no URL, which leads to the card error UI.
        final Retrier.OnResultListener<String> onLinkCardUrl = linkCardUrl -> {
            // Does nothing once the dialog is no longer showing.
            if (mIsShowing.get()) {
                if (!TextUtils.isEmpty(linkCardUrl)) {
                    Assert.assertFalse("TextUtils.isEmpty(linkCardUrl) : 4028818A559275C60155927B6A6D000D", TextUtils.isEmpty(linkCardUrl));
                    Assert.assertTrue("DEFAULT_CERTIFICATE_KEY_VALIDATOR.validate(certificateKey) == false : 4028818A559275C60155927B9549000E", DEFAULT_CERTIFICATE_KEY_VALIDATOR.validate(certificateKey));

                    // Page callbacks: a finished load switches from the waiting views to the card
                    // form and starts polling; a load error shows the add-card error UI.
                    final WebViewOnLoadListener listener = new WebViewOnLoadListener() {
                        @Override
                        public void onLoadStarted(final String url) {
                        }

                        @Override
                        public void onLoadFinished(final String url) {
                            if (mIsShowing.get()) {
                                setWaitingUiVisible(false);
                                setLinkCardUiVisible(true, isCampaign);
                                Assert.assertNotNull("certificateKey == null : 4028818A559275C60155927BB7C2000F", certificateKey);
                                synchronized (mGetCardStatusProcessLock) {
                                    if (mGetCardStatusProcess != null) {
                                        // гарантируем что прошлые убьются
                                        mGetCardStatusProcess.mIsStopped = true;
                                    }
                                    // polls until a bank card shows up among the user's payment accounts
                                    final int iterationsCount = 10 * 12;
                                    // 10 * 12 gives 120 tries, and 1000 * 30 gives 30000 ms before the
                                    // first try; later tries follow 15000 ms apart, as in the old
                                    // view.ActivateCertificateController's poller.
                                    final long iterationTimeout = 1000 * 30;
                                    // The new poller is stored before startAsync, so onDismiss,
                                    // taking the same lock, can always reach and flag the running
                                    // one.
                                    mGetCardStatusProcess = new RequestRetrier<Boolean>(iterationsCount, iterationTimeout, 15000) {
                                        @Override
                                        public Boolean doTrying(Retrier.ErrorContainer errorContainer) throws Exception {
                                            // Each try fetches the payment accounts and returns
                                            // true as soon as one has ps_key CARDS; an empty array
                                            // gives false.
                                            boolean result = false;
                                            final PaymentSystemAccount[] paymentSystemAccounts = Requester.getUserPsAccounts(mAppVersion);
                                            if (!ArrayUtils.isEmpty(paymentSystemAccounts)) {
                                                for (final PaymentSystemAccount paymentSystemAccount : paymentSystemAccounts) {
                                                    if (paymentSystemAccount.ps_key == PsKey.CARDS) {
                                                        result = true;
                                                        break;
                                                    }
                                                }
                                            }
                                            return result;
                                        }
                                    };
                                    // On a result the card form is hidden, the key is recorded in
                                    // mCertificatesWithCards and activation is re-run, sending a
                                    // fresh 1131; if the server still demands a card, that record
                                    // turns the answer into the add-card error UI.
                                    mGetCardStatusProcess.startAsync(new Retrier.OnPostExecuteListener<Boolean>() {
                                        @Override
                                        public void onResult(final Boolean isCardLinked) {
                                            if (mIsShowing.get()) {
                                                setLinkCardUiVisible(false, false);
                                                mCertificatesWithCards.add(certificateKey);
                                                activateCertificateKey(certificateKey);
                                            }
                                        }

                                        // A poller error shows the add-card error UI with the
                                        // input back for another try.
                                        @Override
                                        public void onError(final RequestRetrier.MapiErrorContainer errorContainer) {
                                            if (mIsShowing.get()) {
                                                applyAddBankCardErrorUi();
                                            }
                                        }
                                    });
                                }
                            }
                        }

                        @Override
                        public void onLoadError(final String url, final int errorCode, final String description) {
                            if (mIsShowing.get()) {
                                applyAddBankCardErrorUi();
                            }
                        }
                    };

                    // Resolves the link URL to its redirect target in the background; an
                    // IOException gives null, and a null or empty target becomes onLoadError
                    // against the original link URL.
                    final AsyncTask asyncTask = new AsyncTask() {
                        @Override
                        protected void onPostExecute(final Object o) {
                            final String templateUrl = (String) o;
                            if(mIsShowing.get()) {
                                // mCardEditWebViewWrapper is assigned below before execute, so it
                                // is set by the time onPostExecute runs.
                                if (!TextUtils.isEmpty(templateUrl)) {
                                    //noinspection ConstantConditions
                                    mCardEditWebViewWrapper.start(templateUrl,
                                            listener,
                                            mJavascriptBridge,
                                            "Java");
                                } else {
                                    listener.onLoadError(linkCardUrl, 0, "Unable to redirect to template url!");
                                }
                            }
                        }

                        @Override
                        protected Object doInBackground(final Object[] params) {
                            return redirectedUrl();
                        }

                        private String redirectedUrl() {
                            String redirectedUrl = null;
                            try {
                                redirectedUrl = ru.valvonex.framework.utils.NetworkUtils.getRedirectedUrl(linkCardUrl);
                            } catch (IOException e) {
                                // empty - вернем null
                            }
                            return  redirectedUrl;
                        }
                    };
                    // The wrapper, its view and the bridge are made once per controller; the
                    // bridge gets this controller as its request listener, so its callbacks land
                    // in onRequestSuccess, onRequestError or onRepeatPurchase.
                    if (mCardEditWebViewWrapper == null) {
                        mCardEditWebViewWrapper = BaseWebViewWrapper.createWebViewWrapper(mActivity);
                        mWebViewHolder.addView(mCardEditWebViewWrapper.getView());
                        mJavascriptBridge = new CardTemplateJavascriptBridge(mActivity, ActivateCertificateController.this, CardTemplateJavascriptBridge.TemplateType.LINK, "0", currencyWebName, true, false);
                    }
                    asyncTask.execute();
                } else {
                    applyAddBankCardErrorUi();
                }
            }
        };
        // The URL request starts asynchronously, so continueLinkCard returns at once with the
        // waiting views showing.
        retrier.startAsync(new Retrier.OnPostExecuteListener<String>() {
            @Override
            public void onResult(final String linkCardUrl) {
                onLinkCardUrl.onResult(linkCardUrl);
            }

            @Override
            public void onError(final RequestRetrier.MapiErrorContainer errorContainer) {
                onLinkCardUrl.onResult(null);
            }
        });
    }

    /**
     * Shows one error dialog unless the activity is finishing; an empty message becomes the
     * default error text. OK cancels the dialog, and the cancel listener restores the input, hides
     * the waiting views and calls onActivationFailed, which by default dismisses the whole
     * controller.
     */
    final void showErrorDialog(final CharSequence message,
                               final RequestRetrier.MapiErrorContainer errorContainer) {
        if (!mActivity.isFinishing()) {
            final AlertDialog dialog = Dialogs.newDialogBuilder(mActivity, R.style.IviMaterialDialog)
                    .setMessage(TextUtils.isEmpty(message)
                            ? mActivity.getString(R.string.activate_certificate_error_default)
                            : message)
                    .setOnCancelListener(dialog1 -> {
                        setActivationUiVisible(true);
                        setWaitingUiVisible(false);
                        if (mOnActivationListener != null) {
                            mOnActivationListener.onActivationFailed();
                        }
                    }).setPositiveButton(R.string.ok_button, (dialog1, which) -> dialog1.cancel()).create();
            dialog.show();
            mDialogsController.registerOpened(dialog, "certificate_error");
        }
    }

    /**
     * Bridge callback: hides the error fragment and card form and shows the waiting views. The
     * changes go through runOnUiThread so they run on the UI thread whichever thread calls.
     */
    @Override
    public void onRequestSuccess() {
        if (mIsShowing.get()) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    applyErrorFragmentUi(false);
                    setLinkCardUiVisible(false, false);
                    setWaitingUiVisible(true);
                }
            });
        }
    }

    /**
     * Shows the error fragment with the card-load-error text, again through runOnUiThread.
     */
    @Override
    public void onRequestError(final String description) {
        if (mIsShowing.get()) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    applyErrorFragmentUi(true);
                }
            });
        }
    }

    /**
     * Handled the same way as a request error.
     */
    @Override
    public void onRepeatPurchase() {
        if (mIsShowing.get()) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    applyErrorFragmentUi(true);
                }
            });
        }
    }

    /**
     * Error state after a failed card link: waiting views hidden, error fragment shown, and the
     * input and button back so the user can try again.
     */
    final void applyAddBankCardErrorUi() {
        setWaitingUiVisible(false);
        applyErrorFragmentUi(true);
        setActivationUiVisible(true);
    }

    /**
     * Flags any card poller as stopped under the same lock used when it was created.
     */
    @Override
    public void onDismiss() {
        super.onDismiss();

        synchronized (mGetCardStatusProcessLock) {
            if (mGetCardStatusProcess != null) {
                // гарантируем что прошлые убьются
                mGetCardStatusProcess.mIsStopped = true;
            }
        }
    }

    @Override
    public BaseDialogController showDialogFragment(final FragmentManager fragmentManager) {
        // Records the page name and sends a Groot page-view event with the app version and subsite
        // id before showing the dialog.
        GrootHelper.setCurrentPage("certifiacte_page");

        GrootHelper.trackGroot(
            new GrootPageViewData(
                mAppVersion,
                mVersionInfo.subsite_id,
                GrootHelper.getCurrentPage()
            )
        );

        return super.showDialogFragment(fragmentManager);
    }

    /**
     * Holds the constructor arguments and builds the dialog from them. The final fields are fixed
     * at construction, and mIsSubscription is always false here.
     */
    public static final class Builder {
        public final Activity mActivity;
        public final DialogsController mDialogsController;
        public final ConnectionController mConnectionController;
        public final int mAppVersion;
        public final VersionInfo mVersionInfo;
        public final ContentData mContentData;
        public final boolean mIsSubscription;

        /**
         * Public options without setters are assigned directly before build; an unset
         * mCertificateKey leaves the input empty, and mAutoActivate left false keeps the input
         * visible.
         */
        public String mCertificateKey;
        public CharSequence mTitle;
        public BaseDialogController.OnDismissListener mOnDismissListener;
        public boolean mAutoActivate;
        public OnActivationListener mOnActivationListener;
        public ViewUtils.OnLinkClickListener mOnLinkClickListener;
        /**
         * Starts null, which takes the non-collection success path unless the field is set.
         */
        public ObjectType mObjectType;

        public Builder(final Activity activity,
                       final DialogsController dialogsController,
                       final ConnectionController connectionController,
                       final int appVersion,
                       final VersionInfo versionInfo,
                       final ContentData contentData) {
            mActivity = activity;
            mDialogsController = dialogsController;
            mConnectionController = connectionController;
            mAppVersion = appVersion;
            mVersionInfo = versionInfo;
            mContentData = contentData;
            mIsSubscription = false;
            mObjectType = null;
        }

        /**
         * Each setter returns this, so calls can be chained before build.
         */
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

        /** The certificate dialog with the arguments held here. */
        public ActivateCertificateController build() {
            // The (byte) 0 selects the public constructor; each call creates a new controller from
            // the current field values.
            return new ActivateCertificateController(mActivity, mDialogsController, mConnectionController, mAppVersion,
                    mVersionInfo, mContentData, mIsSubscription, mTitle, mCertificateKey, mAutoActivate,
                    mOnActivationListener, mOnLinkClickListener, mOnDismissListener, mObjectType, (byte) 0);
        }
    }

    /**
     * Key check used to enable and start activation.
     */
    public interface CertificateKeyValidator {
        boolean validate(final String certificateKey);
    }

    /**
     * Outcome callback: onActivationFailed fires when an error dialog is cancelled, and
     * onActivationSuccess fires once product options have loaded.
     */
    public interface OnActivationListener {
        void onActivationSuccess(IviCertificate iviCertificate, ProductOptions loadedProductOptions);
        void onActivationFailed();
    }
}
