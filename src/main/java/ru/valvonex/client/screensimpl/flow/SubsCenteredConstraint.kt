package ru.valvonex.client.screensimpl.flow

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/** Subtitles span the parent from start to end and sit [topMargin] below the parent top. */
internal class SubsCenteredConstraint(private val topMargin: Float) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // The margin is measured from the parent top, not from any sibling.
        scope.top.linkTo(
            anchor = scope.parent.top,
            margin = topMargin.dp,
        )
    }
}
