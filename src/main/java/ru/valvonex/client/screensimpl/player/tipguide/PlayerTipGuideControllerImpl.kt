/*
 * Shows queued player tip guides one at a time. The public methods only post commands to a
 * channel, and a loop launched in init applies them in order. Enqueue starts the timer coroutine
 * if nothing is pending. That coroutine waits, sets Showing, waits for the display duration and
 * posts AutoDismiss. A dismissal moves Showing to Hiding. The UI must call onHidden once the hide
 * finishes: that records the tip as shown, notifies the callback, returns to Idle and schedules
 * the next eligible tip.
 */
package ru.valvonex.client.screensimpl.player.tipguide

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import ru.valvonex.auth.UserController
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.logging.Buglytics
import ru.valvonex.models.user.ICurrentUserProvider
import ru.valvonex.preference.PreferencesManager
import ru.valvonex.utils.ScreenUtils

/**
 * The condition lambdas are called again for each candidate in scheduleNextTipGuide, so
 * eligibility uses the player conditions at that moment rather than at construction.
 */
private class PlayerTipGuideControllerImpl(
    private val isTv: Boolean,
    private val scope: CoroutineScope,
    private val isAdvPlaying: () -> Boolean,
    private val isWideScreen: () -> Boolean,
    private val userProvider: ICurrentUserProvider,
    private val isTrailerMode: () -> Boolean,
    private val screenRotation: () -> ScreenUtils.ScreenRotation,
    private val hasAutoQuality: () -> Boolean,
    private val onTipGuideClosed: ((PlayerTipGuideType, TipGuideClosedBy) -> Unit)? = null,
    private val isMarathonActive: () -> Boolean,
    private val isMarathonEnabled: () -> Boolean,
    private val preferencesManager: PreferencesManager,
    private val isPlaybackSpeedAvailable: () -> Boolean,
    private val firstTipGuideGuideDelayBeforeDisplay: Long,
) : PlayerTipGuideController {

    /**
     * State flow: Idle while nothing is shown (including while a timer is still waiting to show a
     * tip), Showing while a tip is visible, and Hiding until onHidden.
     */
    private val _state = MutableStateFlow<TipGuideState>(TipGuideState.Idle)
    override val state = _state.asStateFlow()

    /**
     * Covers both waits of the current tip; while it is active, Enqueue does not schedule another
     * tip.
     */
    private var timerJob: Job? = null
    /**
     * Tips still waiting their turn; candidates rejected by canShow are removed and never retried.
     */
    private val queue = ArrayDeque<PlayerTipGuide>()

    private sealed interface Command {
        data class Enqueue(val tipGuideList: List<PlayerTipGuide>) : Command
        data class AutoDismiss(val tipGuide: PlayerTipGuide) : Command
        data class Dismiss(val reason: TipGuideClosedBy) : Command
        data object DismissAll : Command
        data object Hidden : Command
    }

    /**
     * Unlimited capacity, so trySend from the public methods and the timer is not refused for lack
     * of room.
     */
    private val commands = Channel<Command>(Channel.UNLIMITED)

    init {
        scope.launch {
            for (cmd in commands) {
                // Each branch decides from this snapshot, so commands that do not fit the current
                // state are skipped with continue.
                val prev = _state.value
                when (cmd) {
                    is Command.Enqueue -> {
                        queue.addAll(cmd.tipGuideList)
                        // While a tip is pending, showing or hiding, newly queued tips wait until the
                        // Hidden command schedules the next one.
                        if (prev is TipGuideState.Idle && timerJob?.isActive != true) scheduleNextTipGuide(true)
                    }

                    is Command.AutoDismiss -> {
                        // guard, что таймер сработал для того же tipGuide
                        val shown = (prev as? TipGuideState.Showing) ?: continue
                        // Guards against an AutoDismiss from a timer whose tip is no longer the
                        // one showing.
                        if (shown.tipGuide.type != cmd.tipGuide.type) {
                            // Reported as an assert report (recorded and shown), nothing thrown
                            Buglytics.assertStateMessage(false) {
                                "AutoDismiss проигнорирован: несовпадение типов типгайда " +
                                        "(показывается=${shown.tipGuide.type}, а в команде приходит = ${cmd.tipGuide.type}). " +
                                        "Таймер сработал для другого типгайда."
                            }
                            continue
                        }
                        // The timer has already posted this command, so cancelling it here only
                        // clears the reference.
                        stopTimer()
                        _state.value = TipGuideState.Hiding(shown.tipGuide, TipGuideClosedBy.AUTO)
                    }

                    is Command.Dismiss -> {
                        // Ignored unless a tip is visible; a tip still in its pre-show delay is
                        // Idle, so it is not affected and will still appear.
                        val shown = (prev as? TipGuideState.Showing) ?: continue
                        stopTimer()
                        _state.value = TipGuideState.Hiding(shown.tipGuide, cmd.reason)
                    }

                    is Command.DismissAll -> {
                        // Cancelling here stops a tip in its pre-show delay from ever appearing,
                        // and clearing the queue drops everything not yet shown.
                        stopTimer()
                        queue.clear()
                        when (prev) {
                            is TipGuideState.Showing -> {
                                stopTimer()
                                _state.value = TipGuideState.Hiding(prev.tipGuide, TipGuideClosedBy.OTHER)
                            }
                            is TipGuideState.Hiding,
                            is TipGuideState.Idle -> {
                                // оставить как есть
                            }

                        }
                    }

                    is Command.Hidden -> {
                        // Hidden is ignored unless a hide is in progress, so a repeated onHidden
                        // has no effect.
                        val hiding = prev as? TipGuideState.Hiding ?: continue
                        // The record strategy runs with TipGuideShownData as its receiver; on TV
                        // the active profile id is passed as the prefix.
                        with(hiding.tipGuide.recordTipGuideShownStrategy) {
                            TipGuideShownData(
                                pm = preferencesManager,
                                profilePrefix = if (isTv) userProvider.getActiveProfileId().toString() else "",
                                type = hiding.tipGuide.type,
                            ).record()
                        }

                        onTipGuideClosed?.invoke(hiding.tipGuide.type, hiding.reason)
                        _state.value = TipGuideState.Idle
                        // Passing false means each later tip waits its own delayBeforeShowMs
                        // instead of the first-tip delay.
                        scheduleNextTipGuide(false)
                    }
                }
            }
        }
    }

    override fun enqueue(vararg tips: PlayerTipGuide) {
        // An empty call sends no command.
        tips.toList().takeIf { it.isNotEmpty() }?.let { commands.trySend(Command.Enqueue(tipGuideList = it)) }
    }

    override fun dismissCurrent(reason: TipGuideClosedBy) {
        commands.trySend(Command.Dismiss(reason))
    }

    override fun dismissAll() {
        commands.trySend(Command.DismissAll)
    }

    override fun onHidden() {
        commands.trySend(Command.Hidden)
    }

    /**
     * Pops tips from the front until one passes canShow. Example: with queue [A, B, C], if A fails
     * and B passes, A is dropped, B is scheduled and C stays queued.
     */
    private fun scheduleNextTipGuide(isFirstTipGuide: Boolean) {
        var next: PlayerTipGuide? = null
        while (queue.isNotEmpty()) {
            val candidate = queue.removeFirst()
            val rotation = screenRotation()

            // All inputs are read fresh for this candidate; the develop option showAlways is
            // passed to the strategy together with the player conditions.
            val canShow = candidate.showTipGuideStrategy.canShow(
                CanShowTipGuideData(
                    pm = preferencesManager,
                    showAlways = GeneralConstants.DevelopOptions.sAlwaysShowPlayerTipGuides,
                    isAdvPlaying = isAdvPlaying(),
                    isTrailerMode = isTrailerMode(),
                    profilePrefix = if (isTv) userProvider.getActiveProfileId().toString() else "",
                    hasAutoQuality = hasAutoQuality(),
                    isPortraitMode = rotation == ScreenUtils.ScreenRotation.PORTRAIT ||
                            rotation == ScreenUtils.ScreenRotation.REVERSE_PORTRAIT,
                    isWideScreenOrTv = isWideScreen() || isTv,
                    isMarathonActive = isMarathonActive(),
                    isMarathonEnabled = isMarathonEnabled(),
                    isPlaybackSpeedAvailable = isPlaybackSpeedAvailable()
                )
            )

            if (canShow) {
                next = candidate
                break
            }
        }

        // If no candidate qualifies, the queue is now empty, the state stays Idle and no timer
        // starts.
        val target = next ?: return

        // Example: with the factory below, the first tip appears 1000 ms after Enqueue, and later
        // tips use their own delay.
        val wait = if (isFirstTipGuide) firstTipGuideGuideDelayBeforeDisplay else target.delayBeforeShowMs

        if (timerJob?.isActive == true) {
            Buglytics.assertStateMessage(false) { "Timer job is active when it shouldn't be" }
        }

        // Cancelling this job during the first delay means the tip is never shown; cancelling it
        // during the second delay means no AutoDismiss is posted.
        timerJob = scope.launch {
            delay(wait)
            _state.value = TipGuideState.Showing(target)
            delay(target.displayDurationMs)
            commands.trySend(Command.AutoDismiss(target))
        }
    }

    /**
     * Clearing the reference as well as cancelling keeps the timerJob?.isActive checks consistent.
     */
    private fun stopTimer() {
        timerJob?.cancel()
        timerJob = null
    }
}

/**
 * Non-TV factory: it fixes isTv to false, so the profile id never goes into preference data, and
 * it uses a 1000 ms delay for the first tip.
 */
internal fun PlayerTipGuideController(
    scope: CoroutineScope,
    userProvider: UserController,
    isAdvPlaying: () -> Boolean,
    isWideScreen: () -> Boolean,
    isTrailerMode: () -> Boolean,
    screenRotation: () -> ScreenUtils.ScreenRotation,
    hasAutoQuality: () -> Boolean,
    onTipGuideClosed: ((PlayerTipGuideType, TipGuideClosedBy) -> Unit)? = null,
    isMarathonActive: () -> Boolean,
    isMarathonEnabled: () -> Boolean,
    preferencesManager: PreferencesManager,
    isPlaybackSpeedAvailable: () -> Boolean,
): PlayerTipGuideController = PlayerTipGuideControllerImpl(
    isTv = false,
    scope = scope,
    userProvider = userProvider,
    isAdvPlaying = isAdvPlaying,
    isWideScreen = isWideScreen,
    isTrailerMode = isTrailerMode,
    screenRotation = screenRotation,
    hasAutoQuality = hasAutoQuality,
    onTipGuideClosed = onTipGuideClosed,
    isMarathonActive = isMarathonActive,
    isMarathonEnabled = isMarathonEnabled,
    preferencesManager = preferencesManager,
    isPlaybackSpeedAvailable = isPlaybackSpeedAvailable,
    firstTipGuideGuideDelayBeforeDisplay = 1_000L
)
