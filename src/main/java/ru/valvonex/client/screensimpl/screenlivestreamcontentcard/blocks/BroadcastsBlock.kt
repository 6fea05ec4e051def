/*
 * Builds a horizontally scrolling block of live-stream broadcasts inside a parent lazy list.
 * broadcastsBlock adds one keyed item that holds a header, then crossfades on the loading flag
 * between a row of blank placeholders and the real BroadcastRow. The real row's LazyListState is
 * created in that outer item and shared with a RowRocketItem. BroadcastRow writes that item into
 * the caller's keyToRocketItem map, or removes it, as its visibility callback reports true or
 * false. Item width comes from grid spans, and a 880dp screen-width check moves padding between
 * the row and its content; clicks report the broadcast index to the caller.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import ru.valvonex.client.R

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues

import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamBlockType
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamRocketItem
import ru.valvonex.dskt.generated.organism.DsBlockHeader
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsPosterUprightDetailBlock
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.models.screen.state.livestream.LiveStreamBroadcastItemState
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.drawRowGradient
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.springIfSupported
import ru.valvonex.uikit.compose.ds.DsKitBlankPosterUprightDetailBlock
import ru.valvonex.uikit.compose.ds.DsKitBlockHeader
import ru.valvonex.uikit.compose.ds.DsKitPoster
import ru.valvonex.uikit.compose.ds.DsKitPosterUprightDetailBlock
import ru.valvonex.uikit.compose.ds.TextBadgeData

/**
 * Draws the loaded broadcasts as a snapping LazyRow. It renders one of two poster kinds per item,
 * chosen by isOtherBroadcasts.
 */
@OptIn(ExperimentalSnapperApi::class)
@Composable
private fun BroadcastRow(
    grid: GridConfig,
    paddingStartEnd: Dp,
    broadcasts: ImmutableArray<LiveStreamBroadcastItemState>,
    itemWidth: Dp,
    lazyState: LazyListState,
    keyToRocketItem: SnapshotStateMap<Any, LiveStreamRocketItem>,
    rocketItem: LiveStreamRocketItem,
    testTag: String,
    onClick: (Int) -> Unit,
    isOtherBroadcasts: Boolean,
) {
    val screen = LocalScreen.current
    // This 880dp width check drives padding, gradients and snapping layout here. It is separate
    // from isWideScreen(), which picks the badge sizes below and the span count in
    // broadcastsBlock.
    val isWide = screenWidthDp() >= 880.dp
    // On wide screens the padding sits on the row itself, so the gradients and clipping start
    // inside it. On narrow screens it is 0 here and moves to contentPadding, so items scroll out
    // to the screen edge. For example, with paddingStartEnd = 24dp, wide gives 24dp outer and 0dp
    // content, while narrow gives 0dp outer and 24dp content.
    val paddingModifier = Modifier.padding(
        horizontal = if (isWide) {
            paddingStartEnd
        } else {
            0.dp
        },
    )
    // The gradient is 48dp wide in pixels, for example 144px at density 3.
    val gradientWidthPx = with(LocalDensity.current) { 48.dp.toPx() }
    // The gradient flags are read from the scroll state, so they update as the row scrolls. Both
    // are false on narrow screens.
    val modifier: Modifier = paddingModifier.drawRowGradient(
        offsetPx = gradientWidthPx,
        withForward = isWide && lazyState.canScrollBackward,
        withBackward = isWide && lazyState.canScrollForward,
    )
    // The lambda is remembered so it stays stable across recompositions until the map or
    // rocketItem changes. The map is keyed by rocketItem.recomposeKey, so each block holds at most
    // one entry, and hiding the row removes it.
    val setupVisibility: (Boolean) -> Unit = remember(keyToRocketItem, rocketItem) {
        { isVisible: Boolean ->
            if (isVisible) {
                keyToRocketItem[rocketItem.recomposeKey] = rocketItem
            } else {
                keyToRocketItem.remove(rocketItem.recomposeKey)
            }
        }
    }
    // The fling snaps each item's start to offset 0 and lands on the index chosen by the decay,
    // with no extra end padding.
    LazyRow(
        contentPadding = PaddingValues(horizontal = if (isWide) 0.dp else paddingStartEnd),
        modifier = modifier.onVisibilityChanged(onVisibilityChanged = setupVisibility),
        state = lazyState,
        horizontalArrangement = Arrangement.spacedBy(grid.marginBetweenColumnsDp),
        flingBehavior = rememberSnapperFlingBehavior(
            lazyListState = lazyState,
            snapOffsetForItem = { _, _ -> 0 },
            endContentPadding = 0.dp,
            decayAnimationSpec = exponentialDecay(),
            springAnimationSpec = springIfSupported(),
            snapIndex = { _, _, targetIndex -> targetIndex },
        ),
    ) {
        // Keys come from each broadcast's recomposeKey. Compose's lazy lists reject duplicate
        // keys, so these must be unique within the row.
        items(
            count = broadcasts.size,
            key = { index -> broadcasts[index].recomposeKey }
        ) { index ->
            val broadcast = broadcasts[index]
            val badge = broadcast.textBadge
            // Badge size has four cases. isWideScreen() picks Dadom or Nokro, and a narrow screen
            // picks Klemud or Huxa, with isOtherBroadcasts choosing within each pair.
            val textBadgeData = TextBadgeData(
                text = badge?.text,
                style = DsTextBadge.Style.valueOf(badge?.styleName ?: ""),
                size = if (isWideScreen()) {
                    if (isOtherBroadcasts) DsTextBadge.Size.Dadom else DsTextBadge.Size.Nokro
                } else {
                    if (isOtherBroadcasts) DsTextBadge.Size.Klemud else DsTextBadge.Size.Huxa
                }
            )
            // The click lambda is remembered per index and onClick, so an item keeps the same
            // lambda while neither changes.
            val onClickAction = remember(onClick, index) {
                {
                    onClick(index)
                }
            }
            // Other broadcasts show a narrow thumbnail poster whose click comes through the
            // modifier. Regular broadcasts show the upright detail block with title and subtitle,
            // and take the click through onClicked.
            if (isOtherBroadcasts) {
                DsKitPoster(
                    imageUrl = broadcast.imageUrl,
                    title = screen.format("Poster-$testTag-${index}"),
                    type = DsPoster.Type.BroadcastThumb.Narrow,
                    modifier = Modifier
                        .width(itemWidth)
                        .combinedClickable(onClick = onClickAction),
                    topData = textBadgeData,
                    mode = DsPoster.ExtrasMode.Lu,
                )
            } else {
                DsKitPosterUprightDetailBlock(
                    type = DsPosterUprightDetailBlock.Type.SeriesAlt,
                    status = DsPosterUprightDetailBlock.Status.Default,
                    posterImageUrl = broadcast.imageUrl,
                    modifier = Modifier
                        .width(itemWidth),
                    aTestTag = screen.format("Poster-$testTag-${index}"),
                    posterStubRes = if (broadcast.imageUrl.isBlank()) {
                        // A blank imageUrl falls back to the channel stub drawable. null means no
                        // stub is used.
                        R.drawable.im_channel_100x60
                    } else {
                        null
                    },
                    shortText = textBadgeData,
                    titleText = broadcast.title,
                    descriptionText = broadcast.subtitle,
                    extrasMode = DsPoster.ExtrasMode.Vushyk,
                    onClicked = onClickAction
                )
            }
        }
    }
}

/**
 * Shows a fixed number of blank posters while loading, independent of how many broadcasts exist: 3
 * when the screen is at least 880dp wide, 2 otherwise. The Row does not scroll and always uses
 * outer padding.
 */
@Composable
private fun LoadingBroadcastRow(
    itemWidth: Dp,
    spacing: Dp,
    paddingStartEnd: Dp,
    testTag: String,
    modifier: Modifier = Modifier,
) {
    val screenLocal = LocalScreen.current
    val capacity = if (screenWidthDp() >= 880.dp) 3 else 2
    Row(
        modifier = modifier.padding(horizontal = paddingStartEnd),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.Top
    ) {
        // 0..<capacity yields indices 0 to capacity - 1, so the tags end in -0, -1 and, on wide
        // screens, -2.
        for (i in 0..<capacity) {
            DsKitBlankPosterUprightDetailBlock(
                itemWidth = itemWidth,
                testTag = screenLocal.format("BlankPoster-$testTag-${i}"),
                hasTitle = false,
                hasExtra = false,
            )
        }
    }
}

/**
 * Adds nothing to the list when broadcasts is empty and isLoading is false. Otherwise it adds
 * exactly one item keyed by recomposeKey, which must be unique among the parent list's keys.
 */
fun LazyListScope.broadcastsBlock(
    title: String,
    subtitle: String,
    broadcasts: ImmutableArray<LiveStreamBroadcastItemState>,
    paddingStartEnd: Dp,
    testTag: String,
    onClick: (Int) -> Unit,
    isLoading: Boolean,
    isOtherBroadcasts: Boolean,
    recomposeKey: String,
    keyToRocketItem: SnapshotStateMap<Any, LiveStreamRocketItem>,
    modifier: Modifier,
) {
    if (!broadcasts.isEmpty() || isLoading) {
        item(key = recomposeKey) {
            // The state is remembered in the outer item, outside the crossfade. It therefore
            // survives toggling between loading and loaded, and it is the same object passed into
            // rocketItem.
            val lazyState = rememberLazyListState()
            val grid = GridConfig.LocalEven.current
            val isWide = isWideScreen()
            val spanCount = if (isWide) 2 else 1
            // Placeholders and real items share this width: two grid spans on wide screens, one
            // otherwise.
            val itemWidth = grid.spanWidthDp(spanCount)
            val blockType = if (isOtherBroadcasts) {
                LiveStreamBlockType.OTHER_BROADCASTS
            } else {
                LiveStreamBlockType.BROADCASTS
            }
            // A new RowRocketItem is built only when recomposeKey or title changes. Otherwise the
            // same instance, holding lazyState, is reused across recompositions.
            val rocketItem = remember(recomposeKey, title) {
                LiveStreamRocketItem.RowRocketItem(lazyState, title, recomposeKey, blockType)
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = modifier
            ) {
                // The header is display-only, with clickEnabled false and a no-op onClick. It is
                // padded by paddingStartEnd with a 20dp gap below.
                DsKitBlockHeader(
                    title = title,
                    subtitle = subtitle,
                    arrowModeIn = DsBlockHeader.ArrowMode.None,
                    sizeIn = if (isWide) {
                        DsBlockHeader.Size.Zylros
                    } else {
                        DsBlockHeader.Size.Elkas
                    },
                    onClick = {},
                    modifier = Modifier
                        .padding(horizontal = paddingStartEnd)
                        .padding(bottom = 20.dp),
                    clickEnabled = false,
                    testTag = LocalScreen.current.format("Header-$testTag")
                )
                // The lambda parameter shadows the outer isLoading. The parameter is what decides
                // the content, so the side that is fading out keeps rendering its own state.
                CrossfadeIfSupported(
                    targetState = isLoading
                ) { isLoading ->
                    if (isLoading) {
                        LoadingBroadcastRow(
                            itemWidth = itemWidth,
                            spacing = grid.marginBetweenColumnsDp,
                            paddingStartEnd = paddingStartEnd,
                            testTag = testTag
                        )
                    } else {
                        // Only this branch attaches the visibility callback. rocketItem is
                        // therefore registered in keyToRocketItem only while real broadcasts are
                        // shown.
                        BroadcastRow(
                            grid = grid,
                            paddingStartEnd = paddingStartEnd,
                            broadcasts = broadcasts,
                            itemWidth = itemWidth,
                            lazyState = lazyState,
                            keyToRocketItem = keyToRocketItem,
                            rocketItem = rocketItem,
                            testTag = testTag,
                            onClick = onClick,
                            isOtherBroadcasts = isOtherBroadcasts
                        )
                    }
                }
            }
        }
    }
}
