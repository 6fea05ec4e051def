/*
 * Abstract binding for the payment method list screen. It exposes the eight views of
 * payment_method_list_screen_layout as final fields and holds two bindable variables: the list
 * state and the user's authorisation state. The static factories fill in the library's default
 * binding component and pass through to deprecated overloads, which inflate or bind the layout by
 * this class's layout id. Both setters are abstract, so a subclass must store values in mAuthState
 * and mState for the getters to return them.
 */
package ru.valvonex.screenpaymentmethodlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.valvonex.models.screen.state.PaymentMethodListState;
import ru.valvonex.models.screen.state.UserAuthorizedState;
import ru.valvonex.screenpaymentmethodlist.R;
import ru.valvonex.tools.view.CheckVisibleItemsCoordinatorLayout;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public abstract class PaymentMethodListScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final UiKitGridLayout bankCardsBlock;

  @NonNull
  public final UiKitTextView emptyPaymentMethods;

  @NonNull
  public final CheckVisibleItemsCoordinatorLayout layoutSaveStateId;

  @NonNull
  public final UiKitButton loginButton;

  @NonNull
  public final UiKitGridLayout motivationToRegistration;

  @NonNull
  public final UiKitRecyclerView recycler;

  @NonNull
  public final UiKitToolbar toolbar;

  @Bindable
  public UserAuthorizedState mAuthState;

  @Bindable
  public PaymentMethodListState mState;

  /**
   * The view arguments arrive already resolved from the inflated layout, and _localFieldCount is
   * passed unchanged to the superclass.
   */
  public PaymentMethodListScreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, UiKitGridLayout bankCardsBlock,
      UiKitTextView emptyPaymentMethods, CheckVisibleItemsCoordinatorLayout layoutSaveStateId,
      UiKitButton loginButton, UiKitGridLayout motivationToRegistration,
      UiKitRecyclerView recycler, UiKitToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bankCardsBlock = bankCardsBlock;
    this.emptyPaymentMethods = emptyPaymentMethods;
    this.layoutSaveStateId = layoutSaveStateId;
    this.loginButton = loginButton;
    this.motivationToRegistration = motivationToRegistration;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  public abstract void setAuthState(@Nullable UserAuthorizedState authState);

  @Nullable
  public UserAuthorizedState getAuthState() {
    return mAuthState;
  }

  public abstract void setState(@Nullable PaymentMethodListState state);

  @Nullable
  public PaymentMethodListState getState() {
    return mState;
  }

  @NonNull
  public static PaymentMethodListScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot keeps its LayoutInflater meaning: when true, the inflated root is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PaymentMethodListScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PaymentMethodListScreenLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaymentMethodListScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates through DataBindingUtil with this layout id and returns the result
    // typed as this class.
    return ViewDataBinding.<PaymentMethodListScreenLayoutBinding>inflateInternal(inflater, R.layout.payment_method_list_screen_layout, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static PaymentMethodListScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the inflated root is not attached anywhere.
    return ViewDataBinding.<PaymentMethodListScreenLayoutBinding>inflateInternal(inflater, R.layout.payment_method_list_screen_layout, null, false, bindingComponent);
  }

  @Deprecated
  public static PaymentMethodListScreenLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must carry this layout's root tag. The mapper in this package rejects any other tag
    // with IllegalArgumentException and throws if the tag is missing.
    return (PaymentMethodListScreenLayoutBinding)bind(bindingComponent, view, R.layout.payment_method_list_screen_layout);
  }
}
