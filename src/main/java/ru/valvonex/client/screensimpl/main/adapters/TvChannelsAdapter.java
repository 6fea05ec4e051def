/*
 * Lists TV channels as a loadable list of TvChannelState, using the slim-thumb stub and
 * TV_CHANNEL_CATALOG_ITEM. It reports the plain array length as the item count and opts into a
 * shared recycled view pool. Both id overloads derive item ids from each channel's id through
 * idOf. The delegate picks a subtitle style from the paid flag before setting the state.
 */
package ru.valvonex.client.screensimpl.main.adapters;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import ru.valvonex.client.screens.adapter.BaseLoadableAdapter;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.client.viewmodel.RecyclerViewType;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.models.screen.state.SectionItemScreenState;
import ru.valvonex.models.screen.state.TvChannelState;
import ru.valvonex.screen.databinding.PagesTvChannelItemBinding;
import ru.valvonex.screenmain.R;
import ru.valvonex.utils.ArrayUtils;

/**
 * Телеканалы
 */

public final class TvChannelsAdapter extends BaseLoadableAdapter<PagesTvChannelItemBinding, TvChannelState> {

    public TvChannelsAdapter(int contentId) {
        super(contentId, new CatalogScreenTvChannelBindingDelegate());
    }

    @Override
    public RecyclerViewType getContentViewType() {
        return RecyclerViewTypeImpl.TV_CHANNEL_CATALOG_ITEM;
    }

    @Override
    public RecyclerViewType getStubViewType() {
        return RecyclerViewTypeImpl.STUB_SLIM_THUMB_ANIM;
    }

    /**
     * Uses the item array length as the count, so positions run from 0 to length minus 1 with no
     * extra entries.
     */
    @Override
    public int getItemCount() {
        return ArrayUtils.getLength(mItems);
    }

    @Override
    public boolean isSharedRecycledViewPoolEnabled() {
        return true;
    }

    /**
     * Both overloads cast the item to TvChannelState, so any other state type throws
     * ClassCastException, while a null item passes the cast and idOf turns it into 0.
     */
    @Override
    public long getUniqueItemId(ScreenState[] items, ScreenState item, int position) {
        return idOf((TvChannelState)item);
    }

    @Override
    public long getUniqueItemId(SectionItemScreenState[] items, SectionItemScreenState item, int position) {
        return idOf((TvChannelState)item);
    }

    private static long idOf(TvChannelState tvChannelState) {
        if (tvChannelState != null) {
            return tvChannelState.id;
        }
        return 0L;
    }

    /**
     * Both overloads return the catalog item type regardless of position or item, so these
     * overloads never yield the stub type from getStubViewType.
     */
    @Override
    public RecyclerViewType getItemRecyclerViewType(SectionItemScreenState[] items, int position, SectionItemScreenState item) {
        return RecyclerViewTypeImpl.TV_CHANNEL_CATALOG_ITEM;
    }

    @Override
    public RecyclerViewType getItemRecyclerViewType(ScreenState[] items, int position, ScreenState item) {
        return RecyclerViewTypeImpl.TV_CHANNEL_CATALOG_ITEM;
    }

    private static final class CatalogScreenTvChannelBindingDelegate implements ItemHolder.BindingDelegate {

        /**
         * A paid channel gets slim_poster_status_default and any other channel gets the
         * subscription style. The style is set on the channel view before setState binds the
         * state. Example: isPaid false gives slim_poster_status_subscription.
         */
        @Override
        public void applyState(ViewDataBinding binding, ScreenState screenState) {
            final TvChannelState tvChannelState = (TvChannelState)screenState;
            ((PagesTvChannelItemBinding)binding).channel.setSubtitleStyle(tvChannelState.isPaid ? R.style.slim_poster_status_default : R.style.slim_poster_status_subscription);
            ((PagesTvChannelItemBinding)binding).setState(tvChannelState);
        }

        @Override
        public ImageView provideViewToClear(ViewDataBinding binding) {
            return ((PagesTvChannelItemBinding)binding).channel.getImageView();
        }

        @Override
        public View provideViewToDisable(ViewDataBinding binding) {
            return ((PagesTvChannelItemBinding)binding).channel;
        }
    }
}
