/*
 * Finds the login motivation row's title and button by id and passes them to the parent, keeping
 * the outer RelativeLayout for itself. The binding cycle carries no data. invalidateAll marks the
 * binding dirty and requests a rebind, hasPendingBindings reports the mark, and executeBindings
 * only clears it.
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
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public class PaymentMethodsLoginMotivationRowLayoutBindingImpl extends PaymentMethodsLoginMotivationRowLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The title takes slot 1 and the button slot 2. The constructor reads bindings[2] first
    // because the parent expects the button before the title.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.button, 2);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public long mDirtyFlags = -1L;

  public PaymentMethodsLoginMotivationRowLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 3 holds slot 0 for the outer view plus the two ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private PaymentMethodsLoginMotivationRowLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (UiKitButton) bindings[2]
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Clears the flag under the same lock that invalidateAll and hasPendingBindings take, so each
    // of them sees the latest value of the long.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
