/*
 * Wraps a single-view divider layout whose root is the only view it exposes. bind checks the
 * root's layout tag before construction; the constructor stores the root and marks the binding
 * dirty, and executeBindings just clears that flag.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public final class HorizontalDividerDarkBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Null because no child view needs capturing; with one slot, the root alone lands in slot 0 and
   * becomes divider.
   */
  private static final SparseIntArray viewsWithIds = null;
  public final View divider;
  // runtime flags
  private long dirtyFlags = -1;

  private HorizontalDividerDarkBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
    this.divider = (View) bindings[0];
    // Drops the layout tag string; setRootTag then ties the root back to this binding.
    this.divider.setTag(null);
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
  public static HorizontalDividerDarkBinding bind(View view, DataBindingComponent bindingComponent) {
    // Rejects any root whose tag is not this layout's tag, including a null tag, with a
    // RuntimeException.
    if (!"layout/horizontal_divider_dark_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new HorizontalDividerDarkBinding(bindingComponent, view);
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
