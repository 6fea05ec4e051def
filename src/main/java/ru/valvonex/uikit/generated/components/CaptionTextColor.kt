/*
 * Turns a caption's interaction state into a text color for two components. CaptionTextColor1 is
 * bound to one segment control item: it keeps the enabled flag and a shared checked state, and for
 * each TouchState it asks VarSegmentControlItem.caption for the color. CaptionTextColor picks a
 * select overlay caption color from mode, type and TouchState through a fixed chain of
 * comparisons. It always returns DsColor.sofia.color with only its alpha set, either 0 or 1. Both
 * are plain function objects, so they can be passed wherever a (TouchState) -> Color or a
 * three-argument color lambda is expected, and they hold nothing beyond their constructor
 * arguments.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor

/**
 * Color lambda for one segment control item's caption. isEnabled is captured once, so a change of
 * enabled needs a new instance. isChecked is the MutableState itself, so checking or unchecking
 * the item is seen by the next invocation without rebuilding this object.
 */
internal class CaptionTextColor1(
    private val isEnabled: Boolean,
    private val isChecked: MutableState<Boolean>,
) : (TouchState) -> Color {
    /**
     * Delegates to VarSegmentControlItem.caption.textColor, passing the enabled flag, the checked
     * value read at call time and the touch state, in that order. Reading isChecked.value here
     * rather than in the constructor keeps the color in step with the item's current checked
     * state.
     */
    override fun invoke(state: TouchState): Color = VarSegmentControlItem.caption.textColor(
        isEnabled,
        isChecked.value,
        state,
    )
}

/**
 * Caption color for the select overlay, chosen from its mode, type and touch state. The result
 * only ever differs in alpha: DsColor.sofia.color is either fully opaque or fully transparent.
 * Being an object, it holds no state and one instance serves every caller. Callers pass the
 * current mode and type on each call, so nothing needs resetting when they change.
 */
internal object CaptionTextColor : (VarSelectOverlay.Mode, VarSelectOverlay.Type, TouchState) -> Color {
    /**
     * Net rule of the chain below: alpha is 1 only when mode is unselected or selected, type is
     * one of samsung, select, selectAvatarLarge, selectAvatarMedium, selectAvatarSmall, like or
     * dislike, and state is Hovered, Focused or Touched. Every other combination ends with alpha
     * 0, including any Idle state, any locked mode and any value not named in a branch. Checks run
     * top to bottom and the first match wins, so a new combination takes effect only if it is
     * placed before the final else branches.
     */
    override fun invoke(mode: VarSelectOverlay.Mode, type: VarSelectOverlay.Type, state: TouchState): Color {
        // The unselected branches come first and cover all seven types: Idle gives a transparent
        // caption, while Hovered, Focused and Touched give an opaque one. Example: unselected,
        // dislike, Touched matches the last unselected branch and returns alpha 1, while
        // unselected, like, Idle returns alpha 0. Because copy replaces only the alpha channel,
        // the red, green and blue components always come from DsColor.sofia.color.
        return if (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.samsung && state == TouchState.Idle) DsColor.sofia.color.copy(alpha = 0f)
        else if (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.samsung && state == TouchState.Hovered) DsColor.sofia.color.copy(alpha = 1f)
        else if (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.samsung && state == TouchState.Focused) DsColor.sofia.color.copy(alpha = 1f)
        else if (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.samsung && state == TouchState.Touched) DsColor.sofia.color.copy(alpha = 1f)
        else if (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.select && state == TouchState.Idle) DsColor.sofia.color.copy(alpha = 0f)
        else if (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.select && state == TouchState.Hovered) DsColor.sofia.color.copy(alpha = 1f)
        else if (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.select && state == TouchState.Focused) DsColor.sofia.color.copy(alpha = 1f)
        else if (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.select && state == TouchState.Touched) DsColor.sofia.color.copy(alpha = 1f)
        else if (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.selectAvatarLarge && state == TouchState.Idle) DsColor.sofia.color.copy(alpha = 0f)
        else if (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.selectAvatarLarge && state == TouchState.Hovered) DsColor.sofia.color.copy(alpha = 1f)
        else if (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.selectAvatarLarge && state == TouchState.Focused) DsColor.sofia.color.copy(alpha = 1f)
        else if (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.selectAvatarLarge && state == TouchState.Touched) DsColor.sofia.color.copy(alpha = 1f)
        else if (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.selectAvatarMedium && state == TouchState.Idle) DsColor.sofia.color.copy(alpha = 0f)
        else if (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.selectAvatarMedium && state == TouchState.Hovered) DsColor.sofia.color.copy(alpha = 1f)
        else if (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.selectAvatarMedium && state == TouchState.Focused) DsColor.sofia.color.copy(alpha = 1f)
        else if (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.selectAvatarMedium && state == TouchState.Touched) DsColor.sofia.color.copy(alpha = 1f)
        else if (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.selectAvatarSmall && state == TouchState.Idle) DsColor.sofia.color.copy(alpha = 0f)
        else if (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.selectAvatarSmall && state == TouchState.Hovered) DsColor.sofia.color.copy(alpha = 1f)
        else if (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.selectAvatarSmall && state == TouchState.Focused) DsColor.sofia.color.copy(alpha = 1f)
        else if (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.selectAvatarSmall && state == TouchState.Touched) DsColor.sofia.color.copy(alpha = 1f)
        else if (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.like && state == TouchState.Idle) DsColor.sofia.color.copy(alpha = 0f)
        else if (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.like && state == TouchState.Hovered) DsColor.sofia.color.copy(alpha = 1f)
        else if (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.like && state == TouchState.Focused) DsColor.sofia.color.copy(alpha = 1f)
        else if (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.like && state == TouchState.Touched) DsColor.sofia.color.copy(alpha = 1f)
        else if (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.dislike && state == TouchState.Idle) DsColor.sofia.color.copy(alpha = 0f)
        else if (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.dislike && state == TouchState.Hovered) DsColor.sofia.color.copy(alpha = 1f)
        else if (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.dislike && state == TouchState.Focused) DsColor.sofia.color.copy(alpha = 1f)
        else if (mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.dislike && state == TouchState.Touched) DsColor.sofia.color.copy(alpha = 1f)
        else if (mode != VarSelectOverlay.Mode.selected || type != VarSelectOverlay.Type.samsung || state != TouchState.Idle) {
            // Reached for every input not matched above except one case: selected, samsung, Idle
            // skips this block and takes the outer else with alpha 0, the same value the selected
            // Idle pattern gives every other type. Inside, selected follows the unselected pattern
            // (Idle gives 0, any other listed state gives 1), and locked is transparent for all
            // types and states. Example: selected, like, Focused passes the guard because the type
            // is not samsung and returns alpha 1. Locked, select, Touched returns alpha 0.
            if (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.samsung && state == TouchState.Hovered) DsColor.sofia.color.copy(alpha = 1f)
            else if (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.samsung && state == TouchState.Focused) DsColor.sofia.color.copy(alpha = 1f)
            else if (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.samsung && state == TouchState.Touched) DsColor.sofia.color.copy(alpha = 1f)
            else if (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.select && state == TouchState.Idle) DsColor.sofia.color.copy(alpha = 0f)
            else if (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.select && state == TouchState.Hovered) DsColor.sofia.color.copy(alpha = 1f)
            else if (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.select && state == TouchState.Focused) DsColor.sofia.color.copy(alpha = 1f)
            else if (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.select && state == TouchState.Touched) DsColor.sofia.color.copy(alpha = 1f)
            else if (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.selectAvatarLarge && state == TouchState.Idle) DsColor.sofia.color.copy(alpha = 0f)
            else if (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.selectAvatarLarge && state == TouchState.Hovered) DsColor.sofia.color.copy(alpha = 1f)
            else if (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.selectAvatarLarge && state == TouchState.Focused) DsColor.sofia.color.copy(alpha = 1f)
            else if (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.selectAvatarLarge && state == TouchState.Touched) DsColor.sofia.color.copy(alpha = 1f)
            else if (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.selectAvatarMedium && state == TouchState.Idle) DsColor.sofia.color.copy(alpha = 0f)
            else if (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.selectAvatarMedium && state == TouchState.Hovered) DsColor.sofia.color.copy(alpha = 1f)
            else if (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.selectAvatarMedium && state == TouchState.Focused) DsColor.sofia.color.copy(alpha = 1f)
            else if (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.selectAvatarMedium && state == TouchState.Touched) DsColor.sofia.color.copy(alpha = 1f)
            else if (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.selectAvatarSmall && state == TouchState.Idle) DsColor.sofia.color.copy(alpha = 0f)
            else if (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.selectAvatarSmall && state == TouchState.Hovered) DsColor.sofia.color.copy(alpha = 1f)
            else if (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.selectAvatarSmall && state == TouchState.Focused) DsColor.sofia.color.copy(alpha = 1f)
            else if (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.selectAvatarSmall && state == TouchState.Touched) DsColor.sofia.color.copy(alpha = 1f)
            else if (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.like && state == TouchState.Idle) DsColor.sofia.color.copy(alpha = 0f)
            else if (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.like && state == TouchState.Hovered) DsColor.sofia.color.copy(alpha = 1f)
            else if (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.like && state == TouchState.Focused) DsColor.sofia.color.copy(alpha = 1f)
            else if (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.like && state == TouchState.Touched) DsColor.sofia.color.copy(alpha = 1f)
            else if (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.dislike && state == TouchState.Idle) DsColor.sofia.color.copy(alpha = 0f)
            else if (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.dislike && state == TouchState.Hovered) DsColor.sofia.color.copy(alpha = 1f)
            else if (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.dislike && state == TouchState.Focused) DsColor.sofia.color.copy(alpha = 1f)
            else if (mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.dislike && state == TouchState.Touched) DsColor.sofia.color.copy(alpha = 1f)
            else if (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.samsung && state == TouchState.Idle) DsColor.sofia.color.copy(alpha = 0f)
            else if (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.samsung && state == TouchState.Hovered) DsColor.sofia.color.copy(alpha = 0f)
            else if (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.samsung && state == TouchState.Focused) DsColor.sofia.color.copy(alpha = 0f)
            else if (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.samsung && state == TouchState.Touched) DsColor.sofia.color.copy(alpha = 0f)
            else if (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.select && state == TouchState.Idle) DsColor.sofia.color.copy(alpha = 0f)
            else if (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.select && state == TouchState.Hovered) DsColor.sofia.color.copy(alpha = 0f)
            else if (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.select && state == TouchState.Focused) DsColor.sofia.color.copy(alpha = 0f)
            else if (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.select && state == TouchState.Touched) DsColor.sofia.color.copy(alpha = 0f)
            else if (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.selectAvatarLarge && state == TouchState.Idle) DsColor.sofia.color.copy(alpha = 0f)
            else if (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.selectAvatarLarge && state == TouchState.Hovered) DsColor.sofia.color.copy(alpha = 0f)
            else if (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.selectAvatarLarge && state == TouchState.Focused) DsColor.sofia.color.copy(alpha = 0f)
            else if (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.selectAvatarLarge && state == TouchState.Touched) DsColor.sofia.color.copy(alpha = 0f)
            else if (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.selectAvatarMedium && state == TouchState.Idle) DsColor.sofia.color.copy(alpha = 0f)
            else if (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.selectAvatarMedium && state == TouchState.Hovered) DsColor.sofia.color.copy(alpha = 0f)
            else if (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.selectAvatarMedium && state == TouchState.Focused) DsColor.sofia.color.copy(alpha = 0f)
            else if (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.selectAvatarMedium && state == TouchState.Touched) DsColor.sofia.color.copy(alpha = 0f)
            else if (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.selectAvatarSmall && state == TouchState.Idle) DsColor.sofia.color.copy(alpha = 0f)
            else if (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.selectAvatarSmall && state == TouchState.Hovered) DsColor.sofia.color.copy(alpha = 0f)
            else if (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.selectAvatarSmall && state == TouchState.Focused) DsColor.sofia.color.copy(alpha = 0f)
            else if (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.selectAvatarSmall && state == TouchState.Touched) DsColor.sofia.color.copy(alpha = 0f)
            else if (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.like && state == TouchState.Idle) DsColor.sofia.color.copy(alpha = 0f)
            else if (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.like && state == TouchState.Hovered) DsColor.sofia.color.copy(alpha = 0f)
            else if (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.like && state == TouchState.Focused) DsColor.sofia.color.copy(alpha = 0f)
            else if (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.like && state == TouchState.Touched) DsColor.sofia.color.copy(alpha = 0f)
            else if (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.dislike && state == TouchState.Idle) DsColor.sofia.color.copy(alpha = 0f)
            else if (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.dislike && state == TouchState.Hovered) DsColor.sofia.color.copy(alpha = 0f)
            else if (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.dislike && state == TouchState.Focused) DsColor.sofia.color.copy(alpha = 0f)
            else if (mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.dislike && state == TouchState.Touched) DsColor.sofia.color.copy(alpha = 0f)
            else DsColor.sofia.color.copy(alpha = 0f)
        } else DsColor.sofia.color.copy(alpha = 0f)
    }
}
