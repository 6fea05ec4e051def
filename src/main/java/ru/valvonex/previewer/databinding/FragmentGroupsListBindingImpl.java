/*
 * Builds the fragment_groups_list binding by collecting views into a four-slot array and passing
 * them to the parent constructor. It then tracks whether a rebind is pending through one dirty
 * flag. Because the layout has no variables or observed fields, executing bindings only clears
 * that flag.
 */
package ru.valvonex.previewer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import ru.valvonex.previewer.R;

public class FragmentGroupsListBindingImpl extends FragmentGroupsListBinding {
  /**
   * Maps view ids to slots in the array that mapBindings fills. Slot 0 is left for the root
   * layout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title_2, 1);
    sViewsWithIds.put(R.id.send_button, 2);
    sViewsWithIds.put(2131362837, 3);
  }

  /**
   * A nonzero value means a rebind is pending. It is -1 until the constructor's invalidateAll sets
   * it to 1, and executeBindings resets it to 0.
   */
  public long mDirtyFlags = -1;

  public FragmentGroupsListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root plus the three ids mapped in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FragmentGroupsListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.core.widget.NestedScrollView) bindings[2]
        , (ru.valvonex.uikit.UiKitTextView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Records this binding on the root view after the root's layout tag has been cleared.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The flag is set before the rebind is requested, so hasPendingBindings already answers true
    // while the request is outstanding.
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
    // No observable fields are bound, so a field change never calls for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing to apply, so running the bindings only marks this binding clean.
      mDirtyFlags = 0;
    }
  }
}
