/*
 * Draws one plain control button from the design system: a rounded, clickable surface holding an
 * optional leading icon, a single-line caption with an optional superscript, an optional footnote,
 * and a trailing widget chosen by endMode. Metrics are picked by screen width. Fill, caption and
 * footnote colours are lambdas from TouchState that touchAndFocusState animates. A click calls
 * checkState.trigger, and in Pager mode D-pad left/right step choiceData.selected, the index the
 * focused pager reads to show the current choice and dim its end arrows. MoreView lays out the
 * trailing text-and-icon block used by More mode and by an unfocused Pager's overlay.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.util.Locale
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsPlainControlButton
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ImmutableState
import ru.valvonex.uikit.compose.StateHoister
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.gravityToTextAlign
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.onDpadEvent
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Defaults are remembered per call site: isEnabled starts true, and checkState wraps
 * ImmutableState(false) with an empty lambda. Callers that want a toggling button must pass their
 * own hoister. The touch/focus state and the requester both come from requesterProvider, so focus,
 * clicks and colour animation all track one requester.
 */
@Composable
internal fun DsKitPlainControlButton(
    style: DsPlainControlButton.Style.BaseStyle,
    caption: String,
    testTag: String,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
    footnote: String? = null,
    superscript: String? = null,
    startMode: LayoutStartMode = LayoutStartMode.TakeSpace,
    endMode: LayoutEndMode? = null,
    isEnabled: State<Boolean> = remember { mutableStateOf(true) },
    checkState: StateHoister<Boolean, in Unit> = remember { StateHoister(ImmutableState(false), {}) },
    requesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    screenWidth: Dp = screenWidthDp(),
) {
    // Built from the same provider that supplies the requester below, so the touch/focus state
    // follows that requester's focus.
    val touchAndFocusState = requesterProvider.rememberTouchAndFocusState()
    val requester = requesterProvider()
    // Assigned on every recomposition, so the requester always carries the current testTag.
    requester.aTestTag = testTag
    // Wide metrics apply from a 600dp screen width on
    val metrics = if (screenWidth >= 600.dp) DsPlainControlButton.wide else DsPlainControlButton.narrow

    // Kept as a lambda rather than a colour so the animation can ask for the colour of any
    // TouchState. It is rebuilt only when one of the four keyed objects changes, and it reads
    // isEnabled and checkState values at call time. Example: Switcher mode with checkState true
    // still calls fillColorByState(enabled, false, touch).
    val fillColor = remember(style, isEnabled, endMode, checkState) {
        { touchStateEvaluated: TouchState ->
            style.fillColorByState(
                isEnabled.value,
                if (endMode is LayoutEndMode.Switcher) {
                    // In Switcher mode the fill ignores the checked flag, because the switcher
                    // widget shows it.
                    false
                } else {
                    checkState.backingState.value
                },
                touchStateEvaluated,
            )
        }
    }
    // Turns the colour lambda into an animated State using the per-state durations from metrics.
    // Only its value feeds the background.
    val fillColorAnimated = touchAndFocusState.animateTouchFocusColor(
        "fillColor",
        metrics.transitionDurationByState,
        fillColor,
    )

    // The local val shadows the parameter, so every later use gets this full chain.
    // IntrinsicSize.Min height lets the icon slot's fillMaxHeight match the content height.
    // Clipping before background keeps the fill inside the rounded corners.
    val modifier = modifier
        .height(IntrinsicSize.Min)
        .clip(RoundedCornerShape(metrics.rounding))
        .background(fillColorAnimated.value)
        .combinedClickable(
            onClick = { checkState.trigger(Unit) },
            dpadFocusRequester = requester,
            enabled = isEnabled.value,
            touchState = touchAndFocusState,
        ).let {
            // Only Pager mode adds D-pad handling. Every other mode passes the chain through
            // unchanged.
            if (endMode is LayoutEndMode.Pager) {
                // D-pad left/right moves the selection, clamped to the available choices
                val choiceData = endMode.choiceData
                it.then(Modifier.onDpadEvent(
                    handleEvents = true,
                    onDpadLeft = remember(choiceData) {
                        {
                            // Steps one choice to the left. Example with three choices: from 0 the
                            // target (0 - 1) clamps to 0, equals the current index, and nothing is
                            // written.
                            val selected = choiceData.selected
                            val index = (selected.intValue - 1).coerceAtLeast(0)
                            // Writes only on a real change, so pressing at an edge causes no state
                            // write.
                            if (index != selected.intValue) {
                                selected.intValue = index
                            }
                        }
                    },
                    onDpadRight = remember(choiceData) {
                        {
                            // Steps one choice to the right. Example with three choices (lastIndex
                            // 2): from 2 the target 3 clamps to 2, and nothing is written.
                            val selected = choiceData.selected
                            val index = (selected.intValue + 1).coerceAtMost(choiceData.choices.lastIndex)
                            if (index != selected.intValue) {
                                selected.intValue = index
                            }
                        }
                    },
                ))
            } else {
                it
            }
        }

    // The outer box carries size, clip, fill and click handling. The inner box adds the metric
    // padding and fills the width.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Box(
            modifier = Modifier
                .recomposeTrafficLight()
                .padding(
                    start = metrics.padLeft,
                    top = metrics.padTop,
                    end = metrics.padRight,
                    bottom = metrics.padBottom,
                )
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Left to right: icon slot, gap, weighted text column, trailing widget.
            Row(verticalAlignment = Alignment.Top) {
                // Icon opacity depends on enabled, checked and touch state. The colour key depends
                // only on checked and touch state.
                val iconMode = startMode.iconModeIn
                val iconOpacity = iconMode.iconOpacityByState(
                    isEnabled.value,
                    checkState.backingState.value,
                    touchAndFocusState.value,
                )
                val iconColor = iconMode.iconColorKeyByState(
                    checkState.backingState.value,
                    touchAndFocusState.value,
                )

                // The slot keeps width iconMode.iconSize even in TakeSpace mode, where nothing is
                // drawn. The caption therefore starts at the same offset as in rows that show an
                // icon.
                Box(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxHeight()
                        .width(iconMode.iconSize)
                        .align(metrics.iconGravityY.gravityYToAlignment()),
                    contentAlignment = Alignment.Center,
                ) {
                    when (startMode) {
                        // Reserves the slot's space but draws nothing.
                        LayoutStartMode.TakeSpace -> {}

                        is LayoutStartMode.FromIconMode -> {
                            // Draws the icon carried by the icon mode itself, tinted and faded by
                            // the state-derived values above. It is decorative, so it has no
                            // content description.
                            val iconPainter = rememberSoleaPainter(
                                SoleaItem(
                                    typedItem = iconMode.iconData,
                                    colorKey = iconColor,
                                ),
                                1f,
                            )
                            Image(
                                painter = iconPainter,
                                contentDescription = null,
                                alpha = iconOpacity,
                            )
                        }

                        is LayoutStartMode.ForceIcon -> {
                            // Draws the icon supplied by ForceIcon, but still takes colour and
                            // opacity from the icon mode.
                            val iconPainter = rememberSoleaPainter(
                                SoleaItem(
                                    typedItem = startMode.icon,
                                    colorKey = iconColor,
                                ),
                                1f,
                            )
                            Image(
                                painter = iconPainter,
                                contentDescription = null,
                                alpha = iconOpacity,
                            )
                        }
                    }
                }

                Spacer(Modifier.recomposeTrafficLight().width(metrics.iconOffsetRight))

                // weight(1f) gives the text column all width left over by the icon slot and the
                // trailing widget.
                Column(
                    modifier = Modifier.recomposeTrafficLight().weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The whole caption row, including any superscript, fades by enabled state,
                    // and its height comes from metrics.
                    Row(
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .alpha(metrics.captionRowOpacityByState(isEnabled.value))
                            .height(metrics.captionRowHeight),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Rebuilt when the keyed objects change; metrics is among them because it
                        // switches at the width threshold.
                        val captionColor = remember(isEnabled, metrics, checkState) {
                            { touchStateEvaluated: TouchState ->
                                metrics.captionTextColorByState(
                                    isEnabled.value,
                                    checkState.backingState.value,
                                    touchStateEvaluated,
                                )
                            }
                        }
                        val captionColorAnimated = touchAndFocusState.animateTouchFocusColor(
                            "captionColor",
                            metrics.transitionDurationByState,
                            captionColor,
                        )

                        // weight(1f, false) lets a long caption shrink to leave room for the
                        // superscript, without stretching it to the row's end.
                        DsKitTextView(
                            typo = DsPlainControlButton.captionTypo,
                            color = captionColorAnimated.value,
                            testTag = "$testTag-Caption",
                            text = caption,
                            singleLine = true,
                            modifier = Modifier
                                .recomposeTrafficLight()
                                .height(metrics.captionHeight)
                                .align(metrics.captionGravityY.gravityYToAlignment())
                                .weight(1f, false),
                        )
                        // The superscript and its gap appear only when text is given. Its style
                        // follows touch/focus state alone.
                        if (superscript != null) {
                            Spacer(Modifier.recomposeTrafficLight().width(metrics.superscriptOffsetLeft))
                            DsKitSuperscript(
                                text = superscript,
                                size = metrics.superscriptSizeData,
                                style = metrics.superscriptStyleDataByState(touchAndFocusState.value),
                                testTag = "$testTag-Superscript",
                                modifier = Modifier
                                    .recomposeTrafficLight()
                                    .height(metrics.superscriptHeight)
                                    .align(metrics.superscriptGravityY.gravityYToAlignment()),
                            )
                        }
                    }

                    // The footnote, its top gap and its colour animation exist only when a
                    // footnote is given. Its colour depends on enabled and touch state, not on the
                    // checked flag.
                    if (footnote != null) {
                        Spacer(Modifier.recomposeTrafficLight().height(metrics.footnoteOffsetTop))
                        val footnoteColor = remember(isEnabled, metrics) {
                            { touchStateEvaluated: TouchState ->
                                metrics.footnoteTextColorByState(isEnabled.value, touchStateEvaluated)
                            }
                        }
                        val footnoteColorAnimated = touchAndFocusState.animateTouchFocusColor(
                            "footnoteColor",
                            metrics.transitionDurationByState,
                            footnoteColor,
                        )
                        DsKitTextView(
                            typo = DsPlainControlButton.footnoteTypo,
                            color = footnoteColorAnimated.value,
                            testTag = "$testTag-FootnoteText",
                            text = footnote,
                            singleLine = true,
                            modifier = Modifier.recomposeTrafficLight().height(metrics.footnoteHeight),
                        )
                    }
                }

                // Picks the trailing widget. A null endMode draws nothing after the text column.
                when (endMode) {
                    is LayoutEndMode.More -> this.MoreView(metrics, endMode)

                    is LayoutEndMode.Pager -> {
                        val choiceData = endMode.choiceData

                        // The arrows and current choice show only while the button is focused, the
                        // same time D-pad left/right is expected to change them. Otherwise the
                        // optional moreOverlay is shown in their place.
                        if (touchAndFocusState.value == TouchState.Focused) {
                            Row(
                                modifier = Modifier
                                    .recomposeTrafficLight()
                                    .weight(1f)
                                    .widthIn(max = metrics.choiceWidth)
                                    .height(metrics.choiceHeight)
                                    .align(metrics.choiceGravityY.gravityYToAlignment()),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top,
                            ) {
                                val leftIconPainter = rememberSoleaPainter(
                                    SoleaItem(metrics.choiceLeftArrowIconData)
                                        .withColor(metrics.choiceLeftArrowColorKey),
                                    1f,
                                )
                                // Reuses the caption-row opacity rule with "can move left" as the
                                // enabled flag. Example: at index 0 the flag is false and the left
                                // arrow takes the disabled opacity.
                                val leftIconOpacity =
                                    metrics.captionRowOpacityByState(choiceData.selected.intValue > 0)
                                Image(
                                    painter = leftIconPainter,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .recomposeTrafficLight()
                                        .size(
                                            width = metrics.choiceLeftArrowWidth,
                                            height = metrics.choiceLeftArrowHeight,
                                        )
                                        .align(metrics.choiceLeftArrowGravityY.gravityYToAlignment()),
                                    alpha = leftIconOpacity,
                                )

                                Spacer(Modifier.recomposeTrafficLight().width(metrics.choiceCaptionOffsetLeft))
                                DsKitTextView(
                                    typo = metrics.choiceCaptionTypo,
                                    color = metrics.choiceCaptionTextColor,
                                    testTag = "$testTag-ChoiceCaptionText",
                                    text = choiceData.choices.array[choiceData.selected.intValue],
                                    textAlign = metrics.choiceCaptionTextGravityX.gravityToTextAlign(),
                                    modifier = Modifier
                                        .recomposeTrafficLight()
                                        .widthIn(max = metrics.choiceCaptionWidth)
                                        .height(metrics.choiceCaptionHeight)
                                        .align(metrics.choiceCaptionGravityY.gravityYToAlignment()),
                                )
                                Spacer(Modifier.recomposeTrafficLight().width(metrics.choiceCaptionOffsetRight))

                                val rightIconPainter = rememberSoleaPainter(
                                    SoleaItem(metrics.choiceRightArrowIconData)
                                        .withColor(metrics.choiceRightArrowColorKey),
                                    1f,
                                )
                                // Mirrors the left arrow: with three choices, index 2 makes the
                                // flag false and dims the right arrow.
                                val rightIconOpacity =
                                    metrics.captionRowOpacityByState(choiceData.selected.intValue < choiceData.choices.lastIndex)
                                Image(
                                    painter = rightIconPainter,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .recomposeTrafficLight()
                                        .size(
                                            width = metrics.choiceRightArrowWidth,
                                            height = metrics.choiceRightArrowHeight,
                                        )
                                        .align(metrics.choiceRightArrowGravityY.gravityYToAlignment()),
                                    alpha = rightIconOpacity,
                                )
                            }
                        } else {
                            // An unfocused pager with no overlay shows nothing at its end.
                            endMode.moreOverlay?.let {
                                this.MoreView(metrics, it)
                            }
                        }
                    }

                    // The switcher gets the same check hoister and touch state, so toggling and
                    // focus look are shared with the row.
                    LayoutEndMode.Switcher -> {
                        DsKitSwitcher(
                            checked = checkState,
                            touchState = touchAndFocusState,
                            testTag = "$testTag-Switcher",
                            modifier = Modifier
                                .recomposeTrafficLight()
                                .align(metrics.switcherGravityY.gravityYToAlignment()),
                            size = metrics.switcherSizeData,
                            style = metrics.switcherStyleData,
                        )
                    }

                    // Shows the pager's right-arrow icon as a forward marker, dimmed when the
                    // button is disabled.
                    LayoutEndMode.Forward -> {
                        val rightIconPainter = rememberSoleaPainter(
                            SoleaItem(metrics.choiceRightArrowIconData)
                                .withColor(metrics.choiceRightArrowColorKey),
                            1f,
                        )
                        val rightIconOpacity = metrics.captionRowOpacityByState(isEnabled.value)
                        Image(
                            painter = rightIconPainter,
                            contentDescription = null,
                            modifier = Modifier
                                .recomposeTrafficLight()
                                .size(
                                    width = metrics.choiceRightArrowWidth,
                                    height = metrics.choiceRightArrowHeight,
                                )
                                .align(metrics.choiceRightArrowGravityY.gravityYToAlignment()),
                            alpha = rightIconOpacity,
                        )
                    }

                    null -> {}
                }
            }
        }
    }
}

/**
 * Written as a RowScope extension so it can use weight and align inside the caller's Row. It takes
 * the remaining width up to moreWidth, and Arrangement.End pushes its content to the trailing
 * edge.
 */
@Composable
fun RowScope.MoreView(
    narrow: DsPlainControlButton.Narrow,
    more: LayoutEndMode.More,
) {
    Row(
        modifier = Modifier
            .recomposeTrafficLight()
            .weight(1f)
            .widthIn(max = narrow.moreWidth)
            .height(narrow.moreHeight)
            .align(narrow.moreGravityY.gravityYToAlignment()),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
    ) {
        // The caption and its gap before the icon are added only when More carries text. Otherwise
        // the icon sits alone at the end.
        if (more.text != null) {
            DsKitTextView(
                typo = narrow.moreCaptionTypo,
                color = narrow.moreCaptionTextColor,
                testTag = "",
                text = more.text,
                textAlign = narrow.moreCaptionTextGravityX.gravityToTextAlign(),
                maxLines = narrow.moreCaptionLineCount,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .widthIn(max = narrow.moreCaptionWidth)
                    .height(narrow.moreCaptionHeight)
                    .align(narrow.moreCaptionGravityY.gravityYToAlignment()),
            )
            Spacer(Modifier.recomposeTrafficLight().width(narrow.moreIconOffsetLeft))
        }
        // The icon is always drawn, with a fixed content description string.
        Image(
            painter = rememberSoleaPainter(
                SoleaItem(narrow.moreIconData)
                    .withColor(narrow.moreIconColorKey),
                1f,
            ),
            contentDescription = "plainControlButtonMoreIcon",
            modifier = Modifier
                .recomposeTrafficLight()
                .size(
                    width = narrow.moreIconHeight,
                    height = narrow.moreIconHeight,
                )
                .align(narrow.moreIconGravityY.gravityYToAlignment()),
        )
    }
}

/**
 * Style keys are the style objects' names, matched ignoring case. An unknown name throws instead
 * of returning null.
 */
private fun previewStyle(name: String): DsPlainControlButton.Style.BaseStyle =
    DsPlainControlButton.Style.all.firstOrNull { it.javaClass.simpleName.equals(name, ignoreCase = true) }
        ?: throw Exception("Don't launch on TV or check style name")
