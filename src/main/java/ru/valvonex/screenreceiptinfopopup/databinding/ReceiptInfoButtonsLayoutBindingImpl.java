/*
 * Binds a ReceiptInfoScreenState to the default buttons row. setState stores the state, sets dirty
 * bit 0x1 and asks for a rebind. executeBindings later takes and clears the flags, then enables or
 * disables both buttons together from the state's isLinkAvailable.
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

public class ReceiptInfoButtonsLayoutBindingImpl extends ReceiptInfoButtonsLayoutBinding {
  /**
   * Starts with every bit set, so the object counts as dirty until the constructor's invalidateAll
   * replaces the value with 2.
   */
  public long mDirtyFlags = -1L;

  public ReceiptInfoButtonsLayoutBindingImpl(@Nullable DataBindingComponent component,
      @NonNull View view) {
    // mapBindings collects 3 views into an array by their tags: index 0 is the root LinearLayout,
    // index 1 is share and index 2 is open. No includes or id-only views are passed.
    this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
  }

  private ReceiptInfoButtonsLayoutBindingImpl(DataBindingComponent component, View view,
      Object[] bindings) {
    // A local field count of 0 means this binding observes no objects, which is why onFieldChange
    // always returns false.
    super(component, view, 0, (UiKitButton) bindings[2], (UiKitButton) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.open.setTag(null);
    this.share.setTag(null);
    setRootTag(view);
    // Schedules the first full bind, so the buttons get their enabled state even before any
    // setState call.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full rebind; setState uses bit 0x1.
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
      // The flag is set under the lock so that executeBindings, which reads and clears it under
      // the same lock, cannot lose it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.state);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags inside the lock means a setState that arrives during binding sets fresh
      // bits and triggers another pass.
      mDirtyFlags = 0;
    }
    ReceiptInfoScreenState state = mState;
    boolean stateIsLinkAvailable = false;
    boolean tmp = (dirtyFlags & 0x3L) != 0;
    // read state != null ? state.isLinkAvailable : false
    boolean stateIsLinkAvailableState = false;
    // Mask 0x3 covers both bits. After setState alone the flags are 0x1, and 0x1 & 0x3 is not 0,
    // so the buttons update. A null state leaves the value false and disables both buttons.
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
        // Returns true only for BR.state and false for any other id, so the caller can tell
        // whether this binding took the variable.
        if (BR.state == variableId) {
            setState((ReceiptInfoScreenState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
