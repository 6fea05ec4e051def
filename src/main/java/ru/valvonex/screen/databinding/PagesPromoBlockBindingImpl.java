/*
 * Binds a BlockState to the promo block's auto-scroll list, with the frame root in slot 0 and the
 * list in slot 1. setState stores the state, raises flag 0x1 and asks for a rebind.
 * executeBindings copies and clears the flags under the lock and passes enableBlockScroll to the
 * list.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.uikit.recycler.AutoScrollRecyclerView;

public class PagesPromoBlockBindingImpl extends PagesPromoBlockBinding {

  public PagesPromoBlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }
  private PagesPromoBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AutoScrollRecyclerView) bindings[1]
        );
    this.list.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit. It replaces the all-ones initial value, so the pass right
        // after construction runs with only that bit set.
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
    public final void setState(@Nullable BlockState State) {
      this.mState = State;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(62);
      super.requestRebind();
    }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing happen together, so a setState made during the pass is kept for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean stateEnableBlockScroll = false;
    BlockState state = mState;

    // Either the state bit or the full-refresh bit is enough. For example, after setState the
    // flags are 0x1, and 0x1 & 0x3 is nonzero.
    if ((dirtyFlags & 0x3L) != 0) {

                // With a null state the flag stays false, so clearing the state turns list
                // scrolling off rather than keeping the old setting.
                if (state != null) {
                    // read state.enableBlockScroll
                    stateEnableBlockScroll = state.enableBlockScroll;
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            this.list.setCanScroll(stateEnableBlockScroll);
    }
  }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only the id that setState notifies and returns false for every other id.
        if (62 == variableId) {
            setState((BlockState) variable);
        } else {
            return false;
        }
        return true;
    }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): state
      flag 1 (0x2L): null
    flag mapping end*/
}
