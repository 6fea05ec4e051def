/*
 * Binds a CollectionItemState and a show-age-rating flag to a collection item with an image, a
 * text badge, a subscription badge and an age rating. Three dirty bits are used: 1 for state, 2
 * for the flag and 4 for invalidateAll. executeBindings rebinds the state views when bit 1 or 4 is
 * set (mask 5), sets the age rating's visibility when bit 2 or 4 is set (mask 6), and sets the
 * click transformer only for bit 4. The flags are read and cleared under the instance lock.
 */
package ru.valvonex.screen.databinding

import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import ru.valvonex.client.screens.bindingutils.ImageViewBindings
import ru.valvonex.client.screens.bindingutils.ViewBindings
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.SubscriptionBadgeState
import ru.valvonex.tools.view.RoundedImageView
import ru.valvonex.uikit.UiKitSubscriptionBadge
import ru.valvonex.uikit.poster.UiKitAgeRating
import ru.valvonex.uikit.poster.UiKitTextBadge
import ru.valvonex.utils.ViewUtils

class PagesModernCollectionItemBindingImpl : PagesModernCollectionItemBinding {

    /**
     * The initial -1 is replaced by 4 in the constructor, so the first pass runs every branch.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Five slots are found by binding tags. Slot 0 is the root itself and is handed to the super
     * constructor along with the others.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null)
    )

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
        bindingComponent, root, 0,
        bindings[4] as UiKitAgeRating,
        bindings[2] as UiKitTextBadge,
        bindings[1] as RoundedImageView,
        bindings[0] as FrameLayout,
        bindings[3] as UiKitSubscriptionBadge
    ) {
        this.ageRating.tag = null
        this.contentShield.tag = null
        this.image.tag = null
        // Unlike the other views, the root is left with this fixed tag string rather than null.
        this.pagesModernCollectionItem.tag = "item_with_text_badges"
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
            mDirtyFlags = 4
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

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Takes no argument, so it can only turn the flag on. It sets bit 2, notifies property 61 and
     * requests a rebind; nothing in this class turns the flag off again.
     */
    override fun setShowAgeRating() {
        this.mShowAgeRating = true
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(61)
        requestRebind()
    }

    /**
     * The field is written before bit 1 is set, so the next pass reads the new value. Property 62
     * is then notified.
     */
    override fun setState(Value: CollectionItemState?) {
        this.mState = Value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(62)
        requestRebind()
    }

    public override fun executeBindings() {
        var localMDirtyFlags: Long
        var javaLangStringStateTextBadge: TextBadge? = null
        var javaLangStringStateAgeRating = 0
        var javaLangStringAgeRatingAndroidVisibility = 0
        var agePayGate = false
        var stateTitle: String? = null
        var javaLangStringStateImageUrl: String? = null
        var stateBadgeState: SubscriptionBadgeState? = null
        var javaLangStringPaidShieldAndroidIdUikitDpS = false
        synchronized(this) {
            localMDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val mState = this.mState
        // Both fields are read into locals once, so the whole pass works from one value of each.
        val showAgeRating = this.mShowAgeRating
        val state = localMDirtyFlags and 5L
        if (state != 0L) {
            if (mState != null) {
                stateBadgeState = mState.badgeState
                stateTitle = mState.title
                javaLangStringStateTextBadge = mState.textBadge
                javaLangStringStateImageUrl = mState.imageUrl
                javaLangStringStateAgeRating = mState.ageRating
            }
            javaLangStringPaidShieldAndroidIdUikitDpS = stateBadgeState != null
        }
        // Trace: once setShowAgeRating has run, the comparison is true, the value is 1, agePayGate
        // becomes false, and the rating is made VISIBLE. Before that, any value other than true
        // gives 0, agePayGate becomes true, and the rating is GONE.
        if (6L and localMDirtyFlags != 0L) {
            if (showAgeRating == true) {
                javaLangStringAgeRatingAndroidVisibility = 1
            } else {
                javaLangStringAgeRatingAndroidVisibility = 0
            }
            if (6L and localMDirtyFlags != 0L) {
                if (javaLangStringAgeRatingAndroidVisibility != 0) {
                    localMDirtyFlags = localMDirtyFlags or 16L
                } else {
                    localMDirtyFlags = localMDirtyFlags or 8L
                }
            }
            if (javaLangStringAgeRatingAndroidVisibility != 0) {
                agePayGate = false
            } else {
                agePayGate = true
            }
        }
        // A null state gives age rating 0, no badge, no image URL, a null subscription badge state
        // with false for visibility, and a null content description.
        if (state and localMDirtyFlags != 0L) {
            ageRating.setAgeRating(javaLangStringStateAgeRating)
            ImageViewBindings.setTextBadge(contentShield, javaLangStringStateTextBadge)
            ImageViewBindings.setImageUrl(javaLangStringStateImageUrl, image)
            ViewBindings.setSubscriptionBadgeState(paidShield, stateBadgeState)
            ViewUtils.setViewVisible(paidShield, javaLangStringPaidShieldAndroidIdUikitDpS)
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                image.contentDescription = stateTitle
            }
        }
        // The visibility is rewritten on every pass that has bit 2 or 4, independent of the state.
        if (6L and localMDirtyFlags != 0L) {
            if (agePayGate) {
                ageRating.visibility = View.GONE
            } else {
                ageRating.visibility = View.VISIBLE
            }
        }
        // Only invalidateAll sets bit 4, so setState and setShowAgeRating never reach this call.
        if (4L and localMDirtyFlags != 0L) {
            ViewBindings.setUseClickTransformer(pagesModernCollectionItem, true)
        }
    }
}
