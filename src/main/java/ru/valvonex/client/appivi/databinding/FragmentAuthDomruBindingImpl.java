/*
 * Concrete binding that builds the parent's view references from an inflated root. The public
 * constructor has mapBindings collect the views whose ids appear in sViewsWithIds into an array.
 * The private constructor casts each slot, hands the views to the parent, tags the root and
 * triggers the first rebind. The dirty flags are the only mutable state, guarded by the binding's
 * own lock, and executeBindings does nothing but reset them.
 */
package ru.valvonex.client.appivi.databinding;

import ru.valvonex.client.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAuthDomruBindingImpl extends FragmentAuthDomruBinding {

  /**
   * Slot numbers for each view id. Slot 0 is reserved for the root, so these nine ids need an
   * array of 10.
   */
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.field_title, 1);
    sViewsWithIds.put(R.id.field, 2);
    sViewsWithIds.put(R.id.action_button, 3);
    sViewsWithIds.put(R.id.cool_down, 4);
    sViewsWithIds.put(R.id.left_attempts, 5);
    sViewsWithIds.put(R.id.error, 6);
    sViewsWithIds.put(R.id.title, 7);
    sViewsWithIds.put(R.id.subtitle, 8);
    sViewsWithIds.put(R.id.keyboard, 9);
  }

  public FragmentAuthDomruBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Example: the view with R.id.action_button is stored at index 3 and later cast to UiKitButton
    // as actionButton.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private FragmentAuthDomruBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed. The casts follow the parent parameter
    // order, for instance the keyboard at slot 9 comes before leftAttempts at slot 5.
    super(bindingComponent, root, 0
        , (ru.valvonex.uikit.UiKitButton) bindings[3]
        , (ru.valvonex.uikit.UiKitTextView) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (ru.valvonex.uikit.UiKitTextView) bindings[8]
        , (ru.valvonex.uikit.UiKitTextView) bindings[7]
        , (ru.valvonex.uikit.UiKitSubtleInput) bindings[2]
        , (ru.valvonex.uikit.UiKitTextView) bindings[1]
        , (ru.valvonex.uikit.UiKitKeyboard) bindings[9]
        , (ru.valvonex.uikit.UiKitTextView) bindings[5]
        );
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
    // Records this binding on the root view so it can be looked up from the view.
    setRootTag(root);
    // Overrides the all-ones value that the field initializer set after the super call, leaving
    // 0x1 and a pending rebind.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Writing under the lock keeps this write ordered with the reads in hasPendingBindings and
      // the reset in executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from the first invalidation until executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so a change never requests a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // The rebind leaves every view unchanged and just marks the binding clean.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }
}
