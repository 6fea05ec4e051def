/*
 * Fills the collection block item from a BlockState: state.title goes to the title view and
 * state.enableBlockScroll goes to the list. Setters record what changed as bits in mDirtyFlags
 * under the object's lock and ask the base class to schedule a rebind. executeBindings later takes
 * and clears those bits and pushes the values to the views in one pass.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.screen.BR;

public class PagesFakeCollectionBlockItemBindingImpl extends PagesFakeCollectionBlockItemBinding {

  /**
   * Bit 0x1 marks a changed state and 0x2 a full rebind. invalidateAll in the constructor
   * overwrites this starting value.
   */
  public long mDirtyFlags = -1L;

  public PagesFakeCollectionBlockItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three tagged views are collected: index 0 is the root ConstraintLayout, 1 the title and 2
    // the list, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }
  private PagesFakeCollectionBlockItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[2]
      , (ru.valvonex.uikit.UiKitTextView) bindings[1]
      );
    this.list.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Forces a first full bind so the title and scroll flag are applied even if setState is never
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Example: after a finished pass the flags are 0. This makes them 1, and 1 & 0x3 is non-zero,
    // so the next pass rebinds both views.
    this.mState = State;
    synchronized(this) {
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
      // Snapshotting and zeroing under the lock means a setState made during this pass sets a new
      // bit for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.CharSequence stateTitle = null;
    boolean stateEnableBlockScroll = false;
    ru.valvonex.models.screen.state.BlockState state = mState;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null state leaves the defaults, so the title is set to null and false goes to
        // setCanScroll.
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
