/*
 * Declares a composable for one horizontal collection row item. It takes an item provider, a
 * width, click and long-click callbacks, and a focus requester provider.
 */
package ru.valvonex.pages.compose.blocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.models.ViewProperties
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.uikit.compose.DpadFocusRequester

/**
 * The body is an expression that returns Unit.
 */
@Composable
fun PagesCollectionRowHorizontalItem(
    itemProvider: () -> CollectionItemState,
    itemWidth: Dp,
    onClick: () -> Unit,
    focusRequesterProvider: () -> DpadFocusRequester,
    onLongClick: (ViewProperties) -> Unit,
    modifier: Modifier = Modifier,
) = Unit
