/*
 * Draws one horizontal row with an icon inside a graphic plate followed by the payment method
 * title, both centered vertically. The screen width picks the DsAccountPlank size that sets the
 * gap after the plate, while the plate's own height and width are fixed. The test tag is added to
 * the caller's modifier.
 */
package ru.valvonex.client.screensimpl.screensubscription.block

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
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.DsKitGraphicPlate
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

/**
 * icon and title of the selected pay method
 */
@Composable
fun JustPsMethod(
    psMethodTitle: String,
    testTag: String,
    modifier: Modifier = Modifier,
    graphicPlateIcon: SoleaItem? = null
) {
    val width = screenWidthDp()
    // The current screen width in dp selects the DsAccountPlank size through byWidth, so only the
    // right padding after the plate changes with width.
    val bodySize = DsAccountPlank.byWidth(width)
    // With no icon passed, the plate falls back to SoleaTypedItem.payment_20.
    val _iconSoleaItem = graphicPlateIcon ?: SoleaItem(SoleaTypedItem.payment_20)

    // testTag is chained after whatever the caller's modifier already holds.
    Row(
        modifier = modifier.testTag(testTag),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        DsKitGraphicPlate(
            composition = DsGraphicPlate.Composition.Glo,
            size = DsGraphicPlate.Size.Oplia,
            style = DsGraphicPlate.Style.Kairat,
            resUrl = "",
            modifier = Modifier
                .padding(end = bodySize.graphicPlateOffsetRight)
                .size(
                    height = DsAccountPlank.Size.Erica.graphicPlateHeight,
                    width = DsAccountPlank.Size.Erica.graphicPlateWidth,
                ),
            icon = _iconSoleaItem,
        )
        DsKitTextView(
            style = DsTypo.amphiris,
            color = DsColor.sofia.color,
            testTag = "",
            text = psMethodTitle,
        )
    }

}
