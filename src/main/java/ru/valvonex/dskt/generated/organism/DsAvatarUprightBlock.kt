/*
 * Supplies layout, colour and touch-state values for an avatar upright block along two axes. A
 * Variant (Jinito, Wutan or Kuradu) sizes the avatar, tile, add-more box and text block. A
 * Narrow/Wide pair holds typography, icon and transition settings. Each axis has an open base
 * class with defaults and singletons that override them. The base classes expose lambdas that map
 * a TouchState to the matching idle, hovered, focused or touched property of the instance they are
 * called on. A separate Size object registers a Gerben size that carries no values. Variants and
 * sizes can be looked up by string through their all maps.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

object DsAvatarUprightBlock {
    /**
     * wide returns the Wide singleton. narrow builds one Narrow the first time it is read and
     * returns that instance from then on.
     */
    val wide by lazy { Wide }
    val narrow by lazy { Narrow() }
    
    object Variant {
        /**
         * Keys are lower-case names. A get with any other key returns null, and the map is built
         * once, on first access.
         */
        val all by lazy {
            mapOf(
            "jinito" to Jinito,
            "wutan" to Wutan,
            "kuradu" to Kuradu,
            )
        }

        @Immutable
        public object Wutan : BaseVariant() {
            override val avatarSizeData: DsAvatar.Size.BaseSize = DsAvatar.Size.Sheza
            override val stubRoundingModeData: DsStub.RoundingMode.BaseRoundingMode = DsStub.RoundingMode.Chorq
            override val addMoreVariationData: DsAddMore.Variation.BaseVariation = DsAddMore.Variation.Bevor
            override val avatarBlockHeight: Dp = 72.dp
            override val avatarBlockWidth: Dp = 72.dp
            override val idleAvatarOutlineColor: Color = Color.Transparent
            override val hoveredAvatarOutlineColor: Color = Color.Transparent
            override val focusedAvatarOutlineColor: Color = Color.Transparent
            override val touchedAvatarOutlineColor: Color = Color.Transparent
            override val avatarHeight: Dp = 72.dp
            /**
             * Copies avatarHeight from the line above, so the avatar is square at 72.dp.
             * stubHeight and stubWidth below copy avatarWidth in turn, so the stub is 72.dp square
             * too.
             */
            override val avatarWidth: Dp = avatarHeight
            override val avatarOutlineRounding: Dp = 0.dp
            override val avatarOutlineOffset: Dp = 0.dp
            override val avatarOutlineThickness: Dp = avatarOutlineRounding
            override val idleAvatarScaleRatio: Float = 1f
            override val hoveredAvatarScaleRatio: Float = 1f
            override val focusedAvatarScaleRatio: Float = 1f
            override val touchedAvatarScaleRatio: Float = 1f
            override val idleTextBlockFillColor: Color = Color.Transparent
            override val hoveredTextBlockFillColor: Color = Color.Transparent
            override val focusedTextBlockFillColor: Color = Color.Transparent
            override val touchedTextBlockFillColor: Color = Color.Transparent
            /**
             * Idle has its own subtext and title colours. Hovered, focused and touched share one
             * value each, and titleTextColorByState and subtextTextColorByState choose between the
             * two.
             */
            override val idleSubtextTextColor: Color = Color(0x00FFFFFF)
            override val hoveredSubtextTextColor: Color = DsColor.sofia.color
            override val focusedSubtextTextColor: Color = DsColor.sofia.color
            override val touchedSubtextTextColor: Color = DsColor.sofia.color
            override val idleTitleTextColor: Color = DsColor.sofia.color
            override val hoveredTitleTextColor: Color = Color(0xB7FFFFFF)
            override val focusedTitleTextColor: Color = Color(0xB7FFFFFF)
            override val touchedTitleTextColor: Color = Color(0xB7FFFFFF)
            override val titleBlockWidthMax: Dp = 72.dp
            override val textBlockOffsetTop: Dp = 0.dp
            /**
             * 8f.dp is 8.dp written with a Float, and textBlockPadTop copies it below.
             * textBlockPadLeft and textBlockPadRight copy textBlockOffsetTop, so they are 0.dp.
             */
            override val textBlockPadBottom: Dp = 8f.dp
            override val textBlockPadLeft: Dp = textBlockOffsetTop
            override val textBlockPadRight: Dp = textBlockPadLeft
            override val textBlockPadTop: Dp = textBlockPadBottom
            override val idleTileOutlineColor: Color = Color.Transparent
            override val hoveredTileOutlineColor: Color = Color.Transparent
            override val focusedTileOutlineColor: Color = Color.Transparent
            override val touchedTileOutlineColor: Color = Color.Transparent
            override val idleTileScaleRatio: Float = 1f
            override val hoveredTileScaleRatio: Float = 1f
            override val focusedTileScaleRatio: Float = 1f
            override val touchedTileScaleRatio: Float = 1f
            override val tileHeight: Dp = 124f.dp
            override val tileWidth: Dp = tileHeight
            override val tileOutlineRounding: Dp = 0.dp
            /**
             * Copies textBlockPadRight, which traces back through textBlockPadLeft to
             * textBlockOffsetTop, so it is 0.dp. Changing textBlockOffsetTop also moves this tile
             * outline offset.
             */
            override val tileOutlineOffset: Dp = textBlockPadRight
            override val tileOutlineThickness: Dp = tileOutlineRounding
            override val idleAddMoreOutlineColor: Color = Color.Transparent
            override val hoveredAddMoreOutlineColor: Color = Color.Transparent
            override val focusedAddMoreOutlineColor: Color = Color.Transparent
            override val touchedAddMoreOutlineColor: Color = Color.Transparent
            override val idleAddMoreScaleRatio: Float = 1f
            override val hoveredAddMoreScaleRatio: Float = 1f
            override val focusedAddMoreScaleRatio: Float = 1f
            override val touchedAddMoreScaleRatio: Float = 1f
            /**
             * The add-more box matches the avatar at 72.dp square: addMoreWidth copies
             * addMoreHeight, and addMoreOutlineThickness copies the 0.dp rounding.
             */
            override val addMoreHeight: Dp = 72.dp
            override val addMoreWidth: Dp = addMoreHeight
            override val addMoreOutlineRounding: Dp = 0.dp
            override val addMoreOutlineOffset: Dp = 0.dp
            override val addMoreOutlineThickness: Dp = addMoreOutlineRounding
            override val stubHeight: Dp = avatarWidth
            override val stubWidth: Dp = stubHeight
            /**
             * Copies titleBlockWidthMax, so the block is 72.dp wide while the tile is 124.dp.
             */
            override val width: Dp = titleBlockWidthMax

        }

        /**
         * Same as Wutan value for value; the chained dimensions resolve the same way.
         */
        @Immutable
        public object Kuradu : BaseVariant() {
            override val avatarSizeData: DsAvatar.Size.BaseSize = DsAvatar.Size.Sheza
            override val stubRoundingModeData: DsStub.RoundingMode.BaseRoundingMode = DsStub.RoundingMode.Chorq
            override val addMoreVariationData: DsAddMore.Variation.BaseVariation = DsAddMore.Variation.Bevor
            override val avatarBlockHeight: Dp = 72.dp
            override val avatarBlockWidth: Dp = 72.dp
            override val idleAvatarOutlineColor: Color = Color.Transparent
            override val hoveredAvatarOutlineColor: Color = Color.Transparent
            override val focusedAvatarOutlineColor: Color = Color.Transparent
            override val touchedAvatarOutlineColor: Color = Color.Transparent
            override val avatarHeight: Dp = 72.dp
            override val avatarWidth: Dp = avatarHeight
            override val avatarOutlineRounding: Dp = 0.dp
            override val avatarOutlineOffset: Dp = 0.dp
            override val avatarOutlineThickness: Dp = avatarOutlineRounding
            override val idleAvatarScaleRatio: Float = 1f
            override val hoveredAvatarScaleRatio: Float = 1f
            override val focusedAvatarScaleRatio: Float = 1f
            override val touchedAvatarScaleRatio: Float = 1f
            override val idleTextBlockFillColor: Color = Color.Transparent
            override val hoveredTextBlockFillColor: Color = Color.Transparent
            override val focusedTextBlockFillColor: Color = Color.Transparent
            override val touchedTextBlockFillColor: Color = Color.Transparent
            override val idleSubtextTextColor: Color = Color(0x00FFFFFF)
            override val hoveredSubtextTextColor: Color = DsColor.sofia.color
            override val focusedSubtextTextColor: Color = DsColor.sofia.color
            override val touchedSubtextTextColor: Color = DsColor.sofia.color
            override val idleTitleTextColor: Color = DsColor.sofia.color
            override val hoveredTitleTextColor: Color = Color(0xB7FFFFFF)
            override val focusedTitleTextColor: Color = Color(0xB7FFFFFF)
            override val touchedTitleTextColor: Color = Color(0xB7FFFFFF)
            override val titleBlockWidthMax: Dp = 72.dp
            override val textBlockOffsetTop: Dp = 0.dp
            override val textBlockPadBottom: Dp = 8f.dp
            override val textBlockPadLeft: Dp = textBlockOffsetTop
            override val textBlockPadRight: Dp = textBlockPadLeft
            override val textBlockPadTop: Dp = textBlockPadBottom
            override val idleTileOutlineColor: Color = Color.Transparent
            override val hoveredTileOutlineColor: Color = Color.Transparent
            override val focusedTileOutlineColor: Color = Color.Transparent
            override val touchedTileOutlineColor: Color = Color.Transparent
            override val idleTileScaleRatio: Float = 1f
            override val hoveredTileScaleRatio: Float = 1f
            override val focusedTileScaleRatio: Float = 1f
            override val touchedTileScaleRatio: Float = 1f
            override val tileHeight: Dp = 124f.dp
            override val tileWidth: Dp = tileHeight
            override val tileOutlineRounding: Dp = 0.dp
            override val tileOutlineOffset: Dp = textBlockPadRight
            override val tileOutlineThickness: Dp = tileOutlineRounding
            override val idleAddMoreOutlineColor: Color = Color.Transparent
            override val hoveredAddMoreOutlineColor: Color = Color.Transparent
            override val focusedAddMoreOutlineColor: Color = Color.Transparent
            override val touchedAddMoreOutlineColor: Color = Color.Transparent
            override val idleAddMoreScaleRatio: Float = 1f
            override val hoveredAddMoreScaleRatio: Float = 1f
            override val focusedAddMoreScaleRatio: Float = 1f
            override val touchedAddMoreScaleRatio: Float = 1f
            override val addMoreHeight: Dp = 72.dp
            override val addMoreWidth: Dp = addMoreHeight
            override val addMoreOutlineRounding: Dp = 0.dp
            override val addMoreOutlineOffset: Dp = 0.dp
            override val addMoreOutlineThickness: Dp = addMoreOutlineRounding
            override val stubHeight: Dp = avatarWidth
            override val stubWidth: Dp = stubHeight
            override val width: Dp = titleBlockWidthMax

        }

        @Immutable
        public open class BaseVariant {

            /**
             * Nullable data references default to null, so a caller reading them from a bare
             * BaseVariant has to handle null. Each of the three variants sets all three.
             */
            public open val avatarSizeData: DsAvatar.Size.BaseSize? = null

            public open val stubRoundingModeData: DsStub.RoundingMode.BaseRoundingMode? = null

            public open val addMoreVariationData: DsAddMore.Variation.BaseVariation? = null

            public open val avatarBlockHeight: Dp = 0.dp

            public open val avatarBlockWidth: Dp = 0.dp

            public open val idleAvatarOutlineColor: Color = Color.Transparent

            public open val hoveredAvatarOutlineColor: Color = Color.Transparent

            public open val focusedAvatarOutlineColor: Color = Color.Transparent

            public open val touchedAvatarOutlineColor: Color = Color.Transparent

            public open val avatarHeight: Dp = 0.dp

            public open val avatarWidth: Dp = avatarHeight

            public open val avatarOutlineRounding: Dp = 0.dp

            public open val avatarOutlineOffset: Dp = 0.dp

            public open val avatarOutlineThickness: Dp = avatarOutlineRounding

            /**
             * Scale ratios default to 0f. The three variants set all twelve to 1f, so every scale
             * lookup returns 1f for every touch state.
             */
            public open val idleAvatarScaleRatio: Float = 0f

            public open val hoveredAvatarScaleRatio: Float = 0f

            public open val focusedAvatarScaleRatio: Float = 0f

            public open val touchedAvatarScaleRatio: Float = 0f

            public open val idleTextBlockFillColor: Color = Color.Transparent

            public open val hoveredTextBlockFillColor: Color = Color.Transparent

            public open val focusedTextBlockFillColor: Color = Color.Transparent

            public open val touchedTextBlockFillColor: Color = Color.Transparent

            public open val idleSubtextTextColor: Color = Color.Transparent

            public open val hoveredSubtextTextColor: Color = Color.Transparent

            public open val focusedSubtextTextColor: Color = Color.Transparent

            public open val touchedSubtextTextColor: Color = Color.Transparent

            public open val idleTitleTextColor: Color = Color.Transparent

            public open val hoveredTitleTextColor: Color = Color.Transparent

            public open val focusedTitleTextColor: Color = Color.Transparent

            public open val touchedTitleTextColor: Color = Color.Transparent

            public open val titleBlockWidthMax: Dp = 0.dp

            public open val textBlockOffsetTop: Dp = 0.dp

            /**
             * The four paddings chain one after another from textBlockOffsetTop, bottom, then
             * left, then right, then top, so in the base they all equal it.
             */
            public open val textBlockPadBottom: Dp = textBlockOffsetTop

            public open val textBlockPadLeft: Dp = textBlockPadBottom

            public open val textBlockPadRight: Dp = textBlockPadLeft

            public open val textBlockPadTop: Dp = textBlockPadRight

            public open val idleTileOutlineColor: Color = Color.Transparent

            public open val hoveredTileOutlineColor: Color = Color.Transparent

            public open val focusedTileOutlineColor: Color = Color.Transparent

            public open val touchedTileOutlineColor: Color = Color.Transparent

            public open val idleTileScaleRatio: Float = 0f

            public open val hoveredTileScaleRatio: Float = 0f

            public open val focusedTileScaleRatio: Float = 0f

            public open val touchedTileScaleRatio: Float = 0f

            /**
             * tileHeight and tileWidth fall back to the padding chain, so in a bare BaseVariant
             * they are 0.dp.
             */
            public open val tileHeight: Dp = textBlockPadTop

            public open val tileWidth: Dp = tileHeight

            public open val tileOutlineRounding: Dp = 0.dp

            public open val tileOutlineOffset: Dp = textBlockPadRight

            public open val tileOutlineThickness: Dp = tileOutlineRounding

            public open val idleAddMoreOutlineColor: Color = Color.Transparent

            public open val hoveredAddMoreOutlineColor: Color = Color.Transparent

            public open val focusedAddMoreOutlineColor: Color = Color.Transparent

            public open val touchedAddMoreOutlineColor: Color = Color.Transparent

            public open val idleAddMoreScaleRatio: Float = 0f

            public open val hoveredAddMoreScaleRatio: Float = 0f

            public open val focusedAddMoreScaleRatio: Float = 0f

            public open val touchedAddMoreScaleRatio: Float = 0f

            public open val addMoreHeight: Dp = 0.dp

            public open val addMoreWidth: Dp = addMoreHeight

            public open val addMoreOutlineRounding: Dp = 0.dp

            public open val addMoreOutlineOffset: Dp = 0.dp

            public open val addMoreOutlineThickness: Dp = addMoreOutlineRounding

            /**
             * stubHeight and width default from avatarWidth and titleBlockWidthMax. As with the
             * other chains, they reflect a subclass value only if the subclass also overrides
             * them.
             */
            public open val stubHeight: Dp = avatarWidth

            public open val stubWidth: Dp = stubHeight

            public open val width: Dp = titleBlockWidthMax

            /**
             * The eight lookups below are when expressions over TouchState with no else branch.
             * The compiler requires them to be exhaustive, so adding a TouchState without adding a
             * branch fails to compile. Each lookup reads the open property at call time and
             * returns the override of the instance it is called on.
             */
            public val avatarOutlineColorByState: (TouchState) -> Color = { state ->
                when (state) {
                    TouchState.Idle -> idleAvatarOutlineColor
                    TouchState.Hovered -> hoveredAvatarOutlineColor
                    TouchState.Focused -> focusedAvatarOutlineColor
                    TouchState.Touched -> touchedAvatarOutlineColor
                }
            }

            public val avatarScaleRatioByState: (TouchState) -> Float = { state ->
                when (state) {
                    TouchState.Idle -> idleAvatarScaleRatio
                    TouchState.Hovered -> hoveredAvatarScaleRatio
                    TouchState.Focused -> focusedAvatarScaleRatio
                    TouchState.Touched -> touchedAvatarScaleRatio
                }
            }

            /**
             * Example with Jinito: Idle returns DsColor.sofia.color, while Hovered, Focused and
             * Touched all return the same Color(0xB7FFFFFF) value.
             */
            public val titleTextColorByState: (TouchState) -> Color = { state ->
                when (state) {
                    TouchState.Idle -> idleTitleTextColor
                    TouchState.Hovered -> hoveredTitleTextColor
                    TouchState.Focused -> focusedTitleTextColor
                    TouchState.Touched -> touchedTitleTextColor
                }
            }

            public val subtextTextColorByState: (TouchState) -> Color = { state ->
                when (state) {
                    TouchState.Idle -> idleSubtextTextColor
                    TouchState.Hovered -> hoveredSubtextTextColor
                    TouchState.Focused -> focusedSubtextTextColor
                    TouchState.Touched -> touchedSubtextTextColor
                }
            }

            public val textBlockFillColorByState: (TouchState) -> Color = { state ->
                when (state) {
                    TouchState.Idle -> idleTextBlockFillColor
                    TouchState.Hovered -> hoveredTextBlockFillColor
                    TouchState.Focused -> focusedTextBlockFillColor
                    TouchState.Touched -> touchedTextBlockFillColor
                }
            }

            public val tileScaleRatioByState: (TouchState) -> Float = { state ->
                when (state) {
                    TouchState.Idle -> idleTileScaleRatio
                    TouchState.Hovered -> hoveredTileScaleRatio
                    TouchState.Focused -> focusedTileScaleRatio
                    TouchState.Touched -> touchedTileScaleRatio
                }
            }

            public val addMoreOutlineColorByState: (TouchState) -> Color = { state ->
                when (state) {
                    TouchState.Idle -> idleAddMoreOutlineColor
                    TouchState.Hovered -> hoveredAddMoreOutlineColor
                    TouchState.Focused -> focusedAddMoreOutlineColor
                    TouchState.Touched -> touchedAddMoreOutlineColor
                }
            }

            public val addMoreScaleRatioByState: (TouchState) -> Float = { state ->
                when (state) {
                    TouchState.Idle -> idleAddMoreScaleRatio
                    TouchState.Hovered -> hoveredAddMoreScaleRatio
                    TouchState.Focused -> focusedAddMoreScaleRatio
                    TouchState.Touched -> touchedAddMoreScaleRatio
                }
            }

        }

        @Immutable
        public object Jinito : BaseVariant() {
            override val avatarSizeData: DsAvatar.Size.BaseSize = DsAvatar.Size.Rona
            override val stubRoundingModeData: DsStub.RoundingMode.BaseRoundingMode = DsStub.RoundingMode.Erti
            override val addMoreVariationData: DsAddMore.Variation.BaseVariation = DsAddMore.Variation.Kanvo
            override val avatarBlockHeight: Dp = 124f.dp
            override val avatarBlockWidth: Dp = 124f.dp
            override val idleAvatarOutlineColor: Color = Color.Transparent
            override val hoveredAvatarOutlineColor: Color = Color.Transparent
            override val focusedAvatarOutlineColor: Color = Color.Transparent
            override val touchedAvatarOutlineColor: Color = Color.Transparent
            override val avatarHeight: Dp = 124f.dp
            override val avatarWidth: Dp = avatarHeight
            override val avatarOutlineRounding: Dp = 0.dp
            override val avatarOutlineOffset: Dp = 0.dp
            override val avatarOutlineThickness: Dp = avatarOutlineRounding
            override val idleAvatarScaleRatio: Float = 1f
            override val hoveredAvatarScaleRatio: Float = 1f
            override val focusedAvatarScaleRatio: Float = 1f
            override val touchedAvatarScaleRatio: Float = 1f
            override val idleTextBlockFillColor: Color = Color.Transparent
            override val hoveredTextBlockFillColor: Color = Color.Transparent
            override val focusedTextBlockFillColor: Color = Color.Transparent
            override val touchedTextBlockFillColor: Color = Color.Transparent
            override val idleSubtextTextColor: Color = Color(0x00FFFFFF)
            override val hoveredSubtextTextColor: Color = DsColor.sofia.color
            override val focusedSubtextTextColor: Color = DsColor.sofia.color
            override val touchedSubtextTextColor: Color = DsColor.sofia.color
            override val idleTitleTextColor: Color = DsColor.sofia.color
            override val hoveredTitleTextColor: Color = Color(0xB7FFFFFF)
            override val focusedTitleTextColor: Color = Color(0xB7FFFFFF)
            override val touchedTitleTextColor: Color = Color(0xB7FFFFFF)
            override val titleBlockWidthMax: Dp = 124f.dp
            /**
             * Copies avatarOutlineThickness, which copies avatarOutlineRounding (0.dp). The
             * offset, and the left and right paddings chained from it, are all 0.dp, so giving the
             * avatar outline a thickness would shift these text-block values as well.
             */
            override val textBlockOffsetTop: Dp = avatarOutlineThickness
            override val textBlockPadBottom: Dp = 12f.dp
            override val textBlockPadLeft: Dp = textBlockOffsetTop
            override val textBlockPadRight: Dp = textBlockPadLeft
            /**
             * Top padding mirrors the 12.dp bottom padding; Wutan and Kuradu use 8.dp.
             */
            override val textBlockPadTop: Dp = textBlockPadBottom
            override val idleTileOutlineColor: Color = Color.Transparent
            override val hoveredTileOutlineColor: Color = Color.Transparent
            override val focusedTileOutlineColor: Color = Color.Transparent
            override val touchedTileOutlineColor: Color = Color.Transparent
            override val idleTileScaleRatio: Float = 1f
            override val hoveredTileScaleRatio: Float = 1f
            override val focusedTileScaleRatio: Float = 1f
            override val touchedTileScaleRatio: Float = 1f
            override val tileHeight: Dp = 124f.dp
            override val tileWidth: Dp = tileHeight
            override val tileOutlineRounding: Dp = 0.dp
            override val tileOutlineOffset: Dp = textBlockPadRight
            override val tileOutlineThickness: Dp = tileOutlineRounding
            override val idleAddMoreOutlineColor: Color = Color.Transparent
            override val hoveredAddMoreOutlineColor: Color = Color.Transparent
            override val focusedAddMoreOutlineColor: Color = Color.Transparent
            override val touchedAddMoreOutlineColor: Color = Color.Transparent
            override val idleAddMoreScaleRatio: Float = 1f
            override val hoveredAddMoreScaleRatio: Float = 1f
            override val focusedAddMoreScaleRatio: Float = 1f
            override val touchedAddMoreScaleRatio: Float = 1f
            override val addMoreHeight: Dp = 124f.dp
            override val addMoreWidth: Dp = addMoreHeight
            override val addMoreOutlineRounding: Dp = 0.dp
            override val addMoreOutlineOffset: Dp = 0.dp
            override val addMoreOutlineThickness: Dp = addMoreOutlineRounding
            /**
             * The stub takes the avatar size through avatarWidth, which gives a 124.dp square.
             */
            override val stubHeight: Dp = avatarWidth
            override val stubWidth: Dp = stubHeight
            override val width: Dp = titleBlockWidthMax

        }
    }
    
    /**
     * Only Gerben.Narrow is registered, under "gerben"; Gerben.Wide has no key in all. Neither
     * subclass nor BaseSize declares any property, so the only thing that sets them apart is their
     * type.
     */
    object Size {
        val all by lazy {
            mapOf(
            "gerben" to Gerben.Narrow,
            )
        }

        /**
         * Declares no members and is open so that Gerben can extend it.
         */
        @Immutable
        public open class BaseSize

        @Immutable
        public open class Gerben : BaseSize() {

            @Immutable
            public object Narrow : Gerben()

            @Immutable
            public object Wide : Gerben()

            /**
             * The companion object is empty, so the name Gerben can be used as a value but exposes
             * no members through it.
             */
            public companion object

        }
    }

    @Immutable
    public open class Narrow {

        public open val addMoreStyleData: DsAddMore.Style.Navakhi = DsAddMore.Style.Navakhi

        public open val focusedTransitionDuration: Int = 80

        public open val hoveredTransitionDuration: Int = 80

        /**
         * The icon is 16.dp square with a 4.dp right offset.
         */
        public open val iconHeight: Dp = 16.dp

        public open val iconOffsetRight: Dp = 4.dp

        public open val iconWidth: Dp = 16.dp

        /**
         * Idle takes 400 while hovered, focused and touched take 80, so transitionDurationByState
         * returns 400 only for Idle. No unit is attached to these Ints in this code.
         */
        public open val idleTransitionDuration: Int = 400

        public open val stubStyleData: DsStub.Style.Rodi = DsStub.Style.Rodi

        /**
         * The subtext line limit is 2, while titleLineCount below is 1.
         */
        public open val subtextLineCountMax: Int = 2

        public open val subtextOffsetTop: Dp = 8.dp

        public open val subtextTypo: DsTypo = DsTypo.kleodora

        public open val tileTypeKey: String = ""

        public open val titleHeight: Dp = 20.dp

        public open val titleLineCount: Int = 1

        public open val titleTypo: DsTypo = DsTypo.amphiris

        public open val touchedTransitionDuration: Int = 80

        /**
         * Exhaustive over TouchState like the BaseVariant lookups and read at call time, so on
         * Wide it returns Wide's overrides.
         */
        public val transitionDurationByState: (TouchState) -> Int = { state ->
            when (state) {
                TouchState.Idle -> idleTransitionDuration
                TouchState.Hovered -> hoveredTransitionDuration
                TouchState.Focused -> focusedTransitionDuration
                TouchState.Touched -> touchedTransitionDuration
            }
        }

    }

    @Immutable
    public object Wide : Narrow() {
        override val addMoreStyleData: DsAddMore.Style.Navakhi = DsAddMore.Style.Navakhi
        override val focusedTransitionDuration: Int = 80
        override val hoveredTransitionDuration: Int = 80
        override val iconHeight: Dp = 16.dp
        override val iconOffsetRight: Dp = 4.dp
        override val iconWidth: Dp = 16.dp
        override val idleTransitionDuration: Int = 400
        override val stubStyleData: DsStub.Style.Rodi = DsStub.Style.Rodi
        override val subtextLineCountMax: Int = 2
        override val subtextOffsetTop: Dp = 8.dp
        override val subtextTypo: DsTypo = DsTypo.kleodora
        override val tileTypeKey: String = ""
        override val titleHeight: Dp = 20.dp
        override val titleLineCount: Int = 1
        override val titleTypo: DsTypo = DsTypo.amphiris
        override val touchedTransitionDuration: Int = 80

    }
}
