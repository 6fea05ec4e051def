package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

// region classes
@Immutable
object DsButton {
    /**
     * Created on first access and then shared for the life of the process.
     */
    val narrow by lazy { Narrow() }
    val wide by lazy { Wide() }

    // region sub-classes
    @Immutable
    open class Wide {
        // region props
        open val style: Style by mutableStateOf(Style.DsButtonStyle04)
        /**
         * The default mode shows a loader with text and no icon, paired with the Ax size below.
         */
        open val iconMode: IconMode.BaseIconMode by mutableStateOf(IconMode.WithLoader)
        open val size: BaseSize by mutableStateOf(Size.Ax)
        open val primaryText: String? by mutableStateOf("Seasons & episodes")
        open val icon: AtomKey? by mutableStateOf(AtomKey.ic_ma)
        open val badgeShape: String by mutableStateOf("rectangle")
        open val showGlobalBulb: Boolean by mutableStateOf(false)
        open val showIconBulb: Boolean by mutableStateOf(false)
        open val isEnabled: Boolean by mutableStateOf(true)
        open val localBulbValue: Int? by mutableStateOf(null)
        open val localBulbType: String by mutableStateOf("regular")
        open val starsValue: String? by mutableStateOf(null)
        open val ratingGraphMode: DsRatingGraph.Style by mutableStateOf(DsRatingGraph.Style.Tiaffal)
        /**
         * referentialEqualityPolicy makes every new lambda instance count as a change. The default
         * is a no-op that ignores its argument.
         */
        open val onClick: ((Boolean) -> Unit) by mutableStateOf({ newValue -> }, referentialEqualityPolicy())

        // endregion
        // region styles
        val style04: Style.DsButtonStyle04 by mutableStateOf(Style.DsButtonStyle04)
        val style01: Style.DsButtonStyle01 by mutableStateOf(Style.DsButtonStyle01)

        // endregion
        // region sizes
        val size1: Size.Ace by mutableStateOf(Size.Ace)

        // endregion
    }

    /**
     * The badge-colour lambda reads the open colour properties each time it is called, so it uses
     * any subclass overrides.
     */
    @Immutable
    open class Narrow {
        // region api
        private val badgeValueTextColorByState = { isEnabled: Boolean ->
            if (!isEnabled) disabledBadgeValueTextColor else enabledBadgeValueTextColor
        }

        // endregion
        // region props: other (primitives, enums, etc.)
        open val transitionDurationIn: Int = 80
        /**
         * Fading out takes five times as long as fading in, 400 against 80.
         */
        open val transitionDurationOut: Int = 400
        open val primaryTextLineCount: Int = 1
        open val secondaryTextLineCount: Int = 1
        open val badgeOffsetLeft: Dp = 6.dp
        open val badgeRounding: Dp = 32.dp
        /**
         * Both states use the same colour, so the badge text looks the same whether the button is
         * enabled or disabled, unless a subclass overrides one of them.
         */
        open val enabledBadgeValueTextColor: Color = DsColor.sofia.color
        open val disabledBadgeValueTextColor: Color = DsColor.sofia.color
        open val globalBulbGravityY: String = "start"
        open val globalBulbGravityX: String = "end"
        open val iconBulbGravityY: String = "start"
        open val iconBulbGravityX: String = "end"
        open val loaderModeData: DsLoader.Mode.Spinner = DsLoader.Mode.Spinner
        open val badgeValueOffsetBottom: Dp = 2.dp
        /**
         * Must stay below badgeValueOffsetBottom, because initializers run top to bottom, so
         * moving it up would read an unset value. It reads through the open getter, so a subclass
         * that overrides the bottom offset also moves the top one.
         */
        open val badgeValueOffsetTop: Dp = badgeValueOffsetBottom

        // endregion
    }

    @Immutable
    object Size {
        @Immutable
        object Baraka : BaseSize() {
            // region sizes
            override val height: Dp = 20.dp
            override val padXInner: Dp = 7.dp
            override val padTopInner: Dp = 3.dp
            /**
             * Mirrors the top padding, so 20.dp minus 3.dp twice leaves 14.dp for content.
             */
            override val padBottomInner: Dp = padTopInner
            override val rounding: Dp = 10.dp
            override val strokeSize: Dp = 1.dp
            override val iconSize: Dp = 12.dp
            /**
             * Reuses height, giving a square 20.dp by 20.dp icon slot. Height must be declared
             * above it.
             */
            override val iconSpaceX: Dp = height
            override val iconOffsetRightWhenHasPrimaryText: Dp = 8.dp
            override val iconShiftTop: Dp = 0.dp
            override val hasSecondaryText: Boolean = false


            // endregion
            // region dynamic sizes
            override val badgeValueOffsetLeft = 6.dp
            override val badgeValueOffsetRight = badgeValueOffsetLeft
            override val badgeValueTypo = DsTypo.marynae
            override val primaryTextTypo = DsTypo.maira
            override val loaderShiftY: Dp = iconShiftTop
            override val loaderOffsetRightWhenHasPrimaryText: Dp = iconOffsetRightWhenHasPrimaryText
            override val globalBulbOffsetXOuter = 2.dp
            override val globalBulbOffsetYOuter = globalBulbOffsetXOuter
            /**
             * The negative value places the icon bulb 5.dp up and to the left of its anchor. The Y
             * offset copies it.
             */
            override val iconBulbOffsetX = -5.dp
            override val iconBulbOffsetY = iconBulbOffsetX
            // endregion
            // region data
            override val loaderSizeData: DsLoader.Size.BaseSize = DsLoader.Size.Beli
            override val iconBulbSizeData: DsBulb.Size.BaseSize = DsBulb.Size.Mukos

            // endregion
        }

        @Immutable
        object Ax : BaseSize() {
            // region sizes
            override val height: Dp = 56.dp
            override val padXInner: Dp = 17.dp
            /**
             * Top and bottom padding both follow padXInner, so 17.dp on each side of a 56.dp
             * height leaves 22.dp for content.
             */
            override val padTopInner: Dp = padXInner
            override val padBottomInner: Dp = padXInner
            override val rounding: Dp = 16.dp
            override val strokeSize: Dp = 1.dp
            override val iconSize: Dp = 20.dp
            override val iconSpaceX: Dp = 26.dp
            override val badgeValueOffsetLeft = 6.dp
            override val badgeValueOffsetRight = badgeValueOffsetLeft
            /**
             * This is a chain: badgeValueOffsetLeft feeds badgeValueOffsetRight, which feeds this
             * line, which feeds the loader offset below. All of them come out to 6.dp. Each link
             * must be declared after the one it reads.
             */
            override val iconOffsetRightWhenHasPrimaryText: Dp = badgeValueOffsetRight
            override val iconShiftTop: Dp = 0.dp
            override val hasSecondaryText: Boolean = false


            // endregion
            // region dynamic sizes
            override val badgeValueTypo = DsTypo.marynae
            override val primaryTextTypo = DsTypo.amphiris
            override val loaderShiftY: Dp = 2.dp
            override val loaderOffsetRightWhenHasPrimaryText: Dp = iconOffsetRightWhenHasPrimaryText
            override val globalBulbOffsetXOuter = 5.dp
            override val globalBulbOffsetYOuter = globalBulbOffsetXOuter
            /**
             * This is the negative of the outer global bulb offset, so 5.dp becomes -5.dp on both
             * axes. Changing globalBulbOffsetXOuter moves all four bulb offsets.
             */
            override val iconBulbOffsetX = -globalBulbOffsetYOuter
            override val iconBulbOffsetY = iconBulbOffsetX
            // endregion
            // region data
            override val loaderSizeData: DsLoader.Size.BaseSize = DsLoader.Size.Vave
            override val iconBulbSizeData: DsBulb.Size.BaseSize = DsBulb.Size.Mukos

            // endregion
        }

        // region lookup maps
        val all by lazy { mapOf(
            Baraka to Baraka,
            Ax to Ax,
        ) }

        // endregion
    }

    /**
     * Every size defaults to 0.dp, so a subclass that skips an override renders that dimension as
     * zero.
     */
    @Immutable
    open class BaseSize {
        // region sizes
        open val height: Dp by mutableStateOf(0.dp)
        open val padXInner: Dp by mutableStateOf(0.dp)
        open val padTopInner: Dp by mutableStateOf(0.dp)
        open val padBottomInner: Dp by mutableStateOf(0.dp)
        open val rounding: Dp by mutableStateOf(0.dp)
        open val strokeSize: Dp by mutableStateOf(0.dp)
        open val iconSize: Dp by mutableStateOf(0.dp)
        open val iconSpaceX: Dp by mutableStateOf(0.dp)
        open val iconOffsetRightWhenHasPrimaryText: Dp by mutableStateOf(0.dp)
        open val badgeValueOffsetLeft: Dp by mutableStateOf(0.dp)
        open val badgeValueOffsetRight: Dp by mutableStateOf(0.dp)
        open val loaderXShift: Dp by mutableStateOf(0.dp)
        open val loaderOffsetRightWhenHasPrimaryText: Dp by mutableStateOf(0.dp)
        open val iconShiftTop: Dp by mutableStateOf(0.dp)
        open val loaderShiftY: Dp by mutableStateOf(0.dp)

        // endregion
        // region dynamic sizes
        open val badgeValueTypo: DsTypo by mutableStateOf(DsTypo.marynae)
        open val primaryTextTypo: DsTypo by mutableStateOf(DsTypo.amphiris)
        /**
         * These are lazy and not snapshot state, so the value is fixed on first read. Subclasses
         * replace them with plain vals.
         */
        open val globalBulbOffsetXOuter by lazy { 0.dp }
        open val globalBulbOffsetYOuter by lazy { 0.dp }
        open val iconBulbOffsetX by lazy { 0.dp }
        open val iconBulbOffsetY by lazy { 0.dp }

        // endregion
        // region data
        open val loaderSizeData: DsLoader.Size.BaseSize by mutableStateOf(DsLoader.Size.Baraka)
        open val iconBulbSizeData: DsBulb.Size.BaseSize by mutableStateOf(DsBulb.Size.Density)

        // endregion
        // region props: other (primitives, enums, etc.)
        open val hasSecondaryText: Boolean by mutableStateOf(false)

        // endregion
    }

    /**
     * The lookup map uses each mode object as both key and value.
     */
    @Immutable
    object IconMode {
        // region SpecificProps
        val all by lazy { mapOf(
            NoIcon to NoIcon, WithIcon to WithIcon, WithLoader to WithLoader, OnlyIcon to OnlyIcon, OnlyLoader to OnlyLoader
        ) }

        // endregion
        // region traits
        @Immutable
        open class BaseIconMode {
            open val hasIcon: Boolean = false
            open val hasLoader: Boolean = false
            open val hasPrimaryText: Boolean = false
            open val canHaveGlobalBulb: Boolean = false
            open val canHaveIconBulb: Boolean = false
            open val canHaveBadge: Boolean = false

            // endregion
        }

        // endregion
        // region modes
        @Immutable
        object OnlyLoader : BaseIconMode() {
            // region props: other (primitives, enums, etc.)
            override val hasIcon: Boolean = false
            /**
             * Loader only, with no text, and an icon bulb is still allowed.
             */
            override val hasLoader: Boolean = true
            override val hasPrimaryText: Boolean = false
            override val canHaveGlobalBulb: Boolean = false
            override val canHaveIconBulb: Boolean = true
            override val canHaveBadge: Boolean = false

            // endregion
        }

        @Immutable
        object OnlyIcon : BaseIconMode() {
            // region props: other (primitives, enums, etc.)
            override val hasIcon: Boolean = true
            override val hasLoader: Boolean = false
            override val hasPrimaryText: Boolean = false
            override val canHaveGlobalBulb: Boolean = false
            override val canHaveIconBulb: Boolean = true
            override val canHaveBadge: Boolean = false

            // endregion
        }

        @Immutable
        object WithLoader : BaseIconMode() {
            // region props: other (primitives, enums, etc.)
            override val hasIcon: Boolean = false
            override val hasLoader: Boolean = true
            override val hasPrimaryText: Boolean = true
            override val canHaveGlobalBulb: Boolean = false
            override val canHaveIconBulb: Boolean = true
            override val canHaveBadge: Boolean = false

            // endregion
        }

        /**
         * This is the only mode that allows a global bulb or a badge. Every mode that shows an
         * icon or loader allows an icon bulb instead.
         */
        @Immutable
        object NoIcon : BaseIconMode() {
            // region props: other (primitives, enums, etc.)
            override val hasIcon: Boolean = false
            override val hasLoader: Boolean = false
            override val hasPrimaryText: Boolean = true
            override val canHaveGlobalBulb: Boolean = true
            override val canHaveIconBulb: Boolean = false
            override val canHaveBadge: Boolean = true

            // endregion
        }

        @Immutable
        object WithIcon : BaseIconMode() {
            // region props: other (primitives, enums, etc.)
            override val hasIcon: Boolean = true
            override val hasLoader: Boolean = false
            override val hasPrimaryText: Boolean = true
            override val canHaveGlobalBulb: Boolean = false
            override val canHaveIconBulb: Boolean = true
            override val canHaveBadge: Boolean = false

            // endregion
        }
        /**
         * This mode shows primary text only, with no icon, loader, bulb or badge.
         */
        @Immutable
        object WithGraph : BaseIconMode() {
            // region props: other (primitives, enums, etc.)
            override val hasIcon: Boolean = false
            override val hasLoader: Boolean = false
            override val hasPrimaryText: Boolean = true
            override val canHaveGlobalBulb: Boolean = false
            override val canHaveIconBulb: Boolean = false
            override val canHaveBadge: Boolean = false

            // endregion
        }

        // endregion
    }

    @Immutable
    open class Style {
        // region props
        open val progressColor: Color by mutableStateOf(Color(0))
        open val borderColor: Color by mutableStateOf(Color(0))
        open val textColor: Color by mutableStateOf(Color(0))
        open val backgroundColor: Color by mutableStateOf(Color(0))
        open val localBulbBackgroundColor: Color by mutableStateOf(Color(0))
        open val localBulbTextColor: Color by mutableStateOf(Color(0))

        // endregion
        // region other styles
        @Immutable
        object DsButtonStyle04 : Style() {
            // region props: colors
            override val progressColor = DsColor.ox.color
            override val borderColor = DsColor.uox.color
            override val textColor = DsColor.aisha.color
            override val backgroundColor = DsColor.husx.color
            override val localBulbBackgroundColor = DsColor.rump.color
            override val localBulbTextColor = DsColor.hued.color

            // endregion
        }

        @Immutable
        object DsButtonStyle01 : Style() {
            // region props: colors
            override val progressColor = DsColor.sba.color
            override val borderColor = DsColor.teh.color
            override val textColor = DsColor.rio.color
            override val backgroundColor = DsColor.xoe.color
            override val localBulbBackgroundColor = DsColor.tif.color
            override val localBulbTextColor = DsColor.vef.color

            // endregion
        }

        // endregion
    }

    // endregion
}

// endregion
