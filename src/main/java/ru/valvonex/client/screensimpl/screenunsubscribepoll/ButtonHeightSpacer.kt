/*
 * Emits a list item whose height mirrors the Dp value that ButtonHeightMeasureListener writes.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

internal class ButtonHeightSpacer(
    private val buttonHeightDp: MutableState<Dp>,
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope,
    ) {
        // Reading the state here makes this item recompose and resize whenever a new height is
        // stored.
        Spacer(
            Modifier.height(buttonHeightDp.value)
        )
    }
}
