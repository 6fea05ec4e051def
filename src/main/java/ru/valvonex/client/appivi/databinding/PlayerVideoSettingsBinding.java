/*
 * Abstract holder for the settings panel views: background and gradient FrameLayouts, a close
 * button, a grid, and a tab layout with a view pager. A subclass resolves the views and this
 * constructor copies them into final fields; the parent panel binding exposes this binding as
 * videoPanelQuality.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.tabs.UiKitTabLayout;
import ru.valvonex.uikit.tabs.UiKitViewPager;

public abstract class PlayerVideoSettingsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout background;

  @NonNull
  public final FrameLayout backgroundView;

  @NonNull
  public final UiKitSimpleControlButton close;

  @NonNull
  public final FrameLayout gradientView;

  @NonNull
  public final UiKitGridLayout grid;

  @NonNull
  public final UiKitViewPager pager;

  @NonNull
  public final UiKitTabLayout tabs;

  /**
   * Parameters are in field name order, and the three FrameLayout ones (background,
   * backgroundView, gradientView) share a type, so passing them in the wrong order would compile
   * without error.
   */
  public PlayerVideoSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout background, FrameLayout backgroundView, UiKitSimpleControlButton close,
      FrameLayout gradientView, UiKitGridLayout grid, UiKitViewPager pager,
      UiKitTabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.backgroundView = backgroundView;
    this.close = close;
    this.gradientView = gradientView;
    this.grid = grid;
    this.pager = pager;
    this.tabs = tabs;
  }
}
