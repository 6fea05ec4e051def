/*
 * Binds the tv_plus_screen_layout views and, on a full rebind, adds status bar top padding plus an
 * extra dimension to the recycler and the tabs. The public constructor collects the views with
 * mapBindings, and the private one hands them to the base class, clears their tags and calls
 * invalidateAll. executeBindings takes and clears the dirty flags under the lock, then applies the
 * padding only when bit 0x1 is set.
 */
package ru.valvonex.screentvplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.screentvplus.R;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.tabs.UiKitTabs;

public class TvPlusScreenLayoutBindingImpl extends TvPlusScreenLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The container is found by its id and stored at slot 3. Slot 0 holds the root, slot 1 the
    // recycler and slot 2 the tabs, matching the casts in the private constructor.
    sViewsWithIds.put(R.id.blurer_container, 3);
  }

  /**
   * Starting at -1 sets every bit, so a binding counts as pending from construction on.
   */
  public long mDirtyFlags = -1L;

  public TvPlusScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 4 is the size of the bindings array, one slot for each of the root, recycler, tabs and
    // container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private TvPlusScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[3]
        , (UiKitRecyclerView) bindings[1]
        , (UiKitTabs) bindings[2]
        );
    ((FrameLayout) bindings[0]).setTag(null);
    // The recycler and tabs tags are cleared once the views are mapped; setRootTag then records
    // this binding on the root.
    this.recycler.setTag(null);
    this.tabs.setTag(null);
    setRootTag(root);
    // This sets the flags to 0x1 and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Reading and resetting together under the lock means an invalidateAll that arrives during
    // this pass is kept for the next pass, not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x1 is the only flag, so the padding is applied after each invalidateAll, while a pass with
    // no new invalidation does nothing.
    if ((dirtyFlags & 0x1L) != 0) {
      // Each extra amount is a dimension resource read by raw id from that view's own Resources.
      ViewBindings.addStatusBarTopPaddingWithExtra(this.recycler, recycler.getResources().getDimension(2131167466));
      ViewBindings.addStatusBarTopPaddingWithExtra(this.tabs, tabs.getResources().getDimension(2131167730));
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
