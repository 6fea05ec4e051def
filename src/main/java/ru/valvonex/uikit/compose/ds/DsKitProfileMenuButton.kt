/*
 * Renders a clickable profile menu button: a rounded box holding a row with an avatar and a
 * one-line caption, plus an optional bulb pinned to the box's top end corner. The box fill,
 * caption color and bulb style are each picked by the style or size data from the focus flag of
 * focusedRequester and the current touch state. Size data comes from sizeIn, or from the screen
 * width when sizeIn is null. A preview composable shows the button with a sample profile.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsProfileMenuButton
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp

@Composable
fun DsKitProfileMenuButton(
    profile: DsKitAvatarProfile,
    onClick: () -> Unit,
    testTag: String,
    modifier: Modifier = Modifier,
    extraText: String? = null,
    imageColorFilter: ColorFilter? = null,
    hasBulb: Boolean = false,
    sizeIn: DsProfileMenuButton.Narrow? = null,
    styleIn: DsProfileMenuButton.Style.BaseStyle = DsProfileMenuButton.Style.Rokar,
    focusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda()
) {
    // Calls the lambda and tags the returned requester with testTag; this requester is the one
    // handed to combinedClickable.
    val requester = focusRequester().apply { aTestTag = testTag }
    val focusedRequester = focusRequester()
    // The lambda around focusedRequester is remembered per requester instance, so it is rebuilt
    // only when that requester changes.
    val touchState = rememberTouchAndFocusState(focusRequester = remember(focusedRequester) { { focusedRequester } })
    val screenWidth = screenWidthDp()
    // With sizeIn null, a 720.dp screen picks wide and a 400.dp screen picks narrow; a non-null
    // sizeIn wins at any width.
    val size = sizeIn ?: if (screenWidth >= 600.dp) DsProfileMenuButton.wide else DsProfileMenuButton.narrow
    // sizeTarget ignores sizeIn, so the caption's block height follows the screen width even when
    // a custom size is passed.
    val sizeTarget = if (screenWidth >= 600.dp) DsProfileMenuButton.wide else DsProfileMenuButton.narrow

    Box(
        modifier = Modifier
            .widthIn(max = size.widthMax)
            .wrapContentHeight()
            .background(
                color = styleIn.fillColorByState(
                    focusedRequester.mIsFocused.get(),
                    touchState.value
                ) ,
                shape = RoundedCornerShape(size.rounding)
            )
            .combinedClickable(
                onClick = onClick,
                focusRequester = requester,
                touchState = touchState
            ),
        contentAlignment = Alignment.TopStart
    ) {

        // The caller's modifier applies to this inner row, not to the outer box that carries the
        // background and the click handling.
        Row(  modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {

            DsKitAvatar(
                screenWidth,
                DsKitAvatarParameters(
                    profile,
                    DsKitAvatarSettings(rounded = true),
                ),
                "",
                modifier = Modifier.padding(start = size.padLeft),
                sizeIn = size.avatarSizeData,
                colorFilter = imageColorFilter
            )


            // A null profile text is shown as an empty string, kept to one line and truncated.
            DsKitTextView(size.captionTypo,
                size.captionTextColorByState(focusedRequester.mIsFocused.get(),touchState.value),
                "",
                modifier = Modifier
                    .requiredHeight(sizeTarget.textBlockHeight)
                    .wrapContentWidth()
                    .padding(end = size.padRight),
                text = profile.text ?: "",
                maxLines = 1,
                truncate = true
            )
        }

        if (hasBulb) {
            DsKitBulb(
                "",
                modifier = Modifier
                    .offset(x = size.bulbOffsetX * (-1), y = size.bulbOffsetY)
                    .align(Alignment.TopEnd),
                sizeIn = size.bulbSizeData,
                styleIn = size.bulbStyleDataByState(focusedRequester.mIsFocused.get(),touchState.value)
            )
        }
    }
}



@Preview
@Composable
fun DsKitProfileMenuButtonPreview() {

    // Uses an empty test tag and a no-op click, with the bulb shown.
    DsKitProfileMenuButton(
        profile = DsKitAvatarProfile(
            null,
            null,
            name = "Selection",
            isOnline = true,
        ),
        onClick = {

        },
        testTag = "",
        hasBulb = true,
    )
}
