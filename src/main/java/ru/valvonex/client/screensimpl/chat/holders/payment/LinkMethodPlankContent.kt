/*
 * Draws one payment method's subitems as a column of account planks. Each plank gets a graphic
 * plate picked from the subitem's type. Each plank's click is a remembered
 * SbpBankPlankClickAction, which hands the holder an event action carrying both the method's index
 * and the subitem's position. Clicks are enabled or disabled for all planks together through
 * holder.isClickEnabled.
 */
package ru.valvonex.client.screensimpl.chat.holders.payment

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsAccountPlank
import ru.valvonex.dskt.generated.organism.DsGraphicPlate
import ru.valvonex.models.screen.state.payment.ChatPaymentMethodState
import ru.valvonex.models.screen.state.payment.PaymentMethodType
import ru.valvonex.uikit.compose.ds.DsKitAccountPlank

/**
 * Built with one method and its index in the outer list; byError is passed unchanged into each
 * click action so the later event can tell the error-flow list from the normal one.
 */
class LinkMethodPlankContent(
    private val method: ChatPaymentMethodState,
    private val holder: ChatChoosePaymentMethodHolder,
    private val index: Int,
    private val byError: Boolean,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Column(
            modifier = Modifier.fillMaxWidth(fraction = 1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null subitems list leaves the Column empty. Each subitem is preceded by an 8 dp
            // spacer, so three subitems give three spacers and three planks, and innerIndex runs
            // 0, 1, 2.
            method.subitems?.forEachIndexed { innerIndex, subitem ->
                Spacer(modifier = Modifier.height(8.dp))

                // Bank logo and plate style for each SBP bank
                val flamingoPlateStyle: Pair<DsGraphicPlate.Composition.BaseComposition, DsGraphicPlate.Style.BaseStyle> =
                    when (subitem.type) {
                        // Only NEW_SBP_SBER, NEW_SBP_TBANK and NEW_SBP_VTB get their own plate;
                        // any other type, including types not meant for this list, falls through
                        // to the Alfa composition with the Aliya style.
                        PaymentMethodType.NEW_SBP_SBER -> Pair(
                            DsGraphicPlate.Composition.Sber, DsGraphicPlate.Style.Dilara
                        )
                        PaymentMethodType.NEW_SBP_TBANK -> Pair(
                            DsGraphicPlate.Composition.Tinkoff, DsGraphicPlate.Style.Yasyr
                        )
                        PaymentMethodType.NEW_SBP_VTB -> Pair(
                            DsGraphicPlate.Composition.Vtb24, DsGraphicPlate.Style.Bolot
                        )
                        else -> Pair(
                            DsGraphicPlate.Composition.Alfa, DsGraphicPlate.Style.Aliya
                        )
                    }

                // Keyed on every value the action carries, so the same action instance survives
                // recompositions until one of them changes, and the plank sees a stable onClick.
                val onClick = remember(holder, byError, index, innerIndex, subitem) {
                    SbpBankPlankClickAction(holder, byError, index, innerIndex, subitem)
                }

                // The tag string uses the parent method's title and index but not innerIndex, so
                // every plank in one list gets the same tag.
                DsKitAccountPlank(
                    DsAccountPlank.Size.Erica,
                    DsAccountPlank.Style.Anii,
                    "ChatChoosePaymentMethod-Link-${method.title}_$index",
                    Modifier.padding(start = 16.dp),
                    holder.isClickEnabled,
                    false,
                    graphicPlateComposition = flamingoPlateStyle.first,
                    graphicPlateSize = DsGraphicPlate.Size.Oplia,
                    graphicPlateStyle = flamingoPlateStyle.second,
                    description = subitem.title,
                    onClick = onClick,
                )
            }
        }
    }
}
