/*
 * Gives typed access to the settings screen's app bar, toolbar and settings list. bind checks the
 * root's layout tag and only then builds the binding, whose constructor maps every view from one
 * hierarchy scan. The lone state is a dirty flag, guarded by the instance lock, that marks a
 * rebind as pending.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

public final class FragmentSettingsLayoutBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(2131361861, 1);
    viewsWithIds.put(2131362899, 2);
    viewsWithIds.put(2131362406, 3);
  }
  public final AppBarLayout appBar;
  public final RecyclerView mainSettingsRecyclerView;
  private final CoordinatorLayout rootView;
  public final Toolbar toolBar;
  // runtime flags
  private long dirtyFlags = -1;

  private FragmentSettingsLayoutBinding(DataBindingComponent bindingComponent, View root) {
    // The 0 means no observable fields are tracked, so onFieldChange has nothing to react to.
    super(bindingComponent, root, 0);
    // Four slots: 0 for the root coordinator layout and 1 to 3 for the three keys in viewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
    this.appBar = (AppBarLayout) bindings[1];
    this.mainSettingsRecyclerView = (RecyclerView) bindings[3];
    this.rootView = (CoordinatorLayout) bindings[0];
    this.rootView.setTag(null);
    this.toolBar = (Toolbar) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Any non-zero value counts as pending, including the starting -1 before invalidateAll
        // sets 1.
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
  public static FragmentSettingsLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/fragment_settings_layout_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentSettingsLayoutBinding(bindingComponent, view);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asks for a rebind, as no field of this binding is observed.
        return false;
    }
}
