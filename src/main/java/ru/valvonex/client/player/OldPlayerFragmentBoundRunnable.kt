/*
 * Runs one of twelve small player tasks chosen by classId, so one Runnable type can be posted to
 * handlers or views in place of many separate classes. Both constructor values arrive untyped, and
 * each branch casts them to the pair it expects, such as a fragment with a flow controller or a
 * presenter with a watermark. A mismatched pair throws ClassCastException when run() executes, not
 * when the object is built.
 */
package ru.valvonex.client.player

import android.content.Context
import android.content.pm.ActivityInfo
import android.support.v4.media.session.MediaSessionCompat
import androidx.mediarouter.media.MediaRouter
import ru.valvonex.appcore.configuration.AppCoreComponent
import ru.valvonex.appcore.configuration.AppCoreComponentHolder
import ru.valvonex.client.appcore.entity.DialogsController
import ru.valvonex.client.di.blockingGet
import ru.valvonex.constants.NavigationContext
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.WhoAmI
import ru.valvonex.models.content.Video
import ru.valvonex.models.content.Watermark
import ru.valvonex.models.response.ErrorObject
import ru.valvonex.models.rpc.RpcContext
import ru.valvonex.models.screen.initdata.LandingInitData
import ru.valvonex.player.flow.BasePlaybackFlowControllerRunnable2
import ru.valvonex.player.flow.PlayerSplashController
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert
import ru.valvonex.utils.UrlSchemeUtils

/**
 * classId 0 to 11 select explicit branches, and any other value falls into the watermark branch.
 * The id chosen by the creator must therefore match the types passed as controller and parent.
 */
class OldPlayerFragmentBoundRunnable(
    private val controller: Any?,
    private val parent: Any?,
    private val classId: Int,
) : Runnable {

    override fun run() {
        when (classId) {
            0 -> with(controller as OldPlayerFragment) {
                val requestedOrientation = activity!!.requestedOrientation
                // With a forced horizontal player, the splash is shown only once the activity
                // already requests sensor landscape. Otherwise the flag records that the splash is
                // still pending instead of showing it in the current orientation.
                if ((mPlayerViewPresenter as IviPlayerViewPresenter).isForcedHorizontalPlayerOrientation()) {
                    if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                        mSplashController?.showSplash(parent as BasePlaybackFlowControllerRunnable2)
                    } else {
                        mIsSplashWaitingForConfigChange = true
                    }
                } else mSplashController?.showSplash(parent as BasePlaybackFlowControllerRunnable2)
            }
            1 -> {
                val advListener = controller as PlayerViewPresenterAdvListener
                val url = parent as String
                val presenter = advListener.outer
                // Routing happens only when the presenter is ready. An app-scheme URL containing
                // "subscription" records the ad click and starts a purchase, and any other URL
                // opens the ad owner; a null player controller skips both.
                if (presenter.isReady()) {
                    if (UrlSchemeUtils.isIviScheme(url) && url.contains("subscription")) {
                        val playerController = presenter.mPlayerController
                        if (playerController != null) {
                            playerController.handleAdvClick()
                            playerController.buySubscription()
                        }
                    } else {
                        presenter.mPlayerController?.goToCurrentAdvOwner(url)
                    }
                }
                // Runs even when the presenter is not ready, so the MRAID view is told the click
                // was submitted on every call.
                advListener.outer.mPlayerView.mraidSubmitClick(true)
            }
            2 -> {
                val context = controller as Context
                val mediaSession = parent as MediaSessionCompat
                // Registers the platform session held by the compat wrapper with the router for
                // this context.
                MediaRouter.getInstance(context).setMediaSession(mediaSession.mediaSession)
            }
            3 -> (this.controller as MobilePlayerViewPresenterImpl).mPlayerAppDependencies.navigator.showSimultaneousViewsRestriction(parent as ErrorObject?, true)
            4 -> {
                val controller = controller as MobilePlayerViewPresenterImpl
                (parent as DialogsController).showLoseFilesErrorDialog(controller.mOfflineFile)
            }
            5 -> {
                val controller = controller as MoviePlaybackFlowController
                val context = parent as RpcContext
                val appCoreComponent: AppCoreComponent = blockingGet(AppCoreComponentHolder)
                // A null WhoAmI leaves the RpcContext untouched. When one is present, the provider
                // matching its actual_app_version supplies the stored values.
                val whoami = appCoreComponent.coreDataDao().whoAmIState.getValue() as WhoAmI?
                if (whoami != null) {
                    val versionInfoProvider: VersionInfoProvider =
                        controller.mVersionInfoProviderRepository.getVersionInfoProviderByAppVersion(
                            whoami.actual_app_version)
                    val versionCode: Int = versionInfoProvider.getStoredAppVersion()
                    // Only a positive stored code overwrites actualAppVersion, so 0 keeps whatever
                    // the context held. versionInfo is copied regardless of the code.
                    if (versionCode > 0) {
                        context.actualAppVersion = versionCode
                    }
                    context.versionInfo = versionInfoProvider.getStoredVersionInfo()
                }
            }
            6 -> {
                val presenter = controller as PlayerViewPresenterImpl
                val nextEpisodeId = parent as String
                // Forwards the next episode id to branch 5 of the presenter's own runnable,
                // executed on the UI thread.
                presenter.runOnUiThread(PlayerViewPresenterImplRunnable0(
                    presenter,
                    nextEpisodeId,
                    5
                ))
            }
            7 -> {
                val presenter = controller as PlayerViewPresenterImpl
                val episode = parent as Video
                val playerAppDependencies = presenter.mPlayerAppDependencies
                if (playerAppDependencies != null) {
                    val navigator = playerAppDependencies.navigator
                    if (navigator != null) {
                        // Opens the landing screen marked as coming from the player, preselecting
                        // the episode's first subscription id. A missing dependency holder or
                        // navigator does nothing.
                        val initData = LandingInitData.create(NavigationContext.LANDING_FROM_PLAYER)
                        initData.subscriptionId = episode.firstOrEmptySubscriptionId
                        navigator.showLanding(initData)
                    }
                }
            }
            8 -> (this.controller as PlayerViewPresenterImpl).mPlayerView.setTimedText(parent as CharSequence?)
            9 -> {
                val presenter = controller as PlayerViewPresenterImpl
                // The passed task runs only while the presenter is active; otherwise it is
                // dropped, not deferred.
                val runnable = parent as Runnable?
                if (presenter.isActive) {
                    Assert.safelyRunTask(runnable)
                }
            }
            10 -> {
                val presenter = controller as PlayerViewPresenterImpl
                // Listeners are notified only for a non-empty array and a set listener; an empty
                // or null array changes nothing.
                val videos = parent as Array<Video?>?
                if (!ArrayUtils.isEmpty(videos) && presenter.mWatchElseListener != null) {
                    presenter.mWatchElseListener!!.onWatchElseChanged()
                    presenter.mPlayerView?.updateSeeAlsoVisibility()
                }
            }
            11 -> {
                val playerViewPresenterImpl = controller as PlayerViewPresenterImpl
                val onSplashListener = parent as PlayerSplashController.OnSplashListener?
                playerViewPresenterImpl.hideSplash(onSplashListener)
            }
            else -> {
                val presenter = controller as PlayerViewPresenterImpl
                // During a remote connection the watermark is hidden even when one is supplied,
                // and a null watermark also hides it.
                val watermark = parent as Watermark?
                if (presenter.isRemoteConnected() || watermark == null) {
                    presenter.mPlayerView.hideWatermark()
                } else {
                    presenter.mPlayerView.showWatermark(watermark)
                }
            }
        }
    }
}
