/*
 * Lays out the payment-method chooser inside an even-type grid, choosing from the current screen
 * width how many columns the block spans and how many columns it counts against. Those two numbers
 * feed the modifier chain of a single Column. Inside it the holder draws the existing methods, a
 * divider and the list of methods to link, in that order and all from the same state.
 */
package ru.valvonex.client.screensimpl.chat.holders.payment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import ru.valvonex.client.screensimpl.chat.state.payment.ChatChoosePaymentMethodState
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.grid.DsKitGrid
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.grid.GridType

internal class ChatChoosePaymentMethodHolderBindState1(private val holder: ChatChoosePaymentMethodHolder,
                                                       private val state: ChatChoosePaymentMethodState) {
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun Content() {
        val context = LocalContext.current
        val screenWidthDp = screenWidthDp()
        // The span grows with width and is recomputed only when the width changes: 700dp gives 1,
        // 1000dp gives 2 and 1200dp or wider gives 3.
        val columnsSpan = remember(screenWidthDp) {
            when {
                screenWidthDp < 880.dp -> 1
                screenWidthDp < 1160.dp -> 2
                else -> 3
            }
        }
        // At 512dp or narrower the count comes from GridHelper for the even grid type; wider
        // screens always use 3.
        val columnsCount = remember(screenWidthDp) {
            if (screenWidthDp <= 512.dp) {
                GridHelper.getFillColumnsCount(GridType.EVEN.ordinal, context)
            } else {
                3
            }
        }

        DsKitGrid(
            "",
            type = UiKitGridType.EVEN
        ) {
            Column(
                modifier = row(columnSpan(column(Modifier.fillMaxWidth(1F), columnsSpan), columnsCount), 1)
                    .semantics { testTagsAsResourceId = true },
            ) {
                // Keying on detachCounter makes Compose drop and rebuild all three sections
                // whenever that counter changes, so state remembered inside them does not carry
                // over.
                key(holder.detachCounter) {
                    holder.ExistingMethods(
                        state
                    )
                    holder.MethodsDivider(
                        state
                    )
                    holder.LinkMethodsList(
                        state
                    )
                }
            }
        }
    }
}
