/*
 * Declares the presenter contract for the channel list screen: load categories, load one
 * category's channels by tab position, and react to item clicks.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.tvchannels;

import ru.valvonex.client.tv.redesign.presentaion.presenter.base.BasePresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.TvChannelsView;

public abstract class TvChannelsPresenter extends BasePresenter<TvChannelsView, Void> {
    public abstract void onChannelClick(Object item);
    public abstract void loadCategories();
    public abstract void loadChannels(int position);
}
