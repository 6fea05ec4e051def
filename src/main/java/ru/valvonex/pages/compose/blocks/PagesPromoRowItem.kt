package ru.valvonex.pages.compose.blocks

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.models.screen.state.PromoItemState
import ru.valvonex.uikit.compose.DpadFocusRequester

/**
 * Placeholder promo item: only shows a "not implemented" text with the item state.
 */
@Composable
fun PagesPromoRowItem(
    itemProvider: () -> PromoItemState,
    itemWidth: Dp,
    onClick: () -> Unit,
    focusRequesterProvider: () -> DpadFocusRequester,
    modifier: Modifier = Modifier,
) {
    val promo = itemProvider()
    // The label embeds the state's toString() output, so the shown text changes whenever that
    // output does.
    Text(text = "not implemented $promo")
}
