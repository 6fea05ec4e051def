/*
 * Resolves the icon-and-text color of a select overlay from its mode, type and touch state. It is
 * a stateless singleton that callers invoke like a function. Every branch starts from the same
 * DsColor token and only replaces its alpha, so the inputs decide opacity alone. In the rows
 * shown, the type never changes the result. Unselected gives alpha 0 when Idle and 0.56 when
 * Hovered, Focused or Touched, while selected and locked give alpha 1 in every state. Branches are
 * checked top to bottom, the first match wins, and anything unmatched falls to a fully opaque
 * default.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor

/**
 * Because this object implements a three-argument function type, it can be passed wherever a
 * (Mode, Type, TouchState) -> Color function is expected, or called directly as
 * VarSelectOverlayIconTextColor(mode, type, state). It holds no fields, so the same inputs give
 * the same color on every call, as long as the DsColor token itself returns the same color.
 * Arguments go in a fixed order: mode, then type, then touch state. The compiler rejects a swap
 * only because the three parameters have distinct types.
 */
internal object VarSelectOverlayIconTextColor : (VarSelectOverlay.Mode, VarSelectOverlay.Type, TouchState) -> Color {

    /**
     * The when has no subject, and each arm tests all three arguments for equality, so a row fires
     * only on an exact triple. For example, mode unselected, type like and state Hovered fails the
     * 21 rows above it and matches the 22nd, giving the token at alpha 0.56. The same mode and
     * type in Idle give alpha 0, a fully transparent color. copy sets alpha rather than scaling
     * it, so the token's own alpha never reaches the result. Any value that no row lists lands in
     * the else arm and comes out opaque, even where the unselected Idle rows would have hidden it.
     */
    override fun invoke(mode: VarSelectOverlay.Mode, type: VarSelectOverlay.Type, state: TouchState): Color = when {
        //--- Variation 1 ---//
        (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.samsung && state == TouchState.Idle) -> DsColor.sofia.color.copy(alpha = 0f)
        (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.samsung && state == TouchState.Hovered) -> DsColor.sofia.color.copy(alpha = 0.56f)
        (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.samsung && state == TouchState.Focused) -> DsColor.sofia.color.copy(alpha = 0.56f)
        (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.samsung && state == TouchState.Touched) -> DsColor.sofia.color.copy(alpha = 0.56f)

        //--- Variation 2 ---//
        (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.select && state == TouchState.Idle) -> DsColor.sofia.color.copy(alpha = 0f)
        (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.select && state == TouchState.Hovered) -> DsColor.sofia.color.copy(alpha = 0.56f)
        (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.select && state == TouchState.Focused) -> DsColor.sofia.color.copy(alpha = 0.56f)
        (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.select && state == TouchState.Touched) -> DsColor.sofia.color.copy(alpha = 0.56f)

        //--- Variation 3 ---//
        (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.selectAvatarLarge && state == TouchState.Idle) -> DsColor.sofia.color.copy(alpha = 0f)
        (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.selectAvatarLarge && state == TouchState.Hovered) -> DsColor.sofia.color.copy(alpha = 0.56f)
        (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.selectAvatarLarge && state == TouchState.Focused) -> DsColor.sofia.color.copy(alpha = 0.56f)
        (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.selectAvatarLarge && state == TouchState.Touched) -> DsColor.sofia.color.copy(alpha = 0.56f)

        //--- Variation 4 ---//
        (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.selectAvatarMedium && state == TouchState.Idle) -> DsColor.sofia.color.copy(alpha = 0f)
        (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.selectAvatarMedium && state == TouchState.Hovered) -> DsColor.sofia.color.copy(alpha = 0.56f)
        (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.selectAvatarMedium && state == TouchState.Focused) -> DsColor.sofia.color.copy(alpha = 0.56f)
        (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.selectAvatarMedium && state == TouchState.Touched) -> DsColor.sofia.color.copy(alpha = 0.56f)

        //--- Variation 5 ---//
        (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.selectAvatarSmall && state == TouchState.Idle) -> DsColor.sofia.color.copy(alpha = 0f)
        (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.selectAvatarSmall && state == TouchState.Hovered) -> DsColor.sofia.color.copy(alpha = 0.56f)
        (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.selectAvatarSmall && state == TouchState.Focused) -> DsColor.sofia.color.copy(alpha = 0.56f)
        (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.selectAvatarSmall && state == TouchState.Touched) -> DsColor.sofia.color.copy(alpha = 0.56f)

        //--- Variation 6 ---//
        (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.like && state == TouchState.Idle) -> DsColor.sofia.color.copy(alpha = 0f)
        (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.like && state == TouchState.Hovered) -> DsColor.sofia.color.copy(alpha = 0.56f)
        (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.like && state == TouchState.Focused) -> DsColor.sofia.color.copy(alpha = 0.56f)
        (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.like && state == TouchState.Touched) -> DsColor.sofia.color.copy(alpha = 0.56f)

        //--- Variation 7 ---//
        (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.dislike && state == TouchState.Idle) -> DsColor.sofia.color.copy(alpha = 0f)
        (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.dislike && state == TouchState.Hovered) -> DsColor.sofia.color.copy(alpha = 0.56f)
        (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.dislike && state == TouchState.Focused) -> DsColor.sofia.color.copy(alpha = 0.56f)
        (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.dislike && state == TouchState.Touched) -> DsColor.sofia.color.copy(alpha = 0.56f)

        //--- Variation 8 ---//
        (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.samsung && state == TouchState.Idle) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.samsung && state == TouchState.Hovered) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.samsung && state == TouchState.Focused) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.samsung && state == TouchState.Touched) -> DsColor.sofia.color.copy(alpha = 1f)

        //--- Variation 9 ---//
        (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.select && state == TouchState.Idle) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.select && state == TouchState.Hovered) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.select && state == TouchState.Focused) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.select && state == TouchState.Touched) -> DsColor.sofia.color.copy(alpha = 1f)

        //--- Variation 10 ---//
        (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.selectAvatarLarge && state == TouchState.Idle) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.selectAvatarLarge && state == TouchState.Hovered) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.selectAvatarLarge && state == TouchState.Focused) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.selectAvatarLarge && state == TouchState.Touched) -> DsColor.sofia.color.copy(alpha = 1f)

        //--- Variation 11 ---//
        (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.selectAvatarMedium && state == TouchState.Idle) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.selectAvatarMedium && state == TouchState.Hovered) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.selectAvatarMedium && state == TouchState.Focused) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.selectAvatarMedium && state == TouchState.Touched) -> DsColor.sofia.color.copy(alpha = 1f)

        //--- Variation 12 ---//
        (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.selectAvatarSmall && state == TouchState.Idle) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.selectAvatarSmall && state == TouchState.Hovered) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.selectAvatarSmall && state == TouchState.Focused) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.selectAvatarSmall && state == TouchState.Touched) -> DsColor.sofia.color.copy(alpha = 1f)

        //--- Variation 13 ---//
        (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.like && state == TouchState.Idle) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.like && state == TouchState.Hovered) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.like && state == TouchState.Focused) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.like && state == TouchState.Touched) -> DsColor.sofia.color.copy(alpha = 1f)

        //--- Variation 14 ---//
        (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.dislike && state == TouchState.Idle) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.dislike && state == TouchState.Hovered) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.dislike && state == TouchState.Focused) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.dislike && state == TouchState.Touched) -> DsColor.sofia.color.copy(alpha = 1f)

        //--- Variation 15 ---//
        (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.samsung && state == TouchState.Idle) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.samsung && state == TouchState.Hovered) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.samsung && state == TouchState.Focused) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.samsung && state == TouchState.Touched) -> DsColor.sofia.color.copy(alpha = 1f)

        //--- Variation 16 ---//
        (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.select && state == TouchState.Idle) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.select && state == TouchState.Hovered) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.select && state == TouchState.Focused) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.select && state == TouchState.Touched) -> DsColor.sofia.color.copy(alpha = 1f)

        //--- Variation 17 ---//
        (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.selectAvatarLarge && state == TouchState.Idle) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.selectAvatarLarge && state == TouchState.Hovered) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.selectAvatarLarge && state == TouchState.Focused) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.selectAvatarLarge && state == TouchState.Touched) -> DsColor.sofia.color.copy(alpha = 1f)

        //--- Variation 18 ---//
        (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.selectAvatarMedium && state == TouchState.Idle) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.selectAvatarMedium && state == TouchState.Hovered) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.selectAvatarMedium && state == TouchState.Focused) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.selectAvatarMedium && state == TouchState.Touched) -> DsColor.sofia.color.copy(alpha = 1f)

        //--- Variation 19 ---//
        (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.selectAvatarSmall && state == TouchState.Idle) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.selectAvatarSmall && state == TouchState.Hovered) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.selectAvatarSmall && state == TouchState.Focused) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.selectAvatarSmall && state == TouchState.Touched) -> DsColor.sofia.color.copy(alpha = 1f)

        //--- Variation 20 ---//
        (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.like && state == TouchState.Idle) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.like && state == TouchState.Hovered) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.like && state == TouchState.Focused) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.like && state == TouchState.Touched) -> DsColor.sofia.color.copy(alpha = 1f)

        //--- Variation 21 ---//
        (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.dislike && state == TouchState.Idle) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.dislike && state == TouchState.Hovered) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.dislike && state == TouchState.Focused) -> DsColor.sofia.color.copy(alpha = 1f)
        (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.dislike && state == TouchState.Touched) -> DsColor.sofia.color.copy(alpha = 1f)

        //--- Default Variation ---//
        else -> DsColor.sofia.color.copy(alpha = 1f)
    }
}
