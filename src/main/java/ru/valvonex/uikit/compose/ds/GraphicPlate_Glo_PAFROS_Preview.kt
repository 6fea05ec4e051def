/*
 * Shows two plates in a row that differ only in the icon item passed in, so the preview compares
 * icons under one composition, size and style. Each item keeps its own color unless that color is
 * bypass, in which case the composition's icon color applies.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsGraphicPlate
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.utils.SoleaItem

@Composable
@Preview
fun GraphicPlate_Glo_PAFROS_Preview() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Icon card_20; it shows only if the Glo composition has an icon.
        DsKitGraphicPlate(
            compositionIn = DsGraphicPlate.Composition.Glo,
            sizeIn = DsGraphicPlate.Size.Pafros,
            styleIn = DsGraphicPlate.Style.Kairat,
            testTag = "",
            modifier = Modifier.Companion
                .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 4.dp)
                .width(64.dp),
            iconIn = SoleaItem(SoleaTypedItem.card_20)
        )
        // Same plate with googlePlayLogo, so any difference from the first comes from the icon
        // alone.
        DsKitGraphicPlate(
            compositionIn = DsGraphicPlate.Composition.Glo,
            sizeIn = DsGraphicPlate.Size.Pafros,
            styleIn = DsGraphicPlate.Style.Kairat,
            testTag = "",
            modifier = Modifier.Companion
                .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 4.dp)
                .width(64.dp),
            iconIn = SoleaItem(SoleaTypedItem.googlePlayLogo)
        )
    }
}
