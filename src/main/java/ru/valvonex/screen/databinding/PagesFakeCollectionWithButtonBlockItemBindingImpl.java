/*
 * Binds a BlockState into the collection-with-button block item, copying state.title into the
 * title view and state.enableBlockScroll into the list's setCanScroll. Writers set bits in
 * mDirtyFlags while holding the object's lock and then request a rebind. executeBindings snapshots
 * and clears the bits, then updates both views together.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.screen.BR;

public class PagesFakeCollectionWithButtonBlockItemBindingImpl extends PagesFakeCollectionWithButtonBlockItemBinding {

  /**
   * Two bits are used: 0x1 for a new state and 0x2 for a full refresh. The constructor's
   * invalidateAll replaces this initial value.
   */
  public long mDirtyFlags = -1L;

  public PagesFakeCollectionWithButtonBlockItemBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null,null));
  }
  private PagesFakeCollectionWithButtonBlockItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings){
    // Indices follow the mapped views: 2 is the list and 1 is the title, while 0 is the root
    // ConstraintLayout cleared below.
    super(bindingComponent, root, 0
      , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[2]
      , (ru.valvonex.uikit.UiKitTextView) bindings[1]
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
        // Plain assignment clears any pending 0x1 bit. This does no harm, since 0x2 alone passes
        // the 0x3 test and rebinds everything.
        mDirtyFlags = 2;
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
    // Only the state variable id is handled. For any other id nothing changes and false is
    // returned.
    if (BR.state == variableId) {
      setState((ru.valvonex.models.screen.state.BlockState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setState(@Nullable ru.valvonex.models.screen.state.BlockState State) {
    this.mState = State;
    synchronized(this) {
      // Example: flags at 0 become 1, and since 1 & 0x3 is 1 the next executeBindings reapplies
      // the title and scroll flag.
      mDirtyFlags |= 0x1L;
    }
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are cleared under the lock before the state is read, so a setState racing with
      // this pass re-marks them and gets its own pass.
      mDirtyFlags = 0;
    }
    java.lang.CharSequence stateTitle = null;
    boolean stateEnableBlockScroll = false;
    ru.valvonex.models.screen.state.BlockState state = mState;

    if ((dirtyFlags & 0x3L) != 0) {



        // Without a state both locals keep their defaults, so the title is set to null and the
        // list receives false.
        if (state != null) {
          // read state.title
          stateTitle = state.title;
          // read state.enableBlockScroll
          stateEnableBlockScroll = state.enableBlockScroll;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.list.setCanScroll(stateEnableBlockScroll);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, stateTitle);
    }
  }
}
