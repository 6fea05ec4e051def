/*
 * Handles the Facebook SDK login result. On success, the access token becomes an
 * AuthorizationContainer for a plain login, since linkProfile is always false. It is posted as
 * model message 6208 in an IviContext built from the application context and the version data.
 * Errors are logged, tracked as fb_auth_error with the subsite id, and the SDK login is cleared; a
 * cancel does nothing.
 */
package ru.valvonex.client.utils;

import android.app.Activity;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.IviContext;
import ru.valvonex.framework.utils.AuthorizationContainer;
import ru.valvonex.logging.L;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.tools.EventBus;

public final class LoginUtils$1 implements FacebookCallback<LoginResult> {
    final boolean linkProfile;
    final Activity activity;
    final int appVersion;
    final VersionInfo versionInfo;

    public LoginUtils$1(Activity activity, int appVersion, VersionInfo versionInfo) {
        this.linkProfile = false;
        this.activity = activity;
        this.appVersion = appVersion;
        this.versionInfo = versionInfo;
    }

    public void onSuccess(LoginResult loginResult) {
        try {
            AuthorizationContainer container = AuthorizationContainer.createFacebook(loginResult.accessToken.token, this.linkProfile);
            // The IviContext gets the application context, not the activity.
            EventBus.getInst().sendModelMessage(6208, new IviContext(this.activity.getApplicationContext(), this.appVersion, this.versionInfo, container));
            GrootHelper.setCurrentBlockId("profile_social_networks");
        } catch (Exception e) {
            // A failure while building or posting is logged and swallowed, so the callback never
            // throws back into the SDK.
            L.e(e);
        }

    }

    public void onCancel() {
    }

    public void onError(FacebookException exception) {
        L.e(exception.getMessage());
        GrootHelper.trackSimpleGrootEvent("fb_auth_error", this.appVersion, this.versionInfo.subsite_id);
        // logOut clears the SDK's current login, so a later attempt starts without it.
        LoginManager.getInstance().logOut();
    }
}
