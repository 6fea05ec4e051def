/*
 * Pushes a SubscriptionsManagementSubscriptionState onto a UiKitSubscriptionWidget, using a long
 * of dirty bits. setState and invalidateAll each set a bit and request a rebind. executeBindings
 * later snapshots and clears the bits under the object lock, reads the state's fields and calls
 * the widget setters. hasPendingBindings reports whether any bit is still set. The layout maps one
 * view and tracks no observable fields, so onFieldChange has nothing to react to.
 */
package ru.valvonex.screensubscriptionsmanagement.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.SubscriptionsManagementSubscriptionState;
import ru.valvonex.screensubscriptionsmanagement.BR;
import ru.valvonex.uikit.UiKitSubscriptionWidget;

public class SubscriptionsManagementSubscriptionLayoutBindingImpl extends SubscriptionsManagementSubscriptionLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public SubscriptionsManagementSubscriptionLayoutBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a one-slot array; with no view ids and no includes, slot 0 holds the root
    // widget and nothing else.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private SubscriptionsManagementSubscriptionLayoutBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (UiKitSubscriptionWidget) bindings[0]
    );
    // Clears the tag used to locate the view; invalidateAll then queues the first full bind.
    this.subscription.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the flags rather than ORing into them, which drops any earlier bit; 0x2 alone
      // still passes the 0x3 mask in executeBindings.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the state variable is known; any other id returns false so the caller can tell the
    // value was ignored.
    if (BR.state == variableId) {
      setState((SubscriptionsManagementSubscriptionState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setState(@Nullable SubscriptionsManagementSubscriptionState State) {
    this.mState = State;
    synchronized(this) {
      // Bit 0x1 is set under the same lock executeBindings uses to clear the flags, so a change
      // made during a bind is kept for the next one.
      mDirtyFlags |= 0x1L;
    }
    // Observers of the binding's state property hear the change here; requestRebind then schedules
    // executeBindings.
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
    // Because the snapshot and the reset happen together, flags set after this point trigger a
    // fresh bind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String stateTitle = null;
    java.lang.String stateDescription = null;
    boolean stateIsDefaultSubscription = false;
    java.lang.String stateCtaCaption = null;
    boolean stateIsAvailable = false;
    ru.valvonex.models.screen.state.SubscriptionsManagementSubscriptionState state = mState;
    boolean stateHasProblem = false;

    if ((dirtyFlags & 0x3L) != 0) {



      // With a null state every local keeps its default, so the widget gets null for each text and
      // false for each flag.
      if (state != null) {
        // read state.title
        stateTitle = state.title;
        // read state.description
        stateDescription = state.description;
        // read state.isDefaultSubscription
        stateIsDefaultSubscription = state.isDefaultSubscription;
        // read state.ctaCaption
        stateCtaCaption = state.ctaCaption;
        // read state.isAvailable
        stateIsAvailable = state.isAvailable;
        // read state.hasWarning
        stateHasProblem = state.hasWarning;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The widget's hasProblem is driven by the state's hasWarning field.
      this.subscription.setHasProblem(stateHasProblem);
      this.subscription.setIsDefaultSubscription(stateIsDefaultSubscription);
      this.subscription.setIsAvailable(stateIsAvailable);
      this.subscription.setTitle(stateTitle);
      this.subscription.setDescription(stateDescription);
      this.subscription.setCtaCaption(stateCtaCaption);
    }
  }
  // dirty flag: 0x1 = state changed, 0x2 = full rebind requested
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
