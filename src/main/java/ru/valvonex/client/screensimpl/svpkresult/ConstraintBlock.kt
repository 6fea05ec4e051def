/*
 * Constrains a composable to span its parent horizontally and sit on the parent's bottom edge,
 * raised 24 dp on phones and flush on tablets.
 */
package ru.valvonex.client.screensimpl.svpkresult

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal class ConstraintBlock(
    private val isTablet: Boolean,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(ref: ConstrainScope) {
        with(ref) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom, if (isTablet) 0.dp else 24.dp)
        }
    }
}
