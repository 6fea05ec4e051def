package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
class DsButton {

    /**
     * Each property initializer runs in declaration order, so an alias may only point at a
     * property declared above it; moving the source below would make the alias read 0 dp.
     */
    @Immutable
    class Size {

        @Immutable
        object Davi : BaseSize() {

            override val badgeValueOffsetLeft: Dp = Dp(5f)
            override val badgeValueOffsetRight: Dp = badgeValueOffsetLeft
            override val badgeValueTypo: DsTypo = DsTypo.maira
            override val globalBulbOffsetXOuter: Dp = Dp(3f)
            override val globalBulbOffsetYOuter: Dp = globalBulbOffsetXOuter
            override val hasSecondaryText: Boolean = false
            override val height: Dp = Dp(32f)
            /**
             * Resolves to -5 dp, and iconBulbOffsetY copies it, so both bulb offsets follow
             * badgeValueOffsetLeft through badgeValueOffsetRight.
             */
            override val iconBulbOffsetX: Dp = -badgeValueOffsetRight
            override val iconBulbOffsetY: Dp = iconBulbOffsetX
            override val iconBulbSizeData: DsBulb.Size.BaseSize = DsBulb.Size.Mukos
            override val iconOffsetRightWhenHasPrimaryText: Dp = Dp(8f)
            override val iconShiftTop: Dp = Dp(0f)
            override val iconSize: Dp = Dp(16f)
            override val iconSpaceX: Dp = Dp(24f)
            override val loaderOffsetRightWhenHasPrimaryText: Dp = Dp(6f)
            override val loaderShiftY: Dp = iconShiftTop
            override val loaderSizeData: DsLoader.Size.BaseSize = DsLoader.Size.Vave
            override val padBottomInner: Dp = Dp(7f)
            /**
             * padTopInner and padXInner both chain from padBottomInner, so changing the 7 dp moves
             * all three paddings.
             */
            override val padTopInner: Dp = padBottomInner
            override val padXInner: Dp = padTopInner
            override val primaryTextTypo: DsTypo = DsTypo.marynae
            /**
             * Shares the 8 dp icon offset; changing that offset changes the corner radius too.
             */
            override val rounding: Dp = iconOffsetRightWhenHasPrimaryText
            override val strokeSize: Dp = Dp(1f)
        }

        @Immutable
        object Drahmin : BaseSize() {

            override val badgeValueOffsetLeft: Dp = Dp(6f)
            override val badgeValueOffsetRight: Dp = badgeValueOffsetLeft
            override val badgeValueTypo: DsTypo = DsTypo.marynae
            override val globalBulbOffsetXOuter: Dp = Dp(4f)
            override val globalBulbOffsetYOuter: Dp = globalBulbOffsetXOuter
            override val hasSecondaryText: Boolean = false
            override val height: Dp = Dp(40f)
            /**
             * A literal here, so unlike Davi this -5 dp does not follow the badge or bulb offsets.
             */
            override val iconBulbOffsetX: Dp = -Dp(5f)
            override val iconBulbOffsetY: Dp = iconBulbOffsetX
            override val iconBulbSizeData: DsBulb.Size.BaseSize = DsBulb.Size.Mukos
            /**
             * Takes the 6 dp badge offset, and loaderOffsetRightWhenHasPrimaryText copies this in
             * turn.
             */
            override val iconOffsetRightWhenHasPrimaryText: Dp = badgeValueOffsetRight
            override val iconShiftTop: Dp = Dp(1f)
            override val iconSize: Dp = Dp(16f)
            override val iconSpaceX: Dp = Dp(22f)
            override val loaderOffsetRightWhenHasPrimaryText: Dp = iconOffsetRightWhenHasPrimaryText
            override val loaderShiftY: Dp = Dp(2f)
            override val loaderSizeData: DsLoader.Size.BaseSize = DsLoader.Size.Vave
            override val padBottomInner: Dp = Dp(10f)
            override val padTopInner: Dp = padBottomInner
            override val padXInner: Dp = Dp(12f)
            override val primaryTextTypo: DsTypo = DsTypo.amphiris
            /**
             * Rounding follows the 12 dp horizontal padding.
             */
            override val rounding: Dp = padXInner
            override val strokeSize: Dp = Dp(0f)
        }

        @Immutable
        object Dynamo : BaseSize() {

            override val badgeValueOffsetLeft: Dp = Dp(6f)
            override val badgeValueOffsetRight: Dp = badgeValueOffsetLeft
            override val badgeValueTypo: DsTypo = DsTypo.marynae
            override val globalBulbOffsetXOuter: Dp = Dp(5f)
            override val globalBulbOffsetYOuter: Dp = globalBulbOffsetXOuter
            override val hasSecondaryText: Boolean = false
            override val height: Dp = Dp(48f)
            /**
             * -5 dp, taken from globalBulbOffsetYOuter, which copies the X value, so one literal
             * sets all four bulb offsets.
             */
            override val iconBulbOffsetX: Dp = -globalBulbOffsetYOuter
            override val iconBulbOffsetY: Dp = iconBulbOffsetX
            override val iconBulbSizeData: DsBulb.Size.BaseSize = DsBulb.Size.Mukos
            override val iconOffsetRightWhenHasPrimaryText: Dp = badgeValueOffsetRight
            override val iconShiftTop: Dp = Dp(2f)
            override val iconSize: Dp = Dp(16f)
            override val iconSpaceX: Dp = Dp(22f)
            override val loaderOffsetRightWhenHasPrimaryText: Dp = iconOffsetRightWhenHasPrimaryText
            override val loaderShiftY: Dp = iconShiftTop
            override val loaderSizeData: DsLoader.Size.BaseSize = DsLoader.Size.Vave
            override val padBottomInner: Dp = Dp(14f)
            override val padTopInner: Dp = padBottomInner
            /**
             * Horizontal padding and rounding both equal iconSize, 16 dp.
             */
            override val padXInner: Dp = iconSize
            override val primaryTextTypo: DsTypo = DsTypo.amphiris
            override val rounding: Dp = padXInner
            override val strokeSize: Dp = Dp(0f)
        }

        @Immutable
        object Ermac : BaseSize() {

            override val badgeValueOffsetLeft: Dp = Dp(6f)
            override val badgeValueOffsetRight: Dp = badgeValueOffsetLeft
            override val badgeValueTypo: DsTypo = DsTypo.marynae
            override val globalBulbOffsetXOuter: Dp = Dp(5f)
            override val globalBulbOffsetYOuter: Dp = globalBulbOffsetXOuter
            /**
             * Only size here with secondary text, and the only one that overrides
             * secondaryTextTypo.
             */
            override val hasSecondaryText: Boolean = true
            override val height: Dp = Dp(48f)
            override val iconBulbOffsetX: Dp = -globalBulbOffsetYOuter
            override val iconBulbOffsetY: Dp = iconBulbOffsetX
            override val iconBulbSizeData: DsBulb.Size.BaseSize = DsBulb.Size.Mukos
            override val iconOffsetRightWhenHasPrimaryText: Dp = badgeValueOffsetRight
            override val iconShiftTop: Dp = Dp(1f)
            override val iconSize: Dp = Dp(16f)
            override val iconSpaceX: Dp = Dp(22f)
            override val loaderOffsetRightWhenHasPrimaryText: Dp = iconOffsetRightWhenHasPrimaryText
            override val loaderShiftY: Dp = Dp(2f)
            override val loaderSizeData: DsLoader.Size.BaseSize = DsLoader.Size.Vave
            /**
             * 6 dp, reached from badgeValueOffsetLeft through the icon and loader offsets, so
             * editing any of them resizes the vertical padding.
             */
            override val padBottomInner: Dp = loaderOffsetRightWhenHasPrimaryText
            override val padTopInner: Dp = padBottomInner
            override val padXInner: Dp = Dp(0f)
            override val primaryTextTypo: DsTypo = DsTypo.amphiris
            override val rounding: Dp = iconSize
            /**
             * Resolves to marynae through badgeValueTypo.
             */
            override val secondaryTextTypo: DsTypo = badgeValueTypo
            /**
             * Zero because it tracks padXInner; a nonzero padding would also add a stroke.
             */
            override val strokeSize: Dp = padXInner
        }
    }
}
