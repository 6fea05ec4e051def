/*
 * Binds an UpcomingFadingEpisodeState to a poster block, the only mapped view. The poster's image
 * URL, title, subtitle, upcoming title and upcoming subtitle are read from the state and pushed to
 * the poster. setEpisode stores the state, raises a dirty bit and requests a rebind.
 * executeBindings copies and clears the bits under the lock and applies all five values together,
 * pushing null for each one when the episode is null.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.client.screens.state.UpcomingFadingEpisodeState;
import ru.valvonex.uikit.poster.UiKitBroadPosterBlock;

public class UpcomingFadingEpisodeLayoutBindingImpl extends UpcomingFadingEpisodeLayoutBinding {

    // 0x1L: episode changed, 0x2L: full rebind
    public long mDirtyFlags = -1;

    public UpcomingFadingEpisodeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the poster block at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private UpcomingFadingEpisodeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (UiKitBroadPosterBlock) bindings[0]
        );
        this.poster.setTag(null);
        setRootTag(root);
        // Queues the first full bind. 0x2 lies within the 0x3 mask tested in executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void setEpisode(@Nullable UpcomingFadingEpisodeState Episode) {
        this.mEpisode = Episode;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 27 is the id that setVariable routes to this setter.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false. A non-null value of another type fails the cast.
        if (27 == variableId) {
            setEpisode((UpcomingFadingEpisodeState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to super, so no observable change can arrive.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means an episode set during this pass raises new bits
            // rather than being dropped.
            mDirtyFlags = 0;
        }
        java.lang.String episodeTitle = null;
        java.lang.String episodePosterUrl = null;
        java.lang.String episodeUpcomingTitle = null;
        java.lang.String episodeUpcomingSubtitle = null;
        java.lang.String episodeSubtitle = null;
        ru.valvonex.client.screens.state.UpcomingFadingEpisodeState episode = mEpisode;

        if ((dirtyFlags & 0x3L) != 0) {
            // Each getter is called once per pass. A null episode leaves all five values null.
            if (episode != null) {
                // read episode.title
                episodeTitle = episode.getTitle();
                // read episode.posterUrl
                episodePosterUrl = episode.getPosterUrl();
                // read episode.upcomingTitle
                episodeUpcomingTitle = episode.getUpcomingTitle();
                // read episode.upcomingSubtitle
                episodeUpcomingSubtitle = episode.getUpcomingSubtitle();
                // read episode.subtitle
                episodeSubtitle = episode.getSubtitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The URL goes to ImageViewBindings.setImageUrl together with the poster block, and
            // then the four texts are set on the poster directly.
            ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(this.poster, episodePosterUrl);
            this.poster.setSubtitle(episodeSubtitle);
            this.poster.setTitle(episodeTitle);
            this.poster.setUpcomingSubtitle(episodeUpcomingSubtitle);
            this.poster.setUpcomingTitle(episodeUpcomingTitle);
        }
    }
}
