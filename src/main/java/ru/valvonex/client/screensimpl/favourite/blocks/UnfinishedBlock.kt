/*
 * Adds one item to a lazy list that shows a row of partly watched favourites, and the whole item
 * fades in and out with whether it has anything to show. While the state is loading, a crossfade
 * shows two empty placeholder posters. Otherwise it shows a title over a snapping horizontal row
 * of posters, each with a badge, an optional progress bar, a darkening gradient, a title and
 * subtitle, and a delete button. One LazyListState is shared by the visible-range subscription,
 * the snapping fling and the row. A visibility flag set by the row turns that subscription on and
 * off, and it reports ranges to the screen as UnfinishedVisibleEvent. Clicks and deletes send the
 * item's index to the screen.
 */
package ru.valvonex.client.screensimpl.favourite.blocks

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.composeutils.SubscribeToVisibleItems
import ru.valvonex.client.screensimpl.favourite.FavouriteScreenEvents
import ru.valvonex.dskt.DsGravity
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsPosterUprightBlock
import ru.valvonex.dskt.generated.organism.DsProgressOverlay
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.FavouriteUnfinishedItemsState
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.springIfSupported
import ru.valvonex.uikit.compose.ds.DsKitPosterUprightBlock
import ru.valvonex.uikit.compose.ds.DsKitSimpleControlButton
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.OverlayData
import ru.valvonex.uikit.compose.ds.ProgressOverlayData
import ru.valvonex.uikit.compose.ds.TextBadgeData
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Contributes exactly one item to the receiver's list. paddingStartEnd and spacingBetween are used
 * the same way in the placeholder row and the real row, so both lay out alike when they crossfade.
 * itemWidth fixes the width of every poster. modifier goes only to the outer visibility wrapper,
 * and startState is passed straight to SubscribeToVisibleItems.
 */
internal fun LazyListScope.unfinishedBlock(
    unfinishedState: FavouriteUnfinishedItemsState,
    itemWidth: Dp,
    paddingStartEnd: Dp,
    spacingBetween: Dp,
    startState: State<OnStartStopScreenState>,
    modifier: Modifier,
) {
    // row position reported with the visible items events
    val rowPos = 0
    item {
        // The block stays visible while loading even if there are no items yet, and hides only
        // when it is not loading and the list is empty. For example, isLoading false with an empty
        // itemStates makes it fade out over the 300 ms exit transition.
        val isItemsVisible = unfinishedState.itemStates.isNotEmpty() || unfinishedState.isLoading
        val enterTransition = fadeIn(tween(300))
        val exitTransition = fadeOut(tween(300))
        AnimatedVisibilityIfSupported(
            visible = isItemsVisible,
            modifier = modifier,
            enter = enterTransition,
            exit = exitTransition,
        ) {
            // Read once here and captured by every event lambda and test tag below, so clicks and
            // visibility events all go to the same screen.
            val screen = LocalScreen.current
            // The crossfade is keyed on isLoading alone, so a change to the items while not
            // loading recomposes the content but does not start a crossfade.
            CrossfadeIfSupported(unfinishedState.isLoading) { isLoading ->
            if (isLoading) {
                val rowModifier = Modifier
                val contentPadding = PaddingValues(
                    horizontal = paddingStartEnd
                )
                val horizontalArrangement = Arrangement.spacedBy(spacingBetween)
                // The placeholder row has no state and no fling behaviour, so it takes no part in
                // visible-item reporting.
                LazyRow(
                    modifier = rowModifier,
                    contentPadding = contentPadding,
                    horizontalArrangement = horizontalArrangement,
                ) {
                    // Always shows exactly two placeholders, whatever number of items will load.
                    // Their clicks do nothing.
                    items(2) { index ->
                        // item size modifier
                        val sizeModifier = Modifier
                            .width(itemWidth)
                        Box(
                            modifier = sizeModifier,
                            contentAlignment = Alignment.TopStart,
                        ) {
                            //Ds component
                            val status: DsPosterUprightBlock.Status.BaseStatus =
                                DsPosterUprightBlock.Status.Default
                            // Uses the same poster type as the real items, so the placeholders
                            // take the same size and the crossfade does not shift the layout.
                            val type = DsPosterUprightBlock.Type.HorizontalPosterAlt.Narrow
                            DsKitPosterUprightBlock(
                                // own params
                                type = type,
                                status = status,
                                aTestTag = screen.format("uprightblock"),
                                // optional params
                                poster = rememberImageFetcherPainter(url = ""),
                                onClick = {},
                            )
                        }
                    }
                }
            } else {
            // Created inside the non-loading branch. The same state object goes to
            // SubscribeToVisibleItems, to the fling behaviour and to the LazyRow, so reported
            // ranges and snapping both follow the row's real scroll position.
            val listState = rememberLazyListState()
            //область отображения
            val isVisible = remember { mutableStateOf(false) }
            // Visible-item events are sent only while isVisible is true, and the row's
            // onVisibilityChanged sets that flag. rowPos (0) is passed both as groupId and with the
            // event.
            SubscribeToVisibleItems(
                isVisible = isVisible.value,
                lazyListState = listState,
                rowPos = rowPos,
                startState = startState,
                rocketRecomposeKey = unfinishedState.hashCode(),
            ) { event ->
                screen.event(
                    FavouriteScreenEvents.UnfinishedVisibleEvent(
                        range = event,
                        rowPos = rowPos
                    )
                )
            }
            val columnModifier = Modifier
            val verticalArrangement = Arrangement.Top
            val horizontalAlignment = Alignment.Start
            // The title sits above the row. Both get their horizontal inset from paddingStartEnd:
            // the title through its own padding, the row through contentPadding.
            Column(
                modifier = columnModifier,
                verticalArrangement = verticalArrangement,
                horizontalAlignment = horizontalAlignment,
            ) {
                //text view
                DsKitTextView(
                    //Ds component params
                    type = DsTypo.melia,
                    color = DsColor.sofia.color,
                    atom = screen.format("unfinishedBlockTitle"),
                    modifier = Modifier
                        .padding(horizontal = paddingStartEnd)
                        .padding(bottom = 12.dp),
                    //optional params
                    text = unfinishedState.title,
                )
                //lazy row
                //area with items
                val rowModifier = Modifier
                    .animateContentSize(tween(320))
                    .onVisibilityChanged {
                        // This is the only writer of the flag. It starts false, so no visible-item
                        // events are sent until the row first reports that it is visible.
                        isVisible.value = it
                    }
                val contentPadding = PaddingValues(
                    horizontal = paddingStartEnd
                )
                val horizontalArrangement = Arrangement.spacedBy(spacingBetween)
                // A fling first decays exponentially and then springs onto the index the fling
                // targeted. Every item's snap offset is 0, and the end content padding passed to
                // the snapper is 0 dp.
                val flingBehavior = rememberSnapperFlingBehavior(
                    lazyListState = listState,
                    snapOffsetForItem = { _, _ -> 0 },
                    endContentPadding = 0.dp,
                    decayAnimationSpec = exponentialDecay(),
                    springAnimationSpec = springIfSupported(),
                    // keep the target index chosen by the fling
                    snapIndex = { _, _, targetIndex -> targetIndex },
                )
                // animateContentSize on this row animates any change in its measured size over 320
                // ms.
                LazyRow(
                    modifier = rowModifier,
                    state = listState,
                    contentPadding = contentPadding,
                    horizontalArrangement = horizontalArrangement,
                    flingBehavior = flingBehavior,
                ) {
                    // The key is the item's recomposeKey, or "unfinished_<index>_<title>" when
                    // that is null. For example, index 2 with a null title gives
                    // "unfinished_2_null". LazyRow needs keys to be unique. The fallback key
                    // contains the index, so it changes for every later item when an earlier one
                    // is removed.
                    itemsIndexed(
                        items = unfinishedState.itemStates,
                        key = { index, item ->
                            item.recomposeKey
                                ?: run {
                                    "unfinished_${index}_${item.title}"
                                }
                        }
                    ) { index, item ->
                        // item size modifier
                        val sizeModifier = Modifier
                            .width(itemWidth)
                            .clip(
                                shape = RoundedCornerShape(size = 16.dp)
                            )
                        // The clip gives the whole cell 16 dp rounded corners, so the poster and
                        // gradient share one shape. Children are drawn in order: the poster, the
                        // gradient, the text column, then the close button aligned to TopEnd,
                        // which sends UnfinishedDeleteItem(index). BottomStart alignment places
                        // the text column at the bottom-left.
                        Box(
                            modifier = sizeModifier,
                            contentAlignment = Alignment.BottomStart,
                        ) {
                            //Ds component
                            val type = DsPosterUprightBlock.Type.HorizontalPosterAlt.Narrow
                            val status: DsPosterUprightBlock.Status.BaseStatus =
                                DsPosterUprightBlock.Status.Default
                            val posterModifier = Modifier
                            val imageUrl = item.imageUrl.orEmpty()
                            // The item's own badge text, when present, is shown in the Dor style.
                            // Otherwise the fallback badge uses the footer text with a play icon
                            // in the Abel style, so topBadge is never null.
                            val topLabel = item.textBadge?.text?.let { text ->
                                TextBadgeData(
                                    text,
                                    style = DsTextBadge.Style.Dor,
                                    size = DsTextBadge.Size.Dadom
                                )
                            } ?: TextBadgeData(
                                text = item.footer,
                                size = DsTextBadge.Size.Dadom,
                                style = DsTextBadge.Style.Abel,
                                icon = SoleaTypedItem.player_play_12.nameAndSize
                            )
                            // Anchors the top badge at the start on both axes, offset 8 dp across
                            // and 8 dp down, so it sits in the top-left corner and not under the
                            // close button at top-right.
                            val posteExtrasMode = object : DsPoster.ExtrasMode.BaseExtrasMode() {
                                override val textBadgeGravityX: String = DsGravity.START.value
                                override val textBadgeGravityY: String = DsGravity.START.value
                                override val textBadgeOffsetX: Dp = 8.dp
                                override val textBadgeOffsetY: Dp = 8.dp
                            }
                            // A progress bar appears only for progress above 0. For example,
                            // progress 0 (or less) gives null, and the poster gets no overlays.
                            val bottomLabel: ProgressOverlayData? =
                                item.progress
                                    .takeIf { it > 0 }
                                    ?.run {
                                        ProgressOverlayData(
                                            style = DsProgressOverlay.Style.Brank,
                                            progressValue = (item.progress)
                                        )
                                    }
                            // Wraps the single overlay in the array type the poster expects. A
                            // null label stays null and is not turned into an empty array.
                            val bottomLabels = bottomLabel?.let { label ->
                                ImmutableArray<OverlayData>(label)
                            }
                            // index is the item's position in the current itemStates list at
                            // composition time, and the click sends UnfinishedItem with that
                            // position.
                            DsKitPosterUprightBlock(
                                // own params
                                type = type,
                                status = status,
                                aTestTag = LocalScreen.current.format("uprightblock"),
                                modifier = posterModifier,
                                // optional params
                                poster = rememberImageFetcherPainter(url = imageUrl),
                                //top label
                                topBadge = topLabel,
                                //bottom labels array
                                overlays = bottomLabels,
                                extrasMode = posteExtrasMode,
                                onClick = {
                                    screen.event(
                                        FavouriteScreenEvents.UnfinishedItem(index)
                                    )
                                },
                            )
                            //extras gradient box
                            val gradientModifier = Modifier
                                .matchParentSize()
                                .padding(bottom = if (item.progress > 0) 2.dp else 0.dp)
                            // Six colours spread evenly down the height (stops at 0, 0.2, 0.4,
                            // 0.6, 0.8 and 1.0). The gradient stays fully transparent down to 40%
                            // of the height, then reaches osaka at 0.24, 0.48 and 0.72 alpha at
                            // 60%, 80% and the bottom. This darkens only the lower part, behind
                            // the text. Above it, the progress > 0 test that picks the progress
                            // bar also sets the gradient's 2 dp bottom inset, keeping the two in
                            // step.
                            val gradient = Brush.verticalGradient(
                                listOf(
                                    DsColor.osaka.color.copy(alpha = 0f),
                                    DsColor.osaka.color.copy(alpha = 0f),
                                    DsColor.osaka.color.copy(alpha = 0f),
                                    DsColor.osaka.color.copy(0.24f),
                                    DsColor.osaka.color.copy(0.48f),
                                    DsColor.osaka.color.copy(0.72f),
                                )
                            )
                            // Because it is drawn after the poster and before the text and button,
                            // the gradient covers the poster image but not the labels or the close
                            // button.
                            Box(
                                modifier = gradientModifier
                                    .background(gradient)
                            )
                            //extras text block
                            val textBlockModifier = Modifier
                                .padding(start = 8.dp, bottom = 8.dp)
                            Column(
                                modifier = textBlockModifier,
                                verticalArrangement = Arrangement.Top,
                            ) {
                                //title
                                DsKitTextView(
                                    //Ds component params
                                    type = DsTypo.amphiris,
                                    color = DsColor.sofia.color,
                                    atom = screen.format("motivationBlockTitle"),
                                    modifier = Modifier
                                        .height(20.dp),
                                    //optional params
                                    text = item.title.orEmpty(),
                                    textAlign = TextAlign.Center,
                                )
                                //subtitle
                                DsKitTextView(
                                    //Ds component params
                                    type = DsTypo.kleodora,
                                    color = DsColor.sofia.color,
                                    atom = screen.format("motivationBlockTitle"),
                                    modifier = Modifier
                                        .height(16.dp)
                                        .alpha(0.72f),
                                    //optional params
                                    text = item.subtitle.orEmpty(),
                                    textAlign = TextAlign.Center,
                                )
                            }
                            //close button
                            DsKitSimpleControlButton(
                                // own params
                                testTag = "",
                                //modifier
                                modifier = Modifier
                                    .align(Alignment.TopEnd),
                                //size enum
                                sizeIn = DsSimpleControlButton.Size.Shrub,
                                //style Enum
                                styleIn = DsSimpleControlButton.Style.Flir,
                                // optional params
                                icon = SoleaItem(
                                    atomItem = SoleaTypedItem.closeCircle_20,
                                ),
                                onClick = {
                                    screen.event(
                                        FavouriteScreenEvents.UnfinishedDeleteItem(index)
                                    )
                                }
                            )
                        }
                    }
                }
            }
            } // end else (не loading)
            }
        }
    }
}
