/*
 * Previews a single plate with the Sbp composition at a 64dp width, with no content arguments, so
 * only the composition's default icon and the style's fill can appear.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsGraphicPlate

@Composable
@Preview
fun GraphicPlate_Sbp_OPLIA_Preview() {
    DsKitGraphicPlate(
        compositionIn = DsGraphicPlate.Composition.Sbp,
        sizeIn = DsGraphicPlate.Size.Oplia,
        styleIn = DsGraphicPlate.Style.Kairat,
        testTag = "",
        modifier = Modifier.Companion
            .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 4.dp)
            .width(64.dp)
    )
}
