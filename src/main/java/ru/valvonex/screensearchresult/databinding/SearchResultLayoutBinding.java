/*
 * Declares the base binding for the search result screen layout. Subclasses hold four state
 * objects and expose seven views as public final fields. The constructor only receives the views,
 * and each abstract setter stores a state object and schedules a rebind in the subclass.
 */
package ru.valvonex.screensearchresult.databinding;

import android.view.View;

import ru.valvonex.models.screen.state.SearchQueryIconState;
import ru.valvonex.models.screen.state.SearchQueryState;
import ru.valvonex.client.screensimpl.search.state.SuggestVisibilityState;
import ru.valvonex.models.screen.state.NothingFoundState;

public abstract class SearchResultLayoutBinding extends androidx.databinding.ViewDataBinding {
  /**
   * State objects are kept in protected fields so that the subclass's executeBindings can read
   * them when it applies changes to the views.
   */
  protected NothingFoundState mNothingFoundState;
  protected SearchQueryState mSearchQuery;
  protected SearchQueryIconState mSearchQueryIcon;
  protected SuggestVisibilityState mSuggestVisibility;
  /**
   * The view fields are assigned once in the constructor, from the slots of the array that the
   * subclass maps.
   */
  public final android.widget.FrameLayout background;
  public final ru.valvonex.uikit.recycler.UiKitRecyclerView recyclerSuggest;
  public final ru.valvonex.uikit.input.UiKitInput searchInput;
  public final android.widget.LinearLayout searchInputFrame;
  public final android.widget.LinearLayout searchNothingFound;
  public final ru.valvonex.uikit.tabs.UiKitTabLayout tabLayout;
  public final ru.valvonex.uikit.tabs.UiKitViewPager viewPager;

  protected SearchResultLayoutBinding(Object _bindingComponent, View _root,
      android.widget.FrameLayout background, ru.valvonex.uikit.recycler.UiKitRecyclerView recyclerSuggest,
      ru.valvonex.uikit.input.UiKitInput searchInput, android.widget.LinearLayout searchInputFrame,
      android.widget.LinearLayout searchNothingFound,
      ru.valvonex.uikit.tabs.UiKitTabLayout tabLayout, ru.valvonex.uikit.tabs.UiKitViewPager viewPager) {
    // The last argument is ViewDataBinding's count of local observable fields, and 0 means no
    // observable field is tracked.
    super(_bindingComponent, _root, 0);
    this.background = background;
    this.recyclerSuggest = recyclerSuggest;
    this.searchInput = searchInput;
    this.searchInputFrame = searchInputFrame;
    this.searchNothingFound = searchNothingFound;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
  /**
   * Each setter takes a possibly null state, and the subclass treats null as hidden or empty.
   */
  public abstract void setNothingFoundState(NothingFoundState NothingFoundState);
  public abstract void setSearchQuery(SearchQueryState SearchQuery);
  public abstract void setSearchQueryIcon(SearchQueryIconState SearchQueryIcon);
  public abstract void setSuggestVisibility(SuggestVisibilityState SuggestVisibility);
}
