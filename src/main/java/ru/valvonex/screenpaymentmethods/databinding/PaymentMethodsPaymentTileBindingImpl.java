/*
 * Builds the payment tile row binding. Here the outer LinearLayout is a public inherited field
 * rather than a private one. The tile and notice are found by id into slots 1 and 2, the outer
 * view sits in slot 0, and all three go to the parent constructor. After that, only mDirtyFlags
 * changes: invalidateAll sets it and executeBindings clears it.
 */
package ru.valvonex.screenpaymentmethods.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.screenpaymentmethods.R;
import ru.valvonex.uikit.UiKitPaymentTile;
import ru.valvonex.uikit.UiKitTextView;

public class PaymentMethodsPaymentTileBindingImpl extends PaymentMethodsPaymentTileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.payment_tile, 1);
    sViewsWithIds.put(R.id.payment_tile_notice, 2);
  }

  public long mDirtyFlags = -1L;

  public PaymentMethodsPaymentTileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 3 covers slot 0 and the two ids. Unlike the other rows, this class has no private field
    // for the outer view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private PaymentMethodsPaymentTileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (UiKitPaymentTile) bindings[1]
        , (LinearLayout) bindings[0]
        , (UiKitTextView) bindings[2]
        );
    // Reaches the outer view through the inherited paymentTileContainer, which the parent
    // constructor has just set. It clears the tag that the mapper checked before setRootTag ties
    // this binding to the root.
    this.paymentTileContainer.setTag(null);
    setRootTag(root);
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
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
