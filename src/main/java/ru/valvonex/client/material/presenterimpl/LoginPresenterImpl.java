/*
 * Presenter for the login screen. It turns the enter and register buttons into calls that open the
 * enter fragment, with a flag that says whether registration is wanted. It turns the social login
 * clicks into view-model login calls. It maps handler messages to tracking events, and to a
 * success callback on the EnterListener that the fragment registers. Every tracking event waits
 * for version info before it is sent, because that info supplies the version number and subsite id
 * that go with the event.
 */
package ru.valvonex.client.material.presenterimpl;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;

import ru.valvonex.client.material.listeners.EnterListener;
import ru.valvonex.client.material.presenter.LoginPresenter;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.utils.AuthorizationContainer;
import ru.valvonex.models.VersionInfo;

public class LoginPresenterImpl extends BaseDrawerLayoutActivityPresenterImpl implements LoginPresenter, Handler.Callback {

    /**
     * Set by the fragment through setEnterListener. It may be null, so success messages that
     * arrive before it is set, or while it is unset, are dropped.
     */
    private EnterListener mEnterListener;

    @Override
    protected String getCurrentPageGrootName() {
        return "profile";
    }

    @Override
    public void onButtonEnterClick(View view) {
        if (mViewModel != null) {
            // False asks for the login form; onButtonRegisterClick passes true for the
            // registration form. The view is the shared element for the transition.
            mViewModel.showEnterFragment(view, false);
        }
    }

    @Override
    public void onButtonRegisterClick(View view) {
        if (mViewModel != null) {
            mViewModel.showEnterFragment(view, true);
        }
    }

    @Override
    public void setEnterListener(EnterListener enterListener) {
        mEnterListener = enterListener;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The base class handles the message first. Its return value is ignored because this
        // method always returns false.
        super.handleMessage(msg);
        switch (msg.what) {
            case 6216:
                sendGrootEvent("vk_auth_success");
                break;
            case 6217:
                sendGrootEvent("vk_auth_error");
                break;
            case 6226:
                sendGrootEvent("fb_auth_success");
                break;
            case 6227:
                sendGrootEvent("fb_auth_error");
                break;
            // Only this message type is forwarded to the listener, with msg.obj cast to the auth
            // type. Any other obj type would throw ClassCastException here.
            case 6206:
                if (mEnterListener != null) {
                    mEnterListener.onLoginSuccess((AuthorizationContainer.AuthType) msg.obj);
                }
                break;
        }
        // Per the Handler.Callback contract, false leaves the message unconsumed, so the Handler's
        // own handleMessage still runs.
        return false;
    }

    @Override
    public void onVKLoginClick() {
        sendGrootEvent("vk_auth_click");
        mViewModel.doVkLogin();
    }

    @Override
    public void onFBLoginClick() {
        sendGrootEvent("fb_auth_click");
        mViewModel.doFbLogin();
    }

    @Override
    public void onGPLoginClick() {
        // No tracking event is sent for this provider, unlike the VK and FB clicks.
        mViewModel.doGpLogin();
    }

    /**
     * Tracking is asynchronous. The event goes out only once runWithVersionInfo delivers version
     * info, so it may follow the action it describes.
     */
    private void sendGrootEvent(final String eventName) {
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int paramsIviJscVersion, @NonNull VersionInfo versionInfo) {
                GrootHelper.trackSimpleGrootEvent(eventName, paramsIviJscVersion, versionInfo.subsite_id);
            }
        });
    }
}
