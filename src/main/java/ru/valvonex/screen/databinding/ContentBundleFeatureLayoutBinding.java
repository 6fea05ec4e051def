/*
 * Declares the data-binding contract for content_bundle_feature_layout: the icon view, a bindable
 * ContentBundleFeatureState, and static factories that inflate or bind that layout. Every factory
 * ends in ViewDataBinding.inflateInternal or bind with the same layout id. The concrete binding
 * returned implements setState to push the state into the views.
 */
package ru.valvonex.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.ContentBundleFeatureState;
import ru.valvonex.screen.R;

public abstract class ContentBundleFeatureLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @Bindable
  public ContentBundleFeatureState mState;

  /**
   * Receives the view already located by the concrete binding. _localFieldCount is the number of
   * observable fields tracked and is passed through to ViewDataBinding.
   */
  public ContentBundleFeatureLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  /**
   * Implemented by the generated subclass, which stores the state, marks it dirty and schedules a
   * rebind rather than updating views immediately.
   */
  public abstract void setState(@Nullable ContentBundleFeatureState state);

  @Nullable
  public ContentBundleFeatureState getState() {
    return mState;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
   * params.
   */
  @NonNull
  public static ContentBundleFeatureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentBundleFeatureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ContentBundleFeatureLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.content_bundle_feature_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the resulting root is not attached anywhere.
   */
  @NonNull
  public static ContentBundleFeatureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentBundleFeatureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ContentBundleFeatureLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.content_bundle_feature_layout, null, false, component);
  }

  /**
   * Wraps an already inflated view, which is expected to be the root of
   * content_bundle_feature_layout.
   */
  public static ContentBundleFeatureLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentBundleFeatureLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ContentBundleFeatureLayoutBinding)bind(component, view, R.layout.content_bundle_feature_layout);
  }
}
