/*
 * Maps a selection-overlay state, made of a mode, an overlay type and a touch state, to the
 * SoleaColors value used for the overlay's icon. The object is itself a three-argument function,
 * so callers write VarSelectOverlayIconColorset(mode, type, touchState) and get a color back, with
 * no state kept between calls. A single when block gives every mode, type and touch-state triple
 * it covers a branch of its own. Each of those branches returns SoleaColors.white, and so does the
 * fallback, so today the result does not depend on the arguments.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.solea.SoleaColors

/**
 * The two suppressions only silence the lint rules on object property naming for this declaration
 * and change nothing at run time. Being internal, the object is visible only inside its own Kotlin
 * module.
 */
@Suppress("ObjectPropertyName", "ObjectPropertyNaming")
internal object VarSelectOverlayIconColorset : (
    VarSelectOverlay.Mode,
    VarSelectOverlay.Type,
    TouchState,
) -> SoleaColors {
    /**
     * Overrides the invoke of the function type the object extends, which is what lets the object
     * be called like a function. Every path leaves through an explicit return inside the when, so
     * the body has no result expression of its own. The else branch is what lets the compiler
     * accept that every path returns. Example: invoke(Mode.selected, Type.like,
     * TouchState.Hovered) checks the branches in order until it reaches the one that tests
     * selected, like and Hovered, then returns SoleaColors.white.
     */
    override fun invoke(
        vSelectOverlayMode: VarSelectOverlay.Mode,
        vSelectOverlayType: VarSelectOverlay.Type,
        touchState: TouchState,
    ): SoleaColors{
        // A when without a subject tries each condition from top to bottom and takes the first one
        // that is true. The listed triples are all distinct, so at most one listed branch can
        // match, and reordering them would change no result. A duplicated triple would make the
        // later copy unreachable. Branches are grouped by mode, then by type within a mode, then
        // by touch state within a type, in the same order in every group.
        when {
            // The first mode group, unselected, covers seven types with four touch states each,
            // which makes 28 branches before the selected group begins. To give one cell its own
            // color, change only the return value of the branch whose three tests match that cell
            // and leave the other branches alone.
            vSelectOverlayMode == VarSelectOverlay.Mode.unselected &&
                    vSelectOverlayType == VarSelectOverlay.Type.samsung &&
                    touchState == TouchState.Idle ->
                return SoleaColors.white
            // This branch differs from the Idle branch above only in its touch-state test, and
            // both return the same color. For this mode and type, the mapping therefore gives the
            // hovered state the same result as the idle one.
            vSelectOverlayMode == VarSelectOverlay.Mode.unselected &&
                    vSelectOverlayType == VarSelectOverlay.Type.samsung &&
                    touchState == TouchState.Hovered ->
                return SoleaColors.white
            // touchState is a single value tested for equality. For a given mode and type, at most
            // one of the four touch-state branches can match, so Focused never combines with
            // Hovered or Touched here.
            vSelectOverlayMode == VarSelectOverlay.Mode.unselected &&
                    vSelectOverlayType == VarSelectOverlay.Type.samsung &&
                    touchState == TouchState.Focused ->
                return SoleaColors.white
            // Touched closes the four touch states for the first type in the unselected group. Any
            // other TouchState value for this mode and type passes every branch and ends in else.
            vSelectOverlayMode == VarSelectOverlay.Mode.unselected &&
                    vSelectOverlayType == VarSelectOverlay.Type.samsung &&
                    touchState == TouchState.Touched ->
                return SoleaColors.white
            // The select type starts here. Its four branches repeat the touch-state order Idle,
            // Hovered, Focused, Touched that every type follows, so the table reads as a grid of
            // mode by type by touch state.
            vSelectOverlayMode == VarSelectOverlay.Mode.unselected &&
                    vSelectOverlayType == VarSelectOverlay.Type.select &&
                    touchState == TouchState.Idle ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.unselected &&
                    vSelectOverlayType == VarSelectOverlay.Type.select &&
                    touchState == TouchState.Hovered ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.unselected &&
                    vSelectOverlayType == VarSelectOverlay.Type.select &&
                    touchState == TouchState.Focused ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.unselected &&
                    vSelectOverlayType == VarSelectOverlay.Type.select &&
                    touchState == TouchState.Touched ->
                return SoleaColors.white
            // The three avatar types follow in the same order in every mode group: large, then
            // medium, then small, each with its own four touch-state branches. For color they
            // behave alike, although VarSelectOverlayIconHeight gives them heights of 32, 20 and
            // 16 dp.
            vSelectOverlayMode == VarSelectOverlay.Mode.unselected &&
                    vSelectOverlayType == VarSelectOverlay.Type.selectAvatarLarge &&
                    touchState == TouchState.Idle ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.unselected &&
                    vSelectOverlayType == VarSelectOverlay.Type.selectAvatarLarge &&
                    touchState == TouchState.Hovered ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.unselected &&
                    vSelectOverlayType == VarSelectOverlay.Type.selectAvatarLarge &&
                    touchState == TouchState.Focused ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.unselected &&
                    vSelectOverlayType == VarSelectOverlay.Type.selectAvatarLarge &&
                    touchState == TouchState.Touched ->
                return SoleaColors.white
            // selectAvatarMedium keeps branches separate from the large and small avatar types, so
            // its color can be changed without touching the neighbouring sizes.
            vSelectOverlayMode == VarSelectOverlay.Mode.unselected &&
                    vSelectOverlayType == VarSelectOverlay.Type.selectAvatarMedium &&
                    touchState == TouchState.Idle ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.unselected &&
                    vSelectOverlayType == VarSelectOverlay.Type.selectAvatarMedium &&
                    touchState == TouchState.Hovered ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.unselected &&
                    vSelectOverlayType == VarSelectOverlay.Type.selectAvatarMedium &&
                    touchState == TouchState.Focused ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.unselected &&
                    vSelectOverlayType == VarSelectOverlay.Type.selectAvatarMedium &&
                    touchState == TouchState.Touched ->
                return SoleaColors.white
            // selectAvatarSmall is the last avatar size in each mode group. Its four branches
            // return the same color as those of the larger sizes.
            vSelectOverlayMode == VarSelectOverlay.Mode.unselected &&
                    vSelectOverlayType == VarSelectOverlay.Type.selectAvatarSmall &&
                    touchState == TouchState.Idle ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.unselected &&
                    vSelectOverlayType == VarSelectOverlay.Type.selectAvatarSmall &&
                    touchState == TouchState.Hovered ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.unselected &&
                    vSelectOverlayType == VarSelectOverlay.Type.selectAvatarSmall &&
                    touchState == TouchState.Focused ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.unselected &&
                    vSelectOverlayType == VarSelectOverlay.Type.selectAvatarSmall &&
                    touchState == TouchState.Touched ->
                return SoleaColors.white
            // like and dislike close each mode group after the avatar types. Because no two
            // conditions can match the same arguments, this position has no effect on which branch
            // is taken.
            vSelectOverlayMode == VarSelectOverlay.Mode.unselected &&
                    vSelectOverlayType == VarSelectOverlay.Type.like &&
                    touchState == TouchState.Idle ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.unselected &&
                    vSelectOverlayType == VarSelectOverlay.Type.like &&
                    touchState == TouchState.Hovered ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.unselected &&
                    vSelectOverlayType == VarSelectOverlay.Type.like &&
                    touchState == TouchState.Focused ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.unselected &&
                    vSelectOverlayType == VarSelectOverlay.Type.like &&
                    touchState == TouchState.Touched ->
                return SoleaColors.white
            // dislike completes the unselected group at 28 branches, seven types times four touch
            // states. The next branch opens the selected mode.
            vSelectOverlayMode == VarSelectOverlay.Mode.unselected &&
                    vSelectOverlayType == VarSelectOverlay.Type.dislike &&
                    touchState == TouchState.Idle ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.unselected &&
                    vSelectOverlayType == VarSelectOverlay.Type.dislike &&
                    touchState == TouchState.Hovered ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.unselected &&
                    vSelectOverlayType == VarSelectOverlay.Type.dislike &&
                    touchState == TouchState.Focused ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.unselected &&
                    vSelectOverlayType == VarSelectOverlay.Type.dislike &&
                    touchState == TouchState.Touched ->
                return SoleaColors.white
            // The second mode group, selected, repeats the same 28 type and touch-state
            // combinations as unselected, with only the mode test changed. Every one of them still
            // returns white, so under this mapping selecting an overlay does not change its icon
            // color.
            vSelectOverlayMode == VarSelectOverlay.Mode.selected &&
                    vSelectOverlayType == VarSelectOverlay.Type.samsung &&
                    touchState == TouchState.Idle ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.selected &&
                    vSelectOverlayType == VarSelectOverlay.Type.samsung &&
                    touchState == TouchState.Hovered ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.selected &&
                    vSelectOverlayType == VarSelectOverlay.Type.samsung &&
                    touchState == TouchState.Focused ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.selected &&
                    vSelectOverlayType == VarSelectOverlay.Type.samsung &&
                    touchState == TouchState.Touched ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.selected &&
                    vSelectOverlayType == VarSelectOverlay.Type.select &&
                    touchState == TouchState.Idle ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.selected &&
                    vSelectOverlayType == VarSelectOverlay.Type.select &&
                    touchState == TouchState.Hovered ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.selected &&
                    vSelectOverlayType == VarSelectOverlay.Type.select &&
                    touchState == TouchState.Focused ->
                return SoleaColors.white
            // Touched while selected also returns white, so pressing a selected overlay gives its
            // icon no color of its own here.
            vSelectOverlayMode == VarSelectOverlay.Mode.selected &&
                    vSelectOverlayType == VarSelectOverlay.Type.select &&
                    touchState == TouchState.Touched ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.selected &&
                    vSelectOverlayType == VarSelectOverlay.Type.selectAvatarLarge &&
                    touchState == TouchState.Idle ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.selected &&
                    vSelectOverlayType == VarSelectOverlay.Type.selectAvatarLarge &&
                    touchState == TouchState.Hovered ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.selected &&
                    vSelectOverlayType == VarSelectOverlay.Type.selectAvatarLarge &&
                    touchState == TouchState.Focused ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.selected &&
                    vSelectOverlayType == VarSelectOverlay.Type.selectAvatarLarge &&
                    touchState == TouchState.Touched ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.selected &&
                    vSelectOverlayType == VarSelectOverlay.Type.selectAvatarMedium &&
                    touchState == TouchState.Idle ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.selected &&
                    vSelectOverlayType == VarSelectOverlay.Type.selectAvatarMedium &&
                    touchState == TouchState.Hovered ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.selected &&
                    vSelectOverlayType == VarSelectOverlay.Type.selectAvatarMedium &&
                    touchState == TouchState.Focused ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.selected &&
                    vSelectOverlayType == VarSelectOverlay.Type.selectAvatarMedium &&
                    touchState == TouchState.Touched ->
                return SoleaColors.white
            // The small avatar branches in the selected group mirror those in the unselected
            // group, apart from the mode test. A per-mode color change must be made in each group
            // separately.
            vSelectOverlayMode == VarSelectOverlay.Mode.selected &&
                    vSelectOverlayType == VarSelectOverlay.Type.selectAvatarSmall &&
                    touchState == TouchState.Idle ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.selected &&
                    vSelectOverlayType == VarSelectOverlay.Type.selectAvatarSmall &&
                    touchState == TouchState.Hovered ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.selected &&
                    vSelectOverlayType == VarSelectOverlay.Type.selectAvatarSmall &&
                    touchState == TouchState.Focused ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.selected &&
                    vSelectOverlayType == VarSelectOverlay.Type.selectAvatarSmall &&
                    touchState == TouchState.Touched ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.selected &&
                    vSelectOverlayType == VarSelectOverlay.Type.like &&
                    touchState == TouchState.Idle ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.selected &&
                    vSelectOverlayType == VarSelectOverlay.Type.like &&
                    touchState == TouchState.Hovered ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.selected &&
                    vSelectOverlayType == VarSelectOverlay.Type.like &&
                    touchState == TouchState.Focused ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.selected &&
                    vSelectOverlayType == VarSelectOverlay.Type.like &&
                    touchState == TouchState.Touched ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.selected &&
                    vSelectOverlayType == VarSelectOverlay.Type.dislike &&
                    touchState == TouchState.Idle ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.selected &&
                    vSelectOverlayType == VarSelectOverlay.Type.dislike &&
                    touchState == TouchState.Hovered ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.selected &&
                    vSelectOverlayType == VarSelectOverlay.Type.dislike &&
                    touchState == TouchState.Focused ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.selected &&
                    vSelectOverlayType == VarSelectOverlay.Type.dislike &&
                    touchState == TouchState.Touched ->
                return SoleaColors.white
            // The third and last mode group, locked, again has 28 branches, which brings the
            // listed triples to 84 across the three modes. A Mode value other than unselected,
            // selected or locked fails all three groups and lands in else.
            vSelectOverlayMode == VarSelectOverlay.Mode.locked &&
                    vSelectOverlayType == VarSelectOverlay.Type.samsung &&
                    touchState == TouchState.Idle ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.locked &&
                    vSelectOverlayType == VarSelectOverlay.Type.samsung &&
                    touchState == TouchState.Hovered ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.locked &&
                    vSelectOverlayType == VarSelectOverlay.Type.samsung &&
                    touchState == TouchState.Focused ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.locked &&
                    vSelectOverlayType == VarSelectOverlay.Type.samsung &&
                    touchState == TouchState.Touched ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.locked &&
                    vSelectOverlayType == VarSelectOverlay.Type.select &&
                    touchState == TouchState.Idle ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.locked &&
                    vSelectOverlayType == VarSelectOverlay.Type.select &&
                    touchState == TouchState.Hovered ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.locked &&
                    vSelectOverlayType == VarSelectOverlay.Type.select &&
                    touchState == TouchState.Focused ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.locked &&
                    vSelectOverlayType == VarSelectOverlay.Type.select &&
                    touchState == TouchState.Touched ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.locked &&
                    vSelectOverlayType == VarSelectOverlay.Type.selectAvatarLarge &&
                    touchState == TouchState.Idle ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.locked &&
                    vSelectOverlayType == VarSelectOverlay.Type.selectAvatarLarge &&
                    touchState == TouchState.Hovered ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.locked &&
                    vSelectOverlayType == VarSelectOverlay.Type.selectAvatarLarge &&
                    touchState == TouchState.Focused ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.locked &&
                    vSelectOverlayType == VarSelectOverlay.Type.selectAvatarLarge &&
                    touchState == TouchState.Touched ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.locked &&
                    vSelectOverlayType == VarSelectOverlay.Type.selectAvatarMedium &&
                    touchState == TouchState.Idle ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.locked &&
                    vSelectOverlayType == VarSelectOverlay.Type.selectAvatarMedium &&
                    touchState == TouchState.Hovered ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.locked &&
                    vSelectOverlayType == VarSelectOverlay.Type.selectAvatarMedium &&
                    touchState == TouchState.Focused ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.locked &&
                    vSelectOverlayType == VarSelectOverlay.Type.selectAvatarMedium &&
                    touchState == TouchState.Touched ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.locked &&
                    vSelectOverlayType == VarSelectOverlay.Type.selectAvatarSmall &&
                    touchState == TouchState.Idle ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.locked &&
                    vSelectOverlayType == VarSelectOverlay.Type.selectAvatarSmall &&
                    touchState == TouchState.Hovered ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.locked &&
                    vSelectOverlayType == VarSelectOverlay.Type.selectAvatarSmall &&
                    touchState == TouchState.Focused ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.locked &&
                    vSelectOverlayType == VarSelectOverlay.Type.selectAvatarSmall &&
                    touchState == TouchState.Touched ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.locked &&
                    vSelectOverlayType == VarSelectOverlay.Type.like &&
                    touchState == TouchState.Idle ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.locked &&
                    vSelectOverlayType == VarSelectOverlay.Type.like &&
                    touchState == TouchState.Hovered ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.locked &&
                    vSelectOverlayType == VarSelectOverlay.Type.like &&
                    touchState == TouchState.Focused ->
                return SoleaColors.white
            // Example: invoke(Mode.locked, Type.like, TouchState.Touched) is the 80th condition
            // tested. The 56 unselected and selected branches come first, then 20 locked branches
            // for the first five types, then three earlier like branches.
            vSelectOverlayMode == VarSelectOverlay.Mode.locked &&
                    vSelectOverlayType == VarSelectOverlay.Type.like &&
                    touchState == TouchState.Touched ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.locked &&
                    vSelectOverlayType == VarSelectOverlay.Type.dislike &&
                    touchState == TouchState.Idle ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.locked &&
                    vSelectOverlayType == VarSelectOverlay.Type.dislike &&
                    touchState == TouchState.Hovered ->
                return SoleaColors.white
            vSelectOverlayMode == VarSelectOverlay.Mode.locked &&
                    vSelectOverlayType == VarSelectOverlay.Type.dislike &&
                    touchState == TouchState.Focused ->
                return SoleaColors.white
            // This is the last listed triple, locked with dislike and Touched, and the 84th
            // branch. Only arguments that no branch names reach the else below it, and else
            // returns the same white.
            vSelectOverlayMode == VarSelectOverlay.Mode.locked &&
                    vSelectOverlayType == VarSelectOverlay.Type.dislike &&
                    touchState == TouchState.Touched ->
                return SoleaColors.white
            else ->
                return SoleaColors.white
        }
    }
}
