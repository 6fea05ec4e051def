/*
 * Turns a VK SDK access token into a VKONTAKTE AuthorizationContainer posted as model message
 * 6208, and logs VK login errors, tracking all but one error code.
 */
package ru.valvonex.client.dialog;

import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.api.VKError;

import ru.valvonex.auth.model.AuthorizationContainer;
import ru.valvonex.client.groot.GrootHelper;
import ru.valvonex.logging.L;
import ru.valvonex.models.IviContext;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.tools.EventBus;

public final class VkLoginCallback implements VKCallback<VKAccessToken> {
    final boolean linkProfile = false;
    final int appVersion;
    final VersionInfo versionInfo;

    public VkLoginCallback(int appVersion, VersionInfo versionInfo) {
        this.appVersion = appVersion;
        this.versionInfo = versionInfo;
    }

    @Override
    public final void onResult(VKAccessToken res) {
        try {
            String uid = res.userId;
            String apiSession = res.accessToken;
            boolean needLinkProfile = linkProfile;
            AuthorizationContainer container = new AuthorizationContainer();

            container.mAuthType = AuthorizationContainer.AuthType.VKONTAKTE;
            // The VK user id goes to mMid and the access token to mSid; Loginer's VKONTAKTE
            // request passes only mSid.
            container.mMid = uid;
            container.mSid = apiSession;
            container.mIsLinkprofile = needLinkProfile;
            EventBus.getInst().sendModelMessage(6208,
                    new IviContext(appVersion, versionInfo, container));
            GrootHelper.setRefBlockId("profile_social_networks");
        } catch (Exception e) {
            L.e(e);
        }
    }

    @Override
    public final void onError(VKError error) {
        // A null error is logged with fixed text, since calling toString on it would throw.
        L.e((error == null) ? "vk failed" : error.toString());
        //Ошибка с кодом -102 не отслеживается
        if (error == null || error.errorCode != -102) {
            // A null error is still tracked; only a non-null error with code -102 is skipped.
            GrootHelper.trackSimpleGrootEvent("vk_auth_error", appVersion, versionInfo.subsite_id);
        }
    }
}
