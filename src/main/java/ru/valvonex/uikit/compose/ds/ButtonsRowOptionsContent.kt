/*
 * Supplies the items of a lazy row of options: the lazy list calls an instance with its scope, and
 * it adds one item per entry of the options array. An entry flagged as skip becomes a caption
 * column with no focus, click or selection handling. Any other entry gets its own touch and focus
 * state, built from the per-index focus requester. That state drives animated left and top offsets
 * and is also passed to the option view. Selection is read from the shared State inside each item,
 * and both callbacks report the item's position in the array.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp

import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsOption
import ru.valvonex.dskt.generated.organism.DsOptionSelector
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.animateTouchFocusDp
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.gravityXToAlignment
import ru.valvonex.uikit.compose.rememberTouchAndFocusState

/**
 * LazyListScope content of ButtonsRow: one item per option, rendered either as a skip caption
 * or as a selectable option.
 */
internal class ButtonsRowOptionsContent(
    private val options: ImmutableArray<OptionItem>,
    private val selectedOption: State<Int>,
    private val isFixedOptionWidth: Boolean,
    private val width: Dp,
    private val size: DsOptionSelector.Size.BaseSize,
    private val focusRequesterProvider: (Int) -> () -> DpadFocusRequester,
    private val dsBlock: DsOptionSelector.Narrow,
    private val style: DsOptionSelector.Style.BaseStyle,
    private val testTag: String,
    private val onFocusChanged: (Int) -> Unit,
    private val onClick: (Int) -> Unit
) : (LazyListScope) -> Unit {

    /**
     * The options are read from the array on every call, so an array holding the same entries
     * produces the same item keys and the lazy list keeps each item.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        // Keys depend only on the index, so a selection change keeps every item and its
        // remembered state.
        val array = options.array

        // Item keys depend on the index only
        lazyListScope.itemsIndexed(
            array,
            key = { index, _ -> "$index" }
        ) { index, item ->
            // Fixed width is applied only when isFixedOptionWidth is set
            val modifierForOption = Modifier.conditional(
                isFixedOptionWidth,
                remember(width) { { width(width) } },
                null
            )

            // The skip flag is checked before the option, so a skip entry that also carries an
            // option shows only its caption. Skip entries still use up indices, so an option after
            // one skip entry reports index 1, not 0.
            val isSkip = item.isSkip

            if (isSkip) {
                // Skip item rendering
                Column(
                    modifier = modifierForOption
                        .height(size.skipHeight)
                        .padding(start = size.skipPadLeft, end = size.skipPadRight)
                        .testTag("Option_$index"),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The caption is placed horizontally from dsBlock.skipCaptionGravityX inside
                    // the start-aligned column and pushed down by the top offset before its fixed
                    // height applies.
                    val textModifier = Modifier
                        .padding(top = size.skipCaptionOffsetTop)
                        .align(gravityXToAlignment(dsBlock.skipCaptionGravityX))
                        .height(size.skipCaptionHeight)
                    // A missing typography or caption falls back to a default typo or empty text.
                    // isOneLine is true only when the line count is exactly 1, so a count of 2 or
                    // more allows wrapping.
                    DsKitTextView(
                        typo = size.skipCaptionTypo ?: DsTypo.amphiris,
                        color = style.skipCaptionTextColor,
                        "",
                        modifier = textModifier,
                        text = item.skipCaption ?: "",
                        maxLines = size.skipCaptionLineCount,
                        isOneLine = size.skipCaptionLineCount == 1
                    )
                }
            } else {
                // Real option item
                val focusRequesterLambda = focusRequesterProvider(index)
                // One state per option item is shared by the offset animations and DsKitOption, so
                // the offsets follow the same touch and focus changes the option itself sees.
                val touchAndFocusState = rememberTouchAndFocusState(focusRequesterLambda)

                // Reading .value here subscribes the item to selection changes. When the value
                // moves from 1 to 2, item 1 turns false and item 2 turns true.
                val isSelected = selectedOption.value == index

                // animateTouchFocusDp for optionOffsetLeft
                val optOffsetLeftByState = size.optionOffsetLeftByState
                // The mapping is recreated only when dsBlock or the selection flag changes. This
                // lets animateTouchFocusDp map each touch state to a selected or unselected design
                // state without a new lambda on every recomposition.
                val offsetLeftLambda = remember(dsBlock, isSelected) {
                    { touchState -> dsBlock.optionState(touchState, isSelected) }
                }
                val optionOffsetLeftState = animateTouchFocusDp(
                    touchAndFocusState,
                    "optionOffsetLeft",
                    offsetLeftLambda,
                    optOffsetLeftByState
                )

                // animateTouchFocusDp for optionOffsetRight
                val optOffsetRightByState = size.optionOffsetRightByState
                val offsetRightLambda = remember(dsBlock, isSelected) {
                    { touchState -> dsBlock.optionState(touchState, isSelected) }
                }
                animateTouchFocusDp(
                    touchAndFocusState,
                    "optionOffsetRight",
                    offsetRightLambda,
                    optOffsetRightByState
                )

                // animateTouchFocusDp for optionOffsetTop
                val optOffsetTopByState = size.optionOffsetTopByState
                val offsetTopLambda = remember(dsBlock, isSelected) {
                    { touchState -> dsBlock.optionState(touchState, isSelected) }
                }
                // The animated top value becomes the vertical offset below, as the left value
                // becomes the horizontal one.
                val optionOffsetTopState = animateTouchFocusDp(
                    touchAndFocusState,
                    "optionOffsetTop",
                    offsetTopLambda,
                    optOffsetTopByState
                )

                // An entry that is neither skip nor has an option shows nothing, though its focus
                // state and animations above are still set up.
                if (item.option != null) {
                    // Offset moves only where the Box is drawn, so the animated shift does not
                    // change the space the item takes in the row.
                    val optionModifier = Modifier.offset(
                        x = optionOffsetLeftState.value,
                        y = optionOffsetTopState.value
                    )

                    Box(
                        modifier = optionModifier,
                        contentAlignment = Alignment.Companion.TopStart
                    ) {
                        // With testTag "Row" and index 3 this gives "Row_3". Skip items are tagged
                        // "Option_$index" instead.
                        val optionTestTag = "${testTag}_$index"
                        val sizeData = size.optionSizeData ?: DsOption.Size.Teli
                        // The style is chosen by the selection flag, with a fixed fallback when
                        // the selector defines none for that state.
                        val styleData = style.optionStyleDataByState(isSelected) ?: DsOption.Style.Tritia
                        // Only gaining focus is reported. Losing focus is ignored, so
                        // onFocusChanged always receives the index that just took focus.
                        val rememberedFocusLambda = remember(onFocusChanged, index) {
                            { isFocused: Boolean -> if (isFocused) onFocusChanged(index) }
                        }
                        val rememberedClickLambda = remember(onClick, index) {
                            { onClick(index) }
                        }

                        // The fixed-width modifier is applied to the option inside the offset Box.
                        // The focus requester lambda given here is the same one the touch state
                        // was built from.
                        DsKitOption(
                            option = item.option,
                            size = sizeData,
                            style = styleData,
                            onFocusChanged = rememberedFocusLambda,
                            onClick = rememberedClickLambda,
                            touchAndFocusState = touchAndFocusState,
                            testTag = optionTestTag,
                            modifier = modifierForOption,
                            dpadFocusRequester = focusRequesterLambda
                        )
                    }
                }
            }
        }
    }
}
