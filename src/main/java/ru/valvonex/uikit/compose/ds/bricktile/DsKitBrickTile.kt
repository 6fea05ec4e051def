/*
 * Draws one design-system brick tile: a clickable rounded box with an optional shelf element at
 * the top, an optional background image, a title and extra text block, and an optional caption
 * block at the bottom. DsKitBrickTile picks a token set by screen width, builds one touch and
 * focus state, and uses it to animate the fill colour, outline colour and click scale. The tile
 * writes its measured size into componentSize, and BackgroundImage and BackgroundWithImage read it
 * to size and place the picture, so the image settles only after a layout pass has reported that
 * size. A preview puts provider tiles into a three-column lazy grid.
 */
package ru.valvonex.uikit.compose.ds.bricktile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsBrickTile
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.DpadFocusedPosition
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.ds.DsKitBrickTilePreviewProvider
import ru.valvonex.uikit.compose.ds.DsKitSubscriptionBadge
import ru.valvonex.uikit.compose.ds.DsKitTextBadge
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.drawOutline
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.gridItems
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.layout.arrangement.PlaceLastElementAtBottom
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Sizes the image to a fraction of the tile's height and offsets it by relative percentages, so
 * that 0 lines up the leading edges and 1 the trailing edges. For example, a tile 300px wide, an
 * image 200px wide and horizontalPercentage 0.5 give (300*0.5 - 200*0.5) = 50px, so both centres
 * sit at 150px.
 */
@Composable
fun BackgroundWithImage(
    painter: Painter,
    horizontalPercentage: Float,
    verticalPercentage: Float,
    fillImageHeightFraction: Float,
    componentSize: MutableState<IntSize>,
    rounding: Dp,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
) {
    // Held in remembered state so that a newly measured image size triggers recomposition and new
    // offsets; it starts at Zero, so the first frame offsets by componentSize times the percentage
    // alone.
    val imageSize = remember {
        mutableStateOf(IntSize.Zero)
    }
    // Sizes come in pixels, and the density turns them into Dp for offset and height.
    val density = LocalDensity.current
    // Places the image so that the same relative point of the image and of the tile coincide
    val offsetX = with(density) {
        (componentSize.value.width * horizontalPercentage -
                imageSize.value.width * horizontalPercentage).toDp()
    }
    // Same rule vertically: a tile 200px high, an image 160px high and verticalPercentage 1 give
    // 40px, which puts the image's bottom edge on the tile's bottom edge.
    val offsetY = with(density) {
        (componentSize.value.height * verticalPercentage -
                imageSize.value.height * verticalPercentage).toDp()
    }
    // The height is a fraction of the tile, not of the image: a tile 200px high at density 2 is
    // 100.dp, and with fraction 0.8 the image is 80.dp high; while componentSize is still Zero the
    // height is 0.dp.
    val imageHeight = with(density) { componentSize.value.height.toDp() } * fillImageHeightFraction
    // onSizeChanged sits ahead of the height modifier in the chain, so it receives the size that
    // the height constraint produces, which is what the offsets need; the clip comes last, so the
    // rounded corners follow the sized image.
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier
            .onSizeChanged { imageSize.value = it }
            .offset(x = offsetX, y = offsetY)
            .height(imageHeight)
            .clip(RoundedCornerShape(rounding)),
        contentScale = ContentScale.Fit
    )
}

/**
 * Turns the tile's background image choice into a painter and draws it with the narrow or wide
 * tokens; the token's fillImageHeightPercentage is on a 0–100 scale, so 80 becomes a fraction of
 * 0.8.
 */
@Composable
fun BackgroundImage(
    parameters: DsKitBrickTileParameters,
    narrow: DsBrickTile.Narrow,
    size: DsBrickTile.Size.BaseSize,
    componentSize: MutableState<IntSize>
) {
    // Both the resource and the URL variants produce a painter; None gives null, and then nothing
    // is drawn.
    val painter = when (val image = parameters.backgroundImage) {
        is BackgroundImage.ByResId -> painterResource(image.id)
        is BackgroundImage.ByUrl -> rememberImageFetcherPainter(image.url, 1f)
        BackgroundImage.None -> null
    }

    // The origin point is read as [x, y], so at least two entries are needed before indexing; with
    // fewer the image is skipped, and any entries after the second are ignored.
    if (painter != null && size.fillImageOriginPoint.size > 1) {
        BackgroundWithImage(
            painter = painter,
            horizontalPercentage = size.fillImageOriginPoint[0],
            verticalPercentage = size.fillImageOriginPoint[1],
            fillImageHeightFraction = narrow.fillImageHeightPercentage / 100f,
            componentSize = componentSize,
            rounding = narrow.rounding,
            modifier = Modifier,
            contentDescription = "brick tile background image"
        )
    }
}

/**
 * Renders a SoleaItem through rememberSoleaPainter, passing emptyAspectRatio through; with a null
 * content description the icon is treated as decorative by accessibility services.
 */
@Composable
fun DsIcon(
    item: SoleaItem,
    emptyAspectRatio: Float,
    modifier: Modifier = Modifier
) {
    Image(
        painter = rememberSoleaPainter(item, emptyAspectRatio),
        contentDescription = null,
        modifier = modifier
    )
}

/**
 * Builds the tile from three inputs: content from parameters, dimensions from size and colours
 * from style. screenWidth selects the narrow or wide token set, which drives rounding, outline,
 * animation timing and caption styling. A null onClick still leaves the tile clickable, and the
 * default provideFocusRequester is created through rememberFocusRequesterLambda in the caller's
 * composition.
 */
@Composable
fun DsKitBrickTile(
    parameters: DsKitBrickTileParameters,
    size: DsBrickTile.Size.BaseSize,
    style: DsBrickTile.Style.BaseStyle,
    screenWidth: Dp,
    testTag: String,
    modifier: Modifier = Modifier,
    isFocusVisualizible: Boolean = true,
    availability: DsBrickTile.Availability.BaseAvailability = DsBrickTile.Availability.Available,
    onClick: (() -> Unit)? = {},
    onLongClick: ((ComposeViewProperties) -> Unit)? = null,
    provideFocusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda()
) {
    // Screens 600.dp or wider get DsBrickTile.wide; anything narrower gets DsBrickTile.narrow, and
    // the choice is stored in the variable named narrow either way.
    val narrow = if (screenWidth >= 600.dp) DsBrickTile.wide else DsBrickTile.narrow
    // The requester is fetched on every recomposition, and its aTestTag is overwritten each time
    // with the current testTag.
    val focusRequester = provideFocusRequester()
    focusRequester.aTestTag = testTag
    // The state gets the provider lambda rather than the requester, and this single state drives
    // the fill animation, the outline animation and the click scale, so all three change together.
    val touchState = rememberTouchAndFocusState(provideFocusRequester)
    // With isFocusVisualizible false, the Focused state maps to the idle fill, so focus leaves the
    // fill unchanged while every other state keeps the availability colour; the outline below
    // still animates on focus, because it uses outlineColorByState either way.
    val fillColor = touchState.animateTouchFocusColor(
        label = "fillColor",
        transitionDurationByState = narrow.transitionDurationByState,
        transitionColorByState = if (isFocusVisualizible) {
            availability.fillColorByState
        } else {
            { if (it == TouchState.Focused) availability.idleFillColor else availability.fillColorByState(it) }
        }
    )
    // Shared with BackgroundImage: the tile writes it at the end of its modifier chain, and the
    // image reads it for height and offset.
    val componentSize = remember { mutableStateOf(IntSize.Zero) }
    // Order matters: alpha fades everything drawn inside, including the background and the
    // outline; the height rule comes before the click and drawing modifiers; and onSizeChanged,
    // placed last, records the size after the height rule.
    modifier
        .alpha(alpha = availability.opacity)
        .then(
            if (size.height == 0.dp) {
                // A height of 0.dp in the size token means no fixed height, so the tile grows with
                // its content from heightMin upward.
                Modifier.heightIn(min = size.heightMin)
            } else {
                // requiredHeight forces exactly size.height even when the parent offers a
                // different height.
                Modifier.requiredHeight(size.height)
            },
        ).combinedClickable(
            // Without a click handler the tile still takes touch and focus, and a click does
            // nothing.
            onClick = onClick ?: {},
            focusRequester = focusRequester,
            enabled = parameters.isEnabled,
            onLongClick = onLongClick,
            touchState = touchState,
            clickAnimation = ClickAnimation.scaleByTouchState(
                touchState = touchState,
                transitionDurationByState = narrow.transitionDurationByState,
                scaleRatioByState = narrow.scaleRatioByState,
                touchedScaleRatio = narrow.touchedScaleRatio
            )
        ).background(
            color = fillColor.value,
            shape = RoundedCornerShape(
                narrow.rounding
            )
        ).drawOutline(
            color = touchState.animateTouchFocusColor(
                label = "outlineColor",
                transitionDurationByState = narrow.transitionDurationByState,
                transitionColorByState = narrow.outlineColorByState,
            ),
            offsetIn = narrow.outlineOffset,
            roundingIn = narrow.outlineRounding,
            thicknessIn = narrow.outlineThickness,
            isNeed = true
        ).onSizeChanged { componentSize.value = it }
        .let { modifier ->
            Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
                // The shelf sits at the top inside the left, right and top offsets, with a minimum
                // height from the size token; isShelfCentered moves it from TopStart to TopCenter.
                if (size.hasShelf) {
                    Box(
                        modifier = Modifier
                            .padding(
                                start = size.shelfOffsetLeft,
                                end = size.shelfOffsetRight,
                                top = size.shelfOffsetTop
                            ).heightIn(min = size.shelfHeightMin)
                            .align(
                                if (parameters.isShelfCentered) {
                                    Alignment.TopCenter
                                } else {
                                    Alignment.TopStart
                                }
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // For Image, the empty aspect ratio is height over width: a 24.dp by 48.dp
                        // shelf image gives 0.5. Badges inside the shelf are aligned to
                        // BottomStart with a 4.dp inset from the start and the bottom.
                        when (val element = parameters.shelfElement) {
                            is ShelfElement.None -> Unit

                            is ShelfElement.Image -> DsIcon(
                                item = element.soleaItem,
                                emptyAspectRatio = element.height / element.width,
                                modifier = Modifier
                                    .height(element.height)
                                    .width(element.width)
                                    .align(Alignment.Center)
                            )

                            is ShelfElement.TextBadge -> DsKitTextBadge(
                                badgeText = element.badgeText,
                                badgeSizeIn = element.badgeSizeIn,
                                badgeStyleIn = element.badgeStyleIn,
                                testTag = "",
                                modifier = Modifier
                            )

                            is ShelfElement.SubscriptionBadge -> DsKitSubscriptionBadge(
                                style = element.badgeStyleIn,
                                brand = element.badgeBrandIn,
                                size = element.badgeSizeIn,
                                testTag = "",
                                modifier = Modifier
                                    .semantics { }
                                    .padding(start = 4.dp, bottom = 4.dp)
                                    .align(Alignment.BottomStart),
                                screenWidth = screenWidth
                            )

                            is ShelfElement.SubscriptionBadges -> Row(
                                Modifier
                                    .align(Alignment.BottomStart)
                                    .padding(start = 4.dp, bottom = 4.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // Every badge gets 4.dp of end padding, including the last, and
                                // they are laid out left to right in list order; an empty list
                                // draws an empty row.
                                element.badges.forEach { item ->
                                    DsKitSubscriptionBadge(
                                        style = item.badgeStyleIn,
                                        brand = item.badgeBrandIn,
                                        size = item.badgeSizeIn,
                                        testTag = "",
                                        modifier = Modifier
                                            .semantics { }
                                            .padding(end = 4.dp),
                                        screenWidth = screenWidth
                                    )
                                }
                            }
                        }
                    }
                }
                // A Box draws later children on top, so the background image is drawn above the
                // shelf and below the title and caption column that follows.
                BackgroundImage(parameters, narrow, size, componentSize)
                // The vertical title offset becomes top padding for gravity "start" and bottom
                // padding for "end"; any other value drops it. For example, 12.dp with "end" gives
                // bottom padding 12.dp and top padding 0.dp.
                val (topOffset, bottomOffset) = when (size.titleBlockGravityY) {
                    "start" -> Pair(size.titleBlockOffsetY, 0.dp)
                    "end" -> Pair(0.dp, size.titleBlockOffsetY)
                    else -> Pair(0.dp, 0.dp)
                }
                // Always aligned to the start edge horizontally; vertically it follows
                // titleBlockGravityY through gravityToAlignment, and it uses the
                // PlaceLastElementAtBottom arrangement.
                Column(
                    modifier = Modifier.align(
                        gravityToAlignment(
                            gravityX = "start",
                            gravityY = size.titleBlockGravityY
                        )
                    ),
                    verticalArrangement = PlaceLastElementAtBottom(),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Takes the full width offered, so the title and extra can be centred across
                    // the tile minus the left and right offsets.
                    Column(
                        Modifier
                            .padding(
                                start = size.titleBlockOffsetLeft,
                                end = size.titleBlockOffsetRight,
                                top = topOffset,
                                bottom = bottomOffset
                            ).fillMaxWidth(fraction = 1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // When the size token has no title typography, DsTypo.eralato is used.
                        // isShelfCentered also centres the title, both in placement and in text
                        // alignment.
                        DsKitTextView(
                            modifier = Modifier
                                .heightIn(max = size.titleHeightMax)
                                .align(
                                    if (parameters.isShelfCentered) {
                                        Alignment.CenterHorizontally
                                    } else {
                                        Alignment.Start
                                    }
                                ),
                            text = parameters.title,
                            typo = size.titleTypo ?: DsTypo.eralato,
                            textColor = style.titleTextColor,
                            testTag = "BrickTile-title",
                            maxLines = size.titleLineCountMax,
                            textAlign = if (parameters.isShelfCentered) {
                                TextAlign.Center
                            } else {
                                TextAlign.Start
                            }
                        )

                        // The extra line is left out for an empty string, so no top offset is
                        // added either; its line limit comes from the narrow or wide tokens, not
                        // from the size token.
                        if (parameters.extra.isNotEmpty()) {
                            DsKitTextView(
                                modifier = Modifier
                                    .padding(top = size.extraOffsetTop)
                                    .heightIn(max = size.extraHeightMax)
                                    .align(
                                        if (parameters.isShelfCentered) {
                                            Alignment.CenterHorizontally
                                        } else {
                                            Alignment.Start
                                        }
                                    ),
                                text = parameters.extra,
                                typo = size.extraTypo ?: DsTypo.marynae,
                                textColor = style.extraTextColor,
                                testTag = "BrickTile-extra",
                                maxLines = narrow.extraLineCountMax,
                                textAlign = if (parameters.isShelfCentered) {
                                    TextAlign.Center
                                } else {
                                    TextAlign.Start
                                }
                            )
                        }
                    }

                    // The weighted spacer takes the height left in the column, which pushes the
                    // caption row below the title block towards the bottom of the tile.
                    if (size.hasCaptionBlock) {
                        Spacer(Modifier.weight(weight = 1f, fill = true))
                        Row(
                            modifier = Modifier
                                .padding(
                                    start = size.captionBlockOffsetLeft,
                                    end = size.captionBlockOffsetRight,
                                    bottom = size.captionBlockOffsetBottom
                                ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The caption is read whenever the size token has a caption block,
                            // whatever the parameters contain.
                            val captionBlock = parameters.captionBlock
                            DsKitTextView(
                                text = captionBlock.caption,
                                typo = narrow.captionTypo,
                                textColor = style.captionTextColor,
                                testTag = "BrickTile-caption",
                                maxLines = narrow.captionLineCountMax,
                                modifier = Modifier
                                    .align(gravityYToAlignment(narrow.captionGravityY))
                            )

                            // A note is drawn to the right of the caption with its own left
                            // offset; the strikeout variant uses separate tokens and turns on
                            // lineThrough, and None adds nothing.
                            when (val optional = captionBlock.optionalCaptionBlock) {
                                is OptionalCaptionBlock.WithNote -> DsKitTextView(
                                    text = optional.captionNote,
                                    typo = narrow.captionNoteTypo,
                                    textColor = narrow.captionNoteTextColor,
                                    testTag = "",
                                    maxLines = narrow.captionNoteLineCountMax,
                                    modifier = Modifier
                                        .padding(start = narrow.captionNoteOffsetLeft)
                                        .align(gravityYToAlignment(narrow.captionNoteGravityY))
                                )

                                is OptionalCaptionBlock.WithStrikeoutNote -> DsKitTextView(
                                    text = optional.captionStrikeoutNote,
                                    typo = narrow.captionStrikeoutNoteTypo,
                                    textColor = narrow.captionStrikeoutNoteTextColor,
                                    testTag = "",
                                    maxLines = narrow.captionStrikeoutNoteLineCountMax,
                                    modifier = Modifier
                                        .padding(start = narrow.captionStrikeoutNoteOffsetLeft)
                                        .align(gravityYToAlignment(narrow.captionStrikeoutNoteGravityY)),
                                    lineThrough = true,
                                )

                                is OptionalCaptionBlock.None -> Unit
                            }
                        }
                    }
                }
            }
        }
}

/**
 * Shows every provider sample in its own full-size LazyColumn, with the provider's background
 * colour and a 16.dp top inset.
 */
@Preview
@Composable
fun DsKitBrickTilePreview() {
    // The real screen width goes to each tile to choose narrow or wide tokens, even though the
    // tiles themselves are fixed at 264.dp wide.
    val screenWidth = screenWidthDp()
    val itemWidth = 264.dp
    val paddingStartEnd = 16.dp
    val tileProvider = remember { DsKitBrickTilePreviewProvider() }
    tileProvider.values.forEach { previewItem ->
        val columnsCount = 3
        val spacingComputed by rememberUpdatedState(previewItem.spacing + 0.dp)
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(previewItem.backgroundColor, RectangleShape)
                .padding(top = 16.dp)
        ) {
            // Each item is paired with its index as a Long, which the key selector below returns,
            // so keys stay unique within one sample list.
            val items = ImmutableArray(
                previewItem.items
                    .mapIndexed { index, item -> Pair(index.toLong(), item) }
                    .toList()
                    .toTypedArray()
            )
            // Lays the items out with the sample's spacing, 16.dp side padding and three columns;
            // the content lambda takes its third and fourth arguments as column and row.
            gridItems(
                spacingComputed,
                paddingStartEnd,
                columnsCount,
                items,
                { it.first }
            ) { index, _, column, row ->
                val item = items.array[index].second
                // The preview tiles are always enabled, and isShelfCentered keeps its default
                // value.
                val brickTileParameters = DsKitBrickTileParameters(
                    title = item.title,
                    extra = item.extra,
                    isEnabled = true,
                    captionBlock = item.captionBlock,
                    shelfElement = item.shelfElement,
                    backgroundImage = item.backgroundImage
                )
                // Every tile gets a focus requester tagged with its row and column, so D-pad focus
                // can move across the grid positions.
                DsKitBrickTile(
                    parameters = brickTileParameters,
                    size = item.size,
                    style = item.style,
                    screenWidth = screenWidth,
                    testTag = "",
                    modifier = Modifier.width(itemWidth),
                    availability = item.availability,
                    provideFocusRequester = rememberFocusRequesterLambda(DpadFocusedPosition.Grid(row, column))
                )
            }
        }
    }
}
