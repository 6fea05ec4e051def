/*
 * Concrete binding for a layout with no variables and no bound expressions, whose root view is a
 * UiKitBlankSlimPosterBlock. Dirty flags exist only to run ViewDataBinding's rebind cycle:
 * invalidateAll sets a bit and requests a rebind, and executeBindings only clears it again.
 */
package ru.valvonex.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.poster.UiKitBlankSlimPosterBlock;

public class UiKitStubSlimPosterBundleNoAnimBindingImpl extends UiKitStubSlimPosterBundleNoAnimBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Starts at -1 (all bits set) so hasPendingBindings reports true before the first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final UiKitBlankSlimPosterBlock mboundView0;

  public UiKitStubSlimPosterBundleNoAnimBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects a single view, the root, so the bindings array holds it at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private UiKitStubSlimPosterBundleNoAnimBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (UiKitBlankSlimPosterBlock) bindings[0];
    // The tag is cleared before setRootTag stores the binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is ever used, as there are no variables or fields to track separately.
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
    // There are no variables, so this returns true for every id without storing anything.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist, so a field change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
