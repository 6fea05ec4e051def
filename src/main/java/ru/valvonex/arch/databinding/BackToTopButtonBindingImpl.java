/*
 * Maps a RelativeLayout root and one button by id, passes the button to the base class, and keeps
 * a dirty flag. invalidateAll sets the flag and executeBindings clears it. With no variables
 * declared, there is nothing else to bind.
 */
package ru.valvonex.arch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;

public class BackToTopButtonBindingImpl extends BackToTopButtonBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * -1 sets all bits, so the binding reports pending work until executeBindings first runs.
   */
  public long mDirtyFlags = -1L;

  static {
    // The button's id maps to slot 1, because slot 0 is the root.
    sViewsWithIds.put(ru.valvonex.arch.R.id.back_on_top, 1);
  }

  public BackToTopButtonBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: the root in slot 0 and the button in slot 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private BackToTopButtonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (UiKitButton) bindings[1]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
    // The root's tag has just been cleared. This call stores the binding on the root so it can be
    // found from the view.
    setRootTag(root);
    // Sets the flag to 1 and asks for the first rebind, which only clears the flag again.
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

    /** The layout declares no variables, so none is set. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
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
