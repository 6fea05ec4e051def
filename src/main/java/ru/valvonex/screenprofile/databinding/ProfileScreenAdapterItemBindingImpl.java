/*
 * Pushes a TileItemState's title and icon resource onto the UiKitTile view. setTileState stores
 * the state, sets dirty bit 0x1 and requests a rebind. invalidateAll sets the flags to 2L.
 * executeBindings takes and clears the flags under a lock on this, then applies the state's values
 * or defaults when any bit in 0x3 is set. The flag word is shared between these calls and is only
 * touched while synchronized.
 */
package ru.valvonex.screenprofile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.TileItemState;
import ru.valvonex.screenprofile.BR;
import ru.valvonex.uikit.UiKitTile;

public class ProfileScreenAdapterItemBindingImpl extends ProfileScreenAdapterItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * All bits start set until the constructor's invalidateAll narrows the flags to 2L.
   */
  private long mDirtyFlags = -1L;

  public ProfileScreenAdapterItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A count of 1 with null includes and id tables maps exactly one view, at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)
      );
  }

  private ProfileScreenAdapterItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (UiKitTile) bindings[0]
      );
    this.tile.setTag(null);
    setRootTag(root);
    // Forces an initial bind, so an unset state still resets the tile.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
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
    // Any variable id other than BR.tileState returns false. A value of another type fails the
    // cast.
    if (BR.tileState == variableId) {
      setTileState((TileItemState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTileState(@Nullable TileItemState tileState) {
    this.mTileState = tileState;
    synchronized(this) {
      // Bit 0x1 records a state change. The 0x3 mask in executeBindings accepts this bit as well
      // as the full-rebind bit 0x2.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.tileState);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no field change ever causes a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing under the lock means a state set during binding raises a new bit and triggers
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String tileStateTitle = null;
    // read tileState
    TileItemState tileState = mTileState;
    // 0 is the icon value passed to setIcon when the state is null.
    int tileStateIconRes = 0;

    if ((dirtyFlags & 0x3L) != 0) {
        // read tileState != null
        boolean tileStateJavaLangObjectNull = false;



        // When tileState is null, setTitle receives null and setIcon receives 0.
        tileStateJavaLangObjectNull = (tileState) != (null);
        if (tileStateJavaLangObjectNull) {


            tileStateIconRes = tileState.iconRes;
            tileStateTitle = tileState.title;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.tile.setTitle(tileStateTitle);
      this.tile.setIcon(tileStateIconRes);
    }
  }
}
