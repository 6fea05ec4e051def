/*
 * Gives typed access to the test_screen_adapter_item layout: it holds four child views and one
 * bindable TestScreenPresenter.RecommendsItemState. The inflate overloads all resolve through
 * ViewDataBinding.inflateInternal with that layout id, and bind wraps an existing view through the
 * library lookup. Either way, the object returned is the subclass that implements setState. A
 * caller inflates and then sets the state, and the subclass copies its fields onto the views on
 * the next rebind.
 */
package ru.valvonex.screentest.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.testexample.TestScreenPresenter;
import ru.valvonex.screentest.R;

public abstract class TestScreenAdapterItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final SurfaceView surface;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout videoFrame;

  /**
   * Written only by the subclass's setState; getState returns whatever was last set, including
   * null.
   */
  @Bindable
  protected TestScreenPresenter.RecommendsItemState mState;

  /**
   * _localFieldCount is the number of observable fields the subclass listens to; the four views
   * arrive already located in the inflated tree.
   */
  protected TestScreenAdapterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView2, SurfaceView surface, TextView title,
      FrameLayout videoFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.surface = surface;
    this.title = title;
    this.videoFrame = videoFrame;
  }

  public abstract void setState(@Nullable TestScreenPresenter.RecommendsItemState state);

  @Nullable
  public TestScreenPresenter.RecommendsItemState getState() {
    return mState;
  }

  @NonNull
  public static TestScreenAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot decides whether the card is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TestScreenAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit layout id lets the library match the inflated tree to this binding class.
    return ViewDataBinding.<TestScreenAdapterItemBinding>inflateInternal(inflater, R.layout.test_screen_adapter_item, root, attachToRoot, component);
  }

  @NonNull
  public static TestScreenAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TestScreenAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached.
    return ViewDataBinding.<TestScreenAdapterItemBinding>inflateInternal(inflater, R.layout.test_screen_adapter_item, null, false, component);
  }

  public static TestScreenAdapterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestScreenAdapterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library choosing the binding class registered for
    // test_screen_adapter_item.
    return (TestScreenAdapterItemBinding)bind(component, view, R.layout.test_screen_adapter_item);
  }
}
