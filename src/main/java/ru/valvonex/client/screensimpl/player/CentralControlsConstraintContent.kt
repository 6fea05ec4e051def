/*
 * Composes the player's central buttons inside a ConstraintLayoutScope, with a centred play/pause
 * button and optional backward and forward buttons on either side of it. The constructor takes
 * every flag, callback, style and margin, so invoke reads only fields and has no parameters. On
 * each call, invoke marks contentTracker and resets the scope before it creates refs and binds
 * constraints, so every pass builds its constraints from scratch. The side buttons are linked only
 * to the play/pause button and never to the parent.
 */
package ru.valvonex.client.screensimpl.player

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsControlButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.ds.DsKitControlButton
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Every field is a read-only val, so a changed flag such as isPlay or isForwardEnabled is picked
 * up only through a new instance.
 */
private class CentralControlsConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val isPlay: Boolean,
    private val testTagFormatter: (String) -> String,
    private val styleIn: DsControlButton.Style.BaseStyle,
    private val sizeIn: DsControlButton.Size.BaseSize,
    private val onPlayPauseClick: () -> Unit,
    private val isBackwardAvailable: Boolean,
    private val playerControlsMargins: Dp,
    private val onBackwardClick: () -> Unit,
    private val isForwardAvailable: Boolean,
    private val onForwardClick: () -> Unit,
    private val isBackwardEnabled: Boolean,
    private val isForwardEnabled: Boolean,
) {
    /**
     * Each call rebuilds the whole constraint set: it resets scope, creates fresh refs and
     * constrains every button it composes again.
     */
    @Composable
    operator fun invoke() {
        // Notify the layout that its content changed and drop the constraints of the previous pass
        contentTracker.value = Unit
        this@CentralControlsConstraintContent.scope.reset()
        // All three refs are created even when a side button is unavailable, and a ref whose
        // button is skipped is never passed to constrainAs in that pass.
        val (backwardButtonRef, playPauseButtonRef, forwardButtonRef) = this@CentralControlsConstraintContent.scope.createRefs()
        // The icon follows isPlay. While isPlay is true the button shows the pause glyph, and
        // otherwise it shows the play glyph, so this one button serves both actions through
        // onPlayPauseClick.
        DsKitControlButton(
            style = this@CentralControlsConstraintContent.styleIn,
            size = this@CentralControlsConstraintContent.sizeIn,
            icon = SoleaItem(
                if (this@CentralControlsConstraintContent.isPlay) SoleaTypedItem.player_pause_40 else SoleaTypedItem.player_play_40,
                SoleaColors.white,
            ),
            onClick = this@CentralControlsConstraintContent.onPlayPauseClick,
            testTag = this@CentralControlsConstraintContent.testTagFormatter("PlayPauseButton"),
            modifier = this@CentralControlsConstraintContent.scope.run {
                // centerTo(parent) fixes the play/pause button in the middle of the layout, and
                // both side buttons hang off its edges, so moving it moves them too.
                Modifier
                    .recomposeTrafficLight()
                    .wrapContentSize()
                    .constrainAs(playPauseButtonRef) { centerTo(parent) }
            },
        )
        // When isBackwardAvailable is false the button is not composed at all. isBackwardEnabled
        // only decides whether a button that is composed can be pressed.
        if (this@CentralControlsConstraintContent.isBackwardAvailable) {
            // The state is seeded from isBackwardEnabled and is recreated whenever
            // isBackwardEnabled changes, so the button always reflects the latest value.
            val backwardEnabledState = remember(this@CentralControlsConstraintContent.isBackwardEnabled) {
                mutableStateOf(this@CentralControlsConstraintContent.isBackwardEnabled)
            }
            DsKitControlButton(
                style = this@CentralControlsConstraintContent.styleIn,
                size = this@CentralControlsConstraintContent.sizeIn,
                icon = SoleaItem(
                    SoleaTypedItem.player_previous_40,
                    SoleaColors.white,
                ),
                onClick = this@CentralControlsConstraintContent.onBackwardClick,
                testTag = this@CentralControlsConstraintContent.testTagFormatter("BackwardButton"),
                modifier = this@CentralControlsConstraintContent.scope.run {
                    Modifier.recomposeTrafficLight().constrainAs(backwardButtonRef) {
                        // The backward button's end sits playerControlsMargins before the
                        // play/pause button's start, so a 16.dp margin leaves a 16.dp gap between
                        // the two buttons.
                        end.linkTo(playPauseButtonRef.start, margin = this@CentralControlsConstraintContent.playerControlsMargins)
                        centerVerticallyTo(playPauseButtonRef)
                    }
                },
                enabledState = backwardEnabledState,
            )
        }
        // An unavailable forward button is left out entirely, in the same way as the backward
        // button.
        if (this@CentralControlsConstraintContent.isForwardAvailable) {
            // Recreated whenever isForwardEnabled changes, in the same way as the backward button's
            // enabled state.
            val forwardEnabledState = remember(this@CentralControlsConstraintContent.isForwardEnabled) {
                mutableStateOf(this@CentralControlsConstraintContent.isForwardEnabled)
            }
            DsKitControlButton(
                style = this@CentralControlsConstraintContent.styleIn,
                size = this@CentralControlsConstraintContent.sizeIn,
                icon = SoleaItem(
                    SoleaTypedItem.player_next_40,
                    SoleaColors.white,
                ),
                onClick = this@CentralControlsConstraintContent.onForwardClick,
                testTag = this@CentralControlsConstraintContent.testTagFormatter("ForwardButton"),
                modifier = this@CentralControlsConstraintContent.scope.run {
                    Modifier.recomposeTrafficLight().constrainAs(forwardButtonRef) {
                        // This mirrors the backward link. The forward button starts
                        // playerControlsMargins after the play/pause button's end, and vertical
                        // centring keeps all three buttons on one centre line.
                        start.linkTo(playPauseButtonRef.end, margin = this@CentralControlsConstraintContent.playerControlsMargins)
                        centerVerticallyTo(playPauseButtonRef)
                    }
                },
                enabledState = forwardEnabledState,
            )
        }
    }
}
