/*
 * Binds an ActionsBlockState to the content card's action buttons: download, watch-later and the
 * shields over them. mapBindings locates the views once and hands them to the base binding.
 * setState stores the state, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2. executeBindings takes and clears those bits under the lock and derives visibility, icon
 * and alpha from the state. It then applies them to every view whenever either bit is set, so any
 * change refreshes the whole block.
 */
package ru.valvonex.screen.databinding

import android.graphics.drawable.Drawable
import android.os.Build
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import ru.valvonex.models.screen.state.contentcard.ActionsBlockState
import ru.valvonex.models.screen.state.contentcard.DownloadActionItemState
import ru.valvonex.models.screen.state.contentcard.WatchLaterActionItemState
import ru.valvonex.screen.R
import ru.valvonex.utils.ViewUtils

/**
 * Each slot of the mapped array is cast to the type the base constructor expects. Slot 0 is the
 * root, and slot 4 is kept here as mboundView4. A layout whose views don't match these types fails
 * with ClassCastException.
 */
open class ContentCardActionsBlockLayoutBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ContentCardActionsBlockLayoutBinding(
    component, view, 0,
    bindings[3] as FrameLayout,
    bindings[7] as ImageView,
    bindings[2] as ImageView,
    bindings[1] as LinearLayout,
    bindings[6] as ImageView,
    bindings[5] as ImageView
) {
    /**
     * Starts with every bit set, and the init block's invalidateAll then replaces it with 0x2. It
     * is guarded by this object's monitor.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * The only bound view without a field in the base class; its alpha follows the download item's
     * disabled flag.
     */
    @JvmField
    val mboundView4: ImageView

    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds))

    init {
        // Clears the binding tags that mapBindings used to locate these views.
        actionDownload.tag = null
        actionWatchLater.tag = null
        body.tag = null
        disableShield.tag = null
        (bindings[0] as FrameLayout).tag = null
        mboundView4 = bindings[4] as ImageView
        mboundView4.tag = null
        paidShield.tag = null

        // Tags the root with this binding, then marks everything dirty, so the first
        // executeBindings fills all views even before any state is set.
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Assigns rather than ORs, which drops a pending 0x1. Nothing is lost because executeBindings
     * treats both bits alike.
     */
    final override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Reports pending work while any dirty bit is still set; there are no child bindings to ask.
     */
    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        return false
    }


    /** Sets the variable with the binding property id that its setter notifies. */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 62 is the state variable's id, the same one setState notifies. Any other id returns
        // false, so the caller knows this layout lacks it.
        if (variableId == 62) {
            setState(variable as ActionsBlockState?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * No observable fields are tracked, so field changes never trigger a rebind.
     */
    final override fun onFieldChange(localFieldId: Int, fieldValue: Any?, fieldId: Int): Boolean {
        return false
    }

    final override fun setState(
        state: ActionsBlockState?,
    ) {
        // The state is stored before the dirty bit is set, so the rebind that follows reads the
        // new value.
        this.mState = state
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(62)
        requestRebind()
    }

    public final override fun executeBindings() {
        var dirtyFlags: Long
        // Flags are copied and zeroed under the lock. A setState during binding therefore sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val state = mState
        // These defaults apply when the state or its items are null. After the negations below,
        // download, watch-later and body are shown, both shields are hidden, alpha is 1 and the
        // unchecked icon is chosen.
        var stateIsHidden = false
        var downloadActionItemState: DownloadActionItemState? = null
        var stateIsChecked = false
        var actionWatchLaterImageViewAndroidDrawableRes: Drawable? = null
        var isEnable = false
        var isVisible = false
        // hasContent holds state.isLoading, and body is visible only when it is false.
        var hasContent = false
        var isShowDisableShield = false
        var hasPaidShield = false
        var watchLaterActionItemState: WatchLaterActionItemState? = null
        var bodyBackground = 0f
        if (dirtyFlags and 0x3L != 0L) {


            if (state != null) {
                // read state.downloadState
                downloadActionItemState = state.downloadState
                // read state.watchLaterState
                watchLaterActionItemState = state.watchLaterState
                // read state.isLoading
                hasContent = state.isLoading
            }


            if (downloadActionItemState != null) {
                // read state.downloadState.isHidden
                stateIsHidden = downloadActionItemState.isHidden
                // read state.downloadState.isDisabled
                isShowDisableShield = downloadActionItemState.isDisabled
                // read state.downloadState.hasPaidShield
                hasPaidShield = downloadActionItemState.hasPaidShield
            }
            if (dirtyFlags and 0x3L != 0L) {
                if (isShowDisableShield) {
                    dirtyFlags = dirtyFlags or 0x20L
                } else {
                    dirtyFlags = dirtyFlags or 0x10L
                }
            }


            if (watchLaterActionItemState != null) {
                // read state.watchLaterState.isChecked
                stateIsChecked = watchLaterActionItemState.isChecked
                // read state.watchLaterState.isInvisible
                isVisible = watchLaterActionItemState.isInvisible
            }
            if (dirtyFlags and 0x3L != 0L) {
                if (stateIsChecked) {
                    dirtyFlags = dirtyFlags or 0x8L
                } else {
                    dirtyFlags = dirtyFlags or 0x4L
                }
            }


            isEnable = hasContent.not()
            // read !state.downloadState.isHidden
            stateIsHidden = stateIsHidden.not()
            // read state.downloadState.isDisabled ? 0.32f : 1.0f
            bodyBackground = if (isShowDisableShield) 0.32f else 1f
            // read state.watchLaterState.isChecked ? checked icon : unchecked icon
            actionWatchLaterImageViewAndroidDrawableRes = if (stateIsChecked) {
                // AppCompatResources resolves the checked or unchecked drawable through the image
                // view's context. This also works for vector drawables on older API levels.
                AppCompatResources.getDrawable(
                    actionWatchLater.context,
                    2131232197
                )
            } else {
                AppCompatResources.getDrawable(
                    actionWatchLater.context,
                    2131232193
                )
            }
            // read !state.watchLaterState.isInvisible
            isVisible = isVisible.not()
        }
        if (dirtyFlags and 0x3L != 0L) {
            ViewUtils.setViewVisible(actionDownload, stateIsHidden)
            actionWatchLater.setImageDrawable(actionWatchLaterImageViewAndroidDrawableRes)
            ViewUtils.setViewVisible(actionWatchLater, isVisible)
            ViewUtils.setViewVisible(body, isEnable)
            ViewUtils.setViewVisible(disableShield, isShowDisableShield)
            ViewUtils.setViewVisible(paidShield, hasPaidShield)
            // View.setAlpha exists only from Honeycomb on, so on older devices the dimming is
            // skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                mboundView4.alpha = bodyBackground
            }
        }
    }

    /**
     * action_share has an id but no bound value. It is mapped to slot 7, which the constructor
     * passes to the base as an ImageView.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.action_share, 7)
        }
    }
}
