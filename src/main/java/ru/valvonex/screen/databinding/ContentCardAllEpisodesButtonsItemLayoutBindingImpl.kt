/*
 * Binds an AllEpisodesButtonsItemState to a row of up to two episode buttons with a space between
 * them, and sets only their visibility. Each button is shown when its state is non-null, and the
 * space is shown only when both are. setState sets bit 0x1 and invalidateAll sets 0x2, and each
 * requests a rebind. executeBindings snapshots and clears the flags under the lock and updates the
 * views only when one of those bits is set.
 */
package ru.valvonex.screen.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import ru.valvonex.models.screen.state.contentcard.AllEpisodesButtonsItemState
import ru.valvonex.models.screen.state.contentcard.ButtonItemState
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.utils.ViewUtils

class ContentCardAllEpisodesButtonsItemLayoutBindingImpl : ContentCardAllEpisodesButtonsItemLayoutBinding {
    /**
     * Passing null as the id table means all four slots are filled from views the layout tagged
     * for binding.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null))

    private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(component, view, 0,
            bindings[0] as LinearLayout?, bindings[2] as Space?, bindings[1] as UiKitButton?, bindings[3] as UiKitButton?) {
        this.buttonsLayout!!.setTag(null)
        this.buttonsSpace!!.setTag(null)
        this.episodesFirstButton!!.setTag(null)
        this.episodesSecondButton!!.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setState(State: AllEpisodesButtonsItemState?) {
        this.mState = State
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(62)
        super.requestRebind()
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (variableId == 62) {
            setState(variable as AllEpisodesButtonsItemState?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * With a null state every value below stays null or false, so both buttons and the space are
     * hidden.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val state = mState
        var stateFirstButtonStateSecondButtonJavaLangObjectNullStateFirstButtonJavaLangObjectNull = false
        var state_secondButton: ButtonItemState? = null
        var stateFirstButton: ButtonItemState? = null
        var stateFirstButtonStateSecondButtonJavaLangObjectNull = false
        var stateFirstButtonJavaLangObjectNull = false
        if ((dirtyFlags and 0x3L) != 0L) {

            if (state != null) {
                // read state.episodesSecondButton
                state_secondButton = state.episodesSecondButton
                // read state.episodesFirstButton
                stateFirstButton = state.episodesFirstButton
            }

            // This flag holds whether the second button state is non-null and drives
            // episodesSecondButton; the next one holds the same test for the first button and
            // feeds only the space, while the first button uses its own copy.
            stateFirstButtonStateSecondButtonJavaLangObjectNull = state_secondButton != null
            stateFirstButtonStateSecondButtonJavaLangObjectNullStateFirstButtonJavaLangObjectNull = stateFirstButton != null

            stateFirstButtonJavaLangObjectNull = stateFirstButton != null
        }

        // Example: first set and second null gives true && false, so the space is hidden and only
        // the first button shows; when both are set, all three views are shown.
        val episodesButtonsSpaceStateStateSecondButtonJavaLangObjectNullStateFirstButtonJavaLangObjectNull = if ((dirtyFlags and 0x3L) != 0L) stateFirstButtonStateSecondButtonJavaLangObjectNull && stateFirstButtonStateSecondButtonJavaLangObjectNullStateFirstButtonJavaLangObjectNull else false

        if ((dirtyFlags and 0x3L) != 0L) {
            // The button states are only tested for null here, and nothing from them, such as text
            // or icon, is applied to the buttons.
            ViewUtils.setViewVisible(buttonsSpace, episodesButtonsSpaceStateStateSecondButtonJavaLangObjectNullStateFirstButtonJavaLangObjectNull)
            ViewUtils.setViewVisible(episodesFirstButton, stateFirstButtonJavaLangObjectNull)
            ViewUtils.setViewVisible(episodesSecondButton, stateFirstButtonStateSecondButtonJavaLangObjectNull)
        }
    }

    /**
     * All bits are set at construction; invalidateAll in the constructor then narrows the flags to
     * 0x2.
     */
    @JvmField
    var mDirtyFlags = -0x1L
}
