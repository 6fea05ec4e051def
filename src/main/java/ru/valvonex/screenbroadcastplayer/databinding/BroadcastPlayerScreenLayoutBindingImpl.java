/*
 * Concrete binding for the broadcast player layout: it locates the views, tracks changed inputs in
 * a dirty-flag word and, when bindings execute, writes the player title into infoBlock and adds a
 * top margin to it. setPlayerInfo and invalidateAll set flags under a lock and request a rebind;
 * executeBindings takes and clears the flags, then applies only the parts whose flags are set.
 */
package ru.valvonex.screenbroadcastplayer.databinding;

import ru.valvonex.screenbroadcastplayer.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.client.screensimpl.broadcast.state.BroadcastPlayerInfoScreenState;
import ru.valvonex.screenbundle.R;

public class BroadcastPlayerScreenLayoutBindingImpl extends BroadcastPlayerScreenLayoutBinding {

  /**
   * Views found by id rather than by layout tag, each with the slot it takes in the array that
   * mapBindings fills.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.player_background, 2);
    sViewsWithIds.put(R.id.watermark_image, 3);
    sViewsWithIds.put(R.id.loader, 4);
    sViewsWithIds.put(R.id.barrier, 5);
  }

  /**
   * Bit 0x1 marks a new playerInfo and bit 0x2 a full invalidation; the constructor's
   * invalidateAll replaces the initial -1 with 0x2.
   */
  public long mDirtyFlags = -1L;

  public BroadcastPlayerScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private BroadcastPlayerScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ru.valvonex.uikit.CustomFontTextView) bindings[1]
      , (com.airbnb.lottie.LottieAnimationView) bindings[4]
      , (android.view.View) bindings[5]
      , (androidx.media3.ui.PlayerView) bindings[2]
      , (ru.valvonex.client.uikit.WatermarkImageView) bindings[3]
      );
    this.infoBlock.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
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
  public final void setPlayerInfo(@Nullable BroadcastPlayerInfoScreenState PlayerInfo) {
    this.mPlayerInfo = PlayerInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed up is 0, so no observable fields are registered and there is
    // nothing to react to here.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setter called while bindings run sets fresh
      // flags for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxPlayerInfoTitle = null;
    ru.valvonex.client.screensimpl.broadcast.state.BroadcastPlayerInfoScreenState playerInfo = mPlayerInfo;

    // Mask 0x3 covers both bits, so the title is reread after setPlayerInfo (0x1) or invalidateAll
    // (0x2); a null playerInfo leaves the text null.
    if ((dirtyFlags & 0x3L) != 0) {



        if (playerInfo != null) {
          // read playerInfo.title
          androidxDatabindingViewDataBindingSafeUnboxPlayerInfoTitle = playerInfo.title;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoBlock, androidxDatabindingViewDataBindingSafeUnboxPlayerInfoTitle);
    }
    // Only a full invalidation reaches this step: a plain title change gives 0x1 & 0x2 = 0, so the
    // margin is not added again.
    if ((dirtyFlags & 0x2L) != 0) {

        ViewBindings.addStatusBarTopMarginWithExtra(this.infoBlock, this.infoBlock.getResources().getDimension(2131166192));
    }
  }
  /* flag mapping
      flag 0 (0x1L): playerInfo
      flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the state untouched.
        if (BR.playerInfo == variableId) {
            setPlayerInfo((BroadcastPlayerInfoScreenState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
