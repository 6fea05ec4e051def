/*
 * Supplies design values for a rate details block: two color themes and three size presets. Each
 * preset overrides the zero and null defaults of BaseSize with fixed dimensions, line limits,
 * typography and a DsCheckBar size, and several values copy properties declared above them.
 * Callers reach themes through narrow or wide, and presets directly or by string key through
 * Size.all.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
object DsRateDetails {

    @Immutable
    open class Narrow {
        open val noteTextColor: Color = DsColor.tbilisi.color

        open val titleTextColor: Color = DsColor.sofia.color
    }

    /**
     * Built on first access and shared after that, so every caller gets the same Narrow instance.
     */
    val narrow by lazy { Narrow() }

    /**
     * Overrides both colors with the same DsColor entries Narrow uses, so the two themes return
     * equal colors.
     */
    @Immutable
    object Wide : Narrow() {
        override val noteTextColor = DsColor.tbilisi.color
        override val titleTextColor = DsColor.sofia.color
    }

    /**
     * Returns the Wide singleton itself; lazy only delays the first read.
     */
    val wide by lazy { Wide }

    @Immutable
    object Size {

        /**
         * Every field defaults to zero or null, so a preset that skips an override reports 0.dp, 0
         * lines, or no typography or check bar data.
         */
        @Immutable
        open class BaseSize {

            open val checkBarGapY: Dp = 0.dp

            open val checkBarHeight: Dp = 0.dp

            open val checkBarSizeData: DsCheckBar.Size.BaseSize? = null

            open val noteOffsetBottom: Dp = 0.dp

            open val noteOffsetLeft: Dp = 0.dp

            open val noteOffsetRight: Dp = 0.dp

            open val titleOffsetBottom: Dp = 0.dp

            open val titleOffsetLeft: Dp = 0.dp

            open val titleOffsetRight: Dp = 0.dp

            open val titleLineCountMax: Int = 0

            open val noteLineCountMax: Int = 0

            open val titleHeightMax: Dp = 0.dp

            open val noteHeightMax: Dp = 0.dp

            open val titleTypo: DsTypo? = null

            open val noteTypo: DsTypo? = null

        }

        @Immutable
        object Regis : BaseSize() {

            /**
             * Overrides that read another property run in declaration order, so the source line
             * must stay above the line that copies it; here checkBarHeight and noteHeightMax both
             * resolve to 20.dp.
             */
            override val checkBarGapY = 20.dp
            override val checkBarHeight = checkBarGapY
            override val checkBarSizeData = DsCheckBar.Size.Whiz

            override val noteOffsetBottom = 12.dp
            override val noteOffsetLeft = 0.dp
            /**
             * The left and right offsets chain back to noteOffsetLeft, so all four horizontal
             * offsets are 0.dp.
             */
            override val noteOffsetRight = noteOffsetLeft

            override val titleOffsetBottom = 28.dp
            override val titleOffsetLeft = noteOffsetRight
            override val titleOffsetRight = titleOffsetLeft

            override val titleLineCountMax = 2
            override val noteLineCountMax = 1

            override val titleHeightMax = 72.dp
            override val noteHeightMax = checkBarHeight

            override val titleTypo = DsTypo.nomira
            override val noteTypo = DsTypo.metioche

        }

        @Immutable
        object Gepe : BaseSize() {

            override val checkBarGapY = 16.dp
            override val checkBarHeight = 20.dp
            override val checkBarSizeData = DsCheckBar.Size.Whiz

            override val noteOffsetBottom = 12.dp
            override val noteOffsetLeft = 0.dp
            override val noteOffsetRight = noteOffsetLeft

            /**
             * Copies checkBarHeight and so resolves to 20.dp, not the 16.dp gap; noteHeightMax is
             * also 20.dp.
             */
            override val titleOffsetBottom = checkBarHeight
            override val titleOffsetLeft = noteOffsetRight
            override val titleOffsetRight = titleOffsetLeft

            override val titleLineCountMax = 2
            override val noteLineCountMax = 1

            override val titleHeightMax = 56.dp
            override val noteHeightMax = checkBarHeight

            override val titleTypo = DsTypo.crephusa
            override val noteTypo = DsTypo.metioche

        }

        @Immutable
        object Diall : BaseSize() {

            override val checkBarGapY = 20.dp
            override val checkBarHeight = 36.dp
            override val checkBarSizeData = DsCheckBar.Size.Ares

            override val noteOffsetBottom = 12.dp
            override val noteOffsetLeft = 0.dp
            override val noteOffsetRight = noteOffsetLeft

            /**
             * titleOffsetBottom and noteHeightMax both copy checkBarGapY and give 20.dp, so
             * neither uses the 36.dp checkBarHeight.
             */
            override val titleOffsetBottom = checkBarGapY
            override val titleOffsetLeft = noteOffsetRight
            override val titleOffsetRight = titleOffsetLeft

            override val titleLineCountMax = 2
            override val noteLineCountMax = 1

            override val titleHeightMax = 56.dp
            override val noteHeightMax = checkBarGapY

            override val titleTypo = DsTypo.crephusa
            override val noteTypo = DsTypo.metioche

        }

        /**
         * Keys are lowercase names and lookup is case-sensitive; an unknown key returns null from
         * get.
         */
        val all by lazy {
            mapOf(
                "regis" to Regis,
                "gepe" to Gepe,
                "diall" to Diall,
            ) as Map<String, BaseSize>
        }

    }

}
