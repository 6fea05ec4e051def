/*
 * Draws the informer as a rounded, clickable card holding a leading icon, a message and a trailing
 * arrow, and emits nothing when not visible. The card's width comes from one of two modifier
 * helpers, picked by the wide-screen flag. A tap fires the open-favourites event through a
 * remembered handler.
 */
package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.UseDsIconPainterAndComposeOnSuccess
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

@Composable
internal fun AddToFavoritesInformerRowContent(
    visible: Boolean,
    constants: CommonFlowConstants,
    fireEvent: (ScreenEvent) -> Unit,
    itemIndex: Int,
) {
    if (!visible) return

    val startPadding = constants.startPadding
    val endPadding = constants.endPadding
    // Keyed on both paddings, so the same modifier function is reused across recompositions until
    // a padding changes; the helper takes raw dp floats.
    val widthModifier = remember(startPadding, endPadding) {
        AddToFavoritesInformerWidthModifier(startPadding.value, endPadding.value)
    }
    // Likewise, a new handler is built only when the callback or the index changes.
    val openClick = remember(fireEvent, itemIndex) {
        AddToFavoritesInformerOpenClick(fireEvent, itemIndex)
    }

    // Modifier order matters here. The width is set first, and the safe-drawing insets and outer
    // padding then act as margins outside the clip, so they are neither coloured nor clickable.
    // The inner 16dp padding comes after the clickable, so the tap area covers the whole card.
    // Example: with 16dp start and end padding, the wide-screen width is 360 + 16 + 16 = 392dp,
    // which leaves 360dp after the outer padding, less any insets.
    Row(
        modifier = Modifier
            .conditional(
                condition = constants.isWideScreen,
                ifTrue = widthModifier,
                ifFalse = AddToFavoritesInformerFillWidth,
            )
            .safeDrawingPadding()
            .padding(
                start = startPadding,
                top = constants.topPadding,
                end = endPadding,
            )
            .clip(RoundedCornerShape(16.dp))
            .background(DsColor.zeila.color)
            .combinedClickable(
                onClick = openClick,
            )
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Both icons are decorative, with no content description, and each is drawn only once its
        // painter reaches onSuccess.
        UseDsIconPainterAndComposeOnSuccess(
            soleaItem = SoleaItem(SoleaTypedItem.favoriteRemove_16, SoleaColors.white),
            1f,
            onSuccess = { painter -> Image(painter, null) },
        )
        // Weight 1 makes the text take all the width that is left, which pushes the arrow to the
        // end of the row.
        DsKitTextView(
            text = stringResource(R.string.navigationMyContentInformerText),
            typo = DsTypo.amphiris,
            color = DsColor.sofia.color,
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .weight(1f),
            testTag = LocalScreen.current.format("AddToFavInformerText"),
        )
        UseDsIconPainterAndComposeOnSuccess(
            soleaItem = SoleaItem(SoleaTypedItem.arrowRight_6x16, SoleaColors.white),
            1f,
            onSuccess = { painter -> Image(painter, null) },
        )
    }
}
