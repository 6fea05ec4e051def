/*
 * Composes one DsKitPlank showing only a title, with the ProceedIcon variation on its right side
 * and the 16:10 custom media ratio, at a fixed width of 300 dp.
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
fun DsKitPlankProceedIconPreview() {
    // The 300 dp value is passed twice, as the width argument and through Modifier.width, so a
    // change to one should be made to the other.
    DsKitPlank(
        width = 300.dp,
        modifier = Modifier.width(300.dp),
        title = "Только горизонтальная",
        textSize = DsPlank.Size.Frank,
        placeholderStyle = DsPlank.Style.Sultan,
        mediaContentDescription = "",
        mediaAspectRatio = Custom16by10,
        sidenoteStyle = DsPlank.SidenoteStyle.BaseSidenoteStyle(),
        isChecked = remember { mutableStateOf(false) },
        rightVariation = RightVariation.ProceedIcon,
        textVariation = TextVariation.TitleOnly,
    )
}
