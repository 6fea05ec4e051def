/*
 * Draws one carousel entry for the LazyRow: a simple tile built from a CarouselItemState, followed
 * by a small round divider dot when the item asks for one. Clicks are reported through locals as
 * CarouselItemClickEvent, which carries the item's index.
 */
package ru.valvonex.client.screensimpl.screenlivesearch.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screensimpl.screenlivesearch.events.LiveSearchEvents
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsSimpleTile
import ru.valvonex.models.screen.state.CarouselItemState
import ru.valvonex.uikit.compose.ds.DsKitSimpleTile

internal class CarouselSearchBlockItemContent(
    private val items: Array<out Any>,
    private val locals: ScreenLocals,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, idx: Int) {
        val item = items[idx]
        // The array is untyped, so an element that is not a CarouselItemState throws
        // ClassCastException here.
        val data = item as CarouselItemState

        // onClick captures idx, so the event reports the item's position in the array rather than
        // an identifier of the item itself.
        DsKitSimpleTile(
            onClick = { locals.event(LiveSearchEvents.CarouselItemClickEvent(pos = idx)) },
            iconName = data.soleaItem,
            caption = data.caption,
            modifier = Modifier
                .recomposeTrafficLight()
                .height(40.dp),
            styleIn = DsSimpleTile.Style.Water,
            sizeIn = DsSimpleTile.Size.Pookie,
            testTag = locals.format("CarouselItem_${data.caption}")
        )
        if (data.hasDivider) {
            // The divider box is 40dp high like the tile and has 8dp start padding. It wraps a 4dp
            // dot centered in it. A 16dp corner radius on a 4dp square is clamped to half the
            // size, which makes the dot a circle.
            Box(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(start = 8.dp)
                    .height(40.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Box(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .align(Alignment.Center)
                        .size(4.dp)
                        .background(color = DsColor.sofiaTesa.color, shape = RoundedCornerShape(16.dp))
                )
            }
        }

    }
}
