/*
 * Binds a QualityRecyclerState to the quality selection screen. Setting the state or invalidating
 * sets a dirty bit under the instance lock and requests a rebind. executeBindings later takes a
 * snapshot of the bits and pushes the state's items into the recycler view; it applies the app
 * bar's top padding only on a full invalidation. Bit 0x1 means the state changed, and bit 0x2
 * means everything must be rebound.
 */
package ru.valvonex.screenplayervideoqualityselection.databinding;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.screens.bindingutils.RecyclerBindings;
import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.models.screen.state.QualityItemState;
import ru.valvonex.models.screen.state.QualityRecyclerState;
import ru.valvonex.screenplayervideoqualityselection.BR;
import ru.valvonex.screenplayervideoqualityselection.R;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public final class PlayerVideoQualitySelectionScreenLayoutBindingImpl extends PlayerVideoQualitySelectionScreenLayoutBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the toolbar gets an id entry here, mapped to slot 3; slots 0 to 2 (root, app bar, list)
    // are filled by mapBindings without one.
    sViewsWithIds.put(R.id.toolbar, 3);
  }

  private long mDirtyFlags = -1L;

  private final CoordinatorLayout mboundView0;
  public PlayerVideoQualitySelectionScreenLayoutBindingImpl(
      DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private PlayerVideoQualitySelectionScreenLayoutBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (AppBarLayout) bindings[1]
      , (UiKitRecyclerView) bindings[2]
      , (UiKitToolbar) bindings[3]
      );
    this.appBar.setTag(null);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.qualityRecyclerView.setTag(null);
    setRootTag(root);
    // invalidateAll replaces the starting -1 with 0x2, so the first executeBindings applies both
    // the app bar padding and the items.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so any pending 0x1 bit is dropped; 0x2 alone still passes
        // the 0x3 mask that sets the items.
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

  public void setState(QualityRecyclerState State) {
    this.mState = State;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.state);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing in one locked step means a setState that arrives during binding sets
      // 0x1 again and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    QualityRecyclerState state = mState;
    QualityItemState[] stateItems = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (state != null) {
          // read state.items
          stateItems = state.items;
        }
    }
    // Runs only when 0x2 is set; a later setState (flags 0x1) refreshes the items without
    // reapplying the padding.
    if ((dirtyFlags & 0x2L) != 0) {

      ViewBindings.setAppBarTopPadding(this.appBar);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // stateItems stays null when no state is set, so the list is given null.
      RecyclerBindings.setItems(this.qualityRecyclerView, stateItems);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((QualityRecyclerState) variable);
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
