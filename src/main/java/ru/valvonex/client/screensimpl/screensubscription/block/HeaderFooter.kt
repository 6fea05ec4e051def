/*
 * Lays out the subscription screen's header row on an even grid: a left column with the status
 * title and the subscription info block, and a right cell with one of two payment-method blocks or
 * nothing. The state holder, focus controller, event callback and test-tag formatter are passed
 * unchanged to the child blocks, which read state and fire events themselves.
 */
package ru.valvonex.client.screensimpl.screensubscription.block

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.models.screen.state.SubscriptionState
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.grid.DsKitGrid
import ru.valvonex.uikit.compose.ds.DsKitTextView

/**
 * Takes the State holder rather than a plain value so child blocks can read it. headerTextWidth
 * sizes the info block, and psMethodBlockWidth sizes whichever payment-method block is shown.
 */
@Composable
internal fun HeaderFooter(
    state: State<SubscriptionState>,
    controller: DpadFocusController,
    headerTextWidth: Dp,
    psMethodBlockWidth: Dp,
    fireEvent: (ScreenEvent) -> Unit,
    formatTestTag: (String) -> String,
    modifier: Modifier = Modifier,
) {
    // Read once so the branch checks below share one snapshot. The title-only block still reads
    // state.value again for its title.
    val subscriptionState = state.value
    // The outer modifier gets full width plus 24 dp top and 16 dp bottom padding.
    DsKitGrid(
        "",
        modifier = modifier.fillMaxWidth()
            .padding(top = 24.dp, bottom = 16.dp),
        gridType = UiKitGridType.GRID_TYPE_EVEN_GRID_ALT
    ) {
        // Takes grid columns 1 to 5, leaving the columns from 6 on to the payment-method cell.
        Column(
            modifier = Modifier.column(1).columnSpan(5),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null status title renders as empty text; the view is still shown.
            DsKitTextView(
                typo = DsTypo.crephusa,
                text = subscriptionState.subscriptionStatusTitle.orEmpty(),
                color = DsColor.sofia.color,
                testTag = formatTestTag("SubscriptionPageSubtitle")
            )
            // Height is fixed at 112 dp, with 4 dp of top padding inside it.
            SubscriptionInfoBlock(
                state = state,
                controller = controller,
                fireEvent = fireEvent,
                formatTestTag = formatTestTag,
                modifier = Modifier.height(112.dp).width(headerTextWidth).padding(top = 4.dp)
            )
        }
        // If neither branch below matches, this cell stays empty but still holds its grid columns.
        Box(
            modifier = Modifier.column(6).columnSpan(3),
            contentAlignment = Alignment.TopStart
        ) {
            // For example, if the block is needed and the user is not a sharing acceptor, the full
            // block shows; an acceptor falls through to the title-only check.
            if (subscriptionState.isNeedShowPsMethodBlock() && !subscriptionState.isSharingSubscriptionAcceptor) {
                SubscriptionPsMethodBlock(
                    state = state,
                    controller = controller,
                    fireEvent = fireEvent,
                    formatTestTag = formatTestTag,
                    modifier = Modifier.width(psMethodBlockWidth)
                )
            } else if (subscriptionState.isNeedShowPsMethodBlock() && subscriptionState.isNeedShowJustPsMethodBlock()) {
                // Reached only when isNeedShowPsMethodBlock() is true and the user is a sharing
                // acceptor, because the first branch already took every non-acceptor case.
                SubscriptionJustPsMethodBlock(
                    title = state.value.psMethodTitle,
                    controller = controller,
                    modifier = Modifier.width(psMethodBlockWidth),
                    formatTestTag = formatTestTag
                )
            }
        }
    }
}
