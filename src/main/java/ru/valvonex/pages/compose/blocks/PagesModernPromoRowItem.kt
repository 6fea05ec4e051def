/*
 * Shows one text line made of a fixed prefix and the promo item state's string form. That state is
 * read from the provider each time the function composes.
 */
package ru.valvonex.pages.compose.blocks

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import ru.valvonex.models.screen.state.ModernPromoItemState
import ru.valvonex.uikit.compose.DpadFocusRequester

@Composable
fun PagesModernPromoRowItem(itemProvider: () -> ModernPromoItemState, itemWidth: Dp, onClick: () -> Unit, focusRequesterProvider: () -> DpadFocusRequester, modifier: Modifier = Modifier) {
    //TODO modern promo item
    Text(text = "not implemented " + itemProvider.invoke())
}
