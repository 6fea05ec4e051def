/*
 * Feeds the promo pager with a list that appears endless: getItemCount reports Integer.MAX_VALUE
 * whenever any items exist, and getRealPosition folds each adapter position back onto the item
 * array by remainder. Both getItemRecyclerViewType overloads always return PROMO_ITEM, ignoring
 * item and position. The delegate binds PromoItemState, attaches a UiKitClickTransformer touch
 * listener to each item root, and exposes the poster views.
 */
package ru.valvonex.client.screensimpl.main.adapters;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import ru.valvonex.client.screens.adapter.BaseLoadableAdapter;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.client.viewmodel.RecyclerViewType;
import ru.valvonex.models.screen.state.PromoItemState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.models.screen.state.SectionItemScreenState;
import ru.valvonex.screen.databinding.PagesPromoItemBinding;
import ru.valvonex.uikit.UiKitClickTransformer;
import ru.valvonex.utils.ArrayUtils;

/**
 * Пейджер с промо-постами.
 * <p>
 * Список зациклен: при наличии элементов количество позиций не ограничено,
 * реальная позиция берётся по модулю числа элементов.
 * </p>
 */
public final class PromoAdapter extends BaseLoadableAdapter<PagesPromoItemBinding, PromoItemState> {

    /**
     * Unlike the other adapters here, the content id is not taken as a parameter; the value 1 is
     * always passed.
     */
    public PromoAdapter() {
        super(1,
                new MainScreenPromoDelegate());
    }

    /**
     * Relies on at least one item being present, because count is the divisor; for an empty list
     * getItemCount reports zero positions. Example: with 3 items, position 7 gives 7 % 3 = 1, so
     * the second promo is shown.
     */
    @Override
    public int getRealPosition(int position) {
        final int count = ArrayUtils.getLength(mItems);

        return position % count;
    }

    @Override
    public RecyclerViewType getStubViewType() {
        return RecyclerViewTypeImpl.STUB_PROMO_NO_ANIM;
    }

    @Override
    public RecyclerViewType getContentViewType() {
        return RecyclerViewTypeImpl.PROMO_ITEM;
    }

    @Override
    public int getItemCount() {
        return ArrayUtils.getLength(mItems) == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public RecyclerViewType getItemRecyclerViewType(SectionItemScreenState[] items,
                                                    int position,
                                                    SectionItemScreenState item) {
        return getContentViewType();
    }

    @Override
    public RecyclerViewType getItemRecyclerViewType(ScreenState[] items,
                                                    int position,
                                                    ScreenState screenState) {
        return getContentViewType();
    }

    private static final class MainScreenPromoDelegate implements ItemHolder.BindingDelegate {
        /**
         * A fresh UiKitClickTransformer is attached each time state is applied, and
         * setOnTouchListener replaces whatever touch listener the root held before.
         */
        @Override
        public void applyState(ViewDataBinding binding, ScreenState screenState) {
            ((PagesPromoItemBinding)binding).setState((PromoItemState)screenState);
            ((PagesPromoItemBinding)binding).getRoot().setOnTouchListener(new UiKitClickTransformer());
        }

        @Override
        public ImageView provideViewToClear(ViewDataBinding binding) {
            return ((PagesPromoItemBinding)binding).poster.getImageView();
        }

        @Override
        public View provideViewToDisable(ViewDataBinding binding) {
            return ((PagesPromoItemBinding)binding).poster;
        }
    }
}
