/*
 * Copies the title and button state onto the single UiKitButton. Each setter stores its object,
 * sets its own bit in mDirtyFlags and requests a rebind. executeBindings takes those bits and
 * clears them in one locked step, then writes only the button properties whose bit is set, or all
 * of them when the full-refresh bit 0x4 is set. The constructor ends with invalidateAll, so the
 * first pass writes every property even if no state was given.
 */
package ru.valvonex.screensubscriptiononboarding.databinding;

import ru.valvonex.screensubscriptiononboarding.BR;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SubscriptionOnboardingButtonState;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SubscriptionOnboardingButtonTitleState;
import ru.valvonex.uikit.UiKitButton;

public class ContinueButtonLayoutBindingImpl extends ContinueButtonLayoutBinding {
  /**
   * Pending-work bits, read and written only while holding this object's lock; invalidateAll in
   * the constructor replaces the starting value.
   */
  public long mDirtyFlags = -1L;

  public ContinueButtonLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The mapped array has two slots: index 0 is the root FrameLayout and index 1 is the button
    // passed to the base class.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private ContinueButtonLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (UiKitButton) bindings[1]);
    final Object[] localBindings = bindings;
    this.continueButton.setTag(null);
    final FrameLayout boundView0 = (FrameLayout) localBindings[0];
    boundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, because 0x4 alone already matches both masks, 0x5 and 0x6, in
        // executeBindings.
        mDirtyFlags = 0x4L;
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
  public final void setTitleState(@Nullable SubscriptionOnboardingButtonTitleState TitleState) {
    this.mTitleState = TitleState;
    synchronized(this) {
      // Bit 0x1 marks only the title, so a pass triggered by it alone skips the enabled, style and
      // loading writes.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  public final void setState(@Nullable SubscriptionOnboardingButtonState State) {
    this.mState = State;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Taking the flags and clearing them together means a setter that runs during this pass sets a
    // new bit for the next pass instead of having it wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SubscriptionOnboardingButtonTitleState titleState = mTitleState;
    SubscriptionOnboardingButtonState state = mState;
    java.lang.String titleStateTitle = null;
    boolean stateIsLoading = false;
    int stateStyle = 0;
    boolean stateIsEnabled = false;

    // Example: after setState alone the flags are 0x2, and 0x2 & 0x5 is 0, so the title is left
    // alone while the 0x6 blocks run.
    if ((dirtyFlags & 0x5L) != 0) {
        if (titleState != null) {
          // read titleState.title
          titleStateTitle = titleState.title;
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // With a null state the defaults stay, so the button is set disabled, style 0 and not
        // loading.
        if (state != null) {
          // read state.isLoading
          stateIsLoading = state.isLoading;
          // read state.style
          stateStyle = state.style;
          // read state.isEnabled
          stateIsEnabled = state.isEnabled;
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        this.continueButton.setEnabled(stateIsEnabled);
        this.continueButton.setBtnStyle(stateStyle);
        this.continueButton.setIsLoading(stateIsLoading);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // A null titleState passes a null title to the button.
        this.continueButton.setTitle(titleStateTitle);
    }
  }
  /* flag mapping
      flag 0 (0x1L): titleState
      flag 1 (0x2L): state
    flag mapping end*/


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.titleState == variableId) {
            setTitleState((SubscriptionOnboardingButtonTitleState) variable);
        }
        else if (BR.state == variableId) {
            setState((SubscriptionOnboardingButtonState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
