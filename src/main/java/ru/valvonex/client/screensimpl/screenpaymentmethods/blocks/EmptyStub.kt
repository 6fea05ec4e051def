/*
 * Renders a placeholder made of one info block with a card icon and the emptyTitle text from the
 * screen state. The block is centred inside space that fills its parent, inset 16dp on each side.
 * It reads state.value during composition, so it recomposes when the state holder changes.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethods.blocks

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.paymentmethods.PaymentMethodsState
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.utils.SoleaItem

@Composable
internal fun EmptyStub(state: State<PaymentMethodsState>, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 0.dp)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
            // Modifier.align(Alignment.Center) overrides the Box's TopStart content alignment for
            // this child, so the block sits in the middle of the padded area rather than its
            // corner.
            DsKitInfoBlock(
                testTag = "",
                modifier = Modifier.align(Alignment.Center),
                description = state.value.emptyTitle,
                soleaItem = SoleaItem(
                    item = SoleaTypedItem.card_56,
                    color = SoleaColors.axum,
                ),
                size = DsInfoBlock.Size.Ghost,
                align = DsInfoBlock.Align.Dawn,
            )
    }
}
