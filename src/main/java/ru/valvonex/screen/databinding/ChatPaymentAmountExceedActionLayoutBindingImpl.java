/*
 * Binds a layout whose root view is the payment tile, reading it from slot 0 of a one-slot array.
 * A dirty flag shows whether a rebind is pending, and running the bindings only resets it.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ChatPaymentAmountExceedActionLayoutBindingImpl extends ChatPaymentAmountExceedActionLayoutBinding {
  public long mDirtyFlags = -1;

  public ChatPaymentAmountExceedActionLayoutBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The root tile is the only view needed, so one slot is requested and no id table is given.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private ChatPaymentAmountExceedActionLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ru.valvonex.uikit.UiKitPaymentTile) bindings[0]
        );
    // The layout tag on the root tile is cleared before setRootTag attaches this binding to that
    // view.
    this.paymentTile.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Holds 1 until executeBindings runs. Writing it under the lock keeps hasPendingBindings
        // consistent across threads.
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

    /** The layout declares no variables, so none is set. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The layout observes no fields, so the answer is always false.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Sets the flag to 0. No view values need updating.
      mDirtyFlags = 0;
    }
  }
}
