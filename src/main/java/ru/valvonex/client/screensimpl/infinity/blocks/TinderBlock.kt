/*
 * Shows a phone-only block that switches between a swipe card (two stacked posters, dislike and
 * like buttons, a title and a loading text) and a collection list, chosen by the
 * `canShowCollection` flag of the block's tinder state. `TinderBlock` takes that state from the
 * block items, tracks whether the block is on screen, and stacks `TinderCollection` under `Tinder`
 * in one Box, each animated in by the opposite value of the flag. User actions go out as events
 * through `LocalScreen`: dislike, like, a collection item click, and `TinderAnimationEnded` once
 * the loading-text animation reports its end. Show analytics are wired through
 * `InfinityRocketHelper` subscriptions that run only while tracking is on and the matching view is
 * shown. On tablets nothing is emitted.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.screensimpl.infinity.InfinityRocketHelper
import ru.valvonex.client.screensimpl.infinity.TinderAnimationEnded
import ru.valvonex.client.screensimpl.infinity.TinderCollectionClick
import ru.valvonex.client.screensimpl.infinity.TinderDislikeClick
import ru.valvonex.client.screensimpl.infinity.TinderLikeClick
import ru.valvonex.client.utils.TinderBlockAnimation
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsControlButton
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.models.screen.state.infinity.InfinityTinderBlockState
import ru.valvonex.uikit.compose.BlurState
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.bgBlurBelow
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.rememberBlurState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.DsKitControlButton
import ru.valvonex.uikit.compose.ds.DsKitPoster
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Draws the poster at position `step` of `posters`, with the poster animation keyed by `itemIndex`
 * and `step`. Step 0 is always drawn, even with an empty URL. Step 1 is drawn only when its URL is
 * non-empty: with a one-element array, `getOrNull(1)` gives null, which becomes "", so the second
 * poster is skipped.
 */
@Composable
fun AnimatablePoster(
    posters: ImmutableArray<String>,
    itemIndex: Int,
    step: Int,
) {
    // `getOrNull` keeps a short array from throwing when step 1 is requested.
    val poster = posters.array.getOrNull(step) ?: ""
    val modifier = with(TinderBlockAnimation.Poster) {
        Modifier.recomposeTrafficLight().fillMaxWidth().animatePosterByState(itemIndex, step)
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // второй постер показываем, только если он есть
        if (step != 1 || poster.isNotEmpty()) {
            DsKitPoster(
                imageUrl = poster,
                title = "TinderBlockPoster",
                modifier = Modifier.recomposeTrafficLight().fillMaxWidth(),
                type = DsPoster.Type.Bova.Narrow
            )
        }
    }
}

/**
 * Both steps share one top-start Box, and step 1 is declared last, so it is drawn over step 0 when
 * present.
 */
@Composable
fun Posters(
    posters: ImmutableArray<String>,
    itemIndex: Int,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        AnimatablePoster(posters, itemIndex, 0)
        AnimatablePoster(posters, itemIndex, 1)
    }
}

/**
 * Row width is two `Sid` button widths plus 8dp, and `SpaceBetween` pushes the buttons to the
 * edges, which leaves exactly 8dp between them. Each click sends an event carrying `fpcId`,
 * `itemIndex` and `gid`. Only the dislike button receives `blurState` and an explicit
 * `touchState`. Both buttons share the same `loadingChanged` state.
 */
@Composable
fun ButtonsRow(
    fpcId: Int,
    gid: Int,
    itemIndex: Int,
    showCollectionLoading: Boolean,
    blurState: BlurState,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    val locals = LocalScreen.current
    // Wrapped with remember keyed on showCollectionLoading, so the derived state is recreated
    // whenever that flag changes.
    val loadingChanged = remember(showCollectionLoading) { derivedStateOf { showCollectionLoading } }
    Row(
        modifier = modifier.width(DsControlButton.Size.Sid.width * 2 + 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The Clive style is used only when the blur restriction and the blur feature toggle are
        // both on and the device runs API 31 or newer. If any of the three fails, Spade is used.
        val style = if (
            AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.COMPOSE_BLUR.isOn &&
            AppConfiguration.FeatureToggles.Toggle.COMPOSE_BLUR.isOn &&
            Build.VERSION.SDK_INT >= 31
        ) DsControlButton.Style.Clive else DsControlButton.Style.Spade
        DsKitControlButton(
            styleIn = style,
            sizeIn = DsControlButton.Size.Sid,
            soleaItem = SoleaItem(SoleaTypedItem.thumbDownSolid_32),
            touchState = remember { mutableStateOf(TouchState.Idle) },
            modifier = with(TinderBlockAnimation.Button) {
                Modifier.recomposeTrafficLight().animateButtonScale(itemIndex, 0)
            },
            onClick = remember(locals, fpcId, itemIndex, gid) {
                {
                    // The lambda is remembered with `locals`, `fpcId`, `itemIndex` and `gid` as
                    // keys. A change to any of them rebuilds it, so the event never carries stale
                    // ids.
                    locals.event(TinderDislikeClick(fpcId, itemIndex, gid))
                }
            },
            testTag = locals.format("TinderBlockDislikeButton"),
            isDataChanged = loadingChanged,
            blurState = blurState,
        )
        DsKitControlButton(
            styleIn = DsControlButton.Style.Alec,
            sizeIn = DsControlButton.Size.Sid,
            soleaItem = SoleaItem(SoleaTypedItem.thumbUpSolid_32),
            modifier = with(TinderBlockAnimation.Button) {
                Modifier.recomposeTrafficLight().animateButtonScale(itemIndex, 100)
            },
            onClick = remember(locals, fpcId, itemIndex, gid) {
                {
                    // Same keyed remember as for dislike, so a like event always carries the
                    // current `itemIndex`.
                    locals.event(TinderLikeClick(fpcId, itemIndex, gid))
                }
            },
            testTag = locals.format("TinderBlockLikeButton"),
            isDataChanged = loadingChanged,
        )
    }
}

/**
 * Shows the subtitle above a single-line title. The title starts with the first of three typos.
 * Each time the text view calls `remeasurementEnd`, the index moves to the next typo, and it stops
 * at the last one, so it takes at most two steps.
 */
@Composable
fun TextColumn(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
) {
    val typos = remember {
        listOf(DsTypo.echo, DsTypo.rhetia, DsTypo.eralato)
    }
    // Keyed on `title`, so a new title starts again from the first typo instead of keeping the
    // last one chosen.
    val index = remember(title) { mutableIntStateOf(0) }
    val locals = LocalScreen.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DsKitTextView(
            typo = DsTypo.clonia,
            color = DsColor.sofiaZeton.color,
            testTag = locals.format("TinderBlockSubtitle"),
            text = subtitle,
            textAlign = TextAlign.Center
        )
        // The height is fixed to the first typo's line height, converted to dp. This keeps the row
        // from changing size while the typo index steps forward.
        Box(
            modifier = Modifier.recomposeTrafficLight()
                .height(DsTypo.echo.lineHeight.dp),
            contentAlignment = Alignment.Center
        ) {
            DsKitTextView(
                typo = typos[index.intValue],
                color = DsColor.sofia.color,
                testTag = locals.format("TinderBlockTitle"),
                text = title,
                maxLines = 1,
                textAlign = TextAlign.Center,
                emojiRemeasurement = true,
                remeasurementEnd = remember(index, typos) {
                    { if (index.intValue < typos.lastIndex) index.intValue++ }
                },
            )
        }
    }
}

/**
 * Unlike the other test tags, this one is a fixed string and is not passed through
 * `locals.format`.
 */
@Composable
fun LoadingText(
    subtitle: String,
    modifier: Modifier,
) {
    DsKitTextView(
        typo = DsTypo.heliria,
        color = DsColor.sofia.color,
        text = AnnotatedString(subtitle),
        testTag = "TinderLoadingText",
        modifier = modifier
    )
}

/**
 * Builds the card in two layers. The back layer holds the posters and a metz-coloured filler that
 * takes the remaining height, and it is blurred below through `blurState`. The same `blurState` is
 * passed to the dislike button. The front layer starts 32dp above the poster's bottom edge. For
 * example, with a 360dp screen, `spaceStartEnd` of 16dp and an aspect ratio of 0.8: the width is
 * 328dp, the height 410dp, the overlay top padding 378dp and the loading-text offset 102.5dp.
 */
@Composable
fun Tinder(
    fpcId: Int,
    block: InfinityTinderBlockState,
    animationEnded: () -> Unit,
    gid: Int,
    spaceStartEnd: Dp,
    modifier: Modifier,
) {
    val screenWidthDp = screenWidthDp()
    val blurState = rememberBlurState()
    // The spacing is taken off both sides, so the posters are centred in the screen minus the two
    // margins.
    val finalCollectionWidth = screenWidthDp - 2 * spaceStartEnd
    val finalCollectionHeight = finalCollectionWidth / DsPoster.Type.Bova.Narrow.aspectRatio
    // A quarter of the poster height is passed to `animateText` as `initialOffset`.
    val loadingTextPadding = finalCollectionHeight / 4

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // `matchParentSize` keeps this layer from affecting the Box's measured size. The Box takes
        // its size from the front layer and the incoming modifier, and this layer is stretched to
        // fit.
        Column(
            modifier = Modifier.recomposeTrafficLight()
                .matchParentSize()
                .bgBlurBelow(blurState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                Posters(
                    posters = ImmutableArray(block.posters),
                    itemIndex = block.itemIndex,
                    modifier = with(TinderBlockAnimation.CollectionLoadingPoster) {
                        Modifier.recomposeTrafficLight()
                            .width(finalCollectionWidth)
                            .animatePostersToCollectionLoading(showCollectionLoading = block.showCollectionLoading)
                    },
                )
                Box(
                    modifier = Modifier.recomposeTrafficLight()
                        .fillMaxWidth()
                        .background(
                            color = DsColor.metz.color,
                            shape = RectangleShape,
                        )
                        .weight(weight = 1f, fill = true),
                )
            }
        )
        // The top padding equals the poster height minus 32dp, so the buttons overlap the poster's
        // bottom 32dp.
        Box(
            modifier = Modifier.recomposeTrafficLight()
                .fillMaxWidth()
                .padding(
                    top = finalCollectionHeight - 32.dp,
                ),
            contentAlignment = Alignment.TopStart,
            content = {
                Column(
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = with(TinderBlockAnimation.ButtonsWithText) {
                        // Buttons and text are animated by `showCollectionLoading`, the same flag
                        // that drives the posters' collection-loading animation.
                        Modifier.recomposeTrafficLight().fillMaxWidth()
                            .animateButtonsWithText(block.showCollectionLoading)
                    }
                ) {
                    ButtonsRow(
                        fpcId = fpcId,
                        gid = gid,
                        itemIndex = block.itemIndex,
                        showCollectionLoading = block.showCollectionLoading,
                        blurState = blurState
                    )
                    TextColumn(
                        title = block.title,
                        subtitle = block.subtitle,
                        modifier = Modifier.recomposeTrafficLight()
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp)
                    )
                }
                LoadingText(
                    subtitle = block.loadingSubtitle,
                    modifier = with(TinderBlockAnimation.Text) {
                        // The text sits 32dp below the overlay's top, which is the poster's bottom
                        // edge. `animateText` gets both loading flags and calls `animationEnded`
                        // when it reports the end.
                        Modifier.recomposeTrafficLight()
                            .align(Alignment.TopCenter)
                            .padding(top = 32.dp)
                            .animateText(
                                showCollectionLoading = block.showCollectionLoading,
                                isCollectionLoaded = block.collectionReady,
                                onAnimationEnd = animationEnded,
                                initialOffset = loadingTextPadding,
                            )
                    }
                )
            }
        )
    }
}

/**
 * Filters the block's `CollectionItemState` items and shows them through `CollectionVisible`,
 * sharing one list state with two visibility subscriptions. Both subscriptions are enabled only
 * while `isStartTracking` is true and the collection is shown. `isStartTracking` is created here
 * and handed to `CollectionVisible`. A click sends `TinderCollectionClick` with the block id, the
 * item position and `fpcId`.
 */
@Composable
fun TinderCollection(
    block: InfinityBlockState,
    blockSettings: InfinityBlockSettings,
    canShowCollection: Boolean,
    fpcId: Int,
    gid: State<*>?,
    modifier: Modifier,
) {
    val locals = LocalScreen.current
    val collectionListState = rememberLazyListState()
    // The effect reruns when the block id or `canShowCollection` changes. It scrolls back to the
    // first item only when the collection is hidden, so the next reveal starts at the beginning.
    LaunchedEffect(block.id, canShowCollection) {
        if (!canShowCollection) {
            collectionListState.scrollToItem(0, 0)
        }
    }
    val isStartTracking = remember { mutableStateOf(false) }
    // A null `items` list gives an empty collection rather than a null.
    val collection = block.items?.filterIsInstance<CollectionItemState>() ?: emptyList()
    // The instant subscription reports with the `fpcId` and `gid` carried by the event. The
    // regular one below also passes this composable's own `fpcId`.
    InfinityRocketHelper().SubscribeToVisibleItemsInstant(
        isStartTracking.value && canShowCollection,
        collectionListState,
        fpcId,
        gid,
        remember(collection, locals, block) {
            { collectionInstantRi ->
                collectionItemScreenShow(
                    index = collectionInstantRi.index,
                    block = block,
                    fpcId = collectionInstantRi.fpcId,
                    gid = collectionInstantRi.gid,
                )
            }
        }
    )
    // Its callback keys include `fpcId` as well, so a new `fpcId` rebuilds the callback that
    // reports it.
    InfinityRocketHelper().SubscribeToVisibleItems(
        isStartTracking.value && canShowCollection,
        collectionListState,
        fpcId,
        gid,
        remember(collection, locals, block, fpcId) {
            { collectionRi ->
                collectionItemShow(
                    fpcIdByRi = collectionRi.fpcId,
                    gidByRi = collectionRi.gid,
                    fpcId = fpcId,
                    index = collectionRi.index,
                    block = block
                )
            }
        }
    )
    CollectionVisible(
        block = block,
        items = ImmutableArray(collection.toTypedArray()),
        listState = collectionListState,
        blockSettings = blockSettings,
        itemClickListener = remember(locals, block, fpcId) {
            { itemPosition, _ ->
                locals.event(TinderCollectionClick(block.id, itemPosition, fpcId))
            }
        },
        modifier = modifier,
        isStartTracking = isStartTracking,
        canShowCollection = canShowCollection
    )
}

/**
 * Emits nothing in tablet mode. Otherwise it uses the first `InfinityTinderBlockState` among the
 * block items, and a default instance when there is none. It tracks screen visibility to drive a
 * single-item show subscription.
 */
@Composable
fun TinderBlock(
    block: InfinityBlockState,
    fpcId: Int,
    gid: State<*>?,
    blockSettings: InfinityBlockSettings,
    modifier: Modifier,
) {
    val locals = LocalScreen.current
    if (!isTabletMode()) {
        val tinderBlock = block.items
            ?.filterIsInstance<InfinityTinderBlockState>()
            ?.firstOrNull()
            ?: InfinityTinderBlockState()
        val isStartTracking = remember { mutableStateOf(false) }
        // Enabled only while the block is visible and the card, not the collection, is showing.
        // `tinderCollectionShow` therefore reports only card impressions.
        InfinityRocketHelper().SubscribeToVisibleSingleItem(
            isStartTracking.value && !tinderBlock.canShowCollection,
            fpcId,
            gid,
            remember(locals, fpcId, block, tinderBlock) {
                { pageRi ->
                    tinderCollectionShow(
                        index = pageRi.index,
                        block = tinderBlock,
                        fpcId = pageRi.fpcId,
                        gid = pageRi.gid,
                    )
                }
            }
        )
        // Only `ITEM_IS_GONE` and `ITEM_IS_VISIBLE` change tracking; any other value leaves it as
        // it is. The callback touches only the state object, so `remember` needs no keys.
        Box(
            modifier = modifier.onVisibilityChanged(
                remember {
                    { visibility ->
                        when (visibility) {
                            ITEM_IS_GONE -> {
                                isStartTracking.value = false
                            }

                            ITEM_IS_VISIBLE -> {
                                isStartTracking.value = true
                            }

                            else -> {}
                        }
                    }
                }
            ),
            contentAlignment = Alignment.TopStart
        ) {
            // Declared before `Tinder`, so the card is drawn above the collection. Each one
            // animates on the opposite value of `canShowCollection`.
            TinderCollection(
                block = block,
                blockSettings = blockSettings,
                canShowCollection = tinderBlock.canShowCollection,
                fpcId = fpcId,
                gid = gid,
                modifier = with(TinderBlockAnimation.TinderCollectionBlock) {
                    Modifier.recomposeTrafficLight()
                        .align(Alignment.Center)
                        .animateCollection(isVisible = tinderBlock.canShowCollection)
                }
            )
            // `Tinder`'s `fpcId` receives `block.id`, and its `gid` receives this composable's
            // `fpcId`. Dislike and like events therefore carry the block id first.
            Tinder(
                fpcId = block.id,
                block = tinderBlock,
                animationEnded = remember(locals, block) {
                    {
                        // Keyed on `block`, so the event always names the current block's id.
                        locals.event(TinderAnimationEnded(block.id))
                    }
                },
                gid = fpcId,
                spaceStartEnd = blockSettings.spacingStartEnd,
                modifier = with(TinderBlockAnimation.TinderBlock) {
                    Modifier.recomposeTrafficLight()
                        .fillMaxWidth()
                        .animateTinder(isVisible = !tinderBlock.canShowCollection)
                }
            )
        }
    }
}
