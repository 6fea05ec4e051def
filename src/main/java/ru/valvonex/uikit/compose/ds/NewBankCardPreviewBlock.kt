/*
 * Compose tooling preview of DsKitAccountPlank as a new-card row. It combines an account icon
 * image built from SoleaTypedItem.card_20 with a Glo, Pafros, Kairat graphic-plate indicator, and
 * passes no badge or bank-card arguments.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsAccountPlank
import ru.valvonex.dskt.generated.organism.DsGraphicPlate
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.utils.SoleaItem

@Preview
@Composable
private fun NewBankCardPreviewBlock() {
    // Padding is applied before fillMaxWidth, so the row fills the width inside the 16dp side
    // insets, for example 328dp of a 360dp preview.
    DsKitAccountPlank(
        DsAccountPlank.Size.Erica,
        DsAccountPlank.Style.Anii,
        "",
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .fillMaxWidth(),
        accountIconImage = SoleaItem(SoleaTypedItem.card_20),
        indicatorComposition = DsGraphicPlate.Composition.Glo,
        indicatorSize = DsGraphicPlate.Size.Pafros,
        indicatorStyle = DsGraphicPlate.Style.Kairat,
        textBeforeTitle = "Новая карта",
    )
}
