/*
 * Binds the timer-finished layout, which has no data variables. Its only binding work is adding
 * status-bar top padding to the popup container. invalidateAll sets the single dirty bit and asks
 * for a rebind. executeBindings then takes and clears the flags under the object lock, and adds
 * the padding only when that bit was set. invalidateAll is the only shown code that sets the bit,
 * so the padding runs only on passes that follow it.
 */
package ru.valvonex.screentimerfinished.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.screentimerfinished.R;
import ru.valvonex.uikit.UiKitButton;

public class ScreenTimerFinishedLayoutBindingImpl extends ScreenTimerFinishedLayoutBinding {

  /**
   * Maps the button's view id to binding slot 1. Slot 0 holds the root popup, which this map does
   * not list.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.unblock_timer_button, 1);
  }

  public ScreenTimerFinishedLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Looks up 2 slots under root: the popup at index 0, and the button at index 1 through
    // sViewsWithIds. The resulting array feeds the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private ScreenTimerFinishedLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (UiKitButton) bindings[1]
        );
    // Clears the popup's tag once it has been looked up. setRootTag then links the root view to
    // this binding.
    this.popup.setTag(null);
    setRootTag(root);
    // Queues the first bind, so the padding is applied without any outside call.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Bit 0x1 is the only flag this layout uses, so it simply
        // replaces any earlier value.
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so a field change never asks for
    // a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock. A flag set while bindings run is therefore kept
    // for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Only a full invalidation sets bit 0x1. The padding is added with 0 extra.
    if ((dirtyFlags & 0x1L) != 0) {

        ViewBindings.addStatusBarTopPaddingWithExtra(this.popup, 0.0F);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
