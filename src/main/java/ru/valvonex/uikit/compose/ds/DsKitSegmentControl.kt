/*
 * Renders a horizontal segmented control: a LazyRow with a rounded background holds one
 * DsKitSegmentControlItem per entry, with a Separator between neighbours. The selected position
 * lives in a MutableIntState shared with the caller; each composed item copies it into its own
 * isSelected, and a click writes the new value back before calling onClick. Dimensions and colors
 * come from size and style, while animation timing comes from a wide or narrow spec chosen by
 * screen width. Three previews show a text-only variant, a variant with rounded ends and a variant
 * with an icon.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsSegmentControl
import ru.valvonex.dskt.generated.organism.DsSegmentControlItem
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.rememberFocusRequesterLambdaInt
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Compose-реализация DsSegmentControl из dskt-дизайн-системы
 *
 *  @param size размерный спек
 *  @param style стиль компонента, задаёт цвета
 *  @param items список элементов SegmentControlItem
 */
@Composable
fun DsKitSegmentControl(
    size: DsSegmentControl.Size.BaseSize,
    style: DsSegmentControl.Style.BaseStyle,
    items: ImmutableArray<SegmentControlItem>,
    testTag: String,
    modifier: Modifier = Modifier,
    selectedItem: MutableIntState = remember { mutableIntStateOf(0) },
    focusRequesterLambdaInt: (itemIndex: Int) -> DpadFocusRequester = rememberFocusRequesterLambdaInt(),
    onClick: (selectedIndex: Int) -> Unit = {},
) {
    val screenWidth = screenWidthDp()
    // Exactly 600dp or more selects wide, so 600dp gives wide and 599dp gives narrow; here ds only
    // supplies the separator color transition timing.
    val ds = if (screenWidth >= 600.dp) DsSegmentControl.wide else DsSegmentControl.narrow

    // Asks the lambda for the requester of the currently selected position, so the control-level
    // touch and focus state follows the selected segment and is looked up again when selectedItem
    // changes.
    val focusRequester = focusRequesterLambdaInt(selectedItem.intValue)
    val segmentControlState = rememberTouchAndFocusState(
        focusRequester = { focusRequester }
    )

    // A single animated color is derived from the control-level state, so all separators change
    // color together rather than per segment.
    val separatorFillColor = animateTouchFocusColor(
        segmentControlState = segmentControlState,
        valueName = "separatorFillColor",
        transitionSpec = ds.transitionDurationByState,
        colorByState = { touchState -> style.separatorFillColorByState(touchState) },
    )

    // The caller's modifier comes first, then fixed height, the rounded fill and inner padding,
    // with the test tag applied last to the whole row.
    LazyRow(
        modifier = modifier
            .height(size.height)
            .background(style.fillColor, RoundedCornerShape(size.rounding))
            .padding(
                start = size.padLeft,
                top = size.padTop,
                end = size.padRight,
                bottom = size.padBottom,
            )
            .testTag(testTag)
    ) {
        // Keys come from item.index, not from list position, so every item must carry a distinct
        // index value, since LazyRow rejects duplicate keys.
        itemsIndexed(
            items = items.array,
            key = { index, item -> item.index},
        ) { index, item ->
            // обновить состояние выбранного элемента
            item.isSelected.value = index == selectedItem.intValue

            // Each list position gets its own requester from the same lambda used for the selected
            // item above, so the selected segment's requester is shared with the control state.
            val itemFocusRequester = focusRequesterLambdaInt(index)

            // Each item receives isSelected as a state object it can observe; the click value is
            // stored in selectedItem first, which recomposes the row and refreshes every composed
            // item's isSelected, and is then passed to the caller's onClick.
            DsKitSegmentControlItem(
                index = item.index,
                captionText = item.captionText,
                testTag = "${testTag}_item_${index}",
                modifier = Modifier.height(size.itemHeight),
                sizeData = size.itemSizeData,
                styleData = style.itemStyleData,
                roundingMode = item.roundingMode,
                hasIcon = item.hasIcon,
                iconItem = item.iconItem,
                hasRightIcon = item.hasRightIcon,
                rightIconItem = item.rightIconItem,
                focusRequester = itemFocusRequester,
                isSelected = item.isSelected,
                onClick = {
                    selectedItem.intValue = it
                    onClick(it)
                },
            )

            // A separator follows every item except the last, so three items get two separators;
            // it is emitted inside the same lazy item slot as its item.
            if (index != items.size - 1) {
                Separator(
                    size = size,
                    separatorFillColor = separatorFillColor.value,
                )
            }
        }
    }
}

/**
 * Draws one separator as a plain rectangle of separatorWidth by separatorHeight filled with the
 * animated color passed in from the control.
 */
@Composable
private fun Separator(
    size: DsSegmentControl.Size.BaseSize,
    separatorFillColor: Color,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .width(size.separatorWidth)
            .height(size.separatorHeight)
            .background(separatorFillColor, RectangleShape)
            .padding(
                start = size.separatorOffsetLeft,
                top = size.separatorOffsetTop,
                end = size.separatorOffsetRight,
            ),
    )
}


/**
 * 3 элемента с текстом
 */
@Preview
@Composable
fun DsKitSegmentControlArtisBorisPreview() {
    // Three text-only segments; with the default selectedItem of 0 the first segment starts
    // selected and two separators are drawn.
    DsKitSegmentControl(
        size = DsSegmentControl.Size.Artis,
        style = DsSegmentControl.Style.Boris,
        items = ImmutableArray(arrayOf(
            SegmentControlItem(
                index = 0,
                captionText = "Что нового",
            ),
            SegmentControlItem(
                index = 1,
                captionText = "Уже доступно",
            ),
            SegmentControlItem(
                index = 2,
                captionText = "Скоро",
            ),
        )),
        testTag = "",
    )
}

/**
 * 2 элемента со скруглением в начале и в конце
 */
@Preview
@Composable
fun DsKitSegmentControlEnnuCajunPreview() {
    // Two segments whose rounding modes are Start and End, giving rounded corners only on the
    // outer edges; one separator sits between them.
    DsKitSegmentControl(
        size = DsSegmentControl.Size.Ennu,
        style = DsSegmentControl.Style.Cajun,
        items = ImmutableArray(arrayOf(
            SegmentControlItem(
                index = 0,
                captionText = "Что нового",
                roundingMode = DsSegmentControlItem.RoundingMode.Start,
            ),
            SegmentControlItem(
                index = 1,
                captionText = "Уже доступно",
                roundingMode = DsSegmentControlItem.RoundingMode.End,
            ),
        )),
        testTag = "",
    )
}

/**
 * 2 элемента, первый с иконкой
 */
@Preview
@Composable
fun DsKitSegmentControlPentiTacoPreview() {
    // Two segments where only the first shows a left icon, given as a search glyph with a palette
    // color.
    DsKitSegmentControl(
        size = DsSegmentControl.Size.Penti,
        style = DsSegmentControl.Style.Taco,
        items = ImmutableArray(arrayOf(
            SegmentControlItem(
                index = 0,
                captionText = "Что нового",
                hasIcon = true,
                iconItem = SoleaItem(SoleaTypedItem.search_16, SoleaColors.madrid)
            ),
            SegmentControlItem(
                index = 1,
                captionText = "Уже доступно",
            ),
        )),
        testTag = "",
    )
}
