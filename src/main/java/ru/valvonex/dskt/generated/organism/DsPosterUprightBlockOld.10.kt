package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
class DsPosterUprightBlockOld(

) {
    @Immutable
    class Type(

    ) {
        /**
         * Narrow and Wide differ only in poster and plate rounding (12.dp vs 16.dp) and in how
         * textSectionOffsetTop is derived. It comes to 12.dp in both, and every other token
         * matches.
         */
        @Immutable
        open class Lul(

        ) : BaseType() {

            companion object
            @Immutable
            object Narrow : Lul(

            ) {

                override val titleLineCountMax: Int =
                    1

                /**
                 * This is a getter because posterOutlineRounding is declared below. An initializer
                 * here would read it before assignment. It resolves to 0.dp, so the block corners
                 * stay square while the poster is rounded.
                 */
                override val rounding: Dp
                    get() = posterOutlineRounding

                /**
                 * This is a getter, not an initializer, because posterRounding is assigned further
                 * down. An initializer would read 0.dp, while the getter returns 12.dp on every
                 * access.
                 */
                override val textSectionOffsetTop: Dp
                    get() = posterRounding

                override val posterRounding: Dp =
                    12.dp

                override val padTop: Dp =
                    0.dp

                override val padBottom: Dp =
                    0.dp

                override val padLeft: Dp =
                    0.dp

                override val padRight: Dp =
                    0.dp

                override val posterPlateRounding: Dp =
                    12.dp

                override val posterOutlineRounding: Dp =
                    0.dp

                override val idlePosterPlateScaleRatio: Float =
                    1F

                override val idlePosterScaleRatio: Float =
                    1F

                override val focusedPosterPlateScaleRatio: Float =
                    1F

                /**
                 * Initializers run in declaration order, so this reads 1F only because
                 * idlePosterScaleRatio is assigned above. Moved higher, it would read 0F.
                 */
                override val focusedPosterScaleRatio: Float =
                    idlePosterScaleRatio

                /**
                 * Pressed and touched states shrink both plate and poster by 4%. A 160dp-wide
                 * poster draws at 153.6dp.
                 */
                override val pressedPosterPlateScaleRatio: Float =
                    0.96F

                override val pressedPosterScaleRatio: Float =
                    0.96F

                override val touchedPosterPlateScaleRatio: Float =
                    0.96F

                override val touchedPosterScaleRatio: Float =
                    0.96F

                override val titleHeightMax: Dp =
                    20.dp

                override val idleTitleTextColor: Color =
                    DsColor.sofia.color

                override val hoveredTitleTextColor: Color =
                    idleTitleTextColor

                override val focusedTitleTextColor: Color =
                    idleTitleTextColor

                /**
                 * Only the pressed and touched states switch the title to sofiaZeton, while
                 * hovered and focused keep the idle color. The second title follows the same
                 * mapping.
                 */
                override val pressedTitleTextColor: Color =
                    DsColor.sofiaZeton.color

                override val touchedTitleTextColor: Color =
                    pressedTitleTextColor

                override val idleSecondTitleTextColor: Color =
                    idleTitleTextColor

                override val hoveredSecondTitleTextColor: Color =
                    idleSecondTitleTextColor

                override val focusedSecondTitleTextColor: Color =
                    idleSecondTitleTextColor

                override val pressedSecondTitleTextColor: Color =
                    pressedTitleTextColor

                override val touchedSecondTitleTextColor: Color =
                    pressedSecondTitleTextColor

                override val posterTypeData: DsPoster.Type.BaseType =
                    DsPoster.Type.Lul.Narrow

                override val extraItemTypo: DsTypo =
                    DsTypo.kleodora

                override val extraOffsetTop: Dp =
                    2.dp

                override val extraHeight: Dp =
                    16.dp

                override val fillColor: Color =
                    Color.Transparent

                /**
                 * Each fill state chains to one assigned above it, and all resolve to
                 * Color.Transparent. Keep this order, since referring to a later property would
                 * read an unset value.
                 */
                override val idleFillColor: Color =
                    this.fillColor

                override val hoveredFillColor: Color =
                    this.idleFillColor

                override val focusedFillColor: Color =
                    this.hoveredFillColor

                override val touchedFillColor: Color =
                    this.idleFillColor
            }

            @Immutable
            object Wide : Lul(

            ) {

                override val titleLineCountMax: Int =
                    1

                /**
                 * This is a getter for the same reason as in Narrow: posterOutlineRounding is
                 * assigned later, and this returns 0.dp.
                 */
                override val rounding: Dp
                    get() = posterOutlineRounding

                /**
                 * This is fixed at 12.dp, unlike Narrow where it follows posterRounding. Changing
                 * posterRounding (16.dp) does not move the text.
                 */
                override val textSectionOffsetTop: Dp =
                    12.dp

                override val posterRounding: Dp =
                    16.dp

                override val padTop: Dp =
                    0.dp

                override val padBottom: Dp =
                    0.dp

                override val padLeft: Dp =
                    0.dp

                override val padRight: Dp =
                    0.dp

                override val posterPlateRounding: Dp =
                    16.dp

                override val posterOutlineRounding: Dp =
                    0.dp

                override val idlePosterPlateScaleRatio: Float =
                    1F

                override val idlePosterScaleRatio: Float =
                    1F

                override val focusedPosterPlateScaleRatio: Float =
                    1F

                override val focusedPosterScaleRatio: Float =
                    idlePosterScaleRatio

                override val pressedPosterPlateScaleRatio: Float =
                    0.96F

                override val pressedPosterScaleRatio: Float =
                    0.96F

                override val touchedPosterPlateScaleRatio: Float =
                    0.96F

                override val touchedPosterScaleRatio: Float =
                    0.96F

                override val titleHeightMax: Dp =
                    20.dp

                override val idleTitleTextColor: Color =
                    DsColor.sofia.color

                override val hoveredTitleTextColor: Color =
                    idleTitleTextColor

                override val focusedTitleTextColor: Color =
                    idleTitleTextColor

                override val pressedTitleTextColor: Color =
                    DsColor.sofiaZeton.color

                override val touchedTitleTextColor: Color =
                    pressedTitleTextColor

                override val idleSecondTitleTextColor: Color =
                    idleTitleTextColor

                override val hoveredSecondTitleTextColor: Color =
                    idleSecondTitleTextColor

                override val focusedSecondTitleTextColor: Color =
                    idleSecondTitleTextColor

                override val pressedSecondTitleTextColor: Color =
                    pressedTitleTextColor

                override val touchedSecondTitleTextColor: Color =
                    pressedSecondTitleTextColor

                override val posterTypeData: DsPoster.Type.BaseType =
                    DsPoster.Type.Lul.Narrow

                override val extraItemTypo: DsTypo =
                    DsTypo.kleodora

                override val extraOffsetTop: Dp =
                    2.dp

                override val extraHeight: Dp =
                    16.dp

                override val fillColor: Color =
                    Color.Transparent

                override val idleFillColor: Color =
                    this.fillColor

                override val hoveredFillColor: Color =
                    this.idleFillColor

                override val focusedFillColor: Color =
                    this.hoveredFillColor

                override val touchedFillColor: Color =
                    this.idleFillColor
            }
        }
    }
}
