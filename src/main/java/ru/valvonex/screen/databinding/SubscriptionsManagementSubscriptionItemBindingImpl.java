/*
 * Binds a subscription item whose whole layout is one subscription widget, copying six values from
 * a nullable state into it. setState sets bit 0x1 and invalidateAll sets 0x2 in mDirtyFlags, and
 * each then schedules a rebind. executeBindings takes and clears those bits under the instance
 * lock and, if either is set, pushes every value to the widget. No observable fields are tracked,
 * so only replacing the state object or invalidating triggers an update.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.SubscriptionsManagementSubscriptionState;
import ru.valvonex.screen.BR;
import ru.valvonex.uikit.UiKitSubscriptionWidget;

  public class SubscriptionsManagementSubscriptionItemBindingImpl extends SubscriptionsManagementSubscriptionItemBinding {

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
   */
  public long mDirtyFlags = -1L;

  public SubscriptionsManagementSubscriptionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot: the root view is the widget itself, so no id lookup table is needed.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }
  private SubscriptionsManagementSubscriptionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (UiKitSubscriptionWidget) bindings[0]
        );
    // Clears the tag used to locate the widget during mapping.
    this.subscription.setTag(null);
    setRootTag(root);
    // Forces the first pass so the widget is filled even before a state is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Any other variable id is rejected with false.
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
      // Set after the field write; the next pass sees this bit and rereads mState.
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
    // Taking and clearing in one locked step means a state set during a pass re-marks the flags
    // for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SubscriptionsManagementSubscriptionState state = mState;

    boolean stateHasProblem = false;
    boolean stateIsDefaultSubscription = false;
    boolean stateIsAvailable = false;
    java.lang.String stateTitle = null;
    java.lang.String stateDescription = null;
    java.lang.String stateCtaCaption = null;

    if ((dirtyFlags & 0x3L) != 0) {

                // With a null state every string stays null and every boolean false, so the widget
                // is reset rather than left showing the previous item.
                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                    // read state.ctaCaption
                    stateCtaCaption = state.ctaCaption;
                    // read state.isDefaultSubscription
                    stateIsDefaultSubscription = state.isDefaultSubscription;
                    // read state.description
                    stateDescription = state.description;
                    // read state.isAvailable
                    stateIsAvailable = state.isAvailable;
                    // read state.hasWarning
                    stateHasProblem = state.hasWarning;
                }
    }
        // All six setters run together whenever 0x1 or 0x2 was dirty, with no per-field change
        // check; note setHasProblem receives the state's hasWarning value.
        if ((dirtyFlags & 0x3L) != 0) {
            this.subscription.setHasProblem(stateHasProblem);
            this.subscription.setIsDefaultSubscription(stateIsDefaultSubscription);
            this.subscription.setIsAvailable(stateIsAvailable);
            this.subscription.setTitle(stateTitle);
            this.subscription.setDescription(stateDescription);
            this.subscription.setCtaCaption(stateCtaCaption);
        }
  }
}
