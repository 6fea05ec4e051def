/*
 * Holds the fixed layout and appearance values for an option component as singleton Kotlin objects
 * for Jetpack Compose. Size and Style each have a base class whose open properties default to
 * zero, null, transparent or no-effect values. Subclasses override those defaults, and string keys
 * in each `all` map let a caller pick a variant by name. BaseStyle exposes selector lambdas that
 * map a TouchState to the value for that state, reading the overriding object's properties when
 * called. Narrow and Wide carry horizontal gravity strings, reached through the lazy narrow and
 * wide properties.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.DsShadow
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
object DsOption {

    /**
     * Built on first access by the default synchronized lazy delegate, so every read returns the
     * same Narrow instance rather than a new one.
     */
    val narrow by lazy {
        Narrow()
    }

    /**
     * Wide is already a singleton object; the lazy wrapper only defers touching it until first
     * read. The declared type of this property is Wide, not Narrow.
     */
    val wide by lazy {
        Wide
    }

    /**
     * Open so that Wide can subclass it. Both members hold the plain string "center", and nothing
     * here checks what the string contains.
     */
    @Immutable
    open class Narrow {
        /**
         * A getter with no backing field, so it returns the literal on each call, and an override
         * replaces it completely.
         */
        open val captionGravityX: String get() = "center"
        /**
         * Unlike captionGravityX, this has a backing field that Narrow's constructor assigns. That
         * assignment still runs when Wide is built, even though Wide overrides the property.
         */
        open val iconGravityX: String = "center"
    }

    /**
     * Overrides both properties with the same "center" value that Narrow has, so the two variants
     * currently return equal strings.
     */
    @Immutable
    object Wide : Narrow() {
        override val captionGravityX = "center"
        /**
         * Copies captionGravityX through its overridden getter. This works because captionGravityX
         * is declared, and so assigned, on the line above. Swapping the two lines would make this
         * read Wide's field before it is set and store null in a non-null String.
         */
        override val iconGravityX = captionGravityX
    }

    @Immutable
    object Size {
        /**
         * Lazy, insertion-ordered map from a size key to its singleton. get returns null for an
         * unknown key, so callers have to handle a missing entry. A new size object is reachable
         * by name only after it is added here.
         */
        val all: Map<String, BaseSize> by lazy {
            mapOf(
                "mitu" to Mitu,
                "muta" to Muta,
                "oron" to Oron,
                "plas" to Plas,
                "rena" to Rena,
                "stut" to Stut,
                "teli" to Teli
            )
        }

        /**
         * Every property is a getter that returns a zero or null default. A subclass sets only
         * what it needs, and anything left out reads as 0.dp, 0 or null rather than failing.
         */
        @Immutable
        open class BaseSize {
            open val captionHeight: Dp get() = 0.dp
            open val captionLineCount: Int get() = 0
            /**
             * null is the one default that can reach a caller as missing typography. Every size
             * object in this file overrides it with a DsTypo value.
             */
            open val captionTypo: DsTypo? get() = null
            open val captionOffsetTop: Dp get() = 0.dp
            open val height: Dp get() = 0.dp
            open val iconOffsetTop: Dp get() = 0.dp
            open val iconSize: Dp get() = 0.dp
            open val padLeft: Dp get() = 0.dp
            open val padRight: Dp get() = 0.dp
            open val rounding: Dp get() = 0.dp
        }

        /**
         * Teli and Rena share caption height, line count, typography, side padding and rounding.
         * Teli is 4.dp taller at 36.dp and places caption and icon 8.dp from the top instead of
         * 6.dp.
         */
        @Immutable
        object Teli : BaseSize() {
            override val captionHeight = 20.dp
            override val captionLineCount = 1
            override val captionOffsetTop: Dp = 8.dp
            override val captionTypo = DsTypo.amphiris

            override val height = 36.dp

            override val iconOffsetTop = 8.dp
            override val iconSize = 20.dp

            override val padLeft = 2.dp
            override val padRight = 2.dp
            override val rounding = 8.dp
        }

        /**
         * The largest entry by height and icon size. Its properties are listed in a different
         * order from the other sizes, which has no effect because none of them reads another.
         */
        @Immutable
        object Plas : BaseSize() {
            override val height = 80.dp

            override val iconOffsetTop = 12.dp
            override val iconSize = 56.dp

            override val padLeft = 12.dp
            override val padRight = 12.dp
            override val rounding = 20.dp

            override val captionHeight = 24.dp
            override val captionLineCount = 1
            override val captionOffsetTop: Dp = 28.dp
            override val captionTypo = DsTypo.rhetia
        }

        @Immutable
        object Rena : BaseSize() {
            override val captionHeight = 20.dp
            override val captionLineCount = 1
            override val captionOffsetTop: Dp = 6.dp
            override val captionTypo = DsTypo.amphiris

            override val height = 32.dp

            /**
             * Both icon values come from the caption values above, so the icon is 20.dp and sits
             * 6.dp from the top. They have to stay below those declarations, because moved above
             * they would read the caption fields before those fields are assigned.
             */
            override val iconOffsetTop = captionOffsetTop
            override val iconSize = captionHeight

            override val padLeft = 2.dp
            override val padRight = 2.dp
            override val rounding = 8.dp
        }

        /**
         * Muta and Oron hold identical values except rounding: 16.dp here against 12.dp in Oron.
         * They are separate objects, so changing one does not change the other.
         */
        @Immutable
        object Muta : BaseSize() {
            override val captionHeight = 24.dp
            override val captionLineCount = 1
            override val captionOffsetTop: Dp = 14.dp
            override val captionTypo = DsTypo.rhetia

            override val height = 52.dp

            override val iconOffsetTop = 10.dp
            override val iconSize = 32.dp

            override val padLeft = 8.dp
            override val padRight = 8.dp
            override val rounding = 16.dp
        }

        @Immutable
        object Oron : BaseSize() {
            override val captionHeight = 24.dp
            override val captionLineCount = 1
            override val captionOffsetTop: Dp = 14.dp
            override val captionTypo = DsTypo.rhetia

            override val height = 52.dp

            override val iconOffsetTop = 10.dp
            override val iconSize = 32.dp

            override val padLeft = 8.dp
            override val padRight = 8.dp
            override val rounding = 12.dp
        }

        /**
         * Stut is the only size with unequal side padding, 12.dp left and 8.dp right. Otherwise it
         * matches Mitu except for rounding, which is 12.dp here and 8.dp in Mitu.
         */
        @Immutable
        object Stut : BaseSize() {
            override val captionHeight = 20.dp
            override val captionLineCount = 1
            override val captionOffsetTop: Dp = 10.dp
            override val captionTypo = DsTypo.amphiris

            override val height = 40.dp

            override val iconOffsetTop = 12.dp
            override val iconSize = 16.dp

            override val padLeft = 12.dp
            override val padRight = 8.dp
            override val rounding = 12.dp
        }

        /**
         * Same height, offsets, caption values and icon size as Stut, with symmetric 12.dp padding
         * on both sides.
         */
        @Immutable
        object Mitu : BaseSize() {
            override val captionHeight = 20.dp
            override val captionLineCount = 1
            override val captionOffsetTop: Dp = 10.dp
            override val captionTypo = DsTypo.amphiris

            override val height = 40.dp

            override val iconOffsetTop = 12.dp
            override val iconSize = 16.dp

            override val padLeft = 12.dp
            override val padRight = 12.dp
            override val rounding = 8.dp
        }
    }

    @Immutable
    object Style {
        /**
         * Lazy, insertion-ordered lookup from a style key to its singleton. get returns null for a
         * key that is not listed, and a new style object is reachable by name only once it is
         * added here.
         */
        val all: Map<String, BaseStyle> by lazy {
            mapOf(
                "boymon" to Boymon,
                "claton" to Claton,
                "merne" to Merne,
                "tritia" to Tritia,
                "vane" to Vane,
                "vatas" to Vatas
            )
        }

        /**
         * Each selector lambda captures this and reads the open properties only when invoked. It
         * therefore returns the overriding object's values, even though the lambdas are assigned
         * in BaseStyle's constructor before any subclass field is set. For example,
         * Boymon.fillColorByState(TouchState.Touched) reads touchedFillColor and returns
         * Color(0xFFDF063F).
         */
        @Immutable
        open class BaseStyle {
            // Selectors that pick the value matching the given touch state
            val fillColorByState: (TouchState) -> Color = {
                when (it) {
                    // Each when is used as an expression with no else branch, so it must cover
                    // every TouchState. Adding a new state makes all eight selectors fail to
                    // compile until a branch is added to each.
                    TouchState.Focused -> focusedFillColor
                    TouchState.Touched -> touchedFillColor
                    TouchState.Hovered -> hoveredFillColor
                    TouchState.Idle -> idleFillColor
                }
            }

            /**
             * Kept separate from captionTextColorByState because some styles, such as Boymon and
             * Vane, give the checkbox caption a different color from the plain caption in the same
             * state.
             */
            val checkboxCaptionTextColorByState: (TouchState) -> Color = {
                when (it) {
                    TouchState.Focused -> focusedCheckboxCaptionTextColor
                    TouchState.Touched -> touchedCheckboxCaptionTextColor
                    TouchState.Hovered -> hoveredCheckboxCaptionTextColor
                    TouchState.Idle -> idleCheckboxCaptionTextColor
                }
            }

            /**
             * Returns DsGradient.NO_GRADIENT unless a style overrides it; in this file, only Vane
             * does.
             */
            val fillGradientByState: (TouchState) -> DsGradient = {
                when (it) {
                    TouchState.Focused -> focusedFillGradient
                    TouchState.Touched -> touchedFillGradient
                    TouchState.Hovered -> hoveredFillGradient
                    TouchState.Idle -> idleFillGradient
                }
            }

            /**
             * Every style in this file returns 1f for each state except Touched, which returns
             * 0.96f. The base default of 0f applies only to a style that leaves these properties
             * unset.
             */
            val scaleRatioByState: (TouchState) -> Float = {
                when (it) {
                    TouchState.Focused -> focusedScaleRatio
                    TouchState.Touched -> touchedScaleRatio
                    TouchState.Hovered -> hoveredScaleRatio
                    TouchState.Idle -> idleScaleRatio
                }
            }

            /**
             * Only Claton and Merne return a shadow other than DsShadow.NO_SHADOW, and they do so
             * in all four states.
             */
            val shadowByState: (TouchState) -> DsShadow = {
                when (it) {
                    TouchState.Focused -> focusedShadow
                    TouchState.Touched -> touchedShadow
                    TouchState.Hovered -> hoveredShadow
                    TouchState.Idle -> idleShadow
                }
            }

            val captionTextColorByState: (TouchState) -> Color = {
                when (it) {
                    TouchState.Focused -> focusedCaptionTextColor
                    TouchState.Touched -> touchedCaptionTextColor
                    TouchState.Hovered -> hoveredCaptionTextColor
                    TouchState.Idle -> idleCaptionTextColor
                }
            }

            /**
             * Returns a SoleaColors key rather than a Color value, with SoleaColors.bypass as the
             * base default.
             */
            val iconColorKeyByState: (TouchState) -> SoleaColors = {
                when (it) {
                    TouchState.Focused -> focusedIconColorKey
                    TouchState.Touched -> touchedIconColorKey
                    TouchState.Hovered -> hoveredIconColorKey
                    TouchState.Idle -> idleIconColorKey
                }
            }

            /**
             * Every style here returns 200 for all states; a style that leaves these properties
             * unset gets 0.
             */
            val transitionDurationByState: (TouchState) -> Int = {
                when (it) {
                    TouchState.Focused -> focusedTransitionDuration
                    TouchState.Touched -> touchedTransitionDuration
                    TouchState.Hovered -> hoveredTransitionDuration
                    TouchState.Idle -> idleTransitionDuration
                }
            }

            /**
             * Defaults written with an initializer get a backing field in BaseStyle that is still
             * assigned when a subclass overrides the property. The getter-only defaults have no
             * backing field. Either way, the selectors see the subclass value.
             */
            open val focusedCaptionTextColor: Color = Color.Transparent
            open val focusedCheckboxCaptionTextColor: Color = Color.Transparent
            open val focusedFillColor: Color = Color.Transparent
            open val focusedFillGradient: DsGradient = DsGradient.NO_GRADIENT
            open val focusedIconColorKey: SoleaColors = SoleaColors.bypass
            open val focusedScaleRatio: Float get() = 0f
            open val focusedShadow: DsShadow = DsShadow.NO_SHADOW
            open val focusedTransitionDuration: Int get() = 0

            open val hoveredCaptionTextColor: Color = Color.Transparent
            open val hoveredCheckboxCaptionTextColor: Color = Color.Transparent
            open val hoveredFillColor: Color = Color.Transparent
            open val hoveredFillGradient: DsGradient = DsGradient.NO_GRADIENT
            open val hoveredIconColorKey: SoleaColors = SoleaColors.bypass
            open val hoveredScaleRatio: Float get() = 0f
            open val hoveredShadow: DsShadow = DsShadow.NO_SHADOW
            open val hoveredTransitionDuration: Int get() = 0

            open val idleCaptionTextColor: Color = Color.Transparent
            open val idleCheckboxCaptionTextColor: Color = Color.Transparent
            open val idleFillColor: Color = Color.Transparent
            open val idleFillGradient: DsGradient = DsGradient.NO_GRADIENT
            open val idleIconColorKey: SoleaColors = SoleaColors.bypass
            open val idleScaleRatio: Float get() = 0f
            open val idleShadow: DsShadow = DsShadow.NO_SHADOW
            open val idleTransitionDuration: Int get() = 0

            open val touchedCaptionTextColor: Color = Color.Transparent
            open val touchedCheckboxCaptionTextColor: Color = Color.Transparent
            open val touchedFillColor: Color = Color.Transparent
            open val touchedFillGradient: DsGradient = DsGradient.NO_GRADIENT
            open val touchedIconColorKey: SoleaColors = SoleaColors.bypass
            open val touchedScaleRatio: Float get() = 0f
            open val touchedShadow: DsShadow = DsShadow.NO_SHADOW
            open val touchedTransitionDuration: Int get() = 0
        }

        /**
         * Boymon and Vatas match in the focused and hovered states. They differ in idle fill
         * (Color.Transparent here, Color(0x14FFFFFF) in Vatas) and in the touched caption and fill
         * colors.
         */
        @Immutable
        object Boymon : BaseStyle() {
            override val focusedCaptionTextColor = DsColor.sofia.color
            override val focusedCheckboxCaptionTextColor = DsColor.axum.color
            override val focusedFillColor = Color(0xB7F30745)
            override val focusedFillGradient = DsGradient.NO_GRADIENT
            override val focusedIconColorKey = SoleaColors.white
            override val focusedScaleRatio = 1f
            override val focusedShadow = DsShadow.NO_SHADOW
            override val focusedTransitionDuration = 200
            override val hoveredCaptionTextColor = DsColor.sofia.color
            override val hoveredCheckboxCaptionTextColor = DsColor.axum.color
            override val hoveredFillColor = DsColor.madrid.color
            override val hoveredFillGradient = DsGradient.NO_GRADIENT
            override val hoveredIconColorKey = SoleaColors.white
            override val hoveredScaleRatio = 1f
            override val hoveredShadow = DsShadow.NO_SHADOW
            override val hoveredTransitionDuration = 200
            override val idleCaptionTextColor = Color(0xB7FFFFFF)
            override val idleCheckboxCaptionTextColor = DsColor.axum.color
            override val idleFillColor = Color.Transparent
            override val idleFillGradient = DsGradient.NO_GRADIENT
            override val idleIconColorKey = SoleaColors.tbilisi
            override val idleScaleRatio = 1f
            override val idleShadow = DsShadow.NO_SHADOW
            override val idleTransitionDuration = 200
            override val touchedCaptionTextColor = DsColor.sofia.color
            override val touchedCheckboxCaptionTextColor = DsColor.axum.color
            override val touchedFillColor = Color(0xFFDF063F)
            override val touchedFillGradient = DsGradient.NO_GRADIENT
            override val touchedIconColorKey = SoleaColors.white
            override val touchedScaleRatio = 0.96f
            override val touchedShadow = DsShadow.NO_SHADOW
            override val touchedTransitionDuration = 200
        }

        /**
         * Claton, Merne and Tritia share the same focused, hovered and touched colors and icon
         * keys. They differ in idle values and in whether shadows are set.
         */
        @Immutable
        object Claton : BaseStyle() {
            override val focusedCaptionTextColor = DsColor.sofia.color
            override val focusedCheckboxCaptionTextColor = DsColor.sofia.color
            override val focusedFillColor = DsColor.madrid.color
            override val focusedFillGradient = DsGradient.NO_GRADIENT
            override val focusedIconColorKey = SoleaColors.sofiaKano
            override val focusedScaleRatio = 1f
            /**
             * Each state builds its own anonymous DsShadow object when Claton is initialized. The
             * focused, hovered and touched shadows hold identical values; only idleShadow uses a
             * different color.
             */
            override val focusedShadow = object : DsShadow() {
                override val blurRadius = 16.dp
                override val offsetX = 0.dp
                override val offsetY = 4.dp
                override val color: Color = Color(0x51F30745)
            }
            override val focusedTransitionDuration = 200
            override val hoveredCaptionTextColor = DsColor.sofia.color
            override val hoveredCheckboxCaptionTextColor = DsColor.sofia.color
            override val hoveredFillColor = DsColor.madrid.color
            override val hoveredFillGradient = DsGradient.NO_GRADIENT
            override val hoveredIconColorKey = SoleaColors.sofiaKano
            override val hoveredScaleRatio = 1f
            override val hoveredShadow = object : DsShadow() {
                override val blurRadius = 16.dp
                override val offsetX = 0.dp
                override val offsetY = 4.dp
                override val color: Color = Color(0x51F30745)
            }
            override val hoveredTransitionDuration = 200
            override val idleCaptionTextColor = Color(0xB7FFFFFF)
            override val idleCheckboxCaptionTextColor = Color(0xB7FFFFFF)
            override val idleFillColor = DsColor.varna.color
            override val idleFillGradient = DsGradient.NO_GRADIENT
            override val idleIconColorKey = SoleaColors.sofiaAxum
            override val idleScaleRatio = 1f
            override val idleShadow = object : DsShadow() {
                override val blurRadius = 16.dp
                override val offsetX = 0.dp
                override val offsetY = 4.dp
                override val color: Color = Color(0x511F1B2E)
            }
            override val idleTransitionDuration = 200
            override val touchedCaptionTextColor = DsColor.sofia.color
            override val touchedCheckboxCaptionTextColor = DsColor.sofia.color
            override val touchedFillColor = DsColor.madrid.color
            override val touchedFillGradient = DsGradient.NO_GRADIENT
            override val touchedIconColorKey = SoleaColors.sofiaKano
            override val touchedScaleRatio = 0.96f
            override val touchedShadow = object : DsShadow() {
                override val blurRadius = 16.dp
                override val offsetX = 0.dp
                override val offsetY = 4.dp
                override val color: Color = Color(0x51F30745)
            }
            override val touchedTransitionDuration = 200
        }

        /**
         * Differs from Claton only in the idle state. Both caption colors use DsColor.sofia
         * instead of Color(0xB7FFFFFF), the fill is DsColor.berbera instead of DsColor.varna, and
         * idleShadow has another color.
         */
        @Immutable
        object Merne : BaseStyle() {
            override val focusedCaptionTextColor = DsColor.sofia.color
            override val focusedCheckboxCaptionTextColor = DsColor.sofia.color
            override val focusedFillColor = DsColor.madrid.color
            override val focusedFillGradient = DsGradient.NO_GRADIENT
            override val focusedIconColorKey = SoleaColors.sofiaKano
            override val focusedScaleRatio = 1f
            override val focusedShadow = object : DsShadow() {
                override val blurRadius = 16.dp
                override val offsetX = 0.dp
                override val offsetY = 4.dp
                override val color: Color = Color(0x51F30745)
            }
            override val focusedTransitionDuration = 200
            override val hoveredCaptionTextColor = DsColor.sofia.color
            override val hoveredCheckboxCaptionTextColor = DsColor.sofia.color
            override val hoveredFillColor = DsColor.madrid.color
            override val hoveredFillGradient = DsGradient.NO_GRADIENT
            override val hoveredIconColorKey = SoleaColors.sofiaKano
            override val hoveredScaleRatio = 1f
            override val hoveredShadow = object : DsShadow() {
                override val blurRadius = 16.dp
                override val offsetX = 0.dp
                override val offsetY = 4.dp
                override val color: Color = Color(0x51F30745)
            }
            override val hoveredTransitionDuration = 200
            override val idleCaptionTextColor = DsColor.sofia.color
            override val idleCheckboxCaptionTextColor = DsColor.sofia.color
            override val idleFillColor = DsColor.berbera.color
            override val idleFillGradient = DsGradient.NO_GRADIENT
            override val idleIconColorKey = SoleaColors.sofiaAxum
            override val idleScaleRatio = 1f
            override val idleShadow = object : DsShadow() {
                override val blurRadius = 16.dp
                override val offsetX = 0.dp
                override val offsetY = 4.dp
                override val color: Color = Color(0x51312B45)
            }
            override val idleTransitionDuration = 200
            override val touchedCaptionTextColor = DsColor.sofia.color
            override val touchedCheckboxCaptionTextColor = DsColor.sofia.color
            override val touchedFillColor = DsColor.madrid.color
            override val touchedFillGradient = DsGradient.NO_GRADIENT
            override val touchedIconColorKey = SoleaColors.sofiaKano
            override val touchedScaleRatio = 0.96f
            override val touchedShadow = object : DsShadow() {
                override val blurRadius = 16.dp
                override val offsetX = 0.dp
                override val offsetY = 4.dp
                override val color: Color = Color(0x51F30745)
            }
            override val touchedTransitionDuration = 200
        }

        /**
         * Same colors and icon keys as Claton in the focused, hovered and touched states, but with
         * no shadow in any state. Its idle state uses DsColor.dublin for both caption colors and
         * SoleaColors.axumDublin for the icon.
         */
        @Immutable
        object Tritia : BaseStyle() {
            override val focusedCaptionTextColor = DsColor.sofia.color
            override val focusedCheckboxCaptionTextColor = DsColor.sofia.color
            override val focusedFillColor = DsColor.madrid.color
            override val focusedFillGradient = DsGradient.NO_GRADIENT
            override val focusedIconColorKey = SoleaColors.sofiaKano
            override val focusedScaleRatio = 1f
            override val focusedShadow = DsShadow.NO_SHADOW
            override val focusedTransitionDuration = 200
            override val hoveredCaptionTextColor = DsColor.sofia.color
            override val hoveredCheckboxCaptionTextColor = DsColor.sofia.color
            override val hoveredFillColor = DsColor.madrid.color
            override val hoveredFillGradient = DsGradient.NO_GRADIENT
            override val hoveredIconColorKey = SoleaColors.sofiaKano
            override val hoveredScaleRatio = 1f
            override val hoveredShadow = DsShadow.NO_SHADOW
            override val hoveredTransitionDuration = 200
            override val idleCaptionTextColor = DsColor.dublin.color
            override val idleCheckboxCaptionTextColor = DsColor.dublin.color
            override val idleFillColor = Color(0xFF1F1B2E)
            override val idleFillGradient = DsGradient.NO_GRADIENT
            override val idleIconColorKey = SoleaColors.axumDublin
            override val idleScaleRatio = 1f
            override val idleShadow = DsShadow.NO_SHADOW
            override val idleTransitionDuration = 200
            override val touchedCaptionTextColor = DsColor.sofia.color
            override val touchedCheckboxCaptionTextColor = DsColor.sofia.color
            override val touchedFillColor = DsColor.madrid.color
            override val touchedFillGradient = DsGradient.NO_GRADIENT
            override val touchedIconColorKey = SoleaColors.sofiaKano
            override val touchedScaleRatio = 0.96f
            override val touchedShadow = DsShadow.NO_SHADOW
            override val touchedTransitionDuration = 200
        }

        /**
         * The gradient is the same in every state while the fill color changes. The fill is
         * Color(0xFF686093) for focused and hovered, DsColor.jaffa for idle and Color(0xFF56507B)
         * for touched.
         */
        @Immutable
        object Vane : BaseStyle() {
            override val focusedCaptionTextColor = DsColor.sofia.color
            override val focusedCheckboxCaptionTextColor = DsColor.axum.color
            override val focusedFillColor = Color(0xFF686093)
            /**
             * Each state creates a separate DsGradient instance with equal values. A change to one
             * state's gradient has to be repeated in the other three to keep them alike.
             */
            override val focusedFillGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = DsColor.tanga.color
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = Color(0x3A355A)
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val focusedIconColorKey = SoleaColors.white
            override val focusedScaleRatio = 1f
            override val focusedShadow = DsShadow.NO_SHADOW
            override val focusedTransitionDuration = 200
            override val hoveredCaptionTextColor = DsColor.sofia.color
            override val hoveredCheckboxCaptionTextColor = DsColor.axum.color
            override val hoveredFillColor = Color(0xFF686093)
            override val hoveredFillGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = DsColor.tanga.color
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = Color(0x3A355A)
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val hoveredIconColorKey = SoleaColors.white
            override val hoveredScaleRatio = 1f
            override val hoveredShadow = DsShadow.NO_SHADOW
            override val hoveredTransitionDuration = 200
            override val idleCaptionTextColor = DsColor.sofia.color
            override val idleCheckboxCaptionTextColor = DsColor.axum.color
            override val idleFillColor = DsColor.jaffa.color
            override val idleFillGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = DsColor.tanga.color
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = Color(0x3A355A)
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val idleIconColorKey = SoleaColors.white
            override val idleScaleRatio = 1f
            override val idleShadow = DsShadow.NO_SHADOW
            override val idleTransitionDuration = 200
            override val touchedCaptionTextColor = DsColor.sofia.color
            override val touchedCheckboxCaptionTextColor = DsColor.axum.color
            override val touchedFillColor = Color(0xFF56507B)
            override val touchedFillGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = DsColor.tanga.color
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = Color(0x3A355A)
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val touchedIconColorKey = SoleaColors.white
            override val touchedScaleRatio = 0.96f
            override val touchedShadow = DsShadow.NO_SHADOW
            override val touchedTransitionDuration = 200
        }

        /**
         * In the touched state, the fill and caption colors stay equal to idle. Besides the 0.96f
         * scale, only the icon key changes, from SoleaColors.tbilisi to SoleaColors.white.
         */
        @Immutable
        object Vatas : BaseStyle() {
            override val focusedCaptionTextColor = DsColor.sofia.color
            override val focusedCheckboxCaptionTextColor = DsColor.axum.color
            override val focusedFillColor = Color(0xB7F30745)
            override val focusedFillGradient = DsGradient.NO_GRADIENT
            override val focusedIconColorKey = SoleaColors.white
            override val focusedScaleRatio = 1f
            override val focusedShadow = DsShadow.NO_SHADOW
            override val focusedTransitionDuration = 200
            override val hoveredCaptionTextColor = DsColor.sofia.color
            override val hoveredCheckboxCaptionTextColor = DsColor.axum.color
            override val hoveredFillColor = DsColor.madrid.color
            override val hoveredFillGradient = DsGradient.NO_GRADIENT
            override val hoveredIconColorKey = SoleaColors.white
            override val hoveredScaleRatio = 1f
            override val hoveredShadow = DsShadow.NO_SHADOW
            override val hoveredTransitionDuration = 200
            override val idleCaptionTextColor = Color(0xB7FFFFFF)
            override val idleCheckboxCaptionTextColor = DsColor.axum.color
            override val idleFillColor = Color(0x14FFFFFF)
            override val idleFillGradient = DsGradient.NO_GRADIENT
            override val idleIconColorKey = SoleaColors.tbilisi
            override val idleScaleRatio = 1f
            override val idleShadow = DsShadow.NO_SHADOW
            override val idleTransitionDuration = 200
            override val touchedCaptionTextColor = Color(0xB7FFFFFF)
            override val touchedCheckboxCaptionTextColor = DsColor.axum.color
            override val touchedFillColor = Color(0x14FFFFFF)
            override val touchedFillGradient = DsGradient.NO_GRADIENT
            override val touchedIconColorKey = SoleaColors.white
            override val touchedScaleRatio = 0.96f
            override val touchedShadow = DsShadow.NO_SHADOW
            override val touchedTransitionDuration = 200
        }
    }
}
