/*
 * Draws the tail of the existing payment methods list, choosing by the expanded flag the caller
 * passes in. When collapsed, it shows a spacer and a show-more button whose click sets
 * holder.isListExpanded. When expanded, it lists every method after the first three through the
 * holder.
 */
package ru.valvonex.client.screensimpl.chat.holders.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.client.screensimpl.chat.state.payment.ChatChoosePaymentMethodState
import ru.valvonex.uikit.compose.ImmutableArray

internal class ExistingMethodsContent(
    private val holder: ChatChoosePaymentMethodHolder,
    private val state: ChatChoosePaymentMethodState,
) {

    @Composable
    operator fun invoke(isListExpanded: Boolean) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (!isListExpanded) {
                Spacer(modifier = Modifier.height(8.dp))
                // The remember call is keyed on holder, so the same click instance survives
                // recompositions and is rebuilt only when the holder changes.
                val onClick = remember(holder) { ExistingMethodsShowMoreClick(holder = holder) }
                holder.ShowMoreButton(state = state, onClick = onClick)
            } else {
                // The first three methods are skipped because this content does not draw them.
                // With five methods, entries 3 and 4 are shown, and startIndex 3 keeps their
                // indexes equal to their positions in existingMethods. Three or fewer methods give
                // an empty array.
                val methods = ImmutableArray(state.existingMethods.drop(3).toTypedArray())
                holder.ExistingMethodsList(
                    methods = methods,
                    startIndex = 3,
                )
            }
        }
    }
}
