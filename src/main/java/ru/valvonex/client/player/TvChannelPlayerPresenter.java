/*
 * Sets out the presenter contract shared by the TV channel player screen and its adapters. It
 * covers the player view and resetting playback, and loading of categories, channels, the week
 * cast and channel info, with a listener setter for each result. It also covers lookups between
 * channel ids and list positions, access to programmes by category name, delivery of channel logos
 * into an image callback, and hooks for lifecycle, landing and subscription purchase.
 */
package ru.valvonex.client.player;

import com.google.android.exoplayer2.ui.PlayerView;

import ru.valvonex.client.material.listeners.TvChannelPlayerListener;
import ru.valvonex.client.material.listeners.TvChannelsCategoryListener;
import ru.valvonex.client.material.listeners.TvPlayerCastListener;
import ru.valvonex.client.material.presenter.FragmentWithActionBarPresenter;
import ru.valvonex.modelrepository.rx.TvChannelsRepository;
import ru.valvonex.models.tv.TvCast;
import ru.valvonex.tools.imagefetcher.ImageProcessorCallback;

public interface TvChannelPlayerPresenter extends FragmentWithActionBarPresenter {

    void setPlayerView(PlayerView playerView);

    String getTvChannelName();

    void resetPlayback();

    void loadTvChannelWeekCast();

    void setChannelInfoLoadedListener(TvChannelPlayerListener listener);

    void loadCategories();

    void setCategoriesLoadedListener(TvChannelsCategoryListener listener);

    int getCategoryPosition(int categoryId);

    void loadChannels();

    void setChannelCastLoadedListener(TvPlayerCastListener listener);

    int getCurrentChannelId();

    int getCurrentChannelPosition();

    int getTvChannelsCount();

    /**
     * The programme adapter pairs this with getCount for the same category name and leaves a row
     * unchanged when the result is null.
     */
    TvCast getTvProgram(String categoryName, int position);

    void getTvChannelLogo(final int position, final ImageProcessorCallback callback);

    int getCount(String categoryName);

    int getChannelPosition(int realChannelId);

    /**
     * The channel adapter reads getCurrentChannelPosition before and after this call and expects
     * the second read to give the newly chosen channel.
     */
    void onChannelClick(final int channelPosition);

    int getCurrentProgramPosition(String categoryName);

    void loadChannelInfo(final int channelId);

    void initialize(final TvChannelsRepository channelsRepository);

    void onDestroy();

    void buySubscription(boolean isTrial);

    boolean isTablet();

    void onCategoryShow(final int categoryId);

    void onCategoryClick(final int categoryId);

    void onStop();

    void onLandingShow();

    void onLandingHide();

}
