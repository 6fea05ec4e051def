/*
 * Resolves which app version's version info to load after a WhoAmI request has started and the
 * connection is up, then enriches that info with device-specific player settings. The constructor
 * wires two reactive subscriptions: one augments version info arriving in
 * ForUpdatingVersionInfoExists events, the other handles WhoAmI results. The WhoAmI handler picks
 * a version code to load and one to store, based on whether the active profile is a child. It
 * fetches the first, publishes a VersionInfoCheckResult and hands the info to the content
 * downloader. The second is fetched only for storage. Both paths run augmentVersionInfo, which
 * computes PlayerSettings at most once per VersionInfo that is marked ready.
 */
package ru.valvonex.client.appcore.usecase

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.text.TextUtils
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.rx3.asObservable
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.data.CoreDataDao
import ru.valvonex.appcore.entity.ConnectionController
import ru.valvonex.appcore.events.connection.Connected
import ru.valvonex.appcore.events.version.ForUpdatingVersionInfoExists
import ru.valvonex.appcore.events.version.VersionInfoCheckResult
import ru.valvonex.appcore.events.version.VersionInfoCheckResultData
import ru.valvonex.appcore.initializer.AppKeysInitializer
import ru.valvonex.appcore.usecase.BaseUseCase
import ru.valvonex.appcore.version.VersionInfoProviderRepository
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.DeviceIdProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.model.ContentDownloader
import ru.valvonex.entity.AliveRunner
import ru.valvonex.logging.L
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.SimpleVersionInfoListener
import ru.valvonex.models.DeviceSettings
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.WhoAmI
import ru.valvonex.models.player.settings.PlayerSettings
import ru.valvonex.models.user.CurrentUserProvider
import ru.valvonex.preference.PreferencesManager
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert
import ru.valvonex.utils.BrandModelProvider
import ru.valvonex.utils.WidevineUtils

@Singleton
class UseCaseCheckVersionInfoAfterWhoAmI @Inject constructor(
    aliveRunner: AliveRunner,
    coreDataDao: CoreDataDao,
    private val appStatesGraph: AppStatesGraph,
    private val navigator: Navigator,
    private val connectionController: ConnectionController,
    private val appKeysInitializer: AppKeysInitializer,
    private val activity: Activity,
    private val appBuildConfiguration: AppBuildConfiguration,
    private val contentDownloader: ContentDownloader,
    private val deviceIdProvider: DeviceIdProvider,
    private val preferencesManager: PreferencesManager,
    private val userController: CurrentUserProvider,
    private val versionInfoProviderRepository: VersionInfoProviderRepository
) : BaseUseCase() {
    init {
        // Version info delivered through ForUpdatingVersionInfoExists events gets the same
        // player-settings augmentation as info fetched below, so consumers see PlayerSettings
        // either way.
        aliveRunner.observeWhileAlive(
            appKeysInitializer.versionInfoEventsOfType<ForUpdatingVersionInfoExists>()
                .asObservable()
                .doOnNext(l("stored versionInfo"))
                .doOnNext(l("use case!"))
        ) {
            val selectedVersionInfoEvent = it as ForUpdatingVersionInfoExists
            val versionInfo = selectedVersionInfoEvent.versionInfo

            augmentVersionInfo(versionInfo)
        }

        // Each started WhoAmI waits for the first Connected event on the CONNECTION graph.
        // switchMap drops a pending wait when a newer WhoAmI starts, so only the latest WhoAmI
        // reaches the handler after connecting.
        aliveRunner.observeWhileAlive(
            coreDataDao.startedWhoAmIEvents.asObservable()
                .doOnNext(l("started whoami"))
                .switchMap { startedWhoAmIEvent ->
                    appStatesGraph.eventsOfType(AppStatesGraph.Type.CONNECTION, Connected::class.java)
                        .doOnNext(l("connected"))
                        .take(1)
                        .map { startedWhoAmIEvent.whoAmI }

                }
                .doOnNext(l("use case!"))
                .compose(RxUtils.betterErrorStackTrace())
        ) {
            val whoAmI = it as WhoAmI
            // Child profiles load the kids version and store the actual one; other profiles do the
            // reverse. Example: actual_app_version 120, kids_app_version 45: child loads 45 and
            // stores 120, adult loads 120 and stores 45.
            val (versionCodeForLoad, versionCodeForStore) = if (userController.isActiveProfileChild) {
                if (whoAmI.kids_app_version != null) {
                    Pair(whoAmI.kids_app_version!!.toInt(), whoAmI.actual_app_version)
                } else {
                    // A child profile without a kids version falls back to loading the actual
                    // version. Its store code is 0, so the second fetch below is skipped.
                    Assert.fail { "kidsAppVersion == null does not have notion for $whoAmI" }
                    Pair(whoAmI.actual_app_version, 0)
                }
            } else {
                // A missing kids version yields store code 0, which also skips the second fetch.
                Pair(whoAmI.actual_app_version, if (whoAmI.kids_app_version != null) whoAmI.kids_app_version!!.toInt() else 0)
            }
            // A non-positive load code, e.g. actual_app_version of 0, is reported here but still
            // passed to the repository.
            Assert.assertTrue(versionCodeForLoad > 0) { "versionCodeForLoad = $versionCodeForLoad" }

            versionInfoProviderRepository.getVersionInfoProviderByAppVersion(versionCodeForLoad)
                .notifyOnVersionInfoSync(object : SimpleVersionInfoListener() {
                    public override fun onError(container: RequestRetrier.MapiErrorContainer) {
                        // With the network up the error goes to the something-went-wrong screen.
                        // Offline, it is published as a VersionInfoCheckResult with no data, so
                        // listeners of that event see the failure instead.
                        if (connectionController.checkIsNetworkConnected()) {
                            navigator.showSomethingWentWrong(container.mErrorObject)
                        } else {
                            appStatesGraph.notifyEvent(VersionInfoCheckResult(VersionInfoCheckResultData(null, container)))
                        }
                    }

                    public override fun onVersionInfo(appVersion: Int, versionInfo: VersionInfo) {
                        // Augmenting before storing means the stored copy already carries
                        // PlayerSettings.
                        augmentVersionInfo(versionInfo)

                        appKeysInitializer.storeVersionInfoBlocking(appVersion, versionInfo)
                        // The result pairs the WhoAmI that triggered the load with its version
                        // info; the error slot is null on success.
                        appStatesGraph.notifyEvent(VersionInfoCheckResult(VersionInfoCheckResultData(androidx.core.util.Pair(whoAmI, versionInfo), null)))
                        contentDownloader.mVersionInfo = versionInfo
                        contentDownloader.mAppVersion = appVersion
                    }
                })
            // The second version info is only augmented and stored; it publishes no event and does
            // not touch the content downloader.
            if (versionCodeForStore != 0) {
                versionInfoProviderRepository.getVersionInfoProviderByAppVersion(versionCodeForStore)
                    .notifyOnVersionInfo(object : SimpleVersionInfoListener() {
                        public override fun onVersionInfo(appVersion: Int, versionInfo: VersionInfo) {
                            augmentVersionInfo(versionInfo)

                            appKeysInitializer.storeVersionInfoBlocking(appVersion, versionInfo)
                        }
                    }, true)
            }
        }
    }

    /**
     * Builds PlayerSettings from the version info and preferences, then adjusts them with the
     * first matching device_settings entry. Results are written back onto versionInfo. The early
     * return skips info whose existing settings report mIsReady.
     */
    private fun augmentVersionInfo(versionInfo: VersionInfo) {
        val existedPlayerSettings = versionInfo.PlayerSettings
        if (existedPlayerSettings != null && existedPlayerSettings.mIsReady) {
            return  // no need to calculate it once again
        }

        if (versionInfo.contents_formats == null) {
            L.l4("enabled content formats from version info is empty", versionInfo)
        }

        val playerSettings = PlayerSettings(versionInfo, preferencesManager)

        var validDeviceSettings: DeviceSettings? = null
        @SuppressLint("HardwareIds")
        val storedVerimatrixToken: String? = deviceIdProvider.storedVerimatrixToken
        // Matching stops at the first valid entry. Null entries never match. An entry with a
        // verimatrixId matches only when it equals the stored token. A group entry matches on
        // brand plus every non-empty model, device, board, display and version field, ignoring
        // case. Entries with neither an id nor the group flag never match.
        if (ArrayUtils.notEmpty(versionInfo.device_settings)) {
            for (deviceSettings in versionInfo.device_settings!!) {
                var valid = false
                if (deviceSettings != null) {
                    if (!TextUtils.isEmpty(deviceSettings.verimatrixId)) {
                        valid = deviceSettings.verimatrixId == storedVerimatrixToken
                    } else if (deviceSettings.getIsGroup()) {
                        // The group assertions require a brand and at least one of model, device,
                        // board or display. Matching still proceeds when they fail.
                        Assert.assertFalse("[TextUtils.isEmpty(brand)] должно равняться False", TextUtils.isEmpty(deviceSettings.brand))
                        Assert.assertFalse("не соответствуют условия заполнения model, device, board, display", TextUtils.isEmpty(deviceSettings.model) && TextUtils.isEmpty(deviceSettings.device) && TextUtils.isEmpty(deviceSettings.board) && TextUtils.isEmpty(deviceSettings.display))
                        valid = deviceSettings.brand.equals(BrandModelProvider.brand, ignoreCase = true)
                                && (TextUtils.isEmpty(deviceSettings.model)
                                || deviceSettings.model.equals(BrandModelProvider.model, ignoreCase = true))
                                && (TextUtils.isEmpty(deviceSettings.device)
                                || deviceSettings.device.equals(BrandModelProvider.device, ignoreCase = true))
                                && (TextUtils.isEmpty(deviceSettings.board)
                                || deviceSettings.board.equals(Build.BOARD, ignoreCase = true))
                                && (TextUtils.isEmpty(deviceSettings.display)
                                || deviceSettings.display.equals(Build.DISPLAY, ignoreCase = true))
                                && (TextUtils.isEmpty(deviceSettings.version)
                                || deviceSettings.version.equals(Build.VERSION.RELEASE, ignoreCase = true))
                    }
                }
                if (valid) {
                    validDeviceSettings = deviceSettings
                    break
                }
            }
        }

        // Without a matching entry, UHD and ExoPlayer both stay enabled. A matching entry with
        // null exoPlayerSettings disables ExoPlayer.
        playerSettings.setUhdEnabled(validDeviceSettings == null || validDeviceSettings.isUhdEnabled)
        playerSettings.setExoplayerEnabled(validDeviceSettings == null
                || validDeviceSettings.exoPlayerSettings != null
                && validDeviceSettings.exoPlayerSettings!!.enabled)
        val drmManagerClient = WidevineUtils.getDrmManagerClient(activity)
        // Widevine counts as supported only when a DRM manager client is available and reports it
        // can handle ".wvm" with type "video/wvm".
        playerSettings.setWidevineSupported(drmManagerClient != null && drmManagerClient.canHandle(".wvm", "video/wvm"))
        // Tunneling follows the stored preference and is off when the preference is unset.
        playerSettings.setApplyTunneling(preferencesManager.get("pref_exo_player_tunneling_video_playback", false))

        // The settings are marked ready only after every flag is set, and only then attached to
        // the version info.
        playerSettings.ready = true
        versionInfo.PlayerSettings = playerSettings
    }
}
