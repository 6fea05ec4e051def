/*
 * Builds the constraints for the progress line in one of two layouts. Below mode insets it from
 * the parent's edges, while the other mode stretches it between the progress and duration labels.
 * In both layouts the width fills the space between its horizontal anchors and the height equals
 * the time-label height.
 */
package ru.valvonex.uikit.compose.ds

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import ru.valvonex.dskt.generated.organism.DsSeekbar

private class DsKitSeekbarLabelConstraints(
    val isBelowMode: Boolean,
    val timeLabelMode: DsSeekbar.TimelabelMode.BaseTimelabelMode,
    val progressLabel: ConstrainedLayoutReference,
    val common: DsSeekbar.Narrow,
    val progressBarMode: DsSeekbar.ProgressBarMode.BaseProgressBarMode,
    val durationLabel: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        // Below mode links only start, end and top to the parent and leaves bottom free.
        if (isBelowMode) {
            scope.start.linkTo(
                scope.parent.start,
                margin = timeLabelMode.progressBlockOffsetLeft,
            )
            scope.end.linkTo(
                scope.parent.end,
                margin = timeLabelMode.progressBlockOffsetRight,
            )
            scope.top.linkTo(
                scope.parent.top,
                margin = timeLabelMode.progressBlockOffsetTop,
            )
        } else {
            // The horizontal gap adds the common time-label offset to the progress-bar offset: 8
            // dp plus 4 dp leaves 12 dp after the progress label.
            scope.start.linkTo(
                progressLabel.end,
                margin = common.timelabelLeftOffsetX + progressBarMode.progressBarOffsetLeft,
            )
            scope.end.linkTo(
                durationLabel.start,
                margin = common.timelabelRightOffsetX + progressBarMode.progressBarOffsetRight,
            )
            scope.top.linkTo(
                scope.parent.top,
                margin = progressBarMode.progressBarOffsetTop,
            )
            // With both top and bottom linked, the element is placed between the parent's edges,
            // shifted by the top margin.
            scope.bottom.linkTo(scope.parent.bottom)
        }
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.value(timeLabelMode.height)
    }
}
