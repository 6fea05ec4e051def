/*
 * Runs the video player screen. The presenter connects an infrastructure interactor and a platform
 * controller delegate through one inner contract object. It passes each lifecycle call to them and
 * turns shared-flow screen events into controller calls or overlay state. Watermark, smoke-warning
 * and tip-guide flags live in mutable fields and are republished as a PlayerControlsInfoState
 * whenever they change. The init block hands the contract to both collaborators, and onDestroy
 * undoes this by passing null after their own onDestroy calls.
 */
package ru.valvonex.client.screensimpl.player

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import kotlinx.coroutines.CoroutineScope
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.presenterContract
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.player.marathon.controller.MarathonUiEvent
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideScreenEvent
import ru.valvonex.entity.AliveRunner
import ru.valvonex.models.screen.initdata.VodPlayerScreenInitData
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.client.screens.state.WatermarkState
import ru.valvonex.models.screen.state.player.PlayerControlsInfoState

/**
 * One presenter instance lives per BasePresenterScope, so every field below belongs to a single
 * player screen session.
 */
@BasePresenterScope
public class PlayerScreenPresenter @Inject constructor(
    private val rocketInteractor: PlayerRocketInteractor,
    navigator: Navigator,
    screenResultProvider: ScreenResultProvider,
    internal val infrastructureInteractor: PlayerInfrastructureInteractorContract,
    presenterErrorHandler: PresenterErrorHandler,
    internal val playerScreenControllerDelegate: PlatformPlayerScreenControllerDelegate,
    private val aliveRunner: AliveRunner
) : BaseCoroutineScreenPresenter<VodPlayerScreenInitData>(
    mScreenResultProvider = screenResultProvider,
    mScreenRocketInteractor = rocketInteractor,
    mPresenterErrorHandler = presenterErrorHandler,
    mNavigator = navigator,
) {

    /**
     * The init block reads this property, so it must stay declared above init: Kotlin runs
     * property initializers and init blocks in source order.
     */
    private val playerPresenterContract = PlayerPresenterContractImpl(
        navigator = navigator,
        presenterContractDelegate = presenterContract
    )

    // Watermark
    private var remainingSecondsToShowWatermark: Int? = null
    private var isWatermarkShown = false

    // Smoke warning
    private var remainingSecondsToShowSmokeWarning: Int = SMOKE_WARNING_SHOW_SECONDS
    private var isSmokeWarningShown = false

    /**
     * Only the contract's setKeepPlayerControlsUp writes this, and fireControls reads it on every
     * publish.
     */
    private var keepPlayerControlsUpByTipGuide = false

    /**
     * The interactor receives the contract before the delegate receives the interactor, so the
     * delegate gets an interactor that already knows the contract.
     */
    init {
        infrastructureInteractor.setPlayerPresenterContract(playerPresenterContract)
        playerScreenControllerDelegate.setPlayerInfrastructureData(infrastructureInteractor)
        playerScreenControllerDelegate.setPlayerPresenterContract(playerPresenterContract)
    }

    /**
     * Back presses are always consumed here, and the BackEvent handler decides between hiding
     * settings and closing the screen.
     */
    override fun consumeBackPress(): Boolean = true

    /**
     * Each collaborator runs its own onDestroy while its references are still set, and only then
     * are those references cleared to null.
     */
    override fun onDestroy() {
        infrastructureInteractor.onDestroy()
        infrastructureInteractor.setPlayerPresenterContract(null)

        playerScreenControllerDelegate.onDestroy()
        playerScreenControllerDelegate.setPlayerInfrastructureData(null)
        playerScreenControllerDelegate.setPlayerPresenterContract(null)
    }

    override fun onEnter() {
        infrastructureInteractor.onEnter()
        playerScreenControllerDelegate.onEnter()
    }

    override fun onInited() {
        infrastructureInteractor.onInited()
        playerScreenControllerDelegate.onInited()
    }

    override fun onLeave() {
        infrastructureInteractor.onLeave()
        playerScreenControllerDelegate.onLeave()
    }

    /**
     * Only the delegate receives onReturned; the interactor has no counterpart call here.
     */
    override fun onReturned() {
        playerScreenControllerDelegate.onReturned()
    }

    /**
     * Each default reads the matching field, so a call with no arguments republishes the stored
     * overlay state. Both canShow flags are always true, and keepPlayerControlsUp always comes
     * from the field rather than from a parameter.
     */
    private fun fireControls(
        remainingSecondsToShowWatermark: Int? = this.remainingSecondsToShowWatermark,
        isWatermarkShown: Boolean = this.isWatermarkShown,

        remainingSecondsToShowSmokeWarning: Int = this.remainingSecondsToShowSmokeWarning,
        isSmokeWarningShown: Boolean = this.isSmokeWarningShown,
    ) {
        fireState(
            state = PlayerControlsInfoState(
                keepPlayerControlsUp = keepPlayerControlsUpByTipGuide,
                canShowWatermark = true,
                watermarkRemainSecondsToShow = remainingSecondsToShowWatermark,
                isWatermarkShown = isWatermarkShown,
                canShowSmokeWarning = true,
                smokeWarningRemainSecondsToShow = remainingSecondsToShowSmokeWarning,
                isSmokeWarningShown = isSmokeWarningShown,
            ),
            PlayerControlsInfoState::class.java,
        )
    }

    /**
     * The interactor's own subscribers are spread in first, and the presenter's handlers follow
     * them in one array.
     */
    override fun subscribeToScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<*>> = arrayOf(
        *infrastructureInteractor.constructScreenEventSubscribers(collector = collector),

        collector.ofType<BackEvent>()
            .onEach {
                // When settings are open, a back press only hides them; a second back press then
                // reaches canCloseScreenNormally and closes the player.
                with(playerScreenControllerDelegate.settingsController) {
                    if (currentSettingsState.isScreenVisible) {
                        hideSettings()
                    } else {
                        playerPresenterContract.canCloseScreenNormally()
                    }
                }
            },

        collector.ofType<PlayerSurfaceEvent>().onEach(PlayerSurfaceEventHandler(this)),

        collector.ofType<WatermarkShownEvent>().onEach {
            // The watermark counts as shown only once no seconds remain; the smoke warning
            // arguments get 0 and false, so this reports only watermark progress.
            isWatermarkShown = it.remainingSecondsToShow == 0
            remainingSecondsToShowWatermark = it.remainingSecondsToShow
            // The stored smoke-warning fields are not touched here. For example, with
            // remainingSecondsToShowSmokeWarning at 4, this publishes 0 for it, but a later
            // no-argument fireControls publishes 4 again.
            fireControls(it.remainingSecondsToShow, isWatermarkShown, 0, false)
        },

        collector.ofType<SmokeWarningShownEvent>().onEach {
            // The shown flag comes from the event; the watermark arguments get null and false.
            isSmokeWarningShown = it.isFullyShown
            remainingSecondsToShowSmokeWarning = it.remainingSecondsToShow
            // The stored watermark fields stay as they were, so only this publish sends null for
            // the watermark seconds.
            fireControls(null, false, it.remainingSecondsToShow, it.isFullyShown)
        },

        collector.ofType<PlayPauseClickEvent>()
            .onEach {
                // Play and pause go through runIfReady with a null first argument, unlike the
                // previous-content branch, which supplies a lambda there.
                playerScreenControllerDelegate.runIfReady(null) { controller.playOrPause(true) }
            }
            .flowOn(context = Dispatchers.Main),

        collector.ofType<SeekToEvent>()
            .onEach {
                // The event gives seconds and seekToMs takes milliseconds.
                playerScreenControllerDelegate.playerController?.seekToMs(it.seekToPositionSeconds * 1000, true)
            }
            .flowOn(context = Dispatchers.Main),

        collector.ofType<PrevNextContentEvent>()
            .onEach {
                // Overlay state of the current item is cleared before switching content.
                isWatermarkShown = false
                isSmokeWarningShown = false
                remainingSecondsToShowSmokeWarning = SMOKE_WARNING_SHOW_SECONDS
                remainingSecondsToShowWatermark = null
                // The fields were reset before these default states are fired, so a later
                // fireControls starts from the reset values and not from the previous item's
                // values.
                fireState(PlayerControlsInfoState(), PlayerControlsInfoState::class.java)
                fireState(WatermarkState(), WatermarkState::class.java)
                // Going forward passes null as the first runIfReady argument, while going back
                // passes a lambda that runs PlayPreviousAssertAction.
                if (it.isNextContent) {
                    playerScreenControllerDelegate.runIfReady(null) { with(PlayNextAction(playerScreenControllerDelegate, true)) { invoke() } }
                } else {
                    playerScreenControllerDelegate.runIfReady({ PlayPreviousAssertAction()() }) { with(PlayPreviousAction(playerScreenControllerDelegate)) { invoke() } }
                }
            }
            .flowOn(context = Dispatchers.Main),

        collector.ofType<FastSeekEvent>()
            .onEach {
                // Each event builds a new collector around this presenter, so nothing held in that
                // object's fields carries over from one fast seek to the next.
                PlayerScreenPresenterFastSeekCollector(this).onFastSeekEvent(it)
            }
            .flowOn(context = Dispatchers.Main),

        collector.ofType<SettingsEvent.ShowSettingsEvent>().onEach {
            // The settings subtypes all go to the same onSettingsEvent. Unlike the marathon and
            // tip-guide flows, they have no flowOn, so they run in whatever context collects them.
            playerScreenControllerDelegate.onSettingsEvent(it)
        },

        collector.ofType<SettingsEvent.CloseSettingsEvent>().onEach {
            playerScreenControllerDelegate.onSettingsEvent(it)
        },

        collector.ofType<SettingsEvent.QualityPositionSelected>().onEach {
            playerScreenControllerDelegate.onSettingsEvent(it)
        },

        collector.ofType<SettingsEvent.LanguagePositionSelected>().onEach {
            playerScreenControllerDelegate.onSettingsEvent(it)
        },

        collector.ofType<SettingsEvent.SubtitlePositionSelected>().onEach {
            playerScreenControllerDelegate.onSettingsEvent(it)
        },

        collector.ofType<SettingsEvent.MarathonSwitchEvent>().onEach {
            playerScreenControllerDelegate.onSettingsEvent(it)
        },

        collector.ofType<SettingsEvent.ForceHorizontalModeEvent>().onEach {
            playerScreenControllerDelegate.onSettingsEvent(it)
        },

        collector.ofType<SettingsEvent.ReportButtonEvent>().onEach {
            playerScreenControllerDelegate.onSettingsEvent(it)
        },

        collector.ofType<SettingsEvent.SpeedPositionSelected>().onEach {
            playerScreenControllerDelegate.onSettingsEvent(it)
        },

        collector.ofType<MarathonUiEvent.MarathonClick>()
            .onEach {
                // The marathon subtypes all go to onMarathonUiEvent on Dispatchers.Main, because
                // flowOn moves the upstream onEach to that dispatcher.
                playerScreenControllerDelegate.onMarathonUiEvent(it)
            }
            .flowOn(context = Dispatchers.Main),

        collector.ofType<MarathonUiEvent.SkipButtonClick>()
            .onEach {
                playerScreenControllerDelegate.onMarathonUiEvent(it)
            }
            .flowOn(context = Dispatchers.Main),

        collector.ofType<MarathonUiEvent.MarathonButtonShown>()
            .onEach {
                playerScreenControllerDelegate.onMarathonUiEvent(it)
            }
            .flowOn(context = Dispatchers.Main),

        collector.ofType<MarathonUiEvent.MarathonWarningShown>()
            .onEach {
                playerScreenControllerDelegate.onMarathonUiEvent(it)
            }
            .flowOn(context = Dispatchers.Main),

        collector.ofType<TipGuideScreenEvent.TerminateAll>()
            .onEach(::dispatchTipGuideEvent)
            .flowOn(context = Dispatchers.Main),

        collector.ofType<TipGuideScreenEvent.TipGuideHidden>()
            .onEach(::dispatchTipGuideEvent)
            .flowOn(context = Dispatchers.Main),

        collector.ofType<TipGuideScreenEvent.TerminateCurrent>()
            .onEach(::dispatchTipGuideEvent)
            .flowOn(context = Dispatchers.Main),

        collector.ofType<TipGuideScreenEvent.ControlsVisibilityChangedEvent>()
            .onEach(::dispatchTipGuideEvent)
            .flowOn(context = Dispatchers.Main),

        collector.ofType<TipGuideScreenEvent.SeekStartEvent>()
            .onEach(::dispatchTipGuideEvent)
            .flowOn(context = Dispatchers.Main),

        collector.ofType<TipGuideScreenEvent.TipGuideCloseRequestedByUserEvent>()
            .onEach(::dispatchTipGuideEvent)
            .flowOn(Dispatchers.Main),
    )

    /**
     * All six tip-guide subtypes reach this method by function reference and are forwarded
     * unchanged to the delegate.
     */
    public fun dispatchTipGuideEvent(event: TipGuideScreenEvent) {
        playerScreenControllerDelegate.onTipGuideScreenEvent(event = event)
    }

    /**
     * BasePresenterContract calls are delegated to presenterContract. As an inner class, this
     * contract also exposes the presenter's initData and delegate and writes the presenter's
     * tip-guide flag.
     */
    private inner class PlayerPresenterContractImpl(
        private val navigator: Navigator,
        private val presenterContractDelegate: BaseCoroutineScreenPresenter.BasePresenterContract,
    ) : PlayerPresenterContract, BaseCoroutineScreenPresenter.BasePresenterContract by presenterContractDelegate {

        /**
         * Each scope is created once, when the contract is constructed, from aliveRunner; the main
         * scope is the immediate variant.
         */
        override val mainScope: CoroutineScope = aliveRunner.newImmediateMainThreadCoroutineScope()

        override val ioScope: CoroutineScope = aliveRunner.newAliveIOCoroutineScope()

        /**
         * The back rocket event is sent before the player closes; the BackEvent handler reaches
         * this only when settings are hidden.
         */
        override fun canCloseScreenNormally() {
            rocketInteractor.sendBackRocketEvent()
            navigator.closePlayer()
        }

        /**
         * This is forwarded explicitly to the same presenterContractDelegate that backs the rest
         * of the interface.
         */
        override fun fireState(state: ScreenState) {
            presenterContractDelegate.fireState(state)
        }

        /**
         * The getter reads the presenter's initData on each access instead of storing a copy when
         * the contract is built.
         */
        override val initData: VodPlayerScreenInitData
            get() = this@PlayerScreenPresenter.initData

        override val playerScreenControllerDelegate: PlatformPlayerScreenControllerDelegate
            get() = this@PlayerScreenPresenter.playerScreenControllerDelegate

        /**
         * The flag is stored first so that fireControls, which reads it, publishes the new value.
         */
        override fun setKeepPlayerControlsUp(keepPlayerControlsUp: Boolean) {
            keepPlayerControlsUpByTipGuide = keepPlayerControlsUp
            fireControls()
        }
    }

    companion object {
        /**
         * This is the countdown start used both for the initial smoke-warning field value and for
         * its reset on a content switch.
         */
        private const val SMOKE_WARNING_SHOW_SECONDS = 4
    }
}
