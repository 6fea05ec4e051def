/*
 * Presenter for the SMS-code step of phone sign-in and sign-up. It sends the typed code for the
 * login held in EnterPageController and can ask the model to resend the code. Model replies arrive
 * in handleMessage keyed by msg.what and are reported to the view through fireDataLoaded or
 * fireDataError, with analytics sent through mGrootSender. Codes not matched here go to the base
 * presenter. The retry countdown and the remaining-SMS count live in two fields that those
 * messages fill and the view reads back.
 */
package ru.valvonex.client.material.presenterimpl.enterpage;

import android.content.res.Resources;
import android.os.Message;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import ru.valvonex.auth.model.AuthorizationContainer;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.material.di.BasePresenterDependencies;
import ru.valvonex.client.material.presenter.enterpage.EnterCodePagePresenter;
import ru.valvonex.client.material.viewmodel.enterpage.EnterPage;
import ru.valvonex.client.material.viewmodel.enterpage.EnterPageNavigator;
import ru.valvonex.client.utils.BaseUtils;
import ru.valvonex.mapi.RequestRetrier;

public final class EnterCodePagePresenterImpl extends BaseEnterPagePresenterImpl implements EnterCodePagePresenter {
    /**
     * Remaining SMS sends. It stays -1 until a 1224 message supplies a count, so the view can tell
     * an unknown count from zero.
     */
    private int mSmsLeft = -1;
    /**
     * Seconds left before a resend, taken from the 1121 reply. It stays 0 until that reply
     * arrives.
     */
    private int mSmsTimeLeft;

    public EnterCodePagePresenterImpl(BasePresenterDependencies basePresenterDependencies) {
        super(basePresenterDependencies);
    }

    // Overridden Block
    @Override
    public final void onPageShow(String name, boolean fromHiddenState) {
        super.onPageShow(name, fromHiddenState);
        // Runs after the base show handling, so the base page state is set before the request for
        // the current login is posted.
        sendModelMessage(1223, EnterPageController.getInstance().mLogin);
    }

    @Override
    public final int getTitle() {
        return isRegistration() ? R.string.enter_create_password_page_title : R.string.enter_input_password_page_title;
    }

    // Callback Block
    @Override
    public final void onPhoneCodeInput() {
        mGrootSender.sendGrootEvent(EnterPageGrootSender.GROOT_EVENT_PHONE_CODE_INPUT);
    }

    @Override
    public final void sendSmsCode(String code) {
        // The login comes from the shared controller, so an earlier page must have set it. The
        // 6206 branch below handles authorization success and the 6207 branch handles failure.
        getAuth().doSmsLogin(EnterPageController.getInstance().mLogin, code);
    }

    @Override
    public final void repeatLoginPhone() {
        mGrootSender.sendGrootEvent(EnterPageGrootSender.GROOT_EVENT_PHONE_CODE_REPEAT);
        // The resend event is logged first. Message 1123 with the login is the same message the
        // policy page posts for phone logins.
        sendModelMessage(1123, EnterPageController.getInstance().mLogin);
    }

    @Override
    public final int getSmsLeftCount() {
        return this.mSmsLeft;
    }

    @Override
    public final String getRetrySmsText(Resources res) {
        // Formats mSmsTimeLeft as localized seconds text and inserts it into the retry template.
        // While no countdown has arrived, the value passed is 0.
        final String time = BaseUtils.getSecondsText(res, this.mSmsTimeLeft);
        return res.getString(R.string.enter_sms_retry_time_left_text, time);
    }

    // WHAT messages handler
    @Override
    public final boolean handleMessage(Message msg) {
        final boolean res;
        switch (msg.what) {
            case 1121: {
                @SuppressWarnings("unchecked")
                final Pair<String, Integer> login_timeLeft = (Pair<String, Integer>) msg.obj;
                // A reply for a different login is ignored, but it still counts as handled.
                if (TextUtils.equals(login_timeLeft.first, EnterPageController.getInstance().mLogin)) {
                    this.mSmsTimeLeft = login_timeLeft.second;
                    fireDataLoaded(EnterPage.SuccessType.SMS_SENT);
                }
                res = true;
            }
            break;
            case 1125:
                fireDataLoaded(EnterPage.SuccessType.SMS_READY);
                res = true;
                break;

            case 1143: {
                @SuppressWarnings("unchecked")
                final Pair<String, RequestRetrier.MapiErrorContainer> login_error = (Pair<String, RequestRetrier.MapiErrorContainer>) msg.obj;
                // The error container may be null here. Then error stays null, no analytics event
                // is sent, and the AUTH_FAILED branch is used with no server text.
                final RequestRetrier.MapiError error = (login_error.second != null) ? login_error.second.getErrorCode() : null;
                if (TextUtils.equals(login_error.first, EnterPageController.getInstance().mLogin)) {
                    if (login_error.second != null) {
                        mGrootSender.sendPhoneRegAuthError(isRegistration(), login_error.second);
                    }

                    final int errorType;
                    final int errorMessage;
                    // Rate-limit and unable-to-send errors each get their own error type and text.
                    // Any other error, including null, reports a generic load error.
                    if (error == RequestRetrier.MapiError.SMS_RATE_LIMIT_EXCEEDED) {
                        errorType = EnterPage.ErrorType.SMS_RATE_LIMIT_EXCEEDED;
                        errorMessage = R.string.enter_sms_code_exc_err_msg;
                    } else if (error == RequestRetrier.MapiError.UNABLE_SEND_SMS) {
                        errorType = EnterPage.ErrorType.UNABLE_SEND_SMS;
                        errorMessage = R.string.auth_phone_code_send_error_msg;
                    } else {
                        errorType = EnterPage.ErrorType.AUTH_FAILED;
                        errorMessage = R.string.enter_load_data_err_msg;
                    }

                    fireDataError(errorType, (login_error.second != null) ? login_error.second.getUserMessage() : null, errorMessage);
                    // Rate-limit errors skip onEnterPageError, so they reach only the view. The
                    // other two cases also get the base page error handling.
                    if (error != RequestRetrier.MapiError.SMS_RATE_LIMIT_EXCEEDED) {
                        onEnterPageError(login_error.second, errorMessage);
                    }
                }
                res = true;
            }
            break;

            case 1224:
                // msg.obj must be a boxed Integer, which this cast unboxes.
                this.mSmsLeft = (int) msg.obj;
                fireDataLoaded(EnterPage.SuccessType.SMS_LEFT_CHANGE);
                res = true;
                break;

            case 6206: {
                // Registration moves on to the completion page and a plain sign-in stays put. Both
                // then report AUTH_OK and post 1172.
                if (isRegistration()) {
                    mPageNavigator.showPage(EnterPageNavigator.PageType.COMPLETE);
                }

                mGrootSender.sendGrootEvent(isRegistration() ?
                        EnterPageGrootSender.GROOT_EVENT_PHONE_REGISTRATION_SUCCESS :
                        EnterPageGrootSender.GROOT_EVENT_PHONE_AUTHORIZATION_SUCCESS);

                fireDataLoaded(EnterPage.SuccessType.AUTH_OK);
                sendModelMessage(1172, null);
                res = true;
            }
            break;

            case 6207: {
                @SuppressWarnings("unchecked")
                final Pair<AuthorizationContainer.AuthType, RequestRetrier.MapiErrorContainer> msgAuthTypeError = (Pair<AuthorizationContainer.AuthType, RequestRetrier.MapiErrorContainer>) msg.obj;
                // Unlike 1143, this branch needs a non-null error container in the pair.
                final RequestRetrier.MapiError error = msgAuthTypeError.second.getErrorCode();
                final AuthorizationContainer.AuthType authType = msgAuthTypeError.first;
                final int errorMessage;
                // Example: a SERVER_RESPONSE_ERROR, or any auth type other than PHONE_CODE, shows
                // the general login text. Only a non-server error on a phone-code login gets the
                // SMS-code message.
                if (error == RequestRetrier.MapiError.SERVER_RESPONSE_ERROR || authType != AuthorizationContainer.AuthType.PHONE_CODE) {
                    errorMessage = R.string.enter_email_login_err_msg;
                } else {
                    errorMessage = R.string.enter_sms_code_err_msg;
                }

                mGrootSender.sendPhoneRegAuthError(isRegistration(), msgAuthTypeError.second);

                fireDataError(EnterPage.ErrorType.AUTH_FAILED, msgAuthTypeError.second.getUserMessage(), errorMessage);
                onEnterPageError(msgAuthTypeError.second, errorMessage);
                res = true;
            }
            break;
            default:
                // Unmatched codes go to the base presenter, which decides whether they count as
                // handled.
                res = super.handleMessage(msg);
                break;
        }
        return res;
    }
}
