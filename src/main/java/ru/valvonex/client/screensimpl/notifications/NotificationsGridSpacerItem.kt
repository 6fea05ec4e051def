/*
 * Emits a single fixed-height Spacer as a staggered grid item, with the height captured at
 * construction.
 */
package ru.valvonex.client.screensimpl.notifications

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import kotlin.jvm.functions.Function3

internal class NotificationsGridSpacerItem(spacerHeight: Dp) : Function3<LazyStaggeredGridItemScope,Composer,Int,Unit> {
    /**
     * The stored Dp is reused unchanged on every recomposition; a zero value yields an item that
     * takes no vertical space.
     */
    private val spacerHeight = spacerHeight

    override fun invoke(
        `$this$item`: LazyStaggeredGridItemScope,
        `$composer`: Composer,
        `$changed`: Int
    ) {
        Spacer(modifier = Modifier.height(spacerHeight))
    }
}
