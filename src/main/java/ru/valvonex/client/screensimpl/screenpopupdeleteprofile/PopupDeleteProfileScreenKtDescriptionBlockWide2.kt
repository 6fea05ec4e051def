/*
 * Wraps the wide description block in a composable lambda, passing the four item paddings and the
 * modifier through unchanged.
 */
package ru.valvonex.client.screensimpl.screenpopupdeleteprofile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
internal fun DescriptionBlockWide2(
    firstItemPadTop: Dp,
    lastItemPadBottom: Dp,
    padItemTop: Dp,
    padItemBottom: Dp,
    modifier: Modifier = Modifier
) : @Composable () -> Unit {
    return {
        // The padding order matches the narrow variant; the Dp values are passed by position, so
        // swapping them would compile but change the spacing.
        DescriptionBlockWide(
            firstItemPadTop,
            lastItemPadBottom,
            padItemTop,
            padItemBottom,
            modifier
        )
    }
}
