package ru.valvonex.screensubscriptionmanagement.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ru.valvonex.models.screen.state.GupLoaderState;
import ru.valvonex.models.screen.state.GupState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

/**
 * Holds the views of the subscription management screen, including a nested payment-method binding
 * in psMethod. It declares the two variables a subclass must bind, a GupState and a
 * GupLoaderState. The constructor only stores the views it receives; putting values into them is
 * left to the setState and setLoaderState implementations.
 */
public abstract class SubscriptionManagementScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitButton aboutSubscription;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final UiKitSimpleControlButton closeButton;

  @NonNull
  public final UiKitButton disableAutoRenewal;

  @NonNull
  public final UiKitButton enableAutoRenewal;

  @NonNull
  public final UiKitButton forceRenew;

  @NonNull
  public final CoordinatorLayout layoutSaveStateId;

  @NonNull
  public final RelativeLayout loader;

  @NonNull
  public final ImageView paymentMethodImage;

  /**
   * This is a child binding with its own mState, setState and dirty flags, and the card block is
   * updated through it.
   */
  @NonNull
  public final SubscriptionManagementPsMethodLayoutBinding psMethod;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final UiKitToolbar toolbar;

  public GupState mState;

  public GupLoaderState mLoaderState;

  public final CoordinatorLayout layoutSubscriptionsManageSaveStateId;

  public SubscriptionManagementScreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitButton aboutSubscription, AppBarLayout appBar,
      UiKitSimpleControlButton closeButton, UiKitButton disableAutoRenewal,
      UiKitButton enableAutoRenewal, UiKitButton forceRenew,
      CoordinatorLayout layoutSubscriptionsManageSaveStateId, RelativeLayout loader,
      ImageView paymentMethodImage, SubscriptionManagementPsMethodLayoutBinding psMethod,
      RecyclerView recycler, UiKitToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSubscriptionsManageSaveStateId = layoutSubscriptionsManageSaveStateId;
    this.aboutSubscription = aboutSubscription;
    this.appBar = appBar;
    this.closeButton = closeButton;
    this.disableAutoRenewal = disableAutoRenewal;
    this.enableAutoRenewal = enableAutoRenewal;
    this.forceRenew = forceRenew;
    // layoutSaveStateId receives the same argument as layoutSubscriptionsManageSaveStateId, so
    // both fields always refer to the same CoordinatorLayout rather than two separate views.
    this.layoutSaveStateId = layoutSubscriptionsManageSaveStateId;
    this.loader = loader;
    this.paymentMethodImage = paymentMethodImage;
    this.psMethod = psMethod;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  public abstract void setState(@Nullable GupState state);

  public abstract void setLoaderState(@Nullable GupLoaderState loaderState);
}
