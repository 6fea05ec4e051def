/*
 * Binds a SynopsisBlockState to one text view and hides the container when there is no text.
 * setState ORs bit 0x1 and invalidateAll sets 0x2 in mDirtyFlags under the instance lock, each
 * then requesting a rebind. executeBindings takes and clears the bits and writes the views only
 * when either bit was set.
 */
package ru.valvonex.screen.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import ru.valvonex.models.screen.state.contentcard.SynopsisBlockState
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.utils.ViewUtils

class ContentCardSynopsisBlockLayoutBindingImpl private constructor(
    component: DataBindingComponent?, view: View, bindings: Array<Any?>
) : ContentCardSynopsisBlockLayoutBinding(component, view, 0, bindings[0] as FrameLayout,
        bindings[1] as UiKitTextView) {
    /**
     * -1 sets every bit, so the binding counts as pending from construction.
     */
    var mDirtyFlags: Long = -1

    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null))

    override fun setState(state: SynopsisBlockState?) {
        mState = state
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(62)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        super.requestRebind()
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (variableId == 62) {
            setState(variable as SynopsisBlockState?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // The bits are swapped out under the lock, so a concurrent setState is kept for the
            // next pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val state = mState
        var synopsisVisibility: Boolean = false
        var synopsis: String? = null
        if (dirtyFlags and 0x3L != 0L) {
            if (state != null) {
                synopsis = state.text
            }
            // A null state and a null text both give false here, so the body is hidden in either
            // case.
            synopsisVisibility = synopsis != null
        }
        if (dirtyFlags and 0x3L != 0L) {
            ViewUtils.setViewVisible(body, synopsisVisibility)
            // this.synopsis is the text view; the bare name is the local string, which shadows it.
            TextViewBindingAdapter.setText(this.synopsis, synopsis)
        }
    }

    /**
     * invalidateAll makes the first executeBindings write both views.
     */
    init {
        body.tag = null
        synopsis.tag = null
        setRootTag(view)
        invalidateAll()
    }
}
