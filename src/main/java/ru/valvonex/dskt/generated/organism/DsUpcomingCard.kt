/*
 * Supplies the style values for an upcoming-card component as constants. It has three groups of
 * variants (composition, note mode and size), each reachable by a string key through its lazily
 * built all map, and two layouts, Narrow and Wide. Each visual property holds four per-state
 * values, and a matching ByState lambda turns a TouchState into one of them. Those lambdas read
 * the open properties when called, so a subclass that overrides the properties changes what the
 * inherited lambdas return. A caller picks a variant by key or a layout, then calls the lambdas
 * with the current TouchState.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor

@Immutable
object DsUpcomingCard {
    @Immutable
    object Composition {
        /**
         * Built on first read and then reused. Looking up an unlisted key through get or [] gives
         * null rather than throwing, so a caller must handle an unknown key.
         */
        val all: Map<String, BaseComposition> by lazy {
            mapOf<String, BaseComposition>(
                "duwit" to DsUpcomingCard.Composition.Duwit,
                "hagru" to DsUpcomingCard.Composition.Hagru,
            )
        }

        /**
         * Has no members, so the two variants below differ only by identity, and code receiving
         * one can only compare it with Duwit or Hagru.
         */
        @Immutable
        open class BaseComposition

        @Immutable
        object Duwit : BaseComposition()

        @Immutable
        object Hagru : BaseComposition()
    }

    @Immutable
    object NoteMode {
        val all: Map<String, BaseNoteMode> by lazy {
            mapOf<String, BaseNoteMode>(
                "preorder" to DsUpcomingCard.NoteMode.Preorder,
                "default" to DsUpcomingCard.NoteMode.Default,
            )
        }

        @Immutable
        open class BaseNoteMode {
            /**
             * Transparent is only the fallback for a subclass that does not override it; both note
             * modes shown here override all four colors.
             */
            open val focusedNoteTextColor: Color = Color.Transparent

            open val hoveredNoteTextColor: Color = Color.Transparent

            open val idleNoteTextColor: Color = Color.Transparent

            open val touchedNoteTextColor: Color = Color.Transparent

            /**
             * The when has no else and yields a value, so it must cover every TouchState; adding a
             * state to TouchState stops this compiling until a branch is added. The branches read
             * the properties instead of copies, so Preorder.noteTextColorByState(TouchState.Idle)
             * returns DsColor.alexandria.color, not the base Transparent.
             */
            val noteTextColorByState: (TouchState) -> Color = { state: TouchState ->
                when (state) {
                    TouchState.Idle -> idleNoteTextColor
                    TouchState.Focused -> focusedNoteTextColor
                    TouchState.Touched -> touchedNoteTextColor
                    TouchState.Hovered -> hoveredNoteTextColor
                }
            }
        }

        /**
         * All four states map to one token, so the note text color never changes with interaction
         * in this mode; Default does the same with DsColor.axum.
         */
        @Immutable
        object Preorder : BaseNoteMode() {
            override val focusedNoteTextColor: Color = DsColor.alexandria.color

            override val hoveredNoteTextColor: Color = DsColor.alexandria.color

            override val idleNoteTextColor: Color = DsColor.alexandria.color

            override val touchedNoteTextColor: Color = DsColor.alexandria.color
        }

        @Immutable
        object Default : BaseNoteMode() {
            override val focusedNoteTextColor: Color = DsColor.axum.color

            override val hoveredNoteTextColor: Color = DsColor.axum.color

            override val idleNoteTextColor: Color = DsColor.axum.color

            override val touchedNoteTextColor: Color = DsColor.axum.color
        }
    }

    @Immutable
    object Size {
        val all: Map<String, BaseSize> by lazy {
            mapOf<String, BaseSize>(
                "gucek" to DsUpcomingCard.Size.Gucek,
                "arage" to DsUpcomingCard.Size.Arage,
            )
        }

        /**
         * Like BaseComposition, carries no data, so the size variants are told apart only by
         * identity.
         */
        @Immutable
        open class BaseSize

        @Immutable
        object Gucek : BaseSize()

        @Immutable
        object Arage : BaseSize()
    }

    /**
     * Narrow is an open class, so the lazy block constructs one instance on first access and every
     * later read returns that same instance.
     */
    val narrow: Narrow by lazy { Narrow() }

    @Immutable
    open class Narrow {
        /**
         * An anonymous DsGradient subclass whose start and end points differ only in their first
         * coordinate, both keeping 0.5 as the second.
         */
        open val bodyFillGradient: DsGradient = object : DsGradient() {
            override val angle: Float = 90.0f
            override val endColor: Color = DsColor.berbera.color
            override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)
            override val startColor: Color = Color(3222341)
            override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
        }

        open val focusedBadgeStyleKey: String = ""

        /**
         * Focused and hovered share this fill, touched uses its own literal, and only idle uses
         * the DsColor.varna token, so bodyFillColorByState gives three distinct results across
         * four states.
         */
        open val focusedBodyFillColor: Color = Color(4281083457L)

        open val focusedBodyOutlineColor: Color = Color.Transparent

        /**
         * Every state's scale ratio is 1.0f, so scaleRatioByState returns 1.0f whatever the state.
         */
        open val focusedScaleRatio: Float = 1.0f

        open val focusedTitleTextColor: Color = DsColor.sofia.color

        open val focusedTransitionDuration: Int = 80

        open val hoveredBadgeStyleKey: String = ""

        open val hoveredBodyFillColor: Color = Color(4281083457L)

        open val hoveredBodyOutlineColor: Color = Color.Transparent

        open val hoveredScaleRatio: Float = 1.0f

        open val hoveredTitleTextColor: Color = DsColor.sofia.color

        open val hoveredTransitionDuration: Int = 80

        open val idleBadgeStyleKey: String = ""

        open val idleBodyFillColor: Color = DsColor.varna.color

        open val idleBodyOutlineColor: Color = Color.Transparent

        open val idleScaleRatio: Float = 1.0f

        open val idleTitleTextColor: Color = DsColor.sofia.color

        /**
         * Idle is 400 while the other three states are 80, so
         * transitionDurationByState(TouchState.Idle) returns a value five times that of any other
         * state.
         */
        open val idleTransitionDuration: Int = 400

        open val touchedBadgeStyleKey: String = ""

        open val touchedBodyFillColor: Color = Color(4279833892L)

        open val touchedBodyOutlineColor: Color = Color.Transparent

        open val touchedScaleRatio: Float = 1.0f

        open val touchedTitleTextColor: Color = DsColor.sofia.color

        open val touchedTransitionDuration: Int = 80

        // Every state yields the literal text "null"
        val badgeStyleDataByState: (TouchState) -> String = { state: TouchState ->
            when (state) {
                TouchState.Idle -> "null"
                TouchState.Focused -> "null"
                TouchState.Touched -> "null"
                TouchState.Hovered -> "null"
            }
        }

        /**
         * Returns whichever per-state key the object overrides; in both Narrow and Wide all four
         * keys are equal, so the result does not vary with state.
         */
        val badgeStyleKeyByState: (TouchState) -> String = { state: TouchState ->
            when (state) {
                TouchState.Idle -> idleBadgeStyleKey
                TouchState.Focused -> focusedBadgeStyleKey
                TouchState.Touched -> touchedBadgeStyleKey
                TouchState.Hovered -> hoveredBadgeStyleKey
            }
        }

        val bodyFillColorByState: (TouchState) -> Color = { state: TouchState ->
            when (state) {
                TouchState.Idle -> idleBodyFillColor
                TouchState.Focused -> focusedBodyFillColor
                TouchState.Touched -> touchedBodyFillColor
                TouchState.Hovered -> hoveredBodyFillColor
            }
        }

        /**
         * Every outline property is Color.Transparent in both layouts, so this lambda returns
         * Transparent for each state.
         */
        val bodyOutlineColorByState: (TouchState) -> Color = { state: TouchState ->
            when (state) {
                TouchState.Idle -> idleBodyOutlineColor
                TouchState.Focused -> focusedBodyOutlineColor
                TouchState.Touched -> touchedBodyOutlineColor
                TouchState.Hovered -> hoveredBodyOutlineColor
            }
        }

        val scaleRatioByState: (TouchState) -> Float = { state: TouchState ->
            when (state) {
                TouchState.Idle -> idleScaleRatio
                TouchState.Focused -> focusedScaleRatio
                TouchState.Touched -> touchedScaleRatio
                TouchState.Hovered -> hoveredScaleRatio
            }
        }

        val titleTextColorByState: (TouchState) -> Color = { state: TouchState ->
            when (state) {
                TouchState.Idle -> idleTitleTextColor
                TouchState.Focused -> focusedTitleTextColor
                TouchState.Touched -> touchedTitleTextColor
                TouchState.Hovered -> hoveredTitleTextColor
            }
        }

        val transitionDurationByState: (TouchState) -> Int = { state: TouchState ->
            when (state) {
                TouchState.Idle -> idleTransitionDuration
                TouchState.Focused -> focusedTransitionDuration
                TouchState.Touched -> touchedTransitionDuration
                TouchState.Hovered -> hoveredTransitionDuration
            }
        }
    }

    /**
     * Unlike narrow, this lazy wraps a singleton object, so the delegate only defers reaching
     * Wide, and wide and Wide refer to one instance.
     */
    val wide: Wide by lazy { Wide }

    /**
     * Overrides every open property of Narrow with the same value Narrow declares, so each
     * inherited lambda returns identical results for either layout; editing a value in Narrow
     * alone leaves Wide unchanged.
     */
    @Immutable
    object Wide : Narrow() {
        override val bodyFillGradient: DsGradient = object : DsGradient() {
            override val angle: Float = 90.0f
            override val endColor: Color = DsColor.berbera.color
            override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)
            override val startColor: Color = Color(3222341)
            override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
        }

        override val focusedBadgeStyleKey: String = ""

        override val focusedBodyFillColor: Color = Color(4281083457L)

        override val focusedBodyOutlineColor: Color = Color.Transparent

        override val focusedScaleRatio: Float = 1.0f

        override val focusedTitleTextColor: Color = DsColor.sofia.color

        override val focusedTransitionDuration: Int = 80

        override val hoveredBadgeStyleKey: String = ""

        override val hoveredBodyFillColor: Color = Color(4281083457L)

        override val hoveredBodyOutlineColor: Color = Color.Transparent

        override val hoveredScaleRatio: Float = 1.0f

        override val hoveredTitleTextColor: Color = DsColor.sofia.color

        override val hoveredTransitionDuration: Int = 80

        override val idleBadgeStyleKey: String = ""

        override val idleBodyFillColor: Color = DsColor.varna.color

        override val idleBodyOutlineColor: Color = Color.Transparent

        override val idleScaleRatio: Float = 1.0f

        override val idleTitleTextColor: Color = DsColor.sofia.color

        override val idleTransitionDuration: Int = 400

        override val touchedBadgeStyleKey: String = ""

        override val touchedBodyFillColor: Color = Color(4279833892L)

        override val touchedBodyOutlineColor: Color = Color.Transparent

        override val touchedScaleRatio: Float = 1.0f

        override val touchedTitleTextColor: Color = DsColor.sofia.color

        override val touchedTransitionDuration: Int = 80
    }

}
