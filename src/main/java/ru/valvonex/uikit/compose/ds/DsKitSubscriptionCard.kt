/*
 * Draws a clickable subscription card whose settings, size and layout direction depend on the
 * screen width. It reads the screen width, picks wide or narrow card settings and a size, and
 * builds one touch/focus state that drives both the animated fill colour and the press-scale
 * animation. Button and footnote data are built only from non-null inputs. Everything is then
 * passed to DsKitSubscriptionCardLoopLayout inside a rounded, full-width Box.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsSubscriptionCard
import ru.valvonex.dskt.px
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.subscriptioncard.ButtonData
import ru.valvonex.uikit.compose.ds.subscriptioncard.DsKitSubscriptionCardLoopLayout
import ru.valvonex.uikit.compose.ds.subscriptioncard.DsKitSubscriptionCardLoopLayoutOrientation
import ru.valvonex.uikit.compose.ds.subscriptioncard.FootnoteData
import ru.valvonex.uikit.compose.ds.subscriptioncard.IndexedPosterUrl
import ru.valvonex.uikit.compose.ds.subscriptioncard.SubscriptionBadgeData
import ru.valvonex.uikit.compose.ds.subscriptioncard.SubscriptionStatus

/**
 * The same onClick is given both to the outer Box and to the inner layout. subscriptionStatus
 * defaults to null and is passed through unchanged.
 */
@Composable
public fun DsKitSubscriptionCard(
    onClick: () -> Unit,
    postersUrls: ImmutableArray<IndexedPosterUrl>,
    title: String,
    subscriptionBadges: ImmutableArray<SubscriptionBadgeData>,
    description: String,
    textBadges: ImmutableArray<TextBadgeData>,
    footnote: String?,
    buttonTitle: String?,
    buttonStyle: DsButton.Style.BaseStyle?,
    sizeIn: DsSubscriptionCard.Size.BaseSize,
    availabilityIn: DsSubscriptionCard.Availability.BaseAvailability,
    testTag: String,
    modifier: Modifier = Modifier,
    subscriptionStatus: SubscriptionStatus? = null,
) {

    // Выбираем узкий или широкий вариант карточки по ширине экрана
    val screenWidth = screenWidthDp()
    // A width of 600.dp or more counts as wide: at 599.dp the narrow settings are used, and at
    // 600.dp the wide ones. The value named narrow holds whichever set was chosen.
    val isWide = screenWidth >= 600.dp
    val narrow = if (isWide) DsSubscriptionCard.wide else DsSubscriptionCard.narrow
    // The size is resolved from sizeIn for the current width. Below, only its flowIsVertical flag
    // is read, to choose the layout orientation and the vertical block offset.
    val size = sizeIn.byWidth(screenWidth)

    // Состояние touch/focus для компоузной карточки
    val focusRequester = rememberFocusRequesterLambda()
    // canFocus is set to false on the requester at every recomposition, before the touch/focus
    // state that uses this requester is created.
    focusRequester().canFocus = false
    val focusTouchState = rememberTouchAndFocusState(focusRequester)
    // The fill colour animates between the per-state colours from the availability settings, using
    // the per-state durations from the chosen wide or narrow settings.
    val fillColor = focusTouchState.animateTouchFocusColor(
        "fillColor",
        narrow.transitionDurationByState,
        availabilityIn.fillColorByState,
    )

    // Button data is built only when both title and style are present. With a title but a null
    // style, buttonData stays null.
    val buttonData = if (buttonTitle != null && buttonStyle != null) {
        ButtonData(buttonTitle, narrow.buttonSizeData, buttonStyle)
    } else {
        null
    }

    // A null footnote gives null footnoteData. Otherwise the text is paired with the chosen
    // settings' footnote typography and colour.
    val footnoteData = footnote?.let {
        FootnoteData(it, narrow.footnoteTypo, narrow.footnoteTextColor)
    }

    // clip comes before background, so the animated fill is cut to the corner radius from
    // sizeIn.rounding.
    Box(
        modifier = modifier
            .combinedClickable(
                onClick = onClick,
                requester = focusRequester(),
                state = focusTouchState,
                clickAnimation = ClickAnimation.scaleByTouchState(
                    null,
                    focusTouchState,
                    narrow.transitionDurationByState,
                    availabilityIn.scaleRatioByState,
                    availabilityIn.pressedScaleRatio,
                    null,
                ),
            )
            .clip(RoundedCornerShape(sizeIn.rounding))
            .background(fillColor.value, RectangleShape)
            .fillMaxWidth()
            // Высота задаётся только при положительном значении
            .then(if (sizeIn.height > 0.dp) Modifier.height(sizeIn.height) else Modifier)
            .testTag(testTag),
        contentAlignment = Alignment.TopStart,
    ) {
        // The inner layout gets the same focusTouchState as the card's fill and scale. When
        // flowIsVertical is true, it receives HORIZONTAL orientation and a verticalBlockPartOffset
        // of 40; otherwise it receives VERTICAL and 0.
        DsKitSubscriptionCardLoopLayout(
            sizeIn,
            availabilityIn,
            narrow,
            if (size.flowIsVertical) DsKitSubscriptionCardLoopLayoutOrientation.HORIZONTAL
            else DsKitSubscriptionCardLoopLayoutOrientation.VERTICAL,
            postersUrls,
            30.dp.px,
            title,
            subscriptionStatus,
            subscriptionBadges,
            description,
            textBadges,
            footnoteData,
            buttonData,
            focusTouchState,
            false,
            "",
            verticalBlockPartOffset = if (size.flowIsVertical) 40 else 0,
            onClick = onClick,
        )
    }
}
