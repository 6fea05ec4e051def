/*
 * Renders a block heading with a fixed design-system color and a style chosen by tablet mode.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.blocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.ds.DsKitTextView

@Composable
fun BlockTitle(
    title: String,
    contentDescription: String,
    modifier: Modifier,
) {
    DsKitTextView(
        text = title,
        modifier = modifier,
        style = DsTypo.melia.takeIf { !isTabletMode() } ?: DsTypo.crephusa,
        color = DsColor.sofia.color,
        contentDescription = contentDescription
    )
}
