/*
 * Binds a ContinueWatchItemState onto the broad poster block at the layout root: footer,
 * text-badge flag and badge text, image URL, progress, subtitle and title. setState stores the
 * state and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings copies and clears the
 * bits under the object lock, then pushes all seven values whenever either bit is set.
 */
package ru.valvonex.screenmain.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.screensimpl.main.state.ContinueWatchItemState;
import ru.valvonex.uikit.poster.UiKitBroadPosterBlock;

public final class PagesContinueWatchItemBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  public final UiKitBroadPosterBlock poster;
  // variables
  private ContinueWatchItemState mState;

  public PagesContinueWatchItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.poster = (UiKitBroadPosterBlock) bindings[0];
    this.poster.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Also replaces the all-ones start value of mDirtyFlags.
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

  public void setState(ContinueWatchItemState State) {
    this.mState = State;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Clearing under the same lock that setState uses means a state set during a bind keeps
        // its bit for the next pass.
        mDirtyFlags = 0;
    }
    ru.valvonex.client.screensimpl.main.state.ContinueWatchItemState state = mState;
    java.lang.String newEpisodeText = null;
    int progress = 0;
    java.lang.String imageUrl = null;
    boolean hasTextBadge = false;
    java.lang.CharSequence title = null;
    java.lang.CharSequence subtitle = null;
    java.lang.CharSequence footer = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null state leaves the text fields null, progress at 0 and hasTextBadge false.
        if (state != null) {
            // read state.newEpisodeText
            newEpisodeText = state.newEpisodeText;
            // read state.progress
            progress = state.progress;
            // read state.imageUrl
            imageUrl = state.imageUrl;
            // read state.hasTextBadge
            hasTextBadge = state.hasTextBadge;
            // read state.title
            title = state.title;
            // read state.subtitle
            subtitle = state.subtitle;
            // read state.footer
            footer = state.footer;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.poster.setFooter(footer);
        // The badge flag and the badge text are set separately, the flag first, and newEpisodeText
        // is what fills the badge text.
        this.poster.setHasTextBadge(hasTextBadge);
        // Image loading is handed to a shared helper that receives the poster itself.
        ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(this.poster, imageUrl);
        // progress is passed as the raw int read from the state.
        this.poster.setProgress(progress);
        this.poster.setSubtitle(subtitle);
        this.poster.setTextBadge(newEpisodeText);
        this.poster.setTitle(title);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only the state id is handled; any other id returns false.
    if (ru.valvonex.screenmain.BR.state == variableId) {
      setState((ContinueWatchItemState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change is ever reported.
    return false;
  }
}
