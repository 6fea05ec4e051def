/*
 * Binds a LiveSearchHorizontalItemState onto a search result tile with a poster image, a content
 * text badge and a subscription badge. setState sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings clears both bits under the lock before updating the views. State-driven views
 * change on either bit, while the root's click transformer is applied only after a full
 * invalidate.
 */
package ru.valvonex.screen.databinding

import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import ru.valvonex.client.screens.bindingutils.ImageViewBindings
import ru.valvonex.client.screens.bindingutils.ViewBindings
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.LiveSearchHorizontalItemState
import ru.valvonex.models.screen.state.SubscriptionBadgeState
import ru.valvonex.tools.view.RoundedImageView
import ru.valvonex.uikit.UiKitSubscriptionBadge
import ru.valvonex.uikit.poster.UiKitTextBadge
import ru.valvonex.utils.ViewUtils

open class LiveSearchModernCollectionItemBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : LiveSearchModernCollectionItemBinding(bindingComponent, root, 0,
 bindings[2] as UiKitTextBadge, bindings[1] as RoundedImageView, bindings[3] as UiKitSubscriptionBadge
) {
    /**
     * Bit 0x1 marks a new state and 0x2 a full invalidate; the starting -1 is replaced by
     * invalidateAll in init.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    val mboundView0: FrameLayout

    /**
     * Maps four bound views with no includes and no id-only views, so both lookup tables are null.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null))

    init {
        contentShield.setTag(null)
        image.setTag(null)
        mboundView0 = bindings[0] as FrameLayout
        // Unlike the other bound views, whose tags are cleared, the root keeps the tag
        // item_with_text_badges.
        mboundView0.setTag("item_with_text_badges")
        paidShield.setTag(null)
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
            setState(variable as LiveSearchHorizontalItemState?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * The binding registers no observable fields (local field count 0), so change notifications
     * always return false.
     */
    final override fun onFieldChange(localFieldId: Int, receiver: Any, fieldId: Int): Boolean {
        return false
    }

    final override fun setState(state: LiveSearchHorizontalItemState?) {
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
        var state: LiveSearchHorizontalItemState? = null

        var stateTitle: String? = null
        var stateTextBadge: TextBadge? = null
        var stateBadgeStateRootStateBadgeStateNull: Boolean = false
        var stateImageUrl: String? = null
        var stateBadgeState: SubscriptionBadgeState? = null

        synchronized(this) {
            dirtyFlagsLocal = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        state = this.mState

        val dirtyFlags = dirtyFlagsLocal and 0x3L

        if (dirtyFlags != 0L) {

            // The state's posterUrl feeds the image. A null state leaves all four values null,
            // which hides the subscription badge and gives the image a null URL.
            if (state != null) {
                stateTitle = state.title
                stateTextBadge = state.textBadge
                stateImageUrl = state.posterUrl
                stateBadgeState = state.badgeState
            }

            stateBadgeStateRootStateBadgeStateNull = stateBadgeState != null
        }
        if (dirtyFlags != 0L) {

            // contentShield gets its badge with no visibility change here, while paidShield is
            // shown only when badgeState is present.
            ImageViewBindings.setTextBadge(contentShield, stateTextBadge)
            ImageViewBindings.setImageUrl(stateImageUrl, image)
            ViewBindings.setSubscriptionBadgeState(paidShield, stateBadgeState)
            ViewUtils.setViewVisible(paidShield, stateBadgeStateRootStateBadgeStateNull)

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
