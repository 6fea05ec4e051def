/*
 * Binds a ThreeReasonsBlockState to a FrameLayout body, a UiKitTextView and two laurel ImageViews
 * taken from slots 0 to 3 of the mapped views array. Changes only flip bits in mDirtyFlags and
 * request a rebind. executeBindings reads and clears those bits under one lock, copies four state
 * fields and applies them. A null state applies defaults: false visibility, 0 max lines and null
 * text.
 */
package ru.valvonex.screen.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import ru.valvonex.models.screen.state.contentcard.ThreeReasonsBlockState
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.utils.ViewUtils

open class ContentCardThreeReasonsBlockLayoutBindingW880dpImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ContentCardThreeReasonsBlockLayoutBinding(component, view, 0, bindings[1] as ImageView, bindings[3] as ImageView, bindings[0] as FrameLayout, bindings[2] as UiKitTextView) {
    @JvmField
    var mDirtyFlags: Long = -1L

    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null))

    final override fun setState(state: ThreeReasonsBlockState?) {
        this.mState = state
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(78)
        super.requestRebind()
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    final override fun invalidateAll() {
        synchronized(this) {
            // Plain assignment replaces any pending bits with 0x2, which the 0x3 mask in
            // executeBindings still counts as dirty.
            mDirtyFlags = 0x2
        }
        requestRebind()
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (variableId == 78) {
            setState(variable as ThreeReasonsBlockState?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // No observable fields are watched, so no field change ever asks for a rebind.
        return false
    }

    public final override fun executeBindings() {
        var maxLines = 0
        var isVisible = false
        var text : String? = null
        var isAccent = false
        val dirtyFlags: Long
        synchronized(this) {
            // Reading and zeroing together keeps a concurrent setState from being cleared before
            // it is applied.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val state = mState
        if (dirtyFlags and 0x3L != 0L) {
            if (state != null) {
                // read state.isAccent
                isAccent = state.isAccent
                // read state.text
                text = state.text
                // read state.isVisible
                isVisible = state.isVisible
                // read state.maxLines
                maxLines = state.maxLines
            }
        }
        // Uses the same mask as the read above, so views are only written when fresh values were
        // read.
        if (dirtyFlags and 0x3L != 0L) {
            ViewUtils.setViewVisible(this.laurelLeft, isAccent)
            ViewUtils.setViewVisible(this.laurelRight, isAccent)
            ViewUtils.setViewVisible(this.threeReasonsBody, isVisible)
            this.threeReasonsText.setMaxLines(maxLines)
            TextViewBindingAdapter.setText(this.threeReasonsText, text)
        }
    }

    /**
     * Runs after the superclass call has assigned the views. Clearing their tags and calling
     * invalidateAll makes the first pass bind every field.
     */
    init {
        this.laurelLeft.setTag(null)
        this.laurelRight.setTag(null)
        this.threeReasonsBody.setTag(null)
        this.threeReasonsText.setTag(null)
        setRootTag(view)
        invalidateAll()
    }
}
