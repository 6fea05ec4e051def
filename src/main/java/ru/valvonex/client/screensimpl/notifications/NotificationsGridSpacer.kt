/*
 * Composable that emits an empty Spacer of the given height; as an extension on
 * LazyStaggeredGridItemScope it can only be called inside a staggered grid item.
 */
package ru.valvonex.client.screensimpl.notifications

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
private fun LazyStaggeredGridItemScope.NotificationsGridSpacer(spacerHeight: Dp) {
    Spacer(Modifier.height(spacerHeight))
}
