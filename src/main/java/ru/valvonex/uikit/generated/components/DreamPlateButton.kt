/*
 * Draws a tappable, focusable plate: a rounded, stroked row whose height, paddings, corner radii
 * and typography come from VarPlateButton lookups keyed by size, with fill and text colours keyed
 * by style or by touch and focus state. Inside the row sit an optional badge icon, an optional
 * poster with two rounded figures stacked over it, and a title and subtitle column, in that order.
 * One touch-and-focus state feeds every animated colour and the click handler, so all parts change
 * colour together. Fills are painted in drawBehind by four private DrawScope helpers that read the
 * animated State only at draw time.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.tooling.preview.Preview
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.modifier.reversablePadding
import ru.valvonex.uikit.utils.SoleaItem

/**
 * hasBadge and hasPosterBlock only decide whether those boxes are composed, so badgeIconName and
 * posterUrl are ignored when their flag is false. size picks dimensions and typography, style
 * picks the badge and figure fills, and testTag goes on the focus requester and is suffixed for
 * the two text views.
 */
@Composable
fun DreamPlateButton(
// PlateButton properties
    hasBadge: Boolean,
    badgeIconName: String,
    hasPosterBlock: Boolean,
    posterUrl: String,
    titleStr: String,
    subtitleStr: String,
    size: VarPlateButton.Size,
    style: VarPlateButton.Style,
    testTag: String,
    modifier: Modifier = Modifier,
    focusRequesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onClick: () -> Unit = {},
) {
    // The touch state built from this provider drives every animateTouchFocusColor call and
    // combinedClickable below; the provider is also invoked again on the next line.
    val touchState = rememberTouchAndFocusState(focusRequesterProvider = focusRequesterProvider)
    // The provider is called on every composition and aTestTag is reassigned each time, so the tag
    // follows the current testTag argument.
    val focusRequester = focusRequesterProvider().apply { this.aTestTag = testTag }

// root
    val rootFillColor = touchState.animateTouchFocusColor("fillColor", { 0 }) { VarPlateButton.ROOT.fillColor(it) }
    // remember without keys runs this block once while the button stays in composition: a null
    // reversed becomes false, and later changes to ROOT.reversed are not picked up.
    val rootReversed = remember { VarPlateButton.ROOT.reversed ?: false }
    // The caller's modifier comes first so it wraps everything; height is fixed per size while
    // width is left to the caller. The fill is drawn behind and the border over it with the same
    // rounding(size), so their corners line up, and the clickable is last so the hit area matches
    // the drawn plate.
    val rootModifier = modifier.height(VarPlateButton.ROOT.height(size))
        .drawBehind { drawRootRounded(rootFillColor, size) }
        .border(
            width = VarPlateButton.ROOT.strokeThickness,
            color = VarPlateButton.ROOT.strokeColor,
            shape = RoundedCornerShape(VarPlateButton.ROOT.rounding(size))
        )
        .combinedClickable(
            focusRequester = focusRequester,
            touchState = touchState,
            onClick = onClick
        )

    // Children are laid out start to end in declaration order, each top-aligned; a Row gives each
    // unweighted child only the width left after the earlier ones.
    Row(
        modifier = rootModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
// badge
        val badgeFillColor = touchState.animateTouchFocusColor("fillColor", { 0 }) { VarPlateButton.badge.fillColor(style, it) }
        // badgeFillColor on the line above is animated on every composition even when this branch
        // is skipped.
        if (hasBadge) {
            // Padding comes before the fixed size, so the root paddings surround the badge area
            // instead of shrinking it.
            Box(
                modifier = Modifier.reversablePadding(
                    rootReversed,
                    start = VarPlateButton.ROOT.padLeft(size),
                    top = VarPlateButton.ROOT.padTop(size),
                    end = VarPlateButton.ROOT.padRight(size),
                    bottom = VarPlateButton.ROOT.padBottom(size)
                )
                    .height(VarPlateButton.badge.height(size))
                    .width(VarPlateButton.badge.width(size))
                    .drawBehind { drawBadgeRounded(badgeFillColor, size) },
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = rememberSoleaPainter(
                        SoleaItem.iconOf(badgeIconName, VarPlateButton.badgeIcon.colorset),
                        1f
                    ),
                    contentDescription = "content description: PlateButton-badgeIcon",
                    modifier = Modifier.height(VarPlateButton.badgeIcon.height)
                        .width(VarPlateButton.badgeIcon.width)
                )
            }
        }
// posterBlock
        if (hasPosterBlock) {
            // Uses the same root paddings as the badge, so with both flags true the gap between
            // them is padRight plus padLeft, for example 8 dp and 8 dp give 16 dp.
            Box(
                modifier = Modifier.reversablePadding(
                    rootReversed,
                    start = VarPlateButton.ROOT.padLeft(size),
                    top = VarPlateButton.ROOT.padTop(size),
                    end = VarPlateButton.ROOT.padRight(size),
                    bottom = VarPlateButton.ROOT.padBottom(size)
                )
                    .height(VarPlateButton.posterBlock.height(size))
                    .width(VarPlateButton.posterBlock.width(size)),
                contentAlignment = Alignment.TopStart
            ) {
                // The fetched image is sized per size and stroked with the poster rounding, with
                // no fill painted behind it.
                Image(
                    painter = rememberImageFetcherPainter(
                        posterUrl,
                        VarPlateButton.poster.aspectRatio
                    ),
                    contentDescription = "content description: PlateButton-poster",
                    modifier = Modifier.height(VarPlateButton.poster.height(size))
                        .width(VarPlateButton.poster.width(size))
                        .border(
                            width = VarPlateButton.poster.strokeThickness,
                            color = VarPlateButton.poster.strokeColor,
                            shape = RoundedCornerShape(VarPlateButton.poster.rounding(size))
                        )
                )
                // Both figures follow the image in a TopStart box, so they stack over its
                // top-start corner: the first figure is drawn above the image and the second above
                // the first.
                val firstFigureFillColor = touchState.animateTouchFocusColor("fillColor", { 0 }) { VarPlateButton.firstFigure.fillColor(style, it) }
                // The end-only padding is applied before the size, so the figure keeps its width
                // and the offset only extends its layout on the end side.
                Box(
                    modifier = Modifier
                        .reversablePadding(false, end = VarPlateButton.firstFigure.offsetRight(size))
                        .height(VarPlateButton.firstFigure.height(size))
                        .width(VarPlateButton.firstFigure.width(size))
                        .drawBehind { drawFigureRounded(firstFigureFillColor, size) }
                        .border(
                            width = VarPlateButton.firstFigure.strokeThickness,
                            color = VarPlateButton.firstFigure.strokeColor,
                            shape = RoundedCornerShape(VarPlateButton.firstFigure.rounding(size))
                        ),
                    contentAlignment = Alignment.TopStart
                ) {}
                // Same pattern as the first figure, with every value taken from secondFigure and
                // the fill painted by its own helper.
                val secondFigureFillColor =
                    touchState.animateTouchFocusColor("fillColor", { 0 }) { VarPlateButton.secondFigure.fillColor(style, it) }
                Box(
                    modifier = Modifier
                        .reversablePadding(false, end = VarPlateButton.secondFigure.offsetRight(size))
                        .height(VarPlateButton.secondFigure.height(size))
                        .width(VarPlateButton.secondFigure.width(size))
                        .drawBehind { drawSecondFigureRounded(secondFigureFillColor, size) }
                        .border(
                            width = VarPlateButton.secondFigure.strokeThickness,
                            color = VarPlateButton.secondFigure.strokeColor,
                            shape = RoundedCornerShape(VarPlateButton.secondFigure.rounding(size))
                        ),
                    contentAlignment = Alignment.TopStart
                ) {}
            }
        }
        // The start inset is textBlock.offsetLeft, which takes no size argument, instead of the
        // root left padding; the box then fills the height and the width left in the row.
        Box(
            modifier = Modifier.reversablePadding(
                rootReversed,
                start = VarPlateButton.textBlock.offsetLeft,
                top = VarPlateButton.ROOT.padTop(size),
                end = VarPlateButton.ROOT.padRight(size),
                bottom = VarPlateButton.ROOT.padBottom(size)
            )
                .fillMaxHeight(1f)
                .fillMaxWidth(1f),
            contentAlignment = Alignment.TopStart
        ) {
            Column {
            // Unlike the fills, this colour State is read during composition, so each step of the
            // text colour animation recomposes the title.
            val titleTextColor = touchState.animateTouchFocusColor("textColor", { 0 }) { VarPlateButton.title.textColor(it) }
            DsKitTextView(
                typo = VarPlateButton.title.typo(size),
                textColor = titleTextColor.value,
                testTag = "$testTag-TitleText",
                modifier = Modifier,
                text = titleStr,
                lineCount = VarPlateButton.title.lineCount
            )
            // The subtitle shares the textColor label with the title but uses its own colour
            // table, typography and line count.
            val subtitleTextColor = touchState.animateTouchFocusColor("textColor", { 0 }) { VarPlateButton.subtitle.textColor(it) }
            DsKitTextView(
                typo = VarPlateButton.subtitle.typo(size),
                textColor = subtitleTextColor.value,
                testTag = "$testTag-SubtitleText",
                modifier = Modifier,
                text = subtitleStr,
                lineCount = VarPlateButton.subtitle.lineCount
            )
            }
        }
    }
}

/**
 * Reading color.value inside the draw lambda means colour steps only redraw. The Dp radius is
 * converted with the scope's density, e.g. 12.dp at density 2 gives 24f for both corner radii
 * across the whole node.
 */
private fun DrawScope.drawRootRounded(color: State<Color>, size: VarPlateButton.Size) {
    val rt = VarPlateButton.ROOT.rounding(size).toPx()
    drawRoundRect(
        color = color.value,
        cornerRadius = CornerRadius(rt, rt)
    )
}

/**
 * Same as the root helper but with the badge rounding, so the fill matches the badge box.
 */
private fun DrawScope.drawBadgeRounded(color: State<Color>, size: VarPlateButton.Size) {
    val rt = VarPlateButton.badge.rounding(size).toPx()
    drawRoundRect(
        color = color.value,
        cornerRadius = CornerRadius(rt, rt)
    )
}

/**
 * Uses firstFigure.rounding, the same radius given to that figure's border, so fill and stroke
 * agree.
 */
private fun DrawScope.drawFigureRounded(color: State<Color>, size: VarPlateButton.Size) {
    val rt = VarPlateButton.firstFigure.rounding(size).toPx()
    drawRoundRect(
        color = color.value,
        cornerRadius = CornerRadius(rt, rt)
    )
}

/**
 * Kept separate from the first figure helper only because it reads secondFigure.rounding.
 */
private fun DrawScope.drawSecondFigureRounded(color: State<Color>, size: VarPlateButton.Size) {
    val rt = VarPlateButton.secondFigure.rounding(size).toPx()
    drawRoundRect(
        color = color.value,
        cornerRadius = CornerRadius(rt, rt)
    )
}

/**
 * Every preview passes false for both hasBadge and hasPosterBlock, so only the plate and its two
 * text lines render and the icon names are never looked up.
 */
@Preview(group = "ds-kit-generated", showBackground = true)
@Composable
private fun DreamPlateButtonPreview0() = DreamPlateButton(false, "player_forward_16", false, "", "Пропустить все", "заставки и титры", VarPlateButton.Size.bubba, VarPlateButton.Style.capie, "testTag")

@Preview(group = "ds-kit-generated", showBackground = true)
@Composable
private fun DreamPlateButtonPreview1() = DreamPlateButton(false, "marathon_16", false, "", "Пропустить все", "заставки и титры", VarPlateButton.Size.bubba, VarPlateButton.Style.qull, "testTag")

/**
 * The poster URL given here never reaches the fetcher because hasPosterBlock is false.
 */
@Preview(group = "ds-kit-generated", showBackground = true)
@Composable
private fun DreamPlateButtonPreview2() = DreamPlateButton(false, "", false, "https://posters.example/pages/nebula/horizontalPoster/encanto.png", "Смотреть подборку", "похожие фильмы", VarPlateButton.Size.bubba, VarPlateButton.Style.ichet, "testTag")

/**
 * Previews 3 to 5 repeat 0 to 2 with the ming size instead of bubba, keeping the same style and
 * text for each.
 */
@Preview(group = "ds-kit-generated", showBackground = true)
@Composable
private fun DreamPlateButtonPreview3() = DreamPlateButton(false, "player_forward_16", false, "", "Пропустить все", "заставки и титры", VarPlateButton.Size.ming, VarPlateButton.Style.capie, "testTag")

@Preview(group = "ds-kit-generated", showBackground = true)
@Composable
private fun DreamPlateButtonPreview4() = DreamPlateButton(false, "marathon_16", false, "", "Пропустить все", "заставки и титры", VarPlateButton.Size.ming, VarPlateButton.Style.qull, "testTag")

@Preview(group = "ds-kit-generated", showBackground = true)
@Composable
private fun DreamPlateButtonPreview5() = DreamPlateButton(false, "", false, "https://posters.example/pages/nebula/horizontalPoster/encanto.png", "Смотреть подборку", "похожие фильмы", VarPlateButton.Size.ming, VarPlateButton.Style.ichet, "testTag")
