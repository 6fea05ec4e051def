/*
 * Computes the background fill color of the overlay's root from its mode, type and touch state, as
 * a stateless function object that callers invoke like a plain function. The hue comes from one of
 * two palette entries: DsColor.samsung for the samsung type, and DsColor.ibiza for every other
 * type and for the fallback. Alpha is either 0.0 or 0.72. Unselected overlays are transparent
 * while idle and tinted on hover, focus or touch. Selected overlays are tinted in every state, and
 * locked overlays are transparent in every state. Nothing is kept between calls.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor

/**
 * ### fillColor
 *
 * Выбор цветовой схемы фона рутового содержимого компонента SelectOverlay
 */
object VarSelectOverlayRootFillColor : (
    VarSelectOverlay.Mode, VarSelectOverlay.Type, TouchState) -> Color {
    /**
     * @param mode
     * - locked: заблокирована, нельзя редактировать
     * - selected: выбрана
     * - unselected: не выбрана
     * @param type
     * - dislike: иконка дизлайка
     * - like: иконка лайка
     * - samsung: иконка плюсика
     * - select: иконка галочки
     * - selectAvatarLarge: большая завершенная аватарка
     * - selectAvatarMedium: средняя завершенная аватарка
     * - selectAvatarSmall: маленькая завершенная аватарка
     * @param state Состояние компонента
     * @return  цвет заливки компонента, dsparse color
     */
    override fun invoke(
        mode: VarSelectOverlay.Mode,
        type: VarSelectOverlay.Type,
        state: TouchState
    ): Color {
        // This subject-less when checks its conditions from top to bottom and returns the first
        // one that holds. Each branch tests one distinct triple of mode, type and state, so no two
        // branches can match together and reordering them changes no result. Because the
        // conditions are plain boolean expressions and not a match on an enum subject, Kotlin
        // requires the trailing else for the expression to compile. Any triple left out of the
        // list falls to that else.
        return when {
            // This begins the unselected group of 28 branches: seven types times four touch
            // states. When idle, alpha is 0.0, so the overlay is fully transparent at rest.
            // Color.copy keeps the red, green and blue channels of the palette color and replaces
            // only alpha, so the transparent result still carries the samsung hue in its channels.
            mode == VarSelectOverlay.Mode.unselected &&
                type == VarSelectOverlay.Type.samsung &&
                state == TouchState.Idle -> DsColor.samsung.color
                .copy(alpha = 0.0f)
            // Hover, focus and touch are three separate branches with the same result, samsung at
            // alpha 0.72. Merging them into one test of state != TouchState.Idle would widen the
            // match to every non-idle state, including any the else currently receives. Keep that
            // in mind before merging.
            mode == VarSelectOverlay.Mode.unselected &&
                type == VarSelectOverlay.Type.samsung &&
                state == TouchState.Hovered -> DsColor.samsung.color
                .copy(alpha = 0.72f)
            mode == VarSelectOverlay.Mode.unselected &&
                type == VarSelectOverlay.Type.samsung &&
                state == TouchState.Focused -> DsColor.samsung.color
                .copy(alpha = 0.72f)
            mode == VarSelectOverlay.Mode.unselected &&
                type == VarSelectOverlay.Type.samsung &&
                state == TouchState.Touched -> DsColor.samsung.color
                .copy(alpha = 0.72f)
            // From the select type onward, the unselected group uses DsColor.ibiza in place of the
            // samsung color. It repeats the same pattern for each type: alpha 0.0 when idle, and
            // 0.72 for hover, focus and touch.
            mode == VarSelectOverlay.Mode.unselected &&
                type == VarSelectOverlay.Type.select &&
                state == TouchState.Idle -> DsColor.ibiza.color.copy(alpha = 0.0f)
            mode == VarSelectOverlay.Mode.unselected &&
                type == VarSelectOverlay.Type.select &&
                state == TouchState.Hovered -> DsColor.ibiza.color.copy(alpha = 0.72f)
            // Worked case: mode unselected, type select, state Focused. The four samsung branches
            // fail on type, and the idle and hovered select branches fail on state. This branch
            // then matches and returns ibiza at alpha 0.72, the same color a hovered or touched
            // select overlay gets.
            mode == VarSelectOverlay.Mode.unselected &&
                type == VarSelectOverlay.Type.select &&
                state == TouchState.Focused -> DsColor.ibiza.color.copy(alpha = 0.72f)
            mode == VarSelectOverlay.Mode.unselected &&
                type == VarSelectOverlay.Type.select &&
                state == TouchState.Touched -> DsColor.ibiza.color.copy(alpha = 0.72f)
            // The large, medium and small avatar types return exactly the colors of the select
            // type in every unselected state, so avatar size has no effect on the fill. A change
            // meant for all avatar sizes has to be made in each of the three branch groups.
            mode == VarSelectOverlay.Mode.unselected &&
                type == VarSelectOverlay.Type.selectAvatarLarge &&
                state == TouchState.Idle -> DsColor.ibiza.color.copy(alpha = 0.0f)
            mode == VarSelectOverlay.Mode.unselected &&
                type == VarSelectOverlay.Type.selectAvatarLarge &&
                state == TouchState.Hovered -> DsColor.ibiza.color.copy(alpha = 0.72f)
            mode == VarSelectOverlay.Mode.unselected &&
                type == VarSelectOverlay.Type.selectAvatarLarge &&
                state == TouchState.Focused -> DsColor.ibiza.color.copy(alpha = 0.72f)
            mode == VarSelectOverlay.Mode.unselected &&
                type == VarSelectOverlay.Type.selectAvatarLarge &&
                state == TouchState.Touched -> DsColor.ibiza.color.copy(alpha = 0.72f)
            // The medium avatar repeats the large avatar's values: transparent ibiza when idle,
            // and ibiza at 0.72 on hover, focus or touch.
            mode == VarSelectOverlay.Mode.unselected &&
                type == VarSelectOverlay.Type.selectAvatarMedium &&
                state == TouchState.Idle -> DsColor.ibiza.color.copy(alpha = 0.0f)
            mode == VarSelectOverlay.Mode.unselected &&
                type == VarSelectOverlay.Type.selectAvatarMedium &&
                state == TouchState.Hovered -> DsColor.ibiza.color.copy(alpha = 0.72f)
            mode == VarSelectOverlay.Mode.unselected &&
                type == VarSelectOverlay.Type.selectAvatarMedium &&
                state == TouchState.Focused -> DsColor.ibiza.color.copy(alpha = 0.72f)
            mode == VarSelectOverlay.Mode.unselected &&
                type == VarSelectOverlay.Type.selectAvatarMedium &&
                state == TouchState.Touched -> DsColor.ibiza.color.copy(alpha = 0.72f)
            // The small avatar follows the same rule, so all three sizes stay visually identical
            // in the unselected mode.
            mode == VarSelectOverlay.Mode.unselected &&
                type == VarSelectOverlay.Type.selectAvatarSmall &&
                state == TouchState.Idle -> DsColor.ibiza.color.copy(alpha = 0.0f)
            mode == VarSelectOverlay.Mode.unselected &&
                type == VarSelectOverlay.Type.selectAvatarSmall &&
                state == TouchState.Hovered -> DsColor.ibiza.color.copy(alpha = 0.72f)
            mode == VarSelectOverlay.Mode.unselected &&
                type == VarSelectOverlay.Type.selectAvatarSmall &&
                state == TouchState.Focused -> DsColor.ibiza.color.copy(alpha = 0.72f)
            mode == VarSelectOverlay.Mode.unselected &&
                type == VarSelectOverlay.Type.selectAvatarSmall &&
                state == TouchState.Touched -> DsColor.ibiza.color.copy(alpha = 0.72f)
            // The like and dislike types also reuse the select colors, so among unselected
            // overlays only samsung gets a different hue. The alpha rule (idle transparent,
            // interaction tinted) holds for all seven types.
            mode == VarSelectOverlay.Mode.unselected &&
                type == VarSelectOverlay.Type.like &&
                state == TouchState.Idle -> DsColor.ibiza.color.copy(alpha = 0.0f)
            mode == VarSelectOverlay.Mode.unselected &&
                type == VarSelectOverlay.Type.like &&
                state == TouchState.Hovered -> DsColor.ibiza.color.copy(alpha = 0.72f)
            mode == VarSelectOverlay.Mode.unselected &&
                type == VarSelectOverlay.Type.like &&
                state == TouchState.Focused -> DsColor.ibiza.color.copy(alpha = 0.72f)
            mode == VarSelectOverlay.Mode.unselected &&
                type == VarSelectOverlay.Type.like &&
                state == TouchState.Touched -> DsColor.ibiza.color.copy(alpha = 0.72f)
            // Dislike ends the unselected group. After its four branches, an unselected overlay of
            // any of the seven listed types with any of the four tested states has been matched.
            mode == VarSelectOverlay.Mode.unselected &&
                type == VarSelectOverlay.Type.dislike &&
                state == TouchState.Idle -> DsColor.ibiza.color.copy(alpha = 0.0f)
            mode == VarSelectOverlay.Mode.unselected &&
                type == VarSelectOverlay.Type.dislike &&
                state == TouchState.Hovered -> DsColor.ibiza.color.copy(alpha = 0.72f)
            mode == VarSelectOverlay.Mode.unselected &&
                type == VarSelectOverlay.Type.dislike &&
                state == TouchState.Focused -> DsColor.ibiza.color.copy(alpha = 0.72f)
            mode == VarSelectOverlay.Mode.unselected &&
                type == VarSelectOverlay.Type.dislike &&
                state == TouchState.Touched -> DsColor.ibiza.color.copy(alpha = 0.72f)
            // This begins the selected group, again 28 branches. It differs from the unselected
            // group only in the idle state: here idle is also 0.72. Worked case: a selected
            // samsung overlay at rest returns samsung at alpha 0.72, where the same overlay
            // unselected would be fully transparent.
            mode == VarSelectOverlay.Mode.selected &&
                type == VarSelectOverlay.Type.samsung &&
                state == TouchState.Idle -> DsColor.samsung.color.copy(alpha = 0.72f)
            mode == VarSelectOverlay.Mode.selected &&
                type == VarSelectOverlay.Type.samsung &&
                state == TouchState.Hovered -> DsColor.samsung.color.copy(alpha = 0.72f)
            mode == VarSelectOverlay.Mode.selected &&
                type == VarSelectOverlay.Type.samsung &&
                state == TouchState.Focused -> DsColor.samsung.color.copy(alpha = 0.72f)
            mode == VarSelectOverlay.Mode.selected &&
                type == VarSelectOverlay.Type.samsung &&
                state == TouchState.Touched -> DsColor.samsung.color.copy(alpha = 0.72f)
            // A selected select overlay returns ibiza at 0.72 in all four states. A touch on an
            // already selected item therefore produces no change in fill color.
            mode == VarSelectOverlay.Mode.selected &&
                type == VarSelectOverlay.Type.select &&
                state == TouchState.Idle -> DsColor.ibiza.color.copy(alpha = 0.72f)
            mode == VarSelectOverlay.Mode.selected &&
                type == VarSelectOverlay.Type.select &&
                state == TouchState.Hovered -> DsColor.ibiza.color.copy(alpha = 0.72f)
            mode == VarSelectOverlay.Mode.selected &&
                type == VarSelectOverlay.Type.select &&
                state == TouchState.Focused -> DsColor.ibiza.color.copy(alpha = 0.72f)
            mode == VarSelectOverlay.Mode.selected &&
                type == VarSelectOverlay.Type.select &&
                state == TouchState.Touched -> DsColor.ibiza.color.copy(alpha = 0.72f)
            // The selected avatar branches for all three sizes repeat the select result. The state
            // and size checks in this group never change the outcome, which is ibiza at 0.72.
            mode == VarSelectOverlay.Mode.selected &&
                type == VarSelectOverlay.Type.selectAvatarLarge &&
                state == TouchState.Idle -> DsColor.ibiza.color.copy(alpha = 0.72f)
            mode == VarSelectOverlay.Mode.selected &&
                type == VarSelectOverlay.Type.selectAvatarLarge &&
                state == TouchState.Hovered -> DsColor.ibiza.color.copy(alpha = 0.72f)
            mode == VarSelectOverlay.Mode.selected &&
                type == VarSelectOverlay.Type.selectAvatarLarge &&
                state == TouchState.Focused -> DsColor.ibiza.color.copy(alpha = 0.72f)
            mode == VarSelectOverlay.Mode.selected &&
                type == VarSelectOverlay.Type.selectAvatarLarge &&
                state == TouchState.Touched -> DsColor.ibiza.color.copy(alpha = 0.72f)
            mode == VarSelectOverlay.Mode.selected &&
                type == VarSelectOverlay.Type.selectAvatarMedium &&
                state == TouchState.Idle -> DsColor.ibiza.color.copy(alpha = 0.72f)
            mode == VarSelectOverlay.Mode.selected &&
                type == VarSelectOverlay.Type.selectAvatarMedium &&
                state == TouchState.Hovered -> DsColor.ibiza.color.copy(alpha = 0.72f)
            mode == VarSelectOverlay.Mode.selected &&
                type == VarSelectOverlay.Type.selectAvatarMedium &&
                state == TouchState.Focused -> DsColor.ibiza.color.copy(alpha = 0.72f)
            mode == VarSelectOverlay.Mode.selected &&
                type == VarSelectOverlay.Type.selectAvatarMedium &&
                state == TouchState.Touched -> DsColor.ibiza.color.copy(alpha = 0.72f)
            mode == VarSelectOverlay.Mode.selected &&
                type == VarSelectOverlay.Type.selectAvatarSmall &&
                state == TouchState.Idle -> DsColor.ibiza.color.copy(alpha = 0.72f)
            mode == VarSelectOverlay.Mode.selected &&
                type == VarSelectOverlay.Type.selectAvatarSmall &&
                state == TouchState.Hovered -> DsColor.ibiza.color.copy(alpha = 0.72f)
            mode == VarSelectOverlay.Mode.selected &&
                type == VarSelectOverlay.Type.selectAvatarSmall &&
                state == TouchState.Focused -> DsColor.ibiza.color.copy(alpha = 0.72f)
            mode == VarSelectOverlay.Mode.selected &&
                type == VarSelectOverlay.Type.selectAvatarSmall &&
                state == TouchState.Touched -> DsColor.ibiza.color.copy(alpha = 0.72f)
            // Selected like and dislike overlays also return ibiza at 0.72. Within the selected
            // mode, the type only matters for choosing between the samsung and ibiza hues.
            mode == VarSelectOverlay.Mode.selected &&
                type == VarSelectOverlay.Type.like &&
                state == TouchState.Idle -> DsColor.ibiza.color.copy(alpha = 0.72f)
            mode == VarSelectOverlay.Mode.selected &&
                type == VarSelectOverlay.Type.like &&
                state == TouchState.Hovered -> DsColor.ibiza.color.copy(alpha = 0.72f)
            mode == VarSelectOverlay.Mode.selected &&
                type == VarSelectOverlay.Type.like &&
                state == TouchState.Focused -> DsColor.ibiza.color.copy(alpha = 0.72f)
            mode == VarSelectOverlay.Mode.selected &&
                type == VarSelectOverlay.Type.like &&
                state == TouchState.Touched -> DsColor.ibiza.color.copy(alpha = 0.72f)
            // Dislike ends the selected group. Every selected triple listed so far resolves to a
            // tinted color with alpha 0.72 and never to a transparent one.
            mode == VarSelectOverlay.Mode.selected &&
                type == VarSelectOverlay.Type.dislike &&
                state == TouchState.Idle -> DsColor.ibiza.color.copy(alpha = 0.72f)
            mode == VarSelectOverlay.Mode.selected &&
                type == VarSelectOverlay.Type.dislike &&
                state == TouchState.Hovered -> DsColor.ibiza.color.copy(alpha = 0.72f)
            mode == VarSelectOverlay.Mode.selected &&
                type == VarSelectOverlay.Type.dislike &&
                state == TouchState.Focused -> DsColor.ibiza.color.copy(alpha = 0.72f)
            mode == VarSelectOverlay.Mode.selected &&
                type == VarSelectOverlay.Type.dislike &&
                state == TouchState.Touched -> DsColor.ibiza.color.copy(alpha = 0.72f)
            // This begins the locked group. Every state has alpha 0.0, so hover, focus and touch
            // give no visible tint on a locked overlay. The samsung branches still keep the
            // samsung channels. Color equality compares every channel, so a transparent samsung
            // color and a transparent ibiza color are not equal values.
            mode == VarSelectOverlay.Mode.locked &&
                type == VarSelectOverlay.Type.samsung &&
                state == TouchState.Idle -> DsColor.samsung.color.copy(alpha = 0.0f)
            mode == VarSelectOverlay.Mode.locked &&
                type == VarSelectOverlay.Type.samsung &&
                state == TouchState.Hovered -> DsColor.samsung.color.copy(alpha = 0.0f)
            mode == VarSelectOverlay.Mode.locked &&
                type == VarSelectOverlay.Type.samsung &&
                state == TouchState.Focused -> DsColor.samsung.color.copy(alpha = 0.0f)
            mode == VarSelectOverlay.Mode.locked &&
                type == VarSelectOverlay.Type.samsung &&
                state == TouchState.Touched -> DsColor.samsung.color.copy(alpha = 0.0f)
            // Locked select overlays return transparent ibiza in all four states. This is the same
            // value the else branch returns, so removing these branches would leave their results
            // unchanged.
            mode == VarSelectOverlay.Mode.locked &&
                type == VarSelectOverlay.Type.select &&
                state == TouchState.Idle -> DsColor.ibiza.color.copy(alpha = 0.0f)
            mode == VarSelectOverlay.Mode.locked &&
                type == VarSelectOverlay.Type.select &&
                state == TouchState.Hovered -> DsColor.ibiza.color.copy(alpha = 0.0f)
            mode == VarSelectOverlay.Mode.locked &&
                type == VarSelectOverlay.Type.select &&
                state == TouchState.Focused -> DsColor.ibiza.color.copy(alpha = 0.0f)
            mode == VarSelectOverlay.Mode.locked &&
                type == VarSelectOverlay.Type.select &&
                state == TouchState.Touched -> DsColor.ibiza.color.copy(alpha = 0.0f)
            // Locked avatar overlays of each size also return transparent ibiza whatever the touch
            // state.
            mode == VarSelectOverlay.Mode.locked &&
                type == VarSelectOverlay.Type.selectAvatarLarge &&
                state == TouchState.Idle -> DsColor.ibiza.color.copy(alpha = 0.0f)
            mode == VarSelectOverlay.Mode.locked &&
                type == VarSelectOverlay.Type.selectAvatarLarge &&
                state == TouchState.Hovered -> DsColor.ibiza.color.copy(alpha = 0.0f)
            mode == VarSelectOverlay.Mode.locked &&
                type == VarSelectOverlay.Type.selectAvatarLarge &&
                state == TouchState.Focused -> DsColor.ibiza.color.copy(alpha = 0.0f)
            mode == VarSelectOverlay.Mode.locked &&
                type == VarSelectOverlay.Type.selectAvatarLarge &&
                state == TouchState.Touched -> DsColor.ibiza.color.copy(alpha = 0.0f)
            mode == VarSelectOverlay.Mode.locked &&
                type == VarSelectOverlay.Type.selectAvatarMedium &&
                state == TouchState.Idle -> DsColor.ibiza.color.copy(alpha = 0.0f)
            mode == VarSelectOverlay.Mode.locked &&
                type == VarSelectOverlay.Type.selectAvatarMedium &&
                state == TouchState.Hovered -> DsColor.ibiza.color.copy(alpha = 0.0f)
            mode == VarSelectOverlay.Mode.locked &&
                type == VarSelectOverlay.Type.selectAvatarMedium &&
                state == TouchState.Focused -> DsColor.ibiza.color.copy(alpha = 0.0f)
            mode == VarSelectOverlay.Mode.locked &&
                type == VarSelectOverlay.Type.selectAvatarMedium &&
                state == TouchState.Touched -> DsColor.ibiza.color.copy(alpha = 0.0f)
            mode == VarSelectOverlay.Mode.locked &&
                type == VarSelectOverlay.Type.selectAvatarSmall &&
                state == TouchState.Idle -> DsColor.ibiza.color.copy(alpha = 0.0f)
            mode == VarSelectOverlay.Mode.locked &&
                type == VarSelectOverlay.Type.selectAvatarSmall &&
                state == TouchState.Hovered -> DsColor.ibiza.color.copy(alpha = 0.0f)
            mode == VarSelectOverlay.Mode.locked &&
                type == VarSelectOverlay.Type.selectAvatarSmall &&
                state == TouchState.Focused -> DsColor.ibiza.color.copy(alpha = 0.0f)
            mode == VarSelectOverlay.Mode.locked &&
                type == VarSelectOverlay.Type.selectAvatarSmall &&
                state == TouchState.Touched -> DsColor.ibiza.color.copy(alpha = 0.0f)
            // Locked like overlays follow the same rule: an alpha of 0.0 means nothing from this
            // fill is drawn, whichever state the overlay is in.
            mode == VarSelectOverlay.Mode.locked &&
                type == VarSelectOverlay.Type.like &&
                state == TouchState.Idle -> DsColor.ibiza.color.copy(alpha = 0.0f)
            mode == VarSelectOverlay.Mode.locked &&
                type == VarSelectOverlay.Type.like &&
                state == TouchState.Hovered -> DsColor.ibiza.color.copy(alpha = 0.0f)
            mode == VarSelectOverlay.Mode.locked &&
                type == VarSelectOverlay.Type.like &&
                state == TouchState.Focused -> DsColor.ibiza.color.copy(alpha = 0.0f)
            mode == VarSelectOverlay.Mode.locked &&
                type == VarSelectOverlay.Type.like &&
                state == TouchState.Touched -> DsColor.ibiza.color.copy(alpha = 0.0f)
            // Locked dislike is the last type in the locked group, which brings the explicit
            // branches to 84: three modes, seven types and four states.
            mode == VarSelectOverlay.Mode.locked &&
                type == VarSelectOverlay.Type.dislike &&
                state == TouchState.Idle -> DsColor.ibiza.color.copy(alpha = 0.0f)
            mode == VarSelectOverlay.Mode.locked &&
                type == VarSelectOverlay.Type.dislike &&
                state == TouchState.Hovered -> DsColor.ibiza.color.copy(alpha = 0.0f)
            mode == VarSelectOverlay.Mode.locked &&
                type == VarSelectOverlay.Type.dislike &&
                state == TouchState.Focused -> DsColor.ibiza.color.copy(alpha = 0.0f)
            // This is the last explicit branch. Any call whose mode, type and state do not form
            // one of the 84 triples tested above continues to the else and gets ibiza at alpha
            // 0.0. That is the same transparent color a locked non-samsung overlay gets.
            mode == VarSelectOverlay.Mode.locked &&
                type == VarSelectOverlay.Type.dislike &&
                state == TouchState.Touched -> DsColor.ibiza.color.copy(alpha = 0.0f)
            else -> DsColor.ibiza.color.copy(alpha = 0.0f)
        }
    }
}
