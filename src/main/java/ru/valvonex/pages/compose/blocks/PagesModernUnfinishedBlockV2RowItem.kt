/*
 * Renders one entry of an unfinished-items row as a fixed-width narrow horizontal poster card,
 * filling it from the state read from the provider and passing click, long-click and focus
 * handling straight through.
 */
package ru.valvonex.pages.compose.blocks

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.organism.DsPosterUprightBlock
import ru.valvonex.models.screen.state.UnfinishedItemState
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.ds.DsKitPosterUprightBlock
import ru.valvonex.uikit.compose.ds.ExtraData
import ru.valvonex.uikit.compose.ds.OverlayData
import ru.valvonex.uikit.compose.ds.ProgressOverlayData

@Composable
internal fun PagesModernUnfinishedBlockV2RowItem(
    itemProvider: () -> UnfinishedItemState,
    itemWidth: Dp,
    onClick: () -> Unit,
    focusRequesterProvider: () -> DpadFocusRequester,
    onLongClick: (ComposeViewProperties) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The state is read again on every recomposition, so the card always shows the provider's
    // current item.
    val state = itemProvider()
    // Type and status are fixed, and the width is appended after the caller's modifier. Missing
    // image, title or subtitle values become empty strings. The progress overlay array is not
    // remembered, so it is rebuilt on each composition.
    DsKitPosterUprightBlock(
        type = DsPosterUprightBlock.Type.HorizontalPoster.Narrow,
        status = DsPosterUprightBlock.Status.Default,
        aTestTag = "",
        modifier = modifier.width(itemWidth),
        poster = rememberImageFetcherPainter(imageUrl = state.imageUrl.orEmpty()),
        title = state.title.orEmpty(),
        subtitle = state.subtitle.orEmpty(),
        // The footer line is always shown, empty when the item has no footer
        extras = remember(state.footer) {
            // Keyed on the footer, so this array is rebuilt only when the footer text changes.
            ImmutableArray(arrayOf(ExtraData(state.footer.orEmpty(), null)))
        },
        isTextVisible = true,
        overlayData = ImmutableArray(arrayOf<OverlayData>(ProgressOverlayData(progressValue = state.progress))),
        requesterProvider = focusRequesterProvider,
        onClick = onClick,
        onLongClick = onLongClick,
    )
}
