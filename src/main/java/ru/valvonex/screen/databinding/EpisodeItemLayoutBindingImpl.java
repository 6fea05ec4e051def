/*
 * Binds one EpisodeState onto a single UiKitSlimPosterBlock that is the layout's root view.
 * setEpisode stores the state, sets dirty bit 0x1 and asks for a rebind, while invalidateAll
 * resets the flags to bit 0x2. executeBindings runs later, takes and clears the flags under the
 * object lock, and when either bit is set copies every episode field onto the poster. The dirty
 * flags are the state these methods share, and each method guards them with synchronized(this).
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EpisodeItemLayoutBindingImpl extends EpisodeItemLayoutBinding {

    public EpisodeItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gets one slot because the poster is both the root and the only bound view,
        // held at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private EpisodeItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.poster.UiKitSlimPosterBlock) bindings[0]
            );
        // Clears the layout tag that mapBindings used to locate the poster.
        this.poster.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings pushes values even if setEpisode is never
        // called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setEpisode(@Nullable ru.valvonex.models.screen.state.EpisodeState Episode) {
        this.mEpisode = Episode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies id 27, the same id setVariable accepts, before scheduling the rebind.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the caller can tell the variable does not belong to this
        // layout; a value of the wrong type fails the cast with a ClassCastException.
        if (27 == variableId) {
            setEpisode((ru.valvonex.models.screen.state.EpisodeState) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * No observable fields are registered, since the constructor passes 0 local fields, so there
     * is no change to react to.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step. A setEpisode on another thread during
        // binding then sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean episodeEnabled = false;
        int episodeProgress = 0;
        java.lang.String episodeThumbUrl = null;
        java.lang.String episodeSubtitle = null;
        java.lang.String episodeTitle = null;
        java.lang.String episodeCompletedText = null;
        ru.valvonex.models.screen.TextBadge episodeTextBadge = null;
        ru.valvonex.models.screen.state.EpisodeState episode = mEpisode;
        boolean episodeLocked = false;

        // Mask 0x3 covers both setEpisode (0x1) and invalidateAll (0x2). For example, a new
        // binding given an episode holds 0x2 | 0x1 = 0x3 and binds once.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null episode the defaults above (false, 0, null) stay, so the poster gets
                // cleared values instead of keeping an earlier episode's.
                if (episode != null) {
                    // read episode.enabled
                    episodeEnabled = episode.enabled;
                    // read episode.progress
                    episodeProgress = episode.progress;
                    // read episode.thumbUrl
                    episodeThumbUrl = episode.thumbUrl;
                    // read episode.subtitle
                    episodeSubtitle = episode.subtitle;
                    // read episode.title
                    episodeTitle = episode.title;
                    // read episode.completedText
                    episodeCompletedText = episode.completedText;
                    // read episode.textBadge
                    episodeTextBadge = episode.textBadge;
                    // read episode.locked
                    episodeLocked = episode.locked;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.poster.setEnabled(episodeEnabled);
            ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(this.poster, episodeThumbUrl);
            this.poster.setLocked(episodeLocked);
            this.poster.setProgress(episodeProgress);
            this.poster.setCompleteText(episodeCompletedText);
            this.poster.setSubtitle(episodeSubtitle);
            ru.valvonex.client.screens.bindingutils.ImageViewBindings.setAuxTextBadge(this.poster, episodeTextBadge);
            this.poster.setTitle(episodeTitle);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): episode
        flag 1 (0x2L): null
    flag mapping end*/
}
