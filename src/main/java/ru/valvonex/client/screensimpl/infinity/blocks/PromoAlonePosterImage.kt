/*
 * Renders the painter's bitmap as a Compose Image with 20dp rounded corners and cropped to fill
 * its bounds. It is packaged as a composable function object, so a caller can pass the image on as
 * slot content.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import ru.valvonex.uikit.compose.LoadableBmpPainter

private class PromoAlonePosterImage(
    private val painter: LoadableBmpPainter,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The image is drawn unless the masked changed flags equal the checked value while the
        // composer is skipping; in that case skipToGroupEnd keeps the group's earlier output.
        if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
            Image(
                painter,
                "",
                Modifier.clip(RoundedCornerShape(20.dp)),
                null,
                ContentScale.Crop,
                0f,
                null,
                composer,
                0b110000000110000,
                0x68,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
