/*
 * Presents the container screen for entering or registering. It turns model messages 6206 and 6210
 * into EnterListener success callbacks, chooses the toolbar title from the registration flag and
 * SMS setting, and closes on back press. Its Groot page name is register or auth, by the same
 * flag.
 */
package ru.valvonex.client.material.presenterimpl;

import android.os.Handler;
import android.os.Message;

import ru.valvonex.client.R;
import ru.valvonex.client.material.listeners.EnterListener;
import ru.valvonex.client.material.presenter.EnterPresenter;
import ru.valvonex.framework.utils.AuthorizationContainer;

public class EnterPresenterImpl extends BaseEnterPresenterImpl implements EnterPresenter, Handler.Callback {

    private EnterListener mEnterListener;

    public EnterPresenterImpl(boolean isRegistration) {
        super(isRegistration);
    }

    @Override
    public void onBackPressed() {
        close();
    }

    @Override
    public int getToolbarTitle(boolean allowSmsRegistration) {
        // Four possible titles, e.g. registration with SMS disallowed gives
        // enter_fragment_register_email, and login with SMS allowed gives enter_fragment_enter.
        return mIsRegistration
                ? allowSmsRegistration ? R.string.enter_fragment_register : R.string.enter_fragment_register_email
                : allowSmsRegistration ? R.string.enter_fragment_enter : R.string.enter_fragment_enter_email;
    }

    @Override
    public void setEnterListener(EnterListener listener) {
        mEnterListener = listener;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The base class sees 6206 and 6210 first, so the subscription listener fires before the
        // enter listener.
        super.handleMessage(msg);
        switch (msg.what) {
            case 6206:
                if (mEnterListener != null) {
                    // The payload's auth type is passed on, so the listener can tell which login
                    // succeeded.
                    mEnterListener.onLoginSuccess((AuthorizationContainer.AuthType) msg.obj);
                }
                break;
            case 6210:
                if (mEnterListener != null) {
                    mEnterListener.onRegistrationSuccess();
                }
                break;
        }
        return false;
    }

    @Override
    protected String getCurrentPageGrootName() {
        return mIsRegistration ? "register" : "auth";
    }
}
