/*
 * Draws one poll answer as a labelled checkbox. Its checked flag lives in a remembered Compose
 * state that is seeded from the answer model and toggled by AnswerCheckClick.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsCheckbox
import ru.valvonex.models.screen.state.UnsubscribePollAnswerState
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.ds.DsKitCheckBox

/**
 * Below this screen width the checkbox uses FillMaxWidthModifier; at 880 or more it uses the
 * grid-based AnswerWidthModifier.
 */
private const val WIDTH_THRESHOLD = 880f

internal class AnswerItemContent(
    private val screen: UnsubscribeSvpkPollScreen,
    private val items: ImmutableArray<UnsubscribePollAnswerState>,
    private val screenWidth: Float,
    private val grid: GridConfig,
    private val ctx: Context
) {

    @Composable
    operator fun invoke(
        index: Int,
        count: Int,
        columnIndex: Int,
        columnCount: Int
    ) {
        // index must fall inside items.array.
        val answer = items.array[index]
        // Seeded only on first composition, so later changes to answer.isChecked made elsewhere do
        // not reach this state.
        val isChecked = remember {
            mutableStateOf(answer.isChecked)
        }
        val answerTestTag = screen.formatTestTag("DsKitCheckBox_$index")
        // Rebuilt only when items, index or screen change; the handler shares the same isChecked
        // state object that the checkbox displays.
        val onClick = remember(items, index, screen) {
            AnswerCheckClick(items, index, screen, isChecked)
        }
        DsKitCheckBox(
            onClick = onClick,
            isChecked = isChecked,
            title = answer.title,
            aTestTag = answerTestTag,
            modifier = Modifier.conditional(
                condition = screenWidth < WIDTH_THRESHOLD,
                ifTrue = FillMaxWidthModifier,
                ifFalse = AnswerWidthModifier(grid, ctx)
            ).padding(
                bottom = 8.dp
            ),
            style = DsCheckbox.Style.Inat,
            mode = DsCheckbox.Mode.WithLabel,
            sizing = DsCheckbox.Sizing.Metian,
        )
    }
}
