/*
 * Shows persons on the main page as a loadable list of PersonItemState entries, using the square
 * slim poster stub while loading and PERSON_ITEM for content. The nested delegate sets each state
 * on a PagesPersonItemBinding and returns the poster wrapper and its ImageView for disabling and
 * clearing.
 */
package ru.valvonex.client.screensimpl.main.adapters;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import ru.valvonex.client.screens.adapter.BaseLoadableAdapter;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.client.viewmodel.RecyclerViewType;
import ru.valvonex.models.screen.state.PersonItemState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.screen.databinding.PagesPersonItemBinding;

/**
 * Персоны на главной странице, отображаются квадратными постерами
 */


public final class PersonAdapter extends BaseLoadableAdapter<PagesPersonItemBinding, PersonItemState> {


    public PersonAdapter(int contentId) {
        super(contentId, new MainScreenPersonDelegate());
    }

    @Override
    public RecyclerViewType getStubViewType() {
        return RecyclerViewTypeImpl.STUB_SLIM_POSTER_SQUARE;
    }

    @Override
    public RecyclerViewType getContentViewType() {
        return RecyclerViewTypeImpl.PERSON_ITEM;
    }

    /**
     * Holds no fields, so a single instance can be shared. Its casts throw ClassCastException for
     * any binding other than PagesPersonItemBinding or any state other than PersonItemState.
     */
    private static final class MainScreenPersonDelegate implements ItemHolder.BindingDelegate {
        @Override
        public void applyState(ViewDataBinding binding, ScreenState screenState) {
            ((PagesPersonItemBinding)binding).setState((PersonItemState)screenState);
        }

        @Override
        public ImageView provideViewToClear(ViewDataBinding binding) {
            return ((PagesPersonItemBinding)binding).poster.getImageView();
        }

        @Override
        public View provideViewToDisable(ViewDataBinding binding) {
            return ((PagesPersonItemBinding)binding).poster;
        }
    }
}
