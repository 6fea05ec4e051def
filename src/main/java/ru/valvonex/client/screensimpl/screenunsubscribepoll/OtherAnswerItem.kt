/*
 * Lays out the free-text answer row. At widths of 880 or more, a spacer three grid columns wide
 * shifts the text area right. The screen width and the isWideScreen flag also decide the area's
 * horizontal padding. The text is read from pollState on each composition, and edits go through
 * one OtherAnswerInputChange kept per screen.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll

import ru.valvonex.client.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import android.content.Context
import ru.valvonex.client.screensimpl.screenunsubscribepoll.block.AnotherReasonTextArea
import ru.valvonex.models.screen.state.UnsubscribePollState
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.GridConfig

/**
 * Renders the free-text "other reason" field of the unsubscribe poll. Its text comes from
 * pollState, and edits go to OtherAnswerInputChange.
 */
internal class OtherAnswerItem(
    private val grid: GridConfig,
    private val screenWidth: Float,
    private val ctx: Context,
    private val pollState: State<UnsubscribePollState>,
    private val screen: UnsubscribeSvpkPollScreen,
    private val isWideScreen: Boolean,
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope,
    ) {
        Row(
            modifier = Modifier.padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(grid.marginBetweenColumnsDp),
            verticalAlignment = Alignment.Top
        ) {
            // The two flags are exact complements around the 880 breakpoint, so exactly one layout
            // path applies for any width.
            val isNarrowScreen = screenWidth < 880f
            val isLargeScreen = screenWidth >= 880f

            if (isLargeScreen) {
                // Because the Row uses spacedBy, the text area sits three column widths plus one
                // column gap from the start.
                Spacer(
                    Modifier.width(grid.getViewWidthDp(3, ctx))
                )
            }

            val text = pollState.value.otherAnswerText

            val textFieldTestTag = screen.formatTestTag("AnotherReasonTextAreaBox")
            val placeholder = stringResource(R.string.vpkp_other_answered_placeholder)
            // isNarrowScreen chooses between the two lambdas. The first leaves the modifier
            // unchanged, and the second pads both sides by one column width plus one gap.
            val modifier = Modifier
                .testTag(textFieldTestTag)
                .conditional(isNarrowScreen, {
                    this
                }, {
                    padding(
                        horizontal = grid.getViewWidthDp(1, ctx) + grid.marginBetweenColumnsDp
                    )
                })
            // This padding is added on top of the modifier above. A wide screen at 1000 gets 0dp,
            // a wide screen at 600 gets 32dp, and a non-wide screen always gets 16dp.
            val horizontalPadValue = if (isWideScreen) {
                if (isLargeScreen) 0.dp else 32.dp
            } else {
                16.dp
            }

            AnotherReasonTextArea(
                text = text,
                isVisible = true,
                onTextChange = remember(screen) { OtherAnswerInputChange(screen) },
                modifier = modifier.padding(horizontal = horizontalPadValue),
                placeholderText = placeholder,
                style = 2132020423
            )
        }
    }
}
