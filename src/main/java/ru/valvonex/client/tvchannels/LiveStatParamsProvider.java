/*
 * Supplies the values that live-watch statistics asks for, reading each one on demand from the
 * injected version, user and device-id sources or from static helpers. The two version-based
 * values pass the callback-style withVersion call through ThreadUtils.blockingObtain and return
 * whatever the listener writes.
 */
package ru.valvonex.client.tvchannels;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.statistics.LiveWatchStatistics;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.utils.DeviceUtils;
import ru.valvonex.utils.ThreadUtils;

public class LiveStatParamsProvider implements LiveWatchStatistics.ParamsProvider {
    public final VersionInfoProvider.Runner mVersionProvider;
    public final UserController mUserController;
    public final DeviceIdProvider mDeviceIdProvider;

    public LiveStatParamsProvider(VersionInfoProvider.Runner versionProvider, UserController userController, DeviceIdProvider deviceIdProvider) {
        mVersionProvider = versionProvider;
        mUserController = userController;
        mDeviceIdProvider = deviceIdProvider;
    }

    @Override
    public int getAppVersion() {
        // Only the first listener argument is returned; the info object is ignored here.
        return ThreadUtils.blockingObtain(o -> mVersionProvider.withVersion((VersionInfoProvider.SuccessVersionInfoListener) (value, info) -> o.writeValue(value)));
    }

    @Override
    public String getDevice() {
        return DeviceUtils.getDeviceModel();
    }

    @Override
    public String getDeviceUUID() {
        return mDeviceIdProvider.getDeviceUUID();
    }

    @Override
    public String getIviUid() {
        // The user id is turned into text with String.valueOf, so an id of 42 becomes "42".
        return String.valueOf(mUserController.getCurrentUserId());
    }

    @Override
    public String getSession() {
        return mUserController.getCurrentUserSession();
    }

    @Override
    public String getSite() {
        // Prefixes the subsite id with "s", so a subsite_id of 12 yields "s12".
        return ThreadUtils.blockingObtain(o -> mVersionProvider.withVersion((VersionInfoProvider.SuccessVersionInfoListener) (value, info) -> o.writeValue("s" + info.subsite_id)));
    }

    @Override
    public String getUid() {
        // Unlike the other values, this one comes from the PreferencesManager singleton rather
        // than an injected dependency.
        return PreferencesManager.getInstance().getUid();
    }
}
