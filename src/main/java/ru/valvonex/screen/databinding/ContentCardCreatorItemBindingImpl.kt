/*
 * Binds a CreatorsItemState to a creator row: a title, a subtitle and a secondary title, plus
 * either a loaded poster or a placeholder poster. setState records the new state as bit 0x1 in
 * mDirtyFlags and requests a rebind, and invalidateAll sets bit 0x2. executeBindings consumes the
 * bits under the object lock and writes every view when either bit is set. The click transformer
 * on the body is applied only for bit 0x2, so it runs on construction and on full invalidation but
 * not on each state change.
 */
package ru.valvonex.screen.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import ru.valvonex.client.screens.bindingutils.ImageViewBindings
import ru.valvonex.client.screens.bindingutils.ViewBindings
import ru.valvonex.models.screen.state.contentcard.CreatorsItemState
import ru.valvonex.tools.view.RoundedImageView
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.poster.UiKitNoPhotoPersonPoster
import ru.valvonex.utils.ViewUtils

class ContentCardCreatorItemBindingImpl : ContentCardCreatorItemBinding {
    /**
     * The value -1 keeps hasPendingBindings true until the constructor's invalidateAll narrows it
     * to 0x2.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null)
    )

    /**
     * Slot numbers are the binding tags of the views in the layout, so the casts follow those tags
     * rather than the parameter order.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        0,
        bindings[0] as LinearLayout,
        bindings[2] as UiKitNoPhotoPersonPoster,
        bindings[1] as RoundedImageView,
        bindings[4] as UiKitTextView,
        bindings[5] as UiKitTextView,
        bindings[3] as UiKitTextView
    ) {
        body.tag = null
        noPhotoPoster.tag = null
        poster.tag = null
        secondaryTitle.tag = null
        subtitle.tag = null
        title.tag = null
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

    override fun setState(state: CreatorsItemState?) {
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
            setState(variable as CreatorsItemState?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * A null state leaves all strings null, so the three text views are cleared, and because
     * imageUrl also stays null the placeholder poster is shown.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        val state: CreatorsItemState? = mState
        var secondaryTitle: String? = null
        var isImageUrlNull = false
        var imageUrl: String? = null
        var subtitle: String? = null
        var title: String? = null

        if ((dirtyFlags and 0x3L) != 0L) {


            if (state != null) {
                // read state.title
                title = state.title
                // read state.imageUrl
                imageUrl = state.imageUrl
                // read state.secondTitle
                secondaryTitle = state.secondTitle
                // read state.subtitle
                subtitle = state.subtitle
            }

            // Exactly one of the two posters is visible: a null imageUrl shows noPhotoPoster and
            // hides poster, and any non-null URL does the reverse.
            isImageUrlNull = imageUrl == null
        }
        if ((dirtyFlags and 0x2L) != 0L) {
            ViewBindings.setUseClickTransformer(this.body, true)
        }

        if ((dirtyFlags and 0x3L) != 0L) {
            ViewUtils.setViewVisible(this.noPhotoPoster, isImageUrlNull)
            // The URL is passed to the loader even when it is null; the visibility call after it
            // is what hides the poster.
            ImageViewBindings.setImageUrl(imageUrl, this.poster)
            ViewUtils.setViewVisible(this.poster, imageUrl != null)
            TextViewBindingAdapter.setText(this.secondaryTitle, secondaryTitle)
            TextViewBindingAdapter.setText(this.subtitle, subtitle)
            TextViewBindingAdapter.setText(this.title, title)
        }
    }
}
