/*
 * Shows quick-filter buttons as a loadable list, using the filter stub while loading and
 * FILTER_ITEM for content. The delegate sets each FilterItemState on a PagesFilterItemBinding and
 * offers the filter view as the view to disable.
 */
package ru.valvonex.client.screensimpl.main.adapters;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import ru.valvonex.client.screens.adapter.BaseLoadableAdapter;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.client.viewmodel.RecyclerViewType;
import ru.valvonex.models.screen.state.FilterItemState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.screen.databinding.PagesFilterItemBinding;

/**
 * Кнопки быстрых фильтров
 */

public final class FilterAdapter extends BaseLoadableAdapter<PagesFilterItemBinding, FilterItemState> {

    public FilterAdapter(int contentId) {
        super(contentId, new MainScreenFilterDelegate());
    }

    @Override
    public RecyclerViewType getStubViewType() {
        return RecyclerViewTypeImpl.STUB_FILTER_NO_ANIM;
    }

    @Override
    public RecyclerViewType getContentViewType() {
        return RecyclerViewTypeImpl.FILTER_ITEM;
    }

    private static final class MainScreenFilterDelegate implements ItemHolder.BindingDelegate {
        @Override
        public void applyState(ViewDataBinding binding, ScreenState screenState) {
            ((PagesFilterItemBinding)binding).setState((FilterItemState)screenState);
        }

        @Override
        public View provideViewToDisable(ViewDataBinding binding) {
            return ((PagesFilterItemBinding)binding).filter;
        }

        /**
         * Returns null rather than an ImageView, so unlike the poster-based adapters this delegate
         * offers nothing to clear, and whatever calls it receives null.
         */
        @Override
        public ImageView provideViewToClear(ViewDataBinding binding) {
            return null;
        }
    }
}
