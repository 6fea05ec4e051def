/*
 * Content slot for the volume button that draws the supplied LoadableBmpPainter as an Image
 * centred in the captured box; composer and value go unused.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.valvonex.uikit.compose.LoadableBmpPainter

private class PromoVolumeButtonImageLambda(
    private val boxScope: BoxScope,
): Function3<LoadableBmpPainter, Composer?, Int, Unit> {
    override fun invoke(painter: LoadableBmpPainter, composer: Composer?, value: Int) {
        Image(
            painter = painter,
            modifier = with(boxScope) { Modifier.align(Alignment.Center) },
            contentDescription = "",
        )
    }

}
