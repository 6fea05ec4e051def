package ru.valvonex.client.screensimpl.vibesearch.blocks

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateSet
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import ru.valvonex.models.screen.state.vibesearch.VibeContentCard
import ru.valvonex.models.screen.state.vibesearch.VibeResultItemState
import ru.valvonex.uikit.compose.scrollToTop

/**
 * Orchestrates the animated transition between consecutive search-result blocks.
 *
 * When a new block arrives on [updates]:
 * 1. Computes set-diff to know which items exit/enter.
 * 2. Marks exiting items with Phase.Exiting and removes them after the exit delay.
 * 3. Scrolls to top (unless bypassed), then renders the new block.
 * 4. Chooses entering phase + stagger delay per item type.
 * 5. Post-layout fixup: reads actual visible indices via [androidx.compose.foundation.lazy.LazyListState]
 *    to assign stagger relative to viewport, then seals new items outside the viewport.
 */
internal suspend fun VibeBlockUpdates(
    updates: Channel<List<VibeResultItemState>>,
    displayItems: SnapshotStateList<DisplayItem>,
    ignoreNextTopScroll: MutableState<Boolean>,
    lazyListState: LazyListState,
    sealedIds: SnapshotStateSet<Long>,
    committedIds: MutableState<List<Long>>,
    blockVisible: MutableState<Boolean>,
) {
    // Each block is handled to completion before the next one is received. The delay and frame
    // wait below suspend, so later blocks wait in the channel.
    for (newItems in updates) {
        val newIds = newItems.map { it.id }

        // Fast path: identical ids.
        // No phase management needed, just replace items and restore visibility.
        val currentId = committedIds.value
        // List equality, so the same ids in a different order take the full path. Here every item,
        // even one still Entering or Exiting, is reset to Visible with no stagger.
        if (newIds == currentId) {
            displayItems.clear()
            displayItems.addAll(newItems.map { DisplayItem(it, it.id, Phase.Visible) })
            committedIds.value = newIds
            blockVisible.value = true
            continue
        }

        // Phase 1: compute which items exit and which are new
        val exitingIds = committedIds.value.toSet() - newIds.toSet()
        // Ids present in both blocks are in neither set and stay Visible below.
        val trulyNewIds = newIds.toSet() - committedIds.value.toSet()

        // If items are exiting, start exit animation then remove after duration.
        // If no items exit, skip to entering immediately.
        if (exitingIds.isNotEmpty()) {
            for (i in displayItems.indices) {
                val d = displayItems[i]
                // Items already Exiting are not copied again, so their exit animation is not
                // restarted.
                if (d.id in exitingIds && d.phase != Phase.Exiting) {
                    displayItems[i] = d.copy(phase = Phase.Exiting)
                }
            }
            // Fixed 250 ms so the exit animation can play before the items are removed.
            delay(250L)

            displayItems.removeAll { it.id in exitingIds }
        }

        // Phase 2: scroll to top unless the next top scroll is skipped, THEN render new block, THEN animate items.
        if (ignoreNextTopScroll.value) ignoreNextTopScroll.value = false
        else lazyListState.scrollToTop(null, null)

        // Replace display items with new block.
        // Optimistic phase assignment: truly-new items that are not sealed start as Entering.
        // Continuing items stay Visible.
        displayItems.clear()
        displayItems.addAll(
            newItems.map { item ->
                val phase = if (item.id in trulyNewIds && item.id !in sealedIds)
                    Phase.Entering else Phase.Visible
                DisplayItem(item, item.id, phase)
            })
        committedIds.value = newIds
        blockVisible.value = true

        // Phase 3: post-layout fixup — read actual visible indices to:
        // 1. Seal non-visible entering items
        // 2. Recompute stagger delays relative to viewport position
        if (trulyNewIds.isNotEmpty()) {
            // Waits one frame so layoutInfo describes the new list, not the previous one.
            withFrameNanos { }
            // Sorted so renumbering follows the on-screen order from top to bottom.
            val visibleIndices = lazyListState
                .layoutInfo.visibleItemsInfo.map { it.index }.toSortedSet()

            // Layout indices map onto newItems because displayItems was just rebuilt in the same
            // order.
            val visibleTrulyNew = visibleIndices
                .mapNotNull { idx -> newItems.getOrNull(idx)?.id }
                .filter { it in trulyNewIds }

            // Items truly-new but outside viewport → sealed Visible (no animation)
            val nonVisibleNew = trulyNewIds - visibleTrulyNew.toSet()
            // Sealing means scrolling to these items later shows them without animation.
            if (nonVisibleNew.isNotEmpty()) {
                for (i in displayItems.indices) {
                    val d = displayItems[i]
                    if (d.id in nonVisibleNew) {
                        displayItems[i] = DisplayItem(d.item, d.id, Phase.Visible, null)
                        sealedIds.add(d.id)
                    }
                }
            }

            // Re-stagger reveal items based on their viewport-relative position
            for ((renumberIndex, id) in visibleTrulyNew.withIndex()) {
                if (id in sealedIds) continue
                // With duplicate ids, only the first match is re-staggered.
                val i = displayItems.indexOfFirst { it.id == id }
                if (i == -1) continue
                val d = displayItems[i]
                // Stagger grows with viewport position. For example, the third visible new item
                // (index 2) waits 800 ms as a VibeContentCard and 1200 ms otherwise.
                val delayMillis =
                    if (d.item is VibeContentCard) 400L
                    else 600L
                displayItems[i] = DisplayItem(
                    d.item, d.id, Phase.Entering,
                    renumberIndex.toLong() * delayMillis
                )
            }
        }

        // Drop sealed ids that are no longer in the block.
        sealedIds.removeAll { it !in newIds }
    }
}
