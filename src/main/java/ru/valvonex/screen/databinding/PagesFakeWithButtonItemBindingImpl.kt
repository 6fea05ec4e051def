/*
 * Binds a FakeCollectionItemState to an item view. The item has a poster with an age rating and an
 * image, a text badge, a title, a footer, a subscription button, and an icon and text pair that
 * switch on whether the user is subscribed. setState stores the state, sets dirty bit 1 and asks
 * for a rebind. invalidateAll sets bit 2. executeBindings later takes and clears those bits and
 * pushes the values into the views. After construction, every read and write of mDirtyFlags is
 * done inside synchronized(this).
 */
package ru.valvonex.screen.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import ru.valvonex.client.screens.bindingutils.ImageViewBindings
import ru.valvonex.client.screens.bindingutils.ViewBindings
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.FakeCollectionItemState
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.poster.UiKitPoster
import ru.valvonex.uikit.poster.UiKitTextBadge
import ru.valvonex.utils.ViewUtils

class PagesFakeWithButtonItemBindingImpl : PagesFakeWithButtonItemBinding {

    /**
     * Bit 1 means the state changed and bit 2 means a full rebind was asked for. It starts at -1,
     * with all bits set, but the constructor's invalidateAll replaces that with 2 before any
     * rebind.
     */
    @JvmField
    var mDirtyFlags: Long = -1
    @JvmField
    val mboundView0: FrameLayout
    @JvmField
    val mboundView2: ImageView
    @JvmField
    val mboundView3: UiKitTextView

    /**
     * mapBindings walks root and fills an 8-slot array. The private constructor relies on each
     * index holding the view type it casts to, so moving a view in the layout breaks those casts
     * with a ClassCastException.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null)
    )

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
        bindingComponent, root, 0,
        bindings[6] as UiKitTextBadge,
        bindings[4] as UiKitTextView,
        bindings[7] as UiKitPoster,
        bindings[1] as LinearLayout,
        bindings[5] as UiKitTextView
    ) {
        // Each view's tag is cleared once mapBindings has used it to find the view.
        this.badge.tag = null
        this.footer.tag = null
        this.mboundView0 = bindings[0] as FrameLayout
        this.mboundView0.tag = null
        this.mboundView2 = bindings[2] as ImageView
        this.mboundView2.tag = null
        this.mboundView3 = bindings[3] as UiKitTextView
        this.mboundView3.tag = null
        this.poster.tag = null
        this.subscriptionButton.tag = null
        this.title.tag = null
        setRootTag(root)
        // This schedules the first full bind. Without it nothing is bound until setState runs, and
        // the click transformer, which only bit 2 enables, is never applied.
        invalidateAll()
    }

    /**
     * Returns true from any setState or invalidateAll until the next executeBindings clears the
     * bits.
     */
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
            setState(variable as FakeCollectionItemState?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Always returns false, because 0 observed fields are passed to the super constructor, so
     * field changes never trigger a rebind here.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * The field is written before the dirty bit is set, so a rebind that sees bit 1 reads the new
     * value. Listeners of property 62 are then notified, and requestRebind schedules
     * executeBindings.
     */
    override fun setState(Value: FakeCollectionItemState?) {
        this.mState = Value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(62)
        requestRebind()
    }

    /**
     * The flags are copied and cleared in one locked step. A setState that arrives during the pass
     * then sets fresh bits and gets its own rebind instead of being wiped.
     */
    public override fun executeBindings() {
        var mDirtyFlags: Long
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        var javaLangStringViewMboundView3AndroidStringMarketSubscribeTextToView: String? = null
        var javaLangStringViewMboundView3AndroidStringPaygateStandardText: String? = null
        var stateTextBadge: TextBadge? = null
        var stateImageUrl: String? = null
        var mboundView2Drawable: Drawable? = null
        var isSubscribed = false
        var isSubscriptionButtonVisible = false
        var isFooterVisible = false
        var statePosterItemPoster = 0
        var stateTitle: String? = null
        val mState = this.mState
        // Mask 3 covers both bits, so either a state change or invalidateAll rebinds every view
        // that depends on the state.
        val state = mDirtyFlags and 3L
        if (state != 0L) {
            // A null state keeps all the defaults: no badge, title or image URL, age rating 0,
            // false for both visibility calls, and isSubscribed false, which selects the second
            // drawable and string.
            if (mState != null) {
                isSubscriptionButtonVisible = mState.isSubscriptionButtonVisible
                isSubscribed = mState.isSubscribed
                isFooterVisible = mState.isFooterVisible
                statePosterItemPoster = mState.ageRating
                stateTitle = mState.title
                stateTextBadge = mState.textBadge
                stateImageUrl = mState.imageUrl
            }
            if (state != 0L) {
                mDirtyFlags = mDirtyFlags or (if (isSubscribed) 40L else 20L)
            }
            // The one isSubscribed value chooses both the drawable for mboundView2 and the string
            // for mboundView3, so the icon and text always switch together.
            val drawableResId = if (isSubscribed) 2131232308 else 2131232301
            mboundView2Drawable = AppCompatResources.getDrawable(mboundView2.context, drawableResId)
            val themeSpecificText = if (isSubscribed) 2131953184 else 2131953175
            javaLangStringViewMboundView3AndroidStringPaygateStandardText = mboundView3.resources.getString(themeSpecificText)
            javaLangStringViewMboundView3AndroidStringMarketSubscribeTextToView = javaLangStringViewMboundView3AndroidStringPaygateStandardText
        }
        if (state and mDirtyFlags != 0L) {
            ImageViewBindings.setTextBadge(badge, stateTextBadge)
            ViewUtils.setViewVisible(footer, isFooterVisible)
            mboundView2.setImageDrawable(mboundView2Drawable)
            TextViewBindingAdapter.setText(mboundView3, javaLangStringViewMboundView3AndroidStringMarketSubscribeTextToView)
            poster.setAgeRating(statePosterItemPoster)
            ImageViewBindings.setImageUrl(stateImageUrl, poster.getImageView())
            ViewUtils.setViewVisible(subscriptionButton, isSubscriptionButtonVisible)
            TextViewBindingAdapter.setText(title, stateTitle)
        }
        // Only bit 2 passes this check, so the click transformer is set on invalidateAll passes,
        // including the first bind, and not on plain state updates.
        if (2L and mDirtyFlags != 0L) {
            ViewBindings.setUseClickTransformer(mboundView0, true)
        }
    }

}
