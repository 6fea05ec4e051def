/*
 * Holds a bar tile's layout metrics, size variants and state-driven style values as constant
 * Kotlin objects. Narrow supplies default dimensions, timings, gravities and typography. Wide
 * overrides every one of them with literal values that currently equal Narrow's. Size.all and
 * Style.all map lowercase string keys to singleton variants. Each BaseStyle exposes lambdas that
 * take enabled, selected and a TouchState and return one of the open properties, reading it at
 * call time. A style subclass therefore changes behaviour only by overriding those properties.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
object DsBarTile {
    /**
     * The first read constructs one Narrow and caches it through the lazy delegate, whose default
     * mode synchronizes that first read; every later read returns the same instance.
     */
    val narrow: Narrow by lazy { Narrow() }
    /**
     * Returns the Wide singleton typed as Wide, so callers see its overrides; because Wide extends
     * Narrow, it can also be passed wherever a Narrow is expected.
     */
    val wide: Wide by lazy { Wide }

    /**
     * Every property except the three bulb getters is fixed when the instance is constructed; each
     * direct Narrow() call builds a separate instance with the same numbers, while narrow shares
     * one.
     */
    @Immutable
    open class Narrow {

        open val iconSize: Dp = 16.dp

        /**
         * Calls the open iconSize getter while Narrow's constructor runs, so a plain Narrow gets
         * 16.dp. A subclass that overrides iconSize has not yet assigned its own field at that
         * moment, because subclass initializers run after Narrow's, so this copy would read the
         * unassigned field. Wide overrides rounding with its own literal, so this copy is never
         * what Wide returns.
         */
        open val rounding: Dp = iconSize

        open val extraHeight: Dp = 16.dp

        /**
         * The type is a plain Int that carries no unit. Out is 400 and In is 80, so In is five
         * times shorter; Wide repeats both numbers.
         */
        open val transitionDurationOut: Int = 400

        open val transitionDurationIn: Int = 80

        /**
         * captionRowHeight copies this value at construction, so both are 20.dp in a plain Narrow;
         * changing this default also moves captionRowHeight unless that property is overridden
         * too.
         */
        open val captionHeight: Dp = 20.dp

        /**
         * Both bulb offsets are 6.dp; iconOffsetRight below takes its default from bulbOffsetY,
         * not from bulbOffsetX.
         */
        open val bulbOffsetY: Dp = 6.dp

        open val bulbOffsetX: Dp = 6.dp

        /**
         * Copies bulbOffsetY through its getter at construction, giving 6.dp here. If the two bulb
         * offsets are ever set apart, only the Y value moves this one. Wide gives iconOffsetRight
         * a literal 6.dp instead.
         */
        open val iconOffsetRight: Dp = bulbOffsetY

        /**
         * The gravities are free-form strings, so the compiler does not limit their values.
         * Content, icon and caption use "center" in both Narrow and Wide, while the bulb uses
         * "end" for X and "start" for Y.
         */
        open val contentGravityY: String = "center"

        open val contentGravityX: String = "center"

        open val iconGravityY: String = "center"

        open val captionGravityY: String = "center"

        /**
         * extraTypo and captionTypo use different DsTypo entries, and each text is limited to a
         * line count of 1.
         */
        open val extraTypo: DsTypo = DsTypo.kleodora

        open val extraLineCount: Int = 1

        open val captionTypo: DsTypo = DsTypo.amphiris

        open val captionLineCount: Int = 1

        /**
         * Follows the same copy rule as rounding: it reads captionHeight during construction, so
         * both are 20.dp in a plain Narrow.
         */
        open val captionRowHeight: Dp = captionHeight

        /**
         * A single opacity factor of 0.32f is applied to the disabled state; it is kept with the
         * layout values, separate from the per-state style colors.
         */
        open val disabledGlobalOpacity: Float = 0.32f

        /**
         * These three are getters without backing fields, so each read evaluates the body again
         * and no construction-order copy is involved. Wide replaces them with stored vals that
         * hold the same values.
         */
        open val bulbGravityX: String get() = "end"
        open val bulbGravityY: String get() = "start"
        open val bulbIsShadowEnabled: Boolean get() = true
        /**
         * Declared with the narrower type DsBulb.Size.Mukos, so any override, including Wide's,
         * must also have that type.
         */
        open val bulbSizeData: DsBulb.Size.Mukos = DsBulb.Size.Mukos
    }

    /**
     * Overrides every property of Narrow, and each override currently equals Narrow's default, so
     * narrow and wide read the same numbers. All overrides are literals and none is derived from
     * another: changing iconSize here leaves rounding at 16.dp.
     */
    @Immutable
    object Wide : Narrow() {

        override val rounding: Dp = 16.dp

        override val transitionDurationOut: Int = 400

        override val transitionDurationIn: Int = 80

        override val bulbOffsetY: Dp = 6.dp

        override val bulbOffsetX: Dp = 6.dp

        override val contentGravityY: String = "center"

        override val contentGravityX: String = "center"

        override val iconGravityY: String = "center"

        override val captionGravityY: String = "center"

        override val extraTypo: DsTypo = DsTypo.kleodora

        override val extraLineCount: Int = 1

        override val captionTypo: DsTypo = DsTypo.amphiris

        override val captionLineCount: Int = 1

        override val disabledGlobalOpacity: Float = 0.32f

        /**
         * A stored val overrides Narrow's getter here, so the value is assigned once when Wide is
         * initialized instead of being recomputed on each read.
         */
        override val bulbGravityX: String = "end"

        override val bulbGravityY: String = "start"

        override val bulbIsShadowEnabled: Boolean = true

        override val bulbSizeData: DsBulb.Size.Mukos = DsBulb.Size.Mukos

        /**
         * captionHeight and captionRowHeight are both literal 20.dp here, so editing one does not
         * move the other as it would in Narrow.
         */
        override val captionHeight: Dp = 20.dp

        override val captionRowHeight: Dp = 20.dp

        override val extraHeight: Dp = 16.dp

        override val iconOffsetRight: Dp = 6.dp

        /**
         * Declared last, but the order of these overrides does not matter because no Wide
         * initializer reads another property.
         */
        override val iconSize: Dp = 16.dp
    }

    /**
     * Size variants for the tile, each a singleton extending BaseSize; Size.all is how a string
     * key selects one.
     */
    @Immutable
    object Size {

        /**
         * Each default copies the previous property through its open getter, forming the chain
         * contentOffsetLeft → contentOffsetRight → extraOffsetTop → height, all 0.dp in a plain
         * BaseSize. A subclass that overrides an earlier link but not a later one would have the
         * later copy read the earlier link's field before it is assigned. Ala and Citt override
         * all four, so neither takes a value from the chain.
         */
        @Immutable
        open class BaseSize {

            open val contentOffsetLeft: Dp = 0.dp

            open val contentOffsetRight: Dp = contentOffsetLeft

            open val extraOffsetTop: Dp = contentOffsetRight

            /**
             * height sits at the end of the chain, so in BaseSize itself the 0.dp height follows
             * from contentOffsetLeft's 0.dp.
             */
            open val height: Dp = extraOffsetTop
        }

        /**
         * Compared with Citt, Ala has 8.dp more horizontal offset on each side (20.dp against
         * 12.dp), no extra top offset, and is 16.dp shorter (56.dp against 72.dp).
         */
        @Immutable
        object Ala : BaseSize() {

            override val contentOffsetLeft: Dp = 20.dp

            override val contentOffsetRight: Dp = 20.dp

            override val extraOffsetTop: Dp = 0.dp

            override val height: Dp = 56.dp
        }

        /**
         * Tighter horizontal offsets, a 4.dp extra top offset and the taller 72.dp height.
         */
        @Immutable
        object Citt : BaseSize() {

            override val contentOffsetLeft: Dp = 12.dp

            override val contentOffsetRight: Dp = 12.dp

            override val extraOffsetTop: Dp = 4.dp

            override val height: Dp = 72.dp
        }

        // Все значения размера по ключу.
        val all: Map<String, BaseSize> by lazy {
            // The map is built once, on the first read of all. A get with any key other than "ala"
            // or "citt" returns null; keys are case-sensitive, so "Ala" also misses. A new size
            // object can only be found by key after it is added here.
            mapOf("ala" to Ala, "citt" to Citt)
        }

    }

    /**
     * Style variants keyed in Style.all; each one overrides the per-state values declared in
     * BaseStyle.
     */
    @Immutable
    object Style {

        /**
         * The defaults are neutral: every color is Transparent, every icon key is
         * SoleaColors.bypass, every scale ratio is 0f, every bulb style is null and every bulb key
         * is empty. Property names combine enabled/disabled, selected/unselected and
         * Default/Focused/Pressed. The lambdas map TouchState.Idle to Default and
         * TouchState.Touched to Pressed.
         */
        @Immutable
        open class BaseStyle {

            // Each *ByState lambda picks the value for the (enabled, selected, touch state) combination.
            val fillColorByState: (enabled: Boolean, selected: Boolean, touchState: TouchState) -> Color = { enabled, selected, touchState ->
                when {
                    // The lambda is created in BaseStyle's constructor but reads the open
                    // properties only when called, so it returns each subclass override. Branches
                    // are tried in order, and each tests all three inputs, so at most one explicit
                    // branch matches. Example: Default with enabled = false, selected = true and
                    // Focused matches the second branch and returns
                    // disabledSelectedFocusedFillColor, which is Color(4280820539L).
                    !enabled && selected && touchState == TouchState.Idle -> disabledSelectedDefaultFillColor
                    !enabled && selected && touchState == TouchState.Focused -> disabledSelectedFocusedFillColor
                    !enabled && selected && touchState == TouchState.Touched -> disabledSelectedPressedFillColor
                    !enabled && !selected && touchState == TouchState.Idle -> disabledUnselectedDefaultFillColor
                    !enabled && !selected && touchState == TouchState.Focused -> disabledUnselectedFocusedFillColor
                    !enabled && !selected && touchState == TouchState.Touched -> disabledUnselectedPressedFillColor
                    enabled && selected && touchState == TouchState.Idle -> enabledSelectedDefaultFillColor
                    enabled && selected && touchState == TouchState.Focused -> enabledSelectedFocusedFillColor
                    enabled && selected && touchState == TouchState.Touched -> enabledSelectedPressedFillColor
                    enabled && !selected && touchState == TouchState.Idle -> enabledUnselectedDefaultFillColor
                    enabled && !selected && touchState == TouchState.Focused -> enabledUnselectedFocusedFillColor
                    // This is the last explicit case. A touchState other than Idle, Focused or
                    // Touched falls through to the else that follows, which returns this same
                    // enabled-unselected-pressed value whatever enabled and selected are.
                    enabled && !selected && touchState == TouchState.Touched -> enabledUnselectedPressedFillColor
                    else -> enabledUnselectedPressedFillColor
                }
            }

            /**
             * Private, so only code inside BaseStyle can call it. Every subclass sets the pressed
             * ratios to 0.96f and all other ratios to 1f, regardless of enabled and selected; with
             * BaseStyle's own defaults every case gives 0f. Example: Default with enabled = true,
             * selected = false and Touched returns enabledUnselectedPressedScaleRatio, which is
             * 0.96f.
             */
            private val scaleRatioByState: (enabled: Boolean, selected: Boolean, touchState: TouchState) -> Float = { enabled, selected, touchState ->
                when {
                    !enabled && selected && touchState == TouchState.Idle -> disabledSelectedDefaultScaleRatio
                    !enabled && selected && touchState == TouchState.Focused -> disabledSelectedFocusedScaleRatio
                    !enabled && selected && touchState == TouchState.Touched -> disabledSelectedPressedScaleRatio
                    !enabled && !selected && touchState == TouchState.Idle -> disabledUnselectedDefaultScaleRatio
                    !enabled && !selected && touchState == TouchState.Focused -> disabledUnselectedFocusedScaleRatio
                    !enabled && !selected && touchState == TouchState.Touched -> disabledUnselectedPressedScaleRatio
                    enabled && selected && touchState == TouchState.Idle -> enabledSelectedDefaultScaleRatio
                    enabled && selected && touchState == TouchState.Focused -> enabledSelectedFocusedScaleRatio
                    enabled && selected && touchState == TouchState.Touched -> enabledSelectedPressedScaleRatio
                    enabled && !selected && touchState == TouchState.Idle -> enabledUnselectedDefaultScaleRatio
                    enabled && !selected && touchState == TouchState.Focused -> enabledUnselectedFocusedScaleRatio
                    enabled && !selected && touchState == TouchState.Touched -> enabledUnselectedPressedScaleRatio
                    else -> enabledUnselectedPressedScaleRatio
                }
            }

            /**
             * Takes no enabled flag, so there are only six keys and enabled and disabled tiles
             * share them; it is private, like scaleRatioByState. Example: selected = false with
             * Focused returns unselectedFocusedBulbStyleKey, which is "dwafa" in Default and
             * "lusik" in the other two styles.
             */
            private val bulbStyleKeyByState: (selected: Boolean, touchState: TouchState) -> String = { selected, touchState ->
                when {
                    selected && touchState == TouchState.Idle -> selectedDefaultBulbStyleKey
                    selected && touchState == TouchState.Focused -> selectedFocusedBulbStyleKey
                    selected && touchState == TouchState.Touched -> selectedPressedBulbStyleKey
                    !selected && touchState == TouchState.Idle -> unselectedDefaultBulbStyleKey
                    !selected && touchState == TouchState.Focused -> unselectedFocusedBulbStyleKey
                    !selected && touchState == TouchState.Touched -> unselectedPressedBulbStyleKey
                    else -> unselectedPressedBulbStyleKey
                }
            }

            /**
             * All three styles set DsColor.sofia.color in every state, so for them this returns
             * the same color for all twelve combinations; the state only matters for a style that
             * sets these properties differently.
             */
            val captionTextColorByState: (enabled: Boolean, selected: Boolean, touchState: TouchState) -> Color = { enabled, selected, touchState ->
                when {
                    !enabled && selected && touchState == TouchState.Idle -> disabledSelectedDefaultCaptionTextColor
                    !enabled && selected && touchState == TouchState.Focused -> disabledSelectedFocusedCaptionTextColor
                    !enabled && selected && touchState == TouchState.Touched -> disabledSelectedPressedCaptionTextColor
                    !enabled && !selected && touchState == TouchState.Idle -> disabledUnselectedDefaultCaptionTextColor
                    !enabled && !selected && touchState == TouchState.Focused -> disabledUnselectedFocusedCaptionTextColor
                    !enabled && !selected && touchState == TouchState.Touched -> disabledUnselectedPressedCaptionTextColor
                    enabled && selected && touchState == TouchState.Idle -> enabledSelectedDefaultCaptionTextColor
                    enabled && selected && touchState == TouchState.Focused -> enabledSelectedFocusedCaptionTextColor
                    enabled && selected && touchState == TouchState.Touched -> enabledSelectedPressedCaptionTextColor
                    enabled && !selected && touchState == TouchState.Idle -> enabledUnselectedDefaultCaptionTextColor
                    enabled && !selected && touchState == TouchState.Focused -> enabledUnselectedFocusedCaptionTextColor
                    enabled && !selected && touchState == TouchState.Touched -> enabledUnselectedPressedCaptionTextColor
                    else -> enabledUnselectedPressedCaptionTextColor
                }
            }

            /**
             * Uses the same selection scheme for the extra text. Default and the second style
             * return Color(3087007743L) in every state, and the third returns DsColor.dublin.color
             * in every state.
             */
            val extraTextColorByState: (enabled: Boolean, selected: Boolean, touchState: TouchState) -> Color = { enabled, selected, touchState ->
                when {
                    !enabled && selected && touchState == TouchState.Idle -> disabledSelectedDefaultExtraTextColor
                    !enabled && selected && touchState == TouchState.Focused -> disabledSelectedFocusedExtraTextColor
                    !enabled && selected && touchState == TouchState.Touched -> disabledSelectedPressedExtraTextColor
                    !enabled && !selected && touchState == TouchState.Idle -> disabledUnselectedDefaultExtraTextColor
                    !enabled && !selected && touchState == TouchState.Focused -> disabledUnselectedFocusedExtraTextColor
                    !enabled && !selected && touchState == TouchState.Touched -> disabledUnselectedPressedExtraTextColor
                    enabled && selected && touchState == TouchState.Idle -> enabledSelectedDefaultExtraTextColor
                    enabled && selected && touchState == TouchState.Focused -> enabledSelectedFocusedExtraTextColor
                    enabled && selected && touchState == TouchState.Touched -> enabledSelectedPressedExtraTextColor
                    enabled && !selected && touchState == TouchState.Idle -> enabledUnselectedDefaultExtraTextColor
                    enabled && !selected && touchState == TouchState.Focused -> enabledUnselectedFocusedExtraTextColor
                    enabled && !selected && touchState == TouchState.Touched -> enabledUnselectedPressedExtraTextColor
                    else -> enabledUnselectedPressedExtraTextColor
                }
            }

            /**
             * The result is nullable because BaseStyle leaves all six bulb styles null; each of
             * the three styles below overrides all six with a non-null object. Like
             * bulbStyleKeyByState, it ignores enabled.
             */
            val bulbStyleByState: (selected: Boolean, touchState: TouchState) -> DsBulb.Style.BaseStyle? = { selected, touchState ->
                when {
                    selected && touchState == TouchState.Idle -> selectedDefaultBulbStyle
                    selected && touchState == TouchState.Focused -> selectedFocusedBulbStyle
                    selected && touchState == TouchState.Touched -> selectedPressedBulbStyle
                    !selected && touchState == TouchState.Idle -> unselectedDefaultBulbStyle
                    !selected && touchState == TouchState.Focused -> unselectedFocusedBulbStyle
                    !selected && touchState == TouchState.Touched -> unselectedPressedBulbStyle
                    else -> unselectedPressedBulbStyle
                }
            }

            /**
             * Returns a SoleaColors key rather than a resolved Color, unlike the fill and text
             * lambdas. Default answers axum in every state, the second style white, and the third
             * bypass, which equals the BaseStyle default.
             */
            val iconColorKeyByState: (enabled: Boolean, selected: Boolean, touchState: TouchState) -> SoleaColors = { enabled, selected, touchState ->
                when {
                    !enabled && selected && touchState == TouchState.Idle -> disabledSelectedDefaultIconColorKey
                    !enabled && selected && touchState == TouchState.Focused -> disabledSelectedFocusedIconColorKey
                    !enabled && selected && touchState == TouchState.Touched -> disabledSelectedPressedIconColorKey
                    !enabled && !selected && touchState == TouchState.Idle -> disabledUnselectedDefaultIconColorKey
                    !enabled && !selected && touchState == TouchState.Focused -> disabledUnselectedFocusedIconColorKey
                    !enabled && !selected && touchState == TouchState.Touched -> disabledUnselectedPressedIconColorKey
                    enabled && selected && touchState == TouchState.Idle -> enabledSelectedDefaultIconColorKey
                    enabled && selected && touchState == TouchState.Focused -> enabledSelectedFocusedIconColorKey
                    enabled && selected && touchState == TouchState.Touched -> enabledSelectedPressedIconColorKey
                    enabled && !selected && touchState == TouchState.Idle -> enabledUnselectedDefaultIconColorKey
                    enabled && !selected && touchState == TouchState.Focused -> enabledUnselectedFocusedIconColorKey
                    enabled && !selected && touchState == TouchState.Touched -> enabledUnselectedPressedIconColorKey
                    else -> enabledUnselectedPressedIconColorKey
                }
            }

            /**
             * Each of the 60 color, key and ratio properties from here on belongs to exactly one
             * branch of the lambdas above, so renaming one means editing the matching when branch.
             */
            open val disabledSelectedDefaultCaptionTextColor: Color = Color.Transparent

            open val disabledSelectedDefaultExtraTextColor: Color = Color.Transparent

            open val disabledSelectedDefaultFillColor: Color = Color.Transparent

            open val disabledSelectedDefaultIconColorKey: SoleaColors = SoleaColors.bypass

            /**
             * 0f is the base default for all twelve scale cases; every subclass here replaces it
             * with 1f or 0.96f.
             */
            open val disabledSelectedDefaultScaleRatio: Float = 0f

            open val disabledSelectedFocusedCaptionTextColor: Color = Color.Transparent

            open val disabledSelectedFocusedExtraTextColor: Color = Color.Transparent

            open val disabledSelectedFocusedFillColor: Color = Color.Transparent

            open val disabledSelectedFocusedIconColorKey: SoleaColors = SoleaColors.bypass

            open val disabledSelectedFocusedScaleRatio: Float = 0f

            open val disabledSelectedPressedCaptionTextColor: Color = Color.Transparent

            open val disabledSelectedPressedExtraTextColor: Color = Color.Transparent

            open val disabledSelectedPressedFillColor: Color = Color.Transparent

            open val disabledSelectedPressedIconColorKey: SoleaColors = SoleaColors.bypass

            open val disabledSelectedPressedScaleRatio: Float = 0f

            open val disabledUnselectedDefaultCaptionTextColor: Color = Color.Transparent

            open val disabledUnselectedDefaultExtraTextColor: Color = Color.Transparent

            open val disabledUnselectedDefaultFillColor: Color = Color.Transparent

            open val disabledUnselectedDefaultIconColorKey: SoleaColors = SoleaColors.bypass

            open val disabledUnselectedDefaultScaleRatio: Float = 0f

            open val disabledUnselectedFocusedCaptionTextColor: Color = Color.Transparent

            open val disabledUnselectedFocusedExtraTextColor: Color = Color.Transparent

            open val disabledUnselectedFocusedFillColor: Color = Color.Transparent

            open val disabledUnselectedFocusedIconColorKey: SoleaColors = SoleaColors.bypass

            open val disabledUnselectedFocusedScaleRatio: Float = 0f

            open val disabledUnselectedPressedCaptionTextColor: Color = Color.Transparent

            open val disabledUnselectedPressedExtraTextColor: Color = Color.Transparent

            open val disabledUnselectedPressedFillColor: Color = Color.Transparent

            open val disabledUnselectedPressedIconColorKey: SoleaColors = SoleaColors.bypass

            open val disabledUnselectedPressedScaleRatio: Float = 0f

            open val enabledSelectedDefaultCaptionTextColor: Color = Color.Transparent

            open val enabledSelectedDefaultExtraTextColor: Color = Color.Transparent

            open val enabledSelectedDefaultFillColor: Color = Color.Transparent

            open val enabledSelectedDefaultIconColorKey: SoleaColors = SoleaColors.bypass

            open val enabledSelectedDefaultScaleRatio: Float = 0f

            open val enabledSelectedFocusedCaptionTextColor: Color = Color.Transparent

            open val enabledSelectedFocusedExtraTextColor: Color = Color.Transparent

            open val enabledSelectedFocusedFillColor: Color = Color.Transparent

            open val enabledSelectedFocusedIconColorKey: SoleaColors = SoleaColors.bypass

            open val enabledSelectedFocusedScaleRatio: Float = 0f

            open val enabledSelectedPressedCaptionTextColor: Color = Color.Transparent

            open val enabledSelectedPressedExtraTextColor: Color = Color.Transparent

            open val enabledSelectedPressedFillColor: Color = Color.Transparent

            open val enabledSelectedPressedIconColorKey: SoleaColors = SoleaColors.bypass

            open val enabledSelectedPressedScaleRatio: Float = 0f

            open val enabledUnselectedDefaultCaptionTextColor: Color = Color.Transparent

            open val enabledUnselectedDefaultExtraTextColor: Color = Color.Transparent

            open val enabledUnselectedDefaultFillColor: Color = Color.Transparent

            open val enabledUnselectedDefaultIconColorKey: SoleaColors = SoleaColors.bypass

            open val enabledUnselectedDefaultScaleRatio: Float = 0f

            open val enabledUnselectedFocusedCaptionTextColor: Color = Color.Transparent

            open val enabledUnselectedFocusedExtraTextColor: Color = Color.Transparent

            open val enabledUnselectedFocusedFillColor: Color = Color.Transparent

            open val enabledUnselectedFocusedIconColorKey: SoleaColors = SoleaColors.bypass

            open val enabledUnselectedFocusedScaleRatio: Float = 0f

            open val enabledUnselectedPressedCaptionTextColor: Color = Color.Transparent

            open val enabledUnselectedPressedExtraTextColor: Color = Color.Transparent

            open val enabledUnselectedPressedFillColor: Color = Color.Transparent

            open val enabledUnselectedPressedIconColorKey: SoleaColors = SoleaColors.bypass

            open val enabledUnselectedPressedScaleRatio: Float = 0f

            /**
             * No lambda in BaseStyle reads fillGradient; it is a separate value that does not
             * depend on state and sits beside the per-state fill colors.
             */
            open val fillGradient: DsGradient = DsGradient.NO_GRADIENT

            /**
             * The bulb style and its key are separate properties for each state, so a subclass has
             * to set both; BaseStyle does not check that the key string names the same style as
             * the object.
             */
            open val selectedDefaultBulbStyle: DsBulb.Style.BaseStyle? = null

            open val selectedDefaultBulbStyleKey: String = ""

            open val selectedFocusedBulbStyle: DsBulb.Style.BaseStyle? = null

            open val selectedFocusedBulbStyleKey: String = ""

            open val selectedPressedBulbStyle: DsBulb.Style.BaseStyle? = null

            open val selectedPressedBulbStyleKey: String = ""

            open val unselectedDefaultBulbStyle: DsBulb.Style.BaseStyle? = null

            open val unselectedDefaultBulbStyleKey: String = ""

            open val unselectedFocusedBulbStyle: DsBulb.Style.BaseStyle? = null

            open val unselectedFocusedBulbStyleKey: String = ""

            open val unselectedPressedBulbStyle: DsBulb.Style.BaseStyle? = null

            open val unselectedPressedBulbStyleKey: String = ""
        }

        /**
         * Fill here depends only on touch state: the varna color when idle, Color(4280820539L)
         * when focused and Color(4279636769L) when pressed. These are identical across enabled,
         * disabled, selected and unselected. Pressed states take a scale ratio of 0.96f; all
         * others take 1f.
         */
        @Immutable
        object Default : BaseStyle() {

            override val disabledSelectedDefaultCaptionTextColor: Color = DsColor.sofia.color

            override val disabledSelectedDefaultExtraTextColor: Color = Color(3087007743L)

            override val disabledSelectedDefaultFillColor: Color = DsColor.varna.color

            override val disabledSelectedDefaultIconColorKey: SoleaColors = SoleaColors.axum

            override val disabledSelectedDefaultScaleRatio: Float = 1f

            override val disabledSelectedFocusedCaptionTextColor: Color = DsColor.sofia.color

            override val disabledSelectedFocusedExtraTextColor: Color = Color(3087007743L)

            override val disabledSelectedFocusedFillColor: Color = Color(4280820539L)

            override val disabledSelectedFocusedIconColorKey: SoleaColors = SoleaColors.axum

            override val disabledSelectedFocusedScaleRatio: Float = 1f

            override val disabledSelectedPressedCaptionTextColor: Color = DsColor.sofia.color

            override val disabledSelectedPressedExtraTextColor: Color = Color(3087007743L)

            override val disabledSelectedPressedFillColor: Color = Color(4279636769L)

            override val disabledSelectedPressedIconColorKey: SoleaColors = SoleaColors.axum

            override val disabledSelectedPressedScaleRatio: Float = 0.96f

            override val disabledUnselectedDefaultCaptionTextColor: Color = DsColor.sofia.color

            override val disabledUnselectedDefaultExtraTextColor: Color = Color(3087007743L)

            override val disabledUnselectedDefaultFillColor: Color = DsColor.varna.color

            override val disabledUnselectedDefaultIconColorKey: SoleaColors = SoleaColors.axum

            override val disabledUnselectedDefaultScaleRatio: Float = 1f

            override val disabledUnselectedFocusedCaptionTextColor: Color = DsColor.sofia.color

            override val disabledUnselectedFocusedExtraTextColor: Color = Color(3087007743L)

            override val disabledUnselectedFocusedFillColor: Color = Color(4280820539L)

            override val disabledUnselectedFocusedIconColorKey: SoleaColors = SoleaColors.axum

            override val disabledUnselectedFocusedScaleRatio: Float = 1f

            override val disabledUnselectedPressedCaptionTextColor: Color = DsColor.sofia.color

            override val disabledUnselectedPressedExtraTextColor: Color = Color(3087007743L)

            override val disabledUnselectedPressedFillColor: Color = Color(4279636769L)

            override val disabledUnselectedPressedIconColorKey: SoleaColors = SoleaColors.axum

            override val disabledUnselectedPressedScaleRatio: Float = 0.96f

            override val enabledSelectedDefaultCaptionTextColor: Color = DsColor.sofia.color

            override val enabledSelectedDefaultExtraTextColor: Color = Color(3087007743L)

            override val enabledSelectedDefaultFillColor: Color = DsColor.varna.color

            override val enabledSelectedDefaultIconColorKey: SoleaColors = SoleaColors.axum

            override val enabledSelectedDefaultScaleRatio: Float = 1f

            override val enabledSelectedFocusedCaptionTextColor: Color = DsColor.sofia.color

            override val enabledSelectedFocusedExtraTextColor: Color = Color(3087007743L)

            override val enabledSelectedFocusedFillColor: Color = Color(4280820539L)

            override val enabledSelectedFocusedIconColorKey: SoleaColors = SoleaColors.axum

            override val enabledSelectedFocusedScaleRatio: Float = 1f

            override val enabledSelectedPressedCaptionTextColor: Color = DsColor.sofia.color

            override val enabledSelectedPressedExtraTextColor: Color = Color(3087007743L)

            override val enabledSelectedPressedFillColor: Color = Color(4279636769L)

            override val enabledSelectedPressedIconColorKey: SoleaColors = SoleaColors.axum

            override val enabledSelectedPressedScaleRatio: Float = 0.96f

            override val enabledUnselectedDefaultCaptionTextColor: Color = DsColor.sofia.color

            override val enabledUnselectedDefaultExtraTextColor: Color = Color(3087007743L)

            override val enabledUnselectedDefaultFillColor: Color = DsColor.varna.color

            override val enabledUnselectedDefaultIconColorKey: SoleaColors = SoleaColors.axum

            override val enabledUnselectedDefaultScaleRatio: Float = 1f

            override val enabledUnselectedFocusedCaptionTextColor: Color = DsColor.sofia.color

            override val enabledUnselectedFocusedExtraTextColor: Color = Color(3087007743L)

            override val enabledUnselectedFocusedFillColor: Color = Color(4280820539L)

            override val enabledUnselectedFocusedIconColorKey: SoleaColors = SoleaColors.axum

            override val enabledUnselectedFocusedScaleRatio: Float = 1f

            override val enabledUnselectedPressedCaptionTextColor: Color = DsColor.sofia.color

            override val enabledUnselectedPressedExtraTextColor: Color = Color(3087007743L)

            override val enabledUnselectedPressedFillColor: Color = Color(4279636769L)

            override val enabledUnselectedPressedIconColorKey: SoleaColors = SoleaColors.axum

            override val enabledUnselectedPressedScaleRatio: Float = 0.96f

            override val fillGradient: DsGradient = DsGradient.NO_GRADIENT

            /**
             * A val override may narrow the declared type, here from a nullable BaseStyle to a
             * non-null DsBulb.Style.Dwafa.
             */
            override val selectedDefaultBulbStyle: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

            /**
             * This key is paired with the object above; all six keys in this style are "dwafa",
             * matching the six Dwafa objects.
             */
            override val selectedDefaultBulbStyleKey: String = "dwafa"

            override val selectedFocusedBulbStyle: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

            override val selectedFocusedBulbStyleKey: String = "dwafa"

            override val selectedPressedBulbStyle: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

            override val selectedPressedBulbStyleKey: String = "dwafa"

            override val unselectedDefaultBulbStyle: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

            override val unselectedDefaultBulbStyleKey: String = "dwafa"

            override val unselectedFocusedBulbStyle: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

            override val unselectedFocusedBulbStyleKey: String = "dwafa"

            override val unselectedPressedBulbStyle: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

            override val unselectedPressedBulbStyleKey: String = "dwafa"
        }

        /**
         * Fill uses one DsColor token for every disabled state and for enabled idle. It switches
         * to Color(4279577257L) when enabled and focused and to Color(4279379346L) when enabled
         * and pressed. Disabled tiles therefore keep one fill while still taking the 0.96f pressed
         * scale. The icon key is white in every state and every bulb is Lusik.
         */
        @Immutable
        object Samsung : BaseStyle() {

            override val disabledSelectedDefaultCaptionTextColor: Color = DsColor.sofia.color

            override val disabledSelectedDefaultExtraTextColor: Color = Color(3087007743L)

            override val disabledSelectedDefaultFillColor: Color = DsColor.samsung.color

            override val disabledSelectedDefaultIconColorKey: SoleaColors = SoleaColors.white

            override val disabledSelectedDefaultScaleRatio: Float = 1f

            override val disabledSelectedFocusedCaptionTextColor: Color = DsColor.sofia.color

            override val disabledSelectedFocusedExtraTextColor: Color = Color(3087007743L)

            override val disabledSelectedFocusedFillColor: Color = DsColor.samsung.color

            override val disabledSelectedFocusedIconColorKey: SoleaColors = SoleaColors.white

            override val disabledSelectedFocusedScaleRatio: Float = 1f

            override val disabledSelectedPressedCaptionTextColor: Color = DsColor.sofia.color

            override val disabledSelectedPressedExtraTextColor: Color = Color(3087007743L)

            override val disabledSelectedPressedFillColor: Color = DsColor.samsung.color

            override val disabledSelectedPressedIconColorKey: SoleaColors = SoleaColors.white

            override val disabledSelectedPressedScaleRatio: Float = 0.96f

            override val disabledUnselectedDefaultCaptionTextColor: Color = DsColor.sofia.color

            override val disabledUnselectedDefaultExtraTextColor: Color = Color(3087007743L)

            override val disabledUnselectedDefaultFillColor: Color = DsColor.samsung.color

            override val disabledUnselectedDefaultIconColorKey: SoleaColors = SoleaColors.white

            override val disabledUnselectedDefaultScaleRatio: Float = 1f

            override val disabledUnselectedFocusedCaptionTextColor: Color = DsColor.sofia.color

            override val disabledUnselectedFocusedExtraTextColor: Color = Color(3087007743L)

            override val disabledUnselectedFocusedFillColor: Color = DsColor.samsung.color

            override val disabledUnselectedFocusedIconColorKey: SoleaColors = SoleaColors.white

            override val disabledUnselectedFocusedScaleRatio: Float = 1f

            override val disabledUnselectedPressedCaptionTextColor: Color = DsColor.sofia.color

            override val disabledUnselectedPressedExtraTextColor: Color = Color(3087007743L)

            override val disabledUnselectedPressedFillColor: Color = DsColor.samsung.color

            override val disabledUnselectedPressedIconColorKey: SoleaColors = SoleaColors.white

            override val disabledUnselectedPressedScaleRatio: Float = 0.96f

            override val enabledSelectedDefaultCaptionTextColor: Color = DsColor.sofia.color

            override val enabledSelectedDefaultExtraTextColor: Color = Color(3087007743L)

            override val enabledSelectedDefaultFillColor: Color = DsColor.samsung.color

            override val enabledSelectedDefaultIconColorKey: SoleaColors = SoleaColors.white

            override val enabledSelectedDefaultScaleRatio: Float = 1f

            override val enabledSelectedFocusedCaptionTextColor: Color = DsColor.sofia.color

            override val enabledSelectedFocusedExtraTextColor: Color = Color(3087007743L)

            override val enabledSelectedFocusedFillColor: Color = Color(4279577257L)

            override val enabledSelectedFocusedIconColorKey: SoleaColors = SoleaColors.white

            override val enabledSelectedFocusedScaleRatio: Float = 1f

            override val enabledSelectedPressedCaptionTextColor: Color = DsColor.sofia.color

            override val enabledSelectedPressedExtraTextColor: Color = Color(3087007743L)

            override val enabledSelectedPressedFillColor: Color = Color(4279379346L)

            override val enabledSelectedPressedIconColorKey: SoleaColors = SoleaColors.white

            override val enabledSelectedPressedScaleRatio: Float = 0.96f

            override val enabledUnselectedDefaultCaptionTextColor: Color = DsColor.sofia.color

            override val enabledUnselectedDefaultExtraTextColor: Color = Color(3087007743L)

            override val enabledUnselectedDefaultFillColor: Color = DsColor.samsung.color

            override val enabledUnselectedDefaultIconColorKey: SoleaColors = SoleaColors.white

            override val enabledUnselectedDefaultScaleRatio: Float = 1f

            override val enabledUnselectedFocusedCaptionTextColor: Color = DsColor.sofia.color

            override val enabledUnselectedFocusedExtraTextColor: Color = Color(3087007743L)

            override val enabledUnselectedFocusedFillColor: Color = Color(4279577257L)

            override val enabledUnselectedFocusedIconColorKey: SoleaColors = SoleaColors.white

            override val enabledUnselectedFocusedScaleRatio: Float = 1f

            override val enabledUnselectedPressedCaptionTextColor: Color = DsColor.sofia.color

            override val enabledUnselectedPressedExtraTextColor: Color = Color(3087007743L)

            override val enabledUnselectedPressedFillColor: Color = Color(4279379346L)

            override val enabledUnselectedPressedIconColorKey: SoleaColors = SoleaColors.white

            override val enabledUnselectedPressedScaleRatio: Float = 0.96f

            override val fillGradient: DsGradient = DsGradient.NO_GRADIENT

            /**
             * Every bulb style in this object is DsBulb.Style.Lusik with the key "lusik", as in
             * the third style.
             */
            override val selectedDefaultBulbStyle: DsBulb.Style.Lusik = DsBulb.Style.Lusik

            override val selectedDefaultBulbStyleKey: String = "lusik"

            override val selectedFocusedBulbStyle: DsBulb.Style.Lusik = DsBulb.Style.Lusik

            override val selectedFocusedBulbStyleKey: String = "lusik"

            override val selectedPressedBulbStyle: DsBulb.Style.Lusik = DsBulb.Style.Lusik

            override val selectedPressedBulbStyleKey: String = "lusik"

            override val unselectedDefaultBulbStyle: DsBulb.Style.Lusik = DsBulb.Style.Lusik

            override val unselectedDefaultBulbStyleKey: String = "lusik"

            override val unselectedFocusedBulbStyle: DsBulb.Style.Lusik = DsBulb.Style.Lusik

            override val unselectedFocusedBulbStyleKey: String = "lusik"

            override val unselectedPressedBulbStyle: DsBulb.Style.Lusik = DsBulb.Style.Lusik

            override val unselectedPressedBulbStyleKey: String = "lusik"
        }

        /**
         * Fill stays on berbera for all disabled states and for enabled idle; enabled focused and
         * enabled pressed share Color(4280820536L), so only the scale ratio tells those two apart.
         * Icon keys are bypass, the same as BaseStyle's default. This is the only style here with
         * a fill gradient.
         */
        @Immutable
        object Mercy : BaseStyle() {

            override val disabledSelectedDefaultCaptionTextColor: Color = DsColor.sofia.color

            override val disabledSelectedDefaultExtraTextColor: Color = DsColor.dublin.color

            override val disabledSelectedDefaultFillColor: Color = DsColor.berbera.color

            override val disabledSelectedDefaultIconColorKey: SoleaColors = SoleaColors.bypass

            override val disabledSelectedDefaultScaleRatio: Float = 1f

            override val disabledSelectedFocusedCaptionTextColor: Color = DsColor.sofia.color

            override val disabledSelectedFocusedExtraTextColor: Color = DsColor.dublin.color

            override val disabledSelectedFocusedFillColor: Color = DsColor.berbera.color

            override val disabledSelectedFocusedIconColorKey: SoleaColors = SoleaColors.bypass

            override val disabledSelectedFocusedScaleRatio: Float = 1f

            override val disabledSelectedPressedCaptionTextColor: Color = DsColor.sofia.color

            override val disabledSelectedPressedExtraTextColor: Color = DsColor.dublin.color

            override val disabledSelectedPressedFillColor: Color = DsColor.berbera.color

            override val disabledSelectedPressedIconColorKey: SoleaColors = SoleaColors.bypass

            override val disabledSelectedPressedScaleRatio: Float = 0.96f

            override val disabledUnselectedDefaultCaptionTextColor: Color = DsColor.sofia.color

            override val disabledUnselectedDefaultExtraTextColor: Color = DsColor.dublin.color

            override val disabledUnselectedDefaultFillColor: Color = DsColor.berbera.color

            override val disabledUnselectedDefaultIconColorKey: SoleaColors = SoleaColors.bypass

            override val disabledUnselectedDefaultScaleRatio: Float = 1f

            override val disabledUnselectedFocusedCaptionTextColor: Color = DsColor.sofia.color

            override val disabledUnselectedFocusedExtraTextColor: Color = DsColor.dublin.color

            override val disabledUnselectedFocusedFillColor: Color = DsColor.berbera.color

            override val disabledUnselectedFocusedIconColorKey: SoleaColors = SoleaColors.bypass

            override val disabledUnselectedFocusedScaleRatio: Float = 1f

            override val disabledUnselectedPressedCaptionTextColor: Color = DsColor.sofia.color

            override val disabledUnselectedPressedExtraTextColor: Color = DsColor.dublin.color

            override val disabledUnselectedPressedFillColor: Color = DsColor.berbera.color

            override val disabledUnselectedPressedIconColorKey: SoleaColors = SoleaColors.bypass

            override val disabledUnselectedPressedScaleRatio: Float = 0.96f

            override val enabledSelectedDefaultCaptionTextColor: Color = DsColor.sofia.color

            override val enabledSelectedDefaultExtraTextColor: Color = DsColor.dublin.color

            override val enabledSelectedDefaultFillColor: Color = DsColor.berbera.color

            override val enabledSelectedDefaultIconColorKey: SoleaColors = SoleaColors.bypass

            override val enabledSelectedDefaultScaleRatio: Float = 1f

            override val enabledSelectedFocusedCaptionTextColor: Color = DsColor.sofia.color

            override val enabledSelectedFocusedExtraTextColor: Color = DsColor.dublin.color

            override val enabledSelectedFocusedFillColor: Color = Color(4280820536L)

            override val enabledSelectedFocusedIconColorKey: SoleaColors = SoleaColors.bypass

            override val enabledSelectedFocusedScaleRatio: Float = 1f

            override val enabledSelectedPressedCaptionTextColor: Color = DsColor.sofia.color

            override val enabledSelectedPressedExtraTextColor: Color = DsColor.dublin.color

            override val enabledSelectedPressedFillColor: Color = Color(4280820536L)

            override val enabledSelectedPressedIconColorKey: SoleaColors = SoleaColors.bypass

            override val enabledSelectedPressedScaleRatio: Float = 0.96f

            override val enabledUnselectedDefaultCaptionTextColor: Color = DsColor.sofia.color

            override val enabledUnselectedDefaultExtraTextColor: Color = DsColor.dublin.color

            override val enabledUnselectedDefaultFillColor: Color = DsColor.berbera.color

            override val enabledUnselectedDefaultIconColorKey: SoleaColors = SoleaColors.bypass

            override val enabledUnselectedDefaultScaleRatio: Float = 1f

            override val enabledUnselectedFocusedCaptionTextColor: Color = DsColor.sofia.color

            override val enabledUnselectedFocusedExtraTextColor: Color = DsColor.dublin.color

            override val enabledUnselectedFocusedFillColor: Color = Color(4280820536L)

            override val enabledUnselectedFocusedIconColorKey: SoleaColors = SoleaColors.bypass

            override val enabledUnselectedFocusedScaleRatio: Float = 1f

            override val enabledUnselectedPressedCaptionTextColor: Color = DsColor.sofia.color

            override val enabledUnselectedPressedExtraTextColor: Color = DsColor.dublin.color

            override val enabledUnselectedPressedFillColor: Color = Color(4280820536L)

            override val enabledUnselectedPressedIconColorKey: SoleaColors = SoleaColors.bypass

            override val enabledUnselectedPressedScaleRatio: Float = 0.96f

            /**
             * An anonymous DsGradient subclass, created once when this object is initialized;
             * every read returns that same instance.
             */
            override val fillGradient: DsGradient = object : DsGradient() {
                override val startColor: Color = Color(2038574)

                override val endColor: Color = DsColor.varna.color

                // Points are two-element Float arrays; start and end share 0.5f as the second
                // element and differ only in the first, 0f against 1f.
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)

                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)

                override val angle: Float = 90f
            }

            override val selectedDefaultBulbStyle: DsBulb.Style.Lusik = DsBulb.Style.Lusik

            override val selectedDefaultBulbStyleKey: String = "lusik"

            override val selectedFocusedBulbStyle: DsBulb.Style.Lusik = DsBulb.Style.Lusik

            override val selectedFocusedBulbStyleKey: String = "lusik"

            override val selectedPressedBulbStyle: DsBulb.Style.Lusik = DsBulb.Style.Lusik

            override val selectedPressedBulbStyleKey: String = "lusik"

            override val unselectedDefaultBulbStyle: DsBulb.Style.Lusik = DsBulb.Style.Lusik

            override val unselectedDefaultBulbStyleKey: String = "lusik"

            override val unselectedFocusedBulbStyle: DsBulb.Style.Lusik = DsBulb.Style.Lusik

            override val unselectedFocusedBulbStyleKey: String = "lusik"

            override val unselectedPressedBulbStyle: DsBulb.Style.Lusik = DsBulb.Style.Lusik

            override val unselectedPressedBulbStyleKey: String = "lusik"
        }

        // Все значения стиля по ключу.
        val all: Map<String, BaseStyle> by lazy {
            // The map is built on the first read of all, which also initializes all three style
            // objects. Keys are lowercase and case-sensitive, and a get with any other key returns
            // null. A new style needs an entry here to be found by key.
            mapOf("default" to Default, "samsung" to Samsung, "mercy" to Mercy)
        }

    }
}
