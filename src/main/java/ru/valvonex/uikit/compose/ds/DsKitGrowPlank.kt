/*
 * Draws a clickable design-system plank: a row with an optional leading icon, a text label that
 * takes the leftover width and a trailing direction icon, optionally followed by a description
 * line or a list of strings. DsKitGrowPlank picks the wide or narrow token set from the screen
 * width. It builds one touch and focus state, which drives both the animated fill and the
 * clickable. It then passes the chosen tokens to the row helpers and the bottom-block helpers. The
 * preview renders every icon direction with every bottom-block type at two widths.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsGrowPlank
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Emits nothing when description is null. Otherwise it shows one text line below the row, offset
 * by descriptionOffsetTop and dimmed to disabledGlobalOpacity when isEnabled is false. This is the
 * only part of the plank that the enabled flag dims.
 */
@Composable
fun Description(
    narrow: DsGrowPlank.Narrow,
    description: String?,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true
) {
    if (description != null) {
        DsKitTextView(
            typo = narrow.descriptionTypo,
            textColor = narrow.descriptionTextColor,
            testTag = "",
            modifier = modifier
                .padding(top = narrow.descriptionOffsetTop)
                .alpha(if (!isEnabled) narrow.disabledGlobalOpacity else 1f),
            text = description
        )
    }
}

@Composable
fun DsKitGrowPlank(
    text: String,
    iconDirection: DsGrowPlank.IconDirection.BaseIconDirection,
    testTag: String,
    modifier: Modifier = Modifier,
    optionalBottomBlockType: OptionalBottomBlockType = OptionalBottomBlockType.None,
    leftSoleaItem: SoleaItem? = null,
    description: String? = null,
    isEnabled: Boolean = true,
    items: ImmutableArray<String> = ImmutableArray(emptyArray()),
    screenWidth: Float = screenWidthDp().value,
    animateFocus: Boolean = false,
    focusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onClick: () -> Unit = {},
) {
    // The same state object feeds the fill-color animation and combinedClickable, so the color
    // follows the same touch and focus changes that the click handling sees.
    val infState = rememberTouchAndFocusState(focusRequester)

    // The boundary is inclusive: 599.9 selects the narrow tokens and 600 selects the wide ones.
    // The local is called narrow even when it holds the wide set.
    val narrow = if (screenWidth >= 600f) DsGrowPlank.wide
    else DsGrowPlank.narrow
    // The animation duration depends on the target state. Going back to Idle uses
    // transitionDurationOut, and every other state uses transitionDurationIn. The target color
    // comes from fillColorByState for that state.
    val fillColor by infState.animateTouchFocusColor("fillColor",
            { state ->
                when (state) {
                    TouchState.Idle -> narrow.transitionDurationOut
                    else -> narrow.transitionDurationIn
                }
            },
            { state -> narrow.fillColorByState(state) })

    // Puts testTag on the requester returned by the lambda before the lambda is called again for
    // combinedClickable.
    focusRequester().apply {
        aTestTag = testTag
    }
    // The order sets the layout. The clickable and rounded background come before the padding, so
    // the touch area and fill include the padX/padY inset, while the content sits inside it. When
    // isEnabled is false, the click is ignored but the touch and focus color animation still runs.
    val combinedModifier = modifier.combinedClickable(
        onClick = { if (isEnabled) onClick() },
        focusRequester = focusRequester(),
        // animateFocus switches the clickable's touch/focus scale animation.
        animateClick = animateFocus,
        touchState = infState
    ).background(fillColor, RoundedCornerShape(narrow.rounding))
        .padding(horizontal = narrow.padX, vertical = narrow.padY)
    // Stacks the icon-text row above the optional bottom block, all left-aligned.
    Column(
        modifier = combinedModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Children are laid out left to right as leading icon, label, then direction icon. Because
        // the label is weighted, it absorbs the free width and pushes the direction icon to the
        // far end.
        Row(modifier = Modifier.wrapContentSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            content = {
                LeftIcon(narrow, leftSoleaItem)
                Text(narrow, text)
                Icon(narrow, iconDirection)
            })
        // Exactly one bottom block is chosen by type. The Description branch draws nothing if
        // description is null, and the List branch with empty items still adds its padding.
        when (optionalBottomBlockType) {
            OptionalBottomBlockType.Description -> Description(
                narrow = narrow,
                description = description,
                isEnabled = isEnabled
            )
            OptionalBottomBlockType.List -> List(narrow, items)
            OptionalBottomBlockType.None -> {}
        }
    }

}

/**
 * The direction icon sits in a fixed-size container placed after the label, pushed right by
 * iconContainerOffsetLeft. Inside that container, the icon is positioned by its own X and Y
 * gravity. The painter gets the icon's height-to-width ratio, so a 16-by-8 icon passes 0.5.
 */
@Composable
fun RowScope.Icon(
    narrow: DsGrowPlank.Narrow,
    direction: DsGrowPlank.IconDirection.BaseIconDirection,
    modifier: Modifier = Modifier
) {
    val ratio = direction.iconHeight / direction.iconWidth
    Box(
        modifier = modifier
            .align(gravityYToAlignment(narrow.iconContainerGravityY))
            .padding(
                start = narrow.iconContainerOffsetLeft
            )
            .size(narrow.iconContainerWidth, narrow.iconContainerHeight),
        contentAlignment = Alignment.TopStart,
        content = {
            Image(
                painter = rememberSoleaPainter(
                    SoleaItem(direction.icon, narrow.iconColorKey),
                    ratio
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(direction.iconWidth, direction.iconHeight)
                    .align(gravityToAlignment(direction.iconGravityX, direction.iconGravityY))
            )
        }
    )
}

/**
 * Emits nothing for a null item. Otherwise it sizes the image from the plank's
 * leftIconWidth/leftIconHeight tokens rather than from the item, with a fixed ratio of 1, and adds
 * leftIconOffsetRight as the gap before the label.
 */
@Composable
fun RowScope.LeftIcon(
    narrow: DsGrowPlank.Narrow,
    item: SoleaItem?,
    modifier: Modifier = Modifier
) {
    if (item != null) {
        Image(
            painter = rememberSoleaPainter(item, 1f),
            contentDescription = null,
            modifier = modifier
                .align(gravityYToAlignment(narrow.leftIconGravityY))
                .padding(end = narrow.leftIconOffsetRight)
                .size(narrow.leftIconWidth, narrow.leftIconHeight)
        )
    }
}

/**
 * Each string becomes one text view padded by listItemGapY above and below. Adjacent items are
 * therefore separated by twice the gap, so a 4dp gap gives 8dp between lines. The whole list is
 * indented by listPadLeft and pushed down by listOffsetTop.
 */
@Composable
fun List(
    narrow: DsGrowPlank.Narrow,
    array: ImmutableArray<String>,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(
            start = narrow.listPadLeft,
            top = narrow.listOffsetTop
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            array.array.forEach { item ->
                DsKitTextView(
                    typo = narrow.listItemTypo,
                    textColor = narrow.listItemTextColor,
                    testTag = "",
                    modifier = Modifier.padding(
                        vertical = narrow.listItemGapY
                    ),
                    text = item
                )
            }
        }
    )
}

/**
 * weight(1f, fill = true) makes the label take all row width not used by the two icons, so long
 * text wraps rather than pushing the direction icon out.
 */
@Composable
fun RowScope.Text(narrow: DsGrowPlank.Narrow, text: String, modifier: Modifier = Modifier) {
    DsKitTextView(
        typo = narrow.textTypo,
        textColor = narrow.textColor,
        testTag = "",
        modifier = modifier
            .weight(1f, true)
            .align(gravityYToAlignment(narrow.textGravityY)),
        text = text
    )
}

/**
 * Produces one lazy item per pair of icon direction and bottom-block type. Inside each item, it
 * renders a gray caption and two planks at 400dp and at 600dp, which shows the narrow and wide
 * token sets side by side.
 */
@DevicePreviews
@Composable
fun DsKitGrowPlankPreview() {
    LazyColumn  {
        DsGrowPlank.IconDirection.all.entries.forEach { anyDirection ->
            OptionalBottomBlockType.entries.forEach { type->
                item {
                    listOf(400.dp, 600.dp).forEach { width ->
                        Text(text = "${anyDirection.value.javaClass.simpleName} / ${type.toString()} / $width",
                            modifier = Modifier.padding(bottom = 8.dp),
                            color = Color.Gray
                        )
                        Row(
                            modifier = Modifier.padding(bottom = 16.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Each plank is fixed at 500dp wide. The screenWidth argument below
                            // only selects the token set and does not size the plank.
                            val modifier = Modifier.padding(end = 16.dp).width(500.dp)
                            val text = "Не работает звук в приложении Абоба"
                            val leftSoleaItem = SoleaItem(SoleaTypedItem.consoles_16)
                            val description = "Если вы оплатили подписку, а затем ее отменили, абоба"
                            val items = ImmutableArray(
                                arrayOf(
                                    "Абоба 1",
                                    "Абоба 2",
                                    "Абоба 3",
                                    "Абоба 4"
                                )
                            )

                            // First variant, with the leading icon.
                            DsKitGrowPlank(
                                text = text,
                                iconDirection = anyDirection.value as DsGrowPlank.IconDirection.BaseIconDirection,
                                testTag = "",
                                modifier = modifier,
                                optionalBottomBlockType = type,
                                leftSoleaItem = leftSoleaItem,
                                description = description,
                                items = items,
                                screenWidth = width.value
                            )
                            // Second variant, without leftSoleaItem, so LeftIcon draws nothing and
                            // the label starts at the left padding.
                            DsKitGrowPlank(
                                text = text,
                                iconDirection = anyDirection.value as DsGrowPlank.IconDirection.BaseIconDirection,
                                testTag = "",
                                modifier = modifier,
                                optionalBottomBlockType = type,
                                description = description,
                                items = items,
                                screenWidth = width.value
                            )
                        }
                    }
                }
            }
        }
    }
}
