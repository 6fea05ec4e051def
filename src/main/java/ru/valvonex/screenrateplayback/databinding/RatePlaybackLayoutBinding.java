/*
 * Holds typed references to the close button, option selector, subtitle, success icon and title of
 * rate_playback_layout, plus the RatePlaybackState they show. Each inflate overload ends in
 * inflateInternal with that layout id, and each bind overload ends in ViewDataBinding.bind. The
 * caller receives the binding built for that layout. State is assigned through the abstract
 * setState, which a subclass implements, and getState returns the stored field.
 */
package ru.valvonex.screenrateplayback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.RatePlaybackState;
import ru.valvonex.screenrateplayback.R;
import ru.valvonex.uikit.UiKitCloseButton;
import ru.valvonex.uikit.UiKitOptionSelector;
import ru.valvonex.uikit.UiKitTextView;

public abstract class RatePlaybackLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitCloseButton close;

  @NonNull
  public final UiKitOptionSelector options;

  @NonNull
  public final UiKitTextView subtitle;

  @NonNull
  public final ImageView successRateIcon;

  @NonNull
  public final UiKitTextView title;

  /**
   * Starts null; on each rebind the subclass reads it to decide visibility and title text.
   */
  @Bindable
  public RatePlaybackState mState;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding; the five views arrive already
   * located by the subclass.
   */
  public RatePlaybackLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitCloseButton close, UiKitOptionSelector options, UiKitTextView subtitle,
      ImageView successRateIcon, UiKitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.options = options;
    this.subtitle = subtitle;
    this.successRateIcon = successRateIcon;
    this.title = title;
  }

  public abstract void setState(@Nullable RatePlaybackState state);

  @Nullable
  public RatePlaybackState getState() {
    return mState;
  }

  @NonNull
  public static RatePlaybackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot true the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RatePlaybackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RatePlaybackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<RatePlaybackLayoutBinding>inflateInternal(inflater, R.layout.rate_playback_layout, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static RatePlaybackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<RatePlaybackLayoutBinding>inflateInternal(inflater, R.layout.rate_playback_layout, null, false, bindingComponent);
  }

  public static RatePlaybackLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RatePlaybackLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must already carry this layout's tag; the cast relies on a
    // RatePlaybackLayoutBinding being returned for R.layout.rate_playback_layout.
    return (RatePlaybackLayoutBinding)bind(bindingComponent, view, R.layout.rate_playback_layout);
  }
}
