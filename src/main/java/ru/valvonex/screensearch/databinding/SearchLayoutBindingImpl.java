/*
 * Keeps the search layout's views in step with three state objects and feeds typed text back into
 * the query state. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears the bits under the lock and refreshes only the
 * views whose inputs changed. The first pass, and any pass after invalidateAll, also applies
 * status bar padding and attaches the input listener, whose callback writes the current text into
 * mSearchQuery.query.
 */
package ru.valvonex.screensearch.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.models.screen.state.SearchQueryIconState;
import ru.valvonex.models.screen.state.SearchQueryState;
import ru.valvonex.client.screensimpl.search.state.SuggestVisibilityState;
import ru.valvonex.screensearch.BR;
import ru.valvonex.screensearch.R;
import ru.valvonex.uikit.input.UiKitInput;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public final class SearchLayoutBindingImpl extends SearchLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two views without a binding expression are located by id, landing at slots 3
        // and 4 of the five-slot array; the other slots are located through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_default, 3);
        sViewsWithIds.put(R.id.search_input_frame, 4);
    }
    /**
     * Runs when the input text changes: it reads the text from the widget and copies it into the
     * current query state, so the state follows the field without a setter call. If no query state
     * is set, the text is dropped.
     */
    private InverseBindingListener searchInputinputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of SearchQuery.query
            //         is SearchQuery.query = (java.lang.String) callbackArg_0
            String callbackArg_0 = UiKitInput.getInputText(searchInput);
            // localize variables for thread safety
            // SearchQuery
            SearchQueryState SearchQuery = mSearchQuery;
            // SearchQuery != null
            boolean SearchQueryJavaLangObjectNull = false;

            SearchQueryJavaLangObjectNull = ((SearchQuery) != (null));
            if (SearchQueryJavaLangObjectNull) {
                SearchQuery.query = (String)(callbackArg_0);
            }
        }
    };
    // state variables
    private long mDirtyFlags = -1L;

    private SearchLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FrameLayout) bindings[0]
            , (UiKitRecyclerView) bindings[3]
            , (UiKitRecyclerView) bindings[2]
            , (UiKitInput) bindings[1]
            , (LinearLayout) bindings[4]
            );
        // Clears the tags these views were found by during mapping.
        this.background.setTag(null);
        this.recyclerSuggest.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public SearchLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them: 0x8 alone is enough because every mask
                // tested in executeBindings includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSearchQuery(@Nullable SearchQueryState SearchQuery) {
        this.mSearchQuery = SearchQuery;
        synchronized(this) {
            // Each setter sets only its own bit, so the next pass refreshes only the views tied to
            // that variable.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.SearchQuery);
        super.requestRebind();
    }
    @Override
    public void setSearchQueryIcon(@Nullable SearchQueryIconState SearchQueryIcon) {
        this.mSearchQueryIcon = SearchQueryIcon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.SearchQueryIcon);
        super.requestRebind();
    }
    @Override
    public void setSuggestVisibility(@Nullable SuggestVisibilityState SuggestVisibility) {
        this.mSuggestVisibility = SuggestVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.SuggestVisibility);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during the pass marks
            // new work for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // SuggestVisibility.isVisible
        boolean suggestVisibilityIsVisible = false;
        // SearchQuery.query
        java.lang.String searchQueryQuery = null;
        // SearchQueryIcon
        SearchQueryIconState searchQueryIcon = mSearchQueryIcon;
        // SearchQuery
        SearchQueryState searchQuery = mSearchQuery;
        // SearchQueryIcon != null
        boolean searchQueryIconJavaLangObjectNull = false;
        // SearchQueryIcon.icon
        Drawable searchQueryIconIcon = null;
        int suggestVisibilityIsVisibleViewVISIBLEViewGONE = 0;
        // SuggestVisibility != null
        boolean suggestVisibilityJavaLangObjectNull = false;
        // SuggestVisibility
        SuggestVisibilityState suggestVisibility = mSuggestVisibility;
        // SearchQuery != null
        boolean searchQueryJavaLangObjectNull = false;

        // Example: after setSearchQuery alone the flags are 0x1. Since 0x1 & 0x9 is nonzero, the
        // query is read here, while 0x1 & 0xa and 0x1 & 0xc are zero, so the icon and visibility
        // steps are skipped.
        if ((dirtyFlags & 0x9L) != 0) {
            searchQueryJavaLangObjectNull = ((searchQuery) != (null));
            if (searchQueryJavaLangObjectNull) {
                searchQueryQuery = searchQuery.query;
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            searchQueryIconJavaLangObjectNull = ((searchQueryIcon) != (null));
            if (searchQueryIconJavaLangObjectNull) {
                searchQueryIconIcon = searchQueryIcon.icon;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            suggestVisibilityJavaLangObjectNull = ((suggestVisibility) != (null));
            // A null visibility state leaves isVisible false, which hides the suggestion list.
            if (suggestVisibilityJavaLangObjectNull) {
                suggestVisibilityIsVisible = suggestVisibility.isVisible;
            }
            if(suggestVisibilityIsVisible) {
                    // These higher bits are set only on the local copy and record which branch of
                    // the visibility choice was taken.
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            // read SuggestVisibility.isVisible ? View.VISIBLE : View.GONE
            suggestVisibilityIsVisibleViewVISIBLEViewGONE = ((suggestVisibilityIsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // Applied only on a full rebind, because these calls set up the padding and the text
            // listener once instead of reacting to any state.
            ViewBindings.addStatusBarTopPaddingWithExtra(this.background, 0f);
            UiKitInput.setListener(this.searchInput, searchInputinputTextAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.recyclerSuggest.setVisibility(suggestVisibilityIsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.searchInput.setIconSrc(searchQueryIconIcon);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // With no query state, null is passed to the input.
            this.searchInput.setInputText(searchQueryQuery);
        }
    }

    /**
     * Returns false for every id, including those of this layout's three variables, so those can
     * be set only through the typed setters.
     */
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
