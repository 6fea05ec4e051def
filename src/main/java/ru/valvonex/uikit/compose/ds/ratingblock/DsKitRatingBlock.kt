/*
 * Lays out a rating card as one Row with a left group (rating plate or value, then the text block)
 * and a right group (chart, then button), sized by weights derived from the type's chart
 * percentage. DsKitRatingBlock picks one token set by screen width and passes it, with type, style
 * and tag, to four child composables, which read per-element gravity, offset, line count and
 * colour from it. Each child draws nothing when its input is empty, absent or switched off by the
 * type, and each test tag is the caller's tag plus a fixed suffix.
 */
package ru.valvonex.uikit.compose.ds.ratingblock

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsRatingBlock
import ru.valvonex.dskt.generated.organism.DsRatingPlate
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitRatingChart
import ru.valvonex.uikit.compose.ds.DsKitRatingChartItem
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.ratingplate.DsKitRatingPlate
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.isNullOrEmpty
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.testTag
import ru.valvonex.uikit.compose.toOffsetWithGravity

/**
 * containerWidthPercentage must stay below 100, since the left group's weight is 1 minus the chart
 * share and Compose rejects a weight that is not positive; for 40 the left group gets weight 0.6
 * and the right group 0.4.
 */
@Composable
fun DsKitRatingBlock(
    type: DsRatingBlock.Type.BaseType,
    style: DsRatingBlock.Style.BaseStyle,
    setting: RatingBlockTextBlockSetting,
    tag: String = "",
    modifier: Modifier = Modifier,
    rating: String = "",
    array: ImmutableArray<DsKitRatingChartItem>? = null,
    settings: RatingBlockButtonSettings? = null,
) {
    // Screens 600dp wide or more take the wide tokens; a 411dp screen, for example, takes the
    // narrow ones.
    val isWideLayout = screenWidthDp() >= 600.dp
    // The wide set is held under the Narrow type, so the children read the same fields whichever
    // set was chosen.
    val blockReplacer: DsRatingBlock.Narrow = if (isWideLayout) DsRatingBlock.wide else DsRatingBlock.narrow
    // Converts the percentage to a weight fraction, e.g. 35 becomes 0.35; 0 leaves the left group
    // with the full weight of 1.
    val chartWidth = type.containerWidthPercentage.toFloat() / 100
    // The minimum height and rounded background apply to the outer box, and the padding sits
    // inside it; height(IntrinsicSize.Min) makes the row as tall as its tallest child, which lets
    // the children's fillMaxHeight, and so the rating divider, span the full card height.
    Row(
        modifier = modifier
            .heightIn(min = blockReplacer.heightMin)
            .background(style.fillColor, RoundedCornerShape(blockReplacer.rounding))
            .padding(
                start = type.padLeft,
                top = type.padTop,
                end = type.padRight,
                bottom = type.padBottom
            )
            .height(IntrinsicSize.Min)
            .testTag(tag),
        horizontalArrangement = Arrangement.spacedBy(type.gapX),
        verticalAlignment = Alignment.Top
    ) {
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1.0f - chartWidth),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            RatingBlock(
                narrow = blockReplacer,
                type = type,
                style = style,
                tag = tag,
                rating = rating
            )
            TextBlock(
                narrow = blockReplacer,
                type = type,
                style = style,
                tag = tag,
                setting = setting
            )
        }
        // The right group takes the chart share only when that share is positive and chart items
        // exist; otherwise it has no weight and wraps its content, such as a lone button.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .conditional(chartWidth > 0 && !array.isNullOrEmpty()) {
                    weight(chartWidth)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Chart(
                narrow = blockReplacer,
                type = type,
                array = array,
                tag = tag
            )
            Button(
                narrow = blockReplacer,
                type = type,
                style = style,
                tag = tag,
                settings = settings
            )
        }
    }
}

/**
 * Shows the same rating string in the plate and in the value text, each gated by its own type
 * flag, and emits nothing when the rating is empty, so no divider appears either.
 */
@Composable
fun RatingBlock(
    narrow: DsRatingBlock.Narrow,
    type: DsRatingBlock.Type.BaseType,
    style: DsRatingBlock.Style.BaseStyle,
    tag: String,
    rating: String,
    modifier: Modifier = Modifier,
) {
    if (rating.isNotEmpty()) {
        val density = LocalDensity.current
        // Drawing works in pixels, so the dp tokens for stroke and right padding are converted
        // with the current density.
        val strokeThickness = with(density) { type.ratingBlockStrokeRightThickness.toPx() }
        val padRight = with(density) { type.ratingBlockPadRight.toPx() }
        // The end padding comes before drawWithContent, so size in the draw block excludes the
        // padding and the divider has to be shifted by padRight to reach into it.
        Row(
            modifier = modifier
                .padding(end = type.ratingBlockPadRight)
                .fillMaxHeight()
                .drawWithContent {
                    drawContent()
                    // Divider line drawn in the middle of the right padding area
                    val x = size.width + padRight - strokeThickness / 2
                    // Tracing the x formula: with a width of 100px, padRight of 24px and a 2px
                    // stroke, x is 123, so the stroke covers 122 to 124 and its right edge meets
                    // the outer edge of the padding.
                    drawLine(
                        color = narrow.ratingBlockStrokeRightColor,
                        start = Offset(x, 0f),
                        end = Offset(x, size.height),
                        strokeWidth = strokeThickness
                    )
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            if (type.hasRatingPlate) {
                // When the style supplies no plate style or size, the first entry of the generated
                // maps is used, so the fallback follows those maps' iteration order.
                DsKitRatingPlate(
                    style.ratingPlateStyleData ?: DsRatingPlate.Style.all.values.first(),
                    style.ratingPlateSizeData ?: DsRatingPlate.Size.all.values.first(),
                    rating,
                    tag + "_ratingPlate",
                    Modifier
                        .align(gravityYToAlignment(narrow.ratingPlateGravityY))
                        .offset(y = narrow.ratingPlateOffsetY.toOffsetWithGravity(narrow.ratingPlateGravityY))
                )
            }
            if (type.hasRatingValue) {
                DsKitTextView(
                    typo = type.ratingValueTypo ?: DsTypo.pareia,
                    textColor = style.ratingValueTextColor,
                    tag = tag + "_ratingValue",
                    modifier = Modifier
                        .align(gravityYToAlignment(narrow.ratingValueGravityY))
                        .offset(y = narrow.ratingValueOffsetY.toOffsetWithGravity(narrow.ratingValueGravityY)),
                    text = rating,
                    maxLines = narrow.ratingValueLineCount,
                    singleLine = narrow.ratingValueLineCount == 1
                )
            }
        }
    }
}

/**
 * Stacks title, subtitle and extra text, then an optional button, skipping each text whose string
 * is empty; the column's vertical place in the left group comes from the token gravity and offset.
 */
@Composable
fun RowScope.TextBlock(
    narrow: DsRatingBlock.Narrow,
    type: DsRatingBlock.Type.BaseType,
    style: DsRatingBlock.Style.BaseStyle,
    tag: String,
    setting: RatingBlockTextBlockSetting,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .align(gravityYToAlignment(narrow.textBlockGravityY))
            .offset(y = narrow.textBlockOffsetY.toOffsetWithGravity(narrow.textBlockGravityY))
            .padding(start = type.textBlockPadLeft),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (setting.title.isNotEmpty()) {
            DsKitTextView(
                typo = type.titleTypo ?: DsTypo.amphiris,
                textColor = narrow.titleTextColor,
                tag = tag + "_title",
                modifier = Modifier,
                text = setting.title,
                maxLines = narrow.titleLineCount,
                singleLine = narrow.titleLineCount == 1
            )
        }
        if (setting.subtitle.isNotEmpty()) {
            DsKitTextView(
                typo = narrow.subtitleTypo,
                textColor = narrow.subtitleTextColor,
                tag = tag + "_subtitle",
                modifier = Modifier,
                text = setting.subtitle,
                maxLines = narrow.subtitleLineCount,
                singleLine = narrow.subtitleLineCount == 1
            )
        }
        if (setting.extra.isNotEmpty()) {
            DsKitTextView(
                typo = type.extraTypo ?: DsTypo.amphiris,
                textColor = style.extraTextColor,
                tag = tag + "_extra",
                modifier = Modifier.padding(top = type.extraOffsetTop),
                text = setting.extra,
                maxLines = narrow.extraLineCount,
                singleLine = narrow.extraLineCount == 1
            )
        }
        // The button needs both the type to allow it and the setting to ask for it; a size missing
        // from the type falls back to the first generated size.
        if (type.hasTextBlockButton && setting.isButtonVisible) {
            DsKitButton(
                onClick = setting.buttonOnClick,
                tag = tag + "_button",
                modifier = Modifier.padding(top = narrow.textBlockButtonOffsetTop),
                text = AnnotatedString(setting.buttonText),
                iconMode = narrow.textBlockButtonIconModeData,
                size = type.textBlockButtonSizeData ?: DsButton.Size.all.values.first(),
                style = narrow.textBlockButtonStyleData,
                textAlign = narrow.textBlockButtonTextAlignData
            )
        }
    }
}

@Composable
fun RowScope.Chart(
    narrow: DsRatingBlock.Narrow,
    type: DsRatingBlock.Type.BaseType,
    array: ImmutableArray<DsKitRatingChartItem>?,
    tag: String,
) {
    // The chart appears only when the type enables it and the item array is non-null and
    // non-empty; the explicit null check lets array.array be read without a null assertion.
    if (type.hasChart && array != null && !array.isNullOrEmpty()) {
        DsKitRatingChart(
            items = array.array,
            testTag = tag + "_chart",
            modifier = Modifier
                .align(gravityYToAlignment(narrow.chartGravityY))
                .offset(y = narrow.chartOffsetY.toOffsetWithGravity(narrow.chartGravityY))
        )
    }
}

@Composable
fun RowScope.Button(
    narrow: DsRatingBlock.Narrow,
    type: DsRatingBlock.Type.BaseType,
    style: DsRatingBlock.Style.BaseStyle,
    tag: String,
    settings: RatingBlockButtonSettings?,
) {
    // No settings or a hidden flag means no button; a missing size or style falls back to the
    // first generated entry.
    if (settings != null && settings.isButtonVisible) {
        DsKitButton(
            onClick = settings.buttonOnClick,
            tag = tag + "_button",
            modifier = Modifier
                .align(gravityYToAlignment(narrow.buttonGravityY))
                .offset(y = narrow.buttonOffsetY.toOffsetWithGravity(narrow.buttonGravityY)),
            text = AnnotatedString(settings.buttonText),
            iconMode = narrow.buttonIconModeData,
            size = type.buttonSizeData ?: DsButton.Size.all.values.first(),
            style = style.buttonStyleData ?: DsButton.Style.all.values.first(),
            textAlign = narrow.buttonTextAlignData
        )
    }
}
