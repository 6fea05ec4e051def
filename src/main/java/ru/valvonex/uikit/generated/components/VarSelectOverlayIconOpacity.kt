/*
 * Computes the icon's alpha from selection mode, overlay type and touch state using a when that
 * tests each condition from top to bottom and returns the first match. The rows cover three modes
 * times seven types times four states, 84 in all, and the type never changes the result: for a
 * given mode and state, every type gets the same value. Only unselected mode reacts to touch,
 * staying fully transparent at Idle and rising to 0.56 on hover, focus or touch. Any combination
 * that no row matches falls to else and gets full opacity, the same as selected and locked.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.TouchState
import ru.valvonex.uikit.generated.components.VarSelectOverlay.Mode
import ru.valvonex.uikit.generated.components.VarSelectOverlay.Type

/**
 * Прозрачность иконки по состоянию:
 *   - unselected в Idle — 0, в остальных состояниях — 0.56
 *   - selected и locked всегда 1.0
 */
internal val VarSelectOverlayIconOpacity: (VarSelectOverlay.Mode, VarSelectOverlay.Type, TouchState) -> Float =
    { mode, type, state ->
        when {
            // Unselected rows come in groups of four per type, in the order Idle, Hovered,
            // Focused, Touched, and every group is identical. Changing the unselected look for one
            // type means editing its four rows; changing it for all types means editing all 28.
            mode == Mode.unselected && type == Type.samsung && state == TouchState.Idle -> 0.00f
            // Example: (unselected, samsung, Hovered) fails the Idle row above, matches here and
            // returns 0.56, so a hovered but unselected icon is drawn partly transparent.
            mode == Mode.unselected && type == Type.samsung && state == TouchState.Hovered -> 0.56f
            mode == Mode.unselected && type == Type.samsung && state == TouchState.Focused -> 0.56f
            mode == Mode.unselected && type == Type.samsung && state == TouchState.Touched -> 0.56f
            mode == Mode.unselected && type == Type.select && state == TouchState.Idle -> 0.00f
            mode == Mode.unselected && type == Type.select && state == TouchState.Hovered -> 0.56f
            mode == Mode.unselected && type == Type.select && state == TouchState.Focused -> 0.56f
            mode == Mode.unselected && type == Type.select && state == TouchState.Touched -> 0.56f
            mode == Mode.unselected && type == Type.selectAvatarLarge && state == TouchState.Idle -> 0.00f
            mode == Mode.unselected && type == Type.selectAvatarLarge && state == TouchState.Hovered -> 0.56f
            mode == Mode.unselected && type == Type.selectAvatarLarge && state == TouchState.Focused -> 0.56f
            mode == Mode.unselected && type == Type.selectAvatarLarge && state == TouchState.Touched -> 0.56f
            mode == Mode.unselected && type == Type.selectAvatarMedium && state == TouchState.Idle -> 0.00f
            mode == Mode.unselected && type == Type.selectAvatarMedium && state == TouchState.Hovered -> 0.56f
            mode == Mode.unselected && type == Type.selectAvatarMedium && state == TouchState.Focused -> 0.56f
            mode == Mode.unselected && type == Type.selectAvatarMedium && state == TouchState.Touched -> 0.56f
            mode == Mode.unselected && type == Type.selectAvatarSmall && state == TouchState.Idle -> 0.00f
            mode == Mode.unselected && type == Type.selectAvatarSmall && state == TouchState.Hovered -> 0.56f
            mode == Mode.unselected && type == Type.selectAvatarSmall && state == TouchState.Focused -> 0.56f
            mode == Mode.unselected && type == Type.selectAvatarSmall && state == TouchState.Touched -> 0.56f
            // like and dislike follow the same Idle 0 and interaction 0.56 pattern as the select
            // types, so their heart and hide graphics from VarSelectOverlayIconRef are also fully
            // transparent until hovered, focused or touched.
            mode == Mode.unselected && type == Type.like && state == TouchState.Idle -> 0.00f
            mode == Mode.unselected && type == Type.like && state == TouchState.Hovered -> 0.56f
            mode == Mode.unselected && type == Type.like && state == TouchState.Focused -> 0.56f
            mode == Mode.unselected && type == Type.like && state == TouchState.Touched -> 0.56f
            mode == Mode.unselected && type == Type.dislike && state == TouchState.Idle -> 0.00f
            mode == Mode.unselected && type == Type.dislike && state == TouchState.Hovered -> 0.56f
            mode == Mode.unselected && type == Type.dislike && state == TouchState.Focused -> 0.56f
            mode == Mode.unselected && type == Type.dislike && state == TouchState.Touched -> 0.56f
            // Selected rows, 28 in all, return 1.0 for every type and state, so touch state does
            // not change this opacity for a selected overlay; for example, (selected, like,
            // Touched) matches the like Touched row below and returns 1.0.
            mode == Mode.selected && type == Type.samsung && state == TouchState.Idle -> 1.00f
            mode == Mode.selected && type == Type.samsung && state == TouchState.Hovered -> 1.00f
            mode == Mode.selected && type == Type.samsung && state == TouchState.Focused -> 1.00f
            mode == Mode.selected && type == Type.samsung && state == TouchState.Touched -> 1.00f
            mode == Mode.selected && type == Type.select && state == TouchState.Idle -> 1.00f
            mode == Mode.selected && type == Type.select && state == TouchState.Hovered -> 1.00f
            mode == Mode.selected && type == Type.select && state == TouchState.Focused -> 1.00f
            mode == Mode.selected && type == Type.select && state == TouchState.Touched -> 1.00f
            mode == Mode.selected && type == Type.selectAvatarLarge && state == TouchState.Idle -> 1.00f
            mode == Mode.selected && type == Type.selectAvatarLarge && state == TouchState.Hovered -> 1.00f
            mode == Mode.selected && type == Type.selectAvatarLarge && state == TouchState.Focused -> 1.00f
            mode == Mode.selected && type == Type.selectAvatarLarge && state == TouchState.Touched -> 1.00f
            mode == Mode.selected && type == Type.selectAvatarMedium && state == TouchState.Idle -> 1.00f
            mode == Mode.selected && type == Type.selectAvatarMedium && state == TouchState.Hovered -> 1.00f
            mode == Mode.selected && type == Type.selectAvatarMedium && state == TouchState.Focused -> 1.00f
            mode == Mode.selected && type == Type.selectAvatarMedium && state == TouchState.Touched -> 1.00f
            mode == Mode.selected && type == Type.selectAvatarSmall && state == TouchState.Idle -> 1.00f
            mode == Mode.selected && type == Type.selectAvatarSmall && state == TouchState.Hovered -> 1.00f
            mode == Mode.selected && type == Type.selectAvatarSmall && state == TouchState.Focused -> 1.00f
            mode == Mode.selected && type == Type.selectAvatarSmall && state == TouchState.Touched -> 1.00f
            mode == Mode.selected && type == Type.like && state == TouchState.Idle -> 1.00f
            mode == Mode.selected && type == Type.like && state == TouchState.Hovered -> 1.00f
            mode == Mode.selected && type == Type.like && state == TouchState.Focused -> 1.00f
            mode == Mode.selected && type == Type.like && state == TouchState.Touched -> 1.00f
            mode == Mode.selected && type == Type.dislike && state == TouchState.Idle -> 1.00f
            mode == Mode.selected && type == Type.dislike && state == TouchState.Hovered -> 1.00f
            mode == Mode.selected && type == Type.dislike && state == TouchState.Focused -> 1.00f
            mode == Mode.selected && type == Type.dislike && state == TouchState.Touched -> 1.00f
            // Locked rows mirror the selected ones with 1.0 everywhere; since
            // VarSelectOverlayIconRef draws a lock graphic for locked mode, that lock stays fully
            // opaque whatever the touch state.
            mode == Mode.locked && type == Type.samsung && state == TouchState.Idle -> 1.00f
            mode == Mode.locked && type == Type.samsung && state == TouchState.Hovered -> 1.00f
            mode == Mode.locked && type == Type.samsung && state == TouchState.Focused -> 1.00f
            mode == Mode.locked && type == Type.samsung && state == TouchState.Touched -> 1.00f
            mode == Mode.locked && type == Type.select && state == TouchState.Idle -> 1.00f
            mode == Mode.locked && type == Type.select && state == TouchState.Hovered -> 1.00f
            mode == Mode.locked && type == Type.select && state == TouchState.Focused -> 1.00f
            mode == Mode.locked && type == Type.select && state == TouchState.Touched -> 1.00f
            mode == Mode.locked && type == Type.selectAvatarLarge && state == TouchState.Idle -> 1.00f
            mode == Mode.locked && type == Type.selectAvatarLarge && state == TouchState.Hovered -> 1.00f
            mode == Mode.locked && type == Type.selectAvatarLarge && state == TouchState.Focused -> 1.00f
            mode == Mode.locked && type == Type.selectAvatarLarge && state == TouchState.Touched -> 1.00f
            mode == Mode.locked && type == Type.selectAvatarMedium && state == TouchState.Idle -> 1.00f
            mode == Mode.locked && type == Type.selectAvatarMedium && state == TouchState.Hovered -> 1.00f
            mode == Mode.locked && type == Type.selectAvatarMedium && state == TouchState.Focused -> 1.00f
            mode == Mode.locked && type == Type.selectAvatarMedium && state == TouchState.Touched -> 1.00f
            mode == Mode.locked && type == Type.selectAvatarSmall && state == TouchState.Idle -> 1.00f
            mode == Mode.locked && type == Type.selectAvatarSmall && state == TouchState.Hovered -> 1.00f
            mode == Mode.locked && type == Type.selectAvatarSmall && state == TouchState.Focused -> 1.00f
            mode == Mode.locked && type == Type.selectAvatarSmall && state == TouchState.Touched -> 1.00f
            mode == Mode.locked && type == Type.like && state == TouchState.Idle -> 1.00f
            mode == Mode.locked && type == Type.like && state == TouchState.Hovered -> 1.00f
            mode == Mode.locked && type == Type.like && state == TouchState.Focused -> 1.00f
            mode == Mode.locked && type == Type.like && state == TouchState.Touched -> 1.00f
            mode == Mode.locked && type == Type.dislike && state == TouchState.Idle -> 1.00f
            mode == Mode.locked && type == Type.dislike && state == TouchState.Hovered -> 1.00f
            mode == Mode.locked && type == Type.dislike && state == TouchState.Focused -> 1.00f
            // Last explicit row. If a Mode, Type or TouchState value is added without rows here,
            // it causes no compile error and silently receives 1.0 from the else below.
            mode == Mode.locked && type == Type.dislike && state == TouchState.Touched -> 1.00f
            else -> 1.00f
        }
    }
