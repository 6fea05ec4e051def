/*
 * Turns the token in the Service details passed to onLogin into a GOOGLE_PLUS
 * AuthorizationContainer, posts it as model message 6208 inside an IviContext, then sets the
 * analytics reference block id.
 */
package ru.valvonex.client.dialog;

import ru.valvonex.auth.OnLogin;
import ru.valvonex.auth.Service;
import ru.valvonex.auth.model.AuthorizationContainer;
import ru.valvonex.client.groot.GrootHelper;
import ru.valvonex.logging.L;
import ru.valvonex.models.IviContext;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.tools.EventBus;

public final class GooglePlusLoginListener implements OnLogin {
    private final boolean linkProfile = false;
    private final int appVersion;
    private final VersionInfo versionInfo;

    public GooglePlusLoginListener(int appVersion, VersionInfo versionInfo) {
        this.appVersion = appVersion;
        this.versionInfo = versionInfo;
    }

    @Override
    public final void onLogin(final Service serviceDetails) {
        // linkProfile is always false, so the container never asks for profile linking.
        final boolean needLinkProfile = linkProfile;
        final int finalAppVersion = appVersion;
        final VersionInfo finalVersionInfo = versionInfo;

        try {
            String accessToken = serviceDetails.token;
            AuthorizationContainer container = new AuthorizationContainer();
            container.mAuthType = AuthorizationContainer.AuthType.GOOGLE_PLUS;
            container.mAccessToken = accessToken;
            container.mIsLinkprofile = needLinkProfile;
            EventBus.getInst().sendModelMessage(6208,
                    new IviContext(finalAppVersion, finalVersionInfo, container));
            GrootHelper.setRefBlockId("profile_social_networks");
        } catch (Exception e) {
            L.e(e);
        }
    }
}
