/*
 * Declares the preset screen's view references (app bar, coordinator root, stub list, tabs,
 * toolbar and pager) together with one nullable SearchPresetState that subclasses store through
 * setState and render on rebind. The final fields are set once by the constructor, and the zero
 * passed to the base binding means no observable fields are tracked.
 */
package ru.valvonex.screensearchpreset.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.view.View;

import ru.valvonex.models.screen.state.SearchPresetState;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.tabs.UiKitTabLayout;
import ru.valvonex.uikit.tabs.UiKitViewPager;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public abstract class PresetScreenLayoutBinding extends ViewDataBinding {
  @NonNull
    public final AppBarLayout appBar;
  @NonNull
    public final CoordinatorLayout personScreen;
  @NonNull
    public final UiKitRecyclerView stubs;
  @NonNull
    public final UiKitTabLayout tabLayout;
  @NonNull
    public final UiKitToolbar toolbar;
  @NonNull
    public final UiKitViewPager viewPager;
  /**
   * Protected so the implementation's executeBindings can read it. Null is allowed and renders as
   * an unloaded screen with no title.
   */
  @Nullable
    protected SearchPresetState mState;
  protected PresetScreenLayoutBinding(Object _bindingComponent, View _root, AppBarLayout appBar,
      CoordinatorLayout personScreen, UiKitRecyclerView stubs, UiKitTabLayout tabLayout,
      UiKitToolbar toolbar, UiKitViewPager viewPager) {
    super(_bindingComponent, _root, 0);
    this.appBar = appBar;
    this.personScreen = personScreen;
    this.stubs = stubs;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }
  public abstract void setState(@Nullable SearchPresetState State);
}
