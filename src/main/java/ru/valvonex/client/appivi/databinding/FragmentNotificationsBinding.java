/*
 * Holds typed references to the views of a notifications layout, found once when the binding is
 * built over an inflated root. The constructor collects views into a slot array through
 * mapBindings, copies each slot into a field and marks the binding dirty. mDirtyFlags is the only
 * mutable state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it,
 * each under this object's lock.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.appivi.R;

public final class FragmentNotificationsBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Pairs each view id with its slot in the array from mapBindings; slot 0 belongs to the root, so
   * these ids use slots 1 to 4.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.tool_bar, 2);
    sViewsWithIds.put(R.id.notifications_recycler_view, 3);
    sViewsWithIds.put(R.id.notifications_landing, 4);
  }
  // views
  public final android.support.design.widget.AppBarLayout appBar;
  private final android.support.design.widget.CoordinatorLayout rootView;
  public final android.widget.LinearLayout notificationsLanding;
  public final android.support.v7.widget.RecyclerView notificationsRecyclerView;
  public final android.support.v7.widget.Toolbar toolBar;

  private long mDirtyFlags = -1L;

  public FragmentNotificationsBinding(android.databinding.DataBindingComponent bindingComponent,
                                      View root) {
    super(bindingComponent, root, 0);
    // The size 5 is the highest slot, 4, plus one; adding an id at slot 5 would need a size of 6.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.appBar = (android.support.design.widget.AppBarLayout) bindings[1];
    this.rootView = (android.support.design.widget.CoordinatorLayout) bindings[0];
    this.rootView.setTag(null);
    this.notificationsLanding = (android.widget.LinearLayout) bindings[4];
    this.notificationsRecyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
    this.toolBar = (android.support.v7.widget.Toolbar) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
