/*
 * First enter-page step: loadLoginInfo stores the login and sends it for validation under id 6228,
 * and handleMessage routes the replies. A 6229 reply stores the validation info, formats a phone
 * login, then opens the privacy-policy, create-password or enter-password page, or sends the phone
 * login on under 1123. A 1142 reply opens the code page. Social login results arrive as 6206 for
 * success and 6207 for failure, each logged to analytics. Validation errors arrive as 6230. Any
 * other id goes to the base handler.
 */
package ru.valvonex.client.material.presenterimpl.enterpage;

import android.os.Message;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import ru.valvonex.auth.model.AuthorizationContainer;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.material.di.BasePresenterDependencies;
import ru.valvonex.client.material.presenter.enterpage.BaseStartEnterPagePresenter;
import ru.valvonex.client.material.viewmodel.enterpage.EnterPage;
import ru.valvonex.client.material.viewmodel.enterpage.EnterPageNavigator;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.models.user.UserValidateInfo;
import ru.valvonex.models.user.ValidateLoginData;
import ru.valvonex.utils.PhoneUtils;

public abstract class BaseStartEnterPagePresenterImpl extends BaseEnterPagePresenterImpl implements BaseStartEnterPagePresenter {
    /**
     * Created on first use, reused for every validation request and cleared in destroy.
     */
    private ValidateLoginData mValidateLoginData;

    public BaseStartEnterPagePresenterImpl(final BasePresenterDependencies basePresenterDependencies) {
        super(basePresenterDependencies);
    }

    @Override
    public final void loadLoginInfo(final String login) {
        if (mValidateLoginData == null) {
            mValidateLoginData = new ValidateLoginData();
        }
        mGrootSender.sendGrootEvent("continue_click");

        // Stored in the controller so that getLoginOrNumber, the phone formatting below and the
        // later password pages can read it.
        EnterPageController.getInstance().mLogin = login;

        mValidateLoginData.mLogin = login;
        // Only ever set to EMAIL here and never cleared in this method, so the requirement stays
        // on the reused object for later calls.
        if (EnterPageController.getInstance().mFromMotivationDialog) {
            mValidateLoginData.setRequiredLoginType(ValidateLoginData.RequiredLoginType.EMAIL);
        }
        sendModelMessage(6228, mValidateLoginData);
    }

    @Override
    public final void clearLogin() {
        EnterPageController.getInstance().mLogin = null;
        EnterPageController.getInstance().mFormattedPhoneNumber = null;
        EnterPageController.getInstance().mUserValidateInfo = null;
    }

    @Override
    public boolean handleMessage(final Message msg) {
        boolean handled = true;
        switch (msg.what) {
            case 6229:
                final EnterPageController controller = EnterPageController.getInstance();
                // Stored first, because isRegistration and isTypeEmail in the routing below read
                // it from the controller.
                controller.mUserValidateInfo = (UserValidateInfo) msg.obj;
                if (!TextUtils.isEmpty(controller.mLogin) && controller.isTypePhone()) {
                    // Cleared before parsing, so a failed parse leaves it null and
                    // getLoginOrNumber falls back to the raw login.
                    controller.mFormattedPhoneNumber = null;
                    try {
                        final String e164Number = PhoneUtils.getCorrectRussianPhoneNumber(controller.mLogin);
                        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
                        // With an empty default region, libphonenumber parses only numbers that
                        // carry an international prefix. Any exception is swallowed.
                        Phonenumber.PhoneNumber phoneNumberOb = phoneNumberUtil.parse(e164Number, "");
                        controller.mFormattedPhoneNumber = phoneNumberUtil.format$35da6206(phoneNumberOb, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL$5d0b9136);
                    } catch (final Exception ignored) {
                    }
                }
                fireDataLoaded(EnterPage.SuccessType.LOGIN_VERIFIED);
                final EnterPageController policyController = EnterPageController.getInstance();
                // The policy page is shown only when confirmation is required, the user is
                // registering, and the login is not in the confirmed set; an empty login never
                // counts as confirmed. For example, a login that confirmed earlier skips straight
                // to the create-password page.
                if (policyController.mPolicyConfirmationNeeded && isRegistration()
                        && !(!TextUtils.isEmpty(policyController.mLogin) && policyController.mLoginConfirmedPolicy.contains(policyController.mLogin))) {
                    mPageNavigator.showPage(EnterPageNavigator.PageType.PRIVACY_POLICY);
                } else if (isTypeEmail()) {
                    if (isRegistration()) {
                        mPageNavigator.showPage(EnterPageNavigator.PageType.CREATE_PASSWORD);
                    } else {
                        mPageNavigator.showPage(EnterPageNavigator.PageType.ENTER_PASSWORD);
                    }
                } else if (EnterPageController.getInstance().isTypePhone()) {
                    sendModelMessage(1123, EnterPageController.getInstance().mLogin);
                }
                break;
            case 1142:
                fireDataLoaded(EnterPage.SuccessType.SMS_AWAIT);
                mPageNavigator.showPage(EnterPageNavigator.PageType.ENTER_CODE);
                break;
            case 6206: {
                String event = null;
                // Only FACEBOOK and VKONTAKTE produce an analytics event; other auth types still
                // report AUTH_OK and send 1172.
                switch ((AuthorizationContainer.AuthType) msg.obj) {
                    case FACEBOOK:
                        event = "fb_success";
                        break;
                    case VKONTAKTE:
                        event = "vk_success";
                        break;
                    default:
                        break;
                }
                if (!TextUtils.isEmpty(event)) {
                    mGrootSender.sendGrootEvent(event);
                }
                fireDataLoaded(EnterPage.SuccessType.AUTH_OK);
                sendModelMessage(1172, null);
            }
            break;
            case 6230: {
                final RequestRetrier.MapiErrorContainer container = (RequestRetrier.MapiErrorContainer) msg.obj;
                final int errorMessage;
                // A server response error selects the generic load-data text; any other error
                // selects the login-validation text. Either one is used only when the container
                // has no user message.
                if (container.getErrorCode() == RequestRetrier.MapiError.SERVER_RESPONSE_ERROR) {
                    errorMessage = R.string.enter_load_data_err_msg;
                } else {
                    errorMessage = R.string.enter_login_validation_err_msg;
                }
                fireDataError(EnterPage.ErrorType.LOGIN_INVALID, container.getUserMessage(), errorMessage);
                onEnterPageError((RequestRetrier.MapiErrorContainer) msg.obj, errorMessage);
                mGrootSender.sendGrootErrorEvent("auth_reg_error", (RequestRetrier.MapiErrorContainer) msg.obj);
            }
            break;
            case 6207:
                final Pair<AuthorizationContainer.AuthType, RequestRetrier.MapiErrorContainer> socialLoginError = (Pair<AuthorizationContainer.AuthType, RequestRetrier.MapiErrorContainer>) msg.obj;
                final AuthorizationContainer.AuthType authType = socialLoginError.first;
                final int errorMessageId;
                final RequestRetrier.MapiErrorContainer errorContainer = socialLoginError.second;
                // Every branch yields the same message id; only the analytics event below differs
                // by auth type.
                if (errorContainer.getErrorCode() == RequestRetrier.MapiError.SERVER_RESPONSE_ERROR) {
                    errorMessageId = R.string.enter_email_login_err_msg;
                } else {
                    switch (authType) {
                        case FACEBOOK:
                            errorMessageId = R.string.enter_email_login_err_msg;
                            break;
                        case VKONTAKTE:
                            errorMessageId = R.string.enter_email_login_err_msg;
                            break;
                        default:
                            errorMessageId = R.string.enter_email_login_err_msg;
                    }
                }
                String errorEvent = null;
                switch (socialLoginError.first) {
                    case FACEBOOK:
                        errorEvent = "fb_error";
                        break;
                    case VKONTAKTE:
                        errorEvent = "vk_error";
                        break;
                    default:
                        break;
                }
                if (!TextUtils.isEmpty(errorEvent)) {
                    mGrootSender.sendGrootErrorEvent(errorEvent, socialLoginError.second);
                }
                fireDataError(EnterPage.ErrorType.AUTH_FAILED, socialLoginError.second.getUserMessage(), errorMessageId);
                onEnterPageError(socialLoginError.second, errorMessageId);
                break;
            default:
                // Ids not handled here go to the base, which handles 1092 and reports everything
                // else as unhandled.
                handled = super.handleMessage(msg);
                break;
        }
        return handled;
    }

    @Override
    public final void destroy() {
        // The base runs first to drop the listener and navigator, then the reused validation data
        // is released.
        super.destroy();
        mValidateLoginData = null;
    }
}
