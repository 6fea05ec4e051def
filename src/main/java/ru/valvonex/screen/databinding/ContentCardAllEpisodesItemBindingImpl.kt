/*
 * Binds an EpisodesBlockItemState to one episode card: an image with badge, lock, download and
 * disabled overlays, a progress bar, title, subtitle, description and several text shields.
 * executeBindings reads each state field once when bit 0x1 (from setState) or 0x2 (from
 * invalidateAll) is set. It turns each optional value into a visibility flag, then writes text and
 * visibility together, so a view is hidden whenever its value is absent. Flags are snapshotted and
 * cleared under the object's lock, so a setState arriving after the snapshot sets a fresh bit and
 * is applied on the next pass.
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
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockItemState
import ru.valvonex.tools.view.RoundedFrameLayout
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.poster.UiKitTextBadge
import ru.valvonex.utils.ViewUtils

class ContentCardAllEpisodesItemBindingImpl : ContentCardAllEpisodesItemBinding {
    /**
     * There are seventeen slots, 0 through 16. The fifteen views whose tags are cleared below are
     * bound to state, while slots 15 and 16 come from sViewsWithIds and are only passed to the
     * base class.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 17, null, sViewsWithIds))

    private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(component, view, 0,
            bindings[5] as UiKitTextBadge?, bindings[0] as RelativeLayout?, bindings[14] as UiKitTextView?, bindings[3] as FrameLayout?,
            bindings[13] as ImageView?, bindings[1] as ImageView?, bindings[4] as ImageView?, bindings[15] as RoundedFrameLayout?,
            bindings[2] as ProgressBar?, bindings[12] as UiKitTextView?, bindings[11] as UiKitTextView?, bindings[9] as UiKitTextView?,
            bindings[10] as UiKitTextView?, bindings[8] as UiKitTextView?, bindings[7] as LinearLayout?,
            bindings[16] as LinearLayout?, bindings[6] as UiKitTextView?) {
        // Clearing each tag removes the marker mapBindings used to locate the view.
        this.badge!!.setTag(null)
        this.body!!.setTag(null)
        this.description!!.setTag(null)
        this.disabledOverlay!!.setTag(null)
        this.downloadIcon!!.setTag(null)
        this.image!!.setTag(null)
        this.lockIcon!!.setTag(null)
        this.progress!!.setTag(null)
        this.shield51!!.setTag(null)
        this.shieldLanguages!!.setTag(null)
        this.shieldNoQuality!!.setTag(null)
        this.shieldSubtitles!!.setTag(null)
        this.subtitle!!.setTag(null)
        this.subtitleWithTextShields!!.setTag(null)
        this.title!!.setTag(null)
        setRootTag(view)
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
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setState(State: EpisodesBlockItemState?) {
        this.mState = State
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(62)
        super.requestRebind()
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

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val state = mState
        var stateNoAudioShieldText: String? = null
        // Each read is guarded by the 0x3 mask and a null check, so with no state the card falls
        // back to progress 0 and false or null for every other field.
        val stateProgress = if ((dirtyFlags and 0x3L) != 0L && state != null) state.progress else 0
        val stateNoQualityShieldText = if ((dirtyFlags and 0x3L) != 0L && state != null) state.noQualityShieldText else null
        val stateImageUrl = if ((dirtyFlags and 0x3L) != 0L && state != null) state.imageUrl else null
        val stateTextBadge = if ((dirtyFlags and 0x3L) != 0L && state != null) state.textBadge else null
        val stateTitle = if ((dirtyFlags and 0x3L) != 0L && state != null) state.title else null
        val stateIsLocked = if ((dirtyFlags and 0x3L) != 0L && state != null) state.isLocked else false
        val stateSubtitle = if ((dirtyFlags and 0x3L) != 0L && state != null) state.subtitle else null
        val stateDescription = if ((dirtyFlags and 0x3L) != 0L && state != null) state.description else null
        // The nullable Boolean fields from here on become plain flags through TRUE.equals further
        // down, so null counts as false; isLocked is passed to setViewVisible as read.
        val stateHasSubtitle = if ((dirtyFlags and 0x3L) != 0L && state != null) state.hasSubtitle else null
        val stateIsDownloadable = if ((dirtyFlags and 0x3L) != 0L && state != null) state.isDownloadable else null
        val stateNoSubtitlesShieldText = if ((dirtyFlags and 0x3L) != 0L && state != null) state.noSubtitlesShieldText else null
        val stateIsNo51ShieldVisible = if ((dirtyFlags and 0x3L) != 0L && state != null) state.isNo51ShieldVisible else null
        val stateIsDisabled = if ((dirtyFlags and 0x3L) != 0L && state != null) state.isDisabled else null
        // This holds the no-audio shield text itself; it is copied into stateNoAudioShieldText
        // below and shown in shieldLanguages.
        val stateNoAudioShieldTextJavaLangObjectNull = if ((dirtyFlags and 0x3L) != 0L && state != null) state.noAudioShieldText else null

        var stateDescriptionJavaLangObjectNull = false
        var stateHasSubtitleBoolean = false
        var stateNoSubtitlesShieldTextJavaLangObjectNull = false
        var stateIsDisabledBoolean = false
        var stateIsDownloadableBoolean = false
        var stateIsNo51ShieldVisibleBoolean = false
        var stateSubtitleJavaLangObjectNull = false
        var stateProgressInt0 = false
        var stateNoAudioShieldTextJavaLangObjectNull1 = false
        var stateNoQualityShieldTextJavaLangObjectNull = false
        var stateTextBadgeJavaLangObjectNull = false
        if ((dirtyFlags and 0x3L) != 0L) {
            stateNoAudioShieldText = stateNoAudioShieldTextJavaLangObjectNull
            stateDescriptionJavaLangObjectNull = stateDescription != null
            // subtitleWithTextShields follows hasSubtitle, not whether subtitle is non-null, so
            // the two can differ: subtitle "S" with hasSubtitle null shows subtitle but hides
            // subtitleWithTextShields.
            stateHasSubtitleBoolean = java.lang.Boolean.TRUE.equals(stateHasSubtitle)
            if (stateNoAudioShieldText != null) {
                stateNoAudioShieldTextJavaLangObjectNull1 = true
            } else {
                stateNoAudioShieldTextJavaLangObjectNull1 = false
            }
            // Only a positive value shows the bar: 0 or a negative value hides it, while 35 shows
            // it. setProgress receives the raw value in both cases.
            stateProgressInt0 = stateProgress > 0
            stateNoSubtitlesShieldTextJavaLangObjectNull = stateNoSubtitlesShieldText != null
            if (stateNoQualityShieldText != null) {
                stateNoQualityShieldTextJavaLangObjectNull = true
            } else {
                stateNoQualityShieldTextJavaLangObjectNull = false
            }
            stateTextBadgeJavaLangObjectNull = stateTextBadge != null
            stateIsDisabledBoolean = java.lang.Boolean.TRUE.equals(stateIsDisabled)
            stateSubtitleJavaLangObjectNull = stateSubtitle != null
            stateIsDownloadableBoolean = java.lang.Boolean.TRUE.equals(stateIsDownloadable)
            stateIsNo51ShieldVisibleBoolean = java.lang.Boolean.TRUE.equals(stateIsNo51ShieldVisible)
        }

        if ((dirtyFlags and 0x3L) != 0L) {
            // The badge value is handed to setTextBadge even when null, and the badge is shown
            // only when it is non-null.
            ImageViewBindings.setTextBadge(badge, stateTextBadge)
            ViewUtils.setViewVisible(badge, stateTextBadgeJavaLangObjectNull)
            TextViewBindingAdapter.setText(description, stateDescription)
            ViewUtils.setViewVisible(description, stateDescriptionJavaLangObjectNull)
            ViewUtils.setViewVisible(disabledOverlay, stateIsDisabledBoolean)
            ViewUtils.setViewVisible(downloadIcon, stateIsDownloadableBoolean)
            // Unlike the other calls here, setImageUrl takes the URL before the view.
            ImageViewBindings.setImageUrl(stateImageUrl, image)
            ViewUtils.setViewVisible(lockIcon, stateIsLocked)
            progress!!.setProgress(stateProgress)
            ViewUtils.setViewVisible(progress, stateProgressInt0)
            ViewUtils.setViewVisible(shield51, stateIsNo51ShieldVisibleBoolean)
            // Each of the three text shields gets its text and is shown only when that text is
            // non-null; shield51 has no text and follows isNo51ShieldVisible alone.
            TextViewBindingAdapter.setText(shieldLanguages, stateNoAudioShieldText)
            ViewUtils.setViewVisible(shieldLanguages, stateNoAudioShieldTextJavaLangObjectNull1)
            TextViewBindingAdapter.setText(shieldNoQuality, stateNoQualityShieldText)
            ViewUtils.setViewVisible(shieldNoQuality, stateNoQualityShieldTextJavaLangObjectNull)
            TextViewBindingAdapter.setText(shieldSubtitles, stateNoSubtitlesShieldText)
            ViewUtils.setViewVisible(shieldSubtitles, stateNoSubtitlesShieldTextJavaLangObjectNull)
            TextViewBindingAdapter.setText(subtitle, stateSubtitle)
            ViewUtils.setViewVisible(subtitle, stateSubtitleJavaLangObjectNull)
            ViewUtils.setViewVisible(subtitleWithTextShields, stateHasSubtitleBoolean)
            // The title gets its text only, and its visibility is never changed here.
            TextViewBindingAdapter.setText(title, stateTitle)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            // Maps two keys to slots 15 and 16 for mapBindings.
            put(2131363211, 15)
            put(2131363679, 16)
        }
    }

    /**
     * All bits are set at construction, which marks every binding pending until the first
     * executeBindings.
     */
    @JvmField
    var mDirtyFlags = -0x1L
}
