/*
 * Holds the design values for a package tile: colors, shadows, gradient and opacity per visual
 * style, dimensions and typography per size, and line counts, badge keys and transition durations
 * per width class. Style and Size each have a base class whose open properties fall back to one
 * another in chains. Three singleton subclasses of each fill in concrete values. Narrow and Wide
 * do the same for width. State-dependent values are read through the ...ByState lambdas, which map
 * a TouchState to the idle, hovered, touched or focused variant. A caller picks one style, one
 * size and, through byWidth, one width set, then reads properties; no value here changes after
 * construction.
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
public object DsPackageTile {
    /**
     * Built on first access and reused after that, so every read of narrow returns the same Narrow
     * instance; by lazy uses its default synchronized mode, so concurrent first reads still create
     * only one.
     */
    val narrow: Narrow by lazy { Narrow() }
    /**
     * Wide is already a singleton object, so the lazy wrapper only defers touching it until the
     * first read; wide and Wide are the same instance.
     */
    val wide: Wide by lazy { Wide }

    @Immutable
    public object Style {
        /**
         * Lists the styles in the order Luhum, Pelo, Thuvuk; the array is built once on first
         * access and the same array is returned after that, so index positions follow this order.
         */
        public val all: Array<BaseStyle> by lazy { arrayOf<BaseStyle>(Luhum, Pelo, Thuvuk) }

        /**
         * Every open property has a fallback getter, and most fallbacks read the property declared
         * just above, forming chains. The color chain runs through the focused, hovered and idle
         * groups, then priceInfoTextColor, then the touched group, so overriding one link changes
         * every later link that is not overridden. Example: overriding only idleMainFillColor to X
         * makes idlePriceNoteTextColor, idlePriceTextColor, idleTermTextColor, priceInfoTextColor
         * and every touched color X, while the focused, hovered and earlier idle colors stay
         * Color.Transparent.
         */
        @Immutable
        public open class BaseStyle {
            /**
             * Root of the color chain: with no overrides, every Color property of BaseStyle
             * resolves to Color.Transparent through the getters below.
             */
            public open val focusedBadgeCaptionTextColor: Color get() = Color.Transparent
            public open val focusedDetailHighlightTextColor: Color get() = focusedBadgeCaptionTextColor
            public open val focusedDetailTextColor: Color get() = focusedDetailHighlightTextColor
            public open val focusedLongPriceTextColor: Color get() = focusedDetailTextColor
            /**
             * Fill colors sit in the same chain as the text colors, so the default focused fill
             * equals focusedLongPriceTextColor rather than having a fill-specific default.
             */
            public open val focusedMainFillColor: Color get() = focusedLongPriceTextColor
            /**
             * Separate chain for the image color key: focused starts at SoleaColors.bypass, and
             * hovered, idle and touched each default to the one before.
             */
            public open val focusedMainFillImageColorKey: SoleaColors get() = SoleaColors.bypass
            public open val focusedPriceNoteTextColor: Color get() = focusedMainFillColor
            public open val focusedPriceTextColor: Color get() = focusedPriceNoteTextColor
            /**
             * Separate shadow chain in the same focused, hovered, idle, touched order, rooted at
             * DsShadow.NO_SHADOW.
             */
            public open val focusedShadow: DsShadow get() = DsShadow.NO_SHADOW
            public open val focusedTermTextColor: Color get() = focusedPriceTextColor
            /**
             * The hovered group starts from focusedTermTextColor, the last focused color, which
             * links the focused and hovered groups into one chain; idle likewise starts from
             * hoveredTermTextColor.
             */
            public open val hoveredBadgeCaptionTextColor: Color get() = focusedTermTextColor
            public open val hoveredDetailHighlightTextColor: Color get() = hoveredBadgeCaptionTextColor
            public open val hoveredDetailTextColor: Color get() = hoveredDetailHighlightTextColor
            public open val hoveredLongPriceTextColor: Color get() = hoveredDetailTextColor
            public open val hoveredMainFillColor: Color get() = hoveredLongPriceTextColor
            public open val hoveredMainFillImageColorKey: SoleaColors get() = focusedMainFillImageColorKey
            public open val hoveredPriceNoteTextColor: Color get() = hoveredMainFillColor
            public open val hoveredPriceTextColor: Color get() = hoveredPriceNoteTextColor
            public open val hoveredShadow: DsShadow get() = focusedShadow
            public open val hoveredTermTextColor: Color get() = hoveredPriceTextColor
            public open val idleBadgeCaptionTextColor: Color get() = hoveredTermTextColor
            public open val idleDetailHighlightTextColor: Color get() = idleBadgeCaptionTextColor
            public open val idleDetailTextColor: Color get() = idleDetailHighlightTextColor
            public open val idleLongPriceTextColor: Color get() = idleDetailTextColor
            public open val idleMainFillColor: Color get() = idleLongPriceTextColor
            public open val idleMainFillImageColorKey: SoleaColors get() = hoveredMainFillImageColorKey
            public open val idlePriceNoteTextColor: Color get() = idleMainFillColor
            public open val idlePriceTextColor: Color get() = idlePriceNoteTextColor
            public open val idleShadow: DsShadow get() = hoveredShadow
            public open val idleTermTextColor: Color get() = idlePriceTextColor
            /**
             * Gradient and opacity are outside every chain; a subclass that leaves mainOpacity
             * alone gets 0f.
             */
            public open val mainFillGradient: DsGradient get() = DsGradient.NO_GRADIENT
            public open val mainOpacity: Float get() = 0f
            /**
             * Sits between the idle and touched groups: it defaults to idleTermTextColor and is
             * itself the default for touchedBadgeCaptionTextColor, so overriding it changes every
             * touched color a subclass leaves alone.
             */
            public open val priceInfoTextColor: Color get() = idleTermTextColor
            public open val touchedBadgeCaptionTextColor: Color get() = priceInfoTextColor
            public open val touchedDetailHighlightTextColor: Color get() = touchedBadgeCaptionTextColor
            public open val touchedDetailTextColor: Color get() = touchedDetailHighlightTextColor
            public open val touchedLongPriceTextColor: Color get() = touchedDetailTextColor
            public open val touchedMainFillColor: Color get() = touchedLongPriceTextColor
            public open val touchedMainFillImageColorKey: SoleaColors get() = idleMainFillImageColorKey
            public open val touchedPriceNoteTextColor: Color get() = touchedMainFillColor
            public open val touchedPriceTextColor: Color get() = touchedPriceNoteTextColor
            public open val touchedShadow: DsShadow get() = idleShadow
            public open val touchedTermTextColor: Color get() = touchedPriceTextColor
            /**
             * Each ...ByState lambda is stored once per instance but reads the open properties
             * only when invoked. Virtual dispatch therefore returns subclass values, including
             * those held in subclass fields that are set after this constructor runs. The four
             * named states map to their own property, and any other TouchState value falls to the
             * touched property. Example: for Luhum, mainFillColorByState(TouchState.Hovered)
             * returns Color(0xFF38314E).
             */
            public val mainFillColorByState: (TouchState) -> Color =
                { state -> when (state) { TouchState.Idle -> idleMainFillColor ; TouchState.Hovered -> hoveredMainFillColor ; TouchState.Touched -> touchedMainFillColor ; TouchState.Focused -> focusedMainFillColor ; else -> touchedMainFillColor } }
            public val mainFillImageColorKeyByState: (TouchState) -> SoleaColors =
                { state -> when (state) { TouchState.Idle -> idleMainFillImageColorKey ; TouchState.Hovered -> hoveredMainFillImageColorKey ; TouchState.Touched -> touchedMainFillImageColorKey ; TouchState.Focused -> focusedMainFillImageColorKey ; else -> touchedMainFillImageColorKey } }
            /**
             * For Luhum this gives NO_SHADOW for Idle and Touched and the declared shadow for
             * Hovered and Focused; for Thuvuk every state gives NO_SHADOW.
             */
            public val shadowByState: (TouchState) -> DsShadow =
                { state -> when (state) { TouchState.Idle -> idleShadow ; TouchState.Hovered -> hoveredShadow ; TouchState.Touched -> touchedShadow ; TouchState.Focused -> focusedShadow ; else -> touchedShadow } }
            public val termTextColorByState: (TouchState) -> Color =
                { state -> when (state) { TouchState.Idle -> idleTermTextColor ; TouchState.Hovered -> hoveredTermTextColor ; TouchState.Touched -> touchedTermTextColor ; TouchState.Focused -> focusedTermTextColor ; else -> touchedTermTextColor } }
            public val priceTextColorByState: (TouchState) -> Color =
                { state -> when (state) { TouchState.Idle -> idlePriceTextColor ; TouchState.Hovered -> hoveredPriceTextColor ; TouchState.Touched -> touchedPriceTextColor ; TouchState.Focused -> focusedPriceTextColor ; else -> touchedPriceTextColor } }
            public val detailHighlightTextColorByState: (TouchState) -> Color =
                { state -> when (state) { TouchState.Idle -> idleDetailHighlightTextColor ; TouchState.Hovered -> hoveredDetailHighlightTextColor ; TouchState.Touched -> touchedDetailHighlightTextColor ; TouchState.Focused -> focusedDetailHighlightTextColor ; else -> touchedDetailHighlightTextColor } }
            public val priceNoteTextColorByState: (TouchState) -> Color =
                { state -> when (state) { TouchState.Idle -> idlePriceNoteTextColor ; TouchState.Hovered -> hoveredPriceNoteTextColor ; TouchState.Touched -> touchedPriceNoteTextColor ; TouchState.Focused -> focusedPriceNoteTextColor ; else -> touchedPriceNoteTextColor } }
            public val badgeCaptionTextColorByState: (TouchState) -> Color =
                { state -> when (state) { TouchState.Idle -> idleBadgeCaptionTextColor ; TouchState.Hovered -> hoveredBadgeCaptionTextColor ; TouchState.Touched -> touchedBadgeCaptionTextColor ; TouchState.Focused -> focusedBadgeCaptionTextColor ; else -> touchedBadgeCaptionTextColor } }
            public val longPriceTextColorByState: (TouchState) -> Color =
                { state -> when (state) { TouchState.Idle -> idleLongPriceTextColor ; TouchState.Hovered -> hoveredLongPriceTextColor ; TouchState.Touched -> touchedLongPriceTextColor ; TouchState.Focused -> focusedLongPriceTextColor ; else -> touchedLongPriceTextColor } }
            public val detailTextColorByState: (TouchState) -> Color =
                { state -> when (state) { TouchState.Idle -> idleDetailTextColor ; TouchState.Hovered -> hoveredDetailTextColor ; TouchState.Touched -> touchedDetailTextColor ; TouchState.Focused -> focusedDetailTextColor ; else -> touchedDetailTextColor } }
        }

        /**
         * Overrides every open property of BaseStyle, so none of the base fallbacks apply; the
         * same holds for Pelo and Thuvuk. Opacity is 1f and there is no gradient.
         */
        @Immutable
        public object Luhum : BaseStyle() {
            override val mainOpacity: Float get() = 1f
            override val mainFillGradient: DsGradient get() = DsGradient.NO_GRADIENT
            override val idleMainFillColor: Color get() = DsColor.berbera.color
            override val idleShadow: DsShadow get() = DsShadow.NO_SHADOW
            /**
             * Hovered and focused use the same fill literal, touched uses another, and idle reads
             * berbera from DsColor.
             */
            override val touchedMainFillColor: Color get() = Color(0xFF2A253C)
            override val hoveredMainFillColor: Color get() = Color(0xFF38314E)
            override val focusedMainFillColor: Color get() = Color(0xFF38314E)
            /**
             * Hovered and focused shadows are separate objects with the same four values. Because
             * they are stored rather than produced by a getter, each is created once when Luhum is
             * initialized.
             */
            override val focusedShadow: DsShadow = object : DsShadow() { override val offsetX: Dp = 0.dp; override val offsetY: Dp = 12.dp; override val color: Color = Color(0x28A5A1B2); override val blurRadius: Dp = 32.dp }
            /**
             * Reads idleShadow, so touched has no shadow unless the idle shadow changes.
             */
            override val touchedShadow: DsShadow get() = idleShadow
            override val hoveredShadow: DsShadow = object : DsShadow() { override val offsetX: Dp = 0.dp; override val offsetY: Dp = 12.dp; override val color: Color = Color(0x28A5A1B2); override val blurRadius: Dp = 32.dp }
            override val priceInfoTextColor: Color get() = DsColor.axum.color
            override val touchedPriceTextColor: Color get() = DsColor.sofia.color
            override val idlePriceTextColor: Color get() = DsColor.sofia.color
            override val hoveredPriceTextColor: Color get() = DsColor.sofia.color
            override val focusedPriceTextColor: Color get() = DsColor.sofia.color
            /**
             * The term color is the same literal in all four states, so termTextColorByState
             * returns one value whatever the state.
             */
            override val touchedTermTextColor: Color get() = Color(0x667E798F)
            override val idleTermTextColor: Color get() = Color(0x667E798F)
            override val hoveredTermTextColor: Color get() = Color(0x667E798F)
            override val focusedTermTextColor: Color get() = Color(0x667E798F)
            override val touchedDetailHighlightTextColor: Color get() = DsColor.sofia.color
            override val idleDetailHighlightTextColor: Color get() = DsColor.sofia.color
            override val hoveredDetailHighlightTextColor: Color get() = DsColor.sofia.color
            override val focusedDetailHighlightTextColor: Color get() = DsColor.sofia.color
            override val touchedDetailTextColor: Color get() = DsColor.axum.color
            override val idleDetailTextColor: Color get() = DsColor.axum.color
            override val hoveredDetailTextColor: Color get() = DsColor.axum.color
            override val focusedDetailTextColor: Color get() = DsColor.axum.color
            override val touchedPriceNoteTextColor: Color get() = DsColor.axum.color
            override val idlePriceNoteTextColor: Color get() = DsColor.axum.color
            override val hoveredPriceNoteTextColor: Color get() = DsColor.axum.color
            override val focusedPriceNoteTextColor: Color get() = DsColor.axum.color
            override val touchedBadgeCaptionTextColor: Color get() = DsColor.sofia.color
            override val idleBadgeCaptionTextColor: Color get() = DsColor.sofia.color
            override val hoveredBadgeCaptionTextColor: Color get() = DsColor.sofia.color
            override val focusedBadgeCaptionTextColor: Color get() = DsColor.sofia.color
            override val touchedLongPriceTextColor: Color get() = DsColor.sofia.color
            override val idleLongPriceTextColor: Color get() = DsColor.sofia.color
            override val hoveredLongPriceTextColor: Color get() = DsColor.sofia.color
            override val focusedLongPriceTextColor: Color get() = DsColor.sofia.color
            override val touchedMainFillImageColorKey: SoleaColors get() = SoleaColors.bypass
            override val idleMainFillImageColorKey: SoleaColors get() = SoleaColors.bypass
            override val hoveredMainFillImageColorKey: SoleaColors get() = SoleaColors.bypass
            override val focusedMainFillImageColorKey: SoleaColors get() = SoleaColors.bypass
        }

        @Immutable
        public object Pelo : BaseStyle() {
            override val mainOpacity: Float get() = 1f
            /**
             * Stored gradient object, created once, running from point (0, 0) to (1, 1) at angle
             * 135f, with a literal start color and madrid from DsColor as the end color.
             */
            override val mainFillGradient: DsGradient = object : DsGradient() { override val startPoint: Array<Float> = arrayOf(0f, 0f); override val endPoint: Array<Float> = arrayOf(1f, 1f); override val angle: Float = 135f; override val startColor: Color = Color(0x00F30745); override val endColor: Color = DsColor.madrid.color }
            override val idleMainFillColor: Color get() = DsColor.berbera.color
            /**
             * Unlike Luhum, Pelo has a shadow at rest and none when touched; hovered and focused
             * share matching values that differ from the idle shadow in offsetY, color and
             * blurRadius.
             */
            override val idleShadow: DsShadow = object : DsShadow() { override val offsetX: Dp = 0.dp; override val offsetY: Dp = 8.dp; override val color: Color = Color(0x28F30745); override val blurRadius: Dp = 20.dp }
            override val touchedMainFillColor: Color get() = Color(0xFF2A253C)
            override val hoveredMainFillColor: Color get() = Color(0xFF38314E)
            override val focusedMainFillColor: Color get() = Color(0xFF38314E)
            override val focusedShadow: DsShadow = object : DsShadow() { override val offsetX: Dp = 0.dp; override val offsetY: Dp = 12.dp; override val color: Color = Color(0x3DF30745); override val blurRadius: Dp = 16.dp }
            override val touchedShadow: DsShadow get() = DsShadow.NO_SHADOW
            override val hoveredShadow: DsShadow = object : DsShadow() { override val offsetX: Dp = 0.dp; override val offsetY: Dp = 12.dp; override val color: Color = Color(0x3DF30745); override val blurRadius: Dp = 16.dp }
            /**
             * Pelo reads argos where Luhum and Thuvuk read axum, for the price info, detail and
             * price note colors.
             */
            override val priceInfoTextColor: Color get() = DsColor.argos.color
            override val touchedPriceTextColor: Color get() = DsColor.sofia.color
            override val idlePriceTextColor: Color get() = DsColor.sofia.color
            override val hoveredPriceTextColor: Color get() = DsColor.sofia.color
            override val focusedPriceTextColor: Color get() = DsColor.sofia.color
            override val touchedTermTextColor: Color get() = Color(0x66F30745)
            override val idleTermTextColor: Color get() = Color(0x66F30745)
            override val hoveredTermTextColor: Color get() = Color(0x66F30745)
            override val focusedTermTextColor: Color get() = Color(0x66F30745)
            override val touchedDetailHighlightTextColor: Color get() = DsColor.sofia.color
            override val idleDetailHighlightTextColor: Color get() = DsColor.sofia.color
            override val hoveredDetailHighlightTextColor: Color get() = DsColor.sofia.color
            override val focusedDetailHighlightTextColor: Color get() = DsColor.sofia.color
            override val touchedDetailTextColor: Color get() = DsColor.argos.color
            override val idleDetailTextColor: Color get() = DsColor.argos.color
            override val hoveredDetailTextColor: Color get() = DsColor.argos.color
            override val focusedDetailTextColor: Color get() = DsColor.argos.color
            override val touchedPriceNoteTextColor: Color get() = DsColor.argos.color
            override val idlePriceNoteTextColor: Color get() = DsColor.argos.color
            override val hoveredPriceNoteTextColor: Color get() = DsColor.argos.color
            override val focusedPriceNoteTextColor: Color get() = DsColor.argos.color
            override val touchedBadgeCaptionTextColor: Color get() = DsColor.sofia.color
            override val idleBadgeCaptionTextColor: Color get() = DsColor.sofia.color
            override val hoveredBadgeCaptionTextColor: Color get() = DsColor.sofia.color
            override val focusedBadgeCaptionTextColor: Color get() = DsColor.sofia.color
            override val touchedLongPriceTextColor: Color get() = DsColor.sofia.color
            override val idleLongPriceTextColor: Color get() = DsColor.sofia.color
            override val hoveredLongPriceTextColor: Color get() = DsColor.sofia.color
            override val focusedLongPriceTextColor: Color get() = DsColor.sofia.color
            override val touchedMainFillImageColorKey: SoleaColors get() = SoleaColors.bypass
            override val idleMainFillImageColorKey: SoleaColors get() = SoleaColors.bypass
            override val hoveredMainFillImageColorKey: SoleaColors get() = SoleaColors.bypass
            override val focusedMainFillImageColorKey: SoleaColors get() = SoleaColors.bypass
        }

        @Immutable
        public object Thuvuk : BaseStyle() {
            /**
             * Evaluates to 0.32f on every read, against 1f for the other two styles.
             */
            override val mainOpacity: Float get() = 32f / 100f
            override val mainFillGradient: DsGradient get() = DsGradient.NO_GRADIENT
            override val idleMainFillColor: Color get() = DsColor.berbera.color
            override val idleShadow: DsShadow get() = DsShadow.NO_SHADOW
            /**
             * Fill is berbera in all four states, and every shadow resolves to NO_SHADOW because
             * touched reads idle and hovered reads focused; neither fill nor shadow changes across
             * states.
             */
            override val touchedMainFillColor: Color get() = DsColor.berbera.color
            override val hoveredMainFillColor: Color get() = DsColor.berbera.color
            override val focusedMainFillColor: Color get() = DsColor.berbera.color
            override val focusedShadow: DsShadow get() = DsShadow.NO_SHADOW
            override val touchedShadow: DsShadow get() = idleShadow
            override val hoveredShadow: DsShadow get() = focusedShadow
            override val priceInfoTextColor: Color get() = DsColor.axum.color
            override val touchedPriceTextColor: Color get() = DsColor.sofia.color
            override val idlePriceTextColor: Color get() = DsColor.sofia.color
            override val hoveredPriceTextColor: Color get() = DsColor.sofia.color
            override val focusedPriceTextColor: Color get() = DsColor.sofia.color
            override val touchedTermTextColor: Color get() = Color(0x667E798F)
            override val idleTermTextColor: Color get() = Color(0x667E798F)
            override val hoveredTermTextColor: Color get() = Color(0x667E798F)
            override val focusedTermTextColor: Color get() = Color(0x667E798F)
            override val touchedDetailHighlightTextColor: Color get() = DsColor.sofia.color
            override val idleDetailHighlightTextColor: Color get() = DsColor.sofia.color
            override val hoveredDetailHighlightTextColor: Color get() = DsColor.sofia.color
            override val focusedDetailHighlightTextColor: Color get() = DsColor.sofia.color
            override val touchedDetailTextColor: Color get() = DsColor.axum.color
            override val idleDetailTextColor: Color get() = DsColor.axum.color
            override val hoveredDetailTextColor: Color get() = DsColor.axum.color
            override val focusedDetailTextColor: Color get() = DsColor.axum.color
            override val touchedPriceNoteTextColor: Color get() = DsColor.axum.color
            override val idlePriceNoteTextColor: Color get() = DsColor.axum.color
            override val hoveredPriceNoteTextColor: Color get() = DsColor.axum.color
            override val focusedPriceNoteTextColor: Color get() = DsColor.axum.color
            override val touchedBadgeCaptionTextColor: Color get() = DsColor.sofia.color
            override val idleBadgeCaptionTextColor: Color get() = DsColor.sofia.color
            override val hoveredBadgeCaptionTextColor: Color get() = DsColor.sofia.color
            override val focusedBadgeCaptionTextColor: Color get() = DsColor.sofia.color
            override val touchedLongPriceTextColor: Color get() = DsColor.sofia.color
            override val idleLongPriceTextColor: Color get() = DsColor.sofia.color
            override val hoveredLongPriceTextColor: Color get() = DsColor.sofia.color
            override val focusedLongPriceTextColor: Color get() = DsColor.sofia.color
            override val touchedMainFillImageColorKey: SoleaColors get() = SoleaColors.bypass
            override val idleMainFillImageColorKey: SoleaColors get() = SoleaColors.bypass
            override val hoveredMainFillImageColorKey: SoleaColors get() = SoleaColors.bypass
            override val focusedMainFillImageColorKey: SoleaColors get() = SoleaColors.bypass
        }
    }

    @Immutable
    public object Size {
        /**
         * Lists the sizes in the order Arie, Sham, Timon, which differs from their declaration
         * order below; the array is built once on first access.
         */
        public val all: Array<BaseSize> by lazy { arrayOf<BaseSize>(Arie, Sham, Timon) }

        /**
         * Each Dp property falls back to another, and every chain ends at height or rounding, both
         * 0.dp here. An unmodified BaseSize therefore gives 0.dp for every dimension and null for
         * the badge size and each typography. Getters may read properties declared later, since
         * they are resolved at call time. The chains must stay free of loops: an override that
         * points back into its own chain would recurse on each read until the stack overflows.
         */
        @Immutable
        public open class BaseSize {
            public open val height: Dp get() = 0.dp
            public open val rounding: Dp get() = 0.dp
            public open val mainHeight: Dp get() = height
            public open val badgeHeight: Dp get() = rounding
            public open val captionOffsetLeft: Dp get() = badgeHeight
            public open val captionOffsetRight: Dp get() = captionOffsetLeft
            public open val captionOffsetTop: Dp get() = captionOffsetRight
            /**
             * Starts a chain from rounding through priceBlockOffsetRight to priceBlockOffsetTop,
             * which priceHeight, priceNoteHeight and badgeBlockOffsetTop also read by default.
             */
            public open val priceBlockOffsetLeft: Dp get() = rounding
            public open val priceBlockOffsetRight: Dp get() = priceBlockOffsetLeft
            public open val priceBlockOffsetTop: Dp get() = priceBlockOffsetRight
            public open val detailBlockOffsetLeft: Dp get() = captionOffsetTop
            public open val detailBlockOffsetRight: Dp get() = detailBlockOffsetLeft
            /**
             * Reads captionOffsetTop directly rather than detailBlockOffsetRight, so the two
             * detail offsets can diverge when one is overridden.
             */
            public open val detailBlockOffsetBottom: Dp get() = captionOffsetTop
            public open val termOffsetTop: Dp get() = rounding
            /**
             * Falls back to termHeight, which is rounding by default; Arie and Timon point
             * termHeight at priceBlockOffsetTop instead.
             */
            public open val termOffsetRight: Dp get() = termHeight
            public open val badgeBlockOffsetTop: Dp get() = priceBlockOffsetRight
            public open val badgeBlockOffsetLeft: Dp get() = rounding
            public open val badgeBlockOffsetRight: Dp get() = badgeBlockOffsetLeft
            public open val badgeBlockHeight: Dp get() = rounding
            /**
             * Defaults through priceHeight to priceBlockOffsetTop, so in the base chain the badge
             * caption offset follows the price block position.
             */
            public open val badgeCaptionOffsetLeft: Dp get() = priceHeight
            public open val badgeCaptionWidth: Dp get() = badgeCaptionOffsetLeft
            public open val badgeCaptionHeightMax: Dp get() = badgeBlockOffsetTop
            public open val accentedDetailOffsetBottom: Dp get() = rounding
            public open val priceHeight: Dp get() = priceBlockOffsetTop
            public open val priceNoteHeight: Dp get() = priceHeight
            public open val longPriceHeight: Dp get() = height
            public open val detailHeightMax: Dp get() = detailBlockOffsetRight
            public open val termHeight: Dp get() = rounding
            /**
             * Nullable in the base type; Arie, Timon and Sham each override all ten of these with
             * a value, so null is only seen from a BaseSize that does not.
             */
            public open val badgeSizeData: DsTextBadge.Size.BaseSize? get() = null
            public open val priceTypo: DsTypo? get() = null
            public open val priceInfoTypo: DsTypo? get() = null
            public open val priceInfoHighlightTypo: DsTypo? get() = null
            public open val priceNoteTypo: DsTypo? get() = null
            public open val longPriceTypo: DsTypo? get() = null
            public open val detailTypo: DsTypo? get() = null
            public open val detailHighlightTypo: DsTypo? get() = null
            public open val termTypo: DsTypo? get() = null
            public open val badgeCaptionTypo: DsTypo? get() = null
        }

        /**
         * Resolved values not set directly: mainHeight is 296.dp; badgeHeight, all caption
         * offsets, the detail block offsets, priceBlockOffsetLeft and Right, and
         * badgeBlockOffsetLeft and Right are 20.dp from rounding; badgeCaptionHeightMax is 36.dp
         * and termHeight is 88.dp.
         */
        @Immutable
        public object Arie : BaseSize() {
            override val height: Dp get() = 296.dp
            override val rounding: Dp get() = 20.dp
            /**
             * Same as the base fallback, so it resolves through badgeHeight to rounding, 20.dp.
             */
            override val captionOffsetLeft: Dp get() = badgeHeight
            override val priceBlockOffsetTop: Dp get() = 88.dp
            override val priceHeight: Dp get() = 44.dp
            override val badgeBlockOffsetTop: Dp get() = 12.dp
            override val badgeBlockHeight: Dp get() = 36.dp
            override val badgeSizeData: DsTextBadge.Size.BaseSize get() = DsTextBadge.Size.Dadom
            override val termOffsetRight: Dp get() = 16.dp
            override val detailHeightMax: Dp get() = 60.dp
            override val termHeight: Dp get() = priceBlockOffsetTop
            override val priceTypo: DsTypo get() = DsTypo.menippe
            override val priceInfoTypo: DsTypo get() = DsTypo.metioche
            override val priceInfoHighlightTypo: DsTypo get() = DsTypo.metioche
            override val priceNoteHeight: Dp get() = 24.dp
            override val priceNoteTypo: DsTypo get() = DsTypo.ideia
            override val longPriceTypo: DsTypo get() = DsTypo.thebe
            override val longPriceHeight: Dp get() = 32.dp
            override val detailTypo: DsTypo get() = DsTypo.metioche
            override val detailHighlightTypo: DsTypo get() = DsTypo.metioche
            override val termTypo: DsTypo get() = DsTypo.bormea
            override val accentedDetailOffsetBottom: Dp get() = 4.dp
            override val badgeCaptionHeightMax: Dp get() = badgeBlockHeight
            override val badgeCaptionOffsetLeft: Dp get() = 8.dp
            override val badgeCaptionTypo: DsTypo? get() = DsTypo.naise
            override val badgeCaptionWidth: Dp get() = 0.dp
            /**
             * Negated termOffsetRight, giving -16.dp; changing termOffsetRight moves both values
             * together.
             */
            override val termOffsetTop: Dp get() = -termOffsetRight
        }

        /**
         * Resolved values: mainHeight is 248.dp; captionOffsetLeft, Right and Top and the detail
         * block offsets are 16.dp through badgeBlockOffsetRight; priceBlockOffsetLeft and Right
         * are 16.dp from rounding; termHeight is 88.dp.
         */
        @Immutable
        public object Timon : BaseSize() {
            override val height: Dp get() = 248.dp
            override val rounding: Dp get() = 16.dp
            override val captionOffsetLeft: Dp get() = badgeBlockOffsetRight
            override val priceBlockOffsetTop: Dp get() = 88.dp
            override val priceHeight: Dp get() = 32.dp
            /**
             * badgeBlockOffsetTop, 8.dp, feeds badgeCaptionOffsetLeft, which feeds
             * termOffsetRight, so all three are 8.dp and change together.
             */
            override val badgeCaptionOffsetLeft: Dp get() = badgeBlockOffsetTop
            override val badgeCaptionHeightMax: Dp get() = badgeBlockHeight
            override val termOffsetRight: Dp get() = badgeCaptionOffsetLeft
            override val detailHeightMax: Dp get() = 48.dp
            override val badgeHeight: Dp get() = 20.dp
            override val termHeight: Dp get() = priceBlockOffsetTop
            override val badgeSizeData: DsTextBadge.Size.BaseSize get() = DsTextBadge.Size.Dadom
            override val badgeCaptionTypo: DsTypo? get() = DsTypo.naise
            override val priceInfoTypo: DsTypo get() = DsTypo.metioche
            override val priceInfoHighlightTypo: DsTypo get() = DsTypo.metioche
            /**
             * Ties the price note to badgeHeight, giving 20.dp; priceNoteTypo likewise follows
             * priceInfoTypo, so both are metioche.
             */
            override val priceNoteHeight: Dp get() = badgeHeight
            override val priceNoteTypo: DsTypo get() = priceInfoTypo
            override val longPriceTypo: DsTypo get() = DsTypo.melia
            override val longPriceHeight: Dp get() = 24.dp
            override val detailTypo: DsTypo get() = DsTypo.kleodora
            override val detailHighlightTypo: DsTypo get() = DsTypo.kleodora
            override val termTypo: DsTypo get() = DsTypo.bormea
            override val badgeCaptionWidth: Dp get() = 0.dp
            override val priceTypo: DsTypo get() = DsTypo.thebe
            override val accentedDetailOffsetBottom: Dp get() = 4.dp
            override val badgeBlockOffsetTop: Dp get() = 8.dp
            override val badgeBlockOffsetLeft: Dp get() = 16.dp
            override val badgeBlockOffsetRight: Dp get() = badgeBlockOffsetLeft
            override val badgeBlockHeight: Dp get() = 36.dp
            /**
             * Negated rounding, -16.dp, not tied to termOffsetRight as in Arie.
             */
            override val termOffsetTop: Dp get() = -rounding
        }

        /**
         * Has the longest chain: priceBlockOffsetLeft reads detailBlockOffsetRight, then
         * detailBlockOffsetLeft, captionOffsetRight, captionOffsetLeft, badgeHeight,
         * badgeBlockOffsetRight and badgeBlockOffsetLeft, which is 16.dp. All of them resolve to
         * 16.dp, so editing badgeBlockOffsetLeft changes every one of them, plus priceNoteHeight.
         */
        @Immutable
        public object Sham : BaseSize() {
            override val height: Dp get() = 172.dp
            override val rounding: Dp get() = 12.dp
            override val captionOffsetLeft: Dp get() = badgeHeight
            override val priceBlockOffsetTop: Dp get() = 52.dp
            override val priceHeight: Dp get() = 28.dp
            override val badgeBlockOffsetTop: Dp get() = 5.dp
            override val badgeBlockOffsetLeft: Dp get() = 16.dp
            override val badgeBlockOffsetRight: Dp get() = badgeBlockOffsetLeft
            override val badgeBlockHeight: Dp get() = 30.dp
            override val badgeCaptionOffsetLeft: Dp get() = 4.dp
            /**
             * Sham uses Klemud where Arie and Timon use Dadom for the badge size data.
             */
            override val badgeSizeData: DsTextBadge.Size.BaseSize get() = DsTextBadge.Size.Klemud
            override val termOffsetRight: Dp get() = 8.dp
            override val detailHeightMax: Dp get() = 48.dp
            override val termHeight: Dp get() = 56.dp
            override val priceTypo: DsTypo get() = DsTypo.crephusa
            override val priceInfoTypo: DsTypo get() = DsTypo.kleodora
            override val priceInfoHighlightTypo: DsTypo get() = DsTypo.kleodora
            override val priceNoteTypo: DsTypo get() = priceInfoTypo
            /**
             * Resolves to 16.dp through badgeBlockOffsetRight.
             */
            override val priceNoteHeight: Dp get() = badgeBlockOffsetRight
            override val longPriceTypo: DsTypo get() = DsTypo.morea
            override val longPriceHeight: Dp get() = 22.dp
            override val detailTypo: DsTypo get() = DsTypo.kleodora
            override val detailHighlightTypo: DsTypo get() = DsTypo.kleodora
            override val termTypo: DsTypo get() = DsTypo.pareia
            /**
             * Reads accentedDetailOffsetBottom, which the next line overrides to 0.dp, so the
             * width is 0.dp; the override applies even though it is declared later.
             */
            override val badgeCaptionWidth: Dp get() = accentedDetailOffsetBottom
            override val accentedDetailOffsetBottom: Dp get() = 0.dp
            /**
             * Breaks the chain at captionOffsetTop with 12.dp, so detailBlockOffsetBottom is 12.dp
             * while captionOffsetLeft and Right stay 16.dp.
             */
            override val captionOffsetTop: Dp get() = 12.dp
            override val detailBlockOffsetBottom: Dp get() = captionOffsetTop
            override val detailBlockOffsetLeft: Dp get() = captionOffsetRight
            override val detailBlockOffsetRight: Dp get() = detailBlockOffsetLeft
            override val badgeHeight: Dp get() = badgeBlockOffsetRight
            override val badgeCaptionTypo: DsTypo? get() = DsTypo.parnas
            override val captionOffsetRight: Dp get() = captionOffsetLeft
            override val badgeCaptionHeightMax: Dp get() = badgeBlockHeight
            override val priceBlockOffsetLeft: Dp get() = detailBlockOffsetRight
            override val priceBlockOffsetRight: Dp get() = priceBlockOffsetLeft
            /**
             * Negated rounding, giving -12.dp.
             */
            override val termOffsetTop: Dp get() = -rounding
        }
    }

    /**
     * Width-dependent settings. Line counts, gravity, badge keys and durations are open vals
     * stored when an instance is built, while colors, typography and badge style data are getters
     * evaluated on each read. The ...ByState lambdas follow the same four-state rule as BaseStyle,
     * with any other state falling to the touched value.
     */
    @Immutable
    public open class Narrow {
        // layout
        public open val captionHeight: Dp = 16.dp
        public open val captionLineCount: Int = 1
        public open val priceNoteOffsetTop: Dp = 0.dp
        public open val priceNoteLineCount: Int = 1
        public open val priceLineCount: Int = 1
        public open val longPriceLineCount: Int = 1
        public open val detailLineCountMax: Int = 3
        public open val termLineCount: Int = 1
        public open val accentedDetailLineCountMax: Int = 2
        public open val accentedDetailHeightMax: Dp = 32.dp
        public open val badgeCaptionLineCountMax: Int = 3
        /**
         * Gravity values are plain strings, and "center" is the only value set in both Narrow and
         * Wide.
         */
        public open val badgeGravityY: String = "center"
        public open val badgeCaptionGravityY: String = "center"
        public open val badgeIsShadowEnabled: Boolean = true

        // key
        public open val idleBadgeStyleKey: String = "alli"
        public open val hoveredBadgeStyleKey: String = "alli"
        public open val touchedBadgeStyleKey: String = "alli"
        public open val focusedBadgeStyleKey: String = "alli"

        // visual
        public open val idleTransitionDuration: Int = 400
        /**
         * Idle has the longest duration, 400 against 80 for the other three states, so
         * transitionDurationByState(TouchState.Idle) returns 400 and every other state returns 80.
         */
        public open val hoveredTransitionDuration: Int = 80
        public open val touchedTransitionDuration: Int = 80
        public open val focusedTransitionDuration: Int = 80
        public open val idlePriceInfoHighlightTextColor: Color get() = DsColor.sofia.color
        public open val hoveredPriceInfoHighlightTextColor: Color get() = DsColor.sofia.color
        public open val touchedPriceInfoHighlightTextColor: Color get() = DsColor.sofia.color
        public open val focusedPriceInfoHighlightTextColor: Color get() = DsColor.sofia.color
        public open val idleCaptionTextColor: Color get() = DsColor.axum.color
        public open val hoveredCaptionTextColor: Color get() = DsColor.axum.color
        public open val touchedCaptionTextColor: Color get() = DsColor.axum.color
        public open val focusedCaptionTextColor: Color get() = DsColor.axum.color
        public open val captionTypo: DsTypo get() = DsTypo.kleodora
        public open val idleBadgeStyleData: DsTextBadge.Style.Alli get() = DsTextBadge.Style.Alli
        /**
         * Hovered, touched and focused badge data read idleBadgeStyleData, so a subclass that
         * overrides only the idle value changes all four.
         */
        public open val hoveredBadgeStyleData: DsTextBadge.Style.Alli get() = idleBadgeStyleData
        public open val touchedBadgeStyleData: DsTextBadge.Style.Alli get() = idleBadgeStyleData
        public open val focusedBadgeStyleData: DsTextBadge.Style.Alli get() = idleBadgeStyleData
        public open val accentedDetailTypo: DsTypo get() = DsTypo.petraea
        public val priceInfoHighlightTextColorByState: (TouchState) -> Color =
            { state -> when (state) { TouchState.Idle -> idlePriceInfoHighlightTextColor ; TouchState.Hovered -> hoveredPriceInfoHighlightTextColor ; TouchState.Touched -> touchedPriceInfoHighlightTextColor ; TouchState.Focused -> focusedPriceInfoHighlightTextColor ; else -> touchedPriceInfoHighlightTextColor } }
        public val captionTextColorByState: (TouchState) -> Color =
            { state -> when (state) { TouchState.Idle -> idleCaptionTextColor ; TouchState.Hovered -> hoveredCaptionTextColor ; TouchState.Touched -> touchedCaptionTextColor ; TouchState.Focused -> focusedCaptionTextColor ; else -> touchedCaptionTextColor } }
        /**
         * Returns the string "alli" for every state, since all four keys hold that value.
         */
        public val badgeStyleKeyByState: (TouchState) -> String =
            { state -> when (state) { TouchState.Idle -> idleBadgeStyleKey ; TouchState.Hovered -> hoveredBadgeStyleKey ; TouchState.Touched -> touchedBadgeStyleKey ; TouchState.Focused -> focusedBadgeStyleKey ; else -> touchedBadgeStyleKey } }
        public val transitionDurationByState: (TouchState) -> Int =
            { state -> when (state) { TouchState.Idle -> idleTransitionDuration ; TouchState.Hovered -> hoveredTransitionDuration ; TouchState.Touched -> touchedTransitionDuration ; TouchState.Focused -> focusedTransitionDuration ; else -> touchedTransitionDuration } }
        public val badgeStyleDataByState: (TouchState) -> DsTextBadge.Style.Alli =
            { state -> when (state) { TouchState.Idle -> idleBadgeStyleData ; TouchState.Hovered -> hoveredBadgeStyleData ; TouchState.Touched -> touchedBadgeStyleData ; TouchState.Focused -> focusedBadgeStyleData ; else -> touchedBadgeStyleData } }
        /**
         * Reads accented detail getters declared further down, which works because the lambda
         * looks them up when invoked, not when it is built.
         */
        public val accentedDetailTextColorByState: (TouchState) -> Color =
            { state -> when (state) { TouchState.Idle -> idleAccentedDetailTextColor ; TouchState.Hovered -> hoveredAccentedDetailTextColor ; TouchState.Touched -> touchedAccentedDetailTextColor ; TouchState.Focused -> focusedAccentedDetailTextColor ; else -> touchedAccentedDetailTextColor } }
        public open val idleAccentedDetailTextColor: Color get() = DsColor.flores.color
        public open val hoveredAccentedDetailTextColor: Color get() = DsColor.flores.color
        public open val touchedAccentedDetailTextColor: Color get() = DsColor.flores.color
        public open val focusedAccentedDetailTextColor: Color get() = DsColor.flores.color
    }

    /**
     * Overrides every open property of Narrow with a getter that returns the same value Narrow
     * gives, so Wide and Narrow produce identical results. Access goes through virtual dispatch,
     * so these getters take precedence over the fields that Narrow's constructor still stores.
     */
    @Immutable
    public object Wide : Narrow() {
        override val captionHeight: Dp get() = 16.dp
        override val captionLineCount: Int get() = 1
        override val priceNoteOffsetTop: Dp get() = 0.dp
        override val priceNoteLineCount: Int get() = 1
        override val priceLineCount: Int get() = 1
        override val longPriceLineCount: Int get() = 1
        override val detailLineCountMax: Int get() = 3
        override val termLineCount: Int get() = 1
        override val accentedDetailLineCountMax: Int get() = 2
        override val accentedDetailHeightMax: Dp get() = 32.dp
        override val badgeCaptionLineCountMax: Int get() = 3
        override val badgeGravityY: String get() = "center"
        override val badgeCaptionGravityY: String get() = "center"
        override val badgeIsShadowEnabled: Boolean get() = true
        override val idleBadgeStyleKey: String get() = "alli"
        override val hoveredBadgeStyleKey: String get() = "alli"
        override val touchedBadgeStyleKey: String get() = "alli"
        override val focusedBadgeStyleKey: String get() = "alli"
        override val idleTransitionDuration: Int get() = 400
        override val hoveredTransitionDuration: Int get() = 80
        override val touchedTransitionDuration: Int get() = 80
        override val focusedTransitionDuration: Int get() = 80
        override val idlePriceInfoHighlightTextColor: Color get() = DsColor.sofia.color
        override val hoveredPriceInfoHighlightTextColor: Color get() = DsColor.sofia.color
        override val touchedPriceInfoHighlightTextColor: Color get() = DsColor.sofia.color
        override val focusedPriceInfoHighlightTextColor: Color get() = DsColor.sofia.color
        override val idleCaptionTextColor: Color get() = DsColor.axum.color
        override val hoveredCaptionTextColor: Color get() = DsColor.axum.color
        override val touchedCaptionTextColor: Color get() = DsColor.axum.color
        override val focusedCaptionTextColor: Color get() = DsColor.axum.color
        override val captionTypo: DsTypo get() = DsTypo.kleodora
        override val idleBadgeStyleData: DsTextBadge.Style.Alli get() = DsTextBadge.Style.Alli
        /**
         * Set directly rather than read from idleBadgeStyleData, so changing Wide's idle value
         * here leaves the other three states as they are.
         */
        override val hoveredBadgeStyleData: DsTextBadge.Style.Alli get() = DsTextBadge.Style.Alli
        override val touchedBadgeStyleData: DsTextBadge.Style.Alli get() = DsTextBadge.Style.Alli
        override val focusedBadgeStyleData: DsTextBadge.Style.Alli get() = DsTextBadge.Style.Alli
        override val accentedDetailTypo: DsTypo get() = DsTypo.petraea
        override val idleAccentedDetailTextColor: Color get() = DsColor.flores.color
        override val hoveredAccentedDetailTextColor: Color get() = DsColor.flores.color
        override val touchedAccentedDetailTextColor: Color get() = DsColor.flores.color
        override val focusedAccentedDetailTextColor: Color get() = DsColor.flores.color
    }

    /**
     * Returns wide at 600.dp and above and narrow below it: 600.dp gives wide, 599.dp gives
     * narrow. Both branches return the lazily held instances, so repeated calls give the same
     * objects.
     */
    public fun byWidth(width: Dp): Narrow =
        if (width >= 600.dp) wide else narrow
}
