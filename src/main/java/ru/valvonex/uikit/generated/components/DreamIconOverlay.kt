/*
 * Renders an icon named by the caller over a filled background. All colors, sizes, offsets and
 * placement come from VarIconOverlay. The Box paints the ROOT fill behind its content. The icon's
 * painter is then built from the name plus the icon colorset, and the image is placed using
 * padding, a fixed size and an alignment derived from gravity.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.tooling.preview.Preview
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.modifier.reversablePadding
import ru.valvonex.uikit.utils.SoleaItem

@Composable
public fun DreamIconOverlay(iconName: String, testTag: String, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .drawBehind { drawRoundRect(color = VarIconOverlay.ROOT.fillColor) },
        contentAlignment = Alignment.TopStart,
    ) {
        val colorset = VarIconOverlay.icon.colorset
        val painter = rememberSoleaPainter(SoleaItem.iconOf(iconName, colorset), 1f)
        // The gravity-derived alignment overrides the Box's TopStart default for this child. The
        // padding applies offsetX to both horizontal sides and offsetY to both vertical sides,
        // before the fixed height and width.
        Image(
            painter = painter,
            contentDescription = "content description: IconOverlay-icon",
            modifier = Modifier
                .reversablePadding(
                    false,
                    VarIconOverlay.icon.offsetX,
                    VarIconOverlay.icon.offsetY,
                    VarIconOverlay.icon.offsetX,
                    VarIconOverlay.icon.offsetY,
                )
                .height(VarIconOverlay.icon.height).width(VarIconOverlay.icon.width)
                .align(gravityToAlignment(VarIconOverlay.icon.gravityX, VarIconOverlay.icon.gravityY)),
        )
    }
}

/**
 * These previews render the same styled overlay with two different icon names so they can be
 * compared.
 */
@Preview
@Composable
public fun DreamIconOverlayPreview0() {
    DreamIconOverlay(iconName = "lock_20", testTag = "testTag")
}

@Preview
@Composable
public fun DreamIconOverlayPreview1() {
    DreamIconOverlay(iconName = "close_20", testTag = "testTag")
}
