/*
 * Copies a BlockState's title and scroll flag into the title text view and the recycler list.
 * setState stores the state, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2. executeBindings then takes and clears the flags under the lock, and if either bit is
 * set it reads the state and updates both views.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.screen.BR;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public class PagesNewContentBlockItemBindingImpl extends PagesNewContentBlockItemBinding {

  /**
   * Bit 0x1 means the state changed and bit 0x2 means a full invalidation; -1 marks everything
   * pending before the constructor finishes.
   */
  public long mDirtyFlags = -1;

  public PagesNewContentBlockItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps three views: index 0 is the root ConstraintLayout, 1 is the title and 2 is the list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private PagesNewContentBlockItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (UiKitRecyclerView) bindings[2], (UiKitTextView) bindings[1]
      );
    this.list.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing can drop a pending 0x1 bit, but that does no harm because
        // 0x2 alone already triggers the full update.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.state is accepted; any other id leaves the binding untouched and returns false.
    if (BR.state == variableId) {
      setState((BlockState) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setState(@Nullable BlockState State) {
    this.mState = State;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that the state property changed, before the views are
    // refreshed.
    notifyPropertyChanged(BR.state);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and reset together, so a setState that lands during this pass sets a
    // fresh bit and gets a later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.CharSequence stateTitle = null;
    boolean stateEnableBlockScroll = false;
    BlockState state = mState;

    // The 0x3 mask matches either bit. After only setState the flags are 0x1, and 0x1 & 0x3 = 1,
    // so the update runs.
    if ((dirtyFlags & 0x3L) != 0) {
        // A null state keeps the defaults, so the title is cleared and the list cannot scroll.
        if (state != null) {
          // read state.title
          stateTitle = state.title;
          // read state.enableBlockScroll
          stateEnableBlockScroll = state.enableBlockScroll;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.list.setCanScroll(stateEnableBlockScroll);
      TextViewBindingAdapter.setText(this.title, stateTitle);
    }
  }
}
