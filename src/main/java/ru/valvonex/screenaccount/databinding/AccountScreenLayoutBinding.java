/*
 * Declares the view references and two bindable variables, an AccountState and a BalanceState, for
 * the account screen layout, and leaves their setters to a concrete subclass. The static inflate
 * and bind helpers all pass through ViewDataBinding with the account_screen_layout resource id,
 * using the default binding component unless a component is given. The library then picks the
 * concrete class through the data binder mapper, based on the root view's tag.
 */
package ru.valvonex.screenaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.valvonex.models.screen.state.AccountState;
import ru.valvonex.models.screen.state.BalanceState;
import ru.valvonex.screenaccount.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public abstract class AccountScreenLayoutBinding extends ViewDataBinding {
  /**
   * Fields marked Nullable may be absent in some layout variant. The default variant's subclass
   * passes null for backButton and backButtonContainer.
   */
  @Nullable
  public final AppBarLayout appBar;

  @Nullable
  public final ImageView backButton;

  @Nullable
  public final LinearLayout backButtonContainer;

  @NonNull
  public final UiKitButton bottomButton1;

  @NonNull
  public final UiKitButton bottomButton2;

  @NonNull
  public final FrameLayout cashbackScale;

  @NonNull
  public final UiKitButton middleButton1;

  @Nullable
  public final UiKitToolbar toolbar;

  /**
   * The subclass setter writes this field before it requests a rebind; getState only reads it.
   */
  @Bindable
  public AccountState mState;

  @Bindable
  public BalanceState mBalanceState;

  /**
   * _localFieldCount is the number of observable objects the binding watches, and the view
   * arguments are views the subclass has already resolved from the inflated tree.
   */
  public AccountScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView backButton, LinearLayout backButtonContainer,
      UiKitButton bottomButton1, UiKitButton bottomButton2, FrameLayout cashbackScale,
      UiKitButton middleButton1, UiKitToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backButton = backButton;
    this.backButtonContainer = backButtonContainer;
    this.bottomButton1 = bottomButton1;
    this.bottomButton2 = bottomButton2;
    this.cashbackScale = cashbackScale;
    this.middleButton1 = middleButton1;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the views change on
   * the next binding pass rather than during this call.
   */
  public abstract void setState(@Nullable AccountState state);

  @Nullable
  public AccountState getState() {
    return mState;
  }

  public abstract void setBalanceState(@Nullable BalanceState balanceState);

  @Nullable
  public BalanceState getBalanceState() {
    return mBalanceState;
  }

  @NonNull
  public static AccountScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and delegates to the four-argument overload,
    // which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountScreenLayoutBinding>inflateInternal(inflater, R.layout.account_screen_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AccountScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountScreenLayoutBinding>inflateInternal(inflater, R.layout.account_screen_layout, null, false, component);
  }

  public static AccountScreenLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountScreenLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the mapper resolves the view's tag to a subclass of this type. A
    // tag that matches no variant of this layout makes the mapper throw IllegalArgumentException.
    return (AccountScreenLayoutBinding)bind(component, view, R.layout.account_screen_layout);
  }
}
