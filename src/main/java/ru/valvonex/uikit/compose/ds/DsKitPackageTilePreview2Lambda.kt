/*
 * Renders one sample DsKitPackageTile at size Timon and style Thuvuk on the ibiza background, with
 * a badge and a current label but no badge caption or validity text.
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
 * С текущим пакетом
 */
@Suppress("FunctionName")
internal class DsKitPackageTilePreview2Lambda {
    @Composable
    operator fun invoke() {
        // Padding is applied after the background, so the colored area includes the 20 dp margin,
        // and TopStart pins the tile to the box's top-start corner.
        Box(
            modifier = Modifier.background(DsColor.ibiza.color, RectangleShape)
                .padding(20.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            DsKitPackageTile(
                size = DsPackageTile.Size.Timon,
                style = DsPackageTile.Style.Thuvuk,
                termText = "",
                badgeText = "3",
                priceInfo = buildAnnotatedString {
                    // A literal %s is kept in the annotated text, and its highlight value travels
                    // separately in priceInfoHighlight.
                    append("Первые 3 месяца %s, это")
                },
                priceInfoHighlight = "598 ₽",
                price = "199 ₽",
                priceNote = "за месяц",
                accentedDetail = "Первые 14 дней за 1 ₽",
                detail = buildAnnotatedString {
                    append("Далее %s раз в 3 мес.")
                },
                detailHighlight = "999 ₽",
                currentLabel = "Текущий пакет",
            )
        }
    }
}
