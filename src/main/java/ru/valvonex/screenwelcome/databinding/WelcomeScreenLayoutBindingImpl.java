/*
 * Binding for a layout that has no variables, observed fields or child views with ids. It only
 * tracks whether a rebind is pending, using one dirty bit that the constructor sets through
 * invalidateAll and executeBindings clears.
 */
package ru.valvonex.screenwelcome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WelcomeScreenLayoutBindingImpl extends WelcomeScreenLayoutBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts at -1, with all bits set, until the constructor calls invalidateAll, which narrows it
   * to bit 0.
   */
  public long mDirtyFlags = -1L;
  public WelcomeScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Maps the single root view (count 1) into bindings[0]. Its tag is then cleared before
    // setRootTag stores the binding on the root.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the dirty bit, because there are no expressions to evaluate. After this call,
      // hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
}
