/*
 * Binds an AdditionalMaterialsItemState to one additional-material card: poster image, title and a
 * locked overlay. setState sets dirty bit 0x1, invalidateAll sets 0x2, and executeBindings takes
 * and clears them under the lock. State-driven views refresh on either bit. The click transformer
 * on the body is applied only on the 0x2 pass.
 */
package ru.valvonex.screen.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import ru.valvonex.client.screens.bindingutils.ImageViewBindings
import ru.valvonex.client.screens.bindingutils.ViewBindings
import ru.valvonex.models.screen.state.contentcard.AdditionalMaterialsItemState
import ru.valvonex.screen.R
import ru.valvonex.tools.view.RoundedImageView
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.utils.ViewUtils

/**
 * Slot 0 is the root layout itself, which the base receives as a LinearLayout. Slots 4 and 5 are
 * views found by id rather than by binding tag.
 */
open class ContentCardAdditionalMaterialItemBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ContentCardAdditionalMaterialItemBinding(
    component, view, 0,
    bindings[0] as LinearLayout,
    bindings[2] as FrameLayout,
    bindings[4] as ImageView,
    bindings[1] as RoundedImageView,
    bindings[5] as UiKitTextView,
    bindings[3] as UiKitTextView
) {
    /**
     * All bits stay set until init's invalidateAll replaces them with 0x2; the field is read and
     * written under this object's monitor.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds))

    init {
        body.tag = null
        disabledOverlay.tag = null
        poster.tag = null
        title.tag = null

        setRootTag(view)
        // Schedules the first full bind. Unless invalidateAll is called again, this is the only
        // pass that applies the click transformer.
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
            setState(variable as AdditionalMaterialsItemState?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    final override fun onFieldChange(localFieldId: Int, fieldValue: Any?, fieldId: Int): Boolean {
        return false
    }

    final override fun setState(
        state: AdditionalMaterialsItemState?,
    ) {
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
        var stateIsLocked = false
        var statePreviewUrl: String? = null
        var stateTitle: String? = null

        // With a null state the overlay is hidden, and a null URL and a null title are passed to
        // the poster and title.
        if (dirtyFlags and 0x3L != 0L) {

            if (state != null) {
                // read state.isLocked
                stateIsLocked = state.isLocked
                // read state.imageUrl
                statePreviewUrl = state.imageUrl
                // read state.title
                stateTitle = state.title
            }
        }

        // Bit 0x2 is set only by invalidateAll, so a new state alone does not reapply the click
        // transformer.
        if (dirtyFlags and 0x2L != 0L) {
            ViewBindings.setUseClickTransformer(body, true)
        }
        if (dirtyFlags and 0x3L != 0L) {
            ViewUtils.setViewVisible(disabledOverlay, stateIsLocked)
            ImageViewBindings.setImageUrl(statePreviewUrl, poster)
            TextViewBindingAdapter.setText(title, stateTitle)
        }
    }

    /**
     * pay_layer and sub_title have ids but no bound values; they are mapped to slots 4 and 5 for
     * the base class.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.pay_layer, 4)
            put(R.id.sub_title, 5)
        }
    }
}
