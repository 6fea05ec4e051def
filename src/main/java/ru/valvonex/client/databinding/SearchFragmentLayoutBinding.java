/*
 * Binds a search screen layout whose root is a FrameLayout. It holds eleven id'd children in final
 * fields, including two RecyclerViews, the search card with its edit field and buttons, and the
 * toolbar. The static id table gives each child its slot in the array mapBindings fills. The
 * constructor casts each slot to its field type and keeps the root private. The only state is a
 * dirty flag that invalidateAll raises, executeBindings clears and hasPendingBindings reads. No
 * variables or observed fields are bound.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import ru.valvonex.client.R;
import ru.valvonex.tools.view.CustomFontEditText;
import ru.valvonex.tools.view.CustomFontTextView;

public final class SearchFragmentLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBar;
    /**
     * Typed as plain View, so any view class found at that id fits.
     */
    public final View autocompleteDivider;
    public final RecyclerView autocompleteRecyclerView;
    public final FrameLayout buttonBack;
    public final FrameLayout buttonClear;
    public final FrameLayout clickableExitArea;
    public final CustomFontTextView emptySearch;
    public final RecyclerView resultsRecyclerView;
    public final CardView searchCard;
    public final CustomFontEditText searchEdit;
    public final Toolbar toolBar;
    private final FrameLayout rootFrame;
    /**
     * All bits set, so the binding is pending from the start; the constructor then narrows the
     * flag to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Children occupy slots 1 to 11; slot 0 is the root, so the array is sized 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clickable_exit_area, 1);
        sViewsWithIds.put(R.id.text, 2);
        sViewsWithIds.put(R.id.empty_search, 3);
        sViewsWithIds.put(2131361861, 4);
        sViewsWithIds.put(2131362899, 5);
        sViewsWithIds.put(R.id.search_card, 6);
        sViewsWithIds.put(R.id.button_back, 7);
        sViewsWithIds.put(R.id.button_clear, 8);
        sViewsWithIds.put(R.id.search_edit, 9);
        sViewsWithIds.put(R.id.action_icon, 10);
        sViewsWithIds.put(R.id.autocomplete_recycler_view, 11);
    }

    private SearchFragmentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array holds the root at index 0 and one element per table entry, each filled by
        // searching the tree under root.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[4];
        this.autocompleteDivider = (View) bindings[10];
        this.autocompleteRecyclerView = (RecyclerView) bindings[11];
        this.buttonBack = (FrameLayout) bindings[7];
        this.buttonClear = (FrameLayout) bindings[8];
        this.clickableExitArea = (FrameLayout) bindings[1];
        this.emptySearch = (CustomFontTextView) bindings[3];
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the root's plain tag that bind compared, so this view will not pass that
        // comparison again.
        this.rootFrame.setTag(null);
        this.resultsRecyclerView = (RecyclerView) bindings[2];
        this.searchCard = (CardView) bindings[6];
        this.searchEdit = (CustomFontEditText) bindings[9];
        this.toolBar = (Toolbar) bindings[5];
        // Stores this binding on the root view so it can be found from the view.
        setRootTag(root);
        // Flags everything and requests the first binding pass.
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
            // Raised under the lock before the rebind request, so the pass that follows finds work
            // to clear.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings runs, and becomes true again after any
            // invalidateAll.
            return this.mDirtyFlags != 0;
        }
    }

    protected final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only resets the flag.
            this.mDirtyFlags = 0L;
        }
    }

    public static SearchFragmentLayoutBinding bind(View view, DataBindingComponent component) {
        // Only a view tagged for this layout is accepted; any other tag, or none, ends in a
        // RuntimeException naming the tag found.
        if ("layout/search_fragment_layout_0".equals(view.getTag())) {
            return new SearchFragmentLayoutBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Claims every variable id as handled without keeping any value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so this always reports no change.
        return false;
    }
}
