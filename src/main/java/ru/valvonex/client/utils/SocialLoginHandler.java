/*
 * Turns a completed social login into a login request. The Service token becomes an
 * AuthorizationContainer via createGooglePlus, which is posted as model message 6208 in an
 * IviContext built from the activity and the version data, and the current block id is set.
 * linkProfile is false from the only constructor, so it never links a profile.
 */
package ru.valvonex.client.utils;

import android.app.Activity;

import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.IviContext;
import ru.valvonex.framework.social.OnLogin;
import ru.valvonex.framework.social.Service;
import ru.valvonex.framework.utils.AuthorizationContainer;
import ru.valvonex.logging.L;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.tools.EventBus;

public final class SocialLoginHandler implements OnLogin {

    private final boolean linkProfile;
    private final Activity activity;
    private final int appVersion;
    private final VersionInfo versionInfo;

    @Override
    public void onLogin$7e89d030(Service service) {
        boolean linkProfile = this.linkProfile;
        Activity activity = this.activity;
        int appVersion = this.appVersion;
        VersionInfo versionInfo = this.versionInfo;
        // Any exception from building or posting is logged and swallowed, so the login callback
        // never throws.
        try {
            AuthorizationContainer container = AuthorizationContainer.createGooglePlus(service.token, linkProfile);
            EventBus.getInst().sendModelMessage(6208, new IviContext(activity, appVersion, versionInfo, container));
            GrootHelper.setCurrentBlockId("profile_social_networks");
        } catch (Exception e) {
            L.e(e);
        }
    }

    public SocialLoginHandler(Activity activity, int appVersion, VersionInfo versionInfo) {
        this.linkProfile = false;
        this.activity = activity;
        this.appVersion = appVersion;
        this.versionInfo = versionInfo;
    }
}
