/*
 * Shows, in the IDE preview, two plates in a row with different compositions and styles but the
 * same size and a 64dp width. No image, icon, caption or badge data is passed. The only content
 * that can show is each composition's default icon, if it has one, on its fill. The screen width,
 * and so the layout, comes from the preview device.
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

@Composable
@Preview
fun GraphicPlate_ApplePay_SberPay_UBRYA_Preview() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The first plate pairs the ApplePay composition with the Nargiza style.
        DsKitGraphicPlate(
            compositionIn = DsGraphicPlate.Composition.ApplePay,
            sizeIn = DsGraphicPlate.Size.Ubrya,
            styleIn = DsGraphicPlate.Style.Nargiza,
            testTag = "",
            modifier = Modifier.Companion
                .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 4.dp)
                .width(64.dp)
        )
        // The second plate differs in composition and style only.
        DsKitGraphicPlate(
            compositionIn = DsGraphicPlate.Composition.SberPay,
            sizeIn = DsGraphicPlate.Size.Ubrya,
            styleIn = DsGraphicPlate.Style.Burul,
            testTag = "",
            modifier = Modifier.Companion
                .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 4.dp)
                .width(64.dp)
        )
    }
}
