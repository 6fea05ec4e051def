/*
 * Pushes a DownloadStartSerialEpisodeState and a DownloadProgressState into one
 * UiKitBroadPosterBlock. Each setter stores its value, sets its own dirty bit, notifies its
 * property id and asks for a rebind. Later, executeBindings reads and clears the bits under a lock
 * and updates only the poster parts whose inputs changed. Episode texts, image, lock, progress and
 * badge come from state; the download indicator comes from progressState; the complete text is set
 * only on a full invalidation.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DownloadStartSerialEpisodeLayoutBindingImpl extends DownloadStartSerialEpisodeLayoutBinding {

  public DownloadStartSerialEpisodeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private DownloadStartSerialEpisodeLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ru.valvonex.uikit.poster.UiKitBroadPosterBlock) bindings[0]
        );
    this.poster.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x4 marks a full rebind, while 0x1 stands for state and 0x2 for progressState, so the
        // first pass after construction runs every block in executeBindings.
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
      // OR keeps bits that are already pending. If setState ran earlier in the same frame, the
      // flags become 0x3 and both parts are redrawn in one pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(54);
    super.requestRebind();
  }
  @Override
  public final void setState(ru.valvonex.models.screen.state.DownloadStartSerialEpisodeState State) {
    this.mState = State;
    synchronized(this) {
      // The bit is set whatever the value, so passing null still rebinds the episode fields with
      // their defaults.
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
      // Copying and zeroing the flags in one locked step means a setter called during this pass
      // sets fresh bits for the next pass and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ru.valvonex.models.screen.state.DownloadStartSerialEpisodeState state = mState;
    java.lang.String stateTitle = null;
    int stateWatchProgress = 0;
    java.lang.String stateFooter = null;
    boolean stateEnabled = false;
    java.lang.String stateUrl = null;
    java.lang.String stateSubtitle = null;
    boolean stateEnabledNot = false;
    ru.valvonex.models.screen.state.DownloadProgressState progressState = mProgressState;
    ru.valvonex.models.screen.TextBadge stateTextBadge = null;

    // Mask 0x5 matches a state change or a full rebind. With a null state every local keeps its
    // default, so stateEnabledNot becomes true and the poster is shown locked, with null texts, no
    // badge and progress 0.
    if ((dirtyFlags & 0x5L) != 0) {
        if (state != null) {
          // read state.textBadge
          stateTextBadge = state.textBadge;
          // read state.title
          stateTitle = state.title;
          // read state.watchProgress
          stateWatchProgress = state.watchProgress;
          // read state.footer
          stateFooter = state.footer;
          // read state.enabled
          stateEnabled = state.enabled;
          // read state.url
          stateUrl = state.url;
          // read state.subtitle
          stateSubtitle = state.subtitle;
        }
        // read !state.enabled
        stateEnabledNot = !stateEnabled;
    }
    // Same mask as the read step, so the poster only ever receives values read in this very pass.
    if ((dirtyFlags & 0x5L) != 0) {
      this.poster.setFooter(stateFooter);
      ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(this.poster, stateUrl);
      this.poster.setLocked(stateEnabledNot);
      this.poster.setProgress(stateWatchProgress);
      ru.valvonex.client.screens.bindingutils.ImageViewBindings.setAuxTextBadge(this.poster, stateTextBadge);
      this.poster.setSubtitle(stateSubtitle);
      this.poster.setTitle(stateTitle);
    }
    // Only a full invalidation sets 0x4, and no setter does, so this fixed string is applied once
    // and not on every state change.
    if ((dirtyFlags & 0x4L) != 0) {
      this.poster.setCompleteText(this.poster.getResources().getString(2131954942));
    }
    // Mask 0x6 matches a progress change or a full rebind. For example, setProgressState alone
    // leaves flags at 0x2, which fails 0x5 and 0x4 and passes here, so only the download indicator
    // is redrawn.
    if ((dirtyFlags & 0x6L) != 0) {
      ru.valvonex.client.screens.bindingutils.UiKitBroadPosterBlockBindingsMobile.setDownloadProgress(this.poster, progressState);
    }
  }

  /**
   * Replaced with 0x4 by the constructor's invalidateAll before any pass runs.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
