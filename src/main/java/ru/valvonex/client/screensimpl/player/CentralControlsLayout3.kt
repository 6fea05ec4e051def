/*
 * Constraint block that links a child's end edge to the start of the play/pause reference, with a
 * gap of playerControlsMargins dp, so the child sits on the start side of that control.
 */
package ru.valvonex.client.screensimpl.player

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CentralControlsLayout3(
    val playPauseRef: ConstrainedLayoutReference,
    val playerControlsMargins: Float,
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(playPauseRef.start, Dp(playerControlsMargins))
    }
}
