/*
 * Composes the video player's overlay layers inside a BoxWithConstraints: the fast-seek panel, the
 * settings sheet, the buffering loader, the top controls, the central playback controls, a bottom
 * column with marathon skip buttons and bottom controls, the marathon warning text and the
 * watermark. PlayerScreenPlayerOverlay9 holds the states, animatables, jobs and layout values
 * handed over by PlayerScreen. It reads them on every invoke, so a change to any State or
 * animation value it reads recomposes this content. User callbacks live in the composer's
 * remembered slots and are rebuilt only when an instance they capture changes. The layers are
 * emitted in a fixed order through balanced start/end groups and one explicitly built column node,
 * and that order sets both the stacking inside the box and the slot layout the composer expects on
 * each recomposition.
 */
package ru.valvonex.client.screensimpl.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.`GapComposer$$ExternalSyntheticLambda0`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screens.state.WatermarkState
import ru.valvonex.client.screensimpl.main.`MainScreen$$ExternalSyntheticLambda0`
import ru.valvonex.client.screensimpl.player.components.FastSeekPanelKt
import ru.valvonex.client.screensimpl.player.components.FastSeekTap
import ru.valvonex.client.screensimpl.player.marathon.controller.PlayerMarathonUiState
import ru.valvonex.client.screensimpl.player.marathon.ui.MarathonSkipButtonsKt
import ru.valvonex.client.screensimpl.player.marathon.ui.MarathonWarningTextKt
import ru.valvonex.client.screensimpl.player.marathon.ui.blockClicksWhen
import ru.valvonex.client.screensimpl.player.settings.PlayerSettingsKt
import ru.valvonex.client.screensimpl.player.settings.PlayerSettingsScreenState
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideAnchorRegistry
import ru.valvonex.client.screensimpl.screenhydra.`HydraScreen$$ExternalSyntheticLambda0`
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.models.screen.state.player.PlayerBufferingState
import ru.valvonex.models.screen.state.player.PlayerConfigState
import ru.valvonex.models.screen.state.player.PlayerControlsInfoState
import ru.valvonex.models.screen.state.player.PlayerLockLandscapeModeState
import ru.valvonex.models.screen.state.player.PlayerLockScreenState
import ru.valvonex.models.screen.state.player.PlayerModeState
import ru.valvonex.models.screen.state.player.PlayerPlayPauseState
import ru.valvonex.models.screen.state.player.PlayerPlaybackTypeState
import ru.valvonex.models.screen.state.player.PlayerPrevNextControlsAvailableState
import ru.valvonex.models.screen.state.player.PlayerPrevNextControlsEnabledState
import ru.valvonex.models.screen.state.player.PlayerProgressState
import ru.valvonex.models.screen.state.player.PlayerVideoInfoState
import ru.valvonex.player.view.IPlayerView
import ru.valvonex.uikit.compose.conditional

/**
 * Content lambda for a BoxWithConstraints: invoke receives the box scope, the composer and the
 * changed flags, and builds the whole overlay from the constructor values. Plain values such as
 * screenWidth, isLandscape, startEndMargin and videoContentSize are fixed for this instance. The
 * State and Animatable fields are read inside invoke, so their updates drive recomposition without
 * a new instance being created.
 */
@Suppress("UNCHECKED_CAST")
internal class PlayerScreenPlayerOverlay9(
    @JvmField val fastSeekOverlayIsVisible: State<Boolean>,
    @JvmField val screenWidth: Float,
    @JvmField val fastSeekTapState: MutableState<FastSeekTap>,
    @JvmField val localScreen: ScreenLocals,
    @JvmField val fastSeekOverlayAnimation: Animatable<Float, AnimationVector1D>,
    @JvmField val settingsAreVisible: State<Boolean>,
    @JvmField val isLandscape: Boolean,
    @JvmField val settingsAnimation: Animatable<Float, AnimationVector1D>,
    @JvmField val settingsScreenState: State<PlayerSettingsScreenState>,
    @JvmField val coroutineScope: CoroutineScope,
    @JvmField val settingsJob: Job?,
    @JvmField val isTablet: Boolean,
    @JvmField val screen: PlayerScreen,
    @JvmField val bufferingState: State<PlayerBufferingState>,
    @JvmField val isTabletMode: Boolean,
    @JvmField val playerVideoInfoState: State<PlayerVideoInfoState>,
    @JvmField val controlsInfoState: State<PlayerControlsInfoState>,
    @JvmField val playerMarathonUiState: State<PlayerMarathonUiState>,
    @JvmField val controlsAnimation: Animatable<Float, AnimationVector1D>,
    @JvmField val controlsAreVisible: State<Boolean>,
    @JvmField val playerLockScreenState: State<PlayerLockScreenState>,
    @JvmField val startEndMargin: Float,
    @JvmField val playerModeState: State<PlayerModeState>,
    @JvmField val playPauseState: State<PlayerPlayPauseState>,
    @JvmField val playerPrevNextAvailableState: State<PlayerPrevNextControlsAvailableState>,
    @JvmField val playerPrevNextEnabledState: State<PlayerPrevNextControlsEnabledState>,
    @JvmField val controlsShowRefresher: () -> Unit,
    @JvmField val supervisorControlsJob: Job,
    @JvmField val videoContentSize: Long,
    @JvmField val watermarkState: State<WatermarkState>,
    @JvmField val tipGuideAnchorRegistry: TipGuideAnchorRegistry,
    @JvmField val playerPlaybackTypeState: State<PlayerPlaybackTypeState>,
    @JvmField val progressState: State<PlayerProgressState>,
    @JvmField val playerConfigState: State<PlayerConfigState>,
    @JvmField val playerLockLandscapeState: State<PlayerLockLandscapeModeState>,
    @JvmField val keepControlsUp: MutableState<Boolean>,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    // Builds the overlay top to bottom. The fast-seek and settings layers are optional. The loader
    // and the top controls are always composed. The central and bottom controls appear only for a
    // non-null, non-adv view mode. The warning text and the watermark come last. Each remembered
    // callback sits in its own replace group, so the slot order stays the same from one
    // composition to the next.
    override fun invoke(
        scope: BoxWithConstraintsScope,
        composer: Composer,
        changed: Int,
    ): Unit {
        // Works on a local copy of changed because the scope check below may add bits, and the
        // adjusted value is later forwarded to Watermark_JnsYgY4.
        var changedFlags = changed
        // When neither bit covered by 6 is set, nothing is yet known about scope, so the composer
        // is asked. A changed scope adds 4 and an unchanged one adds 2; for example, changed = 0
        // with an unchanged scope gives 2.
        if ((changedFlags and 6) == 0) {
            changedFlags = changedFlags or if (composer.changed(scope)) 4 else 2
        }
        // The body is skipped only when the masked flags equal exactly 18 and the composer reports
        // skipping. With the flags at 2 from the example above, 2 and 0x13 is 2, which is not 18,
        // so the body still runs.
        if ((changedFlags and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }

        // This group wraps the optional fast-seek panel. When fastSeekOverlayIsVisible turns
        // false, the callback remembered inside it is dropped, and it is built again from
        // Composer.Empty once the panel reappears.
        composer.startReplaceGroup(-1728491761)
        // The same ScreenLocals instance is captured by most callbacks below. Each of them is
        // keyed on changedInstance(locals), so a new locals object rebuilds every such callback.
        val locals = localScreen
        if (fastSeekOverlayIsVisible.value) {
            composer.startReplaceGroup(-1728487307)
            val localsChanged = composer.changedInstance(locals)
            var fastSeekCallback = composer.rememberedValue()
            // Rebuilt on first composition, when rememberedValue returns Composer.Empty, and
            // whenever locals is a different instance. Otherwise the same function object is
            // reused, so FastSeekPanel receives a stable callback.
            if (localsChanged || fastSeekCallback === Composer.Empty) {
                fastSeekCallback = `PlayerScreen$PlayerOverlay$9$$ExternalSyntheticLambda0`(locals, 0)
                composer.updateRememberedValue(fastSeekCallback)
            }
            val onFastSeek = fastSeekCallback as Function1<Any?, Unit>
            composer.endReplaceGroup()
            // Reading fastSeekOverlayAnimation.value during composition subscribes this lambda to
            // the animation, so each animation frame recomposes it with the new alpha.
            val fastSeekModifier = Modifier.recomposeTrafficLight()
                .fillMaxSize()
                .alpha(fastSeekOverlayAnimation.value)
            FastSeekPanelKt.FastSeekPanel_AjpBEmI(screenWidth, 48, composer, fastSeekTapState, fastSeekModifier, onFastSeek)
        }
        composer.endReplaceGroup()

        // The settings group is started unconditionally and closed at the matching endReplaceGroup
        // further down, even when the settings are hidden. This keeps every group below at the
        // same position whether or not the settings block runs.
        composer.startReplaceGroup(-1728480056)
        // landscape and scope1 are captured here so that they are also available after the
        // settings block, for the top controls and the warning callback.
        val landscape = isLandscape
        val scope1 = coroutineScope
        if (settingsAreVisible.value) {
            // This call sits directly in composition, so it runs on every recomposition while
            // settingsAreVisible is true, not just once when the settings open. It receives the
            // coroutine scope, supervisorControlsJob and the controls animatable.
            PlayerScreen.`PlayerOverlay_GTO9Crk$showOrHideControls$default`(
                coroutineScope,
                supervisorControlsJob,
                controlsAnimation,
                true,
                false,
                16
            )
            val settingsBaseModifier = Modifier.recomposeTrafficLight().fillMaxSize()
            composer.startReplaceGroup(-1728435609)
            // The landscape and portrait transforms have no keys. They are created on the first
            // composition of this group and reused afterwards.
            var landscapeTransform = composer.rememberedValue()
            if (landscapeTransform === Composer.Empty) {
                landscapeTransform = `MainScreen$$ExternalSyntheticLambda0`(29)
                composer.updateRememberedValue(landscapeTransform)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1728434171)
            var portraitTransform = composer.rememberedValue()
            if (portraitTransform === Composer.Empty) {
                portraitTransform = `HydraScreen$$ExternalSyntheticLambda0`(1)
                composer.updateRememberedValue(portraitTransform)
            }
            composer.endReplaceGroup()
            // The landscape flag picks which of the two remembered transforms applies to the
            // full-size settings modifier. The alpha from settingsAnimation is added after that,
            // so it applies in both orientations.
            val settingsModifier = settingsBaseModifier.conditional(
                landscape,
                landscapeTransform as (Modifier) -> Modifier,
                portraitTransform as (Modifier) -> Modifier
            )
            // The animatable and the job are copied into locals so that every settings callback
            // captures the same instances that its changedInstance keys compare.
            val animatable = settingsAnimation
            val settingsModifierWithAlpha = settingsModifier.alpha(animatable.value)
            val job = settingsJob

            composer.startReplaceGroup(-1728475743)
            // The four keys are combined with a non-short-circuit or, so changedInstance is called
            // for each of them on every composition. The composer's key bookkeeping stays aligned
            // even when the first key already reports a change.
            val invalid0 = composer.changedInstance(locals) or composer.changedInstance(scope1) or
                composer.changedInstance(job) or composer.changedInstance(animatable)
            var settingsCallback0 = composer.rememberedValue()
            if (invalid0 || settingsCallback0 === Composer.Empty) {
                // Callbacks 0 through 5 share one lambda type that captures animatable, scope1,
                // job and locals. They differ only in the leading index, and each has its own
                // group so it can be remembered separately.
                settingsCallback0 = `PlayerScreen$PlayerOverlay$9$$ExternalSyntheticLambda24`(0, animatable, scope1, job, locals)
                composer.updateRememberedValue(settingsCallback0)
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1728470252)
            val invalid1 = composer.changedInstance(locals) or composer.changedInstance(scope1) or
                composer.changedInstance(job) or composer.changedInstance(animatable)
            var settingsCallback1 = composer.rememberedValue()
            if (invalid1 || settingsCallback1 === Composer.Empty) {
                settingsCallback1 = `PlayerScreen$PlayerOverlay$9$$ExternalSyntheticLambda24`(1, animatable, scope1, job, locals)
                composer.updateRememberedValue(settingsCallback1)
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1728466124)
            val invalid2 = composer.changedInstance(locals) or composer.changedInstance(scope1) or
                composer.changedInstance(job) or composer.changedInstance(animatable)
            var settingsCallback2 = composer.rememberedValue()
            if (invalid2 || settingsCallback2 === Composer.Empty) {
                settingsCallback2 = `PlayerScreen$PlayerOverlay$9$$ExternalSyntheticLambda24`(2, animatable, scope1, job, locals)
                composer.updateRememberedValue(settingsCallback2)
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1728462127)
            val invalid3 = composer.changedInstance(locals) or composer.changedInstance(scope1) or
                composer.changedInstance(job) or composer.changedInstance(animatable)
            var settingsCallback3 = composer.rememberedValue()
            if (invalid3 || settingsCallback3 === Composer.Empty) {
                settingsCallback3 = `PlayerScreen$PlayerOverlay$9$$ExternalSyntheticLambda24`(3, animatable, scope1, job, locals)
                composer.updateRememberedValue(settingsCallback3)
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1728449659)
            // Unlike the surrounding callbacks, this action captures only locals, so it is rebuilt
            // only when locals changes.
            val invalid4 = composer.changedInstance(locals)
            var settingsAction15 = composer.rememberedValue()
            if (invalid4 || settingsAction15 === Composer.Empty) {
                settingsAction15 = `PlayerScreen$$ExternalSyntheticLambda0`(locals, 15)
                composer.updateRememberedValue(settingsAction15)
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1728457774)
            val invalid5 = composer.changedInstance(locals) or composer.changedInstance(scope1) or
                composer.changedInstance(job) or composer.changedInstance(animatable)
            var settingsCallback4 = composer.rememberedValue()
            if (invalid5 || settingsCallback4 === Composer.Empty) {
                settingsCallback4 = `PlayerScreen$PlayerOverlay$9$$ExternalSyntheticLambda24`(4, animatable, scope1, job, locals)
                composer.updateRememberedValue(settingsCallback4)
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1728453619)
            val invalid6 = composer.changedInstance(locals) or composer.changedInstance(scope1) or
                composer.changedInstance(job) or composer.changedInstance(animatable)
            var settingsCallback5 = composer.rememberedValue()
            if (invalid6 || settingsCallback5 === Composer.Empty) {
                settingsCallback5 = `PlayerScreen$PlayerOverlay$9$$ExternalSyntheticLambda24`(5, animatable, scope1, job, locals)
                composer.updateRememberedValue(settingsCallback5)
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1728447162)
            val invalid7 = composer.changedInstance(locals)
            var settingsAction13 = composer.rememberedValue()
            if (invalid7 || settingsAction13 === Composer.Empty) {
                settingsAction13 = `PlayerScreen$$ExternalSyntheticLambda0`(locals, 13)
                composer.updateRememberedValue(settingsAction13)
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1728444594)
            val invalid8 = composer.changedInstance(locals)
            var settingsCallback6 = composer.rememberedValue()
            if (invalid8 || settingsCallback6 === Composer.Empty) {
                settingsCallback6 = `PlayerScreen$PlayerOverlay$9$$ExternalSyntheticLambda0`(locals, 3)
                composer.updateRememberedValue(settingsCallback6)
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1728441543)
            // The same four keys as the earlier callbacks, checked in a different order. The
            // remembered value is rebuilt if any one of them changed, so the order of the checks
            // does not affect the result.
            val invalid9 = composer.changedInstance(scope1) or composer.changedInstance(job) or
                composer.changedInstance(animatable) or composer.changedInstance(locals)
            var settingsAction9 = composer.rememberedValue()
            if (invalid9 || settingsAction9 === Composer.Empty) {
                settingsAction9 = `GapComposer$$ExternalSyntheticLambda0`(scope1, job, animatable, locals, 9)
                composer.updateRememberedValue(settingsAction9)
            }
            composer.endReplaceGroup()

            // The arguments are matched by position, and several of them share the same function
            // type. Swapping two Function1 callbacks would still compile but would wire the wrong
            // action to a settings control. The arguments must therefore follow PlayerSettings'
            // parameter order exactly.
            PlayerSettingsKt.PlayerSettings(
                settingsScreenState,
                settingsCallback0 as Function1<Any?, Unit>,
                settingsCallback1 as Function1<Any?, Unit>,
                settingsCallback2 as Function1<Any?, Unit>,
                settingsCallback3 as Function1<Any?, Unit>,
                settingsAction15 as Function0<Unit>,
                settingsCallback4 as Function1<Any?, Unit>,
                settingsCallback5 as Function1<Any?, Unit>,
                settingsAction13 as Function0<Unit>,
                settingsCallback6 as Function1<Any?, Unit>,
                settingsAction9 as Function0<Unit>,
                isTablet,
                settingsModifierWithAlpha,
                composer,
                0
            )
        }
        // Closes the settings group opened before the visibility check, so start and end stay
        // balanced on both paths.
        composer.endReplaceGroup()

        // The loader is requested only while buffering with neither the fast-seek panel nor the
        // settings shown. For example, buffering with the settings open gives false.
        val showLoader = bufferingState.value.isBuffering &&
            !fastSeekOverlayIsVisible.value &&
            !settingsAreVisible.value
        val center = Alignment.Center
        // align is taken from the BoxWithConstraints scope through with(scope), so the loader is
        // centred in the overlay box.
        val loaderModifier = with(scope) { Modifier.recomposeTrafficLight().align(center) }
        screen.PlayerScreenerLoader(showLoader, isTabletMode, loaderModifier, composer, 0)

        composer.startReplaceGroup(-1728423025)
        val localsChanged = composer.changedInstance(locals)
        var topAction = composer.rememberedValue()
        // The top action captures only locals. The single remembered instance is passed twice to
        // TopControls_79gd5jQ, so both of those parameters receive the same action.
        if (localsChanged || topAction === Composer.Empty) {
            topAction = `PlayerScreen$$ExternalSyntheticLambda0`(locals, 16)
            composer.updateRememberedValue(topAction)
        }
        val onTopAction = topAction as Function0<Unit>
        composer.endReplaceGroup()

        // Each State.value read here subscribes this lambda, so a change to the title, the
        // smoke-warning fields or the marathon flag recomposes the whole overlay body.
        val title = playerVideoInfoState.value.title
        val subtitle = playerVideoInfoState.value.subtitle
        val canShowSmokeWarning = controlsInfoState.value.canShowSmokeWarning
        val isSmokeWarningShown = controlsInfoState.value.isSmokeWarningShown
        val isMarathonActive = playerMarathonUiState.value.isMarathonActive
        val smokeWarningRemainSecondsToShow = controlsInfoState.value.smokeWarningRemainSecondsToShow

        composer.startReplaceGroup(-1728401677)
        val localsChanged1 = composer.changedInstance(locals)
        var smokeWarningCallback = composer.rememberedValue()
        if (localsChanged1 || smokeWarningCallback === Composer.Empty) {
            smokeWarningCallback = `PlayerScreen$$ExternalSyntheticLambda32`(locals, 2)
            composer.updateRememberedValue(smokeWarningCallback)
        }
        val onSmokeWarning = smokeWarningCallback as Function2<Any?, Any?, Unit>
        composer.endReplaceGroup()

        val controlsVisible = controlsAreVisible.value
        val isLocked = playerLockScreenState.value.isLocked
        val topStartModifier = with(scope) { Modifier.recomposeTrafficLight().align(Alignment.TopStart) }
        composer.startReplaceGroup(-1728387387)
        // The top landscape and portrait transforms are unkeyed. They are created once and then
        // kept for as long as this group stays in the composition.
        var topLandscapeTransform = composer.rememberedValue()
        if (topLandscapeTransform === Composer.Empty) {
            topLandscapeTransform = `HydraScreen$$ExternalSyntheticLambda0`(2)
            composer.updateRememberedValue(topLandscapeTransform)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1728386041)
        var topPortraitTransform = composer.rememberedValue()
        if (topPortraitTransform === Composer.Empty) {
            topPortraitTransform = `HydraScreen$$ExternalSyntheticLambda0`(3)
            composer.updateRememberedValue(topPortraitTransform)
        }
        composer.endReplaceGroup()
        // The orientation transform is applied before fillMaxWidth and wrapContentHeight, so
        // whatever it adds comes ahead of the width and height rules in the modifier chain.
        val topControlsModifier = topStartModifier
            .conditional(
                landscape,
                topLandscapeTransform as (Modifier) -> Modifier,
                topPortraitTransform as (Modifier) -> Modifier
            )
            .fillMaxWidth(1.0f)
            .wrapContentHeight()
        val tabletMode = isTabletMode
        // The tip-guide anchor transform goes to conditional together with isPhoneMode and null as
        // the other branch. In tablet mode, the top controls are not anchored here.
        val isPhoneMode = !tabletMode
        composer.startReplaceGroup(-1728379108)
        var topAnchorTransform = composer.rememberedValue()
        if (topAnchorTransform === Composer.Empty) {
            // Captures tipGuideAnchorRegistry with index 0. The bottom anchor transform later uses
            // the same lambda type with index 1.
            topAnchorTransform = `PlayerScreen$PlayerOverlay$9$$ExternalSyntheticLambda8`(tipGuideAnchorRegistry, 0)
            composer.updateRememberedValue(topAnchorTransform)
        }
        composer.endReplaceGroup()
        val topControlsAnchoredModifier = topControlsModifier.conditional(
            isPhoneMode,
            topAnchorTransform as (Modifier) -> Modifier,
            null
        )
        screen.TopControls_79gd5jQ(
            title,
            subtitle,
            canShowSmokeWarning,
            isSmokeWarningShown,
            isMarathonActive,
            onTopAction,
            onTopAction,
            smokeWarningRemainSecondsToShow,
            onSmokeWarning,
            controlsAnimation,
            controlsVisible,
            isLocked,
            screenWidth,
            startEndMargin,
            topControlsAnchoredModifier,
            composer,
            1073741824
        )

        composer.startReplaceGroup(-1728371505)
        // A null view mode skips both the central controls and the whole bottom column. Only the
        // warning text and the watermark are composed after this group.
        val viewMode = playerModeState.value.viewMode
        val animatable = controlsAnimation
        // isAdv is called only after the null check, so the && order must be kept.
        if (viewMode != null && !viewMode.isAdv()) {
            composer.startReplaceGroup(-1728372858)
            val refresher = controlsShowRefresher
            // The central controls exist only while controlsAreVisible is true. The bottom column
            // stays composed when they are hidden and instead fades and blocks clicks.
            if (controlsAreVisible.value) {
                val isPlaying = playPauseState.value.isPlaying
                val isBuffering = bufferingState.value.isBuffering
                val prevIsAvailable = playerPrevNextAvailableState.value.prevIsAvailable
                val nextIsAvailable = playerPrevNextAvailableState.value.nextIsAvailable
                val prevIsEnabled = playerPrevNextEnabledState.value.prevIsEnabled
                val nextIsEnabled = playerPrevNextEnabledState.value.nextIsEnabled
                val isLockedCentral = playerLockScreenState.value.isLocked
                // The modifier is centred in the box, wrapped to its content size and faded with
                // the controls animatable. Reading animatable.value here recomposes on each frame
                // of the controls animation.
                val centralModifier = with(scope) { Modifier.recomposeTrafficLight().align(center) }
                    .wrapContentSize()
                    .alpha(animatable.value)

                composer.startReplaceGroup(-1728356569)
                // The refresher is compared with changed, not changedInstance. A refresher that
                // differs by equals rebuilds all three central actions together with the bottom
                // callbacks that capture it.
                val invalid0 = composer.changedInstance(locals) or composer.changed(refresher)
                var centralAction0 = composer.rememberedValue()
                if (invalid0 || centralAction0 === Composer.Empty) {
                    // The three central actions share one lambda type that captures locals and
                    // refresher, and they differ only by index. Each keeps its own group and slot.
                    centralAction0 = `PlayerScreen$PlayerOverlay$9$$ExternalSyntheticLambda9`(locals, refresher, 0)
                    composer.updateRememberedValue(centralAction0)
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(-1728350787)
                val invalid1 = composer.changedInstance(locals) or composer.changed(refresher)
                var centralAction1 = composer.rememberedValue()
                if (invalid1 || centralAction1 === Composer.Empty) {
                    centralAction1 = `PlayerScreen$PlayerOverlay$9$$ExternalSyntheticLambda9`(locals, refresher, 1)
                    composer.updateRememberedValue(centralAction1)
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(-1728344356)
                val invalid2 = composer.changedInstance(locals) or composer.changed(refresher)
                var centralAction2 = composer.rememberedValue()
                if (invalid2 || centralAction2 === Composer.Empty) {
                    centralAction2 = `PlayerScreen$PlayerOverlay$9$$ExternalSyntheticLambda9`(locals, refresher, 2)
                    composer.updateRememberedValue(centralAction2)
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(-1728335857)
                val invalid3 = composer.changedInstance(locals)
                var centralCallback = composer.rememberedValue()
                if (invalid3 || centralCallback === Composer.Empty) {
                    centralCallback = `PlayerScreen$PlayerOverlay$9$$ExternalSyntheticLambda0`(locals, 2)
                    composer.updateRememberedValue(centralCallback)
                }
                composer.endReplaceGroup()

                // The trailing two zeros are passed through as this call's flag arguments, in the
                // positions CentralControls_Qi0uq5o expects after the modifier and the composer.
                screen.CentralControls_Qi0uq5o(
                    isPlaying,
                    isBuffering,
                    prevIsAvailable,
                    nextIsAvailable,
                    prevIsEnabled,
                    nextIsEnabled,
                    isLockedCentral,
                    centralAction0 as Function0<Unit>,
                    centralAction1 as Function0<Unit>,
                    centralAction2 as Function0<Unit>,
                    centralCallback as Function1<Any?, Unit>,
                    screenWidth,
                    isTabletMode,
                    centralModifier,
                    composer,
                    0,
                    0
                )
            }
            // Closes the central-controls group. Its end matches the start made before the
            // controlsAreVisible check, so the group stays balanced on both paths.
            composer.endReplaceGroup()

            // Bottom column layout node, emitted directly on the composer.
            val columnModifier = with(scope) {
                Modifier.recomposeTrafficLight().align(Alignment.BottomStart)
            }.fillMaxWidth(1.0f)
            // Column measuring with top arrangement and start alignment. The policy is set on the
            // node below, in place of a Column call.
            val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(columnModifier)
            val nodeConstructor = ComposeUiNode.Constructor
            // Guards the node emission: when the composer's applier is not an Applier,
            // invalidApplier is called before any node is started.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On the first composition of this position a new UI node is created. On later passes
            // the existing node is reused, and the Updater calls below only push values that
            // changed.
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            // The measure policy, the composition locals, the key hash and the modifier are all
            // written to the node before its children are composed, so the children measure inside
            // a fully configured column.
            Updater.set_impl(composer, policy, ComposeUiNode.SetMeasurePolicy)
            Updater.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            Updater.set_impl(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            Updater.set_impl(composer, materializedModifier, ComposeUiNode.SetModifier)

            val controlsAlpha = animatable.value
            val controlsVisibleInColumn = controlsAreVisible.value
            // ColumnScopeInstance provides the column's horizontal align, so the skip buttons sit
            // at the end edge of the bottom column.
            val skipButtonsBaseModifier = with(ColumnScopeInstance) {
                Modifier.recomposeTrafficLight().align(Alignment.End)
            }
            // Tablet mode uses 12 dp of bottom padding and phone mode uses 8 dp. The end padding
            // reuses startEndMargin, so the skip buttons line up with the overlay's side margin.
            val bottomPadding = if (tabletMode) 12f else 8f
            val margin = startEndMargin
            val skipButtonsModifier = skipButtonsBaseModifier.padding(end = Dp(margin), bottom = Dp(bottomPadding))
            val registry = tipGuideAnchorRegistry
            // The skip buttons receive the marathon and settings State objects themselves, not
            // their values, so reading them happens inside MarathonSkipButtons.
            MarathonSkipButtonsKt.MarathonSkipButtons(
                controlsAlpha,
                playerMarathonUiState,
                settingsAreVisible,
                controlsVisibleInColumn,
                registry,
                skipButtonsModifier,
                composer,
                24960
            )

            val isLockedBottom = playerLockScreenState.value.isLocked
            val bottomViewMode = playerModeState.value.viewMode
            // isOffline is false whenever the view mode is null. isTrailer is taken from
            // playerPlaybackTypeState's viewMode instead of playerModeState, so the two mode
            // sources can disagree.
            val isOffline = bottomViewMode != null && bottomViewMode.isOffline()
            val hasSeeAlso = playerPlaybackTypeState.value.hasSeeAlso
            val isTrailer = playerPlaybackTypeState.value.viewMode == IPlayerView.ViewMode.TRAILER
            val localizationPageEnabled = settingsScreenState.value.localizationPageEnabled
            val bottomBaseModifier = Modifier.recomposeTrafficLight()
                .fillMaxWidth(1.0f)
                .wrapContentHeight()
                .alpha(animatable.value)
            // The bottom anchor is applied only in tablet mode and only while the marathon button
            // cannot be shown. The top controls are anchored in phone mode instead, so each layout
            // anchors one area.
            val anchorBottomControls = tabletMode && !playerMarathonUiState.value.canShowMarathonButton
            composer.startReplaceGroup(1391235643)
            var bottomAnchorTransform = composer.rememberedValue()
            if (bottomAnchorTransform === Composer.Empty) {
                bottomAnchorTransform = `PlayerScreen$PlayerOverlay$9$$ExternalSyntheticLambda8`(registry, 1)
                composer.updateRememberedValue(bottomAnchorTransform)
            }
            composer.endReplaceGroup()
            // The bottom controls stay composed while hidden. Their alpha follows the controls
            // animation, and blockClicksWhen receives true once controlsAreVisible is false.
            val bottomModifier = bottomBaseModifier
                .conditional(anchorBottomControls, bottomAnchorTransform as (Modifier) -> Modifier, null)
                .blockClicksWhen(!controlsAreVisible.value)

            composer.startReplaceGroup(1391167570)
            val invalid0 = composer.changedInstance(locals)
            var bottomCallback0 = composer.rememberedValue()
            if (invalid0 || bottomCallback0 === Composer.Empty) {
                bottomCallback0 = `PlayerScreen$$ExternalSyntheticLambda32`(locals, 1)
                composer.updateRememberedValue(bottomCallback0)
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(1391174578)
            // Callbacks built with PlayerScreen$PlayerOverlay$9$$ExternalSyntheticLambda16 or
            // PlayerScreen$PlayerOverlay$9$$ExternalSyntheticLambda9 also capture refresher. They
            // are keyed on both locals and refresher, while the others are keyed on locals alone.
            val invalid1 = composer.changedInstance(locals) or composer.changed(refresher)
            var bottomCallback1 = composer.rememberedValue()
            if (invalid1 || bottomCallback1 === Composer.Empty) {
                bottomCallback1 = `PlayerScreen$PlayerOverlay$9$$ExternalSyntheticLambda16`(locals, refresher, 0)
                composer.updateRememberedValue(bottomCallback1)
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(1391180566)
            val invalid2 = composer.changedInstance(locals) or composer.changed(refresher)
            var bottomAction0 = composer.rememberedValue()
            if (invalid2 || bottomAction0 === Composer.Empty) {
                bottomAction0 = `PlayerScreen$PlayerOverlay$9$$ExternalSyntheticLambda9`(locals, refresher, 3)
                composer.updateRememberedValue(bottomAction0)
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(1391184842)
            val invalid3 = composer.changedInstance(locals)
            var bottomAction1 = composer.rememberedValue()
            if (invalid3 || bottomAction1 === Composer.Empty) {
                bottomAction1 = `PlayerScreen$$ExternalSyntheticLambda0`(locals, 11)
                composer.updateRememberedValue(bottomAction1)
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(1391190761)
            val invalid4 = composer.changedInstance(locals)
            var bottomAction2 = composer.rememberedValue()
            if (invalid4 || bottomAction2 === Composer.Empty) {
                bottomAction2 = `PlayerScreen$$ExternalSyntheticLambda0`(locals, 12)
                composer.updateRememberedValue(bottomAction2)
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(1391196349)
            val invalid5 = composer.changedInstance(locals) or composer.changed(refresher)
            var bottomCallback2 = composer.rememberedValue()
            if (invalid5 || bottomCallback2 === Composer.Empty) {
                bottomCallback2 = `PlayerScreen$PlayerOverlay$9$$ExternalSyntheticLambda16`(locals, refresher, 1)
                composer.updateRememberedValue(bottomCallback2)
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(1391200615)
            val invalid6 = composer.changedInstance(locals)
            var bottomAction3 = composer.rememberedValue()
            if (invalid6 || bottomAction3 === Composer.Empty) {
                bottomAction3 = `PlayerScreen$$ExternalSyntheticLambda0`(locals, 14)
                composer.updateRememberedValue(bottomAction3)
            }
            composer.endReplaceGroup()

            // The callbacks are passed by position in a fixed order of mixed function types.
            // Reordering them would break the pairing with BottomControls_9qj0SNI's parameters
            // even where the types still match.
            screen.BottomControls_9qj0SNI(
                progressState,
                playerConfigState,
                playerLockLandscapeState,
                isLockedBottom,
                isLandscape,
                bottomCallback0 as Function2<Any?, Any?, Unit>,
                bottomCallback1 as Function1<Any?, Unit>,
                bottomAction0 as Function0<Unit>,
                bottomAction1 as Function0<Unit>,
                bottomAction2 as Function0<Unit>,
                bottomCallback2 as Function1<Any?, Unit>,
                bottomAction3 as Function0<Unit>,
                keepControlsUp,
                screenWidth,
                margin,
                isOffline,
                isTrailer,
                hasSeeAlso,
                localizationPageEnabled,
                isTablet,
                registry,
                bottomModifier,
                composer,
                0
            )
            // Closes the column node started with startReusableNode, so the skip buttons and
            // bottom controls composed in between become its children.
            composer.endNode()
        }
        // Closes the view-mode group that encloses both the central controls and the bottom
        // column.
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1728226608)
        val supervisorJob = supervisorControlsJob
        // The warning action is keyed on scope1, supervisorControlsJob and the controls
        // animatable. It does not capture locals.
        val invalidWarning = composer.changedInstance(scope1) or composer.changedInstance(supervisorJob) or
            composer.changedInstance(animatable)
        var warningAction = composer.rememberedValue()
        if (invalidWarning || warningAction === Composer.Empty) {
            warningAction = `PlayerScreen$$ExternalSyntheticLambda30`(scope1, supervisorJob, animatable, 1)
            composer.updateRememberedValue(warningAction)
        }
        val onWarningAction = warningAction as Function0<Unit>
        composer.endReplaceGroup()
        // The warning text is composed whatever the view mode, aligned to the top centre of the
        // box, and receives the marathon State object itself.
        MarathonWarningTextKt.MarathonWarningText(
            playerMarathonUiState,
            onWarningAction,
            with(scope) { Modifier.recomposeTrafficLight().align(Alignment.TopCenter) },
            composer,
            0
        )

        // Packed offset (x in the high 32 bits, y in the low 32 bits) centering the video content.
        val maxWidth = scope.constraints.maxWidth
        val contentSize = videoContentSize
        // Centres the content by halving the free space on each axis. For maxWidth 1920, maxHeight
        // 1080 and a content size holding 1600 in the high half and 900 in the low half, x = 160
        // and y = 90. The result is 160 shl 32 or 90. Integer division truncates, so a free space
        // of 5 gives 2. Masking the low half keeps a negative y from overwriting x.
        val offset = (((maxWidth - (contentSize shr 32).toInt()) / 2).toLong() shl 32) or
            (((scope.constraints.maxHeight - (contentSize and 0xffffffffL).toInt()) / 2).toLong() and 0xffffffffL)
        val canShowWatermark = controlsInfoState.value.canShowWatermark
        val controlsVisibleForWatermark = controlsAreVisible.value
        val isWatermarkShown = controlsInfoState.value.isWatermarkShown
        val constraints = scope.constraints
        val watermarkRemainSecondsToShow = controlsInfoState.value.watermarkRemainSecondsToShow
        // Only the bits of changedFlags covered by 0xe are forwarded, the bits worked out for
        // scope at the top. The remaining arguments give the watermark the packed offset and the
        // raw content size.
        screen.Watermark_JnsYgY4(
            scope,
            watermarkState,
            watermarkRemainSecondsToShow,
            constraints,
            canShowWatermark,
            isWatermarkShown,
            controlsVisibleForWatermark,
            null,
            offset,
            videoContentSize,
            composer,
            changedFlags and 0xe,
            64
        )
        // Every group opened in this method has been closed by this point. Adding an early return
        // above would leave the composer with unbalanced groups or nodes.
        return Unit
    }
}
