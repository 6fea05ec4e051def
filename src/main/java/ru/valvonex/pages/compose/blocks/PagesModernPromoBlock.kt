/*
 * Builds one promo page. The content fills the width. Clicks go through the shared interaction
 * source with no press indication and fire a click event carrying the block position and the page.
 * A visibility flag written by onVisibilityChanged is passed to SubscribeToVisibleSingleItem
 * together with the screen's start/stop state.
 */
package ru.valvonex.pages.compose.blocks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.getEventState
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.composeutils.SubscribeToVisibleSingleItem
import ru.valvonex.client.screens.event.BlockItemsVisibleScreenEvent
import ru.valvonex.models.screen.state.ModernPromoItemState
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.uikit.compose.custom.EndlessHorizontalPagerState
import ru.valvonex.uikit.compose.onVisibilityChanged

/**
 * One promo page. It reports its click and its coming into view to the screen as block item events.
 */
@Composable
fun Item(
    state: EndlessHorizontalPagerState,
    item: ModernPromoItemState,
    interactionSource: MutableInteractionSource,
    page: Int,
    position: Int,
) {
    val screen = LocalScreen.current
    // The screen's start/stop state is read with OnStartStopScreenState(0, 0) given as the
    // default.
    val screenState = screen.getEventState(OnStartStopScreenState(0, 0))
    // The flag is kept across recompositions. Because its value is read in the
    // SubscribeToVisibleSingleItem call, that call runs again whenever the flag changes.
    val isVisible = remember { mutableStateOf(false) }
    // The visibility lambda is remembered with no keys, so the same callback instance is passed on
    // every recomposition. The click lambda is keyed on position, page and screen, so the event it
    // fires always uses the current values.
    val modifier = Modifier
        .fillMaxWidth()
        .onVisibilityChanged(remember { { isVisible.value = it } })
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = remember(position, page, screen) { { screen.fireEvent(BlockItemClickEvent(position, page)) } },
        )
    PagesModernPromoItem(
        state = item,
        modifier = modifier,
    )
    // A page that comes into view is reported as the block's visible item range of that page.
    SubscribeToVisibleSingleItem(
        isVisible.value,
        position,
        screenState,
        remember(position, screen, page) {
            { visible: Boolean -> if (visible) screen.fireEvent(BlockItemsVisibleScreenEvent(position, false, page, page)) }
        },
    )
}
