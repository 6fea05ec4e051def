/*
 * Backs the modern promo loading layout, which has no variables and no observed fields. Its
 * dirty-flag cycle only records that a first bind is pending and clears that record when bindings
 * run. The constructor maps the single root view, clears its tag, and schedules the first rebind.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.uikit.UiKitAspectRatioLayout;

public class PagesModernPromoLoadingBlockLayoutBindingImpl extends PagesModernPromoLoadingBlockLayoutBinding {

  /**
   * Starting at -1 sets every bit, so hasPendingBindings is true even before invalidateAll runs;
   * afterwards only bit 0x1 is used.
   */
  public long mDirtyFlags = -1;

  public PagesModernPromoLoadingBlockLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects one view with no includes and no id map, so index 0 is the root aspect-ratio
    // layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private PagesModernPromoLoadingBlockLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
    );
    ((UiKitAspectRatioLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Queues the first pass so the binding is reported as pending until executeBindings clears the
    // flag.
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
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There are no values to push into views, so running the bindings only clears the pending
      // flag.
      mDirtyFlags = 0;
    }
  }
}
