/*
 * Singleton that reacts to app state events by having version-info runners call back with version
 * info, then prepares that info for playback. Its constructor subscribes to two streams whose
 * lifetimes are tied to the alive runner's disposable. Stored-version-info events are answered
 * with an AugmentingVersionInfoListener. Started-version-info events, gated on who-am-I changes,
 * are answered with a StartedWhoAmIVersionInfoListener. Both listeners call back into
 * augmentVersionInfo and read the public app starter, cache and state graph fields, so those
 * fields are shared with the listeners.
 */
package ru.valvonex.appcore.usecase;

import android.app.Activity;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.appstart.AppStarter;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.events.version.StartedVersionInfoEvent;
import ru.valvonex.appcore.events.version.StoredVersionInfoExist;
import ru.valvonex.appcore.events.whoami.StartedWhoAmIEvent;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.WhoAmI;
import ru.valvonex.models.player.settings.PlayerSettings;
import ru.valvonex.models.user.ICurrentUserProvider;
import ru.valvonex.tools.ICache;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.utils.WidevineUtils;

@Singleton
public class UseCaseAppCheckVersionInfoAfterWhoAmI extends BaseUseCase {

    public final AppStatesGraph mAppStatesGraph;
    public final AppStarter mAppStarter;
    public final ICache mCache;
    public final Activity mActivity;
    public final PreferencesManager mPreferencesManager;
    public final DeviceIdProvider mDeviceIdProvider;

    @Inject
    public UseCaseAppCheckVersionInfoAfterWhoAmI(
            final AliveRunner aliveRunner,
            final AppStatesGraph appStatesGraph,
            final ICache cache,
            final AppStarter appStarter,
            final Activity activity,
            final ICurrentUserProvider userController,
            final AppBuildConfiguration appBuildConfiguration,
            PreferencesManager preferencesManager,
            DeviceIdProvider deviceIdProvider) {
        mAppStatesGraph = appStatesGraph;
        mAppStarter = appStarter;
        mCache = cache;
        mActivity = activity;
        mPreferencesManager = preferencesManager;
        mDeviceIdProvider = deviceIdProvider;
        // Every stored-version-info event gets its own new listener, and the subscription ends
        // when the alive disposable is disposed.
        aliveRunner.getAliveDisposable().add(appStatesGraph
                .eventsOfTypeWithData(AppStatesGraph.Type.STORED_VERSION_INFO, StoredVersionInfoExist.class)
                .doOnNext(BaseUseCase.l("stored versionInfo"))
                .doOnNext(BaseUseCase.l("use case!"))
                .subscribe(versionInfoRunner -> versionInfoRunner.withVersion(new AugmentingVersionInfoListener(this)), RxUtils.assertOnError()));
        // A who-am-I event passes only when its user uid differs from the previous one: uids 5, 5,
        // 7 let through 5, then 7. Each pass opens a fresh listen for started-version-info events
        // and drops the earlier one, so version runners are handled only under the latest distinct
        // user. The who-am-I value itself is ignored by switchMap.
        aliveRunner.getAliveDisposable().add(appStatesGraph
                .eventsOfTypeWithData(AppStatesGraph.Type.STARTED_WHO_AM_I, StartedWhoAmIEvent.class)
                .doOnNext(BaseUseCase.l("started whoami, distinct"))
                .distinctUntilChanged(whoAmI -> whoAmI.user.uid)
                .doOnNext(BaseUseCase.l("new app version"))
                .switchMap(w -> appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.STARTED_VERSION_INFO, StartedVersionInfoEvent.class))
                .doOnNext(BaseUseCase.l("use case!"))
                .compose(RxUtils.betterErrorStackTrace())
                .subscribe(versionInfoRunner -> {
                    // The who-am-I is read from the user provider when the version event arrives,
                    // not taken from the who-am-I event that opened this window.
                    final WhoAmI whoAmI = userController.getCurrentWhoAmI();
                    versionInfoRunner.withVersion(new StartedWhoAmIVersionInfoListener(this, whoAmI));
                }, RxUtils.assertOnError()));
    }

    /**
     * Mutates the given object in place. It first optionally overrides the paywall from develop
     * options, then builds player settings when they are missing or not ready.
     */
    public final void augmentVersionInfo(@NotNull final VersionInfo versionInfo) {
        if (GeneralConstants.DevelopOptions.Version.sUseCustom) {
            versionInfo.paywall = GeneralConstants.DevelopOptions.Version.sPaywall;
        }
        PlayerSettings playerSettings = versionInfo.PlayerSettings;
        // Settings that exist and report ready are kept untouched; otherwise a new settings object
        // replaces them entirely.
        if (playerSettings == null || !playerSettings.isReady()) {
            // A missing formats list is only logged, and construction goes ahead with it.
            if (versionInfo.contents_formats == null) {
                L.l4("enabled content formats from version info is empty", versionInfo);
            }
            versionInfo.PlayerSettings = new PlayerSettings(versionInfo);
            // The token, Widevine support and tunneling flags are applied after construction and
            // before the settings are marked ready.
            versionInfo.PlayerSettings.applyVerimatrixToken(versionInfo, mDeviceIdProvider.getStoredVerimatrixToken());
            versionInfo.PlayerSettings.IsWidevineSupported = WidevineUtils.isSupported(mActivity);

            // Tunneling comes from a stored preference and is false when that preference is unset.
            versionInfo.PlayerSettings.applyTunneling =
                    mPreferencesManager.get("pref_exo_player_tunneling_video_playback", false);
            versionInfo.PlayerSettings.addPlayerSurfaceParentLayoutListener = false;

            // Set last, so the ready mark is applied only after every field above has been filled
            // in.
            versionInfo.PlayerSettings.setIsSettingsReady(true);
        }
    }


}
