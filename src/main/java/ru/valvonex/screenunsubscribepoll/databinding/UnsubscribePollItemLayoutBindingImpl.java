/*
 * Binds one poll answer row: the checkbox shows the answer state's title and checked flag. Bit 0x1
 * marks a new state from setState and bit 0x2 a full invalidation. executeBindings pushes the
 * title and checked value whenever either bit is set, reading mState once per pass.
 */
package ru.valvonex.screenunsubscribepoll.databinding;

import ru.valvonex.screenunsubscribepoll.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.UnsubscribePollAnswerState;
import ru.valvonex.uikit.UiKitCheckBox;

public class UnsubscribePollItemLayoutBindingImpl extends UnsubscribePollItemLayoutBinding {

  public UnsubscribePollItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The checkbox is the root and the only view, at index 0. No id map is needed, so null is
    // passed.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }
  private UnsubscribePollItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (UiKitCheckBox) bindings[0]
        );
    // Clears the checkbox's tag once it has been looked up, then links the root to this binding.
    this.answer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // A full rebind sets 0x2. The 0x3 mask in executeBindings covers that bit, so the title
        // and checked value are applied again.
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

  public final void setState(@Nullable UnsubscribePollAnswerState State) {
    // Stored before the flag is set, so the scheduled pass sees the new value.
    this.mState = State;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(78);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never schedules a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    UnsubscribePollAnswerState state = mState;
    String stateTitle = null;
    boolean stateIsChecked = false;

    // Example: setState with a state whose isChecked is true gives flags 0x1 and calls
    // setTitle(title) and setChecked(true). A null state calls setTitle(null) and
    // setChecked(false).
    if ((dirtyFlags & 0x3L) != 0) {
        if (state != null) {
            // read state.title
            stateTitle = state.title;
            // read state.isChecked
            stateIsChecked = state.isChecked;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.answer.setTitle(stateTitle);
        this.answer.setChecked(stateIsChecked);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only the BR.state id. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.state == variableId) {
            setState((UnsubscribePollAnswerState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
