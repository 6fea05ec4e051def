/*
 * Binds a ReceiptInfoScreenState to the wide-screen variant of the buttons row. It is chosen by
 * DataBinderMapperImpl when the root's tag comes from the layout-w512dp folder. Its flags and
 * binding steps mirror the default variant: setState sets bit 0x1, invalidateAll sets bit 0x2, and
 * executeBindings enables both buttons only when isLinkAvailable is true.
 */
package ru.valvonex.screenreceiptinfopopup.databinding;

import ru.valvonex.screenreceiptinfopopup.BR;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.ReceiptInfoScreenState;
import ru.valvonex.uikit.UiKitButton;

public class ReceiptInfoButtonsLayoutBindingW512dpImpl extends ReceiptInfoButtonsLayoutBinding {
  /**
   * Every bit is set at first, so hasPendingBindings reports true until the constructor's
   * invalidateAll replaces the value.
   */
  public long mDirtyFlags = -1L;

  public ReceiptInfoButtonsLayoutBindingW512dpImpl(@Nullable DataBindingComponent component,
      @NonNull View view) {
    // The three mapped views are the root LinearLayout at index 0, share at index 1 and open at
    // index 2.
    this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
  }

  private ReceiptInfoButtonsLayoutBindingW512dpImpl(DataBindingComponent component, View view,
      Object[] bindings) {
    // Passes 0 local fields, since nothing here is observed for changes.
    super(component, view, 0, (UiKitButton) bindings[2], (UiKitButton) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.open.setTag(null);
    this.share.setTag(null);
    setRootTag(view);
    // Sets bit 0x2 and requests the first bind, so both buttons start from the state, or start
    // disabled while the state is null.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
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
  public final void setState(ReceiptInfoScreenState State) {
    this.mState = State;
    synchronized(this) {
      // Bit 0x1 records a new state; executeBindings reads it through the 0x3 mask.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no field change ever needs a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are copied and then zeroed under one lock, so changes made while binding land in
      // the next pass.
      mDirtyFlags = 0;
    }
    ReceiptInfoScreenState state = mState;
    boolean stateIsLinkAvailable = false;
    boolean tmp = (dirtyFlags & 0x3L) != 0;
    // read state != null ? state.isLinkAvailable : false
    boolean stateIsLinkAvailableState = false;
    // Example: with the flags at 2 from invalidateAll and a state whose isLinkAvailable is true, 2
    // & 3 is 2, so the value read is true and both buttons are enabled.
    if ((dirtyFlags & 0x3L) != 0) {
      if (tmp) {
          if (state != null) {
            // read state.isLinkAvailable
            stateIsLinkAvailable = state.isLinkAvailable;
          }
      }
      stateIsLinkAvailableState = stateIsLinkAvailable;
    }

    if ((dirtyFlags & 0x3L) != 0) {
      this.open.setEnabled(stateIsLinkAvailableState);
      this.share.setEnabled(stateIsLinkAvailableState);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than BR.state is rejected with false.
        if (BR.state == variableId) {
            setState((ReceiptInfoScreenState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
