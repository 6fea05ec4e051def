/*
 * Exposes the sport screen's list and a state field that the implementation's setState fills.
 */
package ru.valvonex.screensport.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.PagesScreenState;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

/**
 * Binding of sport_screen_layout, which SportScreen inflates: list.
 */
public abstract class SportScreenLayoutBinding extends ViewDataBinding {
  public final UiKitRecyclerView list;

  /**
   * Holds the last value passed to setState; null until then.
   */
  @Nullable
  public PagesScreenState mState;

  public SportScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitRecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  public abstract void setState(@Nullable PagesScreenState state);
}
