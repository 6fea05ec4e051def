package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsTypo

/**
 * Size presets for the button; each object supplies every BaseSize value, and many are aliases of
 * a sibling rather than literals.
 */
@Immutable
class DsButton {

    @Immutable
    class Size {

        @Immutable
        object Sindel : BaseSize() {
            override val badgeValueOffsetLeft: Dp = 5.dp
            /**
             * Aliases read properties declared above them, and object properties are set top to
             * bottom, so moving a source below its alias would read it before it is assigned.
             */
            override val badgeValueOffsetRight: Dp = badgeValueOffsetLeft
            override val badgeValueTypo: DsTypo = DsTypo.maira
            override val globalBulbOffsetXOuter: Dp = 2.dp
            override val globalBulbOffsetYOuter: Dp = globalBulbOffsetXOuter
            /**
             * A getter with no backing field; every size shown here returns false.
             */
            override val hasSecondaryText get() = false
            override val height: Dp = 24.dp
            /**
             * Negated badge offset: -5.dp, and -5.dp again on Y through iconBulbOffsetY.
             */
            override val iconBulbOffsetX: Dp = -badgeValueOffsetRight
            override val iconBulbOffsetY: Dp = iconBulbOffsetX
            override val iconBulbSizeData: DsBulb.Size.BaseSize = DsBulb.Size.Mukos
            override val iconOffsetRightWhenHasPrimaryText: Dp = 0.dp
            override val iconShiftTop: Dp = iconOffsetRightWhenHasPrimaryText
            /**
             * iconSize, iconSpaceX and loaderShiftY all chain back to
             * iconOffsetRightWhenHasPrimaryText, so all four are 0.dp and move together if it
             * changes.
             */
            override val iconSize: Dp = iconShiftTop
            override val iconSpaceX: Dp = iconSize
            override val loaderOffsetRightWhenHasPrimaryText: Dp = 6.dp
            override val loaderShiftY: Dp = iconSpaceX
            override val loaderSizeData: DsLoader.Size.BaseSize = DsLoader.Size.Vave
            override val padBottomInner: Dp = 3.dp
            override val padTopInner: Dp = padBottomInner
            override val padXInner: Dp = 7.dp
            override val primaryTextTypo: DsTypo = DsTypo.marynae
            /**
             * Rounding reuses the loader offset, 6.dp; changing that offset also changes the
             * corner radius.
             */
            override val rounding: Dp = loaderOffsetRightWhenHasPrimaryText
            override val strokeSize: Dp = 1.dp
        }

        @Immutable
        object Skarlet : BaseSize() {
            override val badgeValueOffsetLeft: Dp = 6.dp
            override val badgeValueOffsetRight: Dp = badgeValueOffsetLeft
            override val badgeValueTypo: DsTypo = DsTypo.marynae
            override val globalBulbOffsetXOuter: Dp = 2.dp
            override val globalBulbOffsetYOuter: Dp = globalBulbOffsetXOuter
            override val hasSecondaryText get() = false
            override val height: Dp = 20.dp
            /**
             * A literal here, not derived from the badge offset as in Sindel.
             */
            override val iconBulbOffsetX: Dp = (-5).dp
            override val iconBulbOffsetY: Dp = iconBulbOffsetX
            override val iconBulbSizeData: DsBulb.Size.BaseSize = DsBulb.Size.Mukos
            override val iconOffsetRightWhenHasPrimaryText: Dp = badgeValueOffsetRight
            override val iconShiftTop: Dp = 4.dp
            override val iconSize: Dp = 12.dp
            override val iconSpaceX: Dp = 18.dp
            override val loaderOffsetRightWhenHasPrimaryText: Dp =
                iconOffsetRightWhenHasPrimaryText
            override val loaderShiftY: Dp = iconShiftTop
            override val loaderSizeData: DsLoader.Size.BaseSize = DsLoader.Size.Beli
            override val padBottomInner: Dp = 0.dp
            override val padTopInner: Dp = padBottomInner
            /**
             * Padding and strokeSize all derive from padBottomInner, so all are 0.dp.
             */
            override val padXInner: Dp = padTopInner
            override val primaryTextTypo: DsTypo = DsTypo.amphiris
            /**
             * Rounding follows iconSize, 12.dp.
             */
            override val rounding: Dp = iconSize
            override val strokeSize: Dp = padXInner
        }

        @Immutable
        object Smoke : BaseSize() {
            override val badgeValueOffsetLeft: Dp = 6.dp
            override val badgeValueOffsetRight: Dp = badgeValueOffsetLeft
            override val badgeValueTypo: DsTypo = DsTypo.marynae
            override val globalBulbOffsetXOuter: Dp = 4.dp
            override val globalBulbOffsetYOuter: Dp = globalBulbOffsetXOuter
            override val hasSecondaryText get() = false
            override val height: Dp = 40.dp
            override val iconBulbOffsetX: Dp = (-5).dp
            override val iconBulbOffsetY: Dp = iconBulbOffsetX
            override val iconBulbSizeData: DsBulb.Size.BaseSize = DsBulb.Size.Mukos
            override val iconOffsetRightWhenHasPrimaryText: Dp = badgeValueOffsetRight
            override val iconShiftTop: Dp = (-1).dp
            override val iconSize: Dp = 16.dp
            override val iconSpaceX: Dp = 22.dp
            override val loaderOffsetRightWhenHasPrimaryText: Dp =
                iconOffsetRightWhenHasPrimaryText
            override val loaderShiftY: Dp = 0.dp
            override val loaderSizeData: DsLoader.Size.BaseSize = DsLoader.Size.Vave
            override val padBottomInner: Dp = 14.dp
            override val padTopInner: Dp = 10.dp
            /**
             * padXInner and strokeSize both come from loaderShiftY, 0.dp.
             */
            override val padXInner: Dp = loaderShiftY
            /**
             * Shares the badge typo, marynae.
             */
            override val primaryTextTypo: DsTypo = badgeValueTypo
            override val rounding: Dp = 12.dp
            override val strokeSize: Dp = padXInner
        }

        @Immutable
        object Stark : BaseSize() {
            override val badgeValueOffsetLeft: Dp = 6.dp
            override val badgeValueOffsetRight: Dp = badgeValueOffsetLeft
            override val badgeValueTypo: DsTypo = DsTypo.marynae
            override val globalBulbOffsetXOuter: Dp = 5.dp
            override val globalBulbOffsetYOuter: Dp = globalBulbOffsetXOuter
            override val hasSecondaryText get() = false
            override val height: Dp = 48.dp
            /**
             * -5.dp from globalBulbOffsetYOuter; changing the outer bulb offset moves the icon
             * bulb too.
             */
            override val iconBulbOffsetX: Dp = -globalBulbOffsetYOuter
            override val iconBulbOffsetY: Dp = iconBulbOffsetX
            override val iconBulbSizeData: DsBulb.Size.BaseSize = DsBulb.Size.Mukos
            override val iconOffsetRightWhenHasPrimaryText: Dp = badgeValueOffsetRight
            override val iconShiftTop: Dp = 1.dp
            override val iconSize: Dp = 16.dp
            override val iconSpaceX: Dp = 22.dp
            override val loaderOffsetRightWhenHasPrimaryText: Dp =
                iconOffsetRightWhenHasPrimaryText
            override val loaderShiftY: Dp = 2.dp
            override val loaderSizeData: DsLoader.Size.BaseSize = DsLoader.Size.Vave
            override val padBottomInner: Dp = 14.dp
            override val padTopInner: Dp = padBottomInner
            override val padXInner: Dp = 0.dp
            override val primaryTextTypo: DsTypo = DsTypo.amphiris
            override val rounding: Dp = 12.dp
            override val strokeSize: Dp = padXInner
        }
    }

}
