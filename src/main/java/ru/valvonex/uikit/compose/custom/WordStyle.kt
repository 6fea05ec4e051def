/*
 * Bundles a DsTypo with a Color, compared by value.
 */
package ru.valvonex.uikit.compose.custom

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsTypo

data class WordStyle(
    val typo: DsTypo,
    val color: Color,
)
