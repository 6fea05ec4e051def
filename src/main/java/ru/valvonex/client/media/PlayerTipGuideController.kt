/*
 * Declares two value holders that describe how a player hint is shown. InformerParameters pairs a
 * PlayerTipGuideType with design-kit informer settings, style and size. TipGuideParameters pairs
 * it with tip-guide style, corner rounding, tail position, texts and an optional button.
 */
package ru.valvonex.client.media

import androidx.annotation.StyleRes
import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.organism.DsInformer
import ru.valvonex.uikit.compose.ds.DsKitInformerParameters
import ru.valvonex.uikit.generated.UiKitTipGuideRoundingMode
import ru.valvonex.uikit.generated.UiKitTipGuideType
import ru.valvonex.uikit.tipguide.UiKitTipGuideTailPosition

interface PlayerTipGuideController {
    @Immutable
    data class InformerParameters(
        val informerType: PlayerTipGuideType,
        val dsKitInformerParameters: DsKitInformerParameters,
        val informerStyle: DsInformer.Style.BaseStyle,
        val informerSize: DsInformer.Size.BaseSize
    )

    data class TipGuideParameters @JvmOverloads constructor(
        val guideType: PlayerTipGuideType,
        val style: UiKitTipGuideType,
        val roundingMode: UiKitTipGuideRoundingMode,
        val tailPosition: UiKitTipGuideTailPosition,
        val title: String?,
        val extra: String?,
        @StyleRes val buttonStyle: Int = 0,
        val buttonTitle: String? = null,
    )

    companion object {
    }
}
