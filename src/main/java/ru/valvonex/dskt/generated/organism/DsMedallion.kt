/*
 * Holds the medallion's design values: colors, scale ratios and transition durations for each
 * touch state, plus named size and style presets. Narrow declares each state value as an open
 * property and exposes four lambdas that map a TouchState to the matching property. Wide is a
 * singleton subclass that overrides every state property. Size and Style each expose an `all` map
 * that finds their preset objects by lowercase string key, chosen separately from the state
 * values.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
public object DsMedallion {

    /**
     * Open so that Wide can override the state values. The selector lambdas below read the
     * properties through `this`, so each one returns a subclass's override.
     */
    @Immutable
    public open class Narrow {

        public open val focusedCaptionTextColor: Color = Color(0x7AFFFFFF)
        public open val focusedContentFillColor: Color = Color(0x28FFFFFF)
        public open val focusedContentScaleRatio: Float = 1f
        public open val focusedTransitionDuration: Int = 80
        public open val hoveredCaptionTextColor: Color = Color(0x7AFFFFFF)
        public open val hoveredContentFillColor: Color = Color(0x28FFFFFF)
        public open val hoveredContentScaleRatio: Float = 1f
        public open val hoveredTransitionDuration: Int = 80
        public open val idleCaptionTextColor: Color = Color(0x7AFFFFFF)
        public open val idleContentFillColor: Color = Color(0x28FFFFFF)
        public open val idleContentScaleRatio: Float = 1f
        /**
         * Idle is the only state with a different duration: 400 here, against 80 for focused,
         * hovered and touched.
         */
        public open val idleTransitionDuration: Int = 400

        /**
         * These three assets are not open, so Wide and any other subclass share the same items.
         */
        public val laurelBranchLeftAsset = SoleaTypedItem.laurelBranchLeft

        public val laurelBranchRightAsset = SoleaTypedItem.laurelBranchRight

        public val noLogoAsset = SoleaTypedItem.person_20

        public open val touchedCaptionTextColor: Color = Color(0xB7FFFFFF)
        public open val touchedContentFillColor: Color = Color(0x28FFFFFF)
        /**
         * Touched is the only state whose scale ratio differs from 1f. Through
         * contentScaleRatioByState, Touched or any state that is not listed yields 0.9f.
         */
        public open val touchedContentScaleRatio: Float = 0.9f
        public open val touchedTransitionDuration: Int = 80

        // Each state picks its own value; any other state falls back to the touched one.
        public val captionTextColorByState: (TouchState) -> Color = { state ->
            when (state) {
                TouchState.Focused -> focusedCaptionTextColor
                TouchState.Hovered -> hoveredCaptionTextColor
                TouchState.Idle -> idleCaptionTextColor
                else -> touchedCaptionTextColor
            }
        }

        public val contentScaleRatioByState: (TouchState) -> Float = { state ->
            when (state) {
                TouchState.Focused -> focusedContentScaleRatio
                TouchState.Hovered -> hoveredContentScaleRatio
                TouchState.Idle -> idleContentScaleRatio
                else -> touchedContentScaleRatio
            }
        }

        public val contentFillColorByState: (TouchState) -> Color = { state ->
            when (state) {
                TouchState.Focused -> focusedContentFillColor
                TouchState.Hovered -> hoveredContentFillColor
                TouchState.Idle -> idleContentFillColor
                else -> touchedContentFillColor
            }
        }

        /**
         * The lambdas are created while Narrow is being constructed but read properties only when
         * invoked. They must not be called from an initializer, because a subclass's overrides are
         * not yet set at that point.
         */
        public val transitionDurationByState: (TouchState) -> Int = { state ->
            when (state) {
                TouchState.Focused -> focusedTransitionDuration
                TouchState.Hovered -> hoveredTransitionDuration
                TouchState.Idle -> idleTransitionDuration
                else -> touchedTransitionDuration
            }
        }
    }

    @Immutable
    public object Size {

        /**
         * Built once on first access. Map.get returns null for a key not listed here. Values are
         * typed BaseSize, which declares no members, so a caller must cast to Cobra, Zion, Falcon
         * or Hefty to read the size fields.
         */
        public val all: Map<String, BaseSize> by lazy {
            buildMap {
                set("cobra", Cobra)
                set("zion", Zion)
                set("falcon", Falcon)
                set("hefty", Hefty)
            }
        }

        @Immutable
        public open class BaseSize

        @Immutable
        public object Cobra : BaseSize() {
            /**
             * Cobra and Zion hold identical values (Esprit avatar, Fiery logo), and Falcon and
             * Hefty share Dolby and Rigid. All four use the same typography for caption and title.
             */
            public val avatarSize = DsAvatar.Size.Esprit
            public val captionTextStyle: DsTypo = DsTypo.amete
            public val titleTextStyle: DsTypo = DsTypo.amete
            public val logoHeight = DsRatingPlate.Size.Fiery
        }

        @Immutable
        public object Falcon : BaseSize() {
            public val avatarSize = DsAvatar.Size.Dolby
            public val captionTextStyle: DsTypo = DsTypo.amete
            public val titleTextStyle: DsTypo = DsTypo.amete
            public val logoHeight = DsRatingPlate.Size.Rigid
        }

        @Immutable
        public object Hefty : BaseSize() {
            public val avatarSize = DsAvatar.Size.Dolby
            public val captionTextStyle: DsTypo = DsTypo.amete
            public val titleTextStyle: DsTypo = DsTypo.amete
            public val logoHeight = DsRatingPlate.Size.Rigid
        }

        @Immutable
        public object Zion : BaseSize() {
            public val avatarSize = DsAvatar.Size.Esprit
            public val captionTextStyle: DsTypo = DsTypo.amete
            public val titleTextStyle: DsTypo = DsTypo.amete
            public val logoHeight = DsRatingPlate.Size.Fiery
        }
    }

    /**
     * Creates a single Narrow instance on first access and returns that same instance afterwards.
     */
    public val narrow: Narrow by lazy { Narrow() }

    @Immutable
    public object Style {

        /**
         * Keyed by lowercase name, like Size.all. Both presets override captionTextColor with the
         * same SoleaColors value as BaseStyle, so either key resolves to the same color.
         */
        public val all: Map<String, BaseStyle> by lazy {
            buildMap {
                set("daen", Daen)
                set("senan", Senan)
            }
        }

        @Immutable
        public open class BaseStyle {
            public open val captionTextColor: SoleaColors = SoleaColors.bypass
        }

        @Immutable
        public object Daen : BaseStyle() {
            public override val captionTextColor: SoleaColors = SoleaColors.bypass
        }

        @Immutable
        public object Senan : BaseStyle() {
            public override val captionTextColor: SoleaColors = SoleaColors.bypass
        }
    }

    /**
     * Returns the Wide singleton itself; the lazy delegate only delays reading it until first
     * access.
     */
    public val wide: Wide by lazy { Wide }

    @Immutable
    public object Wide : Narrow() {

        /**
         * Every state property is overridden, each with the value Narrow already declares. As a
         * result, the selector lambdas give wide and narrow the same results for every state.
         */
        public override val focusedCaptionTextColor: Color = Color(0x7AFFFFFF)
        public override val focusedContentFillColor: Color = Color(0x28FFFFFF)
        public override val focusedContentScaleRatio: Float = 1f
        public override val focusedTransitionDuration: Int = 80
        public override val hoveredCaptionTextColor: Color = Color(0x7AFFFFFF)
        public override val hoveredContentFillColor: Color = Color(0x28FFFFFF)
        public override val hoveredContentScaleRatio: Float = 1f
        public override val hoveredTransitionDuration: Int = 80
        public override val idleCaptionTextColor: Color = Color(0x7AFFFFFF)
        public override val idleContentFillColor: Color = Color(0x28FFFFFF)
        public override val idleContentScaleRatio: Float = 1f
        public override val idleTransitionDuration: Int = 400

        public override val touchedCaptionTextColor: Color = Color(0xB7FFFFFF)
        public override val touchedContentFillColor: Color = Color(0x28FFFFFF)
        public override val touchedContentScaleRatio: Float = 0.9f
        public override val touchedTransitionDuration: Int = 80
    }
}
