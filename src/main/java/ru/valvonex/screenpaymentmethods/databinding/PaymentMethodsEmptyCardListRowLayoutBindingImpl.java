/*
 * Creates the binding for the empty card list row. mapBindings finds the title by id, the outer
 * RelativeLayout is kept in a private field, and the parent receives the title. With no variables
 * or observed fields, each method only sets, reads or clears mDirtyFlags under the instance lock.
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

public class PaymentMethodsEmptyCardListRowLayoutBindingImpl extends PaymentMethodsEmptyCardListRowLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title, 1);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public long mDirtyFlags = -1L;

  public PaymentMethodsEmptyCardListRowLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 2 covers slot 0 for the outer view and slot 1 for the title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private PaymentMethodsEmptyCardListRowLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (UiKitTextView) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Drops the outer view's tag once the mapper has read it; setRootTag then links this binding
    // to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Setting 0x1 marks the binding dirty, and requestRebind then asks the framework to run
        // executeBindings later.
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
    // Always false, because the local field count passed up is 0 and no fields are observed.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
