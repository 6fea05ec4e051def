/*
 * Same caption preview at 193dp with the Trieze size. At this width, the size's line limit and max
 * height decide how much of the caption stays visible.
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
fun GraphicPlate_TextTeaser_TRIEZE_Preview() {
    DsKitGraphicPlate(
        compositionIn = DsGraphicPlate.Composition.TextTeaser,
        sizeIn = DsGraphicPlate.Size.Trieze,
        styleIn = DsGraphicPlate.Style.Altynai,
        testTag = "",
        modifier = Modifier.Companion
            .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 4.dp)
            .width(193.dp),
        caption = "Попробовать подписку Нова 14 дней за 1 ₽"
    )
}
