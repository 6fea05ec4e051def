/*
 * Decides whether to open the player paywall after a video. If it does, it loads a landing for the
 * next video's subscription and hands it to the navigator. tryToShowPaywall records whether
 * playback should resume, cancels any earlier load and launches a new one in mainScope. Failures
 * are only logged, except at end of content, where the current screen is also closed.
 */
package ru.valvonex.client.player.endscreen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.player.di.PlayerAppDependencies
import ru.valvonex.logging.Buglytics
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.modelrepository.flow.LandingRepository
import ru.valvonex.models.content.Video
import ru.valvonex.models.screen.initdata.PlayerPaywallInitData
import ru.valvonex.models.vhs.VhsNextVideo

class EndScreenComposeControllerImpl(appDependencies: PlayerAppDependencies) : EndScreenComposeController {

    private val navigator: Navigator = appDependencies.navigator
    private val abTestsManager: AbTestsManager = appDependencies.abTestsManager
    private val landingRepository: LandingRepository = appDependencies.landingRepository
    private val subscriptionController: SubscriptionController = appDependencies.subscriptionController
    /**
     * Scope obtained from aliveRunner; every landing load is launched in it.
     */
    private val mainScope: CoroutineScope = appDependencies.aliveRunner.newImmediateMainThreadCoroutineScope()

    // Продолжать воспроизведение, если paywall показан не в конце контента
    @Volatile var _needToContinuePlaying: Boolean = false

    @Volatile var isPaywallVisible: Boolean = false

    /**
     * Попытка показать paywall
     * @return true - если запущена загрузка лендинга для paywall, false - если нет
     */
    fun tryToShowPaywall(
        nextVideo: VhsNextVideo?,
        currentVideo: Video?,
        isEndOfContent: Boolean,
        watchId: String?,
        qualityKey: String,
        isPortrait: Boolean,
        listener: EndScreenComposeListener,
    ): Boolean {
        // Set before any check, so it changes even when false is returned; for example,
        // isEndOfContent false gives true.
        _needToContinuePlaying = !isEndOfContent

        if (currentVideo != null && nextVideo != null) {
            // Null if any link of the controls chain is missing, in which case no load starts and
            // false is returned without a log entry.
            val subscriptionId = nextVideo.controls?.main?.user_subscription?.subscription_id?.toInt()
            if (subscriptionId != null) {
                // Cancelling the previous load stops an older landing from opening a second
                // paywall.
                getLandingJob?.cancel()
                // getLanding runs on Dispatchers.IO through flowOn, and catch handles only errors
                // from that upstream flow.
                getLandingJob = mainScope.launch {
                    landingRepository.getLanding(
                        240,
                        subscriptionId,
                    ).flowOn(Dispatchers.IO).catch { error ->
                        Buglytics.log("Failed to show player paywall: cause " + error.message)
                        // в конце контента закрываем текущий экран
                        if (isEndOfContent) navigator.closeCurrent()
                    }.collect { landing ->
                        isPaywallVisible = true
                        // Each emitted landing marks the paywall visible and opens it, and the
                        // listener is handed over as the init data's callback.
                        navigator.showPlayerPaywall(PlayerPaywallInitData(nextVideo, currentVideo, landing, watchId, qualityKey, isPortrait, isEndOfContent) {
                            listener.onStartPaywallFlow()
                        })
                    }
                }
                // True means a load was launched, not that the paywall was shown.
                return true
            }
        } else {
            // Logged only when a video is null; a missing subscription id takes the silent path
            // above.
            Buglytics.log("Failed to show player paywall: currentVideo is null, vhsNextVideo = $nextVideo")
        }
        return false
    }

    @Volatile var isSuccessfulPayment: Boolean = false
    var nextVideoPlayed: Boolean = false

    /**
     * Holds the latest load so that the next call can cancel it.
     */
    private var getLandingJob: Job? = null
}
