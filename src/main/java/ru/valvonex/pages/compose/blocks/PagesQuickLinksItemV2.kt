/*
 * Renders one quick-link entry as a design-system button built from QuickLinkItemState, optionally
 * followed by a small dot that separates it from the next entry. The state's caption becomes the
 * button text, and its picture or font icon decides whether an icon is shown and which one. Click
 * handling and the focus requester provider pass straight to DsKitButton, which is fixed to the
 * enabled, non-loading state.
 */
package ru.valvonex.pages.compose.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.models.screen.state.QuickLinkItemState
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.utils.SoleaItem

@Composable
fun PagesQuickLinksItemV2(
    itemProvider: () -> QuickLinkItemState,
    onClick: () -> Unit,
    spacingBetween: Dp,
    modifier: Modifier = Modifier,
    focusRequesterProvider: () -> DpadFocusRequester,
) {
    // Caption, picture, icon and divider flag all come from this one state value, so they stay
    // consistent within a single composition.
    val state = itemProvider()
    val imageUrl = state.picture
    val fontIcon = state.icon
    val style = DsButton.Style.Makoto
    val size = DsButton.Size.Shinnok
    val text: AnnotatedString = buildAnnotatedString {
        append(state.caption)
    }
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier,
    ) {
        DsKitButton(
            onClick = onClick,
            testTag = LocalScreen.current.format("quick_link_item"),
            isEnabled = true,
            text = text,
            style = style,
            size = size,
            iconMode = when {
                // Either non-empty source turns on the icon slot, and null and empty strings both
                // count as absent, so an empty picture with a non-empty font icon still gives
                // WithIcon.
                !imageUrl.isNullOrEmpty() || !fontIcon.isNullOrEmpty() -> DsButton.IconMode.WithIcon
                else -> DsButton.IconMode.NoIcon
            },
            icon = when {
                // The picture is checked first, so when both sources are set the font icon is
                // ignored.
                !imageUrl.isNullOrEmpty() -> SoleaItem.pictureOf(imageUrl)
                !fontIcon.isNullOrEmpty() -> SoleaItem.iconOf(fontIcon)
                else -> null
            },
            isLoading = false,
            focusRequester = focusRequesterProvider,
        )
        // The dot is 4 dp with 2 dp corners, which makes it a circle; it sits spacingBetween away
        // from the button and is centred vertically even though the row aligns its children to the
        // top.
        if (state.hasDivider) {
            Box(
                Modifier
                    .padding(
                        start = spacingBetween,
                    )
                    .size(4.dp)
                    .background(DsColor.dublin.color, RoundedCornerShape(2.dp))
                    .align(Alignment.CenterVertically)
            )
        }
    }
}
