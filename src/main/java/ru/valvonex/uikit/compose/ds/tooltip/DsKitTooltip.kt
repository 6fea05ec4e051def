/*
 * Draws a tooltip as a rounded body with a triangular arrow on one side, filled with the style's
 * colour over a coloured shadow, holding an optional title above a body text. DsKitTooltip picks
 * the arrow side from the direction and builds one modifier chain that paints the shape behind the
 * content and pads the content clear of the arrow. It then hands that modifier to TooltipContent,
 * which stacks Title and TooltipText in a Column. Sizes, colours and typography come from the
 * generated DsTooltip tokens. A preview lays out the items of a preview provider in scrolling rows
 * of bordered cells.
 */
package ru.valvonex.uikit.compose.ds.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsTooltip
import ru.valvonex.uikit.compose.coloredShadow
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.DsKitTooltipPreviewProvider

/**
 * Labels a preview cell with fixed typography and colour, start-aligned text and an empty test
 * tag; the preview below uses it to name each cell.
 */
@Composable
internal fun DebugText(text: String, modifier: Modifier = Modifier) {
    DsKitTextView(
        typo = DsTypo.parnas,
        color = DsColor.mexico.color,
        testTag = "",
        text = text,
        modifier = modifier,
        textAlign = TextAlign.Start,
    )
}

/**
 * Each token parameter defaults to the first value of its generated all map, so first() throws
 * NoSuchElementException if that map is empty. testTag goes on the padded tooltip box, while the
 * inner texts all get an empty tag.
 */
@Composable
public fun DsKitTooltip(
    text: String,
    testTag: String,
    modifier: Modifier = Modifier,
    title: String = "",
    composition: DsTooltip.Composition.BaseComposition = DsTooltip.Composition.all.values.first(),
    direction: DsTooltip.Direction.BaseDirection = DsTooltip.Direction.all.values.first(),
    size: DsTooltip.Size.BaseSize = DsTooltip.Size.all.values.first(),
    style: DsTooltip.Style.BaseStyle = DsTooltip.Style.all.values.first(),
) {
    // The chosen variant is stored as narrow in both cases, and it only sets the title colour in
    // Title.
    val screenWidth = screenWidthDp()
    // Screens of 600dp and wider use the wide variant
    val narrow = if (screenWidth >= 600.dp) DsTooltip.wide else DsTooltip.narrow

    // All four branches follow one recipe. Each reserves arrowAltitude on the arrow side of the
    // draw area, fills a rounded rect in the rest and centres a triangle of width arrowBase on
    // that side. It also adds the same altitude to the padding on that side so the content stays
    // inside the body. There is no else branch, so any other BaseDirection value would render
    // nothing.
    when (direction) {
        DsTooltip.Direction.Bottom -> {
            // Order matters here. drawBehind sits before padding, so it paints the full box
            // including the padding, while the padding only shrinks the area handed to the
            // content.
            val backgroundModifier = modifier
                .coloredShadow(style.shadow)
                .drawBehind {
                    // Inside the draw lambda, size still means the tooltip size parameter because
                    // the local name wins over the DrawScope member. The drawn area is reached as
                    // this.size.
                    val fillColor = style.fillColor

                    val rounding = size.rounding.toPx()
                    val altitude = size.arrowAltitude.toPx()
                    val base = size.arrowBase.toPx()

                    val width = this.size.width
                    // The body takes the full height minus the arrow strip at the top.
                    val height = this.size.height - altitude

                    val arrow = Path().apply {
                        // The arrow's tip is at y=0 and its base at y=altitude, so it points up
                        // from the body's top edge.
                        moveTo(base / 2f, 0f)
                        lineTo(base, altitude)
                        lineTo(0f, altitude)
                        close()
                    }
                    val body = Path().apply {
                        addRoundRect(
                            RoundRect(
                                0f,
                                0f,
                                width,
                                height,
                                CornerRadius(rounding),
                                CornerRadius(rounding),
                                CornerRadius(rounding),
                                CornerRadius(rounding),
                            )
                        )
                        // Shifting the body down by altitude leaves the strip from 0 to altitude
                        // free for the arrow, matching the extra top padding below.
                        translate(Offset(0f, altitude))
                    }

                    val path = Path().apply {
                        addPath(body)
                        // Centres the arrow horizontally. With width 200px and base 20px the
                        // offset is 90, so the triangle spans 90 to 110 with its tip at 100.
                        addPath(arrow, offset = Offset(width / 2f - base / 2f, 0f))
                    }

                    drawPath(path, fillColor, style = Fill)
                }
                .padding(
                    start = size.padX,
                    top = size.padY + size.arrowAltitude,
                    end = size.padX,
                    bottom = size.padY,
                )
                .testTag(testTag)

            // TooltipContent draws nothing itself; the shadow, shape, padding and test tag all
            // arrive through this modifier.
            TooltipContent(title, text, narrow, composition, size, style, backgroundModifier)
        }

        DsTooltip.Direction.Top -> {
            val backgroundModifier = modifier
                .coloredShadow(style.shadow)
                .drawBehind {
                    val fillColor = style.fillColor

                    val rounding = size.rounding.toPx()
                    val altitude = size.arrowAltitude.toPx()
                    val base = size.arrowBase.toPx()

                    val width = this.size.width
                    // The body starts at y=0 and stops altitude short of the bottom, leaving room
                    // for the arrow below it.
                    val height = this.size.height - altitude

                    val arrowOffset = width / 2f - base / 2f
                    // The tip is at y=altitude and the base at y=0. Once moved to y=height, the
                    // arrow hangs from the body's bottom edge and its tip touches the bottom of
                    // the box. No translate is needed because the body already starts at the top.
                    val arrow = Path().apply {
                        moveTo(base / 2f, altitude)
                        lineTo(0f, 0f)
                        lineTo(base, 0f)
                        close()
                    }
                    val body = Path().apply {
                        addRoundRect(
                            RoundRect(
                                0f,
                                0f,
                                width,
                                height,
                                CornerRadius(rounding),
                                CornerRadius(rounding),
                                CornerRadius(rounding),
                                CornerRadius(rounding),
                            )
                        )
                    }

                    val path = Path().apply {
                        addPath(body)
                        addPath(arrow, offset = Offset(arrowOffset, height))
                    }

                    drawPath(path, fillColor, style = Fill)
                }
                .padding(
                    start = size.padX,
                    top = size.padY,
                    end = size.padX,
                    bottom = size.padY + size.arrowAltitude,
                )
                .testTag(testTag)

            TooltipContent(title, text, narrow, composition, size, style, backgroundModifier)
        }

        DsTooltip.Direction.Right -> {
            val backgroundModifier = modifier
                .coloredShadow(style.shadow)
                .drawBehind {
                    val fillColor = style.fillColor

                    val rounding = size.rounding.toPx()
                    val altitude = size.arrowAltitude.toPx()
                    val base = size.arrowBase.toPx()

                    val width = this.size.width
                    val height = this.size.height

                    // Centres the arrow vertically. For example, height 80px and base 20px give an
                    // offset of 30, so the arrow spans 30 to 50.
                    val arrowOffset = height / 2f - base / 2f
                    // The tip is at x=0 and the base at x=altitude, so the arrow points left out
                    // of the body.
                    val arrow = Path().apply {
                        moveTo(0f, base / 2f)
                        lineTo(altitude, 0f)
                        lineTo(altitude, base)
                        close()
                    }
                    val body = Path().apply {
                        addRoundRect(
                            RoundRect(
                                0f,
                                0f,
                                width - altitude,
                                height,
                                CornerRadius(rounding),
                                CornerRadius(rounding),
                                CornerRadius(rounding),
                                CornerRadius(rounding),
                            )
                        )
                        // Moving the body right by altitude frees the strip from 0 to altitude;
                        // padding start gets the same extra amount.
                        translate(Offset(altitude, 0f))
                    }

                    val path = Path().apply {
                        addPath(body)
                        addPath(arrow, offset = Offset(0f, arrowOffset))
                    }

                    drawPath(path, fillColor, style = Fill)
                }
                .padding(
                    start = size.padX + size.arrowAltitude,
                    top = size.padY,
                    end = size.padX,
                    bottom = size.padY,
                )
                .testTag(testTag)

            TooltipContent(title, text, narrow, composition, size, style, backgroundModifier)
        }

        DsTooltip.Direction.Left -> {
            val backgroundModifier = modifier
                .coloredShadow(style.shadow)
                .drawBehind {
                    val fillColor = style.fillColor

                    val rounding = size.rounding.toPx()
                    val altitude = size.arrowAltitude.toPx()
                    val base = size.arrowBase.toPx()

                    // width is already the body width without the arrow strip, which is why the
                    // arrow is later placed at x=width, right after the body.
                    val width = this.size.width - altitude
                    val height = this.size.height

                    val arrowOffset = height / 2f - base / 2f
                    // The tip is at x=altitude and the base at x=0, so after the offset the arrow
                    // points right and its tip reaches this.size.width.
                    val arrow = Path().apply {
                        moveTo(altitude, base / 2f)
                        lineTo(0f, base)
                        lineTo(0f, 0f)
                        close()
                    }
                    val body = Path().apply {
                        addRoundRect(
                            RoundRect(
                                0f,
                                0f,
                                width,
                                height,
                                CornerRadius(rounding),
                                CornerRadius(rounding),
                                CornerRadius(rounding),
                                CornerRadius(rounding),
                            )
                        )
                    }

                    val path = Path().apply {
                        addPath(body)
                        addPath(arrow, offset = Offset(width, arrowOffset))
                    }

                    drawPath(path, fillColor, style = Fill)
                }
                .padding(
                    start = size.padX,
                    top = size.padY,
                    end = size.padX + size.arrowAltitude,
                    bottom = size.padY,
                )
                .testTag(testTag)

            TooltipContent(title, text, narrow, composition, size, style, backgroundModifier)
        }
    }
}

/**
 * Renders the title in the size's title typography, falling back to DsTypo.petraea when that is
 * null. Its colour comes from the screen-width variant rather than from the style.
 */
@Composable
internal fun Title(
    text: String,
    narrow: DsTooltip.Narrow,
    size: DsTooltip.Size.BaseSize,
    modifier: Modifier = Modifier,
) {
    DsKitTextView(
        typo = size.titleTypo ?: DsTypo.petraea,
        color = narrow.titleTextColor,
        testTag = "",
        text = text,
        modifier = modifier,
    )
}

/**
 * Stacks the title over the text, aligned to the top start. The modifier from DsKitTooltip
 * supplies the shadow, shape, padding and test tag.
 */
@Composable
internal fun TooltipContent(
    title: String,
    text: String,
    narrow: DsTooltip.Narrow,
    composition: DsTooltip.Composition.BaseComposition,
    size: DsTooltip.Size.BaseSize,
    style: DsTooltip.Style.BaseStyle,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title string is ignored unless the composition has a title. When it does, an empty
        // title still produces a Title node.
        if (composition.hasTitle) {
            Title(title, narrow, size)
        }
        TooltipText(text, size, style)
    }
}

/**
 * Renders the body text in the size's typography, or DsTypo.kleodora when that is null, coloured
 * by the style's textColor.
 */
@Composable
internal fun TooltipText(
    text: String,
    size: DsTooltip.Size.BaseSize,
    style: DsTooltip.Style.BaseStyle,
    modifier: Modifier = Modifier,
) {
    DsKitTextView(
        typo = size.typo ?: DsTypo.kleodora,
        color = style.textColor,
        testTag = "",
        text = text,
        modifier = modifier,
    )
}

/**
 * Builds a preview grid with one row per entry of the provider's values and one bordered cell per
 * item in that row. Each tooltip in a cell is built from that item's composition, direction, size
 * and style.
 */
@Composable
@Preview(showBackground = true)
internal fun DsKitTooltipPreview() {
    // remember keeps a single provider across recompositions instead of building a new one on
    // every pass.
    val previewProvider = remember { DsKitTooltipPreviewProvider(true) }


    // The column scrolls both ways because the rows can grow wider and taller than the preview
    // area.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .horizontalScroll(rememberScrollState())
            .background(previewProvider.backgroundColor)
            .padding(
                end = 6.dp,
                bottom = 6.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        previewProvider.values.forEach { bunchOfItems ->
            val maxWidthModifier = Modifier.widthIn(max = 120.dp)
            Row(
                modifier = Modifier
                    .padding(top = 6.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                bunchOfItems.items.array.forEach { item ->
                    Column(
                        modifier = Modifier
                            .border(
                                width = 0.25.dp,
                                color = Color.Gray,
                            )
                            .padding(4.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The cell label is shown only when the provider's displayText flag is
                        // set.
                        if (previewProvider.displayText) {
                            DebugText(
                                text = item.previewBlockName,
                                modifier = Modifier.padding(bottom = 6.dp)
                            )
                        }
                        DsKitTooltip(
                            text = item.text,
                            testTag = "",
                            modifier = maxWidthModifier,
                            title = item.title,
                            composition = item.compositionIn,
                            direction = item.directionIn,
                            size = item.sizeIn,
                            style = item.styleIn
                        )
                    }
                }
            }
            // The gap after each row comes from that provider entry's spacing rather than a fixed
            // value.
            Spacer(Modifier.height(bunchOfItems.spacing))
        }
    }
}
