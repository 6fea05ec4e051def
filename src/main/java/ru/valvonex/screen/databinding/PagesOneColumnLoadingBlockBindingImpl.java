/*
 * Binds a loading block layout that declares no variables. The constructor locates the root, a
 * placeholder and a list, clears their tags, attaches the binding to the root and marks it stale.
 * Each rebind pass only resets the dirty flags.
 */
package ru.valvonex.screen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.screen.R;
import ru.valvonex.uikit.UiKitStub;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public class PagesOneColumnLoadingBlockBindingImpl extends PagesOneColumnLoadingBlockBinding {

  /**
   * Maps view resource ids to slots in the array that mapBindings fills. Slot 0 is the root, so
   * the placeholder lands in 1 and the list in 2, which matches the casts in the private
   * constructor.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loading_placeholder, 1);
    sViewsWithIds.put(R.id.loading_list, 2);
  }

  public PagesOneColumnLoadingBlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A size of 3 gives three slots, one for the root and one for each of the two id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private PagesOneColumnLoadingBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (UiKitRecyclerView) bindings[2]
        , (UiKitStub) bindings[1]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag. Setting it marks the whole layout stale until executeBindings
        // clears it.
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
  public final void executeBindings() {
    synchronized(this) {
      // No view takes an expression, so the pass only clears the flags, and after it
      // hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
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

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
