/*
 * A composable with the same parameters as PagesCollectionRowHorizontalItemV2: size, click,
 * long-click, remove and selection callbacks, and a selected flag; its body emits no UI.
 */
package ru.valvonex.pages.compose.blocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
public fun PagesFavouriteItemV2(
    onClick: () -> Unit,
    width: Dp,
    height: Dp,
    onLongClick: () -> Unit,
    onRemove: () -> Unit,
    onSelected: (Boolean) -> Unit,
    isSelected: Boolean,
    modifier: Modifier = Modifier
) {
}
