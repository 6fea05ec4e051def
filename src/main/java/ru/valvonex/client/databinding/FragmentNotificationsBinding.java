/*
 * Gives typed access to the notifications screen's app bar, toolbar, list and landing container.
 * The static bind factory checks the root's layout tag before the private constructor fills the
 * fields in one hierarchy scan. With no layout variables, the only state is a dirty flag that
 * invalidateAll sets, hasPendingBindings reads and executeBindings clears, each under the instance
 * lock.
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
import android.widget.LinearLayout;

public final class FragmentNotificationsBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(2131361861, 1);
    viewsWithIds.put(2131362899, 2);
    viewsWithIds.put(2131362502, 3);
    viewsWithIds.put(2131362500, 4);
  }
  public final AppBarLayout appBar;
  private final CoordinatorLayout rootView;
  public final LinearLayout notificationsLanding;
  public final RecyclerView notificationsRecyclerView;
  public final Toolbar toolBar;
  // runtime flags
  private long dirtyFlags = -1;

  private FragmentNotificationsBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Five slots: 0 holds the root, 1 to 4 the keyed views; a view of another type in a slot makes
    // its cast throw ClassCastException.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
    this.appBar = (AppBarLayout) bindings[1];
    this.rootView = (CoordinatorLayout) bindings[0];
    this.rootView.setTag(null);
    this.notificationsLanding = (LinearLayout) bindings[4];
    this.notificationsRecyclerView = (RecyclerView) bindings[3];
    this.toolBar = (Toolbar) bindings[2];
    setRootTag(root);
    // Turns the starting -1 into 1 and schedules a rebind, so hasPendingBindings is true until
    // executeBindings runs.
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
  public static FragmentNotificationsBinding bind(View view, DataBindingComponent bindingComponent) {
    // A null or different tag fails the equals check and throws, so only a root inflated from this
    // layout is accepted.
    if (!"layout/fragment_notifications_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentNotificationsBinding(bindingComponent, view);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
