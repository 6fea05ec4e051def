/*
 * Adds one lazy-list item that shows a titled, horizontally scrolling row of favourite posters, or
 * a row of four placeholder stubs while loading. The item remembers its own row scroll state and a
 * visibility flag. The poster row's visibility callback sets that flag, and
 * SubscribeToVisibleItems combines it with the scroll state, the start/stop state and rowPos to
 * report visible index ranges to the screen as VisibleEvent. Clicks on the title and arrow, poster
 * taps and download overlay taps all go out through the current LocalScreen's event method. Each
 * poster builds its payment badge, text badge and download overlay from its FavouriteItemState.
 */
package ru.valvonex.client.screensimpl.favourite.blocks

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import dev.chrisbanes.snapper.rememberSnapperFlingBehavior

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.composeutils.SubscribeToVisibleItems
import ru.valvonex.client.screensimpl.favourite.FavouriteScreenEvents
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsLoader
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.dskt.generated.organism.DsSubscriptionBadge
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.FavouriteBlockType
import ru.valvonex.models.screen.state.FavouriteDownloadState
import ru.valvonex.models.screen.state.FavouriteItemState
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.springIfSupported
import ru.valvonex.uikit.compose.ds.DownloadingOverlayData
import ru.valvonex.uikit.compose.ds.DsKitPoster
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.OverlayData
import ru.valvonex.uikit.compose.ds.PaymentBadgeData
import ru.valvonex.uikit.compose.ds.TextBadgeData
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Emits at most one item into the receiving LazyListScope, so it can sit between other items of
 * the same parent list. The row's index ranges and the click lambda are reported against the given
 * type and rowPos, so these should match the block being drawn.
 */
@Suppress("LongParameterList", "LambdaParameterEventTrailing", "CompositionLocalAllowlist")
fun LazyListScope.favouriteBlock(
    states: Array<FavouriteItemState>,
    type: FavouriteBlockType,
    title: String,
    isLoading: Boolean,
    paddingStartEnd: Dp,
    spacingBetween: Dp,
    itemWidth: Dp,
    rowPos: Int,
    startState: State<OnStartStopScreenState>,
    onClick: () -> Unit,
    modifier: Modifier,
    visible: Boolean,
) {
    // && binds tighter than ||, so this reads (visible && states.isNotEmpty()) || isLoading. For
    // example, visible=false with isLoading=true still emits the stub row, while visible=true with
    // an empty array and isLoading=false emits nothing.
    if (visible && states.isNotEmpty() || isLoading) {
        item {
            // One state object is shared by the poster LazyRow and SubscribeToVisibleItems, so the
            // reported ranges follow the row's actual scroll position.
            val listState = rememberLazyListState()
            val screen = LocalScreen.current
            // Starts false and is only changed by the poster row's onVisibilityChanged. The stub
            // row never updates it.
            var isBlockVisible by remember { mutableStateOf(false) }

            // The trailing lambda receives a range of visible items and forwards it unchanged,
            // tagged with this block's type and rowPos.
            SubscribeToVisibleItems(
                isVisible = isBlockVisible,
                lazyListState = listState,
                startState = startState,
                rowPos = rowPos,
            ) {
                // The screen is read from LocalScreen in this item's composition, so events go to
                // whichever screen provides it.
                screen.event(
                    FavouriteScreenEvents.VisibleEvent(
                        type = type,
                        range = it,
                        rowPos = rowPos,
                    )
                )
            }
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Used as contentPadding rather than a padding modifier, so the first and last
                // items are inset while scrolled content can still run to the row's edges.
                val horizontalPadding = PaddingValues(horizontal = paddingStartEnd)
                // The title row and real posters are drawn only when not loading. Otherwise only
                // stubs are shown, with no title.
                if (!isLoading) {
                    Row(
                        modifier = Modifier
                            .padding(horizontal = paddingStartEnd)
                            .padding(bottom = 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The block title, tagged with the screen's "blockTitle" test tag.
                        DsKitTextView(
                            typo = DsTypo.melia,
                            color = DsColor.sofia.color,
                            text = title,
                            testTag = screen.format("blockTitle"),
                            modifier = Modifier
                                .conditional(
                                    predicate = !isWideScreen(),
                                    ifTrue = { weight(1f) },
                                    ifFalse = { padding(end = 8.dp) },
                                )
                                .combinedClickable(onClick, withIndication = false),
                        )
                        // On narrow screens the title's weight(1f) pushes this arrow to the row's
                        // end. On wide screens the title keeps its own width plus 8dp end padding,
                        // so the arrow follows it directly. Title and arrow both call the same
                        // onClick without ripple indication.
                        Image(
                            painter = rememberSoleaPainter(
                                SoleaItem(
                                    typedSolea = SoleaTypedItem.arrowRight_6x16,
                                    soleaColor = SoleaColors.white,
                                ),
                                0.375f,
                            ),
                            modifier = Modifier.combinedClickable(onClick, withIndication = false),
                            contentDescription = "rightArrow",
                        )
                    }

                    // The visibility flag set here feeds SubscribeToVisibleItems. The fling
                    // behaviour uses the same listState so snapping acts on the row being
                    // scrolled.
                    LazyRow(
                        modifier = Modifier.onVisibilityChanged { visibilityState -> isBlockVisible = visibilityState },
                        state = listState,
                        contentPadding = horizontalPadding,
                        horizontalArrangement = Arrangement.spacedBy(spacingBetween),
                        // Items snap with a zero offset and land on the fling's target index
                        flingBehavior = rememberSnapperFlingBehavior(
                            listState,
                            { _, _ -> 0 },
                            0.dp,
                            exponentialDecay(),
                            springIfSupported(),
                            { _, _, targetIndex -> targetIndex },
                        ),
                    ) {
                        // The key is recomposeKey when present. Otherwise it is built from index,
                        // title, progress and downloadStatus, e.g. index 2, title "A", progress
                        // 0.5, PAUSED gives "favourite_item_2_A_0.5_PAUSED". Keys must be unique
                        // within the row, and the fallback key changes whenever progress or status
                        // changes. Every item has a null contentType, so all share one reuse type.
                        items(
                            count = states.size,
                            key = { index ->
                                val state = states[index]
                                val recomposeKey = state.recomposeKey
                                recomposeKey ?: ("favourite_item_${index}_${state.title}_${state.progress}_${state.downloadStatus}")
                            },
                            contentType = { index -> null },
                        ) { index ->
                            val item = states[index]
                            // A payment badge is built only when badgeState exists and both brand
                            // and style are non-null and non-empty. Otherwise the poster gets no
                            // payment badge.
                            val badge = item.badgeState
                            val brand = badge?.brand
                            val style = badge?.style
                            // The elvis operators fall back to Style.Erwin and Brand.Ivi when the
                            // lookup by name yields null. Size is always Zellu.
                            val badgeData = if (badge == null || brand.isNullOrEmpty() || style.isNullOrEmpty()) null else {
                                PaymentBadgeData(
                                    style = DsSubscriptionBadge.Style.valueOf(style) ?: DsSubscriptionBadge.Style.Erwin,
                                    brand = DsSubscriptionBadge.Brand.valueOf(brand) ?: DsSubscriptionBadge.Brand.Ivi,
                                    size = DsSubscriptionBadge.Size.Zellu,
                                )
                            }
                            // The poster title passes "WatchLaterItem" plus the index through
                            // screen.format, e.g. index 3 gives "WatchLaterItem3". The text badge
                            // style falls back to the name "latim" when there is no textBadge or
                            // styleName. Its size depends on isWideScreen.
                            DsKitPoster(
                                imageUrl = item.imageUrl.orEmpty(),
                                title = screen.format("WatchLaterItem" + index),
                                modifier = Modifier
                                    .width(itemWidth)
                                    .combinedClickable({
                                        // Sends the item's index together with its state object,
                                        // so the handler gets both position and data.
                                        screen.event(FavouriteScreenEvents.FavouriteItem(index, item))
                                    }),
                                type = DsPoster.Type.PosterAlt.Narrow,
                                mode = DsPoster.ExtrasMode.Bex,
                                overlays = if (item.downloadKey != null && item.progress != 1.0F) {
                                    // Reached only for an item with a download key whose progress
                                    // is not exactly 1.0F. A finished download, or one with no
                                    // key, gets no overlay. Tapping the overlay sends
                                    // FavouriteDownloadButtonClick with the index and that key.
                                    when (item.downloadStatus) {
                                        // Paused downloads show the pause icon.
                                        FavouriteDownloadState.PAUSED -> SoleaItem(
                                            typedSolea = SoleaTypedItem.pauseDownloading_12,
                                        )

                                        // Errors show the warning icon. Any other status,
                                        // including null, falls through to the plain download
                                        // icon.
                                        FavouriteDownloadState.ERROR -> SoleaItem(
                                            typedSolea = SoleaTypedItem.warningBlank_12,
                                        )

                                        else -> SoleaItem(
                                            typedSolea = SoleaTypedItem.download_12,
                                        )
                                    }.let { icon ->
                                        ImmutableArray(
                                            arrayOf<OverlayData>(
                                                DownloadingOverlayData(
                                                    progress = item.progress,
                                                    soleaItem = icon,
                                                    loaderStyle = if (item.downloadStatus == FavouriteDownloadState.ERROR) {
                                                        // The error state also switches the progress loader
                                                        // to the Niko style, keeping the loader and icon
                                                        // consistent.
                                                        DsLoader.Style.Niko
                                                    } else {
                                                        // Every non-error status uses the Ceas loader style.
                                                        DsLoader.Style.Ceas
                                                    },
                                                    loaderSize = DsLoader.Size.Eskor,
                                                    loaderMode = DsLoader.Mode.Progress,
                                                    onClick = {
                                                        screen.event(
                                                            FavouriteScreenEvents.FavouriteDownloadButtonClick(
                                                                pos = index,
                                                                key = item.downloadKey!!,
                                                            )
                                                        )
                                                    },
                                                )
                                            )
                                        )
                                    }
                                } else {
                                    // A null overlay means the poster draws no download indicator.
                                    null
                                },
                                ageRes = item.ageRating,
                                topData = TextBadgeData(
                                    text = item.textBadge?.text,
                                    style = DsTextBadge.Style.valueOf(item.textBadge?.styleName ?: "latim"),
                                    size = if (isWideScreen()) DsTextBadge.Size.Dadom else DsTextBadge.Size.Klemud,
                                ),
                                paymentData = badgeData,
                            )
                        }
                    }
                } else {
                    // Placeholder posters while the block is loading
                    val widthType = DsPoster.Type.PosterAlt.Narrow.byWidth(
                        width = screenWidthDp()
                    )
                    // The loading row has no visibility tracking and no snapping fling. Its stubs
                    // take their aspect ratio from the Narrow poster type chosen for the current
                    // screen width, so they match the posters they stand in for.
                    LazyRow(
                        modifier = Modifier,
                        contentPadding = horizontalPadding,
                        horizontalArrangement = Arrangement.spacedBy(spacingBetween),
                    ) {
                        // Always shows four stubs, regardless of how many states were passed.
                        items(count = 4) {
                            // Each stub has the same width as a real poster, so the row keeps its
                            // layout when loading ends.
                            DsKitStub(
                                contentDescription = screen.format("watchLaterStub"),
                                modifier = Modifier.width(itemWidth),
                                aspectRatio = widthType.aspectRatio,
                                roundingMode = DsStub.RoundingMode.Poster.Narrow,
                            )
                        }
                    }
                }
            }
        }
    }
}
