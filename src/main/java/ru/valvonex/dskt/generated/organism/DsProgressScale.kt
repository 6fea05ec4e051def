/*
 * Holds progress-scale display settings for two layouts: Narrow gives the defaults and the Wide
 * object overrides them, differing only in a left-to-right direction. Callers choose a layout
 * through narrow or wide.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable

@Immutable
object DsProgressScale {
    @Immutable
    open class Narrow {
        open val availableOpacity: Float = 1f

        open val unavailableOpacity: Float = 0.32f

        /**
         * Reads the opacity properties at call time, so on Wide it yields Wide's overrides; any
         * state other than "available", e.g. "hidden", gets 0.32f.
         */
        val opacityByState: (String) -> Float = { state ->
            when (state) {
                "available" -> availableOpacity
                "unavailable" -> unavailableOpacity
                else -> unavailableOpacity
            }
        }

        open val direction: DsProgressBar.Direction.BaseDirection = DsProgressBar.Direction.BottomToTop

        open val style: DsProgressBar.Style.BaseStyle = DsProgressBar.Style.Elbu

        open val size: DsProgressBar.Size.BaseSize = DsProgressBar.Size.Wisarg
    }

    @Immutable
    object Wide : Narrow() {
        override val availableOpacity: Float = 1f

        override val unavailableOpacity: Float = 0.32f

        override val direction: DsProgressBar.Direction.BaseDirection = DsProgressBar.Direction.LeftToRight

        override val style: DsProgressBar.Style.BaseStyle = DsProgressBar.Style.Elbu

        override val size: DsProgressBar.Size.BaseSize = DsProgressBar.Size.Wisarg
    }

    /**
     * Created on first access and reused afterwards.
     */
    val narrow: Narrow by lazy { Narrow() }

    val wide: Wide by lazy { Wide }
}
