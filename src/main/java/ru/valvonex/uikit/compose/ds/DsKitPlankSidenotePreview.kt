/*
 * Composes one DsKitPlank whose right side uses the Sidenote variation. It passes a sidenoteTitle
 * and a sidenoteText in the Kivi sidenote style beside a title-only text block, 300 dp wide.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.organism.DsPlank

@Composable
fun DsKitPlankSidenotePreview() {
    // isChecked is a remembered state that starts false. It survives recomposition, and each call
    // of this function keeps its own copy.
    DsKitPlank(
        width = 300.dp,
        modifier = Modifier.width(300.dp),
        title = "Почта",
        textSize = DsPlank.Size.Frank,
        placeholderStyle = DsPlank.Style.Sultan,
        mediaContentDescription = "",
        mediaAspectRatio = Custom16by10,
        sidenoteText = "user@mail.example",
        sidenoteTitle = "Подтверждено",
        sidenoteStyle = DsPlank.SidenoteStyle.Kivi,
        isChecked = remember { mutableStateOf(false) },
        rightVariation = RightVariation.Sidenote,
        textVariation = TextVariation.TitleOnly
    )
}
