package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
class DsButton {

    /**
     * Style only groups the style variants. Each variant is a singleton object extending
     * BaseStyle.
     */
    @Immutable
    class Style {

        /**
         * ### Описание
         *
         * Вариант стиля кнопки
         */
        @Immutable
        object Eri : BaseStyle() {

            /**
             * The key is the prefix plus the bulb style's hashCode, the same form as
             * focusedIconBulbStyleKey. Both therefore produce the same string while they point at
             * DsBulb.Style.Dwafa. If only one of them is pointed at another style, the keys stop
             * matching.
             */
            override val defaultIconBulbStyleKey = "dwafa_${DsBulb.Style.Dwafa.hashCode()}"

            override val disabledFocusedBadgeFillColor = Color(0xFFFFFFFF)

            /**
             * Compose Color(Long) reads the value as ARGB. Alpha 0x50 is 80 of 255, about 31%
             * opaque, against 0x90 (144, about 56%) for the enabled idle fill.
             */
            override val disabledFocusedFillColor = Color(0x50DEDEE8)

            override val disabledFocusedFillGradient = DsGradient(
                startColor = 0x40FFFFFF,
                endColor = 0x20101018,
            )

            override val disabledFocusedIconColorKey = SoleaColors.control.snow.onDisabled

            override val disabledFocusedPrimaryTextColor = Color(0xFF101018)

            override val disabledFocusedScaleRatio = 1F

            override val disabledFocusedSecondaryTextColor = Color(0x85101018)

            override val disabledFocusedStrikedLineFillColor = Color(0x995A5A64)

            override val disabledFocusedStrikedTextColor = Color(0xFF5A5A64)

            override val disabledFocusedStrokeColor = Color(0xFFFFFFFF)

            override val disabledHoveredBadgeFillColor = Color(0xFFFFFFFF)

            override val disabledHoveredFillColor = Color(0x50B2B2BB)

            override val disabledHoveredFillGradient = DsGradient(
                startColor = 0x50CDCDD7,
                endColor = 0x50FFFFFF,
            )

            override val disabledHoveredIconColorKey = SoleaColors.control.snow.onDisabled

            override val disabledHoveredPrimaryTextColor = Color(0xFF101018)

            override val disabledHoveredScaleRatio = 1F

            override val disabledHoveredSecondaryTextColor = Color(0x85101018)

            override val disabledHoveredStrikedLineFillColor = Color(0x995A5A64)

            override val disabledHoveredStrikedTextColor = Color(0xFF5A5A64)

            override val disabledHoveredStrokeColor = Color.Transparent

            override val disabledIdleBadgeFillColor = Color(0xFFFFFFFF)

            override val disabledIdleFillColor = Color(0x50DEDEE8)

            override val disabledIdleFillGradient = DsGradient(
                startColor = 0x409B9BA5,
                endColor = 0x40FFFFFF,
            )

            override val disabledIdleIconColorKey = SoleaColors.control.snow.onDisabled

            override val disabledIdlePrimaryTextColor = Color(0xFF101018)

            override val disabledIdleScaleRatio = 1F

            override val disabledIdleSecondaryTextColor = Color(0x85101018)

            override val disabledIdleStrikedLineFillColor = Color(0x995A5A64)

            override val disabledIdleStrikedTextColor = Color(0xFF5A5A64)

            override val disabledIdleStrokeColor = Color.Transparent

            /**
             * A disabled button uses 0.35 against 1 for enabled. These disabled*Color values are
             * still full colours of their own, not derived by applying this opacity.
             */
            override val disabledOpacity = 0.35F

            override val disabledTouchedBadgeFillColor = Color(0xFFFFFFFF)

            override val disabledTouchedFillColor = Color(0x50DEDEE8)

            override val disabledTouchedFillGradient = DsGradient(
                startColor = 0x409B9BA5,
                endColor = 0x20FFFFFF,
            )

            override val disabledTouchedIconColorKey = SoleaColors.control.snow.onDisabled

            override val disabledTouchedPrimaryTextColor = Color(0xFF101018)

            override val disabledTouchedScaleRatio = 1F

            override val disabledTouchedSecondaryTextColor = Color(0x85101018)

            override val disabledTouchedStrikedLineFillColor = Color(0x995A5A64)

            override val disabledTouchedStrikedTextColor = Color(0xFF5A5A64)

            override val disabledTouchedStrokeColor = Color.Transparent

            override val enabledFocusedBadgeFillColor = Color(0xFFFFFFFF)

            override val enabledFocusedFillColor = Color(0xFFFFFFFF)

            override val enabledFocusedFillGradient = DsGradient(
                startColor = 0xFFFFFFFF,
                endColor = 0x00000000,
            )

            override val enabledFocusedIconColorKey = SoleaColors.control.snow.onEnabled

            override val enabledFocusedPrimaryTextColor = Color(0xFF101018)

            /**
             * Only the enabled focused state scales up. At 1.05, a button 200 units wide becomes
             * 210. Every disabled ratio stays at 1, so a disabled button never changes size.
             */
            override val enabledFocusedScaleRatio = 1.05F

            /**
             * Alpha 0x85 is 133 of 255, about 52%. It is the same base colour as the primary text
             * at partial opacity.
             */
            override val enabledFocusedSecondaryTextColor = Color(0x85101018)

            /**
             * Alpha 0x99 is 153 of 255, 60%. The line uses the same RGB as the striked text, which
             * is fully opaque.
             */
            override val enabledFocusedStrikedLineFillColor = Color(0x995A5A64)

            override val enabledFocusedStrikedTextColor = Color(0xFF5A5A64)

            /**
             * Focus is the only state with a visible stroke. It stays white even when the button
             * is disabled, while idle, hovered and touched strokes are transparent.
             */
            override val enabledFocusedStrokeColor = Color(0xFFFFFFFF)

            override val enabledHoveredBadgeFillColor = Color(0xFFFFFFFF)

            override val enabledHoveredFillColor = Color(0x90B2B2BB)

            override val enabledHoveredFillGradient = DsGradient(
                startColor = 0x80DEDEE8,
                endColor = 0x90FFFFFF,
            )

            override val enabledHoveredIconColorKey = SoleaColors.control.snow.onEnabled

            override val enabledHoveredPrimaryTextColor = Color(0xFF101018)

            override val enabledHoveredScaleRatio = 1F

            override val enabledHoveredSecondaryTextColor = Color(0x85101018)

            override val enabledHoveredStrikedLineFillColor = Color(0x995A5A64)

            override val enabledHoveredStrikedTextColor = Color(0xFF5A5A64)

            override val enabledHoveredStrokeColor = Color.Transparent

            override val enabledIdleBadgeFillColor = Color(0xFFFFFFFF)

            override val enabledIdleFillColor = Color(0x90DEDEE8)

            override val enabledIdleFillGradient = DsGradient(
                startColor = 0x80C8C8D2,
                endColor = 0xFFFFFFFF,
            )

            override val enabledIdleIconColorKey = SoleaColors.control.snow.onEnabled

            override val enabledIdlePrimaryTextColor = Color(0xFF101018)

            override val enabledIdleScaleRatio = 1F

            override val enabledIdleSecondaryTextColor = Color(0x85101018)

            override val enabledIdleStrikedLineFillColor = Color(0x995A5A64)

            override val enabledIdleStrikedTextColor = Color(0xFF5A5A64)

            override val enabledIdleStrokeColor = Color.Transparent

            override val enabledOpacity = 1F

            override val enabledTouchedBadgeFillColor = Color(0xFFFFFFFF)

            /**
             * The touched fill colour is fully transparent, while the touched gradient below
             * equals the idle gradient.
             */
            override val enabledTouchedFillColor = Color.Transparent

            override val enabledTouchedFillGradient = DsGradient(
                startColor = 0x80C8C8D2,
                endColor = 0xFFFFFFFF,
            )

            override val enabledTouchedIconColorKey = SoleaColors.control.snow.onEnabled

            override val enabledTouchedPrimaryTextColor = Color(0xFF101018)

            /**
             * Pressing shrinks the button slightly: 0.975 turns 200 units into 195. This is the
             * only ratio below 1.
             */
            override val enabledTouchedScaleRatio = 0.975F

            override val enabledTouchedSecondaryTextColor = Color(0x85101018)

            override val enabledTouchedStrikedLineFillColor = Color(0x995A5A64)

            override val enabledTouchedStrikedTextColor = Color(0xFF5A5A64)

            override val enabledTouchedStrokeColor = Color.Transparent

            override val focusedGlobalBulbStyleData = DsBulb.Style.Dwafa

            /**
             * The key reads focusedGlobalBulbStyleData, so that property must stay declared above
             * it. Object properties initialize in declaration order, and reading the data field
             * before its own initializer has run would not give the assigned style. The same
             * ordering rule holds for every Data/Key pair below.
             */
            override val focusedGlobalBulbStyleKey = "dwafa_${focusedGlobalBulbStyleData.hashCode()}"

            override val focusedIconBulbStyleData = DsBulb.Style.Dwafa

            override val focusedIconBulbStyleKey = "dwafa_${focusedIconBulbStyleData.hashCode()}"

            /**
             * Icon opacity rises with interaction: 0.7 idle, 0.9 hovered and focused, 1 touched.
             */
            override val focusedIconOpacity = 0.9f

            override val focusedLoaderStyleData = DsLoader.Style.Ione

            /**
             * Each loader key is built the same way from its Data property, so this pair also
             * depends on declaration order.
             */
            override val focusedLoaderStyleKey = "ione_${focusedLoaderStyleData.hashCode()}"

            override val hoveredIconOpacity = 0.9f

            override val hoveredLoaderStyleData = DsLoader.Style.Ione

            override val hoveredLoaderStyleKey = "ione_${hoveredLoaderStyleData.hashCode()}"

            override val idleIconOpacity = 0.7F

            override val idleLoaderStyleData = DsLoader.Style.Ione

            override val idleLoaderStyleKey = "ione_${idleLoaderStyleData.hashCode()}"

            override val pressedGlobalBulbStyleData = DsBulb.Style.Dwafa

            /**
             * Pressed and focused states point at the same bulb style, so their keys come out
             * equal.
             */
            override val pressedGlobalBulbStyleKey = "dwafa_${pressedGlobalBulbStyleData.hashCode()}"

            override val pressedIconBulbStyleData = DsBulb.Style.Dwafa

            override val pressedIconBulbStyleKey = "dwafa_${pressedIconBulbStyleData.hashCode()}"

            override val touchedIconOpacity = 1F

            override val touchedLoaderStyleData = DsLoader.Style.Ione

            override val touchedLoaderStyleKey = "ione_${touchedLoaderStyleData.hashCode()}"
        }

        /**
         * ### Описание
         *
         * Вариант стиля кнопки
         */
        @Immutable
        object Esano : BaseStyle() {

            /**
             * Overrides follow Kotlin's rules. A value set here replaces the BaseStyle member of
             * the same name only for Esano.
             */
            override val enabledIdleFillColor = Color(0x90DEDEE8)

            override val disabledIdleFillColor = Color(0x50DEDEE8)

            override val enabledHoveredFillColor = Color(0x90B2B2BB)

            override val disabledHoveredFillColor = Color(0x50B2B2BB)

            override val enabledTouchedFillColor = Color.Transparent

            override val disabledTouchedFillColor = Color(0x50DEDEE8)

            override val enabledFocusedFillColor = Color(0xFFFFFFFF)

            override val disabledFocusedFillColor = Color(0x50DEDEE8)

            override val enabledIdleFillGradient = DsGradient(
                startColor = 0x80C8C8D2,
                endColor = 0xFFFFFFFF,
            )

            override val disabledIdleFillGradient = DsGradient(
                startColor = 0x409B9BA5,
                endColor = 0x40FFFFFF,
            )

            override val enabledHoveredFillGradient = DsGradient(
                startColor = 0x80DEDEE8,
                endColor = 0x90FFFFFF,
            )

            override val disabledHoveredFillGradient = DsGradient(
                startColor = 0x50CDCDD7,
                endColor = 0x50FFFFFF,
            )

            override val enabledTouchedFillGradient = DsGradient(
                startColor = 0x80C8C8D2,
                endColor = 0xFFFFFFFF,
            )

            override val enabledFocusedFillGradient = DsGradient(
                startColor = 0xFFFFFFFF,
                endColor = 0x00000000,
            )

            override val disabledTouchedFillGradient = DsGradient(
                startColor = 0x409B9BA5,
                endColor = 0x20FFFFFF,
            )

            override val disabledFocusedFillGradient = DsGradient(
                startColor = 0x40FFFFFF,
                endColor = 0x20101018,
            )

            override val defaultGlobalBulbStyleData = DsBulb.Style.Dwafa

            /**
             * Same rule as in Eri: defaultGlobalBulbStyleData must stay declared above this key,
             * because the key reads it during object initialization.
             */
            override val defaultGlobalBulbStyleKey = "dwafa_${defaultGlobalBulbStyleData.hashCode()}"

            override val defaultIconBulbStyleData = DsBulb.Style.Dwafa

            /**
             * This key reads defaultIconBulbStyleData, so that property has to keep its place
             * above this line.
             */
            override val defaultIconBulbStyleKey = "dwafa_${defaultIconBulbStyleData.hashCode()}"

            override val enabledOpacity = 1F

            override val disabledOpacity = 0.35F

            override val enabledIdleScaleRatio = 1F

            override val disabledIdleScaleRatio = 1F

            override val enabledHoveredScaleRatio = 1F

            override val disabledHoveredScaleRatio = 1F

            override val disabledTouchedScaleRatio = 1F

            /**
             * Matches Eri: only the enabled focused state scales past 1, here to 1.05.
             */
            override val enabledFocusedScaleRatio = 1.05F

            override val disabledFocusedScaleRatio = 1F

            override val enabledIdlePrimaryTextColor = Color(0xFF101018)

            override val disabledIdlePrimaryTextColor = Color(0xFF101018)

            override val enabledIdleSecondaryTextColor = Color(0x85101018)

            override val disabledIdleSecondaryTextColor = Color(0x85101018)

            override val enabledIdleIconColorKey = SoleaColors.control.snow.onEnabled

            override val disabledIdleIconColorKey = SoleaColors.control.snow.onDisabled

            override val enabledIdleStrikedTextColor = Color(0xFF5A5A64)

            override val disabledIdleStrikedTextColor = Color(0xFF5A5A64)

            override val enabledIdleStrikedLineFillColor = Color(0x995A5A64)

            override val disabledIdleStrikedLineFillColor = Color(0x995A5A64)

            override val enabledIdleStrokeColor = Color.Transparent

            override val disabledIdleStrokeColor = Color.Transparent

            override val enabledIdleBadgeFillColor = Color(0xFFFFFFFF)

            override val disabledIdleBadgeFillColor = Color(0xFFFFFFFF)

            override val enabledHoveredPrimaryTextColor = Color(0xFF101018)

            override val disabledHoveredPrimaryTextColor = Color(0xFF101018)

            override val enabledHoveredSecondaryTextColor = Color(0x85101018)

            override val disabledHoveredSecondaryTextColor = Color(0x85101018)

            override val enabledHoveredIconColorKey = SoleaColors.control.snow.onEnabled

            override val disabledHoveredIconColorKey = SoleaColors.control.snow.onDisabled

            override val enabledHoveredStrikedTextColor = Color(0xFF5A5A64)

            override val disabledHoveredStrikedTextColor = Color(0xFF5A5A64)

            override val enabledHoveredStrikedLineFillColor = Color(0x995A5A64)

            override val disabledHoveredStrikedLineFillColor = Color(0x995A5A64)

            override val enabledHoveredStrokeColor = Color.Transparent

            override val disabledHoveredStrokeColor = Color.Transparent

            override val enabledHoveredBadgeFillColor = Color(0xFFFFFFFF)

            override val disabledHoveredBadgeFillColor = Color(0xFFFFFFFF)

            override val disabledTouchedPrimaryTextColor = Color(0xFF101018)

            override val disabledTouchedSecondaryTextColor = Color(0x85101018)

            override val disabledTouchedIconColorKey = SoleaColors.control.snow.onDisabled

            override val disabledTouchedStrikedTextColor = Color(0xFF5A5A64)

            override val disabledTouchedStrikedLineFillColor = Color(0x995A5A64)

            override val disabledTouchedStrokeColor = Color.Transparent

            override val enabledTouchedBadgeFillColor = Color(0xFFFFFFFF)

            override val disabledTouchedBadgeFillColor = Color(0xFFFFFFFF)

            override val enabledFocusedPrimaryTextColor = Color(0xFF101018)

            override val disabledFocusedPrimaryTextColor = Color(0xFF101018)

            override val enabledFocusedSecondaryTextColor = Color(0x85101018)

            override val disabledFocusedSecondaryTextColor = Color(0x85101018)

            override val enabledFocusedIconColorKey = SoleaColors.control.snow.onEnabled

            override val disabledFocusedIconColorKey = SoleaColors.control.snow.onDisabled

            override val enabledFocusedStrikedTextColor = Color(0xFF5A5A64)

            override val disabledFocusedStrikedTextColor = Color(0xFF5A5A64)

            override val enabledFocusedStrikedLineFillColor = Color(0x995A5A64)

            override val disabledFocusedStrikedLineFillColor = Color(0x995A5A64)

            /**
             * As in Eri, the focus stroke stays white in both enabled and disabled states, while
             * the other states keep a transparent stroke.
             */
            override val enabledFocusedStrokeColor = Color(0xFFFFFFFF)

            override val disabledFocusedStrokeColor = Color(0xFFFFFFFF)

            override val enabledFocusedBadgeFillColor = Color(0xFFFFFFFF)

            override val disabledFocusedBadgeFillColor = Color(0xFFFFFFFF)
        }
    }
}
