/*
 * Binds the certificate payment method layout: a root grid in slot 0 and a recycler, found by id,
 * in slot 1 of a two-slot map. No values are bound to the views. The dirty flags only record
 * whether a rebind is pending. invalidateAll sets bit 0x2 under the instance lock and requests a
 * pass, and executeBindings clears the flags, which makes hasPendingBindings false again.
 */
package ru.valvonex.screenchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.screenchat.R;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public class ChatCertificateChoosePaymentMethodLayoutBindingImpl extends ChatCertificateChoosePaymentMethodLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler, 1);
  }

  public ChatCertificateChoosePaymentMethodLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ChatCertificateChoosePaymentMethodLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (UiKitRecyclerView) bindings[1]
        );
    ((UiKitGridLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // This runs after the field initializer, so the all-ones starting flags become 0x2 before any
    // caller sees the binding.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirtyFlags
  public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so a pass only zeroes the flags. hasPendingBindings then stays false
      // until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
