/*
 * Declares the view references and bindable state of the search screen layout: a background frame,
 * default and suggestion recycler lists, the search input and its frame, plus three nullable state
 * holders for the query text, the input icon and suggestion visibility. Subclasses set the final
 * view fields once through the constructor and must implement the three setters, which store the
 * state and schedule a rebind.
 */
package ru.valvonex.screensearch.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ru.valvonex.models.screen.state.SearchQueryIconState;
import ru.valvonex.models.screen.state.SearchQueryState;
import ru.valvonex.client.screensimpl.search.state.SuggestVisibilityState;
import ru.valvonex.uikit.input.UiKitInput;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class SearchLayoutBinding extends ViewDataBinding {
  @Nullable
    protected SearchQueryState mSearchQuery;
  @Nullable
    protected SearchQueryIconState mSearchQueryIcon;
  @Nullable
    protected SuggestVisibilityState mSuggestVisibility;
  @NonNull
    public final FrameLayout background;
  @NonNull
    public final UiKitRecyclerView recyclerDefault;
  @NonNull
    public final UiKitRecyclerView recyclerSuggest;
  @NonNull
    public final UiKitInput searchInput;
  @NonNull
    public final LinearLayout searchInputFrame;
  protected SearchLayoutBinding(Object _bindingComponent, View _root,
      FrameLayout background, UiKitRecyclerView recyclerDefault, UiKitRecyclerView recyclerSuggest,
      UiKitInput searchInput, LinearLayout searchInputFrame) {
    // The zero tells the base binding that no observable local fields are tracked, which is why
    // the implementation's onFieldChange reports nothing.
    super(_bindingComponent, _root, 0);
    this.background = background;
    this.recyclerDefault = recyclerDefault;
    this.recyclerSuggest = recyclerSuggest;
    this.searchInput = searchInput;
    this.searchInputFrame = searchInputFrame;
  }
  public abstract void setSearchQuery(@Nullable SearchQueryState SearchQuery);
  public abstract void setSearchQueryIcon(@Nullable SearchQueryIconState SearchQueryIcon);
  public abstract void setSuggestVisibility(@Nullable SuggestVisibilityState SuggestVisibility);
}
