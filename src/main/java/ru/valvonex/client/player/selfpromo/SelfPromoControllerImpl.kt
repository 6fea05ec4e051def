/*
 * Drives a Compose-rendered self-promo overlay for the player. `init` stores the root view,
 * listener and promo, starts a one-shot favourites lookup and sets the Compose content, whose
 * click handlers call back into this controller. All UI data lives in one `MutableState`, and
 * every update replaces it through `buildOrUpdateState` on the main scope. Player-driven updates
 * are ignored until `init` has set a root view. Favourite toggling runs on the IO scope and writes
 * the new flag only after the repository emits success.
 */
package ru.valvonex.client.player.selfpromo

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.provides
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.rememberScreenLocals
import ru.valvonex.client.arch.screen.baseFormatTestTag
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.FavouritesRepository
import ru.valvonex.entity.AliveRunner
import ru.valvonex.models.adv.SelfPromoVast
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.uikit.compose.DpadFocusManager
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.LocalFocusManager

/**
 * `aliveRunner` is used only to create the two coroutine scopes below.
 */
class SelfPromoControllerImpl(
    aliveRunner: AliveRunner,
    private val favouritesRepository: FavouritesRepository,
    private val strings: StringResourceWrapper
) : SelfPromoController {

    /**
     * Repository calls run on this scope, while state writes always hop to `mainScope`.
     */
    private val ioScope = aliveRunner.newAliveIOCoroutineScope()
    private val mainScope = aliveRunner.newImmediateMainThreadCoroutineScope()

    /**
     * Stays null until the first `buildOrUpdateState`; the composable receives this state object
     * itself, so each write triggers recomposition.
     */
    private val currentState: MutableState<SelfPromoState?> = mutableStateOf(null)
    private var rootView: ComposeView? = null
    private var selfPromo: SelfPromoVast? = null

    private var externalListener: SelfPromoController.SelfPromoListener? = null

    /**
     * Kept so a repeated `init` cancels a lookup still in flight before starting a new one.
     */
    private var checkFavouriteAtStartJob: Job? = null
    private var favouritesJob: Job? = null

    // Applies the copier on the main thread, starting from the initial state when none is set yet
    private suspend fun buildOrUpdateState(stateCopier: (SelfPromoState) -> SelfPromoState) {
        // The snapshot is taken on main, right before the write. When no state exists yet, the
        // copier starts from a fresh initial state.
        // join() suspends the caller until the new state is written, so writes from one coroutine
        // keep their order.
        mainScope.launch {
            val curState = currentState.value ?: buildInitialState()
            currentState.value = stateCopier(curState)
        }.join()
    }

    /**
     * Used only when no state exists yet; every field except the first string starts empty, null,
     * zero or false.
     */
    private fun buildInitialState(): SelfPromoState {
        return SelfPromoState(
            strings.getString(2131955020),
            "",
            null,
            0f,
            false,
            false,
            false,
            0,
        )
    }

    /**
     * Must run before `update`, `onVolumeChanged` and `onControlsChange` have any effect, since
     * they check `rootView`; calling it again replaces the listener and promo.
     */
    fun init(rootView: ComposeView, player: SelfPromoController.SelfPromoListener, selfPromo: SelfPromoVast, isPostroll: Boolean) {
        this.rootView = rootView
        this.externalListener = player
        this.selfPromo = selfPromo

        checkFavouriteAtStartJob?.cancel()
        checkFavouriteAtStartJob = ioScope.launch {
            // A positive content id selects the video: `advContentId` 42 looks up id 42 with
            // `true`, while 0 or less falls back to `advCompilationId` with `false`.
            val isCompilation = selfPromo.advContentId <= 0
            val contentId = if (isCompilation) selfPromo.advCompilationId else selfPromo.advContentId

            // `take(1)` ends collection after the first emission, and that single write also sets
            // the skip title variant and the postroll flag.
            favouritesRepository.checkFavourites(contentId, !isCompilation).take(1).collect {
                buildOrUpdateState { state ->
                    state.copy(
                        skipButtonTitle = strings.getString(if (isPostroll) 2131955021 else 2131955019),
                        isInFavorites = it,
                        isPostroll = isPostroll,
                    )

                }
            }

        }

        // Replaces any composition set by an earlier `init`.
        rootView.setContent {
            val screenLocals = rememberScreenLocals(
                ScreenLocals.EventStateProvider.stub,
                remember { { _: ScreenEvent -> } },
                remember(this@SelfPromoControllerImpl) { this@SelfPromoControllerImpl::baseFormatTestTag }
            )
            GridConfig.WithGridCompositionLocal(
                remember { mutableStateOf(true) },
                LocalFocusManager provides DpadFocusManager.getCurrentFocusManager(),
                LocalScreen provides screenLocals
            ) {
                // Keyed on this controller, so recomposition reuses the same lambda instances; the
                // trailing `Unit` makes each lambda return `Unit` instead of the launched `Job`.
                val onSkip = remember( this@SelfPromoControllerImpl) { { mainScope.launch { onSkipClick() }; Unit } }
                val onWatch = remember( this@SelfPromoControllerImpl) { { mainScope.launch { onWatchClick() }; Unit } }
                // Launched on `ioScope`, but the state write inside still runs on main via
                // `buildOrUpdateState`.
                val onPlayPause = remember( this@SelfPromoControllerImpl) { { ioScope.launch { onPlayPauseClick() }; Unit } }
                val onFullscreen = remember( this@SelfPromoControllerImpl) { { mainScope.launch { onFullscreenClick() }; Unit } }
                val onVolume = remember( this@SelfPromoControllerImpl) { { mainScope.launch { onVolumeClick() }; Unit } }
                val formatTestTag = remember( this@SelfPromoControllerImpl) { this@SelfPromoControllerImpl::baseFormatTestTag }
                // The play/pause handler is passed as `onDismiss`.
                SelfPromo(
                    onSkip = onSkip,
                    onAction = onWatch,
                    onDismiss = onPlayPause,
                    onFullscreen = onFullscreen,
                    onVolumeChange = onVolume,
                    formatTestTag,
                    state = currentState
                )
            }
        }
    }

    override fun onControlsChange(
        isHide: Boolean,
        isHideDelayed: Boolean,
        cancelHide: Boolean
    ) {
        // Player callbacks that arrive before `init` are dropped rather than creating state early.
        if (rootView != null) {
            mainScope.launch {
                // `isInitialStart` is read inside the copier, on main: it is true for the first
                // controls update after state creation (`controlsState` still null) and false for
                // every later one.
                buildOrUpdateState { state ->
                    state.copy(
                        controlsState = ControlsState(
                            isHide = isHide,
                            isHideDelayed = isHideDelayed,
                            cancelHide = cancelHide,
                            isInitialStart = (currentState.value?.controlsState == null),
                        )
                    )
                }
            }
        }
    }

    fun onVolumeChanged(volumePercents: Int) {
        if (rootView != null) {
            mainScope.launch {
                buildOrUpdateState { state ->
                    state.copy(volumePercents = volumePercents)
                }
            }
        }
    }

    fun update(percentsFilled: Float, durationText: String, isPlaying: Boolean) {
        if (rootView != null) {
            mainScope.launch {
                buildOrUpdateState { state ->
                    state.copy(
                        durationText = durationText,
                        percentsFilled = percentsFilled,
                        isPlaying = isPlaying
                    )
                }
            }
        }
    }

    /**
     * A new call overwrites `favouritesJob` without cancelling the previous one.
     */
    fun toggleFavorite() {
        favouritesJob = ioScope.launch {
            // Inverts the current flag: `true` becomes `false` and `false` becomes `true`; with no
            // state yet, the null falls back to `true`, so the request asks for `false`.
            val newStateIsInFavorites = !(currentState.value?.isInFavorites ?: true)
            // Same id rule as `init`; with no promo set the id is -1 and `isVideo` is `false`.
            val contentId = selfPromo?.let { if (it.advContentId > 0) it.advContentId else it.advCompilationId } ?: -1
            val isVideo = selfPromo?.advContentId?.let { it > 0 } ?: false

            favouritesRepository.changeFavourite(
                contentId,
                newStateIsInFavorites,
                isVideo
            ).collect {
                // Only a `true` emission updates anything. The listener call is launched without
                // waiting, while the state write below waits for completion, so the order between
                // them is not fixed.
                if (it) {
                    mainScope.launch {
                        externalListener?.onFavoriteClick(currentState.value?.actionButtonTitle ?: "", currentState.value?.isPostroll ?: false)
                    }
                    buildOrUpdateState { state -> state.copy(isInFavorites = newStateIsInFavorites) }
                }
            }
        }
    }

    private fun onSkipClick() {
        // Falls back to an empty title when no state has been built.
        externalListener?.onSkipClick(currentState.value?.skipButtonTitle ?: "")
    }

    private fun onWatchClick() {
        externalListener?.onWatchClick(
            id = selfPromo?.let { if (it.advContentId > 0) it.advContentId else it.advCompilationId } ?: -1,
            actionButtonTitle = currentState.value?.actionButtonTitle ?: "",
            isVideo = selfPromo?.advContentId?.let { it > 0 } ?: false
        )
    }

    /**
     * The listener is told first. Then `isPlaying` is flipped locally so the UI reacts at once;
     * the next `update()` from the player overwrites it with the real value.
     */
    private suspend fun onPlayPauseClick() {
        externalListener?.onPlayPauseClick()
        buildOrUpdateState { state ->
            state.copy(
                isPlaying = !state.isPlaying
            )
        }
    }

    private fun onFullscreenClick() {
        externalListener?.onFullscreenClick()
    }

    private fun onVolumeClick() {
        externalListener?.onVolumeClick()
    }
}
