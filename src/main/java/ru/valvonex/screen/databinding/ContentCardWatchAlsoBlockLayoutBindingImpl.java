/*
 * Binds the watch-also block layout, which declares no variables, so the binding only tracks
 * whether a first pass is still owed. The constructor maps views by id, hands them to the base
 * constructor by index, attaches the binding to the root and marks everything dirty.
 * executeBindings then just clears that mark and leaves the views as they were laid out.
 */
package ru.valvonex.screen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import ru.valvonex.screen.R;

public class ContentCardWatchAlsoBlockLayoutBindingImpl extends ContentCardWatchAlsoBlockLayoutBinding {

  // view ids mapped to their binding indices
  public static final SparseIntArray sViewsWithIds;

  static {
    // Index 0 is the root, so the listed ids start at 1. The size 3 passed to mapBindings must
    // stay larger than the biggest index here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.watch_also_label, 1);
    sViewsWithIds.put(R.id.watch_also_list, 2);
  }

  public ContentCardWatchAlsoBlockLayoutBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private ContentCardWatchAlsoBlockLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (ru.valvonex.uikit.UiKitTextView) bindings[1]
        );
    this.body.setTag(null);
    // Attaching the binding to the root lets it be found again from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // A single bit stands for "rebind everything". It overwrites any earlier value, including
        // the all-ones start value.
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

    /** The layout declares no variables, so none is set. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // With no variables there is nothing to write into the views, so clearing the flags is all a
      // pass does.
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts as all ones, but the constructor's invalidateAll replaces it with 0x1 before any pass
   * runs.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
