/*
 * Renders one sample DsKitPackageTile at size Timon and style Pelo, with a badge, a badge caption
 * and validity text but no current label, inside a box on the ibiza background.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsPackageTile

/**
 * Без текущего пакета
 */
@Suppress("FunctionName")
internal class DsKitPackageTilePreview1Lambda {
    @Composable
    operator fun invoke() {
        // The background is set before the padding, so the ibiza color also fills the 20 dp margin
        // around the tile.
        Box(
            modifier = Modifier.background(DsColor.ibiza.color, RectangleShape)
                .padding(20.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            DsKitPackageTile(
                size = DsPackageTile.Size.Timon,
                style = DsPackageTile.Style.Pelo,
                termText = "",
                badgeText = "3",
                badgeCaptionText = "16%",
                validityText = "действует\nдо 27 сентября",
                priceInfo = buildAnnotatedString {
                    // The text keeps a literal %s, and a separate priceInfoHighlight string is
                    // passed alongside it rather than being formatted in here.
                    append("Первые 3 месяца %s, это")
                },
                priceInfoHighlight = "598 ₽",
                price = "199 ₽",
                priceNote = "за месяц",
                accentedDetail = "Первые 14 дней за 1 ₽",
                detail = buildAnnotatedString {
                    // This follows the same pattern as priceInfo: a literal %s stays in the text,
                    // and detailHighlight is passed next to it.
                    append("Далее %s раз в 3 мес.")
                },
                detailHighlight = "999 ₽",
            )
        }
    }
}
