package ru.valvonex.client.screensimpl.screencontentcardnew.blocks

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.composeutils.SubscribeToVisibleItems
import ru.valvonex.models.screen.state.newcontentcard.similar.SimilarBlockState
import ru.valvonex.reusablecomponents.collection.AudioCollectionBlock
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.screenWidthDp

@Composable
fun SimilarBlock(
    state: SimilarBlockState,
    nestedScrollParentState: State<*>,
    modifier: Modifier,
) {
    val screen = LocalScreen.current
    val collectionRowState = rememberLazyListState()
    // Set by the block's onVisibilityChanged callback below, and false until that callback first
    // reports the block visible.
    val isSubscribedToScrollEvent = remember { mutableStateOf(false) }
    // Visible-item reporting runs only while the block is on screen and its items have finished
    // loading, so nothing is reported during loading.
    val isSubscribed = isSubscribedToScrollEvent.value && !state.isLoading
    SubscribeToVisibleItems(
        state = collectionRowState,
        nestedScrollParentState = nestedScrollParentState,
        isSubscribed = isSubscribed,
        recomposeKey = state.recomposeKey,
        onItemsVisible = remember(screen) { screen::audioCollectionSubBlockVisible },
    )

    // Uses two columns from 512dp of screen width upward and one below. The screen method
    // references are remembered per screen, so each recomposition passes the same instances.
    AudioCollectionBlock(
        title = state.title,
        items = ImmutableArray(state.items),
        onItemVisible = remember(screen) { screen::audioCollectionSubItemVisible },
        trackingName = "SimilarBlock",
        slotsInRow = if (screenWidthDp() >= 512.dp) {
            2
        } else {
            1
        },
        modifier = modifier
            .onVisibilityChanged(remember { { it -> isSubscribedToScrollEvent.value = it } }),
        contentModifier = modifier,
        lazyRowState = collectionRowState,
        onClickItem = remember(screen) { screen::audioCollectionItemClick },
        showStubs = state.isLoading,
        moreTileText = state.watchAllTitle,
        onClickShowAll = remember(screen) { screen::watchAllClick },
    )
}
