/*
 * Runs the code-entry step of binding an email, keyed to the email held in the shared controller.
 * sendSmsCode sends model message 1213 with the typed code, and retrySendSms sends 1212 with the
 * email to ask for a new code. Replies come back through handleMessage: 1214 moves on to the
 * confirm page, 1215 reports a failure, 1125 and 1121 report that a code is ready or has been
 * sent, and 1143 sorts send errors by error code. mSmsTimeLeft, filled from 1121, feeds the retry
 * countdown text.
 */
package ru.valvonex.client.material.presenterimpl.myivi.bindcontact.email;

import android.os.Message;
import android.text.TextUtils;

import androidx.core.util.Pair;

import javax.inject.Inject;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.material.di.BasePresenterDependencies;
import ru.valvonex.client.material.presenter.myivi.bindcontact.email.BindEmailEnterSmsCodePagePresenter;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.common.BaseBindContactPage;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.email.BindEmailPageNavigator;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.mapi.RequestRetrier;

@Deprecated
public class BindEmailEnterSmsCodePagePresenterImpl extends BaseBindEmailPagePresenterImpl implements BindEmailEnterSmsCodePagePresenter {

    /**
     * Seconds left before another code can be asked for; it stays 0 until a matching 1121 reply
     * sets it.
     */
    public int mSmsTimeLeft;

    @Inject
    public BindEmailEnterSmsCodePagePresenterImpl(BasePresenterDependencies basePresenterDependencies) {
        super(basePresenterDependencies);
    }

    @Override
    public String getInputTitle() {
        return getString(R.string.bind_phone_code_input_title_text);
    }

    @Override
    public String getInputSubtitle() {
        return getString(R.string.bind_phone_code_input_subtitle_text, mController.getFormattedPhoneNumber());
    }

    @Override
    public String getButtonTitle() {
        return getString(R.string.bind_phone_code_button_title);
    }

    @Override
    public String getButtonSubtitle() {
        return getString(R.string.bind_phone_code_button_subtitle);
    }

    @Override
    public String getRetrySubtitleText() {
        // Reads mSmsTimeLeft at call time, so the text changes only after a new 1121 reply.
        return getString(R.string.enter_sms_retry_time_left_text, ContentUtils.getSecondsText(mBasePresenterDependencies.getResources(), mSmsTimeLeft));
    }

    @Override
    public String getStepText() {
        return getString(R.string.bind_contact_step_text, 2);
    }

    @Override
    public String getTitle() {
        return getString(R.string.bind_phone_title_text);
    }

    @Override
    public void sendSmsCode(String code) {
        sendModelMessage(1213, code);
    }

    @Override
    public void retrySendSms() {
        sendModelMessage(1212, mController.getEmail());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1224:
                Integer errorId = (Integer) msg.obj;
                // msg.obj must be a non-null Integer here; only 0 raises the rate-limit error, and
                // the case breaks, so the base presenter still gets the message.
                if (errorId == 0) {
                    fireDataError(BaseBindContactPage.ErrorType.SMS_RATE_LIMIT_EXCEEDED);
                }
                break;
            case 1214:
                fireDataLoaded(BaseBindContactPage.SuccessType.SUCCESS);
                ((BindEmailPageNavigator) mPageNavigator).showPage(BindEmailPageNavigator.PageType.CONFIRM_INFO);
                return true;
            case 1215:
                final RequestRetrier.MapiErrorContainer error = (RequestRetrier.MapiErrorContainer) msg.obj;
                fireDataError(BaseBindContactPage.ErrorType.ERROR);
                onError(error, R.string.enter_load_data_err_msg);
                return true;

            case 1125:
                fireDataLoaded(BaseBindContactPage.SuccessType.SMS_READY);
                return true;
            case 1121:
                final Pair<String, Integer> smsResult = (Pair<String, Integer>) msg.obj;
                if (TextUtils.equals(smsResult.first, mController.getEmail())) {
                    mSmsTimeLeft = smsResult.second;
                    fireDataLoaded(BaseBindContactPage.SuccessType.SMS_SENT);
                }
                return true;
            case 1143:
                final Pair<String, RequestRetrier.MapiErrorContainer> smsError = (Pair<String, RequestRetrier.MapiErrorContainer>) msg.obj;
                // Stays null when the reply carries no error container, which leads to the generic
                // failure branch.
                RequestRetrier.MapiError errorCode = null;
                if (smsError.second != null) {
                    final RequestRetrier.MapiErrorContainer mapiErrorContainer = smsError.second;
                    errorCode = mapiErrorContainer.getErrorCode();
                }
                if (TextUtils.equals(smsError.first, mController.getEmail())) {
                    int errorMessage = R.string.enter_load_data_err_msg;
                    // An email already in use sends the user to the error page without firing a
                    // data error.
                    if (errorCode == RequestRetrier.MapiError.ERROR_CODE_EMAIL_EXIST) {
                        ((BindEmailPageNavigator) mPageNavigator).showPage(BindEmailPageNavigator.PageType.ERROR);
                    } else {
                        // A rate limit only fires its error type; this branch makes no onError
                        // call.
                        if (errorCode == RequestRetrier.MapiError.SMS_RATE_LIMIT_EXCEEDED) {
                            errorMessage = R.string.enter_sms_code_exc_err_msg;
                            fireDataError(BaseBindContactPage.ErrorType.SMS_RATE_LIMIT_EXCEEDED);
                        } else {
                            fireDataError(BaseBindContactPage.ErrorType.REQUEST_SMS_CODE_FAILED);
                            // Only UNABLE_SEND_SMS swaps the generic message for a send-error one;
                            // any other code keeps the default.
                            if (errorCode == RequestRetrier.MapiError.UNABLE_SEND_SMS) {
                                errorMessage = R.string.auth_phone_code_send_error_msg;
                            }
                            onError((RequestRetrier.MapiErrorContainer) smsError.second, errorMessage);
                        }
                    }
                }
                // Consumed even when the email does not match, so the base presenter never sees
                // 1143.
                return true;
        }
        return super.handleMessage(msg);
    }

}
