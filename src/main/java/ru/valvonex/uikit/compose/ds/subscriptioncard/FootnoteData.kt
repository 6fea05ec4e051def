/*
 * Holds a footnote's text together with the typography token and color used to style it.
 */
package ru.valvonex.uikit.compose.ds.subscriptioncard

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsTypo

@Stable
class FootnoteData(
    val text: String,
    val typo: DsTypo,
    val color: Color,
)
