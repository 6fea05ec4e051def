/*
 * Concrete binding that collects the views of its layout through mapBindings, using the ids in
 * sViewsWithIds, then casts them and passes them to the parent. Construction ends by tagging the
 * root and invalidating, so one rebind is pending. The dirty flags, kept under the binding's lock,
 * are the only state, and executeBindings only clears them.
 */
package ru.valvonex.client.appivi.databinding;

import ru.valvonex.client.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAuthLoginBindingImpl extends FragmentAuthLoginBinding {

  /**
   * Slot 0 belongs to the root, so three ids give an array of 4.
   */
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.field, 1);
    sViewsWithIds.put(R.id.service_agreements, 2);
    sViewsWithIds.put(R.id.keyboard, 3);
  }

  public FragmentAuthLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Example: the view with R.id.field lands at index 1 and becomes the UiKitSubtleInput field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private FragmentAuthLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order is field, keyboard, serviceAgreements, so slots 1, 3 and 2 are passed in that
    // sequence.
    super(bindingComponent, root, 0
        , (ru.valvonex.uikit.UiKitSubtleInput) bindings[1]
        , (ru.valvonex.uikit.UiKitKeyboard) bindings[3]
        , (ru.valvonex.uikit.UiKitTextView) bindings[2]
        );
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Replaces the initializer's all-ones flags with 0x1 and schedules the first rebind.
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
      // A non-zero flag means a rebind has been requested and not yet run.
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

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Nothing is bound to the views; the rebind only marks the binding clean.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
