/*
 * Binds the certificate amount-exceed action layout, which has no data bindings, only a recycler
 * found by id. The public constructor maps the tree into a two-slot array: slot 0 is the root grid
 * and slot 1 the recycler. The private constructor hands the recycler to the base class.
 * mDirtyFlags, guarded by the instance lock, only tracks whether a pass is pending. invalidateAll
 * sets bit 0x2 and asks for a rebind, and executeBindings clears the flags without touching any
 * view.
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

public class ChatCertificateChooseAmountExceedActionLayoutBindingImpl extends ChatCertificateChooseAmountExceedActionLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.certificate_choose_amount_exceed_actions_recycler, 1);
  }

  public ChatCertificateChooseAmountExceedActionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ChatCertificateChooseAmountExceedActionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (UiKitRecyclerView) bindings[1]
        );
    ((UiKitGridLayout) bindings[0]).setTag(null);
    // Registers this binding on the root view so it can later be looked up from that view.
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
    // The base class receives a local field count of zero, so no observable field is watched and a
    // change never marks anything dirty.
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
