/*
 * Declares the operations a presenter for the TV channel screen must offer its TvChannelView.
 * These cover reacting to channel, day and focus input, binding an ExoPlayer PlayerView, and
 * starting playback for a TvChannel. They also answer position and selection queries about
 * channels, days and casts. With no bodies here, all state and call order are left to subclasses.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.tvchannels;

import com.google.android.exoplayer2.ui.PlayerView;

import ru.valvonex.client.tv.redesign.presentaion.presenter.base.BasePresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.TvChannelView;
import ru.valvonex.models.tv.TvCast;
import ru.valvonex.models.tv.TvChannel;

public abstract class TvChannelPresenter extends BasePresenter<TvChannelView, Void> {
    public abstract void onChannelClick(int position);
    public abstract void onDayClicked(String date);
    public abstract void onFocusChanged();
    public abstract void bindPlayerView(PlayerView playerView);
    public abstract int getChannelPosition(int channelId);
    public abstract boolean isDaySelected(String date);
    public abstract void initPlayback(TvChannel tvChannel);
    public abstract boolean isInPlayer();
    public abstract void loadChannelsForLanding();
    public abstract void showSubscriptionLanding();
    public abstract boolean isCastOnAir(TvCast tvCast);
    public abstract int getCurrentChannelPosition();
    public abstract String getCurrentDayTag();
    public abstract int getCurrentProgramPosition(String dayTag);
}
