/*
 * Mirrors ChatCertificateChooseAmountExceedActionLayoutBindingImpl step for step, as a second
 * subclass of the same abstract binding. It uses a two-slot map with the root grid in slot 0 and
 * the recycler in slot 1, and it has no data bindings. Construction maps the views, clears the
 * root's tag, registers the binding on the root, then calls invalidateAll. That call sets bit 0x2
 * under the lock and requests a rebind, and executeBindings then just zeroes the flags.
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

public class ChatCertificateChooseAmountExceedActionLayoutBindingW600dpImpl extends ChatCertificateChooseAmountExceedActionLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The only id entry points at slot 1. The array size of 2 passed to mapBindings leaves slot 0
    // for the root.
    sViewsWithIds.put(R.id.certificate_choose_amount_exceed_actions_recycler, 1);
  }

  public ChatCertificateChooseAmountExceedActionLayoutBindingW600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ChatCertificateChooseAmountExceedActionLayoutBindingW600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (UiKitRecyclerView) bindings[1]
        );
    ((UiKitGridLayout) bindings[0]).setTag(null);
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
    // This returns true from construction until the first executeBindings, because the
    // constructor's invalidateAll leaves bit 0x2 set.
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
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
