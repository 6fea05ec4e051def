/*
 * Draws the similar-content block as an audio collection row and turns clicks and visible-item
 * ranges into screen events. One remembered LazyListState is shared by the row and by
 * SubscribeToVisibleItems, so the reported ranges match what the row shows. A remembered flag, set
 * by the block's visibility callback and combined with the loading state, decides whether the
 * subscription is active.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.blocks

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screensimpl.screencontentcardnew.event.SimilarItemClick
import ru.valvonex.client.screensimpl.screencontentcardnew.event.SimilarItemsVisibleEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.event.SimilarTotalClick
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.composeutils.SubscribeToVisibleItems
import ru.valvonex.models.screen.state.newcontentcard.similar.SimilarBlockState
import ru.valvonex.reusablecomponents.collection.AudioCollectionBlock
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.screenWidthDp

@Composable
fun SimilarBlock(
    state: SimilarBlockState,
    nestedScrollParentState: State<OnStartStopScreenState>,
    modifier: Modifier,
) {
    // Every event goes to this screen, so a LocalScreen must be provided higher in the tree.
    val screen = LocalScreen.current
    val collectionRowState = rememberLazyListState()
    // Starts false, so isSubscribed stays false until onVisibilityChanged first reports true;
    // remember keeps the flag across recompositions.
    val isSubscribedToScrollEvent = remember { mutableStateOf(false) }
    // For example, a visible block still showing loading stubs gives false, and the same block
    // after loading gives true.
    val isSubscribed = isSubscribedToScrollEvent.value && !state.isLoading
    // Each visible index range reaches the screen as SimilarItemsVisibleEvent, through a lambda
    // that is rebuilt only when the screen changes.
    SubscribeToVisibleItems(
        isSubscribed,
        collectionRowState,
        0,
        nestedScrollParentState,
        state.recomposeKey,
        remember(screen) { { range: IntRange -> screen.event(SimilarItemsVisibleEvent(range)) } },
    )

    // Uses two columns from 512dp of screen width upward and one below. The event lambdas are
    // remembered per screen, so each recomposition passes the same instances; they fire the
    // events SimilarBlockInteractor collects (an item click by index, the "more" tile as a
    // non-title click).
    AudioCollectionBlock(
        title = state.title,
        items = ImmutableArray(state.items),
        accessibilityDescription = "SimilarBlock",
        slotsInRow = if (screenWidthDp() >= 512.dp) {
            2
        } else {
            1
        },
        modifier = modifier
            .onVisibilityChanged(remember { { it -> isSubscribedToScrollEvent.value = it } }),
        stubsModifier = modifier,
        lazyRowState = collectionRowState,
        onClickItem = remember(screen) { { index: Int -> screen.event(SimilarItemClick(index)) } },
        showStubs = state.isLoading,
        moreTileText = state.watchAllTitle,
        onClickShowAll = remember(screen) { { screen.event(SimilarTotalClick(false)) } },
    )
}
