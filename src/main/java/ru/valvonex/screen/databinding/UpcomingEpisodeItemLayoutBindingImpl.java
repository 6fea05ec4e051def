/*
 * Binds an upcoming-episode item whose root is a slim poster block, filling its image, title and
 * upcoming texts from a nullable episode state. setEpisode sets bit 0x1 and invalidateAll sets 0x2
 * in mDirtyFlags, and each then schedules a rebind. executeBindings takes and clears the bits
 * under the lock and, when either is set, pushes all four values. The image goes through the
 * ImageViewBindings helper while the texts use the poster's own setters.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.models.screen.state.UpcomingEpisodeState;
import ru.valvonex.screen.BR;
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

  public class UpcomingEpisodeItemLayoutBindingImpl extends UpcomingEpisodeItemLayoutBinding {

  /**
   * Starts with every bit set; invalidateAll in the constructor narrows it to 0x2.
   */
  public long mDirtyFlags = -1L;

  public UpcomingEpisodeItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, holding the root poster; no id table is used.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }
  private UpcomingEpisodeItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (UiKitSlimPosterBlock) bindings[0]
        );
    // Clears the tag used to locate the poster during mapping.
    this.poster.setTag(null);
    setRootTag(root);
    // Forces a first pass so the poster is filled even before an episode is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other variable id returns false and changes nothing.
    if (BR.episode == variableId) {
      setEpisode((UpcomingEpisodeState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEpisode(@Nullable UpcomingEpisodeState Episode) {
    this.mEpisode = Episode;
    synchronized(this) {
      // Set after storing the field, so the next pass rereads mEpisode.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.episode);
    super.requestRebind();
  }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing in one locked step keeps a setEpisode that lands during a pass from
    // being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    UpcomingEpisodeState episode = mEpisode;

    java.lang.String episodeTitle = null;
    java.lang.String episodePosterUrl = null;
    java.lang.String episodeUpcomingSubtitle = null;
    java.lang.String episodeUpcomingTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {

                // A null episode leaves all four strings null, and those nulls are passed on to
                // the poster and the image helper.
                if (episode != null) {
                    // read episode.title
                    episodeTitle = episode.title;
                    // read episode.posterUrl
                    episodePosterUrl = episode.posterUrl;
                    // read episode.upcomingTitle
                    episodeUpcomingTitle = episode.upcomingTitle;
                    // read episode.upcomingSubtitle
                    episodeUpcomingSubtitle = episode.upcomingSubtitle;
                }
    }
        // Every setter runs on each pass with 0x1 or 0x2 dirty, with no comparison against earlier
        // values.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindings.setImageUrl(this.poster, episodePosterUrl);
            this.poster.setTitle(episodeTitle);
            this.poster.setUpcomingSubtitle(episodeUpcomingSubtitle);
            this.poster.setUpcomingTitle(episodeUpcomingTitle);
        }
  }
}
