/*
 * Schedules and displays popup tip guides anchored to views and Compose informers laid over a
 * player, one at a time, and records per-type preferences that decide whether each may appear
 * again. constructTipGuide registers a guide in guidesByType, and itIsTimeFor and closeInternal
 * both require an entry for the type they get. itIsTimeFor checks the show conditions and launches
 * a coroutine per type. Each coroutine waits for the previously queued job, pauses, displays its
 * item and finally auto-closes it. closeInternal hides the item, writes that type's preferences,
 * calls onTipGuideClose, and cancels and dequeues the type's pending job, which lets the next
 * queued coroutine proceed.
 */
package ru.valvonex.client.media

import ru.valvonex.client.R
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.DismissDirection
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.EnumMap
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.models.user.ICurrentUserProvider
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.tools.TrafficEconomyPrefs
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.ds.DsKitInformer
import ru.valvonex.uikit.tipguide.UiKitModernTipGuide
import ru.valvonex.uikit.tipguide.UiKitTipGuideSimplePopupView
import ru.valvonex.uikit.tipguide.UiKitTipGuideView
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ScreenUtils
import ru.valvonex.utils.ViewUtils

/**
 * Класс для логики TipGuide'ов и информеров, которые выводятся поверх плеера.
 * @see [PlayerTipGuideController]
 *
 *
 * @param container родительский [ViewGroup], к которому "прицепятся" TipGuide-вьюхи.
 * @param currentUserProvider провайдер с информацией о текущем пользователе.
 * @param prefsManager класс для доступа к локальным SharedPreference.
 * @param marginStartEndPx отступы слева/справа для TipGuide-вьюхи и информера.
 * @param onTipGuideExternalFactorsAreOk для каждого PlayerTipGuideType можно определить
 * какие-то свои внешние условия, без выполнения которых этот TipGuide не показывается.
 * @param onTipGuidePreShow колбэк, который запускается непосредственно перед тем, как соответствующий гайд или информер будет показан.
 * @param onTipGuideShown колбэк, который запускается непосредственно после показа TipGuide.
 * @param onTipGuideClose колбэк, который запускается при закрытии гайда или информера.
 */
internal class PlayerTipGuideControllerImpl(
    val container: ViewGroup,
    private val currentUserProvider: ICurrentUserProvider,
    val prefsManager: PreferencesManager,
    private val marginStartEndPx: Int,
    private val onTipGuideExternalFactorsAreOk: (PlayerTipGuideType) -> Boolean,
    private val onTipGuidePreShow: (PlayerTipGuideType) -> Unit,
    private val onTipGuideShown: (PlayerTipGuideType) -> Unit,
    private val onTipGuideClose: (PlayerTipGuideType, TipGuideClosedBy) -> Unit
): PlayerTipGuideController {
    /**
     * Set by a show coroutine just before onTipGuidePreShow and reset to null by closeInternal,
     * whichever type is being closed.
     */
    var currentTipGuide: Pair<PlayerTipGuideType, TipGuideOrInformer>? = null
    /**
     * Holds at most one entry per type, so registering a type again replaces the previous guide or
     * informer.
     */
    private val guidesByType: EnumMap<PlayerTipGuideType, TipGuideOrInformer> =
        EnumMap(PlayerTipGuideType::class.java)

    /**
     * Read only once at construction, so the landscape check in itIsTimeFor does not follow later
     * rotations.
     */
    private val screenRotation = ScreenUtils.getScreenRotation(container.context)
    /**
     * Also captured once; it picks margins versus padding for informer views, the plain versus
     * swipeable informer layout, and lifts the landscape restriction.
     */
    val isWideScreen = ScreenUtils.smallestSide600dp(container.context)

    /**
     * Parent of every show coroutine: a child that fails or is cancelled does not cancel its
     * siblings, and tipGuidesAreShowingNow counts its active children.
     */
    val uiSupervisorJob = SupervisorJob()
    /**
     * Uses the main dispatcher because the launched coroutines add, show and remove views.
     */
    private val uiScope = CoroutineScope(uiSupervisorJob + Dispatchers.Main)

    /**
     * Очередь TipGuide'ов к отображению.
     * Это не про то, в каком порядке они будут отображаться, а про то, что очередной гайд инициализируется и выводится на основе последнего добавленного в очередь.
     */
    val tipGuidesShowQueue = ArrayDeque<TipGuideAndJob>(PlayerTipGuideType.entries.size)

    /**
     * То, что может отображаться в контейнере плеера, будь то гайд или информер.
     */
    internal sealed interface TipGuideOrInformer

    /**
     * Информер.
     */
    internal data class InformerAndView(
        var visibilityState: MutableTransitionState<Boolean>?,
        val viewConfigurator: (FrameLayout.LayoutParams, isWideScreen: Boolean) -> Unit,
        val parameters: PlayerTipGuideController.InformerParameters,
    ): TipGuideOrInformer

    /**
     * Гайд и якорь (вьюха, к которой приклеен гайд).
     */
    internal data class TipGuideAndAnchor(
        val tipGuide: UiKitModernTipGuide,
        val anchor: View,
        val parameters: PlayerTipGuideController.TipGuideParameters,
    ): TipGuideOrInformer

    /**
     * Links a queued type to the coroutine that will show it, so closeInternal can find and cancel
     * that coroutine and itIsTimeFor can chain the next one after it.
     */
    internal data class TipGuideAndJob(
        val guideType: PlayerTipGuideType,
        val job: Job
    )

    /**
     * Fades the informer in and out over 300 ms, driven by animationState. Wide screens get a
     * plain informer, while other screens wrap it in SwipeToDismiss, where a swipe either way
     * closes it with OTHER.
     */
    @Composable
    private fun PlayerInformer(
        isWideScreenOrTv: Boolean,
        parameters: PlayerTipGuideController.InformerParameters,
        animationState: MutableTransitionState<Boolean>,
        closeInternal: (PlayerTipGuideType, TipGuideClosedBy) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        AnimatedVisibilityIfSupported(
            state = animationState,
            modifier = modifier,
            enter = fadeIn(tween(300)),
            exit = fadeOut(tween(300)),
            content = {
                if (isWideScreenOrTv) {
                    DsKitInformer(
                        parameters = parameters.dsKitInformerParameters,
                        testTag = "PlayerInformer_${parameters.informerType}",
                        style = parameters.informerStyle,
                        size = parameters.informerSize,
                        onButtonClick = { closeInternal(parameters.informerType, TipGuideClosedBy.BUTTON) },
                        onCloseClick = { closeInternal(parameters.informerType, TipGuideClosedBy.CLOSE_CLICK) },
                    )
                } else {
                    // dismissState is remembered across recompositions, so a finished swipe keeps
                    // isDismissed true.
                    val dismissState = rememberDismissState()
                    val isDismissed = dismissState.isDismissed(DismissDirection.StartToEnd) || dismissState.isDismissed(
                            DismissDirection.EndToStart)
                    // Keyed on isDismissed, the effect restarts when the swipe completes and calls
                    // closeInternal at that point.
                    LaunchedEffect(isDismissed) {
                        if (isDismissed) {
                            closeInternal(parameters.informerType, TipGuideClosedBy.OTHER)
                        }
                    }
                    SwipeToDismiss(
                        state = dismissState,
                        modifier = Modifier.semantics { testTag = "PlayerInformer_${parameters.informerType}" },
                        background = {},
                        dismissContent = {
                            DsKitInformer(
                                parameters = parameters.dsKitInformerParameters,
                                testTag = "PlayerInformer_${parameters.informerType}",
                                style = parameters.informerStyle,
                                size = parameters.informerSize,
                                onButtonClick = { closeInternal(parameters.informerType, TipGuideClosedBy.BUTTON) },
                                onCloseClick = { closeInternal(parameters.informerType, TipGuideClosedBy.CLOSE_CLICK) },
                            )
                        }
                    )
                }
            }
        )
    }

    /**
     * Внутренняя функция для закрытия TipGuide или информера
     */
    fun closeInternal(type: PlayerTipGuideType, closedBy: TipGuideClosedBy) {
        // Every close path looks the item up by type here, which is why each type must be
        // registered before it is shown or closed.
        val tipGuideOrInformer = guidesByType[type]
        if (tipGuideOrInformer == null) {
            Assert.fail("No tipGuide added for type $type")
            // The explicit return stops the close when the type is missing, whatever Assert.fail
            // does.
            return
        }

        when (tipGuideOrInformer) {
            is InformerAndView -> {
                // visibilityState stays null until a show coroutine has built the informer, and
                // then only the bookkeeping below runs.
                val visibilityState = tipGuideOrInformer.visibilityState
                if (visibilityState != null) {
                    // Setting the target to false only starts the fade-out, and the ComposeView is
                    // taken out of the container later by the effect in itIsTimeFor.
                    visibilityState.targetState = false
                }
            }
            is TipGuideAndAnchor -> {
                tipGuideOrInformer.tipGuide.removeView()
            }
        }
        // Cleared even when the closed type is not the one currently shown.
        currentTipGuide = null

        // Для каждого варианта enum'а своя реакция на закрытие.
        when (type) {
            // These types are shown once: for example, closing MARATHON_EXPLANATION stores true
            // under "_key.tipguide.shown.MARATHON_EXPLANATION", and shouldShowInner then returns
            // false for it.
            PlayerTipGuideType.MARATHON_EXPLANATION,
            PlayerTipGuideType.TRAFFIC_ECONOMY_MODE,
            PlayerTipGuideType.INFORMER_SEEK_GESTURES -> {
                prefsManager.put(TIPGUIDE_PREF_PREFIX + "${type.name}", true)
            }

            PlayerTipGuideType.TRAFFIC_ECONOMY_MODE_ENABLED -> {
                // Stores the close time, which shouldShowInner compares against one day before
                // allowing this type again.
                prefsManager.put(System.currentTimeMillis(), "key.traffic.economy.enabled.show.time")
            }

            PlayerTipGuideType.MARATHON_ENABLED -> {
                // Resets the flag that shouldShowInner reads for MARATHON_ENABLED, so the type
                // stays hidden until that flag is set to true again.
                prefsManager.put("key.marathon.was.enabled", false)
            }

            // Records the close time and increments the counter: if the counter was 2 it becomes
            // 3, and shouldShowInner then refuses this type for good.
            PlayerTipGuideType.PLAYBACK_SPEED -> {
                prefsManager.put(System.currentTimeMillis(), "_key.playback.speed.show.time")
                val times = prefsManager.get(0, "_key.playback.speed.showed.times") + 1
                prefsManager.put(times, "_key.playback.speed.showed.times")
            }
        }

        // Runs after the preferences are written, so the callback sees the updated values.
        onTipGuideClose(type, closedBy)

        // Если гайд этого типа ещё в очереди на показ, отменяем его и убираем из очереди.
        tipGuidesShowQueue.firstOrNull { it.guideType == type }?.let {
            it.job.cancel()
            tipGuidesShowQueue.remove(it)
        }
    }

    /**
     * Builds the guide views from the parameters and stores them with their anchor. The guide's
     * close icon, bottom button and dismiss callbacks all go through closeInternal with their own
     * reason.
     */
    fun constructTipGuide(view: View, parameters: PlayerTipGuideController.TipGuideParameters) {
        val type = parameters.guideType

        // Informer types are flagged here because they are stored as InformerAndView, not as an
        // anchored guide.
        if (type.isInformer) {
            Assert.fail("$type is not a guide type!")
        }

        val context = container.context

        val tipGuideView = UiKitTipGuideView(context).apply {
            this.type = parameters.style
            roundingMode = parameters.roundingMode
            tailPosition = parameters.tailPosition
            title = parameters.title
            extra = parameters.extra
            bottomButtonStyle = parameters.buttonStyle
            bottomButtonTitle = parameters.buttonTitle
            // Caps the bubble width with a dimension resource so it does not stretch across a wide
            // player.
            widthMax = context.resources.getDimension(R.dimen.player_tipguide_max_width_px)
        }
        val tipGuidePopupView = UiKitTipGuideSimplePopupView(context)

        val tipGuide = UiKitModernTipGuide(
            container = container,
            tipGuideView = tipGuideView,
            tipGuidePopupView = tipGuidePopupView,
            isWideScreen = isWideScreen,
            marginStartEnd = marginStartEndPx,
            onTipGuideCloseIconClick = { closeInternal(parameters.guideType, TipGuideClosedBy.CLOSE_CLICK) },
            onTipGuideBottomButtonClick = { closeInternal(parameters.guideType, TipGuideClosedBy.BUTTON) },
            onTipGuideDismiss = { closeInternal(parameters.guideType, TipGuideClosedBy.OTHER) },
        )

        // Registration only: nothing is shown until itIsTimeFor picks this type.
        guidesByType[type] = TipGuideAndAnchor(
            tipGuide = tipGuide,
            anchor = view,
            parameters = parameters,
        )
    }

    /**
     * Types are enqueued in argument order, and each eligible one gets a coroutine chained after
     * the last queued job, so they appear one after another in that order.
     */
    fun itIsTimeFor(vararg types: PlayerTipGuideType) {
        types
            .forEach { type ->
                val guideAndAnchor = guidesByType[type]
                if (guideAndAnchor == null) {
                    // A missing type is skipped and the rest of the list is still handled.
                    Assert.fail("No tipGuide added for type $type")
                    return@forEach
                }

                // All three parts must hold: the external callback, the orientation rule, and the
                // per-type rule below.
                val freshEnoughToShow = onTipGuideExternalFactorsAreOk(type) &&
                    // На телефоне в альбомной ориентации гайды не показываем.
                    (isWideScreen ||
                        screenRotation == ScreenUtils.ScreenRotation.PORTRAIT ||
                        screenRotation == ScreenUtils.ScreenRotation.REVERSE_PORTRAIT
                    ) &&
                    when (type) {
                        // Offered only while traffic economy is off. Type 279 is offered only
                        // while it is on, so at most one of the two passes.
                        PlayerTipGuideType.TRAFFIC_ECONOMY_MODE -> {
                            // The develop option bypasses the stored once-only and timing rules
                            // for every type except MARATHON_ENABLED.
                            !TrafficEconomyPrefs.isTrafficEconomyOn() &&
                            (GeneralConstants.DevelopOptions.sAlwaysShowPlayerTipGuides || shouldShowInner(type))
                        }

                        PlayerTipGuideType.TRAFFIC_ECONOMY_MODE_ENABLED -> {
                            // Дополнительная проверка, что экономный режим включен.
                            TrafficEconomyPrefs.isTrafficEconomyOn() &&
                            (GeneralConstants.DevelopOptions.sAlwaysShowPlayerTipGuides || shouldShowInner(type))
                        }

                        PlayerTipGuideType.MARATHON_EXPLANATION,
                        PlayerTipGuideType.PLAYBACK_SPEED,
                        PlayerTipGuideType.INFORMER_SEEK_GESTURES -> {
                            GeneralConstants.DevelopOptions.sAlwaysShowPlayerTipGuides || shouldShowInner(type)
                        }

                        PlayerTipGuideType.MARATHON_ENABLED -> {
                            shouldShowInner(type)
                        }
                    }

                if (freshEnoughToShow) {
                    // The last job is captured when this type is enqueued, not when it is shown.
                    // The chain therefore follows the queue as it stands at this moment.
                    val lastJob = tipGuidesShowQueue.lastOrNull()?.job
                    val currentShowJob = uiScope.launch {
                        // Дожидаемся момента, когда будет закрыт предыдущий гайд.
                        lastJob?.join()

                        // An empty queue gives a fixed 1,000 ms wait. If job A is queued, this job
                        // waits for A to finish and then for type.showAfterMs.
                        delay(if (lastJob == null) 1_000 else type.showAfterMs)
                        currentTipGuide = type to guideAndAnchor
                        onTipGuidePreShow(type)

                        // Informers are created lazily here as a ComposeView, while guides already
                        // hold their views from constructTipGuide.
                        if (guideAndAnchor is InformerAndView) {
                            val viewConfigurator = guideAndAnchor.viewConfigurator
                            val parameters = guideAndAnchor.parameters
                            val view = ComposeView(container.context)
                            val layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                            )
                            // Wide screens inset the view with margins. Elsewhere the view keeps
                            // its full width and gets horizontal padding.
                            if (isWideScreen) {
                                layoutParams.marginStart = marginStartEndPx
                                layoutParams.marginEnd = marginStartEndPx
                            } else {
                                view.setPadding(
                                    marginStartEndPx,
                                    view.paddingTop,
                                    marginStartEndPx,
                                    view.paddingBottom,
                                )
                            }
                            // Runs after the default layout params are set, so the configurator's
                            // values override them.
                            viewConfigurator.invoke(layoutParams, isWideScreen)
                            view.layoutParams = layoutParams
                            container.addView(view)
                            // Starting from false with target true makes AnimatedVisibility play
                            // the fade-in.
                            val state = MutableTransitionState(false).apply {
                                targetState = true
                            }
                            container.post {
                                view.setContent {
                                    PlayerInformer(
                                        isWideScreenOrTv = isWideScreen,
                                        parameters = parameters,
                                        animationState = state,
                                        closeInternal = ::closeInternal,
                                        modifier = Modifier.fillMaxWidth(),
                                    )
                                    // Both values are false only once closeInternal has set the
                                    // target to false and the fade-out has finished, and only then
                                    // is the view detached.
                                    LaunchedEffect(state.currentState , state.targetState) {
                                        // Вьюха убирается из контейнера плеера только после полной анимации исчезновения.
                                        if (!state.currentState &&
                                            !state.targetState
                                        ) {
                                            container.post {
                                                ViewUtils.removeViewParent(view)
                                            }
                                        }
                                    }
                                }
                            }

                            // Saved on the shared entry so closeInternal can start the fade-out; a
                            // later show of this type replaces it.
                            guideAndAnchor.visibilityState = state
                        } else if (guideAndAnchor is TipGuideAndAnchor) {
                            // Guides appear without waiting, anchored to the view given at
                            // registration.
                            guideAndAnchor.tipGuide.showImmediately(guideAndAnchor.anchor)
                        }
                        onTipGuideShown(type)

                        // If the user closes the item earlier, closeInternal cancels this job
                        // during the delay, so the AUTO close never runs twice.
                        delay(type.closeAfterMs)
                        closeInternal(type, TipGuideClosedBy.AUTO)
                    }
                    // Added after launch. A later itIsTimeFor call then chains onto this job.
                    tipGuidesShowQueue.addLast(TipGuideAndJob(type, currentShowJob))
                }
            }
    }

    /**
     * Applies the stored rules per type: once-only flags, one-day cool-downs, a re-arm flag, and a
     * show limit.
     */
    fun shouldShowInner(type: PlayerTipGuideType): Boolean {
        return when (type) {
            PlayerTipGuideType.TRAFFIC_ECONOMY_MODE,
            PlayerTipGuideType.MARATHON_EXPLANATION,
            PlayerTipGuideType.INFORMER_SEEK_GESTURES-> {
                !prefsManager.get(TIPGUIDE_PREF_PREFIX + "${type.name}", false)
            }

            PlayerTipGuideType.TRAFFIC_ECONOMY_MODE_ENABLED -> {
                run {
                    val now = System.currentTimeMillis()
                    // Reads the enable date from PreferencesManager.sInstance rather than
                    // prefsManager. When no date is stored (-1), the value becomes 0 and the first
                    // check passes.
                    val modeEnabledDate = PreferencesManager.sInstance.get(-1L, "preference_traffic_economy_enabled_date")
                        .takeIf { it != -1L }
                    // режим включен уже больше суток и с последнего показа прошли сутки
                    (modeEnabledDate ?: 0L) + DateUtils.DAY_IN_MILLIS <= now &&
                        now - prefsManager.get("key.traffic.economy.enabled.show.time", 0L) >= DateUtils.DAY_IN_MILLIS
                }
            }

            PlayerTipGuideType.MARATHON_ENABLED -> {
                prefsManager.get("key.marathon.was.enabled", false)
            }

            PlayerTipGuideType.PLAYBACK_SPEED -> {
                // Once playback speed has been used, the hint is never offered again.
                val hasNeverUsedPlaybackSpeed = !prefsManager.get("_key.playback.speed.was.used", false)
                if (hasNeverUsedPlaybackSpeed) {
                    val shownTimes = prefsManager.get(0, "_key.playback.speed.showed.times")

                    // Показываем подсказку о скорости не более 3 раз
                    if (shownTimes < 3) {
                        val lastTimeShown = prefsManager.get("_key.playback.speed.show.time", 0L)
                        System.currentTimeMillis() - lastTimeShown >= DateUtils.DAY_IN_MILLIS
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
        }
    }

    fun tipGuidesAreShowingNow(): Boolean {
        // True while any launched coroutine is active: one waiting its turn, or one showing its
        // item and waiting to auto-close.
        return uiSupervisorJob.children.any { it.isActive }
    }

    companion object {
        /**
         * Combined with the type name, this forms the once-only flag key used by closeInternal and
         * shouldShowInner.
         */
        private const val TIPGUIDE_PREF_PREFIX = "_key.tipguide.shown."
    }
}
