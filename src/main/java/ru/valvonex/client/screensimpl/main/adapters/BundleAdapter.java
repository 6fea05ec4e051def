/*
 * Shows the posts of a main-page bundle in a loadable list, binding each BundleItemState into a
 * PagesBundleItemBinding. The constructor gives the base adapter a delegate that sets the state
 * and exposes the poster views. The two type overrides pick a slim poster stub while loading and
 * the bundle item type once content is present.
 */
package ru.valvonex.client.screensimpl.main.adapters;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import ru.valvonex.client.screens.adapter.BaseLoadableAdapter;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.client.viewmodel.RecyclerViewType;
import ru.valvonex.models.screen.state.BundleItemState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.screen.databinding.PagesBundleItemBinding;

/**
 * Посты, входящие в подборку на главной странице.
 */

public final class BundleAdapter extends BaseLoadableAdapter<PagesBundleItemBinding, BundleItemState> {

    public BundleAdapter(int contentId) {
        super(contentId, new MainScreenBundleDelegate());
    }

    @Override
    public RecyclerViewType getStubViewType() {
        return RecyclerViewTypeImpl.STUB_SLIM_POSTER_NO_ANIM;
    }

    @Override
    public RecyclerViewType getContentViewType() {
        return RecyclerViewTypeImpl.BUNDLE_ITEM;
    }

    /**
     * Holds no fields, so a single instance can be shared. Its casts throw ClassCastException for
     * any binding or state other than the bundle types. The poster wrapper is returned as the view
     * to disable, and its inner ImageView as the view to clear.
     */
    private static final class MainScreenBundleDelegate implements ItemHolder.BindingDelegate {
        @Override
        public void applyState(ViewDataBinding binding, ScreenState screenState) {
            ((PagesBundleItemBinding)binding).setState((BundleItemState)screenState);
        }

        @Override
        public ImageView provideViewToClear(ViewDataBinding binding) {
            return ((PagesBundleItemBinding)binding).poster.getImageView();
        }

        @Override
        public View provideViewToDisable(ViewDataBinding binding) {
            return ((PagesBundleItemBinding)binding).poster;
        }
    }
}
