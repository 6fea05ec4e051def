package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
public class DsButton {
    @Immutable
    public class Style {

        /**
         * Esano sets the same fill, stroke, text, badge and icon values for every enabled/disabled
         * × focused/hovered/idle/touched state. Only the touched scale differs from the other
         * states, and whole-button opacity differs between enabled and disabled.
         */
        @Immutable
        public object Esano : BaseStyle()  {
            public override val defaultGlobalBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

            /**
             * Each key string matches the lowercase name of the style object in its paired Data
             * property ("dwafa" for DsBulb.Style.Dwafa). Change both together.
             */
            public override val defaultGlobalBulbStyleKey: String = "dwafa"

            /**
             * Several properties copy an earlier property instead of repeating a literal. Kotlin
             * runs object initializers in declaration order, so the source property must stay
             * declared above the one that reads it. Otherwise the reference-typed copy reads null
             * while the object is being created.
             */
            public override val defaultIconBulbStyleData: DsBulb.Style.Dwafa = defaultGlobalBulbStyleData

            public override val defaultIconBulbStyleKey: String = "dwafa"

            public override val disabledFocusedBadgeFillColor: Color = DsColor.dublin.color

            /**
             * Compose reads this Long as ARGB. The alpha byte is 0x00, so this fill is fully
             * transparent in every state, as is the matching stroke.
             */
            public override val disabledFocusedFillColor: Color = Color(0x001F1B2E)

            public override val disabledFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT

            public override val disabledFocusedIconColorKey: SoleaColors = SoleaColors.axum

            public override val disabledFocusedPrimaryTextColor: Color = DsColor.sofia.color

            public override val disabledFocusedScaleRatio: Float = 1.00f

            /**
             * An alpha of 0xB7 is 183/255, or about 72% opacity, for secondary text.
             */
            public override val disabledFocusedSecondaryTextColor: Color = Color(0xB7FFFFFF)

            public override val disabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color

            /**
             * An alpha of 0x7A is 122/255, or about 48% opacity, which keeps struck text dimmer
             * than secondary text.
             */
            public override val disabledFocusedStrikedTextColor: Color = Color(0x7AFFFFFF)

            public override val disabledFocusedStrokeColor: Color = Color(0x001F1B2E)

            public override val disabledHoveredBadgeFillColor: Color = DsColor.dublin.color

            public override val disabledHoveredFillColor: Color = Color(0x001F1B2E)

            /**
             * The gradient and icon-key chains pass through every state in declaration order, from
             * disabledFocused through disabledTouched, enabledFocused and onward. A single edit to
             * disabledFocusedFillGradient or disabledFocusedIconColorKey therefore changes all
             * eight states.
             */
            public override val disabledHoveredFillGradient: DsGradient = disabledFocusedFillGradient

            public override val disabledHoveredIconColorKey: SoleaColors = disabledFocusedIconColorKey

            public override val disabledHoveredPrimaryTextColor: Color = DsColor.sofia.color

            public override val disabledHoveredScaleRatio: Float = 1.00f

            public override val disabledHoveredSecondaryTextColor: Color = Color(0xB7FFFFFF)

            public override val disabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color

            public override val disabledHoveredStrikedTextColor: Color = Color(0x7AFFFFFF)

            public override val disabledHoveredStrokeColor: Color = Color(0x001F1B2E)

            public override val disabledIdleBadgeFillColor: Color = DsColor.dublin.color

            public override val disabledIdleFillColor: Color = Color(0x001F1B2E)

            public override val disabledIdleFillGradient: DsGradient = disabledHoveredFillGradient

            public override val disabledIdleIconColorKey: SoleaColors = disabledHoveredIconColorKey

            public override val disabledIdlePrimaryTextColor: Color = DsColor.sofia.color

            public override val disabledIdleScaleRatio: Float = 1.00f

            public override val disabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)

            public override val disabledIdleStrikedLineFillColor: Color = DsColor.sofia.color

            public override val disabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)

            public override val disabledIdleStrokeColor: Color = Color(0x001F1B2E)

            /**
             * This is whole-button opacity while disabled. Stacked on top of the 72% secondary
             * text alpha, it gives about 0.32 × 0.72 ≈ 23%.
             */
            public override val disabledOpacity: Float = 0.32f

            // evaluated without being stored
            init {
                // This block runs between the disabledOpacity and disabledTouched initializers.
                // Its results are discarded, so no property here takes its value from it.
                DsColor.dublin.color
                Color(0x001F1B2E)
                DsColor.sofia.color
                Color(0xB7FFFFFF)
                DsColor.sofia.color
                Color(0x7AFFFFFF)
                Color(0x001F1B2E)
            }

            public override val disabledTouchedBadgeFillColor: Color = DsColor.dublin.color

            public override val disabledTouchedFillColor: Color = Color(0x001F1B2E)

            public override val disabledTouchedFillGradient: DsGradient = disabledIdleFillGradient

            public override val disabledTouchedIconColorKey: SoleaColors = disabledIdleIconColorKey

            public override val disabledTouchedPrimaryTextColor: Color = DsColor.sofia.color

            /**
             * Pressing shrinks the button by 4%, so a 100-wide button draws at 96. Disabled
             * buttons shrink too, so a press still gets visual feedback while the button is
             * inactive.
             */
            public override val disabledTouchedScaleRatio: Float = 0.96f

            public override val disabledTouchedSecondaryTextColor: Color = Color(0xB7FFFFFF)

            public override val disabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color

            public override val disabledTouchedStrikedTextColor: Color = Color(0x7AFFFFFF)

            public override val disabledTouchedStrokeColor: Color = Color(0x001F1B2E)

            public override val enabledFocusedBadgeFillColor: Color = DsColor.dublin.color

            public override val enabledFocusedFillColor: Color = Color(0x001F1B2E)

            public override val enabledFocusedFillGradient: DsGradient = disabledTouchedFillGradient

            public override val enabledFocusedIconColorKey: SoleaColors = disabledTouchedIconColorKey

            public override val enabledFocusedPrimaryTextColor: Color = DsColor.sofia.color

            public override val enabledFocusedScaleRatio: Float = 1.00f

            public override val enabledFocusedSecondaryTextColor: Color = Color(0xB7FFFFFF)

            public override val enabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color

            public override val enabledFocusedStrikedTextColor: Color = Color(0x7AFFFFFF)

            public override val enabledFocusedStrokeColor: Color = Color(0x001F1B2E)

            public override val enabledHoveredBadgeFillColor: Color = DsColor.dublin.color

            public override val enabledHoveredFillColor: Color = Color(0x001F1B2E)

            public override val enabledHoveredFillGradient: DsGradient = enabledFocusedFillGradient

            public override val enabledHoveredIconColorKey: SoleaColors = enabledFocusedIconColorKey

            public override val enabledHoveredPrimaryTextColor: Color = DsColor.sofia.color

            public override val enabledHoveredScaleRatio: Float = 1.00f

            public override val enabledHoveredSecondaryTextColor: Color = Color(0xB7FFFFFF)

            public override val enabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color

            public override val enabledHoveredStrikedTextColor: Color = Color(0x7AFFFFFF)

            public override val enabledHoveredStrokeColor: Color = Color(0x001F1B2E)

            public override val enabledIdleBadgeFillColor: Color = DsColor.dublin.color

            public override val enabledIdleFillColor: Color = Color(0x001F1B2E)

            public override val enabledIdleFillGradient: DsGradient = enabledHoveredFillGradient

            public override val enabledIdleIconColorKey: SoleaColors = enabledHoveredIconColorKey

            public override val enabledIdlePrimaryTextColor: Color = DsColor.sofia.color

            public override val enabledIdleScaleRatio: Float = 1.00f

            public override val enabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)

            public override val enabledIdleStrikedLineFillColor: Color = DsColor.sofia.color

            public override val enabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)

            public override val enabledIdleStrokeColor: Color = Color(0x001F1B2E)

            public override val enabledOpacity: Float = 1.00f

            // evaluated without being stored
            init {
                // This block sits between enabledOpacity and the enabledTouched initializers. As
                // with the earlier block, nothing reads its results.
                DsColor.dublin.color
                Color(0x001F1B2E)
                DsColor.sofia.color
                Color(0xB7FFFFFF)
                DsColor.sofia.color
                Color(0x7AFFFFFF)
                Color(0x001F1B2E)
            }

            public override val enabledTouchedBadgeFillColor: Color = DsColor.dublin.color

            public override val enabledTouchedFillColor: Color = Color(0x001F1B2E)

            public override val enabledTouchedFillGradient: DsGradient = enabledIdleFillGradient

            public override val enabledTouchedIconColorKey: SoleaColors = enabledIdleIconColorKey

            public override val enabledTouchedPrimaryTextColor: Color = DsColor.sofia.color

            public override val enabledTouchedScaleRatio: Float = 0.96f

            public override val enabledTouchedSecondaryTextColor: Color = Color(0xB7FFFFFF)

            public override val enabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color

            public override val enabledTouchedStrikedTextColor: Color = Color(0x7AFFFFFF)

            public override val enabledTouchedStrokeColor: Color = Color(0x001F1B2E)

            /**
             * The bulb chain runs from defaultGlobal to defaultIcon, focusedGlobal, focusedIcon,
             * pressedGlobal and pressedIcon. All of them resolve to DsBulb.Style.Dwafa.
             */
            public override val focusedGlobalBulbStyleData: DsBulb.Style.Dwafa = defaultIconBulbStyleData

            public override val focusedGlobalBulbStyleKey: String = "dwafa"

            public override val focusedIconBulbStyleData: DsBulb.Style.Dwafa = focusedGlobalBulbStyleData

            public override val focusedIconBulbStyleKey: String = "dwafa"

            public override val focusedIconOpacity: Float = 1.00f

            /**
             * The loader chain runs from focused to hovered, idle and touched. Reordering these
             * declarations would leave the later entries reading null during initialization.
             */
            public override val focusedLoaderStyleData: DsLoader.Style.Ceas = DsLoader.Style.Ceas

            public override val focusedLoaderStyleKey: String = "ceas"

            public override val hoveredIconOpacity: Float = 1.00f

            public override val hoveredLoaderStyleData: DsLoader.Style.Ceas = focusedLoaderStyleData

            public override val hoveredLoaderStyleKey: String = "ceas"

            public override val idleIconOpacity: Float = 1.00f

            public override val idleLoaderStyleData: DsLoader.Style.Ceas = hoveredLoaderStyleData

            public override val idleLoaderStyleKey: String = "ceas"

            public override val pressedGlobalBulbStyleData: DsBulb.Style.Dwafa = focusedIconBulbStyleData

            public override val pressedGlobalBulbStyleKey: String = "dwafa"

            public override val pressedIconBulbStyleData: DsBulb.Style.Dwafa = pressedGlobalBulbStyleData

            public override val pressedIconBulbStyleKey: String = "dwafa"

            public override val touchedIconOpacity: Float = 1.00f

            public override val touchedLoaderStyleData: DsLoader.Style.Ceas = idleLoaderStyleData

            public override val touchedLoaderStyleKey: String = "ceas"

        }



    }

}
