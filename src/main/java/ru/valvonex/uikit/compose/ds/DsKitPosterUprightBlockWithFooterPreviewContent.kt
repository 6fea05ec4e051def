/*
 * Draws one narrow poster upright block inside framed boxes, so its footer with title, subtitle
 * and three extras can be previewed on its own. The class is itself a composable function that
 * takes a Composer and change flags. invoke builds the whole tree and reads neither argument.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsPosterUprightBlock
import ru.valvonex.uikit.compose.ImmutableArray

private class DsKitPosterUprightBlockWithFooterPreviewContent : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Modifiers apply in order: green fill, a 20 dp inset, black fill, then another 20 dp
        // inset. The result is a 20 dp green frame around a black field, and the block starts 40
        // dp in from the outer edge.
        Box(
            modifier = Modifier
                .background(Color.Green, RectangleShape)
                .padding(20.dp)
                .background(Color.Black, RectangleShape)
                .padding(20.dp),
            contentAlignment = Alignment.TopStart
        ) {
            DsKitPosterUprightBlock(
                type = DsPosterUprightBlock.Type.HorizontalPosterAlt.Narrow,
                status = DsPosterUprightBlock.Status.Collection,
                contentDescription = "",
                img = "https://thumbs.example/storage8/contents/poster.png",
                title = "title",
                subtitle = "subtitle",
                posterType = PosterType.POSTER,
                extrasMode = DsPoster.ExtrasMode.Berth,
                extrasIn = ImmutableArray(
                    arrayOf(
                        ExtraData("extra1", DsColor.madrid.color, null),
                        ExtraData("extra2", null, null),
                        ExtraData("extra3", null, null)
                    )
                ),
            )
        }
    }
}
