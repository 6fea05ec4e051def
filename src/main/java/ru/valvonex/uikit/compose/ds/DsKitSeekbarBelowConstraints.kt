/*
 * Supplies ConstraintLayout constraints for an element placed either under the seek bar or at the
 * top of the parent, as chosen by isBelowMode. In both cases its start and bottom are pinned to
 * the parent's.
 */
package ru.valvonex.uikit.compose.ds

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import ru.valvonex.dskt.generated.organism.DsSeekbar

private class DsKitSeekbarBelowConstraints(
    val isBelowMode: Boolean,
    val seekBar: ConstrainedLayoutReference,
    val timeLabelMode: DsSeekbar.TimelabelMode.BaseTimelabelMode,
    val progressBarMode: DsSeekbar.ProgressBarMode.BaseProgressBarMode,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        if (isBelowMode) {
            // The margin subtracts the label height from the label's top offset. With
            // timelabelLeftOffsetTop 20 and height 16, the gap below the seek bar is 4. A height
            // larger than the offset gives a negative margin.
            scope.top.linkTo(
                seekBar.bottom,
                margin =
                    timeLabelMode.timelabelLeftOffsetTop - timeLabelMode.height,
            )
        } else {
            scope.top.linkTo(
                scope.parent.top,
                margin =
                    progressBarMode.progressBarOffsetTop,
            )
        }
        scope.start.linkTo(scope.parent.start)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
