/*
 * Gives typed access to the test_screen_layout view tree: eight child views located in the layout,
 * plus two bindable presenter states, one for the recycler and one for the content. The inflate
 * overloads reach ViewDataBinding.inflateInternal with the test_screen_layout id, and the bind
 * overloads go through the library's view lookup. Either way, the object returned is the subclass
 * that implements both setters. Each state is held on its own: setting one does not touch the
 * other, and each getter returns null until its setter has run.
 */
package ru.valvonex.screentest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.client.screensimpl.testexample.TestScreenPresenter;
import ru.valvonex.screentest.R;

public abstract class TestScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button button2;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Switch switch1;

  @NonNull
  public final TextView textValidation;

  @NonNull
  public final TextView textView;

  /**
   * Held here for getRecyclerState; the subclass setter stores it and schedules the rebind.
   */
  @Bindable
  protected TestScreenPresenter.RecyclerState mRecyclerState;

  /**
   * Kept separate from mRecyclerState, so content and list updates can be set on their own.
   */
  @Bindable
  protected TestScreenPresenter.ContentState mContentState;

  /**
   * The eight views arrive already located in the inflated tree; _localFieldCount tells the base
   * class how many observable fields to track.
   */
  protected TestScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button2, EditText editText, ImageView imageView2, ProgressBar progress,
      RecyclerView recycler, Switch switch1, TextView textValidation, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button2 = button2;
    this.editText = editText;
    this.imageView2 = imageView2;
    this.progress = progress;
    this.recycler = recycler;
    this.switch1 = switch1;
    this.textValidation = textValidation;
    this.textView = textView;
  }

  public abstract void setRecyclerState(@Nullable TestScreenPresenter.RecyclerState recyclerState);

  public abstract void setContentState(@Nullable TestScreenPresenter.ContentState contentState);

  @Nullable
  public TestScreenPresenter.RecyclerState getRecyclerState() {
    return mRecyclerState;
  }

  @Nullable
  public TestScreenPresenter.ContentState getContentState() {
    return mContentState;
  }

  @NonNull
  public static TestScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot decides whether the inflated tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TestScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TestScreenLayoutBinding>inflateInternal(inflater, R.layout.test_screen_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TestScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TestScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the tree is returned detached.
    return ViewDataBinding.<TestScreenLayoutBinding>inflateInternal(inflater, R.layout.test_screen_layout, null, false, component);
  }

  public static TestScreenLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestScreenLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // If the view's tag does not match test_screen_layout, the mapper throws instead of returning
    // a binding to cast.
    return (TestScreenLayoutBinding)bind(component, view, R.layout.test_screen_layout);
  }
}
