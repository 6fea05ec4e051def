/*
 * Draws a horizontal slider indicator as a row of rounded bars, one per item, each styled by its
 * progress state. The top-level composable picks a wide or narrow common style by screen width,
 * derives an equal per-item width from sliderWidth, and lays the bars out in a LazyRow, or in a
 * plain Row when passed items carry a shadow. SliderItem sizes each bar and fills it with a core
 * color, a progress cap and, for the current item, an optional progress bar. The preview renders
 * every sample that the provider supplies.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsSliderIndicator
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.coloredShadow
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.withGradient

@Composable
fun DsKitSliderIndicator(
    itemModeIn: DsSliderIndicator.ItemMode.BaseItemMode,
    variantIn: DsSliderIndicator.Variant.BaseVariant,
    items: ImmutableArray<SliderItem>,
    testTag: String,
    modifier: Modifier = Modifier,
    progress: Float = 1f, // progress of progress bar, 0..1, if itemModeIn.hasProgressBar
    sliderWidth: Dp = 0.dp,
    state: LazyListState = rememberLazyListState()
) {
    // Screens at least 600.dp wide get the wide style, and narrower ones get the narrow style;
    // either value is handed to SliderItem as DsSliderIndicator.Narrow.
    val common = if (screenWidthDp() >= 600.dp) DsSliderIndicator.wide else DsSliderIndicator.narrow

    val density = LocalDensity.current
    // The share is computed in pixels and converted back: sliderWidth 100.dp, 3 items and itemGapX
    // 5.dp give (100 − 2·5) / 3 = 30.dp per item. It is only used by items that have no fixed
    // width.
    val toPx = with(density) { sliderWidth.toPx() }
    val gapCount = (items.size - 1).toFloat()
    val itemWidth = with(density) {
        ((toPx - variantIn.itemGapX.toPx() * gapCount) / items.size).toDp()
    }

    // The background is applied before the padding, so the fill and rounding cover the padded area
    // too, and the fixed height includes the padding.
    val localModifier = modifier
        .height(variantIn.height)
        .background(color = variantIn.fillColor,
            shape = RoundedCornerShape(variantIn.rounding))
        .padding(start = variantIn.padLeft, top = variantIn.padTop,
            end = variantIn.padRight, bottom = variantIn.padBottom)
        .testTag(testTag)

    // Without a passed-item shadow the items go into a lazy row driven by the caller's state.
    // Otherwise every item is composed eagerly in a plain Row and state is ignored.
    if (variantIn.passedItemShadow == DsShadow.NO_SHADOW) {
        LazyRow(
            modifier = localModifier,
            state = state,
            horizontalArrangement = Arrangement.spacedBy(variantIn.itemGapX)
        ) {
            // The key is the item index itself, so keys follow positions rather than item
            // identity.
            items(items.size, key = { item -> item }) { index ->
                SliderItem(items.array[index], variantIn, common, itemModeIn, progress, sliderWidth, itemWidth)
            }
        }
    } else {
        Row(
            modifier = localModifier,
            horizontalArrangement = Arrangement.spacedBy(variantIn.itemGapX),
            verticalAlignment = Alignment.Top
        ) {
            for (item in items.array) {
                SliderItem(item, variantIn, common, itemModeIn, progress, sliderWidth, itemWidth)
            }
        }
    }
}

@Composable
fun SliderItem(
    item: SliderItem,
    variant: DsSliderIndicator.Variant.BaseVariant,
    common: DsSliderIndicator.Narrow,
    itemMode: DsSliderIndicator.ItemMode.BaseItemMode,
    progress: Float,
    sliderWidth: Dp,
    itemWidth: Dp
) {
    val gradient = variant.itemFillGradientByState(item.state.state)
    // Only Current and Ordinary items have a width from the variant; any other state, such as
    // Passed, falls to 0.dp here.
    val itemCurrentWidth = when (item.progressState) {
        SliderItemProgressState.Current -> variant.itemCurrentWidth
        SliderItemProgressState.Ordinary -> variant.itemOrdinaryWidth
        else -> 0.dp
    }
    // Without a fixed width the item takes its share of the slider width
    val fixedItemWidth = if (itemCurrentWidth > 0.dp || sliderWidth == 0.dp)
        // A positive variant width always wins. With sliderWidth 0.dp the fixed width is used even
        // when it is 0.dp, so a Passed item then collapses to zero width.
        itemCurrentWidth else null
    // The shadow is applied before clip, so the clip does not cut it off, while the gradient comes
    // after clip and is drawn inside the rounded shape.
    Row(modifier = Modifier
        .conditional(
            variant.passedItemShadow != DsShadow.NO_SHADOW
                && item.progressState == SliderItemProgressState.Passed,
            { coloredShadow(variant.passedItemShadow) },
            null
        )
        .size(fixedItemWidth ?: itemWidth, variant.itemHeight)
        .clip(RoundedCornerShape(variant.itemRounding))
        .withGradient(gradient),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
        ) {
        when (item.progressState) {
            // Ordinary items are covered edge to edge by the core fill, hiding the gradient
            // underneath.
            SliderItemProgressState.Ordinary -> Box(modifier = Modifier
                .fillMaxSize()
                .background(color = variant.itemCoreFillColor, shape = RectangleShape))
            else -> {
                //Part of item, highlighted when current or passed
                Box(
                    modifier = when (item.progressState) {
                        // Current items get a cap of fixed width from the item mode. Every other
                        // state takes a fraction of the item width: a percentage of 40 gives
                        // fillMaxWidth(0.4).
                        SliderItemProgressState.Current -> Modifier.width(itemMode.currentItemProgressCapWidth)
                        else -> Modifier.fillMaxWidth(common.passedItemProgressCapWidthPercentage / 100)
                    }
                        .fillMaxHeight(1f)
                        .background(color = variant.itemProgressCapFillColor, shape = RectangleShape)
                )
                // This branch is reached only by non-Ordinary items, and Passed is excluded here,
                // so only Current items show the bar. Being the second child of the row, it starts
                // right after the cap.
                if (itemMode.hasProgressBar && item.progressState != SliderItemProgressState.Passed
                    && progress > 0f) {
                    // Draw progress bar, be careful with too wide bar
                    Box(
                        modifier = (if (itemMode.currentItemProgressBarWidthMax > 0.dp) {
                            // requiredWidthIn sets the max before fillMaxWidth applies the
                            // fraction, so the fraction is taken of the capped width: a 20.dp max
                            // with progress 0.5 gives 10.dp.
                            Modifier.requiredWidthIn(max = itemMode.currentItemProgressBarWidthMax)
                        } else {
                            Modifier
                        })
                            .fillMaxWidth(progress)
                            .fillMaxHeight(1f)
                            .background(color = common.itemProgressBarFillColor, shape = RectangleShape)
                    )
                }
            }
        }
    }
}
/*********************************************************************************************
 * Preview
 *********************************************************************************************/
@Preview
@Composable
fun DsKitSliderIndicatorPreview() {

    // Each provider container becomes one lazy item: its comment text above a column of sample
    // indicators.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(color = DsColor.metz.color)
            .padding(start = 30.dp, top = 10.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        for (container in DsKitSliderIndicatorProvider().values) {
            item {
                DsKitTextView(
                    style = DsTypo.melia,
                    color = DsColor.madrid.color,
                    text = container.comment,
                    modifier = Modifier.padding(bottom = 10.dp),
                )
                Column(
                    verticalArrangement = Arrangement.spacedBy(30.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    for (preview in container.items.array) {
                        // Samples use the default modifier and a fresh list state, so the preview
                        // exercises the layout choice without any external scrolling.
                        DsKitSliderIndicator(
                            itemModeIn = preview.itemModeIn,
                            variantIn = preview.variantIn,
                            items = preview.items,
                            testTag = "",
                            progress = preview.progress,
                            sliderWidth = preview.sliderWidth,
                        )
                    }
                }
            }
        }
    }
}
