/*
 * Applies four state objects to the search result views through a bitmask of dirty flags. Each
 * setter sets one bit and asks for a rebind; executeBindings later takes the mask and updates only
 * the views tied to set bits. invalidateAll sets a fifth bit that reapplies everything and also
 * does one-time setup. A two-way listener writes the text typed into the input back into the query
 * state.
 */
package ru.valvonex.screensearchresult.databinding;

import androidx.annotation.Nullable;

import android.graphics.drawable.Drawable;
import android.view.View;

import ru.valvonex.models.screen.state.SearchQueryIconState;
import ru.valvonex.models.screen.state.SearchQueryState;
import ru.valvonex.client.screensimpl.search.state.SuggestVisibilityState;
import ru.valvonex.models.screen.state.NothingFoundState;
import ru.valvonex.screensearchresult.BR;

public final class SearchResultLayoutBindingImpl extends SearchResultLayoutBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Views that have ids but no bound expression go in slots 4 to 6 of the seven-slot array, after
   * the four bound views.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(ru.valvonex.screensearchresult.R.id.tab_layout, 4);
    sViewsWithIds.put(ru.valvonex.screensearchresult.R.id.viewPager, 5);
    sViewsWithIds.put(ru.valvonex.screensearchresult.R.id.search_input_frame, 6);
  }
    /**
     * Reads the current input text and stores it in searchQuery.query; when no query state is set,
     * the text is dropped.
     */
    private androidx.databinding.InverseBindingListener searchInputinputTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of searchQuery.query
            java.lang.String callbackArg_0 = ru.valvonex.uikit.input.UiKitInput.getInputText(searchInput);
            ru.valvonex.models.screen.state.SearchQueryState searchQuery = mSearchQuery;
            if (searchQuery != null) {
                searchQuery.query = ((java.lang.String) callbackArg_0);
            }
        }
    };
  /**
   * Bits: 0x1 nothing-found state, 0x2 query, 0x4 icon, 0x8 suggest visibility, 0x10 full rebind;
   * the constructor's invalidateAll replaces the initial -1 with 0x10.
   */
  private long mDirtyFlags = -1L;

  public SearchResultLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  /**
   * Slots: 0 background, 1 nothing-found block, 2 input, 3 suggest list, 4 tabs, 5 pager, 6 input
   * frame.
   */
  private SearchResultLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root,
        (android.widget.FrameLayout) bindings[0]
        , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[3]
        , (ru.valvonex.uikit.input.UiKitInput) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[1]
        , (ru.valvonex.uikit.tabs.UiKitTabLayout) bindings[4]
        , (ru.valvonex.uikit.tabs.UiKitViewPager) bindings[5]
        );
    this.background.setTag(null);
    this.recyclerSuggest.setTag(null);
    this.searchInput.setTag(null);
    this.searchNothingFound.setTag(null);
    // Links the root view to this binding for later lookup.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Every mask below includes 0x10, so this single bit makes every block in executeBindings
        // run.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void setNothingFoundState(NothingFoundState NothingFoundState) {
    // The setters only mark a bit; views change later, in executeBindings.
    this.mNothingFoundState = NothingFoundState;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.NothingFoundState);
    super.requestRebind();
  }
  @Override
  public final void setSearchQuery(SearchQueryState SearchQuery) {
    this.mSearchQuery = SearchQuery;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.SearchQuery);
    super.requestRebind();
  }
  @Override
  public final void setSearchQueryIcon(SearchQueryIconState SearchQueryIcon) {
    this.mSearchQueryIcon = SearchQueryIcon;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.SearchQueryIcon);
    super.requestRebind();
  }
  @Override
  public final void setSuggestVisibility(SuggestVisibilityState SuggestVisibility) {
    this.mSuggestVisibility = SuggestVisibility;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.SuggestVisibility);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    // The mask is copied and cleared under the lock, so a setter called during binding sets a
    // fresh bit for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ru.valvonex.models.screen.state.NothingFoundState nothingFoundState = mNothingFoundState;
    ru.valvonex.models.screen.state.SearchQueryState searchQuery = mSearchQuery;
    ru.valvonex.models.screen.state.SearchQueryIconState searchQueryIcon = mSearchQueryIcon;
    ru.valvonex.client.screensimpl.search.state.SuggestVisibilityState suggestVisibility = mSuggestVisibility;
    int searchNothingFoundVisibility = 0;
    java.lang.String searchQueryQuery = null;
    Drawable searchQueryIconIcon = null;
    int recyclerSuggestVisibility = 0;

    // Example: after only setNothingFoundState, the flags are 0x1, and 0x1 & 0x11 = 0x1, so only
    // this block and the matching setVisibility below run.
    if ((dirtyFlags & 0x11L) != 0) {
        // A null state, or visible set to false, gives GONE.
        boolean nothingFoundStateVisible = nothingFoundState != null && nothingFoundState.visible;
        searchNothingFoundVisibility = nothingFoundStateVisible ? View.VISIBLE : View.GONE;
    }

    if ((dirtyFlags & 0x12L) != 0) {
        // With no query state, searchQueryQuery stays null and null is passed to setInputText.
        if (searchQuery != null) {
            searchQueryQuery = searchQuery.query;
        }
    }

    if ((dirtyFlags & 0x14L) != 0) {
        if (searchQueryIcon != null) {
            searchQueryIconIcon = searchQueryIcon.icon;
        }
    }

    if ((dirtyFlags & 0x18L) != 0) {
        boolean suggestVisibilityIsVisible = suggestVisibility != null && suggestVisibility.isVisible;
        recyclerSuggestVisibility = suggestVisibilityIsVisible ? View.VISIBLE : View.GONE;
    }
    // 0x10 is only set by invalidateAll: one-time setup of the root padding and the input listener
    if ((dirtyFlags & 0x10L) != 0) {
        ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopPaddingWithExtra(this.background, 0f);
        ru.valvonex.uikit.input.UiKitInput.setListener(this.searchInput, searchInputinputTextAttrChanged);
    }
    // Each view is written only when its bit is set, using a value computed above under the same
    // mask.
    if ((dirtyFlags & 0x18L) != 0) {
        this.recyclerSuggest.setVisibility(recyclerSuggestVisibility);
    }
    if ((dirtyFlags & 0x14L) != 0) {
        this.searchInput.setIconSrc(searchQueryIconIcon);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        this.searchInput.setInputText(searchQueryQuery);
    }
    if ((dirtyFlags & 0x11L) != 0) {
        this.searchNothingFound.setVisibility(searchNothingFoundVisibility);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change is ever reported.
    return false;
  }
}
