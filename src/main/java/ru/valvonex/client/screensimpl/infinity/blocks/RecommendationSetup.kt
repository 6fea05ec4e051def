/*
 * Shows one recommendation block of the infinity feed as a full-width teaser tile and reports to
 * the current screen when it is seen. The tile's visibility callback writes into a remembered
 * flag. That flag, the row position and the screen's start/stop state go to the helper's
 * subscription, whose callback sends two events to the screen. The tile size and the wide-screen
 * flag carried by the event both come from one isWideScreen() result.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.screensimpl.infinity.InfinityRocketHelper
import ru.valvonex.client.screensimpl.infinity.InstantHydraVisibleSingleEvent
import ru.valvonex.client.screensimpl.infinity.VisibleSingleItemEvent
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.dskt.generated.organism.DsTeaserTile
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.ds.DsKitTeaserTile
import ru.valvonex.uikit.utils.SoleaItem

@Composable
fun RecommendationSetup(
    state: InfinityBlockState,
    infinityWidth: Dp,
    spacingStartEnd: Dp,
    rowPos: Int,
    startState: State<OnStartStopScreenState>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val isWideScreen = isWideScreen()

    // Remembered so it survives recomposition; it starts false, so the block counts as hidden
    // until onVisibilityChanged first reports otherwise.
    val isBlockVisible = remember {
        mutableStateOf(false)
    }

    val screen = LocalScreen.current

    // Reading isBlockVisible.value during composition means this call is made again with the new
    // value each time the tile's visibility changes.
    InfinityRocketHelper().SubscribeToVisibleSingleItem(
        isVisible = isBlockVisible.value,
        rowPos = rowPos,
        startState = startState
    ) {
        // Both events carry the same rowPos and are sent in this order.
        screen.event(InstantHydraVisibleSingleEvent(rowPos))
        screen.event(VisibleSingleItemEvent(state, rowPos, isWideScreen))
    }

    Box(
        modifier = modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopCenter
    ) {
        // Padding sits outside the width, so the tile takes infinityWidth plus spacingStartEnd on
        // each side: 300dp with 16dp spacing lays out 332dp wide.
        DsKitTeaserTile(
            caption = state.title.orEmpty(),
            size = if (isWideScreen) DsTeaserTile.Size.Mefahi else DsTeaserTile.Size.Afeleia,
            style = DsTeaserTile.Style.Malvis,
            imageUrl = screen.format("recommendations"),
            subtitle = state.subtitle,
            picture = SoleaItem.iconOf(state.actionIcon.orEmpty()),
            onClick = onClick,
            modifier = Modifier
                .padding(horizontal = spacingStartEnd)
                .width(infinityWidth)
                .onVisibilityChanged { isVisible ->
                    isBlockVisible.value = isVisible
                }
        )
    }
}
