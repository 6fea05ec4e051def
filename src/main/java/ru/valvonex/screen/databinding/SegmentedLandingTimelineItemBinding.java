/*
 * Holds the views of the segmented_landing_timeline_item layout and the
 * SegmentedLandingTimelineBlockState bound to them, and offers static ways to obtain one. The
 * inflate overloads build a new view tree from that layout, either under a given parent or on its
 * own. bind wraps a view tree that already exists. All of them go through ViewDataBinding and cast
 * its result to this type. Subclasses supply setState, which stores the state and schedules the
 * views to be rewritten.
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

import ru.valvonex.models.screen.state.SegmentedLandingTimelineBlockState;
import ru.valvonex.screen.R;

public abstract class SegmentedLandingTimelineItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * Last state passed to setState, or null until one is; subclasses read it when they rewrite the
   * views.
   */
  @Bindable
  public SegmentedLandingTimelineBlockState mState;

  public SegmentedLandingTimelineItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setState(@Nullable SegmentedLandingTimelineBlockState state);

  @Nullable
  public SegmentedLandingTimelineBlockState getState() {
    return mState;
  }

  @NonNull
  public static SegmentedLandingTimelineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the application-wide default binding component, so callers don't have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SegmentedLandingTimelineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (SegmentedLandingTimelineItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.segmented_landing_timeline_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SegmentedLandingTimelineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SegmentedLandingTimelineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return (SegmentedLandingTimelineItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.segmented_landing_timeline_item, null, false, bindingComponent);
  }

  public static SegmentedLandingTimelineItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SegmentedLandingTimelineItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (SegmentedLandingTimelineItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.segmented_landing_timeline_item);
  }
}
