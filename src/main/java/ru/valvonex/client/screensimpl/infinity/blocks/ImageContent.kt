/*
 * Draws the given loaded bitmap in the centre of the enclosing box. It keeps its intrinsic size,
 * has no click handling and has no content description.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.valvonex.uikit.compose.LoadableBmpPainter

internal class ImageContent(
    val boxScope: BoxScope
) : @Composable (LoadableBmpPainter) -> Unit {
    @Composable
    override fun invoke(painter: LoadableBmpPainter) {
        Image(
            painter,
            "",
            modifier = boxScope.run { Modifier
                .align(Alignment.Center)
            }
        )
    }

}
