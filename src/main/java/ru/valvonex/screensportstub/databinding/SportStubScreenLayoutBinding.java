/*
 * Abstract binding for the sport stub screen layout: it exposes six views as public final fields
 * and holds two bindable variables, a background state and a child profile state. The setters are
 * abstract, so a concrete subclass stores each value and schedules the views to be refreshed,
 * while the getters return the last stored value. Static factories either inflate the layout or
 * attach to an already inflated view, and the overloads that take no component use the default
 * component from DataBindingUtil.
 */
package ru.valvonex.screensportstub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.sportstub.state.BackgroundState;
import ru.valvonex.client.screensimpl.sportstub.state.ChildProfileState;
import ru.valvonex.screensportstub.R;
import ru.valvonex.uikit.avatar.UiKitAvatar;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public abstract class SportStubScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final UiKitAvatar avatar;

  @NonNull
  public final ImageView background;

  @NonNull
  public final UiKitGridLayout container100;

  @NonNull
  public final LinearLayout container5;

  @NonNull
  public final LinearLayout container7611;

  /**
   * Last value passed to setBackgroundState; stays null until a value is set, and
   * getBackgroundState returns it as is.
   */
  @Bindable
  protected BackgroundState mBackgroundState;

  /**
   * Last value passed to setState; null until set.
   */
  @Bindable
  protected ChildProfileState mState;

  /**
   * The subclass supplies each view after looking it up in the mapped bindings array;
   * _localFieldCount goes straight to ViewDataBinding as the number of observed fields.
   */
  protected SportStubScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, UiKitAvatar avatar, ImageView background, UiKitGridLayout container100,
      LinearLayout container5, LinearLayout container7611) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.avatar = avatar;
    this.background = background;
    this.container100 = container100;
    this.container5 = container5;
    this.container7611 = container7611;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the views change on
   * the next binding pass and not during this call.
   */
  public abstract void setBackgroundState(@Nullable BackgroundState backgroundState);

  @Nullable
  public BackgroundState getBackgroundState() {
    return mBackgroundState;
  }

  public abstract void setState(@Nullable ChildProfileState state);

  @Nullable
  public ChildProfileState getState() {
    return mState;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static SportStubScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SportStubScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.sport_stub_screen_layout and returns the binding created
    // for it.
    return ViewDataBinding.<SportStubScreenLayoutBinding>inflateInternal(inflater, R.layout.sport_stub_screen_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SportStubScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SportStubScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<SportStubScreenLayoutBinding>inflateInternal(inflater, R.layout.sport_stub_screen_layout, null, false, component);
  }

  public static SportStubScreenLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SportStubScreenLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The ViewDataBinding lookup returns the base binding type for the given layout id, so the
    // cast narrows it to this class.
    return (SportStubScreenLayoutBinding)bind(component, view, R.layout.sport_stub_screen_layout);
  }
}
