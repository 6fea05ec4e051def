/*
 * Shows an annotated description that is cut to a set number of lines and, when text is cut and
 * expanding is allowed, draws a fade and a "more" label over its bottom end. A remembered state
 * moves between idle, collapsed and expanded. Each text layout pass reports whether lines were
 * cut, and tapping the label switches to expanded, which lifts the line limit. Once expanded,
 * layout results no longer change the state, so the text stays open.
 */
package ru.valvonex.uikit.compose.custom

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.R
import ru.valvonex.uikit.compose.animateContentSizeIfSupported
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.ds.DsKitTextView

@Composable
fun AnimatedDescription(
    text: AnnotatedString,
    testTag: String,
    modifier: Modifier,
    textColor: Color = DsColor.sofiaHemza.color,
    numberLinesCollapsed: Int = 3,
    onClickExpand: (() -> Unit)?,
    allowExpand: Boolean,
) {

    // Starts as IDLE, so no overlay shows until the first layout reports overflow.
    val state = remember { mutableStateOf(DescriptionState.IDLE) }

    // Tablet mode uses a different text style, which can change how many lines the same text wraps
    // to.
    val typo = if (isTabletMode()) {
        DsTypo.heliria
    } else {
        DsTypo.metioche
    }

    // With the default limit of 3, idle or collapsed text shows at most 3 lines; expanded text has
    // no limit.
    val numberLines = if (state.value == DescriptionState.EXPANDED) Int.MAX_VALUE else numberLinesCollapsed

    val descriptionModifier = Modifier
        .recomposeTrafficLight()
        .fillMaxWidth()
        .animateContentSizeIfSupported()

    // Expanded text never overflows, so without the EXPANDED guard it would reset to IDLE. That
    // brings back the limit, the text overflows again, and it flips to COLLAPSED.
    val textMeasuredCallback = remember {
        { textLayoutResult: TextLayoutResult ->
            if (state.value != DescriptionState.EXPANDED) {
                // For example, text needing 5 lines under a limit of 3 gives COLLAPSED, while
                // 2-line text gives IDLE.
                state.value = if (textLayoutResult.hasVisualOverflow) {
                    DescriptionState.COLLAPSED
                } else {
                    DescriptionState.IDLE
                }
            }
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        DsKitTextView(
            typo = typo,
            color = textColor,
            text = text,
            testTag = testTag,
            maxLines = numberLines,
            modifier = descriptionModifier,
            onTextLayout = textMeasuredCallback,
            // Without expanding, clipped text ends in an ellipsis.
            addEndEllipsis = !allowExpand,
        )

        // Поверх верстки рисуем градиент и кнопку
        if (state.value == DescriptionState.COLLAPSED && allowExpand) {
            // Aligned to the Box's bottom end, over the last visible line; minimum intrinsic
            // height lets the fade match the label's height.
            Row(
                modifier = Modifier.recomposeTrafficLight()
                    .height(IntrinsicSize.Min).align(Alignment.BottomEnd),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Goes from transparent to the label's background colour, so the cut text fades
                // into the label.
                val gradient = Brush
                    .horizontalGradient(
                        0f to Color.Transparent,
                        1f to DsColor.metz.color,
                    )

                Box(
                    modifier = Modifier.recomposeTrafficLight()
                        .background(gradient).width(46.dp).fillMaxHeight(1.0f)
                )
        // The same string is the visible label and the accessibility label for the action.
        val longClickLabelSeeMore = stringResource(R.string.AboutMore)
        // The opaque background hides the text beneath. The click runs onClickExpand, if given,
        // before setting EXPANDED.
        DsKitTextView(
            modifier = Modifier
                .recomposeTrafficLight()
                .background(
                    DsColor.metz.color, RectangleShape
                )
                .combinedClickable(
                    interactionHandler = describedInteractionHandler(
                        label = longClickLabelSeeMore,
                        action = {
                            onClickExpand?.invoke()
                            state.value = DescriptionState.EXPANDED
                        },
                    ),
                ),
            typo = DsTypo.amphiris,
            color = DsColor.sofiaZeton.color,
            testTag = "AboutMore",
            text = longClickLabelSeeMore,
                    textAlign = TextAlign.End,
        )
            }
        }
    }
}
