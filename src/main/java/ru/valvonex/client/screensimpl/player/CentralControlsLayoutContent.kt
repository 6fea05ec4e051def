/*
 * Composes the player's central controls as ConstraintLayout content. A play/pause button is
 * centred in the parent, and optional backward and forward buttons are linked to its left and
 * right sides with a shared margin. Each composition writes contentTracker, which
 * CentralControlsMeasurePolicy reads during measure. It also resets the layout scope, rebuilds the
 * constraints and, after composition, snapshots the scope's container into a RawConstraintSet. The
 * first snapshot seeds both the start and end states. Each later snapshot is offered to the
 * channel, so a consumer can move between constraint sets.
 */
package ru.valvonex.client.screensimpl.player

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsControlButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.ds.DsKitControlButton
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Holds the shared layout state (contentTracker, compositionSource, scope, channel, start, end)
 * alongside the plain button flags, margin and click callbacks for one composition.
 */
public class CentralControlsLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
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

    @Composable
    public fun Content() {
        // This write pairs with the read in CentralControlsMeasurePolicy.measure, which ties
        // measurement to each recomposition of this content.
        contentTracker.value = Unit
        // Only the first composition moves the source from Unknown to Content. A value that has
        // already been set is left as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the refs and constraints left from the previous pass, so createRefs hands out
        // fresh references and stale links don't carry over.
        scope.reset()
        with(scope) {
            // All three refs are always created, even when the backward or forward button is not
            // shown. An unused ref simply receives no constraints.
            val (backwardButton, playPauseButton, forwardButton) = scope.createRefs()
            // The icon follows isPlay: the pause glyph while playing, the play glyph otherwise.
            DsKitControlButton(
                style = styleIn,
                size = sizeIn,
                hasShadow = true,
                icon = SoleaItem(if (isPlay) SoleaTypedItem.player_pause_40 else SoleaTypedItem.player_play_40, SoleaColors.white),
                onClickCb = onPlayPauseClick,
                testTag = testTagFormatter.invoke("PlayPauseButton"),
                modifier = Modifier
                    .recomposeTrafficLight()
                    .wrapContentSize()
                    .constrainAs(
                        playPauseButton,
                        remember<ConstrainScope.() -> Unit> {
                            {
                                // The play/pause button is the anchor, and the side buttons are
                                // positioned relative to it. The lambda is remembered with no keys
                                // because centring never changes.
                                centerTo(parent)
                            }
                        },
                    ),
            )
            // When backward is unavailable, the button is not composed at all, so it has no
            // constraints in the snapshot.
            if (isBackwardAvailable) {
                // The isEnabled state is remembered with isBackwardEnabled as its key, so a new
                // state object is created whenever the flag flips.
                DsKitControlButton(
                    style = styleIn,
                    size = sizeIn,
                    hasShadow = true,
                    icon = SoleaItem(SoleaTypedItem.player_previous_40, SoleaColors.white),
                    onClickCb = onBackwardClick,
                    testTag = testTagFormatter.invoke("BackwardButton"),
                    isEnabled = remember(isBackwardEnabled) { mutableStateOf(isBackwardEnabled) },
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .constrainAs(
                            backwardButton,
                            remember<ConstrainScope.() -> Unit>(playPauseButton, playerControlsMargins) {
                                {
                                    // Inside this ConstrainScope lambda, `end` is the scope's own
                                    // anchor, not the class's `end` state. With a 16.dp margin,
                                    // the button's right edge sits 16.dp left of the play/pause
                                    // button.
                                    end.linkTo(playPauseButton.start, playerControlsMargins)
                                }
                            }
                        )
                )
            }
            // The forward button mirrors the backward one. It is composed only when available, and
            // its lambda is keyed on the anchor ref and the margin.
            if (isForwardAvailable) {
                DsKitControlButton(
                    style = styleIn,
                    size = sizeIn,
                    hasShadow = true,
                    icon = SoleaItem(SoleaTypedItem.player_next_40, SoleaColors.white),
                    onClickCb = onForwardClick,
                    testTag = testTagFormatter.invoke("ForwardButton"),
                    isEnabled = remember(isForwardEnabled) { mutableStateOf(isForwardEnabled) },
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .constrainAs(
                            forwardButton,
                            remember<ConstrainScope.() -> Unit>(playPauseButton, playerControlsMargins) {
                                {
                                    // Here `start` is the button's start anchor, not the class's
                                    // `start` state. It is placed playerControlsMargins to the
                                    // right of the play/pause button's end.
                                    start.linkTo(playPauseButton.end, playerControlsMargins)
                                }
                            },
                        )
                )
            }
        }

        // The first snapshot of the constraints seeds start/end, later ones go to the channel
        SideEffect {
            // The container is cloned so that the snapshot is unaffected when the next composition
            // calls scope.reset().
            val content = RawConstraintSet(scope.containerObject.clone())
            // trySend does not suspend. If the channel cannot take the set right now, this
            // snapshot is dropped.
            if (start.value != null && end.value != null) channel.trySend(content)
            else {
                // Seeding start and end with the same set makes the initial state a transition
                // from the layout to itself.
                start.value = content
                end.value = content
            }
        }
    }
}
