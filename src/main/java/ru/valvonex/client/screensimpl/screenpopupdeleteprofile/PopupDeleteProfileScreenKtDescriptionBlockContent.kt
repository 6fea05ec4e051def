/*
 * Wraps DescriptionBlock in a composable lambda that uses the given typography and the spacing for
 * its first, middle and last items.
 */
package ru.valvonex.client.screensimpl.screenpopupdeleteprofile

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.atom.DsTypo

@Composable
private fun DescriptionBlockContent(
    typo: DsTypo,
    firstItemPadTop: Dp,
    padItemBottom: Dp,
    padItemTop: Dp,
    lastItemPadBottom: Dp
) : @Composable () -> Unit {
    return {
        // All four paddings are Dp and passed by position, so this order must match
        // DescriptionBlock's parameters.
        DescriptionBlock(
            typo,
            firstItemPadTop,
            padItemBottom,
            padItemTop,
            lastItemPadBottom
        )
    }
}
