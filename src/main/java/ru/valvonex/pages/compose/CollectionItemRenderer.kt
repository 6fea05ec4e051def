package ru.valvonex.pages.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.pages.compose.blocks.PagesWatchLaterRowItem

/** Элемент коллекции блока [block], отрисованный как строка «Смотреть позже». */
internal fun collectionItemRenderer(
    block: BlockState,
): @Composable (PagesCollectionItemContext, Modifier) -> Unit = { context, modifier ->
        PagesWatchLaterRowItem(
            context.itemProvider,
            context.itemWidth,
            context.onClickByPos,
            context.focusRequesterProvider,
            block.isNewUi(),
            modifier,
        )
    }
