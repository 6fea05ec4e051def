package ru.valvonex.client.screensimpl.screenlivesearch.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsPosterUprightBlock
import ru.valvonex.models.screen.state.LiveSearchHorizontalItemState
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.ds.DsKitPosterUprightBlock
import ru.valvonex.uikit.compose.ds.ExtraData

@Composable
fun AudioSearchPoster(
    state: LiveSearchHorizontalItemState,
    contentDescription: String,
    onClick: () -> Unit,
    onLongClick: (ComposeViewProperties) -> Unit,
    modifier: Modifier
) {
    // Null poster URL, title and subtitle become empty strings, so the block always gets exactly
    // one text extra, even with no subtitle. Tablet mode picks ImmaTwoLines, otherwise
    // WidoTwoLines; both use the Narrow variant.
    DsKitPosterUprightBlock(
        modifier = modifier,
        type = if (isTabletMode()) DsPosterUprightBlock.Type.ImmaTwoLines.Narrow
        else DsPosterUprightBlock.Type.WidoTwoLines.Narrow,
        status = DsPosterUprightBlock.Status.Default,
        contentDescription = contentDescription,
        interactionHandler = describedInteractionHandler(null, null, onClick),
        onLongClick = onLongClick,
        posterUrl = state.posterUrl.orEmpty(),
        title = state.title.orEmpty(),
        extraData = ImmutableArray(arrayOf<ExtraData>(ExtraData.Text(state.subtitle.orEmpty()))),
    )
}
