package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsTypo

/**
 * Компонент: Кнопка
 */
@Immutable
public class DsButton {

    /**
     * Groups the button's size presets. Each is a singleton BaseSize that fixes every dimension,
     * typography and nested loader and bulb size.
     */
    @Immutable
    public class Size {

        @Immutable
        public object Fujin : BaseSize() {

            /**
             * Returns false in all four presets shown here.
             */
            override val hasSecondaryText: Boolean
                get() = false

            override val rounding: Dp = 12.dp

            override val height: Dp = 40.dp

            override val padTopInner: Dp = 10.dp

            /**
             * Kotlin sets these properties in declaration order, so an alias must stay below the
             * value it copies. Moved above it, it would read the still-unset backing field, which
             * is 0.dp.
             */
            override val padBottomInner: Dp = padTopInner

            override val padXInner: Dp = 16.dp

            override val iconSize: Dp = 20.dp

            override val iconBulbOffsetX: Dp = -5.dp

            override val iconBulbOffsetY: Dp = -5.dp

            override val globalBulbOffsetXOuter: Dp = 4.dp

            override val globalBulbOffsetYOuter: Dp = globalBulbOffsetXOuter

            override val badgeValueOffsetLeft: Dp = 6.dp

            override val badgeValueOffsetRight: Dp = badgeValueOffsetLeft

            override val primaryTextTypo: DsTypo = DsTypo.amphiris

            override val iconSpaceX: Dp = 28.dp

            override val iconShiftTop: Dp = 0.dp

            /**
             * This is 0.dp through iconShiftTop, so a change to iconShiftTop also changes Fujin's
             * stroke.
             */
            override val strokeSize: Dp = iconShiftTop

            override val iconOffsetRightWhenHasPrimaryText: Dp = 8.dp

            /**
             * This is 6.dp through the chain badgeValueOffsetRight, then badgeValueOffsetLeft.
             */
            override val loaderOffsetRightWhenHasPrimaryText: Dp = badgeValueOffsetRight

            override val loaderShiftY: Dp = 2.dp

            override val loaderSizeData: DsLoader.Size.BaseSize = DsLoader.Size.Vave

            override val iconBulbSizeData: DsBulb.Size.BaseSize = DsBulb.Size.Mukos

            override val badgeValueTypo: DsTypo = DsTypo.marynae
        }

        @Immutable
        public object Goro : BaseSize() {

            override val hasSecondaryText: Boolean
                get() = false

            override val rounding: Dp = 12.dp

            override val height: Dp = 40.dp

            override val padTopInner: Dp = 10.dp

            override val padBottomInner: Dp = padTopInner

            override val padXInner: Dp = 0.dp

            override val iconSize: Dp = 16.dp

            override val iconBulbOffsetX: Dp = -5.dp

            override val iconBulbOffsetY: Dp = -5.dp

            override val globalBulbOffsetXOuter: Dp = 4.dp

            override val globalBulbOffsetYOuter: Dp = globalBulbOffsetXOuter

            override val badgeValueOffsetLeft: Dp = 6.dp

            override val badgeValueOffsetRight: Dp = badgeValueOffsetLeft

            override val primaryTextTypo: DsTypo = DsTypo.amphiris

            override val iconSpaceX: Dp = 22.dp

            override val iconShiftTop: Dp = 1.dp

            /**
             * This is 0.dp through padXInner, so giving Goro horizontal padding would also give it
             * a stroke of the same width.
             */
            override val strokeSize: Dp = padXInner

            /**
             * This is 6.dp through badgeValueOffsetRight, and loaderOffsetRightWhenHasPrimaryText
             * below copies it in turn.
             */
            override val iconOffsetRightWhenHasPrimaryText: Dp = badgeValueOffsetRight

            override val loaderOffsetRightWhenHasPrimaryText: Dp = iconOffsetRightWhenHasPrimaryText

            override val loaderShiftY: Dp = 2.dp

            override val loaderSizeData: DsLoader.Size.BaseSize = DsLoader.Size.Vave

            override val iconBulbSizeData: DsBulb.Size.BaseSize = DsBulb.Size.Mukos

            override val badgeValueTypo: DsTypo = DsTypo.marynae
        }

        @Immutable
        public object Kabal : BaseSize() {

            override val hasSecondaryText: Boolean
                get() = false

            override val rounding: Dp = 16.dp

            override val height: Dp = 48.dp

            override val padTopInner: Dp = 14.dp

            override val padBottomInner: Dp = padTopInner

            override val padXInner: Dp = 8.dp

            override val iconSize: Dp = 16.dp

            override val iconBulbOffsetX: Dp = -5.dp

            override val iconBulbOffsetY: Dp = -5.dp

            override val globalBulbOffsetXOuter: Dp = 5.dp

            override val globalBulbOffsetYOuter: Dp = globalBulbOffsetXOuter

            override val badgeValueOffsetLeft: Dp = 6.dp

            override val badgeValueOffsetRight: Dp = badgeValueOffsetLeft

            override val primaryTextTypo: DsTypo = DsTypo.amphiris

            override val iconSpaceX: Dp = 22.dp

            override val iconShiftTop: Dp = 2.dp

            /**
             * Set directly to 0.dp rather than aliased, so Kabal's stroke does not follow its
             * padding or icon shift.
             */
            override val strokeSize: Dp = 0.dp

            override val iconOffsetRightWhenHasPrimaryText: Dp = badgeValueOffsetRight

            override val loaderOffsetRightWhenHasPrimaryText: Dp = iconOffsetRightWhenHasPrimaryText

            /**
             * This follows iconShiftTop and is 2.dp here, while Fujin and Goro fix loaderShiftY at
             * 2.dp independently.
             */
            override val loaderShiftY: Dp = iconShiftTop

            override val loaderSizeData: DsLoader.Size.BaseSize = DsLoader.Size.Vave

            override val iconBulbSizeData: DsBulb.Size.BaseSize = DsBulb.Size.Mukos

            override val badgeValueTypo: DsTypo = DsTypo.marynae
        }

        @Immutable
        public object Kame : BaseSize() {

            override val hasSecondaryText: Boolean
                get() = false

            override val rounding: Dp = 12.dp

            override val height: Dp = 40.dp

            override val padTopInner: Dp = 9.dp

            override val padBottomInner: Dp = padTopInner

            override val padXInner: Dp = 7.dp

            override val iconSize: Dp = 16.dp

            override val iconBulbOffsetX: Dp = -5.dp

            override val iconBulbOffsetY: Dp = -5.dp

            override val globalBulbOffsetXOuter: Dp = 4.dp

            override val globalBulbOffsetYOuter: Dp = globalBulbOffsetXOuter

            override val badgeValueOffsetLeft: Dp = 6.dp

            override val badgeValueOffsetRight: Dp = badgeValueOffsetLeft

            override val primaryTextTypo: DsTypo = DsTypo.amphiris

            override val iconSpaceX: Dp = 22.dp

            override val iconShiftTop: Dp = 2.dp

            /**
             * Kame is the only preset here with a non-zero stroke, at 1.dp.
             */
            override val strokeSize: Dp = 1.dp

            override val iconOffsetRightWhenHasPrimaryText: Dp = badgeValueOffsetRight

            override val loaderOffsetRightWhenHasPrimaryText: Dp = iconOffsetRightWhenHasPrimaryText

            override val loaderShiftY: Dp = iconShiftTop

            override val loaderSizeData: DsLoader.Size.BaseSize = DsLoader.Size.Vave

            override val iconBulbSizeData: DsBulb.Size.BaseSize = DsBulb.Size.Mukos

            override val badgeValueTypo: DsTypo = DsTypo.marynae
        }
    }
}
