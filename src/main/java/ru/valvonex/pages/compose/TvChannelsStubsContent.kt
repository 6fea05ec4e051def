/*
 * Composable placeholder for TV channel rows. It draws a blank HorizontalPosterAlt poster block,
 * tagged "TvChannelsStubs" for tests.
 */
package ru.valvonex.pages.compose

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.organism.DsBlankPosterUprightBlock
import ru.valvonex.uikit.compose.ds.DsKitBlankPosterUprightBlock

internal class TvChannelsStubsContent(private val itemWidth: Dp) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The same itemWidth is passed both as the width factor and through Modifier.width, so the
        // block is laid out at exactly that width.
        DsKitBlankPosterUprightBlock(
            DsBlankPosterUprightBlock.Type.HorizontalPosterAlt,
            itemWidthFactor = itemWidth,
            modifier = Modifier.width(itemWidth),
            testTag = "TvChannelsStubs",
        )
    }
}
