/*
 * Renders one title-only DsKitPlank preview with the DropDownIcon right variation; parameters not
 * named here fall back to DsKitPlank's defaults.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsPlank

class DropdownIconPreviewBlock {

    @Composable
    operator fun invoke() {
        // Used for both maxWidth and the width modifier, so the plank is pinned to 300 dp.
        val maxWidth = 300.dp
        // The checked state is remembered, so it starts false and survives recomposition.
        DsKitPlank(
            maxWidth = maxWidth,
            title = "Ориентация плеера",
            sizeIn = DsPlank.Size.Frank,
            styleIn = DsPlank.Style.Sultan,
            testTag = "",
            modifier = Modifier.width(maxWidth),
            switcherSize = Custom16by10,
            rightVariation = RightVariation.DropDownIcon,
            sidenoteStyleIn = DsPlank.SidenoteStyle.BaseSidenoteStyle(),
            isChecked = remember { mutableStateOf(false) },
            textVariation = TextVariation.TitleOnly,
        )
    }
}
