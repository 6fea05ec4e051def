package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
object DsButton {
    /** Размеры кнопки. */
    @Immutable
    class Size {
        /**
         * Every field defaults to 0.dp, null or false. A size that omits an override gets that
         * value with no compile error.
         */
        @Immutable
        open class BaseSize {
            // Inner padding
            open val padXInner: Dp = 0.dp
            open val padBottomInner: Dp = 0.dp
            open val padTopInner: Dp = 0.dp

            open val height: Dp = 0.dp
            open val rounding: Dp = 0.dp

            /**
             * The default is null, so a size that does not override a typo leaves it null. Every
             * size here does that for secondaryTextTypo, while hasSecondaryText stays false.
             */
            open val primaryTextTypo: DsTypo ?= null
            open val secondaryTextTypo: DsTypo ?= null
            open val hasSecondaryText: Boolean = false

            open val badgeValueTypo: DsTypo ?= null

            // Stroke
            open val strokeSize: Dp = 0.dp

            // Icon
            open val iconSize: Dp = 0.dp

            open val iconSpaceX: Dp = 0.dp

            open val iconShiftTop: Dp = 0.dp

            open val iconOffsetRightWhenHasPrimaryText: Dp = 0.dp
            // Для Cyrax loaderOffsetRightWhenHasPrimaryText = 6
            open val loaderOffsetRightWhenHasPrimaryText: Dp = 0.dp
            // Вертикальный сдвиг лоадера
            open val loaderShiftY: Dp = 0.dp

            // Global bulb.
            open val globalBulbOffsetXOuter: Dp = 0.dp
            open val globalBulbOffsetYOuter: Dp = 0.dp

            // Icon bulb.
            open val iconBulbSizeData: DsBulb.Size.BaseSize? = null
            open val iconBulbOffsetX: Dp = 0.dp
            open val iconBulbOffsetY: Dp = 0.dp

            // Loader.
            open val loaderSizeData: DsLoader.Size.BaseSize? = null

            // Badge.
            open val badgeValueOffsetLeft: Dp = 0.dp
            open val badgeValueOffsetRight: Dp = 0.dp
        }

        @Immutable
        object Cast : BaseSize() {
            // Inner padding
            override val padXInner: Dp = 7.dp
            override val padBottomInner: Dp = 13.dp
            /**
             * padTopInner reads padBottomInner through its getter, so padBottomInner must stay
             * declared above it. If it were moved below, its backing field would still be unset
             * and padTopInner would silently become 0.dp. The same holds for every override here
             * that copies a sibling value.
             */
            override val padTopInner: Dp = padBottomInner

            /**
             * With 13dp top and bottom padding, 48 − 2×13 leaves 22dp for content. Brant leaves 40
             * − 2×9 = 22dp and Cyrax 32 − 2×7 = 18dp.
             */
            override val height: Dp = 48.dp
            override val rounding: Dp = 16.dp

            override val primaryTextTypo: DsTypo = DsTypo.amphiris
            override val hasSecondaryText: Boolean = false

            override val badgeValueTypo: DsTypo = DsTypo.marynae

            // Stroke
            override val strokeSize: Dp = 1.dp

            // Icon
            override val iconSize: Dp = 16.dp

            /**
             * In all three sizes iconSpaceX is iconSize plus 6dp (16 + 6, 20 + 6, 16 + 6). That
             * 6dp matches iconOffsetRightWhenHasPrimaryText.
             */
            override val iconSpaceX: Dp = 22.dp
            override val iconShiftTop: Dp = 2.dp

            override val iconOffsetRightWhenHasPrimaryText: Dp = 6.dp
            // Cast/Brant: loaderOffsetRightWhenHasPrimaryText = iconOffsetRightWhenHasPrimaryText
            override val loaderOffsetRightWhenHasPrimaryText: Dp = iconOffsetRightWhenHasPrimaryText
            /**
             * Here and in Cyrax the loader follows the icon's vertical shift. Brant sets its own
             * 2dp instead.
             */
            override val loaderShiftY: Dp = iconShiftTop

            // Global bulb.
            override val globalBulbOffsetXOuter: Dp = 4.dp
            override val globalBulbOffsetYOuter: Dp = globalBulbOffsetXOuter

            override val iconBulbSizeData: DsBulb.Size.BaseSize = DsBulb.Size.Mukos
            /**
             * The offset is negative, and Y copies X, so in every size the bulb moves 5dp in the
             * negative direction on both axes.
             */
            override val iconBulbOffsetX: Dp = (-5).dp
            override val iconBulbOffsetY: Dp = iconBulbOffsetX

            override val loaderSizeData: DsLoader.Size.BaseSize = DsLoader.Size.Vave

            // Badge.
            override val badgeValueOffsetLeft: Dp = 6.dp
            override val badgeValueOffsetRight: Dp = badgeValueOffsetLeft
        }

        @Immutable
        object Brant : BaseSize() {
            // Inner padding
            override val padXInner: Dp = 15.dp
            override val padBottomInner: Dp = 9.dp
            override val padTopInner: Dp = padBottomInner

            override val height: Dp = 40.dp
            override val rounding: Dp = 12.dp

            override val primaryTextTypo: DsTypo = DsTypo.amphiris
            override val hasSecondaryText: Boolean = false

            override val badgeValueTypo: DsTypo = DsTypo.marynae

            // Stroke
            override val strokeSize: Dp = 1.dp

            // Icon
            override val iconSize: Dp = 20.dp

            override val iconSpaceX: Dp = 26.dp
            override val iconShiftTop: Dp = 0.dp

            // Brant: iconOffsetRightWhenHasPrimaryText == loaderOffsetRightWhenHasPrimaryText
            override val iconOffsetRightWhenHasPrimaryText: Dp = 6.dp
            override val loaderOffsetRightWhenHasPrimaryText: Dp = iconOffsetRightWhenHasPrimaryText
            override val loaderShiftY: Dp = 2.dp

            // Global bulb.
            override val globalBulbOffsetXOuter: Dp = 4.dp
            override val globalBulbOffsetYOuter: Dp = globalBulbOffsetXOuter

            override val iconBulbSizeData: DsBulb.Size.BaseSize = DsBulb.Size.Mukos
            override val iconBulbOffsetX: Dp = (-5).dp
            override val iconBulbOffsetY: Dp = iconBulbOffsetX

            override val loaderSizeData: DsLoader.Size.BaseSize = DsLoader.Size.Vave

            // Badge.
            override val badgeValueOffsetLeft: Dp = 6.dp
            override val badgeValueOffsetRight: Dp = badgeValueOffsetLeft
        }

        @Immutable
        object Cyrax : BaseSize() {
            // Inner padding
            override val padXInner: Dp = 11.dp
            override val padBottomInner: Dp = 7.dp
            override val padTopInner: Dp = padBottomInner

            override val height: Dp = 32.dp
            override val rounding: Dp = 8.dp

            override val primaryTextTypo: DsTypo = DsTypo.marynae
            override val hasSecondaryText: Boolean = false

            override val badgeValueTypo: DsTypo = DsTypo.maira

            // Stroke
            override val strokeSize: Dp = 1.dp

            // Icon
            override val iconSize: Dp = 16.dp

            // Cast=22, Brant=26, Cyrax=22.
            override val iconSpaceX: Dp = 22.dp

            override val iconShiftTop: Dp = 0.dp

            override val iconOffsetRightWhenHasPrimaryText: Dp = 6.dp

            // Cyrax: loaderOffsetRightWhenHasPrimaryText = 6, loaderShiftY = iconShiftTop
            override val loaderOffsetRightWhenHasPrimaryText: Dp = iconOffsetRightWhenHasPrimaryText
            override val loaderShiftY: Dp = iconShiftTop

            // Global bulb.
            override val globalBulbOffsetXOuter: Dp = 3.dp
            override val globalBulbOffsetYOuter: Dp = globalBulbOffsetXOuter

            override val iconBulbSizeData: DsBulb.Size.BaseSize = DsBulb.Size.Mukos
            override val iconBulbOffsetX: Dp = (-5).dp
            override val iconBulbOffsetY: Dp = iconBulbOffsetX

            override val loaderSizeData: DsLoader.Size.BaseSize = DsLoader.Size.Vave

            // Badge.
            override val badgeValueOffsetLeft: Dp = 5.dp
            override val badgeValueOffsetRight: Dp = badgeValueOffsetLeft
        }
    }
}
