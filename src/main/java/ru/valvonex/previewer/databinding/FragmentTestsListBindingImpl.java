/*
 * Builds the fragment_tests_list binding from a four-slot view array: slot 2 becomes the filter
 * input, slot 3 the list and slot 1 the title. It keeps one dirty flag for pending rebinds, and
 * because no variables or observed fields exist, that flag is all that changes when bindings run.
 */
package ru.valvonex.previewer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import ru.valvonex.previewer.R;

public class FragmentTestsListBindingImpl extends FragmentTestsListBinding {
  /**
   * View id to slot table used by mapBindings. Slot 0 is the root, so the mapped ids take slots 1
   * to 3.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title_2, 1);
    sViewsWithIds.put(R.id.filter, 2);
    sViewsWithIds.put(2131362837, 3);
  }

  /**
   * Starts at -1, becomes 1 in invalidateAll, and drops to 0 in executeBindings.
   * hasPendingBindings reports true for any nonzero value.
   */
  public long mDirtyFlags = -1;

  public FragmentTestsListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FragmentTestsListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ru.valvonex.uikit.input.UiKitInput) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (ru.valvonex.uikit.UiKitTextView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The binding is attached to the root only after slot 0 has had its layout tag removed.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Written under the lock so a read in hasPendingBindings on another thread sees the new
        // value.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout has no variables.
    return false;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field of this layout is observed, so changes are ignored and false is returned.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole execution step, because no view value depends on a
      // variable.
      mDirtyFlags = 0;
    }
  }
}
