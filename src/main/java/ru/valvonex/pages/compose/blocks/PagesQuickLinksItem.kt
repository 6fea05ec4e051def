/*
 * Renders one quick link as a Moxxi-style, Mugen-size control button and picks between two
 * variants based on whether the item has a caption. Both variants share the click handler and the
 * focus requester provider. Both build their test tag through the current screen from LocalScreen
 * and size their width to IntrinsicSize.Max, so the button is as wide as its content needs. The
 * variants differ in text, icon, padding and the focused flag.
 */
package ru.valvonex.pages.compose.blocks

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.dskt.generated.organism.DsControlButton
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.QuickLinkItemState
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ds.DsKitControlButton
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Quick link button. An item without a caption is shown as a button with
 * a fixed text and a filter icon.
 */
@Composable
fun PagesQuickLinksItem(
    itemProvider: () -> QuickLinkItemState,
    onClick: () -> Unit,
    spacingBetween: Dp,
    focusRequesterProvider: () -> DpadFocusRequester,
    modifier: Modifier = Modifier,
) {
    // The item state is read once per composition, and both branches below use this single
    // snapshot.
    val item = itemProvider()

    val caption = item.caption

    // A null caption and an empty string both take the fallback branch. A caption made only of
    // spaces is not empty, so it is shown as is.
    if (caption.isNullOrEmpty()) {
        // Fallback variant: the text comes from a string resource and the icon is filter_16.
        // Besides the 12dp top padding it adds 16dp of end padding, and it does not pass the
        // focused argument.
        DsKitControlButton(
            style = DsControlButton.Style.Moxxi,
            size = DsControlButton.Size.Mugen,
            text = stringResource(2131953243),
            icon = SoleaItem(SoleaTypedItem.filter_16),
            onClick = onClick,
            testTag = LocalScreen.current.format("quick_link_item"),
            modifier = modifier
                .padding(top = 12.dp, end = 16.dp)
                .width(IntrinsicSize.Max),
            focusRequesterProvider = focusRequesterProvider,
        )
    } else {
        // Caption variant: it shows item.caption with no icon and only the 12dp top padding. It
        // passes focused = true, which the fallback variant leaves at its default.
        DsKitControlButton(
            style = DsControlButton.Style.Moxxi,
            size = DsControlButton.Size.Mugen,
            text = item.caption,
            onClick = onClick,
            icon = null,
            testTag = LocalScreen.current.format("quick_link_item"),
            modifier = modifier
                .padding(top = 12.dp)
                .width(IntrinsicSize.Max),
            focused = true,
            focusRequesterProvider = focusRequesterProvider,
        )
    }

}
