/*
 * Draws the icon image inside the button box. It is padded on the right by iconOffsetRight and
 * aligned by the horizontal and vertical gravity values of the Narrow style.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsSliderButton
import ru.valvonex.uikit.compose.LoadableBmpPainter
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.testTag

@Composable
private fun BoxScope.Icon(
    painter: LoadableBmpPainter,
    common: DsSliderButton.Narrow
) {
    // With contentDescription set to null, accessibility services treat the image as decorative
    // and skip it.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .recomposeTrafficLight()
            .testTag("Icon")
            .padding(end = common.iconOffsetRight)
            .align(gravityToAlignment(common.iconGravityX, common.iconGravityY)),
    )
}
