/*
 * Binds an AdditionalMaterialsBlockState to the additional materials block header, whose only
 * state-driven view is the subtitle. setState sets dirty bit 0x1 and invalidateAll sets 0x2.
 * executeBindings clears both under the lock. On either bit it sets the subtitle text and shows
 * the view only when the subtitle is non-null. The recycler view and title are mapped and passed
 * to the base but not bound here.
 */
package ru.valvonex.screen.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import ru.valvonex.client.screens.view.contentcard.NestedScrollableInSameDirectionRecyclerView
import ru.valvonex.models.screen.state.contentcard.AdditionalMaterialsBlockState
import ru.valvonex.screen.R
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.utils.ViewUtils

/**
 * Three base-class view slots receive null because this layout supplies no views for them. Slot 3
 * must be the nested recycler view.
 */
open class ContentCardAdditionalMaterialsBlockLayoutBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ContentCardAdditionalMaterialsBlockLayoutBinding(
    component, view, 0,
    bindings[0] as LinearLayout,
    bindings[3] as NestedScrollableInSameDirectionRecyclerView,
    null, null, null,
    bindings[1] as UiKitTextView,
    bindings[2] as UiKitTextView
) {
    /**
     * All bits stay set until init's invalidateAll replaces them with 0x2.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds))

    init {
        // Only these two views carry binding tags to clear; title and the recycler are found by
        // id.
        additionalMaterials.tag = null
        subtitle.tag = null

        setRootTag(view)
        invalidateAll()
    }

    final override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        return false
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 62 is the id setState notifies; other ids return false.
        if (variableId == 62) {
            setState(variable as AdditionalMaterialsBlockState?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    final override fun onFieldChange(localFieldId: Int, fieldValue: Any?, fieldId: Int): Boolean {
        return false
    }

    final override fun setState(
        state: AdditionalMaterialsBlockState?,
    ) {
        // The state is stored before the dirty bit is set, so the rebind that follows reads the
        // new value.
        this.mState = state
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(62)
        requestRebind()
    }

    public final override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }

        val state = mState
        var stateSubtitleNotNull = false
        var stateSubtitle: String? = null

        if (dirtyFlags and 0x3L != 0L) {

            // A null state leaves stateSubtitle null, which both clears the text and hides the
            // view.
            if (state != null) {
                // read state.subtitle
                stateSubtitle = state.subtitle
            }


            // read state.subtitle != null
            stateSubtitleNotNull = stateSubtitle != null
        }
        if (dirtyFlags and 0x3L != 0L) {
            // Text is set before visibility, and a null subtitle hides the view rather than
            // showing it empty.
            TextViewBindingAdapter.setText(subtitle, stateSubtitle)
            ViewUtils.setViewVisible(subtitle, stateSubtitleNotNull)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            // title and the id given as a number are mapped to slots 2 and 3, and the constructor
            // casts slot 3 to the nested recycler view.
            put(R.id.title, 2)
            put(2131361906, 3)
        }
    }
}
