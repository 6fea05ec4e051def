/*
 * Fills its whole area with a rectangle in an icon-overlay token colour, optionally with one icon
 * on top. The DsIconOverlay token set is chosen from the screen width, and it supplies the fill
 * colour, icon size, icon tint key and icon placement. If a SoleaItem is given, a painter is
 * remembered for it using the token tint and the token's aspect ratio. The Image is added only
 * once that painter has left its Initial load state.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsIconOverlay
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.LoadState
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.withAspectRatio
import ru.valvonex.uikit.utils.SoleaItem

@Composable
fun DsKitIconOverlay(
    testTag: String,
    modifier: Modifier = Modifier,
    soleaItem: SoleaItem? = null,
    screenWidth: Dp = screenWidthDp(),
) {
    // The breakpoint is strict, so a width of exactly 600.dp already selects the wide tokens.
    val color = if (screenWidth < 600.dp) DsIconOverlay.narrow else DsIconOverlay.wide
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color.fillColor, RectangleShape)
            .testTag(testTag),
        contentAlignment = Alignment.TopStart,
    ) {
        soleaItem?.let {
            // Dp divided by Dp yields a plain Float, height over width; for example, tokens 20dp
            // high and 40dp wide give 0.5.
            val aspectRatio =
                color.iconHeight / color.iconWidth

            val iconPainter = rememberSoleaPainter(
                item = soleaItem.withColor(color.iconColorKey),
                aspectRatio = aspectRatio,
            )

            // Nothing is drawn while the painter is Initial; every other load state shows the
            // image at the token size, aligned by the token gravities.
            if (iconPainter.loadState != LoadState.Initial) {
                Image(
                    painter = iconPainter,
                    contentDescription = null,
                    modifier = Modifier
                        .height(color.iconHeight)
                        .width(color.iconWidth)
                        .align(gravityToAlignment(color.iconGravityX, color.iconGravityY)),
                )
            }
        }
    }
}

/**
 * Sample call: a padded 16:9 box 100dp high showing a lock icon, with the screen width left at its
 * default.
 */
@Composable
private fun DsKitIconOverlayPreview() {
    DsKitIconOverlay(
        testTag = "",
        modifier = Modifier
            .padding(20.dp)
            .withAspectRatio(1.7777778f)
            .height(100.dp),
        soleaItem = SoleaItem(SoleaTypedItem.lock_20, SoleaColors.bypass),
    )
}
