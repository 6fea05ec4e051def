/*
 * Runs the enter page for sign-in and registration by login, password, SMS code and the Facebook
 * and VK buttons. loadLoginInfo stores the typed login and sends it to the model. Replies come
 * back through handleMessage, which updates state and reports success or error codes to the
 * EnterPageListener, and errors also to the DataErrorListener. The version info fetched in start
 * supplies the SMS flag, the policy flag and the password rules that later queries and checks
 * read. The validated UserValidateInfo decides email versus phone and registration versus sign-in,
 * and that choice picks event names and messages. Every user action and outcome is reported as a
 * named event through GrootHelper, tagged with the page last passed to onPageShow.
 */
package ru.valvonex.client.material.presenterimpl.enterpage;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.material.listeners.DataErrorListener;
import ru.valvonex.client.material.listeners.DataReadyListener;
import ru.valvonex.client.material.listeners.EnterPageListener;
import ru.valvonex.client.material.presenter.enterpage.EnterPagePresenter;
import ru.valvonex.client.material.presenterimpl.BaseMainActivityPresenter;
import ru.valvonex.client.material.viewmodel.MainActivityViewModel;
import ru.valvonex.client.material.viewmodel.enterpage.EnterPage;
import ru.valvonex.client.utils.PhoneUtils;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.utils.AuthorizationContainer;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.models.PasswordRules;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.groot.GrootRegistrationData;
import ru.valvonex.models.groot.GrootRegistrationErrorData;
import ru.valvonex.models.notificationscontrol.NotificationsControlUserData;
import ru.valvonex.models.user.UserValidateInfo;

public final class EnterPagePresenterImpl extends BaseMainActivityPresenter implements EnterPagePresenter {

    /**
     * Logins for which confirmCurrentLoginPolicy was called, kept for the life of the presenter
     * and read by isPolicyConfirmationNeeded. The same login can be added more than once; contains
     * still finds it.
     */
    private final List<String> mLoginConfirmedPolicy = new ArrayList<>();
    /**
     * The login as typed. SMS replies carry a login as their first element, and replies whose
     * login differs from this one are dropped, so answers to an earlier login are ignored.
     * clearLogin sets it to null.
     */
    private String mLogin;
    private EnterPageListener mEnterPageListener;
    private boolean mSmsAuthAllowed;
    /**
     * Set only by the 6229 reply. Until then isTypeEmail, isTypePhone and isRegistration all
     * return false.
     */
    private UserValidateInfo mUserValidateInfo;
    /**
     * Seconds until an SMS retry, taken from the 1121 reply. It stays 0 until that reply arrives.
     */
    private int mSmsTimeLeft;
    /**
     * Stays -1 until the first 1224 reply arrives, so callers of getSmsLeftCount can tell "not
     * known yet" apart from 0.
     */
    private int mSmsLeft = -1;
    private boolean mPolicyConfirmationNeeded;
    /**
     * The login captured at loadLoginInfo, used as the key for policy confirmation. clearLogin
     * does not reset it, so a confirmation survives clearing the login.
     */
    private String mCurrentLoginConfirm;
    private PasswordRules mPasswordRules;
    /**
     * The international form of a phone login, built in the 6229 case. It stays null when parsing
     * fails, and getLogin then falls back to the raw login.
     */
    private String mFormattedPhoneNumber;
    private DataReadyListener mDataReadyListener;
    private DataErrorListener mDataErrorListener;
    private String mCurrentPage;
    /**
     * Set by onBackClick and consumed by the next onPageShow.
     */
    private boolean mBackClicked;
    /**
     * Created lazily on first use. new Handler() binds to the Looper of the calling thread, so the
     * first password check must run on a thread that has one.
     */
    private Handler mDelayedErrorHandler;

    @Override
    public void setDataReadyListener(DataReadyListener dataReadyListener) {
        mDataReadyListener = dataReadyListener;
    }

    @Override
    public void setDataErrorListener(DataErrorListener dataErrorListener) {
        mDataErrorListener = dataErrorListener;
    }

    @Override
    public void start(MainActivityViewModel viewModel, boolean fromHiddenState) {
        // The base start runs first so that runWithVersionInfo and sendModelMessage have their
        // view model before they are used. Version info may arrive later, and until then the SMS
        // and policy flags read false and the password rules are null.
        super.start(viewModel, fromHiddenState);

        runWithVersionInfo(new SimpleVersionInfoListener() {

            @Override
            public void onVersionInfo(int appVersion, final VersionInfo versionInfo) {
                mSmsAuthAllowed = versionInfo.allow_sms_registration;
                mPolicyConfirmationNeeded = versionInfo.show_privacy_policy;
                mPasswordRules = versionInfo.PasswordRules;

                // Callers learn that the flags and rules are ready only through this callback, so
                // queries such as isSmsAuthAllowed made earlier return the defaults.
                if (mDataReadyListener != null) {
                    mDataReadyListener.onDataReady();
                }
                sendGrootEvent("auth_reg_show");
            }
        });

        // Validation info is only set by a 6229 reply, so this branch runs only when a phone login
        // was validated before this start.
        if (isTypePhone()) {
            sendModelMessage(1223, mLogin);
        }
    }

    @Override
    public void setEnterPageListener(final EnterPageListener enterPageListener) {
        mEnterPageListener = enterPageListener;
    }

    @Override
    public void loadLoginInfo(String login) {
        sendGrootEvent("continue_click");

        // The login goes into both the current login and the policy key before the model request,
        // so replies matched against mLogin apply to this login.
        mLogin = login;
        mCurrentLoginConfirm = login;
        sendModelMessage(6228, login);
    }

    @SuppressWarnings("MagicNumber")
    @Override
    public boolean handleMessage(Message msg) {
        // Each case casts msg.obj to the type its code carries; a handled case returns true, and
        // codes not listed here go to the base class.
        switch (msg.what) {
            case 1143:
                // Carries the login the SMS was for and an error container, which may be null.
                // When the container is null the code falls through to AUTH_FAILED with the
                // generic resource.
                final Pair<String, RequestRetrier.MapiErrorContainer> smsPhoneMsgError = (Pair<String, RequestRetrier.MapiErrorContainer>) msg.obj;
                RequestRetrier.MapiError smsError = null;
                if (smsPhoneMsgError.second != null) {
                    smsError = smsPhoneMsgError.second.getErrorCode();
                }
                int defaultMessageResId = 0;
                int defaultMessageType = EnterPage.ErrorType.AUTH_FAILED;
                // A reply for a login other than the current one is ignored entirely, with no
                // event and no listener call.
                if (TextUtils.equals(smsPhoneMsgError.first, mLogin)) {
                    String grootEvent = isRegistration() ?
                            "phone_reg_error" :
                            "phone_auth_error";
                    if (smsPhoneMsgError.second != null) {
                        sendGrootErrorEvent(grootEvent, smsPhoneMsgError.second);
                    } else {
                        sendGrootEvent(grootEvent);
                    }
                    if (smsError == RequestRetrier.MapiError.SMS_RATE_LIMIT_EXCEEDED) {
                        defaultMessageType = EnterPage.ErrorType.SMS_RATE_LIMIT_EXCEEDED;
                        defaultMessageResId = 2131821182;

                    } else if (smsError == RequestRetrier.MapiError.UNABLE_SEND_SMS) {
                        defaultMessageType = EnterPage.ErrorType.UNABLE_SEND_SMS;
                        defaultMessageResId = 2131820660;

                    } else {
                        defaultMessageType = EnterPage.ErrorType.AUTH_FAILED;
                        defaultMessageResId = 2131821156;
                    }
                    // The server's user message is passed when a container exists; otherwise null
                    // is passed and the listener falls back to the resource id.
                    fireDataError(defaultMessageType, smsPhoneMsgError.second != null ? smsPhoneMsgError.second.getUserMessage() : null, defaultMessageResId);
                    // A rate-limit error reaches only the EnterPageListener; the DataErrorListener
                    // gets every other SMS error.
                    if (mDataErrorListener != null && smsError != RequestRetrier.MapiError.SMS_RATE_LIMIT_EXCEEDED) {
                        mDataErrorListener.onError(smsPhoneMsgError.second, defaultMessageResId);
                    }
                }
                break;
            case 1121:
                final Pair<String, Integer> smsMsg = (Pair<String, Integer>) msg.obj;
                // As with SMS errors, the send confirmation counts only for the current login, and
                // only then is the retry countdown stored.
                if (TextUtils.equals(smsMsg.first, mLogin)) {
                    mSmsTimeLeft = smsMsg.second;
                    fireDataLoaded(EnterPage.SuccessType.SMS_SENT);
                }
                break;
            case 1224:
                // Unlike the SMS replies, this code carries no login and is applied whatever login
                // is current.
                mSmsLeft = (Integer) msg.obj;
                fireDataLoaded(EnterPage.SuccessType.SMS_LEFT_CHANGE);
                break;
            case 1166:
                fireDataLoaded(EnterPage.SuccessType.RESTORE_PASSWORD_OK);
                break;
            case 6229:
                mUserValidateInfo = (UserValidateInfo) msg.obj;

                // The phone type comes from the validation info just stored, so the formatted
                // number is rebuilt on every validation and cleared first.
                if (isTypePhone()) {
                    mFormattedPhoneNumber = null;
                    try {
                        // An empty or null login throws on charAt or getCorrectPhone. Like a parse
                        // failure, that is swallowed, and mFormattedPhoneNumber stays null.
                        String normalizedPhone = mLogin;

                        // numbers without '+' are cleaned up, a leading 8 of an 11-digit number becomes 7
                        if (normalizedPhone.charAt(0) != '+') {
                            normalizedPhone = PhoneUtils.getCorrectPhone(normalizedPhone);
                            if (normalizedPhone.length() == 11 && normalizedPhone.charAt(0) == '8') {
                                normalizedPhone = '7' + normalizedPhone.substring(1);
                            }
                            normalizedPhone = '+' + normalizedPhone;
                        }
                        final PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
                        // With an empty default region, parse succeeds only because the number now
                        // starts with '+'. For example, if getCorrectPhone yields "89161234567",
                        // the 11-digit leading 8 becomes "79161234567" and then "+79161234567",
                        // which parses under country code 7.
                        final Phonenumber.PhoneNumber numberProto = phoneNumberUtil.parse(normalizedPhone, "");
                        final PhoneNumberUtil.PhoneNumberFormat numberFormat = PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL;
                        final String formattedPhone = phoneNumberUtil.format(numberProto, numberFormat);
                        mFormattedPhoneNumber = formattedPhone;
                    } catch (Exception ignored) {
                    }
                }

                // LOGIN_VERIFIED fires even when phone formatting failed.
                fireDataLoaded(EnterPage.SuccessType.LOGIN_VERIFIED);
                break;
            case 6230:
                final RequestRetrier.MapiErrorContainer validateError = (RequestRetrier.MapiErrorContainer) msg.obj;
                int validateErrorMessageResId;
                // Server response errors get one resource and every other validation error gets
                // another. Both are reported to both listeners and as the "auth_reg_error" event.
                if (validateError.getErrorCode() == RequestRetrier.MapiError.SERVER_RESPONSE_ERROR) {
                    validateErrorMessageResId = 2131821156;
                } else {
                    validateErrorMessageResId = 2131821158;
                }
                fireDataError(EnterPage.ErrorType.LOGIN_INVALID, validateError.getUserMessage(), validateErrorMessageResId);
                if (mDataErrorListener != null) {
                    mDataErrorListener.onError(validateError, validateErrorMessageResId);
                }
                sendGrootErrorEvent("auth_reg_error", validateError);
                break;
            case 6206:
                final AuthorizationContainer.AuthType authType = (AuthorizationContainer.AuthType) msg.obj;

                String grootEvent = null;
                // Auth types not listed here send no event but still fire AUTH_OK and the 1172
                // model message.
                switch (authType) {
                    case LOGIN_PASSWORD:
                        grootEvent = "email_auth_success";
                        break;
                    case PHONE_CODE:
                        grootEvent = isRegistration() ?
                                "phone_reg_success" :
                                "phone_auth_success";
                        break;
                    case FACEBOOK:
                        grootEvent = "fb_success";
                        break;
                    case VKONTAKTE:
                        grootEvent = "vk_success";
                        break;
                    default:
                        break;
                }
                if (!TextUtils.isEmpty(grootEvent)) {
                    sendGrootEvent(grootEvent);
                }

                fireDataLoaded(EnterPage.SuccessType.AUTH_OK);
                sendModelMessage(1172, null);
                break;
            case 6207:
                // The pair carries the auth type and a non-null error container; the container is
                // dereferenced without a check.
                final Pair<AuthorizationContainer.AuthType, RequestRetrier.MapiErrorContainer> msgAuthTypeError = (Pair<AuthorizationContainer.AuthType, RequestRetrier.MapiErrorContainer>) msg.obj;
                grootEvent = null;
                int errMessageId;
                // A server response error uses the generic resource for every auth type and sends
                // no event, because grootEvent stays null.
                if (msgAuthTypeError.second.getErrorCode() == RequestRetrier.MapiError.SERVER_RESPONSE_ERROR) {
                    errMessageId = 2131821146;
                } else {
                    switch (msgAuthTypeError.first) {
                        case FACEBOOK:
                            errMessageId = 2131821146;
                            grootEvent = "fb_error";
                            break;
                        case VKONTAKTE:
                            errMessageId = 2131821146;
                            grootEvent = "vk_error";
                            break;
                        // Phone failures use "phone_auth_error" here even during registration,
                        // unlike the 1143 case, which checks isRegistration.
                        case PHONE_CODE:
                            grootEvent = "phone_auth_error";
                            errMessageId = 2131821181;
                            break;
                        case LOGIN_PASSWORD:
                            grootEvent = "email_auth_error";
                            errMessageId = 2131821157;
                            break;
                        default:
                            errMessageId = 2131821146;
                            break;
                    }
                }
                if (!TextUtils.isEmpty(grootEvent)) {
                    sendGrootErrorEvent(grootEvent, msgAuthTypeError.second);
                }
                fireDataError(EnterPage.ErrorType.AUTH_FAILED, msgAuthTypeError.second.getUserMessage(), errMessageId);
                if (mDataErrorListener != null) {
                    mDataErrorListener.onError(msgAuthTypeError.second, errMessageId);
                }
                break;
            case 1125:
                fireDataLoaded(EnterPage.SuccessType.SMS_READY);
                break;
            case 1142:
                fireDataLoaded(EnterPage.SuccessType.SMS_AWAIT);
                break;
            case 1092:
                fireDataError(EnterPage.ErrorType.LOAD_DATA_ERROR, null, 2131821156);
                if (mDataErrorListener != null) {
                    mDataErrorListener.onError(null, 2131821156);
                }
                break;
            case 6210:
                // Any login that is not email, including one with no validation info yet, counts
                // as phone here. Success then follows the same path as 6206.
                sendGrootEvent(isTypeEmail() ?
                        "email_reg_success" :
                        "phone_reg_success");
                fireDataLoaded(EnterPage.SuccessType.AUTH_OK);
                sendModelMessage(1172, null);
                break;
            case 6211:
                final RequestRetrier.MapiErrorContainer registerError = (RequestRetrier.MapiErrorContainer) msg.obj;

                grootEvent = isTypeEmail() ?
                        "email_reg_error" :
                        "phone_reg_error";
                sendGrootErrorEvent(grootEvent, registerError);
                // The default resource is kept for every error except INCORRECT_LOGIN_OR_PASSWORD
                // on a phone login, which gets its own resource.
                int registerErrorMessageResId = 2131821147;

                if (registerError.getErrorCode() == RequestRetrier.MapiError.INCORRECT_LOGIN_OR_PASSWORD) {
                    if (isTypePhone()) {
                        registerErrorMessageResId = 2131821181;
                    } else {
                        registerErrorMessageResId = 2131821147;
                    }
                }
                // The text passed here comes from getMessage, while the other cases use
                // getUserMessage.
                fireDataError(EnterPage.ErrorType.AUTH_FAILED, registerError.getMessage(), registerErrorMessageResId);
                if (mDataErrorListener != null) {
                    mDataErrorListener.onError(registerError, registerErrorMessageResId);
                }
                break;
            case 6231:
                final RequestRetrier.MapiErrorContainer mapiErrorContainer = (RequestRetrier.MapiErrorContainer) msg.obj;
                int failedMessage = 2131821156;

                // TOO_MANY_REQUESTS gets its own resource, and every other code keeps the generic
                // one. This failure goes only to the EnterPageListener, with no DataErrorListener
                // call and no event.
                switch ((RequestRetrier.MapiError) mapiErrorContainer.getErrorCode()) {
                    case TOO_MANY_REQUESTS:
                        failedMessage = 2131821175;
                        break;

                    default:
                        break;
                }
                fireDataError(EnterPage.ErrorType.RESET_PASSWORD_FAILED, mapiErrorContainer.getUserMessage(), failedMessage);
                break;

            default:
                return super.handleMessage(msg);
        }
        return true;
    }

    @Override
    public void clearLogin() {
        // Validation info and the policy key stay as they are, so the isType methods keep
        // answering for the previous login until the next 6229 reply.
        mLogin = null;
        mFormattedPhoneNumber = null;
    }

    @Override
    public boolean isPolicyConfirmationNeeded() {
        boolean rv = mPolicyConfirmationNeeded && isRegistration();
        if (rv) {
            rv = !mLoginConfirmedPolicy.contains(mCurrentLoginConfirm);
        }
        return rv;
    }

    @Override
    public boolean isTypeEmail() {
        // "email" and "phone" are compared against the validation info's what field; anything else
        // makes both this and isTypePhone false.
        return mUserValidateInfo != null && "email".equals(mUserValidateInfo.what);
    }

    @Override
    public boolean isTypePhone() {
        return mUserValidateInfo != null && "phone".equals(mUserValidateInfo.what);
    }

    @Override
    public boolean isRegistration() {
        return mUserValidateInfo != null && "register".equals(mUserValidateInfo.action);
    }

    @Override
    public boolean isSmsAuthAllowed() {
        return mSmsAuthAllowed;
    }

    @Override
    public void loginEmail(String password) {
        sendGrootEvent("sign_in_click");
        // Without a view model only the click event is sent and no login is attempted.
        if (mViewModel != null) {
            mViewModel.doEmailLogin(mLogin, password);
        }
    }

    @Override
    public void registerEmail(String password, String passwordConfirmation) {
        sendGrootEvent("sign_up_click");
        if (mViewModel != null) {
            mViewModel.doEmailRegister(mLogin, password, passwordConfirmation);
        }
    }

    @Override
    public void restorePassword() {
        sendGrootEvent("restore_password_click");
        sendModelMessage(1165, mLogin);
    }

    @Override
    public void repeatLoginPhone() {
        // Sends the same model request as loginPhone, with an extra event before it.
        sendGrootEvent("repeat_code");
        loginPhone();
    }

    @Override
    public void loginPhone() {
        sendModelMessage(1123, mLogin);
    }

    @Override
    public String getRetrySmsText(Resources resources) {
        // mSmsTimeLeft is 0 until the first SMS-sent reply, so the text reads zero seconds before
        // then.
        return resources.getString(2131821184, BaseUtils.getSecondsText(resources, mSmsTimeLeft));
    }

    @Override
    public void sendSmsCode(String code) {
        if (mViewModel != null) {
            mViewModel.doSmsLogin(mLogin, code);
        }
    }

    @Override
    public void loginFb() {
        sendGrootEvent("fb_click");
        if (mViewModel != null) {
            mViewModel.doFbLogin();
        }
    }

    @Override
    public void loginVk() {
        sendGrootEvent("vk_click");
        if (mViewModel != null) {
            mViewModel.doVkLogin();
        }
    }

    @Override
    public String getLogin() {
        // Returns the formatted number only for a validated phone login whose formatting
        // succeeded. Email logins, failed parses and unvalidated logins return the raw text.
        return !isTypePhone() || TextUtils.isEmpty(mFormattedPhoneNumber) ?
                mLogin :
                mFormattedPhoneNumber;
    }

    /**
     * Does nothing when no EnterPageListener is set, so results arriving before
     * setEnterPageListener are lost.
     */
    private void fireDataLoaded(int code) {
        if (mEnterPageListener != null) {
            mEnterPageListener.onDataLoaded(code);
        }
    }

    /**
     * Package-private so the delayed runnable and the handleMessage cases share one path. Like
     * fireDataLoaded, it does nothing without a listener.
     */
    void fireDataError(int code, final String userMessage, final int errMessageId) {
        if (mEnterPageListener != null) {
            mEnterPageListener.onDataError(code, userMessage, errMessageId);
        }
    }

    @Override
    public int getSmsLeftCount() {
        return mSmsLeft;
    }

    @Override
    public void sendUserSubscribed(boolean subscribed) {
        // The boolean is sent as 1 or 0 in the third field of the notifications payload.
        final int subscribedValue = subscribed ? 1 : 0;
        sendModelMessage(3013, new NotificationsControlUserData(1, 2, subscribedValue));
    }

    @Override
    public void onPageShow(String page) {
        // After a back click the block id stays "back" for exactly one page view; every other page
        // view resets it to "auth_reg_form".
        if (!mBackClicked) {
            GrootHelper.setCurrentBlockId("auth_reg_form");
        } else {
            mBackClicked = false;
        }
        // The page is stored before the event is sent so the page_view event carries the new page.
        mCurrentPage = page;
        sendGrootEvent("page_view");
    }

    @Override
    public void onCloseClick() {
        sendGrootEvent("close_click");
    }

    @Override
    public void onBackClick() {
        mBackClicked = true;
        GrootHelper.setCurrentBlockId("back");
    }

    @Override
    public void onPhoneCodeInput() {
        sendGrootEvent("phone_code_input");
    }

    @Override
    public void onRestorePasswordSubmitClick() {
        sendGrootEvent("restore_password_submit");
    }

    @Override
    public void confirmCurrentLoginPolicy() {
        sendGrootEvent("agree_click");
        // If loadLoginInfo was never called, null is added, and this is matched later only while
        // the key is still null.
        mLoginConfirmedPolicy.add(mCurrentLoginConfirm);
    }

    @Override
    public void onPolicyClick() {
        sendGrootEvent("policy_click");
    }

    @Override
    public Pair<Float, Boolean> checkCreatedPasswordIsValid(final Context context, final String password) {
        // Without server rules the limits fall back to 6 and 196 characters.
        final int minLength = mPasswordRules != null ? mPasswordRules.minLength : 6;
        final int maxLength = mPasswordRules != null ? mPasswordRules.maxLength : 196;
        final int length = password.length();
        final boolean hasMinLengthError = length < minLength;
        final boolean hasMaxLengthError = length > maxLength;
        final boolean isValid = !hasMinLengthError && !hasMaxLengthError;
        // Progress is length over minLength, capped at 1. With minLength 6, "abc" gives 0.5 and is
        // invalid, while an 8-character password gives 1 and is valid.
        final float progress = Math.min((float) length / minLength, 1f);

        String userMessage = null;
        // A non-empty rule message from the server is used first; otherwise the resource is
        // formatted with the limit.
        if (!isValid) {
            if (hasMinLengthError) {
                if (mPasswordRules != null
                        && !TextUtils.isEmpty(mPasswordRules.minLengthErrorMsg)) {
                    userMessage = mPasswordRules.minLengthErrorMsg;
                } else {
                    userMessage = context.getString(2131821161, minLength);
                }
            } else {
                if (mPasswordRules != null
                        && !TextUtils.isEmpty(mPasswordRules.maxLengthErrorMsg)) {
                    userMessage = mPasswordRules.maxLengthErrorMsg;
                } else {
                    userMessage = context.getString(2131821160, maxLength);
                }
            }
        }

        // The call is made on every check so a pending error from an earlier keystroke is
        // cancelled. A new error is posted only for non-empty invalid input, so clearing the field
        // hides it.
        postDataErrorDelayed(EnterPage.ErrorType.CREATED_PASSWORD_INVALID, userMessage,
                2131821159,
                length > 0 && !isValid);

        final Pair<Float, Boolean> result = new Pair<>(progress, isValid);
        return result;
    }

    @Override
    public boolean checkPasswordsAreEqual(final String created, final String repeated) {
        final boolean isEqual = created.equals(repeated);
        // The message may be null when no rules arrived; the resource id then carries the text. No
        // error is posted while the repeat field is empty.
        postDataErrorDelayed(EnterPage.ErrorType.PASSWORDS_ARE_NOT_EQUAL,
                mPasswordRules != null ? mPasswordRules.pswdDontMatchErrorMsg : null,
                2131821162,
                repeated.length() > 0 && !isEqual);

        return isEqual;
    }

    /**
     * Delays the error by two seconds from the last call. Both password checks share one handler,
     * and removeCallbacksAndMessages(null) drops every pending post, so each check also cancels
     * the other's pending error.
     */
    @SuppressWarnings("SameParameterValue")
    private void postDataErrorDelayed(final int type,
                                      final String message,
                                      final int resId,
                                      final boolean conditionToPostDelayed) {
        if (mDelayedErrorHandler == null) {
            mDelayedErrorHandler = new Handler();
        }
        mDelayedErrorHandler.removeCallbacksAndMessages(null);

        if (conditionToPostDelayed) {
            mDelayedErrorHandler.postDelayed(() -> fireDataError(type, message, resId), 2000L);
        }
    }

    /**
     * The event is sent only once version info is available. mCurrentPage is read when the
     * callback runs, not when this method is called.
     */
    private void sendGrootEvent(final String grootEvent) {
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int appVersion, final VersionInfo versionInfo) {
                GrootHelper.trackGroot(new GrootRegistrationData(grootEvent, appVersion, versionInfo.subsite_id, mCurrentPage));
            }
        });
    }

    /**
     * Same as sendGrootEvent, but it also attaches the container's error code and user message.
     * The container must be non-null, and its error code must be a RequestRetrier.MapiError for
     * the cast to succeed.
     */
    private void sendGrootErrorEvent(final String grootEvent, final RequestRetrier.MapiErrorContainer errorContainer) {
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int appVersion, final VersionInfo versionInfo) {
                GrootHelper.trackGroot(new GrootRegistrationErrorData(grootEvent, appVersion, versionInfo.subsite_id, mCurrentPage,
                        ((RequestRetrier.MapiError) errorContainer.getErrorCode()).ErrorCode, errorContainer.getUserMessage()));
            }
        });
    }
}
