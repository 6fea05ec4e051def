/*
 * Serves as one click listener for four kinds of target. The constructor sets classId to match the
 * target's type, and onClick picks its branch by classId: an input forwards its text to its button
 * listener, an animator is retargeted and started, a pillar button toggles selection, and a tabs
 * item toggles.
 */
package ru.valvonex.uikit.input

import android.animation.Animator
import android.view.View

import ru.valvonex.uikit.UiKitPillarButton
import ru.valvonex.uikit.tabs.UiKitTabsItem

class UiKitInputOnClickListener private constructor(
    private val classId: Int,
    private val target: Any,
) : View.OnClickListener {
    constructor(input: UiKitInput) : this(classId = 0, target = input)
    constructor(animator: Animator) : this(classId = 1, target = animator)
    constructor(button: UiKitPillarButton) : this(classId = 2, target = button)
    constructor(item: UiKitTabsItem) : this(classId = 3, target = item)

    override fun onClick(v: View) {
        when (classId) {
            0 -> {
                val input = target as UiKitInput
                val listener = input.mButtonClickListener
                // With no listener set, the tap does nothing; the text is read at the moment of
                // the tap.
                listener?.onClick(v, input.mEditText.text.toString())
            }

            1 -> {
                val animator = target as Animator
                // The animator is pointed at whichever view was clicked before it starts.
                animator.setTarget(v)
                animator.start()
            }

            2 -> {
                val button = target as UiKitPillarButton
                button.isSelected = !button.isSelected
            }

            else -> {
                val item = target as UiKitTabsItem
                item.toggle()
            }
        }
    }
}
