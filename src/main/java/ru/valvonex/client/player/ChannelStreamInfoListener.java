/*
 * Fetches the current channel's stream list and hands the first stream to the player controller on
 * the UI thread. epgId and castMeter are fixed when the listener is created from
 * ChannelCastInfoListener's first telecast, and they are passed on to the controller's statistics
 * and player setup. The presenter's mCurrentUrl holds the last URL given to the controller, and
 * the next emission uses it to choose between reusing the player and building a new one.
 */
package ru.valvonex.client.player;

import android.text.TextUtils;

import ru.valvonex.client.player.tvchannels.TvCastMeter;
import ru.valvonex.client.player.tvchannels.TvChannelsPlayerController;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.modelrepository.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.tv.TvStream;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.ThreadUtils;

final class ChannelStreamInfoListener extends SimpleVersionInfoListener {
    final TvChannelPlayerPresenterImpl presenter;
    final int epgId;
    final TvCastMeter castMeter;

    ChannelStreamInfoListener(TvChannelPlayerPresenterImpl presenter, int epgId, TvCastMeter castMeter) {
        this.presenter = presenter;
        this.epgId = epgId;
        this.castMeter = castMeter;
    }

    @Override
    public void onVersionInfo(int version, VersionInfo versionInfo) {
        // Only one stream subscription is kept per presenter; the previous one is dropped before
        // being replaced.
        RxUtils.disposeSubscription(presenter.mChannelStreamInfoSubscription);
        if (presenter.mRepository != null) {
            // The filter guarantees that streams[0] exists. distinct on the first URL delivers
            // each URL at most once for this subscription, so a repeated response does not restart
            // playback.
            presenter.mChannelStreamInfoSubscription = presenter.mRepository.getTvStreams(version, presenter.mCurrentChannel.id)
                    .filter(streams -> ArrayUtils.notEmpty(streams.streams))
                    .distinct(tvStreams -> tvStreams.streams[0].url)
                    .compose(RxUtils.betterErrorStackTrace())
                    .subscribe(tvStreams -> {
                        ThreadUtils.runOnUiThread(() -> {
                            // Nothing happens while no player listener is attached, and
                            // mCurrentUrl is then left unchanged, so a later emission is judged
                            // against the old URL.
                            if (presenter.mTvChannelPlayerListener != null) {
                                final TvStream stream = tvStreams.streams[0];
                                final TvChannelsPlayerController controller = presenter.mPlayerController;
                                if (controller != null) {
                                    // This is a switch to a different URL. Example: mCurrentUrl
                                    // "a" and stream.url "b". With an empty licenseUrl and a live
                                    // player, the existing player is prepared with the new source
                                    // and started. With a licenseUrl present, the old player is
                                    // released and initPlayer builds a new one with the DRM
                                    // arguments.
                                    if (!TextUtils.isEmpty(presenter.mCurrentUrl) && !presenter.mCurrentUrl.equals(stream.url)) {
                                        ThreadUtils.assertMainThread();
                                        controller.initStat(stream.url, stream.content_format, epgId, presenter.mCurrentChannel.id, castMeter);
                                        if (controller.mPlayer != null && TextUtils.isEmpty(stream.licenseUrl)) {
                                            controller.mPlayer.prepare(controller.buildMediaSource(controller.mDataSourceFactory, stream.url, stream.content_format));
                                            controller.startPlayback();
                                        } else {
                                            if (controller.mPlayer != null) {
                                                controller.mPlayer.release();
                                                controller.mPlayer = null;
                                            }
                                            controller.initPlayer(stream.url, presenter.mCurrentChannel.id, stream.content_format, epgId, castMeter, stream.licenseUrl, stream.drm_type);
                                        }
                                    } else {
                                        // This is the first start, when mCurrentUrl is empty after
                                        // resetPlayback or on a fresh presenter, or the same URL
                                        // as before. Both cases go through a full initPlayer.
                                        controller.initPlayer(stream.url, presenter.mCurrentChannel.id, stream.content_format, epgId, castMeter, stream.licenseUrl, stream.drm_type);
                                    }
                                }
                                // The URL is recorded even when the controller is null.
                                presenter.mCurrentUrl = stream.url;
                            }
                        });
                    }, RxUtils.assertOnError());
        }
    }
}
