/*
 * Binds a BlockState to a block view that holds a title and a recycler view found by its id.
 * setState sets dirty bit 1 and invalidateAll sets bit 2, and each requests a rebind.
 * executeBindings then makes the title, its visibility and the root's top padding all depend on
 * whether the state has a non-null title. Nothing in this class binds data to the recycler; it is
 * only looked up.
 */
package ru.valvonex.screen.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import ru.valvonex.client.screens.bindingutils.ViewBindings
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.screen.R
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.recycler.UiKitRecyclerView
import ru.valvonex.utils.ViewUtils

class PagesGridBlockBindingImpl : PagesGridBlockBinding {

    /**
     * Bit 1 means the state changed and bit 2 means a full rebind was asked for. The initial -1 is
     * replaced by 2 in the constructor.
     */
    @JvmField
    var mDirtyFlags: Long = -1
    @JvmField
    val mboundView0: LinearLayout

    /**
     * There are three slots: 0 is the root and 1 the title, both found by binding tags, and 2 is
     * the view with id controls_block, placed there through sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds)
    )

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
        bindingComponent, root, 0,
        bindings[2] as UiKitRecyclerView,
        bindings[1] as UiKitTextView
    ) {
        // Only the root and the title carried binding tags to clear. The recycler was found by its
        // id.
        this.mboundView0 = bindings[0] as LinearLayout
        this.mboundView0.tag = null
        this.title.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (variableId == 62) {
            setState(variable as BlockState?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Always returns false, because no fields are observed (the count passed to super is 0).
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * The field is set before the dirty bit, so the next executeBindings reads the new value.
     * Property 62 is then notified and a rebind is requested.
     */
    override fun setState(Value: BlockState?) {
        this.mState = Value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(62)
        requestRebind()
    }

    /**
     * The flags are taken and cleared under the lock, so changes made during the pass set new bits
     * and cause another rebind.
     */
    public override fun executeBindings() {
        var mDirtyFlags: Long
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        var stateTitle: String? = null
        var javaLangStringStateTitle = false
        var viewMboundView0AndroidViewViewTopPadding = 0F
        val mState = this.mState
        val state = mDirtyFlags and 3L
        if (state != 0L) {
            if (mState != null) {
                stateTitle = mState.title
            }
            // A null state and a state with a null title both give false here. In both cases the
            // title gets false for visibility and the top padding is 0.
            javaLangStringStateTitle = stateTitle != null
            if (state != 0L) {
                mDirtyFlags = mDirtyFlags or (if (javaLangStringStateTitle) 8L else 4L)
            }
            if (javaLangStringStateTitle) {
                // This is a float dimension in pixels. For example, 16.6 becomes a padding of 17
                // below.
                viewMboundView0AndroidViewViewTopPadding = mboundView0.resources.getDimension(2131165684)
            } else {
                viewMboundView0AndroidViewViewTopPadding = 0f
            }
        }
        if (state and mDirtyFlags != 0L) {
            // Round to the nearest pixel, but keep a non-zero size at least one pixel
            val roundedTopPadding = (0.5f + viewMboundView0AndroidViewViewTopPadding).toInt()
            // Worked cases: 0.3f gives 0.8, truncated to 0, and because it is positive the padding
            // becomes 1. -0.3f gives 0.2, truncated to 0, and becomes -1. 0f stays 0. 12.4f gives
            // 12.9, which becomes 12.
            val topPadding = if (roundedTopPadding != 0) {
                roundedTopPadding
            } else if (viewMboundView0AndroidViewViewTopPadding == 0f) {
                0
            } else if (viewMboundView0AndroidViewViewTopPadding > 0f) {
                1
            } else {
                -1
            }
            // Only the top padding changes; left, right and bottom keep their current values.
            mboundView0.setPadding(mboundView0.paddingLeft, topPadding, mboundView0.paddingRight, mboundView0.paddingBottom)
            TextViewBindingAdapter.setText(title, stateTitle)
            ViewUtils.setViewVisible(title, javaLangStringStateTitle)
        }
    }

    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // Filled once when the class loads and shared by every instance. It tells mapBindings
            // to put the controls_block view in slot 2.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.controls_block, 2)
        }
    }
}
