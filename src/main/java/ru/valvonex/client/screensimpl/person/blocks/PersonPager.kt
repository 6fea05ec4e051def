/*
 * Renders each entry of the tabs content as one page of a horizontal pager, each page a collection
 * grid, and reports user actions through fireEvent. Grid scroll states live in one remembered map
 * keyed by page index, which both the grids and the visible-items logic use. A change of target
 * page is copied into selectedPage and sent as a ViewPagerChangeEvent. Clicks, long clicks and
 * visible item ranges each go out as their own event.
 */
package ru.valvonex.client.screensimpl.person.blocks

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.event.CollectionItemLongClickEvent
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.client.arch.event.PosterClickEvent
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.event.ViewPagerChangeEvent
import ru.valvonex.client.screensimpl.person.event.TabCollectionItemLongClickEvent
import ru.valvonex.models.screen.state.PersonTabsAndContent
import ru.valvonex.reusablecomponents.collection.CollectionGrid
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.ApplyPagerItemsVisibleChangedLogic
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.screenWidthDp

/**
 * tabsAndContent is passed as State and read inside the long-click lambda, so a long click reports
 * the tab title that is current when the click happens.
 */
@Composable
fun PersonPager(
    state: PagerState,
    selectedPage: MutableIntState,
    paddingStartEnd: Dp,
    paddingTop: Dp,
    tabsAndContent: State<PersonTabsAndContent>,
    fireEvent: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // remember keeps this map and its states across recompositions; entries are only added here,
    // never removed.
    val lazyGridStates = remember { LinkedHashMap<Int, LazyGridState>() }
    // One grid state per tab, so each page keeps its own scroll position
    for (i in tabsAndContent.value.tabsContent.indices) {
        val currentPosition = lazyGridStates.getOrPut(i) {
            rememberLazyGridState()
        }
    }
    val screenWidth = screenWidthDp()

    val context = LocalContext.current

    // Keyed on targetPage, so it runs on first composition and again each time the target changes.
    // For example, a swipe from page 0 toward page 1 sets selectedPage to 1 and fires
    // ViewPagerChangeEvent(1, true).
    LaunchedEffect(state.targetPage) {
        selectedPage.intValue = state.targetPage
        fireEvent(ViewPagerChangeEvent(state.targetPage, true))
    }

    // The page count comes from the pager state, while items and titles are read by index from
    // tabsContent, so the two must agree in size. A page with no map entry gets its own remembered
    // grid state instead.
    HorizontalPager(
        state = state,
        modifier = modifier,
    ) { page: Int ->
        CollectionGrid(
            lazyGridState = lazyGridStates[page] ?: rememberLazyGridState(),
            columnsCount = GridHelper.getColumnsCount(
                UiKitGridType.MODERN_PAGES.value,
                context
            ),
            collectionItems = ImmutableArray(tabsAndContent.value.tabsContent[page].items),
            paddingStartEnd = paddingStartEnd,
            paddingTop = paddingTop,
            onClick = remember(fireEvent) {{ pos->fireEvent(PosterClickEvent(pos)) }},
            onLongClick = remember(fireEvent, tabsAndContent, page) {{ pos, props ->
                fireEvent(
                    TabCollectionItemLongClickEvent(
                        CollectionItemLongClickEvent(pos, props),
                        tabsAndContent.value.tabsContent[page].title,
                    )
                )
            }},
            modifier = Modifier.testTag(LocalScreen.current.format("PersonVideos")),
            screenWidth = screenWidth
        )
        // Receives the whole state map plus this page's number, and forwards each first/last
        // visible item pair as an ItemsVisibleScreenEvent.
        ApplyPagerItemsVisibleChangedLogic(
            lazyGridStates = lazyGridStates,
            pageNumber = page,
            pagerState = state,
            // Half an item in view counts as seen, as the other visibility reports take it
            visiblePartPercents = 50,
            eventDelegate = remember(fireEvent) {{ firstItem: Int, lastItem: Int ->
                fireEvent(
                    ItemsVisibleScreenEvent(
                        fromPosition = firstItem,
                        toPosition = lastItem
                    )
                )
            }}
        )
    }
}
