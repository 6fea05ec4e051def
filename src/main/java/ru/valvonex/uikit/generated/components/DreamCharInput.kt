/*
 * Draws a single-character input cell. It is a rounded box whose size, corner rounding, text
 * style, paddings and colors are all looked up on VarCharInput from the size, style and status
 * arguments. The touch-and-focus state and the clickable share one focus requester from
 * focusRequesterProvider, so clicks and D-pad focus feed the state that animates the fill color.
 * Inside the box, a text view shows contentStr and a second, empty box paints the cursor bar over
 * it. The previews cover the eight combinations of inactive/active, unfilled/filled and
 * normal/error for one size and style.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.tooling.preview.Preview
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.modifier.reversablePadding
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberTouchAndFocusState

/**
 * Only contentStr and the status arguments change what is shown. onClick runs through
 * combinedClickable with the same requester and state, so a tap also updates the state behind the
 * fill animation.
 */
@Composable
fun DreamCharInput(
    contentStr: String,
    size: VarCharInput.Size,
    style: VarCharInput.Style,
    activeStatus: VarCharInput.ActiveStatus,
    fillStatus: VarCharInput.FillStatus,
    errorStatus: VarCharInput.ErrorStatus,
    testTag: String,
    modifier: Modifier = Modifier,
    focusRequesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onClick: () -> Unit = {},
) {
    val state = rememberTouchAndFocusState(focusRequesterProvider)
    // The provider is called again here, and the result's aTestTag is set on every recomposition
    // before it goes to combinedClickable.
    val focusRequester = focusRequesterProvider().also { it.aTestTag = testTag }
    // The fill color animates between targets chosen from the touch/focus value passed as it,
    // using a duration that depends on that same value. The target depends on activeStatus,
    // errorStatus and style but not on fillStatus.
    val fillColor = state.animateTouchFocusColor(
        label = "fillColor",
        transitionData = { VarCharInput.ROOT.transitionDuration(it) },
        targetFun = { VarCharInput.ROOT.fillColor(activeStatus, errorStatus, style, it) }
    )

    Box(
        modifier = modifier
            .height(VarCharInput.ROOT.height(size))
            .width(VarCharInput.ROOT.width(size))
            .drawBehind {
                // fillColor.value is read inside drawBehind, so in Compose a color change during
                // the animation only repaints the cell and does not recompose it. The rounding is
                // a Dp value converted with toPx, which needs the draw scope's density.
                drawRoundRect(
                    color = fillColor.value,
                    cornerRadius = CornerRadius(VarCharInput.ROOT.rounding(size).toPx()),
                )
            }
            .combinedClickable(
                onClick = onClick,
                focusRequester = focusRequester,
                touchAndFocusState = state,
            )
        ,
        contentAlignment = Alignment.TopStart,
    ) {
        // Unlike the fill, the text color also depends on fillStatus. It is read once at
        // composition, so it switches without animation.
        val contentTextColor = VarCharInput.content.textColor(activeStatus, errorStatus, fillStatus, style)

        // Because both children sit at TopStart, the text's position inside the cell comes
        // entirely from these offsets. Some of them depend on size and some are fixed.
        DsKitTextView(
            text = contentStr,
            testTag = "$testTag-ContentText",
            typo = VarCharInput.content.typo(size),
            textColor = contentTextColor.value,
            modifier = Modifier
                .reversablePadding(
                    false,
                    offsetLeft = VarCharInput.content.offsetLeft,
                    offsetTop = VarCharInput.content.offsetTop(size),
                    offsetRight = VarCharInput.content.offsetRight,
                    offsetBottom = VarCharInput.content.offsetBottom(size),
                ),
            maxLines = VarCharInput.content.lineCount,
        )

        // This box is declared after the text, so it paints on top of it. It has no content; it is
        // placed purely by its padding offsets and its own height and width for the given size.
        Box(
            modifier = Modifier
                .reversablePadding(
                    false,
                    offsetLeft = VarCharInput.cursor.offsetLeft(size),
                    offsetTop = VarCharInput.cursor.offsetTop(size),
                    offsetRight = VarCharInput.cursor.offsetRight(size),
                    offsetBottom = VarCharInput.cursor.offsetBottom(size),
                )
                .height(VarCharInput.cursor.height(size))
                .width(VarCharInput.cursor.width(size))
                .drawBehind {
                    // No cornerRadius is passed here, so Compose's zero default gives a
                    // square-cornered bar. The cursor color depends only on errorStatus and style.
                    // It ignores activeStatus, so the bar is drawn in every state.
                    drawRoundRect(
                        color = VarCharInput.cursor.fillColor(errorStatus, style),
                    )
                }
            ,
            contentAlignment = Alignment.TopStart,
        ) {}
    }
}

/**
 * Each preview passes the literal text "null" as contentStr, not a null value. Each one also uses
 * size sam, style barb and the tag "testTag".
 */
@Preview
@Composable
internal fun DreamCharInputPreview0() {
    DreamCharInput(
        contentStr = "null",
        size = VarCharInput.Size.sam,
        style = VarCharInput.Style.barb,
        activeStatus = VarCharInput.ActiveStatus.inactive,
        fillStatus = VarCharInput.FillStatus.unfilled,
        errorStatus = VarCharInput.ErrorStatus.normal,
        testTag = "testTag",
    )
}

/**
 * Same as the first preview except errorStatus is error, so only the error-dependent colors
 * differ.
 */
@Preview
@Composable
internal fun DreamCharInputPreview1() {
    DreamCharInput(
        contentStr = "null",
        size = VarCharInput.Size.sam,
        style = VarCharInput.Style.barb,
        activeStatus = VarCharInput.ActiveStatus.inactive,
        fillStatus = VarCharInput.FillStatus.unfilled,
        errorStatus = VarCharInput.ErrorStatus.error,
        testTag = "testTag",
    )
}

@Preview
@Composable
internal fun DreamCharInputPreview2() {
    DreamCharInput(
        contentStr = "null",
        size = VarCharInput.Size.sam,
        style = VarCharInput.Style.barb,
        activeStatus = VarCharInput.ActiveStatus.inactive,
        fillStatus = VarCharInput.FillStatus.filled,
        errorStatus = VarCharInput.ErrorStatus.normal,
        testTag = "testTag",
    )
}

/**
 * This is the inactive, filled case with an error. The fill color ignores fillStatus, so it
 * matches the inactive unfilled error case; only the text color can differ.
 */
@Preview
@Composable
internal fun DreamCharInputPreview3() {
    DreamCharInput(
        contentStr = "null",
        size = VarCharInput.Size.sam,
        style = VarCharInput.Style.barb,
        activeStatus = VarCharInput.ActiveStatus.inactive,
        fillStatus = VarCharInput.FillStatus.filled,
        errorStatus = VarCharInput.ErrorStatus.error,
        testTag = "testTag",
    )
}

/**
 * The remaining four previews repeat the first four with activeStatus active, which changes the
 * fill and text colors but not the cursor color.
 */
@Preview
@Composable
internal fun DreamCharInputPreview4() {
    DreamCharInput(
        contentStr = "null",
        size = VarCharInput.Size.sam,
        style = VarCharInput.Style.barb,
        activeStatus = VarCharInput.ActiveStatus.active,
        fillStatus = VarCharInput.FillStatus.unfilled,
        errorStatus = VarCharInput.ErrorStatus.normal,
        testTag = "testTag",
    )
}

@Preview
@Composable
internal fun DreamCharInputPreview5() {
    DreamCharInput(
        contentStr = "null",
        size = VarCharInput.Size.sam,
        style = VarCharInput.Style.barb,
        activeStatus = VarCharInput.ActiveStatus.active,
        fillStatus = VarCharInput.FillStatus.unfilled,
        errorStatus = VarCharInput.ErrorStatus.error,
        testTag = "testTag",
    )
}

@Preview
@Composable
internal fun DreamCharInputPreview6() {
    DreamCharInput(
        contentStr = "null",
        size = VarCharInput.Size.sam,
        style = VarCharInput.Style.barb,
        activeStatus = VarCharInput.ActiveStatus.active,
        fillStatus = VarCharInput.FillStatus.filled,
        errorStatus = VarCharInput.ErrorStatus.normal,
        testTag = "testTag",
    )
}

/**
 * This is the last combination, with the cell active, filled and in error.
 */
@Preview
@Composable
internal fun DreamCharInputPreview7() {
    DreamCharInput(
        contentStr = "null",
        size = VarCharInput.Size.sam,
        style = VarCharInput.Style.barb,
        activeStatus = VarCharInput.ActiveStatus.active,
        fillStatus = VarCharInput.FillStatus.filled,
        errorStatus = VarCharInput.ErrorStatus.error,
        testTag = "testTag",
    )
}
