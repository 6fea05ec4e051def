/*
 * Fills one LazyListScope from the shared poll state, screen width and grid, using the same 880
 * breakpoint as OtherAnswerItem. pollState is read while the scope is built, so the answer list
 * and the presence of the free-text field reflect the state at that call. The final item takes its
 * height from buttonHeightDp, which ButtonHeightMeasureListener writes.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.models.screen.state.UnsubscribePollAnswerState
import ru.valvonex.models.screen.state.UnsubscribePollState
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.gridItems

/**
 * Builds the poll list. The call order here is the on-screen order: header, gap, answer
 * grid, optional other-answer field, then the spacer.
 */
internal class ScreenLazyListContent(
    private val pollState: State<UnsubscribePollState>,
    private val grid: GridConfig,
    private val isWideScreen: Boolean,
    private val screenWidth: Float,
    private val ctx: Context,
    private val screen: UnsubscribeSvpkPollScreen,
    private val buttonHeightDp: MutableState<Dp>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(
        scope: LazyListScope,
    ) {
        scope.item {
            PollHeaderItem(
                screenWidth = screenWidth,
                isWideScreen = isWideScreen,
                grid = grid,
                ctx = ctx,
                screen = screen,
                pollState = pollState,
            ).invoke(scope = this)
        }

        // The fixed gap between the header and the answers.
        scope.item(content = ComposableSingletons.lambda1)

        // The same wrapped array goes to both AnswerItemContent and gridItems, so the indexes
        // passed to the item content refer to the same answers.
        val linkedAnswers: ImmutableArray<UnsubscribePollAnswerState> = ImmutableArray(pollState.value.answers)

        // Below 880 the answers stack in one column, otherwise they use two. The count is also
        // forwarded to each item's content.
        val columns = when {
            screenWidth < 880f -> 1
            else -> 2
        }
        val answerItemContent = AnswerItemContent(
            screen = screen,
            items = linkedAnswers,
            screenWidth = screenWidth,
            grid = grid,
            ctx = ctx,
        )
        scope.gridItems(
            horizontalSpacing = grid.marginBetweenColumnsDp,
            paddingLeft = when {
                isWideScreen.not() -> 16
                screenWidth < 880f -> 32
                else -> 0
            }.dp,
            columnsCount = columns,
            items = linkedAnswers,
            key = { answer -> answer.id },
            itemContent = { index, _, column, count -> answerItemContent(index, count, column, columns) }
        )

        // The free-text field exists only while the other answer is checked, and unchecking it
        // removes the item entirely.
        if (pollState.value.isOtherAnswerChecked) {
            scope.item {
                OtherAnswerItem(
                    grid = grid,
                    ctx = ctx,
                    pollState = pollState,
                    screenWidth = screenWidth,
                    screen = screen,
                    isWideScreen = isWideScreen,
                ).invoke(
                    item = this,
                )
            }
        }

        // Added last so the list ends with empty space equal to the measured height.
        scope.item {
            ButtonHeightSpacer(buttonHeightDp).invoke(this)
        }
    }
}
