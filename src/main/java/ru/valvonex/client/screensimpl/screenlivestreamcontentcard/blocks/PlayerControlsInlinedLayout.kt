/*
 * Lays out the live-stream player controls inside a ConstraintLayout scope, as a composable body
 * that is called with a Composer and a change mask. Each pass resets the scope and creates four
 * references in a fixed order. For each child it remembers a constraint lambda that is rebuilt
 * only when a dirty-bit test matches, a watched value changes, or nothing is stored yet. A column
 * holding the mute and full-screen buttons is emitted first as a raw layout node. PlayPause
 * follows, then TimeOnline while the stream is live, then SeekBar, and the constraint lambdas link
 * these children to each other through the shared references.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.dskt.generated.organism.DsControlButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.livestream.StreamMuteState
import ru.valvonex.models.screen.state.livestream.StreamProgressState
import ru.valvonex.uikit.compose.ds.DsKitControlButton
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Holds every value the body reads as constructor fields, so one instance can be passed as a
 * (Composer, Int) -> Unit content lambda. dirty and dirty1 are bit masks: their bits decide when
 * remembered lambdas are rebuilt and are repacked into the flags passed to the child composables.
 */
class PlayerControlsInlinedLayout(
    val contentTracker: MutableState<Unit>,
    val scope: ConstraintLayoutScope,
    val onHelpersChanged: () -> Unit,
    val dirty: Int,
    val composerInlined: Composer,
    val isFullScreen: Boolean,
    val streamIsLiveNow: Boolean,
    val playPauseState: PlayPauseState,
    val isBuffering: Boolean,
    val onPlayPauseClick: () -> Unit,
    val dirty1: Int,
    val streamProgressState: StreamProgressState,
    val onReturnToLiveClick: () -> Unit,
    val onSeekTo: (Float) -> Unit,
    val streamMuteState: StreamMuteState,
    val screen: ScreenLocals,
    val isTablet: Boolean,
    val isPortraitNow: Boolean,
    val onMuteClick: (Boolean) -> Unit,
    val onFullScreenClick: (
        isFullScreenForRotate: Boolean,
        isPortraitNow: Boolean,
        isLandscapeNow: Boolean,
    ) -> Unit,
) : (Composer, Int) -> Unit {

    override operator fun invoke(composer: Composer, unchanged: Int) {
        // The body runs unless the low two bits of unchanged equal 2 and the composer is skipping.
        // For example, unchanged = 2 with skipping true jumps to the else branch, while unchanged
        // = 3 always runs the body.
        if ((unchanged and 0x3) != 0x2 || !composer.skipping) {
            // Writes the tracker state on every pass that runs the body; the skipping branch
            // leaves it untouched.
            contentTracker.value = Unit

            // Clears the scope's references so the createRef calls below start over on each pass
            // and hand back matching references every time.
            scope.reset()
            // Opens the group that is closed just before the else branch; every start and end
            // below must stay paired, or the composer's slots go out of step between passes.
            composer.startReplaceGroup(1845259804)
            // Creating all four references up front lets the constraint lambdas use seekbarRef,
            // playPauseRef and timeOnlineRef before those composables are emitted.
            val controlsRef = scope.createRef()
            val playPauseRef = scope.createRef()
            val seekbarRef = scope.createRef()
            val timeOnlineRef = scope.createRef()
            composer.startReplaceGroup(1445001071)
            // The lambda is rebuilt when the dirty-bit test matches or seekbarRef differs from the
            // one seen last pass; otherwise the stored instance is reused.
            val invalid =
                ((dirty and 0xE) == 0x4) or composerInlined.changed(seekbarRef)
            var controlsConstraints = composer.rememberedValue()
            // Composer.Empty marks a slot with nothing remembered yet, which is the case on first
            // composition.
            if (invalid || controlsConstraints === Composer.Companion.Empty) {
                controlsConstraints = StreamBlockKtPlayerControlsSeekbarLambda(isFullScreen, seekbarRef)
                composer.updateRememberedValue(controlsConstraints)
            }
            composer.endReplaceGroup()
            val constrainAs = with(scope) {
                Modifier.constrainAs(
                    controlsRef,
                    controlsConstraints as (ConstrainScope) -> Unit
                )
            }
            // Column with the mute and full screen buttons
            val columnMeasurePolicy = columnMeasurePolicy(
                Arrangement.spacedBy(4.dp),
                Alignment.Start,
                composer,
                6
            )
            // These values describe the current composition position and locals, and they are read
            // before the node is started so the new node can be given them.
            val currentCompositeKeyHash = composer.compoundKeyHash
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val materialize = composer.materializeModifier(constrainAs)
            val rememberedValue = ComposeUiNode.Companion
            // Raises an error when the composer has no applier, since a layout node cannot be
            // attached without one.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first insertion a new ComposeUiNode is built; on later passes the node already at
            // this position is reused.
            if (composer.inserting) {
                composer.createNode(rememberedValue.Constructor)
            } else {
                composer.useNode()
            }
            // Updater.set runs the setter only on insertion or when the value differs from the one
            // stored last time.
            Updater<ComposeUiNode>(composer).set(columnMeasurePolicy, rememberedValue.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(
                currentCompositionLocalMap,
                rememberedValue.SetResolvedCompositionLocals
            )
            val setCompositeKeyHash = rememberedValue.SetCompositeKeyHash
            // The key hash is applied only on insertion or when it differs from the remembered
            // copy, which avoids a redundant write to the node.
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                composer.updateRememberedValue(currentCompositeKeyHash)
                composer.apply(currentCompositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialize, rememberedValue.SetModifier)
            composer.startReplaceGroup(236645321)
            // The mute button appears only outside full screen, and its icon follows
            // streamMuteState.isMuted as it stands on this pass.
            if (!isFullScreen) {
                val item = SoleaItem(
                    if (streamMuteState.isMuted) SoleaTypedItem.player_volumeOff_20
                    else SoleaTypedItem.player_volumeMax_20,
                    SoleaColors.white
                )
                val label = screen.format("VolumeIcon")
                composer.startReplaceGroup(236657787)
                // The mute handler is rebuilt only when one of these dirty-bit tests matches, so a
                // stale handler would keep the older onMuteClick or streamMuteState.
                val muteInvalid =
                    ((dirty and 0x70) == 0x20) or ((dirty and 0xE000000) == 0x4000000)
                var onMuteClickHandler = composer.rememberedValue()
                if (muteInvalid || onMuteClickHandler === Composer.Companion.Empty) {
                    onMuteClickHandler = StreamBlockKtPlayerControlsMuteLambda(onMuteClick, streamMuteState)
                    composer.updateRememberedValue(onMuteClickHandler)
                }
                composer.endReplaceGroup()
                DsKitControlButton(
                    DsControlButton.Style.Zero,
                    DsControlButton.Size.Yasu,
                    null,
                    item,
                    onMuteClickHandler as () -> Unit,
                    label,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    true,
                    0f,
                    null,
                    null,
                    composer,
                    438,
                    3072,
                    122816
                )
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(236661722)
            // The button is hidden only on a tablet in full screen. For example, a phone in full
            // screen still shows it, and a tablet outside full screen shows it too.
            if (!isTablet || !isFullScreen) {
                val item = SoleaItem(
                    if (isFullScreen && !isPortraitNow) SoleaTypedItem.player_fullscreenExit_20
                    else SoleaTypedItem.player_fullscreen_20,
                    SoleaColors.white
                )
                val label = screen.format("FullScreenIcon")
                composer.startReplaceGroup(236674990)
                // Rebuilt when either dirty-bit test matches or isPortraitNow changed since the
                // last pass, so the handler captures the orientation the button was drawn for.
                val fullScreenInvalid = ((dirty and 0xE) == 0x4) or
                    ((dirty and 0x70000000) == 0x20000000) or
                    composerInlined.changed(isPortraitNow)
                var onFullScreenClickHandler = composer.rememberedValue()
                if (fullScreenInvalid || onFullScreenClickHandler === Composer.Companion.Empty) {
                    onFullScreenClickHandler =
                        StreamBlockKtPlayerControlsFullScreenLambda(onFullScreenClick, isFullScreen, isPortraitNow)
                    composer.updateRememberedValue(onFullScreenClickHandler)
                }
                composer.endReplaceGroup()
                DsKitControlButton(
                    DsControlButton.Style.Zero,
                    DsControlButton.Size.Yasu,
                    null,
                    item,
                    onFullScreenClickHandler as () -> Unit,
                    label,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    true,
                    0f,
                    null,
                    null,
                    composer,
                    438,
                    3072,
                    122816
                )
            }
            composer.endReplaceGroup()
            // Closes the column node after both optional buttons, so they become its children.
            composer.endNode()
            val component1 = playPauseState.isPlaying
            val wrappedModifier = Modifier.wrapContentSize()
            composer.startReplaceGroup(1445055736)
            // The play/pause constraints also capture streamIsLiveNow, which switches between
            // anchoring above the seek bar and centring in the parent.
            val playPauseInvalid = ((dirty and 0xE000) == 0x4000) or
                ((dirty and 0xE) == 0x4) or
                composerInlined.changed(seekbarRef)
            var playPauseConstraints = composer.rememberedValue()
            if (playPauseInvalid || playPauseConstraints === Composer.Companion.Empty) {
                playPauseConstraints =
                    StreamBlockKtPlayerControlsLiveLambda(isFullScreen, streamIsLiveNow, seekbarRef)
                composer.updateRememberedValue(playPauseConstraints)
            }
            composer.endReplaceGroup()
            val constrainAs2 = with(scope) {
                wrappedModifier.constrainAs(
                    playPauseRef,
                    playPauseConstraints as (ConstrainScope) -> Unit
                )
            }
            // The flags argument moves bits from dirty and dirty1 into the positions PlayPause
            // reads; reordering its parameters would require new shifts and masks here.
            PlayPause(
                isFullScreen,
                streamIsLiveNow,
                component1,
                isBuffering,
                onPlayPauseClick,
                constrainAs2,
                composer,
                ((dirty shr 0x9) and 0x70) or (dirty and 0xE) or ((dirty shr 0x6) and 0x1C00) or
                    ((dirty1 shl 0xC) and 0xE000),
                0x0
            )
            composer.startReplaceGroup(1445062819)
            // The online-time label is composed only while the stream is live, and its constraints
            // place it relative to playPauseRef.
            if (streamIsLiveNow) {
                val component12 = streamProgressState.isCurrentlyWatchingLive()
                val timeLineLiveText = streamProgressState.getTimeLineLiveText()
                composer.startReplaceGroup(1445072325)
                // The lambda is rebuilt when playPauseRef changed or the dirty-bit test matches.
                val timeInvalid =
                    composerInlined.changed(playPauseRef) or ((dirty and 0xE) == 0x4)
                var timeConstraints = composer.rememberedValue()
                if (timeInvalid || timeConstraints === Composer.Companion.Empty) {
                    timeConstraints = StreamBlockKtPlayerControlsTimeLambda(isFullScreen, playPauseRef)
                    composer.updateRememberedValue(timeConstraints)
                }
                composer.endReplaceGroup()
                val constrainAs3 = with(scope) {
                    Modifier.constrainAs(
                        timeOnlineRef,
                        timeConstraints as (ConstrainScope) -> Unit
                    )
                }
                TimeOnline(
                    component12,
                    isBuffering,
                    timeLineLiveText,
                    onReturnToLiveClick,
                    constrainAs3,
                    composer,
                    ((dirty shr 0xC) and 0x70) or ((dirty1 shl 0x6) and 0x1C00),
                    0x0
                )
            }
            composer.endReplaceGroup()
            // In full screen the seek bar gets a 10 dp start inset; otherwise it gets none.
            val paddingModifier = Modifier.padding(start = if (isFullScreen) 10.dp else 0.dp)
            composer.startReplaceGroup(1445092934)
            // The seek-bar constraints read controlsRef and timeOnlineRef, so a change to either
            // reference rebuilds the lambda along with the dirty-bit tests.
            val seekInvalid = ((dirty and 0xE) == 0x4) or
                composerInlined.changed(controlsRef) or
                ((dirty and 0xE000) == 0x4000) or
                composerInlined.changed(timeOnlineRef)
            var seekConstraints = composer.rememberedValue()
            if (seekInvalid || seekConstraints === Composer.Companion.Empty) {
                seekConstraints =
                    StreamBlockKtPlayerControlsSeekLambda(controlsRef, isFullScreen, streamIsLiveNow, timeOnlineRef)
                composer.updateRememberedValue(seekConstraints)
            }
            composer.endReplaceGroup()
            val constrainAs4 = with(scope) {
                paddingModifier.constrainAs(
                    seekbarRef,
                    seekConstraints as (ConstrainScope) -> Unit
                )
            }
            // As with PlayPause, the flags repack bits of dirty and dirty1 for SeekBar's own
            // parameter order.
            SeekBar(
                streamProgressState,
                streamIsLiveNow,
                onSeekTo,
                constrainAs4,
                composer,
                ((dirty shr 0x9) and 0x7E) or (dirty1 and 0x380),
                0x0
            )
            // Closes the group opened right after the scope reset.
            composer.endReplaceGroup()
        } else {
            // When the body is skipped, the group's previous output is kept without re-running any
            // child.
            composer.skipToGroupEnd()
        }
    }
}
