/*
 * Binds a ButtonsBlockState to a row of up to two buttons and an informer text view, and rewrites
 * every one of those views whenever the state is replaced or the binding is invalidated. setState
 * stores the state, sets the state-changed bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock, reads the state fields,
 * and pushes visibility, icons, text and color into the views. Reads and writes of the shared
 * mDirtyFlags stay inside synchronized blocks.
 */
package ru.valvonex.screen.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import ru.valvonex.models.screen.state.contentcard.ButtonsBlockState
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.utils.ViewUtils

class ContentCardButtonsBlockLayoutBindingW880dpImpl : ContentCardButtonsBlockLayoutBinding {
    /**
     * Bit 0x1 marks a new state and bit 0x2 a full invalidation. Starting at -1 sets every bit, so
     * the binding reports pending work until the constructor's invalidateAll replaces the value
     * with 0x2.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * mapBindings walks the root and collects the tagged views into a six-slot array indexed by
     * each view's binding tag number, and the private constructor casts those slots into the typed
     * view fields.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null)
    )

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        0,

        bindings[0] as LinearLayout,
        bindings[1] as LinearLayout,
        bindings[3] as Space,
        null,
        bindings[2] as UiKitButton, // firstButton
        bindings[5] as UiKitTextView, // informer
        bindings[4] as UiKitButton // secondButton
    ) {
        // Clears the tags that mapBindings used to find the views, stores this binding on the
        // root, and then schedules the first full bind.
        body.tag = null
        buttonsLayout.tag = null
        buttonsSpace.tag = null
        firstButton.tag = null
        informer.tag = null
        secondButton.tag = null
        setRootTag(root)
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
            if (mDirtyFlags != 0L) return true
        }
        return false
    }

    /**
     * Any call, even with the same state or null, sets bit 0x1 and requests a rebind; 62 is the
     * property id that setVariable also matches.
     */
    override fun setState(state: ButtonsBlockState?) {
        mState = state
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(62)
        this.requestRebind()
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (variableId == 62) {
            setState(variable as ButtonsBlockState?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Always returns false because the super call registers zero local observable fields, so there
     * are no field changes to react to.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Snapshotting and zeroing the flags under the lock means a setState that races with this call
     * sets its bit again and gets its own rebind instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val state: ButtonsBlockState? = mState
        var stateSecondButtonIcon = 0
        var stateSecondButtonVisible = false
        var stateFirstButtonIcon = 0
        var stateFirstButtonVisible = false
        var stateIsNotLoading = false
        var stateInformerText: String? = null
        var stateInformerColor = 0
        var stateInformerVisible = false

        // Either a state change or a full invalidation rereads everything; with a null state each
        // value keeps its default of 0, false or null.
        if ((dirtyFlags and 0x3L) != 0L) {
            // a missing state counts as not loading
            stateIsNotLoading = state == null || !state.isLoading

            if (state != null) {
                // read state.secondButton
                val secondButton = state.secondButton
                // read state.firstButton
                val firstButton = state.firstButton
                // read state.informer
                val informer = state.informer

                if (secondButton != null) {
                    // read state.secondButton.icon
                    stateSecondButtonIcon = secondButton.icon
                }
                stateSecondButtonVisible = secondButton != null
                stateFirstButtonVisible = firstButton != null

                if ((dirtyFlags and 0x3L) != 0L) {
                    if (stateFirstButtonVisible) {
                        dirtyFlags = dirtyFlags or 0x8L
                    } else {
                        dirtyFlags = dirtyFlags or 0x4L
                    }
                }


                if (firstButton != null) {
                    // read state.firstButton.icon
                    stateFirstButtonIcon = firstButton.icon
                }
                // Without an informer, its text is set to null, its color to 0 and the view is
                // hidden.
                if (informer != null) {
                    // read state.informer.text
                    stateInformerText = informer.text
                    // read state.informer.isVisible
                    stateInformerVisible = informer.isVisible
                    // read state.informer.color
                    stateInformerColor = informer.color
                }
            }
        }

        // Example: a non-loading state with only a first button shows buttonsLayout and
        // firstButton, hides buttonsSpace and secondButton, and sets secondButton's icon to 0.
        // While the state is loading, the whole buttonsLayout is hidden whatever buttons exist.
        if ((dirtyFlags and 0x3L) != 0L) {
            ViewUtils.setViewVisible(this.buttonsLayout, stateIsNotLoading)
            ViewUtils.setViewVisible(
                this.buttonsSpace,
                stateFirstButtonVisible && stateSecondButtonVisible
            )

            ViewUtils.setViewVisible(this.firstButton, stateFirstButtonVisible)
            this.firstButton.setIcon(stateFirstButtonIcon)
            this.informer.setTextColor(stateInformerColor)
            TextViewBindingAdapter.setText(this.informer, stateInformerText)
            ViewUtils.setViewVisible(this.informer, stateInformerVisible)
            ViewUtils.setViewVisible(this.secondButton, stateSecondButtonVisible)
            this.secondButton.setIcon(stateSecondButtonIcon)
        }
    }

}
