/*
 * Bundles a Dp size, a top text padding in Dp, a DsTypo style and a drawable resource id.
 */
package ru.valvonex.client.screensimpl.notifications

import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.atom.DsTypo

internal class BackgroundText(
    val size: Dp,
    val textPaddingTop: Dp,
    val typo: DsTypo,
    @DrawableRes val iconId: Int
)
