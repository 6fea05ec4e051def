/*
 * Shows an audio screen block as a horizontal row of text tiles, crossfading from a row of
 * fixed-size placeholders while the block state is loading. Spacing depends on tablet mode and is
 * computed once, then passed to both rows so they line up. The loaded row reports its visible item
 * indexes and tile clicks to the current screen as events. Both kinds of event carry the block id
 * and row position from LocalAudioBlockParams.
 */
package ru.valvonex.client.screensimpl.audio.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.composeutils.SubscribeToVisibleItems
import ru.valvonex.client.screensimpl.audio.LocalAudioBlockParams
import ru.valvonex.client.screensimpl.audio.SausageItemClick
import ru.valvonex.client.screensimpl.audio.SausageItemsVisibleEvent
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.dskt.generated.organism.DsSimpleTile
import ru.valvonex.models.screen.state.audio.SausageBlockState
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.ds.DsKitSimpleTileNew

@Composable
fun SausageBlock(
    blockState: SausageBlockState,
    startState: State<OnStartStopScreenState>,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    val isTablet = isTabletMode()
    // Tablets get 32dp edge padding and a 12dp gap, phones 12dp and 8dp.
    val paddingStartEnd = if (isTablet) 32.dp else 12.dp
    val gap = if (isTablet) 12.dp else 8.dp

    // Switches content only when isLoading flips, so the placeholders are replaced by the loaded
    // row with a crossfade.
    CrossfadeIfSupported(
        targetState = blockState.isLoading,
        modifier = modifier,
    ) { isLoading ->
        if (isLoading) {
            LoadingSausage(
                paddingStartEnd = paddingStartEnd,
                gap = gap,
            )
        } else {
            VisibleSausage(
                blockState = blockState,
                startState = startState,
                paddingStartEnd = paddingStartEnd,
                gap = gap,
            )
        }
    }

}

@Composable
fun LoadingSausage(
    paddingStartEnd: Dp,
    gap: Dp,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    // Padding goes on the modifier here, so the placeholders sit inset like the first loaded
    // tiles. Scrolling is off because the placeholders are not interactive.
    LazyRow(
        modifier = modifier.padding(horizontal = paddingStartEnd),
        horizontalArrangement = Arrangement.spacedBy(gap),
        userScrollEnabled = false,
    ) {
        // One placeholder per STUBS_WIDTH entry, so six are shown.
        items(STUBS_WIDTH.size, itemContent = stubItem)
    }
}

@Composable
fun VisibleSausage(
    blockState: SausageBlockState,
    startState: State<OnStartStopScreenState>,
    paddingStartEnd: Dp,
    gap: Dp,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    val screen = LocalScreen.current
    val blockParams = LocalAudioBlockParams.current
    val lazyRowState = rememberLazyListState()

    // Holds a Boolean rather than widths: false until onVisibilityChanged reports the row on
    // screen. It gates whether SubscribeToVisibleItems reports anything.
    val itemWidths = remember { mutableStateOf(false) }
    val items = blockState.items

    // Visible indexes from lazyRowState are sent as SausageItemsVisibleEvent tagged with blockId
    // and rowPos.
    SubscribeToVisibleItems(
        isVisible = itemWidths.value,
        lazyListState = lazyRowState,
        rowPos = blockParams.rowPos,
        startState = startState,
    ) { indexes ->
        screen.event(
            SausageItemsVisibleEvent(
                blockParams.blockId,
                indexes,
                blockParams.rowPos
            )
        )
    }

    // contentPadding keeps the first and last tiles inset. Unlike modifier padding, it lets tiles
    // scroll through the edge area.
    LazyRow(
        modifier = modifier
            .onVisibilityChanged {
                // Runs on every visibility change, so reporting stops again when the row leaves
                // the screen.
                itemWidths.value = it
            },
        state = lazyRowState,
        contentPadding = PaddingValues(horizontal = paddingStartEnd),
        horizontalArrangement = Arrangement.spacedBy(gap),
    ) {
        // Keys come from recomposeKey so tiles keep their identity when the list changes; LazyRow
        // throws if two items share a key.
        items(items.size, key = { items[it].recomposeKey ?: it }) { index ->
            val item = items[index]
            // Every tile has the same size and a fixed 40dp height, with only the caption taken
            // from the item.
            DsKitSimpleTileNew(
                size = DsSimpleTile.Size.Pookie,
                style = if (AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.GRADIENT.isOn) {
                    DsSimpleTile.Style.Ipilt
                } else {
                    DsSimpleTile.Style.Oliver
                }, // TODO распутать наконец
                handler = describedInteractionHandler("", null) {
                    // The click reports the tile's position in items, not its key, together with
                    // blockId and rowPos.
                    screen.event(SausageItemClick(blockParams.blockId, blockParams.rowPos, index))
                },
                aTestTag = "",
                modifier = Modifier
                    .recomposeTrafficLight()
                    .height(40.dp),
                caption = item.title,
            )
        }
    }
}

// Widths of the placeholder tiles shown while the block is loading
val STUBS_WIDTH = arrayOf(180.dp, 98.dp, 79.dp, 100.dp, 121.dp, 121.dp)
