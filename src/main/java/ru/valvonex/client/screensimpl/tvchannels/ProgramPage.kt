/*
 * Draws one pager page as a lazy column of one day's program items. The list state is remembered
 * per day tag, or per page index when there is no day. On first show, page 0 scrolls once to the
 * on-air item, then clears the shared flag.
 */
package ru.valvonex.client.screensimpl.tvchannels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.models.screen.state.TvChannelProgramDayState

internal class ProgramPage(
    private val programs: Array<TvChannelProgramDayState>,
    private val isFirstShow: Ref.BooleanRef,
    private val tabBarSize: Float,
    private val screen: TvChannelScreen,
) {
    @Composable
    operator fun PagerScope.invoke(page: Int) {
        // A page past the end of the array gives a null day, which later yields an empty list.
        val day = programs.getOrNull(page)

        val pageKey : Any = day?.dayTag ?: page
        // A new page key gives a fresh list state that starts at the top.
        val state = remember(pageKey) { LazyListState() }
        if (isFirstShow.element && page == 0) {
            LaunchedEffect(day?.programItems) {
                val items = day?.programItems ?: return@LaunchedEffect
                val index = items.indexOfFirst { it.isOnAir }
                // With no on-air item the flag is cleared without scrolling.
                if (index < 0) {
                    isFirstShow.element = false
                    return@LaunchedEffect
                }

                // Suspends until the list has laid out its items, then jumps.
                snapshotFlow { state.layoutInfo.totalItemsCount }.first { it > 0 }

                state.scrollToItem(index)
                // The flag is cleared only after the jump, so later recompositions of page 0 skip
                // this branch.
                isFirstShow.element = false
            }
        }

        // The bottom padding adds the tab bar height, so tabBarSize 56 gives 18 + 56 = 74 dp.
        val contentPadding = PaddingValues(top = 12.dp, bottom = 18.dp + tabBarSize.dp)
        LazyColumn(
            modifier = Modifier
                .recomposeTrafficLight()
                .then(Modifier.fillMaxSize()),
            state = state,
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = remember<LazyListScope.() -> Unit>(day, pageKey, screen) {
                {
                    val items = day?.programItems ?: emptyArray()
                    // Each key joins the page key and the index, so "mon" and 3 give "mon3".
                    itemsIndexed(items, key = { index, _ -> "$pageKey$index" }) { _, item ->
                        with(screen) {
                            ProgramItem(item)
                        }
                    }
                }
            },
        )
    }
}
