/*
 * Shows previously watched posts from the main page in a loadable list of ContinueWatchItemState
 * entries. While loading it uses the broad-thumb stub type rather than a slim poster, and once
 * content is present it uses CONTINUE_WATCH_ITEM. The nested delegate casts each binding to
 * PagesContinueWatchItemBinding, sets the state on it, and returns the poster wrapper and its
 * ImageView for disabling and clearing.
 */
package ru.valvonex.client.screensimpl.main.adapters;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import ru.valvonex.client.screens.adapter.BaseLoadableAdapter;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.client.viewmodel.RecyclerViewType;
import ru.valvonex.models.screen.state.ContinueWatchItemState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.screen.databinding.PagesContinueWatchItemBinding;

/**
 * Просмотренные ранее посты на главной странице
 */

public final class ContinueWatchAdapter extends BaseLoadableAdapter<PagesContinueWatchItemBinding, ContinueWatchItemState> {

    public ContinueWatchAdapter(int contentId) {
        super(contentId, new MainScreenContinueWatchBindingDelegate());
    }

    @Override
    public RecyclerViewType getStubViewType() {
        return RecyclerViewTypeImpl.STUB_BROAD_THUMB_NO_ANIM;
    }

    @Override
    public RecyclerViewType getContentViewType() {
        return RecyclerViewTypeImpl.CONTINUE_WATCH_ITEM;
    }

    /**
     * Holds no fields, so a single instance can be shared. Its casts throw ClassCastException for
     * any binding other than PagesContinueWatchItemBinding and for any state other than
     * ContinueWatchItemState.
     */
    private static final class MainScreenContinueWatchBindingDelegate implements ItemHolder.BindingDelegate {
        @Override
        public void applyState(ViewDataBinding binding, ScreenState screenState) {
            ((PagesContinueWatchItemBinding)binding).setState((ContinueWatchItemState)screenState);
        }

        @Override
        public ImageView provideViewToClear(ViewDataBinding binding) {
            return ((PagesContinueWatchItemBinding)binding).poster.getImageView();
        }

        @Override
        public View provideViewToDisable(ViewDataBinding binding) {
            return ((PagesContinueWatchItemBinding)binding).poster;
        }
    }
}
