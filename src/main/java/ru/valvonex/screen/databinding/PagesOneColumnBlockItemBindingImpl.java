/*
 * Copies a BlockState into the block header and the list. The header receives the title, first
 * subtitle, over-title, two arrow flags and an image, and the list receives its scroll flag.
 * setState stores the state, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2. executeBindings takes and clears the flags under the lock, reads every field once,
 * derives the image visibility and the first subtitle from them, then pushes all values into the
 * views in a single step.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.screen.BR;
import ru.valvonex.uikit.UiKitBlockHeader;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public class PagesOneColumnBlockItemBindingImpl extends PagesOneColumnBlockItemBinding {

  /**
   * Bit 0x1 means the state changed and bit 0x2 means a full invalidation; -1 marks everything
   * pending before the constructor finishes.
   */
  public long mDirtyFlags = -1;

  public PagesOneColumnBlockItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps three views: index 0 is the root LinearLayout, 1 is the header and 2 is the list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private PagesOneColumnBlockItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (UiKitBlockHeader) bindings[1], (UiKitRecyclerView) bindings[2]
      );
    this.header.setTag(null);
    this.list.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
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
    // Only BR.state is accepted; any other id returns false and changes nothing.
    if (BR.state == variableId) {
      setState((BlockState) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setState(@Nullable BlockState State) {
    // The field is written before the dirty bit is set, so the pass that the bit triggers reads
    // the new value.
    this.mState = State;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.state);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and reset together, so a change that arrives during this pass sets a
    // fresh bit and gets another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BlockState state = mState;

    boolean stateIsArrowVisible = false;
    java.lang.CharSequence stateTitle = null;
    boolean stateEnableBlockScroll = false;
    String stateImageUrl = null;
    String stateOverTitle = null;
    boolean stateIsTitleArrowVisible = false;
    String[] stateSubtitle = null;
    String stateSubtitleZero = null;
    boolean stateImageUrlNotNull = false;

    // Either bit triggers the full read. The image is shown exactly when imageUrl is non-null, so
    // a null state or a null URL hides it.
    if ((dirtyFlags & 0x3L) != 0) {
        if (state != null) {
          // read state.isArrowVisible
          stateIsArrowVisible = state.isArrowVisible;
          // read state.title
          stateTitle = state.title;
          // read state.enableBlockScroll
          stateEnableBlockScroll = state.enableBlockScroll;
          // read state.imageUrl
          stateImageUrl = state.imageUrl;
          // read state.overTitle
          stateOverTitle = state.overTitle;
          // read state.subtitle
          stateSubtitle = state.subtitle;
          // read state.isTitleArrowVisible
          stateIsTitleArrowVisible = state.isTitleArrowVisible;
        }

        // read state.imageUrl != null
        stateImageUrlNotNull = (stateImageUrl) != (null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // getFromArray returns null when the index is out of range, so an empty subtitle array
        // gives a null subtitle instead of an exception.
        if (stateSubtitle != null) {
          // read state.subtitle[0]
          stateSubtitleZero = ViewDataBinding.getFromArray(stateSubtitle, 0);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.header.setIsArrowVisible(stateIsArrowVisible);
      this.header.setIsTitleArrowVisible(stateIsTitleArrowVisible);
      // The CharSequence title is converted to a String, and a null title is passed through as
      // null.
      this.header.setTitle(stateTitle != null ? stateTitle.toString() : null);
      this.header.setSubtitle(stateSubtitleZero);
      this.header.setOverTitle(stateOverTitle);
      this.header.setIsImageVisible(stateImageUrlNotNull);
      // The URL is applied to the header through ImageViewBindings even when it is null, after the
      // header has been told whether to show the image.
      ImageViewBindings.setImageUrl(this.header, stateImageUrl);
      this.list.setCanScroll(stateEnableBlockScroll);
    }
  }
}
