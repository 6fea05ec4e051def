/*
 * Adapts a PagesCollectionItemContext to each block item composable, so a renderer can pick a
 * block type by picking a lambda. Each lambda forwards the context's item provider, click handler
 * and focus requester provider.
 */
package ru.valvonex.pages.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.valvonex.pages.compose.blocks.PagesGenreItem
import ru.valvonex.pages.compose.blocks.PagesMiniPromoRowItem
import ru.valvonex.pages.compose.blocks.PagesModernPromoRowItem
import ru.valvonex.pages.compose.blocks.PagesModernTop10Item
import ru.valvonex.pages.compose.blocks.PagesNewContentItem
import ru.valvonex.pages.compose.blocks.PagesPromoRowItem
import ru.valvonex.pages.compose.blocks.PagesThemeRowItem

/**
 * Takes only the context and passes no modifier.
 */
val pagesBlockLambda1: @Composable (PagesCollectionItemContext) -> Unit = {
    PagesModernPromoRowItem(
        itemWidth = it.itemWidth,
        itemProvider = it.itemProvider,
        onClickByPos = it.onClickByPos,
        focusRequesterProvider = it.focusRequesterProvider
    )
}

/**
 * Same shape as pagesBlockLambda1, for PagesPromoRowItem.
 */
val pagesBlockLambda2: @Composable (PagesCollectionItemContext) -> Unit = {
    PagesPromoRowItem(
        itemWidth = it.itemWidth,
        itemProvider = it.itemProvider,
        onClickByPos = it.onClickByPos,
        focusRequesterProvider = it.focusRequesterProvider
    )
}

/**
 * Passes its arguments by position and does not forward itemWidth; the caller's modifier goes
 * last.
 */
val pagesBlockLambda3: @Composable (PagesCollectionItemContext, Modifier) -> Unit = { context, itemModifier ->
    PagesThemeRowItem(
        context.itemProvider,
        context.onClickByPos,
        context.focusRequesterProvider,
        itemModifier
    )
}

/**
 * Takes a Modifier from the caller and forwards it, along with the context's itemWidth, as
 * itemModifier.
 */
val pagesBlockLambda4: @Composable (PagesCollectionItemContext, Modifier) -> Unit = { context, modifier ->
    PagesMiniPromoRowItem(
        itemWidth = context.itemWidth,
        itemModifier = modifier,
        itemProvider = context.itemProvider,
        onClickByPos = context.onClickByPos,
        focusRequesterProvider = context.focusRequesterProvider
    )
}

val pagesBlockLambda5: @Composable (PagesCollectionItemContext, Modifier) -> Unit = { context, modifier ->
    PagesNewContentItem(
        itemWidth = context.itemWidth,
        itemModifier = modifier,
        itemProvider = context.itemProvider,
        onClickByPos = context.onClickByPos,
        focusRequesterProvider = context.focusRequesterProvider
    )
}

/**
 * Forwards the same fields as pagesBlockLambda4 and pagesBlockLambda5, for PagesGenreItem.
 */
val pagesBlockLambda6: @Composable (PagesCollectionItemContext, Modifier) -> Unit = { context, modifier ->
    PagesGenreItem(
        itemWidth = context.itemWidth,
        itemModifier = modifier,
        itemProvider = context.itemProvider,
        onClickByPos = context.onClickByPos,
        focusRequesterProvider = context.focusRequesterProvider
    )
}

val pagesBlockLambda7: @Composable (PagesCollectionItemContext, Modifier) -> Unit = { context, modifier ->
    PagesModernTop10Item(
        itemWidth = context.itemWidth,
        itemModifier = modifier,
        itemProvider = context.itemProvider,
        onClickByPos = context.onClickByPos,
        focusRequesterProvider = context.focusRequesterProvider
    )
}

/**
 * Ignores both arguments and emits nothing, so a block given this lambda draws no content.
 */
val pagesBlockLambda8: @Composable (PagesCollectionItemContext, Modifier) -> Unit = { _, _ -> }
