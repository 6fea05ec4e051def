/*
 * Keeps the current channel's programme info live once version info arrives. The first non-empty
 * telecast list loads the stream for the first telecast's id and updates the current/next
 * programme UI. After that, a 30-second interval re-fetches the casts, refreshing the UI and
 * replacing the player controller's cast meter on each poll. The whole chain is stored in the
 * presenter's mChannelCastInfo, so a later call or onDestroy can stop it.
 */
package ru.valvonex.client.player;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import ru.valvonex.client.player.tvchannels.TvCastMeter;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.modelrepository.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.ThreadUtils;

final class ChannelCastInfoListener extends SimpleVersionInfoListener {
    final TvChannelPlayerPresenterImpl presenter;

    ChannelCastInfoListener(TvChannelPlayerPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onVersionInfo(int version, VersionInfo versionInfo) {
        // Disposing the previous chain first keeps at most one polling loop per presenter; without
        // it, each call would add another 30-second interval stream.
        RxUtils.disposeSubscription(presenter.mChannelCastInfo);
        if (presenter.mRepository != null) {
            // The filter drops empty responses, so tvChannelCasts[0].telecasts[0] always exists
            // further down. distinctUntilChanged keys on a hash of the cast ids, so a repeated
            // identical list does not reload the stream. The merge keeps the first list and the
            // polling results in one stream, and Integer.MAX_VALUE lets the inner streams run
            // concurrently.
            presenter.mChannelCastInfo = presenter.mRepository.getTvChannelCasts(new int[] {presenter.mCurrentChannel.id}, null, null, 1, -1)
                    .filter(tvChannelCasts -> ArrayUtils.notEmpty(tvChannelCasts) && ArrayUtils.notEmpty(tvChannelCasts[0].telecasts))
                    .map(tvChannelCasts -> tvChannelCasts[0].telecasts)
                    .distinctUntilChanged(tvCasts -> ArrayUtils.hashSum(tvCasts, cast -> cast.id))
                    .doOnNext(tvCasts -> presenter.loadChannelStream(tvCasts[0].id,
                            new TvCastMeter(tvCasts, presenter.mTimeProvider)))
                    .doOnNext(tvCasts -> ThreadUtils.runOnUiThread(() -> presenter.updateCurrentNextUi(tvCasts)))
                    .flatMap(tvCasts -> Observable.merge(
                            Observable.just(tvCasts),
                            Observable.interval(30, TimeUnit.SECONDS)
                                    .flatMap(interval ->
                                            presenter.mRepository.getTvChannelCasts(new int[] {presenter.mCurrentChannel.id}, null, null, 1, -1)
                                                    .filter(tvChannelCasts -> ArrayUtils.notEmpty(tvChannelCasts) && ArrayUtils.notEmpty(tvChannelCasts[0].telecasts))
                                                    .map(tvChannelCasts -> tvChannelCasts[0].telecasts)
                                                    .distinctUntilChanged(tvCasts1 -> ArrayUtils.hashSum(tvCasts1, cast -> cast.id))
                                                    .doOnNext(tvCasts1 -> ThreadUtils.runOnUiThread(() -> presenter.updateCurrentNextUi(tvCasts1)))
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .doOnNext(tvCasts1 -> {
                                                        // Each poll gets a new inner request, so its
                                                        // distinctUntilChanged only compares emissions of
                                                        // that one request, and every successful poll
                                                        // reaches this step. It runs on the main thread
                                                        // because of the observeOn above. It only swaps the
                                                        // meter: the stream is not reloaded on polls.
                                                        if (presenter.mPlayerController != null) {
                                                            presenter.mPlayerController.mCastMeter = new TvCastMeter(tvCasts1, presenter.mTimeProvider);
                                                        }
                                                    })
                                    )
                    ), Integer.MAX_VALUE)
                    .subscribe(tvCasts -> {}, RxUtils.assertOnError());
        }
    }
}
