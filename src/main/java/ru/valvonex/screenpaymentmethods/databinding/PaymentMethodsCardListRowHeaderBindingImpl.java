/*
 * Builds the card list header row binding by finding the title view through the id table, then
 * keeps only a dirty flag, since the layout declares no variables or expressions. The constructor
 * calls invalidateAll, so a new binding reports pending work until executeBindings sets the flag
 * back to zero.
 */
package ru.valvonex.screenpaymentmethods.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.screenpaymentmethods.R;
import ru.valvonex.uikit.UiKitTextView;

public class PaymentMethodsCardListRowHeaderBindingImpl extends PaymentMethodsCardListRowHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The title goes into slot 1, and mapBindings is given an array size of 2 to cover slots 0 and
    // 1.
    sViewsWithIds.put(R.id.title, 1);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x1 before
   * any other call.
   */
  public long mDirtyFlags = -1L;

  public PaymentMethodsCardListRowHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private PaymentMethodsCardListRowHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (UiKitTextView) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    // Returns true for any id and keeps nothing.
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
