/*
 * Turns a Facebook SDK login result into a FACEBOOK AuthorizationContainer and posts it as model
 * message 6208 inside an IviContext with the app version and version info. An SDK error is logged,
 * tracked as an analytics event and followed by an SDK logout.
 */
package ru.valvonex.client.dialog;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import ru.valvonex.auth.model.AuthorizationContainer;
import ru.valvonex.client.groot.GrootHelper;
import ru.valvonex.logging.L;
import ru.valvonex.models.IviContext;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.tools.EventBus;

public final class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    /**
     * Always false, so every container built here has mIsLinkprofile false.
     */
    final boolean linkProfile = false;
    final int appVersion;
    final VersionInfo versionInfo;

    public FacebookLoginCallback(int appVersion, VersionInfo versionInfo) {
        this.appVersion = appVersion;
        this.versionInfo = versionInfo;
    }

    @Override
    public final void onSuccess(final LoginResult loginResult) {
        try {
            String token = loginResult.getAccessToken().getToken();
            boolean needLinkProfile = linkProfile;
            AuthorizationContainer container = new AuthorizationContainer();

            container.mAuthType = AuthorizationContainer.AuthType.FACEBOOK;
            container.mAccessToken = token;
            container.mIsLinkprofile = needLinkProfile;
            EventBus.getInst().sendModelMessage(6208,
                    new IviContext(appVersion, versionInfo, container));
            GrootHelper.setRefBlockId("profile_social_networks");
        } catch (Exception e) {
            L.e(e);
        }
    }

    @Override
    public final void onCancel() {
        // A cancelled login sends no container and leaves the SDK's state as it is.
    }

    @Override
    public final void onError(FacebookException e) {
        L.e(e.getMessage());
        GrootHelper.trackSimpleGrootEvent("fb_auth_error", appVersion, versionInfo.subsite_id);
        // Logging out clears the SDK's current session, so the next attempt does not start from
        // the failed one.
        LoginManager.getInstance().logOut();
    }
}
