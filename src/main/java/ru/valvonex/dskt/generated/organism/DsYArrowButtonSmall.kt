/*
 * Holds the design tokens for a small arrow button: icon and background-icon opacities per touch
 * state, icon and gradient resources per direction, and a set of variant markers. Callers pick a
 * size through wide or narrow and pass a TouchState to iconOpacityByState or bgIconOpacityByState.
 * Directions and variants are looked up by string key in their all maps. The opacity lambdas are
 * declared in Narrow but read the open properties when they run, so a Wide caller gets Wide's
 * overrides. Every value is a constant, and the lazy properties just defer creating each instance
 * until first use.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
object DsYArrowButtonSmall
{
    // region Common

    private val metz = run {
        // Reads the metz token from DsColor once, when the object initializes, and keeps only its
        // Color value.
        val metzPolunochi = DsColor.metz
        metzPolunochi.color
    }

    private val bypass = SoleaColors.bypass

    // endregion Common


    // region Wide

    val wide: Wide by lazy { Wide }

    // Wide is a singleton subclass of Narrow that re-declares all eight opacities with Narrow's
    // numbers. Both sizes therefore resolve to equal values; for example, hovered gives 0.72f in
    // each.
    @Immutable
    object Wide :
        Narrow()
    {
        override val idleIconOpacity: Float = 0.48f

        override val idleBgIconOpacity: Float = 0.48f

        override val hoveredIconOpacity: Float = 0.72f

        override val hoveredBgIconOpacity: Float = 0.72f

        override val focusedIconOpacity: Float = 0.72f

        override val focusedBgIconOpacity: Float = 0.72f

        override val touchedIconOpacity: Float = 0.72f

        override val touchedBgIconOpacity: Float = 0.72f
    }

    // endregion Wide


    // region Narrow

    val narrow: Narrow by lazy { Narrow() }

    // Narrow is open so that Wide can override its tokens. The narrow property lazily creates one
    // instance, while wide hands back the object itself.
    @Immutable
    open class Narrow
    {
        // Idle is the only state at 0.48f; hovered, focused and touched all sit at 0.72f.
        open val idleIconOpacity: Float = 0.48f

        open val idleBgIconOpacity: Float = 0.48f

        open val hoveredIconOpacity: Float = 0.72f

        open val hoveredBgIconOpacity: Float = 0.72f

        open val focusedIconOpacity: Float = 0.72f

        open val focusedBgIconOpacity: Float = 0.72f

        open val touchedIconOpacity: Float = 0.72f

        open val touchedBgIconOpacity: Float = 0.72f

        // Any state other than idle, hovered or focused falls back to the touched value
        val iconOpacityByState: (TouchState) -> Float = { state ->
            when (state) {
                // The lambda is built while Narrow's constructor runs, but it reads the open
                // getters only when invoked. By that point a subclass's overriding fields are
                // already set.
                TouchState.Focused -> focusedIconOpacity
                TouchState.Hovered -> hoveredIconOpacity
                TouchState.Idle -> idleIconOpacity
                else -> touchedIconOpacity
            }
        }

        // Mirrors iconOpacityByState for the background icon and falls back to touched in the same
        // way; for example, Idle yields idleBgIconOpacity, which is 0.48f.
        val bgIconOpacityByState: (TouchState) -> Float = { state ->
            when (state) {
                TouchState.Focused -> focusedBgIconOpacity
                TouchState.Hovered -> hoveredBgIconOpacity
                TouchState.Idle -> idleBgIconOpacity
                else -> touchedBgIconOpacity
            }
        }
    }

    // endregion Narrow


    // region Direction

    @Immutable
    object Direction
    {
        // Keys are lowercase, and any other string, including a different casing, gets null from
        // the map.
        val all: Map<String, BaseDirection> by lazy { mapOf("up" to Up, "down" to Down) }

        @Immutable
        open class BaseDirection
        {
            // The null defaults let BaseDirection stand on its own, and Up and Down narrow both
            // resources to non-null types.
            open val iconResource: SoleaTypedItem? = null

            open val bgIconResource: DsGradient? = null
        }

        @Immutable
        object Up :
            BaseDirection()
        {
            // region Tokens

            override val iconResource: SoleaTypedItem =
                SoleaTypedItem.arrowUp_20x8

            /**
             * This gradient runs from start point (0.5, 1.0) to end point (0.5, 0.0) at angle 0.
             * Down swaps the points and uses 180 with the same colors, so the two mirror each
             * other vertically.
             */
            override val bgIconResource: DsGradient =
                object : DsGradient() {
                    override val angle: Float = 0f
                    override val endColor: Color = Color(0xB7100E19)
                    override val endPoint: Array<Float> = arrayOf(0.5f, 0.0f)
                    override val startColor: Color = Color(0x100E19)
                    override val startPoint: Array<Float> = arrayOf(0.5f, 1.0f)
                }

            // endregion Tokens
        }

        @Immutable
        object Down :
            BaseDirection()
        {
            // region Tokens

            override val iconResource: SoleaTypedItem =
                SoleaTypedItem.arrowDown_20x8

            override val bgIconResource: DsGradient =
                object : DsGradient() {
                    override val angle: Float = 180f
                    override val endColor: Color = Color(0xB7100E19)
                    override val endPoint: Array<Float> = arrayOf(0.5f, 1.0f)
                    override val startColor: Color = Color(0x100E19)
                    override val startPoint: Array<Float> = arrayOf(0.5f, 0.0f)
                }

            // endregion Tokens
        }
    }

    // endregion Direction


    // region Variant

    @Immutable
    object Variant
    {
        // BaseVariant declares no members, so a variant carries identity only, and an unknown key
        // returns null.
        val all: Map<String, BaseVariant> by lazy {
            mapOf(
                "silverlight" to Silverlight,
                "stormcaller" to Stormcaller,
            )
        }

        @Immutable
        open class BaseVariant

        @Immutable
        object Silverlight :
            BaseVariant()

        @Immutable
        object Stormcaller :
            BaseVariant()
    }

    // endregion Variant
}
