/*
 * Binds a BlockState to a grid block with an optional title above a recycler view. When the state
 * has a title, the title is shown and the root gets a top padding read from a dimension resource.
 * Otherwise the title is hidden and the top padding is 0. setState and invalidateAll set bits 0x1
 * and 0x2, and executeBindings copies and clears them under the lock before updating both views.
 * The recycler view is held by the binding but not bound here.
 */
package ru.valvonex.screen.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.screen.R
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.recycler.UiKitRecyclerView
import ru.valvonex.utils.ViewUtils

open class ModernPagesGridBlockBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : ModernPagesGridBlockBinding(bindingComponent, root, 0,
 bindings[2] as UiKitRecyclerView, bindings[1] as UiKitTextView
) {
    /**
     * Bit 0x1 marks a new state and 0x2 a full invalidate; the starting -1 is replaced by
     * invalidateAll in init.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    val mboundView0: LinearLayout

    /**
     * Maps three bound views. The recycler has only an id, so it is found through sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds))

    init {
        // Index 0 is the root layout. It is kept as a field because it is not passed to the parent
        // constructor, and its padding is changed during binding.
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.setTag(null)
        title.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    final override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x2L
        }
        super.requestRebind()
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
     * The binding registers no observable fields, so change notifications always return false.
     */
    final override fun onFieldChange(localFieldId: Int, receiver: Any, fieldId: Int): Boolean {
        return false
    }

    final override fun setState(state: BlockState?) {
        // The state is stored before bit 0x1 is set, so the requested rebind reads it; null is
        // accepted.
        this.mState = state
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(62)
        super.requestRebind()
    }

    final override fun executeBindings() {
        var dirtyFlagsLocal: Long = 0L
        var state: BlockState? = null

        var isTitleNotNull: Boolean = false
        var stateTitle: String? = null
        var titleCast: Float = 0.0f

        synchronized(this) {
            dirtyFlagsLocal = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        state = this.mState

        val dirtyFlags = dirtyFlagsLocal and 0x3L

        if (dirtyFlags != 0L) {

            if (state != null) {
                stateTitle = state.title
            }

            // A null state and a state with a null title are treated alike: the title is hidden
            // and the top padding becomes 0.
            isTitleNotNull = stateTitle != null

            if (dirtyFlags != 0L) {
                if (isTitleNotNull) {
                    dirtyFlagsLocal = dirtyFlagsLocal or 0x8L
                } else {
                    dirtyFlagsLocal = dirtyFlagsLocal or 0x4L
                }
            }

            if (isTitleNotNull) {
                // The dimension is read in pixels from the root's resources and is used only while
                // a title exists.
                titleCast = mboundView0.resources.getDimension(2131166728)
            } else {
                titleCast = 0.0f
            }
        }
        if (dirtyFlags != 0L) {
            // Rounds the dimension to whole pixels; a non-zero dimension gives at least one pixel
            val roundedPixels = (0.5f + titleCast).toInt()
            // Examples: 16.4 gives (16.9).toInt() = 16. 0.3 rounds to 0 but is non-zero, so it
            // becomes 1. -0.3 rounds to 0 and becomes -1. Exactly 0 stays 0.
            val paddingTop = if (roundedPixels != 0) {
                roundedPixels
            } else if (titleCast == 0.0f) {
                0
            } else if (titleCast > 0.0f) {
                1
            } else {
                -1
            }
            // Only the top padding changes; the current left, right and bottom paddings are read
            // back and kept.
            mboundView0.setPadding(mboundView0.paddingLeft, paddingTop, mboundView0.paddingRight,
                mboundView0.paddingBottom)

            // The text is set even when it is null, and the title is then hidden.
            TextViewBindingAdapter.setText(title, stateTitle)
            ViewUtils.setViewVisible(title, isTitleNotNull)
        }
    }

    companion object {

        @JvmField
        val sViewsWithIds : SparseIntArray

        init {

            sViewsWithIds = SparseIntArray()
            // items_grid_title maps to binding index 2, which the constructor casts to
            // UiKitRecyclerView.
            sViewsWithIds.put(R.id.items_grid_title, 2)
        }
    }

}
