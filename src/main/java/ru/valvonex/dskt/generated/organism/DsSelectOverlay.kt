package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

/**
 * Compose treats this as immutable, so every value reachable from here must stay fixed once
 * created. Subclasses of the nested open classes take on that promise too.
 */
@Immutable
object DsSelectOverlay {

    /**
     * This is built on first access. Kotlin's default lazy is synchronized, so concurrent first
     * reads still get one instance.
     */
    val narrow: Narrow by lazy { Narrow() }

    /**
     * This has the same type as narrow but is a separate instance. Narrow declares no equals, so
     * the two never compare equal.
     */
    val wide: Narrow by lazy { Narrow() }

    @Immutable
    object Composition {
        /**
         * Keys match exactly and case-sensitively. Any other name gets null from the map, so
         * callers must handle a missing composition.
         */
        val all: Map<String, BaseComposition> by lazy {
            mapOf(
                "avatar" to Avatar,
                "posterMultichoice" to PosterMultichoice
            )
        }

        @Immutable
        object Avatar : BaseComposition()

        /**
         * This carries no state, so the singleton subclasses differ only by object identity.
         */
        @Immutable
        open class BaseComposition

        @Immutable
        object PosterMultichoice : BaseComposition()
    }

    @Immutable
    open class Narrow

    @Immutable
    object Type {
        /**
         * The map is empty, so every lookup by name returns null and no BaseType is reachable
         * through it.
         */
        val all: Map<String, BaseType> by lazy { mapOf<String, BaseType>() }

        /**
         * The state lambdas below are built in this constructor but read the open properties only
         * when called, so subclass overrides take effect. Calling one during construction would
         * read subclass properties before the subclass has set them.
         */
        @Immutable
        open class BaseType {

            // Each lookup picks the value for a selection state and touch state;
            // unknown combinations fall back to the unselected pressed value.
            val fillColorByState: (String, TouchState) -> Color = { state, touchState ->
                when {
                    state == "locked" && touchState == TouchState.Idle -> lockedDefaultFillColor
                    state == "locked" && touchState == TouchState.Focused -> lockedFocusedFillColor
                    state == "locked" && touchState == TouchState.Touched -> lockedPressedFillColor
                    state == "selected" && touchState == TouchState.Idle -> selectedDefaultFillColor
                    state == "selected" && touchState == TouchState.Focused -> selectedFocusedFillColor
                    state == "selected" && touchState == TouchState.Touched -> selectedPressedFillColor
                    state == "unselected" && touchState == TouchState.Idle -> unselectedDefaultFillColor
                    state == "unselected" && touchState == TouchState.Focused -> unselectedFocusedFillColor
                    state == "unselected" && touchState == TouchState.Touched -> unselectedPressedFillColor
                    else -> unselectedPressedFillColor
                }
            }

            /**
             * This uses the same branch order and unselected-pressed fallback as the fill colour.
             * The branches are disjoint, so their order does not change the result.
             */
            val captionTextColorByState: (String, TouchState) -> Color = { state, touchState ->
                when {
                    state == "locked" && touchState == TouchState.Idle -> lockedDefaultCaptionTextColor
                    state == "locked" && touchState == TouchState.Focused -> lockedFocusedCaptionTextColor
                    state == "locked" && touchState == TouchState.Touched -> lockedPressedCaptionTextColor
                    state == "selected" && touchState == TouchState.Idle -> selectedDefaultCaptionTextColor
                    state == "selected" && touchState == TouchState.Focused -> selectedFocusedCaptionTextColor
                    state == "selected" && touchState == TouchState.Touched -> selectedPressedCaptionTextColor
                    state == "unselected" && touchState == TouchState.Idle -> unselectedDefaultCaptionTextColor
                    state == "unselected" && touchState == TouchState.Focused -> unselectedFocusedCaptionTextColor
                    state == "unselected" && touchState == TouchState.Touched -> unselectedPressedCaptionTextColor
                    else -> unselectedPressedCaptionTextColor
                }
            }

            /**
             * An unknown state or touch state yields unselectedPressedIconOpacity, not the fixed
             * 0f used for unselected idle.
             */
            val iconOpacityByState: (String, TouchState) -> Float = { state, touchState ->
                when {
                    state == "locked" && touchState == TouchState.Idle -> lockedDefaultIconOpacity
                    state == "locked" && touchState == TouchState.Focused -> lockedFocusedIconOpacity
                    state == "locked" && touchState == TouchState.Touched -> lockedPressedIconOpacity
                    state == "selected" && touchState == TouchState.Idle -> selectedDefaultIconOpacity
                    state == "selected" && touchState == TouchState.Focused -> selectedFocusedIconOpacity
                    state == "selected" && touchState == TouchState.Touched -> selectedPressedIconOpacity
                    // the unselected default icon is always fully transparent
                    state == "unselected" && touchState == TouchState.Idle -> 0f
                    state == "unselected" && touchState == TouchState.Focused -> unselectedFocusedIconOpacity
                    state == "unselected" && touchState == TouchState.Touched -> unselectedPressedIconOpacity
                    else -> unselectedPressedIconOpacity
                }
            }

            val iconBlockFillColorByState: (String, TouchState) -> Color = { state, touchState ->
                when {
                    state == "locked" && touchState == TouchState.Idle -> lockedDefaultIconBlockFillColor
                    state == "locked" && touchState == TouchState.Focused -> lockedFocusedIconBlockFillColor
                    state == "locked" && touchState == TouchState.Touched -> lockedPressedIconBlockFillColor
                    state == "selected" && touchState == TouchState.Idle -> selectedDefaultIconBlockFillColor
                    state == "selected" && touchState == TouchState.Focused -> selectedFocusedIconBlockFillColor
                    state == "selected" && touchState == TouchState.Touched -> selectedPressedIconBlockFillColor
                    state == "unselected" && touchState == TouchState.Idle -> unselectedDefaultIconBlockFillColor
                    state == "unselected" && touchState == TouchState.Focused -> unselectedFocusedIconBlockFillColor
                    state == "unselected" && touchState == TouchState.Touched -> unselectedPressedIconBlockFillColor
                    else -> unselectedPressedIconBlockFillColor
                }
            }

            val iconColorByState: (String, TouchState) -> Color = { state, touchState ->
                when {
                    state == "locked" && touchState == TouchState.Idle -> lockedDefaultIconColor
                    state == "locked" && touchState == TouchState.Focused -> lockedFocusedIconColor
                    state == "locked" && touchState == TouchState.Touched -> lockedPressedIconColor
                    state == "selected" && touchState == TouchState.Idle -> selectedDefaultIconColor
                    state == "selected" && touchState == TouchState.Focused -> selectedFocusedIconColor
                    state == "selected" && touchState == TouchState.Touched -> selectedPressedIconColor
                    state == "unselected" && touchState == TouchState.Idle -> unselectedDefaultIconColor
                    state == "unselected" && touchState == TouchState.Focused -> unselectedFocusedIconColor
                    state == "unselected" && touchState == TouchState.Touched -> unselectedPressedIconColor
                    else -> unselectedPressedIconColor
                }
            }

            /**
             * This returns a palette key instead of a resolved colour. Every default is
             * SoleaColors.bypass, so a subclass that overrides only the Color fields still reports
             * bypass here.
             */
            val iconColorKeyByState: (String, TouchState) -> SoleaColors = { state, touchState ->
                when {
                    state == "locked" && touchState == TouchState.Idle -> lockedDefaultIconColorKey
                    state == "locked" && touchState == TouchState.Focused -> lockedFocusedIconColorKey
                    state == "locked" && touchState == TouchState.Touched -> lockedPressedIconColorKey
                    state == "selected" && touchState == TouchState.Idle -> selectedDefaultIconColorKey
                    state == "selected" && touchState == TouchState.Focused -> selectedFocusedIconColorKey
                    state == "selected" && touchState == TouchState.Touched -> selectedPressedIconColorKey
                    state == "unselected" && touchState == TouchState.Idle -> unselectedDefaultIconColorKey
                    state == "unselected" && touchState == TouchState.Focused -> unselectedFocusedIconColorKey
                    state == "unselected" && touchState == TouchState.Touched -> unselectedPressedIconColorKey
                    else -> unselectedPressedIconColorKey
                }
            }

            /**
             * This ignores touch state. Anything other than "locked" or "selected", including an
             * empty or differently cased string, gets unselectedIconData.
             */
            val iconDataByState: (String) -> SoleaTypedItem = { state ->
                when (state) {
                    "locked" -> lockedIconData
                    "selected" -> selectedIconData
                    else -> unselectedIconData
                }
            }

            /**
             * Every default below is transparent, bypass or NOTHING. A subclass that leaves a
             * combination unoverridden therefore draws nothing visible for it rather than failing.
             */
            open val lockedDefaultFillColor: Color = Color.Transparent

            open val lockedDefaultCaptionTextColor: Color = Color.Transparent

            open val lockedDefaultIconColorKey: SoleaColors = SoleaColors.bypass

            open val lockedDefaultIconColor: Color = Color.Transparent

            open val lockedDefaultIconBlockFillColor: Color = Color.Transparent

            open val lockedFocusedFillColor: Color = Color.Transparent

            open val lockedFocusedCaptionTextColor: Color = Color.Transparent

            open val lockedFocusedIconColorKey: SoleaColors = SoleaColors.bypass

            open val lockedFocusedIconColor: Color = Color.Transparent

            open val lockedFocusedIconBlockFillColor: Color = Color.Transparent

            open val lockedPressedFillColor: Color = Color.Transparent

            open val lockedPressedCaptionTextColor: Color = Color.Transparent

            open val lockedPressedIconColorKey: SoleaColors = SoleaColors.bypass

            open val lockedPressedIconColor: Color = Color.Transparent

            open val lockedPressedIconBlockFillColor: Color = Color.Transparent

            open val selectedDefaultFillColor: Color = Color.Transparent

            open val selectedDefaultCaptionTextColor: Color = Color.Transparent

            open val selectedDefaultIconColorKey: SoleaColors = SoleaColors.bypass

            open val selectedDefaultIconColor: Color = Color.Transparent

            open val selectedDefaultIconBlockFillColor: Color = Color.Transparent

            open val selectedFocusedFillColor: Color = Color.Transparent

            open val selectedFocusedCaptionTextColor: Color = Color.Transparent

            open val selectedFocusedIconColorKey: SoleaColors = SoleaColors.bypass

            open val selectedFocusedIconColor: Color = Color.Transparent

            open val selectedFocusedIconBlockFillColor: Color = Color.Transparent

            open val selectedPressedFillColor: Color = Color.Transparent

            open val selectedPressedCaptionTextColor: Color = Color.Transparent

            open val selectedPressedIconColorKey: SoleaColors = SoleaColors.bypass

            open val selectedPressedIconColor: Color = Color.Transparent

            open val selectedPressedIconBlockFillColor: Color = Color.Transparent

            open val unselectedDefaultFillColor: Color = Color.Transparent

            open val unselectedDefaultCaptionTextColor: Color = Color.Transparent

            open val unselectedDefaultIconColorKey: SoleaColors = SoleaColors.bypass

            open val unselectedDefaultIconColor: Color = Color.Transparent

            open val unselectedDefaultIconBlockFillColor: Color = Color.Transparent

            open val unselectedFocusedFillColor: Color = Color.Transparent

            open val unselectedFocusedCaptionTextColor: Color = Color.Transparent

            open val unselectedFocusedIconColorKey: SoleaColors = SoleaColors.bypass

            open val unselectedFocusedIconColor: Color = Color.Transparent

            open val unselectedFocusedIconBlockFillColor: Color = Color.Transparent

            open val unselectedPressedFillColor: Color = Color.Transparent

            open val unselectedPressedCaptionTextColor: Color = Color.Transparent

            open val unselectedPressedIconColorKey: SoleaColors = SoleaColors.bypass

            open val unselectedPressedIconColor: Color = Color.Transparent

            open val unselectedPressedIconBlockFillColor: Color = Color.Transparent

            /**
             * This is a getter with no backing field, so an override may compute it on each read.
             * The base always yields 0f.
             */
            open val lockedDefaultIconOpacity: Float
                get() = 0f

            /**
             * All three icon data values default to NOTHING, so in the base class iconDataByState
             * yields NOTHING for every input.
             */
            open val lockedIconData: SoleaTypedItem = SoleaTypedItem.NOTHING

            open val selectedIconData: SoleaTypedItem = SoleaTypedItem.NOTHING

            open val unselectedIconData: SoleaTypedItem = SoleaTypedItem.NOTHING

            open val lockedFocusedIconOpacity: Float
                get() = 0f

        }
    }

}
