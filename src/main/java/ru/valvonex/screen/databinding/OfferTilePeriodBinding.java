/*
 * Binding for the offer_tile_period layout. It holds eight non-null views of the subscription
 * offer tile and a bindable SubscriptionOptionState. setState is abstract, so the concrete binding
 * decides how a state reaches the views, while getState returns the stored field. The inflate
 * overloads create the layout and the bind overloads attach to an existing view. The short forms
 * pass DataBindingUtil's default component to the deprecated forms, which obtain the concrete
 * binding through ViewDataBinding.
 */
package ru.valvonex.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.SubscriptionOptionState;
import ru.valvonex.screen.R;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.poster.UiKitTextBadge;

public abstract class OfferTilePeriodBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final UiKitTextView description;

  @NonNull
  public final UiKitTextBadge discount;

  @NonNull
  public final UiKitTextView month;

  @NonNull
  public final UiKitTextView offerTilePeriod;

  @NonNull
  public final UiKitTextView offerTilePrice;

  @NonNull
  public final UiKitTextView oldPrice;

  /**
   * This class never assigns it, so getState returns whatever a subclass has stored, or null
   * before that.
   */
  @Bindable
  protected SubscriptionOptionState mState;

  /**
   * Views are assigned by argument position. Five of them share the UiKitTextView type, so swapped
   * arguments would still compile but would bind the wrong views.
   */
  protected OfferTilePeriodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, RelativeLayout container, UiKitTextView description,
      UiKitTextBadge discount, UiKitTextView month, UiKitTextView offerTilePeriod,
      UiKitTextView offerTilePrice, UiKitTextView oldPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.container = container;
    this.description = description;
    this.discount = discount;
    this.month = month;
    this.offerTilePeriod = offerTilePeriod;
    this.offerTilePrice = offerTilePrice;
    this.oldPrice = oldPrice;
  }

  /**
   * Abstract: writing the state into the views is left to the concrete binding; null is accepted.
   */
  public abstract void setState(@Nullable SubscriptionOptionState state);

  @Nullable
  public SubscriptionOptionState getState() {
    return mState;
  }

  @NonNull
  public static OfferTilePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the given parent and attachToRoot, so the tile picks up the parent's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OfferTilePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OfferTilePeriodBinding>inflateInternal(inflater, R.layout.offer_tile_period, root, attachToRoot, component);
  }

  @NonNull
  public static OfferTilePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OfferTilePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tile is returned detached and gets no parent
    // layout params.
    return ViewDataBinding.<OfferTilePeriodBinding>inflateInternal(inflater, R.layout.offer_tile_period, null, false, component);
  }

  public static OfferTilePeriodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfferTilePeriodBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from offer_tile_period, because the lookup is keyed by
    // that layout id.
    return (OfferTilePeriodBinding)bind(component, view, R.layout.offer_tile_period);
  }
}
