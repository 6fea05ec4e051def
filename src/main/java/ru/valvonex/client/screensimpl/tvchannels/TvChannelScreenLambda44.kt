/*
 * Handles a tab click given the clicked index, with each constructor slot cast to the type its
 * mode needs. The programme mode scrolls a pager to the tab and reports the change to the screen.
 * The category mode moves focus to the clicked category, switches to full screen and notifies a
 * callback.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.client.screensimpl.tvchannels

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.valvonex.client.screensimpl.tvchannels.events.TvProgrammeChangeEvent
import ru.valvonex.models.screen.state.TvCategoriesState
import ru.valvonex.uikit.compose.ds.TabsItemData

// kind 0 handles a programme tab click, any other kind a category tab click
internal class TvChannelScreenLambda44(
    private val scopeOrFocusedCategory: Any,
    private val screenOrCategoriesState: Any,
    private val programmeTabsOrFullscreen: Any,
    private val pagerStateOrOnChangeCategoryTab: Any,
    private val kind: Int,
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        when (kind) {
            0 -> {
                val scope = scopeOrFocusedCategory as CoroutineScope
                val screen = screenOrCategoriesState as TvChannelScreen
                val programmeTabs = programmeTabsOrFullscreen as List<TabsItemData>
                val pagerState = pagerStateOrOnChangeCategoryTab as PagerState
                // The scroll runs in a launched coroutine, so the event below fires at once
                // without waiting for the page change; an index outside programmeTabs still
                // launches the scroll before the lookup throws.
                scope.launch {
                    pagerState.scrollToPage(page = index, pageOffsetFraction = 0f)
                }

                screen.fireEvent(
                    TvProgrammeChangeEvent(
                        index,
                        programmeTabs[index].captionText.orEmpty()
                    )
                )
            }
            else -> {
                val focusedCategory = scopeOrFocusedCategory as MutableIntState
                val screenState = screenOrCategoriesState as State<TvCategoriesState>
                val isFullscreen = programmeTabsOrFullscreen as MutableState<Boolean>
                val onChangeCategoryTab = pagerStateOrOnChangeCategoryTab as (Int, Int) -> Unit
                // The focused category is written before the callback reads it back, so clicking
                // index 2 whose category id is 15 sets 15 here and calls onChangeCategoryTab(15,
                // 2).
                focusedCategory.intValue = screenState.value.categories[index].id
                isFullscreen.value = true
                onChangeCategoryTab(focusedCategory.intValue, index)
            }
        }
    }
}
