/*
 * Binds an EpisodesBlockItemState to the views of one episode item: text, image, badge, progress,
 * and whether icons, an overlay and text shields are shown. The constructor maps 17 views out of
 * the inflated tree, clears their tags and calls invalidateAll, so the first executeBindings
 * pushes the whole state. setState stores the new state and sets a dirty bit. executeBindings then
 * takes and clears the bits under the object's lock, reads each state field once and writes it to
 * the views. No sub-field is observed, so a change to the state object shows only after setState
 * or invalidateAll.
 */
package ru.valvonex.screen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.models.screen.TextBadge;
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockItemState;
import ru.valvonex.screen.BR;
import ru.valvonex.screen.R;
import ru.valvonex.tools.view.RoundedFrameLayout;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.poster.UiKitTextBadge;

public class ContentCardEpisodeItemBindingW880dpImpl extends ContentCardEpisodeItemBinding {

    /**
     * Views that are found by id but that no expression writes to. Each id maps to its slot in the
     * bindings array: the poster frame to 15 and the text block to 16, and both go to the
     * superclass as they are.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.poster_frame, 15);
        sViewsWithIds.put(R.id.text_block, 16);
    }

    
    /**
     * Bit 0x1 is set by setState and bit 0x2 by invalidateAll. The field starts at -1, with every
     * bit set, so the binding counts as pending even before the constructor's invalidateAll runs.
     * It is read and written only inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public ContentCardEpisodeItemBindingW880dpImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 17 slots, indices 0 to 16. The null
        // argument means this layout has no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private ContentCardEpisodeItemBindingW880dpImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass arguments follow fixed slot indices: slot 0 is the root RelativeLayout
        // passed as body, 5 is the badge, and 15 and 16 are the id-only views. Any change to the
        // slot order must be made here and in sViewsWithIds together.
        super(bindingComponent, root, 0, (UiKitTextBadge) bindings[5], (RelativeLayout) bindings[0], (UiKitTextView) bindings[7], (FrameLayout) bindings[3], (ImageView) bindings[14], (ImageView) bindings[1], (ImageView) bindings[4], (RoundedFrameLayout) bindings[15], (ProgressBar) bindings[2], (UiKitTextView) bindings[13], (UiKitTextView) bindings[12], (UiKitTextView) bindings[10], (UiKitTextView) bindings[11], (UiKitTextView) bindings[9], (LinearLayout) bindings[8], (LinearLayout) bindings[16], (UiKitTextView) bindings[6]);
        // The tag of each bound view is reset to null once mapping is done; the two id-only views
        // keep their tags.
        this.badge.setTag(null);
        this.body.setTag(null);
        this.description.setTag(null);
        this.disabledOverlay.setTag(null);
        this.downloadIcon.setTag(null);
        this.image.setTag(null);
        this.lockIcon.setTag(null);
        this.progress.setTag(null);
        this.shield51.setTag(null);
        this.shieldLanguages.setTag(null);
        this.shieldNoQuality.setTag(null);
        this.shieldSubtitles.setTag(null);
        this.subtitle.setTag(null);
        this.subtitleWithTextShields.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view, so later lookups of a binding from that view
        // return this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 bit is dropped. That does no
                // harm, because 0x2 also falls inside the 0x3 mask that executeBindings tests, so
                // every view is still rewritten.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, since the layout holds no nested
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.state is accepted; any other id returns false, which tells the caller the
        // variable is not part of this layout. A value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.state == variableId) {
            setState((EpisodesBlockItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable EpisodesBlockItemState State) {
        // There is no equality check, so setting the same state object again still causes a full
        // rebind.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that BR.state has changed.
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the superclass was given 0 local fields, so nothing here is
        // observed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock. A setState that arrives
            // while the rest of this method runs sets a new bit and schedules another pass, so its
            // change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mState is read once into a local, so every view in this pass is filled from the same
        // object.
        EpisodesBlockItemState state = mState;
        String stateDescription = null;
        int stateProgress = 0;
        String stateSubtitle = null;
        boolean stateIsNo51ShieldVisible = false;
        String stateNoSubtitlesShieldText = null;
        boolean state$isDisabled = false;
        String stateNoAudioShieldText = null;
        boolean stateIsLocked = false;
        String stateNoQualityShieldText = null;
        TextBadge stateTextBadge = null;
        String stateTitle = null;
        boolean stateIsDownloadable = false;
        String stateImageUrl = null;
        boolean state$hasSubtitle = false;
        boolean stateNoAudioShieldTextIsNotNull = false;
        boolean stateProgressIsPositive = false;
        boolean stateNoQualityShieldTextIsNotNull = false;
        boolean stateTextBadgeIsNotNull = false;
        boolean stateNoSubtitlesShieldTextIsNotNull = false;
        boolean stateSubtitleIsNotNull = false;
        boolean stateDescriptionIsNotNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state every local keeps its default: strings null, progress 0 and
                // booleans false. Every optional view is then hidden and every text is cleared.
                if (state != null) {
                    // read state.description
                    stateDescription = state.description;
                    // read state.progress
                    stateProgress = state.progress;
                    // read state.subtitle
                    stateSubtitle = state.subtitle;
                    // read state.isNo51ShieldVisible
                    stateIsNo51ShieldVisible = state.isNo51ShieldVisible;
                    // read state.noSubtitlesShieldText
                    stateNoSubtitlesShieldText = state.noSubtitlesShieldText;
                    // read state.isDisabled
                    state$isDisabled = state.isDisabled;
                    // read state.noAudioShieldText
                    stateNoAudioShieldText = state.noAudioShieldText;
                    // read state.isLocked
                    stateIsLocked = state.isLocked;
                    // read state.noQualityShieldText
                    stateNoQualityShieldText = state.noQualityShieldText;
                    // read state.textBadge
                    stateTextBadge = state.textBadge;
                    // read state.title
                    stateTitle = state.title;
                    // read state.isDownloadable
                    stateIsDownloadable = state.isDownloadable;
                    // read state.imageUrl
                    stateImageUrl = state.imageUrl;
                    // read state.hasSubtitle
                    state$hasSubtitle = state.hasSubtitle;
                }


                // read state.noAudioShieldText != null
                stateNoAudioShieldTextIsNotNull = stateNoAudioShieldText != null;
                // read state.progress > 0
                stateProgressIsPositive = stateProgress > 0;
                // read state.noQualityShieldText != null
                stateNoQualityShieldTextIsNotNull = stateNoQualityShieldText != null;
                // read state.textBadge != null
                stateTextBadgeIsNotNull = stateTextBadge != null;
                // read state.noSubtitlesShieldText != null
                stateNoSubtitlesShieldTextIsNotNull = stateNoSubtitlesShieldText != null;
                // read state.subtitle != null
                stateSubtitleIsNotNull = stateSubtitle != null;
                // read state.description != null
                stateDescriptionIsNotNull = stateDescription != null;
        }
        // Tests the same 0x3 mask as above, so the views are written exactly when the fields were
        // read.
        if ((dirtyFlags & 0x3L) != 0) {

            // The badge content is set first; a null badge also hides the view.
            ImageViewBindings.setTextBadge(this.badge, stateTextBadge);
            ViewBindings.setVisibility(this.badge, stateTextBadgeIsNotNull);
            TextViewBindingAdapter.setText(this.description, stateDescription);
            ViewBindings.setVisibility(this.description, stateDescriptionIsNotNull);
            ViewBindings.setVisibility(this.disabledOverlay, state$isDisabled);
            ViewBindings.setVisibility(this.downloadIcon, stateIsDownloadable);
            ImageViewBindings.setImageUrl(this.image, stateImageUrl);
            ViewBindings.setVisibility(this.lockIcon, stateIsLocked);
            // The progress value is always set, but the bar is shown only when it is above 0. For
            // example, 0 hides the bar and 37 shows it at 37.
            this.progress.setProgress(stateProgress);
            ViewBindings.setVisibility(this.progress, stateProgressIsPositive);
            ViewBindings.setVisibility(this.shield51, stateIsNo51ShieldVisible);
            TextViewBindingAdapter.setText(this.shieldLanguages, stateNoAudioShieldText);
            ViewBindings.setVisibility(this.shieldLanguages, stateNoAudioShieldTextIsNotNull);
            TextViewBindingAdapter.setText(this.shieldNoQuality, stateNoQualityShieldText);
            ViewBindings.setVisibility(this.shieldNoQuality, stateNoQualityShieldTextIsNotNull);
            TextViewBindingAdapter.setText(this.shieldSubtitles, stateNoSubtitlesShieldText);
            ViewBindings.setVisibility(this.shieldSubtitles, stateNoSubtitlesShieldTextIsNotNull);
            TextViewBindingAdapter.setText(this.subtitle, stateSubtitle);
            ViewBindings.setVisibility(this.subtitle, stateSubtitleIsNotNull);
            // This view follows the hasSubtitle flag, while subtitle follows its own text being
            // non-null, so the two can differ.
            ViewBindings.setVisibility(this.subtitleWithTextShields, state$hasSubtitle);
            // Only the title text is set; its visibility is never changed.
            TextViewBindingAdapter.setText(this.title, stateTitle);
        }
    }
}
