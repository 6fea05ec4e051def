/*
 * Draws one content-free rounded box that takes its dimensions and corner radius from a DsBulb
 * size, and its fill colour and optional shadow from a DsBulb style.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsBulb
import ru.valvonex.uikit.compose.coloredShadow
import ru.valvonex.uikit.compose.screenWidthDp

@Composable
internal fun DsKitBulb(
    testTag: String,
    modifier: Modifier = Modifier,
    isShadowEnabled: Boolean = false,
    size: DsBulb.Size.BaseSize = DsBulb.Size.Mukos,
    style: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa,
) {
    screenWidthDp()

    // The shadow is added to the caller's modifier before the background and size. It reuses
    // size.rounding, so its corners follow the same radius as the shape built below. When the flag
    // is off, the modifier passes through unchanged.
    val shadowModifier = if (isShadowEnabled) {
        modifier.coloredShadow(
            color = style.shadowWhenEnabled.color,
            borderRadius = size.rounding,
            blurRadius = style.shadowWhenEnabled.blurRadius,
            offsetY = style.shadowWhenEnabled.offsetY,
            offsetX = style.shadowWhenEnabled.offsetX,
        )
    } else modifier

    val shape = RoundedCornerShape(size.rounding)

    Box(
        modifier = shadowModifier
            .background(style.fillColor, shape)
            .size(size.width, size.height),
    )
}
