/*
 * Adds a motivation block to a lazy list, made of a title and a rounded card with an icon, text
 * and a button that all depend on the block type. The block's composable keeps a remembered flag
 * for whether it is on screen. It passes that flag, the row position and the screen start/stop
 * state to SubscribeToVisibleSingleItem, whose callback reports a SingleItemVisibleEvent. Both
 * that event and the button's MotivationButton event go through LocalScreen's event call, tagged
 * with the block type.
 */
package ru.valvonex.client.screensimpl.favourite.blocks

import ru.valvonex.client.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.composeutils.SubscribeToVisibleSingleItem
import ru.valvonex.client.screensimpl.favourite.FavouriteScreenEvents
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.FavouriteBlockType
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The block is added only when enabled and visible are both true and hasItems is false. In every
 * other case nothing is added to the list. Both branches yield Unit, so callers get no value back
 * either way.
 */
@Suppress("LongMethod")
internal fun LazyListScope.favouriteMotivationBlock(
    visible: Boolean,
    type: FavouriteBlockType,
    title: String,
    hasItems: Boolean,
    paddingStartEnd: Dp,
    rowPos: Int,
    startState: State<OnStartStopScreenState>,
    modifier: Modifier,
    enabled: Boolean
) = if (enabled && !hasItems && visible) {
    // A single lazy item holds the title and the card, so they scroll and are laid out as one list
    // entry.
    item {
        // The same screen locals are used for sending events and for formatting the test tags
        // below.
        val locals = LocalScreen.current
        // The flag starts as false and survives recomposition. Only the onVisibilityChanged
        // callback on the outer Column changes it, and each change recomposes the item with the
        // new value.
        val isVisible = remember { mutableStateOf(value = false) }
        // This receives the current visibility, the row position and the start/stop state. The
        // lambda sends this row and block type to the screen.
        SubscribeToVisibleSingleItem(
            isVisible = isVisible.value,
            rowPos = rowPos,
            startState = startState
        ) {
            locals.event(
                FavouriteScreenEvents.SingleItemVisibleEvent(
                    rowPos = rowPos,
                    type = type
                )
            )
        }
        // The caller's modifier comes first and the visibility callback is chained onto it. That
        // makes this outer Column, title included, the area whose visibility is tracked.
        Column(
            modifier = modifier.onVisibilityChanged { isVisible.value = it },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Заголовок блока мотивации
            DsKitTextView(
                textStyle = DsTypo.melia,
                textColor = DsColor.sofia.color,
                testTag = locals.format(text = "motivationBlockTitle"),
                text = title,
                modifier = Modifier
                    .padding(horizontal = paddingStartEnd)
                    .padding(bottom = 16.dp)
            )
            // Контент мотивации
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .padding(horizontal = paddingStartEnd)
                    .fillMaxWidth()
                    .height(if (isWideScreen()) 234.dp else 180.dp)
                    .clip(shape = RoundedCornerShape(16.dp))
                    .background(color = DsColor.varna.color, shape = RectangleShape)
            ) {
                // The icon here and the text below are picked with the same grouping of block
                // types. A type and its _MOTIVATION variant therefore show identical content, and
                // any type not listed falls back to the favourite icon.
                Image(
                    painter = rememberSoleaPainter(
                        item = SoleaItem(
                            icon = when (type) {
                                // For example, DOWNLOADS and DOWNLOADS_MOTIVATION both map to
                                // download_32 here and to the download text further down.
                                FavouriteBlockType.DOWNLOADS, FavouriteBlockType.DOWNLOADS_MOTIVATION -> SoleaTypedItem.download_32
                                // PURCHASES and its motivation variant share the payment icon.
                                FavouriteBlockType.PURCHASES, FavouriteBlockType.PURCHASES_MOTIVATION -> SoleaTypedItem.payment_32
                                // HISTORY and its motivation variant share the history icon.
                                FavouriteBlockType.HISTORY, FavouriteBlockType.HISTORY_MOTIVATION -> SoleaTypedItem.history_32
                                else -> SoleaTypedItem.favorite_32
                            },
                            tint = SoleaColors.dublin
                        ),
                    ),
                    contentDescription = "favouriteMotivation"
                )
                // Текст мотивации
                DsKitTextView(
                    textStyle = DsTypo.kleodora,
                    textColor = DsColor.axum.color,
                    testTag = locals.format(text = "motivationBlockText"),
                    text = stringResource(
                        id = when (type) {
                            // This mapping has to stay in step with the icon mapping above. A new
                            // block type added to only one of them would pair its own icon with
                            // the favourites text, or the reverse.
                            FavouriteBlockType.DOWNLOADS, FavouriteBlockType.DOWNLOADS_MOTIVATION -> R.string.favouriteMotivationBlockTextDownload
                            // The purchases text matches the payment icon chosen above.
                            FavouriteBlockType.PURCHASES, FavouriteBlockType.PURCHASES_MOTIVATION -> R.string.favouriteMotivationBlockTextPurchases
                            // The history text matches the history icon chosen above.
                            FavouriteBlockType.HISTORY, FavouriteBlockType.HISTORY_MOTIVATION -> R.string.favouriteMotivationBlockTextHistory
                            else -> R.string.favouriteMotivationBlockTextFavourites
                        }
                    ),
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .padding(horizontal = 24.dp),
                    textAlign = TextAlign.Center
                )
                // Кнопка в блоке мотивации
                DsKitButton(
                    onClick = {
                        locals.event(
                            FavouriteScreenEvents.MotivationButton(
                                type = type
                            )
                        )
                    },
                    modifier = Modifier.padding(top = 16.dp),
                    text = AnnotatedString(stringResource(id = R.string.favouriteMotivationBlockButtonText)),
                    size = DsButton.Size.Cyrax,
                    style = DsButton.Style.Iekichi,
                    testTag = locals.format(text = "favouriteMotivationButton"),
                    textAlign = DsButton.TextAlign.Center,
                )
            }
        }
    }
} else {
    // This keeps the else branch typed as Unit to match the item branch, so the expression-bodied
    // function has a single return type.
    Unit
}
