package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

/**
 * Declarations are split from their assignments so each value can be derived in the init block
 * from one set earlier.
 */
@Suppress("JoinDeclarationAndAssignment", "PrivatePropertyName")
@Immutable
object DsStorageBlock {

    /**
     * Built once, on first access, and shared by every caller after that.
     */
    val narrow: Narrow by lazy { Narrow() }

    /**
     * Wide is an object, so this returns the one shared instance.
     */
    val wide: Wide by lazy { Wide }

    @Immutable
    open class Narrow {
        open val barHeight: Dp
        open val barIviHeight: Dp
        open val barUsedHeight: Dp
        open val barFreeHeight: Dp
        open val barIviFillColor: Color
        open val barIviShadow: DsShadow
        open val barUsedFillColor: Color
        open val barFreeFillColor: Color
        open val barRounding: Dp
        open val legendHeight: Dp
        open val legendOffsetTop: Dp
        open val legendIviHeight: Dp
        open val legendIviCaptionTypo: DsTypo
        open val legendIviCaptionOffsetTop: Dp
        open val legendIviCaptionLineCount: Int
        open val legendIviCaptionTextColor: Color
        open val legendIviGravityX: String
        open val legendIviMarkHeight: Dp
        open val legendIviMarkWidth: Dp
        open val legendIviMarkOffsetRight: Dp
        open val legendIviMarkOffsetTop: Dp
        open val legendIviMarkFillColor: Color
        open val legendUsedHeight: Dp
        open val legendUsedCaptionTypo: DsTypo
        open val legendUsedCaptionOffsetTop: Dp
        open val legendUsedCaptionLineCount: Int
        open val legendUsedCaptionTextColor: Color
        open val legendUsedGravityX: String
        open val legendUsedMarkHeight: Dp
        open val legendUsedMarkWidth: Dp
        open val legendUsedMarkOffsetRight: Dp
        open val legendUsedMarkOffsetTop: Dp
        open val legendUsedMarkFillColor: Color
        open val legendFreeHeight: Dp
        open val legendFreeCaptionTypo: DsTypo
        open val legendFreeCaptionOffsetTop: Dp
        open val legendFreeCaptionLineCount: Int
        open val legendFreeCaptionTextColor: Color
        open val legendFreeGravityX: String
        open val legendFreeMarkHeight: Dp
        open val legendFreeMarkWidth: Dp
        open val legendFreeMarkOffsetRight: Dp
        open val legendFreeMarkOffsetTop: Dp
        open val legendFreeMarkFillColor: Color
        /**
         * Order matters here. A val cannot be read before it is assigned, so each derived line
         * must stay below the line it reads. For example, barFreeHeight comes first because
         * barHeight copies it.
         */
        init {
            barFreeHeight = 4.dp
            // Chain: barFreeHeight → barHeight → barIviHeight → barUsedHeight, so all four bar
            // segments are 4.dp high.
            barHeight = barFreeHeight/* 4.dp */
            barIviHeight = barHeight/* 4.dp */
            barUsedHeight = barIviHeight/* 4.dp */
            barIviFillColor = DsColor.madrid.color
            // Color(Int) takes a packed ARGB value. The shadow drops 2.dp straight down with a
            // 16.dp blur.
            barIviShadow = object : DsShadow() {
                override val blurRadius = 16.dp
                override val color = Color(1374881605)
                override val offsetY = 2.dp
                override val offsetX = 0.dp
            }
            barUsedFillColor = DsColor.berbera.color
            barFreeFillColor = DsColor.beirut.color
            // 2.dp is half the 4.dp bar height, so the bar ends are fully rounded.
            barRounding = 2.dp
            legendFreeHeight = 16.dp
            legendHeight = legendFreeHeight/* 16.dp */
            legendOffsetTop = 12.dp
            legendIviHeight = legendHeight/* 16.dp */
            legendIviCaptionTypo = DsTypo.kleodora
            legendIviCaptionOffsetTop = 0.dp
            legendIviCaptionLineCount = 1
            legendIviCaptionTextColor = DsColor.sofia.color
            legendIviGravityX = "center"
            legendIviMarkHeight = 10.dp
            legendIviMarkWidth = legendIviMarkHeight/* 10.dp */
            legendIviMarkOffsetRight = 6.dp
            // (16.dp legend height − 10.dp mark) / 2 = 3.dp, which centers the mark vertically in
            // the legend row.
            legendIviMarkOffsetTop = 3.dp
            legendIviMarkFillColor = DsColor.madrid.color
            // The Used legend copies Ivi's height, caption typo and offsets. Changing those Ivi
            // values changes Used as well.
            legendUsedHeight = legendIviHeight/* 16.dp */
            legendUsedCaptionTypo = legendIviCaptionTypo/* kleodora */
            legendUsedCaptionOffsetTop = legendIviCaptionOffsetTop/* 0.dp */
            legendUsedCaptionLineCount = 1
            legendUsedCaptionTextColor = DsColor.sofia.color
            legendUsedGravityX = "start"
            // This reads Ivi's mark width, not its height. Both are 10.dp now, but they follow
            // different sources if they are ever split.
            legendUsedMarkHeight = legendIviMarkWidth/* 10.dp */
            legendUsedMarkWidth = legendUsedMarkHeight/* 10.dp */
            legendUsedMarkOffsetRight = legendIviMarkOffsetRight/* 6.dp */
            legendUsedMarkOffsetTop = legendIviMarkOffsetTop/* 3.dp */
            legendUsedMarkFillColor = DsColor.berbera.color
            // Free uses its own literals rather than copying Ivi. Changes to Ivi or Used do not
            // reach it, even where the values match today.
            legendFreeCaptionTypo = DsTypo.kleodora
            legendFreeCaptionOffsetTop = 0.dp
            legendFreeCaptionLineCount = 1
            legendFreeCaptionTextColor = DsColor.sofia.color
            legendFreeGravityX = "end"
            legendFreeMarkHeight = 10.dp
            legendFreeMarkWidth = legendFreeMarkHeight/* 10.dp */
            legendFreeMarkOffsetRight = 6.dp
            legendFreeMarkOffsetTop = 3.dp
            legendFreeMarkFillColor = DsColor.beirut.color
        }

    }

    @Immutable
    object Wide : Narrow() {
        override val barHeight: Dp
        override val barIviHeight: Dp
        override val barUsedHeight: Dp
        override val barFreeHeight: Dp
        override val barIviFillColor: Color
        override val barIviShadow: DsShadow
        override val barUsedFillColor: Color
        override val barFreeFillColor: Color
        override val barRounding: Dp
        override val legendHeight: Dp
        override val legendOffsetTop: Dp
        override val legendIviHeight: Dp
        override val legendIviCaptionTypo: DsTypo
        override val legendIviCaptionOffsetTop: Dp
        override val legendIviCaptionLineCount: Int
        override val legendIviCaptionTextColor: Color
        override val legendIviGravityX: String
        override val legendIviMarkHeight: Dp
        override val legendIviMarkWidth: Dp
        override val legendIviMarkOffsetRight: Dp
        override val legendIviMarkOffsetTop: Dp
        override val legendIviMarkFillColor: Color
        override val legendUsedHeight: Dp
        override val legendUsedCaptionTypo: DsTypo
        override val legendUsedCaptionOffsetTop: Dp
        override val legendUsedCaptionLineCount: Int
        override val legendUsedCaptionTextColor: Color
        override val legendUsedGravityX: String
        override val legendUsedMarkHeight: Dp
        override val legendUsedMarkWidth: Dp
        override val legendUsedMarkOffsetRight: Dp
        override val legendUsedMarkOffsetTop: Dp
        override val legendUsedMarkFillColor: Color
        override val legendFreeHeight: Dp
        override val legendFreeCaptionTypo: DsTypo
        override val legendFreeCaptionOffsetTop: Dp
        override val legendFreeCaptionLineCount: Int
        override val legendFreeCaptionTextColor: Color
        override val legendFreeGravityX: String
        override val legendFreeMarkHeight: Dp
        override val legendFreeMarkWidth: Dp
        override val legendFreeMarkOffsetRight: Dp
        override val legendFreeMarkOffsetTop: Dp
        override val legendFreeMarkFillColor: Color
        /**
         * The same ordering rule applies: each derived value must be assigned after the value it
         * reads.
         */
        init {
            barFreeHeight = 4.dp
            barHeight = barFreeHeight/* 4.dp */
            barIviHeight = barHeight/* 4.dp */
            barUsedHeight = barIviHeight/* 4.dp */
            barIviFillColor = DsColor.madrid.color
            barIviShadow = object : DsShadow() {
                override val blurRadius = 16.dp
                override val color = Color(1374881605)
                override val offsetY = 2.dp
                override val offsetX = 0.dp
            }
            barUsedFillColor = DsColor.berbera.color
            barFreeFillColor = DsColor.beirut.color
            barRounding = 2.dp
            legendFreeHeight = 16.dp
            legendHeight = legendFreeHeight/* 16.dp */
            legendOffsetTop = 12.dp
            legendIviHeight = legendHeight/* 16.dp */
            legendIviCaptionTypo = DsTypo.kleodora
            legendIviCaptionOffsetTop = 0.dp
            legendIviCaptionLineCount = 1
            legendIviCaptionTextColor = DsColor.sofia.color
            legendIviGravityX = "center"
            legendIviMarkHeight = 10.dp
            legendIviMarkWidth = legendIviMarkHeight/* 10.dp */
            legendIviMarkOffsetRight = 6.dp
            legendIviMarkOffsetTop = 3.dp
            legendIviMarkFillColor = DsColor.madrid.color
            legendUsedHeight = legendIviHeight/* 16.dp */
            legendUsedCaptionTypo = legendIviCaptionTypo/* kleodora */
            legendUsedCaptionOffsetTop = legendIviCaptionOffsetTop/* 0.dp */
            legendUsedCaptionLineCount = 1
            legendUsedCaptionTextColor = DsColor.sofia.color
            legendUsedGravityX = "start"
            legendUsedMarkHeight = legendIviMarkWidth/* 10.dp */
            legendUsedMarkWidth = legendUsedMarkHeight/* 10.dp */
            legendUsedMarkOffsetRight = legendIviMarkOffsetRight/* 6.dp */
            legendUsedMarkOffsetTop = legendIviMarkOffsetTop/* 3.dp */
            legendUsedMarkFillColor = DsColor.berbera.color
            legendFreeCaptionTypo = DsTypo.kleodora
            legendFreeCaptionOffsetTop = 0.dp
            legendFreeCaptionLineCount = 1
            legendFreeCaptionTextColor = DsColor.sofia.color
            legendFreeGravityX = "end"
            legendFreeMarkHeight = 10.dp
            legendFreeMarkWidth = legendFreeMarkHeight/* 10.dp */
            legendFreeMarkOffsetRight = 6.dp
            legendFreeMarkOffsetTop = 3.dp
            legendFreeMarkFillColor = DsColor.beirut.color
        }
    }
}
