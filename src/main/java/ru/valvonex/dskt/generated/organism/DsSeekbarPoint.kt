/*
 * Holds the sizes, roundings, shadows and stroke colours of a seekbar point in two variants, plus
 * arrow-mode singletons looked up by string key. Narrow declares each value as an open property,
 * and its lambdas take a focused flag and return either the active or the inactive value. Wide
 * overrides every property with the same numbers. Callers pick narrow or wide, then pass the focus
 * state to the ByState lambdas.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.generated.atom.DsColor

@Immutable
object DsSeekbarPoint {
    @Immutable
    open class Narrow {
        open val activeRounding: Dp = 10.dp
        open val activeRoundingInner: Dp = 4.dp
        /**
         * Each access returns the same anonymous DsShadow held in the backing field. The inactive
         * shadow is a separate object with equal values.
         */
        open val activeShadow: DsShadow = object : DsShadow() {
            override val blurRadius: Dp = 8.dp
            override val color: Color = Color(0x51F30745)
            override val offsetX: Dp = 0.dp
            override val offsetY: Dp = 4.dp
        }
        open val activeSize: Dp = 20.dp
        open val activeSizeInner: Dp = 8.dp
        /**
         * Reuses the inner rounding rather than halving activeSizeInner. With these defaults both
         * give 4.dp, since 8.dp / 2 is 4.dp.
         */
        open val activeSizeInnerHalf: Dp = activeRoundingInner
        open val activeStrokeColor: Color = DsColor.madrid.color
        open val activeStrokeThickness: Dp = 6.dp

        open val inactiveRounding: Dp = activeRounding
        open val inactiveRoundingInner: Dp = activeSizeInnerHalf
        open val inactiveShadow: DsShadow = object : DsShadow() {
            override val blurRadius: Dp = 8.dp
            override val color: Color = Color(0x51F30745)
            override val offsetX: Dp = 0.dp
            override val offsetY: Dp = 4.dp
        }
        open val inactiveSize: Dp = activeSize
        open val inactiveSizeInner: Dp = activeSizeInner
        open val inactiveSizeInnerHalf: Dp = inactiveRoundingInner
        open val inactiveStrokeColor: Color = DsColor.madrid.color
        open val inactiveStrokeThickness: Dp = activeStrokeThickness

        /**
         * These lambdas read properties through this when invoked, so on Wide they return Wide's
         * overrides. For example, sizeByState(true) gives activeSize, 20.dp. sizeByState(false)
         * gives inactiveSize, which equals activeSize, so it is also 20.dp.
         */
        val roundingInnerByState: (Boolean) -> Dp = { focused -> if (focused) activeRoundingInner else inactiveRoundingInner }

        val shadowByState: (Boolean) -> DsShadow = { focused -> if (focused) activeShadow else inactiveShadow }

        val sizeByState: (Boolean) -> Dp = { focused -> if (focused) activeSize else inactiveSize }

        val sizeInnerByState: (Boolean) -> Dp = { focused -> if (focused) activeSizeInner else inactiveSizeInner }

        val strokeThicknessByState: (Boolean) -> Dp = { focused -> if (focused) activeStrokeThickness else inactiveStrokeThickness }

        val roundingByState: (Boolean) -> Dp = { focused -> if (focused) activeRounding else inactiveRounding }

        val strokeColorByState: (Boolean) -> Color = { focused -> if (focused) activeStrokeColor else inactiveStrokeColor }

        val sizeInnerHalfByState: (Boolean) -> Dp = { focused -> if (focused) activeSizeInnerHalf else inactiveSizeInnerHalf }
    }

    @Immutable
    object Wide : Narrow() {
        override val activeRounding: Dp = 10.dp
        override val activeRoundingInner: Dp = 4.dp
        override val activeShadow: DsShadow = object : DsShadow() {
            override val blurRadius: Dp = 8.dp
            override val color: Color = Color(0x51F30745)
            override val offsetX: Dp = 0.dp
            override val offsetY: Dp = 4.dp
        }
        override val activeSize: Dp = 20.dp
        override val activeSizeInner: Dp = 8.dp
        override val activeSizeInnerHalf: Dp = activeRoundingInner
        override val activeStrokeColor: Color = DsColor.madrid.color
        override val activeStrokeThickness: Dp = 6.dp

        override val inactiveRounding: Dp = activeRounding
        override val inactiveRoundingInner: Dp = activeSizeInnerHalf
        override val inactiveShadow: DsShadow = object : DsShadow() {
            override val blurRadius: Dp = 8.dp
            override val color: Color = Color(0x51F30745)
            override val offsetX: Dp = 0.dp
            override val offsetY: Dp = 4.dp
        }
        override val inactiveSize: Dp = activeSize
        override val inactiveSizeInner: Dp = activeSizeInner
        override val inactiveSizeInnerHalf: Dp = inactiveRoundingInner
        override val inactiveStrokeColor: Color = DsColor.madrid.color
        override val inactiveStrokeThickness: Dp = activeStrokeThickness
    }

    @Immutable
    object ArrowMode {
        /**
         * The map is built on first access, and its keys are lowercase names. A key not in the map
         * yields null from get.
         */
        val all: Map<String, BaseArrowMode> by lazy {
            mapOf<String, BaseArrowMode>(
                "none" to None,
                "onebackward" to OneBackward,
                "oneforward" to OneForward,
                "oneboth" to OneBoth,
                "twobackward" to TwoBackward,
                "twoforward" to TwoForward,
                "twoboth" to TwoBoth,
                "threebackward" to ThreeBackward,
                "threeforward" to ThreeForward,
                "threeboth" to ThreeBoth,
            )
        }

        /**
         * This class is open rather than sealed, so a when over these modes needs an else branch.
         */
        @Immutable open class BaseArrowMode
        @Immutable object None : BaseArrowMode()
        @Immutable object OneBackward : BaseArrowMode()
        @Immutable object OneForward : BaseArrowMode()
        @Immutable object OneBoth : BaseArrowMode()
        @Immutable object TwoBackward : BaseArrowMode()
        @Immutable object TwoForward : BaseArrowMode()
        @Immutable object TwoBoth : BaseArrowMode()
        @Immutable object ThreeBackward : BaseArrowMode()
        @Immutable object ThreeForward : BaseArrowMode()
        @Immutable object ThreeBoth : BaseArrowMode()
    }

    /**
     * Each Narrow() call creates a new instance, so this caches one. wide just returns the Wide
     * singleton.
     */
    val narrow by lazy { Narrow() }
    val wide by lazy { Wide }
}
