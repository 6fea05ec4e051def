/*
 * Holds the design tokens for a search-result poster: the background fill color for each style,
 * the geometry for each size, and the text, color, scale and timing values for narrow and wide
 * layouts. Style and Size each expose an `all` list of their variants. Each variant overrides an
 * open base class whose unset values are 0.dp, 0f or null. Narrow is an open class whose two state
 * lambdas read its open properties only when called, so through Wide, which overrides every Narrow
 * property, they return Wide's values.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
object DsSearchPoster {
    /**
     * Lazy, so one Narrow instance is built on first read and shared afterward; Kotlin's default
     * lazy synchronizes that first build.
     */
    val narrow: Narrow by lazy {
        Narrow()
    }

    /**
     * Returns the Wide singleton; callers can still pass it wherever a Narrow is expected, since
     * Wide extends Narrow.
     */
    val wide: Wide by lazy {
        Wide
    }

    @Immutable
    object Style {
        val all: List<BaseStyle> by lazy {
            listOf(Aryik, Datib)
        }

        @Immutable
        object Aryik : BaseStyle() {
            override val bgContentBlockFillColor: Color = Color.Transparent
        }

        @Immutable
        open class BaseStyle {
            /**
             * Default fill when a style does not override it; Aryik restates this same transparent
             * value, so Datib is the only style that changes it.
             */
            open val bgContentBlockFillColor: Color = Color.Transparent
        }

        // bgContentBlock
        // [Datib] sofiaNeba
        @Immutable
        object Datib : BaseStyle() {
            override val bgContentBlockFillColor: Color = DsColor.sofiaNeba.color
        }
    }

    @Immutable
    object Size {
        /**
         * Kakris comes first here, although it is declared last below, so any index-based lookup
         * follows this list order rather than declaration order.
         */
        val all: List<BaseSize> by lazy {
            listOf(Kakris, Slilla, Tres)
        }

        /**
         * Each token defaults to 0.dp, 0f or null, so a variant that omits an override falls back
         * to zero or null; the three sizes shown each set all twenty.
         */
        @Immutable
        open class BaseSize {
            open val bgContentBlockHeight: Dp = 0.dp
            /**
             * Kakris is the only size with nonzero background-block offsets: its 40x60 block sits
             * 8.dp from the bottom and left of a 48x68 container, and 40 + 8 = 48 and 60 + 8 = 68,
             * so the block reaches the lower-left corner.
             */
            open val bgContentBlockOffsetBottom: Dp = 0.dp
            open val bgContentBlockOffsetLeft: Dp = 0.dp
            /**
             * Kakris turns the block by 4f and its poster by -4f, opposite signs; Slilla and Tres
             * keep both at 0f.
             */
            open val bgContentBlockRotation: Float = 0f
            open val bgContentBlockRounding: Dp = 0.dp
            open val bgContentBlockWidth: Dp = 0.dp
            open val contentContainerHeight: Dp = 0.dp
            open val contentContainerWidth: Dp = 0.dp
            /**
             * Nullable so the base can leave the graphic plate unset; each size shown fills both
             * plate fields with the Ainura style and the Suplua size.
             */
            open val graphicPlateSizeData: DsGraphicPlate.Size.BaseSize? = null
            open val graphicPlateStyleData: DsGraphicPlate.Style.BaseStyle? = null
            /**
             * Each size insets the image by 6.dp on all four sides; on a 48.dp-wide poster that
             * leaves 48 - 6 - 6 = 36, the same figure as imageWidth in Narrow.
             */
            open val imageOffsetBottom: Dp = 0.dp
            open val imageOffsetLeft: Dp = 0.dp
            open val imageOffsetRight: Dp = 0.dp
            open val imageOffsetTop: Dp = 0.dp
            open val posterHeight: Dp = 0.dp
            /**
             * Kakris pins its 40x60 poster 8.dp from the top and right, mirroring its background
             * block, so again 40 + 8 = 48 and 60 + 8 = 68; Slilla and Tres use 0.dp, so their
             * poster matches the container.
             */
            open val posterOffsetRight: Dp = 0.dp
            open val posterOffsetTop: Dp = 0.dp
            open val posterRotation: Float = 0f
            /**
             * Slilla and Kakris use the Britius poster type; Tres uses Wido.
             */
            open val posterTypeData: DsPoster.Type.BaseType? = null
            open val posterWidth: Dp = 0.dp
        }

        /**
         * A 48x72 portrait size in which the poster and the background block both match the
         * container, with no offset and no rotation.
         */
        @Immutable
        object Slilla : BaseSize() {
            // contentContainer
            override val contentContainerHeight: Dp = 72.dp
            // contentContainer
            override val contentContainerWidth: Dp = 48.dp
            // graphicPlate
            override val graphicPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Ainura
            // graphicPlate
            override val graphicPlateSizeData: DsGraphicPlate.Size.BaseSize = DsGraphicPlate.Size.Suplua
            // poster
            override val posterOffsetRight: Dp = 0.dp
            // poster
            override val posterOffsetTop: Dp = 0.dp
            // poster
            override val posterWidth: Dp = 48.dp
            // poster
            override val posterHeight: Dp = 72.dp
            // poster
            override val posterRotation: Float = 0.0f
            // poster
            override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Britius
            // image
            override val imageOffsetBottom: Dp = 6.dp
            // image
            override val imageOffsetLeft: Dp = 6.dp
            // image
            override val imageOffsetRight: Dp = 6.dp
            // image
            override val imageOffsetTop: Dp = 6.dp
            // bgContentBlock
            override val bgContentBlockHeight: Dp = 72.dp
            // bgContentBlock
            override val bgContentBlockRounding: Dp = 8.dp
            // bgContentBlock
            override val bgContentBlockWidth: Dp = 48.dp
            // bgContentBlock
            override val bgContentBlockOffsetBottom: Dp = 0.dp
            // bgContentBlock
            override val bgContentBlockOffsetLeft: Dp = 0.dp
            // bgContentBlock
            override val bgContentBlockRotation: Float = 0f
        }

        /**
         * A 48x48 square size, laid out like Slilla except for its height and its Wido poster
         * type.
         */
        @Immutable
        object Tres : BaseSize() {
            // contentContainer
            override val contentContainerHeight: Dp = 48.dp
            // contentContainer
            override val contentContainerWidth: Dp = 48.dp
            // graphicPlate
            override val graphicPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Ainura
            // graphicPlate
            override val graphicPlateSizeData: DsGraphicPlate.Size.BaseSize = DsGraphicPlate.Size.Suplua
            // poster
            override val posterOffsetRight: Dp = 0.dp
            // poster
            override val posterOffsetTop: Dp = 0.dp
            // poster
            override val posterWidth: Dp = 48.dp
            // poster
            override val posterHeight: Dp = 48.dp
            // poster
            override val posterRotation: Float = 0.0f
            // poster
            override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Wido
            // image
            override val imageOffsetBottom: Dp = 6.dp
            // image
            override val imageOffsetLeft: Dp = 6.dp
            // image
            override val imageOffsetRight: Dp = 6.dp
            // image
            override val imageOffsetTop: Dp = 6.dp
            // bgContentBlock
            override val bgContentBlockHeight: Dp = 48.dp
            // bgContentBlock
            override val bgContentBlockRounding: Dp = 8.dp
            // bgContentBlock
            override val bgContentBlockWidth: Dp = 48.dp
            // bgContentBlock
            override val bgContentBlockOffsetBottom: Dp = 0.dp
            // bgContentBlock
            override val bgContentBlockOffsetLeft: Dp = 0.dp
            // bgContentBlock
            override val bgContentBlockRotation: Float = 0f
        }

        // [Kakris] bgContentBlock offsetLeft given 8
        @Immutable
        object Kakris : BaseSize() {
            // contentContainer
            override val contentContainerHeight: Dp = 68.dp
            // contentContainer
            override val contentContainerWidth: Dp = 48.dp
            // graphicPlate
            override val graphicPlateStyleData: DsGraphicPlate.Style.BaseStyle = DsGraphicPlate.Style.Ainura
            // graphicPlate
            override val graphicPlateSizeData: DsGraphicPlate.Size.BaseSize = DsGraphicPlate.Size.Suplua
            // poster
            override val posterOffsetRight: Dp = 8.dp
            // poster
            override val posterOffsetTop: Dp = 8.dp
            // poster
            override val posterWidth: Dp = 40.dp
            // poster
            override val posterHeight: Dp = 60.dp
            // poster
            override val posterRotation: Float = -4f
            // poster
            override val posterTypeData: DsPoster.Type.BaseType = DsPoster.Type.Britius
            // image
            override val imageOffsetBottom: Dp = 6.dp
            // image
            override val imageOffsetLeft: Dp = 6.dp
            // image
            override val imageOffsetRight: Dp = 6.dp
            // image
            override val imageOffsetTop: Dp = 6.dp
            // bgContentBlock
            override val bgContentBlockHeight: Dp = 60.dp
            // bgContentBlock
            override val bgContentBlockRounding: Dp = 8.dp
            // bgContentBlock
            override val bgContentBlockWidth: Dp = 40.dp
            // bgContentBlock
            override val bgContentBlockOffsetBottom: Dp = 8.dp
            // bgContentBlock
            override val bgContentBlockOffsetLeft: Dp = 8.dp
            // bgContentBlock
            override val bgContentBlockRotation: Float = 4f
        }
    }

    /**
     * Open so that Wide can override it; the properties are open vals read through their getters,
     * which is what lets the lambdas below return a subclass's values.
     */
    @Immutable
    open class Narrow {
        /**
         * The eight title colors feed titleTextColorByState, which compares matching
         * case-sensitively to "matched" and "unmatched"; any other string, such as "Matched", or
         * an unlisted touch state falls to the else branch and yields
         * unmatchedTouchedTitleTextColor (sofiaZeton).
         */
        open val unmatchedIdleTitleTextColor: Color = DsColor.sofiaHemza.color

        /**
         * Matched titles use sofia when focused, hovered or idle, and sofiaDere only when touched.
         */
        open val matchedTouchedTitleTextColor: Color = DsColor.sofiaDere.color

        open val metaDescriptionGapX: Dp = 8.dp

        /**
         * Unmatched titles use sofiaHemza unless touched, when they switch to sofiaZeton.
         */
        open val unmatchedFocusedTitleTextColor: Color = DsColor.sofiaHemza.color

        open val metaCaptionTextColor: Color = DsColor.sofiaZeton.color

        open val contentContainerOffsetRight: Dp = 12.dp

        open val matchedIdleTitleTextColor: Color = DsColor.sofia.color

        /**
         * Typed as the concrete Nuboo object, so an override can only supply that same size.
         */
        open val metaTextBadgeSizeData: DsTextBadge.Size.Nuboo = DsTextBadge.Size.Nuboo

        // Picks the title color by match status ("matched"/"unmatched") and touch state
        @JvmField
        val titleTextColorByState: (String, TouchState) -> Color = {
                matching, touchState ->
            when {

                (matching == "matched" && touchState == TouchState.Focused) -> matchedFocusedTitleTextColor

                (matching == "matched" && touchState == TouchState.Hovered) -> matchedHoveredTitleTextColor

                (matching == "matched" && touchState == TouchState.Idle) -> matchedIdleTitleTextColor

                (matching == "matched" && touchState == TouchState.Touched) -> matchedTouchedTitleTextColor

                (matching == "unmatched" && touchState == TouchState.Focused) -> unmatchedFocusedTitleTextColor

                (matching == "unmatched" && touchState == TouchState.Hovered) -> unmatchedHoveredTitleTextColor

                (matching == "unmatched" && touchState == TouchState.Idle) -> unmatchedIdleTitleTextColor

                (matching == "unmatched" && touchState == TouchState.Touched) -> unmatchedTouchedTitleTextColor

                else -> unmatchedTouchedTitleTextColor
            }
        }

        open val titleTypo: DsTypo = DsTypo.eralato

        /**
         * Declared after the lambda that reads it; this works because the lambda body runs only
         * when invoked, after construction has finished.
         */
        open val matchedHoveredTitleTextColor: Color = DsColor.sofia.color

        open val unmatchedTouchedTitleTextColor: Color = DsColor.sofiaZeton.color

        /**
         * Returns 0.96f only for Touched, so a 48.dp container scaled by it measures 46.08.dp;
         * Focused, Hovered and Idle give 1f, and the else branch also gives 1.0f.
         */
        @JvmField
        val contentContainerScaleRatioByState: (TouchState) -> Float = { touchState ->
            when {

                (touchState == TouchState.Focused) -> focusedContentContainerScaleRatio

                (touchState == TouchState.Hovered) -> hoveredContentContainerScaleRatio

                (touchState == TouchState.Idle) -> idleContentContainerScaleRatio

                (touchState == TouchState.Touched) -> touchedContentContainerScaleRatio

                else -> 1.0f
            }
        }

        open val imageWidth: Dp = 36.dp

        open val unmatchedHoveredTitleTextColor: Color = DsColor.sofiaHemza.color

        open val matchedFocusedTitleTextColor: Color = DsColor.sofia.color

        open val titleOffsetBottom: Dp = 4.dp

        open val metaDescriptionItemTextColor: Color = DsColor.sofiaZeton.color

        open val metaDescriptionItemTypo: DsTypo = DsTypo.marynae

        open val imageHeight: Dp = 36.dp

        open val titleLineCountMax: Int = 1

        open val metaCaptionTypo: DsTypo = DsTypo.marynae

        /**
         * Vertical gravity is kept as a plain string; "center" is the only value used in this
         * file, and nothing here checks it.
         */
        open val contentContainerGravityY: String = "center"

        open val focusedContentContainerScaleRatio: Float = 1f

        open val touchedContentContainerScaleRatio: Float = 0.96f

        open val metaTextBadgeOffsetLeft: Dp = 8.dp

        open val textBlockGravityY: String = "center"

        open val hoveredContentContainerScaleRatio: Float = 1f

        open val idleContentContainerScaleRatio: Float = 1f

        /**
         * The only duration: transitionDurationByState returns it for every touch state, so
         * changing this one value changes the timing of each state.
         */
        open val transitionDuration: Int = 200

        /** The transition duration of a touch state: the same [transitionDuration] for each. */
        fun transitionDurationByState(touchState: TouchState): Int = transitionDuration
    }

    // overrides: Narrow
    @Immutable
    object Wide : Narrow() {
        /**
         * Each value Wide overrides equals Narrow's, so the narrow and wide tokens currently
         * resolve the same; a change made here affects only Wide, and the inherited lambdas return
         * the new value.
         */
        override val matchedTouchedTitleTextColor: Color = DsColor.sofiaDere.color

        override val metaDescriptionGapX: Dp = 8.dp

        override val unmatchedFocusedTitleTextColor: Color = DsColor.sofiaHemza.color

        override val metaCaptionTextColor: Color = DsColor.sofiaZeton.color

        override val contentContainerOffsetRight: Dp = 12.dp

        override val unmatchedIdleTitleTextColor: Color = DsColor.sofiaHemza.color

        override val metaTextBadgeSizeData: DsTextBadge.Size.Nuboo = DsTextBadge.Size.Nuboo

        override val titleTypo: DsTypo = DsTypo.eralato

        override val matchedHoveredTitleTextColor: Color = DsColor.sofia.color

        override val unmatchedTouchedTitleTextColor: Color = DsColor.sofiaZeton.color

        override val imageWidth: Dp = 36.dp

        override val unmatchedHoveredTitleTextColor: Color = DsColor.sofiaHemza.color

        override val matchedFocusedTitleTextColor: Color = DsColor.sofia.color

        override val titleOffsetBottom: Dp = 4.dp

        override val metaDescriptionItemTextColor: Color = DsColor.sofiaZeton.color

        override val metaDescriptionItemTypo: DsTypo = DsTypo.marynae

        override val imageHeight: Dp = 36.dp

        override val titleLineCountMax: Int = 1

        override val metaCaptionTypo: DsTypo = DsTypo.marynae

        override val contentContainerGravityY: String = "center"

        override val focusedContentContainerScaleRatio: Float = 1f

        override val touchedContentContainerScaleRatio: Float = 0.96f

        /**
         * Tied to metaDescriptionGapX rather than a literal, so it reads 8.dp. It reads that
         * getter while Wide is being initialized, which works only because metaDescriptionGapX is
         * initialized earlier in declaration order; moving this line above it would read the field
         * before its initializer runs and would not give 8.dp.
         */
        override val metaTextBadgeOffsetLeft: Dp = metaDescriptionGapX

        override val textBlockGravityY: String = "center"

        override val hoveredContentContainerScaleRatio: Float = 1f

        override val idleContentContainerScaleRatio: Float = 1f

        override val transitionDuration: Int = 200

        /**
         * Declared last, yet titleTextColorByState still reads it correctly, because that lambda
         * runs only after Wide is fully constructed.
         */
        override val matchedIdleTitleTextColor: Color = DsColor.sofia.color
    }
}
