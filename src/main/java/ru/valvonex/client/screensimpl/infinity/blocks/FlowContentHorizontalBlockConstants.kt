/*
 * Builds the overflow icon and text styles for a horizontal content block during composition. Each
 * choice depends on whether the screen counts as wide, and the result is cached per width and
 * mode.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

@Immutable
data class FlowContentHorizontalBlockConstants(
    val screenWidth: Dp,
    val isWideScreen: Boolean,
    val moreIcon: SoleaItem,
    val aspectRatio: Float = 16f / 9f,
    val titleTypo: DsTypo,
    val ratingTypo: DsTypo,
    val subtitleMetaTypo: DsTypo,
    val synopsisTypo: DsTypo,
)

@Composable
fun rememberFlowContentHorizontalBlockConstants(): FlowContentHorizontalBlockConstants {
    /**
     * Width and wide mode are read outside remember so they can serve as its keys.
     */
    val screenWidth = screenWidthDp()
    val isWide = isWideScreen()
    // The remember is keyed on screenWidth and isWide, so the constants are rebuilt
    // whenever the width or wide mode changes.
    return remember(screenWidth, isWide) {
        FlowContentHorizontalBlockConstants(
            screenWidth,
            isWide,
            SoleaItem(
                item = if (isWide) {
                    // Wide screens use contextActions_20 and others use contextActions_4x16, both
                    // tinted with SoleaColors.whiteZeton.
                    SoleaTypedItem.contextActions_20
                } else {
                    SoleaTypedItem.contextActions_4x16
                },
                soleaColors = SoleaColors.whiteZeton
            ),
            titleTypo = if (isWide) {
                DsTypo.rhetia
            } else {
                DsTypo.eralato
            },
            synopsisTypo = if (isWide) {
                DsTypo.amphiris
            } else {
                DsTypo.marynae
            },
            ratingTypo = if (isWide) {
                // metioche is the rating style on wide screens and the subtitle meta style on
                // narrow ones, so changing it affects both.
                DsTypo.metioche
            } else {
                DsTypo.kleodora
            },
            subtitleMetaTypo = if (isWide) {
                DsTypo.heliria
            } else {
                DsTypo.metioche
            }
        )
    }
}
