/*
 * Renders the collections block of the content card: a title above a horizontally scrolling,
 * snapping row of poster cards, one for each entry in state.states. Item width is picked from two
 * design-system grids according to screen width and tablet mode. Clicks send
 * CollectionsItemClickEvent through the current screen. The row's visibility flag, its
 * LazyListState and the start/stop state go to SubscribeToVisibleItems, whose callback sends
 * visible index ranges as CollectionsItemsVisibleEvent. The same LazyListState drives the row, its
 * snapping fling and that subscription.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.blocks

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.composeutils.SubscribeToVisibleItems
import ru.valvonex.client.screensimpl.contentcard.event.click.CollectionsItemClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.CollectionsItemsVisibleEvent
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.grid.DsGridTypes
import ru.valvonex.dskt.generated.organism.DsCollectionOverlay
import ru.valvonex.dskt.generated.organism.DsPosterUprightBlock
import ru.valvonex.models.screen.state.newcontentcard.collections.CollectionsBlockState
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.CollectionOverlayData
import ru.valvonex.uikit.compose.ds.DsKitPosterUprightBlock
import ru.valvonex.uikit.compose.ds.OverlayData
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.springIfSupported

/**
 * paddingValues is used twice: as padding around the title and as the row's content padding, so
 * the first poster lines up with the title. startState and state.recomposeKey are only passed on
 * to SubscribeToVisibleItems.
 */
@Composable
internal fun CollectionsBlock(
    state: CollectionsBlockState,
    paddingValues: PaddingValues,
    startState: State<OnStartStopScreenState>,
    modifier: Modifier = Modifier
) {
    val screen = LocalScreen.current
    val isTablet = isTabletMode()
    val screenWidth = screenWidthDp()
    val gridForLeftSide = DsGridTypes.EVEN_GRID.getGrid()
    val gridForRightSide = DsGridTypes.GRID.getGrid()

    // The width check comes before the tablet check. A 900 dp tablet therefore gets the even
    // grid's width for 3, a narrower tablet gets the width for 2, and a phone gets the other
    // grid's width for 2.
    val itemWidth = when {
        screenWidth >= 880.dp -> gridForLeftSide.widthFor(3)
        isTablet -> gridForLeftSide.widthFor(2)
        else -> gridForRightSide.widthFor(2)
    }

    val lazyListState = rememberLazyListState()
    // iTitleVisible is set from the visibility reported for the LazyRow below. Its value is then
    // read when calling SubscribeToVisibleItems.
    var iTitleVisible = remember { mutableStateOf(false) }

    Column(modifier = modifier) {
        // The bottom padding is added after paddingValues, so the gap to the row is 20 dp on
        // tablets and 16 dp otherwise.
        BlockTitle(
            title = state.title,
            contentDescription = screen.format("CollectionsBlockTitle"),
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxWidth()
                .padding(paddingValues)
                .padding(
                    bottom = if (isTablet) 20.dp else 16.dp
                )
        )

        // The snapper fling snaps each item to the list's start offset. snapIndex returns the
        // target index unchanged, so a fling may pass any number of items. endContentPadding is 0
        // dp.
        LazyRow(
            modifier = Modifier
                .recomposeTrafficLight()
                .onVisibilityChanged { iTitleVisible.value = it },
            state = lazyListState,
            contentPadding = paddingValues,
            horizontalArrangement = Arrangement.spacedBy(if(isTablet) 24.dp else 8.dp),
            flingBehavior = rememberSnapperFlingBehavior(
                lazyListState = lazyListState,
                snapOffsetForItem = { layoutInfo, _ -> layoutInfo.startScrollOffset },
                endContentPadding = 0.dp,
                decayAnimationSpec = exponentialDecay(),
                springAnimationSpec = springIfSupported(),
                snapIndex = { _, _, targetIndex -> targetIndex }
            ),
        ) {
            // Keys are positions in state.states, not collection ids.
            itemsIndexed(
                items = state.states,
                key = { i, _ -> i }
            ) { i, item ->
                // Position is the index within state.states and is sent along with the
                // collection id.
                val onItemClick = {
                    screen.event(
                        CollectionsItemClickEvent(
                            collectionId = item.collectionId,
                            position = i
                        )
                    )
                }
                // The test tag includes the index, so each poster gets its own tag, for example
                // CollectionItem_0 for the first.
                DsKitPosterUprightBlock(
                    type = DsPosterUprightBlock.Type.Nobi.Narrow,
                    status = DsPosterUprightBlock.Status.Default,
                    aTestTag = screen.format("CollectionItem_$i"),
                    poster = rememberImageFetcherPainter(imageUrl = item.imageUrl),
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .width(itemWidth),
                    overlays = ImmutableArray(
                        arrayOf<OverlayData>(
                            CollectionOverlayData(
                                sizeIn = DsCollectionOverlay.Size.Jad.Narrow,
                                styleIn = DsCollectionOverlay.Style.Saria,
                                titleText = item.title
                            )
                        )
                    ),
                    onClick = onItemClick,
                    accessibilityHandler = describedInteractionHandler(null, Role.Button, onItemClick),
                )
            }
        }
    }
    // remember(screen) keeps the same callback across recompositions until the screen changes.
    SubscribeToVisibleItems(
        iTitleVisible.value,
        lazyListState,
        0,
        startState,
        state.recomposeKey,
        remember(screen) { { range: IntRange -> screen.event(CollectionsItemsVisibleEvent(range)) } },
    )
}
