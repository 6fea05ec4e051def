/*
 * Renders one TV channel tile in a row by mapping a TvChannelState onto a design-system slim
 * poster block of thumb type. The state is read from the provider once per composition. Its paid
 * and subscription flags become the block status, and its live text and progress become overlays.
 * Click, long click and focus handling are passed straight through to the block.
 */
package ru.valvonex.pages.compose.blocks

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.group.DsSlimPosterBlock
import ru.valvonex.models.screen.state.TvChannelState
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.CurrentContentOverlayData
import ru.valvonex.uikit.compose.ds.DsKitSlimPosterBlock
import ru.valvonex.uikit.compose.ds.OverlayData
import ru.valvonex.uikit.compose.ds.ProgressOverlayData

@Composable
fun PagesTvChannelRowItem(
    itemProvider: () -> TvChannelState,
    itemWidth: Dp,
    onClick: () -> Unit,
    focusRequesterProvider: () -> DpadFocusRequester,
    modifier: Modifier = Modifier,
    onLongClick: (ComposeViewProperties) -> Unit = {}
) {
    val item = itemProvider()
    // The overlay array always holds the current-content overlay and adds the progress overlay
    // after it only when that one is not null. For example, progress 45 gives two overlays, while
    // progress -1 or 150 gives one.
    DsKitSlimPosterBlock(
        modifier = modifier
            .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
            .width(itemWidth),
        title = item.title,
        secondaryTitle = item.subtitle,
        imageUrl = item.imageUrl,
        blockType = DsSlimPosterBlock.Type.Thumb,
        blockStatus = when {
            // The branches are checked in order, so a channel flagged both paid and subscription
            // shows as Paid; with neither flag the status is Default.
            item.statusPaid -> DsSlimPosterBlock.Status.Paid
            item.statusSubscription -> DsSlimPosterBlock.Status.Subscription
            else -> DsSlimPosterBlock.Status.Default
        },
        overlayData = ImmutableArray(
            arrayOf<OverlayData?>(
                CurrentContentOverlayData(item.live, item.currentContentText),
                // the progress overlay is shown only for a percentage in 0..100
                if (item.progress !in 0..100) null else ProgressOverlayData(progressValue = item.progress)
            ).filterNotNull().toTypedArray()
        ),
        testTag = "pages_tv_channel_item",
        onClick = onClick,
        onLongClick = onLongClick,
        focusRequester = focusRequesterProvider
    )
}
