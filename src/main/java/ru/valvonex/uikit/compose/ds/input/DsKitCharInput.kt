/*
 * Draws one fixed-size rounded cell of a character-entry field, showing the character or, when the
 * cell is empty or the input is hidden, a dot placeholder. Fill and text colors animate through
 * the touch and focus state tied to requester. Their targets come from style, the isActive and
 * isError values and whether a character is present. Screen width picks the timing. Tapping the
 * cell calls onClick.
 */
package ru.valvonex.uikit.compose.ds.input

import ru.valvonex.uikit.generated.components.VarCharInput
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsCharInput
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.rememberFocusRequester
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.DsKitTextView

/**
 * Ячейка для отображения символа
 */
@Composable
fun DsKitCharInput(
    modifier: Modifier = Modifier.recomposeTrafficLight(),
    character: Char?,
    isInputHidden: Boolean,
    style: DsCharInput.Style.BaseStyle = DsCharInput.Style.Barb,
    size: DsCharInput.Size.BaseSize = DsCharInput.Size.Sam,
    isError: MutableState<Boolean>,
    isActive: MutableState<Boolean>,
    onClick: () -> Unit,
    requester: DpadFocusRequester = rememberFocusRequester(),
) {

    // Screens at least 600 dp wide take the wide table and narrower ones the narrow table, so a
    // 411 dp phone gets narrow; here it only supplies transition durations.
    val widthRefenceOffset =
        if (screenWidthDp() >= 600.dp)
            DsCharInput.wide
        else
            DsCharInput.narrow

    // The touch and focus state follows the given requester (the lambda hands it back).
    val interactionState = rememberTouchAndFocusState { requester }
    // The color lambda reads isActive and isError at evaluation time, alongside the interaction
    // state it is handed.
    val fillColor = interactionState.animateTouchFocusColor(
        tag = "fillColor",
        transitionsByState = { widthRefenceOffset.transitionDurationByState(it) },
        colorByState = {
            style.fillColorByState(isActive.value, isError.value, it)
        }
    )
    // A hidden cell reports itself inactive, so isActive true with isInputHidden true passes
    // false, while a present character still counts as "filled".
    val textColor = interactionState.animateTouchFocusColor(
        tag = "textColor",
        transitionsByState = { widthRefenceOffset.transitionDurationByState(it) },
        colorByState = {
            style.contentTextColorByState(
                if (character == null) "unfilled" else "filled",
                isActive.value && !isInputHidden,
                isError.value
            )
        }
    )

    // Geometry and typography come from the char input's component tables; DsCharInput's size
    // objects carry none. Sam is the only size there is.
    val varSize = VarCharInput.Size.sam
    // Both branches below share this typography, so the dot and the character use the same text
    // size.
    val textTypo = VarCharInput.content.typo(varSize)


    // Width, height and rounding all come from the same sam tables, so the cell keeps one size
    // whatever it shows.
    Box(
        modifier = modifier
            .size(width = VarCharInput.ROOT.width(varSize), height = VarCharInput.ROOT.height(varSize))
            .background(color = fillColor.value, shape = RoundedCornerShape(VarCharInput.ROOT.rounding(varSize)))
            .combinedClickable(
                onClick = onClick,
            )
            .testTag(""),
        contentAlignment = Alignment.Center
    ) {
        // The crossfade target is only whether a character exists. Replacing one character with
        // another, or toggling isInputHidden, does not change the target. The content reads
        // character directly and ignores the lambda's argument.
        CrossfadeIfSupported(targetState = character != null){ _ ->
            if (character != null && !isInputHidden){
                DsKitTextView(
                    typo = textTypo,
                    color = textColor.value,
                    text = buildAnnotatedString {
                        append(character)
                    },
                    testTag = "",
                    modifier = Modifier.recomposeTrafficLight(),
                )
            }else{
                // Empty and hidden cells both show the dot, so hidden input shows no character.
                DsKitTextView(
                    typo = textTypo,
                    color = textColor.value,
                    text = buildAnnotatedString {
                        append("\u00b7") //dot
                    },
                    testTag = "",
                    modifier = Modifier.recomposeTrafficLight(),
                )
            }
        }
    }
}
