/*
 * Binds a trailer item view to two optional state objects: a TrailerBlockState that supplies the
 * poster image URL, and a TrailerContentInfoState that supplies a content badge and two text
 * shields. Each setter stores its object, raises its own dirty bit, notifies its property id and
 * requests a rebind. executeBindings later takes and clears the dirty bits under the object lock
 * and updates only the views whose source changed. The player, seek bar, duration and other views
 * are located by the constructor but receive no values here.
 */
package ru.valvonex.screen.databinding

import android.util.SparseIntArray
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.media3.ui.AspectRatioFrameLayout
import ru.valvonex.client.screens.bindingutils.ImageViewBindings
import ru.valvonex.client.screens.bindingutils.ViewBindings
import ru.valvonex.client.screens.view.contentcard.ContentCardSeekBar
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.contentcard.ContentShieldItemState
import ru.valvonex.models.screen.state.contentcard.TrailerBlockState
import ru.valvonex.models.screen.state.contentcard.TrailerContentInfoState
import ru.valvonex.models.screen.state.contentcard.TrailerTechShieldsItemState
import ru.valvonex.screen.R
import ru.valvonex.tools.view.RoundedFrameLayout
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.poster.UiKitTextBadge

/**
 * Keeps the two state objects in the superclass fields mState and mContentInfoState and tracks
 * which of them still have to reach the views.
 */
open class ContentCardTrailerItemLayoutBindingImpl : ContentCardTrailerItemLayoutBinding {
    // dirty bits: 0x1 state, 0x2 contentInfoState, 0x4 full rebind
    @JvmField
    var mDirtyFlags = -1L

    /**
     * mapBindings collects 19 views into slots 0 to 18 of one array, using sViewsWithIds for the
     * views found by id.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 19, null, sViewsWithIds)
    )

    /**
     * Each slot is cast to the type its superclass parameter expects, so a slot number that
     * disagrees with sViewsWithIds or the layout throws a ClassCastException or binds the wrong
     * view. The 0 is the count of observable fields.
     */
    private constructor(
        component: DataBindingComponent?,
        view: View,
        os: Array<Any?>
    ) : super(
        component,
        view,
        0,
        os[9] as View?,
        os[0] as FrameLayout?,
        os[2] as UiKitTextBadge?,
        os[10] as ImageView?,
        os[14] as ImageView?,
        os[17] as ImageView?,
        os[13] as ImageView?,
        os[8] as TextureView?,
        os[7] as AspectRatioFrameLayout?,
        os[6] as View?,
        os[1] as ImageView?,
        os[11] as ContentCardSeekBar?,
        os[5] as RoundedFrameLayout?,
        os[3] as UiKitTextBadge?,
        os[4] as UiKitTextBadge?,
        os[16] as UiKitTextBadge?,
        os[15] as FrameLayout?,
        os[18] as LinearLayout?,
        os[12] as UiKitTextView?
    ) {
        // These five views carry bindings and are not in sViewsWithIds, so mapBindings locates
        // them through their tags; the tags are reset once that lookup is done.
        body.tag = null
        contentShield.tag = null
        poster.tag = null
        shieldQuality.tag = null
        shieldSubtitle.tag = null
        setRootTag(view)
        invalidateAll()
    }

    final override fun hasPendingBindings(): Boolean = synchronized(this) {
        mDirtyFlags != 0L
    }

    final override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x4 alone passes both the 0x5 and 0x6 tests in
            // executeBindings and so stands for both state objects.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only ids 62 and 18 are accepted; any other id returns false, telling the caller the
        // variable is not part of this layout.
        var variableSet = true
        if (variableId == 62) {
            setState(variable as TrailerBlockState?)
        } else if (variableId == 18) {
            setContentInfoState(variable as TrailerContentInfoState?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * No observable fields are registered, so there is never a field change to react to.
     */
    public final override fun onFieldChange(
        localFieldId: Int,
        localFieldObj: Any?,
        fieldId: Int
    ): Boolean = false

    /**
     * The reference is stored before bit 0x1 is raised, so the pass scheduled by requestRebind
     * sees both the new object and the bit. Only the poster depends on this object.
     */
    final override fun setState(state: TrailerBlockState?) {
        this.mState = state
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(62)
        requestRebind()
    }

    /**
     * Bit 0x2 marks the badge and both text shields for update and leaves the poster alone.
     */
    final override fun setContentInfoState(contentInfoState: TrailerContentInfoState?) {
        this.mContentInfoState = contentInfoState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(18)
        requestRebind()
    }

    public final override fun executeBindings() {
        var mTrailerBlockState: TrailerBlockState?
        var mTrailerBlockStateImageUrl: String?
        var mTrailerTechShieldsItemState: TrailerTechShieldsItemState?
        var trailerTechShieldsItemStateQualityShieldText: String?
        var trailerTechShieldsItemStateQualityShieldTextIsNull: Boolean
        var trailerTechShieldsItemStateSubtitleShieldText: String?
        var trailerTechShieldsItemStateSubtitleShieldTextIsNull: Boolean
        var mContentInfoState: TrailerContentInfoState?
        var mContentShieldItemState: ContentShieldItemState?
        var mContentShieldItemStateBadge: TextBadge?
        var javaLangObjectNullTime: Long
        // Reads and clears the bits in one locked step, so a setter that runs during binding
        // raises a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            val dirtyFlags = mDirtyFlags
            mDirtyFlags = 0x0L
            javaLangObjectNullTime = dirtyFlags
        }
        mTrailerBlockState = this.mState
        mContentInfoState = this.mContentInfoState
        // This is nonzero when state changed or a full rebind was requested. For example, flags
        // 0x1 give 0x1, but flags 0x2 give 0, so a change to contentInfoState alone skips the
        // poster.
        val dirtyFlagsAnd5 = javaLangObjectNullTime and 0x5L
        if (dirtyFlagsAnd5 != 0L) {
            mTrailerBlockStateImageUrl =
                if (mTrailerBlockState != null) mTrailerBlockState.imageUrl else null
        } else {
            mTrailerBlockStateImageUrl = null
        }
        // contentInfoState is walked down to its shield states; a null at any level gives a null
        // badge and null shield texts.
        if ((javaLangObjectNullTime and 0x6L) != 0L) {
            if (mContentInfoState != null) {
                mContentShieldItemState = mContentInfoState.contentShieldItemState
                mTrailerTechShieldsItemState = mContentInfoState.trailerTechShieldsItemState
            } else {
                mContentShieldItemState = null
                mTrailerTechShieldsItemState = null
            }
            if (mContentShieldItemState != null) {
                mContentShieldItemStateBadge = mContentShieldItemState.badge
            } else {
                mContentShieldItemStateBadge = null
            }
            if (mTrailerTechShieldsItemState != null) {
                trailerTechShieldsItemStateQualityShieldText =
                    mTrailerTechShieldsItemState.qualityShieldText
                trailerTechShieldsItemStateSubtitleShieldText =
                    mTrailerTechShieldsItemState.subtitleShieldText
            } else {
                trailerTechShieldsItemStateQualityShieldText = null
                trailerTechShieldsItemStateSubtitleShieldText = null
            }
            // True when the quality text is non-null. It drives the visibility call below, so a
            // null text is written and its shield turned off.
            trailerTechShieldsItemStateQualityShieldTextIsNull =
                trailerTechShieldsItemStateQualityShieldText != null
            trailerTechShieldsItemStateSubtitleShieldTextIsNull = trailerTechShieldsItemStateSubtitleShieldText != null
        } else {
            // These are only defaults; the view updates below run under the same 0x6 test, so
            // these values are never applied.
            mContentShieldItemStateBadge = null
            mTrailerTechShieldsItemState = null
            trailerTechShieldsItemStateQualityShieldTextIsNull = false
            trailerTechShieldsItemStateSubtitleShieldText = null
            trailerTechShieldsItemStateSubtitleShieldTextIsNull = false
            trailerTechShieldsItemStateQualityShieldText = null
        }
        // Each shield receives its text and a visibility flag from the same value. For example, a
        // null subtitleShieldText passes null text and false visibility to shieldSubtitle.
        if ((javaLangObjectNullTime and 0x6L) != 0L) {
            ImageViewBindings.setTextBadge(this.contentShield, mContentShieldItemStateBadge)
            TextViewBindingAdapter.setText(this.shieldQuality, trailerTechShieldsItemStateQualityShieldText)
            ViewBindings.setViewVisible(this.shieldQuality, trailerTechShieldsItemStateQualityShieldTextIsNull)
            TextViewBindingAdapter.setText(
                this.shieldSubtitle,
                trailerTechShieldsItemStateSubtitleShieldText
            )
            ViewBindings.setViewVisible(
                this.shieldSubtitle,
                trailerTechShieldsItemStateSubtitleShieldTextIsNull
            )
        }
        if (dirtyFlagsAnd5 != 0L) {
            // A null state or a null imageUrl passes a null URL to setImageUrl.
            ImageViewBindings.setImageUrl(mTrailerBlockStateImageUrl, this.poster)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * These slot numbers must match the os indexes in the private constructor. For example,
         * R.id.player is slot 8 and is cast to TextureView there, and R.id.progress is slot 11 and
         * becomes a ContentCardSeekBar.
         */
        init {
            sViewsWithIds.put(R.id.rounded_frame, 5)
            sViewsWithIds.put(R.id.player_frame_background, 6)
            sViewsWithIds.put(R.id.player_frame, 7)
            sViewsWithIds.put(R.id.player, 8)
            sViewsWithIds.put(R.id.background_gradient, 9)
            sViewsWithIds.put(2131362543, 10)
            sViewsWithIds.put(R.id.progress, 11)
            sViewsWithIds.put(R.id.trailer_duration, 12)
            sViewsWithIds.put(R.id.play_pause_button, 13)
            sViewsWithIds.put(2131363008, 14)
            sViewsWithIds.put(R.id.shields, 15)
            sViewsWithIds.put(R.id.shield_trailer, 16)
            sViewsWithIds.put(R.id.partner_shield, 17)
            sViewsWithIds.put(R.id.tech_shields, 18)
        }
    }
}
