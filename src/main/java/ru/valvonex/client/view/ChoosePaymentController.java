/*
 * Runs a payment dialog for one purchase option, offering card, SMS and Google Play payment, or
 * only a card form in add-card mode. bindLayout caches the views and wires the click handlers.
 * onViewShow either resumes a payment wait that PaymentAwaiter keeps under mPaymentToken or lays
 * out the options through applyAllPaymentOptions. Each payment starts with purchaseAsync, which
 * creates a billing purchase off the main thread. A card purchase then loads a web form or goes
 * straight to polling, an SMS purchase shows a one-minute countdown, and waitForPurchaseStatus
 * hands the polling to PaymentAwaiter. The finished poll comes back through handleMessage and
 * handlePaymentAwaitTask, which end in a success dialog, a gift check, dismissal with the purchase
 * listener, or the error fragment.
 */
package ru.valvonex.client.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Patterns;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import ru.valvonex.client.R;
import ru.valvonex.client.billing.BillingHelper;
import ru.valvonex.client.billing.OnPurchasedListener;
import ru.valvonex.client.model.PaymentAwaitType;
import ru.valvonex.client.model.PaymentAwaiter;
import ru.valvonex.client.model.runnables.PaymentAwaitTask;
import ru.valvonex.client.utils.PhoneUtils;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.client.view.dialog.SubscriptionDialogs;
import ru.valvonex.client.view.widget.CustomFontEditText;
import ru.valvonex.client.view.widget.PhoneNumberTextWatcher;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.utils.BaseConstants;
import ru.valvonex.framework.utils.CurrencyUtils;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.SuccessResult;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.BillingObjectStatus;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.BillingStatus;
import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.OwnershipType;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.billing.SkuDetails;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.groot.GrootAddCardClickData;
import ru.valvonex.models.groot.GrootPageViewData;
import ru.valvonex.models.groot.payment.PaymentConfirmedGrootData;
import ru.valvonex.models.groot.payment.PaymentCredentialsTypeIn;
import ru.valvonex.models.groot.payment.PaymentErrorGrootData;
import ru.valvonex.models.groot.payment.PaymentFormCloseGrootData;
import ru.valvonex.models.groot.payment.PaymentFormOpenGrootData;
import ru.valvonex.models.user.PaymentCredentials;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.SimpleTextWatcher;
import ru.valvonex.tools.retrier.Retrier;
import ru.valvonex.tools.view.UIKitButton;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.DateUtils;
import ru.valvonex.utils.ViewUtils;

public final class ChoosePaymentController extends BaseDialogController implements PhoneNumberTextWatcher.OnPhoneNumberChangeListener {

    /**
     * When non-empty, this URL replaces the purchase's redirect URL in loadCardTemplate. Null, as
     * here, makes TextUtils.isEmpty true, so the converted redirect URL from the billing purchase
     * is loaded instead.
     */
    static final String DEBUG_EMULATE_CARD_TEMPLATE_URL = null;

    /**
     * Key and view id for the SimpleAdapter in the card chooser popup. Each row map stores its
     * label under "text", and the adapter binds that value into the R.id.text view of every row.
     */
    private static final String[] POPUP_ARG_FROM = new String[]{"text"};
    private static final int[] POPUP_ARG_TO = new int[]{R.id.text};
    /**
     * Maps the first character of a formatted card number to a card icon. The char is widened to
     * its int code to serve as the key. SparseIntArray.get returns 0 for any other character, and
     * applyChoosenCard treats 0 as no icon.
     */
    private static final SparseIntArray CARD_TYPE_RES_IDS = new SparseIntArray() {
        {
            put('4', R.drawable.card_icon_4);
            put('5', R.drawable.card_icon_5);
        }
    };

    /*package*/ final Handler mHandler = new Handler();

    /*package*/ final BillingHelper mBillingHelper;
    /*package*/ final boolean mIsAddCard;
    /*package*/ final boolean mIsFromPlayer;
    /*package*/ final Activity mActivity;
    /*package*/ final int mAppVersion;
    /*package*/ final VersionInfo mVersionInfo;
    /*package*/ final GrootContentContext mContentContext;
    /*package*/ final IContent mContent;
    /*package*/ final Map<String, Object> mGrootTrackParams;
    /*package*/ PurchaseOption mPurchaseOption;
    /*package*/ final ViewUtils.OnLinkClickListener mOnLinkClickListener;
    /**
     * Set only from the Builder, where it defaults to true. bindLayout hides the toolbar with GONE
     * when it is false.
     */
    private final boolean mActionBarVisibility;
    private final CharSequence mVideoTitle;
    /**
     * Key under which PaymentAwaiter tracks this dialog's await task. handleMessage ignores
     * finished tasks carrying any other token, and the back handling and hiding code stop only
     * tasks stored under this key.
     */
    private final int mPaymentToken;
    /*package*/ final OnPurchasedListener mOnPurchasedListener;
    /*package*/ final View.OnClickListener mPayByGooglePlayListener;

    /**
     * Saved card options, read once in the constructor from the purchase option's active CARD
     * payment options. The chooser popup, applyChoosenCard and getChoosenCardPaymentOption all
     * index into this list. An empty list makes the card row go straight to the card entry form.
     */
    private final List<PaymentOption> mActiveCards;
    /**
     * Index of the selected saved card in mActiveCards, starting at 0. Only the chooser popup
     * changes it, and applyChoosenCard asserts that it is inside the list bounds.
     */
    private int mChoosenCardPos;

    /**
     * Holds a finished await task that arrived through handleMessage while the dialog was not
     * started. onStart applies it once and clears it, so the result is not lost while the dialog
     * is stopped.
     */
    private PaymentAwaitTask mFinishedPaymentAwaitTask;

    /**
     * Guards mPurchaseProcess. onDismiss marks it stopped and clears it while holding this lock.
     */
    private final Object mPurchaseProcessLock = new Object();
    private RequestRetrier<BillingObjectStatus> mPurchaseProcess = null;

    /*package*/ boolean mNeedReloadWebView = false;
    /**
     * Becomes true once message 12003 reports a successful save. From then on
     * setEnablePaymentCredentialsFields can only disable the credentials form and never re-enables
     * it.
     */
    private boolean mSavePaymentCredentialsIsSuccess = false;
    /*package*/ boolean mEmailOrPhoneIsValid = false;
    /*package*/ String mPaymentCredentialsPhone;
    /*package*/ String mPaymentCredentialsEmail;
    /*package*/ String mPhoneNumber;

    // To send Groot stats
    private boolean mTypeInPaymentCredentialsIsFirst = true;

    /**
     * Receives every collaborator and setting from the Builder, which always passes false for
     * isFromPlayer. mActiveCards is derived here from the purchase option, so that option must be
     * non-null, which the Builder asserts.
     */
    protected ChoosePaymentController(Activity activity,
                                      int appVersion,
                                      VersionInfo versionInfo,
                                      BillingHelper billingHelper,
                                      GrootContentContext contentContext,
                                      PurchaseOption purchaseOption, CharSequence videoTitle,
                                      boolean actionBarVisibility,
                                      int paymentToken,
                                      IContent content,
                                      OnDismissListener onDismissListener,
                                      OnPurchasedListener onPurchasedListener,
                                      ViewUtils.OnLinkClickListener onLinkClickListener,
                                      View.OnClickListener payByGooglePlayListener,
                                      Map<String, Object> grootTrackParams,
                                      boolean isAddCard,
                                      boolean isFromPlayer) {
        super(true, true, onDismissListener);
        mActivity = activity;
        mAppVersion = appVersion;
        mVersionInfo = versionInfo;
        mBillingHelper = billingHelper;
        mContentContext = contentContext;
        mPurchaseOption = purchaseOption;
        mActionBarVisibility = actionBarVisibility;
        mVideoTitle = videoTitle;
        mPaymentToken = paymentToken;
        mContent = content;
        mOnPurchasedListener = onPurchasedListener;
        mOnLinkClickListener = onLinkClickListener;
        mPayByGooglePlayListener = payByGooglePlayListener;
        mGrootTrackParams = grootTrackParams;
        mIsAddCard = isAddCard;
        mIsFromPlayer = isFromPlayer;
        mActiveCards = mPurchaseOption.getActivePaymentOptions(PsMethod.CARD);
    }

    // region ------------------------------------------ Views --------------------------------------------------------
    /*package*/ TextView mDescriptionText;
    /*package*/ TextView mCurrentPaymentTitle;
    /*package*/ ScrollView mScrollview;

    /**
     * View references filled in bindLayout. They are null until the layout is bound, so every
     * show, hide and apply method below must run after bindLayout.
     */
    private ViewGroup mErrorFragment;
    private TextView mErrorTitleText;
    private TextView mErrorDetailsText;

    private ViewGroup mCardPaymentProgressFragment;
    private TextView mPaymentOptionProgressText;
    private ViewGroup mCardEditFragment;
    /*package*/ View mCardTemplateLoadingProgress;
    private ViewGroup mCardChooseFragment;
    private View mCardChooseButton;
    private TextView mCardChooseText;
    private Button mCardPayButton;
    private View mCardFragment;
    private View mCardFragmentInner;
    private TextView mCardPriceText;
    private TextView mCardHintText;
    private TextView mPaymentOptionsTitleText;
    /*package*/ View mSmsFragment;
    private View mSmsFragmentInner;
    private TextView mSmsPriceText;
    /*package*/ ViewGroup mSmsPaymentFragment;
    /*package*/ EditText mSmsPhoneEditText;
    /*package*/ PhoneNumberTextWatcher mSmsTextWatcher;
    private ImageView mPhoneImage;
    private Button mSmsPayButton;
    /*package*/ ViewGroup mSmsPaymentProgressFragment;
    /*package*/ ProgressBar mSmsPaymentProgressBar;
    /*package*/ TextView mSmsPaymentDetailsTextSecondary;
    /*package*/ TextView mSmsPaymentDetailsText;
    /*package*/ TextView mSmsPaymentCounter;
    private View mGooglePlayFragment;
    private View mGooglePlayFragmentInner;
    private TextView mGooglePlayPriceText;
    private View mGooglePlayProgress;
    /*package*/ View mTrialDescriptionLayout;
    private TextView mTrialDescriptionTextLineDays;
    private TextView mTrialDescriptionTextLinePrice;
    private TextView mSubscriptionDescription;
    private TextView mSubscriptionDescriptionCancel;
    private View mSubscriptionDescriptionLayout;
    private TextView mAgreementText;
    /*package*/ WebViewWrapper mCardEditWebViewWrapper;
    /*package*/ CustomFontEditText mEmailOrPhoneEditText;
    private UIKitButton mEmailOrPhoneButton;
    // endregion ----------------------------------------------------------------------------------------------------

    // region ------------------------------------------------- Callbacks --------------------------------------------------------------
    @Override
    protected final int getLayoutId() {
        return R.layout.choose_payment_dialog;
    }

    /**
     * Runs once the layout is inflated. It caches every view, installs the phone-number watcher,
     * wires the pay buttons and the three option rows, and sets up the optional
     * payment-credentials form. Which options end up visible is decided later, in onViewShow.
     */
    @Override
    protected final void bindLayout(View v, Context ctx, LayoutInflater inflater) {
        final Toolbar toolbar = (Toolbar) v.findViewById(R.id.toolbar);
        // With the flag false the toolbar is GONE, but its title and navigation handler are still
        // set.
        ViewUtils.setViewVisible(toolbar, mActionBarVisibility, View.GONE);
        toolbar.setTitle(mVideoTitle);
        toolbar.setNavigationIcon(R.drawable.ico_arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View v) {
                // The back arrow acts like the system back key. If backPressingHandled collapsed
                // an SMS wait or the SMS form, the dialog stays open. Otherwise it is dismissed
                // without reporting a purchase.
                if (backPressingHandled()) {
                    return;
                }
                dismissSilent();
            }
        });

        mCurrentPaymentTitle = (TextView) v.findViewById(R.id.current_payment_title);
        mScrollview = (ScrollView) v.findViewById(R.id.scrollview);
        mErrorFragment = (ViewGroup) v.findViewById(R.id.error_fragment);
        mErrorTitleText = (TextView) v.findViewById(R.id.error_title_text);
        mErrorDetailsText = (TextView) v.findViewById(R.id.error_details_text);
        mCardPaymentProgressFragment = (ViewGroup) v.findViewById(R.id.card_payment_progress);
        mPaymentOptionProgressText = (TextView) v.findViewById(R.id.payment_option_progress_text);
        mCardEditFragment = (ViewGroup) v.findViewById(R.id.card_payment_edit);
        mCardTemplateLoadingProgress = v.findViewById(R.id.card_template_loading_progress);
        mCardChooseFragment = (ViewGroup) v.findViewById(R.id.choose_card);
        mCardChooseButton = v.findViewById(R.id.card_chooser);
        mCardChooseText = (TextView) v.findViewById(R.id.card_chosen_text);
        mCardPayButton = (Button) v.findViewById(R.id.card_pay_btn);
        mCardFragment = v.findViewById(R.id.card_fragment);
        mCardFragmentInner = v.findViewById(R.id.card_fragment_inner);
        mCardPriceText = (TextView) v.findViewById(R.id.card_price_text);
        mCardHintText = (TextView) v.findViewById(R.id.card_hint_text);
        mPaymentOptionsTitleText = (TextView) v.findViewById(R.id.payment_options_title);
        mSmsFragment = v.findViewById(R.id.sms_fragment);
        mSmsFragmentInner = v.findViewById(R.id.sms_fragment_inner);
        mSmsPriceText = (TextView) v.findViewById(R.id.sms_price_text);
        mSmsPaymentFragment = (ViewGroup) v.findViewById(R.id.sms_payment);
        mSmsPhoneEditText = (EditText) v.findViewById(R.id.phone_edit_text);
        // The watcher reformats the phone field while the user types, starting from the
        // country-code insertion. It reports validity through onPhoneNumberValid and
        // onPhoneNumberInvalid once the listener is set below.
        mSmsTextWatcher = new PhoneNumberTextWatcher(mSmsPhoneEditText, PhoneNumberTextWatcher.FIRST_INSERTION_STRING_COUNTRY_CODE_RUS);

        // Format insertions must not contain digits
        mSmsTextWatcher.setPhoneFormatInsertions(PhoneNumberTextWatcher.PHONE_FORMAT_INSERTIONS_WITH_BRACES);
        mPhoneImage = (ImageView) v.findViewById(R.id.phone_image);
        mSmsPhoneEditText.addTextChangedListener(mSmsTextWatcher);
        mSmsPayButton = (Button) v.findViewById(R.id.sms_pay_btn);
        mSmsPaymentProgressFragment = (ViewGroup) v.findViewById(R.id.sms_payment_progress);
        mSmsPaymentProgressBar = (ProgressBar) v.findViewById(R.id.sms_payment_progress_bar);
        mSmsPaymentCounter = (TextView) v.findViewById(R.id.sms_payment_counter);
        mSmsPaymentDetailsText = (TextView) v.findViewById(R.id.sms_payment_details_text_primary);
        mSmsPaymentDetailsTextSecondary = (TextView) v.findViewById(R.id.sms_payment_details_text_secondary);
        mGooglePlayFragment = v.findViewById(R.id.google_play_fragment);
        mGooglePlayFragmentInner = v.findViewById(R.id.google_play_fragment_inner);
        mGooglePlayPriceText = (TextView) v.findViewById(R.id.google_play_price_text);
        mGooglePlayProgress = v.findViewById(R.id.google_play_progress);
        mTrialDescriptionLayout = v.findViewById(R.id.trial_description_layout);
        mTrialDescriptionTextLineDays = (TextView) v.findViewById(R.id.trial_description_text_limited);
        mTrialDescriptionTextLinePrice = (TextView) v.findViewById(R.id.trial_description_text_price);
        mDescriptionText = (TextView) v.findViewById(R.id.description_text);
        mSubscriptionDescriptionLayout = v.findViewById(R.id.subscription_description_layout);
        mSubscriptionDescription = (TextView) mSubscriptionDescriptionLayout.findViewById(R.id.subscription_description);
        mSubscriptionDescriptionCancel = (TextView) mSubscriptionDescriptionLayout.findViewById(R.id.subscription_description_cancel);
        mAgreementText = (TextView) v.findViewById(R.id.agreement_text);
        mSmsTextWatcher.setOnPhoneNumberChangeListener(this);
        // Validates whatever the field already holds, so the SMS pay button and phone icon get
        // their enabled or disabled state at once instead of after the first edit.
        mSmsTextWatcher.validateCurrentNumber();
        mSmsPayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                // SMS payment uses the purchase option's SMS payment option and the phone number
                // last reported valid, which purchaseAsync reads from mPhoneNumber. On success the
                // countdown and status polling start and the SMS entry row is hidden. On failure
                // the SMS error code is tracked.
                purchaseAsync(getSmsPaymentOption(), new OnPurchaseListener() {
                    @Override
                    public final void onPurchaseSuccess(final BillingPurchase billingPurchase) {
                        showSmsPaymentProgressFragment(billingPurchase);
                        hideSmsFragment();
                    }

                    @Override
                    public final void onPurchaseError(final RequestRetrier.MapiErrorContainer errorContainer) {
                        GrootHelper.trackGroot(new PaymentErrorGrootData(mContentContext, mPurchaseOption, "sms", String.valueOf(errorContainer.getErrorCode().ErrorCode), mGrootTrackParams));
                        // The purchase request finishes asynchronously, so the error state is
                        // drawn only if the dialog is still showing by then.
                        if (mIsShowing.get()) {
                            applyErrorFragment(R.string.subscription_error_sms, getErrorDetailsText(false));
                        }
                    }
                });
            }
        });
        mCardPayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View v) {
                // Pays with the selected saved card, or with the generic card option when no saved
                // card is selected. A successful purchase goes straight to the card-awaiting
                // state, which polls with no delay and loads no web form.
                purchaseAsync(getChoosenCardPaymentOption(), new OnPurchaseListener() {
                    @Override
                    public final void onPurchaseSuccess(final BillingPurchase billingPurchase) {
                        Assert.assertNotNull(billingPurchase);
                        if (mIsShowing.get()) {
                            showCardPaymentAwaiting(billingPurchase);
                        }
                    }

                    @Override
                    public final void onPurchaseError(final RequestRetrier.MapiErrorContainer errorContainer) {
                        GrootHelper.trackGroot(new PaymentErrorGrootData(mContentContext, mPurchaseOption, "card", String.valueOf(errorContainer.getErrorCode().ErrorCode), mGrootTrackParams));
                        if (mIsShowing.get()) {
                            applyErrorFragment(R.string.bonus_error_card, getErrorDetailsText(true));
                        }
                    }
                });
            }
        });
        v.findViewById(R.id.card_fragment).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View v) {
                // Tapping the card row hides the SMS and Google Play rows and the options title.
                // It then opens the card entry form: applyCardPaymentOption with showCardEdit true
                // starts a new card purchase to obtain the form's redirect URL.
                hideGooglePlayFragment();
                hideSmsFragment();
                hidePaymentOptionsTitle();
                applyCardPaymentOption(false, true, false);
            }
        });
        v.findViewById(R.id.sms_fragment).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View v) {
                // Lays the options out in error mode first, which collapses the card row to its
                // pay button and closes any card form. It then swaps the SMS option row for the
                // phone-entry form and focuses the phone field so the soft keyboard can open.
                applyAllPaymentOptions(true, false, false);
                hideSmsFragment();
                ViewUtils.setViewVisible(mSmsPaymentFragment, true, View.GONE);
                mSmsPhoneEditText.requestFocus();
                // Open keyboard
                final InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mSmsPhoneEditText, InputMethodManager.SHOW_IMPLICIT);
                GrootHelper.trackGroot(new PaymentFormOpenGrootData(mContentContext, mPurchaseOption, "sms", mGrootTrackParams));
            }
        });
        v.findViewById(R.id.google_play_fragment).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View v) {
                // Google Play payment is handled entirely by the listener passed through the
                // Builder. This dialog does not start a purchase for it.
                mPayByGooglePlayListener.onClick(v);
            }
        });

        // region------------------------------ Save Payment Credentials ---------------------------------------------------
        mEmailOrPhoneButton = (UIKitButton) v.findViewById(R.id.payment_credentials_accept);
        // The accept button starts disabled. The text watcher below enables it only while the
        // field holds a valid email or phone number.
        mEmailOrPhoneButton.setEnabled(false);
        mEmailOrPhoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                setEnablePaymentCredentialsFields(false);
            }
        });
        mEmailOrPhoneEditText = (CustomFontEditText) v.findViewById(R.id.payment_credentials_phone_or_email_edit_text);
        final User user = UserController.getInstance().getCurrentUser();
        // A null user counts as having no credentials. So does a user whose email and msisdn are
        // both null or empty.
        final boolean isUserWithoutPaymentCredentials = (user == null
                || ((user.email == null || user.email.isEmpty()) && (user.msisdn == null || user.msisdn.isEmpty()))); // In App user & User without both email & phone
        // The credentials form is shown only when the version flag is on, the user has neither
        // email nor phone, and the dialog is not in add-card mode. In every other case the field
        // and the button are set to GONE.
        if (mVersionInfo.fz_show_payment_credentials_form && isUserWithoutPaymentCredentials && !mIsAddCard) {
            String oldPaymentCredentialsPhoneOrEmail = "";
            if (user != null && user.payment_credentials != null) {
                // The prefill prefers the stored payment-credentials email and falls back to the
                // msisdn. If neither is stored, the field stays empty.
                oldPaymentCredentialsPhoneOrEmail = (user.payment_credentials.email != null) ? user.payment_credentials.email : (user.payment_credentials.msisdn != null) ? user.payment_credentials.msisdn : "";
            }
            if (!oldPaymentCredentialsPhoneOrEmail.isEmpty()) {
                mEmailOrPhoneEditText.setText(oldPaymentCredentialsPhoneOrEmail);
            }
            mEmailOrPhoneEditText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, final MotionEvent motionEvent) {
                    // Collapse payment options and scroll to the credentials field
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        // Error mode with showCardEdit true closes the card form and chooser, so
                        // the options shrink before the scroll brings the credentials field into
                        // view.
                        applyAllPaymentOptions(true, true, false);
                        mScrollview.scrollTo(0, mEmailOrPhoneEditText.getTop());
                    }
                    // Returning false lets the touch reach the EditText as well, so it still takes
                    // focus and places the cursor.
                    return false;
                }
            });
            mEmailOrPhoneEditText.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                    super.onTextChanged(s, start, before, count);

                    // The type-in event fires on the first change after the flag is armed.
                    // Clearing the field re-arms it, so typing again after clearing is tracked
                    // again.
                    if (mTypeInPaymentCredentialsIsFirst) {
                        mTypeInPaymentCredentialsIsFirst = false;
                        GrootHelper.trackGroot(new PaymentCredentialsTypeIn(mContentContext, mPurchaseOption, mGrootTrackParams));
                    } else if (s.length() == 0) {
                        mTypeInPaymentCredentialsIsFirst = true;
                    }

                    // Email is checked first with the platform email pattern. Only text that is
                    // not an email is tried as a phone through PhoneUtils.getCorrectPhone, and the
                    // phone is kept in the form that call returns, not the raw text.
                    if (!TextUtils.isEmpty(s) && Patterns.EMAIL_ADDRESS.matcher(s).matches()) {
                        mEmailOrPhoneEditText.setTextColor(Color.BLACK);
                        mEmailOrPhoneIsValid = true;
                        mPaymentCredentialsEmail = s.toString();
                        mPaymentCredentialsPhone = null;
                        mEmailOrPhoneButton.setEnabled(true);
                    } else {
                        String validPhone = PhoneUtils.getCorrectPhone(s.toString());
                        if (validPhone != null) {
                            mEmailOrPhoneEditText.setTextColor(Color.BLACK);
                            mEmailOrPhoneIsValid = true;
                            mPaymentCredentialsPhone = validPhone;
                            mEmailOrPhoneButton.setEnabled(true);
                        } else {
                            // Neither form matched. The text turns red, both stored values are
                            // cleared and the accept button is disabled.
                            mEmailOrPhoneEditText.setTextColor(Color.RED);
                            mEmailOrPhoneIsValid = false;
                            mPaymentCredentialsEmail = null;
                            mPaymentCredentialsPhone = null;
                            mEmailOrPhoneButton.setEnabled(false);
                        }
                    }
                }
            });
        } else {
            mEmailOrPhoneEditText.setVisibility(View.GONE);
            mEmailOrPhoneButton.setVisibility(View.GONE);
        }
        // endregion--------------------------- Save Payment Credentials ---------------------------------------------------
    }

    @Override
    public final void onDismiss() {
        // The base dismissal runs first. Any running purchase process is then flagged stopped and
        // dropped under the lock, and a form-close event tagged card is tracked.
        super.onDismiss();

        synchronized (mPurchaseProcessLock) {
            if (mPurchaseProcess != null) {
                mPurchaseProcess.mIsStopped = true;
                mPurchaseProcess = null;
            }
        }

        GrootHelper.trackGroot(new PaymentFormCloseGrootData(mContentContext, mPurchaseOption, "card", mGrootTrackParams));
    }

    /**
     * If sms-payment is being awaited or the sms-payment form is shown, don't close dialog,
     * but hide it and show all payment options.
     *
     * @return true if back pressing was handled, otherwise false.
     */
    @Override
    public final boolean backPressingHandled() {
        // handlePaymentAwaitTask returns false only while the task has no status yet. So only an
        // SMS wait that is still running gets cancelled here. A finished task is applied instead,
        // and back then falls through to the SMS-form check below.
        boolean backPressingHandled = false;
        // Pressing "Back" while waiting for sms-payment hides the progress-fragment and shows the payment buttons.
        final PaymentAwaitTask paymentAwaitTask = PaymentAwaiter.getInstance().getPaymentAwaitTask(mPaymentToken);
        if (paymentAwaitTask != null) {
            if (paymentAwaitTask.mPaymentAwaitType == PaymentAwaitType.SMS_PAY) {
                if (!handlePaymentAwaitTask(paymentAwaitTask)) {
                    PaymentAwaiter.getInstance().stopPaymentAwaitTask(mPaymentToken);
                    hideSmsPaymentProgressFragment();
                    mPaymentOptionProgressText.setText(R.string.loading);
                    // Once the wait is stopped, all options are laid out again without the error
                    // flag, so the card row returns to its normal state.
                    applyAllPaymentOptions(false, false, false);
                    backPressingHandled = true;
                }
            }
        }

        if (!backPressingHandled) {
            // With the phone-entry form open, back closes the form, restores all options and
            // tracks an SMS form-close event instead of dismissing the dialog.
            if (mSmsPaymentFragment.getVisibility() == View.VISIBLE) {
                ViewUtils.setViewVisible(mSmsPaymentFragment, false, View.GONE);
                mPaymentOptionProgressText.setText(R.string.loading);
                applyAllPaymentOptions(false, false, false);
                backPressingHandled = true;
                GrootHelper.trackGroot(new PaymentFormCloseGrootData(mContentContext, mPurchaseOption, "sms", mGrootTrackParams));
            }
        }
        return backPressingHandled;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Applies a result that handleMessage received while the dialog was stopped.
        if (mFinishedPaymentAwaitTask != null) {
            handlePaymentAwaitTask(mFinishedPaymentAwaitTask);
            mFinishedPaymentAwaitTask = null;
        }
    }

    @Override
    public final void onViewShow() {
        // Every show starts from a blank layout through hideAllFragments. A pending await task for
        // this token, other than CARD_LINK, either has a status and is applied, or is still
        // running and its waiting screen is restored. With no such task, all options are laid out
        // normally.
        super.onViewShow();

        GrootHelper.trackGroot(new PaymentFormOpenGrootData(mContentContext, mPurchaseOption, "card", mGrootTrackParams));

        hideAllFragments();
        final PaymentAwaitTask paymentAwaitTask = PaymentAwaiter.getInstance().getPaymentAwaitTask(mPaymentToken);
        if ((paymentAwaitTask != null) && (paymentAwaitTask.mPaymentAwaitType != PaymentAwaitType.CARD_LINK)) {
            if (!handlePaymentAwaitTask(paymentAwaitTask)) {
                if (paymentAwaitTask.mPaymentAwaitType == PaymentAwaitType.SMS_PAY) {
                    // A restored SMS wait is drawn as an expired countdown: a full bar, counter 0
                    // in the selected state, and the after-waiting text in place of the primary
                    // text. The payment options are shown below it so another method can be
                    // chosen.
                    ViewUtils.setViewVisible(mCurrentPaymentTitle, false, View.GONE);
                    ViewUtils.setViewVisible(mTrialDescriptionLayout, false, View.GONE);
                    setEnablePaymentCredentialsFields(false);
                    mSmsPaymentProgressBar.setProgress(mSmsPaymentProgressBar.getMax());
                    mSmsPaymentCounter.setText("0");
                    mSmsPaymentProgressFragment.setVisibility(View.VISIBLE);
                    mSmsPaymentCounter.setSelected(true);
                    final int afterWaitingTextResId = getAfterWaitingSmsText(mPurchaseOption, mContent);
                    ViewUtils.setTextViewHtml(mSmsPaymentDetailsText, mActivity.getString(afterWaitingTextResId), true, mOnLinkClickListener);
                    mSmsPaymentDetailsTextSecondary.setVisibility(View.VISIBLE);
                    applyCardPaymentOption(true, false, false);
                    applySmsPaymentOption();
                    applyGooglePlayPaymentOption();
                } else {
                    // A task still running for any other type, such as a card payment, brings back
                    // the card progress block.
                    showCardPaymentProgressFragment();
                }
            }
        } else {
            mPaymentOptionProgressText.setText(R.string.loading);
            applyAllPaymentOptions(false, false, false);
        }
    }

    @Override
    public final <T extends BaseDialogController> T showDialogFragment(final FragmentManager fm) {
        // The page is set to add_card for trial options and to buy_page otherwise. This happens
        // before the page view is tracked, so the event carries the page just set.
        if (mPurchaseOption.trial) {
            GrootHelper.setCurrentPage("add_card");
        } else {
            GrootHelper.setCurrentPage("buy_page");
        }
        GrootHelper.trackGroot(new GrootPageViewData(mAppVersion, mVersionInfo.subsite_id, GrootHelper.getCurrentPage()));
        return super.showDialogFragment(fm);
    }

    @Override
    public final boolean handleMessage(final Message msg) {
        switch (msg.what) {
            // The payload is a Boolean. On success the accept button disappears and the entered
            // value is written into the current user's payment credentials, creating the object if
            // it is absent. The phone is checked first, so when both values are set only the phone
            // is stored. On failure the field is re-enabled and the button stays off until the
            // text changes again.
            case 12003: // save payment credentials result
                mSavePaymentCredentialsIsSuccess = (boolean) msg.obj;
                if (mSavePaymentCredentialsIsSuccess) {
                    mEmailOrPhoneButton.setVisibility(View.GONE);
                    final User user = UserController.getInstance().getCurrentUser();
                    Assert.assertNotNull(user);
                    if (mPaymentCredentialsPhone != null) { // payment_credential was with phone
                        if (user.payment_credentials != null) {
                            user.payment_credentials.msisdn = mPaymentCredentialsPhone;
                        } else {
                            final PaymentCredentials paymentCredentials = new PaymentCredentials();
                            paymentCredentials.msisdn = mPaymentCredentialsPhone;
                            user.payment_credentials = paymentCredentials;
                        }
                    } else if (mPaymentCredentialsEmail != null) { // payment_credential was with email
                        if (user.payment_credentials != null) {
                            user.payment_credentials.email = mPaymentCredentialsEmail;
                        } else {
                            final PaymentCredentials paymentCredentials = new PaymentCredentials();
                            paymentCredentials.email = mPaymentCredentialsEmail;
                            user.payment_credentials = paymentCredentials;
                        }
                    }
                } else {
                    mEmailOrPhoneEditText.setEnabled(true);
                    mEmailOrPhoneButton.setEnabled(false);
                }
                break;

            case 6111: // payment await task finished
                final PaymentAwaitTask paymentAwaitTask = (PaymentAwaitTask) msg.obj;
                // Only tasks for this dialog's payment token are taken, and CARD_LINK tasks are
                // ignored. A task that arrives while the dialog is not started is kept for
                // onStart. super.handleMessage runs for every message, handled or not.
                if ((paymentAwaitTask != null)
                        && (paymentAwaitTask.mPaymentToken == mPaymentToken)
                        && (paymentAwaitTask.mPaymentAwaitType != PaymentAwaitType.CARD_LINK)) {
                    if (mIsStarted) {
                        handlePaymentAwaitTask(paymentAwaitTask);
                    } else {
                        mFinishedPaymentAwaitTask = paymentAwaitTask;
                    }
                }
                break;

            default:
                break;
        }

        return super.handleMessage(msg);
    }

    private boolean handlePaymentAwaitTask(final PaymentAwaitTask paymentAwaitTask) {
        // Returns false only when the task has no status yet, meaning it is still pending. An OK
        // status tracks a confirmation for SMS or card and wraps the purchase report to
        // mOnPurchasedListener in a Runnable. Any other status shows the error fragment. With no
        // listener, an OK result just dismisses without reporting.
        boolean result = true;
        final BillingStatus status = paymentAwaitTask.mResultStatus;
        final BillingPurchase billingPurchase = paymentAwaitTask.mBillingPurchase;
        if (status != null && status.status == BillingObjectStatus.OK) {
            if (mOnPurchasedListener != null) {
                switch (paymentAwaitTask.mPaymentAwaitType) {
                    case PaymentAwaitType.SMS_PAY:
                        GrootHelper.trackGroot(new PaymentConfirmedGrootData(mContentContext, mPurchaseOption, "sms", billingPurchase, mGrootTrackParams));
                        break;
                    case PaymentAwaitType.CARD_PAY:
                        GrootHelper.trackGroot(new PaymentConfirmedGrootData(mContentContext, mPurchaseOption, "card", billingPurchase, mGrootTrackParams));
                        break;
                    default:
                        break;
                }
                // The Runnable reports the package, purchase option, purchase id, watch URL and
                // bonus. It is run only by the dismissal paths below, so the listener hears of the
                // purchase just before this dialog goes away.
                final Runnable function = () -> mOnPurchasedListener.onUserSuccessfullPurchased(billingPurchase.package_id, mPurchaseOption, billingPurchase.purchase_id,
                        billingPurchase.watch_url, status.bonus);
                if (mPurchaseOption.isSubscription()) {
                    // For subscriptions the report goes through the success dialog. The
                    // dismiss-and-report callback is passed only when the dialog was not opened
                    // from the player; from the player, null is passed in its place.
                    SubscriptionDialogs.showBuySubscriptionSuccessDialog(mActivity, mAppVersion, mVersionInfo, mPurchaseOption, billingPurchase.purchase_id, status.bonus, mIsFromPlayer ? null : () -> dismissSilentWithResultFunction(function), function);
                } else {
                    // Non-subscription card purchases go through the gift check. Every other
                    // confirmed payment, such as SMS, dismisses at once and runs the report.
                    if (paymentAwaitTask.mPaymentAwaitType == PaymentAwaitType.CARD_PAY) {
                        showGiftDialogIfNeeded(mPurchaseOption, billingPurchase, function);
                    } else {
                        dismissSilentWithResultFunction(function);
                    }
                }
            } else {
                dismissSilent();
            }
        } else if (status != null) {// payment failed
            // The title is the SMS error for SMS waits, and otherwise the add-card or card error
            // depending on the mode. The details use the card wording for any wait that is not
            // SMS.
            applyErrorFragment(paymentAwaitTask.mPaymentAwaitType == PaymentAwaitType.SMS_PAY ? R.string.subscription_error_sms
                    : (mIsAddCard ? R.string.subscription_error_card_add : R.string.subscription_error_card), getErrorDetailsText(paymentAwaitTask.mPaymentAwaitType != PaymentAwaitType.SMS_PAY));
        } else {
            result = false;
        }
        return result;
    }
    // endregion --------------------------------------------- Callbacks ------------------------------------------------------

    /*package*/ final void showErrorFragment(final int errorTitleResId, final CharSequence errorDetailsText) {
        // Only fills in and reveals the error block. applyErrorFragment wraps this with the rest
        // of the error-state layout.
        mErrorFragment.setVisibility(View.VISIBLE);
        mErrorTitleText.setText(errorTitleResId);
        mErrorDetailsText.setText(errorDetailsText);
    }

    /*package*/ final void showCardPaymentProgressFragment() {
        // The payment title is hidden with INVISIBLE, so it keeps its space, and the credentials
        // form is frozen while a card payment is being confirmed. hideCardPaymentProgressFragment
        // re-enables the form.
        ViewUtils.setViewVisible(mCurrentPaymentTitle, false, View.INVISIBLE);
        ViewUtils.setViewVisible(mTrialDescriptionLayout, false, View.GONE);
        setEnablePaymentCredentialsFields(false);
        mCardPaymentProgressFragment.setVisibility(View.VISIBLE);
    }

    /*package*/ final void hideCardPaymentProgressFragment() {
        mCardPaymentProgressFragment.setVisibility(View.GONE);
        setEnablePaymentCredentialsFields(true);
    }

    private void showCardEditFragment() {
        // Sets the heading for the current mode first: empty text for add-card, the trial
        // description for trials, the subscription text for subscriptions, and the generic title
        // otherwise. Any previous web wrapper is then removed and a fresh one is created
        // invisible. loadCardTemplate reveals it once it has been initialized.
        if (mIsAddCard) {
            mCurrentPaymentTitle.setText("");
        } else if (mPurchaseOption.trial) {
            ViewUtils.setViewVisible(mCurrentPaymentTitle, false, View.GONE);
            applyTrialDescriptionText();
        } else if (mPurchaseOption.isSubscription()) {
            applySubscriptionText(getChoosenCardPaymentOption());
            ViewUtils.setViewVisible(mCurrentPaymentTitle, false, View.GONE);
        } else {
            ViewUtils.setViewVisible(mCurrentPaymentTitle, true, View.GONE);
            mCurrentPaymentTitle.setText(R.string.choute_payment_title);
        }
        // Drops every pending callback and message on mHandler, so nothing queued for the old card
        // form runs against the new one.
        mHandler.removeCallbacksAndMessages(null);
        if (mCardEditWebViewWrapper != null) {
            mCardEditFragment.removeView(mCardEditWebViewWrapper.getView());
            mCardEditWebViewWrapper = null;
        }
        mCardEditWebViewWrapper = BaseWebViewWrapper.createWebViewWrapper(mActivity);
        mCardEditWebViewWrapper.getView().setVisibility(View.INVISIBLE);
        mCardEditFragment.addView(mCardEditWebViewWrapper.getView());
        // The new web view is added last and would cover the loading spinner. Bringing the spinner
        // to the front keeps it visible above the still-invisible form.
        mCardEditFragment.bringChildToFront(mCardTemplateLoadingProgress);
        mCardEditFragment.setVisibility(View.VISIBLE);
    }

    private void hideCardEditFragment() {
        mCardEditFragment.setVisibility(View.GONE);
        // The wrapper is also set to null here, and the purchase and template callbacks check for
        // null before touching the form.
        mHandler.removeCallbacksAndMessages(null);
        if (mCardEditWebViewWrapper != null) {
            mCardEditFragment.removeView(mCardEditWebViewWrapper.getView());
            mCardEditWebViewWrapper = null;
        }
    }

    /*package*/ final void showPaymentOptionsTitle(final int resId) {
        mPaymentOptionsTitleText.setText(resId);
        mPaymentOptionsTitleText.setVisibility(View.VISIBLE);
    }

    /*package*/ final void hidePaymentOptionsTitle() {
        mPaymentOptionsTitleText.setVisibility(View.GONE);
    }

    /*package*/ final void applyAllPaymentOptions(final boolean hasError, final boolean showCardEdit, final boolean avoidNotificationOfCardAdding) {
        // Lays out the card, SMS and Google Play rows in that order and re-enables the credentials
        // form. The options title is hidden in add-card mode or when neither SMS nor Google Play
        // is shown. Otherwise it shows the card hint when the card step returned true, and the
        // mobile-operator text when it did not. Example: no saved cards, a card option and an SMS
        // option make both steps return true, so the card hint title is shown.
        applyDescriptionText(getChoosenCardPaymentOption());
        final boolean showPaymentOptionTitle1 = applyCardPaymentOption(hasError, showCardEdit, avoidNotificationOfCardAdding);
        final boolean showPaymentOptionTitle2 = applySmsPaymentOption();
        final boolean showPaymentOptionTitle3 = applyGooglePlayPaymentOption();
        setEnablePaymentCredentialsFields(true);
        if (!(showPaymentOptionTitle2 || showPaymentOptionTitle3) || mIsAddCard) {
            hidePaymentOptionsTitle();
        } else if (showPaymentOptionTitle1) {
            showPaymentOptionsTitle(R.string.overlays_card_hint);
        } else {
            showPaymentOptionsTitle(R.string.mobile_operator);
        }
        // The agreement text is always shown here, in its non-experiment wording.
        // applyErrorFragment hides it again afterwards.
        applyAgreementText(false);
    }


    /*package*/  final boolean applyCardPaymentOption(final boolean hasError, final boolean showCardEdit, final boolean avoidNotificationOfCardAdding) {
        // Error mode closes the card form and chooser. Outside add-card mode, when a card option
        // exists, only the card row and its price remain so the user can retry. This branch always
        // returns false, even when the row is shown.
        if (hasError) {
            hideCardEditFragment();
            hideCardChooseFragment();
            final PaymentOption cardPaymentOption = getChoosenCardPaymentOption();
            if (!mIsAddCard && cardPaymentOption != null) {
                ViewUtils.setViewVisible(mCardFragment, true, View.GONE);
                ViewUtils.setViewVisible(mCardFragmentInner, true, View.GONE);
                applyCardButtonPrice(cardPaymentOption);
            } else {
                hideCardFragment();
            }
        } else {
            hideCardFragment();
            // If there aren't saved bankcards OR user chose to add a new bankcard
            if (showCardEdit || mActiveCards.isEmpty()) {
                hideCardChooseFragment();
                if (avoidNotificationOfCardAdding) { // redirect url is already known, only recreate the card form
                    showCardEditFragment();
                } else {
                    // When the purchase option has no card payment option, the form is closed and
                    // the method falls through to return false.
                    final PaymentOption option = mPurchaseOption.getPaymentOption(PsMethod.CARD);
                    if (option != null) {
                        showCardEditFragment();
                        ViewUtils.setViewVisible(mTrialDescriptionLayout, false, View.GONE);
                        ViewUtils.setViewVisible(mCurrentPaymentTitle, false, View.INVISIBLE);
                        ViewUtils.setViewVisible(mDescriptionText, false, View.GONE);
                        final PaymentOption paymentOption = option;
                        // Creating the purchase yields the redirect URL for the card form. The
                        // form is loaded only if the dialog is still showing and
                        // hideCardEditFragment has not dropped the wrapper in the meantime.
                        purchaseAsync(paymentOption, new OnPurchaseListener() {
                            @Override
                            public final void onPurchaseSuccess(final BillingPurchase billingPurchase) {
                                Assert.assertNotNull(billingPurchase);
                                if (mIsShowing.get() && mCardEditWebViewWrapper != null) {
                                    loadCardTemplate(paymentOption, billingPurchase);
                                }
                            }

                            @Override
                            public final void onPurchaseError(final RequestRetrier.MapiErrorContainer errorContainer) {
                                GrootHelper.trackGroot(new PaymentErrorGrootData(mContentContext, mPurchaseOption, "card", String.valueOf(errorContainer.getErrorCode().ErrorCode), mGrootTrackParams));
                                if (mIsShowing.get()) {
                                    applyErrorFragment(R.string.bonus_error_card, getErrorDetailsText(true));
                                }
                            }
                        });
                        applyCardButtonPrice(paymentOption);
                        return true;
                    } else {
                        hideCardEditFragment();
                    }
                }
            } else {
                hideCardEditFragment();
                // The saved-card path shows the chooser with the selected card and sets the
                // heading for the mode. The chooser click handler is bound again each time the
                // card option is applied.
                mCardChooseFragment.setVisibility(View.VISIBLE);
                applyChoosenCard();
                if (mPurchaseOption.trial) {
                    ViewUtils.setViewVisible(mCurrentPaymentTitle, false, View.GONE);
                    applyTrialDescriptionText();
                } else if (mPurchaseOption.isSubscription()) {
                    ViewUtils.setViewVisible(mCurrentPaymentTitle, false, View.GONE);
                    applySubscriptionText(getChoosenCardPaymentOption());
                } else {
                    ViewUtils.setViewVisible(mCurrentPaymentTitle, true, View.GONE);
                    mCurrentPaymentTitle.setText(R.string.choute_payment_title);
                }
                mCardChooseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(final View anchor) {
                        final Resources res = mActivity.getResources();
                        // The popup is modal and anchored to the chooser button. Its offsets and
                        // width come from dimension resources.
                        final ListPopupWindow popupWindow = new ListPopupWindow(mActivity);
                        popupWindow.setAnchorView(anchor);
                        popupWindow.setHorizontalOffset(res.getDimensionPixelOffset(R.dimen.cardchoose_list_x_offset));
                        popupWindow.setWidth(res.getDimensionPixelSize(R.dimen.cardchoose_list_width));
                        popupWindow.setVerticalOffset(res.getDimensionPixelOffset(R.dimen.cardchoose_list_y_offset));
                        popupWindow.setModal(true);
                        final List<Map<String, String>> data = new ArrayList<>();
                        // There is one row per saved card with its formatted title, then one final
                        // row for choosing another card, so the last position equals
                        // mActiveCards.size(). Example: two saved cards take positions 0 and 1,
                        // and the other-card row is position 2.
                        for (final PaymentOption cardOption : mActiveCards) {
                            data.add(Collections.singletonMap("text", Utils.formatCardNumber(cardOption.payment_system_account.title)));
                        }
                        data.add(Collections.singletonMap("text", res.getString(R.string.choose_other_card)));
                        popupWindow.setAdapter(new SimpleAdapter(mActivity, data, R.layout.choosecard_item, POPUP_ARG_FROM, POPUP_ARG_TO) {
                            @Override
                            public final View getView(final int position, final View convertView, final ViewGroup parent) {
                                final View view = super.getView(position, convertView, parent);
                                view.setActivated(position == mChoosenCardPos); // 'Activated' state is using for displaying check-mark on selected item;
                                if (position != mActiveCards.size()) {
                                    view.setBackgroundResource(R.drawable.choosecard_item_divider);// set divider on all non-last items;
                                }
                                return view;
                            }
                        });
                        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                                popupWindow.dismiss();
                                // The last row tracks an add-card click, opens the card entry form
                                // and hides the other options. Any other row becomes the selected
                                // card, and the chooser text, icon, caption and price are
                                // refreshed.
                                if (position == mActiveCards.size()) {
                                    GrootHelper.trackGroot(new GrootAddCardClickData(mContentContext, mPurchaseOption, mGrootTrackParams));
                                    applyCardPaymentOption(false, true, false);
                                    hideGooglePlayFragment();
                                    hideSmsFragment();
                                    hidePaymentOptionsTitle();
                                } else {
                                    mChoosenCardPos = position;
                                    applyChoosenCard();
                                }
                            }
                        });
                        popupWindow.show();
                    }
                });
                return true;
            }
        }
        return false;
    }

    private void loadCardTemplate(final PaymentOption paymentOption, final BillingPurchase billingPurchase) {
        // Requires a live wrapper, payment option and purchase. It hides the header texts, shows
        // the loading spinner, then initializes the web wrapper with two callbacks. The success
        // callback moves to card-payment awaiting for this purchase. The failure callback closes
        // the form, lays out the options in error mode and shows the card error.
        Assert.assertNotNull(mCardEditWebViewWrapper);
        Assert.assertNotNull(paymentOption);
        Assert.assertNotNull(billingPurchase);
        ViewUtils.setViewVisible(mCurrentPaymentTitle, false, View.INVISIBLE);
        ViewUtils.setViewVisible(mTrialDescriptionLayout, false, View.GONE);
        ViewUtils.setViewVisible(mDescriptionText, false, View.GONE);
        mCardTemplateLoadingProgress.setVisibility(View.VISIBLE);
        final Runnable somethingWentWrong = new Runnable() {
            @Override
            public void run() {
                mNeedReloadWebView = true;
                hideCardEditFragment();
                applyAllPaymentOptions(true, false, false); // force hide card payment in applyAllPaymentOptions(...)
                applyErrorFragment(R.string.subscription_error_card, getErrorDetailsText(true));
            }
        };
        final Runnable callback = new Runnable() {
            @Override
            public void run() {
                showCardPaymentAwaiting(billingPurchase);
            }
        };
        // BaseConstants.getRedirectUrl converts the purchase's redirect URL before it is handed to
        // the web wrapper.
        final String redirectUrl = BaseConstants.getRedirectUrl(billingPurchase.redirect_url);
        final String url = !TextUtils.isEmpty(DEBUG_EMULATE_CARD_TEMPLATE_URL) ? DEBUG_EMULATE_CARD_TEMPLATE_URL : redirectUrl;
        // doInBackground does no work. The task only separates initialization in onPreExecute from
        // the reveal in onPostExecute, which runs on a later pass of the main thread.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                // Initialisation runs on the main thread. The callbacks passed here either show
                // card awaiting or switch to the error state.
                mCardEditWebViewWrapper.initialize(mContent, url, paymentOption, callback, somethingWentWrong, mActivity);
            }

            @Override
            protected Void doInBackground(final Void... params) {
                return null;
            }

            @Override
            protected void onPostExecute(final Void result) {
                // hideCardEditFragment may have dropped the wrapper before this runs, and in that
                // case the reveal is skipped.
                if (mCardEditWebViewWrapper != null) {
                    mCardTemplateLoadingProgress.setVisibility(View.GONE);
                    mCardEditWebViewWrapper.getView().setVisibility(View.VISIBLE);
                }
            }
        }.execute();
    }

    private void showCardPaymentAwaiting(final BillingPurchase billingPurchase) {
        // Clears the layout, shows the card progress block and starts polling for the status with
        // no initial delay.
        hideAllFragments();
        showCardPaymentProgressFragment();
        waitForPurchaseStatus(billingPurchase, PaymentAwaitType.CARD_PAY, 0L);
    }

    private void showSmsPaymentProgressFragment(final BillingPurchase billingPurchase) {
        // Shows a 60-second countdown for the SMS confirmation, with the entered phone number in
        // the primary text. That text depends on subscription (with or without paywall),
        // collection, cartoon, serial or other content.
        hideAllFragments();
        ViewUtils.setViewVisible(mCurrentPaymentTitle, false, View.GONE);
        ViewUtils.setViewVisible(mTrialDescriptionLayout, false, View.GONE);
        setEnablePaymentCredentialsFields(false);
        mSmsPaymentProgressFragment.setVisibility(View.VISIBLE);
        // The progress bar counts down one minute in milliseconds
        mSmsPaymentProgressBar.setMax(60000);
        mSmsPaymentProgressBar.setProgress(0);
        mSmsPaymentCounter.setSelected(false);
        mSmsPaymentCounter.setText("60");
        final Resources res = mActivity.getResources();
        final String phoneNumber = mSmsTextWatcher.mEditText.getText().toString();
        final int detailsTextResId;
        if (mPurchaseOption.isSubscription()) {
            detailsTextResId = mVersionInfo.paywall ? R.string.sms_payment_long_description_primary_sub_paywall : R.string.sms_payment_long_description_primary_sub;
        } else if (mPurchaseOption.object_type == ObjectType.COLLECTION) {
            detailsTextResId = R.string.sms_payment_long_description_primary_collection;
        } else {
            detailsTextResId = mContent.isCartoon() ? R.string.sms_payment_long_description_primary_cartoon : mContent.isSerial() ? R.string.sms_payment_long_description_primary_serial : R.string.sms_payment_long_description_primary;
        }
        ViewUtils.setTextViewHtml(mSmsPaymentDetailsText, res.getString(detailsTextResId, phoneNumber), true, mOnLinkClickListener);
        // Ticks once per second from the bar's animated progress, computing secondsLeft = (max −
        // progress) / 1000 with integer division. Example: about 1000 ms in, progress is near
        // 1000, so (60000 − 1000) / 1000 = 59. The ticker stops and selects the counter when the
        // value reaches 0.
        mSmsPaymentProgressBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                final int secondsLeft = (mSmsPaymentProgressBar.getMax() - mSmsPaymentProgressBar.getProgress()) / 1000;
                mSmsPaymentCounter.setText(String.valueOf(secondsLeft));
                if (secondsLeft > 0) {
                    mSmsPaymentProgressBar.postDelayed(this, 1000L);
                } else {
                    mSmsPaymentCounter.setSelected(true);
                }
            }
        }, 1000L);
        // The bar is animated linearly from 0 to 60000 over 60000 ms, so its progress tracks
        // elapsed milliseconds, which the ticker above relies on.
        final ObjectAnimator animator = ObjectAnimator.ofInt(mSmsPaymentProgressBar, "progress", 60000);
        animator.setDuration(60000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        // Status polling starts only after 30000 ms, halfway through the countdown, while card
        // payments poll at once.
        waitForPurchaseStatus(billingPurchase, PaymentAwaitType.SMS_PAY, 30000L);
    }

    private void applyPurchaseItem(final IPurchaseItem purchaseItem) {
        if (purchaseItem != null) {
            final String productId = purchaseItem.getProductId();
            if (purchaseItem.isTrial() && UserController.getInstance().isAvailableTrialPeriod(mVersionInfo)) {
                mPurchaseOption = UserController.getInstance().getCurrentUser().getTrialPurchaseOption();
            } else {
                for (final PurchaseOption option : UserController.getInstance().getBuySubscriptionPurchaseOptions()) {
                    if (option.product_identifier.equals(productId)) {
                        mPurchaseOption = option;
                        break;
                    }
                }
            }
        }
        if (mNeedReloadWebView) {
            mNeedReloadWebView = false;
            mActivity.runOnUiThread(() -> applyAllPaymentOptions(false, true, false));
        } else {
            mActivity.runOnUiThread(() -> applyAllPaymentOptions(false, false, false));
        }
    }

    /*package*/ final void applyCardButtonPrice(PaymentOption cardPaymentOption) {
        // Trials hide both the price and the hint. For other options the price is formatted from
        // the option's user price and currency, so callers must pass a non-null option whenever
        // the purchase is not a trial.
        if (mPurchaseOption.trial) {
            mCardPriceText.setVisibility(View.GONE);
            mCardHintText.setVisibility(View.GONE);
        } else {
            final String priceString = CurrencyUtils.getCurrencyPrice(mActivity.getResources(), cardPaymentOption.user_price, cardPaymentOption.currency);
            mCardPriceText.setText(mActivity.getString(R.string.cardpay_price, priceString));
            mCardPriceText.setVisibility(View.VISIBLE);
            mCardHintText.setVisibility(View.VISIBLE);
        }
    }

    private void hideCardChooseFragment() {
        mCardChooseFragment.setVisibility(View.GONE);
    }

    /*package*/ final void applyErrorFragment(final int errorTitleResId, final CharSequence errorDetailsText) {
        // Hiding the SMS progress also stops any pending SMS await task for this token. The
        // options are laid out in error mode, which collapses the card row to a retry button.
        // Description and agreement are hidden only afterwards, because applyAllPaymentOptions
        // shows the agreement and may show the description.
        ViewUtils.setViewVisible(mCurrentPaymentTitle, false, View.GONE);
        ViewUtils.setViewVisible(mTrialDescriptionLayout, false, View.GONE);
        hideSmsPaymentProgressFragment();
        hideCardPaymentProgressFragment();
        final boolean hasError = true;
        final boolean showCardEdit = false;
        final boolean alreadyHaveRedirectUrl = false;

        showErrorFragment(errorTitleResId, errorDetailsText);
        applyAllPaymentOptions(hasError, showCardEdit, alreadyHaveRedirectUrl);
        hideDescriptionText();
        hideAgreementText();
    }

    private void applyChoosenCard() {
        // Shows the selected card's formatted number, picks the icon from its first character,
        // updates the description and sets the pay button caption for the mode. Example: a
        // formatted number starting with '4' gets card_icon_4, and one starting with '7' finds 0
        // in the map and shows no icon.
        Assert.assertTrue(mChoosenCardPos >= 0 && mChoosenCardPos < mActiveCards.size());
        final PaymentOption paymentOption = mActiveCards.get(mChoosenCardPos);
        Assert.assertNotNull(paymentOption);
        Drawable cardTypeRes = null;
        if (!TextUtils.isEmpty(paymentOption.payment_system_account.title)) {
            final String formattedCardNumber = Utils.formatCardNumber(paymentOption.payment_system_account.title);
            mCardChooseText.setText(formattedCardNumber);
            if (!TextUtils.isEmpty(formattedCardNumber)) {
                final int resId = CARD_TYPE_RES_IDS.get(formattedCardNumber.charAt(0));
                if (resId > 0) {
                    cardTypeRes = mActivity.getResources().getDrawable(resId);
                }
            }
        }
        mCardChooseText.setCompoundDrawablesWithIntrinsicBounds(null, null, cardTypeRes, null);
        applyDescriptionText(paymentOption);

        final Resources res = mActivity.getResources();
        final String purchaseCaption;
        if (mPurchaseOption.trial) {
            purchaseCaption = res.getString(R.string.buy_trial_caption);
        } else if (mPurchaseOption.isSubscription()) {
            // For subscriptions the caption depends on whether the user already has an active
            // subscription. No price is added to it.
            purchaseCaption = UserController.getInstance().hasActiveSubscription()? res.getString(R.string.purchase_subscription_active_start_from) :res.getString(R.string.purchase_subscription_start_from);
        } else {
            purchaseCaption = res.getString(R.string.watch_for_price_caption, CurrencyUtils.getCurrencyPrice(res, paymentOption.user_price, paymentOption.currency));
        }
        mCardPayButton.setText(purchaseCaption);
        applyCardButtonPrice(paymentOption);
    }

    /*package*/ final PaymentOption getChoosenCardPaymentOption() {
        final PaymentOption cardPaymentOption;
        // Falls back to the purchase option's generic CARD option when there are no saved cards or
        // the index is out of range. It returns null if the purchase option itself is null.
        if (mActiveCards.isEmpty() || (mChoosenCardPos < 0) || (mChoosenCardPos >= mActiveCards.size())) {
            cardPaymentOption = (mPurchaseOption == null) ? null : mPurchaseOption.getPaymentOption(PsMethod.CARD);
        } else {
            cardPaymentOption = mActiveCards.get(mChoosenCardPos);
        }
        return cardPaymentOption;
    }

    /*package*/ final PaymentOption getSmsPaymentOption() {
        // Returns null when the purchase option has no SMS payment option. applySmsPaymentOption
        // checks for this before showing the SMS row.
        return mPurchaseOption.getPaymentOption(PsMethod.SMS);
    }

    @Override
    public final void onPhoneNumberValid(final String number) {
        // Stores the formatted valid number, which purchaseAsync sends with every purchase. It
        // also swaps the phone icon and enables SMS payment.
        mPhoneNumber = number;
        mPhoneImage.setImageResource(R.drawable.icon_phone2);
        mSmsPayButton.setEnabled(true);
    }

    @Override
    public final void onPhoneNumberInvalid() {
        // Clears the stored number, so a purchase started now sends null as the phone.
        mPhoneNumber = null;
        mPhoneImage.setImageResource(R.drawable.icon_phone);
        mSmsPayButton.setEnabled(false);
    }

    /*package*/ final void hideAllFragments() {
        // Returns the dialog to an empty layout. Beyond hiding views,
        // hideCardPaymentProgressFragment re-enables the credentials form and
        // hideSmsPaymentProgressFragment stops a pending SMS await task for this token.
        mErrorFragment.setVisibility(View.GONE);
        hideCardPaymentProgressFragment();
        hideCardChooseFragment();
        hideCardEditFragment();
        hideCardFragment();
        hidePaymentOptionsTitle();
        hideSmsFragment();
        hideGooglePlayFragment();
        hideAgreementText();
        hideDescriptionText();
        ViewUtils.setViewVisible(mSmsPaymentFragment, false, View.GONE);
        hideSmsPaymentProgressFragment();
    }

    private void hideCardFragment() {
        ViewUtils.setViewVisible(mCardFragment, false, View.GONE);
        ViewUtils.setViewVisible(mCardFragmentInner, false, View.GONE);
    }

    private void hideSmsFragment() {
        ViewUtils.setViewVisible(mSmsFragment, false, View.GONE);
        ViewUtils.setViewVisible(mSmsFragmentInner, false, View.GONE);
    }

    private void hideGooglePlayFragment() {
        ViewUtils.setViewVisible(mGooglePlayFragment, false, View.GONE);
        ViewUtils.setViewVisible(mGooglePlayFragmentInner, false, View.GONE);
    }

    /*package*/ final void setEnablePaymentCredentialsFields(final boolean enabled) {
        // Before a save succeeds, every call applies. After a successful save only disabling calls
        // apply, so the saved form stays frozen. Disabling also clears mEmailOrPhoneIsValid, so a
        // later enable leaves the accept button off until the text watcher sees valid text again.
        // Example: not saved, enabled true and valid true enable both the field and the button.
        if (!enabled) mEmailOrPhoneIsValid = false;
        final boolean freezPaymentCredentialsForm = mSavePaymentCredentialsIsSuccess && (!enabled);
        final boolean migtFreezPaymentCredentialsForm = !mSavePaymentCredentialsIsSuccess || freezPaymentCredentialsForm;
        if (migtFreezPaymentCredentialsForm) {
            if (!enabled || mEmailOrPhoneIsValid) mEmailOrPhoneButton.setEnabled(enabled);
            mEmailOrPhoneEditText.setEnabled(enabled);
        }
    }

    /*package*/ final int getAfterWaitingSmsText(final PurchaseOption purchaseOption, final IContent content) {
        final int result;
        // Picks the text shown once the SMS countdown is over. content is dereferenced only for
        // purchases that are not subscriptions, which matches the Builder's rule that only
        // subscriptions may have null content.
        if (purchaseOption.isSubscription()) {
            result = (mVersionInfo.paywall) ? R.string.sms_payment_long_description_secondary_sub_paywall : R.string.sms_payment_long_description_secondary_sub;
        } else {
            result = (content.isCartoon()) ? R.string.sms_payment_long_description_secondary_cartoon : (content.isSerial()) ? R.string.sms_payment_long_description_secondary_serial : R.string.sms_payment_long_description_secondary;
        }
        return result;
    }

    /*package*/ final void hideSmsPaymentProgressFragment() {
        // Besides hiding the SMS progress block and its secondary text, this stops this token's
        // await task when it is an SMS wait.
        mSmsPaymentProgressFragment.setVisibility(View.GONE);
        mSmsPaymentDetailsTextSecondary.setVisibility(View.GONE);
        PaymentAwaitTask paymentAwaitTask = PaymentAwaiter.getInstance().getPaymentAwaitTask(mPaymentToken);
        if (paymentAwaitTask != null && paymentAwaitTask.mPaymentAwaitType == PaymentAwaitType.SMS_PAY) {
            PaymentAwaiter.getInstance().stopPaymentAwaitTask(mPaymentToken);
        }
    }

    private boolean applySmsPaymentOption() {
        boolean showPaymentOptionTitle = false;
        // The SMS row is shown only outside add-card mode, with an SMS option present, and for a
        // purchase that is neither a trial nor a long subscription. The method returns true only
        // in that case, and the button caption follows the same subscription rule as the card
        // caption.
        final PaymentOption smsPaymentOption = mPurchaseOption.getPaymentOption(PsMethod.SMS);
        if (!mIsAddCard && smsPaymentOption != null && !mPurchaseOption.trial && !mPurchaseOption.isLongSubscription) {
            ViewUtils.setViewVisible(mSmsFragment, true, View.GONE);
            ViewUtils.setViewVisible(mSmsFragmentInner, true, View.GONE);
            showPaymentOptionTitle = true;
            final Resources res = mActivity.getResources();
            final String priceString = CurrencyUtils.getCurrencyPrice(res, smsPaymentOption.user_price, smsPaymentOption.currency);
            mSmsPriceText.setText(res.getString(R.string.cardpay_price, priceString));
            Assert.assertNotNull(smsPaymentOption);
            final String purchaseCaption;
            if (mPurchaseOption.isSubscription()) {
                purchaseCaption = UserController.getInstance().hasActiveSubscription()? res.getString(R.string.purchase_subscription_active_start_from):res.getString(R.string.purchase_subscription_start_from);
            } else {
                purchaseCaption = res.getString(R.string.watch_for_price_caption, CurrencyUtils.getCurrencyPrice(res, smsPaymentOption.user_price, smsPaymentOption.currency));
            }
            mSmsPayButton.setText(purchaseCaption);
        } else {
            hideSmsFragment();
        }
        return showPaymentOptionTitle;
    }

    private boolean applyGooglePlayPaymentOption() {
        // The Google Play row follows the same visibility rule as SMS and returns true only when
        // it is shown. A spinner stands in for the price until the store's SKU details arrive
        // asynchronously through RequestRetrier.
        boolean showPaymentOptionTitle = true;
        final PaymentOption playPaymentOption = mPurchaseOption.getPaymentOption(PsMethod.ANDROID);

        if (!mIsAddCard && playPaymentOption != null && !mPurchaseOption.trial && !mPurchaseOption.isLongSubscription) {
            ViewUtils.setViewVisible(mGooglePlayFragment, true, View.GONE);
            ViewUtils.setViewVisible(mGooglePlayFragmentInner, true, View.GONE);
            ViewUtils.setViewVisible(mGooglePlayProgress, true, View.GONE);
            ViewUtils.setViewVisible(mGooglePlayPriceText, false, View.GONE);
            new RequestRetrier<SkuDetails>() {
                @Override
                protected SkuDetails doTrying(final Retrier.ErrorContainer errorContainer) throws Exception {
                    return mBillingHelper.getSkuDetails(mPurchaseOption.isSubscription(), mPurchaseOption.product_identifier);
                }
            }.startAsync(null, new Retrier.OnPostExecuteResultListener() {
                @Override
                public final void onPostExecute(final Object result, final Object errorContainer) {
                    final SkuDetails details = (SkuDetails) result;
                    // The price is applied only if the dialog is still showing when the lookup
                    // finishes.
                    if (mIsShowing.get()) {
                        final String priceString;
                        if (details != null) {
                            if (!TextUtils.isEmpty(details.price_currency_code)) {
                                final Resources res = mActivity.getResources();
                                final long priceInMicros = details.price_amount_micros;
                                // Micros become cents by rounding the magnitude up, and then
                                // become a decimal string. Example: 1990000 micros give
                                // ceil(199.0) = 199 cents, shown as "1.99". 1050000 give 105 cents
                                // with cents = 5, padded to "1.05". 2000000 give 200, and with
                                // cents 0 this shows "2". 1234567 round up to 124 and show "1.24".
                                final int priceInCents = (int) (Math.ceil(Math.abs(priceInMicros) / 10000.0) * Math.signum(priceInMicros));
                                final int cents = priceInCents % 100;
                                final String value = cents == 0 ? Integer.toString(priceInCents / 100)
                                        : (priceInCents < 0 ? "-" : "") + Integer.toString(priceInCents / 100) + "."
                                        + (cents > 0 && cents < 10 ? "0" : "") + Integer.toString(cents);
                                final String calculatedPrice = CurrencyUtils.getCurrencyPrice(res, value, details.price_currency_code);
                                priceString = mActivity.getString(R.string.cardpay_price, calculatedPrice);
                            } else {
                                // Without a currency code, the store's preformatted price string
                                // is used as it is.
                                priceString = details.price;
                            }
                        } else {
                            // With no SKU details, the purchase option's own price and currency
                            // are used.
                            final String calculatedPrice = CurrencyUtils.getCurrencyPrice(mActivity.getResources(), playPaymentOption.user_price, playPaymentOption.currency);
                            priceString = mActivity.getString(R.string.cardpay_price, calculatedPrice);
                        }
                        ViewUtils.setViewVisible(mGooglePlayProgress, false, View.GONE);
                        ViewUtils.setViewVisible(mGooglePlayPriceText, true, View.GONE);
                        mGooglePlayPriceText.setText(priceString);
                    }
                }
            });
        } else {
            hideGooglePlayFragment();
            showPaymentOptionTitle = false;
        }
        return showPaymentOptionTitle;
    }

    /*package*/ final void hideAgreementText() {
        mAgreementText.setVisibility(View.GONE);
    }

    /*package*/ final void hideDescriptionText() {
        mDescriptionText.setVisibility(View.GONE);
    }

    /*package*/ final void applyAgreementText(final boolean isExperiment) {
        // Precedence is add-card, then trial, then subscription, then everything else.
        // Subscriptions pick their wording by whether one is already active, and isExperiment
        // selects the experiment variants wherever they exist.
        final int textRes;
        if (mIsAddCard) {
            textRes = R.string.agreement_text_add_card;
        } else if (mPurchaseOption.trial) {
            textRes = R.string.agreement_text_trial;
        } else if (mPurchaseOption.isSubscription()) {
            if (UserController.getInstance().hasActiveSubscription()) {
                if (isExperiment) {
                    textRes = R.string.agreement_text_subscription_prolongation_impossible_add_card_experiment;
                } else {
                    textRes = R.string.agreement_text_subscription_prolongation_impossible;
                }
            } else {
                if (isExperiment) {
                    textRes = R.string.agreement_text_subscription_add_card_experiment;
                } else {
                    textRes = R.string.agreement_text_subscription;
                }
            }
        } else {
            if (isExperiment) {
                textRes = R.string.agreement_text_add_card_experiment;
            } else {
                textRes = R.string.agreement_text;
            }
        }
        ViewUtils.setTextViewHtml(mAgreementText, mActivity.getString(textRes), true, mOnLinkClickListener);
        mAgreementText.setVisibility(View.VISIBLE);
    }

    /*package*/ final void applyDescriptionText(final PaymentOption currentPaymentOption) {
        // No description is shown in add-card mode, for subscriptions that are not trials, or for
        // trials. Otherwise the text is chosen in order: collection, subscription, temporal
        // ownership, season, movie, cartoon, serial, then generic video. The price falls back to
        // the purchase option's readable price when no payment option is given.
        if (mIsAddCard || (!mPurchaseOption.trial && mPurchaseOption.isSubscription())) {
            hideDescriptionText();
        } else if (!mPurchaseOption.trial) {
            final PurchaseOption purchaseOption = mPurchaseOption;
            final Resources res = mActivity.getResources();
            final IContent content = mContent;
            final String price1 = (currentPaymentOption != null) ? currentPaymentOption.user_price : purchaseOption.getReadablePrice();
            final String currency1 = (currentPaymentOption != null) ? currentPaymentOption.currency : purchaseOption.currency;
            final String description;

            if (purchaseOption.object_type == ObjectType.COLLECTION) {
                description = res.getString(R.string.buy_subscription_description);
            } else if (purchaseOption.isSubscription()) {
                description = (currentPaymentOption == null) ? "" : res.getString((currentPaymentOption.ps_method == PsMethod.SMS) ? R.string.buy_subscription_limited_with_sms_description : R.string.buy_subscription_limited_with_card_description, CurrencyUtils.getCurrencyPrice(res, price1, currency1));
            } else if (purchaseOption.ownership_type == OwnershipType.TEMPORAL) {
                description = res.getString(R.string.rent_content_description);
            } else if (purchaseOption.object_type == ObjectType.SEASON) {
                description = res.getString(R.string.season_rent_description);
            } else if (content.isMovie()) {
                description = res.getString(R.string.buy_movie_description);
            } else if (content.isCartoon()) {
                description = res.getString(R.string.buy_cartoon_description);
            } else if (content.isSerial()) {
                description = res.getString(R.string.buy_serial_description);
            } else {
                description = res.getString(R.string.buy_video_description);
            }
            mDescriptionText.setText(description);
            mDescriptionText.setVisibility(View.VISIBLE);
        } else {
            hideDescriptionText();
        }
    }

    /*package*/ final void applySubscriptionText(final PaymentOption option) {
        // Hidden for anything other than a non-trial subscription outside add-card mode. The count
        // from getRenewalInitialPeriodInMonth fills both the number and the plural quantity.
        // Example: a count of 1 picks the singular form of period_days_x with the option's price.
        if (!mPurchaseOption.isSubscription() || mPurchaseOption.trial || mIsAddCard) {
            ViewUtils.setViewVisible(mSubscriptionDescriptionLayout, false, View.GONE);
        } else {
            if (option != null && option.ps_method == PsMethod.SMS) {
                ViewUtils.setViewVisible(mSubscriptionDescriptionCancel, false, View.GONE);
            }
            final PurchaseOption purchaseOption = mPurchaseOption;
            final Resources res = mActivity.getResources();
            final int daysInMonth = purchaseOption.getRenewalInitialPeriodInMonth();
            final String daysDesc = res.getQuantityString(R.plurals.period_days_x, daysInMonth);
            final String price = (option != null) ? option.user_price : purchaseOption.getReadablePrice();
            final String currency = (option != null) ? option.currency : purchaseOption.currency;
            mSubscriptionDescription.setText(res.getString(R.string.buy_subscription_country_specification, daysInMonth, daysDesc, CurrencyUtils.getCurrencyPrice(res, price, currency)));
            ViewUtils.setViewVisible(mSubscriptionDescriptionLayout, true, View.GONE);
        }
    }

    /*package*/ final void applyTrialDescriptionText() {
        final PurchaseOption purchaseOption = mPurchaseOption;
        final Resources res = mActivity.getResources();

        // The end of the trial is the current time plus renewal_initial_period seconds. Example:
        // 604800 seconds puts the date seven days from now, and it is formatted with the renewal
        // price.
        final Calendar expirationDate = Calendar.getInstance();
        expirationDate.add(Calendar.SECOND, purchaseOption.renewal_initial_period);
        mTrialDescriptionTextLinePrice.setText(res.getString(R.string.trial_description_text_line_price,
                DateUtils.formatShortDate(expirationDate.getTime()),
                CurrencyUtils.getLongCurrencyPrice(res, purchaseOption.renewal_price, purchaseOption.currency)));

        mTrialDescriptionTextLineDays.setText(res.getString(mVersionInfo.paywall ? R.string.trial_description_text_line_days_paywall : R.string.trial_description_text_line_days,
                purchaseOption.getRenewalInitialPeriodInDay(),
                res.getQuantityString(R.plurals.period_num_of_days, purchaseOption.getRenewalInitialPeriodInDay()),
                CurrencyUtils.getLongCurrencyPrice(res, purchaseOption.getReadablePrice(), purchaseOption.currency)));

        ViewUtils.setViewVisible(mTrialDescriptionLayout, true, View.GONE);
    }

    /*package*/ final void showGiftDialogIfNeeded(final PurchaseOption purchaseOption, final BillingPurchase billingPurchase, Runnable function) {
        // The gift check is skipped, and the dialog dismisses at once with the report, when the
        // user has an active subscription, the option is a subscription, or the stored
        // "count_gift_show" value, defaulting to 0, has reached 3.
        final int MAX_SHOW_GIFT = 3;
        // Only when there is no active subscription and the gift was shown fewer than MAX_SHOW_GIFT times.
        if (UserController.getInstance().hasActiveSubscription() || purchaseOption.isSubscription()
                || PreferencesManager.getInst().get("count_gift_show", 0) >= MAX_SHOW_GIFT) {
            dismissSilentWithResultFunction(function);
        } else {
            // Fetches the purchases, keeps only successful results and flattens them. It keeps the
            // one matching this purchase id that was paid by card, has a period of at least the
            // marathon constant and has content. singleOrError fails on zero or several matches.
            // The dialog is shown on the main thread, and every error path dismisses with the
            // report.
            Requester.getIviPurchasesRx(mAppVersion, null)
                    .filter(result -> result instanceof SuccessResult)
                    .map(result -> Arrays.asList(result.get()))
                    .flatMapIterable(iviPurchases -> iviPurchases)
                    .filter(ivi -> ivi.id == billingPurchase.purchase_id && ivi.isPaydByCard())
                    .filter(ivi -> ivi.period >= IviPurchase.PAYMENT_INITIAL_PERIOD_MARATHON)
                    .filter(ivi -> mContent != null)
                    .singleOrError()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ivi -> SubscriptionDialogs.showGiftPurchasedDialog(mActivity, mAppVersion, mVersionInfo, purchaseOption, mOnLinkClickListener,
                            () -> dismissSilentWithResultFunction(function), () -> dismissSilentWithResultFunction(function), ivi, MAX_SHOW_GIFT),
                            error -> dismissSilentWithResultFunction(function));
        }
    }

    /*package*/ final void dismissSilentWithResultFunction(final Runnable function) {
        // The report runs before the dismissal, so the listener is called while this dialog still
        // exists. A null function just dismisses.
        if (function != null) {
            function.run();
        }
        dismissSilent();
    }

    /*package*/ final CharSequence getErrorDetailsText(final boolean card) {
        // Counts the methods on offer: SMS and Google Play do not count for trials, and card
        // always counts when it exists. Example: a trial with only a card option gives 0 + 0 + 1 =
        // 1, so the single-option wording is used. Add-card mode returns null details.
        final boolean isPaywallPrices = mVersionInfo.paywall;
        final boolean hasSms = !mPurchaseOption.trial && mPurchaseOption.getPaymentOption(PsMethod.SMS) != null;
        final boolean hasGooglePlay = !mPurchaseOption.trial && mPurchaseOption.getPaymentOption(PsMethod.ANDROID) != null;
        final boolean hasCard = mPurchaseOption.getPaymentOption(PsMethod.CARD) != null;
        final boolean singlePaymentOption = (hasSms ? 1 : 0) + (hasGooglePlay ? 1 : 0) + (hasCard ? 1 : 0) <= 1;
        final CharSequence result;
        if (mIsAddCard) {
            result = null;
        } else {
            final int msgId;
            if (singlePaymentOption) {
                msgId = card ? R.string.subscription_error_card_msg_another_option : R.string.subscription_error_sms_msg;
            } else if (mPurchaseOption.isSubscription()) {
                msgId = isPaywallPrices ? R.string.subscription_error_generic_msg_paywall : R.string.subscription_error_generic_msg;
            } else {
                msgId = card ? R.string.subscription_error_card_msg : R.string.subscription_error_sms_generic_msg;
            }
            result = mActivity.getString(msgId);
        }
        return result;
    }

    /*package*/ final void purchaseAsync(final PaymentOption paymentOption, final OnPurchaseListener listener) {
        // Each call makes a new error container and a new AsyncTask. The purchase request runs in
        // the background with the current purchase option and phone number. Exactly one listener
        // callback then runs on the main thread, chosen by whether the result is null.
        Assert.assertNotNull(paymentOption);
        new AsyncTask<Void, Void, BillingPurchase>() {
            private final RequestRetrier.MapiErrorContainer mErrorContainer = new RequestRetrier.MapiErrorContainer();

            @Override
            protected BillingPurchase doInBackground(final Void... params) {
                return Requester.doSyncPurchase(mAppVersion, mPurchaseOption, paymentOption, mPhoneNumber, mErrorContainer);
            }

            @Override
            protected void onPostExecute(final BillingPurchase billingPurchase) {
                if (billingPurchase != null) {
                    listener.onPurchaseSuccess(billingPurchase);
                } else {
                    listener.onPurchaseError(mErrorContainer);
                }
            }
        }.execute();
    }

    /*package*/ final void waitForPurchaseStatus(final BillingPurchase billingPurchase, final int paymentAwaitType, final long requestStatusDelay) {
        // Any task already stored under this token is stopped before the new one starts. The delay
        // is 0 for card payments and 30000 ms for SMS.
        Assert.assertNotNull(billingPurchase);
        final PaymentAwaiter paymentAwaiter = PaymentAwaiter.getInstance();
        paymentAwaiter.stopPaymentAwaitTask(mPaymentToken);
        paymentAwaiter.startPaymentAwaitTask(mPaymentToken, mAppVersion, billingPurchase, requestStatusDelay, paymentAwaitType);
    }
    
    /**
     * Required arguments go through the constructor. The title and listeners are optional public
     * fields set before build. The action bar flag keeps its default of true, and build always
     * passes false for isFromPlayer.
     */
    public static final class Builder {

        public CharSequence mVideoTitle;
        public BaseDialogController.OnDismissListener mOnDismissListener;
        public OnPurchasedListener mOnPurchasedListener;
        public ViewUtils.OnLinkClickListener mOnLinkClickListener;
        public View.OnClickListener mPayByGooglePlayListener;
        private final int mAppVersion;
        private final Activity mActivity;
        private final VersionInfo mVersionInfo;
        private final BillingHelper mBillingHelper;
        private final PurchaseOption mPurchaseOption;
        private final GrootContentContext mContentContext;
        private final Map<String, Object> mGrootTrackParam;
        private final IContent mContent;
        private final int mPaymentToken;
        private final boolean mIsAddCard;
        private boolean mActionBarVisibility = true;

        public Builder(final Activity activity,
                       final int appVersion,
                       final VersionInfo versionInfo,
                       final BillingHelper billingHelper,
                       final IContent content,
                       final int paymentToken,
                       final GrootContentContext contentContext,
                       final PurchaseOption purchaseOption,
                       final Map<String, Object> grootTrackParam,
                       final boolean isAddCard
        ) {
            Assert.assertNotNull(activity);
            Assert.assertNotNull(purchaseOption);
            // Content may be null only for subscriptions. Other purchase types read content for
            // descriptions and SMS texts.
            Assert.assertTrue(content != null || purchaseOption.isSubscription());

            mActivity = activity;
            mAppVersion = appVersion;
            mVersionInfo = versionInfo;
            mBillingHelper = billingHelper;
            mContent = content;
            mPaymentToken = paymentToken;
            mContentContext = contentContext;
            mPurchaseOption = purchaseOption;
            mGrootTrackParam = grootTrackParam;
            mIsAddCard = isAddCard;
        }

        public final ChoosePaymentController build() {
            return new ChoosePaymentController(mActivity, mAppVersion, mVersionInfo, mBillingHelper, mContentContext, mPurchaseOption, mVideoTitle, mActionBarVisibility, mPaymentToken
                    , mContent, mOnDismissListener, mOnPurchasedListener, mOnLinkClickListener, mPayByGooglePlayListener, mGrootTrackParam, mIsAddCard, false);
        }
    }

    /**
     * Callback pair for purchaseAsync. Exactly one method runs per call, on the main thread from
     * onPostExecute, so implementations can touch views directly but must check that the dialog is
     * still showing.
     */
    interface OnPurchaseListener {
        void onPurchaseSuccess(final BillingPurchase billingPurchase);

        void onPurchaseError(final RequestRetrier.MapiErrorContainer errorContainer);
    }

}
