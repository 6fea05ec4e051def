/*
 * Supplies the constraint block that pins the player reference's top, bottom, start and end to the
 * parent; it holds no state, so one shared instance is remembered once and reused on every pass.
 */
package ru.valvonex.client.screensimpl.player

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.functions.Function1

internal object PlayerScreenVideoPlayerWithSubsConstrain : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        val top = constrainScope.top;
        val parent = constrainScope.parent;

        // Stretch the player over the whole parent
        top.linkTo(parent.top);
        constrainScope.bottom.linkTo(parent.bottom);
        constrainScope.start.linkTo(parent.start);
        constrainScope.end.linkTo(parent.end);
    }
}
