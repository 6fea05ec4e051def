package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
class DsPosterUprightBlockOld {
    @Immutable
    object Type {
        /**
         * Built on first access. It holds no types, so code that iterates it sees an empty list.
         */
        val all by lazy {
            listOf<BaseType>()
        }

        @Immutable
        open class BaseType {
            /**
             * Null unless a subtype sets a typography for the extra item.
             */
            open val extraItemTypo: DsTypo? = null

            /**
             * Null unless a subtype links a poster type.
             */
            open val posterTypeData: DsPoster.Type.BaseType? = null

            /**
             * With the default of 0 and no override, the limit is zero lines.
             */
            open val titleLineCountMax: Int = 0

            /**
             * Padding контента относительно границ блока.
             */
            open val padLeft: Dp = with(Dp.Companion) { 0.dp }
            open val padRight: Dp = with(Dp.Companion) { 0.dp }
            open val padTop: Dp = with(Dp.Companion) { 0.dp }
            open val padBottom: Dp = with(Dp.Companion) { 0.dp }

            /**
             * Изменение размера блока.
             */
            open val extraHeight: Dp = with(Dp.Companion) { 0.dp }
            open val extraOffsetTop: Dp = with(Dp.Companion) { 0.dp }

            /**
             * Скругление углов блока.
             */
            open val rounding: Dp = with(Dp.Companion) { 0.dp }

            /**
             * Скругление углов постера.
             */
            open val posterRounding: Dp = with(Dp.Companion) { 0.dp }

            /**
             * Скругление границ — обводки.
             */
            open val posterOutlineRounding: Dp = with(Dp.Companion) { 0.dp }

            /**
             * Скругление границ — подложки.
             */
            open val posterPlateRounding: Dp = with(Dp.Companion) { 0.dp }

            /**
             * Отступ секции с текстом от постера.
             */
            open val textSectionOffsetTop: Dp = with(Dp.Companion) { 0.dp }

            /**
             * Доступная высота для блока с текстом.
             */
            open val titleHeightMax: Dp = with(Dp.Companion) { 0.dp }

            /**
             * The lambda reads the four state colors each time it is called, not when it is built,
             * so it returns whatever a subtype overrides. The when has no else branch, so adding a
             * TouchState value stops this from compiling until a branch is added.
             */
            val fillColorByState: (TouchState) -> Color = { touchState ->
                when (touchState) {
                    TouchState.Idle -> {
                        idleFillColor
                    }

                    TouchState.Touched -> {
                        touchedFillColor
                    }

                    TouchState.Hovered -> {
                        hoveredFillColor
                    }

                    TouchState.Focused -> {
                        focusedFillColor
                    }
                }
            }

            open val fillColor: Color = Color.Transparent
            open val idleFillColor: Color = Color.Transparent
            open val touchedFillColor: Color = idleFillColor
            open val hoveredFillColor: Color = idleFillColor
            open val focusedFillColor: Color = idleFillColor

            /**
             * Шкала увеличения постера.
             */
            open val idlePosterScaleRatio: Float = 0f
            open val pressedPosterScaleRatio: Float = idlePosterScaleRatio
            open val touchedPosterScaleRatio: Float = idlePosterScaleRatio
            open val focusedPosterScaleRatio: Float = idlePosterScaleRatio

            /**
             * Шкала увеличения подложки постера.
             */
            open val idlePosterPlateScaleRatio: Float = 0f
            open val pressedPosterPlateScaleRatio: Float = idlePosterPlateScaleRatio
            open val touchedPosterPlateScaleRatio: Float = idlePosterPlateScaleRatio
            open val focusedPosterPlateScaleRatio: Float = idlePosterPlateScaleRatio

            /**
             * Picks one title color per TouchState on each call, in the same way as
             * fillColorByState.
             */
            val titleTextColorByState: (TouchState) -> Color = { touchState ->
                when (touchState) {
                    TouchState.Idle -> {
                        idleTitleTextColor
                    }

                    TouchState.Touched -> {
                        touchedTitleTextColor
                    }

                    TouchState.Hovered -> {
                        hoveredTitleTextColor
                    }

                    TouchState.Focused -> {
                        focusedTitleTextColor
                    }
                }
            }

            open val idleTitleTextColor: Color = Color.Transparent
            open val pressedTitleTextColor: Color = idleTitleTextColor
            open val touchedTitleTextColor: Color = idleTitleTextColor
            open val hoveredTitleTextColor: Color = idleTitleTextColor
            open val focusedTitleTextColor: Color = idleTitleTextColor

            /**
             * Picks one second-title color per TouchState on each call, in the same way as
             * fillColorByState.
             */
            val secondTitleTextColorByState: (TouchState) -> Color = { touchState ->
                when (touchState) {
                    TouchState.Idle -> {
                        idleSecondTitleTextColor
                    }

                    TouchState.Touched -> {
                        touchedSecondTitleTextColor
                    }

                    TouchState.Hovered -> {
                        hoveredSecondTitleTextColor
                    }

                    TouchState.Focused -> {
                        focusedSecondTitleTextColor
                    }
                }
            }

            open val idleSecondTitleTextColor: Color = Color.Transparent
            open val pressedSecondTitleTextColor: Color = idleSecondTitleTextColor
            open val touchedSecondTitleTextColor: Color = idleSecondTitleTextColor
            open val hoveredSecondTitleTextColor: Color = idleSecondTitleTextColor
            open val focusedSecondTitleTextColor: Color = idleSecondTitleTextColor
        }
    }
}
