/*
 * Draws a block header above a horizontal row of broadcast posters whose flings snap to the start
 * of an item. Item width comes from the grid and depends on whether the screen is wide enough for
 * two columns. A single list state is shared by the row, its fling behavior and the visible-items
 * subscription. The subscription reports visible ranges only while the row's own visibility flag
 * is true. Both poster clicks and visible ranges go out through the screen's event call.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.blocks

import ru.valvonex.client.R

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.ui.unit.dp
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior
import ru.valvonex.client.arch.LocalGrid
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.composeutils.SubscribeToVisibleItems
import ru.valvonex.client.screensimpl.screencontentcardnew.event.BroadcastsItemsVisibleEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.broadcast.BroadcastClickEvent
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsPosterUprightDetailBlock
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.models.screen.state.newcontentcard.broadcasts.NewBroadcastsBlockState
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.springIfSupported
import ru.valvonex.uikit.compose.ds.DsKitBlockHeader
import ru.valvonex.uikit.compose.ds.DsKitPosterUprightDetailBlock
import ru.valvonex.uikit.compose.ds.TextBadgeData

/**
 * contentPadding goes both to the header and to the row's content padding, so the first poster
 * lines up with the header text while scrolled posters can still move into the padded area.
 */
@OptIn(ExperimentalSnapperApi::class)
@Composable
fun BroadcastsBlock(
    state: NewBroadcastsBlockState,
    startState: State<OnStartStopScreenState>,
    contentPadding: PaddingValues,
    modifier: Modifier,
) {
    val screenLocals = LocalScreen.current
    val grid = LocalGrid.current
    val isTablet = isTabletMode()
    // At 512dp or more the block uses two columns: at 600dp itemWidth is grid.widthFor(2), and at
    // 400dp it is grid.widthFor(1).
    val isTwoColumns = screenWidthDp() >= 512.dp
    val columnCount = if (isTwoColumns) 2 else 1
    val itemWidth = grid.widthFor(columnCount)

    // The row, the snapper and SubscribeToVisibleItems must share this one instance, so that
    // snapping and the reported ranges follow the real scroll position.
    val lazyListState = rememberLazyListState()

    Column(modifier = modifier) {
        // onClick is an empty lambda, so tapping the header sends no event.
        DsKitBlockHeader(
            title = state.title,
            modifier = Modifier
                .recomposeTrafficLight()
                .padding(contentPadding)
                .padding(bottom = if (isTablet) 20.dp else 16.dp),
            subtitle = state.subtitle,
            onClick = {},
        )
        // isVisible starts false and is set only by onVisibilityChanged on the row. It is
        // remembered here so that it survives recomposition.
        val isVisible = remember { mutableStateOf(false) }
        // Items sit grid.gap apart.
        LazyRow(
            state = lazyListState,
            contentPadding = contentPadding,
            horizontalArrangement = Arrangement.spacedBy(grid.gap),
            flingBehavior = rememberSnapperFlingBehavior(
                lazyListState = lazyListState,
                snapOffsetForItem = { layoutInfo, _ -> layoutInfo.startScrollOffset },
                endContentPadding = 0.dp,
                decayAnimationSpec = exponentialDecay(),
                springAnimationSpec = springIfSupported(),
                snapIndex = { _, _, targetIndex -> targetIndex },
            ),
            modifier = Modifier
                .recomposeTrafficLight()
                .onVisibilityChanged { isVisible.value = it },
        ) {
            // ind is the item's position in state.broadcasts. The click lambda is keyed on it.
            itemsIndexed(state.broadcasts) { ind, item ->
                val textBadgeData = remember(item.textBadge?.hashCode()) {
                    TextBadgeData(
                        text = item.textBadge?.text,
                        // Unknown or missing style names fall back to Dor
                        style = item.textBadge?.styleName?.let {
                            DsTextBadge.Style.valueOf(it)
                        } ?: DsTextBadge.Style.Dor,
                    )
                }
                // A null imageUrl becomes an empty URL. With a null, empty or blank URL, such as "
                // ", the skeleton drawable is used as the stub.
                DsKitPosterUprightDetailBlock(
                    modifier = Modifier.recomposeTrafficLight().width(itemWidth),
                    aTestTag = screenLocals.format("BroadcastsBlockItem"),
                    type = DsPosterUprightDetailBlock.Type.SeriesAlt,
                    status = DsPosterUprightDetailBlock.Status.Default,
                    posterImageUrl = item.imageUrl ?: "",
                    posterStubRes = if (item.imageUrl.isNullOrBlank()) R.drawable.vchd_seasons_skeletron else null,
                    shortText = textBadgeData,
                    extrasMode = DsPoster.ExtrasMode.Vushyk.Narrow,
                    titleText = item.description,
                    onClicked = remember(screenLocals, ind, item) { {
                        // The click event carries the item's position in state.broadcasts together
                        // with the block title, which the interactor reports as the collection.
                        screenLocals.event(BroadcastClickEvent(ind, state.title))
                    } },
                )
            }
        }
        // The visible range goes out with the block title; recomposeKey comes from the block
        // state and is handed on unchanged.
        SubscribeToVisibleItems(
            isVisible.value,
            lazyListState,
            0,
            startState,
            state.recomposeKey,
            remember(screenLocals, state) {
                { range: IntRange ->
                    screenLocals.event(BroadcastsItemsVisibleEvent(range, state.title))
                }
            }
        )
    }
}
