/*
 * Holds fixed design settings for an upright poster block as immutable Kotlin objects: sizes,
 * paddings, roundings, typography, colors, scale ratios and plate style keys. The block-level
 * byWidth picks a lazily made Narrow instance below 600.dp and the Wide object from 600.dp on.
 * Many Type variants repeat that split through their own byWidth. BaseType turns its per-state
 * fields into lambdas from TouchState to a color, scale ratio, style key or style object. Those
 * lambdas read the fields only when called, so each subclass's own values apply. Status objects
 * supply the text colors of the extra line.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
object DsPosterUprightBlock {

    // начиная с 600.dp используется раскладка Wide
    fun byWidth(width: Dp) =
        if (width >= 600.dp) wide else narrow

    /**
     * Block-level settings for the narrow layout. The class is open and every value in it is open,
     * so the Wide object can extend it and replace values. Its three lambdas look up the per-state
     * fields only when invoked. On Wide they therefore return Wide's overrides, even though the
     * lambdas are built in this class's constructor, before Wide's init block runs.
     */
    @Immutable
    open class Narrow {

        /**
         * Размер шрифта для `&second_title`
         */
        open val secondTitleTypo = DsTypo.amphiris
        /**
         * 20f.dp is the Float form of the dp extension and gives the same Dp as 20.dp. Wide
         * assigns that same 20.dp to its own secondTitleHeight.
         */
        open val secondTitleHeight = 20f.dp
        open val secondTitleLineCount = 1

        open val extraItemLineCount = 1

        /**
         * Both radiobutton offsets are 6.dp here and in Wide, so the X and Y offsets stay equal in
         * both layouts.
         */
        open val radiobuttonOffsetX = 6.dp
        open val radiobuttonOffsetY = 6.dp

        /**
         * All ten outline colors, five for the poster and five for the plate, are
         * Color.Transparent, both here and in Wide. Whatever state posterOutlineColorByState or
         * posterPlateOutlineColorByState selects, the color returned is therefore transparent.
         */
        open val hoveredPosterOutlineColor = Color.Transparent

        open val focusedPosterOutlineColor = Color.Transparent

        open val idlePosterOutlineColor = Color.Transparent

        open val pressedPosterOutlineColor = Color.Transparent

        open val touchedPosterOutlineColor = Color.Transparent

        open val idlePosterPlateOutlineColor = Color.Transparent

        open val hoveredPosterPlateOutlineColor = Color.Transparent

        open val focusedPosterPlateOutlineColor = Color.Transparent

        open val pressedPosterPlateOutlineColor = Color.Transparent

        open val touchedPosterPlateOutlineColor = Color.Transparent

        /**
         * Idle gets 400 while every other state field gets 80. transitionDurationByState therefore
         * returns a value five times larger for Idle than for Touched, Hovered or Focused.
         */
        open val idleTransitionDuration = 400

        open val pressedTransitionDuration = 80

        open val touchedTransitionDuration = 80

        open val hoveredTransitionDuration = 80

        open val focusedTransitionDuration = 80

        /**
         * Thickness and offset are 0.dp for both the poster outline and the plate outline, here
         * and in Wide. Together with the transparent colors above, these settings draw no visible
         * outline.
         */
        open val posterOutlineThickness = 0.dp

        open val posterPlateOutlineThickness = 0.dp

        open val posterOutlineOffset = 0.dp

        open val posterPlateOutlineOffset = 0.dp

        /**
         * Icon data and color key for the context button. Wide assigns the same icon and the white
         * key in its init block.
         */
        open val contextButtonIconData = SoleaTypedItem.contextActions_4x16
        open val contextButtonIconColorKey = SoleaColors.white

        /**
         * Gravity is given as plain strings. Both axes hold "center", here and in Wide.
         */
        open val contextButtonIconGravityX = "center"

        open val contextButtonIconGravityY = "center"

        /**
         * Wide gives the same 8.dp value through its local dp8.
         */
        open val contextButtonOffsetLeft = 8.dp

        /**
         * Maps a TouchState to a poster outline color by reading the matching field on each call.
         * Touched, Hovered, Focused and Idle each have their own branch. Any other state falls to
         * else and gets the touched color.
         */
        open val posterOutlineColorByState: (TouchState) -> Color = { state: TouchState ->
            when (state) {
                TouchState.Touched -> touchedPosterOutlineColor
                TouchState.Hovered -> hoveredPosterOutlineColor
                TouchState.Focused -> focusedPosterOutlineColor
                TouchState.Idle -> idlePosterOutlineColor
                else -> touchedPosterOutlineColor
            }
        }

        /**
         * Same mapping as posterOutlineColorByState, applied to the plate outline fields; states
         * other than the four named ones again take the touched value. Because the lambda reads
         * the open fields at call time, an override in Wide changes the result without overriding
         * the lambda itself.
         */
        open val posterPlateOutlineColorByState: (TouchState) -> Color = { state: TouchState ->
            when (state) {
                TouchState.Touched -> touchedPosterPlateOutlineColor
                TouchState.Hovered -> hoveredPosterPlateOutlineColor
                TouchState.Focused -> focusedPosterPlateOutlineColor
                TouchState.Idle -> idlePosterPlateOutlineColor
                else -> touchedPosterPlateOutlineColor
            }
        }

        /**
         * Chooses a transition duration per state. Idle returns idleTransitionDuration, which is
         * 400 here. Touched, Hovered and Focused return their own fields, 80 each. Any other state
         * goes to else and also returns touchedTransitionDuration, so it gets 80 as well.
         */
        open val transitionDurationByState: (TouchState) -> Int = { state: TouchState ->
            when (state) {
                TouchState.Touched -> touchedTransitionDuration
                TouchState.Hovered -> hoveredTransitionDuration
                TouchState.Focused -> focusedTransitionDuration
                TouchState.Idle -> idleTransitionDuration
                else -> touchedTransitionDuration
            }
        }
    }

    /**
     * Creates one Narrow instance on first read, through the constructor reference. The default
     * lazy mode synchronizes that first creation, so concurrent callers of byWidth share a single
     * instance. Narrow is a class rather than an object, which is why it has to be constructed
     * here.
     */
    private val narrow by lazy(::Narrow)

    /**
     * The first read touches the Wide object, which runs Wide's init block if it has not run yet.
     * Later reads return the cached reference.
     */
    private val wide by lazy { Wide }

    /**
     * Namespace for the poster-block variants, each extending BaseType. Most are abstract or
     * sealed classes holding a Narrow object, often with a Wide one, plus a byWidth that picks
     * between them. Imma, Person, Wido and Vulmar are single objects; they keep the inherited
     * byWidth and return themselves.
     */
    @Immutable
    object Type {

        /**
         * Contract for one variant. Layout, color and style-key values are abstract, so each
         * subclass must give them. Scale ratios, typography, style data, poster type and size data
         * are open with defaults. The state lambdas here read these fields at call time, so a
         * subclass only sets fields and gets working lambdas without redefining them.
         */
        @Immutable
        abstract class BaseType {
            /**
             * Corner rounding of the block itself. It is kept separate from the poster, plate and
             * outline roundings declared further down.
             */
            abstract val rounding: Dp

            /**
             * Paddings per side. Every variant below sets all four sides equal, either to 0.dp or
             * to 12.dp.
             */
            abstract val padLeft: Dp
            abstract val padRight: Dp

            abstract val padTop: Dp
            abstract val padBottom: Dp

            /**
             * Background fill of the block. It is DsColor.varna.color in Imma, ImmaTwoLines, Wido,
             * Vulmar and WidoTwoLines, and Color.Transparent in the other variants.
             */
            abstract val fillColor: Color

            /**
             * Size, right offset and color key of the title icon. Many variants copy the width
             * from the height, so the icon stays square.
             */
            abstract val titleIconHeight: Dp
            abstract val titleIconWidth: Dp
            abstract val titleIconColorKey: SoleaColors
            abstract val titleIconOffsetRight: Dp
            /**
             * Upper bounds for the title and for the whole title row. Every variant sets
             * titleRowHeightMax equal to titleHeightMax: 20.dp with one title line, 40.dp with
             * two.
             */
            abstract val titleHeightMax: Dp
            abstract val titleRowHeightMax: Dp

            /**
             * Extra-line settings: item height, horizontal gap between items, line height and top
             * offset.
             */
            abstract val extraItemHeight: Dp
            abstract val extraItemGapX: Dp
            abstract val extraHeight: Dp
            abstract val extraOffsetTop: Dp
            /**
             * Offset between the poster and the text section. Several variants copy it from
             * posterRounding or extraOffsetTop instead of writing a literal.
             */
            abstract val textSectionOffsetTop: Dp

            /**
             * String keys of the plate style per state, read through posterPlateStyleKeyByState.
             * Only four keys exist, so any state other than Focused, Hovered or Idle ends up with
             * the touched key.
             */
            abstract val idlePosterPlateStyleKey: String
            abstract val hoveredPosterPlateStyleKey: String
            abstract val focusedPosterPlateStyleKey: String
            abstract val touchedPosterPlateStyleKey: String

            /**
             * Roundings for the poster, the plate, the poster outline and the plate outline. Both
             * outline roundings are 0.dp in every variant below.
             */
            abstract val posterRounding: Dp
            abstract val posterPlateRounding: Dp
            abstract val posterOutlineRounding: Dp
            abstract val posterPlateOutlineRounding: Dp

            /**
             * Title colors per state. titleTextColorByState chooses among them by TouchState.
             */
            abstract val idleTitleTextColor: Color
            abstract val pressedTitleTextColor: Color
            abstract val touchedTitleTextColor: Color
            abstract val hoveredTitleTextColor: Color
            abstract val focusedTitleTextColor: Color

            abstract val idleSecondTitleTextColor: Color
            abstract val pressedSecondTitleTextColor: Color
            abstract val touchedSecondTitleTextColor: Color
            abstract val hoveredSecondTitleTextColor: Color
            abstract val focusedSecondTitleTextColor: Color

            /**
             * Returns the title color for a state, reading the field when called. Focused, Hovered
             * and Idle map to their own fields. Every other state, Touched included, goes through
             * else to touchedTitleTextColor. In Bava.Narrow, for example, Idle gives
             * DsColor.sofia.color and Touched gives DsColor.axum.color.
             */
            open val titleTextColorByState: (TouchState) -> Color = { state ->
                when (state) {
                    TouchState.Focused -> focusedTitleTextColor
                    TouchState.Hovered -> hoveredTitleTextColor
                    TouchState.Idle -> idleTitleTextColor
                    else -> touchedTitleTextColor
                }
            }
            /**
             * Second-title counterpart of titleTextColorByState, with the same branches: Touched
             * and every unnamed state share the touched value.
             */
            open val secondTitleTextColorByState: (TouchState) -> Color = { state ->
                when (state) {
                    TouchState.Focused -> focusedSecondTitleTextColor
                    TouchState.Hovered -> hoveredSecondTitleTextColor
                    TouchState.Idle -> idleSecondTitleTextColor
                    else -> touchedSecondTitleTextColor
                }
            }

            /**
             * Poster scale ratio per state, with the same branch layout. Most variants return 0.96
             * for Touched and 1 for the other named states. Neso stays at 1 in every state, and
             * Person returns 0.94 for Touched.
             */
            open val posterScaleRatioByState: (TouchState) -> Float = { state ->
                when (state) {
                    TouchState.Focused -> focusedPosterScaleRatio
                    TouchState.Hovered -> hoveredPosterScaleRatio
                    TouchState.Idle -> idlePosterScaleRatio
                    else -> touchedPosterScaleRatio
                }
            }
            /**
             * Plate counterpart: Focused, Hovered and Idle read their own ratios, and all other
             * states read the touched one. Neso shows the two can differ: its touched plate ratio
             * is 0.96f while its touched poster ratio stays 1f.
             */
            open val posterPlateScaleRatioByState: (TouchState) -> Float = { state ->
                when (state) {
                    TouchState.Focused -> focusedPosterPlateScaleRatio
                    TouchState.Hovered -> hoveredPosterPlateScaleRatio
                    TouchState.Idle -> idlePosterPlateScaleRatio
                    else -> touchedPosterPlateScaleRatio
                }
            }

      /**
       * Not open, unlike the lambdas above, so no subtype can replace this mapping. It reads the
       * open whole-block ratio fields, whose BaseType default is 0.0f. A subtype that leaves one
       * of them unset therefore gets 0f for that state.
       */
      val scaleRatioByState: (TouchState) -> Float = { state ->
        when (state) {
          TouchState.Focused -> focusedScaleRatio
          TouchState.Hovered -> hoveredScaleRatio
          TouchState.Idle -> idleScaleRatio
          // Touched has its own branch and is also what else returns, so both paths give
          // touchedScaleRatio.
          TouchState.Touched -> touchedScaleRatio
          else -> touchedScaleRatio
        }
      }

      /**
       * Returns the plate style object for a state. The four style fields default to null in
       * BaseType, which is why the result type is nullable. Every variant below overrides all four
       * with a non-null style.
       */
      val posterPlateStyleDataByState: (TouchState) -> DsGraphicPlate.Style.BaseStyle? = { state ->
        when (state) {
          TouchState.Focused -> focusedPosterPlateStyleData
          TouchState.Hovered -> hoveredPosterPlateStyleData
          TouchState.Idle -> idlePosterPlateStyleData
          TouchState.Touched -> touchedPosterPlateStyleData
          else -> touchedPosterPlateStyleData
        }
      }

      // The poster is not shifted in any state.
      val posterShiftYPercentageByState: (TouchState) -> Float = { state ->
        when (state) {
          TouchState.Focused -> 0f
          TouchState.Hovered -> 0f
          TouchState.Idle -> 0f
          TouchState.Touched -> 0f
          else -> 0f
        }
      }

      /**
       * String-key counterpart of posterPlateStyleDataByState. The keys are abstract, so each
       * variant supplies them. Variants keep each key in step with its style object, for example
       * "kairat" with DsGraphicPlate.Style.Kairat and "azamat" with DsGraphicPlate.Style.Azamat.
       */
      val posterPlateStyleKeyByState: (TouchState) -> String = { state ->
        when (state) {
          TouchState.Focused -> focusedPosterPlateStyleKey
          TouchState.Hovered -> hoveredPosterPlateStyleKey
          TouchState.Idle -> idlePosterPlateStyleKey
          TouchState.Touched -> touchedPosterPlateStyleKey
          else -> touchedPosterPlateStyleKey
        }
      }

      // The poster plate is not shifted in any state.
      val posterPlateShiftYPercentageByState: (TouchState) -> Float = { state ->
        when (state) {
          TouchState.Focused -> 0f
          TouchState.Hovered -> 0f
          TouchState.Idle -> 0f
          TouchState.Touched -> 0f
          else -> 0f
        }
      }

      /**
       * Default width selection: returns the receiver itself, whatever the width. Imma, Person,
       * Wido and Vulmar keep this default. The class-based variants override it to return their
       * Narrow or Wide object.
       */
      open fun byWidth(width: Dp): BaseType = this


            /**
             * Poster type used inside this block. It is null by default, and every variant below
             * sets it.
             */
            open val posterTypeData: DsPoster.Type.BaseType? = null

            /**
             * Whole-block ratio for Idle. It defaults to 0.0f here, and every variant below sets
             * it to 1.
             */
            open val idleScaleRatio: Float = 0.0f

            open val idlePosterScaleRatio: Float = 0.0f

            open val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle? = null

            open val idlePosterPlateScaleRatio: Float = 0.0f

            open val hoveredScaleRatio: Float = 0.0f

            open val hoveredPosterScaleRatio: Float = 0.0f

            open val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle? = null

            open val hoveredPosterPlateScaleRatio: Float = 0.0f

            open val focusedScaleRatio: Float = 0.0f

            open val focusedPosterScaleRatio: Float = 0.0f

            open val touchedScaleRatio: Float = 0.0f

            open val touchedPosterScaleRatio: Float = 0.0f

            open val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle? = null

            open val touchedPosterPlateScaleRatio: Float = 0.0f

            open val pressedPosterScaleRatio: Float = 0.0f

            open val pressedPosterPlateScaleRatio: Float = 0.0f

            /**
             * Typography fields default to null here. Every variant below sets the title,
             * extra-line and extra-item typography.
             */
            open val titleTypo: DsTypo? = null

            /**
             * Maximum number of title lines, 0 by default. Variants use 1, or 2 together with a
             * 40.dp titleHeightMax.
             */
            open val titleLineCountMax: Int = 0

            /**
             * Second-title flag. It is false by default and is set true only in Imma, Person, Wido
             * and Vulmar.
             */
            open val hasSecondTitle: Boolean = false

            /**
             * Declared with a getter instead of an initializer, so this default has no backing
             * field and returns null on each read. Imma, ImmaTwoLines, Person, both Poster
             * objects, Wido, Vulmar and WidoTwoLines override it with a size. The remaining
             * variants inherit null.
             */
            open val posterPlateSizeData: DsGraphicPlate.Size.BaseSize?
                get() = null

            open val extraItemTypo: DsTypo? = null

            open val extraTypo: DsTypo? = null

            open val focusedPosterPlateScaleRatio: Float = 0.0f

            open val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle? = null
        }

        /**
         * Built lazily from listOf<BaseType>() with no elements, so every read returns an empty
         * list.
         */
        val all by lazy { listOf<BaseType>() }

        /**
         * Variant with a Narrow and a Wide object. Its byWidth is final, so no subclass can change
         * the 600.dp rule. Inside Bava, the names Narrow and Wide resolve to Bava's own nested
         * objects, not to the block-level Narrow class or Wide object.
         */
        @Immutable
        abstract class Bava : BaseType() {

            /* Узкий вариант при ширине меньше 600 dp, иначе широкий. */
            final override fun byWidth(width: Dp): BaseType = if (width < 600.dp) Narrow else Wide

            /**
             * Empty companion with no members, unlike Foy, whose companion holds byWidth.
             */
            companion object

            /* Узкий вариант, выбирается при ширине меньше 600 dp. */
            @Immutable
            object Narrow : Bava() {

                /**
                 * Properties in an object initialize from top to bottom, and several below copy
                 * one declared above them. extraHeight 16.dp feeds extraItemHeight, which in turn
                 * feeds titleIconWidth and titleIconHeight, so all three are 16.dp. Keep each
                 * source declared above its copies.
                 */
                override val extraHeight: Dp = 16.dp
                override val extraItemGapX: Dp = 4.dp
                override val titleHeightMax: Dp = 20.dp
                override val fillColor: Color = Color.Transparent
                /**
                 * posterRounding 12.dp is copied further down into textSectionOffsetTop, so that
                 * offset is 12.dp too.
                 */
                override val posterRounding: Dp = 12.dp
                /**
                 * Both Bava objects point at DsPoster.Type.Bava.Narrow, so the inner poster type
                 * stays the same at every width.
                 */
                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Bava.Narrow
                /**
                 * Block rounding is 0.dp, while the poster and the plate round at 12.dp.
                 */
                override val rounding: Dp = 0.dp
                override val titleIconColorKey: SoleaColors = SoleaColors.white
                override val extraTypo: DsTypo = DsTypo.kleodora
                override val extraOffsetTop: Dp = 2.dp
                override val extraItemHeight: Dp = extraHeight
                /**
                 * extraTypo is declared three lines above, so this copy reads its value,
                 * DsTypo.kleodora.
                 */
                override val extraItemTypo: DsTypo = extraTypo
                override val titleIconWidth: Dp = extraItemHeight
                override val titleIconHeight: Dp = extraItemHeight
                override val titleIconOffsetRight: Dp = 6.dp
                override val textSectionOffsetTop: Dp = posterRounding
                override val titleRowHeightMax: Dp = titleHeightMax
                override val idleSecondTitleTextColor: Color = DsColor.sofia.color
                override val idleTitleTextColor: Color = DsColor.sofia.color
                /**
                 * Pressed and touched title colors are DsColor.axum.color, while idle, hovered and
                 * focused use DsColor.sofia.color. titleTextColorByState sends Touched to the axum
                 * value.
                 */
                override val pressedTitleTextColor: Color = DsColor.axum.color
                override val touchedTitleTextColor: Color = DsColor.axum.color
                override val hoveredTitleTextColor: Color = DsColor.sofia.color
                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
                override val hoveredScaleRatio: Float = 1F
                override val hoveredPosterScaleRatio: Float = 1F
                /**
                 * Poster and plate ratios drop to 0.96F for pressed and touched and stay at 1F
                 * otherwise. The whole-block ratios stay at 1F in every state.
                 */
                override val pressedPosterScaleRatio: Float = 0.96F
                override val idlePosterScaleRatio: Float = 1F
                override val focusedScaleRatio: Float = 1F
                override val focusedPosterScaleRatio: Float = 1F
                override val touchedScaleRatio: Float = 1F
                override val touchedPosterScaleRatio: Float = 0.96F
                override val focusedTitleTextColor: Color = DsColor.sofia.color
                override val pressedSecondTitleTextColor: Color = DsColor.axum.color
                override val touchedSecondTitleTextColor: Color = DsColor.axum.color
                override val titleLineCountMax: Int = 1
                /**
                 * A getter returning false rather than a stored value; each read gives the same
                 * result.
                 */
                override val hasSecondTitle: Boolean
                    get() = false
                override val idleScaleRatio: Float = 1F
                override val titleTypo: DsTypo = DsTypo.amphiris
                override val idlePosterPlateScaleRatio: Float = 1F
                override val pressedPosterPlateScaleRatio: Float = 0.96F
                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
                override val touchedPosterPlateScaleRatio: Float = 0.96F
                /**
                 * Idle style object and key are set together. The touched, focused and hovered
                 * entries copy or repeat them, so all four states use DsGraphicPlate.Style.Azamat
                 * and "azamat".
                 */
                override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
                override val idlePosterPlateStyleKey: String = "azamat"
                override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = idlePosterPlateStyleData
                override val touchedPosterPlateStyleKey: String = idlePosterPlateStyleKey
                override val posterPlateRounding: Dp = 12.dp
                override val posterOutlineRounding: Dp = 0.dp
                /**
                 * padLeft is the only literal. padRight, padTop and padBottom each copy the one
                 * declared just above, giving 0.dp on every side.
                 */
                override val padLeft: Dp = 0.dp
                override val padRight: Dp = padLeft
                override val padTop: Dp = padRight
                override val padBottom: Dp = padTop
                override val focusedPosterPlateScaleRatio: Float = 1F
                override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
                override val focusedPosterPlateStyleKey: String = "azamat"
                override val hoveredPosterPlateScaleRatio: Float = 1F
                /**
                 * Copies the focused values declared just above. That order is what lets the copy
                 * read a value already set.
                 */
                override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = focusedPosterPlateStyleData
                override val hoveredPosterPlateStyleKey: String = focusedPosterPlateStyleKey
                /**
                 * Copies posterOutlineRounding, 0.dp, declared earlier in this object.
                 */
                override val posterPlateOutlineRounding: Dp = posterOutlineRounding
            }

            /**
             * Wide Bava. Most values match Narrow's, but its roundings come from a chain of
             * copies: extraItemHeight 16.dp becomes posterPlateRounding, then posterRounding, then
             * titleIconHeight. Wide therefore rounds the poster at 16.dp, against Narrow's 12.dp.
             */
            @Immutable
            object Wide : Bava() {

                override val extraHeight: Dp = 16.dp

                override val extraItemGapX: Dp = 4.dp

                override val extraItemHeight: Dp = extraHeight

                override val extraItemTypo: DsTypo = DsTypo.kleodora

                /**
                 * (2).dp is the same value as 2.dp; the parentheses have no effect.
                 */
                override val extraOffsetTop: Dp = (2).dp

                override val extraTypo: DsTypo = extraItemTypo

                override val fillColor: Color = Color.Transparent

                override val focusedPosterPlateScaleRatio: Float = 1F

                override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat

                override val focusedPosterPlateStyleKey: String = "azamat"

                override val focusedPosterScaleRatio: Float = 1F

                override val focusedScaleRatio: Float = 1F

                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color

                override val focusedTitleTextColor: Color = DsColor.sofia.color

                override val hasSecondTitle: Boolean
                    get() = false

                override val hoveredPosterPlateScaleRatio: Float = 1F

                /**
                 * Hovered copies focused, idle copies hovered and touched copies idle. The one
                 * literal DsGraphicPlate.Style.Azamat on focused thus reaches all four states, and
                 * each copy must stay below its source.
                 */
                override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = focusedPosterPlateStyleData

                override val hoveredPosterPlateStyleKey: String = "azamat"

                override val hoveredPosterScaleRatio: Float = 1F

                override val hoveredScaleRatio: Float = 1F

                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color

                override val hoveredTitleTextColor: Color = DsColor.sofia.color

                override val idlePosterPlateScaleRatio: Float = 1F

                override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = hoveredPosterPlateStyleData

                override val idlePosterPlateStyleKey: String = "azamat"

                override val idlePosterScaleRatio: Float = 1F

                override val idleScaleRatio: Float = 1F

                override val idleSecondTitleTextColor: Color = DsColor.sofia.color

                override val idleTitleTextColor: Color = DsColor.sofia.color

                override val padBottom: Dp = 0.dp

                /**
                 * The pads chain from padBottom: 0.dp flows into padLeft, padRight and padTop.
                 * From padTop it continues into posterOutlineRounding, posterPlateOutlineRounding
                 * and rounding, so all seven are 0.dp.
                 */
                override val padLeft: Dp = padBottom

                override val padRight: Dp = padLeft

                override val padTop: Dp = padRight

                override val posterOutlineRounding: Dp = padTop

                override val posterPlateOutlineRounding: Dp = posterOutlineRounding

                /**
                 * Plate rounding copies extraItemHeight, 16.dp, and posterRounding just below
                 * copies the plate rounding.
                 */
                override val posterPlateRounding: Dp = extraItemHeight

                override val posterRounding: Dp = posterPlateRounding

                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Bava.Narrow

                override val pressedPosterPlateScaleRatio: Float = 0.96F

                override val pressedPosterScaleRatio: Float = 0.96F

                override val pressedSecondTitleTextColor: Color = DsColor.axum.color

                override val pressedTitleTextColor: Color = DsColor.axum.color

                override val rounding: Dp = posterPlateOutlineRounding

                /**
                 * (12).dp is 12.dp.
                 */
                override val textSectionOffsetTop: Dp = (12).dp

                override val titleHeightMax: Dp = 20.dp

                override val titleIconColorKey: SoleaColors = SoleaColors.white

                /**
                 * Title icon height copies posterRounding, 16.dp, and titleIconWidth below copies
                 * the height, so the icon stays square.
                 */
                override val titleIconHeight: Dp = posterRounding

                /**
                 * 4.dp + 2.dp adds two Dp values into 6.dp. Other variants write that same right
                 * offset as a literal.
                 */
                override val titleIconOffsetRight: Dp = 4.dp + 2.dp

                override val titleIconWidth: Dp = titleIconHeight

                override val titleLineCountMax: Int = 1

                override val titleRowHeightMax: Dp = titleHeightMax

                override val titleTypo: DsTypo = DsTypo.amphiris

                override val touchedPosterPlateScaleRatio: Float = 0.96F

                override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = idlePosterPlateStyleData

                override val touchedPosterPlateStyleKey: String = "azamat"

                override val touchedPosterScaleRatio: Float = 0.96F

                override val touchedScaleRatio: Float = 1F

                override val touchedSecondTitleTextColor: Color = DsColor.axum.color

                override val touchedTitleTextColor: Color = DsColor.axum.color
            }
        }

        /* select(atomSize = 600) */
        @Immutable
        abstract class Foy : BaseType() {
            /**
             * Delegates to the companion, so the instance call and the static call share one rule.
             * Companion.byWidth returns Foy, which widens to BaseType here.
             */
            final override fun byWidth(width: Dp): BaseType = Companion.byWidth(width)

            companion object {
                // @JvmStatic also exposes byWidth as a static method on Foy for Java callers. The
                // width is not consulted: 300.dp and 900.dp both return Narrow.
                @JvmStatic
                fun byWidth(width: Dp): Foy {
                    // Foy has only its Narrow variant, so every width maps to it.
                    return Narrow
                }
            }

            /**
             * Foy's only object. All values are literals except titleRowHeightMax, which copies
             * titleHeightMax (20.dp), and the hovered, focused and touched plate style keys and
             * objects, which copy the idle ones.
             */
            @Immutable
            public object Narrow : Foy() {
                public override val fillColor: Color = Color.Transparent

                public override val rounding: Dp = 0.dp

                public override val extraOffsetTop: Dp = 2.dp

                public override val extraHeight: Dp = 16.dp

                public override val extraItemHeight: Dp = 16.dp

                public override val extraItemGapX: Dp = 4.dp

                public override val extraTypo: DsTypo = DsTypo.kleodora

                public override val extraItemTypo: DsTypo = DsTypo.kleodora

                /**
                 * Отступ от текста до [DsPoster]
                 */
                public override val textSectionOffsetTop: Dp = 12.dp

                public override val titleTypo: DsTypo = DsTypo.amphiris

                /**
                 * Максимальное количество строк
                 */
                public override val titleLineCountMax: Int = 1

                /**
                 * Максимальная высота текстовой строки
                 */
                public override val titleHeightMax: Dp = 20.dp

                public override val focusedTitleTextColor: Color = DsColor.sofia.color

                public override val focusedSecondTitleTextColor: Color = DsColor.sofia.color

                public override val idleTitleTextColor: Color = DsColor.sofia.color

                public override val idleSecondTitleTextColor: Color = DsColor.sofia.color

                public override val hoveredTitleTextColor: Color = DsColor.sofia.color

                public override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color

                public override val titleIconWidth: Dp = 16.dp

                public override val titleIconHeight: Dp = 16.dp

                public override val titleIconOffsetRight: Dp = 6.dp

                public override val titleIconColorKey: SoleaColors = SoleaColors.white

                public override val padLeft: Dp = 0.dp

                public override val padRight: Dp = 0.dp

                public override val padTop: Dp = 0.dp

                public override val padBottom: Dp = 0.dp

                /**
                 * Скругление постера
                 */
                public override val posterRounding: Dp = 16.dp

                /**
                 * Скругление плашки
                 */
                public override val posterPlateRounding: Dp = 16.dp

                /**
                 * Скругление обводки плашки
                 */
                public override val posterPlateOutlineRounding: Dp = 0.dp

                /**
                 * Скругление обводки постера
                 */
                public override val posterOutlineRounding: Dp = 0.dp

                /**
                 * Whole-block ratios stay 1.0f in every named state. Only the poster and plate
                 * ratios drop, to 0.96f, for touched and pressed.
                 */
                public override val idleScaleRatio: Float = 1.0f

                public override val hoveredScaleRatio: Float = 1.0f

                public override val focusedScaleRatio: Float = 1.0f

                public override val pressedTitleTextColor: Color = DsColor.axum.color

                public override val pressedSecondTitleTextColor: Color = DsColor.axum.color

                public override val touchedTitleTextColor: Color = DsColor.axum.color

                public override val touchedSecondTitleTextColor: Color = DsColor.axum.color

                public override val touchedScaleRatio: Float = 1.0f

                public override val hasSecondTitle: Boolean = false

                public override val titleRowHeightMax: Dp = titleHeightMax

                public override val idlePosterScaleRatio: Float = 1.0f

                public override val hoveredPosterScaleRatio: Float = 1.0f

                public override val focusedPosterScaleRatio: Float = 1.0f

                public override val touchedPosterScaleRatio: Float = 0.96f

                public override val pressedPosterScaleRatio: Float = 0.96f

                public override val idlePosterPlateScaleRatio: Float = 1.0f

                public override val hoveredPosterPlateScaleRatio: Float = 1.0f

                public override val focusedPosterPlateScaleRatio: Float = 1.0f

                public override val touchedPosterPlateScaleRatio: Float = 0.96f

                public override val pressedPosterPlateScaleRatio: Float = 0.96f

                /**
                 * The idle key "azamat" is the source for the hovered, focused and touched keys
                 * below. Likewise, the idle style data is the source for the other three style
                 * objects, so the idle entries must stay first.
                 */
                public override val idlePosterPlateStyleKey: String = "azamat"

                public override val hoveredPosterPlateStyleKey: String = idlePosterPlateStyleKey

                public override val focusedPosterPlateStyleKey: String = idlePosterPlateStyleKey

                public override val touchedPosterPlateStyleKey: String = idlePosterPlateStyleKey

                public override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle =
                        DsGraphicPlate.Style.Azamat

                public override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle =
                        idlePosterPlateStyleData

                public override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle =
                        idlePosterPlateStyleData

                public override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle =
                        idlePosterPlateStyleData

                /**
                 * Poster type DsPoster.Type.Foy.Narrow; Nobi sets the same value.
                 */
                public override val posterTypeData: DsPoster.Type.BaseType =
                        DsPoster.Type.Foy.Narrow
            }
        }

        @Immutable
        abstract class Nobi : BaseType() {
            /**
             * Same delegation as Foy: the instance call forwards to the companion, which returns
             * Narrow for every width.
             */
            final override fun byWidth(width: Dp): BaseType = Companion.byWidth(width)

            companion object {
                // @JvmStatic gives Java a static Nobi.byWidth. Any Dp, zero included, yields
                // Narrow.
                @JvmStatic
                fun byWidth(width: Dp): Nobi {
                    return Narrow
                }
            }

            /**
             * Nobi.Narrow repeats Foy.Narrow value for value, down to posterTypeData
             * DsPoster.Type.Foy.Narrow, so the two variants carry identical settings.
             */
            @Immutable
            public object Narrow : Nobi() {
                public override val fillColor: Color = Color.Transparent

                public override val rounding: Dp = 0.dp

                public override val extraOffsetTop: Dp = 2.dp

                public override val extraHeight: Dp = 16.dp

                public override val extraItemHeight: Dp = 16.dp

                public override val extraItemGapX: Dp = 4.dp

                public override val extraTypo: DsTypo = DsTypo.kleodora

                public override val extraItemTypo: DsTypo = DsTypo.kleodora

                public override val textSectionOffsetTop: Dp = 12.dp

                public override val titleTypo: DsTypo = DsTypo.amphiris

                public override val titleLineCountMax: Int = 1

                public override val titleHeightMax: Dp = 20.dp

                public override val focusedTitleTextColor: Color = DsColor.sofia.color

                public override val focusedSecondTitleTextColor: Color = DsColor.sofia.color

                public override val idleTitleTextColor: Color = DsColor.sofia.color

                public override val idleSecondTitleTextColor: Color = DsColor.sofia.color

                public override val hoveredTitleTextColor: Color = DsColor.sofia.color

                public override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color

                public override val titleIconWidth: Dp = 16.dp

                public override val titleIconHeight: Dp = 16.dp

                public override val titleIconOffsetRight: Dp = 6.dp

                public override val titleIconColorKey: SoleaColors = SoleaColors.white

                public override val padLeft: Dp = 0.dp

                public override val padRight: Dp = 0.dp

                public override val padTop: Dp = 0.dp

                public override val padBottom: Dp = 0.dp

                public override val posterRounding: Dp = 16.dp

                public override val posterPlateRounding: Dp = 16.dp

                public override val posterPlateOutlineRounding: Dp = 0.dp

                public override val posterOutlineRounding: Dp = 0.dp

                public override val idleScaleRatio: Float = 1.0f

                public override val hoveredScaleRatio: Float = 1.0f

                public override val focusedScaleRatio: Float = 1.0f

                public override val pressedTitleTextColor: Color = DsColor.axum.color

                public override val pressedSecondTitleTextColor: Color = DsColor.axum.color

                public override val touchedTitleTextColor: Color = DsColor.axum.color

                public override val touchedSecondTitleTextColor: Color = DsColor.axum.color

                public override val touchedScaleRatio: Float = 1.0f

                public override val hasSecondTitle: Boolean = false

                public override val titleRowHeightMax: Dp = titleHeightMax

                public override val idlePosterScaleRatio: Float = 1.0f

                public override val hoveredPosterScaleRatio: Float = 1.0f

                public override val focusedPosterScaleRatio: Float = 1.0f

                public override val touchedPosterScaleRatio: Float = 0.96f

                public override val pressedPosterScaleRatio: Float = 0.96f

                public override val idlePosterPlateScaleRatio: Float = 1.0f

                public override val hoveredPosterPlateScaleRatio: Float = 1.0f

                public override val focusedPosterPlateScaleRatio: Float = 1.0f

                public override val touchedPosterPlateScaleRatio: Float = 0.96f

                public override val pressedPosterPlateScaleRatio: Float = 0.96f

                public override val idlePosterPlateStyleKey: String = "azamat"

                public override val hoveredPosterPlateStyleKey: String = idlePosterPlateStyleKey

                public override val focusedPosterPlateStyleKey: String = idlePosterPlateStyleKey

                public override val touchedPosterPlateStyleKey: String = idlePosterPlateStyleKey

                /**
                 * The idle style object is the source copied into the hovered, focused and touched
                 * style fields that follow.
                 */
                public override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle =
                        DsGraphicPlate.Style.Azamat

                public override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle =
                        idlePosterPlateStyleData

                public override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle =
                        idlePosterPlateStyleData

                public override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle =
                        idlePosterPlateStyleData

                public override val posterTypeData: DsPoster.Type.BaseType =
                        DsPoster.Type.Foy.Narrow
            }
        }

        /**
         * Godun splits at 600.dp. Its Narrow and Wide objects differ mainly in poster and plate
         * rounding: 16.dp against 24.dp.
         */
        @Immutable
        public abstract class Godun : BaseType() {
            // Narrow below 600dp, Wide from 600dp on
            final override fun byWidth(width: Dp): BaseType = if (width < 600.dp) Narrow else Wide

            public companion object

            /**
             * Values here rely on copies, so declaration order matters. Idle style data copies
             * hovered, which copies focused, and touched copies idle.
             */
            @Immutable
            public object Narrow : Godun() {
                override val extraHeight: Dp = 16.dp
                override val extraItemGapX: Dp = 4.dp
                override val extraItemHeight: Dp = extraHeight
                override val extraItemTypo: DsTypo = DsTypo.kleodora
                override val extraOffsetTop: Dp = 2.dp
                override val extraTypo: DsTypo = extraItemTypo
                override val fillColor: Color = Color.Transparent
                override val focusedPosterPlateScaleRatio: Float = 1.0f
                override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
                override val focusedPosterPlateStyleKey: String = "azamat"
                override val focusedPosterScaleRatio: Float = 1.0f
                override val focusedScaleRatio: Float = 1.0f
                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
                override val focusedTitleTextColor: Color = DsColor.sofia.color
                override val hasSecondTitle: Boolean
                    get() = false
                override val hoveredPosterPlateScaleRatio: Float = 1.0f
                override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = focusedPosterPlateStyleData
                override val hoveredPosterPlateStyleKey: String = "azamat"
                override val hoveredPosterScaleRatio: Float = 1.0f
                override val hoveredScaleRatio: Float = 1.0f
                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
                override val hoveredTitleTextColor: Color = DsColor.sofia.color
                override val idlePosterPlateScaleRatio: Float = 1.0f
                override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = hoveredPosterPlateStyleData
                override val idlePosterPlateStyleKey: String = "azamat"
                override val idlePosterScaleRatio: Float = 1.0f
                override val idleScaleRatio: Float = 1.0f
                override val idleSecondTitleTextColor: Color = DsColor.sofia.color
                override val idleTitleTextColor: Color = DsColor.sofia.color
                override val padBottom: Dp = 0.dp
                /**
                 * padBottom 0.dp cascades through padLeft, padRight and padTop, and then into
                 * posterOutlineRounding, posterPlateOutlineRounding and rounding.
                 */
                override val padLeft: Dp = padBottom
                override val padRight: Dp = padLeft
                override val padTop: Dp = padRight
                override val posterOutlineRounding: Dp = padTop
                override val posterPlateOutlineRounding: Dp = posterOutlineRounding
                /**
                 * extraItemHeight 16.dp becomes the plate rounding. posterRounding and
                 * titleIconHeight then copy that, so all are 16.dp.
                 */
                override val posterPlateRounding: Dp = extraItemHeight
                override val posterRounding: Dp = posterPlateRounding
                /**
                 * Both Godun objects use DsPoster.Type.Godun.Narrow.
                 */
                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Godun.Narrow
                override val pressedPosterPlateScaleRatio: Float = 0.96f
                override val pressedPosterScaleRatio: Float = 0.96f
                override val pressedSecondTitleTextColor: Color = DsColor.axum.color
                override val pressedTitleTextColor: Color = DsColor.axum.color
                override val rounding: Dp = posterPlateOutlineRounding
                override val textSectionOffsetTop: Dp = 12.dp
                override val titleHeightMax: Dp = 20.dp
                override val titleIconColorKey: SoleaColors = SoleaColors.white
                override val titleIconHeight: Dp = posterRounding
                override val titleIconOffsetRight: Dp = 6.dp
                override val titleIconWidth: Dp = titleIconHeight
                override val titleLineCountMax: Int = 1
                override val titleRowHeightMax: Dp = titleHeightMax
                override val titleTypo: DsTypo = DsTypo.amphiris
                override val touchedPosterPlateScaleRatio: Float = 0.96f
                override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = idlePosterPlateStyleData
                override val touchedPosterPlateStyleKey: String = "azamat"
                override val touchedPosterScaleRatio: Float = 0.96f
                override val touchedScaleRatio: Float = 1.0f
                override val touchedSecondTitleTextColor: Color = DsColor.axum.color
                override val touchedTitleTextColor: Color = DsColor.axum.color
            }

            /**
             * Wide Godun writes most values as literals. Where it does copy, the source is
             * declared above: rounding from posterPlateOutlineRounding, titleRowHeightMax from
             * titleHeightMax, extraItemHeight from extraHeight and extraItemTypo from extraTypo.
             */
            @Immutable
            object Wide : Godun() {
                /**
                 * The type is inferred from the initializer, Color here, which matches the
                 * abstract declaration.
                 */
                override val fillColor = Color.Transparent

                override val padLeft: Dp = 0.dp
                override val padRight: Dp = 0.dp
                override val padTop: Dp = 0.dp
                override val padBottom: Dp = 0.dp

                /**
                 * The 24.dp poster and plate rounding is the one size that differs from
                 * Godun.Narrow, which uses 16.dp.
                 */
                override val posterRounding = 24.dp
                override val posterPlateRounding = 24.dp
                override val posterOutlineRounding = 0.dp
                override val posterPlateOutlineRounding = 0.dp
                override val rounding = posterPlateOutlineRounding

                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Godun.Narrow

                override val hasSecondTitle = false

                override val textSectionOffsetTop = 12.dp

                override val titleHeightMax = 20.dp
                override val titleLineCountMax = 1
                override val titleRowHeightMax = titleHeightMax

                override val titleIconWidth = 16.dp
                override val titleIconHeight = 16.dp
                override val titleIconOffsetRight = 6.dp
                override val titleIconColorKey = SoleaColors.white

                override val titleTypo: DsTypo = DsTypo.amphiris
                override val extraTypo: DsTypo = DsTypo.kleodora

                override val idleTitleTextColor = DsColor.sofia.color
                override val hoveredTitleTextColor = DsColor.sofia.color
                override val pressedTitleTextColor = DsColor.axum.color
                override val touchedTitleTextColor = DsColor.axum.color
                override val focusedTitleTextColor = DsColor.sofia.color

                override val idleSecondTitleTextColor = DsColor.sofia.color
                override val hoveredSecondTitleTextColor = DsColor.sofia.color
                override val pressedSecondTitleTextColor = DsColor.axum.color
                override val touchedSecondTitleTextColor = DsColor.axum.color
                override val focusedSecondTitleTextColor = DsColor.sofia.color

                override val extraHeight = 16.dp
                override val extraItemHeight: Dp = extraHeight
                override val extraItemTypo: DsTypo = extraTypo
                override val extraOffsetTop = 2.dp

                override val extraItemGapX = 4.dp

                override val idleScaleRatio = 1.0f
                override val hoveredScaleRatio = 1.0f
                override val touchedScaleRatio = 1.0f
                override val focusedScaleRatio = 1.0f

                override val idlePosterScaleRatio = 1.0f
                override val hoveredPosterScaleRatio = 1.0f
                override val pressedPosterScaleRatio = 0.96f
                override val touchedPosterScaleRatio = 0.96f
                override val focusedPosterScaleRatio = 1.0f

                override val idlePosterPlateScaleRatio = 1.0f
                override val hoveredPosterPlateScaleRatio = 1.0f
                override val pressedPosterPlateScaleRatio = 0.96f
                override val touchedPosterPlateScaleRatio = 0.96f
                override val focusedPosterPlateScaleRatio = 1.0f

                override val idlePosterPlateStyleKey = "azamat"
                override val hoveredPosterPlateStyleKey = "azamat"
                override val touchedPosterPlateStyleKey = "azamat"
                override val focusedPosterPlateStyleKey = "azamat"

                override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
                override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
                override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
                override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
            }
        }

        /**
         * Splits at 600.dp like Bava, and both objects point at
         * DsPoster.Type.HorizontalPoster.Narrow.
         */
        @Immutable
        abstract class HorizontalPoster : BaseType() {
            // Узкий вариант при ширине меньше 600dp, иначе широкий
            final override fun byWidth(width: Dp): BaseType = if (width < 600.dp) Narrow else Wide

            companion object

            @Immutable
            public object Narrow : HorizontalPoster() {
                /**
                 * Dp(16f) builds the value with the Dp constructor and equals 16.dp.
                 */
                override val extraHeight: Dp = Dp(16f)
                override val extraItemGapX: Dp = Dp(4f)
                override val extraItemHeight: Dp = extraHeight
                override val extraItemTypo: DsTypo = DsTypo.kleodora
                override val extraOffsetTop: Dp = Dp(2f)
                override val extraTypo: DsTypo = extraItemTypo
                override val fillColor: Color = Color.Transparent
                override val focusedPosterPlateScaleRatio: Float = 1.0f
                override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
                override val focusedPosterPlateStyleKey: String = "azamat"
                override val focusedPosterScaleRatio: Float = 1.0f
                override val focusedScaleRatio: Float = 1.0f
                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
                override val focusedTitleTextColor: Color = DsColor.sofia.color
                override val hasSecondTitle: Boolean
                    get() = false
                override val hoveredPosterPlateScaleRatio: Float = 1.0f
                /**
                 * The style chain runs focused, then hovered, then idle, then touched. Each copies
                 * the previous one, which is declared above it.
                 */
                override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = focusedPosterPlateStyleData
                override val hoveredPosterPlateStyleKey: String = "azamat"
                override val hoveredPosterScaleRatio: Float = 1.0f
                override val hoveredScaleRatio: Float = 1.0f
                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
                override val hoveredTitleTextColor: Color = DsColor.sofia.color
                override val idlePosterPlateScaleRatio: Float = 1.0f
                override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = hoveredPosterPlateStyleData
                override val idlePosterPlateStyleKey: String = "azamat"
                override val idlePosterScaleRatio: Float = 1.0f
                override val idleScaleRatio: Float = 1.0f
                override val idleSecondTitleTextColor: Color = DsColor.sofia.color
                override val idleTitleTextColor: Color = DsColor.sofia.color
                override val padBottom: Dp = Dp(0f)
                /**
                 * The other pads copy padBottom in turn, so every side is 0.dp.
                 */
                override val padLeft: Dp = padBottom
                override val padRight: Dp = padLeft
                override val padTop: Dp = padRight
                override val posterOutlineRounding: Dp = padTop
                override val posterPlateOutlineRounding: Dp = posterOutlineRounding
                /**
                 * Plate rounding 12.dp is also copied into posterRounding and, through that, into
                 * textSectionOffsetTop.
                 */
                override val posterPlateRounding: Dp = Dp(12f)
                override val posterRounding: Dp = posterPlateRounding
                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.HorizontalPoster.Narrow
                override val pressedPosterPlateScaleRatio: Float = 0.96f
                override val pressedPosterScaleRatio: Float = 0.96f
                override val pressedSecondTitleTextColor: Color = DsColor.axum.color
                override val pressedTitleTextColor: Color = DsColor.axum.color
                override val rounding: Dp = posterPlateOutlineRounding
                override val textSectionOffsetTop: Dp = posterRounding
                override val titleHeightMax: Dp = Dp(20f)
                override val titleIconColorKey: SoleaColors = SoleaColors.white
                /**
                 * Icon height copies extraItemHeight, 16.dp, and the icon width copies the height.
                 */
                override val titleIconHeight: Dp = extraItemHeight
                override val titleIconOffsetRight: Dp = Dp(6f)
                override val titleIconWidth: Dp = titleIconHeight
                override val titleLineCountMax: Int = 1
                override val titleRowHeightMax: Dp = titleHeightMax
                override val titleTypo: DsTypo = DsTypo.amphiris
                override val touchedPosterPlateScaleRatio: Float = 0.96f
                override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = idlePosterPlateStyleData
                override val touchedPosterPlateStyleKey: String = "azamat"
                override val touchedPosterScaleRatio: Float = 0.96f
                override val touchedScaleRatio: Float = 1.0f
                override val touchedSecondTitleTextColor: Color = DsColor.axum.color
                override val touchedTitleTextColor: Color = DsColor.axum.color
            }

            /**
             * Wide HorizontalPoster writes most values as literals. It takes the hovered, focused
             * and touched style keys and objects from the idle ones, which are declared above
             * them.
             */
            @Immutable
            public object Wide : HorizontalPoster() {
                /**
                 * A getter that returns false gives the same result as a stored false.
                 */
                override val hasSecondTitle: Boolean get() = false

                override val extraHeight: Dp = 16.dp

                override val extraItemGapX: Dp = 4.dp

                override val extraItemHeight: Dp = 16.dp

                override val extraItemTypo: DsTypo = DsTypo.kleodora

                override val extraOffsetTop: Dp = 2.dp

                override val extraTypo: DsTypo = DsTypo.kleodora

                override val fillColor: Color = Color.Transparent

                override val padBottom: Dp = 0.dp

                override val padLeft: Dp = 0.dp

                override val padRight: Dp = 0.dp

                override val padTop: Dp = 0.dp

                override val rounding: Dp = 0.dp

                override val posterOutlineRounding: Dp = 0.dp

                override val posterPlateOutlineRounding: Dp = 0.dp

                /**
                 * Poster rounding is 16.dp here, against Narrow's 12.dp.
                 */
                override val posterRounding: Dp = 16.dp

                override val posterPlateRounding: Dp = 16.dp

                override val textSectionOffsetTop: Dp = 12.dp

                override val titleHeightMax: Dp = 20.dp

                override val titleIconHeight: Dp = 16.dp

                override val titleIconOffsetRight: Dp = 6.dp

                override val titleIconWidth: Dp = 16.dp

                override val titleIconColorKey: SoleaColors = SoleaColors.white

                override val titleLineCountMax: Int = 1

                override val titleRowHeightMax: Dp = 20.dp

                override val titleTypo: DsTypo = DsTypo.amphiris

                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.HorizontalPoster.Narrow

                override val idleScaleRatio: Float = 1f

                override val idlePosterScaleRatio: Float = 1f

                override val idlePosterPlateScaleRatio: Float = 1f

                override val idleTitleTextColor: Color = DsColor.sofia.color

                override val idleSecondTitleTextColor: Color = DsColor.sofia.color

                override val idlePosterPlateStyleKey: String = "azamat"

                override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat

                override val touchedScaleRatio: Float = 1f

                override val touchedPosterScaleRatio: Float = 0.96f

                override val touchedPosterPlateScaleRatio: Float = 0.96f

                override val touchedTitleTextColor: Color = DsColor.axum.color

                override val touchedSecondTitleTextColor: Color = DsColor.axum.color

                /**
                 * The this. prefix makes the receiver explicit; the read is the same as using the
                 * bare name.
                 */
                override val touchedPosterPlateStyleKey: String = this.idlePosterPlateStyleKey

                override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = this.idlePosterPlateStyleData

                override val hoveredScaleRatio: Float = 1f

                override val hoveredPosterScaleRatio: Float = 1f

                override val hoveredPosterPlateScaleRatio: Float = 1f

                override val hoveredTitleTextColor: Color = DsColor.sofia.color

                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color

                override val hoveredPosterPlateStyleKey: String = this.idlePosterPlateStyleKey

                override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = this.idlePosterPlateStyleData

                override val focusedScaleRatio: Float = 1f

                override val focusedPosterScaleRatio: Float = 1f

                override val focusedPosterPlateScaleRatio: Float = 1f

                override val focusedTitleTextColor: Color = DsColor.sofia.color

                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color

                override val focusedPosterPlateStyleKey: String = this.idlePosterPlateStyleKey

                override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = this.idlePosterPlateStyleData

                override val pressedPosterScaleRatio: Float = 0.96f

                override val pressedPosterPlateScaleRatio: Float = 0.96f

                override val pressedTitleTextColor: Color = DsColor.axum.color

                override val pressedSecondTitleTextColor: Color = DsColor.axum.color
            }
        }

        @Immutable
        public abstract class HorizontalPosterAlt : BaseType() {
            /**
             * The companion version returns the narrower HorizontalPosterAlt type, so callers get
             * Narrow or Wide without a cast.
             */
            public companion object {
                // Narrow below 600dp, Wide from 600dp on, as the instance call
                @JvmStatic
                public fun byWidth(width: Dp): HorizontalPosterAlt = if (width < 600.dp) Narrow else Wide
            }

            // Narrow below 600dp, Wide from 600dp on
            public final override fun byWidth(width: Dp): BaseType {
                // Worked case: 480.dp is below 600.dp and returns Narrow, while 600.dp and 1024.dp
                // both return Wide.
                return if (width < 600.dp) {
                    Narrow
                } else {
                    Wide
                }
            }

            /**
             * Every value here is a custom getter with no backing field, evaluated on each read.
             * Copies between properties therefore hold in any declaration order. For example,
             * textSectionOffsetTop reads posterRounding, which reads posterPlateRounding, giving
             * 12.dp.
             */
            @Immutable
            object Narrow : HorizontalPosterAlt() {

                override val focusedPosterPlateScaleRatio: Float
                    get() = 1f

                override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle
                    get() = DsGraphicPlate.Style.Azamat

                override val focusedPosterPlateStyleKey: String
                    get() = "azamat"

                override val focusedPosterScaleRatio: Float
                    get() = 1f

                override val focusedScaleRatio: Float
                    get() = 1f

                override val focusedSecondTitleTextColor: Color
                    get() = DsColor.sofia.color

                override val focusedTitleTextColor: Color
                    get() = DsColor.sofia.color

                override val hasSecondTitle: Boolean
                    get() = false

                override val hoveredPosterPlateScaleRatio: Float
                    get() = 1f

                /**
                 * Read at call time: hovered reads focused, idle reads hovered and touched reads
                 * idle, so all four resolve to DsGraphicPlate.Style.Azamat.
                 */
                override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle
                    get() = focusedPosterPlateStyleData

                override val hoveredPosterPlateStyleKey: String
                    get() = "azamat"

                override val hoveredPosterScaleRatio: Float
                    get() = 1f

                override val hoveredScaleRatio: Float
                    get() = 1f

                override val hoveredSecondTitleTextColor: Color
                    get() = DsColor.sofia.color

                override val hoveredTitleTextColor: Color
                    get() = DsColor.sofia.color

                override val idlePosterPlateScaleRatio: Float
                    get() = 1f

                override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle
                    get() = hoveredPosterPlateStyleData

                override val idlePosterPlateStyleKey: String
                    get() = "azamat"

                override val idlePosterScaleRatio: Float
                    get() = 1f

                override val idleScaleRatio: Float
                    get() = 1f

                override val idleSecondTitleTextColor: Color
                    get() = DsColor.sofia.color

                override val idleTitleTextColor: Color
                    get() = DsColor.sofia.color

                override val pressedPosterPlateScaleRatio: Float
                    get() = 0.96f

                override val pressedPosterScaleRatio: Float
                    get() = 0.96f

                override val pressedSecondTitleTextColor: Color
                    get() = DsColor.axum.color

                override val pressedTitleTextColor: Color
                    get() = DsColor.axum.color

                override val touchedPosterPlateScaleRatio: Float
                    get() = 0.96f

                override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle
                    get() = idlePosterPlateStyleData

                override val touchedPosterPlateStyleKey: String
                    get() = "azamat"

                override val touchedPosterScaleRatio: Float
                    get() = 0.96f

                override val touchedScaleRatio: Float
                    get() = 1f

                override val touchedSecondTitleTextColor: Color
                    get() = DsColor.axum.color

                override val touchedTitleTextColor: Color
                    get() = DsColor.axum.color

                override val extraHeight: Dp
                    get() = Dp(16f)

                override val extraItemGapX: Dp
                    get() = Dp(4f)

                /**
                 * Reads extraHeight, 16.dp. titleIconHeight in turn reads this value, so the icon
                 * is 16.dp too.
                 */
                override val extraItemHeight: Dp
                    get() = extraHeight

                override val extraItemTypo: DsTypo
                    get() = DsTypo.kleodora

                override val extraOffsetTop: Dp
                    get() = Dp(2f)

                /**
                 * Reads extraItemTypo, DsTypo.kleodora.
                 */
                override val extraTypo: DsTypo
                    get() = extraItemTypo

                override val fillColor: Color
                    get() = Color.Transparent

                override val padBottom: Dp
                    get() = Dp(0f)

                override val padLeft: Dp
                    get() = Dp(0f)

                override val padRight: Dp
                    get() = Dp(0f)

                override val padTop: Dp
                    get() = Dp(0f)

                override val posterOutlineRounding: Dp
                    get() = Dp(0f)

                override val posterPlateOutlineRounding: Dp
                    get() = Dp(0f)

                override val posterPlateRounding: Dp
                    get() = Dp(12f)

                override val posterRounding: Dp
                    get() = posterPlateRounding

                /**
                 * DsPoster.Type.HorizontalPosterAlt.Narrow, which Wide also uses.
                 */
                override val posterTypeData: DsPoster.Type.BaseType
                    get() = DsPoster.Type.HorizontalPosterAlt.Narrow

                /**
                 * Reads posterPlateOutlineRounding, 0.dp.
                 */
                override val rounding: Dp
                    get() = posterPlateOutlineRounding

                override val textSectionOffsetTop: Dp
                    get() = posterRounding

                override val titleHeightMax: Dp
                    get() = Dp(20f)

                override val titleIconColorKey: SoleaColors
                    get() = SoleaColors.white

                override val titleIconHeight: Dp
                    get() = extraItemHeight

                override val titleIconOffsetRight: Dp
                    get() = Dp(6f)

                override val titleIconWidth: Dp
                    get() = titleIconHeight

                override val titleLineCountMax: Int
                    get() = 1

                override val titleRowHeightMax: Dp
                    get() = titleHeightMax

                override val titleTypo: DsTypo
                    get() = DsTypo.amphiris
            }

            /**
             * Wide stores literals throughout, with no copies. Poster and plate rounding are 16.dp
             * against Narrow's 12.dp, and textSectionOffsetTop is a literal 12.dp.
             */
            @Immutable
            object Wide : HorizontalPosterAlt() {

                override val extraHeight: Dp = 16.dp

                override val extraItemGapX: Dp = 4.dp

                override val extraItemHeight: Dp = 16.dp

                override val extraItemTypo: DsTypo = DsTypo.kleodora

                override val extraOffsetTop: Dp = 2.dp

                override val extraTypo: DsTypo = DsTypo.kleodora

                override val fillColor: Color = Color.Transparent

                override val focusedPosterPlateScaleRatio: Float = 1.0f

                override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat

                override val focusedPosterPlateStyleKey: String = "azamat"

                override val focusedPosterScaleRatio: Float = 1.0f

                override val focusedScaleRatio: Float = 1.0f

                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color

                override val focusedTitleTextColor: Color = DsColor.sofia.color

                override val hasSecondTitle: Boolean
                    get() = false

                override val hoveredPosterPlateScaleRatio: Float = 1.0f

                override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat

                override val hoveredPosterPlateStyleKey: String = "azamat"

                override val hoveredPosterScaleRatio: Float = 1.0f

                override val hoveredScaleRatio: Float = 1.0f

                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color

                override val hoveredTitleTextColor: Color = DsColor.sofia.color

                override val idlePosterPlateScaleRatio: Float = 1.0f

                override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat

                override val idlePosterPlateStyleKey: String = "azamat"

                override val idlePosterScaleRatio: Float = 1.0f

                override val idleScaleRatio: Float = 1.0f

                override val idleSecondTitleTextColor: Color = DsColor.sofia.color

                override val idleTitleTextColor: Color = DsColor.sofia.color

                override val padBottom: Dp = 0.dp

                override val padLeft: Dp = 0.dp

                override val padRight: Dp = 0.dp

                override val padTop: Dp = 0.dp

                override val posterOutlineRounding: Dp = 0.dp

                override val posterPlateOutlineRounding: Dp = 0.dp

                override val posterPlateRounding: Dp = 16.dp

                override val posterRounding: Dp = 16.dp

                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.HorizontalPosterAlt.Narrow

                override val pressedPosterPlateScaleRatio: Float = 0.96f

                override val pressedPosterScaleRatio: Float = 0.96f

                override val pressedSecondTitleTextColor: Color = DsColor.axum.color

                override val pressedTitleTextColor: Color = DsColor.axum.color

                override val rounding: Dp = 0.dp

                override val textSectionOffsetTop: Dp = 12.dp

                override val titleHeightMax: Dp = 20.dp

                override val titleIconColorKey: SoleaColors = SoleaColors.white

                override val titleIconHeight: Dp = 16.dp

                override val titleIconOffsetRight: Dp = 6.dp

                override val titleIconWidth: Dp = 16.dp

                override val titleLineCountMax: Int = 1

                override val titleRowHeightMax: Dp = 20.dp

                override val titleTypo: DsTypo = DsTypo.amphiris

                override val touchedPosterPlateScaleRatio: Float = 0.96f

                override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat

                override val touchedPosterPlateStyleKey: String = "azamat"

                override val touchedPosterScaleRatio: Float = 0.96f

                override val touchedScaleRatio: Float = 1.0f

                override val touchedSecondTitleTextColor: Color = DsColor.axum.color

                override val touchedTitleTextColor: Color = DsColor.axum.color
            }
        }
        /**
         * Single object with no byWidth override, so the inherited byWidth returns Imma for any
         * width. Unlike the transparent, unpadded variants, it fills the block with
         * DsColor.varna.color, pads 12.dp on every side and rounds the block at 16.dp.
         */
        @Immutable
        public object Imma : BaseType() {
            override val padTop: Dp = Dp(12f)
            override val padRight: Dp = Dp(12f)
            override val padBottom: Dp = Dp(12f)
            override val padLeft: Dp = Dp(12f)
            override val rounding: Dp = Dp(16f)
            override val fillColor: Color = DsColor.varna.color
            /**
             * One of the four variants that sets the second-title flag to true.
             */
            override val hasSecondTitle: Boolean = true
            override val extraHeight: Dp = Dp(16f)
            override val textSectionOffsetTop: Dp = Dp(4f)
            override val extraOffsetTop: Dp = Dp(4f)
            override val titleRowHeightMax: Dp = Dp(20f)
            override val titleHeightMax: Dp = Dp(20f)
            override val titleLineCountMax: Int = 1
            override val titleTypo: DsTypo = DsTypo.amphiris
            override val extraTypo: DsTypo = DsTypo.kleodora
            override val titleIconWidth: Dp = Dp(16f)
            override val titleIconHeight: Dp = Dp(16f)
            override val titleIconColorKey: SoleaColors = SoleaColors.white
            override val titleIconOffsetRight: Dp = Dp(6f)
            override val extraItemHeight: Dp = Dp(16f)
            override val extraItemGapX: Dp = Dp(4f)
            override val extraItemTypo: DsTypo = DsTypo.kleodora
            override val idleTitleTextColor: Color = DsColor.sofia.color
            override val idleSecondTitleTextColor: Color = DsColor.sofia.color
            override val hoveredTitleTextColor: Color = DsColor.sofia.color
            override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
            /**
             * Title and second-title colors are DsColor.sofia.color in every state here, pressed
             * and touched included. Both color lambdas therefore return the same color whatever
             * the state.
             */
            override val pressedTitleTextColor: Color = DsColor.sofia.color
            override val pressedSecondTitleTextColor: Color = DsColor.sofia.color
            override val focusedTitleTextColor: Color = DsColor.sofia.color
            override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
            override val touchedTitleTextColor: Color = DsColor.sofia.color
            override val touchedSecondTitleTextColor: Color = DsColor.sofia.color
            override val posterRounding: Dp = Dp(12f)
            override val posterOutlineRounding: Dp = Dp(0f)
            /**
             * Plate size DsGraphicPlate.Size.Espos.Narrow, replacing the null default.
             * ImmaTwoLines, Wido, Vulmar and WidoTwoLines use the same size.
             */
            override val posterPlateSizeData: DsGraphicPlate.Size.BaseSize =
                DsGraphicPlate.Size.Espos.Narrow
            override val posterPlateRounding: Dp = Dp(12f)
            override val posterPlateOutlineRounding: Dp = Dp(0f)
            /**
             * The idle style, DsGraphicPlate.Style.Kairat with key "kairat", starts a chain:
             * hovered copies idle, focused copies hovered and touched copies focused. Each copy
             * must stay below its source.
             */
            override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle =
                DsGraphicPlate.Style.Kairat
            override val idlePosterPlateStyleKey: String = "kairat"
            override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle =
                idlePosterPlateStyleData
            override val hoveredPosterPlateStyleKey: String = idlePosterPlateStyleKey
            override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle =
                hoveredPosterPlateStyleData
            override val focusedPosterPlateStyleKey: String = hoveredPosterPlateStyleKey
            override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle =
                focusedPosterPlateStyleData
            override val touchedPosterPlateStyleKey: String = focusedPosterPlateStyleKey
            /**
             * Whole-block ratios are 1f in every state. Poster and plate ratios drop to 0.96f only
             * for pressed and touched.
             */
            override val idleScaleRatio: Float = 1f
            override val hoveredScaleRatio: Float = 1f
            override val focusedScaleRatio: Float = 1f
            override val touchedScaleRatio: Float = 1f
            override val pressedPosterScaleRatio: Float = 0.96f
            override val idlePosterScaleRatio: Float = 1f
            override val hoveredPosterScaleRatio: Float = 1f
            override val focusedPosterScaleRatio: Float = 1f
            override val touchedPosterScaleRatio: Float = 0.96f
            override val idlePosterPlateScaleRatio: Float = 1f
            override val hoveredPosterPlateScaleRatio: Float = 1f
            override val pressedPosterPlateScaleRatio: Float = 0.96f
            override val focusedPosterPlateScaleRatio: Float = 1f
            override val touchedPosterPlateScaleRatio: Float = 0.96f
            /**
             * DsPoster.Type.Imma is also the poster type of ImmaTwoLines.
             */
            override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Imma
        }

        /**
         * Two-line title form of the Imma settings. byWidth forwards to a companion that always
         * returns Narrow.
         */
        @Immutable
        abstract class ImmaTwoLines : BaseType() {
            final override fun byWidth(width: Dp): BaseType = Companion.byWidth(width)

            companion object {
                // @JvmStatic exposes the companion's byWidth statically to Java; the width
                // argument is not consulted.
                @JvmStatic
                fun byWidth(width: Dp): ImmaTwoLines {
                    // ImmaTwoLines has only its Narrow variant, so every width maps to it.
                    return Narrow
                }
            }

            /**
             * Several values here are copies, so order matters. padLeft 12.dp feeds the other pads
             * and then the plate rounding, while rounding 16.dp feeds extraItemHeight and the
             * title icon size.
             */
            @Immutable
            object Narrow : ImmaTwoLines() {
                override val fillColor: Color = DsColor.varna.color
                override val padLeft = 12.dp
                /**
                 * padRight, padTop and padBottom all copy padLeft, 12.dp.
                 */
                override val padRight = padLeft
                override val padTop = padLeft
                override val padBottom = padLeft
                override val posterPlateSizeData: DsGraphicPlate.Size.BaseSize = DsGraphicPlate.Size.Espos.Narrow
                /**
                 * Plate rounding copies padTop, 12.dp, and posterRounding copies the plate
                 * rounding. padTop must stay declared above.
                 */
                override val posterPlateRounding = padTop
                override val posterRounding = posterPlateRounding
                override val posterOutlineRounding = 0.dp
                override val posterPlateOutlineRounding = posterOutlineRounding

                /**
                 * Block rounding of 16.dp, reused below as extraItemHeight and as the title icon
                 * height.
                 */
                override val rounding = 16.dp

                override val textSectionOffsetTop = 4.dp
                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Imma

                override val titleTypo = DsTypo.amphiris
                /**
                 * 40.dp fits two lines of 20.dp each, matching titleLineCountMax 2;
                 * titleRowHeightMax copies it.
                 */
                override val titleHeightMax = 40.dp
                override val titleRowHeightMax = titleHeightMax

                override val titleLineCountMax = 2

                override val extraTypo = DsTypo.kleodora
                override val extraHeight = 16.dp

                /**
                 * Copies rounding, 16.dp, which is declared above. This reads the block rounding,
                 * not extraHeight.
                 */
                override val extraItemHeight = rounding
                override val extraItemGapX = 4.dp
                override val extraItemTypo = DsTypo.kleodora

                override val titleIconHeight = rounding
                override val titleIconWidth = titleIconHeight
                override val titleIconOffsetRight = 6.dp
                override val titleIconColorKey = SoleaColors.white

                /**
                 * Copies extraItemGapX, 4.dp, which is declared above it.
                 */
                override val extraOffsetTop = extraItemGapX
                /**
                 * false here, whereas Imma sets true.
                 */
                override val hasSecondTitle: Boolean
                    get() = false

                override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Kairat
                override val idlePosterPlateStyleKey = "kairat"
                override val idlePosterPlateScaleRatio = 1f
                override val idlePosterScaleRatio = 1f
                override val idleScaleRatio = 1f
                override val idleTitleTextColor: Color = DsColor.sofia.color
                override val idleSecondTitleTextColor: Color = DsColor.sofia.color

                override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Kairat
                override val focusedPosterPlateStyleKey = "kairat"
                override val focusedPosterPlateScaleRatio = 1f
                override val focusedPosterScaleRatio = 1f
                override val focusedScaleRatio = 1f
                override val focusedTitleTextColor: Color = DsColor.sofia.color
                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color

                override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Kairat
                override val hoveredPosterPlateStyleKey = "kairat"
                override val hoveredPosterPlateScaleRatio = 1f
                override val hoveredPosterScaleRatio = 1f
                override val hoveredScaleRatio = 1f
                override val hoveredTitleTextColor: Color = DsColor.sofia.color
                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color

                /**
                 * .96f is the same value as 0.96f.
                 */
                override val pressedPosterPlateScaleRatio = .96f
                override val pressedPosterScaleRatio = .96f
                override val pressedTitleTextColor: Color = DsColor.sofia.color
                override val pressedSecondTitleTextColor: Color = DsColor.sofia.color

                /**
                 * Touched style copies idle, DsGraphicPlate.Style.Kairat, declared at the start of
                 * the style groups.
                 */
                override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = idlePosterPlateStyleData
                override val touchedPosterPlateStyleKey = "kairat"
                override val touchedPosterPlateScaleRatio = .96f
                override val touchedPosterScaleRatio = .96f
                override val touchedScaleRatio = 1f
                override val touchedTitleTextColor: Color = DsColor.sofia.color
                override val touchedSecondTitleTextColor: Color = DsColor.sofia.color

        }
        }

        /**
         * Splits at 600.dp, but byWidth here is open rather than final, so a subclass of Lul could
         * replace the rule.
         */
        @Immutable
        abstract class Lul : BaseType() {

            override fun byWidth(width: Dp): BaseType = if (width < 600.dp) Narrow else Wide

            companion object

            /**
             * Narrow Lul is literals only, so declaration order does not affect its values.
             */
            @Immutable
            object Narrow : Lul() {

                override val extraHeight: Dp = 16.dp
                override val extraItemGapX: Dp = 4.dp
                override val extraItemHeight: Dp = 16.dp
                override val extraItemTypo: DsTypo = DsTypo.kleodora
                override val extraOffsetTop: Dp = 2.dp
                override val extraTypo: DsTypo = DsTypo.kleodora

                override val fillColor: Color = Color.Transparent

                override val focusedPosterPlateScaleRatio: Float = 1F
                override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
                override val focusedPosterPlateStyleKey: String = "azamat"
                override val focusedPosterScaleRatio: Float = 1F
                override val focusedScaleRatio: Float = 1F
                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
                override val focusedTitleTextColor: Color = DsColor.sofia.color

                override val hasSecondTitle: Boolean
                    get() = false

                override val hoveredPosterPlateScaleRatio: Float = 1F
                override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
                override val hoveredPosterPlateStyleKey: String = "azamat"
                override val hoveredPosterScaleRatio: Float = 1F
                override val hoveredScaleRatio: Float = 1F
                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
                override val hoveredTitleTextColor: Color = DsColor.sofia.color

                override val idlePosterPlateScaleRatio: Float = 1F
                override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
                override val idlePosterPlateStyleKey: String = "azamat"
                override val idlePosterScaleRatio: Float = 1F
                override val idleScaleRatio: Float = 1F
                override val idleSecondTitleTextColor: Color = DsColor.sofia.color
                override val idleTitleTextColor: Color = DsColor.sofia.color

                override val padBottom: Dp = 0.dp
                override val padLeft: Dp = 0.dp
                override val padRight: Dp = 0.dp
                override val padTop: Dp = 0.dp

                override val posterOutlineRounding: Dp = 0.dp
                override val posterPlateOutlineRounding: Dp = 0.dp
                /**
                 * Poster and plate rounding are 12.dp; Wide uses 16.dp.
                 */
                override val posterPlateRounding: Dp = 12.dp
                override val posterRounding: Dp = 12.dp

                /**
                 * Both Lul objects use DsPoster.Type.Lul.Narrow.
                 */
                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Lul.Narrow

                override val pressedPosterPlateScaleRatio: Float = 0.96F
                override val pressedPosterScaleRatio: Float = 0.96F
                override val pressedSecondTitleTextColor: Color = DsColor.axum.color
                override val pressedTitleTextColor: Color = DsColor.axum.color

                override val rounding: Dp = 0.dp

                override val textSectionOffsetTop: Dp = 12.dp

                override val titleHeightMax: Dp = 20.dp
                override val titleIconColorKey: SoleaColors = SoleaColors.white
                override val titleIconHeight: Dp = 16.dp
                override val titleIconOffsetRight: Dp = 6.dp
                override val titleIconWidth: Dp = 16.dp
                override val titleLineCountMax: Int = 1
                override val titleRowHeightMax: Dp = 20.dp
                override val titleTypo: DsTypo = DsTypo.amphiris

                override val touchedPosterPlateScaleRatio: Float = 0.96F
                override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
                override val touchedPosterPlateStyleKey: String = "azamat"
                override val touchedPosterScaleRatio: Float = 0.96F
                override val touchedScaleRatio: Float = 1F
                override val touchedSecondTitleTextColor: Color = DsColor.axum.color
                override val touchedTitleTextColor: Color = DsColor.axum.color
            }
            /**
             * Wide Lul is also literals only. The only differences from Narrow are the poster and
             * plate rounding: 16.dp instead of 12.dp.
             */
            @Immutable
            object Wide : Lul() {
                override val padTop: Dp = 0.dp
                override val padRight: Dp = 0.dp
                override val padBottom: Dp = 0.dp
                override val padLeft: Dp = 0.dp
                override val rounding: Dp = 0.dp
                override val posterRounding: Dp = 16.dp
                override val posterOutlineRounding: Dp = 0.dp
                override val extraHeight: Dp = 16.dp
                override val extraItemHeight: Dp = 16.dp
                override val extraItemGapX: Dp = 4.dp
                override val extraOffsetTop: Dp = 2.dp
                override val extraTypo: DsTypo = DsTypo.kleodora
                override val extraItemTypo: DsTypo = DsTypo.kleodora
                override val hasSecondTitle: Boolean get() = false
                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Lul.Narrow
                override val posterPlateRounding: Dp = 16.dp
                override val posterPlateOutlineRounding: Dp = 0.dp
                override val titleHeightMax: Dp = 20.dp
                override val titleRowHeightMax: Dp = 20.dp
                override val textSectionOffsetTop: Dp = 12.dp
                override val titleTypo: DsTypo = DsTypo.amphiris
                override val titleLineCountMax: Int = 1
                override val titleIconOffsetRight: Dp = 6.dp
                override val titleIconHeight: Dp = 16.dp
                override val titleIconWidth: Dp = 16.dp
                override val titleIconColorKey: SoleaColors = SoleaColors.white
                override val fillColor: Color = Color.Transparent
                override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
                override val idlePosterPlateStyleKey: String = "azamat"
                override val idlePosterScaleRatio: Float = 1.0f
                override val idlePosterPlateScaleRatio: Float = 1.0f
                override val idleScaleRatio: Float = 1.0f
                override val idleTitleTextColor: Color = DsColor.sofia.color
                override val idleSecondTitleTextColor: Color = DsColor.sofia.color
                override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
                override val focusedPosterPlateStyleKey: String = "azamat"
                override val focusedPosterScaleRatio: Float = 1.0f
                override val focusedPosterPlateScaleRatio: Float = 1.0f
                override val focusedScaleRatio: Float = 1.0f
                override val focusedTitleTextColor: Color = DsColor.sofia.color
                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
                override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
                override val hoveredPosterPlateStyleKey: String = "azamat"
                override val hoveredPosterScaleRatio: Float = 1.0f
                override val hoveredPosterPlateScaleRatio: Float = 1.0f
                override val hoveredScaleRatio: Float = 1.0f
                override val hoveredTitleTextColor: Color = DsColor.sofia.color
                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
                override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
                override val touchedPosterPlateStyleKey: String = "azamat"
                override val touchedPosterScaleRatio: Float = 0.96f
                override val touchedPosterPlateScaleRatio: Float = 0.96f
                override val touchedScaleRatio: Float = 1.0f
                override val touchedTitleTextColor: Color = DsColor.axum.color
                override val touchedSecondTitleTextColor: Color = DsColor.axum.color
                override val pressedPosterScaleRatio: Float = 0.96f
                override val pressedPosterPlateScaleRatio: Float = 0.96f
                override val pressedTitleTextColor: Color = DsColor.axum.color
                override val pressedSecondTitleTextColor: Color = DsColor.axum.color
            }
        }
        /**
         * Splits at 600.dp with an open byWidth, and its companion also lists both objects.
         */
        @Immutable
        abstract class Neso : BaseType() {
            // Узкий вариант для ширины меньше 600dp, иначе широкий
            override fun byWidth(width: Dp): BaseType {
                // These locals hold Neso's own objects. They shadow the block-level narrow and
                // wide delegates inside this method, so the method never reads those delegates.
                val narrow = Narrow
                val wide = Wide
                return if (width < 600.dp) narrow else wide
            }
            companion object {
                @JvmStatic
                val list: List<BaseType>
                    get() = listOf(Wide, Narrow)

            }

            /**
             * Neso.Narrow keeps the poster at full size when pressed or touched: both poster
             * ratios are 1f, while the plate ratios drop to 0.96f.
             */
            @Immutable
            public object Narrow : Neso() {
                override val extraHeight: Dp = 16.dp

                override val extraItemGapX: Dp = 4.dp

                override val extraItemHeight: Dp = extraHeight

                override val extraItemTypo: DsTypo = DsTypo.kleodora

                override val extraOffsetTop: Dp = 2.dp

                override val extraTypo: DsTypo = extraItemTypo

                override val fillColor: Color = Color.Transparent

                override val focusedPosterPlateScaleRatio: Float = 1f

                override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat

                override val focusedPosterPlateStyleKey: String = "azamat"

                override val focusedPosterScaleRatio: Float = 1f

                override val focusedScaleRatio: Float = 1f

                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color

                override val focusedTitleTextColor: Color = DsColor.sofia.color

                override val hasSecondTitle: Boolean
                    get() = false

                override val hoveredPosterPlateScaleRatio: Float = 1f

                override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = focusedPosterPlateStyleData

                override val hoveredPosterPlateStyleKey: String = "azamat"

                override val hoveredPosterScaleRatio: Float = 1f

                override val hoveredScaleRatio: Float = 1f

                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color

                override val hoveredTitleTextColor: Color = DsColor.sofia.color

                override val idlePosterPlateScaleRatio: Float = 1f

                /**
                 * Copies hovered, which copies focused, so idle, hovered and focused are all
                 * DsGraphicPlate.Style.Azamat.
                 */
                override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = hoveredPosterPlateStyleData

                override val idlePosterPlateStyleKey: String = "azamat"

                override val idlePosterScaleRatio: Float = 1f

                override val idleScaleRatio: Float = 1f

                override val idleSecondTitleTextColor: Color = DsColor.sofia.color

                override val idleTitleTextColor: Color = DsColor.sofia.color

                override val padBottom: Dp = 0.dp

                override val padLeft: Dp = padBottom

                override val padRight: Dp = padLeft

                override val padTop: Dp = padRight

                override val posterOutlineRounding: Dp = padTop

                override val posterPlateOutlineRounding: Dp = posterOutlineRounding

                override val posterPlateRounding: Dp = 12.dp

                override val posterRounding: Dp = posterPlateRounding

                /**
                 * Both Neso objects use DsPoster.Type.Poster.Narrow.
                 */
                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Poster.Narrow

                override val pressedPosterPlateScaleRatio: Float = 0.96f

                override val pressedPosterScaleRatio: Float = 1f

                override val pressedSecondTitleTextColor: Color = DsColor.axum.color

                override val pressedTitleTextColor: Color = DsColor.axum.color

                override val rounding: Dp = posterPlateOutlineRounding

                /**
                 * Copies posterRounding, which itself copies the 12.dp plate rounding.
                 */
                override val textSectionOffsetTop: Dp = posterRounding

                override val titleHeightMax: Dp = 20.dp

                override val titleIconColorKey: SoleaColors = SoleaColors.white

                /**
                 * Copies extraItemHeight, 16.dp, and the icon width copies this height.
                 */
                override val titleIconHeight: Dp = extraItemHeight

                override val titleIconOffsetRight: Dp = 6.dp

                override val titleIconWidth: Dp = titleIconHeight

                override val titleLineCountMax: Int = 1

                override val titleRowHeightMax: Dp = titleHeightMax

                override val titleTypo: DsTypo = DsTypo.amphiris

                override val touchedPosterPlateScaleRatio: Float = 0.96f

                override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = idlePosterPlateStyleData

                override val touchedPosterPlateStyleKey: String = "azamat"

                override val touchedPosterScaleRatio: Float = 1f

                override val touchedScaleRatio: Float = 1f

                override val touchedSecondTitleTextColor: Color = DsColor.axum.color

                override val touchedTitleTextColor: Color = DsColor.axum.color
            }

            /**
             * Wide Neso keeps every poster ratio at 1.0f, as Narrow does, and uses 16.dp poster
             * and plate rounding instead of 12.dp. The types are inferred from the initializers.
             */
            @Immutable
            object Wide : Neso() {
                override val idleScaleRatio = 1.0f
                override val focusedScaleRatio = 1.0f
                override val touchedScaleRatio = 1.0f
                override val hoveredScaleRatio = 1.0f
                override val idlePosterScaleRatio = 1.0f
                override val focusedPosterScaleRatio = 1.0f
                override val pressedPosterScaleRatio = 1.0f
                override val touchedPosterScaleRatio = 1.0f
                override val hoveredPosterScaleRatio = 1.0f
                override val idlePosterPlateScaleRatio = 1.0f
                override val focusedPosterPlateScaleRatio = 1.0f
                override val pressedPosterPlateScaleRatio = 0.96f
                override val touchedPosterPlateScaleRatio = 0.96f
                override val hoveredPosterPlateScaleRatio = 1.0f
                override val idleTitleTextColor = DsColor.sofia.color
                override val focusedTitleTextColor = DsColor.sofia.color
                override val pressedTitleTextColor = DsColor.axum.color
                override val touchedTitleTextColor = DsColor.axum.color
                override val hoveredTitleTextColor = DsColor.sofia.color
                override val idleSecondTitleTextColor = DsColor.sofia.color
                override val focusedSecondTitleTextColor = DsColor.sofia.color
                override val pressedSecondTitleTextColor = DsColor.axum.color
                override val touchedSecondTitleTextColor = DsColor.axum.color
                override val hoveredSecondTitleTextColor = DsColor.sofia.color
                override val idlePosterPlateStyleKey = "azamat"
                override val focusedPosterPlateStyleKey = "azamat"
                override val touchedPosterPlateStyleKey = "azamat"
                override val hoveredPosterPlateStyleKey = "azamat"
                override val idlePosterPlateStyleData = DsGraphicPlate.Style.Azamat
                override val focusedPosterPlateStyleData = DsGraphicPlate.Style.Azamat
                override val touchedPosterPlateStyleData = DsGraphicPlate.Style.Azamat
                override val hoveredPosterPlateStyleData = DsGraphicPlate.Style.Azamat
                /**
                 * 12.0f.dp is the Float form and equals 12.dp.
                 */
                override val textSectionOffsetTop = 12.0f.dp
                override val titleLineCountMax = 1
                override val titleTypo = DsTypo.amphiris
                override val titleIconWidth = 16.0f.dp
                override val titleIconHeight = 16.0f.dp
                override val titleIconOffsetRight = 6.0f.dp
                override val posterOutlineRounding = 0.0f.dp
                override val titleIconColorKey = SoleaColors.white
                override val posterPlateOutlineRounding = 0.0f.dp
                override val posterPlateRounding = 16.0f.dp
                override val posterRounding = 16.0f.dp
                override val extraHeight = 16.0f.dp
                override val extraItemGapX = 4.0f.dp
                override val extraItemHeight = 16.0f.dp
                override val extraItemTypo = DsTypo.kleodora
                override val extraOffsetTop = 2.0f.dp
                override val rounding = 0.0f.dp
                override val extraTypo = DsTypo.kleodora
                override val titleHeightMax = 20.0f.dp
                override val titleRowHeightMax = 20.0f.dp
                override val fillColor = Color.Transparent
                override val padTop = 0.0f.dp
                override val padRight = 0.0f.dp
                override val padBottom = 0.0f.dp
                override val padLeft = 0.0f.dp
                override val posterTypeData = DsPoster.Type.Poster.Narrow
            }
        }
        @Immutable
        abstract class PersonImage : BaseType() {
            // Narrow below 600dp, Wide from 600dp on
            final override fun byWidth(width: Dp): BaseType =
                if (width < Dp(600f)) Narrow else Wide

            companion object

      /** Narrow style. */
      @Immutable
      object Narrow : PersonImage() {
        /**
         * Extra line and items are 20.dp high here, taller than the 16.dp of most variants, and
         * use the metioche typography.
         */
        override val extraHeight: Dp = 20.dp
        override val extraItemGapX: Dp = 4.dp
        override val extraItemHeight: Dp = 20.dp
        override val extraItemTypo: DsTypo = DsTypo.metioche
        override val extraOffsetTop: Dp = 2.dp
        override val extraTypo: DsTypo = DsTypo.metioche
        override val fillColor: Color = Color.Transparent
        override val focusedPosterPlateScaleRatio: Float = 1.0f
        override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
        override val focusedPosterPlateStyleKey: String = "azamat"
        override val focusedPosterScaleRatio: Float = 1.0f
        override val focusedScaleRatio: Float = 1.0f
        override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
        override val focusedTitleTextColor: Color = DsColor.sofia.color
        override val hasSecondTitle: Boolean
          get() = false
        override val hoveredPosterPlateScaleRatio: Float = 1.0f
        override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
        override val hoveredPosterPlateStyleKey: String = "azamat"
        override val hoveredPosterScaleRatio: Float = 1.0f
        override val hoveredScaleRatio: Float = 1.0f
        override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
        override val hoveredTitleTextColor: Color = DsColor.sofia.color
        override val idlePosterPlateScaleRatio: Float = 1.0f
        override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
        override val idlePosterPlateStyleKey: String = "azamat"
        override val idlePosterScaleRatio: Float = 1.0f
        override val idleScaleRatio: Float = 1.0f
        override val idleSecondTitleTextColor: Color = DsColor.sofia.color
        override val idleTitleTextColor: Color = DsColor.sofia.color
        override val padBottom: Dp = 0.dp
        override val padLeft: Dp = 0.dp
        override val padRight: Dp = 0.dp
        override val padTop: Dp = 0.dp
        override val posterOutlineRounding: Dp = 0.dp
        override val posterPlateOutlineRounding: Dp = 0.dp
        override val posterPlateRounding: Dp = 12.dp
        override val posterRounding: Dp = 12.dp
        /**
         * Poster type DsPoster.Type.Photo.Narrow, which Wide shares.
         */
        override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Photo.Narrow
        override val pressedPosterPlateScaleRatio: Float = 0.96f
        override val pressedPosterScaleRatio: Float = 0.96f
        override val pressedSecondTitleTextColor: Color = DsColor.axum.color
        override val pressedTitleTextColor: Color = DsColor.axum.color
        override val rounding: Dp = 0.dp
        override val textSectionOffsetTop: Dp = 12.dp
        /**
         * 40.dp covers two lines of 20.dp, and titleRowHeightMax repeats it.
         */
        override val titleHeightMax: Dp = 40.dp
        override val titleIconColorKey: SoleaColors = SoleaColors.white
        override val titleIconHeight: Dp = 16.dp
        override val titleIconOffsetRight: Dp = 6.dp
        override val titleIconWidth: Dp = 16.dp
        override val titleLineCountMax: Int = 2
        override val titleRowHeightMax: Dp = 40.dp
        override val titleTypo: DsTypo = DsTypo.amphiris
        override val touchedPosterPlateScaleRatio: Float = 0.96f
        override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
        override val touchedPosterPlateStyleKey: String = "azamat"
        override val touchedPosterScaleRatio: Float = 0.96f
        override val touchedScaleRatio: Float = 1.0f
        override val touchedSecondTitleTextColor: Color = DsColor.axum.color
        override val touchedTitleTextColor: Color = DsColor.axum.color
      }

      /**
       * data object adds a generated toString that returns "Wide", and equals and hashCode based
       * on the type. Every value here is a getter evaluated per read, so copies between values
       * work in any order.
       */
      @Immutable
      data object Wide : PersonImage() {
        /**
         * rounding reads posterPlateOutlineRounding, which reads posterOutlineRounding, which
         * reads padTop. padTop follows padRight, padLeft and padBottom down to 0.dp, so the whole
         * chain resolves to 0.dp.
         */
        override val rounding: Dp
          get() = posterPlateOutlineRounding

        override val hasSecondTitle: Boolean
          get() = false

        override val posterTypeData: DsPoster.Type.BaseType
          get() = DsPoster.Type.Photo.Narrow

        override val titleLineCountMax: Int
          get() = 2

        override val titleIconWidth: Dp
          get() = titleIconHeight

        /**
         * Reads posterRounding, which reads posterPlateRounding, 16.dp, defined at the end of this
         * object. titleIconWidth above reads this height, so the icon is 16.dp square.
         */
        override val titleIconHeight: Dp
          get() = posterRounding

        override val titleIconColorKey: SoleaColors
          get() = SoleaColors.white

        override val titleHeightMax: Dp
          get() = 40.dp

        override val titleRowHeightMax: Dp
          get() = titleHeightMax

        override val titleIconOffsetRight: Dp
          get() = 6.dp

        override val textSectionOffsetTop: Dp
          get() = 12.dp

        override val extraOffsetTop: Dp
          get() = 2.dp

        override val extraHeight: Dp
          get() = 20.dp

        override val extraItemGapX: Dp
          get() = 4.dp

        /**
         * Reads extraHeight, 20.dp.
         */
        override val extraItemHeight: Dp
          get() = extraHeight

        override val padTop: Dp
          get() = padRight

        override val padRight: Dp
          get() = padLeft

        override val padLeft: Dp
          get() = padBottom

        override val padBottom: Dp
          get() = 0.dp

        override val posterOutlineRounding: Dp
          get() = padTop

        override val posterRounding: Dp
          get() = posterPlateRounding

        /**
         * Reads extraItemTypo, DsTypo.metioche, which is defined further down; a getter read does
         * not depend on position.
         */
        override val extraTypo: DsTypo
          get() = extraItemTypo

        override val idleTitleTextColor: Color
          get() = DsColor.sofia.color

        override val hoveredTitleTextColor: Color
          get() = DsColor.sofia.color

        override val focusedTitleTextColor: Color
          get() = DsColor.sofia.color

        override val pressedTitleTextColor: Color
          get() = DsColor.axum.color

        override val touchedTitleTextColor: Color
          get() = DsColor.axum.color

        override val idleSecondTitleTextColor: Color
          get() = DsColor.sofia.color

        override val hoveredSecondTitleTextColor: Color
          get() = DsColor.sofia.color

        override val focusedSecondTitleTextColor: Color
          get() = DsColor.sofia.color

        override val pressedSecondTitleTextColor: Color
          get() = DsColor.axum.color

        override val touchedSecondTitleTextColor: Color
          get() = DsColor.axum.color

        override val idlePosterScaleRatio: Float
          get() = 1.0f

        override val hoveredPosterScaleRatio: Float
          get() = 1.0f

        override val focusedPosterScaleRatio: Float
          get() = 1.0f

        override val pressedPosterScaleRatio: Float
          get() = 0.96f

        override val touchedPosterScaleRatio: Float
          get() = 0.96f

        override val idlePosterPlateStyleKey: String
          get() = "azamat"

        override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle
          get() = DsGraphicPlate.Style.Azamat

        override val hoveredPosterPlateStyleKey: String
          get() = "azamat"

        override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle
          get() = DsGraphicPlate.Style.Azamat

        override val focusedPosterPlateStyleKey: String
          get() = "azamat"

        override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle
          get() = DsGraphicPlate.Style.Azamat

        override val touchedPosterPlateStyleKey: String
          get() = "azamat"

        override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle
          get() = DsGraphicPlate.Style.Azamat

        override val idlePosterPlateScaleRatio: Float
          get() = 1.0f

        override val hoveredPosterPlateScaleRatio: Float
          get() = 1.0f

        override val focusedPosterPlateScaleRatio: Float
          get() = 1.0f

        override val pressedPosterPlateScaleRatio: Float
          get() = 0.96f

        override val touchedPosterPlateScaleRatio: Float
          get() = 0.96f

        override val idleScaleRatio: Float
          get() = 1.0f

        override val hoveredScaleRatio: Float
          get() = 1.0f

        override val focusedScaleRatio: Float
          get() = 1.0f

        override val touchedScaleRatio: Float
          get() = 1.0f

        override val fillColor: Color
          get() = Color.Transparent

        override val posterPlateOutlineRounding: Dp
          get() = posterOutlineRounding

        override val titleTypo: DsTypo
          get() = DsTypo.amphiris

        override val extraItemTypo: DsTypo
          get() = DsTypo.metioche

        /**
         * 16.dp, the end of the posterRounding and titleIconHeight chains; Narrow uses 12.dp.
         */
        override val posterPlateRounding: Dp
          get() = 16.dp
      }
        }

        /**
         * Single object, so the inherited byWidth returns Person at any width. Roundings and
         * paddings are all 0.dp, the second title is enabled, and the plate size is
         * DsGraphicPlate.Size.Egla.
         */
        @Immutable
        object Person : BaseType() {
            override val idleSecondTitleTextColor: Color = DsColor.sofia.color
            override val idleTitleTextColor: Color = DsColor.sofia.color
            override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
            override val focusedTitleTextColor: Color = DsColor.sofia.color
            override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
            override val hoveredTitleTextColor: Color = DsColor.sofia.color
            override val touchedSecondTitleTextColor: Color = DsColor.axum.color
            override val touchedTitleTextColor: Color = DsColor.axum.color
            override val pressedSecondTitleTextColor: Color = DsColor.axum.color
            override val pressedTitleTextColor: Color = DsColor.axum.color
            override val fillColor: Color = Color.Transparent
            override val hasSecondTitle: Boolean = true

            override val extraItemTypo: DsTypo = DsTypo.kleodora
            override val extraTypo: DsTypo = DsTypo.kleodora
            override val titleTypo: DsTypo = DsTypo.amphiris
            override val extraHeight: Dp = Dp(16f)
            override val extraItemGapX: Dp = Dp(4f)
            override val extraItemHeight: Dp = Dp(16f)
            override val extraOffsetTop: Dp = Dp(4f)
            override val textSectionOffsetTop: Dp = Dp(12f)
            override val titleHeightMax: Dp = Dp(20f)
            override val titleRowHeightMax: Dp = Dp(20f)
            override val titleLineCountMax: Int = 1
            override val titleIconHeight: Dp = Dp(16f)
            override val titleIconWidth: Dp = Dp(16f)
            override val titleIconOffsetRight: Dp = Dp(6f)
            override val titleIconColorKey: SoleaColors = SoleaColors.white

            override val idlePosterPlateScaleRatio: Float = 1.0f
            override val idlePosterScaleRatio: Float = 1.0f
            override val idleScaleRatio: Float = 1.0f
            override val focusedPosterPlateScaleRatio: Float = 1.0f
            override val focusedPosterScaleRatio: Float = 1.0f
            override val focusedScaleRatio: Float = 1.0f
            override val hoveredPosterPlateScaleRatio: Float = 1.0f
            override val hoveredPosterScaleRatio: Float = 1.0f
            override val hoveredScaleRatio: Float = 1.0f
            /**
             * Touched and pressed ratios are 0.94f for both poster and plate. That is lower than
             * the 0.96f used by the other variants that shrink on touch.
             */
            override val touchedPosterPlateScaleRatio: Float = 0.94f
            override val touchedPosterScaleRatio: Float = 0.94f
            override val touchedScaleRatio: Float = 1.0f
            override val pressedPosterPlateScaleRatio: Float = 0.94f
            override val pressedPosterScaleRatio: Float = 0.94f

            override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
            override val idlePosterPlateStyleKey: String = "azamat"
            override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
            override val focusedPosterPlateStyleKey: String = "azamat"
            override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
            override val hoveredPosterPlateStyleKey: String = "azamat"
            override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
            override val touchedPosterPlateStyleKey: String = "azamat"

            override val padLeft: Dp = Dp(0f)
            override val padTop: Dp = Dp(0f)
            override val padRight: Dp = Dp(0f)
            override val padBottom: Dp = Dp(0f)
            override val rounding: Dp = Dp(0f)
            /**
             * Poster and plate rounding are 0.dp, unlike every other variant, which rounds its
             * poster at 8.dp or more.
             */
            override val posterRounding: Dp = Dp(0f)
            override val posterOutlineRounding: Dp = Dp(0f)
            override val posterPlateRounding: Dp = Dp(0f)
            override val posterPlateOutlineRounding: Dp = Dp(0f)

            override val posterPlateSizeData: DsGraphicPlate.Size.BaseSize = DsGraphicPlate.Size.Egla
            override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Person
        }

    /**
     * Сам выбираем какая ширина
     */
    @Immutable
    sealed class Poster private constructor() : BaseType() {

      /**
       * Sealed with a private constructor, so only subclasses declared inside Poster can extend
       * it. byWidth is final and splits at 600.dp: 599.dp returns Narrow and 600.dp returns Wide.
       */
      final override fun byWidth(width: Dp): BaseType =
        if (width < 600.dp) Narrow else Wide

      companion object

            // Размеры

            @Immutable
            public object Narrow : Poster() {

                /**
                 * A getter returning DsPoster.Type.Poster.Narrow on each read instead of a stored
                 * value; Wide stores the same type.
                 */
                override val posterTypeData: DsPoster.Type.BaseType
                    get() = DsPoster.Type.Poster.Narrow

                override val rounding: Dp = 0.dp
                override val padLeft: Dp = 0.dp
                override val padTop: Dp = 0.dp
                override val padRight: Dp = 0.dp
                override val padBottom: Dp = 0.dp

                override val titleRowHeightMax: Dp = 20.dp
                override val titleHeightMax: Dp = 20.dp
                override val titleTypo: DsTypo = DsTypo.amphiris
                override val titleLineCountMax: Int = 1
                override val titleIconOffsetRight: Dp = 6.dp
                // Same as extraItemHeight
                override val titleIconWidth: Dp = 16.dp
                override val titleIconHeight: Dp = 16.dp
                override val titleIconColorKey: SoleaColors = SoleaColors.white

                override val extraHeight: Dp = 16.dp
                override val extraItemHeight: Dp = extraHeight
                override val extraTypo: DsTypo = DsTypo.kleodora
                override val extraItemTypo: DsTypo = DsTypo.kleodora
                override val extraItemGapX: Dp = 4.dp

                override val hasSecondTitle: Boolean = false
                override val extraOffsetTop: Dp = 2.dp
                // Same as posterRounding
                override val textSectionOffsetTop: Dp = 12.dp

                // Состояния

                override val idleScaleRatio: Float = 1.00f
                override val hoveredScaleRatio: Float = 1.00f
                override val focusedScaleRatio: Float = 1.00f
                override val touchedScaleRatio: Float = 1.00f

                override val idlePosterScaleRatio: Float = 1.00f
                /**
                 * Pressed and touched shrink the poster and plate to 0.96f, while the whole-block
                 * ratio stays 1.00f.
                 */
                override val pressedPosterScaleRatio: Float = 0.96f
                override val hoveredPosterScaleRatio: Float = 1.00f
                override val focusedPosterScaleRatio: Float = 1.00f
                override val touchedPosterScaleRatio: Float = 0.96f

                override val idleTitleTextColor: Color = DsColor.sofia.color
                override val pressedTitleTextColor: Color = DsColor.axum.color
                override val hoveredTitleTextColor: Color = DsColor.sofia.color
                override val focusedTitleTextColor: Color = DsColor.sofia.color
                override val touchedTitleTextColor: Color = DsColor.axum.color

                override val idleSecondTitleTextColor: Color = DsColor.sofia.color
                override val pressedSecondTitleTextColor: Color = DsColor.axum.color
                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
                override val touchedSecondTitleTextColor: Color = DsColor.axum.color

                // Плашка

                override val posterPlateRounding: Dp = 12.dp
                override val posterPlateOutlineRounding: Dp = 0.dp
                /**
                 * Plate size DsGraphicPlate.Size.Usnos.Narrow, which Wide also uses.
                 */
                override val posterPlateSizeData: DsGraphicPlate.Size.BaseSize =
                    DsGraphicPlate.Size.Usnos.Narrow

                /**
                 * Copies posterPlateRounding, 12.dp, declared a few lines up; this copy must stay
                 * below it.
                 */
                override val posterRounding: Dp = posterPlateRounding
                override val posterOutlineRounding: Dp = 0.dp

                override val idlePosterPlateStyleKey: String = "azamat"
                override val hoveredPosterPlateStyleKey: String = "azamat"
                override val focusedPosterPlateStyleKey: String = "azamat"
                override val touchedPosterPlateStyleKey: String = "azamat"

                override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle =
                    DsGraphicPlate.Style.Azamat
                override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle =
                    DsGraphicPlate.Style.Azamat
                override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle =
                    DsGraphicPlate.Style.Azamat
                override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle =
                    DsGraphicPlate.Style.Azamat

                override val idlePosterPlateScaleRatio: Float = 1.00f
                override val pressedPosterPlateScaleRatio: Float = 0.96f
                override val hoveredPosterPlateScaleRatio: Float = 1.00f
                override val focusedPosterPlateScaleRatio: Float = 1.00f
                override val touchedPosterPlateScaleRatio: Float = 0.96f

                override val fillColor: Color = Color.Transparent
            }

            /**
             * Wide Poster is literals throughout. It differs from Narrow only in its 16.dp poster
             * and plate rounding.
             */
            @Immutable
            object Wide : Poster() {
                override val extraHeight: Dp = 16.dp
                override val extraItemGapX: Dp = 4.dp
                override val extraItemHeight: Dp = 16.dp
                override val extraItemTypo: DsTypo = DsTypo.kleodora
                override val extraOffsetTop: Dp = 2.dp
                override val extraTypo: DsTypo = DsTypo.kleodora
                override val fillColor: Color = Color.Transparent

                override val focusedPosterPlateScaleRatio: Float = 1.0f
                override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
                override val focusedPosterPlateStyleKey: String = "azamat"
                override val focusedPosterScaleRatio: Float = 1.0f
                override val focusedScaleRatio: Float = 1.0f
                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
                override val focusedTitleTextColor: Color = DsColor.sofia.color

                override val hasSecondTitle: Boolean
                    get() = false

                override val hoveredPosterPlateScaleRatio: Float = 1.0f
                override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
                override val hoveredPosterPlateStyleKey: String = "azamat"
                override val hoveredPosterScaleRatio: Float = 1.0f
                override val hoveredScaleRatio: Float = 1.0f
                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
                override val hoveredTitleTextColor: Color = DsColor.sofia.color

                override val idlePosterPlateScaleRatio: Float = 1.0f
                override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
                override val idlePosterPlateStyleKey: String = "azamat"
                override val idlePosterScaleRatio: Float = 1.0f
                override val idleScaleRatio: Float = 1.0f
                override val idleSecondTitleTextColor: Color = DsColor.sofia.color
                override val idleTitleTextColor: Color = DsColor.sofia.color

                override val padBottom: Dp = 0.dp
                override val padLeft: Dp = 0.dp
                override val padRight: Dp = 0.dp
                override val padTop: Dp = 0.dp

                override val posterOutlineRounding: Dp = 0.dp
                override val posterPlateOutlineRounding: Dp = 0.dp
                override val posterPlateRounding: Dp = 16.dp
                override val posterPlateSizeData: DsGraphicPlate.Size.BaseSize = DsGraphicPlate.Size.Usnos.Narrow
                override val posterRounding: Dp = 16.dp
                override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Poster.Narrow

                override val pressedPosterPlateScaleRatio: Float = 0.96f
                override val pressedPosterScaleRatio: Float = 0.96f
                override val pressedSecondTitleTextColor: Color = DsColor.axum.color
                override val pressedTitleTextColor: Color = DsColor.axum.color

                override val rounding: Dp = 0.dp
                override val textSectionOffsetTop: Dp = 12.dp

                override val titleHeightMax: Dp = 20.dp
                override val titleIconColorKey: SoleaColors = SoleaColors.white
                override val titleIconHeight: Dp = 16.dp
                override val titleIconOffsetRight: Dp = 6.dp
                override val titleIconWidth: Dp = 16.dp
                override val titleLineCountMax: Int = 1
                override val titleRowHeightMax: Dp = 20.dp
                override val titleTypo: DsTypo = DsTypo.amphiris

                override val touchedPosterPlateScaleRatio: Float = 0.96f
                override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Azamat
                override val touchedPosterPlateStyleKey: String = "azamat"
                override val touchedPosterScaleRatio: Float = 0.96f
                override val touchedScaleRatio: Float = 1.0f
                override val touchedSecondTitleTextColor: Color = DsColor.axum.color
                override val touchedTitleTextColor: Color = DsColor.axum.color
            }
    }

        /**
         * Splits at 600.dp. Its Narrow uses initializers, some of which copy earlier values. Its
         * Wide declares each value without an initializer and assigns it in an init block.
         */
        @Immutable
        abstract class Urphu : BaseType() {

            final override fun byWidth(width: Dp): BaseType =
                if (width < 600.dp) Narrow else Wide

            companion object

            @Immutable
            public object Narrow : Urphu() {
                override val extraHeight: Dp = 16.dp

                override val extraItemHeight: Dp = extraHeight

                override val extraItemGapX: Dp = 4.dp

                override val extraItemTypo: DsTypo = DsTypo.kleodora

                override val extraTypo: DsTypo = extraItemTypo

                override val extraOffsetTop: Dp = 2.dp

                override val fillColor: Color = Color.Transparent

                override val idleScaleRatio: Float = 1.0f

                override val idleSecondTitleTextColor: Color = DsColor.sofia.color

                override val idleTitleTextColor: Color = DsColor.sofia.color

                override val focusedScaleRatio: Float = 1.0f

                override val focusedSecondTitleTextColor: Color = DsColor.sofia.color

                override val focusedTitleTextColor: Color = DsColor.sofia.color

                override val hoveredScaleRatio: Float = 1.0f

                override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color

                override val hoveredTitleTextColor: Color = DsColor.sofia.color

                override val touchedScaleRatio: Float = 1.0f

                override val touchedSecondTitleTextColor: Color = DsColor.axum.color

                override val touchedTitleTextColor: Color = DsColor.axum.color

                override val pressedSecondTitleTextColor: Color = DsColor.axum.color

                override val pressedTitleTextColor: Color = DsColor.axum.color

                /**
                 * The declared type DsPoster.Type.Bero.Narrow is narrower than the BaseType
                 * declaration. Kotlin allows a val override with a subtype, and callers that read
                 * through BaseType still see the base type.
                 */
                override val posterTypeData: DsPoster.Type.Bero.Narrow = DsPoster.Type.Bero.Narrow

                override val posterRounding: Dp = 12.dp

                /**
                 * Copies posterRounding, 12.dp.
                 */
                override val posterPlateRounding: Dp = posterRounding

                override val posterOutlineRounding: Dp = 0.dp

                override val posterPlateOutlineRounding: Dp = posterOutlineRounding

                /**
                 * Copies posterPlateOutlineRounding, which copies posterOutlineRounding, so the
                 * block rounding is 0.dp.
                 */
                override val rounding: Dp = posterPlateOutlineRounding

                override val focusedPosterScaleRatio: Float = 1.0f

                override val focusedPosterPlateScaleRatio: Float = 1.0f

                /**
                 * Style fields here are typed DsGraphicPlate.Style.Azamat, a subtype override like
                 * the posterTypeData above.
                 */
                override val focusedPosterPlateStyleData: DsGraphicPlate.Style.Azamat = DsGraphicPlate.Style.Azamat

                override val focusedPosterPlateStyleKey: String = "azamat"

                override val hoveredPosterScaleRatio: Float = 1.0f

                override val hoveredPosterPlateScaleRatio: Float = 1.0f

                override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.Azamat = DsGraphicPlate.Style.Azamat

                override val hoveredPosterPlateStyleKey: String = "azamat"

                override val idlePosterScaleRatio: Float = 1.0f

                override val idlePosterPlateScaleRatio: Float = 1.0f

                override val idlePosterPlateStyleData: DsGraphicPlate.Style.Azamat = DsGraphicPlate.Style.Azamat

                override val idlePosterPlateStyleKey: String = "azamat"

                override val touchedPosterScaleRatio: Float = 0.96f

                override val touchedPosterPlateScaleRatio: Float = 0.96f

                override val touchedPosterPlateStyleData: DsGraphicPlate.Style.Azamat = DsGraphicPlate.Style.Azamat

                override val touchedPosterPlateStyleKey: String = "azamat"

                override val pressedPosterScaleRatio: Float = 0.96f

                override val pressedPosterPlateScaleRatio: Float = 0.96f

                override val hasSecondTitle: Boolean = false

                override val padTop: Dp = 0.dp

                override val padRight: Dp = 0.dp

                override val padBottom: Dp = 0.dp

                override val padLeft: Dp = 0.dp

                /**
                 * Copies posterRounding, so the text section offset is 12.dp.
                 */
                override val textSectionOffsetTop: Dp = posterRounding

                override val titleTypo: DsTypo = DsTypo.amphiris

                override val titleHeightMax: Dp = 20.dp

                /**
                 * Copies extraItemHeight, 16.dp, declared near the top; the icon width copies this
                 * height.
                 */
                override val titleIconHeight: Dp = extraItemHeight

                override val titleIconWidth: Dp = titleIconHeight

                override val titleIconOffsetRight: Dp = 6.dp

                override val titleLineCountMax: Int = 1

                override val titleRowHeightMax: Dp = titleHeightMax

                override val titleIconColorKey: SoleaColors = SoleaColors.white
            }

      /**
       * Each val below except hasSecondTitle has no initializer, so Kotlin requires the init block
       * to assign it exactly once. A new abstract field in BaseType therefore needs both a
       * declaration here and an assignment there.
       */
      @Immutable
      public object Wide : Urphu() {
        public override val padLeft: Dp

        public override val padRight: Dp

        public override val padTop: Dp

        public override val padBottom: Dp

        public override val idleScaleRatio: Float

        public override val focusedScaleRatio: Float

        public override val hoveredScaleRatio: Float

        public override val touchedScaleRatio: Float

        public override val fillColor: Color

        public override val idleTitleTextColor: Color

        public override val focusedTitleTextColor: Color

        public override val hoveredTitleTextColor: Color

        public override val pressedTitleTextColor: Color

        public override val touchedTitleTextColor: Color

        public override val idleSecondTitleTextColor: Color

        public override val focusedSecondTitleTextColor: Color

        public override val hoveredSecondTitleTextColor: Color

        public override val pressedSecondTitleTextColor: Color

        public override val touchedSecondTitleTextColor: Color

        public override val idlePosterPlateScaleRatio: Float

        public override val focusedPosterPlateScaleRatio: Float

        public override val hoveredPosterPlateScaleRatio: Float

        public override val pressedPosterPlateScaleRatio: Float

        public override val touchedPosterPlateScaleRatio: Float

        public override val idlePosterScaleRatio: Float

        public override val focusedPosterScaleRatio: Float

        public override val hoveredPosterScaleRatio: Float

        public override val pressedPosterScaleRatio: Float

        public override val touchedPosterScaleRatio: Float

        /**
         * The only value with an initializer. It is set before the init block runs, because it is
         * declared above that block.
         */
        public override val hasSecondTitle: Boolean = false

        public override val rounding: Dp

        public override val titleIconHeight: Dp

        public override val titleIconWidth: Dp

        public override val posterTypeData: DsPoster.Type.BaseType

        public override val posterRounding: Dp

        public override val posterOutlineRounding: Dp

        public override val posterPlateRounding: Dp

        public override val posterPlateOutlineRounding: Dp

        public override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle

        public override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle

        public override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle

        public override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle

        public override val idlePosterPlateStyleKey: String

        public override val focusedPosterPlateStyleKey: String

        public override val hoveredPosterPlateStyleKey: String

        public override val touchedPosterPlateStyleKey: String

        public override val textSectionOffsetTop: Dp

        public override val titleHeightMax: Dp

        public override val titleRowHeightMax: Dp

        public override val titleIconColorKey: SoleaColors

        public override val titleTypo: DsTypo

        public override val extraHeight: Dp

        public override val extraItemGapX: Dp

        public override val extraItemTypo: DsTypo

        public override val extraItemHeight: Dp

        public override val extraOffsetTop: Dp

        public override val extraTypo: DsTypo

        public override val titleIconOffsetRight: Dp

        public override val titleLineCountMax: Int

        /**
         * Assigns every remaining value. The order inside does not matter, because no assignment
         * reads another property.
         */
        init {
          this.padLeft = 0.dp
          this.padRight = 0.dp
          this.padTop = 0.dp
          this.padBottom = 0.dp
          this.rounding = 0.dp
          this.titleIconHeight = 16.dp
          this.titleIconWidth = 16.dp
          // Wide Urphu keeps DsPoster.Type.Bero.Narrow, as Narrow does. It rounds the poster and
          // plate at 16.dp, against Narrow's 12.dp.
          this.posterTypeData = DsPoster.Type.Bero.Narrow
          this.posterRounding = 16.dp
          this.posterOutlineRounding = 0.dp
          this.posterPlateRounding = 16.dp
          this.posterPlateOutlineRounding = 0.dp
          this.fillColor = Color.Transparent
          this.idleScaleRatio = 1f
          this.focusedScaleRatio = 1f
          this.hoveredScaleRatio = 1f
          this.touchedScaleRatio = 1f
          this.idleTitleTextColor = DsColor.sofia.color
          this.focusedTitleTextColor = DsColor.sofia.color
          this.hoveredTitleTextColor = DsColor.sofia.color
          this.pressedTitleTextColor = DsColor.axum.color
          this.touchedTitleTextColor = DsColor.axum.color
          this.idleSecondTitleTextColor = DsColor.sofia.color
          this.focusedSecondTitleTextColor = DsColor.sofia.color
          this.hoveredSecondTitleTextColor = DsColor.sofia.color
          this.pressedSecondTitleTextColor = DsColor.axum.color
          this.touchedSecondTitleTextColor = DsColor.axum.color
          this.idlePosterPlateScaleRatio = 1f
          this.focusedPosterPlateScaleRatio = 1f
          this.hoveredPosterPlateScaleRatio = 1f
          this.pressedPosterPlateScaleRatio = 0.96f
          this.touchedPosterPlateScaleRatio = 0.96f
          this.idlePosterScaleRatio = 1f
          this.focusedPosterScaleRatio = 1f
          this.hoveredPosterScaleRatio = 1f
          this.pressedPosterScaleRatio = 0.96f
          this.touchedPosterScaleRatio = 0.96f
          this.idlePosterPlateStyleData = DsGraphicPlate.Style.Azamat
          this.focusedPosterPlateStyleData = DsGraphicPlate.Style.Azamat
          this.hoveredPosterPlateStyleData = DsGraphicPlate.Style.Azamat
          this.touchedPosterPlateStyleData = DsGraphicPlate.Style.Azamat
          this.titleTypo = DsTypo.amphiris
          this.idlePosterPlateStyleKey = "azamat"
          this.focusedPosterPlateStyleKey = "azamat"
          this.hoveredPosterPlateStyleKey = "azamat"
          this.touchedPosterPlateStyleKey = "azamat"
          this.textSectionOffsetTop = 12.dp
          this.titleHeightMax = 20.dp
          this.titleRowHeightMax = 20.dp
          this.titleIconColorKey = SoleaColors.white
          this.extraHeight = 16.dp
          this.extraItemGapX = 4.dp
          this.extraItemTypo = DsTypo.kleodora
          this.extraItemHeight = 16.dp
          this.extraOffsetTop = 2.dp
          this.extraTypo = DsTypo.kleodora
          this.titleIconOffsetRight = 6.dp
          this.titleLineCountMax = 1
        }
      }
        }

        /**
         * Single object, so byWidth returns Wido for any width. It fills the block with
         * DsColor.varna.color and uses 12.dp padding and block rounding. It enables the second
         * title, rounds the poster and plate at 8.dp, and uses the Kairat plate style in every
         * state.
         */
        @Immutable
        object Wido : BaseType() {

            /**
             * Высота доп. строки.
             */
            override val extraHeight: Dp = 16.dp

            /**
             * Расстояние между item по горизонтали.
             */
            override val extraItemGapX: Dp = 4.dp

            /**
             * Высота item.
             */
            override val extraItemHeight: Dp = extraHeight

            /**
             * Типографика для item.
             */
            override val extraItemTypo: DsTypo = DsTypo.kleodora

            /**
             * Расстояние сверху.
             */
            override val extraOffsetTop: Dp = extraItemGapX

            /**
             * Типографика для доп. строки.
             */
            override val extraTypo: DsTypo = extraItemTypo

            /**
             * Цвет текущего фона.
             */
            override val fillColor: Color = DsColor.varna.color

            override val focusedPosterPlateScaleRatio: Float = 1.0f

            /**
             * The focused style, DsGraphicPlate.Style.Kairat, is the source: hovered copies it,
             * idle copies hovered and touched copies idle.
             */
            override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle =
                DsGraphicPlate.Style.Kairat

            override val focusedPosterPlateStyleKey: String = "kairat"

            override val focusedPosterScaleRatio: Float = 1.0f
            override val focusedScaleRatio: Float = 1.0f
            override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
            override val focusedTitleTextColor: Color = DsColor.sofia.color
            override val hasSecondTitle: Boolean = true

            override val hoveredPosterPlateScaleRatio: Float = 1.0f

            override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle =
                focusedPosterPlateStyleData

            override val hoveredPosterPlateStyleKey: String = "kairat"

            override val hoveredPosterScaleRatio: Float = 1.0f
            override val hoveredScaleRatio: Float = 1.0f
            override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
            override val hoveredTitleTextColor: Color = DsColor.sofia.color

            override val idlePosterPlateScaleRatio: Float = 1.0f

            override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle =
                hoveredPosterPlateStyleData

            override val idlePosterPlateStyleKey: String = "kairat"

            override val idlePosterScaleRatio: Float = 1.0f
            override val idleScaleRatio: Float = 1.0f
            override val idleSecondTitleTextColor: Color = DsColor.sofia.color
            override val idleTitleTextColor: Color = DsColor.sofia.color

            /**
             * Отступ cнизу.
             */
            override val padBottom: Dp = 12.dp

            /**
             * Отступ cлева.
             */
            override val padLeft: Dp = padBottom

            /**
             * Отступ cправа.
             */
            override val padRight: Dp = padLeft

            /**
             * Отступ cверху.
             */
            override val padTop: Dp = padRight

            /**
             * posterPlateOutlineRounding copies this 0.dp.
             */
            override val posterOutlineRounding: Dp = 0.dp
            override val posterPlateOutlineRounding: Dp = posterOutlineRounding

            override val posterPlateRounding: Dp = 8.dp
            /**
             * Plate size DsGraphicPlate.Size.Espos.Narrow, the same as Imma's.
             */
            override val posterPlateSizeData: DsGraphicPlate.Size.BaseSize =
                DsGraphicPlate.Size.Espos.Narrow
            override val posterRounding: Dp = posterPlateRounding
            /**
             * Poster type DsPoster.Type.Wido, which Vulmar and WidoTwoLines also use.
             */
            override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Wido

            override val pressedPosterPlateScaleRatio: Float = 0.96f
            override val pressedPosterScaleRatio: Float = 0.96f

            /**
             * Title colors stay DsColor.sofia.color in every state, pressed and touched included.
             */
            override val pressedSecondTitleTextColor: Color = DsColor.sofia.color
            override val pressedTitleTextColor: Color = DsColor.sofia.color

            /**
             * Скругление углов.
             */
            override val rounding: Dp = padTop

            /**
             * Расстояние до текстового блока сверху.
             */
            override val textSectionOffsetTop: Dp = extraOffsetTop

            /**
             * Максимальная сумма высот плашки с заголовком и вторым заголовком.
             */
            override val titleHeightMax: Dp = 20.dp

            override val titleIconColorKey: SoleaColors = SoleaColors.white

            /**
             * Copies extraItemHeight, which is extraHeight, so 16.dp; titleIconWidth copies this
             * height.
             */
            override val titleIconHeight: Dp = extraItemHeight

            /**
             * Расстояние от иконки до правой границы заголовка.
             */
            override val titleIconOffsetRight: Dp = 6.dp

            override val titleIconWidth: Dp = titleIconHeight
            override val titleLineCountMax: Int = 1

            /**
             * Максимальная высота плашки с заголовком.
             */
            override val titleRowHeightMax: Dp = titleHeightMax

            /**
             * Типографика для заголовка.
             */
            override val titleTypo: DsTypo = DsTypo.amphiris

            override val touchedPosterPlateScaleRatio: Float = 0.96f
            /**
             * Copies the idle style, which traces back to focused: DsGraphicPlate.Style.Kairat.
             */
            override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle =
                idlePosterPlateStyleData

            override val touchedPosterPlateStyleKey: String = "kairat"

            override val touchedPosterScaleRatio: Float = 0.96f
            override val touchedScaleRatio: Float = 1.0f
            override val touchedSecondTitleTextColor: Color = DsColor.sofia.color
            override val touchedTitleTextColor: Color = DsColor.sofia.color
        }

        /**
         * Single object whose values match Wido's one for one, including poster type
         * DsPoster.Type.Wido. byWidth returns Vulmar for any width.
         */
        @Immutable
        object Vulmar : BaseType() {

            override val extraHeight: Dp = 16.dp

            override val extraItemGapX: Dp = 4.dp

            override val extraItemHeight: Dp = extraHeight

            override val extraItemTypo: DsTypo = DsTypo.kleodora

            /**
             * Copies extraItemGapX, 4.dp. textSectionOffsetTop copies this value, so the text
             * section offset is 4.dp too.
             */
            override val extraOffsetTop: Dp = extraItemGapX

            override val extraTypo: DsTypo = extraItemTypo

            /**
             * Same fill color as Wido and Imma.
             */
            override val fillColor: Color = DsColor.varna.color

            override val focusedPosterPlateScaleRatio: Float = 1.0f

            override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle =
                DsGraphicPlate.Style.Kairat

            override val focusedPosterPlateStyleKey: String = "kairat"

            override val focusedPosterScaleRatio: Float = 1.0f
            override val focusedScaleRatio: Float = 1.0f
            override val focusedSecondTitleTextColor: Color = DsColor.sofia.color
            override val focusedTitleTextColor: Color = DsColor.sofia.color
            override val hasSecondTitle: Boolean = true

            override val hoveredPosterPlateScaleRatio: Float = 1.0f

            override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle =
                focusedPosterPlateStyleData

            override val hoveredPosterPlateStyleKey: String = "kairat"

            override val hoveredPosterScaleRatio: Float = 1.0f
            override val hoveredScaleRatio: Float = 1.0f
            override val hoveredSecondTitleTextColor: Color = DsColor.sofia.color
            override val hoveredTitleTextColor: Color = DsColor.sofia.color

            override val idlePosterPlateScaleRatio: Float = 1.0f

            override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle =
                hoveredPosterPlateStyleData

            override val idlePosterPlateStyleKey: String = "kairat"

            override val idlePosterScaleRatio: Float = 1.0f
            override val idleScaleRatio: Float = 1.0f
            override val idleSecondTitleTextColor: Color = DsColor.sofia.color
            override val idleTitleTextColor: Color = DsColor.sofia.color

            /**
             * 12.dp, copied into padLeft, padRight and padTop, and finally into rounding.
             */
            override val padBottom: Dp = 12.dp

            override val padLeft: Dp = padBottom

            override val padRight: Dp = padLeft

            override val padTop: Dp = padRight

            override val posterOutlineRounding: Dp = 0.dp
            override val posterPlateOutlineRounding: Dp = posterOutlineRounding

            override val posterPlateRounding: Dp = 8.dp
            override val posterPlateSizeData: DsGraphicPlate.Size.BaseSize =
                DsGraphicPlate.Size.Espos.Narrow
            override val posterRounding: Dp = posterPlateRounding
            override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Wido

            override val pressedPosterPlateScaleRatio: Float = 0.96f
            override val pressedPosterScaleRatio: Float = 0.96f

            override val pressedSecondTitleTextColor: Color = DsColor.sofia.color
            override val pressedTitleTextColor: Color = DsColor.sofia.color

            /**
             * Block rounding equals padTop, 12.dp.
             */
            override val rounding: Dp = padTop

            override val textSectionOffsetTop: Dp = extraOffsetTop

            override val titleHeightMax: Dp = 20.dp

            override val titleIconColorKey: SoleaColors = SoleaColors.white

            override val titleIconHeight: Dp = extraItemHeight

            override val titleIconOffsetRight: Dp = 6.dp

            override val titleIconWidth: Dp = titleIconHeight
            override val titleLineCountMax: Int = 1

            override val titleRowHeightMax: Dp = titleHeightMax

            override val titleTypo: DsTypo = DsTypo.amphiris

            override val touchedPosterPlateScaleRatio: Float = 0.96f
            /**
             * Copies idle, which copies hovered, which copies focused, so touched is
             * DsGraphicPlate.Style.Kairat.
             */
            override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle =
                idlePosterPlateStyleData

            override val touchedPosterPlateStyleKey: String = "kairat"

            override val touchedPosterScaleRatio: Float = 0.96f
            override val touchedScaleRatio: Float = 1.0f
            override val touchedSecondTitleTextColor: Color = DsColor.sofia.color
            override val touchedTitleTextColor: Color = DsColor.sofia.color
        }
        @Immutable
        @Suppress("MemberVisibilityCanBePrivate")
        abstract class WidoTwoLines : BaseType() {
            final override fun byWidth(width: Dp): BaseType = Companion.byWidth(width)

            companion object {
                // @JvmStatic makes byWidth a static method for Java. 0.dp and 2000.dp alike return
                // Narrow.
                @JvmStatic
                fun byWidth(width: Dp): WidoTwoLines {
                    // WidoTwoLines has only its Narrow variant, so every width maps to it.
                    return Narrow
                }
            }

            /**
             * Each value here is a final val without an initializer, assigned once in the init
             * block below. Kotlin rejects the object if any assignment is missing.
             */
            @Immutable
            object Narrow : WidoTwoLines() {
                override val extraHeight: Dp
                override val extraItemGapX: Dp
                override val extraItemHeight: Dp
                override val extraItemTypo: DsTypo
                override val extraOffsetTop: Dp
                override val extraTypo: DsTypo
                override val fillColor: Color
                override val focusedPosterPlateScaleRatio: Float
                override val focusedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle
                override val focusedPosterPlateStyleKey: String
                override val focusedPosterScaleRatio: Float
                override val focusedScaleRatio: Float
                override val focusedSecondTitleTextColor: Color
                override val focusedTitleTextColor: Color
                override val hasSecondTitle: Boolean
                override val hoveredPosterPlateScaleRatio: Float
                override val hoveredPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle
                override val hoveredPosterPlateStyleKey: String
                override val hoveredPosterScaleRatio: Float
                override val hoveredScaleRatio: Float
                override val hoveredSecondTitleTextColor: Color
                override val hoveredTitleTextColor: Color
                override val idlePosterPlateScaleRatio: Float
                override val idlePosterPlateStyleData: DsGraphicPlate.Style.BaseStyle
                override val idlePosterPlateStyleKey: String
                override val idlePosterScaleRatio: Float
                override val idleScaleRatio: Float
                override val idleSecondTitleTextColor: Color
                override val idleTitleTextColor: Color
                override val padBottom: Dp
                override val padLeft: Dp
                override val padRight: Dp
                override val padTop: Dp
                override val posterOutlineRounding: Dp
                override val posterPlateOutlineRounding: Dp
                override val posterPlateRounding: Dp
                override val posterPlateSizeData: DsGraphicPlate.Size.BaseSize
                override val posterRounding: Dp
                override val posterTypeData: DsPoster.Type.BaseType
                override val pressedPosterPlateScaleRatio: Float
                override val pressedPosterScaleRatio: Float
                override val pressedSecondTitleTextColor: Color
                override val pressedTitleTextColor: Color
                override val rounding: Dp
                override val textSectionOffsetTop: Dp
                override val titleHeightMax: Dp
                override val titleIconColorKey: SoleaColors
                override val titleIconHeight: Dp
                override val titleIconOffsetRight: Dp
                override val titleIconWidth: Dp
                override val titleLineCountMax: Int
                override val titleRowHeightMax: Dp
                override val titleTypo: DsTypo
                override val touchedPosterPlateScaleRatio: Float
                override val touchedPosterPlateStyleData: DsGraphicPlate.Style.BaseStyle
                override val touchedPosterPlateStyleKey: String
                override val touchedPosterScaleRatio: Float
                override val touchedScaleRatio: Float
                override val touchedSecondTitleTextColor: Color
                override val touchedTitleTextColor: Color

                init {
                    // Locals reused below: dp16 for extraHeight and extraItemHeight, and dp4 for
                    // extraItemGapX and extraOffsetTop.
                    val dp16 = 16.dp
                    val dp4 = 4.dp

                    extraHeight = dp16

                    extraItemGapX = dp4

                    extraItemHeight = dp16

                    extraItemTypo = DsTypo.kleodora

                    extraOffsetTop = dp4

                    extraTypo = DsTypo.kleodora

                    fillColor = DsColor.varna.color

                    focusedPosterPlateScaleRatio = 1F

                    focusedPosterPlateStyleData = DsGraphicPlate.Style.Kairat

                    focusedPosterPlateStyleKey = "kairat"

                    focusedPosterScaleRatio = 1F

                    focusedScaleRatio = 1F

                    focusedSecondTitleTextColor = DsColor.sofia.color

                    focusedTitleTextColor = DsColor.sofia.color

                    // false here, while Wido and Vulmar set true.
                    hasSecondTitle = false

                    hoveredPosterPlateScaleRatio = 1F

                    hoveredPosterPlateStyleData = DsGraphicPlate.Style.Kairat

                    hoveredPosterPlateStyleKey = "kairat"

                    hoveredPosterScaleRatio = 1F

                    hoveredScaleRatio = 1F

                    hoveredSecondTitleTextColor = DsColor.sofia.color

                    hoveredTitleTextColor = DsColor.sofia.color

                    idlePosterPlateScaleRatio = 1F

                    idlePosterPlateStyleData = DsGraphicPlate.Style.Kairat

                    idlePosterPlateStyleKey = "kairat"

                    idlePosterScaleRatio = 1F

                    idleScaleRatio = 1F

                    idleSecondTitleTextColor = DsColor.sofia.color

                    idleTitleTextColor = DsColor.sofia.color

                    padBottom = 12.dp

                    padLeft = 12.dp

                    padRight = 12.dp

                    padTop = 12.dp

                    posterOutlineRounding = 0.dp

                    posterPlateOutlineRounding = 0.dp

                    // Poster and plate rounding are 8.dp, as in Wido.
                    posterPlateRounding = 8.dp

                    posterPlateSizeData = DsGraphicPlate.Size.Espos.Narrow

                    posterRounding = 8.dp

                    posterTypeData = DsPoster.Type.Wido

                    pressedPosterPlateScaleRatio = 0.96F

                    pressedPosterScaleRatio = 0.96F

                    pressedSecondTitleTextColor = DsColor.sofia.color

                    pressedTitleTextColor = DsColor.sofia.color

                    // Block rounding of 12.dp equals the paddings, the same value Wido gets by
                    // copying padTop.
                    rounding = 12.dp

                    // Text section offset of 4.dp, the same value Wido reaches by copying
                    // extraOffsetTop.
                    textSectionOffsetTop = 4.dp

                    // The 40.dp title height and row height pair with titleLineCountMax 2,
                    // allowing two 20.dp lines.
                    titleHeightMax = 40.dp

                    titleIconColorKey = SoleaColors.white

                    titleIconHeight = 16.dp

                    titleIconOffsetRight = 6.dp

                    titleIconWidth = 16.dp

                    titleLineCountMax = 2

                    titleRowHeightMax = 40.dp

                    titleTypo = DsTypo.amphiris

                    touchedPosterPlateScaleRatio = 0.96F

                    touchedPosterPlateStyleData = DsGraphicPlate.Style.Kairat

                    touchedPosterPlateStyleKey = "kairat"

                    touchedPosterScaleRatio = 0.96F

                    touchedScaleRatio = 1F

                    touchedSecondTitleTextColor = DsColor.sofia.color

                    touchedTitleTextColor = DsColor.sofia.color
                }
        }
        }

    }

    /**
     * Colors for the extra line and its items, per status. Each status object sets both fields to
     * the same DsColor value.
     */
    @Immutable
    object Status {

        /**
         * Lazily built list of the five status objects in a fixed order: Action, Collection,
         * Default, Paid, Subscription.
         */
        val all by lazy { listOf(Action, Collection, Default, Paid, Subscription) }

        /**
         * Open base whose defaults are Color.Transparent; every status below overrides both
         * fields.
         */
        @Immutable
        open class BaseStatus {
            open val extraItemTextColor = Color.Transparent
            open val extraTextColor = Color.Transparent
        }

        @Immutable
        object Action : BaseStatus() {
            override val extraItemTextColor = DsColor.sofia.color
            override val extraTextColor = DsColor.sofia.color
        }

        @Immutable
        object Collection : BaseStatus() {
            override val extraItemTextColor = DsColor.york.color
            override val extraTextColor = DsColor.york.color
        }

        /**
         * Default uses DsColor.axum.color, the same color the poster variants use for pressed and
         * touched titles.
         */
        @Immutable
        object Default : BaseStatus() {
            override val extraItemTextColor = DsColor.axum.color
            override val extraTextColor = DsColor.axum.color
        }

        @Immutable
        object Paid : BaseStatus() {
            override val extraItemTextColor = DsColor.alexandria.color
            override val extraTextColor = DsColor.alexandria.color
        }

        @Immutable
        object Subscription : BaseStatus() {
            override val extraItemTextColor = DsColor.madrid.color
            override val extraTextColor = DsColor.madrid.color
        }
    }

    /**
     * Wide block settings: an object extending Narrow, so it inherits Narrow's three state
     * lambdas, which then read Wide's overrides. The values it assigns equal Narrow's defaults,
     * for example 400 for idleTransitionDuration and 6.dp radiobutton offsets.
     */
    @Immutable
    object Wide : Narrow() {
        /**
         * Every override here is declared without an initializer and assigned once in init; the
         * compiler requires each one to be assigned there.
         */
        override val contextButtonIconColorKey: SoleaColors
        override val contextButtonIconData: SoleaTypedItem.contextActions_4x16
        override val contextButtonIconGravityX: String
        override val contextButtonIconGravityY: String
        override val contextButtonOffsetLeft: Dp
        override val extraItemLineCount: Int
        override val focusedPosterOutlineColor: Color
        override val focusedPosterPlateOutlineColor: Color
        override val focusedTransitionDuration: Int
        override val hoveredPosterOutlineColor: Color
        override val hoveredPosterPlateOutlineColor: Color
        override val hoveredTransitionDuration: Int
        override val idlePosterOutlineColor: Color
        override val idlePosterPlateOutlineColor: Color
        override val idleTransitionDuration: Int
        override val posterOutlineOffset: Dp
        override val posterOutlineThickness: Dp
        override val posterPlateOutlineOffset: Dp
        override val posterPlateOutlineThickness: Dp
        override val pressedPosterOutlineColor: Color
        override val pressedPosterPlateOutlineColor: Color
        override val pressedTransitionDuration: Int
        override val radiobuttonOffsetX: Dp
        override val radiobuttonOffsetY: Dp
        override val secondTitleHeight: Dp
        override val secondTitleLineCount: Int
        override val secondTitleTypo: DsTypo
        override val touchedPosterOutlineColor: Color
        override val touchedPosterPlateOutlineColor: Color
        override val touchedTransitionDuration: Int

        /**
         * Narrow's constructor runs first and sets its own fields. This block then assigns Wide's,
         * and the inherited lambdas read these values when called.
         */
        init {
            // Locals reused by the assignments below: dp6 for both radiobutton offsets, dp20 for
            // secondTitleHeight and dp8 for contextButtonOffsetLeft.
            val dp6 = 6.dp
            val dp20 = 20.dp
            val dp8 = 8.dp

            // Bare reads below are evaluated only; no property of Wide keeps their values
            DsButton.IconMode.OnlyIcon

            DsButton.Size.Drahmin

            DsButton.Style.Takeo

            DsButton.TextAlign.Left

            contextButtonIconColorKey = SoleaColors.white

            contextButtonIconData = SoleaTypedItem.contextActions_4x16

            contextButtonIconGravityX = "center"

            contextButtonIconGravityY = "center"

            contextButtonOffsetLeft = dp8

            DsColor.axum.color

            DsTypo.amete

            DsBulb.Size.Niblin

            DsBulb.Style.Dwafa

            extraItemLineCount = 1

            focusedPosterOutlineColor = Color.Transparent

            focusedPosterPlateOutlineColor = Color.Transparent

            focusedTransitionDuration = 80

            hoveredPosterOutlineColor = Color.Transparent

            hoveredPosterPlateOutlineColor = Color.Transparent

            hoveredTransitionDuration = 80

            idlePosterOutlineColor = Color.Transparent

            idlePosterPlateOutlineColor = Color.Transparent

            // 400 for idle against 80 for the other states, as in Narrow.
            idleTransitionDuration = 400

            DsColor.madrid.color

            posterOutlineOffset = 0.dp

            posterOutlineThickness = 0.dp

            posterPlateOutlineOffset = 0.dp

            posterPlateOutlineThickness = 0.dp

            pressedPosterOutlineColor = Color.Transparent

            pressedPosterPlateOutlineColor = Color.Transparent

            pressedTransitionDuration = 80

            radiobuttonOffsetX = dp6

            radiobuttonOffsetY = dp6

            DsRadiobutton.Size.Bugi

            DsRadiobutton.Style.Carmel

            secondTitleHeight = dp20

            secondTitleLineCount = 1

            // DsTypo.amphiris, the same second-title typography as Narrow.
            secondTitleTypo = DsTypo.amphiris

            touchedPosterOutlineColor = Color.Transparent

            touchedPosterPlateOutlineColor = Color.Transparent

            touchedTransitionDuration = 80
        }
    }
}
