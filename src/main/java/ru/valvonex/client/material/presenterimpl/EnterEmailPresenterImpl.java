/*
 * Handles the e-mail login or registration screen. Click handlers start the view model's social
 * logins. Model messages about login-password, registration and social login outcomes become Groot
 * events, and the login-password and registration failures are also forwarded to the
 * EnterListener. Event names follow the registration flag fixed at construction.
 */
package ru.valvonex.client.material.presenterimpl;

import android.os.Handler;
import android.os.Message;

import ru.valvonex.client.R;
import ru.valvonex.client.material.listeners.EnterListener;
import ru.valvonex.client.material.presenter.EnterEmailPresenter;
import ru.valvonex.framework.utils.AuthorizationContainer;

public class EnterEmailPresenterImpl extends BaseEnterPresenterImpl implements EnterEmailPresenter, Handler.Callback {

    private EnterListener mEnterListener;

    public EnterEmailPresenterImpl(boolean isRegistration) {
        super(isRegistration);
    }

    @Override
    public int getButtonEnterText() {
        // Picks the button label from the registration flag, e.g. a registration presenter shows
        // button_register.
        return mIsRegistration ? R.string.button_register : R.string.button_enter;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Base handling runs first, so the subscription listener still fires for the shared
        // messages.
        super.handleMessage(msg);
        switch (msg.what) {
            // Only LOGIN_PASSWORD failures count here, since PHONE_CODE failures are handled by
            // the phone presenter. Without a listener, neither the event nor onFailed happens.
            case 6207:
                AuthorizationContainer.AuthType type = (AuthorizationContainer.AuthType) msg.obj;
                if (type == AuthorizationContainer.AuthType.LOGIN_PASSWORD && mEnterListener != null) {
                    sendGrootEvent("email_auth_error");
                    mEnterListener.onFailed();
                }
                break;
            // Sends email_register_error whatever mIsRegistration is, but again only when a
            // listener is set.
            case 6211:
                if (mEnterListener != null) {
                    sendGrootEvent("email_register_error");
                    mEnterListener.onFailed();
                }
                break;
            // These social-login results are logged whether or not a listener is set, with the
            // name chosen by the flag; e.g. 6216 on a registration screen sends
            // vk_register_success.
            case 6216:
                sendGrootEvent(mIsRegistration ? "vk_register_success" : "vk_auth_success");
                break;
            case 6217:
                sendGrootEvent(mIsRegistration ? "vk_register_error" : "vk_auth_error");
                break;
            case 6226:
                sendGrootEvent(mIsRegistration ? "fb_register_success" : "fb_auth_success");
                break;
            case 6227:
                sendGrootEvent(mIsRegistration ? "fb_register_error" : "fb_auth_error");
                break;
        }
        return false;
    }

    @Override
    public void setEnterListener(EnterListener listener) {
        mEnterListener = listener;
    }

    @Override
    public void onRegistrationSuccess() {
        sendGrootEvent("email_register_success");
    }

    @Override
    public void onVKLoginClick() {
        sendGrootEvent(mIsRegistration ? "vk_register_click" : "vk_auth_click");
        mViewModel.doVkLogin();
    }

    @Override
    public void onFBLoginClick() {
        sendGrootEvent(mIsRegistration ? "fb_register_click" : "fb_auth_click");
        mViewModel.doFbLogin();
    }

    @Override
    public void onGPLoginClick() {
        // No Groot event precedes this login, unlike the other two.
        mViewModel.doGpLogin();
    }

    @Override
    public void onLoginSuccess(AuthorizationContainer.AuthType authType) {
        // Other auth types send nothing from here.
        if (authType == AuthorizationContainer.AuthType.LOGIN_PASSWORD) {
            sendGrootEvent("email_auth_success");
        }
    }
}
