/*
 * Renders a disabled DsKitPlank preview with an icon, a title only and the Switcher right
 * variation; unnamed parameters take DsKitPlank's defaults.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsPlank
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.utils.SoleaItem

class IconPreviewBlock {

    @Composable
    operator fun invoke() {
        // Shared by maxWidth and the width modifier, which pins the plank to 300 dp.
        val maxWidth = 300.dp
        // It sets hasIcon and passes the icon as a SoleaItem made from a typed item and a colour,
        // with isEnabled false and a remembered unchecked state.
        DsKitPlank(
            maxWidth = maxWidth,
            title = "Почта",
            sizeIn = DsPlank.Size.Frank,
            styleIn = DsPlank.Style.Sultan,
            testTag = "",
            modifier = Modifier.width(maxWidth),
            switcherSize = Custom16by10,
            rightVariation = RightVariation.Switcher,
            sidenoteStyleIn = DsPlank.SidenoteStyle.BaseSidenoteStyle(),
            isChecked = remember { mutableStateOf(false) },
            textVariation = TextVariation.TitleOnly,
            isEnabled = false,
            hasIcon = true,
            soleaItem = SoleaItem(
                SoleaTypedItem.warningBlank_16,
                SoleaColors.hanoi,
            ),
        )
    }
}
