/*
 * Composes the seekbar's children inside a ConstraintLayout scope: an optional left time label, a
 * Canvas track and an optional right time label. Each pass first writes contentTracker and fixes
 * the composition source, then resets the scope and creates the references. Each child is
 * positioned by a remembered constraint object that is given the other children's references. The
 * track is drawn by DsKitSeekbarDraw from state and seekbarStyle, and gets drag and tap handlers
 * that report values through onValueChange and onValueChangeFinished. After every composition, a
 * side effect is given scope, start, end and channel.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Density
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsSeekbar

internal class DsKitSeekbarContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Float>,
    private val start: MutableState<Float?>,
    private val end: MutableState<Float?>,
    private val seekbarStyle: DsKitSeekbarStyle,
    private val density: Density,
    private val timeLabelMode: DsSeekbar.TimelabelMode.BaseTimelabelMode,
    private val state: DsKitSeekbarState,
    private val isBelowMode: Boolean,
    private val common: DsSeekbar.Narrow,
    private val progressBarMode: DsSeekbar.ProgressBarMode.BaseProgressBarMode,
    private val maxSeconds: Int,
    private val onValueChange: ((value: Float) -> Unit)?,
    private val onValueChangeFinished: ((value: Float) -> Unit)?,
    private val style: DsSeekbar.Style.BaseStyle,
    private val progressLabelWidthDp: Dp,
    private val durationLabelWidthDp: Dp,
) {
    @Composable
    fun Content() {
        // Writing the tracker lets the measure policy observe content recompositions.
        contentTracker.value = Unit

        // Only an Unknown source is switched to Content, so a source already set elsewhere is
        // kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears references made in earlier passes before new ones are created, so each
        // composition rebuilds the same set of refs.
        scope.reset()
        // All three refs are always created, even when a label is skipped, because the constraint
        // blocks of the other children refer to them.
        val (progressLabelRef, durationLabelRef, trackRef) = scope.createRefs()
        // Holds half the track height in pixels: a 4.dp track at density 2.0 gives 8 px, which
        // becomes 4f. It is recomputed only when density or the track height changes.
        val trackHeightPx = remember(density, seekbarStyle.trackHeight) {
            with(density) { seekbarStyle.trackHeight.toPx() } / 2f
        }
        if (timeLabelMode.hasTimelabelLeft) {
            // A null or blank progress text skips the label entirely, but the track's constraints
            // still receive progressLabelRef.
            state.progressText.takeIf { !it.isNullOrBlank() }?.let { label ->
                val timeLabelStyle = style.timelabelLeftTypo ?: DsTypo.kleodora
                // In below mode the left label aligns to its start; otherwise its text is
                // centered.
                val textAlign =
                    if (isBelowMode) TextAlign.Start else TextAlign.Center

                TimeLabel(
                    textAlign = textAlign,
                    text = label,
                    testTag = "CurrentProgressLabel",
                    typography = timeLabelStyle,
                    textColor = common.timelabelLeftTextColor,
                    modifier = with(scope) {
                        Modifier
                            .recomposeTrafficLight()
                            .widthIn(min = progressLabelWidthDp)
                            .constrainAs(
                                ref = progressLabelRef,
                                constrainBlock = remember(isBelowMode, trackRef, timeLabelMode, progressBarMode) { DsKitSeekbarLeftLabelConstraints(isBelowMode, trackRef, timeLabelMode, progressBarMode) },
                            )
                    }
                )
            }
        }
        // The track carries both the drawing and the pointer handling. Drag and tap are installed
        // as separate pointerInput modifiers, so each gesture gets its own handler.
        Canvas(
            modifier = with(scope) {
                Modifier
                    .recomposeTrafficLight()
                    .constrainAs(
                        ref = trackRef,
                        constrainBlock = remember(isBelowMode, timeLabelMode, progressLabelRef, common, progressBarMode, durationLabelRef) { DsKitSeekbarTrackConstraints(isBelowMode, timeLabelMode, progressLabelRef, common, progressBarMode, durationLabelRef) },
                    )
            }
                .pointerInput(
                    Unit, remember(trackHeightPx, maxSeconds, onValueChange, onValueChangeFinished) { DsKitSeekbarDragHandler(trackHeightPx, maxSeconds, onValueChange, onValueChangeFinished) },
                )
                .pointerInput(
                    Unit, remember(onValueChangeFinished, trackHeightPx, maxSeconds, onValueChange) { DsKitSeekbarTapHandler(onValueChangeFinished, trackHeightPx, maxSeconds, onValueChange) },
                ),
            onDraw = remember(trackHeightPx, maxSeconds, state, seekbarStyle) { DsKitSeekbarDraw(trackHeightPx, maxSeconds, state, seekbarStyle) },
        )
        // This mirrors the left label, using the duration text, the right typography and a minimum
        // width of durationLabelWidthDp.
        if (timeLabelMode.hasTimelabelRight) {
            state.durationText.takeIf { !it.isNullOrBlank() }?.let { label ->
                val timeLabelStyle = style.timelabelRightTypo ?: DsTypo.kleodora
                // In below mode the right label aligns to its end, mirroring the left label's
                // start alignment.
                val textAlign =
                    if (isBelowMode) TextAlign.End else TextAlign.Center

                TimeLabel(
                    textAlign = textAlign,
                    text = label,
                    testTag = "DurationTimeLabel",
                    typography = timeLabelStyle,
                    textColor = common.timelabelRightTextColor,
                    modifier = with(scope) {
                        Modifier
                            .recomposeTrafficLight()
                            .widthIn(min = durationLabelWidthDp)
                            .constrainAs(
                                ref = durationLabelRef,
                                constrainBlock = remember(isBelowMode, trackRef, timeLabelMode, progressBarMode) { DsKitSeekbarRightLabelConstraints(isBelowMode, trackRef, timeLabelMode, progressBarMode) },
                            )
                    }
                )
            }
        }

        // SideEffect runs after each successful composition. The effect object is remembered only
        // by scope and channel; start and end are passed as state holders, not as their current
        // values.
        SideEffect(remember(scope, channel) { DsKitSeekbarSideEffect(scope, start, end, channel) })
    }
}
