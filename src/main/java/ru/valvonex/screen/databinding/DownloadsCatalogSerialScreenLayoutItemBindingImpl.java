/*
 * Binds a downloads-catalog episode row by pushing a DownloadStartSerialEpisodeState and a
 * DownloadProgressState into its broad poster. Setters store their value, set a dirty bit (0x1 for
 * state, 0x2 for progress) and request a rebind, while invalidateAll sets 0x4 for a full pass.
 * executeBindings takes and clears the bits under a lock, then updates the episode fields, the
 * complete text and the download indicator according to those bits. Unlike the start-download
 * binding, it does not apply the state's text badge.
 */
package ru.valvonex.screen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import ru.valvonex.screen.R;

public class DownloadsCatalogSerialScreenLayoutItemBindingImpl extends DownloadsCatalogSerialScreenLayoutItemBinding {

  // view ids mapped to their binding indices
  public static final SparseIntArray sViewsWithIds;

  static {
    // Only views located by id are listed. Indices 0 (the root) and 1 (the poster) are missing, so
    // mapBindings must fill them another way, and the size 7 covers indices 0 to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.background, 2);
    sViewsWithIds.put(R.id.loader, 3);
    sViewsWithIds.put(R.id.description, 4);
    sViewsWithIds.put(R.id.content_container_2, 5);
    sViewsWithIds.put(R.id.delete_check, 6);
  }

  public DownloadsCatalogSerialScreenLayoutItemBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private DownloadsCatalogSerialScreenLayoutItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Arguments are picked by index. The view with id loader (index 3) is passed as the image
    // argument and the one with id description (index 4) as the title argument, and neither is
    // stored.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (ru.valvonex.uikit.UiKitCheckBox) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (ru.valvonex.uikit.UiKitTextView) bindings[4]
        , (ru.valvonex.uikit.poster.UiKitBroadPosterBlock) bindings[1]
        );
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
    // The root FrameLayout and the poster, the two views not in the id table, both have their tags
    // cleared.
    this.poster.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit, so the first pass runs every block in executeBindings.
        mDirtyFlags = 0x4L;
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
  public final void setProgressState(ru.valvonex.models.screen.state.DownloadProgressState ProgressState) {
    this.mProgressState = ProgressState;
    synchronized(this) {
      // OR keeps any pending state bit, so a progress and a state change in the same frame give
      // 0x3 and one shared pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(54);
    super.requestRebind();
  }
  @Override
  public final void setState(ru.valvonex.models.screen.state.DownloadStartSerialEpisodeState State) {
    this.mState = State;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (54 == variableId) {
            setProgressState((ru.valvonex.models.screen.state.DownloadProgressState) variable);
        } else if (62 == variableId) {
            setState((ru.valvonex.models.screen.state.DownloadStartSerialEpisodeState) variable);
        } else {
            return false;
        }
        return true;
    }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing together under the lock lets a setter called during this pass
      // schedule a new pass instead of having its bit wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ru.valvonex.models.screen.state.DownloadStartSerialEpisodeState state = mState;
    java.lang.String stateTitle = null;
    java.lang.String stateSubtitle = null;
    boolean stateEnabled = false;
    java.lang.String stateFooter = null;
    ru.valvonex.models.screen.state.DownloadProgressState progressState = mProgressState;
    boolean stateEnabledNot = false;
    int stateWatchProgress = 0;
    java.lang.String stateUrl = null;

    // Mask 0x5 matches a state change or a full rebind. A null state leaves every default in
    // place, so stateEnabledNot is true and the poster is locked, with progress 0 and null texts
    // and url.
    if ((dirtyFlags & 0x5L) != 0) {
        if (state != null) {
          // read state.title
          stateTitle = state.title;
          // read state.subtitle
          stateSubtitle = state.subtitle;
          // read state.enabled
          stateEnabled = state.enabled;
          // read state.footer
          stateFooter = state.footer;
          // read state.watchProgress
          stateWatchProgress = state.watchProgress;
          // read state.url
          stateUrl = state.url;
        }
        // read !state.enabled
        stateEnabledNot = !stateEnabled;
    }
    // The same fields as the start-download binding except the aux text badge, which this row
    // never sets.
    if ((dirtyFlags & 0x5L) != 0) {
      this.poster.setFooter(stateFooter);
      ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(this.poster, stateUrl);
      this.poster.setLocked(stateEnabledNot);
      this.poster.setProgress(stateWatchProgress);
      this.poster.setSubtitle(stateSubtitle);
      this.poster.setTitle(stateTitle);
    }
    // No setter sets 0x4, so this fixed string is written only on a full invalidation.
    if ((dirtyFlags & 0x4L) != 0) {
      this.poster.setCompleteText(this.poster.getResources().getString(2131954942));
    }
    // Mask 0x6: for example, flags 0x2 from setProgressState alone skip the two blocks above and
    // refresh only the download indicator.
    if ((dirtyFlags & 0x6L) != 0) {
      ru.valvonex.client.screens.bindingutils.UiKitBroadPosterBlockBindingsMobile.setDownloadProgress(this.poster, progressState);
    }
  }

  /**
   * Replaced with 0x4 by the constructor's invalidateAll before any pass runs.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
