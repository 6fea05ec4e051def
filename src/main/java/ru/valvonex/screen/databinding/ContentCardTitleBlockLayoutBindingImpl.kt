/*
 * Binds a TitleBlockState to a title image and a title text. It shows the image when an image url
 * exists, otherwise the text, and shows neither while the state is loading. As in the sibling
 * bindings, setState ORs 0x1 and invalidateAll sets 0x2 in mDirtyFlags under the instance lock,
 * and executeBindings takes the bits. During a pass it also adds 0x8 or 0x4 and 0x20 or 0x10 from
 * the url check, and reads isLoading only when 0x8 or 0x20 is set.
 */
package ru.valvonex.screen.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import ru.valvonex.models.screen.state.contentcard.TitleBlockState
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.utils.ViewUtils

/**
 * Slot 0 is the root, slot 1 the title text and slot 2 the image.
 */
class ContentCardTitleBlockLayoutBindingImpl private constructor(
    component: DataBindingComponent?, view: View, bindings: Array<Any?>
) : ContentCardTitleBlockLayoutBinding(component, view, 0, bindings[0] as FrameLayout,
        bindings[2] as ImageView, bindings[1] as UiKitTextView) {
    /**
     * -1 keeps the binding pending until the first executeBindings.
     */
    var mDirtyFlags: Long = -1

    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null))

    override fun setState(state: TitleBlockState?) {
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
            setState(variable as TitleBlockState?)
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
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val state = mState
        var title: String? = null
        var isImageVisible: Boolean = false
        var isNotLoading: Boolean = false
        var isTextVisible: Boolean = false
        var hasNoImage: Boolean = false
        var hasImage: Boolean = false
        var imageUrl: String? = null
        if (dirtyFlags and 0x3L != 0L) {
            if (state != null) {
                title = state.title
                imageUrl = state.titleImageUrl
            }
            // Exactly one of hasNoImage and hasImage is true. For example, a null titleImageUrl
            // gives hasNoImage, so only the text can show.
            hasNoImage = imageUrl == null
            hasImage = imageUrl != null
            if (dirtyFlags and 0x3L != 0L) {
                if (hasNoImage) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                else {
                    dirtyFlags = dirtyFlags or 0x4L
                }
            }
            if (dirtyFlags and 0x3L != 0L) {
                if (hasImage) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                else {
                    dirtyFlags = dirtyFlags or 0x10L
                }
            }
        }
        // After a 0x3 pass either 0x8 (no url) or 0x20 (url) is set, so isLoading is read on every
        // rebind; a null state counts as not loading.
        if (dirtyFlags and 0x28L != 0L) {
            isNotLoading = !(state?.isLoading ?: false)
        }
        if (dirtyFlags and 0x3L != 0L) {
            // The title text stands in for the image while there is no image url; neither shows while loading
            isTextVisible = if (hasNoImage) isNotLoading else false
            isImageVisible = if (hasImage) isNotLoading else false
        }
        if (dirtyFlags and 0x3L != 0L) {
            // The content description mirrors the title, so the image carries the same text that
            // the title view holds. It is written only when the build SDK check passes.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                titleImage.contentDescription = title
            }
            ViewUtils.setViewVisible(titleImage, isImageVisible)
            TextViewBindingAdapter.setText(titleText, title)
            ViewUtils.setViewVisible(titleText, isTextVisible)
        }
    }

    /**
     * Clears the bound views' tags and forces the first full bind.
     */
    init {
        body.tag = null
        titleImage.tag = null
        titleText.tag = null
        setRootTag(view)
        invalidateAll()
    }
}
