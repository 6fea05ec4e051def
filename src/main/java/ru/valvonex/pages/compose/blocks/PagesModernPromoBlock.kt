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
import ru.valvonex.models.screen.state.ModernPromoItemState
import ru.valvonex.uikit.compose.custom.EndlessHorizontalPagerState
import ru.valvonex.uikit.compose.onVisibilityChanged

/**
 * One promo page. It reports clicks and visibility changes to the screen as commands.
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
    val screenState = screen.getEventState(OnStartStopScreenState(0, 0))
    val isVisible = remember { mutableStateOf(false) }
    val modifier = Modifier
        .fillMaxWidth()
        .onVisibilityChanged(remember { { isVisible.value = it } })
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = remember(state, screen) { { screen.sendCommand(ModernPromoClickCommand(state.currentPage)) } },
        )
    PagesModernPromoItem(
        state = item,
        modifier = modifier,
    )
    SubscribeToVisibleSingleItem(
        isVisible.value,
        page = page,
        screenState,
        remember(position, screen, page) { { screen.sendCommand(SetInPageCommand(position, page, it)) } },
    )
}
