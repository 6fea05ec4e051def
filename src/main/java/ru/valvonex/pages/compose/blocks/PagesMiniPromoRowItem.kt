/*
 * Renders one mini-promo row card by reading the item from its provider and handing its title and
 * image to the slim poster block, with a fixed mini-promo type, default status and the given
 * width.
 */
package ru.valvonex.pages.compose.blocks

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.group.DsSlimPosterBlock
import ru.valvonex.models.screen.state.MiniPromoItemState
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ds.DsKitSlimPosterBlock

/**
 * Карточка ряда мини-промо, отрисованная через DsKitSlimPosterBlock
 * (Type.MiniPromo + Status.Default) шириной [itemWidth].
 */
@Composable
fun PagesMiniPromoRowItem(
    itemProvider: () -> MiniPromoItemState,
    itemWidth: Dp,
    onClick: () -> Unit,
    focusRequesterProvider: () -> DpadFocusRequester,
    modifier: Modifier = Modifier,
) {
    // The provider is called in the composable body, so the item state is read again on each
    // recomposition.
    val item = itemProvider()
    // The secondary title is always an empty string, and the focus requester provider is passed
    // through as a function, not called here.
    DsKitSlimPosterBlock(
        title = item.title,
        imageUrl = item.imageUrl,
        blockType = DsSlimPosterBlock.Type.MiniPromo,
        blockStatus = DsSlimPosterBlock.Status.Default,
        testTag = "pages_mini_promo_item",
        secondaryTitle = "",
        modifier = modifier.width(itemWidth),
        focusRequester = focusRequesterProvider,
        onClick = onClick,
    )
}
