/*
 * Shows one themed mini-promo entry as a narrow upright poster tile of 152 by 124 dp, using a
 * painter remembered for the state's imageUrl together with the state's title. The state is read
 * once from itemProvider. Clicks and the focus requester provider go straight into
 * DsKitPosterUprightBlock, and isFocusable is passed as false.
 */
package ru.valvonex.pages.compose.blocks

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsPosterUprightBlock
import ru.valvonex.models.screen.state.MiniPromoItemState
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ds.DsKitPosterUprightBlock
import ru.valvonex.uikit.compose.rememberImageFetcherPainter

@Composable
fun PagesThemeRowItem(
    itemProvider: () -> MiniPromoItemState,
    onClick: () -> Unit,
    focusRequesterProvider: () -> DpadFocusRequester,
    modifier: Modifier = Modifier,
) {
    val state = itemProvider()
    // The fixed 152 by 124 dp size is chained after the caller's modifier, so the caller's own
    // modifiers come first in the chain.
    DsKitPosterUprightBlock(
        type = DsPosterUprightBlock.Type.Bava.Narrow,
        status = DsPosterUprightBlock.Status.Default,
        aTestTag = LocalScreen.current.format("ThemeRowItem"),
        modifier = modifier
            .size(
                width = 152.dp,
                height = 124.dp,
            ),
        poster = rememberImageFetcherPainter(imageUrl = state.imageUrl),
        title = state.title,
        extrasMode = DsPoster.ExtrasMode.Vuss,
        requesterProvider = focusRequesterProvider,
        isFocusable = false,
        onClick = onClick,
    )
}
