/*
 * Binds a BroadcastsBlockState to a block with a title, an optional subtitle and a broadcasts
 * list. Only the title and subtitle take values from the state; the list is located and handed to
 * the base class. setState sets bit 0x1 and invalidateAll sets 0x2, and both request a rebind.
 * executeBindings applies the state when either bit is still set after it takes and clears the
 * flags under the lock.
 */
package ru.valvonex.screen.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import ru.valvonex.client.screens.view.contentcard.NestedScrollableInSameDirectionRecyclerView
import ru.valvonex.models.screen.state.contentcard.BroadcastsBlockState
import ru.valvonex.screen.R
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.utils.ViewUtils

class ContentCardBroadcastBlockLayoutBindingImpl : ContentCardBroadcastBlockLayoutBinding {
    /**
     * There are four slots: slot 3 is found through the R.id.broadcasts_list entry of
     * sViewsWithIds, and the others from the views the layout tagged.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds))

    private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(component, view, 0,
            bindings[0] as LinearLayout?, bindings[3] as NestedScrollableInSameDirectionRecyclerView?,
            bindings[2] as UiKitTextView?, bindings[1] as UiKitTextView?) {
        this.broadcasts!!.setTag(null)
        this.subtitle!!.setTag(null)
        this.title!!.setTag(null)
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

    override fun setState(State: BroadcastsBlockState?) {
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
            setState(variable as BroadcastsBlockState?)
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
        var stateTitle: String? = null
        val stateSubtitle = if ((dirtyFlags and 0x3L) != 0L && state != null) state.subtitle else null
        // This is computed outside the mask check, but it is false whenever the mask or null check
        // fails, because stateSubtitle is then null and the subtitle is hidden.
        val stateSubtitleJavaLangObjectNull = stateSubtitle != null

        if ((dirtyFlags and 0x3L) != 0L) {

            if (state != null) {
                // read state.title
                stateTitle = state.title
            }
        }

        if ((dirtyFlags and 0x3L) != 0L) {
            TextViewBindingAdapter.setText(subtitle, stateSubtitle)
            ViewUtils.setViewVisible(subtitle, stateSubtitleJavaLangObjectNull)
            // The title gets text only, with no visibility rule, unlike the subtitle, which is
            // hidden when null.
            TextViewBindingAdapter.setText(title, stateTitle)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.broadcasts_list, 3)
        }
    }

    /**
     * All bits are set at construction; the constructor's invalidateAll then replaces them with
     * 0x2.
     */
    @JvmField
    var mDirtyFlags = -0x1L
}
