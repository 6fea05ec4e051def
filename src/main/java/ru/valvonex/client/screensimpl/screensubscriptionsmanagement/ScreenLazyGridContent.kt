/*
 * Lays out the subscriptions management screen as a lazy grid with a fixed number of columns. For
 * each category it adds a header that spans headerColumnSpan cells, then one card per
 * subscription; once categories exist, a links row closes the grid. Spacing and padding change at
 * the screen's width thresholds, and user scrolling is on only when the content overflows. The
 * grid state then reports visible item keys, and each SubscriptionCardKey among them becomes a
 * visibility event fired on the screen, so card keys must carry the indices, title and
 * availability that the event copies.
 */
package ru.valvonex.client.screensimpl.screensubscriptionsmanagement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.client.screensimpl.screensubscriptionsmanagement.entity.SubscriptionCardKey
import ru.valvonex.client.screensimpl.screensubscriptionsmanagement.events.SubscriptionsManagementSubscriptionVisibleEvent
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.models.screen.state.SubscriptionsManagementPostersState
import ru.valvonex.models.screen.state.SubscriptionsManagementState
import ru.valvonex.models.screen.state.TurkDiziState
import ru.valvonex.uikit.compose.ApplyItemsVisibleChangedLogicByKeys

@Composable
internal fun ScreenLazyGridContent(
    values: PaddingValues,
    lazyGridState: LazyGridState,
    screen: SubscriptionsManagementScreen,
    columnsCount: Int,
    paddingStartEnd: Dp,
    screenWidth: Dp,
    screenState: State<SubscriptionsManagementState>,
    headerColumnSpan: Int,
    categoryTitleTypo: DsTypo,
    categoryDescriptionTypo: DsTypo,
    postersState: State<SubscriptionsManagementPostersState>,
    turkDiziState: State<TurkDiziState>,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Both flags come from the current layout, so when every item fits on screen they are
        // false and user scrolling is turned off.
        val scrollEnabled = lazyGridState.canScrollForward || lazyGridState.canScrollBackward

        // Keyed on screen, so the handler survives recomposition and is rebuilt only when a
        // different screen instance is passed in.
        val semanticsHandler = remember(screen) { ScreenSemanticsHandler(screen) }

        LazyVerticalGrid(
            columns = GridCells.Fixed(columnsCount),
            modifier = Modifier
                .fillMaxSize()
                .semantics { semanticsHandler.onSemantics(this) },
            state = lazyGridState,
            contentPadding = PaddingValues(
                start = paddingStartEnd,
                top = values.calculateTopPadding(),
                end = paddingStartEnd,
            ),
            reverseLayout = false,
            verticalArrangement = when {
                // Rows are 16 dp apart below the 600 dp threshold and 24 dp apart at or above it.
                screenWidth < SubscriptionsManagementScreen.SCREEN_WIDTH_600_DP -> Arrangement.spacedBy(16.dp)
                else -> Arrangement.spacedBy(24.dp)
            },
            horizontalArrangement = when {
                // Below the 880 dp threshold, adjacent cells have no gap; at or above it, they are
                // 24 dp apart.
                screenWidth < SubscriptionsManagementScreen.SCREEN_WIDTH_880_DP -> Arrangement.spacedBy(
                    0.dp
                )

                else -> Arrangement.spacedBy(
                    24.dp
                )
            },
            userScrollEnabled = scrollEnabled,
        ) {
            // A null category list adds no items at all, not even the links row. Header keys use
            // the category position, so they stay unique within the grid.
            screenState.value.categories?.forEachIndexed { categoryIndex, category ->
                item(
                    span = { GridItemSpan(headerColumnSpan) },
                    key = "header_$categoryIndex"
                ) {
                    CategoryHeader(
                        screen = screen,
                        screenWidth = screenWidth,
                        category = category,
                        categoryTitleTypo = categoryTitleTypo,
                        categoryDescriptionTypo = categoryDescriptionTypo,
                        categoryIndex = categoryIndex,
                    )
                }

                // The key pairs the two indices, which keep it unique, with title and
                // availability. A card whose availability flips gets a new key, so the grid treats
                // it as a new item. The visibility callback below reads these fields back from the
                // key.
                category.subscriptions?.forEachIndexed { subscriptionIndex, subscription ->
                    val key = SubscriptionCardKey(
                        categoryIndex = categoryIndex,
                        subscriptionIndex = subscriptionIndex,
                        title = subscription.title,
                        available = subscription.isAvailable,
                    )

                    // Cards take the grid's default span of one cell.
                    item(key = key) {
                        // The item object is built with the card's data, and its invoke() supplies
                        // the card's composable content.
                        with(
                            SubscriptionCardItem(
                                postersState = postersState,
                                screen = screen,
                                categoryIndex = categoryIndex,
                                subscriptionIndex = subscriptionIndex,
                                screenWidth = screenWidth,
                                subscription = subscription,
                                subscriptionsCount = category.subscriptions?.size ?: 0,
                            )
                        ) { invoke() }
                    }
                }
            }

            // The links row is shown whenever the list is non-null, even when it is empty.
            if (screenState.value.categories != null) {
                item(span = { GridItemSpan(headerColumnSpan) }, key = "links") {
                    // These states are read inside the item's content, so a change to them
                    // recomposes this item.
                    val showLogin = screenState.value.showLogin
                    val turkdizi = turkDiziState.value.enabled
                    // At 600 dp or wider the row gets 24 dp on top and 48 dp below; narrower
                    // screens get 16 dp and 32 dp.
                    val modifier = Modifier.padding(
                        top = if (screenWidth >= SubscriptionsManagementScreen.SCREEN_WIDTH_600_DP) {
                            24.dp
                        } else {
                            16.dp
                        },
                        bottom = if (screenWidth < SubscriptionsManagementScreen.SCREEN_WIDTH_600_DP) {
                            32.dp
                        } else {
                            48.dp
                        },
                    )
                    // The flag passed as certHidden is the enabled flag of the TurkDizi state.
                    screen.LinksRow(
                        width = screenWidth,
                        loginVisible = showLogin,
                        certHidden = turkdizi,
                        modifier = modifier,
                    )
                }
            }
        }
    }

    // Keys containing any of FILTER_KEYS (case-insensitive) are not reported as visible items
    lazyGridState.ApplyItemsVisibleChangedLogicByKeys(filterKeys = { key ->
        val keyStr = key.toString()
        val needLog =
            !SubscriptionsManagementScreen.FILTER_KEYS.any { keyStr.contains(it, ignoreCase = true) }
        needLog
    }) { visibleItems ->
        visibleItems.forEach { item ->
            if (item is SubscriptionCardKey) {
                // Each card key in the reported batch produces its own event, and the event's
                // fields are copied straight from the key.
                screen.fireEvent(SubscriptionsManagementSubscriptionVisibleEvent().apply {
                    categoryIndex = item.categoryIndex
                    subscriptionIndex = item.subscriptionIndex
                    uiTitle = item.title
                    available = item.available
                })
            }
        }
    }
}
