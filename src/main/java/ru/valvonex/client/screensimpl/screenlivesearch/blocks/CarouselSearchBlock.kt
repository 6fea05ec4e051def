/*
 * Renders the live-search carousel as a horizontally scrolling row of tiles, or as a fixed row of
 * four placeholder stubs while state.value.isStubsShown is true. When tiles are shown, the
 * carousel array from the state goes to three helper objects. These give the LazyRow its content,
 * content type and key for each index. Changes in which items are visible are reported through
 * locals as VisibleCarouselItemEvent. One scroll state object serves both that reporting and the
 * LazyRow.
 */
package ru.valvonex.client.screensimpl.screenlivesearch.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screensimpl.screenlivesearch.events.LiveSearchEvents
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.models.screen.state.CarouselSearchState
import ru.valvonex.uikit.compose.ApplyItemsVisibleChangedLogicWithKey
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.ds.DsKitStub

/**
 * The block reads state.value during composition, so a new CarouselSearchState recomposes it and
 * may switch between the stub row and the tile row. Only the visibility helper uses position.
 */
@Composable
fun CarouselSearchBlock(
    config: GridConfig,
    state: State<CarouselSearchState>,
    locals: ScreenLocals,
    position: Int,
    modifier: Modifier,
) {
    // The scroll state is remembered before the branch, so it stays in place while the block
    // switches between stubs and tiles.
    val listState = rememberLazyListState()

    // The callback receives a first and last index and forwards them unchanged as an event. While
    // stubs are shown, listState is not attached to any LazyRow.
    ApplyItemsVisibleChangedLogicWithKey(
        lazyListState = listState,
        position = position,
    ) { firstIndex, lastIndex ->
        locals.event(LiveSearchEvents.VisibleCarouselItemEvent(firstIndex, lastIndex))
    }
    if (!state.value.isStubsShown) {
        // carousel is an untyped array. Each element must be a CarouselItemState, or the cast in
        // the item content fails when that index is composed.
        val blocks = state.value.carousel

        val carouselItemContent = CarouselSearchBlockItemContent(
            items = blocks,
            locals = locals,
        )
        val gridItemContentType = CarouselSearchBlockItemContentType(
            items = blocks,
        )
        // Each key equals its index, so the item at position 3 always has key 3. Identity follows
        // position, not the item's content.
        val itemKey = CarouselSearchBlockItemKey(
            key = { idx, _ -> idx },
            items = blocks,
        )

        // The horizontal content padding uses the grid's column margin, and tiles sit 8dp apart.
        // The item count comes straight from the array, so an empty carousel gives an empty row.
        LazyRow(
            modifier = modifier.testTag(locals.format("CarouselLazyRow")),
            state = listState,
            contentPadding = PaddingValues(horizontal = config.startEndColumnMarginDp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = {
                items(
                    count = blocks.count(),
                    key = itemKey,
                    contentType = gridItemContentType,
                    itemContent = { idx -> carouselItemContent(this, idx) },
                )
            }
        )
    } else {
        // The placeholder row lines up with the tile row through the same start margin. It holds
        // four 40dp-high stubs, 120, 80, 130 and 120dp wide, with 8dp start padding on every stub
        // after the first.
        Row(
            modifier = modifier
                .padding(start = config.startEndColumnMarginDp)
                .height(40.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            content = {
                DsKitStub(modifier = Modifier
                    .recomposeTrafficLight()
                    .width(120.dp)
                    .height(40.dp),
                    style = DsStub.Style.Rodi,
                    shape = DsStub.RoundingMode.Tile,
                    contentDescription = locals.format("stub_carousel_0")
                )

                DsKitStub(modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(start = 8.dp)
                    .width(80.dp)
                    .height(40.dp),
                    style = DsStub.Style.Rodi,
                    shape = DsStub.RoundingMode.Tile,
                    contentDescription = locals.format("stub_carousel_0")

                )

                DsKitStub(modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(start = 8.dp)
                    .width(130.dp)
                    .height(40.dp),
                    style = DsStub.Style.Rodi,
                    shape = DsStub.RoundingMode.Tile,
                    contentDescription = locals.format("stub_carousel_0")
                )

                DsKitStub(modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(start = 8.dp)
                    .width(120.dp)
                    .height(40.dp),
                    style = DsStub.Style.Rodi,
                    shape = DsStub.RoundingMode.Tile,
                    contentDescription = locals.format("stub_carousel_0")
                )
            }
        )
    }
}
