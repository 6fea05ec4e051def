/*
 * Draws a loading placeholder for an upright poster block as a column of up to four stub shapes:
 * poster, title, second title and extra. Each shape is drawn through DsKitStub with isLoading set
 * and the one shared blink flag. The given type supplies the poster ratio, the top offsets, the
 * width percentages and the styles. The heights and rounding of the text stubs come from a narrow
 * or wide variant picked by screen width. A stub is skipped when the type's style data for it is
 * null, and the three text stubs also obey their has flags.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsBlankPosterUprightBlock
import ru.valvonex.uikit.compose.percentageWidth
import ru.valvonex.uikit.compose.screenWidthDp

/**
 * Composable-функция для отображения ds_blank_poster_upright_block.
 *
 * @param type Тип Блочного постера.
 * @param testTag Идентификатор для `Modifier.testTag`.
 * @param modifier Внешний [Modifier], применяемый к обертке компонента.
 * @param stubHasBlinkAnimation Нужно ли анимировать заглушки (blink у всех сразу: элементов блока и самого блока).
 * @param hasTitle Управляет отображением заглушки Title.
 * @param hasSecondTitle Управляет отображением заглушки SecondTitle.
 * @param hasExtra Управляет отображением заглушки Extra.
 * @param screenWidth Ширина экрана, по которой выбирается вариант Narrow или Wide. По умолчанию [screenWidthDp].
 * @param itemWidth Точная ширина блока.
 */
@Composable
public fun DsKitBlankPosterUprightBlock(
    type: DsBlankPosterUprightBlock.Type.BaseType,
    itemWidth: Dp,
    testTag: String,
    modifier: Modifier = Modifier,
    stubHasBlinkAnimation: Boolean = true,
    hasTitle: Boolean = true,
    hasSecondTitle: Boolean = true,
    hasExtra: Boolean = true,
    screenWidth: Dp = screenWidthDp(),
) {
    // The cut-off is inclusive: a 599dp screen gets narrow and a 600dp screen gets wide.
    val responsiveType = if (screenWidth >= 600.dp) DsBlankPosterUprightBlock.wide else DsBlankPosterUprightBlock.narrow
    // The density is read once here and passed to every percentageWidth call below.
    val density = LocalDensity.current
    val posterStyleData = type.posterStyleData
    val titleStyleData = type.titleStyleData
    val secondTitleStyleData = type.secondTitleStyleData
    val extraStyleData = type.extraStyleData
    Column(
        modifier = modifier
            .width(itemWidth)
            .testTag(testTag),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The poster has no has flag and depends only on the type having poster style data. Its
        // width is itemWidth, and aspectRatio (width over height) derives the height: with a 300dp
        // width and a ratio of 0.75 it is 400dp tall.
        if (posterStyleData != null) {
            DsKitStub(
                testTag = "",
                modifier = Modifier
                    .width(itemWidth)
                    .aspectRatio(type.posterAspectRatio),
                style = posterStyleData,
                roundingMode = type.posterRoundingModeData,
                hasBlinkAnimation = stubHasBlinkAnimation,
                isLoading = true,
            )
        }
        // The width is a percentage of itemWidth. Because padding comes before height, the offset
        // adds to the height: an 8dp offset with a 16dp height takes up 24dp.
        if (hasTitle && titleStyleData != null) {
            DsKitStub(
                testTag = "",
                modifier = Modifier
                    .percentageWidth(density, itemWidth, type.titleWidthPercentage)
                    .padding(top = type.titleOffsetTop)
                    .height(responsiveType.titleHeight),
                style = titleStyleData,
                roundingMode = responsiveType.titleRoundingModeData,
                hasBlinkAnimation = stubHasBlinkAnimation,
                isLoading = true,
            )
        }
        // The second title takes its height and rounding from the variant's extra values, not its
        // title values.
        if (hasSecondTitle && secondTitleStyleData != null) {
            DsKitStub(
                testTag = "",
                modifier = Modifier
                    .percentageWidth(density, itemWidth, type.secondTitleWidthPercentage)
                    .padding(top = type.secondTitleOffsetTop)
                    .height(responsiveType.extraHeight),
                style = secondTitleStyleData,
                roundingMode = responsiveType.extraRoundingModeData,
                hasBlinkAnimation = stubHasBlinkAnimation,
                isLoading = true,
            )
        }
        // The extra stub is built like the second title, from its own percentage and offset.
        if (hasExtra && extraStyleData != null) {
            DsKitStub(
                testTag = "",
                modifier = Modifier
                    .percentageWidth(density, itemWidth, type.extraWidthPercentage)
                    .padding(top = type.extraOffsetTop)
                    .height(responsiveType.extraHeight),
                style = extraStyleData,
                roundingMode = responsiveType.extraRoundingModeData,
                hasBlinkAnimation = stubHasBlinkAnimation,
                isLoading = true,
            )
        }
    }
}

/**
 * The preview uses default flags and the screen width from screenWidthDp, so the variant depends
 * on the preview device.
 */
@Preview
@Composable
private fun DsKitBlankPosterUprightBlockPreview() {
    Box(contentAlignment = Alignment.Center) {
        DsKitBlankPosterUprightBlock(
            type = DsBlankPosterUprightBlock.Type.Godun,
            itemWidth = 300.dp,
            testTag = "",
        )
    }
}
