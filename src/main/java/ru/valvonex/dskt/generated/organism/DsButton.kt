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
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.dskt.TouchState
import kotlinx.collections.immutable.persistentListOf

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
    open class Wide : Narrow() {
        // region props
        open val style: Style by mutableStateOf(Style.DsButtonStyle04)
        /**
         * The default mode shows a loader with text and no icon, paired with the Ax size below.
         */
        open val iconMode: IconMode.BaseIconMode by mutableStateOf(IconMode.WithLoader)
        open val size: Size.BaseSize by mutableStateOf(Size.Ax)
        open val primaryText: String? by mutableStateOf("Seasons & episodes")
        open val icon: SoleaTypedItem? by mutableStateOf(SoleaTypedItem.UnknownGraphic("ic_ma"))
        open val badgeShape: String by mutableStateOf("rectangle")
        open val showGlobalBulb: Boolean by mutableStateOf(false)
        open val showIconBulb: Boolean by mutableStateOf(false)
        open val isEnabled: Boolean by mutableStateOf(true)
        open val localBulbValue: Int? by mutableStateOf(null)
        open val localBulbType: String by mutableStateOf("regular")
        open val starsValue: String? by mutableStateOf(null)
        open val ratingGraphMode: DsRatingGraph.Style.BaseStyle by mutableStateOf(DsRatingGraph.Style.Tiaffal)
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
        val size1: Size.Ax by mutableStateOf(Size.Ax)
    override
    public val badgeOffsetLeft: Dp
       get()= 6.0.dp
    override
    public val badgeRounding: Dp
       get()= 32.0.dp
    override
    /**
     * Badge value padding is 2dp at top and bottom, keeping the value vertically centred within
     * the badge.
     */
    public val badgeValueOffsetBottom: Dp
       get()= 2.0.dp
    override
    public val badgeValueOffsetTop: Dp
       get()= 2.0.dp
    override
    /**
     * Disabled and enabled badge text share DsColor.sofia, so the enabled state does not change
     * the badge text color.
     */
    public val disabledBadgeValueTextColor: Color
       get()= DsColor.sofia.color
    override
    public val enabledBadgeValueTextColor: Color
       get()= DsColor.sofia.color
    override
    /**
     * X is "end" and Y is "start" for both bulbs, so both sit at the same corner.
     */
    public val globalBulbGravityX: String
       get()= "end"
    override
    public val globalBulbGravityY: String
       get()= "start"
    override
    public val iconBulbGravityX: String
       get()= "end"
    override
    public val iconBulbGravityY: String
       get()= "start"
    override
    /**
     * The type is narrowed to DsLoader.Mode.Spinner, so Wide always reports the spinner loader
     * mode.
     */
    public val loaderModeData: DsLoader.Mode.Spinner
       get()= DsLoader.Mode.Spinner
    override
    /**
     * Primary and secondary text are each limited to one line.
     */
    public val primaryTextLineCount: Int
       get()= 1
    override
    public val secondaryTextLineCount: Int
       get()= 1
    override
    /**
     * Entry takes 80 and exit takes 400 in the same unit, so leaving a state runs five times
     * longer than entering it.
     */
    public val transitionDurationIn: Int
       get()= 80
    override
    public val transitionDurationOut: Int
       get()= 400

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

        /**
         * Focused and Touched animate with the in duration; Idle and every other state use the out
         * duration.
         */
        val transitionDurationByState: (TouchState) -> Int = { state ->
            when (state) {
                TouchState.Focused, TouchState.Touched -> transitionDurationIn
                else -> transitionDurationOut
            }
        }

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
        // Keyed by lowercase name, as Style.all is, so a state's size key finds its size.
        val all: Map<String, BaseSize> by lazy { mapOf(
            "baraka" to Baraka,
            "ax" to Ax,
            "cast" to Cast,
            "brant" to Brant,
            "cyrax" to Cyrax,
            "davi" to Davi,
            "drahmin" to Drahmin,
            "dynamo" to Dynamo,
            "ermac" to Ermac,
            "fujin" to Fujin,
            "goro" to Goro,
            "noob" to Noob,
            "jax" to Jax,
            "riot" to Riot,
            "mileena" to Mileena,
            "nide" to Nide,
            "cage" to Cage,
            "kabal" to Kabal,
            "kame" to Kame,
            "merce" to Merce,
            "motaro" to Motaro,
            "pest" to Pest,
            "kitana" to Kitana,
            "shinnok" to Shinnok,
            "reiko" to Reiko,
            "sheeva" to Sheeva,
            "razor" to Razor,
            "sindel" to Sindel,
            "skarlet" to Skarlet,
            "smoke" to Smoke,
            "stark" to Stark,
            "sybre" to Sybre,
            "taven" to Taven,
        ) }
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
        public object Noob : BaseSize() {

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

            override val strokeSize: Dp = padXInner

            override val iconOffsetRightWhenHasPrimaryText: Dp = badgeValueOffsetRight

            override val loaderOffsetRightWhenHasPrimaryText: Dp = iconOffsetRightWhenHasPrimaryText

            override val loaderShiftY: Dp = 2.dp

            override val loaderSizeData: DsLoader.Size.BaseSize = DsLoader.Size.Vave

            override val iconBulbSizeData: DsBulb.Size.BaseSize = DsBulb.Size.Mukos

            override val badgeValueTypo: DsTypo = DsTypo.marynae
        }

        @Immutable
        public object Jax : BaseSize() {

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

            override val strokeSize: Dp = padXInner

            override val iconOffsetRightWhenHasPrimaryText: Dp = badgeValueOffsetRight

            override val loaderOffsetRightWhenHasPrimaryText: Dp = iconOffsetRightWhenHasPrimaryText

            override val loaderShiftY: Dp = 2.dp

            override val loaderSizeData: DsLoader.Size.BaseSize = DsLoader.Size.Vave

            override val iconBulbSizeData: DsBulb.Size.BaseSize = DsBulb.Size.Mukos

            override val badgeValueTypo: DsTypo = DsTypo.marynae
        }

        @Immutable
        public object Riot : BaseSize() {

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

            override val strokeSize: Dp = padXInner

            override val iconOffsetRightWhenHasPrimaryText: Dp = badgeValueOffsetRight

            override val loaderOffsetRightWhenHasPrimaryText: Dp = iconOffsetRightWhenHasPrimaryText

            override val loaderShiftY: Dp = 2.dp

            override val loaderSizeData: DsLoader.Size.BaseSize = DsLoader.Size.Vave

            override val iconBulbSizeData: DsBulb.Size.BaseSize = DsBulb.Size.Mukos

            override val badgeValueTypo: DsTypo = DsTypo.marynae
        }

        @Immutable
        public object Mileena : BaseSize() {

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

            override val strokeSize: Dp = padXInner

            override val iconOffsetRightWhenHasPrimaryText: Dp = badgeValueOffsetRight

            override val loaderOffsetRightWhenHasPrimaryText: Dp = iconOffsetRightWhenHasPrimaryText

            override val loaderShiftY: Dp = 2.dp

            override val loaderSizeData: DsLoader.Size.BaseSize = DsLoader.Size.Vave

            override val iconBulbSizeData: DsBulb.Size.BaseSize = DsBulb.Size.Mukos

            override val badgeValueTypo: DsTypo = DsTypo.marynae
        }

        @Immutable
        public object Nide : BaseSize() {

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

            override val strokeSize: Dp = padXInner

            override val iconOffsetRightWhenHasPrimaryText: Dp = badgeValueOffsetRight

            override val loaderOffsetRightWhenHasPrimaryText: Dp = iconOffsetRightWhenHasPrimaryText

            override val loaderShiftY: Dp = 2.dp

            override val loaderSizeData: DsLoader.Size.BaseSize = DsLoader.Size.Vave

            override val iconBulbSizeData: DsBulb.Size.BaseSize = DsBulb.Size.Mukos

            override val badgeValueTypo: DsTypo = DsTypo.marynae
        }

        @Immutable
        public object Cage : BaseSize() {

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

            override val strokeSize: Dp = padXInner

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
        open val loaderSizeData: DsLoader.Size.BaseSize? by mutableStateOf(null)  // unset: the kit takes Vave
        open val iconBulbSizeData: DsBulb.Size.BaseSize? by mutableStateOf(null)  // unset: the kit takes Mukos

        // endregion
        // region props: other (primitives, enums, etc.)
        open val hasSecondaryText: Boolean by mutableStateOf(false)

        // endregion
    }

    /**
     * The lookup map keys each mode by its lowercase name.
     */
    @Immutable
    object IconMode {
        // region SpecificProps
        val all: Map<String, BaseIconMode> by lazy { mapOf(
            "noicon" to NoIcon, "withicon" to WithIcon, "withloader" to WithLoader, "onlyicon" to OnlyIcon, "onlyloader" to OnlyLoader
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

        @Immutable
        object WithLottie : BaseIconMode() {
            override val hasIcon: Boolean = true
            override val hasLoader: Boolean = false
            override val hasPrimaryText: Boolean = true
            override val canHaveGlobalBulb: Boolean = false
            override val canHaveIconBulb: Boolean = true
            override val canHaveBadge: Boolean = false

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
        /**
         * Built from DsButtonStyleAllLambda on first use, then reused. Because valueOf lowercases
         * its argument, an entry is found only if its key is stored in lowercase.
         */
        companion object {
            @Suppress("UNCHECKED_CAST")
            val all: Map<String, BaseStyle> by lazy { DsButtonStyleAllLambda() as Map<String, BaseStyle> }

            // Case-insensitive lookup by style name; null when no such style exists.
            @JvmStatic
            public fun valueOf(rawValue: String): BaseStyle? = all[rawValue.lowercase()]
        }

        @Immutable
        object Akira : BaseStyle() {
            /**
             * Each ...StyleData object is paired with a ...StyleKey string naming the same style
             * in lower case ("dwafa" for Dwafa, "ceas" for Ceas). Change both together or the key
             * and the data disagree.
             */
            override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa

            override val defaultGlobalBulbStyleKey: String = "dwafa"

            override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa

            override val defaultIconBulbStyleKey: String = "dwafa"

            /**
             * All four disabled states reuse the enabled idle colors: dublin badge, zeila fill and
             * sofia text, with the same raw literals for secondary, striked and stroke colors.
             */
            override val disabledFocusedBadgeFillColor: Color = DsColor.dublin.color

            override val disabledFocusedFillColor: Color = DsColor.zeila.color

            override val disabledFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT

            override val disabledFocusedIconColorKey: SoleaColors = SoleaColors.white

            override val disabledFocusedPrimaryTextColor: Color = DsColor.sofia.color

            override val disabledFocusedScaleRatio: Float = 1F

            /**
             * Raw numbers are packed ARGB values for Compose's Color(Long). They exceed the Int
             * range, so they must stay Long literals.
             */
            override val disabledFocusedSecondaryTextColor: Color = Color(3087007743)

            override val disabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color

            override val disabledFocusedStrikedTextColor: Color = Color(2063597567)

            override val disabledFocusedStrokeColor: Color = Color(352321535)

            override val disabledHoveredBadgeFillColor: Color = DsColor.dublin.color

            override val disabledHoveredFillColor: Color = DsColor.zeila.color

            override val disabledHoveredFillGradient: DsGradient = DsGradient.NO_GRADIENT

            override val disabledHoveredIconColorKey: SoleaColors = SoleaColors.white

            override val disabledHoveredPrimaryTextColor: Color = DsColor.sofia.color

            override val disabledHoveredScaleRatio: Float = 1F

            override val disabledHoveredSecondaryTextColor: Color = Color(3087007743)

            override val disabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color

            override val disabledHoveredStrikedTextColor: Color = Color(2063597567)

            override val disabledHoveredStrokeColor: Color = Color(352321535)

            override val disabledIdleBadgeFillColor: Color = DsColor.dublin.color

            override val disabledIdleFillColor: Color = DsColor.zeila.color

            override val disabledIdleFillGradient: DsGradient = DsGradient.NO_GRADIENT

            override val disabledIdleIconColorKey: SoleaColors = SoleaColors.white

            override val disabledIdlePrimaryTextColor: Color = DsColor.sofia.color

            override val disabledIdleScaleRatio: Float = 1F

            override val disabledIdleSecondaryTextColor: Color = Color(3087007743)

            override val disabledIdleStrikedLineFillColor: Color = DsColor.sofia.color

            override val disabledIdleStrikedTextColor: Color = Color(2063597567)

            override val disabledIdleStrokeColor: Color = Color(352321535)

            /**
             * Set against enabled idle, this 0.32 is the only value that differs. It alone makes a
             * disabled idle button look different from an enabled one.
             */
            override val disabledOpacity: Float = 0.32F

            // Computed and discarded
            init {
                DsColor.dublin.color
                DsColor.zeila.color
                DsColor.sofia.color
                Color(3087007743)
                DsColor.sofia.color
                Color(2063597567)
                Color(352321535)
            }

            override val disabledTouchedBadgeFillColor: Color = DsColor.dublin.color

            override val disabledTouchedFillColor: Color = DsColor.zeila.color

            override val disabledTouchedFillGradient: DsGradient = DsGradient.NO_GRADIENT

            override val disabledTouchedIconColorKey: SoleaColors = SoleaColors.white

            override val disabledTouchedPrimaryTextColor: Color = DsColor.sofia.color

            /**
             * Touched is the only interaction with a ratio below 1F, in both disabled and enabled.
             * 0.96 is a 4% reduction, so a side of 50 becomes 48.
             */
            override val disabledTouchedScaleRatio: Float = 0.96F

            override val disabledTouchedSecondaryTextColor: Color = Color(3087007743)

            override val disabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color

            override val disabledTouchedStrikedTextColor: Color = Color(2063597567)

            override val disabledTouchedStrokeColor: Color = Color(352321535)

            override val enabledFocusedBadgeFillColor: Color = DsColor.dublin.color

            /**
             * Focused and hovered share one fill literal, touched uses another, and idle falls
             * back to zeila. So only the enabled fill follows the interaction state, and enabled
             * idle matches every disabled fill.
             */
            override val enabledFocusedFillColor: Color = Color(4281084972)

            override val enabledFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT

            override val enabledFocusedIconColorKey: SoleaColors = SoleaColors.white

            override val enabledFocusedPrimaryTextColor: Color = DsColor.sofia.color

            override val enabledFocusedScaleRatio: Float = 1F

            override val enabledFocusedSecondaryTextColor: Color = Color(3087007743)

            override val enabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color

            override val enabledFocusedStrikedTextColor: Color = Color(2063597567)

            override val enabledFocusedStrokeColor: Color = Color(352321535)

            override val enabledHoveredBadgeFillColor: Color = DsColor.dublin.color

            override val enabledHoveredFillColor: Color = Color(4281084972)

            override val enabledHoveredFillGradient: DsGradient = DsGradient.NO_GRADIENT

            override val enabledHoveredIconColorKey: SoleaColors = SoleaColors.white

            override val enabledHoveredPrimaryTextColor: Color = DsColor.sofia.color

            override val enabledHoveredScaleRatio: Float = 1F

            override val enabledHoveredSecondaryTextColor: Color = Color(3087007743)

            override val enabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color

            override val enabledHoveredStrikedTextColor: Color = Color(2063597567)

            override val enabledHoveredStrokeColor: Color = Color(352321535)

            override val enabledIdleBadgeFillColor: Color = DsColor.dublin.color

            override val enabledIdleFillColor: Color = DsColor.zeila.color

            override val enabledIdleFillGradient: DsGradient = DsGradient.NO_GRADIENT

            override val enabledIdleIconColorKey: SoleaColors = SoleaColors.white

            override val enabledIdlePrimaryTextColor: Color = DsColor.sofia.color

            override val enabledIdleScaleRatio: Float = 1F

            override val enabledIdleSecondaryTextColor: Color = Color(3087007743)

            override val enabledIdleStrikedLineFillColor: Color = DsColor.sofia.color

            override val enabledIdleStrikedTextColor: Color = Color(2063597567)

            override val enabledIdleStrokeColor: Color = Color(352321535)

            /**
             * At 1F the enabled colors apply as given, unlike disabledOpacity at 0.32.
             */
            override val enabledOpacity: Float = 1F

            // Computed and discarded
            init {
                DsColor.dublin.color
                Color(4279769112)
                DsColor.sofia.color
                Color(3087007743)
                DsColor.sofia.color
                Color(2063597567)
                Color(352321535)
            }

            override val enabledTouchedBadgeFillColor: Color = DsColor.dublin.color

            override val enabledTouchedFillColor: Color = Color(4279769112)

            override val enabledTouchedFillGradient: DsGradient = DsGradient.NO_GRADIENT

            override val enabledTouchedIconColorKey: SoleaColors = SoleaColors.white

            override val enabledTouchedPrimaryTextColor: Color = DsColor.sofia.color

            override val enabledTouchedScaleRatio: Float = 0.96F

            override val enabledTouchedSecondaryTextColor: Color = Color(3087007743)

            override val enabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color

            override val enabledTouchedStrikedTextColor: Color = Color(2063597567)

            override val enabledTouchedStrokeColor: Color = Color(352321535)

            /**
             * Focused and pressed bulb pairs repeat the default ones, so every state gets Dwafa
             * for both the global and the icon bulb.
             */
            override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa

            override val focusedGlobalBulbStyleKey: String = "dwafa"

            override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa

            override val focusedIconBulbStyleKey: String = "dwafa"

            override val focusedIconOpacity: Float = 1F

            /**
             * All four loader entries name Ceas, and all four icon opacities are 1F, so neither
             * changes with the interaction state.
             */
            override val focusedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas

            override val focusedLoaderStyleKey: String = "ceas"

            override val hoveredIconOpacity: Float = 1F

            override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas

            override val hoveredLoaderStyleKey: String = "ceas"

            override val idleIconOpacity: Float = 1F

            override val idleLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas

            override val idleLoaderStyleKey: String = "ceas"

            override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa

            override val pressedGlobalBulbStyleKey: String = "dwafa"

            override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa

            override val pressedIconBulbStyleKey: String = "dwafa"

            override val touchedIconOpacity: Float = 1F

            override val touchedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas

            override val touchedLoaderStyleKey: String = "ceas"
        }
        /**
         * Amei overrides every state combination, including the hovered and focused ones, so none
         * of its colours fall back to BaseStyle.
         */
        @Immutable
        object Amei : BaseStyle() {
            /**
             * All fill and stroke colours in this style share one literal. Editing one of them
             * makes that state look different from the rest.
             */
            override val enabledIdleFillColor = Color(0x001F1B2E)
            override val enabledHoveredFillColor = Color(0x001F1B2E)
            override val enabledTouchedFillColor = Color(0x001F1B2E)
            override val disabledIdleFillColor = Color(0x001F1B2E)
            override val disabledHoveredFillColor = Color(0x001F1B2E)
            override val disabledTouchedFillColor = Color(0x001F1B2E)
            override val enabledIdleStrokeColor = Color(0x001F1B2E)
            override val enabledHoveredStrokeColor = Color(0x001F1B2E)
            override val enabledTouchedStrokeColor = Color(0x001F1B2E)
            /**
             * Token colours from DsColor are used here in place of hex literals, so these values
             * follow any change to the dublin, sofia and rome tokens.
             */
            override val enabledIdleBadgeFillColor = DsColor.dublin.color
            override val enabledHoveredBadgeFillColor = DsColor.dublin.color
            override val enabledTouchedBadgeFillColor = DsColor.dublin.color
            override val disabledIdleBadgeFillColor = DsColor.dublin.color
            override val disabledHoveredBadgeFillColor = DsColor.dublin.color
            override val disabledTouchedBadgeFillColor = DsColor.dublin.color
            override val disabledOpacity = 0.32f
            override val enabledOpacity = 1.0f
            override val enabledTouchedScaleRatio = 0.96f
            override val disabledTouchedScaleRatio = 0.96f
            override val enabledIdleIconColorKey = SoleaColors.white
            override val enabledHoveredIconColorKey = SoleaColors.white
            override val enabledTouchedIconColorKey = SoleaColors.white
            override val disabledIdleIconColorKey = SoleaColors.white
            override val disabledHoveredIconColorKey = SoleaColors.white
            override val disabledTouchedIconColorKey = SoleaColors.white
            override val idleIconOpacity = 1.0f
            override val touchedIconOpacity = 1.0f
            override val hoveredIconOpacity = 1.0f
            override val focusedIconOpacity = 1.0f
            override val idleLoaderStyleKey = "ceas"
            override val idleLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            override val touchedLoaderStyleKey = "ceas"
            override val touchedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            override val hoveredLoaderStyleKey = "ceas"
            override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            override val focusedLoaderStyleKey = "ceas"
            override val focusedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            override val enabledHoveredFillGradient = DsGradient.NO_GRADIENT
            override val enabledIdleFillGradient = DsGradient.NO_GRADIENT
            override val enabledTouchedFillGradient = DsGradient.NO_GRADIENT
            override val disabledHoveredFillGradient = DsGradient.NO_GRADIENT
            override val disabledIdleFillGradient = DsGradient.NO_GRADIENT
            override val disabledTouchedFillGradient = DsGradient.NO_GRADIENT
            override val disabledIdleStrokeColor = Color(0x001F1B2E)
            override val disabledHoveredStrokeColor = Color(0x001F1B2E)
            override val disabledTouchedStrokeColor = Color(0x001F1B2E)
            override val enabledIdlePrimaryTextColor = DsColor.sofia.color
            override val enabledHoveredPrimaryTextColor = DsColor.sofia.color
            override val enabledTouchedPrimaryTextColor = DsColor.sofia.color
            override val enabledIdleSecondaryTextColor = DsColor.rome.color
            override val enabledHoveredSecondaryTextColor = DsColor.rome.color
            override val enabledTouchedSecondaryTextColor = DsColor.rome.color
            override val disabledIdlePrimaryTextColor = DsColor.sofia.color
            override val disabledHoveredPrimaryTextColor = DsColor.sofia.color
            override val disabledTouchedPrimaryTextColor = DsColor.sofia.color
            override val disabledIdleSecondaryTextColor = DsColor.rome.color
            override val disabledHoveredSecondaryTextColor = DsColor.rome.color
            override val disabledTouchedSecondaryTextColor = DsColor.rome.color
            /**
             * Alpha 0x7A is 122 of 255, about 48%, so struck-through text is half-transparent
             * white.
             */
            override val enabledIdleStrikedTextColor = Color(0x7AFFFFFF)
            override val enabledHoveredStrikedTextColor = Color(0x7AFFFFFF)
            override val enabledTouchedStrikedTextColor = Color(0x7AFFFFFF)
            override val disabledIdleStrikedTextColor = Color(0x7AFFFFFF)
            override val disabledHoveredStrikedTextColor = Color(0x7AFFFFFF)
            override val disabledTouchedStrikedTextColor = Color(0x7AFFFFFF)
            override val enabledIdleStrikedLineFillColor = DsColor.sofia.color
            override val enabledHoveredStrikedLineFillColor = DsColor.sofia.color
            override val enabledTouchedStrikedLineFillColor = DsColor.sofia.color
            override val disabledIdleStrikedLineFillColor = DsColor.sofia.color
            override val disabledHoveredStrikedLineFillColor = DsColor.sofia.color
            override val disabledTouchedStrikedLineFillColor = DsColor.sofia.color
            /**
             * Every scale ratio in this style that is not a touched one is set to 1.0, so the 0.96
             * touched ratios are the only size change.
             */
            override val enabledIdleScaleRatio = 1.0f
            override val enabledHoveredScaleRatio = 1.0f
            override val disabledIdleScaleRatio = 1.0f
            override val disabledHoveredScaleRatio = 1.0f
            override val enabledFocusedFillColor = Color(0x001F1B2E)
            override val disabledFocusedFillColor = Color(0x001F1B2E)
            override val enabledFocusedStrokeColor = Color(0x001F1B2E)
            override val disabledFocusedStrokeColor = Color(0x001F1B2E)
            override val enabledFocusedBadgeFillColor = DsColor.dublin.color
            override val disabledFocusedBadgeFillColor = DsColor.dublin.color
            override val enabledFocusedFillGradient = DsGradient.NO_GRADIENT
            override val disabledFocusedFillGradient = DsGradient.NO_GRADIENT
            override val enabledFocusedIconColorKey = SoleaColors.white
            override val disabledFocusedIconColorKey = SoleaColors.white
            override val enabledFocusedPrimaryTextColor = DsColor.sofia.color
            override val disabledFocusedPrimaryTextColor = DsColor.sofia.color
            override val enabledFocusedSecondaryTextColor = DsColor.rome.color
            override val disabledFocusedSecondaryTextColor = DsColor.rome.color
            override val enabledFocusedStrikedTextColor = Color(0x7AFFFFFF)
            override val disabledFocusedStrikedTextColor = Color(0x7AFFFFFF)
            override val enabledFocusedStrikedLineFillColor = DsColor.sofia.color
            override val disabledFocusedStrikedLineFillColor = DsColor.sofia.color
            override val enabledFocusedScaleRatio = 1.0f
            override val disabledFocusedScaleRatio = 1.0f
            override val defaultGlobalBulbStyleKey = "dwafa"
            override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val focusedGlobalBulbStyleKey = "dwafa"
            override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val pressedGlobalBulbStyleKey = "dwafa"
            override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val defaultIconBulbStyleKey = "dwafa"
            override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val focusedIconBulbStyleKey = "dwafa"
            override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val pressedIconBulbStyleKey = "dwafa"
            override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
        }

        /**
         * Every appearance value is split by enabled or disabled and by one of four interaction
         * states: idle, focused, touched and hovered. Defaults here are neutral placeholders
         * (Color.Unspecified, null, 0f or an empty string), and any value a subclass does not
         * override reads as one of these.
         */
        @Immutable
        open class BaseStyle : Style() {

            // text
            open val disabledIdlePrimaryTextColor: Color = Color.Unspecified
            open val disabledFocusedPrimaryTextColor: Color = Color.Unspecified
            open val disabledTouchedPrimaryTextColor: Color = Color.Unspecified
            open val disabledHoveredPrimaryTextColor: Color = Color.Unspecified

            open val enabledIdlePrimaryTextColor: Color = Color.Unspecified
            open val enabledFocusedPrimaryTextColor: Color = Color.Unspecified
            open val enabledTouchedPrimaryTextColor: Color = Color.Unspecified
            open val enabledHoveredPrimaryTextColor: Color = Color.Unspecified

            open val disabledIdleSecondaryTextColor: Color = Color.Unspecified
            open val disabledFocusedSecondaryTextColor: Color = Color.Unspecified
            open val disabledTouchedSecondaryTextColor: Color = Color.Unspecified
            open val disabledHoveredSecondaryTextColor: Color = Color.Unspecified

            open val enabledIdleSecondaryTextColor: Color = Color.Unspecified
            open val enabledFocusedSecondaryTextColor: Color = Color.Unspecified
            open val enabledTouchedSecondaryTextColor: Color = Color.Unspecified
            open val enabledHoveredSecondaryTextColor: Color = Color.Unspecified

            open val disabledIdleStrikedTextColor: Color = Color.Unspecified
            open val disabledFocusedStrikedTextColor: Color = Color.Unspecified
            open val disabledTouchedStrikedTextColor: Color = Color.Unspecified
            open val disabledHoveredStrikedTextColor: Color = Color.Unspecified

            open val enabledIdleStrikedTextColor: Color = Color.Unspecified
            open val enabledFocusedStrikedTextColor: Color = Color.Unspecified
            open val enabledTouchedStrikedTextColor: Color = Color.Unspecified
            open val enabledHoveredStrikedTextColor: Color = Color.Unspecified

            open val disabledIdleStrikedLineFillColor: Color = Color.Unspecified
            open val disabledFocusedStrikedLineFillColor: Color = Color.Unspecified
            open val disabledTouchedStrikedLineFillColor: Color = Color.Unspecified
            open val disabledHoveredStrikedLineFillColor: Color = Color.Unspecified

            open val enabledIdleStrikedLineFillColor: Color = Color.Unspecified
            open val enabledFocusedStrikedLineFillColor: Color = Color.Unspecified
            open val enabledTouchedStrikedLineFillColor: Color = Color.Unspecified
            open val enabledHoveredStrikedLineFillColor: Color = Color.Unspecified

            // stroke
            open val disabledIdleStrokeColor: Color = Color.Unspecified
            open val disabledFocusedStrokeColor: Color = Color.Unspecified
            open val disabledTouchedStrokeColor: Color = Color.Unspecified
            open val disabledHoveredStrokeColor: Color = Color.Unspecified

            open val enabledIdleStrokeColor: Color = Color.Unspecified
            open val enabledFocusedStrokeColor: Color = Color.Unspecified
            open val enabledTouchedStrokeColor: Color = Color.Unspecified
            open val enabledHoveredStrokeColor: Color = Color.Unspecified

            // fill
            open val disabledIdleFillColor: Color = Color.Unspecified
            open val disabledFocusedFillColor: Color = Color.Unspecified
            open val disabledTouchedFillColor: Color = Color.Unspecified
            open val disabledHoveredFillColor: Color = Color.Unspecified

            open val enabledIdleFillColor: Color = Color.Unspecified
            open val enabledFocusedFillColor: Color = Color.Unspecified
            open val enabledTouchedFillColor: Color = Color.Unspecified
            open val enabledHoveredFillColor: Color = Color.Unspecified

            // gradient
            open val disabledIdleFillGradient: DsGradient? = null
            open val disabledFocusedFillGradient: DsGradient? = null
            open val disabledTouchedFillGradient: DsGradient? = null
            open val disabledHoveredFillGradient: DsGradient? = null

            open val enabledIdleFillGradient: DsGradient? = null
            open val enabledFocusedFillGradient: DsGradient? = null
            open val enabledTouchedFillGradient: DsGradient? = null
            open val enabledHoveredFillGradient: DsGradient? = null

            // transform
            open val enabledIdleScaleRatio: Float get() = 0f
            /**
             * Scale and opacity defaults are getters returning 0f, not 1f, so a style that leaves
             * them alone reports a zero ratio rather than an identity one. Subclasses may override
             * these getters with plain stored vals, as Betane does.
             */
            open val enabledFocusedScaleRatio: Float get() = 0f
            open val enabledTouchedScaleRatio: Float get() = 0f
            open val enabledHoveredScaleRatio: Float get() = 0f

            open val disabledIdleScaleRatio: Float get() = 0f
            open val disabledFocusedScaleRatio: Float get() = 0f
            open val disabledTouchedScaleRatio: Float get() = 0f
            open val disabledHoveredScaleRatio: Float get() = 0f

            open val enabledOpacity: Float get() = 0f
            open val disabledOpacity: Float get() = 0f

            // icon
            open val enabledIdleIconColorKey: SoleaColors? = null
            open val enabledFocusedIconColorKey: SoleaColors? = null
            open val enabledTouchedIconColorKey: SoleaColors? = null
            open val enabledHoveredIconColorKey: SoleaColors? = null

            open val disabledIdleIconColorKey: SoleaColors? = null
            open val disabledFocusedIconColorKey: SoleaColors? = null
            open val disabledTouchedIconColorKey: SoleaColors? = null
            open val disabledHoveredIconColorKey: SoleaColors? = null

            /**
             * Icon opacity is split by interaction state only. There is no enabled or disabled
             * variant, so a disabled icon uses the same opacity as an enabled one.
             */
            open val idleIconOpacity: Float get() = 0f
            open val focusedIconOpacity: Float get() = 0f
            open val touchedIconOpacity: Float get() = 0f
            open val hoveredIconOpacity: Float get() = 0f

            // badge
            open val enabledIdleBadgeFillColor: Color = Color.Unspecified
            open val enabledFocusedBadgeFillColor: Color = Color.Unspecified
            open val enabledTouchedBadgeFillColor: Color = Color.Unspecified
            open val enabledHoveredBadgeFillColor: Color = Color.Unspecified
            open val disabledIdleBadgeFillColor: Color = Color.Unspecified
            open val disabledFocusedBadgeFillColor: Color = Color.Unspecified
            open val disabledTouchedBadgeFillColor: Color = Color.Unspecified
            open val disabledHoveredBadgeFillColor: Color = Color.Unspecified

            // loader
            open val idleLoaderStyleData: DsLoader.Style.BaseStyle? get() = null
            /**
             * Loader and bulb styles come in pairs: a style object in ...StyleData and a String in
             * ...StyleKey. Base defaults are null and "" respectively.
             */
            open val focusedLoaderStyleData: DsLoader.Style.BaseStyle? get() = null
            open val touchedLoaderStyleData: DsLoader.Style.BaseStyle? get() = null
            open val hoveredLoaderStyleData: DsLoader.Style.BaseStyle? get() = null
            open val idleLoaderStyleKey: String = ""
            open val focusedLoaderStyleKey: String = ""
            open val touchedLoaderStyleKey: String = ""
            open val hoveredLoaderStyleKey: String = ""

            // shadow
            open val defaultGlobalBulbStyleKey: String = ""
            /**
             * Bulb values use three states (default, pressed and focused) instead of the
             * four-state naming used elsewhere, and have no hovered entry.
             */
            open val pressedGlobalBulbStyleKey: String = ""
            open val focusedGlobalBulbStyleKey: String = ""

            open val defaultIconBulbStyleKey: String = ""
            open val pressedIconBulbStyleKey: String = ""
            open val focusedIconBulbStyleKey: String = ""

            /**
             * The nullable base type lets subclasses narrow the override to a concrete non-null
             * subtype, as Betane does with DsBulb.Style.Dwafa.
             */
            open val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle? get() = null
            open val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle? get() = null
            open val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle? get() = null

            open val defaultIconBulbStyleData: DsBulb.Style.BaseStyle? get() = null
            open val pressedIconBulbStyleData: DsBulb.Style.BaseStyle? get() = null
            open val focusedIconBulbStyleData: DsBulb.Style.BaseStyle? get() = null

            /** Icon opacity for the touch state. */
            val iconOpacityByState: (TouchState) -> Float = { state ->
                when (state) {
                    // Icon opacity depends on the touch state only and never on the flag. A
                    // disabled button therefore gets the same icon opacity as an enabled one in
                    // the same state. Unnamed states use touchedIconOpacity.
                    TouchState.Idle -> idleIconOpacity
                    TouchState.Focused -> focusedIconOpacity
                    TouchState.Hovered -> hoveredIconOpacity
                    TouchState.Touched -> touchedIconOpacity
                    else -> touchedIconOpacity
                }
            }

            /** Icon bulb style for the touch state; hovered falls back to the pressed style. */
            val iconBulbStyleDataByState: (TouchState) -> DsBulb.Style.BaseStyle? = { state ->
                when (state) {
                    // As with the global bulb, Hovered and any unnamed state take the pressed
                    // style. Keep this in step with iconBulbStyleKeyByState.
                    TouchState.Idle -> defaultIconBulbStyleData
                    TouchState.Focused -> focusedIconBulbStyleData
                    TouchState.Touched -> pressedIconBulbStyleData
                    else -> pressedIconBulbStyleData
                }
            }

            /** Primary text color for the enabled flag and touch state. */
            val primaryTextColorByState: (isUsage: Boolean, state: TouchState) -> Color = { booleanValue, state ->
                when {
                    // This uses the same grid as the other color lookups, with the else giving
                    // enabledTouchedPrimaryTextColor.
                    !booleanValue && state == TouchState.Idle -> disabledIdlePrimaryTextColor
                    !booleanValue && state == TouchState.Focused -> disabledFocusedPrimaryTextColor
                    !booleanValue && state == TouchState.Hovered -> disabledHoveredPrimaryTextColor
                    !booleanValue && state == TouchState.Touched -> disabledTouchedPrimaryTextColor
                    booleanValue && state == TouchState.Idle -> enabledIdlePrimaryTextColor
                    booleanValue && state == TouchState.Focused -> enabledFocusedPrimaryTextColor
                    booleanValue && state == TouchState.Hovered -> enabledHoveredPrimaryTextColor
                    booleanValue && state == TouchState.Touched -> enabledTouchedPrimaryTextColor
                    else -> enabledTouchedPrimaryTextColor
                }
            }

            /** Secondary text color for the enabled flag and touch state. */
            val secondaryTextColorByState: (isUsage: Boolean, state: TouchState) -> Color = { booleanValue, state ->
                when {
                    // This uses the same grid, with the else giving
                    // enabledTouchedSecondaryTextColor.
                    !booleanValue && state == TouchState.Idle -> disabledIdleSecondaryTextColor
                    !booleanValue && state == TouchState.Focused -> disabledFocusedSecondaryTextColor
                    !booleanValue && state == TouchState.Hovered -> disabledHoveredSecondaryTextColor
                    !booleanValue && state == TouchState.Touched -> disabledTouchedSecondaryTextColor
                    booleanValue && state == TouchState.Idle -> enabledIdleSecondaryTextColor
                    booleanValue && state == TouchState.Focused -> enabledFocusedSecondaryTextColor
                    booleanValue && state == TouchState.Hovered -> enabledHoveredSecondaryTextColor
                    booleanValue && state == TouchState.Touched -> enabledTouchedSecondaryTextColor
                    else -> enabledTouchedSecondaryTextColor
                }
            }

            /** Striked text color for the enabled flag and touch state. */
            val strikedTextColorByState: (isUsage: Boolean, state: TouchState) -> Color = { booleanValue, state ->
                when {
                    // This uses the same grid, with the else giving
                    // enabledTouchedStrikedTextColor.
                    !booleanValue && state == TouchState.Idle -> disabledIdleStrikedTextColor
                    !booleanValue && state == TouchState.Focused -> disabledFocusedStrikedTextColor
                    !booleanValue && state == TouchState.Hovered -> disabledHoveredStrikedTextColor
                    !booleanValue && state == TouchState.Touched -> disabledTouchedStrikedTextColor
                    booleanValue && state == TouchState.Idle -> enabledIdleStrikedTextColor
                    booleanValue && state == TouchState.Focused -> enabledFocusedStrikedTextColor
                    booleanValue && state == TouchState.Hovered -> enabledHoveredStrikedTextColor
                    booleanValue && state == TouchState.Touched -> enabledTouchedStrikedTextColor
                    else -> enabledTouchedStrikedTextColor
                }
            }

            /** Badge fill color for the enabled flag and touch state. */
            val badgeFillColorByState: (isUsage: Boolean, state: TouchState) -> Color = { booleanValue, state ->
                when {
                    // True selects the enabled* properties and false the disabled* ones. The eight
                    // branches exclude each other, so their order does not matter. A TouchState
                    // other than these four falls to the else and gets the enabled touched value,
                    // even when the flag is false. Example: (false, TouchState.Hovered) gives
                    // disabledHoveredBadgeFillColor, which is Color.Transparent unless a subclass
                    // overrides it.
                    !booleanValue && state == TouchState.Idle -> disabledIdleBadgeFillColor
                    !booleanValue && state == TouchState.Focused -> disabledFocusedBadgeFillColor
                    !booleanValue && state == TouchState.Hovered -> disabledHoveredBadgeFillColor
                    !booleanValue && state == TouchState.Touched -> disabledTouchedBadgeFillColor
                    booleanValue && state == TouchState.Idle -> enabledIdleBadgeFillColor
                    booleanValue && state == TouchState.Focused -> enabledFocusedBadgeFillColor
                    booleanValue && state == TouchState.Hovered -> enabledHoveredBadgeFillColor
                    booleanValue && state == TouchState.Touched -> enabledTouchedBadgeFillColor
                    else -> enabledTouchedBadgeFillColor
                }
            }

            /** Global bulb style for the touch state; hovered falls back to the pressed style. */
            val globalBulbStyleDataByState: (TouchState) -> DsBulb.Style.BaseStyle? = { state ->
                when (state) {
                    // Only Idle, Focused and Touched are named here, so every other state takes
                    // the pressed style. Keep this mapping identical to globalBulbStyleKeyByState
                    // so the style data and its key always describe the same state.
                    TouchState.Idle -> defaultGlobalBulbStyleData
                    TouchState.Focused -> focusedGlobalBulbStyleData
                    TouchState.Touched -> pressedGlobalBulbStyleData
                    else -> pressedGlobalBulbStyleData
                }
            }

            /** Body fill color for the enabled flag and touch state. */
            val fillColorByState: (isUsage: Boolean, state: TouchState) -> Color = { booleanValue, state ->
                when {
                    // This uses the same grid as badgeFillColorByState, with an unnamed state
                    // taking enabledTouchedFillColor whatever the flag.
                    !booleanValue && state == TouchState.Idle -> disabledIdleFillColor
                    !booleanValue && state == TouchState.Focused -> disabledFocusedFillColor
                    !booleanValue && state == TouchState.Hovered -> disabledHoveredFillColor
                    !booleanValue && state == TouchState.Touched -> disabledTouchedFillColor
                    booleanValue && state == TouchState.Idle -> enabledIdleFillColor
                    booleanValue && state == TouchState.Focused -> enabledFocusedFillColor
                    booleanValue && state == TouchState.Hovered -> enabledHoveredFillColor
                    booleanValue && state == TouchState.Touched -> enabledTouchedFillColor
                    else -> enabledTouchedFillColor
                }
            }

            /** Body fill gradient for the enabled flag and touch state. */
            val fillGradientByState: (isUsage: Boolean, state: TouchState) -> DsGradient = { booleanValue, state ->
                (when {
                    // This uses the same grid for the gradient. Its defaults are
                    // DsGradient.NO_GRADIENT rather than a color, and unnamed states take
                    // enabledTouchedFillGradient.
                    !booleanValue && state == TouchState.Idle -> disabledIdleFillGradient
                    !booleanValue && state == TouchState.Focused -> disabledFocusedFillGradient
                    !booleanValue && state == TouchState.Hovered -> disabledHoveredFillGradient
                    !booleanValue && state == TouchState.Touched -> disabledTouchedFillGradient
                    booleanValue && state == TouchState.Idle -> enabledIdleFillGradient
                    booleanValue && state == TouchState.Focused -> enabledFocusedFillGradient
                    booleanValue && state == TouchState.Hovered -> enabledHoveredFillGradient
                    booleanValue && state == TouchState.Touched -> enabledTouchedFillGradient
                    else -> enabledTouchedFillGradient
                }) ?: DsGradient.NO_GRADIENT
            }

            /** Loader style for the touch state. */
            val loaderStyleDataByState: (TouchState) -> DsLoader.Style.BaseStyle? = { state ->
                when (state) {
                    // Unlike the bulb lookups, all four states are named here. A state outside
                    // them gets the touched loader style. Keep this mapping in step with
                    // loaderStyleKeyByState.
                    TouchState.Idle -> idleLoaderStyleData
                    TouchState.Focused -> focusedLoaderStyleData
                    TouchState.Hovered -> hoveredLoaderStyleData
                    TouchState.Touched -> touchedLoaderStyleData
                    else -> touchedLoaderStyleData
                }
            }

            /** Icon color key for the enabled flag and touch state. */
            val iconColorKeyByState: (isUsage: Boolean, state: TouchState) -> SoleaColors = { booleanValue, state ->
                (when {
                    // The result is a SoleaColors key rather than a Color, and it defaults to
                    // SoleaColors.bypass for every state a subclass does not override.
                    !booleanValue && state == TouchState.Idle -> disabledIdleIconColorKey
                    !booleanValue && state == TouchState.Focused -> disabledFocusedIconColorKey
                    !booleanValue && state == TouchState.Hovered -> disabledHoveredIconColorKey
                    !booleanValue && state == TouchState.Touched -> disabledTouchedIconColorKey
                    booleanValue && state == TouchState.Idle -> enabledIdleIconColorKey
                    booleanValue && state == TouchState.Focused -> enabledFocusedIconColorKey
                    booleanValue && state == TouchState.Hovered -> enabledHoveredIconColorKey
                    booleanValue && state == TouchState.Touched -> enabledTouchedIconColorKey
                    else -> enabledTouchedIconColorKey
                }) ?: SoleaColors.bypass
            }

            /** Stroke color for the enabled flag and touch state. */
            val strokeColorByState: (isUsage: Boolean, state: TouchState) -> Color = { booleanValue, state ->
                when {
                    // This uses the same grid, with the else giving enabledTouchedStrokeColor.
                    !booleanValue && state == TouchState.Idle -> disabledIdleStrokeColor
                    !booleanValue && state == TouchState.Focused -> disabledFocusedStrokeColor
                    !booleanValue && state == TouchState.Hovered -> disabledHoveredStrokeColor
                    !booleanValue && state == TouchState.Touched -> disabledTouchedStrokeColor
                    booleanValue && state == TouchState.Idle -> enabledIdleStrokeColor
                    booleanValue && state == TouchState.Focused -> enabledFocusedStrokeColor
                    booleanValue && state == TouchState.Hovered -> enabledHoveredStrokeColor
                    booleanValue && state == TouchState.Touched -> enabledTouchedStrokeColor
                    else -> enabledTouchedStrokeColor
                }
            }

            /** Global bulb style key for the touch state; hovered falls back to the pressed key. */
            val globalBulbStyleKeyByState: (TouchState) -> String = { state ->
                when (state) {
                    // This matches globalBulbStyleDataByState branch for branch. Changing one side
                    // alone would pair a key with the style data of another state.
                    TouchState.Idle -> defaultGlobalBulbStyleKey
                    TouchState.Focused -> focusedGlobalBulbStyleKey
                    TouchState.Touched -> pressedGlobalBulbStyleKey
                    else -> pressedGlobalBulbStyleKey
                }
            }

            /** Loader style key for the touch state. */
            val loaderStyleKeyByState: (TouchState) -> String = { state ->
                when (state) {
                    // This matches loaderStyleDataByState branch for branch, so the key and the
                    // style data stay paired.
                    TouchState.Idle -> idleLoaderStyleKey
                    TouchState.Focused -> focusedLoaderStyleKey
                    TouchState.Hovered -> hoveredLoaderStyleKey
                    TouchState.Touched -> touchedLoaderStyleKey
                    else -> touchedLoaderStyleKey
                }
            }

            /** Scale ratio for the enabled flag and touch state. */
            val scaleRatioByState: (isUsage: Boolean, state: TouchState) -> Float = { booleanValue, state ->
                when {
                    // This uses the same flag and state grid as the color lookups, and unnamed
                    // states again resolve to the enabled touched ratio. Example: (true,
                    // TouchState.Touched) gives enabledTouchedScaleRatio.
                    !booleanValue && state == TouchState.Idle -> disabledIdleScaleRatio
                    !booleanValue && state == TouchState.Focused -> disabledFocusedScaleRatio
                    !booleanValue && state == TouchState.Hovered -> disabledHoveredScaleRatio
                    !booleanValue && state == TouchState.Touched -> disabledTouchedScaleRatio
                    booleanValue && state == TouchState.Idle -> enabledIdleScaleRatio
                    booleanValue && state == TouchState.Focused -> enabledFocusedScaleRatio
                    booleanValue && state == TouchState.Hovered -> enabledHoveredScaleRatio
                    booleanValue && state == TouchState.Touched -> enabledTouchedScaleRatio
                    else -> enabledTouchedScaleRatio
                }
            }

            /** Icon bulb style key for the touch state; hovered falls back to the pressed key. */
            val iconBulbStyleKeyByState: (TouchState) -> String = { state ->
                when (state) {
                    // This matches iconBulbStyleDataByState branch for branch. Changing one alone
                    // would pair a key with the wrong style data.
                    TouchState.Idle -> defaultIconBulbStyleKey
                    TouchState.Focused -> focusedIconBulbStyleKey
                    TouchState.Touched -> pressedIconBulbStyleKey
                    else -> pressedIconBulbStyleKey
                }
            }

            /** Body opacity for the enabled flag. */
            /**
             * The fill colours carry their own alpha, so the fill layer itself is drawn fully
             * opaque in every state unless a style overrides fillOpacity.
             */
            open val fillOpacity: Float get() = 1f
            val fillOpacityByState: (isUsage: Boolean, state: TouchState) -> Float = { _, _ -> fillOpacity }

            val opacityByState: (isUsage: Boolean) -> Float = { booleanValue ->
                when {
                    // Body opacity depends on the flag only; the touch state is not consulted.
                    !booleanValue -> disabledOpacity
                    booleanValue -> enabledOpacity
                    else -> enabledOpacity
                }
            }

            /** Striked line fill color for the enabled flag and touch state. */
            val strikedLineFillColorByState: (isUsage: Boolean, state: TouchState) -> Color = { booleanValue, state ->
                when {
                    // This uses the same grid, with the else giving
                    // enabledTouchedStrikedLineFillColor.
                    !booleanValue && state == TouchState.Idle -> disabledIdleStrikedLineFillColor
                    !booleanValue && state == TouchState.Focused -> disabledFocusedStrikedLineFillColor
                    !booleanValue && state == TouchState.Hovered -> disabledHoveredStrikedLineFillColor
                    !booleanValue && state == TouchState.Touched -> disabledTouchedStrikedLineFillColor
                    booleanValue && state == TouchState.Idle -> enabledIdleStrikedLineFillColor
                    booleanValue && state == TouchState.Focused -> enabledFocusedStrikedLineFillColor
                    booleanValue && state == TouchState.Hovered -> enabledHoveredStrikedLineFillColor
                    booleanValue && state == TouchState.Touched -> enabledTouchedStrikedLineFillColor
                    else -> enabledTouchedStrikedLineFillColor
                }
            }
        }

        @Immutable
        data object Betane : BaseStyle() {
            // text
            override val disabledIdlePrimaryTextColor: Color = Color(0x00_FFFFFF)
            /**
             * Color(Int) reads the literal as ARGB, so the leading 0x00 alpha makes every colour
             * in this object fully transparent white. This is a real colour value, unlike the
             * Color.Unspecified default in BaseStyle.
             */
            override val disabledFocusedPrimaryTextColor: Color = Color(0x00_FFFFFF)
            override val disabledTouchedPrimaryTextColor: Color = Color(0x00_FFFFFF)
            override val disabledHoveredPrimaryTextColor: Color = Color(0x00_FFFFFF)

            override val enabledIdlePrimaryTextColor: Color = Color(0x00_FFFFFF)
            override val enabledFocusedPrimaryTextColor: Color = Color(0x00_FFFFFF)
            override val enabledTouchedPrimaryTextColor: Color = Color(0x00_FFFFFF)
            override val enabledHoveredPrimaryTextColor: Color = Color(0x00_FFFFFF)

            override val disabledIdleSecondaryTextColor: Color = Color(0x00_FFFFFF)
            override val disabledFocusedSecondaryTextColor: Color = Color(0x00_FFFFFF)
            override val disabledTouchedSecondaryTextColor: Color = Color(0x00_FFFFFF)
            override val disabledHoveredSecondaryTextColor: Color = Color(0x00_FFFFFF)

            override val enabledIdleSecondaryTextColor: Color = Color(0x00_FFFFFF)
            override val enabledFocusedSecondaryTextColor: Color = Color(0x00_FFFFFF)
            override val enabledTouchedSecondaryTextColor: Color = Color(0x00_FFFFFF)
            override val enabledHoveredSecondaryTextColor: Color = Color(0x00_FFFFFF)

            override val disabledIdleStrikedTextColor: Color = Color(0x00_FFFFFF)
            override val disabledFocusedStrikedTextColor: Color = Color(0x00_FFFFFF)
            override val disabledTouchedStrikedTextColor: Color = Color(0x00_FFFFFF)
            override val disabledHoveredStrikedTextColor: Color = Color(0x00_FFFFFF)

            override val enabledIdleStrikedTextColor: Color = Color(0x00_FFFFFF)
            override val enabledFocusedStrikedTextColor: Color = Color(0x00_FFFFFF)
            override val enabledTouchedStrikedTextColor: Color = Color(0x00_FFFFFF)
            override val enabledHoveredStrikedTextColor: Color = Color(0x00_FFFFFF)

            override val disabledIdleStrikedLineFillColor: Color = Color(0x00_FFFFFF)
            override val disabledFocusedStrikedLineFillColor: Color = Color(0x00_FFFFFF)
            override val disabledTouchedStrikedLineFillColor: Color = Color(0x00_FFFFFF)
            override val disabledHoveredStrikedLineFillColor: Color = Color(0x00_FFFFFF)

            override val enabledIdleStrikedLineFillColor: Color = Color(0x00_FFFFFF)
            override val enabledFocusedStrikedLineFillColor: Color = Color(0x00_FFFFFF)
            override val enabledTouchedStrikedLineFillColor: Color = Color(0x00_FFFFFF)
            override val enabledHoveredStrikedLineFillColor: Color = Color(0x00_FFFFFF)

            // stroke
            override val disabledIdleStrokeColor: Color = Color(0x00_FFFFFF)
            override val disabledFocusedStrokeColor: Color = Color(0x00_FFFFFF)
            override val disabledTouchedStrokeColor: Color = Color(0x00_FFFFFF)
            override val disabledHoveredStrokeColor: Color = Color(0x00_FFFFFF)

            override val enabledIdleStrokeColor: Color = Color(0x00_FFFFFF)
            override val enabledFocusedStrokeColor: Color = Color(0x00_FFFFFF)
            override val enabledTouchedStrokeColor: Color = Color(0x00_FFFFFF)
            override val enabledHoveredStrokeColor: Color = Color(0x00_FFFFFF)

            // fill
            override val disabledIdleFillColor: Color = Color(0x00_FFFFFF)
            override val disabledFocusedFillColor: Color = Color(0x00_FFFFFF)
            override val disabledTouchedFillColor: Color = Color(0x00_FFFFFF)
            override val disabledHoveredFillColor: Color = Color(0x00_FFFFFF)

            override val enabledIdleFillColor: Color = Color(0x00_FFFFFF)
            override val enabledFocusedFillColor: Color = Color(0x00_FFFFFF)
            override val enabledTouchedFillColor: Color = Color(0x00_FFFFFF)
            override val enabledHoveredFillColor: Color = Color(0x00_FFFFFF)

            // gradient
            override val disabledIdleFillGradient: DsGradient = ds_settings.gradients.Aufur
            /**
             * Gradients narrow BaseStyle's nullable DsGradient to non-null, and each of the eight
             * states reads its own entry from ds_settings.gradients.
             */
            override val disabledFocusedFillGradient: DsGradient = ds_settings.gradients.Eqakif
            override val disabledTouchedFillGradient: DsGradient = ds_settings.gradients.Nudal
            override val disabledHoveredFillGradient: DsGradient = ds_settings.gradients.Ovcif

            override val enabledIdleFillGradient: DsGradient = ds_settings.gradients.Omyumy
            override val enabledFocusedFillGradient: DsGradient = ds_settings.gradients.Ydaeng
            override val enabledTouchedFillGradient: DsGradient = ds_settings.gradients.Oyrifyt
            override val enabledHoveredFillGradient: DsGradient = ds_settings.gradients.Qivuh

            // transform
            override val disabledIdleScaleRatio: Float = 0.6f
            /**
             * Disabled scale is 0.6 in all four states, so interaction never changes a disabled
             * button's ratio.
             */
            override val disabledFocusedScaleRatio: Float = 0.6f
            override val disabledTouchedScaleRatio: Float = 0.6f
            override val disabledHoveredScaleRatio: Float = 0.6f

            override val enabledIdleScaleRatio: Float = 1.0f
            /**
             * Relative to idle at 1.0, focused and hovered are 2% larger (1.02) and touched is 10%
             * smaller (0.9). On a 100-unit base these give 102, 102 and 90, and every disabled
             * state gives 60.
             */
            override val enabledFocusedScaleRatio: Float = 1.02f
            override val enabledTouchedScaleRatio: Float = 0.9f
            override val enabledHoveredScaleRatio: Float = 1.02f

            /**
             * Whole-button opacity depends only on the enabled state: 0.7 when disabled and 1.0
             * when enabled.
             */
            override val disabledOpacity: Float = 0.7f
            override val enabledOpacity: Float = 1.0f

            // icon
            override val disabledIdleIconColorKey: SoleaColors = SoleaColors.white
            /**
             * Each narrows the base's nullable SoleaColors to non-null white, the key every icon
             * state in the Companion below chains back to.
             */
            override val disabledFocusedIconColorKey: SoleaColors = SoleaColors.white
            override val disabledTouchedIconColorKey: SoleaColors = SoleaColors.white
            override val disabledHoveredIconColorKey: SoleaColors = SoleaColors.white

            override val enabledIdleIconColorKey: SoleaColors = SoleaColors.white
            override val enabledFocusedIconColorKey: SoleaColors = SoleaColors.white
            override val enabledTouchedIconColorKey: SoleaColors = SoleaColors.white
            override val enabledHoveredIconColorKey: SoleaColors = SoleaColors.white

            override var idleIconOpacity: Float = 1f
            override var focusedIconOpacity: Float = 1f
            /**
             * Touch drops icon opacity to 0.4, while the other three states keep it at 1.
             */
            override var touchedIconOpacity: Float = 0.4f
            override var hoveredIconOpacity: Float = 1f

            // badge
            override val enabledIdleBadgeFillColor: Color = Color(0x00_FFFFFF)
            override val enabledFocusedBadgeFillColor: Color = Color(0x00_FFFFFF)
            override val enabledTouchedBadgeFillColor: Color = Color(0x00_FFFFFF)
            override val enabledHoveredBadgeFillColor: Color = Color(0x00_FFFFFF)
            override val disabledIdleBadgeFillColor: Color = Color(0x00_FFFFFF)
            override val disabledFocusedBadgeFillColor: Color = Color(0x00_FFFFFF)
            override val disabledTouchedBadgeFillColor: Color = Color(0x00_FFFFFF)
            override val disabledHoveredBadgeFillColor: Color = Color(0x00_FFFFFF)

            // loader
            override var idleLoaderStyleData: DsLoader.Style.Ceas = DsLoader.Style.Ceas
            /**
             * Narrowed to DsLoader.Style.Ceas, a subtype of the base's nullable
             * DsLoader.Style.BaseStyle. The matching StyleKey strings below name the same style,
             * "ceas", in place of the base's "" default. Loader and pressed bulb entries are vars
             * because the Companion's init block assigns them the same values again.
             */
            override var focusedLoaderStyleData: DsLoader.Style.Ceas = DsLoader.Style.Ceas
            override var touchedLoaderStyleData: DsLoader.Style.Ceas = DsLoader.Style.Ceas
            override var hoveredLoaderStyleData: DsLoader.Style.Ceas = DsLoader.Style.Ceas

            override var idleLoaderStyleKey: String = "ceas"
            override var focusedLoaderStyleKey: String = "ceas"
            override var touchedLoaderStyleKey: String = "ceas"
            override var hoveredLoaderStyleKey: String = "ceas"

            // shadow
            override val defaultGlobalBulbStyleKey: String = "dwafa"
            override var pressedGlobalBulbStyleKey: String = "dwafa"
            override val focusedGlobalBulbStyleKey: String = "dwafa"

            override val defaultIconBulbStyleKey: String = "dwafa"
            override var pressedIconBulbStyleKey: String = "dwafa"
            override val focusedIconBulbStyleKey: String = "dwafa"

            /**
             * Data entries are typed DsBulb.Style.Dwafa, which is narrower than the base's
             * nullable DsBulb.Style.BaseStyle.
             */
            override val defaultGlobalBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa
            override var pressedGlobalBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa
            override val focusedGlobalBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

            override val defaultIconBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa
            override var pressedIconBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa
            override val focusedIconBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa
            /**
             * Companion values are built once, top to bottom, and every Betane instance shares
             * them; the overrides below only read them. Many fields copy the field declared just
             * above them, so a field must stay below the one it copies, and editing the first link
             * of such a chain changes every later link.
             */
            object Companion {
                /**
                 * Стиль глобального бабла по умолчанию.
                 */
                private val defaultGlobalBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

                /**
                 * This key is a separate literal and does not follow defaultGlobalBulbStyleData.
                 * If that style object changes, edit the key too so the data and key name the same
                 * style.
                 */
                private val defaultGlobalBulbStyleKey: String = "dwafa"

                /**
                 * Стиль бабла иконки по умолчанию.
                 */
                private val defaultIconBulbStyleData: DsBulb.Style.Dwafa = defaultGlobalBulbStyleData

                /**
                 * defaultIconBulbStyleData copies the global bulb style, but this key is its own
                 * literal and has to be kept in step by hand.
                 */
                private val defaultIconBulbStyleKey: String = "dwafa"

                /**
                 * Фоновый цвет бейджа в фокусном состоянии сайз-модификатора.
                 */
                private val disabledFocusedBadgeFillColor: Color = DsColor.dublin.color

                /**
                 * Фоновый цвет в фокусном состоянии сайз-модификатора.
                 */
                private val disabledFocusedFillColor: Color = Color(0x28FFFFFF)

                /**
                 * Параметры градиента заливки в фокусном состоянии сайз-модификатора.
                 */
                private val disabledFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT

                /**
                 * Цвет лейбла подсказки в фокусном состоянии сайз-модификатора.
                 */
                private val disabledFocusedIconColorKey: SoleaColors = SoleaColors.white

                /**
                 * Цвет текста основного лейбла в focused-состоянии кнопки в disabled-состоянии сайз-модификатора
                 */
                private val disabledFocusedPrimaryTextColor: Color = DsColor.sofia.color

                /**
                 * Коэффициент масштабирования всего элемента асета в фокусном состоянии сайз-модификатора.
                 */
                private val disabledFocusedScaleRatio: Float = 1.0f

                /**
                 * Цвет текста второстепенного лейбла в  focused-состоянии кнопки в disabled-состоянии сайз-модификатора
                 */
                private val disabledFocusedSecondaryTextColor: Color = Color(0xB7FFFFFF)

                /**
                 * Цвет заливки страйкнутого лейбла в focused-состоянии кнопки в disabled-состоянии сайз-модификатора.
                 */
                private val disabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color

                /**
                 * Цвет текста страйкнутого лейбла в focused-состоянии кнопки в disabled-состоянии сайз-модификатора.
                 */
                private val disabledFocusedStrikedTextColor: Color = Color(0x7AFFFFFF)

                /**
                 * Цвет обводки в фокусном состоянии сайз-модификатора.
                 */
                private val disabledFocusedStrokeColor: Color = Color(0x00FFFFFF)

                /**
                 * Фоновый цвет бейджа в наведённом состоянии сайз-модификатора.
                 */
                private val disabledHoveredBadgeFillColor: Color = DsColor.dublin.color

                /**
                 * Фоновый цвет в наведённом состоянии сайз-модификатора.
                 */
                private val disabledHoveredFillColor: Color = Color(0x28FFFFFF)

                /**
                 * Параметры градиента заливки в наведённом состоянии сайз-модификатора.
                 */
                private val disabledHoveredFillGradient: DsGradient = disabledFocusedFillGradient

                /**
                 * Цвет лейбла подсказки в наведённом состоянии сайз-модификатора.
                 */
                private val disabledHoveredIconColorKey: SoleaColors = disabledFocusedIconColorKey

                /**
                 * Цвет текста основного лейбла в hovered-состоянии кнопки в disabled-состоянии сайз-модификатора
                 */
                private val disabledHoveredPrimaryTextColor: Color = DsColor.sofia.color

                /**
                 * Коэффициент масштабирования всего элемента асета в наведённом состоянии сайз-модификатора.
                 */
                private val disabledHoveredScaleRatio: Float = 1.0f

                /**
                 * Цвет текста второстепенного лейбла в  hovered-состоянии кнопки в disabled-состоянии сайз-модификатора
                 */
                private val disabledHoveredSecondaryTextColor: Color = Color(0xB7FFFFFF)

                /**
                 * Цвет заливки страйкнутого лейбла в hovered-состоянии кнопки в disabled-состоянии сайз-модификатора.
                 */
                private val disabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color

                /**
                 * Цвет текста страйкнутого лейбла в hovered-состоянии кнопки в disabled-состоянии сайз-модификатора.
                 */
                private val disabledHoveredStrikedTextColor: Color = Color(0x7AFFFFFF)

                /**
                 * Цвет обводки в наведённом состоянии сайз-модификатора.
                 */
                private val disabledHoveredStrokeColor: Color = Color(0x00FFFFFF)

                /**
                 * Фоновый цвет бейджа в idle-состоянии сайз-модификатора.
                 */
                private val disabledIdleBadgeFillColor: Color = DsColor.dublin.color

                /**
                 * Фоновый цвет в idle-состоянии сайз-модификатора.
                 */
                private val disabledIdleFillColor: Color = Color(0x28FFFFFF)

                /**
                 * Параметры градиента заливки в idle-состоянии сайз-модификатора.
                 */
                private val disabledIdleFillGradient: DsGradient = disabledHoveredFillGradient

                /**
                 * Цвет лейбла подсказки в idle-состоянии сайз-модификатора.
                 */
                private val disabledIdleIconColorKey: SoleaColors = disabledHoveredIconColorKey

                /**
                 * Цвет текста основного лейбла в idle-состоянии кнопки в disabled-состоянии сайз-модификатора
                 */
                private val disabledIdlePrimaryTextColor: Color = DsColor.sofia.color

                /**
                 * Коэффициент масштабирования всего элемента асета в idle-состоянии сайз-модификатора.
                 */
                private val disabledIdleScaleRatio: Float = 1.0f

                /**
                 * Цвет текста второстепенного лейбла в  idle-состоянии кнопки в disabled-состоянии сайз-модификатора
                 */
                private val disabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)

                /**
                 * Цвет заливки страйкнутого лейбла в idle-состоянии кнопки в disabled-состоянии сайз-модификатора.
                 */
                private val disabledIdleStrikedLineFillColor: Color = DsColor.sofia.color

                /**
                 * Цвет текста страйкнутого лейбла в idle-состоянии кнопки в disabled-состоянии сайз-модификатора.
                 */
                private val disabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)

                /**
                 * Цвет обводки в idle-состоянии сайз-модификатора.
                 */
                private val disabledIdleStrokeColor: Color = Color(0x00FFFFFF)

                /**
                 * Прозрачность всего элемента асета в disabled-состоянии сайз-модификатора.
                 */
                private val disabledOpacity: Float = 0.32f

                // вычисляются, но не сохраняются
                init {
                    // Each expression here is evaluated and its result dropped; the block assigns
                    // no field. Companion initializers run in written order, so it runs after
                    // disabledOpacity and before the disabled touched-state fields.
                    DsColor.dublin.color
                    Color(0x28FFFFFF)
                    DsColor.sofia.color
                    Color(0xB7FFFFFF)
                    DsColor.sofia.color
                    Color(0x7AFFFFFF)
                    Color(0x00FFFFFF)
                }

                /**
                 * Фоновый цвет бейджа в touched-состоянии сайз-модификатора.
                 */
                private val disabledTouchedBadgeFillColor: Color = DsColor.dublin.color

                /**
                 * Фоновый цвет в touched-состоянии сайз-модификатора.
                 */
                private val disabledTouchedFillColor: Color = Color(0x28FFFFFF)

                /**
                 * Параметры градиента заливки в touched-состоянии сайз-модификатора.
                 */
                private val disabledTouchedFillGradient: DsGradient = disabledIdleFillGradient

                /**
                 * Цвет лейбла подсказки в touched-состоянии сайз-модификатора.
                 */
                private val disabledTouchedIconColorKey: SoleaColors = disabledIdleIconColorKey

                /**
                 * Цвет текста основного лейбла в touched-состоянии кнопки в disabled-состоянии сайз-модификатора
                 */
                private val disabledTouchedPrimaryTextColor: Color = DsColor.sofia.color

                /**
                 * Коэффициент масштабирования всего элемента асета в touched-состоянии сайз-модификатора.
                 */
                private val disabledTouchedScaleRatio: Float = 0.96f

                /**
                 * Цвет текста второстепенного лейбла в  touched-состоянии кнопки в disabled-состоянии сайз-модификатора
                 */
                private val disabledTouchedSecondaryTextColor: Color = Color(0xB7FFFFFF)

                /**
                 * Цвет заливки страйкнутого лейбла в touched-состоянии кнопки в disabled-состоянии сайз-модификатора.
                 */
                private val disabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color

                /**
                 * Цвет текста страйкнутого лейбла в touched-состоянии кнопки в disabled-состоянии сайз-модификатора.
                 */
                private val disabledTouchedStrikedTextColor: Color = Color(0x7AFFFFFF)

                /**
                 * Цвет обводки в touched-состоянии сайз-модификатора.
                 */
                private val disabledTouchedStrokeColor: Color = Color(0x00FFFFFF)

                /**
                 * Фоновый цвет бейджа в focused-состоянии сайз-модификатора.
                 */
                private val enabledFocusedBadgeFillColor: Color = DsColor.dublin.color

                /**
                 * Фоновый цвет в focused-состоянии сайз-модификатора.
                 */
                private val enabledFocusedFillColor: Color = Color(0x3DFFFFFF)

                /**
                 * Параметры градиента заливки в focused-состоянии сайз-модификатора.
                 */
                private val enabledFocusedFillGradient: DsGradient = disabledTouchedFillGradient

                /**
                 * Цвет лейбла подсказки в focused-состоянии сайз-модификатора.
                 */
                private val enabledFocusedIconColorKey: SoleaColors = disabledTouchedIconColorKey

                /**
                 * Цвет текста основного лейбла в focused-состоянии сайз-модификатора.
                 */
                private val enabledFocusedPrimaryTextColor: Color = DsColor.sofia.color

                /**
                 * Коэффициент масштабирования всего элемента асета в focused-состоянии сайз-модификатора.
                 */
                private val enabledFocusedScaleRatio: Float = 1.0f

                /**
                 * Цвет текста второстепенного лейбла, который располагается выше основного, в focused-состоянии сайз-модификатора.
                 */
                private val enabledFocusedSecondaryTextColor: Color = Color(0xB7FFFFFF)

                /**
                 * Цвет заливки страйкнутого лейбла в focused-состоянии сайз-модификатора.
                 */
                private val enabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color

                /**
                 * Цвет текста зачеркнутого лейбла, который располагается рядом с основным, в focused-состоянии сайз-модификатора.
                 */
                private val enabledFocusedStrikedTextColor: Color = Color(0x7AFFFFFF)

                /**
                 * Цвет обводки в focused-состоянии сайз-модификатора.
                 */
                private val enabledFocusedStrokeColor: Color = Color(0x00FFFFFF)

                /**
                 * Фоновый цвет бейджа в наведённом состоянии сайз-модификатора.
                 */
                private val enabledHoveredBadgeFillColor: Color = DsColor.dublin.color

                /**
                 * Фоновый цвет в наведённом состоянии сайз-модификатора.
                 */
                private val enabledHoveredFillColor: Color = Color(0x3DFFFFFF)

                /**
                 * Параметры градиента заливки в наведённом состоянии сайз-модификатора.
                 */
                private val enabledHoveredFillGradient: DsGradient = enabledFocusedFillGradient

                /**
                 * Цвет лейбла подсказки в наведённом состоянии сайз-модификатора.
                 */
                private val enabledHoveredIconColorKey: SoleaColors = enabledFocusedIconColorKey

                /**
                 * Цвет текста основного лейбла в hovered-состоянии сайз-модификатора.
                 */
                private val enabledHoveredPrimaryTextColor: Color = DsColor.sofia.color

                /**
                 * Коэффициент масштабирования всего элемента асета в наведённом состоянии сайз-модификатора.
                 */
                private val enabledHoveredScaleRatio: Float = 1.0f

                /**
                 * Цвет текста второстепенного лейбла, который располагается выше основного, в hovered-состоянии сайз-модификатора.
                 */
                private val enabledHoveredSecondaryTextColor: Color = Color(0xB7FFFFFF)

                /**
                 * Цвет заливки страйкнутого лейбла в hovered-состоянии сайз-модификатора.
                 */
                private val enabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color

                /**
                 * Цвет текста зачеркнутого лейбла, который располагается рядом с основным, в hovered-состоянии сайз-модификатора.
                 */
                private val enabledHoveredStrikedTextColor: Color = Color(0x7AFFFFFF)

                /**
                 * Цвет обводки в наведённом состоянии сайз-модификатора.
                 */
                private val enabledHoveredStrokeColor: Color = Color(0x00FFFFFF)

                /**
                 * Фоновый цвет бейджа в idle-состоянии сайз-модификатора.
                 */
                private val enabledIdleBadgeFillColor: Color = DsColor.dublin.color

                /**
                 * Фоновый цвет в idle-состоянии сайз-модификатора.
                 */
                private val enabledIdleFillColor: Color = Color(0x28FFFFFF)

                /**
                 * Параметры градиента заливки в idle-состоянии сайз-модификатора.
                 */
                private val enabledIdleFillGradient: DsGradient = enabledHoveredFillGradient

                /**
                 * Цвет лейбла подсказки в idle-состоянии сайз-модификатора.
                 */
                private val enabledIdleIconColorKey: SoleaColors = enabledHoveredIconColorKey

                /**
                 * Цвет текста основного лейбла в idle-состоянии сайз-модификатора.
                 */
                private val enabledIdlePrimaryTextColor: Color = DsColor.sofia.color

                /**
                 * Коэффициент масштабирования всего элемента асета в idle-состоянии сайз-модификатора.
                 */
                private val enabledIdleScaleRatio: Float = 1.0f

                /**
                 * Цвет текста второстепенного лейбла, который располагается выше основного, в idle-состоянии сайз-модификатора.
                 */
                private val enabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)

                /**
                 * Цвет заливки страйкнутого лейбла в idle-состоянии сайз-модификатора.
                 */
                private val enabledIdleStrikedLineFillColor: Color = DsColor.sofia.color

                /**
                 * Цвет текста зачеркнутого лейбла, который располагается рядом с основным, в idle-состоянии сайз-модификатора.
                 */
                private val enabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)

                /**
                 * Цвет обводки в idle-состоянии сайз-модификатора.
                 */
                private val enabledIdleStrokeColor: Color = Color(0x00FFFFFF)

                /**
                 * Прозрачность всего элемента асета в enabled-состоянии сайз-модификатора.
                 */
                private val enabledOpacity: Float = 1.0f

                // вычисляются, но не сохраняются
                init {
                    // Like the block after disabledOpacity, this one assigns nothing. Its values
                    // follow the enabled touched-state fields declared after it, including the
                    // fill literal 0x28F5F5F5, which no other state uses.
                    DsColor.dublin.color
                    Color(0x28F5F5F5)
                    DsColor.sofia.color
                    Color(0xB7FFFFFF)
                    DsColor.sofia.color
                    Color(0x7AFFFFFF)
                    Color(0x00FFFFFF)
                }

                /**
                 * Фоновый цвет бейджа в touched-состоянии сайз-модификатора.
                 */
                private val enabledTouchedBadgeFillColor: Color = DsColor.dublin.color

                /**
                 * Фоновый цвет в touched-состоянии сайз-модификатора.
                 */
                private val enabledTouchedFillColor: Color = Color(0x28F5F5F5)

                /**
                 * Параметры градиента заливки в touched-состоянии сайз-модификатора.
                 */
                private val enabledTouchedFillGradient: DsGradient = enabledIdleFillGradient

                /**
                 * Цвет лейбла подсказки в touched-состоянии сайз-модификатора.
                 */
                private val enabledTouchedIconColorKey: SoleaColors = enabledIdleIconColorKey

                /**
                 * Цвет текста основного лейбла в touched-состоянии сайз-модификатора.
                 */
                private val enabledTouchedPrimaryTextColor: Color = DsColor.sofia.color

                /**
                 * Коэффициент масштабирования всего элемента асета в touched-состоянии сайз-модификатора.
                 */
                private val enabledTouchedScaleRatio: Float = 0.96f

                /**
                 * Цвет текста второстепенного лейбла, который располагается выше основного, в touched-состоянии сайз-модификатора.
                 */
                private val enabledTouchedSecondaryTextColor: Color = Color(0xB7FFFFFF)

                /**
                 * Цвет заливки страйкнутого лейбла в touched-состоянии сайз-модификатора.
                 */
                private val enabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color

                /**
                 * Цвет текста зачеркнутого лейбла, который располагается рядом с основным, в touched-состоянии сайз-модификатора.
                 */
                private val enabledTouchedStrikedTextColor: Color = Color(0x7AFFFFFF)

                /**
                 * Цвет обводки в touched-состоянии сайз-модификатора.
                 */
                private val enabledTouchedStrokeColor: Color = Color(0x00FFFFFF)

                /**
                 * Стиль глобального бабла для асетов с действиями (кнопки, поля ввода и пр.), в фокусном состоянии сайз-модификатора.
                 */
                private val focusedGlobalBulbStyleData: DsBulb.Style.Dwafa = defaultIconBulbStyleData

                /**
                 * focusedGlobalBulbStyleData copies the default icon bulb style, but this key does
                 * not follow it; update both together.
                 */
                private val focusedGlobalBulbStyleKey: String = "dwafa"

                /**
                 * Стиль бабла иконки в фокусном состоянии сайз-модификатора.
                 */
                private val focusedIconBulbStyleData: DsBulb.Style.Dwafa = focusedGlobalBulbStyleData

                /**
                 * Same pairing rule: the data comes through the chain, the key is typed in.
                 */
                private val focusedIconBulbStyleKey: String = "dwafa"

                // непрозрачность иконки и стили лоадера и баблов по состояниям
                init {
                    // The assignments in this block run after focusedIconBulbStyleData is
                    // initialized, which pressedGlobalBulbStyleData depends on. Moving the block
                    // above that declaration would read the property before its initializer, which
                    // Kotlin rejects.
                    focusedIconOpacity = 1.0f
                    focusedLoaderStyleData = DsLoader.Style.Ceas
                    focusedLoaderStyleKey = "ceas"
                    hoveredIconOpacity = 1.0f
                    // Loader style data is copied in order focused, hovered, idle, touched, so all
                    // four hold DsLoader.Style.Ceas. Each assignment reads the one before it, so
                    // the order must be kept.
                    hoveredLoaderStyleData = focusedLoaderStyleData
                    // Loader keys are literals and do not follow the copied data; keep each key
                    // matching its style.
                    hoveredLoaderStyleKey = "ceas"
                    idleIconOpacity = 1.0f
                    idleLoaderStyleData = hoveredLoaderStyleData
                    idleLoaderStyleKey = "ceas"
                    // The pressed bulb styles extend the bulb chain that starts at
                    // defaultGlobalBulbStyleData. As a result, all six bulb style fields hold
                    // DsBulb.Style.Dwafa.
                    pressedGlobalBulbStyleData = focusedIconBulbStyleData
                    pressedGlobalBulbStyleKey = "dwafa"
                    // This copies the pressed global bulb style assigned just above, so it must
                    // stay after it.
                    pressedIconBulbStyleData = pressedGlobalBulbStyleData
                    pressedIconBulbStyleKey = "dwafa"
                    // The touched icon opacity is 1.0f, like focused, hovered and idle, so the
                    // icon's own opacity does not change with state.
                    touchedIconOpacity = 1.0f
                    touchedLoaderStyleData = idleLoaderStyleData
                    touchedLoaderStyleKey = "ceas"
                }

            }
        }

    @Immutable
    object Dafu: BaseStyle() {
      override val enabledIdleIconColorKey: SoleaColors = SoleaColors.white

      override val enabledIdleBadgeFillColor: Color = DsColor.dublin.color

      /**
       * Colours are packed as 0xAARRGGBB. 0x14 is an alpha of 20/255, about 8%, so this is a faint
       * white wash.
       */
      override val enabledIdleFillColor: Color = Color(0x14FFFFFF)

      override val enabledIdleFillGradient: DsGradient = DsGradient.NO_GRADIENT

      override val enabledIdlePrimaryTextColor: Color = Color(0xB7FFFFFF)

      override val enabledIdleScaleRatio: Float = 1f

      override val enabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)

      override val enabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)

      override val enabledIdleStrikedLineFillColor: Color = Color(0xB7FFFFFF)

      override val enabledIdleStrokeColor: Color = Color(0x14FFFFFF)

      override val enabledHoveredIconColorKey: SoleaColors = SoleaColors.white

      override val enabledHoveredBadgeFillColor: Color = DsColor.dublin.color

      /**
       * Hover and focus double the fill alpha to 0x28 (40/255, about 16%). The stroke below does
       * the same, so the pair brightens together.
       */
      override val enabledHoveredFillColor: Color = Color(0x28FFFFFF)

      /**
       * Hovered, focused and touched gradients all chain back to the idle gradient. This depends
       * on the idle property being initialized earlier in the object.
       */
      override val enabledHoveredFillGradient: DsGradient = enabledIdleFillGradient

      override val enabledHoveredPrimaryTextColor: Color = enabledIdlePrimaryTextColor

      override val enabledHoveredScaleRatio: Float = 1f

      override val enabledHoveredSecondaryTextColor: Color = enabledIdleSecondaryTextColor

      override val enabledHoveredStrikedTextColor: Color = enabledIdleStrikedTextColor

      override val enabledHoveredStrikedLineFillColor: Color = enabledIdleStrikedLineFillColor

      override val enabledHoveredStrokeColor: Color = Color(0x28FFFFFF)

      override val enabledFocusedIconColorKey: SoleaColors = SoleaColors.white

      override val enabledFocusedBadgeFillColor: Color = DsColor.dublin.color

      override val enabledFocusedFillColor: Color = Color(0x28FFFFFF)

      override val enabledFocusedFillGradient: DsGradient = enabledIdleFillGradient

      override val enabledFocusedPrimaryTextColor: Color = enabledIdlePrimaryTextColor

      override val enabledFocusedScaleRatio: Float = 1f

      override val enabledFocusedSecondaryTextColor: Color = enabledIdleSecondaryTextColor

      override val enabledFocusedStrikedTextColor: Color = enabledIdleStrikedTextColor

      override val enabledFocusedStrikedLineFillColor: Color = enabledIdleStrikedLineFillColor

      override val enabledFocusedStrokeColor: Color = Color(0x28FFFFFF)

      // State colours that are computed but not kept
      init {
        DsColor.dublin.color
        Color(0x14FFFFFF)
        Color(0xB7FFFFFF)
        Color(0xB7FFFFFF)
        Color(0xB7FFFFFF)
        Color(0x7AFFFFFF)
        Color(0x14FFFFFF)
      }

      override val enabledTouchedIconColorKey: SoleaColors = SoleaColors.white

      override val enabledTouchedBadgeFillColor: Color = DsColor.dublin.color

      override val enabledTouchedFillColor: Color = Color(0x14FFFFFF)

      override val enabledTouchedFillGradient: DsGradient = enabledIdleFillGradient

      override val enabledTouchedPrimaryTextColor: Color = enabledIdlePrimaryTextColor

      override val enabledTouchedScaleRatio: Float = 0.96f

      override val enabledTouchedSecondaryTextColor: Color = enabledIdleSecondaryTextColor

      override val enabledTouchedStrikedTextColor: Color = enabledIdleStrikedTextColor

      override val enabledTouchedStrikedLineFillColor: Color = enabledIdleStrikedLineFillColor

      override val enabledTouchedStrokeColor: Color = Color(0x14FFFFFF)

      override val disabledIdleIconColorKey: SoleaColors = SoleaColors.white

      override val disabledIdleBadgeFillColor: Color = DsColor.dublin.color

      override val disabledIdleFillColor: Color = Color(0x14FFFFFF)

      /**
       * This resolves through enabledHoveredFillGradient to enabledIdleFillGradient, so every
       * disabled state has no gradient. It must stay below enabledHoveredFillGradient.
       */
      override val disabledIdleFillGradient: DsGradient = enabledHoveredFillGradient

      /**
       * Disabled colours repeat the idle literals instead of referencing the idle properties.
       * Editing an idle colour therefore leaves the disabled look unchanged, and both must be
       * edited to keep them equal.
       */
      override val disabledIdlePrimaryTextColor: Color = Color(0xB7FFFFFF)

      override val disabledIdleScaleRatio: Float = 1f

      override val disabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)

      override val disabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)

      override val disabledIdleStrikedLineFillColor: Color = Color(0xB7FFFFFF)

      override val disabledIdleStrokeColor: Color = Color(0x14FFFFFF)

      override val disabledHoveredIconColorKey: SoleaColors = SoleaColors.white

      override val disabledHoveredBadgeFillColor: Color = DsColor.dublin.color

      override val disabledHoveredFillColor: Color = Color(0x14FFFFFF)

      override val disabledHoveredFillGradient: DsGradient = enabledHoveredFillGradient

      override val disabledHoveredPrimaryTextColor: Color = Color(0xB7FFFFFF)

      override val disabledHoveredScaleRatio: Float = 1f

      override val disabledHoveredSecondaryTextColor: Color = Color(0xB7FFFFFF)

      override val disabledHoveredStrikedTextColor: Color = Color(0x7AFFFFFF)

      override val disabledHoveredStrikedLineFillColor: Color = Color(0xB7FFFFFF)

      override val disabledHoveredStrokeColor: Color = Color(0x14FFFFFF)

      override val disabledFocusedIconColorKey: SoleaColors = SoleaColors.white

      override val disabledFocusedBadgeFillColor: Color = DsColor.dublin.color

      override val disabledFocusedFillColor: Color = Color(0x14FFFFFF)

      override val disabledFocusedFillGradient: DsGradient = enabledHoveredFillGradient

      override val disabledFocusedPrimaryTextColor: Color = Color(0xB7FFFFFF)

      override val disabledFocusedScaleRatio: Float = 1f

      override val disabledFocusedSecondaryTextColor: Color = Color(0xB7FFFFFF)

      override val disabledFocusedStrikedTextColor: Color = Color(0x7AFFFFFF)

      override val disabledFocusedStrikedLineFillColor: Color = Color(0xB7FFFFFF)

      override val disabledFocusedStrokeColor: Color = Color(0x14FFFFFF)

      override val disabledTouchedIconColorKey: SoleaColors = SoleaColors.white

      override val disabledTouchedBadgeFillColor: Color = DsColor.dublin.color

      override val disabledTouchedFillColor: Color = Color(0x14FFFFFF)

      override val disabledTouchedFillGradient: DsGradient = enabledHoveredFillGradient

      override val disabledTouchedPrimaryTextColor: Color = Color(0xB7FFFFFF)

      /**
       * A disabled button still shrinks to 0.96 when touched, the same as an enabled one.
       */
      override val disabledTouchedScaleRatio: Float = 0.96f

      override val disabledTouchedSecondaryTextColor: Color = Color(0xB7FFFFFF)

      override val disabledTouchedStrikedTextColor: Color = Color(0x7AFFFFFF)

      override val disabledTouchedStrikedLineFillColor: Color = Color(0xB7FFFFFF)

      override val disabledTouchedStrokeColor: Color = Color(0x14FFFFFF)

      /**
       * 0.32 is applied to the disabled button as a whole. The idle-like colours above therefore
       * show at about a third of their strength; for example, 0xB7 text (about 72%) ends near 23%.
       */
      override val disabledOpacity: Float = 0.32f

      override val defaultIconBulbStyleKey: String = "dwafa"

      override val defaultIconBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

      override val focusedIconBulbStyleKey: String = "dwafa"

      override val focusedIconBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

      override val pressedIconBulbStyleKey: String = "dwafa"

      override val pressedIconBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

      override val defaultGlobalBulbStyleKey: String = "dwafa"

      override val defaultGlobalBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

      override val focusedGlobalBulbStyleKey: String = "dwafa"

      override val focusedGlobalBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

      override val pressedGlobalBulbStyleKey: String = "dwafa"

      override val pressedGlobalBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

      override val focusedLoaderStyleKey: String = "ceas"

      override val focusedLoaderStyleData: DsLoader.Style.Ceas = DsLoader.Style.Ceas

      override val touchedLoaderStyleKey: String = "ceas"

      override val touchedLoaderStyleData: DsLoader.Style.Ceas = DsLoader.Style.Ceas

      override val hoveredLoaderStyleKey: String = "ceas"

      override val hoveredLoaderStyleData: DsLoader.Style.Ceas = DsLoader.Style.Ceas

      override val idleLoaderStyleKey: String = "ceas"

      override val idleLoaderStyleData: DsLoader.Style.Ceas = DsLoader.Style.Ceas

      override val idleIconOpacity: Float = 0.72f

      override val focusedIconOpacity: Float = 0.72f

      override val touchedIconOpacity: Float = 0.72f

      override val hoveredIconOpacity: Float = 0.72f

      override val enabledOpacity: Float = 1f

            // Shared values returned by the overridden properties above
            object Companion {
                /**
                 * These values live in the companion, so they are initialised once together with
                 * the Dafu class and then read by every Dafu instance. Each instance only forwards
                 * to them and holds no copies of its own.
                 */
                val disabledFocusedSecondaryTextColor: Color get() = Dafu.disabledFocusedSecondaryTextColor
                val disabledFocusedStrikedLineFillColor: Color get() = Dafu.disabledFocusedStrikedLineFillColor
                val disabledFocusedStrikedTextColor: Color get() = Dafu.disabledFocusedStrikedTextColor
                val disabledFocusedStrokeColor: Color get() = Dafu.disabledFocusedStrokeColor
                val disabledHoveredBadgeFillColor: Color get() = Dafu.disabledHoveredBadgeFillColor
                val disabledHoveredFillColor: Color get() = Dafu.disabledHoveredFillColor
                val disabledHoveredFillGradient: ru.valvonex.dskt.DsGradient get() = Dafu.disabledHoveredFillGradient
                val disabledHoveredIconColorKey: ru.valvonex.dskt.generated.solea.SoleaColors get() = Dafu.disabledHoveredIconColorKey
                val disabledHoveredPrimaryTextColor: Color get() = Dafu.disabledHoveredPrimaryTextColor
                val disabledHoveredScaleRatio: Float get() = Dafu.disabledHoveredScaleRatio
                val disabledHoveredSecondaryTextColor: Color get() = Dafu.disabledHoveredSecondaryTextColor
                val disabledHoveredStrikedLineFillColor: Color get() = Dafu.disabledHoveredStrikedLineFillColor
                val disabledHoveredStrikedTextColor: Color get() = Dafu.disabledHoveredStrikedTextColor
                val disabledHoveredStrokeColor: Color get() = Dafu.disabledHoveredStrokeColor
                val disabledIdleBadgeFillColor: Color get() = Dafu.disabledIdleBadgeFillColor
                val disabledIdleFillColor: Color get() = Dafu.disabledIdleFillColor
                val disabledIdleFillGradient: ru.valvonex.dskt.DsGradient get() = Dafu.disabledIdleFillGradient
                val disabledIdleIconColorKey: ru.valvonex.dskt.generated.solea.SoleaColors get() = Dafu.disabledIdleIconColorKey
                val disabledIdlePrimaryTextColor: Color get() = Dafu.disabledIdlePrimaryTextColor
                val disabledIdleScaleRatio: Float get() = Dafu.disabledIdleScaleRatio
                val disabledIdleSecondaryTextColor: Color get() = Dafu.disabledIdleSecondaryTextColor
                val disabledIdleStrikedLineFillColor: Color get() = Dafu.disabledIdleStrikedLineFillColor
                val disabledIdleStrikedTextColor: Color get() = Dafu.disabledIdleStrikedTextColor
                val disabledIdleStrokeColor: Color get() = Dafu.disabledIdleStrokeColor
                val disabledOpacity: Float get() = Dafu.disabledOpacity
                val disabledTouchedBadgeFillColor: Color get() = Dafu.disabledTouchedBadgeFillColor
                val disabledTouchedFillColor: Color get() = Dafu.disabledTouchedFillColor
                val disabledTouchedFillGradient: ru.valvonex.dskt.DsGradient get() = Dafu.disabledTouchedFillGradient
                val disabledTouchedIconColorKey: ru.valvonex.dskt.generated.solea.SoleaColors get() = Dafu.disabledTouchedIconColorKey
                val disabledTouchedPrimaryTextColor: Color get() = Dafu.disabledTouchedPrimaryTextColor
                val disabledTouchedScaleRatio: Float get() = Dafu.disabledTouchedScaleRatio
                val disabledTouchedSecondaryTextColor: Color get() = Dafu.disabledTouchedSecondaryTextColor
                val disabledTouchedStrikedLineFillColor: Color get() = Dafu.disabledTouchedStrikedLineFillColor
                val disabledTouchedStrikedTextColor: Color get() = Dafu.disabledTouchedStrikedTextColor
                val disabledTouchedStrokeColor: Color get() = Dafu.disabledTouchedStrokeColor
                val enabledFocusedBadgeFillColor: Color get() = Dafu.enabledFocusedBadgeFillColor
                val enabledFocusedFillColor: Color get() = Dafu.enabledFocusedFillColor
                val enabledFocusedFillGradient: ru.valvonex.dskt.DsGradient get() = Dafu.enabledFocusedFillGradient
                val enabledFocusedIconColorKey: ru.valvonex.dskt.generated.solea.SoleaColors get() = Dafu.enabledFocusedIconColorKey
                val enabledFocusedPrimaryTextColor: Color get() = Dafu.enabledFocusedPrimaryTextColor
                val enabledFocusedScaleRatio: Float get() = Dafu.enabledFocusedScaleRatio
                val enabledFocusedSecondaryTextColor: Color get() = Dafu.enabledFocusedSecondaryTextColor
                val enabledFocusedStrikedLineFillColor: Color get() = Dafu.enabledFocusedStrikedLineFillColor
                val enabledFocusedStrikedTextColor: Color get() = Dafu.enabledFocusedStrikedTextColor
                val enabledFocusedStrokeColor: Color get() = Dafu.enabledFocusedStrokeColor
                val enabledHoveredBadgeFillColor: Color get() = Dafu.enabledHoveredBadgeFillColor
                val enabledHoveredFillColor: Color get() = Dafu.enabledHoveredFillColor
                val enabledHoveredFillGradient: ru.valvonex.dskt.DsGradient get() = Dafu.enabledHoveredFillGradient
                val enabledHoveredIconColorKey: ru.valvonex.dskt.generated.solea.SoleaColors get() = Dafu.enabledHoveredIconColorKey
                val enabledHoveredPrimaryTextColor: Color get() = Dafu.enabledHoveredPrimaryTextColor
                val enabledHoveredScaleRatio: Float get() = Dafu.enabledHoveredScaleRatio
                val enabledHoveredSecondaryTextColor: Color get() = Dafu.enabledHoveredSecondaryTextColor
                val enabledHoveredStrikedLineFillColor: Color get() = Dafu.enabledHoveredStrikedLineFillColor
                val enabledHoveredStrikedTextColor: Color get() = Dafu.enabledHoveredStrikedTextColor
                val enabledHoveredStrokeColor: Color get() = Dafu.enabledHoveredStrokeColor
                val enabledIdleBadgeFillColor: Color get() = Dafu.enabledIdleBadgeFillColor
                val enabledIdleFillColor: Color get() = Dafu.enabledIdleFillColor
                val enabledIdleFillGradient: ru.valvonex.dskt.DsGradient get() = Dafu.enabledIdleFillGradient
                val enabledIdleIconColorKey: ru.valvonex.dskt.generated.solea.SoleaColors get() = Dafu.enabledIdleIconColorKey
                val enabledIdlePrimaryTextColor: Color get() = Dafu.enabledIdlePrimaryTextColor
                val enabledIdleScaleRatio: Float get() = Dafu.enabledIdleScaleRatio
                val enabledIdleSecondaryTextColor: Color get() = Dafu.enabledIdleSecondaryTextColor
                val enabledIdleStrikedLineFillColor: Color get() = Dafu.enabledIdleStrikedLineFillColor
                val enabledIdleStrikedTextColor: Color get() = Dafu.enabledIdleStrikedTextColor
                val enabledIdleStrokeColor: Color get() = Dafu.enabledIdleStrokeColor
                val enabledOpacity: Float get() = Dafu.enabledOpacity
                val enabledTouchedBadgeFillColor: Color get() = Dafu.enabledTouchedBadgeFillColor
                val enabledTouchedFillColor: Color get() = Dafu.enabledTouchedFillColor
                val enabledTouchedFillGradient: ru.valvonex.dskt.DsGradient get() = Dafu.enabledTouchedFillGradient
                val enabledTouchedIconColorKey: ru.valvonex.dskt.generated.solea.SoleaColors get() = Dafu.enabledTouchedIconColorKey
                val enabledTouchedPrimaryTextColor: Color get() = Dafu.enabledTouchedPrimaryTextColor
                val enabledTouchedScaleRatio: Float get() = Dafu.enabledTouchedScaleRatio
                val enabledTouchedSecondaryTextColor: Color get() = Dafu.enabledTouchedSecondaryTextColor
                val enabledTouchedStrikedLineFillColor: Color get() = Dafu.enabledTouchedStrikedLineFillColor
                val enabledTouchedStrikedTextColor: Color get() = Dafu.enabledTouchedStrikedTextColor
                val enabledTouchedStrokeColor: Color get() = Dafu.enabledTouchedStrokeColor
                /**
                 * The companion declares this as DsBulb.Style.Dwafa, while the override above
                 * returns DsBulb.Style.BaseStyle. The getter compiles only because Dwafa is a
                 * subtype of BaseStyle. Code reading the companion directly keeps the narrower
                 * Dwafa type.
                 */
                val focusedGlobalBulbStyleData: DsBulb.Style.Dwafa get() = Dafu.focusedGlobalBulbStyleData
                val focusedGlobalBulbStyleKey: String get() = Dafu.focusedGlobalBulbStyleKey
                val focusedIconBulbStyleData: DsBulb.Style.Dwafa get() = Dafu.focusedIconBulbStyleData
                val focusedIconBulbStyleKey: String get() = Dafu.focusedIconBulbStyleKey
                val focusedIconOpacity: Float get() = Dafu.focusedIconOpacity
                /**
                 * Loaders are narrowed the same way. DsLoader.Style.Ceas must stay a subtype of
                 * DsLoader.Style.BaseStyle for the loader getters above to compile.
                 */
                val focusedLoaderStyleData: DsLoader.Style.Ceas get() = Dafu.focusedLoaderStyleData
                val focusedLoaderStyleKey: String get() = Dafu.focusedLoaderStyleKey
                val hoveredIconOpacity: Float get() = Dafu.hoveredIconOpacity
                val hoveredLoaderStyleData: DsLoader.Style.Ceas get() = Dafu.hoveredLoaderStyleData
                val hoveredLoaderStyleKey: String get() = Dafu.hoveredLoaderStyleKey
                val idleIconOpacity: Float get() = Dafu.idleIconOpacity
                val idleLoaderStyleData: DsLoader.Style.Ceas get() = Dafu.idleLoaderStyleData
                val idleLoaderStyleKey: String get() = Dafu.idleLoaderStyleKey
                val pressedGlobalBulbStyleData: DsBulb.Style.Dwafa get() = Dafu.pressedGlobalBulbStyleData
                val touchedIconOpacity: Float get() = Dafu.touchedIconOpacity

            }
    }
        @Immutable
        object Dairo : BaseStyle() {
            // region // --- Bulb Style Config ---
            override val defaultGlobalBulbStyleData = DsBulb.Style.Dwafa
            /**
             * Each key is its own string literal and is not derived from the data beside it.
             * Changing the style object leaves the key at "dwafa" unless it is edited as well.
             */
            override val defaultGlobalBulbStyleKey = "dwafa"
            override val defaultIconBulbStyleData = defaultGlobalBulbStyleData
            override val defaultIconBulbStyleKey = "dwafa"
            // endregion

            override val disabledFocusedBadgeFillColor = DsColor.dublin.color
            override val disabledFocusedFillColor = Color(0x001F1B2E)
            override val disabledFocusedFillGradient = DsGradient.NO_GRADIENT
            override val disabledFocusedIconColorKey = SoleaColors.axum
            override val disabledFocusedPrimaryTextColor = DsColor.mexico.color
            override val disabledFocusedScaleRatio = 1f
            override val disabledFocusedSecondaryTextColor = Color(0xB7FFFFFF)
            override val disabledFocusedStrikedLineFillColor = DsColor.mexico.color
            override val disabledFocusedStrikedTextColor = Color(0x7AA5A1B2)
            override val disabledFocusedStrokeColor = Color(0x001F1B2E)

            override val disabledHoveredBadgeFillColor = DsColor.dublin.color
            override val disabledHoveredFillColor = Color(0x001F1B2E)
            override val disabledHoveredFillGradient = disabledFocusedFillGradient
            override val disabledHoveredIconColorKey = disabledFocusedIconColorKey
            override val disabledHoveredPrimaryTextColor = DsColor.mexico.color
            override val disabledHoveredScaleRatio = 1f
            override val disabledHoveredSecondaryTextColor = Color(0xB7FFFFFF)
            override val disabledHoveredStrikedLineFillColor = DsColor.mexico.color
            override val disabledHoveredStrikedTextColor = Color(0x7AA5A1B2)
            override val disabledHoveredStrokeColor = Color(0x001F1B2E)

            override val disabledIdleBadgeFillColor = DsColor.dublin.color
            override val disabledIdleFillColor = Color(0x001F1B2E)
            /**
             * Initializers run top to bottom, so this chain only works while each source property
             * is declared above the one that reads it. Moved below, the source would still be
             * unset and the value read here would be null. All four fill gradients resolve to
             * DsGradient.NO_GRADIENT.
             */
            override val disabledIdleFillGradient = disabledHoveredFillGradient
            /**
             * Every disabled icon key resolves through this chain to SoleaColors.axum.
             */
            override val disabledIdleIconColorKey = disabledHoveredIconColorKey
            override val disabledIdlePrimaryTextColor = DsColor.mexico.color
            override val disabledIdleScaleRatio = 1f
            override val disabledIdleSecondaryTextColor = Color(0xB7FFFFFF)
            override val disabledIdleStrikedLineFillColor = DsColor.mexico.color
            override val disabledIdleStrikedTextColor = Color(0x7AA5A1B2)
            override val disabledIdleStrokeColor = Color(0x001F1B2E)

            /**
             * The disabled states use 0.32f, against 1f for the enabled ones.
             */
            override val disabledOpacity = 0.32f

            // Values computed but not stored.
            init {
                DsColor.dublin.color
                Color(0x001F1B2E)
                DsColor.mexico.color
                Color(0xB7FFFFFF)
                DsColor.mexico.color
                Color(0x7AA5A1B2)
                Color(0x001F1B2E)
            }

            override val disabledTouchedBadgeFillColor = DsColor.dublin.color
            override val disabledTouchedFillColor = Color(0x001F1B2E)
            override val disabledTouchedFillGradient = disabledIdleFillGradient
            override val disabledTouchedIconColorKey = disabledIdleIconColorKey
            override val disabledTouchedPrimaryTextColor = DsColor.mexico.color
            /**
             * Touched states shrink the button to 96% of its size, so a 100-unit-wide button draws
             * 96 wide. All other states keep 1f.
             */
            override val disabledTouchedScaleRatio = 0.96f
            override val disabledTouchedSecondaryTextColor = Color(0xB7FFFFFF)
            override val disabledTouchedStrikedLineFillColor = DsColor.mexico.color
            override val disabledTouchedStrikedTextColor = Color(0x7AA5A1B2)
            override val disabledTouchedStrokeColor = Color(0x001F1B2E)

            override val enabledFocusedBadgeFillColor = DsColor.dublin.color
            override val enabledFocusedFillColor = Color(0x001F1B2E)
            override val enabledFocusedFillGradient = disabledTouchedFillGradient
            /**
             * This starts a new chain. Focused, hovered and touched resolve to SoleaColors.white.
             */
            override val enabledFocusedIconColorKey = SoleaColors.white
            override val enabledFocusedPrimaryTextColor = DsColor.mexico.color
            override val enabledFocusedScaleRatio = 1f
            override val enabledFocusedSecondaryTextColor = Color(0xB7FFFFFF)
            override val enabledFocusedStrikedLineFillColor = DsColor.mexico.color
            override val enabledFocusedStrikedTextColor = Color(0x7AA5A1B2)
            override val enabledFocusedStrokeColor = Color(0x001F1B2E)

            override val enabledHoveredBadgeFillColor = DsColor.dublin.color
            override val enabledHoveredFillColor = Color(0x001F1B2E)
            override val enabledHoveredFillGradient = enabledFocusedFillGradient
            override val enabledHoveredIconColorKey = enabledFocusedIconColorKey
            override val enabledHoveredPrimaryTextColor = DsColor.mexico.color
            override val enabledHoveredScaleRatio = 1f
            override val enabledHoveredSecondaryTextColor = Color(0xB7FFFFFF)
            override val enabledHoveredStrikedLineFillColor = DsColor.mexico.color
            override val enabledHoveredStrikedTextColor = Color(0x7AA5A1B2)
            override val enabledHoveredStrokeColor = Color(0x001F1B2E)

            override val enabledIdleBadgeFillColor = DsColor.dublin.color
            override val enabledIdleFillColor = Color(0x001F1B2E)
            override val enabledIdleFillGradient = enabledHoveredFillGradient
            /**
             * This reads the disabled chain, not the enabled one. The idle enabled icon key
             * therefore resolves to SoleaColors.axum, while focused, hovered and touched resolve
             * to white. Repointing disabledTouchedIconColorKey also changes this value.
             */
            override val enabledIdleIconColorKey = disabledTouchedIconColorKey
            override val enabledIdlePrimaryTextColor = DsColor.mexico.color
            override val enabledIdleScaleRatio = 1f
            override val enabledIdleSecondaryTextColor = Color(0xB7FFFFFF)
            override val enabledIdleStrikedLineFillColor = DsColor.mexico.color
            override val enabledIdleStrikedTextColor = Color(0x7AA5A1B2)
            override val enabledIdleStrokeColor = Color(0x001F1B2E)

            override val enabledOpacity = 1f

            override val enabledTouchedBadgeFillColor = DsColor.dublin.color
            override val enabledTouchedFillColor = Color(0x001F1B2E)
            override val enabledTouchedFillGradient = enabledIdleFillGradient
            /**
             * This resolves to SoleaColors.white through enabledHovered and enabledFocused. It
             * does not go through enabledIdleIconColorKey.
             */
            override val enabledTouchedIconColorKey = enabledHoveredIconColorKey
            override val enabledTouchedPrimaryTextColor = DsColor.mexico.color
            override val enabledTouchedScaleRatio = 0.96f
            override val enabledTouchedSecondaryTextColor = Color(0xB7FFFFFF)
            override val enabledTouchedStrikedLineFillColor = DsColor.mexico.color
            override val enabledTouchedStrikedTextColor = Color(0x7AA5A1B2)
            override val enabledTouchedStrokeColor = Color(0x001F1B2E)

            /**
             * Every bulb style resolves to DsBulb.Style.Dwafa through a chain of earlier
             * properties. For example, pressed reads focusedIcon, which reads focusedGlobal, then
             * defaultIcon, then defaultGlobal.
             */
            override val focusedGlobalBulbStyleData = defaultIconBulbStyleData
            override val focusedGlobalBulbStyleKey = "dwafa"
            override val focusedIconBulbStyleData = focusedGlobalBulbStyleData
            override val focusedIconBulbStyleKey = "dwafa"

            override val focusedIconOpacity = 1f

            // region // --- Loader Style Config ---
            override val focusedLoaderStyleData = DsLoader.Style.Ceas
            override val focusedLoaderStyleKey = "ceas"

            override val hoveredIconOpacity = 1f

            override val hoveredLoaderStyleData = focusedLoaderStyleData
            override val hoveredLoaderStyleKey = "ceas"

            override val idleIconOpacity = 1f

            override val idleLoaderStyleData = hoveredLoaderStyleData
            override val idleLoaderStyleKey = "ceas"
            // endregion

            override val pressedGlobalBulbStyleData = focusedIconBulbStyleData
            override val pressedGlobalBulbStyleKey = "dwafa"
            override val pressedIconBulbStyleData = pressedGlobalBulbStyleData
            override val pressedIconBulbStyleKey = "dwafa"

            override val touchedIconOpacity = 1f

            override val touchedLoaderStyleData = idleLoaderStyleData
            override val touchedLoaderStyleKey = "ceas"
        }

        @Immutable
        object Eri : BaseStyle() {
            override val defaultGlobalBulbStyleData = DsBulb.Style.Dwafa
            override val defaultGlobalBulbStyleKey = "dwafa"
            override val defaultIconBulbStyleData = defaultGlobalBulbStyleData
            override val defaultIconBulbStyleKey = "dwafa"
            override val disabledFocusedBadgeFillColor = DsColor.dublin.color
            /**
             * Colors are 0xAARRGGBB. All of Eri's raw colors share RGB 1F1B2E and differ only in
             * alpha. 0x00 is fully transparent, 0x14 = 20/255 ≈ 8%, 0x51 = 81/255 ≈ 32%, 0x7A =
             * 122/255 ≈ 48%, 0xB7 = 183/255 ≈ 72%.
             */
            override val disabledFocusedFillColor = Color(0x001F1B2E)
            /**
             * This gradient is passed down the chain disabledHovered → disabledIdle →
             * disabledTouched → enabledFocused → enabledHovered → enabledIdle → enabledTouched.
             * Every state therefore ends up with NO_GRADIENT. Each link depends on the one
             * declared before it.
             */
            override val disabledFocusedFillGradient = DsGradient.NO_GRADIENT
            /**
             * The icon color key follows the same chain as the gradient, so all states use
             * SoleaColors.varna.
             */
            override val disabledFocusedIconColorKey = SoleaColors.varna
            override val disabledFocusedPrimaryTextColor = DsColor.varna.color
            override val disabledFocusedScaleRatio = 1f
            override val disabledFocusedSecondaryTextColor = Color(0xB71F1B2E)
            override val disabledFocusedStrikedLineFillColor = DsColor.varna.color
            override val disabledFocusedStrikedTextColor = Color(0x7A1F1B2E)
            override val disabledFocusedStrokeColor = Color(0x511F1B2E)
            override val disabledHoveredBadgeFillColor = DsColor.dublin.color
            override val disabledHoveredFillColor = Color(0x001F1B2E)
            override val disabledHoveredFillGradient = disabledFocusedFillGradient
            override val disabledHoveredIconColorKey = disabledFocusedIconColorKey
            override val disabledHoveredPrimaryTextColor = DsColor.varna.color
            override val disabledHoveredScaleRatio = 1f
            override val disabledHoveredSecondaryTextColor = Color(0xB71F1B2E)
            override val disabledHoveredStrikedLineFillColor = DsColor.varna.color
            override val disabledHoveredStrikedTextColor = Color(0x7A1F1B2E)
            override val disabledHoveredStrokeColor = Color(0x511F1B2E)
            override val disabledIdleBadgeFillColor = DsColor.dublin.color
            override val disabledIdleFillColor = Color(0x001F1B2E)
            override val disabledIdleFillGradient = disabledHoveredFillGradient
            override val disabledIdleIconColorKey = disabledHoveredIconColorKey
            override val disabledIdlePrimaryTextColor = DsColor.varna.color
            override val disabledIdleScaleRatio = 1f
            override val disabledIdleSecondaryTextColor = Color(0xB71F1B2E)
            override val disabledIdleStrikedLineFillColor = DsColor.varna.color
            override val disabledIdleStrikedTextColor = Color(0x7A1F1B2E)
            override val disabledIdleStrokeColor = Color(0x511F1B2E)
            /**
             * In the disabled group, only this opacity and the touched scale ratio set the state
             * apart visually. The colors repeat the enabled idle values.
             */
            override val disabledOpacity = 0.48f

            init {
                // Values evaluated without being stored.
                DsColor.dublin.color
                Color(0x001F1B2E)
                DsColor.varna.color
                Color(0xB71F1B2E)
                DsColor.varna.color
                Color(0x7A1F1B2E)
                Color(0x511F1B2E)
            }

            override val disabledTouchedBadgeFillColor = DsColor.dublin.color
            override val disabledTouchedFillColor = Color(0x001F1B2E)
            override val disabledTouchedFillGradient = disabledIdleFillGradient
            override val disabledTouchedIconColorKey = disabledIdleIconColorKey
            override val disabledTouchedPrimaryTextColor = DsColor.varna.color
            /**
             * A touched button is drawn at 96% of its size, for example 200 px wide becomes 192
             * px. Every other state keeps 1f.
             */
            override val disabledTouchedScaleRatio = 0.96f
            override val disabledTouchedSecondaryTextColor = Color(0xB71F1B2E)
            override val disabledTouchedStrikedLineFillColor = DsColor.varna.color
            override val disabledTouchedStrikedTextColor = Color(0x7A1F1B2E)
            override val disabledTouchedStrokeColor = Color(0x511F1B2E)
            override val enabledFocusedBadgeFillColor = DsColor.dublin.color
            override val enabledFocusedFillColor = Color(0x001F1B2E)
            override val enabledFocusedFillGradient = disabledTouchedFillGradient
            override val enabledFocusedIconColorKey = disabledTouchedIconColorKey
            override val enabledFocusedPrimaryTextColor = DsColor.varna.color
            override val enabledFocusedScaleRatio = 1f
            override val enabledFocusedSecondaryTextColor = Color(0xB71F1B2E)
            override val enabledFocusedStrikedLineFillColor = DsColor.varna.color
            override val enabledFocusedStrikedTextColor = Color(0x7A1F1B2E)
            /**
             * The enabled focused, hovered and touched states raise stroke alpha to 0xB7 (about
             * 72%). Idle stays at 0x51 (about 32%), like the disabled states.
             */
            override val enabledFocusedStrokeColor = Color(0xB71F1B2E)
            override val enabledHoveredBadgeFillColor = DsColor.dublin.color
            override val enabledHoveredFillColor = Color(0x001F1B2E)
            override val enabledHoveredFillGradient = enabledFocusedFillGradient
            override val enabledHoveredIconColorKey = enabledFocusedIconColorKey
            override val enabledHoveredPrimaryTextColor = DsColor.varna.color
            override val enabledHoveredScaleRatio = 1f
            override val enabledHoveredSecondaryTextColor = Color(0xB71F1B2E)
            override val enabledHoveredStrikedLineFillColor = DsColor.varna.color
            override val enabledHoveredStrikedTextColor = Color(0x7A1F1B2E)
            override val enabledHoveredStrokeColor = Color(0xB71F1B2E)
            override val enabledIdleBadgeFillColor = DsColor.dublin.color
            override val enabledIdleFillColor = Color(0x001F1B2E)
            override val enabledIdleFillGradient = enabledHoveredFillGradient
            override val enabledIdleIconColorKey = enabledHoveredIconColorKey
            override val enabledIdlePrimaryTextColor = DsColor.varna.color
            override val enabledIdleScaleRatio = 1.00f
            override val enabledIdleSecondaryTextColor = Color(0xB71F1B2E)
            override val enabledIdleStrikedLineFillColor = DsColor.varna.color
            override val enabledIdleStrikedTextColor = Color(0x7A1F1B2E)
            override val enabledIdleStrokeColor = Color(0x511F1B2E)
            override val enabledOpacity = 1f

            init {
                // Values evaluated without being stored.
                DsColor.dublin.color
                Color(0x141F1B2E)
                DsColor.varna.color
                Color(0xB71F1B2E)
                DsColor.varna.color
                Color(0x7A1F1B2E)
                Color(0xB71F1B2E)
            }

            override val enabledTouchedBadgeFillColor = DsColor.dublin.color
            /**
             * Touched is the only state with a visible fill: 0x14, about 8% alpha. All other fills
             * are fully transparent.
             */
            override val enabledTouchedFillColor = Color(0x141F1B2E)
            override val enabledTouchedFillGradient = enabledIdleFillGradient
            override val enabledTouchedIconColorKey = enabledIdleIconColorKey
            override val enabledTouchedPrimaryTextColor = DsColor.varna.color
            override val enabledTouchedScaleRatio = 0.96f
            override val enabledTouchedSecondaryTextColor = Color(0xB71F1B2E)
            override val enabledTouchedStrikedLineFillColor = DsColor.varna.color
            override val enabledTouchedStrikedTextColor = Color(0x7A1F1B2E)
            override val enabledTouchedStrokeColor = Color(0xB71F1B2E)
            /**
             * This resolves to DsBulb.Style.Dwafa through defaultGlobalBulbStyleData. The pressed
             * bulb entries below chain from it in turn.
             */
            override val focusedGlobalBulbStyleData = defaultIconBulbStyleData
            override val focusedGlobalBulbStyleKey = "dwafa"
            override val focusedIconBulbStyleData = focusedGlobalBulbStyleData
            override val focusedIconBulbStyleKey = "dwafa"
            override val focusedIconOpacity = 1f
            /**
             * Eri uses the Ione loader in every state, where Dairo uses Ceas. Each later loader
             * entry copies the one declared above it.
             */
            override val focusedLoaderStyleData = DsLoader.Style.Ione
            override val focusedLoaderStyleKey = "ione"
            override val hoveredIconOpacity = 1f
            override val hoveredLoaderStyleData = focusedLoaderStyleData
            override val hoveredLoaderStyleKey = "ione"
            override val idleIconOpacity = 1f
            override val idleLoaderStyleData = hoveredLoaderStyleData
            override val idleLoaderStyleKey = "ione"
            override val pressedGlobalBulbStyleData = focusedIconBulbStyleData
            override val pressedGlobalBulbStyleKey = "dwafa"
            override val pressedIconBulbStyleData = pressedGlobalBulbStyleData
            override val pressedIconBulbStyleKey = "dwafa"
            override val touchedIconOpacity = 1f
            override val touchedLoaderStyleData = idleLoaderStyleData
            override val touchedLoaderStyleKey = "ione"
        }

        /**
         * Esano sets the same fill, stroke, text, badge and icon values for every enabled/disabled
         * × focused/hovered/idle/touched state. Only the touched scale differs from the other
         * states, and whole-button opacity differs between enabled and disabled.
         */
        @Immutable
        public object Esano : BaseStyle()  {
            public override val defaultGlobalBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

            /**
             * Each key string matches the lowercase name of the style object in its paired Data
             * property ("dwafa" for DsBulb.Style.Dwafa). Change both together.
             */
            public override val defaultGlobalBulbStyleKey: String = "dwafa"

            /**
             * Several properties copy an earlier property instead of repeating a literal. Kotlin
             * runs object initializers in declaration order, so the source property must stay
             * declared above the one that reads it. Otherwise the reference-typed copy reads null
             * while the object is being created.
             */
            public override val defaultIconBulbStyleData: DsBulb.Style.Dwafa = defaultGlobalBulbStyleData

            public override val defaultIconBulbStyleKey: String = "dwafa"

            public override val disabledFocusedBadgeFillColor: Color = DsColor.dublin.color

            /**
             * Compose reads this Long as ARGB. The alpha byte is 0x00, so this fill is fully
             * transparent in every state, as is the matching stroke.
             */
            public override val disabledFocusedFillColor: Color = Color(0x001F1B2E)

            public override val disabledFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT

            public override val disabledFocusedIconColorKey: SoleaColors = SoleaColors.axum

            public override val disabledFocusedPrimaryTextColor: Color = DsColor.sofia.color

            public override val disabledFocusedScaleRatio: Float = 1.00f

            /**
             * An alpha of 0xB7 is 183/255, or about 72% opacity, for secondary text.
             */
            public override val disabledFocusedSecondaryTextColor: Color = Color(0xB7FFFFFF)

            public override val disabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color

            /**
             * An alpha of 0x7A is 122/255, or about 48% opacity, which keeps struck text dimmer
             * than secondary text.
             */
            public override val disabledFocusedStrikedTextColor: Color = Color(0x7AFFFFFF)

            public override val disabledFocusedStrokeColor: Color = Color(0x001F1B2E)

            public override val disabledHoveredBadgeFillColor: Color = DsColor.dublin.color

            public override val disabledHoveredFillColor: Color = Color(0x001F1B2E)

            /**
             * The gradient and icon-key chains pass through every state in declaration order, from
             * disabledFocused through disabledTouched, enabledFocused and onward. A single edit to
             * disabledFocusedFillGradient or disabledFocusedIconColorKey therefore changes all
             * eight states.
             */
            public override val disabledHoveredFillGradient: DsGradient = disabledFocusedFillGradient

            public override val disabledHoveredIconColorKey: SoleaColors = disabledFocusedIconColorKey

            public override val disabledHoveredPrimaryTextColor: Color = DsColor.sofia.color

            public override val disabledHoveredScaleRatio: Float = 1.00f

            public override val disabledHoveredSecondaryTextColor: Color = Color(0xB7FFFFFF)

            public override val disabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color

            public override val disabledHoveredStrikedTextColor: Color = Color(0x7AFFFFFF)

            public override val disabledHoveredStrokeColor: Color = Color(0x001F1B2E)

            public override val disabledIdleBadgeFillColor: Color = DsColor.dublin.color

            public override val disabledIdleFillColor: Color = Color(0x001F1B2E)

            public override val disabledIdleFillGradient: DsGradient = disabledHoveredFillGradient

            public override val disabledIdleIconColorKey: SoleaColors = disabledHoveredIconColorKey

            public override val disabledIdlePrimaryTextColor: Color = DsColor.sofia.color

            public override val disabledIdleScaleRatio: Float = 1.00f

            public override val disabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)

            public override val disabledIdleStrikedLineFillColor: Color = DsColor.sofia.color

            public override val disabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)

            public override val disabledIdleStrokeColor: Color = Color(0x001F1B2E)

            /**
             * This is whole-button opacity while disabled. Stacked on top of the 72% secondary
             * text alpha, it gives about 0.32 × 0.72 ≈ 23%.
             */
            public override val disabledOpacity: Float = 0.32f

            // evaluated without being stored
            init {
                // This block runs between the disabledOpacity and disabledTouched initializers.
                // Its results are discarded, so no property here takes its value from it.
                DsColor.dublin.color
                Color(0x001F1B2E)
                DsColor.sofia.color
                Color(0xB7FFFFFF)
                DsColor.sofia.color
                Color(0x7AFFFFFF)
                Color(0x001F1B2E)
            }

            public override val disabledTouchedBadgeFillColor: Color = DsColor.dublin.color

            public override val disabledTouchedFillColor: Color = Color(0x001F1B2E)

            public override val disabledTouchedFillGradient: DsGradient = disabledIdleFillGradient

            public override val disabledTouchedIconColorKey: SoleaColors = disabledIdleIconColorKey

            public override val disabledTouchedPrimaryTextColor: Color = DsColor.sofia.color

            /**
             * Pressing shrinks the button by 4%, so a 100-wide button draws at 96. Disabled
             * buttons shrink too, so a press still gets visual feedback while the button is
             * inactive.
             */
            public override val disabledTouchedScaleRatio: Float = 0.96f

            public override val disabledTouchedSecondaryTextColor: Color = Color(0xB7FFFFFF)

            public override val disabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color

            public override val disabledTouchedStrikedTextColor: Color = Color(0x7AFFFFFF)

            public override val disabledTouchedStrokeColor: Color = Color(0x001F1B2E)

            public override val enabledFocusedBadgeFillColor: Color = DsColor.dublin.color

            public override val enabledFocusedFillColor: Color = Color(0x001F1B2E)

            public override val enabledFocusedFillGradient: DsGradient = disabledTouchedFillGradient

            public override val enabledFocusedIconColorKey: SoleaColors = disabledTouchedIconColorKey

            public override val enabledFocusedPrimaryTextColor: Color = DsColor.sofia.color

            public override val enabledFocusedScaleRatio: Float = 1.00f

            public override val enabledFocusedSecondaryTextColor: Color = Color(0xB7FFFFFF)

            public override val enabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color

            public override val enabledFocusedStrikedTextColor: Color = Color(0x7AFFFFFF)

            public override val enabledFocusedStrokeColor: Color = Color(0x001F1B2E)

            public override val enabledHoveredBadgeFillColor: Color = DsColor.dublin.color

            public override val enabledHoveredFillColor: Color = Color(0x001F1B2E)

            public override val enabledHoveredFillGradient: DsGradient = enabledFocusedFillGradient

            public override val enabledHoveredIconColorKey: SoleaColors = enabledFocusedIconColorKey

            public override val enabledHoveredPrimaryTextColor: Color = DsColor.sofia.color

            public override val enabledHoveredScaleRatio: Float = 1.00f

            public override val enabledHoveredSecondaryTextColor: Color = Color(0xB7FFFFFF)

            public override val enabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color

            public override val enabledHoveredStrikedTextColor: Color = Color(0x7AFFFFFF)

            public override val enabledHoveredStrokeColor: Color = Color(0x001F1B2E)

            public override val enabledIdleBadgeFillColor: Color = DsColor.dublin.color

            public override val enabledIdleFillColor: Color = Color(0x001F1B2E)

            public override val enabledIdleFillGradient: DsGradient = enabledHoveredFillGradient

            public override val enabledIdleIconColorKey: SoleaColors = enabledHoveredIconColorKey

            public override val enabledIdlePrimaryTextColor: Color = DsColor.sofia.color

            public override val enabledIdleScaleRatio: Float = 1.00f

            public override val enabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)

            public override val enabledIdleStrikedLineFillColor: Color = DsColor.sofia.color

            public override val enabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)

            public override val enabledIdleStrokeColor: Color = Color(0x001F1B2E)

            public override val enabledOpacity: Float = 1.00f

            public override val enabledTouchedBadgeFillColor: Color = DsColor.dublin.color

            public override val enabledTouchedFillColor: Color = Color(0x001F1B2E)

            public override val enabledTouchedFillGradient: DsGradient = enabledIdleFillGradient

            public override val enabledTouchedIconColorKey: SoleaColors = enabledIdleIconColorKey

            public override val enabledTouchedPrimaryTextColor: Color = DsColor.sofia.color

            public override val enabledTouchedScaleRatio: Float = 0.96f

            public override val enabledTouchedSecondaryTextColor: Color = Color(0xB7FFFFFF)

            public override val enabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color

            public override val enabledTouchedStrikedTextColor: Color = Color(0x7AFFFFFF)

            public override val enabledTouchedStrokeColor: Color = Color(0x001F1B2E)

            /**
             * The bulb chain runs from defaultGlobal to defaultIcon, focusedGlobal, focusedIcon,
             * pressedGlobal and pressedIcon. All of them resolve to DsBulb.Style.Dwafa.
             */
            public override val focusedGlobalBulbStyleData: DsBulb.Style.Dwafa = defaultIconBulbStyleData

            public override val focusedGlobalBulbStyleKey: String = "dwafa"

            public override val focusedIconBulbStyleData: DsBulb.Style.Dwafa = focusedGlobalBulbStyleData

            public override val focusedIconBulbStyleKey: String = "dwafa"

            public override val focusedIconOpacity: Float = 1.00f

            /**
             * The loader chain runs from focused to hovered, idle and touched. Reordering these
             * declarations would leave the later entries reading null during initialization.
             */
            public override val focusedLoaderStyleData: DsLoader.Style.Ceas = DsLoader.Style.Ceas

            public override val focusedLoaderStyleKey: String = "ceas"

            public override val hoveredIconOpacity: Float = 1.00f

            public override val hoveredLoaderStyleData: DsLoader.Style.Ceas = focusedLoaderStyleData

            public override val hoveredLoaderStyleKey: String = "ceas"

            public override val idleIconOpacity: Float = 1.00f

            public override val idleLoaderStyleData: DsLoader.Style.Ceas = hoveredLoaderStyleData

            public override val idleLoaderStyleKey: String = "ceas"

            public override val pressedGlobalBulbStyleData: DsBulb.Style.Dwafa = focusedIconBulbStyleData

            public override val pressedGlobalBulbStyleKey: String = "dwafa"

            public override val pressedIconBulbStyleData: DsBulb.Style.Dwafa = pressedGlobalBulbStyleData

            public override val pressedIconBulbStyleKey: String = "dwafa"

            public override val touchedIconOpacity: Float = 1.00f

            public override val touchedLoaderStyleData: DsLoader.Style.Ceas = idleLoaderStyleData

            public override val touchedLoaderStyleKey: String = "ceas"

        }

    /**
     * Fill, badge, text, struck-line and icon values are identical across all eight states.
     * Stroke, scale and opacity are the only values that tell states apart.
     */
    @Immutable
    object Etose: BaseStyle() {

      /**
       * This is the root of the bulb chain. Every Etose bulb style, whether default, focused or
       * pressed and global or icon, resolves to DsBulb.Style.Dwafa through the references that
       * follow. Changing this one value changes them all.
       */
      override val defaultGlobalBulbStyleData = DsBulb.Style.Dwafa

      override val defaultGlobalBulbStyleKey = "dwafa"

      /**
       * This reads a property declared above it. Object properties initialise from top to bottom,
       * so moving this line above its source would capture an uninitialised null. The same holds
       * for every Etose.x reference below, each of which points further up.
       */
      override val defaultIconBulbStyleData = Etose.defaultGlobalBulbStyleData

      override val defaultIconBulbStyleKey = "dwafa"

      override val disabledFocusedBadgeFillColor = DsColor.dublin.color

      /**
       * The colour is ARGB with alpha 0x51, which is 81/255, about 32% black. All fills in Etose
       * use this value.
       */
      override val disabledFocusedFillColor = Color(0x51000000)

      /**
       * This is the root of the fill-gradient chain. Every disabled and enabled state reaches
       * NO_GRADIENT through it, so fills come from the plain FillColor values.
       */
      override val disabledFocusedFillGradient = DsGradient.NO_GRADIENT

      /**
       * This is the root of the icon colour chain. Every state's IconColorKey resolves to
       * SoleaColors.white through it.
       */
      override val disabledFocusedIconColorKey = SoleaColors.white

      override val disabledFocusedPrimaryTextColor = DsColor.sofia.color

      override val disabledFocusedScaleRatio = 1f

      /**
       * Alpha 0xB7 is 183/255, about 72% white. It is used for secondary text and for the enabled
       * focused, hovered and touched strokes.
       */
      override val disabledFocusedSecondaryTextColor = Color(0xB7FFFFFF)

      override val disabledFocusedStrikedLineFillColor = DsColor.sofia.color

      /**
       * Alpha 0x7A is 122/255, about 48% white, used for struck-through text in every state.
       */
      override val disabledFocusedStrikedTextColor = Color(0x7AFFFFFF)

      override val disabledFocusedStrokeColor = Color(0x51FFFFFF)

      override val disabledHoveredBadgeFillColor = DsColor.dublin.color

      override val disabledHoveredFillColor = Color(0x51000000)

      override val disabledHoveredFillGradient = Etose.disabledFocusedFillGradient

      override val disabledHoveredIconColorKey = Etose.disabledFocusedIconColorKey

      override val disabledHoveredPrimaryTextColor = DsColor.sofia.color

      override val disabledHoveredScaleRatio = 1f

      override val disabledHoveredSecondaryTextColor = Color(0xB7FFFFFF)

      override val disabledHoveredStrikedLineFillColor = DsColor.sofia.color

      override val disabledHoveredStrikedTextColor = Color(0x7AFFFFFF)

      override val disabledHoveredStrokeColor = Color(0x51FFFFFF)

      override val disabledIdleBadgeFillColor = DsColor.dublin.color

      override val disabledIdleFillColor = Color(0x51000000)

      override val disabledIdleFillGradient = Etose.disabledHoveredFillGradient

      override val disabledIdleIconColorKey = Etose.disabledHoveredIconColorKey

      override val disabledIdlePrimaryTextColor = DsColor.sofia.color

      override val disabledIdleScaleRatio = 1f

      override val disabledIdleSecondaryTextColor = Color(0xB7FFFFFF)

      override val disabledIdleStrikedLineFillColor = DsColor.sofia.color

      override val disabledIdleStrikedTextColor = Color(0x7AFFFFFF)

      override val disabledIdleStrokeColor = Color(0x51FFFFFF)

      /**
       * Disabled states use 0.48 opacity against 1 for enabled ones. All other disabled colours
       * match their enabled counterparts, apart from the stroke.
       */
      override val disabledOpacity = 0.48f

      // Values computed here but not stored
      init {
        DsColor.dublin.color
        Color(0x51000000)
        DsColor.sofia.color
        Color(0xB7FFFFFF)
        DsColor.sofia.color
        Color(0x7AFFFFFF)
        Color(0x51FFFFFF)
      }

      override val disabledTouchedBadgeFillColor = DsColor.dublin.color

      override val disabledTouchedFillColor = Color(0x51000000)

      override val disabledTouchedFillGradient = Etose.disabledIdleFillGradient

      override val disabledTouchedIconColorKey = Etose.disabledIdleIconColorKey

      override val disabledTouchedPrimaryTextColor = DsColor.sofia.color

      /**
       * Touched is the only state with a scale other than 1, in both disabled and enabled. At 0.96
       * a 200-unit button draws at 192.
       */
      override val disabledTouchedScaleRatio = 0.96f

      override val disabledTouchedSecondaryTextColor = Color(0xB7FFFFFF)

      override val disabledTouchedStrikedLineFillColor = DsColor.sofia.color

      override val disabledTouchedStrikedTextColor = Color(0x7AFFFFFF)

      override val disabledTouchedStrokeColor = Color(0x51FFFFFF)

      override val enabledFocusedBadgeFillColor = DsColor.dublin.color

      override val enabledFocusedFillColor = Color(0x51000000)

      override val enabledFocusedFillGradient = Etose.disabledTouchedFillGradient

      override val enabledFocusedIconColorKey = Etose.disabledTouchedIconColorKey

      override val enabledFocusedPrimaryTextColor = DsColor.sofia.color

      override val enabledFocusedScaleRatio = 1f

      override val enabledFocusedSecondaryTextColor = Color(0xB7FFFFFF)

      override val enabledFocusedStrikedLineFillColor = DsColor.sofia.color

      override val enabledFocusedStrikedTextColor = Color(0x7AFFFFFF)

      /**
       * The stroke is the only colour that differs between enabled states. Focused, hovered and
       * touched use alpha 0xB7, while idle uses 0x51. Every disabled state keeps 0x51.
       */
      override val enabledFocusedStrokeColor = Color(0xB7FFFFFF)

      override val enabledHoveredBadgeFillColor = DsColor.dublin.color

      override val enabledHoveredFillColor = Color(0x51000000)

      override val enabledHoveredFillGradient = Etose.enabledFocusedFillGradient

      override val enabledHoveredIconColorKey = Etose.enabledFocusedIconColorKey

      override val enabledHoveredPrimaryTextColor = DsColor.sofia.color

      override val enabledHoveredScaleRatio = 1f

      override val enabledHoveredSecondaryTextColor = Color(0xB7FFFFFF)

      override val enabledHoveredStrikedLineFillColor = DsColor.sofia.color

      override val enabledHoveredStrikedTextColor = Color(0x7AFFFFFF)

      override val enabledHoveredStrokeColor = Color(0xB7FFFFFF)

      override val enabledIdleBadgeFillColor = DsColor.dublin.color

      override val enabledIdleFillColor = Color(0x51000000)

      override val enabledIdleFillGradient = Etose.enabledHoveredFillGradient

      override val enabledIdleIconColorKey = Etose.enabledHoveredIconColorKey

      override val enabledIdlePrimaryTextColor = DsColor.sofia.color

      override val enabledIdleScaleRatio = 1f

      override val enabledIdleSecondaryTextColor = Color(0xB7FFFFFF)

      override val enabledIdleStrikedLineFillColor = DsColor.sofia.color

      override val enabledIdleStrikedTextColor = Color(0x7AFFFFFF)

      override val enabledIdleStrokeColor = Color(0x51FFFFFF)

      override val enabledOpacity = 1f

      // Values computed here but not stored
      init {
        DsColor.dublin.color
        Color(0x51000000)
        DsColor.sofia.color
        Color(0xB7FFFFFF)
        DsColor.sofia.color
        Color(0x7AFFFFFF)
        Color(0xB7FFFFFF)
      }

      override val enabledTouchedBadgeFillColor = DsColor.dublin.color

      override val enabledTouchedFillColor = Color(0x51000000)

      override val enabledTouchedFillGradient = Etose.enabledIdleFillGradient

      override val enabledTouchedIconColorKey = Etose.enabledIdleIconColorKey

      override val enabledTouchedPrimaryTextColor = DsColor.sofia.color

      override val enabledTouchedScaleRatio = 0.96f

      override val enabledTouchedSecondaryTextColor = Color(0xB7FFFFFF)

      override val enabledTouchedStrikedLineFillColor = DsColor.sofia.color

      override val enabledTouchedStrikedTextColor = Color(0x7AFFFFFF)

      override val enabledTouchedStrokeColor = Color(0xB7FFFFFF)

      override val focusedGlobalBulbStyleData = Etose.defaultIconBulbStyleData

      /**
       * Each bulb key is the literal "dwafa", paired with Dwafa data. Keys are not derived from
       * the data, so a changed bulb style needs every key updated by hand.
       */
      override val focusedGlobalBulbStyleKey = "dwafa"

      override val focusedIconBulbStyleData = Etose.focusedGlobalBulbStyleData

      override val focusedIconBulbStyleKey = "dwafa"

      override val focusedIconOpacity = 1f

      /**
       * This is the root of the loader chain. Focused, hovered, idle and touched all resolve to
       * DsLoader.Style.Ceas, each keyed with the literal "ceas".
       */
      override val focusedLoaderStyleData = DsLoader.Style.Ceas

      override val focusedLoaderStyleKey = "ceas"

      override val hoveredIconOpacity = 1f

      override val hoveredLoaderStyleData = Etose.focusedLoaderStyleData

      override val hoveredLoaderStyleKey = "ceas"

      override val idleIconOpacity = 1f

      override val idleLoaderStyleData = Etose.hoveredLoaderStyleData

      override val idleLoaderStyleKey = "ceas"

      override val pressedGlobalBulbStyleData = Etose.focusedIconBulbStyleData

      override val pressedGlobalBulbStyleKey = "dwafa"

      override val pressedIconBulbStyleData = Etose.pressedGlobalBulbStyleData

      override val pressedIconBulbStyleKey = "dwafa"

      override val touchedIconOpacity = 1f

      override val touchedLoaderStyleData = Etose.idleLoaderStyleData

      override val touchedLoaderStyleKey = "ceas"
    }

        /**
         * Every value is fixed when this object initializes, and members that copy another member
         * read it in declaration order, so each copy must stay below the member it copies.
         */
        @Immutable
        public object Gedoka : BaseStyle() {
            /**
             * Key and data are set independently, so the key string must keep naming the same
             * style as the data beside it: DsBulb.Style.Dwafa with "dwafa".
             */
            override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val defaultGlobalBulbStyleKey = "dwafa"
            override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle = defaultGlobalBulbStyleData
            override val defaultIconBulbStyleKey = "dwafa"

            override val disabledFocusedBadgeFillColor = DsColor.dublin.color
            /**
             * Color(Int) reads the value as ARGB, so 0x1F1B2E has alpha 00 and this fill is fully
             * transparent; the same holds for every 0x1F1B2E fill and stroke below.
             */
            override val disabledFocusedFillColor = Color(0x1F1B2E)
            /**
             * Every FillGradient below copies this one down a chain, so changing it here changes
             * the gradient for all eight state combinations.
             */
            override val disabledFocusedFillGradient = DsGradient.NO_GRADIENT
            /**
             * Every IconColorKey below resolves to SoleaColors.white through the same chain.
             */
            override val disabledFocusedIconColorKey = SoleaColors.white
            override val disabledFocusedPrimaryTextColor = DsColor.hanoi.color
            override val disabledFocusedScaleRatio = 1.0f
            /**
             * Alpha 0xB7 is 183/255, so this white is about 72% opaque.
             */
            override val disabledFocusedSecondaryTextColor = Color(0xB7FFFFFF)
            override val disabledFocusedStrikedLineFillColor = DsColor.hanoi.color
            /**
             * Alpha 0x7A is 122/255, about 48%, so struck-through text shows fainter than opaque
             * primary text.
             */
            override val disabledFocusedStrikedTextColor = Color(0x7AFF542E)
            override val disabledFocusedStrokeColor = Color(0x1F1B2E)

            override val disabledHoveredBadgeFillColor = DsColor.dublin.color
            override val disabledHoveredFillColor = Color(0x1F1B2E)
            override val disabledHoveredFillGradient = disabledFocusedFillGradient
            override val disabledHoveredIconColorKey = disabledFocusedIconColorKey
            override val disabledHoveredPrimaryTextColor = DsColor.hanoi.color
            override val disabledHoveredScaleRatio = 1.0f
            override val disabledHoveredSecondaryTextColor = Color(0xB7FFFFFF)
            override val disabledHoveredStrikedLineFillColor = DsColor.hanoi.color
            override val disabledHoveredStrikedTextColor = Color(0x7AFF542E)
            override val disabledHoveredStrokeColor = Color(0x1F1B2E)

            override val disabledIdleBadgeFillColor = DsColor.dublin.color
            override val disabledIdleFillColor = Color(0x1F1B2E)
            override val disabledIdleFillGradient = disabledHoveredFillGradient
            override val disabledIdleIconColorKey = disabledHoveredIconColorKey
            override val disabledIdlePrimaryTextColor = DsColor.hanoi.color
            override val disabledIdleScaleRatio = 1.0f
            override val disabledIdleSecondaryTextColor = Color(0xB7FFFFFF)
            override val disabledIdleStrikedLineFillColor = DsColor.hanoi.color
            override val disabledIdleStrikedTextColor = Color(0x7AFF542E)
            override val disabledIdleStrokeColor = Color(0x1F1B2E)
            override val disabledOpacity = 0.32f

            // These values are computed but not stored.
            init {
                DsColor.dublin.color
                Color(0x1F1B2E)
                DsColor.hanoi.color
                Color(0xB7FFFFFF)
                DsColor.hanoi.color
                Color(0x7AFF542E)
                Color(0x1F1B2E)
            }

            override val disabledTouchedBadgeFillColor = DsColor.dublin.color
            override val disabledTouchedFillColor = Color(0x1F1B2E)
            override val disabledTouchedFillGradient = disabledIdleFillGradient
            override val disabledTouchedIconColorKey = disabledIdleIconColorKey
            override val disabledTouchedPrimaryTextColor = DsColor.hanoi.color
            /**
             * Touched states shrink to 96%, so a 48-unit-wide button draws about 46.08 units wide,
             * while every other state keeps 1.0.
             */
            override val disabledTouchedScaleRatio = 0.96f
            override val disabledTouchedSecondaryTextColor = Color(0xB7FFFFFF)
            override val disabledTouchedStrikedLineFillColor = DsColor.hanoi.color
            override val disabledTouchedStrikedTextColor = Color(0x7AFF542E)
            override val disabledTouchedStrokeColor = Color(0x1F1B2E)

            override val enabledFocusedBadgeFillColor = DsColor.dublin.color
            override val enabledFocusedFillColor = Color(0x1F1B2E)
            override val enabledFocusedFillGradient = disabledTouchedFillGradient
            override val enabledFocusedIconColorKey = disabledTouchedIconColorKey
            /**
             * Enabled focused and hovered primary text take this opaque color, idle keeps
             * DsColor.hanoi, and touched switches to 0xFFFF3305.
             */
            override val enabledFocusedPrimaryTextColor = Color(0xFFFF7557)
            override val enabledFocusedScaleRatio = 1.0f
            override val enabledFocusedSecondaryTextColor = Color(0xB7FFFFFF)
            override val enabledFocusedStrikedLineFillColor = Color(0xFFFF7557)
            override val enabledFocusedStrikedTextColor = Color(0x7AFF7557)
            override val enabledFocusedStrokeColor = Color(0x1F1B2E)

            override val enabledHoveredBadgeFillColor = DsColor.dublin.color
            override val enabledHoveredFillColor = Color(0x1F1B2E)
            override val enabledHoveredFillGradient = enabledFocusedFillGradient
            override val enabledHoveredIconColorKey = enabledFocusedIconColorKey
            override val enabledHoveredPrimaryTextColor = Color(0xFFFF7557)
            override val enabledHoveredScaleRatio = 1.0f
            override val enabledHoveredSecondaryTextColor = Color(0xB7FFFFFF)
            override val enabledHoveredStrikedLineFillColor = Color(0xFFFF7557)
            override val enabledHoveredStrikedTextColor = Color(0x7AFF7557)
            override val enabledHoveredStrokeColor = Color(0x1F1B2E)

            override val enabledIdleBadgeFillColor = DsColor.dublin.color
            override val enabledIdleFillColor = Color(0x1F1B2E)
            override val enabledIdleFillGradient = enabledHoveredFillGradient
            override val enabledIdleIconColorKey = enabledHoveredIconColorKey
            override val enabledIdlePrimaryTextColor = DsColor.hanoi.color
            override val enabledIdleScaleRatio = 1.0f
            override val enabledIdleSecondaryTextColor = Color(0xB7FFFFFF)
            override val enabledIdleStrikedLineFillColor = DsColor.hanoi.color
            override val enabledIdleStrikedTextColor = Color(0x7AFF542E)
            override val enabledIdleStrokeColor = Color(0x1F1B2E)
            override val enabledOpacity = 1.0f

            // These values are computed but not stored.
            init {
                DsColor.dublin.color
                Color(0x1F1B2E)
                Color(0xFFFF3305)
                Color(0xB7FFFFFF)
                Color(0xFFFF3305)
                Color(0x7AFF3305)
                Color(0x1F1B2E)
            }

            override val enabledTouchedBadgeFillColor = DsColor.dublin.color
            override val enabledTouchedFillColor = Color(0x1F1B2E)
            override val enabledTouchedFillGradient = enabledIdleFillGradient
            override val enabledTouchedIconColorKey = enabledIdleIconColorKey
            override val enabledTouchedPrimaryTextColor = Color(0xFFFF3305)
            override val enabledTouchedScaleRatio = 0.96f
            override val enabledTouchedSecondaryTextColor = Color(0xB7FFFFFF)
            override val enabledTouchedStrikedLineFillColor = Color(0xFFFF3305)
            override val enabledTouchedStrikedTextColor = Color(0x7AFF3305)
            override val enabledTouchedStrokeColor = Color(0x1F1B2E)

            /**
             * Through this chain, all global, icon, focused and pressed bulb data resolve to
             * DsBulb.Style.Dwafa, and every matching key stays "dwafa".
             */
            override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle = defaultIconBulbStyleData
            override val focusedGlobalBulbStyleKey = "dwafa"
            override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle = focusedGlobalBulbStyleData
            override val focusedIconBulbStyleKey = "dwafa"
            override val focusedIconOpacity = 1f
            /**
             * Hovered, idle and touched loader data copy this value, so all four states use
             * DsLoader.Style.Ceas with key "ceas".
             */
            override val focusedLoaderStyleData = DsLoader.Style.Ceas
            override val focusedLoaderStyleKey = "ceas"

            override val hoveredIconOpacity = 1f
            override val hoveredLoaderStyleData = focusedLoaderStyleData
            override val hoveredLoaderStyleKey = "ceas"
            override val idleIconOpacity = 1f
            override val idleLoaderStyleData = hoveredLoaderStyleData
            override val idleLoaderStyleKey = "ceas"

            override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle = focusedIconBulbStyleData
            override val pressedGlobalBulbStyleKey = "dwafa"
            override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle = pressedGlobalBulbStyleData
            override val pressedIconBulbStyleKey = "dwafa"
            override val touchedIconOpacity = 1f
            override val touchedLoaderStyleData = idleLoaderStyleData
            override val touchedLoaderStyleKey = "ceas"
        }

        @Immutable
        object Genji : BaseStyle() {
            override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle
            override val defaultGlobalBulbStyleKey: String
            override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle
            override val defaultIconBulbStyleKey: String
            override val disabledFocusedBadgeFillColor: Color
            override val disabledFocusedFillColor: Color
            override val disabledFocusedFillGradient: DsGradient
            override val disabledFocusedIconColorKey: SoleaColors
            override val disabledFocusedPrimaryTextColor: Color
            override val disabledFocusedScaleRatio: Float
            override val disabledFocusedSecondaryTextColor: Color
            override val disabledFocusedStrikedLineFillColor: Color
            override val disabledFocusedStrikedTextColor: Color
            override val disabledFocusedStrokeColor: Color
            override val disabledHoveredBadgeFillColor: Color
            override val disabledHoveredFillColor: Color
            override val disabledHoveredFillGradient: DsGradient
            override val disabledHoveredIconColorKey: SoleaColors
            override val disabledHoveredPrimaryTextColor: Color
            override val disabledHoveredScaleRatio: Float
            override val disabledHoveredSecondaryTextColor: Color
            override val disabledHoveredStrikedLineFillColor: Color
            override val disabledHoveredStrikedTextColor: Color
            override val disabledHoveredStrokeColor: Color
            override val disabledIdleBadgeFillColor: Color
            override val disabledIdleFillColor: Color
            override val disabledIdleFillGradient: DsGradient
            override val disabledIdleIconColorKey: SoleaColors
            override val disabledIdlePrimaryTextColor: Color
            override val disabledIdleScaleRatio: Float
            override val disabledIdleSecondaryTextColor: Color
            override val disabledIdleStrikedLineFillColor: Color
            override val disabledIdleStrikedTextColor: Color
            override val disabledIdleStrokeColor: Color
            override val disabledOpacity: Float
            override val disabledTouchedBadgeFillColor: Color
            override val disabledTouchedFillColor: Color
            override val disabledTouchedFillGradient: DsGradient
            override val disabledTouchedIconColorKey: SoleaColors
            override val disabledTouchedPrimaryTextColor: Color
            override val disabledTouchedScaleRatio: Float
            override val disabledTouchedSecondaryTextColor: Color
            override val disabledTouchedStrikedLineFillColor: Color
            override val disabledTouchedStrikedTextColor: Color
            override val disabledTouchedStrokeColor: Color
            override val enabledFocusedBadgeFillColor: Color
            override val enabledFocusedFillColor: Color
            override val enabledFocusedFillGradient: DsGradient
            override val enabledFocusedIconColorKey: SoleaColors
            override val enabledFocusedPrimaryTextColor: Color
            override val enabledFocusedScaleRatio: Float
            override val enabledFocusedSecondaryTextColor: Color
            override val enabledFocusedStrikedLineFillColor: Color
            override val enabledFocusedStrikedTextColor: Color
            override val enabledFocusedStrokeColor: Color
            override val enabledHoveredBadgeFillColor: Color
            override val enabledHoveredFillColor: Color
            override val enabledHoveredFillGradient: DsGradient
            override val enabledHoveredIconColorKey: SoleaColors
            override val enabledHoveredPrimaryTextColor: Color
            override val enabledHoveredScaleRatio: Float
            override val enabledHoveredSecondaryTextColor: Color
            override val enabledHoveredStrikedLineFillColor: Color
            override val enabledHoveredStrikedTextColor: Color
            override val enabledHoveredStrokeColor: Color
            override val enabledIdleBadgeFillColor: Color
            override val enabledIdleFillColor: Color
            override val enabledIdleFillGradient: DsGradient
            override val enabledIdleIconColorKey: SoleaColors
            override val enabledIdlePrimaryTextColor: Color
            override val enabledIdleScaleRatio: Float
            override val enabledIdleSecondaryTextColor: Color
            override val enabledIdleStrikedLineFillColor: Color
            override val enabledIdleStrikedTextColor: Color
            override val enabledIdleStrokeColor: Color
            override val enabledOpacity: Float
            override val enabledTouchedBadgeFillColor: Color
            override val enabledTouchedFillColor: Color
            override val enabledTouchedFillGradient: DsGradient
            override val enabledTouchedIconColorKey: SoleaColors
            override val enabledTouchedPrimaryTextColor: Color
            override val enabledTouchedScaleRatio: Float
            override val enabledTouchedSecondaryTextColor: Color
            override val enabledTouchedStrikedLineFillColor: Color
            override val enabledTouchedStrikedTextColor: Color
            override val enabledTouchedStrokeColor: Color
            override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle
            override val focusedGlobalBulbStyleKey: String
            override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle
            override val focusedIconBulbStyleKey: String
            override val focusedIconOpacity: Float
            override val focusedLoaderStyleData: DsLoader.Style.BaseStyle
            override val focusedLoaderStyleKey: String
            override val hoveredIconOpacity: Float
            override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle
            override val hoveredLoaderStyleKey: String
            override val idleIconOpacity: Float
            override val idleLoaderStyleData: DsLoader.Style.BaseStyle
            override val idleLoaderStyleKey: String
            override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle
            override val pressedGlobalBulbStyleKey: String
            override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle
            override val pressedIconBulbStyleKey: String
            override val touchedIconOpacity: Float
            override val touchedLoaderStyleData: DsLoader.Style.BaseStyle
            override val touchedLoaderStyleKey: String

            /**
             * Many values are copied from a property assigned a few lines earlier instead of being
             * repeated, so each assignment must stay below the one it reads. Moving a copy above
             * its source reads a val that has not been assigned yet.
             */
            init {
                // All six bulb styles in Genji end up as this one Dwafa instance. Default, focused
                // and pressed, global and icon, each copies the one assigned before it, ending
                // with pressedIconBulbStyleData. The matching keys are written out as "dwafa" each
                // time, so changing the style here means changing all six keys too.
                defaultGlobalBulbStyleData = DsBulb.Style.Dwafa
                defaultGlobalBulbStyleKey = "dwafa"
                defaultIconBulbStyleData = defaultGlobalBulbStyleData
                defaultIconBulbStyleKey = "dwafa"
                disabledFocusedBadgeFillColor = DsColor.dublin.color
                disabledFocusedFillColor = Color(2038574)
                // NO_GRADIENT is passed down through all eight fill gradients, from
                // disabledFocused to enabledTouched, each copying the previous one. Changing it
                // here changes every state that has not been given its own value.
                disabledFocusedFillGradient = DsGradient.NO_GRADIENT
                // White is passed down the same way through all eight icon color keys, ending with
                // enabledTouchedIconColorKey.
                disabledFocusedIconColorKey = SoleaColors.white
                disabledFocusedPrimaryTextColor = DsColor.dublin.color
                // In both enabled and disabled states, only touched uses a ratio other than 1.0f.
                // At 0.96f a 100-unit button comes out 96 units; focused, hovered and idle keep it
                // at 100.
                disabledFocusedScaleRatio = 1.0f
                // This literal is above Int.MAX_VALUE (2147483647), so it needs the Long overload
                // of Color. The other color literals in this block fit in an Int.
                disabledFocusedSecondaryTextColor = Color(3087007743L)
                disabledFocusedStrikedLineFillColor = DsColor.dublin.color
                disabledFocusedStrikedTextColor = Color(2055109007)
                disabledFocusedStrokeColor = Color(2038574)
                disabledHoveredBadgeFillColor = DsColor.dublin.color
                disabledHoveredFillColor = Color(2038574)
                disabledHoveredFillGradient = disabledFocusedFillGradient
                disabledHoveredIconColorKey = disabledFocusedIconColorKey
                disabledHoveredPrimaryTextColor = DsColor.dublin.color
                disabledHoveredScaleRatio = 1.0f
                disabledHoveredSecondaryTextColor = Color(3087007743L)
                disabledHoveredStrikedLineFillColor = DsColor.dublin.color
                disabledHoveredStrikedTextColor = Color(2055109007)
                disabledHoveredStrokeColor = Color(2038574)
                disabledIdleBadgeFillColor = DsColor.dublin.color
                disabledIdleFillColor = Color(2038574)
                disabledIdleFillGradient = disabledHoveredFillGradient
                disabledIdleIconColorKey = disabledHoveredIconColorKey
                disabledIdlePrimaryTextColor = DsColor.dublin.color
                disabledIdleScaleRatio = 1.0f
                disabledIdleSecondaryTextColor = Color(3087007743L)
                disabledIdleStrikedLineFillColor = DsColor.dublin.color
                disabledIdleStrikedTextColor = Color(2055109007)
                disabledIdleStrokeColor = Color(2038574)
                // All four disabled states share one palette: dublin for badge, text and striked
                // line, and the same literals for fill, stroke and striked text. They differ only
                // in touched scale, so this 0.32f against enabledOpacity 1.0f does most of the
                // work of marking a disabled button.
                disabledOpacity = 0.32f
                // Evaluated but not stored
                DsColor.dublin.color
                Color(2038574)
                DsColor.dublin.color
                Color(3087007743L)
                DsColor.dublin.color
                Color(2055109007)
                Color(2038574)
                disabledTouchedBadgeFillColor = DsColor.dublin.color
                disabledTouchedFillColor = Color(2038574)
                disabledTouchedFillGradient = disabledIdleFillGradient
                disabledTouchedIconColorKey = disabledIdleIconColorKey
                disabledTouchedPrimaryTextColor = DsColor.dublin.color
                disabledTouchedScaleRatio = 0.96f
                disabledTouchedSecondaryTextColor = Color(3087007743L)
                disabledTouchedStrikedLineFillColor = DsColor.dublin.color
                disabledTouchedStrikedTextColor = Color(2055109007)
                disabledTouchedStrokeColor = Color(2038574)
                enabledFocusedBadgeFillColor = DsColor.dublin.color
                enabledFocusedFillColor = Color(2038574)
                enabledFocusedFillGradient = disabledTouchedFillGradient
                enabledFocusedIconColorKey = disabledTouchedIconColorKey
                // Focused, hovered and touched switch primary text and striked line to sofia, with
                // their own striked text literal. Idle, further down, goes back to the dublin
                // values.
                enabledFocusedPrimaryTextColor = DsColor.sofia.color
                enabledFocusedScaleRatio = 1.0f
                enabledFocusedSecondaryTextColor = Color(3087007743L)
                enabledFocusedStrikedLineFillColor = DsColor.sofia.color
                enabledFocusedStrikedTextColor = Color(2063597567)
                enabledFocusedStrokeColor = Color(2038574)
                enabledHoveredBadgeFillColor = DsColor.dublin.color
                enabledHoveredFillColor = Color(2038574)
                enabledHoveredFillGradient = enabledFocusedFillGradient
                enabledHoveredIconColorKey = enabledFocusedIconColorKey
                enabledHoveredPrimaryTextColor = DsColor.sofia.color
                enabledHoveredScaleRatio = 1.0f
                enabledHoveredSecondaryTextColor = Color(3087007743L)
                enabledHoveredStrikedLineFillColor = DsColor.sofia.color
                enabledHoveredStrikedTextColor = Color(2063597567)
                enabledHoveredStrokeColor = Color(2038574)
                enabledIdleBadgeFillColor = DsColor.dublin.color
                enabledIdleFillColor = Color(2038574)
                enabledIdleFillGradient = enabledHoveredFillGradient
                enabledIdleIconColorKey = enabledHoveredIconColorKey
                // Enabled idle uses exactly the same colors as the disabled states. At rest, the
                // only difference between an enabled and a disabled button is the opacity, 1.0f
                // against 0.32f.
                enabledIdlePrimaryTextColor = DsColor.dublin.color
                enabledIdleScaleRatio = 1.0f
                enabledIdleSecondaryTextColor = Color(3087007743L)
                enabledIdleStrikedLineFillColor = DsColor.dublin.color
                enabledIdleStrikedTextColor = Color(2055109007)
                enabledIdleStrokeColor = Color(2038574)
                enabledOpacity = 1.0f
                // Evaluated but not stored
                DsColor.dublin.color
                Color(2038574)
                DsColor.sofia.color
                Color(3087007743L)
                DsColor.sofia.color
                Color(2063597567)
                Color(2038574)
                enabledTouchedBadgeFillColor = DsColor.dublin.color
                enabledTouchedFillColor = Color(2038574)
                enabledTouchedFillGradient = enabledIdleFillGradient
                enabledTouchedIconColorKey = enabledIdleIconColorKey
                enabledTouchedPrimaryTextColor = DsColor.sofia.color
                enabledTouchedScaleRatio = 0.96f
                enabledTouchedSecondaryTextColor = Color(3087007743L)
                enabledTouchedStrikedLineFillColor = DsColor.sofia.color
                enabledTouchedStrikedTextColor = Color(2063597567)
                enabledTouchedStrokeColor = Color(2038574)
                // This carries the bulb chain on from defaultIconBulbStyleData, so focused and
                // pressed bulbs still resolve to Dwafa unless given their own value.
                focusedGlobalBulbStyleData = defaultIconBulbStyleData
                focusedGlobalBulbStyleKey = "dwafa"
                focusedIconBulbStyleData = focusedGlobalBulbStyleData
                focusedIconBulbStyleKey = "dwafa"
                focusedIconOpacity = 1.0f
                // All four loader styles resolve to this Ceas instance through copies in the order
                // focused, hovered, idle, touched. Their keys are written out as "ceas" separately
                // and have to be kept in line with the data.
                focusedLoaderStyleData = DsLoader.Style.Ceas
                focusedLoaderStyleKey = "ceas"
                hoveredIconOpacity = 1.0f
                hoveredLoaderStyleData = focusedLoaderStyleData
                hoveredLoaderStyleKey = "ceas"
                idleIconOpacity = 1.0f
                idleLoaderStyleData = hoveredLoaderStyleData
                idleLoaderStyleKey = "ceas"
                pressedGlobalBulbStyleData = focusedIconBulbStyleData
                pressedGlobalBulbStyleKey = "dwafa"
                pressedIconBulbStyleData = pressedGlobalBulbStyleData
                pressedIconBulbStyleKey = "dwafa"
                touchedIconOpacity = 1.0f
                touchedLoaderStyleData = idleLoaderStyleData
                touchedLoaderStyleKey = "ceas"
            }
        }
        /**
         * Singleton style holding only constants. In every enabled and disabled state the stroke
         * colour equals the fill colour. Only the touched states scale, by 0.96: a button 200 px
         * wide draws 192 px wide. This holds even when the button is disabled, where the whole
         * button is also drawn at 0.32 opacity.
         */
        @Immutable
        object Iekichi : DsButton.Style.BaseStyle() {

            /** Bulb по-умолчанию */
            override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            /**
             * The key is a separate string, not derived from the data object, so the two can
             * disagree. If the data is switched to another DsBulb style, this key and the three
             * that follow it must be changed with it.
             */
            override val defaultGlobalBulbStyleKey: String = "dwafa"

            /** Bulb иконки по-умолчанию */
            override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle = defaultGlobalBulbStyleData
            /**
             * This reads defaultGlobalBulbStyleData, and each bulb value below reads the one above
             * it, so all six resolve to DsBulb.Style.Dwafa. Property initializers in an object run
             * top to bottom. Moving one of these above the value it reads would make it read an
             * uninitialized override, which is null at that point.
             */
            override val defaultIconBulbStyleKey: String = "dwafa"

            /** Bulb в focused */
            override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle = defaultIconBulbStyleData
            /**
             * Focused reuses the default icon bulb through the chain, so changing the global
             * default above also changes the focused state. Assign a style directly here if the
             * focused state must differ.
             */
            override val focusedGlobalBulbStyleKey: String = "dwafa"

            /** Bulb иконки в focused */
            override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle = focusedGlobalBulbStyleData
            /**
             * This reads focusedGlobalBulbStyleData, declared just above, and relies on that
             * declaration order. The key is a literal and does not follow the chain: it stays
             * "dwafa" even if the data is redirected.
             */
            override val focusedIconBulbStyleKey: String = "dwafa"

            /** Bulb в pressed */
            override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle = focusedIconBulbStyleData
            /**
             * Pressed continues the same chain, so it too ends at the first assignment of
             * DsBulb.Style.Dwafa. A change at the head of the chain reaches every state from here
             * on.
             */
            override val pressedGlobalBulbStyleKey: String = "dwafa"

            /** Bulb иконки в pressed */
            override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle = pressedGlobalBulbStyleData
            /**
             * This is the last link of the bulb chain. It depends on every value above being
             * initialized first, so new bulb values that read it must be declared below this line.
             */
            override val pressedIconBulbStyleKey: String = "dwafa"

            /** Opacity в disabled */
            override val disabledOpacity: Float = 0.32f

            /** Opacity в enabled */
            override val enabledOpacity: Float = 1f

            /** Цвет фона в disabledIdle */
            override val disabledIdleFillColor: Color = DsColor.berbera.color

            /** Цвет фона в disabledHovered */
            override val disabledHoveredFillColor: Color = DsColor.berbera.color

            /** Цвет фона в disabledFocused */
            override val disabledFocusedFillColor: Color = DsColor.berbera.color

            /** Цвет фона в disabledTouched */
            override val disabledTouchedFillColor: Color = DsColor.berbera.color

            /** Цвет обводки в disabledIdle */
            override val disabledIdleStrokeColor: Color = DsColor.berbera.color

            /** Цвет обводки в disabledHovered */
            override val disabledHoveredStrokeColor: Color = DsColor.berbera.color

            /** Цвет обводки в disabledFocused */
            override val disabledFocusedStrokeColor: Color = DsColor.berbera.color

            /** Цвет обводки в disabledTouched */
            override val disabledTouchedStrokeColor: Color = DsColor.berbera.color

            /** Цвет Primary текста в disabledIdle */
            override val disabledIdlePrimaryTextColor: Color = DsColor.sofia.color

            /** Цвет Primary текста в disabledHovered */
            override val disabledHoveredPrimaryTextColor: Color = DsColor.sofia.color

            /** Цвет Primary текста в disabledFocused */
            override val disabledFocusedPrimaryTextColor: Color = DsColor.sofia.color

            /** Цвет Primary текста в disabledTouched */
            override val disabledTouchedPrimaryTextColor: Color = DsColor.sofia.color

            /** Цвет Secondary текста в disabledIdle */
            override val disabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)

            /** Цвет Secondary текста в disabledHovered */
            override val disabledHoveredSecondaryTextColor: Color = Color(0xB7FFFFFF)

            /** Цвет Secondary текста в disabledFocused */
            override val disabledFocusedSecondaryTextColor: Color = Color(0xB7FFFFFF)

            /** Цвет Secondary текста в disabledTouched */
            override val disabledTouchedSecondaryTextColor: Color = Color(0xB7FFFFFF)

            /** Цвет зачеркнутого текста в disabledIdle */
            override val disabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)

            /** Цвет зачеркнутого текста в disabledHovered */
            override val disabledHoveredStrikedTextColor: Color = Color(0x7AFFFFFF)

            /** Цвет зачеркнутого текста в disabledFocused */
            override val disabledFocusedStrikedTextColor: Color = Color(0x7AFFFFFF)

            /** Цвет зачеркнутого текста в disabledTouched */
            override val disabledTouchedStrikedTextColor: Color = Color(0x7AFFFFFF)

            /** Цвет зачеркнутой линии в disabledIdle */
            override val disabledIdleStrikedLineFillColor: Color = DsColor.sofia.color

            /** Цвет зачеркнутой линии в disabledHovered */
            override val disabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color

            /** Цвет зачеркнутой линии в disabledFocused */
            override val disabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color

            /** Цвет зачеркнутой линии в disabledTouched */
            override val disabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color

            /** Цвет иконки в disabledIdle */
            override val disabledIdleIconColorKey = SoleaColors.white

            /** Цвет иконки в disabledHovered */
            override val disabledHoveredIconColorKey = disabledIdleIconColorKey

            /** Цвет иконки в disabledFocused */
            override val disabledFocusedIconColorKey = disabledHoveredIconColorKey

            /** Цвет иконки в disabledTouched */
            override val disabledTouchedIconColorKey = disabledFocusedIconColorKey

            /** Цвет фона бейджа в disabledIdle */
            override val disabledIdleBadgeFillColor: Color = DsColor.dublin.color

            /** Цвет фона бейджа в disabledHovered */
            override val disabledHoveredBadgeFillColor: Color = DsColor.dublin.color

            /** Цвет фона бейджа в disabledFocused */
            override val disabledFocusedBadgeFillColor: Color = DsColor.dublin.color

            /** Цвет фона бейджа в disabledTouched */
            override val disabledTouchedBadgeFillColor: Color = DsColor.dublin.color

            /** Цвет градиента в disabledIdle, по умолчанию является NO_GRADIENT */
            override val disabledIdleFillGradient: DsGradient = DsGradient.NO_GRADIENT

            /** Цвет градиента в disabledHovered, по умолчанию является NO_GRADIENT */
            override val disabledHoveredFillGradient: DsGradient = DsGradient.NO_GRADIENT

            /** Цвет градиента в disabledFocused, по умолчанию является NO_GRADIENT */
            override val disabledFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT

            /** Цвет градиента в disabledTouched, по умолчанию является NO_GRADIENT */
            override val disabledTouchedFillGradient: DsGradient = DsGradient.NO_GRADIENT

            /** ScaleRatio в disabledIdle */
            override val disabledIdleScaleRatio: Float = 1f

            /** ScaleRatio в disabledHovered */
            override val disabledHoveredScaleRatio: Float = 1f

            /** ScaleRatio в disabledFocused */
            override val disabledFocusedScaleRatio: Float = 1f

            /** ScaleRatio в disabledTouched */
            override val disabledTouchedScaleRatio: Float = 0.96f

            /** Цвет фона в enabledIdle */
            override val enabledIdleFillColor: Color = DsColor.berbera.color

            /** Цвет фона в enabledHovered */
            override val enabledHoveredFillColor: Color = Color(0xFF3A3352)

            /** Цвет фона в enabledFocused */
            override val enabledFocusedFillColor: Color = Color(0xFF3A3352)

            /** Цвет фона в enabledTouched */
            override val enabledTouchedFillColor: Color = Color(0xFF282338)

            /** Цвет обводки в enabledIdle */
            override val enabledIdleStrokeColor: Color = DsColor.berbera.color

            /** Цвет обводки в enabledHovered */
            override val enabledHoveredStrokeColor: Color = Color(0xFF3A3352)

            /** Цвет обводки в enabledFocused */
            override val enabledFocusedStrokeColor: Color = Color(0xFF3A3352)

            /** Цвет обводки в enabledTouched */
            override val enabledTouchedStrokeColor: Color = Color(0xFF282338)

            /** Цвет Primary текста в enabledIdle */
            override val enabledIdlePrimaryTextColor: Color = DsColor.sofia.color

            /** Цвет Primary текста в enabledHovered */
            override val enabledHoveredPrimaryTextColor: Color = DsColor.sofia.color

            /** Цвет Primary текста в enabledFocused */
            override val enabledFocusedPrimaryTextColor: Color = DsColor.sofia.color

            /** Цвет Primary текста в enabledTouched */
            override val enabledTouchedPrimaryTextColor: Color = DsColor.sofia.color

            /** Цвет Secondary текста в enabledIdle */
            override val enabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)

            /** Цвет Secondary текста в enabledHovered */
            override val enabledHoveredSecondaryTextColor: Color = Color(0xB7FFFFFF)

            /** Цвет Secondary текста в enabledFocused */
            override val enabledFocusedSecondaryTextColor: Color = Color(0xB7FFFFFF)

            /** Цвет Secondary текста в enabledTouched */
            override val enabledTouchedSecondaryTextColor: Color = Color(0xB7FFFFFF)

            /** Цвет зачеркнутого текста в enabledIdle */
            override val enabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)

            /** Цвет зачеркнутого текста в enabledHovered */
            override val enabledHoveredStrikedTextColor: Color = Color(0x7AFFFFFF)

            /** Цвет зачеркнутого текста в enabledFocused */
            override val enabledFocusedStrikedTextColor: Color = Color(0x7AFFFFFF)

            /** Цвет зачеркнутого текста в enabledTouched */
            override val enabledTouchedStrikedTextColor: Color = Color(0x7AFFFFFF)

            /** Цвет зачеркнутой линии в enabledIdle */
            override val enabledIdleStrikedLineFillColor: Color = DsColor.sofia.color

            /** Цвет зачеркнутой линии в enabledHovered */
            override val enabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color

            /** Цвет зачеркнутой линии в enabledFocused */
            override val enabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color

            /** Цвет зачеркнутой линии в enabledTouched */
            override val enabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color

            /** Цвет иконки в enabledIdle */
            override val enabledIdleIconColorKey = SoleaColors.white

            /** Цвет иконки в enabledHovered */
            override val enabledHoveredIconColorKey = SoleaColors.white

            /** Цвет иконки в enabledFocused */
            override val enabledFocusedIconColorKey = SoleaColors.white

            /** Цвет иконки в enabledTouched */
            override val enabledTouchedIconColorKey = SoleaColors.white

            /** Цвет фона бейджа в enabledIdle */
            override val enabledIdleBadgeFillColor: Color = DsColor.dublin.color

            /** Цвет фона бейджа в enabledHovered */
            override val enabledHoveredBadgeFillColor: Color = DsColor.dublin.color

            /** Цвет фона бейджа в enabledFocused */
            override val enabledFocusedBadgeFillColor: Color = DsColor.dublin.color

            /** Цвет фона бейджа в enabledTouched */
            override val enabledTouchedBadgeFillColor: Color = DsColor.dublin.color

            /** Цвет градиента в enabledIdle, по умолчанию является NO_GRADIENT */
            override val enabledIdleFillGradient: DsGradient = DsGradient.NO_GRADIENT

            /** Цвет градиента в enabledHovered, по умолчанию является NO_GRADIENT */
            override val enabledHoveredFillGradient: DsGradient = DsGradient.NO_GRADIENT

            /** Цвет градиента в enabledFocused, по умолчанию является NO_GRADIENT */
            override val enabledFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT

            /** Цвет градиента в enabledTouched, по умолчанию является NO_GRADIENT */
            override val enabledTouchedFillGradient: DsGradient = DsGradient.NO_GRADIENT

            /** ScaleRatio в enabledIdle */
            override val enabledIdleScaleRatio: Float = 1f

            /** ScaleRatio в enabledHovered */
            override val enabledHoveredScaleRatio: Float = 1f

            /** ScaleRatio в enabledFocused */
            override val enabledFocusedScaleRatio: Float = 1f

            /** ScaleRatio в enabledTouched */
            override val enabledTouchedScaleRatio: Float = 0.96f

            /** Bulb индикатора загрузки в idle */
            override val idleLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            /**
             * As with the bulb keys, this string is kept by hand next to the data object and is
             * not computed from it. The four loader keys must be changed together with
             * DsLoader.Style.Ceas.
             */
            override val idleLoaderStyleKey: String = "ceas"

            /** Bulb индикатора загрузки в hovered */
            override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle = idleLoaderStyleData
            /**
             * This reads idleLoaderStyleData, and each loader value below reads the one before it,
             * so all four states resolve to DsLoader.Style.Ceas. Reordering these declarations
             * would expose an uninitialized, null value during object initialization.
             */
            override val hoveredLoaderStyleKey: String = "ceas"

            /** Bulb индикатора загрузки в focused */
            override val focusedLoaderStyleData: DsLoader.Style.BaseStyle = hoveredLoaderStyleData
            /**
             * Focused inherits whatever hovered resolves to, so assigning a different style to
             * idle or hovered also changes this state. Set a direct value here to decouple it.
             */
            override val focusedLoaderStyleKey: String = "ceas"

            /** Bulb индикатора загрузки в touched */
            override val touchedLoaderStyleData: DsLoader.Style.BaseStyle = focusedLoaderStyleData
            /**
             * This is the end of the loader chain and must stay after focusedLoaderStyleData. The
             * key is still a separate literal that has to match the resolved data.
             */
            override val touchedLoaderStyleKey: String = "ceas"

            /** Opacity иконки в idle */
            override val idleIconOpacity: Float = 1f

            /** Opacity иконки в hovered */
            override val hoveredIconOpacity: Float = 1f

            /** Opacity иконки в focused */
            override val focusedIconOpacity: Float = 1f

            /** Opacity иконки в touched */
            override val touchedIconOpacity: Float = 1f
            /**
             * These values exist once per class rather than once per instance, and the override
             * getters below read them. Renaming one here means renaming the matching getter too,
             * or the override stops compiling.
             */
            object Companion {
                val enabledIdleFillColor: Color get() = Iekichi.enabledIdleFillColor
                val enabledHoveredFillColor: Color get() = Iekichi.enabledHoveredFillColor
                val enabledTouchedFillColor: Color get() = Iekichi.enabledTouchedFillColor
                val enabledIdlePrimaryTextColor: Color get() = Iekichi.enabledIdlePrimaryTextColor
                val enabledIdleSecondaryTextColor: Color get() = Iekichi.enabledIdleSecondaryTextColor
                val enabledIdleStrikedTextColor: Color get() = Iekichi.enabledIdleStrikedTextColor
                val enabledIdleStrikedLineFillColor: Color get() = Iekichi.enabledIdleStrikedLineFillColor
                val enabledHoveredPrimaryTextColor: Color get() = Iekichi.enabledHoveredPrimaryTextColor
                val enabledHoveredSecondaryTextColor: Color get() = Iekichi.enabledHoveredSecondaryTextColor
                val enabledHoveredStrikedTextColor: Color get() = Iekichi.enabledHoveredStrikedTextColor
                val enabledHoveredStrikedLineFillColor: Color get() = Iekichi.enabledHoveredStrikedLineFillColor
                val enabledTouchedPrimaryTextColor: Color get() = Iekichi.enabledTouchedPrimaryTextColor
                val enabledTouchedSecondaryTextColor: Color get() = Iekichi.enabledTouchedSecondaryTextColor
                val enabledTouchedStrikedTextColor: Color get() = Iekichi.enabledTouchedStrikedTextColor
                val enabledTouchedStrikedLineFillColor: Color get() = Iekichi.enabledTouchedStrikedLineFillColor
                /**
                 * Each state has a fill gradient as well as a fill colour.
                 */
                val enabledIdleFillGradient: DsGradient get() = Iekichi.enabledIdleFillGradient
                val enabledHoveredFillGradient: DsGradient get() = Iekichi.enabledHoveredFillGradient
                val enabledTouchedFillGradient: DsGradient get() = Iekichi.enabledTouchedFillGradient
                val enabledIdleStrokeColor: Color get() = Iekichi.enabledIdleStrokeColor
                val enabledHoveredStrokeColor: Color get() = Iekichi.enabledHoveredStrokeColor
                val enabledTouchedStrokeColor: Color get() = Iekichi.enabledTouchedStrokeColor
                val enabledIdleBadgeFillColor: Color get() = Iekichi.enabledIdleBadgeFillColor
                val enabledHoveredBadgeFillColor: Color get() = Iekichi.enabledHoveredBadgeFillColor
                val enabledTouchedBadgeFillColor: Color get() = Iekichi.enabledTouchedBadgeFillColor
                /**
                 * The icon colour is held as a SoleaColors key, not a resolved Color like the
                 * fill, text and stroke values. It is turned into a colour somewhere outside this
                 * class.
                 */
                val enabledIdleIconColorKey: SoleaColors get() = Iekichi.enabledIdleIconColorKey
                val enabledHoveredIconColorKey: SoleaColors get() = Iekichi.enabledHoveredIconColorKey
                val enabledTouchedIconColorKey: SoleaColors get() = Iekichi.enabledTouchedIconColorKey
                val enabledIdleScaleRatio: Float get() = Iekichi.enabledIdleScaleRatio
                val enabledHoveredScaleRatio: Float get() = Iekichi.enabledHoveredScaleRatio
                val enabledTouchedScaleRatio: Float get() = Iekichi.enabledTouchedScaleRatio
                /**
                 * There is one opacity for the whole enabled button. Icon opacity is set per
                 * interaction state separately, so the two are independent values.
                 */
                val enabledOpacity: Float get() = Iekichi.enabledOpacity
                /**
                 * Icon opacity depends only on the interaction state, not on enabled or disabled.
                 */
                val idleIconOpacity: Float get() = Iekichi.idleIconOpacity
                val touchedIconOpacity: Float get() = Iekichi.touchedIconOpacity
                val hoveredIconOpacity: Float get() = Iekichi.hoveredIconOpacity
                val focusedIconOpacity: Float get() = Iekichi.focusedIconOpacity
                /**
                 * Each loader state carries both a string key and a style object. Nothing in this
                 * class ties the two together, so changing one does not update the other.
                 */
                val idleLoaderStyleKey: String get() = Iekichi.idleLoaderStyleKey
                val hoveredLoaderStyleKey: String get() = Iekichi.hoveredLoaderStyleKey
                val touchedLoaderStyleKey: String get() = Iekichi.touchedLoaderStyleKey
                val focusedLoaderStyleKey: String get() = Iekichi.focusedLoaderStyleKey
                val idleLoaderStyleData: DsLoader.Style.BaseStyle get() = Iekichi.idleLoaderStyleData
                val hoveredLoaderStyleData: DsLoader.Style.BaseStyle get() = Iekichi.hoveredLoaderStyleData
                val touchedLoaderStyleData: DsLoader.Style.BaseStyle get() = Iekichi.touchedLoaderStyleData
                val focusedLoaderStyleData: DsLoader.Style.BaseStyle get() = Iekichi.focusedLoaderStyleData
                /**
                 * Bulb styles exist only for the focused and pressed states here, each split into
                 * a global bulb and an icon bulb.
                 */
                val focusedGlobalBulbStyleKey: String get() = Iekichi.focusedGlobalBulbStyleKey
                val focusedIconBulbStyleKey: String get() = Iekichi.focusedIconBulbStyleKey
                val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle get() = Iekichi.focusedGlobalBulbStyleData
                val focusedIconBulbStyleData: DsBulb.Style.BaseStyle get() = Iekichi.focusedIconBulbStyleData
                val pressedGlobalBulbStyleKey: String get() = Iekichi.pressedGlobalBulbStyleKey
                val pressedIconBulbStyleKey: String get() = Iekichi.pressedIconBulbStyleKey
                val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle get() = Iekichi.pressedGlobalBulbStyleData
                val pressedIconBulbStyleData: DsBulb.Style.BaseStyle get() = Iekichi.pressedIconBulbStyleData
            }

        }

        /**
         * Several values copy earlier members of this object, and Kotlin initialises them in
         * declaration order. Moving a referenced member below its reader would make the reader see
         * null at construction.
         */
        @Immutable
        object Keburu : BaseStyle() {

            /////////////////////////
            ////// Subelements //////
            /////////////////////////
            // Bulb
            override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            /**
             * Each style key is the lowercase name of the style object beside it. Changing the
             * data or the key alone leaves the pair naming different styles.
             */
            override val defaultGlobalBulbStyleKey: String = "dwafa"
            /**
             * This resolves to DsBulb.Style.Dwafa. The focused and pressed bulb styles below copy
             * this value in a chain, so they all resolve to Dwafa too.
             */
            override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle = defaultGlobalBulbStyleData
            override val defaultIconBulbStyleKey: String = "dwafa"

            /////////////////////////
            /////// Disabled ////////
            /////////////////////////
            // Focused
            override val disabledFocusedBadgeFillColor: Color = DsColor.dublin.color
            /**
             * Compose reads this Long as ARGB, and its alpha byte is 00, so the fill is fully
             * transparent. The same value is used for every fill and stroke colour here.
             */
            override val disabledFocusedFillColor: Color = Color(0x001F1B2E)
            override val disabledFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val disabledFocusedIconColorKey: SoleaColors = SoleaColors.mexico
            override val disabledFocusedPrimaryTextColor: Color = DsColor.mexico.color
            override val disabledFocusedScaleRatio: Float = 1f
            /**
             * The alpha byte 0xB7 is 183/255, about 72% opaque white.
             */
            override val disabledFocusedSecondaryTextColor: Color = Color(0xB7FFFFFF)
            override val disabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color
            /**
             * The alpha byte 0x7A is 122/255, about 48% opaque white.
             */
            override val disabledFocusedStrikedTextColor: Color = Color(0x7AFFFFFF)
            override val disabledFocusedStrokeColor: Color = Color(0x001F1B2E)
            // Hovered
            override val disabledHoveredBadgeFillColor: Color = DsColor.dublin.color
            override val disabledHoveredFillColor: Color = Color(0x001F1B2E)
            /**
             * The disabled icon colour keys chain the same way, from focused to hovered to idle to
             * touched, all ending at SoleaColors.mexico.
             */
            override val disabledHoveredFillGradient: DsGradient = disabledFocusedFillGradient
            override val disabledHoveredIconColorKey: SoleaColors = disabledFocusedIconColorKey
            override val disabledHoveredPrimaryTextColor: Color = DsColor.mexico.color
            override val disabledHoveredScaleRatio: Float = 1f
            override val disabledHoveredSecondaryTextColor: Color = Color(0xB7FFFFFF)
            override val disabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color
            override val disabledHoveredStrikedTextColor: Color = Color(0x7AFFFFFF)
            override val disabledHoveredStrokeColor: Color = Color(0x001F1B2E)
            // Idle
            override val disabledIdleBadgeFillColor: Color = DsColor.dublin.color
            override val disabledIdleFillColor: Color = Color(0x001F1B2E)
            override val disabledIdleFillGradient: DsGradient = disabledHoveredFillGradient
            override val disabledIdleIconColorKey: SoleaColors = disabledHoveredIconColorKey
            override val disabledIdlePrimaryTextColor: Color = DsColor.mexico.color
            override val disabledIdleScaleRatio: Float = 1f
            override val disabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)
            override val disabledIdleStrikedLineFillColor: Color = DsColor.sofia.color
            override val disabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)
            override val disabledIdleStrokeColor: Color = Color(0x001F1B2E)
            // OpacityRatio
            override val disabledOpacity: Float = 0.32f

            // Values computed here are not stored
            init {
                DsColor.dublin.color
                Color(0x001F1B2E)
                DsColor.mexico.color
                Color(0xB7FFFFFF)
                DsColor.sofia.color
                Color(0x7AFFFFFF)
                Color(0x001F1B2E)
            }

            // Touched
            override val disabledTouchedBadgeFillColor: Color = DsColor.dublin.color
            override val disabledTouchedFillColor: Color = Color(0x001F1B2E)
            override val disabledTouchedFillGradient: DsGradient = disabledIdleFillGradient
            override val disabledTouchedIconColorKey: SoleaColors = disabledIdleIconColorKey
            override val disabledTouchedPrimaryTextColor: Color = DsColor.mexico.color
            /**
             * Only the touched states scale: 0.96f shrinks the button by 4%.
             */
            override val disabledTouchedScaleRatio: Float = 0.96f
            override val disabledTouchedSecondaryTextColor: Color = Color(0xB7FFFFFF)
            override val disabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color
            override val disabledTouchedStrikedTextColor: Color = Color(0x7AFFFFFF)
            override val disabledTouchedStrokeColor: Color = Color(0x001F1B2E)

            /////////////////////////
            /////// Enabled /////////
            /////////////////////////
            // Focused
            override val enabledFocusedBadgeFillColor: Color = DsColor.dublin.color
            override val enabledFocusedFillColor: Color = Color(0x001F1B2E)
            /**
             * The gradient chain runs across the disabled states into the enabled ones, so every
             * fill gradient here resolves to DsGradient.NO_GRADIENT. Changing
             * disabledFocusedFillGradient changes all of them.
             */
            override val enabledFocusedFillGradient: DsGradient = disabledTouchedFillGradient
            override val enabledFocusedIconColorKey: SoleaColors = SoleaColors.white
            override val enabledFocusedPrimaryTextColor: Color = DsColor.sofia.color
            override val enabledFocusedScaleRatio: Float = 1f
            override val enabledFocusedSecondaryTextColor: Color = Color(0xB7FFFFFF)
            override val enabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color
            override val enabledFocusedStrikedTextColor: Color = Color(0x7AFFFFFF)
            override val enabledFocusedStrokeColor: Color = Color(0x001F1B2E)
            // Hovered
            override val enabledHoveredBadgeFillColor: Color = DsColor.dublin.color
            override val enabledHoveredFillColor: Color = Color(0x001F1B2E)
            override val enabledHoveredFillGradient: DsGradient = enabledFocusedFillGradient
            override val enabledHoveredIconColorKey: SoleaColors = enabledFocusedIconColorKey
            override val enabledHoveredPrimaryTextColor: Color = DsColor.sofia.color
            override val enabledHoveredScaleRatio: Float = 1f
            override val enabledHoveredSecondaryTextColor: Color = Color(0xB7FFFFFF)
            override val enabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color
            override val enabledHoveredStrikedTextColor: Color = Color(0x7AFFFFFF)
            override val enabledHoveredStrokeColor: Color = Color(0x001F1B2E)
            // Idle
            override val enabledIdleBadgeFillColor: Color = DsColor.dublin.color
            override val enabledIdleFillColor: Color = Color(0x001F1B2E)
            override val enabledIdleFillGradient: DsGradient = enabledHoveredFillGradient
            /**
             * This follows the chain back to disabledFocusedIconColorKey, so idle enabled icons
             * get SoleaColors.mexico, while focused, hovered and touched enabled icons get
             * SoleaColors.white.
             */
            override val enabledIdleIconColorKey: SoleaColors = disabledTouchedIconColorKey
            /**
             * Idle enabled primary text uses mexico, while the other enabled states use sofia.
             */
            override val enabledIdlePrimaryTextColor: Color = DsColor.mexico.color
            override val enabledIdleScaleRatio: Float = 1f
            override val enabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)
            override val enabledIdleStrikedLineFillColor: Color = DsColor.sofia.color
            override val enabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)
            override val enabledIdleStrokeColor: Color = Color(0x001F1B2E)
            // OpacityRatio
            override val enabledOpacity: Float = 1f

            // Values computed here are not stored
            init {
                DsColor.dublin.color
                Color(0x001F1B2E)
                DsColor.sofia.color
                Color(0xB7FFFFFF)
                DsColor.sofia.color
                Color(0x7AFFFFFF)
                Color(0x001F1B2E)
            }

            // Touched
            override val enabledTouchedBadgeFillColor: Color = DsColor.dublin.color
            override val enabledTouchedFillColor: Color = Color(0x001F1B2E)
            override val enabledTouchedFillGradient: DsGradient = enabledIdleFillGradient
            override val enabledTouchedIconColorKey: SoleaColors = enabledHoveredIconColorKey
            override val enabledTouchedPrimaryTextColor: Color = DsColor.sofia.color
            override val enabledTouchedScaleRatio: Float = 0.96f
            override val enabledTouchedSecondaryTextColor: Color = Color(0xB7FFFFFF)
            override val enabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color
            override val enabledTouchedStrikedTextColor: Color = Color(0x7AFFFFFF)
            override val enabledTouchedStrokeColor: Color = Color(0x001F1B2E)

            /////////////////////////
            ////// Subelements //////
            /////////////////////////
            // Bulb, icon and loader per state
            override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle = defaultIconBulbStyleData
            override val focusedGlobalBulbStyleKey: String = "dwafa"
            /**
             * This depends on focusedGlobalBulbStyleData being declared first, and that in turn
             * depends on defaultIconBulbStyleData.
             */
            override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle = focusedGlobalBulbStyleData
            override val focusedIconBulbStyleKey: String = "dwafa"
            override val focusedIconOpacity: Float = 1f
            /**
             * Hovered, idle and touched loaders copy this in order, so all four states use
             * DsLoader.Style.Ceas.
             */
            override val focusedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            override val focusedLoaderStyleKey: String = "ceas"

            override val hoveredIconOpacity: Float = 1f
            override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle = focusedLoaderStyleData
            override val hoveredLoaderStyleKey: String = "ceas"

            override val idleIconOpacity: Float = 1f
            override val idleLoaderStyleData: DsLoader.Style.BaseStyle = hoveredLoaderStyleData
            override val idleLoaderStyleKey: String = "ceas"

            /**
             * The pressed bulb styles take their value from the focused chain, so one change at
             * the default propagates to every state.
             */
            override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle = focusedIconBulbStyleData
            override val pressedGlobalBulbStyleKey: String = "dwafa"
            override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle = pressedGlobalBulbStyleData
            override val pressedIconBulbStyleKey: String = "dwafa"

            override val touchedIconOpacity: Float = 1f
            override val touchedLoaderStyleData: DsLoader.Style.BaseStyle = idleLoaderStyleData
            override val touchedLoaderStyleKey: String = "ceas"
        }

        @Immutable
        object Kioshi : BaseStyle() {

            /**
             * Each Key string is the lower-case name of the style object held by its Data partner,
             * here "dwafa" for DsBulb.Style.Dwafa. The two are set separately, so change them
             * together.
             */
            override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa

            override val defaultGlobalBulbStyleKey: String = "dwafa"

            /**
             * Kotlin runs an object's property initializers top to bottom, so every alias here
             * must point at a property declared above it. An alias to a property declared below
             * would read it before it is set and get null.
             */
            override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle = defaultGlobalBulbStyleData

            override val defaultIconBulbStyleKey: String = "dwafa"

            override val disabledFocusedBadgeFillColor: Color = DsColor.kano.color

            override val disabledFocusedFillColor: Color = DsColor.madrid.color

            override val disabledFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT

            override val disabledFocusedIconColorKey: SoleaColors = SoleaColors.white

            override val disabledFocusedPrimaryTextColor: Color = DsColor.sofia.color

            override val disabledFocusedScaleRatio: Float = 1f

            /**
             * Color takes ARGB, so alpha 0xB7 is 183/255, white at about 72% opacity. The striked
             * text alpha 0x7A is 122/255, about 48%.
             */
            override val disabledFocusedSecondaryTextColor: Color = Color(0xB7FFFFFF)

            override val disabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color

            override val disabledFocusedStrikedTextColor: Color = Color(0x7AFFFFFF)

            override val disabledFocusedStrokeColor: Color = DsColor.madrid.color

            override val disabledHoveredBadgeFillColor: Color = DsColor.kano.color

            override val disabledHoveredFillColor: Color = DsColor.madrid.color

            /**
             * The fill gradients chain through the states in declaration order, from
             * disabledFocused to enabledTouched, so all eight resolve to DsGradient.NO_GRADIENT.
             * Changing disabledFocusedFillGradient changes them all unless a link in the chain is
             * replaced.
             */
            override val disabledHoveredFillGradient: DsGradient = disabledFocusedFillGradient

            /**
             * The icon colour keys chain the same way, so every state resolves to
             * SoleaColors.white.
             */
            override val disabledHoveredIconColorKey: SoleaColors = disabledFocusedIconColorKey

            override val disabledHoveredPrimaryTextColor: Color = DsColor.sofia.color

            override val disabledHoveredScaleRatio: Float = 1f

            override val disabledHoveredSecondaryTextColor: Color = Color(0xB7FFFFFF)

            override val disabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color

            override val disabledHoveredStrikedTextColor: Color = Color(0x7AFFFFFF)

            override val disabledHoveredStrokeColor: Color = DsColor.madrid.color

            override val disabledIdleBadgeFillColor: Color = DsColor.kano.color

            override val disabledIdleFillColor: Color = DsColor.madrid.color

            override val disabledIdleFillGradient: DsGradient = disabledHoveredFillGradient

            override val disabledIdleIconColorKey: SoleaColors = disabledHoveredIconColorKey

            override val disabledIdlePrimaryTextColor: Color = DsColor.sofia.color

            override val disabledIdleScaleRatio: Float = 1f

            override val disabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)

            override val disabledIdleStrikedLineFillColor: Color = DsColor.sofia.color

            override val disabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)

            override val disabledIdleStrokeColor: Color = DsColor.madrid.color

            /**
             * Disabled states use 0.32 opacity, against 1 for enabled ones.
             */
            override val disabledOpacity: Float = 0.32f

            // Values evaluated without being stored.
            init {
                // This block runs between the property initializers around it, in source order,
                // and assigns no property.
                DsColor.kano.color
                DsColor.madrid.color
                DsColor.sofia.color
                Color(0xB7FFFFFF)
                DsColor.sofia.color
                Color(0x7AFFFFFF)
                DsColor.madrid.color
            }

            override val disabledTouchedBadgeFillColor: Color = DsColor.kano.color

            override val disabledTouchedFillColor: Color = DsColor.madrid.color

            override val disabledTouchedFillGradient: DsGradient = disabledIdleFillGradient

            override val disabledTouchedIconColorKey: SoleaColors = disabledIdleIconColorKey

            override val disabledTouchedPrimaryTextColor: Color = DsColor.sofia.color

            /**
             * Touched states use 0.96f and every other state uses 1f. As a scale factor, this
             * draws a 100 px wide button 96 px wide while it is touched.
             */
            override val disabledTouchedScaleRatio: Float = 0.96f

            override val disabledTouchedSecondaryTextColor: Color = Color(0xB7FFFFFF)

            override val disabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color

            override val disabledTouchedStrikedTextColor: Color = Color(0x7AFFFFFF)

            override val disabledTouchedStrokeColor: Color = DsColor.madrid.color

            override val enabledFocusedBadgeFillColor: Color = DsColor.kano.color

            /**
             * Focused and hovered use 0xFFF9255D for both fill and stroke, and touched uses
             * 0xFFCB063A. Enabled idle uses madrid, the same as the disabled fills.
             */
            override val enabledFocusedFillColor: Color = Color(0xFFF9255D)

            override val enabledFocusedFillGradient: DsGradient = disabledTouchedFillGradient

            override val enabledFocusedIconColorKey: SoleaColors = disabledTouchedIconColorKey

            override val enabledFocusedPrimaryTextColor: Color = DsColor.sofia.color

            override val enabledFocusedScaleRatio: Float = 1f

            override val enabledFocusedSecondaryTextColor: Color = Color(0xB7FFFFFF)

            override val enabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color

            override val enabledFocusedStrikedTextColor: Color = Color(0x7AFFFFFF)

            override val enabledFocusedStrokeColor: Color = Color(0xFFF9255D)

            override val enabledHoveredBadgeFillColor: Color = DsColor.kano.color

            override val enabledHoveredFillColor: Color = Color(0xFFF9255D)

            override val enabledHoveredFillGradient: DsGradient = enabledFocusedFillGradient

            override val enabledHoveredIconColorKey: SoleaColors = enabledFocusedIconColorKey

            override val enabledHoveredPrimaryTextColor: Color = DsColor.sofia.color

            override val enabledHoveredScaleRatio: Float = 1f

            override val enabledHoveredSecondaryTextColor: Color = Color(0xB7FFFFFF)

            override val enabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color

            override val enabledHoveredStrikedTextColor: Color = Color(0x7AFFFFFF)

            override val enabledHoveredStrokeColor: Color = Color(0xFFF9255D)

            override val enabledIdleBadgeFillColor: Color = DsColor.kano.color

            override val enabledIdleFillColor: Color = DsColor.madrid.color

            override val enabledIdleFillGradient: DsGradient = enabledHoveredFillGradient

            override val enabledIdleIconColorKey: SoleaColors = enabledHoveredIconColorKey

            override val enabledIdlePrimaryTextColor: Color = DsColor.sofia.color

            override val enabledIdleScaleRatio: Float = 1f

            override val enabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)

            override val enabledIdleStrikedLineFillColor: Color = DsColor.sofia.color

            override val enabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)

            override val enabledIdleStrokeColor: Color = DsColor.madrid.color

            override val enabledOpacity: Float = 1f

            // Values evaluated without being stored.
            init {
                DsColor.kano.color
                Color(0xFFCB063A)
                DsColor.sofia.color
                Color(0xB7FFFFFF)
                DsColor.sofia.color
                Color(0x7AFFFFFF)
                Color(0xFFCB063A)
            }

            override val enabledTouchedBadgeFillColor: Color = DsColor.kano.color

            override val enabledTouchedFillColor: Color = Color(0xFFCB063A)

            override val enabledTouchedFillGradient: DsGradient = enabledIdleFillGradient

            override val enabledTouchedIconColorKey: SoleaColors = enabledIdleIconColorKey

            override val enabledTouchedPrimaryTextColor: Color = DsColor.sofia.color

            override val enabledTouchedScaleRatio: Float = 0.96f

            override val enabledTouchedSecondaryTextColor: Color = Color(0xB7FFFFFF)

            override val enabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color

            override val enabledTouchedStrikedTextColor: Color = Color(0x7AFFFFFF)

            override val enabledTouchedStrokeColor: Color = Color(0xFFCB063A)

            /**
             * Every bulb Data property, default, focused and pressed, chains back to
             * defaultGlobalBulbStyleData, so all resolve to DsBulb.Style.Dwafa and all bulb keys
             * stay "dwafa".
             */
            override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle = defaultIconBulbStyleData

            override val focusedGlobalBulbStyleKey: String = "dwafa"

            override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle = focusedGlobalBulbStyleData

            override val focusedIconBulbStyleKey: String = "dwafa"

            override val focusedIconOpacity: Float = 1f

            /**
             * The hovered, idle and touched loader data chain back to this value, so all four
             * states use DsLoader.Style.Ceas with key "ceas".
             */
            override val focusedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas

            override val focusedLoaderStyleKey: String = "ceas"

            override val hoveredIconOpacity: Float = 1f

            override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle = focusedLoaderStyleData

            override val hoveredLoaderStyleKey: String = "ceas"

            override val idleIconOpacity: Float = 1f

            override val idleLoaderStyleData: DsLoader.Style.BaseStyle = hoveredLoaderStyleData

            override val idleLoaderStyleKey: String = "ceas"

            override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle = focusedIconBulbStyleData

            override val pressedGlobalBulbStyleKey: String = "dwafa"

            override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle = pressedGlobalBulbStyleData

            override val pressedIconBulbStyleKey: String = "dwafa"

            override val touchedIconOpacity: Float = 1f

            override val touchedLoaderStyleData: DsLoader.Style.BaseStyle = idleLoaderStyleData

            override val touchedLoaderStyleKey: String = "ceas"
        }

        @Immutable
        object Ai : BaseStyle() {

            override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa

            override val defaultGlobalBulbStyleKey: String = "dwafa"

            override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle = defaultGlobalBulbStyleData

            override val defaultIconBulbStyleKey: String = "dwafa"

            override val disabledFocusedBadgeFillColor: Color = DsColor.kano.color

            override val disabledFocusedFillColor: Color = DsColor.madrid.color

            override val disabledFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT

            override val disabledFocusedIconColorKey: SoleaColors = SoleaColors.white

            override val disabledFocusedPrimaryTextColor: Color = DsColor.sofia.color

            override val disabledFocusedScaleRatio: Float = 1f

            override val disabledFocusedSecondaryTextColor: Color = Color(0xB7FFFFFF)

            override val disabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color

            override val disabledFocusedStrikedTextColor: Color = Color(0x7AFFFFFF)

            override val disabledFocusedStrokeColor: Color = DsColor.madrid.color

            override val disabledHoveredBadgeFillColor: Color = DsColor.kano.color

            override val disabledHoveredFillColor: Color = DsColor.madrid.color

            override val disabledHoveredFillGradient: DsGradient = disabledFocusedFillGradient

            override val disabledHoveredIconColorKey: SoleaColors = disabledFocusedIconColorKey

            override val disabledHoveredPrimaryTextColor: Color = DsColor.sofia.color

            override val disabledHoveredScaleRatio: Float = 1f

            override val disabledHoveredSecondaryTextColor: Color = Color(0xB7FFFFFF)

            override val disabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color

            override val disabledHoveredStrikedTextColor: Color = Color(0x7AFFFFFF)

            override val disabledHoveredStrokeColor: Color = DsColor.madrid.color

            override val disabledIdleBadgeFillColor: Color = DsColor.kano.color

            override val disabledIdleFillColor: Color = DsColor.madrid.color

            override val disabledIdleFillGradient: DsGradient = disabledHoveredFillGradient

            override val disabledIdleIconColorKey: SoleaColors = disabledHoveredIconColorKey

            override val disabledIdlePrimaryTextColor: Color = DsColor.sofia.color

            override val disabledIdleScaleRatio: Float = 1f

            override val disabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)

            override val disabledIdleStrikedLineFillColor: Color = DsColor.sofia.color

            override val disabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)

            override val disabledIdleStrokeColor: Color = DsColor.madrid.color

            override val disabledOpacity: Float = 0.32f

            init {
                DsColor.kano.color
                DsColor.madrid.color
                DsColor.sofia.color
                Color(0xB7FFFFFF)
                DsColor.sofia.color
                Color(0x7AFFFFFF)
                DsColor.madrid.color
            }

            override val disabledTouchedBadgeFillColor: Color = DsColor.kano.color

            override val disabledTouchedFillColor: Color = DsColor.madrid.color

            override val disabledTouchedFillGradient: DsGradient = disabledIdleFillGradient

            override val disabledTouchedIconColorKey: SoleaColors = disabledIdleIconColorKey

            override val disabledTouchedPrimaryTextColor: Color = DsColor.sofia.color

            override val disabledTouchedScaleRatio: Float = 0.96f

            override val disabledTouchedSecondaryTextColor: Color = Color(0xB7FFFFFF)

            override val disabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color

            override val disabledTouchedStrikedTextColor: Color = Color(0x7AFFFFFF)

            override val disabledTouchedStrokeColor: Color = DsColor.madrid.color

            override val enabledFocusedBadgeFillColor: Color = DsColor.kano.color

            override val enabledFocusedFillColor: Color = Color(0xFFF9255D)

            override val enabledFocusedFillGradient: DsGradient = disabledTouchedFillGradient

            override val enabledFocusedIconColorKey: SoleaColors = disabledTouchedIconColorKey

            override val enabledFocusedPrimaryTextColor: Color = DsColor.sofia.color

            override val enabledFocusedScaleRatio: Float = 1f

            override val enabledFocusedSecondaryTextColor: Color = Color(0xB7FFFFFF)

            override val enabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color

            override val enabledFocusedStrikedTextColor: Color = Color(0x7AFFFFFF)

            override val enabledFocusedStrokeColor: Color = Color(0xFFF9255D)

            override val enabledHoveredBadgeFillColor: Color = DsColor.kano.color

            override val enabledHoveredFillColor: Color = Color(0xFFF9255D)

            override val enabledHoveredFillGradient: DsGradient = enabledFocusedFillGradient

            override val enabledHoveredIconColorKey: SoleaColors = enabledFocusedIconColorKey

            override val enabledHoveredPrimaryTextColor: Color = DsColor.sofia.color

            override val enabledHoveredScaleRatio: Float = 1f

            override val enabledHoveredSecondaryTextColor: Color = Color(0xB7FFFFFF)

            override val enabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color

            override val enabledHoveredStrikedTextColor: Color = Color(0x7AFFFFFF)

            override val enabledHoveredStrokeColor: Color = Color(0xFFF9255D)

            override val enabledIdleBadgeFillColor: Color = DsColor.kano.color

            override val enabledIdleFillColor: Color = DsColor.madrid.color

            override val enabledIdleFillGradient: DsGradient = enabledHoveredFillGradient

            override val enabledIdleIconColorKey: SoleaColors = enabledHoveredIconColorKey

            override val enabledIdlePrimaryTextColor: Color = DsColor.sofia.color

            override val enabledIdleScaleRatio: Float = 1f

            override val enabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)

            override val enabledIdleStrikedLineFillColor: Color = DsColor.sofia.color

            override val enabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)

            override val enabledIdleStrokeColor: Color = DsColor.madrid.color

            override val enabledOpacity: Float = 1f

            init {
                DsColor.kano.color
                Color(0xFFCB063A)
                DsColor.sofia.color
                Color(0xB7FFFFFF)
                DsColor.sofia.color
                Color(0x7AFFFFFF)
                Color(0xFFCB063A)
            }

            override val enabledTouchedBadgeFillColor: Color = DsColor.kano.color

            override val enabledTouchedFillColor: Color = Color(0xFFCB063A)

            override val enabledTouchedFillGradient: DsGradient = enabledIdleFillGradient

            override val enabledTouchedIconColorKey: SoleaColors = enabledIdleIconColorKey

            override val enabledTouchedPrimaryTextColor: Color = DsColor.sofia.color

            override val enabledTouchedScaleRatio: Float = 0.96f

            override val enabledTouchedSecondaryTextColor: Color = Color(0xB7FFFFFF)

            override val enabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color

            override val enabledTouchedStrikedTextColor: Color = Color(0x7AFFFFFF)

            override val enabledTouchedStrokeColor: Color = Color(0xFFCB063A)

            override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle = defaultIconBulbStyleData

            override val focusedGlobalBulbStyleKey: String = "dwafa"

            override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle = focusedGlobalBulbStyleData

            override val focusedIconBulbStyleKey: String = "dwafa"

            override val focusedIconOpacity: Float = 1f

            override val focusedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas

            override val focusedLoaderStyleKey: String = "ceas"

            override val hoveredIconOpacity: Float = 1f

            override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle = focusedLoaderStyleData

            override val hoveredLoaderStyleKey: String = "ceas"

            override val idleIconOpacity: Float = 1f

            override val idleLoaderStyleData: DsLoader.Style.BaseStyle = hoveredLoaderStyleData

            override val idleLoaderStyleKey: String = "ceas"

            override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle = focusedIconBulbStyleData

            override val pressedGlobalBulbStyleKey: String = "dwafa"

            override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle = pressedGlobalBulbStyleData

            override val pressedIconBulbStyleKey: String = "dwafa"

            override val touchedIconOpacity: Float = 1f

            override val touchedLoaderStyleData: DsLoader.Style.BaseStyle = idleLoaderStyleData

            override val touchedLoaderStyleKey: String = "ceas"
        }

        @Immutable
        object Nochi : BaseStyle() {

            override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa

            override val defaultGlobalBulbStyleKey: String = "dwafa"

            override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle = defaultGlobalBulbStyleData

            override val defaultIconBulbStyleKey: String = "dwafa"

            override val disabledFocusedBadgeFillColor: Color = DsColor.kano.color

            override val disabledFocusedFillColor: Color = DsColor.madrid.color

            override val disabledFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT

            override val disabledFocusedIconColorKey: SoleaColors = SoleaColors.white

            override val disabledFocusedPrimaryTextColor: Color = DsColor.sofia.color

            override val disabledFocusedScaleRatio: Float = 1f

            override val disabledFocusedSecondaryTextColor: Color = Color(0xB7FFFFFF)

            override val disabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color

            override val disabledFocusedStrikedTextColor: Color = Color(0x7AFFFFFF)

            override val disabledFocusedStrokeColor: Color = DsColor.madrid.color

            override val disabledHoveredBadgeFillColor: Color = DsColor.kano.color

            override val disabledHoveredFillColor: Color = DsColor.madrid.color

            override val disabledHoveredFillGradient: DsGradient = disabledFocusedFillGradient

            override val disabledHoveredIconColorKey: SoleaColors = disabledFocusedIconColorKey

            override val disabledHoveredPrimaryTextColor: Color = DsColor.sofia.color

            override val disabledHoveredScaleRatio: Float = 1f

            override val disabledHoveredSecondaryTextColor: Color = Color(0xB7FFFFFF)

            override val disabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color

            override val disabledHoveredStrikedTextColor: Color = Color(0x7AFFFFFF)

            override val disabledHoveredStrokeColor: Color = DsColor.madrid.color

            override val disabledIdleBadgeFillColor: Color = DsColor.kano.color

            override val disabledIdleFillColor: Color = DsColor.madrid.color

            override val disabledIdleFillGradient: DsGradient = disabledHoveredFillGradient

            override val disabledIdleIconColorKey: SoleaColors = disabledHoveredIconColorKey

            override val disabledIdlePrimaryTextColor: Color = DsColor.sofia.color

            override val disabledIdleScaleRatio: Float = 1f

            override val disabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)

            override val disabledIdleStrikedLineFillColor: Color = DsColor.sofia.color

            override val disabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)

            override val disabledIdleStrokeColor: Color = DsColor.madrid.color

            override val disabledOpacity: Float = 0.32f

            init {
                DsColor.kano.color
                DsColor.madrid.color
                DsColor.sofia.color
                Color(0xB7FFFFFF)
                DsColor.sofia.color
                Color(0x7AFFFFFF)
                DsColor.madrid.color
            }

            override val disabledTouchedBadgeFillColor: Color = DsColor.kano.color

            override val disabledTouchedFillColor: Color = DsColor.madrid.color

            override val disabledTouchedFillGradient: DsGradient = disabledIdleFillGradient

            override val disabledTouchedIconColorKey: SoleaColors = disabledIdleIconColorKey

            override val disabledTouchedPrimaryTextColor: Color = DsColor.sofia.color

            override val disabledTouchedScaleRatio: Float = 0.96f

            override val disabledTouchedSecondaryTextColor: Color = Color(0xB7FFFFFF)

            override val disabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color

            override val disabledTouchedStrikedTextColor: Color = Color(0x7AFFFFFF)

            override val disabledTouchedStrokeColor: Color = DsColor.madrid.color

            override val enabledFocusedBadgeFillColor: Color = DsColor.kano.color

            override val enabledFocusedFillColor: Color = Color(0xFFF9255D)

            override val enabledFocusedFillGradient: DsGradient = disabledTouchedFillGradient

            override val enabledFocusedIconColorKey: SoleaColors = disabledTouchedIconColorKey

            override val enabledFocusedPrimaryTextColor: Color = DsColor.sofia.color

            override val enabledFocusedScaleRatio: Float = 1f

            override val enabledFocusedSecondaryTextColor: Color = Color(0xB7FFFFFF)

            override val enabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color

            override val enabledFocusedStrikedTextColor: Color = Color(0x7AFFFFFF)

            override val enabledFocusedStrokeColor: Color = Color(0xFFF9255D)

            override val enabledHoveredBadgeFillColor: Color = DsColor.kano.color

            override val enabledHoveredFillColor: Color = Color(0xFFF9255D)

            override val enabledHoveredFillGradient: DsGradient = enabledFocusedFillGradient

            override val enabledHoveredIconColorKey: SoleaColors = enabledFocusedIconColorKey

            override val enabledHoveredPrimaryTextColor: Color = DsColor.sofia.color

            override val enabledHoveredScaleRatio: Float = 1f

            override val enabledHoveredSecondaryTextColor: Color = Color(0xB7FFFFFF)

            override val enabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color

            override val enabledHoveredStrikedTextColor: Color = Color(0x7AFFFFFF)

            override val enabledHoveredStrokeColor: Color = Color(0xFFF9255D)

            override val enabledIdleBadgeFillColor: Color = DsColor.kano.color

            override val enabledIdleFillColor: Color = DsColor.madrid.color

            override val enabledIdleFillGradient: DsGradient = enabledHoveredFillGradient

            override val enabledIdleIconColorKey: SoleaColors = enabledHoveredIconColorKey

            override val enabledIdlePrimaryTextColor: Color = DsColor.sofia.color

            override val enabledIdleScaleRatio: Float = 1f

            override val enabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)

            override val enabledIdleStrikedLineFillColor: Color = DsColor.sofia.color

            override val enabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)

            override val enabledIdleStrokeColor: Color = DsColor.madrid.color

            override val enabledOpacity: Float = 1f

            init {
                DsColor.kano.color
                Color(0xFFCB063A)
                DsColor.sofia.color
                Color(0xB7FFFFFF)
                DsColor.sofia.color
                Color(0x7AFFFFFF)
                Color(0xFFCB063A)
            }

            override val enabledTouchedBadgeFillColor: Color = DsColor.kano.color

            override val enabledTouchedFillColor: Color = Color(0xFFCB063A)

            override val enabledTouchedFillGradient: DsGradient = enabledIdleFillGradient

            override val enabledTouchedIconColorKey: SoleaColors = enabledIdleIconColorKey

            override val enabledTouchedPrimaryTextColor: Color = DsColor.sofia.color

            override val enabledTouchedScaleRatio: Float = 0.96f

            override val enabledTouchedSecondaryTextColor: Color = Color(0xB7FFFFFF)

            override val enabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color

            override val enabledTouchedStrikedTextColor: Color = Color(0x7AFFFFFF)

            override val enabledTouchedStrokeColor: Color = Color(0xFFCB063A)

            override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle = defaultIconBulbStyleData

            override val focusedGlobalBulbStyleKey: String = "dwafa"

            override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle = focusedGlobalBulbStyleData

            override val focusedIconBulbStyleKey: String = "dwafa"

            override val focusedIconOpacity: Float = 1f

            override val focusedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas

            override val focusedLoaderStyleKey: String = "ceas"

            override val hoveredIconOpacity: Float = 1f

            override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle = focusedLoaderStyleData

            override val hoveredLoaderStyleKey: String = "ceas"

            override val idleIconOpacity: Float = 1f

            override val idleLoaderStyleData: DsLoader.Style.BaseStyle = hoveredLoaderStyleData

            override val idleLoaderStyleKey: String = "ceas"

            override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle = focusedIconBulbStyleData

            override val pressedGlobalBulbStyleKey: String = "dwafa"

            override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle = pressedGlobalBulbStyleData

            override val pressedIconBulbStyleKey: String = "dwafa"

            override val touchedIconOpacity: Float = 1f

            override val touchedLoaderStyleData: DsLoader.Style.BaseStyle = idleLoaderStyleData

            override val touchedLoaderStyleKey: String = "ceas"
        }

        @Immutable
        object Beko : BaseStyle() {

            override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa

            override val defaultGlobalBulbStyleKey: String = "dwafa"

            override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle = defaultGlobalBulbStyleData

            override val defaultIconBulbStyleKey: String = "dwafa"

            override val disabledFocusedBadgeFillColor: Color = DsColor.kano.color

            override val disabledFocusedFillColor: Color = DsColor.madrid.color

            override val disabledFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT

            override val disabledFocusedIconColorKey: SoleaColors = SoleaColors.white

            override val disabledFocusedPrimaryTextColor: Color = DsColor.sofia.color

            override val disabledFocusedScaleRatio: Float = 1f

            override val disabledFocusedSecondaryTextColor: Color = Color(0xB7FFFFFF)

            override val disabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color

            override val disabledFocusedStrikedTextColor: Color = Color(0x7AFFFFFF)

            override val disabledFocusedStrokeColor: Color = DsColor.madrid.color

            override val disabledHoveredBadgeFillColor: Color = DsColor.kano.color

            override val disabledHoveredFillColor: Color = DsColor.madrid.color

            override val disabledHoveredFillGradient: DsGradient = disabledFocusedFillGradient

            override val disabledHoveredIconColorKey: SoleaColors = disabledFocusedIconColorKey

            override val disabledHoveredPrimaryTextColor: Color = DsColor.sofia.color

            override val disabledHoveredScaleRatio: Float = 1f

            override val disabledHoveredSecondaryTextColor: Color = Color(0xB7FFFFFF)

            override val disabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color

            override val disabledHoveredStrikedTextColor: Color = Color(0x7AFFFFFF)

            override val disabledHoveredStrokeColor: Color = DsColor.madrid.color

            override val disabledIdleBadgeFillColor: Color = DsColor.kano.color

            override val disabledIdleFillColor: Color = DsColor.madrid.color

            override val disabledIdleFillGradient: DsGradient = disabledHoveredFillGradient

            override val disabledIdleIconColorKey: SoleaColors = disabledHoveredIconColorKey

            override val disabledIdlePrimaryTextColor: Color = DsColor.sofia.color

            override val disabledIdleScaleRatio: Float = 1f

            override val disabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)

            override val disabledIdleStrikedLineFillColor: Color = DsColor.sofia.color

            override val disabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)

            override val disabledIdleStrokeColor: Color = DsColor.madrid.color

            override val disabledOpacity: Float = 0.32f

            init {
                DsColor.kano.color
                DsColor.madrid.color
                DsColor.sofia.color
                Color(0xB7FFFFFF)
                DsColor.sofia.color
                Color(0x7AFFFFFF)
                DsColor.madrid.color
            }

            override val disabledTouchedBadgeFillColor: Color = DsColor.kano.color

            override val disabledTouchedFillColor: Color = DsColor.madrid.color

            override val disabledTouchedFillGradient: DsGradient = disabledIdleFillGradient

            override val disabledTouchedIconColorKey: SoleaColors = disabledIdleIconColorKey

            override val disabledTouchedPrimaryTextColor: Color = DsColor.sofia.color

            override val disabledTouchedScaleRatio: Float = 0.96f

            override val disabledTouchedSecondaryTextColor: Color = Color(0xB7FFFFFF)

            override val disabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color

            override val disabledTouchedStrikedTextColor: Color = Color(0x7AFFFFFF)

            override val disabledTouchedStrokeColor: Color = DsColor.madrid.color

            override val enabledFocusedBadgeFillColor: Color = DsColor.kano.color

            override val enabledFocusedFillColor: Color = Color(0xFFF9255D)

            override val enabledFocusedFillGradient: DsGradient = disabledTouchedFillGradient

            override val enabledFocusedIconColorKey: SoleaColors = disabledTouchedIconColorKey

            override val enabledFocusedPrimaryTextColor: Color = DsColor.sofia.color

            override val enabledFocusedScaleRatio: Float = 1f

            override val enabledFocusedSecondaryTextColor: Color = Color(0xB7FFFFFF)

            override val enabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color

            override val enabledFocusedStrikedTextColor: Color = Color(0x7AFFFFFF)

            override val enabledFocusedStrokeColor: Color = Color(0xFFF9255D)

            override val enabledHoveredBadgeFillColor: Color = DsColor.kano.color

            override val enabledHoveredFillColor: Color = Color(0xFFF9255D)

            override val enabledHoveredFillGradient: DsGradient = enabledFocusedFillGradient

            override val enabledHoveredIconColorKey: SoleaColors = enabledFocusedIconColorKey

            override val enabledHoveredPrimaryTextColor: Color = DsColor.sofia.color

            override val enabledHoveredScaleRatio: Float = 1f

            override val enabledHoveredSecondaryTextColor: Color = Color(0xB7FFFFFF)

            override val enabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color

            override val enabledHoveredStrikedTextColor: Color = Color(0x7AFFFFFF)

            override val enabledHoveredStrokeColor: Color = Color(0xFFF9255D)

            override val enabledIdleBadgeFillColor: Color = DsColor.kano.color

            override val enabledIdleFillColor: Color = DsColor.madrid.color

            override val enabledIdleFillGradient: DsGradient = enabledHoveredFillGradient

            override val enabledIdleIconColorKey: SoleaColors = enabledHoveredIconColorKey

            override val enabledIdlePrimaryTextColor: Color = DsColor.sofia.color

            override val enabledIdleScaleRatio: Float = 1f

            override val enabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)

            override val enabledIdleStrikedLineFillColor: Color = DsColor.sofia.color

            override val enabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)

            override val enabledIdleStrokeColor: Color = DsColor.madrid.color

            override val enabledOpacity: Float = 1f

            init {
                DsColor.kano.color
                Color(0xFFCB063A)
                DsColor.sofia.color
                Color(0xB7FFFFFF)
                DsColor.sofia.color
                Color(0x7AFFFFFF)
                Color(0xFFCB063A)
            }

            override val enabledTouchedBadgeFillColor: Color = DsColor.kano.color

            override val enabledTouchedFillColor: Color = Color(0xFFCB063A)

            override val enabledTouchedFillGradient: DsGradient = enabledIdleFillGradient

            override val enabledTouchedIconColorKey: SoleaColors = enabledIdleIconColorKey

            override val enabledTouchedPrimaryTextColor: Color = DsColor.sofia.color

            override val enabledTouchedScaleRatio: Float = 0.96f

            override val enabledTouchedSecondaryTextColor: Color = Color(0xB7FFFFFF)

            override val enabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color

            override val enabledTouchedStrikedTextColor: Color = Color(0x7AFFFFFF)

            override val enabledTouchedStrokeColor: Color = Color(0xFFCB063A)

            override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle = defaultIconBulbStyleData

            override val focusedGlobalBulbStyleKey: String = "dwafa"

            override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle = focusedGlobalBulbStyleData

            override val focusedIconBulbStyleKey: String = "dwafa"

            override val focusedIconOpacity: Float = 1f

            override val focusedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas

            override val focusedLoaderStyleKey: String = "ceas"

            override val hoveredIconOpacity: Float = 1f

            override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle = focusedLoaderStyleData

            override val hoveredLoaderStyleKey: String = "ceas"

            override val idleIconOpacity: Float = 1f

            override val idleLoaderStyleData: DsLoader.Style.BaseStyle = hoveredLoaderStyleData

            override val idleLoaderStyleKey: String = "ceas"

            override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle = focusedIconBulbStyleData

            override val pressedGlobalBulbStyleKey: String = "dwafa"

            override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle = pressedGlobalBulbStyleData

            override val pressedIconBulbStyleKey: String = "dwafa"

            override val touchedIconOpacity: Float = 1f

            override val touchedLoaderStyleData: DsLoader.Style.BaseStyle = idleLoaderStyleData

            override val touchedLoaderStyleKey: String = "ceas"
        }
        /**
         * Every override below returns the matching value of the nested Companion object, so a
         * value is changed only there.
         */
        @Immutable
        object Konae : BaseStyle(){
            override val idleLoaderStyleKey: String
                get() = Companion.idleLoaderStyleKey
            override val idleLoaderStyleData: DsLoader.Style.BaseStyle
                get() = Companion.idleLoaderStyleData
            override val hoveredLoaderStyleKey: String
                get() = Companion.hoveredLoaderStyleKey
            override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle
                get() = Companion.hoveredLoaderStyleData
            override val touchedLoaderStyleKey: String
                get() = Companion.touchedLoaderStyleKey
            override val touchedLoaderStyleData: DsLoader.Style.BaseStyle
                get() = Companion.touchedLoaderStyleData
            override val focusedLoaderStyleKey: String
                get() = Companion.focusedLoaderStyleKey
            override val focusedLoaderStyleData: DsLoader.Style.BaseStyle
                get() = Companion.focusedLoaderStyleData
            override val defaultGlobalBulbStyleKey: String
                get() = Companion.defaultGlobalBulbStyleKey
            override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle
                get() = Companion.defaultGlobalBulbStyleData
            override val pressedGlobalBulbStyleKey: String
                get() = Companion.pressedGlobalBulbStyleKey
            override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle
                get() = Companion.pressedGlobalBulbStyleData
            override val focusedGlobalBulbStyleKey: String
                get() = Companion.focusedGlobalBulbStyleKey
            override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle
                get() = Companion.focusedGlobalBulbStyleData
            override val defaultIconBulbStyleKey: String
                get() = Companion.defaultIconBulbStyleKey
            override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle
                get() = Companion.defaultIconBulbStyleData
            override val pressedIconBulbStyleKey: String
                get() = Companion.pressedIconBulbStyleKey
            override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle
                get() = Companion.pressedIconBulbStyleData
            override val focusedIconBulbStyleKey: String
                get() = Companion.focusedIconBulbStyleKey
            override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle
                get() = Companion.focusedIconBulbStyleData
            override val disabledOpacity: Float
                get() = Companion.disabledOpacity
            override val disabledIdleScaleRatio: Float
                get() = Companion.disabledIdleScaleRatio
            override val disabledIdleFillColor: Color
                get() = Companion.disabledIdleFillColor
            override val disabledIdleStrokeColor: Color
                get() = Companion.disabledIdleStrokeColor
            override val disabledIdlePrimaryTextColor: Color
                get() = Companion.disabledIdlePrimaryTextColor
            override val disabledIdleSecondaryTextColor: Color
                get() = Companion.disabledIdleSecondaryTextColor
            override val disabledIdleBadgeFillColor: Color
                get() = Companion.disabledIdleBadgeFillColor
            override val disabledIdleStrikedTextColor: Color
                get() = Companion.disabledIdleStrikedTextColor
            override val disabledIdleStrikedLineFillColor: Color
                get() = Companion.disabledIdleStrikedLineFillColor
            override val disabledIdleIconColorKey: SoleaColors
                get() = Companion.disabledIdleIconColorKey
            override val disabledIdleFillGradient: DsGradient?
                get() = Companion.disabledIdleFillGradient
            override val disabledTouchedScaleRatio: Float
                get() = Companion.disabledTouchedScaleRatio
            override val disabledTouchedFillColor: Color
                get() = Companion.disabledTouchedFillColor
            override val disabledTouchedStrokeColor: Color
                get() = Companion.disabledTouchedStrokeColor
            override val disabledTouchedPrimaryTextColor: Color
                get() = Companion.disabledTouchedPrimaryTextColor
            override val disabledTouchedSecondaryTextColor: Color
                get() = Companion.disabledTouchedSecondaryTextColor
            override val disabledTouchedBadgeFillColor: Color
                get() = Companion.disabledTouchedBadgeFillColor
            override val disabledTouchedStrikedTextColor: Color
                get() = Companion.disabledTouchedStrikedTextColor
            override val disabledTouchedStrikedLineFillColor: Color
                get() = Companion.disabledTouchedStrikedLineFillColor
            override val disabledTouchedIconColorKey: SoleaColors
                get() = Companion.disabledTouchedIconColorKey
            override val disabledTouchedFillGradient: DsGradient?
                get() = Companion.disabledTouchedFillGradient
            override val disabledFocusedScaleRatio: Float
                get() = Companion.disabledFocusedScaleRatio
            override val disabledFocusedFillColor: Color
                get() = Companion.disabledFocusedFillColor
            override val disabledFocusedStrokeColor: Color
                get() = Companion.disabledFocusedStrokeColor
            override val disabledFocusedPrimaryTextColor: Color
                get() = Companion.disabledFocusedPrimaryTextColor
            override val disabledFocusedSecondaryTextColor: Color
                get() = Companion.disabledFocusedSecondaryTextColor
            override val disabledFocusedBadgeFillColor: Color
                get() = Companion.disabledFocusedBadgeFillColor
            override val disabledFocusedStrikedTextColor: Color
                get() = Companion.disabledFocusedStrikedTextColor
            override val disabledFocusedStrikedLineFillColor: Color
                get() = Companion.disabledFocusedStrikedLineFillColor
            override val disabledFocusedIconColorKey: SoleaColors
                get() = Companion.disabledFocusedIconColorKey
            override val disabledFocusedFillGradient: DsGradient?
                get() = Companion.disabledFocusedFillGradient
            override val disabledHoveredScaleRatio: Float
                get() = Companion.disabledHoveredScaleRatio
            override val disabledHoveredFillColor: Color
                get() = Companion.disabledHoveredFillColor
            override val disabledHoveredStrokeColor: Color
                get() = Companion.disabledHoveredStrokeColor
            override val disabledHoveredPrimaryTextColor: Color
                get() = Companion.disabledHoveredPrimaryTextColor
            override val disabledHoveredSecondaryTextColor: Color
                get() = Companion.disabledHoveredSecondaryTextColor
            override val disabledHoveredBadgeFillColor: Color
                get() = Companion.disabledHoveredBadgeFillColor
            override val disabledHoveredStrikedTextColor: Color
                get() = Companion.disabledHoveredStrikedTextColor
            override val disabledHoveredStrikedLineFillColor: Color
                get() = Companion.disabledHoveredStrikedLineFillColor
            override val disabledHoveredIconColorKey: SoleaColors
                get() = Companion.disabledHoveredIconColorKey
            override val disabledHoveredFillGradient: DsGradient?
                get() = Companion.disabledHoveredFillGradient
            override val enabledOpacity: Float
                get() = Companion.enabledOpacity
            override val enabledIdleScaleRatio: Float
                get() = Companion.enabledIdleScaleRatio
            override val enabledIdleFillColor: Color
                get() = Companion.enabledIdleFillColor
            override val enabledIdleStrokeColor: Color
                get() = Companion.enabledIdleStrokeColor
            override val enabledIdlePrimaryTextColor: Color
                get() = Companion.enabledIdlePrimaryTextColor
            override val enabledIdleSecondaryTextColor: Color
                get() = Companion.enabledIdleSecondaryTextColor
            override val enabledIdleBadgeFillColor: Color
                get() = Companion.enabledIdleBadgeFillColor
            override val enabledIdleStrikedTextColor: Color
                get() = Companion.enabledIdleStrikedTextColor
            override val enabledIdleStrikedLineFillColor: Color
                get() = Companion.enabledIdleStrikedLineFillColor
            override val enabledIdleIconColorKey: SoleaColors
                get() = Companion.enabledIdleIconColorKey
            override val enabledIdleFillGradient: DsGradient?
                get() = Companion.enabledIdleFillGradient
            override val enabledTouchedScaleRatio: Float
                get() = Companion.enabledTouchedScaleRatio
            override val enabledTouchedFillColor: Color
                get() = Companion.enabledTouchedFillColor
            override val enabledTouchedStrokeColor: Color
                get() = Companion.enabledTouchedStrokeColor
            override val enabledTouchedPrimaryTextColor: Color
                get() = Companion.enabledTouchedPrimaryTextColor
            override val enabledTouchedSecondaryTextColor: Color
                get() = Companion.enabledTouchedSecondaryTextColor
            override val enabledTouchedBadgeFillColor: Color
                get() = Companion.enabledTouchedBadgeFillColor
            override val enabledTouchedStrikedTextColor: Color
                get() = Companion.enabledTouchedStrikedTextColor
            override val enabledTouchedStrikedLineFillColor: Color
                get() = Companion.enabledTouchedStrikedLineFillColor
            override val enabledTouchedIconColorKey: SoleaColors
                get() = Companion.enabledTouchedIconColorKey
            override val enabledTouchedFillGradient: DsGradient?
                get() = Companion.enabledTouchedFillGradient
            override val enabledFocusedScaleRatio: Float
                get() = Companion.enabledFocusedScaleRatio
            override val enabledFocusedFillColor: Color
                get() = Companion.enabledFocusedFillColor
            override val enabledFocusedStrokeColor: Color
                get() = Companion.enabledFocusedStrokeColor
            override val enabledFocusedPrimaryTextColor: Color
                get() = Companion.enabledFocusedPrimaryTextColor
            override val enabledFocusedSecondaryTextColor: Color
                get() = Companion.enabledFocusedSecondaryTextColor
            override val enabledFocusedBadgeFillColor: Color
                get() = Companion.enabledFocusedBadgeFillColor
            override val enabledFocusedStrikedTextColor: Color
                get() = Companion.enabledFocusedStrikedTextColor
            override val enabledFocusedStrikedLineFillColor: Color
                get() = Companion.enabledFocusedStrikedLineFillColor
            override val enabledFocusedIconColorKey: SoleaColors
                get() = Companion.enabledFocusedIconColorKey
            override val enabledFocusedFillGradient: DsGradient?
                get() = Companion.enabledFocusedFillGradient
            override val enabledHoveredScaleRatio: Float
                get() = Companion.enabledHoveredScaleRatio
            override val enabledHoveredFillColor: Color
                get() = Companion.enabledHoveredFillColor
            override val enabledHoveredStrokeColor: Color
                get() = Companion.enabledHoveredStrokeColor
            override val enabledHoveredPrimaryTextColor: Color
                get() = Companion.enabledHoveredPrimaryTextColor
            override val enabledHoveredSecondaryTextColor: Color
                get() = Companion.enabledHoveredSecondaryTextColor
            override val enabledHoveredBadgeFillColor: Color
                get() = Companion.enabledHoveredBadgeFillColor
            override val enabledHoveredStrikedTextColor: Color
                get() = Companion.enabledHoveredStrikedTextColor
            override val enabledHoveredStrikedLineFillColor: Color
                get() = Companion.enabledHoveredStrikedLineFillColor
            override val enabledHoveredIconColorKey: SoleaColors
                get() = Companion.enabledHoveredIconColorKey
            override val enabledHoveredFillGradient: DsGradient?
                get() = Companion.enabledHoveredFillGradient
            override val idleIconOpacity: Float
                get() = Companion.idleIconOpacity
            override val hoveredIconOpacity: Float
                get() = Companion.hoveredIconOpacity
            override val touchedIconOpacity: Float
                get() = Companion.touchedIconOpacity
            override val focusedIconOpacity: Float
                get() = Companion.focusedIconOpacity

            /**
             * Entries here are initialized in declaration order. Many entries copy an earlier one,
             * such as disabledHoveredFillGradient = disabledFocusedFillGradient. Moving a copied
             * entry below the entry that reads it would read the value before it is set.
             */
            object Companion {
                /**
                 * All six bulb data entries chain back to this one: defaultIcon, focusedGlobal,
                 * focusedIcon, pressedGlobal and pressedIcon each copy the previous link.
                 * Replacing this value changes every bulb state. To change a single state, give
                 * that entry its own value instead of the reference.
                 */
                val defaultGlobalBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa
                /**
                 * Each key string is paired with its data entry. "dwafa" goes with
                 * DsBulb.Style.Dwafa, and "ceas" goes with DsLoader.Style.Ceas. When a data entry
                 * is switched to another style, its key has to be changed with it, or the two will
                 * name different styles.
                 */
                val defaultGlobalBulbStyleKey: String = "dwafa"
                val defaultIconBulbStyleData: DsBulb.Style.Dwafa = defaultGlobalBulbStyleData
                val defaultIconBulbStyleKey: String = "dwafa"

                val disabledFocusedBadgeFillColor: Color = DsColor.dublin.color
                val disabledFocusedFillColor: Color = Color(2038574)
                /**
                 * The type allows null, but NO_GRADIENT is used instead. All eight fill gradient
                 * entries chain back to this one, ending at enabledTouchedFillGradient. Editing
                 * this line changes the gradient for every enabled and disabled state.
                 */
                val disabledFocusedFillGradient: DsGradient? = DsGradient.NO_GRADIENT
                /**
                 * All eight icon color keys chain back to this one, so every state draws its icon
                 * with SoleaColors.white. This holds until one link in the chain is given its own
                 * value.
                 */
                val disabledFocusedIconColorKey: SoleaColors = SoleaColors.white
                val disabledFocusedPrimaryTextColor: Color = Color(3087007743)
                val disabledFocusedScaleRatio: Float = 1.0f
                val disabledFocusedSecondaryTextColor: Color = Color(3087007743)
                val disabledFocusedStrikedLineFillColor: Color = Color(3087007743)
                val disabledFocusedStrikedTextColor: Color = Color(2063597567)
                /**
                 * In every state the stroke color equals the fill color, so the stroke and fill
                 * cannot be told apart. A visible border needs a different stroke value in each
                 * state where it should show.
                 */
                val disabledFocusedStrokeColor: Color = Color(2038574)

                val disabledHoveredBadgeFillColor: Color = DsColor.dublin.color
                val disabledHoveredFillColor: Color = Color(2038574)
                val disabledHoveredFillGradient: DsGradient? = disabledFocusedFillGradient
                val disabledHoveredIconColorKey: SoleaColors = disabledFocusedIconColorKey
                val disabledHoveredPrimaryTextColor: Color = Color(3087007743)
                val disabledHoveredScaleRatio: Float = 1.0f
                val disabledHoveredSecondaryTextColor: Color = Color(3087007743)
                val disabledHoveredStrikedLineFillColor: Color = Color(3087007743)
                val disabledHoveredStrikedTextColor: Color = Color(2063597567)
                val disabledHoveredStrokeColor: Color = Color(2038574)

                val disabledIdleBadgeFillColor: Color = DsColor.dublin.color
                val disabledIdleFillColor: Color = Color(2038574)
                val disabledIdleFillGradient: DsGradient? = disabledHoveredFillGradient
                val disabledIdleIconColorKey: SoleaColors = disabledHoveredIconColorKey
                val disabledIdlePrimaryTextColor: Color = Color(3087007743)
                val disabledIdleScaleRatio: Float = 1.0f
                val disabledIdleSecondaryTextColor: Color = Color(3087007743)
                val disabledIdleStrikedLineFillColor: Color = Color(3087007743)
                val disabledIdleStrikedTextColor: Color = Color(2063597567)
                val disabledIdleStrokeColor: Color = Color(2038574)

                /**
                 * This applies to the whole button in every disabled state, while enabledOpacity
                 * is 1.0f. The per-state colors below are separate from it, so a disabled color
                 * ends up further dimmed by this factor.
                 */
                val disabledOpacity: Float = 0.32f

                init {
                    // Evaluated but not stored
                    DsColor.dublin.color
                    Color(2038574)
                    Color(3087007743)
                    Color(3087007743)
                    Color(3087007743)
                    Color(2063597567)
                    Color(2038574)
                }

                val disabledTouchedBadgeFillColor: Color = DsColor.dublin.color
                val disabledTouchedFillColor: Color = Color(2038574)
                val disabledTouchedFillGradient: DsGradient? = disabledIdleFillGradient
                val disabledTouchedIconColorKey: SoleaColors = disabledIdleIconColorKey
                val disabledTouchedPrimaryTextColor: Color = Color(3087007743)
                /**
                 * Only the two touched states use 0.96f; every other scale ratio is 1.0f. Applied
                 * as a size factor to a 100-unit-wide button, this gives 96 units while it is
                 * touched.
                 */
                val disabledTouchedScaleRatio: Float = 0.96f
                val disabledTouchedSecondaryTextColor: Color = Color(3087007743)
                val disabledTouchedStrikedLineFillColor: Color = Color(3087007743)
                val disabledTouchedStrikedTextColor: Color = Color(2063597567)
                val disabledTouchedStrokeColor: Color = Color(2038574)

                val enabledFocusedBadgeFillColor: Color = DsColor.dublin.color
                val enabledFocusedFillColor: Color = Color(2038574)
                val enabledFocusedFillGradient: DsGradient? = disabledTouchedFillGradient
                val enabledFocusedIconColorKey: SoleaColors = disabledTouchedIconColorKey
                /**
                 * Only enabled focused and enabled hovered use DsColor.sofia, for both the primary
                 * text and the striked line. Enabled idle and all disabled states use the shared
                 * literal color instead. A change to DsColor.sofia therefore affects only these
                 * two states.
                 */
                val enabledFocusedPrimaryTextColor: Color = DsColor.sofia.color
                val enabledFocusedScaleRatio: Float = 1.0f
                val enabledFocusedSecondaryTextColor: Color = Color(3087007743)
                val enabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color
                val enabledFocusedStrikedTextColor: Color = Color(2063597567)
                val enabledFocusedStrokeColor: Color = Color(2038574)

                val enabledHoveredBadgeFillColor: Color = DsColor.dublin.color
                val enabledHoveredFillColor: Color = Color(2038574)
                val enabledHoveredFillGradient: DsGradient? = enabledFocusedFillGradient
                val enabledHoveredIconColorKey: SoleaColors = enabledFocusedIconColorKey
                val enabledHoveredPrimaryTextColor: Color = DsColor.sofia.color
                val enabledHoveredScaleRatio: Float = 1.0f
                val enabledHoveredSecondaryTextColor: Color = Color(3087007743)
                val enabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color
                val enabledHoveredStrikedTextColor: Color = Color(2063597567)
                val enabledHoveredStrokeColor: Color = Color(2038574)

                val enabledIdleBadgeFillColor: Color = DsColor.dublin.color
                val enabledIdleFillColor: Color = Color(2038574)
                val enabledIdleFillGradient: DsGradient? = enabledHoveredFillGradient
                val enabledIdleIconColorKey: SoleaColors = enabledHoveredIconColorKey
                val enabledIdlePrimaryTextColor: Color = Color(3087007743)
                val enabledIdleScaleRatio: Float = 1.0f
                val enabledIdleSecondaryTextColor: Color = Color(3087007743)
                val enabledIdleStrikedLineFillColor: Color = Color(3087007743)
                val enabledIdleStrikedTextColor: Color = Color(2063597567)
                val enabledIdleStrokeColor: Color = Color(2038574)

                /**
                 * At 1.0f, enabled buttons are not dimmed; compare 0.32f for disabled.
                 */
                val enabledOpacity: Float = 1.0f

                init {
                    // Evaluated but not stored
                    DsColor.dublin.color
                    Color(2038574)
                    Color(3087007743)
                    Color(3087007743)
                    Color(3087007743)
                    Color(2063597567)
                    Color(2038574)
                }

                val enabledTouchedBadgeFillColor: Color = DsColor.dublin.color
                val enabledTouchedFillColor: Color = Color(2038574)
                val enabledTouchedFillGradient: DsGradient? = enabledIdleFillGradient
                val enabledTouchedIconColorKey: SoleaColors = enabledIdleIconColorKey
                /**
                 * In the enabled touched state the primary text and the striked line take the same
                 * value as the striked text. They differ from their enabled idle values, so all
                 * three read alike while the button is touched.
                 */
                val enabledTouchedPrimaryTextColor: Color = Color(2063597567)
                val enabledTouchedScaleRatio: Float = 0.96f
                val enabledTouchedSecondaryTextColor: Color = Color(3087007743)
                val enabledTouchedStrikedLineFillColor: Color = Color(2063597567)
                val enabledTouchedStrikedTextColor: Color = Color(2063597567)
                val enabledTouchedStrokeColor: Color = Color(2038574)

                val focusedGlobalBulbStyleData: DsBulb.Style.Dwafa = defaultIconBulbStyleData
                val focusedGlobalBulbStyleKey: String = "dwafa"
                val focusedIconBulbStyleData: DsBulb.Style.Dwafa = focusedGlobalBulbStyleData
                val focusedIconBulbStyleKey: String = "dwafa"
                val focusedIconOpacity: Float = 1.0f
                /**
                 * All four loader data entries chain back to this one: hovered, idle and touched
                 * each copy the previous link. Replacing it changes the loader in every state, and
                 * the matching "ceas" keys must be updated with it.
                 */
                val focusedLoaderStyleData: DsLoader.Style.Ceas = DsLoader.Style.Ceas
                val focusedLoaderStyleKey: String = "ceas"
                val hoveredIconOpacity: Float = 1.0f
                val hoveredLoaderStyleData: DsLoader.Style.Ceas = focusedLoaderStyleData
                val hoveredLoaderStyleKey: String = "ceas"
                /**
                 * Icon opacity depends on the interaction state: idle is 0.72f, touched is 0.48f,
                 * and hovered and focused are 1.0f. These values are separate from enabledOpacity
                 * and disabledOpacity. If both factors multiply, a touched icon on a disabled
                 * button is drawn at 0.48 × 0.32 ≈ 0.15.
                 */
                val idleIconOpacity: Float = 0.72f
                val idleLoaderStyleData: DsLoader.Style.Ceas = hoveredLoaderStyleData
                val idleLoaderStyleKey: String = "ceas"
                val pressedGlobalBulbStyleData: DsBulb.Style.Dwafa = focusedIconBulbStyleData
                val pressedGlobalBulbStyleKey: String = "dwafa"
                val pressedIconBulbStyleData: DsBulb.Style.Dwafa = pressedGlobalBulbStyleData
                val pressedIconBulbStyleKey: String = "dwafa"
                val touchedIconOpacity: Float = 0.48f
                val touchedLoaderStyleData: DsLoader.Style.Ceas = idleLoaderStyleData
                val touchedLoaderStyleKey: String = "ceas"
            }
        }

		/**
		 * Makoto sets a value for every state: disabled and enabled, each in focused, hovered,
		 * idle and touched.
		 */
		@Immutable
		public object Makoto : BaseStyle() {
			override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle
			override val defaultGlobalBulbStyleKey: String
			override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle
			override val defaultIconBulbStyleKey: String
			override val disabledFocusedBadgeFillColor: Color
			override val disabledFocusedFillColor: Color
			override val disabledFocusedFillGradient: DsGradient
			override val disabledFocusedIconColorKey: SoleaColors
			override val disabledFocusedPrimaryTextColor: Color
			override val disabledFocusedScaleRatio: Float
			override val disabledFocusedSecondaryTextColor: Color
			override val disabledFocusedStrikedLineFillColor: Color
			override val disabledFocusedStrikedTextColor: Color
			override val disabledFocusedStrokeColor: Color
			override val disabledHoveredBadgeFillColor: Color
			override val disabledHoveredFillColor: Color
			override val disabledHoveredFillGradient: DsGradient
			override val disabledHoveredIconColorKey: SoleaColors
			override val disabledHoveredPrimaryTextColor: Color
			override val disabledHoveredScaleRatio: Float
			override val disabledHoveredSecondaryTextColor: Color
			override val disabledHoveredStrikedLineFillColor: Color
			override val disabledHoveredStrikedTextColor: Color
			override val disabledHoveredStrokeColor: Color
			override val disabledIdleBadgeFillColor: Color
			override val disabledIdleFillColor: Color
			override val disabledIdleFillGradient: DsGradient
			override val disabledIdleIconColorKey: SoleaColors
			override val disabledIdlePrimaryTextColor: Color
			override val disabledIdleScaleRatio: Float
			override val disabledIdleSecondaryTextColor: Color
			override val disabledIdleStrikedLineFillColor: Color
			override val disabledIdleStrikedTextColor: Color
			override val disabledIdleStrokeColor: Color
			override val disabledOpacity: Float
			override val disabledTouchedBadgeFillColor: Color
			override val disabledTouchedFillColor: Color
			override val disabledTouchedFillGradient: DsGradient
			override val disabledTouchedIconColorKey: SoleaColors
			override val disabledTouchedPrimaryTextColor: Color
			override val disabledTouchedScaleRatio: Float
			override val disabledTouchedSecondaryTextColor: Color
			override val disabledTouchedStrikedLineFillColor: Color
			override val disabledTouchedStrikedTextColor: Color
			override val disabledTouchedStrokeColor: Color
			override val enabledFocusedBadgeFillColor: Color
			override val enabledFocusedFillColor: Color
			override val enabledFocusedFillGradient: DsGradient
			override val enabledFocusedIconColorKey: SoleaColors
			override val enabledFocusedPrimaryTextColor: Color
			override val enabledFocusedScaleRatio: Float
			override val enabledFocusedSecondaryTextColor: Color
			override val enabledFocusedStrikedLineFillColor: Color
			override val enabledFocusedStrikedTextColor: Color
			override val enabledFocusedStrokeColor: Color
			override val enabledHoveredBadgeFillColor: Color
			override val enabledHoveredFillColor: Color
			override val enabledHoveredFillGradient: DsGradient
			override val enabledHoveredIconColorKey: SoleaColors
			override val enabledHoveredPrimaryTextColor: Color
			override val enabledHoveredScaleRatio: Float
			override val enabledHoveredSecondaryTextColor: Color
			override val enabledHoveredStrikedLineFillColor: Color
			override val enabledHoveredStrikedTextColor: Color
			override val enabledHoveredStrokeColor: Color
			override val enabledIdleBadgeFillColor: Color
			override val enabledIdleFillColor: Color
			override val enabledIdleFillGradient: DsGradient
			override val enabledIdleIconColorKey: SoleaColors
			override val enabledIdlePrimaryTextColor: Color
			override val enabledIdleScaleRatio: Float
			override val enabledIdleSecondaryTextColor: Color
			override val enabledIdleStrikedLineFillColor: Color
			override val enabledIdleStrikedTextColor: Color
			override val enabledIdleStrokeColor: Color
			override val enabledOpacity: Float
			override val enabledTouchedBadgeFillColor: Color
			override val enabledTouchedFillColor: Color
			override val enabledTouchedFillGradient: DsGradient
			override val enabledTouchedIconColorKey: SoleaColors
			override val enabledTouchedPrimaryTextColor: Color
			override val enabledTouchedScaleRatio: Float
			override val enabledTouchedSecondaryTextColor: Color
			override val enabledTouchedStrikedLineFillColor: Color
			override val enabledTouchedStrikedTextColor: Color
			override val enabledTouchedStrokeColor: Color
			override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle
			override val focusedGlobalBulbStyleKey: String
			override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle
			override val focusedIconBulbStyleKey: String
			override val focusedIconOpacity: Float
			override val focusedLoaderStyleData: DsLoader.Style.BaseStyle
			override val focusedLoaderStyleKey: String
			override val hoveredIconOpacity: Float
			override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle
			override val hoveredLoaderStyleKey: String
			override val idleIconOpacity: Float
			override val idleLoaderStyleData: DsLoader.Style.BaseStyle
			override val idleLoaderStyleKey: String
			override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle
			override val pressedGlobalBulbStyleKey: String
			override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle
			override val pressedIconBulbStyleKey: String
			override val touchedIconOpacity: Float
			override val touchedLoaderStyleData: DsLoader.Style.BaseStyle
			override val touchedLoaderStyleKey: String

			/**
			 * Each val here is assigned exactly once, and several are copied from a val set a few
			 * lines earlier. Kotlin rejects reading a val before it has been assigned, so moving
			 * one of these chained lines above its source will not compile.
			 */
			init {
				val dwafa = DsBulb.Style.Dwafa
				// All six bulb Data values in this object chain back to this Dwafa instance. Their
				// matching Key strings are separate "dwafa" literals, so changing a Data value
				// means changing its Key by hand.
				defaultGlobalBulbStyleData = dwafa
				defaultGlobalBulbStyleKey = "dwafa"
				defaultIconBulbStyleData = defaultGlobalBulbStyleData
				defaultIconBulbStyleKey = "dwafa"
				// The DsColor tokens are read once into locals and reused for every state below,
				// so all states sharing a token get the same colour.
				val dublin = DsColor.dublin
				disabledFocusedBadgeFillColor = dublin.color
				val varna = DsColor.varna
				disabledFocusedFillColor = varna.color
				// Every other FillGradient in this block copies the one before it, ending with
				// enabledTouchedFillGradient. All eight are therefore NO_GRADIENT, and changing
				// this one line changes all of them.
				disabledFocusedFillGradient = DsGradient.NO_GRADIENT
				// The IconColorKey values follow the same chain, so every state's icon key is
				// SoleaColors.white.
				disabledFocusedIconColorKey = SoleaColors.white
				val sofia = DsColor.sofia
				disabledFocusedPrimaryTextColor = sofia.color
				disabledFocusedScaleRatio = 1.0F
				// 3087007743 is larger than Int.MAX_VALUE, so it needs the Long overload of Color.
				// 2063597567 fits in an Int and uses the Int overload. Both are read as packed
				// ARGB.
				disabledFocusedSecondaryTextColor = Color(3087007743L)
				disabledFocusedStrikedLineFillColor = sofia.color
				disabledFocusedStrikedTextColor = Color(2063597567)
				disabledFocusedStrokeColor = varna.color
				disabledHoveredBadgeFillColor = dublin.color
				disabledHoveredFillColor = varna.color
				disabledHoveredFillGradient = disabledFocusedFillGradient
				disabledHoveredIconColorKey = disabledFocusedIconColorKey
				disabledHoveredPrimaryTextColor = sofia.color
				disabledHoveredScaleRatio = 1.0F
				disabledHoveredSecondaryTextColor = Color(3087007743L)
				disabledHoveredStrikedLineFillColor = sofia.color
				disabledHoveredStrikedTextColor = Color(2063597567)
				disabledHoveredStrokeColor = varna.color
				disabledIdleBadgeFillColor = dublin.color
				disabledIdleFillColor = varna.color
				disabledIdleFillGradient = disabledHoveredFillGradient
				disabledIdleIconColorKey = disabledHoveredIconColorKey
				disabledIdlePrimaryTextColor = sofia.color
				disabledIdleScaleRatio = 1.0F
				disabledIdleSecondaryTextColor = Color(3087007743L)
				disabledIdleStrikedLineFillColor = sofia.color
				disabledIdleStrikedTextColor = Color(2063597567)
				disabledIdleStrokeColor = varna.color
				// When disabled, the button keeps its disabled-state colours and is also drawn at
				// 0.32 opacity. enabledOpacity is 1.0, so enabled colours show as given.
				disabledOpacity = 0.32F
				dublin.color
				varna.color
				sofia.color
				Color(3087007743L)
				sofia.color
				Color(2063597567)
				varna.color
				disabledTouchedBadgeFillColor = dublin.color
				disabledTouchedFillColor = varna.color
				disabledTouchedFillGradient = disabledIdleFillGradient
				disabledTouchedIconColorKey = disabledIdleIconColorKey
				disabledTouchedPrimaryTextColor = sofia.color
				// Only the touched states shrink, to 0.96 of full size. Idle, hovered and focused
				// stay at 1.0. This holds for both disabled and enabled buttons.
				disabledTouchedScaleRatio = 0.96F
				disabledTouchedSecondaryTextColor = Color(3087007743L)
				disabledTouchedStrikedLineFillColor = sofia.color
				disabledTouchedStrikedTextColor = Color(2063597567)
				disabledTouchedStrokeColor = varna.color
				enabledFocusedBadgeFillColor = dublin.color
				// Focused and hovered fill and stroke use this literal colour instead of varna.
				// Touched uses a second literal, and enabled idle falls back to varna, so hover,
				// focus and touch are visible only through fill and stroke.
				enabledFocusedFillColor = Color(4281215044L)
				enabledFocusedFillGradient = disabledTouchedFillGradient
				enabledFocusedIconColorKey = disabledTouchedIconColorKey
				enabledFocusedPrimaryTextColor = sofia.color
				enabledFocusedScaleRatio = 1.0F
				enabledFocusedSecondaryTextColor = Color(3087007743L)
				enabledFocusedStrikedLineFillColor = sofia.color
				enabledFocusedStrikedTextColor = Color(2063597567)
				enabledFocusedStrokeColor = Color(4281215044L)
				enabledHoveredBadgeFillColor = dublin.color
				enabledHoveredFillColor = Color(4281215044L)
				enabledHoveredFillGradient = enabledFocusedFillGradient
				enabledHoveredIconColorKey = enabledFocusedIconColorKey
				enabledHoveredPrimaryTextColor = sofia.color
				enabledHoveredScaleRatio = 1.0F
				enabledHoveredSecondaryTextColor = Color(3087007743L)
				enabledHoveredStrikedLineFillColor = sofia.color
				enabledHoveredStrikedTextColor = Color(2063597567)
				enabledHoveredStrokeColor = Color(4281215044L)
				enabledIdleBadgeFillColor = dublin.color
				// Enabled idle fill and stroke use the same varna token as every disabled state.
				// At idle, enabled and disabled differ only by opacity.
				enabledIdleFillColor = varna.color
				enabledIdleFillGradient = enabledHoveredFillGradient
				enabledIdleIconColorKey = enabledHoveredIconColorKey
				enabledIdlePrimaryTextColor = sofia.color
				enabledIdleScaleRatio = 1.0F
				enabledIdleSecondaryTextColor = Color(3087007743L)
				enabledIdleStrikedLineFillColor = sofia.color
				enabledIdleStrikedTextColor = Color(2063597567)
				enabledIdleStrokeColor = varna.color
				enabledOpacity = 1.0F
				dublin.color
				Color(4279636769L)
				sofia.color
				Color(3087007743L)
				sofia.color
				Color(2063597567)
				Color(4279636769L)
				enabledTouchedBadgeFillColor = dublin.color
				// Touched fill and stroke share one literal colour, different from the one used
				// for focused and hovered.
				enabledTouchedFillColor = Color(4279636769L)
				enabledTouchedFillGradient = enabledIdleFillGradient
				enabledTouchedIconColorKey = enabledIdleIconColorKey
				enabledTouchedPrimaryTextColor = sofia.color
				enabledTouchedScaleRatio = 0.96F
				enabledTouchedSecondaryTextColor = Color(3087007743L)
				enabledTouchedStrikedLineFillColor = sofia.color
				enabledTouchedStrikedTextColor = Color(2063597567)
				enabledTouchedStrokeColor = Color(4279636769L)
				// The focused and pressed bulbs reuse the default Dwafa instance through the
				// chain, so every state shows the same bulb style.
				focusedGlobalBulbStyleData = defaultIconBulbStyleData
				focusedGlobalBulbStyleKey = "dwafa"
				focusedIconBulbStyleData = focusedGlobalBulbStyleData
				focusedIconBulbStyleKey = "dwafa"
				// Icon opacity is 1.0 in every state here. Dimming a disabled button comes only
				// from disabledOpacity.
				focusedIconOpacity = 1.0F
				val ceas = DsLoader.Style.Ceas
				// The idle, hovered and touched loader Data values all chain back to this Ceas
				// instance. As with the bulbs, each "ceas" Key literal must be kept in step with
				// its Data value.
				focusedLoaderStyleData = ceas
				focusedLoaderStyleKey = "ceas"
				hoveredIconOpacity = 1.0F
				hoveredLoaderStyleData = focusedLoaderStyleData
				hoveredLoaderStyleKey = "ceas"
				idleIconOpacity = 1.0F
				idleLoaderStyleData = hoveredLoaderStyleData
				idleLoaderStyleKey = "ceas"
				pressedGlobalBulbStyleData = focusedIconBulbStyleData
				pressedGlobalBulbStyleKey = "dwafa"
				pressedIconBulbStyleData = pressedGlobalBulbStyleData
				pressedIconBulbStyleKey = "dwafa"
				touchedIconOpacity = 1.0F
				touchedLoaderStyleData = idleLoaderStyleData
				touchedLoaderStyleKey = "ceas"
			}
            // endregion

            object Companion {
                /**
                 * Makoto's values live here as private companion properties, and the overrides
                 * above only forward to them, so every Makoto instance reports the same values. To
                 * change a value, edit it here, not in the getter. The getters must keep the
                 * explicit Companion qualifier: an unqualified name would resolve to the member
                 * override itself, and the getter would call itself until the stack overflows.
                 */
                private val disabledFocusedFillGradient: DsGradient = DsGradient.SundayCan
                private val disabledHoveredFillGradient: DsGradient = DsGradient.SundayCan
                private val disabledTouchedFillGradient: DsGradient = DsGradient.SundayCan
                private val disabledIdleFillGradient: DsGradient = DsGradient.SundayCan
                private val enabledFocusedFillGradient: DsGradient = DsGradient.GradientAgent1
                private val enabledHoveredFillGradient: DsGradient = DsGradient.GradientAgent1
                private val enabledTouchedFillGradient: DsGradient = DsGradient.GradientAgent1
                private val enabledIdleFillGradient: DsGradient = DsGradient.GradientAgent1

                /**
                 * Makoto's enabled icon keys split in two: focused and idle share Airfield100,
                 * while hovered and touched share Airfield50. All four disabled states share
                 * Airfield900. The text colors below follow the same focused/idle versus
                 * hovered/touched split.
                 */
                private val disabledFocusedIconColorKey: SoleaColors = SoleaColors.Airfield900
                private val disabledHoveredIconColorKey: SoleaColors = SoleaColors.Airfield900
                private val disabledTouchedIconColorKey: SoleaColors = SoleaColors.Airfield900
                private val disabledIdleIconColorKey: SoleaColors = SoleaColors.Airfield900
                private val enabledFocusedIconColorKey: SoleaColors = SoleaColors.Airfield100
                private val enabledHoveredIconColorKey: SoleaColors = SoleaColors.Airfield50
                private val enabledTouchedIconColorKey: SoleaColors = SoleaColors.Airfield50
                private val enabledIdleIconColorKey: SoleaColors = SoleaColors.Airfield100

                /**
                 * Only primitives and String can be const. Color, DsGradient and SoleaColors
                 * values therefore stay plain val, while scale and opacity Floats are const.
                 */
                private const val disabledFocusedScaleRatio: Float = 1f
                private const val disabledHoveredScaleRatio: Float = 1f
                private const val disabledTouchedScaleRatio: Float = 1f
                private const val disabledIdleScaleRatio: Float = 1f
                private const val enabledFocusedScaleRatio: Float = 1f
                private const val enabledHoveredScaleRatio: Float = 1f
                /**
                 * This is the only Makoto scale below 1, so an enabled button shrinks while
                 * touched. As a size multiplier it turns 200 wide into 200 × 0.95 = 190. Disabled
                 * touched stays at 1f, so a disabled button does not shrink.
                 */
                private const val enabledTouchedScaleRatio: Float = 0.95f
                private const val enabledIdleScaleRatio: Float = 1f

                /**
                 * The badge fill is opaque and identical in all eight Makoto states, so the badge
                 * does not react to state. Messenger's badge fill is transparent throughout.
                 */
                private val disabledFocusedBadgeFillColor: Color = Color(0xFFE85D00)
                private val disabledHoveredBadgeFillColor: Color = Color(0xFFE85D00)
                private val disabledTouchedBadgeFillColor: Color = Color(0xFFE85D00)
                private val disabledIdleBadgeFillColor: Color = Color(0xFFE85D00)
                private val enabledFocusedBadgeFillColor: Color = Color(0xFFE85D00)
                private val enabledHoveredBadgeFillColor: Color = Color(0xFFE85D00)
                private val enabledTouchedBadgeFillColor: Color = Color(0xFFE85D00)
                private val enabledIdleBadgeFillColor: Color = Color(0xFFE85D00)

                /**
                 * Color takes a packed ARGB value, so 0x00000000 has alpha 0 and is fully
                 * transparent. All eight Makoto fill colors are therefore invisible. Between
                 * enabled and disabled the fill differs only through the gradients above.
                 */
                private val disabledFocusedFillColor: Color = Color(0x00000000)
                private val disabledHoveredFillColor: Color = Color(0x00000000)
                private val disabledTouchedFillColor: Color = Color(0x00000000)
                private val disabledIdleFillColor: Color = Color(0x00000000)
                private val enabledFocusedFillColor: Color = Color(0x00000000)
                private val enabledHoveredFillColor: Color = Color(0x00000000)
                private val enabledTouchedFillColor: Color = Color(0x00000000)
                private val enabledIdleFillColor: Color = Color(0x00000000)

                /**
                 * Enabled focused and idle text is opaque white (0xFFFFFFFF). Enabled hovered and
                 * touched take 0xFF2DD4BF, the same value as every disabled state, so hovered,
                 * touched and disabled primary text match in this style.
                 */
                private val disabledFocusedPrimaryTextColor: Color = Color(0xFF2DD4BF)
                private val disabledHoveredPrimaryTextColor: Color = Color(0xFF2DD4BF)
                private val disabledTouchedPrimaryTextColor: Color = Color(0xFF2DD4BF)
                private val disabledIdlePrimaryTextColor: Color = Color(0xFF2DD4BF)
                private val enabledFocusedPrimaryTextColor: Color = Color(0xFFFFFFFF)
                private val enabledHoveredPrimaryTextColor: Color = Color(0xFF2DD4BF)
                private val enabledTouchedPrimaryTextColor: Color = Color(0xFF2DD4BF)
                private val enabledIdlePrimaryTextColor: Color = Color(0xFFFFFFFF)

                private val disabledFocusedSecondaryTextColor: Color = Color(0xFF2DD4BF)
                private val disabledHoveredSecondaryTextColor: Color = Color(0xFF2DD4BF)
                private val disabledTouchedSecondaryTextColor: Color = Color(0xFF2DD4BF)
                private val disabledIdleSecondaryTextColor: Color = Color(0xFF2DD4BF)
                private val enabledFocusedSecondaryTextColor: Color = Color(0xFFFFFFFF)
                /**
                 * Secondary text differs from primary and striked text here: hovered and touched
                 * use 0xFFF7FAFC rather than 0xFF2DD4BF. The three text roles therefore do not
                 * change together, and editing one leaves the others as they are.
                 */
                private val enabledHoveredSecondaryTextColor: Color = Color(0xFFF7FAFC)
                private val enabledTouchedSecondaryTextColor: Color = Color(0xFFF7FAFC)
                private val enabledIdleSecondaryTextColor: Color = Color(0xFFFFFFFF)

                private val disabledFocusedStrikedTextColor: Color = Color(0xFF2DD4BF)
                private val disabledHoveredStrikedTextColor: Color = Color(0xFF2DD4BF)
                private val disabledTouchedStrikedTextColor: Color = Color(0xFF2DD4BF)

                private val disabledIdleStrikedTextColor: Color = Color(0xFF2DD4BF)
                private val enabledFocusedStrikedTextColor: Color = Color(0xFFFFFFFF)
                private val enabledHoveredStrikedTextColor: Color = Color(0xFF2DD4BF)
                private val enabledTouchedStrikedTextColor: Color = Color(0xFF2DD4BF)
                private val enabledIdleStrikedTextColor: Color = Color(0xFFFFFFFF)

                /**
                 * The striked line follows the striked text value for value in all eight states.
                 * Changing one without the other makes the line and its text differ.
                 */
                private val disabledFocusedStrikedLineFillColor: Color = Color(0xFF2DD4BF)
                private val disabledHoveredStrikedLineFillColor: Color = Color(0xFF2DD4BF)
                private val disabledTouchedStrikedLineFillColor: Color = Color(0xFF2DD4BF)
                private val disabledIdleStrikedLineFillColor: Color = Color(0xFF2DD4BF)
                private val enabledFocusedStrikedLineFillColor: Color = Color(0xFFFFFFFF)
                private val enabledHoveredStrikedLineFillColor: Color = Color(0xFF2DD4BF)
                private val enabledTouchedStrikedLineFillColor: Color = Color(0xFF2DD4BF)
                private val enabledIdleStrikedLineFillColor: Color = Color(0xFFFFFFFF)

                /**
                 * Makoto strokes are transparent in every state, unlike Messenger, whose strokes
                 * are opaque.
                 */
                private val disabledFocusedStrokeColor: Color = Color(0x00000000)
                private val disabledHoveredStrokeColor: Color = Color(0x00000000)
                private val disabledTouchedStrokeColor: Color = Color(0x00000000)
                private val disabledIdleStrokeColor: Color = Color(0x00000000)
                private val enabledFocusedStrokeColor: Color = Color(0x00000000)
                private val enabledHoveredStrokeColor: Color = Color(0x00000000)
                private val enabledTouchedStrokeColor: Color = Color(0x00000000)
                private val enabledIdleStrokeColor: Color = Color(0x00000000)

                /**
                 * Both opacities are 1.0, so disabled is not dimmed through opacity. Makoto's
                 * enabled/disabled difference comes only from gradients, icon keys, text and
                 * striked-line colors, and the touched scale.
                 */
                private const val disabledOpacity: Float = 1.0f
                private const val enabledOpacity: Float = 1.0f

                /**
                 * The key and data are separate properties, and nothing here derives one from the
                 * other. Changing the key string leaves the Dwafa data in place, and the reverse.
                 * All six Makoto bulb slots use the same pair.
                 */
                private val focusedGlobalBulbStyleKey: String = "Dwafa-Evadiskt"
                /**
                 * The property here is typed as the concrete DsBulb.Style.Dwafa, while the
                 * override above returns DsBulb.Style.BaseStyle. This compiles only while Dwafa is
                 * a subtype of that BaseStyle, and the same holds for DsLoader.Style.Ceas below.
                 */
                private val focusedGlobalBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

                private val focusedIconBulbStyleKey: String = "Dwafa-Evadiskt"
                private val focusedIconBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

                private val pressedGlobalBulbStyleKey: String = "Dwafa-Evadiskt"
                private val pressedGlobalBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

                private val pressedIconBulbStyleKey: String = "Dwafa-Evadiskt"
                private val pressedIconBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

                private val defaultGlobalBulbStyleKey: String = "Dwafa-Evadiskt"
                private val defaultGlobalBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

                private val defaultIconBulbStyleKey: String = "Dwafa-Evadiskt"
                private val defaultIconBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

                /**
                 * Icon opacity is 1.0 in every interaction state, so in Makoto only the icon color
                 * key changes the icon with state.
                 */
                private const val focusedIconOpacity: Float = 1.0f
                private const val hoveredIconOpacity: Float = 1.0f
                private const val touchedIconOpacity: Float = 1.0f
                private const val idleIconOpacity: Float = 1.0f

                /**
                 * The loader key and data are the same for all four interaction states. The loader
                 * lists hovered, touched and idle where the bulb lists pressed and default.
                 */
                private val focusedLoaderStyleKey: String = "Ceas-Evadiskt"
                private val focusedLoaderStyleData: DsLoader.Style.Ceas = DsLoader.Style.Ceas
                private val hoveredLoaderStyleKey: String = "Ceas-Evadiskt"
                private val hoveredLoaderStyleData: DsLoader.Style.Ceas = DsLoader.Style.Ceas
                private val touchedLoaderStyleKey: String = "Ceas-Evadiskt"
                private val touchedLoaderStyleData: DsLoader.Style.Ceas = DsLoader.Style.Ceas
                private val idleLoaderStyleKey: String = "Ceas-Evadiskt"
                private val idleLoaderStyleData: DsLoader.Style.Ceas = DsLoader.Style.Ceas
            }
		}

        // endregion

        // region Messenger

        @Immutable
        data object Messenger : BaseStyle() {

            // region Icon Color
            override val disabledFocusedIconColorKey: SoleaColors = SoleaColors.Airfield900
            /**
             * Messenger uses Airfield900 in all eight icon states, enabled included, so its icon
             * key never changes with state. Only Makoto varies the icon key.
             */
            override val disabledHoveredIconColorKey: SoleaColors = SoleaColors.Airfield900
            override val disabledTouchedIconColorKey: SoleaColors = SoleaColors.Airfield900
            override val disabledIdleIconColorKey: SoleaColors = SoleaColors.Airfield900
            override val enabledFocusedIconColorKey: SoleaColors = SoleaColors.Airfield900
            override val enabledHoveredIconColorKey: SoleaColors = SoleaColors.Airfield900
            override val enabledTouchedIconColorKey: SoleaColors = SoleaColors.Airfield900
            override val enabledIdleIconColorKey: SoleaColors = SoleaColors.Airfield900
            // endregion

            // region Gradients
            override val disabledFocusedFillGradient: DsGradient = DsGradient.SundayCan
            /**
             * Disabled gradients use SundayCan in both styles. Enabled gradients differ:
             * MediumAgent here, GradientAgent1 in Makoto. Each style keeps one gradient across all
             * four interaction states.
             */
            override val disabledHoveredFillGradient: DsGradient = DsGradient.SundayCan
            override val disabledTouchedFillGradient: DsGradient = DsGradient.SundayCan
            override val disabledIdleFillGradient: DsGradient = DsGradient.SundayCan
            override val enabledFocusedFillGradient: DsGradient = DsGradient.MediumAgent
            override val enabledHoveredFillGradient: DsGradient = DsGradient.MediumAgent
            override val enabledTouchedFillGradient: DsGradient = DsGradient.MediumAgent
            override val enabledIdleFillGradient: DsGradient = DsGradient.MediumAgent
            // endregion

            // region Scale
            override val disabledFocusedScaleRatio: Float = 1f
            override val disabledHoveredScaleRatio: Float = 1f
            override val disabledTouchedScaleRatio: Float = 1f
            override val disabledIdleScaleRatio: Float = 1f
            override val enabledFocusedScaleRatio: Float = 1f
            override val enabledHoveredScaleRatio: Float = 1f
            /**
             * As in Makoto, only enabled touched is below 1 (a 0.95 factor, so 40 tall becomes
             * 38). All other states, including disabled touched, keep full size.
             */
            override val enabledTouchedScaleRatio: Float = 0.95f
            override val enabledIdleScaleRatio: Float = 1f
            // endregion

            // region Colors
            override val disabledFocusedBadgeFillColor: Color = Color(0x00000000)
            /**
             * Messenger's badge and fill colors have alpha 0 in every state, so both are
             * transparent.
             */
            override val disabledHoveredBadgeFillColor: Color = Color(0x00000000)
            override val disabledTouchedBadgeFillColor: Color = Color(0x00000000)
            override val disabledIdleBadgeFillColor: Color = Color(0x00000000)
            override val enabledFocusedBadgeFillColor: Color = Color(0x00000000)
            override val enabledHoveredBadgeFillColor: Color = Color(0x00000000)
            override val enabledTouchedBadgeFillColor: Color = Color(0x00000000)
            override val enabledIdleBadgeFillColor: Color = Color(0x00000000)

            override val disabledFocusedFillColor: Color = Color(0x00000000)
            override val disabledHoveredFillColor: Color = Color(0x00000000)
            override val disabledTouchedFillColor: Color = Color(0x00000000)
            override val disabledIdleFillColor: Color = Color(0x00000000)
            override val enabledFocusedFillColor: Color = Color(0x00000000)
            override val enabledHoveredFillColor: Color = Color(0x00000000)
            override val enabledTouchedFillColor: Color = Color(0x00000000)
            override val enabledIdleFillColor: Color = Color(0x00000000)

            /**
             * In Messenger every text role is 0xFF000611 when enabled and 0xFF2DD4BF when
             * disabled, for all four interactions. Enabled versus disabled is the only axis that
             * changes Messenger text color.
             */
            override val disabledFocusedPrimaryTextColor: Color = Color(0xFF2DD4BF)
            override val disabledHoveredPrimaryTextColor: Color = Color(0xFF2DD4BF)
            override val disabledTouchedPrimaryTextColor: Color = Color(0xFF2DD4BF)
            override val disabledIdlePrimaryTextColor: Color = Color(0xFF2DD4BF)
            override val enabledFocusedPrimaryTextColor: Color = Color(0xFF000611)
            override val enabledHoveredPrimaryTextColor: Color = Color(0xFF000611)
            override val enabledTouchedPrimaryTextColor: Color = Color(0xFF000611)
            override val enabledIdlePrimaryTextColor: Color = Color(0xFF000611)

            override val disabledFocusedSecondaryTextColor: Color = Color(0xFF2DD4BF)
            override val disabledHoveredSecondaryTextColor: Color = Color(0xFF2DD4BF)
            override val disabledTouchedSecondaryTextColor: Color = Color(0xFF2DD4BF)
            override val disabledIdleSecondaryTextColor: Color = Color(0xFF2DD4BF)
            override val enabledFocusedSecondaryTextColor: Color = Color(0xFF000611)
            override val enabledHoveredSecondaryTextColor: Color = Color(0xFF000611)
            override val enabledTouchedSecondaryTextColor: Color = Color(0xFF000611)
            override val enabledIdleSecondaryTextColor: Color = Color(0xFF000611)

            override val disabledFocusedStrikedTextColor: Color = Color(0xFF2DD4BF)
            override val disabledHoveredStrikedTextColor: Color = Color(0xFF2DD4BF)
            override val disabledTouchedStrikedTextColor: Color = Color(0xFF2DD4BF)
            override val disabledIdleStrikedTextColor: Color = Color(0xFF2DD4BF)
            override val enabledFocusedStrikedTextColor: Color = Color(0xFF000611)
            override val enabledHoveredStrikedTextColor: Color = Color(0xFF000611)
            override val enabledTouchedStrikedTextColor: Color = Color(0xFF000611)
            override val enabledIdleStrikedTextColor: Color = Color(0xFF000611)

            override val disabledFocusedStrikedLineFillColor: Color = Color(0xFF2DD4BF)
            override val disabledHoveredStrikedLineFillColor: Color = Color(0xFF2DD4BF)
            override val disabledTouchedStrikedLineFillColor: Color = Color(0xFF2DD4BF)
            override val disabledIdleStrikedLineFillColor: Color = Color(0xFF2DD4BF)
            override val enabledFocusedStrikedLineFillColor: Color = Color(0xFF000611)
            override val enabledHoveredStrikedLineFillColor: Color = Color(0xFF000611)
            override val enabledTouchedStrikedLineFillColor: Color = Color(0xFF000611)
            override val enabledIdleStrikedLineFillColor: Color = Color(0xFF000611)

            /**
             * Messenger's stroke is opaque in every state, including disabled. It uses the same
             * ARGB as its enabled text, so recoloring the enabled text alone separates the two.
             */
            override val disabledFocusedStrokeColor: Color = Color(0xFF000611)
            override val disabledHoveredStrokeColor: Color = Color(0xFF000611)
            override val disabledTouchedStrokeColor: Color = Color(0xFF000611)
            override val disabledIdleStrokeColor: Color = Color(0xFF000611)
            override val enabledFocusedStrokeColor: Color = Color(0xFF000611)
            override val enabledHoveredStrokeColor: Color = Color(0xFF000611)
            override val enabledTouchedStrokeColor: Color = Color(0xFF000611)
            override val enabledIdleStrokeColor: Color = Color(0xFF000611)
            // endregion

            // region Bulb
            override val focusedGlobalBulbStyleKey: String = "Sanra-PoloArt"
            /**
             * Messenger pairs the "Sanra-PoloArt" key with DsBulb.Style.Dwafa data in all six bulb
             * slots. The key and data are set independently, so editing one does not change the
             * other.
             */
            override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val focusedIconBulbStyleKey: String = "Sanra-PoloArt"
            override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val pressedGlobalBulbStyleKey: String = "Sanra-PoloArt"
            override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val pressedIconBulbStyleKey: String = "Sanra-PoloArt"
            override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val defaultGlobalBulbStyleKey: String = "Sanra-PoloArt"
            override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val defaultIconBulbStyleKey: String = "Sanra-PoloArt"
            override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            // endregion

            // region Opacity
            override val disabledOpacity: Float = 1.0f
            /**
             * As in Makoto, both opacities are 1.0. Disabled Messenger buttons differ only by
             * gradient and by text and striked-line colors.
             */
            override val enabledOpacity: Float = 1.0f
            // endregion

            // region Icon opacity
            override val focusedIconOpacity: Float = 1.0f
            override val hoveredIconOpacity: Float = 1.0f
            override val touchedIconOpacity: Float = 1.0f
            override val idleIconOpacity: Float = 1.0f
            // endregion

            // region Loader style
            override val focusedLoaderStyleKey: String = "Ceas-PoloArt"
            /**
             * Messenger keeps the same loader data as Makoto, DsLoader.Style.Ceas, but pairs it
             * with the "Ceas-PoloArt" key. The key and data are set independently.
             */
            override val focusedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            override val hoveredLoaderStyleKey: String = "Ceas-PoloArt"
            override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            override val touchedLoaderStyleKey: String = "Ceas-PoloArt"
            override val touchedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            override val idleLoaderStyleKey: String = "Ceas-PoloArt"
            override val idleLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas

            /**
             * Within each enabled and disabled group, only fill colour, stroke colour and scale
             * ratio differ between idle, hovered, focused and touched. Badge fill, icon colour
             * key, gradient and all text colours are the same in every state and both enabled
             * groups.
             */
            public object Companion {
                /**
                 * The full-opacity counterpart of disabledOpacity, which is 0.32 further down.
                 */
                @Suppress("MagicNumber")
                public val enabledOpacity: Float = 1.000000f

                @Suppress("MagicNumber")
                public val enabledFocusedBadgeFillColor: Color = DsColor.dublin.color

                /**
                 * The focused and hovered fills use the messenger token, while enabled idle uses
                 * berbera. Focus or hover changes the fill, but idle does not.
                 */
                @Suppress("MagicNumber")
                public val enabledFocusedFillColor: Color = DsColor.messenger.color

                /**
                 * NO_GRADIENT is used in every state, so the plain fill colours define the
                 * background here. A real gradient in one state would need its fill colour checked
                 * as well.
                 */
                @Suppress("MagicNumber")
                public val enabledFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT

                /**
                 * This is a SoleaColors key, not a resolved Color. It is white in every state,
                 * both enabled and disabled.
                 */
                @Suppress("MagicNumber")
                public val enabledFocusedIconColorKey: SoleaColors = SoleaColors.white

                @Suppress("MagicNumber")
                public val enabledFocusedPrimaryTextColor: Color = DsColor.sofia.color

                @Suppress("MagicNumber")
                public val enabledFocusedScaleRatio: Float = 1.000000f

                /**
                 * This is an ARGB literal. Alpha 0xB7 is 183 of 255, so the secondary text is
                 * white at about 72% opacity in every state.
                 */
                @Suppress("MagicNumber")
                public val enabledFocusedSecondaryTextColor: Color = Color(0xB7FFFFFF)

                @Suppress("MagicNumber")
                public val enabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color

                /**
                 * Alpha 0x7A is 122 of 255, so the struck-through text is white at about 48%
                 * opacity. That is fainter than the secondary text, while the strike line itself
                 * stays on the opaque sofia token.
                 */
                @Suppress("MagicNumber")
                public val enabledFocusedStrikedTextColor: Color = Color(0x7AFFFFFF)

                /**
                 * In every state the stroke colour equals that state's fill colour. Change both
                 * together, or a visible border will appear.
                 */
                @Suppress("MagicNumber")
                public val enabledFocusedStrokeColor: Color = DsColor.messenger.color

                @Suppress("MagicNumber")
                public val enabledTouchedBadgeFillColor: Color = DsColor.dublin.color

                /**
                 * Enabled touched is the only state with a literal fill and stroke (0xFF006CE6,
                 * fully opaque) instead of a DsColor token. Retuning the messenger token will not
                 * update the touched colour.
                 */
                @Suppress("MagicNumber")
                public val enabledTouchedFillColor: Color = Color(0xFF006CE6)

                @Suppress("MagicNumber")
                public val enabledTouchedFillGradient: DsGradient = DsGradient.NO_GRADIENT

                @Suppress("MagicNumber")
                public val enabledTouchedIconColorKey: SoleaColors = SoleaColors.white

                @Suppress("MagicNumber")
                public val enabledTouchedPrimaryTextColor: Color = DsColor.sofia.color

                /**
                 * Touched is the only state with a scale ratio below 1.0, both enabled and
                 * disabled. Idle, hovered and focused all stay at 1.0.
                 */
                @Suppress("MagicNumber")
                public val enabledTouchedScaleRatio: Float = 0.960000f

                @Suppress("MagicNumber")
                public val enabledTouchedSecondaryTextColor: Color = Color(0xB7FFFFFF)

                @Suppress("MagicNumber")
                public val enabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color

                @Suppress("MagicNumber")
                public val enabledTouchedStrikedTextColor: Color = Color(0x7AFFFFFF)

                @Suppress("MagicNumber")
                public val enabledTouchedStrokeColor: Color = Color(0xFF006CE6)

                @Suppress("MagicNumber")
                public val enabledHoveredBadgeFillColor: Color = DsColor.dublin.color

                @Suppress("MagicNumber")
                public val enabledHoveredFillColor: Color = DsColor.messenger.color

                @Suppress("MagicNumber")
                public val enabledHoveredFillGradient: DsGradient = DsGradient.NO_GRADIENT

                @Suppress("MagicNumber")
                public val enabledHoveredIconColorKey: SoleaColors = SoleaColors.white

                @Suppress("MagicNumber")
                public val enabledHoveredPrimaryTextColor: Color = DsColor.sofia.color

                @Suppress("MagicNumber")
                public val enabledHoveredScaleRatio: Float = 1.000000f

                @Suppress("MagicNumber")
                public val enabledHoveredSecondaryTextColor: Color = Color(0xB7FFFFFF)

                @Suppress("MagicNumber")
                public val enabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color

                @Suppress("MagicNumber")
                public val enabledHoveredStrikedTextColor: Color = Color(0x7AFFFFFF)

                @Suppress("MagicNumber")
                public val enabledHoveredStrokeColor: Color = DsColor.messenger.color

                @Suppress("MagicNumber")
                public val enabledIdleBadgeFillColor: Color = DsColor.dublin.color

                /**
                 * Enabled idle fill and stroke use berbera, the same token every disabled state
                 * uses. Disabled is told apart from idle by disabledOpacity, not by colour.
                 */
                @Suppress("MagicNumber")
                public val enabledIdleFillColor: Color = DsColor.berbera.color

                @Suppress("MagicNumber")
                public val enabledIdleFillGradient: DsGradient = DsGradient.NO_GRADIENT

                @Suppress("MagicNumber")
                public val enabledIdleIconColorKey: SoleaColors = SoleaColors.white

                @Suppress("MagicNumber")
                public val enabledIdlePrimaryTextColor: Color = DsColor.sofia.color

                @Suppress("MagicNumber")
                public val enabledIdleScaleRatio: Float = 1.000000f

                @Suppress("MagicNumber")
                public val enabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)

                @Suppress("MagicNumber")
                public val enabledIdleStrikedLineFillColor: Color = DsColor.sofia.color

                @Suppress("MagicNumber")
                public val enabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)

                @Suppress("MagicNumber")
                public val enabledIdleStrokeColor: Color = DsColor.berbera.color

                @Suppress("MagicNumber")
                public val disabledFocusedBadgeFillColor: Color = DsColor.dublin.color

                /**
                 * Every disabled sub-state uses berbera for both fill and stroke. Focus, hover or
                 * touch do not change a disabled button's colours.
                 */
                @Suppress("MagicNumber")
                public val disabledFocusedFillColor: Color = DsColor.berbera.color

                @Suppress("MagicNumber")
                public val disabledFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT

                @Suppress("MagicNumber")
                public val disabledFocusedIconColorKey: SoleaColors = SoleaColors.white

                @Suppress("MagicNumber")
                public val disabledFocusedPrimaryTextColor: Color = DsColor.sofia.color

                @Suppress("MagicNumber")
                public val disabledFocusedScaleRatio: Float = 1.000000f

                @Suppress("MagicNumber")
                public val disabledFocusedSecondaryTextColor: Color = Color(0xB7FFFFFF)

                @Suppress("MagicNumber")
                public val disabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color

                @Suppress("MagicNumber")
                public val disabledFocusedStrikedTextColor: Color = Color(0x7AFFFFFF)

                @Suppress("MagicNumber")
                public val disabledFocusedStrokeColor: Color = DsColor.berbera.color

                @Suppress("MagicNumber")
                public val disabledTouchedBadgeFillColor: Color = DsColor.dublin.color

                @Suppress("MagicNumber")
                public val disabledTouchedFillColor: Color = DsColor.berbera.color

                @Suppress("MagicNumber")
                public val disabledTouchedFillGradient: DsGradient = DsGradient.NO_GRADIENT

                @Suppress("MagicNumber")
                public val disabledTouchedIconColorKey: SoleaColors = SoleaColors.white

                @Suppress("MagicNumber")
                public val disabledTouchedPrimaryTextColor: Color = DsColor.sofia.color

                /**
                 * Disabled touched keeps the 0.96 scale of enabled touched. Only the colours are
                 * frozen when disabled; the touched scale is not.
                 */
                @Suppress("MagicNumber")
                public val disabledTouchedScaleRatio: Float = 0.960000f

                @Suppress("MagicNumber")
                public val disabledTouchedSecondaryTextColor: Color = Color(0xB7FFFFFF)

                @Suppress("MagicNumber")
                public val disabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color

                @Suppress("MagicNumber")
                public val disabledTouchedStrikedTextColor: Color = Color(0x7AFFFFFF)

                @Suppress("MagicNumber")
                public val disabledTouchedStrokeColor: Color = DsColor.berbera.color

                @Suppress("MagicNumber")
                public val disabledHoveredBadgeFillColor: Color = DsColor.dublin.color

                @Suppress("MagicNumber")
                public val disabledHoveredFillColor: Color = DsColor.berbera.color

                @Suppress("MagicNumber")
                public val disabledHoveredFillGradient: DsGradient = DsGradient.NO_GRADIENT

                @Suppress("MagicNumber")
                public val disabledHoveredIconColorKey: SoleaColors = SoleaColors.white

                @Suppress("MagicNumber")
                public val disabledHoveredPrimaryTextColor: Color = DsColor.sofia.color

                @Suppress("MagicNumber")
                public val disabledHoveredScaleRatio: Float = 1.000000f

                @Suppress("MagicNumber")
                public val disabledHoveredSecondaryTextColor: Color = Color(0xB7FFFFFF)

                @Suppress("MagicNumber")
                public val disabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color

                @Suppress("MagicNumber")
                public val disabledHoveredStrikedTextColor: Color = Color(0x7AFFFFFF)

                @Suppress("MagicNumber")
                public val disabledHoveredStrokeColor: Color = DsColor.berbera.color

                @Suppress("MagicNumber")
                public val disabledIdleBadgeFillColor: Color = DsColor.dublin.color

                @Suppress("MagicNumber")
                public val disabledIdleFillColor: Color = DsColor.berbera.color

                @Suppress("MagicNumber")
                public val disabledIdleFillGradient: DsGradient = DsGradient.NO_GRADIENT

                @Suppress("MagicNumber")
                public val disabledIdleIconColorKey: SoleaColors = SoleaColors.white

                @Suppress("MagicNumber")
                public val disabledIdlePrimaryTextColor: Color = DsColor.sofia.color

                @Suppress("MagicNumber")
                public val disabledIdleScaleRatio: Float = 1.000000f

                @Suppress("MagicNumber")
                public val disabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)

                @Suppress("MagicNumber")
                public val disabledIdleStrikedLineFillColor: Color = DsColor.sofia.color

                @Suppress("MagicNumber")
                public val disabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)

                @Suppress("MagicNumber")
                public val disabledIdleStrokeColor: Color = DsColor.berbera.color

                /**
                 * 0.32 is the only opacity below 1.0 in this style. All four icon opacities are
                 * 1.0, so there is no separate icon dimming here.
                 */
                @Suppress("MagicNumber")
                public val disabledOpacity: Float = 0.320000f

                @Suppress("MagicNumber")
                public val touchedIconOpacity: Float = 1.000000f

                /**
                 * The loader style is Ceas in every state that has a loader entry: touched, idle,
                 * focused and hovered. Switching the loader in one state only leaves the others on
                 * Ceas.
                 */
                @Suppress("MagicNumber", "ktlint:standard:max-line-length")
                public val touchedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas

                /**
                 * This must name the same style as touchedLoaderStyleData above. The key and the
                 * object are kept in sync only by hand.
                 */
                @Suppress("MagicNumber")
                public val touchedLoaderStyleKey: String = "ceas"

                /**
                 * The bulb settings are named for the pressed, focused and default states, while
                 * the loader and icon opacity settings use touched, idle, focused and hovered.
                 * There is no hovered bulb entry, and no touched or idle one.
                 */
                @Suppress("MagicNumber")
                public val pressedIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa

                /**
                 * This must stay in step with pressedIconBulbStyleData. Every bulb key in this
                 * style is "dwafa", matching DsBulb.Style.Dwafa.
                 */
                @Suppress("MagicNumber")
                public val pressedIconBulbStyleKey: String = "dwafa"

                /**
                 * The global bulb and the icon bulb are set separately but currently hold the same
                 * style in the pressed, focused and default states.
                 */
                @Suppress("MagicNumber")
                public val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa

                @Suppress("MagicNumber")
                public val pressedGlobalBulbStyleKey: String = "dwafa"

                @Suppress("MagicNumber")
                public val idleIconOpacity: Float = 1.000000f

                @Suppress("MagicNumber", "ktlint:standard:max-line-length")
                public val idleLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas

                @Suppress("MagicNumber")
                public val idleLoaderStyleKey: String = "ceas"

                /**
                 * Focused uses Dwafa for both bulbs, like pressed and default. The bulb style does
                 * not change between states here.
                 */
                @Suppress("MagicNumber")
                public val focusedIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa

                @Suppress("MagicNumber")
                public val focusedIconBulbStyleKey: String = "dwafa"

                @Suppress("MagicNumber")
                public val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa

                @Suppress("MagicNumber")
                public val focusedGlobalBulbStyleKey: String = "dwafa"

                @Suppress("MagicNumber")
                public val focusedIconOpacity: Float = 1.000000f

                @Suppress("MagicNumber", "ktlint:standard:max-line-length")
                public val focusedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas

                @Suppress("MagicNumber")
                public val focusedLoaderStyleKey: String = "ceas"

                @Suppress("MagicNumber")
                public val hoveredIconOpacity: Float = 1.000000f

                @Suppress("MagicNumber", "ktlint:standard:max-line-length")
                public val hoveredLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas

                @Suppress("MagicNumber")
                public val hoveredLoaderStyleKey: String = "ceas"

                /**
                 * The default pair is the third bulb state, next to pressed and focused. Its key
                 * must keep naming the same style as its data object.
                 */
                @Suppress("MagicNumber")
                public val defaultIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa

                @Suppress("MagicNumber")
                public val defaultIconBulbStyleKey: String = "dwafa"

                @Suppress("MagicNumber")
                public val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa

                @Suppress("MagicNumber")
                public val defaultGlobalBulbStyleKey: String = "dwafa"
            }
            // endregion
        }

        /**
         * This object sets the full state matrix: enabled and disabled, each as idle, focused,
         * hovered and touched. It also sets icon opacity, loader and bulb settings per interaction
         * state. Properties are listed alphabetically, not grouped by state.
         */
        @Immutable
        object Omaro : BaseStyle() {
            /**
             * The default bulb settings use the same key and data as the focused ones, so the
             * focused bulb looks the same as the default bulb.
             */
            override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val defaultGlobalBulbStyleKey: String = "default"
            override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val defaultIconBulbStyleKey: String = "default"
            /**
             * Colors are ARGB with alpha in the top byte. Here 0x66 is 102/255, about 40% opacity,
             * over white.
             */
            override val disabledFocusedBadgeFillColor: Color = Color(0x66FFFFFF)
            override val disabledFocusedFillColor: Color = Color(0xFF262626)
            /**
             * All four disabled states (idle, focused, hovered, touched) carry identical fill,
             * gradient, badge, stroke, text and icon values. So the disabled look does not react
             * to focus, hover or touch. Edit all four together to keep it that way.
             */
            override val disabledFocusedFillGradient: DsGradient = DsGradient.RadialGradient(
                colorStops = persistentListOf(
                    DsGradient.ColorStop(
                        color = 0xFFE7E7E7,
                        position = 0.0f,
                    ),
                    DsGradient.ColorStop(
                        color = 0xFF3E3E3E,
                        position = 1.0f,
                    ),
                ),
                centerX = 0.42f,
                centerY = 0.18f,
                radius = 1.08f,
                width = 0.42f,
                height = 0.38f,
                offsetX = 0.22f,
                offsetY = 0.06f,
            )
            override val disabledFocusedIconColorKey: SoleaColors = SoleaColors.WHITE_30
            /**
             * 0x4C is 76/255, about 30% alpha.
             */
            override val disabledFocusedPrimaryTextColor: Color = Color(0x4CFFFFFF)
            override val disabledFocusedScaleRatio: Float = 1f
            /**
             * 0x33 is 51/255, 20% alpha. So in disabled states, secondary and striked text are
             * fainter than the primary text and the striked line at 30%.
             */
            override val disabledFocusedSecondaryTextColor: Color = Color(0x33FFFFFF)
            override val disabledFocusedStrikedLineFillColor: Color = Color(0x4CFFFFFF)
            override val disabledFocusedStrikedTextColor: Color = Color(0x33FFFFFF)
            /**
             * The stroke stays the same in enabled and disabled states, so only fills, text and
             * icons change when disabled.
             */
            override val disabledFocusedStrokeColor: Color = Color(0xFF555555)
            override val disabledHoveredBadgeFillColor: Color = Color(0x66FFFFFF)
            override val disabledHoveredFillColor: Color = Color(0xFF262626)
            override val disabledHoveredFillGradient: DsGradient = DsGradient.RadialGradient(
                colorStops = persistentListOf(
                    DsGradient.ColorStop(
                        color = 0xFFE7E7E7,
                        position = 0.0f,
                    ),
                    DsGradient.ColorStop(
                        color = 0xFF3E3E3E,
                        position = 1.0f,
                    ),
                ),
                centerX = 0.42f,
                centerY = 0.18f,
                radius = 1.08f,
                width = 0.42f,
                height = 0.38f,
                offsetX = 0.22f,
                offsetY = 0.06f,
            )
            override val disabledHoveredIconColorKey: SoleaColors = SoleaColors.WHITE_30
            override val disabledHoveredPrimaryTextColor: Color = Color(0x4CFFFFFF)
            override val disabledHoveredScaleRatio: Float = 1f
            override val disabledHoveredSecondaryTextColor: Color = Color(0x33FFFFFF)
            override val disabledHoveredStrikedLineFillColor: Color = Color(0x4CFFFFFF)
            override val disabledHoveredStrikedTextColor: Color = Color(0x33FFFFFF)
            override val disabledHoveredStrokeColor: Color = Color(0xFF555555)
            override val disabledIdleBadgeFillColor: Color = Color(0x66FFFFFF)
            override val disabledIdleFillColor: Color = Color(0xFF262626)
            override val disabledIdleFillGradient: DsGradient = DsGradient.RadialGradient(
                colorStops = persistentListOf(
                    DsGradient.ColorStop(
                        color = 0xFFE7E7E7,
                        position = 0.0f,
                    ),
                    DsGradient.ColorStop(
                        color = 0xFF3E3E3E,
                        position = 1.0f,
                    ),
                ),
                centerX = 0.42f,
                centerY = 0.18f,
                radius = 1.08f,
                width = 0.42f,
                height = 0.38f,
                offsetX = 0.22f,
                offsetY = 0.06f,
            )
            /**
             * Disabled icons use WHITE_30 in every disabled state, in place of the enabled
             * WHITE_90.
             */
            override val disabledIdleIconColorKey: SoleaColors = SoleaColors.WHITE_30
            override val disabledIdlePrimaryTextColor: Color = Color(0x4CFFFFFF)
            override val disabledIdleScaleRatio: Float = 1f
            override val disabledIdleSecondaryTextColor: Color = Color(0x33FFFFFF)
            override val disabledIdleStrikedLineFillColor: Color = Color(0x4CFFFFFF)
            override val disabledIdleStrikedTextColor: Color = Color(0x33FFFFFF)
            override val disabledIdleStrokeColor: Color = Color(0xFF555555)
            /**
             * Half of enabledOpacity, which is 1. Any value multiplied by this opacity ends up at
             * 50% when the button is disabled.
             */
            override val disabledOpacity: Float = 0.5f
            override val disabledTouchedBadgeFillColor: Color = Color(0x66FFFFFF)
            override val disabledTouchedFillColor: Color = Color(0xFF262626)
            override val disabledTouchedFillGradient: DsGradient = DsGradient.RadialGradient(
                colorStops = persistentListOf(
                    DsGradient.ColorStop(
                        color = 0xFFE7E7E7,
                        position = 0.0f,
                    ),
                    DsGradient.ColorStop(
                        color = 0xFF3E3E3E,
                        position = 1.0f,
                    ),
                ),
                centerX = 0.42f,
                centerY = 0.18f,
                radius = 1.08f,
                width = 0.42f,
                height = 0.38f,
                offsetX = 0.22f,
                offsetY = 0.06f,
            )
            override val disabledTouchedIconColorKey: SoleaColors = SoleaColors.WHITE_30
            override val disabledTouchedPrimaryTextColor: Color = Color(0x4CFFFFFF)
            override val disabledTouchedScaleRatio: Float = 1f
            override val disabledTouchedSecondaryTextColor: Color = Color(0x33FFFFFF)
            override val disabledTouchedStrikedLineFillColor: Color = Color(0x4CFFFFFF)
            override val disabledTouchedStrikedTextColor: Color = Color(0x33FFFFFF)
            override val disabledTouchedStrokeColor: Color = Color(0xFF555555)
            override val enabledFocusedBadgeFillColor: Color = Color(0xFFF5711D)
            override val enabledFocusedFillColor: Color = Color(0xFF262626)
            /**
             * Focused and hovered share one stop pair, while idle and touched each use a different
             * pair. Only colorStops vary between states, and the geometry stays fixed.
             */
            override val enabledFocusedFillGradient: DsGradient = DsGradient.RadialGradient(
                colorStops = persistentListOf(
                    DsGradient.ColorStop(
                        color = 0xFF94F4B2,
                        position = 0.0f,
                    ),
                    DsGradient.ColorStop(
                        color = 0xFF34D878,
                        position = 1.0f,
                    ),
                ),
                centerX = 0.42f,
                centerY = 0.18f,
                radius = 1.08f,
                width = 0.42f,
                height = 0.38f,
                offsetX = 0.22f,
                offsetY = 0.06f,
            )
            override val enabledFocusedIconColorKey: SoleaColors = SoleaColors.WHITE_90
            override val enabledFocusedPrimaryTextColor: Color = Color(0xFFFFFFFF)
            override val enabledFocusedScaleRatio: Float = 1f
            override val enabledFocusedSecondaryTextColor: Color = Color(0xFFABABAB)
            override val enabledFocusedStrikedLineFillColor: Color = Color(0xFFABABAB)
            override val enabledFocusedStrikedTextColor: Color = Color(0xFFABABAB)
            override val enabledFocusedStrokeColor: Color = Color(0xFF555555)
            override val enabledHoveredBadgeFillColor: Color = Color(0xFFF5711D)
            override val enabledHoveredFillColor: Color = Color(0xFF262626)
            override val enabledHoveredFillGradient: DsGradient = DsGradient.RadialGradient(
                colorStops = persistentListOf(
                    DsGradient.ColorStop(
                        color = 0xFF94F4B2,
                        position = 0.0f,
                    ),
                    DsGradient.ColorStop(
                        color = 0xFF34D878,
                        position = 1.0f,
                    ),
                ),
                centerX = 0.42f,
                centerY = 0.18f,
                radius = 1.08f,
                width = 0.42f,
                height = 0.38f,
                offsetX = 0.22f,
                offsetY = 0.06f,
            )
            override val enabledHoveredIconColorKey: SoleaColors = SoleaColors.WHITE_90
            override val enabledHoveredPrimaryTextColor: Color = Color(0xFFFFFFFF)
            override val enabledHoveredScaleRatio: Float = 1f
            override val enabledHoveredSecondaryTextColor: Color = Color(0xFFABABAB)
            override val enabledHoveredStrikedLineFillColor: Color = Color(0xFFABABAB)
            override val enabledHoveredStrikedTextColor: Color = Color(0xFFABABAB)
            override val enabledHoveredStrokeColor: Color = Color(0xFF555555)
            override val enabledIdleBadgeFillColor: Color = Color(0xFFF5711D)
            override val enabledIdleFillColor: Color = Color(0xFF262626)
            override val enabledIdleFillGradient: DsGradient = DsGradient.RadialGradient(
                colorStops = persistentListOf(
                    DsGradient.ColorStop(
                        color = 0xFF86EFAC,
                        position = 0.0f,
                    ),
                    DsGradient.ColorStop(
                        color = 0xFF22C55E,
                        position = 1.0f,
                    ),
                ),
                centerX = 0.42f,
                centerY = 0.18f,
                radius = 1.08f,
                width = 0.42f,
                height = 0.38f,
                offsetX = 0.22f,
                offsetY = 0.06f,
            )
            override val enabledIdleIconColorKey: SoleaColors = SoleaColors.WHITE_90
            override val enabledIdlePrimaryTextColor: Color = Color(0xFFFFFFFF)
            override val enabledIdleScaleRatio: Float = 1f
            override val enabledIdleSecondaryTextColor: Color = Color(0xFFABABAB)
            override val enabledIdleStrikedLineFillColor: Color = Color(0xFFABABAB)
            override val enabledIdleStrikedTextColor: Color = Color(0xFFABABAB)
            override val enabledIdleStrokeColor: Color = Color(0xFF555555)
            /**
             * Matches Messenger's enabledOpacity.
             */
            override val enabledOpacity: Float = 1f
            override val enabledTouchedBadgeFillColor: Color = Color(0xFFF5711D)
            override val enabledTouchedFillColor: Color = Color(0xFF262626)
            override val enabledTouchedFillGradient: DsGradient = DsGradient.RadialGradient(
                colorStops = persistentListOf(
                    DsGradient.ColorStop(
                        color = 0xFF6ED498,
                        position = 0.0f,
                    ),
                    DsGradient.ColorStop(
                        color = 0xFF118039,
                        position = 1.0f,
                    ),
                ),
                centerX = 0.42f,
                centerY = 0.18f,
                radius = 1.08f,
                width = 0.42f,
                height = 0.38f,
                offsetX = 0.22f,
                offsetY = 0.06f,
            )
            override val enabledTouchedIconColorKey: SoleaColors = SoleaColors.WHITE_90
            override val enabledTouchedPrimaryTextColor: Color = Color(0xFFFFFFFF)
            /**
             * Touch shrinks the button to 97% of its size, so a 200-unit-wide button draws 194
             * wide. Every other scale ratio is 1, so touch is the only state that changes size.
             */
            override val enabledTouchedScaleRatio: Float = 0.97f
            override val enabledTouchedSecondaryTextColor: Color = Color(0xFFABABAB)
            override val enabledTouchedStrikedLineFillColor: Color = Color(0xFFABABAB)
            override val enabledTouchedStrikedTextColor: Color = Color(0xFFABABAB)
            override val enabledTouchedStrokeColor: Color = Color(0xFF555555)
            override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val focusedGlobalBulbStyleKey: String = "default"
            override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val focusedIconBulbStyleKey: String = "default"
            override val focusedIconOpacity: Float = 1f
            override val focusedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            override val focusedLoaderStyleKey: String = "borderless"
            override val hoveredIconOpacity: Float = 1f
            override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            override val hoveredLoaderStyleKey: String = "borderless"
            /**
             * Icon opacity is 1 in every interaction state, so icons never fade on focus, hover or
             * touch.
             */
            override val idleIconOpacity: Float = 1f
            override val idleLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            override val idleLoaderStyleKey: String = "borderless"
            override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val pressedGlobalBulbStyleKey: String = "touched"
            override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val pressedIconBulbStyleKey: String = "touched"
            override val touchedIconOpacity: Float = 1f
            override val touchedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            override val touchedLoaderStyleKey: String = "borderless"
        }

        @Immutable
        object Ran : BaseStyle() {
            override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            /**
             * Each style key sits beside its data object but is not derived from it. Switching the
             * data to another bulb style means updating this string and every other "dwafa" key by
             * hand.
             */
            override val defaultGlobalBulbStyleKey = "dwafa"
            /**
             * Object property initializers run in declaration order, so a value copied from
             * another property must come after that property. Pointing at a later one would read
             * it before it is set.
             */
            override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle = defaultGlobalBulbStyleData
            override val defaultIconBulbStyleKey = "dwafa"
            override val disabledFocusedBadgeFillColor: Color = DsColor.dublin.color
            override val disabledFocusedFillColor: Color = Color(16777215)
            override val disabledFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val disabledFocusedIconColorKey = SoleaColors.white
            override val disabledFocusedPrimaryTextColor: Color = DsColor.sofia.color
            override val disabledFocusedScaleRatio = 1f
            /**
             * 3087007743 is above Int.MAX_VALUE (2147483647), so it is written as a Long and goes
             * through the Long overload of Color. The other literals fit in an Int.
             */
            override val disabledFocusedSecondaryTextColor: Color = Color(3087007743L)
            override val disabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color
            override val disabledFocusedStrikedTextColor: Color = Color(2063597567)
            override val disabledFocusedStrokeColor: Color = Color(1375731711)
            override val disabledHoveredBadgeFillColor: Color = DsColor.dublin.color
            override val disabledHoveredFillColor: Color = Color(16777215)
            /**
             * The fill gradients chain back to disabledFocusedFillGradient, so changing that one
             * value changes the gradient of every disabled and enabled state.
             */
            override val disabledHoveredFillGradient: DsGradient = disabledFocusedFillGradient
            /**
             * Icon color keys chain the same way back to disabledFocusedIconColorKey. All states
             * share SoleaColors.white unless a link is given its own value.
             */
            override val disabledHoveredIconColorKey = disabledFocusedIconColorKey
            override val disabledHoveredPrimaryTextColor: Color = DsColor.sofia.color
            override val disabledHoveredScaleRatio = 1f
            override val disabledHoveredSecondaryTextColor: Color = Color(3087007743L)
            override val disabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color
            override val disabledHoveredStrikedTextColor: Color = Color(2063597567)
            override val disabledHoveredStrokeColor: Color = Color(1375731711)
            override val disabledIdleBadgeFillColor: Color = DsColor.dublin.color
            override val disabledIdleFillColor: Color = Color(16777215)
            override val disabledIdleFillGradient: DsGradient = disabledHoveredFillGradient
            override val disabledIdleIconColorKey = disabledHoveredIconColorKey
            override val disabledIdlePrimaryTextColor: Color = DsColor.sofia.color
            override val disabledIdleScaleRatio = 1f
            override val disabledIdleSecondaryTextColor: Color = Color(3087007743L)
            override val disabledIdleStrikedLineFillColor: Color = DsColor.sofia.color
            override val disabledIdleStrikedTextColor: Color = Color(2063597567)
            override val disabledIdleStrokeColor: Color = Color(1375731711)
            /**
             * Differs from enabledOpacity of 1f, while most disabled colors repeat the enabled
             * ones.
             */
            override val disabledOpacity = 0.48f

            // Evaluated without being stored.
            init {
                // These expressions repeat, in order, the badge, fill, primary text, secondary
                // text, striked line, striked text and stroke colors of the disabled touched state
                // that follows. They set no property, so editing them alone leaves the style
                // unchanged.
                DsColor.dublin.color
                Color(16777215)
                DsColor.sofia.color
                Color(3087007743L)
                DsColor.sofia.color
                Color(2063597567)
                Color(1375731711)
            }

            override val disabledTouchedBadgeFillColor: Color = DsColor.dublin.color
            override val disabledTouchedFillColor: Color = Color(16777215)
            override val disabledTouchedFillGradient: DsGradient = disabledIdleFillGradient
            override val disabledTouchedIconColorKey = disabledIdleIconColorKey
            override val disabledTouchedPrimaryTextColor: Color = DsColor.sofia.color
            /**
             * The touched states are the only ones with a scale ratio below 1. If applied as a
             * scale, 0.96 would draw a 100-unit-wide button 96 units wide.
             */
            override val disabledTouchedScaleRatio = 0.96f
            override val disabledTouchedSecondaryTextColor: Color = Color(3087007743L)
            override val disabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color
            override val disabledTouchedStrikedTextColor: Color = Color(2063597567)
            override val disabledTouchedStrokeColor: Color = Color(1375731711)
            override val enabledFocusedBadgeFillColor: Color = DsColor.dublin.color
            override val enabledFocusedFillColor: Color = Color(16777215)
            override val enabledFocusedFillGradient: DsGradient = disabledTouchedFillGradient
            override val enabledFocusedIconColorKey = disabledTouchedIconColorKey
            override val enabledFocusedPrimaryTextColor: Color = DsColor.sofia.color
            override val enabledFocusedScaleRatio = 1f
            override val enabledFocusedSecondaryTextColor: Color = Color(3087007743L)
            override val enabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color
            override val enabledFocusedStrikedTextColor: Color = Color(2063597567)
            /**
             * Enabled focused, hovered and touched reuse the secondary text color as their stroke.
             * Enabled idle keeps the 1375731711 stroke of the disabled states.
             */
            override val enabledFocusedStrokeColor: Color = Color(3087007743L)
            override val enabledHoveredBadgeFillColor: Color = DsColor.dublin.color
            override val enabledHoveredFillColor: Color = Color(16777215)
            override val enabledHoveredFillGradient: DsGradient = enabledFocusedFillGradient
            override val enabledHoveredIconColorKey = enabledFocusedIconColorKey
            override val enabledHoveredPrimaryTextColor: Color = DsColor.sofia.color
            override val enabledHoveredScaleRatio = 1f
            override val enabledHoveredSecondaryTextColor: Color = Color(3087007743L)
            override val enabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color
            override val enabledHoveredStrikedTextColor: Color = Color(2063597567)
            override val enabledHoveredStrokeColor: Color = Color(3087007743L)
            override val enabledIdleBadgeFillColor: Color = DsColor.dublin.color
            override val enabledIdleFillColor: Color = Color(16777215)
            override val enabledIdleFillGradient: DsGradient = enabledHoveredFillGradient
            override val enabledIdleIconColorKey = enabledHoveredIconColorKey
            override val enabledIdlePrimaryTextColor: Color = DsColor.sofia.color
            override val enabledIdleScaleRatio = 1f
            override val enabledIdleSecondaryTextColor: Color = Color(3087007743L)
            override val enabledIdleStrikedLineFillColor: Color = DsColor.sofia.color
            override val enabledIdleStrikedTextColor: Color = Color(2063597567)
            override val enabledIdleStrokeColor: Color = Color(1375731711)
            override val enabledOpacity = 1f

            // Evaluated without being stored.
            init {
                // As above, these match the enabled touched colors that follow, in the same order,
                // and set nothing.
                DsColor.dublin.color
                Color(352321535)
                DsColor.sofia.color
                Color(3087007743L)
                DsColor.sofia.color
                Color(2063597567)
                Color(3087007743L)
            }

            override val enabledTouchedBadgeFillColor: Color = DsColor.dublin.color
            /**
             * Enabled touched is the only state whose fill is not 16777215.
             */
            override val enabledTouchedFillColor: Color = Color(352321535)
            override val enabledTouchedFillGradient: DsGradient = enabledIdleFillGradient
            override val enabledTouchedIconColorKey = enabledIdleIconColorKey
            override val enabledTouchedPrimaryTextColor: Color = DsColor.sofia.color
            override val enabledTouchedScaleRatio = 0.96f
            override val enabledTouchedSecondaryTextColor: Color = Color(3087007743L)
            override val enabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color
            override val enabledTouchedStrikedTextColor: Color = Color(2063597567)
            override val enabledTouchedStrokeColor: Color = Color(3087007743L)
            /**
             * Focused and pressed bulb styles chain back to defaultGlobalBulbStyleData, so all of
             * them share DsBulb.Style.Dwafa.
             */
            override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle = defaultIconBulbStyleData
            override val focusedGlobalBulbStyleKey = "dwafa"
            override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle = focusedGlobalBulbStyleData
            override val focusedIconBulbStyleKey = "dwafa"
            override val focusedIconOpacity = 1f
            /**
             * Every loader style below reuses this one through a chain, while each of their keys
             * repeats "ceas" as a literal that has to stay in step with it.
             */
            override val focusedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            override val focusedLoaderStyleKey = "ceas"
            override val hoveredIconOpacity = 1f
            override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle = focusedLoaderStyleData
            override val hoveredLoaderStyleKey = "ceas"
            override val idleIconOpacity = 1f
            override val idleLoaderStyleData: DsLoader.Style.BaseStyle = hoveredLoaderStyleData
            override val idleLoaderStyleKey = "ceas"
            override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle = focusedIconBulbStyleData
            override val pressedGlobalBulbStyleKey = "dwafa"
            override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle = pressedGlobalBulbStyleData
            override val pressedIconBulbStyleKey = "dwafa"
            override val touchedIconOpacity = 1f
            override val touchedLoaderStyleData: DsLoader.Style.BaseStyle = idleLoaderStyleData
            override val touchedLoaderStyleKey = "ceas"
        }

        /**
         * A data object gives a readable toString and singleton equality, so two references to
         * this style always compare equal.
         */
        @Immutable
        data object Samaro : BaseStyle() {

            override val disabledFocusedFillGradient = DsGradient.NO_GRADIENT
            override val disabledFocusedFillColor = DsColor.madrid.color
            /**
             * Alpha 0x00 makes the stroke fully transparent in every state, so no outline shows
             * even though one is drawn.
             */
            override val disabledFocusedStrokeColor = Color(0x00FFFFFF)
            override val disabledFocusedPrimaryTextColor = DsColor.sofia.color
            /**
             * Alpha 0xB7 is 183/255, about 72% opacity; the striked text below uses 0x7A, 122/255,
             * about 48%.
             */
            override val disabledFocusedSecondaryTextColor = Color(0xB7FFFFFF)
            /**
             * Icon colour is given as a SoleaColors entry rather than a Color value, unlike the
             * other colour slots.
             */
            override val disabledFocusedIconColorKey = SoleaColors.white
            override val disabledFocusedStrikedTextColor = Color(0x7AFFFFFF)
            override val disabledFocusedStrikedLineFillColor = DsColor.sofia.color
            override val disabledFocusedBadgeFillColor = DsColor.dublin.color

            override val disabledHoveredFillGradient = DsGradient.NO_GRADIENT
            override val disabledHoveredFillColor = DsColor.madrid.color
            override val disabledHoveredStrokeColor = Color(0x00FFFFFF)
            override val disabledHoveredPrimaryTextColor = DsColor.sofia.color
            override val disabledHoveredSecondaryTextColor = Color(0xB7FFFFFF)
            override val disabledHoveredIconColorKey = SoleaColors.white
            override val disabledHoveredStrikedTextColor = Color(0x7AFFFFFF)
            override val disabledHoveredStrikedLineFillColor = DsColor.sofia.color
            override val disabledHoveredBadgeFillColor = DsColor.dublin.color

            override val disabledIdleFillGradient = DsGradient.NO_GRADIENT
            override val disabledIdleFillColor = DsColor.madrid.color
            override val disabledIdleStrokeColor = Color(0x00FFFFFF)
            override val disabledIdlePrimaryTextColor = DsColor.sofia.color
            override val disabledIdleSecondaryTextColor = Color(0xB7FFFFFF)
            override val disabledIdleIconColorKey = SoleaColors.white
            override val disabledIdleStrikedTextColor = Color(0x7AFFFFFF)
            override val disabledIdleStrikedLineFillColor = DsColor.sofia.color
            override val disabledIdleBadgeFillColor = DsColor.dublin.color

            override val disabledTouchedFillGradient = DsGradient.NO_GRADIENT
            override val disabledTouchedFillColor = DsColor.madrid.color
            override val disabledTouchedStrokeColor = Color(0x00FFFFFF)
            override val disabledTouchedPrimaryTextColor = DsColor.sofia.color
            override val disabledTouchedSecondaryTextColor = Color(0xB7FFFFFF)
            override val disabledTouchedIconColorKey = SoleaColors.white
            override val disabledTouchedStrikedTextColor = Color(0x7AFFFFFF)
            override val disabledTouchedStrikedLineFillColor = DsColor.sofia.color
            override val disabledTouchedBadgeFillColor = DsColor.dublin.color

            override val enabledFocusedFillGradient = DsGradient.NO_GRADIENT
            /**
             * Focused and hovered share one fill, touched uses a different one, and idle uses the
             * madrid token; disabled states reuse that token too.
             */
            override val enabledFocusedFillColor = Color(0xFFF81652)
            override val enabledFocusedStrokeColor = Color(0x00FFFFFF)
            override val enabledFocusedPrimaryTextColor = DsColor.sofia.color
            override val enabledFocusedSecondaryTextColor = Color(0xB7FFFFFF)
            override val enabledFocusedIconColorKey = SoleaColors.white
            override val enabledFocusedStrikedTextColor = Color(0x7AFFFFFF)
            override val enabledFocusedStrikedLineFillColor = DsColor.sofia.color
            override val enabledFocusedBadgeFillColor = DsColor.dublin.color

            override val enabledHoveredFillGradient = DsGradient.NO_GRADIENT
            override val enabledHoveredFillColor = Color(0xFFF81652)
            override val enabledHoveredStrokeColor = Color(0x00FFFFFF)
            override val enabledHoveredPrimaryTextColor = DsColor.sofia.color
            override val enabledHoveredSecondaryTextColor = Color(0xB7FFFFFF)
            override val enabledHoveredIconColorKey = SoleaColors.white
            override val enabledHoveredStrikedTextColor = Color(0x7AFFFFFF)
            override val enabledHoveredStrikedLineFillColor = DsColor.sofia.color
            override val enabledHoveredBadgeFillColor = DsColor.dublin.color

            override val enabledIdleFillGradient = DsGradient.NO_GRADIENT
            override val enabledIdleFillColor = DsColor.madrid.color
            override val enabledIdleStrokeColor = Color(0x00FFFFFF)
            override val enabledIdlePrimaryTextColor = DsColor.sofia.color
            override val enabledIdleSecondaryTextColor = Color(0xB7FFFFFF)
            override val enabledIdleIconColorKey = SoleaColors.white
            override val enabledIdleStrikedTextColor = Color(0x7AFFFFFF)
            override val enabledIdleStrikedLineFillColor = DsColor.sofia.color
            override val enabledIdleBadgeFillColor = DsColor.dublin.color

            override val enabledTouchedFillGradient = DsGradient.NO_GRADIENT
            override val enabledTouchedFillColor = Color(0xFFDF063F)
            override val enabledTouchedStrokeColor = Color(0x00FFFFFF)
            override val enabledTouchedPrimaryTextColor = DsColor.sofia.color
            override val enabledTouchedSecondaryTextColor = Color(0xB7FFFFFF)
            override val enabledTouchedIconColorKey = SoleaColors.white
            override val enabledTouchedStrikedTextColor = Color(0x7AFFFFFF)
            override val enabledTouchedStrikedLineFillColor = DsColor.sofia.color
            override val enabledTouchedBadgeFillColor = DsColor.dublin.color

            /**
             * Each key string here names the same style as the data object assigned below it;
             * change a key and its data together so they stay in step.
             */
            override val defaultIconBulbStyleKey = "dwafa"
            override val focusedIconBulbStyleKey = "dwafa"
            override val pressedIconBulbStyleKey = "dwafa"
            override val defaultGlobalBulbStyleKey = "dwafa"
            override val focusedGlobalBulbStyleKey = "dwafa"
            override val pressedGlobalBulbStyleKey = "dwafa"

            override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa

            /**
             * Loader keys follow the same pairing rule with the loader data objects below.
             */
            override val idleLoaderStyleKey = "ceas"
            override val hoveredLoaderStyleKey = "ceas"
            override val touchedLoaderStyleKey = "ceas"
            override val focusedLoaderStyleKey = "ceas"

            override val idleLoaderStyleData = DsLoader.Style.Ceas
            override val hoveredLoaderStyleData = DsLoader.Style.Ceas
            override val touchedLoaderStyleData = DsLoader.Style.Ceas
            override val focusedLoaderStyleData = DsLoader.Style.Ceas

            override val idleIconOpacity = 1.0f
            override val hoveredIconOpacity = 1.0f
            override val touchedIconOpacity = 1.0f
            override val focusedIconOpacity = 1.0f

            /**
             * Disabled states keep the enabled idle colours, so this opacity is what visually
             * separates a disabled button from an enabled one.
             */
            override val disabledOpacity = 0.32f
            override val enabledOpacity = 1.0f

            override val disabledIdleScaleRatio = 1.0f
            override val disabledHoveredScaleRatio = 1.0f
            /**
             * Touch shrinks the button even when disabled; at 0.96 a 200dp-wide button draws at
             * 192dp.
             */
            override val disabledTouchedScaleRatio = 0.96f
            override val disabledFocusedScaleRatio = 1.0f

            override val enabledIdleScaleRatio = 1.0f
            override val enabledHoveredScaleRatio = 1.0f
            override val enabledTouchedScaleRatio = 0.96f
            override val enabledFocusedScaleRatio = 1.0f

      /**
       * These values are typed as the concrete DsBulb.Style.Dwafa and DsLoader.Style.Ceas, which
       * are narrower than the BaseStyle types the overrides return. The overrides accept them as
       * they are.
       */
      private object Companion {
        val enabledIdleFillColor: Color get() = Samaro.enabledIdleFillColor

        val enabledIdleFillGradient: DsGradient get() = Samaro.enabledIdleFillGradient

        val enabledIdleStrikedTextColor: Color get() = Samaro.enabledIdleStrikedTextColor

        val enabledIdleStrikedLineFillColor: Color get() = Samaro.enabledIdleStrikedLineFillColor

        val enabledIdleStrokeColor: Color get() = Samaro.enabledIdleStrokeColor

        val enabledIdlePrimaryTextColor: Color get() = Samaro.enabledIdlePrimaryTextColor

        val enabledIdleSecondaryTextColor: Color get() = Samaro.enabledIdleSecondaryTextColor

        val enabledIdleBadgeFillColor: Color get() = Samaro.enabledIdleBadgeFillColor

        val enabledIdleIconColorKey: SoleaColors get() = Samaro.enabledIdleIconColorKey

        val enabledHoveredStrikedLineFillColor: Color get() = Samaro.enabledHoveredStrikedLineFillColor

        val enabledHoveredStrikedTextColor: Color get() = Samaro.enabledHoveredStrikedTextColor

        val enabledHoveredStrokeColor: Color get() = Samaro.enabledHoveredStrokeColor

        val enabledTouchedFillColor: Color get() = Samaro.enabledTouchedFillColor

        val enabledTouchedFillGradient: DsGradient get() = Samaro.enabledTouchedFillGradient

        val enabledTouchedIconColorKey: SoleaColors get() = Samaro.enabledTouchedIconColorKey

        val enabledTouchedStrikedLineFillColor: Color get() = Samaro.enabledTouchedStrikedLineFillColor

        val enabledTouchedStrikedTextColor: Color get() = Samaro.enabledTouchedStrikedTextColor

        val enabledTouchedStrokeColor: Color get() = Samaro.enabledTouchedStrokeColor

        val enabledTouchedPrimaryTextColor: Color get() = Samaro.enabledTouchedPrimaryTextColor

        val enabledTouchedSecondaryTextColor: Color get() = Samaro.enabledTouchedSecondaryTextColor

        val enabledTouchedBadgeFillColor: Color get() = Samaro.enabledTouchedBadgeFillColor

        val focusedGlobalBulbStyleKey: String get() = Samaro.focusedGlobalBulbStyleKey

        val focusedIconBulbStyleKey: String get() = Samaro.focusedIconBulbStyleKey

        val pressedGlobalBulbStyleKey: String get() = Samaro.pressedGlobalBulbStyleKey

        val pressedIconBulbStyleKey: String get() = Samaro.pressedIconBulbStyleKey

        val focusedLoaderStyleKey: String get() = Samaro.focusedLoaderStyleKey

        val hoveredLoaderStyleKey: String get() = Samaro.hoveredLoaderStyleKey

        val idleLoaderStyleKey: String get() = Samaro.idleLoaderStyleKey

        val touchedLoaderStyleKey: String get() = Samaro.touchedLoaderStyleKey

        val enabledIdleScaleRatio: Float get() = Samaro.enabledIdleScaleRatio

        val enabledTouchedScaleRatio: Float get() = Samaro.enabledTouchedScaleRatio

        val enabledOpacity: Float get() = Samaro.enabledOpacity

        val hoveredIconOpacity: Float get() = Samaro.hoveredIconOpacity

        val pressedIconBulbStyleData: DsBulb.Style.BaseStyle get() = Samaro.pressedIconBulbStyleData

        val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle get() = Samaro.pressedGlobalBulbStyleData

        val focusedIconBulbStyleData: DsBulb.Style.BaseStyle get() = Samaro.focusedIconBulbStyleData

        val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle get() = Samaro.focusedGlobalBulbStyleData

        val focusedLoaderStyleData: DsLoader.Style.Ceas get() = Samaro.focusedLoaderStyleData

        val hoveredLoaderStyleData: DsLoader.Style.Ceas get() = Samaro.hoveredLoaderStyleData

        val idleLoaderStyleData: DsLoader.Style.Ceas get() = Samaro.idleLoaderStyleData

        val touchedLoaderStyleData: DsLoader.Style.Ceas get() = Samaro.touchedLoaderStyleData

        val touchedIconOpacity: Float get() = Samaro.touchedIconOpacity

        val idleIconOpacity: Float get() = Samaro.idleIconOpacity

        val focusedIconOpacity: Float get() = Samaro.focusedIconOpacity
      }
        }

    @Immutable
    public object Setada : BaseStyle() {
      /**
       * This is the root of the bulb-style chain. The default icon, focused global, focused icon,
       * pressed global and pressed icon bulb data all resolve to this same DsBulb.Style.Dwafa.
       */
      public override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa

      /**
       * Each StyleKey string here equals the lowercased name of the object assigned to the
       * matching StyleData property ("dwafa" for Dwafa, "ceas" for Ceas). Change both together.
       */
      public override val defaultGlobalBulbStyleKey: String = "dwafa"

      public override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle = defaultGlobalBulbStyleData

      public override val defaultIconBulbStyleKey: String = "dwafa"

      public override val disabledFocusedBadgeFillColor: Color = DsColor.dublin.color

      /**
       * Compose Color takes ARGB, and the top byte here is 0x00, so this fill is fully transparent
       * whatever the RGB part is. Every FillColor and StrokeColor in this object uses the same
       * value.
       */
      public override val disabledFocusedFillColor: Color = Color(0x001F1B2E)

      /**
       * This is the root of the gradient chain. Every other FillGradient in this object aliases it
       * in declaration order, so all of them are DsGradient.NO_GRADIENT.
       */
      public override val disabledFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT

      /**
       * This is the root of the icon-color chain. Every other IconColorKey here aliases it in
       * turn, so all of them are SoleaColors.white.
       */
      public override val disabledFocusedIconColorKey: SoleaColors = SoleaColors.white

      public override val disabledFocusedPrimaryTextColor: Color = DsColor.sofia.color

      public override val disabledFocusedScaleRatio: Float = 1.0f

      /**
       * The alpha byte 0xB7 is 183/255, about 0.72, so secondary text is white at roughly 72%
       * opacity in every state.
       */
      public override val disabledFocusedSecondaryTextColor: Color = Color(0xB7FFFFFF)

      public override val disabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color

      /**
       * The alpha byte 0x7A is 122/255, about 0.48, so struck text is white at roughly 48%
       * opacity. That is dimmer than secondary text.
       */
      public override val disabledFocusedStrikedTextColor: Color = Color(0x7AFFFFFF)

      public override val disabledFocusedStrokeColor: Color = Color(0x001F1B2E)

      public override val disabledHoveredBadgeFillColor: Color = DsColor.dublin.color

      public override val disabledHoveredFillColor: Color = Color(0x001F1B2E)

      /**
       * This aliases disabledFocusedFillGradient, which is declared above and therefore already
       * initialised. Later gradient lines each point at the one just before them.
       */
      public override val disabledHoveredFillGradient: DsGradient = disabledFocusedFillGradient

      public override val disabledHoveredIconColorKey: SoleaColors = disabledFocusedIconColorKey

      public override val disabledHoveredPrimaryTextColor: Color = DsColor.sofia.color

      public override val disabledHoveredScaleRatio: Float = 1.0f

      public override val disabledHoveredSecondaryTextColor: Color = Color(0xB7FFFFFF)

      public override val disabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color

      public override val disabledHoveredStrikedTextColor: Color = Color(0x7AFFFFFF)

      public override val disabledHoveredStrokeColor: Color = Color(0x001F1B2E)

      public override val disabledIdleBadgeFillColor: Color = DsColor.dublin.color

      public override val disabledIdleFillColor: Color = Color(0x001F1B2E)

      public override val disabledIdleFillGradient: DsGradient = disabledHoveredFillGradient

      public override val disabledIdleIconColorKey: SoleaColors = disabledHoveredIconColorKey

      public override val disabledIdlePrimaryTextColor: Color = DsColor.sofia.color

      public override val disabledIdleScaleRatio: Float = 1.0f

      public override val disabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)

      public override val disabledIdleStrikedLineFillColor: Color = DsColor.sofia.color

      public override val disabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)

      public override val disabledIdleStrokeColor: Color = Color(0x001F1B2E)

      /**
       * The disabled opacity is 0.32 and the enabled opacity is 1.0. All per-state colors are
       * otherwise identical between disabled and enabled, so in this style the two differ only in
       * opacity and in nothing else shown.
       */
      public override val disabledOpacity: Float = 0.32f

      // Computed but not stored.
      init {
        DsColor.dublin.color
        Color(0x001F1B2E)
        DsColor.sofia.color
        Color(0xB7FFFFFF)
        DsColor.sofia.color
        Color(0x7AFFFFFF)
        Color(0x001F1B2E)
      }

      public override val disabledTouchedBadgeFillColor: Color = DsColor.dublin.color

      public override val disabledTouchedFillColor: Color = Color(0x001F1B2E)

      public override val disabledTouchedFillGradient: DsGradient = disabledIdleFillGradient

      public override val disabledTouchedIconColorKey: SoleaColors = disabledIdleIconColorKey

      public override val disabledTouchedPrimaryTextColor: Color = DsColor.sofia.color

      /**
       * The touched states use 0.96 and every other state uses 1.0. For example, a 100-unit-wide
       * button reads as 96 at this ratio.
       */
      public override val disabledTouchedScaleRatio: Float = 0.96f

      public override val disabledTouchedSecondaryTextColor: Color = Color(0xB7FFFFFF)

      public override val disabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color

      public override val disabledTouchedStrikedTextColor: Color = Color(0x7AFFFFFF)

      public override val disabledTouchedStrokeColor: Color = Color(0x001F1B2E)

      public override val enabledFocusedBadgeFillColor: Color = DsColor.dublin.color

      public override val enabledFocusedFillColor: Color = Color(0x001F1B2E)

      public override val enabledFocusedFillGradient: DsGradient = disabledTouchedFillGradient

      public override val enabledFocusedIconColorKey: SoleaColors = disabledTouchedIconColorKey

      public override val enabledFocusedPrimaryTextColor: Color = DsColor.sofia.color

      public override val enabledFocusedScaleRatio: Float = 1.0f

      public override val enabledFocusedSecondaryTextColor: Color = Color(0xB7FFFFFF)

      public override val enabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color

      public override val enabledFocusedStrikedTextColor: Color = Color(0x7AFFFFFF)

      public override val enabledFocusedStrokeColor: Color = Color(0x001F1B2E)

      public override val enabledHoveredBadgeFillColor: Color = DsColor.dublin.color

      public override val enabledHoveredFillColor: Color = Color(0x001F1B2E)

      public override val enabledHoveredFillGradient: DsGradient = enabledFocusedFillGradient

      public override val enabledHoveredIconColorKey: SoleaColors = enabledFocusedIconColorKey

      public override val enabledHoveredPrimaryTextColor: Color = DsColor.sofia.color

      public override val enabledHoveredScaleRatio: Float = 1.0f

      public override val enabledHoveredSecondaryTextColor: Color = Color(0xB7FFFFFF)

      public override val enabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color

      public override val enabledHoveredStrikedTextColor: Color = Color(0x7AFFFFFF)

      public override val enabledHoveredStrokeColor: Color = Color(0x001F1B2E)

      public override val enabledIdleBadgeFillColor: Color = DsColor.dublin.color

      public override val enabledIdleFillColor: Color = Color(0x001F1B2E)

      public override val enabledIdleFillGradient: DsGradient = enabledHoveredFillGradient

      public override val enabledIdleIconColorKey: SoleaColors = enabledHoveredIconColorKey

      public override val enabledIdlePrimaryTextColor: Color = DsColor.sofia.color

      public override val enabledIdleScaleRatio: Float = 1.0f

      public override val enabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)

      public override val enabledIdleStrikedLineFillColor: Color = DsColor.sofia.color

      public override val enabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)

      public override val enabledIdleStrokeColor: Color = Color(0x001F1B2E)

      public override val enabledOpacity: Float = 1.0f

      public override val enabledTouchedBadgeFillColor: Color = DsColor.dublin.color

      public override val enabledTouchedFillColor: Color = Color(0x001F1B2E)

      public override val enabledTouchedFillGradient: DsGradient = enabledIdleFillGradient

      public override val enabledTouchedIconColorKey: SoleaColors = enabledIdleIconColorKey

      public override val enabledTouchedPrimaryTextColor: Color = DsColor.sofia.color

      /**
       * This matches disabledTouchedScaleRatio, so the touch response is the same whether or not
       * the button is enabled.
       */
      public override val enabledTouchedScaleRatio: Float = 0.96f

      public override val enabledTouchedSecondaryTextColor: Color = Color(0xB7FFFFFF)

      public override val enabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color

      public override val enabledTouchedStrikedTextColor: Color = Color(0x7AFFFFFF)

      public override val enabledTouchedStrokeColor: Color = Color(0x001F1B2E)

      /**
       * This is read from defaultIconBulbStyleData, which itself came from
       * defaultGlobalBulbStyleData. Both are declared earlier, so the value is already set here.
       */
      public override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle = defaultIconBulbStyleData

      public override val focusedGlobalBulbStyleKey: String = "dwafa"

      public override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle = focusedGlobalBulbStyleData

      public override val focusedIconBulbStyleKey: String = "dwafa"

      public override val focusedIconOpacity: Float = 1.0f

      /**
       * This is the root of the loader chain. The hovered, idle and touched loader data alias it
       * in that order, so all four are DsLoader.Style.Ceas.
       */
      public override val focusedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas

      public override val focusedLoaderStyleKey: String = "ceas"

      public override val hoveredIconOpacity: Float = 1.0f

      public override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle = focusedLoaderStyleData

      public override val hoveredLoaderStyleKey: String = "ceas"

      public override val idleIconOpacity: Float = 1.0f

      public override val idleLoaderStyleData: DsLoader.Style.BaseStyle = hoveredLoaderStyleData

      public override val idleLoaderStyleKey: String = "ceas"

      /**
       * This continues the bulb chain from focusedIconBulbStyleData. pressedIconBulbStyleData then
       * copies this value, so the pressed and focused bulbs always match.
       */
      public override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle = focusedIconBulbStyleData

      public override val pressedGlobalBulbStyleKey: String = "dwafa"

      public override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle = pressedGlobalBulbStyleData

      public override val pressedIconBulbStyleKey: String = "dwafa"

      public override val touchedIconOpacity: Float = 1.0f

      /**
       * This is the last link of the loader chain. It relies on idleLoaderStyleData being
       * initialised above.
       */
      public override val touchedLoaderStyleData: DsLoader.Style.BaseStyle = idleLoaderStyleData

      public override val touchedLoaderStyleKey: String = "ceas"
    }
        @Immutable
        object Takeo : BaseStyle() {
            /**
             * Each style key travels with its matching data object, so change the key and the data
             * together.
             */
            override val defaultGlobalBulbStyleKey: String = "dwafa"
            override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            /**
             * The chain focused -> default and pressed -> focused makes all three states use the
             * same bulb style.
             */
            override val focusedGlobalBulbStyleKey: String = defaultGlobalBulbStyleKey
            override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle = defaultGlobalBulbStyleData
            override val pressedGlobalBulbStyleKey: String = focusedGlobalBulbStyleKey
            override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle = focusedGlobalBulbStyleData

            /**
             * Icon bulb styles mirror the global bulb styles state for state, so changing a global
             * value also changes the icon.
             */
            override val defaultIconBulbStyleKey: String = defaultGlobalBulbStyleKey
            override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle = defaultGlobalBulbStyleData
            override val focusedIconBulbStyleKey: String = focusedGlobalBulbStyleKey
            override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle = focusedGlobalBulbStyleData
            override val pressedIconBulbStyleKey: String = pressedGlobalBulbStyleKey
            override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle = pressedGlobalBulbStyleData

            /**
             * Compose colours are ARGB. Here alpha 0x14 is 20/255, about 8% white over the
             * background.
             */
            override val enabledIdleFillColor: Color = Color(0x14FFFFFF)
            override val enabledIdleFillGradient: DsGradient = DsGradient.NO_GRADIENT
            /**
             * Alpha 0x00 makes the stroke fully transparent, so no outline shows in this state.
             */
            override val enabledIdleStrokeColor: Color = Color(0x00FFFFFF)
            override val enabledIdlePrimaryTextColor = DsColor.sofia.color
            /**
             * Alpha 0xB7 is 183/255, about 72%. The literal is above Int range, so the Long ARGB
             * overload is used, with the same result.
             */
            override val enabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)
            override val enabledIdleIconColorKey: SoleaColors = SoleaColors.white
            override val enabledIdleBadgeFillColor: Color = DsColor.dublin.color
            /**
             * The struck-through line takes the primary text colour.
             */
            override val enabledIdleStrikedLineFillColor: Color = enabledIdlePrimaryTextColor
            /**
             * Alpha 0x7A is 122/255, about 48%.
             */
            override val enabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)
            override val enabledIdleScaleRatio = 1f

            /**
             * Alpha 0x28 is 40/255, about 16%, twice the idle fill, so focus reads as a brighter
             * fill.
             */
            override val enabledFocusedFillColor: Color = Color(0x28FFFFFF)

            override val enabledFocusedFillGradient: DsGradient = enabledIdleFillGradient
            override val enabledFocusedStrokeColor: Color = Color(0x00FFFFFF)
            override val enabledFocusedPrimaryTextColor = enabledIdlePrimaryTextColor
            override val enabledFocusedSecondaryTextColor: Color = enabledIdleSecondaryTextColor
            override val enabledFocusedIconColorKey: SoleaColors = enabledIdleIconColorKey
            override val enabledFocusedBadgeFillColor: Color = enabledIdleBadgeFillColor
            override val enabledFocusedStrikedLineFillColor: Color = enabledIdleStrikedLineFillColor
            override val enabledFocusedStrikedTextColor: Color = enabledIdleStrikedTextColor
            override val enabledFocusedScaleRatio = 1f

            /**
             * The hovered state copies every focused value except its own scale ratio.
             */
            override val enabledHoveredFillColor: Color = enabledFocusedFillColor
            override val enabledHoveredFillGradient: DsGradient = enabledFocusedFillGradient
            override val enabledHoveredStrokeColor: Color = enabledFocusedStrokeColor
            override val enabledHoveredPrimaryTextColor = enabledFocusedPrimaryTextColor
            override val enabledHoveredSecondaryTextColor: Color = enabledFocusedSecondaryTextColor
            override val enabledHoveredIconColorKey: SoleaColors = enabledFocusedIconColorKey
            override val enabledHoveredBadgeFillColor: Color = enabledFocusedBadgeFillColor
            override val enabledHoveredStrikedLineFillColor: Color = enabledFocusedStrikedLineFillColor
            override val enabledHoveredStrikedTextColor: Color = enabledFocusedStrikedTextColor
            override val enabledHoveredScaleRatio = 1f

            /**
             * The touched fill repeats the idle literal rather than the focused one, so pressing
             * does not brighten the fill.
             */
            override val enabledTouchedFillColor: Color = Color(0x14FFFFFF)
            override val enabledTouchedFillGradient: DsGradient = enabledIdleFillGradient
            override val enabledTouchedStrokeColor: Color = Color(0x00FFFFFF)
            override val enabledTouchedPrimaryTextColor = enabledIdlePrimaryTextColor
            override val enabledTouchedSecondaryTextColor: Color = enabledIdleSecondaryTextColor
            override val enabledTouchedIconColorKey: SoleaColors = enabledIdleIconColorKey
            override val enabledTouchedBadgeFillColor: Color = enabledIdleBadgeFillColor
            override val enabledTouchedStrikedLineFillColor: Color = enabledIdleStrikedLineFillColor
            override val enabledTouchedStrikedTextColor: Color = enabledIdleStrikedTextColor
            /**
             * The button shrinks to 96% while touched, so a 100 dp button draws at 96 dp.
             */
            override val enabledTouchedScaleRatio = 0.96f

            /**
             * Disabled values repeat the enabled literals instead of referencing them, so editing
             * an enabled colour leaves disabled unchanged.
             */
            override val disabledIdleFillColor: Color = Color(0x14FFFFFF)
            override val disabledIdleFillGradient: DsGradient = enabledIdleFillGradient
            override val disabledIdleStrokeColor: Color = Color(0x00FFFFFF)
            override val disabledIdlePrimaryTextColor = DsColor.sofia.color
            override val disabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)
            override val disabledIdleIconColorKey: SoleaColors = SoleaColors.white
            override val disabledIdleBadgeFillColor: Color = DsColor.dublin.color
            override val disabledIdleStrikedLineFillColor: Color = DsColor.sofia.color
            override val disabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)
            override val disabledIdleScaleRatio = 1f

            override val disabledFocusedFillColor: Color = Color(0x14FFFFFF)
            override val disabledFocusedFillGradient: DsGradient = enabledIdleFillGradient
            override val disabledFocusedStrokeColor: Color = Color(0x00FFFFFF)
            override val disabledFocusedPrimaryTextColor = disabledIdlePrimaryTextColor
            override val disabledFocusedSecondaryTextColor: Color = disabledIdleSecondaryTextColor
            override val disabledFocusedIconColorKey: SoleaColors = disabledIdleIconColorKey
            override val disabledFocusedBadgeFillColor: Color = disabledIdleBadgeFillColor
            override val disabledFocusedStrikedLineFillColor: Color = disabledIdleStrikedLineFillColor
            override val disabledFocusedStrikedTextColor: Color = disabledIdleStrikedTextColor
            override val disabledFocusedScaleRatio = 1f

            override val disabledHoveredFillColor: Color = disabledFocusedFillColor
            override val disabledHoveredFillGradient: DsGradient = disabledFocusedFillGradient
            override val disabledHoveredStrokeColor: Color = disabledFocusedStrokeColor
            override val disabledHoveredPrimaryTextColor = disabledFocusedPrimaryTextColor
            override val disabledHoveredSecondaryTextColor: Color = disabledFocusedSecondaryTextColor
            override val disabledHoveredIconColorKey: SoleaColors = disabledFocusedIconColorKey
            override val disabledHoveredBadgeFillColor: Color = disabledFocusedBadgeFillColor
            override val disabledHoveredStrikedLineFillColor: Color = disabledFocusedStrikedLineFillColor
            override val disabledHoveredStrikedTextColor: Color = disabledFocusedStrikedTextColor
            override val disabledHoveredScaleRatio = 1f

            override val disabledTouchedFillColor: Color = disabledIdleFillColor
            override val disabledTouchedFillGradient: DsGradient = disabledIdleFillGradient
            override val disabledTouchedStrokeColor: Color = disabledIdleStrokeColor
            override val disabledTouchedPrimaryTextColor = disabledIdlePrimaryTextColor
            override val disabledTouchedSecondaryTextColor: Color = disabledIdleSecondaryTextColor
            override val disabledTouchedIconColorKey: SoleaColors = disabledIdleIconColorKey
            override val disabledTouchedBadgeFillColor: Color = disabledIdleBadgeFillColor
            override val disabledTouchedStrikedLineFillColor: Color = disabledIdleStrikedLineFillColor
            override val disabledTouchedStrikedTextColor: Color = disabledIdleStrikedTextColor
            /**
             * A disabled button still shrinks on touch, like an enabled one.
             */
            override val disabledTouchedScaleRatio = 0.96f

            override val idleIconOpacity = 1f
            override val hoveredIconOpacity = 1f
            override val touchedIconOpacity = 1f
            override val focusedIconOpacity = 1f
            /**
             * 0.32 is the opacity used when disabled. With it, the 0x14 fill ends near 20 × 0.32 ≈
             * 6/255, if both are applied together.
             */
            override val disabledOpacity = 0.32f
            override val enabledOpacity = 1f

            // Colour values that are computed but not kept in any property
            init {
                DsColor.dublin.color
                Color(0x14FFFFFF)
                DsColor.sofia.color
                Color(0xB7FFFFFF)
                DsColor.sofia.color
                Color(0x7AFFFFFF)
                Color(0x00FFFFFF)
                DsColor.dublin.color
                Color(0x14FFFFFF)
                DsColor.sofia.color
                Color(0xB7FFFFFF)
                DsColor.sofia.color
                Color(0x7AFFFFFF)
                Color(0x00FFFFFF)
            }

            /**
             * Every loader state resolves to this key and data through the chain idle -> hovered
             * -> touched -> focused. That order differs from the bulb chain, so keep each link
             * below its source.
             */
            override val idleLoaderStyleKey: String = "ceas"
            override val idleLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            override val hoveredLoaderStyleKey: String = idleLoaderStyleKey
            override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle = idleLoaderStyleData
            override val touchedLoaderStyleKey: String = hoveredLoaderStyleKey
            override val touchedLoaderStyleData: DsLoader.Style.BaseStyle = hoveredLoaderStyleData
            override val focusedLoaderStyleKey: String = touchedLoaderStyleKey
            override val focusedLoaderStyleData: DsLoader.Style.BaseStyle = touchedLoaderStyleData
        }
        // Each style holds the colors, scale ratios and opacities of every enabled/disabled
        // interaction state, plus the bulb and loader styles it uses.
        @Immutable
        object Tefumi : BaseStyle() {
            /**
             * Bulb styles come in pairs: Data is the style object, and Key is a String set beside
             * it. Here every bulb slot is DsBulb.Style.Dwafa with "". The bulb slots are keyed by
             * default, focused and pressed. That differs from the idle, hovered, focused and
             * touched states used by colors, icon opacity and loaders, so this object has no
             * hovered, idle or touched bulb entry.
             */
            override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val defaultGlobalBulbStyleKey: String = ""
            override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val defaultIconBulbStyleKey: String = ""

            /**
             * Each enabled/disabled × state block has the same ten fields. The colors are non-null
             * Color and use Color.Unspecified, Compose's "no color" sentinel, for which
             * isSpecified is false. The gradient and icon color key are nullable and use null.
             * Code that reads a block has to test each kind its own way.
             */
            override val disabledFocusedBadgeFillColor: Color = Color.Unspecified
            override val disabledFocusedFillColor: Color = Color.Unspecified
            override val disabledFocusedFillGradient: DsGradient? = null
            override val disabledFocusedIconColorKey: SoleaColors? = null
            override val disabledFocusedPrimaryTextColor: Color = Color.Unspecified
            /**
             * Scale ratios are plain Floats with no range check here. This object sets all four
             * disabled and all four enabled ratios to 0f.
             */
            override val disabledFocusedScaleRatio: Float = 0f
            override val disabledFocusedSecondaryTextColor: Color = Color.Unspecified
            override val disabledFocusedStrikedLineFillColor: Color = Color.Unspecified
            override val disabledFocusedStrikedTextColor: Color = Color.Unspecified
            override val disabledFocusedStrokeColor: Color = Color.Unspecified

            override val disabledHoveredBadgeFillColor: Color = Color.Unspecified
            override val disabledHoveredFillColor: Color = Color.Unspecified
            override val disabledHoveredFillGradient: DsGradient? = null
            override val disabledHoveredIconColorKey: SoleaColors? = null
            override val disabledHoveredPrimaryTextColor: Color = Color.Unspecified
            override val disabledHoveredScaleRatio: Float = 0f
            override val disabledHoveredSecondaryTextColor: Color = Color.Unspecified
            override val disabledHoveredStrikedLineFillColor: Color = Color.Unspecified
            override val disabledHoveredStrikedTextColor: Color = Color.Unspecified
            override val disabledHoveredStrokeColor: Color = Color.Unspecified

            override val disabledIdleBadgeFillColor: Color = Color.Unspecified
            override val disabledIdleFillColor: Color = Color.Unspecified
            override val disabledIdleFillGradient: DsGradient? = null
            override val disabledIdleIconColorKey: SoleaColors? = null
            override val disabledIdlePrimaryTextColor: Color = Color.Unspecified
            override val disabledIdleScaleRatio: Float = 0f
            override val disabledIdleSecondaryTextColor: Color = Color.Unspecified
            override val disabledIdleStrikedLineFillColor: Color = Color.Unspecified
            override val disabledIdleStrikedTextColor: Color = Color.Unspecified
            override val disabledIdleStrokeColor: Color = Color.Unspecified

            /**
             * There is one opacity per enabled flag, kept outside the per-state blocks. The icon
             * opacities at the end do the reverse: they vary by interaction state but not by the
             * enabled flag.
             */
            override val disabledOpacity: Float = 0f

            override val disabledTouchedBadgeFillColor: Color = Color.Unspecified
            override val disabledTouchedFillColor: Color = Color.Unspecified
            override val disabledTouchedFillGradient: DsGradient? = null
            override val disabledTouchedIconColorKey: SoleaColors? = null
            override val disabledTouchedPrimaryTextColor: Color = Color.Unspecified
            override val disabledTouchedScaleRatio: Float = 0f
            override val disabledTouchedSecondaryTextColor: Color = Color.Unspecified
            override val disabledTouchedStrikedLineFillColor: Color = Color.Unspecified
            override val disabledTouchedStrikedTextColor: Color = Color.Unspecified
            override val disabledTouchedStrokeColor: Color = Color.Unspecified

            override val enabledFocusedBadgeFillColor: Color = Color.Unspecified
            override val enabledFocusedFillColor: Color = Color.Unspecified
            override val enabledFocusedFillGradient: DsGradient? = null
            override val enabledFocusedIconColorKey: SoleaColors? = null
            override val enabledFocusedPrimaryTextColor: Color = Color.Unspecified
            override val enabledFocusedScaleRatio: Float = 0f
            override val enabledFocusedSecondaryTextColor: Color = Color.Unspecified
            override val enabledFocusedStrikedLineFillColor: Color = Color.Unspecified
            override val enabledFocusedStrikedTextColor: Color = Color.Unspecified
            override val enabledFocusedStrokeColor: Color = Color.Unspecified

            override val enabledHoveredBadgeFillColor: Color = Color.Unspecified
            override val enabledHoveredFillColor: Color = Color.Unspecified
            override val enabledHoveredFillGradient: DsGradient? = null
            override val enabledHoveredIconColorKey: SoleaColors? = null
            override val enabledHoveredPrimaryTextColor: Color = Color.Unspecified
            override val enabledHoveredScaleRatio: Float = 0f
            override val enabledHoveredSecondaryTextColor: Color = Color.Unspecified
            override val enabledHoveredStrikedLineFillColor: Color = Color.Unspecified
            override val enabledHoveredStrikedTextColor: Color = Color.Unspecified
            override val enabledHoveredStrokeColor: Color = Color.Unspecified

            override val enabledIdleBadgeFillColor: Color = Color.Unspecified
            override val enabledIdleFillColor: Color = Color.Unspecified
            override val enabledIdleFillGradient: DsGradient? = null
            override val enabledIdleIconColorKey: SoleaColors? = null
            override val enabledIdlePrimaryTextColor: Color = Color.Unspecified
            override val enabledIdleScaleRatio: Float = 0f
            override val enabledIdleSecondaryTextColor: Color = Color.Unspecified
            override val enabledIdleStrikedLineFillColor: Color = Color.Unspecified
            override val enabledIdleStrikedTextColor: Color = Color.Unspecified
            override val enabledIdleStrokeColor: Color = Color.Unspecified

            /**
             * This is the enabled counterpart of disabledOpacity. It is also 0f here, so the two
             * flags carry the same opacity in this object.
             */
            override val enabledOpacity: Float = 0f

            override val enabledTouchedBadgeFillColor: Color = Color.Unspecified
            override val enabledTouchedFillColor: Color = Color.Unspecified
            override val enabledTouchedFillGradient: DsGradient? = null
            override val enabledTouchedIconColorKey: SoleaColors? = null
            override val enabledTouchedPrimaryTextColor: Color = Color.Unspecified
            override val enabledTouchedScaleRatio: Float = 0f
            override val enabledTouchedSecondaryTextColor: Color = Color.Unspecified
            override val enabledTouchedStrikedLineFillColor: Color = Color.Unspecified
            override val enabledTouchedStrikedTextColor: Color = Color.Unspecified
            override val enabledTouchedStrokeColor: Color = Color.Unspecified

            override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val focusedGlobalBulbStyleKey: String = ""
            override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val focusedIconBulbStyleKey: String = ""
            /**
             * Icon opacity is set for focused, hovered, idle and touched. There is no pressed
             * entry, even though the bulb slots use pressed.
             */
            override val focusedIconOpacity: Float = 0f
            /**
             * Every loader slot points at the single DsLoader.Style.Ione object, so all four
             * states share one instance. Changing it there changes every state of every style that
             * refers to it.
             */
            override val focusedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ione
            override val focusedLoaderStyleKey: String = ""
            override val hoveredIconOpacity: Float = 0f
            override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ione
            override val hoveredLoaderStyleKey: String = ""
            override val idleIconOpacity: Float = 0f
            override val idleLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ione
            override val idleLoaderStyleKey: String = ""
            override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val pressedGlobalBulbStyleKey: String = ""
            override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            override val pressedIconBulbStyleKey: String = ""
            override val touchedIconOpacity: Float = 0f
            override val touchedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ione
            override val touchedLoaderStyleKey: String = ""
        }

    @Immutable
    object Telegram : BaseStyle() {
      override val idleIconOpacity: Float = 1f
      /**
       * Each state copies the previous property. Initializers run in declaration order, so a line
       * like this must stay below the one it reads, or it would get the field's default value
       * instead.
       */
      override val hoveredIconOpacity: Float = idleIconOpacity
      override val touchedIconOpacity: Float = idleIconOpacity
      override val focusedIconOpacity: Float = idleIconOpacity
      /**
       * This is the opacity factor for the disabled state. At 0.32, a fully opaque element is
       * drawn at about a third of its strength.
       */
      override val disabledOpacity: Float = 0.32f

      override val idleLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
      /**
       * The key is a literal kept next to the data object rather than taken from it, so changing
       * the loader style means changing both lines.
       */
      override val idleLoaderStyleKey: String = "ceas"

      override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle = idleLoaderStyleData
      override val hoveredLoaderStyleKey: String = "ceas"

      override val touchedLoaderStyleData: DsLoader.Style.BaseStyle = hoveredLoaderStyleData
      override val touchedLoaderStyleKey: String = "ceas"

      override val focusedLoaderStyleData: DsLoader.Style.BaseStyle = touchedLoaderStyleData
      override val focusedLoaderStyleKey: String = "ceas"

      /**
       * All six bulb slots resolve to Dwafa through the chain below, and every matching key
       * literal reads "dwafa". Keep each data and key pair in step.
       */
      override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
      override val defaultGlobalBulbStyleKey: String = "dwafa"

      override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle = defaultGlobalBulbStyleData
      override val defaultIconBulbStyleKey: String = "dwafa"

      override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle = defaultIconBulbStyleData
      override val focusedGlobalBulbStyleKey: String = "dwafa"

      override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle = focusedGlobalBulbStyleData
      override val focusedIconBulbStyleKey: String = "dwafa"

      override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle = focusedIconBulbStyleData
      override val pressedGlobalBulbStyleKey: String = "dwafa"

      override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle = pressedGlobalBulbStyleData
      override val pressedIconBulbStyleKey: String = "dwafa"

      override val disabledFocusedScaleRatio = 1.0f
      /**
       * Every fill gradient in this style chains back to this one, through disabled and then
       * enabled states. Changing it here changes all eight states unless a later line is replaced
       * with its own value.
       */
      override val disabledFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT
      override val disabledFocusedFillColor = DsColor.berbera.color
      override val disabledFocusedBadgeFillColor = DsColor.dublin.color
      override val disabledFocusedPrimaryTextColor = DsColor.sofia.color
      override val disabledFocusedSecondaryTextColor = Color(0xB7FFFFFF)
      override val disabledFocusedStrikedLineFillColor = DsColor.sofia.color
      override val disabledFocusedStrikedTextColor = Color(0x7AFFFFFF)
      override val disabledFocusedStrokeColor = DsColor.berbera.color
      /**
       * Every icon colour key chains back to this value, so all states, enabled or disabled, share
       * one icon colour.
       */
      override val disabledFocusedIconColorKey = SoleaColors.white

      override val disabledHoveredScaleRatio = 1.0f
      override val disabledHoveredFillGradient: DsGradient = disabledFocusedFillGradient
      override val disabledHoveredFillColor = DsColor.berbera.color
      override val disabledHoveredBadgeFillColor = DsColor.dublin.color
      override val disabledHoveredPrimaryTextColor = DsColor.sofia.color
      override val disabledHoveredSecondaryTextColor = Color(0xB7FFFFFF)
      override val disabledHoveredStrikedLineFillColor = DsColor.sofia.color
      override val disabledHoveredStrikedTextColor = Color(0x7AFFFFFF)
      override val disabledHoveredStrokeColor = DsColor.berbera.color
      override val disabledHoveredIconColorKey = disabledFocusedIconColorKey

      override val disabledIdleScaleRatio = 1.0f
      override val disabledIdleFillGradient: DsGradient = disabledHoveredFillGradient
      override val disabledIdleFillColor = DsColor.berbera.color
      override val disabledIdleBadgeFillColor = DsColor.dublin.color
      override val disabledIdlePrimaryTextColor = DsColor.sofia.color
      override val disabledIdleSecondaryTextColor = Color(0xB7FFFFFF)
      override val disabledIdleStrikedLineFillColor = DsColor.sofia.color
      override val disabledIdleStrikedTextColor = Color(0x7AFFFFFF)
      override val disabledIdleStrokeColor = DsColor.berbera.color
      override val disabledIdleIconColorKey = disabledHoveredIconColorKey

      // Values computed but not kept
      init {
        DsColor.dublin.color
        DsColor.berbera.color
        DsColor.sofia.color
        Color(0xB7FFFFFF)
        DsColor.sofia.color
        Color(0x7AFFFFFF)
        DsColor.berbera.color
      }

      /**
       * Touched states shrink the button. At 0.96, a 100 dp wide button is drawn 96 dp wide, and
       * all other states stay at 1.0.
       */
      override val disabledTouchedScaleRatio = 0.96f
      override val disabledTouchedFillGradient: DsGradient = disabledIdleFillGradient
      override val disabledTouchedFillColor = DsColor.berbera.color
      override val disabledTouchedBadgeFillColor = DsColor.dublin.color
      override val disabledTouchedPrimaryTextColor = DsColor.sofia.color
      override val disabledTouchedSecondaryTextColor = Color(0xB7FFFFFF)
      override val disabledTouchedStrikedLineFillColor = DsColor.sofia.color
      override val disabledTouchedStrikedTextColor = Color(0x7AFFFFFF)
      override val disabledTouchedStrokeColor = DsColor.berbera.color
      override val disabledTouchedIconColorKey = disabledIdleIconColorKey

      override val enabledFocusedScaleRatio = 1.0f
      override val enabledFocusedFillGradient: DsGradient = disabledTouchedFillGradient
      /**
       * Focused and hovered use the telegram fill and stroke. Idle, below, uses berbera, the same
       * fill as the disabled states.
       */
      override val enabledFocusedFillColor = DsColor.telegram.color
      override val enabledFocusedBadgeFillColor = DsColor.dublin.color
      override val enabledFocusedPrimaryTextColor = DsColor.sofia.color
      override val enabledFocusedSecondaryTextColor = Color(0xB7FFFFFF)
      override val enabledFocusedStrikedLineFillColor = DsColor.sofia.color
      override val enabledFocusedStrikedTextColor = Color(0x7AFFFFFF)
      override val enabledFocusedStrokeColor = DsColor.telegram.color
      override val enabledFocusedIconColorKey = disabledTouchedIconColorKey

      override val enabledHoveredScaleRatio = 1.0f
      override val enabledHoveredFillGradient: DsGradient = enabledFocusedFillGradient
      override val enabledHoveredFillColor = DsColor.telegram.color
      override val enabledHoveredBadgeFillColor = DsColor.dublin.color
      override val enabledHoveredPrimaryTextColor = DsColor.sofia.color
      override val enabledHoveredSecondaryTextColor = Color(0xB7FFFFFF)
      override val enabledHoveredStrikedLineFillColor = DsColor.sofia.color
      override val enabledHoveredStrikedTextColor = Color(0x7AFFFFFF)
      override val enabledHoveredStrokeColor = DsColor.telegram.color
      override val enabledHoveredIconColorKey = enabledFocusedIconColorKey

      override val enabledIdleScaleRatio = 1.0f
      override val enabledIdleFillGradient: DsGradient = enabledHoveredFillGradient
      /**
       * Idle differs from disabled only through disabledOpacity, since the fill, text and stroke
       * colours match the disabled set.
       */
      override val enabledIdleFillColor = DsColor.berbera.color
      override val enabledIdleBadgeFillColor = DsColor.dublin.color
      override val enabledIdlePrimaryTextColor = DsColor.sofia.color
      override val enabledIdleSecondaryTextColor = Color(0xB7FFFFFF)
      override val enabledIdleStrikedLineFillColor = DsColor.sofia.color
      override val enabledIdleStrikedTextColor = Color(0x7AFFFFFF)
      override val enabledIdleStrokeColor = DsColor.berbera.color
      override val enabledIdleIconColorKey = enabledHoveredIconColorKey

      // Values computed but not kept
      init {
        DsColor.dublin.color
        Color(0xFF0077B3)
        DsColor.sofia.color
        Color(0xB7FFFFFF)
        DsColor.sofia.color
        Color(0x7AFFFFFF)
        Color(0xFF0077B3)
      }

      override val enabledTouchedScaleRatio = 0.96f
      override val enabledTouchedFillGradient: DsGradient = enabledIdleFillGradient
      /**
       * Touched uses a literal colour for fill and stroke instead of a DsColor token. Editing the
       * DsColor palette does not change it.
       */
      override val enabledTouchedFillColor = Color(0xFF0077B3)
      override val enabledTouchedBadgeFillColor = DsColor.dublin.color
      override val enabledTouchedPrimaryTextColor = DsColor.sofia.color
      override val enabledTouchedSecondaryTextColor = Color(0xB7FFFFFF)
      override val enabledTouchedStrikedLineFillColor = DsColor.sofia.color
      override val enabledTouchedStrikedTextColor = Color(0x7AFFFFFF)
      override val enabledTouchedStrokeColor = Color(0xFF0077B3)
      override val enabledTouchedIconColorKey = enabledIdleIconColorKey
            override val enabledOpacity = 1f
    }

        @Immutable
        object Toshi : BaseStyle() {
            override val enabledOpacity = 1f

            override val enabledIdleIconColorKey = SoleaColors.Iapy

            override val enabledIdleFillColor = Color(0xFF000000L)
            /**
             * Each object expression creates a new anonymous DsGradient subclass instance built
             * with the no-argument constructor. The eight gradients in Toshi are separate objects,
             * not one shared value.
             */
            override val enabledIdleFillGradient = object : DsGradient() {}
            override val enabledIdleBadgeFillColor = Color(0xFF0C83D9L)

            /**
             * Alpha is 0xFF, so this text colour is opaque. Idle is the only enabled state that
             * uses it; touched and hovered switch to white.
             */
            override val enabledIdlePrimaryTextColor = Color(0xFFFFFFC0L)

            override val enabledIdleStrikedTextColor = Color(0xFFFFFFC0L)
            override val enabledIdleStrikedLineFillColor = Color(0xFFFFFFC0L)

            override val enabledIdleSecondaryTextColor = Color(0xFFA2D2FBL)

            override val enabledIdleStrokeColor = Color(-1L)
            override val enabledTouchedIconColorKey = SoleaColors.Hfmu

            override val enabledTouchedFillColor = Color(0xFF5b5900L)
            override val enabledTouchedFillGradient = object : DsGradient() {}
            override val enabledTouchedBadgeFillColor = Color(0xFF0772A4L)

            override val enabledTouchedPrimaryTextColor = Color(0xFFFFFFFFL)

            override var enabledTouchedStrikedTextColor = Color(0xFFFFFFFFL)
            override var enabledTouchedStrikedLineFillColor = Color(0xFFFFFFFFL)

            override val enabledTouchedSecondaryTextColor = Color(0xFFFFFFFFL)

            /**
             * The touched and hovered states get an opaque 0xFFffeb6f stroke. The other states use
             * opaque white.
             */
            override var enabledTouchedStrokeColor = Color(0xFFffeb6fL)
            override val enabledHoveredIconColorKey = SoleaColors.Jucs

            override val enabledHoveredFillColor = Color(0xFF817a00L)
            override val enabledHoveredFillGradient = object : DsGradient() {}
            override val enabledHoveredBadgeFillColor = Color(0xFF473C00L)

            override val enabledHoveredPrimaryTextColor = Color(0xFFFFFFFFL)

            override val enabledHoveredStrikedTextColor = Color(0xFFFFFFFFL)
            override val enabledHoveredStrikedLineFillColor = Color(0xFFFFFFFFL)

            override val enabledHoveredSecondaryTextColor = Color(0xFFFFFFFFL)

            override val enabledHoveredStrokeColor = Color(0xFFffeb6fL)
            override val enabledFocusedIconColorKey = SoleaColors.Iapy

            override val enabledFocusedFillColor = Color(0xFF000000L)
            override val enabledFocusedFillGradient = object : DsGradient() {}
            override val enabledFocusedBadgeFillColor = Color(0xFF0C83D9L)

            override val enabledFocusedPrimaryTextColor = Color(0xFFFFFFFFL)

            override val enabledFocusedStrikedTextColor = Color(0xFFFFFFFFL)
            override val enabledFocusedStrikedLineFillColor = Color(0xFFFFFFFFL)

            override val enabledFocusedSecondaryTextColor = Color(0xFFA2D2FBL)

            override val enabledFocusedStrokeColor = Color(-1L)
            /**
             * Every disabled state reuses the black fill and the 0xFF0C83D9 badge of enabled idle.
             * Disabled buttons therefore differ from idle only in icon key and text colours.
             */
            override val disabledOpacity = 1f
            override val disabledIdleIconColorKey = SoleaColors.Ivby

            override val disabledIdleFillColor = Color(0xFF000000L)
            override val disabledIdleFillGradient = object : DsGradient() {}
            override val disabledIdleBadgeFillColor = Color(0xFF0C83D9L)

            override val disabledIdlePrimaryTextColor = Color(0xFFFFFFFFL)

            override val disabledIdleStrikedTextColor = Color(0xFFFFFFFFL)
            override val disabledIdleStrikedLineFillColor = Color(0xFFFFFFFFL)

            override val disabledIdleSecondaryTextColor = Color(0xFFA2D2FBL)

            override val disabledIdleStrokeColor = Color(-1L)
            override val disabledTouchedIconColorKey = SoleaColors.Ivby

            override val disabledTouchedFillColor = Color(0xFF000000L)
            override val disabledTouchedFillGradient = object : DsGradient() {}
            override val disabledTouchedBadgeFillColor = Color(0xFF0C83D9L)

            override val disabledTouchedPrimaryTextColor = Color(0xFFFFFFFFL)

            override val disabledTouchedStrikedTextColor = Color(0xFFFFFFFFL)
            override val disabledTouchedStrikedLineFillColor = Color(0xFFFFFFFFL)

            override val disabledTouchedSecondaryTextColor = Color(0xFFFFFFFFL)

            override val disabledTouchedStrokeColor = Color(-1L)
            override val disabledHoveredIconColorKey = SoleaColors.Ivby

            override val disabledHoveredFillColor = Color(0xFF000000L)
            override val disabledHoveredFillGradient = object : DsGradient() {}
            override val disabledHoveredBadgeFillColor = Color(0xFF0C83D9L)

            override val disabledHoveredPrimaryTextColor = Color(0xFFFFFFFFL)

            override val disabledHoveredStrikedTextColor = Color(0xFFFFFFFFL)
            override val disabledHoveredStrikedLineFillColor = Color(0xFFFFFFFFL)

            override val disabledHoveredSecondaryTextColor = Color(0xFFFFFFFFL)

            override val disabledHoveredStrokeColor = Color(-1L)
            override val disabledFocusedIconColorKey = SoleaColors.Ivby

            override val disabledFocusedFillColor = Color(0xFF000000L)
            override val disabledFocusedFillGradient = object : DsGradient() {}
            override val disabledFocusedBadgeFillColor = Color(0xFF0C83D9L)

            override val disabledFocusedPrimaryTextColor = Color(0xFFFFFFFFL)

            override val disabledFocusedStrikedTextColor = Color(0xFFFFFFFFL)
            override val disabledFocusedStrikedLineFillColor = Color(0xFFFFFFFFL)

            override val disabledFocusedSecondaryTextColor = Color(0xFFFFFFFFL)

            override val disabledFocusedStrokeColor = Color(-1L)

            override val enabledIdleScaleRatio = 1f
            override val enabledTouchedScaleRatio = 1f
            override val enabledHoveredScaleRatio = 1f
            override val enabledFocusedScaleRatio = 1f
            override val disabledIdleScaleRatio = 1f
            override val disabledTouchedScaleRatio = 1f
            override val disabledHoveredScaleRatio = 1f
            override val disabledFocusedScaleRatio = 1f
            override var idleIconOpacity = 1f
            /**
             * Toshi also sets the default bulb key and data. Telegram leaves these to BaseStyle.
             */
            override val defaultGlobalBulbStyleKey = "null"
            override val defaultGlobalBulbStyleData = DsBulb.Style.Dwafa
            override val defaultIconBulbStyleKey = "null"
            override val defaultIconBulbStyleData = DsBulb.Style.Dwafa
            override var pressedIconBulbStyleKey = "null"
            override var pressedIconBulbStyleData = DsBulb.Style.Dwafa
            override var focusedIconBulbStyleKey = "null"
            override var focusedIconBulbStyleData = DsBulb.Style.Dwafa
            override var touchedIconOpacity = 1f
            override var focusedGlobalBulbStyleKey = "null"
            override var focusedGlobalBulbStyleData = DsBulb.Style.Dwafa
            override var pressedGlobalBulbStyleKey = "null"
            override var pressedGlobalBulbStyleData = DsBulb.Style.Dwafa
            override var idleLoaderStyleKey = "null"
            override var idleLoaderStyleData = DsLoader.Style.Ceas
            override var hoveredIconOpacity = 1f
            override var touchedLoaderStyleKey = "null"
            override var touchedLoaderStyleData = DsLoader.Style.Ceas
            override var hoveredLoaderStyleKey = "null"
            override var hoveredLoaderStyleData = DsLoader.Style.Ceas
            override var focusedIconOpacity = 1f
            override var focusedLoaderStyleKey = "null"
            override var focusedLoaderStyleData = DsLoader.Style.Ceas

            /**
             * Every value here is assigned exactly once in the init block below. Kotlin rejects
             * reading a val before it is assigned, so the chained assignments (one property copied
             * from another) must stay below the line they copy from.
             */
            object Companion {
                val defaultGlobalBulbStyleData: DsBulb.Style.Dwafa
                val defaultGlobalBulbStyleKey: String
                val defaultIconBulbStyleData: DsBulb.Style.Dwafa
                val defaultIconBulbStyleKey: String
                val disabledFocusedBadgeFillColor: Color
                val disabledFocusedFillColor: Color
                val disabledFocusedFillGradient: DsGradient
                val disabledFocusedIconColorKey: SoleaColors
                val disabledFocusedPrimaryTextColor: Color
                val disabledFocusedScaleRatio: Float
                val disabledFocusedSecondaryTextColor: Color
                val disabledFocusedStrikedLineFillColor: Color
                val disabledFocusedStrikedTextColor: Color
                val disabledFocusedStrokeColor: Color
                val disabledHoveredBadgeFillColor: Color
                val disabledHoveredFillColor: Color
                val disabledHoveredFillGradient: DsGradient
                val disabledHoveredIconColorKey: SoleaColors
                val disabledHoveredPrimaryTextColor: Color
                val disabledHoveredScaleRatio: Float
                val disabledHoveredSecondaryTextColor: Color
                val disabledHoveredStrikedLineFillColor: Color
                val disabledHoveredStrikedTextColor: Color
                val disabledHoveredStrokeColor: Color
                val disabledIdleBadgeFillColor: Color
                val disabledIdleFillColor: Color
                val disabledIdleFillGradient: DsGradient
                val disabledIdleIconColorKey: SoleaColors
                val disabledIdlePrimaryTextColor: Color
                val disabledIdleScaleRatio: Float
                val disabledIdleSecondaryTextColor: Color
                val disabledIdleStrikedLineFillColor: Color
                val disabledIdleStrikedTextColor: Color
                val disabledIdleStrokeColor: Color
                val disabledOpacity: Float
                val disabledTouchedBadgeFillColor: Color
                val disabledTouchedFillColor: Color
                val disabledTouchedFillGradient: DsGradient
                val disabledTouchedIconColorKey: SoleaColors
                val disabledTouchedPrimaryTextColor: Color
                val disabledTouchedScaleRatio: Float
                val disabledTouchedSecondaryTextColor: Color
                val disabledTouchedStrikedLineFillColor: Color
                val disabledTouchedStrikedTextColor: Color
                val disabledTouchedStrokeColor: Color
                val enabledFocusedBadgeFillColor: Color
                val enabledFocusedFillColor: Color
                val enabledFocusedFillGradient: DsGradient
                val enabledFocusedIconColorKey: SoleaColors
                val enabledFocusedPrimaryTextColor: Color
                val enabledFocusedScaleRatio: Float
                val enabledFocusedSecondaryTextColor: Color
                val enabledFocusedStrikedLineFillColor: Color
                val enabledFocusedStrikedTextColor: Color
                val enabledFocusedStrokeColor: Color
                val enabledHoveredBadgeFillColor: Color
                val enabledHoveredFillColor: Color
                val enabledHoveredFillGradient: DsGradient
                val enabledHoveredIconColorKey: SoleaColors
                val enabledHoveredPrimaryTextColor: Color
                val enabledHoveredScaleRatio: Float
                val enabledHoveredSecondaryTextColor: Color
                val enabledHoveredStrikedLineFillColor: Color
                val enabledHoveredStrikedTextColor: Color
                val enabledHoveredStrokeColor: Color
                val enabledIdleBadgeFillColor: Color
                val enabledIdleFillColor: Color
                val enabledIdleFillGradient: DsGradient
                val enabledIdleIconColorKey: SoleaColors
                val enabledIdlePrimaryTextColor: Color
                val enabledIdleScaleRatio: Float
                val enabledIdleSecondaryTextColor: Color
                val enabledIdleStrikedLineFillColor: Color
                val enabledIdleStrikedTextColor: Color
                val enabledIdleStrokeColor: Color
                val enabledOpacity: Float
                val enabledTouchedBadgeFillColor: Color
                val enabledTouchedFillColor: Color
                val enabledTouchedFillGradient: DsGradient
                val enabledTouchedIconColorKey: SoleaColors
                val enabledTouchedPrimaryTextColor: Color
                val enabledTouchedScaleRatio: Float
                val enabledTouchedSecondaryTextColor: Color

                init {
                    // Each bulb and loader style is stored twice, as the object and as its key
                    // string. The key "dwafa" goes with DsBulb.Style.Dwafa, so changing one
                    // without the other lets the two disagree.
                    val dwafa = DsBulb.Style.Dwafa
                    defaultGlobalBulbStyleData = dwafa
                    defaultGlobalBulbStyleKey = "dwafa"
                    // This starts a chain in which each bulb property copies the one before.
                    // Focused and pressed, global and icon, all resolve to this same dwafa object.
                    defaultIconBulbStyleData = defaultGlobalBulbStyleData
                    defaultIconBulbStyleKey = "dwafa"
                    // dublin, madrid and sofia are read once and reused, so every state below
                    // takes its colour from the same palette entry.
                    val dublin = DsColor.dublin
                    disabledFocusedBadgeFillColor = dublin.color
                    val madrid = DsColor.madrid
                    disabledFocusedFillColor = madrid.color
                    // The gradient's points are x, y pairs. Both have y = 0.5, so it runs along
                    // the horizontal midline from x = 0 to x = 1. Every state builds its own
                    // anonymous object with identical values. Anonymous objects compare by
                    // identity, so two of these gradients are never == even when they look the
                    // same.
                    disabledFocusedFillGradient = object : DsGradient() {
                        override val angle = 90.0f
                        override val endColor = Color(11037168)
                        override val endPoint = arrayOf(1.0f, 0.5f)
                        override val startColor = DsColor.york.color
                        override val startPoint = arrayOf(0.0f, 0.5f)
                    }
                    // This is the only literal icon colour key. Every later IconColorKey copies
                    // the one before, through disabled hovered, idle and touched and then all
                    // enabled states. All eight therefore resolve to SoleaColors.white, and
                    // changing this line changes them all.
                    disabledFocusedIconColorKey = SoleaColors.white
                    val sofia = DsColor.sofia
                    disabledFocusedPrimaryTextColor = sofia.color
                    disabledFocusedScaleRatio = 1.0f
                    disabledFocusedSecondaryTextColor = Color(2751463423L)
                    // The struck-through line uses the same sofia colour as the primary text, so
                    // the line matches the label.
                    disabledFocusedStrikedLineFillColor = sofia.color
                    disabledFocusedStrikedTextColor = Color(2063597567)
                    disabledFocusedStrokeColor = Color(15927109)
                    disabledHoveredBadgeFillColor = dublin.color
                    disabledHoveredFillColor = madrid.color
                    disabledHoveredFillGradient = object : DsGradient() {
                        override val angle = 90.0f
                        override val endColor = Color(11037168)
                        override val endPoint = arrayOf(1.0f, 0.5f)
                        override val startColor = DsColor.york.color
                        override val startPoint = arrayOf(0.0f, 0.5f)
                    }
                    disabledHoveredIconColorKey = disabledFocusedIconColorKey
                    disabledHoveredPrimaryTextColor = sofia.color
                    disabledHoveredScaleRatio = 1.0f
                    disabledHoveredSecondaryTextColor = Color(2751463423L)
                    disabledHoveredStrikedLineFillColor = sofia.color
                    disabledHoveredStrikedTextColor = Color(2063597567)
                    disabledHoveredStrokeColor = Color(15927109)
                    disabledIdleBadgeFillColor = dublin.color
                    disabledIdleFillColor = madrid.color
                    disabledIdleFillGradient = object : DsGradient() {
                        override val angle = 90.0f
                        override val endColor = Color(11037168)
                        override val endPoint = arrayOf(1.0f, 0.5f)
                        override val startColor = DsColor.york.color
                        override val startPoint = arrayOf(0.0f, 0.5f)
                    }
                    disabledIdleIconColorKey = disabledHoveredIconColorKey
                    disabledIdlePrimaryTextColor = sofia.color
                    disabledIdleScaleRatio = 1.0f
                    disabledIdleSecondaryTextColor = Color(2751463423L)
                    disabledIdleStrikedLineFillColor = sofia.color
                    disabledIdleStrikedTextColor = Color(2063597567)
                    disabledIdleStrokeColor = Color(15927109)
                    // Disabled opacity is 0.32 and enabled opacity is 1.0. A disabled button drawn
                    // with this value shows at about a third of full opacity, on top of its
                    // disabled colours.
                    disabledOpacity = 0.32f
                    // Values evaluated here but not kept
                    dublin.color
                    madrid.color
                    object : DsGradient() {
                        override val angle = 90.0f
                        override val endColor = Color(11037168)
                        override val endPoint = arrayOf(1.0f, 0.5f)
                        override val startColor = DsColor.york.color
                        override val startPoint = arrayOf(0.0f, 0.5f)
                    }
                    sofia.color
                    Color(2751463423L)
                    sofia.color
                    Color(2063597567)
                    Color(15927109)
                    disabledTouchedBadgeFillColor = dublin.color
                    disabledTouchedFillColor = madrid.color
                    disabledTouchedFillGradient = object : DsGradient() {
                        override val angle = 90.0f
                        override val endColor = Color(11037168)
                        override val endPoint = arrayOf(1.0f, 0.5f)
                        override val startColor = DsColor.york.color
                        override val startPoint = arrayOf(0.0f, 0.5f)
                    }
                    disabledTouchedIconColorKey = disabledIdleIconColorKey
                    disabledTouchedPrimaryTextColor = sofia.color
                    // Touched is the only state with a scale below 1.0. At 0.96 a 100 dp wide
                    // button draws at 96 dp, which is 4% smaller. Every other state keeps 1.0 and
                    // does not resize.
                    disabledTouchedScaleRatio = 0.96f
                    disabledTouchedSecondaryTextColor = Color(2751463423L)
                    disabledTouchedStrikedLineFillColor = sofia.color
                    disabledTouchedStrikedTextColor = Color(2063597567)
                    disabledTouchedStrokeColor = Color(15927109)
                    enabledFocusedBadgeFillColor = dublin.color
                    // Enabled fill differs by state. Idle uses madrid, the same as every disabled
                    // state. Focused and hovered share this colour, and touched has its own.
                    enabledFocusedFillColor = Color(4294524527L)
                    enabledFocusedFillGradient = object : DsGradient() {
                        override val angle = 90.0f
                        override val endColor = Color(11037168)
                        override val endPoint = arrayOf(1.0f, 0.5f)
                        override val startColor = DsColor.york.color
                        override val startPoint = arrayOf(0.0f, 0.5f)
                    }
                    // This continues the icon colour chain from the disabled states, so enabled
                    // icons stay the same colour as disabled ones.
                    enabledFocusedIconColorKey = disabledTouchedIconColorKey
                    enabledFocusedPrimaryTextColor = sofia.color
                    enabledFocusedScaleRatio = 1.0f
                    enabledFocusedSecondaryTextColor = Color(2751463423L)
                    enabledFocusedStrikedLineFillColor = sofia.color
                    enabledFocusedStrikedTextColor = Color(2063597567)
                    enabledFocusedStrokeColor = Color(15927109)
                    enabledHoveredBadgeFillColor = dublin.color
                    enabledHoveredFillColor = Color(4294524527L)
                    enabledHoveredFillGradient = object : DsGradient() {
                        override val angle = 90.0f
                        override val endColor = Color(11037168)
                        override val endPoint = arrayOf(1.0f, 0.5f)
                        override val startColor = DsColor.york.color
                        override val startPoint = arrayOf(0.0f, 0.5f)
                    }
                    enabledHoveredIconColorKey = enabledFocusedIconColorKey
                    enabledHoveredPrimaryTextColor = sofia.color
                    enabledHoveredScaleRatio = 1.0f
                    enabledHoveredSecondaryTextColor = Color(2751463423L)
                    enabledHoveredStrikedLineFillColor = sofia.color
                    enabledHoveredStrikedTextColor = Color(2063597567)
                    enabledHoveredStrokeColor = Color(15927109)
                    enabledIdleBadgeFillColor = dublin.color
                    // Enabled idle shares madrid with the disabled fills. The two are told apart
                    // only by their opacity values and the states that differ from idle.
                    enabledIdleFillColor = madrid.color
                    enabledIdleFillGradient = object : DsGradient() {
                        override val angle = 90.0f
                        override val endColor = Color(11037168)
                        override val endPoint = arrayOf(1.0f, 0.5f)
                        override val startColor = DsColor.york.color
                        override val startPoint = arrayOf(0.0f, 0.5f)
                    }
                    enabledIdleIconColorKey = enabledHoveredIconColorKey
                    enabledIdlePrimaryTextColor = sofia.color
                    enabledIdleScaleRatio = 1.0f
                    enabledIdleSecondaryTextColor = Color(2751463423L)
                    enabledIdleStrikedLineFillColor = sofia.color
                    enabledIdleStrikedTextColor = Color(2063597567)
                    enabledIdleStrokeColor = Color(15927109)
                    // Enabled is always fully opaque.
                    enabledOpacity = 1.0f
                    // Values evaluated here but not kept
                    dublin.color
                    Color(4291495482L)
                    object : DsGradient() {
                        override val angle = 90.0f
                        override val endColor = Color(11037168)
                        override val endPoint = arrayOf(1.0f, 0.5f)
                        override val startColor = DsColor.york.color
                        override val startPoint = arrayOf(0.0f, 0.5f)
                    }
                    sofia.color
                    Color(2751463423L)
                    sofia.color
                    Color(2063597567)
                    Color(15927109)
                    enabledTouchedBadgeFillColor = dublin.color
                    // This touched fill is the same colour evaluated in the unkept block above.
                    // Only this assignment is stored.
                    enabledTouchedFillColor = Color(4291495482L)
                    enabledTouchedFillGradient = object : DsGradient() {
                        override val angle = 90.0f
                        override val endColor = Color(11037168)
                        override val endPoint = arrayOf(1.0f, 0.5f)
                        override val startColor = DsColor.york.color
                        override val startPoint = arrayOf(0.0f, 0.5f)
                    }
                    enabledTouchedIconColorKey = enabledIdleIconColorKey
                    enabledTouchedPrimaryTextColor = sofia.color
                    enabledTouchedScaleRatio = 0.96f
                    enabledTouchedSecondaryTextColor = Color(2751463423L)
                    enabledTouchedStrikedLineFillColor = sofia.color
                    enabledTouchedStrikedTextColor = Color(2063597567)
                    enabledTouchedStrokeColor = Color(15927109)
                    // This continues the bulb chain from defaultIconBulbStyleData. Focused and
                    // pressed bulbs, global and icon, end up on the same object as the defaults.
                    focusedGlobalBulbStyleData = defaultIconBulbStyleData
                    focusedGlobalBulbStyleKey = "dwafa"
                    focusedIconBulbStyleData = focusedGlobalBulbStyleData
                    focusedIconBulbStyleKey = "dwafa"
                    // Icon opacity is 1.0 in every interaction state. Any dimming of the icon
                    // comes only from disabledOpacity.
                    focusedIconOpacity = 1.0f
                    // The loader style is set once here and then copied from state to state.
                    // Hovered, idle and touched all resolve to DsLoader.Style.Ceas, and each key
                    // string "ceas" has to match it.
                    val ceas = DsLoader.Style.Ceas
                    focusedLoaderStyleData = ceas
                    focusedLoaderStyleKey = "ceas"
                    hoveredIconOpacity = 1.0f
                    hoveredLoaderStyleData = focusedLoaderStyleData
                    hoveredLoaderStyleKey = "ceas"
                    idleIconOpacity = 1.0f
                    idleLoaderStyleData = hoveredLoaderStyleData
                    idleLoaderStyleKey = "ceas"
                    pressedGlobalBulbStyleData = focusedIconBulbStyleData
                    pressedGlobalBulbStyleKey = "dwafa"
                    pressedIconBulbStyleData = pressedGlobalBulbStyleData
                    pressedIconBulbStyleKey = "dwafa"
                    touchedIconOpacity = 1.0f
                    touchedLoaderStyleData = idleLoaderStyleData
                    touchedLoaderStyleKey = "ceas"
                }
            }
        }
        /**
         * This is a singleton style. All four interaction states are given for both the enabled
         * and the disabled case, so each property group must stay complete when entries are added.
         */
        @Immutable
        object Viber : BaseStyle() {
            //DEFAULT BULB STYLE
            override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa
            /**
             * The key is a separate literal and is not derived from the data object. If the bulb
             * style changes, every "dwafa" key in this object must be changed with it, or the key
             * and the data will disagree.
             */
            override val defaultGlobalBulbStyleKey: String = "dwafa"
            /**
             * This resolves to DsBulb.Style.Dwafa through the line above. Every later bulb entry
             * chains back here, so all four states share this one object.
             */
            override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle = defaultGlobalBulbStyleData
            override val defaultIconBulbStyleKey: String = "dwafa"
            //DISABLED
            //DISABLED - FOCUSED
            override val disabledFocusedBadgeFillColor: Color = DsColor.dublin.color
            override val disabledFocusedFillColor: Color = DsColor.berbera.color
            override val disabledFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT
            override val disabledFocusedIconColorKey: SoleaColors = SoleaColors.white
            override val disabledFocusedPrimaryTextColor: Color = DsColor.sofia.color
            override val disabledFocusedScaleRatio: Float = 1.0f
            /**
             * This Long literal is too large for Int and needs the L suffix to compile.
             * Color(Long) and Color(Int) both take the value as packed ARGB.
             */
            override val disabledFocusedSecondaryTextColor: Color = Color(3087007743L)
            override val disabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color
            /**
             * This literal fits in Int, so it uses the Color(Int) overload. It gives the same ARGB
             * result Color(Long) would give for the same bits.
             */
            override val disabledFocusedStrikedTextColor: Color = Color(2063597567)
            override val disabledFocusedStrokeColor: Color = DsColor.berbera.color
            //DISABLED - HOVERED
            override val disabledHoveredBadgeFillColor: Color = DsColor.dublin.color
            override val disabledHoveredFillColor: Color = DsColor.berbera.color
            /**
             * Gradient and icon-key entries chain to the entry declared just above. Object
             * properties initialize top to bottom, so a chained entry moved above its source would
             * read it before it is set and get null.
             */
            override val disabledHoveredFillGradient: DsGradient = disabledFocusedFillGradient
            override val disabledHoveredIconColorKey: SoleaColors = disabledFocusedIconColorKey
            override val disabledHoveredPrimaryTextColor: Color = DsColor.sofia.color
            override val disabledHoveredScaleRatio: Float = 1.0f
            override val disabledHoveredSecondaryTextColor: Color = Color(3087007743L)
            override val disabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color
            override val disabledHoveredStrikedTextColor: Color = Color(2063597567)
            override val disabledHoveredStrokeColor: Color = DsColor.berbera.color
            //DISABLED - IDLE
            override val disabledIdleBadgeFillColor: Color = DsColor.dublin.color
            override val disabledIdleFillColor: Color = DsColor.berbera.color
            override val disabledIdleFillGradient: DsGradient = disabledHoveredFillGradient
            override val disabledIdleIconColorKey: SoleaColors = disabledHoveredIconColorKey
            override val disabledIdlePrimaryTextColor: Color = DsColor.sofia.color
            override val disabledIdleScaleRatio: Float = 1.0f
            override val disabledIdleSecondaryTextColor: Color = Color(3087007743L)
            override val disabledIdleStrikedLineFillColor: Color = DsColor.sofia.color
            override val disabledIdleStrikedTextColor: Color = Color(2063597567)
            override val disabledIdleStrokeColor: Color = DsColor.berbera.color
            override val disabledOpacity: Float = 0.32f

            init {
                // values computed but not stored
                DsColor.dublin.color
                DsColor.berbera.color
                DsColor.sofia.color
                Color(3087007743L)
                DsColor.sofia.color
                Color(2063597567)
                DsColor.berbera.color
            }

            //DISABLED - TOUCHED
            override val disabledTouchedBadgeFillColor: Color = DsColor.dublin.color
            override val disabledTouchedFillColor: Color = DsColor.berbera.color
            override val disabledTouchedFillGradient: DsGradient = disabledIdleFillGradient
            override val disabledTouchedIconColorKey: SoleaColors = disabledIdleIconColorKey
            override val disabledTouchedPrimaryTextColor: Color = DsColor.sofia.color
            /**
             * Touched states shrink the button to 96%, so 100dp becomes 96dp. Every other state
             * keeps 1.0f and is not scaled.
             */
            override val disabledTouchedScaleRatio: Float = 0.96f
            override val disabledTouchedSecondaryTextColor: Color = Color(3087007743L)
            override val disabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color
            override val disabledTouchedStrikedTextColor: Color = Color(2063597567)
            override val disabledTouchedStrokeColor: Color = DsColor.berbera.color
            //ENABLED
            //ENABLED - FOCUSED
            override val enabledFocusedBadgeFillColor: Color = DsColor.dublin.color
            override val enabledFocusedFillColor: Color = DsColor.viber.color
            override val enabledFocusedFillGradient: DsGradient = disabledTouchedFillGradient
            override val enabledFocusedIconColorKey: SoleaColors = disabledTouchedIconColorKey
            override val enabledFocusedPrimaryTextColor: Color = DsColor.sofia.color
            override val enabledFocusedScaleRatio: Float = 1.0f
            override val enabledFocusedSecondaryTextColor: Color = Color(3087007743L)
            override val enabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color
            override val enabledFocusedStrikedTextColor: Color = Color(2063597567)
            override val enabledFocusedStrokeColor: Color = DsColor.viber.color
            //ENABLED - HOVERED
            override val enabledHoveredBadgeFillColor: Color = DsColor.dublin.color
            override val enabledHoveredFillColor: Color = DsColor.viber.color
            override val enabledHoveredFillGradient: DsGradient = enabledFocusedFillGradient
            override val enabledHoveredIconColorKey: SoleaColors = enabledFocusedIconColorKey
            override val enabledHoveredPrimaryTextColor: Color = DsColor.sofia.color
            override val enabledHoveredScaleRatio: Float = 1.0f
            override val enabledHoveredSecondaryTextColor: Color = Color(3087007743L)
            override val enabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color
            override val enabledHoveredStrikedTextColor: Color = Color(2063597567)
            override val enabledHoveredStrokeColor: Color = DsColor.viber.color
            //ENABLED - IDLE
            override val enabledIdleBadgeFillColor: Color = DsColor.dublin.color
            override val enabledIdleFillColor: Color = DsColor.berbera.color
            override val enabledIdleFillGradient: DsGradient = enabledHoveredFillGradient
            override val enabledIdleIconColorKey: SoleaColors = enabledHoveredIconColorKey
            override val enabledIdlePrimaryTextColor: Color = DsColor.sofia.color
            override val enabledIdleScaleRatio: Float = 1.0f
            override val enabledIdleSecondaryTextColor: Color = Color(3087007743L)
            override val enabledIdleStrikedLineFillColor: Color = DsColor.sofia.color
            override val enabledIdleStrikedTextColor: Color = Color(2063597567)
            override val enabledIdleStrokeColor: Color = DsColor.berbera.color
            override val enabledOpacity: Float = 1.0f

            init {
                // values computed but not stored
                DsColor.dublin.color
                Color(4284369136L)
                DsColor.sofia.color
                Color(3087007743L)
                DsColor.sofia.color
                Color(2063597567)
                Color(4284369136L)
            }

            //ENABLED - TOUCHED
            override val enabledTouchedBadgeFillColor: Color = DsColor.dublin.color
            /**
             * Touched fill and stroke use the literal color, while focused and hovered use
             * DsColor.viber and idle uses DsColor.berbera. Change each state separately; they do
             * not share one source.
             */
            override val enabledTouchedFillColor: Color = Color(4284369136L)
            override val enabledTouchedFillGradient: DsGradient = enabledIdleFillGradient
            override val enabledTouchedIconColorKey: SoleaColors = enabledIdleIconColorKey
            override val enabledTouchedPrimaryTextColor: Color = DsColor.sofia.color
            override val enabledTouchedScaleRatio: Float = 0.96f
            override val enabledTouchedSecondaryTextColor: Color = Color(3087007743L)
            override val enabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color
            override val enabledTouchedStrikedTextColor: Color = Color(2063597567)
            override val enabledTouchedStrokeColor: Color = Color(4284369136L)
            //FOCUSED
            override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle = defaultIconBulbStyleData
            override val focusedGlobalBulbStyleKey: String = "dwafa"
            override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle = focusedGlobalBulbStyleData
            override val focusedIconBulbStyleKey: String = "dwafa"
            override val focusedIconOpacity: Float = 1.0f
            /**
             * The loader entries chain focused, hovered, idle, touched, each from the one before.
             * The typed DsLoader.Style.Ceas allows only that one style, and every "ceas" key must
             * match it.
             */
            override val focusedLoaderStyleData: DsLoader.Style.Ceas = DsLoader.Style.Ceas
            override val focusedLoaderStyleKey: String = "ceas"
            //HOVERED
            override val hoveredIconOpacity: Float = 1.0f
            override val hoveredLoaderStyleData: DsLoader.Style.Ceas = focusedLoaderStyleData
            override val hoveredLoaderStyleKey: String = "ceas"
            //IDLE
            override val idleIconOpacity: Float = 1.0f
            override val idleLoaderStyleData: DsLoader.Style.Ceas = hoveredLoaderStyleData
            override val idleLoaderStyleKey: String = "ceas"
            //PRESSED
            override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle = focusedIconBulbStyleData
            override val pressedGlobalBulbStyleKey: String = "dwafa"
            override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle = pressedGlobalBulbStyleData
            override val pressedIconBulbStyleKey: String = "dwafa"
            //TOUCHED
            override val touchedIconOpacity: Float = 1.0f
            override val touchedLoaderStyleData: DsLoader.Style.Ceas = idleLoaderStyleData
            override val touchedLoaderStyleKey: String = "ceas"
      public object Companion {
        /**
         * Hovered scale is 1.03 while idle and touched stay at 1.0. A 100dp-wide button grows to
         * 103dp on hover and does not grow on touch.
         */
        public val enabledHoveredScaleRatio: Float = 1.03f
        public val enabledHoveredSecondaryTextColor: Color =
            Color.Transparent
        public val enabledHoveredStrikedLineFillColor: Color =
            Color.Transparent
        public val enabledHoveredStrikedTextColor: Color =
            Color.Transparent
        public val enabledHoveredStrokeColor: Color =
            Color.Transparent
        public val enabledIdleBadgeFillColor: Color = Color.Transparent
        public val enabledIdleFillColor: Color = Color.Transparent
        /**
         * Fills, strokes, badges and text colors are all Transparent and the gradients are NO_GRADIENT,
         * so in every state this style draws only what the icon, bulbs and loader supply.
         */
        public val enabledIdleFillGradient: DsGradient = DsGradient.NO_GRADIENT
        public val enabledIdleIconColorKey: SoleaColors = SoleaColors.bypass
        public val enabledIdlePrimaryTextColor: Color =
            Color.Transparent
        public val enabledIdleScaleRatio: Float = 1.0f
        public val enabledIdleSecondaryTextColor: Color =
            Color.Transparent
        public val enabledIdleStrikedLineFillColor: Color =
            Color.Transparent
        public val enabledIdleStrikedTextColor: Color =
            Color.Transparent
        public val enabledIdleStrokeColor: Color = Color.Transparent
        /**
         * Enabled opacity is 0.24. A fully opaque layer drawn with it keeps 24% of its strength.
         */
        public val enabledOpacity: Float = 0.24f
        public val enabledTouchedBadgeFillColor: Color =
            Color.Transparent
        public val enabledTouchedFillColor: Color = Color.Transparent
        public val enabledTouchedFillGradient: DsGradient =
            DsGradient.NO_GRADIENT
        public val enabledTouchedIconColorKey: SoleaColors =
            SoleaColors.bypass
        public val enabledTouchedPrimaryTextColor: Color =
            Color.Transparent
        public val enabledTouchedScaleRatio: Float = 1.0f
        public val enabledTouchedSecondaryTextColor: Color =
            Color.Transparent
        public val enabledTouchedStrikedLineFillColor: Color =
            Color.Transparent
        public val enabledTouchedStrikedTextColor: Color =
            Color.Transparent
        public val enabledTouchedStrokeColor: Color = Color.Transparent
        /**
         * Each style Data value is paired with a Key string ("dwafa" here, "ceas" for the
         * loaders). Changing one without the other leaves the pair naming different styles.
         */
        public val focusedGlobalBulbStyleData: DsBulb.Style.Dwafa =
            DsBulb.Style.Dwafa
        public val focusedGlobalBulbStyleKey: String = "dwafa"
        public val focusedIconBulbStyleData: DsBulb.Style.Dwafa =
            DsBulb.Style.Dwafa
        public val focusedIconBulbStyleKey: String = "dwafa"
        /**
         * Only the focused state dims the icon, to 0.4. Idle, hovered and touched keep it at 1.0.
         */
        public val focusedIconOpacity: Float = 0.4f
        public val focusedLoaderStyleData: DsLoader.Style.Ceas =
            DsLoader.Style.Ceas
        public val focusedLoaderStyleKey: String = "ceas"
        public val hoveredIconOpacity: Float = 1.0f
        public val hoveredLoaderStyleData: DsLoader.Style.Ceas =
            DsLoader.Style.Ceas
        public val hoveredLoaderStyleKey: String = "ceas"
        public val idleIconOpacity: Float = 1.0f
        public val idleLoaderStyleData: DsLoader.Style.Ceas =
            DsLoader.Style.Ceas
        public val idleLoaderStyleKey: String = "ceas"
        public val pressedGlobalBulbStyleData: DsBulb.Style.Dwafa =
            DsBulb.Style.Dwafa
        public val pressedGlobalBulbStyleKey: String = "dwafa"
        public val pressedIconBulbStyleData: DsBulb.Style.Dwafa =
            DsBulb.Style.Dwafa
        public val pressedIconBulbStyleKey: String = "dwafa"
        public val touchedIconOpacity: Float = 1.0f
        public val touchedLoaderStyleData: DsLoader.Style.Ceas =
            DsLoader.Style.Ceas
        public val touchedLoaderStyleKey: String = "ceas"
      }
        }

        // endregion
    }
  /**
   * The order of all is Left then Center. Code that walks the list sees the variants in that
   * order.
   */
  @Immutable
  public object TextAlign {
    // All text alignment variants by lowercase name, built on first access
    public val all: Map<String, BaseTextAlign> by lazy { mapOf(
      "left" to Left, "center" to Center
    ) }
    @Immutable
    public open class BaseTextAlign {
      /**
       * Defaults are false and an empty alignment string. Left overrides the flag to true, and
       * Center repeats false explicitly.
       */
      public open val iconShiftsSecondaryText: Boolean
         get()= false
      public open val textAlignX: String
         get()= ""
    }
    @Immutable
    public object Center : BaseTextAlign() {
      override
      public val textAlignX: String = "center"
      override
      public val iconShiftsSecondaryText: Boolean
         get()= false
    }
    @Immutable
    public object Left : BaseTextAlign() {
      override
      /**
       * Only Left sets iconShiftsSecondaryText to true.
       */
      public val iconShiftsSecondaryText: Boolean = true
      override
      public val textAlignX: String = "left"
    }
  }

    // endregion
}

// endregion
