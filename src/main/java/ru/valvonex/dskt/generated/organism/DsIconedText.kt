/*
 * Holds fixed design values for an icon-with-text element: six color styles, six sizes and two
 * layout variants. Each one is a singleton that overrides open getters of a shared base class.
 * Callers choose a style and a size independently, either by naming the object or by looking up a
 * lowercase key in the matching all map. Colors come from DsColor and are cached on first read by
 * lazy delegates, while sizes are plain getters that return constants.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
object DsIconedText {
    @Immutable
    object Style {
        /**
         * Fallback for a style that overrides nothing: the icon key is bypass and both text colors
         * are fully transparent.
         */
        @Immutable
        open class BaseStyle {
            open val iconColorKey: SoleaColors
                get() = SoleaColors.bypass

            open val titleColor: Color
                get() = Color.Transparent

            open val extraColor: Color
                get() = Color.Transparent
        }

        @Immutable
        object Aurel : DsIconedText.Style.BaseStyle() {
            override val iconColorKey: SoleaColors
                get() = SoleaColors.red

            /**
             * The lazy delegate is required here. Property initializers in an object run in
             * declaration order, so a plain initializer that read SOFIA would run before SOFIA's
             * delegate below had been created. With lazy, the read waits until first access, after
             * construction has finished.
             */
            override val titleColor: Color by lazy { SOFIA }

            /**
             * Every style uses dublin for the extra color, so styles differ only in title color
             * and icon key.
             */
            override val extraColor: Color by lazy { DUBLIN }

            // === Служебное ===

            private val SOFIA by lazy { DsColor.sofia.color }
            /**
             * Each style object keeps its own cached DUBLIN, so reading it in one style does not
             * initialize it in another.
             */
            private val DUBLIN by lazy { DsColor.dublin.color }
        }

        @Immutable
        object Defi : DsIconedText.Style.BaseStyle() {
            /**
             * Defi differs from Aurel only in its title color.
             */
            override val iconColorKey: SoleaColors
                get() = SoleaColors.red

            override val titleColor: Color by lazy { AXUM }

            override val extraColor: Color by lazy { DUBLIN }

            // === Служебное ===

            private val AXUM by lazy { DsColor.axum.color }
            private val DUBLIN by lazy { DsColor.dublin.color }
        }

        @Immutable
        object Gose : DsIconedText.Style.BaseStyle() {
            override val iconColorKey: SoleaColors
                get() = SoleaColors.red

            override val titleColor: Color by lazy { MEXICO }

            override val extraColor: Color by lazy { DUBLIN }

            // === Служебное ===

            private val MEXICO by lazy { DsColor.mexico.color }
            private val DUBLIN by lazy { DsColor.dublin.color }
        }

        @Immutable
        object Mira : DsIconedText.Style.BaseStyle() {
            /**
             * Mira is the only style whose icon key and title color name the same palette entry.
             */
            override val iconColorKey: SoleaColors
                get() = SoleaColors.hanoi

            override val titleColor: Color by lazy { HANOI }

            override val extraColor: Color by lazy { DUBLIN }

            // === Служебное ===

            private val HANOI by lazy { DsColor.hanoi.color }
            private val DUBLIN by lazy { DsColor.dublin.color }
        }

        @Immutable
        object Ward : DsIconedText.Style.BaseStyle() {
            /**
             * Ward shares Aurel's title color and differs only in the icon key, axum instead of
             * red.
             */
            override val iconColorKey: SoleaColors
                get() = SoleaColors.axum

            override val titleColor: Color by lazy { SOFIA }

            override val extraColor: Color by lazy { DUBLIN }

            // === Служебное ===

            private val SOFIA by lazy { DsColor.sofia.color }
            private val DUBLIN by lazy { DsColor.dublin.color }
        }

        @Immutable
        object Yuto : DsIconedText.Style.BaseStyle() {
            override val iconColorKey: SoleaColors
                get() = SoleaColors.red

            override val titleColor: Color by lazy { HAVANA }

            override val extraColor: Color by lazy { DUBLIN }

            // === Служебное ===

            private val HAVANA by lazy { DsColor.havana.color }
            private val DUBLIN by lazy { DsColor.dublin.color }
        }

        /**
         * Keys are lowercase style names, and the map is built once on first access. A get with an
         * unknown or differently cased key returns null, so callers must handle a missing style.
         */
        val all by lazy {
            mapOf(
                "aurel" to Aurel,
                "defi" to Defi,
                "yuto" to Yuto,
                "gose" to Gose,
                "ward" to Ward,
                "mira" to Mira,
            )
        }
    }

    @Immutable
    object Size {
        /**
         * With no overrides, every Dp here resolves to 0.dp, both typographies are null and extra
         * text is disallowed.
         */
        @Immutable
        open class BaseSize {
            // === Форматирование ===

            open val iconSpaceX: Dp
                get() = defaultIconSpaceX

            open val canHaveExtra: Boolean
                get() = false

            // === Основные значения ===

            open val titleTypo: DsTypo?
                get() = null

            open val extraTypo: DsTypo?
                get() = null

            open val iconSize: Dp
                get() = defaultIconSize

            // === Оффсеты и сдвиги ===

            open val iconOffsetRight: Dp
                get() = defaultIconOffsetRight

            open val iconShiftTop: Dp
                get() = defaultIconShiftTop

            open val extraOffsetTop: Dp
                get() = defaultExtraOffsetTop

            // === Служебное ===

            private val defaultIconSpaceX by lazy { defaultIconSize }
            /**
             * The defaults form a chain: defaultIconSpaceX reads defaultIconSize, which reads
             * defaultIconShiftTop, then defaultIconOffsetRight, then defaultExtraOffsetTop. The
             * forward references work because every delegate exists before any getter is read.
             */
            private val defaultIconSize by lazy { defaultIconShiftTop }
            private val defaultIconShiftTop by lazy { defaultIconOffsetRight }
            private val defaultIconOffsetRight by lazy { defaultExtraOffsetTop }
            /**
             * This is the only literal in the chain, so changing it moves all five defaults
             * together.
             */
            private val defaultExtraOffsetTop by lazy { 0.dp }
        }

        @Immutable
        object Ayame : DsIconedText.Size.BaseSize() {
            /**
             * In every size, iconSpaceX equals iconSize plus iconOffsetRight: 16 + 8 = 24 here,
             * and 16 + 4 = 20 for Domo and Yori. The sum is written out rather than computed, so
             * editing either part means editing iconSpaceX as well.
             */
            override val iconSpaceX: Dp
                get() = 24.dp

            /**
             * The override narrows DsTypo? to a non-null DsTypo, which Kotlin allows for a val.
             * Sizes that set no extra typography keep the null default.
             */
            override val titleTypo: DsTypo
                get() = DsTypo.kleodora

            override val iconSize: Dp
                get() = 16.dp

            override val iconOffsetRight: Dp
                get() = 8.dp
        }

        @Immutable
        object Caner : DsIconedText.Size.BaseSize() {
            override val iconSpaceX: Dp
                get() = 24.dp

            /**
             * Only Caner and Sumi enable this flag. They are also the only sizes that set
             * extraTypo and a nonzero extraOffsetTop, so the flag and the extra values stay in
             * step.
             */
            override val canHaveExtra: Boolean
                get() = true

            override val titleTypo: DsTypo
                get() = DsTypo.amphiris

            override val extraTypo: DsTypo
                get() = DsTypo.kleodora

            override val iconSize: Dp
                get() = 16.dp

            override val iconOffsetRight: Dp
                get() = 8.dp

            /**
             * Ayame and Domo keep the 0.dp default for this value.
             */
            override val iconShiftTop: Dp
                get() = 2.dp

            override val extraOffsetTop: Dp
                get() = 4.dp
        }

        @Immutable
        object Cho : DsIconedText.Size.BaseSize() {
            override val iconSpaceX: Dp
                get() = 24.dp

            override val titleTypo: DsTypo
                get() = DsTypo.metioche

            override val iconSize: Dp
                get() = 16.dp

            override val iconOffsetRight: Dp
                get() = 8.dp

            override val iconShiftTop: Dp
                get() = 2.dp
        }

        /**
         * Domo matches Ayame except for its 20.dp space and 4.dp offset. Yori relates to Cho in
         * the same way.
         */
        @Immutable
        object Domo : DsIconedText.Size.BaseSize() {
            override val iconSpaceX: Dp
                get() = 20.dp

            override val titleTypo: DsTypo
                get() = DsTypo.kleodora

            override val iconSize: Dp
                get() = 16.dp

            override val iconOffsetRight: Dp
                get() = 4.dp
        }

        @Immutable
        object Sumi : DsIconedText.Size.BaseSize() {
            override val iconSpaceX: Dp
                get() = 24.dp

            override val canHaveExtra: Boolean
                get() = true

            override val titleTypo: DsTypo
                get() = DsTypo.marynae

            override val extraTypo: DsTypo
                get() = DsTypo.kleodora

            override val iconSize: Dp
                get() = 16.dp

            override val iconOffsetRight: Dp
                get() = 8.dp

            /**
             * This repeats the inherited 0.dp, so removing the override changes nothing as long as
             * the default chain ends in 0.dp.
             */
            override val iconShiftTop: Dp
                get() = 0.dp

            override val extraOffsetTop: Dp
                get() = 4.dp
        }

        @Immutable
        object Yori : DsIconedText.Size.BaseSize() {
            override val iconSpaceX: Dp
                get() = 20.dp

            override val titleTypo: DsTypo
                get() = DsTypo.metioche

            override val iconSize: Dp
                get() = 16.dp

            override val iconOffsetRight: Dp
                get() = 4.dp

            override val iconShiftTop: Dp
                get() = 2.dp
        }

        val all by lazy {
            mapOf(
                "sumi" to Sumi,
                "ayame" to Ayame,
                "domo" to Domo,
                "caner" to Caner,
                "cho" to Cho,
                "yori" to Yori,
            )
        }
    }

    /**
     * Narrow is an open class, and Wide subclasses it, so either variant can be passed where a
     * Narrow is expected.
     */
    @Immutable
    open class Narrow {
        /**
         * Vertical alignment is given as a string, and "start" is the only value either variant
         * returns.
         */
        open val textBlockGravityY: String
            get() = "start"

        /**
         * This is the opacity value for the disabled state, within the 0 to 1 range.
         */
        open val disabledGlobalOpacity: Float
            get() = 0.32F
    }

    @Immutable
    object Wide : DsIconedText.Narrow() {
        /**
         * Wide overrides both properties with the values it would inherit anyway, so its output
         * currently matches Narrow's.
         */
        override val textBlockGravityY: String
            get() = "start"

        override val disabledGlobalOpacity: Float
            get() = 0.32F
    }

    // === Доступные варианты ===

    val narrow by lazy { DsIconedText.Narrow() }
    /**
     * narrow builds one Narrow instance on first access, while wide returns the Wide singleton.
     * Both are cached after the first read.
     */
    val wide by lazy { DsIconedText.Wide }
}
