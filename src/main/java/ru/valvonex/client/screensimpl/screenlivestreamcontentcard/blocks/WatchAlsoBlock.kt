/*
 * Adds a "watch also" section to a lazy list, showing a title and a horizontally snapping row of
 * posters once loaded, or a row of placeholder stubs while loading. The function reads the block
 * state once. It adds nothing when loading is done and there are no items; otherwise it emits one
 * list item keyed by the state's recomposeKey. Inside that item a crossfade switches between the
 * stub row and the loaded content. While the loaded row is visible, it registers a RowRocketItem
 * in the shared keyToRocketItem map under that same key and removes it once hidden. Poster taps
 * reach the current screen as BlockClickEvent values.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.BlockClickEvent
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamBlockType
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamRocketItem
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.models.screen.state.livestream.LiveStreamWatchAlsoBlockState
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.drawRowGradient
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.springIfSupported
import ru.valvonex.uikit.compose.ds.DsKitPoster
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.TextBadgeData

@OptIn(ExperimentalSnapperApi::class)
fun LazyListScope.watchAlsoBlock(
    state: State<LiveStreamWatchAlsoBlockState>,
    paddingStartEnd: Dp,
    keyToRocketItem: SnapshotStateMap<Any, LiveStreamRocketItem>,
    modifier: Modifier,
) {
    // The item key, the skip check and everything inside the item all come from this single read
    // of state.value.
    val watchAlsoState = state.value
    // An empty list only hides the block after loading ends; while isLoading is true, an empty
    // list still shows the stub row.
    if (watchAlsoState.isLoading.not() && watchAlsoState.states.isEmpty()) {
        return
    }

    // This key is also the key under which the row is stored in keyToRocketItem, so both refer to
    // the same block.
    item(key = watchAlsoState.recomposeKey) {
        // The target is true once loading has finished, so the crossfade runs from the stub branch
        // to the content branch.
        CrossfadeIfSupported(targetState = watchAlsoState.isLoading.not()) { isLoaded ->
            val gridConfig = GridConfig.LocalUneven.current
            // One column of the uneven grid gives the width of every poster and every stub, so
            // both rows line up.
            val spanWidthDp = gridConfig.spanWidthDp(1)
            val screenWidthDp = screenWidthDp()
            // At 880dp and wider, the row is inset by paddingStartEnd and gets edge gradients with
            // no content padding. Below that, the row spans the full width and the items are inset
            // through content padding instead. For example, with 24dp padding, a 900dp screen pads
            // the row 24dp on each side, while a 600dp screen pads only its content.
            val isScreenWidth880dp = screenWidthDp >= 880.dp
            val paddingStartEnd = paddingStartEnd
            val gradientPadding = if (isScreenWidth880dp) paddingStartEnd else 0.dp

            if (isLoaded) {
                val listState = rememberLazyListState()
                val localScreen = LocalScreen.current
                // Keyed on recomposeKey and title, so a new RowRocketItem is built when either one
                // changes. It carries listState, so map consumers can read this row's scroll
                // position.
                val rowRocketItem = remember(watchAlsoState.recomposeKey, watchAlsoState.title) {
                    LiveStreamRocketItem.RowRocketItem(
                        lazyStateX = listState,
                        title = watchAlsoState.title,
                        recomposeKey = watchAlsoState.recomposeKey,
                        type = LiveStreamBlockType.WATCH_ALSO,
                    )
                }
                Column(
                    modifier = modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    DsKitTextView(
                        style = DsTypo.melia,
                        color = DsColor.sofia.color,
                        testTag = "",
                        modifier = Modifier
                            .padding(horizontal = paddingStartEnd)
                            .padding(bottom = 16.dp),
                        text = watchAlsoState.title
                    )
                    // Converts the 48dp gradient width with the current density; at a density of
                    // 2.0 this gives 96px.
                    val gradientWidthPx = with(LocalDensity.current) { 48.dp.toPx() }

                    // Edge gradients are drawn only on wide screens, and each one depends on
                    // whether the row can still scroll in a given direction.
                    val gradientModifier = Modifier
                        .padding(horizontal = gradientPadding)
                        .drawRowGradient(
                            offsetPx = gradientWidthPx,
                            withForward = isScreenWidth880dp && listState.canScrollBackward,
                            withBackward = isScreenWidth880dp && listState.canScrollForward,
                        )
                        // Tracks the row as a rocket item only while it is on screen
                        .onVisibilityChanged { isVisible ->
                            if (isVisible) {
                                keyToRocketItem[watchAlsoState.recomposeKey] = rowRocketItem
                            } else {
                                // Removal uses the same key as the insertion above, so a hidden
                                // row leaves no entry in the shared map.
                                keyToRocketItem.remove(watchAlsoState.recomposeKey)
                            }
                        }
                    val spacing = Arrangement.spacedBy(gridConfig.marginBetweenColumnsDp)
                    // snapOffsetForItem returning 0 snaps items to the list's start edge.
                    // snapIndex returns targetIndex unchanged, so a fling is not limited to a set
                    // number of items.
                    val snapperFlingBehavior = rememberSnapperFlingBehavior(
                        lazyListState = listState,
                        snapOffsetForItem = { _, _ -> 0 },
                        endContentPadding = 0.dp,
                        decayAnimationSpec = exponentialDecay(),
                        springAnimationSpec = springIfSupported(),
                        snapIndex = { _, _, targetIndex -> targetIndex },
                    )
                    // This is the counterpart of gradientPadding: exactly one of the two applies
                    // paddingStartEnd, depending on the 880dp check.
                    val contentPadding = PaddingValues(horizontal = if (isScreenWidth880dp) 0.dp else paddingStartEnd)
                    LazyRow(
                        modifier = gradientModifier,
                        state = listState,
                        contentPadding = contentPadding,
                        horizontalArrangement = spacing,
                        flingBehavior = snapperFlingBehavior
                    ) {
                        // Items without a recomposeKey get a key built from their position and
                        // title; for example, the third item titled "X" becomes "watch_also_2_X".
                        // Compose requires keys to be unique within the row.
                        itemsIndexed(
                            items = watchAlsoState.states,
                            key = { index, collectionItemState ->
                                collectionItemState.recomposeKey
                                    ?: "watch_also_${index}_${collectionItemState.title}"
                            }
                        ) { itemIndex, collectionItemState ->
                            DsKitPoster(
                                imageUrl = collectionItemState.imageUrl.orEmpty(),
                                modifier = Modifier
                                    .width(spanWidthDp)
                                    .combinedClickable(
                                        {
                                            // itemIndex is the item's position in states, and
                                            // together with the block title and type it identifies
                                            // which poster was tapped.
                                            val index = itemIndex
                                            localScreen.event(
                                                BlockClickEvent(
                                                    index = index,
                                                    title = watchAlsoState.title,
                                                    type = LiveStreamBlockType.WATCH_ALSO
                                                )
                                            )
                                        }
                                    ),
                                title = localScreen.format("WatchAlsoItem${itemIndex}"),
                                type = DsPoster.Type.PosterAlt.Narrow,
                                mode = DsPoster.ExtrasMode.Bex,
                                ageRes = collectionItemState.ageRating,
                                topData = TextBadgeData(
                                    text = collectionItemState.textBadge?.text,
                                    style = DsTextBadge.Style.valueOf(
                                        collectionItemState.textBadge?.styleName.orEmpty()
                                    ),
                                    size = if (isWideScreen()) {
                                        // Badge size follows isWideScreen(), which is checked
                                        // separately from the 880dp threshold used for padding.
                                        DsTextBadge.Size.Dadom
                                    } else {
                                        DsTextBadge.Size.Klemud
                                    }
                                )
                            )
                        }
                    }
                }
            } else {
                // The poster type is looked up by screen width only to get an aspect ratio, so the
                // stubs take the loaded posters' proportions.
                val posterType = DsPoster.Type.PosterAlt.Narrow.byWidth(screenWidthDp())
                LazyRow(
                    modifier = modifier,
                    contentPadding = PaddingValues(horizontal = if (isScreenWidth880dp) 0.dp else paddingStartEnd),
                    horizontalArrangement = Arrangement.spacedBy(gridConfig.marginBetweenColumnsDp)
                ) {
                    // Four stubs are shown regardless of how many items will load. They use the
                    // same column width and spacing as the loaded posters.
                    items(4) {
                        DsKitStub(
                            testTag = "watchAlsoStub",
                            modifier = Modifier.width(spanWidthDp),
                            aspectRatio = posterType.aspectRatio,
                            roundingMode = DsStub.RoundingMode.Poster.Narrow
                        )
                    }
                }
            }
        }
    }
}
