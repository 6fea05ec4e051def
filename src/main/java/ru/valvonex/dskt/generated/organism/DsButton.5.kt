package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
class DsButton private constructor() {

    @Immutable
    class Size {

        @Immutable
        object Merce : BaseSize() {
            override val height: Dp = 48.dp
            override val hasSecondaryText: Boolean = true
            override val padTopInner: Dp = 5.dp
            /**
             * Each derived value reads a property declared above it in the same object, so keep
             * this order. If a derived line moved above its source, it would read the field before
             * it is set and get zero or null.
             */
            override val padBottomInner: Dp = padTopInner
            override val rounding: Dp = 16.dp
            override val strokeSize: Dp = 1.dp
            override val padXInner: Dp = 7.dp
            override val globalBulbOffsetXOuter: Dp = 5.dp
            override val globalBulbOffsetYOuter: Dp = globalBulbOffsetXOuter
            /**
             * Both bulb offsets come out at -5dp, the negative of the 5dp outer offset.
             */
            override val iconBulbOffsetX: Dp = -globalBulbOffsetYOuter
            override val iconBulbOffsetY: Dp = iconBulbOffsetX
            override val badgeValueOffsetRight: Dp = 6.dp
            override val badgeValueOffsetLeft: Dp = badgeValueOffsetRight
            override val iconBulbSizeData: DsBulb.Size.BaseSize = DsBulb.Size.Mukos
            override val primaryTextTypo: DsTypo = DsTypo.amphiris
            override val secondaryTextTypo: DsTypo = DsTypo.kleodora
            override val badgeValueTypo: DsTypo = DsTypo.marynae
            override val iconOffsetRightWhenHasPrimaryText: Dp = badgeValueOffsetRight
            override val iconSize: Dp = 16.dp
            /**
             * 16dp icon minus 14dp gives a 2dp top shift. The loader below reuses it.
             */
            override val iconShiftTop: Dp = iconSize - 14.dp
            override val iconSpaceX: Dp = 22.dp
            override val loaderOffsetRightWhenHasPrimaryText: Dp = iconOffsetRightWhenHasPrimaryText
            override val loaderShiftY: Dp = iconShiftTop
            override val loaderSizeData: DsLoader.Size.BaseSize = DsLoader.Size.Vave
        }

        @Immutable
        object Motaro : BaseSize() {
            override val height: Dp = 48.dp
            override val hasSecondaryText: Boolean = true
            override val padTopInner: Dp = 5.dp
            override val padBottomInner: Dp = padTopInner
            override val rounding: Dp = 16.dp
            override val strokeSize: Dp = 1.dp
            override val padXInner: Dp = 15.dp
            override val globalBulbOffsetXOuter: Dp = 5.dp
            override val globalBulbOffsetYOuter: Dp = globalBulbOffsetXOuter
            /**
             * This is -5dp, which matches Merce. The two objects differ in padXInner (15dp against
             * 7dp), secondary typography and icon shift.
             */
            override val iconBulbOffsetX: Dp = -globalBulbOffsetYOuter
            override val iconBulbOffsetY: Dp = iconBulbOffsetX
            override val badgeValueOffsetRight: Dp = 6.dp
            override val badgeValueOffsetLeft: Dp = badgeValueOffsetRight
            override val iconBulbSizeData: DsBulb.Size.BaseSize = DsBulb.Size.Mukos
            override val primaryTextTypo: DsTypo = DsTypo.amphiris
            override val secondaryTextTypo: DsTypo = DsTypo.marynae
            override val badgeValueTypo: DsTypo = DsTypo.marynae
            override val iconOffsetRightWhenHasPrimaryText: Dp = badgeValueOffsetRight
            override val iconSize: Dp = 16.dp
            /**
             * 16dp minus 15dp gives a 1dp shift. The loader then sits 1dp lower, at 2dp.
             */
            override val iconShiftTop: Dp = iconSize - 15.dp
            override val iconSpaceX: Dp = 22.dp
            override val loaderOffsetRightWhenHasPrimaryText: Dp = iconOffsetRightWhenHasPrimaryText
            override val loaderShiftY: Dp = iconShiftTop + 1.dp
            override val loaderSizeData: DsLoader.Size.BaseSize = DsLoader.Size.Vave
        }

        @Immutable
        object Pest : BaseSize() {
            override val height: Dp = 48.dp
            /**
             * No secondaryTextTypo override here; with hasSecondaryText false it is left to
             * BaseSize.
             */
            override val hasSecondaryText: Boolean = false
            override val padTopInner: Dp = 13.dp
            override val padBottomInner: Dp = padTopInner
            override val rounding: Dp = 16.dp
            override val strokeSize: Dp = 1.dp
            override val padXInner: Dp = 15.dp
            override val globalBulbOffsetXOuter: Dp = 5.dp
            override val globalBulbOffsetYOuter: Dp = globalBulbOffsetXOuter
            override val iconBulbOffsetX: Dp = -globalBulbOffsetYOuter
            override val iconBulbOffsetY: Dp = iconBulbOffsetX
            override val badgeValueOffsetRight: Dp = 6.dp
            override val badgeValueOffsetLeft: Dp = badgeValueOffsetRight
            override val iconBulbSizeData: DsBulb.Size.BaseSize = DsBulb.Size.Mukos
            override val primaryTextTypo: DsTypo = DsTypo.amphiris
            override val badgeValueTypo: DsTypo = DsTypo.marynae
            override val iconOffsetRightWhenHasPrimaryText: Dp = badgeValueOffsetRight
            override val iconSize: Dp = 16.dp
            /**
             * This is a plain 2dp rather than derived from iconSize, although it equals Merce's 16
             * - 14.
             */
            override val iconShiftTop: Dp = 2.dp
            override val iconSpaceX: Dp = 22.dp
            override val loaderOffsetRightWhenHasPrimaryText: Dp = iconOffsetRightWhenHasPrimaryText
            override val loaderShiftY: Dp = iconShiftTop
            override val loaderSizeData: DsLoader.Size.BaseSize = DsLoader.Size.Vave
        }

        @Immutable
        object Kitana : BaseSize() {
            override val height: Dp = 24.dp
            override val hasSecondaryText: Boolean = false
            override val padTopInner: Dp = 4.dp
            override val padBottomInner: Dp = padTopInner
            override val rounding: Dp = 6.dp
            override val strokeSize: Dp = 0.dp
            override val padXInner: Dp = 0.dp
            override val globalBulbOffsetXOuter: Dp = 2.dp
            override val globalBulbOffsetYOuter: Dp = globalBulbOffsetXOuter
            /**
             * A fixed -5dp, not the negative of the 2dp outer offset as in the other sizes.
             */
            override val iconBulbOffsetX: Dp = -5.dp
            override val iconBulbOffsetY: Dp = iconBulbOffsetX
            override val badgeValueOffsetRight: Dp = 5.dp
            override val badgeValueOffsetLeft: Dp = badgeValueOffsetRight
            override val iconBulbSizeData: DsBulb.Size.BaseSize = DsBulb.Size.Mukos
            override val primaryTextTypo: DsTypo = DsTypo.marynae
            override val badgeValueTypo: DsTypo = DsTypo.maira
            override val iconOffsetRightWhenHasPrimaryText: Dp = 0.dp
            /**
             * The icon size is zero, so iconShiftTop, iconSpaceX (0 + 0) and loaderShiftY all
             * resolve to 0dp.
             */
            override val iconSize: Dp = 0.dp
            override val iconShiftTop: Dp = iconOffsetRightWhenHasPrimaryText
            override val iconSpaceX: Dp = iconSize + strokeSize
            override val loaderOffsetRightWhenHasPrimaryText: Dp = 6.dp
            override val loaderShiftY: Dp = iconSpaceX
            override val loaderSizeData: DsLoader.Size.BaseSize = DsLoader.Size.Vave
        }
    }
}
