/*
 * Describes the look of a personalize widget as constant data: named color styles, empty sizing
 * markers and transition-duration sets, each keyed by TouchState. A caller picks a style and calls
 * one of its ByState lambdas with the current TouchState to get a title, description or fill
 * color. It does the same with narrow or wide to get a transition duration. Styles and sizings can
 * also be looked up by lowercase string key through the lazily built all maps, and every value is
 * fixed once its object is initialized.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor

@Immutable
object DsPersonalizeWidget {
    /**
     * Six singleton styles extend BaseStyle; they differ only in their twelve color overrides and,
     * for four of them, an extra gradient.
     */
    @Immutable
    object Style {
        /**
         * Base for every style: one open color per pair of TouchState and role (title,
         * description, fill), each defaulting to Color.Transparent, so any role a subclass leaves
         * unset draws invisibly.
         */
        @Immutable
        open class BaseStyle {
            open val focusedDescriptionTextColor: Color = Color.Transparent
            open val focusedFillColor: Color = Color.Transparent
            open val focusedTitleTextColor: Color = Color.Transparent
            open val hoveredDescriptionTextColor: Color = Color.Transparent
            open val hoveredFillColor: Color = Color.Transparent
            open val hoveredTitleTextColor: Color = Color.Transparent
            open val idleDescriptionTextColor: Color = Color.Transparent
            open val idleFillColor: Color = Color.Transparent
            open val idleTitleTextColor: Color = Color.Transparent
            open val touchedDescriptionTextColor: Color = Color.Transparent
            open val touchedFillColor: Color = Color.Transparent
            open val touchedTitleTextColor: Color = Color.Transparent
            /**
             * The lambda reads the open properties only when invoked, not while the base
             * constructor runs, so it returns the subclass overrides; copying them into plain vals
             * here would read them before the subclass has set them. For example,
             * Ruln.descriptionTextColorByState(TouchState.Idle) returns DsColor.axum.color.
             */
            val descriptionTextColorByState: (TouchState) -> Color = { state ->
                when (state) {
                    TouchState.Idle -> idleDescriptionTextColor
                    TouchState.Hovered -> hoveredDescriptionTextColor
                    TouchState.Focused -> focusedDescriptionTextColor
                    TouchState.Touched -> touchedDescriptionTextColor
                    // Any other state falls back to the touched color
                    else -> touchedDescriptionTextColor
                }
            }
            /**
             * Same lookup for the fill; for Ruln, Idle gives DsColor.varna.color while Hovered and
             * Focused both give Color(0xFF252138).
             */
            val fillColorByState: (TouchState) -> Color = { state ->
                when (state) {
                    TouchState.Idle -> idleFillColor
                    TouchState.Hovered -> hoveredFillColor
                    TouchState.Focused -> focusedFillColor
                    TouchState.Touched -> touchedFillColor
                    else -> touchedFillColor
                }
            }
            /**
             * Same lookup for the title text; in every style here the title color is identical for
             * all four states.
             */
            val titleTextColorByState: (TouchState) -> Color = { state ->
                when (state) {
                    TouchState.Idle -> idleTitleTextColor
                    TouchState.Hovered -> hoveredTitleTextColor
                    TouchState.Focused -> focusedTitleTextColor
                    TouchState.Touched -> touchedTitleTextColor
                    else -> touchedTitleTextColor
                }
            }
        }

        /**
         * Text colors stay the same in every state and only the fill changes, with Hovered and
         * Focused sharing one value; all twelve values match Syole, so a change meant for both
         * must be made in both.
         */
        @Immutable
        object Ruln : BaseStyle() {
            override val focusedDescriptionTextColor: Color = DsColor.axum.color
            override val focusedFillColor: Color = Color(0xFF252138)
            override val focusedTitleTextColor: Color = DsColor.sofia.color
            override val hoveredDescriptionTextColor: Color = DsColor.axum.color
            override val hoveredFillColor: Color = Color(0xFF252138)
            override val hoveredTitleTextColor: Color = DsColor.sofia.color
            override val idleDescriptionTextColor: Color = DsColor.axum.color
            override val idleFillColor: Color = DsColor.varna.color
            override val idleTitleTextColor: Color = DsColor.sofia.color
            override val touchedDescriptionTextColor: Color = DsColor.axum.color
            override val touchedFillColor: Color = Color(0xFF191524)
            override val touchedTitleTextColor: Color = DsColor.sofia.color
        }

        /**
         * Every color is a literal whose leading byte, which Color(Long) reads as alpha, is 0x51;
         * text colors are constant across states, and only the fill differs, with Hovered and
         * Focused equal.
         */
        @Immutable
        object Ciddi : BaseStyle() {
            override val focusedDescriptionTextColor: Color = Color(0x51A5A1B2)
            override val focusedFillColor: Color = Color(0x8E252138)
            override val focusedTitleTextColor: Color = Color(0x51FFFFFF)
            override val hoveredDescriptionTextColor: Color = Color(0x51A5A1B2)
            override val hoveredFillColor: Color = Color(0x8E252138)
            override val hoveredTitleTextColor: Color = Color(0x51FFFFFF)
            override val idleDescriptionTextColor: Color = Color(0x51A5A1B2)
            override val idleFillColor: Color = Color(0x8E1F1B2E)
            override val idleTitleTextColor: Color = Color(0x51FFFFFF)
            override val touchedDescriptionTextColor: Color = Color(0x51A5A1B2)
            override val touchedFillColor: Color = Color(0x8E191524)
            override val touchedTitleTextColor: Color = Color(0x51FFFFFF)
        }

        /**
         * Same twelve per-state colors as Ruln, plus a gradient that the ByState lambdas never
         * read.
         */
        @Immutable
        object Syole : BaseStyle() {
            /**
             * fillColor is declared on this object, not on BaseStyle, so a style fetched through
             * Style.all exposes it only after a cast to Syole; it sits beside fillColorByState
             * rather than replacing it, and nothing in this file chooses between them.
             */
            val fillColor: DsGradient = object : DsGradient() {
                override val angle: Float = 61.018837f
                override val endColor: Color = Color(0x7AA869F0)
                override val endPoint: Array<Float> = arrayOf(1.0f, 0.0f)
                override val startColor: Color = Color(0x00A869F0)
                override val startPoint: Array<Float> = arrayOf(0.0f, 1.0f)
            }
            override val focusedDescriptionTextColor: Color = DsColor.axum.color
            override val focusedFillColor: Color = Color(0xFF252138)
            override val focusedTitleTextColor: Color = DsColor.sofia.color
            override val hoveredDescriptionTextColor: Color = DsColor.axum.color
            override val hoveredFillColor: Color = Color(0xFF252138)
            override val hoveredTitleTextColor: Color = DsColor.sofia.color
            override val idleDescriptionTextColor: Color = DsColor.axum.color
            override val idleFillColor: Color = DsColor.varna.color
            override val idleTitleTextColor: Color = DsColor.sofia.color
            override val touchedDescriptionTextColor: Color = DsColor.axum.color
            override val touchedFillColor: Color = Color(0xFF191524)
            override val touchedTitleTextColor: Color = DsColor.sofia.color
        }

        /**
         * Per-state colors match Kisar exactly; Tios differs only in its gradient, whose colors
         * lead with 0x28 rather than Kisar's 0x14.
         */
        @Immutable
        object Tios : BaseStyle() {
            /**
             * As with Syole, this gradient is reachable only through the Tios type; its angle,
             * start point (0, 0) and end point (1, 1) match those of Jaggo and Kisar.
             */
            val fillColor: DsGradient = object : DsGradient() {
                override val angle: Float = 130.60129f
                override val endColor: Color = Color(0x287E798F)
                override val endPoint: Array<Float> = arrayOf(1.0f, 1.0f)
                override val startColor: Color = Color(0x28A5A1B2)
                override val startPoint: Array<Float> = arrayOf(0.0f, 0.0f)
            }
            override val focusedDescriptionTextColor: Color = DsColor.axum.color
            override val focusedFillColor: Color = Color(0xFF161323)
            override val focusedTitleTextColor: Color = DsColor.sofia.color
            override val hoveredDescriptionTextColor: Color = DsColor.axum.color
            override val hoveredFillColor: Color = Color(0xFF161323)
            override val hoveredTitleTextColor: Color = DsColor.sofia.color
            override val idleDescriptionTextColor: Color = DsColor.axum.color
            override val idleFillColor: Color = DsColor.metz.color
            override val idleTitleTextColor: Color = DsColor.sofia.color
            override val touchedDescriptionTextColor: Color = DsColor.axum.color
            override val touchedFillColor: Color = Color(0xFF0A090F)
            override val touchedTitleTextColor: Color = DsColor.sofia.color
        }

        /**
         * Fill colors match Tios and Kisar, but the text colors are literals leading with 0x66 in
         * place of DsColor.axum and DsColor.sofia; the gradient is identical to Kisar's.
         */
        @Immutable
        object Jaggo : BaseStyle() {
            val fillColor: DsGradient = object : DsGradient() {
                override val angle: Float = 130.60129f
                override val endColor: Color = Color(0x147E798F)
                override val endPoint: Array<Float> = arrayOf(1.0f, 1.0f)
                override val startColor: Color = Color(0x14A5A1B2)
                override val startPoint: Array<Float> = arrayOf(0.0f, 0.0f)
            }
            override val focusedDescriptionTextColor: Color = Color(0x66A5A1B2)
            override val focusedFillColor: Color = Color(0xFF161323)
            override val focusedTitleTextColor: Color = Color(0x66FFFFFF)
            override val hoveredDescriptionTextColor: Color = Color(0x66A5A1B2)
            override val hoveredFillColor: Color = Color(0xFF161323)
            override val hoveredTitleTextColor: Color = Color(0x66FFFFFF)
            override val idleDescriptionTextColor: Color = Color(0x66A5A1B2)
            override val idleFillColor: Color = DsColor.metz.color
            override val idleTitleTextColor: Color = Color(0x66FFFFFF)
            override val touchedDescriptionTextColor: Color = Color(0x66A5A1B2)
            override val touchedFillColor: Color = Color(0xFF0A090F)
            override val touchedTitleTextColor: Color = Color(0x66FFFFFF)
        }

        /**
         * Identical to Tios in every color and to Jaggo in its gradient, so an edit to any shared
         * value has to be repeated in each copy.
         */
        @Immutable
        object Kisar : BaseStyle() {
            val fillColor: DsGradient = object : DsGradient() {
                override val angle: Float = 130.60129f
                override val endColor: Color = Color(0x147E798F)
                override val endPoint: Array<Float> = arrayOf(1.0f, 1.0f)
                override val startColor: Color = Color(0x14A5A1B2)
                override val startPoint: Array<Float> = arrayOf(0.0f, 0.0f)
            }
            override val focusedDescriptionTextColor: Color = DsColor.axum.color
            override val focusedFillColor: Color = Color(0xFF161323)
            override val focusedTitleTextColor: Color = DsColor.sofia.color
            override val hoveredDescriptionTextColor: Color = DsColor.axum.color
            override val hoveredFillColor: Color = Color(0xFF161323)
            override val hoveredTitleTextColor: Color = DsColor.sofia.color
            override val idleDescriptionTextColor: Color = DsColor.axum.color
            override val idleFillColor: Color = DsColor.metz.color
            override val idleTitleTextColor: Color = DsColor.sofia.color
            override val touchedDescriptionTextColor: Color = DsColor.axum.color
            override val touchedFillColor: Color = Color(0xFF0A090F)
            override val touchedTitleTextColor: Color = DsColor.sofia.color
        }

        /**
         * Built on first access and reused afterwards; keys are the lowercase object names, and
         * get with any other string, including a differently cased one, returns null. Values are
         * typed BaseStyle, so the gradients are not visible through this map.
         */
        val all: Map<String, BaseStyle> by lazy {
            mapOf(
                "ruln" to Ruln,
                "ciddi" to Ciddi,
                "syole" to Syole,
                "tios" to Tios,
                "jaggo" to Jaggo,
                "kisar" to Kisar,
            )
        }
    }

    /**
     * BaseSizing declares no members, so these four singletons serve only as distinct identities
     * selectable by key.
     */
    @Immutable
    object Sizing {
        @Immutable
        open class BaseSizing

        @Immutable
        object Dime : BaseSizing()

        @Immutable
        object Dimbite : BaseSizing()

        @Immutable
        object Newfold : BaseSizing()

        @Immutable
        object Evencross : BaseSizing()

        /**
         * Built once on first access like Style.all; lookup is case-sensitive and returns null for
         * unknown keys.
         */
        val all: Map<String, BaseSizing> by lazy {
            mapOf(
                "dime" to Dime,
                "dimbite" to Dimbite,
                "newfold" to Newfold,
                "evencross" to Evencross,
            )
        }
    }

    /**
     * Unlike the styles, Narrow is a plain open class, so each Narrow() call makes a separate
     * instance with these default durations.
     */
    @Immutable
    open class Narrow {
        open val focusedTransitionDuration: Int = 80
        open val hoveredTransitionDuration: Int = 80
        open val idleTransitionDuration: Int = 400
        open val touchedTransitionDuration: Int = 80
        /**
         * Same deferred lookup as the style lambdas; with these defaults Idle yields 400 and
         * Hovered, Focused and Touched each yield 80.
         */
        val transitionDurationByState: (TouchState) -> Int = { state ->
            when (state) {
                TouchState.Idle -> idleTransitionDuration
                TouchState.Hovered -> hoveredTransitionDuration
                TouchState.Focused -> focusedTransitionDuration
                TouchState.Touched -> touchedTransitionDuration
                // Any other state falls back to the touched duration
                else -> touchedTransitionDuration
            }
        }
    }

    /**
     * Overrides all four durations with the values Narrow already has, so narrow and wide return
     * equal durations for every state.
     */
    @Immutable
    object Wide : Narrow() {
        override val focusedTransitionDuration: Int = 80
        override val hoveredTransitionDuration: Int = 80
        override val idleTransitionDuration: Int = 400
        override val touchedTransitionDuration: Int = 80
    }

    /**
     * Creates one Narrow instance on first access and returns that same instance thereafter.
     */
    val narrow: Narrow by lazy {
        Narrow()
    }

    /**
     * Wide is already a singleton object, so the lazy wrapper only defers referencing it; wide is
     * the same instance as Wide.
     */
    val wide: Wide by lazy {
        Wide
    }
}
