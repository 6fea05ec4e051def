/*
 * Shows one live search result as an upright poster block, using the ImmaTwoLines.Narrow type in
 * tablet mode and WidoTwoLines.Narrow otherwise. Click, long click and focus callbacks are added
 * to the caller's modifier, and the same description string becomes both the accessibility label
 * and the test tag. A null title, poster URL or subtitle is replaced by an empty string.
 */
package ru.valvonex.client.screensimpl.screenlivesearch.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import ru.valvonex.dskt.generated.organism.DsPosterUprightBlock
import ru.valvonex.models.screen.state.LiveSearchHorizontalItemState
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.ds.DsKitPosterUprightBlock
import ru.valvonex.uikit.compose.ds.ExtraData

/**
 * contentDescription is also the poster's test tag. Clicks, long clicks and focus changes go
 * through the modifier, as the default posters take them.
 */
@Composable
fun AudioSearchPoster(
    state: LiveSearchHorizontalItemState,
    contentDescription: String,
    onClick: () -> Unit,
    onLongClick: ((ComposeViewProperties) -> Unit)? = null,
    modifier: Modifier,
    onFocusChanged: ((Boolean) -> Unit)? = null,
) {
    // The caller's modifier comes first in the chain, then click handling, then the description.
    // Extras always holds exactly one entry, the subtitle, even when it is empty.
    DsKitPosterUprightBlock(
        type = if (isTabletMode()) DsPosterUprightBlock.Type.ImmaTwoLines.Narrow
        else DsPosterUprightBlock.Type.WidoTwoLines.Narrow,
        status = DsPosterUprightBlock.Status.Default,
        aTestTag = contentDescription,
        modifier = modifier.combinedClickable(
            onClick = onClick,
            onLongClick = onLongClick,
            onFocusChanged = onFocusChanged,
        ).semantics { this.contentDescription = contentDescription },
        title = state.title.orEmpty(),
        poster = rememberImageFetcherPainter(url = state.posterUrl.orEmpty()),
        extras = ImmutableArray(arrayOf(ExtraData(state.subtitle.orEmpty()))),
    )
}
