/*
 * Declares the binding type for pages_error_sport_promo_block_item, exposing a container, title
 * and subtitle text views, a try-again button and a BlockState variable. The static bind and
 * inflate overloads without a component argument supply DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads. Those cast the binding built for
 * R.layout.pages_error_sport_promo_block_item to this type. The constructor stores the views it
 * receives; locating them in the inflated tree is the subclass's job.
 */
package ru.valvonex.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.screen.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public abstract class PagesErrorSportPromoBlockItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final UiKitTextView emptySportPromoSubtitle;

  @NonNull
  public final UiKitTextView emptySportPromoTitle;

  @NonNull
  public final UiKitButton tryAgainButton;

  @Bindable
  public BlockState mState;

  /**
   * Arguments come as container, subtitle, title, button; the subclass takes them from binding
   * slots 2, 4, 3 and 5 in that order.
   */
  public PagesErrorSportPromoBlockItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, UiKitTextView emptySportPromoSubtitle,
      UiKitTextView emptySportPromoTitle, UiKitButton tryAgainButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.emptySportPromoSubtitle = emptySportPromoSubtitle;
    this.emptySportPromoTitle = emptySportPromoTitle;
    this.tryAgainButton = tryAgainButton;
  }

  public abstract void setState(@Nullable BlockState state);

  @Nullable
  public BlockState getState() {
    return mState;
  }

  public static PagesErrorSportPromoBlockItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagesErrorSportPromoBlockItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here selects the binding for pages_error_sport_promo_block_item, and
    // the result is narrowed to this type.
    return (PagesErrorSportPromoBlockItemBinding)bind(component, view, R.layout.pages_error_sport_promo_block_item);
  }

  @NonNull
  public static PagesErrorSportPromoBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagesErrorSportPromoBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PagesErrorSportPromoBlockItemBinding)inflateInternal(inflater, R.layout.pages_error_sport_promo_block_item, root, attachToRoot, component);
  }

  @NonNull
  public static PagesErrorSportPromoBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagesErrorSportPromoBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a root view that is not attached and has no
    // parent layout params.
    return (PagesErrorSportPromoBlockItemBinding)inflateInternal(inflater, R.layout.pages_error_sport_promo_block_item, null, false, component);
  }
}
