/*
 * Binds a CollectionItemState to a horizontal collection item. The item has an image, a text badge
 * and a subscription badge inside an aspect-ratio root. setState sets dirty bit 1 and
 * invalidateAll sets bit 2, and each requests a rebind. executeBindings takes and clears the bits
 * under the lock, then pushes the state's badge, image URL, subscription badge state and title
 * into the views. The click transformer on the root is applied only on passes that carry bit 2.
 */
package ru.valvonex.screen.databinding

import android.view.View

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import ru.valvonex.client.screens.bindingutils.ImageViewBindings
import ru.valvonex.client.screens.bindingutils.ViewBindings
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.SubscriptionBadgeState
import ru.valvonex.tools.view.RoundedImageView
import ru.valvonex.uikit.UiKitAspectRatioLayout
import ru.valvonex.uikit.UiKitSubscriptionBadge
import ru.valvonex.uikit.poster.UiKitTextBadge
import ru.valvonex.utils.ViewUtils

class PagesHorizontalCollectionItemBindingImpl : PagesHorizontalCollectionItemBinding {

    /**
     * Bit 1 means the state changed and bit 2 means a full rebind. The initial -1 is overwritten
     * with 2 by the constructor's invalidateAll.
     */
    @JvmField
    var mDirtyFlags: Long = -1
    @JvmField
    val mboundView0: UiKitAspectRatioLayout

    /**
     * Four slots are found by binding tags. The private constructor casts each index to a fixed
     * type, so the layout must keep that order.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null)
    )

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
        bindingComponent, root, 0,
        bindings[2] as UiKitTextBadge,
        bindings[1] as RoundedImageView,
        bindings[3] as UiKitSubscriptionBadge
    ) {
        // Each tag is cleared after mapBindings has used it; setRootTag then ties root to this
        // binding.
        this.contentShield.tag = null
        this.image.tag = null
        this.mboundView0 = bindings[0] as UiKitAspectRatioLayout
        this.mboundView0.tag = null
        this.paidShield.tag = null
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
            setState(variable as CollectionItemState?)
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
     * The field is written before bit 1 is set, so a rebind that sees the bit reads this value.
     * Property 62 is notified and then a rebind is requested.
     */
    override fun setState(Value: CollectionItemState?) {
        this.mState = Value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(62)
        requestRebind()
    }

    /**
     * Copying and clearing in one locked step means a setState during the pass leaves new bits for
     * the next rebind.
     */
    public override fun executeBindings() {
        var mDirtyFlags: Long
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        var javaLangStringStateImageUrl: String? = null
        var javaLangStringStateTitle: String? = null
        var stateBadgeState: SubscriptionBadgeState? = null
        var javaLangStringPaidShieldAndroidIdUikitDpS = false
        var stateTextBadge: TextBadge? = null
        val mState = this.mState
        val state = mDirtyFlags and 3L
        if (state != 0L) {
            // With a null state, every value passed on is null or false, so the paid shield gets a
            // null badge state and false for visibility.
            if (mState != null) {
                stateBadgeState = mState.badgeState
                javaLangStringStateTitle = mState.title
                stateTextBadge = mState.textBadge
                javaLangStringStateImageUrl = mState.imageUrl
            }
            // The paid shield's visibility follows whether badgeState is non-null. The same badge
            // state is passed to setSubscriptionBadgeState just before.
            javaLangStringPaidShieldAndroidIdUikitDpS = stateBadgeState != null
        }
        if (state and mDirtyFlags != 0L) {
            ImageViewBindings.setTextBadge(contentShield, stateTextBadge)
            ImageViewBindings.setImageUrl(javaLangStringStateImageUrl, image)
            ViewBindings.setSubscriptionBadgeState(paidShield, stateBadgeState)
            ViewUtils.setViewVisible(paidShield, javaLangStringPaidShieldAndroidIdUikitDpS)
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                // The state's title is used as the image's content description, so the
                // accessibility text follows the title, and a null title clears it.
                image.contentDescription = javaLangStringStateTitle
            }
        }
        // Only invalidateAll sets bit 2, so plain state updates skip this call.
        if (2L and mDirtyFlags != 0L) {
            ViewBindings.setUseClickTransformer(mboundView0, true)
        }
    }
}
