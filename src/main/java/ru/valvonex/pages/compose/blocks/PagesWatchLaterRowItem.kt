/*
 * Renders one watch-later tile by mapping a WatchLaterItemState onto a design-system broad poster
 * block of poster type. Missing text fields become empty strings. The second subtitle slot carries
 * the details while the first stays hidden, and the seen, selected and delete-mode states are
 * fixed off. The click goes through describedInteractionHandler with its other two arguments null.
 */
package ru.valvonex.pages.compose.blocks

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.group.DsBroadPosterBlock
import ru.valvonex.models.screen.state.WatchLaterItemState
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ds.DsKitBroadPosterBlock

@Composable
fun PagesWatchLaterRowItem(
    itemProvider: () -> WatchLaterItemState,
    itemWidth: Dp,
    onClick: () -> Unit,
    focusRequesterProvider: () -> DpadFocusRequester,
    isNewUi: Boolean,
    modifier: Modifier = Modifier,
) {
    val item = itemProvider()
    // The footer's status name is lowercased and looked up by key in Status.all. A missing footer,
    // an empty name or an unknown key falls back to Default, so a name like "PAID" matches only
    // through a "paid" key.
    DsKitBroadPosterBlock(
        modifier = modifier
            .width(width = itemWidth),
        type = DsBroadPosterBlock.Type.Poster(),
        variant = DsBroadPosterBlock.Variant.Grax,
        status = DsBroadPosterBlock.Status.all[item.posterFooter?.statusName.orEmpty().lowercase()]
            ?: DsBroadPosterBlock.Status.Default,
        header = item.title.orEmpty(),
        isHeaderVisible = true,
        caption = item.subtitle.orEmpty(),
        isSeen = false,
        subtitle = "",
        isSubtitleVisible = false,
        subtitle2 = item.details.orEmpty(),
        isSubtitle2AtSecondBaseline = true,
        bottomCenterFooter = item.posterFooter?.title.orEmpty(),
        imageUrl = item.imageUrl.orEmpty(),
        testTag = "PagesWatchLaterItem",
        isShimmerLoading = false,
        isSelected = false,
        autoFocusLabel = "",
        isInDeleteMode = false,
        focusRequesterProvider = focusRequesterProvider,
        isNewUi = isNewUi,
        interactionHandler = describedInteractionHandler(null, null, onClick)
    )
}
