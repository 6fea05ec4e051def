/*
 * TopPanel draws a row of TV category tabs above a horizontal carousel of channel logos, and keeps
 * the selected tab, the selected channel and both scroll positions in step. The selection state
 * and the output values (bounds, height, timer key) belong to the caller, while the local flags
 * tabPressed and channelPressed carry clicks over to LaunchedEffects that do the scrolling.
 * Whenever a wanted channel is not loaded, or lies within 10 items of the end of the loaded list,
 * loadChannels is called. The effects keyed on the list size then run again after the next page
 * arrives. In fullscreen mode, scrolling either row bumps restartTimerKey.
 */
package ru.valvonex.client.screensimpl.tvchannels

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.merge
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.compose.rememberImageFetcherPainter
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsTabs
import ru.valvonex.models.screen.state.TvCategoriesState
import ru.valvonex.models.screen.state.TvChannelsState
import ru.valvonex.models.screen.state.TvPlayerModeState
import ru.valvonex.uikit.compose.animateScrollToItemIfSupported
import ru.valvonex.uikit.compose.ds.DsKitTabs
import ru.valvonex.uikit.compose.ds.TabsItemData

/**
 * tabsBounds, panelHeight and restartTimerKey are written by this panel for the caller to read.
 * The carousel starts at the preselected channel, or at item 0 when none is selected.
 */
@Composable
public fun TopPanel(
    categoriesState: State<TvCategoriesState>,
    channelsState: State<TvChannelsState>,
    playerModeState: State<TvPlayerModeState>,
    isFullScreen: MutableState<Boolean>,
    selectedTabIndex: MutableIntState,
    selectedChannelIndex: MutableState<Int?>,
    loadChannels: () -> Unit,
    onTabClick: (Int, String?) -> Unit,
    onChannelClick: (Int?, String?, Boolean?, Int?) -> Unit,
    modifier: Modifier = Modifier,
    tabsBounds: MutableState<Rect?> = remember { mutableStateOf(null) },
    panelHeight: MutableState<Dp> = remember { mutableStateOf(0.dp) },
    restartTimerKey: MutableIntState = remember { mutableIntStateOf(0) },
    carouselState: LazyListState = rememberLazyListState(selectedChannelIndex.value ?: 0)
) {
    // Starting the tab list at the selected tab shows it on the first frame without a scroll.
    val tabsState = rememberLazyListState(selectedTabIndex.intValue)
    val tabs = categoriesState.value.categories.mapIndexed { index, category ->
        TabsItemData(index, captionText = category.title)
    }
    // Holds a category id, not a tab index. It is set by a tab click and read by the tab-press
    // effect.
    val currentCategory = remember { mutableIntStateOf(0) }
    val density = LocalDensity.current

    // Initial selection: waits for the carousel to be laid out, then selects the preselected channel
    // or requests more channels if it is not loaded yet
    LaunchedEffect(channelsState.value.tvChannels.size) {
        // Suspends until the carousel has at least one item. Because the effect is keyed on the
        // list size, it runs again after every loaded page until a channel gets selected.
        snapshotFlow { carouselState.layoutInfo.totalItemsCount }.first { it > 0 }
        val channels = channelsState.value.tvChannels
        if (channels.isNotEmpty() && selectedChannelIndex.value == null) {
            var index = channels.indexOfFirst { it.isSelected }
            // For example, with 30 channels and the selected one at index 25, 25 > 20, so another
            // page is requested unless endReached. An index of -1 with endReached set falls
            // through to channel 0.
            if (!channelsState.value.endReached && (index == -1 || index > channels.size - 10)) {
                loadChannels()
            } else {
                if (index < 0) {
                    index = 0
                }
                selectedChannelIndex.value = index
                val categoryId = channels[index].categoryId
                // indexOfFirst gives -1 when no category has this id, and that -1 is stored as the
                // tab index.
                selectedTabIndex.intValue = categoriesState.value.categories.indexOfFirst { it.id == categoryId }
                carouselState.animateScrollToItemIfSupported(index, 0)
            }
        }
    }

    LaunchedEffect(selectedTabIndex.intValue) {
        snapshotFlow { tabsState.layoutInfo.totalItemsCount }.first { it > 0 }
        // The tabs scroll only after the row has items, with a short pause after they first
        // appear.
        delay(50L)
        tabsState.animateScrollToItemIfSupported(selectedTabIndex.intValue, 0)
    }

    val channelPressed = remember { mutableStateOf(false) }
    // Scrolls only when the new selection came from a carousel click. Selections set elsewhere,
    // such as by the initial-selection effect, do their own scrolling. The flag is cleared once
    // the scroll finishes.
    LaunchedEffect(selectedChannelIndex.value) {
        val channelIndex = selectedChannelIndex.value
        if (channelIndex != null && channelPressed.value) {
            carouselState.animateScrollToItemIfSupported(channelIndex, 0)
            channelPressed.value = false
        }
    }

    val tabPressed = remember { mutableStateOf(false) }
    // After a tab click scrolls to the first channel of that category, loading more until it is present
    LaunchedEffect(tabPressed.value, channelsState.value.tvChannels.size) {
        if (tabPressed.value) {
            // Looks for the first loaded channel of the category id stored by the last tab click.
            val index = channelsState.value.tvChannels.indexOfFirst { it.categoryId == currentCategory.intValue }
            // Uses the same 10-item margin: with 40 channels loaded and a match at 35, another
            // page is loaded first. tabPressed stays true, so this runs again when the size key
            // changes.
            if (index != -1 && (channelsState.value.endReached || index <= channelsState.value.tvChannels.size - 10)) {
                carouselState.animateScrollToItemIfSupported(index, 0)
                tabPressed.value = false
            } else {
                loadChannels()
            }
        }
    }

    // Requests the next page when the carousel gets close to its end
    LaunchedEffect(carouselState) {
        // Emits the index of the last visible item, or 0 when nothing is visible, and only when it
        // changes. With 50 channels, reaching index 40 (40 >= 50 - 10) triggers a load. The
        // isLoading check keeps scrolling from sending repeat requests.
        snapshotFlow { carouselState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }
            .distinctUntilChanged()
            .collect { index ->
                val channels = channelsState.value.tvChannels
                if (!channelsState.value.endReached && !channelsState.value.isLoading
                    && channels.isNotEmpty() && index >= channels.size - 10
                ) {
                    loadChannels()
                }
            }
    }

    // Runs once each time the panel enters composition. A mismatch between the stored flag and the
    // player mode means the mode switched, so the tab is derived again from the selected channel
    // before the flag is updated.
    LaunchedEffect(Unit) {
        if (isFullScreen.value != playerModeState.value.isFullscreen) {
            val channels = channelsState.value.tvChannels
            val channelIndex = selectedChannelIndex.value
            if (channels.isNotEmpty() && channelIndex != null) {
                val categoryId = channels[channelIndex].categoryId
                selectedTabIndex.intValue = categoriesState.value.categories.indexOfFirst { it.id == categoryId }
            }
            isFullScreen.value = playerModeState.value.isFullscreen
        }
        // This collect does not return while the panel is composed. Each snapshotFlow also emits
        // its current value on start, so the counter rises at least once when fullscreen begins.
        if (playerModeState.value.isFullscreen) {
            // Any scrolling in fullscreen restarts the hide timer
            merge(
                snapshotFlow { tabsState.firstVisibleItemIndex },
                snapshotFlow { carouselState.firstVisibleItemIndex }
            ).collect {
                restartTimerKey.intValue++
            }
        }
    }

    Column(
        modifier = modifier
            .onGloballyPositioned { coordinates: LayoutCoordinates ->
                tabsBounds.value = coordinates.boundsInWindow()
                // The pixel height from the layout is converted to dp with the current density.
                // The bounds are taken relative to the window.
                panelHeight.value = with(density) { coordinates.size.height.toDp() }
            }
            .testTag(LocalScreen.current.format("ChannelsBlock"))
    ) {
        // The tab click stores the category id and raises tabPressed before calling onTabClick.
        // The tab-press effect then moves the carousel to that category's first channel.
        DsKitTabs(
            DsTabs.Style.Fir,
            DsTabs.Variation.Tordi,
            selectedTabIndex,
            tabs.toTypedArray(),
            LocalScreen.current.format("ThemesTabs"),
            Modifier
                .padding(start = 24.dp, top = 14.dp, end = 12.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            onClick = { index: Int ->
                val category = categoriesState.value.categories[index]
                currentCategory.intValue = category.id
                tabPressed.value = true
                onTabClick(index, category.title)
            },
            lazyState = tabsState
        )

        LazyRow(
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, bottom = 12.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .testTag(LocalScreen.current.format("ChannelList")),
            state = carouselState,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The item index is the channel's position in tvChannels, the same numbering used by
            // selectedChannelIndex.
            itemsIndexed(channelsState.value.tvChannels) { index, item ->
                val imageSize = remember { mutableStateOf(IntSize.Zero) }
                Image(
                    painter = rememberImageFetcherPainter(
                        item.logoUrl ?: "",
                        1f,
                        false,
                        imageSize
                    ),
                    contentDescription = item.title,
                    modifier = Modifier
                        .size(64.dp)
                        .background(
                            color = if (index == selectedChannelIndex.value) {
                                // A filled rounded background marks the selected channel's logo;
                                // all others stay transparent.
                                DsColor.metz.color
                            } else {
                                Color.Transparent
                            },
                            shape = RoundedCornerShape(8.dp)
                        )
                        .onSizeChanged { imageSize.value = it }
                        .clickable {
                            // The tab follows the clicked channel's category. channelPressed is
                            // raised in the same click as the index change, so the effect keyed on
                            // selectedChannelIndex sees it and scrolls.
                            selectedTabIndex.intValue =
                                categoriesState.value.categories.indexOfFirst { it.id == item.categoryId }
                            channelPressed.value = true
                            selectedChannelIndex.value = index
                            onChannelClick.invoke(
                                item.id,
                                item.title,
                                item.isPaid,
                                index
                            )
                        }
                )
            }
        }
    }
}
