/*
 * Holds the teaser tile's design tokens as nested singletons and open classes. Narrow and Wide
 * carry layout values and per-state transition durations, Size supplies seven dimension presets
 * and Style five colour and overlay presets, and each preset group is listed in a lazily built
 * `all` array. Each base class declares every token with a neutral default (zero, null,
 * transparent, no shadow, no gradient, NOTHING), and the concrete objects override those defaults.
 * Per-state values are looked up through the `...ByState` lambdas, which map a TouchState to the
 * matching idle, touched, focused or hovered property when they are called. Nothing here draws
 * anything; a caller picks one Size and one Style object and queries them with the tile's current
 * state.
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
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
public object DsTeaserTile {

    /**
     * The lazy delegate creates one Narrow on first read and returns that same instance
     * afterwards; the default lazy mode synchronizes that first read across threads. Narrow is an
     * open class, so this instance is separate from the Wide singleton.
     */
    public val narrow: DsTeaserTile.Narrow by lazy { Narrow() }

    /**
     * Returns the Wide object itself; the lazy wrapper only defers the first touch of Wide.
     * Because Wide extends Narrow, this value can be passed anywhere a Narrow is expected.
     */
    public val wide: DsTeaserTile.Wide by lazy { Wide }

    /**
     * Layout values used regardless of size or style, plus the per-state transition durations;
     * Wide subclasses it and overrides each open member.
     */
    @Immutable
    public open class Narrow {

        /**
         * Gravity values are plain strings, so nothing in this file checks them against a fixed
         * set and a misspelt value still compiles; the spellings used here are "start", "center"
         * and "end".
         */
        public open val textSectionGravityY: String = "center"

        public open val subCaptionOffsetTop: Dp = 4.dp

        public open val subCaptionTextColor: Color = DsColor.axum.color

        public open val bgOverlayCorner1ImageColorKey: SoleaColors = SoleaColors.bypass

        public open val bgOverlayCorner1ImageGravityX: String = "start"

        public open val bgOverlayCorner1ImageGravityY: String = "start"

        /**
         * Copies corner 1's key once, while the instance is initialized, so both corners start
         * with the same key; it is not a live link. Wide overrides this property too and declares
         * it after its own corner 1 key, so Wide's copy is read from a field that is already set.
         */
        public open val bgOverlayCorner2ImageColorKey: SoleaColors = bgOverlayCorner1ImageColorKey

        public open val bgOverlayCorner2ImageGravityX: String = "end"

        public open val bgOverlayCorner2ImageGravityY: String = "end"

        /**
         * All four durations are 200, so transitionDurationByState currently returns 200 for every
         * state.
         */
        public open val idleTransitionDuration: Int = 200

        public open val focusedTransitionDuration: Int = 200

        public open val touchedTransitionDuration: Int = 200

        public open val hoveredTransitionDuration: Int = 200

        /**
         * The lambda reads the open properties when it is called, not when Narrow is constructed,
         * so on a Wide instance it returns Wide's overrides. Reading them eagerly in the base
         * constructor would see subclass fields before they are set. The `when` has no else
         * branch, so adding a TouchState case stops this from compiling until the new case is
         * mapped. Example: narrow.transitionDurationByState(TouchState.Hovered) returns
         * hoveredTransitionDuration, which is 200.
         */
        public val transitionDurationByState: (TouchState) -> Int = { state: TouchState ->
            when (state) {
                TouchState.Idle -> idleTransitionDuration
                TouchState.Touched -> touchedTransitionDuration
                TouchState.Focused -> focusedTransitionDuration
                TouchState.Hovered -> hoveredTransitionDuration
            }
        }
    }

    /**
     * Namespace for the dimension presets: BaseSize defines the tokens, and each nested object is
     * one preset.
     */
    @Immutable
    public object Size {

        /**
         * Every default is zero or null, so a preset that left a value out would report a zero
         * dimension, a zero scale or no typography rather than failing. Each preset below
         * overrides all of these members.
         */
        @Immutable
        public open class BaseSize {

            public open val height: Dp = 0.dp

            public open val iconWidth: Dp = 0.dp

            public open val iconHeight: Dp = 0.dp

            public open val rounding: Dp = 0.dp

            public open val padLeft: Dp = 0.dp

            public open val padRight: Dp = 0.dp

            public open val textSectionHeight: Dp = 0.dp

            public open val textSectionWidthMax: Dp = 0.dp

            public open val pictureContainerOffsetRight: Dp = 0.dp

            public open val subCaptionLineCountMax: Int = 0

            /**
             * This property is nullable with a null default. The presets narrow it to a non-null
             * DsTypo, but code holding a BaseSize reference still sees DsTypo? and must handle
             * null.
             */
            public open val captionTypo: DsTypo? = null

            public open val subCaptionTypo: DsTypo? = null

            public open val bgOverlayStrokeThickness: Dp = 0.dp

            /**
             * Every preset sets idle, hovered and focused to 1f and touched to 0.96f, so only the
             * touched state changes scale.
             */
            public open val idleScaleRatio: Float = 0f

            public open val hoveredScaleRatio: Float = 0f

            public open val focusedScaleRatio: Float = 0f

            public open val touchedScaleRatio: Float = 0f

            /**
             * Uses the same call-time lookup as transitionDurationByState. Example:
             * Fopea.scaleRatioByState(TouchState.Touched) returns 0.96f and TouchState.Idle
             * returns 1f, while a plain BaseSize() returns 0f for both.
             */
            public val scaleRatioByState: (TouchState) -> Float = { state: TouchState ->
                when (state) {
                    TouchState.Idle -> idleScaleRatio
                    TouchState.Touched -> touchedScaleRatio
                    TouchState.Focused -> focusedScaleRatio
                    TouchState.Hovered -> hoveredScaleRatio
                }
            }

            /**
             * Every preset overrides all four outline colours with Color.Transparent, so
             * outlineColorByState currently yields Transparent for any state and any preset.
             */
            public open val idleOutlineColor: Color = Color.Transparent

            public open val hoveredOutlineColor: Color = Color.Transparent

            public open val focusedOutlineColor: Color = Color.Transparent

            public open val touchedOutlineColor: Color = Color.Transparent

            public val outlineColorByState: (TouchState) -> Color = { state: TouchState ->
                when (state) {
                    TouchState.Idle -> idleOutlineColor
                    TouchState.Touched -> touchedOutlineColor
                    TouchState.Focused -> focusedOutlineColor
                    TouchState.Hovered -> hoveredOutlineColor
                }
            }
        }

        /**
         * Fopea matches Ruslan value for value except bgOverlayStrokeThickness, which is 1.dp here
         * and 0.dp there.
         */
        @Immutable
        public object Fopea : BaseSize() {

            public override val subCaptionLineCountMax: Int = 1

            public override val subCaptionTypo: DsTypo = DsTypo.metioche

            public override val captionTypo: DsTypo = DsTypo.amphiris

            public override val bgOverlayStrokeThickness: Dp = 1.dp

            /**
             * Overrides written without `public` are still public, because a Kotlin override keeps
             * the visibility of the member it overrides.
             */
            override val touchedOutlineColor: Color = Color.Transparent

            public override val height: Dp = 48.dp

            public override val iconWidth: Dp = 32.dp

            override val padLeft: Dp = 16.dp

            override val padRight: Dp = 16.dp

            override val touchedScaleRatio: Float = 0.96f

            override val textSectionHeight: Dp = 20.dp

            /**
             * Afeleia is the only preset with a non-zero textSectionWidthMax (200.dp); every other
             * preset keeps 0.dp.
             */
            override val textSectionWidthMax: Dp = 0.dp

            override val iconHeight: Dp = 32.dp

            override val pictureContainerOffsetRight: Dp = 8.dp

            override val rounding: Dp = 16.dp

            override val idleOutlineColor: Color = Color.Transparent

            override val hoveredOutlineColor: Color = Color.Transparent

            override val focusedOutlineColor: Color = Color.Transparent

            override val idleScaleRatio: Float = 1f

            override val hoveredScaleRatio: Float = 1f

            override val focusedScaleRatio: Float = 1f
        }

        /**
         * Mefahi shares Basosa's 88.dp height, 72.dp icon and 12.dp picture offset. It keeps one
         * sub-caption line with metioche and is the only preset whose caption uses melia.
         */
        @Immutable
        public object Mefahi : BaseSize() {

            public override val subCaptionLineCountMax: Int = 1

            public override val subCaptionTypo: DsTypo = DsTypo.metioche

            public override val captionTypo: DsTypo = DsTypo.melia

            public override val bgOverlayStrokeThickness: Dp = 1.dp

            override val touchedOutlineColor: Color = Color.Transparent

            public override val height: Dp = 88.dp

            public override val iconWidth: Dp = 72.dp

            override val padLeft: Dp = 16.dp

            override val padRight: Dp = 16.dp

            override val touchedScaleRatio: Float = 0.96f

            /**
             * The 88.dp presets (Mefahi, Afeleia, Basosa) set textSectionHeight to 0.dp, while the
             * 48.dp and 56.dp presets use 20.dp.
             */
            override val textSectionHeight: Dp = 0.dp

            override val textSectionWidthMax: Dp = 0.dp

            override val iconHeight: Dp = 72.dp

            override val pictureContainerOffsetRight: Dp = 12.dp

            override val rounding: Dp = 16.dp

            override val idleOutlineColor: Color = Color.Transparent

            override val hoveredOutlineColor: Color = Color.Transparent

            override val focusedOutlineColor: Color = Color.Transparent

            override val idleScaleRatio: Float = 1f

            override val hoveredScaleRatio: Float = 1f

            override val focusedScaleRatio: Float = 1f
        }

        /**
         * Ruslan and Avatu hold identical values in every property; editing one does not change
         * the other.
         */
        @Immutable
        public object Ruslan : BaseSize() {

            public override val subCaptionLineCountMax: Int = 1

            public override val subCaptionTypo: DsTypo = DsTypo.metioche

            public override val captionTypo: DsTypo = DsTypo.amphiris

            public override val bgOverlayStrokeThickness: Dp = 0.dp

            override val touchedOutlineColor: Color = Color.Transparent

            public override val height: Dp = 48.dp

            public override val iconWidth: Dp = 32.dp

            override val padLeft: Dp = 16.dp

            override val padRight: Dp = 16.dp

            override val touchedScaleRatio: Float = 0.96f

            override val textSectionHeight: Dp = 20.dp

            override val textSectionWidthMax: Dp = 0.dp

            override val iconHeight: Dp = 32.dp

            override val pictureContainerOffsetRight: Dp = 8.dp

            override val rounding: Dp = 16.dp

            override val idleOutlineColor: Color = Color.Transparent

            override val hoveredOutlineColor: Color = Color.Transparent

            override val focusedOutlineColor: Color = Color.Transparent

            override val idleScaleRatio: Float = 1f

            override val hoveredScaleRatio: Float = 1f

            override val focusedScaleRatio: Float = 1f
        }

        /**
         * Laralla differs from Ruslan only in its height, 56.dp instead of 48.dp, and is the only
         * preset at that height.
         */
        @Immutable
        public object Laralla : BaseSize() {

            public override val subCaptionLineCountMax: Int = 1

            public override val subCaptionTypo: DsTypo = DsTypo.metioche

            public override val captionTypo: DsTypo = DsTypo.amphiris

            public override val bgOverlayStrokeThickness: Dp = 0.dp

            override val touchedOutlineColor: Color = Color.Transparent

            public override val height: Dp = 56.dp

            public override val iconWidth: Dp = 32.dp

            override val padLeft: Dp = 16.dp

            override val padRight: Dp = 16.dp

            override val touchedScaleRatio: Float = 0.96f

            override val textSectionHeight: Dp = 20.dp

            override val textSectionWidthMax: Dp = 0.dp

            override val iconHeight: Dp = 32.dp

            override val pictureContainerOffsetRight: Dp = 8.dp

            override val rounding: Dp = 16.dp

            override val idleOutlineColor: Color = Color.Transparent

            override val hoveredOutlineColor: Color = Color.Transparent

            override val focusedOutlineColor: Color = Color.Transparent

            override val idleScaleRatio: Float = 1f

            override val hoveredScaleRatio: Float = 1f

            override val focusedScaleRatio: Float = 1f
        }

        /**
         * Afeleia differs from Basosa only in its icon, 64.dp square instead of 72.dp, and in its
         * textSectionWidthMax of 200.dp instead of 0.dp.
         */
        @Immutable
        public object Afeleia : BaseSize() {

            /**
             * Only Afeleia and Basosa allow two sub-caption lines, and both pair them with
             * kleodora for the sub-caption and opis for the caption.
             */
            public override val subCaptionLineCountMax: Int = 2

            public override val subCaptionTypo: DsTypo = DsTypo.kleodora

            public override val captionTypo: DsTypo = DsTypo.opis

            public override val bgOverlayStrokeThickness: Dp = 1.dp

            override val touchedOutlineColor: Color = Color.Transparent

            public override val height: Dp = 88.dp

            public override val iconWidth: Dp = 64.dp

            override val padLeft: Dp = 16.dp

            override val padRight: Dp = 16.dp

            override val touchedScaleRatio: Float = 0.96f

            override val textSectionHeight: Dp = 0.dp

            override val textSectionWidthMax: Dp = 200.dp

            override val iconHeight: Dp = 64.dp

            override val pictureContainerOffsetRight: Dp = 12.dp

            override val rounding: Dp = 16.dp

            override val idleOutlineColor: Color = Color.Transparent

            override val hoveredOutlineColor: Color = Color.Transparent

            override val focusedOutlineColor: Color = Color.Transparent

            override val idleScaleRatio: Float = 1f

            override val hoveredScaleRatio: Float = 1f

            override val focusedScaleRatio: Float = 1f
        }

        /**
         * Avatu carries the same values as Ruslan; the two objects stay distinct entries in `all`.
         */
        @Immutable
        public object Avatu : BaseSize() {

            public override val subCaptionLineCountMax: Int = 1

            public override val subCaptionTypo: DsTypo = DsTypo.metioche

            public override val captionTypo: DsTypo = DsTypo.amphiris

            public override val bgOverlayStrokeThickness: Dp = 0.dp

            override val touchedOutlineColor: Color = Color.Transparent

            public override val height: Dp = 48.dp

            public override val iconWidth: Dp = 32.dp

            override val padLeft: Dp = 16.dp

            override val padRight: Dp = 16.dp

            override val touchedScaleRatio: Float = 0.96f

            override val textSectionHeight: Dp = 20.dp

            override val textSectionWidthMax: Dp = 0.dp

            override val iconHeight: Dp = 32.dp

            override val pictureContainerOffsetRight: Dp = 8.dp

            override val rounding: Dp = 16.dp

            override val idleOutlineColor: Color = Color.Transparent

            override val hoveredOutlineColor: Color = Color.Transparent

            override val focusedOutlineColor: Color = Color.Transparent

            override val idleScaleRatio: Float = 1f

            override val hoveredScaleRatio: Float = 1f

            override val focusedScaleRatio: Float = 1f
        }

        @Immutable
        public object Basosa : BaseSize() {

            public override val subCaptionLineCountMax: Int = 2

            public override val subCaptionTypo: DsTypo = DsTypo.kleodora

            public override val captionTypo: DsTypo = DsTypo.opis

            public override val bgOverlayStrokeThickness: Dp = 1.dp

            override val touchedOutlineColor: Color = Color.Transparent

            public override val height: Dp = 88.dp

            public override val iconWidth: Dp = 72.dp

            override val padLeft: Dp = 16.dp

            override val padRight: Dp = 16.dp

            override val touchedScaleRatio: Float = 0.96f

            override val textSectionHeight: Dp = 0.dp

            override val textSectionWidthMax: Dp = 0.dp

            override val iconHeight: Dp = 72.dp

            override val pictureContainerOffsetRight: Dp = 12.dp

            override val rounding: Dp = 16.dp

            override val idleOutlineColor: Color = Color.Transparent

            override val hoveredOutlineColor: Color = Color.Transparent

            override val focusedOutlineColor: Color = Color.Transparent

            override val idleScaleRatio: Float = 1f

            override val hoveredScaleRatio: Float = 1f

            override val focusedScaleRatio: Float = 1f
        }

        /**
         * Lists the seven presets in declaration order and is built once, on first access, which
         * also initializes each preset object. A preset declared above is absent from this array
         * until it is added here.
         */
        public val all: Array<DsTeaserTile.Size.BaseSize> by lazy {
            arrayOf(
                Fopea,
                Mefahi,
                Ruslan,
                Laralla,
                Afeleia,
                Avatu,
                Basosa,
            )
        }
    }

    /**
     * Namespace for the colour and overlay presets: BaseStyle defines the tokens, and each nested
     * object is one preset.
     */
    @Immutable
    public object Style {

        /**
         * The defaults are transparent colours, NO_SHADOW, NO_GRADIENT, NOTHING images, zero
         * opacity and the bypass colour key, so any member a style does not override contributes
         * an empty or transparent value.
         */
        @Immutable
        public open class BaseStyle {

            public open val idleFillColor: Color = Color.Transparent

            public open val hoveredFillColor: Color = Color.Transparent

            public open val focusedFillColor: Color = Color.Transparent

            public open val touchedFillColor: Color = Color.Transparent

            /**
             * Example: Nindi.fillColorByState(TouchState.Hovered) returns Color(0xFFF93E6F) and
             * TouchState.Idle returns DsColor.madrid.color. Like the size lambdas, it reads the
             * override at call time.
             */
            public val fillColorByState: (TouchState) -> Color = { state: TouchState ->
                when (state) {
                    TouchState.Idle -> idleFillColor
                    TouchState.Touched -> touchedFillColor
                    TouchState.Focused -> focusedFillColor
                    TouchState.Hovered -> hoveredFillColor
                }
            }

            public open val idleShadow: DsShadow = DsShadow.NO_SHADOW

            public open val hoveredShadow: DsShadow = DsShadow.NO_SHADOW

            public open val focusedShadow: DsShadow = DsShadow.NO_SHADOW

            public open val touchedShadow: DsShadow = DsShadow.NO_SHADOW

            public val shadowByState: (TouchState) -> DsShadow = { state: TouchState ->
                when (state) {
                    TouchState.Idle -> idleShadow
                    TouchState.Touched -> touchedShadow
                    TouchState.Focused -> focusedShadow
                    TouchState.Hovered -> hoveredShadow
                }
            }

            public open val bgOverlayStrokeColor: Color = Color.Transparent

            public open val bgOverlayFillImageColorKey: SoleaColors = SoleaColors.bypass

            public open val bgOverlayFillImageData: SoleaTypedItem = SoleaTypedItem.NOTHING

            public open val bgOverlayFillGradient: DsGradient = DsGradient.NO_GRADIENT

            public open val bgOverlayCorner1ImageData: SoleaTypedItem = SoleaTypedItem.NOTHING

            public open val bgOverlayCorner2ImageData: SoleaTypedItem = SoleaTypedItem.NOTHING

            /**
             * Every style sets all four overlay opacities to 1f, so bgOverlayOpacityByState
             * returns 1f for any state in every shown style.
             */
            public open val idleBgOverlayOpacity: Float = 0f

            public open val hoveredBgOverlayOpacity: Float = 0f

            public open val focusedBgOverlayOpacity: Float = 0f

            public open val touchedBgOverlayOpacity: Float = 0f

            public val bgOverlayOpacityByState: (TouchState) -> Float = { state: TouchState ->
                when (state) {
                    TouchState.Idle -> idleBgOverlayOpacity
                    TouchState.Touched -> touchedBgOverlayOpacity
                    TouchState.Focused -> focusedBgOverlayOpacity
                    TouchState.Hovered -> hoveredBgOverlayOpacity
                }
            }

            public open val idleCaptionTextColor: Color = Color.Transparent

            public open val hoveredCaptionTextColor: Color = Color.Transparent

            public open val focusedCaptionTextColor: Color = Color.Transparent

            public open val touchedCaptionTextColor: Color = Color.Transparent

            public val captionTextColorByState: (TouchState) -> Color = { state: TouchState ->
                when (state) {
                    TouchState.Idle -> idleCaptionTextColor
                    TouchState.Touched -> touchedCaptionTextColor
                    TouchState.Focused -> focusedCaptionTextColor
                    TouchState.Hovered -> hoveredCaptionTextColor
                }
            }

            /**
             * Every style except Haesh resolves all four icon keys to bypass, because each copies
             * bypass from bgOverlayFillImageColorKey; Haesh uses white.
             */
            public open val idleIconColorKey: SoleaColors = SoleaColors.bypass

            public open val hoveredIconColorKey: SoleaColors = SoleaColors.bypass

            public open val focusedIconColorKey: SoleaColors = SoleaColors.bypass

            public open val touchedIconColorKey: SoleaColors = SoleaColors.bypass

            public val iconColorKeyByState: (TouchState) -> SoleaColors = { state: TouchState ->
                when (state) {
                    TouchState.Idle -> idleIconColorKey
                    TouchState.Touched -> touchedIconColorKey
                    TouchState.Focused -> focusedIconColorKey
                    TouchState.Hovered -> hoveredIconColorKey
                }
            }
        }

        /**
         * Nindi is the only style with shadows, a non-transparent stroke colour and corner images.
         * Its overlay pairs a gradient with the two corner images, while its fill image stays
         * NOTHING.
         */
        @Immutable
        public object Nindi : BaseStyle() {

            public override val idleFillColor: Color = DsColor.madrid.color

            /**
             * Compose's Color(Long) reads the hex as ARGB, so the leading byte is alpha. Each
             * state's shadow is built as its own anonymous DsShadow holding the same four values.
             */
            public override val idleShadow: DsShadow = object : DsShadow() {
                override val color: Color = Color(0x51F30745)

                override val offsetX: Dp = 0.dp

                override val offsetY: Dp = 8.dp

                override val blurRadius: Dp = 32.dp
            }

            public override val bgOverlayStrokeColor: Color = Color(0x28FFFFFF)

            public override val bgOverlayFillGradient: DsGradient = object : DsGradient() {
                // The start and end points share y 0.5 and differ only in x.
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)

                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)

                override val angle: Float = 90f

                // The leading 00 is zero alpha, so the gradient starts fully transparent and ends
                // at DsColor.pattani.color.
                override val startColor: Color = Color(0x009E0B32)

                override val endColor: Color = DsColor.pattani.color
            }

            public override val bgOverlayCorner1ImageData: SoleaTypedItem = SoleaTypedItem.teaserTileTopLeftCorner_s2

            public override val bgOverlayCorner2ImageData: SoleaTypedItem = SoleaTypedItem.teaserTileBottomRightCorner_s2

            /**
             * Hovered, focused and touched repeat idle's shadow values in separate objects, so
             * shadowByState returns equal values for every state; editing one object leaves the
             * others unchanged.
             */
            override val focusedShadow: DsShadow = object : DsShadow() {
                override val color: Color = Color(0x51F30745)

                override val offsetX: Dp = 0.dp

                override val offsetY: Dp = 8.dp

                override val blurRadius: Dp = 32.dp
            }

            override val touchedShadow: DsShadow = object : DsShadow() {
                override val color: Color = Color(0x51F30745)

                override val offsetX: Dp = 0.dp

                override val offsetY: Dp = 8.dp

                override val blurRadius: Dp = 32.dp
            }

            override val hoveredShadow: DsShadow = object : DsShadow() {
                override val color: Color = Color(0x51F30745)

                override val offsetX: Dp = 0.dp

                override val offsetY: Dp = 8.dp

                override val blurRadius: Dp = 32.dp
            }

            /**
             * bgOverlayFillImageColorKey has to stay above the icon keys below, because they copy
             * it during initialization.
             */
            override val bgOverlayFillImageData: SoleaTypedItem = SoleaTypedItem.NOTHING

            override val bgOverlayFillImageColorKey: SoleaColors = SoleaColors.bypass

            /**
             * fillColorByState gives hovered and focused the same colour, touched its own colour,
             * and idle DsColor.madrid.color.
             */
            override val hoveredFillColor: Color = Color(0xFFF93E6F)

            override val focusedFillColor: Color = Color(0xFFF93E6F)

            override val hoveredBgOverlayOpacity: Float = 1f

            override val focusedBgOverlayOpacity: Float = 1f

            override val touchedBgOverlayOpacity: Float = 1f

            override val idleBgOverlayOpacity: Float = 1f

            override val touchedFillColor: Color = Color(0xFFCB063A)

            /**
             * Each icon key is copied once, at initialization, from bgOverlayFillImageColorKey
             * declared above. If these lines moved above it, they would read its field before that
             * field is set.
             */
            override val idleIconColorKey: SoleaColors = bgOverlayFillImageColorKey

            override val hoveredIconColorKey: SoleaColors = bgOverlayFillImageColorKey

            override val touchedIconColorKey: SoleaColors = bgOverlayFillImageColorKey

            override val focusedIconColorKey: SoleaColors = bgOverlayFillImageColorKey

            /**
             * Every style uses DsColor.sofia.color for all four caption states, so
             * captionTextColorByState returns that colour for any state and any style.
             */
            override val idleCaptionTextColor: Color = DsColor.sofia.color

            override val hoveredCaptionTextColor: Color = DsColor.sofia.color

            override val focusedCaptionTextColor: Color = DsColor.sofia.color

            override val touchedCaptionTextColor: Color = DsColor.sofia.color
        }

        /**
         * Malvis, Selvires and Faisi share the same four fill colours, no shadows, a transparent
         * stroke and no corner images. They differ only in the overlay: Malvis uses a gradient,
         * Selvires the pattern_b fill image and Faisi pattern_a.
         */
        @Immutable
        public object Malvis : BaseStyle() {

            public override val bgOverlayFillGradient: DsGradient = object : DsGradient() {
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)

                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)

                override val angle: Float = 90f

                // Again a zero-alpha start colour, so the overlay fades from transparent into
                // DsColor.berbera.color.
                override val startColor: Color = Color(0x00312B45)

                override val endColor: Color = DsColor.berbera.color
            }

            public override val bgOverlayStrokeColor: Color = Color.Transparent

            public override val bgOverlayFillImageData: SoleaTypedItem = SoleaTypedItem.NOTHING

            public override val bgOverlayFillImageColorKey: SoleaColors = SoleaColors.bypass

            public override val bgOverlayCorner1ImageData: SoleaTypedItem = SoleaTypedItem.NOTHING

            public override val bgOverlayCorner2ImageData: SoleaTypedItem = SoleaTypedItem.NOTHING

            override val idleFillColor: Color = DsColor.varna.color

            override val hoveredFillColor: Color = Color(0xFF231F34)

            override val focusedFillColor: Color = Color(0xFF231F34)

            override val touchedFillColor: Color = Color(0xFF191524)

            override val idleShadow: DsShadow = DsShadow.NO_SHADOW

            override val hoveredShadow: DsShadow = DsShadow.NO_SHADOW

            override val focusedShadow: DsShadow = DsShadow.NO_SHADOW

            override val touchedShadow: DsShadow = DsShadow.NO_SHADOW

            override val idleBgOverlayOpacity: Float = 1.0f

            override val hoveredBgOverlayOpacity: Float = 1.0f

            override val focusedBgOverlayOpacity: Float = 1.0f

            override val touchedBgOverlayOpacity: Float = 1.0f

            /**
             * The same initialization-order rule as in Nindi applies: the fill image key is
             * declared first and the copies come after it.
             */
            override val idleIconColorKey: SoleaColors = bgOverlayFillImageColorKey

            override val hoveredIconColorKey: SoleaColors = bgOverlayFillImageColorKey

            override val touchedIconColorKey: SoleaColors = bgOverlayFillImageColorKey

            override val focusedIconColorKey: SoleaColors = bgOverlayFillImageColorKey

            override val idleCaptionTextColor: Color = DsColor.sofia.color

            override val hoveredCaptionTextColor: Color = DsColor.sofia.color

            override val focusedCaptionTextColor: Color = DsColor.sofia.color

            override val touchedCaptionTextColor: Color = DsColor.sofia.color
        }

        /**
         * Haesh is the only style with no overlay content at all (no gradient, fill image or
         * corner images). Its icon key is fixed to white, and its hovered, focused and touched
         * fills differ from the other dark styles.
         */
        @Immutable
        public object Haesh : BaseStyle() {

            public override val idleFillColor: Color = DsColor.varna.color

            public override val bgOverlayStrokeColor: Color = Color.Transparent

            public override val bgOverlayFillImageData: SoleaTypedItem = SoleaTypedItem.NOTHING

            public override val bgOverlayFillImageColorKey: SoleaColors = SoleaColors.bypass

            public override val bgOverlayFillGradient: DsGradient = DsGradient.NO_GRADIENT

            public override val bgOverlayCorner1ImageData: SoleaTypedItem = SoleaTypedItem.NOTHING

            public override val bgOverlayCorner2ImageData: SoleaTypedItem = SoleaTypedItem.NOTHING

            override val hoveredFillColor: Color = Color(0xFF28233B)

            override val focusedBgOverlayOpacity: Float = 1f

            override val hoveredBgOverlayOpacity: Float = 1f

            override val idleBgOverlayOpacity: Float = 1f

            override val touchedBgOverlayOpacity: Float = 1f

            /**
             * A literal white key, not a copy of bgOverlayFillImageColorKey, so changing the fill
             * key would not change the icon colour here.
             */
            override val idleIconColorKey: SoleaColors = SoleaColors.white

            override val touchedIconColorKey: SoleaColors = SoleaColors.white

            override val hoveredIconColorKey: SoleaColors = SoleaColors.white

            override val focusedIconColorKey: SoleaColors = SoleaColors.white

            override val idleCaptionTextColor: Color = DsColor.sofia.color

            override val hoveredCaptionTextColor: Color = DsColor.sofia.color

            override val focusedCaptionTextColor: Color = DsColor.sofia.color

            override val touchedCaptionTextColor: Color = DsColor.sofia.color

            override val idleShadow: DsShadow = DsShadow.NO_SHADOW

            override val hoveredShadow: DsShadow = DsShadow.NO_SHADOW

            override val focusedShadow: DsShadow = DsShadow.NO_SHADOW

            override val touchedShadow: DsShadow = DsShadow.NO_SHADOW

            override val focusedFillColor: Color = Color(0xFF28233B)

            override val touchedFillColor: Color = Color(0xFF161321)
        }

        @Immutable
        public object Selvires : BaseStyle() {

            public override val bgOverlayStrokeColor: Color = Color.Transparent

            /**
             * Selvires uses pattern_b where Faisi uses pattern_a, and both leave the gradient at
             * NO_GRADIENT.
             */
            public override val bgOverlayFillImageData: SoleaTypedItem = SoleaTypedItem.teaserTilePattern_b

            public override val bgOverlayFillImageColorKey: SoleaColors = SoleaColors.bypass

            public override val bgOverlayFillGradient: DsGradient = DsGradient.NO_GRADIENT

            public override val bgOverlayCorner1ImageData: SoleaTypedItem = SoleaTypedItem.NOTHING

            public override val bgOverlayCorner2ImageData: SoleaTypedItem = SoleaTypedItem.NOTHING

            override val idleFillColor: Color = DsColor.varna.color

            override val hoveredFillColor: Color = Color(0xFF231F34)

            override val focusedFillColor: Color = Color(0xFF231F34)

            override val touchedFillColor: Color = Color(0xFF191524)

            override val idleShadow: DsShadow = DsShadow.NO_SHADOW

            override val hoveredShadow: DsShadow = DsShadow.NO_SHADOW

            override val focusedShadow: DsShadow = DsShadow.NO_SHADOW

            override val touchedShadow: DsShadow = DsShadow.NO_SHADOW

            override val idleBgOverlayOpacity: Float = 1.0f

            override val hoveredBgOverlayOpacity: Float = 1.0f

            override val focusedBgOverlayOpacity: Float = 1.0f

            override val touchedBgOverlayOpacity: Float = 1.0f

            /**
             * bgOverlayFillImageColorKey is declared above, so these copies see bypass.
             */
            override val idleIconColorKey: SoleaColors = bgOverlayFillImageColorKey

            override val hoveredIconColorKey: SoleaColors = bgOverlayFillImageColorKey

            override val touchedIconColorKey: SoleaColors = bgOverlayFillImageColorKey

            override val focusedIconColorKey: SoleaColors = bgOverlayFillImageColorKey

            override val idleCaptionTextColor: Color = DsColor.sofia.color

            override val hoveredCaptionTextColor: Color = DsColor.sofia.color

            override val focusedCaptionTextColor: Color = DsColor.sofia.color

            override val touchedCaptionTextColor: Color = DsColor.sofia.color
        }

        /**
         * Faisi declares its members in a different order from Selvires but holds the same values
         * except the fill image.
         */
        @Immutable
        public object Faisi : BaseStyle() {

            public override val bgOverlayFillImageData: SoleaTypedItem = SoleaTypedItem.teaserTilePattern_a

            public override val bgOverlayFillImageColorKey: SoleaColors = SoleaColors.bypass

            public override val bgOverlayStrokeColor: Color = Color.Transparent

            public override val bgOverlayCorner1ImageData: SoleaTypedItem = SoleaTypedItem.NOTHING

            public override val bgOverlayCorner2ImageData: SoleaTypedItem = SoleaTypedItem.NOTHING

            public override val bgOverlayFillGradient: DsGradient = DsGradient.NO_GRADIENT

            override val idleFillColor: Color = DsColor.varna.color

            override val hoveredFillColor: Color = Color(0xFF231F34)

            override val idleShadow: DsShadow = DsShadow.NO_SHADOW

            override val hoveredShadow: DsShadow = DsShadow.NO_SHADOW

            override val focusedShadow: DsShadow = DsShadow.NO_SHADOW

            override val touchedShadow: DsShadow = DsShadow.NO_SHADOW

            override val touchedFillColor: Color = Color(0xFF191524)

            override val focusedFillColor: Color = Color(0xFF231F34)

            override val idleBgOverlayOpacity: Float = 1.0f

            override val hoveredBgOverlayOpacity: Float = 1.0f

            override val focusedBgOverlayOpacity: Float = 1.0f

            override val touchedBgOverlayOpacity: Float = 1.0f

            /**
             * The fill image key is set near the top of this object, so these copies read bypass
             * rather than an unset field.
             */
            override val idleIconColorKey: SoleaColors = bgOverlayFillImageColorKey

            override val hoveredIconColorKey: SoleaColors = bgOverlayFillImageColorKey

            override val focusedIconColorKey: SoleaColors = bgOverlayFillImageColorKey

            override val touchedIconColorKey: SoleaColors = bgOverlayFillImageColorKey

            override val idleCaptionTextColor: Color = DsColor.sofia.color

            override val hoveredCaptionTextColor: Color = DsColor.sofia.color

            override val focusedCaptionTextColor: Color = DsColor.sofia.color

            override val touchedCaptionTextColor: Color = DsColor.sofia.color
        }

        /**
         * Lists the five styles in declaration order and is built on first access; a new style
         * appears in this array only once it is added here.
         */
        public val all: Array<DsTeaserTile.Style.BaseStyle> by lazy {
            arrayOf(
                Nindi,
                Malvis,
                Haesh,
                Selvires,
                Faisi,
            )
        }
    }

    /**
     * Wide overrides every open member of Narrow with the value Narrow already uses, so wide and
     * narrow currently return the same tokens. Because each member is overridden, a later change
     * to a Narrow default does not reach Wide.
     */
    @Immutable
    public object Wide : DsTeaserTile.Narrow() {

        /**
         * This key is declared before bgOverlayCorner2ImageColorKey, which copies it during Wide's
         * initialization.
         */
        public override val bgOverlayCorner1ImageColorKey: SoleaColors = SoleaColors.bypass

        public override val bgOverlayCorner1ImageGravityX: String = "start"

        public override val bgOverlayCorner1ImageGravityY: String = "start"

        public override val bgOverlayCorner2ImageColorKey: SoleaColors = bgOverlayCorner1ImageColorKey

        public override val bgOverlayCorner2ImageGravityX: String = "end"

        public override val bgOverlayCorner2ImageGravityY: String = "end"

        /**
         * The inherited transitionDurationByState reads these overrides on Wide, giving 200 for
         * every state.
         */
        public override val focusedTransitionDuration: Int = 200

        public override val hoveredTransitionDuration: Int = 200

        public override val idleTransitionDuration: Int = 200

        override val subCaptionOffsetTop: Dp = 4.dp

        override val textSectionGravityY: String = "center"

        override val subCaptionTextColor: Color = DsColor.axum.color

        /**
         * This override is declared last, but the lambda reads it only when called, so its
         * position does not matter, unlike the copied colour keys.
         */
        override val touchedTransitionDuration: Int = 200
    }
}
