/*
 * Wraps the light divider layout, a single view exposed as divider. bind accepts a root only after
 * matching its layout tag; construction stores the view and marks a rebind pending, and
 * executeBindings clears the mark since nothing is bound.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public final class HorizontalDividerLightBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewsWithIds = null;
  public final View divider;
  // runtime flags
  private long dirtyFlags = -1;

  private HorizontalDividerLightBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // With no id map, the array has one slot, and slot 0 is the root view itself.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
    this.divider = (View) bindings[0];
    this.divider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Writes 1 over any earlier value, starting with the initial -1, under the lock
        // hasPendingBindings also takes.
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
  public static HorizontalDividerLightBinding bind(View view, DataBindingComponent bindingComponent) {
    // A root from another layout, or one with no tag, makes bind throw instead of returning.
    if (!"layout/horizontal_divider_light_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new HorizontalDividerLightBinding(bindingComponent, view);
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
