/*
 * Draws one row of the vibe search list. It takes the display item at the given index and wraps it
 * in AnimatedItemAlpha, driven by the item's phase, its enter delay and the shared visibility
 * flag. It then picks the composable that matches the wrapped item's type. Top spacing depends on
 * the types of the previous and current entries of displayItems, while the row itself is read from
 * items; VibeBlockContent passes the same list for both. Rows share sealedIds and displayItems
 * through the remembered show and hide callbacks.
 */
package ru.valvonex.client.screensimpl.vibesearch.blocks

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateSet
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.grid.DsGrid
import ru.valvonex.models.screen.state.vibesearch.VibeActions
import ru.valvonex.models.screen.state.vibesearch.VibeContentCard
import ru.valvonex.models.screen.state.vibesearch.VibeExpandContent
import ru.valvonex.models.screen.state.vibesearch.VibeInputQuery
import ru.valvonex.models.screen.state.vibesearch.VibeLoadingMessage
import ru.valvonex.models.screen.state.vibesearch.VibeMessage
import ru.valvonex.models.screen.state.vibesearch.VibeSuggestions
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.screenWidthDp

class VibeBlockItemContent(
    private val items: List<DisplayItem>,
    private val displayItems: SnapshotStateList<DisplayItem>,
    private val calculatedVisibility: MutableState<Boolean>,
    private val sealedIds: SnapshotStateSet<Long>,
    private val indexOfContent: Int,
    private val grid: DsGrid,
    private val ignoreNextTopScroll: MutableState<Boolean>,
) : @Composable (LazyItemScope, Int) -> Unit {
    // An extension function type can't be a supertype, so the item scope comes as the first
    // argument; the list's item lambda in VibeBlockContent hands it on.
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Throws if index is past the end of items, so the row count given to the list must match
        // this list.
        val item = items[index]
        
        // Reading calculatedVisibility.value here makes the row recompose whenever the flag
        // changes.
        AnimatedItemAlpha(
            itemId = item.id,
            phase = item.phase,
            animate = calculatedVisibility.value,
            delayMillis = item.enterDelayMs,
            // A shown item is sealed and settles to Visible; a hidden (exited) one is removed.
            onShown = remember { VibeSealItem(sealedIds = sealedIds, displayItems = displayItems) },
            onHidden = remember { VibeRemoveExited(displayItems) },
            modifier = Modifier
                .recomposeTrafficLight()
                .padding(
                    // Spacing above an item depends on the type of the item before it
                    top = run {
                        // Index 0 has no previous entry, so it falls to the else branch and gets
                        // 0dp. For example, a card after a card gets 0dp, a message after a card
                        // gets 16dp, and anything after a query gets 8dp.
                        when {
                            displayItems.getOrNull(index - 1)?.item is VibeContentCard ||
                                    displayItems.getOrNull(index - 1)?.item is VibeExpandContent -> {
                                when (displayItems.getOrNull(index)?.item) {
                                    is VibeContentCard -> 0.dp
                                    is VibeExpandContent -> 0.dp
                                    else -> 16.dp
                                }
                            }
        
                            // VibeLoadingMessage is not listed here, so the row after one gets
                            // 0dp.
                            displayItems.getOrNull(index - 1)?.item is VibeInputQuery ||
                                    displayItems.getOrNull(index - 1)?.item is VibeSuggestions ||
                                    displayItems.getOrNull(index - 1)?.item is VibeActions ||
                                    displayItems.getOrNull(index - 1)?.item is VibeMessage ->
                                8.dp
                        
                            else -> 0.dp
                        }
                    }
                ),
        ) {
            // ContentItem receives the position counted from indexOfContent (index 5 with
            // indexOfContent 3 gives 2) and the absolute index. Its width is four grid columns in
            // tablet mode, and otherwise the screen width less 32dp.
            when (val resultItem = item.item) {
                is VibeInputQuery -> ChatMessage(query = resultItem)
                is VibeMessage -> {
                    // A loading message shows a stub instead of VibeChatMessage.
                    if (resultItem.isLoading) {
                        VibeMessageStub()
                    } else {
                        VibeChatMessage(message = resultItem)
                    }
                }
                is VibeLoadingMessage -> LoadingMessage(message = resultItem)
                is VibeContentCard -> ContentItem(
                    resultItem,
                    index - indexOfContent,
                    index,
                    if (isTabletMode()) grid.widthFor(4) else screenWidthDp() - 32.dp,
                )
                is VibeSuggestions -> Suggestions(resultItem)
                is VibeActions -> Actions(actions = resultItem)
                is VibeExpandContent -> VibeExpandMessage(
                    content = resultItem,
                    state = ignoreNextTopScroll,
                )
            }
        }
    }
}
