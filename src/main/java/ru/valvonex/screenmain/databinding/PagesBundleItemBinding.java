/*
 * Binds a BundleItemState onto the slim poster block at the layout root: image URL, title and an
 * amount badge. setState stores the state and sets dirty bit 0x1, and invalidateAll sets 0x2.
 * executeBindings copies and clears the bits under the object lock, then pushes all three values
 * whenever either bit is set.
 */
package ru.valvonex.screenmain.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.screensimpl.main.state.BundleItemState;
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public final class PagesBundleItemBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  public final UiKitSlimPosterBlock poster;
  // variables
  private BundleItemState mState;

  public PagesBundleItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // There is one slot: the poster is both the root and the only bound view.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.poster = (UiKitSlimPosterBlock) bindings[0];
    this.poster.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value, so a new binding reports pending work until its first
        // bind runs.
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

  public void setState(BundleItemState State) {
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
        // Clearing under the same lock that setState uses means a state set during a bind keeps
        // its bit for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String imageUrl = null;
    ru.valvonex.client.screensimpl.main.state.BundleItemState state = mState;
    int bundleContentCount = 0;
    java.lang.CharSequence title = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null state leaves imageUrl and title null and the badge count at 0.
        if (state != null) {
            // read state.imageUrl
            imageUrl = state.imageUrl;
            // read state.bundleContentCount
            bundleContentCount = state.bundleContentCount;
            // read state.title
            title = state.title;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The image goes through a shared static helper rather than a method of the poster, and a
        // null URL from a null state reaches that helper unchanged.
        ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(this.poster, imageUrl);
        this.poster.setTitle(title);
        this.poster.setAmountBadge(bundleContentCount);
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
    // Only the state id is handled; any other id returns false and leaves the binding as it was.
    if (ru.valvonex.screenmain.BR.state == variableId) {
      setState((BundleItemState) variable);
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
