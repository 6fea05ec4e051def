package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
class DsButton {
    @Immutable
    class Style {
        /**
         * This is a singleton, so every button that uses this style shares these constant values.
         * Editing a value here changes all of those buttons.
         */
        @Immutable
        object Telegram : BaseStyle() {
            override val enabledOpacity = 1f

            override val enabledIdleIconColorKey = SoleaColors.Iapy

            override val enabledIdleFillColor = Color(0xFF50a6efL)
            /**
             * Start and end are equal, so this gradient is one flat colour that matches
             * enabledIdleFillColor. Change both together with the fill to keep them in step. These
             * literals exceed the Int range, so Kotlin types them as Long without an L suffix.
             */
            override val enabledIdleFillGradient = DsGradient(
                startColor = 0xFF50A6EF,
                endColor = 0xFF50A6EF)
            override val enabledIdleBadgeFillColor = Color(0xFF0C83D9L)

            override val enabledIdlePrimaryTextColor = Color(0xFFFFFFFFL)

            override val enabledIdleStrikedTextColor = Color(0xFFFFFFFFL)
            override val enabledIdleStrikedLineFillColor = Color(0xFFFFFFFFL)

            override val enabledIdleSecondaryTextColor = Color(0xFFA2D2FBL)

            /**
             * Color(Long) reads only the low 32 bits as ARGB, so -1L becomes 0xFFFFFFFF, which is
             * opaque white. Every Color(-1L) in this file means that.
             */
            override val enabledIdleStrokeColor = Color(-1L)
            override val enabledTouchedIconColorKey = SoleaColors.Nwfy

            /**
             * Touched and hovered use lighter fills than idle, 0xFF77bcf6 and 0xFF69b4eb against
             * 0xFF50a6ef. Each gradient repeats its fill colour so the two stay the same.
             */
            override val enabledTouchedFillColor = Color(0xFF77bcf6L)
            override val enabledTouchedFillGradient = DsGradient(
                startColor = 0xFF77BCF6,
                endColor = 0xFF77BCF6)
            override val enabledTouchedBadgeFillColor = Color(0xFF0772A4L)

            override val enabledTouchedPrimaryTextColor = Color(0xFFFFFFFFL)

            override val enabledTouchedStrikedTextColor = Color(0xFFFFFFFFL)
            override val enabledTouchedStrikedLineFillColor = Color(0xFFFFFFFFL)

            override val enabledTouchedSecondaryTextColor = Color(0xFFFFFFFFL)

            override val enabledTouchedStrokeColor = Color(-1L)
            override val enabledHoveredIconColorKey = SoleaColors.Nwfy

            override val enabledHoveredFillColor = Color(0xFF69b4ebL)
            override val enabledHoveredFillGradient = DsGradient(
                startColor = 0xFF69B4EB,
                endColor = 0xFF69B4EB)
            override val enabledHoveredBadgeFillColor = Color(0xFF0772A4L)

            override val enabledHoveredPrimaryTextColor = Color(0xFFFFFFFFL)

            override val enabledHoveredStrikedTextColor = Color(0xFFFFFFFFL)
            override val enabledHoveredStrikedLineFillColor = Color(0xFFFFFFFFL)

            override val enabledHoveredSecondaryTextColor = Color(0xFFFFFFFFL)

            override val enabledHoveredStrokeColor = Color(-1L)
            override val enabledFocusedIconColorKey = SoleaColors.Iapy

            /**
             * Long.MIN_VALUE has all of its low 32 bits zero, so this is ARGB 0x00000000, which is
             * fully transparent. The focused fill, text and stroke below are transparent in the
             * same way.
             */
            override val enabledFocusedFillColor = Color(Long.MIN_VALUE)
            /**
             * This object does not override enabledFocusedFillGradient, so that value comes from
             * BaseStyle.
             */
            override val enabledFocusedBadgeFillColor = Color(0xFF0C83D9L)

            override val enabledFocusedPrimaryTextColor = Color(Long.MIN_VALUE)
            override val enabledFocusedStrikedTextColor = Color(Long.MIN_VALUE)
            override val enabledFocusedStrikedLineFillColor = Color(Long.MIN_VALUE)
            override val enabledFocusedSecondaryTextColor = Color(Long.MIN_VALUE)
            override val enabledFocusedStrokeColor = Color(Long.MIN_VALUE)
            /**
             * disabledOpacity is 1f, so the disabled look comes only from the disabled colours,
             * with no fading.
             */
            override val disabledOpacity = 1f
            override val disabledIdleIconColorKey = SoleaColors.Ivby

            override val disabledIdleFillColor = Color(0xFFaedaffL)
            /**
             * Overriding with null works only because the BaseStyle type is nullable, so readers
             * of the disabled gradients must handle null here. Toshi always supplies an instance
             * instead.
             */
            override val disabledIdleFillGradient = null
            override val disabledIdleBadgeFillColor = Color(0xFF64C3F0L)

            override val disabledIdlePrimaryTextColor = Color(0xFFFFFFFFL)

            override val disabledIdleStrikedTextColor = Color(0xFFFFFFFFL)
            override val disabledIdleStrikedLineFillColor = Color(0xFFFFFFFFL)

            override val disabledIdleSecondaryTextColor = Color(0xFFFFFFFFL)

            override val disabledIdleStrokeColor = Color(-1L)
            override val disabledTouchedIconColorKey = SoleaColors.Kqiw

            override val disabledTouchedFillColor = Color(0xFFaedaffL)
            override val disabledTouchedFillGradient = null
            override val disabledTouchedBadgeFillColor = Color(0xFF64C3F0L)

            override val disabledTouchedPrimaryTextColor = Color(0xFFFFFFFFL)

            override val disabledTouchedStrikedTextColor = Color(0xFFFFFFFFL)
            override val disabledTouchedStrikedLineFillColor = Color(0xFFFFFFFFL)

            override val disabledTouchedSecondaryTextColor = Color(0xFFFFFFFFL)

            override val disabledTouchedStrokeColor = Color(-1L)
            override val disabledHoveredIconColorKey = SoleaColors.Ivby

            /**
             * The disabled hovered and focused fills are opaque white. The disabled idle and
             * touched fills use 0xFFaedaff instead.
             */
            override val disabledHoveredFillColor = Color(-1L)
            override val disabledHoveredFillGradient = null
            override val disabledHoveredBadgeFillColor = Color(-1L)

            override val disabledHoveredPrimaryTextColor = Color(0xFFFFFFFFL)

            override val disabledHoveredStrikedTextColor = Color(0xFFFFFFFFL)
            override val disabledHoveredStrikedLineFillColor = Color(0xFFFFFFFFL)

            override val disabledHoveredSecondaryTextColor = Color(0xFFFFFFFFL)

            override val disabledHoveredStrokeColor = Color(-1L)
            override val disabledFocusedIconColorKey = SoleaColors.Lhfa

            override val disabledFocusedFillColor = Color(-1L)
            override val disabledFocusedFillGradient = null
            override val disabledFocusedBadgeFillColor = Color(-1L)

            override val disabledFocusedPrimaryTextColor = Color(0xFFFFFFFFL)

            override val disabledFocusedStrikedTextColor = Color(0xFFFFFFFFL)
            override val disabledFocusedStrikedLineFillColor = Color(0xFFFFFFFFL)

            override val disabledFocusedSecondaryTextColor = Color(0xFFFFFFFFL)

            override val disabledFocusedStrokeColor = Color(-1L)

            /**
             * Every scale ratio is 1f, so no state changes the button's size.
             */
            override val enabledIdleScaleRatio = 1f
            override val enabledTouchedScaleRatio = 1f
            override val enabledHoveredScaleRatio = 1f
            override val enabledFocusedScaleRatio = 1f
            override val disabledIdleScaleRatio = 1f
            override val disabledTouchedScaleRatio = 1f
            override val disabledHoveredScaleRatio = 1f
            override val disabledFocusedScaleRatio = 1f
            override val idleIconOpacity = 1f
            /**
             * This key is the four-letter string "null", not a null reference, so any lookup by
             * key sees that text. The paired ...StyleData property holds the style object itself.
             * Every key in both styles follows this pattern.
             */
            override val pressedIconBulbStyleKey = "null"
            override val pressedIconBulbStyleData = DsBulb.Style.Dwafa
            override val focusedIconBulbStyleKey = "null"
            override val focusedIconBulbStyleData = DsBulb.Style.Dwafa
            override val touchedIconOpacity = 1f
            override val focusedGlobalBulbStyleKey = "null"
            override val focusedGlobalBulbStyleData = DsBulb.Style.Dwafa
            override val pressedGlobalBulbStyleKey = "null"
            override val pressedGlobalBulbStyleData = DsBulb.Style.Dwafa
            override val idleLoaderStyleKey = "null"
            override val idleLoaderStyleData = DsLoader.Style.Ceas
            override val hoveredIconOpacity = 1f
            override val touchedLoaderStyleKey = "null"
            override val touchedLoaderStyleData = DsLoader.Style.Ceas
            override val hoveredLoaderStyleKey = "null"
            override val hoveredLoaderStyleData = DsLoader.Style.Ceas
            override val focusedIconOpacity = 1f
            override val focusedLoaderStyleKey = "null"
            override val focusedLoaderStyleData = DsLoader.Style.Ceas
        }

        @Immutable
        object Toshi : BaseStyle() {
            override val enabledOpacity = 1f

            override val enabledIdleIconColorKey = SoleaColors.Iapy

            override val enabledIdleFillColor = Color(0xFF000000L)
            /**
             * Each object expression creates a new anonymous DsGradient subclass instance built
             * with the no-argument constructor. The eight gradients in Toshi are separate objects,
             * not one shared value.
             */
            override val enabledIdleFillGradient = object : DsGradient() {}
            override val enabledIdleBadgeFillColor = Color(0xFF0C83D9L)

            /**
             * Alpha is 0xFF, so this text colour is opaque. Idle is the only enabled state that
             * uses it; touched and hovered switch to white.
             */
            override val enabledIdlePrimaryTextColor = Color(0xFFFFFFC0L)

            override val enabledIdleStrikedTextColor = Color(0xFFFFFFC0L)
            override val enabledIdleStrikedLineFillColor = Color(0xFFFFFFC0L)

            override val enabledIdleSecondaryTextColor = Color(0xFFA2D2FBL)

            override val enabledIdleStrokeColor = Color(-1L)
            override val enabledTouchedIconColorKey = SoleaColors.Hfmu

            override val enabledTouchedFillColor = Color(0xFF5b5900L)
            override val enabledTouchedFillGradient = object : DsGradient() {}
            override val enabledTouchedBadgeFillColor = Color(0xFF0772A4L)

            override val enabledTouchedPrimaryTextColor = Color(0xFFFFFFFFL)

            override val enabledTouchedStrikedTextColor = Color(0xFFFFFFFFL)
            override val enabledTouchedStrikedLineFillColor = Color(0xFFFFFFFFL)

            override val enabledTouchedSecondaryTextColor = Color(0xFFFFFFFFL)

            /**
             * The touched and hovered states get an opaque 0xFFffeb6f stroke. The other states use
             * opaque white.
             */
            override val enabledTouchedStrokeColor = Color(0xFFffeb6fL)
            override val enabledHoveredIconColorKey = SoleaColors.Jucs

            override val enabledHoveredFillColor = Color(0xFF817a00L)
            override val enabledHoveredFillGradient = object : DsGradient() {}
            override val enabledHoveredBadgeFillColor = Color(0xFF473C00L)

            override val enabledHoveredPrimaryTextColor = Color(0xFFFFFFFFL)

            override val enabledHoveredStrikedTextColor = Color(0xFFFFFFFFL)
            override val enabledHoveredStrikedLineFillColor = Color(0xFFFFFFFFL)

            override val enabledHoveredSecondaryTextColor = Color(0xFFFFFFFFL)

            override val enabledHoveredStrokeColor = Color(0xFFffeb6fL)
            override val enabledFocusedIconColorKey = SoleaColors.Iapy

            override val enabledFocusedFillColor = Color(0xFF000000L)
            override val enabledFocusedFillGradient = object : DsGradient() {}
            override val enabledFocusedBadgeFillColor = Color(0xFF0C83D9L)

            override val enabledFocusedPrimaryTextColor = Color(0xFFFFFFFFL)

            override val enabledFocusedStrikedTextColor = Color(0xFFFFFFFFL)
            override val enabledFocusedStrikedLineFillColor = Color(0xFFFFFFFFL)

            override val enabledFocusedSecondaryTextColor = Color(0xFFA2D2FBL)

            override val enabledFocusedStrokeColor = Color(-1L)
            /**
             * Every disabled state reuses the black fill and the 0xFF0C83D9 badge of enabled idle.
             * Disabled buttons therefore differ from idle only in icon key and text colours.
             */
            override val disabledOpacity = 1f
            override val disabledIdleIconColorKey = SoleaColors.Ivby

            override val disabledIdleFillColor = Color(0xFF000000L)
            override val disabledIdleFillGradient = object : DsGradient() {}
            override val disabledIdleBadgeFillColor = Color(0xFF0C83D9L)

            override val disabledIdlePrimaryTextColor = Color(0xFFFFFFFFL)

            override val disabledIdleStrikedTextColor = Color(0xFFFFFFFFL)
            override val disabledIdleStrikedLineFillColor = Color(0xFFFFFFFFL)

            override val disabledIdleSecondaryTextColor = Color(0xFFA2D2FBL)

            override val disabledIdleStrokeColor = Color(-1L)
            override val disabledTouchedIconColorKey = SoleaColors.Ivby

            override val disabledTouchedFillColor = Color(0xFF000000L)
            override val disabledTouchedFillGradient = object : DsGradient() {}
            override val disabledTouchedBadgeFillColor = Color(0xFF0C83D9L)

            override val disabledTouchedPrimaryTextColor = Color(0xFFFFFFFFL)

            override val disabledTouchedStrikedTextColor = Color(0xFFFFFFFFL)
            override val disabledTouchedStrikedLineFillColor = Color(0xFFFFFFFFL)

            override val disabledTouchedSecondaryTextColor = Color(0xFFFFFFFFL)

            override val disabledTouchedStrokeColor = Color(-1L)
            override val disabledHoveredIconColorKey = SoleaColors.Ivby

            override val disabledHoveredFillColor = Color(0xFF000000L)
            override val disabledHoveredFillGradient = object : DsGradient() {}
            override val disabledHoveredBadgeFillColor = Color(0xFF0C83D9L)

            override val disabledHoveredPrimaryTextColor = Color(0xFFFFFFFFL)

            override val disabledHoveredStrikedTextColor = Color(0xFFFFFFFFL)
            override val disabledHoveredStrikedLineFillColor = Color(0xFFFFFFFFL)

            override val disabledHoveredSecondaryTextColor = Color(0xFFFFFFFFL)

            override val disabledHoveredStrokeColor = Color(-1L)
            override val disabledFocusedIconColorKey = SoleaColors.Ivby

            override val disabledFocusedFillColor = Color(0xFF000000L)
            override val disabledFocusedFillGradient = object : DsGradient() {}
            override val disabledFocusedBadgeFillColor = Color(0xFF0C83D9L)

            override val disabledFocusedPrimaryTextColor = Color(0xFFFFFFFFL)

            override val disabledFocusedStrikedTextColor = Color(0xFFFFFFFFL)
            override val disabledFocusedStrikedLineFillColor = Color(0xFFFFFFFFL)

            override val disabledFocusedSecondaryTextColor = Color(0xFFFFFFFFL)

            override val disabledFocusedStrokeColor = Color(-1L)

            override val enabledIdleScaleRatio = 1f
            override val enabledTouchedScaleRatio = 1f
            override val enabledHoveredScaleRatio = 1f
            override val enabledFocusedScaleRatio = 1f
            override val disabledIdleScaleRatio = 1f
            override val disabledTouchedScaleRatio = 1f
            override val disabledHoveredScaleRatio = 1f
            override val disabledFocusedScaleRatio = 1f
            override val idleIconOpacity = 1f
            /**
             * Toshi also sets the default bulb key and data. Telegram leaves these to BaseStyle.
             */
            override val defaultGlobalBulbStyleKey = "null"
            override val defaultGlobalBulbStyleData = DsBulb.Style.Dwafa
            override val defaultIconBulbStyleKey = "null"
            override val defaultIconBulbStyleData = DsBulb.Style.Dwafa
            override val pressedIconBulbStyleKey = "null"
            override val pressedIconBulbStyleData = DsBulb.Style.Dwafa
            override val focusedIconBulbStyleKey = "null"
            override val focusedIconBulbStyleData = DsBulb.Style.Dwafa
            override val touchedIconOpacity = 1f
            override val focusedGlobalBulbStyleKey = "null"
            override val focusedGlobalBulbStyleData = DsBulb.Style.Dwafa
            override val pressedGlobalBulbStyleKey = "null"
            override val pressedGlobalBulbStyleData = DsBulb.Style.Dwafa
            override val idleLoaderStyleKey = "null"
            override val idleLoaderStyleData = DsLoader.Style.Ceas
            override val hoveredIconOpacity = 1f
            override val touchedLoaderStyleKey = "null"
            override val touchedLoaderStyleData = DsLoader.Style.Ceas
            override val hoveredLoaderStyleKey = "null"
            override val hoveredLoaderStyleData = DsLoader.Style.Ceas
            override val focusedIconOpacity = 1f
            override val focusedLoaderStyleKey = "null"
            override val focusedLoaderStyleData = DsLoader.Style.Ceas
        }
    }
}
