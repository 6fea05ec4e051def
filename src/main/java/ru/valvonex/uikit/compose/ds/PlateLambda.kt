/*
 * Captures every input of one Plate call: block type, plate style and composition, optional icon,
 * poster type, optional badge, optional caption and image URL. The call can then be rerun later as
 * a composable function taking a Composer and change flags.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

import ru.valvonex.dskt.generated.organism.DsGraphicPlate
import ru.valvonex.dskt.generated.organism.DsPosterUprightBlock
import ru.valvonex.uikit.utils.SoleaItem

private class PlateLambda(
    private val type: DsPosterUprightBlock.Type.BaseType,
    private val posterPlateStyle: DsGraphicPlate.Style.BaseStyle,
    private val posterPlateComposition: DsGraphicPlate.Composition.BaseComposition,
    private val postersIconData: SoleaItem?,
    private val posterType: PosterType,
    private val textBadgeData: TextBadgeData?,
    private val posterPlateCaption: String?,
    private val imageUrl: String
) : @Composable (Composer, Int) -> Unit {
    /**
     * Nullable fields are forwarded as they are; Plate decides what a null means. The poster
     * type is always given.
     */
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // The eight stored values are private vals fixed when the object is built. A changed plate
        // input therefore takes effect only through a new PlateLambda instance, and the composer
        // and changed arguments are ignored.
        Plate(
            type,
            posterPlateStyle,
            posterPlateComposition,
            postersIconData,
            posterType,
            textBadgeData,
            posterPlateCaption,
            imageUrl
        )
    }
}
