/*
 * Supplies the identifying values that channel watch statistics attach to each request. Site and
 * app version come from the version provider, the user id and session come from the user
 * controller, the stored uid comes from preferences, and the device model comes from DeviceUtils.
 * The two version-based getters block the calling thread until the version callback writes a value
 * into the container.
 */
package ru.valvonex.client.player.tvchannels;

import ru.valvonex.auth.UserController;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.statistics.ChannelsWatchStatistics;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.utils.DeviceUtils;
import ru.valvonex.utils.ThreadUtils;

public final class ChannelsStatParamsProvider implements ChannelsWatchStatistics.ParamsProvider {
    private final VersionInfoProvider.Runner mVersionProvider;
    private final UserController mUserController;

    public ChannelsStatParamsProvider(final VersionInfoProvider.Runner versionProvider,
                                      final UserController userController) {
        mVersionProvider = versionProvider;
        mUserController = userController;
    }

    @Override
    public String getSite() {
        // Blocks until withVersion calls the success listener, then returns "s" followed by the
        // subsite id; a subsite id of 12 yields "s12".
        return ThreadUtils.blockingObtain((container) ->
                mVersionProvider.withVersion((VersionInfoProvider.SuccessVersionInfoListener) (version, info) -> container.writeValue("s" + info.subsite_id)));
    }

    @Override
    public String getUid() {
        return PreferencesManager.getInstance().getUid();
    }

    @Override
    public String getIviUid() {
        return String.valueOf(mUserController.getCurrentUserId());
    }

    @Override
    public int getAppVersion() {
        // Same blocking pattern as getSite, but returns the numeric version passed to the listener
        // instead of a field of info.
        return ThreadUtils.blockingObtain((container) ->
                mVersionProvider.withVersion((VersionInfoProvider.SuccessVersionInfoListener) (version, info) -> container.writeValue(version)));
    }

    @Override
    public String getDevice() {
        return DeviceUtils.getDeviceModel();
    }

    @Override
    public String getSession() {
        return mUserController.getCurrentUserSession();
    }
}
