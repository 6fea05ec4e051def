/*
 * Binds one EpisodesBlockItemState to a vertical episode item whose view slots are numbered as in
 * the private constructor below. setState keeps the object and marks bit 0x1; invalidateAll marks
 * bit 0x2. On each pass, executeBindings clears the bits under the lock and, if either was set,
 * writes every text, the image URL, the badge, the progress value and each visibility flag again.
 * With a null state, all texts are null, progress is 0 and every visibility binding receives
 * false.
 */
package ru.valvonex.screen.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import ru.valvonex.client.screens.bindingutils.ImageViewBindings
import ru.valvonex.client.screens.bindingutils.ViewBindings
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockItemState
import ru.valvonex.tools.view.RoundedFrameLayout
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.poster.UiKitTextBadge

/**
 * One state object and two dirty bits drive all fourteen bound views; nothing here tracks
 * individual properties.
 */
open class ContentCardVerticalEpisodeItemBindingW880dpImpl : ContentCardVerticalEpisodeItemBinding {
    // dirty bits: 0x1 state, 0x2 full rebind
    @JvmField
    var mDirtyFlags = -1L

    /**
     * 17 slots are filled by mapBindings; sViewsWithIds supplies the ids for slots 15 and 16 only.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 17, null, sViewsWithIds)
    )

    /**
     * The slot order is specific to this layout: for example, the third superclass parameter comes
     * from slot 7 and the fifth from slot 14. Changing a number without changing the layout breaks
     * the cast or swaps views.
     */
    private constructor(
        component: DataBindingComponent?,
        view: View,
        os: Array<Any?>
    ) : super(
        component,
        view,
        0,
        os[5] as UiKitTextBadge?,
        os[0] as RelativeLayout?,
        os[7] as UiKitTextView?,
        os[3] as FrameLayout?,
        os[14] as ImageView?,
        os[1] as ImageView?,
        os[4] as ImageView?,
        os[15] as RoundedFrameLayout?,
        os[2] as ProgressBar?,
        os[13] as UiKitTextView?,
        os[12] as UiKitTextView?,
        os[10] as UiKitTextView?,
        os[11] as UiKitTextView?,
        os[9] as UiKitTextView?,
        os[8] as LinearLayout?,
        os[16] as LinearLayout?,
        os[6] as UiKitTextView?
    ) {
        // The views in slots 0 to 14 were found by their tags, so all fifteen of those tags are
        // cleared here.
        badge.tag = null
        body.tag = null
        description.tag = null
        disabledOverlay.tag = null
        downloadIcon.tag = null
        image.tag = null
        lockIcon.tag = null
        progress.tag = null
        shield51.tag = null
        shieldLanguages.tag = null
        shieldNoQuality.tag = null
        shieldSubtitles.tag = null
        subtitle.tag = null
        subtitleWithTextShields.tag = null
        title.tag = null
        setRootTag(view)
        // Ensures a first pass runs even when setState is never called, which then binds the
        // null-state defaults.
        invalidateAll()
    }

    final override fun hasPendingBindings(): Boolean = synchronized(this) {
        mDirtyFlags != 0L
    }

    final override fun invalidateAll() {
        synchronized(this) {
            // 0x2 falls inside the 0x3 mask, so a full invalidation rewrites the same views a
            // state change does.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable id 62 maps to setState; unknown ids make this return false without
        // touching anything.
        var variableSet = true
        if (variableId == 62) {
            setState(variable as EpisodesBlockItemState?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Nothing is observed, because zero local fields were passed to the superclass, so this always
     * reports no change.
     */
    public final override fun onFieldChange(
        localFieldId: Int,
        localFieldObj: Any?,
        fieldId: Int
    ): Boolean = false

    /**
     * Storing mState first means the rebind requested afterwards cannot run with the bit set but
     * the old object in place.
     */
    final override fun setState(state: EpisodesBlockItemState?) {
        this.mState = state
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(62)
        requestRebind()
    }

    public final override fun executeBindings() {
        var mStateDescription: String?
        var mStateNoAudioShieldText: String?
        var mStateNoAudioShieldTextIsNull: Boolean
        var mStateIsDisabled: Boolean
        var mStateImageUrl: String?
        var mStateNoQualityShieldText: String?
        var mStateNoQualityShieldTextIsNull: Boolean
        var mStateTextBadge: TextBadge?
        var mStateTextBadgeIsNull: Boolean
        var mStateProgress: Int
        var mStateProgressGt0: Boolean
        var mStateSubtitle: String?
        var mStateSubtitleIsNull: Boolean
        var mStateIsDownloadable: Boolean
        var mStateIsNo51ShieldVisible: Boolean
        var mStateTitle: String?
        var mStateHasSubtitleIsNull: Boolean
        var mStateNoSubtitlesShieldText: String?
        var mStateNoSubtitlesShieldTextIsNull: Boolean
        var mStateIsLocked: Boolean
        var javaLangObjectNullTime: Long
        var mStateHasSubtitle: Boolean
        // Snapshot and reset happen together under the lock; any bit raised afterwards belongs to
        // the next pass.
        synchronized(this) {
            val dirtyFlags = mDirtyFlags
            mDirtyFlags = 0x0L
            javaLangObjectNullTime = dirtyFlags
        }
        val mState = this.mState
        // This needs a starting value because only the dirty branch assigns it, yet it is read at
        // the description visibility call.
        mStateHasSubtitleIsNull = false
        // For example, flags 0x1 after setState give 0x1 here, and the constructor's 0x2 gives
        // 0x2; both lead to a full read of mState.
        if ((javaLangObjectNullTime and 0x3L) != 0L) {
            if (mState != null) {
                mStateTitle = mState.title
                mStateImageUrl = mState.imageUrl
                mStateHasSubtitle = mState.hasSubtitle
                mStateNoAudioShieldText = mState.noAudioShieldText
                mStateIsNo51ShieldVisible = mState.isNo51ShieldVisible
                mStateIsDisabled = mState.isDisabled
                mStateNoQualityShieldText = mState.noQualityShieldText
                mStateTextBadge = mState.textBadge
                mStateProgress = mState.progress
                mStateNoSubtitlesShieldText = mState.noSubtitlesShieldText
                mStateIsDownloadable = mState.isDownloadable
                mStateSubtitle = mState.subtitle
                mStateIsLocked = mState.isLocked
                mStateDescription = mState.description
            } else {
                mStateDescription = null
                mStateTitle = null
                mStateImageUrl = null
                mStateNoAudioShieldText = null
                mStateNoQualityShieldText = null
                mStateTextBadge = null
                mStateNoSubtitlesShieldText = null
                mStateSubtitle = null
                mStateIsLocked = false
                mStateHasSubtitle = false
                mStateIsNo51ShieldVisible = false
                mStateIsDisabled = false
                mStateProgress = 0
                mStateIsDownloadable = false
            }
            // Each shield's flag is its text being non-null. For example, a null noAudioShieldText
            // makes shieldLanguages get null text and false visibility.
            mStateNoAudioShieldTextIsNull = mStateNoAudioShieldText != null
            // The bar is shown only for progress above 0; a value of 0 is still written to the bar
            // but its visibility becomes false.
            mStateProgressGt0 = mStateProgress > 0
            mStateNoQualityShieldTextIsNull = mStateNoQualityShieldText != null
            val mStateTextBadgeIsNotNull = mStateTextBadge != null
            mStateNoSubtitlesShieldTextIsNull = mStateNoSubtitlesShieldText != null
            mStateSubtitleIsNull = mStateSubtitle != null
            // Description visibility depends on description being non-null, not on hasSubtitle.
            mStateHasSubtitleIsNull = mStateDescription != null
            mStateTextBadgeIsNull = mStateTextBadgeIsNotNull
        } else {
            mStateDescription = null
            mStateNoAudioShieldText = null
            mStateImageUrl = null
            mStateNoQualityShieldText = null
            mStateTitle = null
            mStateSubtitle = null
            mStateNoSubtitlesShieldText = null
            mStateProgressGt0 = false
            mStateTextBadge = null
            mStateIsDisabled = false
            mStateIsLocked = false
            mStateProgress = 0
            mStateNoAudioShieldTextIsNull = false
            mStateIsDownloadable = false
            mStateIsNo51ShieldVisible = false
            mStateNoQualityShieldTextIsNull = false
            mStateNoSubtitlesShieldTextIsNull = false
            mStateSubtitleIsNull = false
            mStateTextBadgeIsNull = false
            mStateHasSubtitle = false
        }
        // Texts and their visibility flags are applied in pairs from the same snapshot; title is
        // the only text without a visibility call.
        if ((javaLangObjectNullTime and 0x3L) != 0L) {
            ImageViewBindings.setTextBadge(this.badge, mStateTextBadge)
            ViewBindings.setViewVisible(this.badge, mStateTextBadgeIsNull)
            TextViewBindingAdapter.setText(this.description, mStateDescription)
            ViewBindings.setViewVisible(this.description, mStateHasSubtitleIsNull)
            ViewBindings.setViewVisible(this.disabledOverlay, mStateIsDisabled)
            ViewBindings.setViewVisible(this.downloadIcon, mStateIsDownloadable)
            ImageViewBindings.setImageUrl(mStateImageUrl, this.image)
            ViewBindings.setViewVisible(this.lockIcon, mStateIsLocked)
            // The ProgressBar is updated directly with the raw value; its visibility then comes
            // from mStateProgressGt0.
            this.progress.setProgress(mStateProgress)
            ViewBindings.setViewVisible(this.progress, mStateProgressGt0)
            ViewBindings.setViewVisible(this.shield51, mStateIsNo51ShieldVisible)
            TextViewBindingAdapter.setText(this.shieldLanguages, mStateNoAudioShieldText)
            ViewBindings.setViewVisible(this.shieldLanguages, mStateNoAudioShieldTextIsNull)
            TextViewBindingAdapter.setText(this.shieldNoQuality, mStateNoQualityShieldText)
            ViewBindings.setViewVisible(this.shieldNoQuality, mStateNoQualityShieldTextIsNull)
            TextViewBindingAdapter.setText(this.shieldSubtitles, mStateNoSubtitlesShieldText)
            ViewBindings.setViewVisible(this.shieldSubtitles, mStateNoSubtitlesShieldTextIsNull)
            TextViewBindingAdapter.setText(this.subtitle, mStateSubtitle)
            ViewBindings.setViewVisible(this.subtitle, mStateSubtitleIsNull)
            ViewBindings.setViewVisible(this.subtitleWithTextShields, mStateHasSubtitle)
            TextViewBindingAdapter.setText(this.title, mStateTitle)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // These literal ids give slot 15 (a RoundedFrameLayout) and slot 16 (a LinearLayout),
            // which executeBindings never writes.
            sViewsWithIds.put(2131363211, 15)
            sViewsWithIds.put(2131363679, 16)
        }
    }
}
