/*
 * Supplies design-token values for a storage block: sizes, offsets, colors, typography, shadows
 * and horizontal alignments for a three-part bar and its three legend entries. Narrow exposes each
 * value as an open getter, and Wide is a singleton subclass that overrides every one of them. The
 * enclosing object hands out one shared instance of each through lazy properties. Many getters
 * return another getter's value instead of a literal, so overriding a root value in a subclass
 * flows through every getter chained to it, and each read recomputes its value.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Suppress("JoinDeclarationAndAssignment", "PrivatePropertyName")
@Immutable
object DsStorageBlock {

    /**
     * Created on first read and then shared; Narrow is open, so callers that need other tokens
     * subclass it instead of changing this instance.
     */
    val narrow: Narrow by lazy { Narrow() }

    /**
     * Wide is already a singleton object, so the lazy only defers the first access to it; callers
     * get both narrow and wide as the type Narrow.
     */
    val wide: Wide by lazy { Wide }

    @Immutable
    open class Narrow {
        /**
         * Resolves through barFreeHeight by virtual dispatch, and barIviHeight and barUsedHeight
         * chain onto this one; a subclass overriding only barFreeHeight to 6.dp makes all four bar
         * heights 6.dp.
         */
        open val barHeight: Dp get() = barFreeHeight/* 4.dp */
        open val barIviHeight: Dp get() = barHeight/* 4.dp */
        open val barUsedHeight: Dp get() = barIviHeight/* 4.dp */
        open val barFreeHeight: Dp get() = 4.dp
        open val barIviFillColor: Color get() = DsColor.madrid.color
        /**
         * Each read builds a new anonymous DsShadow, so two reads give distinct objects with equal
         * values.
         */
        open val barIviShadow: DsShadow get() = object : DsShadow() {
                override val blurRadius = 16.dp
                override val color = Color(1374881605)
                override val offsetY = 2.dp
                override val offsetX = 0.dp
            }
        open val barUsedFillColor: Color get() = DsColor.berbera.color
        open val barFreeFillColor: Color get() = DsColor.beirut.color
        open val barRounding: Dp get() = 2.dp
        /**
         * Same chain pattern as the bar: legendHeight, legendIviHeight and legendUsedHeight all
         * end at legendFreeHeight, 16.dp.
         */
        open val legendHeight: Dp get() = legendFreeHeight/* 16.dp */
        open val legendOffsetTop: Dp get() = 12.dp
        open val legendIviHeight: Dp get() = legendHeight/* 16.dp */
        open val legendIviCaptionTypo: DsTypo get() = DsTypo.kleodora
        open val legendIviCaptionOffsetTop: Dp get() = 0.dp
        open val legendIviCaptionLineCount: Int get() = 1
        open val legendIviCaptionTextColor: Color get() = DsColor.sofia.color
        /**
         * The three legend entries differ in this alignment string: center for Ivi, start for
         * Used, end for Free.
         */
        open val legendIviGravityX: String get() = "center"
        open val legendIviMarkHeight: Dp get() = 10.dp
        open val legendIviMarkWidth: Dp get() = legendIviMarkHeight/* 10.dp */
        open val legendIviMarkOffsetRight: Dp get() = 6.dp
        open val legendIviMarkOffsetTop: Dp get() = 3.dp
        open val legendIviMarkFillColor: Color get() = DsColor.madrid.color
        open val legendUsedHeight: Dp get() = legendIviHeight/* 16.dp */
        open val legendUsedCaptionTypo: DsTypo get() = legendIviCaptionTypo/* kleodora */
        open val legendUsedCaptionOffsetTop: Dp get() = legendIviCaptionOffsetTop/* 0.dp */
        open val legendUsedCaptionLineCount: Int get() = 1
        open val legendUsedCaptionTextColor: Color get() = DsColor.sofia.color
        open val legendUsedGravityX: String get() = "start"
        /**
         * Takes the Ivi mark width, which is itself the Ivi mark height, so overriding
         * legendIviMarkHeight to 12.dp makes the Used mark 12.dp by 12.dp; the Free mark has its
         * own literal height and stays at 10.dp.
         */
        open val legendUsedMarkHeight: Dp get() = legendIviMarkWidth/* 10.dp */
        open val legendUsedMarkWidth: Dp get() = legendUsedMarkHeight/* 10.dp */
        open val legendUsedMarkOffsetRight: Dp get() = legendIviMarkOffsetRight/* 6.dp */
        open val legendUsedMarkOffsetTop: Dp get() = legendIviMarkOffsetTop/* 3.dp */
        open val legendUsedMarkFillColor: Color get() = DsColor.berbera.color
        open val legendFreeHeight: Dp get() = 16.dp
        open val legendFreeCaptionTypo: DsTypo get() = DsTypo.kleodora
        open val legendFreeCaptionOffsetTop: Dp get() = 0.dp
        open val legendFreeCaptionLineCount: Int get() = 1
        open val legendFreeCaptionTextColor: Color get() = DsColor.sofia.color
        open val legendFreeGravityX: String get() = "end"
        open val legendFreeMarkHeight: Dp get() = 10.dp
        open val legendFreeMarkWidth: Dp get() = legendFreeMarkHeight/* 10.dp */
        open val legendFreeMarkOffsetRight: Dp get() = 6.dp
        open val legendFreeMarkOffsetTop: Dp get() = 3.dp
        /**
         * Each legend mark uses the same palette entry as its bar segment: madrid for Ivi, berbera
         * for Used, beirut for Free, so recoloring a segment means changing both tokens.
         */
        open val legendFreeMarkFillColor: Color get() = DsColor.beirut.color
        

    }

    /**
     * Overrides every Narrow member with the same value or the same chain, so it currently
     * resolves identically to Narrow; because every member is overridden, editing a value in
     * Narrow does not change Wide, and both must be edited to keep them in step.
     */
    @Immutable
    object Wide : Narrow() {
        override val barHeight: Dp get() = barFreeHeight/* 4.dp */
        override val barIviHeight: Dp get() = barHeight/* 4.dp */
        override val barUsedHeight: Dp get() = barIviHeight/* 4.dp */
        override val barFreeHeight: Dp get() = 4.dp
        override val barIviFillColor: Color get() = DsColor.madrid.color
        /**
         * Like Narrow's shadow, allocated anew on each read.
         */
        override val barIviShadow: DsShadow get() = object : DsShadow() {
                override val blurRadius = 16.dp
                override val color = Color(1374881605)
                override val offsetY = 2.dp
                override val offsetX = 0.dp
            }
        override val barUsedFillColor: Color get() = DsColor.berbera.color
        override val barFreeFillColor: Color get() = DsColor.beirut.color
        override val barRounding: Dp get() = 2.dp
        override val legendHeight: Dp get() = legendFreeHeight/* 16.dp */
        override val legendOffsetTop: Dp get() = 12.dp
        override val legendIviHeight: Dp get() = legendHeight/* 16.dp */
        override val legendIviCaptionTypo: DsTypo get() = DsTypo.kleodora
        override val legendIviCaptionOffsetTop: Dp get() = 0.dp
        override val legendIviCaptionLineCount: Int get() = 1
        override val legendIviCaptionTextColor: Color get() = DsColor.sofia.color
        override val legendIviGravityX: String get() = "center"
        override val legendIviMarkHeight: Dp get() = 10.dp
        override val legendIviMarkWidth: Dp get() = legendIviMarkHeight/* 10.dp */
        override val legendIviMarkOffsetRight: Dp get() = 6.dp
        override val legendIviMarkOffsetTop: Dp get() = 3.dp
        override val legendIviMarkFillColor: Color get() = DsColor.madrid.color
        override val legendUsedHeight: Dp get() = legendIviHeight/* 16.dp */
        override val legendUsedCaptionTypo: DsTypo get() = legendIviCaptionTypo/* kleodora */
        override val legendUsedCaptionOffsetTop: Dp get() = legendIviCaptionOffsetTop/* 0.dp */
        override val legendUsedCaptionLineCount: Int get() = 1
        override val legendUsedCaptionTextColor: Color get() = DsColor.sofia.color
        override val legendUsedGravityX: String get() = "start"
        /**
         * Chains here dispatch on the Wide object itself, so they pick up Wide's overrides rather
         * than Narrow's.
         */
        override val legendUsedMarkHeight: Dp get() = legendIviMarkWidth/* 10.dp */
        override val legendUsedMarkWidth: Dp get() = legendUsedMarkHeight/* 10.dp */
        override val legendUsedMarkOffsetRight: Dp get() = legendIviMarkOffsetRight/* 6.dp */
        override val legendUsedMarkOffsetTop: Dp get() = legendIviMarkOffsetTop/* 3.dp */
        override val legendUsedMarkFillColor: Color get() = DsColor.berbera.color
        /**
         * Root of Wide's legend height chain; changing it moves legendHeight, legendIviHeight and
         * legendUsedHeight of Wide only.
         */
        override val legendFreeHeight: Dp get() = 16.dp
        override val legendFreeCaptionTypo: DsTypo get() = DsTypo.kleodora
        override val legendFreeCaptionOffsetTop: Dp get() = 0.dp
        override val legendFreeCaptionLineCount: Int get() = 1
        override val legendFreeCaptionTextColor: Color get() = DsColor.sofia.color
        override val legendFreeGravityX: String get() = "end"
        override val legendFreeMarkHeight: Dp get() = 10.dp
        override val legendFreeMarkWidth: Dp get() = legendFreeMarkHeight/* 10.dp */
        override val legendFreeMarkOffsetRight: Dp get() = 6.dp
        override val legendFreeMarkOffsetTop: Dp get() = 3.dp
        override val legendFreeMarkFillColor: Color get() = DsColor.beirut.color
        
    }
}
