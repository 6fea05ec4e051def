/*
 * Shows genre buttons on the main screen as a loadable list, reusing the filter stub while loading
 * and GENRE_ITEM for content. The delegate binds GenreItemState through setItem rather than
 * setState, and offers the genre view as the view to disable.
 */
package ru.valvonex.client.screensimpl.main.adapters;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import ru.valvonex.client.screens.adapter.BaseLoadableAdapter;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.client.viewmodel.RecyclerViewType;
import ru.valvonex.models.screen.state.GenreItemState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.screen.databinding.PagesGenreItemBinding;

/**
 * Кнопки жанров на главном экране.
 */

public final class GenresAdapter extends BaseLoadableAdapter<PagesGenreItemBinding, GenreItemState> {

    public GenresAdapter(int contentId) {
        super(contentId, new MainScreenGenresDelegate());
    }

    @Override
    public RecyclerViewType getStubViewType() {
        return RecyclerViewTypeImpl.STUB_FILTER_NO_ANIM;
    }

    @Override
    public RecyclerViewType getContentViewType() {
        return RecyclerViewTypeImpl.GENRE_ITEM;
    }

    private static final class MainScreenGenresDelegate implements ItemHolder.BindingDelegate {
        @Override
        public void applyState(ViewDataBinding binding, ScreenState screenState) {
            ((PagesGenreItemBinding)binding).setItem((GenreItemState)screenState);
        }

        @Override
        public View provideViewToDisable(ViewDataBinding binding) {
            return ((PagesGenreItemBinding)binding).genre;
        }

        /**
         * Returns null instead of an ImageView, so this delegate offers nothing to clear, and
         * whatever calls it receives null.
         */
        @Override
        public ImageView provideViewToClear(ViewDataBinding binding) {
            return null;
        }
    }
}
