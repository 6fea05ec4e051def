/*
 * Concrete binding that fills the parent's view references from an inflated FrameLayout root.
 * mapBindings looks up each id in sViewsWithIds under the root and fills an array, and the private
 * constructor casts the slots and passes them to the parent. The root is then tagged with this
 * binding and invalidated. The dirty flags, guarded by the binding's lock, are the only state, and
 * executeBindings just clears them.
 */
package ru.valvonex.client.appivi.databinding;

import ru.valvonex.client.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAuthPasswordBindingImpl extends FragmentAuthPasswordBinding {

  /**
   * Six ids at slots 1 to 6 and the root at slot 0 give an array of 7.
   */
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.avatar_group, 1);
    sViewsWithIds.put(R.id.avatar, 2);
    sViewsWithIds.put(R.id.login, 3);
    sViewsWithIds.put(R.id.field, 4);
    sViewsWithIds.put(R.id.restore_password_button, 5);
    sViewsWithIds.put(R.id.keyboard, 6);
  }

  public FragmentAuthPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Example: R.id.avatar is stored at index 2 and cast to UiKitAvatar as avatar, while
    // avatar_group at index 1 becomes the LinearLayout argument.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private FragmentAuthPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable fields are tracked (count 0). Arguments go in parent order: slots 2, 1, 4, 6,
    // 3, 5.
    super(bindingComponent, root, 0
        , (ru.valvonex.uikit.avatar.UiKitAvatar) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (ru.valvonex.uikit.UiKitSubtleInput) bindings[4]
        , (ru.valvonex.uikit.UiKitKeyboard) bindings[6]
        , (ru.valvonex.uikit.UiKitTextView) bindings[3]
        , (ru.valvonex.uikit.UiKitButton) bindings[5]
        );
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
    // Lets the runtime reach this binding from the root view.
    setRootTag(root);
    // Narrows the initializer's all-ones flags to 0x1 and requests the first rebind.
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
      // True from invalidation until executeBindings resets the flags.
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
      // Only marks the binding clean; no view is updated.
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
