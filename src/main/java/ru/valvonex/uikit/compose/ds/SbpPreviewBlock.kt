/*
 * Compose tooling preview of DsKitAccountPlank that pairs a graphic-plate indicator in the Sbp
 * composition and Oplia size with a text badge. It passes no account icon or bank-card arguments.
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
import ru.valvonex.dskt.generated.organism.DsTextBadge

@Preview
@Composable
private fun SbpPreviewBlock() {
    // The modifier order matches the other previews: 16dp horizontal padding first, then
    // fillMaxWidth, so only the inset width is filled.
    DsKitAccountPlank(
        DsAccountPlank.Size.Erica,
        DsAccountPlank.Style.Anii,
        "",
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .fillMaxWidth(),
        indicatorComposition = DsGraphicPlate.Composition.Sbp,
        indicatorSize = DsGraphicPlate.Size.Oplia,
        indicatorStyle = DsGraphicPlate.Style.Kairat,
        textBeforeTitle = "Промсвязьбанк",
        badgeStyle = DsTextBadge.Style.Alli,
        badgeText = "оплата подписки",
    )
}
