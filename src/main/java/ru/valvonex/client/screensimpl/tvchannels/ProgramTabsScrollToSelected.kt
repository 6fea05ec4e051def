package ru.valvonex.client.screensimpl.tvchannels

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import ru.valvonex.uikit.compose.animateScrollToItemIfSupported

/**
 * Прокручивает ленту табов к выбранному элементу через uikit-wrapper анимации.
 *
 * @param tabsState состояние горизонтального списка табов.
 * @param selectedTabIndex состояние индекса выбранного таба.
 */
private suspend fun scrollTabsToSelected(
    tabsState: LazyListState,
    selectedTabIndex: MutableIntState,
) {
    // The selected index is passed unclamped, unlike the pager scroll, which coerces it into
    // range.
    tabsState.animateScrollToItemIfSupported(
        selectedTabIndex.intValue,
        0,
    )
}
