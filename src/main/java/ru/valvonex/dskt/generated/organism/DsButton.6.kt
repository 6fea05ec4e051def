package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsTypo

/*
 * Button size variants Razor, Reiko, Sheeva and Shinnok, each with its offsets,
 * paddings, icon, loader, badge and typography.
 */
@Immutable
class DsButton {
    @Immutable
    class Size {

        /**
         * All values must be declared before they are referenced within this object, because of
         * initialization order.
         */
        @Immutable
        object Shinnok: BaseSize() {
            override val badgeValueOffsetLeft = 6.dp
            /**
             * Badge offsets are kept equal, so the value sits with even space on both sides.
             */
            override val badgeValueOffsetRight = badgeValueOffsetLeft
            override val badgeValueTypo = DsTypo.marynae
            override val hasSecondaryText = false
            override val height = 40.dp
            override val rounding = 12.dp
            override val padXInner = 15.dp
            override val padTopInner = 9.dp
            /**
             * Vertical padding stays symmetric. Only padTopInner needs editing.
             */
            override val padBottomInner = padTopInner
            override val primaryTextTypo = DsTypo.amphiris
            override val globalBulbOffsetXOuter: Dp = 4.dp
            override val globalBulbOffsetYOuter = globalBulbOffsetXOuter

            override val iconSize = 16.dp
            override val iconBulbSizeData = DsBulb.Size.Mukos
            override val iconBulbOffsetX = -5.dp
            /**
             * Both axes take the same -5.dp, so the bulb moves diagonally up and left.
             */
            override val iconBulbOffsetY = iconBulbOffsetX
            override val iconSpaceX = 22.dp
            override val iconOffsetRightWhenHasPrimaryText = 6.dp
            override val iconShiftTop = 1.dp

            override val loaderSizeData = DsLoader.Size.Vave
            override val loaderShiftY = 2.dp
            /**
             * Loader and icon keep the same 6.dp right offset next to primary text. Editing the
             * icon offset moves the loader too.
             */
            override val loaderOffsetRightWhenHasPrimaryText = iconOffsetRightWhenHasPrimaryText

            override val strokeSize = 1.dp
        }
        @Immutable
        object Reiko: BaseSize() {
            override val badgeValueOffsetLeft = 6.dp
            override val badgeValueOffsetRight = badgeValueOffsetLeft
            override val badgeValueTypo = DsTypo.marynae
            override val hasSecondaryText = false
            override val height = 40.dp
            override val rounding = 12.dp
            override val padXInner = 11.dp
            override val padTopInner = 11.dp
            override val padBottomInner = padTopInner
            override val primaryTextTypo = DsTypo.amphiris
            override val globalBulbOffsetXOuter: Dp = 4.dp
            override val globalBulbOffsetYOuter = globalBulbOffsetXOuter

            override val iconSize = 16.dp
            override val iconBulbSizeData = DsBulb.Size.Mukos
            override val iconBulbOffsetX = -5.dp
            override val iconBulbOffsetY = iconBulbOffsetX
            override val iconOffsetRightWhenHasPrimaryText = 0.dp
            /**
             * Shares the 0.dp with the right offset. Changing iconOffsetRightWhenHasPrimaryText
             * also shifts the icon down.
             */
            override val iconShiftTop = iconOffsetRightWhenHasPrimaryText
            /**
             * The icon slot is exactly as wide as the icon (16.dp), with no extra gap, unlike the
             * other sizes.
             */
            override val iconSpaceX = iconSize

            override val loaderSizeData = DsLoader.Size.Vave
            override val loaderShiftY = 2.dp
            override val loaderOffsetRightWhenHasPrimaryText = 6.dp

            override val strokeSize = 1.dp
        }
        @Immutable
        object Sheeva: BaseSize() {
            override val badgeValueOffsetLeft = 6.dp
            override val badgeValueOffsetRight = badgeValueOffsetLeft
            override val badgeValueTypo = DsTypo.marynae
            override val hasSecondaryText = false
            override val height = 56.dp
            override val rounding = 16.dp
            override val padXInner = 23.dp
            override val padTopInner = 15.dp
            override val padBottomInner = padTopInner
            override val primaryTextTypo = DsTypo.rhetia
            override val globalBulbOffsetXOuter: Dp = 5.dp
            override val globalBulbOffsetYOuter = globalBulbOffsetXOuter

            override val iconSize = 20.dp
            override val iconBulbSizeData = DsBulb.Size.Mukos
            /**
             * The right side reads globalBulbOffsetYOuter, so it must stay below it: object
             * properties initialize top to bottom, and a read before that would give 0.dp, not
             * -5.dp.
             */
            override val iconBulbOffsetX = - globalBulbOffsetYOuter
            override val iconBulbOffsetY = iconBulbOffsetX
            override val iconSpaceX = 28.dp
            override val iconOffsetRightWhenHasPrimaryText = 8.dp
            override val iconShiftTop = 2.dp

            override val loaderSizeData = DsLoader.Size.Vave
            override val loaderShiftY = 4.dp
            override val loaderOffsetRightWhenHasPrimaryText = 6.dp

            override val strokeSize = 1.dp
        }
        @Immutable
        object Razor: BaseSize() {
            override val badgeValueOffsetLeft = 6.dp
            override val badgeValueOffsetRight = badgeValueOffsetLeft
            override val badgeValueTypo = DsTypo.marynae
            override val hasSecondaryText = false
            override val height = 48.dp
            override val rounding = 16.dp
            override val padXInner = 19.dp
            override val padTopInner = 13.dp
            override val padBottomInner = padTopInner
            override val primaryTextTypo = DsTypo.amphiris
            override val globalBulbOffsetXOuter: Dp = 5.dp
            override val globalBulbOffsetYOuter = globalBulbOffsetXOuter

            override val iconSize = 20.dp
            override val iconBulbSizeData = DsBulb.Size.Mukos
            /**
             * Follows globalBulbOffsetYOuter, which itself aliases the X offset, so changing that
             * 5.dp also moves the icon bulb to -5.dp the other way.
             */
            override val iconBulbOffsetX = -globalBulbOffsetYOuter
            override val iconBulbOffsetY = iconBulbOffsetX
            override val iconSpaceX = 26.dp
            override val iconOffsetRightWhenHasPrimaryText = 6.dp
            override val iconShiftTop = 0.dp

            override val loaderSizeData = DsLoader.Size.Vave
            override val loaderShiftY = 2.dp
            /**
             * Tied to the icon offset, so both stay at 6.dp together.
             */
            override val loaderOffsetRightWhenHasPrimaryText = iconOffsetRightWhenHasPrimaryText

            override val strokeSize = 1.dp
        }
    }
}
