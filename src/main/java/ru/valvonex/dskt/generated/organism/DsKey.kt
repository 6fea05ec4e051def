/*
 * Defines fixed styling values for one component, grouped into color, fill, size and layout
 * variants, each a singleton that overrides defaults from an open base class. A caller picks a
 * variant, either directly or by its lowercase key from an `all` map, and then reads plain values
 * or calls a selector lambda. The selector lambdas take an enabled flag and a TouchState and
 * return the matching one of the variant's state-specific fields. Icon colors come back as
 * SoleaColors keys, while text and fill colors are Compose Color values read from DsColor entries.
 * Nothing changes after construction, and the maps and the narrow and wide instances are built
 * lazily on first read.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

/**
 * Because DsKey and its nested variants are Kotlin objects, each variant is a single shared
 * instance, so every caller reading a variant gets the same values and the same selector lambdas.
 */
@Immutable
object DsKey {
    /**
     * In all five color variants below, the focused, hovered and touched states use
     * SoleaColors.white for icons and DsColor.sofia.color for text. Only the idle pair differs
     * between variants, and each variant sets the same idle pair for enabled and disabled. So for
     * these variants the enabled flag does not change the result; only the touch state does.
     */
    @Immutable
    object Color {
        /**
         * Holds one icon key and one text color for each of the eight combinations of enabled flag
         * and the four named touch states. Any field a subclass leaves alone stays at
         * SoleaColors.bypass or Color.Transparent, and the selectors return that default for the
         * matching state.
         */
        @Immutable
        open class BaseColor {
            open val disabledFocusedIconColorKey: SoleaColors = SoleaColors.bypass
            open val disabledFocusedTextColor: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Transparent
            open val disabledHoveredIconColorKey: SoleaColors = SoleaColors.bypass
            open val disabledHoveredTextColor: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Transparent
            open val disabledIdleIconColorKey: SoleaColors = SoleaColors.bypass
            open val disabledIdleTextColor: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Transparent
            open val disabledTouchedIconColorKey: SoleaColors = SoleaColors.bypass
            open val disabledTouchedTextColor: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Transparent
            open val enabledFocusedIconColorKey: SoleaColors = SoleaColors.bypass
            open val enabledFocusedTextColor: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Transparent
            open val enabledHoveredIconColorKey: SoleaColors = SoleaColors.bypass
            open val enabledHoveredTextColor: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Transparent
            open val enabledIdleIconColorKey: SoleaColors = SoleaColors.bypass
            open val enabledIdleTextColor: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Transparent
            open val enabledTouchedIconColorKey: SoleaColors = SoleaColors.bypass
            open val enabledTouchedTextColor: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Transparent

            /**
             * The lambda reads the open properties only when it is invoked, so virtual dispatch
             * returns each subclass's overridden values. Had it copied them while BaseColor's
             * constructor runs, the subclass fields would not yet be assigned. Example:
             * Grasin.iconColorKeyByState(false, TouchState.Idle) fails the first two branches,
             * matches the third and returns SoleaColors.green.
             */
            @Stable
            val iconColorKeyByState: (Boolean, TouchState) -> SoleaColors = { isEnabled: Boolean, touchState: TouchState ->
                when {
                    // Branches are tested top to bottom, disabled cases first, then enabled. A
                    // TouchState value other than the four named ones reaches the else branch,
                    // which returns the enabled touched key even when isEnabled is false.
                    !isEnabled && touchState == TouchState.Focused -> disabledFocusedIconColorKey
                    !isEnabled && touchState == TouchState.Hovered -> disabledHoveredIconColorKey
                    !isEnabled && touchState == TouchState.Idle -> disabledIdleIconColorKey
                    !isEnabled && touchState == TouchState.Touched -> disabledTouchedIconColorKey
                    isEnabled == true && touchState == TouchState.Focused -> enabledFocusedIconColorKey
                    isEnabled == true && touchState == TouchState.Hovered -> enabledHoveredIconColorKey
                    isEnabled == true && touchState == TouchState.Idle -> enabledIdleIconColorKey
                    isEnabled == true && touchState == TouchState.Touched -> enabledTouchedIconColorKey
                    else -> enabledTouchedIconColorKey
                }
            }

            /**
             * Uses the same branch order and fallback as iconColorKeyByState but selects text
             * colors. Example: Mirid.textColorByState(true, TouchState.Hovered) skips the four
             * disabled branches and the enabled focused branch, then returns DsColor.sofia.color.
             */
            @Stable
            val textColorByState: (Boolean, TouchState) -> androidx.compose.ui.graphics.Color = { isEnabled: Boolean, touchState: TouchState ->
                when {
                    !isEnabled && touchState == TouchState.Focused -> disabledFocusedTextColor
                    !isEnabled && touchState == TouchState.Hovered -> disabledHoveredTextColor
                    !isEnabled && touchState == TouchState.Idle -> disabledIdleTextColor
                    !isEnabled && touchState == TouchState.Touched -> disabledTouchedTextColor
                    isEnabled == true && touchState == TouchState.Focused -> enabledFocusedTextColor
                    isEnabled == true && touchState == TouchState.Hovered -> enabledHoveredTextColor
                    isEnabled == true && touchState == TouchState.Idle -> enabledIdleTextColor
                    isEnabled == true && touchState == TouchState.Touched -> enabledTouchedTextColor
                    else -> enabledTouchedTextColor
                }
            }
        }

        /**
         * The idle state uses the SoleaColors.green icon key with DsColor.beirut text, and the
         * other states use white icons with sofia text. This is one of two variants whose idle
         * icon key and text entry carry different names.
         */
        @Immutable
        object Grasin : BaseColor() {
            override val disabledFocusedIconColorKey: SoleaColors = SoleaColors.white
            override val disabledFocusedTextColor: androidx.compose.ui.graphics.Color = DsColor.sofia.color
            override val disabledHoveredIconColorKey: SoleaColors = SoleaColors.white
            override val disabledHoveredTextColor: androidx.compose.ui.graphics.Color = DsColor.sofia.color
            override val disabledIdleIconColorKey: SoleaColors = SoleaColors.green
            override val disabledIdleTextColor: androidx.compose.ui.graphics.Color = DsColor.beirut.color
            override val disabledTouchedIconColorKey: SoleaColors = SoleaColors.white
            override val disabledTouchedTextColor: androidx.compose.ui.graphics.Color = DsColor.sofia.color
            override val enabledFocusedIconColorKey: SoleaColors = SoleaColors.white
            override val enabledFocusedTextColor: androidx.compose.ui.graphics.Color = DsColor.sofia.color
            override val enabledHoveredIconColorKey: SoleaColors = SoleaColors.white
            override val enabledHoveredTextColor: androidx.compose.ui.graphics.Color = DsColor.sofia.color
            override val enabledIdleIconColorKey: SoleaColors = SoleaColors.green
            override val enabledIdleTextColor: androidx.compose.ui.graphics.Color = DsColor.beirut.color
            override val enabledTouchedIconColorKey: SoleaColors = SoleaColors.white
            override val enabledTouchedTextColor: androidx.compose.ui.graphics.Color = DsColor.sofia.color
        }

        /**
         * The idle state pairs SoleaColors.alexandria with DsColor.alexandria, and every other
         * state uses the shared white and sofia values.
         */
        @Immutable
        object Mirid : BaseColor() {
            override val disabledFocusedIconColorKey: SoleaColors = SoleaColors.white
            override val disabledFocusedTextColor: androidx.compose.ui.graphics.Color = DsColor.sofia.color
            override val disabledHoveredIconColorKey: SoleaColors = SoleaColors.white
            override val disabledHoveredTextColor: androidx.compose.ui.graphics.Color = DsColor.sofia.color
            override val disabledIdleIconColorKey: SoleaColors = SoleaColors.alexandria
            override val disabledIdleTextColor: androidx.compose.ui.graphics.Color = DsColor.alexandria.color
            override val disabledTouchedIconColorKey: SoleaColors = SoleaColors.white
            override val disabledTouchedTextColor: androidx.compose.ui.graphics.Color = DsColor.sofia.color
            override val enabledFocusedIconColorKey: SoleaColors = SoleaColors.white
            override val enabledFocusedTextColor: androidx.compose.ui.graphics.Color = DsColor.sofia.color
            override val enabledHoveredIconColorKey: SoleaColors = SoleaColors.white
            override val enabledHoveredTextColor: androidx.compose.ui.graphics.Color = DsColor.sofia.color
            override val enabledIdleIconColorKey: SoleaColors = SoleaColors.alexandria
            override val enabledIdleTextColor: androidx.compose.ui.graphics.Color = DsColor.alexandria.color
            override val enabledTouchedIconColorKey: SoleaColors = SoleaColors.white
            override val enabledTouchedTextColor: androidx.compose.ui.graphics.Color = DsColor.sofia.color
        }

        /**
         * The idle state pairs SoleaColors.tbilisi with DsColor.tbilisi, and every other state
         * uses the shared white and sofia values.
         */
        @Immutable
        object Miry : BaseColor() {
            override val disabledFocusedIconColorKey: SoleaColors = SoleaColors.white
            override val disabledFocusedTextColor: androidx.compose.ui.graphics.Color = DsColor.sofia.color
            override val disabledHoveredIconColorKey: SoleaColors = SoleaColors.white
            override val disabledHoveredTextColor: androidx.compose.ui.graphics.Color = DsColor.sofia.color
            override val disabledIdleIconColorKey: SoleaColors = SoleaColors.tbilisi
            override val disabledIdleTextColor: androidx.compose.ui.graphics.Color = DsColor.tbilisi.color
            override val disabledTouchedIconColorKey: SoleaColors = SoleaColors.white
            override val disabledTouchedTextColor: androidx.compose.ui.graphics.Color = DsColor.sofia.color
            override val enabledFocusedIconColorKey: SoleaColors = SoleaColors.white
            override val enabledFocusedTextColor: androidx.compose.ui.graphics.Color = DsColor.sofia.color
            override val enabledHoveredIconColorKey: SoleaColors = SoleaColors.white
            override val enabledHoveredTextColor: androidx.compose.ui.graphics.Color = DsColor.sofia.color
            override val enabledIdleIconColorKey: SoleaColors = SoleaColors.tbilisi
            override val enabledIdleTextColor: androidx.compose.ui.graphics.Color = DsColor.tbilisi.color
            override val enabledTouchedIconColorKey: SoleaColors = SoleaColors.white
            override val enabledTouchedTextColor: androidx.compose.ui.graphics.Color = DsColor.sofia.color
        }

        /**
         * The idle state pairs the SoleaColors.red icon key with DsColor.madrid text, so the two
         * idle names differ as they do in Grasin.
         */
        @Immutable
        object Montin : BaseColor() {
            override val disabledFocusedIconColorKey: SoleaColors = SoleaColors.white
            override val disabledFocusedTextColor: androidx.compose.ui.graphics.Color = DsColor.sofia.color
            override val disabledHoveredIconColorKey: SoleaColors = SoleaColors.white
            override val disabledHoveredTextColor: androidx.compose.ui.graphics.Color = DsColor.sofia.color
            override val disabledIdleIconColorKey: SoleaColors = SoleaColors.red
            override val disabledIdleTextColor: androidx.compose.ui.graphics.Color = DsColor.madrid.color
            override val disabledTouchedIconColorKey: SoleaColors = SoleaColors.white
            override val disabledTouchedTextColor: androidx.compose.ui.graphics.Color = DsColor.sofia.color
            override val enabledFocusedIconColorKey: SoleaColors = SoleaColors.white
            override val enabledFocusedTextColor: androidx.compose.ui.graphics.Color = DsColor.sofia.color
            override val enabledHoveredIconColorKey: SoleaColors = SoleaColors.white
            override val enabledHoveredTextColor: androidx.compose.ui.graphics.Color = DsColor.sofia.color
            override val enabledIdleIconColorKey: SoleaColors = SoleaColors.red
            override val enabledIdleTextColor: androidx.compose.ui.graphics.Color = DsColor.madrid.color
            override val enabledTouchedIconColorKey: SoleaColors = SoleaColors.white
            override val enabledTouchedTextColor: androidx.compose.ui.graphics.Color = DsColor.sofia.color
        }

        /**
         * The idle state pairs SoleaColors.rome with DsColor.rome, and every other state uses the
         * shared white and sofia values.
         */
        @Immutable
        object Ritri : BaseColor() {
            override val disabledFocusedIconColorKey: SoleaColors = SoleaColors.white
            override val disabledFocusedTextColor: androidx.compose.ui.graphics.Color = DsColor.sofia.color
            override val disabledHoveredIconColorKey: SoleaColors = SoleaColors.white
            override val disabledHoveredTextColor: androidx.compose.ui.graphics.Color = DsColor.sofia.color
            override val disabledIdleIconColorKey: SoleaColors = SoleaColors.rome
            override val disabledIdleTextColor: androidx.compose.ui.graphics.Color = DsColor.rome.color
            override val disabledTouchedIconColorKey: SoleaColors = SoleaColors.white
            override val disabledTouchedTextColor: androidx.compose.ui.graphics.Color = DsColor.sofia.color
            override val enabledFocusedIconColorKey: SoleaColors = SoleaColors.white
            override val enabledFocusedTextColor: androidx.compose.ui.graphics.Color = DsColor.sofia.color
            override val enabledHoveredIconColorKey: SoleaColors = SoleaColors.white
            override val enabledHoveredTextColor: androidx.compose.ui.graphics.Color = DsColor.sofia.color
            override val enabledIdleIconColorKey: SoleaColors = SoleaColors.rome
            override val enabledIdleTextColor: androidx.compose.ui.graphics.Color = DsColor.rome.color
            override val enabledTouchedIconColorKey: SoleaColors = SoleaColors.white
            override val enabledTouchedTextColor: androidx.compose.ui.graphics.Color = DsColor.sofia.color
        }

        /**
         * Looks up color variants by lowercase string key, and get returns null for an unknown or
         * differently cased key. mapOf keeps insertion order, so iteration yields grasin, miry,
         * montin, ritri, mirid, which is not the declaration order. The map is built once, on
         * first access.
         */
        val all by lazy {
            mapOf(
                "grasin" to DsKey.Color.Grasin,
                "miry" to DsKey.Color.Miry,
                "montin" to DsKey.Color.Montin,
                "ritri" to DsKey.Color.Ritri,
                "mirid" to DsKey.Color.Mirid,
            )
        }
    }

    /**
     * Both fill variants use DsColor.madrid for every non-idle state, whether enabled or disabled.
     * They differ only in the idle fill, which is again the same for both enabled values.
     */
    @Immutable
    object Fill {
        /**
         * Holds one fill color for each of the eight enabled-flag and touch-state combinations.
         * Each defaults to Color.Transparent, so a subclass that leaves a field alone draws no
         * fill in that state.
         */
        @Immutable
        open class BaseFill {
            open val disabledFocusedFillColor: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Transparent
            open val disabledHoveredFillColor: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Transparent
            open val disabledIdleFillColor: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Transparent
            open val disabledTouchedFillColor: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Transparent
            open val enabledFocusedFillColor: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Transparent
            open val enabledHoveredFillColor: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Transparent
            open val enabledIdleFillColor: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Transparent
            open val enabledTouchedFillColor: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Transparent

            /**
             * Reads the overridden fields at call time, as the color selectors do, and sends any
             * unnamed TouchState to the enabled touched fill. Example:
             * Kaustus.fillColorByState(true, TouchState.Idle) matches the seventh branch and
             * returns DsColor.varna.color, while any touched call on Kaustus returns madrid.
             */
            @Stable
            val fillColorByState: (Boolean, TouchState) -> androidx.compose.ui.graphics.Color = { isEnabled: Boolean, touchState: TouchState ->
                when {
                    !isEnabled && touchState == TouchState.Focused -> disabledFocusedFillColor
                    !isEnabled && touchState == TouchState.Hovered -> disabledHoveredFillColor
                    !isEnabled && touchState == TouchState.Idle -> disabledIdleFillColor
                    !isEnabled && touchState == TouchState.Touched -> disabledTouchedFillColor
                    isEnabled == true && touchState == TouchState.Focused -> enabledFocusedFillColor
                    isEnabled == true && touchState == TouchState.Hovered -> enabledHoveredFillColor
                    isEnabled == true && touchState == TouchState.Idle -> enabledIdleFillColor
                    isEnabled == true && touchState == TouchState.Touched -> enabledTouchedFillColor
                    else -> enabledTouchedFillColor
                }
            }
        }

        /**
         * The idle fill is DsColor.varna and every other state is madrid.
         */
        @Immutable
        object Kaustus : BaseFill() {
            override val disabledFocusedFillColor: androidx.compose.ui.graphics.Color = DsColor.madrid.color
            override val disabledHoveredFillColor: androidx.compose.ui.graphics.Color = DsColor.madrid.color
            override val disabledIdleFillColor: androidx.compose.ui.graphics.Color = DsColor.varna.color
            override val disabledTouchedFillColor: androidx.compose.ui.graphics.Color = DsColor.madrid.color
            override val enabledFocusedFillColor: androidx.compose.ui.graphics.Color = DsColor.madrid.color
            override val enabledHoveredFillColor: androidx.compose.ui.graphics.Color = DsColor.madrid.color
            override val enabledIdleFillColor: androidx.compose.ui.graphics.Color = DsColor.varna.color
            override val enabledTouchedFillColor: androidx.compose.ui.graphics.Color = DsColor.madrid.color
        }

        /**
         * The idle fill is DsColor.berbera and every other state is madrid.
         */
        @Immutable
        object Yukka : BaseFill() {
            override val disabledFocusedFillColor: androidx.compose.ui.graphics.Color = DsColor.madrid.color
            override val disabledHoveredFillColor: androidx.compose.ui.graphics.Color = DsColor.madrid.color
            override val disabledIdleFillColor: androidx.compose.ui.graphics.Color = DsColor.berbera.color
            override val disabledTouchedFillColor: androidx.compose.ui.graphics.Color = DsColor.madrid.color
            override val enabledFocusedFillColor: androidx.compose.ui.graphics.Color = DsColor.madrid.color
            override val enabledHoveredFillColor: androidx.compose.ui.graphics.Color = DsColor.madrid.color
            override val enabledIdleFillColor: androidx.compose.ui.graphics.Color = DsColor.berbera.color
            override val enabledTouchedFillColor: androidx.compose.ui.graphics.Color = DsColor.madrid.color
        }

        /**
         * Looks up fill variants by lowercase key in insertion order, returning null for a missing
         * key. Like the color map, it is created lazily once.
         */
        val all by lazy {
            mapOf(
                "kaustus" to DsKey.Fill.Kaustus,
                "yukka" to DsKey.Fill.Yukka,
            )
        }
    }

    /**
     * Unlike the other base types, Narrow is used directly: narrow constructs an instance of it,
     * and Wide extends it. Its values do not depend on touch state, and only the opacity depends
     * on the enabled flag.
     */
    @Immutable
    open class Narrow {
        /**
         * The opacity applied when disabled, and the value opacityByState returns for false.
         */
        open val disabledOpacity: Float = 0.32f
        open val enabledOpacity: Float = 1.0f
        /**
         * The gravity values are plain strings, and every one is "center" here and in Wide. No
         * type restricts the allowed values, so a consumer must accept exactly the strings
         * written.
         */
        open val iconGravityX: String = "center"
        open val iconGravityY: String = "center"
        open val rounding: Dp = 4.dp
        open val textGravityX: String = "center"
        open val textGravityY: String = "center"
        open val textTypo: DsTypo = DsTypo.amphiris

        /**
         * Reads disabledOpacity or enabledOpacity at call time, so a subclass override is honored.
         * Example: opacityByState(false) returns 0.32f on both narrow and wide, and
         * opacityByState(true) returns 1.0f.
         */
        @Stable
        val opacityByState: (Boolean) -> Float = { isEnabled: Boolean ->
            when {
                !isEnabled -> disabledOpacity
                isEnabled == true -> enabledOpacity
                else -> enabledOpacity
            }
        }
    }

    /**
     * All six size variants share a height of 32.dp. Marcetei alone sets widthMin (36.dp) and
     * leaves width at 0.dp. The other five set a fixed width of 36, 46, 60, 84 or 124 dp and leave
     * widthMin at 0.dp.
     */
    @Immutable
    object Size {
        /**
         * Every dimension defaults to 0.dp, so a subclass that leaves a field alone reports zero
         * for it.
         */
        @Immutable
        open class BaseSize {
            open val height: Dp = 0.dp
            open val width: Dp = 0.dp
            open val widthMin: Dp = 0.dp
        }

        /**
         * The only size variant with a minimum width rather than a fixed width.
         */
        @Immutable
        object Marcetei : BaseSize() {
            override val height: Dp = 32.dp
            override val width: Dp = 0.dp
            override val widthMin: Dp = 36.dp
        }

        @Immutable
        object Prorel : BaseSize() {
            override val height: Dp = 32.dp
            override val width: Dp = 36.dp
            override val widthMin: Dp = 0.dp
        }

        @Immutable
        object Spurbai : BaseSize() {
            override val height: Dp = 32.dp
            override val width: Dp = 46.dp
            override val widthMin: Dp = 0.dp
        }

        @Immutable
        object Ardakhor : BaseSize() {
            override val height: Dp = 32.dp
            override val width: Dp = 60.dp
            override val widthMin: Dp = 0.dp
        }

        @Immutable
        object Hubkhan : BaseSize() {
            override val height: Dp = 32.dp
            override val width: Dp = 84.dp
            override val widthMin: Dp = 0.dp
        }

        @Immutable
        object Buqarba : BaseSize() {
            override val height: Dp = 32.dp
            override val width: Dp = 124.dp
            override val widthMin: Dp = 0.dp
        }

        /**
         * Looks up size variants by lowercase key in declaration order, returning null for a
         * missing key. The map is built lazily once.
         */
        val all by lazy {
            mapOf(
                "marcetei" to DsKey.Size.Marcetei,
                "prorel" to DsKey.Size.Prorel,
                "spurbai" to DsKey.Size.Spurbai,
                "ardakhor" to DsKey.Size.Ardakhor,
                "hubkhan" to DsKey.Size.Hubkhan,
                "buqarba" to DsKey.Size.Buqarba,
            )
        }
    }

    /**
     * Every override repeats the default Narrow already gives, so narrow and wide currently return
     * identical values. Editing a value in one does not change the other, because Wide's overrides
     * replace Narrow's defaults rather than reading them.
     */
    @Immutable
    object Wide : Narrow() {
        override val disabledOpacity: Float = 0.32f
        override val enabledOpacity: Float = 1.0f
        override val iconGravityX: String = "center"
        override val iconGravityY: String = "center"
        override val rounding: Dp = 4.dp
        override val textGravityX: String = "center"
        override val textGravityY: String = "center"
        override val textTypo: DsTypo = DsTypo.amphiris
    }

    /**
     * Constructs one Narrow instance on first read and returns it on every later read. The default
     * lazy is synchronized, so concurrent first reads still share a single instance.
     */
    val narrow by lazy { DsKey.Narrow() }
    /**
     * Returns the Wide object itself, typed as Wide. Because Wide extends Narrow, callers can
     * treat narrow and wide through the same Narrow members, opacityByState included.
     */
    val wide by lazy { DsKey.Wide }
}
