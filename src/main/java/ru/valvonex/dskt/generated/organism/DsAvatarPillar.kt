/*
 * Supplies sizing, colour and behaviour values for an avatar pillar along three separate axes: a
 * Size (Joey or Baasu), a Style (Ufa or Alaa) and a Narrow/Wide pair holding stripe, gravity and
 * transition settings. Each axis has an open base class and singletons or instances that override
 * its values. The base classes also expose lookup lambdas. These take a state string, one of
 * "primary", "secondary" or "unavailable", and for some lookups a TouchState, and return the
 * matching property of whichever instance they are called on. Size and Style each have an all map
 * for choosing a singleton by string key.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

object DsAvatarPillar {
    /**
     * narrow is one Narrow instance, built on first access and cached. wide is the Wide singleton
     * itself.
     */
    val narrow by lazy { Narrow() }
    val wide by lazy { Wide }
    
    object Size {
        /**
         * Maps the two string keys to size singletons. A lookup with any other key, for example
         * all["large"], returns null. The map itself is built once, on first access.
         */
        val all by lazy {
            mapOf(
            "baasu" to Baasu,
            "joey" to Joey,
            )
        }
        /**
         * Some values here are copied from properties declared above them. For example,
         * secondaryAddMoreWidth takes secondaryAddMoreHeight (40.dp), and stubHeight takes
         * secondaryAddMoreWidth, so it is 40.dp too. Each copy is made once, at initialization, in
         * declaration order. If a line is moved so that it reads a property declared below it, it
         * gets that property's unset backing value (0.dp for a Dp, null for a String) instead.
         */
        @Immutable
        object Joey : BaseSize() {
            override val secondaryAddMoreVariationKey: String = "jisraf"
            override val secondaryAddMoreVariationData: DsAddMore.Variation.Jisraf = DsAddMore.Variation.Jisraf
            override val secondaryAddMoreHeight: Dp = 40.dp
            override val secondaryAddMoreWidth: Dp = secondaryAddMoreHeight
            override val secondaryAvatarSizeKey: String = "eros"
            override val secondaryAvatarSizeData: DsAvatar.Size.Eros = DsAvatar.Size.Eros
            override val secondaryAvatarOutlineColor: Color = Color(0xFFFFFF)
            override val primaryAddMoreVariationKey: String = "vekel"
            override val primaryAddMoreVariationData: DsAddMore.Variation.Vekel = DsAddMore.Variation.Vekel
            override val primaryAddMoreWidth: Dp = 48.dp
            override val primaryAvatarSizeKey: String = "eros"
            override val primaryAvatarOutlineColor: Color = DsColor.sofia.color
            override val primaryAvatarSizeData: DsAvatar.Size.Eros = DsAvatar.Size.Eros
            /**
             * The unavailable add-more and avatar-size entries reuse the secondary ones. Changing
             * secondaryAddMoreVariationKey or secondaryAvatarSizeKey therefore also changes what
             * "unavailable" resolves to; both states currently read "jisraf" and "eros".
             */
            override val unavailableAddMoreVariationKey: String = secondaryAddMoreVariationKey
            override val unavailableAddMoreVariationData: DsAddMore.Variation.Jisraf = secondaryAddMoreVariationData
            override val unavailableAddMoreHeight: Dp = 40.dp
            override val unavailableAddMoreWidth: Dp = unavailableAddMoreHeight
            override val unavailableAvatarSizeKey: String = secondaryAvatarSizeKey
            override val unavailableAvatarSizeData: DsAvatar.Size.Eros = secondaryAvatarSizeData
            override val textBlockPadTop: Dp = 0.dp
            override val textBlockPadX: Dp = textBlockPadTop
            override val textBlockOffsetTop: Dp = 12.dp
            override val titleTypo = DsTypo.marynae
            override val titleHeight: Dp = 16.dp
            override val textBlockHeight: Dp = 16.dp
            override val stubWidth: Dp = 40.dp
            override val stubHeight: Dp = secondaryAddMoreWidth
            override val stubRoundingModeData = DsStub.RoundingMode.Iros
            override val unavailableAvatarWidth: Dp = 56.dp
            override val unavailableAvatarHeight: Dp = 56.dp
            override val secondaryAvatarWidth: Dp = 56.dp
            override val secondaryAvatarHeight: Dp = 56.dp
            override val primaryAvatarWidth: Dp = 56.dp
            override val primaryAvatarHeight: Dp = 56.dp
            override val textBlockPadBottom: Dp = 0.dp
            /**
             * Joey scales the avatar to 0.94 while pressed, and keeps it at 1 by default and when
             * focused. avatarScaleRatioByState reads these three values.
             */
            override val pressedAvatarScaleRatio: Float = 0.94f
            override val focusedAvatarScaleRatio: Float = 1f
            override val defaultAvatarScaleRatio: Float = 1f
            /**
             * The avatar outline sits 4.dp out from the avatar, is 2.dp thick and has 22.dp
             * rounding.
             */
            override val avatarOutlineOffset: Dp = 4.dp
            override val avatarOutlineRounding: Dp = 22.dp
            override val avatarOutlineThickness: Dp = 2.dp
            override val primaryAddMoreHeight: Dp = 48.dp
            override val avatarBlockWidth: Dp = 56.dp
            override val avatarBlockHeight: Dp = 56.dp
            /**
             * 84.dp equals the 56.dp avatar block plus the 12.dp text-block offset and the 16.dp
             * text block, with both text-block paddings at 0.dp. height is a literal, so changing
             * any one of those values leaves it at 84.dp.
             */
            override val height: Dp = 84.dp
        }
        /**
         * Baasu uses separate avatar size keys per state: "kira" for primary and "toric" for the
         * others. Its avatars are smaller (48.dp primary, 40.dp secondary and unavailable), its
         * outlines are transparent with zero thickness, and every scale ratio is 1f. The avatar
         * heights are copied from add-more widths declared above them, so primaryAvatarHeight is
         * 48.dp and the other two are 40.dp.
         */
        @Immutable
        object Baasu : BaseSize() {
            override val secondaryAddMoreVariationKey: String = "jisraf"
            override val secondaryAddMoreVariationData: DsAddMore.Variation.Jisraf = DsAddMore.Variation.Jisraf
            override val secondaryAddMoreHeight: Dp = 40.dp
            override val secondaryAddMoreWidth: Dp = secondaryAddMoreHeight
            override val secondaryAvatarSizeKey: String = "toric"
            override val secondaryAvatarSizeData: DsAvatar.Size.Toric = DsAvatar.Size.Toric
            override val secondaryAvatarOutlineColor: Color = Color.Transparent
            override val primaryAddMoreVariationKey: String = "vekel"
            override val primaryAddMoreVariationData: DsAddMore.Variation.Vekel = DsAddMore.Variation.Vekel
            override val primaryAddMoreWidth: Dp = 48.dp
            override val primaryAvatarSizeKey: String = "kira"
            override val primaryAvatarOutlineColor: Color = Color.Transparent
            override val primaryAvatarSizeData: DsAvatar.Size.Kira = DsAvatar.Size.Kira
            override val unavailableAddMoreVariationKey: String = secondaryAddMoreVariationKey
            override val unavailableAddMoreVariationData: DsAddMore.Variation.Jisraf = secondaryAddMoreVariationData
            override val unavailableAddMoreHeight: Dp = 40.dp
            override val unavailableAddMoreWidth: Dp = unavailableAddMoreHeight
            override val unavailableAvatarSizeKey: String = secondaryAvatarSizeKey
            override val unavailableAvatarSizeData: DsAvatar.Size.Toric = secondaryAvatarSizeData
            override val textBlockPadTop: Dp = 4.dp
            override val textBlockPadX: Dp = 0.dp
            override val textBlockOffsetTop: Dp = 0.dp
            override val titleTypo = DsTypo.marynae
            override val titleHeight: Dp = 16.dp
            override val textBlockHeight: Dp = 24.dp
            override val stubWidth: Dp = 40.dp
            override val stubHeight: Dp = 40.dp
            override val stubRoundingModeData = DsStub.RoundingMode.Iros
            override val unavailableAvatarWidth: Dp = 40.dp
            override val unavailableAvatarHeight: Dp = unavailableAddMoreWidth
            override val secondaryAvatarWidth: Dp = 40.dp
            override val secondaryAvatarHeight: Dp = secondaryAddMoreWidth
            override val primaryAvatarWidth: Dp = 48.dp
            override val primaryAvatarHeight: Dp = primaryAddMoreWidth
            override val textBlockPadBottom: Dp = 4.dp
            override val pressedAvatarScaleRatio: Float = 1f
            override val focusedAvatarScaleRatio: Float = 1f
            override val defaultAvatarScaleRatio: Float = 1f
            /**
             * Reuses textBlockPadBottom, declared just above, so the outline offset is 4.dp and
             * follows that padding if it changes.
             */
            override val avatarOutlineOffset: Dp = textBlockPadBottom
            override val avatarOutlineRounding: Dp = 22.dp
            override val avatarOutlineThickness: Dp = 0.dp
            override val primaryAddMoreHeight: Dp = 48.dp
            override val avatarBlockWidth: Dp = 48.dp
            override val avatarBlockHeight: Dp = 48.dp
            /**
             * Also a literal: 72.dp equals the 48.dp avatar block plus the 24.dp text block. The
             * 24.dp is the 16.dp title plus the 4.dp top and bottom paddings.
             */
            override val height: Dp = 72.dp
        }
        @Immutable
        open class BaseSize {
            /**
             * Anything other than "primary" or "secondary" gets the unavailable key, including
             * "unavailable", an empty string and "Primary" in mixed case. For Baasu, "primary"
             * gives "kira" and "hover" gives "toric".
             */
            val avatarSizeKeyByState: (state: String) -> String = { state: String ->
                if (state == "primary") primaryAvatarSizeKey
                else if (state == "secondary") secondaryAvatarSizeKey
                else if (state == "unavailable") unavailableAvatarSizeKey
                else unavailableAvatarSizeKey
            }
            val addMoreHeightByState: (state: String) -> Dp = { state: String ->
                if (state == "primary") primaryAddMoreHeight
                else if (state == "secondary") secondaryAddMoreHeight
                else if (state == "unavailable") unavailableAddMoreHeight
                else unavailableAddMoreHeight
            }
            /**
             * The result type is nullable because BaseSize defaults these entries to null. Joey
             * and Baasu set all three, so for them the result is never null.
             */
            val addMoreVariationDataByState: (state: String) -> DsAddMore.Variation.BaseVariation? = { state: String ->
                if (state == "primary") primaryAddMoreVariationData
                else if (state == "secondary") secondaryAddMoreVariationData
                else if (state == "unavailable") unavailableAddMoreVariationData
                else unavailableAddMoreVariationData
            }
            /**
             * Ignores its argument and returns false for every state on every size.
             */
            val avatarIsFullyRoundedByState: (state: String) -> Boolean = { state: String -> false }
            /**
             * Idle, Focused and Touched each map to their own property. Any other touch state,
             * such as Hovered, also takes the pressed ratio. For Joey, Touched and Hovered give
             * 0.94f while Idle and Focused give 1f; for Baasu every state gives 1f.
             */
            val avatarScaleRatioByState: (focused: TouchState) -> Float = { focused: TouchState ->
                if (focused == TouchState.Idle) defaultAvatarScaleRatio
                else if (focused == TouchState.Focused) focusedAvatarScaleRatio
                else if (focused == TouchState.Touched) {
                    pressedAvatarScaleRatio
                } else pressedAvatarScaleRatio
            }
            val addMoreVariationKeyByState: (state: String) -> String = { state: String ->
                if (state == "primary") primaryAddMoreVariationKey
                else if (state == "secondary") secondaryAddMoreVariationKey
                else if (state == "unavailable") unavailableAddMoreVariationKey
                else unavailableAddMoreVariationKey
            }
            /**
             * Only "primary" gets its own outline colour. "secondary", "unavailable" and any other
             * string all return secondaryAvatarOutlineColor, because there is no unavailable
             * outline property.
             */
            val avatarOutlineColorByState: (state: String) -> Color = { state: String -> if (state == "primary") primaryAvatarOutlineColor else if (state == "secondary") secondaryAvatarOutlineColor else if (state == "unavailable") secondaryAvatarOutlineColor else secondaryAvatarOutlineColor }
            val addMoreWidthByState: (state: String) -> Dp = { state: String ->
                if (state == "primary") primaryAddMoreWidth
                else if (state == "secondary") secondaryAddMoreWidth
                else if (state == "unavailable") unavailableAddMoreWidth
                else unavailableAddMoreWidth
            }
            /**
             * Nullable for the same reason as addMoreVariationDataByState. Joey resolves every
             * state to Eros; Baasu gives Kira for "primary" and Toric otherwise.
             */
            val avatarSizeDataByState: (state: String) -> DsAvatar.Size.BaseSize? = { state: String ->
                if (state == "primary") primaryAvatarSizeData
                else if (state == "secondary") secondaryAvatarSizeData
                else if (state == "unavailable") unavailableAvatarSizeData
                else unavailableAvatarSizeData
            }
            /**
             * Used with avatarWidthByState, this gives the avatar box for a state. Baasu yields
             * 48.dp by 48.dp for "primary" and 40.dp by 40.dp for the rest; Joey yields 56.dp by
             * 56.dp for every state.
             */
            val avatarHeightByState: (state: String) -> Dp = { state: String ->
                if (state == "primary") primaryAvatarHeight
                else if (state == "secondary") secondaryAvatarHeight
                else if (state == "unavailable") unavailableAvatarHeight
                else unavailableAvatarHeight
            }
            val avatarWidthByState: (state: String) -> Dp = { state: String ->
                if (state == "primary") primaryAvatarWidth
                else if (state == "secondary") secondaryAvatarWidth
                else if (state == "unavailable") unavailableAvatarWidth
                else unavailableAvatarWidth
            }
            /**
             * Defaults for a bare BaseSize: every number is 0, every key is empty, every data
             * reference is null and both outline colours are transparent. A subclass that leaves
             * out an override inherits the default.
             */
            open val defaultAvatarScaleRatio: Float = 0f
            open val focusedAvatarScaleRatio: Float = 0f
            open val pressedAvatarScaleRatio: Float = 0f
            open val avatarOutlineOffset: Dp = 0.dp
            open val avatarOutlineRounding: Dp = 0.dp
            open val avatarOutlineThickness: Dp = 0.dp
            open val primaryAddMoreVariationData: DsAddMore.Variation.BaseVariation? = null
            open val primaryAddMoreHeight: Dp = 0.dp
            open val avatarBlockWidth: Dp = 0.dp
            open val avatarBlockHeight: Dp = 0.dp
            open val height: Dp = 0.dp
            open val secondaryAddMoreVariationKey: String = ""
            open val secondaryAddMoreVariationData: DsAddMore.Variation.BaseVariation? = null
            open val secondaryAddMoreHeight: Dp = 0.dp
            open val secondaryAddMoreWidth: Dp = 0.dp
            open val secondaryAvatarSizeKey: String = ""
            open val secondaryAvatarSizeData: DsAvatar.Size.BaseSize? = null
            open val secondaryAvatarOutlineColor: Color = Color.Transparent
            open val unavailableAvatarSizeData: DsAvatar.Size.BaseSize? = null
            open val textBlockPadTop: Dp = 0.dp
            open val textBlockPadX: Dp = 0.dp
            open val textBlockOffsetTop: Dp = 0.dp
            open val textBlockPadBottom: Dp = 0.dp
            open val titleTypo: DsTypo? = null
            open val stubRoundingModeData: DsStub.RoundingMode.BaseRoundingMode? = null
            open val unavailableAddMoreVariationData: DsAddMore.Variation.BaseVariation? = null
            open val unavailableAddMoreHeight: Dp = 0.dp
            open val unavailableAddMoreWidth: Dp = 0.dp
            open val unavailableAvatarHeight: Dp = 0.dp
            open val primaryAvatarWidth: Dp = 0.dp
            open val unavailableAvatarWidth: Dp = 0.dp
            open val primaryAvatarHeight: Dp = 0.dp
            open val primaryAddMoreVariationKey: String = ""
            open val primaryAddMoreWidth: Dp = 0.dp
            open val unavailableAvatarSizeKey: String = ""
            open val primaryAvatarSizeKey: String = ""
            open val primaryAvatarSizeData: DsAvatar.Size.BaseSize? = null
            open val primaryAvatarOutlineColor: Color = Color.Transparent
            open val unavailableAddMoreVariationKey: String = ""
            open val textBlockHeight: Dp = 0.dp
            open val titleHeight: Dp = 0.dp
            open val stubWidth: Dp = 0.dp
            open val stubHeight: Dp = 0.dp
            open val secondaryAvatarWidth: Dp = 0.dp
            open val secondaryAvatarHeight: Dp = 0.dp
        }
    }
    
    object Style {
        /**
         * String keys for the two styles. A get with any other key returns null.
         */
        val all by lazy {
            mapOf(
            "ufa" to Ufa,
            "alaa" to Alaa,
            )
        }
        /**
         * Ufa dims a secondary avatar to 0.72 opacity at rest and raises it to 1 when focused or
         * pressed. Unavailable avatars get 0.32 in every touch state, and unavailable title
         * colours are likewise the same across touch states.
         */
        @Immutable
        object Ufa : BaseStyle() {
            override val secondaryPressedAvatarOpacity: Float = 1f
            override val secondaryPressedTitleColor: Color = DsColor.sofia.color
            override val secondaryFocusedAvatarOpacity: Float = 1f
            override val secondaryFocusedTitleColor: Color = DsColor.sofia.color
            override val secondaryDefaultAvatarOpacity: Float = 0.72f
            override val secondaryDefaultTitleColor: Color = DsColor.axum.color
            override val primaryPressedAvatarOpacity: Float = 1f
            override val primaryPressedTitleColor: Color = DsColor.sofia.color
            override val primaryFocusedAvatarOpacity: Float = 1f
            override val primaryFocusedTitleColor: Color = DsColor.sofia.color
            override val primaryDefaultAvatarOpacity: Float = 1f
            override val primaryDefaultTitleColor: Color = DsColor.sofia.color
            override val unavailablePressedAvatarOpacity: Float = 0.32f
            override val unavailablePressedTitleColor: Color = Color(0x51A5A1B2)
            override val unavailableFocusedAvatarOpacity: Float = 0.32f
            override val unavailableFocusedTitleColor: Color = Color(0x51A5A1B2)
            override val unavailableDefaultAvatarOpacity: Float = 0.32f
            override val unavailableDefaultTitleColor: Color = Color(0x51A5A1B2)
        }
        @Immutable
        object Alaa : BaseStyle() {
            override val secondaryPressedAvatarOpacity: Float = 1f
            override val secondaryPressedTitleColor: Color = DsColor.tbilisi.color
            override val secondaryFocusedAvatarOpacity: Float = 1f
            override val secondaryFocusedTitleColor: Color = DsColor.tbilisi.color
            override val secondaryDefaultAvatarOpacity: Float = 1f
            override val secondaryDefaultTitleColor: Color = DsColor.axum.color
            override val primaryPressedAvatarOpacity: Float = 1f
            override val primaryPressedTitleColor: Color = DsColor.tbilisi.color
            override val primaryFocusedAvatarOpacity: Float = 1f
            override val primaryFocusedTitleColor: Color = DsColor.tbilisi.color
            override val primaryDefaultAvatarOpacity: Float = 1f
            override val primaryDefaultTitleColor: Color = DsColor.sofia.color
            override val unavailablePressedAvatarOpacity: Float = 0.32f
            override val unavailablePressedTitleColor: Color = Color(0x51A5A1B2)
            override val unavailableFocusedAvatarOpacity: Float = 0.32f
            override val unavailableFocusedTitleColor: Color = Color(0x51A5A1B2)
            override val unavailableDefaultAvatarOpacity: Float = 0.32f
            override val unavailableDefaultTitleColor: Color = Color(0x51A5A1B2)
        }
        @Immutable
        open class BaseStyle {
            /**
             * Example with Ufa: ("secondary", Idle) returns 0.72f and ("secondary", Touched)
             * returns 1f.
             */
            val avatarOpacityByState: (state: String, focused: TouchState) -> Float = { state: String, focused: TouchState ->
                if (state == "primary" && focused == TouchState.Idle) {
                    primaryDefaultAvatarOpacity
                } else if (state == "primary" && focused == TouchState.Focused) {
                    primaryFocusedAvatarOpacity
                } else if (state == "primary" && focused == TouchState.Touched) {
                    primaryPressedAvatarOpacity
                } else if (state == "secondary" && focused == TouchState.Idle) {
                    secondaryDefaultAvatarOpacity
                } else if (state == "secondary" && focused == TouchState.Focused) {
                    secondaryFocusedAvatarOpacity
                } else if (state == "secondary" && focused == TouchState.Touched) {
                    secondaryPressedAvatarOpacity
                } else if (state == "unavailable" && focused == TouchState.Idle) {
                    unavailableDefaultAvatarOpacity
                } else if (state == "unavailable" && focused == TouchState.Focused) {
                    unavailableFocusedAvatarOpacity
                } else if (state == "unavailable" && focused == TouchState.Touched) {
                    unavailablePressedAvatarOpacity
                } else {
                    unavailablePressedAvatarOpacity
                }
            }
            /**
             * Uses the same branch order as avatarOpacityByState, so the two stay in step. A pair
             * that falls through to the unavailable pressed opacity also gets the unavailable
             * pressed title colour.
             */
            val titleColorByState: (state: String, focused: TouchState) -> Color = { state: String, focused: TouchState ->
                if (state == "primary" && focused == TouchState.Idle) {
                    primaryDefaultTitleColor
                } else if (state == "primary" && focused == TouchState.Focused) {
                    primaryFocusedTitleColor
                } else if (state == "primary" && focused == TouchState.Touched) {
                    primaryPressedTitleColor
                } else if (state == "secondary" && focused == TouchState.Idle) {
                    secondaryDefaultTitleColor
                } else if (state == "secondary" && focused == TouchState.Focused) {
                    secondaryFocusedTitleColor
                } else if (state == "secondary" && focused == TouchState.Touched) {
                    secondaryPressedTitleColor
                } else if (state == "unavailable" && focused == TouchState.Idle) {
                    unavailableDefaultTitleColor
                } else if (state == "unavailable" && focused == TouchState.Focused) {
                    unavailableFocusedTitleColor
                } else if (state == "unavailable" && focused == TouchState.Touched) {
                    unavailablePressedTitleColor
                } else {
                    unavailablePressedTitleColor
                }
            }
            /**
             * Defaults are 0f opacity and Color.Transparent for every state and touch pair. Ufa
             * and Alaa each override all eighteen.
             */
            open val unavailableDefaultAvatarOpacity: Float = 0f
            open val unavailableDefaultTitleColor: Color = Color.Transparent
            open val unavailableFocusedAvatarOpacity: Float = 0f
            open val unavailableFocusedTitleColor: Color = Color.Transparent
            open val unavailablePressedAvatarOpacity: Float = 0f
            open val unavailablePressedTitleColor: Color = Color.Transparent
            open val secondaryDefaultAvatarOpacity: Float = 0f
            open val secondaryDefaultTitleColor: Color = Color.Transparent
            open val secondaryFocusedAvatarOpacity: Float = 0f
            open val secondaryFocusedTitleColor: Color = Color.Transparent
            open val secondaryPressedAvatarOpacity: Float = 0f
            open val secondaryPressedTitleColor: Color = Color.Transparent
            open val primaryDefaultAvatarOpacity: Float = 0f
            open val primaryDefaultTitleColor: Color = Color.Transparent
            open val primaryFocusedAvatarOpacity: Float = 0f
            open val primaryFocusedTitleColor: Color = Color.Transparent
            open val primaryPressedAvatarOpacity: Float = 0f
            open val primaryPressedTitleColor: Color = Color.Transparent
        }
    }
    @Immutable
    object Wide : Narrow() {
        override val unavailablePressedStripeFillColor: Color = Color(0xF30745)
        override val unavailableFocusedStripeFillColor: Color = Color(0xF30745)
        override val unavailableDefaultStripeFillColor: Color = Color(0xF30745)
        override val secondaryPressedStripeFillColor: Color = Color(0xF30745)
        override val secondaryFocusedStripeFillColor: Color = Color(0xF30745)
        override val secondaryDefaultStripeFillColor: Color = Color(0xF30745)
        override val primaryPressedStripeFillColor: Color = Color(0xF30745)
        override val primaryFocusedStripeFillColor: Color = Color(0xF30745)
        override val primaryDefaultStripeFillColor: Color = Color(0xF30745)
        override val transitionDurationOut: Int = 400
        override val titleLineCount: Int = 1
        override val transitionDurationIn: Int = 80
        override val stubOpacity: Float = 0.32f
        override val stubStyleData = DsStub.Style.Rodi
        override val addMoreStyleData = DsAddMore.Style.Navakhi
        override val stubGravityY: String = "center"
        override val stubGravityX: String = "center"
        override val addMoreGravityY: String = "center"
        override val addMoreGravityX: String = "center"
        override val avatarGravityY: String = "center"
        override val avatarGravityX: String = "center"
        override val titleTextGravityX: String = "center"
        override val avatarBlockGravityX: String = "center"
        override val avatarBlockOffsetX: Dp = 0.dp
        override val stripeOffsetBottom: Dp = avatarBlockOffsetX
        override val stripeOffsetLeft: Dp = stripeOffsetBottom
        override val stripeOffsetRight: Dp = stripeOffsetLeft
        override val stripeThickness: Dp = stripeOffsetRight
    }
    @Immutable
    open class Narrow {
        val stripeFillColorByState: (state: String, focused: TouchState) -> Color = { state: String, focused: TouchState ->
            if (state == "primary" && focused == TouchState.Idle) {
                primaryDefaultStripeFillColor
            } else if (state == "primary" && focused == TouchState.Focused) {
                primaryFocusedStripeFillColor
            } else if (state == "primary" && focused == TouchState.Touched) {
                primaryPressedStripeFillColor
            } else if (state == "secondary" && focused == TouchState.Idle) {
                secondaryDefaultStripeFillColor
            } else if (state == "secondary" && focused == TouchState.Focused) {
                secondaryFocusedStripeFillColor
            } else if (state == "secondary" && focused == TouchState.Touched) {
                secondaryPressedStripeFillColor
            } else if (state == "unavailable" && focused == TouchState.Idle) {
                unavailableDefaultStripeFillColor
            } else if (state == "unavailable" && focused == TouchState.Focused) {
                unavailableFocusedStripeFillColor
            } else if (state == "unavailable" && focused == TouchState.Touched) {
                unavailablePressedStripeFillColor
            } else {
                unavailablePressedStripeFillColor
            }
        }
        open val unavailablePressedStripeFillColor: Color = Color(0xF30745)
        open val unavailableFocusedStripeFillColor: Color = Color(0xF30745)
        open val unavailableDefaultStripeFillColor: Color = Color(0xF30745)
        open val secondaryPressedStripeFillColor: Color = Color(0xF30745)
        open val secondaryFocusedStripeFillColor: Color = Color(0xF30745)
        open val secondaryDefaultStripeFillColor: Color = Color(0xF30745)
        open val primaryPressedStripeFillColor: Color = Color(0xF30745)
        open val primaryFocusedStripeFillColor: Color = Color(0xF30745)
        open val primaryDefaultStripeFillColor: Color = Color(0xF30745)
        /**
         * transitionDurationOut is 400 and transitionDurationIn is 80. Both are plain Ints with no
         * unit attached in this code.
         */
        open val transitionDurationOut: Int = 400
        open val titleLineCount: Int = 1
        open val transitionDurationIn: Int = 80
        open val stubOpacity: Float = 0.32f
        open val stubStyleData = DsStub.Style.Rodi
        open val addMoreStyleData = DsAddMore.Style.Navakhi
        open val stubGravityY: String = "center"
        open val stubGravityX: String = "center"
        open val addMoreGravityY: String = "center"
        open val addMoreGravityX: String = "center"
        open val avatarGravityY: String = "center"
        open val avatarGravityX: String = "center"
        open val titleTextGravityX: String = "center"
        open val avatarBlockGravityX: String = "center"
        open val avatarBlockOffsetX: Dp = 0.dp
        /**
         * Each stripe value copies the one above it, starting from avatarBlockOffsetX, so all four
         * are 0.dp. These initializers call open getters while Narrow is being constructed. A
         * subclass that overrides avatarBlockOffsetX alone with a stored value would still get
         * 0.dp stripe values, because Narrow's fields are set before the subclass field is.
         */
        open val stripeOffsetBottom: Dp = avatarBlockOffsetX
        open val stripeOffsetLeft: Dp = stripeOffsetBottom
        open val stripeOffsetRight: Dp = stripeOffsetLeft
        open val stripeThickness: Dp = stripeOffsetRight
    }
}
