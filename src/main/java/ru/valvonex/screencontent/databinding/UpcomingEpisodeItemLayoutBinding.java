/*
 * Shows an UpcomingEpisodeState on a single UiKitSlimPosterBlock root, setting the poster image,
 * the title and a separate upcoming title and upcoming subtitle. setEpisode stores the state,
 * marks bit 1 and schedules a rebind, and invalidateAll marks bit 2. On the binding pass,
 * executeBindings swaps the flags out under the lock, reads the four string fields and writes each
 * to the block, with the poster URL sent through ImageViewBindings.
 */
package ru.valvonex.screencontent.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.screensimpl.content.state.UpcomingEpisodeState;
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public final class UpcomingEpisodeItemLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public final UiKitSlimPosterBlock poster;

    /**
     * All bits are set at first, so the block is treated as dirty until invalidateAll in the
     * constructor leaves only bit 2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private UpcomingEpisodeState mEpisode;

    public UpcomingEpisodeItemLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Only one view is bound, and slot 0 holds the root poster block because no id table is
        // given.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.poster = (UiKitSlimPosterBlock) bindings[0];
        poster.setTag(null);
        setRootTag(root);
        // invalidate any pending expressions
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone makes executeBindings run, since it tests against 0x3.
                mDirtyFlags = 2L;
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


    /**
     * The state is saved ahead of the dirty bit so the requested rebind uses it; a null episode
     * leaves all four texts and the URL null on the next pass.
     */
    public final void setEpisode(@Nullable UpcomingEpisodeState Episode) {
        this.mEpisode = Episode;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset share one lock, so a setEpisode during the pass sets the flags
            // again for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.String episodePosterUrl = null;
        java.lang.String episodeUpcomingTitle = null;
        java.lang.String episodeUpcomingSubtitle = null;
        ru.valvonex.client.screensimpl.content.state.UpcomingEpisodeState episode = mEpisode;
        java.lang.String episodeTitle = null;

        // Example: flags of 2 after invalidateAll give 2 & 3 = 2, so the fields are read again
        // even though the episode is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no episode, all four locals stay null and the block receives nulls below.
                if (episode != null) {
                    // read episode.posterUrl
                    episodePosterUrl = episode.posterUrl;
                    // read episode.upcomingTitle
                    episodeUpcomingTitle = episode.upcomingTitle;
                    // read episode.upcomingSubtitle
                    episodeUpcomingSubtitle = episode.upcomingSubtitle;
                    // read episode.title
                    episodeTitle = episode.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(this.poster, episodePosterUrl);
            this.poster.setTitle(episodeTitle);
            // The upcoming subtitle and upcoming title are separate from the regular title, and
            // the block receives each through its own setter.
            this.poster.setUpcomingSubtitle(episodeUpcomingSubtitle);
            this.poster.setUpcomingTitle(episodeUpcomingTitle);
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change is ever reported.
    return false;
  }
}
