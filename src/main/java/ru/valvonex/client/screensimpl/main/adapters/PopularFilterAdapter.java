/*
 * Lists popular filters on a functional adapter base, which adds a third view type beside the stub
 * and content types. isFunctionalItem marks entries whose isTuneFiltersItem flag is set, and
 * getFunctionalViewType supplies PAGES_FILTER_TUNE_ITEM for them. Ordinary entries use FILTER_ITEM
 * with the filter stub while loading. The delegate binds FilterItemState into
 * PagesFilterItemBinding and offers the filter view to disable.
 */
package ru.valvonex.client.screensimpl.main.adapters;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import ru.valvonex.client.screens.adapter.BaseFunctionalAdapter;
import ru.valvonex.client.screens.adapter.BaseLoadableAdapter;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.client.viewmodel.RecyclerViewType;
import ru.valvonex.models.screen.state.FilterItemState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.screen.databinding.PagesFilterItemBinding;
import ru.valvonex.utils.ArrayUtils;

/**
 * Популярные фильтры; функциональный элемент - кнопка подбора фильтров.
 */
public final class PopularFilterAdapter extends BaseFunctionalAdapter<PagesFilterItemBinding, FilterItemState> {

    public PopularFilterAdapter(int contentId) {
        super(contentId, new MainScreenPopularFilterDelegate());
    }

    @Override
    public RecyclerViewType getStubViewType() {
        return RecyclerViewTypeImpl.STUB_FILTER_NO_ANIM;
    }

    @Override
    public RecyclerViewType getContentViewType() {
        return RecyclerViewTypeImpl.FILTER_ITEM;
    }

    @Override
    public RecyclerViewType getFunctionalViewType() {
        return RecyclerViewTypeImpl.PAGES_FILTER_TUNE_ITEM;
    }

    /**
     * The && short-circuits, so items[position] is read only once ArrayUtils.inRange passes, and a
     * position that fails the check yields false without indexing. Example: if only the first of
     * four items has isTuneFiltersItem set, position 0 returns true and positions 1 to 3 return
     * false.
     */
    @Override
    public boolean isFunctionalItem(FilterItemState[] items, int position) {
        return ArrayUtils.inRange(items, position) && items[position].isTuneFiltersItem;
    }

    private static final class MainScreenPopularFilterDelegate implements BaseLoadableAdapter.ItemHolder.BindingDelegate {
        @Override
        public void applyState(ViewDataBinding binding, ScreenState screenState) {
            ((PagesFilterItemBinding)binding).setState((FilterItemState)screenState);
        }

        @Override
        public View provideViewToDisable(ViewDataBinding binding) {
            return ((PagesFilterItemBinding)binding).filter;
        }

        /**
         * Returns null rather than an ImageView, so this delegate offers nothing to clear, and
         * whatever calls it receives null.
         */
        @Override
        public ImageView provideViewToClear(ViewDataBinding binding) {
            return null;
        }
    }
}
