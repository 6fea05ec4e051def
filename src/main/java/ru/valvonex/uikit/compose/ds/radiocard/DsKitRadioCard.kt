/*
 * Builds a selectable radio card from design-system tokens. DsKitRadioCard picks the narrow or
 * wide token set by screen width, creates one touch and focus state and one described interaction
 * handler, and wraps everything in a Box whose modifier chain handles clicks, the scale animation,
 * opacity, the background, the checked gradient and the border. Inside, a Column stacks Header,
 * Separator, List and BottomBlock, and each of them receives the chosen token set as `narrow`
 * plus, where needed, the type tokens. The checked flag is a MutableState that the card reads and
 * hands on to the radio button in Header. Tapping the card and tapping the radio button both go
 * through the same handler.
 */
package ru.valvonex.uikit.compose.ds.radiocard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsRadioCard
import ru.valvonex.dskt.generated.organism.DsRadiobutton
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.tools.accessibility.DescribedInteractionHandler
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.isNullOrEmpty
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.withGradient
import ru.valvonex.uikit.compose.ds.DsKitRadioButton
import ru.valvonex.uikit.compose.ds.DsKitTextBadge
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The card reads isChecked for its gradient, border and scale spec but never writes it here. It is
 * passed on to DsKitRadioButton in Header. onClick may be null and goes only into the interaction
 * handler.
 */
@Composable
fun DsKitRadioCard(
    title: String,
    aTestTag: String,
    type: DsRadioCard.Type.BaseType,
    modifier: Modifier = Modifier,
    item: SoleaItem?,
    subtitle: String? = null,
    saleBadgeText: String? = null,
    isChecked: MutableState<Boolean>,
    isEnabled: Boolean = true,
    listTitle: String? = null,
    listItems: ImmutableArray<Pair<String, String>>? = null,
    motivationBadgeText: String? = null,
    additionalInfoText: String? = null,
    screenWidth: Dp = screenWidthDp(),
    focusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onClick: (() -> Unit)? = null
) {
    // The lambda is called on every composition, and the resulting requester gets the card's test
    // tag. rememberTouchAndFocusState below receives the lambda itself, not this instance.
    val focusReq = focusRequester().apply { this.aTestTag = aTestTag }

    // Screens of 600dp and wider use the wide layout
    val common = when {
        // A width of exactly 600.dp fails the < test and falls to wide. Because the default comes
        // from screenWidthDp(), a caller can pass any width to force either set.
        screenWidth < 600.dp -> DsRadioCard.narrow
        else -> DsRadioCard.wide
    }

    // This one state feeds the background color animation, the scale animation and
    // combinedClickable, so all three react to the same touch and focus changes.
    val state = rememberTouchAndFocusState(focusRequester)
    // The handler carries a fixed description and Role.RadioButton. The same instance goes to
    // combinedClickable and to Header, so the card body and the radio button trigger the same
    // action.
    val interactionHandler = describedInteractionHandler(
        "DsKitRadioCard_action",
        Role.RadioButton,
        onClick
    )

    // The same transition duration is used for the touched, focused and idle states.
    val animationSpec = ClickAnimation.durationSelector(
        common.transitionDuration,
        common.transitionDuration,
        common.transitionDuration
    )
    // The background color is animated toward the token color for the current touch state. The
    // mapping lambda is remembered on common, so it is rebuilt only when the card switches between
    // the narrow and wide sets.
    val backgroundColor by animateTouchFocusColor(
        state,
        "backgroundColor",
        animationSpec,
        remember(common) { { touchState: TouchState -> common.fillColorByState(touchState) } }
    )

    // The key is the MutableState object, not its value. Toggling the check keeps this lambda,
    // which reads the current value on each call. While checked it gives no duration, so a checked
    // card's scale is not animated.
    val scaleAnimationSpec = remember(isChecked, animationSpec) {
        { touchState: TouchState -> animationSpec(touchState).takeUnless { isChecked.value } ?: 0 }
    }

    // The separator shows when either list part has content. For example, listTitle "" with
    // listItems null gives false, so no line is drawn.
    val showSeparator = !listTitle.isNullOrEmpty() || !listItems.isNullOrEmpty()

    // The order of the modifiers matters. The clickable comes first, so the whole card, padding
    // included, takes touches. The alpha covers everything after it. The background is drawn with
    // common.rounding before the clip with bgOverlayRounding. The gradient's second argument is 1f
    // when checked and 0f otherwise. The overlay padding then insets the border layer.
    Box(
        modifier = modifier
            .combinedClickable(
                animation = ClickAnimation.scaleByTouchState(
                    touchState = state,
                    durationSelector = scaleAnimationSpec,
                    longPressScale = common.touchedScaleRatio,
                ),
                interactionHandler = interactionHandler,
                focusRequester = focusReq,
                state = state,
                enabled = isEnabled,
                focusable = isEnabled
            )
            .alpha(if (isEnabled) common.enabledOpacity else common.disabledOpacity)
            .background(
                shape = RoundedCornerShape(common.rounding),
                color = backgroundColor
            )
            .clip(shape = RoundedCornerShape(common.bgOverlayRounding))
            .withGradient(
                type.checkedBgOverlayFillGradient,
                if (isChecked.value) 1f else 0f,
                true
            )
            .padding(
                horizontal = common.bgOverlayOffsetX,
                vertical = common.bgOverlayOffsetY
            )
            .conditional(
                isChecked.value,
                remember<Modifier.() -> Modifier>(common) {
                    {
                        // This block is applied only while isChecked.value is true. It clips its
                        // content to common.rounding and draws a border with the separator width
                        // and color on the same rounded shape. It is remembered on common, so
                        // toggling the check reuses the same lambda.
                        this
                            .graphicsLayer {
                                shape = RoundedCornerShape(common.rounding)
                                // Clipping the layer keeps the content inside the same rounded
                                // outline that the border traces.
                                clip = true
                            }
                            .border(
                                width = common.separatorHeight,
                                color = common.separatorColor,
                                shape = RoundedCornerShape(common.rounding)
                            )
                    }
                },
                null
            )
    ) {
        Column(
            modifier = Modifier.padding(
                start = common.padLeft,
                top = common.padTop,
                end = common.padRight,
                bottom = common.padBottom
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header receives both the shared isChecked state and the handler, so the radio button
            // reflects and triggers the same selection as the card.
            Header(
                title = title,
                item = item,
                subtitle = subtitle,
                saleBadgeText = saleBadgeText,
                handler = interactionHandler,
                narrow = common,
                type = type,
                isEnabled = isEnabled,
                isChecked = isChecked
            )

            // showSeparator is computed once above, and Separator returns early when it is false.
            Separator(visible = showSeparator, narrow = common)

            // List composes nothing when both listTitle and listItems are null.
            List(
                listTitle = listTitle,
                listItems = listItems,
                narrow = common
            )

            BottomBlock(
                motivationBadgeText = motivationBadgeText,
                additionalInfoText = additionalInfoText,
                narrow = common,
                type = type
            )
        }
    }
}

/**
 * The bottom row exists only when at least one of its two parts will show. The badge needs
 * non-empty text and both the type's size and style data to be non-null.
 */
@Composable
fun BottomBlock(
    motivationBadgeText: String?,
    additionalInfoText: String?,
    narrow: DsRadioCard.Narrow,
    type: DsRadioCard.Type.BaseType
) {
    // For example, text "Best" with a null motivationBadgeStyleData hides the badge. The row may
    // still appear if additionalInfoText is non-empty.
    val showMotivationBadge = !motivationBadgeText.isNullOrEmpty() &&
            type.motivationBadgeSizeData != null &&
            type.motivationBadgeStyleData != null

    val showAdditionalInfoLabel = !additionalInfoText.isNullOrEmpty()

    if (showMotivationBadge || showAdditionalInfoLabel) {
        Row(
            modifier = Modifier
                .padding(top = narrow.bottomBlockOffsetTop),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // The let only unwraps the text. showMotivationBadge has already ensured it is
            // non-null and non-empty.
            if (showMotivationBadge) motivationBadgeText?.let { text ->
                DsKitTextBadge(
                    text = text,
                    size = type.motivationBadgeSizeData ?: DsTextBadge.Size.Matra,
                    style = type.motivationBadgeStyleData ?: DsTextBadge.Style.Non,
                    aTestTag = "DsKitRadioCard_motivationBadge",
                    modifier = Modifier
                        .padding(end = narrow.motivationBadgeOffsetRight)
                )
            }

            // This checks only for null. If the badge is shown and additionalInfoText is "", an
            // empty text view is still composed in the row.
            additionalInfoText?.let { text ->
                DsKitTextView(
                    typo = narrow.additionalInfoTypo,
                    color = narrow.additionalInfoColor,
                    aTestTag = "DsKitRadioCard_additionalInfo",
                    maxLines = narrow.additionalInfoLineCountMax,
                    text = text
                )
            }
        }
    }
}

/**
 * Lays out an optional image, a weighted text column and the radio button in one row, centered
 * vertically.
 */
@Composable
fun Header(
    title: String,
    item: SoleaItem?,
    subtitle: String?,
    saleBadgeText: String?,
    handler: DescribedInteractionHandler,
    narrow: DsRadioCard.Narrow,
    type: DsRadioCard.Type.BaseType,
    isEnabled: Boolean,
    isChecked: MutableState<Boolean>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The image and its right offset appear only when item is non-null. The padding on the
        // Column below uses 0.dp otherwise, so the text starts flush.
        item?.let {
            Image(
                painter = rememberSoleaPainter(it, 1f),
                contentDescription = "DsKitRadioCard_image",
                modifier = Modifier
                    .size(width = DsRadioCard.imageWidth, height = DsRadioCard.imageHeight)
            )
        }

        // weight(1f) gives the text column all remaining width, which pushes the radio button to
        // the end of the row.
        Column(
            modifier = Modifier
                .padding(start = if (item != null) DsRadioCard.imageOffsetRight else 0.dp)
                .weight(1f, fill = true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // If the type has no title typography, amphiris is used.
                DsKitTextView(
                    typo = type.titleTypo ?: DsTypo.amphiris,
                    color = narrow.titleColor,
                    aTestTag = "DsKitRadioCard_title",
                    text = title
                )

                // Any non-null text shows the sale badge, including an empty string. This differs
                // from the motivation badge, which also requires non-empty text.
                if (saleBadgeText != null) {
                    DsKitTextBadge(
                        text = saleBadgeText,
                        size = narrow.saleBadgeSizeData,
                        style = type.saleBadgeStyleData ?: DsTextBadge.Style.Dor,
                        aTestTag = "DsKitRadioCard_saleBadge",
                        modifier = Modifier
                            .padding(start = narrow.saleBadgeOffsetLeft)
                    )
                }
            }

            subtitle?.let {
                DsKitTextView(
                    typo = type.subtitleTypo ?: DsTypo.amphiris,
                    color = narrow.subtitleColor,
                    aTestTag = "DsKitRadioCard_subtitle",
                    modifier = Modifier
                        .padding(top = narrow.subtitleOffsetTop),
                    text = it,
                    maxLines = type.subtitleLineCountMax
                )
            }
        }

        // The size key is lowercased before the map lookup, so a key that differs only in letter
        // case still matches. If no entry matches, the radio button is left out entirely.
        DsRadiobutton.Size.all[narrow.radiobuttonSizeKey.lowercase()]?.let {
            // Vertical placement comes from the type's gravity, converted to an alignment. A click
            // on the button is forwarded to the card's handler.
            DsKitRadioButton(
                testTag = "DsKitRadioCard_radiobutton",
                modifier = Modifier
                    .padding(start = narrow.radiobuttonOffsetLeft)
                    .align(type.radiobuttonGravityY.gravityYToAlignment()),
                style = narrow.radiobuttonStyleData,
                size = it,
                isChecked = isChecked,
                isViewEnabled = isEnabled,
                onClick = { handler.onInteraction() }
            )
        }
    }
}

@Composable
fun Separator(
    visible: Boolean,
    narrow: DsRadioCard.Narrow
) {
    if (!visible) return

    // Because the padding comes before height and background, the offsets stay empty space and
    // only the inner separatorHeight strip is painted.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = narrow.separatorOffsetTop,
                bottom = narrow.separatorOffsetBottom
            )
            .height(narrow.separatorHeight)
            .background(
                color = narrow.separatorColor,
                shape = RectangleShape
            )
            .testTag("DsKitRadioCard_separator")
    )
}

/**
 * The title and the items render independently, so either one can appear without the other.
 */
@Composable
fun List(
    listTitle: String?,
    listItems: ImmutableArray<Pair<String, String>>?,
    narrow: DsRadioCard.Narrow
) {
    listTitle?.let { title ->
        DsKitTextView(
            typo = narrow.listTitleTypo,
            color = narrow.listTitleTextColor,
            aTestTag = "DsKitRadioCard_listTitle",
            text = title,
            maxLines = narrow.listTitleLineCountMax
        )
    }

    listItems?.let { items ->
        Column(
            modifier = Modifier
                .padding(top = narrow.listOffsetTop),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // In each pair, the first value is the row text and the second is the icon key passed
            // to SoleaItem.iconOf. With three items, only index 2 gets isLast, so only that row
            // drops its bottom offset.
            items.array.forEachIndexed { index, (first, second) ->
                ListItem(
                    title = first,
                    item = SoleaItem.iconOf(second),
                    narrow = narrow,
                    isLast = index == items.lastIndex
                )
            }
        }
    }
}

@Composable
fun ListItem(
    title: String,
    item: SoleaItem,
    narrow: DsRadioCard.Narrow,
    isLast: Boolean
) {
    Row(
        modifier = Modifier
            .padding(
                bottom = if (isLast) 0.dp else narrow.listItemOffsetBottom
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The icon is recolored with the token color key before it is painted, then sized and
        // faded by the icon opacity token.
        Image(
            painter = rememberSoleaPainter(item.withColor(narrow.listItemIconColorKey), 1f),
            contentDescription = "DsKitRadioCard_listItem_icon",
            modifier = Modifier
                .padding(end = narrow.listItemIconOffsetRight)
                .size(
                    width = narrow.listItemIconWidth,
                    height = narrow.listItemIconHeight
                )
                .alpha(narrow.listItemIconOpacity)
        )
        DsKitTextView(
            typo = narrow.listItemTextTypo,
            color = narrow.listItemTextColor,
            aTestTag = "DsKitRadioCard_listItem_text",
            text = title
        )
    }
}
