package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
public class DsButton {
    @Immutable
    public class Size {
        /**
         * Sybre and Taven differ only in height and vertical padding. Every other value is
         * identical, so a change meant for both must be made in both.
         */
        @Immutable
        public object Sybre : BaseSize() {
            /**
             * The height leaves the same 22dp band as iconSpaceX: 48 - 13 top - 13 bottom = 22dp.
             */
            override val height: Dp = 48f.dp
            override val rounding: Dp = 16f.dp
            /**
             * Both sizes set this to false, and every style paints secondary text with 0x0L.
             */
            override val hasSecondaryText: Boolean = false
            override val loaderShiftY: Dp = 2f.dp
            override val loaderOffsetRightWhenHasPrimaryText: Dp = 6f.dp
            /**
             * Both sizes use the same loader size and the same bulb size, so neither scales with
             * the button's height.
             */
            override val loaderSizeData: ru.valvonex.dskt.generated.organism.DsLoader.Size.Vave = DsLoader.Size.Vave
            /**
             * The outer bulb offsets are +5dp, while the icon bulb offsets below are -5dp. The
             * opposite signs are kept on purpose in both sizes.
             */
            override val globalBulbOffsetXOuter: Dp = 5f.dp
            override val globalBulbOffsetYOuter: Dp = 5f.dp
            override val primaryTextTypo: ru.valvonex.dskt.generated.atom.DsTypo = DsTypo.amphiris
            override val padXInner: Dp = 7f.dp
            override val badgeValueTypo: ru.valvonex.dskt.generated.atom.DsTypo = DsTypo.marynae
            override val padBottomInner: Dp = 13f.dp
            override val padTopInner: Dp = 13f.dp
            /**
             * A 16dp icon in a 22dp slot leaves 3dp on each side.
             */
            override val iconSpaceX: Dp = 22f.dp
            override val iconOffsetRightWhenHasPrimaryText: Dp = 6f.dp
            override val iconSize: Dp = 16f.dp
            override val iconShiftTop: Dp = 2f.dp
            override val iconBulbOffsetX: Dp = -5f.dp
            override val iconBulbOffsetY: Dp = -5f.dp
            override val iconBulbSizeData: ru.valvonex.dskt.generated.organism.DsBulb.Size.Mukos = DsBulb.Size.Mukos
            override val strokeSize: Dp = 1f.dp
            override val badgeValueOffsetLeft: Dp = 6f.dp
            override val badgeValueOffsetRight: Dp = 6f.dp
        }

        @Immutable
        public object Taven : BaseSize() {
            /**
             * Same 22dp band as Sybre: 56 - 17 top - 17 bottom = 22dp.
             */
            override val height: Dp = 56f.dp
            override val rounding: Dp = 16f.dp
            override val hasSecondaryText: Boolean = false
            override val loaderShiftY: Dp = 2f.dp
            override val loaderOffsetRightWhenHasPrimaryText: Dp = 6f.dp
            override val loaderSizeData: ru.valvonex.dskt.generated.organism.DsLoader.Size.Vave = DsLoader.Size.Vave
            override val globalBulbOffsetXOuter: Dp = 5f.dp
            override val globalBulbOffsetYOuter: Dp = 5f.dp
            override val primaryTextTypo: ru.valvonex.dskt.generated.atom.DsTypo = DsTypo.amphiris
            override val padXInner: Dp = 7f.dp
            override val badgeValueTypo: ru.valvonex.dskt.generated.atom.DsTypo = DsTypo.marynae
            override val padBottomInner: Dp = 17f.dp
            override val padTopInner: Dp = 17f.dp
            override val iconSpaceX: Dp = 22f.dp
            override val iconOffsetRightWhenHasPrimaryText: Dp = 6f.dp
            override val iconSize: Dp = 16f.dp
            override val iconShiftTop: Dp = 2f.dp
            override val iconBulbOffsetX: Dp = -5f.dp
            override val iconBulbOffsetY: Dp = -5f.dp
            override val iconBulbSizeData: ru.valvonex.dskt.generated.organism.DsBulb.Size.Mukos = DsBulb.Size.Mukos
            override val strokeSize: Dp = 1f.dp
            override val badgeValueOffsetLeft: Dp = 6f.dp
            override val badgeValueOffsetRight: Dp = 6f.dp
        }
    }

    @Immutable
    public object Style {
        /**
         * Built by reflection on the first valueOf call, then reused. Because valueOf lowercases
         * its argument, an entry is found only if its key is stored in lowercase.
         */
        private val all by lazy { Style::class.getDeclaredObjectsMap<BaseStyle>() }

        // Case-insensitive lookup by style name; null when no such style exists.
        @JvmStatic
        public fun valueOf(rawValue: String): BaseStyle? = all[rawValue.lowercase()]

        @Immutable
        public object Akira : BaseStyle() {
            /**
             * All icon opacities are 1, so only enabledOpacity and disabledOpacity change
             * transparency.
             */
            override val idleIconOpacity: Float = 1f
            override val hoveredIconOpacity: Float = 1f
            override val touchedIconOpacity: Float = 1f
            override val focusedIconOpacity: Float = 1f
            override val enabledOpacity: Float = 1f
            /**
             * Disabled buttons are drawn at 40% opacity, on top of the disabled colours below.
             */
            override val disabledOpacity: Float = 0.4f
            override val idleLoaderStyleKey: String = "FURTHASRKKWRY"
            override val hoveredLoaderStyleKey: String = "TWBNDGFEAPTF"
            override val touchedLoaderStyleKey: String = "LDGUKLQDORQM"
            override val focusedLoaderStyleKey: String = "PVYSXJUDTKT"
            /**
             * All four states point at the same DsLoader.Style.Ceas; only the keys differ.
             */
            override val idleLoaderStyleData: ru.valvonex.dskt.generated.organism.DsLoader.Style.Ceas = DsLoader.Style.Ceas
            override val hoveredLoaderStyleData: ru.valvonex.dskt.generated.organism.DsLoader.Style.Ceas = DsLoader.Style.Ceas
            override val touchedLoaderStyleData: ru.valvonex.dskt.generated.organism.DsLoader.Style.Ceas = DsLoader.Style.Ceas
            override val focusedLoaderStyleData: ru.valvonex.dskt.generated.organism.DsLoader.Style.Ceas = DsLoader.Style.Ceas
            /**
             * Same key and data as defaultGlobalBulbStyleKey/Data, so pressing does not change the
             * global bulb. The icon bulb pair below matches its default pair in the same way.
             */
            override val pressedGlobalBulbStyleKey: String = "NUIAWMKECBEH"
            override val pressedGlobalBulbStyleData: ru.valvonex.dskt.generated.organism.DsBulb.Style.Dwafa = DsBulb.Style.Dwafa
            override val pressedIconBulbStyleKey: String = "YENQDVQLODGT"
            override val pressedIconBulbStyleData: ru.valvonex.dskt.generated.organism.DsBulb.Style.Dwafa = DsBulb.Style.Dwafa
            override val enabledIdleScaleRatio: Float = 1f
            override val enabledIdleFillGradient: DsGradient = DsGradient.Empty
            /**
             * Colours are 0xAARRGGBB with the alpha in the top byte. Every 0x0L value in this
             * style has zero alpha.
             */
            override val enabledIdleFillColor: Long = 0xfff0be20L
            override val enabledIdleStrokeColor: Long = 0x0L
            override val enabledIdlePrimaryTextColor: Long = 0xff262613L
            override val enabledIdleSecondaryTextColor: Long = 0x0L
            override val enabledIdleStrikedTextColor: Long = 0x0L
            override val enabledIdleIconColorKey: ru.valvonex.dskt.generated.solea.SoleaColors = SoleaColors.aurigaluce
            override val enabledIdleStrikedLineFillColor: Long = 0x0L
            override val enabledIdleBadgeFillColor: Long = 0xfff0be20L
            override val enabledHoveredScaleRatio: Float = 1f
            override val enabledHoveredFillGradient: DsGradient = DsGradient.Empty
            override val enabledHoveredFillColor: Long = 0xfff0be20L
            override val enabledHoveredStrokeColor: Long = 0x0L
            override val enabledHoveredPrimaryTextColor: Long = 0xff262613L
            override val enabledHoveredSecondaryTextColor: Long = 0x0L
            override val enabledHoveredStrikedTextColor: Long = 0x0L
            override val enabledHoveredIconColorKey: ru.valvonex.dskt.generated.solea.SoleaColors = SoleaColors.aurigaluce
            override val enabledHoveredStrikedLineFillColor: Long = 0x0L
            override val enabledHoveredBadgeFillColor: Long = 0xfff0be20L
            /**
             * Only touching enlarges the button, by 3%: a 48dp Sybre grows to about 49.4dp and a
             * 56dp Taven to about 57.7dp. Every other state, including disabled touched, keeps a
             * ratio of 1.
             */
            override val enabledTouchedScaleRatio: Float = 1.03f
            override val enabledTouchedFillGradient: DsGradient = DsGradient.Empty
            /**
             * Touched swaps the idle fill and text colours: the fill takes the dark 0xff1a1700 and
             * the text takes the idle fill 0xfff0be20. The badge fill follows the button fill.
             */
            override val enabledTouchedFillColor: Long = 0xff1a1700L
            override val enabledTouchedStrokeColor: Long = 0x0L
            override val enabledTouchedPrimaryTextColor: Long = 0xfff0be20L
            override val enabledTouchedSecondaryTextColor: Long = 0x0L
            override val enabledTouchedStrikedTextColor: Long = 0x0L
            override val enabledTouchedIconColorKey: ru.valvonex.dskt.generated.solea.SoleaColors = SoleaColors.lux11
            override val enabledTouchedStrikedLineFillColor: Long = 0x0L
            override val enabledTouchedBadgeFillColor: Long = 0xff1a1700L
            override val enabledFocusedScaleRatio: Float = 1f
            override val enabledFocusedFillGradient: DsGradient = DsGradient.Empty
            override val enabledFocusedFillColor: Long = 0xfff0be20L
            override val enabledFocusedStrokeColor: Long = 0x0L
            override val enabledFocusedPrimaryTextColor: Long = 0xff262613L
            override val enabledFocusedSecondaryTextColor: Long = 0x0L
            override val enabledFocusedStrikedTextColor: Long = 0x0L
            override val enabledFocusedIconColorKey: ru.valvonex.dskt.generated.solea.SoleaColors = SoleaColors.aurigaluce
            override val enabledFocusedStrikedLineFillColor: Long = 0x0L
            override val enabledFocusedBadgeFillColor: Long = 0xfff0be20L
            /**
             * All four disabled states carry identical values, so hover, touch and focus give no
             * visible feedback while disabled.
             */
            override val disabledIdleScaleRatio: Float = 1f
            override val disabledIdleFillGradient: DsGradient = DsGradient.Empty
            /**
             * The disabled fill reuses the touched fill colour. Only the text colour, the icon
             * colour and the 0.4 opacity tell the two apart.
             */
            override val disabledIdleFillColor: Long = 0xff1a1700L
            override val disabledIdleStrokeColor: Long = 0x0L
            override val disabledIdlePrimaryTextColor: Long = 0xfffff4d1L
            override val disabledIdleSecondaryTextColor: Long = 0x0L
            override val disabledIdleStrikedTextColor: Long = 0x0L
            override val disabledIdleIconColorKey: ru.valvonex.dskt.generated.solea.SoleaColors = SoleaColors.lux9
            override val disabledIdleStrikedLineFillColor: Long = 0x0L
            override val disabledIdleBadgeFillColor: Long = 0xff1a1700L
            override val disabledHoveredScaleRatio: Float = 1f
            override val disabledHoveredFillGradient: DsGradient = DsGradient.Empty
            override val disabledHoveredFillColor: Long = 0xff1a1700L
            override val disabledHoveredStrokeColor: Long = 0x0L
            override val disabledHoveredPrimaryTextColor: Long = 0xfffff4d1L
            override val disabledHoveredSecondaryTextColor: Long = 0x0L
            override val disabledHoveredStrikedTextColor: Long = 0x0L
            override val disabledHoveredIconColorKey: ru.valvonex.dskt.generated.solea.SoleaColors = SoleaColors.lux9
            override val disabledHoveredStrikedLineFillColor: Long = 0x0L
            override val disabledHoveredBadgeFillColor: Long = 0xff1a1700L
            override val disabledTouchedScaleRatio: Float = 1f
            override val disabledTouchedFillGradient: DsGradient = DsGradient.Empty
            override val disabledTouchedFillColor: Long = 0xff1a1700L
            override val disabledTouchedStrokeColor: Long = 0x0L
            override val disabledTouchedPrimaryTextColor: Long = 0xfffff4d1L
            override val disabledTouchedSecondaryTextColor: Long = 0x0L
            override val disabledTouchedStrikedTextColor: Long = 0x0L
            override val disabledTouchedIconColorKey: ru.valvonex.dskt.generated.solea.SoleaColors = SoleaColors.lux9
            override val disabledTouchedStrikedLineFillColor: Long = 0x0L
            override val disabledTouchedBadgeFillColor: Long = 0xff1a1700L
            override val disabledFocusedScaleRatio: Float = 1f
            override val disabledFocusedFillGradient: DsGradient = DsGradient.Empty
            override val disabledFocusedFillColor: Long = 0xff1a1700L
            override val disabledFocusedStrokeColor: Long = 0x0L
            override val disabledFocusedPrimaryTextColor: Long = 0xfffff4d1L
            override val disabledFocusedSecondaryTextColor: Long = 0x0L
            override val disabledFocusedStrikedTextColor: Long = 0x0L
            override val disabledFocusedIconColorKey: ru.valvonex.dskt.generated.solea.SoleaColors = SoleaColors.lux9
            override val disabledFocusedStrikedLineFillColor: Long = 0x0L
            override val disabledFocusedBadgeFillColor: Long = 0xff1a1700L
            override val defaultGlobalBulbStyleKey: String = "NUIAWMKECBEH"
            override val defaultGlobalBulbStyleData: ru.valvonex.dskt.generated.organism.DsBulb.Style.Dwafa = DsBulb.Style.Dwafa
            override val defaultIconBulbStyleKey: String = "YENQDVQLODGT"
            override val defaultIconBulbStyleData: ru.valvonex.dskt.generated.organism.DsBulb.Style.Dwafa = DsBulb.Style.Dwafa
        }
    }
}
