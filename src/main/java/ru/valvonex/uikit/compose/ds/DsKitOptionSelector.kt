/*
 * Draws an option selector: a horizontally scrolling, snapping row of option chips, with an
 * optional row of left and right labels beneath it. DsKitOptionSelector picks the narrow or wide
 * variant from the screen width, fixes the column width to boxWidth and passes everything to
 * ButtonsRow. ButtonsRow works out the item width, styles the box, builds the snapping fling and
 * fills a LazyRow through buttonsRowItems. The caller owns selectedState, and each item compares
 * its caption with it. Each option registers its focus requester in the shared focus manager under
 * its index, and a gained focus is reported back through onItemFocus.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior

import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsOption
import ru.valvonex.dskt.generated.organism.DsOptionSelector
import ru.valvonex.uikit.compose.DpadFocusManager
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.gravityXToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.springIfSupported

/**
 * Lays out the selector box and its scrolling content. The same listState drives both the LazyRow
 * and the snapping fling, so the snap reads the row's current layout.
 */
@OptIn(ExperimentalSnapperApi::class)
@Composable
fun ButtonsRow(
    size: DsOptionSelector.Size.BaseSize,
    style: DsOptionSelector.Style.BaseStyle,
    boxWidth: Dp,
    array: ImmutableArray<*>,
    fillWidth: Boolean,
    itemWidth: Dp,
    narrow: DsOptionSelector.Narrow,
    onItemFocus: (Int) -> Unit,
    selectedState: State<String?>,
    testTag: String,
    itemKey: (String) -> String,
    onItemClick: (String) -> Unit,
    listState: LazyListState,
    modifier: Modifier = Modifier,
    // The selector's manager: each option's requester is registered in it under the option's index.
    focusManagerLocal: DpadFocusManager.DpadFocusManagerLocal? = null,
) {
    var calcItemWidth = itemWidth
    // Without an explicit item width, items share the inner box width evenly when filling it
    if (calcItemWidth <= 0.dp) {
        // Worked example: boxWidth 320dp, pads 8dp and 8dp, gap 4dp, 3 items give wf = 304dp, gaps
        // = 8dp, and each item is 296/3 ≈ 98.7dp wide.
        if (fillWidth) {
            val wf = boxWidth - size.boxPadLeft - size.boxPadRight
            val itemGap = size.itemGapX.times(array.size - 1)
            val wi = (wf - itemGap).div(array.size)
            calcItemWidth = wi
        } else {
            // A zero width makes buttonsRowItems apply no width modifier, so each item wraps its
            // content. A negative itemWidth without fillWidth also ends up as 0dp.
            calcItemWidth = 0.dp
        }
    }

    // The background comes before the padding, so the fill and rounding cover the padded area
    // while the padding only insets the items.
    val mod =
        modifier
            .testTag("DsKitOptionSelector")
            .height(size.boxHeight)
            .background(style.boxFillColor, shape = RoundedCornerShape(size.boxRounding))
            .padding(size.boxPadLeft, size.boxPadTop, size.boxPadRight, size.boxPadBottom)
    val hArr = Arrangement.spacedBy(size.itemGapX)

    // Snaps each fling so that an item's start lines up with the list's start offset. snapIndex
    // returns the target index unchanged, so one fling can move past several items.
    val fling = rememberSnapperFlingBehavior(
        lazyListState = listState,
        snapOffsetForItem = { layoutInfo, _ -> layoutInfo.startScrollOffset },
        endContentPadding = 0.dp,
        decayAnimationSpec = exponentialDecay(),
        springAnimationSpec = springIfSupported<Float>(),
        snapIndex = { _, _, targetIndex -> targetIndex },
    )

    // The gaps come from itemGapX, which is the same gap subtracted when the width is computed
    // above.
    LazyRow(
        modifier = mod,
        state = listState,
        horizontalArrangement = hArr,
        flingBehavior = fling,
        content = {
            buttonsRowItems(array, selectedState, fillWidth, calcItemWidth, size, onItemFocus, narrow, style, testTag, itemKey, onItemClick, focusManagerLocal)
        },
    )
}


/**
 * The row's items: one per [OptionItem] of [array], keyed by [itemKey] of its caption (a skip
 * entry, which has no caption, by its index). An option is selected while its caption equals
 * [selectedState]; a click hands the caption to [onItemClick], and gaining focus hands the index to
 * [onItemFocus]. A positive [itemWidth] fixes each item's width. A skip entry shows its caption
 * only and takes neither focus nor clicks. Each option's requester is registered in
 * [focusManagerLocal] under its index, so that the manager can focus it.
 */
internal fun LazyListScope.buttonsRowItems(
    array: ImmutableArray<*>,
    selectedState: State<String?>,
    fillWidth: Boolean,
    itemWidth: Dp,
    size: DsOptionSelector.Size.BaseSize,
    onItemFocus: (Int) -> Unit,
    narrow: DsOptionSelector.Narrow,
    style: DsOptionSelector.Style.BaseStyle,
    testTag: String,
    itemKey: (String) -> String,
    onItemClick: (String) -> Unit,
    focusManagerLocal: DpadFocusManager.DpadFocusManagerLocal? = null,
) {
    // Keys must stay distinct after itemKey, because LazyRow requires unique keys. A skip entry
    // falls back to its index as a string. Every element of array must be an OptionItem, or the
    // cast fails.
    items(
        count = array.size,
        key = { index ->
            ((array[index] as OptionItem).option as? CaptionOption)?.caption?.let(itemKey) ?: "$index"
        },
    ) { index ->
        val item = array[index] as OptionItem
        // An option that is not a CaptionOption gets an empty caption. That caption is both what a
        // click reports and what selection compares against.
        val caption = (item.option as? CaptionOption)?.caption ?: ""
        // fillWidth has already been turned into itemWidth by ButtonsRow.
        val widthModifier = if (itemWidth > 0.dp) Modifier.width(itemWidth) else Modifier
        // The skip check comes first, so an entry marked skip renders as a caption even if it also
        // has an option. An entry that is neither skip nor has an option renders nothing, but it
        // still takes a slot and a key.
        if (item.isSkip) {
            Column(
                modifier = widthModifier
                    .height(size.skipHeight)
                    .padding(start = size.skipPadLeft, end = size.skipPadRight)
                    .testTag("Option_$index"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The typography falls back to DsTypo.amphiris. The horizontal alignment comes
                // from the narrow or wide variant, and the text becomes single-line only when the
                // line count is exactly 1.
                DsKitTextView(
                    typo = size.skipCaptionTypo ?: DsTypo.amphiris,
                    color = style.skipCaptionTextColor,
                    testTag = "",
                    modifier = Modifier
                        .padding(top = size.skipCaptionOffsetTop)
                        .align(gravityXToAlignment(narrow.skipCaptionGravityX))
                        .height(size.skipCaptionHeight),
                    text = item.skipCaption ?: "",
                    maxLines = size.skipCaptionLineCount,
                    singleLine = size.skipCaptionLineCount == 1,
                )
            }
        } else if (item.option != null) {
            // The requester is put into the manager on every composition of this item, replacing
            // any earlier entry for the same index, so the map holds the requester from the latest
            // composition.
            val focusRequester = rememberFocusRequesterLambda()
            focusManagerLocal?.mFocusRequestersByIndex?.put(index, focusRequester())
            // The touch and focus state is built around the same requester, so touch and D-pad
            // focus act on one target.
            val touchState = rememberTouchAndFocusState(focusRequester)
            // Reading selectedState.value here, inside the item, means a change of selection
            // recomposes the items that read it.
            val isSelected = selectedState.value == caption
            // The style follows the selection, falling back to DsOption.Style.Tritia. Only a
            // gained focus is reported, so losing focus never calls onItemFocus.
            DsKitOption(
                optionData = item.option,
                sizeIn = size.optionSizeData ?: DsOption.Size.Teli,
                styleIn = style.optionStyleDataByState(isSelected) ?: DsOption.Style.Tritia,
                onFocusChanged = { isFocused -> if (isFocused) onItemFocus(index) },
                onClick = { onItemClick(caption) },
                touchState = touchState,
                testTag = "${testTag}_$index",
                modifier = widthModifier,
                focusRequester = focusRequester,
            )
        }
    }
}

/**
 * Public entry point. By default it remembers its own focus manager, and onItemFocus asks that
 * manager to focus the option with the given index. The caption string identifies an option for
 * both selection and clicks.
 */
@Composable
fun DsKitOptionSelector(
    size: DsOptionSelector.Size.BaseSize,
    style: DsOptionSelector.Style.BaseStyle,
    onItemClick: (String) -> Unit,
    array: ImmutableArray<*>,
    selectedState: State<String?>,
    boxWidth: Dp,
    fillWidth: Boolean,
    testTag: String,
    modifier: Modifier = Modifier,
    itemWidth: Dp = 0.dp,
    focusManagerLocal: DpadFocusManager.DpadFocusManagerLocal = remember { DpadFocusManager.DpadFocusManagerLocal("OptionSelector") },
    onItemFocus: (Int) -> Unit = { focusManagerLocal.requestFocus(it) },
    labelRight: String? = null,
    labelLeft: String? = null,
    listState: LazyListState = rememberLazyListState(),
    itemKey: (String) -> String = { it },
    screenWidth: Dp = screenWidthDp(),
) {
    // Wide variant from 600dp screens on
    val narrow = if (screenWidth >= 600.dp) DsOptionSelector.wide else DsOptionSelector.narrow
    // The column takes exactly boxWidth, the same width ButtonsRow uses to divide space when
    // fillWidth is set.
    val mod = modifier
        .width(boxWidth)
        .testTag(tag = testTag)
    Column(
        modifier = mod,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A fresh Modifier is passed here because the caller's modifier is already applied to the
        // enclosing column.
        ButtonsRow(
            size = size,
            style = style,
            boxWidth = boxWidth,
            array = array,
            fillWidth = fillWidth,
            itemWidth = itemWidth,
            narrow = narrow,
            onItemFocus = onItemFocus,
            selectedState = selectedState,
            testTag = testTag,
            itemKey = itemKey,
            onItemClick = onItemClick,
            listState = listState,
            modifier = Modifier,
            focusManagerLocal = focusManagerLocal,
        )
        // The label row appears when at least one label is given. A missing label is drawn with
        // empty text, so SpaceBetween still keeps the other label on its own side.
        if (labelRight != null || labelLeft != null) {
            Row(
                modifier = Modifier
                    .padding(top = size.labelBlockOffsetTop)
                    .fillMaxWidth()
                    .height(size.labelBlockHeight),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // The left label falls back to DsTypo.kleodora, is inset from the start by
                // labelLeftOffsetX, and is single-line only when its line count is 1.
                DsKitTextView(
                    textTypo = size.labelLeftTypo ?: DsTypo.kleodora,
                    textColor = style.labelLeftTextColor,
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = size.labelLeftOffsetX)
                        .height(size.labelLeftHeight),
                    text = labelLeft ?: "",
                    maxLines = size.labelLeftLineCount,
                    maxSingleLine = size.labelLeftLineCount == 1
                )
                // The right label mirrors the left one, inset from the end by labelRightOffsetX,
                // with the same fallback typography and single-line rule.
                DsKitTextView(
                    textTypo = size.labelRightTypo ?: DsTypo.kleodora,
                    textColor = style.labelRightTextColor,
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = size.labelRightOffsetX)
                        .height(size.labelRightHeight),
                    text = labelRight ?: "",
                    maxLines = size.labelRightLineCount,
                    maxSingleLine = size.labelRightLineCount == 1
                )
            }

        }
    }
}
