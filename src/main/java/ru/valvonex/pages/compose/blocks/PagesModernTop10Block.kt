package ru.valvonex.pages.compose.blocks

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsPosterUprightBlock
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ds.DsKitPosterUprightBlock
import ru.valvonex.uikit.compose.rememberImageFetcherPainter

@Composable
fun PagesModernTop10Item(
    itemProvider: () -> CollectionItemState,
    itemWidth: Dp,
    onClick: () -> Unit,
    focusRequesterProvider: () -> DpadFocusRequester,
    modifier: Modifier = Modifier
) {
        val state = itemProvider.invoke()
        // A null imageUrl is passed as an empty string rather than skipping the item, so the
        // poster keeps its itemWidth slot. The focus provider is handed on without being invoked
        // here.
        DsKitPosterUprightBlock(
            DsPosterUprightBlock.Type.Godun.Narrow,
            DsPosterUprightBlock.Status.Default,
            "PagesModernTop10Item",
            modifier.width(itemWidth),
            poster = rememberImageFetcherPainter(imageUrl = state.imageUrl.orEmpty()),
            extrasMode = DsPoster.ExtrasMode.Lu,
            requesterProvider = focusRequesterProvider,
            onClick = onClick,
        )
}
