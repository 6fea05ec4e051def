package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
object DsPosterUprightBlockOld {

    @Suppress("LongLine")
    @Immutable
    object Type {

        /**
         * Open only so the variants below can extend it. Each variant is an object, so it exists
         * as a single shared instance.
         */
        @Immutable
        open class Nobi : BaseType() {

            @Immutable
            object Narrow : Nobi() {
                override val posterTypeData = DsPoster.Type.Faro.Narrow

                /**
                 * Matches posterPlateRounding below, so the plate corners follow the poster
                 * corners. Change both together.
                 */
                override val posterRounding = 16.dp

                override val padTop = 0.dp

                override val padRight = 0.dp

                override val padLeft = 0.dp

                override val padBottom = 0.dp

                override val titleHeightMax = 20.dp

                override val extraHeight = 16.dp

                override val extraItemTypo: DsTypo = DsTypo.kleodora

                override val extraOffsetTop = 2.dp

                override val idleTitleTextColor = DsColor.sofia.color

                override val idleSecondTitleTextColor = DsColor.sofia.color

                override val idleFillColor = Color.Transparent

                /**
                 * 1.0f leaves the poster at full size in the idle and focused states. Only pressed
                 * and touched shrink it.
                 */
                override val idlePosterPlateScaleRatio = 1.0f

                override val idlePosterScaleRatio = 1.0f

                override val hoveredTitleTextColor = DsColor.sofia.color

                override val hoveredSecondTitleTextColor = DsColor.sofia.color

                override val hoveredFillColor = Color.Transparent

                override val focusedTitleTextColor = DsColor.sofia.color

                override val focusedSecondTitleTextColor = DsColor.sofia.color

                override val focusedFillColor = Color.Transparent

                override val focusedPosterPlateScaleRatio = 1.0f

                override val focusedPosterScaleRatio = 1.0f

                override val pressedTitleTextColor = DsColor.sofiaZeton.color

                override val pressedSecondTitleTextColor = DsColor.sofiaZeton.color

                /**
                 * The plate and the poster use the same ratio, so they shrink together and stay
                 * aligned. For example, a 100dp poster is drawn at 96dp.
                 */
                override val pressedPosterPlateScaleRatio = 0.96f

                override val pressedPosterScaleRatio = 0.96f

                override val touchedTitleTextColor = DsColor.sofiaZeton.color

                override val touchedSecondTitleTextColor = DsColor.sofiaZeton.color

                override val touchedFillColor = Color.Transparent

                override val touchedPosterPlateScaleRatio =
                    0.96f

                override val touchedPosterScaleRatio = 0.96f

                /**
                 * One line of title, with titleHeightMax set to 20dp for it.
                 */
                override val titleLineCountMax: Int = 1

                override val textSectionOffsetTop = 12.dp

                override val posterPlateRounding = 16.dp

                override val posterOutlineRounding = 0.dp

                override val rounding = 0.dp
            }

            @Immutable
            object Wide : Nobi() {
                override val posterTypeData = DsPoster.Type.Faro.Narrow

                /**
                 * Wide differs from Narrow only in its rounding values, 20dp instead of 16dp. All
                 * of its other values are the same.
                 */
                override val posterRounding = 20.dp

                override val padTop = 0.dp

                override val padRight = 0.dp

                override val padLeft = 0.dp

                override val padBottom = 0.dp

                override val titleHeightMax = 20.dp

                override val extraHeight = 16.dp

                override val extraItemTypo: DsTypo = DsTypo.kleodora

                override val extraOffsetTop = 2.dp

                override val idleTitleTextColor = DsColor.sofia.color

                override val idleSecondTitleTextColor = DsColor.sofia.color

                override val idleFillColor = Color.Transparent

                override val idlePosterPlateScaleRatio = 1.0f

                override val idlePosterScaleRatio = 1.0f

                override val hoveredTitleTextColor = DsColor.sofia.color

                override val hoveredSecondTitleTextColor = DsColor.sofia.color

                override val hoveredFillColor = Color.Transparent

                override val focusedTitleTextColor = DsColor.sofia.color

                override val focusedSecondTitleTextColor = DsColor.sofia.color

                override val focusedFillColor = Color.Transparent

                override val focusedPosterPlateScaleRatio = 1.0f

                override val focusedPosterScaleRatio = 1.0f

                override val pressedTitleTextColor = DsColor.sofiaZeton.color

                override val pressedSecondTitleTextColor = DsColor.sofiaZeton.color

                override val pressedPosterPlateScaleRatio = 0.96f

                override val pressedPosterScaleRatio = 0.96f

                override val touchedTitleTextColor = DsColor.sofiaZeton.color

                override val touchedSecondTitleTextColor = DsColor.sofiaZeton.color

                override val touchedFillColor = Color.Transparent

                override val touchedPosterPlateScaleRatio =
                    0.96f

                override val touchedPosterScaleRatio = 0.96f

                override val titleLineCountMax: Int = 1

                override val textSectionOffsetTop = 12.dp

                /**
                 * Kept equal to posterRounding above, as in Narrow.
                 */
                override val posterPlateRounding = 20.dp

                override val posterOutlineRounding = 0.dp

                override val rounding = 0.dp
            }

            /**
             * An empty companion still lets other files declare extensions that are called as
             * Nobi.name.
             */
            companion object
        }
    }
}
