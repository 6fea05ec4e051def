/*
 * Renders a block of video moments: either a loading placeholder or a titled card of poster tiles
 * whose taps report which tile was tapped. InfinityFlowCollectionBlock picks between
 * FlowCollectionStub and FlowCollectionCard from state.isLoading, and the card draws one
 * FlowCollectionMoment per item. The layout branches on constants.isWideScreen. Wide screens get a
 * horizontally scrolling LazyRow of fixed-width tiles, and other screens get a two-column FlowRow
 * whose tile width comes from the available width. The stub and the card read the same spacing,
 * tile width and aspect ratio from FlowCollectionBlockConstants.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.ContentScale

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.infinity.FlowCollectionMomentClickEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.flow.FlowScreenItemQuery
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.models.screen.state.infinity.InfinityFlowCollectionItemState
import ru.valvonex.uikit.compose.UseDsIconPainterAndComposeOnSuccess
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Draws an optional title and subtitle above the tiles. Only items of type
 * InfinityFlowCollectionItemState are kept. A tap fires FlowCollectionMomentClickEvent with the
 * tile's index in that filtered list, plus a query array built in the same order. The opt-in is
 * needed for FlowRow.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowCollectionCard(
    state: InfinityBlockState, 
    fireEvent: (ScreenEvent) -> Unit, 
    constants: FlowCollectionBlockConstants, 
    modifier: Modifier = Modifier
) {
    // BoxWithConstraints gives maxWidth, the width this block may take, which the two-column tile
    // width is computed from.
    BoxWithConstraints(modifier = modifier) {
        val isWideScreen = constants.isWideScreen
        val spaceBetweenMoments = constants.spaceBetweenMoments
        // On narrow screens two tiles and one gap fill the row. For example, maxWidth 360 and
        // spaceBetweenMoments 8 give (360 - 8) / 2 = 176 dp per tile. The same value is applied to
        // the LazyRow tiles when the screen is wide.
        val wideScreenItemWidth = if (isWideScreen) {
            constants.wideScreenItemWidth
        } else {
            (maxWidth.value - spaceBetweenMoments) / 2
        }
        Column {
            val title = state.title
            // A null or blank title is skipped entirely, together with its space.
            if (!title.isNullOrBlank()) {
                DsKitTextView(
                    typo = DsTypo.rhetia,
                    color = DsColor.sofia.color,
                    "",
                    text = title,
                    maxLines = 2,
                    ellipsize = true
                )
            }
            val subtitle = state.subtitle
            if (!subtitle.isNullOrBlank()) {
                // The 2 dp gap only appears when a subtitle is shown, so a title alone sits
                // directly above the 16 dp spacer.
                Spacer(modifier = Modifier.height(2.dp))
                DsKitTextView(
                    typo = DsTypo.metioche,
                    color = DsColor.sofia.color.alpha(0.72f),
                    "",
                    text = subtitle,
                    maxLines = 1,
                    ellipsize = true
                )
            }
            // The 16 dp gap before the tiles is added when at least one header line was drawn, so
            // a block with no header starts right at the tiles.
            if (title.isNullOrBlank().not() || subtitle.isNullOrBlank().not()) {
                Spacer(modifier = Modifier.height(16.dp))
            }
            // A null items array yields null here, and then nothing below the header is drawn. The
            // filtered list is recomputed only when the remember key changes, not on every
            // recomposition.
            val items = remember(state.items) {
                state.items?.filterIsInstance<InfinityFlowCollectionItemState>()
            }
            if (!items.isNullOrEmpty()) {
                // The query array lines up one to one with items, so index i in a click event
                // refers to itemsQuery[i]. It is remembered so every click lambda shares one array
                // until items change.
                val itemsQuery = remember(items) {
                    items.map {
                        FlowScreenItemQuery(
                            markId = it.markId,
                            contentId = it.contentId,
                            compilationId = it.compilationId
                        )
                    }.toTypedArray()
                }
                // Wide screens scroll horizontally on a single row, while narrow ones wrap into
                // rows of two without scrolling inside this block.
                if (constants.isWideScreen) {
                    LazyRow(
                        horizontalArrangement = Arrangement.spacedBy(spaceBetweenMoments.dp)
                    ) {
                        // Keys are positions, not ids, so Compose matches tiles by index when the
                        // list changes.
                        items(items.size, key = { it }) {
                            val item = items[it]
                            FlowCollectionMoment(
                                state = item,
                                constants = constants,
                                modifier = Modifier
                                    .width(width = wideScreenItemWidth.dp)
                                    .combinedClickable(
                                        onClick = {
                                            fireEvent(FlowCollectionMomentClickEvent(it, itemsQuery))
                                        },
                                        withIndication = false
                                    )
                            )
                        }
                    }
                } else {
                    // maxItemsInEachRow = 2 together with the computed width gives exactly two
                    // columns. With an odd count, the last row holds a single tile.
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(spaceBetweenMoments.dp),
                        verticalArrangement = Arrangement.spacedBy(spaceBetweenMoments.dp),
                        maxItemsInEachRow = 2
                    ) {
                        items.forEachIndexed { index, item ->
                            FlowCollectionMoment(
                                state = item,
                                constants = constants,
                                modifier = Modifier
                                    .width(width = wideScreenItemWidth.dp)
                                    .combinedClickable(
                                        onClick = {
                                            fireEvent(FlowCollectionMomentClickEvent(index, itemsQuery))
                                        },
                                        withIndication = false
                                    )
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * One poster tile: the image is cropped to constants.aspectRatio with 12 dp rounded corners, and a
 * duration badge sits over it. The caller's modifier is applied first, so its width decides the
 * tile's height through the aspect ratio.
 */
@Composable
fun FlowCollectionMoment(
    state: InfinityFlowCollectionItemState,
    constants: FlowCollectionBlockConstants,
    modifier: Modifier = Modifier
) {
    val shape = RoundedCornerShape(12.dp)
    Box(
        modifier = modifier
            .aspectRatio(constants.aspectRatio)
            .clip(shape)
    ) {
        // A null url is passed as an empty string. The poster fills the clipped box and is cropped
        // rather than letterboxed.
        Image(
            painter = rememberImageFetcherPainter(
                url = state.url ?: "",
                proportion = 16f / 9f
            ),
            contentDescription = "",
            modifier = Modifier
                .fillMaxSize()
                .clip(shape)
                .testTag("FlowCollectionPoster"),
            contentScale = ContentScale.Crop
        )
        // In preview or inspection mode a solid colour covers the poster area, so previews show a
        // filled tile.
        if (LocalInspectionMode.current) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(DsColor.beirut.color, shape)
            )
        }
        // Modifier order matters. The outer 6 dp padding offsets the badge from the poster edge,
        // the background fills only the inner area, and the 8/4 dp padding is the space inside the
        // pill. Box's default top-start alignment places the badge in the top-left corner.
        Row(
            modifier = Modifier
                .padding(6.dp)
                .background(
                    color = DsColor.osaka.color.alpha(0.48f),
                    shape = RoundedCornerShape(10.dp)
                )
                .padding(
                    horizontal = 8.dp,
                    vertical = 4.dp
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The play icon is drawn from the painter the lambda receives. Its null
            // contentDescription keeps it out of accessibility output, so only the duration text
            // describes the badge.
            UseDsIconPainterAndComposeOnSuccess(
                SoleaItem(SoleaTypedItem.play_16, SoleaColors.whiteZeton),
                1f
            ) { painter ->
                Image(painter = painter, contentDescription = null)
            }
            Spacer(modifier = Modifier.width(4.dp))
            DsKitTextView(
                typo = DsTypo.petraea,
                color = DsColor.sofia.color,
                "",
                text = state.durationTimeFormatted ?: ""
            )
        }
    }
}

/**
 * Placeholder layout for the loading state: one title bar and four tiles arranged like the card,
 * wide or two-column.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowCollectionStub(
    constants: FlowCollectionBlockConstants,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        // The title bar is as tall as one line of constants.titleTypo, converted to dp, and spans
        // the full width.
        DsKitStub(
            "",
            modifier = Modifier
                .height(
                    height = constants
                        .titleTypo
                        .lineHeight
                        .dp
                )
                .fillMaxWidth(),
            roundingMode = DsStub.RoundingMode.Cohs
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The poster rounding mode is chosen once from the screen width and shared by all four
        // placeholder tiles.
        val mode = DsStub.RoundingMode.Poster.byWidth(constants.screenWidth)
        // Mirrors the card's branch so the placeholder and the loaded content use the same
        // arrangement.
        if (constants.isWideScreen) {
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(constants.spaceBetweenMoments.dp)
            ) {
                items(4, key = { it }) {
                    DsKitStub(
                        "",
                        modifier = Modifier.width(constants.wideScreenItemWidth.dp),
                        aspectRatio = constants.aspectRatio,
                        roundingMode = mode
                    )
                }
            }
        } else {
            // Here BoxWithConstraints only supplies maxWidth, which is read through the labeled
            // scope inside FlowRow.
            BoxWithConstraints {
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(constants.spaceBetweenMoments.dp),
                    verticalArrangement = Arrangement.spacedBy(constants.spaceBetweenMoments.dp),
                    maxItemsInEachRow = 2
                ) {
                    // The width formula matches the card. For example, maxWidth 400 and spacing 12
                    // give 194 dp per tile.
                    val itemWidth = (this@BoxWithConstraints.maxWidth.value - constants.spaceBetweenMoments) / 2
                    // Four placeholders fill two rows of two.
                    repeat(4) {
                        DsKitStub(
                            "",
                            modifier = Modifier.width(itemWidth.dp),
                            aspectRatio = constants.aspectRatio,
                            roundingMode = mode
                        )
                    }
                }
            }
        }
    }
}

/**
 * Entry point for this block type. It forwards the same modifier to either the stub or the card,
 * so outer sizing stays the same when loading finishes.
 */
@Composable
fun InfinityFlowCollectionBlock(
    state: InfinityBlockState,
    constants: FlowCollectionBlockConstants,
    fireEvent: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // isLoading is the only switch. Content fields in state are ignored while it is true.
    if (state.isLoading) {
        FlowCollectionStub(
            constants = constants,
            modifier = modifier
        )
    } else {
        FlowCollectionCard(
            state = state, 
            constants = constants, 
            fireEvent = fireEvent, 
            modifier = modifier
        )
    }
}

/**
 * The constants are built from the current screen width and wide-screen flag, so the preview
 * follows the device configuration.
 */
@Preview
@Composable
private fun PreviewFlowBlockStub() {
    FlowCollectionStub(
        constants = FlowCollectionBlockConstants(screenWidthDp(), isWideScreen()),
        modifier = Modifier
    )
}

/**
 * Exercises the card with four tiles and a title but no subtitle. This covers the title-only
 * header and, on narrow screens, two full rows.
 */
@Preview
@Composable
private fun PreviewFlowCollectionBlock() {
    // The state is mutated after construction, and each item gets distinct sequential ids so the
    // four queries differ.
    val state = InfinityBlockState()
    state.title = "Название"
    state.items = arrayOf(
        InfinityFlowCollectionItemState(
            markId = 0,
            contentId = 0,
            compilationId = 0,
            url = "https://images.example/storage6/contents/f/5/548e8461ed0a8e7ce9bee5ea409432.jpg",
            durationTimeFormatted = "55 сек"
        ),
        InfinityFlowCollectionItemState(
            markId = 1,
            contentId = 1,
            compilationId = 1,
            url = "https://images.example/storage6/contents/f/5/548e8461ed0a8e7ce9bee5ea409432.jpg",
            durationTimeFormatted = "48 сек"
        ),
        InfinityFlowCollectionItemState(
            markId = 2,
            contentId = 2,
            compilationId = 2,
            url = "https://images.example/storage6/contents/f/5/548e8461ed0a8e7ce9bee5ea409432.jpg",
            durationTimeFormatted = "33 сек"
        ),
        InfinityFlowCollectionItemState(
            markId = 3,
            contentId = 3,
            compilationId = 3,
            url = "https://images.example/storage6/contents/f/5/548e8461ed0a8e7ce9bee5ea409432.jpg",
            durationTimeFormatted = "11 сек"
        )
    )
    FlowCollectionCard(
        state = state,
        constants = FlowCollectionBlockConstants(screenWidthDp(), isWideScreen()),
        fireEvent = {},
        modifier = Modifier
    )
}

/**
 * Shows a single tile at a fixed 180 by 320 dp size, independent of the block layout.
 */
@Preview
@Composable
private fun PreviewFlowCollectionMoment() {
    FlowCollectionMoment(
        state = InfinityFlowCollectionItemState(
            markId = 0,
            contentId = 0,
            compilationId = 0,
            url = "https://images.example/storage6/contents/f/5/548e8461ed0a8e7ce9bee5ea409432.jpg",
            durationTimeFormatted = "55 сек"
        ),
        constants = FlowCollectionBlockConstants(screenWidthDp(), isWideScreen()),
        modifier = Modifier.size(width = 180.dp, height = 320.dp)
    )
}
