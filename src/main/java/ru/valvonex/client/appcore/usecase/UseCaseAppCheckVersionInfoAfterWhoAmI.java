/*
 * A singleton use case that, once built, listens to two app-state event streams for its whole
 * life. Stored-version-info events run augmentVersionInfo on the version info they carry.
 * Started-WhoAmI events are passed through OfflineStateFunction and then handled by
 * OfflineStateConsumer. augmentVersionInfo fills a VersionInfo's PlayerSettings exactly once,
 * using the first device_settings entry that matches this device, Widevine support and a tunneling
 * preference. Its public fields are read by the listener classes in this package.
 */
package ru.valvonex.client.appcore.usecase;

import android.app.Activity;
import android.drm.DrmManagerClient;
import android.os.Build;
import android.text.TextUtils;

import io.reactivex.rxjava3.internal.functions.Functions;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.appstart.AppStarter;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.events.version.StoredVersionInfoExist;
import ru.valvonex.appcore.events.whoami.StartedWhoAmIEvent;
import ru.valvonex.appcore.usecase.BaseUseCase;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.exodownloader.MapiRequestShapes;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.DeviceSettings;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.player.settings.PlayerSettings;
import ru.valvonex.models.user.ICurrentUserProvider;
import ru.valvonex.tools.ICache;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.BrandModelProvider;
import ru.valvonex.utils.WidevineUtils;

/**
 * Both subscriptions are made in the constructor, so a single instance keeps each event stream
 * handled by exactly one subscriber.
 */
@Singleton
public class UseCaseAppCheckVersionInfoAfterWhoAmI extends BaseUseCase {

    public final Navigator mNavigator;
    public final ConnectionController mConnectionController;
    public final ICache mCache;
    public final AppStatesGraph mAppStatesGraph;
    public final AppStarter mAppStarter;
    public final PreferencesManager mPreferencesManager;
    public final DeviceIdProvider mDeviceIdProvider;
    public final Activity mActivity;

    /**
     * The current-user provider and build configuration are not stored; they are only passed to
     * OfflineStateConsumer below.
     */
    @Inject
    public UseCaseAppCheckVersionInfoAfterWhoAmI(final AliveRunner aliveRunner,
                                                 final AppStatesGraph graph,
                                                 final Navigator navigator,
                                                 final ConnectionController connectionController,
                                                 final ICache cache,
                                                 final AppStarter appStarter,
                                                 final Activity activity,
                                                 final ICurrentUserProvider currentUserProvider,
                                                 final AppBuildConfiguration buildConfiguration,
                                                 final PreferencesManager preferencesManager,
                                                 final DeviceIdProvider deviceIdProvider
    ) {
        mAppStatesGraph = graph;
        mAppStarter = appStarter;
        mNavigator = navigator;
        mConnectionController = connectionController;
        mCache = cache;
        mActivity = activity;
        mPreferencesManager = preferencesManager;
        mDeviceIdProvider = deviceIdProvider;

        // Registered on the AliveRunner's disposable, so the subscription lives as long as that
        // container. Only the second element of the event data, the VersionInfo, is used. Errors
        // go to RxUtils.assertOnError and completion does nothing.
        aliveRunner.mAliveDisposable.add(mAppStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.STORED_VERSION_INFO, StoredVersionInfoExist.class)
                .doOnNext(l("stored versionInfo"))
                .doOnNext(l("use case!"))
                .subscribe(whoAmIAndVersionInfo -> augmentVersionInfo(whoAmIAndVersionInfo.second),
                        RxUtils.assertOnError(),
                        Functions.EMPTY_ACTION));

        // switchMap drops the inner stream of an earlier STARTED_WHO_AM_I event as soon as a newer
        // one arrives, so only the latest WhoAmI start is followed through to the consumer.
        aliveRunner.mAliveDisposable.add(MapiRequestShapes.withCallSiteErrors(mAppStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.STARTED_WHO_AM_I, StartedWhoAmIEvent.class)
                .doOnNext(l("started whoami"))
                .switchMap(new OfflineStateFunction(mAppStatesGraph,4))
                .doOnNext(l("use case!")))
                .subscribe(new OfflineStateConsumer(1, this, currentUserProvider, buildConfiguration)
                , RxUtils.assertOnError(), Functions.EMPTY_ACTION));

    }

    /**
     * Fills the version info's player settings once. Later calls change nothing while settings exist and
     * are marked ready, and a null versionInfo is ignored.
     */
    public final void augmentVersionInfo(final VersionInfo versionInfo) {
        if (versionInfo == null) {
            return;
        }
        PlayerSettings settings = versionInfo.PlayerSettings;
        // Settings are rebuilt when they are missing or not yet marked ready. mIsReady is set only
        // at the very end, so a failure midway leaves them not ready and the next call rebuilds
        // them from scratch.
        if (settings == null || !settings.mIsReady) {
            // Missing content formats are only logged; the PlayerSettings are still built from
            // this versionInfo.
            if (versionInfo.contents_formats == null) {
                L.l4("enabled content formats from version info is empty", versionInfo);
            }
            // Replaces any existing settings that were not ready, so leftover values from an
            // earlier attempt are discarded.
            settings = new PlayerSettings(versionInfo);
            versionInfo.PlayerSettings = settings;
            final String verimatrixid = mDeviceIdProvider.getStoredVerimatrixToken();
            // Pick the first device settings entry matching this device, either by verimatrix id or by brand/model group
            DeviceSettings currentDeviceSettings = null;
            if (ArrayUtils.notEmpty(versionInfo.device_settings)) {
                for (DeviceSettings deviceSettings : versionInfo.device_settings) {
                    // Null entries in device_settings are skipped.
                    if (deviceSettings != null) {
                        boolean isGroup = false;
                        // A non-empty verimatrixId takes precedence over everything else: the
                        // entry matches only on exact equality with the stored token, and its
                        // brand, model and group fields are ignored. A null stored token never
                        // matches.
                        if(!TextUtils.isEmpty(deviceSettings.verimatrixId)){
                            isGroup = deviceSettings.verimatrixId.equals(verimatrixid);
                        } else if (deviceSettings.mIsGroup) {
                            // Asserts that a group entry names a brand and at least one of model,
                            // device, board or display. The version field is not part of this
                            // check.
                            Assert.assertFalse(TextUtils.isEmpty(deviceSettings.brand));
                            Assert.assertFalse(TextUtils.isEmpty(deviceSettings.model) && TextUtils.isEmpty(deviceSettings.device) && TextUtils.isEmpty(deviceSettings.board) && TextUtils.isEmpty(deviceSettings.display));

                            // An empty field acts as a wildcard and comparisons ignore case. For
                            // example, an entry with brand "x" and model "y" and every other field
                            // empty matches a device reporting brand "X" and model "Y" on any
                            // board, display and OS release.
                            if (deviceSettings.brand.equalsIgnoreCase(BrandModelProvider.getBrand())
                                    && (TextUtils.isEmpty(deviceSettings.model) || deviceSettings.model.equalsIgnoreCase(BrandModelProvider.getModel()))
                                    && (TextUtils.isEmpty(deviceSettings.device) || deviceSettings.device.equalsIgnoreCase(BrandModelProvider.getDevice()))
                                    && (TextUtils.isEmpty(deviceSettings.board) || deviceSettings.board.equalsIgnoreCase(Build.BOARD))
                                    && (TextUtils.isEmpty(deviceSettings.display) || deviceSettings.display.equalsIgnoreCase(Build.DISPLAY))
                                    && (TextUtils.isEmpty(deviceSettings.version) || deviceSettings.version.equalsIgnoreCase(Build.VERSION.RELEASE))) {
                                isGroup = true;
                            }
                        }

                        // The first matching entry wins and every later entry is ignored, so the
                        // order of device_settings decides between overlapping entries.
                        if (isGroup) {
                            currentDeviceSettings = deviceSettings;
                            break;
                        }
                    }
                }
            }
            // UHD defaults to enabled when no entry matches; otherwise the matched entry's
            // uhdEnabled is used.
            settings.IsUhdEnabled = currentDeviceSettings == null
                    || currentDeviceSettings.uhdEnabled;

            // ExoPlayer is enabled when no entry matches. A matched entry with null
            // exoPlayerSettings disables it.
            settings.IsExoplayerEnabled = (currentDeviceSettings != null)
                    ? (currentDeviceSettings.exoPlayerSettings != null && currentDeviceSettings.exoPlayerSettings.enabled)
                    : true;

            settings = versionInfo.PlayerSettings;
            final DrmManagerClient drmManagerClient = WidevineUtils.getDrmManagerClient(mActivity);
            // True only when a DRM client is obtained and it reports that it can handle the ".wvm"
            // extension with the "video/wvm" type.
            settings.IsWidevineSupported = drmManagerClient != null && drmManagerClient.canHandle(".wvm", "video/wvm");

            // Read from preferences on each rebuild, defaulting to false when the preference is
            // unset.
            versionInfo.PlayerSettings.applyTunneling = mPreferencesManager.get(
                    "pref_exo_player_tunneling_video_playback", false);

            // Set last, so the ready flag is true only after every field above has been filled.
            versionInfo.PlayerSettings.mIsReady = true;
        }
    }

}
