/*
 * Binds a CollectionItemState onto a poster tile. It sets the age rating, the text badge, the
 * image loaded from a URL, and the image's content description from the title. setState sets bit
 * 0x1 and invalidateAll sets bit 0x2, each requesting a rebind, and executeBindings copies and
 * clears both bits under the lock. The state-driven views update for either bit, while the click
 * transformer on the root is applied only after a full invalidate.
 */
package ru.valvonex.screen.databinding

import android.view.View

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import ru.valvonex.client.screens.bindingutils.ImageViewBindings
import ru.valvonex.client.screens.bindingutils.ViewBindings
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.tools.view.RoundedImageView
import ru.valvonex.uikit.UiKitAspectRatioLayout
import ru.valvonex.uikit.poster.UiKitAgeRating
import ru.valvonex.uikit.poster.UiKitTextBadge
import ru.valvonex.utils.ViewUtils

open class ContentCardWatchAlsoItemLayoutBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : ContentCardWatchAlsoItemLayoutBinding(bindingComponent, root, 0,
 bindings[3] as UiKitAgeRating, bindings[2] as UiKitTextBadge, bindings[1] as RoundedImageView
) {
    /**
     * Bit 0x1 marks a new state and 0x2 a full invalidate; the starting -1 is replaced by
     * invalidateAll in init.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    val mboundView0: UiKitAspectRatioLayout

    /**
     * Maps four bound views with no includes and no id-only views, so both lookup tables are null.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null))

    init {
        ageRating.setTag(null)
        badge.setTag(null)
        image.setTag(null)
        // Index 0 is the root aspect-ratio layout. It is kept as a field here because it is not
        // passed to the parent constructor.
        mboundView0 = bindings[0] as UiKitAspectRatioLayout
        mboundView0.setTag(null)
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
            setState(variable as CollectionItemState?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * The binding registers no observable fields (local field count 0), so every change
     * notification returns false.
     */
    final override fun onFieldChange(localFieldId: Int, receiver: Any, fieldId: Int): Boolean {
        return false
    }

    final override fun setState(state: CollectionItemState?) {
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
        var state: CollectionItemState? = null

        var stateAgeRating: Int = 0
        var stateTextBadgeRootStateTextBadgeNull: Boolean = false
        var stateImageUrl: String? = null
        var stateTextBadge: TextBadge? = null
        var stateTitle: String? = null

        synchronized(this) {
            dirtyFlagsLocal = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        state = this.mState

        val dirtyFlags = dirtyFlagsLocal and 0x3L

        if (dirtyFlags != 0L) {

            // A null state leaves the rating at 0 and the badge, URL and title null. The badge is
            // then hidden and the image receives a null URL.
            if (state != null) {
                stateAgeRating = state.ageRating
                stateTextBadge = state.textBadge
                stateImageUrl = state.imageUrl
                stateTitle = state.title
            }

            stateTextBadgeRootStateTextBadgeNull = stateTextBadge != null
        }
        if (dirtyFlags != 0L) {

            ageRating.setAgeRating(stateAgeRating)
            // The badge is hidden exactly when textBadge is null, and setTextBadge still receives
            // that null.
            ViewUtils.setViewVisible(badge, stateTextBadgeRootStateTextBadgeNull)
            ImageViewBindings.setTextBadge(badge, stateTextBadge)
            ImageViewBindings.setImageUrl(stateImageUrl, image)

            // The content description is set only on API level 4 or higher, where
            // View.setContentDescription exists.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                image.setContentDescription(stateTitle)
            }

        }
        // This runs only on bit 0x2, so the click transformer is applied once per full invalidate
        // rather than on every state change.
        if ((dirtyFlagsLocal and 0x2L) != 0L) {
            ViewBindings.setUseClickTransformer(mboundView0, true)
        }
    }

}
