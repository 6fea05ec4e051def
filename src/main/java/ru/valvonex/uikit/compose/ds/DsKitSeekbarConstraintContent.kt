/*
 * Lays out a seekbar inside a ConstraintLayout scope with three parts: an optional
 * current-progress label, a Canvas track that draws playback state and handles drag and tap input,
 * and an optional duration label. Each pass of invoke writes contentTracker, resets the scope and
 * creates three references. It then places each child with a constraint helper that chooses
 * between labels beside the track and labels below it. In side mode the track sits between the two
 * labels, so the label sizes decide how wide it is. In below mode the track spans the parent and
 * the labels hang from its bottom edge.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsSeekbar

/**
 * Holds every value one pass of the content needs. All of them are read inside invoke, so a new
 * instance carries new values into the layout.
 */
private class DsKitSeekbarConstraintContent(
    /**
     * Written on every pass of the content so that the constraint layout
     * is measured again when the content recomposes
     */
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    /** Structural styling data: colors, height, radius sizes — derived from Seekbar mode parameters */
    private val seekbarStyle: DsKitSeekbarStyle,
    private val density: Density,
    private val timeLabelMode: DsSeekbar.TimelabelMode.BaseTimelabelMode,
    /** Current interactive playback state: progress, buffered, ad markers */
    private val state: DsKitSeekbarState,
    /** Time labels are placed below the track instead of on its sides */
    private val isBelowMode: Boolean,
    private val common: DsSeekbar.Narrow,
    private val progressBarMode: DsSeekbar.ProgressBarMode.BaseProgressBarMode,
    private val maxSeconds: Int,
    private val onValueChange: (Int) -> Unit,
    private val onValueChangeFinished: (Int) -> Unit,
    private val style: DsSeekbar.Style.BaseStyle,
    /** Minimum width of the current progress label */
    private val progressLabelWidthDp: Dp,
    /** Minimum width of the duration label */
    private val durationLabelWidthDp: Dp,
) {
    /**
     * Must be called from within the ConstraintLayout content, since it uses scope members such as
     * createRefs and constrainAs.
     */
    @Composable
    operator fun invoke() {
        // The write happens first and unconditionally, so every recomposition of this content
        // makes it, even a pass where neither label is emitted.
        contentTracker.value = Unit
        // Clears the scope's state from the previous pass before createRefs runs, so the three
        // references below are created again each time.
        scope.reset()
        with(scope) {
            // All three references are created even when a label is hidden, because in side mode
            // the track still links to both label references.
            val (progressTimeLabel, durationTimeLabel, seekbar) = scope.createRefs()
            // Half the track height in pixels; for example, a 4.dp track at density 2.0 gives 8px
            // / 2 = 4f. It is remembered per density and track height and also keys both
            // pointerInput blocks, so the gesture handlers restart when it changes.
            val thumbCenterOffsetY = remember(density, seekbarStyle.trackHeight) {
                with(density) { seekbarStyle.trackHeight.toPx() } / 2f
            }
            // The left label appears only when the mode allows it and progressText is neither null
            // nor blank, so null, empty and whitespace-only text all hide it.
            if (timeLabelMode.hasTimelabelLeft && state.progressText?.isNotBlank() == true) {
                TimeLabel(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .widthIn(min = progressLabelWidthDp)
                        .constrainAs(progressTimeLabel) {
                            CurrentProgressLabelConstraints(isBelowMode, seekbar, timeLabelMode, progressBarMode)
                        },
                    textAlign = if (isBelowMode) TextAlign.Start else TextAlign.Center,
                    text = state.progressText.orEmpty(),
                    id = TAG_PROGRESS_LABEL,
                    typo = style.timelabelLeftTypo ?: DsTypo.kleodora,
                    textColor = common.timelabelLeftTextColor,
                )
            }
            // The track is always emitted. It reads state and seekbarStyle in onDraw, and its two
            // separate pointerInput blocks run drag handling and tap handling in their own
            // coroutines.
            Canvas(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .constrainAs(seekbar) {
                        TrackConstraints(
                            isBelowMode,
                            timeLabelMode,
                            progressTimeLabel,
                            common,
                            progressBarMode,
                            durationTimeLabel,
                        )
                    }
                    .pointerInput(thumbCenterOffsetY, maxSeconds, onValueChange, onValueChangeFinished) {
                        // The enclosing pointerInput is keyed on thumbCenterOffsetY, maxSeconds and
                        // the callbacks, so this coroutine restarts when any of them changes.
                        // It always uses the current values.
                        seekbarDragGestures(
                            thumbCenterOffsetY = thumbCenterOffsetY,
                            maxSeconds = maxSeconds,
                            onValueChange = { newSeconds ->
                                onValueChange(newSeconds)
                            },
                            onValueChangeFinished = { finalSeconds ->
                                onValueChangeFinished(finalSeconds)
                            },
                        )
                    }
                    .pointerInput(thumbCenterOffsetY, maxSeconds, onValueChange, onValueChangeFinished) {
                        // A tap sends the tapped second first to onValueChangeFinished and then to
                        // onValueChange, so one tap produces both callbacks.
                        seekbarTapGestures(
                            thumbCenterOffsetY = thumbCenterOffsetY,
                            maxSeconds = maxSeconds,
                            onTap = { newSeconds ->
                                onValueChangeFinished(newSeconds)
                                onValueChange(newSeconds)
                            },
                        )
                    },
                onDraw = {
                    drawSeekbarTrack(
                        thumbCenterOffsetY = thumbCenterOffsetY,
                        maxSeconds = maxSeconds,
                        state = state,
                        style = seekbarStyle,
                    )
                },
            )
            // Mirrors the left label: the duration label is shown only when the mode has a right
            // label and durationText is neither null nor blank.
            if (timeLabelMode.hasTimelabelRight && state.durationText?.isNotBlank() == true) {
                TimeLabel(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .widthIn(min = durationLabelWidthDp)
                        .constrainAs(durationTimeLabel) {
                            DurationLabelConstraints(isBelowMode, seekbar, timeLabelMode, progressBarMode)
                        },
                    textAlign = if (isBelowMode) TextAlign.End else TextAlign.Center,
                    text = state.durationText.orEmpty(),
                    id = TAG_DURATION_TIME_LABEL,
                    typo = style.timelabelRightTypo ?: DsTypo.kleodora,
                    textColor = common.timelabelRightTextColor,
                )
            }
        }
    }

    /**
     * Places the progress label. In below mode it sits under the track near its start edge; in
     * side mode it sits left of the track and is centered vertically on it.
     */
    private fun ConstrainScope.CurrentProgressLabelConstraints(
        belowMode: Boolean,
        seekbar: ConstrainedLayoutReference,
        timeLabelMode: DsSeekbar.TimelabelMode.BaseTimelabelMode,
        progressBarMode: DsSeekbar.ProgressBarMode.BaseProgressBarMode,
    ) {
        if (belowMode) {
            linkTo(
                top = seekbar.bottom,
                bottom = parent.bottom,
                topMargin = 4.dp,
            )
            // A bias of 0 places the label at track start plus 8.dp; Start alignment only applies
            // within its min width.
            linkTo(
                start = seekbar.start,
                end = seekbar.end,
                startMargin = 8.dp,
                bias = 0f,
            )
        } else {
            linkTo(top = seekbar.top, bottom = seekbar.bottom)
            // This is the only horizontal link in side mode unless the branch below also ties the
            // start to the parent.
            end.linkTo(seekbar.start)
            // This boolean condition will effect on target size of
            // current progress TimeLabel, during the interactions with Seekbar.
            val valueOverflowsCenter = timeLabelMode !is DsSeekbar.TimelabelMode.NoTimelabels &&
                    progressBarMode !is DsSeekbar.ProgressBarMode.Noble
            // True for every mode except NoTimelabels and a Noble progress bar. In that case the
            // label is linked on both sides, from 20.dp past the parent start to the track start,
            // and keeps a wrap-content width, so it is centered in that gap.
            if (valueOverflowsCenter) {
                width = Dimension.wrapContent
                start.linkTo(parent.start, margin = 20.dp)
            }
        }
    }

    /**
     * Mirrors CurrentProgressLabelConstraints with the sides swapped: the label is end-aligned
     * under the track in below mode, or placed right of the track in side mode.
     */
    private fun ConstrainScope.DurationLabelConstraints(
        belowMode: Boolean,
        seekbar: ConstrainedLayoutReference,
        timeLabelMode: DsSeekbar.TimelabelMode.BaseTimelabelMode,
        progressBarMode: DsSeekbar.ProgressBarMode.BaseProgressBarMode,
    ) {
        if (belowMode) {
            linkTo(
                top = seekbar.bottom,
                bottom = parent.bottom,
                topMargin = 4.dp,
            )
            // A bias of 1 pushes the label to the track end minus 8.dp; End alignment only has an
            // effect inside the label's min width.
            linkTo(
                start = seekbar.start,
                end = seekbar.end,
                endMargin = 8.dp,
                bias = 1f,
            )
        } else {
            linkTo(top = seekbar.top, bottom = seekbar.bottom)
            start.linkTo(seekbar.end)
            // This boolean condition will effect on target size of
            // duration TimeLabel, during the interactions with Seekbar.
            val valueOverflowsCenter = timeLabelMode !is DsSeekbar.TimelabelMode.NoTimelabels &&
                    progressBarMode !is DsSeekbar.ProgressBarMode.Noble
            // Uses the same test as the progress label. When it is true, the label spans from the
            // track end to 20.dp before the parent end.
            if (valueOverflowsCenter) {
                width = Dimension.wrapContent
                end.linkTo(parent.end, margin = 20.dp)
            }
        }
    }

    /**
     * Positions the track. In below mode it is pinned to the parent top and spans the full parent
     * width; in side mode it fills the space between the two labels with 4.dp gaps.
     */
    private fun ConstrainScope.TrackConstraints(
        belowMode: Boolean,
        timeLabelMode: DsSeekbar.TimelabelMode.BaseTimelabelMode,
        progressTimeLabel: ConstrainedLayoutReference,
        common: DsSeekbar.Narrow,
        progressBarMode: DsSeekbar.ProgressBarMode.BaseProgressBarMode,
        durationTimeLabel: ConstrainedLayoutReference,
    ) {
        if (belowMode) {
            // labels are linked below the track, so the track spans the parent
            top.linkTo(parent.top)
            linkTo(
                start = parent.start,
                end = parent.end,
            )
        } else {
            // vertically center the seekbar
            linkTo(top = parent.top, bottom = parent.bottom, bias = 0.5f)
            // The labels also link to the track, so the three widgets form a horizontal chain in
            // which the track takes whatever width the labels and the 4.dp margins leave.
            linkTo(
                start = progressTimeLabel.end,
                startMargin = 4.dp,
                end = durationTimeLabel.start,
                endMargin = 4.dp,
                bias = 0.5f,
            )
        }
        // The width comes from the start and end links above rather than from the Canvas's own
        // measured size.
        width = Dimension.fillToConstraints
    }

}

/**
 * Passed as the id of each TimeLabel; the two values differ so the two labels can be told apart.
 */
private const val TAG_PROGRESS_LABEL = "CurrentProgressLabel"
private const val TAG_DURATION_TIME_LABEL = "DurationTimeLabel"
