/*
 * Maps a combination of overlay mode, overlay type and touch state to the fill color of the
 * overlay's icon block. One object with no state implements the three-argument function type, so
 * callers invoke it like a function, in any order and as often as they like, and nothing is shared
 * between calls. All three arguments are tested together in one if/else-if chain that returns on
 * the first match. Every branch, the final else included, copies a design-system color token with
 * alpha set to zero, so the returned color is always fully transparent.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor

/**
 * The object extends the Kotlin function type (Mode, Type, TouchState) -> Color, so it can be
 * passed wherever such a lambda is expected. Writing VarSelectOverlayIconBlockFillColor(mode,
 * type, state) dispatches to invoke below. It holds no fields, so one shared instance serves every
 * caller.
 */
internal object VarSelectOverlayIconBlockFillColor : (
  VarSelectOverlay.Mode,
  VarSelectOverlay.Type,
  TouchState,
) -> Color {
  /**
   * Resolves the color by exact equality on all three arguments. The chain lists 84 combinations,
   * grouped first by mode (unselected, selected, locked), then by the seven types, then by the
   * four states Idle, Hovered, Focused and Touched. Each branch returns at once, so the first
   * matching condition decides the result. Reordering branches cannot change any result, because
   * each listed condition names a distinct mode, type and state and no two of them can match the
   * same triple.
   */
  override fun invoke(
    mode: VarSelectOverlay.Mode,
    type: VarSelectOverlay.Type,
    state: TouchState,
  ): Color {
    // In the unselected and selected modes every type follows the same pattern: Idle picks the
    // dublin token, and the three interaction states Hovered, Focused and Touched pick madrid.
    // Only the source token differs between these cases, and the alpha is zero in all of them.
    if (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.samsung &&
      state == TouchState.Idle
    ) {
      // copy replaces only alpha and keeps the token's red, green and blue channels and its color
      // space. The result therefore carries dublin's channels but draws nothing, and code that
      // reads the channels of the returned Color can still tell this case apart from the madrid
      // ones.
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.unselected && type ==
      VarSelectOverlay.Type.samsung && state == TouchState.Hovered
    ) {
      // Example: mode = unselected, type = samsung, state = Hovered fails the Idle test above and
      // matches here, so the result is madrid with alpha 0.0F. Focused and Touched with the same
      // mode and type reach the next two branches and get the same value.
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.unselected && type ==
      VarSelectOverlay.Type.samsung && state == TouchState.Focused
    ) {
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.unselected && type ==
      VarSelectOverlay.Type.samsung && state == TouchState.Touched
    ) {
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.unselected && type ==
      VarSelectOverlay.Type.select && state == TouchState.Idle
    ) {
      // The select type repeats the samsung rows exactly: dublin for Idle and madrid for the other
      // three states. A change meant for one type has to be made in that type's own four branches,
      // since no branch covers more than one type.
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.unselected && type ==
      VarSelectOverlay.Type.select && state == TouchState.Hovered
    ) {
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.unselected && type ==
      VarSelectOverlay.Type.select && state == TouchState.Focused
    ) {
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.unselected && type ==
      VarSelectOverlay.Type.select && state == TouchState.Touched
    ) {
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.unselected && type ==
      VarSelectOverlay.Type.selectAvatarLarge && state == TouchState.Idle
    ) {
      // selectAvatarLarge, selectAvatarMedium and selectAvatarSmall each have their own four
      // branches with identical results in every mode, so the avatar size has no effect on the
      // fill color.
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.unselected && type ==
      VarSelectOverlay.Type.selectAvatarLarge && state == TouchState.Hovered
    ) {
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.unselected && type ==
      VarSelectOverlay.Type.selectAvatarLarge && state == TouchState.Focused
    ) {
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.unselected && type ==
      VarSelectOverlay.Type.selectAvatarLarge && state == TouchState.Touched
    ) {
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.unselected && type ==
      VarSelectOverlay.Type.selectAvatarMedium && state == TouchState.Idle
    ) {
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.unselected && type ==
      VarSelectOverlay.Type.selectAvatarMedium && state == TouchState.Hovered
    ) {
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.unselected && type ==
      VarSelectOverlay.Type.selectAvatarMedium && state == TouchState.Focused
    ) {
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.unselected && type ==
      VarSelectOverlay.Type.selectAvatarMedium && state == TouchState.Touched
    ) {
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.unselected && type ==
      VarSelectOverlay.Type.selectAvatarSmall && state == TouchState.Idle
    ) {
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.unselected && type ==
      VarSelectOverlay.Type.selectAvatarSmall && state == TouchState.Hovered
    ) {
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.unselected && type ==
      VarSelectOverlay.Type.selectAvatarSmall && state == TouchState.Focused
    ) {
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.unselected && type ==
      VarSelectOverlay.Type.selectAvatarSmall && state == TouchState.Touched
    ) {
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.unselected && type ==
      VarSelectOverlay.Type.like && state == TouchState.Idle
    ) {
      // like and dislike keep the same split, with dublin for Idle and madrid for the other
      // states. Across the whole unselected block the type argument never changes the outcome;
      // only the state does.
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.unselected && type ==
      VarSelectOverlay.Type.like && state == TouchState.Hovered
    ) {
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.unselected && type ==
      VarSelectOverlay.Type.like && state == TouchState.Focused
    ) {
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.unselected && type ==
      VarSelectOverlay.Type.like && state == TouchState.Touched
    ) {
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.unselected && type ==
      VarSelectOverlay.Type.dislike && state == TouchState.Idle
    ) {
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.unselected && type ==
      VarSelectOverlay.Type.dislike && state == TouchState.Hovered
    ) {
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.unselected && type ==
      VarSelectOverlay.Type.dislike && state == TouchState.Focused
    ) {
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.unselected && type ==
      VarSelectOverlay.Type.dislike && state == TouchState.Touched
    ) {
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.selected && type ==
      VarSelectOverlay.Type.samsung && state == TouchState.Idle
    ) {
      // The selected block starts here. For each type and state it returns exactly what the
      // unselected block returns, so moving between unselected and selected never changes the
      // chosen token. Example: selected, samsung, Idle matches here once all 28 unselected
      // branches have failed, and gives dublin with alpha 0.0F.
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.selected && type ==
      VarSelectOverlay.Type.samsung && state == TouchState.Hovered
    ) {
      // Hovered, Focused and Touched in the selected mode use madrid, as in the unselected rows. A
      // state change from Idle to Hovered therefore switches the token from dublin to madrid while
      // alpha stays at zero.
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.selected && type ==
      VarSelectOverlay.Type.samsung && state == TouchState.Focused
    ) {
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.selected && type ==
      VarSelectOverlay.Type.samsung && state == TouchState.Touched
    ) {
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.selected && type ==
      VarSelectOverlay.Type.select && state == TouchState.Idle
    ) {
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.selected && type ==
      VarSelectOverlay.Type.select && state == TouchState.Hovered
    ) {
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.selected && type ==
      VarSelectOverlay.Type.select && state == TouchState.Focused
    ) {
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.selected && type ==
      VarSelectOverlay.Type.select && state == TouchState.Touched
    ) {
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.selected && type ==
      VarSelectOverlay.Type.selectAvatarLarge && state == TouchState.Idle
    ) {
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.selected && type ==
      VarSelectOverlay.Type.selectAvatarLarge && state == TouchState.Hovered
    ) {
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.selected && type ==
      VarSelectOverlay.Type.selectAvatarLarge && state == TouchState.Focused
    ) {
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.selected && type ==
      VarSelectOverlay.Type.selectAvatarLarge && state == TouchState.Touched
    ) {
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.selected && type ==
      VarSelectOverlay.Type.selectAvatarMedium && state == TouchState.Idle
    ) {
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.selected && type ==
      VarSelectOverlay.Type.selectAvatarMedium && state == TouchState.Hovered
    ) {
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.selected && type ==
      VarSelectOverlay.Type.selectAvatarMedium && state == TouchState.Focused
    ) {
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.selected && type ==
      VarSelectOverlay.Type.selectAvatarMedium && state == TouchState.Touched
    ) {
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.selected && type ==
      VarSelectOverlay.Type.selectAvatarSmall && state == TouchState.Idle
    ) {
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.selected && type ==
      VarSelectOverlay.Type.selectAvatarSmall && state == TouchState.Hovered
    ) {
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.selected && type ==
      VarSelectOverlay.Type.selectAvatarSmall && state == TouchState.Focused
    ) {
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.selected && type ==
      VarSelectOverlay.Type.selectAvatarSmall && state == TouchState.Touched
    ) {
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.selected && type ==
      VarSelectOverlay.Type.like && state == TouchState.Idle
    ) {
      // Example: selected, like, Idle is the 49th condition tested and returns dublin at alpha
      // zero. Selected, like, Touched is the 52nd and returns madrid.
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.selected && type ==
      VarSelectOverlay.Type.like && state == TouchState.Hovered
    ) {
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.selected && type ==
      VarSelectOverlay.Type.like && state == TouchState.Focused
    ) {
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.selected && type ==
      VarSelectOverlay.Type.like && state == TouchState.Touched
    ) {
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.selected && type ==
      VarSelectOverlay.Type.dislike && state == TouchState.Idle
    ) {
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.selected && type ==
      VarSelectOverlay.Type.dislike && state == TouchState.Hovered
    ) {
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.selected && type ==
      VarSelectOverlay.Type.dislike && state == TouchState.Focused
    ) {
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.selected && type ==
      VarSelectOverlay.Type.dislike && state == TouchState.Touched
    ) {
      return DsColor.madrid.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.locked && type ==
      VarSelectOverlay.Type.samsung && state == TouchState.Idle
    ) {
      // In locked mode the state no longer matters. All 28 branches of this block, for every type
      // and every state including Hovered, Focused and Touched, return dublin at alpha zero, so
      // madrid is never chosen for a locked overlay.
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.locked && type ==
      VarSelectOverlay.Type.samsung && state == TouchState.Hovered
    ) {
      // Example: locked, samsung, Hovered is the 58th condition tested. Unlike the same state in
      // the other two modes, it returns dublin rather than madrid, still with alpha 0.0F.
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.locked && type ==
      VarSelectOverlay.Type.samsung && state == TouchState.Focused
    ) {
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.locked && type ==
      VarSelectOverlay.Type.samsung && state == TouchState.Touched
    ) {
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.locked && type ==
      VarSelectOverlay.Type.select && state == TouchState.Idle
    ) {
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.locked && type ==
      VarSelectOverlay.Type.select && state == TouchState.Hovered
    ) {
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.locked && type ==
      VarSelectOverlay.Type.select && state == TouchState.Focused
    ) {
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.locked && type ==
      VarSelectOverlay.Type.select && state == TouchState.Touched
    ) {
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.locked && type ==
      VarSelectOverlay.Type.selectAvatarLarge && state == TouchState.Idle
    ) {
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.locked && type ==
      VarSelectOverlay.Type.selectAvatarLarge && state == TouchState.Hovered
    ) {
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.locked && type ==
      VarSelectOverlay.Type.selectAvatarLarge && state == TouchState.Focused
    ) {
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.locked && type ==
      VarSelectOverlay.Type.selectAvatarLarge && state == TouchState.Touched
    ) {
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.locked && type ==
      VarSelectOverlay.Type.selectAvatarMedium && state == TouchState.Idle
    ) {
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.locked && type ==
      VarSelectOverlay.Type.selectAvatarMedium && state == TouchState.Hovered
    ) {
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.locked && type ==
      VarSelectOverlay.Type.selectAvatarMedium && state == TouchState.Focused
    ) {
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.locked && type ==
      VarSelectOverlay.Type.selectAvatarMedium && state == TouchState.Touched
    ) {
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.locked && type ==
      VarSelectOverlay.Type.selectAvatarSmall && state == TouchState.Idle
    ) {
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.locked && type ==
      VarSelectOverlay.Type.selectAvatarSmall && state == TouchState.Hovered
    ) {
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.locked && type ==
      VarSelectOverlay.Type.selectAvatarSmall && state == TouchState.Focused
    ) {
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.locked && type ==
      VarSelectOverlay.Type.selectAvatarSmall && state == TouchState.Touched
    ) {
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.locked && type ==
      VarSelectOverlay.Type.like && state == TouchState.Idle
    ) {
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.locked && type ==
      VarSelectOverlay.Type.like && state == TouchState.Hovered
    ) {
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.locked && type ==
      VarSelectOverlay.Type.like && state == TouchState.Focused
    ) {
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.locked && type ==
      VarSelectOverlay.Type.like && state == TouchState.Touched
    ) {
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.locked && type ==
      VarSelectOverlay.Type.dislike && state == TouchState.Idle
    ) {
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.locked && type ==
      VarSelectOverlay.Type.dislike && state == TouchState.Hovered
    ) {
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.locked && type ==
      VarSelectOverlay.Type.dislike && state == TouchState.Focused
    ) {
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else if (mode == VarSelectOverlay.Mode.locked && type ==
      VarSelectOverlay.Type.dislike && state == TouchState.Touched
    ) {
      // This is the last of the 84 listed combinations, locked with dislike and Touched, and it
      // returns dublin at alpha zero like the rest of the locked block.
      return DsColor.dublin.color.copy(alpha = 0.0F)
    } else {
      // The final else gives the chain a return on every path, which Kotlin needs because the
      // if/else-if conditions are not checked for exhaustiveness. It runs only when the triple
      // matches none of the 84 conditions above, and it returns transparent dublin, the same value
      // as every locked case.
      return DsColor.dublin.color.copy(alpha = 0.0F)
    }
  }
}
