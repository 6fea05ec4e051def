/*
 * Gives typed access to the views of the offline, no-connection screen: app bar, toolbar, a
 * container and a custom-font button. bind verifies the root's layout tag, then the private
 * constructor pulls all views from a single scan and marks the binding dirty. No variables or
 * expressions exist, so the binding work is only the clearing of one flag.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import ru.valvonex.client.R;
import ru.valvonex.tools.view.CustomFontButton;

public final class FragmentOfflineNoConnectionLayoutBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(2131361861, 1);
    viewsWithIds.put(2131362899, 2);
    viewsWithIds.put(R.id.offline_screen, 3);
    viewsWithIds.put(R.id.offline_no_connection, 4);
  }
  public final AppBarLayout appBar;
  private final CoordinatorLayout rootView;
  public final CustomFontButton offlineNoConnection;
  public final LinearLayout offlineScreen;
  public final Toolbar toolBar;
  // runtime flags
  private long dirtyFlags = -1;

  private FragmentOfflineNoConnectionLayoutBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Builds a five-slot array with the root at 0 and the four keyed views at the indexes set in
    // viewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
    this.appBar = (AppBarLayout) bindings[1];
    this.rootView = (CoordinatorLayout) bindings[0];
    this.rootView.setTag(null);
    this.offlineNoConnection = (CustomFontButton) bindings[4];
    this.offlineScreen = (LinearLayout) bindings[3];
    this.toolBar = (Toolbar) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // Called outside the lock; it schedules a pass that ends in executeBindings, which resets the
    // flag to 0.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
  public static FragmentOfflineNoConnectionLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
    // Throws RuntimeException carrying the actual tag when the root was not inflated from this
    // layout or has no tag.
    if (!"layout/fragment_offline_no_connection_layout_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentOfflineNoConnectionLayoutBinding(bindingComponent, view);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports any variable id as accepted and ignores the value, since this binding has no
    // variable fields to set.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
