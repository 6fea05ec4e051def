package ru.valvonex.client.screensimpl.player

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.functions.Function1

/**
 * Stateless constraint block; as a single object it can be remembered once with no keys.
 */
internal object PlayerScreenVideoPlayerWithSubsConstrain : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        val constrainScope1: ConstrainScope = constrainScope;
        val top = constrainScope1.top;
        val parent = constrainScope1.parent;

        // Stretch the player over the whole parent
        top.linkTo(parent.top);
        constrainScope1.bottom.linkTo(parent.bottom);
        constrainScope1.start.linkTo(parent.start);
        constrainScope1.end.linkTo(parent.end);
    }
}
