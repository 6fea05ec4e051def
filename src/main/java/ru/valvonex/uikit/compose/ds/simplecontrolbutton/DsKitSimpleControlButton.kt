/*
 * Draws a tappable control button: an optional loader and icon stacked in one box, an optional
 * caption beside them, and an optional status icon and status loader pinned inside the outer box.
 * The public composable picks wide or narrow layout constants by screen width. It derives a touch
 * and focus state from the focus-requester lambda and fades the main content by that state.
 * Clicks, long clicks and a scale animation all go through the kit's combinedClickable using that
 * same state. Private helpers wrap the kit's image, text and loader components, and a demo
 * composable lays out every preview-provider item in a scrollable grid with D-pad grid positions.
 */
package ru.valvonex.uikit.compose.ds.simplecontrolbutton

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsLoader
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.DpadFocusedPosition
import ru.valvonex.uikit.compose.LocalFocusManager
import ru.valvonex.uikit.compose.animateTouchFocusFloat
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.isBottom
import ru.valvonex.uikit.compose.isEnd
import ru.valvonex.uikit.compose.isStart
import ru.valvonex.uikit.compose.isTop
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.DsKitLoader
import ru.valvonex.uikit.compose.ds.DsKitSimpleControlButtonPreviewProvider
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Resolves the painter from the icon name and color key and uses the icon name's string form as
 * the content description.
 */
@Composable
private fun Icon(iconName: SoleaTypedItem, dsColorKey: SoleaColors, modifier: Modifier = Modifier) {
    val painter = rememberSoleaPainter(SoleaItem(iconName, dsColorKey), 1f)

    Image(
        modifier = if (LocalInspectionMode.current) {
            // Only in inspection mode, a hairline border outlines the icon bounds so layout can be
            // checked in previews; at runtime the modifier is passed through unchanged.
            modifier.border(0.25.dp, COLOR_CORNFLOWER_BLUE, RectangleShape)
        } else {
            modifier
        },
        painter = painter,
        contentDescription = iconName.toString(),
    )
}

/**
 * Picks the icon color from the style for the current touch state. Reading touchState.value here
 * makes the icon recompose with a new color whenever the touch state changes.
 */
@Composable
private fun Icon(
    iconName: SoleaTypedItem,
    style: DsSimpleControlButton.Style.BaseStyle,
    touchState: MutableState<TouchState>,
    modifier: Modifier = Modifier,
) {
    Icon(iconName, style.iconColorKeyByState(touchState.value), modifier)
}

@Composable
private fun Caption(
    captionText: String,
    common: DsSimpleControlButton.Narrow,
    style: DsSimpleControlButton.Style.BaseStyle,
    size: DsSimpleControlButton.Size.BaseSize,
    modifier: Modifier = Modifier,
) {
    // Falls back to DsTypo.amphiris when the size defines no caption typography. The line count
    // comes from the wide or narrow layout constants, not from the size.
    DsKitTextView(
        size.captionTypo ?: DsTypo.amphiris,
        style.captionTextColor,
        "",
        modifier,
        text = captionText,
        lines = common.captionLineCount,
    )
}

/**
 * Builds the control button. The status icon appears only when both its name and its color key are
 * given, and the caption only for a non-empty text. The loader shows whenever loaderMode is set
 * and statusLoaderMode independently adds the status loader. Click handling, focus and the test
 * tag go through the requester returned by provideFocusRequester.
 */
@Composable
fun DsKitSimpleControlButton(
    iconName: SoleaTypedItem?,
    styleIn: DsSimpleControlButton.Style.BaseStyle,
    sizeIn: DsSimpleControlButton.Size.BaseSize,
    testTag: String,
    modifier: Modifier = Modifier,
    captionText: String = "",
    loaderMode: DsLoader.Mode.BaseMode? = null,
    loaderProgress: State<Float>? = null,
    statusLoaderMode: DsLoader.Mode.BaseMode? = null,
    statusLoaderProgress: State<Float>? = null,
    statusIconName: SoleaTypedItem? = null,
    statusIconColorKey: SoleaColors? = null,
    onClick: () -> Unit = {},
    onLongClick: ((ComposeViewProperties) -> Unit)? = null,
    provideFocusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
){
    // provideFocusRequester is invoked on every composition, and the test tag is written onto
    // whatever requester it returns each time.
    val focusRequester = provideFocusRequester().apply {
        this.aTestTag = testTag
    }

    val widthDp = screenWidthDp()
    // The 600 dp threshold is inclusive: a 600 dp wide screen uses the wide constants and a 411 dp
    // phone uses the narrow ones. The variable holds either set despite its name.
    val narrow = if (widthDp >= 600.dp) DsSimpleControlButton.wide else DsSimpleControlButton.narrow

    // kit is the MutableState<TouchState> shared by the click handling, the content opacity
    // animation and the icon color lookup.
    val kit = provideFocusRequester.rememberTouchAndFocusState()

    // Keyed on styleIn, so the mapping lambda keeps its identity across recompositions and is
    // rebuilt only when the style object changes.
    val effectContentOpacityByState = remember(styleIn) { { it: TouchState -> styleIn.contentOpacityByState(it) } }
    // Animates toward the style's opacity for each touch state, with the duration for that state
    // taken from the layout constants.
    val contentOpacityState = kit.animateTouchFocusFloat("contentOpacity", narrow.transitionDurationByState, effectContentOpacityByState)

    // The outer box fixes the total height. The status icon and status loader align against this
    // box, so they overlay the padded content.
    Box(modifier = modifier.height(sizeIn.height)) {
        // Padding is applied after combinedClickable, so the padded margin still belongs to the
        // click target. The scale selector returns 1 for every state, so the scale animation
        // leaves the size unchanged.
        Box(
            // The kit's combinedClickable has no click-on-long-tap or hot-touch flags; the touch
            // state drives the content opacity below.
            modifier = Modifier.combinedClickable(
                onClick = onClick,
                focusRequester = focusRequester,
                onLongClick = onLongClick,
                touchState = kit,
                clickAnimation = ClickAnimation.scaleByTouchState(null, kit,
                    durationByState = narrow.transitionDurationByState, scaleProvider = touchScaleSelector(1f, 1f, 1f))
            )
                .padding(start = sizeIn.padLeft, top = sizeIn.padTop, end = sizeIn.padRight, bottom = sizeIn.padBottom),
        ) {
            //Корневой лейаут контента
            Row(
                modifier = Modifier.height(sizeIn.contentHeight).alpha(alpha = contentOpacityState.value),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Loader and icon share one box and are both centered horizontally. The icon is
                // composed after the loader, so it draws on top when both are present.
                Box {
                    // A null loaderProgress is passed through as a null progress value.
                    if (loaderMode != null) {
                        Loader(
                            loaderSize = narrow.loaderSizeData,
                            loaderStyle = styleIn.loaderStyleData,
                            mode = loaderMode,
                            modifier = Modifier.width(narrow.loaderWidth).height(narrow.loaderHeight)
                                .align(gravityToAlignment("center", narrow.loaderGravityY)),
                            progress = loaderProgress,
                        )
                    }

                    if (iconName != null) {
                        Icon(
                            iconName,
                            styleIn,
                            kit,
                            modifier = Modifier.height(sizeIn.iconHeight)
                                .align(gravityToAlignment("center", narrow.iconGravityY)),
                        )
                    }
                }

                // The default empty caption is skipped entirely, so no caption offset or height is
                // reserved for it.
                if (captionText.isNotEmpty()) {
                    Caption(
                        captionText,
                        narrow,
                        styleIn,
                        sizeIn,
                        modifier = Modifier.height(sizeIn.captionHeight)
                            .align(gravityYToAlignment(narrow.captionGravityY))
                            .padding(start = sizeIn.captionOffsetLeft)
                    )
                }
            }
        }

        //Status content
        if (statusIconName != null && statusIconColorKey != null) {
            // Padding is added only on the sides the alignment touches. For example, a top-end
            // alignment gets end padding of statusIconOffsetX and top padding of
            // statusIconOffsetY, while a centered axis gets none.
            val alignment = gravityToAlignment(narrow.statusIconGravityX, narrow.statusIconGravityY)
            // The status icon sits outside the faded Row, so its opacity comes only from the style
            // and not from the touch state.
            var iconModifier: Modifier = Modifier.alpha(styleIn.statusIconOpacity).height(narrow.statusIconHeight)
                .width(narrow.statusIconWidth).align(alignment)
            if (alignment.isStart()) {
                iconModifier = iconModifier.padding(start = narrow.statusIconOffsetX)
            } else if (alignment.isEnd()) {
                iconModifier = iconModifier.padding(end = narrow.statusIconOffsetX)
            }
            if (alignment.isTop()) {
                iconModifier = iconModifier.padding(top = narrow.statusIconOffsetY)
            } else if (alignment.isBottom()) {
                iconModifier = iconModifier.padding(bottom = narrow.statusIconOffsetY)
            }
            Icon(
                iconName = statusIconName,
                dsColorKey = statusIconColorKey,
                modifier = iconModifier
            )
        }
        // The status loader is independent of the status icon and is composed after it, so it
        // draws on top if both are shown. Its style comes from the layout constants, whereas the
        // main loader's style comes from styleIn.
        if (statusLoaderMode != null) {
            val alignment = gravityToAlignment(narrow.statusLoaderGravityX, narrow.statusLoaderGravityY)
            var loaderModifier: Modifier = Modifier.width(narrow.statusLoaderWidth).height(narrow.statusLoaderHeight)
                .align(alignment)
            if (alignment.isStart()) {
                loaderModifier = loaderModifier.padding(start = narrow.statusLoaderOffsetX)
            } else if (alignment.isEnd()) {
                loaderModifier = loaderModifier.padding(end = narrow.statusLoaderOffsetX)
            }
            if (alignment.isTop()) {
                loaderModifier = loaderModifier.padding(top = narrow.statusLoaderOffsetY)
            } else if (alignment.isBottom()) {
                loaderModifier = loaderModifier.padding(bottom = narrow.statusLoaderOffsetY)
            }
            Loader(
                loaderSize = narrow.statusLoaderSizeData,
                loaderStyle = narrow.statusLoaderStyleData,
                mode = statusLoaderMode,
                modifier = loaderModifier,
                progress = statusLoaderProgress,
            )
        }
    }
}

/**
 * Reads progress.value during composition, so the loader recomposes whenever the progress state
 * changes. A null style falls back to DsLoader.Style.Ceas.
 */
@Composable
private fun Loader(
    loaderSize: DsLoader.Size.BaseSize,
    loaderStyle: DsLoader.Style.BaseStyle?,
    mode: DsLoader.Mode.BaseMode,
    modifier: Modifier = Modifier,
    iconName: SoleaItem? = null,
    progress: State<Float>? = null,
) {
    DsKitLoader(
        "",
        modifier = modifier,
        progress = progress?.value,
        iconName = iconName,
        mode = mode,
        size = loaderSize,
        style = loaderStyle ?: DsLoader.Style.Ceas,
    )
}

// #region Preview
@Composable
private fun PreviewItemHeader(item: PreviewItem, modifier: Modifier = Modifier) {
    // Labels each demo cell with its style and size names in half-transparent white.
    Text(
        modifier = modifier,
        color = Color(0x80FFFFFF),
        fontSize = 12.sp,
        text = "Style: ${item.styleName}, size: ${item.sizeName}"
    )
}

// #endregion

// #region UI Demo
@Composable
fun DsKitBrickTilePreview() {
    // Remembered so the provider is built once rather than on every recomposition.
    val values = remember { DsKitSimpleControlButtonPreviewProvider() }

    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    )  {
        // Each provider line becomes one horizontally scrollable row, and its index becomes the
        // grid row for D-pad focus.
        values.values.forEachIndexed { lineIndex, line ->
            val verticalPadding = rememberUpdatedState(line.spacing + 0.dp)

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .background(color = line.backgroundColor, shape = RectangleShape)
                    .border(width = 0.25.dp, color = Color(0x80FFC107), shape = RectangleShape)
                    .padding(top = 16.dp, bottom = verticalPadding.value),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The item index becomes the grid column for D-pad focus.
                line.items.forEachIndexed { itemRowIndex, value ->
                    val focusManager = LocalFocusManager.current
                    // The remembered lambda captures the grid position. For example, the third
                    // item of the second line maps to DpadFocusedPosition.Grid(1, 2), and each
                    // call builds a new DpadFocusRequester.
                    val focusRequester = remember {
                        {
                            DpadFocusRequester(
                                focusManager = focusManager,
                                pos = DpadFocusedPosition.Grid(lineIndex, itemRowIndex),
                            )
                        }
                    }
                    // Each cell is 140 dp wide and at least 140 dp tall. It paints its own
                    // background only when the item overrides it, otherwise the line's background
                    // shows through.
                    Box(
                        modifier = Modifier
                            .width(140.dp)
                            .heightIn(min = 140.dp)
                            .let { modifier ->
                                value.overridenBackgroundColor?.let { modifier.background(it, RectangleShape) } ?: modifier
                            }
                            .border(0.25.dp, Color(0x28FFFFFF), RectangleShape)
                            .padding(end = 4.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // The header is pinned to the top center while the button itself is
                        // centered in the cell.
                        PreviewItemHeader(value, modifier = Modifier.align(Alignment.TopCenter))

                        DsKitSimpleControlButton(
                            iconName = value.iconName,
                            styleIn = value.style,
                            sizeIn = value.size,
                            modifier = Modifier,
                            captionText = value.captionText,
                            loaderMode = value.loaderMode,
                            statusLoaderMode = value.statusLoaderMode,
                            statusIconName = value.statusIconName,
                            statusIconColorKey = value.statusIconColorKey,
                            provideFocusRequester = focusRequester,
                            testTag = ""
                        )
                    }
                }
            }
        }
    }
}

// #endregion

// Picks the scale for the current touch state
private fun touchScaleSelector(touched: Float, focused: Float, idle: Float): (TouchState) -> Float = { state ->
    when (state) {
        // Any TouchState other than Touched and Focused falls through to the idle value.
        TouchState.Touched -> touched
        TouchState.Focused -> focused
        else -> idle
    }
}

/**
 * Used only for the inspection-mode border around icons.
 */
private val COLOR_CORNFLOWER_BLUE = Color(0xFF6495ED)
