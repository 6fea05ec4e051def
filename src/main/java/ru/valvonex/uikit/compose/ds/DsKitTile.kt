/*
 * Renders a tile: a fixed-height clickable box whose fill, caption and outline colors animate with
 * its touch and focus state, with an optional bulb in the top-end corner and a column holding an
 * icon or an avatar above a centered caption. Values come from two layers. `common` (wide or
 * narrow, split at 600 dp) supplies animation durations, outline, scale, bulb and opacity
 * settings. `type` (typeIn resolved by screen width) supplies sizes, paddings and state-dependent
 * colors. A single touch state drives the color animations, the click scale animation, the bulb
 * and icon crossfades and the avatar.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsAvatar
import ru.valvonex.dskt.generated.organism.DsTile
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.drawOutline
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.tweenIfSupported
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.uikit.utils.loadIcons

/**
 * [DsTile] Tile.
 *
 * @param [typeIn] Parameters as [DsTile.Type]; the actual variant is picked by [screenWidth].
 * @param [title] Title (caption) text.
 * @param [testTag] Test tag (identifier for UIAutomator).
 * @param [modifier] Modifiers.
 * @param [isFocusVisualizible] Whether focus is visualized by the fill color.
 * If false, the focused tile keeps its default (selected or unselected) fill color.
 * @param [iconSoleaItem] Icon resource.
 * @param [avatarSrcId] Avatar resource ID.
 * @param [avatarUrl] Avatar URL. The avatar is shown only when there is no icon and this is not null.
 * @param [avatarText] Avatar text.
 * @param [isChecked] Is checked? Affects fill, icon and bulb colors.
 * @param [isEnabled] Is enabled?
 * @param [isWithBulb] Is bulb displayed?
 * @param [heightIn] Height. If null, default height will be defined.
 * @param [needWaitForClick] Passed to the click handler.
 * @param [contentVerticalArrangement] Vertical arrangement.
 * @param [getExternalIconColorKey] Possibility to define external icon color key.
 * @param [screenWidth] Screen width to detect the type ([DsTile.Type.BaseType.byWidth]) and wide or narrow parameters.
 * @param [focusRequesterProvider] Focus requester provider.
 * @param [onClick] On click callback.
 * @param [onLongClick] On long click callback, receives [ComposeViewProperties].
 */
@Composable
fun DsKitTile(
    typeIn: DsTile.Type.BaseType,
    title: String?,
    testTag: String,
    modifier: Modifier = Modifier,
    isFocusVisualizible: Boolean = true,
    iconSoleaItem: SoleaItem? = null,
    avatarSrcId: Int? = null,
    avatarUrl: String? = null,
    avatarText: String? = null,
    isChecked: MutableState<Boolean> = remember { mutableStateOf(false) },
    isEnabled: MutableState<Boolean> = remember { mutableStateOf(true) },
    isWithBulb: Boolean = false,
    heightIn: Dp? = null,
    needWaitForClick: Boolean = true,
    contentVerticalArrangement: Arrangement.Vertical = Arrangement.Top,
    getExternalIconColorKey: (@Composable (TouchState, isChecked: Boolean, DsTile.Narrow) -> SoleaColors)? = null,
    screenWidth: Dp = screenWidthDp(),
    focusRequesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onClick: () -> Unit = {},
    onLongClick: ((ComposeViewProperties) -> Unit)? = null,
) {
    // The split is at 600 dp inclusive, so a 600 dp screen gets the wide set and a 599 dp screen
    // gets the narrow one. Either set is then passed wherever a DsTile.Narrow is expected.
    val common = if (screenWidth >= 600.dp) DsTile.wide else DsTile.narrow

    // This one touch state is shared by every animated part below. They all change together when
    // the tile is pressed or focused.
    val touchState = rememberTouchAndFocusState(focusRequester = focusRequesterProvider)

    // The base type and the layer set are both chosen from screenWidth. Passing a width different
    // from the real screen changes sizes and colors together.
    val type = typeIn.byWidth(screenWidth)

    // The tag is written onto the requester on each recomposition, before the requester is handed
    // to combinedClickable.
    focusRequesterProvider().aTestTag = testTag

    // The state-to-color lambda is remembered with type as its key. It is rebuilt only when the
    // resolved type changes, not on every recomposition.
    val titleColor = animateTouchFocusColor(
        touchState,
        "titleColor",
        durationByState(common),
        remember(type) {
            { state: TouchState -> type.captionTextColorByState(state) }
        },
    )

    // An explicit height wins. Otherwise the resolved type's height is used, and requiredHeight
    // below enforces it even against parent constraints.
    val computedHeight = heightIn ?: type.height

    // The key is the isChecked state object, not its value. The lambda reads isChecked.value each
    // time it is invoked, so it sees the current checked flag without being rebuilt.
    val fillColor = animateTouchFocusColor(
        touchState,
        "fillColor",
        durationByState(common),
        remember(isFocusVisualizible, type, isChecked) {
            { state: TouchState ->
                if (isFocusVisualizible) {
                    type.fillColorByState(isChecked.value, state)
                } else {
                    // Only the Focused state is overridden. Touched and the other states still
                    // take their colors from fillColorByState, even when focus visualization is
                    // off.
                    when (state) {
                        // Without focus visualization the focused tile keeps its default fill
                        TouchState.Focused -> if (isChecked.value) {
                            type.selectedDefaultFillColor
                        } else {
                            type.unselectedDefaultFillColor
                        }
                        else -> type.fillColorByState(isChecked.value, state)
                    }
                }
            }
        },
    )

    // The outline color depends only on `common` and the touch state. It does not depend on type
    // or on whether the tile is checked.
    val borderColor = animateTouchFocusColor(
        touchState,
        "outlineColor",
        durationByState(common),
        common.outlineColorByState,
    )

    // Order matters here. The fill is drawn before the alpha layer, so the disabled opacity
    // applies to the outline and the children but not to the background fill. The outline is drawn
    // using type.outlineRounding and the common offset and thickness.
    Box(
        modifier = modifier
            .requiredHeight(computedHeight)
            .combinedClickable(
                onClick = onClick,
                requester = focusRequesterProvider(),
                isEnabled = isEnabled.value,
                needWaitForClick = needWaitForClick,
                onLongClick = onLongClick,
                touchState = touchState,
                clickAnimation = ClickAnimation.scaleByTouchState(
                    null,
                    touchState,
                    durationByState(common),
                    common.scaleRatioByState,
                    common.pressedScaleRatio,
                    null,
                ),
            )
            .background(
                color = fillColor.value,
                shape = RoundedCornerShape(type.rounding),
            )
            .alpha(if (isEnabled.value) 1f else common.disabledGlobalOpacity)
            .drawOutline(
                borderColor,
                common.outlineOffset,
                type.outlineRounding,
                common.outlineThickness,
                true,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The bulb is shown only for enabled tiles. Disabling a tile hides it rather than dimming
        // it.
        if (isWithBulb && isEnabled.value) {
            // The crossfade keys on the touchState object. The bulb style is read from state.value
            // inside, together with the current checked flag.
            CrossfadeIfSupported(
                targetState = touchState,
                animationSpec = tweenIfSupported(
                    durationMillis = common.transitionDurationIn,
                ),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        horizontal = common.bulbOffsetX,
                        vertical = common.bulbOffsetY,
                    ),
            ) { state ->
                DsKitBulb(
                    testTag = "",
                    isShadowEnabled = common.bulbIsShadowEnabled,
                    size = common.bulbSizeData,
                    style = common.bulbStyleByState(isChecked.value, state.value),
                )
            }
        }

        // The column fills the fixed-height box. Horizontal padding is symmetric, while the top
        // and bottom padding come separately from type.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = type.padX,
                    end = type.padX,
                    top = type.padTop,
                    bottom = type.padBottom,
                ),
            verticalArrangement = contentVerticalArrangement,
            horizontalAlignment = Alignment.Start,
        ) {
            // The icon takes precedence over the avatar. When iconSoleaItem is set, the avatar
            // parameters are ignored. avatarSrcId and avatarText alone never show an avatar
            // without avatarUrl.
            if (iconSoleaItem != null) {
                val context = LocalContext.current
                // The effect reruns only when iconSoleaItem changes. It calls loadIcons twice in
                // sequence, first with the checked color mapping and then with the unchecked one,
                // so both color variants go through loadIcons.
                LaunchedEffect(iconSoleaItem) {
                    loadIcons(context, iconSoleaItem) {
                        type.iconColorKeyByState(true, it)
                    }
                    loadIcons(context, iconSoleaItem) {
                        type.iconColorKeyByState(false, it)
                    }
                }
                CrossfadeIfSupported(
                    targetState = touchState,
                    animationSpec = tweenIfSupported(
                        durationMillis = common.transitionDurationIn,
                    ),
                    modifier = Modifier
                        .align(alignment = Alignment.CenterHorizontally)
                        .padding(bottom = type.iconOffsetBottom)
                        .size(type.iconSize),
                ) { state ->
                    val iconColorKey =
                        getExternalIconColorKey?.invoke(
                            state.value,
                            isChecked.value,
                            common,
                        )
                            ?: type.iconColorKeyByState(isChecked.value, state.value)
                    // The external color lambda, when given, decides the color for every state.
                    // The type's own iconColorKeyByState is used only when no lambda is passed,
                    // because the lambda's result is non-null.
                    Image(
                        painter = rememberSoleaPainter(
                            soleaItem = iconSoleaItem.withColor(iconColorKey),
                            alpha = 1F,
                        ),
                        contentDescription = iconSoleaItem.toString(),
                        modifier = Modifier.size(type.iconSize),
                    )
                }
            } else if (avatarUrl != null) {
                // The avatar takes the tile's screen width and touch state. If the type defines no
                // avatar size, it falls back to the Snowey size.
                DsKitAvatar(
                    screenWidth = screenWidth,
                    parameters = DsKitAvatarParameters(
                        // The avatar is fully rounded, not solid-filled and never checked; it shares
                        // the tile's touch state (passed below) rather than keeping its own.
                        profile = DsKitAvatarProfile(
                            imageUrl = avatarUrl,
                            imageSrcId = avatarSrcId,
                            text = avatarText,
                            isSolid = false,
                        ),
                        settings = DsKitAvatarSettings(
                            isEnabled.value,
                            false,
                            false,
                            isChecked = false,
                            isFullyRounded = true,
                        )
                    ),
                    testTag = "",
                    modifier = Modifier
                        .padding(bottom = type.avatarOffsetBottom)
                        .align(alignment = Alignment.CenterHorizontally),
                    avatarSize = type.avatarSizeData ?: DsAvatar.Size.Snowey,
                    touchState = touchState,
                )
            }
            // The caption is always composed, even when title is null. It falls back to the
            // amphiris typo when the type defines none, and is truncated to captionLineCountMax
            // lines.
            DsKitTextView(
                typo = type.captionTypo ?: DsTypo.amphiris,
                color = titleColor.value,
                testTag = "",
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally),
                text = title,
                maxLines = type.captionLineCountMax,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/** Transition duration: "in" for focused and touched states, "out" for the rest. */
private fun durationByState(common: DsTile.Narrow): (TouchState) -> Int = {
    when (it) {
        // For example, a tile moving into Touched animates with transitionDurationIn. Returning to
        // Default uses transitionDurationOut.
        TouchState.Focused, TouchState.Touched -> common.transitionDurationIn
        else -> common.transitionDurationOut
    }
}

/**
 * Preview of a compact narrow tile with a drama genre icon, constrained to 150 dp wide.
 */
@DsKitPreview
@Composable
internal fun DsKitTilePreview() {
    // Only the tile's width is fixed here. screenWidth still defaults to the preview device width,
    // which decides wide or narrow values and the resolved type.
    DsKitTile(
        typeIn = DsTile.Type.Compact.Narrow,
        title = "DsKitTile",
        testTag = "",
        modifier = Modifier.width(150.dp),
        iconSoleaItem = SoleaItem(SoleaTypedItem.genre_drama_32),
    )

}
