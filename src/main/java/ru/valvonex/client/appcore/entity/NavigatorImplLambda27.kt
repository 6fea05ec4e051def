/*
 * Handles opening an offline file once its CanNotPlayStatus is known, and does nothing while a
 * PlayerFragment is current. A playable file either opens in the player or, when f3 is set and the
 * resume point lies inside the file, shows the continue-watch screen. Each error status shows its
 * matching dialog through f4, which those branches require to be non-null. SHOW_SERIES_CATALOG
 * opens the offline catalog for the file's compilation.
 */
package ru.valvonex.client.appcore.entity

import ru.valvonex.auth.UserControllerImpl
import ru.valvonex.client.player.PlayerFragment
import ru.valvonex.client.player.VideoPlayerUtils
import ru.valvonex.download.utils.OfflineUtils.CanNotPlayStatus
import ru.valvonex.logging.L
import ru.valvonex.models.OfflineFile
import ru.valvonex.models.content.Video
import ru.valvonex.models.screen.initdata.ContinueWatchInitData

class NavigatorImplLambda27(val f0: NavigatorImpl, val f1: CanNotPlayStatus, val f2: OfflineFile, val f3: Boolean, val f4: DialogsController?) : Runnable {
    override fun run() {
        if (f0.currentFragment is PlayerFragment) {
            L.d("already in player, skip offline file opening")
        } else {
            when (f1) {
                CanNotPlayStatus.NOT_ERROR -> {
                    val video = Video(f2)
                    var watchPercent = f2.watchPercent
                    // watchPercent is reused as a resume time. A value of 0 or 100 means there is
                    // no resume point, and any other value is replaced by lastPlayedSec, so 40
                    // percent with lastPlayedSec 600 gives 600.
                    if (watchPercent == 0 || watchPercent == 100) {
                        watchPercent = 0
                    } else {
                        watchPercent = f2.lastPlayedSec
                    }
                    // A resume point of zero, or one at or past duration, takes the outer else
                    // path and opens the player without setting watch_time. For example,
                    // lastPlayedSec 3600 with duration 3600 goes there.
                    if (watchPercent > 0 && watchPercent < f2.duration) {
                        // f3 chooses between asking through the continue-watch screen and resuming
                        // directly at the stored time.
                        if (f3) {
                            val continueWatchInitData = ContinueWatchInitData()
                            continueWatchInitData.video = video
                            continueWatchInitData.offlineFile = f2
                            continueWatchInitData.watchTime = watchPercent
                            f0.showContinueWatch(continueWatchInitData)
                        } else {
                            video.watch_time = watchPercent
                            val bundle = VideoPlayerUtils.createVideoPlayerArgsForOffline(f2, video)
                            f0.openPlayer(bundle, true)
                        }
                    } else {
                        val bundle = VideoPlayerUtils.createVideoPlayerArgsForOffline(f2, video)
                        f0.openPlayer(bundle, true)
                    }
                }
                CanNotPlayStatus.SVOD_ERROR -> {
                    f4!!.showSvodErrorDialog(
                            AuthImplLambda69(f0, f2, 1), f2
                    )
                }
                CanNotPlayStatus.EST_ERROR -> {
                    f4!!.showEstErrorDialog(f2)
                }
                CanNotPlayStatus.SD_CARD_REMOVED_ERROR -> f4!!.showSdCardRemovedErrorDialog(f2)
                // The handler passed is NavigatorImplLambda32 with classId 0, which opens login
                // from the navigator context.
                CanNotPlayStatus.NEED_AUTH_ERROR -> f4!!.showNeedAuthorizeErrorDialog(
                        NavigatorImplLambda32(
                                f0, 0
                        ), f2, UserControllerImpl.getInstance().isCurrentUserIvi
                )
                CanNotPlayStatus.NO_NETWORK -> {
                    // The stored flag, false when absent, picks the Wi-Fi-only dialog over the
                    // no-network one.
                    val isOnlyOnWifi = f0.mUserSettings.mPreferencesManager.get("pref_downloads_connect_type", false)
                    if (isOnlyOnWifi) {
                        f4!!.showWifiOnlyDialog()
                    } else {
                        f4!!.showNoNetworkDialog()
                    }
                }
                CanNotPlayStatus.WIFI_ONLY -> f4!!.showWifiOnlyDialog()
                CanNotPlayStatus.CONTENT_GONE -> f4!!.showContentGoneErrorDialog()
                CanNotPlayStatus.UNKNOWN -> f4!!.showUnknownErrorDialog()
                CanNotPlayStatus.TVOD_ERROR -> f4!!.showTvodErrorDialog(f2)
                CanNotPlayStatus.UNAVAILABLE_WHILE_CASTING -> f4!!.showOfflineUnavailableWhileCastingDialog()
                CanNotPlayStatus.SHOW_SERIES_CATALOG -> f0.showOfflineCatalogSerial(f2.compilation)
                // Neither downloaded nor failed: there is nothing to open yet.
                CanNotPlayStatus.NOTHING -> {}
            }
        }
    }
}
