/*
 * Declares the binding contract for a seasons layout: a pager, a button row with two season
 * buttons, and four nullable state variables that subclasses bind. Static inflate and bind methods
 * build instances from R.layout.content_screen_seasons_layout. The overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package ru.valvonex.screencontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.content.state.EpisodesButtonsState;
import ru.valvonex.client.screensimpl.content.state.SeasonTabPositionState;
import ru.valvonex.client.screensimpl.content.state.SeasonsState;
import ru.valvonex.models.screen.state.ButtonsState;
import ru.valvonex.screencontent.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.tabs.UiKitViewPager;

/**
 * Each abstract setter is implemented by a subclass that stores the value in its m-field; each
 * getter returns that field directly.
 */
public abstract class ContentScreenSeasonsLayoutBinding extends ViewDataBinding {

  /**
   * Final view references, assigned once in the constructor from the views the subclass maps out
   * of the layout.
   */
  @NonNull
  public final UiKitViewPager pager;

  @NonNull
  public final LinearLayout seasonButtons;

  @NonNull
  public final UiKitButton seasonFirstButton;

  @NonNull
  public final UiKitButton seasonSecondButton;

  @Bindable
  public ButtonsState mButtonsState;

  @Bindable
  public EpisodesButtonsState mEpisodesButtonsState;

  @Bindable
  public SeasonTabPositionState mSeasonTabPositionState;

  @Bindable
  public SeasonsState mSeasonsState;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which uses it to size observable field
   * tracking.
   */
  public ContentScreenSeasonsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitViewPager pager, LinearLayout seasonButtons,
      UiKitButton seasonFirstButton, UiKitButton seasonSecondButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.seasonButtons = seasonButtons;
    this.seasonFirstButton = seasonFirstButton;
    this.seasonSecondButton = seasonSecondButton;
  }

  /**
   * Null is allowed for every state setter.
   */
  public abstract void setButtonsState(@Nullable ButtonsState buttonsState);

  @Nullable
  public ButtonsState getButtonsState() {
    return mButtonsState;
  }

  public abstract void setEpisodesButtonsState(@Nullable EpisodesButtonsState episodesButtonsState);

  @Nullable
  public EpisodesButtonsState getEpisodesButtonsState() {
    return mEpisodesButtonsState;
  }

  public abstract void setSeasonTabPositionState(
      @Nullable SeasonTabPositionState seasonTabPositionState);

  @Nullable
  public SeasonTabPositionState getSeasonTabPositionState() {
    return mSeasonTabPositionState;
  }

  public abstract void setSeasonsState(@Nullable SeasonsState seasonsState);

  @Nullable
  public SeasonsState getSeasonsState() {
    return mSeasonsState;
  }

  /**
   * Inflates the layout and, when attachToRoot is true, adds it to root; a null root with
   * attachToRoot false leaves the view detached.
   */
  @NonNull
  public static ContentScreenSeasonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds a detached view with no parent to take layout parameters from.
   */
  @NonNull
  public static ContentScreenSeasonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking a component; it always inflates without a parent and does not
   * attach.
   */
  @Deprecated
  @NonNull
  public static ContentScreenSeasonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ContentScreenSeasonsLayoutBinding>inflateInternal(inflater, R.layout.content_screen_seasons_layout, null, false, bindingComponent);
  }

  /**
   * Deprecated overload; passes all arguments to inflateInternal with this layout's resource id.
   */
  @Deprecated
  @NonNull
  public static ContentScreenSeasonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ContentScreenSeasonsLayoutBinding>inflateInternal(inflater, R.layout.content_screen_seasons_layout, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static ContentScreenSeasonsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentScreenSeasonsLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if the binding returned for the view is not of this type.
    return (ContentScreenSeasonsLayoutBinding)bind(bindingComponent, view, R.layout.content_screen_seasons_layout);
  }
}
