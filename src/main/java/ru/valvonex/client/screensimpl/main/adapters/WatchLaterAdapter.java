/*
 * Builds the watch-later item list on BaseLoadableAdapter, which is handed an initial item count
 * and a delegate that works on each PagesWatchLaterItemBinding. The two view-type methods return
 * one fixed type for stub items and one for content items. The nested delegate gives the base
 * adapter the poster image to clear, the whole poster view to disable, and the way to apply an
 * item state.
 */
package ru.valvonex.client.screensimpl.main.adapters;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import ru.valvonex.client.screens.adapter.BaseLoadableAdapter;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.client.viewmodel.RecyclerViewType;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.models.screen.state.WatchLaterItemState;
import ru.valvonex.screen.databinding.PagesWatchLaterItemBinding;

public final class WatchLaterAdapter extends BaseLoadableAdapter<PagesWatchLaterItemBinding, WatchLaterItemState> {

    /**
     * initItemCount goes straight to the base adapter, and each adapter gets its own delegate
     * instance.
     */
    public WatchLaterAdapter(int initItemCount) {
        super(initItemCount, new MainScreenWatchLaterDelegate());
    }

    @Override
    public RecyclerViewType getStubViewType() {
        return RecyclerViewTypeImpl.STUB_BROAD_POSTER_NO_ANIM;
    }

    @Override
    public RecyclerViewType getContentViewType() {
        return RecyclerViewTypeImpl.WATCH_LATER_ITEM;
    }

    /**
     * Each method casts the generic binding to PagesWatchLaterItemBinding, so a binding of any
     * other layout throws ClassCastException.
     */
    static final class MainScreenWatchLaterDelegate implements BaseLoadableAdapter.ItemHolder.BindingDelegate {

        @Override
        public ImageView provideViewToClear(final ViewDataBinding dataBinding) {
            return ((PagesWatchLaterItemBinding) dataBinding).poster.getImageView();
        }

        @Override
        public View provideViewToDisable(final ViewDataBinding dataBinding) {
            return ((PagesWatchLaterItemBinding) dataBinding).poster;
        }

        @Override
        public void applyState(final ViewDataBinding dataBinding, final ScreenState state) {
            ((PagesWatchLaterItemBinding) dataBinding).setState((WatchLaterItemState) state);
        }
    }
}
