/*
 * Fills a UiKitSlimPosterBlock, the layout's only view, from an EpisodeState: the thumbnail URL,
 * lock flag, progress, completed text, subtitle, new-episode badge text and title. setEpisode
 * keeps the state, raises dirty bit 1 and asks for a rebind. invalidateAll raises bit 2 for a full
 * refresh. executeBindings collects the flags under the lock, zeroes them, reads all seven fields
 * in one go and then pushes every one of them to the block, so a change to any field rewrites all
 * seven.
 */
package ru.valvonex.screencontent.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.screensimpl.content.state.EpisodeState;
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public final class EpisodeItemLayoutBinding extends ViewDataBinding {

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
     * -1 marks everything dirty until the constructor's invalidateAll sets the flags to exactly 2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private EpisodeState mEpisode;

    public EpisodeItemLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A single bound view is requested; slot 0 is the root, which is the poster block.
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
                // Assigning 2 instead of OR-ing is enough, since any nonzero value inside the 0x3
                // mask triggers the full binding pass.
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
     * The episode is assigned before the flag is raised, so a pass that sees bit 1 reads this
     * episode; passing null clears the block to unlocked, progress 0 and null texts and URL.
     */
    public final void setEpisode(@Nullable EpisodeState Episode) {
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
            // Taking and clearing the flags in one locked step keeps a concurrent setEpisode from
            // being lost, because it re-marks the flags for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.String episodeNewEpisodeText = null;
        int episodeProgress = 0;
        java.lang.String episodeThumbUrl = null;
        ru.valvonex.client.screensimpl.content.state.EpisodeState episode = mEpisode;
        boolean episodeLocked = false;
        java.lang.String episodeSubtitle = null;
        java.lang.String episodeCompletedText = null;
        java.lang.String episodeTitle = null;

        // Example: setEpisode then invalidateAll leaves flags 1 | 2 = 3, and 3 & 3 is nonzero, so
        // all seven fields are read in a single pass.
        if ((dirtyFlags & 0x3L) != 0) {



                // Without an episode, every local keeps its default (false, 0 or null), and those
                // defaults are what reach the block below.
                if (episode != null) {
                    // read episode.newEpisodeText
                    episodeNewEpisodeText = episode.newEpisodeText;
                    // read episode.progress
                    episodeProgress = episode.progress;
                    // read episode.thumbUrl
                    episodeThumbUrl = episode.thumbUrl;
                    // read episode.locked
                    episodeLocked = episode.locked;
                    // read episode.subtitle
                    episodeSubtitle = episode.subtitle;
                    // read episode.completedText
                    episodeCompletedText = episode.completedText;
                    // read episode.title
                    episodeTitle = episode.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The thumbnail URL goes through ImageViewBindings, while the remaining values go
            // through the block's own setters.
            ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(this.poster, episodeThumbUrl);
            this.poster.setLocked(episodeLocked);
            this.poster.setProgress(episodeProgress);
            this.poster.setCompleteText(episodeCompletedText);
            this.poster.setSubtitle(episodeSubtitle);
            // The new-episode text drives the block's text badge, not its subtitle.
            this.poster.setTextBadge(episodeNewEpisodeText);
            this.poster.setTitle(episodeTitle);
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
