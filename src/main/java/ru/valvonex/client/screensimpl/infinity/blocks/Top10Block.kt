/*
 * Draws one ranked collection row of the infinity feed: a header, then a snapping horizontal row
 * of posters, each with a title and a rank-number image at its foot. While there are no items, it
 * draws loading placeholders or nothing. For a present item list, a remembered visibility flag set
 * by the row, together with the shared list state, row position and start/stop state, feeds two
 * visible-item subscriptions that send events to the current screen. Each poster is lifted by half
 * the number image's height so the number straddles its lower edge, and a gradient fades the
 * poster's bottom into the metz color.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import ru.valvonex.client.R

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.screensimpl.infinity.InfinityRocketHelper
import ru.valvonex.client.screensimpl.infinity.InstantHydraVisibleCollectionEvent
import ru.valvonex.client.screensimpl.infinity.VisibleItemsEvent
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsPosterUprightBlock
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.models.screen.state.TurkDiziState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.uikit.compose.dimenResource
import ru.valvonex.uikit.compose.LoadableImage
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.springIfSupported
import ru.valvonex.uikit.compose.ds.DsKitPosterUprightBlock
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

/**
 * infinityWidth bounds the header and, on wide screens, the row. itemWidth sizes each card,
 * spacingStartEnd pads the row's ends and spacingBetween separates cards. rowPos goes to both
 * subscriptions and to VisibleItemsEvent. The caller's modifier reaches only the loaded row, never
 * the header or the loading row. onClick receives the item index and its imageId.
 */
@Composable
fun Top10Block(
    infinityBlockState: InfinityBlockState,
    infinityWidth: Dp,
    itemWidth: Dp,
    spacingStartEnd: Dp,
    spacingBetween: Dp,
    rowPos: Int,
    turkDiziState: State<TurkDiziState>,
    startState: State<OnStartStopScreenState>,
    onClick: (Int, Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Stacks the header above the row and centres both horizontally within the full width.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null list means no data yet, so the else branch chooses between placeholders and an
        // empty Spacer by isLoading. An empty list still enters here: the header is skipped, but
        // the row and both subscriptions are still composed with zero items.
        if (infinityBlockState.items != null) {
            infinityBlockState.items?.let { items ->
                if (items.isNotEmpty()) {
                    // The header spans infinityWidth with TopStart alignment, so the narrower
                    // itemWidth header sits at the block's start edge.
                    Box(
                        modifier = Modifier.width(infinityWidth),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // When turkDiziState is enabled the header is the block title as text, or
                        // an empty string when there is no title. Otherwise it is the bundled
                        // "top10" picture scaled to fill itemWidth.
                        if (turkDiziState.value.enabled) {
                            DsKitTextView(
                                modifier = Modifier.width(itemWidth).padding(bottom = 16.dp),
                                text = infinityBlockState.title ?: "",
                                typo = DsTypo.melia,
                                color = DsColor.sofia.color,
                                testTag = "",
                                trimFontPadding = true,
                            )
                        } else {
                            Image(
                                painter = rememberSoleaPainter(
                                    SoleaItem.pictureOf("top10"),
                                    1f,
                                ),
                                modifier = Modifier.width(itemWidth).padding(bottom = 16.dp),
                                contentDescription = "",
                                contentScale = ContentScale.FillWidth,
                            )
                        }
                    }
                }
                // listState is shared by both subscriptions, the snapper and the LazyRow.
                // isVisible is written only by the LazyRow's onVisibilityChanged callback, so both
                // subscriptions read the row's own visibility.
                val listState = rememberLazyListState()
                var isVisible by remember { mutableStateOf(false) }
                val screen = LocalScreen.current
                // The instant subscription keeps only the last index of each reported range and
                // sends it with the whole block state.
                InfinityRocketHelper()
                    .SubscribeToVisibleItemsInstant(
                        isVisible = isVisible,
                        listState = listState,
                        rowPos = rowPos,
                        startState = startState,
                        onItemsVisible = { range ->
                            val endVisibleIndex = range.last
                            screen.event(
                                InstantHydraVisibleCollectionEvent(
                                    collectionState = infinityBlockState,
                                    endVisibleIndex = endVisibleIndex,
                                ),
                            )
                        },
                    )

                // This subscription sends the items inside the reported range as recomposeKeys,
                // plus the indices as a list, the block state and the row position. items.slice
                // expects every index in the range to lie inside items.
                InfinityRocketHelper()
                    .SubscribeToVisibleItems(
                        isVisible = isVisible,
                        listState = listState,
                        rowPos = rowPos,
                        startState = startState,
                        onItemsVisible = { range ->
                            screen.event(
                                VisibleItemsEvent(
                                    recomposeKeys = items.slice(range),
                                    range = range.toList(),
                                    state = infinityBlockState,
                                    rowAdapterPosition = rowPos,
                                ),
                            )
                        },
                    )
                val screenWidth = screenWidthDp()
                // digitHeight is the rank image's height and digitCenter is half of it. With a
                // 80dp resource, for example, digitCenter is 40dp.
                val digitHeight = dimenResource(R.dimen.top10_offset_hidden_dp).dp
                val digitCenter = digitHeight / 2
                // Snap offset 0 and an identity snapIndex make a fling settle on exactly the
                // target item that the decay chose, aligned with no extra offset. The end padding
                // is 0dp.
                val flingBehavior = rememberSnapperFlingBehavior(
                    lazyListState = listState,
                    snapOffsetForItem = { _, _ -> 0 },
                    endContentPadding = 0.dp,
                    decayAnimationSpec = exponentialDecay(),
                    springAnimationSpec = springIfSupported(),
                    snapIndex = { _, _, targetIndex -> targetIndex },
                )

                // Screens narrower than 920dp get the caller's modifier unchanged. At 920dp or
                // wider the row is also limited to infinityWidth.
                val fadeModifier = if (screenWidth < 920.dp) {
                    modifier
                } else {
                    modifier.width(infinityWidth)
                }

                LazyRow(
                    modifier = fadeModifier.onVisibilityChanged { isVisible = it },
                    state = listState,
                    contentPadding = PaddingValues(horizontal = spacingStartEnd),
                    horizontalArrangement = Arrangement.spacedBy(spacingBetween),
                    flingBehavior = flingBehavior,
                ) {
                    // Keys fall back to "top10-$index" when an item has no recomposeKey. The cast
                    // below requires every entry to be a CollectionItemState.
                    items(
                        count = items.size,
                        key = { index ->
                            items.getOrNull(index)?.recomposeKey ?: ("top10-$index")
                        },
                    ) { index ->
                        val top10Item = items.getOrNull(index) as CollectionItemState
                        // The poster type switches at a screen width of 600dp, but only its image
                        // aspect ratio is used. The poster itself is always drawn as the Narrow
                        // upright block.
                        val posterType: DsPoster.Type.BaseType = if (screenWidthDp() >= 600.dp) {
                            DsPoster.Type.Godun.Wide
                        } else {
                            DsPoster.Type.Godun.Narrow
                        }
                        val imageRatio = posterType.imageWrapperAspectRatio
                        // height is the poster image's height for this width. For example,
                        // itemWidth 180dp with ratio 0.75 gives 240dp.
                        val height = itemWidth / imageRatio
                        // BottomCenter alignment pins the title and number column to the card's
                        // bottom, drawn over the poster.
                        Box(
                            modifier = Modifier.width(itemWidth),
                            contentAlignment = Alignment.BottomCenter,
                        ) {
                            // Bottom padding of digitCenter ends the poster half a digit above the
                            // card's bottom. The digit image, digitHeight tall at the bottom,
                            // therefore overlaps the poster by its upper half: with 80dp, 40dp
                            // lies over the poster and 40dp below it.
                            DsKitPosterUprightBlock(
                                type = DsPosterUprightBlock.Type.Godun.Narrow,
                                status = DsPosterUprightBlock.Status.Default,
                                aspectRatio = LocalScreen.current.format("uprightblock"),
                                modifier = Modifier
                                    .padding(bottom = digitCenter)
                                    .drawWithContent {
                                        // Content is drawn first so the gradient lands on top of
                                        // the poster image.
                                        drawContent()

                                        // Vertical gradient from transparent to the metz color over the poster
                                        val endColor = DsColor.metz.color.copy(alpha = 0f)
                                        // Six evenly spaced colours put stops at 0, 0.2, 0.4, 0.6,
                                        // 0.8 and 1. The top 40% stays transparent, then alpha
                                        // climbs through 0.33 and 0.66 to fully opaque at the
                                        // bottom.
                                        val gradBrush =
                                            Brush.verticalGradient(
                                                listOf(
                                                    endColor,
                                                    endColor,
                                                    endColor,
                                                    DsColor.metz.color.copy(alpha = 0.33f),
                                                    DsColor.metz.color.copy(alpha = 0.66f),
                                                    DsColor.metz.color.copy(alpha = 1f),
                                                ),
                                            )
                                        // Without an explicit size the rect fills the draw area,
                                        // which here is the poster inside its bottom padding.
                                        drawRect(brush = gradBrush)
                                    },
                                collectionImage = top10Item.imageUrl ?: "",
                                onClick = { onClick(index, top10Item.imageId) },
                                isSkeleton = false,
                            )
                            // The 24dp side padding keeps the title and number clear of the card
                            // edges.
                            Column(
                                modifier = Modifier.padding(horizontal = 24.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                val titleImageUrl = top10Item.titleImageUrl
                                // A null or blank title image URL falls back to the text title.
                                if (!titleImageUrl.isNullOrBlank()) {
                                    val titleWidth = itemWidth * 0.8f
                                    // The title box is 80% of itemWidth wide and a sixth of the
                                    // poster plus half digit tall. With 180dp, 240dp and 40dp this
                                    // gives 144dp by about 46.7dp, a ratio near 3.09.
                                    val titleHeight = (height + digitCenter) / 6
                                    val titleRatio = titleWidth / titleHeight
                                    // The outer modifier fixes the box size. The inner
                                    // aspectRatio, with matchHeightConstraintsFirst set to true,
                                    // fits the image to that height first. The placeholder is an
                                    // empty lambda.
                                    LoadableImage(
                                        titleImageUrl,
                                        titleRatio,
                                        top10Item.title ?: "",
                                        Modifier.padding(bottom = 18.dp).size(titleWidth, titleHeight),
                                        Modifier.aspectRatio(titleRatio, true),
                                        contentScale = ContentScale.Fit,
                                        placeholder = {},
                                    )
                                } else {
                                    // The fallback text title is centred and capped at three
                                    // lines.
                                    DsKitTextView(
                                        modifier = Modifier.padding(bottom = 18.dp),
                                        text = top10Item.title ?: "",
                                        typo = DsTypo.crephusa,
                                        color = DsColor.sofia.color,
                                        testTag = "",
                                        maxLines = 3,
                                        textAlign = TextAlign.Center,
                                        trimFontPadding = true,
                                    )
                                }
                                val number = top10Item.number
                                if (number != null) {
                                    // The number value is the painter's image source. The image is
                                    // a fixed 88dp wide and digitHeight tall; when number is null,
                                    // no image is drawn and the column ends at the title.
                                    Image(
                                        painter = rememberSoleaPainter(number, 1f),
                                        contentDescription = null,
                                        modifier = Modifier.size(88.dp, digitHeight),
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // While loading, two empty, non-clickable poster placeholders fill an infinityWidth
            // row. This row has no snapping, no visibility tracking, no subscriptions and no
            // caller modifier.
            if (infinityBlockState.isLoading) {
                LazyRow(
                    modifier = Modifier.width(infinityWidth),
                    contentPadding = PaddingValues(horizontal = spacingStartEnd),
                    horizontalArrangement = Arrangement.spacedBy(spacingBetween),
                ) {
                    items(2) { idx ->
                        Box(
                            modifier = Modifier.width(itemWidth),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            DsKitPosterUprightBlock(
                                type = DsPosterUprightBlock.Type.Godun.Narrow,
                                status = DsPosterUprightBlock.Status.Default,
                                aspectRatio = LocalScreen.current.format("uprightblock"),
                                collectionImage = "",
                                onClick = {},
                            )
                        }
                    }
                }
            } else {
                // With no items and no loading, only an empty Spacer is emitted, so the block
                // shows nothing.
                Spacer(modifier = Modifier)
            }
        }
    }
}
