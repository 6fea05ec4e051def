/*
 * Previews a caption plate 264dp wide. The text appears only if the TextTeaser composition has a
 * caption and the Ascait size defines a caption typography; it is cut by that size's line count
 * and max height.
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
fun GraphicPlate_TextTeaser_ASCAIT_Preview() {
    DsKitGraphicPlate(
        compositionIn = DsGraphicPlate.Composition.TextTeaser,
        sizeIn = DsGraphicPlate.Size.Ascait,
        styleIn = DsGraphicPlate.Style.Altynai,
        testTag = "",
        modifier = Modifier.Companion
            .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 4.dp)
            .width(264.dp),
        caption = "Попробовать подписку Нова 14 дней за 1 ₽"
    )
}
