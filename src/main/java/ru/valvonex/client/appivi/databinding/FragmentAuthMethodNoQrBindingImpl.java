/*
 * Concrete binding for a layout with a RelativeLayout root and two mapped views. The public
 * constructor gathers the views through mapBindings and sViewsWithIds, and the private constructor
 * casts them, forwards them to the parent and tags the root. It then invalidates, so one rebind is
 * pending until executeBindings clears the lock-guarded dirty flags.
 */
package ru.valvonex.client.appivi.databinding;

import ru.valvonex.client.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAuthMethodNoQrBindingImpl extends FragmentAuthMethodNoQrBinding {

  /**
   * Two ids plus the root at slot 0 give the array size of 3.
   */
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.email_btn, 1);
    sViewsWithIds.put(R.id.code_btn, 2);
  }

  public FragmentAuthMethodNoQrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Example: R.id.email_btn goes to index 1 and is cast to LoginTileView as emailBtn.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private FragmentAuthMethodNoQrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes codeBtn first, so slot 2 is passed before slot 1.
    super(bindingComponent, root, 0
        , (ru.valvonex.client.tv.ui.fragment.auth.method.CodeTileView) bindings[2]
        , (ru.valvonex.client.tv.ui.fragment.auth.method.LoginTileView) bindings[1]
        );
    ((android.widget.RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Replaces the initializer's all-ones flags with 0x1 and schedules a rebind.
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
      // Non-zero flags mean the requested rebind has not yet run.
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

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // The rebind changes no view and only marks the binding clean.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
