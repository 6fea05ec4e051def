/*
 * Concrete binding for report_player_problem_page_layout. With no variables or expressions, it
 * keeps only the dirty flag cycle: invalidateAll sets bit 0x1 and requests a rebind,
 * executeBindings clears the mask, and hasPendingBindings reports whether any bit is still set.
 */
package ru.valvonex.screenreportplayerproblem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ReportPlayerProblemPageLayoutBindingImpl extends ReportPlayerProblemPageLayoutBinding  {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots 1 and 2 hold views found by id; slot 0 is the root container.
    sViewsWithIds.put(ru.valvonex.screenreportplayerproblem.R.id.problem_recycler, 1);
    sViewsWithIds.put(ru.valvonex.screenreportplayerproblem.R.id.other_description, 2);
  }
  public long mDirtyFlags = -1L;

  public ReportPlayerProblemPageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private ReportPlayerProblemPageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ru.valvonex.uikit.input.UiKitTextArea) bindings[2]
      , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[1]
      , (android.widget.FrameLayout) bindings[0]
      );
    this.recyclerContainer.setTag(null);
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
      // Reports any variable id as set; nothing is stored.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the mask is the whole pass, as there are no view updates to apply.
      mDirtyFlags = 0;
    }
  }
}
