/*
 * Repeats ChatCertificateChoosePaymentMethodLayoutBindingImpl for another subclass of the same
 * abstract binding. Its two-slot map holds the root grid at index 0 and the recycler at index 1.
 * The constructor maps the views, drops the root's tag, registers the binding on the root and
 * invalidates. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * instance lock: bit 0x2 is set to request a pass, and the pass itself just clears it.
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

public class ChatCertificateChoosePaymentMethodLayoutBindingW600dpImpl extends ChatCertificateChoosePaymentMethodLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler, 1);
  }

  public ChatCertificateChoosePaymentMethodLayoutBindingW600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ChatCertificateChoosePaymentMethodLayoutBindingW600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (UiKitRecyclerView) bindings[1]
        );
    ((UiKitGridLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view so it can be retrieved from that view later.
    setRootTag(root);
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
    // With a local field count of zero there is nothing observed, so this reports that no change
    // needs a rebind.
    return false;
  }

  // dirtyFlags
  public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
