/*
 * Binds an EpisodesBlockItemState to one episode tile: image, title, subtitle, text badge, watch
 * progress, lock icon, disabled overlay and new-series bulb. setState sets bit 0x1 of mDirtyFlags
 * and requests a rebind. executeBindings takes and clears the flags under the object lock, copies
 * the state fields into locals, and writes them to the views when bit 0x1 or 0x2 is set. The
 * body's click transformer is set only when bit 0x2 from invalidateAll is present. A view that has
 * an id but no binding expression is located through sViewsWithIds.
 */
package ru.valvonex.screen.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import ru.valvonex.client.screens.bindingutils.ImageViewBindings
import ru.valvonex.client.screens.bindingutils.ViewBindings
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockItemState
import ru.valvonex.screen.R
import ru.valvonex.tools.view.RoundedFrameLayout
import ru.valvonex.tools.view.RoundedImageView
import ru.valvonex.uikit.UiKitBulb
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.poster.UiKitTextBadge
import ru.valvonex.utils.ViewUtils

class ContentCardHorizontalEpisodeItemBindingImpl : ContentCardHorizontalEpisodeItemBinding {
    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll sets it to
     * 0x2.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * The array has ten slots: nine tagged views plus one id-only view that sViewsWithIds places
     * in slot 9, and that slot is cast as nullable.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds)
    )

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        0,
        bindings[5] as UiKitTextBadge,
        bindings[0] as LinearLayout,
        bindings[3] as FrameLayout,
        bindings[1] as RoundedImageView,
        bindings[4] as ImageView,
        bindings[6] as UiKitBulb,
        bindings[9] as RoundedFrameLayout?,
        bindings[2] as ProgressBar,
        bindings[8] as UiKitTextView,
        bindings[7] as UiKitTextView
    ) {
        badge.tag = null
        body.tag = null
        disabledOverlay.tag = null
        image.tag = null
        lockIcon.tag = null
        newSeriesBulb.tag = null
        progress.tag = null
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

    override fun setState(state: EpisodesBlockItemState?) {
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
            setState(variable as EpisodesBlockItemState?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val state: EpisodesBlockItemState? = mState
        var stateProgressGreaterThanZero = false
        var stateISNewSeriesBulbVisible = false
        var stateProgress = 0
        var stateTitle: String? = null
        var stateTextBadge: TextBadge? = null
        var stateIsDISabled = false
        var stateSubtitle: String? = null
        var stateIsLocked = false
        var stateImageUrl: String? = null
        var state_textBadgeNotNull = false

        // With a null state every local keeps its default, so the badge, overlay, lock icon, bulb
        // and progress bar are all hidden and both texts are cleared.
        if ((dirtyFlags and 0x3L) != 0L) {

            if (state != null) {
                // read state.title
                stateTitle = state.title
                // read state.imageUrl
                stateImageUrl = state.imageUrl
                // read state.isDisabled
                stateIsDISabled = state.isDisabled
                // read state.textBadge
                stateTextBadge = state.textBadge
                // read state.progress
                stateProgress = state.progress
                // read state.isNewSeriesBulbVisible
                stateISNewSeriesBulbVisible = state.isNewSeriesBulbVisible
                // read state.subtitle
                stateSubtitle = state.subtitle
                // read state.isLocked
                stateIsLocked = state.isLocked
            }


            // read state.textBadge != null
            state_textBadgeNotNull = stateTextBadge != null
            // read state.progress > 0
            stateProgressGreaterThanZero = stateProgress > 0
        }

        // Example: a progress of 35 sets the bar to 35 and shows it. A progress of 0 still writes
        // 0 into the bar but hides it, and a negative value is hidden as well.
        if ((dirtyFlags and 0x3L) != 0L) {
            // The badge content is written before its visibility, so a null badge is passed to
            // setTextBadge and the view is then hidden.
            ImageViewBindings.setTextBadge(this.badge, stateTextBadge)
            ViewUtils.setViewVisible(this.badge, state_textBadgeNotNull)
            ViewUtils.setViewVisible(this.disabledOverlay, stateIsDISabled)
            ImageViewBindings.setImageUrl(stateImageUrl, this.image)
            ViewUtils.setViewVisible(this.lockIcon, stateIsLocked)
            ViewUtils.setViewVisible(this.newSeriesBulb, stateISNewSeriesBulbVisible)
            this.progress.progress = stateProgress
            ViewUtils.setViewVisible(this.progress, stateProgressGreaterThanZero)
            TextViewBindingAdapter.setText(this.subtitle, stateSubtitle)
            TextViewBindingAdapter.setText(this.title, stateTitle)
        }
        // Only a full invalidation, not a state change, reapplies the click transformer, so it is
        // set once per invalidateAll.
        if ((dirtyFlags and 0x2L) != 0L) {
            ViewBindings.setUseClickTransformer(this.body, true)
        }
    }

    /**
     * Maps the ids of views that mapBindings must still collect, even though no expression binds
     * them, to the array slot each one should occupy.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.progressGroup, 9)
        }
    }
}
