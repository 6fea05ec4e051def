/*
 * Draws a clickable promo slide row with a caption text followed by an age badge, and animates the
 * caption colour by touch and focus. One touch-and-focus state is built from the focus requester
 * provider. That state is shared by the row's click handling and the colour animation, so focusing
 * or pressing the row recolours the caption. Typography, offsets, line count and colours all come
 * from VarStbPromoSlide values.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.ds.DsKitTextView

@Composable
fun DreamStbPromoSlide(
    captionStr: String,
    ageBadgeValue: VarAgeBadge.Value,
    status: VarStbPromoSlide.Status,
    modifier: Modifier = Modifier,
    focusRequesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onClick: () -> Unit = {},
) {
    val touchAndFocusState = rememberTouchAndFocusState(focusRequesterProvider)
    // The target colour depends on both status and the current touch state, so a new status
    // recolours the caption just as focus does.
    val textColorState = animateTouchFocusColor(
        touchAndFocusState,
        "textColor",
        { 0 },
        { state -> VarStbPromoSlide.caption.textColor(status, state) })
    // The provider is called during composition, and the requester it returns is handed to the
    // click handler together with the shared state.
    Row(
        modifier = modifier
            .combinedClickable(
                onClick,
                focusRequesterProvider(),
                touchAndFocusState = touchAndFocusState,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The caption gets the same offsetY above and below, and gravityY sets its vertical
        // alignment inside the row.
        DsKitTextView(
            VarStbPromoSlide.caption.typo,
            textColorState.value,
            "caption",
            Modifier
                .padding(top = VarStbPromoSlide.caption.offsetY, bottom = VarStbPromoSlide.caption.offsetY)
                .align(gravityYToAlignment(VarStbPromoSlide.caption.gravityY)),
            text = captionStr,
            lineCount = VarStbPromoSlide.caption.lineCount,
        )
        // The badge uses offsetX on both horizontal sides and offsetY on both vertical sides,
        // which gives it symmetric insets.
        DreamAgeBadge(
            modifier = Modifier
                .padding(
                    start = VarStbPromoSlide.ageBadge.offsetX,
                    top = VarStbPromoSlide.ageBadge.offsetY,
                    end = VarStbPromoSlide.ageBadge.offsetX,
                    bottom = VarStbPromoSlide.ageBadge.offsetY,
                ),
            value = ageBadgeValue,
        )
    }
}
