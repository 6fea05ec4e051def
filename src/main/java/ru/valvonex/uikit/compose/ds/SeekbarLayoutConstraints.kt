package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import ru.valvonex.dskt.generated.organism.DsSeekbar

/**
 * Ограничения для таймлабела.
 * Выравнивание таймлабела:
 * - top: либо к bottom seekBar со смещением таймлабела
 * - либо к top parent со смещением ProgressBar по вертикали
 * end/bottom выравниваем к краям parent
 */
internal class SeekbarLayoutConstraints(
    private val isBelowMode: Boolean,
    private val seekBar: ConstrainedLayoutReference,
    private val timeLabelMode: DsSeekbar.TimelabelMode.BaseTimelabelMode,
    private val progressBarMode: DsSeekbar.ProgressBarMode.BaseProgressBarMode,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraints: ConstrainScope) {
        if (isBelowMode) {
            // In below mode the top margin is timelabelRightOffsetTop minus the label height, e.g.
            // 20dp and 16dp give 4dp.
            constraints.top.linkTo(seekBar.bottom, timeLabelMode.timelabelRightOffsetTop - timeLabelMode.height)
        } else {
            constraints.top.linkTo(constraints.parent.top, progressBarMode.progressBarOffsetTop)
        }
        // End and bottom are tied to the parent edges with zero margin in both modes.
        constraints.end.linkTo(constraints.parent.end, 0.dp)
        constraints.bottom.linkTo(constraints.parent.bottom, 0.dp)
    }
}
