/*
 * Draws one payment method row: a graphic plate icon on the left, then the method title, both
 * vertically centred. The plate's right padding depends on the current screen width, while its
 * size comes from the fixed Erica size constants. The caller's modifier and test tag are applied
 * to the row itself, not to the plate or the text.
 */
package ru.valvonex.client.screensimpl.screensubscription.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsAccountPlank
import ru.valvonex.dskt.generated.organism.DsGraphicPlate
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.ds.DsKitGraphicPlate
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

@Composable
internal fun JustPsMethod(
    psMethodTitle: String,
    testTag: String,
    modifier: Modifier = Modifier,
    graphicPlateIcon: SoleaItem? = null
) {
    // Resolved from the screen width on each composition. Only its graphicPlateOffsetRight is used
    // here, as the gap between the plate and the title.
    val dsWidth = DsAccountPlank.byWidth(screenWidthDp())
    Row(
        modifier = modifier.testTag(testTag),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // If graphicPlateIcon is null, the plate shows payment_20. The plate never shows text
        // because its caption is empty.
        DsKitGraphicPlate(
            modifier = Modifier
                .padding(end = dsWidth.graphicPlateOffsetRight)
                .size(
                    width = DsAccountPlank.Size.Erica.graphicPlateWidth,
                    height = DsAccountPlank.Size.Erica.graphicPlateHeight
                ),
            compositionIn = DsGraphicPlate.Composition.Glo,
            sizeIn = DsGraphicPlate.Size.Oplia,
            styleIn = DsGraphicPlate.Style.Kairat,
            testTag = "",
            caption = "",
            iconIn = graphicPlateIcon ?: SoleaItem(SoleaTypedItem.payment_20),
        )
        // Placed after the plate in the same row, it shows psMethodTitle with the amphiris
        // typography and sofia colour.
        DsKitTextView(
            DsTypo.amphiris,
            DsColor.sofia.color,
            "",
            value = psMethodTitle,
        )
    }
}
