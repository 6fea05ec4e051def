/*
 * Draws a design-system checkbox in Compose, in two ways. The first overload renders everything
 * itself: it picks wide or narrow dimensions from the screen width and animates five colors from
 * the shared touch state, most of them also keyed on the checked state. It then lays out a rounded
 * clickable container holding the box, an optional check icon and an optional title and subtitle.
 * The second overload hosts the view-based UiKitCheckBox through AndroidView. The previews hold
 * the checked state themselves and flip it on click, because the first overload only reads it.
 */
package ru.valvonex.uikit.compose.ds

import androidx.annotation.StyleRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsCheckbox
import ru.valvonex.uikit.UiKitCheckBox
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

/**
 * isChecked is a read-only State, so tapping never toggles the box by itself; onClick must change
 * the value the caller passed in. By default, touchState is built from the same
 * focusRequesterProvider that supplies the requester below, so focus and touch tracking share one
 * requester.
 */
@Composable
fun DsKitCheckBox(
    onClick: () -> Unit,
    aTestTag: String,
    modifier: Modifier = Modifier,
    style: DsCheckbox.Style.BaseStyle = DsCheckbox.Style.Jimu,
    sizing: DsCheckbox.Sizing.BaseSizing = DsCheckbox.Sizing.Escoto,
    mode: DsCheckbox.Mode.BaseMode = DsCheckbox.Mode.WithLabel,
    title: String = "",
    subtitle: String = "",
    isChecked: State<Boolean> = remember { mutableStateOf(false) },
    isViewEnabled: Boolean = true,
    isFocusEnabled: Boolean = true,
    isClickEnabled: Boolean = true,
    needWaitForClick: Boolean = true,
    focusRequesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    touchState: MutableState<TouchState> = rememberTouchAndFocusState(focusRequesterProvider)
) {
    // The provider is called on every recomposition, and the test tag is written onto whatever
    // requester it returns each time.
    val requester = focusRequesterProvider()
    requester.aTestTag = aTestTag
    // Wide sizes from 600dp of screen width
    val viewSize = if (screenWidthDp() >= 600.dp) DsCheckbox.wide else DsCheckbox.narrow

    // Inside this scope, bare names such as boxSize, boxRounding, iconSize, labelOffsetLeft and
    // the transition durations come from the wide or narrow set. Container padding and rounding
    // come from sizing, and the vertical box shift comes from mode.
    with(viewSize) {
        // Two duration selectors are built, each taking its first two arguments from the same
        // value. The unchecked one uses the focused and idle transition durations; the checked one
        // uses the check in and out durations.
        val durationByState = ClickAnimation.durationSelector(focusedTransitionDuration, focusedTransitionDuration, idleTransitionDuration)
        val durationByStateChecked = ClickAnimation.durationSelector(checkTransitionDurationIn, checkTransitionDurationIn, checkTransitionDurationOut)

        // The selector is chosen by reading isChecked when a duration is requested. For example,
        // while checked, every color below animates with the check durations instead of the focus
        // ones.
        val animationDurationMillis = { touchState: TouchState ->
            if (isChecked.value) durationByStateChecked(touchState) else durationByState(touchState)
        }

        // The container background depends only on the touch state. The box and label colors below
        // also take isChecked into account.
        val backgroundColor = animateTouchFocusColor(
            label = "backgroundColor",
            touchState = touchState,
            durationSelector = animationDurationMillis,
            targetSelector = { touchState ->
                style.fillColorByState(touchState)
            }
        )

        // The stroke and fill targets are read from isChecked inside the lambda, so toggling the
        // state changes both box colors with the current duration.
        val boxStrokeColor = animateTouchFocusColor(
            label = "boxStrokeColor",
            touchState = touchState,
            durationSelector = animationDurationMillis,
            targetSelector = { touchState ->
                style.boxStrokeColorByState(isChecked.value, touchState)
            }
        )

        val boxFillColor = animateTouchFocusColor(
            label = "boxFillColor",
            touchState = touchState,
            durationSelector = animationDurationMillis,
            targetSelector = { touchState ->
                style.boxFillColorByState(isChecked.value, touchState)
            }
        )

        val titleColor = animateTouchFocusColor(
            label = "primaryTextColor",
            touchState = touchState,
            durationSelector = animationDurationMillis,
            targetSelector = { touchState ->
                style.labelPrimaryTextColorByState(isChecked.value, touchState)
            }
        )

        val subtitleColor = animateTouchFocusColor(
            label = "secondaryTextColor",
            touchState = touchState,
            durationSelector = animationDurationMillis,
            targetSelector = { touchState ->
                style.labelSecondaryTextColorByState(isChecked.value, touchState)
            }
        )

        // Modifier order matters: the clickable wraps everything, and alpha is applied before
        // background, so the dimming also covers the background and all content. isViewEnabled
        // only changes opacity here; whether clicks are accepted depends solely on isClickEnabled
        // and isFocusEnabled.
        Box(
            modifier = modifier
                .combinedClickable(
                    onClick = onClick,
                    needWaitForClick = needWaitForClick,
                    focusRequester = requester,
                    touchState = touchState,
                    isFocusEnabled = isFocusEnabled,
                    isClickEnabled = isClickEnabled,
                )
                .alpha(if (isViewEnabled) 1f else style.disabledGlobalOpacity)
                .background(
                    color = backgroundColor.value,
                    shape = RoundedCornerShape(sizing.rounding)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The four sizing paddings sit between the rounded background edge and the
            // box-plus-label row.
            Row(
                modifier = Modifier.padding(
                    start = sizing.padLeft,
                    top = sizing.padTop,
                    end = sizing.padRight,
                    bottom = sizing.padBottom
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The top padding of mode.boxShiftY moves the box down within the top-aligned row.
                // Clip, painted fill and border all use boxRounding, so the fill and stroke follow
                // the same corners.
                Box(
                    modifier = Modifier
                        .padding(top = mode.boxShiftY)
                        .size(boxSize)
                        .clip(RoundedCornerShape(boxRounding))
                        .drawBehind {
                            // The fill is drawn behind the content, so the check icon appears
                            // above it. The radius is converted from dp to pixels at draw time.
                            drawRoundRect(
                                color = boxFillColor.value,
                                cornerRadius = boxRounding
                                    .toPx()
                                    .let { CornerRadius(it, it) }
                            )
                        }
                        .border(
                            boxStrokeSize,
                            boxStrokeColor.value,
                            RoundedCornerShape(boxRounding)
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The icon is added to or removed from composition as soon as isChecked
                    // changes. Only the colors animate; the check mark itself has no transition.
                    if (isChecked.value) {
                        // The icon is tinted with the style's icon color key and rendered at full
                        // scale, offset inside the box by the four icon offsets.
                        Image(
                            painter = rememberSoleaPainter(SoleaItem(checkedIcon, style.iconColorKey), 1f),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(
                                    start = iconOffsetLeft,
                                    top = iconOffsetTop,
                                    end = iconOffsetRight,
                                    bottom = iconOffsetBottom

                                )
                                .size(iconSize)
                        )
                    }
                }
                // A label appears only when the mode allows it and the title is non-empty. Passing
                // a subtitle without a title shows nothing beside the box.
                if (mode.hasLabel && title.isNotEmpty()) {
                    Column(
                        modifier = Modifier.padding(start = labelOffsetLeft),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The title uses the primary typography and the animated primary text
                        // color, so it follows the checked and touch state.
                        DsKitTextView(
                            labelPrimaryTypo,
                            titleColor.value,
                            "",
                            Modifier,
                            text = title,
                        )

                        // The subtitle appears only under a title, using the secondary typography
                        // and color.
                        if (subtitle.isNotEmpty()) {
                            DsKitTextView(
                                labelSecondaryTypo,
                                subtitleColor.value,
                                "",
                                Modifier,
                                text = subtitle,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The view-based variant keeps its own checked state inside UiKitCheckBox and reports changes
 * through the listener. The update callback runs on each recomposition, so the caller can push new
 * values into the view.
 */
@Composable
fun DsKitCheckBox(
    @StyleRes styleRes: Int,
    onCheckChangedListener: (Boolean) -> Unit,
    testTag: String,
    modifier: Modifier = Modifier,
    update: (UiKitCheckBox) -> Unit = {}
) {
    AndroidView(
        factory = { context ->
            UiKitCheckBox(context, styleRes).apply {
                // The listener is attached once, when the view is created. If
                // onCheckChangedListener changes on a later recomposition, the view keeps calling
                // the first lambda.
                setOnCheckChangeListener { _, isChecked -> onCheckChangedListener(isChecked) }
            }
        },
        modifier = modifier.testTag(testTag),
        update = { update(it) }
    )
}

/**
 * Starts checked with no label, showing only the box and its icon.
 */
@Preview(name="DsKitCheckBoxNoLabelPreview")
@Composable
fun DsKitCheckBoxNoLabelPreview() {
    val isChecked = remember {
        mutableStateOf(true)
    }
    // Flipping the remembered state in onClick is the pattern callers need, because the composable
    // never writes isChecked.
    DsKitCheckBox(
        onClick = { isChecked.value = !isChecked.value },
        aTestTag = "",
        mode = DsCheckbox.Mode.NoLabel,
        isChecked = isChecked
    )
}

/**
 * Shows both label lines in the default WithLabel mode, starting unchecked.
 */
@Preview(name="DsKitCheckBoxWithTitleAndSubtitlePreview")
@Composable
fun DsKitCheckBoxWithTitleAndSubtitlePreview() {
    val isChecked = remember {
        mutableStateOf(false)
    }
    DsKitCheckBox(
        onClick = { isChecked.value = !isChecked.value },
        aTestTag = "",
        title = "Title",
        subtitle = "with subtitle",
        isChecked = isChecked
    )
}

/**
 * Shows a title alone, starting checked, so the secondary line is skipped.
 */
@Preview(name="DsKitCheckBoxWithTitlePreview")
@Composable
fun DsKitCheckBoxWithTitlePreview() {
    val isChecked = remember {
        mutableStateOf(true)
    }
    DsKitCheckBox(
        onClick = { isChecked.value = !isChecked.value },
        aTestTag = "",
        title = "Title without subtitle",
        isChecked = isChecked
    )
}
