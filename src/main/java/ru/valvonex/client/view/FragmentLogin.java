/*
 * Runs the sign-in and sign-up screen: it collects an email and password or a phone number, lets
 * the user toggle between login and registration appearance and between email and phone tabs, and
 * starts the matching flow through LoginUtils. The fragment hands itself to LoginUtils as the
 * Loginer, and doLogin turns the chosen auth type into a concrete request. Status messages arrive
 * in handleMessage, which shows spinners and error dialogs and, on success, navigates according to
 * the arguments read in onCreate. mIsEmailFragment and mAuthAppearance together pick the submit
 * text and the login path. The fragment subscribes to the Presenter in onCreate and unsubscribes
 * in onDestroy, and text saved in onSaveInstanceState returns to the fields only when onCreateView
 * runs after onRestoreInstanceState.
 */
package ru.valvonex.client.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.R;
import ru.valvonex.client.media.VideoPlayerUtils;
import ru.valvonex.client.model.RemoteLayer;
import ru.valvonex.client.utils.Constants;
import ru.valvonex.client.utils.LoginUtils;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.client.view.widget.PhoneNumberEditText;
import ru.valvonex.client.view.widget.PhoneNumberTextWatcher;
import ru.valvonex.framework.gcm.GcmHelper;
import ru.valvonex.framework.model.AppVersionHolder;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.AppVersionInfo;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.utils.AuthorizationContainer;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.utils.LoginPasswordContainer;
import ru.valvonex.framework.utils.RegistrationContainer;
import ru.valvonex.framework.utils.VerimatrixUtils;
import ru.valvonex.framework.view.DialogBuilder;
import ru.valvonex.framework.view.ProgressDialog;

/**
 * Each implemented interface is a callback target: clicks, Presenter messages, the Loginer step of
 * LoginUtils, and phone-number validity changes that enable or disable submit.
 */
public class FragmentLogin extends MainFragment implements LoginUtils.Loginer,
        View.OnClickListener, Handler.Callback, Constants.SocialKeys, PhoneNumberTextWatcher.OnPhoneNumberChangeListener {
    /**
     * Only two values exist, so the state is saved as a single boolean, true meaning LOGIN.
     */
    public enum AuthAppearance {
        REGISTRATION, LOGIN
    }

    /**
     * When the request code equals REQUEST_CODE_PURCHASE, a successful login copies the bytes
     * stored under this key in the arguments into the result bundle unchanged.
     */
    public static final String KEY_PURCHASE_DATA = "purchase_data";
    public static final int REQUEST_CODE_PURCHASE = 1;

    /**
     * Keys shared by onSaveInstanceState and onRestoreInstanceState; both must use the same names
     * or state is silently lost.
     */
    public static final String BUNDLE_KEY_IS_EMAIL_FRAGMENT = "is_email_fragment";
    public static final String BUNDLE_KEY_IS_LOGIN_APPEARANCE = "is_login_appearance";
    public static final String BUNDLE_KEY_EMAIL = "email";
    public static final String BUNDLE_KEY_PASS = "pass";
    public static final String BUNDLE_KEY_PHONE = "phone";

    private View mEmailTabUnderline;
    private View mPhoneTabUnderline;
    private View mEmailTabButton;
    private View mPhoneTabButton;
    private View mEmailTabText;
    private View mPhoneTabText;
    private CheckBox mSubscriptionCheckBox;
    protected View mForgetPassButton;
    private Button mSecondButton;
    private TextView mHaveAccountText;
    private View mEnterSocialTitle;
    private View mEnterSocialFragment;
    private View mTabsLayout;
    protected PhoneNumberEditText mPhoneNumberEditText;
    protected EditText mEmailEditText;
    protected EditText mPassEditText;
    protected View mEmailFragment;
    protected View mPhoneFragment;
    protected View mClearEmailButton;
    protected Button mSubmitButton;

    /**
     * These hold only text restored from saved state, and onCreateView copies it into the fields;
     * typing does not update them, so submit reads the fields directly.
     */
    protected String mPass;
    protected String mEmail;
    protected String mPhone;

    private TextView mUserIdTextView;
    private TextView mVerimatrixIdTextView;

    /**
     * Created lazily by the login-status message and set back to null whenever it is dismissed, so
     * a null value means no dialog is open.
     */
    private ProgressDialog mSendingProgressDialog = null;
    /**
     * Starts false, so on a first launch the phone tab opens when SMS registration is allowed;
     * after restore it defaults to true.
     */
    private boolean mIsEmailFragment;

    // Поля, которые необходимо восстанавливать через Bundle
    private int mRequestCode;
    /**
     * These three values and mRequestCode come from the arguments in onCreate and pick the
     * navigation after a successful login, in this order: open the player, return a purchase
     * result, go back, or open another fragment.
     */
    private boolean mStartPlayer = false;
    private boolean mDoBack = false;
    private Bundle mPlayerExtras;

    /**
     * Login is the default, so a fresh screen opens in login mode.
     */
    private AuthAppearance mAuthAppearance = AuthAppearance.LOGIN;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArgs();
        mRequestCode = args.getInt("request_code", 0);
        mStartPlayer = args.getBoolean("start_player", false);
        mPlayerExtras = args.getBundle("player_extras");
        mDoBack = args.getBoolean("do_back", false);
        Presenter.getInst().subscribe(this);
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        outState.putBoolean(BUNDLE_KEY_IS_EMAIL_FRAGMENT, mIsEmailFragment);
        outState.putBoolean(BUNDLE_KEY_IS_LOGIN_APPEARANCE, mAuthAppearance == AuthAppearance.LOGIN);
        outState.putString(BUNDLE_KEY_EMAIL, mEmailEditText.getText().toString());
        outState.putString(BUNDLE_KEY_PASS, mPassEditText.getText().toString());
        outState.putString(BUNDLE_KEY_PHONE, mPhoneNumberEditText.getText().toString());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mIsEmailFragment = savedInstanceState.getBoolean(BUNDLE_KEY_IS_EMAIL_FRAGMENT, true);
        mAuthAppearance = savedInstanceState.getBoolean(BUNDLE_KEY_IS_LOGIN_APPEARANCE, true) ? AuthAppearance.LOGIN : AuthAppearance.REGISTRATION;
        mEmail = savedInstanceState.getString(BUNDLE_KEY_EMAIL);
        mPass = savedInstanceState.getString(BUNDLE_KEY_PASS);
        mPhone = savedInstanceState.getString(BUNDLE_KEY_PHONE);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing first stops later messages from reaching a destroyed fragment or
        // re-creating the progress dialog being dismissed here.
        Presenter.getInst().unsubscribe(this);
        if (mSendingProgressDialog != null) {
            if (mSendingProgressDialog.isShowing()) {
                mSendingProgressDialog.dismiss();
            }
            mSendingProgressDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        setActionButtonVisible(R.id.action_button_search, false);

        final View layoutView = inflater.inflate(R.layout.auth_layout, container, false);
        mTabsLayout = ViewUtils.findView(layoutView, R.id.auth_layout_tabs);
        mEmailTabButton = ViewUtils.findView(layoutView, R.id.auth_layout_email_tab_button);
        mPhoneTabButton = ViewUtils.findView(layoutView, R.id.auth_layout_phone_tab_button);
        mEmailTabUnderline = ViewUtils.findView(layoutView, R.id.auth_layout_email_tab_underline);
        mPhoneTabUnderline = ViewUtils.findView(layoutView, R.id.auth_layout_phone_tab_underline);
        mEmailTabText = ViewUtils.findView(layoutView, R.id.auth_layout_email_tab_text);
        mPhoneTabText = ViewUtils.findView(layoutView, R.id.auth_layout_phone_tab_text);

        final View vkButton = ViewUtils.findView(layoutView, R.id.auth_layout_login_by_vkontakte_button);
        final View fbButton = ViewUtils.findView(layoutView, R.id.auth_layout_login_by_facebook_button);
        mEnterSocialTitle = ViewUtils.findView(layoutView, R.id.auth_layout_enter_social_title);
        mEnterSocialFragment = ViewUtils.findView(layoutView, R.id.auth_layout_enter_social_fragment);
        mVerimatrixIdTextView = ViewUtils.findView(layoutView, R.id.auth_layout_user_vid);
        mUserIdTextView = ViewUtils.findView(layoutView, R.id.auth_layout_user_id);
        mPhoneNumberEditText = ViewUtils.findView(layoutView, R.id.auth_layout_phone_number);
        mPhoneFragment = ViewUtils.findView(layoutView, R.id.auth_layout_phone_fragment);
        mSubscriptionCheckBox = ViewUtils.findView(layoutView, R.id.auth_layout_subscription_checkbox);
        mEmailEditText = ViewUtils.findView(layoutView, R.id.auth_layout_email_edit_text);
        mPassEditText = ViewUtils.findView(layoutView, R.id.auth_layout_pass_edit_text);
        mSubmitButton = ViewUtils.findView(layoutView, R.id.auth_layout_submit_button);
        mSecondButton = ViewUtils.findView(layoutView, R.id.auth_layout_second_button);
        mHaveAccountText = ViewUtils.findView(layoutView, R.id.auth_layout_if_have_account_text);
        mEmailFragment = ViewUtils.findView(layoutView, R.id.auth_layout_email_fragment);
        mForgetPassButton = ViewUtils.findView(layoutView, R.id.auth_layout_forget_pass_button);
        mClearEmailButton = ViewUtils.findView(layoutView, R.id.auth_layout_clear_email_button);

        mEmailTabButton.setOnClickListener(this);
        mPhoneTabButton.setOnClickListener(this);
        vkButton.setOnClickListener(this);
        fbButton.setOnClickListener(this);
        mSubmitButton.setOnClickListener(this);
        mSecondButton.setOnClickListener(this);
        mForgetPassButton.setOnClickListener(this);
        mClearEmailButton.setOnClickListener(this);

        // Pressing Done on the keyboard runs the same path as tapping submit; returning false
        // leaves the event unconsumed for the default editor handling.
        mPassEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mSubmitButton.performClick();
                }
                return false;
            }
        });

        mPhoneNumberEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mSubmitButton.performClick();
                }
                return false;
            }
        });

        // The listener set here receives onPhoneNumberValid and onPhoneNumberInvalid, which switch
        // the submit button on and off.
        mPhoneNumberEditText.setPhoneFormatInsertions(PhoneNumberTextWatcher.PHONE_FORMAT_INSERTIONS);
        mPhoneNumberEditText.setPhoneNumberChangeListener(this);

        // On a first creation these strings are null, and TextView.setText(null) leaves the field
        // empty.
        mEmailEditText.setText(mEmail);
        mPassEditText.setText(mPass);
        mPhoneNumberEditText.setText(mPhone);
        updateUser();
        // This runs before the tab is chosen, so the submit text follows the current
        // mIsEmailFragment until setActiveTab sets it again.
        setAppearance(mAuthAppearance == AuthAppearance.REGISTRATION);

        // The tab layout depends on whether the server allows SMS registration, so it is settled
        // only when the version info arrives.
        getAppVersionInfo(new AppVersionHolder.IAppVersionListener() {
            @Override
            public void onInfo(final AppVersionInfo versionInfo) {
                updateTabs(versionInfo);
            }
        });

        return layoutView;
    }

    private void updateTabs(final AppVersionInfo versionInfo) {
        // Example: a null versionInfo counts as SMS not allowed, so the email tab is forced and
        // the tab bar is hidden; if SMS is allowed and mIsEmailFragment is false, the phone tab
        // becomes active and the tabs show.
        final boolean isSmsRegistrationAllowed = versionInfo != null && versionInfo.allow_sms_registration;
        setActiveTab(!isSmsRegistrationAllowed || mIsEmailFragment);

        ViewUtils.setViewVisible(mTabsLayout, isSmsRegistrationAllowed);
    }

    /** Вызывается при нажатии на какую-нибудь кнопку (аутентификация, регистрация, переключение вкладок) */
    @Override
    public void onClick(final View v) {
        final MainActivity activity = getActivity();
        // Read once per click so that every login call below passes the same linkProfile value.
        final boolean linkProfile = isLinkProfile();
        switch (v.getId()) {
            case R.id.auth_layout_email_tab_button:
                setActiveTab(true);
                break;
            case R.id.auth_layout_phone_tab_button:
                setActiveTab(false);
                break;
            case R.id.auth_layout_submit_button:
                // The keyboard is hidden before any dialog or request so it does not cover the
                // result.
                ViewUtils.hideSoftKeyboard(activity, getView());
                if (mIsEmailFragment) {
                    // Email registration goes straight to LoginUtils.register with the
                    // subscription choice, while email login goes through LoginUtils.login with
                    // this fragment as the Loginer.
                    if (mAuthAppearance == AuthAppearance.REGISTRATION) {
                        LoginPasswordContainer registrationContainer =
                                RegistrationContainer.createRegistrationContainer(mEmailEditText.getText().toString(),
                                        mPassEditText.getText().toString(), false, mSubscriptionCheckBox.isChecked());
                        LoginUtils.register(activity, registrationContainer);
                    } else {
                        LoginUtils.login(AuthorizationContainer.AuthType.LOGIN_PASSWORD, activity, this, linkProfile);
                    }
                } else {
                    // Phone login and phone registration share one path; doLogin later passes
                    // whether registration is meant. An invalid number does nothing here.
                    if (mPhoneNumberEditText.validateCurrentNumber()) {
                        final String phone = mPhoneNumberEditText.getText().toString();
                        final String message = getString(R.string.auth_phone_dialog_message, phone);
                        // A confirmation dialog shows the number first; the negative button has no
                        // listener, so it only closes the dialog and the user can edit the number.
                        new DialogBuilder(activity)
                                .setMessage(message)
                                .setNegativeButton(R.string.auth_phone_button_change, null)
                                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        LoginUtils.login(AuthorizationContainer.AuthType.PHONE_CODE, activity, FragmentLogin.this, linkProfile);
                                    }
                                }).
                        build().show();
                    }
                }
                break;
            // Social logins ignore the active tab and the login or registration appearance.
            case R.id.auth_layout_login_by_vkontakte_button:
                LoginUtils.login(AuthorizationContainer.AuthType.VKONTAKTE, activity,  this, linkProfile);
                break;
            case R.id.auth_layout_login_by_facebook_button:
                LoginUtils.login(AuthorizationContainer.AuthType.FACEBOOK, activity, this, linkProfile);
                break;
            case R.id.auth_layout_second_button:
                switchAppearance();
                break;
            case R.id.auth_layout_clear_email_button:
                mEmailEditText.setText(null);
                break;
            case R.id.auth_layout_forget_pass_button:
                // Opens another screen through the parent fragment with no arguments.
                showFragmentTwo(null, 45);
                break;
        }
    }

    private void switchAppearance() {
        // Only the appearance toggles; the active tab and typed text stay as they are.
        mAuthAppearance = mAuthAppearance == AuthAppearance.LOGIN ? AuthAppearance.REGISTRATION : AuthAppearance.LOGIN;
        setAppearance(mAuthAppearance == AuthAppearance.REGISTRATION);
    }

    private void setAppearance(final boolean isRegistration) {
        // The checkbox becomes INVISIBLE rather than GONE, so it keeps its space, whereas the
        // social block below is removed with GONE during registration.
        int ivisibility = isRegistration ? View.VISIBLE : View.INVISIBLE;
        mSubscriptionCheckBox.setVisibility(ivisibility);
        mForgetPassButton.setVisibility(isRegistration ? View.INVISIBLE : View.VISIBLE);
        mSubmitButton.setText(getSubmitButtonText());
        mSecondButton.setText(isRegistration ? R.string.auth_layout_button_enter_text : R.string.auth_layout_button_register_text);
        mHaveAccountText.setText(isRegistration ? R.string.auth_layout_on_exist_account_text : R.string.auth_layout_on_no_account_text);
        // The title reads mAuthAppearance rather than the parameter; both callers pass a value
        // derived from that field, so they agree.
        setActionBarTitle(mAuthAppearance == AuthAppearance.REGISTRATION ? R.string.registration : R.string.login_title);

        ivisibility = isRegistration ? View.GONE : View.VISIBLE;
        mEnterSocialFragment.setVisibility(ivisibility);

        ivisibility = isRegistration ? View.GONE : View.VISIBLE;
        mEnterSocialTitle.setVisibility(ivisibility);
    }

    /**
     * Устанавливает активную вкладку.
     * Если {@code isEmailTab==true}, то активация происходит для почтового адреса,
     * иначе -- для номера телефона
     * @param isEmailTab {@code true} -- почтовый адрес, {@code false} - номер телефона
     */
    protected void setActiveTab(boolean isEmailTab) {
        // The keyboard is hidden and then forced open for the newly focused field so it attaches
        // to the right input.
        final View view = getView();
        ViewUtils.hideSoftKeyboard((MainActivity) getActivity(), view);

        mIsEmailFragment = isEmailTab;
        mEmailFragment.setVisibility(isEmailTab ? View.VISIBLE : View.INVISIBLE);
        mPhoneFragment.setVisibility(isEmailTab ? View.INVISIBLE : View.VISIBLE);
        // The inactive tab's views are enabled and the active tab's disabled, so only the other
        // tab can be tapped; clicking the active tab again is a no-op.
        mEmailTabUnderline.setEnabled(!isEmailTab);
        mPhoneTabUnderline.setEnabled(isEmailTab);
        mEmailTabText.setEnabled(!isEmailTab);
        mPhoneTabText.setEnabled(isEmailTab);
        mEmailTabButton.setEnabled(!isEmailTab);
        mPhoneTabButton.setEnabled(isEmailTab);
        if (isEmailTab) {
            mEmailEditText.requestFocus();
            InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.showSoftInput(mEmailEditText, InputMethodManager.SHOW_FORCED);
            // The email tab always enables submit, overriding a disabled state left by an invalid
            // phone number.
            mSubmitButton.setEnabled(true);
        } else {
            mPhoneNumberEditText.requestFocus();
            InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.showSoftInput(mPhoneNumberEditText, InputMethodManager.SHOW_FORCED);
            // On the phone tab the enabled state of submit is left to validateCurrentNumber and
            // the onPhoneNumberValid and onPhoneNumberInvalid callbacks.
            mPhoneNumberEditText.validateCurrentNumber();
        }
        mSubmitButton.setText(getSubmitButtonText());
    }

    /** Обновление информации о пользователе */
    private void updateUser() {
        // With no current user the id line is hidden with GONE and its text cleared; the
        // Verimatrix device id is shown in every case. This also runs when message 1055 arrives.
        final User user = UserController.getInstance().getCurrentUser();
        if (user != null) {
            mUserIdTextView.setText(getString(R.string.info_id, user.id));
            mUserIdTextView.setVisibility(View.VISIBLE);
        } else {
            mUserIdTextView.setText(null);
            mUserIdTextView.setVisibility(View.GONE);
        }
        mVerimatrixIdTextView.setText(getString(R.string.info_verimatrix_id, VerimatrixUtils.getDeviceId(getActivity())));
        mVerimatrixIdTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Текст на кнопке.
     *
     * @return Идентификатор строкового ресурса
     */
    protected int getSubmitButtonText() {
        int resStringId;
        // Example: email tab in registration mode gives the register text, email tab in login mode
        // gives the enter text, and the phone tab always gives the next text, since phone
        // submission first opens the confirmation dialog.
        if (mIsEmailFragment) {
            switch (mAuthAppearance) {
                case LOGIN: 		resStringId = R.string.auth_layout_button_enter_text; 	break;
                case REGISTRATION: 	resStringId = R.string.auth_layout_button_register_text; break;
                default: 			resStringId = R.string.auth_layout_button_enter_text; 	break;
            }
        } else {
            resStringId = R.string.auth_layout_button_next_text;
        }
        return resStringId;
    }

    /**
     * Returns false here; a subclass can override it to make every login call from onClick carry
     * true.
     */
    protected boolean isLinkProfile() {
        return false;
    }

    @Override
    public boolean handleMessage(final Message msg) {
        final MainActivity activity = (MainActivity) getActivity();
        int res = 0;
        boolean isSocialError = false;
        try {
            switch (msg.what) {
                case 1055:
                    updateUser();
                    return true;
                case 6207:
                    // Message 6207 closes the spinner and shows a fixed error dialog.
                    dismissSpinner();
                    LoginUtils.showDialog(R.string.error_1001, activity);
                    break;
                case 6206:
                    Toast.makeText(activity, R.string.login_success, Toast.LENGTH_SHORT).show();
                    // Message 6206 shows a success toast and then takes the first matching route:
                    // the player has priority over the purchase result, which has priority over
                    // going back.
                    if (mStartPlayer) {
                        VideoPlayerUtils.openInternalPlayer(activity, mPlayerExtras);
                        finish();
                    } else if (mRequestCode == REQUEST_CODE_PURCHASE) {
                        final Bundle result = new Bundle();
                        result.putInt("request_code", REQUEST_CODE_PURCHASE);
                        // The purchase bytes pass through unchanged and may be null if the
                        // arguments lack them.
                        final byte[] bytes = getArgs().getByteArray(KEY_PURCHASE_DATA);
                        result.putByteArray(KEY_PURCHASE_DATA, bytes);
                        setResult(result);
                        finish();
                    } else if (mDoBack) {
                        activity.onBackPressed();
                    } else{
                        activity.replaceFragTwo(null, 8, getLevel());
                    }
                    break;
                case 6209:
                    showSpinner();
                    break;
                // Message 6211 shows a general authorization error, or the email-specific one when
                // arg1 is 110.
                case 6211:
                    dismissSpinner();
                    res = R.string.authorized_error;
                    isSocialError = msg.arg1 == 110;
                    if (isSocialError) {
                        res = R.string.authorized_error_email;
                    }
                    LoginUtils.showDialog(res, activity);
                    break;
                // Message 6210 syncs push with the subscription state, removes this fragment's
                // level, and opens the next screen one level lower with from_registration set; for
                // example, from level 3 the new screen opens at level 2.
                case 6210:
                    dismissSpinner();
                    GcmHelper.setPushEnabled(UserController.getInstance().isUserSubscribed());
                    final int level = getLevel();
                    activity.removeFragment(level);
                    final Bundle args = new Bundle();
                    args.putBoolean("from_registration", true);
                    activity.replaceFragTwo(args, 8, level - 1);
                    LoginUtils.showDialog(R.string.registration_by_email_success, false, activity);
                    break;
                case 10000:
                	// Message 10000 carries the status object; a new progress dialog is created
                	// only if none exists or the current one is hidden, which avoids stacking
                	// dialogs on repeated status messages.
                	RemoteLayer.RemoteLayerStatus status = (RemoteLayer.RemoteLayerStatus) msg.obj;
                	if (status.isLogining){
                		if ((mSendingProgressDialog == null) || (!mSendingProgressDialog.isShowing())) {
                			mSendingProgressDialog = ProgressDialog.show(R.style.AppThemeDialogLight,
                					activity, "", activity.getString(R.string.authorization));
						}
                		mSendingProgressDialog.show();
                	} else {
	                	// Once login is no longer in progress the dialog is dismissed and the
	                	// reference cleared, matching the null check in onDestroy.
	                	if (mSendingProgressDialog != null){
	                		mSendingProgressDialog.dismiss();
	                		mSendingProgressDialog = null;
	                	}
                	}
                	break;
            }
        } catch (final Exception e) {
            L.e(e);
        }
        return false;
    }

    @Override
    public void doLogin(AuthorizationContainer.AuthType authType, final boolean toMerge, final boolean linkProfile) {
        final Activity activity = getActivity();
        switch (authType) {
            case LOGIN_PASSWORD:
                LoginPasswordContainer container = AuthorizationContainer.createLoginPassword(mEmailEditText.getText().toString(),
                        mPassEditText.getText().toString(), toMerge, linkProfile);
                Presenter.getInst().sendModelMessage(6208, container);
                break;
            case PHONE_CODE:
                // The phone flow receives only the digits plus the navigation state, so it can
                // repeat the success routing of handleMessage itself.
                LoginUtils.loginByPhoneNumber(toMerge, linkProfile, mPhoneNumberEditText.getDigitNumber(),
                        mAuthAppearance == AuthAppearance.REGISTRATION, mRequestCode, mStartPlayer, mPlayerExtras, mDoBack, this);
                break;
            case FACEBOOK:
                LoginUtils.loginByFacebook(toMerge, linkProfile, activity);
                break;
            case VKONTAKTE:
                LoginUtils.loginByVkontakte(toMerge, linkProfile, activity);
                break;
            case TWITTER:
                LoginUtils.loginByTwitter(toMerge, linkProfile, activity);
                break;
        }
    }

    @Override
    public void onPhoneNumberValid(String phoneNumber) {
        // Called when the entered number becomes valid; this and onPhoneNumberInvalid keep submit
        // enabled only while the number is valid.
        mSubmitButton.setEnabled(true);
    }

    @Override
    public void onPhoneNumberInvalid(String digits) {
        mSubmitButton.setEnabled(false);
    }
}
