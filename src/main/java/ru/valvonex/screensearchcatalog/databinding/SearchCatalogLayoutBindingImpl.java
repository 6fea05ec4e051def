/*
 * Concrete binding for the search catalog layout. It collects the view tree into a 12-slot array:
 * slots 0 to 5 are views carrying binding tags, and slots 6 to 11 are views found by id through
 * sViewsWithIds. Changes to the three state variables are tracked as bits in mDirtyFlags. Each
 * setter sets its bit and requests a rebind. executeBindings takes a snapshot of the mask, clears
 * it, and pushes only the affected values: focus sets cancel's visibility, query sets the input
 * text, and icon sets the input's button icon. Bit 0x8 (full pass) also applies one-time status
 * bar padding and margins.
 */
package ru.valvonex.screensearchcatalog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screensearchcatalog.BR;
import ru.valvonex.screensearchcatalog.R;

public class SearchCatalogLayoutBindingImpl extends SearchCatalogLayoutBinding {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their fixed slots in the bindings array; these views are located by id
     * rather than by binding tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list_top_space, 6);
        sViewsWithIds.put(R.id.pager, 7);
        sViewsWithIds.put(R.id.tabs, 8);
        sViewsWithIds.put(R.id.content_overlay, 9);
        sViewsWithIds.put(R.id.recycler_suggest, 10);
        sViewsWithIds.put(R.id.show_all_results, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    /**
     * Slot 5 of the bindings array, held only by this class; on a full pass it gets a status-bar
     * top margin plus the search_input_text_height dimension.
     */
    @NonNull
    public final android.widget.FrameLayout mboundView5;

    /**
     * mapBindings walks root and fills an array of 12 slots, using sViewsWithIds for slots 6 to
     * 11.
     */
    public SearchCatalogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SearchCatalogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable fields are watched, so only the setters trigger
        // rebinds. Array slots map, for example, 2 to blurerContainer, 3 to searchInput and 4 to
        // cancel.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (ru.valvonex.uikit.UiKitButton) bindings[4]
            , (android.view.View) bindings[9]
            , (android.widget.Space) bindings[6]
            , (ru.valvonex.uikit.tabs.UiKitViewPager) bindings[7]
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[10]
            , (ru.valvonex.uikit.input.UiKitInput) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (ru.valvonex.uikit.tabs.UiKitTabs) bindings[8]
            );
        // The tags used to locate bound views are cleared after mapping.
        this.blurerContainer.setTag(null);
        this.cancel.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.searchInput.setTag(null);
        // Records this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Sets the full-pass bit, so the first executeBindings applies every value and the status
        // bar offsets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: this drops any single-variable bits, which is
                // harmless because each mask checked later (0x9, 0xa, 0xc) includes 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; there are no child bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR id. An unknown id returns false and changes nothing; a value of the
     * wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.focusState == variableId) {
            setFocusState((ru.valvonex.models.screen.state.SearchFocusState) variable);
        }
        else if (BR.queryState == variableId) {
            setQueryState((ru.valvonex.models.screen.state.SearchQueryState) variable);
        }
        else if (BR.iconState == variableId) {
            setIconState((ru.valvonex.models.screen.state.SearchQueryIconState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFocusState(@Nullable ru.valvonex.models.screen.state.SearchFocusState FocusState) {
        this.mFocusState = FocusState;
        synchronized(this) {
            // Bit 0x1 marks focus as dirty; notifyPropertyChanged then informs listeners on this
            // binding before the rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.focusState);
        super.requestRebind();
    }
    public void setQueryState(@Nullable ru.valvonex.models.screen.state.SearchQueryState QueryState) {
        this.mQueryState = QueryState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.queryState);
        super.requestRebind();
    }
    public void setIconState(@Nullable ru.valvonex.models.screen.state.SearchQueryIconState IconState) {
        this.mIconState = IconState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.iconState);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so nothing reaches here that should cause a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a setter that runs during this
            // pass sets its bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valvonex.models.screen.state.SearchFocusState focusState = mFocusState;
        ru.valvonex.models.screen.state.SearchQueryState queryState = mQueryState;
        ru.valvonex.models.screen.state.SearchQueryIconState iconState = mIconState;

        boolean focusStateIsInFocus = false;
        int viewVISIBLEViewGONE = 0;
        java.lang.String queryStatequery = null;
        int iconStateiconRes = 0;

        // 0x9 is focus (0x1) or full pass (0x8). A null focusState leaves isInFocus false, so the
        // result is GONE.
        if ((dirtyFlags & 0x9L) != 0) {

                if (focusState != null) {
                    // read focusState.isInFocus
                    focusStateIsInFocus = focusState.isInFocus;
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(focusStateIsInFocus) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read focusState.isInFocus ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE = ((focusStateIsInFocus) ? (View.VISIBLE) : (View.GONE));
        }
        // 0xa is query (0x2) or full pass; a null queryState passes null text on to setInputText.
        if ((dirtyFlags & 0xaL) != 0) {

                if (queryState != null) {
                    // read queryState.query
                    queryStatequery = queryState.query;
                }
        }
        // 0xc is icon (0x4) or full pass; a null iconState passes resource 0 to setButtonIconSrc.
        if ((dirtyFlags & 0xcL) != 0) {

                if (iconState != null) {
                    // read iconState.iconRes
                    iconStateiconRes = iconState.iconRes;
                }
        }

        // Runs only after construction or invalidateAll. blurerContainer gets status bar padding
        // with extra 0, mboundView1 a margin with extra 0, and mboundView5 a margin with the input
        // height as extra.
        if ((dirtyFlags & 0x8L) != 0) {

            ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopPaddingWithExtra(this.blurerContainer, 0f);
            ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopMarginWithExtra(this.mboundView1, 0.0);
            // read @dimen/search_input_text_height
            ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopMarginWithExtra(this.mboundView5, this.mboundView5.getResources().getDimension(R.dimen.search_input_text_height));
        }
        // Example: setFocusState with isInFocus true makes the mask 0x1, and 0x1 & 0x9 is nonzero,
        // so cancel becomes VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {

            this.cancel.setVisibility(viewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.searchInput.setButtonIconSrc(iconStateiconRes);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.searchInput.setInputText(queryStatequery);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): focusState
        flag 1 (0x2L): queryState
        flag 2 (0x4L): iconState
        flag 3 (0x8L): null
        flag 4 (0x10L): focusState.isInFocus ? View.VISIBLE : View.GONE
        flag 5 (0x20L): focusState.isInFocus ? View.VISIBLE : View.GONE
    flag mapping end*/
}
