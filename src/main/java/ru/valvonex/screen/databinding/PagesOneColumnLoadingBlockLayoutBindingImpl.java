/*
 * Backs the one-column loading layout, which has no variables and no observed fields. The
 * constructor finds the loading list by its id, clears the root's tag and schedules a first pass.
 * That pass only clears the pending flag, because there is no data to push into the views.
 */
package ru.valvonex.screen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.screen.R;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public class PagesOneColumnLoadingBlockLayoutBindingImpl extends PagesOneColumnLoadingBlockLayoutBinding {

  /**
   * Starting at -1 sets every bit, so the binding reports pending work until the first pass; after
   * that only bit 0x1 is used.
   */
  public long mDirtyFlags = -1;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps the loading_list id to slot 1 so mapBindings can find that view by id, while slot 0
    // holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loading_list, 1);
  }

  public PagesOneColumnLoadingBlockLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects two views: the root LinearLayout at 0 and the list found through sViewsWithIds at
    // 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private PagesOneColumnLoadingBlockLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, because nothing in this layout is observed.
    super(bindingComponent, root, 0
      , (UiKitRecyclerView) bindings[1]
      );
    ((LinearLayout) bindings[0]).setTag(null);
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
    return false;
  }

  @Override
  public void executeBindings() {
    // There are no values to push into views, so the pass only clears the pending flag.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
