/*
 * Drives the episode item views from an EpisodesBlockItemState: texts, image, progress, and the
 * visibility of badges, shields and overlays. setState stores the state, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings snapshots and clears the
 * bits, reads every state field into locals, derives visibility booleans and writes all views in
 * one pass. A null state yields defaults that hide every view with a visibility rule.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screen.BR;
import ru.valvonex.screen.R;

public class ContentCardEpisodeItemBindingImpl extends ContentCardEpisodeItemBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // posterFrame and textBlock have no binding expressions, so they are found by id into
        // slots 15 and 16; slots 0–14 come from binding tags.
        sViewsWithIds.put(R.id.poster_frame, 15);
        sViewsWithIds.put(R.id.text_block, 16);
    }

    public ContentCardEpisodeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots, indices 0 to 16, one per view handed to the super constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private ContentCardEpisodeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root RelativeLayout body; the other casts follow the tag numbers, for
        // example image is slot 1 and title slot 6.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.poster.UiKitTextBadge) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (ru.valvonex.uikit.UiKitTextView) bindings[14]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (ru.valvonex.tools.view.RoundedFrameLayout) bindings[15]
            , (android.widget.ProgressBar) bindings[2]
            , (ru.valvonex.uikit.UiKitTextView) bindings[12]
            , (ru.valvonex.uikit.UiKitTextView) bindings[11]
            , (ru.valvonex.uikit.UiKitTextView) bindings[9]
            , (ru.valvonex.uikit.UiKitTextView) bindings[10]
            , (ru.valvonex.uikit.UiKitTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (ru.valvonex.uikit.UiKitTextView) bindings[6]
            );
        // Tags are cleared on every tag-located view; posterFrame and textBlock were found by id
        // and are left alone.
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
        setRootTag(root);
        // Schedules the first full pass, so views reflect a null state until setState is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the 0x2 bit alone already triggers every
                // expression.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any dirty bit is set, that is between setState or invalidateAll and
            // the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.state belongs to this layout; other ids return false with no side effects.
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.contentcard.EpisodesBlockItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable ru.valvonex.models.screen.state.contentcard.EpisodesBlockItemState State) {
        this.mState = State;
        synchronized(this) {
            // OR keeps an already pending 0x2, so a scheduled full pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock means a setState during this pass sets a new bit and gets
        // its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateNoAudioShieldText = null;
        boolean stateNo51ShieldVisible = false;
        boolean stateDisabled = false;
        java.lang.String stateTitle = null;
        java.lang.String stateImageUrl = null;
        java.lang.String stateNoQualityShieldText = null;
        boolean stateHasSubtitles = false;
        ru.valvonex.models.screen.TextBadge stateTextBadge = null;
        int stateProgress = 0;
        boolean stateDownloadable = false;
        java.lang.String stateNoSubtitlesShieldText = null;
        java.lang.String stateSubtitle = null;
        java.lang.String stateDescription = null;
        boolean stateLocked = false;
        // mState is read once into a local, so every view in this pass uses the same state object.
        ru.valvonex.models.screen.state.contentcard.EpisodesBlockItemState state = mState;
        boolean isNoAudioShieldTextNotNull = false;
        boolean isProgressPositive = false;
        boolean isSubtitleNotNull = false;
        boolean isNoQualityShieldTextNotNull = false;
        boolean isTextBadgeNotNull = false;
        boolean isDescriptionNotNull = false;
        boolean isNoSubtitlesShieldTextNotNull = false;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null state every local keeps its default: null texts, false flags and
            // progress 0.
            if (state != null) {
                // read state.noAudioShieldText
                stateNoAudioShieldText = state.noAudioShieldText;
                // read state.isNo51ShieldVisible
                stateNo51ShieldVisible = state.isNo51ShieldVisible;
                // read state.isDisabled
                stateDisabled = state.isDisabled;
                // read state.title
                stateTitle = state.title;
                // read state.imageUrl
                stateImageUrl = state.imageUrl;
                // read state.description
                stateDescription = state.description;
                // read state.noQualityShieldText
                stateNoQualityShieldText = state.noQualityShieldText;
                // read state.hasSubtitle
                stateHasSubtitles = state.hasSubtitle;
                // read state.textBadge
                stateTextBadge = state.textBadge;
                // read state.progress
                stateProgress = state.progress;
                // read state.isDownloadable
                stateDownloadable = state.isDownloadable;
                // read state.noSubtitlesShieldText
                stateNoSubtitlesShieldText = state.noSubtitlesShieldText;
                // read state.subtitle
                stateSubtitle = state.subtitle;
                // read state.isLocked
                stateLocked = state.isLocked;
            }
                // Derived outside the null check, so a null state makes them all false. For
                // example, progress 35 gives true, and progress 0 or -1 gives false.
                isNoAudioShieldTextNotNull = stateNoAudioShieldText != null;
                isProgressPositive = stateProgress > 0;
                isSubtitleNotNull = stateSubtitle != null;
                isNoQualityShieldTextNotNull = stateNoQualityShieldText != null;
                isTextBadgeNotNull = stateTextBadge != null;
                isDescriptionNotNull = stateDescription != null;
                isNoSubtitlesShieldTextNotNull = stateNoSubtitlesShieldText != null;
        }
        // Both masks are the same 0x3, so any dirty bit rewrites every view; there is no per-field
        // skipping.
        if ((dirtyFlags & 0x3L) != 0) {

            // The badge content is set even when null, and the badge is then hidden by
            // isTextBadgeNotNull.
            ru.valvonex.client.screens.bindingutils.ImageViewBindings.setTextBadge(this.badge, stateTextBadge);
            ru.valvonex.client.screens.bindingutils.ViewBindings.setViewVisible(this.badge, isTextBadgeNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, stateDescription);
            ru.valvonex.client.screens.bindingutils.ViewBindings.setViewVisible(this.description, isDescriptionNotNull);
            ru.valvonex.client.screens.bindingutils.ViewBindings.setViewVisible(this.disabledOverlay, stateDisabled);
            ru.valvonex.client.screens.bindingutils.ViewBindings.setViewVisible(this.downloadIcon, stateDownloadable);
            ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(this.image, stateImageUrl);
            ru.valvonex.client.screens.bindingutils.ViewBindings.setViewVisible(this.lockIcon, stateLocked);
            // The value is applied before visibility, so a hidden bar still holds the latest
            // progress.
            this.progress.setProgress(stateProgress);
            ru.valvonex.client.screens.bindingutils.ViewBindings.setViewVisible(this.progress, isProgressPositive);
            ru.valvonex.client.screens.bindingutils.ViewBindings.setViewVisible(this.shield51, stateNo51ShieldVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shieldLanguages, stateNoAudioShieldText);
            ru.valvonex.client.screens.bindingutils.ViewBindings.setViewVisible(this.shieldLanguages, isNoAudioShieldTextNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shieldNoQuality, stateNoQualityShieldText);
            ru.valvonex.client.screens.bindingutils.ViewBindings.setViewVisible(this.shieldNoQuality, isNoQualityShieldTextNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shieldSubtitles, stateNoSubtitlesShieldText);
            ru.valvonex.client.screens.bindingutils.ViewBindings.setViewVisible(this.shieldSubtitles, isNoSubtitlesShieldTextNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, stateSubtitle);
            ru.valvonex.client.screens.bindingutils.ViewBindings.setViewVisible(this.subtitle, isSubtitleNotNull);
            // Depends on state.hasSubtitle only, while the subtitle view uses isSubtitleNotNull,
            // so the two can disagree; for example, hasSubtitle false with a subtitle string hides
            // this row but shows the subtitle.
            ru.valvonex.client.screens.bindingutils.ViewBindings.setViewVisible(this.subtitleWithTextShields, stateHasSubtitles);
            // Title has no visibility binding, so it stays shown with empty text when state or
            // title is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, stateTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
