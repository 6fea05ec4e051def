/*
 * Holds design tokens grouped under DsPackagePillar: opacity and transition durations in Narrow
 * and Wide, colors for a box with its texts and icon in BoxStyle, and notice text colors in
 * NoticeMode. Callers pick a variant, either by direct reference or by its string key in an all
 * map. They then pass the current enabled flag and TouchState to one of the ByState lambdas, which
 * returns the matching token. Each lambda reads the properties of its own object when invoked, so
 * a subclass override such as Default or Emphasized is what it returns. Every member is a val, and
 * no member changes after construction.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
public object DsPackagePillar {
    /**
     * Created on first access and then reused. It is a plain Narrow instance, so it returns the
     * base-class numbers declared in Narrow.
     */
    public val narrow: Narrow by lazy { Narrow() }
    /**
     * Typed as Narrow so callers can treat both variants alike. It hands out the Wide singleton,
     * whose overrides hold the same numbers as Narrow, so narrow and wide give identical results.
     */
    public val wide: Narrow by lazy { Wide }

    /**
     * Opacity and transition duration tokens.
     */
    @Immutable
    public open class Narrow {

        /**
         * 32f / 100f evaluates to 0.32, the value opacityByState(false) returns.
         */
        public open val disabledOpacity: Float = 32f / 100f

        /**
         * Full opacity, the value opacityByState(true) returns.
         */
        public open val enabledOpacity: Float = 1f

        /**
         * Durations are plain Ints with no unit in their type. Focused, hovered and touched all
         * use 80.
         */
        public open val focusedTransitionDuration: Int = 80

        public open val hoveredTransitionDuration: Int = 80

        /**
         * Idle is the only state with a different duration, 400 against 80 for the other three.
         */
        public open val idleTransitionDuration: Int = 400

        /**
         * Also the fallback that transitionDurationByState uses for a TouchState outside the four
         * it names.
         */
        public open val touchedTransitionDuration: Int = 80

        /**
         * Maps a TouchState to its duration by reading the open properties each time it is
         * invoked, so a subclass that overrides one duration changes the result without redefining
         * this lambda. Example: Idle gives idleTransitionDuration, 400 in Narrow, while any state
         * not listed falls to the touched value, 80.
         */
        public open val transitionDurationByState: (TouchState) -> Int =
            { state ->
                when (state) {
                    TouchState.Idle -> idleTransitionDuration
                    TouchState.Focused -> focusedTransitionDuration
                    TouchState.Touched -> touchedTransitionDuration
                    TouchState.Hovered -> hoveredTransitionDuration
                    else -> touchedTransitionDuration
                }
            }

        /**
         * Chooses enabledOpacity for true and disabledOpacity for false, so
         * narrow.opacityByState(false) gives 0.32.
         */
        public open val opacityByState: (Boolean) -> Float =
            { enabled ->
                when (enabled) {
                    true -> enabledOpacity
                    false -> disabledOpacity
                    else -> enabledOpacity
                }
            }
    }

    @Immutable
    public object Wide : Narrow() {

        /**
         * Every override in Wide repeats the Narrow number: 0.32 disabled, 1 enabled, 80 for
         * focused, hovered and touched, and 400 for idle. Wide inherits both lambdas, which read
         * these overrides when called.
         */
        public override val disabledOpacity: Float = 32f / 100f

        public override val enabledOpacity: Float = 1f

        public override val focusedTransitionDuration: Int = 80

        public override val hoveredTransitionDuration: Int = 80

        public override val idleTransitionDuration: Int = 400

        public override val touchedTransitionDuration: Int = 80
    }

    /**
     * Groups the box color variants: a string-keyed registry plus one BaseBoxStyle subclass per
     * variant.
     */
    @Immutable
    public object BoxStyle {

        /**
         * Maps the two variant names to their singletons, building the map on first access.
         * Looking up any other key with get returns null, so callers need their own fallback.
         */
        public val all: Map<String, BaseBoxStyle> by lazy {
            mapOf(
                "default" to Default,
                "samsung" to Samsung,
            )
        }

        /**
         * Declares 56 tokens, one for each combination of enabled flag (2), TouchState (Idle,
         * Focused, Hovered, Touched) and element (box fill, CTA text, extra text, icon color key,
         * icon opacity, subtitle text, title text). It also declares seven lambdas, one per
         * element, each picking among that element's eight values.
         */
        @Immutable
        public open class BaseBoxStyle {

            /**
             * Start of a chain in which each later Color default copies the Color declared just
             * before it. As a result, a bare BaseBoxStyle resolves every color to
             * Color.Transparent.
             */
            public open val disabledFocusedBoxFillColor: Color = Color.Transparent

            /**
             * Copies the fill above in the base class, while both variants override it with
             * DsColor.sofia.color.
             */
            public open val disabledFocusedCtaTextColor: Color = disabledFocusedBoxFillColor

            public open val disabledFocusedExtraTextColor: Color = disabledFocusedCtaTextColor

            /**
             * The icon color is stored as a SoleaColors value rather than a Color, and the default
             * is SoleaColors.bypass.
             */
            public open val disabledFocusedIconColorKey: SoleaColors = SoleaColors.bypass

            /**
             * Icon opacities are literal zeros rather than links in a chain, so a subclass must
             * override each one on its own.
             */
            public open val disabledFocusedIconOpacity: Float = 0f

            public open val disabledFocusedSubtitleTextColor: Color = disabledFocusedExtraTextColor

            public open val disabledFocusedTitleTextColor: Color = disabledFocusedSubtitleTextColor

            /**
             * The hovered block starts from the last focused value, so the color chain runs
             * unbroken through every disabled and enabled color token.
             */
            public open val disabledHoveredBoxFillColor: Color = disabledFocusedTitleTextColor

            public open val disabledHoveredCtaTextColor: Color = disabledHoveredBoxFillColor

            public open val disabledHoveredExtraTextColor: Color = disabledHoveredCtaTextColor

            /**
             * Icon keys form a separate chain in which each state's key copies the previous
             * state's key. In the base class every key is therefore SoleaColors.bypass.
             */
            public open val disabledHoveredIconColorKey: SoleaColors = disabledFocusedIconColorKey

            public open val disabledHoveredIconOpacity: Float = 0f

            public open val disabledHoveredSubtitleTextColor: Color = disabledHoveredExtraTextColor

            public open val disabledHoveredTitleTextColor: Color = disabledHoveredSubtitleTextColor

            public open val disabledIdleBoxFillColor: Color = disabledHoveredTitleTextColor

            public open val disabledIdleCtaTextColor: Color = disabledIdleBoxFillColor

            public open val disabledIdleExtraTextColor: Color = disabledIdleCtaTextColor

            public open val disabledIdleIconColorKey: SoleaColors = disabledHoveredIconColorKey

            public open val disabledIdleIconOpacity: Float = 0f

            public open val disabledIdleSubtitleTextColor: Color = disabledIdleExtraTextColor

            public open val disabledIdleTitleTextColor: Color = disabledIdleSubtitleTextColor

            public open val disabledTouchedBoxFillColor: Color = disabledIdleTitleTextColor

            public open val disabledTouchedCtaTextColor: Color = disabledTouchedBoxFillColor

            public open val disabledTouchedExtraTextColor: Color = disabledTouchedCtaTextColor

            public open val disabledTouchedIconColorKey: SoleaColors = disabledIdleIconColorKey

            public open val disabledTouchedIconOpacity: Float = 0f

            public open val disabledTouchedSubtitleTextColor: Color = disabledTouchedExtraTextColor

            public open val disabledTouchedTitleTextColor: Color = disabledTouchedSubtitleTextColor

            /**
             * The enabled block continues the same chain from the last disabled value, so in the
             * base class enabled and disabled colors are identical.
             */
            public open val enabledFocusedBoxFillColor: Color = disabledTouchedTitleTextColor

            public open val enabledFocusedCtaTextColor: Color = enabledFocusedBoxFillColor

            public open val enabledFocusedExtraTextColor: Color = enabledFocusedCtaTextColor

            public open val enabledFocusedIconColorKey: SoleaColors = disabledTouchedIconColorKey

            public open val enabledFocusedIconOpacity: Float = 0f

            public open val enabledFocusedSubtitleTextColor: Color = enabledFocusedExtraTextColor

            public open val enabledFocusedTitleTextColor: Color = enabledFocusedSubtitleTextColor

            public open val enabledHoveredBoxFillColor: Color = enabledFocusedTitleTextColor

            public open val enabledHoveredCtaTextColor: Color = enabledHoveredBoxFillColor

            public open val enabledHoveredExtraTextColor: Color = enabledHoveredCtaTextColor

            public open val enabledHoveredIconColorKey: SoleaColors = enabledFocusedIconColorKey

            public open val enabledHoveredIconOpacity: Float = 0f

            public open val enabledHoveredSubtitleTextColor: Color = enabledHoveredExtraTextColor

            public open val enabledHoveredTitleTextColor: Color = enabledHoveredSubtitleTextColor

            public open val enabledIdleBoxFillColor: Color = enabledHoveredTitleTextColor

            public open val enabledIdleCtaTextColor: Color = enabledIdleBoxFillColor

            public open val enabledIdleExtraTextColor: Color = enabledIdleCtaTextColor

            public open val enabledIdleIconColorKey: SoleaColors = enabledHoveredIconColorKey

            public open val enabledIdleIconOpacity: Float = 0f

            public open val enabledIdleSubtitleTextColor: Color = enabledIdleExtraTextColor

            public open val enabledIdleTitleTextColor: Color = enabledIdleSubtitleTextColor

            public open val enabledTouchedBoxFillColor: Color = enabledIdleTitleTextColor

            public open val enabledTouchedCtaTextColor: Color = enabledTouchedBoxFillColor

            public open val enabledTouchedExtraTextColor: Color = enabledTouchedCtaTextColor

            public open val enabledTouchedIconColorKey: SoleaColors = enabledIdleIconColorKey

            public open val enabledTouchedIconOpacity: Float = 0f

            public open val enabledTouchedSubtitleTextColor: Color = enabledTouchedExtraTextColor

            public open val enabledTouchedTitleTextColor: Color = enabledTouchedSubtitleTextColor

            /**
             * Picks the box fill by testing the eight enabled/state combinations in order, and the
             * first match wins. Example: (false, Hovered) gives disabledHoveredBoxFillColor. A
             * state outside the four listed reaches else, which returns the enabled touched fill
             * even when enabled is false.
             */
            public open val boxFillColorByState: (Boolean, TouchState) -> Color =
                { enabled, state ->
                    when {
                        !enabled && state == TouchState.Idle -> disabledIdleBoxFillColor
                        !enabled && state == TouchState.Focused -> disabledFocusedBoxFillColor
                        !enabled && state == TouchState.Touched -> disabledTouchedBoxFillColor
                        !enabled && state == TouchState.Hovered -> disabledHoveredBoxFillColor
                        enabled && state == TouchState.Idle -> enabledIdleBoxFillColor
                        enabled && state == TouchState.Focused -> enabledFocusedBoxFillColor
                        enabled && state == TouchState.Touched -> enabledTouchedBoxFillColor
                        enabled && state == TouchState.Hovered -> enabledHoveredBoxFillColor
                        else -> enabledTouchedBoxFillColor
                    }
                }

            /**
             * Same eight-way selection for the CTA text. In both variants every combination yields
             * DsColor.sofia.color, so the CTA text does not change with state.
             */
            public open val ctaTextColorByState: (Boolean, TouchState) -> Color =
                { enabled, state ->
                    when {
                        !enabled && state == TouchState.Idle -> disabledIdleCtaTextColor
                        !enabled && state == TouchState.Focused -> disabledFocusedCtaTextColor
                        !enabled && state == TouchState.Touched -> disabledTouchedCtaTextColor
                        !enabled && state == TouchState.Hovered -> disabledHoveredCtaTextColor
                        enabled && state == TouchState.Idle -> enabledIdleCtaTextColor
                        enabled && state == TouchState.Focused -> enabledFocusedCtaTextColor
                        enabled && state == TouchState.Touched -> enabledTouchedCtaTextColor
                        enabled && state == TouchState.Hovered -> enabledHoveredCtaTextColor
                        else -> enabledTouchedCtaTextColor
                    }
                }

            /**
             * Same selection for the extra text. Both variants use one literal Color for all eight
             * combinations.
             */
            public open val extraTextColorByState: (Boolean, TouchState) -> Color =
                { enabled, state ->
                    when {
                        !enabled && state == TouchState.Idle -> disabledIdleExtraTextColor
                        !enabled && state == TouchState.Focused -> disabledFocusedExtraTextColor
                        !enabled && state == TouchState.Touched -> disabledTouchedExtraTextColor
                        !enabled && state == TouchState.Hovered -> disabledHoveredExtraTextColor
                        enabled && state == TouchState.Idle -> enabledIdleExtraTextColor
                        enabled && state == TouchState.Focused -> enabledFocusedExtraTextColor
                        enabled && state == TouchState.Touched -> enabledTouchedExtraTextColor
                        enabled && state == TouchState.Hovered -> enabledHoveredExtraTextColor
                        else -> enabledTouchedExtraTextColor
                    }
                }

            /**
             * Returns a SoleaColors value, not a Color. Both variants answer SoleaColors.white in
             * every case, so among the icon tokens only iconOpacityByState varies.
             */
            public open val iconColorKeyByState: (Boolean, TouchState) -> SoleaColors =
                { enabled, state ->
                    when {
                        !enabled && state == TouchState.Idle -> disabledIdleIconColorKey
                        !enabled && state == TouchState.Focused -> disabledFocusedIconColorKey
                        !enabled && state == TouchState.Touched -> disabledTouchedIconColorKey
                        !enabled && state == TouchState.Hovered -> disabledHoveredIconColorKey
                        enabled && state == TouchState.Idle -> enabledIdleIconColorKey
                        enabled && state == TouchState.Focused -> enabledFocusedIconColorKey
                        enabled && state == TouchState.Touched -> enabledTouchedIconColorKey
                        enabled && state == TouchState.Hovered -> enabledHoveredIconColorKey
                        else -> enabledTouchedIconColorKey
                    }
                }

            /**
             * Example in Default: (true, Idle) gives 0.24, while (true, Focused), (true, Hovered)
             * and (true, Touched) give 0.40. Every disabled state gives 0.24, and the else branch
             * gives enabledTouchedIconOpacity, 0.40.
             */
            public open val iconOpacityByState: (Boolean, TouchState) -> Float =
                { enabled, state ->
                    when {
                        !enabled && state == TouchState.Idle -> disabledIdleIconOpacity
                        !enabled && state == TouchState.Focused -> disabledFocusedIconOpacity
                        !enabled && state == TouchState.Touched -> disabledTouchedIconOpacity
                        !enabled && state == TouchState.Hovered -> disabledHoveredIconOpacity
                        enabled && state == TouchState.Idle -> enabledIdleIconOpacity
                        enabled && state == TouchState.Focused -> enabledFocusedIconOpacity
                        enabled && state == TouchState.Touched -> enabledTouchedIconOpacity
                        enabled && state == TouchState.Hovered -> enabledHoveredIconOpacity
                        else -> enabledTouchedIconOpacity
                    }
                }

            /**
             * Subtitle selection. All eight values are DsColor.sofia.color in both variants.
             */
            public open val subtitleTextColorByState: (Boolean, TouchState) -> Color =
                { enabled, state ->
                    when {
                        !enabled && state == TouchState.Idle -> disabledIdleSubtitleTextColor
                        !enabled && state == TouchState.Focused -> disabledFocusedSubtitleTextColor
                        !enabled && state == TouchState.Touched -> disabledTouchedSubtitleTextColor
                        !enabled && state == TouchState.Hovered -> disabledHoveredSubtitleTextColor
                        enabled && state == TouchState.Idle -> enabledIdleSubtitleTextColor
                        enabled && state == TouchState.Focused -> enabledFocusedSubtitleTextColor
                        enabled && state == TouchState.Touched -> enabledTouchedSubtitleTextColor
                        enabled && state == TouchState.Hovered -> enabledHoveredSubtitleTextColor
                        else -> enabledTouchedSubtitleTextColor
                    }
                }

            /**
             * Title selection with the same order of tests. Because each branch reads its own
             * property, overriding one title token changes only that combination.
             */
            public open val titleTextColorByState: (Boolean, TouchState) -> Color =
                { enabled, state ->
                    when {
                        !enabled && state == TouchState.Idle -> disabledIdleTitleTextColor
                        !enabled && state == TouchState.Focused -> disabledFocusedTitleTextColor
                        !enabled && state == TouchState.Touched -> disabledTouchedTitleTextColor
                        !enabled && state == TouchState.Hovered -> disabledHoveredTitleTextColor
                        enabled && state == TouchState.Idle -> enabledIdleTitleTextColor
                        enabled && state == TouchState.Focused -> enabledFocusedTitleTextColor
                        enabled && state == TouchState.Touched -> enabledTouchedTitleTextColor
                        enabled && state == TouchState.Hovered -> enabledHoveredTitleTextColor
                        else -> enabledTouchedTitleTextColor
                    }
                }
        }

        /**
         * Overrides all 56 tokens, so the getters never return the base chain values. Only the box
         * fill and icon opacity vary with state; every text color and icon key is fixed.
         */
        @Immutable
        public object Default : BaseBoxStyle() {

            /**
             * DsColor.varna.color fills the box in all four disabled states and in enabled idle.
             */
            public override val disabledFocusedBoxFillColor: Color = DsColor.varna.color

            public override val disabledFocusedCtaTextColor: Color = DsColor.sofia.color

            /**
             * This literal Color is the extra text color for every combination in both variants.
             * Changing it in one place leaves the other 15 as they are.
             */
            public override val disabledFocusedExtraTextColor: Color = Color(3087007743)

            public override val disabledFocusedIconColorKey: SoleaColors = SoleaColors.white

            /**
             * 24f / 100f is 0.24. Disabled icons use it in all four states, and enabled idle uses
             * it too.
             */
            public override val disabledFocusedIconOpacity: Float = 24f / 100f

            public override val disabledFocusedSubtitleTextColor: Color = DsColor.sofia.color

            public override val disabledFocusedTitleTextColor: Color = DsColor.sofia.color

            public override val disabledHoveredBoxFillColor: Color = DsColor.varna.color

            public override val disabledHoveredCtaTextColor: Color = DsColor.sofia.color

            public override val disabledHoveredExtraTextColor: Color = Color(3087007743)

            public override val disabledHoveredIconColorKey: SoleaColors = SoleaColors.white

            public override val disabledHoveredIconOpacity: Float = 24f / 100f

            public override val disabledHoveredSubtitleTextColor: Color = DsColor.sofia.color

            public override val disabledHoveredTitleTextColor: Color = DsColor.sofia.color

            public override val disabledIdleBoxFillColor: Color = DsColor.varna.color

            public override val disabledIdleCtaTextColor: Color = DsColor.sofia.color

            public override val disabledIdleExtraTextColor: Color = Color(3087007743)

            public override val disabledIdleIconColorKey: SoleaColors = SoleaColors.white

            public override val disabledIdleIconOpacity: Float = 24f / 100f

            public override val disabledIdleSubtitleTextColor: Color = DsColor.sofia.color

            public override val disabledIdleTitleTextColor: Color = DsColor.sofia.color

            public override val disabledTouchedBoxFillColor: Color = DsColor.varna.color

            public override val disabledTouchedCtaTextColor: Color = DsColor.sofia.color

            public override val disabledTouchedExtraTextColor: Color = Color(3087007743)

            public override val disabledTouchedIconColorKey: SoleaColors = SoleaColors.white

            public override val disabledTouchedIconOpacity: Float = 24f / 100f

            public override val disabledTouchedSubtitleTextColor: Color = DsColor.sofia.color

            public override val disabledTouchedTitleTextColor: Color = DsColor.sofia.color

            /**
             * Enabled focused and hovered share this literal fill, which differs from idle's
             * DsColor.varna.color, so the fill changes as soon as an enabled box leaves Idle.
             */
            public override val enabledFocusedBoxFillColor: Color = Color(4280491828)

            public override val enabledFocusedCtaTextColor: Color = DsColor.sofia.color

            public override val enabledFocusedExtraTextColor: Color = Color(3087007743)

            public override val enabledFocusedIconColorKey: SoleaColors = SoleaColors.white

            /**
             * 0.40 makes enabled focused, hovered and touched icons more opaque than enabled idle
             * (0.24).
             */
            public override val enabledFocusedIconOpacity: Float = 40f / 100f

            public override val enabledFocusedSubtitleTextColor: Color = DsColor.sofia.color

            public override val enabledFocusedTitleTextColor: Color = DsColor.sofia.color

            public override val enabledHoveredBoxFillColor: Color = Color(4280491828)

            public override val enabledHoveredCtaTextColor: Color = DsColor.sofia.color

            public override val enabledHoveredExtraTextColor: Color = Color(3087007743)

            public override val enabledHoveredIconColorKey: SoleaColors = SoleaColors.white

            public override val enabledHoveredIconOpacity: Float = 40f / 100f

            public override val enabledHoveredSubtitleTextColor: Color = DsColor.sofia.color

            public override val enabledHoveredTitleTextColor: Color = DsColor.sofia.color

            /**
             * Enabled idle matches every disabled token, icon opacity included, so within BoxStyle
             * an idle enabled box and a disabled one get the same values. Any difference comes
             * from tokens outside BoxStyle, such as Narrow's opacityByState.
             */
            public override val enabledIdleBoxFillColor: Color = DsColor.varna.color

            public override val enabledIdleCtaTextColor: Color = DsColor.sofia.color

            public override val enabledIdleExtraTextColor: Color = Color(3087007743)

            public override val enabledIdleIconColorKey: SoleaColors = SoleaColors.white

            public override val enabledIdleIconOpacity: Float = 24f / 100f

            public override val enabledIdleSubtitleTextColor: Color = DsColor.sofia.color

            public override val enabledIdleTitleTextColor: Color = DsColor.sofia.color

            /**
             * Enabled touched gets its own fill, separate from focused and hovered. This is also
             * the value the else branch of boxFillColorByState returns.
             */
            public override val enabledTouchedBoxFillColor: Color = Color(4279833892)

            public override val enabledTouchedCtaTextColor: Color = DsColor.sofia.color

            public override val enabledTouchedExtraTextColor: Color = Color(3087007743)

            public override val enabledTouchedIconColorKey: SoleaColors = SoleaColors.white

            public override val enabledTouchedIconOpacity: Float = 40f / 100f

            public override val enabledTouchedSubtitleTextColor: Color = DsColor.sofia.color

            public override val enabledTouchedTitleTextColor: Color = DsColor.sofia.color
        }

        /**
         * Same layout and values as Default except the box fill. Its own DsColor token replaces
         * DsColor.varna.color for the disabled states and enabled idle, and different literals
         * fill enabled focused/hovered and enabled touched.
         */
        @Immutable
        public object Samsung : BaseBoxStyle() {

            /**
             * The fill is the one token this variant changes. It is shared by all four disabled
             * states and by enabled idle.
             */
            public override val disabledFocusedBoxFillColor: Color = DsColor.samsung.color

            public override val disabledFocusedCtaTextColor: Color = DsColor.sofia.color

            public override val disabledFocusedExtraTextColor: Color = Color(3087007743)

            public override val disabledFocusedIconColorKey: SoleaColors = SoleaColors.white

            public override val disabledFocusedIconOpacity: Float = 24f / 100f

            public override val disabledFocusedSubtitleTextColor: Color = DsColor.sofia.color

            public override val disabledFocusedTitleTextColor: Color = DsColor.sofia.color

            public override val disabledHoveredBoxFillColor: Color = DsColor.samsung.color

            public override val disabledHoveredCtaTextColor: Color = DsColor.sofia.color

            public override val disabledHoveredExtraTextColor: Color = Color(3087007743)

            public override val disabledHoveredIconColorKey: SoleaColors = SoleaColors.white

            public override val disabledHoveredIconOpacity: Float = 24f / 100f

            public override val disabledHoveredSubtitleTextColor: Color = DsColor.sofia.color

            public override val disabledHoveredTitleTextColor: Color = DsColor.sofia.color

            public override val disabledIdleBoxFillColor: Color = DsColor.samsung.color

            public override val disabledIdleCtaTextColor: Color = DsColor.sofia.color

            public override val disabledIdleExtraTextColor: Color = Color(3087007743)

            public override val disabledIdleIconColorKey: SoleaColors = SoleaColors.white

            public override val disabledIdleIconOpacity: Float = 24f / 100f

            public override val disabledIdleSubtitleTextColor: Color = DsColor.sofia.color

            public override val disabledIdleTitleTextColor: Color = DsColor.sofia.color

            public override val disabledTouchedBoxFillColor: Color = DsColor.samsung.color

            public override val disabledTouchedCtaTextColor: Color = DsColor.sofia.color

            public override val disabledTouchedExtraTextColor: Color = Color(3087007743)

            public override val disabledTouchedIconColorKey: SoleaColors = SoleaColors.white

            public override val disabledTouchedIconOpacity: Float = 24f / 100f

            public override val disabledTouchedSubtitleTextColor: Color = DsColor.sofia.color

            public override val disabledTouchedTitleTextColor: Color = DsColor.sofia.color

            /**
             * Focused and hovered share this literal, as in Default, while enabled touched uses
             * another one.
             */
            public override val enabledFocusedBoxFillColor: Color = Color(4279577257)

            public override val enabledFocusedCtaTextColor: Color = DsColor.sofia.color

            public override val enabledFocusedExtraTextColor: Color = Color(3087007743)

            public override val enabledFocusedIconColorKey: SoleaColors = SoleaColors.white

            public override val enabledFocusedIconOpacity: Float = 40f / 100f

            public override val enabledFocusedSubtitleTextColor: Color = DsColor.sofia.color

            public override val enabledFocusedTitleTextColor: Color = DsColor.sofia.color

            public override val enabledHoveredBoxFillColor: Color = Color(4279577257)

            public override val enabledHoveredCtaTextColor: Color = DsColor.sofia.color

            public override val enabledHoveredExtraTextColor: Color = Color(3087007743)

            public override val enabledHoveredIconColorKey: SoleaColors = SoleaColors.white

            public override val enabledHoveredIconOpacity: Float = 40f / 100f

            public override val enabledHoveredSubtitleTextColor: Color = DsColor.sofia.color

            public override val enabledHoveredTitleTextColor: Color = DsColor.sofia.color

            public override val enabledIdleBoxFillColor: Color = DsColor.samsung.color

            public override val enabledIdleCtaTextColor: Color = DsColor.sofia.color

            public override val enabledIdleExtraTextColor: Color = Color(3087007743)

            public override val enabledIdleIconColorKey: SoleaColors = SoleaColors.white

            public override val enabledIdleIconOpacity: Float = 24f / 100f

            public override val enabledIdleSubtitleTextColor: Color = DsColor.sofia.color

            public override val enabledIdleTitleTextColor: Color = DsColor.sofia.color

            /**
             * Also the fallback fill boxFillColorByState returns for a TouchState outside the four
             * listed.
             */
            public override val enabledTouchedBoxFillColor: Color = Color(4279379346)

            public override val enabledTouchedCtaTextColor: Color = DsColor.sofia.color

            public override val enabledTouchedExtraTextColor: Color = Color(3087007743)

            public override val enabledTouchedIconColorKey: SoleaColors = SoleaColors.white

            public override val enabledTouchedIconOpacity: Float = 40f / 100f

            public override val enabledTouchedSubtitleTextColor: Color = DsColor.sofia.color

            public override val enabledTouchedTitleTextColor: Color = DsColor.sofia.color
        }
    }

    /**
     * Color variants for notice text, chosen by name through all or by direct reference. Each
     * variant depends only on the enabled flag.
     */
    @Immutable
    public object NoticeMode {

        /**
         * mapOf keeps insertion order, so iterating gives none, regular, emphasized. An unknown
         * key yields null from get.
         */
        public val all: Map<String, BaseNoticeMode> by lazy {
            mapOf(
                "none" to None,
                "regular" to Regular,
                "emphasized" to Emphasized,
            )
        }

        /**
         * Base values are Color.Transparent for both flags, because enabledNoticeTextColor copies
         * disabledNoticeTextColor.
         */
        @Immutable
        public open class BaseNoticeMode {

            public open val disabledNoticeTextColor: Color = Color.Transparent

            public open val enabledNoticeTextColor: Color = disabledNoticeTextColor

            /**
             * Returns enabledNoticeTextColor for true and disabledNoticeTextColor for false. It
             * reads the properties when called, so callers get the subclass override.
             */
            public open val noticeTextColorByState: (Boolean) -> Color =
                { enabled ->
                    when (enabled) {
                        true -> enabledNoticeTextColor
                        false -> disabledNoticeTextColor
                        else -> enabledNoticeTextColor
                    }
                }
        }

        /**
         * Uses DsColor.axum.color whether enabled or not, so noticeTextColorByState returns the
         * same color for both inputs.
         */
        @Immutable
        public object Emphasized : BaseNoticeMode() {

            public override val disabledNoticeTextColor: Color = DsColor.axum.color

            public override val enabledNoticeTextColor: Color = DsColor.axum.color
        }

        /**
         * Keeps both colors transparent, so text in this color is not visible in either state.
         */
        @Immutable
        public object None : BaseNoticeMode() {

            public override val disabledNoticeTextColor: Color = Color.Transparent

            /**
             * Reads the disabled override declared just before it, which is initialized first in
             * the same object, so this value is Color.Transparent as well.
             */
            public override val enabledNoticeTextColor: Color = disabledNoticeTextColor
        }

        /**
         * DsColor.dublin.color for both flags, the same pattern as Emphasized with a different
         * token.
         */
        @Immutable
        public object Regular : BaseNoticeMode() {

            public override val disabledNoticeTextColor: Color = DsColor.dublin.color

            public override val enabledNoticeTextColor: Color = DsColor.dublin.color
        }
    }
}
