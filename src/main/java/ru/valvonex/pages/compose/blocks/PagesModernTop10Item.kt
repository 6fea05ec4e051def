/*
 * Renders a top-10 collection item as a narrow upright design-system poster block whose image is
 * loaded from the item's URL. The state overload builds the block directly. The provider overload
 * reads the state once, fixes the width and forwards to it, binding onSecondaryClick to the
 * block's onClick and onItemClick to the accessibility action.
 */
package ru.valvonex.pages.compose.blocks

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsPosterUprightBlock
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.ds.DsKitPosterUprightBlock
import ru.valvonex.uikit.compose.rememberImageFetcherPainter

@Composable
internal fun PagesModernTop10Item(
    state: CollectionItemState,
    onClick: () -> Unit,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null imageUrl or title becomes an empty string via orEmpty. The title describes the block
    // to accessibility services as a button, and that accessibility action calls onItemClick, not
    // onClick.
    DsKitPosterUprightBlock(
        type = DsPosterUprightBlock.Type.Godun.Narrow,
        status = DsPosterUprightBlock.Status.Default,
        aTestTag = "PagesModernTop10Item",
        modifier = modifier,
        poster = rememberImageFetcherPainter(imageUrl = state.imageUrl.orEmpty()),
        extrasMode = DsPoster.ExtrasMode.Lu.Narrow,
        onClick = onClick,
        accessibilityHandler = describedInteractionHandler(
            state.title.orEmpty(),
            Role.Button,
            onItemClick
        )
    )
}

@Composable
internal fun PagesModernTop10Item(
    stateProvider: () -> CollectionItemState,
    width: Dp,
    onItemClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // stateProvider is invoked here, during composition. The width is appended after the caller's
    // modifier chain.
    PagesModernTop10Item(
        state = stateProvider(),
        onClick = onSecondaryClick,
        onItemClick = onItemClick,
        modifier = modifier.width(width)
    )
}
