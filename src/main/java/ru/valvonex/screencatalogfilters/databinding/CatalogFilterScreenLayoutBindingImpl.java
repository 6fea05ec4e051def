/*
 * Builds the catalog filter screen binding from an inflated root and applies one binding: a
 * status-bar top margin plus an extra dimension on the app bar. The public constructor maps the
 * view tree into an eight-slot array. The private constructor casts the slots into the base
 * fields, clears tags and marks everything dirty. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock. Invalidation sets bit 0x1 and
 * requests a rebind, and executeBindings consumes that bit to apply the margin.
 */
package ru.valvonex.screencatalogfilters.databinding;

import ru.valvonex.client.screens.bindingutils.ViewBindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.valvonex.screencatalogfilters.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public class CatalogFilterScreenLayoutBindingImpl extends CatalogFilterScreenLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Ids map to array slots 2 to 7. Slot 0 (the root coordinator layout) and slot 1 (the app bar)
    // are left out of this table.
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.list, 3);
    sViewsWithIds.put(R.id.overlay_bottom, 4);
    sViewsWithIds.put(R.id.overlay, 5);
    sViewsWithIds.put(R.id.show_results_button, 6);
    sViewsWithIds.put(R.id.clear_filters_button, 7);
  }

  public CatalogFilterScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 8 matches the slots the private constructor reads, indexes 0 through 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private CatalogFilterScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (UiKitButton) bindings[7]
        , (CoordinatorLayout) bindings[0]
        , (View) bindings[5]
        , (UiKitRecyclerView) bindings[3]
        , (UiKitGridLayout) bindings[4]
        , (UiKitButton) bindings[6]
        , (UiKitToolbar) bindings[2]
        );
    // Clears the tags of the two views that were mapped without an id, once the array has been
    // built.
    this.appBar.setTag(null);
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    // The field initializer has already run by this point, so this call replaces its all-ones
    // value with bit 0x1 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirtyFlags
  public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are read and cleared under one lock. An invalidateAll that arrives while
      // bindings run therefore sets the bit again and triggers another pass, instead of being
      // lost.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // resource-based binding of the app bar, applied on a full rebind
      ViewBindings.addStatusBarTopMarginWithExtra(this.appBar, this.appBar.getResources().getDimension(2131167849));
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
