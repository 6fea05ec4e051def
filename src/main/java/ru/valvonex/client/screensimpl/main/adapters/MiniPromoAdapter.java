/*
 * Shows mini-promo entries on the main page in a loadable list of MiniPromoItemState. While
 * loading it uses the animated double slim poster stub, and once content is present it uses
 * MINI_PROMO_ITEM. The nested delegate sets the state on a PagesMiniPromoItemBinding and returns
 * the poster wrapper and its ImageView for disabling and clearing.
 */
package ru.valvonex.client.screensimpl.main.adapters;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import ru.valvonex.client.screens.adapter.BaseLoadableAdapter;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.client.viewmodel.RecyclerViewType;
import ru.valvonex.models.screen.state.MiniPromoItemState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.screen.databinding.PagesMiniPromoItemBinding;

/**
 * Мини-промо на главной странице
 */

public final class MiniPromoAdapter extends BaseLoadableAdapter<PagesMiniPromoItemBinding, MiniPromoItemState> {

    public MiniPromoAdapter(int contentId) {
        super(contentId, new MainScreenMiniPromoDelegate());
    }

    @Override
    public RecyclerViewType getStubViewType() {
        return RecyclerViewTypeImpl.STUB_DOUBLE_SLIM_POSTER_ANIM;
    }

    @Override
    public RecyclerViewType getContentViewType() {
        return RecyclerViewTypeImpl.MINI_PROMO_ITEM;
    }

    /**
     * Holds no fields, so a single instance can be shared. Its casts throw ClassCastException for
     * any binding other than PagesMiniPromoItemBinding or any state other than MiniPromoItemState.
     */
    private static final class MainScreenMiniPromoDelegate implements ItemHolder.BindingDelegate {
        @Override
        public void applyState(ViewDataBinding binding, ScreenState screenState) {
            ((PagesMiniPromoItemBinding)binding).setState((MiniPromoItemState)screenState);
        }

        @Override
        public ImageView provideViewToClear(ViewDataBinding binding) {
            return ((PagesMiniPromoItemBinding)binding).poster.getImageView();
        }

        @Override
        public View provideViewToDisable(ViewDataBinding binding) {
            return ((PagesMiniPromoItemBinding)binding).poster;
        }
    }
}
