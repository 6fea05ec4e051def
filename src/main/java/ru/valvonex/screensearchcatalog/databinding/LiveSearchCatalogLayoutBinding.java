/*
 * Declares the views of the live search catalog layout and the three state objects that drive it.
 * LiveSearchCatalogLayoutBindingImpl fills these fields and implements the setters. The view
 * fields are assigned once in the constructor. mIconState, mTitleState and mInputState hold the
 * latest values passed to the setters and are read on each rebind.
 */
package ru.valvonex.screensearchcatalog.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.valvonex.models.screen.state.SearchInputState;
import ru.valvonex.models.screen.state.SearchQueryIconState;
import ru.valvonex.models.screen.state.TitleState;
import ru.valvonex.uikit.UiKitControlButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.input.UiKitInput;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.tabs.UiKitTabs;
import ru.valvonex.uikit.tabs.UiKitViewPager;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public abstract class LiveSearchCatalogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout blurerContainer;

  @NonNull
  public final UiKitRecyclerView carousel;

  @NonNull
  public final View contentOverlay;

  @NonNull
  public final UiKitControlButton filters;

  @NonNull
  public final RelativeLayout inputLayout;

  @NonNull
  public final CoordinatorLayout liveSearchContainer;

  @NonNull
  public final UiKitViewPager pager;

  @NonNull
  public final UiKitRecyclerView recyclerLiveSearchHorizontal;

  @NonNull
  public final UiKitRecyclerView recyclerRecommendsHorizontal;

  @NonNull
  public final UiKitInput searchInput;

  @NonNull
  public final UiKitTabs tabs;

  @NonNull
  public final AppBarLayout tabsAppBar;

  @NonNull
  public final UiKitTextView title;

  @NonNull
  public final UiKitToolbar toolbar;

  /**
   * Holds the icon state last given to setIconState; on rebind its iconRes becomes the search
   * input's button icon, or 0 when it is null.
   */
  public SearchQueryIconState mIconState;

  /**
   * Supplies the text and gravity of the title view; a null state sets both to null.
   */
  public TitleState mTitleState;

  /**
   * Drives the search input's placeholder, type, style and icon type. Through isLiveSearchEnabled
   * it also decides whether the input row shows or the tabs app bar and toolbar show.
   */
  public SearchInputState mInputState;
  public final FrameLayout carouselContainer;

  public final FrameLayout searchResultsContainer;

  public final UiKitTextView subtitle;

  /**
   * The subclass passes the views in the order it pulls them from its bindings array, and each is
   * stored in the field of the same name. _localFieldCount goes straight to ViewDataBinding.
   */
  public LiveSearchCatalogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout blurerContainer, UiKitRecyclerView carousel,
      FrameLayout carouselContainer, View contentOverlay, UiKitControlButton filters,
      RelativeLayout inputLayout, CoordinatorLayout liveSearchContainer, UiKitViewPager pager,
      UiKitRecyclerView recyclerLiveSearchHorizontal, UiKitRecyclerView recyclerRecommendsHorizontal,
      UiKitInput searchInput, FrameLayout searchResultsContainer, UiKitTabs tabs,
      AppBarLayout tabsAppBar, UiKitTextView subtitle, UiKitTextView title, UiKitToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselContainer = carouselContainer;
    this.searchResultsContainer = searchResultsContainer;
    this.subtitle = subtitle;
    this.appBar = appBar;
    this.blurerContainer = blurerContainer;
    this.carousel = carousel;
    this.contentOverlay = contentOverlay;
    this.filters = filters;
    this.inputLayout = inputLayout;
    this.liveSearchContainer = liveSearchContainer;
    this.pager = pager;
    this.recyclerLiveSearchHorizontal = recyclerLiveSearchHorizontal;
    this.recyclerRecommendsHorizontal = recyclerRecommendsHorizontal;
    this.searchInput = searchInput;
    this.tabs = tabs;
    this.tabsAppBar = tabsAppBar;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Each setter stores its value and schedules a rebind in the subclass. A null value is allowed
   * and rebinds the views with default values.
   */
  public abstract void setIconState(@Nullable SearchQueryIconState iconState);

  public abstract void setTitleState(@Nullable TitleState titleState);

  public abstract void setInputState(@Nullable SearchInputState inputState);
}
