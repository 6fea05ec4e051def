/*
 * Binds the views of a layout with an app bar, a toolbar, a linear container and a custom-font
 * button. The constructor maps the inflated tree into fields once. After that only mDirtyFlags
 * changes, and a rebind sets no view property; it only clears that flag.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.appivi.R;

public final class FragmentOfflineNoConnectionLayoutBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.tool_bar, 2);
    sViewsWithIds.put(R.id.offline_screen, 3);
    sViewsWithIds.put(R.id.offline_no_connection, 4);
  }
  // views
  public final android.support.design.widget.AppBarLayout appBar;
  private final android.support.design.widget.CoordinatorLayout rootView;
  public final ru.valvonex.uikit.CustomFontButton offlineNoConnection;
  public final android.widget.LinearLayout offlineScreen;
  public final android.support.v7.widget.Toolbar toolBar;

  /**
   * Starts with all bits set; any non-zero value makes hasPendingBindings return true.
   */
  private long mDirtyFlags = -1L;

  public FragmentOfflineNoConnectionLayoutBinding(android.databinding.DataBindingComponent bindingComponent,
                                                  View root) {
    super(bindingComponent, root, 0);
    // Asks for 5 slots: the root in slot 0 and the ids registered above in slots 1 to 4.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.appBar = (android.support.design.widget.AppBarLayout) bindings[1];
    this.rootView = (android.support.design.widget.CoordinatorLayout) bindings[0];
    this.rootView.setTag(null);
    // The cast holds only if the view with the offline_no_connection id is a CustomFontButton in
    // the layout; otherwise construction throws ClassCastException.
    this.offlineNoConnection = (ru.valvonex.uikit.CustomFontButton) bindings[4];
    this.offlineScreen = (android.widget.LinearLayout) bindings[3];
    this.toolBar = (android.support.v7.widget.Toolbar) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Any non-zero value marks the binding as pending, and this single bit is the only non-zero
      // value the class sets after construction.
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
