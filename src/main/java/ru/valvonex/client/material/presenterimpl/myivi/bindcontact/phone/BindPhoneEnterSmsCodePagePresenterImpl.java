/*
 * Drives the SMS-code step of binding a phone number: text getters fill the page from string
 * resources and the controller's phone number, while handleMessage turns model messages into page
 * events. Results about sending or requesting the code count only when their phone number matches
 * the controller's current one. The seconds left before a resend arrive with the sent-SMS message,
 * are stored in mSmsTimeLeft and read back by getRetrySubtitleText. User actions go out as model
 * messages: retrySendSms asks for a new SMS with phone and password, and sendSmsCode submits the
 * typed code.
 */
package ru.valvonex.client.material.presenterimpl.myivi.bindcontact.phone;

import android.os.Message;
import android.text.TextUtils;

import androidx.core.util.Pair;

import javax.inject.Inject;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.material.di.BasePresenterDependencies;
import ru.valvonex.client.material.presenter.myivi.bindcontact.phone.BindPhoneEnterSmsCodePagePresenter;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.common.BaseBindContactPage;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.phone.BindPhonePageNavigator;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.mapi.RequestRetrier.MapiError;
import ru.valvonex.mapi.RequestRetrier.MapiErrorContainer;

@Deprecated
public class BindPhoneEnterSmsCodePagePresenterImpl extends BaseBindPhonePagePresenterImpl implements BindPhoneEnterSmsCodePagePresenter {
    /**
     * Seconds until another SMS may be requested; it stays 0 until a sent-SMS message for the
     * current number arrives, and only that message changes it.
     */
    public int mSmsTimeLeft;

    @Inject
    public BindPhoneEnterSmsCodePagePresenterImpl(BasePresenterDependencies basePresenterDependencies) {
        super(basePresenterDependencies);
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
    public String getInputSubtitle() {
        // The subtitle embeds the formatted phone number, so it shows whatever number the
        // controller holds when the page asks.
        return getString(R.string.bind_phone_code_input_subtitle_text, mController.getFormattedPhoneNumber());
    }

    @Override
    public String getInputTitle() {
        return getString(R.string.bind_phone_code_input_title_text);
    }

    @Override
    public boolean handleMessage(Message msg) {

        // Arrow cases never fall through, and every handled case ends at the return true below, so
        // messages consumed here, including ones ignored for another phone number, never reach the
        // base presenter.
        switch (msg.what) {

            // requesting the SMS code failed
            case 1143 -> {
                // The payload pairs the phone number the request was for with an error container
                // that may be null.
                @SuppressWarnings("unchecked") Pair<String, MapiErrorContainer> data = (Pair<String, MapiErrorContainer>) msg.obj;

                // A null container yields a null code, which matches none of the checks below and
                // lands in the generic failure branch.
                final MapiError errorCode = data.second != null ? data.second.getErrorCode() : null;
                // Replies for a different number, such as one the user has since changed, are
                // dropped without any page event.
                if (TextUtils.equals(data.first, mController.getPhoneNumber())) {
                    // The chosen message id is used only by onError in the last branch, so in
                    // effect UNABLE_SEND_SMS gets the send-error text and every other code the
                    // generic one.
                    int errResMsgId = R.string.enter_load_data_err_msg;
                    if (errorCode == MapiError.SMS_RATE_LIMIT_EXCEEDED) {
                        errResMsgId = R.string.enter_sms_code_exc_err_msg;
                    } else if (errorCode == MapiError.UNABLE_SEND_SMS) {
                        errResMsgId = R.string.auth_phone_code_send_error_msg;
                    }
                    // The existing-contact error swaps to the error page and rate limiting raises
                    // its own error type; neither path calls onError.
                    if (errorCode == MapiError.ERROR_CODE_EMAIL_EXIST) {
                        ((BindPhonePageNavigator) mPageNavigator).showPage(BindPhonePageNavigator.PageType.ERROR);
                    } else if (errorCode == MapiError.SMS_RATE_LIMIT_EXCEEDED) {
                        fireDataError(BaseBindContactPage.ErrorType.SMS_RATE_LIMIT_EXCEEDED);
                    } else {
                        fireDataError(BaseBindContactPage.ErrorType.REQUEST_SMS_CODE_FAILED);
                        onError(data.second, errResMsgId);
                    }
                }
            }

            // SMS code is ready
            case 1125 -> fireDataLoaded(BaseBindContactPage.SuccessType.SMS_READY);

            // SMS sent, carries the phone number and the seconds left before a retry
            case 1121 -> {
                @SuppressWarnings("unchecked") Pair<String, Integer> data = (Pair<String, Integer>) msg.obj;
                if (TextUtils.equals(data.first, mController.getPhoneNumber())) {
                    // The count is stored before the page is told, so a retry subtitle built on
                    // SMS_SENT already uses it, e.g. 60 gives a sixty-second text.
                    mSmsTimeLeft = data.second;
                    fireDataLoaded(BaseBindContactPage.SuccessType.SMS_SENT);
                }
            }

            // seconds left before another SMS may be sent; also passed on to the base presenter
            case 1224 -> {
                final int smsTimeLeft = (int) msg.obj;
                // Zero seconds left raises the rate-limit error; the message still goes to the
                // base class, whose return value becomes this method's result.
                if (smsTimeLeft == 0) {
                    fireDataError(BaseBindContactPage.ErrorType.SMS_RATE_LIMIT_EXCEEDED);
                }
                return super.handleMessage(msg);
            }

            // phone bound successfully
            case 1214 -> {
                // The success event fires before navigation, so the current page sees it first.
                fireDataLoaded(BaseBindContactPage.SuccessType.SUCCESS);
                ((BindPhonePageNavigator) mPageNavigator).showPage(BindPhonePageNavigator.PageType.COMPLETE);
            }

            // binding failed
            case 1215 -> {
                final MapiErrorContainer error = (MapiErrorContainer) msg.obj;
                fireDataError(BaseBindContactPage.ErrorType.ERROR);
                onError(error, R.string.enter_load_data_err_msg);
            }

            default -> {
                return super.handleMessage(msg);
            }
        }
        return true;
    }

    @Override
    public String getRetrySubtitleText() {
        // ContentUtils formats the seconds from app resources using the last stored count.
        return getString(R.string.enter_sms_retry_time_left_text, ContentUtils.getSecondsText(mBasePresenterDependencies.getResources(), mSmsTimeLeft));
    }

    @Override
    public void retrySendSms() {
        // The password is sent again together with the phone number on each retry.
        sendModelMessage(1217, new Pair<>(mController.getPhoneNumber(), mController.getPassword()));
    }

    @Override
    public void sendSmsCode(String code) {
        sendModelMessage(1218, code);
    }

    @Override
    public String getStepText() {
        // The step number is fixed at 3 for this page.
        return getString(R.string.bind_contact_step_text, 3);
    }

    @Override
    public String getTitle() {
        return getString(R.string.bind_phone_title_text);
    }
}
