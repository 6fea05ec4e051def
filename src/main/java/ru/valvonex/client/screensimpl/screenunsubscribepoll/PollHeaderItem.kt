/*
 * Draws the poll's header as a column holding a title and a description. Both are read from
 * pollState.value during composition, so changes to that State recompose the header. Column width
 * follows the same 880 threshold as the answers: full width below it, and six grid units at or
 * above it. Side padding, typography and subtitle spacing switch on the isWideScreen flag passed
 * in. The title's top padding instead reads the wide-screen flag from LocalScreenConfig.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.models.screen.state.UnsubscribePollState
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.LocalScreenConfig
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.ds.DsKitTextView

/**
 * Same value as in AnswerItemContent, so the header and the answers switch width at the same
 * screen width.
 */
private const val WIDTH_THRESHOLD = 880f

internal class PollHeaderItem(
    private val screenWidth: Float,
    private val isWideScreen: Boolean,
    private val grid: GridConfig,
    private val ctx: Context,
    private val screen: UnsubscribeSvpkPollScreen,
    private val pollState: State<UnsubscribePollState>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(
            modifier = Modifier.conditional(
                condition = screenWidth < WIDTH_THRESHOLD,
                ifTrue = { fillMaxWidth() },
                ifFalse = { width(grid.getViewWidthDp(6, ctx)) }
            ).padding(
                horizontal = when {
                    // Narrow layouts get 16dp; wide layouts below 880 get 32dp; wide layouts at
                    // 880 or more get none. For example, isWideScreen true with width 700 gives
                    // 32dp.
                    !isWideScreen -> 16.dp
                    screenWidth < WIDTH_THRESHOLD -> 32.dp
                    else -> 0.dp
                }
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Title top padding is 24dp or 16dp, decided by LocalScreenConfig.current rather than
            // by the isWideScreen field that picks the typography here.
            DsKitTextView(
                typo = if (isWideScreen) {
                    DsTypo.menippe
                } else {
                    DsTypo.crephusa
                },
                color = DsColor.sofia.color,
                testTag = screen.formatTestTag("Title"),
                modifier = Modifier.padding(
                    top = if (LocalScreenConfig.current.isWideScreen) 24.dp else 16.dp
                ),
                text = pollState.value.title
            )
            DsKitTextView(
                typo = DsTypo.metioche,
                color = DsColor.tbilisi.color,
                testTag = screen.formatTestTag("Subtitle"),
                modifier = Modifier.fillMaxWidth().padding(
                    top = if (isWideScreen) 8.dp else 12.dp
                ),
                text = pollState.value.description
            )
        }
    }
}
