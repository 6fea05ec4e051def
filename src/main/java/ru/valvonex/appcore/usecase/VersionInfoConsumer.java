/*
 * Rx consumer whose classId selects one of two actions, and with it the real type of dependency.
 * Case 0 takes a (WhoAmI, VersionInfo) pair, saves the paywall flag and image compression
 * settings, sends a model message and publishes StartedVersionInfoEvent. Any other classId updates
 * the launch counter and publishes it as AppStartCountEvent.
 */
package ru.valvonex.appcore.usecase;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.functions.Consumer;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.events.AppStartCountEvent;
import ru.valvonex.appcore.events.version.StartedVersionInfoEvent;
import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.VersionInfoParameters;
import ru.valvonex.models.WhoAmI;
import ru.valvonex.tools.PreferencesManager;

// Shared by several use cases; classId selects the action and the type of the dependency.
@SuppressWarnings("WeakerAccess")
public final class VersionInfoConsumer implements Consumer {

    private final PreferencesManager preferences;
    /**
     * Must be a VersionInfoProvider.Sender when classId is 0 and a ConnectionController otherwise;
     * the cast in accept throws if it is not.
     */
    private final Object dependency;
    private final AppStatesGraph statesGraph;
    private final int classId;

    public VersionInfoConsumer(PreferencesManager preferences, Object dependency, AppStatesGraph statesGraph, int classId) {
        this.preferences = preferences;
        this.dependency = dependency;
        this.statesGraph = statesGraph;
        this.classId = classId;
    }

    @Override
    public void accept(Object object) {
        switch (classId) {
            case 0:
                // Requires a non-null VersionInfo with non-null parameters in the second element
                // of the pair.
                Pair versionInfoPair = (Pair) object;
                preferences.put("is_last_version_paywall", ((VersionInfo) versionInfoPair.second).paywall);
                VersionInfo versionInfo = (VersionInfo) versionInfoPair.second;
                VersionInfoParameters versionInfoParameters = versionInfo.parameters;
                // Written to static configuration, so the values hold for the whole process until
                // the next version arrives.
                AppConfiguration.ImageSetting.imageCompressionLevel = versionInfoParameters.image_compression_level;
                AppConfiguration.ImageSetting.imageCompressionLevelNewPromo = versionInfoParameters.image_compression_level_new_promo;

                ((VersionInfoProvider.Sender) dependency).sendModelMessage(1003, false);

                // Published after the settings are saved, so listeners see the updated
                // configuration.
                statesGraph.notifyEvent(new StartedVersionInfoEvent((WhoAmI) versionInfoPair.first, versionInfo));
                break;
            default:
                // Defaults to 0 when no count is stored yet.
                final long count = preferences.get(0L, "PREF_LAUNCH_COUNT_FROM_INSTALL");
                final boolean networkConnected = ((ConnectionController) dependency).checkIsNetworkConnected();
                // Only launches made while the network is connected are counted: a stored 4
                // becomes 5 when online and stays 4 when offline.
                if (networkConnected) {
                    preferences.put(count + 1, "PREF_LAUNCH_COUNT_FROM_INSTALL");
                }
                // Carries the value read before the increment, so the example above reports 4 in
                // both cases.
                statesGraph.notifyEvent(new AppStartCountEvent(count));
                break;
        }
    }
}
