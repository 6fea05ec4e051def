/*
 * Previews a thumbnail plate 152dp wide with a remote image and a text badge. The image appears
 * only after its painter leaves the Initial load state. The badge shows because both its text and
 * style are set, and it sits at the top-start corner plus the layout's offset.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsGraphicPlate
import ru.valvonex.dskt.generated.organism.DsTextBadge

@Composable
@Preview
fun GraphicPlate_Thumb_USNOS_Preview() {
    DsKitGraphicPlate(
        compositionIn = DsGraphicPlate.Composition.Thumb,
        sizeIn = DsGraphicPlate.Size.Usnos.Narrow,
        styleIn = DsGraphicPlate.Style.Azamat,
        testTag = "",
        modifier = Modifier.Companion
            .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 4.dp)
            .width(152.dp),
        imageUrl = "https://cdn.media.example/pages/nebula/posters/broadcast.png",
        textBadgeText = "в 21:15",
        textBadgeStyle = DsTextBadge.Style.Resh
    )
}
