/*
 * Holds fixed design data for a Compose rating graph: two colour styles and one set of dimensions,
 * offered as narrow and wide variants. Each style pairs an empty and a filled DsProgressBar style
 * with a string key. BaseStyle maps a state string to one of those pairs. The dimension classes
 * give the sizes, direction, rounding and vertical gap of the bars.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
object DsRatingGraph {
    /**
     * Wide is already a singleton, so the lazy delegate only defers returning it. Wide repeats
     * every Narrow default, so wide and narrow give equal values.
     */
    val wide by lazy { Wide }

    /**
     * One Narrow instance is created on first read and reused after that, so repeated reads of
     * narrow return the same object.
     */
    val narrow by lazy { Narrow() }

    @Immutable
    object Style {
        @Immutable
        object Tiaffal: BaseStyle() {
            /**
             * These are getters without backing fields, so the DsProgressBar style object is
             * returned on each read rather than stored.
             */
            override val emptyProgressBarStyleData get() = DsProgressBar.Style.Omlier
            override val emptyProgressBarStyleKey get() = "omlier"
            override val filledProgressBarStyleData get() = DsProgressBar.Style.Bunbu
            override val filledProgressBarStyleKey get() = "bunbu"
        }

        @Immutable
        object Nezarr: BaseStyle() {
            override val emptyProgressBarStyleData get() = DsProgressBar.Style.Nullon
            override val emptyProgressBarStyleKey get() = "nullon"
            override val filledProgressBarStyleData get() = DsProgressBar.Style.Gaallo
            override val filledProgressBarStyleKey get() = "gaallo"
        }

        /**
         * Maps lowercase string keys to the style objects; looking up any other key gets null from
         * the map.
         */
        val all by lazy {
            mapOf("tiaffal" to Tiaffal, "nezarr" to Nezarr)
        }

        /**
         * The two lambdas read the open properties only when invoked, so subclass overrides apply.
         * Only "empty" picks the empty pair. "filled" or any other string, such as "half", picks
         * the filled pair: for Tiaffal that is DsProgressBar.Style.Bunbu and "bunbu". BaseStyle
         * itself yields null and an empty key.
         */
        @Immutable
        open class BaseStyle {
            /** Данные для рисования пустого прогресс бара. */
            open val emptyProgressBarStyleData: DsProgressBar.Style.BaseStyle? = null

            /** Данные для рисования заполненного прогресс бара. */
            open val filledProgressBarStyleData: DsProgressBar.Style.BaseStyle? = null

            /** Ключ стиля пустого прогресс бара. */
            open val emptyProgressBarStyleKey: String = ""

            /** Ключ стиля заполненного прогресс бара. */
            open val filledProgressBarStyleKey: String = ""

            /** Данные стиля по состоянию; для неизвестного состояния берётся заполненный. */
            val progressBarStyleDataByState: (state: String) -> DsProgressBar.Style.BaseStyle? = {
                when (it) {
                    "empty" -> emptyProgressBarStyleData
                    "filled" -> filledProgressBarStyleData
                    else -> filledProgressBarStyleData
                }
            }

            /** Ключ стиля по состоянию; для неизвестного состояния берётся заполненный. */
            val progressBarStyleKeyByState: (state: String) -> String = {
                when (it) {
                    "empty" -> emptyProgressBarStyleKey
                    "filled" -> filledProgressBarStyleKey
                    else -> filledProgressBarStyleKey
                }
            }
        }
    }

    @Immutable
    open class Narrow {
        /** Ширина компонента. */
        open val width: Dp = 20.dp

        /** Высота компонента. */
        open val height: Dp = 14.dp

        /** Процент заполнения пустого индикатора. */
        open val emptyProgressBarValuePercentage: Float = 10f

        /** Размер. */
        open val progressBarSizeData: DsProgressBar.Size.Akag = DsProgressBar.Size.Akag

        /** Направление заполнения индикатора. */
        open val progressBarDirectionData: DsProgressBar.Direction.LeftToRight = DsProgressBar.Direction.LeftToRight

        /** Признак включённого скругления индикатора. */
        open val progressBarIsRoundingEnabled: Boolean = true

        /** Ширина индикатора. */
        open val progressBarWidth: Dp = 20.dp

        /** Высота индикатора. */
        open val progressBarHeight: Dp = 2.dp

        /** Отступ индикатора по Y. */
        open val progressBarGapY: Dp = 2.dp
    }

    /**
     * Overrides each Narrow property with the same value; for example, width stays 20.dp and
     * progressBarHeight stays 2.dp.
     */
    @Immutable
    object Wide: Narrow() {
        override val width: Dp = 20.dp
        override val height: Dp = 14.dp
        override val emptyProgressBarValuePercentage: Float = 10f
        override val progressBarSizeData: DsProgressBar.Size.Akag = DsProgressBar.Size.Akag
        override val progressBarDirectionData: DsProgressBar.Direction.LeftToRight = DsProgressBar.Direction.LeftToRight
        override val progressBarIsRoundingEnabled: Boolean = true
        override val progressBarWidth: Dp = 20.dp
        override val progressBarHeight: Dp = 2.dp
        override val progressBarGapY: Dp = 2.dp
    }
}
