/*
 * Concrete binding for filter_list_screen_layout that only collects view references. It holds no
 * variables or expressions, so its dirty-flag cycle just satisfies the ViewDataBinding contract.
 * The public constructor maps the inflated tree into a nine-slot array, hands slots 1 to 8 to the
 * base class, and keeps slot 0, the root ConstraintLayout.
 */
package ru.valvonex.screenfilters.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.screenfilters.R;

public class FilterListScreenLayoutBindingImpl extends FilterListScreenLayoutBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id maps to its slot in the array built by mapBindings. Slot 0 is reserved for the root,
    // which is why the count is 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.overlay_top, 1);
    sViewsWithIds.put(R.id.tb_filter, 2);
    sViewsWithIds.put(R.id.loader, 3);
    sViewsWithIds.put(R.id.filters_container, 4);
    sViewsWithIds.put(R.id.rv_filter_items, 5);
    sViewsWithIds.put(R.id.shadow_filters_bottom, 6);
    sViewsWithIds.put(R.id.overlay_bottom, 7);
    sViewsWithIds.put(R.id.show_results_button, 8);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public FilterListScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FilterListScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 observable local fields, which is why onFieldChange has nothing to handle and
    // returns false.
    super(bindingComponent, root, 0
        , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[4]
        , (ru.valvonex.uikit.UiKitCounter) bindings[3]
        , (android.widget.FrameLayout) bindings[7]
        , (android.view.View) bindings[1]
        , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[5]
        , (android.view.View) bindings[6]
        , (ru.valvonex.uikit.UiKitButton) bindings[8]
        , (ru.valvonex.uikit.toolbar.UiKitToolbar) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the plain tag drops the layout name left from inflation, and setRootTag then
    // records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag, so any nonzero value means a rebind is pending.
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
    // Every variable id is accepted and ignored, and true is returned.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Only the flags are cleared; there is nothing to push into the views.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with every bit set, so hasPendingBindings reports true until the constructor's
   * invalidateAll narrows the value to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
