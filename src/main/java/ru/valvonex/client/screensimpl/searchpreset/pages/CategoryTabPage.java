/*
 * A tab page for one category of the search preset screen. It uses the category layout, takes that
 * layout's posters view as its recycler and gives the recycler a CategoryAdapter. The page's
 * recyclerPositionInContainer becomes the adapter's category position, which ends up in every
 * PosterClickEvent raised from this page's posters.
 */
package ru.valvonex.client.screensimpl.searchpreset.pages;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.pages.TitledRecyclerTabPage;
import ru.valvonex.client.screensimpl.searchpreset.adapters.CategoryAdapter;
import ru.valvonex.models.screen.state.CategoryState;
import ru.valvonex.models.screen.state.TabScreenState;
import ru.valvonex.screensearchpreset.R;
import ru.valvonex.screensearchpreset.databinding.SearchPresetCategoryLayoutBinding;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public final class CategoryTabPage extends TitledRecyclerTabPage {

    /**
     * The state is bound into the page's own mLayoutBinding, and tabState must be a CategoryState
     * or the cast throws.
     */
    @Override
    public final void applyTabState(ViewDataBinding tabLayoutBinding, TabScreenState tabState) {
        final CategoryState state = (CategoryState) tabState;
        final SearchPresetCategoryLayoutBinding binding = (SearchPresetCategoryLayoutBinding) mLayoutBinding;
        binding.setState(state);
    }

    public CategoryTabPage(Context context, CategoryState state, BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider, int recyclerPositionInContainer) {
        super(context, state, autoSubscriptionProvider, recyclerPositionInContainer);
    }

    /**
     * The recycler position passed in becomes the adapter's category position, which each
     * PosterHolder copies into its click events.
     */
    @Override
    public final RecyclerView.Adapter createAdapter(BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider, int recyclerPositionInContainer) {
        return new CategoryAdapter(autoSubscriptionProvider, recyclerPositionInContainer);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.search_preset_category_layout;
    }

    /**
     * Needs mLayoutBinding to be already inflated from getLayoutId's layout, or this dereference
     * fails.
     */
    @Override
    public final UiKitRecyclerView provideRecyclerView() {
        return ((SearchPresetCategoryLayoutBinding) mLayoutBinding).posters;
    }
}
