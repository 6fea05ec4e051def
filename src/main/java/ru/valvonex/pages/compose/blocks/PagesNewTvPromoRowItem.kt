package ru.valvonex.pages.compose.blocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.models.screen.state.NewTvPromoItemState
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.screenWidthDp

/**
 * Empty placeholder for the new TV promo block; renders nothing.
 */
@Composable
fun PagesNewTvPromoBlockStub(
    modifier: Modifier = Modifier,
    screenWidth: Dp = screenWidthDp(),
) {
}

/**
 * Item of the new TV promo row; renders nothing.
 */
@Composable
fun PagesNewTvPromoRowItem(
    itemProvider: () -> NewTvPromoItemState,
    itemWidth: Dp,
    onClick: () -> Unit,
    screenWidth: Dp,
    focusRequesterProvider: () -> DpadFocusRequester,
    modifier: Modifier = Modifier,
) {
}
