/*
 * Preview that stacks two sample cards in a padded column with a 30dp gap between them. The first
 * is a MIR card for Rosbank, available, with the Dione narrow variant. The second is a VISA card
 * for Alfabank, unavailable, with the Attis narrow variant.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.Arrangement
import ru.valvonex.dskt.bankcard.CardSystem
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.AvailabilityState
import ru.valvonex.dskt.generated.organism.DsBankCard

@Composable
fun DsKitBankCardPreview1() {
    // Padding is applied both before and after fillMaxWidth, so the cards sit 40dp in from each
    // side of the column's parent.
    Column(
        modifier = Modifier
            .then(Modifier.padding(20.dp))
            .then(Modifier.fillMaxWidth(1f))
            .then(Modifier.padding(20.dp))
        , verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // Shows "●●●● 4313". The bank name only appears if it matches a known bank entry and the
        // variant shows names.
        DsKitBankCard(
            CardSystem.MIR, AvailabilityState.Available, DsBankCard.Bank.Rosbank
            , DsBankCard.Variant.Dione.Narrow, "", cardNumber = "4111 0000 0000 4313"
            , expDate = "12/25", bankName = "Росбанк"
        )
        Box(modifier = Modifier.then(Modifier.height(30.dp)))
        // The Unavailable state changes the opacities and the expiry color, and keeps the system
        // logo at dsNarrow's opacity instead of 1f.
        DsKitBankCard(
            CardSystem.VISA, AvailabilityState.Unavailable, DsBankCard.Bank.Alfabank
            , DsBankCard.Variant.Attis.Narrow, "", cardNumber = "4111 0000 0000 4313"
            , expDate = "12/25", bankName = "Альфа-Банк"
        )
    }
}
