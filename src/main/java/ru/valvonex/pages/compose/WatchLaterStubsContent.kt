/*
 * Composable placeholder for watch-later rows. It draws a blank broad poster block in the Grax
 * variant, sized to the given width.
 */
package ru.valvonex.pages.compose

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.group.DsBlankBroadPosterBlock
import ru.valvonex.uikit.compose.ds.DsKitBlankBroadPosterBlock

internal class WatchLaterStubsContent(private val itemWidth: Dp) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The arguments are positional, so their order must match DsKitBlankBroadPosterBlock's
        // parameters. The width is passed both as a parameter and through Modifier.width.
        DsKitBlankBroadPosterBlock(
            DsBlankBroadPosterBlock.Type.Poster(),
            DsBlankBroadPosterBlock.Variant.Grax,
            true,
            true,
            true,
            itemWidth,
            "",
            Modifier.width(itemWidth),
        )
    }
}
