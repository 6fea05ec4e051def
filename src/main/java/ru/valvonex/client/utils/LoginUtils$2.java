/*
 * Handles the VK SDK login result the same way as the Facebook callback. On success, the user id
 * and access token become an AuthorizationContainer, which is posted as model message 6208 in an
 * IviContext that holds the activity itself, and the current block id is set. Failures are logged
 * and, except for code -102, tracked as vk_auth_error.
 */
package ru.valvonex.client.utils;

import android.app.Activity;

import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.api.VKError;

import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.IviContext;
import ru.valvonex.framework.utils.AuthorizationContainer;
import ru.valvonex.logging.L;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.tools.EventBus;

public final class LoginUtils$2 implements VKCallback<VKAccessToken> {
    final boolean linkProfile;
    final Activity activity;
    final int appVersion;
    final VersionInfo versionInfo;

    public LoginUtils$2(Activity activity, int appVersion, VersionInfo versionInfo) {
        this.linkProfile = false;
        this.activity = activity;
        this.appVersion = appVersion;
        this.versionInfo = versionInfo;
    }

    public void onResult(VKAccessToken vkAccessToken) {
        try {
            AuthorizationContainer container = AuthorizationContainer.createVkontakte(vkAccessToken.userId, vkAccessToken.accessToken, this.linkProfile);
            EventBus.getInst().sendModelMessage(6208, new IviContext(this.activity, this.appVersion, this.versionInfo, container));
            GrootHelper.setCurrentBlockId("profile_social_networks");
        } catch (Exception e) {
            // Any exception while building or posting is logged and swallowed rather than thrown
            // to the SDK.
            L.e(e);
        }

    }

    public void onError(VKError vkError) {
        // A null error is logged with a fixed text and is still tracked below.
        L.e(vkError == null ? "vk failed" : vkError.toString());
        // Tracking happens when vkError is null or its code is anything but -102; code -102 is
        // only logged. Unlike the Facebook handler, no SDK logout happens here.
        if (vkError == null || vkError.errorCode != -102) {
            GrootHelper.trackSimpleGrootEvent("vk_auth_error", this.appVersion, this.versionInfo.subsite_id);
        }

    }
}
