/*
 * Renders one DsKitPlank preview with sample title, subtitle and aside text and the AsideText
 * right variation; every parameter not named here takes DsKitPlank's default.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsPlank

class AsidePreviewBlock {

    @Composable
    operator fun invoke() {
        // The same value feeds both maxWidth and the width modifier, so the plank is laid out at
        // exactly 300 dp.
        val maxWidth = 300.dp
        // The checked state is remembered, so it starts false and survives recomposition.
        DsKitPlank(
            maxWidth = maxWidth,
            title = "Только горизонтальная",
            sizeIn = DsPlank.Size.Frank,
            styleIn = DsPlank.Style.Sultan,
            testTag = "",
            modifier = Modifier.width(maxWidth),
            switcherSize = Custom16by10,
            subtitle = "Ориентация плеера",
            aside = "265 Мб",
            asideWidthCanShrink = true,
            rightVariation = RightVariation.AsideText,
            sidenoteStyleIn = DsPlank.SidenoteStyle.BaseSidenoteStyle(),
            isChecked = remember { mutableStateOf(false) },
            textVariation = TextVariation.ExtraOnTop,
        )
    }
}
