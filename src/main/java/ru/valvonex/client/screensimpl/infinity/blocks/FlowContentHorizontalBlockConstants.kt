package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.atom.DsTypo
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
