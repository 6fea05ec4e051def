package ru.valvonex.client.screensimpl.flow

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * In highlight: subtitles are anchored to the parent top. Otherwise: below the player frame with [topMargin].
 */
internal class SubsTopConstraint(
    private val isHighlight: Boolean,
    private val videoRef: ConstrainedLayoutReference,
    private val topMargin: Float,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // In highlight, topMargin is ignored because SubsModifierFactory applies that offset as
        // top padding; using it here too would double the offset.
        scope.top.linkTo(
            anchor = if (isHighlight) scope.parent.top else videoRef.bottom,
            margin = if (isHighlight) 0.dp else topMargin.dp,
        )
    }
}
