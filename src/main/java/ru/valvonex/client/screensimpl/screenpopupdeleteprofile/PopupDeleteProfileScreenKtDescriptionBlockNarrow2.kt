/*
 * Wraps the narrow description block in a composable lambda, passing the four item paddings and
 * the modifier through unchanged.
 */
package ru.valvonex.client.screensimpl.screenpopupdeleteprofile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
internal fun DescriptionBlockNarrow2(
    firstItemPadTop: Dp,
    lastItemPadBottom: Dp,
    padItemTop: Dp,
    padItemBottom: Dp,
    modifier: Modifier = Modifier
) : @Composable () -> Unit {
    return {
        // Arguments go by position, and this order differs from DescriptionBlockContent's;
        // swapping two Dp values would still compile, but the spacing would change.
        DescriptionBlockNarrow(
            firstItemPadTop,
            lastItemPadBottom,
            padItemTop,
            padItemBottom,
            modifier
        )
    }
}
