/*
 * Lists the entries of a collection on top of a functional adapter base, which adds a third view
 * type beside the stub and content types. isFunctionalItem marks entries whose isWatchAllItem flag
 * is set, and getFunctionalViewType supplies the watch-all type that goes with them. Ordinary
 * entries use PAGES_COLLECTION_ITEM, and the delegate binds CollectionItemState into
 * CollectionItemBinding and exposes the poster views.
 */
package ru.valvonex.client.screensimpl.main.adapters;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import ru.valvonex.client.screens.adapter.BaseFunctionalAdapter;
import ru.valvonex.client.screens.adapter.BaseLoadableAdapter;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.client.viewmodel.RecyclerViewType;
import ru.valvonex.models.screen.state.CollectionItemState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.screen.databinding.CollectionItemBinding;
import ru.valvonex.utils.ArrayUtils;

/**
 * Адаптер элементов подборки
 */

public final class CollectionAdapter extends BaseFunctionalAdapter<CollectionItemBinding, CollectionItemState> {

    public CollectionAdapter(int contentId) {
        super(contentId, new MainScreenCollectionDelegate());
    }

    @Override
    public RecyclerViewType getStubViewType() {
        return RecyclerViewTypeImpl.STUB_SLIM_POSTER_NO_ANIM;
    }

    @Override
    public RecyclerViewType getContentViewType() {
        return RecyclerViewTypeImpl.PAGES_COLLECTION_ITEM;
    }

    @Override
    public RecyclerViewType getFunctionalViewType() {
        return RecyclerViewTypeImpl.PAGES_COLLECTION_WATCH_ALL_ITEM;
    }

    /**
     * The && short-circuits, so items[position] is read only after ArrayUtils.inRange passes, and
     * a position that fails the check yields false without indexing. Example: with three items
     * where only the last has isWatchAllItem set, this returns true for position 2 and false for
     * positions 0 and 1.
     */
    @Override
    public boolean isFunctionalItem(CollectionItemState[] items, int position) {
        return ArrayUtils.inRange(items, position) && items[position].isWatchAllItem;
    }

    private static final class MainScreenCollectionDelegate implements BaseLoadableAdapter.ItemHolder.BindingDelegate {
        @Override
        public void applyState(ViewDataBinding binding, ScreenState screenState) {
            ((CollectionItemBinding)binding).setState((CollectionItemState)screenState);
        }

        @Override
        public ImageView provideViewToClear(ViewDataBinding binding) {
            return ((CollectionItemBinding)binding).poster.getImageView();
        }

        @Override
        public View provideViewToDisable(ViewDataBinding binding) {
            return ((CollectionItemBinding)binding).poster;
        }
    }
}
