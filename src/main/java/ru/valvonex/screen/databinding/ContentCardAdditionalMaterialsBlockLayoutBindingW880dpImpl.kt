/*
 * Binds an AdditionalMaterialsBlockState to a wide-screen variant of the additional materials
 * block. Of the views it holds, only the subtitle takes values from the state: it gets its text
 * and is shown only when that text is non-null. setState stores the state and sets bit 0x1 in
 * mDirtyFlags, invalidateAll replaces the flags with 0x2, and both request a rebind.
 * executeBindings later takes and clears the flags under the object's lock and rewrites the
 * subtitle when either bit is set.
 */
package ru.valvonex.screen.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import ru.valvonex.client.screens.view.contentcard.NestedScrollableInSameDirectionRecyclerView
import ru.valvonex.models.screen.state.contentcard.AdditionalMaterialsBlockState
import ru.valvonex.screen.R
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.utils.ViewUtils

class ContentCardAdditionalMaterialsBlockLayoutBindingW880dpImpl : ContentCardAdditionalMaterialsBlockLayoutBinding {
    /**
     * mapBindings fills a six-slot array from the view tree, placing views listed in sViewsWithIds
     * in the slots that table names; the private constructor then casts each slot to the type the
     * base class expects.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds))

    private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(component, view, 0, null,
            bindings[3] as NestedScrollableInSameDirectionRecyclerView?, bindings[0] as RelativeLayout?,
            bindings[5] as View?, bindings[4] as View?, bindings[1] as UiKitTextView?, bindings[2] as UiKitTextView?) {
        this.body!!.setTag(null)
        this.subtitle!!.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so earlier bits, including the all-ones start value,
            // are replaced by the single 0x2 bit, which the 0x3 mask in executeBindings still
            // picks up.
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

    override fun setState(State: AdditionalMaterialsBlockState?) {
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
            setState(variable as AdditionalMaterialsBlockState?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val state = mState
        // With no state, or neither bit set, this stays null, so the visibility flag on the next
        // line is false and the subtitle is hidden.
        val subtitleStateSubtitle = if ((dirtyFlags and 0x3L) != 0L && state != null) state.subtitle else null
        val subtitleStateSubtitleJavaLangObjectNull = subtitleStateSubtitle != null

        if ((dirtyFlags and 0x3L) != 0L) {
            TextViewBindingAdapter.setText(subtitle, subtitleStateSubtitle)
            ViewUtils.setViewVisible(subtitle, subtitleStateSubtitleJavaLangObjectNull)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            // Each entry maps a key to the slot of the bindings array that mapBindings fills for
            // it, so these views reach the constructor by index.
            put(R.id.title, 2)
            put(2131361906, 3)
            put(2131363554, 4)
            put(2131362460, 5)
        }
    }

    /**
     * All bits are set at construction, so hasPendingBindings reports true until the first
     * executeBindings clears them.
     */
    @JvmField
    var mDirtyFlags = -0x1L
}
