/*
 * Compose tooling preview that renders DsKitAccountPlank in the Erica size and Anii style as a
 * bank-card row, with a badge, a masked second title and a card system.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsAccountPlank
import ru.valvonex.dskt.generated.organism.DsBankCard
import ru.valvonex.dskt.generated.organism.DsTextBadge

@Preview
@Composable
private fun BankCardPreviewBlock() {
    // Padding comes before fillMaxWidth, so the plank fills only the width left inside the 16dp
    // side insets: on a 360dp preview it spans 328dp.
    DsKitAccountPlank(
        DsAccountPlank.Size.Erica,
        DsAccountPlank.Style.Anii,
        "",
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .fillMaxWidth(),
        badgeStyle = DsTextBadge.Style.Alli,
        badgeText = "оплата подписки",
        titleSecondText = "●●●● 2210",
        bankCardCardSystem = "mir",
        bankCardBank = DsBankCard.Bank.SberPay,
        textBeforeTitle = "СберБанк",
    )
}
