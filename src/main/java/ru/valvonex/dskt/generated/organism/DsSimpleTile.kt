/*
 * Holds the fixed design tokens for a simple tile: a layout and behaviour set (Narrow, with Wide
 * as its subclass), four size presets, five colour styles and one empty composition preset. The
 * size, style and composition groups can also be looked up by lowercase string key through their
 * lazy all maps. Each state lambda takes a selection flag and/or a TouchState and returns the
 * matching token. It reads the open properties when it is called, so a subclass's overrides take
 * effect. Every value is set once at construction, and nothing here changes afterwards.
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

/**
 * Acts only as a namespace: all tokens live in nested types, and the narrow and wide properties at
 * the bottom expose the two layout sets.
 */
@Immutable
object DsSimpleTile {
    /**
     * Base layout and behaviour set. Every property is open so that Wide can replace it. The three
     * lambda properties read these values through their virtual getters, so the same lambda code
     * returns Wide's values when it runs on Wide.
     */
    @Immutable
    open class Narrow {
        /**
         * Durations for transitions into each interaction state, chosen by
         * transitionDurationByState. Idle uses 400 and the other three states use 80, so the
         * transition back to idle is five times longer than a transition into touched, hovered or
         * focused.
         */
        open val idleTransitionDuration: Int = 400
        open val touchedTransitionDuration: Int = 80
        open val hoveredTransitionDuration: Int = 80
        open val focusedTransitionDuration: Int = 80
        /**
         * Alpha multipliers chosen by opacityByState: 1.0 keeps full opacity, and 0.32 is applied
         * when the flag passed in is false.
         */
        open val disabledOpacity: Float = 0.32f
        open val enabledOpacity: Float = 1.0f
        open val contentOffsetY: Dp = 0.dp
        open val contentOffsetX: Dp = 0.dp
        /**
         * Gravity is carried as a plain string, and every set in this file uses "center".
         */
        open val contentGravityY: String = "center"
        open val contentGravityX: String = "center"
        open val captionLineCountMin: Int = 1
        open val captionHeightMin: Dp = 16.dp
        open val captionTextGravityX: String = "center"
        /**
         * Icon colour keys for each of the eight selection/interaction combinations, resolved by
         * iconColorKeyByState. Unlike the Style colours, these are SoleaColors keys rather than
         * Color values. Every selected state uses white and every unselected state uses dublin.
         */
        open val selectedTouchedIconColorKey: SoleaColors = SoleaColors.white
        open val selectedHoveredIconColorKey: SoleaColors = SoleaColors.white
        open val selectedFocusedIconColorKey: SoleaColors = SoleaColors.white
        open val selectedIdleIconColorKey: SoleaColors = SoleaColors.white
        open val unselectedTouchedIconColorKey: SoleaColors = SoleaColors.dublin
        open val unselectedHoveredIconColorKey: SoleaColors = SoleaColors.dublin
        open val unselectedFocusedIconColorKey: SoleaColors = SoleaColors.dublin
        open val unselectedIdleIconColorKey: SoleaColors = SoleaColors.dublin
        open val iconOffsetLeft: Dp = 12.dp
        /**
         * The icon is square and as tall as the minimum caption height, so captionHeightMin 16.dp
         * gives iconHeight 16.dp and iconWidth 16.dp. The initializers read through the getters in
         * declaration order, so each one must stay below the property it copies.
         */
        open val iconHeight: Dp = captionHeightMin
        open val iconWidth: Dp = iconHeight

        /**
         * Maps the selection flag to an alpha: false gives disabledOpacity (0.32) and true gives
         * enabledOpacity (1.0). The parameter is the selected flag, so an unselected tile gets the
         * reduced value.
         */
        val opacityByState: (Boolean) -> Float = { selected ->
            val result = if (!selected) {
                disabledOpacity
            } else if (selected) {
                enabledOpacity
            } else {
                enabledOpacity
            }
            result
        }
        /**
         * Tests the eight combinations of selected/unselected and Focused/Hovered/Idle/Touched in
         * turn and returns the first match. For example, (true, Hovered) yields
         * selectedHoveredIconColorKey, which is white, and (false, Idle) yields
         * unselectedIdleIconColorKey, which is dublin.
         */
        val iconColorKeyByState: (Boolean, TouchState) -> SoleaColors = { selected, interactionState ->
            val result = if (selected && interactionState == TouchState.Focused) {
                selectedFocusedIconColorKey
            } else {
                if (selected && interactionState == TouchState.Hovered) {
                    selectedHoveredIconColorKey
                } else {
                    if (selected && interactionState == TouchState.Idle) {
                        selectedIdleIconColorKey
                    } else {
                        if (selected && interactionState == TouchState.Touched) {
                            selectedTouchedIconColorKey
                        } else {
                            if (!selected && interactionState == TouchState.Focused) {
                                unselectedFocusedIconColorKey
                            } else {
                                if (!selected && interactionState == TouchState.Hovered) {
                                    unselectedHoveredIconColorKey
                                } else {
                                    if (!selected && interactionState == TouchState.Idle) {
                                        unselectedIdleIconColorKey
                                    } else {
                                        if (!selected && interactionState == TouchState.Touched) {
                                            unselectedTouchedIconColorKey
                                        } else {
                                            // Reached for any interaction state not matched above,
                                            // whatever the selection flag. It reuses the
                                            // unselected touched key, so a selected tile in such a
                                            // state also gets dublin.
                                            unselectedTouchedIconColorKey
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            result
        }
        /**
         * Picks the duration for the state being entered: Idle gives 400, while Touched, Hovered
         * and Focused each give 80. Any other state falls back to the touched duration, 80.
         */
        val transitionDurationByState: (TouchState) -> Int = { interactionState ->
            val result = when(interactionState) {
                TouchState.Idle -> idleTransitionDuration
                TouchState.Touched -> touchedTransitionDuration
                TouchState.Hovered -> hoveredTransitionDuration
                TouchState.Focused -> focusedTransitionDuration
                else -> touchedTransitionDuration
            }
            result
        }
    }

    /**
     * Wide layout set. Every override repeats Narrow's value, so Wide resolves to the same tokens
     * as a plain Narrow instance, and changing a value here changes only Wide. The lambdas are
     * inherited and pick up these overrides when called.
     */
    @Immutable
    object Wide : Narrow() {
        override val idleTransitionDuration: Int = 400
        override val touchedTransitionDuration: Int = 80
        override val hoveredTransitionDuration: Int = 80
        override val focusedTransitionDuration: Int = 80
        override val disabledOpacity: Float = 0.32f
        override val enabledOpacity: Float = 1.0f
        override val contentOffsetY: Dp = 0.dp
        override val contentOffsetX: Dp = 0.dp
        override val contentGravityY: String = "center"
        override val contentGravityX: String = "center"
        override val captionLineCountMin: Int = 1
        override val captionHeightMin: Dp = 16.dp
        override val captionTextGravityX: String = "center"
        override val selectedTouchedIconColorKey: SoleaColors = SoleaColors.white
        override val selectedHoveredIconColorKey: SoleaColors = SoleaColors.white
        override val selectedFocusedIconColorKey: SoleaColors = SoleaColors.white
        override val selectedIdleIconColorKey: SoleaColors = SoleaColors.white
        override val unselectedTouchedIconColorKey: SoleaColors = SoleaColors.dublin
        override val unselectedHoveredIconColorKey: SoleaColors = SoleaColors.dublin
        override val unselectedFocusedIconColorKey: SoleaColors = SoleaColors.dublin
        override val unselectedIdleIconColorKey: SoleaColors = SoleaColors.dublin
        override val iconOffsetLeft: Dp = 12.dp
        /**
         * Recomputed here after this object's own captionHeightMin has been assigned, because
         * declaration order sets initialisation order. Keep captionHeightMin above iconHeight, and
         * iconHeight above iconWidth, or a size will be read before it is set.
         */
        override val iconHeight: Dp = captionHeightMin
        override val iconWidth: Dp = iconHeight
    }

    /**
     * Size presets covering padding, corner rounding, minimum heights and caption typography. Each
     * preset is a singleton subclass of BaseSize.
     */
    @Immutable
    object Size {
        /**
         * Neutral defaults: no caption typography and zero for every measure. A subclass that
         * omits an override therefore gets null or 0.
         */
        @Immutable
        open class BaseSize {
            /**
             * Nullable here, but every preset below overrides it with a non-null DsTypo. Code that
             * holds a specific preset can read it without a null check, while code that holds a
             * BaseSize must handle null.
             */
            open val captionTypo: DsTypo? = null
            open val captionLineCountMax: Int = 0
            open val padTop: Dp = 0.dp
            open val padRight: Dp = 0.dp
            open val padLeft: Dp = 0.dp
            open val padBottom: Dp = 0.dp
            open val rounding: Dp = 0.dp
            open val iconOffsetTop: Dp = 0.dp
            open val captionOffsetTop: Dp = 0.dp
            open val heightMin: Dp = 0.dp
            open val contentHeightMin: Dp = 0.dp
        }

        /**
         * With 12.dp top and bottom padding around the 16.dp content minimum, the padded height is
         * 12 + 16 + 12 = 40.dp, which matches heightMin. captionLineCountMax keeps the base value
         * 0.
         */
        @Immutable
        object Luke : BaseSize() {
            override val captionTypo: DsTypo = DsTypo.marynae
            override val captionLineCountMax: Int = 0
            override val padTop: Dp = 12.dp
            override val padRight: Dp = 8.dp
            override val padLeft: Dp = 8.dp
            override val padBottom: Dp = 12.dp
            override val rounding: Dp = 12.dp
            override val iconOffsetTop: Dp = 0.dp
            override val captionOffsetTop: Dp = 0.dp
            override val heightMin: Dp = 40.dp
            override val contentHeightMin: Dp = 16.dp
        }

        /**
         * Vertical padding around the content minimum gives 10 + 16 + 10 = 36.dp, again equal to
         * heightMin. The caption is limited to one line in amphiris typography, with 16.dp
         * horizontal padding.
         */
        @Immutable
        object Pookie : BaseSize() {
            override val captionTypo: DsTypo = DsTypo.amphiris
            override val captionLineCountMax: Int = 1
            override val padTop: Dp = 10.dp
            override val padRight: Dp = 16.dp
            override val padLeft: Dp = 16.dp
            override val padBottom: Dp = 10.dp
            override val rounding: Dp = 12.dp
            override val iconOffsetTop: Dp = 0.dp
            override val captionOffsetTop: Dp = 0.dp
            override val heightMin: Dp = 36.dp
            override val contentHeightMin: Dp = 16.dp
        }

        /**
         * Padding is only 4.dp on each side, so 4 + 16 + 4 = 24.dp falls short of heightMin 48.dp,
         * and heightMin is the larger bound. It is the only preset that allows two caption lines.
         */
        @Immutable
        object Grant : BaseSize() {
            override val captionTypo: DsTypo = DsTypo.amphiris
            override val captionLineCountMax: Int = 2
            override val padTop: Dp = 4.dp
            override val padRight: Dp = 4.dp
            override val padLeft: Dp = 4.dp
            override val padBottom: Dp = 4.dp
            override val rounding: Dp = 16.dp
            override val iconOffsetTop: Dp = 0.dp
            override val captionOffsetTop: Dp = 0.dp
            override val heightMin: Dp = 48.dp
            override val contentHeightMin: Dp = 16.dp
        }

        /**
         * Vertical padding gives 14 + 16 + 14 = 44.dp, which is 4.dp under heightMin 48.dp. It
         * shares Pookie's typography, line limit and horizontal padding, but has larger vertical
         * padding and 16.dp rounding.
         */
        @Immutable
        object Chase : BaseSize() {
            override val captionTypo: DsTypo = DsTypo.amphiris
            override val captionLineCountMax: Int = 1
            override val padTop: Dp = 14.dp
            override val padRight: Dp = 16.dp
            override val padLeft: Dp = 16.dp
            override val padBottom: Dp = 14.dp
            override val rounding: Dp = 16.dp
            override val iconOffsetTop: Dp = 0.dp
            override val captionOffsetTop: Dp = 0.dp
            override val heightMin: Dp = 48.dp
            override val contentHeightMin: Dp = 16.dp
        }

        /**
         * Lookup by lowercase key, built on first access and then shared. The values are the
         * preset objects themselves. Keys are case-sensitive, so get("Luke") or any unknown key
         * returns null.
         */
        val all by lazy() {
            mapOf(
                "luke" to Luke, 
                "pookie" to Pookie, 
                "grant" to Grant, 
                "chase" to Chase
            )
        }
    }

    /**
     * Colour presets for the tile's fill and caption text across the same eight
     * selection/interaction combinations, plus a selected-state gradient.
     */
    @Immutable
    object Style {
        /**
         * All colours default to Color.Transparent and the gradient defaults to
         * DsGradient.NO_GRADIENT, so an unset value yields transparent. The two lambdas use the
         * same branch order as iconColorKeyByState and read the overridden properties when called.
         */
        @Immutable
        open class BaseStyle {
            open val unselectedTouchedFillColor: Color = Color.Transparent
            open val unselectedTouchedCaptionTextColor: Color = Color.Transparent
            open val unselectedIdleFillColor: Color = Color.Transparent
            open val unselectedIdleCaptionTextColor: Color = Color.Transparent
            open val unselectedHoveredFillColor: Color = Color.Transparent
            open val unselectedHoveredCaptionTextColor: Color = Color.Transparent
            open val unselectedFocusedFillColor: Color = Color.Transparent
            open val unselectedFocusedCaptionTextColor: Color = Color.Transparent
            open val selectedTouchedFillColor: Color = Color.Transparent
            open val selectedTouchedCaptionTextColor: Color = Color.Transparent
            open val selectedIdleFillColor: Color = Color.Transparent
            open val selectedIdleCaptionTextColor: Color = Color.Transparent
            open val selectedHoveredFillColor: Color = Color.Transparent
            open val selectedHoveredCaptionTextColor: Color = Color.Transparent
            open val selectedFocusedFillColor: Color = Color.Transparent
            open val selectedFocusedCaptionTextColor: Color = Color.Transparent
            /**
             * fillColorByState never returns this value; it is exposed only through this property.
             */
            open val selectedFillGradient: DsGradient = DsGradient.NO_GRADIENT

            /**
             * Checks selected states first, then unselected ones, and falls back to the unselected
             * touched colour for any other TouchState. For Fire, (false, Idle) gives
             * DsColor.sofia.color.
             */
            val captionTextColorByState: (Boolean, TouchState) -> Color = { selected, interactionState ->
                val result = if (selected && interactionState == TouchState.Focused) {
                    selectedFocusedCaptionTextColor
                } else {
                    if (selected && interactionState == TouchState.Hovered) {
                        selectedHoveredCaptionTextColor
                    } else {
                        if (selected && interactionState == TouchState.Idle) {
                            selectedIdleCaptionTextColor
                        } else {
                            if (selected && interactionState == TouchState.Touched) {
                                selectedTouchedCaptionTextColor
                            } else {
                                if (!selected && interactionState == TouchState.Focused) {
                                    unselectedFocusedCaptionTextColor
                                } else {
                                    if (!selected && interactionState == TouchState.Hovered) {
                                        unselectedHoveredCaptionTextColor
                                    } else {
                                        if (!selected && interactionState == TouchState.Idle) {
                                            unselectedIdleCaptionTextColor
                                        } else {
                                            if (!selected && interactionState == TouchState.Touched) {
                                                unselectedTouchedCaptionTextColor
                                            } else {
                                                // Reached for any unlisted TouchState regardless of
                                                // selection, including when the tile is selected.
                                                unselectedTouchedCaptionTextColor
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                result
            }
            /**
             * Resolves the solid fill. For Fire, (true, Idle) gives DsColor.dublin.color and
             * (true, Hovered) gives Color(4286807956L). Hovered and focused share the same literal
             * in every style in this file, so a selected tile gets the same fill in either state,
             * and so does an unselected tile.
             */
            val fillColorByState: (Boolean, TouchState) -> Color = { selected, interactionState ->
                val result = if (selected && interactionState == TouchState.Focused) {
                    selectedFocusedFillColor
                } else {
                    if (selected && interactionState == TouchState.Hovered) {
                        selectedHoveredFillColor
                    } else {
                        if (selected && interactionState == TouchState.Idle) {
                            selectedIdleFillColor
                        } else {
                            if (selected && interactionState == TouchState.Touched) {
                                selectedTouchedFillColor
                            } else {
                                if (!selected && interactionState == TouchState.Focused) {
                                    unselectedFocusedFillColor
                                } else {
                                    if (!selected && interactionState == TouchState.Hovered) {
                                        unselectedHoveredFillColor
                                    } else {
                                        if (!selected && interactionState == TouchState.Idle) {
                                            unselectedIdleFillColor
                                        } else {
                                            if (!selected && interactionState == TouchState.Touched) {
                                                unselectedTouchedFillColor
                                            } else {
                                                unselectedTouchedFillColor
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                result
            }
        }

        /**
         * Uses DsColor palette entries for the idle fills (varna when unselected, dublin when
         * selected) and for every caption (sofia). The touched, hovered and focused fills are
         * literals, and the gradient stays at NO_GRADIENT.
         */
        @Immutable
        object Fire : BaseStyle() {
            override val unselectedTouchedFillColor: Color = Color(4279833892L)
            override val unselectedTouchedCaptionTextColor: Color = DsColor.sofia.color
            override val unselectedIdleFillColor: Color = DsColor.varna.color
            override val unselectedIdleCaptionTextColor: Color = DsColor.sofia.color
            override val unselectedHoveredFillColor: Color = Color(4280491828L)
            override val unselectedHoveredCaptionTextColor: Color = DsColor.sofia.color
            override val unselectedFocusedFillColor: Color = Color(4280491828L)
            override val unselectedFocusedCaptionTextColor: Color = DsColor.sofia.color
            override val selectedTouchedFillColor: Color = Color(4285952391L)
            override val selectedTouchedCaptionTextColor: Color = DsColor.sofia.color
            override val selectedIdleFillColor: Color = DsColor.dublin.color
            override val selectedIdleCaptionTextColor: Color = DsColor.sofia.color
            override val selectedHoveredFillColor: Color = Color(4286807956L)
            override val selectedHoveredCaptionTextColor: Color = DsColor.sofia.color
            override val selectedFocusedFillColor: Color = Color(4286807956L)
            override val selectedFocusedCaptionTextColor: Color = DsColor.sofia.color
            override val selectedFillGradient: DsGradient = DsGradient.NO_GRADIENT
        }

        /**
         * Identical to Fire field for field. Each object declares its own values, so editing one
         * does not change the other.
         */
        @Immutable
        object Oliver : BaseStyle() {
            override val unselectedTouchedFillColor: Color = Color(4279833892L)
            override val unselectedTouchedCaptionTextColor: Color = DsColor.sofia.color
            override val unselectedIdleFillColor: Color = DsColor.varna.color
            override val unselectedIdleCaptionTextColor: Color = DsColor.sofia.color
            override val unselectedHoveredFillColor: Color = Color(4280491828L)
            override val unselectedHoveredCaptionTextColor: Color = DsColor.sofia.color
            override val unselectedFocusedFillColor: Color = Color(4280491828L)
            override val unselectedFocusedCaptionTextColor: Color = DsColor.sofia.color
            override val selectedTouchedFillColor: Color = Color(4285952391L)
            override val selectedTouchedCaptionTextColor: Color = DsColor.sofia.color
            override val selectedIdleFillColor: Color = DsColor.dublin.color
            override val selectedIdleCaptionTextColor: Color = DsColor.sofia.color
            override val selectedHoveredFillColor: Color = Color(4286807956L)
            override val selectedHoveredCaptionTextColor: Color = DsColor.sofia.color
            override val selectedFocusedFillColor: Color = Color(4286807956L)
            override val selectedFocusedCaptionTextColor: Color = DsColor.sofia.color
            override val selectedFillGradient: DsGradient = DsGradient.NO_GRADIENT
        }

        /**
         * Also identical to Fire field for field.
         */
        @Immutable
        object Ipilt : BaseStyle() {
            override val unselectedTouchedFillColor: Color = Color(4279833892L)
            override val unselectedTouchedCaptionTextColor: Color = DsColor.sofia.color
            override val unselectedIdleFillColor: Color = DsColor.varna.color
            override val unselectedIdleCaptionTextColor: Color = DsColor.sofia.color
            override val unselectedHoveredFillColor: Color = Color(4280491828L)
            override val unselectedHoveredCaptionTextColor: Color = DsColor.sofia.color
            override val unselectedFocusedFillColor: Color = Color(4280491828L)
            override val unselectedFocusedCaptionTextColor: Color = DsColor.sofia.color
            override val selectedTouchedFillColor: Color = Color(4285952391L)
            override val selectedTouchedCaptionTextColor: Color = DsColor.sofia.color
            override val selectedIdleFillColor: Color = DsColor.dublin.color
            override val selectedIdleCaptionTextColor: Color = DsColor.sofia.color
            override val selectedHoveredFillColor: Color = Color(4286807956L)
            override val selectedHoveredCaptionTextColor: Color = DsColor.sofia.color
            override val selectedFocusedFillColor: Color = Color(4286807956L)
            override val selectedFocusedCaptionTextColor: Color = DsColor.sofia.color
            override val selectedFillGradient: DsGradient = DsGradient.NO_GRADIENT
        }

        /**
         * Unlike the other styles, every unselected fill and caption here is a literal, some
         * passed to Color as Int and some as Long. Selected states use DsColor.jaffa for the idle
         * fill and sofia for captions, and a gradient is supplied.
         */
        @Immutable
        object Moon : BaseStyle() {
            override val unselectedTouchedFillColor: Color = Color(352321535)
            override val unselectedTouchedCaptionTextColor: Color = Color(3087007743L)
            override val unselectedIdleFillColor: Color = Color(352321535)
            override val unselectedIdleCaptionTextColor: Color = Color(3087007743L)
            override val unselectedHoveredFillColor: Color = Color(687865855)
            override val unselectedHoveredCaptionTextColor: Color = Color(3087007743L)
            override val unselectedFocusedFillColor: Color = Color(687865855)
            override val unselectedFocusedCaptionTextColor: Color = Color(3087007743L)
            override val selectedTouchedFillColor: Color = Color(4283846779L)
            override val selectedTouchedCaptionTextColor: Color = DsColor.sofia.color
            override val selectedIdleFillColor: Color = DsColor.jaffa.color
            override val selectedIdleCaptionTextColor: Color = DsColor.sofia.color
            override val selectedHoveredFillColor: Color = Color(4285030547L)
            override val selectedHoveredCaptionTextColor: Color = DsColor.sofia.color
            override val selectedFocusedFillColor: Color = Color(4285030547L)
            override val selectedFocusedCaptionTextColor: Color = DsColor.sofia.color
            /**
             * The gradient runs from point (0, 0.5) to point (1, 0.5), with the same y value at
             * both ends, at angle 90f. The start colour is an Int literal and the end colour is
             * DsColor.tanga.
             */
            override val selectedFillGradient: DsGradient = object : DsGradient() {
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                override val startColor: Color = Color(3814746)
                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                override val endColor: Color = DsColor.tanga.color
                override val angle: Float = 90f
            }
        }

        /**
         * Shares Moon's selected colours and gradient values, but declares its own gradient
         * object. Its unselected side follows Fire's pattern (varna idle fill, sofia captions),
         * with different touched, hovered and focused literals.
         */
        @Immutable
        object Water : BaseStyle() {
            override val unselectedTouchedFillColor: Color = Color(4279636769L)
            override val unselectedTouchedCaptionTextColor: Color = DsColor.sofia.color
            override val unselectedIdleFillColor: Color = DsColor.varna.color
            override val unselectedIdleCaptionTextColor: Color = DsColor.sofia.color
            override val unselectedHoveredFillColor: Color = Color(4280820539L)
            override val unselectedHoveredCaptionTextColor: Color = DsColor.sofia.color
            override val unselectedFocusedFillColor: Color = Color(4280820539L)
            override val unselectedFocusedCaptionTextColor: Color = DsColor.sofia.color
            override val selectedTouchedFillColor: Color = Color(4283846779L)
            override val selectedTouchedCaptionTextColor: Color = DsColor.sofia.color
            override val selectedIdleFillColor: Color = DsColor.jaffa.color
            override val selectedIdleCaptionTextColor: Color = DsColor.sofia.color
            override val selectedHoveredFillColor: Color = Color(4285030547L)
            override val selectedHoveredCaptionTextColor: Color = DsColor.sofia.color
            override val selectedFocusedFillColor: Color = Color(4285030547L)
            override val selectedFocusedCaptionTextColor: Color = DsColor.sofia.color
            override val selectedFillGradient: DsGradient = object : DsGradient() {
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                override val startColor: Color = Color(3814746)
                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                override val endColor: Color = DsColor.tanga.color
                override val angle: Float = 90f
            }
        }

        /**
         * Five styles by lowercase key, created on first access, with the same case-sensitive
         * lookup as Size.all.
         */
        val all by lazy() {
            mapOf(
                "fire" to Fire, "oliver" to Oliver, "ipilt" to Ipilt, 
                "moon" to Moon, 
                "water" to Water
            )
        }
    }

    /**
     * Composition presets: the base class and its single preset declare no members.
     */
    @Immutable
    object Composition {
        @Immutable
        open class BaseComposition {

        }

        @Immutable
        object Bryan : BaseComposition() {

        }
        /**
         * Only "bryan" is registered, so any other key returns null from get.
         */
        val all by lazy {
            mapOf("bryan" to Bryan)
        }
    }
    /**
     * Created once on first read and then reused, so every caller shares one Narrow instance.
     * Calling Narrow() elsewhere gives equal token values but a different object.
     */
    val narrow by lazy {
        Narrow()
    }
    /**
     * Wide is already a singleton, so the lazy wrapper only defers the first reference to it. The
     * value is the same object as DsSimpleTile.Wide.
     */
    val wide by lazy {
        Wide
    }
}
